/*
 * Static wrapper that shows one shared type-2 ProgressDialog for download progress and forwards
 * max, progress and title updates to it. Each dialogShow replaces the stored dialog, and the other
 * methods need it called first. Listeners are passed straight through, so closing the dialog is
 * left to them or to cancel().
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import dialog.progressdialog.ProgressDialog;

public class ProgressDialogCommon {
    public static ProgressDialog progressDialog;

    public static void dialogShow(Context context, String msg, String styleColor, String warning_imgName, String down_imgName, DialogInterface.OnClickListener okButtonClickListener, DialogInterface.OnClickListener cancelButtonClickListener) {
        progressDialog = new ProgressDialog(context, 2, styleColor, warning_imgName, down_imgName, okButtonClickListener, cancelButtonClickListener);
        progressDialog.show();
        setTitle(msg);
    }

    public static void cancel() {
        progressDialog.cancel();
    }

    public static void setTitle(String title) {
        progressDialog.setWarning_message(title);
    }

    public static void setMax(int max) {
        progressDialog.setMax(max);
    }

    public static void setProgress(int value) {
        progressDialog.setProgress(value);
    }
}
