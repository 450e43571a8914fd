/*
 * Holds typed references to the three CommonItemView rows of this layout and to its LinearLayout
 * root. Both inflate overloads end in bind, which looks up each view once and then either returns
 * an instance with every field set or throws, so callers never get a half-filled binding.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommonItemView;

/**
 * 联系我们页面的视图绑定
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView civEmail;

  @NonNull
  public final CommonItemView civWechatCommonNumber;

  @NonNull
  public final CommonItemView civWechatPhone;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView civEmail, @NonNull CommonItemView civWechatCommonNumber,
      @NonNull CommonItemView civWechatPhone) {
    this.rootView = rootView;
    this.civEmail = civEmail;
    this.civWechatCommonNumber = civWechatCommonNumber;
    this.civWechatPhone = civWechatPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, not the
    // parent; the parent, if given, still lends its layout parameters.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.civ_email;
      CommonItemView civEmail = (CommonItemView) rootView.findViewById(id);
      if (civEmail == null) {
        break missingId;
      }

      id = R.id.civ_wechat_common_number;
      CommonItemView civWechatCommonNumber = (CommonItemView) rootView.findViewById(id);
      if (civWechatCommonNumber == null) {
        break missingId;
      }

      id = R.id.civ_wechat_phone;
      CommonItemView civWechatPhone = (CommonItemView) rootView.findViewById(id);
      if (civWechatPhone == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, civEmail,
          civWechatCommonNumber, civWechatPhone);
    }
    // Reached only by a break. If civ_email is absent, id is still R.id.civ_email, and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
