/*
 * Logs the user into Tencent IM on the IntentService worker thread and announces the outcome
 * through an IMLoginEvent on the event bus. The static start methods pack the user id, the
 * signature and an optional switch-account flag into an ACTION_LOGIN intent; onHandleIntent
 * unpacks it and calls handleActionImLogin. From the logged-out state, that method sets a shared
 * static in-flight flag, checks the server token, logs out of IM and then calls imLogin, whose
 * callbacks clear the flag and post the event. When IM is already logged in, a success event is
 * posted at once, and while IM is logging in nothing is done.
 */
package com.almevan.team_common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almevan.team_common.bean.RequestLoadingBean;
import com.almevan.team_common.eventbus.IMLoginEvent;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.TeamCommonHttpUtils;
import com.almevan.team_common.http.server.IApiServiceCommon;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p>
 * LoginIntentService是用来将用户登录到腾讯IM云
 */
public class LoginIntentService extends IntentService {

    private static final String TAG  = LoginIntentService.class.getSimpleName();
    private static final String ACTION_LOGIN = "com.almevan.team_common.action.LOGIN";

    private static final String EXTRA_USER_ID            = "com.almevan.team_common.extra.userId";
    private static final String EXTRA_USER_SIGN          = "com.almevan.team_common.extra.userSign";
    private static final String EXTRA_SWITCH_ACCOUNT_OP  = "com.almevan.team_common.extra.isSwitchAccountOp";

    /**
     * Static, so every intent shares it; while it is true, new login attempts return early. It is
     * cleared on a failed token check or in either callback of imLogin.
     */
    private static final RequestLoadingBean mIMLoginRequestLoading = new RequestLoadingBean();


    public LoginIntentService() {
        super("LoginIntentService");
    }

    /**
     * Starts this service to perform action ACTION_LOGIN with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionTencentIMLogin(Context context, long userId, String userSign) {
        try{
            Intent intent = new Intent(context, LoginIntentService.class);
            intent.setAction(ACTION_LOGIN);

            // The intent is built first but started only when the id is non-zero and the signature
            // is non-empty; otherwise the call returns silently.
            if(userId == 0 || TextUtils.isEmpty(userSign)) return;

            intent.putExtra(LoginIntentService.EXTRA_USER_ID, userId);
            intent.putExtra(LoginIntentService.EXTRA_USER_SIGN, userSign);
            // If the service is already handling an intent, this one is queued and handled after
            // it.
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void startActionTencentIMLogin(Context context, long userId, String userSign, boolean isSwitchAccountOp) {
        try{
            Intent intent = new Intent(context, LoginIntentService.class);
            intent.setAction(ACTION_LOGIN);

            if(userId == 0 || TextUtils.isEmpty(userSign)) return;

            intent.putExtra(LoginIntentService.EXTRA_USER_ID, userId);
            intent.putExtra(LoginIntentService.EXTRA_USER_SIGN, userSign);
            // Only this overload sets the switch-account flag; the others leave it absent, so
            // onHandleIntent reads false.
            intent.putExtra(LoginIntentService.EXTRA_SWITCH_ACCOUNT_OP, isSwitchAccountOp);
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the id, signature and token from CacheUtil and starts a login only when all three are
     * present, even though the token itself is not put on the intent.
     */
    public static void startActionTencentIMLogin(Context context) {
        if(context == null) return;
        try{
            Intent intent = new Intent(context, LoginIntentService.class);
            intent.setAction(ACTION_LOGIN);

            long userId = CacheUtil.getInstance().getUserId();
            String userSign = CacheUtil.getInstance().getUserSign();
            String userToken = CacheUtil.getInstance().getUserToken();
            if(userId == 0 || TextUtils.isEmpty(userSign) || TextUtils.isEmpty(userToken)) return;

            intent.putExtra(LoginIntentService.EXTRA_USER_ID, userId);
            intent.putExtra(LoginIntentService.EXTRA_USER_SIGN, userSign);
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_LOGIN.equals(action)) {
                final long userId = intent.getLongExtra(LoginIntentService.EXTRA_USER_ID, 0);
                final String userSign = intent.getStringExtra(LoginIntentService.EXTRA_USER_SIGN);
                // A missing extra gives userId 0, a null signature and isSwitchAccountOp false.
                boolean isSwitchAccountOp = intent.getBooleanExtra(LoginIntentService.EXTRA_SWITCH_ACCOUNT_OP, false);
                handleActionImLogin(userId, userSign, isSwitchAccountOp);
            }
        }
    }


    /**
     * Handle action ACTION_LOGIN in the provided background thread with the provided
     * parameters.
     */
    private void handleActionImLogin(final long userId, final String userSign, final boolean isSwitchAccountOp) {
        // Only two states lead anywhere: logged out starts the full token check and login, and
        // logged in posts a success event. The logging-in state falls through and does nothing.
        int loginState = V2TIMManager.getInstance().getLoginStatus();
        LogUtil.d(TAG, "team---login---service----imLogin---handleActionImLogin===loginState="+(loginState == V2TIMManager.V2TIM_STATUS_LOGINED ? "已登录" : (loginState == V2TIMManager.V2TIM_STATUS_LOGINING ? "登录中" : "未登录")));
        if (loginState == V2TIMManager.V2TIM_STATUS_LOGOUT) {

            if(mIMLoginRequestLoading == null) {
                LogUtil.e(TAG, "mIMLoginRequestLoading=null");
                return;
            }

            // The first check skips the lock when a login is already running; the second check,
            // under the class lock, makes testing and setting the flag one step, so only one
            // caller gets past it.
            if(mIMLoginRequestLoading.isRequestLoading()) {
                LogUtil.e(TAG, "team---login---service----imLogin----isRequestLoading---true---return");
                return;
            }

            synchronized(LoginIntentService.class) {
                if(mIMLoginRequestLoading.isRequestLoading()) {
                    LogUtil.e(TAG, "team---login---service----imLogin----synchronized---isRequestLoading---true---return");
                    return;
                }

                mIMLoginRequestLoading.setRequestLoading(true);
            }

            LogUtil.d(TAG, "loginService----走imLogin逻辑");

            // The token is checked with the server before IM is touched; the flow continues only
            // on success, and the flag stays set until imLogin reports back.
            TeamCommonHttpUtils.getInstance()
                    .getApiServerInterface(IApiServiceCommon.class)
                    .requestCheckTokenApi()
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<Object>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        }
                        @Override
                        public void onComplete() {
                            LogUtil.d(TAG, "requestCheckTokenApi----onComplete");
                        }
                        @Override
                        protected void onSuccess(Object data, String msg) {
                            LogUtil.d(TAG, "requestCheckTokenApi----token校验成功");
                            // An IM logout runs before each login attempt here, and both of its
                            // outcomes continue to imLogin, so a failed logout does not stop the
                            // login.
                            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    LogUtil.d(TAG, "handleActionImLogin---logout---onSuccess");
                                    imLogin(userId, userSign, isSwitchAccountOp);
                                }
                                @Override
                                public void onError(int i, String s) {
                                    LogUtil.d(TAG, "handleActionImLogin---logout---onError===i="+i+",s="+s);
                                    imLogin(userId, userSign, isSwitchAccountOp);
                                }
                            });
                        }

                        @Override
                        protected void onFailure(int code, String msg) {
                            // A rejected token clears the flag and logs IM out if it is not
                            // already logged out; no IMLoginEvent is posted on this path.
                            mIMLoginRequestLoading.setRequestLoading(false);
                            LogUtil.d(TAG, "requestCheckTokenApi----token校验失败，code="+code+",msg="+msg);

                            if(V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGOUT) {
                                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                    }
                                    @Override
                                    public void onError(int i, String s) {
                                    }
                                });
                            }
                        }
                    });
        } else if (loginState == V2TIMManager.V2TIM_STATUS_LOGINED) {
            LogUtil.d(TAG, "team---login---service----imLogin---hasLogined");
            LogUtil.d(TAG, "loginService----不走imLogin逻辑");

            //已经登录时直接发送登录成功事件
            EventBusUtils.getIntance().eventSendMsg(new IMLoginEvent(userId, userSign, null, isSwitchAccountOp, true));

        }
    }

    private void imLogin(final long userId, final String userSign, final boolean isSwitchAccountOp) {
        // The numeric id is sent to IM as its decimal string; for example, 10086 becomes "10086".
        V2TIMManager.getInstance().login(String.valueOf(userId), userSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mIMLoginRequestLoading.setRequestLoading(false);
                LogUtil.d(TAG, "team---login---service----imLogin---onSuccess");
                EventBusUtils.getIntance().eventSendMsg(new IMLoginEvent(true, userId, userSign, null, isSwitchAccountOp));
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // The state is read again after the failure; any state other than logged out leads
                // to a logout before the failure event is posted.
                int loginState = V2TIMManager.getInstance().getLoginStatus();
                LogUtil.d(TAG, "team---login---service----imLogin---onError--errCode="+errCode+",errMsg="+errMsg+",loginState=" +
                        ((loginState == V2TIMManager.V2TIM_STATUS_LOGINED ? "已登录" : (loginState == V2TIMManager.V2TIM_STATUS_LOGINING ? "登录中" : "未登录"))));

                mIMLoginRequestLoading.setRequestLoading(false);

                if (loginState != V2TIMManager.V2TIM_STATUS_LOGOUT) {
                    V2TIMManager.getInstance().logout(new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            // After a successful logout, the event carries the login's error code,
                            // but after a failed logout it carries the logout's code instead. A
                            // login error 7 followed by a failed logout with code 9 posts "9".
                            EventBusUtils.getIntance().eventSendMsg(
                                    new IMLoginEvent(false, userId, userSign, String.valueOf(errCode), isSwitchAccountOp));
                        }

                        @Override
                        public void onError(int i, String s) {
                            EventBusUtils.getIntance().eventSendMsg(
                                    new IMLoginEvent(false, userId, userSign, String.valueOf(i), isSwitchAccountOp));
                        }
                    });
                }else{
                    EventBusUtils.getIntance().eventSendMsg(
                            new IMLoginEvent(false, userId, userSign, String.valueOf(errCode), isSwitchAccountOp));
                }
            }
        });
    }

}
