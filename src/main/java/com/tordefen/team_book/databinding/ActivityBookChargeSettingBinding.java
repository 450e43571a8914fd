/*
 * Holds typed references to the views of the activity_book_charge_setting layout, so callers can
 * reach the charge form's fields without repeated lookups. The inflate overloads build the view
 * tree from that layout and hand its root to bind. bind resolves each child by id and passes them
 * all to the private constructor, and it can also be called directly on a tree inflated elsewhere.
 * An instance can only come from bind, so every public field is set once and refers to a view
 * inside the tree returned by getRoot.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_book.R;

public final class ActivityBookChargeSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acetChargeMoney;

  @NonNull
  public final AppCompatEditText acetChargePayChapter;

  @NonNull
  public final ConstraintLayout clChargePay;

  @NonNull
  public final CommTitleBar ctbCharge;

  @NonNull
  public final CardView cvCharge;

  @NonNull
  public final CardView cvChargeMoney;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final LinearLayout llChargeSubmit;

  @NonNull
  public final TextView tvChapterError;

  @NonNull
  public final TextView tvChargeFree;

  @NonNull
  public final TextView tvChargeMoneyTitle;

  @NonNull
  public final TextView tvChargeNext;

  @NonNull
  public final TextView tvChargePay;

  @NonNull
  public final TextView tvChargePayTitle;

  @NonNull
  public final TextView tvChargePrevious;

  @NonNull
  public final TextView tvMoneyError;

  /**
   * The fields from here down are typed as plain View, so only base View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View vChargeLine;

  @NonNull
  public final View vChargeMoneyLineBottom;

  @NonNull
  public final View vChargePayLine;

  @NonNull
  public final View vChargePayLineBottom;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, such as
   * the ten TextViews, so the argument order in bind must match this list exactly: a swap would
   * still compile but bind the wrong view to a field.
   */
  private ActivityBookChargeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText acetChargeMoney, @NonNull AppCompatEditText acetChargePayChapter,
      @NonNull ConstraintLayout clChargePay, @NonNull CommTitleBar ctbCharge,
      @NonNull CardView cvCharge, @NonNull CardView cvChargeMoney, @NonNull ImageView ivCharge,
      @NonNull LinearLayout llChargeSubmit, @NonNull TextView tvChapterError,
      @NonNull TextView tvChargeFree, @NonNull TextView tvChargeMoneyTitle,
      @NonNull TextView tvChargeNext, @NonNull TextView tvChargePay,
      @NonNull TextView tvChargePayTitle, @NonNull TextView tvChargePrevious,
      @NonNull TextView tvMoneyError, @NonNull View vChargeLine,
      @NonNull View vChargeMoneyLineBottom, @NonNull View vChargePayLine,
      @NonNull View vChargePayLineBottom) {
    this.rootView = rootView;
    this.acetChargeMoney = acetChargeMoney;
    this.acetChargePayChapter = acetChargePayChapter;
    this.clChargePay = clChargePay;
    this.ctbCharge = ctbCharge;
    this.cvCharge = cvCharge;
    this.cvChargeMoney = cvChargeMoney;
    this.ivCharge = ivCharge;
    this.llChargeSubmit = llChargeSubmit;
    this.tvChapterError = tvChapterError;
    this.tvChargeFree = tvChargeFree;
    this.tvChargeMoneyTitle = tvChargeMoneyTitle;
    this.tvChargeNext = tvChargeNext;
    this.tvChargePay = tvChargePay;
    this.tvChargePayTitle = tvChargePayTitle;
    this.tvChargePrevious = tvChargePrevious;
    this.tvMoneyError = tvMoneyError;
    this.vChargeLine = vChargeLine;
    this.vChargeMoneyLineBottom = vChargeMoneyLineBottom;
    this.vChargePayLine = vChargePayLine;
    this.vChargePayLineBottom = vChargePayLineBottom;
  }

  /**
   * Returns the exact view bind was given, not a copy; because it was cast at construction,
   * callers get a ConstraintLayout without casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes have no container to build layout
   * parameters for, and nothing is attached, so the caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityBookChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it create layout parameters for the root, and the addView below does the
    // attaching, so one path serves both cases.
    View root = inflater.inflate(R.layout.activity_book_charge_setting, parent, false);
    // attachToParent true requires a non-null parent despite the @Nullable mark; with null,
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout; that cast happens only after
   * all twenty lookups succeed.
   */
  @NonNull
  public static ActivityBookChargeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into the shared id variable before searching. When a null result
    // breaks out of this labeled block, id still names the view that was absent. Checking stops at
    // the first missing view, so only one is reported even if several are absent.
    missingId: {
      id = R.id.acet_charge_money;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth, for example inside the card views. The typed assignment casts the generic result,
      // so a view with this id but another class fails here with ClassCastException.
      AppCompatEditText acetChargeMoney = rootView.findViewById(id);
      if (acetChargeMoney == null) {
        break missingId;
      }

      id = R.id.acet_charge_pay_chapter;
      AppCompatEditText acetChargePayChapter = rootView.findViewById(id);
      if (acetChargePayChapter == null) {
        break missingId;
      }

      id = R.id.cl_charge_pay;
      ConstraintLayout clChargePay = rootView.findViewById(id);
      if (clChargePay == null) {
        break missingId;
      }

      id = R.id.ctb_charge;
      CommTitleBar ctbCharge = rootView.findViewById(id);
      if (ctbCharge == null) {
        break missingId;
      }

      id = R.id.cv_charge;
      CardView cvCharge = rootView.findViewById(id);
      if (cvCharge == null) {
        break missingId;
      }

      id = R.id.cv_charge_money;
      CardView cvChargeMoney = rootView.findViewById(id);
      if (cvChargeMoney == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = rootView.findViewById(id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.ll_charge_submit;
      LinearLayout llChargeSubmit = rootView.findViewById(id);
      if (llChargeSubmit == null) {
        break missingId;
      }

      // Worked case: if tv_chapter_error is absent, the eight lookups above succeed and this one
      // returns null. id then holds R.id.tv_chapter_error, and the message becomes the fixed
      // prefix followed by the full resource name ending in id/tv_chapter_error.
      id = R.id.tv_chapter_error;
      TextView tvChapterError = rootView.findViewById(id);
      if (tvChapterError == null) {
        break missingId;
      }

      id = R.id.tv_charge_free;
      TextView tvChargeFree = rootView.findViewById(id);
      if (tvChargeFree == null) {
        break missingId;
      }

      id = R.id.tv_charge_money_title;
      TextView tvChargeMoneyTitle = rootView.findViewById(id);
      if (tvChargeMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_charge_next;
      TextView tvChargeNext = rootView.findViewById(id);
      if (tvChargeNext == null) {
        break missingId;
      }

      id = R.id.tv_charge_pay;
      TextView tvChargePay = rootView.findViewById(id);
      if (tvChargePay == null) {
        break missingId;
      }

      id = R.id.tv_charge_pay_title;
      TextView tvChargePayTitle = rootView.findViewById(id);
      if (tvChargePayTitle == null) {
        break missingId;
      }

      id = R.id.tv_charge_previous;
      TextView tvChargePrevious = rootView.findViewById(id);
      if (tvChargePrevious == null) {
        break missingId;
      }

      id = R.id.tv_money_error;
      TextView tvMoneyError = rootView.findViewById(id);
      if (tvMoneyError == null) {
        break missingId;
      }

      id = R.id.v_charge_line;
      View vChargeLine = rootView.findViewById(id);
      if (vChargeLine == null) {
        break missingId;
      }

      id = R.id.v_charge_money_line_bottom;
      View vChargeMoneyLineBottom = rootView.findViewById(id);
      if (vChargeMoneyLineBottom == null) {
        break missingId;
      }

      id = R.id.v_charge_pay_line;
      View vChargePayLine = rootView.findViewById(id);
      if (vChargePayLine == null) {
        break missingId;
      }

      id = R.id.v_charge_pay_line_bottom;
      View vChargePayLineBottom = rootView.findViewById(id);
      if (vChargePayLineBottom == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so all arguments are non-null, matching the
      // @NonNull fields.
      return new ActivityBookChargeSettingBinding((ConstraintLayout) rootView, acetChargeMoney,
          acetChargePayChapter, clChargePay, ctbCharge, cvCharge, cvChargeMoney, ivCharge,
          llChargeSubmit, tvChapterError, tvChargeFree, tvChargeMoneyTitle, tvChargeNext,
          tvChargePay, tvChargePayTitle, tvChargePrevious, tvMoneyError, vChargeLine,
          vChargeMoneyLineBottom, vChargePayLine, vChargePayLineBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message; it throws Resources.NotFoundException instead if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, so callers that catch it can tell which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
