package com.tordefen.team_chat.ui;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.FileUtil;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.SmoothScrollLayoutManager;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatAdapter;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.presenter.ChatPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat screen for one-to-one or group chats, chosen by type. It also watches the input box for
 * draft and @ handling.
 */
public class ChatFragment extends BaseViewBindingFragment<ChatPresenter, FragmentChatBinding> implements ChatContract.IView, TextWatcher {
    private static final String TAG = ChatFragment.class.getName();
    private boolean isRecord;
    private boolean isFace;
    private boolean isMore;
    private String id_2;
    private ChatAdapter chatAdapter;
    private SmoothScrollLayoutManager linearLayoutManager;
    /**
     * Sent as "counts" with each history request.
     */
    private int count = 20;
    private String title;
    private int type;
    private boolean isPrivateChat;
    private boolean isChildLonkClick;
    private CloudCustomDataInfo customDataInfo;
    /**
     * Starts as true. While false, new messages are kept locally with a red point instead of being
     * sent.
     */
    private boolean isPrivateChatCanSendMsg = true;
    private int privateChatNums;
    private boolean isLeisurelyChatMsg;

    /**
     * Closes the emoji and file panels before switching between voice input and the keyboard.
     */
    private void onRecordClick() {
        mViewBinding.includeChat.ivChatRecord.setOnClickListener(v -> {
            isChildLonkClick = false;
            showEmojiLayout(false);
            showFileLayout(false);
            setFaceChecked(false);
            isRecord = !isRecord;
            LogUtil.d("onRecordClick check is " + isRecord);
            setRecordChecked(isRecord);
            if (isRecord) {
                showPanel(false);
                showBtnRecord(true);
                hideSoftInput(mViewBinding.includeChat.etChatInput);
            } else {
                showBtnRecord(false);
                showPanel(true);
                showSoftInput(mViewBinding.includeChat.etChatInput);
            }
        });
    }

    private void onEmojiClick() {
        mViewBinding.includeChat.ivChatFace.setOnClickListener(v -> {
            isChildLonkClick = false;
            setRecordChecked(false);
            showBtnRecord(false);
            showFileLayout(false);
            isFace = !isFace;
            setFaceChecked(isFace);
            LogUtil.d("onEmojiClick check is " + isFace);
            if (isFace) {
                hideSoftInput(mViewBinding.includeChat.etChatInput);
                showPanel(true);
                showEmojiLayout(true);
            } else {
                showPanel(false);
                showEmojiLayout(false);
                showSoftInput(mViewBinding.includeChat.etChatInput);
            }
        });
    }

    private void onMoreClick() {
        mViewBinding.includeChat.ivChatMore.setOnClickListener(v -> {
            isChildLonkClick = false;
            showEmojiLayout(false);
            setRecordChecked(false);
            setFaceChecked(false);
            showBtnRecord(false);
            // Toggled before showFileLayout, which writes isMore again with the same value.
            isMore = !isMore;
            if (isMore) {
                hideSoftInput(mViewBinding.includeChat.etChatInput);
                showPanel(true);
                showFileLayout(true);
            } else {
                showPanel(false);
                showSoftInput(mViewBinding.includeChat.etChatInput);
                showFileLayout(false);
            }
        });
    }

    /**
     * The hint sits 60dp from the top for leisurely chat messages and 20dp otherwise.
     */
    private void showTvMsgNums(boolean is) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.tvReadMsg.getLayoutParams();
        if (isLeisurelyChatMsg) {
            params.topMargin = DensityUtils.dip2px(getContext(), 60);
        } else {
            params.topMargin = DensityUtils.dip2px(getContext(), 20);
        }
        mViewBinding.tvReadMsg.setLayoutParams(params);
        mViewBinding.tvReadMsg.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    /**
     * 发送录音消息
     */
    private void recordStart() {
        mViewBinding.includeChat.btnChatInputRecord.setOnFinishedRecordListener((filePath, time) -> {
            V2TIMMessage result = ChatMessageBuilder.buildAudioMessage(filePath, time / 1000);
            sendMessage(result);
        });
    }

    /**
     * 校验是否允许发送
     */
    private void requestSendValid() {
        // No check is requested for "administrator", so isPrivateChatCanSendMsg keeps its current
        // value.
        if (!title.equals("administrator")) {
            Map<String, Object> params = new HashMap<>();
            params.put("acceptUserId", id_2);
            params.put("sendUserId", userId());
            LogUtil.d("校验私聊是否能发送的参数：" + params.toString());
            mPresenter.requestSendValid(params);
        }
    }


    /**
     * set send message params
     *
     * @param timMessage timMessage
     */
    private Map<String, Object> sendMessageParams(V2TIMMessage timMessage) {
        // Custom data is attached only for blend groups that have customDataInfo set. It is
        // written as JSON into the cloud custom data.
        if (StringUtils.isBlendGroup(id_2) && customDataInfo != null) {
            Gson gson = new Gson();
            String json = gson.toJson(customDataInfo);
            timMessage.setCloudCustomData(json);
        }
        // Adding to the list happens here, so every caller shows the message at once, before the
        // presenter sends it or stores it locally.
        scrollToPositionWithOffset(timMessage);
        Map<String, Object> params = new HashMap<>();
        params.put("v2TIMMessage", timMessage);
        // Exactly one of id and groupId holds id_2, and the other is empty.
        params.put("id", isGroup() ? "" : id_2);
        params.put("groupId", isGroup() ? id_2 : "");
        params.put("priority", 0);
        return params;
    }

    /**
     * add the message to the list and scroll to it
     *
     * @param timMessage timMessage
     */
    private void scrollToPositionWithOffset(V2TIMMessage timMessage) {
        chatAdapter.addData(timMessage);
        linearLayoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    /**
     * 发送消息
     *
     * @param timMessage timMessage
     */
    private void sendMessage(V2TIMMessage timMessage) {
        // Null messages are ignored.
        if (timMessage == null) {
            return;
        }
        LogUtil.e(TAG, StringUtils.toBufferString(String.valueOf(isPrivateChatCanSendMsg), String.valueOf(isPrivateChat), String.valueOf(isGroup()), String.valueOf(privateChatNums)));
        // When sending is blocked, the message gets red point local data and is only shown and
        // stored locally, never delivered.
        if (isPrivateChatCanSendMsg) {
            mPresenter.sendMessage(sendMessageParams(timMessage));
        } else {
            if (isGroup()) {
                timMessage.setLocalCustomData(redPointCustomMessage(timMessage));
                insertGroupMessageToLocalStorage(timMessage);
            } else {
                timMessage.setLocalCustomData(redPointCustomMessage(timMessage));
                insertC2CMessageToLocalStorage(timMessage);
            }
        }
    }

    /**
     * 插入到本地消息ui
     */
    private void insertC2CMessageToLocalStorage(V2TIMMessage timMessage) {
        LogUtil.d(TAG, "insertC2CMessageToLocalStorage-----------");
        scrollToPositionWithOffset(timMessage);
        mPresenter.insertC2CMessageToLocalStorage(timMessage, id_2, userId());
    }

    /**
     * 插入到本地消息ui
     */
    private void insertGroupMessageToLocalStorage(V2TIMMessage timMessage) {
        LogUtil.d(TAG, "insertGroupMessageToLocalStorage-----------");
        scrollToPositionWithOffset(timMessage);
        mPresenter.insertGroupMessageToLocalStorage(timMessage, id_2, userId());
    }

    /**
     * 发送视频图片类型消息
     *
     * @param selectList     selectList
     * @param message        message
     * @param sendMulPicture sendMulPicture
     */
    private void sendPictureOrVideoMsg(List<LocalMedia> selectList, V2TIMMessage message, boolean sendMulPicture) {
        List<Map<String, Object>> listBeans = new ArrayList<>();
        // With sendMulPicture the one prebuilt message is used and selectList is ignored.
        // Otherwise one message is built per selected item.
        if (sendMulPicture) {
            if (message == null) {
                return;
            }
            // A one-to-one message is stored locally with a red point only when sending is
            // blocked, isPrivateChat is false and at least 3 messages were counted. A blocked
            // group message is also stored locally. Every other message goes into the batch to
            // send.
            if (!isPrivateChatCanSendMsg && !isPrivateChat && !isGroup() && privateChatNums >= 3) {
                message.setLocalCustomData(redPointCustomMessage(message));
                insertC2CMessageToLocalStorage(message);
            } else {
                if (isGroup() && !isPrivateChatCanSendMsg) {
                    message.setLocalCustomData(redPointCustomMessage(message));
                    insertGroupMessageToLocalStorage(message);
                } else {
                    listBeans.add(sendMessageParams(message));
                }
            }
        } else {
            if (selectList == null) {
                return;
            }
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                String realVieoPicPath;
                boolean isImage;
                V2TIMMessage timMessage;
                // The compressed file is preferred, and the real path is used only when no
                // compressed path exists.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    realVieoPicPath = media.getCompressPath();
                } else {
                    realVieoPicPath = media.getRealPath();
                }
                // A selected item with a duration of zero or less is treated as an image, and any
                // other item as a video.
                if (media.getDuration() <= 0) {
                    isImage = true;
                } else {
                    isImage = false;
                }
                if (isImage) {
                    timMessage = ChatMessageBuilder.buildImageMessage(Uri.fromFile(new File(realVieoPicPath)));
                    LogUtil.d(TAG, i + "文件类型是图片--" + timMessage.getMsgID() + ",timestamp=" + timMessage.getTimestamp() + ",statu=" + timMessage.getStatus() + ",seq=" + timMessage.getSeq());
                    //保存宽、高
                    CacheUtil.getInstance().insert("width", media.getWidth());
                    CacheUtil.getInstance().insert("height", media.getHeight());
                } else {
                    LogUtil.d(TAG, i + "文件类型是视频");
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    String picPath = "";
                    retriever.setDataSource(realVieoPicPath);
                    Bitmap videoFrameAtTime = retriever.getFrameAtTime();
                    // With no frame, picPath stays "" and the video message is built with an empty
                    // snapshot path.
                    if (videoFrameAtTime != null) {
                        //保存图片
                        picPath = FileUtil.saveBitmap(videoFrameAtTime, media.getFileName());
                        LogUtil.d(TAG, i + "保存的视频图片路径：" + picPath);
                    }
                    timMessage = ChatMessageBuilder.buildVideoMessage(picPath, realVieoPicPath, (int) media.getDuration());
                }
                // This is the device clock. redPointCustomMessage replaces it with the server time
                // if the message is held back.
                long serverTime = System.currentTimeMillis();
                AudionLocalTextBean audionLocalTextBean = new AudionLocalTextBean();
                audionLocalTextBean.setTimeStamp(serverTime);
                timMessage.setLocalCustomData(new Gson().toJson(audionLocalTextBean));

                LogUtil.d(TAG, i + "文件路径为：" + realVieoPicPath);
                LogUtil.d(TAG, "-----serverTime：" + serverTime + ",index=" + i);
                LogUtil.d(TAG, i + "文件大小为：" + FileUtil.formatFileSize(media.getSize()));
                LogUtil.d(TAG, "已发送的消息数：" + privateChatNums);
                if (!isPrivateChatCanSendMsg && !isPrivateChat && !isGroup() && privateChatNums >= 3) {
                    timMessage.setLocalCustomData(redPointCustomMessage(timMessage));
                    insertC2CMessageToLocalStorage(timMessage);
                } else {
                    if (isGroup() && !isPrivateChatCanSendMsg) {
                        timMessage.setLocalCustomData(redPointCustomMessage(timMessage));
                        insertGroupMessageToLocalStorage(timMessage);
                    } else {
                        listBeans.add(sendMessageParams(timMessage));
                        LogUtil.d(TAG, "是否是图片：" + isImage + ",消息ID：" + timMessage.getMsgID());
                    }
                }
            }
        }
        // The whole batch is handed to the presenter in one call, and only while sending is
        // allowed.
        if (isPrivateChatCanSendMsg) {
            mPresenter.sendPictureOrVideoMsg(listBeans);
        }
    }

    /**
     * 生成带红点提示的本地自定义数据
     *
     * @return 本地自定义数据 json
     */
    private String redPointCustomMessage(V2TIMMessage timMessage) {
        String msg = null;
        if (timMessage != null) {
            msg = timMessage.getLocalCustomData();
        }
        AudionLocalTextBean audionLocalTextBean;
        // Only text starting with "{" is parsed as the bean, which keeps its other fields. Any
        // other local data is replaced by a fresh bean.
        if (msg != null && msg.startsWith("{")) {
            audionLocalTextBean = new Gson().fromJson(msg, AudionLocalTextBean.class);
        } else {
            audionLocalTextBean = new AudionLocalTextBean();
        }
        audionLocalTextBean.setTimeStamp(V2TIMManager.getInstance().getServerTime());
        audionLocalTextBean.setPoint(true);
        // The hint is set only for one-to-one chats. Its count of 3 matches the privateChatNums >=
        // 3 check used when sending media.
        audionLocalTextBean.setPointDesc(isGroup() ? "" : "你已发送了3条消息，请耐心等待回复～");
        return new Gson().toJson(audionLocalTextBean);
    }

    /**
     * 是否是群聊
     */
    private boolean isGroup() {
        // Any type other than 2 is handled as a one-to-one chat.
        return type == 2;
    }

    private void showInputView(boolean isShow) {
        mViewBinding.includeChat.llChatInputEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setRecordChecked(boolean isRecord) {
        this.isRecord = isRecord;
        mViewBinding.includeChat.ivChatRecord.setImageResource(isRecord ? R.drawable.message_chat_keyboard : R.drawable.message_chat_voice_icon);
    }

    private void setFaceChecked(boolean isFace) {
        this.isFace = isFace;
        mViewBinding.includeChat.ivChatFace.setImageResource(isFace ? R.drawable.message_chat_keyboard : R.drawable.message_chat_expression_icon);
    }

    private void showtMore(boolean isShow) {
        mViewBinding.includeChat.ivChatMore.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The record button and the text input are never visible together.
     */
    private void showBtnRecord(boolean isShow) {
        mViewBinding.includeChat.btnChatInputRecord.setVisibility(isShow ? View.VISIBLE : View.GONE);
        showInputView(!isShow);
    }

    /**
     * The send button replaces the more button, so only one of them shows.
     */
    private void showBtnSend(boolean isShow) {
        mViewBinding.includeChat.btnChatSend.setVisibility(isShow ? View.VISIBLE : View.GONE);
        showtMore(!isShow);
    }

    private void showEmojiLayout(boolean isShow) {
        mViewBinding.includeChat.llChatEmoji.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * This also writes isMore, so closing the file panel from another button keeps the toggle in
     * onMoreClick in step.
     */
    private void showFileLayout(boolean isShow) {
        this.isMore = isShow;
        mViewBinding.includeChat.rvGroups.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取聊天记录参数
     *
     * @return 返回参数
     */
    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id_2);
        params.put("counts", count);
        LogUtil.d("单聊历史记录参数：" + params.toString());
        return params;
    }

    /**
     * 单聊历史记录
     */
    private void getC2CHistory() {
        mPresenter.getC2CHistory(params());
    }

    /**
     * 标记已读的消息记录
     */
    private void getC2CMessageAsRead() {
        // A null or empty id skips the request.
        if (id_2 == null || TextUtils.isEmpty(id_2)) {
            return;
        }
        mPresenter.getC2CMessageAsRead(id_2);
    }

    /**
     * 群聊标为已读
     */
    private void getGroupMessageAsRead() {
        if (id_2 == null || TextUtils.isEmpty(id_2)) {
            return;
        }
        mPresenter.getGroupMessageAsRead(id_2);
    }


    /**
     * 滚动到最底部
     */
    private void scrollToBottomPosition() {
        // On an empty list this asks for position -1.
        mViewBinding.rvChat.scrollToPosition(chatAdapter.getData().size() - 1);
    }

    private void smoothScrollToPosition() {
        mViewBinding.rvChat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
    }


    /************************************** 自定义@成员布局 **********************************************/
    private String mInputContent = "";
    private String mDraftText = "";
    private boolean isChatAt;
    private int deleteTextLeng;
    int mBeforeTextChangedStart;
    int mBeforeTextChangedAfter;

    @Override
    public void beforeTextChanged(CharSequence content, int start, int count, int after) {
        // This snapshot of the text before the change is what the later callbacks compare against.
        mInputContent = content != null ? content.toString() : "";
        mBeforeTextChangedStart = start;
        mBeforeTextChangedAfter = after;
    }

    @Override
    public void onTextChanged(CharSequence content, int start, int before, int count) {
        // Callbacks that leave the text unchanged, or that only put the draft text back, are
        // ignored.
        if (content != null && !TextUtils.equals(mInputContent, content.toString()) && !TextUtils.equals(mDraftText, content.toString())) {
            String str = "";
            // When exactly one character is inserted before the end, only that character is passed
            // on. For "ab@c" with start 2 and count 1 that is "@". Typing at the end passes the
            // whole text: "ab@" with start 2 fails 3 > 3.
            if (content.length() != 0 && content.length() > start + 1 && count == 1) {
                str = content.toString().substring(start, start + 1);
            } else {
                str = content.toString();
            }
            String finalStr = str;
            boolean isEmpStr = TextUtils.isEmpty(str);
            if (content != null && !isEmpStr) {
                // chatAt runs only while the text is not shorter than deleteTextLeng.
                if (content.length() >= deleteTextLeng) {
                    chatAt(finalStr);
                }
            }
            LogUtil.d(TAG, "onTextChanged--deleteTextLeng：" + deleteTextLeng + "--start：" + start + ",before=" + before + ",count=" + count + "，s.length()：" + content.length() + "，content：" + str + ",s===" + content);
        }
    }

    @Override
    public void afterTextChanged(Editable afterET) {
        try {
            // The draft is dropped once the text has shrunk and no longer contains it.
            if (afterET != null && mInputContent.length() > afterET.toString().length() && mDraftText != null && !TextUtils.isEmpty(mDraftText) && !afterET.toString().contains(mDraftText)) {
                mDraftText = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (afterET != null && !TextUtils.equals(mInputContent, inputText())) {
                boolean isEmpStr = TextUtils.isEmpty(afterET.toString().trim());
                showBtnSend(!isEmpStr);
                int start = mBeforeTextChangedStart;
                int after = mBeforeTextChangedAfter;
                try {
                    // Puts the cursor after the inserted text: inserting 3 characters at 5 gives
                    // 8. An out-of-range position is caught so the rest still runs.
                    mViewBinding.includeChat.etChatInput.setSelection(start + after);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Emptying the input ends the @ mode.
                if (isEmpStr) {
                    isChatAt = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * If span throws, the input keeps its old text.
     */
    private void setInputText(String str) {
        try {
            mViewBinding.includeChat.etChatInput.setText(span(str));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
