/*
 * Reply to a getOrderInfo request, parsed by JSONHelper.parseObject. validate2Pay copies its
 * fields into the order JSON it sends to the page.
 */
package pay.cust.model;

/**
 * 返回客户端的支付请求
 *
 */
public class ResPayInfo {

	
	/**
	 * Becomes extData.aliapy.appid in the page order.
	 */
	private String  aliAppId ;//支付宝AppId
	
	private String aliKey ;  //支付宝key
	
	/**
	 * Becomes bgRetUrl in orderData.
	 */
	private String recallAsynUrl;  //支付回调Url
	
	/**
	 * Becomes pageRetUrl in orderData.
	 */
	private String recallSynUrl;
	
	

	public String getAliAppId() {
		return aliAppId;
	}

	public void setAliAppId(String aliAppId) {
		this.aliAppId = aliAppId;
	}

	public String getAliKey() {
		return aliKey;
	}

	public void setAliKey(String aliKey) {
		this.aliKey = aliKey;
	}

	public String getRecallAsynUrl() {
		return recallAsynUrl;
	}

	public void setRecallAsynUrl(String recallAsynUrl) {
		this.recallAsynUrl = recallAsynUrl;
	}

	public String getRecallSynUrl() {
		return recallSynUrl;
	}

	public void setRecallSynUrl(String recallSynUrl) {
		this.recallSynUrl = recallSynUrl;
	}

	
}
