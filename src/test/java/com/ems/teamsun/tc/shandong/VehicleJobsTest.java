package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.CarManagerVetifyActivity;
import com.ems.teamsun.tc.shandong.activity.CarSelectActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingEtcActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingLicenseActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingUseActivity;
import com.ems.teamsun.tc.shandong.activity.OldLicenceActivity;
import com.ems.teamsun.tc.shandong.activity.OrderActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.activity.ProofOfValidityActivity;
import com.ems.teamsun.tc.shandong.activity.SignAgreementActivity;
import com.ems.teamsun.tc.shandong.activity.SignChangeLicnseActivity;
import com.ems.teamsun.tc.shandong.activity.SignInspectionActivity;
import com.ems.teamsun.tc.shandong.activity.SignRenewaLicenselActivity;
import com.ems.teamsun.tc.shandong.activity.SignRenewalActivity;
import com.ems.teamsun.tc.shandong.activity.SignReplace2Activity;
import com.ems.teamsun.tc.shandong.activity.SignTemporaryActivity;
import com.ems.teamsun.tc.shandong.activity.VehicleTypeActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle services V1–V8: from the hall grid through each job's screens to its stored order and PayActivity. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {
    private static final String USER = "13800000009";
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        server.store.addUser(USER, "123456");
        User user = new User();
        user.setUserName(USER);
        user.setPhone_num(USER);
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sixYearMarkRefusesMotorcycleAndReachesPay() throws Exception {
        Activity driving = hall(0);
        assertTrue(driving instanceof DrivingActivity);
        click(driving, R.id.btn_updata);
        assertEquals("请添加您的照片", ShadowToast.getTextOfLatestToast());
        shoot(driving, R.id.identity_img_drving);
        shoot(driving, R.id.identity_img_insure);
        Activity type = next(driving, R.id.btn_updata);
        click(type, R.id.line_mtc);
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("不允许办理摩托车业务！"));
        assertEquals(null, shadowOf(type).peekNextStartedActivity());
        click(type, R.id.line_qc);
        Activity order = plate(AppTestSupport.follow(type), "A12345");
        assertTrue(order instanceof OrderActivity);
        feeShown(order, R.id.et_money);
        fillOrder(order);
        Activity sign = next(order, R.id.btn_nextStep);
        assertTrue(sign instanceof SignAgreementActivity);
        Map<String, String> stored = submit(sign, "sdgv.cgs.qualifymark", "6年免检业务", null,
                "idCardBefore", "idCardBack", "clientSignature", "drivingLicense", "insuranceAcs", "faceRecogn");
        assertEquals("鲁A12345", stored.get("licensePlateNo"));
        assertEquals("CAR_BLUE", stored.get("licensePlateType"));
        assertEquals("张三", stored.get("sendLinker"));
        assertEquals("13900000001", stored.get("receiveLinkMobile"));
        assertEquals("0", stored.get("isVisaView"));
    }

    @Test
    public void orderFormChecksEachAddressFieldInTurn() throws Exception {
        Activity order = AppTestSupport.open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        feeShown(order, R.id.et_money);
        String[][] steps = {{"请填写上门揽件联系人姓名", "et_name", "张三"}, {"请填写上门揽件联系人电话", "et_phone", "1390000"},
                {"取件地址不能为空", "tv_address", null}, {"取件详细地址不能为空", "et_receive_address", "德城区1号"},
                {"请填写上门投递联系人姓名", "et_td_name", "李四"}, {"请填写上门投递联系人电话", "et_td_phone", "1390000"},
                {"收件地址不能为空", "tv_td_address", null}, {"收件详细地址不能为空", "et_td_address", "德城区2号"},
                {"请输入完整上门揽件联系人电话", "et_phone", "13900000001"}, {"请输入完整上门投递联系人电话", "et_td_phone", "13900000002"}};
        for (String[] step : steps) {
            click(order, R.id.btn_nextStep);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            int id = order.getResources().getIdentifier(step[1], "id", order.getPackageName());
            if (step[2] == null) {
                pickAddress(order, id);
            } else {
                ((EditText) order.findViewById(id)).setText(step[2]);
            }
        }
        assertTrue(next(order, R.id.btn_nextStep) instanceof SignAgreementActivity);
    }

    @Test
    public void plateNumberChecks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSelectActivity.class);
        Activity select = AppTestSupport.open(intent.putExtra("type", "1"));
        String[][] cases = {{"line_ls", "A1234", "请输入完整车牌号码"}, {"line_hs", "1A2345", "请输入正确车牌号码"},
                {"line_lvs", "A123456", "请输入正确车牌号码"}, {"line_hls", "A12345B", "请输入正确车牌号码"}};
        for (String[] c : cases) {
            click(select, select.getResources().getIdentifier(c[0], "id", select.getPackageName()));
            ((EditText) select.findViewById(R.id.edit_hp)).setText(c[1]);
            click(select, R.id.btn_sure);
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(null, shadowOf(select).peekNextStartedActivity());
        ((EditText) select.findViewById(R.id.edit_hp)).setText("A12345F");
        assertTrue(next(select, R.id.btn_sure) instanceof OrderResidenceActivity);
        // the six-year mark turns a large new-energy car away
        Activity six = AppTestSupport.open(intent.putExtra("type", "0"));
        click(six, R.id.line_hls);
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("您拥有的机动车不属于6年免检范围，请至各检测站完成机动车安全技术检验"));
    }

    @Test
    public void vehicleContactChangeEndsInSuccessDialog() throws Exception {
        Activity info = hall(1);
        assertTrue(info instanceof ChangeCarInfoActivity);
        click(info, R.id.btn_nextStep);
        assertEquals("请拍摄证件照片", ShadowToast.getTextOfLatestToast());
        shoot(info, R.id.identity_img_z);
        ((EditText) info.findViewById(R.id.et_phone)).setText("13900000003");
        pickAddress(info, R.id.et_address);
        ((EditText) info.findViewById(R.id.et_address_detial)).setText("新华路3号");
        Activity sign = next(info, R.id.btn_nextStep);
        assertTrue(sign instanceof ChangeCarSignActivity);
        tickAndSign(sign);
        click(sign, R.id.btn_upload);
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        final String done = sign.getString(R.string.dialog_msg_bus_succ);
        assertTrue(AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                return texts(ShadowDialog.getLatestDialog()).contains(done);
            }
        }));
        Map<String, String> stored = server.store.orders.values().iterator().next();
        assertEquals("变更机动车联系方式业务", stored.get("orderTypeName"));
        assertEquals("0", stored.get("status"));
        assertEquals("13900000003", stored.get("mobilePhone"));
        assertEquals("1", stored.get("isVisaView"));
        uploaded(stored, "idCardBefore", "idCardBack", "clientSignature", "faceRecogn", "carLicense");
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        assertTrue(sign.isFinishing() && info.isFinishing());
    }

    @Test
    public void plateAndLicenceJobsReachPayWithTheirOrderStored() throws Exception {
        Object[][] jobs = {
                {3, "sdgv.cgs.replacelicenseplate", "补领机动车号牌业务", "1", SignReplace2Activity.class,
                        new String[]{"clientSignature"}},
                {4, "sdgv.cgs.changelicenseplate", "换领机动车号牌业务", "2", SignRenewalActivity.class,
                        new String[]{"clientSignature", "oldLicensePlate"}, OldLicenceActivity.class},
                {5, "sdgv.cgs.replacequalifymark", "补领检验合格标志业务", "3", SignInspectionActivity.class,
                        new String[]{"clientSignature", "drivingLicense", "insuranceAcs"}, DrivingActivity.class},
                {6, "sdgv.cgs.replacecarlicense", "补领机动车行驶证业务", "4", SignRenewaLicenselActivity.class,
                        new String[]{"clientSignature", "drivingLicense"}, DrivingLicenseActivity.class},
                {7, "sdgv.cgs.changecarlicense", "换领机动车行驶证业务", "5", SignChangeLicnseActivity.class,
                        new String[]{"clientSignature", "drivingLicense", "oldDrivingLicense"},
                        DrivingLicenseActivity.class, DrivingEtcActivity.class},
                {12, "sdgv.cgs.car.templicense", "车管所业务-核发新车临时牌照", "10", SignTemporaryActivity.class,
                        new String[]{"clientSignature", "carBill", "compulsoryAcs", "carCertificate"},
                        ProofOfValidityActivity.class, DrivingUseActivity.class, OldLicenceActivity.class},
        };
        for (Object[] job : jobs) {
            Activity screen = hall((Integer) job[0]);
            for (int i = 6; i < job.length; i++) {
                assertEquals(job[i], screen.getClass());
                if (screen instanceof DrivingActivity) {
                    shoot(screen, R.id.identity_img_drving);
                    shoot(screen, R.id.identity_img_insure);
                    screen = next(screen, R.id.btn_updata);
                } else {
                    shoot(screen, R.id.identity_img_old);
                    screen = next(screen, R.id.btn_updata_old);
                }
            }
            if (screen instanceof VehicleTypeActivity) {
                click(screen, R.id.line_qc);
                screen = plate(AppTestSupport.follow(screen), "B67890");
            }
            assertTrue(screen instanceof OrderResidenceActivity);
            ((EditText) screen.findViewById(R.id.labar_name22)).setText("王五");
            ((EditText) screen.findViewById(R.id.labar_number2)).setText("13900000004");
            ((EditText) screen.findViewById(R.id.tv_Maddress)).setText("新华路4号");
            pickAddress(screen, R.id.tv_address);
            feeShown(screen, R.id.labar_job22);
            if ("10".equals(job[3])) {
                click(screen, R.id.btn_nextStep);
                assertEquals("请选择临牌类型", ShadowToast.getTextOfLatestToast());
                click(screen, R.id.labar_job222);
                pickItem("辖区外");
            }
            Activity sign = next(screen, R.id.btn_nextStep);
            assertEquals(job[4], sign.getClass());
            List<String> slots = new ArrayList<String>(Arrays.asList("idCardBefore", "idCardBack", "faceRecogn"));
            slots.addAll(Arrays.asList((String[]) job[5]));
            Map<String, String> stored = submit(sign, (String) job[1], (String) job[2], (String) job[3], slots.toArray(new String[0]));
            assertEquals("王五", stored.get("receiveLinker"));
            assertEquals(job[2].equals("车管所业务-核发新车临时牌照") ? "2" : "鲁B67890",
                    stored.get(job[2].equals("车管所业务-核发新车临时牌照") ? "tempLicenseType" : "licensePlateNo"));
            server.store.orders.clear();
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The hall grid item sid, past the face check with the ID card read: the job's first screen. */
    private Activity hall(int sid) throws Exception {
        Activity grid = AppTestSupport.open(new Intent(RuntimeEnvironment.getApplication(), CarManagerGridActivity.class));
        AppTestSupport.settle(100, null);
        shadowOf((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(sid);
        CarManagerVetifyActivity vetify = (CarManagerVetifyActivity) AppTestSupport.follow(grid);
        CarManagerBase id = new CarManagerBase();
        id.setIdentityName("张三");
        id.setIdentityNo("371402199001011234");
        id.setIdentitySex("男");
        id.setIdentityBirth("1990-01-01");
        id.setIdentityAddress("山东省德州市德城区新华路1号");
        id.setIdentityStartPeriod("2015-01-01");
        id.setIdentityEndPeriod("2035-01-01");
        id.setIdBitmap(bitmap());
        id.setIdentityImgZ(bitmap());
        id.setIdentityImgF(bitmap());
        vetify.startNext(id);
        return settled(vetify);
    }

    private static Bitmap bitmap() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        return b;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppTestSupport.settle(50, null);
    }

    /** Clicks and follows the screen the click opened, with its model handed over. */
    private static Activity next(Activity a, int id) throws Exception {
        click(a, id);
        return settled(a);
    }

    private static Activity settled(Activity from) throws Exception {
        Activity next = AppTestSupport.follow(from);
        assertNotNull(next);
        AppTestSupport.settle(100, null);
        return next;
    }

    /** Taps the photo button and answers the camera with a picture. */
    private static void shoot(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(a).getNextStartedActivity();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap()));
    }

    /** A blue plate with that number on CarSelectActivity, confirmed: the next screen. */
    private static Activity plate(Activity select, String number) throws Exception {
        assertTrue(select instanceof CarSelectActivity);
        click(select, R.id.line_ls);
        ((EditText) select.findViewById(R.id.edit_hp)).setText(number);
        return next(select, R.id.btn_sure);
    }

    /** Opens the address picker and takes its first province, city and district. */
    private static void pickAddress(Activity a, int id) {
        a.findViewById(id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(100, null);
    }

    private static void pickItem(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        for (View v : views(d.getWindow().getDecorView())) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        AppTestSupport.settle(50, null);
    }

    private static void feeShown(final Activity a, final int id) {
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return ((TextView) a.findViewById(id)).getText().length() > 0;
            }
        }));
    }

    private static void fillOrder(Activity order) {
        ((EditText) order.findViewById(R.id.et_name)).setText("张三");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13900000002");
        pickAddress(order, R.id.tv_address);
        ((EditText) order.findViewById(R.id.et_receive_address)).setText("德城区1号");
        ((EditText) order.findViewById(R.id.et_td_name)).setText("李四");
        ((EditText) order.findViewById(R.id.et_td_phone)).setText("13900000001");
        pickAddress(order, R.id.tv_td_address);
        ((EditText) order.findViewById(R.id.et_td_address)).setText("德城区2号");
    }

    /** Ticks the agreement boxes (after the checks) and signs on the signature pad. */
    private static void tickAndSign(Activity sign) {
        click(sign, R.id.btn_upload);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        for (int id : new int[]{R.id.rb1, R.id.rb2}) {
            View box = sign.findViewById(id);
            if (box != null && box.getVisibility() == View.VISIBLE) {
                ((CheckBox) box).setChecked(true);
            }
        }
        click(sign, R.id.btn_upload);
        assertEquals("请先完成签名！", ShadowToast.getTextOfLatestToast());
        click(sign, R.id.agreement_view);
        Dialog pad = ShadowDialog.getLatestDialog();
        View decor = pad.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        for (View v : views(decor)) {
            if (v.getClass().getSimpleName().equals("SignView")) {
                long t = SystemClock.uptimeMillis();
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 90, 60, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 60, 0));
            }
        }
        for (View v : views(decor)) {
            if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
        AppTestSupport.settle(100, null);
    }

    /**
     * Agreement and signature, submit without the visa interview, and PayActivity: the order stored on the
     * server under the orderNo that PayActivity shows, with the images of the slots uploaded.
     */
    private Map<String, String> submit(final Activity sign, String family, String typeName, String payType,
                                       final String... slots) throws Exception {
        tickAndSign(sign);
        click(sign, R.id.btn_upload);
        ShadowDialog.getLatestDialog().findViewById(R.id.face_dialog_cancle).performClick();
        assertTrue(AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                return shadowOf(sign).peekNextStartedActivity() != null;
            }
        }));
        Intent pay = shadowOf(sign).getNextStartedActivity();
        assertEquals(typeName + pay, PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(payType, pay.getStringExtra("type"));
        Activity payScreen = AppTestSupport.open(pay);
        String orderNo = pay.getStringExtra("orderNo");
        assertTrue(AppTestSupport.texts(payScreen.getWindow().getDecorView()).contains(orderNo));
        Map<String, String> stored = server.store.orders.get(orderNo);
        assertEquals(family, stored.get("family"));
        assertEquals(typeName, stored.get("orderTypeName"));
        assertEquals(USER, stored.get("userName"));
        assertEquals("371402199001011234", stored.get("idCardNo"));
        assertEquals("1", stored.get("status"));
        assertEquals("APP_CREATE", stored.get("auditStatus"));
        assertTrue(pay.getStringExtra("qian"), Double.parseDouble(pay.getStringExtra("qian")) > 0);
        uploaded(stored, slots);
        return stored;
    }

    /** Waits until the images of the order's slots are stored on the server. */
    private void uploaded(final Map<String, String> order, final String... slots) {
        assertTrue(Arrays.toString(slots), AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                for (String slot : slots) {
                    if (server.store.imageFile(order.get(slot)) == null) {
                        return false;
                    }
                }
                return true;
            }
        }));
    }

    private static List<String> texts(Dialog d) {
        return d == null ? new ArrayList<String>() : AppTestSupport.texts(d.getWindow().getDecorView());
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<View>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int j = 0; j < g.getChildCount(); j++) {
                    out.add(g.getChildAt(j));
                }
            }
        }
        return out;
    }
}
