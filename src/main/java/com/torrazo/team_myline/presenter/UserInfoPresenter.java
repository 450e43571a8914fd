/*
 * Relays profile edits (gender, birthday, avatar, location), OSS access and file upload between a
 * user-info view and UserInfoImpl. The presenter passes itself to UserInfoImpl as listener.
 * Requests go out through model, and each result returns through a matching on… callback that
 * forwards to mView only while it is set. removeView only clears the view and leaves work in
 * UserInfoImpl running, so later callbacks are dropped.
 */
package com.torrazo.team_myline.presenter;

import android.content.Context;

import com.torrazo.team_myline.contract.UserInfoContract;
import com.torrazo.team_myline.model.UserInfoImpl;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;

import java.util.Map;

public class UserInfoPresenter extends BasePresenterNew<UserInfoContract.View>
        implements UserInfoContract.Model, UserInfoContract.Listener {

    /**
     * Holds this presenter as its listener; the update methods pass the caller's map on unchanged,
     * so the view decides the map's keys.
     */
    private UserInfoImpl model;

    public UserInfoPresenter(UserInfoContract.View iView) {
        super(iView);
        model = new UserInfoImpl(this);
    }

    @Override
    protected void removeView() {
        // Unlike ReportPresenter, nothing is cancelled here; only the view reference is dropped.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void updateGender(Map map) {
        if (model != null) {
            model.updateGender(map);
        }
    }

    @Override
    public void updateBirthday(Map map) {
        if (model != null) {
            model.updateBirthday(map);
        }
    }

    @Override
    public void updateAvatar(Map map) {
        if (model != null) {
            model.updateAvatar(map);
        }
    }

    @Override
    public void updateLocation(Map map) {
        if (model != null) {
            model.updateLocation(map);
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        if (model != null) {
            model.requestOssAccess(context);
        }
    }

    @Override
    public void requestUpLoadFile(Object localPath) {
        if (model != null) {
            model.requestUpLoadFile(localPath);
        }
    }

    @Override
    public void onGenderSuccess() {
        if (mView != null) {
            mView.onGenderSuccess();
        }
    }

    @Override
    public void onBirthdaySuccess() {
        if (mView != null) {
            mView.onBirthdaySuccess();
        }
    }

    @Override
    public void onAvatarSuccess() {
        if (mView != null) {
            mView.onAvatarSuccess();
        }
    }

    @Override
    public void onLocationSuccess() {
        if (mView != null) {
            mView.onLocationSuccess();
        }
    }

    @Override
    public void onOssAccessSuccess() {
        if (mView != null) {
            mView.onOssAccessSuccess();
        }
    }

    @Override
    public void onOssAccessFailure(BaseResponse response) {
        if (mView != null) {
            mView.onOssAccessFailure(response);
        }
    }

    @Override
    public void onUpLoadFileProgress(long value) {
        if (mView != null) {
            mView.onUpLoadFileProgress(value);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object url) {
        if (mView != null) {
            mView.onUpLoadFileSuccess(url);
        }
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse error) {
        if (mView != null) {
            mView.onUpLoadFileFailure(error);
        }
    }

}
