package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.GridView;

import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.CarManagerVetifyActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingChangeActivity;
import com.ems.teamsun.tc.shandong.activity.VehicleChangeActivity;
import com.ems.teamsun.tc.shandong.activity.VisaInterviewActivity;
import com.ems.teamsun.tc.shandong.business.BusinessEasyActivity;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;
import com.hwangjr.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The external entry point (the sdems://sh/… link back from the Alipay face check) and the lists nothing in the app opens. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedJobsTest {
    /**
     * One phone number serves as the server account, the local User and the UserIdentity, so they
     * all refer to the same person.
     */
    private static final String PHONE = "13800000015";
    private final Application app = RuntimeEnvironment.getApplication();
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Stored as false, so the app does not treat these launches as the first one.
        SharedUtils.saveData(app, "first_lounch", false);
        User user = new User();
        user.setUserName(PHONE);
        // The sid comes from the account just created on the server, so requests carrying it are
        // recognised there.
        user.setSid(server.store.addUser(PHONE, "123456").sid);
        user.save();
        UserIdentity identity = new UserIdentity();
        identity.setUserName(PHONE);
        identity.setCertName("张三");
        identity.setCertNo("370102199001011231");
        identity.save();
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "Scheme");   // 已装支付宝
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(alipay);
        // Matches the alipays intent the notice screen sends; started("alipays") later finds it by
        // that scheme.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(alipay, filter);
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void faceCheckLinkRoutesBackToTheWaitingScreen() throws Exception {
        // 解除抵押/解除质押的确认人：须知页发起人脸识别，支付宝经各自的链接回到须知页，查询结果后进入下一步
        String[][] flows = {{"1", "TitleActivity", "sdems://sh/company", "RelieveInforActivity"},
                {"3", "TitleFourActivity", "sdems://sh/remove", "RelieveZhiYaInforActivity"}};
        // Each row holds the grid position, the class suffix of the notice screen, the link Alipay
        // returns to, and the class suffix of the next step.
        for (String[] f : flows) {
            Activity grid = AppTestSupport.open(new Intent(app, CarManagerGridActivity.class));
            grid.findViewById(R.id.rb_fun).performClick();
            // The same number is passed as both position and id, so row "3" clicks position 3 with
            // id 3.
            int item = Integer.parseInt(f[0]);
            ((GridView) grid.findViewById(R.id.car_manager_gv)).performItemClick(null, item, item);
            Activity choose = AppTestSupport.follow(grid);
            choose.findViewById(R.id.img_qiye).performClick();
            Intent next = shadowOf(choose).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().endsWith(f[1]));
            // Built from the started intent, extras included, so the test controls its lifecycle:
            // stopped while away in Alipay, restarted on return.
            ActivityController<? extends Activity> notice = build(next);
            notice.get().findViewById(R.id.car_manager_vetify_agree).performClick();
            done();
            // The url parameter of the Alipay intent is itself a URI; its return_url must be this
            // flow's link.
            Uri page = Uri.parse(started("alipays").getData().getQueryParameter("url"));
            assertEquals(f[2], page.getQueryParameter("return_url"));
            notice.pause().stop();
            // The return link must route back to the very notice screen that started the check.
            assertEquals(next.getComponent().getClassName(), route(f[2]));
            notice.restart().resume();   // 回到等待结果的须知页
            // After resuming, the notice screen queries the result; the wait ends once the latest
            // showing dialog contains the success text.
            assertTrue(AppTestSupport.settle(8000, () -> dialogText().contains("认证成功，请开始下一步")));
            done();
            started(f[3]);   // 下一步：核对解除申请
            notice.pause().stop().destroy();
        }
        // Two more links, checked only for where they route.
        assertEquals(BusinessEasyActivity.class.getName(), route("sdems://sh/new"));
        assertEquals(CarManagerVetifyActivity.class.getName(), route("sdems://sh/vetify"));
    }

    @Test
    public void closedContactChangeListsNoLongerAnswerCancelResults() throws Exception {
        // 联系方式变更、面签的订单列表（MyOrderAllActivity 的各页）关闭后，撤销结果不再由它们提示
        for (Class<? extends Activity> list : Arrays.asList(DrivingChangeActivity.class, VehicleChangeActivity.class,
                VisaInterviewActivity.class)) {
            // Each list is created and fully destroyed before any result is posted.
            Robolectric.buildActivity(list).setup().pause().stop().destroy();
        }
        AppTestSupport.settle(300, null);
        ShadowToast.reset();   // 列表接口不在替代服务器上，加载失败的提示不算
        // One tag per list; with all three destroyed, none of these posts may show a toast.
        for (String tag : new String[]{"DriveLinkerCancel_CancelSuccess", "CarLinkerCancelNetTask_CancelSuccess",
                "VisaviewCancel_CancelSuccess"}) {
            RxBus.get().post(tag, new OnlySuccessModle());
        }
        AppTestSupport.settle(300, null);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Opens the link as the system does (the manifest's filter picks the screen) and returns the screen it routes to,
     * whose waiting instance it brings back.
     */
    private String route(String link) throws Exception {
        // setPackage keeps resolution inside the app, so only its own manifest filters can answer
        // the link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(view, 0).activityInfo;
        Activity router = AppTestSupport.open(view.setClassName(info.packageName, info.name));
        // The routing screen must finish itself and only forward to the target.
        assertTrue(router.isFinishing());
        ComponentName target = shadowOf(router).getNextStartedActivity().getComponent();
        // 回到发起认证、仍在等待结果的那个界面，而不是新开一个
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(target, 0).launchMode);
        return target.getClassName();
    }

    /** The next started intent whose class name ends with (or whose scheme is) what, once it comes. */
    private Intent started(final String what) {
        // A one-element array lets the lambda hand back the intent it found.
        final Intent[] found = new Intent[1];
        assertTrue(what, AppTestSupport.settle(8000, () -> {
            // Drains started intents in order; those that do not match are consumed and lost.
            // Explicit intents match by class-name suffix, implicit ones by scheme.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null ? i.getComponent().getClassName().endsWith(what) : what.equals(i.getScheme())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, and the intent is passed on so the
        // screen sees its extras.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    private static void done() {
        // Clicks the done button of the most recent dialog, then settles briefly.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        AppTestSupport.settle(100, null);
    }

    private static java.util.List<String> dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty list when no dialog exists or it is not showing, so the contains check
        // in a wait just stays false.
        return d == null || !d.isShowing() ? java.util.Collections.<String>emptyList() : AppTestSupport.texts(d.getWindow().getDecorView());
    }
}
