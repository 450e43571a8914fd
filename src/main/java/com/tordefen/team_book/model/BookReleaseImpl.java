/*
 * Backs the chapter editor: it saves and updates chapters over the book API, loads a chapter and
 * turns its content into a list of text, picture and video items, initialises OSS storage, uploads
 * files and counts the characters typed. Every outcome goes to the single listener given to the
 * constructor, and each callback checks it for null. Network results arrive through Rx
 * subscribers. Upload events and the character count pass through one main-looper Handler, which
 * also throttles progress. ossAsyncTaskCancel cancels the OSS task and clears every message code
 * that Handler handles, so nothing queued before the cancel reaches the listener.
 */
package com.tordefen.team_book.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.filecachemanager.FileUpLoadExecutor;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_book.api.body.BookChapterUpBody;
import com.tordefen.team_book.api.body.BookReleaseBody;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookContentParamBean;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.bean.BookReleaseMulti;
import com.tordefen.team_book.bean.MultiPicture;
import com.tordefen.team_book.bean.MultiText;
import com.tordefen.team_book.bean.MultiVideo;
import com.tordefen.team_book.contract.BookReleaseContract;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookReleaseImpl implements BookReleaseContract.Model {
    private static final String TAG = BookReleaseImpl.class.getName();
    private BookReleaseContract.Listener listener;
    /**
     * Holds the newest upload progress value. Each progress message overwrites it and the delayed
     * HANDLER_PROGRESS reads it, so the listener gets the value current at delivery time, not the
     * one that scheduled the delay.
     */
    private Object latestProgress;
    /**
     * Codes this class posts to its own handler, handled in the same switch as the
     * FileUpLoadExecutor codes.
     */
    private final static int HANDLER_PROGRESS = 0X111;
    private final static int HANDLER_CALCULATION_INPUT_NUMBERS = 0x222;
    /**
     * Bound to the main looper, so every listener call made from here runs on the UI thread,
     * including the count posted from the worker thread in calculationInputNumbers.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_PROGRESS:
                    if (listener != null) {
                        // Reads the field rather than msg.obj, because msg.obj still holds the
                        // value from when the delay was scheduled.
                        listener.onUpLoadFileProgress(latestProgress);
                    }
                    break;
                // FileUpLoadExecutor's success, failure and progress messages are handled here;
                // ossAsyncTaskCancel removes the same codes.
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS:
                    if (listener != null) {
                        listener.onUpLoadFileSuccess(msg.obj);
                    }
                    break;
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR:
                    if (listener != null) {
                        listener.onUpLoadFileFailure(msg.obj);
                    }
                    break;
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS:
                    // throttle progress updates
                    if (handler != null) {
                        // The latest value reaches the listener at most once every 100 ms.
                        latestProgress = msg.obj;
                        // A delivery is already pending, so storing the value is enough. With
                        // progress 10, 20 and 30 arriving within 100 ms, the first schedules a
                        // delivery, the next two only overwrite latestProgress, and the listener
                        // receives 30 once.
                        if (handler.hasMessages(HANDLER_PROGRESS)) {
                            break;
                        }
                        Message message = Message.obtain();
                        message.what = HANDLER_PROGRESS;
                        message.obj = msg.obj;
                        handler.sendMessageDelayed(message, 100);
                    }
                    break;
                case HANDLER_CALCULATION_INPUT_NUMBERS:
                    if (listener == null) {
                        return;
                    }
                    // A count of 0 is an Integer, not null, so an empty document still reaches
                    // onCalculationSuccess; only a message with no object is dropped.
                    if (msg.obj == null) {
                        return;
                    }
                    if (listener != null) {
                        // Both senders box an int into obj, so this cast holds.
                        listener.onCalculationSuccess((Integer) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public BookReleaseImpl(BookReleaseContract.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void requestRelease(BookReleaseBody body) {
        ((TeamBookHttpUtils.getInstance()).getIApiServiceBook().requestBookSaveChapterApi(body))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestRelease onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onReleaseSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onReleaseError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求OSS对象储存权限
     *
     * @param context
     */
    @Override
    public void requestOssAccess(Context context) {
        // Only reports whether OSS initialisation worked; the uploads themselves go through
        // requestUpLoadFile.
        MessageRequestUtil.getIntance().initOss(context, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                LogUtil.e(TAG, "OSS对象存储初始化成功");
                if (listener != null) {
                    listener.onOssAccessSuccess();
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (listener != null) {
                    listener.onOssAccessFailure();
                }
            }
        });
    }

    @Override
    public void requestUpLoadFile(Object data) {
        // The argument must be a List or this cast throws. The executor is sized to the list and
        // reports back through handler with the HANDER_UP_LOAD_FILE_* codes.
        List list = (List) data;
        new FileUpLoadExecutor(list.size())
                .withHandler(handler)
                .requestUpLoadFile(list);
    }

    @Override
    public void calculationInputNumbers(List<BookReleaseMulti> datalist) {
        // With nothing to count, 0 is posted at once without starting a worker thread, so the
        // listener still hears back.
        if (datalist == null || datalist.size() <= 0) {
            Message message = Message.obtain();
            message.what = HANDLER_CALCULATION_INPUT_NUMBERS;
            message.obj = 0;
            handler.sendMessage(message);
            return;
        }
        // Counts on a new thread for each call. Only text items add to the total, by String length
        // in UTF-16 chars: text "abc", then a picture, then text "de" give 5.
        new Thread(() -> {
            int count = 0;
            for (int i = 0; i < datalist.size(); i++) {
                BookReleaseMulti item = datalist.get(i);
                // 1: text item
                if (item.getItemType() == BookReleaseMulti.RELEASE_MULTI_TEXT) {
                    MultiText multiText = item.getMultiText();
                    if (multiText != null && !TextUtils.isEmpty(multiText.getText())) {
                        count += multiText.getText().length();
                    }
                }
            }
            // Drops a count still waiting from an earlier call, so several edits within 100 ms
            // deliver one result.
            handler.removeMessages(HANDLER_CALCULATION_INPUT_NUMBERS);
            Message message = Message.obtain();
            message.what = HANDLER_CALCULATION_INPUT_NUMBERS;
            message.obj = count;
            handler.sendMessageDelayed(message, 100);
        }).start();
    }

    /**
     * The map is sent as the request query. A null or empty result list calls no listener method
     * at all, neither success nor failure.
     */
    @Override
    public void requestBookReaderApi(Map map) {
        ((TeamBookHttpUtils.getInstance()).getIApiServiceBook()
                .requestBookReaderApi(map))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxArrObservable<BookReaderBean>() {

                    @Override
                    protected void onSuccess(List<BookReaderBean> data, String msg) {
                        if (data != null && data.size() > 0) {
                            /**
                             * 设置标题和内容
                             */
                            setBookMulti(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onBookReaderFailure();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void requestBookUpChapterApi(BookChapterUpBody body) {
        (TeamBookHttpUtils.getInstance().getIApiServiceBook().requestBookUpChapterApi(body))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.onBookUpChapterSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onBookUpChapterFailure();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置标题和内容
     */
    private void setBookMulti(List<BookReaderBean> data) {
        // Only the first record is used. Its title callback fires before any content is built,
        // even when the content turns out empty.
        BookReaderBean bookReaderBean = data.get(0);
        if (listener != null) {
            listener.onBookChapterTitle(bookReaderBean);
        }
        if (bookReaderBean.getContentParam() != null
                && bookReaderBean.getContentParam().size() > 0) {
            List<BookReleaseMulti> datalist = new ArrayList<>();
            for (int j = 0; j < bookReaderBean.getContentParam().size(); j++) {
                BookContentParamBean contentParamBean = bookReaderBean.getContentParam().get(j);
                // One wrapper is made for each param, but it is added only in a known type branch,
                // so params of other types are skipped.
                BookReleaseMulti releaseMulti = new BookReleaseMulti();
                // 1: text, 2: picture, 3: video
                switch (contentParamBean.getType()) {
                    case 1:
                        MultiText multiText = new MultiText();
                        multiText.setText(contentParamBean.getContent());
                        releaseMulti.setItemType(BookReleaseMulti.RELEASE_MULTI_TEXT);
                        releaseMulti.setMultiText(multiText);
                        datalist.add(releaseMulti);
                        break;
                    case 2:
                        MultiPicture multiPicture = new MultiPicture();
                        multiPicture.setWidth(contentParamBean.getWidth());
                        multiPicture.setHeight(contentParamBean.getHeight());
                        multiPicture.setPicUrl(contentParamBean.getContent());
                        // Pictures rebuilt from the server are marked successful and take the
                        // content string as their URL, and videos below are treated the same way.
                        // No upload is started for them.
                        multiPicture.setSuccess(true);
                        releaseMulti.setItemType(BookReleaseMulti.RELEASE_MULTI_PICTURE);
                        releaseMulti.setMultiPicture(multiPicture);
                        datalist.add(releaseMulti);
                        break;
                    case 3:
                        MultiVideo multiVideo = new MultiVideo();
                        multiVideo.setVideoUrl(contentParamBean.getContent());
                        multiVideo.setSuccess(true);
                        releaseMulti.setItemType(BookReleaseMulti.RELEASE_MULTI_VIDEO);
                        releaseMulti.setMultiVideo(multiVideo);
                        datalist.add(releaseMulti);
                        break;
                    default:
                        break;
                }
            }
            if (listener == null) {
                return;
            }
            // If no param had a known type, onBookReaderSuccess is not called, and the listener
            // gets only the title callback.
            if (datalist.size() <= 0) {
                return;
            }
            listener.onBookReaderSuccess(datalist);
        }
    }

    /**
     * 取消OSS访问
     */
    public void ossAsyncTaskCancel() {
        // Cancels the OSS task, then removes every code the handler switch handles, so queued
        // success, error, progress or count messages don't reach the listener.
        MessageRequestUtil.getIntance().ossAsyncTaskCancel();
        if (handler != null) {
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS);
            handler.removeMessages(HANDLER_PROGRESS);
            handler.removeMessages(HANDLER_CALCULATION_INPUT_NUMBERS);
        }
    }
}
