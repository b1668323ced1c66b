/*
 * Shows a list of business orders in a RecyclerView and refreshes it from a network request.
 * initView builds the adapter around the current data field and registers that adapter with RxBus
 * until onDestroyView unregisters it. initNetTask sends the staff phone, the optional company
 * filter stored by setData and status "1". The success, error and refresh handlers each hand a new
 * list, or null, to the adapter and redraw it, and the refresh handler then requests the list
 * again.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.Business_MortgageAdapter;
import com.ems.teamsun.tc.shandong.model.BusinessAllModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.BusinessListNetTask;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

/**
 * 业务订单
 */

public class BusinessSendMortgageFragment extends LazyFragment {
    private RecyclerView rv_mortgage;
    private Business_MortgageAdapter adapter;
    private List<BusinessAllModel.ResponseBean.DataBean> data;

    private String companyRecodeNo;//公司签约编号
    private String company;//公司签约名称
    private String companyCode; // 公司签约行政区划码

    /**
     * Stores the company filter used by initNetTask, so call it before the request. The task
     * carries these three values only when companyRecodeNo is non-null.
     */
    public void setData( String companyRecodeNo, String company, String companyCode){
        this.companyRecodeNo=companyRecodeNo;
        this.company=company;
        this.companyCode=companyCode;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.business_mortgage,container,false);

        rv_mortgage=(RecyclerView) view.findViewById(R.id.rv_mortgage_business);
        initRecyclerView();
        // This call registers the adapter, not the fragment, so the adapter's own subscriber
        // methods receive bus events until onDestroyView.
        RxBus.get().register(adapter);
        return view;
    }
    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        rv_mortgage.setLayoutManager(linearLayoutManager);
        // The adapter starts with whatever the data field holds, which is null on a first
        // creation.
        adapter=new Business_MortgageAdapter(getContext(),data);
        rv_mortgage.setAdapter(adapter);
    }
    @Override
    protected void initData() {

    }

    //请求业务订单列表
    public void initNetTask(){
        User user=User.getUser();
        String staffPhone=user.getUserName();
        BusinessListNetTask task=new BusinessListNetTask(getContext(),2);
        task.setStaffPhone(staffPhone);
        // company and companyCode are sent only together with a non-null companyRecodeNo, even if
        // they are themselves null.
        if(companyRecodeNo!=null){
            task.setCompanyRecodeNo(companyRecodeNo);
            task.setCompany(company);
            task.setCompanyCode(companyCode);
        }
        task.setStatus("1");
        task.execute();
    }

    //接收业务订单列表
    @Subscribe(tags = { @Tag("BusinessAllNetTask_SuccessTwo")})
    public void getData(BusinessAllModel model){
        data=model.getResponse().getData();
        adapter.setData(data);
        rv_mortgage.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = { @Tag("BusinessAllNetTask_ErrorTwo")})
    public void getDataError(String error){
        // On error the adapter is handed null in place of the old list.
        data=null;
        adapter.setData(data);
        rv_mortgage.getAdapter().notifyDataSetChanged();
    }
    @Subscribe(tags = { @Tag("KEY_BUSINESS_DY")})
    public void RefurbishData(String str){
        // Clearing first makes the stale rows disappear while the new request is in flight.
        data = null;
        adapter.setData(data);
        rv_mortgage.getAdapter().notifyDataSetChanged();
        initNetTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(adapter);
    }
}
