/*
 * Detail screen for one business record, filled entirely from the launching activity's intent
 * extras. Coded values are mapped to display text, and rows whose date is the empty string are
 * hidden. The tv_state control is shown only when "result" is not "0" and "type" is present.
 * Tapping it sends a BusinessStaffLaunchNetTask for this record's single car. On success the
 * fragment shows a toast, posts KEY_BUSINESS_ALL and KEY_BUSINESS_DY so the lists reload, and
 * finishes the activity. On error it shows the message it receives.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.BusinessStaffLaunchNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class BusinessAllSearchFragment extends BaseFragment {
    private String authType;
    private String car;
    private String company;

    @Override
    public int settingViewById() {
        return R.layout.fragment_business_all;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.search_all;
    }

    private TextView tv_pay;
    private TextView tv_pay_status;
    private TextView tv_result_status;
    private TextView tv_state;
    private String resultDes = null;
    private TextView tv_mortgage_status;
    private TextView tv_companyNature;
    private TextView tv_LicenseNo;
    private TextView tv_car_type;
    private TextView tv_time;
    private TextView tv_sure;
    private TextView tv_removeApply;
    private LinearLayout ll_sure;
    private LinearLayout ll_remove_apply;
    private LinearLayout ll_remove_sure;
    private TextView tv_removeSure;
    private LinearLayout ll_pay_state;
    private TextView tv_company;
    private TextView tv_companyRecodeNo;

    @Override
    public void init() {
        Intent intent = getActivity().getIntent();
        // Every extra is read as a String, and a missing extra gives null.
        String pay = intent.getStringExtra("pay");

        String pay_des = intent.getStringExtra("pay_des");
        String pay_state = intent.getStringExtra("pay_state");//付款状态 {0-未付款；1-已付款}

        String stateDes = intent.getStringExtra("stateDes");
        String status = intent.getStringExtra("status");

        String result = intent.getStringExtra("result");  // 执行结果 {0-已派揽；1-未派揽}
        String type = intent.getStringExtra("type");//业务类型

        String companyNature = intent.getStringExtra("companyNature");// 公司性质
        String licensePlateType = intent.getStringExtra("licensePlateType");//车牌类型
        String licensePlateNo = intent.getStringExtra("licensePlateNo");//车牌号

        String time = intent.getStringExtra("time");  //下单时间
        String sureDate = intent.getStringExtra("sureDate");//确认时间
        String removeApplyDate = intent.getStringExtra("removeApplyDate");//申请时间
        String removeSureDate = intent.getStringExtra("removeSureDate");//确认时间

        String companyName = intent.getStringExtra("companyName");//公司名称
        String companyRecodeNo = intent.getStringExtra("companyRecodeNo");//公司备案号

         company = intent.getStringExtra("company");
        car = intent.getStringExtra("car");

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

        // The result-state row stays hidden whatever the result is.
        ll_result_state.setVisibility(View.GONE);
        // Only "0" counts as dispatched. Any other value, including null, shows tv_state. For
        // example, "1" sets resultDes to "未派揽" and makes the control visible.
        if ("0".equals(result)) {
            tv_state.setVisibility(View.GONE);
             resultDes = "已派揽";

        } else {
            tv_state.setVisibility(View.VISIBLE);
            resultDes = "未派揽";
        }


        //没有业务类型时不可点击
        if (type == null) {
            // This check runs after the result check, so a missing type hides the control even
            // when the record is not dispatched.
            tv_state.setVisibility(View.GONE);
        }

        // Only the empty string hides a date row. A missing extra (null) leaves the row visible
        // with no text.
        if ("".equals(sureDate)) {
            ll_sure.setVisibility(View.GONE);
        } else {
            ll_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(sureDate);
        }

        if ("".equals(removeApplyDate)) {
            ll_remove_apply.setVisibility(View.GONE);
        } else {
            ll_remove_apply.setVisibility(View.VISIBLE);
            tv_removeApply.setText(removeApplyDate);
        }

        if ("".equals(removeSureDate)) {
            ll_remove_sure.setVisibility(View.GONE);
        } else {
            ll_remove_sure.setVisibility(View.VISIBLE);
            tv_removeSure.setText(removeSureDate);
        }


        tv_time.setText(time);

        // Only "1" selects the company-pays label. Every other value, including null, shows the
        // car-owner label.
        tv_pay.setText("1".equals(pay_des) ? "公司付费" : "车主付费");

        // Only "0" shows unpaid, so a missing pay_state displays as paid.
        tv_pay_status.setText("0".equals(pay_state) ? "未支付" : "已支付");
        tv_mortgage_status.setText(stateDes);
        tv_result_status.setText(resultDes);

        // Only "1" selects the mortgage-company label. Any other value selects the bank label.
        tv_companyNature.setText("1".equals(companyNature) ? "抵押公司" : "质押银行");
        tv_LicenseNo.setText(licensePlateNo);
        tv_car_type.setText(licensePlateType);

        tv_company.setText(companyName);
        tv_companyRecodeNo.setText(companyRecodeNo);

        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String authType = null;
                // Status "2" maps to authType "1" and "4" maps to "2". Any other status leaves
                // authType null, and null is what gets sent.
                if ("2".equals(status)){
                    authType = "1";
                }else if ("4".equals(status)){
                    authType = "2";
                }

                List<String> cars = new ArrayList<>();
                // The request carries exactly one car: the "car" value read from the intent.
                cars.add(car);

                BusinessStaffLaunchNetTask task = new BusinessStaffLaunchNetTask(getContext(), 2);
                User user = User.getUser();
                String userName = user.getUserName();
                // As in the list screen, the logged-in user's user name is sent as the staff
                // phone.
                task.setStaffPhone(userName);
                task.setCompany(company) ;
                task.setCars(cars);
                task.setAuthType(authType);
                task.execute();
            }
        });
    }

    @Subscribe(tags = {@Tag("BusinessStaffLaunchNetTask_SuccessTwo")})
    public void getData(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "派揽申请成功");
        RxBus.get().post("KEY_BUSINESS_ALL", "派揽申请成功");
        RxBus.get().post("KEY_BUSINESS_DY", "派揽申请成功");

        getActivity().finish();
    }

    @Subscribe(tags = {@Tag("BusinessStaffLaunchNetTask_ErrorTwo")})
    public void getDataError(String errMsg) {
        // The error text is shown as it arrives, and the screen stays open so the user can try
        // again.
        ToastUtils.showShort(getContext(), errMsg);
    }

    @Override
    public void close() {

    }
}
