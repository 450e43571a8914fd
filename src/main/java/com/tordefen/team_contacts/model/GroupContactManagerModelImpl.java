/*
 * Returns unsubscribed Observables for the asset-manager list and for contact deletion, leaving
 * subscribing, threading and error handling to the caller.
 */
package com.tordefen.team_contacts.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_contacts.bean.ContactAssetManagerBean;
import com.tordefen.team_contacts.contract.GroupContactManagerContract;
import com.tordefen.team_contacts.http.utils.ContactsTeamHttpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class GroupContactManagerModelImpl implements GroupContactManagerContract.Model {

    @Override
    public Observable<BaseArrayBean<ContactAssetManagerBean>> requestContactAssetManagerListApi(Map params) {
        // No scheduler transformer is applied here, so the subscriber must choose the threads
        // itself.
        return ContactsTeamHttpUtils.getInstance()
                .getApiServerInterface()
                .requestContactAssetManagerListApi(params);
    }

    @Override
    public Observable<BaseObjectBean<Object>> requestContactDeleteApi(Map params) {
        // Same delete endpoint that ContactsDetailsModelImpl uses, but the caller's whole map is
        // sent rather than a body built from one contactsId.
        return ContactsTeamHttpUtils.getInstance()
                .getApiServerInterface()
                .deleteContactsApi(params);
    }
}
