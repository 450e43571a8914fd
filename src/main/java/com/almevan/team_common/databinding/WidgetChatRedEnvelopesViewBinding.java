/*
 * Binds the widget_chat_red_envelopes_view layout to typed fields: an icon, a Space, three
 * TextViews and a divider View under a ConstraintLayout root. inflate builds the tree and hands it
 * to bind, which resolves each id in declaration order. bind then returns a populated instance, or
 * throws a NullPointerException naming the first id not found. The fields are final, so each new
 * tree needs a new binding.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;

public final class WidgetChatRedEnvelopesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatRedEnvelopesIcon;

  /**
   * A Space draws nothing, but it is still required: bind fails if its id is absent.
   */
  @NonNull
  public final Space spaceRedEnvelopesTopFlag;

  @NonNull
  public final TextView tvRedEnvelopesContent;

  @NonNull
  public final TextView tvRedEnvelopesState;

  @NonNull
  public final TextView tvRedEnvelopesTypeName;

  /**
   * Held as a plain View, so any view type under v_red_envelopes_divider satisfies bind.
   */
  @NonNull
  public final View vRedEnvelopesDivider;

  private WidgetChatRedEnvelopesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChatRedEnvelopesIcon, @NonNull Space spaceRedEnvelopesTopFlag,
      @NonNull TextView tvRedEnvelopesContent, @NonNull TextView tvRedEnvelopesState,
      @NonNull TextView tvRedEnvelopesTypeName, @NonNull View vRedEnvelopesDivider) {
    this.rootView = rootView;
    this.ivChatRedEnvelopesIcon = ivChatRedEnvelopesIcon;
    this.spaceRedEnvelopesTopFlag = spaceRedEnvelopesTopFlag;
    this.tvRedEnvelopesContent = tvRedEnvelopesContent;
    this.tvRedEnvelopesState = tvRedEnvelopesState;
    this.tvRedEnvelopesTypeName = tvRedEnvelopesTypeName;
    this.vRedEnvelopesDivider = vRedEnvelopesDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatRedEnvelopesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatRedEnvelopesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies the root's layout params; the root is added to it only when
    // attachToParent is true, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.widget_chat_red_envelopes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatRedEnvelopesViewBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this labelled block, and only a failed lookup lets control reach
    // the code after it, so the error path needs no flag.
    missingId: {
      id = R.id.iv_chat_red_envelopes_icon;
      ImageView ivChatRedEnvelopesIcon = rootView.findViewById(id);
      if (ivChatRedEnvelopesIcon == null) {
        break missingId;
      }

      id = R.id.space_red_envelopes_top_flag;
      Space spaceRedEnvelopesTopFlag = rootView.findViewById(id);
      if (spaceRedEnvelopesTopFlag == null) {
        break missingId;
      }

      id = R.id.tv_red_envelopes_content;
      TextView tvRedEnvelopesContent = rootView.findViewById(id);
      if (tvRedEnvelopesContent == null) {
        break missingId;
      }

      id = R.id.tv_red_envelopes_state;
      TextView tvRedEnvelopesState = rootView.findViewById(id);
      if (tvRedEnvelopesState == null) {
        break missingId;
      }

      id = R.id.tv_red_envelopes_type_name;
      TextView tvRedEnvelopesTypeName = rootView.findViewById(id);
      if (tvRedEnvelopesTypeName == null) {
        break missingId;
      }

      id = R.id.v_red_envelopes_divider;
      View vRedEnvelopesDivider = rootView.findViewById(id);
      if (vRedEnvelopesDivider == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException after
      // all lookups pass.
      return new WidgetChatRedEnvelopesViewBinding((ConstraintLayout) rootView,
          ivChatRedEnvelopesIcon, spaceRedEnvelopesTopFlag, tvRedEnvelopesContent,
          tvRedEnvelopesState, tvRedEnvelopesTypeName, vRedEnvelopesDivider);
    }
    // For example, if only tv_red_envelopes_state is absent, the first three lookups pass, id
    // equals R.id.tv_red_envelopes_state at the break, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
