/*
 * Normalizes a date string to yyyy-MM-dd, or returns an empty string.
 */
package com.ems.teamsun.tc.shandong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Utils {

    /**
     * 校验日期字符串（yyyy-MM-dd），能转换时返回 yyyy-MM-dd 格式的日期，否则（空、“长期”等）返回空串
     */
    public static String ConverToDate(String date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Strict parsing rejects 2021-02-30; single digits still parse, so 2021-2-5 becomes
        // 2021-02-05.
        format.setLenient(false);
        try {
            return format.format(format.parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
