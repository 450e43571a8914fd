/*
 * Sends profile edits for nickname, intro and school info through the module's API service, and
 * each method subscribes itself with RxScheduler.Obs_io_main. Successes reach the listener given
 * at construction through a separate callback per field, skipped when the listener is null.
 * Failures only show a toast and the listener hears nothing, so a caller waiting for a callback
 * gets none after an error.
 */
package com.torrazo.team_myline.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.EditInfoContract;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.ToastUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class EditInfoImpl implements EditInfoContract.Model {
    /**
     * Null is allowed; only the success callbacks use it, and each checks it first.
     */
    private EditInfoContract.Listener listener;
    private static final String TAG = EditInfoImpl.class.getName();

    public EditInfoImpl(EditInfoContract.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void updateNickname(Map params) {
        TeamMyLineHttpUtils.getInstance().getApiServerInterface()
                .updateNickname(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Object response, String msg) {
                        if (listener != null){
                            listener.onNickNameSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        // Shows a fixed message and drops the error code and server message; the
                        // listener is not told.
                        ToastUtil.showShort("更新昵称失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateIntro(Map params) {
        TeamMyLineHttpUtils.getInstance().getApiServerInterface()
                .updateIntro(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Object response, String msg) {
                        if (listener != null){
                            listener.onIntroSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        // Same failure handling as updateNickname: a toast only, with no listener
                        // call.
                        ToastUtil.showShort("更新简介失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateSchoolInfo(Map params) {
        TeamMyLineHttpUtils.getInstance().getApiServerInterface()
                .updateSchoolInfo(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Object response, String msg) {
                        if (listener != null){
                            listener.onSchoolInfoSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        // The toast is the only signal of failure; onSchoolInfoSuccess is never
                        // called on this path.
                        ToastUtil.showShort("更新学校信息失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
