/*
 * Contract for a quick-mixing match: Model queries the current match and cancels it, each from a
 * String-keyed map. View and Listener receive a FastBlendQueryBean or a message for the query, and
 * for the cancel a reason code string or an error message.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.FastBlendQueryBean;

import java.util.Map;

public interface MatchingContract {
    interface View extends IBaseView {
        void onFastBlendQuerySuccess(FastBlendQueryBean data);

        void onFastBlendQueryError(String message);

        void onFastBlendCancelSuccess(String reasonCode);

        void onFastBlendCancelError(String message);
    }

    interface Listener {

        void onFastBlendQuerySuccess(FastBlendQueryBean data);

        void onFastBlendQueryError(String message);

        void onFastBlendCancelSuccess(String reasonCode);

        void onFastBlendCancelError(String message);

    }

    interface Model {
        //快捷混音查询匹配信息
        void getFastBlendQueryApi(Map<String, Object> params);

        //快捷混音取消匹配
        void getFastBlendCancelApi(Map<String, Object> params);
    }
}
