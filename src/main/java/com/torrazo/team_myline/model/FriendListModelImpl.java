/*
 * Implements the friend-list model contract with two request methods that each return null instead
 * of an Observable, so a caller must check for null before subscribing.
 */
package com.torrazo.team_myline.model;

import com.torrazo.team_myline.contract.FriendListContract;
import com.almevan.team_common.bean.BaseArrayBean;

import io.reactivex.rxjava3.core.Observable;

public class FriendListModelImpl implements FriendListContract.Model {
    @Override
    public Observable<BaseArrayBean<Object>> requestFriendListApi() {
        return null;
    }

    @Override
    public Observable<BaseArrayBean<Object>> requestNewFriendListApi() {
        return null;
    }
}
