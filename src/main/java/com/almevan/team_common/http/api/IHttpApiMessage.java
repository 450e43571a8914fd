/*
 * Lists the request paths for chat and group features: balance lookup, onlooker groups and their
 * votes, creating, editing and dissolving main groups, blend-group votes, settings and member
 * removal, audio and image expressions, and message recall. Most begin with "v1/" and have no
 * leading slash, while API_AUDIO_VOICE_GEN begins with "/v1/". API_OSS_ACCESS here has the v1
 * prefix, but IHttpApiMain declares a constant of the same name without it. A class implementing
 * both interfaces therefore must qualify it by interface name, because the simple name would be
 * ambiguous.
 */
package com.almevan.team_common.http.api;

public interface IHttpApiMessage {


    /**
     * 用户余额查询
     */
    String API_CHAT_FIND = "v1/chat/onlooker/chatFind";

    /**
     * 创建微聊群
     */
    String API_CREATE_GROUP_ONLOOKER = "v1/chat/onlooker/create_group";

    /**
     * 发送权限校验
     */
    String API_SEND_VALID = "v1/chat/privateChat/sendValid";

    /**
     * 解散微聊
     */
    String API_ONLOOKER_REMOVE = "v1/chat/onlooker/remove";


    /**
     * 旁听收益
     */
    String API_ONLOOKER_VOTE = "v1/chat/group_vote/vote";
    /**
     * 查询旁听收益
     */
    String API_ONLOOKER_VOTE_FIND = "v1/chat/group_vote/find";


    /**
     * 限制创群
     */
    String API_RESTRICT_CREATE_GROUP = "v1/chat/restrict/create/group";


    /**
     * OSS 获取
     */
    String API_OSS_ACCESS = "v1/other/oss/access";


    /**
     * 群分类
     */
    String API_GROUP_CATEGORY = "v1/other/dictionary/find_by_type";


    /**
     * 创建主群
     */
    String API_CREATE_GROUP = "v1/chat/sns/create_group";


    /**
     * Each of the twelve update paths from here on targets one group field, named like the fields
     * of UpdateGroupBody: avatar, groupName, intro, logoUrl, notice, publish, weal, tags,
     * coverUrl, carouselList, videoUrl and greetingUrl.
     */
    String API_UPDATE_GROUP_AVATAR = "v1/chat/sns/update_group_avatar";
    String API_UPDATE_GROUP_NAME = "v1/chat/sns/update_group_name";
    String API_UPDATE_GROUP_INTRO = "v1/chat/sns/update_group_intro";
    String API_UPDATE_GROUP_LOGO = "v1/chat/sns/update_group_logo";
    String API_UPDATE_GROUP_NOTICE = "v1/chat/sns/update_group_notice";
    String API_UPDATE_GROUP_PUBLISH = "v1/chat/sns/update_group_publish";
    String API_UPDATE_GROUP_WEAL = "v1/chat/sns/update_group_weal";
    String API_UPDATE_GROUP_TAGS = "v1/chat/sns/update_group_tags";
    String API_UPDATE_GROUP_COVER = "v1/chat/sns/update_group_cover";
    String API_UPDATE_GROUP_CAROUSEL = "v1/chat/sns/update_group_carousel";
    String API_UPDATE_GROUP_VIDEO = "v1/chat/sns/update_group_video";
    String API_UPDATE_GROUP_GREETING_VIDEO = "v1/chat/sns/update_group_greeting_video";


    /**
     * 获取主群信息
     */
    String API_FIND_GROUP_INFO = "v1/chat/sns/find_group_info";

    /**
     * 获取入群审批开关
     */
    String API_JOIN_APPROVE_SWITCH = "v1/chat/sns/join_approve_switch";

    /**
     * 解散群
     */
    String API_DESTROY_GROUP = "v1/chat/sns/destroy_group";


    /**
     * 群成员列表
     */
    String API_BLEND_GROUP_MEMBER = "v1/chat/sns/group_member_info";



    /**
     *更新充值状态/金额 (blendgroupTV3888+coverUrl)
     */
    String API_UPDATE_CHARGE = "v1/chat/sns/updatecharge";


    /**
     *获取群信息(blendgroupV3888包含群名，封面图)
     */
    String API_CHAT_FIND_GROUP_INFO = "v1/chat/sns/chatFindGroupInfo";

    /**
     * 充值
     */
    String API_CHAT_SNS_CHARGE = "v1/chat/sns/charge";


    /**
     * 推荐好友
     */
    String API_RECOMMEND_GROUP_MEMBER = "v1/chat/sns/recommend_group_member";


    /**
     * 发起混群设置投票/查询
     */
    String API_BLEND_VOTE = "v1/chat/group_vote/blend/vote";
    /**
     * Query counterpart of API_BLEND_VOTE under the same v1/chat/group_vote/blend prefix.
     */
    String API_BLEND_VOTE_FIND = "v1/chat/group_vote/blend/find";


    /**
     * 混合群设置方案
     */
    String API_BLEND_GROUP_SETTING = "v1/chat/blend_group/blendsetting";

    /**
     * 加入群聊设置
     */
    String API_BLEND_GROUP_CHAT_SETTING = "v1/chat/blend_group/joingroupchat";

    /**
     * 解散混群
     */
    String API_BLEND_GROUP_DISSOLUTION = "v1/chat/blend_group/dissolution";



    /**
     * 混群删除成员
     */
    String API_REMOVE_MEMBER = "v1/chat/blend_group/remove/member";

    /**
     * 剔除群成员
     */
    String API_DELETE_GROUP_MEMBER = "v1/chat/sns/delete_group_member";

    /**
     * 更新micid
     */

    String API_ADD_JOINED_MEMBER = "v1/chat/sns/add_joined_member";

    /**
     *
     * 实时语音语音表情包
     */
    String API_AUDIO_EXPRESSION_FIND = "v1/chat/audio_expression/find";

    /**
     * Add and remove counterparts of API_AUDIO_EXPRESSION_FIND, sharing its
     * v1/chat/audio_expression prefix.
     */
    String API_AUDIO_EXPRESSION_ADD = "v1/chat/audio_expression/add";

    String API_AUDIO_EXPRESSION_REMOVE = "v1/chat/audio_expression/remove";


    /**
     *
     * 实时语音语音上传
     */
    String API_AUDIO_VOICE_GEN = "/v1/chat/sign/voice_gen";



    /**
     *
     * 图片收藏列表
     */
    String API_IMAGE_EXPRESSION_ADD = "v1/chat/image_expression/add";
    /**
     * Find and remove share the v1/chat/image_expression prefix with the add path above.
     */
    String API_IMAGE_EXPRESSION_FIND = "v1/chat/image_expression/find";
    String API_IMAGE_EXPRESSION_REMOVE = "v1/chat/image_expression/remove";


    /**
     * Recalls a group chat message; it sits under v1/chat/group/message, apart from the sns and
     * blend_group paths.
     */
    String API_CHAT_GROUP_MESSAGE_RECALL = "v1/chat/group/message/recall";

}
