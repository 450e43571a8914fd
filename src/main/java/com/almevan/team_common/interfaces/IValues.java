/*
 * Holds shared constant values: int codes for crop shapes, request outcomes, praise, report, file,
 * group-feature, share, chat and book states, along with storage bucket and directory strings and
 * fixed message texts. The codes are plain ints with meaning only inside their own group, so
 * CIRCLE, GROUP_CHAT and FILE_TYPE_PICTURE are all 1.
 */
package com.almevan.team_common.interfaces;

public interface IValues {

    int CIRCLE = 1;
    int RECTANGLE = 2;
    int IN_THE_RECTANGLE = 3;
    String OSS_BUCKET_NAME = "teamall-prod";
    String OSS_PICTURE_BASE = "https://oss.media.example/";
    /**
     * Each directory string ends with a slash, so appending a file name directly gives the object
     * path; for example, OSS_IMG_DIR + "a.jpg" yields "image/a.jpg".
     */
    String OSS_VIDEO_DIR = "video/";
    String OSS_VOICE_DIR = "audio/";
    String OSS_REPORT_DIR = "report/";
    String OSS_IMG_DIR = "image/";
    String QCLOUD_APP_ID = "YOUR_QCLOUD_APP_ID";
    String REQUEST_ERROR_MSG = "查询无信息";
    /**
     * Both values sit far above every other int here, which range from 0 to 7, so neither can be
     * mistaken for a feature or file-type code.
     */
    int REQUEST_CANCEL = 10005;
    int REQUEST_ERROR = 10004;
    /**
     * 点赞状态
     **/
    int PRAISE_LIKED = 1;
    int PRAISE_NOT_LIKE = 0;

    /**
     * 举报类型
     **/
    int REPORT_TYPE_FRIEND = 0;
    int REPORT_TYPE_GROUP = 1;

    int VALUE_TYPE_GROUP_CATEGORY = 1;

    int OP_UPLOAD_CONTACT_MEET_FRIEND = 1;
    int OP_UPLOAD_CONTACT_INTRO = 2;

    int FILE_TYPE_PICTURE = 1;
    int FILE_TYPE_VIDEO = 2;
    int FILE_TYPE_VOICE = 3;
    int FILE_TYPE_REPORT = 4;

    final String GROUP_BLEND_JOIN_MSG = "加入交融团群聊";

    /**
     * 加入围观团群聊
     **/

    final String GROUP_ONLOOKER_JOIN_MSG = "加入围观团群聊";
    final String GROUP_ID_GR = "GR";
    final String GROUP_ID_GT = "GT";
    final String GROUP_ID_GA = "GA";
    final String GROUP_ID_GO = "GO";


    /***** 群功能相关 *********/
    /**
     * 群聊
     **/
    int GROUP_CHAT = 1;
    /**
     * 群视频
     **/
    int GROUP_VIDEO = 2;
    /**
     * 群信息
     **/
    int GROUP_INFO = 3;
    /**
     * 群联络
     **/
    int GROUP_CONTACTS = 4;
    /**
     * 群合作
     **/
    int GROUP_COOPERATION = 5;
    /**
     * 群书籍
     **/
    int GROUP_BOOK = 6;


    interface ShareType {
        /**
         * 选择分享动态
         */
        int SHARE_DYNAMIC = 1;
        /**
         * 群分享更多
         */
        int SHARE_GROUP_MORE = 2;
        /**
         * 选择分享该群
         */
        int SHARE_ADD_GROUP = 3;
        /**
         * 分享好友信息
         */
        int SHARE_FRIENDS_INFO = 4;
        /**
         * 视频分享
         */
        int SHARE_VIDEO = 5;
        /**
         * 小视频 --> 联络感情
         * 分享小视频
         */
        int SHARE_CONTACTS = 6;
        /**
         * 分享好书
         */
        int SHARE_BOOK = 7;

    }

    interface ChatType {

        int CHAT_USER = 1;

        int CHAT_GROUP = 2;
    }

    interface TeamBook {
        /**
         * 内容类型 -- 浏览
         */
        int BOOK_CONTENT_TYPE_MY_BROWSER = 1;
        /**
         * 内容类型 -- 创建
         */
        int BOOK_CONTENT_TYPE_MY_CREATE = 2;
        /**
         * 是否收费
         */
        int CHAPTER_CHARGE_NOT_FREE = 1;
        /**
         * CHAPTER_CHARGE_FREE shares 0 with CHAPTER_CHARGE_NOT_PAY, and NOT_FREE shares 1 with
         * PAYED. A 0 or 1 can only be read once it is known which of the two properties it
         * describes.
         */
        int CHAPTER_CHARGE_FREE = 0;

        /**
         * 已经付费 购买书籍
         */
        int CHAPTER_CHARGE_PAYED = 1;
        /**
         * 那本没有购买
         */
        int CHAPTER_CHARGE_NOT_PAY = 0;
    }


}
