/*
 * Shows the current user's labor union record. init starts a LaborUnionQueryNetTask and looks up
 * six TextViews. querySuccess later receives the LaborUnionQuery result over RxBus and copies the
 * name, member number, address, telephone, guild and job from its response into those views. Until
 * that callback arrives, the views show only what the layout holds.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.LaborUnionQuery;
import com.ems.teamsun.tc.shandong.net.LaborUnionQueryNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * 邮政工会绑定
 */

public class LaborUnionQueryFragment extends BaseFragment {
          private TextView tv_name,tv_No,tv_addres,tv_phone,tv_company,tv_job;
          private String name,number,addres,phone,company,SSSS,job;
    @Override
    public int settingViewById() {
        return R.layout.fragment_labor_union_query;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.labor_union_query;
    }
    @Override
    public void init() {
        // This only starts the request. Its result comes back asynchronously on the RxBus tag
        // handled by querySuccess, which writes into the TextViews assigned below.
        queryRequest();
        tv_name = (TextView) getMainView().findViewById(R.id.labar_name2);
        tv_No = (TextView) getMainView().findViewById(R.id.labar_number2);
        tv_addres = (TextView) getMainView().findViewById(R.id.labar_addres2);
        tv_phone = (TextView) getMainView().findViewById(R.id.labar_phone2);
        tv_company = (TextView) getMainView().findViewById(R.id.labar_compey2);
        tv_job = (TextView) getMainView().findViewById(R.id.labar_job2);


    }
    //查询工会信息请求
    private void  queryRequest() {
        LaborUnionQueryNetTask laborUnionQueryNetTask = new LaborUnionQueryNetTask(getContext());
        laborUnionQueryNetTask.execute();
    }

    //查询工会信息成功回调
    @Subscribe(tags = @Tag("LaborUnionQueryNetTask_QuerySuccess"))
    public void querySuccess(LaborUnionQuery laborUnion) {
        // Every value is read through getResponse(), so the delivered LaborUnionQuery must carry a
        // response body. Each String is kept in a field and also set on its matching view.
        name = laborUnion.getResponse().getName();
        number = laborUnion.getResponse().getVipNum();
        addres = laborUnion.getResponse().getAddress();
        phone = laborUnion.getResponse().getTelephone();
        company = laborUnion.getResponse().getGuild();
        job = laborUnion.getResponse().getJobs();
        tv_name.setText(name);
        tv_No.setText(number);
        tv_addres.setText(addres);
        tv_phone.setText(phone);
        tv_company.setText(company);
        tv_job.setText(job);
    }

    @Override
    public void close() {

    }
}
