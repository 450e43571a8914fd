/*
 * Binds the views of the view_chat_message_right layout to typed final fields, so callers reach
 * each child without doing their own lookups. A caller gets an instance from one of the inflate
 * overloads, which build the view tree and pass it to bind, or calls bind directly on a tree it
 * already holds. bind finds each child id in turn and wraps the included layouts in their own
 * binding classes. It then either builds the object with every reference or throws when an id is
 * absent. The fields never change after construction, so one instance stays tied to one view tree.
 */
package com.almevan.team_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.R;
import com.almevan.team_common.widget.ChatRecordView;
import com.almevan.team_common.widget.ChatRedEnvelopesView;
import com.tordefen.link.AutoLinkTextView;

public final class ViewChatMessageRightBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatRedEnvelopesView chatRedEnvelopes;

  @NonNull
  public final ChatRecordView crvRecord;

  @NonNull
  public final ImageView ivErrorCustom;

  /**
   * Typed as another binding class, not a View: bind wraps the found view by calling that class's
   * bind. The same holds for the next three fields.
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
  public final TextView tvAudioTxt;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinLine;

  @NonNull
  public final AutoLinkTextView tvMessage;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; the
   * constructor only stores the references.
   */
  private ViewChatMessageRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatRedEnvelopesView chatRedEnvelopes, @NonNull ChatRecordView crvRecord,
      @NonNull ImageView ivErrorCustom, @NonNull LayoutItemChatPictureBinding layoutItemChatPicture,
      @NonNull LayoutItemChatQuoteBinding layoutItemChatQuote,
      @NonNull LayoutItemChatVideoBinding layoutItemChatVideo,
      @NonNull LayoutJoinGroupChargeBinding layoutJoinGroupCharge,
      @NonNull LinearLayout llAudioTextProgress, @NonNull LinearLayout llChatMessageParent,
      @NonNull LinearLayout llMsgContent, @NonNull ProgressBar pbAudio,
      @NonNull ProgressBar pbMessage, @NonNull TextView tvAudioTxt, @NonNull TextView tvJoin,
      @NonNull TextView tvJoinLine, @NonNull AutoLinkTextView tvMessage) {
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

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ViewChatMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies the root's layout params and
    // the addView below does the attaching. When attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_chat_message_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMessageRightBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the labelled block, it still holds the
    // id of the view that was not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path after it, while the success
    // path returns from inside, so the code after the block runs only on failure.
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

      id = R.id.layout_item_chat_picture;
      // Looked up as a plain View and wrapped just below, because the field type is the included
      // layout's binding class.
      View layoutItemChatPicture = rootView.findViewById(id);
      if (layoutItemChatPicture == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the included binding's own lookups run
      // before the remaining ids here are checked.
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
      AutoLinkTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type whose ids all
      // resolve ends in ClassCastException here.
      return new ViewChatMessageRightBinding((LinearLayout) rootView, chatRedEnvelopes, crvRecord,
          ivErrorCustom, binding_layoutItemChatPicture, binding_layoutItemChatQuote,
          binding_layoutItemChatVideo, binding_layoutJoinGroupCharge, llAudioTextProgress,
          llChatMessageParent, llMsgContent, pbAudio, pbMessage, tvAudioTxt, tvJoin, tvJoinLine,
          tvMessage);
    }
    // getResourceName turns the recorded int id into its resource name for the message. For
    // example, if every id up to tv_join resolves but tv_join is absent, id equals R.id.tv_join
    // and the message names tv_join.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported; ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
