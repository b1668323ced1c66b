/*
 * Drives the account page. onCreateView inflates the layout through FragmentMineBinding and
 * registers its root as the main view. init binds the current User into the layout and attaches
 * one shared ButOnClick to six entries. addUser and delUser keep the cached user and the binding
 * current when RxBus posts on BUS_TAG_ADD_USER or BUS_TAG_DEL_USER. ButOnClick reads that cached
 * user to choose between the login screen and the requested page.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.ComPersonListActivity;
import com.ems.teamsun.tc.shandong.activity.MineSettingActivity;
import com.ems.teamsun.tc.shandong.activity.OrderTypeActivity;
import com.ems.teamsun.tc.shandong.activity.UserInfoActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.databinding.FragmentMineBinding;
import com.ems.teamsun.tc.shandong.model.User;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class MineFragment extends BaseFragment {


    /**
     * Tags under which a logged-in User or a logout code is posted. They must match the strings in
     * the Subscribe annotations on addUser and delUser.
     */
    public static final String BUS_TAG_ADD_USER = "MineFragment_AddUser";
    public static final String BUS_TAG_DEL_USER = "MineFragment_DelUser";
    private View butLogin;
    private View butUserInfo;
    private View myOrder;
    /**
     * Cached login state read by every click. It changes only in init, addUser and delUser.
     */
    private User user;

    private ImageView ivUserImg;
    private TextView tvUserNameNot;
    private View butAddPersonSend;
    private View butAddPersonReceive;
    private View butSetting;
    private FragmentMineBinding fragmentMineBinding;


    @Override
    public int settingViewById() {
        return R.layout.fragment_mine;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentMineBinding = FragmentMineBinding.inflate(LayoutInflater.from(getContext()), container, false);
        // setMainView must run here, so that getMainView in init searches the binding's root.
        // Otherwise the views found would not be the ones the binding updates.
        setMainView(fragmentMineBinding.getRoot());
        return fragmentMineBinding.getRoot();
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        user = User.getUser();



        // user is null when nobody is logged in, and the binding receives that null as is.
        fragmentMineBinding.setUser(user);
        ivUserImg = (ImageView) getMainView().findViewById(R.id.mine_user_img);
        tvUserNameNot = (TextView) getMainView().findViewById(R.id.mine_user_name_not);

        ButOnClick butOnClick = new ButOnClick();
        butLogin = getMainView().findViewById(R.id.mine_user_login);
        butLogin.setOnClickListener(butOnClick);
        butUserInfo = getMainView().findViewById(R.id.mine_user_info);
        butUserInfo.setOnClickListener(butOnClick);
        butAddPersonSend = getMainView().findViewById(R.id.mine_user_person_send);
        butAddPersonSend.setOnClickListener(butOnClick);

        butAddPersonReceive = getMainView().findViewById(R.id.mine_user_person_receiver);
        butAddPersonReceive.setOnClickListener(butOnClick);
        //查看全部订单
        myOrder = getMainView().findViewById(R.id.mine_user_order);
        myOrder.setOnClickListener(butOnClick);
        butSetting = getMainView().findViewById(R.id.mine_user_setting);
        butSetting.setOnClickListener(butOnClick);
    }


    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With no cached user, every entry leads to the login screen, including settings.
            if (user == null) {
                gotoActivity(UserLoginActivity.class);
            } else {
                switch (v.getId()) {
                    // The header and the info entry both open UserInfoActivity.
                    case R.id.mine_user_login:
                        gotoActivity(UserInfoActivity.class);
                        break;
                    case R.id.mine_user_info:
                        gotoActivity(UserInfoActivity.class);
                        break;
                    case R.id.mine_user_order:
                        // Re-reads the stored user instead of the cached field and also requires a
                        // non-empty sid. For example, a user whose sid is empty gets the prompt,
                        // then the login screen opens and the host activity is finished.
                        User user=User.getUser();
                        if(user==null||TextUtils.isEmpty(user.getSid())){
                            Toast.makeText(getContext(),"您还没有登陆，请先登陆后再试",Toast.LENGTH_SHORT).show();
                            gotoActivity(UserLoginActivity.class);
                            getActivity().finish();
                        }else{
                            gotoActivity(OrderTypeActivity.class);
                        }
                        break;

                    case R.id.mine_user_person_send:
                        // The send entry passes "1" as BUNDLE_USER_TYPE and the receive entry
                        // below passes "2", both to ComPersonListActivity.
                        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the
                        // task instead of stacking a new one.
                        Intent intent = new Intent(getContext(), ComPersonListActivity.class);
                        intent.putExtra("BUNDLE_USER_TYPE", "1");
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getBaseActivity().startActivity(intent);
                        break;

                    case R.id.mine_user_person_receiver:
                        Intent intent2 = new Intent(getContext(), ComPersonListActivity.class);
                        intent2.putExtra("BUNDLE_USER_TYPE", "2");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getBaseActivity().startActivity(intent2);
                        break;
                    case R.id.mine_user_setting:
                        gotoActivity(MineSettingActivity.class);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void close() {

    }

    @Subscribe(tags = {@Tag(BUS_TAG_ADD_USER)})
    public void addUser(User pUser) {
        // Updates both the cache and the binding, so later clicks and the displayed profile both
        // use the posted user.
        user = pUser;
        fragmentMineBinding.setUser(pUser);
    }

    @Subscribe(tags = {@Tag(BUS_TAG_DEL_USER)})
    public void delUser(Integer pCode) {
        // The posted code is ignored: any post on this tag clears the cached user and the bound
        // profile.
        user = null;
        fragmentMineBinding.setUser(null);
    }


}
