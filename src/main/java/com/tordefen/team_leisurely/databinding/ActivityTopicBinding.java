/*
 * Binds the activity_topic layout, whose top view is a RelativeLayout, to twelve typed child
 * views. inflate builds the view tree from the layout resource and always hands its root to bind.
 * bind looks up each child by ID in a fixed order and calls the private constructor only when all
 * twelve lookups succeed. Callers read the public final fields afterwards and use getRoot as the
 * content view. When a required view is absent, bind throws a NullPointerException whose message
 * names the ID that was not found.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class ActivityTopicBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTopic;

  @NonNull
  public final EditText edtMixSearch;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lyMineTopic;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final RecyclerView recyclerViewTopic;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvMineAddTopic;

  @NonNull
  public final TextView tvMineTopic;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvTopic;

  /**
   * Reachable only through bind, which checks every child for null first, so no field is ever null
   * once a binding exists.
   */
  private ActivityTopicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backTopic,
      @NonNull EditText edtMixSearch, @NonNull ImageView ivAddTopic, @NonNull ImageView ivClose,
      @NonNull LinearLayout lyMineTopic, @NonNull LinearLayout lySearch,
      @NonNull RecyclerView recyclerViewTopic, @NonNull TextView tvDiscuss,
      @NonNull TextView tvMineAddTopic, @NonNull TextView tvMineTopic,
      @NonNull TextView tvSearchCancel, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.backTopic = backTopic;
    this.edtMixSearch = edtMixSearch;
    this.ivAddTopic = ivAddTopic;
    this.ivClose = ivClose;
    this.lyMineTopic = lyMineTopic;
    this.lySearch = lySearch;
    this.recyclerViewTopic = recyclerViewTopic;
    this.tvDiscuss = tvDiscuss;
    this.tvMineAddTopic = tvMineAddTopic;
    this.tvMineTopic = tvMineTopic;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is given and nothing is attached, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached and attached afterwards only if requested.
    // attachToParent true therefore needs a non-null parent, and the binding still wraps the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and any null result breaks out to the throw below.
    // For example, if tv_discuss is missing, every lookup before it succeeds and the error names
    // tv_discuss.
    missingId: {
      id = R.id.back_topic;
      // findViewById searches every descendant of rootView, so the views may sit at any depth in
      // the layout.
      ImageView backTopic = rootView.findViewById(id);
      if (backTopic == null) {
        break missingId;
      }

      id = R.id.edt_mix_search;
      EditText edtMixSearch = rootView.findViewById(id);
      if (edtMixSearch == null) {
        break missingId;
      }

      id = R.id.iv_add_topic;
      ImageView ivAddTopic = rootView.findViewById(id);
      if (ivAddTopic == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ly_mine_topic;
      LinearLayout lyMineTopic = rootView.findViewById(id);
      if (lyMineTopic == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.recyclerView_topic;
      RecyclerView recyclerViewTopic = rootView.findViewById(id);
      if (recyclerViewTopic == null) {
        break missingId;
      }

      id = R.id.tv_discuss;
      TextView tvDiscuss = rootView.findViewById(id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_mine_add_topic;
      TextView tvMineAddTopic = rootView.findViewById(id);
      if (tvMineAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_mine_topic;
      TextView tvMineTopic = rootView.findViewById(id);
      if (tvMineTopic == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null; the cast throws ClassCastException if
      // the top view is not a RelativeLayout.
      return new ActivityTopicBinding((RelativeLayout) rootView, backTopic, edtMixSearch,
          ivAddTopic, ivClose, lyMineTopic, lySearch, recyclerViewTopic, tvDiscuss, tvMineAddTopic,
          tvMineTopic, tvSearchCancel, tvTopic);
    }
    // getResourceName turns the numeric ID back into a package:type/entry name, so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
