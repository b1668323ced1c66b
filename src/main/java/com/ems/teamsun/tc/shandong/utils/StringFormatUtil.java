/*
 * Colors the first occurrence of a keyword in a text; fillColor must run before getResult, which
 * otherwise returns null, and each fillColor call rebuilds the builder from the full text.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 把文字中第一处关键字染成指定颜色：new StringFormatUtil(context, 全文, 关键字, 颜色资源).fillColor().getResult()
 */
public class StringFormatUtil {

    private Context context;
    private String wholeStr;
    private String highlightStr;
    private int color;
    private SpannableStringBuilder spBuilder;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int color) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.color = color;
    }

    public StringFormatUtil fillColor() {
        spBuilder = new SpannableStringBuilder(wholeStr);
        // E.g. text "abcab" with keyword "ab" gives start 0, and only the first two characters are
        // colored.
        int start = wholeStr.indexOf(highlightStr);
        // 找不到关键字时原样返回
        if (start >= 0) {
            // color is a resource id, resolved to a color value here.
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(color));
            spBuilder.setSpan(span, start, start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return spBuilder;
    }
}
