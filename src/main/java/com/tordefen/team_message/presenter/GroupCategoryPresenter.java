/*
 * Connects a group category and group-editing screen to GroupCategoryImpl. requestFindType and the
 * five requestUpGroup... edits go straight to the model, which answers with onFindByTypeSuccess,
 * an onUpGroup...Success callback or onRequestError. The presenter hands itself to the model as
 * listener in the constructor. Every relay checks the inherited mView, so results arriving after
 * removeView are silently dropped.
 */
package com.tordefen.team_message.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.tordefen.team_message.contract.GroupCategoryContract;
import com.tordefen.team_message.model.GroupCategoryImpl;

import java.util.List;

public class GroupCategoryPresenter extends BasePresenterNew<GroupCategoryContract.IView>
        implements GroupCategoryContract.IListener, GroupCategoryContract.IModel {

    /**
     * Set only in the constructor, which is why the request methods below call it without a null
     * check.
     */
    private GroupCategoryImpl model;

    public GroupCategoryPresenter(GroupCategoryContract.IView iGroupView) {
        super(iGroupView);
        model = new GroupCategoryImpl(this);
    }

    @Override
    protected void removeView() {
        if(mView != null){
            mView = null;
        }
    }

    @Override
    public void onFindByTypeSuccess(List<GroupTypeBean> groupTypeBeans) {
        if(mView != null){
            mView.onFindByTypeSuccess(groupTypeBeans);
        }
    }

    @Override
    public void onRequestError(BaseResponse baseResponse) {
        if(mView != null){
            mView.onRequestError(baseResponse);
        }
    }

    @Override
    public void onUpGroupNameSuccess() {
        if(mView != null){
            mView.onUpGroupNameSuccess();
        }
    }

    @Override
    public void onUpGroupIntroSuccess() {
        if(mView != null){
            mView.onUpGroupIntroSuccess();
        }
    }

    @Override
    public void onUpGroupNoticeSuccess() {
        if(mView != null){
            mView.onUpGroupNoticeSuccess();
        }
    }

    @Override
    public void onUpGroupWealSuccess() {
        if(mView != null){
            mView.onUpGroupWealSuccess();
        }
    }

    @Override
    public void onUpGroupPublishSuccess() {
        if(mView != null){
            mView.onUpGroupPublishSuccess();
        }
    }

    @Override
    public void requestFindType(int type) {
        // The int type is passed on unchanged; its meaning is decided by GroupCategoryImpl, not
        // here.
        model.requestFindType(type);
    }

    @Override
    public void requestUpGroupName(UpdateGroupBody body) {
        // Each of the five edit requests takes the same UpdateGroupBody type and forwards it
        // untouched, so only the method chosen tells the model which group attribute is being
        // changed.
        model.requestUpGroupName(body);
    }

    @Override
    public void requestUpGroupIntro(UpdateGroupBody body) {
        model.requestUpGroupIntro(body);
    }

    @Override
    public void requestUpGroupNotice(UpdateGroupBody body) {
        model.requestUpGroupNotice(body);
    }

    @Override
    public void requestUpGroupWeal(UpdateGroupBody body) {
        model.requestUpGroupWeal(body);
    }

    @Override
    public void requestUpGroupPublish(UpdateGroupBody body) {
        model.requestUpGroupPublish(body);
    }

}
