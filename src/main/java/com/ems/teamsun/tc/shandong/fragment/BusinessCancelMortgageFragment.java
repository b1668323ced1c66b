/*
 * Lists the records returned by a BusinessListNetTask requested with status "3", with an optional
 * company filter. It never loads on its own: initData is empty, so a load happens only when the
 * parent calls setData and then initNetTask, or when a KEY_BUSINESS_JC bus event arrives. Replies
 * come back on the "Three"-suffixed RxBus tags. A success swaps the adapter's list and redraws it,
 * while an error clears the list.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.Business_MortgageCancelAdapter;
import com.ems.teamsun.tc.shandong.model.BusinessAllModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.BusinessListNetTask;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

public class BusinessCancelMortgageFragment extends LazyFragment {
    private RecyclerView rv_cancel;
    private Business_MortgageCancelAdapter adapter;
    /**
     * Current rows. This stays null until the first success event and is reset to null on error or
     * refresh.
     */
    private List<BusinessAllModel.ResponseBean.DataBean> data;
    /**
     * Company filter stored by setData. When companyRecodeNo is null, initNetTask sends none of
     * the three company fields.
     */
    private String companyRecodeNo;
    private String company;
    private String companyCode;
    /**
     * Only stores the filter for the next initNetTask call and does not start a load itself.
     */
    public void setData(String companyRecodeNo,String company,String companyCode) {
        this.companyRecodeNo=companyRecodeNo;
        this.company=company;
        this.companyCode=companyCode;
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_confim, container, false);
        rv_cancel = (RecyclerView) view.findViewById(R.id.rv_meterial_cancel);
        initRecyclerView();
        // The adapter is registered on the bus here and unregistered in onDestroyView, so the
        // registration follows the view's lifetime.
        RxBus.get().register(adapter);
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_cancel.setLayoutManager(layoutManager);
        // data is usually still null at this point. Rows arrive later through adapter.setData in
        // the bus handlers.
        adapter = new Business_MortgageCancelAdapter(getContext(), data);
        rv_cancel.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    public void initNetTask() {
        // The logged-in user's name is sent as the staff phone.
        User user = User.getUser();
        String userName = user.getUserName();
        BusinessListNetTask task = new BusinessListNetTask(getContext(), 3);
        task.setStaffPhone(userName);
        // All three company fields are sent together, gated only on companyRecodeNo.
        if (companyRecodeNo!=null) {
            task.setCompanyRecodeNo(companyRecodeNo);
            task.setCompany(company);
            task.setCompanyCode(companyCode);
        }
        // Status "3" goes with request type 3 above; the reply is read on the "Three" tags below.
        task.setStatus("3");
        task.execute();
    }
    @Subscribe(
            tags = {
                    @Tag("BusinessAllNetTask_SuccessThree")
            }
    )
    public void getData(BusinessAllModel model) {
        // Replaces the whole list, hands the same reference to the adapter and redraws every row.
        data = model.getResponse().getData();
        adapter.setData(data);
        rv_cancel.getAdapter().notifyDataSetChanged();
    }
    @Subscribe(
            tags = {
                    @Tag("BusinessAllNetTask_ErrorThree")
            }
    )
    public void getDataError(String errMsg) {

        // On failure the rows are cleared, so stale results are not left on screen.
        data=null;
        adapter.setData(data);
        rv_cancel.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(
            tags = {
                    @Tag("KEY_BUSINESS_JC")
            }
    )
    public void RefurbishData(String errMsg){
        // Clears the rows before reloading, so old results do not show while the request runs. The
        // string argument is ignored.
        data=null;
        adapter.setData(data);
        rv_cancel.getAdapter().notifyDataSetChanged();
        initNetTask();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(adapter);
    }

}
