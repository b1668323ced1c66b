/*
 * Runs one form-encoded POST on an AsyncTask and reports on the main thread. The background step
 * stores the HTTP status or an error code in the code field and returns text, and onPostExecute
 * uses that field to choose between fail and parsing the body as JSON.
 */
package garlara.http;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import garlara.Utilsnet;

import utils.Const;

/**
 * Http POST请求：发送 head=报文头&request=报文体，结果在主线程回调HttpListener
 */
public class HttpRequest {

	public static void sendHttpPost(final String url, final String head, final String body, final String charset,
			final int connectTimeOut, final int soTimeOut, final HttpListener listener) {
		new AsyncTask<Void, Void, String>() {
			//HTTP状态码或错误码
			private int code;

			@Override
			protected String doInBackground(Void... params) {
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setDoOutput(true);
					connection.setDoInput(true);
					connection.setConnectTimeout(connectTimeOut);
					connection.setReadTimeout(soTimeOut);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + charset);
					// Each part is URL-encoded in the given charset, e.g. a head of "a b&c" is
					// sent as a+b%26c, so the separators stay unambiguous.
					String sendBody = "head=" + URLEncoder.encode(head, charset) + "&request=" + URLEncoder.encode(body, charset);
					connection.getOutputStream().write(sendBody.getBytes(charset));
					code = connection.getResponseCode();
					if (code == 200) {
						return Utilsnet.getTextFromStream(connection.getInputStream());
					}
					// 404 and every other non-200 status get different message constants; code
					// keeps the real status.
					return code == 404 ? Const.HTTP_errorMessage1 : Const.HTTP_errorMessage4;
				} catch (Exception e) {
					code = Const.SendHttpRequestCATCH_ERROR_EXCEPTION;
					return Const.HTTP_errorMessage5 + ":" + e.getMessage();
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
			}

			@Override
			protected void onPostExecute(String result) {
				if (code != 200) {
					listener.fail(code, result);
					return;
				}
				try {
					JSONObject jsonObj = new JSONObject(result);
					// Only a success value of "1" counts; a missing key or a body that is not JSON
					// lands in the catch and is reported through fail.
					if ("1".equals(jsonObj.getString("success"))) {
						listener.success(jsonObj.getString("response"));
					} else {
						listener.fail(Const.TYPE_ERROR_EXCEPTION, jsonObj.getString("errorMsg"));
					}
				} catch (JSONException e) {
					listener.fail(Const.TYPE_ERROR_EXCEPTION, Const.response_data_errorMessage + ":" + e.getMessage());
				}
			}
		}.execute();
	}
}
