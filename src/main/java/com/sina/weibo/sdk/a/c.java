package com.sina.weibo.sdk.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Base for a task whose doInBackground() result is delivered to onPostExecute on the main thread
 * once the FutureTask future completes.
 */
public abstract class c<Params, Progress, Result> {
    Params[] params;
    final FutureTask<Result> future;
    int threadPriority = 5;
    final d<Params, Result> worker;
    /**
     * Bound to the main looper, so onPostExecute runs on the main thread whichever thread finished
     * future.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            a taskResult = (a) msg.obj;
            switch(msg.what) {
                case 1:
                    if (taskResult.data != null) {
                        taskResult.task.onPostExecute(taskResult.data[0]);
                    }
                    // state moves to FINISHED only after onPostExecute returns.
                    taskResult.task.state = b.FINISHED;
                    msg.obj = null;
                    break;
            }
        }
    };
    volatile int state;

    // The values state holds.
    public static final class b {
        public static final int PENDING = 1;
        public static final int RUNNING = 2;
        public static final int FINISHED = 3;
        private static final int[] VALUES = {PENDING, RUNNING, FINISHED};

        /**
         * Returns a copy, so callers cannot change VALUES.
         */
        public static int[] values() {
            return VALUES.clone();
        }

        protected b() {
        }
    }

    public c() {
        // Every task starts in state PENDING.
        this.state = b.PENDING;
        worker = new d<Params, Result>() {
            public final Result call() {
                // Sets the priority of whichever thread runs worker, using threadPriority (5 unless
                // changed), before doInBackground() runs.
                Process.setThreadPriority(threadPriority);
                return doInBackground();
            }
        };
        future = new FutureTask<Result>(worker) {
            @Override
            protected final void done() {
                Message message;
                try {
                    message = mainHandler.obtainMessage(1, new a<Result>(
                            c.this, get()));
                } catch (InterruptedException e) {
                    android.util.Log.w("AsyncTask", e);
                    return;
                } catch (ExecutionException e) {
                    // Raised from done(), on the thread that completed future, carrying the
                    // exception doInBackground() threw.
                    throw new RuntimeException("An error occured while executing doInBackground()",
                            e.getCause());
                } catch (CancellationException e) {
                    message = mainHandler.obtainMessage(1,
                            new a<Result>(c.this, (Result[]) null));
                }
                message.sendToTarget();
            }
        };
    }

    protected void onPostExecute(Result result) {
    }

    protected abstract Result doInBackground();

    abstract static class d<Params, Result> implements Callable<Result> {
        int priority;
        Params[] params;

        private d() {
            this.priority = 10;
        }
    }

    static final class a<Data> {
        final c task;
        final Data[] data;

        a(c task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    abstract class PriorityFutureTask extends FutureTask<Result> implements Comparable<Object> {
        int priority;

        @SuppressWarnings("unchecked")
        public PriorityFutureTask(d callable) {
            super(callable);
            // Copies the priority of d, which is 10 unless changed.
            this.priority = callable.priority;
        }
    }
}
