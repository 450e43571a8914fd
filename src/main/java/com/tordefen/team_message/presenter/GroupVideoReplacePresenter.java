/*
 * A narrower version of the picture presenter for video only. requestOssAccess and
 * requestUpLoadFile are forwarded to GroupVideoReplaceImpl, which reports upload progress, success
 * or failure. requestUpGroupVideo and requestUpGroupGreetingVideo forward the group updates, whose
 * successes return through onUpGroupVideoSuccess and onUpGroupGreetingSuccess. The presenter is
 * the model's listener and ignores every callback once removeView has cleared mView.
 */
package com.tordefen.team_message.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.tordefen.team_message.contract.GroupVideoReplaceContract;
import com.tordefen.team_message.model.GroupVideoReplaceImpl;

public class GroupVideoReplacePresenter extends BasePresenterNew<GroupVideoReplaceContract.IView>
        implements GroupVideoReplaceContract.IModel, GroupVideoReplaceContract.IListener {
    /**
     * Set once in the constructor with this as its listener and never cleared, so it may outlive
     * the view it reported to.
     */
    private GroupVideoReplaceImpl impl;

    public GroupVideoReplacePresenter(GroupVideoReplaceContract.IView iGroupView) {
        super(iGroupView);
        impl = new GroupVideoReplaceImpl(this);
    }

    @Override
    protected void removeView() {
        if(mView != null){
            mView = null;
        }
    }

    @Override
    public void requestUpGroupVideo(UpdateGroupBody body) {
        impl.requestUpGroupVideo(body);
    }

    @Override
    public void requestUpGroupGreetingVideo(UpdateGroupBody body) {
        impl.requestUpGroupGreetingVideo(body);
    }


    @Override
    public void onUpGroupVideoSuccess() {
        if(mView != null){
            mView.onUpGroupVideoSuccess();
        }
    }

    @Override
    public void onUpGroupGreetingSuccess() {
        if(mView != null){
            mView.onUpGroupGreetingSuccess();
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        impl.requestOssAccess(context);
    }

    @Override
    public void requestUpLoadFile(Object objectPath) {
        impl.requestUpLoadFile(objectPath);
    }

    @Override
    public void onOssAccessFailure(BaseResponse baseResponse) {
        if(mView != null){
            mView.onOssAccessFailure(baseResponse);
        }
    }

    @Override
    public void onUpLoadFileProgress(long progress) {
        // Progress passes through untouched, and the presenter keeps no upload state between
        // calls.
        if(mView != null){
            mView.onUpLoadFileProgress(progress);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object fileKey) {
        if(mView != null){
            mView.onUpLoadFileSuccess(fileKey);
        }
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse baseResponse) {
        if(mView != null){
            mView.onUpLoadFileFailure(baseResponse);
        }
    }
}
