/*
 * Holds a presenter's view. attachView sets it, detachView clears it, and isViewAttached lets
 * callers check before using mView once the view may be gone.
 */
package com.almevan.team_common.base.myline;

/**
 * MVP Presenter 基类：绑定/解绑 View
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    /**
     * 绑定view，一般在初始化中调用该方法
     */
    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * 解除绑定view，一般在onDestroy中调用
     */
    public void detachView() {
        this.mView = null;
    }

    /**
     * View是否绑定
     */
    public boolean isViewAttached() {
        return mView != null;
    }
}
