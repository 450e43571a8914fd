/*
 * Runs the contact-detail screen's requests (fetching details, praising and deleting) and reports
 * each outcome to the listener given at construction. Each call gets the API from
 * ContactsTeamHttpUtils, applies the shared RxScheduler transformer and subscribes at once. The
 * Disposable is not kept, so a request cannot be cancelled from here. The detail fetch uses a
 * plain Observer and forwards the wrapper's data, while praise and delete use the common
 * RxObservable, which splits the outcome into onSuccess and onFailure.
 */
package com.tordefen.team_contacts.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_contacts.bean.DetailsContactsItemBean;
import com.tordefen.team_contacts.contract.ContactsDetailsContract;
import com.tordefen.team_contacts.http.utils.ContactsTeamHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ContactsDetailsModelImpl implements ContactsDetailsContract.Model {

    /**
     * Receives every callback; it is never null-checked, so a null listener fails on the first
     * response.
     */
    private ContactsDetailsContract.Listener mListener;

    public ContactsDetailsModelImpl(ContactsDetailsContract.Listener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void getContactsDetailsApi(Map<String, Object> params) {
        ContactsTeamHttpUtils.getInstance().getApiServerInterface().
                requestContactsDetailsApi(params).
                compose(RxScheduler.Obs_io_main()).
                subscribe(new Observer<BaseArrayBean<DetailsContactsItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseArrayBean<DetailsContactsItemBean> baseArrayBean) {
                        // Only getData() is passed on, without any check of the response here, so
                        // an empty or null list reaches the listener as is.
                        mListener.onContactsDetailsSuccess(baseArrayBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors both arrive here as the raw Throwable.
                        mListener.onDetailsError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getContactsPraiseApi(Map<String, Object> params) {
        ContactsTeamHttpUtils.getInstance().getApiServerInterface()
                .requestPraiseApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object o, String msg) {
                        // A null result calls neither onPraiseSuccess nor onPraiseError, so the
                        // listener hears nothing; a non-null result is passed as its
                        // String.valueOf text.
                        if (o != null) {
                            mListener.onPraiseSuccess(String.valueOf(o));
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        mListener.onPraiseError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteContactsApi(String contactsId) {
        // The body holds only contactsId; a null id is sent as a null value rather than rejected.
        Map<String, Object> param = new HashMap<>();
        param.put("contactsId", contactsId);
        ContactsTeamHttpUtils.getInstance().getApiServerInterface()
                .deleteContactsApi(param)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object o, String msg) {
                        // A delete may succeed with no result, so success does not depend on it.
                        mListener.onDeleteContactsSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        mListener.onDeleteContactsFail(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
