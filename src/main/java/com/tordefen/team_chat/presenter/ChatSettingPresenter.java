/*
 * Presenter for the chat settings screen, which reads friend info and removes friends.
 * getFriendInfo and deleteFromFriendList pass a List<String> to a ChatSettingImpl that is created
 * with this presenter as its listener. The four result callbacks hand SDK friend results, or a
 * BaseResponse error, to mView while it is set.
 */
package com.tordefen.team_chat.presenter;

import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_chat.contract.ChatSettingContract;
import com.tordefen.team_chat.model.ChatSettingImpl;

import java.util.List;

public class ChatSettingPresenter extends BasePresenterNew<ChatSettingContract.IView>
        implements ChatSettingContract.IModel, ChatSettingContract.IListener
{
    private ChatSettingImpl impl;

    public ChatSettingPresenter(ChatSettingContract.IView view) {
        super(view);
        impl = new ChatSettingImpl(this);
    }

    @Override
    protected void removeView() {
        // Clearing mView means any friend result that arrives later is discarded.
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void getFriendInfo(List<String> friendList) {
        impl.getFriendInfo(friendList);
    }

    @Override
    public void deleteFromFriendList(List<String> friendList) {
        if (impl != null){
            impl.deleteFromFriendList(friendList);
        }
    }

    @Override
    public void onGetFriendInfoSuccess(List<V2TIMFriendInfoResult> friendInfoResults) {
        if (mView != null){
            mView.onGetFriendInfoSuccess(friendInfoResults);
        }
    }

    @Override
    public void onGetFriendInfoError(BaseResponse response) {
        if (mView != null){
            mView.onGetFriendInfoError(response);
        }
    }

    @Override
    public void onDeleteFromFriendSuccess() {
        // Deletion success carries no data, so the view must keep track of which entries it
        // removed.
        if (mView != null){
            mView.onDeleteFromFriendSuccess();
        }
    }

    @Override
    public void onDeleteFromFriendError(BaseResponse response) {
        if (mView != null){
            mView.onDeleteFromFriendError(response);
        }
    }
}
