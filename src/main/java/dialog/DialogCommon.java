/*
 * Static helpers that open a ProgressDialog in one of three forms: an ok-only prompt (type 0), an
 * ok/cancel choice (type 1) or a notice (type 3). Each call stores the caller's listeners in
 * static fields and builds the dialog with wrapper listeners that cancel it and then call the
 * stored listener with a null dialog and -1. It then shows the dialog and only afterwards sets the
 * message, because the dialog's views exist only after show().
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import dialog.progressdialog.ProgressDialog;

public class DialogCommon {
	/**
	 * Holds only the latest dialog, and the wrappers cancel whatever this points to at click time.
	 */
	static ProgressDialog dialogCommon;
	
	/**
	 * Read at click time, so a later call replaces the listener for any dialog still open.
	 */
	private static DialogInterface.OnClickListener okButtonClickListener;
	private static DialogInterface.OnClickListener cancelButtonClickListener;
	
	/**
	 * 信息提示（只有确认按钮）
	 * @param context
	 * @param msg
	 * @param styleColor：(只有以#开头的颜色代码才可以 例如"#999999")
	 * @param warning_imgName：透明为null。
	 * @param ok:确认按钮事件
	 */
	public static void affirmShow(Context context,String msg, String styleColor, String warning_imgName,DialogInterface.OnClickListener ok) {
		okButtonClickListener=ok;
		// Type 0 hides the cancel button, so no cancel listener is passed.
		dialogCommon = new ProgressDialog(context,0,styleColor,warning_imgName,null, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialogCommon.cancel();
                if(okButtonClickListener!=null){
                    okButtonClickListener.onClick(null, -1);
                }
			}
		},null);
		dialogCommon.show();
		// Must follow show(): before it the message view is still null and ProgressDialog drops
		// the text.
		dialogCommon.setWarning_message(msg);
	}
	
	/**
	 * 信息选择提示（有确认和取消按钮）
	 * @param context
	 * @param msg
	 * @param styleColor：(只有以#开头的颜色代码才可以 例如"#999999")
	 * @param warning_imgName：透明为null。
	 * @param ok:确认按钮事件
	 * @param cancel:取消按钮事件
	 */
	public static void  selectShow(Context context,String msg,String styleColor,String warning_imgName,DialogInterface.OnClickListener ok,DialogInterface.OnClickListener cancel) {
		okButtonClickListener=ok;
		cancelButtonClickListener=cancel;
		// Type 1 wires both buttons, and each wrapper closes the dialog before calling its stored
		// listener.
		dialogCommon = new ProgressDialog(context,1,styleColor,warning_imgName,null, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialogCommon.cancel();
                if(okButtonClickListener!=null){
                    okButtonClickListener.onClick(null, -1);
                }
			}
		},new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialogCommon.cancel();
                if(cancelButtonClickListener!=null){
                    cancelButtonClickListener.onClick(null, -1);
                }
			}
		});
		dialogCommon.show();
		dialogCommon.setWarning_message(msg);
	}
	
	/**
	 * 提示（有关闭按钮）
	 * @param context
	 * @param msg
	 * @param styleColor：(只有以#开头的颜色代码才可以 例如"#999999")
	 * @param ok:确认按钮事件
	 */
	public static void noticeShow(Context context,String msg, String styleColor,DialogInterface.OnClickListener ok) {
		okButtonClickListener=ok;
		// Type 3 shows no image and writes the text to the notice view rather than the title view.
		dialogCommon = new ProgressDialog(context,3,styleColor,null,null, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialogCommon.cancel();
                if(okButtonClickListener!=null){
                    okButtonClickListener.onClick(null, -1);
                }
			}
		},null);
		dialogCommon.show();
		dialogCommon.setNotice_message(msg);
	}
	
}
