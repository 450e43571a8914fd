// Stand-in for XPopupExt: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopupext.popup;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * The views of a picker popup: wheels and the cancel / confirm buttons. They come from the
 * popup's own layout (found by id name: btnCancel, btnConfirm and the wheel names), or, when
 * the popup has no layout, from a plain layout built here.
 */
final class PickerViews {
    final WheelView[] wheels;
    TextView cancel;
    TextView confirm;

    private PickerViews(int count) {
        wheels = new WheelView[count];
    }

    static PickerViews find(View root, String... wheelNames) {
        PickerViews views = new PickerViews(wheelNames.length);
        for (int i = 0; i < wheelNames.length; i++) {
            views.wheels[i] = (WheelView) byName(root, wheelNames[i]);
        }
        views.cancel = (TextView) byName(root, "btnCancel");
        views.confirm = (TextView) byName(root, "btnConfirm");
        return views;
    }

    static PickerViews build(FrameLayout box, int count) {
        PickerViews views = new PickerViews(count);
        float density = box.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(box.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(box.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        views.cancel = button(bar, "取消", 0xFF999999, pad);
        bar.addView(new View(box.getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        views.confirm = button(bar, "确定", 0xFF222222, pad);
        root.addView(bar);
        LinearLayout row = new LinearLayout(box.getContext());
        for (int i = 0; i < count; i++) {
            views.wheels[i] = new WheelView(box.getContext());
            row.addView(views.wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        box.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return views;
    }

    private static TextView button(LinearLayout bar, String text, int color, int pad) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view);
        return view;
    }

    private static View byName(View view, String name) {
        if (view.getId() != View.NO_ID) {
            try {
                if (name.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (Resources.NotFoundException ignored) {
                // a generated id
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byName(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A wheel adapter over a list of labels. */
    static final class Labels implements WheelAdapter<String> {
        private final List<String> items;

        Labels(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            return index >= 0 && index < items.size() ? items.get(index) : "";
        }

        @Override
        public int indexOf(String o) {
            return items.indexOf(o);
        }
    }
}
