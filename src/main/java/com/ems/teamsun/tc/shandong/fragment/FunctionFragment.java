/*
 * Home grid of nine function buttons, wired only when a user is logged in. Most buttons open a
 * query or order activity directly, and btn_3 shows a notice dialog. btn_2 instead runs
 * LaborUnionNetTask with the cached CarManagerSixYearRequest, and querySuccess routes on the
 * returned verifyType. That cached request is asked for through MyApplication.getModel in
 * onActivityCreated. It is filled by the inner MyEvents subscriber when BUS_KEY_GET_LABOR_FUNCTION
 * arrives. The subscriber is registered before that request and unregistered in onDestroyView.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.AllQueryActivity;
import com.ems.teamsun.tc.shandong.activity.ApplyOrderActivity;
import com.ems.teamsun.tc.shandong.activity.LaborUnionActivity;
import com.ems.teamsun.tc.shandong.activity.PriceQueryActivity;
import com.ems.teamsun.tc.shandong.activity.QueryReceiveActivity;
import com.ems.teamsun.tc.shandong.activity.QuerySendActivity;
import com.ems.teamsun.tc.shandong.activity.SendReceiveRangeActivity;
import com.ems.teamsun.tc.shandong.activity.TimeQueryActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.LaborUnion;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.LaborUnionNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class FunctionFragment extends BaseFragment implements View.OnClickListener {
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private Button button8;
    private Button button9;
    /**
     * Passed to getModel as the reply tag and also used as MyEvents' subscription tag, which ties
     * the request to its reply.
     */
    public static final String BUS_KEY_GET_LABOR_FUNCTION = "SignAgreementFragment_function";
    /**
     * A separate subscriber object, so it can be registered and unregistered with the view
     * lifecycle apart from the fragment.
     */
    MyEvents myEvents;
    /**
     * Null until MyEvents receives a non-null model; queryRequest passes it on as is.
     */
    private CarManagerSixYearRequest mCarManagerSixYearRequest;
    @Override
    public int settingViewById() {
        return R.layout.fragment_function;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        User user = User.getUser();
        // With no user the login screen opens and no button gets a listener, because the lookups
        // below are skipped.
        if (user==null){
            gotoActivity(UserLoginActivity.class);
            ToastUtils.showShort(getContext(),"请先登陆");
        }else {
            button1 = (Button) getMainView().findViewById(R.id.btn_1);
            button2 = (Button) getMainView().findViewById(R.id.btn_2);
            button3 = (Button) getMainView().findViewById(R.id.btn_3);
            button4 = (Button) getMainView().findViewById(R.id.btn_4);
            button5 = (Button) getMainView().findViewById(R.id.btn_5);
            button6 = (Button) getMainView().findViewById(R.id.btn_6);
            button7 = (Button) getMainView().findViewById(R.id.btn_7);
            button8 = (Button) getMainView().findViewById(R.id.btn_8);
            button9 = (Button) getMainView().findViewById(R.id.btn_9);
            button1.setOnClickListener(this);
            button2.setOnClickListener(this);
            button3.setOnClickListener(this);
            button4.setOnClickListener(this);
            button5.setOnClickListener(this);
            button6.setOnClickListener(this);
            button7.setOnClickListener(this);
            button8.setOnClickListener(this);
            button9.setOnClickListener(this);
        }
    }

    @Override
    public void close() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                startActivity(new Intent(getContext(), ApplyOrderActivity.class));
                break;
            case R.id.btn_2:
                // Does not navigate itself; the next screen is chosen in querySuccess once the
                // task's result event arrives.
                queryRequest();//是否拥有框架协议
                break;
            case R.id.btn_3:
                // The only button's handler is empty, so clicking it just closes the dialog.
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("敬请期待！")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                            }
                        }).create();
                alertDialog.show();
                // Touches outside no longer dismiss the dialog.
                alertDialog.setCanceledOnTouchOutside(false);
                break;
            case R.id.btn_4:
                startActivity(new Intent(getContext(), QuerySendActivity.class));
                break;
            case R.id.btn_5:
                startActivity(new Intent(getContext(), QueryReceiveActivity.class));
                break;
            case R.id.btn_6:
                startActivity(new Intent(getContext(), AllQueryActivity.class));
                break;
            case R.id.btn_7:
                startActivity(new Intent(getContext(), PriceQueryActivity.class));
                break;
            case R.id.btn_8:
                startActivity(new Intent(getContext(), SendReceiveRangeActivity.class));
                break;
            case R.id.btn_9:
                startActivity(new Intent(getContext(), TimeQueryActivity.class));
                break;
        }
    }

    /**
     * 查询是否已经拥有框架协议的接口
     */
    private void queryRequest() {
        LaborUnionNetTask laborUnionNetTask = new LaborUnionNetTask(getContext());
        // The request may still be null if the stored model has not yet been delivered.
        laborUnionNetTask.setCarManagerSixYearRequest(this.mCarManagerSixYearRequest);
        laborUnionNetTask.execute();
    }
    /**
     * 请求成功后跳转对应页面
     */
    @Subscribe(tags = {@Tag("LaborUnionNetTask_QuerySuccess")})
    public void querySuccess(LaborUnion laborUnion) {
        // verifyType is used without null checks here and in the comparisons below.
        Log.e("eeeee", laborUnion.getResponse().getVerifyType());
        //判断是否有框架协议，0为有
        if ((laborUnion.getResponse().getVerifyType()).equals("1")) {
            //跳转劳动工会页面
            Intent in = new Intent(getActivity(), LaborUnionActivity.class);
            // Only "1" and "0" lead anywhere; any other verifyType leaves the screen unchanged.
            startActivity(in);
        } else if ((laborUnion.getResponse().getVerifyType()).equals("0")) {
            //跳转申请单页面
            Intent in = new Intent(getContext(), ApplyOrderActivity.class);
            // Marks that ApplyOrderActivity was reached through this check; btn_1 starts it
            // without this extra.
            in.putExtra("BUNDLE_IS_GUILD",true);
            getContext().startActivity(in);
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering before the getModel call means a reply posted during that call already has a
        // subscriber.
        myEvents = new MyEvents();
        RxBus.get().register(myEvents);
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_LABOR_FUNCTION);
    }

    @Override
    public void onDestroyView() {
        // The null check and reset mean a second onDestroyView does not unregister the same object
        // again.
        if (myEvents != null) {
            RxBus.get().unregister(myEvents);
            myEvents = null;
        }
        super.onDestroyView();
    }


    /**
     * 提取持久化保存的model
     */
    public class MyEvents {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_LABOR_FUNCTION)})
        public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest) {
            // A null payload is ignored and any previously stored request is kept.
            if (carManagerSixYearRequest != null) {
                mCarManagerSixYearRequest = carManagerSixYearRequest;
            }
        }
    }
}
