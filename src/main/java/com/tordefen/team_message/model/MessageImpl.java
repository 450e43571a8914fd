/*
 * Builds and keeps the conversation list for a messaging screen, using the V2TIM SDK as the
 * source, LitepalUtils as a local cache and a main-looper Handler for delivery. Conversations from
 * the SDK are converted on a pool thread by conversationsEncapsulation into MessageConverstion
 * rows. Each row's preview text comes from setLastMessage and its helpers setCustomMsg,
 * setTipsMessage and setAdminMsg. Rows are saved and then posted as handler messages that call
 * back the IMessageListener on the main thread. A synchronized set of conversation IDs is shared
 * by the pool thread and the main thread so an ID is handed over once, and deleteConversation
 * removes IDs from it. When the SDK returns nothing or fails, findConverSql falls back to cached
 * rows.
 */
package com.tordefen.team_message.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.ChatFaceBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.sql.MessageConverstion;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OsVoicePackageManager;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.tordefen.team_message.contract.MessageContract;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageImpl implements MessageContract.IMessageModel {
    private static final String TAG = MessageImpl.class.getName();
    /**
     * Receiver of every result. Each callback path checks it for null first, so a null listener
     * makes the model drop results without error.
     */
    private MessageContract.IMessageListener listener;
    /**
     * Message codes switched on by the handler below. sendHandlerMeessage posts them and
     * removeHandlerMessage clears them.
     */
    private final static int HANDLER_DATA = 100002;//网络数据加载完成
    private final static int HANDLER_ADD_DATA = 100003;//添加数据
    private final static int HANDLER_REFRESH = 100004;//更新数据
    private final static int HANDLER_ADAPTER_REFRESH = 100005;
    private final static int HANDLER_ADAPTER_REFRESH_TO_ALL = 100006;
    /**
     * HANDLER_REFRESH re-posts to this code through sendMessage with no delay, so it runs only
     * after the messages already queued on the main looper.
     */
    private final static int HANDLER_TIME = 10000011;//延迟消息
    /**
     * Rows last read from the cache by findConverSql. The field stays null until a fallback read
     * happens. The SDK error path in requestGetConversation checks it to decide whether to report
     * the error.
     */
    private List<MessageConverstion> converstions;
    /**
     * IDs of conversations already handed to the listener. The pool thread adds to it during first
     * load and the main thread adds to it in HANDLER_ADD_DATA, which is why it is wrapped as
     * synchronized. An add that returns false is what suppresses a duplicate add.
     */
    private Set set = Collections.synchronizedSet(new HashSet());

    public MessageImpl(MessageContract.IMessageListener listener) {
        this.listener = listener;
    }


    /**
     * Bound to the main looper, so every listener callback made here runs on the UI thread even
     * though the rows are built on a pool thread. After any message, including a code not in the
     * switch, onDataAdapterSetComplete is called.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //第一次加载数据
                case HANDLER_DATA:
                    // Each post replaces the listener's list with the snapshot carried in obj. The
                    // pool thread sends a fresh copy, so the listener may keep the list it
                    // receives.
                    if (listener != null && msg.obj != null) {
                        List<MessageConverstion> messageConverstions = (List<MessageConverstion>) msg.obj;
                        listener.onSetConversation(messageConverstions);
                    }
                    break;
                //本地添加数据
                case HANDLER_ADD_DATA:
                    if (listener != null && msg.obj != null) {
                        MessageConverstion messageConverstions = (MessageConverstion) msg.obj;
                        // set.add returns false when the ID was already recorded, either by first
                        // load or by an earlier add. The listener therefore gets at most one add
                        // per ID until deleteConversation removes that ID from set.
                        if (set.add(messageConverstions.getConversationId())) {
                            listener.onAddConversation(messageConverstions);
                        }
                    }
                    break;
                case HANDLER_REFRESH:
                    if (listener != null && msg.obj != null) {
                        MessageConverstion messageConverstions = (MessageConverstion) msg.obj;
                        LogUtil.d(TAG, "收到数据封装成功的消息，做局部数据遍历处理，避免多消息同步这里发送一个延迟消息:" + messageConverstions.toString());
                        Message msg_new = Message.obtain();
                        msg_new.what = HANDLER_TIME;
                        msg_new.obj = messageConverstions;
                        // Re-posting as HANDLER_TIME places the traversal behind every message
                        // already in the queue. Several refreshes arriving together are then
                        // handled one after another, in arrival order.
                        handler.sendMessage(msg_new);
                    }
                    break;
                case HANDLER_ADAPTER_REFRESH:
                    if (listener != null && msg.obj != null) {
                        Map<String, Object> adapterData = (Map<String, Object>) msg.obj;
                        // obj must carry a non-null KEY_MAP_BODY entry, because its toString is
                        // called for this log line before the listener is reached.
                        LogUtil.d(TAG, "接收到更新消息处理：" + adapterData.get("KEY_MAP_BODY").toString());
                        listener.onRefreshAdapterData(adapterData);
                    }
                    break;
                case HANDLER_TIME:
                    LogUtil.d(TAG, "接收到延迟消息处理");
                    if (listener != null && msg.obj != null) {
                        MessageConverstion messageConverstions = (MessageConverstion) msg.obj;
                        // Passes the refreshed row to the listener so it can be matched against
                        // the rows already on display.
                        listener.onNeedErgodicAdapterData(messageConverstions);
                    }
                    break;
                case HANDLER_ADAPTER_REFRESH_TO_ALL:
                    if (listener != null && msg.obj != null) {
                        LogUtil.d(TAG, "接收到更新全部的消息处理");
                        List<MessageConverstion> messages = (List<MessageConverstion>) msg.obj;
                        // Sorts the listener's own list object in place, newest timestamp first.
                        // Timestamps 100, 300 and 200 become 300, 200 and 100. onRefreshAdapter
                        // takes no arguments, so the listener has to work from the same list
                        // object it handed to ergodicAdapterData.
                        Collections.sort(messages, (o1, o2) -> {
                            if (o1.getTimestamp() == o2.getTimestamp()) {
                                return 0;
                            } else if (o1.getTimestamp() > o2.getTimestamp()) {
                                return -1;
                            } else {
                                return 1;
                            }
                        });
                        listener.onRefreshAdapter();
                    }
                    break;
            }
            if (listener != null) {
                listener.onDataAdapterSetComplete();
            }
        }
    };

    /**
     * 请求会话数据
     */
    @Override
    public void requestGetConversation(Object object, boolean isAdapterNotData) {
        // object must be a Map holding pageNum as a Long and pageSize as an Integer. The unboxing
        // casts throw if either value is missing or of another type.
        Map<String, Object> data = (Map<String, Object>) object;
        V2TIMManager.getConversationManager().getConversationList((long) data.get("pageNum"),
                (int) data.get("pageSize"), new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                        if (listener != null) {
                            List<V2TIMConversation> v2TIMConversations = v2TIMConversationResult.getConversationList();
                            if (v2TIMConversations != null && v2TIMConversations.size() > 0) {
                                LogUtil.e(TAG, "requestGetConversation------" + v2TIMConversations.size());
                                // Type 0 sends the rows through the first-load branch of
                                // conversationsEncapsulation, so they reach the listener as
                                // HANDLER_DATA posts.
                                conversationsEncapsulation(v2TIMConversations, 0);
                            } else {
                                LogUtil.e(TAG, "requestGetConversation 获取会话列表无数据");
                                // An empty page reads the cache only when isAdapterNotData is
                                // true, and the no-data error is reported afterwards in either
                                // case. With cached rows, the listener gets onSetConversation and
                                // then onConversationError. With an empty cache, the error is
                                // reported once inside findConverSql and again here.
                                findConverSql(isAdapterNotData);
                                listener.onConversationError(new BaseResponse(10004, "无数据"));
                            }
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.e(TAG, "requestGetConversation-获取会话列表数据失败 code:" + i + ",error:" + s);
                        // The cache is read before the check so that converstions reflects this
                        // read. The error reaches the listener only when no cached rows were
                        // found. If isAdapterNotData is false, converstions keeps whatever an
                        // earlier read left in it.
                        findConverSql(isAdapterNotData);
                        if (listener != null && (converstions == null || converstions.size() == 0)) {
                            listener.onConversationError(new BaseResponse(i, s));
                        }
                    }
                });
    }

    @Override
    public void insertGroupMessageToLocalStorage(V2TIMMessage v2TIMMessage, String from, String groupId) {
        // The SDK result is only logged, and the caller gets nothing back. The same message,
        // sender and group ID are passed through unchanged.
        V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(v2TIMMessage, from, groupId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.d(TAG, "insertGroupMessageToLocalStorage---发送成功");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "insertGroupMessageToLocalStorage  code:" + code + ",error:" + desc);
            }
        });
    }

    //查询数据库数据
    private void findConverSql(boolean isAdapterNotData) {
        // Does nothing when isAdapterNotData is false. Otherwise it reads the current user's
        // cached rows, sorts them newest first and calls the listener directly on the calling
        // thread rather than through the handler. An empty or null result is reported as a no-data
        // error.
        if (isAdapterNotData) {
            converstions = LitepalUtils.getIntance().findConverstions(userId());
            if (converstions != null && converstions.size() > 0) {
                LogUtil.d(TAG, "数据库中缓存的数据：" + converstions.size() + "," + converstions.toString());
                Collections.sort(converstions, (o1, o2) -> {
                    if (o1.getTimestamp() == o2.getTimestamp()) {
                        return 0;
                    } else if (o1.getTimestamp() > o2.getTimestamp()) {
                        return -1;
                    } else {
                        return 1;
                    }
                });
                if (listener != null) {
                    listener.onSetConversation(converstions);
                }
            } else {
                if (listener != null) {
                    LogUtil.e(TAG, "findConverSql 查询数据库数据无数据");
                    listener.onConversationError(new BaseResponse(10004, "无数据"));
                }
            }
        }

    }

    /**
     * 会话数据封装
     *
     * @param conversations
     */
    @Override
    public void conversationsEncapsulation(List<V2TIMConversation> conversations, int type) {
        // The list is copied before the task is queued, so later changes to the caller's list do
        // not affect this pass.
        List<V2TIMConversation> list = new ArrayList<>(conversations);
        // The whole conversion runs on a pool thread, including the cache deletes and saves. Its
        // results reach the listener only through handler messages. The type argument picks the
        // delivery: 1 posts adds, 2 posts refreshes, and any other value is treated as first load.
        AsyncThreadPoolUtils.getInstance().exec(() -> {
            if (list != null && list.size() > 0) {
                List<MessageConverstion> messageConverstions = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    V2TIMConversation v2TIMConversation = list.get(i);
                    if (v2TIMConversation != null) {
                        // A conversation whose last message failed to send is skipped before
                        // anything else happens. Its cached row is left as it was, and it is not
                        // posted to the listener.
                        if (v2TIMConversation.getLastMessage() != null &&
                                v2TIMConversation.getLastMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                            continue;
                        }
                        if (TextUtils.isEmpty(v2TIMConversation.getConversationID())) {
                            continue;
                        }
                        // The cached row for this ID is deleted before a fresh one is built, so
                        // each save below replaces the old row instead of adding a second one. In
                        // the first-load branch a row that fails the filters is not saved again,
                        // so its cached copy stays deleted.
                        LitepalUtils.getIntance().deleteConverstion(v2TIMConversation.getConversationID(), userId());
                        MessageConverstion converstion = new MessageConverstion();
                        converstion.setConversationId(v2TIMConversation.getConversationID());
                        converstion.setUserId(userId());
                        converstion.setConversUserId(v2TIMConversation.getUserID());
                        converstion.setFaceUrl(v2TIMConversation.getFaceUrl());
                        converstion.setGroupId(v2TIMConversation.getGroupID());
                        converstion.setRecvOpt(v2TIMConversation.getRecvOpt());
                        converstion.setType(v2TIMConversation.getType());
                        converstion.setShowName(v2TIMConversation.getShowName());
                        converstion.setUnreadCount(v2TIMConversation.getUnreadCount());
                        // Every @ entry overwrites the label, so the last entry in the list
                        // decides it. An @me entry followed by an @all entry leaves the @all
                        // label, and an unknown type at the end clears it.
                        if (v2TIMConversation.getGroupAtInfoList() != null && v2TIMConversation.getGroupAtInfoList().size() > 0) {
                            for (V2TIMGroupAtInfo v2TIMGroupAtInfo : v2TIMConversation.getGroupAtInfoList()) {
                                switch (v2TIMGroupAtInfo.getAtType()) {
                                    case V2TIMGroupAtInfo.V2TIM_AT_ALL:
                                        converstion.setChatAtText("[@所有人]");
                                        break;
                                    case V2TIMGroupAtInfo.V2TIM_AT_ALL_AT_ME:
                                    case V2TIMGroupAtInfo.V2TIM_AT_ME:
                                        converstion.setChatAtText("[有人@我]");
                                        break;
                                    default:
                                        converstion.setChatAtText("");
                                        break;
                                }
                            }
                        } else {
                            converstion.setChatAtText("");
                        }
                        LogUtil.d(TAG, "conversationsEncapsulation--@数据----" + converstion.getChatAtText());
                        // Display time and timestamp are set only when a last message exists. A
                        // conversation without one keeps MessageConverstion's default timestamp,
                        // which then decides where it sorts.
                        if (v2TIMConversation.getLastMessage() != null) {
                            LogUtil.d(TAG, new StringBuffer().append("会话列表用户ID：").append(v2TIMConversation.getUserID())
                                    .append(",自己用户ID:").append(userId()).append(",showName=").append(v2TIMConversation.getShowName())
                                    .append(",unreadCount=").append(v2TIMConversation.getUnreadCount()).append(",groupId=")
                                    .append(v2TIMConversation.getGroupID()).append(",elemType=")
                                    .append(v2TIMConversation.getLastMessage().getElemType())
                                    .append(",msgState:").append(v2TIMConversation.getLastMessage().getStatus()).toString());
                            // A draft takes precedence here, in line with setLastMessage, which
                            // shows the draft text. SDK timestamps are in seconds and are
                            // multiplied by 1000 for Date, so 5 becomes 5000 ms. The stored
                            // timestamp stays in seconds and is what all the sorts compare.
                            if (v2TIMConversation.getDraftTimestamp() != 0) {
                                converstion.setTime(TimeUtils.getTimeStringAutoShort2(new Date(1000 * v2TIMConversation.getDraftTimestamp()), false));
                                converstion.setTimestamp(v2TIMConversation.getDraftTimestamp());
                            } else {
                                converstion.setTime(TimeUtils.getTimeStringAutoShort2(new Date(1000 * v2TIMConversation.getLastMessage().getTimestamp()), false));
                                converstion.setTimestamp(v2TIMConversation.getLastMessage().getTimestamp());
                            }
                        }
                        // The returned map always holds KEY_MAP_TEXT. It may also hold
                        // KEY_MAP_USER_ID, which is set for join-group custom messages, or
                        // KEY_MAP_NO_EXECUTION_ADD. Those two extra keys steer the three delivery
                        // branches below.
                        Map<String, Object> messageText = setLastMessage(v2TIMConversation);
                        converstion.setMessageText((String) messageText.get("KEY_MAP_TEXT")); //设置显示的最近消息
                        boolean isNoExcution = false;
                        // This key is set for a point-type custom message or for group tips type
                        // 3. The SDK copy of the last message is then deleted, and the
                        // conversation is not passed to the listener, although types 1 and 2 still
                        // save it.
                        if (messageText.containsKey("KEY_MAP_NO_EXECUTION_ADD")) {
                            isNoExcution = true;
                            deleteMessage(Collections.singletonList(v2TIMConversation.getLastMessage()));
                        }
                        //处理消息
                        if (type == 1) {
                            boolean isSave = converstion.save();
                            LogUtil.d(TAG, "STATUS_ADD 会话数据保存：" + (isSave ? "成功" : "失败"));
                            // For join messages, only a join by the current user is shown. Joins
                            // by others are saved to the cache but not posted.
                            if (messageText.containsKey("KEY_MAP_USER_ID")) {
                                if (TextUtils.equals((String) messageText.get("KEY_MAP_USER_ID"), userId()) && !isNoExcution) {
                                    sendHandlerMeessage(HANDLER_ADD_DATA, converstion);
                                } else {
                                    LogUtil.d("-------------------扔消息啦啦啦啦啦啦啦啦111");
                                }
                            } else {
                                if (!isNoExcution) {
                                    sendHandlerMeessage(HANDLER_ADD_DATA, converstion);
                                }
                            }
                        } else if (type == 2) {
                            // Type 2 applies the same filters as type 1 but posts HANDLER_REFRESH.
                            // That message becomes HANDLER_TIME and then onNeedErgodicAdapterData,
                            // rather than an add.
                            converstion.save();
                            if (messageText.containsKey("KEY_MAP_USER_ID")) {
                                if (TextUtils.equals((String) messageText.get("KEY_MAP_USER_ID"), userId()) && !isNoExcution) {
                                    sendHandlerMeessage(HANDLER_REFRESH, converstion);
                                } else {
                                    LogUtil.d("-------------------扔消息啦啦啦啦啦啦啦啦222");
                                }
                            } else {
                                if (!isNoExcution) {
                                    sendHandlerMeessage(HANDLER_REFRESH, converstion);
                                }
                            }
                        }
                        //初始化首次加载---------------------------------------------
                        else {
                            // First load saves and collects a row only when it passes the same
                            // filters. Its ID is recorded in set from this pool thread, so a later
                            // HANDLER_ADD_DATA for the same ID is ignored. Rows that fail the
                            // filters are neither saved nor listed.
                            if (messageText.containsKey("KEY_MAP_USER_ID")) {
                                if (TextUtils.equals((String) messageText.get("KEY_MAP_USER_ID"), userId()) && !isNoExcution) {
                                    boolean isSave = converstion.save();
                                    messageConverstions.add(converstion);
                                    set.add(converstion.getConversationId());
                                    LogUtil.d(TAG, "conversation---joinUserId 会话数据保存：" + (isSave ? "成功" : "失败"));
                                } else {
                                    LogUtil.d("-------------------扔消息啦啦啦啦啦啦啦啦333");
                                }
                            } else {
                                if (!isNoExcution) {
                                    boolean isSave = converstion.save();
                                    LogUtil.d(TAG, "conversation---default 会话数据保存：" + (isSave ? "成功" : "失败"));
                                    messageConverstions.add(converstion);
                                    set.add(converstion.getConversationId());
                                }
                            }
                            // The collected list is re-sorted after every addition, newest
                            // timestamp first. Rows at 50 and 80 followed by one at 60 give 80,
                            // 60, 50.
                            Collections.sort(messageConverstions, (o1, o2) -> {
                                if (o1.getTimestamp() > o2.getTimestamp()) {
                                    return -1;
                                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            });
                            // This is inside the loop, so it posts once per conversation. Every
                            // post carries a copy of the list, holding all rows collected so
                            // far.
                            sendHandlerMeessage(HANDLER_DATA, new ArrayList<>(messageConverstions));
                        }
                    }
                }
            }
        }, true);
    }

    private void deleteMessage(List<V2TIMMessage> v2TIMMessages) {
        // Deletes the given messages through the SDK and only logs the outcome. The conversation
        // row built by the caller is unaffected.
        V2TIMManager.getMessageManager().deleteMessages(v2TIMMessages, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "The deleteMessages success");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "The deleteMessages code:" + i + ",:errorMsg:" + s);
            }
        });
    }

    /**
     * 遍历会话adapter数据，如果存在相同的调整显示位置
     *
     * @param list          数据列表
     * @param conversations 会话数据
     */
    @Override
    public void ergodicAdapterData(List<MessageConverstion> list, MessageConverstion conversations) {
        // Returns at once for a null row. Everything else runs on the main thread through
        // handler.post, so list is read and changed there and not on the caller's thread.
        if (conversations == null) {
            return;
        }
        handler.post(() -> {
            // contains relies on MessageConverstion's equals. The loop then matches by
            // conversation ID and passes the new row to the matching element's
            // setMessageConverstion, so the displayed element object itself stays in the list.
            if (list != null && list.contains(conversations)) {
                for (int i = 0; i < list.size(); i++) {
                    MessageConverstion adapterConverstion = list.get(i);
                    LogUtil.d(TAG, "ergodicAdapterData----fromId:" + conversations.getConversationId() +
                            ",srcId:" + adapterConverstion.getConversationId());
                    if (TextUtils.equals(conversations.getConversationId(), adapterConverstion.getConversationId())) {
                        adapterConverstion.setMessageConverstion(conversations);
                        if (handler != null) {
                            Message msg = Message.obtain();
                            msg.what = HANDLER_ADAPTER_REFRESH_TO_ALL;
                            msg.obj = list;
                            // The re-sort and onRefreshAdapter run 200 ms later through
                            // HANDLER_ADAPTER_REFRESH_TO_ALL, on the same list object. The break
                            // means only the first element with a matching ID is updated.
                            handler.sendMessageDelayed(msg, 200);
                        }
                        break;
                    }
                }
            } else {
                // When list is null or does not contain the row, the row takes the add path, where
                // set decides whether the listener sees it.
                LogUtil.d(TAG, "ergodicAdapterData----adapter列表里没有则走添加逻辑");
                if (handler != null) {
                    sendHandlerMeessage(HANDLER_ADD_DATA, conversations);
                }
            }
        });
    }

    private String userId() {
        // The current user's ID as a string. It is used as the owner of cached rows and is
        // compared with KEY_MAP_USER_ID from join messages.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    private String getShowConversationContent(String content, V2TIMMessage v2TIMMessage, boolean isGroup) {
        // setLastMessage passes its isOther flag as isGroup. The sender's name is therefore
        // prefixed only for group messages from someone else. A group image from another member
        // named A gives "A：[图片]".
        if (isGroup) {
            return nicName(v2TIMMessage) + "：" + content;
        } else {
            return content;
        }
    }

    /**
     * 获取到最近一条会话信息，需要去转换
     *
     * @param conversations 会话数据
     */
    private Map<String, Object> setLastMessage(V2TIMConversation conversations) {
        // Checks in this order: null conversation, draft text, missing last message, send failure,
        // then the element type. The first check that applies returns at once. Element types not
        // listed in the switch keep the initial unsupported-type text.
        Map<String, Object> map = new HashMap<>();
        map.put("KEY_MAP_TEXT", "【当前版本不支持该消息类型】");
        if (conversations == null) {
            return map;
        }

        if (!TextUtils.isEmpty(conversations.getDraftText())) {
            //设置草稿
            map.put("KEY_MAP_TEXT", "[草稿]" + conversations.getDraftText());
            return map;
        }

        V2TIMMessage v2TIMMessage = conversations.getLastMessage();
        if (v2TIMMessage == null) {
            return map;
        }
        if (v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            //发送失败
            map.put("KEY_MAP_TEXT", "[发送失败，请重试]");
            return map;
        }

        LogUtil.d(TAG, "ElemType:" + v2TIMMessage.getElemType());
        //是否为群聊
        boolean isGroup = conversations.getType() == V2TIMConversation.V2TIM_GROUP;
        //是否为对方消息
        boolean isOther = isGroup && !TextUtils.equals(conversations.getLastMessage().getSender(), CacheUtil.getInstance().getUserIdStr());
        String text = "【当前版本不支持该消息类型】";
        switch (conversations.getLastMessage().getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                //文本消息
                if (conversations.getLastMessage().getTextElem() != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    if (isOther) {
                        stringBuffer.append(nicName(v2TIMMessage));
                        stringBuffer.append("：");
                    }
                    text = stringBuffer.append(String.format("%s",
                            conversations.getLastMessage().getTextElem().getText())).toString();
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                text = getShowConversationContent("[图片]", v2TIMMessage, isOther);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                text = getShowConversationContent("[语音]", v2TIMMessage, isOther);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // Only data starting with '{' is parsed as JSON. Other data, or JSON that fails to
                // parse, is shown raw after the system-message prefix. A null data array leaves
                // the unsupported-type text.
                if (conversations.getLastMessage().getCustomElem().getData() != null) {
                    String customMsg = new String(v2TIMMessage.getCustomElem().getData());
                    LogUtil.d(TAG, "自定义消息：" + customMsg);
                    if (customMsg.startsWith("{")) {
                        AudionLocalTextBean audionLocalTextBean;
                        try {
                            audionLocalTextBean = new Gson().fromJson(customMsg,AudionLocalTextBean.class);
                        } catch (JsonSyntaxException e) {
                            text = "[系统消息]" + customMsg;
                            break;
                        }
                        // A point message stores its description under KEY_MAP_NO_EXECUTION_ADD.
                        // conversationsEncapsulation looks only at whether the key is present, not
                        // at its value.
                        if (audionLocalTextBean.isPoint()){
                            map.put("KEY_MAP_NO_EXECUTION_ADD", audionLocalTextBean.getPointDesc());
                        }
                        text = setCustomMsg(isOther, v2TIMMessage, audionLocalTextBean, map);
                    } else {
                        text = "[系统消息]" + customMsg;
                    }
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                text = getShowConversationContent("[视频]", v2TIMMessage, isOther);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                V2TIMFaceElem faceElem = v2TIMMessage.getFaceElem();
                ChatFaceBean chatFaceBean = null;
                // An empty or missing face payload leaves chatFaceBean null, which shows the
                // animated label. Type 2 gives the voice label, and type 3 gives it only when the
                // voice lookup returns text. Any other type besides 1 keeps the unsupported-type
                // text. The chosen label then gets the sender prefix for other group members.
                if (faceElem != null && faceElem.getData() != null) {
                    String result = new String(faceElem.getData());
                    if (!TextUtils.isEmpty(result)) {
                        chatFaceBean = new Gson().fromJson(result, ChatFaceBean.class);
                    }
                }
                //类型1或无法解析时按动画表情显示
                if (chatFaceBean != null && chatFaceBean.getType() != 1) {
                    if (chatFaceBean.getType() == 2 ||
                            (chatFaceBean.getType() == 3
                                    && !TextUtils.isEmpty(OsVoicePackageManager.getOsVoiceMessage(chatFaceBean.getOsVoiceKeyId())))
                    ) {
                        text = "[语音表情]";
                    }
                } else {
                    text = "[动画表情]";
                }
                text = getShowConversationContent(text, v2TIMMessage, isOther);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                text = getShowConversationContent("[地址]", v2TIMMessage, isOther);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                text = getShowConversationContent("[文件]", v2TIMMessage, isOther);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
                text = getShowConversationContent("[MergerElement]", v2TIMMessage, isOther);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                // Tip text is built by setTipsMessage. A quit tip yields only the prefix and also
                // marks the map, so the conversation is not added.
                if (conversations.getLastMessage().getGroupTipsElem() != null) {
                    V2TIMGroupTipsElem tipsElem = v2TIMMessage.getGroupTipsElem();
                    LogUtil.d(TAG, "tipsElem.type:" + tipsElem.getType());
                    text = setTipsMessage(tipsElem, map);
                }
                break;
        }
        map.put("KEY_MAP_TEXT", text);
        return map;
    }

    private String nicName(V2TIMMessage v2TIMMessage) {
        // Prefers the friend remark, then the group name card, then the nickname, skipping empty
        // values. The nickname is returned as is, even when it is empty.
        if (!TextUtils.isEmpty(v2TIMMessage.getFriendRemark())) {
            return v2TIMMessage.getFriendRemark();
        } else if (!TextUtils.isEmpty(v2TIMMessage.getNameCard())) {
            return v2TIMMessage.getNameCard();
        } else {
            return v2TIMMessage.getNickName();
        }
    }

    /**
     * 获取最新消息方-自定义消息(目前走v2自定义用来区分消息类型)
     *
     * @param isOther        是否为对方消息
     * @param v2TIMMessage   消息体内容
     * @param audionLocalTextBean 消息数据
     * @param map            消息结果集
     */
    private String setCustomMsg(boolean isOther, V2TIMMessage v2TIMMessage, AudionLocalTextBean audionLocalTextBean, Map<String, Object> map) {
        // Returns an empty string for a null bean, an empty type or a type not in the switch. type
        // must be a decimal integer, otherwise parseInt throws and the exception leaves
        // setLastMessage.
        String text = "";
        if (audionLocalTextBean != null && !TextUtils.isEmpty(audionLocalTextBean.getType())) {
            int customMsgType = Integer.parseInt(audionLocalTextBean.getType());
            String nickName = nicName(v2TIMMessage);
            switch (customMsgType) {
                case -1:
                    text = "[未知消息类型]";
                    break;
                case AudionLocalTextBean.TYPE_WITHDRAW:
                    // The isSelf check sits inside the name test, so an empty display name leaves
                    // the text empty even for the user's own withdrawn message. Another sender
                    // named B gives "\"B\" 撤回了一条消息".
                    if (!TextUtils.isEmpty(nickName)) {
                        StringBuffer sb = new StringBuffer();
                        if (v2TIMMessage.isSelf()) {
                            sb.append("你");
                        } else {
                            sb.append("\"");
                            sb.append(nickName);
                            sb.append("\"");
                        }
                        sb.append(" ");
                        sb.append("撤回了一条消息");
                        text = sb.toString();
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(audionLocalTextBean.getMessageTextElemText())) {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("[系统消息]");
                        // A join by the current user shows fixed text only for join types 7 and 6.
                        // Any other join type leaves just the system-message prefix. Joins by
                        // others, and non-join messages, append the bean's own text.
                        if (audionLocalTextBean.isJoinGroup()) {
                            //加入群聊
                            if (v2TIMMessage.isSelf()) {
                                if (audionLocalTextBean.getJoinType() == 7) {
                                    stringBuffer.append("您已");
                                    stringBuffer.append("加入交融团群聊");
                                } else {
                                    if (audionLocalTextBean.getJoinType() == 6) {
                                        stringBuffer.append("您已");
                                        stringBuffer.append("加入围观团群聊");
                                    }
                                }
                            } else {
                                stringBuffer.append(audionLocalTextBean.getMessageTextElemText());
                            }
                        } else {
                            stringBuffer.append(audionLocalTextBean.getMessageTextElemText());
                        }
                        text = stringBuffer.toString();
                    }
                    break;
                case AudionLocalTextBean.TYPE_QUOTE:
                    if (!TextUtils.isEmpty(audionLocalTextBean.getMessageTextElemText())) {
                        StringBuffer stringBuffer = new StringBuffer();
                        if (isOther) {
                            stringBuffer.append(nickName);
                            stringBuffer.append("：");
                        }
                        stringBuffer.append(String.format("%s", audionLocalTextBean.getMessageTextElemText()));
                        // The text goes through SpanUtils.getExpressionSpan and back to a plain
                        // string. If that throws IOException, text stays empty.
                        try {
                            text = SpanUtils.getExpressionSpan(BaseApplication.getInstance().getContext(), stringBuffer.toString()).toString();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case AudionLocalTextBean.TYPE_OFFICIAL:
                    text = setAdminMsg(audionLocalTextBean);
                    break;
                case AudionLocalTextBean.TYPE_JOIN_GROUP_CHARGE:
                    text = audionLocalTextBean.getMessageTextElemText();
                    break;
                case AudionLocalTextBean.TYPE_JOIN_GROUP:
                    // Records the joining user's ID, so conversationsEncapsulation posts the row
                    // only when that ID is the current user's.
                    map.put("KEY_MAP_USER_ID", audionLocalTextBean.getJoinUserId());
                    text = audionLocalTextBean.getMessageTextElemText();
                    break;
                case AudionLocalTextBean.TYPE_RED_ENVELOPES_PRIVATE:
                case AudionLocalTextBean.TYPE_RED_ENVELOPES_GROUP:
                    // Uses an ASCII colon, unlike the full-width colon in the other previews.
                    // Another member B with content X gives "B: [团币红包] X". For the user's own
                    // message the text starts with a space.
                    StringBuffer stringBuffer = new StringBuffer();
                    if (isOther) {
                        stringBuffer.append(nickName);
                        stringBuffer.append(":");
                    }
                    text = stringBuffer.append(" [团币红包] " + audionLocalTextBean.getRedEnvelopesContent()).toString();
                    break;
            }
        }
        return text;
    }

    /**
     * 获取最新消息方---tips（系统消息）
     *
     * @param tipsElem
     * @param map
     */
    private String setTipsMessage(V2TIMGroupTipsElem tipsElem, Map<String, Object> map) {
        // Member names use the same remark, name card, nickname order as nicName and are joined
        // with commas. Members A and B give "A,B". When an operator is present, its display name
        // replaces the default admin label.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[系统消息]");
        StringBuffer sb = new StringBuffer();
        String admin = "管理员";
        for (V2TIMGroupMemberInfo v2TIMGroupMemberInfo : tipsElem.getMemberList()) {
            String nickName = !TextUtils.isEmpty(v2TIMGroupMemberInfo.getFriendRemark())
                    ? v2TIMGroupMemberInfo.getFriendRemark() : (!TextUtils.isEmpty(v2TIMGroupMemberInfo.getNameCard())
                    ? v2TIMGroupMemberInfo.getNameCard() : v2TIMGroupMemberInfo.getNickName());
            sb.append(nickName);
            sb.append(",");
        }
        if (tipsElem.getOpMember() != null) {
            V2TIMGroupMemberInfo member = tipsElem.getOpMember();
            String nickName = !TextUtils.isEmpty(member.getFriendRemark()) ? member.getFriendRemark() :
                    (!TextUtils.isEmpty(member.getNameCard()) ? member.getNameCard() : member.getNickName());
            admin = nickName;
        }
        String groupMember = "";
        // The trailing comma is trimmed only when at least one name was appended. With no members,
        // groupMember stays empty.
        if (!TextUtils.isEmpty(sb.toString())) {
            groupMember = sb.substring(0, sb.length() - 1);
        }
        //群聊通知类型
        switch (tipsElem.getType()) {
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN:
                stringBuffer.append("欢迎");
                stringBuffer.append(" \"");
                stringBuffer.append(groupMember);
                stringBuffer.append("\"");
                stringBuffer.append(" ");
                stringBuffer.append("加入本团");
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE:
                stringBuffer.append(admin);
                stringBuffer.append(" ");
                stringBuffer.append("邀请");
                stringBuffer.append(" \"");
                stringBuffer.append(groupMember);
                stringBuffer.append("\"");
                stringBuffer.append(" ");
                stringBuffer.append("加入本团");
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT_GROUP:
                // A quit tip adds nothing after the prefix and sets the no-add key to 3. Callers
                // check only that the key is present.
                map.put("KEY_MAP_NO_EXECUTION_ADD", 3);
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED:
                stringBuffer.append(admin);
                stringBuffer.append(" ");
                stringBuffer.append("将");
                stringBuffer.append("\"");
                stringBuffer.append(groupMember);
                stringBuffer.append("\"");
                stringBuffer.append(" ");
                stringBuffer.append("踢出本团");
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN:
                stringBuffer.append(admin);
                stringBuffer.append(" ");
                stringBuffer.append("将");
                stringBuffer.append(" \"");
                stringBuffer.append(groupMember);
                stringBuffer.append("\"");
                stringBuffer.append(" ");
                stringBuffer.append("设置为管理员");
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN:
                stringBuffer.append(admin);
                stringBuffer.append(" ");
                stringBuffer.append("取消");
                stringBuffer.append(" \"");
                stringBuffer.append(groupMember);
                stringBuffer.append("\"");
                stringBuffer.append(" ");
                stringBuffer.append("管理员身份");
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE:
                stringBuffer.append(admin);
                stringBuffer.append("修改了团资料");
                break;
            default:
                stringBuffer.append("【当前版本不支持该消息类型】");
                break;
        }
        return stringBuffer.toString();
    }

    /**
     * 获取最新消息方-官方消息
     *
     * @param messageTextBean
     * @return
     */
    private String setAdminMsg(AudionLocalTextBean messageTextBean) {
        // Returns an empty string for a text message with empty text, an onlooker message without
        // a group name, or any type not listed. The blend branch adds no system-message prefix and
        // returns an empty string when both names are empty. With only the B name set, it starts
        // with " 与 ".
        switch (messageTextBean.getMessageType()) {
            case AudionLocalTextBean.MESSAGE_TYPE_TEXT:
                LogUtil.d(TAG, "官方消息---MESSAGE_TYPE_TEXT");
                if (!TextUtils.isEmpty(messageTextBean.getMessageTextElemText())) {
                    return "系统消息：" + messageTextBean.getMessageTextElemText();
                }
                break;
            case AudionLocalTextBean.MESSAGE_TYPE_PICTURE:
                LogUtil.d(TAG, "官方消息---MESSAGE_TYPE_PICTURE");
                return "系统消息：" + "[图片]";
            case AudionLocalTextBean.MESSAGE_TYPE_VIDEO:
                LogUtil.d(TAG, "官方消息---MESSAGE_TYPE_VIDEO");
                return "系统消息：" + "[视频]";
            case AudionLocalTextBean.MESSAGE_TYPE_PICTURE_TEXT:
                LogUtil.d(TAG, "官方消息---MESSAGE_TYPE_PICTURE_VIDEO");
                return "系统消息：" + "[图片]";
            case AudionLocalTextBean.MESSAGE_TYPE_VIDEO_TEXT:
                LogUtil.d(TAG, "messageType.MESSAGE_TYPE_TEXT_VIDEO");
                return "系统消息：" + "[视频]";
            case AudionLocalTextBean.MESSAGE_TYPE_ONLOOKER_GROUP:
                LogUtil.d(TAG, "官方消息---MESSAGE_TYPE_ONLOOKER_GROUP");
                if (!TextUtils.isEmpty(messageTextBean.getGroupName())) {
                    return "系统消息：" + new StringBuffer().append("\"").
                            append(messageTextBean.getGroupName()).append("\"")
                            .append(" 正在围观").toString();
                }

                break;
            case AudionLocalTextBean.MESSAGE_TYPE_BLEND_GROUP:
                LogUtil.d(TAG, "官方消息---MESSAGE_TYPE_BLEND_GROUP");
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(messageTextBean.getGroupAName())) {
                    stringBuffer.append("\"");
                    stringBuffer.append(messageTextBean.getGroupAName());
                    stringBuffer.append("\"");
                }
                if (!TextUtils.isEmpty(messageTextBean.getGroupBName())) {
                    stringBuffer.append(" 与 ");
                    stringBuffer.append("\"");
                    stringBuffer.append(messageTextBean.getGroupBName());
                    stringBuffer.append("\"");
                    stringBuffer.append(" 正在交融");
                }
                return stringBuffer.toString();
        }
        return "";
    }

    /**
     * 删除会话
     *
     * @param object
     */
    @Override
    public void deleteConversation(Object object) {
        // object's toString is used as the conversation ID for the SDK, the cache and set alike.
        // Local state changes only after the SDK reports success. On error nothing is changed and
        // the listener is not told.
        LogUtil.e(TAG, "The deleteConversation deleteConversation---params:" + object);
        V2TIMManager.getConversationManager().deleteConversation(object.toString(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "The deleteConversation onSuccess");
                // 本地缓存同时删除，否则无会话时又从缓存显示出来
                LitepalUtils.getIntance().deleteConverstion(object.toString(), userId());
                // Removing the ID lets a later add for the same conversation reach the listener
                // again.
                if (set.contains(object.toString())) {
                    set.remove(object.toString());
                }
                if (listener != null) {
                    listener.onDeleteConversationSuccess(object.toString());
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "The deleteConversation onError.code:" + i + ",errorMsg:" + s);
            }
        });
    }

    @Override
    public void requestRestrictCreateGroup() {
        // Only a Boolean payload is acted on: false shows a daily-limit toast and true calls
        // onRestrictCreateGroup. Both outcomes require a non-null listener. Any other payload and
        // any failure are only logged.
        RetrofitClient.getInstance().getiApiServiceMessage().requestRestrictCreateGroup()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestRestrictCreateGroup onSubscribe()");
                    }

                    @Override
                    protected void onSuccess(Object t, String msg) {
                        LogUtil.d(TAG, "requestRestrictCreateGroup onSuccess()");
                        if (listener != null && t instanceof Boolean) {
                            boolean isSuccess = (boolean) t;
                            if (!isSuccess) {
                                ToastUtil.showShort("主人,一天只能创建一个团哦\n明天再来吧~");
                            } else {
                                listener.onRestrictCreateGroup();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String e) {
                        LogUtil.e(TAG, "requestRestrictCreateGroup onError code:" + code + "，errorMsg:" + e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestRestrictCreateGroup onComplete()");
                    }
                });
    }

    //发送handler消息
    private void sendHandlerMeessage(int type, Object object) {
        // Posts without delay to the main-looper handler. Message.obtain takes a message from the
        // platform pool instead of allocating a new one.
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = type;
            msg.obj = object;
            handler.sendMessage(msg);
        }
    }

    public void removeHandlerMessage() {
        // Clears pending messages and posted runnables, including the 200 ms delayed re-sort and
        // the runnables posted by ergodicAdapterData. The final removeCallbacksAndMessages(null)
        // alone already covers all of them. A conversion still running on the pool thread can post
        // again after this returns.
        if (handler != null) {
            handler.removeMessages(HANDLER_DATA);
            handler.removeMessages(HANDLER_ADD_DATA);
            handler.removeMessages(HANDLER_REFRESH);
            handler.removeMessages(HANDLER_ADAPTER_REFRESH);
            handler.removeMessages(HANDLER_TIME);
            handler.removeMessages(HANDLER_ADAPTER_REFRESH_TO_ALL);
            handler.removeCallbacksAndMessages(null);
        }
    }
}
