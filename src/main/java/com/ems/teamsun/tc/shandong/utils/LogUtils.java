/*
 * Logs any object at info level; String.valueOf turns null into the text null.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
