package com.tordefen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of a run, as a phone would do it: the launcher intent to MainActivity, then every
 * screen the app starts, each drawn to a PNG.
 */
public final class AppRunner extends TestApp.Runner {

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
        try {
            start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return follow(Duration.ofSeconds(8));
    }

    /** Runs the app for the given time, starting each activity and service it asks for; returns the top activity. */
    public Activity follow(Duration time) {
        for (long ms = 0; ms <= time.toMillis(); ms += 250) {
            try {
                // the app's network and disk work runs on real threads: give them real time
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            step(Duration.ofMillis(250));
        }
        return top();
    }

    @Override
    protected void shown(Activity activity) {
        TestApp.idle();
        snapshot(activity);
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
