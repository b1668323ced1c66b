package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.Server;

/**
 * The start command (see README): starts the replacement server, points the app at it, signs in an Alipay
 * account (unless one is given), launches the
 * manifest's launcher activity (through the first-launch guide to the main screen), prints the texts on the screen and saves a
 * screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void start() throws Exception {
        Server server = AppTestSupport.startServer();
        if (System.getProperty("alipay.account.certNo") == null) {
            // The Alipay account signed in on this machine (the open-platform stand-in's setting).
            System.setProperty("alipay.account.name", "张三");
            System.setProperty("alipay.account.certNo", "370102199001011231");
        }
        try {
            Activity activity = AppTestSupport.open(AppTestSupport.launcherIntent());
            System.out.println("Screen: " + activity.getClass().getName());
            ViewPager guide = (ViewPager) activity.findViewById(R.id.wel_hint_viewpager);
            if (guide != null) {
                // First launch: the guide; its last page opens the main screen, as a user's tap would.
                System.out.println("  (guide, " + guide.getAdapter().getCount() + " pages)");
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                AppTestSupport.settle(200, null);
                guide.getChildAt(guide.getChildCount() - 1).performClick();
                activity = AppTestSupport.follow(activity);
                System.out.println("Screen: " + activity.getClass().getName());
            }
            AppTestSupport.settle(2000, null);
            View root = activity.getWindow().getDecorView();
            for (String text : AppTestSupport.texts(root)) {
                System.out.println("  " + text);
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start.png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
