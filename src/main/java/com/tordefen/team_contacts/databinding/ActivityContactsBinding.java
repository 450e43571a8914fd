/*
 * Binds the contacts list screen layout to typed fields: a title bar, two image views, a
 * RecyclerView and a SmartRefreshLayout, all under a RelativeLayout root. Callers either inflate
 * the layout, which then calls bind, or pass an already inflated view to bind directly. bind fails
 * fast with a NullPointerException that names the first required view it could not find.
 */
package com.tordefen.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_contacts.R;

/**
 * <p>Title:ActivityContactsBinding</p>
 * <p>Description:ActivityContactsBinding</p>
 * ClassName: ActivityContactsBinding
 */
public final class ActivityContactsBinding implements ViewBinding {
    @NonNull
    public final CommTitleBar ctTitle;

    @NonNull
    public final ImageView ivContactsGif;

    @NonNull
    public final ImageView ivContactsSent;

    /**
     * Reached only through getRoot, which returns it as a RelativeLayout rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvContacts;

    @NonNull
    public final SmartRefreshLayout srlContacts;

    private ActivityContactsBinding(@NonNull RelativeLayout rootView, @NonNull CommTitleBar ctTitle, @NonNull ImageView ivContactsGif, @NonNull ImageView ivContactsSent, @NonNull RecyclerView rvContacts, @NonNull SmartRefreshLayout srlContacts) {
        this.rootView = rootView;
        this.ctTitle = ctTitle;
        this.ivContactsGif = ivContactsGif;
        this.ivContactsSent = ivContactsSent;
        this.rvContacts = rvContacts;
        this.srlContacts = srlContacts;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can still build layout params
        // from it, and attaching, when asked, is done by addView. With attachToParent true, parent
        // must be non-null even though it is marked Nullable.
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a findViewById returns null it still holds
        // that view's id, and the lookups stop at the first miss.
        int id = R.id.ct_title;
        CommTitleBar ctTitle = rootView.findViewById(id);
        if (ctTitle != null) {
            id = R.id.iv_contacts_gif;
            ImageView ivContactsGif = rootView.findViewById(id);
            if (ivContactsGif != null) {
                id = R.id.iv_contacts_sent;
                ImageView ivContactsSent = rootView.findViewById(id);
                if (ivContactsSent != null) {
                    id = R.id.rv_contacts;
                    RecyclerView rvContacts = rootView.findViewById(id);
                    if (rvContacts != null) {
                        id = R.id.srl_contacts;
                        SmartRefreshLayout srlContacts = rootView.findViewById(id);
                        if (srlContacts != null) {
                            // The cast requires the layout's root to be a RelativeLayout; any
                            // other root type throws ClassCastException here.
                            return new ActivityContactsBinding((RelativeLayout) rootView, ctTitle, ivContactsGif, ivContactsSent, rvContacts, srlContacts);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form; for example, a
        // missing rv_contacts yields a message ending in id/rv_contacts.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
