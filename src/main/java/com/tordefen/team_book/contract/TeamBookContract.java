/*
 * Declares the MVP roles for the book list. The Presenter request matches the Model method by name
 * and parameter map, the Model returns an Observable of BaseArrayBean of BookListItemBean, and the
 * View gets a plain list or an error message.
 */
package com.tordefen.team_book.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_book.bean.BookListItemBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 描述: 宇宙书籍
 */
public interface TeamBookContract {

    interface Model {
        Observable<BaseArrayBean<BookListItemBean>> requestTeamBookListApi(Map<String, Object> params);

    }

    interface View extends IBaseView {

        void onTeamBookListSuccess(List<BookListItemBean> bookUnique);

        void onTeamBookListError(String message);

    }

    interface Presenter {

        void requestTeamBookListApi(Map<String, Object> params);
    }
}
