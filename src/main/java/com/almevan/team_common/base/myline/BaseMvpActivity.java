/*
 * MVP activity base that holds a presenter and a completion subject used as the AutoDispose scope.
 * On destroy, the presenter drops its view and the subject completes, which disposes every stream
 * converted with bindAutoDispose; both happen before the superclass teardown.
 */
package com.almevan.team_common.base.myline;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * MVP Activity 基类：持有Presenter，Rx订阅随Activity销毁而取消
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    // onDestroy 时完成，结束 bindAutoDispose 绑定的订阅
    private final CompletableSubject mDestroyScope = CompletableSubject.create();

    @Override
    protected void onDestroy() {
        // mPresenter is never assigned here, so it stays null unless a subclass sets it; the null
        // check covers that case.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Completed before super.onDestroy, so bound streams stop before the base activity tears
        // down.
        mDestroyScope.onComplete();
        super.onDestroy();
    }

    /**
     * 绑定生命周期 防止MVP内存泄漏
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(() -> mDestroyScope);
    }
}
