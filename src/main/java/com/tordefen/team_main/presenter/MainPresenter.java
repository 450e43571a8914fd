/*
 * Sits between the main screen and MainModelImpl. The request methods pass straight to mainModel,
 * and the model is handed this presenter, which implements MainContract.Listener. The listener
 * methods forward version info, download progress, completion or failure, the force-join decision
 * and the UserSig result to the view. removeView clears mView, and after that each listener method
 * drops its result instead of calling the view.
 */
package com.tordefen.team_main.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_main.bean.VersionBean;
import com.tordefen.team_main.contract.MainContract;
import com.tordefen.team_main.model.MainModelImpl;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implementing MainContract.Model lets the screen call the same request methods here that the
 * presenter then hands to mainModel.
 */
public class MainPresenter extends BasePresenterNew<MainContract.View> implements MainContract.Model, MainContract.Listener {
    private MainModelImpl mainModel;

    public MainPresenter(MainContract.View view) {
        super(view);
        // Passing this gives the model a reference to the presenter, which it can use as its
        // MainContract.Listener.
        mainModel = new MainModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 请求版本信息
     *
     * @param generateRequestParams 基础参数
     */
    @Override
    public void getVersionInfoApi(Map<String, Object> generateRequestParams) {
        mainModel.getVersionInfoApi(generateRequestParams);
    }

    /**
     * 开始下载文件
     */
    @Override
    public void startDownFileService() {
        if (mainModel != null) {
            mainModel.startDownFileService();
        }
    }

    /**
     * 绑定service
     */
    @Override
    public void onBindService(Context context) {
        if (mainModel != null) {
            mainModel.onBindService(context);
        }
    }

    /**
     * 解绑service
     */
    @Override
    public void onUnbindService(Context context) {
        if (mainModel != null) {
            mainModel.onUnbindService(context);
        }
    }

    /**
     * 是否需要弹框强制加入群组
     *
     * @param params 参数
     */
    @Override
    public void requestNeedPopForceAddGroupApi(Map params) {
        if (mainModel != null) {
            mainModel.requestNeedPopForceAddGroupApi(params);
        }
    }

    /**
     * The request body is built by the caller and passed on unchanged.
     */
    @Override
    public void requestUserGen(RequestBody requestBody) {
        if (mainModel != null) {
            mainModel.requestUserGen(requestBody);
        }
    }

    /**
     * 获取版本信息成功
     *
     * @param data 数据
     */
    @Override
    public void onVersionInfoSuccess(VersionBean data) {
        if (mView != null) {
            mView.onVersionInfoSuccess(data);
        }
    }

    /**
     * 获取版本信息失败
     *
     * @param data 失败信息
     */
    @Override
    public void onVersionInfoError(BaseResponse data) {
        // The failure response is forwarded whole, so the view reads the code and message from
        // BaseResponse itself.
        if (mView != null) {
            mView.onVersionInfoError(data);
        }
    }


    /**
     * 下载进度
     *
     * @param progress 进度
     */
    @Override
    public void onProgress(int progress, String path) {
        if (mView != null) {
            if (mView != null) {
                mView.onProgress(progress,path);
            }
        }
    }

    /**
     * 下载完成
     *
     * @param file 文件
     */
    @Override
    public void onComplete(File file) {
        if (mView != null) {
            if (mView != null) {
                mView.onComplete(file);
            }
        }
    }

    /**
     * 下载失败
     *
     * @param msg 失败信息
     */
    @Override
    public void onFail(String msg) {
        if (mView != null) {
            mView.onFail(msg);
        }
    }

    /**
     * Only a plain flag is passed; the view decides whether to show the dialog.
     */
    @Override
    public void onNeedPopForceAddGroup(boolean isNeedPop) {
        if (mView != null) {
            mView.onNeedPopForceAddGroup(isNeedPop);
        }
    }

    @Override
    public void onUserSigResult(String result) {
        if (mView != null) {
            mView.onUserSigResult(result);
        }
    }
}
