/*
 * Hosts a payment web page in a WebView and bridges it to native code. onCreate reads the order
 * details from the Intent extras and loads payUrl. The page calls validate2Pay on the
 * androidWebView bridge, which fetches order info from the server and pushes a built order JSON
 * back through sendPayInfo; webCloseView on exportH5page closes the activity. When a loaded
 * resource URL carries ;NotifyURL=, the client decodes it and starts the activity that
 * Utils.parseReturnUrl builds. getReqHead makes the signed header for every request here, and
 * getPayinfo starts this activity on a bundled page.
 */
package pay.cust;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.teamsun.net.R;

import dialog.LoadingDialogCommon;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;

import pay.alipay.apppay.OrderInfoUtil2_0;
import pay.cust.model.ReqHead;
import pay.cust.model.ResPayInfo;
import pay.wechat.PayCommonUtil;

import garlara.JSONHelper;
import garlara.http.Communication;
import garlara.http.ListenerHttpTask;

import utils.Const;
import utils.DensityUtils;
import utils.Utils;

/**
 * The plain fields below keep the Intent extras, so the JavaScript callbacks, which run after
 * onCreate, can read the order details.
 */
public class H5PayActivity extends Activity {

	private WebView mWebView;
	private Handler payHandler;
	// 进度条
	private ProgressBar progressBar;
	/**
	 * Set only by MyWebViewClient, from the decoded NotifyURL parameter.
	 */
	private String return_url;
	
	 String subject;
    String customerId ;                                              
    String appId;
    String payPrice;
    String orderId;
    String id;

	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_h5pay);
		// 接收需要访问的url
		final Intent intent=getIntent();
		final Bundle data = intent.getExtras();
		// Without extras there is no URL to load, so the activity closes before any view is set
		// up.
		if(data==null){
			finish();
			return;
		}
		// payUrl is either the page URL from CustPayCommon's reply or the bundled invokeEMS.html
		// asset from getPayinfo.
		final String redirectUrl = data.getString("payUrl");
		 subject= data.getString("subject");
		 customerId= data.getString("customerId");
		 appId= data.getString("appId");
		 payPrice= data.getString("payPrice");
		 orderId= data.getString("orderId");
		 id= data.getString("id");
		// 打开网页.
		mWebView = (WebView) findViewById(R.id.webview);
		// Enable JavaScript
		WebSettings webSettings = mWebView.getSettings();
		// JavaScript has to be on for the page to call the two bridges added below.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);

		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.loadUrl(redirectUrl);
		// 创建progressBar
		progressBar = createProgressBar(H5PayActivity.this, getResources().getDrawable(R.drawable.webview_progress));
		progressBar.setVisibility(View.GONE);
		// The bar is laid over the content at full width and 1.5 dp high, and it starts hidden.
		this.addContentView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(H5PayActivity.this,1.5f)));
		// 银联
		mWebView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void validate2Pay(String o) {
				// The page's argument is converted into the request body and posted, with a fresh
				// getOrderInfo header, to the address derived from Const.Entrance.
				final String requestBody = JSONHelper.stringToJSON(o);
				garlara.http.HttpRequest.sendHttpPost(utils.ServerUrl.get(Const.Entrance),getReqHead("com.ems.pay.mobileplugin.getOrderInfo"), requestBody,
						Const.DEFAULTCHARSET, Const.DEFAULT_CONNECT_TIMEOUT, Const.DEFAULT_READ_TIMEOUT,
						new garlara.http.HttpListener() {
							@Override
							public void success(String resultJson) {
								
								try {
									ResPayInfo resData = JSONHelper.parseObject(resultJson, ResPayInfo.class);
									// If the reply parses to null, nothing is sent back to the
									// page.
									if(resData!=null){
										JSONObject orderInfo = new JSONObject();
										orderInfo.put("format", "json");
										orderInfo.put("type", "UPPay");
										orderInfo.put("signType", "sign");
										JSONObject orderData = new JSONObject();
										orderData.put("merchantcustno",appId);
										orderData.put("orderno", orderId);
										orderData.put("merchantusername", "");
										// reserve and orderamount come straight from the extras:
										// id is the server id and payPrice the original amount
										// string, not hundredths.
										orderData.put("reserve", data.getString("id"));
										orderData.put("bgRetUrl", resData.getRecallAsynUrl());
										orderData.put("pageRetUrl", resData.getRecallSynUrl());
										orderData.put("ordertitle", subject);

										orderData.put("orderamount", data.getString("payPrice"));
										orderData.put("orderexpire", "200");
										orderInfo.put("orderData", orderData);

										// extData has one entry per channel key, each with netway
										// "M". The aliapy entry also carries the server's
										// aliAppId, and the ems entry carries two fixed encoded
										// values.
										JSONObject extData = new JSONObject();
										JSONObject aliapy = new JSONObject();
										aliapy.put("appid", resData.getAliAppId());
										aliapy.put("locator", "01");
										extData.put("aliapy", aliapy);
										JSONObject wutongo = new JSONObject();
										wutongo.put("netway", "M");
										extData.put("wutongo", wutongo);
										JSONObject alicelc = new JSONObject();
										alicelc.put("netway", "M");
										extData.put("alicelc", alicelc);
										JSONObject xinli = new JSONObject();
										xinli.put("netway", "M");
										extData.put("xinli", xinli);
										JSONObject ems = new JSONObject();
										ems.put("service", "O+OrtLNHoHPVF013dKOTgX9aXC5m0EXI1BfEwCkEgK9QevGLeRs+WkNs0XW1MAip74cdtVFWoSupScfc1O1GYUq45XP5vqUxdo1t/SiYX7zzwTqEz+q/ymI+gT7lK6aCYubgVlrQNaB68Ow022rkKpFeRsUIDrnqxfx4/TfmVb8=");
										ems.put("requestContent", "ZevkM81FGd2w+6ewsQ/+gA==");
										ems.put("netway", "M");
										extData.put("ems", ems);
										JSONObject apppay = new JSONObject();
										apppay.put("netway", "M");
										extData.put("apppay", apppay);
										JSONObject unionpay = new JSONObject();
										unionpay.put("netway", "M");
										extData.put("unionpay", unionpay);
										JSONObject weixin = new JSONObject();
										weixin.put("netway", "M");
										extData.put("weixin", weixin);
										orderInfo.put("extData", extData);

										orderInfo.put("customerInfo", new JSONObject());
										orderInfo.put("shareData", new JSONObject());
										// The whole order object is written as a JavaScript
										// literal into a sendPayInfo call on the loaded page.
										mWebView.loadUrl("javascript:sendPayInfo(" + orderInfo.toJSONString() + ")");
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void fail(int resultCode, String resultJson) {
								
							}
						});
			}
		}, "androidWebView");
		
		// webCloseView lets the page close the activity through the overridden finish, which also
		// clears the view and the loading dialog.
		mWebView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void webCloseView() {
				finish();
			}
		}, "exportH5page");

		// This only matters when the activity is shown as a dialog: a touch outside it then does
		// not close it.
		this.setFinishOnTouchOutside(false);
		
	}
	
	private class MyWebViewClient extends WebViewClient {
		
		@Override
		public void onLoadResource(WebView view, String url) {
			// Any resource URL containing ;NotifyURL= ends the page flow. Its NotifyURL parameter
			// is URL-decoded into return_url, and the view is cleared before the activity from
			// Utils.parseReturnUrl starts. If decoding throws, return_url keeps its previous
			// value.
			if (url.contains(";NotifyURL=")) {
				Map<String,String> gotoUrl=(Map<String, String>) PayCommonUtil.getParam(url);
				try {
					return_url = URLDecoder.decode(gotoUrl.get("NotifyURL"), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				view.clearView();//金额业务出来之后就把浏览器给清理掉或者是finish掉
				startActivity(Utils.parseReturnUrl(return_url, H5PayActivity.this));
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back always closes the page, first cancelling any loading dialog left from a request.
		LoadingDialogCommon.cancel();
		finish();
	}
	
	@Override
	public void finish() {
		super.finish();
		// finish can run from onCreate before mWebView is assigned, as well as from Back or
		// webCloseView, which is why the null check is needed.
		if (mWebView != null) {
			mWebView.clearView();//金额业务出来之后就把浏览器给清理掉或者是finish掉
		}
		if(LoadingDialogCommon.dialog!=null){
			LoadingDialogCommon.dialog.cancel();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// 检测屏幕的方向：纵向或横向
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			//当前为横屏， 在此处添加额外的处理代码
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			//当前为竖屏， 在此处添加额外的处理代码 
			mWebView.requestLayout();
		}
		//检测实体键盘的状态：推出或者合上
		if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
			//实体键盘处于合上状态，在此处添加额外的处理代码
		} else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
			//实体键盘处于推出状态，在此处添加额外的处理代码

		}
		super.onConfigurationChanged(newConfig);
	}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// destroy releases the WebView; onCreate may have finished before it ever created one.
			if (mWebView != null) {
				mWebView.destroy();
			}
		}

	@SuppressLint("NewApi")
	private ProgressBar createProgressBar(Activity activity, Drawable drawable) {
		// The horizontal style lets the drawable show as a thin line bar.
		ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		bar.setProgressDrawable(drawable);
		return bar;
	}
	/**
	 * Starts this activity on the bundled invokeEMS.html page once the server replies with order
	 * info for appId and customerId; the reply is only checked for null. An empty orderId gets the
	 * same device-id-based number as CustPayCommon.pay.
	 */
	public void getPayinfo(final String appId, final String customerId, final String subject ,final String payPrice, String orderId, final String id, final String returnUrl,final Activity activity,final Handler cordovaPayHandler){

		final String orderIds;
		if(Utils.isEmpty(orderId)){
			orderIds=Utils.getDeviceId(activity)+"_"+OrderInfoUtil2_0.getOutTradeNo();
		}else{
			orderIds=orderId;
		}
		final String orderid=orderIds;
		// The body carries only appId and customerId; the other arguments reach the page through
		// the extras.
		final String requestBody = "{\"appId\":\""+appId+"\",\"customerId\":\""+customerId+"\"}";
		String reqHead=getReqHead("com.ems.pay.mobileplugin.getOrderInfo");
		Communication.sendMessage(activity, reqHead, requestBody, new ListenerHttpTask() {
			
			@Override
			public void success(String resultJson) {
				try {
					ResPayInfo payInfo = JSONHelper.parseObject(resultJson, ResPayInfo.class);
	    			if(payInfo != null){
	    				Intent intent = new Intent(activity, H5PayActivity.class);
	    	            Bundle bundle = new Bundle();
	    	            bundle.putString("payUrl", "file:///android_asset/invokeEMS.html");
	    	            bundle.putString("subject", subject);
	    	            bundle.putString("customerId", customerId);
	    	            bundle.putString("appId", appId);
	    	            bundle.putString("payPrice", payPrice+"");
	    	            bundle.putString("orderId", orderid);
	    	            bundle.putString("returnUrl", returnUrl);
	    	            bundle.putString("id", id);
	    	            intent.putExtras(bundle);
	    	            activity.startActivity(intent);
	    			}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void fail(String resultCode, String resultMsg) {
				
			}
		});

	
    }
	/**
	 * Builds the signed JSON header that every request here sends. transNo and tranceTime come
	 * from the current time in the Const.TimeF and TimeF2 formats. The sign is set last, so the
	 * MD5 over head sees method, transNo, version and time. It uses Const.SIGNKEY, which
	 * CustPayCommon.pay sets, so a call made earlier signs with whatever value SIGNKEY already
	 * holds.
	 */
	public static String getReqHead(String method){
		String tranceNo = Utils.getCurrentTimeStr(Const.TimeF);
		String tranceTime = Utils.getCurrentTimeStr(Const.TimeF2);
		ReqHead head = new ReqHead();
		head.setMethod(method);
		head.setTransNo(tranceNo);
		head.setVersion(Const.InterfaceVersion);
		head.setTranceTime(tranceTime);
		head.setSign(Utils.Md5(head, Const.SIGNKEY));
		String jsonStr = JSONHelper.toJSON(head);
		return jsonStr;
	}
}
