/*
 * Returns the team book list request from the book API singleton unscheduled and unsubscribed, so
 * the caller decides threading and when it runs.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.TeamBookContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * <p>
 * Description:团队组织书籍列表界面的model
 */
public class TeamBookModelImpl implements TeamBookContract.Model {

    /**
     * 请求团队组织书籍列表
     *
     * @param query
     * @return
     */
    @Override
    public Observable<BaseArrayBean<BookListItemBean>> requestTeamBookListApi(Map query) {
        // Calls requestTeamListApi with the caller's query map unchanged.
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().requestTeamListApi(query);
    }
}
