/*
 * Serves as the base for ordinary fragments that inflate through view binding and, by default, put
 * off presenter setup and data loading until the fragment is first visible. Visibility reaches
 * lazyLoadLogic from setUserVisibleHint and from onResume. The first visible pass runs
 * initPresenter and loadData, later passes run refreshData, and onInVisibleToUser keeps
 * mIsVisibleToUser current. When needLazyLoad is overridden to return false, that first load moves
 * into onViewCreated. onDestroyView cancels pending delayed tasks and resets the first-visible,
 * waiting and page state, so a recreated view loads again from the start.
 */
package com.almevan.team_common.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.almevan.team_common.R;
import com.almevan.team_common.interfaces.IFragmentViewBinding;
import com.almevan.team_common.service.LoginIntentService;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.KeyBoardUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.ShareDialog;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * T is the presenter type assigned in initPresenter; B is the binding type produced by
 * inflateViewWithViewBinding and exposed through mViewBinding.
 */
public abstract class BaseViewBindingFragment<T extends BasePresenterNew, B extends ViewBinding> extends Fragment implements CustomAdapt, IFragmentViewBinding<B> {

    protected T mPresenter;
    /**
     * Replaced on each fresh inflation in onCreateView; its root is the view handed to the
     * framework.
     */
    public B mViewBinding;
    protected Bundle bundle;
    /**
     * 立即创建内存重启的时候使用
     */
    protected Bundle savedState;
    /**
     * Cached root, cleared in onDestroyView, so onCreateView reuses it only when it runs again
     * before the view is destroyed.
     */
    private View view;
    /**
     * 控制每个Fragment 是否直接使用父fragment 的setUserVisibleHint
     * 直接用true。用内嵌非懒加载的fragment。直到父fragment 可见才会执行setUserVisibleHint
     * 就是该fragment的 getUserVisibleHint 取的就是 父fragment的
     */
    private boolean waitingShowToUser;

    /**
     * 当前页码
     */

    protected int mPageNum = 1;
    /**
     * Fixed page size; mPageNum goes back to 1 through resetPageNum, which onDestroyView also
     * calls.
     */
    protected final int PAGE_SIZE = 20;
    /**
     * 是否第一次对用户可见
     */
    private boolean mIsFirstVisibleToUser = true;
    // 是否是对用户可见
    private boolean mIsVisibleToUser = false;


    /**
     * 执行延时任务的Handler，onDestroyView时清空
     */
    protected Handler mBaseHandler = new Handler();

    /**
     * 设置状态栏相关
     *
     * @param darkFont
     */
    protected void setStatus(boolean darkFont) {
        // Passes darkFont as whiteNavigationBar, so dark status bar text pairs with a white
        // navigation bar and light text with a black one.
        setStatus(darkFont, darkFont);
    }
    /**
     * 设置状态栏相关
     *
     * @param darkFont
     */
    protected void setStatusWithTransparentNavigationBar(boolean darkFont) {
        // Same as setStatus but takes the navigation bar color from getBackgroundColor(), which is
        // transparent 0 unless overridden, and applies needFullScreen().
        ImmersionBar
                .with(this)
                .statusBarDarkFont(darkFont)
                .navigationBarColorInt(getBackgroundColor())
                .fullScreen(needFullScreen())
                .init();
    }
    /**
     * 设置状态栏相关
     *
     * @param darkFont
     * @param whiteNavigationBar true：白色导航栏, false：黑色导航栏
     */
    protected void setStatus(boolean darkFont, boolean whiteNavigationBar) {
        // Keeps the status bar transparent and picks a white or black navigation bar from
        // resources.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(darkFont)
                .statusBarColor(R.color.transparent_000)
                .navigationBarColor(whiteNavigationBar ? R.color.color_comm_white : R.color.black)
                .init();
    }
    /**
     * 设置状态栏相关
     *
     * @param darkFont
     * @param navigationColor 导航栏颜色
     */
    protected void setStatus(boolean darkFont, int navigationColor) {
        // navigationColor is passed to navigationBarColor, so it is read as a color resource id.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(darkFont)
                .statusBarColor(R.color.transparent_000)
                .navigationBarColor(navigationColor)
                .init();
    }
    /**
     * 判断activity不为空，且正在执行
     *
     * @return
     */
    protected boolean isNotActivityNull() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }
    /**
     * 设置状态栏相关
     *
     * @param darkFont
     */
    protected void setStatusWithChangeBackground(boolean darkFont) {
        // Passes !darkFont as blackNavigationBar: dark text gets a white status bar and a white
        // navigation bar, light text gets black for both.
        setStatusWithChangeBackground(darkFont, !darkFont);
    }
    /**
     * 设置状态栏相关
     *
     * @param darkFont
     * @param blackNavigationBar true：黑色导航栏，false：白色导航栏
     */
    protected void setStatusWithChangeBackground(boolean darkFont, boolean blackNavigationBar) {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(darkFont)
                .statusBarColor(darkFont ? R.color.color_comm_white : R.color.black)
                .navigationBarColor(!blackNavigationBar ? R.color.color_comm_white : R.color.black)
                .init();
    }
    /**
     * 延时执行
     *
     * @param runnable
     * @param delayTimes
     */
    protected void postDelay(Runnable runnable, long delayTimes) {
        // Pending tasks posted here are removed in onDestroyView.
        if (mBaseHandler != null) {
            mBaseHandler.postDelayed(runnable, delayTimes);
        }
    }
    protected View.OnClickListener getBackOnclickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().finish();
            }
        };
    }

    protected int getStatusBarHeights() {
        int result = 0;
        // Looks up the platform status bar height dimension by name; an id of 0 means it was not
        // found, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void resetPageNum() {
        mPageNum = 1;
    }

    LoadingPopupView loadingPopupView;

    /**
     * A new loading popup is built and shown when none exists yet, or when the previous one is no
     * longer showing and the host activity is alive. While one is showing, later calls do nothing,
     * so a new message is not displayed.
     */
    protected void showDialog(String message) {
        final FragmentActivity activity = getActivity();
        if (loadingPopupView == null || (!loadingPopupView.isShow() && activity != null && !activity.isDestroyed() && !activity.isFinishing())) {
            loadingPopupView = new XPopup.Builder(activity)
                    .asLoading(message);
            loadingPopupView.show();
        }

    }

    protected void hideDialog() {
        // Dismisses only the popup that showDialog here created, and only while it is showing.
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
        }
    }

    /**
     * Error dialogs go through DialogUtils and need an AppCompatActivity host; any other host only
     * gets an error log line.
     */
    protected void errorDialog(String message) {
        if (getActivity() instanceof AppCompatActivity) {
            DialogUtils.getIntance().errorDialog((AppCompatActivity) getActivity(), message);
        } else {
            LogUtil.e("---getActivity method's parent is not extends AppCompatActivity error");
        }
    }

    /**
     * 显示软键盘
     *
     * @param editText
     */
    protected void showSoftInput(final AppCompatEditText editText) {
        // Focus is requested first so the keyboard toggle targets this field.
        editText.requestFocus();
        KeyBoardUtils.toggleInput(getContext(), editText);
    }

    /**
     * 隐藏软键盘
     *
     * @param editText
     */
    protected void hideSoftInput(final AppCompatEditText editText) {
        KeyBoardUtils.hideInput(getContext(), editText);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // savedState keeps the raw value, which is null on a fresh start, while bundle falls back
        // to an empty Bundle.
        this.bundle = bundle;
        savedState = bundle;
        if (null == this.bundle) {
            this.bundle = new Bundle();
        }
        // When isParentNeedRemoveView() is true, a cached root is detached from its old parent and
        // reused; when it is false, a new binding is inflated on every call.
        if (isParentNeedRemoveView()){
            if (null != view) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (null != parent) {
                    parent.removeView(view);
                }
            }else{
                mViewBinding = inflateViewWithViewBinding(inflater, container, false);
                view = mViewBinding.getRoot();
            }
        }else{
            mViewBinding = inflateViewWithViewBinding(inflater, container, false);
            view = mViewBinding.getRoot();
        }
        return view;
    }

    /**
     * Subclasses return false to always inflate a fresh binding in onCreateView.
     */
    protected boolean isParentNeedRemoveView() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending postDelay task and message so none runs against the destroyed view.
        if (mBaseHandler != null) {
            mBaseHandler.removeCallbacksAndMessages(null);
        }
        LogUtil.d("fragment------onDestroyView----mIsFirstVisibleToUser=" + mIsFirstVisibleToUser);
        // Resetting the flag makes the next view run the first-visible chain again, and with it
        // initPresenter and loadData.
        mIsFirstVisibleToUser = true;
        waitingShowToUser = false;
        // Clearing the cache makes the next onCreateView inflate a new binding.
        view = null;
        resetPageNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("fragment------onDestroy");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the bundle set in onCreateView with the state passed here, using an empty
        // Bundle on null.
        bundle = savedInstanceState;
        if (null == bundle) {
            bundle = new Bundle();
        }

        // By default this runs the load right away when needLazyLoad() is false.
        onViewCreatedInitSomething();
        LogUtil.d("fragment------onViewCreated===" + BaseViewBindingFragment.this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // android嵌套fragment问题
        if (getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && !parentFragment.getUserVisibleHint()) {
                // Turns the hint off through super, which skips this class's override, and waits
                // for the parent's visible pass to release this fragment.
                waitingShowToUser = true;
                super.setUserVisibleHint(false);
            }
        }
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }


    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    /**
     * super runs first so that the sync step and lazyLoadLogic read the new hint. The sync step
     * may force it back to false, and lazyLoadLogic then takes the invisible branch. Before
     * onResume the lazy step is skipped, and onResume runs it instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("lazyLoadFragment---setUserVisibleHint=" + isVisibleToUser);
        // 同步父Fragment和子Fragment的可见状态
        syncParentAndChildFragmentUserVisibleHint(isVisibleToUser);
        // 已经resume时再执行懒加载逻辑
        if (isResumed()) {
            lazyLoadLogic();
        }
    }


    /**
     * 同步父Fragment 和 子fragment 的setUserVisibleHint
     *
     * @param isVisibleToUser
     */
    private void syncParentAndChildFragmentUserVisibleHint(boolean isVisibleToUser) {
        // Example: a child set visible while its parent's hint is false is marked waiting, has its
        // hint forced to false, and returns before touching its own children.
        if (isVisibleToUser) {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && !parentFragment.getUserVisibleHint()) {
                waitingShowToUser = true;
                super.setUserVisibleHint(false);
                return; // 父Fragment如果都不可显示则不显示子fragment
            }
        }

        FragmentActivity activity = getActivity();
        if (null != activity) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (isVisibleToUser) {
                // Waiting children are cleared and set visible through their overridden
                // setUserVisibleHint, so the release repeats down each nested level.
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof BaseViewBindingFragment) {
                            BaseViewBindingFragment baseViewBindingFragment = (BaseViewBindingFragment) fragment;
                            if (baseViewBindingFragment.isWaitingShowToUser()) { // 等待显示的子fragment随父fragment一起可见
                                baseViewBindingFragment.setWaitingShowToUser(false);
                                fragment.setUserVisibleHint(true);
                            }
                        }
                    }
                }
            } else {
                // Visible children are hidden and marked waiting, so the next visible pass shows
                // exactly those children again.
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof BaseViewBindingFragment) { // 可见的子fragment随父fragment一起隐藏并等待显示
                            BaseViewBindingFragment baseViewBindingFragment = (BaseViewBindingFragment) fragment;
                            if (fragment.getUserVisibleHint()) {
                                baseViewBindingFragment.setWaitingShowToUser(true);
                                fragment.setUserVisibleHint(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On every visible pass mIsVisibleToUser is set and onVisibleToUser runs before the first or
     * repeat step; the first pass runs the first-visible chain and later passes run refreshData.
     */
    private void lazyLoadLogic() {
        if (getUserVisibleHint()) {
            mIsVisibleToUser = true;
            onVisibleToUser();

            if (mIsFirstVisibleToUser) {
                onFirstVisibleToUserWrapper();
                // Set after the wrapper returns, so the first-visible chain runs again only after
                // onDestroyView resets the flag.
                mIsFirstVisibleToUser = false;
            } else {
                onNotFirstVisibleToUser();
            }
        } else {
            onInVisibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a hint that became true before the fragment was resumed, when setUserVisibleHint
        // skipped the lazy step.
        if (getUserVisibleHint()) {
            lazyLoadLogic();
        }
    }

    /**
     * 当前是否对用户可见
     *
     * @return
     */
    public boolean isVisibleToUser() {
        // True from a visible lazy pass until the next onInVisibleToUser, which onPause calls for
        // a fragment whose hint is true.
        return mIsVisibleToUser;
    }

    protected void onViewCreatedInitSomething() {
        // With lazy loading off, loading happens here, and onFirstVisibleToUser then skips it, so
        // each view loads once.
        if (!needLazyLoad()) {
            executeInitAndLoadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onInVisibleToUser();
        }
    }

    private void executeInitAndLoadData() {
        // Starts the login service action only when the cached user id is non-zero, and does so
        // before the presenter is created and data is loaded.
        if (CacheUtil.getInstance().getUserId() != 0) {
            LoginIntentService.startActionTencentIMLogin(getContext());
        }
        initPresenter();
        loadData();
    }
    /**
     * Empty hook run on every visible pass, the first included, before the first or repeat step.
     */
    protected void onVisibleToUser() {

    }

    /**
     * 是否懒加载，false 时在onViewCreated中直接初始化并加载数据
     *
     * @return
     */
    protected boolean needLazyLoad() {
        // Subclasses return false to load in onViewCreated instead of on first visibility.
        return true;
    }

    private void onFirstVisibleToUserWrapper() {
        onFirstVisibleToUserInnerBefore();
        onFirstVisibleToUser();
        onFirstVisibleToUserInnerAfter();
    }


    /**
     * Called when the fragment is visible to the user.<br/>
     * 该方法只会被第一次的时候调用（对应传统Fragment的 onResume ）
     */
    protected void onFirstVisibleToUser() {
        LogUtil.d("lazyLoadFragment---onFirstVisibleToUser," + BaseViewBindingFragment.this);
        // Guarded so that with eager loading the first visible pass does not load a second time.
        if (needLazyLoad()) {
            executeInitAndLoadData();
        }
    }

    /**
     * Called when the fragment will be visible to the user.
     * 该方法只会被第一次的时候调用（对应传统Fragment的 onResume ）
     */
    protected void onFirstVisibleToUserInnerBefore() {
        LogUtil.d("lazyLoadFragment---onFirstVisibleToUserInnerBefore");
    }


    /**
     * Called when the fragment will be visible to the user.
     * 该方法只会被第一次的时候调用（对应传统Fragment的 onResume ）
     */
    protected void onFirstVisibleToUserInnerAfter() {
        LogUtil.d("lazyLoadFragment---onFirstVisibleToUserInnerAfter");
    }

    /**
     * 只要是 去除第一次  fragment 重新恢复可见都会调用该方法
     */
    protected void onNotFirstVisibleToUser() {
        LogUtil.d("lazyLoadFragment---onNotFirstVisibleToUser," + BaseViewBindingFragment.this);
        refreshData();
    }

    /**
     * 不可见时候回调
     */
    protected void onInVisibleToUser() {
        // Keeps isVisibleToUser() in step; it is called from onPause and from hidden lazy passes.
        mIsVisibleToUser = false;
        LogUtil.d("lazyLoadFragment---onInVisibleToUser," + BaseViewBindingFragment.this);
    }


    /**
     * 展示分享弹框
     *
     * @param type    类型
     * @param content 分享的内容
     */
    protected void showSharePop(int type, String content) {
        // requireContext() throws IllegalStateException when the fragment is not attached.
        new ShareDialog(requireContext(), type, content).show();
    }

    /**
     * 是否需要全屏
     *
     * @return
     */
    protected boolean needFullScreen() {
        return false;
    }

    /**
     * 获取背景色
     *
     * @return
     */
    protected int getBackgroundColor() {
        // Read by setStatusWithTransparentNavigationBar, where the ARGB value 0 is fully
        // transparent.
        return 0;
    }

    protected abstract void initPresenter();

    protected abstract void loadData();

    protected abstract void refreshData();

    /**
     * With isBaseOnWidth true and getSizeInDp 375, AndroidAutoSize scales layouts so the screen
     * width counts as 375 design units.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
