// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written for this project from its callers; not the library's code.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Hands out video cache proxies (see HttpProxyCacheServer: a caching proxy on loopback).
 */
public class ProxyCacheManager {

    private static final ProxyCacheManager INSTANCE = new ProxyCacheManager();

    public static ProxyCacheManager instance() {
        return INSTANCE;
    }

    public HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer(context.getApplicationContext());
    }
}
