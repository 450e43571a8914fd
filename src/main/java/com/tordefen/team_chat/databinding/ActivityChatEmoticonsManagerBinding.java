/*
 * Binds the emoticon manager layout to typed fields: inflate builds the view tree, optionally adds
 * it to a parent, and passes the root to bind, which finds each required child by id and builds
 * the holder. A layout lacking any of the four ids, or whose root is not a CustomConstraintLayout,
 * fails in bind instead of yielding a partly filled object.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.ElasticRecyclerView;
import com.tordefen.team_chat.R;

public final class ActivityChatEmoticonsManagerBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final CommTitleBar ctbEmoticonsManager;

  @NonNull
  public final LinearLayout llChatManagerDelete;

  @NonNull
  public final ElasticRecyclerView rvChatEmoticonsManager;

  @NonNull
  public final TextView tvChatEmoticonsManagerDelete;

  private ActivityChatEmoticonsManagerBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CommTitleBar ctbEmoticonsManager, @NonNull LinearLayout llChatManagerDelete,
      @NonNull ElasticRecyclerView rvChatEmoticonsManager,
      @NonNull TextView tvChatEmoticonsManagerDelete) {
    this.rootView = rootView;
    this.ctbEmoticonsManager = ctbEmoticonsManager;
    this.llChatManagerDelete = llChatManagerDelete;
    this.rvChatEmoticonsManager = rvChatEmoticonsManager;
    this.tvChatEmoticonsManagerDelete = tvChatEmoticonsManagerDelete;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatEmoticonsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatEmoticonsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the parent only as a
    // source of layout params; a true flag therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_chat_emoticons_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatEmoticonsManagerBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id just tried, so breaking out of this block keeps the
    // first absent one for the message below; if ll_chat_manager_delete is absent, the title bar
    // passes, id is set to that id, and the last two lookups are skipped.
    missingId: {
      id = R.id.ctb_emoticons_manager;
      CommTitleBar ctbEmoticonsManager = rootView.findViewById(id);
      if (ctbEmoticonsManager == null) {
        break missingId;
      }

      id = R.id.ll_chat_manager_delete;
      LinearLayout llChatManagerDelete = rootView.findViewById(id);
      if (llChatManagerDelete == null) {
        break missingId;
      }

      id = R.id.rv_chat_emoticons_manager;
      ElasticRecyclerView rvChatEmoticonsManager = rootView.findViewById(id);
      if (rvChatEmoticonsManager == null) {
        break missingId;
      }

      id = R.id.tv_chat_emoticons_manager_delete;
      TextView tvChatEmoticonsManagerDelete = rootView.findViewById(id);
      if (tvChatEmoticonsManagerDelete == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CustomConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChatEmoticonsManagerBinding((CustomConstraintLayout) rootView,
          ctbEmoticonsManager, llChatManagerDelete, rvChatEmoticonsManager,
          tvChatEmoticonsManagerDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
