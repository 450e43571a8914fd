/*
 * Holds the route path strings as compile-time String constants, so screens are named by shared
 * identifiers instead of repeated literals. Most top-level constants sit under the
 * "/teamleisurely" first segment, and each nested interface gathers one other area under its own
 * first segment. Nothing here runs: callers read a constant and pass the string on, so the values
 * themselves are what other code depends on. Java copies compile-time constants into every class
 * that uses them, so changing a value means recompiling those users too.
 */
package com.almevan.team_common.interfaces;

/**
 * Fields here are implicitly public, static and final, and nested interfaces are implicitly
 * static. An implementing class can use the top-level names unqualified; other code writes
 * IARoutePath.NAME or IARoutePath.TeamMain.NAME.
 */
public interface IARoutePath{
    //首页
    String PATH_DYNAMIC_MAIN = "/teamDynamic/ui/dynamicFragment";
    //休闲
    String PATH_LEISURELY_MAIN = "/teamleisurely/leisurelyfragment";

    //我的
    String PATH_PERSONAL = "/teamleisurely/ui/PersonalFragment";

    //话题
    String PATH_TEAM_TOPIC = "/teamleisurely/ui/TopicActivity";

    //好友详情
    String PATH_FRIENDS_DETAILS = "/teamleisurely/ui/DetailsItemActivity";
    //好友
    String PATH_JOIN_FRIENDS_GROUP = "/teamleisurely/ui/JoinFriendsGroupActivity";
    //本人群
    String PATH_MINE_TEAM = "/teamleisurely/ui/mineteanfragment";
    //旁观群聊
    String PATH_ONLOOKER_GROUP_CHAT_END = "/teamleisurely/ui/OnlookerGroupChatEndActivity";
    //旁观群
    String PATH_ONLOOKER_GROUP_MIX_END = "/teamleisurely/ui/OnlookerGroupMixEndActivity";


    //好友详情
    String PATH_OTHER_FRIEND_DETAIL_ACTIVITY = "/teamleisurely/ui/OtherFriendDetailActivity";

    //群聊配种申请
    String PATH_MINE_TEAM_APPLY = "/teamleisurely/ui/ApplyFragment";

    //群聊快速配种
    String PATH_MINE_TEAM_BLENDING ="/teamleisurely/ui/RapidBlendingActivity";

    //群聊配种
    String PATH_MINE_TEAM_BENDING ="/teamleisurely/ui/GroupBendingActivity";

    //配种
    String PATH_MINE_TEAM_BLEND ="/teamleisurely/ui/BlendFragment";

    //推荐
    String PATH_MINE_TEAM_RECOMMEND ="/teamleisurely/ui/RecommendFragment";

    //定时配种
    String PATH_MINE_TEAM_TIME ="/teamleisurely/ui/TimeBlendingActivity";

    //本人群详情
    String PATH_MINE_TEAM_INFORMATION = "/teamleisurely/ui/InformationActivity";

    //普通邀请好友加群
    String PATH_MINE_TEAM_INV_FRIENDS = "/teamleisurely/ui/InvitationTeamActivity";

    //去除群成员
    String PATH_MINE_TEAM_REMOVE_FRIENDS = "/teamleisurely/ui/GroupMemberRemoveActivity";

    //本人群加好友
    String PATH_MINE_TEAM_GROUP_ADDITION = "/teamleisurely/ui/GroupAdditionActivity";

    //群更改引荐
    String PATH_MINE_TEAM_CHANGE_INTRODUCE = "/teamleisurely/ui/ChangeIntroduceActivity";

    //本人群更改收费
    String PATH_MINE_TEAM_GROUP_CHARGE = "/teamleisurely/ui/GroupChargeActivity";

    //群匹配
    String PATH_MINE_TEAM_MATCHING = "/teamleisurely/ui/MatchingActivity";

    //本人群更改福利
    String PATH_MINE_TEAM_GROUP_WELFARE = "/teamleisurely/ui/GroupWelfareActivity";

    //管理员
    String PATH_MINE_TEAM_ADM = "/teamleisurely/ui/AdmActivity";
    //删除管理员
    String PATH_MINE_TEAM_ADM_DEL = "/teamleisurely/ui/DelAdmActivity";

    //本人群成员
    String PATH_MINE_TEAM_MEMBER = "/teamleisurely/ui/MemberTeamActivity";

    //加入群聊
    String PATH_MINE_TEAM_GROUP_JOIN = "/teamleisurely/ui/JoinGroupActivity";

    //编辑内容
    String PATH_MINE_TEAM_EDIT = "/teamleisurely/ui/EditContentActivity";

    //审核
    String PATH_MINE_TEAM_TO_EXAMINE = "/teamleisurely/ui/TeamToExamineActivity";

    /**
     * Every value in this group starts with "/team_main/ui/", written with an underscore, unlike
     * the "/teamleisurely" prefix above. Keep new entries on this exact prefix.
     */
    interface TeamMain {
        //主页
        String PATH_MAIN = "/team_main/ui/MainActivity";

        //启屏
        String PATH_SPLASH = "/team_main/ui/SplashActivity";
        String PATH_LOGIN = "/team_main/ui/LoginActivity";
        String PATH_WEB_VIEW = "/team_main/ui/TeamWebViewActivity";
        String PATH_FORCE_ADD_GROUP_ACTIVITY = "/team_main/ui/ForceAddGroupActivity";
        String PATH_SWITCH_ACCOUNT_ACTIVITY = "/team_main/ui/SwitchAccountActivity";
    }

    /**
     * Both values use "/team_dynamic/ui/", while the top-level PATH_DYNAMIC_MAIN uses
     * "/teamDynamic/". These are different strings even though both names mention dynamic.
     */
    interface TeamDynamic {
        String PATH_DETAILS = "/team_dynamic/ui/DynamicDetailsActivity";
        String PATH_RELEASE = "/team_dynamic/ui/DynamicReleaseActivity";
    }

    /**
     * This group shares the "/teamleisurely/ui/" prefix with most top-level constants. A value
     * added here must not reuse a last segment already taken above, or two names would produce the
     * same string.
     */
    interface TeamLeisurely {
        String TEAM_LEISURELY_LIST_FRAGMENT = "/teamleisurely/ui/LeisurelyListFragment";

        String TEAM_LEISURELY_VIDEO_FRAGMENT = "/teamleisurely/ui/LeisurelyVideoFragment";

        String TEAM_LEISURELY_COMMENT_FRAGMENT = "/teamleisurely/ui/TeamCommentFragment";

        String TEAM_LEISURELY_COMMENT_VIDEO_FRAGMENT = "/teamleisurely/ui/TeamCommentVideoFragment";

        String TEAM_LEISURELY_COMMENT_INPUT_ACTIVITY = "/teamleisurely/ui/CommentInputActivity";
        //横屏评论
        String TEAM_LEISURELY_COMMENT_INPUT_LAND_ACTIVITY = "/teamleisurely/ui/CommentInputLandActivity";
        //支付历史
        String TEAM_LEISURELY_PAY_HISTORY = "/teamleisurely/ui/PayHistoryActivity";
        //我的余额
        String TEAM_LEISURELY_MINE_BALANCE = "/teamleisurely/ui/BalanceActivity";
        //付费帮助
        String TEAM_LEISURELY_PAY_TIPS = "/teamleisurely/ui/PayTipsActivity";
        //观看
        String TEAM_LEISURELY_LOOK_FRAGMENT = "/teamleisurely/ui/LeisurelyLookFragment";

        String TEAM_LEISURELY_CHAT_LOOK_DETAIL_CONTAINER_ACTIVITY = "/teamleisurely/ui/LeisurelyChatLookDetailContainerActivity";

        String TEAM_LEISURELY_APPLY_ADD_GROUP_DIALOG_ACTIVITY = "/teamleisurely/ui/ApplyAddGroupDialogActivity";
    }

    //我的一线通
    interface TeamMyLine {
        /**
         * This group mixes three shapes: PATH_MYLINE_MAIN sits under "/teammyline/ui/", most
         * entries under "/teammyline/friendsGroup/", and GROUP_INFO_REPORT_ACTIVITY has only two
         * segments. The middle segment cannot be assumed when building or splitting these values.
         */
        String PATH_MYLINE_MAIN = "/teammyline/ui/mylineFragment";
        String PATH_SEARCH_PERSON_AND_GROUP_ACTIVITY = "/teammyline/friendsGroup/SearchPersonAndGroupActivity";
        String PATH_SEARCH_FRIEND_OR_GROUP_CHAT_ACTIVITY = "/teammyline/friendsGroup/SearchFriendOrGroupChatActivity";
        String PATH_APPLY_ADD_GROUP_ACTIVITY = "/teammyline/friendsGroup/ApplyAddGroupActivity";
        String PATH_SEARCH_PERSON_OR_GROUP_MORE_ACTIVITY = "/teammyline/friendsGroup/SearchPersonOrGroupMoreActivity";
        /**
         * The value's word order, FriendAndGroup, is the reverse of the constant name.
         * PATH_FIND_GROUP_AND_FRIEND below holds a different string, FindGroupAndFriendActivity.
         */
        String PATH_GROUP_AND_FRIEND = "/teammyline/friendsGroup/FriendAndGroupActivity";
        String ADD_FRIENDS_ACTIVITY = "/teammyline/friendsGroup/AddFriendsActivity";
        String CONTACT_US_ACTIVITY = "/teammyline/friendsGroup/ContactUsActivity";
        String HELP_AND_FEEDBACK_ACTIVITY = "/teammyline/friendsGroup/HelpAndFeedbackActivity";
        String PATH_FIND_GROUP_AND_FRIEND = "/teammyline/friendsGroup/FindGroupAndFriendActivity";
        String GROUP_INFO_REPORT_ACTIVITY = "/teammyline/GroupInfoReportActivity";
    }

    //团队群聊
    interface TeamGroup {
        /**
         * Every value in this group has two segments, "/teamgroup/" plus a name, with no "ui"
         * level. GROUP_ALL_FRAGMENT is all lowercase while the rest keep capitals, and Java string
         * equality is case-sensitive.
         */
        String GROUP_MIX_SEARCH_FRAGMENT = "/teamgroup/GroupMixSearchFragment";
        String GROUP_NEXT_MIX_FRAGMENT = "/teamgroup/GroupNextMixFragment";
        /**
         * The value has no Mix, unlike the constant name, so search for
         * GroupSearchContainerActivity to find its users.
         */
        String GROUP_MIX_SEARCH_CONTAINER_ACTIVITY = "/teamgroup/GroupSearchContainerActivity";
        String GROUP_RECOMMEND_MIX_FRAGMENT = "/teamgroup/GroupRecommendMixFragment";
        String GROUP_ALL_FRAGMENT = "/teamgroup/groupallfragment";
        String GROUP_RECOMMEND_MIX_CONTAINER_FRAGMENT = "/teamgroup/GroupRecommendMixContainerFragment";
        String GROUP_MIX_ACTIVITY = "/teamgroup/GroupMixActivity";
        String GROUP_MIX_HOT_TOPIC_ACTIVITY = "/teamgroup/GroupMixHotTopicActivity";
        String GROUP_INFO_ACTIVITY = "/teamgroup/GroupInfoActivity";
        String GROUP_CARD_OPTION_ACTIVITY = "/teamgroup/GroupCardOptionActivity";
        String GROUP_LABEL_DISPLAY_ACTIVITY = "/teamgroup/GroupLabelDisplayActivity";
    }

    //聊天消息
    interface TeamMessage {
        String PATH_MESSAGE_MAIN = "/teammessage/ui/messageFragment";
        String PATH_CHAT_CREATE_GROUP = "/teammessage/ui/CreateGroupActivity";
        String PATH_FRIEND_ACTIVITY = "/teammessage/ui/FriendActivity";
    }

    //聊天
    interface TeamChat {
        /**
         * Chat paths live under "/teamchat/ui/", apart from TeamMessage's "/teammessage/ui/", even
         * where the constant names begin with PATH_MESSAGE_.
         */
        String PATH_MESSAGE_CHAT_MORE = "/teamchat/ui/chatMoreFragment";
        String PATH_MESSAGE_CHAT_EMOJI = "/teamchat/ui/emojiFragment";
        String PATH_MESSAGE_CHAT_EMOTICONS = "/teamchat/ui/chatEmoticonsFragment";
        String PATH_MESSAGE_CHAT_EMOTICONS_MANAGER = "/teamchat/ui/chatEmoticonsManagerActivity";
        /**
         * This resolves to GroupSettingActivity, a name not found in the constant, so trace users
         * by the value.
         */
        String PATH_MESSAGE_CHAT_SETTING = "/teamchat/ui/GroupSettingActivity";
        String PATH_PRIVATE_CHAT = "/teamchat/ui/privateChatActivity";
        String PATH_CHAT = "/teamchat/ui/chatActivity";
        String PATH_RED_ENVELOPES_SEND_ACTIVITY = "/teamchat/ui/RedEnvelopesSendActivity";
        String PATH_RED_ENVELOPES_RECEIVE_ACTIVITY = "/teamchat/ui/RedEnvelopesReceiveActivity";
    }

    /**
     * Values share "/team_contacts/ui/". TEAM_CONTACT_COMMENT_FRAGMENT does not follow the PATH_
     * naming of its siblings, so group these by value prefix rather than by constant name.
     */
    interface TeamContacts {
        String PATH_CONTACTS = "/team_contacts/ui/ContactsActivity";
        String TEAM_CONTACT_COMMENT_FRAGMENT = "/team_contacts/ui/TeamContactCommentFragment";
        String PATH_CONTACTS_DETAILS = "/team_contacts/ui/ContactsDetailsActivity";
        String PATH_CONTACTS_SENT = "/team_contacts/ui/SentContactsActivity";
        String PATH_CONTACT_MANAGER_FRAGMENT = "/team_contacts/ui/GroupContactManagerFragment";
        String PATH_GROUP_ASSET_MANAGER_ACTIVITY = "/team_contacts/ui/GroupAssetManagerActivity";
    }

    /**
     * Each value starts with "/team_cooperation/ui/". PATH_COOPERATION_LIST_ACTIVITY points to
     * GroupCooperationActivity, so the constant name and target name differ here.
     */
    interface TeamCooperation {
        String PATH_COOPERATION_FRAGMENT = "/team_cooperation/ui/CooperationFragment";
        String PATH_COOPERATION_LIST_ACTIVITY = "/team_cooperation/ui/GroupCooperationActivity";
        String PATH_COOPERATION_RELEASE_FRAGMENT = "/team_cooperation/ui/CooperationReleaseFragment";
        String PATH_COOPERATION_BROWSE_FRAGMENT = "/team_cooperation/ui/CooperationBrowseFragment";
        String PATH_COOPERATION_ANSWER_FRAGMENT = "/team_cooperation/ui/CooperationAnswerFragment";
        String PATH_COOPERATION_DETAIL_ACTIVITY = "/team_cooperation/ui/GroupCooperationDetailActivity";
        String PATH_COOPERATION_HELP_DETAIL_ACTIVITY = "/team_cooperation/ui/CooperationHelpDetailActivity";
    }

    /**
     * This is the largest nested group, all under "/team_book/ui/". Blank lines split it into
     * three runs, the last holding the reader and directory paths.
     */
    interface TeamBook {

        String PATH_TEAM_BOOK_FRAGMENT = "/team_book/ui/TeamBookFragment";
        String PATH_WORLD_BOOK_FRAGMENT = "/team_book/ui/WorldBookFragment";
        String PATH_TEAM_BOOK_RELEASE = "/team_book/ui/BookReleaseActivity";
        String PATH_TEAM_BOOK_CONTENT = "/team_book/ui/BookContentActivity";
        String PATH_TEAM_BOOK_CREATE = "/team_book/ui/BookCreateActivity";
        String PATH_BOOK_SETTING_ACTIVITY = "/team_book/ui/BookSettingActivity";
        String PATH_BOOK_CONTAINER_ACTIVITY = "/team_book/ui/TeamBookContainerActivity";
        String PATH_BOOK_ASSET_MANAGER_FRAGMENT = "/team_book/ui/BookAssetManagerFragment";
        String PATH_BOOK_ASSET_MANAGER_CONTAINER_FRAGMENT = "/team_book/ui/BookAssetManagerContainerFragment";
        /**
         * The value is TeamCommentBookFragment, distinct from TeamLeisurely's TeamCommentFragment,
         * so the two comment fragments have different paths.
         */
        String PATH_BOOK_COMMENT_FRAGMENT = "/team_book/ui/TeamCommentBookFragment";
        String PATH_BOOK_CHARGE_SETTING_ACTIVITY = "/team_book/ui/BookChargeSettingActivity";
        String PATH_BOOK_DETAIL_ACTIVITY = "/team_book/ui/BookDetailActivity";

        String PATH_SEARCH_BOOK_ACTIVITY = "/team_book/ui/SearchBookActivity";
        String PATH_HOT_WORLD_BOOK_ACTIVITY = "/team_book/ui/HotWorldBookActivity";
        String PATH_BOOK_OPEN_RANGE_ACTIVITY = "/team_book/ui/BookOpenRangeActivity";
        String PATH_BOOK_GROUP_MEMBER_ACTIVITY = "/team_book/ui/BookGroupMemberActivity";
        String PATH_BOOK_UNION_EDIT_ACTIVITY = "/team_book/ui/BookUnionEditActivity";
        String PATH_BOOK_UNION_EDIT_MEMBER_ACTIVITY = "/team_book/ui/BookUnionEditMemberActivity";

        String PATH_BOOK_READER_ACTIVITY = "/team_book/ui/BookReaderActivity";
        String PATH_BOOK_DIR_ACTIVITY = "/team_book/ui/BookDirActivity";

    }

    /**
     * Payment paths sit under "/team_pay/ui/", and neither constant uses the PATH_ prefix.
     * ALIPAY's value ends in AlpayEntryActivity, so match that exact spelling when searching.
     */
    interface TeamPay {
        String PAY_DIALOG = "/team_pay/ui/PayActivity";
        String ALIPAY = "/team_pay/ui/AlpayEntryActivity";
    }
}
