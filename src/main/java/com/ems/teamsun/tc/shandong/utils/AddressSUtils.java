/*
 * Keeps its own lazily built copy of the region data from the same asset, held in a private field
 * apart from the parent's instance, so DistCodeUtils does not see it.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 与 AddressSHUtils 相同的省市区数据。
 */
public class AddressSUtils extends AddressSHUtils {

    private static AddressSUtils instance;

    private AddressSUtils(Context context) {
        super(context);
    }

    public static synchronized AddressSUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new AddressSUtils(activity.getApplicationContext());
        }
        return instance;
    }
}
