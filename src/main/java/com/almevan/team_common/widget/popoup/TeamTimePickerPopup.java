package com.almevan.team_common.widget.popoup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.almevan.team_common.R;

/**
 * 日期选择器（带标题）
 */
public class TeamTimePickerPopup extends TimePickerPopup {
    private TextView mTvTimeTitle;
    private String mTitle;

    public TeamTimePickerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvTimeTitle = findViewById(R.id.tv_time_picker_title);
        // The title is applied once here, so setTitle must be called before the popup is created.
        if (mTvTimeTitle != null) {
            mTvTimeTitle.setText(mTitle);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.team_xpopup_ext_time_picker;
    }

    /**
     *  设置标题
     */
    public TeamTimePickerPopup setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    /**
     * Returns this type so the builder calls can be chained on a TeamTimePickerPopup.
     */
    @Override
    public TeamTimePickerPopup setYearRange(int startYear, int endYear) {
        super.setYearRange(startYear, endYear);
        return this;
    }

    @Override
    public TeamTimePickerPopup setTimePickerListener(TimePickerListener listener) {
        super.setTimePickerListener(listener);
        return this;
    }
}
