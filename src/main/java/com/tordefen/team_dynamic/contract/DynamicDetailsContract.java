/*
 * Declares the contract for the detail screen of one dynamic. IModel covers loading the dynamic
 * and its comments, deleting, reporting, praising the dynamic or a comment, adding a comment and
 * shielding. IListener lists the outcomes, and IView, extending IBaseView, declares the same
 * thirteen callbacks so a presenter can forward each outcome unchanged.
 */
package com.tordefen.team_dynamic.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.dynamic.DynamicCommentBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.body.CommentBody;
import com.almevan.team_common.http.body.DetailsCommentBody;
import com.almevan.team_common.http.body.DynamicBody;

import java.util.List;
import java.util.Map;

public interface DynamicDetailsContract {
    interface IModel {
        void requestDetalis(DynamicBody dynamicBody);

        /**
         * Comments are requested with their own DetailsCommentBody rather than the DynamicBody
         * used for the dynamic itself.
         */
        void requestQueryComment(DetailsCommentBody body);

        void requestDelete(TalkPraiseVo praiseVo);

        void requestReport(TalkPraiseVo praiseVo);

        void requestDynamicPraiseAdd(TalkPraiseVo praiseVo);

        void requestDynamicPraiseRemove(TalkPraiseVo praiseVo);

        /**
         * Comment praise takes the same TalkPraiseVo as dynamic praise, but only comment praise
         * has a failure callback, onCommentPraiseError.
         */
        void requestCommentPraiseAdd(TalkPraiseVo praiseVo);

        void requestCommentPraiseRemove(TalkPraiseVo praiseVo);

        void requestAddComment(CommentBody commentBody);

        void requestShieldItemDynamic(Map params);

        void requestShieldFriendDynamic(Map params);
    }

    interface IListener {

        /**
         * This is the one list-typed result; most other success callbacks carry a plain Object,
         * and adding a comment returns a String.
         */
        void onQueryCommentSuccess(List<DynamicCommentBean> baseResponse);

        void onQueryCommentError(BaseResponse data);

        void onDeleteSuccess(Object object);

        void onReportSuccess(Object object);

        void onDetailsSuccess(Object object);

        void onDynamicPraiseAddSuccess(Object object);

        void onDynamicPraiseRemoveSuccess(Object object);

        void onCommentPraiseAddSuccess(Object object);

        void onCommentPraiseRemoveSuccess(Object object);

        void onCommentPraiseError();

        void onAddCommentSuccess(String object);

        void onShieldFriendDynamicSuccess();

        /**
         * The two shield callbacks carry no data, only the fact of success.
         */
        void onShieldItemDynamicSuccess();
    }

    interface IView extends IBaseView {
        void onQueryCommentSuccess(List<DynamicCommentBean> baseResponse);

        void onQueryCommentError(BaseResponse data);

        void onDeleteSuccess(Object object);

        void onReportSuccess(Object object);

        void onDetailsSuccess(Object object);

        void onDynamicPraiseAddSuccess(Object object);

        void onDynamicPraiseRemoveSuccess(Object object);

        void onCommentPraiseAddSuccess(Object object);

        void onCommentPraiseRemoveSuccess(Object object);

        void onCommentPraiseError();

        void onAddCommentSuccess(String object);

        void onShieldFriendDynamicSuccess();

        void onShieldItemDynamicSuccess();
    }
}
