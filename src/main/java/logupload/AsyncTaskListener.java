/*
 * Callback pair run before an asynchronous task and with its result.
 */
package logupload;

public interface AsyncTaskListener<T> {

	void onPreExecute();

	void onPostExecute(T result);
}
