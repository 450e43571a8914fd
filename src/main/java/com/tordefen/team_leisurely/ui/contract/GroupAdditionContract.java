/*
 * Contract for a page where a user views a group and joins it: Model fetches group info, sends a
 * join request and requests charge data, each from a String-keyed parameter map, and Listener
 * mirrors every View callback.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;

import java.util.List;
import java.util.Map;

public interface GroupAdditionContract {
    interface View extends IBaseView {

        /**
         * 请求混响群信息成功
         *
         * @param findGroupInfoBean
         */
        void onGroupInfoSuccess(FindGroupInfoBean findGroupInfoBean);

        /**
         * 请求混响群信息失败
         */
        void onError(String reasonCode);

        /**
         * Takes no arguments, so the view learns only that the join completed; onError is the only
         * error callback the View declares.
         */
        void onJoinSuccess();

        void onSnsChargeSuccess(List<GroupChargeBean> data);
    }

    interface Listener {

        void onGroupInfoSuccess(FindGroupInfoBean findGroupInfoBean);

        void onError(String reasonCode);

        void onJoinSuccess();

        void onSnsChargeSuccess(List<GroupChargeBean> data);

    }

    interface Model {
        void getFindGroupInfoInfoApi(Map<String, Object> params);

        void getJoinGroupApi(Map<String, Object> params);

        /**
         * The charge result is typed as a list of GroupChargeBean in onSnsChargeSuccess; no
         * failure callback is declared for it.
         */
        void requestSnsCharge(Map<String, Object> params);
    }
}
