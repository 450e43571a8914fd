package com.tordefen.team_chat.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.ChatFaceBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.http.body.ChatRecallBody;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.FileUtil;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OsVoicePackageManager;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.StringUtils;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatAdapter;
import com.tordefen.team_chat.adapter.ChatPopAdapter;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.presenter.ChatPresenter;
import com.tordefen.team_chat.widget.ChatAtDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天对话界面
 */
public class ChatFragment extends BaseViewBindingFragment<ChatPresenter, FragmentChatBinding>
        implements ChatContract.IView, TextWatcher {
    private int deleteIndex = -1;
    private int voiceMessagePosition = -1;
    private V2TIMMessage voiceMessage = null;
    private ChatAtDialog atDialog;
    private int chatAtIndex;
    private List<String> chatAtUserIds = new ArrayList<>();
    private Map<String, String> chatAtMap = new HashMap<>();
    private ChatAdapter chatAdapter;
    private int adapterPosition;
    private CloudCustomDataInfo customDataInfo;
    private Map<String, String> ownerMaps;
    private String id_2;
    private V2TIMMessage deleteMessage;
    private boolean isWithdraw;
    private boolean isAdminWithdraw = false;
    //是否轻聊消息列表中过来的
    private boolean isLeisurelyChatMsg;
    private boolean isChildLonkClick;
    private AudionLocalTextBean copyTextBean;
    private static final String TAG = ChatFragment.class.getName();
    private boolean isChatAt;
    private PopupWindow mPopupWindow;
    private float mRawX, mRawY;
    private View mPopContentView;
    private boolean mIsFromLeisurelyList;

    /**
     * @功能描述 判断是否在群组中@别人
     */
    private void chatAt(String str) {
        // Runs only when the text ends with "@", the chat is a group, and the fragment is attached
        // to an activity.
        boolean isEquals = str.endsWith("@") && isGroup() && getActivity() != null;
        LogUtil.d(TAG, "chatAt----isEquals:" + isEquals + ",str=" + str);
        if (isEquals) {
            // The cursor position is taken before the keyboard is hidden and the dialog shown. It
            // is the insertion point used when the text no longer ends with "@".
            chatAtIndex = mViewBinding.includeChat.etChatInput.getSelectionStart();
            isChatAt = true;
            hideSoftInput(mViewBinding.includeChat.etChatInput);
            if (atDialog == null) {
                // The dialog is created once with the id_2 value at that moment and then reused.
                // Its callback is replaced on every show.
                atDialog = new ChatAtDialog(getActivity(), id_2);
            }
            atDialog.show();
            atDialog.setCallBack(new OnAdapterItemListener() {
                @Override
                public void onItemClickListener(View view, int position, Object list) {
                    GroupCustomBean bean = (GroupCustomBean) list;
                    mViewBinding.includeChat.etChatInput.setFocusableInTouchMode(true);
                    mViewBinding.includeChat.etChatInput.requestFocus();
                    mViewBinding.includeChat.etChatInput.setCursorVisible(true);
                    String content = bean.getUserName() + " ";
                    // With "hi @" the result is "hi @Tom ". A lone "@" is rebuilt as "@Tom ". The
                    // cursor is then moved to the end.
                    if (inputText().endsWith("@")) {
                        if (inputText().length() > 1) {
                            mViewBinding.includeChat.etChatInput.setText(inputText() + content);
                        } else {
                            mViewBinding.includeChat.etChatInput.setText("@" + content);
                        }
                        mViewBinding.includeChat.etChatInput.setSelection(inputText().length());
                    } else {
                        // chatAtIndex was saved before the dialog opened. If the text has since
                        // become shorter than that index, insert throws
                        // StringIndexOutOfBoundsException.
                        StringBuffer content2 = new StringBuffer();
                        content2.append(inputText());
                        content2.insert(chatAtIndex, content);
                        mViewBinding.includeChat.etChatInput.setText(content2.toString());
                        mViewBinding.includeChat.etChatInput.setSelection(chatAtIndex + content.length());
                    }
                    // The id list keeps the order users were first picked and holds no duplicates.
                    // The map only refreshes the name when the same user is picked again.
                    if (!chatAtMap.containsKey(bean.getUserId())) {
                        chatAtUserIds.add(bean.getUserId());
                    }
                    //构建@集合
                    chatAtMap.put(bean.getUserId(), bean.getUserName());
                }
            });
        }

    }

    private String inputText() {
        return mViewBinding.includeChat.etChatInput.getText().toString();
    }

    private void clearInput() {
        mViewBinding.includeChat.etChatInput.setText("");
    }

    /**
     * 表情转换文字图片
     */
    private SpannableString span(String emoji) throws IOException {
        return SpanUtils.getExpressionSpan(getContext(), emoji);
    }

    /**
     * 初始化 聊天操作数据
     */
    private void initPopWindow(View anchorImg, View anchorMessage, V2TIMMessage message, int position) {
        //消息时间
        long seconds = (System.currentTimeMillis() / 1000) - message.getTimestamp();

        //是否是合并消息
        boolean isMergeMessage = message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_MERGER;

        //是否发送成功
        boolean isSuccess = message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        //是否轻聊消息
        boolean isCloudCustom = isLeisurelyChatMsg;
        //消息操作项数据
        List<String> messageMenu = new ArrayList<>();

        //复制消息：文本消息及部分自定义消息可复制
        if (!isCloudCustom) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                messageMenu.add("复制");
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                if (message.getCustomElem().getData() != null) {
                    String cardMessageJsonStr = new String(message.getCustomElem().getData());
                    // Kept in a field because the copy action reads it later, when the menu item
                    // is tapped. It is only replaced when a custom message with data is
                    // long-pressed.
                    copyTextBean = new Gson().fromJson(cardMessageJsonStr, AudionLocalTextBean.class);
                    // Integer.parseInt throws NumberFormatException when the type is missing or
                    // not numeric. Type 3 can be copied. Types 7 and 8 are then handled like
                    // light-chat messages, which hides quote and recall below.
                    int type = Integer.parseInt(copyTextBean.getType());
                    if (type == 3) {
                        messageMenu.add("复制");
                    } else if (type == 8 || type == 7) {
                        isCloudCustom = true;
                    }
                }
            }
        }

        //是否可以显示引用项
        if (!isCloudCustom && !isMergeMessage && !isLeisurelyChatMsg && !mIsFromLeisurelyList && isSuccess) {
            messageMenu.add("引用");
        }
        //”删除，所有的消息项都有，都可以显示
        if (!isLeisurelyChatMsg && !mIsFromLeisurelyList)
            messageMenu.add("删除");

        //语音包处理
        boolean isVoicePackage = false;
        String voicePackageText = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            //语音，“转文字”
            if (isSuccess) {
                messageMenu.add("转文字");
                //“添加语音包”
                if (!isLeisurelyChatMsg)
                    messageMenu.add("添加语音包");
            }
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
            //表情包发送成功才可以操作
            if (isSuccess) {
                V2TIMFaceElem faceElem = message.getFaceElem();
                if (faceElem != null && faceElem.getData() != null) {
                    String facePath = new String(faceElem.getData());
                    if (!TextUtils.isEmpty(facePath)) {
                        ChatFaceBean chatFaceBean = new Gson().fromJson(facePath, ChatFaceBean.class);
                        if (chatFaceBean != null) {
                            // Face type 3 is a voice package whose text comes from
                            // OsVoicePackageManager. Type 2 is voice and can be added as a voice
                            // package. Type 1 is a sticker and can be added as an expression.
                            isVoicePackage = chatFaceBean.getType() == 3;
                            if (isVoicePackage) {
                                voicePackageText = OsVoicePackageManager.getOsVoiceMessage(chatFaceBean.getOsVoiceKeyId());
                            }
                            if (chatFaceBean.getType() == 2 || isVoicePackage) {
                                messageMenu.add("转文字");
                                if (chatFaceBean.getType() == 2 && !isLeisurelyChatMsg) {
                                    messageMenu.add("添加语音包");
                                }

                            } else if (chatFaceBean.getType() == 1) {
                                //不是轻聊列表过来的聊天消息
                                if (!isLeisurelyChatMsg){
                                    messageMenu.add("添加表情包");
                                }
                            }
                        }

                    }
                }
            }
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            //图片，“添加表情”
            if (isSuccess) {
                messageMenu.add("添加表情包");
            }
        }

        // ==================== 消息撤回处理 ====================
        if (!isCloudCustom && !isLeisurelyChatMsg) {
            if (isSuccess) {
                // 消息撤回的限时条件：时间小于2分钟（120秒）
                if (message.isSelf() && seconds < 2 * 60) {
                    messageMenu.add("撤回");
                } else {
                    //非自己的消息需要判断是否是群主或者管理员，才可以撤回
                    if (isGroup()) {
                        if (ownerMaps != null && ownerMaps.size() > 0) {
                            // Admin recall needs the current user to be in ownerMaps and the
                            // sender not to be, so owners and admins never get recall on each
                            // other's messages. This also sets isAdminWithdraw, which changes how
                            // deleteMsg and the recall action behave.
                            if (!ownerMaps.containsKey(message.getSender()) && ownerMaps.containsKey(userId())) {
                                isAdminWithdraw = true;
                                messageMenu.add("撤回");
                            }
                        }
                    }
                }
            }
        }

        //初始PopupWindow
        if (mPopContentView == null) {
            // The content view is inflated once and reused. The layout manager, adapter and click
            // listener are rebuilt on each long press.
            mPopContentView = View.inflate(getContext(), R.layout.pop_chat, null);
        }
        RecyclerView recyclerView = mPopContentView.findViewById(R.id.rv_pop_chat);
        ImageView popTopImg = mPopContentView.findViewById(R.id.iv_msg_popup_top);
        ImageView popBottomImg = mPopContentView.findViewById(R.id.iv_msg_popup_bottom);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ChatPopAdapter adapter = new ChatPopAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(messageMenu);
        // Copies made because the click listener needs effectively final values.
        final boolean finalIsVoicePackage = isVoicePackage;
        final String finalVoicePackageText = voicePackageText;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                String item = (String) adapter.getItem(itemPosition);

                switch (item) {
                    case "复制":
                        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                            if (message.getTextElem() != null) {
                                V2TIMTextElem textElem = message.getTextElem();
                                if (!TextUtils.isEmpty(textElem.getText())) {
                                    FileUtil.copyFrom(textElem.getText());
                                }
                            }
                        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            //自定义消息复制
                            if (copyTextBean != null) {
                                if (!TextUtils.isEmpty(copyTextBean.getMessageTextElemText())) {
                                    FileUtil.copyFrom(copyTextBean.getMessageTextElemText());
                                }
                            }
                        }
                        break;
                    case "引用":
                        quoteMessage(message);
                        break;
                    case "删除":
                        deleteMsg(position, message, false);
                        break;
                    case "撤回":
                        isWithdraw = true;
                        deleteIndex = position;
                        deleteMessage = message;
                        //管理员撤回群成员的消息
                        if (isAdminWithdraw) {
                            ChatRecallBody body = new ChatRecallBody();
                            List<ChatRecallBody.MessageIdInfo> recallList = new ArrayList<>();
                            ChatRecallBody.MessageIdInfo info = new ChatRecallBody.MessageIdInfo();
                            // A recall by an admin names the message by its sequence number and
                            // original sender, not by its message ID.
                            info.setMsgSeq(String.valueOf(message.getSeq()));
                            info.setUserId(message.getSender());
                            recallList.add(info);
                            body.setMsgList(recallList);
                            body.setUserId(userId());
                            //判断目标群id是否为融合群（目标群为融合群才传此参数）
                            if (StringUtils.isBlendGroup(id_2) && customDataInfo != null) {
                                body.setSrcGroupId(customDataInfo.getUserGroupIdList());
                            }
                            //要处理的群聊id
                            body.setGroupId(id_2);
                            //消息撤回
                            mPresenter.requestChatRecall(body);
                        } else {
                            //发送撤回消息
                            sendMessage(ChatMessageBuilder.createRevokeMessage(message, false));
                        }
                        break;
                    case "添加表情包":
                        //添加表情包
                        addExpression(anchorImg, anchorMessage);
                        //请求新增表情包
                        mPresenter.requestNewlyIncreased(message);
                        break;
                    case "转文字":
                        voiceMessagePosition = position;
                        voiceMessage = message;
                        AudionLocalTextBean textBean;
                        //读取音频文件转为文字显示转文字进度条显示
                        if (!TextUtils.isEmpty(message.getLocalCustomData()) && message.getLocalCustomData().startsWith("{")) {
                            try {
                                textBean = new Gson().fromJson(message.getLocalCustomData(), AudionLocalTextBean.class);
                            } catch (Exception e) {
                                textBean = new AudionLocalTextBean();
                                e.printStackTrace();
                            }
                        } else {
                            textBean = new AudionLocalTextBean();
                        }
                        //往扩展字段填充转文字信息并记录,判断是否为语音包语音
                        textBean.setMsgID(message.getMsgID());

                        // The voice package text is already known locally, so it is shown at once
                        // and no transfer request is made. Other voice messages show a progress
                        // placeholder until popTransferText returns.
                        if (finalIsVoicePackage) {
                            textBean.setShow(true);
                            textBean.setVoiceProgress(false);
                            textBean.setMessage(finalVoicePackageText);
                        } else {
                            textBean.setShow(false);
                            textBean.setVoiceProgress(true);
                            textBean.setMessage("正在解析中...");
                        }
                        //刷新指定数据
                        message.setLocalCustomData(new Gson().toJson(textBean));
                        chatAdapter.notifyItemChanged(position, message);
                        // Scrolls only when the long-pressed item is the last one. The 200 ms
                        // delay gives the expanded item time to lay out before the scroll.
                        if (adapterPosition == chatAdapter.getData().size() - 1) {
                            mViewBinding.rvChat.postDelayed(() -> scrollToBottomPosition(), 200);
                        }
                        if (!finalIsVoicePackage) {
                            //请求转文字
                            mPresenter.popTransferText(message);
                        }
                        break;
                    case "添加语音包":
                        voiceMessagePosition = position;
                        voiceMessage = message;
                        addExpression(anchorImg, anchorMessage);
                        //添加语音包
                        mPresenter.requestVoiceAdd(message);
                        break;
                }
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        //计算PopupWindow高宽
        final int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mPopContentView.measure(width, height);
        int viewWidth = mPopContentView.getMeasuredWidth();
        int viewHeight = mPopContentView.getMeasuredHeight();
        //获取屏幕的宽度、高度
        final int screenWidth = DensityUtils.getScreenWidth(getActivity().getWindow().getDecorView().getContext());
        final int screenHeight = DensityUtils.getScreenHeight(getActivity().getWindow().getDecorView().getContext());

        // A focusable window takes the back key and outside taps, so either one dismisses it.
        mPopupWindow = new PopupWindow(mPopContentView, viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        // The window has a background so that outside touches also dismiss it on older Android
        // versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //在抬起的时候获得锚点，最终确定需要出现的位置
        int[] location = new int[2];
        anchorImg.getLocationInWindow(location);

        // 需要减去，弹出窗口的y
        float rawY = 0;
        final float rawX;
        int x = location[0];
        int y = location[1];
        float itemViewWidth = anchorImg.getWidth();
        //横坐标，根据PopupWindow的大小和点击的位置调整
        //判断在item的哪一边，需要注意的是，item左边和右边的判定，不能以手指点击的位置为基准
        if (mRawX <= screenWidth / 2) {
            rawX = (float) (x + (itemViewWidth / 2) - (viewWidth / 2f));
        } else {
            rawX = x + (anchorImg.getWidth() / 2) - (viewWidth / 2);
        }

        //纵坐标
        if (mRawY < (screenHeight / 3)) {
            rawY = y + anchorImg.getHeight();
            //保证弹出则的小箭头正好在anchorImg上
            popTopImg.setVisibility(View.VISIBLE);
            popBottomImg.setVisibility(View.GONE);
            mPopupWindow.setAnimationStyle(R.style.pop_anim_left_top);
        } else {
            rawY = y - viewHeight;
            popTopImg.setVisibility(View.GONE);
            popBottomImg.setVisibility(View.VISIBLE);
            mPopupWindow.setAnimationStyle(R.style.pop_anim_left_bottom);
        }

        //计算偏移像素
        int pixelsOffset = 0;
        // Negative when the menu runs past the left edge and positive past the right edge. With
        // screen 1080, menu 300 and rawX 850, the offset is 300 + 850 - 1080 = 70. It becomes the
        // arrow's left margin.
        if (rawX < 0 || viewWidth + rawX > screenWidth) {
            if (rawX < 0) {
                pixelsOffset = (int) rawX;
            } else {
                pixelsOffset = (int) (viewWidth + rawX - screenWidth);
            }
        }

        //设置小箭头的posX
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) popBottomImg.getLayoutParams();
        bottomParams.leftMargin = pixelsOffset;
        popBottomImg.setLayoutParams(bottomParams);

        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) popTopImg.getLayoutParams();
        topParams.leftMargin = pixelsOffset;
        popTopImg.setLayoutParams(topParams);

        LogUtil.d(TAG, "最终坐标 rawX：" + rawX + ",rawY：" + rawY + "，viewWidth=" + viewWidth + ",screenWidth=" + screenWidth);

        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.NO_GRAVITY, (int) rawX, (int) rawY);

        // Closing the menu clears the long-click flag and the anchor's selected state.
        mPopupWindow.setOnDismissListener(() -> {
            isChildLonkClick = false;
            anchorImg.setSelected(false);
        });
    }

    /**
     * 删除自己或者全部
     */
    private void deleteMsg(int position, V2TIMMessage message, boolean self) {
        //不是管理员和群主
        if (!isAdminWithdraw && chatAdapter != null) {
            chatAdapter.remove(position);
        }
        List<V2TIMMessage> deleteMsg = new ArrayList<>();
        deleteMsg.add(message);
        mPresenter.deleteMessages(deleteMsg, self);
        deleteIndex = -1;
        deleteMessage = null;
    }
}
