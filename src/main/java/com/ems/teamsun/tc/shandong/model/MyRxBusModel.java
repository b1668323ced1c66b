/*
 * Bundles a tag, a callback event name and a Parcelable payload; the static build just calls the
 * constructor, and there are no setters, so the three values are fixed once made and may be null,
 * since nothing checks them.
 */
package com.ems.teamsun.tc.shandong.model;

import android.os.Parcelable;

public class MyRxBusModel {
    private String tag;
    private String callbackEvent;
    private Parcelable parcelable;

    public MyRxBusModel(String tag, String callbackEvent, Parcelable parcelable) {
        this.tag = tag;
        this.callbackEvent = callbackEvent;
        this.parcelable = parcelable;
    }

    public static MyRxBusModel build(String key, String callBackEvent, Parcelable parcelable) {
        return new MyRxBusModel(key, callBackEvent, parcelable);
    }

    public String getTag() {
        return tag;
    }

    public String getCallbackEvent() {
        return callbackEvent;
    }

    public Parcelable getParcelable() {
        return parcelable;
    }
}
