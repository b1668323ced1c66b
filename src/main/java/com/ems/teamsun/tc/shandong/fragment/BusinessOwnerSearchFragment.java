/*
 * Shows one business record's details taken from the hosting activity's intent extras, and in one
 * case lets the owner start payment. init turns coded extras into display text and hides each date
 * row whose extra is an empty string. It shows the 支付 button only for a record in status 2 or 4
 * whose pay extra is "2" (owner pays) and whose pay_status is "0" (unpaid). Tapping the button
 * sends a PublicApplyPayNetTask for that car. The success event opens PayActivity with the
 * returned pay number and fee and finishes this activity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.model.PublicApplyPayModle;
import com.ems.teamsun.tc.shandong.model.SaveMeseegeModle;
import com.ems.teamsun.tc.shandong.net.PublicApplyPayNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class BusinessOwnerSearchFragment extends BaseFragment {

    private TextView tv_pay;
    private TextView tv_pay_status;
    private TextView tv_mortgage_status;
    private TextView tv_result_status;
    private TextView tv_state;
    private TextView tv_companyNature;
    private TextView tv_LicenseNo;
    private TextView tv_car_type;
    private TextView tv_time;
    private LinearLayout ll_pay_state;
    private TextView tv_sure;
    private LinearLayout ll_sure;
    private LinearLayout ll_remove_sure;
    private TextView tv_removeSure;
    private TextView tv_removeApply;
    private LinearLayout ll_remove_apply;
    private TextView tv_company;
    private TextView tv_companyRecodeNo;

    /**
     * Set in init from result: "0" gives 已派揽, and any other value, including null, gives 未派揽.
     */
    private String resultDes = null;

    @Override
    public int settingViewById() {
        return R.layout.fragment_business_all;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.search_all;
    }

    @Override
    public void init() {

        //获取值
        Intent intent = getActivity().getIntent();
        // Declared final because the click listener below reads pay, status, car and company.
        final String pay = intent.getStringExtra("pay");
        String pay_status = intent.getStringExtra("pay_status");
        final String status = intent.getStringExtra("status");
        String statusDes = intent.getStringExtra("statusDes");
        String result = intent.getStringExtra("result");
        String companyNature = intent.getStringExtra("companyNature");
        String licensePlateType = intent.getStringExtra("licensePlateType");
        String licensePlateNo = intent.getStringExtra("licensePlateNo");
        String time = intent.getStringExtra("time");
        intent.getStringExtra("orderNo");
        final String car = intent.getStringExtra("car");
        intent.getStringExtra("authType");
        final String company = intent.getStringExtra("company");
        String sureDate = intent.getStringExtra("sureDate");
        String removeApplyDate = intent.getStringExtra("removeApplyDate");
        String removeSureDate = intent.getStringExtra("removeSureDate");
        String companyName = intent.getStringExtra("companyName");
        String companyRecodeNo = intent.getStringExtra("companyRecodeNo");
        //根据类型显示布局
        tv_pay = (TextView) getMainView().findViewById(R.id.tv_business_search_pay);
        tv_pay_status = (TextView) getMainView().findViewById(R.id.tv_business_search_pay_status);
        tv_mortgage_status = (TextView) getMainView().findViewById(R.id.tv_business_search_mortgage_status);
        tv_result_status = (TextView) getMainView().findViewById(R.id.tv_business_search_result_status);
        tv_state = (TextView) getMainView().findViewById(R.id.tv_business_result_state);
        tv_companyNature = (TextView) getMainView().findViewById(R.id.tv_business_search_status);
        tv_LicenseNo = (TextView) getMainView().findViewById(R.id.tv_business_search_licenseplateno);
        tv_car_type = (TextView) getMainView().findViewById(R.id.tv_business_search_car_type);
        tv_time = (TextView) getMainView().findViewById(R.id.tv_business_search_order_time);
        ll_pay_state = (LinearLayout) getMainView().findViewById(R.id.ll_pay_state);
        ll_sure = (LinearLayout) getMainView().findViewById(R.id.ll_sure);
        ll_remove_apply = (LinearLayout) getMainView().findViewById(R.id.ll_remove_apply);
        ll_remove_sure = (LinearLayout) getMainView().findViewById(R.id.ll_remove_sure);
        tv_sure = (TextView) getMainView().findViewById(R.id.tv_business_search_confim_time);
        tv_removeApply = (TextView) getMainView().findViewById(R.id.tv_business_search_apply_time);
        tv_removeSure = (TextView) getMainView().findViewById(R.id.tv_business_search_apply_confim);
        tv_company = (TextView) getMainView().findViewById(R.id.tv_business_search_company);
        tv_companyRecodeNo = (TextView) getMainView().findViewById(R.id.tv_business_search_companyRecodeNo);

        LinearLayout ll_result_state = (LinearLayout) getMainView().findViewById(R.id.ll_result_state);
        // The result row is always hidden, even though tv_result_status is still filled below.
        ll_result_state.setVisibility(View.GONE);
        // Only an exact empty string hides a row. A missing extra is null, fails this check and
        // leaves the row visible.
        if ("".equals(sureDate)){
            ll_sure.setVisibility(View.GONE);
        }else {
            ll_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(sureDate);
        }

        if ("".equals(removeApplyDate)){
            ll_remove_apply.setVisibility(View.GONE);
        }else {
            ll_remove_apply.setVisibility(View.VISIBLE);
            tv_removeApply.setText(removeApplyDate);
        }
        if ("".equals(removeSureDate)){
            ll_remove_sure.setVisibility(View.GONE);
        }else {
            ll_remove_sure.setVisibility(View.VISIBLE);
            tv_removeSure.setText(removeSureDate);
        }

        if("0".equals(result)){
            resultDes="已派揽";
        }else {
            resultDes = "未派揽";
        }
        // These extras are shown as they are, with no mapping.
        tv_company.setText(companyName);
        tv_companyRecodeNo.setText(companyRecodeNo);
        tv_time.setText(time);

        // Any pay value other than "1", including null, shows 车主付费. pay_status follows the same
        // pattern, with "0" as 未支付 and anything else as 已支付.
        tv_pay.setText("1".equals(pay)?"公司付费":"车主付费");
        tv_pay_status.setText("0".equals(pay_status)?"未支付":"已支付");
        tv_mortgage_status.setText(statusDes);
        tv_result_status.setText(resultDes);
        // Same pattern: "1" shows 抵押公司 and every other value shows 质押银行.
        tv_companyNature.setText("1".equals(companyNature)?"抵押公司":"质押银行");
        tv_LicenseNo.setText(licensePlateNo);
        tv_car_type.setText(licensePlateType);
        // The label is fixed. Only its visibility depends on the record.
        tv_state.setText("支付");
        // The button shows only when all three checks pass. For example, status "4", pay "2" and
        // pay_status "0" show it, while status "2" with pay "1" keeps it hidden.
        if ("2".equals(status) || "4".equals(status)){
            if ("2".equals(pay)){
                if ("0".equals(pay_status)){
                    tv_state.setVisibility(View.VISIBLE);
                }else {
                    tv_state.setVisibility(View.GONE);
                }
            }else {
                tv_state.setVisibility(View.GONE);
            }
        }else{
            tv_state.setVisibility(View.GONE);
        }
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort(getContext(),"支付");
                String authTypes=null;
                // Status 2 maps to auth type "1" and status 4 to "2". These are the only statuses
                // for which the button is visible.
                if ("2".equals(status)){
                    authTypes="1";
                }else if ("4".equals(status)){
                    authTypes="2";
                }
                // The request carries a one-car list built from the car extra.
                List<SaveMeseegeModle.DataBean> info=new ArrayList<>();
                SaveMeseegeModle.DataBean dataBean=new SaveMeseegeModle.DataBean();
                SaveMeseegeModle saveMeseegeModle=new SaveMeseegeModle();
                dataBean.setCar(car);
                dataBean.setAuthType(authTypes);
                info.add(dataBean);
                saveMeseegeModle.setCars(info);
                // Sent as request type 3 with role type "2" and the company extra. The reply is
                // handled on the PublicApplyPayNetTaskThree tag below.
                PublicApplyPayNetTask task = new PublicApplyPayNetTask(getContext(), 3);
                task.setModle(saveMeseegeModle);
                task.setRoleType("2");
                task.setCompany(company);
                task.execute();
            }
        });
    }

    /**
     * Handles the success reply despite its name. It forwards payNo as orderNo and payFee as qian
     * to PayActivity, with type "03" and come set to 车主.
     */
    @Subscribe(tags = {@Tag("PublicApplyPayNetTaskThree——sucuess")})
    public void getDataError(PublicApplyPayModle model){
        Intent intent = new Intent(getContext(), PayActivity.class);
        intent.putExtra("orderNo",model.getResponse().getData().getPayNo());
        intent.putExtra("qian",model.getResponse().getData().getPayFee());
        intent.putExtra("type","03");
        intent.putExtra("come","车主");
        getContext().startActivity(intent);
        // Finishes the host activity, so leaving PayActivity does not return to this detail page.
        getActivity().finish();
    }

    @Override
    public void close() {

    }
}
