/*
 * Groups the listener, view and model roles for replacing a group's pictures and media. Each role
 * extends its OssManagerContract counterpart, so whatever that contract declares comes along with
 * the six group-field updates here. IListener and IView declare the same six success callbacks,
 * and IModel declares six requests, each taking an UpdateGroupBody.
 */
package com.tordefen.team_message.contract;

import com.almevan.team_common.base.OssManagerContract;
import com.almevan.team_common.http.body.UpdateGroupBody;

/**
 * @describe：群图片替换
 */
public class GroupPictureReplaceContract {
    /**
     * Nested in a class rather than an interface, these interfaces are still implicitly static
     * members and are referred to as GroupPictureReplaceContract.IListener and so on.
     */
    public interface IListener extends OssManagerContract.IOssManagerListener {

        /**
         * 群简介图片更换成功
         */
        void onUpGroupBannerSuccess();

        /**
         * 群聊Logo
         */
        void onUpGroupLogoSuccess();

        /**
         * 群聊头像
         */
        void onUpGroupAvatarSuccess();


        /**
         * 更换封面
         */
        void onUpGroupCoverSuccess();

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
         * 群简介图片更换成功
         */
        void onUpGroupBannerSuccess();

        /**
         * 群聊Logo
         */
        void onUpGroupLogoSuccess();

        /**
         * 群聊头像
         */
        void onUpGroupAvatarSuccess();


        /**
         * 更换封面
         */
        void onUpGroupCoverSuccess();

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
     * Requests pair with callbacks by name, except requestUpGroupGreetingVideo, whose counterpart
     * by name is onUpGroupGreetingSuccess.
     */
    public interface IModel extends OssManagerContract.IOssManagerModel {

        /**
         * 更换群图简介'banner
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupBanner(UpdateGroupBody updateGroupBody);

        /**
         * 更换群聊Logo
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupLogo(UpdateGroupBody updateGroupBody);

        /**
         * 更换群聊头像
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupAvatar(UpdateGroupBody updateGroupBody);

        /**
         * 更换群主封面
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupCover(UpdateGroupBody updateGroupBody);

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
