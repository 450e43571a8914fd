/*
 * Defines the roles for the main screen: version checking, a file download run through a bindable
 * service, a check for whether to show the forced group prompt, and a user signature request.
 * Every Model method returns void. Listener declares the same seven callbacks as View, one for
 * each outcome, including download progress and the finished file.
 */
package com.tordefen.team_main.contract;

import android.content.Context;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_main.bean.VersionBean;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

public interface MainContract {

    /**
     * 回调的接口
     */
    interface Listener {
        /**
         * Progress is an int, and the speed comes as a ready-made string.
         */
        void onProgress(int progress, String speed);

        void onFail(String message);

        void onComplete(File file);

        void onVersionInfoSuccess(VersionBean bean);

        void onVersionInfoError(BaseResponse response);

        void onNeedPopForceAddGroup(boolean isForce);

        void onUserSigResult(String sig);
    }

    interface Model {
        void getVersionInfoApi(Map<String, Object> params);

        void startDownFileService();

        void onBindService(Context context);

        void onUnbindService(Context context);

        /**
         * Takes a raw Map, unlike the typed Map<String, Object> of getVersionInfoApi.
         */
        void requestNeedPopForceAddGroupApi(Map params);

        void requestUserGen(RequestBody bodyByJson);
    }

    interface View extends IBaseView {
        void onProgress(int progress, String speed);

        void onFail(String message);

        void onComplete(File file);

        void onVersionInfoSuccess(VersionBean bean);

        void onVersionInfoError(BaseResponse response);

        void onNeedPopForceAddGroup(boolean isForce);

        void onUserSigResult(String sig);
    }
}
