/*
 * Drives the app's mail-query, price, service-range and time-limit screens under Robolectric
 * against a local test server whose store each test seeds first. setUp starts the server, sets the
 * first_lounch flag and saves a local User whose sid comes from a server account. Tests reach each
 * screen by clicking through real activities: click performs a view click and runs the main
 * looper, and follow builds the activity the last one started. Every controller built goes into
 * opened, so tearDown can destroy the screens newest first and then stop the server. row,
 * awaitText and awaitToast poll through settle until the server's answer shows on screen.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.activity.AllQueryActivity;
import com.ems.teamsun.tc.shandong.activity.PriceQueryActivity;
import com.ems.teamsun.tc.shandong.activity.QuerySendActivity;
import com.ems.teamsun.tc.shandong.activity.SendReceiveRangeActivity;
import com.ems.teamsun.tc.shandong.activity.TimeQueryActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Server;
import server.Store;
import zxing.decoding.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mail queries and post tools, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class MailJobsTest {
    /**
     * PHONE is the logged-in account; a test puts it in the sender or the receiver slot of addMail
     * to choose which list shows a mail.
     */
    private static final String PHONE = "13800000007", MAIL = "EA100000001CN";
    private Server server;
    /**
     * Controllers of every activity built by open, in creation order; tearDown walks the list
     * backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The flag is stored before any activity is built, so every test starts from the same
        // launch state.
        SharedUtils.saveData(RuntimeEnvironment.getApplication(), "first_lounch", false);
        User user = new User();
        user.setUserName(PHONE);
        // addUser returns the server record, and its sid becomes the local session, so the app's
        // requests act as PHONE.
        user.setSid(server.store.addUser(PHONE, "123456").sid);
        user.save();
    }

    @After
    public void tearDown() throws Exception {
        // Going newest first destroys a screen before the screen that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();   // 取消界面的 RxBus 订阅
        }
        // The server is stopped only after every screen is destroyed.
        AppTestSupport.stopServer(server);
    }

    @Test
    public void sentMailListsMailAndPickupOrdersFiltersAndShowsTraces() throws Exception {
        // MAIL is sent by PHONE and gets two traces; the traces are expected back newest first on
        // the trace screen.
        server.store.addMail(MAIL, PHONE, "13900000000");
        server.store.addMailTrace(MAIL, "济南", "已收寄", false);
        server.store.addMailTrace(MAIL, "北京", "到达北京处理中心", false);
        server.store.addMail("EB200000002CN", "13900000000", PHONE);   // 收件，不在寄件列表
        // The pickup order goes straight into the store's map under its orderNo, and it is
        // expected as the second row of the sent list.
        Map<String, String> order = new HashMap<String, String>();
        order.put("orderNo", "tcsh1");
        order.put("userPhone", PHONE);
        order.put("status", "0");
        order.put("createDate", Store.now());
        server.store.pickupOrders.put("tcsh1", order);
        // Read inside out: Home tab, then rl_btn4, follow the new screen, then ll_send_query, and
        // follow again.
        Activity sent = follow(click(follow(click(main(R.id.rb_home), R.id.rl_btn4)), R.id.ll_send_query));
        assertEquals(Arrays.asList(MAIL, "派送中"), row(sent, R.id.rv_query_send, 0));
        assertEquals(Arrays.asList("tcsh1", "派送中"), row(sent, R.id.rv_query_send, 1));
        // Two rows, the sent mail and the pickup order; EB200000002CN has PHONE only as receiver,
        // so it is left out.
        assertEquals(2, rv(sent, R.id.rv_query_send).getAdapter().getItemCount());
        // "A1000" is a substring of MAIL but not of "tcsh1", so the filter leaves one row.
        type(sent, R.id.et_send, "A1000");
        click(sent, R.id.bt_query);
        assertEquals(1, rv(sent, R.id.rv_query_send).getAdapter().getItemCount());
        // Clicking the remaining row starts the trace screen, which follow then builds.
        rv(sent, R.id.rv_query_send).getChildAt(0).performClick();
        Activity trail = follow(sent);
        assertTrue(row(trail, R.id.rv_mail_result, 0).contains("到达北京处理中心"));   // 最新的在前
        assertTrue(row(trail, R.id.rv_mail_result, 1).contains("已收寄"));
    }

    @Test
    public void receivedMailFromFunctionTab() throws Exception {
        server.store.addMail("EB200000002CN", "13900000000", PHONE);
        server.store.addMailTrace("EB200000002CN", "济南", "已妥投", true);
        server.store.addMail(MAIL, PHONE, "13900000000");
        // Function tab, then btn_5, opens the received list; only the mail with PHONE as receiver
        // shows, and its trace added with true shows as 已完成.
        Activity received = follow(click(main(R.id.rb_fun), R.id.btn_5));
        assertEquals(Arrays.asList("EB200000002CN", "已完成"), row(received, R.id.rv_query_send, 0));
        assertEquals(1, rv(received, R.id.rv_query_send).getAdapter().getItemCount());
    }

    @Test
    public void trackByScannedNumber() throws Exception {
        server.store.addMail(MAIL, "13900000000", PHONE);
        server.store.addMailTrace(MAIL, "济南", "已收寄", false);
        Activity all = follow(click(main(R.id.rb_fun), R.id.btn_6));
        // iv_all starts CaptureActivity, which in turn asks for a camera picture for result.
        Activity capture = follow(click(all, R.id.iv_all));
        assertTrue(capture instanceof CaptureActivity);
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera answer carries a Code 128 image of MAIL in the "data" extra, which the
        // capture screen decodes.
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", barcode(MAIL)));
        // Lets the capture screen handle the result, finish, and hand the number back to the query
        // screen.
        settle(null);
        assertTrue(capture.isFinishing());
        assertEquals(MAIL, text(all, R.id.et_all));
        click(all, R.id.bt_all_query);
        assertTrue(row(all, R.id.all_query_rv, 0).contains("已收寄"));
    }

    @Test
    public void priceFromToolScreen() throws Exception {
        // Home tab, then rl_btn5 for the tool screen, then pricequery_ll.
        final PriceQueryActivity price = (PriceQueryActivity) follow(click(follow(click(main(R.id.rb_home),
                R.id.rl_btn5)), R.id.pricequery_ll));
        // The pickers are used only after the screen reports isLoaded.
        assertTrue(settle(() -> price.isLoaded));
        pick(price, R.id.start_ll, -1);   // 默认：山东省济南市
        pick(price, R.id.end_ll, 0);      // 北京市：跨大区
        assertEquals("山东省济南市", text(price, R.id.start_tv));
        type(price, R.id.weight_et, "1.2");
        click(price, R.id.query_bt);
        awaitText(price, R.id.price_tv, "40.00元");   // 特快专递 22 + 2 × 9
        assertEquals("特快专递", text(price, R.id.style_tv));
        assertEquals("1.2", text(price, R.id.weight_tv));
        // Ticking package_cb and querying again switches the quote to the package style.
        click(price, R.id.package_cb);
        click(price, R.id.query_bt);
        awaitText(price, R.id.price_tv, "18.00元");   // 快递包裹 12 + 1 × 6
        assertEquals("快递包裹", text(price, R.id.style_tv));
    }

    @Test
    public void rangeFromFunctionTab() throws Exception {
        // Function tab, then btn_8, opens the service-range screen.
        final Activity range = follow(click(main(R.id.rb_fun), R.id.btn_8));
        pick(range, R.id.address_ll, -1);   // 默认：山东省济南市历下区
        click(range, R.id.query_bt);
        // The result card becomes visible only when the answer has arrived, so the text checks
        // wait for it.
        assertTrue(settle(() -> range.findViewById(R.id.information_card).getVisibility() == View.VISIBLE));
        assertEquals("2小时内", text(range, R.id.time_tv));
        assertEquals("市辖区全境上门揽收", text(range, R.id.range_tv));
        assertEquals("8元", text(range, R.id.price2_tv));
    }

    @Test
    public void timeLimitFromToolScreen() throws Exception {
        // Tool screen, then timequery_ll.
        final TimeQueryActivity time = (TimeQueryActivity) follow(click(follow(click(main(R.id.rb_home),
                R.id.rl_btn5)), R.id.timequery_ll));
        assertTrue(settle(() -> time.isLoaded));
        pick(time, R.id.start_ll, -1);
        pick(time, R.id.end_ll, -1);   // 同省
        pick(time, R.id.time_ll, -1);
        // The expected latest date is the posting day shown in time_tv plus one day; Calendar.add
        // carries over a month or year end.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(day.parse(text(time, R.id.time_tv)));
        c.add(Calendar.DAY_OF_MONTH, 1);
        click(time, R.id.query_bt);
        awaitText(time, R.id.day_tv, "1天");
        assertEquals(day.format(c.getTime()), text(time, R.id.latest_tv));
    }

    @Test
    public void emptyInputsAndUnknownMail() throws Exception {
        // Opened directly with no mails stored for PHONE, so the screen toasts that there are
        // none.
        Activity sent = open(new Intent(RuntimeEnvironment.getApplication(), QuerySendActivity.class));
        awaitToast("您近期没有邮件信息");
        click(sent, R.id.bt_query);
        assertEquals("请输入要查询的邮件号", ShadowToast.getTextOfLatestToast());
        Activity all = open(new Intent(sent, AllQueryActivity.class));
        // Clearing the toasts makes the next assertion read only the toast from the next click.
        ShadowToast.reset();
        click(all, R.id.bt_all_query);
        assertEquals("请输入要查询的邮件号", ShadowToast.getTextOfLatestToast());
        type(all, R.id.et_all, "EX0");
        click(all, R.id.bt_all_query);
        awaitToast("未查到该邮件的信息");
        // Each of the three query screens, queried with nothing picked, must toast that the input
        // is incomplete.
        for (Class<?> c : new Class<?>[]{PriceQueryActivity.class, SendReceiveRangeActivity.class, TimeQueryActivity.class}) {
            ShadowToast.reset();
            click(open(new Intent(sent, c)), R.id.query_bt);
            assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());
        }
    }

    // ---------------------------------------------------------------- helpers

    private Activity main(int tab) throws Exception {
        // Opens the launcher, builds the screen it starts, then clicks the given tab on that
        // screen.
        return click(follow(open(AppTestSupport.launcherIntent())), tab);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component, since the class to build is read from it.
        ActivityController<?> c = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        opened.add(c);
        // setup takes the activity through creation to resumed and visible before it is returned.
        return c.setup().get();
    }

    private Activity follow(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so each call to follow takes the next screen
        // started by that activity.
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A short settle with no condition runs the work the click posted.
        settle(null);
        return activity;
    }

    /** Opens the picker of the row, moves its first wheel to index (-1 keeps the default) and confirms. */
    private static void pick(Activity activity, int id, int index) {
        click(activity, id);
        // The picker is the latest dialog; its custom view's first child holds the wheels.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (index >= 0) {
            ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
            ((NumberPicker) wheels.getChildAt(0)).setValue(index);
        }
        // The positive button confirms whatever the wheels show, so index -1 confirms the default.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView rv(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** The texts of the list's row once the server's answer has filled it. */
    private static List<String> row(Activity activity, int id, final int index) {
        final RecyclerView rv = rv(activity, id);
        assertTrue(settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > index));
        // Without a measure and layout pass the RecyclerView has no child views to read texts
        // from.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return AppTestSupport.texts(rv.getChildAt(index));
    }

    /** A camera frame showing the text as a Code 128 barcode. */
    private static Bitmap barcode(String text) throws Exception {
        // A 400 by 100 module matrix; each set module becomes an opaque black pixel and every
        // other pixel opaque white.
        BitMatrix m = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 400, 100);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }

    private static void awaitText(final Activity activity, final int id, final String text) {
        // The awaited text is the assertion message, so a timeout names what never appeared.
        assertTrue(text, settle(() -> text.equals(text(activity, id))));
    }

    private static void awaitToast(final String text) {
        assertTrue(text, settle(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static boolean settle(AppTestSupport.Condition condition) {
        // Runs main-looper tasks due within 10 ms, then polls for up to 5000 ms with a condition,
        // or 100 ms without one, and returns AppTestSupport.settle's result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return AppTestSupport.settle(condition == null ? 100 : 5000, condition);
    }
}
