// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written for this project from its callers; not the library's code.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; the type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
