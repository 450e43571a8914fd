/*
 * Declares the roles for a group audit list whose entries are passed or refused. Model calls
 * return nothing, so outcomes come back through Listener callbacks that View mirrors one for one,
 * and View adds an empty-state hook. Failures of the list load arrive as a Throwable, while pass
 * and refuse failures arrive as message strings.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.GroupAuditBean;

import java.util.List;
import java.util.Map;

public interface TeamToExamineContract {

    interface Model {
        void getGroupAuditInfoApi(Map<String, Object> requestBodyMap);
        /**
         * Both the list position and the group id are carried into the result callbacks, so an
         * outcome can be tied to a row and to a group at once.
         */
        void getGroupPassInfoApi(Map<String, Object> requestBodyMap, int position, long groupId);
        void getGroupRefuseInfoApi(Map<String, Object> requestBodyMap, int position, long groupId);
    }

    interface Listener {
        void onRecommendListSuccess(List<GroupAuditBean> recommendBeanList);

        void onError(Throwable baseError);

        void showGroupPass(String s, int adapterPosition, long groupId);

        void showGroupRefuse(String s, int adapterPosition, long groupId);

        void onGroupRefuseError(String msg);

        void onGroupPassError(String msg);
    }

    interface View extends IBaseView {
        void showEmptyView();

        void onRecommendListSuccess(List<GroupAuditBean> recommendBeanList);

        void onError(Throwable baseError);

        void showGroupPass(String s, int adapterPosition, long groupId);

        void showGroupRefuse(String s, int adapterPosition, long groupId);

        void onGroupRefuseError(String msg);

        void onGroupPassError(String msg);
    }
}
