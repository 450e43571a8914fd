// Stand-in for the contrarywind WheelView: a small working replacement written for this project from its callers; not the library's code.
package com.contrarywind.adapter;

/** The items a WheelView shows; each is drawn as String.valueOf(item). */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
