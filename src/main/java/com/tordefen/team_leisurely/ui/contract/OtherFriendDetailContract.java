/*
 * Contract for another user's profile page: it loads the user's info as a LoginBean and their
 * posts as DynamicHotBean lists, and lets the viewer add or remove a like on a post. Model issues
 * four void requests; Listener mirrors every View callback except showEmptyView.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;

import java.util.List;
import java.util.Map;

public interface OtherFriendDetailContract {
    interface View extends IBaseView {
        void showEmptyView();

        void onQueryOtherError(Throwable t);

        void onQueryOtherInfoSuccess(List<DynamicHotBean> result);

        void onUserInfoSuccess(LoginBean loginBean);

        /**
         * topicId and position are passed into getPraiseAddApi and getPraiseRemoveApi and appear
         * again as parameters here, so a result can be matched to the post and row it concerns.
         */
        void onPraiseAddSuccess(String s, String topicId, int position);

        void onPraiseAddError(String errMsg);

        void onPraiseRemoveSuccess(String s, String topicId, int position);

        void onPraiseRemoveError(String errMsg);

        void onUserInfoError(Throwable t);
    }

    interface Listener {
        void onQueryOtherError(Throwable t);

        void onQueryOtherInfoSuccess(List<DynamicHotBean> result);

        void onUserInfoSuccess(LoginBean loginBean);

        void onPraiseAddSuccess(String s, String topicId, int position);

        void onPraiseAddError(String errMsg);

        void onPraiseRemoveSuccess(String s, String topicId, int position);

        void onPraiseRemoveError(String errMsg);

        void onUserInfoError(Throwable t);

    }

    /**
     * Posts and user info are separate requests: getQueryOtherInfoApi lines up with
     * onQueryOtherInfoSuccess and onQueryOtherError, getUserInfoApi with onUserInfoSuccess and
     * onUserInfoError.
     */
    interface Model {

        //查询其他用户信息
        void getQueryOtherInfoApi(Map<String, Object> params);

        //用户点赞
        void getPraiseAddApi(Map<String, Object> params, String topicId, int position);

        //用户取消点赞
        void getPraiseRemoveApi(Map<String, Object> params, String topicId, int position);

        //查询用户信息
        void getUserInfoApi(Map<String, Object> params);

    }
}
