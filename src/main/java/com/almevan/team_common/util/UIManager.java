/*
 * Keeps an app-wide list of activities in push order, with the last entry treated as the top, plus
 * a background flag. The list holds only activities given to pushActivity and not yet removed by
 * popActivity or a bulk method. The bulk methods finish activities by class filters, and most also
 * drop them from the list. popExcept calls finish without touching the list. The flag is read by
 * TeamCommonUtil.isApplicationInBackground.
 */
package com.almevan.team_common.util;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UIManager {

    /**
     * add does not check for duplicates, and popActivity removes only the first equal entry.
     */
    private List<Activity> list = new ArrayList<>();

    private UIManager() {
    }

    private static volatile UIManager instance = null;

    public static UIManager getInstance() {
        if (instance == null) {
            instance = new UIManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        list.add(activity);
    }

    public void popActivity(Activity activity) {
        list.remove(activity);
    }

    /**
     * 移除除了参数以外的所有activity
     */
    public void popOtherActivity(Class... clss) {
        // count reaches clss.length only when the activity's class equals none of the given
        // classes, by exact class and not subclass; those activities are finished. The kept ones
        // go into a new list instead of being removed during iteration. With no arguments, every
        // activity is finished; a null array does nothing.
        if (clss != null) {
            List<Activity> cache = new ArrayList<>();
            for (Activity activity : list) {
                int count = 0;
                for (int i = 0; i < clss.length; i++) {
                    if (activity.getClass().equals(clss[i])) {
                        break;
                    }
                    count++;
                }
                if (count == clss.length) {
                    activity.finish();
                } else {
                    cache.add(activity);
                }
            }
            list = cache;
        }
    }

    public void popAllActivity() {
        // Finishes every tracked activity, then empties the list.
        for (Activity activity : list) {
            activity.finish();
        }
        list.clear();
    }

    public boolean topActivityIsCurrentActivity(Class<? extends Activity> clazz) {
        if (clazz == null) {
            return false;
        }
        if (list != null && !list.isEmpty()) {
            Activity activity = list.get(list.size() - 1);
            // Compares simple names, so same-named classes in different packages count as a match.
            return TextUtils.equals(clazz.getSimpleName(), activity.getClass().getSimpleName());
        }
        return false;
    }

    public Activity getTopActivity() {
        return list != null && !list.isEmpty() ? list.get(list.size() - 1) : null;
    }

    public Activity getTopActivityExcept(String className) {
        Activity activity = null;
        if (list != null && !list.isEmpty()) {
            // Walks down from the top, skipping activities whose simple name equals className. If
            // every entry matches, the bottom activity is still returned. A null entry stops the
            // walk and returns null, and an empty list gives null.
            int index = list.size() - 1;
            do {
                if (index < 0) {
                    break;
                }
                activity = list.get(index);
                if (activity != null && TextUtils.equals(className, activity.getClass().getSimpleName())) {
                    index--;
                } else {
                    break;
                }
            } while (true);
        }
        return activity;
    }

    public void popToHome() {
        if (list != null && !list.isEmpty()) {
            // The iterator's remove lets entries be dropped while traversing. Every activity named
            // "MainActivity" is kept, however many there are.
            Iterator<Activity> iterator = list.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                String simpleName = activity.getClass().getSimpleName();
                if (!simpleName.equals("MainActivity")) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    public void popExcept(Class clz) {
        if (list != null && !list.isEmpty()) {
            for (Activity activity : list) {
                if (!activity.getClass().getSimpleName().equals(clz.getSimpleName())) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * False until setIsBackground is called with true. setIsBackground simply stores the new
     * value, returning early when it is unchanged.
     */
    private boolean isToBackground = false;

    public void setIsBackground(boolean isBackground) {
        if (isToBackground == isBackground) {
            return;
        }
        this.isToBackground = isBackground;
    }

    public boolean isToBackground() {
        return isToBackground;
    }
}
