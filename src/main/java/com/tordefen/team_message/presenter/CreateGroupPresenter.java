/*
 * Connects a group-creation screen to CreateGroupImpl in both directions. Calls from the view,
 * such as requestCreateGroup, requestFindGroupInfo, the four media requests or sendMessage, are
 * passed straight to the model. The model reports back through the listener methods here, which
 * the presenter relays to the view. The presenter hands itself to the model as that listener, so
 * one object carries both directions. Each relay first checks the inherited mView, so results that
 * arrive after removeView are dropped instead of reaching a detached screen.
 */
package com.tordefen.team_message.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.FindGroupResponse;
import com.almevan.team_common.http.body.CreateGroupBody;
import com.almevan.team_common.http.body.GroupChargeBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.JoinApproveBody;
import com.tordefen.team_message.contract.CreateGroupContract;
import com.tordefen.team_message.model.CreateGroupImpl;

public class CreateGroupPresenter extends BasePresenterNew<CreateGroupContract.ICreateGroupView>
        implements CreateGroupContract.ICreateGroupListener, CreateGroupContract.ICreateGroupModel {

    /**
     * Assigned only in the constructor and never reassigned or cleared in this class, so it stays
     * non-null for the presenter's whole life.
     */
    private CreateGroupImpl model;

    public CreateGroupPresenter(CreateGroupContract.ICreateGroupView iGroupDataView) {
        super(iGroupDataView);
        // Passing this makes the presenter the model's listener; the on... callbacks below are the
        // only route from the model's results to the view.
        model = new CreateGroupImpl(this);
    }

    @Override
    protected void removeView() {
        if(model != null){
            model.ossAsyncTaskCancel();
        }

        if(mView != null){
            mView = null;
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        // Only the Context is forwarded; the outcome returns through onOssAccessSuccess or
        // onOssAccessFailure.
        model.requestOssAccess(context);
    }

    @Override
    public void onCreateSuccess(Object obj) {
        if(mView != null){
            mView.onCreateSuccess(obj);
        }
    }

    @Override
    public void onRequestError(BaseResponse obj) {
        if(mView != null){
            mView.onRequestError(obj);
        }
    }

    @Override
    public void onFindGroupInfoSuccess(FindGroupResponse groupInfoResponse) {
        if(mView != null){
            mView.onFindGroupInfoSuccess(groupInfoResponse);
        }
    }

    /**
     * The four media callbacks pass the status code and object path from the model unchanged; the
     * presenter interprets neither, so the view decides what each status means.
     */
    @Override
    public void onHeadPortrait(int status, Object objectPath) {
        if(mView != null){
            mView.onHeadPortrait(status, objectPath);
        }
    }

    @Override
    public void onVideo(int status, Object objectPath) {
        if(mView != null){
            mView.onVideo(status, objectPath);
        }
    }

    @Override
    public void onGreeting(int status, Object objectPath) {
        if(mView != null){
            mView.onGreeting(status, objectPath);
        }
    }

    @Override
    public void onCover(int status, Object objectPath) {
        if(mView != null){
            mView.onCover(status, objectPath);
        }
    }

    @Override
    public void onSendMessageSuccess(Object obj) {
        if(mView != null){
            mView.onSendMessageSuccess(obj);
        }
    }

    @Override
    public void onRequestUpdateGroupChargeSuccess() {
        if(mView != null){
            mView.onRequestUpdateGroupChargeSuccess();
        }
    }

    @Override
    public void onOssAccessSuccess() {
        if(mView != null){
            mView.onOssAccessSuccess();
        }
    }

    @Override
    public void onOssAccessFailure(BaseResponse baseResponse) {
        if(mView != null){
            mView.onOssAccessFailure(baseResponse);
        }
    }

    @Override
    public void requestCreateGroup(CreateGroupBody createGroupBody) {
        if(model != null){
            model.requestCreateGroup(createGroupBody);
        }
    }

    @Override
    public void requestFindGroupInfo(GroupIdBody groupIdBody) {
        if(model != null){
            model.requestFindGroupInfo(groupIdBody);
        }
    }

    @Override
    public void requestUpGroupJoinApprove(JoinApproveBody body) {
        if(model != null){
            model.requestUpGroupJoinApprove(body);
        }
    }

    @Override
    public void requestHeadPortrait(Object objectPath) {
        // Paths are forwarded as plain Object values without checks, so their type and any null
        // handling are left to CreateGroupImpl.
        if(model != null){
            model.requestHeadPortrait(objectPath);
        }
    }

    @Override
    public void requestVideo(Object objectPath) {
        if(model != null){
            model.requestVideo(objectPath);
        }
    }

    @Override
    public void requestGreeting(Object objectPath) {
        if(model != null){
            model.requestGreeting(objectPath);
        }
    }

    @Override
    public void requestCover(Object objectPath) {
        if(model != null){
            model.requestCover(objectPath);
        }
    }

    @Override
    public void requestUpdateGroupCharge(GroupChargeBody body) {
        if(model != null){
            model.requestUpdateGroupCharge(body);
        }
    }

    @Override
    public void sendMessage(Object obj) {
        // The message object is forwarded untouched; the presenter neither builds nor checks it.
        if(model != null){
            model.sendMessage(obj);
        }
    }
}
