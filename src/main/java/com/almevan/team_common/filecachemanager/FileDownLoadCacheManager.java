/*
 * Resolves a remote file to a local path and reuses an earlier download while that file still
 * exists. The full download URL is the key in the default MMKV store, and the value stored under
 * it is the absolute path of the last successful download. If there is no entry, or the stored
 * file has been deleted, OkHttp downloads the file into the given directory and file name and then
 * records the new path under the URL. The Callback reports the result, and its boolean flag is
 * true only for a cache hit.
 */
package com.almevan.team_common.filecachemanager;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

//缓存下载缓存管理工具类
public class FileDownLoadCacheManager {
    public interface Callback{
        void onLoadSuccess(String filePath,boolean isCache);
        void onLoadError(Exception exception);

        void onDownLoading(String fileUrl);
    }

    //获取缓存文件，如果没有则下载
    //参数1：文件路径(其实是文件在Oss中的url)
    public static void downloadWithCache(String path, String fileDir, String fileName, Callback callback) {
        // Null or empty input, and any path that already looks like local storage, produces an
        // error toast and returns without calling the callback.
        if(path == null || TextUtils.isEmpty(path) || path.contains("Android/data/com.tordefen") || path.contains("/storage")){
            ToastUtil.showError("无效的文件");
            return;
        }
        // The cache key is this returned URL, not the raw path argument.
        String downloadUrl = TeamCommonUtil.getFullImageUrl(path);
        String filePath = MMKV.defaultMMKV().getString(downloadUrl, "");
        LogUtil.d("cacheFile---path==="+ filePath + ",downloadUrl=" + downloadUrl);
        // A stale entry whose file was removed falls through to a fresh download, so a deleted
        // cache file is fetched again.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            if(callback != null)callback.onDownLoading(downloadUrl);
            //开始下载文件
            File file = new File(fileDir);
            // Creates the directory and any missing parents before FileCallBack writes the file
            // into it.
            if (!file.exists()) {
                file.mkdirs();
            }
            OkHttpUtils.get().url(downloadUrl).build().execute(new FileCallBack(fileDir,fileName) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if(callback != null)callback.onLoadError(e);
                }

                @Override
                public void onResponse(File response, int id) {
                    // Overwrites any earlier path stored for this URL.
                    MMKV.defaultMMKV().putString(downloadUrl, response.getAbsolutePath());
                    LogUtil.d("FileDownLoadCacheManager",response.getPath());
                    if(callback != null)callback.onLoadSuccess(response.getAbsolutePath(),false);
                }
            });
        } else {
            //从文件缓存中查询到此文件
            if(callback != null)callback.onLoadSuccess(filePath,true);
        }
    }
}
