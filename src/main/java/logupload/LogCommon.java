/*
 * Shows a multi-choice dialog for picking the logs to upload: communication-layer logs, plus the
 * database file when a database name is given. Choices are kept as index strings in the static
 * checkBoxData, which Upload.upLoadLog reads later. On confirm it shows a progress dialog and
 * starts an HttpTask with the app name, database path, device id, user code and org code. The
 * listener shows the result as a toast and closes that dialog. catchCrashMessage stores the
 * context in cnt, which Upload uses for network calls, and installs crash handling.
 */
package logupload;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;

import logupload.crash.CrashHandlerMessage;

import utils.Utils;

public class LogCommon {

	public static Context cnt;

	public static ArrayList<String> checkBoxData = new ArrayList<String>();

	private static String dbPath = null;

	private static ProgressDialog progressDialog;

	public static AsyncTaskListener<String> listener;

	public static void uploadLog(final Context context, final String appName,
			final String dbName, final  String userCode, final  String orgCode) {
		try {
			cnt = context;
			listener = new AsyncTaskListener<String>() {
				@Override
				public void onPreExecute() {
				}

				@Override
				public void onPostExecute(String result) {
					if ("1".equals(result)) {
						Utils.Toast(context, "上传成功！", true);
					} else {
						Utils.Toast(context, result, true);
					}
					// progressDialog is the static field set when the upload starts on confirm.
					progressDialog.cancel();
				}
			};
			String logArr[] = { "通讯层日志" };
			boolean checkedItems[] = { true };
			if (!Utils.isEmpty(dbName)) {
				logArr = new String[] { "通讯层日志", "数据库日志" };
				checkedItems = new boolean[] { true, false };
			}
			checkBoxData = new ArrayList<String>();
			// Item 0 starts checked, so its index is added up front to match checkedItems.
			checkBoxData.add("0");
			new AlertDialog.Builder(context).setTitle("日志上传")
					.setMultiChoiceItems(logArr, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which,
								boolean isChecked) {
							if (isChecked) {
								// Index 1 is the database item; it is added only if the file
								// exists, and dbPath is set here for the upload task.
								if ("1".equals(which + "")) {
									dbPath = context.getDatabasePath(dbName)
											.getAbsolutePath();
									File dbfile = new File(dbPath);
									if (dbfile.exists()) {
										checkBoxData.add(which + "");
									} else {
										Utils.Toast(context, dbName
												+ " 数据库文件不存在！", false);
									}
								} else {
									checkBoxData.add(which + "");
								}
							} else {
								// remove(Object) drops the first entry equal to this index string.
								checkBoxData.remove(which + "");
							}
						}
					})
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Empty when the user has unchecked every item, so nothing is
							// uploaded.
							if (checkBoxData.size() > 0) {
								progressDialog = ProgressDialog.show(cnt,
										"日志上传", "正在上传...");
								HttpTask httpTask = new HttpTask(listener);
								httpTask.execute(new String[] { appName,
										dbPath, Utils.getDeviceId(context),
										userCode, orgCode });
							} else {
								Utils.Toast(context, "请选择要上传的日志！", true);
							}
						}
					}).setNegativeButton("取消", null).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void catchCrashMessage(Context context,String mobile) {
		cnt = context;
	    // 异常处理
		CrashHandlerMessage.CrashHandlerMessage(cnt, mobile);
		
	}
}
