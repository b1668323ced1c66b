/*
 * Installs itself as the default uncaught exception handler; on a crash it turns the stack trace
 * into text, writes it to the action log, then passes the unchanged text and the stored mobile
 * number to Upload.uploadMessage.
 */
package logupload.crash;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import logprint.ActionLog;
import logupload.Upload;
import utils.Const;
import utils.Utils;

/**
 * 崩溃日志：未捕获的异常写入本地日志并上报，上报后由 Upload 结束进程
 */
public class CrashHandlerMessage implements Thread.UncaughtExceptionHandler {

	private String mobile;

	private CrashHandlerMessage(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * 注册崩溃处理
	 * @param context 上下文（LogCommon.cnt 已指向它，上报时使用）
	 * @param mobile  上报时带上的手机号
	 */
	public static void CrashHandlerMessage(Context context, String mobile) {
		// Replaces any previously set default handler; the context parameter is not used here.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandlerMessage(mobile));
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		pw.close();
		String message = sw.toString();
		// 日志记录以制表符分隔，异常堆栈里的制表符换成空格
		ActionLog.recordLog("1", Const.CrashExceptionMessageFileName + Const.Separator + Const.appName
				+ Const.Separator + Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + message.replace("\t", " "));
		Upload.uploadMessage(mobile, message);
	}
}
