/*
 * Contract for an application list that can be refreshed and whose entries can be accepted or
 * rejected. Listener mirrors the View's outcomes except the empty state: showEmptyView has no
 * Listener counterpart, and the list arrives there as onApplyBlendListSuccess. Model requests
 * return nothing.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.ApplyBlendBean;

import java.util.List;
import java.util.Map;

public interface ApplyFragmentContract {
    interface View extends IBaseView {
        //显示申请混音列表
        void showApplyBlendListView(List<ApplyBlendBean> list);
        //显示结果为空
        void showEmptyView();
        //刷新请求错误
        void onError(BaseResponse baseResponse);

        //同意请求接口
        void showAcceptView(String info, int position);
        //同意错误
        void onAcceptError(String message);

        //拒绝请求接口
        void showRejectView(String info, int position);

        //拒绝错误
        void onRejectError(String message);
    }

    interface Listener{
        void onError(BaseResponse baseResponse);

        void onApplyBlendListSuccess(List<ApplyBlendBean> list);

        /**
         * The accept and reject requests take a position and these callbacks take one too, letting
         * a result be tied to the row it came from.
         */
        void showAcceptView(String info, int position);

        void onAcceptError(String message);

        void showRejectView(String info, int position);

        void onRejectError(String message);
    }

    /**
     * Each request takes a String-keyed parameter map whose keys this interface does not fix.
     */
    interface Model{
        //申请混响信息
        void getApplyBlendInfoApi(Map<String,Object> params);

        //同意申请信息
        void getAcceptInfoApi(Map<String,Object> params, int position);

        //拒绝申请信息
        void getRejectInfoApi(Map<String,Object> params, int position);
    }
}
