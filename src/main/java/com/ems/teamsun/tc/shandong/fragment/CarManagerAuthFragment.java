/*
 * Decides whether the user may enter vehicle management, based on identity data stored per user
 * name. init looks for a stored UserIdentity. If one exists, it goes straight to the grid screen
 * and finishes the activity; otherwise it posts a bus request, which requestUserIdentity answers
 * by starting a network fetch. The fetch callbacks and the agree button share
 * isRequestUserIdentyty and userIdentity, and while a fetch is running the button only shows a
 * wait message. A separate bus event starts Alipay authorisation, and a certified upload result is
 * saved before moving on.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.alipay.AuthManager;
import com.ems.teamsun.tc.shandong.alipay.IsAlipayInstall;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.ems.teamsun.tc.shandong.net.UserIdentityGetNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 机动车管理的身份认证，判断是否存在身份信息，如果没有调用EMS平台接口获取
 * 判断是否已支付宝认证，如果没有，跳转到第三方进行支付宝授权认证
 */

public class CarManagerAuthFragment extends BaseFragment {
    public static final String BUS_TAG_GET_AUTH = "CarManagerKnowFragment_GetAuth";
    public static final String BUS_TAG_REQUEST_USERIDENTITY = "requestUserIdentity";
    private UserIdentity userIdentity; //用户身份信息
    /**
     * Set when init starts a fetch. It is cleared on fetch success or on error code "1", and left
     * set by any other error.
     */
    private boolean isRequestUserIdentyty = false;  //是否正在获取身份信息

    private Button knowAgreeBut;
    private Button knowOpposeBut;
    private User user;

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager_know;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_manager_know_title;
    }

    @Override
    public void init() {
        user = User.getUser();
        userIdentity = DataSupport.where("userName = ?", user.getUserName()).findFirst(UserIdentity.class);
        if (userIdentity == null) {
            isRequestUserIdentyty = true;
            // requestUserIdentity does not read the "123" payload.
            RxBus.get().post(BUS_TAG_REQUEST_USERIDENTITY,"123");
        } else {
            // goNext finishes the activity, but init still goes on to wire the buttons below.
            goNext();
        }

        ButOnClick butOnClick = new ButOnClick();

        knowAgreeBut = (Button) getMainView().findViewById(R.id.car_manager_know_agree);
        knowAgreeBut.setOnClickListener(butOnClick);
        knowOpposeBut = (Button) getMainView().findViewById(R.id.car_manager_know_oppose);
        knowOpposeBut.setOnClickListener(butOnClick);
    }

    @Override
    public void close() {

    }

    //服务器获取用户身份信息成功，本地持久化
    @Subscribe(tags = {@Tag("UserIdentityGetNetTask_getUserIdent")})
    public void getUserIdentityRuccess(UserIdentity intent) {
        // 删除旧的
        List<UserIdentity> userIdentitys = DataSupport.where("userName = ?", user.getUserName()).find(UserIdentity.class);
        for (UserIdentity userIdentity1 : userIdentitys) {
            userIdentity1.delete();
        }

        intent.save();
        isRequestUserIdentyty = false;
        Toast.makeText(getContext(), "已获取用户认证信息", Toast.LENGTH_SHORT).show();
        goNext();
    }

    private void goNext() {
        gotoActivity(CarManagerGridActivity.class);
        getBaseActivity().finish();
    }

    /**
     * 获取用户信息失败，第一次为调用平台接口失败
     * 第二次为本地存储身份信息重复
     */
    @Subscribe(tags = {@Tag("UserIdentityGetNetTask_getUserIdentErr")})
    public void getUserIdentityErr(String str) {
        // "1" ends the waiting state, and since userIdentity is still null, the next agree tap
        // shows the authorisation dialog. Any other value opens the repeat-identity dialog, and
        // the agree button keeps waiting.
        if ("1".equals(str)) {
            isRequestUserIdentyty = false;
        } else {
            ShowDialogUtils.showGetUserIdentityRepeat(getBaseActivity());
        }
    }

    //请求获取用户身份信息
    @Subscribe(tags = {@Tag(BUS_TAG_REQUEST_USERIDENTITY)})
    public void requestUserIdentity(String str) {
        UserIdentityGetNetTask netTask = new UserIdentityGetNetTask(getBaseActivity());
        netTask.setUsername(user.getUserName());
        netTask.execute();
    }

    //接收是否进行支付宝认证的回调
    @Subscribe(tags = {@Tag(BUS_TAG_GET_AUTH)})
    public void isAuth(Boolean isAuth) {
        // The payload is a Boolean: true starts Alipay authorisation, false finishes the host
        // activity.
        if (isAuth) {
            requestAlipay();
        } else {
            getBaseActivity().finish();
        }
    }

    //请求进行支付宝认证
    private void requestAlipay() {
        // Without Alipay installed, IsAlipayInstall shows its install message and nothing else happens.
        if (IsAlipayInstall.hasApplication(getContext())) {
            AuthManager authManager = new AuthManager();
            authManager.requestAuthInfo(getBaseActivity());
        }
    }

    //接收支付宝认证结果上传的回调
    @Subscribe(tags = {@Tag("UserIdentityUploadNetTask_userIdenUpload")})
    public void authSucc(UserIdentity userIdentity) {
        // Only an isCertified value of exactly "T" counts: the identity is saved and the grid
        // screen opens. Anything else shows the failure toast.
        if ("T".equals(userIdentity.getIsCertified())) {
            userIdentity.save();
            goNext();
        } else {
            ToastUtils.showShort(getContext(), "网络异常或者认证失败，请保证网络畅通并且使用已实名认证的支付宝账号登陆支付宝");
        }
    }

    class ButOnClick implements View.OnClickListener {

        @Override
        //根据认证信息是否存在显示
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.car_manager_know_agree:
                    // Example: after init has posted the fetch and before any reply, a tap only
                    // shows the wait toast. Once a stored identity exists, a tap replaces this
                    // fragment with CarManagerFragment.
                    if (isRequestUserIdentyty) {
                        Toast.makeText(getContext(), "正在获取用户认证信息，请稍候...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (userIdentity == null) {
                        ShowDialogUtils.showAnthDailog(getBaseActivity());
                    } else {
                        getBaseActivity().replaceFragment(new CarManagerFragment());
                    }
                    break;
                case R.id.car_manager_know_oppose:
                    getBaseActivity().finish();
                    break;
            }
        }
    }
}
