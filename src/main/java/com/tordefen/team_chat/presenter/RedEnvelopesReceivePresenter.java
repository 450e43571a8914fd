package com.tordefen.team_chat.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.tordefen.team_chat.bean.RedEnvelopesReceiveBean;
import com.tordefen.team_chat.contract.RedEnvelopesReceiveContract;
import com.tordefen.team_chat.model.RedEnvelopesReceiveModelImpl;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Unlike the listener-based presenters, this one gets an observable from the model and subscribes
 * to it here.
 */
public class RedEnvelopesReceivePresenter extends
        BasePresenterNew<RedEnvelopesReceiveContract.View> implements
        RedEnvelopesReceiveContract.Presenter {

    private RedEnvelopesReceiveContract.Model model;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public RedEnvelopesReceivePresenter(RedEnvelopesReceiveContract.View view) {
        super(view);
        // The model takes no listener. All results are handled in the subscriber below.
        model = new RedEnvelopesReceiveModelImpl();
    }

    @Override
    public void requestReceiveInfoApi(Map requestMap) {
        if (model != null) {
            model.requestReceiveInfoApi(requestMap).subscribe(new RxArrObservable<RedEnvelopesReceiveBean>() {
                @Override
                protected void onSuccess(List<RedEnvelopesReceiveBean> list, String msg) {
                    if (mView != null) {
                        // Only the first entry is shown. A null or empty list is reported as a
                        // failure, with the server message.
                        if (list != null && list.size() > 0) {
                            mView.onReceiveInfoResult(list.get(0), true,msg);
                        } else {
                            mView.onReceiveInfoResult(null, false,msg);
                        }
                    }
                }

                // A failure also reports null and false. Only msg reaches the view, not the error
                // code.
                @Override
                protected void onFailure(int code, String msg) {
                    if (mView != null) {
                        mView.onReceiveInfoResult(null, false,msg);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }
            });
        }
    }

    @Override
    protected void removeView() {
        disposables.clear();
        mView = null;
    }
}
