/*
 * Base activity for video detail screens, built on the GSY detail activity with a view binding and
 * a presenter. onCreate adjusts the window, registers with ViewManager, inflates the binding
 * through getViewBinding, then calls initPresenter and initVideoBuilderMode in that order.
 * onDestroy detaches the presenter's view and calls destory before the framework teardown.
 * AutoSize scaling uses a 375 dp design width.
 */
package com.almevan.team_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.almevan.team_common.R;
import com.almevan.team_common.util.statusbar.StatusBarUtils;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Activity的Base类(底层封装适合用于升级关于Activity的东西)
 *
 */
public abstract class BaseViewBindingVideoActivity<T extends BasePresenterNew, B extends ViewBinding> extends GSYBaseActivityDetail<StandardGSYVideoPlayer> implements CustomAdapt {

    protected T mPresenter;

    protected B mViewBinding;

    /**
     * Holds the Bundle given to onCreate for subclasses; it is null on a first launch.
     */
    protected Bundle savedState;

    /**
     * Replaced by an empty Bundle in onCreate when still null, so subclass code after onCreate can
     * read it without a null check.
     */
    protected Bundle bundle;

    protected Context mContext;

    /**
     * 创建Presenter
     */
    protected abstract void initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        //透明化导航栏
        getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent_000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //将状态栏文字颜色改为黑色
        setStatus(true);
        ViewManager.getInstance().addActivity(this);
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The binding is set before initPresenter, so presenter and subclass setup can reach
        // views; initVideoBuilderMode runs last, once both exist.
        setBaseContentView();
        mContext = this;
        //创建Presenter
        initPresenter();
        initVideoBuilderMode();
    }

    @Override
    protected void onDestroy() {
        // Null when a subclass's initPresenter left mPresenter unset.
        if (mPresenter != null) {
            mPresenter.removeView();
        }
        destory();
        super.onDestroy();
    }

    /**
     * 状态栏设置
     */
    protected void setStatus(boolean isBlack) {
        StatusBarUtils.getInstance().setStatusBarMode(this,isBlack);
    }

    /**
     * 设置内容视图
     */
    protected void setBaseContentView() {
        mViewBinding = getViewBinding();
        // getViewBinding is called once here and its root becomes the whole content view.
        setContentView(mViewBinding.getRoot());
    }

    /**
     * 获取ViewBinding
     */
    public abstract B getViewBinding();

    /**
     * 销毁
     */
    protected abstract void destory();

    /**
     * Width-based scaling with getSizeInDp 375 makes the screen width equal 375 design dp,
     * whatever the device width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        //UI设计自动设计稿尺寸
        return 375;
    }
}
