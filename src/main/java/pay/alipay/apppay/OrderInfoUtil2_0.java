/*
 * Builds and signs the parameters for an Alipay app-pay order. buildOrderParamMap puts the order
 * fields into a JSON biz_content and adds the fixed request fields to a key-sorted map.
 * buildOrderParam and getSign both read that one map: the first gives the URL-encoded order
 * string, the second an RSA signature over the unencoded sorted string. Both must come from the
 * same map so they carry the same timestamp. join writes the key=value&... text for both.
 */
package pay.alipay.apppay;

import android.app.Activity;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import garlara.JSONHelper;

/**
 * 支付宝APP支付：构造订单参数、拼接订单信息串、签名
 */
public class OrderInfoUtil2_0 {

	/**
	 * 商户订单号：当前时间 + 3位随机数
	 */
	public static String getOutTradeNo() {
		// nextInt(900) gives 0..899, so the suffix is 100..999 and always three digits. Added to
		// the 14-digit time, the number is 17 characters long.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (new Random().nextInt(900) + 100);
	}

	/**
	 * 构造订单参数（按key排序）
	 */
	public static Map<String, String> buildOrderParamMap(String appId, String notifyUrl, String subject, String payPrice,
			String orderId, boolean rsa2, PayTask alipay, Activity activity) {
		// LinkedHashMap keeps insertion order, so the JSON fields come out in the order written
		// here.
		Map<String, String> bizContent = new LinkedHashMap<String, String>();
		bizContent.put("out_trade_no", orderId);
		bizContent.put("total_amount", payPrice);
		bizContent.put("subject", subject);
		bizContent.put("product_code", "QUICK_MSECURITY_PAY");

		// TreeMap keeps keys in ascending order, which is the order join writes them in.
		Map<String, String> params = new TreeMap<String, String>();
		params.put("app_id", appId);
		params.put("method", "alipay.trade.app.pay");
		params.put("charset", "utf-8");
		params.put("sign_type", rsa2 ? "RSA2" : "RSA");
		// Set only once, so the order string and the signature both see this same timestamp.
		params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		params.put("version", "1.0");
		params.put("notify_url", notifyUrl);
		params.put("biz_content", JSONHelper.toJSON(bizContent));
		return params;
	}

	/**
	 * 订单信息串：key=value(URL编码)，以&连接
	 */
	public static String buildOrderParam(Map<String, String> params) {
		return join(params, true);
	}

	/**
	 * 对排序后的 key=value&... 用商户私钥签名（rsa2为SHA256WithRSA，否则SHA1WithRSA），返回 sign=签名(URL编码)
	 */
	public static String getSign(Map<String, String> params, String privateKey, boolean rsa2) {
		// Copying into a TreeMap sorts the keys even when the caller passes an unsorted map;
		// values stay unencoded for signing.
		String content = join(new TreeMap<String, String>(params), false);
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
			// privateKey must be Base64 text of a PKCS#8 key; a bad key throws and lands in the
			// catch.
			signature.initSign(keyFactory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the Base64 on one line; URL-encoding then escapes its +, / and =
			// characters.
			return "sign=" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the caller gets "sign=" with an empty value instead of an exception.
			return "sign=";
		}
	}

	/**
	 * Writes entries in the map's own iteration order. With encode true each value goes through
	 * URLEncoder, so values must be non-null; keys are never encoded.
	 */
	private static String join(Map<String, String> params, boolean encode) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// The separator goes only between pairs, so an empty map gives an empty string.
			if (sb.length() > 0) {
				sb.append("&");
			}
			String value = entry.getValue();
			try {
				sb.append(entry.getKey()).append("=").append(encode ? URLEncoder.encode(value, "UTF-8") : value);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
