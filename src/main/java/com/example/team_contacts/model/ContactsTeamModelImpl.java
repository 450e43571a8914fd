/*
 * Loads the contacts list: getContactsListApi posts the caller's params to the list endpoint and
 * hands either the parsed array or the error to the listener given at construction.
 */
package com.example.team_contacts.model;

import com.example.team_contacts.bean.ContactsTeamBean;
import com.example.team_contacts.contract.ContactsTeamContract;
import com.example.team_contacts.http.utils.ContactsTeamHttpUtils;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.http.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class ContactsTeamModelImpl implements ContactsTeamContract.Model {

    /**
     * Called without a null check, so it must not be null.
     */
    private ContactsTeamContract.Listener mListener;

    public ContactsTeamModelImpl(ContactsTeamContract.Listener mListener) {
        this.mListener = mListener;
    }


    @Override
    public void getContactsListApi(Map<String,Object> params){
        // params is sent unchanged; the caller chooses the keys.
        ContactsTeamHttpUtils.getInstance().getApiServerInterface().requestContactsApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<ContactsTeamBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<ContactsTeamBean> teamBeanBaseArrayBean) {
                       // Only getData() is forwarded, as received, whether null, empty or filled.
                       mListener.onContactsListSuccess(teamBeanBaseArrayBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                       // Any request or parsing Throwable is passed through unchanged.
                       mListener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
