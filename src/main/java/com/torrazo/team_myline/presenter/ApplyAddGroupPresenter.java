/*
 * Presenter for sending a request to join a group. It subscribes to the model's observable and
 * turns the Boolean result into a true or false call on the view.
 */
package com.torrazo.team_myline.presenter;

import com.torrazo.team_myline.contract.ApplyAddGroupContract;
import com.torrazo.team_myline.model.ApplyAddGroupModelImpl;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxObservable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class ApplyAddGroupPresenter extends BasePresenterNew<ApplyAddGroupContract.View> implements ApplyAddGroupContract.Presenter {

    /**
     * Created with the presenter and never reassigned, so requestSendAddGroupApi does not check it
     * for null.
     */
    private ApplyAddGroupContract.Model model = new ApplyAddGroupModelImpl();

    public ApplyAddGroupPresenter(ApplyAddGroupContract.View mView) {
        super(mView);
    }

    @Override
    protected void removeView() {

    }

    @Override
    public void requestSendAddGroupApi(Map map) {
        // No scheduler transformer is composed here, unlike the other presenters, so the thread
        // the callbacks run on is whatever the model's observable uses.
        model.requestSendAddGroupApi(map).subscribe(new RxObservable<Boolean>() {
            @Override
            protected void onSuccess(Boolean model, String msg) {
                // Both a null and a false payload count as failure; only Boolean.TRUE shows
                // success.
                if (model != null && model){
                    if (mView != null){
                        mView.showSendAddGroupResultView(true);
                    }
                }else {
                    if (mView != null){
                        mView.showSendAddGroupResultView(false);
                    }
                }


            }

            @Override
            protected void onFailure(int code, String msg) {
                // A failed call gives the same false result as a false payload, so the view cannot
                // tell them apart.
                if (mView != null){
                    mView.showSendAddGroupResultView(false);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
