/*
 * Schedules a repeating wake-up alarm that fires this receiver every three minutes. Each firing
 * records the time in shared preferences and, when a user is logged in, runs a message-fetch
 * network task with that user's sid. startTimer reads that stored time and schedules the alarm
 * only when at least one interval has passed since the last firing. A broadcast with any other
 * action restarts the timer.
 */
package com.ems.teamsun.tc.shandong.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.MsgGetNetTask;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;

/**
 * 定时广播 每隔3分钟发送一次广播
 */
public class TimerBroadcast extends BroadcastReceiver {

    private static final String ACTION = "com.ems.teamsun.tc.shanghai.broadcast.TimerBroadcast";
    private static final int requestCode = 1;//请求编码
    /**
     * Three minutes is 1000 * 60 * 3 = 180000 ms. It is both the alarm period and the minimum gap
     * that startTimer checks.
     */
    private static final long intervalMillis = 1000 * 60 * 3;//间隔时间

    /**
     * 启动发送定时广播 距上一次广播不足间隔时间则不启动
     */
    public static void startTimer(Context context){
        long oldTime = (long)SharedUtils.getData(context,"heard_old_time",0l);
        Log.e("oldTime",oldTime+"");
        // Example: a stored time 100000 ms before now gives 100000 < 180000, so nothing is
        // scheduled. The stored default of 0 makes the first call schedule.
        if(System.currentTimeMillis()-oldTime >= intervalMillis) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(ACTION); //创建intent  用于打开此广播
            // The fixed requestCode and zero flags give the same PendingIntent each time, so
            // setRepeating replaces the earlier alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);//app主动打开此广播
            //设置循环广播
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), intervalMillis, pendingIntent);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if(ACTION.equals(intent.getAction())){
            // Stamping the time here is what lets startTimer skip rescheduling while alarms are
            // still arriving.
            SharedUtils.saveData(context,"heard_old_time",System.currentTimeMillis());
            User user = User.getUser();
            if(user!=null) {
                MsgGetNetTask logonNetTask = new MsgGetNetTask(context, true);
                logonNetTask.setUniqueId(user.getSid());
                logonNetTask.execute();
            }
        }else{
            startTimer(context);
        }
    }
}
