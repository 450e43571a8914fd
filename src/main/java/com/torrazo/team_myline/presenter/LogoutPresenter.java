/*
 * Presenter that removes a user account. It wraps the id in a request body, calls the LogoutModel
 * observable with Obs_io_main applied, and hands the raw response or the error message to the
 * view.
 */
package com.torrazo.team_myline.presenter;

import com.torrazo.team_myline.contract.LogoutContract;
import com.torrazo.team_myline.model.LogoutModel;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.http.RequestBodyGenerate;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class LogoutPresenter extends BasePresenterNew<LogoutContract.View> implements LogoutContract.Presenter {

    /**
     * Created with the presenter; removeUser uses it without a null check.
     */
    private LogoutContract.Model model = new LogoutModel();

    public LogoutPresenter(LogoutContract.View mView) {
        super(mView);
    }

    @Override
    protected void removeView() {

    }

    @Override
    public void removeUser(long id) {
        // A plain HashMap holding only "id" is used here, not RequestBodyGenerate.getMap, so no
        // base fields are added.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // generateRequestBody converts the map into the OkHttp RequestBody that the model sends.
        RequestBody body = RequestBodyGenerate.generateRequestBody(map);
        // A plain Observer is used, so onNext receives the BaseObjectBean whatever status it
        // carries; the view must judge success from it.
        model.removeUser(body).compose(RxScheduler.Obs_io_main()).subscribe(new Observer<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean baseObjectBean) {
                if (mView != null) {
                    mView.onSuccessRemoveUser(baseObjectBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // getMessage() may be null for some throwables, and the view receives it
                    // unchanged.
                    mView.onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
