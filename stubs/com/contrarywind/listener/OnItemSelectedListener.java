// Stand-in for the contrarywind WheelView: a small working replacement written for this project from its callers; not the library's code.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
