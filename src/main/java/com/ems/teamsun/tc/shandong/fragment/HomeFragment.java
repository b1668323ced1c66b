/*
 * Home screen made of an auto-playing banner of four local images and a set of tiles that open
 * feature activities. The union-check tile and the express tile first check for a logged-in user,
 * and open the login screen with a toast when there is none. The union tile runs LaborUnionNetTask
 * with a request that was read from local cache in onActivityCreated and handed over RxBus to
 * MyEvents. The result comes back through querySuccess, which opens either the union screen or the
 * order screen. MyEvents is registered with RxBus in onActivityCreated and unregistered in
 * onDestroyView.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.ApplyOrderActivity;
import com.ems.teamsun.tc.shandong.activity.CarManagerActivity;
import com.ems.teamsun.tc.shandong.activity.ExpressActivity;
import com.ems.teamsun.tc.shandong.activity.LaborUnionActivity;
import com.ems.teamsun.tc.shandong.activity.ToolActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.LaborUnion;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.LaborUnionNetTask;
import com.ems.teamsun.tc.shandong.utils.GlideImageLoader;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bus tag used both in the MyApplication.getModel call and in MyEvents' subscription, so the
     * cached request is delivered to getModelUser.
     */
    public static final String BUS_KEY_GET_LABOR_UNION = "SignAgreementFragment_labor_un";//获取工会校验返回参数的key值
    Banner banner;
    MyEvents myEvents;
    /**
     * Stays null until a cached request arrives; queryRequest passes whatever value it holds at
     * the moment the tile is tapped.
     */
    private CarManagerSixYearRequest mCarManagerSixYearRequest;//工会校验的参数
    private Button button;
    private User user;//用户信息

    @Override
    public int settingViewById() {
        return R.layout.fragment_home;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The banner is looked up in getMainView() after the super call and configured before the
        // view is returned, so it exists by the time onStart starts autoplay on it.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        banner = (Banner) getMainView().findViewById(R.id.banner);
        initBanner();
        return mView;
    }

    @Override
    public void init() {
        RelativeLayout rl_btn6 = (RelativeLayout) getMainView().findViewById(R.id.rl_btn6);
        rl_btn6.setOnClickListener(this);
        RelativeLayout rl_btn1 = (RelativeLayout) getMainView().findViewById(R.id.rl_btn1);
        rl_btn1.setOnClickListener(this);
        RelativeLayout rl_btn5 = (RelativeLayout) getMainView().findViewById(R.id.rl_btn5);
        rl_btn5.setOnClickListener(this);
        RelativeLayout rl_btn3 = (RelativeLayout) getMainView().findViewById(R.id.rl_btn3);
        rl_btn3.setOnClickListener(this);
        RelativeLayout rl_btn4 = (RelativeLayout) getMainView().findViewById(R.id.rl_btn4);
        rl_btn4.setOnClickListener(this);
    }

    /**
     * 工会校验查询
     */
    private void queryRequest() {
        LaborUnionNetTask laborUnionNetTask = new LaborUnionNetTask(getContext());
        laborUnionNetTask.setCarManagerSixYearRequest(mCarManagerSixYearRequest);
        laborUnionNetTask.execute();
    }

    /**
     * 工会校验
     *
     * @param laborUnion
     */
    @Subscribe(tags = {@Tag("LaborUnionNetTask_QuerySuccess")})
    public void querySuccess(LaborUnion laborUnion) {
        Log.e("====", laborUnion.getResponse().getVerifyType());
        // verifyType "1" routes to the union activity. "0" opens ApplyOrderActivity with
        // BUNDLE_IS_GUILD set to true, unlike the plain order tile, which starts it without that
        // extra. Any other value opens nothing.
        if (laborUnion.getResponse().getVerifyType().equals("1")) {
            Intent intent = new Intent(getActivity(), LaborUnionActivity.class);
            startActivity(intent);
        } else if (laborUnion.getResponse().getVerifyType().equals("0")) {
            Intent intent = new Intent(getContext(), ApplyOrderActivity.class);
            intent.putExtra("BUNDLE_IS_GUILD", true);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myEvents = new MyEvents();
        // Registration comes before the getModel call below, so the subscriber is already on the
        // bus when the cached model is requested. Unregistering in onDestroyView ties the
        // subscription to the view's lifetime.
        RxBus.get().register(myEvents);

        //从本地缓存读取model
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_LABOR_UNION);
    }

    /**
     * 工会校验的类
     */
    public class MyEvents {
        /***********************
         * 工会校验接口
         * 获取的信息存储在此变量中
         ***********************/
        @Subscribe(tags = {@Tag(HomeFragment.BUS_KEY_GET_LABOR_UNION)})
        public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest) {

            // A null delivery is ignored, so an earlier request is kept rather than cleared.
            if (carManagerSixYearRequest != null) {
                mCarManagerSixYearRequest = carManagerSixYearRequest;
            }
        }
    }

    /**
     * 对轮播图的处理
     */
    private void initBanner() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ad01);
        list.add(R.mipmap.ad02);
        list.add(R.mipmap.ad03);
        list.add(R.mipmap.ad04);
        // The images are local mipmap resource ids loaded through GlideImageLoader; banner clicks
        // are only logged by position.
        banner.setImages(list).setImageLoader(new GlideImageLoader(getActivity())).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.e("===", "" + position);
            }
        });
    }

    @Override
    public void close() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started and is stopped again in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btn6:
                gotoActivity(CarManagerActivity.class);
                break;
            case R.id.rl_btn1:
                startActivity(new Intent(getActivity(), ApplyOrderActivity.class));
                break;
            case R.id.rl_btn5:
                startActivity(new Intent(getActivity(), ToolActivity.class));
                break;
            case R.id.rl_btn3:
                // The login state is read again on every tap, so a login made elsewhere takes
                // effect without reloading the fragment. With no user, the login screen opens and
                // no union query is sent.
                user = User.getUser();
                if (user == null) {
                    gotoActivity(UserLoginActivity.class);
                    ToastUtils.showShort(getContext(), "请先登陆");

                } else {
                    queryRequest();
                }
                break;
            case R.id.rl_btn4:
                user = User.getUser();
                if (user == null) {
                    gotoActivity(UserLoginActivity.class);
                    ToastUtils.showShort(getContext(), "请先登陆");
                } else {
                    gotoActivity(ExpressActivity.class);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 反注册已注册的订阅者，取消事件订阅
        RxBus.get().unregister(myEvents);
    }
}
