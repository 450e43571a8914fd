/*
 * Drives a profile screen showing another user's info and their posted DynamicHotBean items, with
 * praise add and remove on those items. Request methods forward directly to
 * OtherFriendDetailModelImpl, which receives this presenter as its listener and reports back
 * through the on... callbacks; those callbacks pass results to the view only while mView is set.
 * The post list is the one place with logic: a null or empty result turns into showEmptyView
 * instead of a list update.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.tordefen.team_leisurely.ui.contract.OtherFriendDetailContract;
import com.tordefen.team_leisurely.ui.model.OtherFriendDetailModelImpl;

import java.util.List;
import java.util.Map;

public class OtherFriendDetailPresenter extends BasePresenterNew<OtherFriendDetailContract.View> implements
        OtherFriendDetailContract.Model, OtherFriendDetailContract.Listener {

    private OtherFriendDetailModelImpl model;

    public OtherFriendDetailPresenter(OtherFriendDetailContract.View view) {
        super(view);
        // Created in the constructor and never reassigned, so the request methods call it without
        // a null check.
        model = new OtherFriendDetailModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getUserInfoApi(Map<String, Object> map) {
        model.getUserInfoApi(map);
    }

    @Override
    public void onUserInfoSuccess(LoginBean bean) {
        if(mView != null){
            mView.onUserInfoSuccess(bean);
        }
    }

    @Override
    public void onUserInfoError(Throwable throwable) {
        if(mView != null){
            mView.onUserInfoError(throwable);
        }
    }

    @Override
    public void getQueryOtherInfoApi(Map<String, Object> map) {
        model.getQueryOtherInfoApi(map);
    }

    @Override
    public void onQueryOtherInfoSuccess(List<DynamicHotBean> dynamicHotBeanList) {
        // A null list and an empty list are treated alike: both show the empty state, so the
        // view's list callback only receives lists holding at least one item.
        if (dynamicHotBeanList == null || dynamicHotBeanList.isEmpty()){
            if(mView != null){
                mView.showEmptyView();
            }
        }else {
            if(mView != null){
                mView.onQueryOtherInfoSuccess(dynamicHotBeanList);
            }
        }
    }

    @Override
    public void onQueryOtherError(Throwable throwable) {
        if(mView != null){
            mView.onQueryOtherError(throwable);
        }
    }

    @Override
    public void getPraiseAddApi(Map<String, Object> map,String praiseId, int pos) {
        model.getPraiseAddApi(map, praiseId,pos);
    }

    @Override
    public void onPraiseAddError(String error) {
        if(mView != null){
            mView.onPraiseAddError(error);
        }
    }

    @Override
    public void onPraiseAddSuccess(String id, String dynamicId, int pos) {
        if(mView != null){
            mView.onPraiseAddSuccess(id, dynamicId, pos);
        }
    }

    @Override
    public void getPraiseRemoveApi(Map<String, Object> map, String praiseId,int pos) {
        model.getPraiseRemoveApi(map, praiseId, pos);
    }

    @Override
    public void onPraiseRemoveError(String error) {
        if(mView != null){
            mView.onPraiseRemoveError(error);
        }
    }

    @Override
    public void onPraiseRemoveSuccess(String id,String dynamicId,int pos) {
        if(mView != null){
            mView.onPraiseRemoveSuccess(id,dynamicId, pos);
        }
    }
}
