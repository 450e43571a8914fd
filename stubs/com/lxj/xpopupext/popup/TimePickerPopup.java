// Stand-in for XPopupExt: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopupext.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date / time picker at the bottom of the window: one wheel per field of the mode (year, month,
 * day, hour, minute, second), starting at the current time. Confirm reports the picked date (the
 * fields the mode leaves out at their lowest) and dismisses; cancel only dismisses. A subclass
 * layout names its wheels year, month, day, hour, min, second and its buttons btnCancel,
 * btnConfirm.
 */
public class TimePickerPopup extends BottomPopupView {
    public enum Mode {
        YMDHMS(6), YMDHM(5), YMDH(4), YMD(3), YM(2), Y(1);

        final int fields;

        Mode(int fields) {
            this.fields = fields;
        }
    }

    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private Mode mode = Mode.YMD;
    private int startYear = 1900;
    private int endYear = 2100;
    private TimePickerListener timePickerListener;
    private PickerViews views;
    /** The picked value of each field; month counts from 1. */
    private final int[] values = new int[6];
    private final int[] lows = new int[6];

    public TimePickerPopup(@NonNull Context context) {
        super(context);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    @Override
    protected void addInnerContent() {
        if (getImplLayoutId() > 0) {
            super.addInnerContent();
            views = PickerViews.find(getPopupContentView(), NAMES);
        } else {
            views = PickerViews.build(getPopupContentView(), mode.fields);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        values[0] = Math.max(startYear, Math.min(endYear, values[0]));
        for (int i = 0; i < views.wheels.length; i++) {
            WheelView wheel = views.wheels[i];
            if (wheel == null) {
                continue;
            }
            if (i >= mode.fields) {
                wheel.setVisibility(GONE);
                continue;
            }
            final int field = i;
            wheel.setVisibility(VISIBLE);
            wheel.setOnItemSelectedListener(index -> {
                values[field] = lows[field] + index;
                fillWheels();
                if (timePickerListener != null) {
                    timePickerListener.onTimeChanged(getDate());
                }
            });
        }
        fillWheels();
        if (views.cancel != null) {
            views.cancel.setOnClickListener(v -> dismiss());
        }
        if (views.confirm != null) {
            views.confirm.setOnClickListener(v -> {
                if (timePickerListener != null) {
                    timePickerListener.onTimeConfirm(getDate(), v);
                }
                dismiss();
            });
        }
    }

    /** Sets each wheel's labels for the current year and month and keeps the day in range. */
    private void fillWheels() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[0], values[1] - 1, 1);
        int[] highs = {endYear, 12, month.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] mins = {startYear, 1, 1, 0, 0, 0};
        for (int i = 0; i < views.wheels.length && i < mode.fields; i++) {
            lows[i] = mins[i];
            values[i] = Math.max(mins[i], Math.min(highs[i], values[i]));
            WheelView wheel = views.wheels[i];
            if (wheel == null) {
                continue;
            }
            List<String> labels = new ArrayList<>();
            for (int v = mins[i]; v <= highs[i]; v++) {
                labels.add(v + UNITS[i]);
            }
            if (wheel.getAdapter() == null || wheel.getAdapter().getItemsCount() != labels.size()) {
                wheel.setAdapter(new PickerViews.Labels(labels));
            }
            if (wheel.getCurrentItem() != values[i] - mins[i]) {
                wheel.setCurrentItem(values[i] - mins[i]);
            }
        }
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], mode.fields > 1 ? values[1] - 1 : 0, mode.fields > 2 ? values[2] : 1,
                mode.fields > 3 ? values[3] : 0, mode.fields > 4 ? values[4] : 0, mode.fields > 5 ? values[5] : 0);
        return calendar.getTime();
    }
}
