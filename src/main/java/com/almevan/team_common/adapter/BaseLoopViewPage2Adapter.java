/*
 * Supplies ViewPager2 pages that loop over a data list. The page count is Integer.MAX_VALUE
 * whenever the list has items, and each position is reduced modulo the list size before a subclass
 * turns that element into a Fragment. The list is held by reference, so setDataList replaces it
 * and addDataList appends to it in place, each followed by a change notification.
 */
package com.almevan.team_common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: ****---- 带轮播的page2 多布局适配器 --------
 */
public abstract class BaseLoopViewPage2Adapter<T> extends FragmentStateAdapter {
    private List<T> mDataList;

    public BaseLoopViewPage2Adapter(@NonNull FragmentActivity fragmentActivity, List<T> dataList) {
        super(fragmentActivity);
        mDataList = dataList;
    }

    public BaseLoopViewPage2Adapter(@NonNull Fragment fragment, List<T> dataList) {
        super(fragment);
        mDataList = dataList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position wraps with modulo, e.g. with 3 items page 7 shows index 7 % 3 = 1.
        return transDataToFragment(mDataList.get(position % mDataList.size()));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 pages, so no position reaches the modulo above.
        return (mDataList != null && !mDataList.isEmpty()) ? Integer.MAX_VALUE : 0;
    }

    /**
     * Called for every page position, so the same element is turned into a new Fragment each time
     * it comes round again.
     */
    public abstract Fragment transDataToFragment(T data);

    public void setDataList(List<T> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * 刷新部分
     */
    public void addDataList(List<T> dataList) {
        if (dataList == null) {
            return;
        }
        // The notified range starts at the old size, e.g. 4 items plus 2 new gives start 4 and
        // count 2.
        int startPosition = mDataList != null ? mDataList.size() : 0;
        if (mDataList != null) {
            mDataList.addAll(dataList);
        } else {
            // When no list existed the new items are copied into a fresh ArrayList, so later
            // appends leave the caller's list alone, and a full refresh is used.
            mDataList = new ArrayList<>(dataList);
            notifyDataSetChanged();
            return;
        }
        notifyItemRangeChanged(startPosition, dataList != null ? dataList.size() : 0);
    }

    /**
     * 获取底部数据集合大小
     */
    public int getDataListSize() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * 获取底部数据集合
     */
    public List<T> getDataList() {
        // Returns the held list itself or null, so edits made through it change the pages without
        // any notification.
        return mDataList != null ? mDataList : null;
    }

}
