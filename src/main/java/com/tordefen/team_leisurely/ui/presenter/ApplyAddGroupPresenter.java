/*
 * Sends a request that accepts or rejects joining a group and reports one result to the view. The
 * model returns an observable that this presenter subscribes to, and RxObservable splits the
 * outcome into onSuccess and onFailure. Every outcome calls onAddGroupResult with the "groupId"
 * value taken from the request map.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxObservable;
import com.tordefen.team_leisurely.ui.contract.ApplyAddGroupContract;
import com.tordefen.team_leisurely.ui.model.ApplyAddGroupModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * Description:同意或者拒绝加群presenter
 **/
public class ApplyAddGroupPresenter extends BasePresenterNew<ApplyAddGroupContract.View>
        implements ApplyAddGroupContract.Listener {

    private ApplyAddGroupContract.Model model;

    public ApplyAddGroupPresenter(ApplyAddGroupContract.View mView) {
        super(mView);
        // The model is made without a listener, because results come back through the observable
        // it returns.
        this.model = new ApplyAddGroupModelImpl();
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestApplyAddGroupApi(Map map) {
        model.requestApplyAddGroupApi(map)
                .subscribe(new RxObservable<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(Boolean data, String message) {
                        // A null or false payload counts as failure even though the call went
                        // through; for example, data false with message "m" gives
                        // onAddGroupResult(false, groupId, "m").
                        if (data == null || !data) {
                            if (mView != null) {
                                // The group id is read back from the request map, so the map
                                // passed in must hold a non-null "groupId" entry.
                                mView.onAddGroupResult(false, map.get("groupId").toString(), message);
                            }
                            return;
                        }
                        if (mView != null) {
                            mView.onAddGroupResult(true,
                                    map.get("groupId").toString(),
                                    message);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (mView != null) {
                            mView.onAddGroupResult(false, map.get("groupId").toString(), message);
                        }
                    }
                });
    }
}
