/*
 * Wraps the dialog_book_recharge_purchase layout in an object whose public final fields give typed
 * access to its fourteen views, so callers skip repeated findViewById calls. Both inflate
 * overloads build the view tree and pass it to bind, which resolves every required child before a
 * single instance is created; the private constructor is reachable only from bind. A caller that
 * already has an inflated tree can call bind directly. Each instance holds the view references it
 * was built with and nothing else; getRoot hands back the same root used for the lookups.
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
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_book.R;

public final class DialogBookRechargePurchaseBinding implements ViewBinding {
  /**
   * Same object as clDialogRechargePurchaseRoot, since bind passes the root view in for both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBookReaderTitle;

  @NonNull
  public final ConstraintLayout clDialogRechargePurchaseContent;

  @NonNull
  public final ConstraintLayout clDialogRechargePurchaseLayout;

  /**
   * Not found by id: bind casts the root itself into this field, so the outermost layout element
   * must carry this role.
   */
  @NonNull
  public final ConstraintLayout clDialogRechargePurchaseRoot;

  @NonNull
  public final CommTitleBar commTitleBar;

  @NonNull
  public final EmptyView emptyViewDialogRechargePurchase;

  @NonNull
  public final ImageView ivBookChapterDir;

  @NonNull
  public final TextView tvDialogAccountBalance;

  @NonNull
  public final TextView tvDialogAutoPayNextChapterCheckbox;

  @NonNull
  public final TextView tvDialogChapterSalePrice;

  @NonNull
  public final TextView tvDialogRechargePurchaseEnsure;

  @NonNull
  public final TextView tvDialogRechargePurchaseTips;

  @NonNull
  public final TextView tvReaderBookName;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field here is ever
   * null.
   */
  private DialogBookRechargePurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBookReaderTitle,
      @NonNull ConstraintLayout clDialogRechargePurchaseContent,
      @NonNull ConstraintLayout clDialogRechargePurchaseLayout,
      @NonNull ConstraintLayout clDialogRechargePurchaseRoot, @NonNull CommTitleBar commTitleBar,
      @NonNull EmptyView emptyViewDialogRechargePurchase, @NonNull ImageView ivBookChapterDir,
      @NonNull TextView tvDialogAccountBalance,
      @NonNull TextView tvDialogAutoPayNextChapterCheckbox,
      @NonNull TextView tvDialogChapterSalePrice, @NonNull TextView tvDialogRechargePurchaseEnsure,
      @NonNull TextView tvDialogRechargePurchaseTips, @NonNull TextView tvReaderBookName) {
    this.rootView = rootView;
    this.clBookReaderTitle = clBookReaderTitle;
    this.clDialogRechargePurchaseContent = clDialogRechargePurchaseContent;
    this.clDialogRechargePurchaseLayout = clDialogRechargePurchaseLayout;
    this.clDialogRechargePurchaseRoot = clDialogRechargePurchaseRoot;
    this.commTitleBar = commTitleBar;
    this.emptyViewDialogRechargePurchase = emptyViewDialogRechargePurchase;
    this.ivBookChapterDir = ivBookChapterDir;
    this.tvDialogAccountBalance = tvDialogAccountBalance;
    this.tvDialogAutoPayNextChapterCheckbox = tvDialogAutoPayNextChapterCheckbox;
    this.tvDialogChapterSalePrice = tvDialogChapterSalePrice;
    this.tvDialogRechargePurchaseEnsure = tvDialogRechargePurchaseEnsure;
    this.tvDialogRechargePurchaseTips = tvDialogRechargePurchaseTips;
    this.tvReaderBookName = tvReaderBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookRechargePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false gives a detached tree whose root layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookRechargePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout params for the
    // root without adding it; adding is then done by hand so bind always receives the layout root,
    // not the parent. If attachToParent is true while parent is null, parent.addView throws a
    // NullPointerException after inflation has already happened.
    View root = inflater.inflate(R.layout.dialog_book_recharge_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookRechargePurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so the error names only the
    // earliest missing id even if several are absent.
    missingId: {
      id = R.id.cl_book_reader_title;
      ConstraintLayout clBookReaderTitle = rootView.findViewById(id);
      if (clBookReaderTitle == null) {
        break missingId;
      }

      id = R.id.cl_dialog_recharge_purchase_content;
      ConstraintLayout clDialogRechargePurchaseContent = rootView.findViewById(id);
      if (clDialogRechargePurchaseContent == null) {
        break missingId;
      }

      id = R.id.cl_dialog_recharge_purchase_layout;
      ConstraintLayout clDialogRechargePurchaseLayout = rootView.findViewById(id);
      if (clDialogRechargePurchaseLayout == null) {
        break missingId;
      }

      // The cast sits after the first three lookups: a root of another type passes those checks
      // and then throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout clDialogRechargePurchaseRoot = (ConstraintLayout) rootView;

      id = R.id.comm_title_bar;
      CommTitleBar commTitleBar = rootView.findViewById(id);
      if (commTitleBar == null) {
        break missingId;
      }

      id = R.id.empty_view_dialog_recharge_purchase;
      EmptyView emptyViewDialogRechargePurchase = rootView.findViewById(id);
      if (emptyViewDialogRechargePurchase == null) {
        break missingId;
      }

      id = R.id.iv_book_chapter_dir;
      ImageView ivBookChapterDir = rootView.findViewById(id);
      if (ivBookChapterDir == null) {
        break missingId;
      }

      id = R.id.tv_dialog_account_balance;
      TextView tvDialogAccountBalance = rootView.findViewById(id);
      if (tvDialogAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_dialog_auto_pay_next_chapter_checkbox;
      TextView tvDialogAutoPayNextChapterCheckbox = rootView.findViewById(id);
      if (tvDialogAutoPayNextChapterCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_dialog_chapter_sale_price;
      TextView tvDialogChapterSalePrice = rootView.findViewById(id);
      if (tvDialogChapterSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_recharge_purchase_ensure;
      TextView tvDialogRechargePurchaseEnsure = rootView.findViewById(id);
      if (tvDialogRechargePurchaseEnsure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_recharge_purchase_tips;
      TextView tvDialogRechargePurchaseTips = rootView.findViewById(id);
      if (tvDialogRechargePurchaseTips == null) {
        break missingId;
      }

      id = R.id.tv_reader_book_name;
      TextView tvReaderBookName = rootView.findViewById(id);
      if (tvReaderBookName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; by this point the earlier cast has already
      // succeeded, so this one cannot fail.
      return new DialogBookRechargePurchaseBinding((ConstraintLayout) rootView, clBookReaderTitle,
          clDialogRechargePurchaseContent, clDialogRechargePurchaseLayout,
          clDialogRechargePurchaseRoot, commTitleBar, emptyViewDialogRechargePurchase,
          ivBookChapterDir, tvDialogAccountBalance, tvDialogAutoPayNextChapterCheckbox,
          tvDialogChapterSalePrice, tvDialogRechargePurchaseEnsure, tvDialogRechargePurchaseTips,
          tvReaderBookName);
    }
    // Turns the numeric id into its full resource name, e.g. a missing comm_title_bar yields a
    // message ending in ":id/comm_title_bar" after the package prefix, which is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
