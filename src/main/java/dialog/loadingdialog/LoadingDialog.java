/*
 * Wraps a plain Dialog that shows an animated LVCircularRing and a text line, both inflated from
 * an assets layout. The constructor builds and styles everything. show() displays the dialog and
 * starts the animation. cancel() stops the animation, dismisses the dialog and drops the Dialog
 * reference, so repeat cancel calls do nothing.
 */
package dialog.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import dialog.Const;

import utils.MResource;

public class LoadingDialog {
	LVCircularRing mLoadingView;
	TextView  loadingText;
    Dialog mLoadingDialog;
	View lyView;
	
	public LoadingDialog(Context context,String msg) {
        lyView = MResource.getLayoutXmlView(context,"assets_loading_dialog_view.xml");
		// Views are found by tag, so the layout's tags must match these strings.
		mLoadingView = (LVCircularRing) lyView.findViewWithTag("lv_circularring");
		loadingText = (TextView) lyView.findViewWithTag("loading_text") ;
		loadingText.setText(msg);


        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches don't close it; only cancel() does.
        mLoadingDialog.setCancelable(false);
        WindowManager.LayoutParams wmParams=mLoadingDialog.getWindow().getAttributes();
        wmParams.alpha=0.8f;   //这里设置透明度，1.0为不透明，0.0为完全透明
        mLoadingDialog.getWindow().setAttributes(wmParams);

        GradientDrawable gd = new GradientDrawable();
        // One semi-transparent dark rounded drawable serves as both the window background and the
        // content background.
        int fillColor = Color.parseColor("#88000000");
        gd.setColor(fillColor);
        gd.setCornerRadius(Const.cornerRadius);
        mLoadingDialog.getWindow().setBackgroundDrawable(gd);
        lyView.setBackground(gd);
        mLoadingDialog.setContentView(lyView);
	}

    private void getElement(Context context,boolean type) {
        if (!type) {
        	lyView = MResource.getLayoutXmlView(context,"assets_loading_dialog_view.xml");
    		mLoadingView = (LVCircularRing) lyView.findViewWithTag("lv_circularring");
    		loadingText = (TextView) lyView.findViewWithTag("loading_text") ;
            mLoadingDialog.setContentView(lyView);
        }
    }
	
	
    public void setTitle(CharSequence message) {
    	// Null check keeps a layout without the loading_text tag from failing here.
    	if (loadingText != null) {
    		loadingText.setText(message);
		}
	}
    
    public void show() {
    	mLoadingDialog.show();
        mLoadingView.startAnim();  //启动动画
    }

    public void cancel(){
    	// The null check plus nulling the reference afterwards makes a second cancel a no-op.
    	if (mLoadingDialog!=null) {
    		mLoadingView.stopAnim();  //关闭动画
    		mLoadingDialog.dismiss();
    		mLoadingDialog=null;
		}
    }
	
	
	
}
