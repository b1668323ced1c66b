/*
 * Drives MainActivity under Robolectric against a test server that setUp starts fresh for each
 * test, checking the start-up update offer and the message poll. Every activity is opened through
 * main(), which records its controller so tearDown can take it down before the server stops. The
 * update test registers one APK file on the server under two versions, watches for a
 * ProgressDialog, clicks its OK button and checks the install intent and the saved copy. The poll
 * test seeds one user both locally and on the server, fires the alarm MainActivity scheduled, and
 * checks the notification and badge.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.activity.MainActivity;
import com.ems.teamsun.tc.shandong.activity.MessageActivity;
import com.ems.teamsun.tc.shandong.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dialog.progressdialog.ProgressDialog;
import server.Server;
import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up jobs of MainActivity: the update check and download, the message poll with notification and badge. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Created in setUp and stopped in tearDown; tests seed its store with APKs, users and
     * messages.
     */
    private Server server;
    /**
     * Controllers created by main(), in opening order; a test that destroys one itself must remove
     * it from here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Walks backwards so the last-opened activity goes first, and all are destroyed before the
        // server is stopped below.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        AppTestSupport.stopServer(server);
    }

    @Test
    public void updateOfferedOnlyForNewerVersionThenDownloadedAndInstalled() throws Exception {
        // External storage must read as mounted, since the downloaded APK is later read back from
        // the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit();
        // Known content, 5000 bytes all set to 7, so the downloaded copy can be compared byte for
        // byte at the end.
        byte[] bytes = new byte[5000];
        Arrays.fill(bytes, (byte) 7);
        Files.write(apk.toPath(), bytes);

        // the server's version equals the app's versionName "1.0": nothing is offered
        server.store.registerApk("1.0", apk);
        main();
        // The settle result is not asserted here: time only passes, and afterwards no
        // ProgressDialog may be shown.
        AppTestSupport.settle(1500, null);
        assertTrue(updateDialog() == null);
        // This first activity is the only entry in opened, so index 0 is it; removing it keeps
        // tearDown from destroying it a second time.
        opened.remove(0).pause().stop().destroy();

        // The same file under "1.1", newer than the app's "1.0", so this time an update must be
        // offered.
        server.store.registerApk("1.1", apk);
        final Activity main = main();
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return updateDialog() != null;
            }
        }));
        // The dialog's views carry no ids the test uses, so they are looked up by tag on its decor
        // view.
        View dialog = updateDialog().getWindow().getDecorView();
        assertEquals("有新应用需要更新", ((TextView) dialog.findViewWithTag("warning_message")).getText().toString());
        dialog.findViewWithTag("okButton").performClick();
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        }));
        // Consumes the intent the wait above only peeked at.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI from the app's file provider.
        assertEquals("com.ems.teamsun.tc.shandong.fileProvider", install.getData().getAuthority());
        // Saved under apk/<version>.apk, so version 1.1 yields apk/1.1.apk.
        File saved = new File(Environment.getExternalStorageDirectory(), "apk/1.1.apk");
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void pollRaisesNotificationAndBadgeOnlyForUnreadMessages() throws Exception {
        // The server account supplies the sid; the local User copies name and sid so the poll asks
        // about this account.
        Store.User user = server.store.addUser("13800000001", "123456");
        User local = new User();
        local.setUserName(user.userName);
        local.setSid(user.sid);
        local.save();
        Activity main = main();
        final TextView badge = (TextView) main.findViewById(R.id.message_num);
        final NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);

        // the alarm armed by MainActivity reaches TimerBroadcast, which polls with the user's Sid
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // MainActivity must have scheduled an alarm by the end of setup.
        assertNotNull(alarms.peekNextScheduledAlarm());
        // First poll with no messages: no notification may appear and the badge must stay hidden.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        AppTestSupport.settle(1500, null);
        assertEquals(0, shadowOf(nm).size());
        assertTrue(badge.getVisibility() != View.VISIBLE);

        server.store.addMessage(user.userName, "DLO1001", "AUDIT_SUCCESS", "审核通过");
        server.store.addMessage(user.userName, "QM1002", "AUDIT_PETREAT", "打回修改");
        // Fires the same scheduled alarm again, now that two messages wait, so both text and badge
        // must show the count 2.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return shadowOf(nm).size() > 0 && badge.getVisibility() == View.VISIBLE;
            }
        }));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("您有2条新消息", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("2", badge.getText().toString());
        // Tapping the notification must open MessageActivity.
        assertEquals(MessageActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private Activity main() {
        // setup() takes the activity through create, start and resume before it is returned.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        return c.get();
    }

    /** The update dialog shown, or null. */
    private static Dialog updateDialog() {
        // The first shown dialog of the ProgressDialog type is taken as the update dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) {
                return d;
            }
        }
        return null;
    }
}
