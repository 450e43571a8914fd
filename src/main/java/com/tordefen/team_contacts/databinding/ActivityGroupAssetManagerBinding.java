/*
 * Binds the group asset manager screen layout to a title bar, a CaterpillarIndicator tab strip and
 * a ViewPager under a ConstraintLayout root. inflate loads the layout and passes its root to bind,
 * which resolves the three views in order and throws a NullPointerException naming the first one
 * not found.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.almevan.team_common.widget.CaterpillarIndicator;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_contacts.R;

/**
 * <p>Title:ActivityGroupAssetManagerBinding</p>
 * <p>Description:ActivityGroupAssetManagerBinding</p>
 * ClassName: ActivityGroupAssetManagerBinding
 */
public final class ActivityGroupAssetManagerBinding implements ViewBinding {
    @NonNull
    public final CommTitleBar ctbTitleBar;

    /**
     * The indicator and the pager are held as separate fields; nothing in this binding links the
     * two, so the screen using it has to connect them.
     */
    @NonNull
    public final CaterpillarIndicator tabGroupAssetManagerLayout;

    @NonNull
    public final ViewPager vpGroupAssetManager;

    /**
     * Private, and returned by getRoot typed as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityGroupAssetManagerBinding(@NonNull ConstraintLayout rootView, @NonNull CommTitleBar ctbTitleBar, @NonNull CaterpillarIndicator tabGroupAssetManagerLayout, @NonNull ViewPager vpGroupAssetManager) {
        this.rootView = rootView;
        this.ctbTitleBar = ctbTitleBar;
        this.tabGroupAssetManagerLayout = tabGroupAssetManagerLayout;
        this.vpGroupAssetManager = vpGroupAssetManager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityGroupAssetManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupAssetManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout params; the manual
        // addView then attaches the root only when asked, and in that case parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_group_asset_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupAssetManagerBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up; for example, if the indicator is missing, id stays
        // R.id.tab_group_asset_manager_layout and the pager is never looked up.
        int id = R.id.ctb_title_bar;
        CommTitleBar ctbTitleBar = rootView.findViewById(id);
        if (ctbTitleBar != null) {
            id = R.id.tab_group_asset_manager_layout;
            CaterpillarIndicator tabGroupAssetManagerLayout = rootView.findViewById(id);
            if (tabGroupAssetManagerLayout != null) {
                id = R.id.vp_group_asset_manager;
                ViewPager vpGroupAssetManager = rootView.findViewById(id);
                if (vpGroupAssetManager != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    return new ActivityGroupAssetManagerBinding((ConstraintLayout) rootView, ctbTitleBar, tabGroupAssetManagerLayout, vpGroupAssetManager);
                }
            }
        }
        // The numeric id is turned into its resource name so the exception message identifies
        // which view is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
