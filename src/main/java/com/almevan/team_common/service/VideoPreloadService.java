/*
 * Warms the video proxy cache for upcoming videos. Each preload intent appends URLs to a shared
 * list; entries already cached are pruned, and up to the preload count of the remaining entries
 * are fetched one after another through an HttpProxyCacheServer. Fetching reads each response to
 * the end and discards the bytes, while the proxy caches them. Requests run synchronously on the
 * IntentService worker thread. A stop intent or a VideoPreloadStopEvent, which is handled on the
 * main thread, converts the URL to its proxy form and stops it if it is tracked; otherwise it
 * records the URL as currently playing so later passes skip it.
 */
package com.almevan.team_common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.eventbus.VideoPreloadStopEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPreloadService extends IntentService {
    private static final String ACTION_VIDEO_PRELOAD = "com.almevan.team_common.action.ACTION_VIDEO_PRELOAD";
    private static final String ACTION_STOP_VIDEO_PRELOAD = "com.almevan.team_common.action.ACTION_STOP_VIDEO_PRELOAD";

    private static final String VIDEO_URL = "VIDEO_URL";
    private static final String VIDEO_URL_LIST = "VIDEO_URL_LIST";
    private static final String NUMBER_PRELOAD = "NUMBER_PRELOAD";

    private HttpProxyCacheServer mHttpProxyCacheServer;
    /**
     * Holds proxy URLs, not original URLs, that have been started; it is synchronized because
     * main-thread stop events read and modify it while the worker thread downloads.
     */
    private List<String> mDownloadingUrlList = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Index into mUrlList of the entry most recently started; startDownloadNextTask advances it,
     * and the loop in handleActionVideoPreload resumes after it.
     */
    private int mPreloadEndIndex;
    /**
     * Accumulates URLs across intents for the lifetime of the service instance.
     */
    private ArrayList<String> mUrlList;
    /**
     * Volatile because it is written by main-thread events and read on the worker thread when
     * deciding what to skip.
     */
    private volatile String mCurrentPlayingUrl;
    private int mNumberPreload;

    private static final int DEF_NUMBER_PRELOAD = 3;
    /**
     * Maps a proxy URL to its call, so stopDownload can cancel a response that is still being
     * read.
     */
    private Map<String, RequestCall> requestCallMap = Collections.synchronizedMap(new HashMap<String, RequestCall>());

    public VideoPreloadService() {
        super("VideoPreloadService");
    }

    /**
     * Uses the default preload count of 3.
     */
    public static void startVideoPreloadService(Context context, ArrayList<String> urlList) {
        Intent intent = new Intent(context, VideoPreloadService.class);
        intent.setAction(ACTION_VIDEO_PRELOAD);
        intent.putStringArrayListExtra(VIDEO_URL_LIST, urlList);
        intent.putExtra(NUMBER_PRELOAD, DEF_NUMBER_PRELOAD);
        context.startService(intent);
    }

    /**
     * 启动预加载视频缓存服务
     *
     * @param context
     * @param urlList
     */
    public static void startVideoPreloadService(Context context, ArrayList<String> urlList, int numberPreload) {
        Intent intent = new Intent(context, VideoPreloadService.class);
        intent.setAction(ACTION_VIDEO_PRELOAD);
        intent.putStringArrayListExtra(VIDEO_URL_LIST, urlList);
        intent.putExtra(NUMBER_PRELOAD, numberPreload);
        context.startService(intent);
    }

    /**
     * Goes through the intent queue, so it is handled only after the queued preload work; the
     * event path in onStopVideoPreloadEvent runs on the main thread without waiting.
     */
    public static void stopVideoPreloadService(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPreloadService.class);
        intent.setAction(ACTION_STOP_VIDEO_PRELOAD);
        intent.putExtra(VIDEO_URL, videoUrl);
        context.startService(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("videoPreload---life---onCreate");
        CacheFactory.setCacheManager(ProxyCacheManager.class);
        // The proxy is built on the application context and shut down in onDestroy; every URL this
        // service fetches passes through it.
        mHttpProxyCacheServer = ProxyCacheManager.instance().newProxy(BaseApplication.getInstance());
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("videoPreload---life---onDestroy");
        EventBusUtils.getIntance().unregister(this);
        if (mHttpProxyCacheServer != null) {
            mHttpProxyCacheServer.shutdown();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_VIDEO_PRELOAD.equals(action)) {
                ArrayList<String> urlList = intent.getStringArrayListExtra(VIDEO_URL_LIST);
                // The first intent's ArrayList is adopted as is, so later addAll calls and the
                // pruning in handleActionVideoPreload change that same list.
                if (mUrlList == null) {
                    mUrlList = urlList;
                } else {
                    mUrlList.addAll(urlList);
                }
                // The latest intent's count replaces any earlier one and also bounds
                // startDownloadNextTask.
                mNumberPreload = intent.getIntExtra(NUMBER_PRELOAD, DEF_NUMBER_PRELOAD);
                handleActionVideoPreload(mUrlList, mNumberPreload);
            } else if (ACTION_STOP_VIDEO_PRELOAD.equals(action)) {
                String url = intent.getStringExtra(VIDEO_URL);
                // Converted to a proxy URL because mDownloadingUrlList stores proxy URLs.
                String proxyUrl = mHttpProxyCacheServer.getProxyUrl(url);
                if (mDownloadingUrlList.contains(proxyUrl)) {
                    stopDownload(proxyUrl);
                } else {
                    mCurrentPlayingUrl = url;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVideoPreloadEvent(VideoPreloadStopEvent event) {
        String url = event.getUrl();
        String proxyUrl = mHttpProxyCacheServer.getProxyUrl(url);
        LogUtil.d("videoPreload---onStopVideoPreload---url=" + url + ",proxyUrl=" + proxyUrl + ",mDownloadingUrlListContains=" + mDownloadingUrlList.contains(proxyUrl));
        if (mDownloadingUrlList.contains(proxyUrl)) {
            LogUtil.d("videoPreload---onStopVideoPreload---stopDownload---url=" + url);
            stopDownload(proxyUrl);
        } else {
            mCurrentPlayingUrl = url;
        }
    }

    /**
     * 将需要预加载的视频添加进队列，依次下载
     *
     * @param urlList
     * @param numberPreload
     */
    private void handleActionVideoPreload(ArrayList<String> urlList, int numberPreload) {
        if (mHttpProxyCacheServer == null) {
            LogUtil.e("error====mHttpProxyCacheServer不能为空");
            return;
        }
        // Cached URLs are removed from the list in place, so the indexes below refer to the pruned
        // list, and preloading restarts from its first entry.
        for (Iterator<String> iterator = urlList.iterator(); iterator.hasNext(); ) {
            String url = iterator.next();
            if (mHttpProxyCacheServer.isCached(url)) {
                LogUtil.i("videoPreload---hasCached---url=" + url);
                iterator.remove();
            } else {
                LogUtil.e("videoPreload---noCached---url=" + url);
            }
        }
        mPreloadEndIndex = 0;
        LogUtil.d("videoPreload---urlList=" + urlList);
        // Each startDownload finishes by calling startDownloadNextTask, which advances
        // mPreloadEndIndex up to the preload count. The loop therefore resumes after that index.
        for (int i = mPreloadEndIndex; i < numberPreload && i < urlList.size(); i = mPreloadEndIndex + 1) {
            mPreloadEndIndex = i;
            String url = urlList.get(i);
            String proxyUrl = mHttpProxyCacheServer.getProxyUrl(url);
            LogUtil.d("videoPreload---proxyUrl=" + proxyUrl);
            // If the entry is skipped, mPreloadEndIndex still equals i, so the loop moves on to
            // i+1.
            if (!TextUtils.equals(url, mCurrentPlayingUrl)) {//如果是当前正在播放的视频则不下载
                startDownload(proxyUrl);
            }
        }
        // Reached when no entry advanced the index, for example an empty list, a single entry, or
        // a count of 1; the index is then set to the last position within the count, which is 0
        // for one URL.
        if (mPreloadEndIndex == 0) {
            mPreloadEndIndex = urlList.size() > numberPreload ? numberPreload - 1 : (urlList.isEmpty() ? 0 : urlList.size() - 1);
        }
    }

    private void startDownload(String url) {
        // An already-tracked proxy URL is not fetched again, but the chain still continues to the
        // next index.
        if (mDownloadingUrlList.contains(url)) {
            startDownloadNextTask();
            return;
        }
        mDownloadingUrlList.add(url);
        if (url.startsWith("file://")) {
            startDownloadNextTask();
            return;
        }
        LogUtil.d("videoPreload---pointIndex=" + mPreloadEndIndex);
        RequestCall call = OkHttpUtils.get().url(url).build();
        try {
            // This runs synchronously on the worker thread; the request goes to the proxy URL, so
            // the proxy fetches the original video and stores it.
            Response response = call.execute();
            // Registered only after execute returns, so a stop can cancel the call while saveFile
            // is still reading the body.
            requestCallMap.put(url, call);
            saveFile(response);
            // After a complete read the URL is no longer tracked, so a later stop for it only
            // records it as the playing URL.
            stopDownload(url);
        } catch (IOException e) {
            e.printStackTrace();
            stopDownload(url);
        } finally {
            // Runs after success and after failure, so one failed download does not end the rest
            // of the chain.
            startDownloadNextTask();
        }
    }

    private void startDownloadNextTask() {
        // Stops at the last index within the preload count. A URL equal to the playing one is
        // skipped by recursing to the next index.
        if (mPreloadEndIndex < Math.min(mUrlList.size(), mNumberPreload) - 1) {
            // Pre-increment moves to the next entry; with five URLs and a count of 3, index 1
            // passes the check (1 < 2) and index 2 is fetched, and index 2 then stops the chain.
            String nextUrl = mUrlList.get(++mPreloadEndIndex);
            if (!TextUtils.equals(nextUrl, mCurrentPlayingUrl)) {
                startDownload(mHttpProxyCacheServer.getProxyUrl(nextUrl));
            } else {
                startDownloadNextTask();
            }
        }
    }


    /**
     * Drains the body in 2048-byte chunks and keeps nothing, because the proxy performs the
     * caching. Read errors, including those caused by cancellation, reach startDownload; otherwise
     * the method returns true.
     */
    public boolean saveFile(Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        try {
            is = response.body().byteStream();
            response.body().contentLength();
            // 读完响应体，数据经代理写入缓存
            while (is.read(buf) != -1) {
            }
        } finally {
            try {
                // The body is closed before the stream, and any error while closing is ignored so
                // it cannot hide a read error.
                response.body().close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        return true;
    }


    private void stopDownload(String proxyUrl) {
        // Cancelling a call whose body is still being read makes the read in saveFile fail with an
        // IOException, which startDownload catches before it starts the next entry.
        mDownloadingUrlList.remove(proxyUrl);
        RequestCall requestCall = requestCallMap.remove(proxyUrl);
        if (requestCall != null) {
            requestCall.cancel();
        }
    }
}
