/*
 * Runs the network calls of the contact detail view: loading details, liking and deleting, and
 * reports each outcome to the listener given at construction. Each call gets the shared API proxy,
 * applies RxScheduler.Obs_io_main() and subscribes; the detail load uses a plain Observer, while
 * praise and delete use RxObservable, which splits results into onSuccess and onFailure with a
 * code and message.
 */
package com.example.team_contacts.model;

import com.example.team_contacts.bean.DetailsContactsItemBean;
import com.example.team_contacts.contract.ContactsDetailsContract;
import com.example.team_contacts.http.utils.ContactsTeamHttpUtils;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ContactsDetailsModelImpl implements ContactsDetailsContract.Model {

    /**
     * Every callback calls this without a null check, so the listener passed in must not be null.
     */
    private ContactsDetailsContract.Listener mListener;

    public ContactsDetailsModelImpl(ContactsDetailsContract.Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void getContactsDetailsApi(Map<String,Object> params){
        // params goes to the detail endpoint unchanged; its keys are chosen by the caller.
        ContactsTeamHttpUtils.getInstance().getApiServerInterface().requestContactsDetailsApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<DetailsContactsItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<DetailsContactsItemBean> teamBeanBaseArrayBean) {
                      // Only getData() is forwarded; nothing else in the wrapper is read here.
                      mListener.onContactsDetailsSuccess(teamBeanBaseArrayBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                       // Any Throwable from the request or parsing goes straight to the listener.
                       mListener.onDetailsError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 点赞
     */
    @Override
    public void getContactsPraiseApi(Map<String,Object> params){
        ContactsTeamHttpUtils.getInstance().getApiServerInterface().requestPraiseApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(Object o, String message) {
                       // A null payload triggers no callback at all, so the listener hears neither
                       // success nor failure; otherwise the string form is sent, e.g. a payload of
                       // 1 arrives as "1".
                       if (o!=null){
                           mListener.onPraiseSuccess(String.valueOf(o));
                       }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Only the message reaches the listener; the code is dropped.
                        mListener.onPraiseError(message);
                    }
                });
    }

    @Override
    public void deleteContactsApi(String itemId){
        // The delete body carries the single key contactsId set to itemId.
        Map<String,Object> params = new HashMap<>();
        params.put("contactsId",itemId);
        ContactsTeamHttpUtils.getInstance().getApiServerInterface().deleteContactsApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(Object o, String message) {
                        // A delete may succeed with no data, so success does not depend on it.
                        mListener.onDeleteContactsSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // As with praise, only the message is passed on.
                        mListener.onDeleteContactsFail(message);
                    }
                });
    }
}
