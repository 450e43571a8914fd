/*
 * View binding for the activity_dynamic_release layout: inflate creates the tree and bind resolves
 * thirteen child views by id into public fields, plus the root itself exposed a second time as
 * cclDynamicRelease. Lookups stop at the first missing id, and bind then throws a
 * NullPointerException carrying that id's resource name, so a partly built binding is never
 * returned. The root must be a CustomConstraintLayout, since bind casts it both for the field and
 * for the root.
 */
package com.tordefen.team_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomConstraintLayout;
import com.almevan.team_common.widget.FileProgressView;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.widget.DynamicRecordView;
import com.tordefen.team_dynamic.widget.DynamicVoiceView;

public final class ActivityDynamicReleaseBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to it instead of searching
   * by id.
   */
  @NonNull
  public final CustomConstraintLayout cclDynamicRelease;

  @NonNull
  public final ConstraintLayout clReleaseTool;

  @NonNull
  public final CommTitleBar ctbRelease;

  @NonNull
  public final DynamicRecordView drvRelease;

  @NonNull
  public final DynamicVoiceView dvRelease;

  @NonNull
  public final AppCompatEditText editRelease;

  @NonNull
  public final FileProgressView fpvDynamicVoice;

  @NonNull
  public final ImageView ivReleasePicture;

  @NonNull
  public final ImageView ivReleaseVoice;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final RecyclerView rvRelease;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvReleaseOpen;

  /**
   * Declared as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View vDunamicBottom;

  private ActivityDynamicReleaseBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout cclDynamicRelease,
      @NonNull ConstraintLayout clReleaseTool, @NonNull CommTitleBar ctbRelease,
      @NonNull DynamicRecordView drvRelease, @NonNull DynamicVoiceView dvRelease,
      @NonNull AppCompatEditText editRelease, @NonNull FileProgressView fpvDynamicVoice,
      @NonNull ImageView ivReleasePicture, @NonNull ImageView ivReleaseVoice,
      @NonNull LinearLayout llOpen, @NonNull RecyclerView rvRelease, @NonNull TextView tvMember,
      @NonNull TextView tvReleaseOpen, @NonNull View vDunamicBottom) {
    this.rootView = rootView;
    this.cclDynamicRelease = cclDynamicRelease;
    this.clReleaseTool = clReleaseTool;
    this.ctbRelease = ctbRelease;
    this.drvRelease = drvRelease;
    this.dvRelease = dvRelease;
    this.editRelease = editRelease;
    this.fpvDynamicVoice = fpvDynamicVoice;
    this.ivReleasePicture = ivReleasePicture;
    this.ivReleaseVoice = ivReleaseVoice;
    this.llOpen = llOpen;
    this.rvRelease = rvRelease;
    this.tvMember = tvMember;
    this.tvReleaseOpen = tvReleaseOpen;
    this.vDunamicBottom = vDunamicBottom;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which also leaves the XML root's layout params
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below with addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicReleaseBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id set to the view that was
    // missing, and the code after the block turns that id into the error.
    missingId: {
      // The root layout is itself the cclDynamicRelease view
      CustomConstraintLayout cclDynamicRelease = (CustomConstraintLayout) rootView;

      // The root cast above runs before any lookup, so a root of another type fails with
      // ClassCastException rather than a missing-id error.
      id = R.id.cl_release_tool;
      ConstraintLayout clReleaseTool = rootView.findViewById(id);
      if (clReleaseTool == null) {
        break missingId;
      }

      id = R.id.ctb_release;
      CommTitleBar ctbRelease = rootView.findViewById(id);
      if (ctbRelease == null) {
        break missingId;
      }

      id = R.id.drv_release;
      // findViewById infers its return type, so a view with this id but of another class causes a
      // ClassCastException here instead of a null.
      DynamicRecordView drvRelease = rootView.findViewById(id);
      if (drvRelease == null) {
        break missingId;
      }

      id = R.id.dv_release;
      DynamicVoiceView dvRelease = rootView.findViewById(id);
      if (dvRelease == null) {
        break missingId;
      }

      id = R.id.edit_release;
      AppCompatEditText editRelease = rootView.findViewById(id);
      if (editRelease == null) {
        break missingId;
      }

      id = R.id.fpv_dynamic_voice;
      FileProgressView fpvDynamicVoice = rootView.findViewById(id);
      if (fpvDynamicVoice == null) {
        break missingId;
      }

      id = R.id.iv_release_picture;
      ImageView ivReleasePicture = rootView.findViewById(id);
      if (ivReleasePicture == null) {
        break missingId;
      }

      id = R.id.iv_release_voice;
      ImageView ivReleaseVoice = rootView.findViewById(id);
      if (ivReleaseVoice == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.rv_release;
      RecyclerView rvRelease = rootView.findViewById(id);
      if (rvRelease == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_release_open;
      TextView tvReleaseOpen = rootView.findViewById(id);
      if (tvReleaseOpen == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all twelve earlier lookups succeeded.
      id = R.id.v_dunamic_bottom;
      View vDunamicBottom = rootView.findViewById(id);
      if (vDunamicBottom == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, filling both the private root and
      // cclDynamicRelease with one object.
      return new ActivityDynamicReleaseBinding((CustomConstraintLayout) rootView,
          cclDynamicRelease, clReleaseTool, ctbRelease, drvRelease, dvRelease, editRelease,
          fpvDynamicVoice, ivReleasePicture, ivReleaseVoice, llOpen, rvRelease, tvMember,
          tvReleaseOpen, vDunamicBottom);
    }
    // For example, if ll_open were absent, checking stops there and the message names id/ll_open
    // even if rv_release or later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
