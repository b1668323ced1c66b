/*
 * Singleton face verification manager for the business flow. It reuses VetifyManager3's steps,
 * replacing only the return URL and reporting the end of the query as a Handler message.
 */
package com.ems.teamsun.tc.shandong.alipay;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.ems.teamsun.tc.shandong.business.task.basic.BusNoticeTask;

import java.util.Map;

/**
 * 业务流程（BusinessEasyActivity）的人脸验证管理者。
 * 流程与 VetifyManager3 相同，结果通过 Handler（BusNoticeTask.MyHandler）通知，
 * 认证结束后返回 sdems://sh/new（BusinessEasyActivity）。
 */
public class BusVetifyManager extends VetifyManager3 {

    private static BusVetifyManager instance;

    private Handler handler;

    private BusVetifyManager() {

    }

    /**
     * 每次调用换成新的 Handler（当前界面的），并清空 bizNo 和查询结果
     */
    public static BusVetifyManager getInstance(Handler handler) {
        if (instance == null) {
            instance = new BusVetifyManager();
        }
        // The handler from the latest call replaces the earlier one, so only the newest screen
        // gets the done message. Clearing bizNo and response keeps an old result out of a new
        // verification.
        instance.handler = handler;
        instance.bizNo = null;
        instance.response = null;
        return instance;
    }

    /**
     * 认证查询结果，查询失败时为空Map
     */
    public Map<String, Object> getResponse() {
        return response;
    }

    /**
     * 用当前界面调起支付宝人脸识别
     */
    public void vetifyCallStart(FragmentActivity activity) {
        baseActivity = activity;
        vetifyCallStart();
    }

    @Override
    protected String getReturnUrl() {
        return "sdems://sh/new";
    }

    @Override
    protected void onQueryDone() {
        // The same message is sent however the query ended; the receiver reads getResponse to tell
        // success from failure. getInstance must have set handler before this runs.
        handler.sendEmptyMessage(BusNoticeTask.MyHandler.HANDLER_WATH_SUCCESS);
    }
}
