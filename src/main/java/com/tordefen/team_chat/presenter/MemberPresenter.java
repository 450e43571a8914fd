package com.tordefen.team_chat.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.tordefen.team_chat.contract.MemberContract;
import com.tordefen.team_chat.model.MemberImpl;

import java.util.List;

/**
 * <pre>
 *      Description 成员 presenter
 * </pre>
 */

public class MemberPresenter extends
        BasePresenterNew<MemberContract.IView>
        implements MemberContract.IModel,
        MemberContract.IListener {

    /**
     * Member model. It reports back through this presenter, which forwards each result to the view
     * only while one is attached.
     */
    private MemberImpl model;

    public MemberPresenter(MemberContract.IView view) {
        super(view);
        model = new MemberImpl(this);
    }

    /**
     * Only clears the view. Results that arrive after this are dropped by the mView checks.
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 拉黑或解除拉黑
     */
    @Override
    public void requestBlendMember(Object groupID, boolean needBlend) {
        // Blocking and unblocking share this one call. needBlend picks which one the model
        // performs, and groupID is passed through untyped.
        if (model != null) {
            model.requestBlendMember(groupID, needBlend);
        }
    }

    /**
     * 获取群组成员列表
     */
    @Override
    public void requestMemberList(Object groupID) {
        // The list comes back split into refresh and load-more paths, each with its own success
        // and error callback. The model decides which path fires.
        if (model != null) {
            model.requestMemberList(groupID);
        }
    }

    /**
     * 设置选中用户为管理员
     */
    @Override
    public void setGroupMemberRole(Object body) {
        // body is passed as an Object. The model decides its shape.
        if (model != null) {
            model.setGroupMemberRole(body);
        }
    }

    /**
     * 转移群主
     */
    @Override
    public void transferGroupOwner(Object body) {
        if (model != null) {
            model.transferGroupOwner(body);
        }
    }

    /**
     * 添加成员
     *
     * @param recommendBody 添加成员
     */
    @Override
    public void requestRecommendMember(RecommendBody recommendBody) {
        if (model != null) {
            model.requestRecommendMember(recommendBody);
        }
    }

    /**
     * 删除成员
     *
     * @param recommendBody 删除成员
     */
    @Override
    public void requestDeleteMember(DeleteBody recommendBody) {
        if (model != null) {
            model.requestDeleteMember(recommendBody);
        }
    }

    /**
     * Refresh errors and load-more errors are kept apart so that each reaches its own view
     * handler.
     */
    @Override
    public void onRefreshError(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onRefreshError(baseResponse);
        }
    }

    @Override
    public void onLoadMoreError(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onLoadMoreError(baseResponse);
        }
    }

    /**
     * 群成员下拉刷新
     *
     * @param betResponseList 成员列表
     */
    @Override
    public void onRefreshSuccess(List<GroupCustomBean> betResponseList) {
        if (mView != null) {
            mView.onRefreshSuccess(betResponseList);
        }
    }

    /**
     * 群成员 列表 上拉加载
     *
     * @param betResponseList 成员列表
     */
    @Override
    public void onLoadMoreSuccess(List<GroupCustomBean> betResponseList) {
        if (mView != null) {
            mView.onLoadMoreSuccess(betResponseList);
        }
    }

    /**
     * 添加成员 成功
     *
     * @param empty 空
     */
    @Override
    public void onRecommendMemberSuccess(Object empty) {
        if (mView != null) {
            mView.onRecommendMemberSuccess(empty);
        }
    }

    /**
     * 删除成员
     *
     * @param emptyResponse 空
     */
    @Override
    public void onDeleteMemberSuccess(Object emptyResponse) {
        if (mView != null) {
            mView.onDeleteMemberSuccess(emptyResponse);
        }
    }
}
