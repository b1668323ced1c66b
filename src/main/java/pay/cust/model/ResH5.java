/*
 * Read-only holder for an H5 payment page URL and its payment id.
 */
package pay.cust.model;

/**
 * 返回客户端的H5支付地址
 *
 */
public class ResH5 {

	private String htmlUrl;//H5支付页面Url

	private String id;//支付标识

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public String getId() {
		return id;
	}

}
