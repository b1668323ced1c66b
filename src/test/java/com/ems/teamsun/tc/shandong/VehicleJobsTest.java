/*
 * Robolectric tests that drive the app's vehicle-service screens click by click against a local
 * server, checking toasts, dialogs, the next started screen and the order the server finally
 * stores. setUp starts a new server for each test, registers USER on it and saves a local User of
 * the same name. Each job starts with hall(), which clicks a grid item and hands a made-up ID card
 * to the verify screen. From there, next() and settled() follow each started activity. submit()
 * carries a job through its sign screen to PayActivity and returns the stored order's fields;
 * AppTestSupport.settle with a condition and a timeout waits for results that arrive
 * asynchronously.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.activity.*;
import com.ems.teamsun.tc.shandong.carmag.ChangeCarInfoActivity;
import com.ems.teamsun.tc.shandong.carmag.ChangeCarSignActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerBase;
import com.ems.teamsun.tc.shandong.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle services: from the hall grid through each job's screens to its stored order and PayActivity. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {
    /**
     * The same phone-shaped name serves as the server account, the local User and the userName
     * that submit expects on every stored order.
     */
    private static final String USER = "13800000009";
    private Server server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test means a test sees only the orders it created itself.
        server = AppTestSupport.startServer();
        server.store.addUser(USER, "123456");
        // The local User saved here has the same name the server account was given.
        User user = new User();
        user.setUserName(USER);
        user.setPhone_num(USER);
        user.save();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void sixYearMarkChecksMotorcycleAndAddressesThenReachesPay() throws Exception {
        Activity driving = hall(0);
        click(driving, R.id.btn_updata);
        // With neither photo taken, the first click must stop on this toast and start no screen.
        assertEquals("请添加您的照片", ShadowToast.getTextOfLatestToast());
        shoot(driving, R.id.identity_img_drving);
        shoot(driving, R.id.identity_img_insure);
        Activity type = next(driving, R.id.btn_updata);
        click(type, R.id.line_mtc);
        assertTrue(dialogTexts().contains("不允许办理摩托车业务！"));
        assertNull(shadowOf(type).peekNextStartedActivity());
        click(type, R.id.line_qc);
        // line_qc started the plate screen; follow picks it up and plate() confirms the number
        // A12345 on it.
        Activity order = plate(AppTestSupport.follow(type), "A12345");
        feeShown(order, R.id.et_money);
        // Each row holds the toast the next click must give, the resource name of the field to
        // fix, and the text to type; a row without text picks from the address dialog instead. The
        // phones first get the seven-digit 1390000, which passes the empty checks, so the two last
        // rows can hit the completeness toasts and then set 11-digit numbers.
        String[][] steps = {{"请填写上门揽件联系人姓名", "et_name", "张三"}, {"请填写上门揽件联系人电话", "et_phone", "1390000"},
                {"取件地址不能为空", "tv_address"}, {"取件详细地址不能为空", "et_receive_address", "1号"},
                {"请填写上门投递联系人姓名", "et_td_name", "李四"}, {"请填写上门投递联系人电话", "et_td_phone", "1390000"},
                {"收件地址不能为空", "tv_td_address"}, {"收件详细地址不能为空", "et_td_address", "2号"},
                {"请输入完整上门揽件联系人电话", "et_phone", "13900000001"}, {"请输入完整上门投递联系人电话", "et_td_phone", "13900000002"}};
        // Each fill clears exactly the check the click just hit, so the next click reaches the
        // following check; the rows must stay in the order the screen checks them.
        for (String[] step : steps) {
            click(order, R.id.btn_nextStep);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            fill(order, step[1], step.length > 2 ? step[2] : null);
        }
        // A null payType means the PayActivity intent must carry no "type" extra for this job; the
        // two slots are the photos taken on the first screen.
        Map<String, String> stored = submit(next(order, R.id.btn_nextStep), "qualifymark", null, "drivingLicense", "insuranceAcs");
        // The typed A12345 comes back with 鲁 in front, and CAR_BLUE follows from plate() clicking
        // line_ls.
        assertEquals("鲁A12345", stored.get("licensePlateNo"));
        assertEquals("CAR_BLUE", stored.get("licensePlateType"));
        assertEquals("张三", stored.get("sendLinker"));
        assertEquals("13900000002", stored.get("receiveLinkMobile"));
    }

    @Test
    public void plateNumberChecks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSelectActivity.class);
        Activity select = AppTestSupport.open(intent.putExtra("type", "1"));
        // Each case holds a line's resource name, the number typed and the expected toast; c[0] is
        // also the assertion message, so a failure names the line.
        String[][] cases = {{"line_ls", "A1234", "请输入完整车牌号码"}, {"line_hs", "1A2345", "请输入正确车牌号码"},
                {"line_lvs", "A123456", "请输入正确车牌号码"}, {"line_hls", "A12345B", "请输入正确车牌号码"}};
        for (String[] c : cases) {
            click(select, id(c[0]));
            ((EditText) select.findViewById(R.id.edit_hp)).setText(c[1]);
            click(select, R.id.btn_sure);
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the four refused cases may have started a screen.
        assertNull(shadowOf(select).peekNextStartedActivity());
        ((EditText) select.findViewById(R.id.edit_hp)).setText("A12345F");
        assertTrue(next(select, R.id.btn_sure) instanceof OrderResidenceActivity);
        // putExtra replaces "type" on the same intent, so this opens a second CarSelectActivity,
        // this time with type "0".
        Activity sixYear = AppTestSupport.open(intent.putExtra("type", "0"));
        click(sixYear, R.id.line_hls);
        assertTrue(dialogTexts().toString().contains("不属于6年免检范围"));
    }

    @Test
    public void vehicleContactChangeEndsInSuccessDialog() throws Exception {
        Activity info = hall(1);
        // Grid item 1 has no photo screen before it, so the hall lands directly on the
        // contact-change form.
        assertTrue(info instanceof ChangeCarInfoActivity);
        click(info, R.id.btn_nextStep);
        assertEquals("请拍摄证件照片", ShadowToast.getTextOfLatestToast());
        shoot(info, R.id.identity_img_z);
        fill(info, "et_phone", "13900000003");
        fill(info, "et_address", null);
        fill(info, "et_address_detial", "新华路3号");
        Activity sign = next(info, R.id.btn_nextStep);
        assertTrue(sign instanceof ChangeCarSignActivity);
        tickAndSign(sign);
        click(sign, R.id.btn_upload);
        // Unlike submit, this confirms base_dialog_done rather than cancelling, and the order
        // stored this way has isVisaView "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        final String done = sign.getString(R.string.dialog_msg_bus_succ);
        // Waits up to ten seconds for a dialog that shows the dialog_msg_bus_succ string.
        assertTrue(AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                return dialogTexts().contains(done);
            }
        }));
        // The server is fresh for this test, so the first value in the store is the order just
        // submitted.
        Map<String, String> stored = server.store.orders.values().iterator().next();
        assertEquals("变更机动车联系方式业务", stored.get("orderTypeName"));
        assertEquals("0", stored.get("status"));
        assertEquals("13900000003", stored.get("mobilePhone"));
        assertEquals("1", stored.get("isVisaView"));
        uploaded(stored, "idCardBefore", "idCardBack", "clientSignature", "faceRecogn", "carLicense");
        // The latest dialog is now the success dialog; its done button must finish both the sign
        // screen and the form before it.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        assertTrue(sign.isFinishing() && info.isFinishing());
    }

    @Test
    public void plateAndLicenceJobsReachPayWithTheirOrderStored() throws Exception {
        // sid, family, pay type, sign screen, further image slots, the photo screens before the plate
        Object[][] jobs = {
                {3, "replacelicenseplate", "1", SignReplace2Activity.class, ""},
                {4, "changelicenseplate", "2", SignRenewalActivity.class, "oldLicensePlate", OldLicenceActivity.class},
                {5, "replacequalifymark", "3", SignInspectionActivity.class, "drivingLicense insuranceAcs", DrivingActivity.class},
                {6, "replacecarlicense", "4", SignRenewaLicenselActivity.class, "drivingLicense", DrivingLicenseActivity.class},
                {7, "changecarlicense", "5", SignChangeLicnseActivity.class, "drivingLicense oldDrivingLicense",
                        DrivingLicenseActivity.class, DrivingEtcActivity.class},
                {12, "car.templicense", "10", SignTemporaryActivity.class, "carBill compulsoryAcs carCertificate",
                        ProofOfValidityActivity.class, DrivingUseActivity.class, OldLicenceActivity.class},
        };
        for (Object[] job : jobs) {
            Activity screen = hall((Integer) job[0]);
            // Each listed photo screen must appear in turn. DrivingActivity takes two photos and
            // moves on with btn_updata; the others take one photo on identity_img_old and move on
            // with btn_updata_old.
            for (int i = 5; i < job.length; i++) {
                assertEquals(job[i], screen.getClass());
                boolean driving = screen instanceof DrivingActivity;
                shoot(screen, driving ? R.id.identity_img_drving : R.id.identity_img_old);
                if (driving) {
                    shoot(screen, R.id.identity_img_insure);
                }
                screen = next(screen, driving ? R.id.btn_updata : R.id.btn_updata_old);
            }
            // Jobs whose screens lead to the vehicle-type choice pick line_qc and confirm plate
            // B67890; the others are already on the order form.
            if (screen instanceof VehicleTypeActivity) {
                click(screen, R.id.line_qc);
                screen = plate(AppTestSupport.follow(screen), "B67890");
            }
            assertTrue(screen instanceof OrderResidenceActivity);
            fill(screen, "labar_name22", "王五");
            fill(screen, "labar_number2", "13900000004");
            fill(screen, "tv_Maddress", "4号");
            fill(screen, "tv_address", null);
            feeShown(screen, R.id.labar_job22);
            // Only the pay-type-"10" job (sid 12) asks for a temporary-plate type: next is refused
            // until one is chosen.
            if ("10".equals(job[2])) {
                click(screen, R.id.btn_nextStep);
                assertEquals("请选择临牌类型", ShadowToast.getTextOfLatestToast());
                click(screen, R.id.labar_job222);
                // Item index 2 is the third entry, which the order later stores as tempLicenseType
                // "3".
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
            }
            Activity sign = next(screen, R.id.btn_nextStep);
            assertEquals(job[3], sign.getClass());
            // For sid 3, "".split(" ") yields one empty slot name, which uploaded() skips.
            Map<String, String> stored = submit(sign, (String) job[1], (String) job[2], ((String) job[4]).split(" "));
            assertEquals("王五", stored.get("receiveLinker"));
            // The temporary-plate job stores no licensePlateNo but does store tempLicenseType;
            // every other job stores 鲁B67890 and no tempLicenseType.
            assertEquals("10".equals(job[2]) ? null : "鲁B67890", stored.get("licensePlateNo"));
            assertEquals("10".equals(job[2]) ? "3" : null, stored.get("tempLicenseType"));
        }
    }

    /** The hall grid item sid, past the face check with the ID card read: the job's first screen. */
    private static Activity hall(int sid) throws Exception {
        // A fresh grid is opened for each call, so jobs in one test do not share screens.
        Activity grid = AppTestSupport.open(new Intent(RuntimeEnvironment.getApplication(), CarManagerGridActivity.class));
        shadowOf((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(sid);
        // performItemClick takes the position, so sid is the item's index in the grid.
        CarManagerVetifyActivity vetify = (CarManagerVetifyActivity) AppTestSupport.follow(grid);
        CarManagerBase id = new CarManagerBase();
        id.setIdentityName("张三");
        // submit expects this number back as the stored idCardNo.
        id.setIdentityNo("371402199001011234");
        id.setIdentitySex("男");
        id.setIdentityBirth("1990-01-01");
        id.setIdentityAddress("山东省德州市德城区新华路1号");
        id.setIdBitmap(bitmap());
        id.setIdentityImgZ(bitmap());
        id.setIdentityImgF(bitmap());
        // Calling startNext directly hands over the card without going through the verify screen's
        // own checks.
        vetify.startNext(id);
        return settled(vetify);
    }

    private static Bitmap bitmap() {
        // An 8 by 8 picture filled with one opaque colour is enough to fill every photo and ID
        // image slot.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        return b;
    }

    private static int id(String name) {
        // getIdentifier returns 0 for an unknown name, so a mistyped field name fails at
        // findViewById.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.ems.teamsun.tc.shandong");
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Every click is followed by a short 50 ms settle with no condition before any toast or
        // started activity is read.
        AppTestSupport.settle(50, null);
    }

    /** Clicks and follows the screen the click opened, with its model handed over. */
    private static Activity next(Activity a, int id) throws Exception {
        click(a, id);
        return settled(a);
    }

    private static Activity settled(Activity from) throws Exception {
        Activity next = AppTestSupport.follow(from);
        // Fails when the previous step started no screen, which is how a refused click shows up in
        // next().
        assertNotNull(next);
        AppTestSupport.settle(100, null);
        return next;
    }

    /** Sets the field's text, or (text null) takes the first region of the address picker the field opens. */
    private static void fill(Activity a, String field, String text) {
        if (text != null) {
            ((EditText) a.findViewById(id(field))).setText(text);
            return;
        }
        // Only fields that open an AlertDialog may be filled with null; its positive button takes
        // the region the picker shows first.
        a.findViewById(id(field)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(100, null);
    }

    /** Taps the photo button and answers the camera with a picture. */
    private static void shoot(Activity a, int id) {
        a.findViewById(id).performClick();
        // Removes the camera start from the queue of started activities, so a later follow or peek
        // sees the next screen and not the camera.
        shadowOf(a).getNextStartedActivity();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // The picture goes in the "data" extra, where the standard capture intent returns its
        // thumbnail.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap()));
    }

    /** A blue plate with that number on CarSelectActivity, confirmed: the next screen. */
    private static Activity plate(Activity select, String number) throws Exception {
        assertTrue(select instanceof CarSelectActivity);
        click(select, R.id.line_ls);
        ((EditText) select.findViewById(R.id.edit_hp)).setText(number);
        return next(select, R.id.btn_sure);
    }

    private static void feeShown(final Activity a, final int id) {
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                // Passes once the fee field shows any text; settle fails the assertion if none
                // appears within five seconds.
                return ((TextView) a.findViewById(id)).getText().length() > 0;
            }
        }));
    }

    /** Upload refused without the agreement boxes, then without a signature; then ticks and signs. */
    private static void tickAndSign(Activity sign) {
        click(sign, R.id.btn_upload);
        // The first upload, with the boxes still unticked, must open the dialog that
        // dialog_comfirm closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        for (int id : new int[]{R.id.rb1, R.id.rb2}) {
            // Not every sign screen has both agreement boxes, so only the ones present are ticked.
            if (sign.findViewById(id) != null) {
                ((CheckBox) sign.findViewById(id)).setChecked(true);
            }
        }
        click(sign, R.id.btn_upload);
        assertEquals("请先完成签名！", ShadowToast.getTextOfLatestToast());
        click(sign, R.id.agreement_view);
        // the signature pad: the drawing view above the buttons 重写 / 取消 / 确定
        ViewGroup pad = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The pad gets a fixed 240 by 320 size so the stroke from (10,10) to (90,60) falls inside
        // its drawing view.
        pad.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 240, 320);
        pad.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, 60, 0));
        ((ViewGroup) pad.getChildAt(1)).getChildAt(2).performClick();
        AppTestSupport.settle(100, null);
    }

    /** Signs, submits without visa interview: PayActivity shows the orderNo of the stored order, images uploaded. */
    private Map<String, String> submit(final Activity sign, String family, String payType, String... slots) throws Exception {
        // Families are passed without this prefix, e.g. "qualifymark" is checked as
        // sdgv.cgs.qualifymark.
        family = "sdgv.cgs." + family;
        tickAndSign(sign);
        click(sign, R.id.btn_upload);
        // Cancelling the face dialog is the no-interview path, and the stored isVisaView must then
        // be "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.face_dialog_cancle).performClick();
        // The pay screen is only started once the server answers, so this waits up to ten seconds
        // for any started activity.
        assertTrue(AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                return shadowOf(sign).peekNextStartedActivity() != null;
            }
        }));
        Intent pay = shadowOf(sign).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(payType, pay.getStringExtra("type"));
        String orderNo = pay.getStringExtra("orderNo");
        // Opens PayActivity with the very intent it was started with and reads every text on its
        // window.
        List<String> shown = AppTestSupport.texts(AppTestSupport.open(pay).getWindow().getDecorView());
        assertTrue(shown.contains(orderNo) && shown.contains(pay.getStringExtra("qian")));
        // The order is found by the orderNo the pay intent carries, so several orders in one test
        // do not mix.
        Map<String, String> stored = server.store.orders.get(orderNo);
        assertEquals(family, stored.get("family"));
        assertEquals(USER, stored.get("userName"));
        assertEquals("371402199001011234", stored.get("idCardNo"));
        assertEquals("1", stored.get("status"));
        assertEquals("APP_CREATE", stored.get("auditStatus"));
        assertEquals("0", stored.get("isVisaView"));
        // The ID card, face and signature images are checked for every job; the job's own slots
        // come next.
        uploaded(stored, "idCardBefore", "idCardBack", "faceRecogn", "clientSignature");
        uploaded(stored, slots);
        return stored;
    }

    /** Waits until the images of the order's slots are stored on the server. */
    private void uploaded(final Map<String, String> order, final String... slots) {
        assertTrue(AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                for (String slot : slots) {
                    // The order field for a slot holds an image name, and the condition passes
                    // only when the server has a file for each non-empty slot.
                    if (!slot.isEmpty() && server.store.imageFile(order.get(slot)) == null) {
                        return false;
                    }
                }
                return true;
            }
        }));
    }

    private static List<String> dialogTexts() {
        return AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
