/*
 * Binds the group contact manager fragment layout to a RecyclerView and a SmartRefreshLayout under
 * a FrameLayout root. inflate loads the layout and hands its root to bind, which checks both views
 * and throws a NullPointerException naming the first id it could not find.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordefen.team_contacts.R;

/**
 * <p>Title:FragmentGroupContactManagerBinding</p>
 * <p>Description:FragmentGroupContactManagerBinding</p>
 * ClassName: FragmentGroupContactManagerBinding
 */
public final class FragmentGroupContactManagerBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot typed as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvContactManager;

    @NonNull
    public final SmartRefreshLayout srlContactManager;

    private FragmentGroupContactManagerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvContactManager, @NonNull SmartRefreshLayout srlContactManager) {
        this.rootView = rootView;
        this.rvContactManager = rvContactManager;
        this.srlContactManager = srlContactManager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGroupContactManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupContactManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params without attaching;
        // addView attaches only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_group_contact_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupContactManagerBinding bind(@NonNull View rootView) {
        // The list is looked up before the refresh layout, so if both are missing, id and the
        // message name rv_contact_manager.
        int id = R.id.rv_contact_manager;
        RecyclerView rvContactManager = rootView.findViewById(id);
        if (rvContactManager != null) {
            id = R.id.srl_contact_manager;
            SmartRefreshLayout srlContactManager = rootView.findViewById(id);
            if (srlContactManager != null) {
                // The cast requires the layout's root to be a FrameLayout; any other root type
                // throws ClassCastException.
                return new FragmentGroupContactManagerBinding((FrameLayout) rootView, rvContactManager, srlContactManager);
            }
        }
        // getResourceName turns the stored id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
