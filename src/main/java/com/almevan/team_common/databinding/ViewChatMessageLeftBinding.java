/*
 * Binds a chat message row with a LinearLayout root. It holds message text, audio and message
 * progress bars, an audio text, a record view, a red-envelope view, join texts and four included
 * sub-layouts, each wrapped in its own binding. bind finds the plain views by ID. For each
 * included layout, bind finds the sub-layout's root and calls that layout's own bind, so the
 * result is a tree of bindings. inflate also ends in bind, and getRoot returns the LinearLayout.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.ChatRecordView;
import com.almevan.team_common.widget.ChatRedEnvelopesView;
import com.tordefen.link.AutoLinkTextView;

public final class ViewChatMessageLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatRedEnvelopesView chatRedEnvelopes;

  @NonNull
  public final ChatRecordView crvRecord;

  @NonNull
  public final ImageView ivErrorCustom;

  /**
   * Nested binding for an included layout, so views inside it are reached through this object's
   * fields, not through this class.
   */
  @NonNull
  public final LayoutItemChatPictureBinding layoutItemChatPicture;

  @NonNull
  public final LayoutItemChatQuoteBinding layoutItemChatQuote;

  @NonNull
  public final LayoutItemChatVideoBinding layoutItemChatVideo;

  @NonNull
  public final LayoutJoinGroupChargeBinding layoutJoinGroupCharge;

  @NonNull
  public final LinearLayout llAudioTextProgress;

  @NonNull
  public final LinearLayout llChatMessageParent;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final ProgressBar pbMessage;

  @NonNull
  public final RelativeLayout rlMessageStatus;

  @NonNull
  public final TextView tvAudioTxt;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinLine;

  @NonNull
  public final AutoLinkTextView tvMessage;

  /**
   * Takes bindings rather than views for the four included layouts, so each sub-layout is fully
   * checked before this object exists.
   */
  private ViewChatMessageLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ChatRedEnvelopesView chatRedEnvelopes, @NonNull ChatRecordView crvRecord,
      @NonNull ImageView ivErrorCustom, @NonNull LayoutItemChatPictureBinding layoutItemChatPicture,
      @NonNull LayoutItemChatQuoteBinding layoutItemChatQuote,
      @NonNull LayoutItemChatVideoBinding layoutItemChatVideo,
      @NonNull LayoutJoinGroupChargeBinding layoutJoinGroupCharge,
      @NonNull LinearLayout llAudioTextProgress, @NonNull LinearLayout llChatMessageParent,
      @NonNull LinearLayout llMsgContent, @NonNull ProgressBar pbAudio,
      @NonNull ProgressBar pbMessage, @NonNull RelativeLayout rlMessageStatus,
      @NonNull TextView tvAudioTxt, @NonNull TextView tvJoin, @NonNull TextView tvJoinLine,
      @NonNull AutoLinkTextView tvMessage) {
    this.rootView = rootView;
    this.chatRedEnvelopes = chatRedEnvelopes;
    this.crvRecord = crvRecord;
    this.ivErrorCustom = ivErrorCustom;
    this.layoutItemChatPicture = layoutItemChatPicture;
    this.layoutItemChatQuote = layoutItemChatQuote;
    this.layoutItemChatVideo = layoutItemChatVideo;
    this.layoutJoinGroupCharge = layoutJoinGroupCharge;
    this.llAudioTextProgress = llAudioTextProgress;
    this.llChatMessageParent = llChatMessageParent;
    this.llMsgContent = llMsgContent;
    this.pbAudio = pbAudio;
    this.pbMessage = pbMessage;
    this.rlMessageStatus = rlMessageStatus;
    this.tvAudioTxt = tvAudioTxt;
    this.tvJoin = tvJoin;
    this.tvJoinLine = tvJoinLine;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the row's own root,
    // which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_chat_message_left, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMessageLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A missing outer view breaks out with id holding the ID just tried, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.chat_red_envelopes;
      ChatRedEnvelopesView chatRedEnvelopes = rootView.findViewById(id);
      if (chatRedEnvelopes == null) {
        break missingId;
      }

      id = R.id.crv_record;
      ChatRecordView crvRecord = rootView.findViewById(id);
      if (crvRecord == null) {
        break missingId;
      }

      id = R.id.iv_error_custom;
      ImageView ivErrorCustom = rootView.findViewById(id);
      if (ivErrorCustom == null) {
        break missingId;
      }

      // The root of the included layout is looked up as a plain View, and its binding is built
      // right after it is found.
      id = R.id.layout_item_chat_picture;
      View layoutItemChatPicture = rootView.findViewById(id);
      if (layoutItemChatPicture == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own NullPointerException naming a view
      // inside the included layout. That throw leaves this method directly and happens before any
      // lookup below. If both a view inside the picture layout and tv_message are missing, the
      // error names the picture layout's view.
      LayoutItemChatPictureBinding binding_layoutItemChatPicture = LayoutItemChatPictureBinding.bind(layoutItemChatPicture);

      id = R.id.layout_item_chat_quote;
      View layoutItemChatQuote = rootView.findViewById(id);
      if (layoutItemChatQuote == null) {
        break missingId;
      }
      LayoutItemChatQuoteBinding binding_layoutItemChatQuote = LayoutItemChatQuoteBinding.bind(layoutItemChatQuote);

      id = R.id.layout_item_chat_video;
      View layoutItemChatVideo = rootView.findViewById(id);
      if (layoutItemChatVideo == null) {
        break missingId;
      }
      LayoutItemChatVideoBinding binding_layoutItemChatVideo = LayoutItemChatVideoBinding.bind(layoutItemChatVideo);

      id = R.id.layout_join_group_charge;
      View layoutJoinGroupCharge = rootView.findViewById(id);
      if (layoutJoinGroupCharge == null) {
        break missingId;
      }
      LayoutJoinGroupChargeBinding binding_layoutJoinGroupCharge = LayoutJoinGroupChargeBinding.bind(layoutJoinGroupCharge);

      // From here on only plain views are checked. If one of them is missing, the four nested
      // bindings already built are discarded along with the failed call.
      id = R.id.ll_audio_text_progress;
      LinearLayout llAudioTextProgress = rootView.findViewById(id);
      if (llAudioTextProgress == null) {
        break missingId;
      }

      id = R.id.ll_chat_message_parent;
      LinearLayout llChatMessageParent = rootView.findViewById(id);
      if (llChatMessageParent == null) {
        break missingId;
      }

      id = R.id.ll_msg_content;
      LinearLayout llMsgContent = rootView.findViewById(id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      ProgressBar pbAudio = rootView.findViewById(id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.pb_message;
      ProgressBar pbMessage = rootView.findViewById(id);
      if (pbMessage == null) {
        break missingId;
      }

      id = R.id.rl_message_status;
      RelativeLayout rlMessageStatus = rootView.findViewById(id);
      if (rlMessageStatus == null) {
        break missingId;
      }

      id = R.id.tv_audio_txt;
      TextView tvAudioTxt = rootView.findViewById(id);
      if (tvAudioTxt == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_line;
      TextView tvJoinLine = rootView.findViewById(id);
      if (tvJoinLine == null) {
        break missingId;
      }

      id = R.id.tv_message;
      // The assignment types the result as AutoLinkTextView, so a plain TextView under this ID
      // fails with ClassCastException.
      AutoLinkTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast runs only after all lookups and nested binds succeed, so a root that is not
      // a LinearLayout fails with ClassCastException at this point.
      return new ViewChatMessageLeftBinding((LinearLayout) rootView, chatRedEnvelopes, crvRecord,
          ivErrorCustom, binding_layoutItemChatPicture, binding_layoutItemChatQuote,
          binding_layoutItemChatVideo, binding_layoutJoinGroupCharge, llAudioTextProgress,
          llChatMessageParent, llMsgContent, pbAudio, pbMessage, rlMessageStatus, tvAudioTxt,
          tvJoin, tvJoinLine, tvMessage);
    }
    // Only reached through a break, so id is always an outer view's ID and never one inside an
    // included layout, which its nested bind reports itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
