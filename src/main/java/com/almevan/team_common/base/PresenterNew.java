/*
 * General presenter for any IBaseView; removeView only drops the held view reference.
 */
package com.almevan.team_common.base;

/**
 * 通用Presenter
 *
 */

public class PresenterNew extends BasePresenterNew<IBaseView> {

    public PresenterNew(IBaseView view) {
        super(view);
    }

    @Override
    protected void removeView() {
        mView = null;
    }

}
