/*
 * Checks the app's start path under Robolectric, with a local Server started before each test and
 * stopped after it. On a first launch the launcher shows a three-page guide; clicking its last
 * page finishes the guide, opens MainActivity and stores false under "first_lounch". When that
 * flag is already false, the launcher goes straight on to MainActivity, whose radio buttons swap
 * the fragment held in base_content. Each screen is reached by opening the launcher intent and
 * then following the intent that the previous screen started.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.ems.teamsun.tc.shandong.activity.MainActivity;
import com.ems.teamsun.tc.shandong.activity.WelcomeHintActivity;
import com.ems.teamsun.tc.shandong.fragment.FunctionFragment;
import com.ems.teamsun.tc.shandong.fragment.HomeFragment;
import com.ems.teamsun.tc.shandong.fragment.MineFragment;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The built app's Application and launcher start: the guide on the first launch, then MainActivity and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        // startServer also resets the RxBus and points the "shandong.server" property at the new
        // port, so it has to run before any screen opens.
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Waits for the app's background threads and drains the main looper before stopping, so
        // work left over from this test cannot reach the next one.
        AppTestSupport.stopServer(server);
    }

    @Test
    public void firstLaunchShowsGuideWhoseLastPageOpensMain() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity guide = AppTestSupport.open(AppTestSupport.launcherIntent());
        assertTrue(guide instanceof WelcomeHintActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.wel_hint_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages, and settle idles the main looper for 200 ms so
        // the pager finishes the page change before the click.
        pager.setCurrentItem(2);
        AppTestSupport.settle(200, null);
        // The click goes to the pager's last attached child, and the asserts below need that click
        // to close the guide.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(guide.isFinishing());
        assertTrue(AppTestSupport.follow(guide) instanceof MainActivity);
        // The default true comes back only when the key is unset, so reading false proves that the
        // guide stored the flag.
        assertEquals(false, SharedUtils.getData(guide, "first_lounch", true));
    }

    @Test
    public void laterLaunchOpensMainWithItsTabs() throws Exception {
        // With the flag already false the guide is skipped, and the launcher activity itself
        // starts MainActivity.
        SharedUtils.saveData(RuntimeEnvironment.getApplication(), "first_lounch", false);
        Activity launcher = AppTestSupport.open(AppTestSupport.launcherIntent());
        FragmentActivity main = (FragmentActivity) AppTestSupport.follow(launcher);
        assertTrue(main instanceof MainActivity);
        AppTestSupport.settle(300, null);
        // With a null condition settle idles for the full 300 ms, so the first fragment
        // transaction is committed before this check.
        assertTrue(current(main) instanceof HomeFragment);
        ((RadioButton) main.findViewById(R.id.rb_fun)).performClick();
        AppTestSupport.settle(300, null);
        assertTrue(current(main) instanceof FunctionFragment);
        ((RadioButton) main.findViewById(R.id.rb_mine)).performClick();
        AppTestSupport.settle(300, null);
        assertTrue(current(main) instanceof MineFragment);
    }

    /**
     * Returns whatever fragment currently sits in the base_content container, or null when it
     * holds none.
     */
    private static Object current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.base_content);
    }
}
