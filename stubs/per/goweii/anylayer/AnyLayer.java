// Stand-in for AnyLayer: a small working replacement written for this project from its callers; not the library's code.
package per.goweii.anylayer;

import android.content.Context;

import androidx.annotation.NonNull;

import per.goweii.anylayer.dialog.DialogLayer;

public class AnyLayer {
    /** A dialog layer over the activity in front (see ActivityTracker). */
    @NonNull
    public static DialogLayer dialog() {
        return new DialogLayer();
    }

    /** A dialog layer over the activity of this context. */
    @NonNull
    public static DialogLayer dialog(@NonNull Context context) {
        return new DialogLayer(context);
    }
}
