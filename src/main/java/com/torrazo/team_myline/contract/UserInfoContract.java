/*
 * Callback-style contract for editing the birthday, location, gender and avatar: View, Model and
 * Listener extend their OssManagerContract counterparts and inherit its OSS members. Each Model
 * update takes a parameter map and reports through the matching Listener success callback, which
 * the View mirrors.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.OssManagerContract;

import java.util.Map;

public interface UserInfoContract {
    interface View extends OssManagerContract.IOssManagerView {
        void onBirthdaySuccess();

        void onLocationSuccess();

        void onGenderSuccess();

        void onAvatarSuccess();

        void onOssAccessSuccess();
    }

    interface Model extends OssManagerContract.IOssManagerModel{
        void updateBirthday(Map params);

        void updateLocation(Map params);

        void updateGender(Map params);

        void updateAvatar(Map parmas);
    }

    interface Listener extends OssManagerContract.IOssManagerListener {
        void onBirthdaySuccess();

        void onLocationSuccess();

        void onGenderSuccess();

        void onAvatarSuccess();

        void onOssAccessSuccess();
    }
}
