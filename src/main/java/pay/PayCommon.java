/*
 * Entry point for the two in-app payment channels: each method fills in an order number and hands
 * every argument to a new ailpay or wechat object.
 */
package pay;

import android.app.Activity;
import android.os.Handler;

import pay.alipay.apppay.OrderInfoUtil2_0;
import pay.alipay.apppay.ailpay;
import pay.wechat.wechat;

import utils.Utils;

public class PayCommon {
	/**
	 * Used as Message.what so the caller's handler can tell which channel a result came from;
	 * ailpay sends AILPAY_FLAG.
	 */
	public static final int AILPAY_FLAG =1;
	public static final int WEIPAY_FLAG =2;
	public static void alipay(String appId,String rsa2_private,String notify_url,String subject,String payPrice,String orderId,Activity activity,Handler handler){
		String orderIds;
		// Same rule as CustPayCommon.pay: an empty orderId becomes the device id, an underscore
		// and OrderInfoUtil2_0.getOutTradeNo().
		if(Utils.isEmpty(orderId)){
			orderIds=Utils.getDeviceId(activity)+"_"+OrderInfoUtil2_0.getOutTradeNo();
		}else{
			orderIds=orderId;
		}
		ailpay pay=new ailpay();
		pay.payV2(appId,rsa2_private,notify_url,subject,payPrice,orderIds, activity,handler);
		
}
	public static void wxpay(String appId,String partnerId,String notify_url,String subject,String payPrice,String orderId,Activity activity,Handler handler){
		String orderIds;
		if(Utils.isEmpty(orderId)){
			orderIds=Utils.getDeviceId(activity)+"_"+OrderInfoUtil2_0.getOutTradeNo();
		}else{
			orderIds=orderId;
		}
		wechat pay=new wechat();
		pay.pay(appId,partnerId,notify_url,subject,payPrice,orderIds, activity,handler);
		
}
}
