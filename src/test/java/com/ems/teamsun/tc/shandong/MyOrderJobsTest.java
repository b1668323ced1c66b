/*
 * Tests the personal order list under Mine, using orders built in the server's store as service
 * flows would build them. seed fills an order from fixed applicant fields, uploads a JPEG for each
 * image slot and can mark it paid; state reads the stored order back for assertions. myOrders
 * walks from the launcher to the list, selects the 待付款 tab and then 全部 so both lists load, and
 * keeps the 全部 RecyclerView in all. row, click and open use all to find an order by its number, so
 * they need myOrders to have run. The h2000dp qualifier gives a tall screen, so every seeded order
 * has a row child to find.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.alipay.sdk.app.PayTask;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.ByteArrayOutputStream;
import java.util.*;

import server.Server;

import static com.ems.teamsun.tc.shandong.AppTestSupport.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My orders on orders as the service jobs made them, from Mine → 我的订单 → 个人订单. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyOrderJobsTest {
    private static final String USER = "13800000012";
    private Server server;
    /**
     * Set by myOrders; the helpers that take an order number read it.
     */
    private RecyclerView all;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        SharedUtils.saveData(RuntimeEnvironment.getApplication(), "first_lounch", false);
        User user = new User();
        user.setUserName(USER);
        user.setSid(server.store.addUser(USER, "123456").sid);
        user.save();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void listsByStatusSearchesShowsDetailsAndWithdraws() throws Exception {
        String unpaid = seed("replacelicenseplate", "补领机动车号牌业务", "SDCGS-RLP", false);
        String paid = seed("driver.loss", "驾驶证业务-遗失补证", "SDCGS-DLO", true);
        // Only the paid order gets an audit, so the detail later shows 初审通过.
        server.store.audit(paid, "AUDIT_SUCCESS", "初审通过", "");
        Activity list = myOrders();
        // The 待付款 list holds the unpaid order but not the paid one.
        assertTrue(settle(() -> texts(list.findViewById(R.id.rv_wait_pay)).contains(unpaid)
                && !texts(list.findViewById(R.id.rv_wait_pay)).contains(paid)));
        assertTrue(texts(all).containsAll(Arrays.asList("补领机动车号牌业务", unpaid, "驾驶证业务-遗失补证", paid)));
        // Order numbers begin with the code after "SDCGS-": SDCGS-RLP gives RLP and SDCGS-DLO
        // gives DLO.
        assertTrue(unpaid.startsWith("RLP") && paid.startsWith("DLO"));
        // ll_content opens the search field; the number without its three-letter prefix must still
        // match only the paid order.
        list.findViewById(R.id.ll_content).performClick();
        ((EditText) list.findViewById(R.id.et_find)).setText(paid.substring(3));
        assertTrue(settle(() -> !texts(all).contains(unpaid) && texts(all).contains(paid)));
        // tv_cancel ends the search, and the full list comes back.
        list.findViewById(R.id.tv_cancel).performClick();
        assertTrue(settle(() -> texts(all).contains(unpaid)));

        Activity detail = open(paid, R.id.item_wait_get);
        assertTrue(settle(() -> texts(detail.getWindow().getDecorView())
                .containsAll(Arrays.asList(paid, "初审通过", "张三", "13900000001", "新华路1号"))));
        detail.findViewById(R.id.search_cancel).performClick();
        // search_cancel raises a confirm dialog; dialog_bt on it sends the withdrawal.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt).performClick();
        toast("驾驶证业务-遗失补证撤销成功");
        // After withdrawal the order holds status 3 and cancelStatus CANCEL_APPLY, and its last
        // trace carries the remark.
        assertEquals("3/CANCEL_APPLY/用户申请撤销", state(paid, "status", "cancelStatus", "remark"));
        // The detail screen finishes, and the list row then reads 撤销申请.
        assertTrue(detail.isFinishing() && settle(() -> texts(row(paid)).contains("撤销申请")));
    }

    @Test
    public void paysAndDeletesUnpaidOrdersOnly() throws Exception {
        String toPay = seed("replacelicenseplate", "补领机动车号牌业务", "SDCGS-RLP", false);
        String toDelete = seed("driver.damage", "驾驶证业务-损毁换证", "SDCGS-DDA", false);
        String paidMeanwhile = seed("driver.info", "驾驶证业务-开具驾驶人个人信息", "SDCGS-DIN", false);
        Activity list = myOrders();
        click(toPay, R.id.fk_tv_fk);
        assertTrue(settle(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent pay = shadowOf(list).getNextStartedActivity();
        // qian is 115.0, the seeded postFee 15 plus costFee 100; type is "1" for this plate order.
        assertEquals(Arrays.asList(PayActivity.class.getName(), toPay, "1", "115.0"), Arrays.asList(pay.getComponent().getClassName(),
                pay.getStringExtra("orderNo"), pay.getStringExtra("type"), pay.getStringExtra("qian")));

        // Paid in the store after the list loaded, so the row still offers delete, and the delete
        // must be refused.
        server.store.changeOrderState(paidMeanwhile, "2", "APP_CREATE", "订单已支付", "", USER);
        click(paidMeanwhile, R.id.fk_tv_qx);
        toast("只能删除待支付的订单");
        click(toDelete, R.id.fk_tv_qx);
        assertTrue(settle(() -> !texts(all).contains(toDelete)));
        // Only toDelete is gone; the two orders left are expected in seeding order.
        assertEquals(Arrays.asList(toPay, paidMeanwhile), Arrays.asList(server.store.orders.keySet().toArray()));
    }

    @Test
    public void paysSixYearOrderAfterAnotherFromTheWaitPayList() throws Exception {
        String plate = seed("changelicenseplate", "换领机动车号牌业务", "SDCGS-CLP", false);
        String sixYear = seed("qualifymark", "6年免检业务", "SDCGS-QM", false);
        Activity list = myOrders();
        RecyclerView waitPay = (RecyclerView) list.findViewById(R.id.rv_wait_pay);
        // The CLP plate order's intent carries type "2", and the QM order's carries none.
        assertEquals("2", pay(list, waitPay, plate).getStringExtra("type"));
        Intent pay = pay(list, waitPay, sixYear);
        assertNull(pay.getStringExtra("type"));
        // The flag makes the payment call answer as paid; finally resets it, since a static flag
        // would leak into later tests.
        PayTask.TEST_ONLY_ANSWER_PAID = true;
        try {
            AppTestSupport.open(pay).findViewById(R.id.pay_alipay_btn).performClick();
            assertTrue(settle(() -> "2".equals(state(sixYear, "status"))));
        } finally {
            PayTask.TEST_ONLY_ANSWER_PAID = false;
        }
        // Paying the six-year order leaves the plate order unpaid.
        assertEquals("1", state(plate, "status"));
    }

    /** Taps 付款 on the order's row of the 待付款 list; the PayActivity intent it starts. */
    private static Intent pay(Activity list, RecyclerView waitPay, String orderNo) {
        // Waits until the order shows in the 待付款 list before tapping its pay button.
        assertTrue(settle(() -> texts(waitPay).contains(orderNo)));
        row(waitPay, orderNo).findViewById(R.id.fk_tv_fk).performClick();
        assertTrue(settle(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(Arrays.asList(PayActivity.class.getName(), orderNo),
                Arrays.asList(pay.getComponent().getClassName(), pay.getStringExtra("orderNo")));
        return pay;
    }

    @Test
    public void showsAuditAndMailTracksThenConfirmsReceipt() throws Exception {
        String orderNo = seed("qualifymark", "6年免检业务", "SDCGS-QM", true);
        String overage = seed("driver.overage", "驾驶证业务-超龄换证", "SDCGS-DOV", true);
        server.store.audit(orderNo, "AUDIT_SUCCESS", "初审通过", "材料齐全");
        server.store.addMailTrack(orderNo, "sendTs", "已交投递员");
        myOrders();
        // item_get_look opens the track screen, with tabs for the audit trail and the second-leg
        // mail.
        Activity look = open(orderNo, R.id.item_get_look);
        ViewGroup tabs = (ViewGroup) look.findViewById(R.id.look_tab);
        ViewPager pages = (ViewPager) look.findViewById(R.id.vp_look_result);
        assertTrue(settle(() -> texts(tabs).equals(Arrays.asList("审核轨迹", "二程邮件"))
                && texts(pages).containsAll(Arrays.asList("订单创建", "初审通过", "材料齐全"))));
        // Tapping the second tab must move the pager to page 1 and show the mail track.
        tabs.getChildAt(1).performClick();
        assertTrue(settle(() -> pages.getCurrentItem() == 1 && texts(pages).contains("已交投递员")));

        click(orderNo, R.id.item_get_confirm);
        toast("确认签收成功");
        // Confirming receipt sets status 7 and isReceive 1.
        assertEquals("7/1", state(orderNo, "status", "isReceive"));
        click(overage, R.id.item_get_confirm);   // 超龄换证的签收只报它自己的结果
        toast("驾驶证业务-超龄换证确认签收成功");
        // Only the toast naming the overage job may appear, not one naming the damage job.
        assertFalse(ShadowToast.showedToast("驾驶证业务-损毁换证确认签收成功"));
        assertEquals("7/1", state(overage, "status", "isReceive"));
    }

    @Test
    public void revisesReturnedLicenceOrder() throws Exception {
        String orderNo = seed("driver.loss", "驾驶证业务-遗失补证", "SDCGS-DLO", true);
        // CONFIRM_RETREAT returns the order, so item_get_revise opens the revision flow.
        server.store.audit(orderNo, "CONFIRM_RETREAT", "客服打回修改", "收件人有误");
        myOrders();
        Activity id = open(orderNo, R.id.item_get_revise);
        assertTrue(settle(() -> "张三".equals(text(id, R.id.identity_name))));
        // Identity screen, then identity_upload, then btn_updata_old, which reaches the address
        // screen that has the receiver's name.
        Activity address = nextWhenReady(nextWhenReady(id, R.id.identity_upload), R.id.btn_updata_old);
        assertTrue(settle(() -> "张三".equals(text(address, R.id.labar_name22)) && text(address, R.id.labar_job22).length() > 0));
        ((EditText) address.findViewById(R.id.labar_name22)).setText("李四");
        resubmit(nextWhenReady(address, R.id.btn_nextStep));
        // The resubmitted order has auditStatus APP_UPDATE and the new receiver.
        assertEquals("APP_UPDATE/李四", state(orderNo, "auditStatus", "receiveLinker"));
    }

    @Test
    public void revisesReturnedSixYearOrderKeepingItsPlate() throws Exception {
        String orderNo = seed("qualifymark", "6年免检业务", "SDCGS-QM", true);
        server.store.audit(orderNo, "AUDIT_RETREAT", "初审打回修改", "投递人有误");
        myOrders();
        Activity plate = nextWhenReady(nextWhenReady(open(orderNo, R.id.item_get_revise), R.id.identity_upload), R.id.btn_updata);
        // The plate field shows "A12345" without the 鲁 prefix, and the prefix is back in
        // licensePlateNo after resubmit.
        assertTrue(settle(() -> "A12345".equals(text(plate, R.id.edit_hp))));
        Activity address = nextWhenReady(plate, R.id.btn_sure);
        assertTrue(settle(() -> "山东省 德州市 德城区".equals(text(address, R.id.tv_td_address)) && "张三".equals(text(address, R.id.et_name))));
        ((EditText) address.findViewById(R.id.et_td_name)).setText("李四");
        resubmit(nextWhenReady(address, R.id.btn_nextStep));
        assertEquals("APP_UPDATE/李四/鲁A12345", state(orderNo, "auditStatus", "receiveLinker", "licensePlateNo"));
    }

    @Test
    public void supplementsTheIdPhotoOnlyWhenAsked() throws Exception {
        String asked = seed("qualifymark", "6年免检业务", "SDCGS-QM", true);
        String other = seed("qualifymark", "6年免检业务", "SDCGS-QM", true);
        server.store.audit(asked, "CONFIRM_REPLENISH", "客服要求补录", "请补录证件照");
        myOrders();
        // The other order was not asked for a photo or a revision, so both buttons only toast a
        // refusal.
        click(other, R.id.item_get_make_up);
        toast("该订单不需要补录证件照");
        click(other, R.id.item_get_revise);
        toast("该订单不需要修改");
        Activity makeUp = open(asked, R.id.item_get_make_up);
        makeUp.findViewById(R.id.bt_upload).performClick();
        // Uploading before any photo is taken is refused.
        toast("请先上传证件照片");
        makeUp.findViewById(R.id.ib_make_up).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(makeUp).getNextStartedActivityForResult();
        // The camera result carries an 8 by 8 bitmap as the photo.
        shadowOf(makeUp).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap()));
        makeUp.findViewById(R.id.bt_upload).performClick();
        toast("补录证件照成功");
        assertEquals("APP_REPLENISH", state(asked, "auditStatus"));
        // The stored identityPhoto key must point to an image the store holds.
        assertNotNull(server.store.imageFile(state(asked, "identityPhoto")));
    }

    @Test
    public void revisesReturnedContactChangeAndWithdrawsVisaInterview() throws Exception {
        // An empty code gives orders numbered CAL and VV, and createOrder receives "0" instead of
        // "1".
        String car = seed("change.carlinker", "变更机动车联系方式业务", "", false);
        String visa = seed("visaview", "面签业务", "", false);
        String returned = seed("visaview", "面签业务", "", false);
        server.store.audit(car, "AUDIT_RETREAT", "初审打回修改", "手机号有误");
        server.store.audit(returned, "AUDIT_RETREAT", "初审打回修改", "邮编有误");
        myOrders();
        assertTrue(car.startsWith("CAL") && visa.startsWith("VV"));
        // The visa order was never returned, so revise is refused.
        click(visa, R.id.all_other_revise);
        toast("该订单不需要修改");
        Activity info = nextWhenReady(open(car, R.id.all_other_revise), R.id.identity_upload);
        assertTrue(settle(() -> "山东省 德州市 德城区".equals(text(info, R.id.et_address)) && "13900000001".equals(text(info, R.id.et_phone))));
        ((EditText) info.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) info.findViewById(R.id.et_mail)).setText("253000");
        resubmit(nextWhenReady(info, R.id.btn_nextStep));
        assertEquals("APP_UPDATE/13900000009/253000", state(car, "auditStatus", "mobilePhone", "mailBox"));
        // The returned visa order's revision needs only the mail code changed.
        Activity face = nextWhenReady(open(returned, R.id.all_other_revise), R.id.identity_upload);
        ((EditText) face.findViewById(R.id.et_mail_num)).setText("253000");
        resubmit(nextWhenReady(face, R.id.btn_nextStep));
        assertEquals("APP_UPDATE/253000", state(returned, "auditStatus", "mailBox"));

        // Withdrawing the unreturned visa order sets status 3 and writes 撤销申请 as its last trace
        // remark.
        click(visa, R.id.all_other_cancel);
        toast("面签业务撤销申请成功");
        assertEquals("3/撤销申请", state(visa, "status", "remark"));
    }

    /** An order as its service job creates it, with its images uploaded (and paid); its number. */
    private String seed(String family, String name, String code, boolean paid) throws Exception {
        // Alternating key and value pairs; the loop reads them two at a time, so the array must
        // have even length.
        String[] kv = {"userName", USER, "idCardNo", "371402199001011234", "idCardName", "张三", "idCardSex", "1",
                "idCardBirthDate", "1990-01-01", "idCardRegisterAdrs", "山东省德州市德城区新华路1号", "idCardExpiryStart", "2010-01-01",
                "idCardExpiryEnd", "2030-01-01", "mobilePhone", "13900000001", "licensePlateType", "CAR_BLUE", "licensePlateNo", "鲁A12345",
                "receiveLinker", "张三", "receiveMobilePhone", "13900000001", "receiveLinkMobile", "13900000001", "receiveDistCode", "371402",
                "receiveAdrs", "新华路1号", "receiveAddr", "新华路1号", "sendLinker", "张三", "sendLinkMobile", "13900000001",
                "sendDistCode", "371402", "sendAddr", "新华路1号", "postFee", "15", "costFee", "100"};
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            fields.put(kv[i], kv[i + 1]);
        }
        // The last argument is "0" when code is empty and "1" otherwise; the returned map holds
        // orderNo and a key for each image slot.
        Map<String, String> order = server.store.createOrder("sdgv.cgs." + family, name, code, fields, code.isEmpty() ? "0" : "1");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // One JPEG of an 8 by 8 bitmap at quality 90 is encoded once and stored under every slot.
        bitmap().compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        for (String slot : new String[]{"idCardBefore", "idCardBack", "clientSignature", "drivingFaceRecogn", "carLicense",
                "drivingLicense", "insuranceAcs"}) {
            server.store.putImage(order.get(slot), jpeg.toByteArray());
        }
        if (paid) {
            // Paying moves the order to status "2" with the same APP_CREATE step the app's payment
            // uses.
            server.store.changeOrderState(order.get("orderNo"), "2", "APP_CREATE", "订单已支付", "", USER);
        }
        return order.get("orderNo");
    }

    private static Bitmap bitmap() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    /** The stored order's values of the keys ("remark": of its last trace), joined by "/". */
    private String state(String orderNo, String... keys) {
        // "remark" reads auditRmks of the last trace, so the order needs at least one trace; e.g.
        // keys status and remark give "3/用户申请撤销".
        List<Map<String, String>> traces = server.store.traces.get(orderNo);
        StringBuilder b = new StringBuilder();
        for (String key : keys) {
            b.append(b.length() == 0 ? "" : "/").append(key.equals("remark")
                    ? traces.get(traces.size() - 1).get("auditRmks") : server.store.orders.get(orderNo).get(key));
        }
        return b.toString();
    }

    /** Mine → 我的订单 → 个人订单, then the 待付款 tab and back to 全部 (each tab loads its list on selection). */
    private Activity myOrders() throws Exception {
        Activity main = AppTestSupport.follow(AppTestSupport.open(AppTestSupport.launcherIntent()));
        main.findViewById(R.id.rb_mine).performClick();
        // Lets the Mine tab show before its order entry is clicked.
        AppTestSupport.settle(50, null);
        main.findViewById(R.id.mine_user_order).performClick();
        Activity type = follow(main);
        type.findViewById(R.id.tv_type_personal).performClick();
        Activity list = follow(type);
        all = (RecyclerView) list.findViewById(R.id.rv_all);
        // Each tab loads its list when selected, so 待付款 is picked first and 全部 last, leaving 全部
        // shown.
        for (int tab : new int[]{1, 0}) {
            ((TabLayout) list.findViewById(R.id.tab_order)).getTabAt(tab).select();
            AppTestSupport.settle(50, null);
        }
        // Waits until 全部 has one row for each order in the store.
        assertTrue(settle(() -> all.getChildCount() == server.store.orders.size()));
        return list;
    }

    /** The screen the activity starts next, once started. */
    private static Activity follow(Activity from) throws Exception {
        // The start can follow a server answer, so this waits for it before building the screen.
        assertTrue(settle(() -> shadowOf(from).peekNextStartedActivity() != null));
        return AppTestSupport.follow(from);
    }

    private View row(String orderNo) {
        return row(all, orderNo);
    }

    private static View row(RecyclerView list, String orderNo) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(orderNo)) {
                return list.getChildAt(i);
            }
        }
        // Fails when no row child shows the number, such as before the list has loaded.
        throw new AssertionError("no row " + orderNo);
    }

    private void click(String orderNo, int id) {
        row(orderNo).findViewById(id).performClick();
    }

    private Activity open(String orderNo, int id) throws Exception {
        click(orderNo, id);
        // all's context is the list activity, so the screen started by the row button is built
        // from it.
        return follow((Activity) all.getContext());
    }

    /** Clicks the button until the screen (showing what it loaded from the server) starts the next one. */
    private static Activity nextWhenReady(Activity a, int button) throws Exception {
        // The button does nothing until the screen has its data, so every poll clicks again until
        // a start is seen.
        assertTrue(settle(() -> {
            a.findViewById(button).performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        }));
        return follow(a);
    }

    /** Submits the signature screen once the stored signature is shown; the revision is sent. */
    private static void resubmit(Activity sign) {
        // The signature screen is submitted only after it shows the stored signature image.
        assertTrue(settle(() -> ((ImageView) sign.findViewById(R.id.img_ico)).getDrawable() != null));
        sign.findViewById(R.id.btn_upload).performClick();
        // Success is the receive_success string appearing in the latest dialog.
        String done = sign.getString(R.string.receive_success);
        assertTrue(settle(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(done)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        assertTrue(text, settle(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static boolean settle(AppTestSupport.Condition c) {
        // Every wait in this class polls for up to 5000 ms.
        return AppTestSupport.settle(5000, c);
    }
}
