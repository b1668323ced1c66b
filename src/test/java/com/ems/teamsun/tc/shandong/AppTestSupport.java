package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start runner: the replacement server on a free localhost port with the app's
 * server setting pointed at it, and a way to follow the screens the app opens.
 */
public class AppTestSupport {
    public static Server startServer() throws Exception {
        // The tests of a run share one class loader, which a device's fresh process would not: let the
        // previous test's background work end, and give this test an event bus holding only its Application.
        awaitAppThreads(10000);
        dropStaleResults();
        Field bus = RxBus.class.getDeclaredField("sBus");
        bus.setAccessible(true);
        bus.set(null, null);
        RxBus.get().register(RuntimeEnvironment.getApplication());
        Server server = new Server();
        int port = server.start(0);
        System.setProperty("shandong.server", "http://127.0.0.1:" + port + "/");
        return server;
    }

    /** Lets this test's background work end and its results reach its own screens, then stops the server. */
    public static void stopServer(Server server) throws InterruptedException {
        awaitAppThreads(10000);
        dropStaleResults();
        server.stop();
    }

    /** Runs what the previous test's background work posted to the main looper; its screens are gone. */
    private static void dropStaleResults() {
        for (int i = 0; i < 20; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                break;
            } catch (RuntimeException stale) {
                // a result meant for a screen of the previous test
            }
        }
        ShadowToast.reset();
    }

    private static void awaitAppThreads(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && appThreadRunning()) {
            Thread.sleep(20);
        }
    }

    private static boolean appThreadRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (entry.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : entry.getValue()) {
                if (frame.getClassName().startsWith("com.ems.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds, letting background network tasks finish meanwhile. */
    public static boolean settle(long millis, Condition condition) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition != null && condition.holds()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return condition == null;
    }

    public interface Condition {
        boolean holds();
    }

    /** The launcher intent of the manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts the activity that the intent names, resumed and visible. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Follows the activity that the given one started last, or returns null when it started none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : open(next);
    }

    /** The texts of the shown TextViews under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
