package com.ems.teamsun.tc.shandong.alipay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;

import java.util.List;

/**
 * 判断是否安装了支付宝客户端
 */
public class IsAlipayInstall {

    /**
     * 有能打开 alipays:// 的应用时返回 true，否则在页面上提示先安装支付宝
     */
    public static boolean hasApplication(Context context) {
        PackageManager manager = context.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        // GET_RESOLVED_FILTER only adds filter details; the size check alone decides, and a null
        // or empty list both count as not installed.
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        boolean installed = list != null && list.size() > 0;
        // A Context that is not a BaseActivity, such as an application context, gets false with no
        // dialog.
        if (!installed && context instanceof BaseActivity) {
            ShowDialogUtils.showNotInstallAlipay((BaseActivity) context);
        }
        return installed;
    }
}
