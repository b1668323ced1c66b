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
import com.ems.teamsun.tc.shandong.activity.DrivingActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingEtcActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingLicenseActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingUseActivity;
import com.ems.teamsun.tc.shandong.activity.HintTitalActivity;
import com.ems.teamsun.tc.shandong.activity.OldLicenceActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.activity.ProofOfValidityActivity;
import com.ems.teamsun.tc.shandong.activity.ProveForAmyActivity;
import com.ems.teamsun.tc.shandong.activity.ReasonPostActivity;
import com.ems.teamsun.tc.shandong.activity.SignDamageActivity;
import com.ems.teamsun.tc.shandong.activity.SignDriverSafeActivity;
import com.ems.teamsun.tc.shandong.activity.SignExamineActivity;
import com.ems.teamsun.tc.shandong.activity.SignExpiraActivity;
import com.ems.teamsun.tc.shandong.activity.SignInfoActivity;
import com.ems.teamsun.tc.shandong.activity.SignLossActivity;
import com.ems.teamsun.tc.shandong.activity.SignOverActivity;
import com.ems.teamsun.tc.shandong.activity.SignPostPoneActivity;
import com.ems.teamsun.tc.shandong.activity.SignShiftInChangeActivity;
import com.ems.teamsun.tc.shandong.activity.SignSubPayActivity;
import com.ems.teamsun.tc.shandong.activity.SignSubmitActivity;
import com.ems.teamsun.tc.shandong.carmag.ChangeDriveInfoActivity;
import com.ems.teamsun.tc.shandong.carmag.ChangeDriveSignActivity;
import com.ems.teamsun.tc.shandong.carmag.FaceActivity;
import com.ems.teamsun.tc.shandong.carmag.FaceSignActivity;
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

/** Driving-licence services D1–D13: from the hall grid through each job's screens to its stored order. */
@RunWith(RobolectricTestRunner.class)
public class LicenceJobsTest {
    private static final String USER = "13800000010";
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
    public void contactChangeAndInterviewBookingEndInSuccessDialog() throws Exception {
        Activity info = hall(2);
        assertTrue(info instanceof ChangeDriveInfoActivity);
        click(info, R.id.btn_nextStep);
        assertEquals("请拍摄证件照片", ShadowToast.getTextOfLatestToast());
        shoot(info, R.id.identity_img_z);
        Activity sign = contactForm(info);
        assertTrue(sign instanceof ChangeDriveSignActivity);
        tickAndSign(sign);
        click(sign, R.id.btn_upload);
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        Map<String, String> stored = succeeded(sign, "sdgv.cgs.change.drivelinker", "变更驾驶证联系方式业务");
        assertEquals("1", stored.get("isVisaView"));
        uploaded(stored, "idCardBefore", "idCardBack", "clientSignature", "faceRecogn", "driveLicense");

        server.store.orders.clear();
        Activity grid = AppTestSupport.open(new Intent(RuntimeEnvironment.getApplication(), CarManagerGridActivity.class));
        click(grid, R.id.rb_other);
        shadowOf((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(0);
        Activity face = identified((CarManagerVetifyActivity) AppTestSupport.follow(grid));
        assertTrue(face instanceof FaceActivity);
        sign = contactForm(face);
        assertTrue(sign instanceof FaceSignActivity);
        tickAndSign(sign);
        click(sign, R.id.btn_upload);
        stored = succeeded(sign, "sdgv.cgs.visaview", "面签业务");
        uploaded(stored, "idCardBefore", "idCardBack", "clientSignature", "faceRecogn");
    }

    @Test
    public void licenceJobsReachPayWithTheirOrderStored() throws Exception {
        // sid, family, order type name, pay type, sign screen, reason button (postponements), delayType,
        // then the photo screens in order and the image slots beyond ID card, face and signature
        Object[][] jobs = {
                {8, "sdgv.cgs.driver.loss", "驾驶证业务-遗失补证", "6", SignLossActivity.class, 0, null,
                        new Class<?>[]{DrivingUseActivity.class}, new String[]{"drivingFaceRecogn"}},
                {9, "sdgv.cgs.driver.damage", "驾驶证业务-损毁换证", "7", SignDamageActivity.class, 0, null,
                        new Class<?>[]{DrivingUseActivity.class, OldLicenceActivity.class},
                        new String[]{"drivingFaceRecogn", "oldDrivingLicense"}},
                {10, "sdgv.cgs.driver.expiration", "驾驶证业务-期满换证", "8", SignExpiraActivity.class, 0, null,
                        new Class<?>[]{ProofOfValidityActivity.class, DrivingUseActivity.class, OldLicenceActivity.class},
                        new String[]{"drivingBodyCertificate", "drivingFaceRecogn", "oldDrivingLicense"}},
                {11, "sdgv.cgs.driver.overage", "驾驶证业务-超龄换证", "9", SignOverActivity.class, 0, null,
                        new Class<?>[]{ProofOfValidityActivity.class, DrivingUseActivity.class, OldLicenceActivity.class},
                        new String[]{"drivingBodyCertificate", "drivingFaceRecogn", "oldDrivingLicense"}},
                {13, "sdgv.cgs.driver.rollin", "驾驶证业务-转入换证", "11", SignShiftInChangeActivity.class, 0, null,
                        new Class<?>[]{DrivingUseActivity.class, DrivingActivity.class},
                        new String[]{"drivingFaceRecogn", "oldDrivingLicense", "drivingBodyCertificate"}},
                {14, "sdgv.cgs.driver.delay", "驾驶证业务-延期换证", "12", SignPostPoneActivity.class, R.id.btn_outStep, "1",
                        new Class<?>[]{DrivingUseActivity.class, DrivingLicenseActivity.class, DrivingEtcActivity.class},
                        new String[]{"drivingLicense", "passportInfoPhoto", "passportSignPhoto"}},
                {14, "sdgv.cgs.driver.delay", "驾驶证业务-延期换证", "12", SignPostPoneActivity.class, R.id.btn_inStep, "2",
                        new Class<?>[]{DrivingUseActivity.class, ProveForAmyActivity.class},
                        new String[]{"drivingLicense", "enlistProof"}},
                {15, "sdgv.cgs.driver.delay.check", "驾驶证业务-延期审验", "13", SignExamineActivity.class, R.id.btn_outStep, "1",
                        new Class<?>[]{DrivingUseActivity.class, DrivingLicenseActivity.class, DrivingEtcActivity.class},
                        new String[]{"drivingLicense", "passportInfoPhoto", "passportSignPhoto"}},
                {16, "sdgv.cgs.driver.delay.body", "驾驶证业务-延期提交身体条件", "14", SignSubmitActivity.class, R.id.btn_inStep, "2",
                        new Class<?>[]{DrivingUseActivity.class, ProveForAmyActivity.class},
                        new String[]{"drivingLicense", "enlistProof"}},
                {17, "sdgv.cgs.driver.info", "驾驶证业务-开具驾驶人个人信息", "15", SignInfoActivity.class, 0, null,
                        new Class<?>[]{DrivingUseActivity.class}, new String[]{"drivingLicense"}},
                {18, "sdgv.cgs.driver.safe", "驾驶证业务-开具驾驶人安全信用", "16", SignDriverSafeActivity.class, 0, null,
                        new Class<?>[]{DrivingUseActivity.class}, new String[]{"drivingLicense"}},
        };
        for (Object[] job : jobs) {
            Activity screen = hall((Integer) job[0]);
            if ((Integer) job[5] != 0) {
                assertTrue(screen instanceof ReasonPostActivity);
                screen = next(screen, (Integer) job[5]);
            }
            for (Class<?> photoScreen : (Class<?>[]) job[7]) {
                assertEquals(photoScreen, screen.getClass());
                boolean twoPhotos = screen instanceof DrivingActivity;
                int upload = twoPhotos ? R.id.btn_updata : R.id.btn_updata_old;
                click(screen, upload);
                assertEquals("请添加您的照片", ShadowToast.getTextOfLatestToast());
                shoot(screen, twoPhotos ? R.id.identity_img_drving : R.id.identity_img_old);
                if (twoPhotos) {
                    shoot(screen, R.id.identity_img_insure);   // 体检表：已过期
                }
                screen = next(screen, upload);
            }
            Activity sign = address(screen);
            assertEquals(job[4], sign.getClass());
            if (sign instanceof SignShiftInChangeActivity) {
                sign.findViewById(R.id.agreement_btn1).performClick();
                Activity hint = AppTestSupport.follow(sign);
                assertTrue(hint instanceof HintTitalActivity);
                assertTrue(AppTestSupport.texts(hint.getWindow().getDecorView())
                        .contains(hint.getString(R.string.car_tital_zhuanru_11)));
            }
            if (sign instanceof SignLossActivity) {   // 遗失补证：三项都要勾选
                ((CheckBox) sign.findViewById(R.id.rb1)).setChecked(true);
                ((CheckBox) sign.findViewById(R.id.rb2)).setChecked(true);
                click(sign, R.id.btn_upload);
                assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm));
                ShadowDialog.getLatestDialog().dismiss();
            }
            List<String> slots = new ArrayList<String>(Arrays.asList((String[]) job[8]));
            Map<String, String> stored = submit(sign, (String) job[1], (String) job[2], (String) job[3], slots);
            assertEquals(job[6], stored.get("delayType"));
            assertEquals(job[0].equals(13) ? "1" : null, stored.get("isOverdue"));
            assertEquals(job[0].equals(17) || job[0].equals(18) ? "0" : null, stored.get("isCredit"));
            server.store.orders.clear();
        }
    }

    @Test
    public void retakeFeesNeedSchoolAndSubject() throws Exception {
        final Activity order = hall(19);
        assertTrue(order instanceof OrderResidenceActivity);
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return ((TextView) order.findViewById(R.id.tv_sub3Fee)).getText().toString().endsWith("元");
            }
        }));
        assertEquals("科目三补考费 200.0 元", ((TextView) order.findViewById(R.id.tv_sub3Fee)).getText().toString());
        fillAddress(order);
        click(order, R.id.btn_nextStep);
        assertEquals("请填写驾校名称", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_school)).setText("德州驾校");
        click(order, R.id.btn_nextStep);
        assertEquals("请选择补缴类型", ShadowToast.getTextOfLatestToast());
        ((CheckBox) order.findViewById(R.id.cb_sub1Fee)).setChecked(true);
        ((CheckBox) order.findViewById(R.id.cb_sub3Fee)).setChecked(true);
        assertEquals("250.0", ((TextView) order.findViewById(R.id.labar_compey22)).getText().toString());
        Activity sign = next(order, R.id.btn_nextStep);
        assertTrue(sign instanceof SignSubPayActivity);
        Map<String, String> stored = submit(sign, "sdgv.cgs.driver.licensefee", "驾驶人缴纳考试补考费各科目费用", "17",
                new ArrayList<String>());
        assertEquals("德州驾校", stored.get("schoolName"));
        assertEquals("1,3", stored.get("paymentType"));
        assertEquals("265.0", stored.get("payFee"));
    }

    // ---------------------------------------------------------------- helpers

    /** The hall grid item sid, past the face check with the ID card read: the job's first screen. */
    private Activity hall(int sid) throws Exception {
        Activity grid = AppTestSupport.open(new Intent(RuntimeEnvironment.getApplication(), CarManagerGridActivity.class));
        AppTestSupport.settle(100, null);
        shadowOf((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(sid);
        return identified((CarManagerVetifyActivity) AppTestSupport.follow(grid));
    }

    private static Activity identified(CarManagerVetifyActivity vetify) throws Exception {
        CarManagerBase id = new CarManagerBase();
        id.setIdentityName("李四");
        id.setIdentityNo("371402198801011234");
        id.setIdentitySex("男");
        id.setIdentityBirth("1988-01-01");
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
        b.eraseColor(0xff33aa66);
        return b;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppTestSupport.settle(50, null);
    }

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

    private static void pickAddress(Activity a, int id) {
        a.findViewById(id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(100, null);
    }

    /** The phone, mail address and detail checks of the contact-change and interview forms, in turn. */
    private static Activity contactForm(Activity a) throws Exception {
        EditText phone = (EditText) a.findViewById(R.id.et_phone);
        phone.setText("1390000");
        click(a, R.id.btn_nextStep);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000005");
        click(a, R.id.btn_nextStep);
        assertEquals("请选择邮寄地址", ShadowToast.getTextOfLatestToast());
        pickAddress(a, R.id.et_address);
        click(a, R.id.btn_nextStep);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_address_detial)).setText("新华路5号");
        return next(a, R.id.btn_nextStep);
    }

    private static void fillAddress(Activity order) {
        ((EditText) order.findViewById(R.id.labar_name22)).setText("王五");
        ((EditText) order.findViewById(R.id.labar_number2)).setText("13900000006");
        ((EditText) order.findViewById(R.id.tv_Maddress)).setText("新华路6号");
        pickAddress(order, R.id.tv_address);
    }

    /** The delivery address with the fee shown: the sign screen. */
    private static Activity address(final Activity order) throws Exception {
        assertTrue(order instanceof OrderResidenceActivity);
        fillAddress(order);
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return ((TextView) order.findViewById(R.id.labar_job22)).getText().length() > 0;
            }
        }));
        return next(order, R.id.btn_nextStep);
    }

    /** Ticks every agreement box after the unticked check, and signs after the missing-signature check. */
    private static void tickAndSign(Activity sign) {
        click(sign, upload(sign));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        for (int id : new int[]{R.id.rb1, R.id.rb2, R.id.rb3}) {
            if (sign.findViewById(id) != null) {
                ((CheckBox) sign.findViewById(id)).setChecked(true);
            }
        }
        click(sign, upload(sign));
        assertEquals("请先完成签名！", ShadowToast.getTextOfLatestToast());
        click(sign, R.id.agreement_view);
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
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

    /** The submit button: the damaged-licence screen names it btn_upload7. */
    private static int upload(Activity sign) {
        return sign instanceof SignDamageActivity ? R.id.btn_upload7 : R.id.btn_upload;
    }

    /** The success dialog of a job without payment, and its order ("other" type, status "0") on the server. */
    private Map<String, String> succeeded(Activity sign, String family, String typeName) {
        final String done = sign.getString(R.string.dialog_msg_bus_succ);
        assertTrue(AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && AppTestSupport.texts(d.getWindow().getDecorView()).contains(done);
            }
        }));
        Map<String, String> stored = server.store.orders.values().iterator().next();
        assertEquals(family, stored.get("family"));
        assertEquals(typeName, stored.get("orderTypeName"));
        assertEquals("0", stored.get("status"));
        assertEquals("13900000005", stored.get("mobilePhone"));
        assertEquals("371402198801011234", stored.get("idCardNo"));
        return stored;
    }

    /** Agreement, signature and submit without the interview: PayActivity and the stored, uploaded order. */
    private Map<String, String> submit(final Activity sign, String family, String typeName, String payType,
                                       List<String> slots) throws Exception {
        tickAndSign(sign);
        click(sign, upload(sign));
        while (shadowOf(sign).getNextStartedActivity() != null) {
            // 之前业务留下的跳转记录（Robolectric 不销毁已关闭的页面）
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.face_dialog_cancle).performClick();
        assertTrue(typeName, AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                return shadowOf(sign).peekNextStartedActivity() != null;
            }
        }));
        Intent pay = shadowOf(sign).getNextStartedActivity();
        assertEquals(typeName, PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(payType, pay.getStringExtra("type"));
        Activity payScreen = AppTestSupport.open(pay);
        String orderNo = pay.getStringExtra("orderNo");
        assertTrue(AppTestSupport.texts(payScreen.getWindow().getDecorView()).contains(orderNo));
        Map<String, String> stored = server.store.orders.get(orderNo);
        assertEquals(family, stored.get("family"));
        assertEquals(typeName, stored.get("orderTypeName"));
        assertEquals(USER, stored.get("userName"));
        assertEquals("371402198801011234", stored.get("idCardNo"));
        assertEquals("王五", stored.get("receiveLinker"));
        assertEquals("0", stored.get("isVisaView"));
        assertEquals("1", stored.get("status"));
        assertTrue(pay.getStringExtra("qian"), Double.parseDouble(pay.getStringExtra("qian")) > 0);
        slots.addAll(Arrays.asList("idCardBefore", "idCardBack", "clientSignature", "faceRecogn"));
        uploaded(stored, slots.toArray(new String[0]));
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
