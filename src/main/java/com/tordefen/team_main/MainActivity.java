/*
 * Hosts the app's five main tab pages in a view pager under a custom bottom navigation bar, and
 * recolours the status bar and bottom bar whenever the selected tab, the leisure page's inner tab
 * or the screen orientation changes. On a cold start that does not come from the login page it
 * opens the splash screen, hides its own root and defers presenter initialisation until after the
 * first frame. Initialisation starts the Tencent IM login and registers EventBus and network
 * callbacks. After an IM login or an account switch it registers offline push, friend-application,
 * conversation and message listeners. Those listeners share the mHasNewMessageRecv flag, which
 * decides whether a foreground or a system notification is raised. The class also checks for an
 * app update, downloads and installs the APK, and regenerates the IM UserSig when login fails with
 * an account error.
 */
package com.tordefen.team_main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.umeng.socialize.UMShareAPI;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.FragmentAdapter;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.RequestLoadingBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.eventbus.CommonErrorEvent;
import com.almevan.team_common.eventbus.IMLoginEvent;
import com.almevan.team_common.eventbus.LeisurelyTabChangeEvent;
import com.almevan.team_common.eventbus.MainChangeTabEvent;
import com.almevan.team_common.eventbus.NewFriendEvent;
import com.almevan.team_common.eventbus.SwitchAccountEvent;
import com.almevan.team_common.eventbus.ToLoginEvent;
import com.almevan.team_common.eventbus.TotalUnreadMsgCountEvent;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.TeamCommonHttpUtils;
import com.almevan.team_common.http.server.IApiServiceCommon;
import com.almevan.team_common.push.TUIOfflinePushManager;
import com.almevan.team_common.service.LoginIntentService;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.util.network.NetworkUtil;
import com.almevan.team_common.util.notification.NotificationUtil;
import com.tordefen.team_main.bean.VersionBean;
import com.tordefen.team_main.contract.MainContract;
import com.tordefen.team_main.databinding.ActivityMainBinding;
import com.tordefen.team_main.presenter.MainPresenter;
import com.tordefen.team_main.ui.LoginActivity;
import com.tordefen.team_main.view.UpdateDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简介:主页
 */
public class MainActivity extends BaseViewBindingActivity<MainPresenter, ActivityMainBinding> implements MainContract.View, NetworkUtil.NetworkCallback, CancelAdapt {
    private static final String TAG = MainActivity.class.getName();
    /**
     * When true, the leisure-tab theme uses the dark bar style with a black background and hides
     * the divider line. It is true for the group tab, and for the leisure tab only while its inner
     * tab index is 1.
     */
    private boolean mBottomNavTabBgColorShouldDeepColor = true;
    //休闲页面选项卡索引
    private int mLeisurelyTabIndex = 1;
    /**
     * Holds the currently selected main tab, not only the starting one, because selectTab
     * overwrites it. changeTab uses the same value as the view pager position, so the
     * MainChangeTabEvent tab constants must follow the fragment order built in initData.
     */
    public int mStartTabIndex = MainChangeTabEvent.TAB_INDEX_GROUP_INNER;
    //是否含有新消息
    private boolean mHasNewMessageRecv;
    //当前是否为横屏模式
    private boolean mLandSpace = false;

    /**
     * Replaced on every initData call; the previous adapter is cleared first, so an account switch
     * does not keep the old fragments attached.
     */
    private FragmentAdapter mMainTabFrgAdapter;
    //网络监听
    private final NetworkUtil mNetworkUtil = new NetworkUtil();

    //检查更新
    private int clientType = 2;
    /**
     * Created lazily by the first update prompt and then reused. It stays null until then, which
     * is why the download progress and failure callbacks check it first.
     */
    private UpdateDialog updateDialog;

    /**
     * Guards UserSig regeneration. requestLoading is true while a request is in flight; flagState
     * becomes true after a successful regeneration, and from then on later account errors in this
     * activity do not start another request.
     */
    private RequestLoadingBean mUserSignGenLoading = new RequestLoadingBean();

    //是否从登陆页跳转过来
    public boolean mIsFromLoginPage;

    //从哪一个index页面进来的，通知用的
    public int pushTabIndex;

    /**
     * True until the first onResume. Together with mIsFromLoginPage it selects the splash path in
     * onCreate and the deferred presenter init in onResume.
     */
    private boolean mIsFirstStart = true;

    /**
     * 跳转登录页
     *
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToLogin(ToLoginEvent loginEvent) {
        // Forwards the event's flag to the login screen as the "flag" extra. This activity is not
        // finished here.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("flag", loginEvent.getFlag());
        startActivity(intent);
    }

    /**
     * 休闲页面选项卡切换时，更新底部导航栏及状态栏主题
     *
     * @param leisurelyTabEvent 休闲页面选项卡更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeisurelyTabChangeEvent(LeisurelyTabChangeEvent leisurelyTabEvent) {
        // The leisure inner tab drives the theme only while the leisure tab is current, and inner
        // tab 1 is the dark one. For example, inner index 0 gives a false deep flag, a white
        // bottom bar, black status bar text and a white background resource.
        if (mStartTabIndex == MainChangeTabEvent.TAB_INDEX_LEISURELY) {
            mBottomNavTabBgColorShouldDeepColor = leisurelyTabEvent.getLeisurelyCurrentTabIndex() == 1;

            mLeisurelyTabIndex = leisurelyTabEvent.getLeisurelyCurrentTabIndex();
            // The third status argument here is the negation of the text-black check, while
            // setStatusBarByTabIndex passes isLeisurelyStatusBarBgBlack. For inner indexes 0, 1
            // and 2 they agree: false, true, false.
            changeBottomNavTabThemeWhenCurrentTabIsLeisurely();

            //狀態bar的顏色
            setStatusWithMain(isLeisurelyStatusBarTextColorBlack(),
                    getBottomNavBgColor(),
                    !isLeisurelyStatusBarTextColorBlack(),
                    isLeisurelyFitSystemWindow());

        } else if (mStartTabIndex == MainChangeTabEvent.TAB_INDEX_GROUP_INNER) {
            // Away from the leisure tab only the flag is updated and nothing is redrawn. The group
            // theme ignores this flag anyway.
            mBottomNavTabBgColorShouldDeepColor = true;
        } else {
            mBottomNavTabBgColorShouldDeepColor = false;
        }
    }

    /**
     * Returns a colour resource ID, not a colour value. Leisure inner tab 0 or 2 gives white and
     * any other inner index gives black; the group tab gives black, and every other tab gives
     * white.
     */
    private int getBottomNavBgColor() {
        if (mStartTabIndex == MainChangeTabEvent.TAB_INDEX_LEISURELY) {
            return mLeisurelyTabIndex == 0
                    || mLeisurelyTabIndex == 2 ?
                    R.color.color_comm_white : R.color.color_comm_black;
        } else if (mStartTabIndex == MainChangeTabEvent.TAB_INDEX_GROUP_INNER) {
            return R.color.color_comm_black;
        } else {
            return R.color.color_comm_white;
        }
    }

    /**
     * 获取当前休闲页选项卡的状态栏文字颜色是否为黑色
     */
    private boolean isLeisurelyStatusBarTextColorBlack() {
        // Returns true only on the leisure tab with inner index 0 or 2. Every other tab or inner
        // index gives false, including the group tab.
        if (mStartTabIndex == MainChangeTabEvent.TAB_INDEX_LEISURELY) {
            if (mLeisurelyTabIndex == 0
                    || mLeisurelyTabIndex == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, so every caller passes false for the fit-system-window argument.
     */
    private boolean isLeisurelyFitSystemWindow() {
        return false;
    }

    /**
     * 获取当前休闲页选项卡的状态栏状态是否为黑色
     */
    private boolean isLeisurelyStatusBarBgBlack() {
        // Returns true only while the leisure tab shows inner tab 1.
        if (mStartTabIndex == MainChangeTabEvent.TAB_INDEX_LEISURELY) {
            return mLeisurelyTabIndex == 1;
        }
        return false;
    }


    /**
     * 当切换账号才执行以下逻辑
     *
     * @param switchAccountEvent switchAccountEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchAccountEvent(SwitchAccountEvent switchAccountEvent) {
        //最新的userId和旧的不一样以后才执行相应的逻辑
        if (!TextUtils.equals(switchAccountEvent.getUserId(),
                switchAccountEvent.getOldUserId())) {
            // Clears the pending-message flag so that the first conversation update under the new
            // account is not reported as a freshly received message.
            mHasNewMessageRecv = false;

            //重新加载首页
            initProxy();
            // The preceding initProxy resets to the group tab and redraws both bars. initData then
            // recreates all five fragments with a new adapter and requests the update check again.
            initData();

            // Push is unregistered for the old user ID before
            // handleAccountSwitchOrLoginSuccessLogic registers it for the new one, and the
            // listeners of the old session are detached first.
            TUIOfflinePushManager.getInstance()
                    .unRegisterPush(this, switchAccountEvent.getOldUserId());
            removeConversationListener();
            LogUtil.d("team---login---handleAccountSwitchOrLoginSuccessLogic---onSwitchAccountEvent");
            handleAccountSwitchOrLoginSuccessLogic(switchAccountEvent.getUserId());
        }

    }

    /**
     * 未读消息总数变化时更新底部导航栏的未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnreadMsgCountEvent(TotalUnreadMsgCountEvent totalUnreadMsgCountEvent) {
        long totalUnreadMsgCount = totalUnreadMsgCountEvent.getTotalUnreadMsgCount();
        LogUtil.d("totalMsgCount----onTotalUnreadMsgCountEvent=" + totalUnreadMsgCount);
        // The total comes through EventBus on the main thread and is shown as the bottom bar
        // badge. The IM listener's own unread callback only logs.
        setUnreadMessageCount(totalUnreadMsgCount);
    }

    /**
     * 监听新的消息通知
     */
    private V2TIMConversationListener mV2TIMConversationListener = new V2TIMConversationListener() {
        /**
         * 会话有变更时回调
         * @param conversationList 变更的会话列表
         */
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            // A notification is raised only if the advanced message listener set
            // mHasNewMessageRecv since the last conversation callback. Conversation changes that
            // come from reading or clearing unread counts are therefore ignored.
            super.onConversationChanged(conversationList);
            LogUtil.d("message---conversation----onConversationChanged----有新消息通知1111---MainActivity");
            notifyNewMessage(conversationList);

            // The flag is cleared after each pass, so one received message leads to at most one
            // notification pass, even when the SDK reports several conversation changes.
            mHasNewMessageRecv = false;
        }

        /**
         * 有新会话时回调
         * @param conversationList 新会话列表
         */
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            super.onNewConversation(conversationList);
            LogUtil.d("message---conversation----有新消息通知2222");
            notifyNewMessage(conversationList);
            mHasNewMessageRecv = false;
        }

        /**
         * 未读消息总数变更通知
         * @param totalUnreadCount 最新的总未读数
         */
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            // Only logs the count; the bottom bar badge is driven by TotalUnreadMsgCountEvent
            // instead.
            super.onTotalUnreadMessageCountChanged(totalUnreadCount);
            LogUtil.d("message---onTotalUnreadMessageCountChanged----totalUnreadCount=" + totalUnreadCount);
        }
    };

    @Override
    public ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this);
    }

    /**
     * 检测屏幕旋转事件
     *
     * @param newConfig 新配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the bottom bar and sets mLandSpace, which forces the fit-window argument
        // to false in setStatusBarByTabIndex. Portrait shows the bar again. In both cases
        // selectTab reapplies the themes for the current tab; any other orientation value changes
        // nothing.
        super.onConfigurationChanged(newConfig);
        // 检查屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏，隐藏底部导航栏
            mViewBinding.bnvMain.setVisibility(View.GONE);
            mLandSpace = true;
            selectTab(mStartTabIndex);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏，显示底部导航栏
            mViewBinding.bnvMain.setVisibility(View.VISIBLE);
            mLandSpace = false;
            selectTab(mStartTabIndex);
        }
    }

    /**
     * The listeners are anonymous inner objects that hold this activity, so they are detached here
     * to stop the IM SDK from calling back into a destroyed screen.
     */
    @Override
    public void destroy() {
        //移除listener
        removeConversationListener();
        // Pairs with setFriendApplyAddListener, and the EventBus and network unregisters pair with
        // the registers in init.
        V2TIMManager.getFriendshipManager().removeFriendListener(mV2TIMFriendshipListener);

        EventBusUtils.getIntance().unregister(this);
        mNetworkUtil.unregister(this);
    }

    /**
     * 首次启动时先打开启动页，未登录时关闭当前页
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        // Cold start not coming from the login page: the splash screen is opened on top. If there
        // is no cached user ID (0) or the UserSig is empty, this activity finishes so that only
        // the splash flow remains.
        if (!mIsFromLoginPage && mIsFirstStart) {
            ARouter.getInstance()
                    .build("/team_main/ui/SplashActivity")
                    .navigation();
            if (CacheUtil.getInstance().getUserId() == 0 || TextUtils.isEmpty(CacheUtil.getInstance().getUserSig())) {
                finish();
            }
        }

        // Everything below reads mViewBinding and mPresenter, so it has to follow the base
        // activity's onCreate.
        super.onCreate(savedInstanceState);

        // On the first start the root stays invisible until onRestart, for example when returning
        // from the splash screen. The early return leaves presenter init to onResume's posted
        // runnable, so it runs only once.
        if (!mIsFromLoginPage && mIsFirstStart) {
            mViewBinding.mainRoot.setVisibility(View.INVISIBLE);
            return;
        }

        // A fresh instance reaches this line only when mIsFromLoginPage is true, because
        // mIsFirstStart is cleared no earlier than the first onResume.
        mPresenter.init();
    }

    @Override
    public void init() {
        // 如果已经同意协议，进行合规初始化
        if (CacheUtil.getInstance().isConfirmReadAgreement()) {
            BaseApplication.getInstance().complianceInitProxy();
        }
        // Clears the cached force-add-group state; onNeedPopForceAddGroup later checks
        // getForceAddGroupPoped before it opens that page.
        CacheUtil.getInstance().clearForceAddGroupState();

        clearAllNotification();

        // initProxy resets the tab to the group tab, and the push-extra scan below may then
        // override it with the message tab.
        initProxy();
        //从推送进入时选中消息页
        Intent mNeedIntent = getIntent();
        // Any launch extra whose key contains "_hw_from" or "platform_extra" is treated as a
        // launch from a notification and selects the message tab. For example, extras holding a
        // "platform_extra" key give TAB_INDEX_MESSAGE. Every key and value is logged.
        if (mNeedIntent != null && mNeedIntent.getExtras() != null) {
            final Bundle extras = mNeedIntent.getExtras();
            if (extras != null) {
                Set<String> keySet = extras.keySet();
                for (String key : keySet) {
                    LogUtil.d("splash---key=" + key + ",value=" + extras.get(key));
                    if (key != null && (key.contains("_hw_from") || key.contains("platform_extra"))) {
                        mStartTabIndex = MainChangeTabEvent.TAB_INDEX_MESSAGE;
                    }
                }
            }
        }

        //登录IM
        LoginIntentService.startActionTencentIMLogin(this);
        // The IM login was started just before this registration, so a login that has already
        // completed is caught by the status check below and handled through onLoginSuccess.
        EventBusUtils.getIntance().register(this);
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            onLoginSuccess();
        }

        // pushTabIndex is a public field set from outside; the value 1 also selects the message
        // tab.
        if (pushTabIndex == 1) {
            mStartTabIndex = MainChangeTabEvent.TAB_INDEX_MESSAGE;
        }

        // Recomputes the deep flag for the tab chosen above; for the message tab it is false. The
        // bars themselves are redrawn by changeTab in onResume.
        mBottomNavTabBgColorShouldDeepColor = (mStartTabIndex == MainChangeTabEvent.TAB_INDEX_LEISURELY && mLeisurelyTabIndex == 1) || mStartTabIndex == MainChangeTabEvent.TAB_INDEX_GROUP_INNER;

        //网络监听
        mNetworkUtil.register(this, this);

        //拉取群类别
        requestGroupCategoryListApi();
    }

    private void clearAllNotification() {
        //取消所有的之前的通知
        NotificationUtil.clearAllNotification(this);
    }

    private void setFriendApplyAddListener() {
        // Paired with removeFriendListener in destroy.
        V2TIMManager.getFriendshipManager().addFriendListener(mV2TIMFriendshipListener);
    }

    private void onLoginSuccess() {
        LogUtil.d("team---login---handleAccountSwitchOrLoginSuccessLogic---onLoginSuccess");
        // Used when IM was already logged in at init, so the cached user ID string stands in for
        // the ID an IMLoginEvent would carry.
        handleAccountSwitchOrLoginSuccessLogic(CacheUtil.getInstance().getUserIdStr());
    }

    /**
     * 當切換了賬號，或者登錄進入APP的情況下才會走這個方法。
     */
    private void handleAccountSwitchOrLoginSuccessLogic(String userId) {
        // Runs after each IM login success or account switch. It asks the server whether to show
        // the force-add-group page, registers push for userId, attaches the friend listener,
        // queries pending friend applications and re-attaches the conversation and message
        // listeners.
        requestForceAddGroupApi();

        //开启推送功能
        TUIOfflinePushManager.getInstance().registerPush(this, userId);
        //注册好友申请监听
        setFriendApplyAddListener();
        //查询未处理的好友申请
        TeamCommonUtil.queryFriendApplicationList();
        //添加消息监听，最近会话
        addConversationListener();
    }

    private void requestForceAddGroupApi() {
        Map<String, Object> requestParams = RequestBodyGenerate.getMap();
        requestParams.put("test", "1");
        mPresenter.requestNeedPopForceAddGroupApi(requestParams);
    }

    /**
     * im登录状态监听回调
     *
     * @param imLoginEvent 登录事件信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResultCallbackEvent(IMLoginEvent imLoginEvent) {
        LogUtil.d("main---team---login---onLoginResultCallbackEvent---" + imLoginEvent);
        LogUtil.d("main---team---service---登陆结果===" + imLoginEvent);
        // A null event is ignored.
        if (imLoginEvent == null) {
            return;
        }
        // Successful logins flagged as account-switch operations are left to onSwitchAccountEvent,
        // which calls the same handler, so the post-login steps do not run twice.
        if (imLoginEvent.isLoginSuccess() && !imLoginEvent.isSwitchAccountOp()) {
            LogUtil.d("team---login---handleAccountSwitchOrLoginSuccessLogic---onLoginResultCallbackEvent");
            handleAccountSwitchOrLoginSuccessLogic(String.valueOf(imLoginEvent.getUserId()));
            return;
        }
        //账号相关的错误,重新生成UserSig
        if (TeamCommonUtil.isAccountError(imLoginEvent.getErrMsg())) {
            //获取当前账号id
            final String userIdStr = CacheUtil.getInstance().getUserIdStr();
            //查看账号id是否有效，无效弹框提示重新登陆
            if (!TextUtils.isEmpty(userIdStr) && !TextUtils.equals("0", userIdStr)) {
                // The checks run first without the lock and then again inside the class lock
                // before requestLoading is set. A regeneration already in flight, or one that has
                // already succeeded, therefore stops a new request.
                if (mUserSignGenLoading.isRequestLoading()) {
                    return;
                }
                if (mUserSignGenLoading.isFlagState()) {
                    return;
                }
                synchronized (MainActivity.class) {
                    if (!mUserSignGenLoading.isRequestLoading()) {
                        if (!mUserSignGenLoading.isFlagState()) {
                            mUserSignGenLoading.setRequestLoading(true);
                            final Map<String, Object> requestParams = new HashMap<>();
                            requestParams.put("userId", userIdStr);
                            RequestBody requestBody = RequestBodyGenerate.generateRequestBody(requestParams);
                            //生成签名，结果回调onUserSigResult
                            mPresenter.requestUserGen(requestBody);
                        }
                    }
                }
            } else {
                // An empty or "0" user ID means no usable account, so the user is asked to log in
                // again. The second argument is only a log description.
                BaseApplication.getInstance().reLoginDialog("登录过期，请重新登录",
                        "MainActivity---onLoginResultCallbackEvent---else---imLoginEvent=" + imLoginEvent);
            }
        }
    }

    private V2TIMFriendshipListener mV2TIMFriendshipListener = new V2TIMFriendshipListener() {
        /**
         * 收到好友申请列表的新增通知
         */
        @Override
        public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
            super.onFriendApplicationListAdded(applicationList);
            //只处理别人发来的好友申请
            for (V2TIMFriendApplication friendApplication : applicationList) {
                // Only incoming applications count. The first one found posts a single sticky
                // NewFriendEvent and stops, so a batch of three applications yields one event, and
                // subscribers that register later still receive it.
                if (friendApplication != null && friendApplication.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) {
                    EventBusUtils.getIntance().eventSendStickyMsg(new NewFriendEvent(CacheUtil.getInstance().getUserId(), true));
                    return;
                }
            }

        }
    };

    /**
     * 新消息通知
     *
     * @param conversationList conversationList
     */
    private void notifyNewMessage(List<V2TIMConversation> conversationList) {
        //如果不是新消息，那就忽略，用于清空未读消息时
        if (!mHasNewMessageRecv) {
            // Only a message flagged by onRecvNewMessage gets through this check.
            return;
        }

        //非正常接收的会话，最后一条消息已发送成功时不通知
        if (!conversationList.isEmpty() && conversationList.get(0).getRecvOpt() != V2TIMMessage.V2TIM_RECEIVE_MESSAGE && conversationList.get(0).getLastMessage() != null
                && conversationList.get(0).getLastMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            // Reached when the first conversation is not set to normal receive and its last
            // message has send-success status; no notification is raised.
            return;
        }

        // Only the first conversation's last message is inspected. A custom message whose JSON
        // "type" equals "2" and a group tip about a member quitting are both suppressed.
        if (!conversationList.isEmpty() && conversationList.get(0) != null && conversationList.get(0).getLastMessage() != null) {
            V2TIMMessage lastMessage = conversationList.get(0).getLastMessage();

            if (lastMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && lastMessage.getCustomElem() != null) {
                try {
                    Gson gson = new Gson();
                    // The bytes are decoded with the platform default charset. A parse failure, or
                    // a null result that makes getType throw, is caught, and the message is then
                    // treated as an ordinary one.
                    AudionLocalTextBean audionLocalTextBean = gson.fromJson(new String(lastMessage.getCustomElem().getData()), AudionLocalTextBean.class);
                    if (TextUtils.equals(audionLocalTextBean.getType(), String.valueOf(2))) {
                        return;
                    }
                } catch (Exception e) {
                    // 解析失败时按普通消息处理
                }
            } else if (lastMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
                V2TIMGroupTipsElem v2TIMGroupTipsElem = lastMessage.getGroupTipsElem();
                if (v2TIMGroupTipsElem != null && v2TIMGroupTipsElem.getType() == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT_GROUP) {
                    LogUtil.d("notifyNewMessage---lastMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS---退团消息----return");
                    return;
                }
            }
        }

        // An empty list ends here; the earlier checks already skipped it through their isEmpty
        // guards.
        if (conversationList.isEmpty()) {
            return;
        }
        V2TIMConversation conversation = conversationList.get(0);
        // In the background every conversation in the list may post a system notification. In the
        // foreground only the first conversation's chat ID is used: the user ID for one-to-one
        // chats, the group ID otherwise.
        if (TeamCommonUtil.isApplicationInBackground()) {
            for (V2TIMConversation v2TIMConversation : conversationList) {
                notifyNewMessageBackground(v2TIMConversation, v2TIMConversation.getLastMessage());
            }
        } else {
            String chatId = conversation.getType() == V2TIMConversation.V2TIM_C2C ? conversation.getUserID() :
                    conversation.getGroupID();
            notifyNewMessageForeground(chatId);
        }
    }

    /**
     * 设置主页未读消息总数
     *
     * @param totalCount 总未读数
     */
    private void setUnreadMessageCount(long totalCount) {
        mViewBinding.bnvMain.setUnreadTotalMessageCount(totalCount);
    }

    /**
     * 即时通信 - 消息通知(程序在后台运行时)
     */
    private void notifyNewMessageBackground(final V2TIMConversation v2TIMConversation, final V2TIMMessage v2TIMMessage) {
        // Skips null input, conversations not set to normal receive and messages already read, and
        // then also messages whose notification text is empty.
        if (v2TIMConversation == null || v2TIMMessage == null || v2TIMConversation.getRecvOpt() != V2TIMMessage.V2TIM_RECEIVE_MESSAGE ||
                v2TIMMessage.isRead()) {
            LogUtil.d("message---conversation----无效消息---");
            return;
        }
        String messageNotificationContent = NotificationUtil.getMessageNotificationContent(v2TIMMessage, false);

        if (TextUtils.isEmpty(messageNotificationContent)) {
            LogUtil.d("message---conversation----无效消息");
            return;
        }

        LogUtil.d("message---conversation----有效消息---showName=" + v2TIMConversation.getShowName());

        LogUtil.d("conversation---onRecvNewMessage---有新消息通知---后台通知messageNotificationContent=" + messageNotificationContent);

        if (!TextUtils.isEmpty(messageNotificationContent)) {
            //发送通知、系统
            NotificationUtil.sendNotification(
                    this, MainActivity.class, v2TIMConversation.getShowName(), messageNotificationContent, NotificationUtil.generateNotifyId()
            );
        }
    }

    /**
     * 即时通信 - 消息通知(程序在前台运行时)
     */
    private void notifyNewMessageForeground(String chatIdId) {
        LogUtil.d("conversation---onRecvNewMessage---有新消息通知---前台提醒");
        NotificationUtil.notifyForeground(chatIdId);
    }


    /**
     * 添加消息通知
     */
    private void addConversationListener() {
        // Removing first keeps exactly one registration of each listener, even when the
        // login-success handler runs several times.
        removeConversationListener();

        //添加会话监听
        V2TIMManager.getConversationManager().addConversationListener(mV2TIMConversationListener);
        //监听新消息到达
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mV2TIMAdvancedMsgListener);
    }

    private void removeConversationListener() {
        // Called on account switch and in destroy, as well as before each re-add.
        V2TIMManager.getConversationManager().removeConversationListener(mV2TIMConversationListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mV2TIMAdvancedMsgListener);
    }

    /**
     * 初始化主页的相关信息
     */
    private void initProxy() {
        // Resets to the group tab and leisure inner tab 1, so the deep flag below evaluates to
        // true.
        mStartTabIndex = MainChangeTabEvent.TAB_INDEX_GROUP_INNER;
        mLeisurelyTabIndex = 1;

        mBottomNavTabBgColorShouldDeepColor = (mStartTabIndex == MainChangeTabEvent.TAB_INDEX_LEISURELY && mLeisurelyTabIndex == 1) || mStartTabIndex == MainChangeTabEvent.TAB_INDEX_GROUP_INNER;

        //先设置状态栏和导航栏
        setStatusBarByTabIndex(mStartTabIndex);
        // The status bar is set before the navigation bar, the same order that selectTab uses.
        setNavBarByTabIndex(mStartTabIndex);
        // Draws the initial selection and theme on the bottom bar using the flag computed above.
        mViewBinding.bnvMain.initTab(mStartTabIndex, mBottomNavTabBgColorShouldDeepColor);
    }


    @Override
    public void initData() {
        //Fragment列表
        List<Fragment> mainTabFrgList = new ArrayList<>();
        mainTabFrgList.clear();
        //消息
        Fragment messageFragmentRoute = (Fragment) ARouter.getInstance().build("/teammessage/ui/messageFragment").navigation();
        // The order of adds defines the pager positions: message, dynamic, leisure, group, mine.
        // The tab index passed to setCurrentItem relies on this order.
        mainTabFrgList.add(messageFragmentRoute);
        //动态
        Fragment dynamicFragmentRoute = (Fragment) ARouter.getInstance().build("/teamDynamic/ui/dynamicFragment").navigation();
        mainTabFrgList.add(dynamicFragmentRoute);
        //休闲页面
        Fragment leisurelyFragmentRoute = (Fragment) ARouter.getInstance().build("/teamleisurely/leisurelyfragment").navigation();
        mainTabFrgList.add(leisurelyFragmentRoute);
        //群组页面
        Fragment groupFragmentRoute = (Fragment) ARouter.getInstance().build("/teamgroup/groupallfragment").navigation();
        mainTabFrgList.add(groupFragmentRoute);
        //我的
        Fragment myLineFragmentRoute = (Fragment) ARouter.getInstance().build("/teammyline/ui/mylineFragment").navigation();
        mainTabFrgList.add(myLineFragmentRoute);

        // Clears the previous adapter before replacing it when initData runs again after an
        // account switch.
        if (mMainTabFrgAdapter != null) {
            mMainTabFrgAdapter.clear();
        }
        mMainTabFrgAdapter = new FragmentAdapter(getSupportFragmentManager(), mainTabFrgList);
        mViewBinding.vpMain.setAdapter(mMainTabFrgAdapter);
        // The limit equals the page count (5), so every tab fragment stays alive and switching
        // tabs does not recreate them.
        mViewBinding.vpMain.setOffscreenPageLimit(mainTabFrgList.size());
        // Jumps without animation to the starting tab.
        mViewBinding.vpMain.setCurrentItem(mStartTabIndex, false);

        //检查更新
        testUpdate();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the root that onCreate hid on the first start.
        mViewBinding.mainRoot.setVisibility(View.VISIBLE);
        //清除通知
        clearAllNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //首次启动时，等界面绘制后再初始化
        if (!mIsFromLoginPage && mIsFirstStart) {
            // The flag is cleared before posting, so the presenter init is posted only once. post
            // runs it on the UI thread after the pending messages, that is, after the first layout
            // pass.
            mIsFirstStart = false;
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("main----getDecorView------presenterInit");
                    mPresenter.init();
                }
            });
        }

        // Reapplies the current tab on every resume, redrawing both bars and resetting the pager
        // position.
        changeTab(mStartTabIndex);
    }

    @Override
    protected boolean useDefaultInitStatus() {
        return false;
    }

    @Override
    public void initListener() {
        // Bottom bar clicks pass the item position straight to changeTab, so item positions must
        // match the pager positions.
        mViewBinding.bnvMain.setItemListener((view, position, data) -> changeTab(position));
    }

    /**
     * 跳转切换选项卡
     *
     * @param position 索引
     */
    private void changeTab(int position) {
        // The themes are set before the pager moves.
        selectTab(position);
        mViewBinding.vpMain.setCurrentItem(position, false);
    }

    /**
     * 选中选项卡
     *
     * @param tabIndex 索引
     */
    private void selectTab(int tabIndex) {
        // The index is stored first because the leisure helpers called below read mStartTabIndex.
        mStartTabIndex = tabIndex;
        //先设置状态栏，再设置底部导航栏
        setStatusBarByTabIndex(tabIndex);
        setNavBarByTabIndex(tabIndex);
    }

    /**
     * 设置首页底部导航栏主题
     *
     * @param position 当前位置
     */
    private void setNavBarByTabIndex(int position) {
        // The leisure theme depends on the deep flag, and the group theme is always dark. Every
        // other tab gets the light style with the divider line visible.
        if (position == MainChangeTabEvent.TAB_INDEX_LEISURELY) {
            changeBottomNavTabThemeWhenCurrentTabIsLeisurely();
        } else if (position == MainChangeTabEvent.TAB_INDEX_GROUP_INNER) {
            changeBottomNavTabThemeWhenCurrentTabIsGroup();
        } else {
            mViewBinding.bnvMain.changeTabTheme(false);
            mViewBinding.vMainLine.setVisibility(View.VISIBLE);
            mViewBinding.bnvMain.setBackgroundResource(R.color.color_white);
        }
        mViewBinding.bnvMain.setTabClick(position);
    }

    /**
     * 首页状态栏颜色
     *
     * @param position 位置
     */
    private void setStatusBarByTabIndex(int position) {
        // Mine, dynamic and message use fixed arguments that differ only in the first one, which
        // is false for mine. Every other index uses the helpers; for the group tab they give
        // false, color_comm_black, false and false.
        if (position == MainChangeTabEvent.TAB_INDEX_MINE//我的
                || position == MainChangeTabEvent.TAB_INDEX_DYNAMIC//动态
                || position == MainChangeTabEvent.TAB_INDEX_MESSAGE) {//消息
            setStatusWithMain(position != MainChangeTabEvent.TAB_INDEX_MINE, true, false, false);
        } else {
            setStatusWithMain(isLeisurelyStatusBarTextColorBlack(),
                    getBottomNavBgColor(),
                    isLeisurelyStatusBarBgBlack(),
                    !mLandSpace ? isLeisurelyFitSystemWindow() : false);
        }
    }

    /**
     * 当切换的当前选项卡为群组页面时，切换底部导航栏主题
     */
    private void changeBottomNavTabThemeWhenCurrentTabIsGroup() {
        // Always dark with a black background and the divider hidden; the deep flag is ignored.
        mViewBinding.bnvMain.changeTabTheme(true);
        mViewBinding.bnvMain.setBackgroundResource(R.color.color_comm_black);
        mViewBinding.vMainLine.setVisibility(View.GONE);
    }

    /**
     * 当切换的当前选项卡为休闲页面时，切换底部导航栏主题
     */
    private void changeBottomNavTabThemeWhenCurrentTabIsLeisurely() {
        // With the deep flag set the bar is dark on black with the line hidden; without it, the
        // bar is light on white with the line shown.
        mViewBinding.bnvMain.changeTabTheme(mBottomNavTabBgColorShouldDeepColor);
        if (mBottomNavTabBgColorShouldDeepColor) {
            mViewBinding.bnvMain.setBackgroundResource(R.color.color_black);
        } else {
            mViewBinding.bnvMain.setBackgroundResource(R.color.color_white);
        }
        mViewBinding.vMainLine.setVisibility(mBottomNavTabBgColorShouldDeepColor ? View.GONE : View.VISIBLE);
    }

    //获取版本信息成功
    @Override
    public void onVersionInfoSuccess(VersionBean bean) {
        if (bean != null) {
            // A dialog is shown only when latestState is 0. A missing description becomes empty
            // text, and a missing update state defaults to "1".
            if (bean.getLatestState() == 0) {
                String des = "";
                String isUpdateDesc = "";
                if (!TextUtils.isEmpty(bean.getDescription())) {
                    des = bean.getDescription();
                }
                if (!TextUtils.isEmpty(bean.getUpdateState())) {
                    isUpdateDesc = bean.getUpdateState();
                } else {
                    isUpdateDesc = "1";
                }
                showUpdateDialog(isUpdateDesc, des);
            }
        }
    }

    /**
     * 下载回调
     *
     * @param currentSize 当前进度
     * @param total       总大小
     */
    @Override
    public void onProgress(int currentSize, String total) {
        //设置进度条
        if (updateDialog != null) {
            // Progress is ignored until the dialog exists.
            updateDialog.setProgress(currentSize);
        }
    }

    /**
     * 下载完成
     *
     * @param apkFile 文件路径
     */
    @Override
    public void onComplete(File apkFile) {
        //弹出安装提示
        installApk(apkFile);
        //解绑服务
        mPresenter.onUnbindService(this);
    }

    /**
     * 下载失败
     *
     * @param code 错误码
     */
    @Override
    public void onFail(String code) {
        LogUtil.e("onFail.code:" + code);
        // The dialog is dismissed and the service unbound only if the dialog was ever created.
        if (updateDialog != null) {
            updateDialog.dismiss();
            // 解绑
            mPresenter.onUnbindService(this);
        }
    }

    @Override
    public void onVersionInfoError(BaseResponse baseResponse) {

    }

    /**
     * 强制加群
     *
     * @param needPop 是否需要pop
     */
    @Override
    public void onNeedPopForceAddGroup(boolean needPop) {
        // Opens the page only when the server asks for it and the cached popped state is not set.
        // The state is saved before navigating, so repeated responses do not open the page again.
        if (needPop && !CacheUtil.getInstance().getForceAddGroupPoped()) {
            CacheUtil.getInstance().saveForceAddGroupState();
            ARouter.getInstance()
                    .build("/team_main/ui/ForceAddGroupActivity")
                    .navigation();
        }
    }

    /**
     * UserSig生成结果回调
     *
     * @param userSign userSign
     */
    @Override
    public void onUserSigResult(String userSign) {
        // The in-flight flag is cleared first, so a failed regeneration lets a later account error
        // try again. Only a non-empty sig sets flagState, which blocks any further regeneration.
        mUserSignGenLoading.setRequestLoading(false);
        //生成不成功，重新退出登录
        if (TextUtils.isEmpty(userSign)) {
            BaseApplication.getInstance().reLoginDialog("登录过期，请重新登录.",
                    "MainActivity---onUserSigResult---userSign is empty,userSignValue=" + userSign);
            return;
        }
        mUserSignGenLoading.setFlagState(true);
        CacheUtil.getInstance().saveUserSig(userSign);
        // Restarts the IM login with the new sig; the result comes back through
        // onLoginResultCallbackEvent.
        LoginIntentService.startActionTencentIMLogin(this);

        //上报登录过期记录
        StringBuffer contentSb = new StringBuffer();
        // append returns the same buffer, so nameSb and contentSb are one object. The report holds
        // the user ID, the stored sig, the IM login status and user, and the current time.
        StringBuffer nameSb = contentSb.append("登录过期记录：")
                .append("userId：")
                .append(CacheUtil.getInstance().getUserIdStr())
                .append(",userSign：")
                .append(CacheUtil.getInstance().getUserSig())
                .append(",tipsMsg：")
                .append("im票据userSign过期，重新自动登录")
                .append(",reasonDetail：")
                .append("im票据userSign过期，重新自动登录")
                .append(",imLoginState：")
                .append(V2TIMManager.getInstance().getLoginStatus())
                .append(",imLoginUser：")
                .append(V2TIMManager.getInstance().getLoginUser())
                .append(",recordTime：")
                .append(TimeUtils.currYMDHMS());

        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("name", nameSb);
        // The upload result is only logged; a failure does not affect the login that was already
        // restarted.
        TeamCommonHttpUtils.getInstance().getApiServerInterface(IApiServiceCommon.class)
                .requestExceptionSignOutRecordApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.e(TAG, "异常退出登录记录---onSuccess，code=" + data + ",msg=" + msg);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "异常退出登录记录---onFailure，code=" + code + ",msg=" + msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 启动下载服务并绑定
     */
    private void downApkServiceStart() {
        //启动服务下载文件
        mPresenter.startDownFileService();
        //绑定服务
        mPresenter.onBindService(this);
    }


    /**
     * 安装apk
     *
     * @param apkFile 文件路径
     */
    private void installApk(File apkFile) {
        try {
            // Below Android N a file URI is used. From N onward a FileProvider content URI is used
            // with read permission granted, so the installer can read the file. Any exception,
            // including a file outside the provider's paths, is only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(getUriFromFile(apkFile, this), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("onComplete error:" + e.getMessage());
        }
    }

    /**
     * 根据文件获取URI
     *
     * @param file     文件
     * @param activity 活动
     * @return uri路径
     */
    private Uri getUriFromFile(File file, Activity activity) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUtil.d(TAG, "解析安装包名：" + getPackageName());
            // The authority is the package name plus ".fileProvider" and has to match a
            // FileProvider declared in the manifest.
            uri = FileProvider.getUriForFile(activity, getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 检查软件更新
     */
    private void testUpdate() {
        // Sends clientType 2 and a fixed version string. The response arrives in
        // onVersionInfoSuccess or onVersionInfoError.
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("clientType", clientType);
        params.put("version", "1.2.2");
        mPresenter.getVersionInfoApi(params);
    }

    /**
     * 软件更新
     *
     * @param isUpdate   是否更新
     * @param contentStr 内容
     */
    private void showUpdateDialog(String isUpdate, String contentStr) {
        //弹出提示框
        if (!isFinishing()) {
            // The dialog is reused, while its text and confirm listener are replaced on each call.
            if (updateDialog == null) {
                updateDialog = new UpdateDialog(this);
            }
            updateDialog.setDialogState(isUpdate);
            updateDialog.setContent(contentStr);
            updateDialog.setButLeft("取消");
            updateDialog.setBtnRight("确定");
            updateDialog.setOnConfirmListener(new UpdateDialog.OnConfirmListener() {

                @Override
                public void btnLeft() {
                    // The left button only dismisses; the right one starts and binds the download
                    // service.
                    updateDialog.dismiss();
                }

                @Override
                public void btnRight() {
                    //开启服务,绑定服务，进行下载
                    downApkServiceStart();
                }
            });
            // Shows the dialog only when it is not already visible, so repeated update responses
            // do not stack dialogs.
            if (updateDialog != null && !updateDialog.isShowing()) {
                updateDialog.show();
            }
        }
        if (updateDialog != null) {
            // Returns true for the back key, consuming it so that back cannot dismiss the update
            // dialog.
            updateDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    /**
     * 修改tab页下标
     *
     * @param selectTabEvent 数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMainTabIndexEvent(MainChangeTabEvent selectTabEvent) {
        // The inner index is taken from the event only if the leisure tab was already current
        // before the switch. For example, an event from the group tab targeting the leisure tab
        // with second index 0 leaves mLeisurelyTabIndex unchanged.
        if (mStartTabIndex == MainChangeTabEvent.TAB_INDEX_LEISURELY) {
            mLeisurelyTabIndex = selectTabEvent.getSecondTabIndex();
        }
        changeTab(selectTabEvent.getMainTabIndex());
    }


    /**
     * umeng
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Umeng share SDK so that its share and authorisation
        // callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打印请求错误信息
     *
     * @param error 回调错误信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonErrorMsgEvent(CommonErrorEvent error) {
        if (error != null) {
            // Network errors reported through EventBus are only logged here.
            LogUtil.d(TAG, "底层网络数据访问失败:" + error.getErrorMsg());
        }
    }


    /**
     * 网络状态
     */
    @Override
    public void onNetworkWifi() {

    }

    /**
     * 网络状态
     */
    @Override
    public void onNetworkMobile() {

    }

    @Override
    public void onNoNetwork() {
        ToastUtil.showError("当前网络不可用，请检查您的网络设置");
    }

    /**
     * 网络恢复时重新登录IM
     */
    @Override
    public void onHaveNetwork() {
        LogUtil.d("main---onHaveNetwork=" + Thread.currentThread());
        // Restarts the IM login whenever connectivity returns.
        LoginIntentService.startActionTencentIMLogin(this);
    }

    /**
     * 群类别接口
     */
    private void requestGroupCategoryListApi() {
        // Requests group categories of type 1. Only a successful response is saved; errors are
        // ignored and the cache keeps its previous value.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestFindByType(1)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<List<GroupTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<GroupTypeBean>> baseObjectBean) {
                        if (baseObjectBean.success()) {
                            CacheUtil.getInstance().saveGroupCategory(baseObjectBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the whole task to the background instead of finishing, so this activity
            // and its IM listeners stay alive; other keys get default handling.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private V2TIMAdvancedMsgListener mV2TIMAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
            if (msg != null) {
                LogUtil.d(TAG, "onRecvNewMessage------------收到新消息--------" + msg.toString());
            }
            // Sets the flag for each new message; notifyNewMessage reads it on the next
            // conversation callback, and that callback clears it.
            mHasNewMessageRecv = true;
        }
    };

}
