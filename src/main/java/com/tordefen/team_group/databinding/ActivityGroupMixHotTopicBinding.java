/*
 * Binds the activity_group_mix_hot_topic layout to typed fields so callers reach its views without
 * their own lookups. inflate builds the tree unattached, optionally adds it to parent, then passes
 * the root to bind. bind finds four required children in a fixed order, wraps the included search
 * bar in its own IncludeMixSearchTitleLayoutBinding, and casts the root to ConstraintLayout. The
 * first absent child ends the lookup with a NullPointerException naming its resource, and a root
 * of another type fails the cast with ClassCastException.
 */
package com.tordefen.team_group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_group.R;

public final class ActivityGroupMixHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a bare view, so the included search bar's children are
   * reached through this field's own members.
   */
  @NonNull
  public final IncludeMixSearchTitleLayoutBinding clMixHotTopicSearchAndCancel;

  @NonNull
  public final Group ctsHotTopicGroup;

  @NonNull
  public final RecyclerView rvHotTopic;

  @NonNull
  public final TextView tvHotTopicTitle;

  private ActivityGroupMixHotTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMixSearchTitleLayoutBinding clMixHotTopicSearchAndCancel,
      @NonNull Group ctsHotTopicGroup, @NonNull RecyclerView rvHotTopic,
      @NonNull TextView tvHotTopicTitle) {
    this.rootView = rootView;
    this.clMixHotTopicSearchAndCancel = clMixHotTopicSearchAndCancel;
    this.ctsHotTopicGroup = ctsHotTopicGroup;
    this.rvHotTopic = rvHotTopic;
    this.tvHotTopicTitle = tvHotTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMixHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMixHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root, not parent, while parent
    // still supplies layout params; addView then attaches it. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_group_mix_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMixHotTopicBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_mix_hot_topic_search_and_cancel;
      View clMixHotTopicSearchAndCancel = rootView.findViewById(id);
      if (clMixHotTopicSearchAndCancel == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the three remaining lookups run.
      IncludeMixSearchTitleLayoutBinding binding_clMixHotTopicSearchAndCancel = IncludeMixSearchTitleLayoutBinding.bind(clMixHotTopicSearchAndCancel);

      id = R.id.cts_hot_topic_group;
      Group ctsHotTopicGroup = (Group) rootView.findViewById(id);
      if (ctsHotTopicGroup == null) {
        break missingId;
      }

      id = R.id.rv_hot_topic;
      RecyclerView rvHotTopic = (RecyclerView) rootView.findViewById(id);
      if (rvHotTopic == null) {
        break missingId;
      }

      id = R.id.tv_hot_topic_title;
      TextView tvHotTopicTitle = (TextView) rootView.findViewById(id);
      if (tvHotTopicTitle == null) {
        break missingId;
      }

      return new ActivityGroupMixHotTopicBinding((ConstraintLayout) rootView,
          binding_clMixHotTopicSearchAndCancel, ctsHotTopicGroup, rvHotTopic, tvHotTopicTitle);
    }
    // For a missing rv_hot_topic, getResourceName gives a name ending in id/rv_hot_topic, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
