/*
 * Declares the MVP roles for the chapter directory. The Presenter request takes the same map as
 * the Model method, the Model returns an Observable of BaseArrayBean of BookChapterCatalogueBean,
 * and the View gets either the chapter list or an error message.
 */
package com.tordefen.team_book.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 描述: 章节目录
 */
public interface BookDirContract {

    interface Model {
        Observable<BaseArrayBean<BookChapterCatalogueBean>> requestBookDirListApi(Map<String, Object> map);

    }

    interface View extends IBaseView {
        void onBookDirListSuccess(List<BookChapterCatalogueBean> bookList);

        void onBookDirListError(String msg);
    }

    interface Presenter {

        void requestBookDirListApi(Map<String, Object> map);
    }
}
