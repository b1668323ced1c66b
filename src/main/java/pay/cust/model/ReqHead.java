/*
 * Request header for client payment calls, with setters only. Utils.Md5 serializes a header to
 * JSON and appends a key, so sign is set only after that hash is taken.
 */
package pay.cust.model;

/**
 * 客户端支付请求报文头
 *
 */
public class ReqHead {

	private String method;//交易方法

	private String transNo;//交易流水号

	private String version;//接口版本号

	private String tranceTime;//交易时间

	private String sign;//签名

	public void setMethod(String method) {
		this.method = method;
	}

	public void setTransNo(String transNo) {
		this.transNo = transNo;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setTranceTime(String tranceTime) {
		this.tranceTime = tranceTime;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
