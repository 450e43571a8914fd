/*
 * Binds a book list item layout to typed fields under a ConstraintLayout root. The fields are a
 * cover card and rounded cover image, a hot-order image, a background mask image, a blur mask
 * view, and text views for the name, intro and free description. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the eight children one by one and constructs the
 * holder only after all of them are found; getRoot returns the top-level view.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tordefen.team_book.R;

import net.center.blurview.ShapeBlurView;

/**
 * Holds only final references, so the bound views stay fixed for the life of the instance; binding
 * another root needs a new call to bind.
 */
public final class ItemBookListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBookCover;

  @NonNull
  public final ImageView ivBookHotOrder;

  @NonNull
  public final ImageView ivItemBookListBgMask;

  @NonNull
  public final RoundedImageView rivBookCover;

  @NonNull
  public final ShapeBlurView sbvBookMask;

  @NonNull
  public final TextView tvBookFreeDesc;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  private ItemBookListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBookCover, @NonNull ImageView ivBookHotOrder,
      @NonNull ImageView ivItemBookListBgMask, @NonNull RoundedImageView rivBookCover,
      @NonNull ShapeBlurView sbvBookMask, @NonNull TextView tvBookFreeDesc,
      @NonNull TextView tvBookIntro, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.cvBookCover = cvBookCover;
    this.ivBookHotOrder = ivBookHotOrder;
    this.ivItemBookListBgMask = ivItemBookListBgMask;
    this.rivBookCover = rivBookCover;
    this.sbvBookMask = sbvBookMask;
    this.tvBookFreeDesc = tvBookFreeDesc;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // suited to parent, while leaving the attach decision to the branch below.
    View root = inflater.inflate(R.layout.item_book_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Eight lookups run in declaration order, and the first one to return null leaves its id in id
    // and skips the rest. For example, a layout lacking riv_book_cover fails after three
    // successful lookups and reports riv_book_cover.
    missingId: {
      id = R.id.cv_book_cover;
      CardView cvBookCover = rootView.findViewById(id);
      if (cvBookCover == null) {
        break missingId;
      }

      id = R.id.iv_book_hot_order;
      ImageView ivBookHotOrder = rootView.findViewById(id);
      if (ivBookHotOrder == null) {
        break missingId;
      }

      id = R.id.iv_item_book_list_bg_mask;
      ImageView ivItemBookListBgMask = rootView.findViewById(id);
      if (ivItemBookListBgMask == null) {
        break missingId;
      }

      id = R.id.riv_book_cover;
      RoundedImageView rivBookCover = rootView.findViewById(id);
      if (rivBookCover == null) {
        break missingId;
      }

      id = R.id.sbv_book_mask;
      // The generic findViewById casts at this assignment, so a view of another class under
      // sbv_book_mask throws ClassCastException rather than reaching the null check.
      ShapeBlurView sbvBookMask = rootView.findViewById(id);
      if (sbvBookMask == null) {
        break missingId;
      }

      id = R.id.tv_book_free_desc;
      TextView tvBookFreeDesc = rootView.findViewById(id);
      if (tvBookFreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_intro;
      TextView tvBookIntro = rootView.findViewById(id);
      if (tvBookIntro == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires a ConstraintLayout
      // root.
      return new ItemBookListLayoutBinding((ConstraintLayout) rootView, cvBookCover, ivBookHotOrder,
          ivItemBookListBgMask, rivBookCover, sbvBookMask, tvBookFreeDesc, tvBookIntro, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
