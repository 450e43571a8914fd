/*
 * Runs a phone-number sign-in that also registers new users, shown as a chat-style prompt list.
 * The user sends a phone number to get a code and then sends the code to the presenter. A null
 * login response opens a registration popup, where an avatar can be uploaded through OSS before
 * the presenter registers the user. Either account response is saved to preferences, then a user
 * signature is requested and handed to the IM login service. The IM result comes back as an
 * IMLoginEvent, which leaves the screen. State passes between these callbacks through fields, and
 * mHandler carries the countdown ticks, the intro prompts and the OSS results.
 */
package com.tordefen.team_main.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torrazo.team_myline.R;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.ViewManager;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.InfoListBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.VerificationCodeBean;
import com.almevan.team_common.eventbus.IMLoginEvent;
import com.almevan.team_common.eventbus.MainChangeTabEvent;
import com.almevan.team_common.eventbus.SwitchAccountEvent;
import com.almevan.team_common.service.LoginIntentService;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.InputResultCalculator;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OnClick;
import com.almevan.team_common.util.OssManager;
import com.almevan.team_common.util.ParameterVerification;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.Utils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.UserDaoUtils;
import com.almevan.team_common.widget.RegisterEditPop;
import com.almevan.team_common.widget.popoup.TeamComplianceDialog;
import com.almevan.team_common.widget.popoup.TeamComplianceRefuseContinueDialog;
import com.tordefen.team_main.adapter.InfoListAdapter;
import com.tordefen.team_main.contract.LoginContract;
import com.tordefen.team_main.databinding.ActivityLoginBinding;
import com.tordefen.team_main.presenter.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives every presenter result through the LoginContract.View callbacks and routes taps on the
 * send button, clear icon, resend label and modify-phone label through the one onClick below.
 */
public class LoginActivity extends BaseViewBindingActivity<LoginPresenter, ActivityLoginBinding>
        implements LoginContract.View, View.OnClickListener {

    private static final String TAG = LoginActivity.class.getName();
    /**
     * Set only when a send passes validation; resend, login, register and the default nickname all
     * reuse it, so a code sent for one number is checked against that number.
     */
    private String mPhone;
    /**
     * Read from the shared input field only when the send button is in verify mode.
     */
    private String mVerifyCode;
    /**
     * String flag mirrored from the agreement checkbox, "1" checked and "0" not; sending a number
     * is refused while it is "0".
     */
    private String mIsAgreement = "0";
    /**
     * Seconds left on the resend countdown; set back to 60 when it reaches zero or when the user
     * goes back to edit the phone number.
     */
    private int second = 60;
    /**
     * Holds the most recently posted countdown tick so the modify-phone branch can remove it from
     * mHandler.
     */
    private Runnable runnable;
    private InfoListAdapter mAdapter;
    /**
     * Backing list of the prompt adapter; entries built with 1 echo the user's phone, entries
     * built with 2 are screen prompts, and the greeting added in init keeps it non-empty.
     */
    private ArrayList<InfoListBean> mData;
    /**
     * Bottom edge of the visible window frame seen on the previous layout pass; 0 means nothing
     * has been recorded yet.
     */
    private int mRectBottomRecord;
    /**
     * Kept so a second null login response does not open another popup while this one is showing,
     * and so error paths can re-enable it.
     */
    private RegisterEditPop registerEditPop;
    /**
     * Crop path of the chosen avatar; empty means there is no file to upload.
     */
    private String mUploadFilePath;
    /**
     * Remote avatar value from a finished upload, or null; it is sent with the registration
     * request as it stands at that moment.
     */
    private String avatarUrl;
    /**
     * Non-null only after the popup confirm, which lets the OSS result handler start registration
     * by itself.
     */
    private String mEditNickName;
    /**
     * The three OSS credentials are copied from the presenter's access response and used only for
     * the upload call.
     */
    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;
    /**
     * Id from the last login or register response; 0 skips the local database insert and the IM
     * login.
     */
    private long mUserId;
    /**
     * Set by the cancel icon so an IM event that arrives while this screen is finishing is
     * ignored.
     */
    private boolean mIsCancelSwitchAccount;
    private boolean mHasExecuteLoginSuccessLogic;//在登录成功回调中的逻辑只能执行一次
    private boolean mIsSwitchAccount;//是否切换账号进入
    private String mOldUserId;//切换前的账号id

    /**
     * OnGlobalLayoutListener 监听键盘的弹出和收起
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // getWindowVisibleDisplayFrame fills rect with the part of the window left visible, so
            // its bottom moves up when the soft keyboard covers the screen.
            Rect rect = new Rect();
            mViewBinding.getRoot().getWindowVisibleDisplayFrame(rect);
            // The first pass only records a value. For example, a bottom of 2200 followed by 1400
            // means the keyboard opened, so the list scrolls to keep the newest prompt in view.
            if (mRectBottomRecord != 0) {
                //对比上一次记录的底部矩形顶部坐标 : 判断键盘弹出还是收起
                // 矩形底部坐标比上一次变小,说明键盘弹起
                if (mRectBottomRecord > rect.bottom) {
                    scrollInfoToBottom();
                }
            }
            // Recorded on every pass so each comparison is against the latest layout, not the
            // first one.
            mRectBottomRecord = rect.bottom;
        }
    };

    /**
     * 处理发送验证码请求的倒计时，以及OSS上传结果
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // What 2 carries the OSS result. Its obj is null when there is no file to upload.
            // Registration starts here only when no upload path is set and a nickname has been
            // confirmed; after a successful upload only avatarUrl is stored, and registration
            // waits for the popup's confirm.
            if (msg.what == 2) {
                //oss回调
                avatarUrl = (String) msg.obj;
                if (TextUtils.isEmpty(mUploadFilePath) && mEditNickName != null) {
                    LogUtil.d("team---login---handleMessage111");
                    oursRegisterUserLogic(mEditNickName);
                }
                LogUtil.d("team---login---handleMessage---mUploadFilePath=" + mUploadFilePath);
                return false;
            }
            // Each what-0 message shows the current count, decrements it and posts another one a
            // second later. The first tick shows 60s, and the tick that finds 0 re-enables the
            // label, so the wait is about 60 seconds.
            if (second == 0) {
                second = 60;
                //【倒计时】点击发送验证码
                mViewBinding.tvCountdownVerificationcode.setEnabled(true);
                mViewBinding.tvCountdownVerificationcode.setText("重新获取");
            } else {
                mViewBinding.tvCountdownVerificationcode.setEnabled(false);
                mViewBinding.tvCountdownVerificationcode.setText("重新获取(" + second + "s)");
                second--;
                // The field is replaced on every tick, so removeCallbacks in the modify-phone
                // branch cancels only the tick that is still pending.
                runnable = () -> {
                    mHandler.sendEmptyMessage(0);
                };
                mHandler.postDelayed(runnable, 1000);
            }
            return false;
        }
    });


    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    public void onSuccessCheckVerifyCode(BaseObjectBean response) {
        // On success the stored phone and code are passed to userLogin behind a progress dialog;
        // otherwise the server message is shown.
        if (response.success()) {
            showDialog("登录中");
            mPresenter.userLogin(mPhone, mVerifyCode);
        } else {
            hideDialog();
            ToastUtil.showError(response.getMsg());
        }
    }

    @Override
    public void onSuccessSendVerifyCode(BaseObjectBean<VerificationCodeBean> response) {
        hideDialog();
        //设置校验码的倒计时
        if (!response.success() && !response.accountBlock()) {
            ToastUtil.showShort(response.getResult());
        }
        // Any code other than 2000 unlocks the send button and the resend label before the data
        // check, so a failed send can be retried.
        if (2000 != response.getCode()) {
            mViewBinding.tvLoginSend.setClickable(true);
            mViewBinding.tvCountdownVerificationcode.setEnabled(true);
        }
        // A response without data changes nothing else, even when the code is 2000.
        if (response.getData() == null) {
            return;
        }
        if (2000 == response.getCode()) {
            // Starts the countdown and changes the button label away from "发送", which moves
            // onClick into its verify branch; the same input field is cleared to take the code.
            mHandler.sendEmptyMessage(0);
            mViewBinding.tvLoginSend.setClickable(true);
            mViewBinding.tvLoginSend.setText("验证");
            //请输入验证码
            mViewBinding.etLoginPhone.setText("");
            mViewBinding.etLoginPhone.setHint("请输入验证码");
            mViewBinding.tvHintnumber.setVisibility(View.GONE);

            // Echoes the phone returned in the response data, then appends the code prompt.
            mData.add(new InfoListBean(response.getData().getPhone(), 1));
            mData.add(new InfoListBean("请告诉我您收到的验证码～", 2));
            refreshRvInfoAdapterAndScrollToBottom();

            // Shows the modify-phone row and hides the agreement row while a code is awaited.
            mViewBinding.llModify.setVisibility(View.VISIBLE);
            mViewBinding.readUserPrivacyLinear.setVisibility(View.INVISIBLE);
        } else {
            // Keeps phone-entry mode when the code is not 2000 but data is present.
            mViewBinding.etLoginPhone.setHint("请输入手机号");
            mViewBinding.tvHintnumber.setVisibility(View.VISIBLE);

            mViewBinding.llModify.setVisibility(View.GONE);
            mViewBinding.readUserPrivacyLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新RvInfo
     */
    private void refreshRvInfoAdapterAndScrollToBottom() {
        // Callers append to mData first; this refreshes the list and scrolls to its last position.
        mAdapter.notifyDataSetChanged();
        scrollInfoToBottom();
    }

    /**
     * 移动到基础Info列表底部
     */
    private void scrollInfoToBottom() {
        // Scrolls to the last index; the greeting added in init keeps the count at least 1.
        mViewBinding.rvInfoList.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onSuccessOssAccess(BaseObjectBean<AccessBean> response) {
        // Only a null response is screened here; the data inside it is read without a check.
        if (response == null) {
            return;
        }
        mAccessKeyId = response.getData().getAccessKeyId();
        mAccessKeySecret = response.getData().getAccessKeySecret();
        mSecurityToken = response.getData().getSecurityToken();
        // The uploader is a shared instance, so this replaces any earlier listener; onDestroy
        // clears it.
        OssManager.getInstance().setOnUploadListener(new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String avatar) {
                LogUtil.d("team---login---onClickSure---upload--success");
                // Success is wrapped as a what-2 message so it is processed in handleMessage,
                // where avatarUrl is set.
                Message message = new Message();
                message.obj = avatar;
                message.what = 2;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFail(String status) {
                LogUtil.d("team---login---onClickSure---upload--onFail");
                // A failed upload only hides the dialog and asks for an avatar; mUploadFilePath is
                // kept.
                hideDialog();
                ToastUtil.showError("请上传头像");
            }
        });
        // With no file the result is posted at once with a null avatar, so the handler can go on
        // to registration when a nickname is already set.
        if (TextUtils.isEmpty(mUploadFilePath)) {
            Message message = new Message();
            message.obj = null;
            message.what = 2;
            mHandler.sendMessage(message);
        } else {
            // Uploads the cropped file with the credentials just stored; the listener above
            // receives the outcome.
            OssManager.getInstance().
                    upLoad(this, mUploadFilePath,
                            mAccessKeyId,
                            mAccessKeySecret,
                            mSecurityToken);
        }
    }

    @Override
    public void onSuccessUserLogin(LoginBean response) {
        hideDialog();
        // A non-null response is an existing account; a null one opens registration.
        if (response != null) {
            setUserData(response);
        } else {
            // Stops a repeated null response from stacking a second popup.
            if (registerEditPop != null && registerEditPop.isShown()) {
                return;
            }
            registerEditPop = new RegisterEditPop(this);
            registerEditPop.setDefNickName(generateDefaultNickName());
            // Outside taps and back presses do not close the popup, so it is left through its
            // confirm button.
            new XPopup.Builder(this)
                    .moveUpToKeyboard(true)
                    .enableDrag(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(registerEditPop)
                    .show();
            registerEditPop.setOnclick(new OnClick() {
                @Override
                public void onClickImage() {
                    openFilePermissions();
                }

                @Override
                public void onClickSure(String name) {
                    //注册
                    if (!registerEditPop.isEnabled()) {
                        return;
                    }
                    registerEditPop.setEnabled(false);
                    // Stored so an upload result that arrives later can also start registration.
                    mEditNickName = name;
                    hideSoftInput(registerEditPop.getEdtName());
                    LogUtil.d("team---login---onClickSure---mUploadFilePath=" + mUploadFilePath);
                    // Registers with avatarUrl as it is now, which stays null until an upload has
                    // reported success.
                    oursRegisterUserLogic(name);
                }

                @Override
                public void onClickName() {
                }
            });
        }
    }

    /**
     * 权限判断调用
     */
    private void openFilePermissions() {
        // Camera and both storage permissions are requested together. The gallery opens only when
        // all are granted; otherwise an explanation dialog is shown.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList,
                                getResources().getString(R.string.permission_msg),
                                getResources().getString(R.string.ok),
                                getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPictureFile(true);
                    } else {
                        DialogUtils.getIntance().showMessageDialog(this,
                                R.string.tips_permission_title,
                                R.string.chat_permission_storage_reason,
                                R.string.tips_permission_ok,
                                R.string.tips_permission_cancle);
                    }
                });

    }

    /**
     * 打开相册
     */
    private void openPictureFile(boolean isClip) {
        // Single image only, cropped to a 1:1 frame with a circular dimmed layer.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isEnableCrop(true)// 是否裁剪
                .showCropFrame(isClip)
                .maxSelectNum(1)// 最大图片选择数量
                .hideBottomControls(true)
                .showCropFrame(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)// 是否圆形裁剪
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first result's crop path is used.
                        if (result != null && result.size() > 0) {
                            String url = result.get(0).getCutPath();
                            LogUtil.d("--openPictureFile url---" + url);
                            if (!TextUtils.isEmpty(url)) {
                                // The preview is loaded only for a non-empty path, but the path is
                                // stored either way.
                                GrideUtils.getInstance().loadImageAvatar(url, registerEditPop.getHeader());
                            }
                            // Storing the path and then fetching credentials leads to
                            // onSuccessOssAccess, which uploads a non-empty path or posts a null
                            // avatar for an empty one.
                            mUploadFilePath = url;
                            startOssLogic();
                        }
                    }

                    @Override
                    public void onCancel() {

                        LogUtil.d("--openPhoto onCancel---");

                    }
                });
    }

    /**
     * Callers pass a non-null name; an empty one is replaced by the generated default.
     */
    private void oursRegisterUserLogic(String editNickName) {
        mPresenter.registerUser(mPhone, avatarUrl,
                editNickName.equals("") ? generateDefaultNickName() : editNickName, mVerifyCode);
    }

    @Override
    public void onSuccessUserGen(BaseObjectBean response) {
        LogUtil.d("team---login---onSuccessUserGen");
        // The response data is cast straight to a String and used as the IM user signature.
        String userSig = (String) response.getData();
        imLogin(mUserId, userSig);
    }

    @Override
    public void onSuccessRegister(LoginBean response) {
        LogUtil.d("team---login---onSuccessRegister");
        // A null register response re-enables the popup and shows a failure toast.
        if (response != null) {
            setUserData(response);
        } else {
            if (registerEditPop != null) {
                registerEditPop.setEnabled(true);
            }
            hideDialog();
            ToastUtil.showError("注册失败了~");
        }
    }

    /**
     * 用户数据配置
     */
    private void setUserData(LoginBean response) {
        // Login and registration both end here. The cache is cleared, then the id, token, avatar
        // and name are saved, and the signature is requested last with the new id.
        try {
            CacheUtil.getInstance().clear();
            LogUtil.d("loginBean========" + response);
            mUserId = response.getId();
            PreferencesUtil.getInstance().saveData("id", mUserId);
            PreferencesUtil.getInstance().saveData("token", response.getToken());
            // A non-empty avatar is saved as a full URL built by TeamCommonUtil; otherwise an
            // empty string is saved.
            PreferencesUtil.getInstance().saveData("SP_USER_HEADER",
                    !TextUtils.isEmpty(response.getAvatar()) ?
                            TeamCommonUtil.getFullImageUrl(response.getAvatar()) : "");
            PreferencesUtil.getInstance().saveData("SP_USER_NAME",
                    !TextUtils.isEmpty(response.getNickname()) ? response.getNickname() : "");
            // Id 0 skips both local inserts, though the signature request still runs.
            if (mUserId != 0) {
                UserDaoUtils.getIntance().insertUserInfo(response);
                Utils.getDao().addData(response);
            }
            mPresenter.userGen(String.valueOf(mUserId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        // The compliance dialog is built only while the first-install flag is set; agreeing clears
        // the flag and refusing opens the follow-up dialog.
        if (CacheUtil.getInstance().isFirstInstall()) {//应用未注册 需要显示合规弹框
            TeamComplianceDialog dialog = new TeamComplianceDialog(this);
            dialog.setListener(new TeamComplianceDialog.Callback() {
                @Override
                public void onAgree() {
                    applicationComplianceInit();
                }

                @Override
                public void onRefuse() {
                    showRefuseTipsDialog();
                }
            });
        } else {
            LogUtil.d("im---退出------登录状态=" + V2TIMManager.getInstance().getLoginStatus());
            // Because 1 is never 3, this condition is true for every status except 3, and in that
            // case the IM session is logged out.
            if (V2TIMManager.getInstance().getLoginStatus() == 1
                    || V2TIMManager.getInstance().getLoginStatus() != 3) {
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.d(TAG, "im---退出---onSuccess");
                    }

                    @Override
                    public void onError(int code, String s) {
                        LogUtil.d(TAG, "im---退出---onError---s=" + s);
                    }
                });
            }
        }
        // Registered here so onLoginResultCallbackEvent receives IMLoginEvent; destroy and the
        // cancel icon unregister it.
        EventBusUtils.getIntance().register(this);
        setStatus(false);
        // A flag extra of 1 marks a switch-account entry; the previous user id is kept for the
        // SwitchAccountEvent sent after login.
        mIsSwitchAccount = getIntent().getIntExtra("flag", 0) == 1;
        if (mIsSwitchAccount) {
            mOldUserId = CacheUtil.getInstance().getUserIdStr();
            mViewBinding.ivCancel.setVisibility(View.VISIBLE);
            // A switching user's IM session is logged out with no callback.
            V2TIMManager.getInstance().logout(null);
        } else {
            mViewBinding.ivCancel.setVisibility(View.INVISIBLE);
        }
        TextView tvModify = findViewById(com.tordefen.team_main.R.id.tv_modify_phone);
        mViewBinding.tvLoginSend.setOnClickListener(this);
        mViewBinding.ivClearPhone.setOnClickListener(this);
        mViewBinding.tvCountdownVerificationcode.setOnClickListener(this);
        tvModify.setOnClickListener(this);
        //处理资源
        handleUserControlAndPrivateControlSpanText();
        agreementOnclick();
        List<EditText> list = new ArrayList<>();
        list.add(mViewBinding.etLoginPhone);
        // The clear icon is shown only while the phone field has text.
        new InputResultCalculator(list, isHaveText -> {
            if (isHaveText) {
                mViewBinding.ivClearPhone.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivClearPhone.setVisibility(View.INVISIBLE);
            }
        });
        mData = new ArrayList<>();
        mData.add(new InfoListBean("您好呀，欢迎来到团宇宙，一个可以让您放松的世界。", 2));
        mAdapter = new InfoListAdapter(mData);
        mViewBinding.rvInfoList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfoList.setAdapter(mAdapter);
        // Runs every second until the list holds three entries. Starting from the greeting, the
        // size goes 1→2 at 1s and 2→3 at 2s, and the run at 3s stops; a prompt the user adds
        // earlier also moves the count.
        Runnable infoRunnable = new Runnable() {
            @Override
            public void run() {
                if (mData.size() < 3) {
                    switch (mData.size()) {
                        case 1:
                            mData.add(new InfoListBean("如果您准备好注册团宇宙账号,请告诉我您的手机号吧~", 2));
                            break;
                        case 2:
                            mData.add(new InfoListBean("发送手机号之前,请先勾选《用户协议》和《隐私政策》哦~", 2));
                            break;
                        default:
                            break;
                    }
                    refreshRvInfoAdapterAndScrollToBottom();
                    // Reposts itself through mHandler, so onDestroy's removal also stops the
                    // intro.
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        mHandler.postDelayed(infoRunnable, 1000);
    }

    private void applicationComplianceInit() {
        //应用初始化
        CacheUtil.getInstance().turnOffFirstInstall();
    }

    /**
     * 显示用户拒绝合规弹框
     */
    private void showRefuseTipsDialog() {
        // Agreeing here runs the same init as the first dialog; exiting finishes every tracked
        // activity and ends the process.
        TeamComplianceRefuseContinueDialog dialog = new TeamComplianceRefuseContinueDialog(this);
        dialog.setListener(new TeamComplianceRefuseContinueDialog.Callback() {
            @Override
            public void onAgree() {
                applicationComplianceInit();
            }

            @Override
            public void onExitApp() {
                ViewManager.getInstance().finishAllActivity();
                System.exit(0);
            }
        });
    }

    /**
     * 处理文字的变色和点击
     */
    private void handleUserControlAndPrivateControlSpanText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("登录即代表同意团宇宙《用户协议》和《隐私政策》");
        String userAgreementTitle = "团宇宙用户协议";
        String privacyTitle = "团宇宙隐私协议";
        // Each span opens the web-view route with its own title and page address.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/team_main/ui/TeamWebViewActivity")
                        .withString("KEY_WEB_VIEW_TITLE", userAgreementTitle)
                        .withString("KEY_WEB_VIEW_URL", "https://app.teamverse.example/userAgreement.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/team_main/ui/TeamWebViewActivity")
                        .withString("KEY_WEB_VIEW_TITLE", privacyTitle)
                        .withString("KEY_WEB_VIEW_URL", "https://app.teamverse.example/privacyAgreement.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        // Both ranges get the same colour resource.
        ForegroundColorSpan userAgreementColorSpan = new ForegroundColorSpan(getResources().getColor(com.tordefen.team_main.R.color.color_f1a67e));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(getResources().getColor(com.tordefen.team_main.R.color.color_f1a67e));
        // 10..16 为《用户协议》，17..23 为《隐私政策》
        ssb.setSpan(userAgreementColorSpan, 10, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacyColorSpan, 17, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(userAgreementSpan, 10, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacySpan, 17, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBinding.tvLoginAgreement.setText(ssb);
        // LinkMovementMethod is what passes taps on the text view to the ClickableSpans; without
        // it the spans only change colour.
        mViewBinding.tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 生成默认的用户昵称
     */
    private String generateDefaultNickName() {
        // Default nickname is "TYZ" followed by TimeUtils.hidePhone applied to mPhone.
        return "TYZ" + TimeUtils.hidePhone(this, mPhone);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Cancelling a switch sets the ignore flag and unregisters first, so no IM event is
        // handled afterwards, then starts the login service action without an id or signature and
        // closes.
        mViewBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCancelSwitchAccount = true;
                EventBusUtils.getIntance().unregister(LoginActivity.this);
                LoginIntentService.startActionTencentIMLogin(LoginActivity.this);
                finish();
            }
        });
    }

    private void agreementOnclick() {
        // Checking saves the confirmation and runs the application's compliance init; unchecking
        // clears only the saved confirmation.
        mViewBinding.cbLoginAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mIsAgreement = "1";
                CacheUtil.getInstance().saveConfirmReadAgreement();
                BaseApplication.getInstance().complianceInitProxy();
            } else {
                mIsAgreement = "0";
                PreferencesUtil.getInstance().clearConfirmReadAgreement();
                //TODO 需要对初始化信息做销毁操作
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The send button serves two modes, chosen by its label: "发送" sends the phone number, and
        // any other label submits the code.
        if (v.getId() == com.tordefen.team_main.R.id.tv_login_send) {
            if (mViewBinding.tvLoginSend.getText().toString().trim().equals("发送")) {
                // Without the agreement, a prompt is added to the list instead of a request.
                if ("0".equals(mIsAgreement)) {
                    mData.add(new InfoListBean("请先勾选《用户协议》和《隐私政策》哦～", 2));
                    refreshRvInfoAdapterAndScrollToBottom();
                    return;
                }
                // A number accepted by isPhoneNumber passes, as does one fixed number compared as
                // text.
                if (ParameterVerification.isPhoneNumber(mViewBinding.etLoginPhone.getText().toString())
                        || TextUtils.equals(mViewBinding.etLoginPhone.getText().toString(), "12211112222")) {
                    // The send button stays unclickable until a send response (code 2000 with data,
                    // or any other code) or onError re-enables it.
                    mViewBinding.tvLoginSend.setClickable(false);
                    ToastUtil.showShort("您的验证码开始向您传输啦~");

                    // The phone is stored only here, so every later request uses the number that
                    // passed this check.
                    mPhone = mViewBinding.etLoginPhone.getText().toString();
                    //请求后台接口，发送验证码
                    mPresenter.sendVerificationCode(mPhone);
                } else {
                    mData.add(new InfoListBean("请输入正确的手机号哦～", 2));
                    refreshRvInfoAdapterAndScrollToBottom();
                }
            } else {
                // The field now holds the code; it is sent with the stored phone, and no progress
                // dialog is shown on this path.
                if (!TextUtils.isEmpty(mViewBinding.etLoginPhone.getText().toString())) {
                    //登录
                    mVerifyCode = mViewBinding.etLoginPhone.getText().toString();
                    mPresenter.userLogin(mPhone, mVerifyCode);
                } else {
                    ToastUtil.showError("验证码不能为空");
                }
            }
        } else if (v.getId() == com.tordefen.team_main.R.id.iv_clear_phone) {
            mViewBinding.etLoginPhone.setText("");
        } else if (v.getId() == com.tordefen.team_main.R.id.tv_countdown_verificationcode) {
            // Resends to the stored phone and disables the label until the next countdown tick,
            // response or error enables it.
            mPresenter.sendVerificationCode(mPhone);
            mViewBinding.tvCountdownVerificationcode.setEnabled(false);
        } else if (v.getId() == com.tordefen.team_main.R.id.tv_modify_phone) {
            // Returns to phone-entry mode. Removing the pending tick and resetting the count lets
            // a new send start a fresh 60-second countdown.
            mViewBinding.llModify.setVisibility(View.GONE);
            mViewBinding.readUserPrivacyLinear.setVisibility(View.VISIBLE);
            mViewBinding.tvHintnumber.setVisibility(View.VISIBLE);
            mViewBinding.tvLoginSend.setText("发送");
            mViewBinding.etLoginPhone.setHint("请输入手机号");
            mHandler.removeCallbacks(runnable);
            second = 60;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * OSS上传数据
     */
    private void startOssLogic() {
        mPresenter.getOssAssessData();
    }

    @Override
    protected int getBackgroundColor() {
        // Returns 0 to the base class as this screen's background colour value.
        return 0;
    }

    @Override
    protected boolean needTryLogin() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All pending countdown ticks, intro prompts and OSS messages are dropped so none of them
        // touches views after destruction. The shared uploader lets go of this screen's listener,
        // so an upload that ends later reaches nothing here.
        if (mHandler != null) {
            // Passing null removes every callback and message, which covers the countdown, the
            // intro runnable and OSS results.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        OssManager.getInstance().setOnUploadListener(null);
    }

    @Override
    public ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter is created with this view and initialised before PreferencesUtil is
        // initialised with this context.
        mPresenter = new LoginPresenter(this);
        mPresenter.init();
        PreferencesUtil.init(this);
    }

    @Override
    public void destroy() {
        // Second unregister point for the EventBus subscription made in init.
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on each resume and removed on each pause, so keyboard tracking runs only while the
        // screen is in front and is never registered twice.
        mViewBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mOnGlobalLayoutListener != null) {
            mViewBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Errors from any request end up here, so every locked control is released and the
        // phone-entry layout is shown again.
        if (registerEditPop != null) {
            registerEditPop.setEnabled(true);
        }
        hideDialog();
        ToastUtil.showError(msg);
        mViewBinding.tvCountdownVerificationcode.setEnabled(true);
        mViewBinding.tvLoginSend.setClickable(true);

        // INVISIBLE keeps the modify row's space, unlike the GONE used in the other branches.
        mViewBinding.llModify.setVisibility(View.INVISIBLE);
        mViewBinding.readUserPrivacyLinear.setVisibility(View.VISIBLE);
    }

    /**
     * 拿到腾讯SDK登录，回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResultCallbackEvent(IMLoginEvent event) {
        // The keyboard is hidden before the cancel check, so it also happens when the event is
        // ignored.
        hideSoftInput(mViewBinding.etLoginPhone);
        if ((mIsCancelSwitchAccount && isFinishing())) {
            return;
        }
        LogUtil.d("team---login---onLoginResultCallbackEvent---" + event);
        hideDialog();
        LogUtil.d("team---service---登陆结果===" + event);
        if (event != null) {
            // Success or an existing login state is handled once; the flag stops a repeated event
            // from navigating twice.
            if ((event.isLoginSuccess() || event.isHasLoginState()) && !mHasExecuteLoginSuccessLogic) {
                mHasExecuteLoginSuccessLogic = true;
                CacheUtil.getInstance().saveUserSig(event.getUserSign());
                // A switched account sends a tab-change event and the new and old ids, then pops
                // back to home; a normal login opens the main activity marked as coming from
                // login.
                if (mIsSwitchAccount) {
                    MainChangeTabEvent eventBus = new MainChangeTabEvent(MainChangeTabEvent.TAB_INDEX_LEISURELY);
                    EventBusUtils.getIntance().eventSendMsg(eventBus);
                    EventBusUtils.getIntance().eventSendMsg(new SwitchAccountEvent(String.valueOf(mUserId), mOldUserId));
                    UIManager.getInstance().popToHome();
                } else {
                    ARouter.getInstance().build("/team_main/ui/MainActivity")
                            .withBoolean("FROM_LOGIN", true)
                            .navigation();
                }
                finish();
            } else {
                // A failure with no message changes nothing; with a message it is shown and the
                // popup is enabled again.
                if (!TextUtils.isEmpty(event.getErrMsg())) {
                    ToastUtil.showError("登录失败," + event.getErrMsg());
                    if (registerEditPop != null) {
                        registerEditPop.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * 执行腾讯登录
     */
    private void imLogin(long userId, String userSig) {
        LogUtil.d("team---login---imLogin--userID=" + userId);
        // A zero id or empty signature returns quietly, with no message and the dialog left as it
        // is.
        if (userId == 0 || TextUtils.isEmpty(userSig)) {
            return;
        }
        LoginIntentService.startActionTencentIMLogin(this, userId, userSig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back moves the whole task to the background instead of finishing this screen.
                moveTaskToBack(true);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
