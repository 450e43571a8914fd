/*
 * Relays book publishing work between a view and BookReleaseImpl. The view calls the request
 * methods (OSS access, file upload, word count, loading book content, saving a chapter,
 * releasing), and each is forwarded to the impl only while the model is non-null. The impl is
 * built with this presenter as its listener, so its results come back through the on… callbacks,
 * which pass them to mView unchanged. Once removeView has run, mView is null and every late
 * callback is silently dropped.
 */
package com.tordefen.team_book.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_book.api.body.BookChapterUpBody;
import com.tordefen.team_book.api.body.BookReleaseBody;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.bean.BookReleaseMulti;
import com.tordefen.team_book.contract.BookReleaseContract;
import com.tordefen.team_book.model.BookReleaseImpl;

import java.util.List;
import java.util.Map;

/**
 * 书籍发布
 */
public class BookReleasePresenter extends BasePresenterNew<BookReleaseContract.View> implements BookReleaseContract.Model, BookReleaseContract.Listener {

    /**
     * Assigned once in the constructor; nothing here clears it, so requests keep reaching the impl
     * even after removeView.
     */
    private BookReleaseImpl model;

    public BookReleasePresenter(BookReleaseContract.View view) {
        super(view);
        // Passing this registers the presenter as the impl's Listener, which is how the on…
        // methods below get called.
        model = new BookReleaseImpl(this);
    }

    /**
     * Asks the impl to cancel its OSS task first, then clears mView; the model reference itself is
     * kept.
     */
    @Override
    protected void removeView() {
        if (this.model != null) {
            this.model.ossAsyncTaskCancel();
        }

        if (mView != null) {
            mView = null;
        }
    }

    /**
     * ossAccess权限获取成功
     */
    @Override
    public void onOssAccessSuccess() {
        if (mView != null) {
            mView.onOssAccessSuccess();
        }
    }

    /**
     * ossAccess权限获取失败
     */
    @Override
    public void onOssAccessFailure() {
        if (mView != null) {
            mView.onOssAccessFailure();
        }
    }

    /**
     * 文件上传进度
     *
     * @param map 文件实体
     */
    @Override
    public void onUpLoadFileProgress(Object map) {
        // The progress payload is passed through untouched; its shape is set between the impl and
        // the view.
        if (mView != null) {
            mView.onUpLoadFileProgress(map);
        }
    }

    /**
     * 文件上传成功
     *
     * @param mapUrl 文件实体
     */
    @Override
    public void onUpLoadFileSuccess(Object mapUrl) {
        if (mView != null) {
            mView.onUpLoadFileSuccess(mapUrl);
        }
    }

    /**
     * 文件上传失败
     *
     * @param map 文件实体
     */
    @Override
    public void onUpLoadFileFailure(Object map) {
        if (mView != null) {
            mView.onUpLoadFileFailure(map);
        }
    }

    /**
     * 字数计算成功
     *
     * @param num 数目
     */
    @Override
    public void onCalculationSuccess(int num) {
        // Carries the count the impl computed from the list given to calculationInputNumbers.
        if (mView != null) {
            mView.onCalculationSuccess(num);
        }
    }

    /**
     * 书籍内容获取成功
     *
     * @param list 内容
     */
    @Override
    public void onBookReaderSuccess(List<BookReleaseMulti> list) {
        if (mView != null) {
            mView.onBookReaderSuccess(list);
        }
    }

    /**
     * 书籍内容获取失败
     */
    @Override
    public void onBookReaderFailure() {
        if (mView != null) {
            mView.onBookReaderFailure();
        }
    }

    /**
     * 章节标题
     *
     * @param bean 书籍信息
     */
    @Override
    public void onBookChapterTitle(BookReaderBean bean) {
        // Book info for the chapter title is relayed separately from onBookReaderSuccess; the impl
        // chooses when each is sent.
        if (mView != null) {
            mView.onBookChapterTitle(bean);
        }
    }

    /**
     * 章节数据保存成功
     */
    @Override
    public void onBookUpChapterSuccess() {
        if (mView != null) {
            mView.onBookUpChapterSuccess();
        }
    }

    /**
     * 章节数据保存失败
     */
    @Override
    public void onBookUpChapterFailure() {
        if (mView != null) {
            mView.onBookUpChapterFailure();
        }
    }

    /**
     * 发布成功
     */
    @Override
    public void onReleaseSuccess() {
        if (mView != null) {
            mView.onReleaseSuccess();
        }
    }

    /**
     * 发布失败
     */
    @Override
    public void onReleaseError() {
        if (mView != null) {
            mView.onReleaseError();
        }
    }


    /**
     * 获取ossAccess权限
     *
     * @param context
     */
    @Override
    public void requestOssAccess(Context context) {
        // Each request method is a plain forward: nothing is queued if the model is null, and no
        // result is returned here, only through the callbacks.
        if (model != null) {
            model.requestOssAccess(context);
        }
    }

    /**
     * 书籍发布
     *
     * @param body
     */
    @Override
    public void requestRelease(BookReleaseBody body) {
        if (model != null) {
            model.requestRelease(body);
        }
    }

    //文件上传
    @Override
    public void requestUpLoadFile(Object map) {
        if (model != null) {
            model.requestUpLoadFile(map);
        }
    }

    //字数计算
    @Override
    public void calculationInputNumbers(List<BookReleaseMulti> dataList) {
        if (model != null) {
            model.calculationInputNumbers(dataList);
        }
    }

    /**
     * The raw Map is handed to the impl as is; its keys are whatever the impl's request expects.
     */
    @Override
    public void requestBookReaderApi(Map map) {
        if (model != null) {
            model.requestBookReaderApi(map);
        }
    }

    @Override
    public void requestBookUpChapterApi(BookChapterUpBody body) {
        if (model != null) {
            model.requestBookUpChapterApi(body);
        }
    }

}
