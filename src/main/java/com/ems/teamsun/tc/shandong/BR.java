/*
 * Integer constants numbered from zero: _all is 0, bean is 1, user is 2.
 */
package com.ems.teamsun.tc.shandong;

public class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int user = 2;
}
