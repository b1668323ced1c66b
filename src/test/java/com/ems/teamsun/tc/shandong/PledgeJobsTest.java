package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.alipay.sdk.app.PayTask;
import com.ems.teamsun.tc.shandong.activity.BusinessCarOwnerActivity;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.PayAttention;
import com.ems.teamsun.tc.shandong.activity.PayFromCompanyActivity;
import com.ems.teamsun.tc.shandong.activity.RelieveZhiYaInforActivity;
import com.ems.teamsun.tc.shandong.business.BusinessEasyActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import server.PledgeMethods;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mortgage and pledge services (P1–P5) and their business orders (B1–B3). */
@RunWith(RobolectricTestRunner.class)
public class PledgeJobsTest {
    private static final String STAFF = "13800000013";
    private static final String ID_NO = "371402199001011234";
    private final Application app = RuntimeEnvironment.getApplication();
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        SharedUtils.saveData(app, "first_lounch", false);
        User user = new User();
        user.setUserName(STAFF);
        user.setSid(server.store.addUser(STAFF, "123456").sid);
        user.save();
        server.store.addCompany("DY001", "德州抵押有限公司", "1", "2");
        server.store.addCompany("ZY001", "德州质押银行", "2", "1");
    }

    @After
    public void tearDown() {
        PayTask.TEST_ONLY_ANSWER_PAID = false;
        server.stop();
    }

    @Test
    public void bindCompanyChecksRecordNumberAndSignature() throws Exception {
        Activity bus = hall(0, 0, idCard());
        assertEquals(R.array.enterprise_mortgage_bundle, bus.getIntent().getIntExtra("bus_id", 0));
        click(bus, R.id.car_manager_vetify_agree);   // 须知：人脸识别后下一步
        dialogDone();
        dialogDone();
        click(bus, R.id.identity_upload);   // 身份证（已拍摄）
        toast(bus, R.id.next_step, "请输入公司备案号");
        type(bus, R.id.company_code_et, "ZY001");   // 质押银行的备案号不能绑定为抵押公司
        click(bus, R.id.next_step);
        assertTrue(settle(() -> dialogTexts().contains("该备案号不是抵押公司")));
        dialogDone();
        type(bus, R.id.company_code_et, "DY001");
        click(bus, R.id.next_step);
        awaitToast("该公司备案号可以绑定");
        click(bus, R.id.sign_protocol_cb);
        toast(bus, R.id.btn_upload, "请在电子签名处签名");
        sign(bus);
        click(bus, R.id.btn_upload);
        assertTrue(settle(() -> dialogTexts().contains("订单已经生成")));
        Map<String, String> binding = server.store.staffBindings.get(0);
        assertEquals(STAFF + "/DY001/" + ID_NO, binding.get("staffPhone") + "/" + binding.get("companyRecodeNo") + "/" + binding.get("idCardNo"));
        assertTrue(settle(() -> server.store.imageFile(binding.get("clientSignature")) != null
                && server.store.imageFile(binding.get("idCardBack")) != null));
        dialogDone();
        assertTrue(bus.isFinishing());
    }

    @Test
    public void staffFilesPledgeApplicationWithOwnerAndPlateChecks() throws Exception {
        bind("ZY001");
        Activity bus = hall(2, 1, null);
        assertTrue(settle(() -> "德州质押银行".equals(text(bus, R.id.company_name))));
        toast(bus, R.id.btn_sure, "办理人姓名不能为空");
        type(bus, R.id.labar_name22, "李四");
        toast(bus, R.id.btn_sure, "办理人电话不能为空");
        type(bus, R.id.labar_number22, "1390000");
        toast(bus, R.id.btn_sure, "请检查办理人电话号码是否完整");
        type(bus, R.id.labar_number22, "13900000014");
        toast(bus, R.id.btn_sure, "办理人身份证不能为空");
        type(bus, R.id.labar_idno, ID_NO);
        click(bus, R.id.line_ls);   // 蓝牌：鲁 + 6 位，首位不能是数字
        type(bus, R.id.edit_hp, "A1234");
        toast(bus, R.id.btn_sure, "请输入完整车牌号码");
        type(bus, R.id.edit_hp, "112345");
        toast(bus, R.id.btn_sure, "请输入正确车牌号码");
        type(bus, R.id.edit_hp, "A12345");
        click(bus, R.id.btn_sure);
        assertTrue(settle(() -> dialogTexts().contains("订单已经生成")));
        Map<String, String> r = server.store.pledges.values().iterator().next();
        assertEquals("2/1/鲁A12345/CAR_BLUE/李四/13900000014", r.get("companyNature") + "/" + r.get("status") + "/"
                + r.get("licensePlateNo") + "/" + r.get("licensePlateType") + "/" + r.get("ownerName") + "/" + r.get("ownerPhone"));
    }

    @Test
    public void staffBusinessListFiltersEditsAndRequestsPickup() throws Exception {
        bind("ZY001");
        bind("DY001");
        Map<String, String> filed = PledgeMethods.addRecord(server.store, STAFF, "ZY001", "13900000014", ID_NO, "李四", "CAR_BLUE", "鲁A12345");
        Map<String, String> sure = PledgeMethods.addRecord(server.store, STAFF, "DY001", "13900000015", ID_NO, "王五", "CAR_YELLOW", "鲁B54321");
        PledgeMethods.status(sure, "2");
        Activity main = AppTestSupport.follow(AppTestSupport.open(AppTestSupport.launcherIntent()));
        click(main, R.id.rb_mine);
        click(main, R.id.mine_user_order);
        Activity type = AppTestSupport.follow(main);
        click(type, R.id.tv_type_business);
        Activity kind = AppTestSupport.follow(type);
        click(kind, R.id.tv_type_business_next);
        Activity list = AppTestSupport.follow(kind);
        View rows = list.findViewById(R.id.rv_all_business);
        assertTrue(settle(() -> AppTestSupport.texts(rows).containsAll(java.util.Arrays.asList("发起质押待确认", "李四", "修改", "抵押已确认", "派揽"))));
        click(list, R.id.ll_content);   // 按公司筛选
        pick(1);
        assertTrue(settle(() -> !AppTestSupport.texts(rows).contains("李四")));

        ShadowToast.reset();
        click(rows, "派揽");
        awaitToast("派揽申请成功");
        assertEquals("0", sure.get("clctStatus"));
        assertTrue(settle(() -> AppTestSupport.texts(rows).contains("王五") && !AppTestSupport.texts(rows).contains("派揽")));

        click(list, R.id.ll_content);
        pick(0);
        assertTrue(settle(() -> AppTestSupport.texts(rows).contains("修改")));
        click(rows, "修改");   // 车主未确认的申请可修改
        Activity edit = AppTestSupport.follow(list);
        assertEquals(R.array.enterprise_pledge_apple_edit, edit.getIntent().getIntExtra("bus_id", 0));
        assertTrue(settle(() -> "李四".equals(text(edit, R.id.labar_name22)) && "A12345".equals(text(edit, R.id.edit_hp))));
        type(edit, R.id.labar_name22, "李四四");
        click(edit, R.id.btn_sure);
        assertTrue(settle(() -> dialogTexts().contains("订单已经生成")));
        assertEquals("李四四", filed.get("ownerName"));
    }

    @Test
    public void ownerConfirmsMortgageAndPays() throws Exception {
        Map<String, String> r = PledgeMethods.addRecord(server.store, "13900000016", "DY001", STAFF, ID_NO, "张三", "CAR_BLUE", "鲁A12345");
        Activity bus = hall(0, 2, idCard());
        click(bus, R.id.car_manager_vetify_agree);
        dialogDone();
        dialogDone();
        click(bus, R.id.identity_upload);   // 德州的身份证：不用居住证
        toast(bus, R.id.btn_sure, "请点击查询,选择一个业务车辆");
        click(bus, R.id.btn_search);
        assertTrue(settle(() -> "张三".equals(text(bus, R.id.labar_name22))));
        click(bus, R.id.btn_sure);
        assertTrue(settle(() -> "100".equals(text(bus, R.id.et_money))));   // 车主付费：收件信息
        toast(bus, R.id.btn_nextStep, "请输入收件人姓名");
        type(bus, R.id.et_td_name, "张三");
        type(bus, R.id.et_td_phone, "13900000017");
        toast(bus, R.id.btn_nextStep, "请选择收件人地址");
        click(bus, R.id.tv_td_address);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        type(bus, R.id.et_td_address, "东风路2号");
        click(bus, R.id.btn_nextStep);
        System.out.println("DBG " + text(bus, R.id.tv_td_address) + ShadowToast.getTextOfLatestToast()+AppTestSupport.texts(bus.getWindow().getDecorView()));
        click(bus, R.id.sign_protocol_cb);
        sign(bus);
        click(bus, R.id.btn_upload);
        awaitToast("订单已经生成,正在调用支付..");
        assertEquals("2", r.get("status"));
        ShadowActivity.IntentForResult pay = shadowOf(bus).getNextStartedActivityForResult();
        PayTask.TEST_ONLY_ANSWER_PAID = true;
        Activity cashier = AppTestSupport.open(pay.intent);
        click(cashier, R.id.business_pay_but);
        assertTrue(settle(cashier::isFinishing));
        shadowOf(bus).receiveResult(pay.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        settle(null);
        assertTrue(dialogTexts().contains("支付成功"));
        dialogDone();
        assertTrue(settle(() -> "1".equals(r.get("isPay"))));
        assertEquals(PayAttention.class.getName(), shadowOf(bus).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settle(() -> server.store.imageFile(r.get("clientSignature")) != null));
    }

    @Test
    public void staffRequestsReleaseOnlyOfPaidMortgage() throws Exception {
        bind("DY001");
        Map<String, String> r = PledgeMethods.addRecord(server.store, STAFF, "DY001", "13900000014", ID_NO, "李四", "CAR_BLUE", "鲁A12345");
        PledgeMethods.status(r, "2");
        Activity choose = hall(1, -1, null);
        click(choose, R.id.img_geren);
        Activity notice = AppTestSupport.follow(choose);
        click(notice, R.id.car_manager_vetify_agree);
        Activity form = AppTestSupport.follow(notice);
        assertEquals(STAFF, text(form, R.id.et_idNo));
        click(form, R.id.btn_search);
        assertTrue(settle(() -> "鲁A12345".equals(text(form, R.id.tv_palatNo)) && "李四".equals(text(form, R.id.tv_name))));
        click(form, R.id.btn_sure);   // 车主付费而未支付：不能解除
        awaitToast("该订单未支付，无法解除抵押");
        PledgeMethods.pay(r, "isPay", "1");
        click(form, R.id.btn_sure);
        assertTrue(settle(() -> "3".equals(r.get("status"))));
    }

    @Test
    public void ownerConfirmsCompanyPaidPledgeRelease() throws Exception {
        Map<String, String> r = PledgeMethods.addRecord(server.store, "13900000016", "ZY001", STAFF, ID_NO, "张三", "CAR_BLUE", "鲁A12345");
        PledgeMethods.status(r, "3");
        Activity form = AppTestSupport.open(new Intent(app, RelieveZhiYaInforActivity.class));
        click(form, R.id.btn_search);
        assertTrue(settle(() -> "ZY001".equals(text(form, R.id.tv_beianhao))));
        click(form, R.id.btn_sure);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals("公司付费/02/" + r.get("car"), next.getStringExtra("companyDeliveryTypeDes") + "/" + next.getStringExtra("type") + "/" + next.getStringExtra("car"));
        CarManagerQiyeIdentityRequest id = new CarManagerQiyeIdentityRequest();   // 身份证已读（IdentityActivity）
        id.setIdentityNo(ID_NO);
        id.setIdentityName("张三");
        id.setCar(r.get("car"));
        MyApplication.saveModel("KEY_SAVE_MODEL_QIYE_MESG", id, null);
        Activity fee = AppTestSupport.open(new Intent(app, PayFromCompanyActivity.class).putExtra("type", "02")
                .putExtra("car", r.get("car")).putExtra("ownerPhone", STAFF).putExtra("company", r.get("company")));
        assertTrue(settle(() -> "50.0".equals(text(fee, R.id.tv_money))));
        click(fee, R.id.btn_sure);
        Activity boss = AppTestSupport.follow(fee);
        assertEquals("04", boss.getIntent().getStringExtra("type"));
        ((CheckBox) boss.findViewById(R.id.rb1)).setChecked(true);
        toast(boss, R.id.btn_upload, "请先完成签名！");
        sign(boss);
        click(boss, R.id.btn_upload);
        assertTrue(settle(() -> dialogTexts().contains("解除质押成功")));
        assertEquals("4", r.get("status"));
    }

    @Test
    public void ownerPaysConfirmedMortgageFromList() throws Exception {
        Map<String, String> r = PledgeMethods.addRecord(server.store, "13900000016", "DY001", STAFF, ID_NO, "张三", "CAR_BLUE", "鲁A12345");
        PledgeMethods.status(r, "2");
        Activity list = AppTestSupport.open(new Intent(app, BusinessCarOwnerActivity.class));
        View rows = list.findViewById(R.id.rv_business_car_all);
        assertTrue(settle(() -> AppTestSupport.texts(rows).contains("支付")));
        click(rows, "支付");
        Intent pay = null;
        for (long end = System.currentTimeMillis() + 8000; pay == null && System.currentTimeMillis() < end; settle(null)) {
            pay = shadowOf(list).getNextStartedActivity();
        }
        assertEquals("03/" + r.get("payNo") + "/100", pay.getStringExtra("type") + "/" + pay.getStringExtra("orderNo") + "/" + pay.getStringExtra("qian"));
        PayTask.TEST_ONLY_ANSWER_PAID = true;
        click(AppTestSupport.open(pay), R.id.pay_alipay_btn);
        assertTrue(settle(() -> "1".equals(r.get("isPay"))));
    }

    /** Picks an item of the list dialog on top. */
    private static void pick(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.support.v7.app.AlertDialog) d).getListView())
                .performItemClick(null, which, which);
        settle(null);
    }

    private void bind(String recodeNo) {
        Map<String, String> b = new HashMap<>();
        b.put("staffPhone", STAFF);
        b.put("companyRecodeNo", recodeNo);
        server.store.staffBindings.add(b);
    }

    /** Clicks the first shown view under root whose text is the given one. */
    private static void click(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown() && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
        settle(null);
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** The hall's 抵押/质押 tab: grid item, then the dialog item; opens what it starts, with the given business data. */
    private Activity hall(int item, int which, HashMap<String, String> data) throws Exception {
        Activity grid = AppTestSupport.open(new Intent(app, CarManagerGridActivity.class));
        click(grid, R.id.rb_fun);
        ((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(null, item, item);
        settle(null);
        if (which >= 0) {
            pick(which);
        }
        Intent next = shadowOf(grid).getNextStartedActivity();
        return AppTestSupport.open(data == null ? next : next.putExtra(BusinessEasyActivity.BUNDLE_BUS_DATA, data));
    }

    /** An ID card as the identity step keeps it once read (both sides photographed). */
    private HashMap<String, String> idCard() throws Exception {
        HashMap<String, String> m = new HashMap<>();
        File photo = new File(app.getCacheDir(), "id.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        String[] kv = {"identityImgZ", photo.getPath(), "identityImgF", photo.getPath(), "identityName", "张三",
                "identityNo", ID_NO, "identitySex", "男", "identityBirth", "1990-01-01", "identityAddress",
                "山东省德州市德城区东风路1号", "identityStartPeriod", "2010-01-01", "identityEndPeriod", "2030-01-01"};
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private void sign(Activity a) {
        click(a, R.id.agreement_view);
        ViewGroup pad = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pad.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20 + action * 30, 40, 0));
        }
        ((ViewGroup) pad.getChildAt(1)).getChildAt(2).performClick();
        settle(null);
    }

    private static java.util.List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? java.util.Collections.<String>emptyList() : AppTestSupport.texts(d.getWindow().getDecorView());
    }

    private static void dialogDone() {
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        settle(null);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(null);
    }

    private static void toast(Activity a, int id, String text) {
        ShadowToast.reset();
        click(a, id);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast(final String text) {
        assertTrue(text, settle(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean settle(AppTestSupport.Condition c) {
        return AppTestSupport.settle(c == null ? 100 : 8000, c);
    }
}
