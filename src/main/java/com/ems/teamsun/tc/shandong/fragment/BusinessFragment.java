/*
 * Hosts three pager pages, all, send-pending and cancel-pending, plus one company filter shared by
 * all of them. init builds the pages and asks PledgeStaffNetTask for the companies linked to the
 * user. The reply fills list, where entry 0 is "全部" and entry i stands for data.get(i-1). find
 * shows that list as a dialog and stores the chosen company's fields. setData is the single load
 * path: it passes the current filter to the fragment at seleterPosition and runs that fragment's
 * initNetTask. It runs after the company reply, on every page change, on the first tab selection
 * and after a new pick.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.MyOrderFragmentAdapter;
import com.ems.teamsun.tc.shandong.model.PledgeStaffModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.PledgeStaffNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends BaseFragment {
    private TabLayout tab;
    private ViewPager vp;
    private View view;
    /**
     * Order matches the fragments list built in init: 0 all, 1 send, 2 cancel. setData reads
     * seleterPosition the same way.
     */
    private String[] titles = {"全部","发起抵押/质押待确认","解除抵押/质押待确认"};
    private Spinner sp_business;
    /**
     * Companies from the last PledgeStaffNetTask reply. This is null if that request failed, which
     * leaves only entry 0 in list.
     */
    private List<PledgeStaffModel.ResponseBean.DataBean> data;
    /**
     * Dialog labels. Index 0 means no filter, and index i maps to data.get(i-1).
     */
    private List<String> list;
    private ArrayAdapter<String> adapter;
    /**
     * Index last picked in the dialog, starting at 0 (no filter).
     */
    private int p = 0;
    private BusinessSendMortgageFragment businessSendMortgageFragment;
    /**
     * Page that setData loads: 0, 1, or any other value, which is treated as the cancel page.
     */
    private int seleterPosition;
    private BusinessAllFragment businessAllFragment;
    private BusinessCancelMortgageFragment businessCancelMortgageFragment;
    /**
     * Filter for the current pick. All three fields are null when "全部" is chosen.
     */
    private String companyRecodeNo;
    private String company;
    private String companyCode;

    @Override
    public int settingViewById() {
        return R.layout.fragment_business;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.business;
    }

    @Override
    public void init() {
        tab = (TabLayout) getMainView().findViewById(R.id.business_tab);
        vp = (ViewPager) getMainView().findViewById(R.id.business_vp);
        sp_business = (Spinner) getMainView().findViewById(R.id.sp_business);
        list = new ArrayList<>();
        list.add("全部");
        // The reply to this request calls setData, which uses the three fragment fields assigned
        // below.
        initTask();
        List<Fragment> fragments = new ArrayList<>();
        businessAllFragment = new BusinessAllFragment();
        businessSendMortgageFragment = new BusinessSendMortgageFragment();
        businessCancelMortgageFragment = new BusinessCancelMortgageFragment();
        fragments.add(businessAllFragment);
        fragments.add(businessSendMortgageFragment);
        fragments.add(businessCancelMortgageFragment);
        MyOrderFragmentAdapter adapter = new MyOrderFragmentAdapter(getChildFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Only the first selection loads from here. After that, onPageSelected handles loads
            // when the page changes.
            boolean isLoad = true;
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                vp.setCurrentItem(tabs.getPosition());
                seleterPosition = tabs.getPosition();
                if (isLoad){
                    setData();
                    isLoad = false;
                }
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
                seleterPosition = position;
                // Each page change reloads that page with the current filter, so a company picked
                // on one page also applies after switching.
                setData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }



    //获取数据
    private void initTask() {
        User user = User.getUser();
        PledgeStaffNetTask task = new PledgeStaffNetTask(getContext());
        task.setStaffPhone(user.getUserName());
        task.execute();
    }
    @Subscribe(
            tags = {
                    @Tag("PledgeStaffNetTask_Success")
            }
    )
    public void getData(PledgeStaffModel model) {
        data = model.getResponse().getData();
        // Each company is appended after "全部" as "name(recordNo)". For example, two companies give
        // ["全部", "A(1)", "B(2)"], so dialog index 2 reads data.get(1).
        if (data.size()!=0){
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).getCompanyName()+"("+data.get(i).getCompanyRecodeNo()+")");
            }
        }
        // Loads the current page once the labels are in place.
        setData();
    }
    @Subscribe(
            tags = {
                    @Tag("PledgeStaffNetTask_Error")
            }
    )
    public void getDataError(String errMsg) {
        // Loads the visible tab without a company list.
        setData();
    }

    @Override
    public void close() {

    }

    /**
     * Opens a picker built from list as it stands when called.
     */
    public void find() {
        String[] datas = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            datas[i] = list.get(i);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(datas, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Picking the entry already chosen leaves the filter and the pages unchanged.
                if (p != i) {
                    p = i;
                    if (i!=0) {
                        // The dialog index is one past the data index because entry 0 is "全部". For
                        // example, i=1 reads data.get(0).
                        companyRecodeNo = data.get(i-1).getCompanyRecodeNo();
                        company = data.get(i - 1).getCompany();
                        companyCode = data.get(i - 1).getCompanyCode();
                    }else {
                        // Entry 0 clears the filter, so the next request sends no company fields.
                        companyRecodeNo = null;
                        company = null;
                        companyCode = null;
                    }
                    setData();
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }

    private void setData() {
        // Each branch passes the filter, or nulls, to one page and reloads only that page. The
        // other pages keep what they last loaded.
        if (seleterPosition==0){
            if (companyRecodeNo!=null) {
                businessAllFragment.setData(companyRecodeNo, company, companyCode);
            }else {
                businessAllFragment.setData(null, null, null);
            }
            businessAllFragment.initNetTask();
        }else if (seleterPosition==1){
            if (companyRecodeNo!=null) {
                businessSendMortgageFragment.setData(companyRecodeNo, company, companyCode);
            }else {
                businessSendMortgageFragment.setData(null, null, null);
            }
            businessSendMortgageFragment.initNetTask();
        }else{
            if (companyRecodeNo!=null) {
                businessCancelMortgageFragment.setData(companyRecodeNo, company, companyCode);
            }else {
                businessCancelMortgageFragment.setData(null, null, null);
            }
            businessCancelMortgageFragment.initNetTask();
        }
    }
}
