/*
 * Runs one JSON request per instance on an AsyncTask. doInBackground asks the subclass for a body
 * and a method name, wraps them with a fixed header, sends them, and has the subclass parse the
 * reply. onPostExecute then hides the loading dialog, checks the reply's success flag, and calls
 * handlerResult on success or handlerErr on failure. The raw reply is kept in a field between the
 * two phases. When the context is a BaseActivity, a loading dialog shows during the call and error
 * toasts appear; context references are dropped at the end of onPostExecute.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.ems.teamsun.tc.shandong.model.User;

import dialog.LoadingDialogCommon;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;

import logupload.LogCommon;
import logupload.Upload;

import org.json.JSONException;
import org.json.JSONObject;

import garlara.JSONHelper;
import garlara.http.Communication;
import garlara.model.Enums;
import garlara.model.HeadModel;

import utils.ServerUrl;

public abstract class BaseNetTask<T> extends AsyncTask<Void, Void, T> {
    public static final String STATIC_URL = "http://203.0.113.10:80/EMSMobileC-P/getcast";
    public static final String DEBUG_URL = "http://192.168.1.177:8080/EMSMobileP/getcast";
    public static final String TAG = BaseNetTask.class.getSimpleName();
    /**
     * init sets this only when the context is a BaseActivity; the dialog and toast code check for
     * that before using it.
     */
    private BaseActivity baseActivity;
    /**
     * Defaults to true: show the loading dialog around the request.
     */
    private boolean isShowRefreshLayout = true;
    /**
     * Defaults to true: check the success flag and send failures to handlerErr instead of
     * handlerResult.
     */
    private boolean isHandlerErrResult = true;
    private Context context;
    /**
     * doInBackground writes this and onPostExecute reads it; AsyncTask runs the second after the
     * first.
     */
    private String result;

    public BaseNetTask(@NonNull Context context) {
        this.context = context;
        init();
    }

    public BaseNetTask(@NonNull Context context, boolean isShowRefreshLayout) {
        this.context = context;
        this.isShowRefreshLayout = isShowRefreshLayout;
        init();
    }

    public BaseNetTask(@NonNull Context context, boolean isShowRefreshLayout, boolean isHandlerErrResult) {
        this.context = context;
        this.isShowRefreshLayout = isShowRefreshLayout;
        this.isHandlerErrResult = isHandlerErrResult;
        init();
    }

    private void init() {
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    public Context getContext() {
        return context;
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @Override
    protected T doInBackground(Void... params) {
        // This runs off the UI thread, so the dialog work is posted to the activity's UI thread.
        showRefreshLayout();

        String body = setBody(context);

        HeadModel headModel = new HeadModel();
        headModel.setUrl(ServerUrl.get(STATIC_URL));
        headModel.setKey("API_KEY_PLACEHOLDER");
        headModel.setAppName(Enums.AppName.上海EMS便民通.getValue());
        headModel.setInterfaceVersion("1.1");
        headModel.setVersion("2");
        headModel.setInterfaceMethod(setMethod(getContext()));
        // The header carries the subclass's interface method; header and body are sent as separate
        // strings.
        String head = JSONHelper.toJSON(headModel);
        result = Communication.sendMessage(getContext(), head, body);
        // parserResult runs on the background thread, and AsyncTask passes its value to
        // onPostExecute.
        return parserResult(getContext(), result);
    }

    private void showRefreshLayout() {
        if (isShowRefreshLayout && (context instanceof BaseActivity)) {
            baseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogCommon.dialogShow(context, "网络请求中...");
                    // Stops any pull-to-refresh spinner so that only the dialog shows.
                    if (getBaseActivity().getSrlDefaultRefresh().isRefreshing()) {
                        getBaseActivity().getSrlDefaultRefresh().setRefreshing(false);
                    }
                }
            });
        }
    }

    private void hiddenRefreshLayout() {
        // Skipped when the activity is finishing.
        if (isShowRefreshLayout && (context instanceof BaseActivity) && (!baseActivity.isFinishing())) {
            LoadingDialogCommon.cancel();
        }
    }

    @Override
    protected void onPostExecute(T t) {
        super.onPostExecute(t);
        hiddenRefreshLayout();
        // handlerResult runs only when the success check passes or is turned off.
        if (handlerErrResult()) {
            try {
                handlerResult(getContext(), t);
            } catch (FileNotFoundException | OutOfMemoryError e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                for (Throwable t1 = e.getCause(); t1 != null; t1 = t1.getCause()) {
                    t1.printStackTrace(pw);
                }
                pw.close();
                LogCommon.cnt = getContext();
                User user = User.getUser();
                Upload.uploadMessage(user.getUserName(), sw.toString());
            }
        }
        // Runs last, after the handlers, so they can still use the context.
        close();
    }

    private boolean handlerErrResult() {
        boolean isHandler = true;
        if (isHandlerErrResult) {
            try {
                // A reply that is not JSON throws here and is ignored. That leaves isHandler true,
                // so handlerResult still runs with whatever parserResult returned.
                JSONObject jsonObject = new JSONObject(result);
                // A missing flag defaults to "0" and counts as a failure; only "1" passes. A
                // missing errorCode or errorMsg becomes "-1".
                String success = jsonObject.optString("success", "0");
                if (!"1".equals(success)) {
                    isHandler = false;
                    String errCode = jsonObject.optString("errorCode", "-1");
                    String errMsg = jsonObject.optString("errorMsg", "-1");
                    if (baseActivity != null && !baseActivity.isFinishing()) {
                        // The toast is shown before handlerErr runs, so subclasses only need to
                        // forward the message.
                        Toast.makeText(baseActivity, errMsg, Toast.LENGTH_SHORT).show();
                    }
                    handlerErr(errCode, errMsg);
                }
            } catch (JSONException e) {
            }
        }
        return isHandler;
    }

    public boolean isSuccess(JSONObject resultJsonObj) {
        boolean isSuccess = false;
        // The same "1" rule as the error check; subclasses apply it while parsing.
        if ("1".equals(resultJsonObj.optString("success", "0"))) {
            isSuccess = true;
        }
        return isSuccess;
    }

    public JSONObject getResponseJsonObj(JSONObject resultJsonObj) throws JSONException {
        // Throws JSONException when the reply has no "response" object.
        return resultJsonObj.getJSONObject("response");
    }

    /**
     * 一结束就赋值null主动释放内存
     */
    public void close() {
        // After this, getContext and getBaseActivity return null, so nothing should use them once
        // onPostExecute has run.
        context = null;
        baseActivity = null;
    }

    @NonNull
    public abstract String setBody(@NonNull Context context);

    @NonNull
    public abstract String setMethod(@NonNull Context context);

    @NonNull
    public abstract T parserResult(@NonNull Context context, String result);

    @NonNull
    public abstract void handlerResult(@NonNull Context context, T t) throws FileNotFoundException, OutOfMemoryError;

    /**
     * Does nothing by default; subclasses override it to post errors.
     */
    public void handlerErr(String errCode, String errMsg) {
    }
}
