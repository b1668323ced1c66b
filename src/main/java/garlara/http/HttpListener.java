package garlara.http;

/**
 * HttpRequest请求响应监听者
 */
public interface HttpListener {
	/**
	 * 请求成功
	 * @param response 响应信息文本
	 */
	public void success(String response);
	/**
	 * 请求失败
	 * @param errorCode 错误码
	 * @param message 错误信息
	 */
	public void fail(int errorCode, String message);
}
