/*
 * Gives RxJava Observable chains one shared thread switch through compose. The upstream work
 * subscribes on the io scheduler, and operators placed after the transformer run on the Android
 * main thread.
 */
package com.almevan.team_common.http;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 线程调度
 */
public class RxScheduler {

    /**
     * 统一线程处理：io线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
