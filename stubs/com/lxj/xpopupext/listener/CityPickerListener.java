// Stand-in for XPopupExt: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {
    /** The confirm button was tapped; view is that button. */
    void onCityConfirm(String province, String city, String area, View view);

    void onCityChange(String province, String city, String area);
}
