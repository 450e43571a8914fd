/*
 * Contract for inflating a typed ViewBinding B from an inflater, a parent container and an
 * attach-to-parent flag.
 */
package com.almevan.team_common.interfaces;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public interface IFragmentViewBinding<B extends ViewBinding> {
    B inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent);
}
