/*
 * Serves as the base for bottom-sheet dialog fragments that inflate their layout through view
 * binding and put off presenter setup and data loading until the sheet is first visible.
 * Visibility reaches lazyLoadLogic from setUserVisibleHint (once resumed) and from onResume. The
 * first visible pass runs initPresenter and then loadData, and later visible passes run
 * refreshData. onStart sizes the sheet to getPeekHeight() and clears its default background. Child
 * fragments of the same type share the waitingShowToUser flag, which keeps a child hidden while
 * its parent is hidden and shows it again when the parent becomes visible.
 */
package com.almevan.team_common.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.almevan.team_common.R;
import com.almevan.team_common.interfaces.IFragmentViewBinding;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.LogUtil;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * T is the presenter type held in mPresenter, which subclasses assign in initPresenter; B is the
 * binding type returned by inflateViewWithViewBinding.
 */
public abstract class BaseViewBindingBottomSheetFragment<T extends BasePresenterNew, B extends ViewBinding> extends BottomSheetDialogFragment implements CustomAdapt, IFragmentViewBinding<B> {
    protected T mPresenter;
    protected B mViewBinding;
    /**
     * Page counter for paged loading, starting at 1; resetPageNum puts it back to 1, and mPageSize
     * fixes 20 items per page.
     */
    protected int mPageNum = 1;
    protected int mPageSize = 20;
    /**
     * Holds the incoming saved state, or a new empty Bundle when there is none, so subclasses can
     * read it without a null check.
     */
    protected Bundle bundle;
    /**
     * 立即创建内存重启的时候使用
     */
    protected Bundle savedState;
    /**
     * Root view cached from the first inflation and handed back on later onCreateView calls;
     * nothing in this class clears it.
     */
    private View view;
    /**
     * 控制每个Fragment 是否直接使用父fragment 的setUserVisibleHint
     * 直接用true。用内嵌非懒加载的fragment。直到父fragment 可见才会执行setUserVisibleHint
     * 就是该fragment的 getUserVisibleHint 取的就是 父fragment的
     */
    private boolean waitingShowToUser;

    /**
     * 是否第一次对用户可见
     */
    private boolean mIsFirstVisibleToUser = true;

    /**
     * 设置状态栏相关
     * @param darkFont
     */
    protected void setStatus(boolean darkFont) {
        // Sets dark or light status bar text, a navigation bar color taken from
        // getBackgroundColor() (0 unless overridden) and full-screen mode from needFullScreen().
        ImmersionBar
                .with(this)
                .statusBarDarkFont(darkFont)
                .navigationBarColorInt(getBackgroundColor())
                .fullScreen(needFullScreen())
                .init();
    }

    /**
     * 设置状态栏相关 带导航栏背景
     * @param darkFont
     * @param whiteNavBar true 白色导航栏，false 黑色导航栏
     */
    protected void setStatusWithNavBg(boolean darkFont, boolean whiteNavBar) {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(darkFont)
                .navigationBarColor(whiteNavBar? R.color.color_comm_white : R.color.black)
                .init();
    }

    protected View.OnClickListener getBackOnclickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when the fragment is detached or the host is already finishing, so
                // a second tap does not call finish again.
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().finish();

            }
        };
    }

    protected int getStatusBarHeights() {
        int result = 0;
        // Looks up the platform status bar height dimension by name; an id of 0 means it was not
        // found, and the result then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 判断activity不为空，且正在执行
     *
     * @return
     */
    protected boolean isNotActivityNull() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    protected void resetPageNum() {
        mPageNum = 1;
    }


    /**
     * Shows the progress dialog only when the host is an AppCompatActivity; any other host only
     * gets an error log line.
     */
    protected void showDialog(String message) {

        if (getActivity() instanceof AppCompatActivity) {
            DialogUtils.getIntance().showDialog((AppCompatActivity) getActivity(), message);
        } else {
            LogUtil.e("---getActivity method's parent is not extends AppCompatActivity error");
        }
    }

    /**
     * Dismisses through the same DialogUtils instance that showDialog used.
     */
    protected void hideDialog() {
        DialogUtils.getIntance().dismiss();
    }

    protected void errorDialog(String message) {
        if (getActivity() instanceof AppCompatActivity) {
            DialogUtils.getIntance().errorDialog((AppCompatActivity) getActivity(), message);
        } else {
            LogUtil.e("---getActivity method's parent is not extends AppCompatActivity error");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // savedState keeps the raw value, which is null on a fresh start, while bundle falls back
        // to an empty Bundle in that case.
        this.bundle = bundle;
        savedState = bundle;
        if (null == this.bundle) {
            this.bundle = new Bundle();
        }

        // On a repeated onCreateView the cached root is detached from its old parent first,
        // because a view cannot be added to a second parent; mViewBinding still refers to the
        // first inflation.
        if (null != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null != parent) {
                parent.removeView(view);
            }
        } else {
            // attachToRoot is false because the framework attaches the returned view itself.
            mViewBinding = inflateViewWithViewBinding(inflater, container, false);
            view = mViewBinding.getRoot();
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the bundle set in onCreateView with the state passed here, again using an empty
        // Bundle when it is null.
        bundle = savedInstanceState;
        if (null == bundle) {
            bundle = new Bundle();
        }

        onViewCreatedInitSomething();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //通过style将底部弹出对话框的动画与原本Fragment的动画区分开
        getDialog().getWindow().setWindowAnimations(R.style.bottom_anim_style);

        // android嵌套fragment问题
        if (getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && !parentFragment.getUserVisibleHint()) {
                // The hint is turned off through super, which skips this class's override and so
                // its sync and lazy-load steps; the fragment then waits for its parent's visible
                // pass to set it visible.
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
        // own hint forced to false, and returns before touching its own children.
        if (isVisibleToUser) {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && ! parentFragment.getUserVisibleHint()) {
                waitingShowToUser = true;
                super.setUserVisibleHint(false);
                return; // 父Fragment如果都不可显示则不显示子fragment
            }
        }

        FragmentActivity activity = getActivity();
        if (null != activity) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (isVisibleToUser) {
                // Each waiting child is cleared and set visible through its overridden
                // setUserVisibleHint, so the same step repeats down each nested level.
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof BaseViewBindingBottomSheetFragment) {
                            BaseViewBindingBottomSheetFragment baseViewBindingFragment = (BaseViewBindingBottomSheetFragment) fragment;
                            if (baseViewBindingFragment.isWaitingShowToUser()) { // 等待显示的子fragment随父fragment一起可见
                                baseViewBindingFragment.setWaitingShowToUser(false);
                                fragment.setUserVisibleHint(true);
                            }
                        }
                    }
                }
            } else {
                // Each visible child is hidden and marked waiting, so the next visible pass shows
                // exactly those children again.
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof BaseViewBindingBottomSheetFragment) { // 可见的子fragment随父fragment一起隐藏并等待显示
                            BaseViewBindingBottomSheetFragment baseViewBindingFragment = (BaseViewBindingBottomSheetFragment) fragment;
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
     * With the hint true, the first call runs the first-visible chain and later calls reach
     * refreshData through onNotFirstVisibleToUser; with it false, only onInVisibleToUser runs.
     */
    private void lazyLoadLogic() {
        if (getUserVisibleHint()) {
            if (mIsFirstVisibleToUser) {
                onFirstVisibleToUserWrapper();
                // Set only after the wrapper returns and never reset in this class, so
                // initPresenter and loadData run once per instance unless the wrapper throws.
                mIsFirstVisibleToUser = false;
            } else {
                onNotFirstVisibleToUser();
            }
        } else {
            onInVisibleToUser();
        }
    }

    /**
     * Covers a hint that became true before the fragment was resumed, when setUserVisibleHint
     * skipped the lazy step.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            lazyLoadLogic();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: a fragment that counted as visible reports itself invisible when
        // paused.
        if (getUserVisibleHint()) {
            onInVisibleToUser();
        }
    }

    /**
     * initPresenter runs before loadData so mPresenter is already set when loading starts.
     */
    private void executeInitAndLoadData() {
        initPresenter();
        loadData();
    }

    /**
     * Subclasses can hook before and after the main first-visible step without overriding it.
     */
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
        LogUtil.d("lazyLoadFragment---onFirstVisibleToUser," + BaseViewBindingBottomSheetFragment.this);
        executeInitAndLoadData();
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
        LogUtil.d("lazyLoadFragment---onNotFirstVisibleToUser," + BaseViewBindingBottomSheetFragment.this);
        refreshData();
    }

    /**
     * 不可见时候回调
     */
    protected void onInVisibleToUser() {
        LogUtil.d("lazyLoadFragment---onInVisibleToUser," + BaseViewBindingBottomSheetFragment.this);
    }

    /**
     * Subclasses create and assign mPresenter here; it is called only from executeInitAndLoadData.
     */
    protected abstract void initPresenter();

    protected abstract void loadData();

    /**
     * Called on every visible pass after the first one.
     */
    protected abstract void refreshData();

    protected void onViewCreatedInitSomething() {
    }

    protected void onTransitionEnterEnd() {
    }

    /**
     * 是否需要全屏操作
     * @return
     */
    protected boolean needFullScreen() {
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Creates a plain BottomSheetDialog; its size and background are adjusted in onStart,
        // after the sheet's views exist.
        return new BottomSheetDialog(getContext());
    }



    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog)getDialog();
        // Clears the default sheet background so only the inflated layout's own background is
        // drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackground(new ColorDrawable(Color.TRANSPARENT));



        // 弹窗高度和折叠高度都使用getPeekHeight()
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // With the container height equal to the peek height, the collapsed and expanded states
        // show the same height.
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)bottomSheet.getLayoutParams();
            lp.height = getPeekHeight();
            bottomSheet.setLayoutParams(lp);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
        }
    }

    protected int getPeekHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // 72% of the screen height in pixels; for example 2400 px gives (int) 1728.0 = 1728 px.
        return (int) (metrics.heightPixels * 0.72f);
    }

    /**
     * 获取背景色
     * @return
     */
    protected int getBackgroundColor() {
        // Passed to navigationBarColorInt in setStatus, where the ARGB value 0 is fully
        // transparent.
        return 0;
    }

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
