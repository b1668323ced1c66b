package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yunmai.android.other.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car-management hall and the pipeline every service runs through. */
@RunWith(RobolectricTestRunner.class)
public class HallJobsTest {
    /**
     * PHONE is both the user name and the key into server.store.identities.
     */
    private static final String PHONE = "13800000008";
    private static final String NO = "370102199001011231";
    /**
     * The front side is written as label:value lines ending in NO, so a good read puts NO into
     * identity_no.
     */
    private static final String FRONT = "姓名:张三\n性别:男\n出生:1990年01月01日\n住址:山东省济南市泉城路1号\n公民身份号码:" + NO;
    private final Application app = RuntimeEnvironment.getApplication();
    private Server server;
    /**
     * Set by capture to the camera request that the verify screen started, so read can deliver the
     * camera screen's result against that same request.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Setting the flag to false skips the welcome guide, so the launcher goes straight on to
        // MainActivity.
        SharedUtils.saveData(app, "first_lounch", false);
        User user = new User();
        user.setUserName(PHONE);
        // The saved local User carries the sid that the server store returned when PHONE was
        // added.
        user.setSid(server.store.addUser(PHONE, "123456").sid);
        user.save();
    }

    @After
    public void tearDown() throws Exception {
        // These properties are set only in the first test; clearing them keeps them from reaching
        // later tests in the same JVM.
        System.clearProperty("alipay.account.name");
        System.clearProperty("alipay.account.certNo");
        AppTestSupport.stopServer(server);
    }

    @Test
    public void hallOpensForKnownIdentityAndAsksAuthorizationOtherwise() throws Exception {
        // Because the first-launch flag is false, following the launcher's started intent gives
        // MainActivity.
        Activity main = AppTestSupport.follow(AppTestSupport.open(AppTestSupport.launcherIntent()));
        ActivityController<?> hall = hall(main);   // 平台没有实名信息：请求支付宝授权，未装支付宝
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
        assertTrue(texts().contains("您还没有安装支付宝，请先安装支付宝后再试"));
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
        // Confirming that message finishes the hall, which is then torn down through its
        // controller so that finishing is not left as its only end.
        assertTrue(hall.get().isFinishing());
        hall.pause().stop().destroy();

        installAlipay();   // 授权结果上传平台，但账号未实名认证：不能进入
        hall = hall(main);
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
        awaitToast("网络异常或者认证失败，请保证网络畅通并且使用已实名认证的支付宝账号登陆支付宝");
        assertTrue(server.store.identities.get(PHONE).get("alipayUserId").startsWith("2088"));
        assertEquals("F", server.store.identities.get(PHONE).get("isCertified"));
        // When certification fails, no UserIdentity may be saved locally, so the next visit asks
        // for authorization again.
        assertNull(DataSupport.findFirst(UserIdentity.class));
        hall.pause().stop().destroy();

        System.setProperty("alipay.account.name", "张三");   // 本机支付宝账号已实名：授权后进入大厅
        System.setProperty("alipay.account.certNo", NO);
        hall = hall(main);
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
        // Success shows as the hall starting GridActivity, and the server's record then holds the
        // name, the number and "T".
        started(hall.get(), "GridActivity");
        Map<String, String> identity = server.store.identities.get(PHONE);
        assertEquals(Arrays.asList("张三", NO, "T"), Arrays.asList(identity.get("certName"), identity.get("certNo"), identity.get("isCertified")));
        assertEquals(NO, DataSupport.findFirst(UserIdentity.class).getCertNo());
        hall.pause().stop().destroy();

        // The local identity is deleted while the server keeps its copy, so this visit has to get
        // the identity from the platform instead of asking for authorization.
        DataSupport.deleteAll(UserIdentity.class);   // 平台有实名信息：存到本地，进入大厅
        main.findViewById(R.id.rl_btn6).performClick();
        // No dialog is answered on this path: started polls for up to 8 s until the hall opens
        // GridActivity by itself.
        Activity grid = open(started(open(started(main, "CarManagerActivity")).get(), "GridActivity")).get();
        assertEquals(NO, DataSupport.findFirst(UserIdentity.class).getCertNo());
        GridView gv = (GridView) grid.findViewById(R.id.car_manager_gv);
        // The grid lists 20 services at first, and item 3 is the plate replacement used in the
        // next test; the rb_fun tab narrows the list to 4.
        assertEquals(20, gv.getAdapter().getCount());
        assertEquals("补领机动车号牌业务", ((Map<?, ?>) gv.getAdapter().getItem(3)).get("title"));
        click(grid, R.id.rb_fun);
        assertEquals(4, gv.getAdapter().getCount());
    }

    @Test
    public void faceCheckThenIdCardRejectsWhatItCannotRead() throws Exception {
        // The identity is saved locally before the grid opens directly, as the hall's lookup would
        // have done.
        UserIdentity identity = new UserIdentity();
        identity.setUserName(PHONE);
        identity.setCertName("张三");
        identity.setCertNo(NO);
        identity.save();
        installAlipay();
        Activity grid = open(new Intent(app, com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity.class)).get();
        ((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(null, 3, 3);
        // Position 3 is the plate replacement item, and its title is shown on the verify screen.
        ActivityController<?> vc = open(started(grid, "CarManagerVetifyActivity"));
        Activity vetify = vc.get();
        assertEquals("补领机动车号牌业务", text(vetify, R.id.base_title_tv));
        click(vetify, R.id.car_manager_vetify_agree);
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
        // The started intent's url query holds the Alipay page, and that page's return_url must be
        // the app's deep link.
        Uri page = Uri.parse(started(vetify, "alipays").getData().getQueryParameter("url"));
        assertEquals("sdems://sh/vetify", page.getQueryParameter("return_url"));
        // Pausing and stopping the verify screen matches the user switching away to Alipay.
        vc.pause().stop();   // 支付宝里认证后经 sdems://sh/vetify 回来
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("sdems://sh/vetify")).setPackage(app.getPackageName());
        ActivityInfo link = app.getPackageManager().resolveActivity(back, 0).activityInfo;
        started(open(back.setClassName(link.packageName, link.name)).get(), "CarManagerVetifyActivity");
        // The verify screen is brought back to the front, then settle polls for up to 8 s until
        // the success dialog shows.
        vc.restart().resume();
        assertTrue(settle(() -> texts().contains("认证成功，请开始下一步")));
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);

        // Uploading before any photo is taken only shows a toast.
        clickToast(vetify, R.id.identity_upload, "请拍摄身份证正反面");
        // A blank 80×80 bitmap holds nothing readable, so recognition shows the blur toast and the
        // camera screen stays open without a result.
        Activity rec = capture(vetify, R.id.identity_img_z, png(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)));
        awaitToast(rec.getString(R.string.reco_dialog_blur));   // 读不出证件的照片：不返回结果
        assertFalse(rec.isFinishing());
        // A front without the birth line fails, and so do a back with only the issuer and a back
        // with a single validity date; only the full front and a back with a date range are
        // accepted.
        read(vetify, R.id.identity_img_z, FRONT.replace("出生:1990年01月01日\n", ""));
        awaitToast("您拍摄的信息有误");
        read(vetify, R.id.identity_img_f, "签发机关:济南市公安局");
        awaitToast("您拍摄的照片有误");
        read(vetify, R.id.identity_img_f, "有效期限:2010.01.01");
        awaitToast("您拍摄的照片有误");
        read(vetify, R.id.identity_img_z, FRONT);
        assertEquals(NO, text(vetify, R.id.identity_no));
        read(vetify, R.id.identity_img_f, "有效期限:2010.01.01-2030.01.01");
        click(vetify, R.id.identity_upload);   // 身份证地址不在德州：先交居住证
        assertEquals("1", started(vetify, "ResidencePermitActivity").getStringExtra("type"));
    }

    @Test
    public void deliveryChecksAndFeeThenAgreement() throws Exception {
        // The replace-plate request is saved under this key first, and the order screen later
        // writes the chosen district code into it.
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", new CarManagerReplacePlateRequest(), null);
        Intent intent = new Intent(app, com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity.class);
        Activity order = open(intent.putExtra("type", "11")).get();
        // clickToast resets toasts first, so only a toast from this click can pass; the checks
        // come in order: name, phone, address, detail address, then phone length.
        clickToast(order, R.id.btn_nextStep, "请填写收件人姓名");
        type(order, R.id.labar_name22, "李四");
        clickToast(order, R.id.btn_nextStep, "请填写收件人电话");
        // A seven-digit number passes the presence check here and is rejected later by the length
        // check.
        type(order, R.id.labar_number2, "1390000");
        clickToast(order, R.id.btn_nextStep, "请选择地址");
        click(order, R.id.tv_address);   // 上海市 上海市 黄浦区：摩托车号牌寄往上海
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Scans the picker's first column for 上海市 by index; if the name is absent, get throws once
        // the index passes the end of the list.
        int shanghai = 0;
        while (!"上海市".equals(AddressSHUtils.getInstance(order).options1Items.get(shanghai).getPickerViewText())) {
            shanghai++;
        }
        ((NumberPicker) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0)).setValue(shanghai);
        // The dialog's custom view holds a row whose first child is the province NumberPicker;
        // setting its value and pressing OK chooses Shanghai.
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The fees arrive asynchronously, so settle polls for up to 8 s; 35.0 plus 22.0 makes the
        // 57.0 that is later passed on as "qian".
        assertTrue(settle(() -> "35.0".equals(text(order, R.id.labar_compey22))));
        assertEquals("22.0", text(order, R.id.labar_job22));
        clickToast(order, R.id.btn_nextStep, "请填写收件详细地址");
        type(order, R.id.tv_Maddress, "南京东路1号");
        clickToast(order, R.id.btn_nextStep, "请输入完整手机号码");
        type(order, R.id.labar_number2, "13900000001");
        click(order, R.id.btn_nextStep);
        Intent next = started(order, "SignReplace2Activity");
        assertEquals("57.0", next.getStringExtra("qian"));
        // The district code of the picked Shanghai district must have been written into the saved
        // request.
        assertEquals("310101", ((CarManagerReplacePlateRequest) MyApplication.getSaveModleMap().get("KEY_SAVE_MODEL_REPLACE")).getReceiveDistCode());

        Activity sign = open(next).get();
        click(sign, R.id.agreement_btn2);   // 协议详情
        Activity hint = open(started(sign, "HintActivity")).get();
        assertEquals("委托协议", text(hint, R.id.base_title_tv));
        // The hint screen shows the agrement2 string under the "委托协议" title.
        assertEquals(hint.getString(R.string.agrement2), text(hint, R.id.tv_hint));
    }

    /** Opens the hall from Home and taps agree once the identity lookup has answered, until the auth question shows. */
    private ActivityController<?> hall(Activity main) {
        main.findViewById(R.id.rl_btn6).performClick();
        final ActivityController<?> hall = open(started(main, "CarManagerActivity"));
        // Agree is clicked again on every poll, because the hall only goes on once the lookup has
        // answered; polling stops as soon as the auth dialog text shows.
        assertTrue(settle(() -> {
            hall.get().findViewById(R.id.car_manager_know_agree).performClick();
            return texts().contains(app.getString(R.string.dialog_msg_auth));
        }));
        return hall;
    }

    /** Lets an app answer alipays:// links, as the Alipay app does. */
    private void installAlipay() {
        // The component exists only so the package manager has an activity to which the alipays
        // filter can resolve.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "Scheme");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(alipay, filter);
    }

    /** Taps the ID side, puts the picture before the camera, shoots and recognises; returns the camera screen. */
    private Activity capture(Activity vetify, int side, byte[] picture) {
        click(vetify, side);
        // The request is kept in the field so that read can later deliver the camera screen's
        // result against it.
        request = shadowOf(vetify).getNextStartedActivityForResult();
        Activity rec = open(request.intent).get();
        // setPicture supplies the bytes the camera hands over when the shutter is clicked.
        CameraManager.setPicture(picture);
        click(rec, R.id.camera_shutter_a);
        click(rec, R.id.camera_recog);
        return rec;
    }

    /** Captures a card whose picture holds the fields as a QR code and hands the result back. */
    private void read(Activity vetify, int side, String fields) throws Exception {
        // The fields are encoded as a 240×240 UTF-8 QR code so the Chinese labels survive; pixel
        // index i maps to column i % 240 and row i / 240, so i = 241 is column 1 of row 1.
        BitMatrix m = new QRCodeWriter().encode(fields, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = m.get(i % 240, i / 240) ? 0xff000000 : 0xffffffff;
        }
        final Activity rec = capture(vetify, side, png(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)));
        // Waits up to 8 s for the camera screen to finish, then passes its result code and intent
        // to the verify screen as an activity result.
        assertTrue(settle(rec::isFinishing));
        shadowOf(vetify).receiveResult(request.intent, shadowOf(rec).getResultCode(), shadowOf(rec).getResultIntent());
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 changes nothing.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Intent intent) {
        try {
            // setup takes the activity through creation to resumed and visible; a class that
            // cannot be found turns into an AssertionError that fails the test.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next intent the activity started whose class name ends with (or whose scheme is) what. */
    private static Intent started(final Activity from, final String what) {
        // A one-element array lets the lambda hand the match back to this method.
        final Intent[] found = new Intent[1];
        assertTrue(what, settle(() -> {
            // Each poll drains the started intents and throws away those that do not match, so
            // callers must look for intents in the order they were started; an intent without a
            // component, such as the alipays link, is matched by its scheme.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null ? i.getComponent().getClassName().endsWith(what) : what.equals(i.getScheme())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    private static List<String> texts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // When there is no dialog, or it has been dismissed, the list is empty, so contains checks
        // simply fail instead of throwing.
        return d == null || !d.isShowing() ? Collections.<String>emptyList() : AppTestSupport.texts(d.getWindow().getDecorView());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // With a null condition settle idles the looper for a fixed 100 ms.
        settle(null);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle(null);
    }

    private static void clickToast(Activity activity, int id, String toast) {
        ShadowToast.reset();
        click(activity, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitToast(final String text) {
        assertTrue(text, settle(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static boolean settle(AppTestSupport.Condition condition) {
        // A null condition means a fixed 100 ms idle; any other condition is polled for up to 8 s.
        return AppTestSupport.settle(condition == null ? 100 : 8000, condition);
    }
}
