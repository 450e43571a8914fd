package com.tordefen.team_message.contract;

import android.content.Context;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.FindGroupResponse;
import com.almevan.team_common.http.body.CreateGroupBody;
import com.almevan.team_common.http.body.GroupChargeBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.JoinApproveBody;

/**
 * 创建群聊契约类
 */
public interface CreateGroupContract {
    /**
     * Callbacks the model side reports results through. Each media update returns a type int plus
     * an Object payload, so the receiver must cast data itself. onRequestError is the one failure
     * path shared by every request except OSS access, which has its own failure callback.
     */
    interface ICreateGroupListener {
        /**
         * oss 初始化成功
         */
        void onOssAccessSuccess();

        /**
         * oss 初始化失败
         *
         * @param baseResponse baseResponse
         */
        void onOssAccessFailure(BaseResponse baseResponse);

        /**
         * 修改群头像
         *
         * @param type 类型
         * @param data data
         */
        void onHeadPortrait(int type, Object data);

        /**
         * 创建群聊
         *
         * @param data data
         */
        void onCreateSuccess(Object data);

        /**
         * 修改群封面
         *
         * @param type 类型
         * @param data data
         */
        void onCover(int type, Object data);

        /**
         * 修改群主播报
         *
         * @param type 类型
         * @param data data
         */
        void onGreeting(int type, Object data);

        /**
         * 修改群主介绍
         *
         * @param type 类型
         * @param data data
         */
        void onVideo(int type, Object data);

        /**
         * 发送消息结果
         *
         * @param data data
         */
        void onSendMessageSuccess(Object data);

        /**
         * 请求修改群聊入群方式
         *
         */
        void onRequestUpdateGroupChargeSuccess();

        /**
         * 请求错误
         *
         * @param baseResponse baseResponse
         */
        void onRequestError(BaseResponse baseResponse);

        /**
         * 创建群成功，查询群详情
         *
         * @param findGroupResponse findGroupResponse
         */
        void onFindGroupInfoSuccess(FindGroupResponse findGroupResponse);
    }

    /**
     * Declares the same methods with the same signatures as ICreateGroupListener, so each result
     * can be handed on one to one. A method added to one interface needs its twin in the other.
     */
    interface ICreateGroupView extends IBaseView {
        /**
         * oss 初始化成功
         */
        void onOssAccessSuccess();

        /**
         * oss 初始化失败
         *
         * @param baseResponse baseResponse
         */
        void onOssAccessFailure(BaseResponse baseResponse);

        /**
         * 修改群头像
         *
         * @param type 类型
         * @param data data
         */
        void onHeadPortrait(int type, Object data);

        /**
         * 创建群聊
         *
         * @param data data
         */
        void onCreateSuccess(Object data);

        /**
         * 修改群封面
         *
         * @param type 类型
         * @param data data
         */
        void onCover(int type, Object data);

        /**
         * 修改群主播报
         *
         * @param type 类型
         * @param data data
         */
        void onGreeting(int type, Object data);

        /**
         * 修改群主介绍
         *
         * @param type 类型
         * @param data data
         */
        void onVideo(int type, Object data);

        /**
         * 发送消息结果
         *
         * @param data data
         */
        void onSendMessageSuccess(Object data);

        /**
         * 请求修改群聊入群方式
         *
         */
        void onRequestUpdateGroupChargeSuccess();

        /**
         * 请求错误
         *
         * @param baseResponse baseResponse
         */
        void onRequestError(BaseResponse baseResponse);

        /**
         * 创建群成功，查询群详情
         *
         * @param findGroupResponse findGroupResponse
         */
        void onFindGroupInfoSuccess(FindGroupResponse findGroupResponse);
    }

    /**
     * Requests for creating a group and uploading its media. The upload methods and sendMessage
     * take Object, so the compiler checks nothing about what is passed. Only requestOssAccess
     * needs a Context. Creating, querying, charge and join-approve updates take typed request
     * bodies.
     */
    interface ICreateGroupModel {
        /**
         * 获取OssAccess
         *
         * @param context context
         */
        void requestOssAccess(Context context);

        /**
         * 修改群成员入群方式
         *
         * @param groupChargeBody groupChargeBody
         */
        void requestUpdateGroupCharge(GroupChargeBody groupChargeBody);

        /**
         * 上传群头像
         *
         * @param data data
         */
        void requestHeadPortrait(Object data);

        /**
         * 上传群封面
         *
         * @param data data
         */
        void requestCover(Object data);

        /**
         * 上传群主播报
         *
         * @param data data
         */
        void requestGreeting(Object data);

        /**
         * 上传群主介绍
         *
         * @param data data
         */
        void requestVideo(Object data);

        /**
         * 创建群聊请求
         *
         * @param createGroupBody createGroupBody
         */
        void requestCreateGroup(CreateGroupBody createGroupBody);

        /**
         * 设置群成员入群申请的审核人答案
         *
         * @param joinApproveBody joinApproveBody
         */
        void requestUpGroupJoinApprove(JoinApproveBody joinApproveBody);

        /**
         * 创建群成功后，查询群信息
         *
         * @param groupIdBody groupIdBody
         */
        void requestFindGroupInfo(GroupIdBody groupIdBody);

        /**
         * 发送一条消息
         *
         * @param message message
         */
        void sendMessage(Object message);
    }
}
