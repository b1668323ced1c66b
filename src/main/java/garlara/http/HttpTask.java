/*
 * Runs Communication.sendMessage on a background thread with the first two string parameters, then
 * parses the JSON reply on the UI thread and passes it to a ListenerHttpTask. A success value of
 * "1" or "success" sends the response field to success, and "0" or "error" sends errorCode and
 * errorMsg to fail.
 */
package garlara.http;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http请求任务类
 */
public class HttpTask extends AsyncTask<String, Integer, String>{

	private ListenerHttpTask mListener;
	private Context context;
	
	/**
	 * 构造函数
	 * @param cnt 上下文Context
	 * @param listener HttpTask监听者
	 */
	public HttpTask(Context cnt,ListenerHttpTask listener){
		this.mListener = listener;
		this.context = cnt;
	}
	
	@Override
	protected String doInBackground(String... params) {
		// execute must be given at least two strings, or indexing params[1] throws.
		String response = Communication.sendMessage( context, params[0], params[1]);
		return response;
	}

	@Override
	protected void onPostExecute(String s) {
		super.onPostExecute(s);
		// With no listener or an empty or null reply, no callback runs.
		if(mListener != null && !TextUtils.isEmpty(s)){
			try {
				JSONObject jsonObj = new JSONObject( s );
				String success = jsonObj.getString("success");
				String response = null;
				// Any other success value, for example "2", matches neither branch and no callback
				// is made.
				if( "1".equals( success ) || "success".equals( success ) ) {
					response = jsonObj.getString( "response" );
					mListener.success( response );
				}else if( "0".equals( success ) || "error".equals( success ) ) {
					String errorCode = jsonObj.getString( "errorCode" );
					String errorMsg =  jsonObj.getString( "errorMsg" );
					mListener.fail( errorCode, errorMsg );
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse error, or a missing response or error field, is reported to fail with
				// code "0".
				mListener.fail( "0", e.getMessage() );
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
