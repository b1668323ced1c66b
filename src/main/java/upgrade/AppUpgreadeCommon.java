/*
 * Drives an app update download and install. downLoadApp stores the context, URL and cancel
 * listener in static fields, resets the shared progress counters, deletes any earlier file at the
 * target path and shows a progress dialog. The first listener given to the dialog starts a
 * DownLoadThread, which calls DownloadAppUtil.download and, on success, opens the package
 * installer and closes the dialog. The second closes the dialog and forwards to the caller's
 * listener. Because all state is static, a later call overwrites the context, URL and listener of
 * an earlier one.
 */
package upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import dialog.ProgressDialogCommon;

import java.io.File;
import java.io.IOException;

import upgrade.app.DownloadAppUtil;

import utils.FileUtils;
import utils.Utils;

/**
 * @function 提供基于Android客户端的软件更新功能。
 */
public class AppUpgreadeCommon {
    private static DialogInterface.OnClickListener cancelButtonClickListener;
    /**
     * DownloadAppUtil reads this: 0 makes it take fileLength from the response, while a positive
     * value makes it send a Range request and seek the file to that offset.
     */
    public static int mProgressVal;                //用于指定进度开始的位置
    public static int fileLength;                //文件总长度
    private static String directory = "apk";    //apk下载在SD卡目录
    private static String title = "有新应用是否升级";  //对话框的标题
    public static String processTitle = "下载异常，请重试";  //进度条下载过程的标题
    public static String  btn_text="重试"; //按钮文字
    private static String message = "文件下载失败"; //下载失败附带的错误信息
    private static String url; //文件下载路径
    private static Context context;

    /**
     * 从服务器中下载APK
     */
    public static void downLoadApp(Context context, String downFileUrl, String msg, String styleColor, String warning_imgName, String down_imgName, DialogInterface.OnClickListener cancelBtnClickListener) {
        AppUpgreadeCommon.context = context;
        AppUpgreadeCommon.url = downFileUrl;
        AppUpgreadeCommon.cancelButtonClickListener = cancelBtnClickListener;
        AppUpgreadeCommon.fileLength = 0;
        AppUpgreadeCommon.mProgressVal = 0;
        // The target is the save directory plus "/apk/" plus the last URL segment, so a URL ending
        // in ".../files/app.apk" is saved as ".../apk/app.apk".
        final String appfilePath = new String(FileUtils.GetFileSaveDirectory() + "/" + directory + "/" + getFileNameByUrl(downFileUrl));//要保存的文件存放路径
        //判断是否已经存在旧安装包，如果存在就删除
        File file = new File(appfilePath);
        // The writer starts at offset 0 without truncating, so deleting first keeps stale trailing
        // bytes of a longer old file out of the new one.
        if (file.exists()) {
            file.delete();
        }
        ProgressDialogCommon.dialogShow(context, msg, styleColor, warning_imgName, down_imgName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Network I/O cannot run on the Android main thread, so each click starts a new
                // thread.
                new DownLoadThread(AppUpgreadeCommon.context, url, appfilePath).start();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ProgressDialogCommon.cancel();
                if (AppUpgreadeCommon.cancelButtonClickListener != null) {
                    AppUpgreadeCommon.cancelButtonClickListener.onClick(null, -1);
                }
            }
        });
    }

    private static String getFileNameByUrl(String downFileUrl) {//获取URL中的文件名
        // With no "/", lastIndexOf gives -1 and substring(0) returns the whole string; any query
        // string stays in the name.
        int index = downFileUrl.lastIndexOf("/");
        String  fileName = downFileUrl.substring(index+1);
        return fileName;
    }

    static class DownLoadThread extends Thread {
        private Context context;
        private String downFileUrl;
        private String appPath;

        public DownLoadThread(Context context, String downFileUrl, String appPath) {
            this.context = context;
            this.downFileUrl = downFileUrl;
            this.appPath = appPath;
        }

        @Override
        public void run() {
            if (DownloadAppUtil.download(downFileUrl, appPath)) {
                installApk(context, appPath);
                ProgressDialogCommon.cancel();
            }
        }
    }

    /**
     * 安装APK到手机
     */
    private static void installApk(Context context, String path) {
        File apkFile = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // The chmod process is started but not awaited, and an IOException is ignored, so
            // installation goes ahead either way.
            ProcessBuilder builder = new ProcessBuilder(new String[]{"chmod", "644", apkFile.toString()});
            builder.start();
        } catch (IOException ioe) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context.getApplicationContext(), Utils.getPackageInfo(context).packageName + ".fileProvider", apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Uri contentUri = Uri.fromFile(apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
