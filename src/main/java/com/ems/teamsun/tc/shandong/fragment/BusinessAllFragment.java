/*
 * Lazily loaded "all" tab of the business list. The RecyclerView is backed by Business_AllAdapter,
 * and initNetTask sends a BusinessListNetTask whose result arrives on
 * "BusinessAllNetTask_SuccessOne" or "BusinessAllNetTask_ErrorOne". A KEY_BUSINESS_ALL event
 * clears the list and requests it again. setData can narrow the request to one company, and the
 * adapter itself is registered on the bus for as long as the view exists.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.Business_AllAdapter;
import com.ems.teamsun.tc.shandong.model.BusinessAllModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.BusinessListNetTask;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

/**
 * 业务办理
 * 全部
 */
public class BusinessAllFragment extends LazyFragment {
    private String      companyRecodeNo ;
    private String      company ;
    private String      companyCode ;
    private RecyclerView rv_all;
    private Business_AllAdapter adapter;
    private List<BusinessAllModel.ResponseBean.DataBean> data;

    /**
     * Only affects requests made after it is called. The three values are sent only when
     * companyRecodeNo is non-null.
     */
    public void setData(String companyRecodeNo,String company,String companyCode){
        this.companyRecodeNo =companyRecodeNo;
        this.company =company;
        this.companyCode = companyCode;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_all_fragment, container, false);
        rv_all = (RecyclerView) view.findViewById(R.id.rv_all_business);
        initRecyclerView();
        // The adapter must already exist here, which is why initRecyclerView runs first.
        // onDestroyView unregisters it again.
        RxBus.get().register(adapter);

        return view;
    }

    @Override
    protected void initData() {
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_all.setLayoutManager(layoutManager);
        // On a fresh fragment data is still null here. Rows are supplied later through
        // adapter.setData.
        adapter = new Business_AllAdapter(getContext(), data);
        rv_all.setAdapter(adapter);
    }

    public void initNetTask() {
        User user = User.getUser();
        String userName = user.getUserName();
        BusinessListNetTask task = new BusinessListNetTask(getContext(),1);
        // The logged-in user's user name is what gets sent as the staff phone.
        task.setStaffPhone(userName);
        if (companyRecodeNo != null ){
            task.setCompanyRecodeNo(companyRecodeNo);
            task.setCompany(company);
            task.setCompanyCode(companyCode);
        }
        task.execute();
    }

    @Subscribe(tags = {@Tag("BusinessAllNetTask_SuccessOne")})
    public void getData(BusinessAllModel model) {
        data = model.getResponse().getData();
        adapter.setData(data);
        rv_all.getAdapter().notifyDataSetChanged();

    }

    @Subscribe(tags = {@Tag("BusinessAllNetTask_ErrorOne")})
    public void getDataError(String errMsg) {
        // On an error the list is emptied instead of keeping the previous rows.
        data=null;
        adapter.setData(data);
        rv_all.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("KEY_BUSINESS_ALL")})
    public void RefurbishData(String str){
        // Clears the list first, so old rows are not shown while the new request is running.
        data=null;
        adapter.setData(data);
        rv_all.getAdapter().notifyDataSetChanged();
        initNetTask();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(adapter);
    }
}
