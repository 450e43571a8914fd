/*
 * Wraps the dialog_member_change layout in a typed holder so callers reach its root and five
 * clickable rows without repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each required child by id and either returns a complete binding or throws,
 * so a caller never holds a binding with a null field. The root must be a LinearLayout because
 * bind casts it.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

public final class DialogMemberChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAddAdministrators;

  @NonNull
  public final LinearLayout lyCancel;

  @NonNull
  public final LinearLayout lyInvitationMember;

  @NonNull
  public final LinearLayout lyRemoveAdministrators;

  @NonNull
  public final LinearLayout lyRemoveMember;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * view.
   */
  private DialogMemberChangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyAddAdministrators, @NonNull LinearLayout lyCancel,
      @NonNull LinearLayout lyInvitationMember, @NonNull LinearLayout lyRemoveAdministrators,
      @NonNull LinearLayout lyRemoveMember) {
    this.rootView = rootView;
    this.lyAddAdministrators = lyAddAdministrators;
    this.lyCancel = lyCancel;
    this.lyInvitationMember = lyInvitationMember;
    this.lyRemoveAdministrators = lyRemoveAdministrators;
    this.lyRemoveMember = lyRemoveMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped. Use the three-argument form when the view will sit in a
    // known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attaching happens below through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. When a check breaks out of this block,
    // id still holds the view that was absent. If several are missing, the first one in this order
    // is the one reported.
    missingId: {
      id = R.id.ly_add_administrators;
      LinearLayout lyAddAdministrators = rootView.findViewById(id);
      if (lyAddAdministrators == null) {
        break missingId;
      }

      id = R.id.ly_cancel;
      LinearLayout lyCancel = rootView.findViewById(id);
      if (lyCancel == null) {
        break missingId;
      }

      id = R.id.ly_invitation_member;
      LinearLayout lyInvitationMember = rootView.findViewById(id);
      if (lyInvitationMember == null) {
        break missingId;
      }

      id = R.id.ly_remove_administrators;
      LinearLayout lyRemoveAdministrators = rootView.findViewById(id);
      if (lyRemoveAdministrators == null) {
        break missingId;
      }

      id = R.id.ly_remove_member;
      LinearLayout lyRemoveMember = rootView.findViewById(id);
      if (lyRemoveMember == null) {
        break missingId;
      }

      return new DialogMemberChangeBinding((LinearLayout) rootView, lyAddAdministrators, lyCancel,
          lyInvitationMember, lyRemoveAdministrators, lyRemoveMember);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
