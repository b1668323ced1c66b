package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitGetActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My orders O1–O11: orders the service jobs made, handled from Mine → 我的订单 → 个人订单. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyOrderJobsTest {
    private static final String USER = "13800000012";
    private static final byte[] JPEG = jpeg();
    private Server server;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        server = AppTestSupport.startServer();
        SharedUtils.saveData(RuntimeEnvironment.getApplication(), "first_lounch", false);
        User user = new User();
        user.setUserName(USER);
        user.setSid(server.store.addUser(USER, "123456").sid);
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsByStatusSearchesAndShowsDetails() throws Exception {
        String unpaid = seed("replacelicenseplate", "补领机动车号牌业务", "SDCGS-RLP", false);
        String paid = seed("driver.loss", "驾驶证业务-遗失补证", "SDCGS-DLO", true);
        server.store.audit(paid, "AUDIT_SUCCESS", "初审通过", "");
        Activity list = myOrders();
        RecyclerView all = (RecyclerView) list.findViewById(R.id.rv_all);
        tab(list, 1);
        assertTrue(settle(() -> texts(list, R.id.rv_wait_pay).contains(unpaid) && !texts(list, R.id.rv_wait_pay).contains(paid)));
        tab(list, 0);
        assertTrue(settle(() -> AppTestSupport.texts(all).containsAll(Arrays.asList("补领机动车号牌业务", unpaid, "驾驶证业务-遗失补证", paid))));
        assertTrue(unpaid.startsWith("RLP") && paid.startsWith("DLO"));
        list.findViewById(R.id.ll_content).performClick();
        ((EditText) list.findViewById(R.id.et_find)).setText(paid.substring(3));
        assertTrue(settle(() -> !AppTestSupport.texts(all).contains(unpaid) && AppTestSupport.texts(all).contains(paid)));
        list.findViewById(R.id.tv_cancel).performClick();
        assertTrue(settle(() -> AppTestSupport.texts(all).contains(unpaid)));

        row(all, paid).findViewById(R.id.item_wait_get).performClick();
        Activity detail = follow(list);
        assertTrue(detail instanceof OrderSearchWaitGetActivity);
        assertTrue(settle(() -> AppTestSupport.texts(detail.getWindow().getDecorView())
                .containsAll(Arrays.asList(paid, "初审通过", "张三", "13900000001", "新华路1号"))));
    }

    @Test
    public void paysAndDeletesUnpaidOrdersOnly() throws Exception {
        String toPay = seed("replacelicenseplate", "补领机动车号牌业务", "SDCGS-RLP", false);
        String toDelete = seed("driver.damage", "驾驶证业务-损毁换证", "SDCGS-DDA", false);
        String paidMeanwhile = seed("driver.info", "驾驶证业务-开具驾驶人个人信息", "SDCGS-DIN", false);
        RecyclerView all = allOrders();
        row(all, toPay).findViewById(R.id.fk_tv_fk).performClick();
        Intent pay = started(all);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(Arrays.asList(toPay, "1", "115.0"),
                Arrays.asList(pay.getStringExtra("orderNo"), pay.getStringExtra("type"), pay.getStringExtra("qian")));

        server.store.changeOrderState(paidMeanwhile, "2", "APP_CREATE", "订单已支付", "", USER);
        row(all, paidMeanwhile).findViewById(R.id.fk_tv_qx).performClick();
        assertTrue(settle(() -> "只能删除待支付的订单".equals(ShadowToast.getTextOfLatestToast())));
        row(all, toDelete).findViewById(R.id.fk_tv_qx).performClick();
        assertTrue(settle(() -> !AppTestSupport.texts(all).contains(toDelete)));
        assertNull(server.store.orders.get(toDelete));
        assertNotNull(server.store.orders.get(paidMeanwhile));
    }

    @Test
    public void confirmsReceiptAndRequestsWithdrawal() throws Exception {
        String received = seed("qualifymark", "6年免检业务", "SDCGS-QM", true);
        String withdrawn = seed("replacecarlicense", "补领机动车行驶证业务", "SDCGS-RCL", true);
        RecyclerView all = allOrders();
        row(all, received).findViewById(R.id.item_get_confirm).performClick();
        assertTrue(settle(() -> "确认签收成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("7/1", order(received).get("status") + "/" + order(received).get("isReceive"));

        row(all, withdrawn).findViewById(R.id.item_wait_get).performClick();
        Activity detail = follow((Activity) all.getContext());
        detail.findViewById(R.id.search_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt).performClick();
        assertTrue(settle(() -> "补领机动车行驶证业务撤销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(detail.isFinishing());
        assertEquals("3/CANCEL_APPLY", order(withdrawn).get("status") + "/" + order(withdrawn).get("cancelStatus"));
        assertTrue(settle(() -> AppTestSupport.texts(row(all, withdrawn)).contains("撤销申请")));
    }

    @Test
    public void showsAuditTracesAndMailTracks() throws Exception {
        String orderNo = seed("changecarlicense", "换领机动车行驶证业务", "SDCGS-CCL", true);
        server.store.audit(orderNo, "AUDIT_SUCCESS", "初审通过", "材料齐全");
        server.store.addMailTrack(orderNo, "sendTs", "已交投递员");
        RecyclerView all = allOrders();
        row(all, orderNo).findViewById(R.id.item_get_look).performClick();
        Activity look = follow((Activity) all.getContext());
        ViewGroup tabs = (ViewGroup) look.findViewById(R.id.look_tab);
        ViewPager pages = (ViewPager) look.findViewById(R.id.vp_look_result);
        assertTrue(settle(() -> AppTestSupport.texts(tabs).equals(Arrays.asList("审核轨迹", "二程邮件"))
                && AppTestSupport.texts(pages).containsAll(Arrays.asList("订单创建", "初审通过", "材料齐全"))));
        tabs.getChildAt(1).performClick();
        assertTrue(settle(() -> pages.getCurrentItem() == 1 && AppTestSupport.texts(pages).contains("已交投递员")));
    }

    @Test
    public void revisesReturnedContactChangeAndWithdrawsVisaInterview() throws Exception {
        String car = seed("change.carlinker", "变更机动车联系方式业务", "", false);
        String visa = seed("visaview", "面签业务", "", false);
        server.store.audit(car, "AUDIT_RETREAT", "初审打回修改", "手机号有误");
        RecyclerView all = allOrders();
        assertTrue(car.startsWith("CAL") && visa.startsWith("VV"));
        row(all, visa).findViewById(R.id.all_other_revise).performClick();
        assertEquals("该订单不需要修改", ShadowToast.getTextOfLatestToast());
        row(all, car).findViewById(R.id.all_other_revise).performClick();
        Activity id = follow((Activity) all.getContext());
        Activity info = nextWhenReady(id, R.id.identity_upload);
        assertTrue(settle(() -> "山东省 德州市 德城区".equals(text(info, R.id.et_address)) && "13900000001".equals(text(info, R.id.et_phone))));
        ((EditText) info.findViewById(R.id.et_phone)).setText("13900000009");
        Activity sign = nextWhenReady(info, R.id.btn_nextStep);
        assertTrue(settle(() -> sign.findViewById(R.id.tv_msg).getVisibility() == View.GONE));
        sign.findViewById(R.id.btn_upload).performClick();
        String done = sign.getString(R.string.receive_success);
        assertTrue(settle(() -> dialogTexts().contains(done)));
        assertEquals("APP_UPDATE/13900000009", order(car).get("auditStatus") + "/" + order(car).get("mobilePhone"));

        row(all, visa).findViewById(R.id.all_other_cancel).performClick();
        assertTrue(settle(() -> "面签业务撤销申请成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("3/撤销申请", order(visa).get("status") + "/" + traces(visa).get(traces(visa).size() - 1).get("auditRmks"));
    }

    @Test
    public void supplementsTheIdPhotoOnlyWhenAsked() throws Exception {
        String asked = seed("qualifymark", "6年免检业务", "SDCGS-QM", true);
        String other = seed("qualifymark", "6年免检业务", "SDCGS-QM", true);
        server.store.audit(asked, "CONFIRM_REPLENISH", "客服要求补录", "请补录证件照");
        RecyclerView all = allOrders();
        row(all, other).findViewById(R.id.item_get_make_up).performClick();
        assertEquals("该订单不需要补录证件照", ShadowToast.getTextOfLatestToast());
        row(all, other).findViewById(R.id.item_get_revise).performClick();
        assertEquals("该订单不需要修改", ShadowToast.getTextOfLatestToast());
        row(all, asked).findViewById(R.id.item_get_make_up).performClick();
        Activity makeUp = follow((Activity) all.getContext());
        makeUp.findViewById(R.id.bt_upload).performClick();
        assertEquals("请先上传证件照片", ShadowToast.getTextOfLatestToast());
        makeUp.findViewById(R.id.ib_make_up).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(makeUp).getNextStartedActivityForResult();
        shadowOf(makeUp).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap()));
        makeUp.findViewById(R.id.bt_upload).performClick();
        assertTrue(settle(() -> "补录证件照成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("APP_REPLENISH", order(asked).get("auditStatus"));
        assertNotNull(server.store.imageFile(order(asked).get("identityPhoto")));
    }

    @Test
    public void revisesReturnedLicenceOrder() throws Exception {
        String orderNo = seed("driver.loss", "驾驶证业务-遗失补证", "SDCGS-DLO", true);
        server.store.audit(orderNo, "CONFIRM_RETREAT", "客服打回修改", "收件人有误");
        RecyclerView all = allOrders();
        row(all, orderNo).findViewById(R.id.item_get_revise).performClick();
        Activity id = follow((Activity) all.getContext());
        assertTrue(settle(() -> "张三".equals(text(id, R.id.identity_name))));
        Activity licence = nextWhenReady(id, R.id.identity_upload);
        Activity address = nextWhenReady(licence, R.id.btn_updata_old);
        assertTrue(settle(() -> "张三".equals(text(address, R.id.labar_name22)) && text(address, R.id.labar_job22).length() > 0));
        ((EditText) address.findViewById(R.id.labar_name22)).setText("李四");
        Activity sign = nextWhenReady(address, R.id.btn_nextStep);
        sign.findViewById(R.id.btn_upload).performClick();
        String done = sign.getString(R.string.receive_success);
        assertTrue(settle(() -> dialogTexts().contains(done)));
        assertEquals("APP_UPDATE/李四", order(orderNo).get("auditStatus") + "/" + order(orderNo).get("receiveLinker"));
    }

    @Test
    public void revisesReturnedSixYearOrderKeepingItsPlate() throws Exception {
        String orderNo = seed("qualifymark", "6年免检业务", "SDCGS-QM", true);
        server.store.audit(orderNo, "AUDIT_RETREAT", "初审打回修改", "投递人有误");
        RecyclerView all = allOrders();
        row(all, orderNo).findViewById(R.id.item_get_revise).performClick();
        Activity id = follow((Activity) all.getContext());
        Activity photos = nextWhenReady(id, R.id.identity_upload);
        Activity plate = nextWhenReady(photos, R.id.btn_updata);
        assertTrue(settle(() -> "A12345".equals(text(plate, R.id.edit_hp))));
        Activity address = nextWhenReady(plate, R.id.btn_sure);
        assertTrue(settle(() -> "山东省 德州市 德城区".equals(text(address, R.id.tv_td_address)) && "张三".equals(text(address, R.id.et_name))));
        ((EditText) address.findViewById(R.id.et_td_name)).setText("李四");
        Activity sign = nextWhenReady(address, R.id.btn_nextStep);
        assertTrue(settle(() -> sign.findViewById(R.id.tv_msg).getVisibility() == View.GONE));
        sign.findViewById(R.id.btn_upload).performClick();
        String done = sign.getString(R.string.receive_success);
        assertTrue(settle(() -> dialogTexts().contains(done)));
        Map<String, String> o = order(orderNo);
        assertEquals("APP_UPDATE/李四/鲁A12345", o.get("auditStatus") + "/" + o.get("receiveLinker") + "/" + o.get("licensePlateNo"));
    }

    // ------------------------------------------------------------------ helpers

    /** An order as the service job creates it (and pays it); its number. */
    private String seed(String family, String name, String code, boolean paid) throws Exception {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("userName", USER);
        f.put("idCardNo", "371402199001011234");
        f.put("idCardName", "张三");
        f.put("idCardSex", "1");
        f.put("licensePlateType", "CAR_BLUE");
        f.put("licensePlateNo", "鲁A12345");
        f.put("receiveLinker", "张三");
        f.put("receiveMobilePhone", "13900000001");
        f.put("receiveLinkMobile", "13900000001");
        f.put("receiveDistCode", "371402");
        f.put("receiveAdrs", "新华路1号");
        f.put("receiveAddr", "新华路1号");
        f.put("idCardBirthDate", "1990-01-01");
        f.put("idCardRegisterAdrs", "山东省德州市德城区新华路1号");
        f.put("idCardExpiryStart", "2010-01-01");
        f.put("idCardExpiryEnd", "2030-01-01");
        f.put("mobilePhone", "13900000001");
        f.put("sendLinker", "张三");
        f.put("sendLinkMobile", "13900000001");
        f.put("sendDistCode", "371402");
        f.put("sendAddr", "新华路1号");
        f.put("postFee", "15");
        f.put("costFee", "100");
        Map<String, String> order = server.store.createOrder("sdgv.cgs." + family, name, code, f, code.isEmpty() ? "0" : "1");
        String orderNo = order.get("orderNo");
        for (String slot : new String[]{"idCardBefore", "idCardBack", "clientSignature", "faceRecogn", "drivingFaceRecogn", "carLicense",
                "driveLicense", "drivingLicense", "insuranceAcs", "residentBefore", "residentBack"}) {
            server.store.putImage(order.get(slot), JPEG);
        }
        if (paid) {
            server.store.orders.get(orderNo).put("payTime", "2018-03-05 10:00:00");
            server.store.changeOrderState(orderNo, "2", "APP_CREATE", "订单已支付", "", USER);
        }
        return orderNo;
    }

    private static Bitmap bitmap() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    private static byte[] jpeg() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private List<Map<String, String>> traces(String orderNo) {
        return server.store.traces.get(orderNo);
    }

    private Map<String, String> order(String orderNo) {
        return server.store.orders.get(orderNo);
    }

    /** Mine → 我的订单 → 个人订单. */
    private static Activity myOrders() throws Exception {
        Activity main = AppTestSupport.follow(AppTestSupport.open(AppTestSupport.launcherIntent()));
        main.findViewById(R.id.rb_mine).performClick();
        AppTestSupport.settle(50, null);
        main.findViewById(R.id.mine_user_order).performClick();
        Activity type = follow(main);
        type.findViewById(R.id.tv_type_personal).performClick();
        return follow(type);
    }

    private static Activity follow(Activity from) throws Exception {
        AppTestSupport.settle(50, null);
        Activity next = AppTestSupport.follow(from);
        assertNotNull(next);
        return next;
    }

    /** The 全部 list of my orders, loaded. */
    private RecyclerView allOrders() throws Exception {
        Activity list = myOrders();
        tab(list, 1);
        tab(list, 0);
        RecyclerView all = (RecyclerView) list.findViewById(R.id.rv_all);
        assertTrue(settle(() -> all.getChildCount() == server.store.orders.size()));
        return all;
    }

    /** The next activity the list's screen starts, once it is started. */
    private static Intent started(View in) {
        Activity a = (Activity) in.getContext();
        assertTrue(settle(() -> shadowOf(a).peekNextStartedActivity() != null));
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks the button until the screen starts the next one (its data from the server shown first). */
    private static Activity nextWhenReady(Activity a, int button) throws Exception {
        assertTrue(settle(() -> {
            a.findViewById(button).performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        }));
        return follow(a);
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> dialogTexts() {
        return AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Selects the tab; its page loads its list. */
    private static void tab(Activity list, int i) {
        ((TabLayout) list.findViewById(R.id.tab_order)).getTabAt(i).select();
        AppTestSupport.settle(50, null);
    }

    /** The shown row of the list that holds the order number. */
    private static View row(RecyclerView rv, String orderNo) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppTestSupport.texts(rv.getChildAt(i)).contains(orderNo)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + orderNo);
    }

    private static List<String> texts(Activity a, int id) {
        return AppTestSupport.texts(a.findViewById(id));
    }

    private static boolean settle(AppTestSupport.Condition c) {
        return AppTestSupport.settle(5000, c);
    }
}
