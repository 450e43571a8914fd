/*
 * Declares the same three OssManagerContract-based roles as the picture-replacement contract, cut
 * down to the two video updates, greeting and introduction. IListener and IView share the two
 * success callbacks, and each of IModel's two requests takes an UpdateGroupBody.
 */
package com.tordefen.team_message.contract;

import com.almevan.team_common.base.OssManagerContract;
import com.almevan.team_common.http.body.UpdateGroupBody;

/**
 * @describe：群视频替换
 */
public class GroupVideoReplaceContract {
    public interface IListener extends OssManagerContract.IOssManagerListener {

        /**
         * 更换群主欢迎语
         */
        void onUpGroupGreetingSuccess();

        /**
         * 更换群主介绍，视频
         */
        void onUpGroupVideoSuccess();
    }

    public interface IView extends OssManagerContract.IOssManagerView {
        /**
         * 更换群主欢迎语
         */
        void onUpGroupGreetingSuccess();

        /**
         * 更换群主介绍，视频
         */
        void onUpGroupVideoSuccess();
    }

    /**
     * Both methods also appear, with the same signatures, in GroupPictureReplaceContract.IModel,
     * but the two interfaces are unrelated types.
     */
    public interface IModel extends OssManagerContract.IOssManagerModel {

        /**
         * 更换群主欢迎语音、视频
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupGreetingVideo(UpdateGroupBody updateGroupBody);

        /**
         * 更换群主介绍，视频
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupVideo(UpdateGroupBody updateGroupBody);
    }
}
