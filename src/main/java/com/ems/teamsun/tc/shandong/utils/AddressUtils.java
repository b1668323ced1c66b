/*
 * Another separate singleton copy of the region data, parsed from the same asset on its first
 * getInstance call and stored apart from the AddressSHUtils and AddressSUtils instances.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 与 AddressSHUtils 相同的省市区数据。
 */
public class AddressUtils extends AddressSHUtils {

    private static AddressUtils instance;

    private AddressUtils(Context context) {
        super(context);
    }

    public static synchronized AddressUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new AddressUtils(activity.getApplicationContext());
        }
        return instance;
    }
}
