/*
 * Binds the chat quote layout, whose LinearLayout root, also exposed as llMessageQuote, has among
 * its descendants a ChatRecordView, a picture card and image, a video image view, a context row,
 * an AutoLinkTextView tvQuote, a divider text and a user-name text. Both inflate overloads end in
 * bind, which resolves the seven looked-up children in a fixed order and stops at the first absent
 * one. Every field is final and set once in the private constructor, so a returned binding is
 * complete and its references cannot be replaced later.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.ChatRecordView;
import com.tordefen.link.AutoLinkTextView;

public final class LayoutItemChatQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatRecordView crvQuote;

  @NonNull
  public final CardView cvQuotePicture;

  @NonNull
  public final ImageView ivQuotePicture;

  @NonNull
  public final ImageView ivQuoteVideo;

  /**
   * Same instance as rootView; bind takes it from the root cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout llMessageQuote;

  @NonNull
  public final LinearLayout llQuoteContext;

  @NonNull
  public final AutoLinkTextView tvQuote;

  @NonNull
  public final TextView tvQuoteMsgDivider;

  @NonNull
  public final TextView tvQuoteUserName;

  private LayoutItemChatQuoteBinding(@NonNull LinearLayout rootView,
      @NonNull ChatRecordView crvQuote, @NonNull CardView cvQuotePicture,
      @NonNull ImageView ivQuotePicture, @NonNull ImageView ivQuoteVideo,
      @NonNull LinearLayout llMessageQuote, @NonNull LinearLayout llQuoteContext,
      @NonNull AutoLinkTextView tvQuote, @NonNull TextView tvQuoteMsgDivider,
      @NonNull TextView tvQuoteUserName) {
    this.rootView = rootView;
    this.crvQuote = crvQuote;
    this.cvQuotePicture = cvQuotePicture;
    this.ivQuotePicture = ivQuotePicture;
    this.ivQuoteVideo = ivQuoteVideo;
    this.llMessageQuote = llMessageQuote;
    this.llQuoteContext = llQuoteContext;
    this.tvQuote = tvQuote;
    this.tvQuoteMsgDivider = tvQuoteMsgDivider;
    this.tvQuoteUserName = tvQuoteUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChatQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChatQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root rather than parent, so bind can cast it to
    // LinearLayout and use it as llMessageQuote.
    View root = inflater.inflate(R.layout.layout_item_chat_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChatQuoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.crv_quote;
      // ChatRecordView is cast by this assignment, so a view with this id of another class throws
      // ClassCastException instead of breaking.
      ChatRecordView crvQuote = rootView.findViewById(id);
      if (crvQuote == null) {
        break missingId;
      }

      id = R.id.cv_quote_picture;
      // cv_quote_picture and iv_quote_picture are each looked up from the root; nothing here
      // checks that the image sits inside the card.
      CardView cvQuotePicture = rootView.findViewById(id);
      if (cvQuotePicture == null) {
        break missingId;
      }

      id = R.id.iv_quote_picture;
      ImageView ivQuotePicture = rootView.findViewById(id);
      if (ivQuotePicture == null) {
        break missingId;
      }

      id = R.id.iv_quote_video;
      ImageView ivQuoteVideo = rootView.findViewById(id);
      if (ivQuoteVideo == null) {
        break missingId;
      }

      // The root itself is the message row, so this step cannot fail and id stays at
      // R.id.iv_quote_video until ll_quote_context.
      LinearLayout llMessageQuote = (LinearLayout) rootView;

      id = R.id.ll_quote_context;
      LinearLayout llQuoteContext = rootView.findViewById(id);
      if (llQuoteContext == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      // A plain TextView with this id throws ClassCastException here, since the assignment casts
      // it to AutoLinkTextView.
      AutoLinkTextView tvQuote = rootView.findViewById(id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_quote_msg_divider;
      TextView tvQuoteMsgDivider = rootView.findViewById(id);
      if (tvQuoteMsgDivider == null) {
        break missingId;
      }

      id = R.id.tv_quote_user_name;
      TextView tvQuoteUserName = rootView.findViewById(id);
      if (tvQuoteUserName == null) {
        break missingId;
      }

      return new LayoutItemChatQuoteBinding((LinearLayout) rootView, crvQuote, cvQuotePicture,
          ivQuotePicture, ivQuoteVideo, llMessageQuote, llQuoteContext, tvQuote, tvQuoteMsgDivider,
          tvQuoteUserName);
    }
    // If crv_quote resolves but cv_quote_picture and tv_quote are both missing, only
    // cv_quote_picture is named, because the break happens at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
