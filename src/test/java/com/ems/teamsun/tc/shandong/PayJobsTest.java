/*
 * Robolectric tests that drive PayActivity against a server started for each test, and check the
 * order map held in the server's store. setUp registers a user on the server and saves a local
 * User with the same name and sid, so the app acts as that user. It then creates one order whose
 * map the tests read back after each request. tearDown resets the PayTask switch and stops the
 * server, so a paid answer set by one test does not carry into the next. Toasts and status changes
 * arrive after the server answers, so the helpers poll with AppTestSupport.settle for up to 5000
 * ms.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;

import com.alipay.sdk.app.PayTask;
import com.ems.teamsun.tc.shandong.activity.CarManagerActivity;
import com.ems.teamsun.tc.shandong.activity.MyOrderActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.activity.PayAttention;
import com.ems.teamsun.tc.shandong.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Server;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a business order from PayActivity, unpaid through the billing stand-in, and paid through its test-only switch. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    private Server server;
    /**
     * The map returned by createOrder. The tests read status, payTime and payFee from it after the
     * app's requests and expect them to change, so it is treated as the store's own record.
     */
    private Map<String, String> order;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The sid returned here is copied into the local User below, which ties the app's requests
        // to this server account.
        Store.User user = server.store.addUser("13800000011", "123456");
        User local = new User();
        local.setUserName(user.userName);
        local.setSid(user.sid);
        local.save();
        // an order as 补领机动车号牌 creates it: unpaid, owned by the user
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("userName", user.userName);
        fields.put("licensePlateNo", "鲁A12345");
        // The order is owned through the userName field. The assertions below treat status "1" as
        // unpaid and "2" as paid.
        order = server.store.createOrder("sdgv.cgs.replacelicenseplate", "补领机动车号牌业务", "SDCGS-RLP", fields, "1");
    }

    @After
    public void tearDown() throws Exception {
        // TEST_ONLY_ANSWER_PAID is static, so it outlives the test unless it is cleared here.
        PayTask.TEST_ONLY_ANSWER_PAID = false;
        AppTestSupport.stopServer(server);
    }

    /** PayActivity as ReplacePlateFragment starts it after the order was created. */
    private Activity payActivity() throws Exception {
        // The extras are type "1", the order number and the amount "145.0". Both tests expect that
        // amount to appear on screen and, once paid, as payFee.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("orderNo", order.get("orderNo"));
        intent.putExtra("qian", "145.0");
        return AppTestSupport.open(intent);
    }

    /**
     * Polls the latest toast until its text equals the given one or 5000 ms pass, and returns
     * whether it matched.
     */
    private static boolean toastShown(final String text) {
        return AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private boolean statusBecomes(final String status) {
        return AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                // Reads the status under the store's monitor, so the read cannot interleave with
                // any update that holds the same lock.
                synchronized (server.store) {
                    return status.equals(order.get("status"));
                }
            }
        });
    }

    @Test
    public void unpaidLeavesOrderUnpaidAndBackGoesToHall() throws Exception {
        Activity pay = payActivity();
        assertTrue(AppTestSupport.texts(pay.getWindow().getDecorView()).contains(order.get("orderNo")));
        assertTrue(AppTestSupport.texts(pay.getWindow().getDecorView()).contains("145.0"));

        // With the switch off, each pay button ends in the "未支付" toast.
        pay.findViewById(R.id.pay_alipay_btn).performClick();
        assertTrue(toastShown("未支付"));
        // The toast is cleared between the two clicks so the second check cannot pass on the first
        // toast.
        ShadowToast.reset();
        pay.findViewById(R.id.pay_wechat_btn).performClick();
        assertTrue(toastShown("未支付"));
        // An unconditioned 300 ms wait, so any late request lands before the status checks.
        AppTestSupport.settle(300, null);
        assertEquals("1", order.get("status"));
        assertEquals("", order.get("payTime"));
        // An unpaid answer starts no activity.
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Back goes to CarManagerActivity and finishes the pay screen.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(CarManagerActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void paidMarksOrderPaidOnceAndListsItUnderWaitGet() throws Exception {
        // The switch is set before the screen opens, so the pay call answers paid.
        PayTask.TEST_ONLY_ANSWER_PAID = true;
        Activity pay = payActivity();
        pay.findViewById(R.id.pay_alipay_btn).performClick();
        assertTrue(statusBecomes("2"));
        // The stored fee must equal the qian extra, 145.0, exactly (delta 0).
        assertEquals(145.0, Double.parseDouble(order.get("payFee")), 0);
        assertEquals(PayAttention.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // a paid order cannot be paid again: the server's refusal is shown
        ShadowToast.reset();
        // Paying the same order again is refused by the server, and its message "订单不是待支付状态" is
        // shown as a toast.
        pay.findViewById(R.id.pay_alipay_btn).performClick();
        assertTrue(toastShown("订单不是待支付状态"));

        final Activity orders = AppTestSupport.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.tab_order);
        // The tab at index 2 must carry this label. The paid order is then expected in that tab's
        // rv_wait_get list once the list has loaded.
        assertEquals("待收货", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        assertTrue(AppTestSupport.settle(5000, new AppTestSupport.Condition() {
            public boolean holds() {
                return AppTestSupport.texts(orders.findViewById(R.id.rv_wait_get)).contains(order.get("orderNo"));
            }
        }));
    }
}
