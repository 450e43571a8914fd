/*
 * Process-wide registry of activities, held through weak references so it does not keep them
 * alive, used to finish all of them at once. addActivity drops entries whose activity is gone or
 * destroyed before appending. finishAllActivity finishes each live, not-yet-finishing entry and
 * then empties the list. Both methods synchronize on the singleton.
 */
package com.almevan.team_common.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录由Base类创建的Activity，退出登录等场景一次性关闭
 */
public class ViewManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile ViewManager instance;

    // 弱引用，已销毁的Activity会被回收
    private final List<WeakReference<Activity>> activityList = new ArrayList<>();

    private ViewManager() {
    }

    public static ViewManager getInstance() {
        if (instance == null) {
            synchronized (ViewManager.class) {
                if (instance == null) {
                    instance = new ViewManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // 顺便清理已回收或已销毁的
        Iterator<WeakReference<Activity>> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            if (item == null || item.isDestroyed()) {
                iterator.remove();
            }
        }
        // Duplicates are not checked. An activity added twice is still finished only once, because
        // the isFinishing check skips the second entry.
        activityList.add(new WeakReference<>(activity));
    }

    /**
     * 关闭所有记录的Activity
     */
    public synchronized void finishAllActivity() {
        for (WeakReference<Activity> reference : activityList) {
            Activity activity = reference.get();
            // Skips activities that were collected or are already finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
