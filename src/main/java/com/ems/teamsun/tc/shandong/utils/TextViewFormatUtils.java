/*
 * Marks a fixed two-character keyword inside a message for a TextView: format() colors its first
 * occurrence red and puts a drawable on the character right after it. getResult() returns the text
 * built by the last successful format() call, or null.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.ems.teamsun.tc.shandong.R;

public class TextViewFormatUtils {

    private Context context;
    private String allMsg;
    private SpannableString spannableString;
    private String msg;
    private int start, end;

    public TextViewFormatUtils(Context context, String allMsg) {
        this.context = context;
        this.allMsg = allMsg;
    }

    /**
     * Example: for "ab" + keyword + "c", start is 2 and end is 4, so characters 2 to 3 turn red
     * and the image span covers index 4, the "c".
     */
    public SpannableString format() {
        msg = "详情";
        if (!TextUtils.isEmpty(allMsg) && !TextUtils.isEmpty(msg) && allMsg.contains(msg)) {
            start = allMsg.indexOf(msg);
            end = start + msg.length();
            spannableString = new SpannableString(allMsg);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Half the intrinsic height is used as the image bounds, so the image draws shorter
            // than its natural size.
            Drawable drawable = context.getResources().getDrawable(R.drawable.xq);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() / 2);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(span, end, end + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        // No span is built when the message is empty or lacks the keyword; the spannable field
        // keeps any earlier result.
        return null;
    }

    public SpannableString getResult() {
        if (spannableString != null) {
            return spannableString;
        }
        return null;
    }
}
