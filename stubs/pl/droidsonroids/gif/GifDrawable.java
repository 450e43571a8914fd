// Stand-in for android-gif-drawable: a small working replacement written for this project from its callers; not the library's code.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An animated GIF decoded by the framework (android.graphics.Movie), or its first frame when that
 * cannot decode it. It runs from creation; stop() holds the frame shown, start() goes on.
 */
@SuppressWarnings("deprecation")
public class GifDrawable extends Drawable implements Animatable {
    private static final long FRAME_MILLIS = 16;

    private final Movie movie;
    private final Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean running;
    private long startTime;
    private int pausedAt;
    private final Runnable tick = this::invalidateSelf;

    public GifDrawable(@NonNull Resources res, int id) throws IOException {
        this(readAll(res.openRawResource(id)));
    }

    private GifDrawable(byte[] data) {
        Movie decoded = Movie.decodeByteArray(data, 0, data.length);
        movie = decoded != null && decoded.width() > 0 && decoded.height() > 0 ? decoded : null;
        // When Movie cannot decode the data, this stub falls back to a still first frame, or draws
        // nothing; the library decodes with its own native GIF decoder and throws on data it
        // cannot read.
        firstFrame = movie == null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        start();
    }

    static boolean isGif(Resources res, int id) {
        try (InputStream in = res.openRawResource(id)) {
            byte[] head = new byte[4];
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis() - pausedAt;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (running) {
            pausedAt = frameTime();
            running = false;
            unscheduleSelf(tick);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private int frameTime() {
        int duration = movie != null ? movie.duration() : 0;
        if (duration <= 0) {
            return 0;
        }
        // The modulo makes this stub loop forever, while the library follows the loop count stored
        // in the GIF.
        return running ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : pausedAt;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int width = getIntrinsicWidth();
        int height = getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        canvas.scale(getBounds().width() / (float) width, getBounds().height() / (float) height);
        if (movie != null) {
            movie.setTime(frameTime());
            movie.draw(canvas, 0, 0, paint);
            if (running && movie.duration() > 0) {
                // This stub redraws every 16 ms whatever the frame delays are; the library
                // schedules the next redraw from the current frame's delay.
                scheduleSelf(tick, SystemClock.uptimeMillis() + FRAME_MILLIS);
            }
        } else if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, 0, 0, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return movie != null ? movie.width() : firstFrame != null ? firstFrame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return movie != null ? movie.height() : firstFrame != null ? firstFrame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
