/*
 * Binds the fragment_choose_friend layout: an EmptyView, two RecyclerViews and a TextView under a
 * CustomConstraintLayout root. inflate creates the layout and passes the root to bind. bind
 * resolves each child by id and throws on the first one missing. The finished binding gives direct
 * field access to the children and returns the root, typed as CustomConstraintLayout, from
 * getRoot.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.EmptyView;

public final class FragmentChooseFriendBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final EmptyView evChoose;

  @NonNull
  public final RecyclerView rvFriendDefaule;

  @NonNull
  public final RecyclerView rvFriendOn;

  @NonNull
  public final TextView tvChooseFriendSubmit;

  private FragmentChooseFriendBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull EmptyView evChoose, @NonNull RecyclerView rvFriendDefaule,
      @NonNull RecyclerView rvFriendOn, @NonNull TextView tvChooseFriendSubmit) {
    this.rootView = rootView;
    this.evChoose = evChoose;
    this.rvFriendDefaule = rvFriendDefaule;
    this.rvFriendOn = rvFriendOn;
    this.tvChooseFriendSubmit = tvChooseFriendSubmit;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent, and the parent
    // only informs layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The EmptyView is checked first, so a missing ev_choose is reported even if later ids are
      // missing too.
      id = R.id.ev_choose;
      EmptyView evChoose = rootView.findViewById(id);
      if (evChoose == null) {
        break missingId;
      }

      id = R.id.rv_friend_defaule;
      RecyclerView rvFriendDefaule = rootView.findViewById(id);
      if (rvFriendDefaule == null) {
        break missingId;
      }

      id = R.id.rv_friend_on;
      RecyclerView rvFriendOn = rootView.findViewById(id);
      if (rvFriendOn == null) {
        break missingId;
      }

      id = R.id.tv_choose_friend_submit;
      TextView tvChooseFriendSubmit = rootView.findViewById(id);
      if (tvChooseFriendSubmit == null) {
        break missingId;
      }

      // The root must be a CustomConstraintLayout, or this cast throws ClassCastException.
      return new FragmentChooseFriendBinding((CustomConstraintLayout) rootView, evChoose,
          rvFriendDefaule, rvFriendOn, tvChooseFriendSubmit);
    }
    // Example: if rv_friend_on is absent, id is R.id.rv_friend_on and the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
