/*
 * Helpers for payment requests: random strings, a signature over sorted parameters, XML request
 * bodies and URL query parsing. createSign and getRequestXml both walk a SortedMap, so keys appear
 * in ascending order in the signed text and in the XML.
 */
package pay.wechat;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;

import garlara.Utilsnet;

/**
 * 微信支付辅助类：随机串、签名、XML请求参数、URL参数解析
 */
public class PayCommonUtil {

	/**
	 * 62 characters, so each random character is one of 62 equally likely choices.
	 */
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	/**
	 * 生成指定长度的随机字符串
	 */
	public static String getRandomString(int length) {
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	/**
	 * 签名：参数按key排序拼接为 key=value&...（空值和sign不参与），MD5后转大写
	 */
	public static String createSign(String characterEncoding, SortedMap<String, Object> parameters) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : parameters.entrySet()) {
			Object value = entry.getValue();
			// For example {a=1, b="", c=3, sign=x} yields "a=1&c=3" once the trailing & is
			// removed.
			if (value != null && !"".equals(value) && !"sign".equals(entry.getKey())) {
				sb.append(entry.getKey()).append("=").append(value).append("&");
			}
		}
		// The guard keeps a map where every entry was skipped from deleting a character of an
		// empty builder.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return Utilsnet.sign(sb.toString(), characterEncoding).toUpperCase();
	}

	/**
	 * 参数转换为XML格式的请求字符串
	 */
	public static String getRequestXml(SortedMap<String, Object> parameters) {
		StringBuilder sb = new StringBuilder("<xml>");
		for (Map.Entry<String, Object> entry : parameters.entrySet()) {
			// Every entry is written, including sign; a null value becomes the text "null".
			sb.append("<").append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
					.append("]]></").append(entry.getKey()).append(">");
		}
		return sb.append("</xml>").toString();
	}

	/**
	 * 解析URL中的参数（以 ? ; & 分隔的 key=value）
	 */
	public static Map<String, String> getParam(String url) {
		Map<String, String> params = new HashMap<String, String>();
		// The piece before ? is kept only if it holds an =, since pieces without one are dropped
		// below.
		for (String pair : url.split("[?;&]")) {
			int index = pair.indexOf("=");
			// A key needs at least one character, and the value keeps any later =, so "a=b=c" maps
			// a to "b=c". Nothing is URL-decoded, and a repeated key keeps its last value.
			if (index > 0) {
				params.put(pair.substring(0, index), pair.substring(index + 1));
			}
		}
		return params;
	}
}
