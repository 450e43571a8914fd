/*
 * Runs work off the main thread and, for AsyncThreadTask, returns the result on the main thread
 * through a Handler bound to the main looper. A lazily created singleton owns two executors: a
 * small parallel pool and a single-thread serial executor. exec picks one of them by the serial
 * flag. execAsyncTask wraps a task so that getTaskResult runs on the chosen worker and
 * onTaskComplete is posted to the main thread. Threads from both executors are daemons, so they do
 * not keep the JVM alive.
 */
package com.almevan.team_common.async_thread_pool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异步线程池：后台执行任务，需要时把结果交回主线程
 */
public class AsyncThreadPoolUtils {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AsyncThreadPoolUtils instance;

    private final ExecutorService mExecutor;
    /**
     * One thread, so serial tasks run one after another in submission order.
     */
    private final ExecutorService mSerialExecutor;
    /**
     * Bound to the main looper whatever thread builds the singleton, so posted callbacks always
     * run on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private AsyncThreadPoolUtils() {
        // The pool size is the processor count clamped to the range 2..4. For example, 8
        // processors give 4, 3 give 3, and 1 gives 2.
        int cores = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, "team-async-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
        // queue instead of adding threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        // Lets even core threads exit after 30 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        mExecutor = executor;
        mSerialExecutor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "team-async-serial");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static AsyncThreadPoolUtils getInstance() {
        if (instance == null) {
            synchronized (AsyncThreadPoolUtils.class) {
                if (instance == null) {
                    instance = new AsyncThreadPoolUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 后台执行
     */
    public void exec(Runnable runnable) {
        exec(runnable, false);
    }

    /**
     * @param serial true 时按提交顺序逐个执行（同一份数据的先后更新）
     */
    public void exec(Runnable runnable, boolean serial) {
        (serial ? mSerialExecutor : mExecutor).execute(runnable);
    }

    /**
     * getTaskResult 在后台线程执行，onTaskComplete 在主线程收到其结果
     */
    public <T> void execAsyncTask(AsyncThreadTask<T> task) {
        execAsyncTask(false, task);
    }

    /**
     * @param serial true 时按提交顺序逐个执行
     */
    public <T> void execAsyncTask(boolean serial, AsyncThreadTask<T> task) {
        // A null task is ignored without error.
        if (task == null) {
            return;
        }
        exec(() -> {
            // If getTaskResult throws, the runnable ends there and nothing is posted, so
            // onTaskComplete is not called.
            final T result = task.getTaskResult();
            mMainHandler.post(() -> task.onTaskComplete(result));
        }, serial);
    }

    public static abstract class AsyncThreadTask<T> {

        /**
         * 后台线程中执行
         */
        public abstract T getTaskResult();

        /**
         * 主线程中收到结果
         */
        public abstract void onTaskComplete(T result);
    }
}
