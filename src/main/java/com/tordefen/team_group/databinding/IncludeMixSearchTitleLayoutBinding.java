/*
 * Turns a search title layout into a typed holder with its root and two child views. Both inflate
 * overloads end in bind. bind looks each child up by id and returns a binding only when every
 * lookup succeeds. The root itself is used as clSearchAndCancel, so that field never needs an id
 * lookup. Callers place getRoot() in the hierarchy and reach the edit field and cancel text
 * through the public fields.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_group.R;

public final class IncludeMixSearchTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchAndCancel;

  @NonNull
  public final EditText edtMixSearch;

  @NonNull
  public final TextView tvMixSearchCancel;

  private IncludeMixSearchTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchAndCancel, @NonNull EditText edtMixSearch,
      @NonNull TextView tvMixSearchCancel) {
    this.rootView = rootView;
    this.clSearchAndCancel = clSearchAndCancel;
    this.edtMixSearch = edtMixSearch;
    this.tvMixSearchCancel = tvMixSearchCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMixSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMixSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root with that parent's layout params, and false
    // keeps it detached until the next step. That step calls addView on parent, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.include_mix_search_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMixSearchTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A break out of this block therefore reports the first
    // view that was not found.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clSearchAndCancel = (ConstraintLayout) rootView;

      id = R.id.edt_mix_search;
      EditText edtMixSearch = rootView.findViewById(id);
      if (edtMixSearch == null) {
        break missingId;
      }

      id = R.id.tv_mix_search_cancel;
      TextView tvMixSearchCancel = rootView.findViewById(id);
      if (tvMixSearchCancel == null) {
        break missingId;
      }

      return new IncludeMixSearchTitleLayoutBinding((ConstraintLayout) rootView, clSearchAndCancel,
          edtMixSearch, tvMixSearchCancel);
    }
    // This is only reached through a break. The numeric id is turned into its resource name so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
