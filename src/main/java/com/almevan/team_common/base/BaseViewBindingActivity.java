/*
 * Base activity pairing a presenter with a view binding. onCreate requests portrait, may start the
 * IM login service, styles the system bars, registers with ViewManager, sets the binding root as
 * content, injects ARouter extras, restores saved data and calls initPresenter last, so the
 * binding already exists when the presenter is built. One Handler backs postDelay and is cleared
 * in onDestroy, which also calls the presenter's removeView and the subclass destroy hook. The
 * other methods are helpers for the status bar, keyboard, dialogs, sharing, reporting and friend
 * lookup.
 */
package com.almevan.team_common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.R;
import com.almevan.team_common.interfaces.IActivityOrientation;
import com.almevan.team_common.service.LoginIntentService;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.KeyBoardUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.ShareDialog;

import java.util.Collections;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseViewBindingActivity<T extends BasePresenterNew, B extends ViewBinding>
        extends AppCompatActivity implements CustomAdapt, IActivityOrientation {
    public T mPresenter;
    protected Context mContext;
    protected Bundle bundle;
    protected Bundle savedState;
    protected B mViewBinding;
    /**
     * Page counters starting at 1 and at 0; the two reset methods restore those starts, and
     * mPageSize sets 20 items per page.
     */
    protected int mPageNum = 1;
    protected int mPageNum0 = 0;
    protected int mPageSize = 20;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity;
     * onDestroy drops everything still queued on it.
     */
    protected Handler mBaseHandler = new Handler();

    public void resetPageNum() {
        this.mPageNum = 1;
    }

    public void resetPageNum0() {
        this.mPageNum0 = 0;
    }

    protected View.OnClickListener mBackClickListener = view -> finish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isConfigVerticalOrientation defaults to true, so portrait is requested before
        // super.onCreate unless a subclass overrides it.
        if (isConfigVerticalOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);

        // needTryLogin defaults to true, so every subclass starts the IM login for a cached
        // non-zero user id unless it overrides the hook.
        if (needTryLogin() && CacheUtil.getInstance().getUserId() != 0L) {
            LoginIntentService.startActionTencentIMLogin(this);
        }

        savedState = savedInstanceState;
        getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent_000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (useDefaultInitStatus()) {
            setStatus(true);
        }
        ViewManager.getInstance().addActivity(this);

        // Unless a subclass set bundle before calling super.onCreate, it becomes a fresh empty
        // Bundle here rather than anything from the intent.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // setBaseContentView calls getViewBinding, so mViewBinding is set before restoreData and
        // initPresenter run.
        setBaseContentView();
        ARouter.getInstance().inject(this);
        mContext = this;
        // On recreation restoreData runs here and again from onRestoreInstanceState with the same
        // saved state, so overrides should handle being called twice.
        if (savedState != null) {
            restoreData(savedState);
        }
        initPresenter();
    }

    protected void setVerticalOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void setLandOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) { // 为空的话不去保存
            saveInstanceData(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            restoreData(savedInstanceState);
        }
    }


    protected boolean needTryLogin() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (mBaseHandler != null) {
            // A null token removes every pending callback and message, so runnables queued through
            // postDelay do not run after the activity is destroyed.
            mBaseHandler.removeCallbacksAndMessages(null);
        }
        if (mPresenter != null) {
            // The presenter releases its view before the subclass destroy hook and super.onDestroy
            // run.
            mPresenter.removeView();

        }
        destroy();
        super.onDestroy();
    }

    protected void restoreData(@NonNull Bundle savedInstanceState) {

    }

    protected void saveInstanceData(@NonNull Bundle savedInstanceState) {
    }

    protected ImmersionBar setStatus(boolean fontBlack) {

        // Builds the bar style from overridable hooks; by default there is no fitsSystemWindows
        // and no full screen, and the navigation color is 0, which as an ARGB int is fully
        // transparent.
        ImmersionBar mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(needFitSystemWindow())
                .statusBarDarkFont(fontBlack)
                .navigationBarColorInt(getBackgroundColor())
                .fullScreen(needFullScreen());
        mImmersionBar.init();


        return mImmersionBar;
    }

    protected boolean useDefaultInitStatus() {
        return true;
    }

    protected boolean needFitSystemWindow() {
        return false;
    }

    protected boolean needFullScreen() {
        return false;
    }

    protected int getBackgroundColor() {
        return 0;
    }

    protected void setStatusWithChangeBackground(boolean fontBlack, boolean navigationWhite) {
        ImmersionBar.with(this)
                .statusBarDarkFont(fontBlack)
                .statusBarColor(fontBlack ? R.color.color_comm_white : R.color.black)
                .navigationBarColor(navigationWhite ? R.color.black : R.color.color_comm_white)
                .init();
    }

    protected void setStatusWithChangeBackground(boolean fontBlack) {
        // fontBlack true gives a color_comm_white status bar and, with navigationWhite false, a
        // color_comm_white navigation bar; fontBlack false makes both bars black.
        setStatusWithChangeBackground(fontBlack, !fontBlack);
    }

    protected void setStatusWithNavBarColor(boolean fontBlack, int navBarColor) {
        ImmersionBar.with(this)
                .statusBarDarkFont(fontBlack)
                .statusBarColor(fontBlack ? R.color.color_comm_white : R.color.black)
                .navigationBarColor(navBarColor)
                .init();
    }

    protected void setStatusBarAndNavBarColor(boolean fontBlack, int navBarColor) {
        // Unlike the other variants, this leaves the status bar color as it is and passes
        // navBarColor to navigationBarColor, which takes a color resource id rather than the ARGB
        // int used in setStatus.
        ImmersionBar.with(this)
                .statusBarDarkFont(fontBlack)
                .navigationBarColor(navBarColor)
                .init();
    }


    protected void setStatusWithMain(boolean fontBlack, boolean fitSystemWindow) {
        // fontBlack chooses both bars: true gives a transparent_000 status bar with
        // color_comm_white navigation, while false makes both bars black.
        ImmersionBar.with(this)
                .statusBarDarkFont(fontBlack)
                .statusBarColor(fontBlack ? R.color.transparent_000 : R.color.black)
                .fitsSystemWindows(fitSystemWindow)
                .navigationBarColor(fontBlack ? R.color.color_comm_white : R.color.black)
                .init();
    }

    protected void setStatusWithMain(boolean fontBlack, boolean navigationWhite, boolean statusBackground, boolean fitSystemWindow) {

        LogUtil.d("setStatusWithMain----statusBarTextBlack=" + fontBlack + ",navigationBgWhite=" + navigationWhite + ",statusBarBgBlack=" + statusBackground);
        ImmersionBar.with(this)
                .statusBarDarkFont(fontBlack)
                .fitsSystemWindows(fitSystemWindow)
                .statusBarColor(statusBackground ? R.color.black : R.color.transparent_000)
                .navigationBarColor(navigationWhite ? R.color.color_comm_white : R.color.black)
                .init();
    }

    protected void setStatusWithMain(boolean fontBlack, int intColor, boolean statusBackground, boolean fitSystemWindow) {
        LogUtil.d("setStatusWithMain----statusBarTextBlack=" + fontBlack + ",navigationBgColor=" + intColor + ",statusBarBgBlack=" + statusBackground);
        // intColor is passed to navigationBarColor, the same call the resource-id variants use,
        // not to navigationBarColorInt.
        ImmersionBar.with(this)
                .statusBarDarkFont(fontBlack)
                .fitsSystemWindows(fitSystemWindow)
                .statusBarColor(statusBackground ? R.color.black : R.color.transparent_000)
                .navigationBarColor(intColor)
                .init();
    }


    public abstract void destroy();


    public abstract B getViewBinding();

    protected void setBaseContentView() {
        mViewBinding = getViewBinding();
        setContentView(mViewBinding.getRoot());
    }


    protected abstract void initPresenter();


    protected int getStatusBarHeights() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when it is absent, which leaves the result at 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public float getSizeInDp() {
        return 375f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


    protected void showSoftInput(EditText editText) {
        // The field takes focus first so the toggled keyboard attaches to it.
        editText.requestFocus();
        KeyBoardUtils.toggleInput(this, editText);
    }

    protected void hideSoftInput(EditText editText) {
        KeyBoardUtils.hideInput(this, editText);
    }

    protected void showDialog(String files) {
        DialogUtils.getIntance().showDialog(this, files);
    }

    protected void hideDialog() {
        DialogUtils.getIntance().dismiss();
    }

    protected void postDelay(Runnable runnable, long delayMillis) {
        if (mBaseHandler != null) {
            mBaseHandler.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    public boolean isConfigVerticalOrientation() {
        return true;
    }


    protected boolean isActivityInvalid() {
        // Lets delayed or async callbacks skip UI work once finish() has been called or the
        // activity is destroyed.
        return isDestroyed() || isFinishing();
    }

    protected void showSharePop(int shareScene, String itemId) {
        new ShareDialog(this, shareScene, itemId).show();
    }

    protected void jump2ReportUI(String itemId, int reportType) {
        // Navigates by ARouter path, passing the item as the reportId extra and the type as the
        // reportType extra.
        ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                .withString("reportId", itemId)
                .withInt("reportType", reportType)
                .navigation();
    }

    protected void getFriendInfo(String friendId, V2TIMValueCallback valueCallback) {
        // The IM SDK expects a list, so the single id is wrapped; the result arrives on
        // valueCallback rather than as a return value.
        V2TIMManager.getFriendshipManager().getFriendsInfo(Collections.singletonList(friendId), valueCallback);
    }
}
