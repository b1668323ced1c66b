/*
 * Declares shared String constants: two EVENT_ names and a set of KEY_SAVE_MODEL keys, with no
 * behaviour of their own. As static final Strings they are compile-time constants copied into the
 * code that uses them, so changing a value needs every user recompiled.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * desc：RxBus所封装的事件
 */

public class MyRxBusEvent {

    public static final String EVENT_GET_MODEL = "EVENT_GET_MODEL";
    public static final String EVENT_SAVE_MODEL = "EVENT_SAVE_MODEL";


    /**
     * Name and value both spell MODEl with a lower-case l, so a lookup typed with MODEL will not
     * match this key.
     */
    public static final String KEY_SAVE_MODEl_INFO = "KEY_SAVE_MODEl_INFO";

    public static final String KEY_SAVE_MODEL_FACE = "KEY_SAVE_MODEL_FACE";
    public static final String KEY_SAVE_MODEL_QIYE_MESG = "KEY_SAVE_MODEL_QIYE_MESG";

    /**
     * The value spells MODLE, unlike the name, so any code comparing raw strings must use this
     * value; the same holds for the EXAMINE key below.
     */
    public static final String KEY_SAVE_MODEl_POST_PONE_SUBMIT = "KEY_SAVE_MODLE_POST_PONE_SUBMIT";
    public static final String KEY_SAVE_MODEl_POST_PONE_EXAMINE = "KEY_SAVE_MODLE_POST_PONE_EXAMINE";

    public static final String KEY_SAVE_MODEL_USER = "KEY_SAVE_MODEL_USER";


    /**
     * The remaining keys follow one pattern: each value equals its own name.
     */
    public static final String KEY_SAVE_MODEL_OVER="KEY_SAVE_MODEL_OVER";
    public static final String KEY_SAVE_MODEL_POST_PONE_CHANAGE="KEY_SAVE_MODEL_POST_PONE_CHANAGE";
    public static final String KEY_SAVE_MODEL_INSPECTION="KEY_SAVE_MODEL_INSPECTION";
    public static final String KEY_SAVE_MODEL_CHANGE_CAR="KEY_SAVE_MODEL_CHANGE_CAR";
    public static final String KEY_SAVE_MODEL_SHIFT="KEY_SAVE_MODEL_SHIFT";
    public static final String KEY_SAVE_MODEL_SAFE="KEY_SAVE_MODEL_SAFE";
    public static final String KEY_SAVE_MODEL_RELEASE="KEY_SAVE_MODEL_RELEASE";
    public static final String KEY_SAVE_MODEL_ACCOUNT="KEY_SAVE_MODEL_ACCOUNT";
    public static final String KEY_SAVE_MODEL_DAMAGED="KEY_SAVE_MODEL_DAMAGED";
    public static final String KEY_SAVE_MODEL_TEMPORARY="KEY_SAVE_MODEL_TEMPORARY";
    public static final String KEY_SAVE_MODEL_TESTPAY="KEY_SAVE_MODEL_TESTPAY";
    public static final String KEY_SAVE_MODEL_EXPIRE="KEY_SAVE_MODEL_EXPIRE";
    public static final String KEY_SAVE_MODEL_LOSTLICENSE="KEY_SAVE_MODEL_LOSTLICENSE";
    public static final String KEY_SAVE_MODEL_RENEWALLICENSE="KEY_SAVE_MODEL_RENEWALLICENSE";
    public static final String KEY_SAVE_MODEL_REPLACELICENSE="KEY_SAVE_MODEL_REPLACELICENSE";
    public static final String KEY_SAVE_MODEL_REPLACE="KEY_SAVE_MODEL_REPLACE";
    public static final String KEY_SAVE_MODEL_RENEWAL="KEY_SAVE_MODEL_RENEWAL";
    public static final String KEY_SAVE_MODEL_SIXYEAR="KEY_SAVE_MODEL_SIXYEAR";

}
