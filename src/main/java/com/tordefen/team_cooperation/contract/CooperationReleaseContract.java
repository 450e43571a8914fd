/*
 * Declares the release screen's view, model and listener as public interfaces nested in a class.
 * IModel covers building and refreshing the CooperationMulti being released, requestOssAccess with
 * a Context, file upload and sending the release. IListener and IView declare the same eight
 * callbacks, so each listener callback can be passed to the view unchanged.
 */
package com.tordefen.team_cooperation.contract;

import android.content.Context;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.ReleaseMulti;

import java.util.List;

public class CooperationReleaseContract {

    public interface IView extends IBaseView {

        void onReleaseSuccess(Object o);

        void onReleaseError(BaseResponse baseResponse);

        /**
         * Upload reports success, progress and failure through separate callbacks, each with an
         * untyped Object payload.
         */
        void onUpLoadFileSuccess(Object o);

        void onUpLoadFileProgress(Object o);

        void onUpLoadFileFailure(Object o);

        /**
         * This callback carries a success flag with one URL string instead of an Object payload.
         */
        void onPictureOrVideoUrl(boolean isSuccess, String url);

        /**
         * Delivers a complete list of ReleaseMulti items, while the title string comes separately
         * through onRefreshTitleText.
         */
        void onRefreshReleaseMulti(List<ReleaseMulti> multiList);

        void onRefreshTitleText(String title);

    }

    public interface IModel {

        void upReleaseMulti(CooperationMulti cooperationMulti);

        /**
         * Takes the parent CooperationMulti and a list of ContentParamBean attachments, the same
         * element type that CooperationMulti keeps in contentParamBeanList.
         */
        void refreshCooperationMulti(CooperationMulti multiPrent, List<ContentParamBean> attachments);

        void requestOssAccess(Context context);

        void requestUpLoadFile(Object obj);

        void requestRelease(Object obj);

    }

    public interface IListener {

        void onReleaseSuccess(Object o);

        void onReleaseError(BaseResponse baseResponse);

        void onUpLoadFileSuccess(Object o);

        void onUpLoadFileProgress(Object o);

        void onUpLoadFileFailure(Object o);

        void onPictureOrVideoUrl(boolean isSuccess, String url);

        void onRefreshReleaseMulti(List<ReleaseMulti> multiList);

        void onRefreshTitleText(String title);

    }

}
