/*
 * Contract the flow host offers to its steps and handlers: moving between steps, reading and
 * writing the shared business data and temporary values, dialogs, starting activities with a
 * callback, and editing the step configuration list. BusinessEasyFragment keeps it as iControlerWR
 * while attached, and BusinessHttp takes its context from getActivity.
 */
package com.ems.teamsun.tc.shandong.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 业务控制器，业务步骤（BusinessEasyFragment）和处理类（IBusinessHandler）通过它驱动 BusinessEasyActivity
 */
public interface IControler {

    /**
     * 下一步
     */
    void taskNext();

    /**
     * 上一步
     */
    void taskBack();

    String getBusDataByKey(String key);

    Bitmap getBusDataBitmapByKey(String key);

    HashMap<String, String> getBusData();

    void putBusDataByKey(String key, String value);

    void putBusDataByKey(String key, Bitmap value);

    void setBusData(HashMap<String, String> busDataMap);

    /**
     * 临时数据，不随业务数据提交
     */
    void putTempValue(String key, Object value);

    Object getTempValue(String key);

    /**
     * 按名称取 R.string 的资源id，没有时返回0
     */
    int getStringByName(String name);

    void showDialogByMsg(String msg, String buttonLeft, View.OnClickListener listener, String buttonRight, View.OnClickListener right);

    void hiddenDialogByMsg();

    /**
     * BusinessHttp reads its context from this reference, so callers must allow for it being
     * cleared.
     */
    WeakReference<Activity> getActivity();

    void startActivityForResult(int requestCode, Intent intent, IResult result);

    /**
     * 结束业务
     */
    void busFinish();

    void addBusConfig(int index, BusinessEasyActivity.BusConfig config);

    void removeBusConfig(int index);

    void removeBusConfigByClass(String clsName);

    void reloadBusConfig();

    void showDialogByProgress(String msg);

    void hiddenDialogByProgress();
}
