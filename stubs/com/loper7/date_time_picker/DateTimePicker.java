// Stand-in for loper7 DateTimePicker: a small working replacement written for this project from its callers; not the library's code.
package com.loper7.date_time_picker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wheels for a point in time, one per shown field. Display types: 0 year, 1 month, 2 day,
 * 3 hour, 4 minute, 5 second (all by default). The value starts at the current time and is kept
 * between the min and max milliseconds (0 = no bound); the listener hears it when set and on each
 * change, including one forced by a bound, in milliseconds. Global 1 labels the wheels in Chinese.
 */
public class DateTimePicker extends FrameLayout {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] pickers = new NumberPicker[6];
    /** Field values; month counts from 0 as in Calendar. */
    private final int[] values = new int[6];
    private long minMillis;
    private long maxMillis;
    private int global;
    private Function1<? super Long, Unit> listener;
    private long reported;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        Calendar now = Calendar.getInstance();
        now.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            values[i] = now.get(FIELDS[i]);
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                values[field] = newVal;
                update(true);
            });
            pickers[i] = picker;
            row.addView(picker, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        update(false);
    }

    private String format(int field, int value) {
        String text = String.valueOf(field == 1 ? value + 1 : value);
        if (field > 0 && text.length() < 2) {
            text = "0" + text;
        }
        return global == 1 ? text + UNITS[field] : text;
    }

    public void setDisplayType(int[] types) {
        for (int i = 0; i < 6; i++) {
            boolean shown = types == null;
            if (types != null) {
                for (int type : types) {
                    shown |= type == i;
                }
            }
            pickers[i].setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public void setGlobal(int global) {
        this.global = global;
        update(false);
    }

    /** Colour of the wheel texts (Android 10 and later). */
    public void setThemeColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker picker : pickers) {
                picker.setTextColor(color);
            }
        }
    }

    public void setWrapSelectorWheel(boolean wrap) {
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(wrap);
        }
    }

    public void setMinMillisecond(long millis) {
        minMillis = millis;
        update(true);
    }

    public void setMaxMillisecond(long millis) {
        maxMillis = millis;
        update(true);
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        this.listener = listener;
        if (listener != null) {
            listener.invoke(reported);
        }
    }

    private static long toMillis(int[] v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(v[0], v[1], 1, v[3], v[4], v[5]);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(v[2], calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTimeInMillis();
    }

    /** Keeps every field inside its range and the bounds, refreshes the wheels, reports a change. */
    private void update(boolean notify) {
        Calendar min = bound(minMillis);
        Calendar max = bound(maxMillis);
        boolean atMin = min != null;
        boolean atMax = max != null;
        for (int i = 0; i < 6; i++) {
            int low;
            int high;
            if (i == 0) {
                low = 1900;
                high = 2100;
            } else {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                low = month.getActualMinimum(FIELDS[i]);
                high = month.getActualMaximum(FIELDS[i]);
            }
            if (atMin) {
                low = Math.max(low, min.get(FIELDS[i]));
            }
            if (atMax) {
                high = Math.min(high, max.get(FIELDS[i]));
            }
            high = Math.max(low, high);
            values[i] = Math.max(low, Math.min(high, values[i]));
            atMin = atMin && values[i] == min.get(FIELDS[i]);
            atMax = atMax && values[i] == max.get(FIELDS[i]);
            // Labels go in as displayed values: through a formatter the picker's text filter blanks
            // a month shown as value + 1 past its maximum, and drops the units.
            NumberPicker picker = pickers[i];
            picker.setDisplayedValues(null);
            picker.setMinValue(low);
            picker.setMaxValue(high);
            String[] labels = new String[high - low + 1];
            for (int v = low; v <= high; v++) {
                labels[v - low] = format(i, v);
            }
            picker.setDisplayedValues(labels);
            picker.setValue(values[i]);
        }
        long millis = toMillis(values);
        if (notify && millis != reported && listener != null) {
            listener.invoke(millis);
        }
        reported = millis;
    }

    private static Calendar bound(long millis) {
        if (millis <= 0) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
