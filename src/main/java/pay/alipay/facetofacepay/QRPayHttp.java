/*
 * Builds the parameter map for an APP-type unified-order request. It holds a 32-character random
 * nonce, the device IP and the notify URL, is signed with PayCommonUtil.createSign, and is
 * rendered as request XML.
 */
package pay.alipay.facetofacepay;

import android.app.Activity;
import android.os.Handler;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import pay.wechat.PayCommonUtil;

import garlara.http.HttpConnectionV2;

import utils.Utils;

public class QRPayHttp {
		
		private String unifiedOrdersandboxnew ="https://api.mch.weixin.qq.com/sandboxnew/pay/unifiedorder";										
		private String unifiedOrder  ="https://openapi.alipay.com/gateway.do";		
		
		
		private Map<String,String> precreate(final String appId,final String partnerId ,final String notify_url,final String subject,final String payPrice,String orderId,final Activity activity ,Handler handler){
		     Map<String,String> responseMap=null;
		    	// A TreeMap keeps its keys sorted, so both createSign and getRequestXml receive
		    	// the parameters in key order.
		    	SortedMap<String, Object> parameterMap = new TreeMap<String, Object>();
				
				parameterMap.put("appid",appId);
				parameterMap.put("mch_id", partnerId);
				parameterMap.put("nonce_str", PayCommonUtil.getRandomString(32) );
				parameterMap.put("body",subject );
				parameterMap.put("out_trade_no", orderId);
				parameterMap.put("total_fee",payPrice );
				parameterMap.put("spbill_create_ip", Utils.getIPAddress(activity));
				parameterMap.put("notify_url",notify_url );
				parameterMap.put("trade_type", "APP");
				// The signature is computed before "sign" is added to the map, so it covers every
				// other parameter but not itself.
				String md5 =PayCommonUtil.createSign("UTF-8", parameterMap);//签名
				parameterMap.put("sign", md5);
				PayCommonUtil.getRequestXml(parameterMap);//得到XMl格式请求参数
				new HttpConnectionV2.RequestParamBuilderV2();
		    System.out.println(responseMap)
		     ;
		return null;
		}

		
		
		
		
	
	
}
