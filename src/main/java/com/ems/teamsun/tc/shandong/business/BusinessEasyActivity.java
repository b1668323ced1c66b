/*
 * Runs a configurable multi-step business flow. The bus id names a string-array resource whose
 * JSON entries are sorted into front checks, fragment pages and finish handlers. Front checks run
 * first in onCreate, and any that returns true stops the flow. Otherwise taskNext shows the pages
 * one by one in the content container, and taskBack walks back over pages marked isback. When the
 * pages run out, the finish handlers run under the same stop rule. Pages and handlers share
 * busDataMap for flow data and tempValueMap for scratch values; both are kept across
 * instance-state saves together with the queues and the index.
 */
package com.ems.teamsun.tc.shandong.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.utils.ImageUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessEasyActivity extends AppCompatActivity implements IControler {

    private static final String TAG = BusinessEasyActivity.class.getSimpleName();

    /**
     * 业务id
     */
    public static final String BUNDLE_BUS_ID = "bus_id";
    /**
     * 业务数据
     * HashMap<String,String>
     */
    public static final String BUNDLE_BUS_DATA = "bus_data";

    /**
     * fragment 做标题 做内容
     */
    public static final int TASK_TYPE_FRAGMENT = 1;
    /**
     * 前置检查 （检查结束后 用户不可见） ，检查通过后 执行下一个操作
     */
    public static final int TASK_TYPE_HANDLE_FROMT = 2;
    /**
     * 后置处理，一般放在操作完成处理
     */
    public static final int TASK_TYPE_HANDLE_FINISH = 3;


    /**
     * 业务数据的进度
     */
    private int tasksIndex = 0;
    /**
     * 业务id
     */
    private int busId;
    /**
     * 任务数据
     */
    private ArrayList<BusConfig> tasks;
    /**
     * 前置检测
     */
    private ArrayList<BusConfig> handlersFornt;
    /**
     * 后置处理 结束
     */
    private ArrayList<BusConfig> handlersFinish;

    /**
     * This is the fragment last placed by replaceTask, and onActivityResult forwards results to
     * it.
     */
    private BusinessEasyFragment currentFragment;
    private TextView titleTV;
    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        Log.e("sss","AAAAA");
        initView();
        // Saved state is used only when a bus id was saved. The -1 default marks a bundle without
        // one, and that case starts fresh from the intent instead.
        if (savedInstanceState != null&&savedInstanceState.getInt("busId",-1)!=-1) {
            busDataMap = (HashMap<String, String>) savedInstanceState.getSerializable("busDataMap");//获取业务数据
            tempValueMap = (HashMap<String, Object>) savedInstanceState.getSerializable("tempValueMap");//获取临时数据
            busId = savedInstanceState.getInt("busId");//获取业务id
            tasksIndex = savedInstanceState.getInt("tasksIndex");//获取任务进度
            tasks = (ArrayList<BusConfig>) savedInstanceState.getSerializable("tasks");//获取任务队列
            handlersFinish = (ArrayList<BusConfig>) savedInstanceState.getSerializable("handlersFinish");//获取后置处理
            handlersFornt = (ArrayList<BusConfig>) savedInstanceState.getSerializable("handlersFornt");//获取前置检查
        } else {
            // -1 marks a missing extra. The id is used as the string-array resource id passed to
            // parseBusConfig.
            busId = getIntent().getIntExtra(BUNDLE_BUS_ID, -1);
            Log.e("BUNDLE_BUS_ID",busId+"");
            if (busId == -1) {
                throw new IllegalArgumentException("没有传递BUNDLE_BUS_ID参数");
            }
            Serializable e = getIntent().getSerializableExtra(BUNDLE_BUS_DATA);
            if (e != null) {
                busDataMap = (HashMap<String, String>) e;
            } else {
                busDataMap = new HashMap();
            }
            tempValueMap = new HashMap();

            parseBusConfig(busId);

            //前置检查，返回true时拦截
            for (BusConfig temp : handlersFornt) {
                if (temp != null && !handler(temp)) {
                    continue;
                }
                return;
            }
            taskNext();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState,PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState,outPersistentState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("save","执行");
        // Each queue and map is copied into a new collection before saving. BusConfig is
        // Serializable, so the queues keep their isExec flags. Values put into tempValueMap must
        // be Serializable for the bundle to be written.
        outState.putInt("busId", busId);//保存业务id
        outState.putInt("tasksIndex", tasksIndex);//保存业务进度
        outState.putSerializable("handlersFornt",new ArrayList<>(handlersFornt));//保存前置检查
        outState.putSerializable("handlersFinish", new ArrayList<>(handlersFinish));//保存后置处理
        outState.putSerializable("tasks", new ArrayList<>(tasks));//保存任务队列
        outState.putSerializable("busDataMap", new HashMap<>(busDataMap));//保存业务数据
        outState.putSerializable("tempValueMap", new HashMap<>(tempValueMap));//保存临时数据
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go first to the current page, then to the IResult stored by
        // startActivityForResult. That callback is not cleared here, so it also receives later
        // results.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        if(result!=null){
            result.callback(requestCode, resultCode, data);
        }
    }

    private void initView() {
        titleTV = (TextView) findViewById(R.id.base_title_tv);
        toolbar = (Toolbar) findViewById(R.id.base_title_bar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow steps back in the same way as the system back key.
                taskBack();
            }
        });
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
    }

    /**
     * 解析队列
     */
    private void parseBusConfig(int id) {
        tasks = new ArrayList<>();
        handlersFornt = new ArrayList<>();
        handlersFinish = new ArrayList<>();
        // The bus id must be a string-array resource id. An unknown id makes getStringArray throw.
        String[] busConfigArr = this.getResources().getStringArray(id);
        for (String config : busConfigArr) {
            try {
                BusConfig busConfig = BusConfig.fromJson(config);
                // Each array entry is one JSON step, and its type picks the list it joins. Types
                // other than 1, 2 or 3, including the -1 default, are dropped without notice.
                switch (busConfig.type) {
                    case TASK_TYPE_FRAGMENT:
                        tasks.add(busConfig);
                        break;
                    case TASK_TYPE_HANDLE_FROMT:
                        handlersFornt.add(busConfig);
                        break;
                    case TASK_TYPE_HANDLE_FINISH:
                        handlersFinish.add(busConfig);
                        break;
                }
            } catch (JSONException e) {
                Log.e(TAG, "parseBusConfig: " + e.toString());
                // Any malformed entry aborts the whole flow.
                throw new IllegalArgumentException("业务配置错误");
            }
        }
    }

    /**
     * This is the callback for the activity launched through startActivityForResult(int, Intent,
     * IResult).
     */
    private IResult result;
    private ScrollView scrollView;
    private HashMap<String, String> busDataMap;
    private HashMap<String, Object> tempValueMap;

    @Override
    public void taskNext() {
        BusConfig busConfig = null;
        // The scan starts at tasksIndex, which points one past the page on screen, and skips
        // isOnlyOnes steps that have already run. Example: pages A, B (isOnlyOnes, already run), C
        // with tasksIndex 1 picks C and sets tasksIndex to 2, which becomes 3 after the page is
        // shown.
        for (int i = tasksIndex; i < tasks.size(); i++) {
            BusConfig temp = tasks.get(i);
            if (temp.isOnlyOnes && temp.isExec) {
                continue;
            }
            busConfig = temp;
            // isExec is set on every page shown but is read only for isOnlyOnes pages.
            busConfig.isExec = true;
            tasksIndex = i;
            break;
        }
        // With no page left, the finish handlers run in order and stop at the first null entry or
        // the first handler that returns true. The activity stays open unless a handler finishes
        // it.
        if (busConfig == null) {
            //后置处理，返回true时拦截
            for (BusConfig temp : handlersFinish) {
                if (temp != null && !handler(temp)) {
                    continue;
                }
                return;
            }
            return;
        }
        setTitleContent(busConfig);
        replaceTask(busConfig, true);
        // After this increment, tasksIndex is one past the page on screen, which both taskNext and
        // taskBack rely on.
        tasksIndex++;
    }

    private void setTitleContent(BusConfig config) {
        HashMap<String, String> paramete = config.paramete;
        if (paramete != null) {
            // Only a non-empty title replaces the text, so otherwise the previous page's title
            // stays.
            String title = paramete.get("title");
            if (!TextUtils.isEmpty(title)) {
                titleTV.setText(title);
            }
        }
    }

    private void replaceTask(BusConfig config, boolean isNext) {
        BusinessEasyFragment fragment = null;
        try {
            // classname must name a BusinessEasyFragment subclass with a public no-arg
            // constructor. Anything else aborts the flow.
            fragment = (BusinessEasyFragment) Class.forName(config.classname).newInstance();
        } catch (Exception e) {
            Log.e(TAG, "replaceTask: " + e.toString());
            throw new IllegalArgumentException("fragment class name 配置错误");
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paramete", config.paramete);
        // isNext tells the page whether it was reached going forward (true) or going back (false).
        bundle.putBoolean("isNext",isNext);
        fragment.setArguments(bundle);
        fragmentTransaction.commit();
        currentFragment = fragment;
        // Each new page starts at the top of the shared ScrollView.
        scrollView.scrollTo(0,0);
    }

    @Override
    public void taskBack() {
        BusConfig busConfig = null;
        // Because tasksIndex is one past the page on screen, get(i-1) starts at the previous page
        // and walks back, skipping steps whose isback is false. Example: index 3 (page 2 shown)
        // tries page 1, then page 0. Picking page 1 sets tasksIndex to 1, which becomes 2 after
        // the increment. With page 0 shown the loop does not run.
        for (int i = tasksIndex - 1; i > 0; i--) {
            BusConfig temp = tasks.get(i-1);
            if (!temp.isback) {
                continue;
            }
            busConfig = temp;
            tasksIndex = i-1;
            break;
        }
        if (busConfig != null) {
            setTitleContent(busConfig);
            replaceTask(busConfig, false);
            tasksIndex++;
        } else {
           // With no earlier page, the user is asked whether to abandon the flow. The second
           // button only closes the dialog.
           showDialogByMsg("您是否要放弃本次操作?", "放弃", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public String getBusDataByKey(String key) {
        return busDataMap.get(key);
    }

    @Override
    public Bitmap getBusDataBitmapByKey(String key) {
        Bitmap bitmap = null;
        // The value is a file path written by the Bitmap overload of putBusDataByKey. An empty
        // path or a missing file gives null.
        String filePath = busDataMap.get(key);
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(filePath);
            }
        }
        return bitmap;
    }

    @Override
    public HashMap<String, String> getBusData() {
        return busDataMap;
    }

    @Override
    public void putBusDataByKey(String key, String value) {
        busDataMap.put(key, value);
    }

    @Override
    public void putBusDataByKey(String key, Bitmap value) {
        // The file name is a millisecond timestamp plus a random int padded to at least four
        // digits (7 gives 0007), followed by .jpg, written in the cache directory.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
        Random random = new Random();
        DecimalFormat format = new DecimalFormat("0000");
        String fileName = sdf.format(new Date(System.currentTimeMillis())) + format.format(random.nextInt()) + ".jpg";
        File file = new File(getCacheDir(),fileName);
        ImageUtils.save(value, new File(getCacheDir(), fileName), Bitmap.CompressFormat.JPEG);
        // Only the absolute path is stored, so getBusDataBitmapByKey decodes the file again on
        // each read.
        busDataMap.put(key, file.getAbsolutePath());
    }

    @Override
    public void setBusData(HashMap<String, String> busDataMap) {
        // This swaps the map reference, so later reads, saves and handlers all use the caller's
        // map.
        this.busDataMap = busDataMap;
    }

    @Override
    public void putTempValue(String key, Object value) {
        tempValueMap.put(key, value);
    }

    @Override
    public Object getTempValue(String key) {
        return tempValueMap.get(key);
    }

    @Override
    public int getStringByName(String name) {
        int id = 0;
        try {
            // The string resource id is found by reflection on R.string. An unknown name returns 0
            // instead of throwing.
            id = R.string.class.getField(name).getInt(null);
        } catch (Exception e) {
        }
        return id;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page or to the abandon dialog instead of closing at once.
        taskBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("AAAA","ssss");
        busDataMap.clear();
        busDataMap = null;
        handlersFornt.clear();
        handlersFornt = null;
        handlersFinish.clear();
        handlersFinish = null;
        tasks.clear();
        tasks =null;
        tempValueMap.clear();
        tempValueMap = null;
        result = null;
    }

    private boolean handler(BusConfig config) {
        boolean isExec = false;
        IBusinessHandler handler = null;
        try {
            handler = (IBusinessHandler) Class.forName(config.classname).newInstance();
        } catch (Exception e) {
            Log.e(TAG, "handler: " + e.toString());
            return isExec;
        }
        // Async handlers run on a new thread, and their result is discarded, so they never stop
        // the flow. Sync handlers run on the calling thread and their boolean is passed back.
        if (config.isasync) {
            new Thread(new Exec(handler, config.paramete)).start();
        } else {
            isExec = handler.exec(this, busDataMap, config.paramete);
        }
        return isExec;
    }


    private android.support.v7.app.AlertDialog mMsgDialog;
    private android.support.v7.app.AlertDialog mProgressDialog;

    @Override
    public void showDialogByMsg(String msg, String buttonLeft, View.OnClickListener listener, String buttonRight, View.OnClickListener right) {
        // Only one message dialog is kept, so one still showing is dismissed before the new one is
        // built.
        if (mMsgDialog != null && mMsgDialog.isShowing()) {
            mMsgDialog.dismiss();
            mMsgDialog = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.base_dialog, null, false);
        mMsgDialog = new android.support.v7.app.AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        mMsgDialog.getWindow().setDimAmount(0.6f);
        mMsgDialog.setCanceledOnTouchOutside(false);
        TextView tv_flag = (TextView) view.findViewById(R.id.base_dialog_msg);
        tv_flag.setText(msg);
        tv_flag.setVisibility(View.VISIBLE);
        // A button with empty text keeps its layout visibility and gets no listener.
        if (!TextUtils.isEmpty(buttonLeft)) {
            Button confirmBut = (Button) view.findViewById(R.id.base_dialog_done);
            confirmBut.setText(buttonLeft);
            // The dialog is kept as the button's tag so that DefaultOnClick can dismiss it before
            // the wrapped listener runs.
            confirmBut.setTag(mMsgDialog);
            confirmBut.setVisibility(View.VISIBLE);
            confirmBut.setOnClickListener(new DefaultOnClick(listener));
        }
        if (!TextUtils.isEmpty(buttonRight)) {
            Button cancleBut = (Button) view.findViewById(R.id.base_dialog_cancle);
            cancleBut.setText(buttonRight);
            cancleBut.setTag(mMsgDialog);
            cancleBut.setVisibility(View.VISIBLE);
            cancleBut.setOnClickListener(new DefaultOnClick(right));
        }
        mMsgDialog.show();
    }

    @Override
    public void hiddenDialogByMsg() {
        if (mMsgDialog != null && mMsgDialog.isShowing()) {
            mMsgDialog.dismiss();
            mMsgDialog = null;
        }
    }

    @Override
    public WeakReference<Activity> getActivity() {
        return new WeakReference<Activity>(this);
    }

    @Override
    public void startActivityForResult(int requestCode,Intent intent, IResult result) {
        // The callback is stored after launching. Only one is kept, so a later call replaces it.
        startActivityForResult(intent,requestCode);
        this.result = result;
    }

    @Override
    public void busFinish() {
        finish();
    }

    @Override
    public void addBusConfig(int index, BusConfig config) {
        // The index is into the page list, so inserting at or before tasksIndex shifts pages
        // already passed.
        tasks.add(index, config);
    }

    @Override
    public void removeBusConfig(int index) {
        tasks.remove(index);
    }

    @Override
    public void removeBusConfigByClass(String clsName) {
        BusConfig temp = null;
        for(BusConfig config:tasks){
            // The first page with a matching class name is removed. With no match, temp stays null
            // and remove(null) removes only a null entry, if there is one.
            if(config.classname.equals(clsName)){
                temp = config;
                break;
            }
        }
        tasks.remove(temp);
    }

    @Override
    public void reloadBusConfig() {
        // The resource is re-read from scratch, so runtime additions, removals and isExec flags
        // are lost, while tasksIndex keeps its value.
        tasks.clear();
        handlersFornt.clear();
        handlersFinish.clear();
        parseBusConfig(busId);
    }

    @Override
    public void showDialogByProgress(String msg) {
        // A new progress dialog is built only when none is showing. While one is up, a new message
        // is ignored.
        if (mProgressDialog == null || mProgressDialog.isShowing() == false) {
            View viewMyHomePage = getLayoutInflater().inflate(R.layout.base_progress, null, false);
            TextView progressbar_msg = (TextView) viewMyHomePage.findViewById(R.id.base_progressbar_msg);
            // A null message hides the text line and leaves only the progress view.
            if (msg == null) {
                progressbar_msg.setVisibility(View.GONE);
            } else {
                progressbar_msg.setVisibility(View.VISIBLE);
                progressbar_msg.setText(msg);
            }
            mProgressDialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.progressDialog).setView(viewMyHomePage).setCancelable(false).create();
            mProgressDialog.show();
        }
    }

    @Override
    public void hiddenDialogByProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    class DefaultOnClick implements View.OnClickListener {

        private View.OnClickListener onClick;

        public DefaultOnClick(View.OnClickListener onClick) {
            this.onClick = onClick;
        }

        @Override
        public void onClick(View v) {
            AlertDialog dialog = (AlertDialog) v.getTag();
            dialog.dismiss();
            onClick.onClick(v);
        }
    }

    /**
     * One parsed step: type sorts it into a list, classname names the fragment or handler class,
     * and paramete holds its settings.
     */
    public static class BusConfig implements Serializable {

        int type;
        boolean isasync;
        boolean isback;
        boolean isOnlyOnes;
        String classname;
        HashMap<String, String> paramete;
        boolean isExec;

        public static BusConfig fromJson(String json) throws JSONException {

            BusConfig busConfig = new BusConfig();
            JSONObject jsonObject = new JSONObject(json);

            busConfig.type = jsonObject.optInt("type", -1);
            busConfig.isasync = jsonObject.optBoolean("isasync", false);
            // By default a step can be returned to unless isback is false, and the other flags are
            // off.
            busConfig.isback = jsonObject.optBoolean("isback", true);
            busConfig.isOnlyOnes = jsonObject.optBoolean("isOnlyOnes",false);
            busConfig.isExec = jsonObject.optBoolean("isExec",false);
            // A missing classname makes replaceTask abort and makes handler return false.
            busConfig.classname = jsonObject.optString("classname", null);

            HashMap<String, String> hashMap = new HashMap<>();


            // paramete is an array of key and value objects; for example,
            // [{"key":"title","value":"X"}] gives {title=X}. Missing fields become empty strings,
            // and a repeated key keeps its last value.
            JSONArray paramPair = jsonObject.optJSONArray("paramete");
            if (paramPair != null) {
                for (int i = 0; i < paramPair.length(); i++) {
                    JSONObject jsonValue = paramPair.getJSONObject(i);
                    String key = jsonValue.optString("key", "");
                    String value = jsonValue.optString("value", "");
                    hashMap.put(key, value);
                }
            }
            busConfig.paramete = hashMap;
            return busConfig;
        }


    }

    private class Exec implements Runnable {

        private IBusinessHandler handler;
        private HashMap<String, String> paramete;

        public Exec(IBusinessHandler handler, HashMap<String, String> paramete) {
            this.handler = handler;
            this.paramete = paramete;
        }

        @Override
        public void run() {
            // This runs off the main thread and reads the activity's busDataMap field at run time,
            // not a copy taken when the thread was made.
            handler.exec(BusinessEasyActivity.this, busDataMap, paramete);
        }
    }

}
