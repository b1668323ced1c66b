/*
 * Robolectric tests of pickup booking, trade-union registration and the address book, driven
 * through the app's screens against a local server. Assertions read the server's store maps:
 * contacts, pickupOrders and unionMembers. Most tests call login() first, which creates the user
 * on the server and saves a local User with its sid. addressBook() seeds a sender and a receiver.
 * main() opens the launcher, follows the screen it starts and taps a bottom tab. Every click goes
 * through settle, which first idles the main looper for 10 ms, then waits 100 ms when there is no
 * condition or up to 5000 ms for one.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.activity.ApplyOrderActivity;
import com.ems.teamsun.tc.shandong.activity.ComPersonEditActivity;
import com.ems.teamsun.tc.shandong.activity.LaborUnionActivity;
import com.ems.teamsun.tc.shandong.activity.LaborUnionQueryActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ems.teamsun.tc.shandong.AppTestSupport.follow;
import static com.ems.teamsun.tc.shandong.AppTestSupport.open;
import static com.ems.teamsun.tc.shandong.AppTestSupport.texts;
import static org.robolectric.Shadows.shadowOf;

/** Pickup orders, trade-union sending and the address book, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class PickupJobsTest {
    /**
     * The login name, which is also the mobile number stored on the seeded contacts and on booked
     * orders.
     */
    private static final String PHONE = "13800000006";
    /**
     * The union form's six fields, in the order its validation toasts appear, so checks() can fill
     * field i after toast i. NONE makes checks() only press the button.
     */
    private static final int[] UNION = {R.id.labar_number, R.id.labar_name, R.id.labar_addres, R.id.labar_phone,
            R.id.labar_compey, R.id.labar_job}, NONE = {};
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Stores the "first_lounch" flag as false before any screen opens.
        SharedUtils.saveData(RuntimeEnvironment.getApplication(), "first_lounch", false);
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void addressBookAddEditDelete() throws Exception {
        login();
        // No contacts are seeded in this test, so the one added here is the only entry in the
        // store.
        Activity list = follow(click(main(R.id.rb_mine), R.id.mine_user_person_receiver));
        menu(list, R.id.com_person_add);
        Activity edit = follow(list);
        type(edit, new int[]{R.id.et_name, R.id.et_phone}, "李四", "13900000002");
        click(edit, R.id.tv_range);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();   // 默认：山东省
        settle(null);
        type(edit, R.id.et_address, "泉城路1号");
        click(edit, R.id.but_save);
        awaitToast("联系人添加成功");
        Map<String, String> c = server.store.contacts.values().iterator().next();
        // A contact added from this screen is stored with userType "2", the user's phone as mobile
        // and the province code that the dialog's default choice gives.
        assertEquals(Arrays.asList("2", PHONE, "370000"), Arrays.asList(c.get("userType"), c.get("mobile"), c.get("provCode")));
        assertTrue(texts(row(list)).contains("李四"));

        Activity edit2 = openRow(list);
        type(edit2, R.id.et_name, "李四二");
        click(edit2, R.id.but_save);
        awaitToast("联系人修改成功");
        assertEquals("李四二", c.get("userName"));
        // The list refreshes after the edit through another server call, so the check polls.
        assertTrue(settle(() -> texts(row(list)).contains("李四二")));

        // The delete button only asks for confirmation; the contact is removed after
        // base_dialog_done is clicked.
        click(openRow(list), R.id.but_delect);
        assertEquals(1, server.store.contacts.size());   // 确认后才删除
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        awaitToast("联系人删除成功");
        assertTrue(server.store.contacts.isEmpty());
    }

    @Test
    public void bookPickupFromHome() throws Exception {
        login();
        addressBook();
        // rl_btn1 opens the plain pickup form, titled "寄件", with the business-type row hidden.
        Activity apply = follow(click(main(R.id.rb_home), R.id.rl_btn1));
        assertEquals("寄件", text(apply, R.id.base_title_tv));
        assertEquals(View.GONE, apply.findViewById(R.id.item_bus_type).getVisibility());
        Map<String, String> order = book(apply);
        // The order has an empty remark, the first contact as sender, the second contact's city
        // and status "0".
        assertEquals(Arrays.asList("", "张三", "青岛市", "0"), Arrays.asList(order.get("remark"),
                order.get("senderName"), order.get("receiverCity"), order.get("status")));
    }

    @Test
    public void unionRegistrationThenUnionOrder() throws Exception {
        login();
        addressBook();
        Activity form = follow(click(main(R.id.rb_home), R.id.rl_btn3));
        // Fills the six union fields in UNION order with valid values, including a 10-digit member
        // number.
        type(form, UNION, "1234567890", "王五", "历下区1号", "13900000003", "市总工会", "司机");
        // The order form opens only after the server accepts the registration, so the test waits
        // for the started intent.
        Activity apply = await(click(form, R.id.labar_sure));
        assertEquals("工会寄件", text(apply, R.id.base_title_tv));
        assertEquals("1234567890", server.store.unionMembers.get(PHONE).get("vipNum"));
        // Choosing the second business type must show up in the stored order's remark.
        click(apply, R.id.rb_bus_type_two);
        assertTrue(book(apply).get("remark").contains("同城当日递"));
    }

    @Test
    public void unionMemberSeesStoredInfoFromGuildForm() throws Exception {
        login();
        // Seeding the member record directly makes btn_2 lead straight to the union order form and
        // not the registration form.
        server.store.unionMembers.put(PHONE, map("name", "王五", "vipNum", "1234567890"));
        Activity apply = await(click(main(R.id.rb_fun), R.id.btn_2));
        assertTrue(apply instanceof ApplyOrderActivity);
        assertEquals("工会寄件", text(apply, R.id.base_title_tv));
        menu(apply, R.id.apply_order_guild);
        Activity info = follow(apply);
        assertTrue(info instanceof LaborUnionQueryActivity);
        assertTrue(settle(() -> "1234567890".equals(text(info, R.id.labar_number2))));
        assertEquals("王五", text(info, R.id.labar_name2));
    }

    @Test
    public void myPickupOrdersListAndDetail() throws Exception {
        login();
        // A stored order with status "5". The list shows it as "揽收成功", and both list and detail
        // texts end with a newline.
        server.store.pickupOrders.put("tcsh1", map("orderNo", "tcsh1", "userPhone", PHONE, "status", "5",
                "senderName", "张三", "receiverAddress", "市南区2号"));
        Activity apply = follow(click(main(R.id.rb_home), R.id.rl_btn1));
        menu(apply, R.id.apply_order_manager);
        Activity list = follow(apply);
        assertEquals(Arrays.asList("订单号:tcsh1", "揽收状态:揽收成功\n"), texts(row(list)));
        Activity detail = openRow(list);
        settle(null);
        assertTrue(texts(detail.findViewById(R.id.base_content))
                .containsAll(Arrays.asList("订单号：tcsh1", "寄件人姓名：张三", "收件人地址：市南区2号", "揽收状态：揽收成功\n")));
    }

    @Test
    public void withoutLoginOrWithIncompleteFormsNothingIsSent() throws Exception {
        // No User has been saved at this point, so the login-guarded entries show "请先登陆" and lead
        // to UserLoginActivity.
        Activity home = main(R.id.rb_home);
        Activity apply = follow(click(home, R.id.rl_btn1));
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing() && follow(apply) instanceof UserLoginActivity);
        click(home, R.id.rl_btn3);   // 工会寄件同样要求登录
        assertTrue("请先登陆".equals(ShadowToast.getTextOfLatestToast()) && follow(home) instanceof UserLoginActivity);
        Activity hall = follow(click(home, R.id.rl_btn6));   // 车务管家同样要求登录
        assertTrue(hall.isFinishing() && follow(hall) instanceof UserLoginActivity);

        login();
        addressBook();
        apply = follow(click(home, R.id.rl_btn1));
        // Each press below is expected to fail on the first missing piece: sender, then receiver,
        // then time.
        checks(apply, R.id.apply, NONE, "请选择寄件人");
        pick(apply, R.id.item_person_send);
        checks(apply, R.id.apply, NONE, "请选择收件人");
        pick(apply, R.id.item_person_receive);
        // A date of yesterday is refused at once, so no time dialog opens and the time stays
        // empty.
        chooseTime(apply, -1);
        assertEquals("请选择未来时间", ShadowToast.getTextOfLatestToast());
        checks(apply, R.id.apply, NONE, "请选择上门时间");
        assertTrue(server.store.pickupOrders.isEmpty());

        // Name and phone are filled after their toasts. The region is never chosen, so the third
        // press still fails.
        Activity edit = open(new Intent(apply, ComPersonEditActivity.class).putExtra("BUNDLE_USER_TYPE", "1"));
        checks(edit, R.id.but_save, new int[]{R.id.et_name, R.id.et_phone}, "请输入姓名", "请输入电话号码", "请选择区域");
        Activity union = open(new Intent(apply, LaborUnionActivity.class));
        // A 9-digit member number. The first toast demands all 10 digits, then checks() fills
        // every field in turn and stops without pressing again.
        type(union, R.id.labar_number, "123456789");
        checks(union, R.id.labar_sure, UNION, "请输入完整10位会员编号", "请输入会员姓名", "请输入联系地址", "请输入手机号码",
                "请输入单位工会名称", "请输入工作岗位");
        // Only the two seeded contacts remain, and no union member was stored.
        assertTrue(server.store.contacts.size() == 2 && server.store.unionMembers.isEmpty());
    }

    private void login() {
        User user = new User();
        user.setUserName(PHONE);
        user.setSid(server.store.addUser(PHONE, "123456").sid);
        user.save();
    }

    /** A sender 张三 and a receiver 李四 (青岛市) in the user's address book on the server. */
    private void addressBook() {
        // Contact keys are "P1" and "P2". userType "1" is the sender (张三, 济南市) and "2" is the
        // receiver (李四, 青岛市).
        String[][] contacts = {{"1", "张三", "济南市"}, {"2", "李四", "青岛市"}};
        for (String[] v : contacts) {
            server.store.contacts.put("P" + v[0], map("sid", "P" + v[0], "userType", v[0], "mobile", PHONE, "userName", v[1],
                    "userTel", "13900000009", "prov", "山东省", "city", v[2], "county", "市中区", "address", v[1] + "家"));
        }
    }

    /**
     * Builds a map from key, value pairs. An odd-length argument list throws
     * ArrayIndexOutOfBoundsException on its last key.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Activity main(int tab) throws Exception {
        // The launcher screen starts the main screen. follow opens it, and the given bottom tab is
        // then clicked.
        return click(follow(open(AppTestSupport.launcherIntent())), tab);
    }

    /** Picks both contacts and a time tomorrow, enters the weight and applies; returns the stored order. */
    private Map<String, String> book(Activity apply) throws Exception {
        pick(apply, R.id.item_person_send);
        pick(apply, R.id.item_person_receive);
        assertEquals("李四", text(apply, R.id.et_person_receive));
        chooseTime(apply, 1);
        type(apply, R.id.et_weight, "2");
        click(apply, R.id.apply);
        awaitToast("下单成功");
        assertTrue(apply.isFinishing());
        // Takes the first order in the store; tests that call this expect it to be the only one.
        Map<String, String> order = server.store.pickupOrders.values().iterator().next();
        assertEquals(PHONE, order.get("userPhone"));
        // The form's time field must equal the first 16 characters of the stored sendStartTime.
        assertEquals(text(apply, R.id.et_go_time), order.get("sendStartTime").substring(0, 16));
        return order;
    }

    /** Opens the address book from the form, taps its first row and hands the result back. */
    private static void pick(Activity apply, int item) throws Exception {
        // The row opens the address book for a result. Robolectric does not deliver that result by
        // itself, so it is handed back with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(click(apply, item)).getNextStartedActivityForResult();
        Activity list = open(request.intent);
        row(list).performClick();
        shadowOf(apply).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle(null);
    }

    /** Chooses the date days from today and, for a future one, 10:30. */
    private static void chooseTime(Activity apply, int days) {
        // Moves the date by the given number of days from now. With days <= 0 no time dialog is
        // expected, so only the date is confirmed.
        click(apply, R.id.item_time);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle(null);
        if (days > 0) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(10, 30);
            time.getButton(Dialog.BUTTON_POSITIVE).performClick();
            settle(null);
        }
    }

    /** Presses the button and expects toast i; then fills field i (if any) and goes on. */
    private static void checks(Activity activity, int button, int[] fields, String... toasts) {
        // For toast i, presses the button, compares the latest toast, then types "1234567890" into
        // fields[i] if there is one. With NONE it only checks the toasts.
        for (int i = 0; i < toasts.length; i++) {
            click(activity, button);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                type(activity, fields[i], "1234567890");   // 会员编号须满10位
            }
        }
    }

    /**
     * Returns the activity so a click can be chained into follow or another click.
     */
    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(null);
        return activity;
    }

    /** Selects the item of the screen's options menu (the toolbar's). */
    private static void menu(Activity activity, int id) {
        // Settles first so pending main-thread work runs before the toolbar's menu is read. The
        // item must be visible before it is triggered.
        settle(null);
        Toolbar bar = (Toolbar) activity.findViewById(R.id.base_title_bar);
        assertTrue(bar.getMenu().findItem(id).isVisible());
        // Triggers the menu item as a selection would.
        bar.getMenu().performIdentifierAction(id, 0);
        settle(null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void type(Activity activity, int[] ids, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            type(activity, ids[i], texts[i]);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's first row, once the server's answer has filled it. */
    private static View row(Activity list) {
        // Polls until the RecyclerView has at least one child, failing after 5000 ms, and returns
        // the first child.
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerview);
        assertTrue(settle(() -> rv.getChildCount() > 0));
        return rv.getChildAt(0);
    }

    /** Taps the first row and opens the screen it starts. */
    private static Activity openRow(Activity list) throws Exception {
        row(list).performClick();
        return follow(list);
    }

    /** The activity that the given one starts once the server has answered. */
    private static Activity await(final Activity from) throws Exception {
        // The one-element array lets the condition store the intent it found, since a lambda
        // cannot assign a local variable.
        final Intent[] next = new Intent[1];
        assertTrue(settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        return open(next[0]);
    }

    private static void awaitToast(final String text) {
        assertTrue(text, settle(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static boolean settle(AppTestSupport.Condition condition) {
        // Advances the paused main looper by 10 ms so delayed posts run before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return AppTestSupport.settle(condition == null ? 100 : 5000, condition);
    }
}
