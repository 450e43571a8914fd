/*
 * Connects the union member editing view to BookUnionEditMemberImpl. getGroupMemberList is
 * forwarded to the impl, which was built with this presenter as its listener and answers through
 * the refresh, load-more and selection callbacks. Each callback hands its data to mView unchanged
 * while the view is attached.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.tordefen.team_book.contract.BookUnionEditMemberContract;
import com.tordefen.team_book.model.BookUnionEditMemberImpl;

import java.util.List;

public class BookUnionEditMemberPresenter extends BasePresenterNew<BookUnionEditMemberContract.View> implements BookUnionEditMemberContract.Model, BookUnionEditMemberContract.Listener {
    private BookUnionEditMemberImpl model;

    public BookUnionEditMemberPresenter(BookUnionEditMemberContract.View view) {
        super(view);
        model = new BookUnionEditMemberImpl(this);
    }

    /**
     * Unlike BookReleasePresenter, nothing is cancelled on the model; a result arriving after this
     * is dropped by the mView checks.
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }


    @Override
    public void getGroupMemberList(Object dataBean) {
        if (model != null) {
            model.getGroupMemberList(dataBean);
        }
    }

    /**
     * 刷新错误
     *
     * @param baseResponse
     */
    @Override
    public void onRefreshError(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onRefreshError(baseResponse);
        }
    }

    /**
     * 加载更多错误
     *
     * @param baseResponse
     */
    @Override
    public void onLoadMoreError(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onLoadMoreError(baseResponse);
        }
    }

    /**
     * 刷新成功
     *
     * @param listGroupMemberListBeans
     */
    @Override
    public void onRefreshSuccess(List<GroupCustomBean> listGroupMemberListBeans) {
        if (mView != null) {
            mView.onRefreshSuccess(listGroupMemberListBeans);
        }
    }

    /**
     * 加载更多成功
     *
     * @param listGroupMemberListBeans
     */
    @Override
    public void onLoadMoreSuccess(List<GroupCustomBean> listGroupMemberListBeans) {
        if (mView != null) {
            mView.onLoadMoreSuccess(listGroupMemberListBeans);
        }
    }

    /**
     * 发送的选中成员
     *
     * @param listSelectBeans
     */
    @Override
    public void onSelectBeans(List<GroupCustomBean> listSelectBeans) {
        // The selected members are delivered by the impl through this listener method and go to
        // the view as a list.
        if (mView != null) {
            mView.onSelectBeans(listSelectBeans);
        }
    }
}
