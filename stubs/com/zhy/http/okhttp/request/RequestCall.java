// Stand-in for okhttputils (com.zhy.http.okhttp): a small working replacement written for this project from its callers; not the library's code.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request. execute() runs it on the calling thread; execute(callback) runs it on
 * OkHttp's dispatcher and reports on the main thread. cancel() stops either.
 */
public class RequestCall {

    private final Request mRequest;
    private final int mId;
    private volatile Call mCall;

    public RequestCall(Request request, int id) {
        mRequest = request;
        mId = id;
    }

    private Call newCall() {
        // Uses the shared client as is; okhttputils can clone it with per-call timeouts, which
        // this stub lacks.
        mCall = OkHttpUtils.getInstance().getOkHttpClient().newCall(mRequest);
        return mCall;
    }

    public Response execute() throws IOException {
        return newCall().execute();
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        if (callback != null) {
            // Goes through runOnMain, so a caller off the main thread gets onBefore later, unlike
            // okhttputils, which calls it directly on the calling thread before enqueueing.
            utils.runOnMain(() -> callback.onBefore(mRequest, mId));
        }
        newCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        fail(call, new IOException("Canceled!"), callback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        fail(call, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, mId);
                    utils.runOnMain(() -> {
                        callback.onResponse(result, mId);
                        callback.onAfter(mId);
                    });
                } catch (Exception e) {
                    fail(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(final Call call, final Exception e, final Callback<?> callback) {
        if (callback == null) {
            return;
        }
        OkHttpUtils.getInstance().runOnMain(() -> {
            callback.onError(call, e, mId);
            callback.onAfter(mId);
        });
    }

    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public Request getRequest() {
        return mRequest;
    }
}
