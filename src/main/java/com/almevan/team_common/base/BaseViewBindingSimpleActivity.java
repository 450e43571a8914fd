/*
 * Gives view-binding activities a default presenter: initPresenter builds a PresenterNew bound to
 * this activity and calls init on it, and destroy does nothing.
 */
package com.almevan.team_common.base;

import androidx.viewbinding.ViewBinding;

/**
 * 使用默认PresenterNew的ViewBinding Activity
 */
public abstract class BaseViewBindingSimpleActivity<T extends ViewBinding> extends BaseViewBindingActivity<PresenterNew, T> implements IBaseView {
    @Override
    protected void initPresenter() {
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
    }
}
