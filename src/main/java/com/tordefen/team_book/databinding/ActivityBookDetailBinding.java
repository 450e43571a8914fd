/*
 * Builds typed, non-null references to the views of the activity_book_detail layout so callers
 * need no per-view lookups. Callers get an instance through one of the inflate methods, which
 * inflate the layout and hand its root to bind, or by calling bind on a root they already have.
 * bind looks up twenty-three views by ID in a fixed order and stops at the first one it cannot
 * find, throwing with that ID's resource name. Only after every lookup succeeds does the private
 * constructor store the views in final fields, so an instance never holds a partial set.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.EmptyView;
import com.almevan.team_common.widget.FontTextView;
import com.almevan.team_common.widget.ImageTextVerticalView;
import com.tordefen.team_book.R;

import net.center.blurview.ShapeBlurView;

public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * Holds the layout's root view, which is reachable only through getRoot; its ConstraintLayout
   * type depends on the cast in bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once by the constructor from a view that bind has already
   * found, so none is null on a built instance.
   */
  @NonNull
  public final ConstraintLayout clBookAnalyzeDataContainer;

  @NonNull
  public final ConstraintLayout clBookDetailContent;

  @NonNull
  public final ConstraintLayout clMoreChapter;

  @NonNull
  public final CommTitleBar commTitleBar;

  @NonNull
  public final EmptyView evEmptyDataView;

  @NonNull
  public final ConstraintLayout flBookDetailFreeDesc;

  @NonNull
  public final FontTextView ftvBookName;

  @NonNull
  public final FontTextView ftvIntroTitle;

  @NonNull
  public final ImageTextVerticalView itvItemBrowserView;

  @NonNull
  public final ImageTextVerticalView itvItemCommentView;

  @NonNull
  public final ImageTextVerticalView itvItemLikeView;

  @NonNull
  public final RoundedImageView ivBookDetailCover;

  @NonNull
  public final ImageView ivBookDetailCoverBg;

  @NonNull
  public final RecyclerView rvBookDetailChapterList;

  @NonNull
  public final ShapeBlurView sbvBookCoverMaskBg;

  @NonNull
  public final ShapeBlurView sbvBookDetailMask;

  @NonNull
  public final SmartRefreshLayout srlBookDetailChapterList;

  @NonNull
  public final TextView tvBookAuthorNickName;

  @NonNull
  public final TextView tvBookDetailFreeDesc;

  @NonNull
  public final TextView tvBookDetailIntro;

  @NonNull
  public final TextView tvBookDetailStart;

  @NonNull
  public final TextView tvProducedGroupName;

  @NonNull
  public final TextView tvUnionCreateUsername;

  /**
   * Private so that bind is the only way in, which guarantees every argument came from a
   * successful lookup under the same root.
   */
  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBookAnalyzeDataContainer,
      @NonNull ConstraintLayout clBookDetailContent, @NonNull ConstraintLayout clMoreChapter,
      @NonNull CommTitleBar commTitleBar, @NonNull EmptyView evEmptyDataView,
      @NonNull ConstraintLayout flBookDetailFreeDesc, @NonNull FontTextView ftvBookName,
      @NonNull FontTextView ftvIntroTitle, @NonNull ImageTextVerticalView itvItemBrowserView,
      @NonNull ImageTextVerticalView itvItemCommentView,
      @NonNull ImageTextVerticalView itvItemLikeView, @NonNull RoundedImageView ivBookDetailCover,
      @NonNull ImageView ivBookDetailCoverBg, @NonNull RecyclerView rvBookDetailChapterList,
      @NonNull ShapeBlurView sbvBookCoverMaskBg, @NonNull ShapeBlurView sbvBookDetailMask,
      @NonNull SmartRefreshLayout srlBookDetailChapterList,
      @NonNull TextView tvBookAuthorNickName, @NonNull TextView tvBookDetailFreeDesc,
      @NonNull TextView tvBookDetailIntro, @NonNull TextView tvBookDetailStart,
      @NonNull TextView tvProducedGroupName, @NonNull TextView tvUnionCreateUsername) {
    this.rootView = rootView;
    this.clBookAnalyzeDataContainer = clBookAnalyzeDataContainer;
    this.clBookDetailContent = clBookDetailContent;
    this.clMoreChapter = clMoreChapter;
    this.commTitleBar = commTitleBar;
    this.evEmptyDataView = evEmptyDataView;
    this.flBookDetailFreeDesc = flBookDetailFreeDesc;
    this.ftvBookName = ftvBookName;
    this.ftvIntroTitle = ftvIntroTitle;
    this.itvItemBrowserView = itvItemBrowserView;
    this.itvItemCommentView = itvItemCommentView;
    this.itvItemLikeView = itvItemLikeView;
    this.ivBookDetailCover = ivBookDetailCover;
    this.ivBookDetailCoverBg = ivBookDetailCoverBg;
    this.rvBookDetailChapterList = rvBookDetailChapterList;
    this.sbvBookCoverMaskBg = sbvBookCoverMaskBg;
    this.sbvBookDetailMask = sbvBookDetailMask;
    this.srlBookDetailChapterList = srlBookDetailChapterList;
    this.tvBookAuthorNickName = tvBookAuthorNickName;
    this.tvBookDetailFreeDesc = tvBookDetailFreeDesc;
    this.tvBookDetailIntro = tvBookDetailIntro;
    this.tvBookDetailStart = tvBookDetailStart;
    this.tvProducedGroupName = tvProducedGroupName;
    this.tvUnionCreateUsername = tvUnionCreateUsername;
  }

  /**
   * Returns the root passed to bind, which is the inflated layout itself rather than any parent it
   * was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container;
   * the caller must add getRoot to a hierarchy, or use it as content, itself.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with true, LayoutInflater would return the parent instead of the
    // layout root, and bind would then cast and search the wrong view; a non-null parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed IDs, not only one produced by inflate,
   * and the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for every failed lookup: each break skips the
    // constructor call and lands at the error path after the block, with id still holding the ID
    // that was not found.
    missingId: {
      // id is assigned before each findViewById so that, on failure, it names exactly the view
      // that was missing; lookups run in this order, so the first absent one is the one reported.
      id = R.id.cl_book_analyze_data_container;
      ConstraintLayout clBookAnalyzeDataContainer = rootView.findViewById(id);
      if (clBookAnalyzeDataContainer == null) {
        break missingId;
      }

      id = R.id.cl_book_detail_content;
      ConstraintLayout clBookDetailContent = rootView.findViewById(id);
      if (clBookDetailContent == null) {
        break missingId;
      }

      id = R.id.cl_more_chapter;
      ConstraintLayout clMoreChapter = rootView.findViewById(id);
      if (clMoreChapter == null) {
        break missingId;
      }

      id = R.id.comm_title_bar;
      CommTitleBar commTitleBar = rootView.findViewById(id);
      if (commTitleBar == null) {
        break missingId;
      }

      id = R.id.ev_empty_data_view;
      EmptyView evEmptyDataView = rootView.findViewById(id);
      if (evEmptyDataView == null) {
        break missingId;
      }

      id = R.id.fl_book_detail_free_desc;
      ConstraintLayout flBookDetailFreeDesc = rootView.findViewById(id);
      if (flBookDetailFreeDesc == null) {
        break missingId;
      }

      id = R.id.ftv_book_name;
      FontTextView ftvBookName = rootView.findViewById(id);
      if (ftvBookName == null) {
        break missingId;
      }

      id = R.id.ftv_intro_title;
      FontTextView ftvIntroTitle = rootView.findViewById(id);
      if (ftvIntroTitle == null) {
        break missingId;
      }

      id = R.id.itv_item_browser_view;
      ImageTextVerticalView itvItemBrowserView = rootView.findViewById(id);
      if (itvItemBrowserView == null) {
        break missingId;
      }

      id = R.id.itv_item_comment_view;
      ImageTextVerticalView itvItemCommentView = rootView.findViewById(id);
      if (itvItemCommentView == null) {
        break missingId;
      }

      id = R.id.itv_item_like_view;
      ImageTextVerticalView itvItemLikeView = rootView.findViewById(id);
      if (itvItemLikeView == null) {
        break missingId;
      }

      id = R.id.iv_book_detail_cover;
      RoundedImageView ivBookDetailCover = rootView.findViewById(id);
      if (ivBookDetailCover == null) {
        break missingId;
      }

      id = R.id.iv_book_detail_cover_bg;
      ImageView ivBookDetailCoverBg = rootView.findViewById(id);
      if (ivBookDetailCoverBg == null) {
        break missingId;
      }

      id = R.id.rv_book_detail_chapter_list;
      RecyclerView rvBookDetailChapterList = rootView.findViewById(id);
      if (rvBookDetailChapterList == null) {
        break missingId;
      }

      id = R.id.sbv_book_cover_mask_bg;
      ShapeBlurView sbvBookCoverMaskBg = rootView.findViewById(id);
      if (sbvBookCoverMaskBg == null) {
        break missingId;
      }

      id = R.id.sbv_book_detail_mask;
      ShapeBlurView sbvBookDetailMask = rootView.findViewById(id);
      if (sbvBookDetailMask == null) {
        break missingId;
      }

      id = R.id.srl_book_detail_chapter_list;
      SmartRefreshLayout srlBookDetailChapterList = rootView.findViewById(id);
      if (srlBookDetailChapterList == null) {
        break missingId;
      }

      id = R.id.tv_book_author_nick_name;
      TextView tvBookAuthorNickName = rootView.findViewById(id);
      if (tvBookAuthorNickName == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_free_desc;
      TextView tvBookDetailFreeDesc = rootView.findViewById(id);
      if (tvBookDetailFreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_intro;
      TextView tvBookDetailIntro = rootView.findViewById(id);
      if (tvBookDetailIntro == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_start;
      TextView tvBookDetailStart = rootView.findViewById(id);
      if (tvBookDetailStart == null) {
        break missingId;
      }

      id = R.id.tv_produced_group_name;
      TextView tvProducedGroupName = rootView.findViewById(id);
      if (tvProducedGroupName == null) {
        break missingId;
      }

      id = R.id.tv_union_create_username;
      TextView tvUnionCreateUsername = rootView.findViewById(id);
      if (tvUnionCreateUsername == null) {
        break missingId;
      }

      // Reached only if all twenty-three lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView,
          clBookAnalyzeDataContainer, clBookDetailContent, clMoreChapter, commTitleBar,
          evEmptyDataView, flBookDetailFreeDesc, ftvBookName, ftvIntroTitle, itvItemBrowserView,
          itvItemCommentView, itvItemLikeView, ivBookDetailCover, ivBookDetailCoverBg,
          rvBookDetailChapterList, sbvBookCoverMaskBg, sbvBookDetailMask, srlBookDetailChapterList,
          tvBookAuthorNickName, tvBookDetailFreeDesc, tvBookDetailIntro, tvBookDetailStart,
          tvProducedGroupName, tvUnionCreateUsername);
    }
    // Resolves the failing ID to its full name, in the form package:id/entry; for example, if
    // every earlier view exists but ftv_book_name does not, id equals R.id.ftv_book_name and its
    // entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails right away rather than returning a binding with null fields, so a layout that lacks a
    // required view surfaces when bind is called rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
