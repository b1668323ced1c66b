/*
 * Two string constants whose exact values, not their names, act as keys.
 */
package com.ems.teamsun.tc.shandong.model;

public class SharedKey {
    public static final String FIRST_LAUNCH ="first_lounch";
    public static final String HEARD_OLD_TIME ="heard_old_time";
}
