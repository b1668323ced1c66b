package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.activity.ApplyOrderActivity;
import com.ems.teamsun.tc.shandong.activity.ApplyOrderDetailActivity;
import com.ems.teamsun.tc.shandong.activity.ApplyOrderListActivity;
import com.ems.teamsun.tc.shandong.activity.ComPersonEditActivity;
import com.ems.teamsun.tc.shandong.activity.ComPersonListActivity;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pickup orders, trade-union sending and the address book (jobs E1–E5), through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class PickupJobsTest {
    private static final String PHONE = "13800000006";
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        SharedUtils.saveData(RuntimeEnvironment.getApplication(), "first_lounch", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addressBookAddEditDelete() throws Exception {
        login();
        Activity list = AppTestSupport.follow(click(main(R.id.rb_mine), R.id.mine_user_person_receiver));
        assertTrue(list instanceof ComPersonListActivity);
        menu(list, R.id.com_person_add);
        Activity edit = AppTestSupport.follow(list);
        type(edit, R.id.et_name, "李四");
        type(edit, R.id.et_phone, "13900000002");
        click(edit, R.id.tv_range);
        button(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);   // 默认选中：山东省第一个市县
        assertTrue(text(edit, R.id.tv_range).startsWith("山东省 "));
        type(edit, R.id.et_address, "泉城路1号");
        click(edit, R.id.but_save);
        awaitToast("联系人添加成功");
        assertTrue(edit.isFinishing());
        Map<String, String> c = server.store.contacts.values().iterator().next();
        assertEquals("2", c.get("userType"));
        assertEquals(PHONE, c.get("mobile"));
        assertEquals("370000", c.get("provCode"));
        assertEquals("李四", row(list, 0).get(0));

        Activity edit2 = openRow(list);
        type(edit2, R.id.et_name, "李四二");
        click(edit2, R.id.but_save);
        awaitToast("联系人修改成功");
        assertEquals("李四二", server.store.contacts.get(c.get("sid")).get("userName"));
        assertEquals("泉城路1号", server.store.contacts.get(c.get("sid")).get("address"));

        Activity edit3 = openRow(list);
        click(edit3, R.id.but_delect);
        assertTrue(server.store.contacts.containsKey(c.get("sid")));   // 确认前不删除
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_done).performClick();
        awaitToast("联系人删除成功");
        assertTrue(server.store.contacts.isEmpty());
    }

    @Test
    public void bookPickupFromHome() throws Exception {
        login();
        contact("1", "张三", "济南市");
        contact("2", "李四", "青岛市");
        Activity apply = AppTestSupport.follow(click(main(R.id.rb_home), R.id.rl_btn1));
        assertEquals("寄件", text(apply, R.id.base_title_tv));
        assertEquals(View.GONE, apply.findViewById(R.id.item_bus_type).getVisibility());
        Map<String, String> order = book(apply);
        assertEquals("", order.get("remark"));
        assertEquals("张三", order.get("senderName"));
        assertEquals("青岛市", order.get("receiverCity"));
        assertEquals("0", order.get("status"));
    }

    @Test
    public void unionMemberRegistersThenSendsAtUnionRates() throws Exception {
        login();
        contact("1", "张三", "济南市");
        contact("2", "李四", "青岛市");
        Activity form = AppTestSupport.follow(click(main(R.id.rb_home), R.id.rl_btn3));
        assertTrue(form instanceof LaborUnionActivity);
        fillUnion(form, "1234567890", "王五", "历下区1号", "13900000003", "市总工会", "司机");
        click(form, R.id.labar_sure);
        Activity apply = await(form);
        assertEquals("工会寄件", text(apply, R.id.base_title_tv));
        assertEquals("1234567890", server.store.unionMembers.get(PHONE).get("vipNum"));
        click(apply, R.id.rb_bus_type_two);
        assertTrue(book(apply).get("remark").contains("同城当日递"));
    }

    @Test
    public void memberWithUnionDataSeesInfoFromGuildForm() throws Exception {
        login();
        Map<String, String> m = new HashMap<String, String>();
        m.put("name", "王五");
        m.put("vipNum", "1234567890");
        m.put("guild", "市总工会");
        server.store.unionMembers.put(PHONE, m);
        Activity apply = await(click(main(R.id.rb_fun), R.id.btn_2));
        assertTrue(apply instanceof ApplyOrderActivity);
        assertEquals("工会寄件", text(apply, R.id.base_title_tv));
        menu(apply, R.id.apply_order_guild);
        Activity info = AppTestSupport.follow(apply);
        assertTrue(info instanceof LaborUnionQueryActivity);
        settle(() -> text(info, R.id.labar_number2).length() > 0);
        assertEquals("1234567890", text(info, R.id.labar_number2));
        assertEquals("王五", text(info, R.id.labar_name2));
        assertEquals("市总工会", text(info, R.id.labar_compey2));
    }

    @Test
    public void myPickupOrdersListAndDetail() throws Exception {
        login();
        Map<String, String> o = new HashMap<String, String>();
        for (String k : new String[]{"userAccount", "userPhone"}) {
            o.put(k, PHONE);
        }
        o.put("orderNo", "tcsh1");
        o.put("status", "5");
        o.put("senderName", "张三");
        o.put("receiverName", "李四");
        o.put("receiverAddress", "市南区2号");
        server.store.pickupOrders.put("tcsh1", o);
        Activity apply = AppTestSupport.follow(click(main(R.id.rb_home), R.id.rl_btn1));
        menu(apply, R.id.apply_order_manager);
        Activity list = AppTestSupport.follow(apply);
        assertTrue(list instanceof ApplyOrderListActivity);
        assertEquals("订单号:tcsh1", row(list, 1).get(0));
        assertTrue(row(list).get(1).startsWith("揽收状态:揽收成功"));
        Activity detail = openRow(list);
        assertTrue(detail instanceof ApplyOrderDetailActivity);
        settle(null);
        assertTrue(AppTestSupport.texts(detail.findViewById(R.id.base_content))
                .containsAll(java.util.Arrays.asList("订单号：tcsh1", "寄件人姓名：张三", "收件人地址：市南区2号")));
    }

    @Test
    public void incompleteFormsAreRejected() throws Exception {
        login();
        Activity apply = AppTestSupport.follow(click(main(R.id.rb_home), R.id.rl_btn1));
        click(apply, R.id.apply);
        assertEquals("请选择寄件人", ShadowToast.getTextOfLatestToast());
        contact("1", "张三", "济南市");
        contact("2", "李四", "青岛市");
        pick(apply, R.id.item_person_send);
        click(apply, R.id.apply);
        assertEquals("请选择收件人", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.item_person_receive);
        click(apply, R.id.apply);
        assertEquals("请选择上门时间", ShadowToast.getTextOfLatestToast());
        chooseTime(apply, -1);
        assertEquals("请选择未来时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(apply, R.id.et_go_time));
        assertTrue(server.store.pickupOrders.isEmpty());

        Activity edit = AppTestSupport.open(new android.content.Intent(apply, ComPersonEditActivity.class)
                .putExtra("BUNDLE_USER_TYPE", "1"));
        String[] toasts = {"请输入姓名", "请输入电话号码", "请选择区域"};
        int[] fields = {R.id.et_name, R.id.et_phone};
        for (int i = 0; i < toasts.length; i++) {
            click(edit, R.id.but_save);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                type(edit, fields[i], "x");
            }
        }
        assertEquals(View.GONE, edit.findViewById(R.id.but_delect).getVisibility());

        Activity union = AppTestSupport.open(new android.content.Intent(apply, LaborUnionActivity.class));
        String[] values = {"1234567890", "王五", "地址", "13900000003", "工会", "司机"};
        String[] unionToasts = {"请输入完整10位会员编号", "请输入会员姓名", "请输入联系地址", "请输入手机号码",
                "请输入单位工会名称", "请输入工作岗位"};
        fillUnion(union, "123456789", "", "", "", "", "");
        for (int i = 0; i < unionToasts.length; i++) {
            click(union, R.id.labar_sure);
            assertEquals(unionToasts[i], ShadowToast.getTextOfLatestToast());
            String[] v = values.clone();
            for (int j = i + 1; j < v.length; j++) {
                v[j] = "";
            }
            fillUnion(union, v);
        }
        assertNull(server.store.unionMembers.get(PHONE));
    }

    @Test
    public void withoutLoginTheFormSendsToLogin() throws Exception {
        Activity home = main(R.id.rb_home);
        Activity apply = AppTestSupport.follow(click(home, R.id.rl_btn1));
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        assertTrue(AppTestSupport.follow(apply) instanceof UserLoginActivity);
        click(home, R.id.rl_btn3);
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.follow(home) instanceof UserLoginActivity);
    }

    // ---------------------------------------------------------------- helpers

    private void login() {
        User user = new User();
        user.setUserName(PHONE);
        user.setPhone_num(PHONE);
        user.setSid(server.store.addUser(PHONE, "123456").sid);
        user.save();
    }

    /** A contact in the user's address book on the server, as the address book stores it. */
    private void contact(String userType, String name, String city) {
        Map<String, String> c = new HashMap<String, String>();
        String sid = server.store.newId("P");
        c.put("sid", sid);
        c.put("userType", userType);
        c.put("mobile", PHONE);
        c.put("userName", name);
        c.put("userTel", "13900000009");
        c.put("prov", "山东省");
        c.put("city", city);
        c.put("county", "市中区");
        c.put("address", name + "家");
        server.store.contacts.put(sid, c);
    }

    /** MainActivity with the tab selected. */
    private Activity main(int tab) throws Exception {
        Activity main = AppTestSupport.follow(AppTestSupport.open(AppTestSupport.launcherIntent()));
        main.findViewById(tab).performClick();
        settle(null);
        return main;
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
        Map<String, String> order = server.store.pickupOrders.values().iterator().next();
        assertEquals(PHONE, order.get("userPhone"));
        assertEquals(text(apply, R.id.et_go_time) + ":00", order.get("sendStartTime").substring(0, 16) + ":00");
        return order;
    }

    /** Opens the address book from the form, taps its first row and hands the result back. */
    private void pick(Activity apply, int item) throws Exception {
        click(apply, item);
        ShadowActivity.IntentForResult request = shadowOf(apply).getNextStartedActivityForResult();
        Activity list = AppTestSupport.open(request.intent);
        row(list);
        rows(list).getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        shadowOf(apply).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle(null);
    }

    /** Chooses a date days from today and the time 10:30 in the form's pickers. */
    private void chooseTime(Activity apply, int days) {
        click(apply, R.id.item_time);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        button(date, DialogInterface.BUTTON_POSITIVE);
        if (days > 0) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(10, 30);
            button(time, DialogInterface.BUTTON_POSITIVE);
        }
    }

    private static void fillUnion(Activity form, String... v) {
        int[] ids = {R.id.labar_number, R.id.labar_name, R.id.labar_addres, R.id.labar_phone, R.id.labar_compey,
                R.id.labar_job};
        for (int i = 0; i < ids.length; i++) {
            type(form, ids[i], v[i]);
        }
    }

    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(null);
        return activity;
    }

    private static void button(Dialog dialog, int which) {
        ((android.app.AlertDialog) dialog).getButton(which).performClick();
        settle(null);
    }

    /** Selects the item of the screen's options menu. */
    private static void menu(Activity activity, int id) {
        settle(null);
        Toolbar bar = (Toolbar) activity.findViewById(R.id.base_title_bar);
        assertTrue(bar.getMenu().performIdentifierAction(id, 0));
        settle(null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Activity list) {
        return (RecyclerView) list.findViewById(R.id.recyclerview);
    }

    /** The texts of the list's row, once the server's answer has filled at least index + 1 rows. */
    private static java.util.List<String> row(Activity list, int index) {
        final RecyclerView rv = rows(list);
        assertTrue(settle(() -> rv.getAdapter().getItemCount() > index));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return AppTestSupport.texts(rv.getChildAt(index));
    }

    private static java.util.List<String> row(Activity list) {
        return row(list, 0);
    }

    /** Taps the first row and opens the screen it starts. */
    private static Activity openRow(Activity list) throws Exception {
        row(list);
        rows(list).getChildAt(0).performClick();
        return AppTestSupport.follow(list);
    }

    /** The activity that the given one starts once the server has answered. */
    private static Activity await(final Activity from) throws Exception {
        final Object[] next = new Object[1];
        assertTrue(settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        return AppTestSupport.open((android.content.Intent) next[0]);
    }

    private static void awaitToast(final String text) {
        assertTrue(text, settle(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static boolean settle(AppTestSupport.Condition condition) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return AppTestSupport.settle(5000, condition);
    }
}
