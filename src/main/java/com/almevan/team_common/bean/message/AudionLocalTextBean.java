/*
 * Carries one chat message's data: text, sender, imported message parts, media, group names and
 * red-envelope details. Each field has a plain getter and setter that store and return the value
 * unchanged. The one exception is getType, which turns a null or empty type into "-1" and saves
 * that back. Int constants name the codes stored in the int fields: event kinds, content kinds,
 * and red-envelope kind and state. Because the class is Serializable, Java serialization writes
 * every field, including both lists. Those lists and their elements must therefore be serializable
 * too.
 */
package com.almevan.team_common.bean.message;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AudionLocalTextBean implements Serializable {
    /**
     * The event codes run from 1 to 8 and reuse the numbers of the MESSAGE_TYPE_* codes below. For
     * example, 1 means withdraw here but text there. An int alone does not tell which set it came
     * from, so keep each value in the field meant for its set.
     */
    public static final int TYPE_WITHDRAW = 1;//撤回
    public static final int TYPE_GROUP = 2;//拼圈

    public static final int TYPE_QUOTE = 3;//引用
    public static final int TYPE_OFFICIAL = 4;//公告
    public static final int TYPE_JOIN_GROUP_CHARGE = 5;//加入付费组
    public static final int TYPE_JOIN_GROUP = 6;//加入非收费
    public static final int TYPE_RED_ENVELOPES_PRIVATE = 7;//红包的类型：私聊红包
    public static final int TYPE_RED_ENVELOPES_GROUP = 8;//红包的类型：群聊红包
    /**
     * The content codes run from 1 to 7. The kinds listed on the messageType field follow the same
     * order, starting with text at 1. These codes go with the int messageType field, not with the
     * String type field.
     */
    public static final int MESSAGE_TYPE_TEXT = 1;//文本的消息类型
    public static final int MESSAGE_TYPE_PICTURE = 2;//图片的消息类型
    public static final int MESSAGE_TYPE_VIDEO = 3;//视频的消息类型
    public static final int MESSAGE_TYPE_PICTURE_TEXT = 4;//图文的消息类型
    public static final int MESSAGE_TYPE_VIDEO_TEXT = 5;//视频文本的消息类型
    public static final int MESSAGE_TYPE_ONLOOKER_GROUP = 6;//围观群的消息类型
    public static final int MESSAGE_TYPE_BLEND_GROUP = 7;//混圈的消息类型

    //红包的类型:1.拼手气 2.普通
    public static final int RED_ENVELOPES_TYPE_RANDOM = 1;//拼手气
    /**
     * These are the two values for redEnvelopesType. That field defaults to 0, which is neither
     * value, until it is set.
     */
    public static final int RED_ENVELOPES_TYPE_FIXED = 2;//普通

    //红包的状态：未领取、已领取、已抢完、已过期
    public static final int RED_ENVELOPES_STATE_NOT_RECEIVED = 1;//红包的状态：未领取
    /**
     * The state values run from 1 to 4. The redEnvelopesState field's default of 0 therefore
     * matches none of them and falls through any check against these four.
     */
    public static final int RED_ENVELOPES_STATE_RECEIVED = 2;//红包的状态：已领取
    public static final int RED_ENVELOPES_STATE_OVER = 3;//红包的状态：已抢完
    public static final int RED_ENVELOPES_STATE_BE_OVERDUE = 4;//红包的状态：已过期
    /**
     * msgID and importMsgID are separate fields. Setting one leaves the other unchanged.
     */
    private String msgID;
    private String message;
    private boolean isShow;//是否显示
    private boolean isVoiceProgress;//是否显示录音进度
    /**
     * 默认：空
     * 文字消息类型：1
     * 文件：file
     * 视频：video
     * 音频：audio
     * 图片：image
     * 自定义：custom/1
     * 群通知：group_notice/1
     * 圈子：custom/2
     * {"type":"group_notice","content":{"did":1000,"from":123,"group_id":"30","sub_type":3,"type":"group"}}
     */
    private String type;//专属类型用于区分消息类型
    //文字消息
    private String messageTextElemText;
    private String importMsgID;//相同key记录消息体
    private String importType;//对应消息体的类型：NormalType_message 普通消息 ActionType_message 操作消息 GroupApplyType_message 入群申请  MessageType_message 消息  TodayApplyType_message 好友申请
    private String importSender;//消息发送者
    private String importNickName;//消息发送者昵称
    private String importNameCard;//消息发送者群名称
    private String importText;//内容：Note_content 标题   groupName_content 群名称   Avatar_content 头像  content 文字（可选）
    private String importSoundUrl;//语音的Url
    /**
     * The duration is held as text, so any arithmetic on it needs parsing first. No unit is fixed
     * by this class.
     */
    private String importDuration;//语音的时长
    private String importVideoUrl;//视频的
    private String importSnapshotUrl;//视频的图片
    private String importVoiceName;//语音的名字

    /**
     * The int default 0 is not among the codes listed in the note. An unset value therefore
     * differs from every listed kind.
     */
    private int importDetailType;//importText为【内容】时：图片：50、视频：60、语音：70、超链接：80、故事视频：101、故事图片：102、短代更新：103、故事反馈通知：104、评论/回应：105、帖子点赞通知：201、帖子评论通知：202、评论点赞通知：203、动态更新通知：301、系统推送：501     608 呼叫消息 609呼叫回复消息
    private String importUrl; // "importDetailType  为【投票】8时 string1：投票信息,截至时间...

    /**
     * The getter hands out the same list the setter received, so changes made through either side
     * show up in this bean. The list is null until it is set.
     */
    private List<ImgElem> importImageList;//图片消息集合
    private boolean isPoint;//是否支持指定语绘
    private String pointDesc;//指定语绘作品介绍
    private boolean isJoinGroup;//是否是加入群聊
    /**
     * The codes 0 to 2 in the note have no named constants in this class. The default 0 equals the
     * first of them, so an unset bean reads as a system notice.
     */
    private int joinType;//加入圈子条件 0 系统通知 1收费圈子群 2混圈
    private String joinUserId;
    private String systemMessageText;
    private long timeStamp;//发表时间


    private boolean isAdminWithdraw;//是否是管理员撤回
    /**
     * No MESSAGE_TYPE_* constant is 0. An unset messageType therefore matches none of the content
     * kinds.
     */
    private int messageType;//文字、图片、视频、图文、视频文本、
    private String imgUrl;//图片
    private String videoUrl;//视频

    /**
     * The old name, the new name and groupName are three independent fields. Setting one never
     * updates the others.
     */
    private String groupAName;//原群名称
    private String groupBName;//新群名称
    private String groupName;//群名称
    private String groupId;//群id
    private String faceUrl;//群头像
    private String senderId;

    private String redEnvelopesId;//红包id
    private String redEnvelopesContent;//红包内容
    /**
     * The amount is kept as text in whatever format the setter received. Sums or comparisons need
     * parsing first.
     */
    private String redEnvelopesMoney;//红包金额
    private int redEnvelopesNumber;//红包个数
    private int redEnvelopesType;//拼手气、普通
    private int redEnvelopesState;//红包的状态：未领取、已领取、已抢完、过期

    private String modifyMessageUserId;//修改消息的用户id

    /**
     * The same by-reference rule applies as for importImageList. The list is null until set, so
     * test for null before looking up whether an id has already received.
     */
    private List<String> hasReceiveUserIdList;//已经领取红包的id

    public String getSystemMessageText() {
        return systemMessageText;
    }

    public void setSystemMessageText(String systemMessageText) {
        this.systemMessageText = systemMessageText;
    }

    public String getRedEnvelopesId() {
        return redEnvelopesId;
    }

    public void setRedEnvelopesId(String redEnvelopesId) {
        this.redEnvelopesId = redEnvelopesId;
    }

    public String getRedEnvelopesContent() {
        return redEnvelopesContent;
    }

    public void setRedEnvelopesContent(String redEnvelopesContent) {
        this.redEnvelopesContent = redEnvelopesContent;
    }

    public String getRedEnvelopesMoney() {
        return redEnvelopesMoney;
    }

    public void setRedEnvelopesMoney(String redEnvelopesMoney) {
        this.redEnvelopesMoney = redEnvelopesMoney;
    }

    public int getRedEnvelopesNumber() {
        return redEnvelopesNumber;
    }

    public void setRedEnvelopesNumber(int redEnvelopesNumber) {
        this.redEnvelopesNumber = redEnvelopesNumber;
    }

    public int getRedEnvelopesType() {
        return redEnvelopesType;
    }

    public void setRedEnvelopesType(int redEnvelopesType) {
        this.redEnvelopesType = redEnvelopesType;
    }

    public int getRedEnvelopesState() {
        return redEnvelopesState;
    }

    public void setRedEnvelopesState(int redEnvelopesState) {
        this.redEnvelopesState = redEnvelopesState;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getJoinUserId() {
        return joinUserId;
    }

    public void setJoinUserId(String joinUserId) {
        this.joinUserId = joinUserId;
    }

    public boolean isAdminWithdraw() {
        return isAdminWithdraw;
    }

    public void setAdminWithdraw(boolean adminWithdraw) {
        isAdminWithdraw = adminWithdraw;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getImportMsgID() {
        return importMsgID;
    }

    public void setImportMsgID(String importMsgID) {
        this.importMsgID = importMsgID;
    }

    public String getPointDesc() {
        return pointDesc;
    }

    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public boolean isJoinGroup() {
        return isJoinGroup;
    }

    public void setJoinGroup(boolean joinGroup) {
        isJoinGroup = joinGroup;
    }

    public boolean isPoint() {
        return isPoint;
    }

    public void setPoint(boolean point) {
        isPoint = point;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGroupAName() {
        return groupAName;
    }

    public void setGroupAName(String groupAName) {
        this.groupAName = groupAName;
    }

    public String getGroupBName() {
        return groupBName;
    }

    public void setGroupBName(String groupBName) {
        this.groupBName = groupBName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<ImgElem> getImportImageList() {
        return importImageList;
    }

    public void setImportImageList(List<ImgElem> importImageList) {
        this.importImageList = importImageList;
    }

    public String getType() {
        // A null or empty type is replaced by "-1" and kept, so from the first call on the field
        // is never empty. For example, setType(null) followed by getType() returns "-1". That
        // value stands for the empty default listed first in the field's note.
        if (TextUtils.isEmpty(type)) {
            type = "-1";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getMessageTextElemText() {
        return messageTextElemText;
    }

    public void setMessageTextElemText(String messageTextElemText) {
        this.messageTextElemText = messageTextElemText;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isVoiceProgress() {
        return isVoiceProgress;
    }

    public void setVoiceProgress(boolean voiceProgress) {
        isVoiceProgress = voiceProgress;
    }

    public String getImportType() {
        return importType;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public String getImportSender() {
        return importSender;
    }

    public void setImportSender(String importSender) {
        this.importSender = importSender;
    }

    public String getImportNickName() {
        return importNickName;
    }

    public void setImportNickName(String importNickName) {
        this.importNickName = importNickName;
    }

    public String getImportNameCard() {
        return importNameCard;
    }

    public void setImportNameCard(String importNameCard) {
        this.importNameCard = importNameCard;
    }

    public String getImportText() {
        return importText;
    }

    public void setImportText(String importText) {
        this.importText = importText;
    }

    public String getImportSoundUrl() {
        return importSoundUrl;
    }

    public void setImportSoundUrl(String importSoundUrl) {
        this.importSoundUrl = importSoundUrl;
    }

    public String getImportDuration() {
        return importDuration;
    }

    public void setImportDuration(String importDuration) {
        this.importDuration = importDuration;
    }

    public String getImportVideoUrl() {
        return importVideoUrl;
    }

    public void setImportVideoUrl(String importVideoUrl) {
        this.importVideoUrl = importVideoUrl;
    }

    public String getImportSnapshotUrl() {
        return importSnapshotUrl;
    }

    public void setImportSnapshotUrl(String importSnapshotUrl) {
        this.importSnapshotUrl = importSnapshotUrl;
    }

    public int getImportDetailType() {
        return importDetailType;
    }

    public void setImportDetailType(int importDetailType) {
        this.importDetailType = importDetailType;
    }

    public String getImportUrl() {
        return importUrl;
    }

    public void setImportUrl(String importUrl) {
        this.importUrl = importUrl;
    }

    public List<String> getHasReceiveUserIdList() {
        return hasReceiveUserIdList;
    }

    public void setHasReceiveUserIdList(List<String> hasReceiveUserIdList) {
        this.hasReceiveUserIdList = hasReceiveUserIdList;
    }

    public String getModifyMessageUserId() {
        return modifyMessageUserId;
    }

    public void setModifyMessageUserId(String modifyMessageUserId) {
        this.modifyMessageUserId = modifyMessageUserId;
    }

    public String getImportVoiceName() {
        return importVoiceName;
    }

    public void setImportVoiceName(String importVoiceName) {
        this.importVoiceName = importVoiceName;
    }


    @Override
    public String toString() {
        // The raw type field is read here, not getType. Before the first getType call, an unset
        // type therefore prints as null, not as -1. systemMessageText and timeStamp are not
        // printed, and the two lists print through their own toString.
        return "AudionLocalTextBean{" +
                "msgID='" + msgID + '\'' +
                ", message='" + message + '\'' +
                ", isShow=" + isShow +
                ", isVoiceProgress=" + isVoiceProgress +
                ", type='" + type + '\'' +
                ", messageTextElemText='" + messageTextElemText + '\'' +
                ", importMsgID='" + importMsgID + '\'' +
                ", importType='" + importType + '\'' +
                ", importSender='" + importSender + '\'' +
                ", importNickName='" + importNickName + '\'' +
                ", importNameCard='" + importNameCard + '\'' +
                ", importText='" + importText + '\'' +
                ", importSoundUrl='" + importSoundUrl + '\'' +
                ", importDuration='" + importDuration + '\'' +
                ", importVideoUrl='" + importVideoUrl + '\'' +
                ", importSnapshotUrl='" + importSnapshotUrl + '\'' +
                ", importVoiceName='" + importVoiceName + '\'' +
                ", importDetailType=" + importDetailType +
                ", importUrl='" + importUrl + '\'' +
                ", importImageList=" + importImageList +
                ", isPoint=" + isPoint +
                ", pointDesc='" + pointDesc + '\'' +
                ", isJoinGroup=" + isJoinGroup +
                ", joinType=" + joinType +
                ", joinUserId='" + joinUserId + '\'' +
                ", isAdminWithdraw=" + isAdminWithdraw +
                ", messageType=" + messageType +
                ", imgUrl='" + imgUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", groupAName='" + groupAName + '\'' +
                ", groupBName='" + groupBName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", faceUrl='" + faceUrl + '\'' +
                ", senderId='" + senderId + '\'' +
                ", redEnvelopesId='" + redEnvelopesId + '\'' +
                ", redEnvelopesContent='" + redEnvelopesContent + '\'' +
                ", redEnvelopesMoney='" + redEnvelopesMoney + '\'' +
                ", redEnvelopesNumber=" + redEnvelopesNumber +
                ", redEnvelopesType=" + redEnvelopesType +
                ", redEnvelopesState=" + redEnvelopesState +
                ", modifyMessageUserId='" + modifyMessageUserId + '\'' +
                ", hasReceiveUserIdList=" + hasReceiveUserIdList +
                '}';
    }

    /**
     * The value is returned exactly as stored. This class sets no unit or clock for it.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
