package com.ems.teamsun.tc.shandong.utils;

import java.util.Calendar;

public class DateUtil {

    /**
     * 返回 calendar 之后 day 天的日期，传入的 calendar 不变
     */
    public static Calendar getAfterDay(Calendar calendar, int day) {
        Calendar after = (Calendar) calendar.clone();
        after.add(Calendar.DAY_OF_MONTH, day);
        return after;
    }
}
