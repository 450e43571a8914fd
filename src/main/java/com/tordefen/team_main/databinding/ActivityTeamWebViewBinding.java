/*
 * Binds the web view screen layout: a ConstraintLayout root holding a title bar and a PWebView.
 * inflate builds the tree and passes it to bind. bind resolves the two children by ID and throws
 * NullPointerException, naming the first ID it cannot find.
 */
package com.tordefen.team_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.PWebView;
import com.tordefen.team_main.R;

public final class ActivityTeamWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final PWebView webView;

  private ActivityTeamWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull PWebView webView) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root; it is added to parent
    // only when requested.
    View root = inflater.inflate(R.layout.activity_team_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is common_titleBar, so a view with the ID common_title_bar would not match this
      // lookup.
      id = R.id.common_titleBar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      PWebView webView = (PWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityTeamWebViewBinding((ConstraintLayout) rootView, commonTitleBar, webView);
    }
    // id still holds the ID of the lookup that failed, which gives the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
