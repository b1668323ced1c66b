/*
 * Hosts the order list as four tabbed pages in a ViewPager, with a search bar that can replace the
 * tab strip. init builds the four child fragments, links the TabLayout and ViewPager, and loads a
 * page's data by calling its initNetTask whenever that page is selected. The field p records the
 * selected page, and the search box's text watcher uses it to post each query change on RxBus
 * under that page's tag. findClick shows the search bar, and the cancel button hides it again and
 * clears the query.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.MyOrderFragmentAdapter;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderFragment extends BaseFragment  implements View.OnClickListener {

    private Order_wait_pay_fragment order_wait_pay_fragment;
    private Order_all_fragment order_all_fragment;
    private Order_wait_get_fragment order_wait_get_fragment;
    private Order_cancel_fragment order_cancel_fragment;
    private TabLayout tab;
    private RelativeLayout rlFind;
    private EditText et_find;
    private TextView tv_cancel;
    /**
     * Tab labels in page order; each index must match the position at which init adds the
     * corresponding fragment.
     */
    private String[] titles = {"全部", "待付款", "待收货", "撤销/退款"};
    private InputMethodManager imm;
    private RelativeLayout rl_find_next;
    /**
     * Starts at 0, matching the initial page, and changes only in onPageSelected.
     */
    private int p;//表示当前viewpager的位置
    private LinearLayout ll_title;

    @Override
    public int settingViewById() {
        return R.layout.fragment_my_order;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_title;
    }

    @Override
    public void init() {
         tab= (TabLayout) getMainView().findViewById(R.id.tab_order);
        ViewPager vp= (ViewPager) getMainView().findViewById(R.id.order_vp);
        rlFind = (RelativeLayout) getMainView().findViewById(R.id.rl_find);
        tv_cancel= (TextView) getMainView().findViewById(R.id.tv_cancel);
        et_find= (EditText) getMainView().findViewById(R.id.et_find);
        tv_cancel.setOnClickListener(this);
        List<Fragment> fragments = new ArrayList<>();
        order_all_fragment = new Order_all_fragment();
        // The first page is loaded here directly because the page-change listener is attached only
        // after setCurrentItem(0), so it does not fire for the initial page.
        order_all_fragment.initNetTask(getContext());
        order_wait_pay_fragment = new Order_wait_pay_fragment();
        order_wait_get_fragment = new Order_wait_get_fragment();
        order_cancel_fragment = new Order_cancel_fragment();
        fragments.add(order_all_fragment);
        fragments.add(order_wait_pay_fragment);
        fragments.add(order_wait_get_fragment);
        fragments.add(order_cancel_fragment);
        // Uses the child fragment manager so the four pages belong to this fragment rather than to
        // the activity.
        MyOrderFragmentAdapter adapter=new MyOrderFragmentAdapter(getChildFragmentManager(),fragments,titles);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter and keeps the selected tab in step
        // with page swipes.
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection requests that page's data again, so returning to a page reloads
                // it; a position outside 0–3 only updates p.
                p=position;
                if (position==0){
                    order_all_fragment.initNetTask(getContext());
                }else if (position==1){
                    order_wait_pay_fragment.initNetTask(getContext());
                }else if (position==2){
                    order_wait_get_fragment.initNetTask(getContext());
                }else if (position==3){
                    order_cancel_fragment.initNetTask(getContext());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        et_find.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Routes the query to the page currently shown: typing on the second page (p is 1)
                // posts the text under KEY_PAY_SEARCH. Each change posts the whole current text,
                // including an empty string after the last character is deleted.
                if (p==0){
                    RxBus.get().post("KEY_ALL_SEARCH", s.toString());
                }else if (p==1){
                    RxBus.get().post("KEY_PAY_SEARCH", s.toString());
                }else  if (p==2){
                    RxBus.get().post("KEY_GET_SEARCH", s.toString());
                }else  if (p==3){
                    RxBus.get().post("KEY_CANCEL_SEARCH", s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void close() {

    }
 //搜索点击
    public void findClick() {
        // Only swaps the tab strip for the search bar; the query text is left as it is.
        tab.setVisibility(View.GONE);
        rlFind.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                rlFind.setVisibility(View.GONE);
                tab.setVisibility(View.VISIBLE);
                // Clearing the text fires onTextChanged, which posts an empty query under the
                // current page's tag, so that page's search is reset as the bar closes.
                et_find.getText().clear();

                break;
        }
    }
}
