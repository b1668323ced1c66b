/*
 * Sends signed POST requests described by a PublicModel and returns the reply as a JSON string.
 * RequestParamBuilderV2.connection is the main path: getData gzips, Base64-encodes and encrypts
 * the business data as the model's flags require, the result is signed with Const.SIGNKEY, the
 * sign is set on the model before the model is serialized as the head, and head and request are
 * joined as form pairs. That body goes to sendHttpRequest through the shared private instance. The
 * reply's response field is then decrypted and unzipped by getData and put back as a JSON object
 * or array. Failures at each stage come back as strings built by Utilsnet.getErrorMessage instead
 * of thrown exceptions.
 */
package garlara.http;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import logprint.ActionLog;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garlara.JSONHelper;
import garlara.Utilsnet;
import garlara.model.PublicModel;

import utils.Const;
import utils.Utils;

public class HttpConnectionV2 {

	/**
	 * The constructor is private, so the instance methods are reached only through the static
	 * instance below.
	 */
	private HttpConnectionV2() {
	}

	/**
	 * RequestParamBuilderV2 is a static nested class, so it calls the protected instance methods
	 * through this shared object.
	 */
	private static HttpConnectionV2 instance = new HttpConnectionV2();

	/**
	 * Posts with Apache HttpClient using 30 second connection and socket timeouts; a status of 200
	 * returns the body text, any other status returns an error message carrying that code, and an
	 * exception returns code 5000.
	 */
	protected String sendPostHttpRequest(String url, String body,
			PublicModel model) {
		String result = "";
		JSONHelper.toJSON(model);

		HttpClient client = new DefaultHttpClient();
		client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
				30000);
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
		HttpPost post = new HttpPost(url);
		// The zip flags only set headers here; the body string is sent as given.
		if ("1".equals(model.getRequestZipFlag())) {
			post.setHeader("Content-Encoding", "gzip");
		}
		if ("1".equals(model.getResponseZipFlag())) {
			post.setHeader("Accept-Encoding", "gzip");
		}
		HttpResponse response = null;
		try {
			String method = model.getMethod();

			// Only the "apporder" method attaches a UTF-8 JSON entity; any other method is posted
			// with no body.
			if ("apporder".equals(method)) {
				post.setHeader("Content-Type", "application/json");
				StringEntity postBody = new StringEntity(body, "utf-8");

				post.setEntity(postBody);
			}
			response = client.execute(post);
			int status = response.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				result = Utilsnet.getTextFromStream(response.getEntity()
						.getContent());
				Log.d("HTTP", "POST:" + result);
			} else {
				result = Utilsnet
						.getErrorMessage(String.valueOf(status), "通讯 网络连接异常"
								+ String.valueOf(status), "", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The log call uses the fixed switch "1" instead of a caller's switch, and it reads
			// model again, so model must not be null.
			result = Utilsnet.getErrorMessage(String.valueOf(5000), "通讯 异常捕获信息:"
					+ e.getMessage(), "", "");
			//*** 异常日志记录
			ActionLog.recordLog( "1", "exceptionMessage" + "\t" + model.getAppName() + "\t" + model.getMethod()+Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")+ e.getMessage());
		}
		return result;
	}

	/**
	 * Uses the same 30 second timeouts; a non-200 status or an exception leaves result null.
	 */
	protected String sendGetHttpRequest() {
		String result = null;

		String url = "http://192.168.2.151:8080/zzdc-action-web/app/downLoadFood?shopid=7";

		HttpClient client = new DefaultHttpClient();
		client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
				30000);
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
		HttpGet get = new HttpGet(url);
		HttpResponse response = null;
		try {
			response = client.execute(get);
			int status = response.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				// With no charset given, InputStreamReader decodes with the platform default
				// charset.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(entity.getContent()));
				// 只读取响应的第一行
				result = reader.readLine();
				Log.d("HTTP", "GET:" + result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Sends body as a UTF-8 form-encoded POST over HttpURLConnection; errors during the request
	 * are caught and turned into messages, so the declared Exception can only come from the
	 * closing calls in finally.
	 */
	protected String sendHttpRequest(String url, String body, PublicModel model)
			throws Exception {
		String result = null;

		ByteArrayOutputStream byteOut = null;
		BufferedInputStream in = null;
		HttpURLConnection connection = null;
		try {
			URL conn_url = new URL(url);
			connection = (HttpURLConnection) conn_url.openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");

			// The whole body is encoded while the "=" and "&" separators are kept, so
			// "head={"a":1}&request=x" is sent as "head=%7B%22a%22%3A1%7D&request=x".
			String sendBody = URLEncode(body, "UTF-8");
			connection.getOutputStream().write(sendBody.getBytes("UTF-8"));

			int resultCode = connection.getResponseCode();
			if (resultCode == 200) {
				byteOut = new ByteArrayOutputStream();
				in = new BufferedInputStream(connection.getInputStream());
				// The response is copied in 1024-byte chunks until read returns -1, so a body of
				// any length is read in full.
				byte[] buffer = new byte[1024];
				int count;
				while ((count = in.read(buffer)) != -1) {
					byteOut.write(buffer, 0, count);
				}
				byteOut.flush();
				// No charset is passed, so the bytes are decoded with the platform default
				// charset.
				result = new String(byteOut.toByteArray());
			} else if (resultCode == 404) {
				// 404 gets its own message; any code without its own branch falls through to the
				// generic message, which still carries the code.
				result = Utilsnet.getErrorMessage(String.valueOf(resultCode),
						"通讯 无法在所请求的端口上访问站点", "", "");
			} else if (resultCode == 2000) {
				result = Utilsnet.getErrorMessage(String.valueOf(resultCode),
						"通讯 网络连接异常", "", "");
			} else if (resultCode == 3000) {
				result = Utilsnet.getErrorMessage(String.valueOf(resultCode),
						"通讯 错误异常", "", "");
			} else {
				result = Utilsnet.getErrorMessage(String.valueOf(resultCode),
						"通讯 例外异常", "", "");
			}
		} catch (Exception e) {
			// Code 5000 marks a caught exception, the same code that sendPostHttpRequest uses.
			result = Utilsnet.getErrorMessage(String.valueOf(5000), "通讯 异常捕获信息:"
					+ e.getMessage(), "", "");
			//*** 异常日志记录
			ActionLog.recordLog( "1", "exceptionMessage" + "\t" + model.getAppName() + "\t" + model.getMethod()+Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")+ e.getMessage());
		} finally {
			// Each resource is closed only if it was created, so an early failure, such as a
			// malformed URL, skips the ones still null.
			if (byteOut != null) {
				byteOut.close();
			}
			if (in != null) {
				in.close();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}

		return result;
	}

	/**
	 * Returns "" for null or blank input. Otherwise each "=" and "&" is swapped for a marker that
	 * URLEncoder encodes predictably, because "*" and "_" pass through unchanged, and the encoded
	 * markers are then turned back into the bare symbols. For example "a=b c" becomes "a*_*=_*_b
	 * c", then "a*_*%3D_*_b+c", then "a=b+c".
	 */
	private static String URLEncode(String str, String code) {
		if (str == null || "".equals(str.trim())) {
			str = "";
			return str;
		}
		try {
			// 编码时保留 "=" 和 "&" 分隔符
			String val_AND = URLEncoder.encode("*_*&_*_", code);
			String val_EQ = URLEncoder.encode("*_*=_*_", code);
			str = str.replace("=", "*_*=_*_");
			str = str.replace("&", "*_*&_*_");
			str = URLEncoder.encode(str, code);
			str = str.replace(val_EQ, "=");
			str = str.replace(val_AND, "&");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * Pairs build up in builder, which is never cleared, so a reused builder would put the new
	 * head and request after the old ones; use one builder per request.
	 */
	public static class RequestParamBuilderV2 {
		public StringBuilder builder = new StringBuilder();

		public String connection(String logSwith, PublicModel model, String data,
				String url) {
			Log.d("http", "method:" + model.getMethod() + "---request:" + data);
			String ysrequest = data;
			// Flag "0" selects the outbound transform, which zips and then encrypts.
			data = getData(model, data, "0");
			// The sign is computed over the transformed data, the same string that is sent as the
			// request value.
			String sign = Utilsnet.sign(data + Const.SIGNKEY, "UTF-8");
			model.setSign(sign);
			String head = JSONHelper.toJSON(model);

			ActionLog.recordLog(logSwith, model.getMethod()+ "\t" + model.getAppName()+ "\t"+"----------------- " + model.getMethod() + " 请求开始 "
					+ Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "-----------------");
			ActionLog.recordLog(logSwith, model.getMethod()+ "\t" + model.getAppName()+ "\t"+model.getMethod() + " 加解密和解压缩 reqZip="
					+ model.getRequestZipFlag() + "  resZip="
					+ model.getResponseZipFlag() + "  reqencrypt="
					+ model.getEncryptFlagReq() + "  resencrypt="
					+ model.getEncryptFlagRes());
			ActionLog.recordLog(logSwith, model.getMethod()+ "\t" + model.getAppName()+ "\t"+model.getMethod() + " 请求公共信息头" + head);
			ActionLog.recordLog(logSwith, model.getMethod()+ "\t" + model.getAppName()+ "\t"+model.getMethod() + " 请求业务信息体" + ysrequest);

			putRequest("head", head);
			putRequest("request", data);
			String body = builder.toString();
			Log.d("http", "method:" + model.getMethod() + "---body:" + body);

			String result = null;
			try {
				result = instance.sendHttpRequest(url, body, model);
			} catch (Exception e) {
				e.printStackTrace();
			}
            ActionLog.recordLog(logSwith, model.getMethod()+ "\t" + model.getAppName()+ "\t"+model.getMethod() + " 原始响应数据" + result);
			Log.d("http", "method:" + model.getMethod() + "---responseJson:"
					+ result);
			try {
				// Only a reply whose success is "1" and that has a response field is decoded;
				// error replies pass through unchanged, and a reply with no success field raises
				// JSONException, which becomes error "0002".
				JSONObject jsonObject = new JSONObject(result);
				String success = jsonObject.getString("success");
				if ("1".equals(success) && jsonObject.has("response")) {
					String response = jsonObject.getString("response");
					// Flag "1" undoes the outbound steps in reverse order: decrypt first, then
					// unzip.
					response = getData(model, response, "1");
					// A decoded response beginning with "[" is parsed as an array and anything
					// else as an object; text that is not JSON ends in the "0002" error.
					jsonObject.put(
							"response",
							response.startsWith("[") ? new JSONArray(response)
									: new JSONObject(response));
					result = jsonObject.toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = Utilsnet.getErrorMessage("0002", "响应数据解析异常:"
						+ e.getMessage(), "", "");
				//*** 异常日志记录
				ActionLog.recordLog( "1", "exceptionMessage" + "\t" + model.getAppName() + "\t" + model.getMethod()+Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")+ e.getMessage());
			}
			Log.d("http", "method:" + model.getMethod() + "---result:" + result);
			ActionLog.recordLog(logSwith, model.getMethod()+ "\t" + model.getAppName()+ "\t"+
					model.getMethod() + " 返回结果" + result);
			ActionLog.recordLog(logSwith, model.getMethod()+ "\t" + model.getAppName()+ "\t"+"----------------- " + model.getMethod() + " 响应完成 "
					+ Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "-----------------\r\n");
			return result;
		}

		/**
		 * 加密或解压缩
		 */
		private String getData(PublicModel model, String data, String flag) {
			// Any flag other than "0" or "1" returns data unchanged.
			try {
				if ("0".equals(flag)) {
					// gzip
					if ("1".equals(model.getRequestZipFlag())) {
						byte[] ds = data.getBytes("UTF-8");
						// The gzip bytes are Base64-encoded so the result stays text that can be
						// encrypted and form-encoded.
						ds = Base64.encode(Utils.gzip(ds), Base64.DEFAULT);
						data = new String(ds, "UTF-8");
					}
					// encrpt
					if ("1".equals(model.getEncryptFlagReq())) {
						data = Utilsnet.encrpt(data);
					}
				} else if ("1".equals(flag)) {
					// decrpt
					if ("1".equals(model.getEncryptFlagRes())) {
						data = Utilsnet.decrpt(data);
					}
					// gzip
					if ("1".equals(model.getResponseZipFlag())) {
						// Base64 is decoded before unzipping, the reverse of the outbound order.
						byte[] ds = Utils.unGzip(Base64.decode(
								data.getBytes("UTF-8"), Base64.DEFAULT));
						data = new String(ds, "UTF-8");
					}
				}
			} catch (Exception e) {
				// On failure, data is returned as it stood when the step failed, for example
				// zipped but not yet encrypted.
				Log.e("getData", e.toString() + ":" + data);
				//*** 异常日志记录
				ActionLog.recordLog( "1", "exceptionMessage" + "\t" + model.getAppName() + "\t" + model.getMethod()+Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")+ "getData()方法异常："+ e.getMessage());
			}
			return data;
		}

		/**
		 * "&" goes only between pairs, so calling with head and then request gives
		 * "head=H&request=R"; values are appended raw and encoded later by URLEncode.
		 */
		public void putRequest(String key, String value) {
			if (builder.length() > 0) {
				builder.append("&");
			}
			builder.append(key).append("=").append(value);
		}
	}
}
