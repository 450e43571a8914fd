/*
 * Gives view-binding fragments a default presenter: initPresenter, which the base class calls
 * before loadData, builds a PresenterNew bound to this fragment and calls init on it.
 */
package com.almevan.team_common.base;

import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.interfaces.IFragmentViewBinding;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 使用默认PresenterNew的ViewBinding 碎片
 */
public abstract class BaseViewBindingSimpleFragment<B extends ViewBinding> extends BaseViewBindingFragment<PresenterNew, B> implements CustomAdapt, IFragmentViewBinding<B>, IBaseView {
    @Override
    protected void initPresenter() {
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }
}
