/*
 * Robolectric tests that drive the account and settings screens against a server started for each
 * test. They check toast texts, the server's store and the locally saved User. start builds and
 * records an activity controller, and next opens whatever activity the previous one launched.
 * settle runs pending work, then destroys finished activities as the system would. click waits for
 * a fresh toast and returns its text, so most assertions compare what the user would read.
 * tearDown destroys all recorded activities, stops the server and restores the default exception
 * handler that login replaces.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ems.teamsun.tc.shandong.activity.MainActivity;
import com.ems.teamsun.tc.shandong.activity.MineSettingActivity;
import com.ems.teamsun.tc.shandong.activity.UserInfoActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.activity.UserRegisterActivity;
import com.ems.teamsun.tc.shandong.activity.UserResetPasswordActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import logupload.crash.CrashHandlerMessage;
import server.Server;
import server.Store;
import utils.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account and settings jobs through the app's screens on the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Account key in server.store.users and verifyCodes for every test.
     */
    private static final String PHONE = "13800000001";
    private Server server;
    /**
     * Login installs a crash handler as the default uncaught handler, so the one present before
     * the test is saved here and put back in tearDown.
     */
    private Thread.UncaughtExceptionHandler handlerBefore;
    /**
     * Every controller from start, in start order, including ones settle already destroyed;
     * destroy skips those.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * MainActivity from the latest mineTab call; login and logout show up in its Mine header.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
        server = AppTestSupport.startServer();
        // Saves the first-launch flag as false before any screen opens.
        SharedUtils.saveData(RuntimeEnvironment.getApplication(), "first_lounch", false);
    }

    @After
    public void tearDown() throws Exception {
        // Reverse order destroys later screens before the ones that launched them.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            destroy(controllers.get(i));
        }
        AppTestSupport.stopServer(server);
        // Restored after the server stops so a handler set during the test does not reach later
        // tests.
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
    }

    @Test
    public void registerNeedsTheCodeIssuedForThePhone() throws Exception {
        Activity reg = registerScreen();
        // The checks come in screen order: empty phone, empty code, empty password, then
        // mismatched passwords. Each one blocks the request with its own toast.
        assertEquals(reg.getString(R.string.register_user_name_hint), click(reg, R.id.register_but));
        type(reg, R.id.regis_et_username, PHONE);
        assertEquals(reg.getString(R.string.register_user_vetify_hint), click(reg, R.id.register_but));
        type(reg, R.id.regis_et_vetify, "1");
        assertEquals(reg.getString(R.string.register_user_downpw_hint), click(reg, R.id.register_but));
        passwords(reg, "pw1", "pw2");
        assertEquals("两次输入的密码不一样,请重新输入", click(reg, R.id.register_but));
        passwords(reg, "pw1", "pw1");
        // The get-code toast shows the code, which must equal the code the server stored for
        // PHONE.
        String code = click(reg, R.id.regis_but_getvetify);
        assertEquals(server.store.verifyCodes.get(PHONE), code);
        // The button is now disabled, yet performClick still reaches its listener, which answers
        // with the wait message instead of a new code.
        assertFalse(reg.findViewById(R.id.regis_but_getvetify).isEnabled());
        assertEquals("验证码已发送，或者稍候重发", click(reg, R.id.regis_but_getvetify));
        // Appending "0" makes the code wrong; the server must reject it before creating any user.
        type(reg, R.id.regis_et_vetify, code + "0");
        assertEquals("验证码错误", click(reg, R.id.register_but));
        assertTrue(server.store.users.isEmpty());
        type(reg, R.id.regis_et_vetify, code);
        assertEquals("注册成功", click(reg, R.id.register_but));
        assertTrue(reg.isFinishing());
        assertEquals("pw1", server.store.users.get(PHONE).password);

        // A second registration for the same phone with a fresh code is refused, and the stored
        // password stays pw1.
        reg = registerScreen();
        type(reg, R.id.regis_et_username, PHONE);
        type(reg, R.id.regis_et_vetify, click(reg, R.id.regis_but_getvetify));
        passwords(reg, "pw9", "pw9");
        assertEquals("该手机号已注册", click(reg, R.id.register_but));
        assertEquals("pw1", server.store.users.get(PHONE).password);
    }

    @Test
    public void loginSavesTheUserShowsItAndInstallsCrashCapture() throws Exception {
        // addUser returns the stored record, so the name set here is what the login and the Mine
        // header carry.
        Store.User u = server.store.addUser(PHONE, "pw1");
        u.name = "张三";
        Activity login = loginScreen();
        assertEquals(login.getString(R.string.login_user_name_hint), click(login, R.id.login_but));
        type(login, R.id.login_et_user_name, PHONE);
        assertEquals(login.getString(R.string.login_user_pw_hint), click(login, R.id.login_but));
        type(login, R.id.login_et_user_pw, "bad");
        assertEquals("密码错误", click(login, R.id.login_but));
        // A failed login leaves no local User.
        assertNull(User.getUser());

        type(login, R.id.login_et_user_pw, "pw1");
        assertEquals("登陆成功", click(login, R.id.login_but));
        assertTrue(login.isFinishing());
        // The local User takes its sid from the server's record.
        assertEquals(u.sid, User.getUser().getSid());
        assertEquals(PHONE, User.getUser().getUserName());
        List<String> header = mineHeader();
        assertTrue(header.toString(), header.contains("张三") && header.contains(PHONE) && !header.contains("登录/注册"));
        // Reads the private mobile field of the default handler by reflection. The read fails
        // unless that handler is a CrashHandlerMessage, so it also proves login installed one with
        // the phone.
        Field mobile = CrashHandlerMessage.class.getDeclaredField("mobile");
        mobile.setAccessible(true);
        assertEquals(PHONE, mobile.get(Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Test
    public void resetPasswordMakesLoginNeedTheNewOne() throws Exception {
        server.store.addUser(PHONE, "old");
        Activity login = loginScreen();
        // Reset opens from the login screen, which stays open underneath and is reused for the
        // final logins.
        login.findViewById(R.id.reset_password_but).performClick();
        Activity reset = next(login, UserResetPasswordActivity.class);
        assertEquals("请输入手机号", click(reset, R.id.register_but));
        type(reset, R.id.regis_et_username, PHONE);
        String code = click(reset, R.id.regis_but_getvetify);
        type(reset, R.id.regis_et_vetify, code);
        // The mismatch is reported even though the code is already correct, so the password check
        // runs before the code check.
        passwords(reset, "new", "neu");
        assertEquals("两次输入的密码不一样,请重新输入", click(reset, R.id.register_but));
        passwords(reset, "new", "new");
        type(reset, R.id.regis_et_vetify, code + "0");
        assertEquals("验证码错误", click(reset, R.id.register_but));
        type(reset, R.id.regis_et_vetify, code);
        assertEquals("密码修改成功", click(reset, R.id.register_but));
        assertTrue(reset.isFinishing());

        // Back on the original login screen, the old password now fails and the new one passes.
        type(login, R.id.login_et_user_name, PHONE);
        type(login, R.id.login_et_user_pw, "old");
        assertEquals("密码错误", click(login, R.id.login_but));
        type(login, R.id.login_et_user_pw, "new");
        assertEquals("登陆成功", click(login, R.id.login_but));
    }

    @Test
    public void profileEditIsKeptOnServerAndLocally() throws Exception {
        loggedIn();
        // Starts logged in, so the profile screen opens with the seeded name filled in.
        main.findViewById(R.id.mine_user_info).performClick();
        Activity info = next(main, UserInfoActivity.class);
        assertEquals("张三", ((EditText) info.findViewById(R.id.et_name)).getText().toString());
        info.findViewById(R.id.relay_01).performClick();
        // Confirming the name dialog with nothing typed is refused with a prompt; answer then
        // fills the latest dialog.
        assertEquals("请输入姓名", click(ShadowDialog.getLatestDialog().findViewById(R.id.face_dialog_done)));
        answer("李四");
        info.findViewById(R.id.relay_02).performClick();
        answer("0531-1234567");
        // One upload sends both edits, and the server record and the local User must both hold
        // them afterwards.
        assertEquals("个人信息修改成功", click(info, R.id.btn_upload));
        assertEquals("李四", server.store.users.get(PHONE).name);
        assertEquals("0531-1234567", server.store.users.get(PHONE).telephone);
        assertEquals("李四", User.getUser().getName());
        assertEquals("0531-1234567", User.getUser().getTelephone());
    }

    @Test
    public void logUploadStoresTheZippedLogsAndLogoutReturnsMineToLogin() throws Exception {
        loggedIn();
        // The file written under Const.LogDIR is what the upload zips; its name and text are
        // checked inside the stored archive.
        File logDir = new File(Const.LogDIR + "10");
        logDir.mkdirs();
        Files.write(new File(logDir, "http.txt").toPath(), "通讯日志".getBytes("UTF-8"));
        main.findViewById(R.id.mine_user_setting).performClick();
        Activity setting = next(main, MineSettingActivity.class);
        setting.findViewById(R.id.bt_log_upload).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the upload dialog starts the upload, and the wait covers the
        // network task.
        assertEquals("上传成功！", click(choose.getButton(AlertDialog.BUTTON_POSITIVE)));
        File[] stored = new File(server.store.dir, "logs").listFiles();
        // Exactly one stored file means the upload created one archive.
        assertEquals(1, stored.length);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(stored[0]))) {
            assertEquals("http.txt", zip.getNextEntry().getName());
            // The \A delimiter makes next() return the whole rest of the entry.
            assertEquals("通讯日志", new Scanner(zip, "UTF-8").useDelimiter("\\A").next());
        }

        setting.findViewById(R.id.setting_but_logout).performClick();
        // Confirms logout in the app's dialog; settle(null) then lets the settings screen finish
        // and be destroyed.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        settle(null);
        assertNull(User.getUser());
        assertTrue(setting.isFinishing());
        assertTrue(mineHeader().contains("登录/注册"));
        // Once logged out, the order entry leads to login instead.
        main.findViewById(R.id.mine_user_order).performClick();
        next(main, UserLoginActivity.class);

        // Opened directly while logged out, settings refuses the upload, closes and opens login.
        Activity again = start(new Intent(main, MineSettingActivity.class));
        assertEquals("您还没有登陆，请先登陆后再试", click(again, R.id.bt_log_upload));
        assertTrue(again.isFinishing());
        next(again, UserLoginActivity.class);
    }

    /**
     * Opens MainActivity, switches to the Mine tab and keeps the activity in main.
     */
    private void mineTab() throws Exception {
        main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((RadioButton) main.findViewById(R.id.rb_mine)).performClick();
        settle(null);
    }

    private List<String> mineHeader() {
        return AppTestSupport.texts(main.findViewById(R.id.mine_user_login));
    }

    /** Mine tab (logged out) -> login screen. */
    private Activity loginScreen() throws Exception {
        mineTab();
        main.findViewById(R.id.mine_user_login).performClick();
        return next(main, UserLoginActivity.class);
    }

    /** Login screen -> menu item "register". */
    private Activity registerScreen() throws Exception {
        Activity login = loginScreen();
        shadowOf(login).clickMenuItem(R.id.login_but_regitster);
        return next(login, UserRegisterActivity.class);
    }

    /** The server's user and the local User as a login leaves them, then the Mine tab. */
    private void loggedIn() throws Exception {
        // Seeds server and local state as a successful login would, without going through the
        // login screen.
        Store.User u = server.store.addUser(PHONE, "pw1");
        u.name = "张三";
        User user = new User();
        user.setSid(u.sid);
        user.setUserName(PHONE);
        user.setPhone_num(PHONE);
        user.setName(u.name);
        user.save();
        mineTab();
    }

    /** Types into the latest dialog's field and confirms it. */
    private void answer(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.base_dialog_msgshow)).setText(text);
        d.findViewById(R.id.face_dialog_done).performClick();
        // A valid answer must close the dialog.
        assertFalse(d.isShowing());
    }

    private static void passwords(Activity a, String pw, String pw2) {
        type(a, R.id.regis_et_password, pw);
        type(a, R.id.regis_et_password2, pw2);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String click(Activity a, int id) {
        return click(a.findViewById(id));
    }

    /** Clicks and waits for the next toast (net tasks included); returns its text. */
    private String click(View v) {
        // Counting toasts before the click means only a toast shown after it satisfies the wait.
        final int before = ShadowToast.shownToastCount();
        v.performClick();
        // Uses the long wait because network tasks may run before the toast; fails with "no toast"
        // if none appears.
        assertTrue("no toast", settle(() -> ShadowToast.shownToastCount() > before));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Settles, then destroys the activities that finished, as the system would. */
    private boolean settle(AppTestSupport.Condition c) {
        // No condition gives a short fixed settle of 300; a condition gets up to 8000, and the
        // result says whether it held.
        boolean ok = AppTestSupport.settle(c == null ? 300 : 8000, c);
        // Destroys finishing activities as the system would after finish, so their lifecycle
        // callbacks run inside the test.
        for (ActivityController<?> ac : controllers) {
            if (ac.get().isFinishing()) {
                destroy(ac);
            }
        }
        return ok;
    }

    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume before it is returned.
        ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, intent).setup();
        // Recorded before settling so settle and tearDown can destroy it.
        controllers.add(ac);
        settle(null);
        return ac.get();
    }

    /** Opens the activity that from started last, which must be of the given class. */
    private Activity next(Activity from, Class<?> expected) throws Exception {
        // getNextStartedActivity takes the queued intent; if from started nothing it is null and
        // start fails.
        Activity a = start(shadowOf(from).getNextStartedActivity());
        assertEquals(expected, a.getClass());
        return a;
    }

    private static void destroy(ActivityController<?> ac) {
        // The guard lets both settle and tearDown call this on the same controller.
        if (!ac.get().isDestroyed()) {
            // Runs the lifecycle in system order: pause, stop, destroy.
            ac.pause().stop().destroy();
        }
    }
}
