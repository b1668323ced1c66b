/*
 * Asks the server for the latest app version and download link, compares that version with the
 * installed version name, and posts the resulting App with its update flag on one RxBus key. The
 * base class does not filter out error replies here, so handlerResult runs every time and
 * subscribers get an App even when the request failed.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.App;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateNetTask extends BaseNetTask<App> {
    public static final String BUS_TAG_APP_UPDATE = "AppUpdateNetTask_isUpdate";

    public AppUpdateNetTask(Context context) {
        // false, false: no loading dialog and no success-flag check, so failures reach
        // handlerResult instead of handlerErr.
        super(context, false,false);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Userid", "10000000000");
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.cgsSdVersion";
    }

    @NonNull
    @Override
    public App parserResult(@NonNull Context context, String result) {
        App app = new App();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                JSONObject responseJsonObj=getResponseJsonObj(jsonObject);
                app.setDownUrl(responseJsonObj.getString("downUrl"));
                app.setVersion(responseJsonObj.getString("version"));
            }
            // This runs whether or not the reply was a success. Any exception from parsing, the
            // package lookup or the comparison is logged, and the App is returned as filled so
            // far.
            PackageInfo pi = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            app.setUpdate(compareVersions(pi.versionName, app.getVersion()) < 0);
        } catch (Exception e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return app;
    }

    /**
     * Compares dot-separated versions part by part and pads the shorter one with "0". "1.2" vs
     * "1.10" compares 2 with 10 and returns a negative value, and "1.2" vs "1.2.0" returns 0.
     * Parts that are not whole numbers fall back to string order, so "1a" sorts before "1b". A
     * negative result means a is older than b.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            try {
                c = Long.valueOf(p.trim()).compareTo(Long.valueOf(q.trim()));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, App app) {
        RxBus.get().post(BUS_TAG_APP_UPDATE, app);
    }
}
