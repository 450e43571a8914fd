// Stand-in for AnyLayer: a small working replacement written for this project from its callers; not the library's code.
package per.goweii.anylayer;

import androidx.annotation.NonNull;

/** Something shown over an activity until dismissed, telling its listeners on the way. */
public abstract class Layer {
    public interface OnShowListener {
        /** Just before the layer appears. */
        void onShowing(@NonNull Layer layer);

        /** The layer is on screen; its content view exists. */
        void onShown(@NonNull Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(@NonNull Layer layer);

        void onDismissed(@NonNull Layer layer);
    }

    public abstract Layer show();

    public abstract void dismiss();

    public abstract boolean isShown();
}
