/*
 * Relays a group media replacement screen to GroupPictureReplaceImpl, with the presenter passed in
 * as the model's listener. It handles two kinds of calls. The first is file uploads, through
 * requestOssAccess and requestUpLoadFile, which are reported by onUpLoadFileProgress,
 * onUpLoadFileSuccess, onUpLoadFileFailure or onOssAccessFailure. The second is six
 * requestUpGroup... updates, each with its own success callback. Every callback is guarded by
 * mView, so nothing reaches the view after removeView.
 */
package com.tordefen.team_message.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.tordefen.team_message.contract.GroupPictureReplaceContract;
import com.tordefen.team_message.model.GroupPictureReplaceImpl;

public class GroupPictureReplacePresenter extends BasePresenterNew<GroupPictureReplaceContract.IView>
        implements GroupPictureReplaceContract.IModel, GroupPictureReplaceContract.IListener {
    /**
     * Built in the constructor with this as its listener and never reassigned, so the forwarding
     * methods use it without null checks.
     */
    private GroupPictureReplaceImpl impl;

    public GroupPictureReplacePresenter(GroupPictureReplaceContract.IView iGroupView) {
        super(iGroupView);
        impl = new GroupPictureReplaceImpl(this);
    }

    @Override
    protected void removeView() {
        if(mView != null){
            mView = null;
        }
    }

    @Override
    public void requestUpGroupAvatar(UpdateGroupBody body) {
        impl.requestUpGroupAvatar(body);
    }

    @Override
    public void requestUpGroupLogo(UpdateGroupBody body) {
        impl.requestUpGroupLogo(body);
    }

    @Override
    public void requestUpGroupBanner(UpdateGroupBody body) {
        impl.requestUpGroupBanner(body);
    }

    @Override
    public void requestUpGroupCover(UpdateGroupBody body) {
        impl.requestUpGroupCover(body);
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
    public void onUpGroupAvatarSuccess() {
        if(mView != null){
            mView.onUpGroupAvatarSuccess();
        }
    }

    @Override
    public void onUpGroupLogoSuccess() {
        if(mView != null){
            mView.onUpGroupLogoSuccess();
        }
    }

    @Override
    public void onUpGroupBannerSuccess() {
        if(mView != null){
            mView.onUpGroupBannerSuccess();
        }
    }

    @Override
    public void onUpGroupCoverSuccess() {
        if(mView != null){
            mView.onUpGroupCoverSuccess();
        }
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
        // The path goes in as an Object, and the file key comes back as an Object on success, so
        // the view and the model must agree on the concrete types.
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
        // The progress value is passed on unchanged; its scale is set by the model, and the
        // presenter does no arithmetic on it.
        if(mView != null){
            mView.onUpLoadFileProgress(progress);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object fileKey) {
        // The callback is relayed on whatever thread the model calls it from, because the
        // presenter does not switch threads before touching the view.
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
