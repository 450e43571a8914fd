/*
 * Presenter base holding a view; init runs the view's init, initData, then initListener, and does
 * nothing when the view is null.
 */
package com.almevan.team_common.base;

public abstract class BasePresenterNew<T extends IBaseView> {
    protected T mView;

    public BasePresenterNew(T view){
        this.mView = view;
    }
    protected abstract void removeView();

    public void init(){
        if (mView != null){
            mView.init();
            mView.initData();
            mView.initListener();
        }
    }
}
