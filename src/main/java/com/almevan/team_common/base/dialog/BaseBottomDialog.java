/*
 * Shows a full-width dialog anchored to the bottom of the screen, and its window draws behind the
 * status and navigation bars. Each constructor casts the context to Activity and records it as the
 * owner, so the context must be an Activity. The owner is read later, when BaseDialog.onCreate
 * inflates the binding and calls the setContentView override here, which appends a spacer as tall
 * as the navigation bar. BaseDialog.onCreate then calls the initWindow override, which positions,
 * sizes and animates the window and makes it edge to edge.
 */
package com.almevan.team_common.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.util.DensityUtils;

public abstract class BaseBottomDialog<B extends ViewBinding> extends BaseDialog<B> {

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        setOwnerActivity((Activity) context);
    }

    public BaseBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setOwnerActivity((Activity) context);
    }

    protected BaseBottomDialog(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setOwnerActivity((Activity) context);
    }

    @Override
    public void setContentView(View view) {
        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view;
            // Spacer at the bottom so content is not hidden behind the navigation bar
            View rootLayout = new View(getContext());
            // The owner activity was set in the constructor, which always runs before onCreate
            // reaches this point.
            int navigationBarHeight = DensityUtils.getNavigationBarHeight(getOwnerActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight);
            rootLayout.setLayoutParams(layoutParams);
            // The spacer is appended as the last child, so it comes after the binding's own views;
            // roots that are not a LinearLayout get no spacer.
            linearLayout.addView(rootLayout);
            super.setContentView(linearLayout);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Without this flag, the transparent status and navigation bar colors set below have no
        // effect.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setDialogWindow(Gravity.BOTTOM);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setDialogWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Cutout mode exists only from API 28, so older releases keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        int sysVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // These layout flags let content extend under both bars, which is why setContentView adds
        // the spacer.
        sysVisibility = sysVisibility | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        dialogWindow.getDecorView().setSystemUiVisibility(sysVisibility);
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
        dialogWindow.setWindowAnimations(R.style.Dialog_Anim_Style);
    }

    /**
     * Acts on the activity's own window, not on the dialog's window.
     */
    public static void setNavbarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(activity.getResources().getColor(R.color.colorAccent));
    }

    public static void setLightNavigationBar(Activity activity) {
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // OR-ing keeps whatever system UI flags the decor view already had.
        visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }
}
