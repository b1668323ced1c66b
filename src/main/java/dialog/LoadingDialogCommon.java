/*
 * Static wrapper over one shared LoadingDialog. cancel and setTitle act on the latest dialogShow
 * result and need dialogShow called first.
 */
package dialog;

import android.content.Context;

import dialog.loadingdialog.LoadingDialog;

public class LoadingDialogCommon {
	public static LoadingDialog dialog;
	
	public static void dialogShow(Context context,String msg) {
		dialog = new LoadingDialog(context,msg);
		dialog.show();
	}
	
	public static void cancel(){
		dialog.cancel();
	}
	
	public static void setTitle(String title){
		dialog.setTitle(title);
	}
}
