// Stand-in for bigkoo Android-PickerView 3.x TimePickerView (not served by any registry): a plain
// dialog with a NumberPicker for each shown field (year, month, day, hour, minute, second, as set
// by setType, with its label), limited to the setRangDate years; "确定" hands the date and the
// view given to show(view) to the OnTimeSelectListener. Colours, sizes and the decor view are not
// applied, except the button colours.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * show works on a Calendar copied from setDate (or now), where each shown picker displays one
 * field, with months shifted by one so that January reads 1. On confirm the picked values are
 * written back into that Calendar, the day is clamped to the month's length, and the result is
 * clamped into the setRangDate range before it reaches the listener.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int submitColor;
        private int cancelColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins,
                                String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        /** The date selected when the dialog opens (default: now). */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show(final View v) {
        final Calendar calendar = Calendar.getInstance();
        if (builder.date != null) {
            calendar.setTimeInMillis(builder.date.getTimeInMillis());
        }
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            final String label = builder.labels[i];
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (FIELDS[i] == Calendar.YEAR) {
                picker.setMinValue(builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900);
                picker.setMaxValue(builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100);
            } else {
                picker.setMinValue(calendar.getActualMinimum(FIELDS[i]) + offset);
                // Fields other than the year use the Calendar's widest range, so the day picker
                // always runs to 31 whatever month is shown; the library narrows its day wheel to
                // the picked month, while here only the confirm handler clamps the day.
                picker.setMaxValue(calendar.getMaximum(FIELDS[i]) + offset);
            }
            picker.setValue(calendar.get(FIELDS[i]) + offset);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The day is set last, so that a day past the month's end (e.g. 31
                        // February) falls back to the month's last day.
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        for (int i = 0; i < FIELDS.length; i++) {
                            if (pickers[i] == null) {
                                continue;
                            }
                            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                                day = pickers[i].getValue();
                            } else {
                                int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
                                calendar.set(FIELDS[i], pickers[i].getValue() - offset);
                            }
                        }
                        calendar.set(Calendar.DAY_OF_MONTH,
                                Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        // The range is enforced only here, after confirm: for a start of 15 June
                        // 2000, picking 1 March 2000 yields 15 June 2000. The pickers themselves
                        // still offer every month and day of the first and last year, unlike the
                        // library, whose wheels stop at the range's ends.
                        if (builder.startDate != null && calendar.before(builder.startDate)) {
                            calendar.setTimeInMillis(builder.startDate.getTimeInMillis());
                        }
                        if (builder.endDate != null && calendar.after(builder.endDate)) {
                            calendar.setTimeInMillis(builder.endDate.getTimeInMillis());
                        }
                        builder.listener.onTimeSelect(calendar.getTime(), v);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        if (builder.submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
        }
    }
}
