/*
 * Reports an adapter item click with the clicked view, position and item.
 */
package com.almevan.team_common.interfaces;

import android.view.View;

public interface OnAdapterItemListener<T> {

    /**
     * 适配器Item点击事件
     */
    void onItemClickListener(View v, int position, T tBean);
}
