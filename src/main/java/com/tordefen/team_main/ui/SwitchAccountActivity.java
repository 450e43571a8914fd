/*
 * Lists the accounts stored on the device and switches the signed-in account. Tapping an account
 * first logs out of Tencent IM. setUserData then stores that account's id, token, avatar and name,
 * and asks the presenter for a user signature. onSuccessUserGen passes the signature to imLogin,
 * which starts LoginIntentService. The result comes back as an IMLoginEvent on the main thread,
 * which is why the activity is registered on EventBus between init and destroy. Success updates
 * mCurrentLoginUserId and posts switch events; failures set the adapter's selection back to the
 * current account.
 */
package com.tordefen.team_main.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.VerificationCodeBean;
import com.almevan.team_common.eventbus.IMLoginEvent;
import com.almevan.team_common.eventbus.MainChangeTabEvent;
import com.almevan.team_common.eventbus.SwitchAccountEvent;
import com.almevan.team_common.eventbus.ToLoginEvent;
import com.almevan.team_common.service.LoginIntentService;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.Utils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_main.adapter.SwitchAccountAdapter;
import com.tordefen.team_main.contract.LoginContract;
import com.tordefen.team_main.databinding.ActivitySwitchAccountBinding;
import com.tordefen.team_main.presenter.LoginPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchAccountActivity extends BaseViewBindingActivity<LoginPresenter, ActivitySwitchAccountBinding> implements LoginContract.View {

    SwitchAccountAdapter mAdapter;

    /**
     * Set only when the IM logout succeeds, and read later by onSuccessUserGen to pair the new
     * signature with the chosen account.
     */
    long mSelectUserId;
    /**
     * Starts as the cached user id and changes only after a successful IM login; each failure path
     * resets the adapter selection to it.
     */
    long mCurrentLoginUserId;

    public void initView() {
        setTitle("切换账号");
        // Read before the adapter is built, because the adapter receives this id to mark the
        // current account.
        mCurrentLoginUserId = CacheUtil.getInstance().getUserId();

        // The query starts before mAdapter is assigned. Its result is handled on the main thread
        // only after initView returns, so the adapter exists by then.
        queryLocalData();

        mAdapter = new SwitchAccountAdapter(this, mCurrentLoginUserId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mViewBinding.rlUserList.setLayoutManager(layoutManager);
        mViewBinding.rlUserList.setAdapter(mAdapter);

    }

    /**
     * 查询本地的用户
     */
    private void queryLocalData() {
        // The database query runs off the main thread, and the list comes back as a message with
        // what set to 1.
        new Thread(() -> {
            List<LoginBean> loginBeans = Utils.getDao().inquireData();
            Message message = new Message();
            message.what=1;
            message.obj = loginBeans;
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 设置标题
     * @param title
     */
    protected void setTitle(String title) {
        mViewBinding.commonTitleBar.setTitleText(title);
    }


    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, which is the main thread, and the adapter is updated on the UI thread.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                List<LoginBean> loginBeans = (List<LoginBean>) message.obj;
                //将信息渲染到界面上
                mAdapter.setList(loginBeans);
            }
            // Returning false also lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


    @Override
    public ActivitySwitchAccountBinding getViewBinding() {
        return ActivitySwitchAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // Registration must happen before any IM login is started, or the IMLoginEvent that
        // reports the result would not reach this screen.
        EventBusUtils.getIntance().register(this);
        this.initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mAdapter.setOnClick(loginBean -> {
            // IM logout comes first; only after it succeeds is the chosen account stored and
            // signed in. On error the selection reverts to the current account.
            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    mSelectUserId = loginBean.getId();
                    setUserData(loginBean);
                }

                @Override
                public void onError(int i, String s) {
                    // A failed logout leaves the old session in place, so the chosen id goes back
                    // to the current account.
                    mSelectUserId = mCurrentLoginUserId;
                    if (mAdapter != null) {
                        mAdapter.setSelectUserId(mCurrentLoginUserId);
                    }
                }
            });
        });
        mViewBinding.llAddAccount.setOnClickListener(view -> {
            EventBusUtils.getIntance().eventSendMsg(new ToLoginEvent(1));
        });
    }


    @Override
    public void onError(int viewId, String msg) {
        ToastUtil.showError("切换失败,"+msg);
    }

    @Override
    public void onSuccessUserLogin(LoginBean loginBean) {
        // A null bean sets the selection back to the current account, because no account data can
        // be stored.
        if (loginBean != null) {
            setUserData(loginBean);
        } else {
            if (mAdapter != null) {
                mAdapter.setSelectUserId(mCurrentLoginUserId);
            }
        }
    }
    @Override
    public void onSuccessUserGen(BaseObjectBean objectBean) {
        // The data is cast to String and taken as the signature for mSelectUserId.
        String usrSign = (String) objectBean.getData();
        imLogin(mSelectUserId, usrSign);
    }

    @Override
    public void onSuccessOssAccess(BaseObjectBean<AccessBean> accessBeanBaseObjectBean) {

    }

    @Override
    public void onSuccessSendVerifyCode(BaseObjectBean<VerificationCodeBean> verificationCodeBean) {

    }

    @Override
    public void onSuccessCheckVerifyCode(BaseObjectBean objectBean) {

    }

    @Override
    public void onSuccessRegister(LoginBean loginBean) {

    }

    private void imLogin(long userId,String userSig) {
        LogUtil.d("team---login---imLogin--userID="+userId);
        // A zero id or an empty signature stops the login before the service is started.
        if (userId ==0 ||TextUtils.isEmpty(userSig)) {
            return;
        }
        LoginIntentService.startActionTencentIMLogin(this, userId, userSig, true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResultCallbackEvent(IMLoginEvent imLoginEvent) {
        LogUtil.d("team---switchAccount---onLoginResultCallbackEvent---"+imLoginEvent);
        // The dialog is hidden before the null check, so it closes for any event that arrives.
        hideDialog();
        LogUtil.d("team---service---登陆结果===" + imLoginEvent);
        if (imLoginEvent == null) {
            return;
        }
        if (imLoginEvent.isLoginSuccess()) {
            // The toast and tab change happen only when the signed-in account actually changed;
            // the SwitchAccountEvent below is posted in either case.
            if (mCurrentLoginUserId != imLoginEvent.getUserId()) {
                MainChangeTabEvent mEvent = new MainChangeTabEvent(MainChangeTabEvent.TAB_INDEX_LEISURELY);
                EventBusUtils.getIntance().eventSendMsg(mEvent);
                ToastUtil.showSuccess("切换成功");
            }

            // Posts the new id first and the previous id second, so it must run before
            // mCurrentLoginUserId is overwritten on the next lines.
            EventBusUtils.getIntance().eventSendMsg(new SwitchAccountEvent(String.valueOf(imLoginEvent.getUserId()), String.valueOf(mCurrentLoginUserId)));

            PreferencesUtil.getInstance().saveData("user_sig", imLoginEvent.getUserSign());

            mCurrentLoginUserId = imLoginEvent.getUserId();
        } else if (!imLoginEvent.isHasLoginState()) {

            if (mAdapter != null) {
                mAdapter.setSelectUserId(mCurrentLoginUserId);
            }
            String code = imLoginEvent.getErrMsg();
            // When the error text equals "70013", the stored account is deleted on a pool thread
            // and the list is reloaded.
            if (TextUtils.equals(code, "70013")) {
                AsyncThreadPoolUtils.getInstance().exec(() -> {
                    Utils.getDao().delData(imLoginEvent.getUserId());
                    // queryLocalData starts its own thread, and the refreshed list reaches the
                    // adapter through mHandler.
                    queryLocalData();
                });
                ToastUtil.showError("已过期或账户已注销，请退出重新登录");

            }
        }
    }

    private void setUserData(LoginBean loginBean) {
        try {
            // The cache is cleared before the new account's data is written. Any exception is
            // printed and swallowed, so userGen is not requested and no IM login follows.
            CacheUtil.getInstance().clear();
            LogUtil.d("loginBean----------=" + loginBean);
            long userId = loginBean.getId();
            PreferencesUtil.getInstance().saveData("id", userId);
            PreferencesUtil.getInstance().saveData("token", loginBean.getToken());
            PreferencesUtil.getInstance().saveData("SP_USER_HEADER", !TextUtils.isEmpty(loginBean.getAvatar()) ? TeamCommonUtil.getFullImageUrl(loginBean.getAvatar()) : "");
            PreferencesUtil.getInstance().saveData("SP_USER_NAME", !TextUtils.isEmpty(loginBean.getNickname()) ? loginBean.getNickname() : "");
            Utils.getDao().addData(loginBean);
            // The signature reply arrives in onSuccessUserGen, which continues the login with
            // mSelectUserId.
            mPresenter.userGen(String.valueOf(userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
