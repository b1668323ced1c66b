/*
 * Formats a Date with a pattern chosen per call, building a new SimpleDateFormat in the default
 * locale each time.
 */
package com.ems.teamsun.tc.shandong.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 按 pattern 格式化日期，如 formatDate("yyyy-MM-dd", date)
     */
    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
