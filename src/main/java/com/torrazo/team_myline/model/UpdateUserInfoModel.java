/*
 * Model for editing the user's profile (phone, nickname, intro, image, gender, birthday, avatar,
 * location, degree, enrolment time, faculty, name, school info) plus verification and access
 * calls. Most updates take a JSON RequestBody from the caller, decode it into a Map through
 * readBody and pass that to the team_myline API. verify, access and sendVerificationCode go to the
 * main RetrofitClient service with their input untouched, and updateSchoolInfo takes a Map
 * directly. Every method returns the Observable without subscribing; readBody is package-visible
 * and is also used by MySelfDynamicModel.
 */
package com.torrazo.team_myline.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.UpdateUserInfoContract;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.VerificationCodeBean;
import com.almevan.team_common.http.RetrofitClient;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

public class UpdateUserInfoModel implements UpdateUserInfoContract.Model {

    @Override
    public Observable<BaseObjectBean> updatePhone(RequestBody parameters) {
        // The body is decoded to a raw Map before sending; the raw Observable cast hands the API's
        // result on as BaseObjectBean.
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updatePhone(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> verify(RequestBody parameters) {
        // Unlike the update calls, verify forwards the RequestBody unchanged to the main service.
        return RetrofitClient.getInstance().getiApiServiceMain().verify(parameters);
    }

    @Override
    public Observable<BaseObjectBean<Object>> updateSchoolInfo(Map params) {
        // Takes an already built Map, so no decoding is needed here.
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateSchoolInfo(params);
    }

    @Override
    public Observable<BaseObjectBean> updateNickname(RequestBody parameters) {
        // Same decode-to-Map pattern as updatePhone; a body that cannot be read throws when this
        // method is called.
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateNickname(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateIntro(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateIntro(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateImage(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateImage(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateGender(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateGender(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateBirthday(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateBirthday(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateAvatar(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateAvatar(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateLocation(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateLocation(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateDegree(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateDegree(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateEnterTime(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateEnterTime(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateFaculty(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateFaculty(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean> updateName(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateName(readBody(parameters, Map.class));
    }

    @Override
    public Observable<BaseObjectBean<AccessBean>> access() {
        // Uses the shared main service rather than the team_myline client.
        return RetrofitClient.getInstance().getiApiServiceMain().access();
    }

    @Override
    public Observable<BaseObjectBean<VerificationCodeBean>> sendVerificationCode(RequestBody parameters) {
        return RetrofitClient.getInstance().getiApiServiceMain().sendVerificationCode(parameters);
    }

    /**
     * The API takes these fields as a Map: reads them back out of the JSON the caller built.
     */
    static <T> T readBody(RequestBody body, Type type) {
        // Works for any target type, since Gson decodes to whatever Type is given; passing
        // Map.class yields a raw Map of the JSON fields.
        try {
            Buffer buffer = new Buffer();
            // Serializes the request body's bytes into the in-memory buffer so they can be read
            // back as text.
            body.writeTo(buffer);
            // LONG_OR_DOUBLE makes integral numbers in untyped fields decode as Long: {"gender":1}
            // gives 1L instead of Gson's default Double 1.0, and 1.5 still gives a Double; the
            // text is read as UTF-8 and a new Gson is built on every call.
            return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(buffer.readUtf8(), type);
        } catch (IOException e) {
            // The IOException is wrapped as unchecked so the interface methods need not declare
            // it; it surfaces to whoever called the model method.
            throw new IllegalArgumentException(e);
        }
    }

}
