/*
 * Wraps the activity_join_group layout in typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up five required child views by id and either returns an instance
 * holding them or throws NullPointerException naming the first one that is absent. Callers get the
 * root from getRoot and reach the widgets through the public fields, which never change after
 * construction.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_leisurely.R;

public final class ActivityJoinGroupBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, kept private so callers outside reach it only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommTitleBar commonTitleBar;

    @NonNull
    public final EditText editIntro;

    @NonNull
    public final EmptyView evJoin;

    @NonNull
    public final LinearLayout lyJoin;

    @NonNull
    public final TextView tvChargeJoinDesc;

    private ActivityJoinGroupBinding(@NonNull LinearLayout rootView, @NonNull CommTitleBar commonTitleBar,
            @NonNull EditText editIntro, @NonNull EmptyView evJoin, @NonNull LinearLayout lyJoin,
            @NonNull TextView tvChargeJoinDesc) {
        this.rootView = rootView;
        this.commonTitleBar = commonTitleBar;
        this.editIntro = editIntro;
        this.evJoin = evJoin;
        this.lyJoin = lyJoin;
        this.tvChargeJoinDesc = tvChargeJoinDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root's layout params come from it, but always with attach set
     * to false; the root is attached separately by addView below. Passing attachToParent true with
     * a null parent throws NullPointerException at parent.addView.
     */
    @NonNull
    public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_join_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJoinGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // id is assigned before every break, so the lookup after the block always has a value. A
        // new check placed ahead of the first assignment would leave id unassigned and fail to
        // compile.
        missingId: {
            id = R.id.common_title_bar;
            CommTitleBar commonTitleBar = rootView.findViewById(id);
            if (commonTitleBar == null) {
                break missingId;
            }

            id = R.id.edit_intro;
            EditText editIntro = rootView.findViewById(id);
            if (editIntro == null) {
                break missingId;
            }

            id = R.id.ev_join;
            EmptyView evJoin = rootView.findViewById(id);
            if (evJoin == null) {
                break missingId;
            }

            id = R.id.ly_join;
            LinearLayout lyJoin = rootView.findViewById(id);
            if (lyJoin == null) {
                break missingId;
            }

            id = R.id.tv_charge_join_desc;
            TextView tvChargeJoinDesc = rootView.findViewById(id);
            if (tvChargeJoinDesc == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five lookups succeed, so a tree
            // whose root is another type throws ClassCastException here rather than the
            // missing-view message.
            return new ActivityJoinGroupBinding((LinearLayout) rootView, commonTitleBar, editIntro,
                    evJoin, lyJoin, tvChargeJoinDesc);
        }
        // Turns the id into its full resource name for the message, e.g.
        // "com.tordefen.team_leisurely:id/ev_join".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
