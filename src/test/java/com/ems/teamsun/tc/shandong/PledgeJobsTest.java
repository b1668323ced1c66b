/*
 * Robolectric tests for the mortgage (DY001) and pledge (ZY001) business flows: staff binding by
 * record number, filing, list filtering, owner confirmation with payment, and release. setUp logs
 * in ME and adds both companies; their third argument matches the record's companyNature, for
 * example "2" for ZY001. hall() enters the car-manager grid, picks a grid item and, if asked, a
 * list-dialog item, then opens the started screen with an optional ID-card map. record() and
 * bind() write store state directly so a test can begin mid-flow. settle waits 100 ms without a
 * condition or up to 8000 ms with one. tearDown clears the static pay switch.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ems.teamsun.tc.shandong.activity.BusinessCarOwnerActivity;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.PledgeMethods;
import server.Server;

import static com.ems.teamsun.tc.shandong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mortgage and pledge and their business orders; the pairs differ only in companyNature. */
@RunWith(RobolectricTestRunner.class)
public class PledgeJobsTest {
    /**
     * ME is the logged-in user. ID_NO is used on both the ID card and the seeded records, so the
     * owner found by search matches the card.
     */
    private static final String ME = "13800000013", ID_NO = "371402199001011234";
    private final Application app = RuntimeEnvironment.getApplication();
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        SharedUtils.saveData(app, "first_lounch", false);
        User user = new User();
        user.setUserName(ME);
        user.setSid(server.store.addUser(ME, "123456").sid);
        user.save();
        server.store.addCompany("DY001", "德州抵押有限公司", "1", "2");   // 车主付费
        server.store.addCompany("ZY001", "德州质押银行", "2", "1");   // 公司付费
    }

    @After
    public void tearDown() throws Exception {
        PayTask.TEST_ONLY_ANSWER_PAID = false;
        AppTestSupport.stopServer(server);
    }

    @Test
    public void staffBindsMortgageCompanyByRecordNumber() throws Exception {
        Activity bus = hall(0, 0, idCard());
        // Starts the identity flow; the two dialogs that follow are closed with dialogDone.
        click(bus, R.id.car_manager_vetify_agree);   // 须知、人脸识别，身份证已拍摄
        dialogDone();
        dialogDone();
        click(bus, R.id.identity_upload);
        // An empty record number is refused with a toast, before any server call.
        toast(bus, R.id.next_step, "请输入公司备案号");
        type(bus, R.id.company_code_et, "ZY001");   // 质押银行不能绑定为抵押公司
        click(bus, R.id.next_step);
        assertTrue(settle(() -> dialogTexts().contains("该备案号不是抵押公司")));
        dialogDone();
        type(bus, R.id.company_code_et, "DY001");
        click(bus, R.id.next_step);
        awaitToast("该公司备案号可以绑定");
        // After the protocol box is checked, upload is still refused until a signature exists.
        click(bus, R.id.sign_protocol_cb);
        toast(bus, R.id.btn_upload, "请在电子签名处签名");
        sign(bus);
        click(bus, R.id.btn_upload);
        assertTrue(settle(() -> dialogTexts().contains("订单已经生成")));
        Map<String, String> b = server.store.staffBindings.get(0);
        // The binding keeps the staff phone, the bound record number and the ID number from the
        // card.
        assertEquals(ME + "/DY001/" + ID_NO, b.get("staffPhone") + "/" + b.get("companyRecodeNo") + "/" + b.get("idCardNo"));
        // The signature image is uploaded after the order, so the test polls until the store has a
        // file for it.
        assertTrue(settle(() -> server.store.imageFile(b.get("clientSignature")) != null));
    }

    @Test
    public void staffFilesPledgeWithApplicantAndPlateChecks() throws Exception {
        // Binds ZY001 directly, so the form shows that bank's name without the binding flow.
        bind("ZY001");
        Activity bus = hall(2, 1, null);
        assertTrue(settle(() -> "德州质押银行".equals(text(bus, R.id.company_name))));   // 绑定的备案号
        toast(bus, R.id.btn_sure, "办理人姓名不能为空");
        type(bus, R.id.labar_name22, "李四");
        // A 7-digit phone is refused as incomplete.
        type(bus, R.id.labar_number22, "1390000");
        toast(bus, R.id.btn_sure, "请检查办理人电话号码是否完整");
        type(bus, R.id.labar_number22, "13900000014");
        type(bus, R.id.labar_idno, ID_NO);
        click(bus, R.id.line_ls);   // 蓝牌：鲁 + 6 位，首位不是数字
        // "A1234" is too short. "112345" has the right length but a digit first. "A12345" passes,
        // giving 鲁A12345.
        type(bus, R.id.edit_hp, "A1234");
        toast(bus, R.id.btn_sure, "请输入完整车牌号码");
        type(bus, R.id.edit_hp, "112345");
        toast(bus, R.id.btn_sure, "请输入正确车牌号码");
        type(bus, R.id.edit_hp, "A12345");
        click(bus, R.id.btn_sure);
        assertTrue(settle(() -> dialogTexts().contains("订单已经生成")));
        Map<String, String> r = server.store.pledges.values().iterator().next();
        // The stored pledge has companyNature "2", status "1", the full blue plate, plate type
        // CAR_BLUE and the applicant name.
        assertEquals("2/1/鲁A12345/CAR_BLUE/李四", r.get("companyNature") + "/" + r.get("status") + "/"
                + r.get("licensePlateNo") + "/" + r.get("licensePlateType") + "/" + r.get("ownerName"));
    }

    @Test
    public void staffListFiltersEditsAndRequestsPickup() throws Exception {
        bind("ZY001");
        bind("DY001");
        // filed (ZY001, status "1") can still be edited. sure (DY001, status "2") offers "派揽".
        Map<String, String> filed = record("ZY001", "13900000014", "1");
        Map<String, String> sure = record("DY001", "13900000015", "2");
        Activity main = AppTestSupport.follow(AppTestSupport.open(AppTestSupport.launcherIntent()));
        click(main, R.id.rb_mine);
        // Mine, order list, business type, then the next business screen.
        Activity list = next(next(next(main, R.id.mine_user_order), R.id.tv_type_business), R.id.tv_type_business_next);
        View rows = list.findViewById(R.id.rv_all_business);
        assertTrue(settle(() -> texts(rows).containsAll(Arrays.asList("发起质押待确认", "修改", "抵押已确认", "派揽"))));
        click(list, R.id.ll_content);   // 只看德州抵押有限公司
        pick(1);
        // With only DY001 shown, the ZY001 record and its "修改" drop out of the list.
        assertTrue(settle(() -> !texts(rows).contains("修改")));
        ShadowToast.reset();
        click(rows, "派揽");
        awaitToast("派揽申请成功");
        // The pickup request sets clctStatus to "0" on the record, and the "派揽" button disappears
        // from its row.
        assertEquals("0", sure.get("clctStatus"));
        assertTrue(settle(() -> texts(rows).contains("抵押已确认") && !texts(rows).contains("派揽")));
        click(list, R.id.ll_content);
        // Picks the first filter item again, after which the ZY001 record and its "修改" show once
        // more.
        pick(0);
        assertTrue(settle(() -> texts(rows).contains("修改")));
        click(rows, "修改");   // 车主未确认的申请可以修改
        Activity edit = AppTestSupport.follow(list);
        // The edit screen is opened with the edit array as bus_id, and the form is loaded from the
        // record.
        assertEquals(R.array.enterprise_pledge_apple_edit, edit.getIntent().getIntExtra("bus_id", 0));
        assertTrue(settle(() -> "A12345".equals(text(edit, R.id.edit_hp))));
        type(edit, R.id.labar_name22, "李四四");
        click(edit, R.id.btn_sure);
        // Saving writes the new applicant name back into the same record map.
        assertTrue(settle(() -> "李四四".equals(filed.get("ownerName"))));
    }

    @Test
    public void ownerConfirmsMortgageAndPays() throws Exception {
        // A mortgage record for ME with status "1", which the owner is expected to confirm.
        Map<String, String> r = record("DY001", ME, "1");
        Activity bus = hall(0, 2, idCard());
        click(bus, R.id.car_manager_vetify_agree);
        dialogDone();
        dialogDone();
        click(bus, R.id.identity_upload);   // 德州的身份证：不要居住证
        // Confirming is refused until a vehicle has been found with search.
        toast(bus, R.id.btn_sure, "请点击查询,选择一个业务车辆");
        click(bus, R.id.btn_search);
        assertTrue(settle(() -> "张三".equals(text(bus, R.id.labar_name22))));
        click(bus, R.id.btn_sure);
        assertTrue(settle(() -> "100".equals(text(bus, R.id.et_money))));   // 车主付费：收件信息
        type(bus, R.id.et_td_name, "张三");
        type(bus, R.id.et_td_phone, "13900000017");
        // Name and phone alone are not enough; the address region must be chosen.
        toast(bus, R.id.btn_nextStep, "请选择收件人地址");
        click(bus, R.id.tv_td_address);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle(null);
        type(bus, R.id.et_td_address, "东风路2号");
        click(bus, R.id.btn_nextStep);
        click(bus, R.id.sign_protocol_cb);
        sign(bus);
        click(bus, R.id.btn_upload);
        awaitToast("订单已经生成,正在调用支付..");
        // Confirmation moves the record to status "2" before payment starts.
        assertEquals("2", r.get("status"));
        // Payment opens for a result, so the cashier's result is handed back with receiveResult.
        ShadowActivity.IntentForResult pay = shadowOf(bus).getNextStartedActivityForResult();
        // The switch is set before the cashier opens, so its pay call answers paid.
        PayTask.TEST_ONLY_ANSWER_PAID = true;
        Activity cashier = AppTestSupport.open(pay.intent);
        click(cashier, R.id.business_pay_but);
        assertTrue(settle(cashier::isFinishing));
        shadowOf(bus).receiveResult(pay.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        settle(null);
        assertTrue(dialogTexts().contains("支付成功"));
        dialogDone();
        // The record's isPay becomes "1" once the server sees the payment.
        assertTrue(settle(() -> "1".equals(r.get("isPay"))));
        assertEquals(PayAttention.class.getName(), shadowOf(bus).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownerConfirmsCompanyPaidPledgeWithBothResidencePermitSides() throws Exception {
        Map<String, String> r = record("ZY001", ME, "1");
        HashMap<String, String> card = idCard();
        // An address outside Dezhou makes the residence permit required, and both sides are
        // supplied.
        card.put("identityAddress", "山东省济南市历下区泺源大街1号");
        // The two sides are 60x40 and 40x60 images, so their JPEG files differ. That lets the last
        // assertion tell whether front and back were stored as separate files.
        card.put("residencePermitImg", photo("front.jpg", 60, 40));   // 居住证正反面已拍摄
        card.put("residencePermitImgFan", photo("back.jpg", 40, 60));
        Activity bus = hall(2, 2, card);
        click(bus, R.id.car_manager_vetify_agree);
        dialogDone();
        dialogDone();
        click(bus, R.id.identity_upload);   // 不在德州的身份证：要居住证
        click(bus, R.id.btn_updata);
        click(bus, R.id.btn_search);
        assertTrue(settle(() -> "张三".equals(text(bus, R.id.labar_name22))));
        click(bus, R.id.btn_sure);
        click(bus, R.id.btn_sure);   // 公司付费
        click(bus, R.id.sign_protocol_cb);
        sign(bus);
        click(bus, R.id.btn_upload);
        assertTrue(settle(() -> r.get("residentBack") != null && server.store.imageFile(r.get("residentBack")) != null
                && server.store.imageFile(r.get("residentBefore")) != null));
        // The stored front and back must not be byte-identical.
        assertFalse(Arrays.equals(Files.readAllBytes(server.store.imageFile(r.get("residentBefore")).toPath()),
                Files.readAllBytes(server.store.imageFile(r.get("residentBack")).toPath())));
    }

    @Test
    public void staffRequestsReleaseOfPaidMortgageOnly() throws Exception {
        bind("DY001");
        // A paid-or-not mortgage filed for another owner with status "2". Release is refused until
        // isPay is "1".
        Map<String, String> r = record("DY001", "13900000014", "2");
        // hall with which = -1 skips the dialog, then goes through img_geren and the agree button
        // to the release form.
        Activity form = next(next(hall(1, -1, null), R.id.img_geren), R.id.car_manager_vetify_agree);
        click(form, R.id.btn_search);
        assertTrue(settle(() -> "鲁A12345".equals(text(form, R.id.tv_palatNo))));
        click(form, R.id.btn_sure);
        awaitToast("该订单未支付，无法解除抵押");
        // Marks the record paid directly in the store, then retries the release.
        PledgeMethods.pay(r, "isPay", "1");
        click(form, R.id.btn_sure);
        // A successful release request moves the record to status "3".
        assertTrue(settle(() -> "3".equals(r.get("status"))));
    }

    @Test
    public void ownerConfirmsCompanyPaidPledgeRelease() throws Exception {
        // A company-paid pledge for ME already in status "3".
        Map<String, String> r = record("ZY001", ME, "3");
        Activity form = AppTestSupport.open(new Intent(app, RelieveZhiYaInforActivity.class));   // 人脸识别之后
        click(form, R.id.btn_search);
        assertTrue(settle(() -> "ZY001".equals(text(form, R.id.tv_beianhao))));
        click(form, R.id.btn_sure);
        Intent id = shadowOf(form).getNextStartedActivity();
        // The release screen passes the company-paid delivery description and type "02" on to the
        // identity step.
        assertEquals("公司付费/02", id.getStringExtra("companyDeliveryTypeDes") + "/" + id.getStringExtra("type"));
        CarManagerQiyeIdentityRequest card = new CarManagerQiyeIdentityRequest();   // IdentityActivity 读到的身份证
        card.setIdentityNo(ID_NO);
        // Saves the ID card under the key the fee screen reads, in place of the identity step.
        MyApplication.saveModel("KEY_SAVE_MODEL_QIYE_MESG", card, null);
        // The fee screen gets the car and company extras taken from the release screen's intent.
        Activity fee = AppTestSupport.open(new Intent(app, PayFromCompanyActivity.class).putExtra("type", "02")
                .putExtra("car", id.getStringExtra("car")).putExtra("ownerPhone", ME).putExtra("company", id.getStringExtra("company")));
        // The company-paid release shows a fee of "50.0".
        assertTrue(settle(() -> "50.0".equals(text(fee, R.id.tv_money))));
        Activity boss = next(fee, R.id.btn_sure);
        ((CheckBox) boss.findViewById(R.id.rb1)).setChecked(true);
        // The signature is checked after the checkbox, so upload is refused until one is drawn.
        toast(boss, R.id.btn_upload, "请先完成签名！");
        sign(boss);
        click(boss, R.id.btn_upload);
        assertTrue(settle(() -> dialogTexts().contains("解除质押成功")));
        // A finished pledge release leaves the record in status "4".
        assertEquals("4", r.get("status"));
    }

    @Test
    public void ownerPaysConfirmedMortgageFromList() throws Exception {
        // A confirmed mortgage for ME, unpaid, so the owner's list offers "支付".
        Map<String, String> r = record("DY001", ME, "2");
        Activity list = AppTestSupport.open(new Intent(app, BusinessCarOwnerActivity.class));
        View rows = list.findViewById(R.id.rv_business_car_all);
        assertTrue(settle(() -> texts(rows).contains("支付")));
        rows.findViewById(R.id.rl_business_item).performClick();   // 详情页同样可以支付，只打开一个支付页
        Activity detail = AppTestSupport.follow(list);
        View detailPay = detail.findViewById(R.id.tv_business_result_state);
        assertTrue(settle(detailPay::isShown));
        detailPay.performClick();
        // The detail screen finishes itself and starts PayActivity, while the list has started
        // nothing yet.
        assertTrue(settle(detail::isFinishing));
        assertEquals(PayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(list).getNextStartedActivity());
        click(rows, "支付");
        Intent[] pay = new Intent[1];
        assertTrue(settle(() -> (pay[0] = shadowOf(list).getNextStartedActivity()) != null));
        // The list's pay intent carries type "03", the record's payNo as order number and "100" as
        // amount.
        assertEquals("03/" + r.get("payNo") + "/100", pay[0].getStringExtra("type") + "/" + pay[0].getStringExtra("orderNo") + "/" + pay[0].getStringExtra("qian"));
        PayTask.TEST_ONLY_ANSWER_PAID = true;
        click(AppTestSupport.open(pay[0]), R.id.pay_alipay_btn);
        assertTrue(settle(() -> "1".equals(r.get("isPay"))));
    }

    /** The hall's mortgage/pledge tab: grid item, then the list dialog's item (if any); opens what that starts. */
    private Activity hall(int item, int which, HashMap<String, String> busData) throws Exception {
        // Picks the grid item by position with a null view. When which >= 0, the list dialog's
        // item is picked too. busData, if given, is added as BUNDLE_BUS_DATA to the started
        // intent.
        Activity grid = AppTestSupport.open(new Intent(app, CarManagerGridActivity.class));
        click(grid, R.id.rb_fun);
        ((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(null, item, item);
        settle(null);
        if (which >= 0) {
            pick(which);
        }
        Intent next = shadowOf(grid).getNextStartedActivity();
        return AppTestSupport.open(busData == null ? next : next.putExtra(BusinessEasyActivity.BUNDLE_BUS_DATA, busData));
    }

    /** An ID card of a Dezhou resident as the identity step keeps it once both sides are read. */
    private HashMap<String, String> idCard() throws Exception {
        // The same image file serves as both card sides. The address lies in Dezhou, so no
        // residence permit is asked for.
        String photo = photo("id.jpg", 60, 40);
        String[] kv = {"identityImgZ", photo, "identityImgF", photo, "identityName", "张三",
                "identityNo", ID_NO, "identitySex", "男", "identityBirth", "1990-01-01", "identityAddress",
                "山东省德州市德城区东风路1号", "identityStartPeriod", "2010-01-01", "identityEndPeriod", "2030-01-01"};
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A photo of the given size in the cache dir, as a capture step keeps it; its path. */
    private String photo(String name, int width, int height) throws Exception {
        // Writes a width x height ARGB bitmap as a JPEG at quality 90 and returns the file's path.
        File photo = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo.getPath();
    }

    /** A record (status given) that staff 13900000016 entered for 张三's car (鲁A12345, then 鲁A12346 ...). */
    private Map<String, String> record(String recodeNo, String ownerPhone, String status) {
        // The plate's last digit is 5 plus the number of pledges already stored: 鲁A12345 first,
        // then 鲁A12346. The record's status is set after it is added.
        Map<String, String> r = PledgeMethods.addRecord(server.store, "13900000016", recodeNo, ownerPhone, ID_NO, "张三",
                "CAR_BLUE", "鲁A1234" + (5 + server.store.pledges.size()));
        PledgeMethods.status(r, status);
        return r;
    }

    /**
     * Adds a binding with the same staffPhone and companyRecodeNo keys the binding flow stores.
     */
    private void bind(String recodeNo) {
        Map<String, String> b = new HashMap<>();
        b.put("staffPhone", ME);
        b.put("companyRecodeNo", recodeNo);
        server.store.staffBindings.add(b);
    }

    /** Signs on the signature pad (a stroke, then 确定). */
    private static void sign(Activity a) {
        // Opens the signature dialog. Its drawing view gets DOWN, MOVE and UP at y 40 and x = 20 +
        // action * 30. With DOWN = 0, UP = 1 and MOVE = 2, that is x 20, 80, then 50. The third
        // child of the dialog's second child is then clicked to confirm.
        click(a, R.id.agreement_view);
        ViewGroup pad = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pad.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20 + action * 30, 40, 0));
        }
        ((ViewGroup) pad.getChildAt(1)).getChildAt(2).performClick();
        settle(null);
    }

    private static void pick(int which) {
        // The latest dialog may be a framework or a support AlertDialog, and both expose their
        // list view.
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.support.v7.app.AlertDialog) d).getListView())
                .performItemClick(null, which, which);
        settle(null);
    }

    /**
     * Gathers the texts of every dialog still showing. Dismissed ones are skipped, so old messages
     * do not count.
     */
    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.addAll(texts(d.getWindow().getDecorView()));
            }
        }
        return out;
    }

    private static void dialogDone() {
        // Clicks base_dialog_done on the first showing dialog that has it, then stops. If none has
        // it, nothing happens.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.base_dialog_done) != null) {
                d.findViewById(R.id.base_dialog_done).performClick();
                settle(null);
                return;
            }
        }
    }

    /** Clicks the shown views under root whose text is the given one. */
    private static void click(View root, String text) {
        // Walks the whole tree and clicks every shown TextView whose text equals the given one.
        // Each visited view ends with a settle.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
        settle(null);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(null);
    }

    /** Clicks and opens the screen that starts. */
    private static Activity next(Activity a, int id) throws Exception {
        click(a, id);
        return AppTestSupport.follow(a);
    }

    private static void toast(Activity a, int id, String text) {
        ShadowToast.reset();
        click(a, id);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast(String text) {
        assertTrue(text, settle(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        // A missing view reads as "", so polls can run before the view exists.
        View v = a.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static boolean settle(AppTestSupport.Condition c) {
        // Waits longer than the other files' helpers, up to 8000 ms, when given a condition.
        return AppTestSupport.settle(c == null ? 100 : 8000, c);
    }
}
