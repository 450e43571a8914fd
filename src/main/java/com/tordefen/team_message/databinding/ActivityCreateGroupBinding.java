/*
 * Binds the create-group screen layout to typed view references. The inflate overloads build
 * R.layout.activity_create_group and pass its root to bind. bind looks up each required child by
 * ID and, only if all 23 are found, calls the private constructor with them. A missing child makes
 * bind throw a NullPointerException naming that resource instead. The root must be a
 * CustomLinearLayout, which getRoot returns unchanged, and callers read the public final fields
 * directly afterwards with no further lookups.
 */
package com.tordefen.team_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomLinearLayout;
import com.almevan.team_common.widget.OnOffView;
import com.tordefen.team_message.R;
import com.tordefen.team_message.widget.CreateGroupView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree given to bind.
 */
public final class ActivityCreateGroupBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot with its concrete type so
   * callers need no cast.
   */
  @NonNull
  private final CustomLinearLayout rootView;

  /**
   * Each cgv field is a CreateGroupView found by the snake-case ID of the same name, for example
   * cgvVideoGreetin from cgv_video_greetin; there are fourteen of them.
   */
  @NonNull
  public final CreateGroupView cgvBanner;

  @NonNull
  public final CreateGroupView cgvCategory;

  @NonNull
  public final CreateGroupView cgvCover;

  @NonNull
  public final CreateGroupView cgvFriend;

  @NonNull
  public final CreateGroupView cgvHeader;

  @NonNull
  public final CreateGroupView cgvIntro;

  @NonNull
  public final CreateGroupView cgvLabel;

  @NonNull
  public final CreateGroupView cgvLogo;

  @NonNull
  public final CreateGroupView cgvName;

  @NonNull
  public final CreateGroupView cgvNotice;

  @NonNull
  public final CreateGroupView cgvPublish;

  @NonNull
  public final CreateGroupView cgvVideo;

  @NonNull
  public final CreateGroupView cgvVideoGreetin;

  @NonNull
  public final CreateGroupView cgvWeal;

  @NonNull
  public final CommTitleBar ctbCreateGroup;

  @NonNull
  public final CardView cvCreateGroup;

  @NonNull
  public final CardView cvPay;

  @NonNull
  public final OnOffView oovOffCreate;

  @NonNull
  public final OnOffView oovOffPay;

  @NonNull
  public final TextView tvCreateTips;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityCreateGroupBinding(@NonNull CustomLinearLayout rootView,
      @NonNull CreateGroupView cgvBanner, @NonNull CreateGroupView cgvCategory,
      @NonNull CreateGroupView cgvCover, @NonNull CreateGroupView cgvFriend,
      @NonNull CreateGroupView cgvHeader, @NonNull CreateGroupView cgvIntro,
      @NonNull CreateGroupView cgvLabel, @NonNull CreateGroupView cgvLogo,
      @NonNull CreateGroupView cgvName, @NonNull CreateGroupView cgvNotice,
      @NonNull CreateGroupView cgvPublish, @NonNull CreateGroupView cgvVideo,
      @NonNull CreateGroupView cgvVideoGreetin, @NonNull CreateGroupView cgvWeal,
      @NonNull CommTitleBar ctbCreateGroup, @NonNull CardView cvCreateGroup,
      @NonNull CardView cvPay, @NonNull OnOffView oovOffCreate, @NonNull OnOffView oovOffPay,
      @NonNull TextView tvCreateTips, @NonNull TextView tvCreateTitle, @NonNull TextView tvPayTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cgvBanner = cgvBanner;
    this.cgvCategory = cgvCategory;
    this.cgvCover = cgvCover;
    this.cgvFriend = cgvFriend;
    this.cgvHeader = cgvHeader;
    this.cgvIntro = cgvIntro;
    this.cgvLabel = cgvLabel;
    this.cgvLogo = cgvLogo;
    this.cgvName = cgvName;
    this.cgvNotice = cgvNotice;
    this.cgvPublish = cgvPublish;
    this.cgvVideo = cgvVideo;
    this.cgvVideoGreetin = cgvVideoGreetin;
    this.cgvWeal = cgvWeal;
    this.ctbCreateGroup = ctbCreateGroup;
    this.cvCreateGroup = cvCreateGroup;
    this.cvPay = cvPay;
    this.oovOffCreate = oovOffCreate;
    this.oovOffPay = oovOffPay;
    this.tvCreateTips = tvCreateTips;
    this.tvCreateTitle = tvCreateTitle;
    this.tvPayTitle = tvPayTitle;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the inflated layout root itself, not any parent it was added to.
   */
  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument overload when the future parent is known.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated view rather than
    // the parent, while a non-null parent still supplies layout params. Attaching is done
    // separately by addView, so bind always receives the layout's own root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message needs.
    int id;
    // Any break skips the return at the end of this block, so reaching that return proves every
    // lookup succeeded. The lookups run in field order, so if both cgv_banner and tv_submit were
    // missing, only cgv_banner is reported.
    missingId: {
      id = R.id.cgv_banner;
      CreateGroupView cgvBanner = rootView.findViewById(id);
      if (cgvBanner == null) {
        break missingId;
      }

      id = R.id.cgv_category;
      CreateGroupView cgvCategory = rootView.findViewById(id);
      if (cgvCategory == null) {
        break missingId;
      }

      id = R.id.cgv_cover;
      CreateGroupView cgvCover = rootView.findViewById(id);
      if (cgvCover == null) {
        break missingId;
      }

      id = R.id.cgv_friend;
      CreateGroupView cgvFriend = rootView.findViewById(id);
      if (cgvFriend == null) {
        break missingId;
      }

      id = R.id.cgv_header;
      CreateGroupView cgvHeader = rootView.findViewById(id);
      if (cgvHeader == null) {
        break missingId;
      }

      id = R.id.cgv_intro;
      CreateGroupView cgvIntro = rootView.findViewById(id);
      if (cgvIntro == null) {
        break missingId;
      }

      id = R.id.cgv_label;
      CreateGroupView cgvLabel = rootView.findViewById(id);
      if (cgvLabel == null) {
        break missingId;
      }

      id = R.id.cgv_logo;
      CreateGroupView cgvLogo = rootView.findViewById(id);
      if (cgvLogo == null) {
        break missingId;
      }

      id = R.id.cgv_name;
      CreateGroupView cgvName = rootView.findViewById(id);
      if (cgvName == null) {
        break missingId;
      }

      id = R.id.cgv_notice;
      CreateGroupView cgvNotice = rootView.findViewById(id);
      if (cgvNotice == null) {
        break missingId;
      }

      id = R.id.cgv_publish;
      CreateGroupView cgvPublish = rootView.findViewById(id);
      if (cgvPublish == null) {
        break missingId;
      }

      id = R.id.cgv_video;
      CreateGroupView cgvVideo = rootView.findViewById(id);
      if (cgvVideo == null) {
        break missingId;
      }

      id = R.id.cgv_video_greetin;
      CreateGroupView cgvVideoGreetin = rootView.findViewById(id);
      if (cgvVideoGreetin == null) {
        break missingId;
      }

      id = R.id.cgv_weal;
      CreateGroupView cgvWeal = rootView.findViewById(id);
      if (cgvWeal == null) {
        break missingId;
      }

      id = R.id.ctb_create_group;
      CommTitleBar ctbCreateGroup = rootView.findViewById(id);
      if (ctbCreateGroup == null) {
        break missingId;
      }

      id = R.id.cv_create_group;
      CardView cvCreateGroup = rootView.findViewById(id);
      if (cvCreateGroup == null) {
        break missingId;
      }

      id = R.id.cv_pay;
      CardView cvPay = rootView.findViewById(id);
      if (cvPay == null) {
        break missingId;
      }

      id = R.id.oov_off_create;
      OnOffView oovOffCreate = rootView.findViewById(id);
      if (oovOffCreate == null) {
        break missingId;
      }

      id = R.id.oov_off_pay;
      OnOffView oovOffPay = rootView.findViewById(id);
      if (oovOffPay == null) {
        break missingId;
      }

      id = R.id.tv_create_tips;
      TextView tvCreateTips = rootView.findViewById(id);
      if (tvCreateTips == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = rootView.findViewById(id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a CustomLinearLayout fails with
      // ClassCastException after all its children were found.
      return new ActivityCreateGroupBinding((CustomLinearLayout) rootView, cgvBanner, cgvCategory,
          cgvCover, cgvFriend, cgvHeader, cgvIntro, cgvLabel, cgvLogo, cgvName, cgvNotice,
          cgvPublish, cgvVideo, cgvVideoGreetin, cgvWeal, ctbCreateGroup, cvCreateGroup, cvPay,
          oovOffCreate, oovOffPay, tvCreateTips, tvCreateTitle, tvPayTitle, tvSubmit);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing cgv_logo
    // is reported by a name ending in id/cgv_logo rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind need no try block; it is raised
    // only when the layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
