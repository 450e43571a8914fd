/*
 * Fetches the team contact list and passes the result to the listener given at construction. The
 * request goes through ContactsTeamHttpUtils and the shared RxScheduler transformer and is
 * subscribed at once with a plain Observer. The Disposable is not kept, so the request cannot be
 * cancelled here.
 */
package com.tordefen.team_contacts.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_contacts.bean.ContactsTeamBean;
import com.tordefen.team_contacts.contract.ContactsTeamContract;
import com.tordefen.team_contacts.http.utils.ContactsTeamHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class ContactsTeamModelImpl implements ContactsTeamContract.Model {

    private ContactsTeamContract.Listener mListener;

    public ContactsTeamModelImpl(ContactsTeamContract.Listener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void getContactsListApi(Map<String, Object> params) {
        ContactsTeamHttpUtils.getInstance().
                getApiServerInterface().requestContactsApi(params).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<ContactsTeamBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<ContactsTeamBean> baseArrayBean) {
                        // Only getData() is forwarded and nothing is checked first, so an empty or
                        // null list reaches the listener unchanged.
                        mListener.onContactsListSuccess(baseArrayBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, from the network or from parsing, is handed over as the raw
                        // Throwable.
                        mListener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
