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
 * Base for a task whose n() result is delivered to onPostExecute on the main thread once the
 * FutureTask O completes.
 */
public abstract class c<Params, Progress, Result> {
    Params[] Q;
    final FutureTask<Result> O;
    int P = 5;
    final d<Params, Result> N;
    /**
     * Bound to the main looper, so onPostExecute runs on the main thread whichever thread finished
     * O.
     */
    Handler y = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            a taskResult = (a) msg.obj;
            switch(msg.what) {
                case 1:
                    if (taskResult.U != null) {
                        taskResult.T.onPostExecute(taskResult.U[0]);
                    }
                    // M moves to X only after onPostExecute returns.
                    taskResult.T.M = b.X;
                    msg.obj = null;
                    break;
            }
        }
    };
    volatile int M;

    // Task states held in M.
    public static final class b {
        public static final int V = 1;
        public static final int W = 2;
        public static final int X = 3;
        private static final int[] Y = {V, W, X};

        /**
         * Returns a copy, so callers cannot change Y.
         */
        public static int[] o() {
            return Y.clone();
        }

        protected b() {
        }
    }

    public c() {
        // Every task starts in state V.
        this.M = b.V;
        N = new d<Params, Result>() {
            public final Result call() {
                // Sets the priority of whichever thread runs N, using P (5 unless changed), before
                // n() runs.
                Process.setThreadPriority(P);
                return n();
            }
        };
        O = new FutureTask<Result>(N) {
            @Override
            protected final void done() {
                Message message;
                try {
                    message = y.obtainMessage(1, new a<Result>(
                            c.this, get()));
                } catch (InterruptedException e) {
                    android.util.Log.w("AsyncTask", e);
                    return;
                } catch (ExecutionException e) {
                    // Raised from done(), on the thread that completed O, carrying the exception
                    // n() threw.
                    throw new RuntimeException("An error occured while executing doInBackground()",
                            e.getCause());
                } catch (CancellationException e) {
                    message = y.obtainMessage(1,
                            new a<Result>(c.this, (Result[]) null));
                }
                message.sendToTarget();
            }
        };
    }

    protected void onPostExecute(Result result) {
    }

    protected abstract Result n();

    abstract static class d<Params, Result> implements Callable<Result> {
        int priority;
        Params[] Z;

        private d() {
            this.priority = 10;
        }
    }

    static final class a<Data> {
        final c T;
        final Data[] U;

        a(c task, Data... data) {
            this.T = task;
            this.U = data;
        }
    }

    abstract class c_2 extends FutureTask<Result> implements Comparable<Object> {
        int priority;

        @SuppressWarnings("unchecked")
        public c_2(d callable) {
            super(callable);
            // Copies the priority of d, which is 10 unless changed.
            this.priority = callable.priority;
        }
    }
}
