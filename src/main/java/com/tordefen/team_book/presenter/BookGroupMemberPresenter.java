/*
 * Bridges a group member screen and a member-loading model in both directions. The presenter
 * builds the model with itself as listener. The view calls the request methods here, which forward
 * to the model, and the model answers through the listener methods, which this class relays to the
 * view. No request method returns a result; every outcome arrives later as a listener call.
 * removeView cuts both paths by running the model's cleanup and clearing mView.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.tordefen.team_book.contract.BookGroupMemberContract;
import com.tordefen.team_book.model.BookGroupMemberImpl;

import java.util.List;
import java.util.Map;

/**
 * Implements the model contract rather than a presenter contract, so the view can call the same
 * request methods the model exposes.
 */
public class BookGroupMemberPresenter extends BasePresenterNew<BookGroupMemberContract.View> implements BookGroupMemberContract.Model,
        BookGroupMemberContract.Listener {


    private BookGroupMemberImpl model;


    public BookGroupMemberPresenter(BookGroupMemberContract.View view) {
        super(view);
        // Passing this registers the presenter as the listener that receives every result the
        // model produces.
        this.model = new BookGroupMemberImpl(this);
    }


    @Override
    protected void removeView() {
        if (model != null) {
            // Runs the model's cleanup before the view reference is dropped, so both sides of the
            // bridge are released together.
            model.onRemoveHandlerMessage();
        }
        if (mView != null) {
            mView = null;
        }
    }


    @Override
    public void getGroupMemberList(Object pageNum) {
        if (model != null) {
            model.getGroupMemberList(pageNum);
        }
    }

    @Override
    public void getLoadMoreMemberList(Object pageNum) {
        if (model != null) {
            model.getLoadMoreMemberList(pageNum);
        }
    }

    @Override
    public void getJoinGroupInfoApi(Map map) {
        if (model != null) {
            model.getJoinGroupInfoApi(map);
        }
    }

    @Override
    public void searchMember(Object param) {
        if (model != null) {
            model.searchMember(param);
        }
    }


    @Override
    public void onRefreshError(BaseResponse errorBody) {
        if (mView != null) {
            // The error arrives as the whole BaseResponse rather than a message, and is passed to
            // the view intact.
            mView.onRefreshError(errorBody);
        }
    }

    @Override
    public void onLoadMoreError(BaseResponse errorBody) {
        if (mView != null) {
            mView.onLoadMoreError(errorBody);
        }
    }

    @Override
    public void onRefreshSuccess(List<GroupCustomBean> list) {
        if (mView != null) {
            // The list is relayed as received; refresh and load-more results reach separate view
            // methods so the view can tell them apart.
            mView.onRefreshSuccess(list);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<GroupCustomBean> list) {
        if (mView != null) {
            mView.onLoadMoreSuccess(list);
        }
    }

    @Override
    public void onJoinGroupInfoSuccess(List<GroupCustomBean> list) {
        if (mView != null) {
            mView.onJoinGroupInfoSuccess(list);
        }
    }

    @Override
    public void onJoinGroupInfoError() {
        if (mView != null) {
            mView.onJoinGroupInfoError();
        }
    }

    @Override
    public void onSearchSuccess(List<GroupCustomBean> list) {
        if (mView != null){
            mView.onSearchSuccess(list);
        }
    }

    @Override
    public void onSelectBeans(List<GroupCustomBean> list) {
        if (mView!=null){
            mView.onSelectBeans(list);
        }
    }

    @Override
    public void onAgainCombinationAdapterData(List<GroupCustomBean> list) {
        if (mView!=null){
            mView.onAgainCombinationAdapterData(list);
        }
    }
}
