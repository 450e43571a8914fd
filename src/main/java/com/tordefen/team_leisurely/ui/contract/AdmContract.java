/*
 * Declares the view, callback and model roles for showing a group's administrators and ordinary
 * members as ChangeAdmBean lists. Model.queryGroupMember returns nothing, and Listener repeats the
 * View's two list callbacks with the same argument types.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;

import java.util.List;

public interface AdmContract {
    interface View extends IBaseView {
        /**
         * 展示圈内管理员与普通成员
         *
         * @param data
         */
        void onFindAdminMember(List<ChangeAdmBean> data);


        /**
         * 展示圈内群规成员
         *
         * @param data
         */
        void onRefreshOrdinaryMemberSuccess(List<ChangeAdmBean> data);
    }

    interface Listener {
        void onFindAdminMember(List<ChangeAdmBean> list);

        void onRefreshOrdinaryMemberSuccess(List<ChangeAdmBean> list);
    }

    /**
     * The tag is typed as Object, so any value may be passed; nothing here fixes what it must be.
     */
    interface Model {
        /**
         * 请求该圈子的圈主及其它成员
         *
         * @param tag
         */
        void queryGroupMember(Object tag);

    }
}
