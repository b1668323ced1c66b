/*
 * Signs an Alipay app-payment order on the device and runs the SDK payment on a new thread. The
 * result map is then posted to the caller's handler with what set to PayCommon.AILPAY_FLAG.
 */
package pay.alipay.apppay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import pay.PayCommon;

public class ailpay {

	private String APPID ;
	private String NOTIFY_URL ;
	// 商户私钥，pkcs8格式
	private String RSA2_PRIVATE ;
	// 商户私钥，pkcs8格式
	private final String RSA_PRIVATE = "";
	private PayTask alipay;
	public ailpay(){}
	
	public void payV2(final String appId,final String rsa2_private,final String notify_url,final String subject,final String payprice,String orderId,final Activity activity,final Handler payHandler) {
		APPID = appId ;
		RSA2_PRIVATE = rsa2_private ;
		NOTIFY_URL = notify_url ;
		
		// Because RSA_PRIVATE is empty, this check passes only when both appId and rsa2_private
		// are non-empty. Otherwise a warning dialog finishes the calling activity on confirm, and
		// no order is built.
		if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
			new AlertDialog.Builder(activity).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface, int i) {
							activity.finish();
						}
					}).show();
			return;
		}
		 alipay = new PayTask(activity);
		// After the check above, RSA2_PRIVATE is non-empty, so rsa2 is true and the params, key
		// and signature all take the RSA2 path.
		boolean rsa2 = (RSA2_PRIVATE.length() > 0);

		Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, NOTIFY_URL, subject, payprice, orderId, rsa2, alipay,activity);
		String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
		String privateKey = rsa2?RSA2_PRIVATE:RSA_PRIVATE;
		String sign = OrderInfoUtil2_0.getSign(params, privateKey,rsa2);
		// The final order string is the encoded params and the sign part from getSign, joined by
		// &.
		final String orderInfo = orderParam + "&" + sign;

		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Log.i("msp", result.toString());
				// With a null handler the result is only logged and then dropped.
				if(payHandler!=null){
					Message msg = new Message();
			        msg.what = PayCommon.AILPAY_FLAG;
			        msg.obj = result;
					payHandler.sendMessage(msg);
				}
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}


}
