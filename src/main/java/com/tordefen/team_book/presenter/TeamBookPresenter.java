/*
 * Loads the team's book list: requestTeamBookListApi hands the caller's map to TeamBookModelImpl,
 * composes RxScheduler.Obs_io_main() onto the observable and reports the list or the error message
 * to the view while it is attached.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.TeamBookContract;
import com.tordefen.team_book.model.TeamBookModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class TeamBookPresenter extends BasePresenterNew<TeamBookContract.View> implements TeamBookContract.Presenter {

    private TeamBookContract.Model model;

    public TeamBookPresenter(TeamBookContract.View view) {
        super(view);
        model = new TeamBookModelImpl();
    }

    @Override
    protected void removeView() {
        // Detaching only nulls mView; requests already subscribed keep running and their results
        // are dropped.
        mView = null;
    }

    @Override
    public void requestTeamBookListApi(Map map) {
        if (model != null) {
            model.requestTeamBookListApi(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxArrObservable<BookListItemBean>() {

                        @Override
                        protected void onSuccess(List<BookListItemBean> listData, String msg) {
                            if (mView != null) {
                                // The list is delivered as received, including null or empty,
                                // without a check like the one in BookSettingPresenter.
                                mView.onTeamBookListSuccess(listData);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView != null) {
                                // The numeric error code is dropped; the view gets only the
                                // message.
                                mView.onTeamBookListError(msg);
                            }
                        }

                        // The Disposable is not stored, so nothing here can cancel the request.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
