// Stand-in for AndroidVideoCache (com.danikula.videocache): a small working replacement written for this project from its callers; not the library's code.
package com.danikula.videocache;

import android.content.Context;

/**
 * No local proxy runs here: a video is always played from its own URL and nothing is cached, so
 * getProxyUrl returns the URL unchanged and isCached is false.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    /**
     * Nothing runs, so there is nothing to stop.
     */
    public void shutdown() {
    }
}
