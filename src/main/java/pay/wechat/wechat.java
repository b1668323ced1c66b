/*
 * Answers every WeChat app payment request at once with a WEIPAY_FLAG message whose obj is
 * "cancel".
 */
package pay.wechat;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import pay.PayCommon;

/**
 * 微信APP支付入口。应用中未集成微信支付SDK，无法调起微信支付，结果按取消支付返回给payHandler。
 */
public class wechat {

	public wechat(){}

	public void pay(String appId, String partnerId, String notify_url, String subject, String payPrice, String orderId, Activity activity, Handler payHandler) {
		// With a null handler the call has no effect.
		if(payHandler!=null){
			Message msg = new Message();
			msg.what = PayCommon.WEIPAY_FLAG;
			msg.obj = "cancel";
			payHandler.sendMessage(msg);
		}
	}
}
