/*
 * City picker popup that uses its own layout and shows a caller-supplied title in that layout's
 * title view.
 */
package com.almevan.team_common.widget.popoup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopupext.popup.CityPickerPopup;
import com.almevan.team_common.R;

/**
 * 城市选择器
 */
public class TeamCityPickerPopup extends CityPickerPopup {
    private TextView mTvCityTitle;
    private String mTitle;

    public TeamCityPickerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvCityTitle = findViewById(R.id.tv_city_picker_title);
        // The view may be absent from the layout. mTitle is read only here, so setTitle must be
        // called before the popup is created; later calls do not change the shown text.
        if (mTvCityTitle != null) {
            mTvCityTitle.setText(mTitle);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.team_xpopup_ext_city_picker;
    }

    /**
     *  设置标题
     */
    public CityPickerPopup setTitle(String title) {
        this.mTitle = title;
        return this;
    }
}
