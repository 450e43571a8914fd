package com.torrazo.team_myline.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.UpdateUserInfoContract;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.VerificationCodeBean;
import com.almevan.team_common.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * One endpoint per profile field; the caller builds each RequestBody. Nothing is sent until the
 * returned Observable is subscribed.
 */
public class UpdateUserInfoModel implements UpdateUserInfoContract.Model {

    @Override
    public Observable<BaseObjectBean> updatePhone(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updatePhone(parameters);
    }

    @Override
    public Observable<BaseObjectBean> verify(RequestBody parameters) {
        // verify, access and sendVerificationCode use the main service client. Every other call
        // here goes through team_myline's API.
        return RetrofitClient.getInstance().getiApiServiceMain().verify(parameters);
    }

    @Override
    public Observable<BaseObjectBean<Object>> updateSchoolInfo(Map params) {
        // This is the only update that takes a raw Map instead of a RequestBody. Its result is
        // typed as Object.
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateSchoolInfo(params);
    }

    @Override
    public Observable<BaseObjectBean> updateNickname(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateNickname(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateIntro(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateIntro(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateImage(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateImage(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateGender(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateGender(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateBirthday(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateBirthday(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateAvatar(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateAvatar(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateLocation(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateLocation(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateDegree(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateDegree(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateEnterTime(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateEnterTime(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateFaculty(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateFaculty(parameters);
    }

    @Override
    public Observable<BaseObjectBean> updateName(RequestBody parameters) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateName(parameters);
    }

    @Override
    public Observable<BaseObjectBean<AccessBean>> access() {
        return RetrofitClient.getInstance().getiApiServiceMain().access();
    }

    @Override
    public Observable<BaseObjectBean<VerificationCodeBean>> sendVerificationCode(RequestBody parameters) {
        // This is the only call here besides access that returns a typed payload.
        return RetrofitClient.getInstance().getiApiServiceMain().sendVerificationCode(parameters);
    }

}
