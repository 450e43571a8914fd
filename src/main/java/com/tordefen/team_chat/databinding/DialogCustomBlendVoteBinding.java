/*
 * Wraps the vote dialog layout so callers reach its views through typed final fields instead of
 * repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.dialog_custom_blend_vote and pass it to bind. bind checks the seven child views in
 * order and stops at the first one it cannot find, throwing with that child's resource name. A
 * binding therefore either holds every reference or is never created. The root view fills both
 * rootView and clVote.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_chat.R;

public final class DialogCustomBlendVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clVote;

  @NonNull
  public final RoundedImageView rivVoteA;

  @NonNull
  public final RoundedImageView rivVoteB;

  @NonNull
  public final TextView tvVoteA;

  @NonNull
  public final TextView tvVoteATxt;

  @NonNull
  public final TextView tvVoteB;

  @NonNull
  public final TextView tvVoteBTxt;

  @NonNull
  public final TextView tvVoteTips;

  private DialogCustomBlendVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVote, @NonNull RoundedImageView rivVoteA,
      @NonNull RoundedImageView rivVoteB, @NonNull TextView tvVoteA, @NonNull TextView tvVoteATxt,
      @NonNull TextView tvVoteB, @NonNull TextView tvVoteBTxt, @NonNull TextView tvVoteTips) {
    this.rootView = rootView;
    this.clVote = clVote;
    this.rivVoteA = rivVoteA;
    this.rivVoteB = rivVoteB;
    this.tvVoteA = tvVoteA;
    this.tvVoteATxt = tvVoteATxt;
    this.tvVoteB = tvVoteB;
    this.tvVoteBTxt = tvVoteBTxt;
    this.tvVoteTips = tvVoteTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBlendVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBlendVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can size layout params for
    // that parent while the attach is left to the next step. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_custom_blend_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBlendVoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block leaves
    // id holding the first ID that was not found, and the code after the block reports it.
    missingId: {
      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with a ClassCastException before any child is checked.
      ConstraintLayout clVote = (ConstraintLayout) rootView;

      id = R.id.riv_vote_a;
      RoundedImageView rivVoteA = (RoundedImageView) rootView.findViewById(id);
      if (rivVoteA == null) {
        break missingId;
      }

      id = R.id.riv_vote_b;
      RoundedImageView rivVoteB = (RoundedImageView) rootView.findViewById(id);
      if (rivVoteB == null) {
        break missingId;
      }

      id = R.id.tv_vote_a;
      TextView tvVoteA = (TextView) rootView.findViewById(id);
      if (tvVoteA == null) {
        break missingId;
      }

      id = R.id.tv_vote_a_txt;
      TextView tvVoteATxt = (TextView) rootView.findViewById(id);
      if (tvVoteATxt == null) {
        break missingId;
      }

      id = R.id.tv_vote_b;
      TextView tvVoteB = (TextView) rootView.findViewById(id);
      if (tvVoteB == null) {
        break missingId;
      }

      id = R.id.tv_vote_b_txt;
      TextView tvVoteBTxt = (TextView) rootView.findViewById(id);
      if (tvVoteBTxt == null) {
        break missingId;
      }

      id = R.id.tv_vote_tips;
      TextView tvVoteTips = (TextView) rootView.findViewById(id);
      if (tvVoteTips == null) {
        break missingId;
      }

      return new DialogCustomBlendVoteBinding((ConstraintLayout) rootView, clVote, rivVoteA,
          rivVoteB, tvVoteA, tvVoteATxt, tvVoteB, tvVoteBTxt, tvVoteTips);
    }
    // getResourceName returns the package-qualified entry name. For example, if tv_vote_tips is
    // absent the message ends in ":id/tv_vote_tips", while the earlier vote views have already
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
