/*
 * Declares the roles for releasing a book. These cover submitting the release body, requesting OSS
 * access, counting input words, uploading files, loading chapter content, and updating a chapter
 * through a BookChapterUpBody. All Model methods return nothing, and the Listener repeats each of
 * the View's callbacks, so results are delivered by callback rather than by return value. No
 * Presenter interface is declared.
 */
package com.tordefen.team_book.contract;

import android.content.Context;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_book.api.body.BookChapterUpBody;
import com.tordefen.team_book.api.body.BookReleaseBody;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.bean.BookReleaseMulti;

import java.util.List;
import java.util.Map;

/**
 * 描述: 书籍发布
 */
public interface BookReleaseContract {

    interface Model {
        void requestRelease(BookReleaseBody params);

        void requestOssAccess(Context context);

        /**
         * Word counting takes the whole BookReleaseMulti list and reports a single int total
         * through onCalculationSuccess.
         */
        void calculationInputNumbers(List<BookReleaseMulti> dataList);

        /**
         * Uploads are identified by an untyped Object. The same fileObject comes back on failure
         * and progress, while success reports a separate key Object.
         */
        void requestUpLoadFile(Object fileObject);

        void requestBookReaderApi(Map<String, Object> map);

        void requestBookUpChapterApi(BookChapterUpBody body);
    }

    interface View extends IBaseView {
        void onReleaseSuccess();

        void onReleaseError();

        void onOssAccessSuccess();

        void onOssAccessFailure();

        void onCalculationSuccess(int wordCount);

        void onUpLoadFileSuccess(Object key);

        void onUpLoadFileFailure(Object fileObject);

        void onUpLoadFileProgress(Object fileObject);

        void onBookReaderSuccess(List<BookReleaseMulti> data);

        void onBookReaderFailure();


        void onBookUpChapterSuccess();

        void onBookUpChapterFailure();


        /**
         * The chapter title arrives as a BookReaderBean in its own callback, apart from
         * onBookReaderSuccess, which delivers a BookReleaseMulti list.
         */
        void onBookChapterTitle(BookReaderBean bookReader);
    }

    interface Listener {
        void onReleaseSuccess();

        void onReleaseError();

        void onOssAccessSuccess();

        void onOssAccessFailure();

        void onCalculationSuccess(int wordCount);

        void onUpLoadFileSuccess(Object key);

        void onUpLoadFileFailure(Object fileObject);

        void onUpLoadFileProgress(Object fileObject);

        void onBookReaderSuccess(List<BookReleaseMulti> data);

        void onBookReaderFailure();


        void onBookUpChapterSuccess();

        void onBookUpChapterFailure();


        void onBookChapterTitle(BookReaderBean bookReader);
    }
}
