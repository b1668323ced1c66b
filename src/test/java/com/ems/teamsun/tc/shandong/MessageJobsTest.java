/*
 * Checks the message list reached from MainActivity's message icon, and that opening a message's
 * detail marks it read on the server. setUp adds an account to the server's store and saves a
 * local User with the same userName and sid. Each test seeds messages, opens MainActivity, clicks
 * the icon and builds the screen it started. start records every controller so tearDown destroys
 * them newest first before stopping the server.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.activity.MainActivity;
import com.ems.teamsun.tc.shandong.activity.MessageActivity;
import com.ems.teamsun.tc.shandong.activity.MessageDetailActivity;
import com.ems.teamsun.tc.shandong.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Server;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages: the list opened from MainActivity's message icon, and a message's detail that marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private Server server;
    /**
     * The server's record of the account; both its userName and its sid are copied into the local
     * User.
     */
    private Store.User user;
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        user = server.store.addUser("13800000002", "123456");
        User local = new User();
        local.setUserName(user.userName);
        local.setSid(user.sid);
        local.save();
    }

    @After
    public void tearDown() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        AppTestSupport.stopServer(server);
    }

    @Test
    public void openedMessageShowsItsDetailAndIsNoLongerUnread() throws Exception {
        Store.Message first = server.store.addMessage(user.userName, "DLO2001", "AUDIT_SUCCESS", "审核通过");
        Store.Message second = server.store.addMessage(user.userName, "QM2002", "AUDIT_PETREAT", "照片不清晰");
        Activity list = messageList();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.msg_rv);
        // Rows are bound only after the server answers, so the test waits up to 5 s for both
        // children.
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return rv.getChildCount() == 2;
            }
        }));
        // Rows come in the order the messages were added, each as a business title and an order
        // line.
        assertEquals(Arrays.asList("遗失补驾驶证(状态变更)", "订单号：DLO2001", "六年免检业务(状态变更)", "订单号：QM2002"),
                AppTestSupport.texts(rv));

        // The second row is the QM2002 message.
        rv.getChildAt(1).performClick();
        Activity detail = follow(list);
        assertTrue(detail instanceof MessageDetailActivity);
        List<String> shown = AppTestSupport.texts(detail.findViewById(R.id.base_content));
        assertTrue(shown.containsAll(Arrays.asList("QM2002", second.auditTime, user.userName, "AUDIT_PETREAT", "照片不清晰")));
        // Only field values are expected in the detail, not the 消息内容 label.
        assertFalse(shown.contains("消息内容"));
        // Marking the message read reaches the store after the detail opens, so the test waits
        // until one unread message is left.
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return server.store.unread(user.userName).size() == 1;
            }
        }));
        // The message still unread must be the first one, the one never opened.
        assertEquals(first.sid, server.store.unread(user.userName).get(0).sid);
    }

    @Test
    public void emptyListShowsNoRows() throws Exception {
        Activity list = messageList();
        // An empty list has nothing to wait for, so this waits a fixed 1.5 s before counting the
        // rows.
        AppTestSupport.settle(1500, null);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.msg_rv)).getChildCount());
    }

    /** MainActivity's message icon opens the list. */
    private Activity messageList() throws Exception {
        Activity main = start(Robolectric.buildActivity(MainActivity.class));
        main.findViewById(R.id.message_iv).performClick();
        Activity list = follow(main);
        assertTrue(list instanceof MessageActivity);
        return list;
    }

    private Activity follow(Activity from) throws Exception {
        // Consumes the intent the screen started; the class to build comes from its explicit
        // component.
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(Robolectric.buildActivity(c, next));
    }

    private Activity start(ActivityController<? extends Activity> c) {
        // Recorded before setup so tearDown also reaches a screen whose setup fails.
        opened.add(c);
        return c.setup().get();
    }
}
