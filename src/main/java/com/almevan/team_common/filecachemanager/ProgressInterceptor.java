/*
 * Reports download progress for chosen URLs by wrapping a matching response body in a counting
 * source. Callers register one listener per exact URL string in a shared static map, and the
 * interceptor looks the listener up once per response. The listener fires on whichever thread
 * reads the body, each time the whole-number percentage changes. Listeners stay registered until
 * removeListener is called.
 */
package com.almevan.team_common.filecachemanager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度拦截器：按 URL 登记监听，下载该 URL 时回调 0-100 的进度。
 * It reports only for OkHttp clients that have it added as an interceptor.
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * Shared by every interceptor instance and thread. A second addListener call for the same url
     * replaces the first listener.
     */
    private static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        if (url != null && listener != null) {
            LISTENER_MAP.put(url, listener);
        }
    }

    public static void removeListener(String url) {
        if (url != null) {
            LISTENER_MAP.remove(url);
        }
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // The request runs first, and only the body is wrapped. Status and headers therefore pass
        // through unchanged, and nothing is counted until the body is read.
        Response response = chain.proceed(request);
        String url = request.url().toString();
        // The key must equal request.url().toString() exactly. Any other form of the url finds no
        // listener, and the response is returned untouched.
        ProgressListener listener = LISTENER_MAP.get(url);
        if (listener == null || response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody mBody;
        private final ProgressListener mListener;
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.mBody = body;
            this.mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Created once and cached, so repeated source() calls share one counter instead of
            // restarting from zero.
            if (mSource == null) {
                mSource = Okio.buffer(new ProgressSource(mBody.source()));
            }
            return mSource;
        }

        private class ProgressSource extends ForwardingSource {

            private long totalRead;
            /**
             * Starts at -1 so that the first computed value, even 0, differs and gets reported.
             */
            private int lastProgress = -1;

            ProgressSource(Source source) {
                super(source);
            }

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                long length = contentLength();
                // At the end of the stream, the count snaps to the declared length when that
                // length is known, which forces a final 100.
                if (read == -1) {
                    totalRead = length > 0 ? length : totalRead;
                } else {
                    totalRead += read;
                }
                // Without a content length only completion (100) can be reported.
                int progress = length > 0 ? (int) (100 * totalRead / length) : (read == -1 ? 100 : lastProgress);
                // For example, with length 2000, reads of 512 bytes give 25 and then 51. A read
                // that leaves the percentage unchanged is not reported, and the -1 placeholder is
                // never sent.
                if (progress != lastProgress && progress >= 0) {
                    lastProgress = progress;
                    mListener.onProgress(progress);
                }
                return read;
            }
        }
    }
}
