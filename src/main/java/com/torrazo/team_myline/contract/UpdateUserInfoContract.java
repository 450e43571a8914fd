/*
 * Declares the model, view and presenter roles for editing a user's profile: nickname, name,
 * gender, birthday, location, avatar, phone, school details, degree, faculty, enrolment time and
 * introduction. The presenter takes plain typed values, such as a user id with a string or int.
 * The model receives each change as a request body, except updateSchoolInfo, which takes a string
 * map, and access, which takes nothing. The view gets one shared success callback for field edits
 * and separate callbacks for the verification code, verify, access and school-info results.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.myline.BaseView;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface UpdateUserInfoContract {
    /**
     * Every method returns an RxJava observable of a wrapper bean. Most use the raw BaseObjectBean
     * type, so their payload is untyped; only sendVerificationCode, access and updateSchoolInfo
     * name a payload type.
     */
    interface Model {
        /**
         * 修改昵称
         */
        Observable<BaseObjectBean> updateNickname(RequestBody body);

        /**
         * 修改姓名
         */
        Observable<BaseObjectBean> updateName(RequestBody body);

        /**
         * 修改性别
         */
        Observable<BaseObjectBean> updateGender(RequestBody body);

        /**
         * 修改生日
         */
        Observable<BaseObjectBean> updateBirthday(RequestBody body);

        /**
         * 修改地址
         */
        Observable<BaseObjectBean> updateLocation(RequestBody body);

        /**
         * 修改头像url
         *
         * @param body
         */
        Observable<BaseObjectBean> updateAvatar(RequestBody body);

        /**
         * 修改头像文件
         */
        Observable<BaseObjectBean> updateImage(RequestBody body);


        /**
         * 验证手机验证码
         */
        Observable<BaseObjectBean> verify(RequestBody body);

        /**
         * 修改手机号
         */
        Observable<BaseObjectBean> updatePhone(RequestBody body);

        /**
         * 获取验证码
         */
        Observable<BaseObjectBean<VerificationCodeBean>> sendVerificationCode(RequestBody body);

        /**
         * 获取调用密钥
         */
        Observable<BaseObjectBean<AccessBean>> access();

        /**
         * 更新校内信息
         */
        Observable<BaseObjectBean<Object>> updateSchoolInfo(Map<String, String> stringMap);

        /**
         * 修改学历
         */
        Observable<BaseObjectBean> updateDegree(RequestBody body);

        /**
         * 修改专业
         */
        Observable<BaseObjectBean> updateFaculty(RequestBody body);

        /**
         * 入学时间
         */
        Observable<BaseObjectBean> updateEnterTime(RequestBody body);

        /**
         * 个人介绍
         */
        Observable<BaseObjectBean> updateIntro(RequestBody body);
    }

    /**
     * onError is the general failure path, while the school-info update reports both success and
     * failure through its own boolean-and-message callback.
     */
    interface View extends BaseView {

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(String error);

        /**
         * 修改资料成功
         *
         * @param t
         */
        void onSuccsessUpdateUserInfo(BaseObjectBean t);

        /**
         * This callback and onSuccess below take the same verification-code wrapper type; which
         * one fires is up to the presenter implementation.
         */
        void onSuccessVerification(BaseObjectBean<VerificationCodeBean> t);

        void onSuccess(BaseObjectBean<VerificationCodeBean> t);

        /**
         * Receives the result of the presenter's assess call, which pairs with the model's access
         * method.
         */
        void onSuccessAccess(BaseObjectBean<AccessBean> t);

        /**
         * 验证码校验成功
         */
        void onSuccessVerify(BaseObjectBean t);

        /**
         * 更新校内信息
         * @param isSuccess
         * @param error
         */
        void onUpdateSchoolInfoResult(boolean isSuccess,String error);
    }

    /**
     * Changing the phone number involves three calls: sendVerificationCode, verify and
     * updatePhone. Gender and degree are passed as int ids, while most other fields are passed as
     * strings.
     */
    interface Presenter {
        /**
         * 修改昵称
         *
         * @param nickname
         * @param userId
         */
        void updateNickname(long userId, String nickname);

        /**
         * 修改姓名
         *
         * @param userId
         * @param name
         */
        void updateName(long userId, String name);

        /**
         * 修改性别
         *
         * @param userId
         * @param genderId
         */
        void updateGender(long userId, int genderId);

        /**
         * 修改生日
         *
         * @param userId
         * @param birthday
         */
        void updateBirthday(long userId, String birthday);

        /**
         * 修改地址
         *
         * @param userId
         * @param province
         * @param city
         */
        void updateLocation(long userId, String province, String city, String area);

        /**
         * 修改头像url
         *
         * @param userId
         */
        void updateAvatar(long userId, String imgUrl);

        /**
         * 修改头像文件
         *
         * @param userId
         */
        void updateImage(long userId, String base64);

        /**
         * 验证手机验证码
         *
         * @param phone
         * @param verifyCode
         */
        void verify(String phone, String verifyCode);

        /**
         * 修改手机号
         *
         * @param userId
         * @param phone
         */
        void updatePhone(long userId, String phone);

        /**
         * 获取验证码
         *
         * @param phone
         */
        void sendVerificationCode(String phone);

        /**
         * 获取调用密钥
         */
        void assess();

        /**
         * 更新校内信息
         *
         * @param stringMap
         */
        void updateSchoolInfo(Map<String, String> stringMap);

        /**
         * 修改学历
         */
        void updateDegree(long userId, int degreeId);

        /**
         * 修改专业
         */
        void updateFaculty(long userId, String faculty);

        /**
         * 入学时间
         */
        void updateEnterTime(long userId, String enterTime);

        /**
         * 个人介绍
         */
        void updateIntro(long userId, String intro);
    }
}
