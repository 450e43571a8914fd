/*
 * Connects the dynamic-detail screen to DynamicDetailsModel in both directions. Each view request
 * is passed straight to the model. The model, built with this presenter as its listener, reports
 * results back through the on... methods, which forward them to the view only while it is
 * attached. Once removeView clears mView, results that arrive late are dropped rather than
 * delivered to a detached view.
 */
package com.tordefen.team_dynamic.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.dynamic.DynamicCommentBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.body.CommentBody;
import com.almevan.team_common.http.body.DetailsCommentBody;
import com.almevan.team_common.http.body.DynamicBody;
import com.tordefen.team_dynamic.contract.DynamicDetailsContract;
import com.tordefen.team_dynamic.model.DynamicDetailsModel;

import java.util.List;
import java.util.Map;

/**
 * 类的用途：动态详情Presenter层
 */
public class DynamicDetailsPresenter extends BasePresenterNew<DynamicDetailsContract.IView> implements DynamicDetailsContract.IModel
        , DynamicDetailsContract.IListener {
    /**
     * Created in the constructor and never reassigned, so the request methods call it without a
     * null check.
     */
    private DynamicDetailsModel model;

    public DynamicDetailsPresenter(DynamicDetailsContract.IView iView) {
        super(iView);
        // Passing this makes the presenter the model's listener, so every model result comes back
        // through the on... methods of this class.
        model = new DynamicDetailsModel(this);
    }

    @Override
    protected void removeView() {
        // After this, every callback below sees a null mView and drops its result, while requests
        // already sent to the model still complete.
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 功能描述：请求动态详情
     *
     * @param body
     */
    @Override
    public void requestDetalis(DynamicBody body) {
        // Pure delegation: the result returns later through onDetailsSuccess, not as a return
        // value.
        model.requestDetalis(body);
    }

    /**
     * 功能描述：请求动态评论列表
     *
     * @param body
     */
    @Override
    public void requestQueryComment(DetailsCommentBody body) {
        // Results arrive through onQueryCommentSuccess or onQueryCommentError.
        model.requestQueryComment(body);
    }

    /**
     * 功能描述：添加评论&回复
     *
     * @param body
     */
    @Override
    public void requestAddComment(CommentBody body) {
        // The model's reply comes back as a String in onAddCommentSuccess.
        model.requestAddComment(body);
    }

    /**
     * 功能描述：动态点赞
     *
     * @param body
     */
    @Override
    public void requestDynamicPraiseAdd(TalkPraiseVo body) {
        // The four praise requests each have their own success callback but share
        // onCommentPraiseError for failure.
        model.requestDynamicPraiseAdd(body);
    }

    /**
     * 功能描述：动态取消点赞
     *
     * @param body
     */
    @Override
    public void requestDynamicPraiseRemove(TalkPraiseVo body) {
        model.requestDynamicPraiseRemove(body);
    }

    /**
     * 功能描述：评论点赞
     *
     * @param body
     */
    @Override
    public void requestCommentPraiseAdd(TalkPraiseVo body) {
        model.requestCommentPraiseAdd(body);
    }

    /**
     * 功能描述：评论取消点赞
     *
     * @param body
     */
    @Override
    public void requestCommentPraiseRemove(TalkPraiseVo body) {
        model.requestCommentPraiseRemove(body);
    }

    /**
     * 功能描述：举报
     *
     * @param body
     */
    @Override
    public void requestReport(TalkPraiseVo body) {
        model.requestReport(body);
    }

    /**
     * 功能描述: 删除
     *
     * @param body
     */
    @Override
    public void requestDelete(TalkPraiseVo body) {
        model.requestDelete(body);
    }

    /**
     * 功能描述: 屏蔽动态
     *
     * @param map
     */
    @Override
    public void requestShieldItemDynamic(Map map) {
        // The map is passed on untouched. Its keys are whatever the model's request expects.
        model.requestShieldItemDynamic(map);
    }

    /**
     * 功能描述: 屏蔽此人动态
     *
     * @param map
     */
    @Override
    public void requestShieldFriendDynamic(Map map) {
        model.requestShieldFriendDynamic(map);
    }

    /**
     * 功能描述：请求动态详情成功
     *
     * @param object
     */
    @Override
    public void onDetailsSuccess(Object object) {
        // A request may finish after the view has detached. The null check drops the result
        // instead of throwing a NullPointerException.
        if (mView != null) {
            mView.onDetailsSuccess(object);
        }
    }

    /**
     * 功能描述：请求评论列表成功
     *
     * @param object
     */
    @Override
    public void onQueryCommentSuccess(List<DynamicCommentBean> object) {
        if (mView != null) {
            // The list is handed on as received, so the view and model share the same list
            // instance.
            mView.onQueryCommentSuccess(object);
        }
    }

    /**
     * 功能描述：请求评论列表失败
     *
     * @param baseResponse
     */
    @Override
    public void onQueryCommentError(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onQueryCommentError(baseResponse);
        }
    }

    /**
     * 功能描述：添加评论&回复成功
     *
     * @param object
     */
    @Override
    public void onAddCommentSuccess(String object) {
        if (mView != null) {
            mView.onAddCommentSuccess(object);
        }
    }

    /**
     * 功能描述：动态点赞成功
     *
     * @param object
     */
    @Override
    public void onDynamicPraiseAddSuccess(Object object) {
        if (mView != null) {
            mView.onDynamicPraiseAddSuccess(object);
        }
    }

    /**
     * 功能描述：动态取消点赞成功
     *
     * @param object
     */
    @Override
    public void onDynamicPraiseRemoveSuccess(Object object) {
        if (mView != null) {
            mView.onDynamicPraiseRemoveSuccess(object);
        }
    }

    /**
     * 功能描述：评论点赞成功
     *
     * @param object
     */
    @Override
    public void onCommentPraiseAddSuccess(Object object) {
        if (mView != null) {
            mView.onCommentPraiseAddSuccess(object);
        }
    }

    /**
     * 功能描述：评论取消点赞成功
     *
     * @param object
     */
    @Override
    public void onCommentPraiseRemoveSuccess(Object object) {
        if (mView != null) {
            mView.onCommentPraiseRemoveSuccess(object);
        }
    }

    /**
     * 功能描述：动态、评论点赞失败
     */
    @Override
    public void onCommentPraiseError() {
        if (mView != null) {
            // Takes no argument, so the view cannot tell from this call which of the four praise
            // requests failed.
            mView.onCommentPraiseError();
        }
    }

    /**
     * 功能描述：举报成功
     */
    @Override
    public void onReportSuccess(Object object) {
        if (mView != null) {
            mView.onReportSuccess(object);
        }
    }

    /**
     * 功能描述: 删除成功
     *
     * @param object
     */
    @Override
    public void onDeleteSuccess(Object object) {
        if (mView != null) {
            mView.onDeleteSuccess(object);
        }
    }

    /**
     * 功能描述：屏蔽 | 拉黑 个人动态成功
     */
    @Override
    public void onShieldItemDynamicSuccess() {
        if (mView != null) {
            // Carries no payload. The view must already know which item it asked to shield.
            mView.onShieldItemDynamicSuccess();
        }
    }

    /**
     * 功能描述：屏蔽 | 拉黑 此人动态信息
     */
    @Override
    public void onShieldFriendDynamicSuccess() {
        if (mView != null) {
            // As with the single-item case, no payload reaches the view, only the fact of success.
            mView.onShieldFriendDynamicSuccess();
        }
    }
}
