/*
 * Reports a long press on a list item with its views, touch event, position and IM message.
 */
package com.almevan.team_common.interfaces;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;

public interface OnRecyclerViewItemLongClick {

    void onItemLongClick(View itemView, View centerView, MotionEvent motionEvent, int pos, V2TIMMessage tim);

}
