package com.tordefen.team_chat.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_chat.contract.UpdateInfoContract;
import com.tordefen.team_chat.model.UpdateInfoImpl;

/**
 * <pre>
 *      Description  修改名字,群名,群权限
 * </pre>
 */

public class UpdateInfoPresenter extends
        BasePresenterNew<UpdateInfoContract.IView>
        implements UpdateInfoContract.IModel,
        UpdateInfoContract.IListener {
    /**
     * One model serves the user name, group name and group permission edits. Each edit has its own
     * success callback, but all of them share onError.
     */
    private UpdateInfoImpl model;

    public UpdateInfoPresenter(UpdateInfoContract.IView view) {
        super(view);
        model = new UpdateInfoImpl(this);
    }

    /**
     * Only clears the view. Results that arrive later are dropped by the mView checks.
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 发起文字修改
     */
    @Override
    public void requestUpUserName(Object body) {
        if (model != null) {
            model.requestUpUserName(body);
        }
    }

    /**
     * 发起群名文字修改
     */
    @Override
    public void requestUpGroupName(Object body) {
        model.requestUpGroupName(body);
    }

    /**
     * 发起群权限修改
     */
    @Override
    public void requestUpGroupPublish(Object body) {
        model.requestUpGroupPublish(body);
    }

    /**
     * 修改成功
     *
     */
    @Override
    public void onUpUserNameSuccess() {
        if (mView != null) {
            mView.onUpUserNameSuccess();
        }
    }

    /**
     * 群名修改成功
     */
    @Override
    public void onUpGroupNameSuccess() {
        if (mView != null) {
            mView.onUpGroupNameSuccess();
        }
    }

    /**
     * 群权限修改 成功
     *
     */
    @Override
    public void onUpGroupPublishSuccess() {
        if (mView != null) {
            mView.onUpGroupPublishSuccess();
        }
    }

    /**
     * A single error callback serves all three edits. The callback itself does not say which
     * request failed.
     */
    @Override
    public void onError(BaseResponse error) {
        if (mView != null) {
            mView.onError(error);
        }
    }
}
