/*
 * Starts a cashier-page payment. pay picks an order number and sets the global signing key and
 * entry address in Const; getPayHttp then sends a signed request built from ReqH5. When the reply
 * carries a page URL, it opens H5PayActivity on that URL with the order details as extras. A
 * loading dialog stays up from the request until the reply arrives; success closes it after
 * starting the page, and fail closes it at once.
 */
package pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import dialog.LoadingDialogCommon;

import org.json.JSONException;

import pay.alipay.apppay.OrderInfoUtil2_0;
import pay.cust.H5PayActivity;
import pay.cust.model.ReqH5;
import pay.cust.model.ResH5;

import garlara.JSONHelper;
import garlara.http.Communication;
import garlara.http.ListenerHttpTask;

import utils.Const;
import utils.Utils;

public class CustPayCommon {
	/**
	 * An empty orderId is replaced by the device id, an underscore and
	 * OrderInfoUtil2_0.getOutTradeNo(). The request then uses this one value as both its pay and
	 * business order number.
	 */
	public static void pay(final String subject,final String customerId,final String appId,final double payPrice,String orderId,final Activity activity,Handler handler){
		final String orderIds;
		if(Utils.isEmpty(orderId)){
			orderIds=Utils.getDeviceId(activity)+"_"+OrderInfoUtil2_0.getOutTradeNo();
		}else{
			orderIds=orderId;
		}
		// These Const fields are global: getReqHead signs with SIGNKEY and H5PayActivity posts to
		// an address derived from Entrance, so they must be set before those requests run.
		Const.SIGNKEY="YOUR_SIGN_KEY";
		Const.Entrance="http://203.0.113.10:80/getcast"; 
		getPayHttp(subject,customerId,appId,payPrice,orderIds,activity,handler);
	}
	
	private static void getPayHttp(final String subject,final String customerId,final String appId,final double payPrice,final String orderId,final Activity activity,final Handler payHandler2) {
		ReqH5 reqH5=new ReqH5();
		reqH5.setAppId(appId);
		reqH5.setCurrency("156");
		reqH5.setCustomerId(customerId);
		reqH5.setDiscountablePrice("1");
		reqH5.setBizOrderNo(orderId);
		reqH5.setPayOrderNo(orderId);
		// The price goes out in hundredths as a whole-number string, so 12.5 becomes "1250"; the
		// int cast drops any remainder, so 12.345 becomes "1234".
		reqH5.setPayPrice(""+((int)(payPrice*100)));
		reqH5.setReqReserved("1111");
		reqH5.setPayScene("1");
		reqH5.setSubject(subject);
		String requestBody=JSONHelper.toJSON(reqH5);
		// The header carries its own signature from H5PayActivity.getReqHead, so it has to be
		// built after pay has set Const.SIGNKEY.
		String reqHead=H5PayActivity.getReqHead("com.ems.pay.mobileplugin.enter");
		// 显示等待dialog提示
		LoadingDialogCommon.dialogShow(activity, "网络请求中...");
		
		  Communication.sendMessage(activity, reqHead, requestBody, new ListenerHttpTask() {
			
			@Override
			public void success(String resultJson) {
				try {
					ResH5 resH5 = JSONHelper.parseObject(resultJson, ResH5.class);
					String payUrl=resH5.getHtmlUrl();
					// H5PayActivity reads these extras back by the same keys. payPrice goes in as
					// the original amount, not the hundredths sent above, and id is the reply's
					// id, which the page later sends as reserve.
					Intent intent = new Intent(activity, H5PayActivity.class);
	                Bundle bundle = new Bundle();
	                bundle.putString("payUrl", payUrl);
	                bundle.putString("subject", subject);
	                bundle.putString("customerId", customerId);
	                bundle.putString("appId", appId);
	                bundle.putString("payPrice", payPrice+"");
	                bundle.putString("orderId", orderId);
	                bundle.putString("id", resH5.getId());
	                intent.putExtras(bundle);
	                activity.startActivity(intent);
	                LoadingDialogCommon.cancel();
				} catch (JSONException e) {
                    e.printStackTrace();
				}
				
			}
			
			@Override
			public void fail(String resultCode, String resultMsg) {
				LoadingDialogCommon.cancel();
			}
		}); 

	}
}
