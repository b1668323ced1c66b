/*
 * Runs Upload.upLoadLog off the main thread through AsyncTask and hands the returned status string
 * to the listener, if one is set, when the task ends.
 */
package logupload;

import android.os.AsyncTask;

import org.json.JSONException;

public class HttpTask extends AsyncTask<String, Integer, String> {

	private AsyncTaskListener<String> mListener;

	public HttpTask(AsyncTaskListener<String> listener) {
		mListener = listener;
	}

	@Override
	protected String doInBackground(String... Params) {
		// Stays "0" when building the JSON fails, so the listener still gets a result.
		String returnResult = "0" ;
		try {
			returnResult = Upload.upLoadLog(Params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnResult;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (mListener != null) {
			mListener.onPostExecute(result);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
