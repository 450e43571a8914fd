/*
 * Contract for fetching group bubble data: Model requests it from a raw Map, and View and Listener
 * receive it as a map from String keys to GroupBubbleBean; View also declares showErrorView.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.GroupBubbleBean;

import java.util.Map;

public interface MineTeamContract {
    interface View extends IBaseView {

        void showErrorView();

        //拉取群气泡
        void onGroupBubbleResult(Map<String,GroupBubbleBean> data);

    }
    interface Listener {
        //拉取群气泡
        void onGroupBubbleResult(Map<String,GroupBubbleBean> data);

    }
    interface Model{
        //获取圈子气泡信息
        void requestGroupBubbleApi(Map mMap);

    }
}
