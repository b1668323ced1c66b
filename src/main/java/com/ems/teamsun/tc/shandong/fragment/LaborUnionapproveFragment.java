/*
 * Decides where a logged-in user goes for union membership. init checks for a user and starts a
 * LaborUnionNetTask carrying mCarManagerSixYearRequest. That field is filled by the inner MyEvents
 * subscriber, which onActivityCreated registers before asking MyApplication for the model saved
 * under KEY_SAVE_MODEL_SIXYEAR. querySuccess then routes by the response's verifyType, either to
 * LaborUnionActivity or to the order list in guild mode. MyEvents is unregistered again in
 * onDestroyView.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.ApplyOrderActivity;
import com.ems.teamsun.tc.shandong.activity.LaborUnionActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.LaborUnion;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.LaborUnionNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class LaborUnionapproveFragment extends BaseFragment  {
    /**
     * Shared by the MyEvents subscription and the getModel call in onActivityCreated. Both must
     * use this same string for the model to reach mCarManagerSixYearRequest.
     */
    public static final String BUS_KEY_GET_LABOR_UNION = "SignAgreementFragment_labor_un";
    MyEvents myEvents;
    private CarManagerSixYearRequest mCarManagerSixYearRequest;
    private User user;

    public LaborUnionapproveFragment() {
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_labor_unionapprove;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        user = User.getUser();
        // Without a logged-in user no request is sent. The login screen opens, a prompt is shown
        // and the host activity is finished.
        if (user == null) {
            gotoActivity(UserLoginActivity.class);
            ToastUtils.showShort(getContext(), "请先登陆");
            getBaseActivity().finish();
        } else {
            queryRequest();
        }
    }

    @Override
    public void close() {

    }

    //请求网络访问
    private void queryRequest() {
        LaborUnionNetTask laborUnionNetTask = new LaborUnionNetTask(getContext());
        // The request object is whatever MyEvents has stored by this point. It stays null if no
        // model has been delivered on BUS_KEY_GET_LABOR_UNION yet.
        laborUnionNetTask.setCarManagerSixYearRequest(mCarManagerSixYearRequest);
        laborUnionNetTask.execute();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myEvents = new MyEvents();
        RxBus.get().register(myEvents);
        // Hands MyApplication the key of the saved model together with the bus tag that MyEvents
        // subscribes to.
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_LABOR_UNION);
    }

    //请求网络访问成功，查询是否删申请加工会
    @Subscribe(tags = @Tag("LaborUnionNetTask_QuerySuccess"))
    public void querySuccess(LaborUnion laborUnion) {
        Log.e("====", laborUnion.getResponse().getVerifyType());
        // "1" opens LaborUnionActivity, and "0" opens ApplyOrderActivity with BUNDLE_IS_GUILD set
        // to true. Any other value leaves the user here. verifyType is logged and compared with no
        // null check, so it must be present.
        if (laborUnion.getResponse().getVerifyType().equals("1")) {
            Intent intent = new Intent(getActivity(), LaborUnionActivity.class);
            startActivity(intent);//  跳转到 已绑定 页面
        } else if (laborUnion.getResponse().getVerifyType().equals("0")) {
            Intent intent = new Intent(getContext(), ApplyOrderActivity.class);//  跳转到 订单列表 页面
            intent.putExtra("BUNDLE_IS_GUILD", true);
            getContext().startActivity(intent);
        }
    }

    public class MyEvents {
        @Subscribe(tags = @Tag(BUS_KEY_GET_LABOR_UNION))
        public void getModelUser(CarManagerSixYearRequest  carManagerSixYearRequest) {
            // A null delivery is ignored, so any request object stored earlier is kept.
            if (carManagerSixYearRequest != null) {
                mCarManagerSixYearRequest = carManagerSixYearRequest;
            }
        }

    }
    @Override public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onActivityCreated, so MyEvents stops receiving events once
        // the view is torn down.
        RxBus.get().unregister(myEvents);

    }
}
