package com.ems.teamsun.tc.shandong;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitGetActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.*;

/** My orders O1–O11: orders the service jobs made, handled from Mine → 我的订单 → 个人订单. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest {
    private static final String USER = "13800000012";
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        SharedUtils.saveData(RuntimeEnvironment.getApplication(), "first_lounch", false);
        User user = new User();
        user.setUserName(USER);
        user.setSid(server.store.addUser(USER, "123456").sid);
        user.save();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsByStatusSearchesAndShowsDetails() throws Exception {
        String unpaid = seed("replacelicenseplate", "补领机动车号牌业务", "SDCGS-RLP", false);
        String paid = seed("driver.loss", "驾驶证业务-遗失补证", "SDCGS-DLO", true);
        server.store.audit(paid, "AUDIT_SUCCESS", "初审通过", "");
        Activity list = myOrders();
        RecyclerView all = (RecyclerView) list.findViewById(R.id.rv_all);
        assertTrue(settle(() -> AppTestSupport.texts(all).containsAll(Arrays.asList("补领机动车号牌业务", unpaid, "驾驶证业务-遗失补证", paid))));
        assertTrue(unpaid.startsWith("RLP") && paid.startsWith("DLO"));
        list.findViewById(R.id.ll_content).performClick();
        ((EditText) list.findViewById(R.id.et_find)).setText(paid.substring(3));
        assertTrue(settle(() -> !AppTestSupport.texts(all).contains(unpaid) && AppTestSupport.texts(all).contains(paid)));
        list.findViewById(R.id.tv_cancel).performClick();
        assertTrue(settle(() -> AppTestSupport.texts(all).contains(unpaid)));
        ((TabLayout) list.findViewById(R.id.tab_order)).getTabAt(1).select();
        assertTrue(settle(() -> texts(list, R.id.rv_wait_pay).contains(unpaid) && !texts(list, R.id.rv_wait_pay).contains(paid)));

        ((TabLayout) list.findViewById(R.id.tab_order)).getTabAt(0).select();
        row(all, paid).findViewById(R.id.item_wait_get).performClick();
        Activity detail = follow(list);
        assertTrue(detail instanceof OrderSearchWaitGetActivity);
        assertTrue(settle(() -> AppTestSupport.texts(detail.getWindow().getDecorView())
                .containsAll(Arrays.asList(paid, "初审通过", "张三", "13900000001", "新华路1号"))));
    }

    // ------------------------------------------------------------------ helpers

    /** An order as the service job creates it (and pays it); its number. */
    private String seed(String family, String name, String code, boolean paid) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("userName", USER);
        f.put("idCardNo", "371402199001011234");
        f.put("idCardName", "张三");
        f.put("idCardSex", "1");
        f.put("licensePlateType", "CAR_BLUE");
        f.put("licensePlateNo", "鲁A12345");
        f.put("receiveLinker", "张三");
        f.put("receiveMobilePhone", "13900000001");
        f.put("receiveLinkMobile", "13900000001");
        f.put("receiveDistCode", "371402");
        f.put("receiveAdrs", "新华路1号");
        f.put("receiveAddr", "新华路1号");
        f.put("postFee", "15");
        f.put("costFee", "100");
        String orderNo = server.store.createOrder("sdgv.cgs." + family, name, code, f, code.isEmpty() ? "0" : "1").get("orderNo");
        if (paid) {
            server.store.orders.get(orderNo).put("payTime", "2018-03-05 10:00:00");
            server.store.changeOrderState(orderNo, "2", "APP_CREATE", "订单已支付", "", USER);
        }
        return orderNo;
    }

    /** Mine → 我的订单 → 个人订单. */
    private static Activity myOrders() throws Exception {
        Activity main = AppTestSupport.follow(AppTestSupport.open(AppTestSupport.launcherIntent()));
        main.findViewById(R.id.rb_mine).performClick();
        AppTestSupport.settle(50, null);
        main.findViewById(R.id.mine_user_order).performClick();
        Activity type = follow(main);
        type.findViewById(R.id.tv_type_personal).performClick();
        return follow(type);
    }

    private static Activity follow(Activity from) throws Exception {
        AppTestSupport.settle(50, null);
        Activity next = AppTestSupport.follow(from);
        assertNotNull(next);
        return next;
    }

    /** The shown row of the list that holds the order number. */
    private static View row(RecyclerView rv, String orderNo) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppTestSupport.texts(rv.getChildAt(i)).contains(orderNo)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + orderNo);
    }

    private static List<String> texts(Activity a, int id) {
        return AppTestSupport.texts(a.findViewById(id));
    }

    private static boolean settle(AppTestSupport.Condition c) {
        return AppTestSupport.settle(5000, c);
    }
}
