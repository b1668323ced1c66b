/*
 * Stores and reads values in one private preferences file, picking the typed put or get method
 * from the runtime type of the value or default; writes use apply, so they are queued to disk
 * asynchronously.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具，值的类型由传入的值（或默认值）决定
 */
public class SharedUtils {

    private static final String FILE_NAME = "share_data";

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types, null included, are stored as their string form, e.g. the Double 3.5
            // becomes "3.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // A Double default falls through to getString, so reading the key above with 0.0 returns
        // the String "3.5"; a default whose type differs from the stored one makes
        // SharedPreferences throw ClassCastException.
        return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
    }
}
