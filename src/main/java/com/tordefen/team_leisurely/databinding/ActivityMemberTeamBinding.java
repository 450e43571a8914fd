/*
 * Binds the activity_member_team layout. inflate builds the tree, and bind resolves two
 * RecyclerView fields, a title bar and two text views by id. bind returns an instance, or throws
 * NullPointerException for the first id not found. getRoot returns the LinearLayout root, and
 * every field is final once the private constructor has run.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_leisurely.R;

public final class ActivityMemberTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvAdmin;

    @NonNull
    public final RecyclerView rvOrdinary;

    @NonNull
    public final CommTitleBar titleBackMember;

    @NonNull
    public final TextView tvAdmConut;

    @NonNull
    public final TextView tvOrdinaryCount;

    private ActivityMemberTeamBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAdmin,
            @NonNull RecyclerView rvOrdinary, @NonNull CommTitleBar titleBackMember,
            @NonNull TextView tvAdmConut, @NonNull TextView tvOrdinaryCount) {
        this.rootView = rootView;
        this.rvAdmin = rvAdmin;
        this.rvOrdinary = rvOrdinary;
        this.titleBackMember = titleBackMember;
        this.tvAdmConut = tvAdmConut;
        this.tvOrdinaryCount = tvOrdinaryCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root's layout params come from parent when one is given, yet this call never
        // attaches. addView below does that only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_member_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberTeamBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The order of lookups decides the reported id: if rv_ordinary and tv_ordinary_count are
        // both missing, the exception names rv_ordinary.
        missingId: {
            id = R.id.rv_admin;
            RecyclerView rvAdmin = rootView.findViewById(id);
            if (rvAdmin == null) {
                break missingId;
            }

            id = R.id.rv_ordinary;
            RecyclerView rvOrdinary = rootView.findViewById(id);
            if (rvOrdinary == null) {
                break missingId;
            }

            id = R.id.title_back_member;
            CommTitleBar titleBackMember = rootView.findViewById(id);
            if (titleBackMember == null) {
                break missingId;
            }

            // The field tvAdmConut mirrors the layout id tv_adm_conut. Changing the id in the
            // layout changes the R.id constant this line uses, so both must change together.
            id = R.id.tv_adm_conut;
            TextView tvAdmConut = rootView.findViewById(id);
            if (tvAdmConut == null) {
                break missingId;
            }

            id = R.id.tv_ordinary_count;
            TextView tvOrdinaryCount = rootView.findViewById(id);
            if (tvOrdinaryCount == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five views are found, so a root of
            // another type throws ClassCastException instead of the missing-view message.
            return new ActivityMemberTeamBinding((LinearLayout) rootView, rvAdmin, rvOrdinary,
                    titleBackMember, tvAdmConut, tvOrdinaryCount);
        }
        // E.g. "Missing required view with ID: com.tordefen.team_leisurely:id/rv_admin".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
