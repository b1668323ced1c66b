/*
 * Main screen with a bottom tab bar that swaps the home, function and mine fragments, a message
 * icon with a count badge, and a back-key exit dialog. onCreate starts TimerBroadcast, wires the
 * views, shows HomeFragment, runs AppUpdateNetTask and registers scanReceiver. A broadcast
 * carrying ACTION makes the receiver post a status-bar notification and write the count on the
 * badge. Tapping the icon hides the badge and opens MessageActivity. An update result arriving on
 * the RxBus tag may start an APK download.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.broadcast.TimerBroadcast;
import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.fragment.FunctionFragment;
import com.ems.teamsun.tc.shandong.fragment.HomeFragment;
import com.ems.teamsun.tc.shandong.fragment.MineFragment;
import com.ems.teamsun.tc.shandong.model.App;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.AppUpdateNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import upgrade.AppUpgreadeCommon;

import utils.Const;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each child must be a RadioButton with a top compound drawable, because initButton casts
     * every child and resizes that drawable.
     */
    private RadioGroup navigationView;

    private ImageView message_iv;//消息图标

    /**
     * Badge for the latest message count; showmessagenum makes it visible and onClick hides it
     * again.
     */
    private TextView message_num;

    /**
     * Last App result delivered to isUpdate; it is written only there.
     */
    private App myApp;

    /**
     * Extra key for the message count; the receiver reads it with a default of 0 when it is
     * missing.
     */
    public static final String BUNDLE_KEY_MSG_SIZE = "msg_size";

    public static final String ACTION = "com.ems.teamsun.tc.shanghai.broadcast.MessageNewBroadcast";

    /**
     * Gets only ACTION because onCreate registers it with a filter holding that single action;
     * onDestroy unregisters it, so it lives exactly as long as the activity.
     */
    BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION)) {
                // A broadcast without the extra yields 0, which still posts a notification and
                // shows "0" on the badge.
                int msgSize = intent.getIntExtra(BUNDLE_KEY_MSG_SIZE, 0);
                Log.e("msgSize", msgSize + "");
                showNotification(msgSize);
                showmessagenum(msgSize);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 启动定时器广播
        TimerBroadcast.startTimer(this);

        navigationView = (RadioGroup) findViewById(R.id.navigation_group);

        message_iv = (ImageView) findViewById(R.id.message_iv);
        message_iv.setVisibility(View.VISIBLE);

        message_num = (TextView) findViewById(R.id.message_num);

        navigationView.setVisibility(View.VISIBLE);

        // The listener field is initialised when the object is constructed, so it is already
        // non-null here even though it is declared lower in the class.
        navigationView.setOnCheckedChangeListener(tabSelectListener);

        // 消息页面跳转
        message_iv.setOnClickListener(this);

        // Must run after navigationView is assigned, since it walks that group's children.
        initButton();

        // Shows HomeFragment before any tab change arrives through tabSelectListener.
        replaceFragment(new HomeFragment());

        // 版本信息升级
        AppUpdateNetTask appUpdateNetTask = new AppUpdateNetTask(this);
        appUpdateNetTask.execute();

        User user = User.getUser();
        Const.appName = "10";
        if (user != null) {
            if (user.getUserName() != null) {
                String username = user.getUserName();
            }
        }

        // 注册广播
        IntentFilter dynamic_filter = new IntentFilter();
        dynamic_filter.addAction(ACTION);
        // Paired with unregisterReceiver in onDestroy; moving one without the other would leave
        // the receiver registered after destruction or unregister one that was never registered.
        registerReceiver(scanReceiver, dynamic_filter);
    }

    /**
     * Makes the badge visible and writes the count as text, e.g. 3 becomes "3"; it replaces any
     * earlier count rather than adding to it.
     */
    private void showmessagenum(int msgSize) {
        Log.e("num",msgSize+"");
        message_num.setVisibility(View.VISIBLE);
        message_num.setText(msgSize + "");
    }

    // 接收APP更新异步请求返回值
    @Subscribe(tags = @Tag("AppUpdateNetTask_isUpdate"))
    public void isUpdate(com.ems.teamsun.tc.shandong.model.App app) {
        myApp = app;
        if (app.isUpdate()) {
            AppUpgreadeCommon.downLoadApp(MainActivity.this, app.getDownUrl(), "有新应用需要更新",
                    "#FF4A00", "ico03.png","ico03.png", new DialogInterface.OnClickListener() {//动态下载apk
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        }
    }

    // 按钮点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_iv://消息图标点击
                // Hiding the badge before leaving marks the count as seen; it stays hidden until
                // the next broadcast calls showmessagenum.
                if (message_num.getVisibility() == View.VISIBLE) {
                    message_num.setVisibility(View.GONE);
                }
                startActivity(new Intent(this, MessageActivity.class));
                break;
        }
    }

    /**
     * @param msgSize 消息数量
     */
    private void showNotification(int msgSize) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String contentTitle = "通知";
        String contentText = "您有" + msgSize + "条新消息";

        Intent notificationIntent = new Intent(this, MessageActivity.class);
        // Request code 0 and flags 0 mean every call asks for the same PendingIntent slot pointing
        // at MessageActivity.
        PendingIntent contentItent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setAutoCancel(true)//点击后自动取消
                .setDefaults(Notification.DEFAULT_SOUND)//设置默认消息铃声
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.uz_icon)//设置状态栏里面的图标（小图标）
                .setTicker("警邮便民")
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)//设置可以清除
                .setContentIntent(contentItent);//点击跳转意图
        // The fixed id 0 makes each new notification replace the previous one instead of stacking,
        // so only the latest count is shown.
        notificationManager.notify(0, builder.build());
    }

    // 设置底部导航按钮的图标大小
    public void initButton() {
        // Read in pixels; if it resolves to 48, every tab icon is drawn in a 48 by 48 box.
        int size = getResources().getDimensionPixelSize(R.dimen.main_but_draw_s);
        for (int i = 0; i < navigationView.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) navigationView.getChildAt(i);
            Drawable[] drawable = radioButton.getCompoundDrawables();
            // Index 1 of getCompoundDrawables is the top drawable; setCompoundDrawables uses the
            // bounds just set, which is why they are set before the call.
            drawable[1].setBounds(0, 0, size, size);
            radioButton.setCompoundDrawables(null, drawable[1], null, null);
        }
    }

    // 标签切换点击事件
    private RadioGroup.OnCheckedChangeListener tabSelectListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            BaseFragment baseFragment = null;
            // Each tab id maps to a new fragment instance, so switching tabs recreates the
            // fragment rather than reusing an earlier one; an id outside the three cases leaves
            // baseFragment null when it is passed on.
            switch (checkedId) {
                case R.id.rb_home://首页
                    baseFragment = new HomeFragment();
                    break;
                case R.id.rb_fun://业务受理
                    baseFragment = new FunctionFragment();
                    break;
                case R.id.rb_mine://我的
                    baseFragment = new MineFragment();
                    break;
            }
            replaceFragment(baseFragment);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //退出提示
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            ShowDialogUtils.showBackDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(scanReceiver);
    }
}
