/*
 * Gathers the string keys that screens and helpers use to put values into, and read them back
 * from, Bundles, Intent extras, SharedPreferences and request parameter maps, plus a few int
 * flags. Lookups match the exact, case-sensitive text, so the writer and the reader must use keys
 * with the same value. Top-level keys serve several features, and the nested interfaces group
 * further keys by feature. Every member is implicitly public static final, so there is no shared
 * state and no call order, only the values themselves.
 */
package com.almevan.team_common.interfaces;

public interface IKeys {


    String KEY_BUNDEL_REPORT_ID = "reportId";
    String KEY_CACHE_VOICE_URL = "VOICE_URL";
    String KEY_CACHE_VOICE_TEXT = "VOICE_TEXT";
    String KEY_CACHE_VOICE_DURATION = "VOICE_DURATION";


    /**
     * SharedPreferences缓存标示
     **/
    String KEY_CACHE_MAP_PIC_WIDTH = "width";
    /**
     * KEY_CACHE_ values used with SharedPreferences outlive the process. Changing one of these
     * strings leaves earlier saved data under the old text, where the new key will not find it.
     */
    String KEY_CACHE_MAP_PIC_HEIGHT = "height";
    //群分类
    String KEY_CACHE_GROUP_CATEGORY = "groupCategory";
    //群分类原返回数据
    String KEY_CACHE_GROUP_NAME = "groupName";

    String KEY_CACHE_REMARK = "remark";

    /**
     * The value equals the identifier, a pattern used by many keys below. Such values stay
     * distinct as long as the identifiers do, which the compiler enforces within one interface but
     * not across nested interfaces.
     */
    String KEY_CACHE_SPLASH_PERMISSION_CONSENT = "KEY_CACHE_SPLASH_PERMISSION_CONSENT";

    /**
     * intent传参标示
     **/
    String KEY_PARAMS_CONTENT = "content";
    String KEY_PARAMS_DESCRIPTION = "description";


    String KEY_ADMIN = "administrator";
    String KEY_REPORT_HEAD_ID = "beUserId";
    String KEY_REPORT_TYPE = "reportType";
    /**
     * pageNum/pageSize and limit/offset are two separate pairs of paging keys. A map filled with
     * one pair gives nothing to code that looks up the other pair.
     */
    String KEY_PARAMS_PAGE_NUM = "pageNum";
    String KEY_PARAMS_PAGE_SIZE = "pageSize";
    /**
     * "userId" is also the text of TeamUser.KEY_PARAMS_LOCATION_USERID. Putting both into one map
     * leaves a single entry, holding whichever was put last.
     */
    String KEY_PARAMS_USER_ID = "userId";
    String KEY_BUNDLE_IS_MINUS = "KEY_BUNDLE_IS_MINUS";

    String KEY_PARAMS_MEMBER_LIST = "memberList";
    String KEY_PARAMS_IS_REFRESH = "KEY_PARAMS_IS_REFRESH";
    String KEY_PARAMS_MUTUALAID_ID = "KEY_PARAMS_MUTUALAID_ID";
    String KEY_PARAMS_MUTUALAID_TITLE = "KEY_PARAMS_MUTUALAID_TITLE";
    String KEY_PARAMS_OP_TYPE = "KEY_PARAMS_OP_TYPE";
    String KEY_PARAMS_USER_SIG = "userSig";
    String KEY_PARAMS_ACCEPT_USERID = "acceptUserId";
    String KEY_PARAMS_LIMIT = "limit";
    String KEY_PARAMS_OFFSET = "offset";
    String KEY_PARAMS_COUNTS = "counts";
    String KEY_PARAMS_CONTACT_ID = "contactId";
    String KEY_PARAMS_HINT = "KEY_PARAMS_HINT";
    String KEY_PARAMS_V2TIMMESSAGE = "v2TIMMessage";
    String KEY_SEND_USERID = "sendUserId";
    String KEY_BUNDLE_IS_CHARGE_JOIN = "KEY_BUNDLE_IS_CHARGE_JOIN";
    String KEY_PARAMS_SEARCH_KEYWORD = "KEY_PARAMS_SEARCH_KEYWORD";
    String KEY_BUNDLE_GROUP_NICK = "KEY_BUNDLE_GROUP_NICK";

    String KEY_BUNDLE_BLEND_GROUPID = "KEY_BUNDLE_BLEND_GROUPID";
    String KEY_BUNDLE_LEISURELY_CHAT_LIST = "KEY_BUNDLE_LEISURELY_CHAT_LIST";

    String KEY_BUNDLE_LEISURELY_CHAT_MSG_TYPE = "KEY_BUNDLE_LEISURELY_CHAT_MSG_TYPE";

    String KEY_BUNDLE_REQUEST_GROUP_ID = "KEY_BUNDLE_REQUEST_GROUP_ID";

    /**
     * 创建群聊标题
     */
    String KEY_BUNDLE_CREATE_GROUP_TITLE = "createTitle";
    String KEY_BUNDLE_CREATE_GROUP_TYPE = "createType";

    /**
     * 跳转预览传参
     */
    String KEY_BUNDLE_VIDEO_PAUSE_STATE_ICON = "KEY_BUNDLE_VIDEO_PAUSE_STATE_ICON";
    String KEY_BUNDLE_VIDEO_PREVIEW_URL = "KEY_BUNDLE_VIDEO_PREVIEW_URL";
    String KEY_BUNDLE_PREVIEW_POSITION = "previewPosition";
    String KEY_BUNDLE_PREVIEW_PATHS = "previewPaths";

    String KEY_BUNDLE_PREVIEW_PIC_VIDEO_PATHS = "KEY_BUNDLE_PREVIEW_PIC_VIDEO_PATHS";

    String KEY_BUNDLE_IS_GROUP_TYPE = "KEY_BUNDLE_IS_GROUP_TYPE";

    /**
     * 列表显示
     */
    String KEY_BUNDLE_RECYCLERVIEW_SPANCOUNT = "spanCount";

    /**
     * 创建群所使用的key
     */
    String KEY_BUNDLE_GROUP_NAME = "groupName";
    /**
     * "groupId" is also the text of KEY_PARAMS_GROUP_ID and TeamBook.KEY_PARAMS_RELEASE_GROUP_ID,
     * just as KEY_BUNDLE_GROUP_NAME above repeats KEY_CACHE_GROUP_NAME's "groupName". Within one
     * Bundle or map these keys address one slot, so a later put replaces the earlier value.
     */
    String KEY_BUNDLE_GROUP_ID = "groupId";
    String KEY_BUNDLE_GROUP_AVATAR = "groupAvatar";

    String KEY_BUNDLE_IS_OWNER = "KEY_BUNDLE_IS_OWNER";

    String KEY_BUNDLE_IS_ADMIN = "KEY_BUNDLE_IS_ADMIN";

    String KEY_BUNDLE_IS_SELF = "KEY_BUNDLE_IS_SELF";

    /**
     * KEY_BUNDLE_IS_SELF and KEY_BUNDLE_NOT_SELF have different text and are not linked. Writing
     * one sets nothing under the other, so the reader has to check the same key the sender wrote.
     */
    String KEY_BUNDLE_NOT_SELF = "notSelf";
    String KEY_BUNDLE_IS_BLEAND = "KEY_BUNDLE_IS_BLEAND";

    String KEY_MAP_GROUP_BLEND_FIND = "KEY_MAP_GROUP_BLEND_FIND";

    /**
     * TIM im接口使用
     */
    String KEY_PARAMS_USER_IDS = "userIds";
    /*** 群聊传值**/
    String KEY_BUNDLE_CHAT_ID = "KEY_BUNDLE_CHAT_ID";
    String KEY_BUNDLE_CHAT_TITLE = "KEY_BUNDLE_CHAT_TITLE";
    /**
     * 群聊类型
     */
    String KEY_BUNDLE_CHAT_TYPE = "KEY_BUNDLE_CHAT_TYPE";
    /**
     * 群聊未读消息
     */
    String KEY_BUNDLE_CHAT_UNREAD_COUNT = "KEY_BUNDLE_CHAT_UNREAD_COUNT";
    String KEY_BUNDLE_CHAT_PRIVATE = "KEY_BUNDLE_CHAT_PRIVATE";

    /**
     * TeamUser declares a field with this same name but the text "imageUrl", so the two are
     * different keys. IKeys.KEY_BUNDLE_IMAGE_URL and IKeys.TeamUser.KEY_BUNDLE_IMAGE_URL must not
     * be mixed between sender and receiver. Inside TeamUser, the simple name refers to TeamUser's
     * own field.
     */
    String KEY_BUNDLE_IMAGE_URL = "KEY_BUNDLE_IMAGE_URL";

    String KEY_BUNDLE_GROUP_COUNT = "KEY_BUNDLE_GROUP_COUNT";

    /**
     * 访问用户 id
     */
    String KEY_BUNDLE_FRIEND_USER_ID = "friendUserId";
    /**
     * 好友信息数据结构
     */
    String KEY_BUNDLE_FRIEND_INFO = "friendInfo";
    String KEY_BUNLDE_FRIEND_NAME = "KEY_BUNLDE_FRIEND_NAME";
    String KEY_BUNDLE_IS_FRIEND_RECOMM = "KEY_BUNDLE_IS_FRIEND_RECOMM";
    /**
     * 关闭聊天主页相关页面
     */
    String KEY_BUNDLE_CLOSE_CHAT_ROOT_ACTIVITY = "KEY_BUNDLE_CLOSE_CHAT_ROOT_ACTIVITY";
    String KEY_BUNDLE_GROUP_CHOOSE_ACTIVITY = "KEY_BUNDLE_GROUP_CHOOSE_ACTIVITY";
    /**
     * 视频id
     */
    String KEY_VIDEO_ID = "KEY_VIDEO_ID";

    /**
     * Because the KEY_MAP_ values are self-named upper-case strings, they cannot equal any of the
     * lower-case request parameter texts when both kinds share a map.
     */
    String KEY_GROUP_BEAN = "KEY_GROUP_BEAN";
    String KEY_MAP_INDEX = "KEY_MAP_INDEX";
    String KEY_MAP_TEXT = "KEY_MAP_TEXT";
    String KEY_MAP_USER_ID = "KEY_MAP_USER_ID";


    /**
     * 标题
     */
    String KEY_BUNDLE_TITLE = "title";


    /**
     * webview url
     */
    String KEY_BUNDLE_URL = "url";

    String KEY_CROP_TYPE = "cropType";

    String KEY_BUNDLE_EDIT_USER_NICNAME = "KEY_BUNDLE_EDIT_USER_NICNAME";

    String KEY_BUNDLE_PREVIEW_SETTING_SHOW = "KEY_BUNDLE_PREVIEW_SETTING_SHOW";

    String KEY_BUNDLE_EDIT_GROUP_NAME = "KEY_BUNDLE_EDIT_GROUP_NAME";
    String KEY_BUNDLE_EDIT_GROUP_PUBLISH = "KEY_BUNDLE_EDIT_GROUP_PUBLISH";
    String KEY_BUNDLE_IS_UPLOAD_GROUP_PUBLISH = "KEY_BUNDLE_IS_UPLOAD_GROUP_PUBLISH";

    String KEY_BUNDLE_PREVIEW_SINGLE_PATH = "KEY_BUNDLE_PREVIEW_SINGLE_PATH";

    String KEY_SHOW_RED_ENVELOPES_ENTER = "KEY_SHOW_RED_ENVELOPES_ENTER";
    String KEY_MAP_BODY = "KEY_MAP_BODY";

    String KEY_MAP_NO_EXECUTION_ADD = "KEY_MAP_NO_EXECUTION_ADD";


    /***
     *   参数 集合
     */
    String KEY_PARAMS_BODY = "body";
    /**
     * "id" repeats TeamUser.KEY_PARAMS_ID, and "type" two lines down repeats
     * TeamChat.KEY_PARAMS_TYPE. Each such pair lands in the same map entry.
     */
    String KEY_PARAMS_ID = "id";
    String KEY_PARAMS_PRIORITY = "priority";
    String KEY_PARAMS_GROUP_ID = "groupId";
    String KEY_PARAMS_GROUP_TYPE = "type";
    String KEY_PARAMS_FILE_PATH = "filePath";
    String KEY_PARAMS_FILE_TYPE = "fileType";

    String KE_MAP_GROUP_FILTER = "KE_MAP_GROUP_FILTER";

    String KEY_BUNDLE_VIDEO_LOOP = "KEY_BUNDLE_VIDEO_LOOP";
    String KEY_BUNDLE_RELEASE = "KEY_BUNDLE_RELEASE";
    /**
     * 通知跳转
     */
    String DETAILS_FROM = "DETAILS_FROM";
    String FROM_LOGIN = "FROM_LOGIN";
    String KEY_MAP_GROUP_SETTING = "KEY_MAP_GROUP_SETTING";

    /**
     * Nested interfaces are implicitly static, so their constants are read as IKeys.TeamChat.X
     * without an instance. A class implementing IKeys inherits these constants only through the
     * TeamChat qualifier, not as bare names.
     */
    interface TeamChat {


        //云消息
        String KEY_MAP_V2TMESSAGE = "KEY_MAP_V2TMESSAGE";
        String KEY_MAP_AUDION_LOCAL_TEXT_BEAN = "KEY_MAP_AUDION_LOCAL_TEXT_BEAN";
        //红包
        String KEY_MAP_RED_ENVELPOSE_STATE_BEAN = "KEY_MAP_RED_ENVELPOSE_STATE_BEAN";
        String KEY_MAP_RED_ENVELOPES_RECEIVE = "KEY_MAP_RED_ENVELOPES_RECEIVE";

        String KEY_PARAMS_TYPE = "type";

        String KEY_PARAMS_RED_ENVELOPES_CONTENT = "redEnvelopesContent";

        String KEY_PARAMS_RED_ENVELOPES_MONEY = "redEnvelopesMoney";
        String KEY_PARAMS_RED_ENVELOPES_NUMBER = "redEnvelopesNumber";
        String KEY_PARAMS_RED_ENVELOPES_ID = "redEnvelopesId";

        String KEY_PARAMS_FROM_USERID = "fromUserId";

    }

    interface TeamMain {
        /**
         * 跳转标识
         */
        String KEY_TAB_INDEX = "KEY_TAB_INDEX";
        String KEY_WEB_VIEW_URL = "KEY_WEB_VIEW_URL";
        String KEY_WEB_VIEW_TITLE = "KEY_WEB_VIEW_TITLE";
    }

    interface TeamUser {


        /**
         * 参数 集合
         */

        String KEY_PARAMS_ID = "id";
        String KEY_PARAMS_CODE = "code";
        String KEY_PARAMS_AVATAR = "avatar";
        String KEY_PARAMS_LOGINNAME = "loginName";
        String KEY_PARAMS_NICK_NAME = "nickname";
        String KEY_PARAMS_BIRTHDAY = "birthday";
        String KEY_PARAMS_PHONE = "phone";
        String KEY_PARAMS_GENDER = "gender";
        String KEY_PARAMS_DEGREE = "degree";
        String KEY_PARAMS_FACULTY = "faculty";
        String KEY_PARAMS_ENTER_TIME = "enterTime";


        /**
         * 简介
         */
        String KEY_PARAMS_INTRO = "intro";
        String KEY_PARAMS_COLLEGE_NAME = "collegeName";


        String KEY_PARAMS_LOCATION_PROVINCE = "province";
        String KEY_PARAMS_LOCATION_CITY = "city";
        String KEY_PARAMS_LOCATION_DISTRICT = "district";
        String KEY_PARAMS_LOCATION_USERID = "userId";

        //修改个人信息
        String KEY_BUNDLE_FLAG = "flag";
        //昵称
        int FLAG_NICK_NAME = 0;
        // 简介
        int FLAG_INTRO = 1;
        // 学校
        int FLAG_SCHOOL = 2;


        /**
         * The FLAG_ ints around this key are pairwise distinct: 0, 1 and 2 above, and FLAG_PUSH at
         * 10 below. A switch over them never has two cases with one value, and a new flag needs a
         * value that is not already taken.
         */
        String KEY_BUNDLE_IMAGE_URL = "imageUrl";


        /**
         * push开关
         */
        int FLAG_PUSH = 10;
    }


    interface FriendsInfo {
        String KEY_FRIEND_ID = "KEY_FRIEND_ID";
    }

    interface TeamPay {
        String KEY_PAY_MONEY = "KEY_PAY_MONEY";
    }

    /**
     * This interface's KEY_BUNDLE_GROUP_ID has the text "KEY_BUNDLE_GROUP_ID", not the outer
     * "groupId". A group id put under one key is not found under the other.
     */
    interface TeamLeisurely {
        String KEY_LAUNCH_ID = "KEY_LAUNCH_ID";
        String KEY_BUNDLE_IS_REMOVE = "KEY_BUNDLE_IS_REMOVE";

        String KEY_VIDEO_GROUP_BEAN = "KEY_VIDEO_GROUP_BEAN";

        /**
         * 群Id
         */
        String KEY_BUNDLE_GROUP_ID = "KEY_BUNDLE_GROUP_ID";

        String KEY_BUNDLE_NUMBER_REMAINING = "KEY_BUNDLE_NUMBER_REMAINING";
        String KEY_BUNDLE_GROUP_LOOK_BEAN = "groupLookBean";
        String KEY_BUNDLE_GROUP_VIDEO_BEAN = "groupVideoBean";
        //重点看传递
        String KEY_GROUP_LOOK_TYPE = "KEY_GROUP_LOOK_TYPE";
        String KEY_MAP_ORDINARY = "KEY_MAP_ORDINARY";
        String KEY_MAP_ADMINISTER = "KEY_MAP_ADMINISTER";
        //评论页面
        String KEY_COMMENT_TYPE = "KEY_COMMENT_TYPE";
        String KEY_COMMENT_HINT = "KEY_COMMENT_HINT";
        String KEY_COMMENT_WRAPPER_BEAN = "commentWrapperBean";
        String KEY_COMMENT_CONTENT = "commentContent";

        String KEY_SHOW_EMOJI = "showEmoji";

        String KEY_NEED_LAND_ORIENTATION = "needLandOrientation";

    }


    interface TeamCooperation {
        String KEY_COOPERATION_BEAN = "KEY_COOPERATION_BEAN";


        /**
         * 进入求助活动所需要的
         */
        String KEY_COOPERATION_HELP_BEAN = "KEY_COOPERATION_HELP_BEAN";
        String KEY_REPORT_COOP_TYPE = "KEY_REPORT_COOP_TYPE";
        /**
         * 进入修改camp
         **/

        String KEY_MODIFY_CONTENT = "KEY_MODIFY_CONTENT";

        /**
         * 合作详情  是否显示报名按钮
         */
        String KEY_BUNDLE_COOPERATION_MULTI = "KEY_BUNDLE_COOPERATION_MULTI";

    }

    interface TeamContact {
        String KEY_CONTACT_DETAIL_BEAN = "KEY_CONTACT_DETAIL_BEAN";

        /**
         * 修改Contact内容
         */
        String KEY_MODIFY_CONTACT = "KEY_MODIFY_CONTACT";
    }

    /**
     * This interface mixes self-named bundle keys with lower-case KEY_PARAMS_RELEASE_ keys. The
     * latter repeat outer texts such as "groupId" and "content", the value of KEY_PARAMS_CONTENT.
     */
    interface TeamBook {
        //朋友写作 传值
        String KEY_BUNDLE_BOOK_DETALIS = "KEY_BUNDLE_BOOK_DETALIS";
        //朋友封面
        String KEY_BUNDLE_BOOK_PICTURE_PATH = "KEY_BUNDLE_BOOK_PICTURE_PATH";
        //朋友设置
        String KEY_BUNDLE_BOOK_SETTING = "KEY_BUNDLE_BOOK_SETTING";
        //朋友写作
        String KEY_BUNDLE_CHAPTER_CATALOGUE = "KEY_BUNDLE_CHAPTER_CATALOGUE";
        //朋友写作书id
        String KEY_BUNDLE_BOOK_ID = "KEY_BUNDLE_BOOK_ID";
        //朋友写作张id
        String KEY_BUNDLE_CHAPTER_ID = "KEY_BUNDLE_CHAPTER_ID";
        //朋友写作张信息
        String KEY_BUNDLE_BOOK_CONTENT = "KEY_BUNDLE_BOOK_CONTENT";
        String KEY_BUNDLE_BOOK_NAME = "KEY_BUNDLE_BOOK_NAME";
        //发布章节序号
        String KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX = "KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX";
        //共同编辑
        String KEY_BUNDLE_UNION_EDIT = "KEY_BUNDLE_UNION_EDIT";


        /**
         * 朋友 创建书接口
         */
        String KEY_PARAMS_CONTENT_BOOK_TYPE = "KEY_PARAMS_CONTENT_BOOK_TYPE";


        //发布
        String KEY_PARAMS_RELEASE_BOOK_ID = "bookId";
        String KEY_PARAMS_RELEASE_GROUP_ID = "groupId";
        String KEY_PARAMS_RELEASE_BOOK_NAME = "bookName";
        String KEY_PARAMS_RELEASE_COVER_URL = "coverUrl";
        String KEY_PARAMS_RELEASE_CHAPTER_ID = "chapterId";
        String KEY_PARAMS_RELEASE_CONTENT = "content";

        /**
         * 好友多选添加 成员
         */
        String KEY_MAP_SELECT_DATA = "KEY_MAP_SELECT_DATA";

        String KEY_MAP_ADD_USER_ID = "KEY_MAP_ADD_USER_ID";

        /**
         * Same identifier and same text as IKeys.KEY_MAP_BODY, so the two are interchangeable as
         * keys.
         */
        String KEY_MAP_BODY = "KEY_MAP_BODY";


        //传递书籍id和书名
        String KEY_PARAMS_BOOK_ID = "KEY_PARAMS_BOOK_ID";
        /**
         * KEY_PARAMS_BOOK_ID, KEY_BUNDLE_BOOK_ID and KEY_PARAMS_RELEASE_BOOK_ID ("bookId") are
         * three distinct keys. A book id must be read back with the same key it was stored under.
         */
        String KEY_PARAMS_BOOK_NAME = "KEY_PARAMS_BOOK_NAME";
        //传递一张字段
        String KEY_PARAMS_CHAPTER_LIST = "KEY_PARAMS_CHAPTER_LIST";
        String KEY_PARAMS_CHAPTER_BEAN = "KEY_PARAMS_CHAPTER_BEAN";

        //权限状态
        String KEY_PARAMS_ROLE_STATE = "KEY_PARAMS_ROLE_STATE";
        //删除权限
        String KEY_PARAMS_DELETE_PERMISSION = "KEY_PARAMS_DELETE_PERMISSION";
        //精彩评论是否显示删除
        String KEY_PARAMS_SHOW_DELETE_COMMENT = "KEY_PARAMS_SHOW_DELETE_COMMENT";
    }

    /**
     * KEY_SEARCH_KEYWORD here and the outer KEY_PARAMS_SEARCH_KEYWORD have different text, as do
     * KEY_INDEX and KEY_MAP_INDEX. A value passed under one of these keys is not visible under its
     * namesake.
     */
    interface TeamMyLine {

        String KEY_TYPE_PAGE = "KEY_TYPE_PAGE";
        /*** 好友相关数据 *****/
        /**
         * 添加好友请求 对方id
         */
        String KEY_FRIEND_ADD_ID = "KEY_FRIEND_ADD_ID";

        /**
         * 好友添加请求
         */
        String KEY_FRIEND_ADD_INFO = "KEY_FRIEND_ADD_INFO";

        /**
         * 好友添加回复
         */
        String KEY_FRIEND_RECEIVE_INFO = "KEY_FRIEND_RECEIVE_INFO";

        String KEY_INDEX = "KEY_INDEX";

        /**
         * 搜索页面 群聊过滤
         */
        String KEY_IS_ONLY_SEARCH_GROUP_CHAT = "KEY_IS_ONLY_SEARCH_GROUP_CHAT";

        /**
         * 搜索页面 群聊类型搜索
         */
        String KEY_SEARCH_TYPE_IS_GROUP = "KEY_SEARCH_TYPE_IS_GROUP";

        /**
         * 搜索关键字
         */
        String KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEYWORD";
    }
}
