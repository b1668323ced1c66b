/*
 * Converts between objects and JSON through one shared Gson instance.
 */
package garlara;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.json.JSONException;

/**
 * JSON与实体类互相转换辅助类
 */
public class JSONHelper {

	private static Gson gson = new Gson();

	/**
	 * 实体类转换为JSON字符串
	 */
	public static String toJSON(Object obj) {
		return gson.toJson(obj);
	}

	/**
	 * JSON字符串转换为实体类
	 */
	public static <T> T parseObject(String json, Class<T> clazz) throws JSONException {
		try {
			return gson.fromJson(json, clazz);
		} catch (Exception e) {
			// Any Gson failure is rethrown as a checked JSONException carrying only the message.
			throw new JSONException(e.getMessage());
		}
	}

	/**
	 * 字符串转换为JSON字符串
	 */
	public static String stringToJSON(String str) {
		// Parses and re-serializes, so whitespace is dropped; invalid input throws Gson's
		// unchecked parse exception.
		return JsonParser.parseString(str).toString();
	}
}
