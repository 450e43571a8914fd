/*
 * Holds typed references to the views of the activity_book_setting layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and pass it to bind. bind looks up
 * twenty-eight views by id in a fixed order, stops at the first one that is absent and reports it
 * as a NullPointerException carrying the id's resource name. When every lookup succeeds, bind
 * casts the root and passes it with all found views to the private constructor. Each public field
 * of a returned instance is therefore non-null and fixed for the instance's lifetime, and the
 * binding keeps no state beyond these references.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CommonItemView;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_book.R;

public final class ActivityBookSettingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this one, and
   * nsvBookSettingRoot is a different view found by id inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five CommonItemView fields are the first views bind looks up, in the same order as they
   * are declared here.
   */
  @NonNull
  public final CommonItemView civBookSettingBookComment;

  @NonNull
  public final CommonItemView civBookSettingBookIntro;

  @NonNull
  public final CommonItemView civBookSettingEditHistoryChapter;

  @NonNull
  public final CommonItemView civBookSettingSetUnionEditor;

  @NonNull
  public final CommonItemView civBookSettingSyncToMyJoinedGroup;

  /**
   * Both ConstraintLayout fields are containers inside the root, not the root itself, and each
   * needs its own id to be present.
   */
  @NonNull
  public final ConstraintLayout clBookSettingSelectChargeChapterStartNumber;

  @NonNull
  public final ConstraintLayout clBookSettingSetFeatureCharge;

  @NonNull
  public final CommTitleBar commTitleBar;

  /**
   * Typed as EditText, so bind also accepts any subclass under these ids but fails with
   * ClassCastException for a view outside that type.
   */
  @NonNull
  public final EditText edtBookSettingChargeChapterStartNumber;

  @NonNull
  public final EditText edtBookSettingFeatureChapterChargeAmount;

  @NonNull
  public final EmptyView epvBookSettingError;

  @NonNull
  public final ImageView ivBookSettingTitleBarBottomMask;

  /**
   * Typed as the androidx LinearLayoutCompat, so a plain LinearLayout under this id is rejected by
   * the assignment in bind.
   */
  @NonNull
  public final LinearLayoutCompat llBookSettingRoleAuthorArea;

  @NonNull
  public final NestedScrollView nsvBookSettingRoot;

  @NonNull
  public final ProgressBar pbBookSettingUploadCover;

  @NonNull
  public final RoundedImageView rivBookSettingBookCover;

  /**
   * The twelve TextView fields match by id only; a Button or EditText under one of these ids also
   * passes, since both extend TextView.
   */
  @NonNull
  public final TextView tvBookSettingBookSetTips;

  @NonNull
  public final TextView tvBookSettingChargeChapterStartNumberErrTips;

  @NonNull
  public final TextView tvBookSettingChargeChapterStartNumberTitle;

  @NonNull
  public final TextView tvBookSettingChargeFree;

  @NonNull
  public final TextView tvBookSettingChargeNoFree;

  @NonNull
  public final TextView tvBookSettingChargeTypeTitle;

  @NonNull
  public final TextView tvBookSettingDeleteBook;

  @NonNull
  public final TextView tvBookSettingFeatureChapterChargeAmountErrTips;

  @NonNull
  public final TextView tvBookSettingFeatureChapterChargeAmountTitle;

  @NonNull
  public final TextView tvBookSettingOpenScopeGroup;

  @NonNull
  public final TextView tvBookSettingOpenScopeWorld;

  @NonNull
  public final TextView tvBookSettingUploadNewChapter;

  /**
   * Parameters follow the field order and bind passes them by position; many share the TextView
   * type, so a swapped pair would still compile and bind views to the wrong fields.
   */
  private ActivityBookSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonItemView civBookSettingBookComment,
      @NonNull CommonItemView civBookSettingBookIntro,
      @NonNull CommonItemView civBookSettingEditHistoryChapter,
      @NonNull CommonItemView civBookSettingSetUnionEditor,
      @NonNull CommonItemView civBookSettingSyncToMyJoinedGroup,
      @NonNull ConstraintLayout clBookSettingSelectChargeChapterStartNumber,
      @NonNull ConstraintLayout clBookSettingSetFeatureCharge,
      @NonNull CommTitleBar commTitleBar,
      @NonNull EditText edtBookSettingChargeChapterStartNumber,
      @NonNull EditText edtBookSettingFeatureChapterChargeAmount,
      @NonNull EmptyView epvBookSettingError,
      @NonNull ImageView ivBookSettingTitleBarBottomMask,
      @NonNull LinearLayoutCompat llBookSettingRoleAuthorArea,
      @NonNull NestedScrollView nsvBookSettingRoot,
      @NonNull ProgressBar pbBookSettingUploadCover,
      @NonNull RoundedImageView rivBookSettingBookCover,
      @NonNull TextView tvBookSettingBookSetTips,
      @NonNull TextView tvBookSettingChargeChapterStartNumberErrTips,
      @NonNull TextView tvBookSettingChargeChapterStartNumberTitle,
      @NonNull TextView tvBookSettingChargeFree, @NonNull TextView tvBookSettingChargeNoFree,
      @NonNull TextView tvBookSettingChargeTypeTitle,
      @NonNull TextView tvBookSettingDeleteBook,
      @NonNull TextView tvBookSettingFeatureChapterChargeAmountErrTips,
      @NonNull TextView tvBookSettingFeatureChapterChargeAmountTitle,
      @NonNull TextView tvBookSettingOpenScopeGroup,
      @NonNull TextView tvBookSettingOpenScopeWorld,
      @NonNull TextView tvBookSettingUploadNewChapter) {
    this.rootView = rootView;
    this.civBookSettingBookComment = civBookSettingBookComment;
    this.civBookSettingBookIntro = civBookSettingBookIntro;
    this.civBookSettingEditHistoryChapter = civBookSettingEditHistoryChapter;
    this.civBookSettingSetUnionEditor = civBookSettingSetUnionEditor;
    this.civBookSettingSyncToMyJoinedGroup = civBookSettingSyncToMyJoinedGroup;
    this.clBookSettingSelectChargeChapterStartNumber = clBookSettingSelectChargeChapterStartNumber;
    this.clBookSettingSetFeatureCharge = clBookSettingSetFeatureCharge;
    this.commTitleBar = commTitleBar;
    this.edtBookSettingChargeChapterStartNumber = edtBookSettingChargeChapterStartNumber;
    this.edtBookSettingFeatureChapterChargeAmount = edtBookSettingFeatureChapterChargeAmount;
    this.epvBookSettingError = epvBookSettingError;
    this.ivBookSettingTitleBarBottomMask = ivBookSettingTitleBarBottomMask;
    this.llBookSettingRoleAuthorArea = llBookSettingRoleAuthorArea;
    this.nsvBookSettingRoot = nsvBookSettingRoot;
    this.pbBookSettingUploadCover = pbBookSettingUploadCover;
    this.rivBookSettingBookCover = rivBookSettingBookCover;
    this.tvBookSettingBookSetTips = tvBookSettingBookSetTips;
    this.tvBookSettingChargeChapterStartNumberErrTips = tvBookSettingChargeChapterStartNumberErrTips;
    this.tvBookSettingChargeChapterStartNumberTitle = tvBookSettingChargeChapterStartNumberTitle;
    this.tvBookSettingChargeFree = tvBookSettingChargeFree;
    this.tvBookSettingChargeNoFree = tvBookSettingChargeNoFree;
    this.tvBookSettingChargeTypeTitle = tvBookSettingChargeTypeTitle;
    this.tvBookSettingDeleteBook = tvBookSettingDeleteBook;
    this.tvBookSettingFeatureChapterChargeAmountErrTips = tvBookSettingFeatureChapterChargeAmountErrTips;
    this.tvBookSettingFeatureChapterChargeAmountTitle = tvBookSettingFeatureChapterChargeAmountTitle;
    this.tvBookSettingOpenScopeGroup = tvBookSettingOpenScopeGroup;
    this.tvBookSettingOpenScopeWorld = tvBookSettingOpenScopeWorld;
    this.tvBookSettingUploadNewChapter = tvBookSettingUploadNewChapter;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout attributes cannot become layout parameters, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityBookSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching is requested, so the view tree is
    // complete before addView runs; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_book_setting, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, not only one from inflate;
   * View.findViewById also matches rootView itself, and each call to bind repeats every lookup.
   */
  @NonNull
  public static ActivityBookSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first gap; a layout lacking both
      // civ_book_setting_book_intro and tv_book_setting_delete_book reports only the intro id,
      // since the break comes before the delete id is tried.
      id = R.id.civ_book_setting_book_comment;
      CommonItemView civBookSettingBookComment = rootView.findViewById(id);
      if (civBookSettingBookComment == null) {
        break missingId;
      }

      id = R.id.civ_book_setting_book_intro;
      CommonItemView civBookSettingBookIntro = rootView.findViewById(id);
      if (civBookSettingBookIntro == null) {
        break missingId;
      }

      id = R.id.civ_book_setting_edit_history_chapter;
      CommonItemView civBookSettingEditHistoryChapter = rootView.findViewById(id);
      if (civBookSettingEditHistoryChapter == null) {
        break missingId;
      }

      id = R.id.civ_book_setting_set_union_editor;
      CommonItemView civBookSettingSetUnionEditor = rootView.findViewById(id);
      if (civBookSettingSetUnionEditor == null) {
        break missingId;
      }

      id = R.id.civ_book_setting_sync_to_my_joined_group;
      CommonItemView civBookSettingSyncToMyJoinedGroup = rootView.findViewById(id);
      if (civBookSettingSyncToMyJoinedGroup == null) {
        break missingId;
      }

      id = R.id.cl_book_setting_select_charge_chapter_start_number;
      ConstraintLayout clBookSettingSelectChargeChapterStartNumber = rootView.findViewById(id);
      if (clBookSettingSelectChargeChapterStartNumber == null) {
        break missingId;
      }

      id = R.id.cl_book_setting_set_feature_charge;
      ConstraintLayout clBookSettingSetFeatureCharge = rootView.findViewById(id);
      if (clBookSettingSetFeatureCharge == null) {
        break missingId;
      }

      // The comm_title_bar id name also appears in the reader layout; the search covers only this
      // root's tree, so the shared name does not pick up a view from elsewhere.
      id = R.id.comm_title_bar;
      CommTitleBar commTitleBar = rootView.findViewById(id);
      if (commTitleBar == null) {
        break missingId;
      }

      // The typed assignment inserts a checked cast, so a wrong view class here throws
      // ClassCastException instead of being reported as a missing id.
      id = R.id.edt_book_setting_charge_chapter_start_number;
      EditText edtBookSettingChargeChapterStartNumber = rootView.findViewById(id);
      if (edtBookSettingChargeChapterStartNumber == null) {
        break missingId;
      }

      id = R.id.edt_book_setting_feature_chapter_charge_amount;
      EditText edtBookSettingFeatureChapterChargeAmount = rootView.findViewById(id);
      if (edtBookSettingFeatureChapterChargeAmount == null) {
        break missingId;
      }

      // findViewById ignores visibility, so a view set to GONE or INVISIBLE in the layout still
      // passes this check.
      id = R.id.epv_book_setting_error;
      EmptyView epvBookSettingError = rootView.findViewById(id);
      if (epvBookSettingError == null) {
        break missingId;
      }

      id = R.id.iv_book_setting_title_bar_bottom_mask;
      ImageView ivBookSettingTitleBarBottomMask = rootView.findViewById(id);
      if (ivBookSettingTitleBarBottomMask == null) {
        break missingId;
      }

      id = R.id.ll_book_setting_role_author_area;
      LinearLayoutCompat llBookSettingRoleAuthorArea = rootView.findViewById(id);
      if (llBookSettingRoleAuthorArea == null) {
        break missingId;
      }

      // Found inside the root like the other views, and its presence is required, although the
      // binding's root is the ConstraintLayout.
      id = R.id.nsv_book_setting_root;
      NestedScrollView nsvBookSettingRoot = rootView.findViewById(id);
      if (nsvBookSettingRoot == null) {
        break missingId;
      }

      // ProgressBar accepts any subclass under this id, such as SeekBar.
      id = R.id.pb_book_setting_upload_cover;
      ProgressBar pbBookSettingUploadCover = rootView.findViewById(id);
      if (pbBookSettingUploadCover == null) {
        break missingId;
      }

      // RoundedImageView comes from the makeramen library; the assignment needs exactly that class
      // or a subclass of it.
      id = R.id.riv_book_setting_book_cover;
      RoundedImageView rivBookSettingBookCover = rootView.findViewById(id);
      if (rivBookSettingBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_book_set_tips;
      TextView tvBookSettingBookSetTips = rootView.findViewById(id);
      if (tvBookSettingBookSetTips == null) {
        break missingId;
      }

      // The error-tips and title views for the charge start number have separate ids and are
      // checked one by one, so removing either from the layout fails bind even if the other
      // remains.
      id = R.id.tv_book_setting_charge_chapter_start_number_err_tips;
      TextView tvBookSettingChargeChapterStartNumberErrTips = rootView.findViewById(id);
      if (tvBookSettingChargeChapterStartNumberErrTips == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_charge_chapter_start_number_title;
      TextView tvBookSettingChargeChapterStartNumberTitle = rootView.findViewById(id);
      if (tvBookSettingChargeChapterStartNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_charge_free;
      TextView tvBookSettingChargeFree = rootView.findViewById(id);
      if (tvBookSettingChargeFree == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_charge_no_free;
      TextView tvBookSettingChargeNoFree = rootView.findViewById(id);
      if (tvBookSettingChargeNoFree == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_charge_type_title;
      TextView tvBookSettingChargeTypeTitle = rootView.findViewById(id);
      if (tvBookSettingChargeTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_delete_book;
      TextView tvBookSettingDeleteBook = rootView.findViewById(id);
      if (tvBookSettingDeleteBook == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_feature_chapter_charge_amount_err_tips;
      TextView tvBookSettingFeatureChapterChargeAmountErrTips = rootView.findViewById(id);
      if (tvBookSettingFeatureChapterChargeAmountErrTips == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_feature_chapter_charge_amount_title;
      TextView tvBookSettingFeatureChapterChargeAmountTitle = rootView.findViewById(id);
      if (tvBookSettingFeatureChapterChargeAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_open_scope_group;
      TextView tvBookSettingOpenScopeGroup = rootView.findViewById(id);
      if (tvBookSettingOpenScopeGroup == null) {
        break missingId;
      }

      id = R.id.tv_book_setting_open_scope_world;
      TextView tvBookSettingOpenScopeWorld = rootView.findViewById(id);
      if (tvBookSettingOpenScopeWorld == null) {
        break missingId;
      }

      // Passing this last check means all twenty-eight lookups found a view.
      id = R.id.tv_book_setting_upload_new_chapter;
      TextView tvBookSettingUploadNewChapter = rootView.findViewById(id);
      if (tvBookSettingUploadNewChapter == null) {
        break missingId;
      }

      // The root cast waits until every lookup succeeds, so a missing id is reported even when the
      // root has the wrong type; the argument order must match the constructor's parameters.
      return new ActivityBookSettingBinding((ConstraintLayout) rootView,
          civBookSettingBookComment, civBookSettingBookIntro, civBookSettingEditHistoryChapter,
          civBookSettingSetUnionEditor, civBookSettingSyncToMyJoinedGroup,
          clBookSettingSelectChargeChapterStartNumber, clBookSettingSetFeatureCharge, commTitleBar,
          edtBookSettingChargeChapterStartNumber, edtBookSettingFeatureChapterChargeAmount,
          epvBookSettingError, ivBookSettingTitleBarBottomMask, llBookSettingRoleAuthorArea,
          nsvBookSettingRoot, pbBookSettingUploadCover, rivBookSettingBookCover,
          tvBookSettingBookSetTips, tvBookSettingChargeChapterStartNumberErrTips,
          tvBookSettingChargeChapterStartNumberTitle, tvBookSettingChargeFree,
          tvBookSettingChargeNoFree, tvBookSettingChargeTypeTitle, tvBookSettingDeleteBook,
          tvBookSettingFeatureChapterChargeAmountErrTips,
          tvBookSettingFeatureChapterChargeAmountTitle, tvBookSettingOpenScopeGroup,
          tvBookSettingOpenScopeWorld, tvBookSettingUploadNewChapter);
    }
    // id still holds the failing step's value; getResourceName returns package:type/entry, so a
    // missing tv_book_setting_upload_new_chapter gives a message ending in
    // :id/tv_book_setting_upload_new_chapter.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never see a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
