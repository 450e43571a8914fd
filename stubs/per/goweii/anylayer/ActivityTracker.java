// Stand-in for AnyLayer: a small working replacement written for this project from its callers; not the library's code.
package per.goweii.anylayer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Knows the activity in front, for layers made without a context. On first use it takes the
 * resumed activity from the process's activity thread and from then on follows the activity
 * lifecycle callbacks.
 */
public final class ActivityTracker {
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static boolean registered;

    private ActivityTracker() {
    }

    @Nullable
    public static synchronized Activity getCurrentActivity() {
        if (!registered) {
            registered = true;
            try {
                Class<?> threadClass = Class.forName("android.app.ActivityThread");
                Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
                Application application = (Application) threadClass.getMethod("currentApplication").invoke(null);
                if (application != null) {
                    application.registerActivityLifecycleCallbacks(new Callbacks());
                }
                current = new WeakReference<>(resumedActivity(thread));
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // not in an Android process: no activity is known
            }
        }
        return current.get();
    }

    private static Activity resumedActivity(Object thread) throws ReflectiveOperationException {
        if (thread == null) {
            return null;
        }
        Field activitiesField = thread.getClass().getDeclaredField("mActivities");
        activitiesField.setAccessible(true);
        for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
            Field paused = record.getClass().getDeclaredField("paused");
            Field activity = record.getClass().getDeclaredField("activity");
            paused.setAccessible(true);
            activity.setAccessible(true);
            if (!paused.getBoolean(record)) {
                return (Activity) activity.get(record);
            }
        }
        return null;
    }

    private static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle state) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (current.get() == activity) {
                current = new WeakReference<>(null);
            }
        }
    }
}
