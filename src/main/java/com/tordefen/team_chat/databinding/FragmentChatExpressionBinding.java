/*
 * Binds the expression panel layout, whose root is a CustomLinearLayout, to a list and a title
 * text view. inflate builds the tree from R.layout.fragment_chat_expression and hands it to bind.
 * bind resolves both children and throws with the first missing ID's resource name. Unlike the
 * ConstraintLayout bindings here, the root is not repeated in a second public field.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CustomLinearLayout;
import com.tordefen.team_chat.R;

public final class FragmentChatExpressionBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final RecyclerView rvChatExpression;

  @NonNull
  public final TextView tvChatExpressionTitle;

  private FragmentChatExpressionBinding(@NonNull CustomLinearLayout rootView,
      @NonNull RecyclerView rvChatExpression, @NonNull TextView tvChatExpressionTitle) {
    this.rootView = rootView;
    this.rvChatExpression = rvChatExpression;
    this.tvChatExpressionTitle = tvChatExpressionTitle;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_chat_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatExpressionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups start directly with the children, because the root is only cast when the
      // binding is constructed.
      id = R.id.rv_chat_expression;
      RecyclerView rvChatExpression = (RecyclerView) rootView.findViewById(id);
      if (rvChatExpression == null) {
        break missingId;
      }

      id = R.id.tv_chat_expression_title;
      TextView tvChatExpressionTitle = (TextView) rootView.findViewById(id);
      if (tvChatExpressionTitle == null) {
        break missingId;
      }

      // The cast of the root happens after both children are found, so a root of the wrong type
      // fails here with a ClassCastException rather than a missing-ID error.
      return new FragmentChatExpressionBinding((CustomLinearLayout) rootView, rvChatExpression,
          tvChatExpressionTitle);
    }
    // For example, a missing title view yields a message ending in ":id/tv_chat_expression_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
