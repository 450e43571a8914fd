/*
 * Model layer for a chat screen. It wraps IM SDK message calls (history paging, read marks,
 * sending, local inserts, revoke and delete), HTTP requests made through MessageRequestUtil,
 * RetrofitClient and TeamChatHttpUtils, and local LitePal tables, and reports every outcome to one
 * ChatContract.IListener. Results from SDK callbacks, pool threads and network callbacks are often
 * posted to a main-looper Handler as numbered messages. The same handler drives one-second
 * countdowns and five-second polling for vote results. State is shared through fields across
 * calls: lastMessage is the paging cursor, withdrawIds and set persist across batches,
 * videoPathInfoList accumulates media entries, and one voice add and one emoticon add are tracked
 * at a time. requestOssAccess must run before the emoticon upload path, because it stores the
 * Context that saveFileToOss reuses.
 */
package com.tordefen.team_chat.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.ChatEmojiTabBean;
import com.almevan.team_common.bean.ChatFaceBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.message.ChatLeisureyBean;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.bean.message.FaceElem;
import com.almevan.team_common.bean.message.FileElem;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.bean.message.ImgElem;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.bean.message.SoundElem;
import com.almevan.team_common.bean.message.VideoFileElem;
import com.almevan.team_common.bean.sql.PictureCountenanceSql;
import com.almevan.team_common.bean.sql.VoiceCountenanceSql;
import com.almevan.team_common.bean.sql.VoiceTextSql;
import com.almevan.team_common.filecachemanager.FileDownLoadCacheManager;
import com.almevan.team_common.filecachemanager.FileUpLoadExecutor;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.BlendGroupVote;
import com.almevan.team_common.http.body.ChatEmoticonsBody;
import com.almevan.team_common.http.body.ChatRecallBody;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.ChatVoiceParent;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.OnlookerGroupVote;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OsVoicePackageManager;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.bean.RedEnvelopesReceiveBean;
import com.tordefen.team_chat.bean.RedEnvelposeStateBean;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.http.TeamChatHttpUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance keeps state across calls: the history cursor, withdrawn IDs, collected media
 * entries, member lookups and in-progress voice or emoticon adds. Callbacks arrive on SDK threads,
 * pool threads or the main thread, and several of them read or write these fields directly. Work
 * that must reach the UI thread goes through the handler and sendHandlerMessage.
 */
public class ChatImpl implements ChatContract.IModel {

    static final String TAG = ChatImpl.class.getName();
    /**
     * Message codes handled by the handler's switch below. The numbers are not declared in order:
     * HANDELR_PIC_LISTS is 261 but follows 262 and 263. removeHandlerMessage cancels every code
     * that the switch handles.
     */
    private static final int HANDLER_ONLOOKER_GROUP_COUNT_DOWN = 257;
    private static final int HANDLER_BLEND_GROUP_COUNT_DOWN = 258;
    private static final int HANDELR_ONLOOKER_FIND = 259;
    private static final int HANDELR_BLEND_FIND = 260;
    private static final int HANDLER_UPLOAD_FILE = 262;
    private static final int HANDLER_UPLOAD_FILE_ERROR = 263;
    private static final int HANDELR_PIC_LISTS = 261;
    private static final int HANDELR_SAVE_FILE_PICTURE_PROGRESS = 264;
    private static final int HANDELR_SAVE_FILE_PICTURE_SUCCESS = 265;
    private static final int HANDELR_SAVE_FILE_PICTURE_ERROR = 272;
    private static final int HANDELR_REFRESH_ADAPTER_DATAS = 273;
    /**
     * These two codes are package-private, unlike the others, so other classes in this package can
     * post them through the package-private sendHandlerMessage. The handler treats both codes the
     * same way.
     */
    static final int HANDER_TEXT_SEND_MSG_SUCCESS = 288;
    static final int HANDER_TEXT_SEND_MSG_ERROR = 289;
    private static final int HANDER_NOTIFI_ADAPTER_DATA = 293;


    /**
     * Carries the CloudCustomDataInfo, possibly null, that setCustomData builds on a pool thread.
     * The handler skips a null payload.
     */
    private static final int HANDLER_CUSTOM_DATA = 290;

    private static final int MAX_ERROR_TRY_REPEAT_COUNT = 3;
    /**
     * A single counter shared by the onlooker and blend result-polling loops.
     * requestFindOnlookerVote and requestFindBlendVote reset it to 0 on success, and the handler
     * resets it when the limit is passed. Scheduling a new vote does not reset it, so a second
     * vote starts from the count the first one reached.
     */
    private int mErrorRequestHasTryRepeatCount = 0;

    /**
     * Paging cursor shared by C2C and group history. When it is null, the SDK call returns the
     * newest page. After each non-empty page it becomes element 0 of the reversed list, so the
     * next call fetches the page before that one. Nothing in this class sets it back to null. Once
     * one page has loaded, requestGetGroupHistory continues to older messages instead of starting
     * over.
     */
    private V2TIMMessage lastMessage = null;
    /**
     * Page size that groupHistoryParams copies into the request map. requestGetGroupHistory resets
     * it to 20. requestLeisurelyMsgHistory sets it to 40 or 160, and the value stays until the
     * next reset.
     */
    private int count = 20;

    /**
     * Media entries collected across history batches, kept in ascending timestamp order and sent
     * whole to onPicVideoUrlSuccess. Local lists of the same name in getHistoryMessageListAll and
     * in the getChatMessagePicVideoUrl task shadow this field. Entries from those local lists
     * reach the field only through onTaskComplete.
     */
    private List<PicVideoPathInfo> videoPathInfoList = new ArrayList<>();

    /**
     * Set only by requestOssAccess. saveFileToOss passes it back in, so the emoticon upload gets
     * null here unless requestOssAccess has already run.
     */
    private Context context;
    /**
     * The thread started by sendTestMessage. interrupt() targets it, and several handler cases and
     * removeHandlerMessage call interrupt().
     */
    private Thread thread;
    /**
     * The last message passed to popTransferText or requestVoiceAdd. In the code shown, only the
     * HANDLER_UPLOAD_FILE log line reads it.
     */
    private V2TIMMessage v2TIMMessage;

    private ChatContract.IListener listener;
    /**
     * Seconds left, taken from the server's endSecond and decremented once per handler tick.
     * Ticking stops when the value reaches 59, where the dialog callback fires.
     */
    private int onlookerEndSecond;
    private int blendEndSecond;
    /**
     * The accepted onlooker group from requestChatFind. It is handed to onlookersGroupDialog when
     * the countdown reaches 59.
     */
    private ChatOnlookersGroupBean groupBean;
    /**
     * The accepted setting from requestGroupSetting. setCustomData reads its first user group ID,
     * the blend dialog receives it, and requestFindBlendVote returns it next to the poll result.
     */
    private GroupSettingBean settingBean;

    /**
     * ID of the voice message being converted or added. It is the key for the VoiceTextSql and
     * VoiceCountenanceSql rows. Callbacks read it when they fire, so a newer transfer started in
     * between changes which message the result is stored under.
     */
    private String voiceMessageId;

    /**
     * voiceBody is the request body that voiceAdd sends. chatVoiceBody is the progress, error and
     * success state shown to the listener. The constructor creates both and stamps them with the
     * user ID; later calls only overwrite their fields.
     */
    private ChatVoiceParent voiceBody;
    private ChatVoiceBody chatVoiceBody;

    /**
     * emoticonsBean is the progress and state object given to the listener and keeps the message
     * ID. emoticonsBody is the add request that requestEmoticonsAdd sends and that the
     * upload-success case completes.
     */
    private ChatEmoticonsBean emoticonsBean;
    private ChatEmoticonsBody emoticonsBody;

    /**
     * Group setting state kept by requestGroupSetting. It is written as a string into the
     * CloudCustomDataInfo that setCustomData builds.
     */
    private int state;
    /**
     * Mode flag for the voice pipeline. requestVoiceAdd sets it to true and popTransferText sets
     * it to false. requestVoice and the error paths read it when their callbacks fire. True means
     * recognized text is uploaded and added. False means the text is only shown.
     */
    private boolean isAdd;
    /**
     * The current user's member record in the blend group, as returned by getGroupMembersInfo.
     * setCustomData reads only element 0.
     */
    private List<V2TIMGroupMemberFullInfo> fullInfos;
    /**
     * When true, the first group page goes to onLeisurelyChatSuccess and can trigger a 160-message
     * follow-up. requestChatFind and requestGroupSetting then skip starting their countdowns.
     */
    private boolean isFromLeisurelyList; // 是否是闲游过来的
    /**
     * For pages after the first, chooses onLeisurelyChaMoreSuccess over
     * onGroupHistoryLoadMoreSuccess. requestGetGroupHistory clears it and
     * requestLeisurelyMsgHistory sets it.
     */
    private boolean isLeisurelyLoadMore;

    /**
     * No field checked here has an initializer, so every null test passes and all four objects are
     * created. The two voice bodies get the user ID read from CacheUtil at construction. Each
     * emoticon add later sets its own user ID.
     */
    public ChatImpl(ChatContract.IListener listener) {
        this.listener = listener;
        if (voiceBody == null) {
            voiceBody = new ChatVoiceParent();
            voiceBody.setUserId(userId());
        }
        if (emoticonsBody == null) {
            emoticonsBody = new ChatEmoticonsBody();
        }
        if (emoticonsBean == null) {
            emoticonsBean = new ChatEmoticonsBean();
        }
        if (chatVoiceBody == null) {
            chatVoiceBody = new ChatVoiceBody();
            chatVoiceBody.setUserId(userId());
        }
    }

    /**
     * 获取OSS
     *
     * @param context 上下文
     */
    @Override
    public void requestOssAccess(Context context) {
        // Stored so saveFileToOss can initialize the upload service again later without being
        // given a Context.
        this.context = context;
        // Success only logs. Only a failure reaches the listener, through onOssAccessFailure.
        // Uploads are issued separately through requestUpLoadFile.
        MessageRequestUtil.getIntance().initOss(context, new RequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "requestOssAccess Oss临时凭证服务初始化成功");
            }

            @Override
            public void onError(BaseResponse response) {
                if (listener != null) {
                    listener.onOssAccessFailure(response);
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param params
     */
    @Override
    public void requestUpLoadFile(Object params) {
        // Used for voice uploads, both through the interface and through requestVoice. The
        // returned link is posted to HANDLER_UPLOAD_FILE, which stores it, saves the
        // VoiceCountenanceSql row and calls voiceAdd on the main thread. A failure posts a fixed
        // message to HANDLER_UPLOAD_FILE_ERROR, which becomes onVoiceAddError.
        MessageRequestUtil.getIntance().requestUpLoadFile(params, new RequestProgressCallBack() {
            @Override
            public void onProgress(long progress) {
                LogUtil.d(TAG, "requestUpLoadFile.onProgress 语音上传进度：" + progress);
            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "requestUpLoadFile.onSuccess 语音上传成功,返回链接：" + result.toString());
                sendHandlerMessage(HANDLER_UPLOAD_FILE, result.toString());
            }

            @Override
            public void onError(BaseResponse response) {
                LogUtil.d(TAG, "requestUpLoadFile.onError 语音上传失败,code：" + response.getCode() + ",errorMsg:" + response.getMsg());
                sendHandlerMessage(HANDLER_UPLOAD_FILE_ERROR, "添加失败");
            }
        });
    }

    @Override
    public void fromLeisurely(boolean isFromLeisurely) {
        // Set this before the member or find calls that load history. They read it to choose
        // between the leisurely 40-message first load and the normal 20-message load.
        isFromLeisurelyList = isFromLeisurely;
    }

    /**
     * 获取私聊历史消息
     * 当 lastMessage 为 null 时从最新的消息开始获取。
     *
     * @param params id     单聊用户 ID
     *               counts 拉取消息的个数
     */
    @Override
    public void getC2CHistory(Object params) {
        // params must be a Map with a String "id" and an Integer "counts". A wrong type throws
        // ClassCastException, and a missing "counts" fails when it is unboxed. The call uses
        // whatever lastMessage holds at the time.
        Map map = (Map) params;
        V2TIMMessageManager v2TIMMessageManager = V2TIMManager.getMessageManager();
        v2TIMMessageManager.getC2CHistoryMessageList((String) map.get("id"), (Integer) map.get("counts"),
                lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        LogUtil.d("getC2CHistory获取到的历史消息数据：" + v2TIMMessages.size());
                        // An empty result changes nothing: no listener callback, no cursor move
                        // and no media scan.
                        if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                            // Called with no msgId and isNotifi false. It only records withdraw
                            // notices, rewrites quotes of withdrawn messages in place and reports
                            // the self-sent count.
                            filterWithdrawMessage(v2TIMMessages, null, false);
                            if (listener != null) {
                                // The listener receives the reversed list. lastMessage is still
                                // tested before it is updated, so the first page goes to
                                // onC2CHistorySuccess and every later page goes to
                                // onC2CHistoryLoadMoreSuccess.
                                Collections.reverse(v2TIMMessages);
                                if (lastMessage == null) {
                                    listener.onC2CHistorySuccess(v2TIMMessages);
                                } else {
                                    listener.onC2CHistoryLoadMoreSuccess(v2TIMMessages);
                                }
                            }
                            // Element 0 of the reversed list becomes the cursor, so the next call
                            // pages past it. This runs even without a listener.
                            lastMessage = v2TIMMessages.get(0);
                            // isHistory true makes the media scan keep message order and use the
                            // SDK timestamps.
                            getChatMessagePicVideoUrl(v2TIMMessages, true);
                        }
                    }


                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("getC2CHistory onError,the code is:" + code + ",errorMsg:" + desc);
                        if (listener != null) {
                            listener.onC2CHistoryFailure(new BaseResponse(code, desc));
                        }
                    }
                });
    }

    /**
     * 过滤被撤回的消息
     *
     * @param v2TIMMessages
     */
    @Override
    public void filterWithdrawMessage(List<V2TIMMessage> v2TIMMessages, String msgId, boolean isNotifi) {
        LogUtil.d(TAG, "filterWithdrawMessage---被撤回的消息ID：" + msgId);
        // A withdrawn ID is recorded and its media entry dropped before the list is scanned. This
        // happens even when the list is null, so callers can pass only an ID.
        if (null != msgId && !TextUtils.isEmpty(msgId)) {
            withdrawIds.put(msgId, msgId);
            removePictureUrl(msgId);
        }
        if (v2TIMMessages == null) {
            return;
        }
        // index ends as the matched message's position. For [A, B, C] with msgId B, A raises
        // filterPosition to 1, B matches and index becomes 1. The continue then skips both the
        // custom-data handling and the increment for B. With no match, index stays -1 and no row
        // refresh is requested.
        int index = -1;
        int selfCount = 0;
        int filterPosition = 0;
        for (V2TIMMessage message : v2TIMMessages) {
            // Counted before the match check, so a withdrawn self-sent message still counts. With
            // listener set, the total is always reported at the end.
            if (message.isSelf()) {
                selfCount++; // 自己发送的消息数量
            }
            if (null != msgId && TextUtils.equals(msgId, message.getMsgID())) {
                LogUtil.d(TAG, "filterWithdrawMessage---被撤回的消息ID：" + msgId + ",列表中的Id：" + message.getMsgID());
                index = filterPosition;
                continue;
            }
            // A withdraw notice records the ID it refers to. A quote whose quoted ID is already
            // recorded is rewritten in place as a text import with a fixed notice. Within one
            // pass, the rewrite happens only if the notice comes earlier in the list. Because
            // withdrawIds persists, later calls also rewrite quotes of messages withdrawn earlier.
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM &&
                    message.getCustomElem().getData() != null) {
                String jsonData = new String(message.getCustomElem().getData());
                AudionLocalTextBean audionLocalTextBean = parseCustomData(jsonData);
                // Any payload that parses must carry a type, because getType() is dereferenced
                // here. A null from parseCustomData skips both branches.
                if (audionLocalTextBean != null && audionLocalTextBean.getType().equals(String.valueOf(AudionLocalTextBean.TYPE_WITHDRAW))) {
                    withdrawIds.put(audionLocalTextBean.getMsgID(), audionLocalTextBean.getMsgID());
                } else if (audionLocalTextBean != null && audionLocalTextBean.getType().equals(String.valueOf(AudionLocalTextBean.TYPE_QUOTE)) &&
                        withdrawIds.containsKey(audionLocalTextBean.getImportMsgID())) {
                    audionLocalTextBean.setImportType(String.valueOf(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT));
                    audionLocalTextBean.setImportText("引用消息已被撤回");
                    message.getCustomElem().setData(new Gson().toJson(audionLocalTextBean).getBytes());
                    LogUtil.d(TAG, "filterWithdrawMessage---重新赋值引用消息-filterWithdrawMessage:" + new String(message.getCustomElem().getData()));
                }
            }
            filterPosition++;
        }
        // With isNotifi, the matched row is refreshed by index with a null message, then a full
        // refresh follows. The index refresh is skipped when no match was found.
        if (isNotifi && listener != null) {
            if (index >= 0) {
                listener.onRefreshAdapterDatasSuccess(null, index);
            }
            listener.onRefreshAdapter();
        }
        if (listener != null) {
            listener.onGetSelfC2CMessageSuccess(selfCount);
        }
    }

    /**
     * 进入聊天-第一次拉取消息 入口
     *
     * @param groupId
     */
    public void requestGetGroupHistory(String groupId) {
        // Resets only the page size and the load-more flag. If lastMessage is already set, this
        // loads the page before it instead of the newest page.
        count = 20;
        isLeisurelyLoadMore = false;
        getGroupHistory(groupHistoryParams(groupId));
    }


    /**
     * 进入闲游-按指定条数拉取消息，用于展示
     *
     * @param groupId id
     */
    public void requestLeisurelyMsgHistory(String groupId, int counts, boolean isLoadMore) {
        // Called with 40 for a first leisurely load, and with 160 and isLoadMore true for the
        // follow-up. The count stays in the field until requestGetGroupHistory resets it.
        this.count = counts;
        isLeisurelyLoadMore = isLoadMore;
        getGroupHistory(groupHistoryParams(groupId));
    }

    /**
     * 获取群聊历史消息
     * 当 lastMessage 为 null 时从最新的消息开始获取。
     *
     * @param params id     群 ID
     *               counts 拉取消息的个数
     */
    @Override
    public void getGroupHistory(Object params) {
        // The page size comes from the params map. The count field appears here only in the log,
        // and its value was copied when groupHistoryParams built the map.
        Map map = (Map) params;
        long begin = System.currentTimeMillis();
        String groupId = (String) map.get("id");
        LogUtil.d(TAG, "getGroupHistory------------count-------" + count + ",lastMessage===" + lastMessage);
        if (lastMessage != null) {
            LogUtil.e(TAG, "getGroupHistory---------------begin lastMessage messageId----------------" + lastMessage.getMsgID());
        }
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, (Integer) map.get("counts"),
                lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        LogUtil.d("getGroupHistory获取到的历史消息数据：" + v2TIMMessages.size());
                        if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                            List<V2TIMMessage> dataList = new ArrayList<>();
                            // All filtering, reversing and cursor movement happen only when a
                            // listener is set. Without one, only the media scan at the end runs,
                            // on the raw list.
                            if (listener != null) {
                                for (V2TIMMessage item : v2TIMMessages) {
                                    LogUtil.d("getGroupHistoryMessageList--userName--" + item.getNickName() + ",customData=" + item.getCloudCustomData());
                                    String systemText = "";
                                    // Applies the same withdraw-notice and quote-rewrite rules as
                                    // filterWithdrawMessage. It also picks up any system-message
                                    // text the payload carries.
                                    if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && item.getCustomElem().getData() != null) {
                                        String jsonData = new String(item.getCustomElem().getData());
                                        AudionLocalTextBean audionLocalTextBean = parseCustomData(jsonData);
                                        if (audionLocalTextBean != null && !TextUtils.isEmpty(audionLocalTextBean.getSystemMessageText())) {
                                            systemText = audionLocalTextBean.getSystemMessageText();
                                        }
                                        if (audionLocalTextBean != null && audionLocalTextBean.getType().equals(String.valueOf(AudionLocalTextBean.TYPE_WITHDRAW))) {  // 刷新撤回
                                            withdrawIds.put(audionLocalTextBean.getMsgID(), audionLocalTextBean.getMsgID());
                                        } else if (audionLocalTextBean != null && audionLocalTextBean.getType().equals(String.valueOf(AudionLocalTextBean.TYPE_QUOTE)) &&
                                                withdrawIds.containsKey(audionLocalTextBean.getImportMsgID())) {
                                            audionLocalTextBean.setImportType(String.valueOf(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT));
                                            audionLocalTextBean.setImportText("引用消息已被撤回");
                                            item.getCustomElem().setData(new Gson().toJson(audionLocalTextBean).getBytes());
                                            LogUtil.d(TAG, "重新赋值引用消息-GroupHistory:" + new String(item.getCustomElem().getData()));
                                        }
                                    }
                                    // set is never cleared, so a system text seen in any earlier
                                    // page is dropped here too. Among duplicates in one page, the
                                    // first met in the SDK's order is kept. The same set also
                                    // holds message IDs added by the media scan.
                                    if (!TextUtils.isEmpty(systemText)) {   // 系统消息，相同文案只保留一条
                                        if (set.add(systemText)) {
                                            dataList.add(item);
                                        }
                                    } else {
                                        dataList.add(item);
                                    }
                                }
                                // Reversal makes element 0 the next cursor. It is also the order
                                // the listener receives.
                                Collections.reverse(dataList);
                                long end = System.currentTimeMillis();
                                LogUtil.e(TAG, "拉取时间：" + (end - begin) + "ms");
                                // If every item was a dropped duplicate, the list is empty. The
                                // cursor then stays put, no callback fires, and the next request
                                // asks for the same page again.
                                if (!dataList.isEmpty()) {
                                    if (lastMessage == null) {
                                        lastMessage = dataList.get(0);
                                        if (isFromLeisurelyList) {
                                            listener.onLeisurelyChatSuccess(dataList);
                                            // A full first leisurely page queues an immediate
                                            // follow-up of 4 * 40 = 160 older messages.
                                            // lastMessage is already set, and isLeisurelyLoadMore
                                            // becomes true, so that page goes to
                                            // onLeisurelyChaMoreSuccess. A first page of 39
                                            // messages ends the leisurely load there.
                                            if (dataList.size() >= 40) {
                                                requestLeisurelyMsgHistory(groupId, 4 * 40, true);
                                            }
                                        } else {
                                            listener.onGroupHistorySuccess(dataList);
                                        }
                                    } else {    // 下拉刷新
                                        lastMessage = dataList.get(0);
                                        if (isLeisurelyLoadMore) {
                                            listener.onLeisurelyChaMoreSuccess(dataList);
                                        } else {
                                            listener.onGroupHistoryLoadMoreSuccess(dataList);
                                        }
                                    }
                                }
                            }
                            // The media scan gets the SDK list before deduplication, so dropped
                            // system messages are still scanned.
                            getChatMessagePicVideoUrl(v2TIMMessages, true);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("getGroupHistory onError,the code is:" + code + ",errorMsg:" + desc);
                        if (listener != null) {
                            listener.onGroupHistoryFailure(new BaseResponse(code, desc));
                        }
                    }
                });
    }

    /**
     * 从群成员自定义字段构建 CloudCustomDataInfo 并回调
     */
    private void setCustomData() {
        // Does nothing without member info. Otherwise it builds the payload on a pool thread and
        // posts it to HANDLER_CUSTOM_DATA.
        if (fullInfos != null && fullInfos.size() > 0) {
            AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {
                @Override
                public Object getTaskResult() {
                    // Only the first member's custom info is read. Entries are visited in the
                    // map's iteration order, and the first key containing the marker wins.
                    Map map = fullInfos.get(0).getCustomInfo();
                    CloudCustomDataInfo cloudCustomDataInfo = null;
                    if (map != null && map.size() > 0) {
                        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
                            Map.Entry entry = (Map.Entry) it.next();
                            // Every custom-info value is cast to byte[] and decoded with the
                            // platform charset. Keys are cast to String.
                            String value = new String((byte[])entry.getValue());
                            LogUtil.d(TAG,"entry.key:" + (String)entry.getKey() +",entry.value:" + value);
                            if (((String)entry.getKey()).contains("src_group_type")) {
                                cloudCustomDataInfo = new CloudCustomDataInfo();
                                // When reached through requestGroupSetting, state and settingBean
                                // are already set, because that method assigns them before calling
                                // getGroupMembersInfo. Only the first user group ID is copied.
                                cloudCustomDataInfo.setState(String.valueOf(state));
                                cloudCustomDataInfo.setSrc_group_type(value);
                                cloudCustomDataInfo.setUserId(userId());
                                if (settingBean != null && settingBean.getUserGroupIdList() != null
                                        && settingBean.getUserGroupIdList().size() > 0) {
                                    cloudCustomDataInfo.setUserGroupIdList(settingBean.getUserGroupIdList().get(0));
                                }
                                break;
                            }
                        }
                    }
                    return cloudCustomDataInfo;
                }

                @Override
                public void onTaskComplete(Object cloudCustomDataInfo) {
                    // The result may be null when no key matched or the map was empty. The handler
                    // then skips the listener call.
                    sendHandlerMessage(HANDLER_CUSTOM_DATA, cloudCustomDataInfo);
                }
            });
        }
    }

    private String userId() {
        // Read from CacheUtil on every call, so the value follows the cache's current user.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }


    /**
     * 获取C2C、群聊历史消息
     *
     * @param params
     */
    @Override
    public void getHistoryMessageListAll(Object params) {

        // The new thread only configures and issues an asynchronous SDK request. The results
        // arrive in the SDK callback, not on this thread.
        new Thread(() -> {
            V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
            // Fetches up to 40 older cloud messages of the group named by params.toString(), with
            // begin time 0 and a fixed period value.
            option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
            option.setCount(40);
            option.setGetTimeBegin(0L);
            option.setGetTimePeriod(1656330177L);
            option.setGroupID(params.toString());

            long begin = System.currentTimeMillis();
            V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    LogUtil.e(TAG, "The getHistoryMessageList failed, code:" + code + ", desc:" + desc);
                }

                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    long end = System.currentTimeMillis();
                    LogUtil.d(TAG, "获取" + v2TIMMessages.size() + "条，耗时：" + (end - begin) + "ms");
                    LogUtil.d(TAG, "dataList" + v2TIMMessages.size());
                    if (listener != null) {
                        // The listener gets the raw list first, then a separately built media
                        // list. This path neither deduplicates nor sorts, and it does not write to
                        // the videoPathInfoList field.
                        listener.onGetHistoryMessageListAll(v2TIMMessages);
                        List<PicVideoPathInfo> videoPathInfoList = new ArrayList<>();
                        // Walks from the last element to the first and appends, so the media list
                        // is in the reverse of the SDK's order.
                        for (int i = v2TIMMessages.size() - 1; i >= 0; i--) {
                            V2TIMMessage timMessage = v2TIMMessages.get(i);
                            boolean isFiltered = timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS
                                    || timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FILE
                                    || timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                                    || timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                            if (!isFiltered) {   // 跳过群提示、文件、已删除和已撤回的消息
                                PicVideoPathInfo videoPathInfo = new PicVideoPathInfo();
                                LogUtil.e(TAG, "当前消息：" + i + ",JSON串:" + videoPathInfo.toString());
                                videoPathInfo.setFilter(timMessage.getMsgID());
                                // 时间戳转换成java毫秒 * 1000
                                int elementType = timMessage.getElemType();
                                // SDK timestamps are in seconds. For example, 12 becomes 12000 ms,
                                // the unit the sort in getChatMessagePicVideoUrl compares.
                                videoPathInfo.setTimeStamp(timMessage.getTimestamp() * 1000);
                                switch (elementType) {
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                        // 获取自定义消息撤回状态数据和时间戳
                                        if (timMessage.getCustomElem().getData() != null) {
                                            String jsonData = new String(timMessage.getCustomElem().getData());
                                            AudionLocalTextBean audionLocalTextBean = parseCustomData(jsonData);
                                            if (audionLocalTextBean == null) {
                                                continue;
                                            }
                                            // The payload's type must be a numeric string.
                                            // Integer.parseInt throws for anything else, and
                                            // nothing here catches it.
                                            int type = Integer.parseInt(audionLocalTextBean.getType());
                                            switch (type) {
                                                case AudionLocalTextBean.TYPE_QUOTE: // 引用消息
                                                    int importType = Integer.parseInt(audionLocalTextBean.getImportType());
                                                    if (importType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                                                        if (null != audionLocalTextBean.getImportImageList() && audionLocalTextBean.getImportImageList().size() != 0) {
                                                            ImgElem imgElem =
                                                                    audionLocalTextBean.getImportImageList().get(0);
                                                            if (TextUtils.isEmpty(imgElem.getUrl())) {
                                                                continue;
                                                            }
                                                            // A quote of a withdrawn message keeps no path, but
                                                            // unlike in getChatMessagePicVideoUrl the entry is
                                                            // still added. Quotes of other import types are also
                                                            // kept without a path.
                                                            if (!withdrawIds.containsKey(audionLocalTextBean.getImportMsgID())) {
                                                                videoPathInfo.setPath(TeamCommonUtil.getFullImageUrl(imgElem.getUrl()));
                                                            }
                                                        } else continue;
                                                    } else if (importType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                                                        if (audionLocalTextBean.getImportVideoUrl() != null) {
                                                            String url = audionLocalTextBean.getImportVideoUrl();
                                                            if (TextUtils.isEmpty(url)) {
                                                                continue;
                                                            }
                                                            if (!withdrawIds.containsKey(audionLocalTextBean.getImportMsgID())) {
                                                                videoPathInfo.setVideo(true);
                                                                videoPathInfo.setPath(TeamCommonUtil.getFullImageUrl(url));
                                                            }
                                                        } else continue;
                                                    }
                                                    break;
                                                case AudionLocalTextBean.TYPE_OFFICIAL:
                                                    int messageType = audionLocalTextBean.getMessageType();
                                                    if (!withdrawIds.containsKey(audionLocalTextBean.getImportMsgID()) &&
                                                            (messageType == AudionLocalTextBean.MESSAGE_TYPE_PICTURE || messageType == AudionLocalTextBean.MESSAGE_TYPE_PICTURE_TEXT)) {
                                                        videoPathInfo.setPath(TeamCommonUtil.getFullImageUrl(audionLocalTextBean.getImgUrl()));
                                                    }
                                                    break;
                                            }
                                        } else {

                                            continue;
                                        }
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE: //图片
                                        List<V2TIMImageElem.V2TIMImage> imageList = timMessage.getImageElem().getImageList();
                                        if (imageList != null && imageList.size() > 0 && !TextUtils.isEmpty(imageList.get(0).getUrl())) {
                                            videoPathInfo.setPath(TeamCommonUtil.getFullImageUrl(imageList.get(0).getUrl()));
                                        } else {
                                            videoPathInfo.setPath(timMessage.getImageElem().getPath());
                                        }
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:  //短视频
                                        V2TIMVideoElem videoElem = timMessage.getVideoElem();
                                        if (!TextUtils.isEmpty(videoElem.getVideoPath())) {
                                            videoPathInfo.setPath(videoElem.getVideoPath());
                                            videoPathInfo.setVideo(true);
                                        } else {
                                            // The URL arrives asynchronously. The entry has
                                            // already been added without a path and gets filled in
                                            // later, possibly after onPicVideoUrlSuccess has
                                            // received the list.
                                            videoElem.getVideoUrl(new V2TIMValueCallback<String>() {
                                                @Override
                                                public void onSuccess(String s) {
                                                    videoPathInfo.setPath(s);
                                                    videoPathInfo.setVideo(true);
                                                }

                                                @Override
                                                public void onError(int i, String s) {

                                                }
                                            });
                                        }
                                        break;
                                }
                                videoPathInfoList.add(videoPathInfo);
                            }
                        }
                        listener.onPicVideoUrlSuccess(videoPathInfoList);
                    }
                }
            });
        }).start();
    }


    @Override
    public void getC2CMessageAsRead(Object params) {

        // params.toString() is the peer user ID. Success reports a null payload.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(params.toString(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("getC2CMessageAsRead onError,the code is:" + code + ",errorMsg:" + desc);
                if (listener != null) {
                    listener.onC2CMessageAsReadFailure(new BaseResponse(code, desc));
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.d("getC2CMessageAsRead onSuccess");
                if (listener != null) {
                    listener.onC2CMessageAsReadSuccess(null);
                }
            }
        });
    }

    @Override
    public void getGroupMessageAsRead(Object params) {

        // params.toString() is the group ID. Success reports a null payload.
        V2TIMManager.getMessageManager().markGroupMessageAsRead(params.toString(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "getGroupMessageAsRead onError,the code is:" + code + ",errorMsg:" + desc);
                if (listener != null) {
                    listener.onGroupMessageAsReadFailure(new BaseResponse(code, desc));
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "getGroupMessageAsRead onSuccess");
                if (listener != null) {
                    listener.onGroupMessageAsReadSuccess(null);
                }
            }
        });
    }



    /**
     * 获取群成员信息
     *
     * @param groupId groupId
     */
    public void getGroupMembersInfo(String groupId, boolean isQueryMemberStatus) {
        // Asks only about the current user, so a non-empty result means that user is in the group.
        Map<String, Object> map = new HashMap<>();
        List<String> strings = new ArrayList<>();
        strings.add(String.valueOf(CacheUtil.getInstance().getUserId()));
        map.put("userId", strings);
        map.put("groupId", groupId);
        MessageRequestUtil.getIntance().getGroupMembersInfo(map, new RequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast unchecked. setCustomData runs before the empty check, but
                // does nothing for an empty list.
                fullInfos = (List<V2TIMGroupMemberFullInfo>) result;
                setCustomData();
                if (fullInfos.size() > 0) {
                    // In query mode, only membership is reported. Otherwise history loading
                    // starts: 40 messages on a first leisurely entry, or the normal 20-message
                    // load.
                    if (isQueryMemberStatus) {
                        if (listener != null) {
                            listener.onQueryMemberStatusSuccess(true);
                        }
                    } else {
                        if (isFromLeisurelyList && lastMessage == null) {
                            requestLeisurelyMsgHistory(groupId, 40, false);
                        } else {
                            requestGetGroupHistory(groupId);
                        }
                    }
                } else {
                    // Empty results and errors reach the listener only in query mode. In load
                    // mode, no history is requested and nothing is reported.
                    if (isQueryMemberStatus && listener != null) {
                        listener.onQueryMemberStatusSuccess(false);
                    }
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (isQueryMemberStatus && listener != null) {
                    listener.onQueryMemberStatusSuccess(false);
                }
            }
        });
    }

    /**
     * 群参数集合
     *
     * @param params 参数
     * @return
     */
    private Map<String, Object> groupHistoryParams(String params) {
        // Copies count at build time, so changing count later does not affect a map that was
        // already built.
        Map<String, Object> map = new HashMap<>();
        map.put("id", params);
        map.put("counts", count);
        return map;
    }

    /**
     * 发送消息
     *
     * @param params 消息参数，失败时取 v2TIMMessage 对应的消息回调
     */
    @Override
    public void sendMessage(Object params) {
        // On failure the listener gets the V2TIMMessage stored under "v2TIMMessage", so params
        // must be a Map for that cast. Without that key, a failure reaches no callback.
        MessageRequestUtil.getIntance().sendMessage(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (listener != null) {
                    listener.onSendMessageSuccess(result);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                if (listener != null) {
                    Map map = (Map) params;
                    if (map.containsKey("v2TIMMessage")) {
                        V2TIMMessage v2TIMMessage = (V2TIMMessage) map.get("v2TIMMessage");
                        listener.onSendMessageFailure(v2TIMMessage);
                    }
                }
            }
        });
    }

    /**
     * 插入消息数据到本地单聊消息数据库
     *
     * @param message    消息内容
     * @param userID     见 insertC2CMessageToLocalStorage
     * @param receiverID 见 insertC2CMessageToLocalStorage
     */
    @Override
    public void insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String receiverID) {
        // Success reuses onSendMessageSuccess, so the inserted local message is handled like a
        // sent one. Errors are only logged.
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message, userID, receiverID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.d(TAG, "insertC2CMessageToLocalStorage---发送成功");
                if (listener != null) {
                    listener.onSendMessageSuccess(v2TIMMessage);
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "insertC2CMessageToLocalStorage  code:" + code + ",error:" + desc);
            }
        });
    }

    /**
     * 插入消息到本地群聊消息数据库
     *
     * @param message 消息内容
     * @param groupID 群 ID
     * @param sender  发送者
     */
    @Override
    public void insertGroupMessageToLocalStorage(V2TIMMessage message, String groupID, String sender) {
        // Same contract as the C2C insert. The stored message is reported through
        // onSendMessageSuccess, and errors are only logged.
        V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(message, groupID, sender, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.d(TAG, "insertGroupMessageToLocalStorage---发送成功");
                if (listener != null) {
                    listener.onSendMessageSuccess(v2TIMMessage);
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "insertGroupMessageToLocalStorage  code:" + code + ",error:" + desc);
            }
        });
    }

    /**
     * 发送测试消息
     * 在子线程中循环发送 pageSize 条文本消息
     *
     * @param params
     */
    @Override
    public void sendTestMessage(Object params) {
        // params must hold an Integer "pageSize". "id", "groupId" and "priority" are read inside
        // the thread, so a missing priority fails there when unboxed.
        Map map = (Map) params;
        int pageSize = (Integer) map.get("pageSize");
        V2TIMMessageManager v2TIMMessageManager = V2TIMManager.getMessageManager();
        // sendMessage is asynchronous, so the loop queues pageSize sends back to back without
        // waiting for results. The message arguments are not online-only and carry no offline push
        // info.
        thread = new Thread(() -> {
            String data = "测试数据";
            for (int i = 0; i < pageSize; i++) {
                // Each text is the fixed prefix plus its loop index, 0 to pageSize - 1.
                V2TIMMessage v2TIMMessage = ChatMessageBuilder.buildTextMessage(data + i);
                v2TIMMessageManager.sendMessage(v2TIMMessage, (String) map.get("id"),
                        (String) map.get("groupId"), (Integer) map.get("priority"),
                        false, null, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                LogUtil.d("sendTestMessage--onSuccess：" + v2TIMMessage.getUserID());
                            }

                            @Override
                            public void onError(int code, String desc) {
                                LogUtil.d("sendTestMessage代码：" + code + ",描述：" + desc);

                            }

                            @Override
                            public void onProgress(int progress) {
                                LogUtil.d("sendTestMessage进度：" + progress);
                            }
                        });
            }
        });
        thread.start();
    }

    /**
     * 消息撤回
     *
     * @param body
     */
    @Override
    public void requestChatRecall(ChatRecallBody body) {
        // Recalls through the server. The response is observed on the main thread. A failure shows
        // a toast and gives the listener no callback.
        RetrofitClient.getInstance().getiApiServiceMessage().requestChatRecall(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestChatRecall onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestChatRecall onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestChatRecall onSuccess()");
                        if (listener != null) {
                            listener.onChatRecallSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.showShort("撤回失败");
                        LogUtil.e(TAG, "requestChatRecall onError code:" + code + "，errorMsg:" + msg);
                    }
                });
    }

    /**
     * 获取红包领取状态
     */
    @Override
    public void requestRedEnvelopesGroupState(Map map) {
        // Only the envelope ID is copied into a new request body.
        Map mapBody = new HashMap();
        mapBody.put("redEnvelopesId",
                (String) map.get("redEnvelopesId"));
        TeamChatHttpUtils.getInstance().getApiServiceChat().requestRedEnvelopesGroupState(mapBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<RedEnvelposeStateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(List<RedEnvelposeStateBean> data, String mag) {
                        // The first bean is added to the caller's own map, and that map is
                        // returned. An empty or null list produces no callback.
                        if (listener != null && data != null && data.size() > 0) {
                            RedEnvelposeStateBean redEnvelposeStateBean = data.get(0);
                            map.put("KEY_MAP_RED_ENVELPOSE_STATE_BEAN", redEnvelposeStateBean);
                            listener.onRedEnvelopesGroupStateResult(true, map);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            // On failure the second argument is the message string, not the map,
                            // so its type depends on the flag.
                            listener.onRedEnvelopesGroupStateResult(false, msg);
                        }
                    }
                });
    }

    /**
     * 领取群红包
     */
    @Override
    public void requestReceiveRedEnvelopesGroup(Map map) {
        Map mapBody = new HashMap();
        mapBody.put("redEnvelopesId",
                map.get("redEnvelopesId"));
        // Mirrors the state query. On success the caller's map gains the first receive bean. On
        // failure the listener gets the message string.
        TeamChatHttpUtils.getInstance().getApiServiceChat().requestReceiveRedEnvelopesGroup(mapBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<RedEnvelopesReceiveBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(List<RedEnvelopesReceiveBean> data, String mag) {
                        if (listener != null && data != null && data.size() > 0) {
                            RedEnvelopesReceiveBean redEnvelopesReceiveBean = data.get(0);
                            map.put("KEY_MAP_RED_ENVELOPES_RECEIVE", redEnvelopesReceiveBean);
                            listener.onReceiveRedEnvelopesGroupResult(true, map);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onReceiveRedEnvelopesGroupResult(false, msg);
                        }

                    }
                });
    }

    /**
     * 启动上传视频或者图片服务
     *
     * @param object 待上传的文件列表
     */
    @Override
    public void sendPictureOrVideoMsg(Object object) {
        // Each element is one file's parameter map, and the executor is sized to the count.
        // Progress and results come back through this class's handler, under FileUpLoadExecutor's
        // codes.
        List<Map<String, Object>> fileLists = (List<Map<String, Object>>) object;
        FileUpLoadExecutor fileUpLoadExecutor = new FileUpLoadExecutor(fileLists.size());
        fileUpLoadExecutor.withHandler(handler).sendExecPictureOrVideoMsg(fileLists);
    }


    /**
     * 添加新的表情
     *
     * @param object
     */
    @Override
    public void requestNewlyIncreased(Object object) {
        V2TIMMessage v2TIMMessage = (V2TIMMessage) object;
        LogUtil.d(TAG, "查询图片的消息ID：" + v2TIMMessage.getMsgID());
        // A stored row for this message means the image was already uploaded once. That path skips
        // the download and upload and calls the add service at once.
        List<PictureCountenanceSql> countenanceList = LitepalUtils.getIntance().findPictureCountenance(v2TIMMessage.getMsgID());
        // emoticonsBody is renewed on every call and emoticonsBean is reused; both are fields, so
        // only one add is tracked at a time. A second call before the first finishes overwrites the
        // data the first still reads.
        emoticonsBody = new ChatEmoticonsBody();
        emoticonsBody.setUserId(String.valueOf(CacheUtil.getInstance().getUserId()));
        emoticonsBean.setMessageId(v2TIMMessage.getMsgID());
        // Cached path: the state is shown as success before the server add finishes.
        // requestEmoticonsAdd then sets the final state.
        if (countenanceList != null && countenanceList.size() > 0) {
            LogUtil.d(TAG, "查询表情数据表有数据直接进行添加操作");
            PictureCountenanceSql pictureCountenanceSql = countenanceList.get(0);
            emoticonsBody.setSize(pictureCountenanceSql.getSize());
            emoticonsBody.setUrl(pictureCountenanceSql.getUrl());
            emoticonsBody.setHeight(pictureCountenanceSql.getHeight());
            emoticonsBody.setUserId(userId());
            emoticonsBody.setWidth(pictureCountenanceSql.getWidth());
            emoticonsBean.setChatEmoticonsBody(emoticonsBody);
            emoticonsBean.setSuccess(true);
            emoticonsBean.setProgress(false);
            emoticonsBean.setError(false);
            if (listener != null) {
                listener.onPictureCountenanceInsert(emoticonsBean);
            }
            requestEmoticonsAdd();
        } else {
            LogUtil.d(TAG, "查询表情数据表无数据直接进行上传图片服务一系列操作");
            // Uncached path: size and URL come from the first image of an image message, or from a
            // face payload of type 1. For any other message the body keeps no URL.
            if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                if (v2TIMMessage.getImageElem() != null) {
                    List<V2TIMImageElem.V2TIMImage> imageList = v2TIMMessage.getImageElem().getImageList();
                    if (imageList != null && imageList.size() > 0 && !TextUtils.isEmpty(imageList.get(0).getUrl())) {
                        emoticonsBody.setWidth(imageList.get(0).getWidth());
                        emoticonsBody.setHeight(imageList.get(0).getHeight());
                        emoticonsBody.setUrl(imageList.get(0).getUrl());
                        emoticonsBody.setSize(imageList.get(0).getSize());
                    }
                }
            } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
                V2TIMFaceElem faceElem = v2TIMMessage.getFaceElem();
                if (faceElem != null && faceElem.getData() != null) {
                    String data = new String(faceElem.getData());
                    if (!TextUtils.isEmpty(data)) {
                        ChatFaceBean chatFaceBean = new Gson().fromJson(data, ChatFaceBean.class);
                        if (chatFaceBean.getType() == 1) {   // 表情图片
                            emoticonsBody.setWidth(chatFaceBean.getWidth());
                            emoticonsBody.setHeight(chatFaceBean.getHeight());
                            emoticonsBody.setUrl(chatFaceBean.getUrl());
                            emoticonsBody.setSize(chatFaceBean.getSize());
                        }
                    }
                }
            }
            emoticonsBean.setChatEmoticonsBody(emoticonsBody);
            // The progress state is shown first. The handler later completes it with the uploaded
            // link or marks an error.
            emoticonsBean.setProgress(true);
            emoticonsBean.setSuccess(false);
            emoticonsBean.setError(false);
            if (listener != null) {
                listener.onPictureCountenanceInsert(emoticonsBean);
            }
            // Only exceptions thrown while starting the download are caught here. Later failures
            // arrive through the download and upload callbacks as HANDELR_SAVE_FILE_PICTURE_ERROR.
            try {
                // 先下载图片，再转存到OSS
                downloadFileCache();
            } catch (Exception e) {
                sendHandlerMessage(HANDELR_SAVE_FILE_PICTURE_ERROR, "添加失败");
            }
        }
    }

    /**
     * 下载图片到本地进行缓存
     */
    private void downloadFileCache() {
        // The URL is expanded with getFullImageUrl. The file name includes the current
        // millisecond, so each attempt writes a new local file.
        String url = TeamCommonUtil.getFullImageUrl(emoticonsBody.getUrl());
        String localFileName = "expression_pic_" + System.currentTimeMillis() + ".jpg";
        FileDownLoadCacheManager.downloadWithCache(url, TUIConfig.getImageDownloadDir(), localFileName,
                new FileDownLoadCacheManager.Callback() {
                    @Override
                    public void onLoadSuccess(String path, boolean fromCache) {
                        LogUtil.d(TAG, "添加表情 downloadWithCache 缓存成功，地址是：" + path);
                        saveFileToOss(path);
                    }

                    @Override
                    public void onLoadError(Exception e) {
                        LogUtil.d(TAG, "添加表情 downloadWithCache 缓存失败，错误信息：" + e.getMessage());
                        sendHandlerMessage(HANDELR_SAVE_FILE_PICTURE_ERROR, "添加失败");
                    }

                    @Override
                    public void onDownLoading(String path) {
                        LogUtil.d(TAG, "添加表情 downloadWithCache 正在缓存，下载地址是：" + path);
                    }
                });
    }


    /**
     * 将Im图片保存到OSS服务器
     *
     * @param path
     */
    private void saveFileToOss(String path) {
        // The upload service is initialized again with the Context saved earlier, then the upload
        // is issued right away with file type 1. Voice files use type 3.
        requestOssAccess(context);
        Map map = new HashMap();
        map.put("filePath", path);
        map.put("fileType", 1);
        MessageRequestUtil.getIntance().requestUpLoadFile(map, new RequestProgressCallBack() {
            @Override
            public void onProgress(long progress) {
                LogUtil.d(TAG, "添加表情 saveFileToOss 正在将图片上传OSS，进度：" + progress);
                // Progress is posted, but the handler's progress case ignores it.
                sendHandlerMessage(HANDELR_SAVE_FILE_PICTURE_PROGRESS, progress);
            }

            @Override
            public void onSuccess(Object object) {
                LogUtil.d(TAG, "添加表情 saveFileToOss 图片上传OSS存储成功，地址是：" + object.toString());
                sendHandlerMessage(HANDELR_SAVE_FILE_PICTURE_SUCCESS, object.toString());
            }

            @Override
            public void onError(BaseResponse response) {
                LogUtil.d(TAG, "添加表情 saveFileToOss 图片上传OSS存储失败：" + response.toString());
                // The error posts the BaseResponse itself. The handler's error case does not read
                // the payload.
                sendHandlerMessage(HANDELR_SAVE_FILE_PICTURE_ERROR, response);
            }
        });
    }


    /**
     * 添加表情
     */
    private void requestEmoticonsAdd() {
        // Sends the current emoticonsBody. The final state is set on the shared bean only when a
        // listener is present.
        MessageRequestUtil.getIntance().requestEmoticonsAdd(emoticonsBody, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    emoticonsBean.setSuccess(true);
                    emoticonsBean.setProgress(false);
                    emoticonsBean.setError(false);
                    listener.onNewlyIncreasedSuccess(emoticonsBean);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                if (listener != null) {
                    emoticonsBean.setError(true);
                    emoticonsBean.setSuccess(false);
                    emoticonsBean.setProgress(false);
                    listener.onNewlyIncreasedFailure(emoticonsBean);
                }
            }
        });
    }

    @Override
    public void deleteMessages(List<V2TIMMessage> list, boolean needRecall) {
        // Only the first message is revoked, and that result is only logged. Deletion starts at
        // once without waiting for the revoke. With needRecall true, the list must not be empty.
        if (needRecall) {
            final V2TIMMessage messageId = list.get(0);
            V2TIMManager.getMessageManager().revokeMessage(messageId, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogUtil.e(TAG, "The revokeMessage code:" + code + ",:errorMsg:" + desc);
                }

                @Override
                public void onSuccess() {
                    LogUtil.d(TAG, "The revokeMessage success");
                }
            });
        }
        V2TIMManager.getMessageManager().deleteMessages(list, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "The deleteMessages code:" + code + ",:errorMsg:" + desc);
                ToastUtil.showShort("撤回失败");
            }

            @Override
            public void onSuccess() {
                // After deletion, only the first message's media entry is removed. The listener is
                // told even when the list was empty.
                V2TIMMessage v2TIMMessage = null;
                if (list.size() > 0) {
                    v2TIMMessage = list.get(0);
                }
                LogUtil.d(TAG, "The deleteMessages success");
                if (v2TIMMessage != null && !TextUtils.isEmpty(v2TIMMessage.getMsgID())) {
                    removePictureUrl(v2TIMMessage.getMsgID());
                }
                if (listener != null) {
                    listener.onDeleteMessagesSuccess();
                }
            }
        });
    }

    /**
     * A dedupe set that is never cleared. getGroupHistory adds system-message texts to it and the
     * media scan adds message IDs. It is synchronized because pool threads add to it.
     */
    private Set set = Collections.synchronizedSet(new HashSet());
    /**
     * Maps userID to itself, so it works as a set of owners and admins. Every lookup, for every
     * group, adds to it and nothing removes entries. The listener receives this same map object
     * each time.
     */
    private Map<String, String> adminMembers = new HashMap<>();

    /**
     * Removes at most one entry, the first whose filter equals the ID. It re-sends the whole list
     * only when something was removed.
     */
    private void removePictureUrl(String msgID) {
        Iterator iteratorPictrue = videoPathInfoList.iterator();
        while (iteratorPictrue.hasNext()) {
            PicVideoPathInfo videoPathInfo = (PicVideoPathInfo) iteratorPictrue.next();
            if (TextUtils.equals(msgID, videoPathInfo.getFilter())) {
                iteratorPictrue.remove();
                LogUtil.d(TAG, "deleteMessages：移除相同的图片链接---------");
                if (listener != null) {
                    listener.onPicVideoUrlSuccess(videoPathInfoList);
                }
                break;
            }
        }
    }

    /**
     * 初始化表情Tabs数据
     */
    @Override
    public void initEmojiTabData() {
        // Four fixed tabs, with the first marked as selected.
        List<ChatEmojiTabBean> data = new ArrayList<>();
        data.add(chatEmojiTabBean(R.drawable.ic_chat_expression, true));
        data.add(chatEmojiTabBean(R.drawable.ic_chat_collection, false));
        data.add(chatEmojiTabBean(R.drawable.ic_chat_default, false));
        data.add(chatEmojiTabBean(R.drawable.ic_chat_yuzhou_os_voice, false));
        if (listener != null) {
            listener.onEmojiDataSuccess(data);
        }
    }

    /**
     * Used as a set of withdrawn message IDs. filterWithdrawMessage and getGroupHistory fill it,
     * and the media scans read it so media quoted from a withdrawn message gets no path.
     */
    private Map<String, String> withdrawIds = Collections.synchronizedMap(new HashMap<>());

    /**
     * 文本转化
     */
    @Override
    public void popTransferText(V2TIMMessage v2TIMMessage) {
        // Show mode: a stored transcript is used directly. Otherwise the voice is downloaded and
        // recognized. A stored row with empty text produces no callback and no new recognition.
        isAdd = false;
        this.v2TIMMessage = v2TIMMessage;
        List<VoiceTextSql> listText = LitepalUtils.getIntance().findVoiceText(v2TIMMessage.getMsgID());
        if (listText != null && listText.size() > 0) {
            VoiceTextSql voiceTextSql = listText.get(0);
            LogUtil.d(TAG, "popTransferText 数据库中有语音数据直接进行显示文字");
            LogUtil.d(TAG, "数据：" + voiceTextSql.toString());
            if (!TextUtils.isEmpty(voiceTextSql.getVoiceTxt())) {
                if (listener != null) {
                    AudionLocalTextBean item = new AudionLocalTextBean();
                    item.setMsgID(voiceTextSql.getMessageId());
                    item.setShow(true);
                    item.setVoiceProgress(false);
                    item.setMessage(voiceTextSql.getVoiceTxt());
                    listener.onVoiceSuccess(item);
                }
            }
        } else {
            LogUtil.d(TAG, "popTransferText 数据库中无语音数据，先执行文字转化");
            transfer(v2TIMMessage);
        }
    }

    /**
     * 下载服务器语音，进行文字解析
     *
     * @param v2TIMMessage v2TIMMessage
     */
    private void transfer(V2TIMMessage v2TIMMessage) {
        // Recorded first, so requestVoice and the handler store results under this message's ID.
        voiceMessageId = v2TIMMessage.getMsgID();
        LogUtil.d(TAG, "transfer item.getElemType():" + v2TIMMessage.getElemType());
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {   // 普通语音类型
            LogUtil.d(TAG, "transfer 当前类型是普通语音类型");
            // For a plain sound message, only the duration is set here. voiceBody's URL is set
            // later from the upload result in HANDLER_UPLOAD_FILE.
            voiceBody.setDuration(v2TIMMessage.getSoundElem().getDuration());
            chatVoiceBody.setDuration(v2TIMMessage.getSoundElem().getDuration());
            v2TIMMessage.getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.e(TAG, "transfer onSuccess 获取到IM语音下载链接:" + s + ",语音时长:" + voiceBody.getDuration());
                    // An empty link ends the pipeline silently, with no listener callback.
                    if (!TextUtils.isEmpty(s)) {
                        downloadVoiceCache(s);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (listener != null) {
                        // The add-mode error state is shown only when this transfer came from
                        // requestVoiceAdd. Both modes then report the error text.
                        if (isAdd) {
                            chatVoiceBody.setError(true);
                            chatVoiceBody.setProgress(false);
                            chatVoiceBody.setSuccess(false);
                            listener.onVoiceCountenanceInsert(chatVoiceBody);
                        }
                        listener.onVoiceAddError("转化语音失败");
                    }
                }
            });
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {   // 表情类型语音播放逻辑
            LogUtil.d(TAG, "popTransferText 当前类型是表情语音类型");
            if (v2TIMMessage.getFaceElem() != null) {
                byte[] faceElemData = v2TIMMessage.getFaceElem().getData();
                if (faceElemData != null) {
                    String data = new String(faceElemData);
                    LogUtil.d(TAG, "popTransferText data 转化 String 为 " + data);
                    if (!TextUtils.isEmpty(data)) {
                        // Face payloads of type 2 and type 3 carry a voice URL. Other types and
                        // non-face messages end without a callback.
                        ChatFaceBean faceBean = new Gson().fromJson(data, ChatFaceBean.class);
                        if (faceBean == null) {
                            return;
                        }

                        if (faceBean.getType() == 2) {
                            LogUtil.d(TAG, "popTransferText 语音链接：" + faceBean.getUrl());
                            voiceBody.setDuration(faceBean.getDuration());
                            voiceBody.setUrl(faceBean.getUrl());
                            chatVoiceBody.setDuration(faceBean.getDuration());
                            chatVoiceBody.setUrl(faceBean.getUrl());
                            downloadVoiceCache(TeamCommonUtil.getFullImageUrl(faceBean.getUrl()));
                        } else if (faceBean.getType() == 3) {
                            String istribute = OsVoicePackageManager.getOsVoiceMessage(faceBean.getOsVoiceKeyId());
                            // For type 3, OsVoicePackageManager must know the key. Otherwise an
                            // error toast is shown and the pipeline stops.
                            if (TextUtils.isEmpty(istribute)) {
                                ToastUtil.showError("暂不支持的消息类型，升级后尝试");
                                return;
                            }
                            LogUtil.d(TAG, "osVoiceChatFace 语音链接：" + faceBean.getOsVoiceKeyId());
                            voiceBody.setDuration(faceBean.getDuration());
                            voiceBody.setUrl(faceBean.getUrl());
                            chatVoiceBody.setDuration(faceBean.getDuration());
                            chatVoiceBody.setUrl(faceBean.getUrl());
                            downloadVoiceCache(TeamCommonUtil.getFullImageUrl(faceBean.getUrl()));
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载服务器语音
     *
     * @param downMessage 数据
     */
    private void downloadVoiceCache(String downMessage) {
        TUIConfig.initPath();
        // The cache file name is the text after the last '/'. For example, "x/y/v1.m4a" gives
        // "v1.m4a", and a URL with no '/' is used whole. The same URL therefore maps to the same
        // cached file.
        int index = downMessage.lastIndexOf("/");
        final String fileName = downMessage.substring(index + 1);
        FileDownLoadCacheManager.downloadWithCache(downMessage, TUIConfig.getRecordDownloadDir(), fileName,
                new FileDownLoadCacheManager.Callback() {
                    @Override
                    public void onLoadSuccess(String path, boolean fromCache) {
                        if (path != null) {
                            LogUtil.d(TAG, "downloadVoiceCache.onLoadSuccess 语音下载成功保存在：" + path);
                            // Always passes false. requestVoice chooses its mode from the isAdd
                            // field, not from this argument.
                            requestSignVoiceGen(path, false);
                        }
                    }

                    @Override
                    public void onLoadError(Exception e) {
                        LogUtil.e(TAG, "downloadVoiceCache.onLoadError 语音下载失败：" + e.getMessage());
                        if (listener != null) {
                            listener.onVoiceAddError("语音添加失败");
                        }
                    }

                    @Override
                    public void onDownLoading(String path) {
                        LogUtil.d(TAG, "downloadVoiceCache.onLoadError 开始下载的语音路径地址：" + path);
                    }
                });
    }

    /**
     * 语音解析初始化
     */
    @Override
    public void requestSignVoiceGen(String path, boolean isAdd) {
        LogUtil.d(TAG, "requestSignVoiceGen 初始化语音解析服务");
        // The recognition SDK is initialized again on every call, and the request is sent only
        // after that succeeds.
        MessageRequestUtil.getIntance().initQCloudSDK(new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                LogUtil.d(TAG, "requestSignVoiceGen url：" + path);
                ChatImpl.this.requestVoice(path);
            }

            @Override
            public void onError(BaseResponse response) {
                if (listener != null) {
                    listener.onVoiceAddError("语音解析失败");
                }
            }
        });
    }

    /**
     * 语音识别服务
     *
     * @param downMessage
     */
    private void requestVoice(String downMessage) {
        MessageRequestUtil.getIntance().requestSignVoiceGen(downMessage, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                String message = object.toString();
                if (!TextUtils.isEmpty(message)) {
                    // Add mode: the text goes into voiceBody and the local file is uploaded with
                    // type 3. The HANDLER_UPLOAD_FILE case then saves the row and adds the voice.
                    if (isAdd) {
                        voiceBody.setMessage(message);
                        Map map = new HashMap();
                        map.put("filePath", downMessage);
                        map.put("fileType", 3);
                        requestUpLoadFile(map);
                    } else {
                        if (listener != null) {
                            AudionLocalTextBean item = new AudionLocalTextBean();
                            item.setMsgID(voiceMessageId);
                            item.setShow(true);
                            item.setVoiceProgress(false);
                            item.setMessage(message);
                            listener.onVoiceSuccess(item);
                        }
                    }
                }
                // Runs in both modes, even for empty text. The old transcript row is replaced, so
                // popTransferText shows this text next time.
                if (!TextUtils.isEmpty(voiceMessageId)) {
                    LitepalUtils.getIntance().deleteTextSqlByMessageId(voiceMessageId);   // 删除历史数据
                    VoiceTextSql voiceTextSql = new VoiceTextSql();
                    voiceTextSql.setVoiceTxt(message);
                    voiceTextSql.setMessageId(voiceMessageId);
                    boolean save = voiceTextSql.save();
                    LogUtil.d(TAG, "保存语音解析数据：" + save + "，" + voiceTextSql.toString());
                }
            }

            @Override
            public void onError(BaseResponse response) {
                if (listener != null) {
                    if (isAdd) {
                        chatVoiceBody.setError(true);
                        chatVoiceBody.setProgress(false);
                        chatVoiceBody.setSuccess(false);
                        listener.onVoiceCountenanceInsert(chatVoiceBody);
                    }
                    listener.onVoiceAddError("语音解析失败");
                }
            }
        });
    }

    /**
     * 语音添加
     *
     * @param v2TIMMessage v2TIMMessage
     */
    @Override
    public void requestVoiceAdd(V2TIMMessage v2TIMMessage) {
        // Add mode. A stored VoiceCountenanceSql row has the uploaded URL, text and duration, so
        // voiceAdd runs directly, skipping download, recognition and upload.
        this.v2TIMMessage = v2TIMMessage;
        isAdd = true;
        List<VoiceCountenanceSql> countenanceList = LitepalUtils.getIntance().findVoiceCountenance(v2TIMMessage.getMsgID());
        if (countenanceList != null && countenanceList.size() > 0) {
            VoiceCountenanceSql voiceCountenanceSql = countenanceList.get(0);
            LogUtil.d(TAG, "数据库中的语音信息：" + voiceCountenanceSql.toString());
            voiceBody.setMessage(voiceCountenanceSql.getMessage());
            voiceBody.setDuration(voiceCountenanceSql.getDuration());
            voiceBody.setUrl(voiceCountenanceSql.getUrl());
            LogUtil.d(TAG, "添加语音包的参数：" + voiceBody.bodyString());
            chatVoiceBody.setProgress(true);
            chatVoiceBody.setError(false);
            chatVoiceBody.setSuccess(false);
            chatVoiceBody.setUrl(voiceCountenanceSql.getUrl());
            chatVoiceBody.setDuration(voiceCountenanceSql.getDuration());
            chatVoiceBody.setMessage(voiceCountenanceSql.getMessage());
            if (listener != null) {
                listener.onVoiceCountenanceInsert(chatVoiceBody);
            }
            voiceAdd();
        } else {
            // No stored row: a placeholder with an empty URL and zero duration is shown. Then
            // download, recognition and upload run in turn, and voiceAdd runs from the handler.
            chatVoiceBody.setProgress(true);
            chatVoiceBody.setError(false);
            chatVoiceBody.setSuccess(false);
            chatVoiceBody.setUrl("");
            chatVoiceBody.setDuration(0);
            chatVoiceBody.setMessage("添加中...");
            if (listener != null) {
                listener.onVoiceCountenanceInsert(chatVoiceBody);
            }
            transfer(v2TIMMessage);
        }
    }

    /**
     * 从历史消息中获取图片、视频链接集合，
     * 用于构建视频预览播放
     */
    @Override
    public void getChatMessagePicVideoUrl(List<V2TIMMessage> messageList, boolean isHistory) {
        // The scan runs on a pool thread. onTaskComplete merges its batch into the shared list.
        AsyncThreadPoolUtils.getInstance().execAsyncTask(true, new AsyncThreadPoolUtils.AsyncThreadTask<List<PicVideoPathInfo>>() {
            @Override
            public List<PicVideoPathInfo> getTaskResult() {
                List<PicVideoPathInfo> videoPathInfoList = new ArrayList<>();
                // An empty input returns an empty batch, and onTaskComplete sends nothing for it.
                int size = messageList.size();
                if (size <= 0) {
                    return videoPathInfoList;
                }
                for (int i = size - 1; i >= 0; i--) {
                    V2TIMMessage timMessage = messageList.get(i);
                    boolean isFiltered = timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS
                            || timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FILE
                            || timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                            || timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                    if (!isFiltered) {   // 跳过群提示、文件、已删除和已撤回的消息
                        PicVideoPathInfo videoPathInfo = new PicVideoPathInfo();
                        videoPathInfo.setFilter(timMessage.getMsgID());
                        LogUtil.d("getChatMessagePicVideoUrl-----是否图片===" + (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) + ",-----timestamp=" + timMessage.getTimestamp() + ",getPriority=" + timMessage.getPriority() + ",seq=" + timMessage.getSeq() + ",status=" + timMessage.getStatus());
                        AudionLocalTextBean audionLocalTextBean = TeamCommonUtil.getAudionLocalTextBean(timMessage, false);
                        // 时间戳转换成java毫秒 * 1000
                        videoPathInfo.setTimeStamp(timMessage.getTimestamp() * 1000);
                        // For non-history scans, a positive timestamp in the custom payload
                        // replaces the SDK time.
                        if (!isHistory && audionLocalTextBean != null && audionLocalTextBean.getTimeStamp() > 0) {// 非历史列表时优先使用消息内的时间戳
                            videoPathInfo.setTimeStamp(audionLocalTextBean.getTimeStamp());
                        }
                        int elementType = timMessage.getElemType();
                        switch (elementType) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                // 获取自定义消息撤回状态数据和时间戳
                                if (timMessage.getCustomElem().getData() != null) {
                                    String jsonData = new String(timMessage.getCustomElem().getData());
                                    AudionLocalTextBean customElemBean = parseCustomData(jsonData);
                                    if (customElemBean == null) {
                                        continue;
                                    }
                                    int type = Integer.parseInt(customElemBean.getType());
                                    switch (type) {
                                        case AudionLocalTextBean.TYPE_QUOTE: // 引用消息
                                            // Quotes count only when they import an image or a
                                            // video with a non-empty URL. Any other import type
                                            // skips the message entirely.
                                            int importType = Integer.parseInt(customElemBean.getImportType());
                                            if (importType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                                                if (null != customElemBean.getImportImageList() && customElemBean.getImportImageList().size() != 0) {
                                                    ImgElem imgElem =
                                                            customElemBean.getImportImageList().get(0);
                                                    if (TextUtils.isEmpty(imgElem.getUrl())) {
                                                        continue;
                                                    }
                                                    if (!withdrawIds.containsKey(customElemBean.getImportMsgID())) {
                                                        videoPathInfo.setPath(TeamCommonUtil.getFullImageUrl(imgElem.getUrl()));
                                                    }
                                                } else continue;
                                            } else if (importType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                                                if (customElemBean.getImportVideoUrl() != null) {
                                                    String url = customElemBean.getImportVideoUrl();
                                                    if (TextUtils.isEmpty(url)) {
                                                        continue;
                                                    }
                                                    if (!withdrawIds.containsKey(customElemBean.getImportMsgID())) {
                                                        videoPathInfo.setVideo(true);
                                                        videoPathInfo.setPath(TeamCommonUtil.getFullImageUrl(url));
                                                    }
                                                } else continue;
                                            } else {
                                                continue;
                                            }
                                            break;
                                        case AudionLocalTextBean.TYPE_OFFICIAL:
                                            int messageType = customElemBean.getMessageType();
                                            // A payload of the official type contributes its image
                                            // only for the picture or picture-and-text message
                                            // types, and only when its import ID is not withdrawn.
                                            if (!withdrawIds.containsKey(customElemBean.getImportMsgID()) &&
                                                    (messageType == AudionLocalTextBean.MESSAGE_TYPE_PICTURE || messageType == AudionLocalTextBean.MESSAGE_TYPE_PICTURE_TEXT)) {
                                                videoPathInfo.setPath(TeamCommonUtil.getFullImageUrl(customElemBean.getImgUrl()));
                                            }
                                            break;
                                    }
                                } else {
                                    continue;
                                }
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE: //图片
                                List<V2TIMImageElem.V2TIMImage> imageList = timMessage.getImageElem().getImageList();
                                if (imageList != null && imageList.size() > 0 && !TextUtils.isEmpty(imageList.get(0).getUrl())) {
                                    videoPathInfo.setPath(TeamCommonUtil.getFullImageUrl(imageList.get(0).getUrl()));
                                } else {
                                    videoPathInfo.setPath(timMessage.getImageElem().getPath());
                                }
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:  //短视频
                                V2TIMVideoElem videoElem = timMessage.getVideoElem();
                                if (!TextUtils.isEmpty(videoElem.getVideoPath())) {
                                    videoPathInfo.setPath(videoElem.getVideoPath());
                                    videoPathInfo.setVideo(true);
                                } else {
                                    videoElem.getVideoUrl(new V2TIMValueCallback<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            videoPathInfo.setPath(s);
                                            videoPathInfo.setVideo(true);
                                        }

                                        @Override
                                        public void onError(int i, String s) {

                                        }
                                    });
                                }
                                break;
                        }
                        // The ID is recorded before the path check. A message scanned once without
                        // a path is never added by a later scan, and paths that skip with continue
                        // never reach this line.
                        if (set.add(timMessage.getMsgID())) {
                            // Video entries are kept even without a path, because getVideoUrl may
                            // fill it in later.
                            if (!TextUtils.isEmpty(videoPathInfo.getPath())
                                    || elementType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                                // Scanning runs from last to first. With isHistory, inserting at 0
                                // restores message order: [m0, m1, m2] gives [m2], then [m1, m2],
                                // then [m0, m1, m2]. Otherwise appending gives [m2, m1, m0].
                                if (isHistory) {
                                    videoPathInfoList.add(0, videoPathInfo);
                                } else {
                                    videoPathInfoList.add(videoPathInfo);
                                }
                            }

                        }
                    }

                }
                return videoPathInfoList;
            }

            @Override
            public void onTaskComplete(List<PicVideoPathInfo> batch) {
                if (listener != null) {
                    if (batch != null && batch.size() > 0) {
                        // The batch is merged and the whole list is sorted. Collections.sort is
                        // stable, so entries with equal timestamps keep their insertion order.
                        videoPathInfoList.addAll(batch);
                        Collections.sort(videoPathInfoList, new Comparator<PicVideoPathInfo>() {
                            @Override
                            public int compare(PicVideoPathInfo o1, PicVideoPathInfo o2) {
                                // Comparing explicitly keeps large millisecond values from
                                // overflowing, as an int difference of the longs could.
                                if (o1.getTimeStamp() < o2.getTimeStamp()) {
                                    return -1;
                                } else if (o1.getTimeStamp() > o2.getTimeStamp()) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                        for (int i = 0; i < videoPathInfoList.size(); i++) {
                            LogUtil.d("videoPathInfoList===sort----i=" + i + ",videoPathInfo=" + videoPathInfoList.get(i).getTimeStamp());
                        }
                        listener.onPicVideoUrlSuccess(videoPathInfoList);
                    }
                }
            }
        });

    }

    /**
     * 解析闲游json
     *
     * @param joinUserJsons 集合
     */
    @Override
    public void analysisLeisurelyJson(String joinUserJsons) {
        LogUtil.d("闲游jsonAll=====" + joinUserJsons);
        List<ChatLeisureyBean> chatLeisureyBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(joinUserJsons)) {
            try {
                // Each element is read with getString and parsed again, which accepts elements
                // given either as objects or as JSON text.
                JSONArray jSONArrayAll = new JSONArray(joinUserJsons);
                for (int i = 0; i < jSONArrayAll.length(); i++) {
                    ChatLeisureyBean chatLeisureyBean = new ChatLeisureyBean();
                    LogUtil.d("闲游json=====" + jSONArrayAll.getString(i));
                    JSONObject jsonObject = new JSONObject(jSONArrayAll.getString(i));
                    if (jsonObject.has("IsPlaceMsg")) {
                        int opType = jsonObject.getInt("IsPlaceMsg");
                        LogUtil.i(TAG, "object.has(\"IsPlaceMsg\")");
                        // Marks the message as revoked. setMsg overwrites this elem type whenever
                        // the body has a MsgType.
                        if (opType == 2) {
                            chatLeisureyBean.setElemType("V2TIM_MSG_STATUS_LOCAL_REVOKED");
                        }
                    }
                    if (jsonObject.has("MsgTimeStamp")) {
                        chatLeisureyBean.setTimeStamp(jsonObject.getLong("MsgTimeStamp"));
                    }
                    if (jsonObject.has("From_Account")) {
                        chatLeisureyBean.setUserId(jsonObject.getString("From_Account"));
                        // Self-sent is first decided by comparing the sender with the current
                        // user. Custom data with src_group_type then decides it: "2" or "3" counts
                        // as self, and any other value does not.
                        chatLeisureyBean.setSelf(chatLeisureyBean.getUserId().equals(userId()));
                    }
                    if (jsonObject.has("CloudCustomData")) {
                        String CloudCustomDataJson = jsonObject.getString("CloudCustomData");
                        CloudCustomDataInfo customDataInfo = new Gson().fromJson(CloudCustomDataJson, CloudCustomDataInfo.class);
                        chatLeisureyBean.setCustomDataInfo(customDataInfo);
                        if ((customDataInfo != null) && (customDataInfo.getSrc_group_type() != null)) {
                            chatLeisureyBean.setSelf(TextUtils.equals(customDataInfo.getSrc_group_type(), "2") ||
                                    TextUtils.equals(customDataInfo.getSrc_group_type(), "3"));
                        }
                    }
                    if (jsonObject.has("From_AccountHeadurl")) {
                        chatLeisureyBean.setUserHeaderUrl(jsonObject.getString("From_AccountHeadurl"));
                    }
                    if (jsonObject.has("From_AccountNick")) {
                        chatLeisureyBean.setNickName(jsonObject.getString("From_AccountNick"));
                    }
                    if (jsonObject.has("MsgBody")) {
                        JSONObject jsonObjectJ = null;
                        // MsgBody is either an array, of which only the first element is used, or
                        // a single object. A message without a usable body is left out of the
                        // result.
                        if ((jsonObject.getString("MsgBody")).startsWith("[")) {
                            JSONArray jSONArray = (JSONArray) jsonObject.get("MsgBody");
                            if (jSONArray.length() > 0) jsonObjectJ = jSONArray.getJSONObject(0);
                        } else {
                            jsonObjectJ = (JSONObject) jsonObject.get("MsgBody");
                        }
                        if (null != jsonObjectJ) {
                            if (jsonObjectJ.has("OpType")) {
                                int opType = jsonObjectJ.getInt("OpType");
                                chatLeisureyBean.setTipsType(opType);
                                LogUtil.i(TAG, "object.has(\"OpType\")");
                            }
                            if (jsonObjectJ.has("MsgMemberExtraInfo")) {
                                JSONArray jSONArray = (JSONArray) jsonObjectJ.get("MsgMemberExtraInfo");
                                StringBuffer userNames = new StringBuffer();
                                for (int j = 0; j < jSONArray.length(); j++) {
                                    JSONObject userObject = (JSONObject) jSONArray.get(j);
                                    if (userObject.has("NickName")) {
                                        userNames.append(userObject.getString("NickName")).append(",");
                                    }
                                }
                                // Nicknames are joined with a trailing comma, which is then cut
                                // off. For example, "A,B," becomes "A,B".
                                if (userNames.length() > 1) {
                                    chatLeisureyBean.setTipsUserName(userNames.substring(0, userNames.toString().length() - 1));

                                }
                            }
                            setMsg(jsonObjectJ, chatLeisureyBean);
                            chatLeisureyBeans.add(chatLeisureyBean);
                        }
                    }
                }
                if (listener != null) {
                    LogUtil.d(TAG, "chatLeisureyBeans.size:" + chatLeisureyBeans.size());
                    // The parsed order is reversed before delivery. Any JSONException drops the
                    // whole batch with no callback, and Gson exceptions are not caught here.
                    Collections.reverse(chatLeisureyBeans);
                    listener.onAnalysisLeisurelyJson(chatLeisureyBeans);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.e(e.getMessage());
            }
        }

    }

    /**
     * MsgType becomes the elem type even without content. The content must be a JSON object, and
     * the branch for the type fills the matching field.
     */
    private void setMsg(JSONObject jsonObjectJ, ChatLeisureyBean chatLeisureyBean) throws JSONException {
        if (jsonObjectJ.has("MsgType")) {
            String msg = jsonObjectJ.getString("MsgType");
            LogUtil.i(TAG, "object.has(\"msgType\")：" + msg);
            chatLeisureyBean.setElemType(msg);
            if (jsonObjectJ.has("MsgContent")) {
                JSONObject jsonObject = jsonObjectJ.getJSONObject("MsgContent");
                if (msg.equals("TIMTextElem")) {
                    LogUtil.i(TAG, "object.has(\"TIMTextElem\")");
                    if (jsonObject.has("Text")) {
                        chatLeisureyBean.setMessageText(jsonObject.getString("Text"));
                    }
                }
                if (msg.equals("TIMCustomElem")) {
                    LogUtil.i(TAG, "object.has(\"TIMCustomElem\")");
                    if (jsonObject.has("Data")) {
                        chatLeisureyBean.setLocalTextBean(parseCustomData(jsonObject.getString("Data")));
                    }
                }
                if (msg.equals("TIMFaceElem")) {
                    LogUtil.d(TAG, "object.has(\"TIMFaceElem\"):" + jsonObjectJ.getString("MsgContent"));
                    chatLeisureyBean.setFaceElem(new Gson().fromJson(jsonObjectJ.getString("MsgContent"), FaceElem.class));
                }
                if (msg.equals("TIMSoundElem")) {
                    LogUtil.i(TAG, "object.has(\"TIMSoundElem\")");
                    chatLeisureyBean.setSoundElem(new Gson().fromJson(jsonObjectJ.getString("MsgContent"), SoundElem.class));
                }
                if (msg.equals("TIMImageElem")) {
                    LogUtil.i(TAG, "object.has(\"TIMImageElem\")");
                    // Only the first entry of ImageInfoArray is used. A missing array throws and
                    // ends the whole analysisLeisurelyJson batch. The UUID comes from MsgContent,
                    // not from the image entry.
                    JSONArray jSONArray = jsonObject.getJSONArray("ImageInfoArray");
                    if (jSONArray.length() > 0) {
                        JSONObject jsonObjectImage = jSONArray.getJSONObject(0);
                        LogUtil.d(TAG, "picture--" + jsonObjectImage.toString());
                        ImgElem imgElem = new ImgElem();
                        if (jsonObjectImage.has("Type")) {
                            imgElem.setType(jsonObjectImage.getInt("Type"));
                        }
                        if (jsonObjectImage.has("Size")) {
                            imgElem.setSize(jsonObjectImage.getInt("Size"));
                        }
                        if (jsonObjectImage.has("Height")) {
                            imgElem.setHeight(jsonObjectImage.getInt("Height"));
                        }
                        if (jsonObjectImage.has("Width")) {
                            imgElem.setWidth(jsonObjectImage.getInt("Width"));
                        }
                        if (jsonObjectImage.has("URL")) {
                            imgElem.setUrl(jsonObjectImage.getString("URL"));
                        }
                        if (jsonObject.has("UUID")) {
                            imgElem.setUuid(jsonObject.getString("UUID"));
                        }
                        LogUtil.d(TAG, "imgElem---" + imgElem.toString());
                        chatLeisureyBean.setImgElem(imgElem);
                    }
                }
                if (msg.equals("TIMFileElem")) {
                    LogUtil.i(TAG, "object.has(\"TIMFileElem\")");
                    chatLeisureyBean.setFileElem(new Gson().fromJson(jsonObjectJ.getString("MsgContent"), FileElem.class));
                }
                if (msg.equals("TIMVideoFileElem")) {
                    LogUtil.i(TAG, "object.has(\"TIMVideoFileElem\")");
                    chatLeisureyBean.setVideoFileElem(new Gson().fromJson(jsonObjectJ.getString("MsgContent"), VideoFileElem.class));
                }
            }
        }
    }

    /**
     * 围观投票
     *
     * @param params
     */
    @Override
    public void requestOnlookerVote(Object params) {
        // Success and error both schedule a result query. An error also shows the server message.
        MessageRequestUtil.getIntance().requestOnlookerVote(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                sendRequestOnlookerVoteResultHandlerMessage(params);
            }

            @Override
            public void onError(BaseResponse response) {
                ToastUtil.showError(response.getMsg());
                sendRequestOnlookerVoteResultHandlerMessage(params);
            }
        });
    }

    private void sendRequestOnlookerVoteResultHandlerMessage(Object object) {
        if (handler != null) {
            // Removing first keeps one pending query of this kind, so a new vote restarts the
            // 5-second wait. The vote object is the payload, and the handler turns it into a query
            // map.
            handler.removeMessages(HANDELR_ONLOOKER_FIND);
            Message message = Message.obtain();
            message.what = HANDELR_ONLOOKER_FIND;
            message.obj = object;
            handler.sendMessageDelayed(message, 5000L);
        }
    }

    /**
     * 查询围观投票结果
     *
     * @param params
     */
    @Override
    public void requestFindOnlookerVote(Object params) {
        MessageRequestUtil.getIntance().requestFindOnlookerVote(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                LogUtil.d("围观投票结果：" + o.toString());
                // Success clears the shared counter and reports the result. An error schedules the
                // same map again, bounded by the handler's limit.
                mErrorRequestHasTryRepeatCount = 0;
                if (listener != null) {
                    listener.onFindOnlookerSuccess(o);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                sendRequestOnlookerVoteResultHandlerMessage(params);
            }
        });
    }

    /**
     * 交融投票
     *
     * @param object
     */
    @Override
    public void requestBlendVote(Object object) {
        // Same pattern as the onlooker vote: a result query is scheduled after success and after
        // error.
        MessageRequestUtil.getIntance().requestBlendVote(object, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                sendRequestBlendVoteResultHandlerMessage(object);
            }

            @Override
            public void onError(BaseResponse response) {
                ToastUtil.showError(response.getMsg());
                sendRequestBlendVoteResultHandlerMessage(object);
            }
        });
    }

    private void sendRequestBlendVoteResultHandlerMessage(Object object) {
        if (handler != null) {
            // One pending blend query at a time. A new vote replaces the pending one and restarts
            // the 5-second wait.
            handler.removeMessages(HANDELR_BLEND_FIND);
            Message message = Message.obtain();
            message.what = HANDELR_BLEND_FIND;
            message.obj = object;
            handler.sendMessageDelayed(message, 5000L);
        }
    }

    /**
     * 查询交融投票结果
     *
     * @param params
     */
    @Override
    public void requestFindBlendVote(Object params) {
        MessageRequestUtil.getIntance().requestFindBlendVote(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                LogUtil.d("交融投票结果：" + o.toString());
                mErrorRequestHasTryRepeatCount = 0;
                // The result is returned together with the current settingBean, which is null
                // unless requestGroupSetting has accepted a setting.
                Map map = new HashMap();
                map.put("KEY_MAP_GROUP_SETTING", settingBean);
                map.put("KEY_MAP_GROUP_BLEND_FIND", o);
                if (listener != null) {
                    listener.onFindBlendSuccess(map);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                sendRequestBlendVoteResultHandlerMessage(params);
            }
        });
    }

    /**
     * 发送验证
     *
     * @param params
     */
    @Override
    public void requestSendValid(Map<String, String> params) {
        // Only success reaches the listener. A failure is only logged.
        RetrofitClient.getInstance().getiApiServiceMessage().requestSendValid(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestSendValid onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestSendValid onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestSendValid onSuccess()---data=" + data);
                        if (listener != null) {
                            listener.onSendValidSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestSendValid onError code:" + code + "，errorMsg:" + msg);
                    }
                });
    }

    /**
     * 加群
     *
     * @param body               body
     * @param audionLocalTextBean audionLocalTextBean 回调
     */
    @Override
    public void requestJoinMember(RecommendBody body, AudionLocalTextBean audionLocalTextBean) {
        RetrofitClient.getInstance().getiApiServiceMessage().requestJoinMember(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestJoinMember onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestJoinMember onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestJoinMember onSuccess()");
                        // The caller's bean gets the joined group's ID before it is handed back to
                        // the listener. A failure shows the server message as a toast.
                        audionLocalTextBean.setGroupId(body.getGroupId());
                        if (listener != null) {
                            listener.onJoinMemberSuccess(audionLocalTextBean);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestJoinMember onError code:" + code + "，errorMsg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    /**
     * 判断是否存在 是：切换到聊天界面
     */
    @Override
    public void requestChatFind(GroupIdBody groupIdBody) {
        MessageRequestUtil.getIntance().requestChatFind(groupIdBody, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                ChatOnlookersGroupBean onlookersGroupBean = (ChatOnlookersGroupBean) object;
                // A group is accepted if its state is yes or it is a system onlooker group.
                // Otherwise the listener gets error code 10006 with a fixed message.
                if (onlookersGroupBean != null && (onlookersGroupBean.getState() == ChatOnlookersGroupBean.STATE_YES || onlookersGroupBean.getSystemOnlooker() == ChatOnlookersGroupBean.SYSTEM_ONLOOKER_YES)) {
                    LogUtil.d(TAG, "requestChatFind 围观团未解散执行下一步操作");
                    onlookerEndSecond = onlookersGroupBean.getEndSecond();
                    groupBean = onlookersGroupBean;

                    if (!isFromLeisurelyList) {
                        // No countdown starts for leisurely entry or when 1 second or less
                        // remains. From the accepted state, owner and admin lookups and history
                        // loading start in parallel.
                        if (handler != null && onlookerEndSecond > 1) {
                            handler.removeMessages(HANDLER_ONLOOKER_GROUP_COUNT_DOWN);
                            handler.sendEmptyMessageDelayed(HANDLER_ONLOOKER_GROUP_COUNT_DOWN, 1000);
                        }
                    }
                    findGroupOwner(onlookersGroupBean.getGroupId());
                    findGroupAdmin(onlookersGroupBean.getGroupId());
                    if (isFromLeisurelyList && lastMessage == null) {
                        requestLeisurelyMsgHistory(onlookersGroupBean.getGroupId(), 40, false);
                    } else {
                        requestGetGroupHistory(onlookersGroupBean.getGroupId());
                    }


                    // A true argument means the user has not joined the onlookers.
                    listener.onJoinGroup(!onlookersGroupBean.isJoinOnlooker());
                } else {
                    if (listener != null) {
                        listener.onChatFindGroupInfoError(new BaseResponse(10006, "围观已结束"));
                    }
                }
            }

            @Override
            public void onError(BaseResponse response) {
                if (listener != null) {
                    // Server code 10010 is reported as code 10007 with the server message. Any
                    // other error is passed through to onChatFindError.
                    if (response.getCode() == 10010) {
                        listener.onChatFindGroupInfoError(new BaseResponse(10007, response.getMsg()));
                    } else {
                        listener.onChatFindError(response);
                    }
                }
            }
        });
    }

    /**
     * 查询群信息：群有效时进入聊天，否则提示已解散
     */
    @Override
    public void requestChatFindGroupInfo(GroupIdBody groupIdBody) {
        MessageRequestUtil.getIntance().requestChatFindGroupInfo(groupIdBody, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                ChatGroupInfo item = (ChatGroupInfo) object;
                // All success handling runs only with a listener set, so without one no history is
                // requested. Validity and join state are both checked as 1.
                if (listener != null) {
                    if (item != null && item.getIsValid() == 1) {
                        findGroupOwner(item.getGroupId());
                        findGroupAdmin(item.getGroupId());
                        if (isFromLeisurelyList && lastMessage == null) {
                            requestLeisurelyMsgHistory(item.getGroupId(), 40, false);
                        } else {
                            requestGetGroupHistory(item.getGroupId());
                        }
                        listener.onJoinGroup(item.getIsJoin() == 1 ? false : true);
                    } else {
                        listener.onChatFindGroupInfoError(new BaseResponse(10005, "该团已被解散"));
                    }
                }
            }

            @Override
            public void onError(BaseResponse response) {
                if (listener != null) {
                    if (response.getCode() == 10010) {
                        listener.onChatFindGroupInfoError(new BaseResponse(10007, response.getMsg()));
                    } else {
                        listener.onChatFindError(response);
                    }
                }
            }
        });
    }

    /**
     * 1、获取交融倒计时
     * 2、获取Im状态
     */
    @Override
    public void requestGroupSetting(GroupIdBody groupIdBody) {
        MessageRequestUtil.getIntance().requestGroupChatSetting(groupIdBody, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                GroupSettingBean item = (GroupSettingBean) object;
                // A setting is accepted for state 1 or 4, or for a system blend. The countdown is
                // not started for a system blend, for leisurely entry, or when 1 second or less
                // remains.
                if (item != null && (item.getState() == 1 || item.getState() == 4 || item.getSystemBlend() == 1)) {
                    state = item.getState();
                    blendEndSecond = item.getEndSecond();
                    settingBean = item;
                    if (!isFromLeisurelyList) {
                        if (handler != null && blendEndSecond > 1 && item.getSystemBlend() != 1) {
                            handler.removeMessages(HANDLER_BLEND_GROUP_COUNT_DOWN);
                            handler.sendEmptyMessageDelayed(HANDLER_BLEND_GROUP_COUNT_DOWN, 1000);
                        }
                    }
                    // Owners and admins of both the claimer group and the accept group are looked
                    // up. All of them end up in the same adminMembers map.
                    if (item.getClaimerGroupMemberInfo() != null && !TextUtils.isEmpty(item.getClaimerGroupMemberInfo().getGroupId())) {
                        findGroupOwner(item.getClaimerGroupMemberInfo().getGroupId());
                        findGroupAdmin(item.getClaimerGroupMemberInfo().getGroupId());
                    }
                    if (item.getAcceptGroupMemberInfo() != null && !TextUtils.isEmpty(item.getAcceptGroupMemberInfo().getGroupId())) {
                        findGroupOwner(item.getAcceptGroupMemberInfo().getGroupId());
                        findGroupAdmin(item.getAcceptGroupMemberInfo().getGroupId());
                    }
                    // The membership check on the blend group also builds the custom data and
                    // starts history loading.
                    getGroupMembersInfo(groupIdBody.getBlendGroupId(), false);
                } else {
                    if (listener != null) {
                        listener.onChatFindGroupInfoError(new BaseResponse(10007, "交融已结束"));
                    }
                }
            }

            @Override
            public void onError(BaseResponse response) {
                if (listener != null) {
                    if (response.getCode() == 10010) {
                        listener.onChatFindGroupInfoError(new BaseResponse(10007, response.getMsg()));
                    } else {
                        listener.onChatFindError(response);
                    }

                }
            }
        });
    }

    /**
     * Bound to the main looper, so every case runs on the UI thread no matter which thread posted
     * it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case HANDLER_ONLOOKER_GROUP_COUNT_DOWN: // 处理围观倒计时
                    // Ticks once per second until the value reaches 59, then shows the dialog and
                    // stops. Starting at 62, the ticks give 61, 60, then 59 and the dialog. A
                    // start of 30 ticks once to 29 and stops without any dialog.
                    onlookerEndSecond--;
                    LogUtil.d(TAG, "剩余围观时间：" + onlookerEndSecond);
                    if (onlookerEndSecond > 59) {
                        if (handler != null) {
                            handler.removeMessages(HANDLER_ONLOOKER_GROUP_COUNT_DOWN);
                            handler.sendEmptyMessageDelayed(HANDLER_ONLOOKER_GROUP_COUNT_DOWN, 1000);
                        }
                    } else if (onlookerEndSecond == 59) {
                        if (listener != null) {
                            listener.onlookersGroupDialog(groupBean);
                        }
                    }
                    break;
                case HANDLER_BLEND_GROUP_COUNT_DOWN: //处理交融倒计时
                    // Same countdown rule as the onlooker case, with the blend dialog receiving
                    // settingBean.
                    blendEndSecond--;
                    LogUtil.d(TAG, "剩余交融时间：" + blendEndSecond);
                    if (blendEndSecond > 59) {
                        if (handler != null) {
                            handler.removeMessages(HANDLER_BLEND_GROUP_COUNT_DOWN);
                            handler.sendEmptyMessageDelayed(HANDLER_BLEND_GROUP_COUNT_DOWN, 1000);
                        }
                    } else if (blendEndSecond == 59) {
                        if (listener != null) {
                            listener.onBlendGroupDialog(settingBean);
                        }
                    }
                    break;
                case HANDELR_ONLOOKER_FIND:
                    // The retry counter is shared by the onlooker and the blend result loops, and
                    // it is reset here and when a result query succeeds. Starting from 0, the handler sends queries at counts
                    // 1 to 4. The next scheduled message then finds 4 > 3, resets the counter to 0
                    // and stops, so one chain sends at most four queries, 5 seconds apart.
                    if (mErrorRequestHasTryRepeatCount > MAX_ERROR_TRY_REPEAT_COUNT) {
                        mErrorRequestHasTryRepeatCount = 0;
                    } else {
                        mErrorRequestHasTryRepeatCount++;
                        // msg.obj is the object given to requestOnlookerVote, or the query map of a
                        // failed query. Its onlooker rounds are sent under the "blendRounds" key.
                        OnlookerGroupVote onlookerGroupVote = msg.obj instanceof OnlookerGroupVote
                                ? (OnlookerGroupVote) msg.obj : null;
                        if (onlookerGroupVote != null) {
                            Map map = new HashMap();
                            map.put("groupId", onlookerGroupVote.getGroupId());
                            map.put("blendRounds", String.valueOf(onlookerGroupVote.getOnlookerRounds()));
                            LogUtil.d("查询围观投票结果参数：" + map.toString());
                            requestFindOnlookerVote(map);
                        } else if (msg.obj instanceof Map) {
                            requestFindOnlookerVote(msg.obj);
                        }
                    }
                    break;
                case HANDELR_BLEND_FIND:
                    if (mErrorRequestHasTryRepeatCount > MAX_ERROR_TRY_REPEAT_COUNT) {
                        mErrorRequestHasTryRepeatCount = 0;
                    } else {
                        mErrorRequestHasTryRepeatCount++;
                        // msg.obj is the object given to requestBlendVote, or the query map of a
                        // failed query.
                        if (msg.obj instanceof BlendGroupVote) {
                            BlendGroupVote blendGroupVote = (BlendGroupVote) msg.obj;
                            if (blendGroupVote != null) {
                                Map map = new HashMap();
                                map.put("blendGroupId", blendGroupVote.getBlendGroupId());
                                map.put("blendRounds", String.valueOf(blendGroupVote.getBlendRounds()));
                                LogUtil.d("查询交融投票结果参数：" + map.toString());
                                requestFindBlendVote(map);
                            }
                        } else if (msg.obj instanceof Map) {
                            requestFindBlendVote(msg.obj);
                        }
                    }
                    break;
                case HANDELR_PIC_LISTS:
                    // The payload is assumed to be a media list. It is sent only if non-empty, and
                    // the test thread is interrupted either way.
                    List<PicVideoPathInfo> list = (List<PicVideoPathInfo>) msg.obj;
                    if (listener != null && null != list && list.size() > 0) {
                        listener.onPicVideoUrlSuccess(list);
                    }
                    interrupt();
                    break;
                case HANDLER_UPLOAD_FILE: // 上传语音文件成功
                    String url = (String) msg.obj;
                    LogUtil.d(TAG, "收到返回语音链接消息：" + url
                            + ",voiceBody.isEmpty:" + (voiceBody != null)
                            + ",v2TIMMessage.isEmpty:" + (v2TIMMessage == null ? false : true));
                    // Called on add-mode upload success. The stored row keeps the uploaded link
                    // with the recognized text and duration, so the next requestVoiceAdd for this
                    // message skips straight to voiceAdd.
                    voiceBody.setUrl(url);
                    if (!TextUtils.isEmpty(voiceMessageId)) {
                        LitepalUtils.getIntance().deleteCountenanceSqlByMessageId(voiceMessageId);   // 删除历史数据
                        VoiceCountenanceSql voiceCountenanceSql = new VoiceCountenanceSql();
                        voiceCountenanceSql.setUserId(userId());
                        voiceCountenanceSql.setMessageId(voiceMessageId);
                        voiceCountenanceSql.setDuration(voiceBody.getDuration());
                        voiceCountenanceSql.setUrl(voiceBody.getUrl());
                        voiceCountenanceSql.setMessage(voiceBody.getMessage());
                        boolean save = voiceCountenanceSql.save();
                        LogUtil.d(TAG, "保存语音表情数据：" + save + "，" + voiceCountenanceSql.toString());
                    }
                    voiceAdd();
                    break;
                case HANDLER_UPLOAD_FILE_ERROR:
                    String errorMsg = (String) msg.obj;
                    if (listener != null) {
                        listener.onVoiceAddError(errorMsg);
                    }
                    break;
                case HANDELR_SAVE_FILE_PICTURE_PROGRESS:
                    break;
                case HANDELR_SAVE_FILE_PICTURE_SUCCESS:
                    // The uploaded link is saved against the message ID, so the next
                    // requestNewlyIncreased for this message takes the cached path. The body's URL
                    // is then replaced before the add request is sent.
                    String path = (String) msg.obj;
                    if (emoticonsBean != null && !TextUtils.isEmpty(emoticonsBean.getMessageId())) {
                        PictureCountenanceSql pictureCountenanceSql = new PictureCountenanceSql();
                        pictureCountenanceSql.setMessageId(emoticonsBean.getMessageId());
                        pictureCountenanceSql.setSize(emoticonsBody.getSize());
                        pictureCountenanceSql.setUrl(path);
                        pictureCountenanceSql.setHeight(emoticonsBody.getHeight());
                        pictureCountenanceSql.setUserId(userId());
                        pictureCountenanceSql.setWidth(emoticonsBody.getWidth());
                        boolean save = pictureCountenanceSql.save();
                        LogUtil.d(TAG, "OSS图片存储成功之后 图片表情链接存储数据库状态：" + save);
                    }
                    emoticonsBody.setUrl(path);
                    requestEmoticonsAdd();
                    break;
                case HANDELR_SAVE_FILE_PICTURE_ERROR:
                    if (listener != null) {
                        emoticonsBean.setError(true);
                        emoticonsBean.setSuccess(false);
                        emoticonsBean.setProgress(false);
                        listener.onNewlyIncreasedFailure(emoticonsBean);
                    }
                    break;
                case HANDELR_REFRESH_ADAPTER_DATAS:
                    LogUtil.d("onRefreshAdapterDataSuccess----handler---comeIn");
                    interrupt();
                    // An Integer payload refreshes by index with no message. Otherwise the payload
                    // is a map with the message and its index, and an empty or null map is
                    // ignored.
                    if (msg.obj instanceof Integer) {
                        LogUtil.d("onRefreshAdapterDataSuccess----handler---Integer---listener=" + listener);
                        if (listener != null) {
                            listener.onRefreshAdapterDatasSuccess(null, (Integer) msg.obj);
                        }
                    } else {
                        Map map = (Map) msg.obj;
                        LogUtil.d("onRefreshAdapterDataSuccess----handler---map---=" + map + ",listener=" + listener);
                        if (map != null && map.size() > 0) {
                            if (listener != null) {
                                LogUtil.d("onRefreshAdapterDataSuccess----handler---map---in---=" + map + ",listener=" + listener);
                                listener.onRefreshAdapterDatasSuccess((V2TIMMessage) map.get("KEY_MAP_BODY"),
                                        (Integer) map.get("KEY_MAP_INDEX"));
                            }
                        }
                    }
                    break;
                case HANDER_TEXT_SEND_MSG_ERROR:
                // Success and error share one callback. The payload tells them apart.
                case HANDER_TEXT_SEND_MSG_SUCCESS:
                    interrupt();
                    if (listener != null) {
                        listener.onTestSendMessageSuccess(msg.obj);
                    }
                    break;
                case HANDER_NOTIFI_ADAPTER_DATA:
                    interrupt();
                    if (listener != null) {
                        listener.onRefreshAdapter();
                    }
                    break;
                case HANDLER_CUSTOM_DATA:
                    if (listener != null && msg.obj != null) {
                        CloudCustomDataInfo customDataInfo = (CloudCustomDataInfo) msg.obj;
                        listener.onCloudCustom(customDataInfo);
                    }
                    break;
                // FileUpLoadExecutor's codes must stay distinct from this class's codes above.
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS: // 消息发送成功
                    if (listener != null) {
                        listener.onSendMessageSuccess(msg.obj);
                    }
                    break;
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR: // 消息发送失败
                    if (listener != null) {
                        listener.onSendMessageFailure(msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * 获取群主
     */
    public void findGroupOwner(String groupId) {
        // Filter 1 selects the owner and filter 2 selects the admins. Each result is merged into
        // adminMembers, and the whole map is reported, so after both lookups the listener has the
        // union.
        Map map = new HashMap();
        map.put("groupId", groupId);
        map.put("pageNum", 0L);
        map.put("KE_MAP_GROUP_FILTER", 1);
        long beginTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(map, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                long endTime = System.currentTimeMillis();
                Map data = (Map) object;
                // The list comes from the "KEY_MAP_BODY" entry of the result map. Errors are only
                // logged.
                List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) data.get("KEY_MAP_BODY");
                LogUtil.d(TAG, "查询当前团主所用时间：" + (endTime - beginTime) + "ms,数量：" + list.size());
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        V2TIMGroupMemberFullInfo item = list.get(i);
                        adminMembers.put(item.getUserID(), item.getUserID());
                    }
                    if (listener != null) {
                        listener.onGetGroupOwnerAndAdminSuccess(adminMembers);
                    }
                }
            }

            @Override
            public void onError(BaseResponse response) {
                LogUtil.d(TAG, "findGroupOwner 获取群主信息失败 " + response.toString());
            }
        });
    }

    /**
     * 获取群管理员
     */
    public void findGroupAdmin(String groupId) {
        // Same as findGroupOwner, but with filter 2. Both lookups write into the same map.
        Map map = new HashMap();
        map.put("groupId", groupId);
        map.put("pageNum", 0L);
        map.put("KE_MAP_GROUP_FILTER", 2);
        long beginTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(map, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                long endTime = System.currentTimeMillis();
                Map data = (Map) object;
                List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) data.get("KEY_MAP_BODY");
                LogUtil.d(TAG, "查询当前团管理成员所用时间：" + (endTime - beginTime) + "ms,数量：" + list.size());
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        V2TIMGroupMemberFullInfo item = list.get(i);
                        adminMembers.put(item.getUserID(), item.getUserID());
                    }
                    if (listener != null) {
                        listener.onGetGroupOwnerAndAdminSuccess(adminMembers);
                    }
                }
            }

            @Override
            public void onError(BaseResponse response) {
                LogUtil.d(TAG, "findGroupAdmin 获取管理员信息失败 " + response.toString());
            }
        });
    }

    /**
     * 语音添加
     */
    private void voiceAdd() {
        // Sends voiceBody as it stands. Its URL and text must already be set, either from the
        // stored row or by the upload and recognition steps.
        MessageRequestUtil.getIntance().requestVoiceAdd(voiceBody, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    listener.onVoiceAddSuccess(object);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                if (listener != null) {
                    listener.onVoiceAddError("添加失败");
                }
            }
        });
    }


    private ChatEmojiTabBean chatEmojiTabBean(int icon, boolean isSelect) {
        ChatEmojiTabBean chatEmojiTabBean = new ChatEmojiTabBean();
        chatEmojiTabBean.setSelect(isSelect);
        chatEmojiTabBean.setIcon(icon);
        return chatEmojiTabBean;
    }

    /**
     * 查找消息在列表中的位置并通知刷新
     */
    @Override
    public void refreshAdapterDatas(List<V2TIMMessage> list, Object object) {
        if (list != null) {
            // A copy is taken so that changes the caller makes while the pool scans do not affect
            // the search. object must be the V2TIMMessage being searched for.
            List<V2TIMMessage> safeList = new ArrayList<>(list);
            AsyncThreadPoolUtils.getInstance().exec(() -> {
                if (handler != null) {
                    Map map = new HashMap();
                    // Only the first matching index is posted, together with the message. If
                    // nothing matches, nothing is posted.
                    for (int i = 0; i < safeList.size(); i++) {
                        if (TextUtils.equals(((V2TIMMessage) object).getMsgID(),
                                safeList.get(i).getMsgID())) {
                            map.put("KEY_MAP_INDEX", i);
                            map.put("KEY_MAP_BODY", object);
                            sendHandlerMessage(HANDELR_REFRESH_ADAPTER_DATAS, map);
                            break;
                        }
                    }
                    if (object instanceof String) {
                        sendHandlerMessage(HANDER_NOTIFI_ADAPTER_DATA, null);
                    }
                }
            }, true);
        }
    }

    /**
     * Callable from any thread. Messages are handled on the main thread in the order they were
     * sent. The handler field is never reassigned, so the null check always passes.
     */
    final void sendHandlerMessage(int what, Object object) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = object;
            handler.sendMessage(message);
        }
    }

    /**
     * Interrupts the test thread and drops every pending code the switch handles. Network requests
     * already in flight are not cancelled, and their callbacks can still post new messages
     * afterwards.
     */
    public void removeHandlerMessage() {
        interrupt();
        if (handler != null) {
            handler.removeMessages(HANDLER_ONLOOKER_GROUP_COUNT_DOWN);
            handler.removeMessages(HANDLER_BLEND_GROUP_COUNT_DOWN);
            handler.removeMessages(HANDELR_ONLOOKER_FIND);
            handler.removeMessages(HANDELR_BLEND_FIND);
            handler.removeMessages(HANDLER_UPLOAD_FILE);
            handler.removeMessages(HANDLER_UPLOAD_FILE_ERROR);
            handler.removeMessages(HANDELR_PIC_LISTS);

            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR);

            handler.removeMessages(HANDELR_SAVE_FILE_PICTURE_PROGRESS);
            handler.removeMessages(HANDELR_SAVE_FILE_PICTURE_SUCCESS);
            handler.removeMessages(HANDELR_SAVE_FILE_PICTURE_ERROR);

            handler.removeMessages(HANDELR_REFRESH_ADAPTER_DATAS);

            handler.removeMessages(HANDER_TEXT_SEND_MSG_ERROR);
            handler.removeMessages(HANDER_TEXT_SEND_MSG_SUCCESS);

            handler.removeMessages(HANDLER_CUSTOM_DATA);

            handler.removeMessages(HANDER_NOTIFI_ADAPTER_DATA);

        }
    }

    /**
     * A custom message's payload as a bean, or null when it is not valid JSON (ChatAdapter then
     * shows a blank row).
     */
    public static AudionLocalTextBean parseCustomData(String jsonData) {
        // Only JsonSyntaxException is caught. Other exceptions from Gson propagate to the caller.
        try {
            return new Gson().fromJson(jsonData, AudionLocalTextBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Only sets the interrupt flag on the thread stored by sendTestMessage. It does nothing if no
     * test send has started.
     */
    private void interrupt() {
        if (thread != null) {
            thread.interrupt();
        }
    }

}
