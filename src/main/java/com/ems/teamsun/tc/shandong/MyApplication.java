/*
 * Keeps Parcelable models in one process-wide map and routes every save and lookup through RxBus
 * events. The static saveModel and getModel only post EVENT_SAVE_MODEL or EVENT_GET_MODEL. The
 * application instance, registered on the bus in onCreate, handles both: it stores into the map,
 * or posts the stored value back on a callback tag. A lookup for a missing key produces no reply
 * at all. LitePal is initialized at startup, and MultiDex is installed before onCreate.
 */
package com.ems.teamsun.tc.shandong;

import android.app.Application;
import android.content.Context;
import android.os.Parcelable;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.ems.teamsun.tc.shandong.model.MyRxBusModel;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.concurrent.ConcurrentHashMap;

import org.litepal.LitePal;

public class MyApplication extends Application {
    public static final String BUNILD_KEY_SAVE_KEY = "bunild_key_save";
    /**
     * Static, so stored models outlive any activity; the concurrent map tolerates posts handled
     * off the main thread.
     */
    private static ConcurrentHashMap<String, Parcelable> saveModleMap = new ConcurrentHashMap<String, Parcelable>();

    public static void saveModel(String saveKey, Parcelable parcelable, String callbackEvent) {
        MyRxBusModel myRxBusModel = new MyRxBusModel(saveKey,callbackEvent,parcelable);
        RxBus.get().post("EVENT_SAVE_MODEL",myRxBusModel);
    }

    public static void getModel(String saveKey, String callbackEvent) {
        // The parcelable is null because this is a request; only the key and callback tag matter.
        MyRxBusModel myRxBusModel = MyRxBusModel.build(saveKey,callbackEvent,null);
        RxBus.get().post("EVENT_GET_MODEL",myRxBusModel);
    }

    public static ConcurrentHashMap<String, Parcelable> getSaveModleMap() {
        return saveModleMap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration must happen before any static saveModel or getModel post, or those events
        // have no subscriber.
        RxBus.get().register(this);
        LitePal.initialize(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files can load from then on.
        MultiDex.install(this);
    }

    @Subscribe(tags = {@Tag("EVENT_SAVE_MODEL")})
    public void saveModel(MyRxBusModel myRxBusModel){
        // The callback event is not kept here, and ConcurrentHashMap.put throws
        // NullPointerException on a null tag or parcelable.
        saveModleMap.put(myRxBusModel.getTag(),myRxBusModel.getParcelable());
    }

    @Subscribe(tags = {@Tag("EVENT_GET_MODEL")})
    public void getModel(MyRxBusModel myRxBusModel){
        String key = myRxBusModel.getTag();
        String callbackEvent = myRxBusModel.getCallbackEvent();
        Parcelable parcelable;
        if ((parcelable = saveModleMap.get(key)) != null){
            String s;
            // An empty callback falls back to the key as the reply tag; getModel("K", null)
            // answers on tag "K".
            if (TextUtils.isEmpty(callbackEvent)){
                s = key;
            }else {
                s = callbackEvent;
            }
            RxBus.get().post(s,parcelable);
        }
    }
}
