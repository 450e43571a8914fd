// Stand-in for android-gif-drawable: a small working replacement written for this project from its callers; not the library's code.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

/**
 * An ImageView whose android:src (or setImageResource) pointing at a GIF shows a running
 * GifDrawable; other images show as in any ImageView.
 */
public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (src != 0) {
                setImageResource(src);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (resId != 0 && GifDrawable.isGif(getResources(), resId)) {
            try {
                setImageDrawable(new GifDrawable(getResources(), resId));
                return;
            } catch (IOException e) {
                Log.w("GifImageView", "cannot read GIF " + resId, e);
            }
        }
        super.setImageResource(resId);
    }
}
