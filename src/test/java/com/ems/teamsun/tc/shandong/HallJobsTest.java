package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.CarManagerVetifyActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.activity.ResidencePermitActivity;
import com.ems.teamsun.tc.shandong.activity.ShowFaceActivity;
import com.ems.teamsun.tc.shandong.activity.SignReplace2Activity;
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
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car-management hall (V0) and the pipeline every service runs through (stages 1–6). */
@RunWith(RobolectricTestRunner.class)
public class HallJobsTest {
    private static final String PHONE = "13800000008";
    private static final String CERT_NO = "370102199001011231";
    private static final String FRONT = "姓名:张三\n性别:男\n出生:1990年01月01日\n住址:山东省济南市历下区泉城路1号\n公民身份号码:" + CERT_NO;
    private final Application app = RuntimeEnvironment.getApplication();
    private Server server;
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        SharedUtils.saveData(app, "first_lounch", false);
        User user = new User();
        user.setUserName(PHONE);
        user.setPhone_num(PHONE);
        user.setSid(server.store.addUser(PHONE, "123456").sid);
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hallOpensForKnownIdentityAndAsksAuthorizationOtherwise() throws Exception {
        Activity main = AppTestSupport.follow(AppTestSupport.open(AppTestSupport.launcherIntent()));
        ActivityController<?> hall = hall(main);   // 平台没有实名信息：同意后请求支付宝授权
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
        assertTrue(texts().contains("您还没有安装支付宝，请先安装支付宝后再试"));
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
        assertTrue(hall.get().isFinishing());
        hall.pause().stop().destroy();

        installAlipay();   // 授权结果上传平台，但支付宝账号未实名认证：不能进入
        hall = hall(main);
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
        awaitToast("网络异常或者认证失败，请保证网络畅通并且使用已实名认证的支付宝账号登陆支付宝");
        assertTrue(server.store.identities.get(PHONE).get("alipayUserId").startsWith("2088"));
        assertNull(DataSupport.findFirst(UserIdentity.class));
        hall.pause().stop().destroy();

        Map<String, String> identity = new HashMap<>();   // 平台有实名信息：取回存到本地，进入大厅
        identity.put("userName", PHONE);
        identity.put("certName", "张三");
        identity.put("certNo", CERT_NO);
        identity.put("isCertified", "T");
        server.store.identities.put(PHONE, identity);
        main.findViewById(R.id.rl_btn6).performClick();
        Activity grid = open(started(open(started(main, "CarManagerActivity")).get(), "CarManagerGridActivity")).get();
        assertEquals(CERT_NO, DataSupport.where("userName = ?", PHONE).findFirst(UserIdentity.class).getCertNo());
        GridView gv = (GridView) grid.findViewById(R.id.car_manager_gv);
        assertEquals(20, gv.getAdapter().getCount());
        assertEquals("补领机动车号牌业务", ((Map<?, ?>) gv.getAdapter().getItem(3)).get("title"));
        click(grid, R.id.rb_fun);
        assertEquals(4, gv.getAdapter().getCount());
        click(grid, R.id.rb_meg);
        assertTrue(text(grid, R.id.tv_meg1).contains("0100-5550123"));
    }

    @Test
    public void faceCheckThenIdCardRejectsWhatItCannotRead() throws Exception {
        UserIdentity identity = new UserIdentity();
System.err.println("T " + System.currentTimeMillis() + " " + 132);
        identity.setUserName(PHONE);
System.err.println("T " + System.currentTimeMillis() + " " + 134);
        identity.setCertName("张三");
System.err.println("T " + System.currentTimeMillis() + " " + 136);
        identity.setCertNo(CERT_NO);
System.err.println("T " + System.currentTimeMillis() + " " + 138);
        identity.save();
System.err.println("T " + System.currentTimeMillis() + " " + 140);
        installAlipay();
System.err.println("T " + System.currentTimeMillis() + " " + 142);
        Activity grid = open(new Intent(app, CarManagerGridActivity.class)).get();
System.err.println("T " + System.currentTimeMillis() + " " + 144);
        ((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(null, 3, 3);
System.err.println("T " + System.currentTimeMillis() + " " + 146);
        ActivityController<?> vc = open(started(grid, "CarManagerVetifyActivity"));
System.err.println("T " + System.currentTimeMillis() + " " + 148);
        Activity vetify = vc.get();
System.err.println("T " + System.currentTimeMillis() + " " + 150);
        assertEquals("补领机动车号牌业务", text(vetify, R.id.base_title_tv));
System.err.println("T " + System.currentTimeMillis() + " " + 152);
        click(vetify, R.id.car_manager_vetify_agree);
System.err.println("T " + System.currentTimeMillis() + " " + 154);
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
System.err.println("T " + System.currentTimeMillis() + " " + 156);
        Uri page = Uri.parse(started(vetify, "alipays").getData().getQueryParameter("url"));
System.err.println("T " + System.currentTimeMillis() + " " + 158);
        assertEquals("sdems://sh/vetify", page.getQueryParameter("return_url"));
System.err.println("T " + System.currentTimeMillis() + " " + 160);
        vc.pause().stop();   // 在支付宝里认证，经 sdems://sh/vetify 回来
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("sdems://sh/vetify")).setPackage(app.getPackageName());
System.err.println("T " + System.currentTimeMillis() + " " + 163);
        ActivityInfo link = app.getPackageManager().resolveActivity(back, 0).activityInfo;
System.err.println("T " + System.currentTimeMillis() + " " + 165);
        Activity result = open(back.setClassName(link.packageName, link.name)).get();
System.err.println("T " + System.currentTimeMillis() + " " + 167);
        assertTrue(result.isFinishing());
System.err.println("T " + System.currentTimeMillis() + " " + 169);
        started(result, CarManagerVetifyActivity.class.getName());
System.err.println("T " + System.currentTimeMillis() + " " + 171);
        vc.restart().resume();
System.err.println("T " + System.currentTimeMillis() + " " + 173);
        assertTrue(settle(() -> texts().contains("认证成功，请开始下一步")));
System.err.println("T " + System.currentTimeMillis() + " " + 175);
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_done);
System.err.println("T " + System.currentTimeMillis() + " " + 177);

        clickToast(vetify, R.id.identity_upload, "请拍摄身份证正反面");
System.err.println("T " + System.currentTimeMillis() + " " + 180);
        Activity rec = capture(vetify, R.id.identity_img_z, png(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)));
System.err.println("T " + System.currentTimeMillis() + " " + 182);
        awaitToast(rec.getString(R.string.reco_dialog_blur));   // 读不出证件的照片：不返回结果
        assertFalse(rec.isFinishing());
System.err.println("T " + System.currentTimeMillis() + " " + 185);
        read(vetify, R.id.identity_img_z, FRONT.replace("出生:1990年01月01日\n", ""));
System.err.println("T " + System.currentTimeMillis() + " " + 187);
        awaitToast("您拍摄的信息有误");
System.err.println("T " + System.currentTimeMillis() + " " + 189);
        read(vetify, R.id.identity_img_f, "签发机关:济南市公安局历下分局");
System.err.println("T " + System.currentTimeMillis() + " " + 191);
        awaitToast("您拍摄的照片有误");
System.err.println("T " + System.currentTimeMillis() + " " + 193);
        read(vetify, R.id.identity_img_z, FRONT);
System.err.println("T " + System.currentTimeMillis() + " " + 195);
        assertEquals(CERT_NO, text(vetify, R.id.identity_no));
System.err.println("T " + System.currentTimeMillis() + " " + 197);
        read(vetify, R.id.identity_img_f, "签发机关:济南市公安局历下分局\n有效期限:2010.01.01-2030.01.01");
System.err.println("T " + System.currentTimeMillis() + " " + 199);
        click(vetify, R.id.identity_upload);   // 身份证地址不在德州：先交居住证
        assertEquals("1", started(vetify, ResidencePermitActivity.class.getName()).getStringExtra("type"));
System.err.println("T " + System.currentTimeMillis() + " " + 202);
    }

    @Test
    public void deliveryChecksAndFeeThenAgreementAndSignature() throws Exception {
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", new CarManagerReplacePlateRequest(), null);
        Activity order = open(new Intent(app, OrderResidenceActivity.class).putExtra("type", "11")).get();
        clickToast(order, R.id.btn_nextStep, "请填写收件人姓名");
        type(order, R.id.labar_name22, "李四");
        clickToast(order, R.id.btn_nextStep, "请填写收件人电话");
        type(order, R.id.labar_number2, "1390000");
        clickToast(order, R.id.btn_nextStep, "请选择地址");
        click(order, R.id.tv_address);   // 上海市 上海市 黄浦区：摩托车号牌寄往上海
        List<NumberPicker> pickers = pickers(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int shanghai = 0;
        while (!"上海市".equals(AddressSHUtils.getInstance(order).options1Items.get(shanghai).getPickerViewText())) {
            shanghai++;
        }
        pickers.get(0).setValue(shanghai);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(settle(() -> "35.0".equals(text(order, R.id.labar_compey22))));
        assertEquals("22.0", text(order, R.id.labar_job22));
        clickToast(order, R.id.btn_nextStep, "请填写收件详细地址");
        type(order, R.id.tv_Maddress, "南京东路1号");
        clickToast(order, R.id.btn_nextStep, "请输入完整手机号码");
        type(order, R.id.labar_number2, "13900000001");
        click(order, R.id.btn_nextStep);
        Intent next = started(order, SignReplace2Activity.class.getName());
        assertEquals("57.0", next.getStringExtra("qian"));
        CarManagerReplacePlateRequest saved = (CarManagerReplacePlateRequest) MyApplication.getSaveModleMap().get("KEY_SAVE_MODEL_REPLACE");
        assertEquals("310101", saved.getReceiveDistCode());

        Activity sign = open(next).get();
        click(sign, R.id.btn_upload);   // 协议未勾选：提示协议
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm) != null);
        ((CheckBox) sign.findViewById(R.id.rb1)).setChecked(true);
        ((CheckBox) sign.findViewById(R.id.rb2)).setChecked(true);
        clickToast(sign, R.id.btn_upload, "请先完成签名！");
        click(sign, R.id.agreement_view);
        Dialog pad = ShadowDialog.getLatestDialog();
        View board = ((ViewGroup) ((ViewGroup) pad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20 + action * 30, 40, 0));
        }
        ViewGroup buttons = (ViewGroup) ((ViewGroup) board.getParent()).getChildAt(1);
        buttons.getChildAt(2).performClick();   // 确定
        settle(null);
        click(sign, R.id.btn_upload);   // 签名后：选择是否面签，可先看面签说明
        click(ShadowDialog.getLatestDialog(), R.id.base_dialog_msgshow);
        assertEquals("1", started(sign, ShowFaceActivity.class.getName()).getStringExtra("type"));
    }

    /** Opens the hall from Home and agrees once the identity lookup has answered, until the auth question shows. */
    private ActivityController<?> hall(Activity main) throws Exception {
        main.findViewById(R.id.rl_btn6).performClick();
        final ActivityController<?> hall = open(started(main, "CarManagerActivity"));
        assertTrue(settle(() -> {
            hall.get().findViewById(R.id.car_manager_know_agree).performClick();
            return texts().contains(app.getString(R.string.dialog_msg_auth));
        }));
        return hall;
    }

    /** Lets an app answer alipays:// links, as the Alipay app does. */
    private void installAlipay() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.Scheme");
        pm.addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        pm.addIntentFilterForActivity(alipay, filter);
    }

    /** Taps the ID side, points the camera at the picture, shoots and recognises; returns the camera screen. */
    private Activity capture(Activity vetify, int side, byte[] picture) {
        click(vetify, side);
        request = shadowOf(vetify).getNextStartedActivityForResult();
        Activity rec = open(request.intent).get();
        CameraManager.setPicture(picture);
        click(rec, R.id.camera_shutter_a);
        click(rec, R.id.camera_recog);
        return rec;
    }

    /** Captures a card whose picture holds the fields as a QR code and hands the result back. */
    private void read(Activity vetify, int side, String fields) throws Exception {
        Map<EncodeHintType, Object> hints = Collections.<EncodeHintType, Object>singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix m = new QRCodeWriter().encode(fields, BarcodeFormat.QR_CODE, 240, 240, hints);
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = m.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE;
        }
        final Activity rec = capture(vetify, side, png(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)));
        assertTrue(settle(rec::isFinishing));
        shadowOf(vetify).receiveResult(request.intent, shadowOf(rec).getResultCode(), shadowOf(rec).getResultIntent());
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static ActivityController<? extends Activity> open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next intent the activity started whose class name ends with (or whose scheme is) what. */
    private static Intent started(final Activity from, final String what) {
        final Intent[] found = new Intent[1];
        assertTrue(what, settle(() -> {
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

    private static List<NumberPicker> pickers(View view) {
        List<NumberPicker> out = new java.util.ArrayList<>();
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(pickers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<String> texts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? Collections.<String>emptyList() : AppTestSupport.texts(d.getWindow().getDecorView());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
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
        return AppTestSupport.settle(condition == null ? 100 : 8000, condition);
    }
}
