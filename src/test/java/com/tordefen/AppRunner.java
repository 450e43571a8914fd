package com.tordefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import devserver.DevServer;

/**
 * The host's part of a run, as a phone would do it: the replacement backend on loopback, the
 * launcher intent to MainActivity, then every screen the app starts, each drawn to a PNG.
 */
public final class AppRunner {

    /** Points the app at the replacement backend; call before the application starts. */
    public static String startBackend() {
        String url = DevServer.start(0);
        System.setProperty("app.baseUrl", url);
        System.setProperty("app.ossEndpoint", url);
        return url;
    }

    private final List<Activity> screens = new ArrayList<>();
    private final File dir;
    private int shots;

    public AppRunner(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /** Sends the launcher intent and follows the screens it opens. */
    public Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        return follow(Duration.ofSeconds(8));
    }

    /** Runs the main looper for the given time, starting each activity the app asks for; returns the top one. */
    public Activity follow(Duration time) {
        for (long ms = 0; ms <= time.toMillis(); ms += 250) {
            try {
                // the app's network and disk work runs on real threads: give them real time
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(next);
            }
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                startService(next);
            }
        }
        return top();
    }

    public Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing() && !screens.get(i).isDestroyed()) {
                return screens.get(i);
            }
        }
        return null;
    }

    private void start(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
            // as on a phone, an activity that finishes in onCreate is never started nor shown
            if (controller.get().isFinishing()) {
                controller.destroy();
                return;
            }
            controller.start().postCreate(null).resume().visible();
            screens.add(controller.get());
            shadowOf(Looper.getMainLooper()).idle();
            snapshot(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a service the app started, as the system would. */
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the activity's window to a PNG in the run's folder and prints its path. */
    public File snapshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("screen " + activity.getClass().getName() + " -> " + file.getAbsolutePath());
        return file;
    }
}
