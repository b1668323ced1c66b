/*
 * Runs the driving-licence jobs from the hall grid against the local Server, with a saved local
 * User whose name and phone are both USER. Each job starts by clicking a grid position, then skips
 * the face and ID-card capture by handing a complete CarManagerBase to the verify screen's
 * startNext. The tests then walk each job's screens: every photo request is answered with a
 * generated bitmap, and the address form, the agreement checkboxes and a drawn signature are
 * filled in. At the end they check the order fields and uploaded images in the server's store.
 * Jobs without payment end in a success dialog with status "0"; the others open PayActivity with
 * an unpaid order (status "1").
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.CarManagerVetifyActivity;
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

/** Driving-licence services: from the hall grid through each job's screens to its stored order. */
@RunWith(RobolectricTestRunner.class)
public class LicenceJobsTest {
    /**
     * Every stored order checked below must name USER as its userName.
     */
    private static final String USER = "13800000010";
    private static final String ID_NO = "371402198801011234";
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The password is registered only on the server; the local User holds a name and phone but
        // no sid.
        server.store.addUser(USER, "123456");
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
    public void contactChangeAndInterviewBookingEndInSuccessDialog() throws Exception {
        // Position 2 is the contact-change job, whose first screen will not go on until the ID
        // photo is taken.
        Activity info = hall(2);
        is(info, "ChangeDriveInfo");
        toast(info, R.id.btn_nextStep, "请拍摄证件照片");
        shoot(info, R.id.identity_img_z);
        Activity sign = contactForm(info);
        is(sign, "ChangeDriveSign");
        tickAndSign(sign, R.id.btn_upload);
        click(sign, R.id.btn_upload);
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();   // 同意面签
        // Agreeing to the interview makes the stored order carry isVisaView "1".
        assertEquals("1", succeeded(sign, "变更驾驶证联系方式业务", "driveLicense").get("isVisaView"));

        // Orders are cleared because succeeded takes the first order in the store, so only the
        // interview order may be left there.
        server.store.orders.clear();
        Activity grid = AppTestSupport.open(new Intent(RuntimeEnvironment.getApplication(), CarManagerGridActivity.class));
        click(grid, R.id.rb_other);
        // rb_other switches the grid to another tab, whose first item is the interview job.
        shadowOf((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(0);
        Activity face = identified(AppTestSupport.follow(grid));
        is(face, "Face");
        set(face, R.id.et_mail_num, "253000");
        // The value typed into et_mail_num must come back as the order's mailBox.
        sign = contactForm(face);
        is(sign, "FaceSign");
        tickAndSign(sign, R.id.btn_upload);
        click(sign, R.id.btn_upload);
        assertEquals("253000", succeeded(sign, "面签业务").get("mailBox"));
    }

    @Test
    public void licenceJobsReachPayWithTheirOrderStored() throws Exception {
        // sid, 驾驶证业务-*, pay type, screens to the sign screen (OrderResidence left out), image slots
        // beyond ID card/face/signature, delayType (the postponement reason)
        String[][] jobs = {
                {"8", "遗失补证", "6", "DrivingUse SignLoss", "drivingFaceRecogn", null},
                {"9", "损毁换证", "7", "DrivingUse OldLicence SignDamage", "drivingFaceRecogn,oldDrivingLicense", null},
                {"10", "期满换证", "8", "ProofOfValidity DrivingUse OldLicence SignExpira",
                        "drivingBodyCertificate,drivingFaceRecogn,oldDrivingLicense", null},
                {"11", "超龄换证", "9", "ProofOfValidity DrivingUse OldLicence SignOver",
                        "drivingBodyCertificate,drivingFaceRecogn,oldDrivingLicense", null},
                {"13", "转入换证", "11", "DrivingUse Driving SignShiftInChange",
                        "drivingFaceRecogn,oldDrivingLicense,drivingBodyCertificate", null},
                {"14", "延期换证", "12", "ReasonPost DrivingUse DrivingLicense DrivingEtc SignPostPone",
                        "drivingLicense,passportInfoPhoto,passportSignPhoto", "1"},
                {"14", "延期换证", "12", "ReasonPost DrivingUse ProveForAmy SignPostPone", "drivingLicense,enlistProof", "2"},
                {"15", "延期审验", "13", "ReasonPost DrivingUse DrivingLicense DrivingEtc SignExamine",
                        "drivingLicense,passportInfoPhoto,passportSignPhoto", "1"},
                {"16", "延期提交身体条件", "14", "ReasonPost DrivingUse ProveForAmy SignSubmit", "drivingLicense,enlistProof", "2"},
                {"17", "开具驾驶人个人信息", "15", "DrivingUse SignInfo", "drivingLicense", null},
                {"18", "开具驾驶人安全信用", "16", "DrivingUse SignDriverSafe", "drivingLicense", null},
        };
        // Each row's chain is walked screen by screen with a class-name check; the last name is
        // the sign screen, reached through the OrderResidence form handled by address().
        for (String[] job : jobs) {
            Activity screen = hall(Integer.parseInt(job[0]));
            // For example, row 10's chain "ProofOfValidity DrivingUse OldLicence SignExpira" gives
            // three upload screens and then SignExpiraActivity.
            String[] chain = job[3].split(" ");
            for (int i = 0; i < chain.length - 1; i++) {
                is(screen, chain[i]);
                if (chain[i].equals("ReasonPost")) {   // 出国（境）或服兵役
                    // Column 5 picks the reason button: "1" takes btn_outStep and anything else
                    // takes btn_inStep; the reason screen has no upload.
                    screen = next(screen, "1".equals(job[5]) ? R.id.btn_outStep : R.id.btn_inStep);
                    continue;
                }
                boolean two = chain[i].equals("Driving");   // 旧驾驶证，驾驶证已过期时加体检表
                // A Driving screen uploads through btn_updata and needs two photos; every other
                // screen uses btn_updata_old and one photo.
                int upload = two ? R.id.btn_updata : R.id.btn_updata_old;
                // The first click comes before any photo, so it must only toast, proving the check
                // runs first.
                toast(screen, upload, "请添加您的照片");
                shoot(screen, two ? R.id.identity_img_drving : R.id.identity_img_old);
                if (two) {
                    shoot(screen, R.id.identity_img_insure);
                }
                screen = next(screen, upload);
            }
            Activity sign = address(screen);
            is(sign, chain[chain.length - 1]);
            if (job[0].equals("13")) {   // 协议按体检情况显示
                Activity hint = next(sign, R.id.agreement_btn1);
                is(hint, "HintTital");
                // The agreement screen must show the car_tital_zhuanru_11 text.
                assertTrue(AppTestSupport.texts(hint.getWindow().getDecorView()).contains(hint.getString(R.string.car_tital_zhuanru_11)));
            }
            if (job[0].equals("8")) {   // 遗失补证：三项都要勾选
                ((CheckBox) sign.findViewById(R.id.rb1)).setChecked(true);
                ((CheckBox) sign.findViewById(R.id.rb2)).setChecked(true);
                // With only two of the three boxes ticked, submitting must show the confirm dialog
                // rather than go on.
                click(sign, R.id.btn_upload);
                assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm));
            }
            // 损毁换证的提交按钮是 btn_upload7
            Map<String, String> stored = submit(sign, job[0].equals("9") ? R.id.btn_upload7 : R.id.btn_upload,
                    "驾驶证业务-" + job[1], job[2], job[4].split(","));
            // delayType equals column 5, which is set only for the postponement rows; isOverdue is
            // "1" only for row 13, and isCredit is "0" only for rows 17 and 18.
            assertEquals(job[5], stored.get("delayType"));
            assertEquals(job[0].equals("13") ? "1" : null, stored.get("isOverdue"));
            assertEquals(job[0].equals("17") || job[0].equals("18") ? "0" : null, stored.get("isCredit"));
            // Clearing between rows starts each job with an empty order store.
            server.store.orders.clear();
        }
    }

    @Test
    public void retakeFeesNeedSchoolAndSubject() throws Exception {
        final Activity order = hall(19);
        is(order, "OrderResidence");
        // The retake fees come from the server, so the form waits up to 5 s for the subject-three
        // fee text.
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return "科目三补考费 200.0 元".equals(((TextView) order.findViewById(R.id.tv_sub3Fee)).getText().toString());
            }
        }));
        fillAddress(order);
        // The checks come in order: school name first, then the retake type.
        toast(order, R.id.btn_nextStep, "请填写驾校名称");
        set(order, R.id.et_school, "德州驾校");
        toast(order, R.id.btn_nextStep, "请选择补缴类型");
        ((CheckBox) order.findViewById(R.id.cb_sub1Fee)).setChecked(true);
        ((CheckBox) order.findViewById(R.id.cb_sub3Fee)).setChecked(true);
        // Subjects one and three give 250.0 here, without the postage that the stored payFee adds.
        assertEquals("250.0", ((TextView) order.findViewById(R.id.labar_compey22)).getText().toString());
        Activity sign = next(order, R.id.btn_nextStep);
        is(sign, "SignSubPay");
        Map<String, String> stored = submit(sign, R.id.btn_upload, "驾驶人缴纳考试补考费各科目费用", "17");
        assertEquals("德州驾校", stored.get("schoolName"));
        // paymentType lists the ticked subject numbers, joined by commas.
        assertEquals("1,3", stored.get("paymentType"));
        assertEquals("265.0", stored.get("payFee"));   // 邮费15 + 科目一50 + 科目三200
    }

    /** The hall grid item sid past the face check, with the ID card read: the job's first screen. */
    private Activity hall(int sid) throws Exception {
        // A fresh grid is opened for each call; performItemClick takes the adapter position, which
        // the job rows call sid.
        Activity grid = AppTestSupport.open(new Intent(RuntimeEnvironment.getApplication(), CarManagerGridActivity.class));
        shadowOf((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(sid);
        return identified(AppTestSupport.follow(grid));
    }

    /**
     * Hands the verify screen a complete ID record, skipping face and card capture, and returns
     * the screen that record leads to.
     */
    private static Activity identified(Activity vetify) throws Exception {
        CarManagerBase id = new CarManagerBase();
        id.setIdentityName("李四");
        id.setIdentityNo(ID_NO);
        id.setIdentitySex("男");
        id.setIdentityAddress("山东省德州市德城区新华路1号");
        id.setIdBitmap(bitmap());
        id.setIdentityImgZ(bitmap());
        id.setIdentityImgF(bitmap());
        ((CarManagerVetifyActivity) vetify).startNext(id);
        return settled(vetify);
    }

    private static Bitmap bitmap() {
        // The same plain one-colour bitmap serves as every photo, and its content is never
        // checked.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff33aa66);
        return b;
    }

    private static void is(Activity a, String name) {
        // Compares simple class names, so name is given without its "Activity" suffix.
        assertEquals(name + "Activity", a.getClass().getSimpleName());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Only 50 ms of idling; clicks that start network work depend on a later, longer settle.
        AppTestSupport.settle(50, null);
    }

    private static void toast(Activity a, int id, String text) {
        click(a, id);
        // Checks the latest toast as it stands after the click.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Activity next(Activity a, int id) throws Exception {
        click(a, id);
        return settled(a);
    }

    private static Activity settled(Activity from) throws Exception {
        // Fails when the click started nothing; otherwise opens the started screen and idles it
        // for 100 ms.
        Activity next = AppTestSupport.follow(from);
        assertNotNull(next);
        AppTestSupport.settle(100, null);
        return next;
    }

    private static void shoot(Activity a, int id) {
        a.findViewById(id).performClick();
        // Clears the pending started intent, takes the camera request, and answers it with
        // RESULT_OK and the bitmap under "data".
        shadowOf(a).getNextStartedActivity();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap()));
    }

    private static void pickAddress(Activity a, int id) {
        // The picker's default choice is accepted with its OK button.
        a.findViewById(id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(100, null);
    }

    private static Activity contactForm(Activity a) throws Exception {
        set(a, R.id.et_phone, "1390000");
        // A seven-digit number fails the phone check first; a full number then exposes the address
        // check, and after that the detail check.
        toast(a, R.id.btn_nextStep, "请输入手机号码");
        set(a, R.id.et_phone, "13900000005");
        toast(a, R.id.btn_nextStep, "请选择邮寄地址");
        pickAddress(a, R.id.et_address);
        toast(a, R.id.btn_nextStep, "请输入详细地址");
        set(a, R.id.et_address_detial, "新华路5号");
        return next(a, R.id.btn_nextStep);
    }

    private static void fillAddress(Activity order) {
        set(order, R.id.labar_name22, "王五");
        set(order, R.id.labar_number2, "13900000006");
        set(order, R.id.tv_Maddress, "新华路6号");
        pickAddress(order, R.id.tv_address);
    }

    private static Activity address(final Activity order) throws Exception {
        is(order, "OrderResidence");
        fillAddress(order);
        // Postage is fetched after the address is picked, so labar_job22 filling in within 5 s
        // shows it has arrived.
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return ((TextView) order.findViewById(R.id.labar_job22)).getText().length() > 0;
            }
        }));
        return next(order, R.id.btn_nextStep);
    }

    /** Ticks the agreement boxes after the unticked check, and signs after the missing-signature check. */
    private static void tickAndSign(Activity sign, int upload) {
        // The first submit, with the boxes unticked, shows a dialog whose confirm button closes
        // it.
        click(sign, upload);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        for (int id : new int[]{R.id.rb1, R.id.rb2, R.id.rb3}) {
            if (sign.findViewById(id) != null) {
                ((CheckBox) sign.findViewById(id)).setChecked(true);
            }
        }
        toast(sign, upload, "请先完成签名！");
        click(sign, R.id.agreement_view);   // 签名板：签名区，下面“重写/取消/确定”
        // The pad is the first child of the dialog's content; it is measured and laid out at
        // 480×800 by hand so the drawing view has a size to take touches.
        ViewGroup pad = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        pad.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 480, 800);
        // A down at (10,10) and a move to (90,60) draw one stroke; the third button in the row
        // below it confirms the signature.
        pad.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, 60, 0));
        ((ViewGroup) pad.getChildAt(1)).getChildAt(2).performClick();
        AppTestSupport.settle(100, null);
    }

    /** The success dialog of a job without payment; its order stored as an "other" type (status "0"). */
    private Map<String, String> succeeded(Activity sign, String typeName, String... slots) {
        final String done = sign.getString(R.string.dialog_msg_bus_succ);
        // Polls up to 10 s for the success text in the latest dialog, then checks the first order
        // in the store with status "0".
        assertTrue(AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                return AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(done);
            }
        }));
        Map<String, String> stored = stored(server.store.orders.keySet().iterator().next(), typeName, "0", slots);
        assertEquals("13900000005", stored.get("mobilePhone"));
        return stored;
    }

    /** Submit without the interview: PayActivity shows the order, stored unpaid. */
    private Map<String, String> submit(final Activity sign, int upload, String typeName, String payType,
                                       String... slots) throws Exception {
        tickAndSign(sign, upload);
        click(sign, upload);
        // All earlier started intents are drained here, so the pay intent found below belongs to
        // this submit.
        while (shadowOf(sign).getNextStartedActivity() != null) {
            // 之前业务留下的跳转（Robolectric 不销毁已关闭的页面）
        }
        // Cancelling the face dialog declines the interview, which leads to PayActivity and
        // isVisaView "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.face_dialog_cancle).performClick();
        assertTrue(typeName, AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                return shadowOf(sign).peekNextStartedActivity() != null;
            }
        }));
        Intent pay = shadowOf(sign).getNextStartedActivity();
        assertTrue(pay.getComponent().getClassName().endsWith(".PayActivity"));
        assertEquals(payType, pay.getStringExtra("type"));
        // qian must parse as an amount greater than zero.
        assertTrue(pay.getStringExtra("qian"), Double.parseDouble(pay.getStringExtra("qian")) > 0);
        String orderNo = pay.getStringExtra("orderNo");
        // The pay screen must show the order number among its texts.
        assertTrue(AppTestSupport.texts(AppTestSupport.open(pay).getWindow().getDecorView()).contains(orderNo));
        Map<String, String> stored = stored(orderNo, typeName, "1", slots);
        assertEquals("王五", stored.get("receiveLinker"));
        assertEquals("0", stored.get("isVisaView"));
        return stored;
    }

    /** The stored order, once the images of ID card, face, signature and the given slots are uploaded. */
    private Map<String, String> stored(String orderNo, String typeName, String status, String... slots) {
        final Map<String, String> order = server.store.orders.get(orderNo);
        assertEquals(typeName, order.get("orderTypeName"));
        assertEquals(USER, order.get("userName"));
        assertEquals(ID_NO, order.get("idCardNo"));
        assertEquals(status, order.get("status"));
        final List<String> all = new ArrayList<String>(Arrays.asList(slots));
        // The four slots every job uploads are added to the job's own slots; uploads can finish
        // after the order is stored, so each slot is polled for up to 10 s until the server holds
        // its file.
        all.addAll(Arrays.asList("idCardBefore", "idCardBack", "clientSignature", "faceRecogn"));
        assertTrue(all.toString(), AppTestSupport.settle(10000, new AppTestSupport.Condition() {
            public boolean holds() {
                for (String slot : all) {
                    if (server.store.imageFile(order.get(slot)) == null) {
                        return false;
                    }
                }
                return true;
            }
        }));
        return order;
    }
}
