/*
 * Contract for listing groups that friends have joined: Model fetches them from a parameter map,
 * and results arrive as JoinedGroupBean lists or a Throwable.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.JoinedGroupBean;

import java.util.List;
import java.util.Map;

public interface JoinFriendsGroupContract {
    interface View extends IBaseView {
        //展示好友加入圈子列表
        void showJoinFriendsGroupListView(List<JoinedGroupBean> data);

        //没有搜索到信息时,展示空布局
        void showEmptyView();

        void onFriendsGroupError(Throwable t);
    }

    /**
     * Listener has no showEmptyView, so the empty layout is declared only on the View side.
     */
    interface Listener {
        void showJoinFriendsGroupListView(List<JoinedGroupBean> list);
        void onFriendsGroupError(Throwable t);
    }

    interface Model {
        //获取好友的加入圈数据信息
        void getJoinFriendsGroupInfoApi(Map<String, Object> params);
    }
}
