/*
 * Renders one chat bubble for either an IM SDK message (V2TIMMessage) or a ChatLeisureyBean,
 * covering text, image, video, voice, sticker, red-envelope, group-invitation, official-notice and
 * quoted-message layouts on one view that can be bound repeatedly. The caller must first call
 * setShowOnRight, which inflates the left or right bubble and assigns every child field. Only then
 * may setV2TIMMessage, setRedEnvelopesMsg, setChargeMsg, setAdminMsg or the quote setters run.
 * setV2TIMMessage resets shared state, picks the sender name and send-status indicators, then
 * dispatches on the element type to helpers that size media, load it with Glide and switch which
 * single content child is visible. Clicks, long presses and playback events go to listener fields
 * the caller installs, and the bound message kept in v2TIMMessage lets asynchronous results and
 * playback callbacks refer back to it.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.ChatFaceBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatLeisureyBean;
import com.almevan.team_common.bean.message.FaceElem;
import com.almevan.team_common.bean.message.ImgElem;
import com.almevan.team_common.bean.message.SoundElem;
import com.almevan.team_common.bean.message.VideoFileElem;
import com.almevan.team_common.databinding.ViewChatMessageLeftBinding;
import com.almevan.team_common.databinding.ViewChatMessageRightBinding;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.interfaces.OnRecyclerViewItemLongClick;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EmojiFilter;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OsVoicePackageManager;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.link.AutoLinkJumpUtil;
import com.tordefen.link.AutoLinkMode;
import com.tordefen.link.AutoLinkOnClickListener;
import com.tordefen.link.AutoLinkTextView;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 *
* 消息view控件
*/
public class ChatMessageView extends LinearLayout {
    private static final String TAG = ChatMessageView.class.getName();
    public ConstraintLayout clCharge;
    private RoundedImageView rivCharge;
    private TextView tvChargeTitle;
    private TextView tvDescDesc;
    public AutoLinkTextView tvMessage;
    private TextView tvName;
    private LinearLayout llChatMessageContext;
    public LinearLayout llParent;
    private LinearLayout llChatMessage;
    /**
     * Main voice bubble; crvQuote is the record view inside the quoted block. Which of the two
     * receives play, stop, default-image and animation calls depends on mIsQuoteRecordMsg.
     */
    private ChatRecordView chatRecordView;
    private ChatRecordView crvQuote;
    private ChatRedEnvelopesView chatRedEnvelopesView;
    private ProgressBar pbAudio;
    private TextView tvAudioTxt;
    private LinearLayout llAudioTxt;
    public ImageView ivPicture;
    private LinearLayout llContent;
    private LinearLayout llQuote;
    private TextView tvQuoteUserName;
    private TextView tvQuoteMsgDivider;
    private AutoLinkTextView tvQuoteMessage;
    private ImageView ivQuote;
    private ImageView ivVideoPicture;
    private ImageView ivQuoteVideo;
    private CardView cvQuote;
    private CardView cvPicture;
    private CardView cvVideo;
    private TextView tvJoinLine;
    private TextView tvJoin;
    private ProgressBar progressBar;
    private ImageView ivErrorCustom;
    private TextView tvErrorCustom;
    /**
     * Side chosen by setShowOnRight. It decides which binding is inflated, the gravity of the
     * content, the bubble background in setMessageBg and the self flag handed to both record
     * views.
     */
    private boolean isShowOnRight;
    private OnAdapterItemListener startPlayAudioCallBack;
    private OnRecyclerViewItemLongClick longClickListener;
    private OnAdapterItemListener pictureClickListener;
    private OnAdapterItemListener videoClickListener;
    private OnAdapterItemListener joinClickListener;
    private OnAdapterItemListener chargeClickListener;
    private OnAdapterItemListener redEnvelopesClickListener;

    private OnRecyclerViewItemLongClick pictureLongListener;
    /**
     * Size bounds for media thumbnails. Each is passed through DensityUtils.dip2px before
     * setImgWidthHeight and setVideoImgWidthHeight clamp against it. A zero width or height is
     * replaced by the MIN_WIDTH by MAX_HEIGHT pair before scaling.
     */
    private int PIC_VIDEO_MAX_WIDTH = 160;
    private int PIC_VIDEO_MIN_WIDTH = 100;
    private int PIC_VIDEO_MAX_HEIGHT = 160;
    private int PIC_VIDEO_MIN_HEIGHT = 90;
    /**
     * isBlend and userId are set together by setBlend. On the right side, setMessageBg compares
     * userId with the cached current user id and uses isBlend to pick between the member and
     * other-party shapes.
     */
    private boolean isBlend;
    private String userId = "";
    /**
     * When true, setV2TIMMessage may show the name for another user's ChatLeisureyBean, and
     * setRedEnvelopesMsg attaches no click listener to the envelope.
     */
    private boolean isLeisurelyChatMsg;
    /**
     * Cleared to null whenever a ChatLeisureyBean element is rendered. The sound request compares
     * against it by reference, setFaceElem caches under its id, and every playback callback
     * reports it to startPlayAudioCallBack.
     */
    private V2TIMMessage v2TIMMessage; //当前数据
    /**
     * Copy of the last ACTION_DOWN on the picture or video card. Both long-press listeners report
     * it so the handler knows where the press started.
     */
    private MotionEvent motionEvent = null;

    /**
     * 群聊天类型
     */
    private boolean mIsGroupChatType;
    /**
     * Set by setSelfSendMsg and read only by the name visibility rules in setV2TIMMessage and
     * setRedEnvelopesMsg.
     */
    private boolean isSelfSendMsg;
    /**
     * Receives the message when the error icon of a status-3 message is tapped; see
     * setStateMessageView for the condition.
     */
    private OnSendFailMsgClickCallback mOnSendFailMsgClickCallback;

    /**
     * Handler shape taking the failed message, a flag for showing a confirmation window, and an
     * OnRemoveMsgCallback the handler may call.
     */
    public interface OnSendFailMsgClickCallback2 {
        void onFailMsgClick(V2TIMMessage imMessage, boolean showConfirmWindow, ChatMessageView.OnRemoveMsgCallback callback);
    }

    public interface OnSendFailMsgClickCallback {
        void onFailMsgClick(V2TIMMessage imMessage);
    }

    public interface OnRemoveMsgCallback {
        void removeMsg();
    }

    /**
     * Maps an exact displayed string to its expression span. It is supplied through
     * setMsgEmojiTextCacheMap. setText skips caching when it is null, while setQuoteText requires
     * it to be set.
     */
    private Map<String, SpannableString> msgEmojiTextCacheMap;

    /**
     * 是否是引用语音消息
     */
    private boolean mIsQuoteRecordMsg;

    public ChatMessageView(Context context) {
        super(context);
        init(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates layout_chat_message into this view and looks up only the bubble container, the name
     * and the error text. All other child fields stay null until setShowOnRight inflates a
     * side-specific bubble into the container.
     */
    private void init(Context cxt) {
        // 初始化控件
        LayoutInflater layoutInflater = LayoutInflater.from(cxt);
        layoutInflater.inflate(R.layout.layout_chat_message, this);
        llChatMessageContext = findViewById(R.id.ll_chat_message_context);
        tvName = findViewById(R.id.tv_user_name);
        tvErrorCustom = findViewById(R.id.tv_error_custom);
    }

    public ChatRedEnvelopesView getChatRedEnvelopesView() {
        return chatRedEnvelopesView;
    }

    private boolean isShowOnRight() {
        return isShowOnRight;
    }

    /**
     * Must run before any content setter, because it is the only path that assigns llParent,
     * tvMessage, the media cards and the record views. Each call builds full-width layout params
     * with END or START gravity, inflates the right or left binding and rebinds every field
     * through initView. Listeners attached earlier to the old child views therefore no longer
     * apply.
     */
    public void setShowOnRight(boolean isShowOnRight) {
        this.isShowOnRight = isShowOnRight;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(llChatMessageContext.getContext());

        if (this.isShowOnRight) {
            if (tvName != null) {
                tvName.setGravity(Gravity.END);
            }
            ViewChatMessageRightBinding bindLayout = ViewChatMessageRightBinding.inflate(inflater);
            params.gravity = Gravity.END;
            bindLayout.getRoot().setLayoutParams(params);

            // The container holds exactly one bubble. Clearing it before adding keeps a repeated
            // call from stacking a second layout under the first.
            llChatMessageContext.removeAllViews();
            llChatMessageContext.addView(bindLayout.getRoot());

            initView(bindLayout);

        } else {
            if (tvName != null) {
                tvName.setGravity(Gravity.START);
            }

            params.gravity = Gravity.START;
            ViewChatMessageLeftBinding bindLayout = ViewChatMessageLeftBinding.inflate(inflater);
            bindLayout.getRoot().setLayoutParams(params);
            llChatMessageContext.removeAllViews();
            llChatMessageContext.addView(bindLayout.getRoot());

            initView(bindLayout);
        }
    }

    /**
     * 设置消息
     */
    public void setV2TIMMessage(Object object, boolean isNeedContentView) {
        // Depends on setShowOnRight having assigned llParent.
        llParent.setVisibility(View.VISIBLE);
        String nickName = "";
        // 未知消息类型
        int elemType = -10;
        if (object instanceof V2TIMMessage) { //群聊
            V2TIMMessage item = (V2TIMMessage) object;
            // Name precedence is friend remark, then group name card, then nickname. For example,
            // remark empty, card "c" and nickname "k" yield "c"; all three empty leave the name
            // empty.
            if (!TextUtils.isEmpty(item.getFriendRemark())) {
                nickName = item.getFriendRemark();
            } else if (!TextUtils.isEmpty(item.getNameCard())) {
                nickName = item.getNameCard();
            } else if (!TextUtils.isEmpty(item.getNickName())) {
                nickName = item.getNickName();
            }
            elemType = item.getElemType();
            // The send-status indicators are refreshed from the argument before the field is
            // replaced.
            setStateMessageView(item);
            v2TIMMessage = item;
        } else if (object instanceof ChatLeisureyBean) { //闲聊
            ChatLeisureyBean chatLeisureyBean = (ChatLeisureyBean) object;
            nickName = chatLeisureyBean.getNickName();
            elemType = chatLeisureyBean.getElemType();
        }
        // Each bind hides the quote block, clears the quote-record flag and hides the voice-text
        // row. The quote setters and voice branches can show them again for this message.
        if (object != null) {
            llChatMessage.setGravity(isShowOnRight() ? Gravity.RIGHT : Gravity.LEFT);
            llContent.setGravity(isShowOnRight() ? Gravity.RIGHT : Gravity.LEFT);
            llQuote.setVisibility(View.GONE);
            mIsQuoteRecordMsg = false;
            llAudioTxt.setVisibility(View.GONE);
            // The group name appears only for another sender's message with a non-empty name in
            // group chat. For example, another member's group message named "n" shows it, while
            // the same message sent by self, or any one-to-one message, hides it.
            boolean isShow = !TextUtils.isEmpty(nickName) && !isSelfSendMsg() && isGroupChatType();
            LogUtil.d(TAG, "setV2TIMMessage isSelfSendMsg:" + isSelfSendMsg() + "，nicName:" + nickName + ",isGroupChatType:" + isGroupChatType() + ",isShow:" + isShow);
            if (object instanceof ChatLeisureyBean) {//闲聊
                // For a ChatLeisureyBean the name is made visible when its user id differs from
                // the cached current user id and leisurely mode is on. This branch only ever shows
                // it.
                if (!TextUtils.equals(((ChatLeisureyBean) object).getUserId(), String.valueOf(CacheUtil.getInstance().getUserId())) && isLeisurelyChatMsg) {
                    tvName.setVisibility(View.VISIBLE);
                }
            } else { //群聊
                tvName.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
            if (!TextUtils.isEmpty(nickName)) {
                tvName.setText(nickName);
            }
            // With false, only the name, gravity and status indicators are updated, and the
            // content views keep what the previous render put there.
            if (isNeedContentView) {
                setElemTypeViews(elemType, object);
            }
        }
    }

    /**
     * Copies the left binding's children into the shared fields so the rest of the class works the
     * same for either side. The right overload below mirrors this for the right binding.
     */
    private void initView(ViewChatMessageLeftBinding bindLayout) {
        llContent = bindLayout.llMsgContent;
        llChatMessage = bindLayout.llChatMessageParent;
        tvMessage = bindLayout.tvMessage;
        llParent = bindLayout.llChatMessageParent;
        cvPicture = bindLayout.layoutItemChatPicture.cvMessagePicture;
        chatRedEnvelopesView = bindLayout.chatRedEnvelopes;
        ivPicture = bindLayout.layoutItemChatPicture.ivChatMessagePicture;
        chatRecordView = bindLayout.crvRecord;
        llAudioTxt = bindLayout.llAudioTextProgress;
        pbAudio = bindLayout.pbAudio;
        tvAudioTxt = bindLayout.tvAudioTxt;
        progressBar = bindLayout.pbMessage;
        ivErrorCustom = bindLayout.ivErrorCustom;
        llQuote = bindLayout.layoutItemChatQuote.llMessageQuote;
        tvQuoteUserName = bindLayout.layoutItemChatQuote.tvQuoteUserName;
        tvQuoteMsgDivider = bindLayout.layoutItemChatQuote.tvQuoteMsgDivider;
        cvQuote = bindLayout.layoutItemChatQuote.cvQuotePicture;
        ivQuote = bindLayout.layoutItemChatQuote.ivQuotePicture;
        tvQuoteMessage = bindLayout.layoutItemChatQuote.tvQuote;
        crvQuote = bindLayout.layoutItemChatQuote.crvQuote;
        ivQuoteVideo = bindLayout.layoutItemChatQuote.ivQuoteVideo;
        cvVideo = bindLayout.layoutItemChatVideo.cvVideo;
        ivVideoPicture = bindLayout.layoutItemChatVideo.ivVideoPicture;
        tvJoinLine = bindLayout.tvJoinLine;
        tvJoin = bindLayout.tvJoin;
        clCharge = bindLayout.layoutJoinGroupCharge.clGroupCharge;
        tvChargeTitle = bindLayout.layoutJoinGroupCharge.tvChargeTitle;
        tvDescDesc = bindLayout.layoutJoinGroupCharge.tvChargeDesc;
        rivCharge = bindLayout.layoutJoinGroupCharge.rivChargePortrait;
        //录音item长按监听
        chatRecordView.setLongClickListener((viewType, view, event, position, bean) -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(viewType, view, event, position, bean);
            }
        });
        //播放引用录音
        crvQuote.setStartPlayAudioCallBack((view, position, data) -> {
            LogUtil.d(TAG, "setQuoteRecord ------> left ");
            if (startPlayAudioCallBack != null) {
                if (data != null && TextUtils.equals(data.toString(), "AUDIO_PLAY_COMPLETE_FLAG")) {
                    startPlayAudioCallBack.onItemClickListener(this, 1, v2TIMMessage);
                } else {
                    startPlayAudioCallBack.onItemClickListener(this, 0, v2TIMMessage);
                }
            }
        });

        // The touch listener stores the down event, and the long-click listener then reports it
        // together with ivPicture.
        ivPicture.setOnTouchListener(picturetouchListener);
        ivPicture.setOnLongClickListener(pictureLongClickListener);
        // Resets the content width to wrap, undoing the full width that setRedEnvelopesMsg
        // applies. This reset happens only when setShowOnRight rebinds the fields.
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        llContent.setLayoutParams(layoutParams);
        // The envelope card stays hidden until setRedEnvelopesMsg shows it.
        chatRedEnvelopesView.setVisibility(GONE);
        setCommonViewSetting();
    }

    /**
     * Enables email, phone and URL detection on both the message text and the quote text. A tap on
     * a detected span is routed by its mode to the matching AutoLinkJumpUtil call, with the tapped
     * text view passed along.
     */
    private void setCommonViewSetting() {
        //添加自动识别链接
        tvMessage.addAutoLinkMode(AutoLinkMode.MODE_EMAIL, AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_URL);
        //点击事件
        tvMessage.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                //下面根据链接类型，跳转到相应页面
                if (autoLinkMode == AutoLinkMode.MODE_URL)
                    AutoLinkJumpUtil.jump2Url(matchedText, tvMessage);
                else if (autoLinkMode == AutoLinkMode.MODE_PHONE) {
                    AutoLinkJumpUtil.jump2CallPhone(matchedText, tvMessage);
                } else if (autoLinkMode == AutoLinkMode.MODE_EMAIL) {
                    AutoLinkJumpUtil.jump2Email(matchedText, tvMessage);
                }
            }
        });

        tvQuoteMessage.addAutoLinkMode(AutoLinkMode.MODE_EMAIL, AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_URL);
        //点击事件
        tvQuoteMessage.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                //下面根据链接类型，跳转到相应页面
                if (autoLinkMode == AutoLinkMode.MODE_URL)
                    AutoLinkJumpUtil.jump2Url(matchedText, tvQuoteMessage);
                else if (autoLinkMode == AutoLinkMode.MODE_PHONE) {
                    AutoLinkJumpUtil.jump2CallPhone(matchedText, tvQuoteMessage);
                } else if (autoLinkMode == AutoLinkMode.MODE_EMAIL) {
                    AutoLinkJumpUtil.jump2Email(matchedText, tvQuoteMessage);
                }
            }
        });

    }

    /**
     * 设置表情过滤器
     *
     * @param tv 需要设置表情过滤器的 TextView
     */
    private void setEmojiFilter(TextView tv) {
        //保留已有过滤器，在末尾追加表情过滤器
        InputFilter[] filters = tv.getFilters();
        // Existing filters keep their order, and one EmojiFilter is appended. With two filters the
        // new array has three slots, indexes 0 and 1 copied and index 2 holding the EmojiFilter; a
        // null array gives a one-element array.
        InputFilter[] newFilters;
        if (filters != null) {
            newFilters = new InputFilter[filters.length + 1];
            for (int i = 0; i < newFilters.length; ++i) {
                if (i < filters.length) {
                    newFilters[i] = filters[i];
                } else {
                    newFilters[i] = new EmojiFilter(getContext());
                }
            }
        } else {
            newFilters = new InputFilter[]{new EmojiFilter(getContext())};
        }
        tv.setFilters(newFilters);
    }

    /**
     * Same binding steps as the left overload; only the log text in the quote playback callback
     * differs.
     */
    private void initView(ViewChatMessageRightBinding bindLayout) {
        llContent = bindLayout.llMsgContent;
        llChatMessage = bindLayout.llChatMessageParent;
        tvMessage = bindLayout.tvMessage;
        llParent = bindLayout.llChatMessageParent;
        chatRedEnvelopesView = bindLayout.chatRedEnvelopes;
        cvPicture = bindLayout.layoutItemChatPicture.cvMessagePicture;
        ivPicture = bindLayout.layoutItemChatPicture.ivChatMessagePicture;
        chatRecordView = bindLayout.crvRecord;
        llAudioTxt = bindLayout.llAudioTextProgress;
        pbAudio = bindLayout.pbAudio;
        tvAudioTxt = bindLayout.tvAudioTxt;
        progressBar = bindLayout.pbMessage;
        ivErrorCustom = bindLayout.ivErrorCustom;
        llQuote = bindLayout.layoutItemChatQuote.llMessageQuote;
        tvQuoteUserName = bindLayout.layoutItemChatQuote.tvQuoteUserName;
        tvQuoteMsgDivider = bindLayout.layoutItemChatQuote.tvQuoteMsgDivider;
        cvQuote = bindLayout.layoutItemChatQuote.cvQuotePicture;
        ivQuote = bindLayout.layoutItemChatQuote.ivQuotePicture;
        tvQuoteMessage = bindLayout.layoutItemChatQuote.tvQuote;
        crvQuote = bindLayout.layoutItemChatQuote.crvQuote;
        ivQuoteVideo = bindLayout.layoutItemChatQuote.ivQuoteVideo;
        cvVideo = bindLayout.layoutItemChatVideo.cvVideo;
        ivVideoPicture = bindLayout.layoutItemChatVideo.ivVideoPicture;
        tvJoinLine = bindLayout.tvJoinLine;
        tvJoin = bindLayout.tvJoin;
        clCharge = bindLayout.layoutJoinGroupCharge.clGroupCharge;
        tvChargeTitle = bindLayout.layoutJoinGroupCharge.tvChargeTitle;
        tvDescDesc = bindLayout.layoutJoinGroupCharge.tvChargeDesc;
        rivCharge = bindLayout.layoutJoinGroupCharge.rivChargePortrait;
        //录音item长按监听
        chatRecordView.setLongClickListener((viewType, view, event, position, bean) -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(viewType, view, event, position, bean);
            }
        });
        //播放引用录音
        crvQuote.setStartPlayAudioCallBack((view, position, data) -> {
            LogUtil.d(TAG, "setQuoteRecord ------> right");
            if (startPlayAudioCallBack != null) {
                if (data != null && TextUtils.equals(data.toString(), "AUDIO_PLAY_COMPLETE_FLAG")) {
                    startPlayAudioCallBack.onItemClickListener(this, 1, v2TIMMessage);
                } else {
                    startPlayAudioCallBack.onItemClickListener(this, 0, v2TIMMessage);
                }
            }
        });
        ivPicture.setOnTouchListener(picturetouchListener);
        ivPicture.setOnLongClickListener(pictureLongClickListener);
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        llContent.setLayoutParams(layoutParams);
        chatRedEnvelopesView.setVisibility(GONE);
        setCommonViewSetting();
    }


    /**
     * Returning false leaves the event unconsumed, so the view's click and long-click handling
     * still run. MotionEvent.obtain makes a copy because the framework reuses the original after
     * dispatch, and the previous copy is recycled before it is replaced.
     */
    private View.OnTouchListener picturetouchListener = (view, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (motionEvent != null) {
                motionEvent.recycle();
            }
            motionEvent = MotionEvent.obtain(event);
        }
        return false;
    };

    /**
     * Reports ivPicture, the stored down event, position 0 and no data. Returning true consumes
     * the long press, so no click follows it.
     */
    private OnLongClickListener pictureLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (pictureLongListener != null) {
                pictureLongListener.onItemLongClick(v, ivPicture, motionEvent, 0, null);
            }
            return true;
        }
    };


    /**
     * Clears the error icon, error text and spinner first, so a status with no case leaves all
     * three hidden. Status 1 shows the spinner, status 2 or 5 may show a note, and status 3 shows
     * the error icon with a tap handler.
     */
    private void setStateMessageView(V2TIMMessage v2TIMMessage) {
        ivErrorCustom.setVisibility(View.GONE);
        tvErrorCustom.setVisibility(View.GONE);
        tvErrorCustom.setText("");
        progressBar.setVisibility(INVISIBLE);
        switch (v2TIMMessage.getStatus()) {
            case 1:
                progressBar.setVisibility(VISIBLE);
                break;
            case 5:
            case 2:
                LogUtil.d(TAG, "私聊红点消息：" + v2TIMMessage.getLocalCustomData());
                // The note is read only for right-side messages whose local custom data contains
                // '{'; that data is parsed with Gson as an AudionLocalTextBean. Icon and text both
                // appear only when isPoint is true and pointDesc is non-empty.
                if (isShowOnRight()&&!TextUtils.isEmpty(v2TIMMessage.getLocalCustomData())&&v2TIMMessage.getLocalCustomData().contains("{")){
                    AudionLocalTextBean audionLocalTextBean  = new Gson().fromJson(v2TIMMessage.getLocalCustomData(), AudionLocalTextBean.class);
                    if (audionLocalTextBean!=null&&audionLocalTextBean.isPoint()){
                        if (!TextUtils.isEmpty(audionLocalTextBean.getPointDesc())){
                            ivErrorCustom.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(audionLocalTextBean.getPointDesc())){
                            tvErrorCustom.setText(audionLocalTextBean.getPointDesc());
                            tvErrorCustom.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 3:
                ivErrorCustom.setVisibility(View.VISIBLE);
                // The tap reaches mOnSendFailMsgClickCallback only while the error text is both
                // hidden and empty, and it passes the message given to this method.
                ivErrorCustom.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (tvErrorCustom.getVisibility() == View.VISIBLE || !TextUtils.isEmpty(tvErrorCustom.getText().toString())) {
                            return;
                        }
                        if (mOnSendFailMsgClickCallback != null) {
                            mOnSendFailMsgClickCallback.onFailMsgClick(v2TIMMessage);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 设置消息--入群邀请消息
     */
    public void setChargeMsg(AudionLocalTextBean bean,V2TIMMessage v2TIMMessage) {
        // Invitation cards are always left-aligned on the other-party background. The sender id is
        // written into bean before it is captured by the click listener, so chargeClickListener
        // receives a bean that carries it.
        LogUtil.d(TAG, "---------------setChargeMsg-------------------");
        llChatMessage.setGravity(Gravity.LEFT);
        llContent.setGravity(Gravity.LEFT);
        llParent.setBackgroundResource(R.drawable.shape_other_background);
        if (!TextUtils.isEmpty(bean.getGroupName())) {
            bean.setSenderId(v2TIMMessage.getSender());
            // For group name "G" the title reads 邀请你加入 [ G ], and with sender name "S" the
            // description reads 'S' 邀请你加入 [G]，进入可查看详情。. Both texts are set only when the group
            // name is non-empty.
            StringBuffer topBuffer = new StringBuffer();
            topBuffer.append("邀请你加入 [ ");
            topBuffer.append(bean.getGroupName());
            topBuffer.append(" ]");
            tvChargeTitle.setText(topBuffer.toString());
            // Uses the same remark, name card, nickname precedence as setV2TIMMessage. When all
            // three are empty, the quotes in the description enclose nothing.
            String senderName ="";
            if (!TextUtils.isEmpty(v2TIMMessage.getFriendRemark())){
                senderName = v2TIMMessage.getFriendRemark();
            }else if (!TextUtils.isEmpty(v2TIMMessage.getNameCard())){
                senderName = v2TIMMessage.getNameCard();
            }else if (!TextUtils.isEmpty(v2TIMMessage.getNickName())){
                senderName = v2TIMMessage.getNickName();
            }
            StringBuffer bufferDesc = new StringBuffer();
            bufferDesc.append("'");
            bufferDesc.append(senderName);
            bufferDesc.append("'");
            bufferDesc.append(" 邀请你加入 [");
            bufferDesc.append(bean.getGroupName());
            bufferDesc.append("]，进入可查看详情。");
            tvDescDesc.setText(bufferDesc.toString());
        }

        // The avatar loads only when a face URL is present, using the full URL built by
        // TeamCommonUtil.getFullImageUrl.
        if (!TextUtils.isEmpty(bean.getFaceUrl())) {
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(bean.getFaceUrl()), rivCharge);
        }
        clCharge.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (chargeClickListener != null) {
                    chargeClickListener.onItemClickListener(v, 0, bean);
                }
            }
        });
        clCharge.setVisibility(VISIBLE);
    }

    public void setRedEnvelopesMsg(
            AudionLocalTextBean bean, Object object) {

        // Besides the name, this path collects the sender id. ChatRedEnvelopesView combines it
        // with the bean to work out the envelope state, which drives both the background and the
        // card's contents.
        String nickName = "";
        String senderId = "";
        if (object instanceof V2TIMMessage) { //群聊
            V2TIMMessage item = (V2TIMMessage) object;
            if (!TextUtils.isEmpty(item.getFriendRemark())) {
                nickName = item.getFriendRemark();
            } else if (!TextUtils.isEmpty(item.getNameCard())) {
                nickName = item.getNameCard();
            } else if (!TextUtils.isEmpty(item.getNickName())) {
                nickName = item.getNickName();
            }
            setStateMessageView(item);
            senderId = item.getSender();
        } else if (object instanceof ChatLeisureyBean) { //闲聊
            ChatLeisureyBean chatLeisureyBean = (ChatLeisureyBean) object;
            nickName = chatLeisureyBean.getNickName();
            senderId = chatLeisureyBean.getUserId();
        }
        // Stretches the content to full width for the envelope card; initView sets it back to wrap
        // the next time setShowOnRight runs.
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llContent.setLayoutParams(layoutParams);
        LogUtil.d(TAG, "红包消息----------bean=" + bean + ",nickName=" + nickName);
        LogUtil.d(TAG, "红包消息111----------redId=" + bean.getRedEnvelopesId() + ",userIdList=" + bean.getHasReceiveUserIdList() + ",redNumber=" + bean.getRedEnvelopesNumber() + ",state=" + bean.getRedEnvelopesState());
        tvName.setText(nickName);
        // The name is hidden only for a self-sent one-to-one message or an empty name. For
        // example, self in a group with name "n" shows it, while self in one-to-one hides it.
        boolean isShow = !(isSelfSendMsg() && !isGroupChatType()) && !TextUtils.isEmpty(nickName);
        tvName.setVisibility(isShow ? View.VISIBLE : View.GONE);
        llChatMessage.setGravity(isShowOnRight() ? Gravity.RIGHT : Gravity.LEFT);
        llContent.setGravity(isShowOnRight() ? Gravity.RIGHT : Gravity.LEFT);
        chatRedEnvelopesView.setBackgroundResource(getRedEnvelopesBg(isShowOnRight(), bean,senderId));
        chatRedEnvelopesView.setVisibility(VISIBLE);
        chatRedEnvelopesView.setData(bean,senderId);
        // In leisurely mode this call attaches no click handler to the envelope.
        if (!isLeisurelyChatMsg) {
            chatRedEnvelopesView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (redEnvelopesClickListener != null) {
                        redEnvelopesClickListener.onItemClickListener(chatRedEnvelopesView, 0, bean);
                    }
                }
            });
        }

    }
    /**
     * 获取红包背景
     *
     * @return 红包背景
     */
    private int getRedEnvelopesBg(boolean isRight,AudionLocalTextBean bean,String senderId) {
        // An empty state from ChatRedEnvelopesView.getRedEnvelopesState selects the light style
        // and any non-empty state the dark one. The side then picks the left- or right-shaped
        // variant of that style.
        LogUtil.d("getRedEnvelopesBg----redState="+bean.getRedEnvelopesState());
        String currentState = ChatRedEnvelopesView.getRedEnvelopesState(bean,senderId);
        if (TextUtils.isEmpty(currentState)){
            //浅色
            return isRight ? R.drawable.shape_red_envelopes_background_light_right : R.drawable.shape_red_envelopes_background_light_left;
        }else {
            //深色
            return isRight ? R.drawable.shape_red_envelopes_background_dark_right : R.drawable.shape_red_envelopes_background_dark_left;
        }
    }
    /**
     * 设置消息--官方相关消息
     */
    public void setAdminMsg(AudionLocalTextBean bean) {
        // Official notices are left-aligned on the other-party background, with name, text,
        // picture, video and join row hidden first so each case shows only what it fills. A
        // message type with no case leaves everything hidden.
        llParent.setVisibility(View.VISIBLE);
        LogUtil.d(TAG, "官方消息----------");
        llChatMessage.setGravity(Gravity.LEFT);
        llContent.setGravity(Gravity.LEFT);
        tvName.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        cvPicture.setVisibility(View.GONE);
        cvVideo.setVisibility(View.GONE);
        tvJoinLine.setVisibility(View.GONE);
        tvJoin.setVisibility(View.GONE);
        llParent.setBackgroundResource(R.drawable.shape_other_background);
        switch (bean.getMessageType()) {
            case AudionLocalTextBean.MESSAGE_TYPE_TEXT:
                LogUtil.d(TAG, "messageType.MESSAGE_TYPE_TEXT");
                try {
                    setText(bean.getMessageTextElemText());
                } catch (IOException e) {
                    LogUtil.e(e.getMessage());
                }
                break;
            case AudionLocalTextBean.MESSAGE_TYPE_PICTURE:
                LogUtil.d(TAG, "messageType.MESSAGE_TYPE_PICTURE");
                String url = "";
                // url is declared inside the switch block and reused by the picture-and-text case
                // below, which shares that scope.
                url = TeamCommonUtil.getFullImageUrl(bean.getImgUrl());
                setImg(url);
                break;
            case AudionLocalTextBean.MESSAGE_TYPE_VIDEO:
                LogUtil.d(TAG, "messageType.MESSAGE_TYPE_VIDEO");
                try {
                    setAdminVideo(bean.getVideoUrl());
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
                break;
            case AudionLocalTextBean.MESSAGE_TYPE_PICTURE_TEXT:
                LogUtil.d(TAG, "messageType.MESSAGE_TYPE_PICTURE_VIDEO");
                try {
                    setText(bean.getMessageTextElemText());
                } catch (IOException e) {
                    LogUtil.e(e.getMessage());
                }
                url = TeamCommonUtil.getFullImageUrl(bean.getImgUrl());
                setImg(url);
                break;
            case AudionLocalTextBean.MESSAGE_TYPE_VIDEO_TEXT:
                // The text is wrapped in a fixed greeting template before the cover loads. For
                // example, text "t" becomes 主人，"t"给您发送了一个问候视频，快来查收吧~.
                LogUtil.d(TAG, "messageType.MESSAGE_TYPE_TEXT_VIDEO");
                try {
                    StringBuffer msgBuffer = new StringBuffer();
                    msgBuffer.append("主人，");
                    msgBuffer.append("\"");
                    msgBuffer.append(bean.getMessageTextElemText());
                    msgBuffer.append("\"");
                    msgBuffer.append("给您发送了一个问候视频，快来查收吧~");
                    setText(msgBuffer.toString());
                } catch (IOException e) {
                    LogUtil.e(e.getMessage());
                }
                try {
                    setAdminVideo(bean.getVideoUrl());
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
                break;
            case AudionLocalTextBean.MESSAGE_TYPE_ONLOOKER_GROUP:
                LogUtil.d(TAG, "messageType.MESSAGE_TYPE_ONLOOKER_GROUP");
                // Nothing is shown without a group name. The join tap reports position 0 with the
                // bean, which lets joinClickListener tell it apart from the blended-group case
                // that reports 1.
                if (!TextUtils.isEmpty(bean.getGroupName())) {
                    StringBuffer msgBuffer = new StringBuffer();
                    msgBuffer.append("\"");
                    msgBuffer.append(bean.getGroupName());
                    msgBuffer.append("\"");
                    msgBuffer.append(" 正在开启围观,是否加入？");
                    try {
                        setText(msgBuffer.toString());
                        tvMessage.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        LogUtil.e(e.getMessage());
                    }
                    tvJoinLine.setVisibility(View.VISIBLE);
                    tvJoin.setVisibility(View.VISIBLE);
                    tvJoin.setOnClickListener(v -> {
                        if (joinClickListener != null) {
                            joinClickListener.onItemClickListener(v, 0, bean);
                        }
                    });
                }
                break;
            case AudionLocalTextBean.MESSAGE_TYPE_BLEND_GROUP:
                LogUtil.d(TAG, "messageType.MESSAGE_TYPE_BLEND_GROUP");
                // Group A's quoted name is optional, but the text and join row appear only when
                // group B's name is present. For example, names "A" and "B" give "A" 与 "B"
                // 正在交融,是否加入？, while only "A" shows nothing.
                StringBuffer msgBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(bean.getGroupAName())) {
                    msgBuffer.append("\"");
                    msgBuffer.append(bean.getGroupAName());
                    msgBuffer.append("\"");
                }
                if (!TextUtils.isEmpty(bean.getGroupBName())) {
                    msgBuffer.append(" 与 ");
                    msgBuffer.append("\"");
                    msgBuffer.append(bean.getGroupBName());
                    msgBuffer.append("\"");
                    msgBuffer.append(" 正在交融,是否加入？");
                    try {
                        setText(msgBuffer.toString());
                        tvMessage.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        LogUtil.e(e.getMessage());
                    }
                    tvJoinLine.setVisibility(View.VISIBLE);
                    tvJoin.setVisibility(View.VISIBLE);
                    tvJoin.setOnClickListener(v -> {
                        if (joinClickListener != null) {
                            joinClickListener.onItemClickListener(v, 1, bean);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 官方消息中设置视频
     *
     * @param videoPath 视频路径
     */
    private void setAdminVideo(String videoPath) {
        // Empty paths are ignored. The cover is sized to 200 by 120 through dip2px before the
        // Glide request and again when the bitmap arrives. The full video URL is passed to
        // videlListener with isAdmin true, so taps go to videoClickListener.
        if (!TextUtils.isEmpty(videoPath)) {
            ivVideoPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = ivVideoPicture.getLayoutParams();
            layoutParams.width = DensityUtils.dip2px(200);
            layoutParams.height = DensityUtils.dip2px(120);
            ivVideoPicture.setLayoutParams(layoutParams);
            Glide.with(getContext()).asBitmap().apply(new RequestOptions()
                    .frame(1) // 取视频开头的帧作为封面
                    .centerCrop()
            ).load(TeamCommonUtil.getFullImageUrl(videoPath)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ViewGroup.LayoutParams layoutParams = ivVideoPicture.getLayoutParams();
                    layoutParams.width = DensityUtils.dip2px(200);
                    layoutParams.height = DensityUtils.dip2px(120);
                    ivVideoPicture.setLayoutParams(layoutParams);
                    ivVideoPicture.setImageBitmap(resource);
                    ivVideoPicture.buildDrawingCache();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    ivVideoPicture.setImageDrawable(placeholder);
                }
            });
            cvVideo.setVisibility(VISIBLE);
            videlListener(TeamCommonUtil.getFullImageUrl(videoPath), true);
        }
    }

    /**
     * With isTxt false the bubble is transparent, which media messages use. Text on the left
     * always gets the other-party shape. On the right, a userId equal to the cached current user
     * id gives the self shape; any other id gives the member shape when blended and the
     * other-party shape otherwise.
     */
    public void setMessageBg(boolean isTxt) {
        if (isTxt) {
            if (isShowOnRight()) {
                if (isBlend) {
                    //判断个人信息和融合的群组的消息
                    if (TextUtils.equals(userId, String.valueOf(CacheUtil.getInstance().getUserId()))) {
                        llParent.setBackgroundResource(R.drawable.shape_self_background);
                    } else {
                        llParent.setBackgroundResource(R.drawable.shape_other_member_background);
                    }
                } else {
                    if (TextUtils.equals(userId, String.valueOf(CacheUtil.getInstance().getUserId()))) {
                        llParent.setBackgroundResource(R.drawable.shape_self_background);
                    } else {
                        llParent.setBackgroundResource(R.drawable.shape_other_background);
                    }
                }
            } else {
                llParent.setBackgroundResource(R.drawable.shape_other_background);
            }
        } else {
            llParent.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setBlend(boolean isBlend, String userId) {
        this.isBlend = isBlend;
        this.userId = userId == null || TextUtils.isEmpty(userId) ? "" : userId;
    }

    public void setLeisurelyChatMsg(boolean isLeisurelyChatMsg) {
        this.isLeisurelyChatMsg = isLeisurelyChatMsg;
    }

    /**
     * 设置元素类型视图
     */
    private void setElemTypeViews(int elemType, Object item) {
        // Each media branch first points v2TIMMessage at the message, or clears it for a
        // ChatLeisureyBean, so later callbacks and id-keyed caching refer to the right message.
        // Any element type without a case shows the unsupported-type notice.
        switch (elemType) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                LogUtil.e(TAG, "文本信息----");
                try {
                    setTextMessage(item);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                LogUtil.e(TAG, "录音信息----");
                if (item instanceof V2TIMMessage) {
                    V2TIMMessage imMessage = (V2TIMMessage) item;
                    v2TIMMessage = imMessage;
                    // On success the response's msg value is cached under the message id, and its
                    // code value is passed to setSoundMessage as the displayed duration. Errors
                    // are ignored, leaving the voice bubble in its previous state.
                    MessageRequestUtil.getIntance().setSoundMessage(imMessage, new RequestCallBack() {
                        @Override
                        public void onSuccess(Object value) {
                            BaseResponse response = (BaseResponse) value;
                            // The result is cached under the requested message, and the duration
                            // is shown only while this view still holds that message.
                            LogUtil.d(TAG, "setElemTypeViews 下载缓存的语音 MsgId:" + imMessage.getMsgID());
                            LogUtil.d(TAG, "setElemTypeViews 下载缓存的语音 MsgId 地址:" + response.getMsg());
                            CacheUtil.getInstance().insertMmkvData(imMessage.getMsgID(), response.getMsg());
                            if (v2TIMMessage == imMessage) {
                                setSoundMessage(response.getCode());
                            }
                        }

                        @Override
                        public void onError(BaseResponse baseResponse) {

                        }
                    });

                    // Transcript state arrives asynchronously. An in-progress bean shows the
                    // spinner with 正在解析中..., an isShow bean shows its message text, and any other
                    // bean or an error hides the row.
                    MessageRequestUtil.getIntance().setVoiceTxt(imMessage, new RequestCallBack() {
                        @Override
                        public void onSuccess(Object bean) {
                            AudionLocalTextBean audionLocalTextBean = (AudionLocalTextBean) bean;
                            if (audionLocalTextBean.isVoiceProgress()) {
                                pbAudio.setVisibility(VISIBLE);
                                tvAudioTxt.setText("正在解析中...");
                                tvAudioTxt.setVisibility(VISIBLE);
                                llAudioTxt.setVisibility(VISIBLE);
                            } else if (audionLocalTextBean.isShow()) {
                                pbAudio.setVisibility(GONE);
                                tvAudioTxt.setText(audionLocalTextBean.getMessage());
                                llAudioTxt.setVisibility(VISIBLE);
                            } else {
                                pbAudio.setVisibility(GONE);
                                llAudioTxt.setVisibility(GONE);
                            }
                        }

                        @Override
                        public void onError(BaseResponse baseResponse) {
                            pbAudio.setVisibility(GONE);
                            llAudioTxt.setVisibility(GONE);
                        }
                    });
                } else if (item instanceof ChatLeisureyBean) {
                    // A ChatLeisureyBean voice has no IM message, so the bound message is cleared
                    // and the duration comes directly from its SoundElem, if present.
                    v2TIMMessage = null;
                    SoundElem soundElem = ((ChatLeisureyBean) item).getSoundElem();
                    LogUtil.d(TAG, "item instanceof ChatLeisureyBean 上传时候的本地路径：" + (soundElem != null ? soundElem.getUrl() : null));
                    if (soundElem != null) {
                        setSoundMessage(soundElem.getSecond());
                    }
                }

                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                LogUtil.e(TAG, "视频信息----");
                if (item instanceof V2TIMMessage) {
                    V2TIMMessage imMessage = (V2TIMMessage) item;
                    v2TIMMessage = imMessage;
                    // setVideoMessage reads the v2TIMMessage field rather than a parameter, so the
                    // field must be assigned on the line above. The snapshot width and height then
                    // drive the cover size.
                    setVideoMessage();
                    if (v2TIMMessage != null) {
                        setVideoImgWidthHeight(v2TIMMessage.getVideoElem().getSnapshotWidth(), v2TIMMessage.getVideoElem().getSnapshotHeight());
                    }
                } else if (item instanceof ChatLeisureyBean) {
                    v2TIMMessage = null;
                    ChatLeisureyBean chatLeisureyBean = (ChatLeisureyBean) item;
                    VideoFileElem videoFileElem = chatLeisureyBean.getVideoFileElem();
                    // A ChatLeisureyBean video is drawn only when a thumbnail URL exists. The
                    // thumbnail, not a video frame, is loaded as the cover.
                    if (videoFileElem != null && !TextUtils.isEmpty(videoFileElem.getThumbUrl())) {
                        setMessageBg(false);
                        showVideoView();
                        setVideoImgWidthHeight(videoFileElem.getThumbWidth(), videoFileElem.getThumbHeight());
                        GrideUtils.getInstance().loadImage(getContext(), TeamCommonUtil.getFullImageUrl(videoFileElem.getThumbUrl()), ivVideoPicture);
                    }

                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                LogUtil.e(TAG, "表情消息----");
                if (item instanceof V2TIMMessage) {
                    V2TIMMessage imMessage = (V2TIMMessage) item;
                    v2TIMMessage = imMessage;
                    V2TIMFaceElem faceElem = imMessage.getFaceElem();
                    if (faceElem != null && faceElem.getData() != null) {
                        // The face element's bytes are turned into a string with the platform
                        // default charset and parsed as JSON in setFaceElem.
                        setFaceElem(new String(faceElem.getData()));
                    }
                } else if (item instanceof ChatLeisureyBean) {
                    v2TIMMessage = null;
                    ChatLeisureyBean chatLeisureyBean = (ChatLeisureyBean) item;
                    FaceElem faceElem = chatLeisureyBean.getFaceElem();
                    if (faceElem != null) {
                        setFaceElem(faceElem.getData());
                    }
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                LogUtil.e(TAG, "图片信息----");
                if (item instanceof V2TIMMessage) {
                    V2TIMMessage imMessage = (V2TIMMessage) item;
                    v2TIMMessage = imMessage;
                    if (imMessage.getImageElem() != null) {
                        List<V2TIMImageElem.V2TIMImage> urlArr = imMessage.getImageElem().getImageList();
                        // The first image-list entry is used when its URL is non-empty, and its
                        // reported width and height size the view.
                        if (urlArr != null && urlArr.size() > 0 && !TextUtils.isEmpty(urlArr.get(0).getUrl())) {
                            StringBuffer sbBuffer = new StringBuffer();
                            sbBuffer.append("图片地址：");
                            sbBuffer.append(urlArr.get(0).getUrl());
                            sbBuffer.append(",图片宽：");
                            sbBuffer.append(urlArr.get(0).getWidth());
                            sbBuffer.append(",图片高：");
                            sbBuffer.append(urlArr.get(0).getHeight());
                            LogUtil.e(TAG, sbBuffer.toString());
                            setImgWidthHeight(urlArr.get(0).getWidth(), urlArr.get(0).getHeight());
                            setImageMessage(TeamCommonUtil.getFullImageUrl(urlArr.get(0).getUrl()));
                        } else {
                            String path = imMessage.getImageElem().getPath();
                            // Without a usable URL, only the sender's own message with a local
                            // path is drawn. It is sized from cached "width" and "height" entries,
                            // falling back to 100 and 120 through dip2px when an entry is absent.
                            if (imMessage.isSelf() && !TextUtils.isEmpty(path)) {
                                int width = 0;
                                int height = 0;
                                if (CacheUtil.getInstance().contains("width")) {
                                    width = (Integer) CacheUtil.getInstance().find("width");
                                } else {
                                    width = DensityUtils.dip2px(getContext(), 100);
                                }
                                if (CacheUtil.getInstance().contains("height")) {
                                    height = (Integer) CacheUtil.getInstance().find("height");
                                } else {
                                    height = DensityUtils.dip2px(getContext(), 120);
                                }
                                StringBuffer sbBuffer = new StringBuffer();
                                sbBuffer.append("图片信息：");
                                sbBuffer.append(path);
                                sbBuffer.append(",图片宽：");
                                sbBuffer.append(width);
                                sbBuffer.append(",图片高：");
                                sbBuffer.append(height);
                                LogUtil.e(TAG, sbBuffer.toString());
                                setImgWidthHeight(width, height);
                                setImageMessage(imMessage.getImageElem().getPath());
                            }

                        }
                    }
                } else if (item instanceof ChatLeisureyBean) {
                    v2TIMMessage = null;
                    ChatLeisureyBean chatLeisureyBean = (ChatLeisureyBean) item;
                    ImgElem imgElem = chatLeisureyBean.getImgElem();
                    if (imgElem != null) {
                        LogUtil.e(TAG, "图片信息----url:" + imgElem.getUrl() + ",userId:" + chatLeisureyBean.getUserId());
                        setImgWidthHeight(imgElem.getWidth(), imgElem.getHeight());
                        setImageMessage(TeamCommonUtil.getFullImageUrl(imgElem.getUrl()));
                    }
                }
                break;
            default:
                notSupportMsgType();
                break;
        }
    }

    /**
     * Shows a fixed notice through setText, which also switches to the text background and the
     * text-only layout.
     */
    private void notSupportMsgType() {
        try {
            setText("【当前版本不支持该消息类型】");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置文本消息
     */
    public void setTextMessage(Object item) throws IOException {
        // For a V2TIMMessage the already bound v2TIMMessage is kept, while a ChatLeisureyBean
        // clears it. Empty text, including a missing text element, changes nothing on screen.
        String messageText = "";
        if (item instanceof V2TIMMessage) {
            V2TIMMessage imMessage = (V2TIMMessage) item;
            if (imMessage.getTextElem() != null) {
                messageText = imMessage.getTextElem().getText();
            }
        } else if (item instanceof ChatLeisureyBean) {
            v2TIMMessage = null;
            ChatLeisureyBean chatLeisureyBean = (ChatLeisureyBean) item;
            messageText = chatLeisureyBean.getMessageText();
        }
        if (!TextUtils.isEmpty(messageText)) {
            setText(messageText);
        }
    }


    public void setText(String messageText) throws IOException {
        // Empty text returns without touching the views. Otherwise the text background is applied,
        // and the span is looked up in msgEmojiTextCacheMap by exact string or built with
        // SpanUtils and stored. With a null map the span is rebuilt on every call.
        if (!TextUtils.isEmpty(messageText)) {
            setMessageBg(true);
            SpannableString spannableString = null;
            if (msgEmojiTextCacheMap != null && msgEmojiTextCacheMap.containsKey(messageText)) {
                spannableString = msgEmojiTextCacheMap.get(messageText);
            } else {
                spannableString = SpanUtils.getExpressionSpan(getContext(), messageText);
                if (msgEmojiTextCacheMap != null) {
                    msgEmojiTextCacheMap.put(messageText, spannableString);
                }
            }
            tvMessage.setText(spannableString);
            showText();
        }
    }

    private void setImageMessage(String messageImg) {
        // Media images sit on a transparent bubble.
        setMessageBg(false);
        setImg(messageImg);
    }

    private void setImg(String messageImg) {
        // An empty URL is ignored. The tap handler captures the exact string passed in and reports
        // it to pictureClickListener at position 0.
        if (!TextUtils.isEmpty(messageImg)) {
            GrideUtils.getInstance().loadImage(getContext(), messageImg, ivPicture);
            showPicture();
            ivPicture.setOnClickListener(v -> {
                if (pictureClickListener != null) {
                    pictureClickListener.onItemClickListener(v, 0, messageImg);
                }
            });
            cvPicture.setVisibility(VISIBLE);
        }
    }


    private void setSoundMessage(int second) {
        LogUtil.d(TAG, "setSoundMessage-----time=" + second);
        setMessageBg(true);
        // A negative duration draws nothing, and zero is raised to one. For example, 0 shows "1",
        // 12 shows "12" and -1 leaves the views unchanged.
        if (second >= 0) {
            if (second <= 0) {
                second = 1;
            }
            chatRecordView.setSelf(isShowOnRight());
            chatRecordView.setData(String.valueOf(second), true);
            showRecord();
        }
    }

    private void setVideoImage(String url) {
        // Loads a frame of the given path or URL as the cover into ivVideoPicture without changing
        // its size. When the load is cleared, the placeholder is put back.
        Glide.with(getContext()).asBitmap().apply(new RequestOptions()
                .frame(1) // 取视频开头的帧作为封面
                .centerCrop()
        ).load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ivVideoPicture.setImageBitmap(resource);
                ivVideoPicture.buildDrawingCache();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                ivVideoPicture.setImageDrawable(placeholder);
            }
        });

    }

    /**
     * 设置视频消息
     */
    private void setVideoMessage() {
        // When a local video path exists, it serves as both the cover source and the tap payload.
        // Otherwise the SDK is asked separately for the snapshot URL and the video URL. The cover
        // is set when a non-empty snapshot arrives, and the tap handler is installed when the
        // video URL arrives.
        setMessageBg(false);
        if (v2TIMMessage != null && v2TIMMessage.getVideoElem() != null) {
            V2TIMVideoElem videoElem = v2TIMMessage.getVideoElem();
            LogUtil.d(TAG, "视频数据：" + videoElem.toString());
            if (!TextUtils.isEmpty(videoElem.getVideoPath())) {
                videlListener(videoElem.getVideoPath(), false);
                setVideoImage(videoElem.getVideoPath());
            } else {
                videoElem.getSnapshotUrl(new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            setVideoImage(TeamCommonUtil.getFullImageUrl(s));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
                videoElem.getVideoUrl(new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        videlListener(s, false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtil.e(TAG, "showVideo code:" + code + ",errorMsg:" + msg);
                    }
                });
            }
        }

        // Runs even when there is no video element, so the video card becomes the visible content
        // child in every case.
        showVideo();
    }

    private void setFaceElem(String data) {
        LogUtil.d(TAG, "data 转化 String 为 " + data);
        // The JSON type selects the rendering. Type 1 is drawn as an image sized by its width and
        // height. Type 2 is drawn as a voice bubble with its full URL cached under the message id.
        // Type 3 is drawn as a voice bubble with its key cached instead. Any other type shows the
        // unsupported notice.
        if (!TextUtils.isEmpty(data)) {
            ChatFaceBean chatFaceBean = new Gson().fromJson(data, ChatFaceBean.class);
            if (chatFaceBean != null) {
                if (chatFaceBean.getType() == 1) {
                    setImgWidthHeight(chatFaceBean.getWidth(), chatFaceBean.getHeight());
                    setImageMessage(TeamCommonUtil.getFullImageUrl(chatFaceBean.getUrl()));
                } else if (chatFaceBean.getType() == 2) {
                    if (v2TIMMessage != null) {
                        LogUtil.d(TAG, "setFaceElem 下载缓存的语音 MsgId:" + v2TIMMessage.getMsgID());
                        LogUtil.d(TAG, "setFaceElem 下载缓存的地址 url:" + TeamCommonUtil.getFullImageUrl(chatFaceBean.getUrl()));
                        CacheUtil.getInstance().insertMmkvData(v2TIMMessage.getMsgID(), TeamCommonUtil.getFullImageUrl(chatFaceBean.getUrl()));
                    }
                    setSoundMessage(chatFaceBean.getDuration());
                    // Transcript state is read from the message's local custom data only when that
                    // data contains '{' and the parsed bean has a non-empty message. The three
                    // display states match the voice-text callback in setElemTypeViews.
                    if (v2TIMMessage != null && !TextUtils.isEmpty(v2TIMMessage.getLocalCustomData()) && v2TIMMessage.getLocalCustomData().contains("{")) {
                        LogUtil.d(TAG, "语音表情 CloudCustomData 为 " + v2TIMMessage.getLocalCustomData());
                        AudionLocalTextBean audionLocalTextBean = new Gson().fromJson(v2TIMMessage.getLocalCustomData(), AudionLocalTextBean.class);
                        if (audionLocalTextBean != null && !TextUtils.isEmpty(audionLocalTextBean.getMessage())) {
                            if (audionLocalTextBean.isVoiceProgress()) {
                                pbAudio.setVisibility(VISIBLE);
                                tvAudioTxt.setText("正在解析中...");
                                tvAudioTxt.setVisibility(VISIBLE);
                                llAudioTxt.setVisibility(VISIBLE);
                            } else if (audionLocalTextBean.isShow()) {
                                pbAudio.setVisibility(GONE);
                                tvAudioTxt.setText(audionLocalTextBean.getMessage());
                                llAudioTxt.setVisibility(VISIBLE);
                            } else {
                                pbAudio.setVisibility(GONE);
                                llAudioTxt.setVisibility(GONE);
                            }
                        }
                    }
                } else if (chatFaceBean.getType() == 3) {
                    // For type 3 the key must resolve to a non-empty URL through
                    // OsVoicePackageManager, otherwise the unsupported notice is shown. The cached
                    // value is the key itself rather than the URL.
                    String url = OsVoicePackageManager.getOsVoiceMessage(chatFaceBean.getOsVoiceKeyId());
                    if (!TextUtils.isEmpty(url)) {
                        if (v2TIMMessage != null) {
                            CacheUtil.getInstance().insertMmkvData(v2TIMMessage.getMsgID(), chatFaceBean.getOsVoiceKeyId());
                        }
                        setSoundMessage(chatFaceBean.getDuration());
                        if (v2TIMMessage != null && !TextUtils.isEmpty(v2TIMMessage.getLocalCustomData()) && v2TIMMessage.getLocalCustomData().contains("{")) {
                            LogUtil.d(TAG, "系统语音包表情 CloudCustomData 为 " + v2TIMMessage.getLocalCustomData());
                            AudionLocalTextBean audionLocalTextBean = new Gson().fromJson(v2TIMMessage.getLocalCustomData(), AudionLocalTextBean.class);
                            if (audionLocalTextBean != null && !TextUtils.isEmpty(audionLocalTextBean.getMessage())) {
                                if (audionLocalTextBean.isVoiceProgress()) {
                                    pbAudio.setVisibility(VISIBLE);
                                    tvAudioTxt.setText("正在解析中...");
                                    tvAudioTxt.setVisibility(VISIBLE);
                                    llAudioTxt.setVisibility(VISIBLE);
                                } else if (audionLocalTextBean.isShow()) {
                                    pbAudio.setVisibility(GONE);
                                    tvAudioTxt.setText(audionLocalTextBean.getMessage());
                                    llAudioTxt.setVisibility(VISIBLE);
                                } else {
                                    pbAudio.setVisibility(GONE);
                                    llAudioTxt.setVisibility(GONE);
                                }
                            }
                        }
                    } else {
                        notSupportMsgType();
                    }
                } else {
                    notSupportMsgType();
                }
            }
        }

    }

    /**
     * 显示文本消息
     */
    public void showText() {
        // The four content children are text, picture card, record view and video card. Each show
        // method leaves exactly one of them visible; showPicture, showRecord and showVideoView
        // follow the same pattern.
        cvPicture.setVisibility(GONE);
        chatRecordView.setVisibility(GONE);
        tvMessage.setVisibility(VISIBLE);
        cvVideo.setVisibility(GONE);
    }

    /**
     * 显示图片消息
     */
    private void showPicture() {
        tvMessage.setVisibility(GONE);
        chatRecordView.setVisibility(GONE);
        cvVideo.setVisibility(GONE);
        cvPicture.setVisibility(View.VISIBLE);
    }

    /**
     * 显示语音消息
     */
    private void showRecord() {
        tvMessage.setVisibility(GONE);
        cvPicture.setVisibility(GONE);
        cvVideo.setVisibility(GONE);
        chatRecordView.setVisibility(VISIBLE);
        // The playback callback is reinstalled on every voice render. Like the quoted version, it
        // reports position 1 on the AUDIO_PLAY_COMPLETE_FLAG string and 0 otherwise, with the
        // bound message.
        chatRecordView.setStartPlayAudioCallBack((view, position, data) -> {
            LogUtil.d(TAG, "showRecord ------>");
            if (startPlayAudioCallBack != null) {
                if (data != null && TextUtils.equals(data.toString(), "AUDIO_PLAY_COMPLETE_FLAG")) {
                    startPlayAudioCallBack.onItemClickListener(this, 1, v2TIMMessage);
                } else {
                    startPlayAudioCallBack.onItemClickListener(this, 0, v2TIMMessage);
                }
            }
        });
    }

    /**
     * 显示视频消息
     */
    private void showVideo() {
        showVideoView();

    }

    /**
     * 设置视频的触摸、长按和点击监听
     */
    private void videlListener(Object object, boolean isAdmin) {
        // Wires the video card with the shared down-event recorder and its own long-press
        // reporter. A tap sends the payload to videoClickListener for official notices and to
        // pictureClickListener otherwise.
        cvVideo.setOnTouchListener(picturetouchListener);
        cvVideo.setOnLongClickListener(pictureclickListener);
        cvVideo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isAdmin) {
                    if (videoClickListener != null) {
                        videoClickListener.onItemClickListener(v, 0, object);
                    }
                } else {
                    if (pictureClickListener != null) {
                        pictureClickListener.onItemClickListener(v, 0, object);
                    }
                }
            }
        });
    }

    /**
     * Same as pictureLongClickListener but reports cvVideo as the target. It also consumes the
     * long press so no tap follows.
     */
    private OnLongClickListener pictureclickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (pictureLongListener != null) {
                pictureLongListener.onItemLongClick(v, cvVideo, motionEvent, 0, null);
            }
            return true;

        }
    };

    private void showVideoView() {
        tvMessage.setVisibility(GONE);
        cvPicture.setVisibility(GONE);
        chatRecordView.setVisibility(GONE);
        cvVideo.setVisibility(View.VISIBLE);
    }


    /**
     * 显示引用文本消息
     */
    public void showQuoteText() {
        // Switches the quote block to text only; setQuoteText supplies the content.
        cvQuote.setVisibility(GONE);
        crvQuote.setVisibility(GONE);
        tvQuoteMessage.setVisibility(VISIBLE);
        llQuote.setVisibility(VISIBLE);
    }

    /**
     * 设置引用文本消息
     */
    public void setQuoteText(AudionLocalTextBean audionLocalTextBean) {
        // The name and divider views are cleared because the name is embedded in the quote text,
        // so nickname "n" and text "hi" give n：hi. Nothing is set for empty quote text, and
        // visibility comes from showQuoteText. The span lookup uses msgEmojiTextCacheMap directly,
        // so it must have been supplied first.
        tvQuoteUserName.setText("");
        tvQuoteMsgDivider.setText("");
        String importMsg = audionLocalTextBean.getImportText();
        if (!TextUtils.isEmpty(importMsg)) {
            try {
                StringBuffer messageText = new StringBuffer();
                messageText.append(audionLocalTextBean.getImportNickName());
                messageText.append("：");
                messageText.append(importMsg);
                SpannableString spannableString;
                if (msgEmojiTextCacheMap.containsKey(messageText.toString())) {
                    spannableString = msgEmojiTextCacheMap.get(messageText.toString());
                } else {
                    spannableString = SpanUtils.getExpressionSpan(getContext(), messageText.toString());
                    msgEmojiTextCacheMap.put(messageText.toString(), spannableString);
                }
                tvQuoteMessage.setText(spannableString);
            } catch (IOException e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * 显示引用图片视频消息
     */
    public void showQuotePicture(boolean isVideo) {
        // ivQuoteVideo is shown only for a quoted video.
        tvQuoteMessage.setVisibility(GONE);
        crvQuote.setVisibility(GONE);
        cvQuote.setVisibility(VISIBLE);
        llQuote.setVisibility(VISIBLE);
        ivQuoteVideo.setVisibility(isVideo ? VISIBLE : GONE);
    }


    /**
     * 设置引用图片消息
     */
    public void setQuotePicture(AudionLocalTextBean audionLocalTextBean, boolean isVideo) {
        // For a picture, the first quoted image URL is used, with getImportUrl as the fallback.
        // The tap sends the full URL for a picture but the unmodified import video URL for a
        // video. A quoted video is loaded only when its URL is non-empty.
        String url = "";
        if (!TextUtils.isEmpty(audionLocalTextBean.getImportNickName())) {
            tvQuoteUserName.setText(audionLocalTextBean.getImportNickName());
        }
        if (!isVideo) {
            if (audionLocalTextBean.getImportImageList() != null && audionLocalTextBean.getImportImageList().size() > 0) {
                ImgElem importImg = audionLocalTextBean.getImportImageList().get(0);
                if (!TextUtils.isEmpty(importImg.getUrl())) {
                    url = TeamCommonUtil.getFullImageUrl(importImg.getUrl());
                }
            } else {
                if (!TextUtils.isEmpty(audionLocalTextBean.getImportUrl())) {
                    url = TeamCommonUtil.getFullImageUrl(audionLocalTextBean.getImportUrl());
                }
            }
            GrideUtils.getInstance().loadImage(getContext(), url, ivQuote);
            String finalUrl = url;
            ivQuote.setOnClickListener(v -> {
                if (pictureClickListener != null) {
                    pictureClickListener.onItemClickListener(v, 0, finalUrl);
                }
            });
        } else {
            if (!TextUtils.isEmpty(audionLocalTextBean.getImportVideoUrl())) {
                Glide.with(getContext()).asDrawable().apply(new RequestOptions()
                        .frame(1) // 取视频开头的帧作为封面
                        .centerCrop()
                ).load(TeamCommonUtil.getFullImageUrl(audionLocalTextBean.getImportVideoUrl())).into(ivQuote);
                ivQuote.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (pictureClickListener != null) {
                            pictureClickListener.onItemClickListener(v, 0, audionLocalTextBean.getImportVideoUrl());
                        }
                    }
                });
            }

        }


    }

    /**
     * 显示引用语音消息
     */
    public void showQuoteRecord() {
        // This flag decides which record view setPlayer, setDefaultImg and startPlayAnim act on.
        // Only this method sets it, and setV2TIMMessage clears it.
        mIsQuoteRecordMsg = true;
        tvQuoteMessage.setVisibility(GONE);
        cvQuote.setVisibility(GONE);
        crvQuote.setVisibility(VISIBLE);
        llQuote.setVisibility(VISIBLE);
    }

    /**
     * 设置引用语音消息
     */
    public void setQuoteRecord(AudionLocalTextBean audionLocalTextBean) {
        LogUtil.d(TAG, "setQuoteRecord:" + audionLocalTextBean.toString());
        // The record view is filled only when a quoted sound URL exists. It takes its side from
        // isShowOnRight and the quoted duration from the bean, and the false flag contrasts with
        // the true the main voice bubble passes.
        if (!TextUtils.isEmpty(audionLocalTextBean.getImportNickName())) {
            tvQuoteUserName.setText(audionLocalTextBean.getImportNickName());
        }
        if (!TextUtils.isEmpty(audionLocalTextBean.getImportSoundUrl())) {
            crvQuote.setSelf(isShowOnRight());
            crvQuote.setData(audionLocalTextBean.getImportDuration(), false);
        }
    }

    /**
     * 设置图片宽度高度
     */
    private void setImgWidthHeight(int width, int height) {
        // Example on a 1080 by 2340 screen with a 1000 by 500 image. It is landscape, so
        // defaultScale is 2.5, and getScale gives max(500/936, 1000/432), about 2.315, making it
        // roughly 432 by 216. If the bounds came to 300 by 270 minimum and 480 by 480 maximum, the
        // width stays and the height is raised to 270. Portrait and square images use 4.0, a
        // smaller box.
        int min_width = DensityUtils.dip2px(PIC_VIDEO_MIN_WIDTH);
        int min_height = DensityUtils.dip2px(PIC_VIDEO_MIN_HEIGHT);
        int max_width = DensityUtils.dip2px(PIC_VIDEO_MAX_WIDTH);
        int max_height = DensityUtils.dip2px(PIC_VIDEO_MAX_HEIGHT);
        if (width == 0 || height == 0) {
            width = DensityUtils.dip2px(PIC_VIDEO_MIN_WIDTH);
            height = DensityUtils.dip2px(PIC_VIDEO_MAX_HEIGHT);
        }
        ViewGroup.LayoutParams layoutParams = ivPicture.getLayoutParams();
        double scale = 4.0d;
        if (width > height) {
            //倍率
            scale = 2.5d;
        }
        scale = this.getScale(width, height, scale);
        width = (int) (width / scale);
        height = (int) (height / scale);
        int imgHeight;
        int imgWidth;
        if (width < min_width) {
            imgWidth = min_width;
        } else if (width > max_width) {
            imgWidth = max_width;
        } else {
            imgWidth = width;
        }
        if (height < min_height) {
            imgHeight = min_height;
        } else if (height > max_height) {
            imgHeight = max_height;
        } else {
            imgHeight = height;
        }
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        ivPicture.setLayoutParams(layoutParams);
    }

    /**
     * 设置视频宽度高度
     */
    private void setVideoImgWidthHeight(int width, int height) {
        // Same sizing steps as setImgWidthHeight, applied to ivVideoPicture. Here the zero check
        // runs before the bounds are computed, which gives the same values.
        if (width == 0 || height == 0) {
            width = DensityUtils.dip2px(PIC_VIDEO_MIN_WIDTH);
            height = DensityUtils.dip2px(PIC_VIDEO_MAX_HEIGHT);
        }
        int min_width = DensityUtils.dip2px(PIC_VIDEO_MIN_WIDTH);
        int min_height = DensityUtils.dip2px(PIC_VIDEO_MIN_HEIGHT);
        int max_width = DensityUtils.dip2px(PIC_VIDEO_MAX_WIDTH);
        int max_height = DensityUtils.dip2px(PIC_VIDEO_MAX_HEIGHT);
        ViewGroup.LayoutParams layoutParams = ivVideoPicture.getLayoutParams();
        double scale = 4.0d;
        if (width > height) {
            //倍率
            scale = 2.5d;
        }
        scale = this.getScale(width, height, scale);
        int vWidth = (int) (width / scale);
        int vHeight = (int) (height / scale);
        int imgHeight;
        int imgWidth;
        if (vWidth < min_width) {
            imgWidth = min_width;
        } else if (vWidth > max_width) {
            imgWidth = max_width;
        } else {
            imgWidth = vWidth;
        }
        if (vHeight < min_height) {
            imgHeight = min_height;
        } else if (vHeight > max_height) {
            imgHeight = max_height;
        } else {
            imgHeight = vHeight;
        }
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        ivVideoPicture.setLayoutParams(layoutParams);
    }


    private double getScale(int width, int height, double defaultScale) {
        // Each dimension is divided by the screen size over defaultScale, and the larger ratio
        // wins. Dividing by it fits the image inside a box of screenWidth/defaultScale by
        // screenHeight/defaultScale, and an image smaller than that box gets a ratio below one and
        // is enlarged.
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        double scaleW = width / (screenWidth / defaultScale);
        double scaleH = height / (screenHeight / defaultScale);
        return Math.max(scaleH, scaleW);
    }


    public void setPlayer(boolean isPlay, String messageSound) {
        // Once showQuoteRecord has run for the bound message, play, stop, default image and
        // animation calls all go to the quoted record view instead of the main one.
        ChatRecordView chatRecordView = mIsQuoteRecordMsg ? crvQuote : this.chatRecordView;
        // The record fields are null until setShowOnRight has run, and this returns early then.
        if (chatRecordView == null) {
            return;
        }
        // With isPlay false the player only stops. Otherwise a value with the os_yz_voice_id_
        // prefix is played from a raw resource resolved by OsVoicePackageManager, and any other
        // string is handed to play.
        if (!isPlay) {
            chatRecordView.stopPlayer();
        } else {
            if (messageSound.startsWith("os_yz_voice_id_")) {
                chatRecordView.playRaw(OsVoicePackageManager.getOsRawId(messageSound));
            } else {
                chatRecordView.play(messageSound);
            }
        }
    }

    public void setDefaultImg() {
        // Targets the same record view as setPlayer, following mIsQuoteRecordMsg.
        ChatRecordView chatRecordView = mIsQuoteRecordMsg ? crvQuote : this.chatRecordView;
        if (chatRecordView == null) {
            return;
        }
        chatRecordView.setDefaultImg();
    }

    public void startPlayAnim() {
        ChatRecordView chatRecordView = mIsQuoteRecordMsg ? crvQuote : this.chatRecordView;
        if (chatRecordView == null) {
            return;
        }
        chatRecordView.startPlayAnim();
    }

    /**
     * The listener setters only store the reference. Each handler reads its field at event time,
     * so listeners can be installed before or after a bind.
     */
    public void setStartPlayAudioCallBack(OnAdapterItemListener startPlayAudioCallBack) {
        this.startPlayAudioCallBack = startPlayAudioCallBack;
    }

    public void setViewItemLongClick(OnRecyclerViewItemLongClick longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setPictureClickListener(OnAdapterItemListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }

    public void setVideoClickListener(OnAdapterItemListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setJoinClickListener(OnAdapterItemListener joinClickListener) {
        this.joinClickListener = joinClickListener;
    }

    public void setPictureLongListener(OnRecyclerViewItemLongClick pictureLongListener) {
        this.pictureLongListener = pictureLongListener;
    }

    public void setChargeClickListener(OnAdapterItemListener chargeClickListener) {
        this.chargeClickListener = chargeClickListener;
    }

    public void setRedEnvelopesClickListener(OnAdapterItemListener redEnvelopesClickListener) {
        this.redEnvelopesClickListener = redEnvelopesClickListener;
    }

    /**
     * Read by the name visibility rules in setV2TIMMessage and setRedEnvelopesMsg, so set it
     * before those calls.
     */
    public void setIsGroupChatType(boolean isGroupChatType) {
        mIsGroupChatType = isGroupChatType;
    }

    public boolean isGroupChatType() {
        return mIsGroupChatType;
    }

    public boolean isSelfSendMsg() {
        return isSelfSendMsg;
    }

    public void setSelfSendMsg(boolean selfSendMsg) {
        isSelfSendMsg = selfSendMsg;
    }


    /**
     * Takes effect on the next tap of a status-3 error icon, because the handler reads the field
     * when tapped.
     */
    public void setOnSendFailMsgClickCallback(OnSendFailMsgClickCallback onSendFailMsgClickCallback) {
        mOnSendFailMsgClickCallback = onSendFailMsgClickCallback;
    }

    /**
     * Span cache used by setText and setQuoteText, keyed by the exact displayed string, quote name
     * prefix included.
     */
    public void setMsgEmojiTextCacheMap(Map<String, SpannableString> msgEmojiTextCacheMap) {
        this.msgEmojiTextCacheMap = msgEmojiTextCacheMap;
    }
}
