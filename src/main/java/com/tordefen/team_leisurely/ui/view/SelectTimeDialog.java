/*
 * Bottom-sheet dialog around a DateTimePicker that lets the user pick a date and time and confirm
 * it. The picker's change callback writes the chosen time in milliseconds into minMills. The
 * confirm tap passes that field to OnConfirmListener.btnRight, and cancel calls btnLeft. The
 * selectable range is set once in initView from minMills, between two hours and seven days past
 * it. Neither button dismisses the dialog; that is left to the listener.
 */
package com.tordefen.team_leisurely.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.loper7.date_time_picker.DateTimePicker;
import com.tordefen.team_leisurely.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectTimeDialog extends Dialog {

    private Context mContext;
    private TextView tvCancel;
    private TextView tvConfirmation;
    private DateTimePicker dateTimePicker;
    /**
     * Holds the last value reported by the picker's change callback; it is both the base for the
     * range limits and the value handed to btnRight.
     */
    private long minMills;
    public interface OnConfirmListener {
        void btnLeft();

        void btnRight(long minMills);
    }

    private OnConfirmListener onConfirmListener;
    private SimpleDateFormat simpleDateFormat;

    public SelectTimeDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_select_time);
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        View v = window.getDecorView();
        v.setPadding(0, 30, 0, 0); //外部不能被触摸范围
        window.setAttributes(layoutParams);
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirmation = findViewById(R.id.tv_confirmation);
        dateTimePicker = findViewById(R.id.dateTimePicker);
        dateTimePicker.setDisplayType(new int[]{1, 2, 3, 4});
        dateTimePicker.setGlobal(1);
        dateTimePicker.setThemeColor(ContextCompat.getColor(mContext, R.color.black));
        dateTimePicker.setOnDateTimeChangedListener(new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long aLong) {
                // Overwrites the field on each change, so confirm reports the most recent
                // selection.
                minMills = aLong;
                return Unit.INSTANCE;
            }
        });
        // Limits come from minMills as it stands when initView runs, before any change callback:
        // the minimum is 7,200,000 ms (2 h) past it and the maximum 604,800,000 ms (7 days) past
        // it.
        dateTimePicker.setMinMillisecond(minMills + 2 * 60 * 60 * 1000);
        dateTimePicker.setMaxMillisecond(minMills + 7 * 24 * 60 * 60 * 1000);
        // Turning off wrapping stops the wheels from cycling past the ends of their range.
        dateTimePicker.setWrapSelectorWheel(false);
        tvCancel.setOnClickListener(v ->
                {
                    if (onConfirmListener != null) {
                        onConfirmListener.btnLeft();
                    }
                }
        );
        tvConfirmation.setOnClickListener(v -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.btnRight(minMills);
                    }
                }
        );
    }


    private String getTimeFormatStr(int allSecond) {
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("m:ss");
        }
        Date date = new Date((long) allSecond * 1000);
        return simpleDateFormat.format(date);
    }


    public SelectTimeDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }
}
