/*
 * Shows the review trail and mail tracking for one order, whose number comes from the host
 * activity's intent extra orderNo. init displays the number and starts OrderMailTrackNetTask. The
 * RxBus handler for that result records whether any of the three mail track lists has entries,
 * then starts OrderAuditStateNetTask. The audit-state handler builds the pages: a
 * MaterialAuditFragment always comes first, followed by one page for each non-empty mail list,
 * with matching segment titles and the tab and pager kept in step. With no mail entries, the tab
 * bar is hidden and only the audit page is shown.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.LookResultFragmentAdapter;
import com.ems.teamsun.tc.shandong.adapter.ResultAdapter;
import com.ems.teamsun.tc.shandong.model.OrderAuditStateModel;
import com.ems.teamsun.tc.shandong.model.OrderMailTrackModel;
import com.ems.teamsun.tc.shandong.net.OrderAuditStateNetTask;
import com.ems.teamsun.tc.shandong.net.OrderMailTrackNetTask;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 *  订单查看审核
 */

public class MyOrder_lookResultFragment extends BaseFragment {

    private RecyclerView result_rv;
    private OrderMailTrackModel orderMailTrackModel;
    private List<Fragment> fragments;
    private ViewPager vp;
    private SegmentTabLayout tab;
    /**
     * Segment titles, in the same order as the pages in fragments. init adds the audit page's
     * title, and the audit handler appends one title for each mail page.
     */
    private List<String> list=new ArrayList<>();
    private String orderNo;
    /**
     * Set by getMailTracData and read by getAuditStateData. The audit request is started only from
     * the mail handler, so the mail result is always recorded before the audit result is handled.
     */
    private boolean isMail;
    private ResultAdapter adapter;

    @Override
    public int settingViewById() {
        return R.layout.fragment_result_look;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_result;
    }

    @Override
    public void init() {
        list.add("审核轨迹");
        orderNo = getActivity().getIntent().getStringExtra("orderNo");
        TextView tv_orderNo= (TextView) getMainView().findViewById(R.id.tv_look_num);
        tv_orderNo.setText(orderNo);
        tab= (SegmentTabLayout) getMainView().findViewById(R.id.look_tab);
        vp= (ViewPager) getMainView().findViewById(R.id.vp_look_result);
        // The audit-state request is not started here; it is chained from this task's result
        // handler.
        OrderMailTrackNetTask task=new OrderMailTrackNetTask(getContext(),1);
        task.setOrderNo(orderNo);
        task.execute();
    }

    @Subscribe(tags = {@Tag("OrderMailTrackNetTask_SuccessOne")})
    public void getMailTracData(OrderMailTrackModel model) {
        // The order counts as having mail when at least one of the collection, send or return
        // lists is non-empty. Both branches start the same audit request, but only the mail branch
        // keeps the model for building pages.
        if (model.getClctTs().size() == 0 && model.getReturnTs().size() == 0 && model.getSendTs().size() == 0) {
            isMail=false;
            OrderAuditStateNetTask task=new OrderAuditStateNetTask(getContext(),1);
            task.setOrderNo(orderNo);
            task.execute();
        } else {
            isMail=true;
            orderMailTrackModel = model;
            OrderAuditStateNetTask task=new OrderAuditStateNetTask(getContext(),1);
            task.setOrderNo(orderNo);
            task.execute();
        }
    }


    @Subscribe(tags = {@Tag("OrderAuditStateNetTask_SuccessOne")})
    public void getAuditStateData(OrderAuditStateModel model){
            // fragments is rebuilt from scratch on each call, and the audit page is always added
            // first in either branch.
            fragments = new ArrayList<>();
            if (isMail) {
                MaterialAuditFragment auditFragment = new MaterialAuditFragment();
                auditFragment.setModel(model);
                fragments.add(auditFragment);
                // Mail pages follow a fixed order of collection, send, then return, each only when
                // its list has entries. For example, entries only in the send and return lists
                // give three pages titled 审核轨迹, 二程邮件 and 返单邮件.
                if (orderMailTrackModel.getClctTs().size() != 0) {
                    list.add("一程邮件");
                    ClctTsFragment fragment = new ClctTsFragment();
                    fragment.setModel(orderMailTrackModel);
                    fragments.add(fragment);
                }
                if (orderMailTrackModel.getSendTs().size() != 0) {
                    list.add("二程邮件");
                    SendTsFragment fragment = new SendTsFragment();
                    fragment.setModel(orderMailTrackModel);
                    fragments.add(fragment);
                }
                if (orderMailTrackModel.getReturnTs().size() != 0) {
                    list.add("返单邮件");
                    ReturnTsFragment fragment = new ReturnTsFragment();
                    fragment.setModel(orderMailTrackModel);
                    fragments.add(fragment);
                }
                LookResultFragmentAdapter adapter=new LookResultFragmentAdapter(getChildFragmentManager(),fragments);
                vp.setAdapter(adapter);
                // Passing a zero-length array makes toArray return a new array sized to the list.
                String[] array = list.toArray(new String[0]);
                tab.setTabData(array);
                vp.setCurrentItem(0);
                // Selecting a segment moves the pager, and the page listener below moves the
                // segment when the user swipes, so each control keeps the other in step.
                tab.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        vp.setCurrentItem(position);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tab.setCurrentTab(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                // Without mail there is only one page, so the segment bar is hidden and no tab or
                // page listeners are attached.
                tab.setVisibility(View.GONE);
                MaterialAuditFragment fragment = new MaterialAuditFragment();
                fragment.setModel(model);
                fragments.add(fragment);
                LookResultFragmentAdapter adapter = new LookResultFragmentAdapter(getChildFragmentManager(), fragments);
                vp.setAdapter(adapter);
            }
        }


    @Override
    public void close() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
