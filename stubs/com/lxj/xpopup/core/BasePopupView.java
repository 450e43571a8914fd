// Stand-in for XPopup: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup is a full-window view shown in a Dialog over the activity of its context. The first
 * show() inflates getImplLayoutId() into the content box and calls onCreate(); every show() then
 * calls onShow(), and dismiss() calls onDismiss(). Outside the content box the window is a dim
 * shadow; a tap there or Back dismisses, unless the builder turned that off. With
 * isDestroyOnDismiss the content is dropped on dismiss, and a later show() builds it again.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    boolean dismissOnBackPressed = true;
    boolean dismissOnTouchOutside = true;
    boolean hasShadowBg = true;
    boolean isDestroyOnDismiss = false;
    boolean moveUpToKeyboard = true;
    View atView;

    private FrameLayout mContentBox;
    private Dialog mDialog;
    private boolean mShowing;

    private final LifecycleEventObserver mLifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout shown in the popup; 0 when a subclass builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content exists, before it is first shown. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Largest height of the content box in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Largest width of the content box in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Where the content box sits in the window (FrameLayout gravity) and how wide it is. */
    abstract FrameLayout.LayoutParams contentBoxParams();

    /** Fills the content box: inflates getImplLayoutId() unless a subclass builds it in code. */
    protected void addInnerContent() {
        if (getImplLayoutId() > 0) {
            View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mContentBox, false);
            mContentBox.addView(view);
        }
    }

    /** The box holding the popup's own content. */
    public FrameLayout getPopupContentView() {
        return mContentBox;
    }

    public boolean isShow() {
        return mShowing;
    }

    /**
     * Like the library, builds and attaches the popup on the next turn of the main loop, so that
     * setters a caller runs right after show() are seen by onCreate().
     */
    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        mShowing = true;
        new Handler(Looper.getMainLooper()).post(() -> attach(activity));
        return this;
    }

    private void attach(Activity activity) {
        if (!mShowing || mDialog != null || activity.isFinishing()) {
            return;
        }
        if (mContentBox == null) {
            mContentBox = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
                }
            };
            // Taps inside the content never count as taps outside.
            mContentBox.setClickable(true);
            addView(mContentBox, contentBoxParams());
            addInnerContent();
            onCreate();
        }
        setBackgroundColor(hasShadowBg ? SHADOW_COLOR : 0);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (moveUpToKeyboard) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        mDialog = dialog;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(mLifecycleObserver);
        }
        dialog.show();
        onShow();
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        Activity activity = findActivity(getContext());
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(mLifecycleObserver);
        }
        Dialog dialog = mDialog;
        mDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        onDismiss();
        if (isDestroyOnDismiss) {
            removeAllViews();
            mContentBox = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reaching the popup itself are outside the content box.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    int screenWidth() {
        return XPopupUtils.getScreenWidth(getContext());
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int size = MeasureSpec.getSize(spec);
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
