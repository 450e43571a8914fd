// Stand-in for AnyLayer: a small working replacement written for this project from its callers; not the library's code.
package per.goweii.anylayer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.ActivityTracker;
import per.goweii.anylayer.Layer;

/**
 * A content layout shown in a full-window Dialog over an activity, placed by gravity (center by
 * default) on a transparent, dimmed or coloured background. A tap on the background or Back
 * dismisses it unless switched off; onKey may take keys first. The content view is made on
 * show() (or on the first getContentView()) and kept until the layer is dropped.
 */
public class DialogLayer extends Layer {
    private static final int DIM_COLOR = 0x99000000;

    /** Accepted for callers; the layer appears without animation. */
    public enum AnimStyle {
        ALPHA, RIGHT, BOTTOM
    }

    public interface OutsideTouchedListener {
        void outsideTouched();
    }

    private Context mContext;
    private int mContentLayoutId;
    private int mGravity = Gravity.CENTER;
    private int mBackgroundColor = 0;
    private int mBackgroundColorRes = 0;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;
    private OutsideTouchedListener mOutsideTouchedListener;
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    private FrameLayout mRoot;
    private View mContentView;
    private Dialog mDialog;

    /** A layer over the activity in front at show() time. */
    public DialogLayer() {
    }

    public DialogLayer(@NonNull Context context) {
        mContext = context;
    }

    public DialogLayer contentView(@LayoutRes int layoutId) {
        mContentLayoutId = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer animStyle(AnimStyle animStyle) {
        // The argument is ignored in this stub, so no enter or exit animation runs; AnyLayer
        // animates the layer in the chosen style.
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        mBackgroundColorRes = 0;
        mBackgroundColor = DIM_COLOR;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        mBackgroundColorRes = colorRes;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer outsideTouched(OutsideTouchedListener listener) {
        mOutsideTouchedListener = listener;
        return this;
    }

    public DialogLayer onShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
        return this;
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
        return this;
    }

    /** A key reached the layer; true when handled, so Back then does not dismiss it. */
    protected boolean onKey(int keyCode, @NonNull KeyEvent event) {
        return false;
    }

    public Activity getActivity() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return mContext == null ? ActivityTracker.getCurrentActivity() : null;
    }

    public View getContentView() {
        ensureViews();
        return mContentView;
    }

    private void ensureViews() {
        if (mRoot != null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        mContext = activity;
        mRoot = new FrameLayout(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Touches reaching the root are outside the content.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mOutsideTouchedListener != null) {
                        mOutsideTouchedListener.outsideTouched();
                    }
                    if (mCancelableOnTouchOutside) {
                        dismiss();
                    }
                }
                return true;
            }
        };
        if (mContentLayoutId != 0) {
            mContentView = LayoutInflater.from(activity).inflate(mContentLayoutId, mRoot, false);
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            FrameLayout.LayoutParams lp = params instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) params
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                lp.gravity = mGravity;
            }
            // Taps inside the content never count as taps outside.
            mContentView.setClickable(true);
            mRoot.addView(mContentView, lp);
        }
    }

    @Override
    public DialogLayer show() {
        if (isShown()) {
            return this;
        }
        ensureViews();
        Activity activity = getActivity();
        if (mRoot == null || activity == null || activity.isFinishing()) {
            return this;
        }
        mRoot.setBackgroundColor(mBackgroundColorRes != 0
                ? ContextCompat.getColor(activity, mBackgroundColorRes) : mBackgroundColor);
        if (mRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShowing(this);
        }
        // This stub shows the layer in its own translucent Dialog window, whereas AnyLayer adds
        // its layers into the activity's decor view, so here the layer has a separate window.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(mRoot, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (onKey(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && mCancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        mDialog = dialog;
        dialog.show();
        // onShown comes after show() has returned: BookRechargePurchaseDialog's caller keeps the dialog
        // in a field that its onShow callback reads.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (mDialog == dialog) {
                for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
                    listener.onShown(this);
                }
            }
        });
        return this;
    }

    @Override
    public void dismiss() {
        if (!isShown()) {
            return;
        }
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismissing(this);
        }
        Dialog dialog = mDialog;
        mDialog = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Here onDismissed follows onDismissing at once, since nothing animates out; in AnyLayer
        // it comes after the exit animation ends.
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismissed(this);
        }
    }

    @Override
    public boolean isShown() {
        return mDialog != null;
    }
}
