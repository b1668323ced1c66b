/*
 * Request body for the cashier-page call. CustPayCommon.getPayHttp fills every field and
 * JSONHelper.toJSON serializes it, with all values held as strings.
 */
package pay.cust.model;

/**
 * 客服端支付请求报文
 *
 */
public class ReqH5 {

    private String subject;
	
	private String customerId;// not null,// 商户标识

    private String appId;// not null,// 来源应用标识

    /**
     * Sent in hundredths as a whole-number string; for example, 12.5 gives "1250".
     */
    private String payPrice;// not null,// 订单实际金额

    /**
     * CustPayCommon always sends "1" here.
     */
    private String discountablePrice;//来源应用优惠金额

    /**
     * CustPayCommon puts the same order number here and in bizOrderNo.
     */
    private String payOrderNo;//来源应用支付流水号

    private String bizOrderNo;//来源应用业务订单号

    /**
     * CustPayCommon fills this with the fixed "1111".
     */
    private String reqReserved; // nullable // 请求时保留数

    /**
     * CustPayCommon fills this with the fixed "156".
     */
    private String currency;//来源应用支付币种

    /**
     * CustPayCommon always sends "1" here.
     */
    private String payScene;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}

	public String getDiscountablePrice() {
		return discountablePrice;
	}

	public void setDiscountablePrice(String discountablePrice) {
		this.discountablePrice = discountablePrice;
	}

	public String getPayOrderNo() {
		return payOrderNo;
	}

	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}

	public String getBizOrderNo() {
		return bizOrderNo;
	}

	public void setBizOrderNo(String bizOrderNo) {
		this.bizOrderNo = bizOrderNo;
	}

	public String getReqReserved() {
		return reqReserved;
	}

	public void setReqReserved(String reqReserved) {
		this.reqReserved = reqReserved;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPayScene() {
		return payScene;
	}

	public void setPayScene(String payScene) {
		this.payScene = payScene;
	}
	
}
