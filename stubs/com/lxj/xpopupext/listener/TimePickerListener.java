// Stand-in for XPopupExt: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    /** The wheels moved; date is what they show now. */
    void onTimeChanged(Date date);

    /** The confirm button was tapped; view is that button. */
    void onTimeConfirm(Date date, View view);
}
