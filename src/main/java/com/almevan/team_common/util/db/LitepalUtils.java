/*
 * Wraps LitePal queries for locally stored feed, message, conversation and group rows behind one
 * lazily created singleton. The string constants are where-clauses whose ? placeholders are
 * filled, in order, by the arguments passed with them to LitePal.where, and each find method
 * returns the matching rows of one model class. Each delete method runs one of those finds,
 * deletes the returned rows one at a time, and catches and logs any exception so it never reaches
 * the caller. Several delete methods pick between a dynamicId-only query and a narrower dynamicId,
 * type and group query depending on whether groupId is empty.
 */
package com.almevan.team_common.util.db;

import android.text.TextUtils;

import com.almevan.team_common.bean.sql.CooperationUrlSql;
import com.almevan.team_common.bean.sql.DynamicGroupInfoSql;
import com.almevan.team_common.bean.sql.DynamicGroupSql;
import com.almevan.team_common.bean.sql.DynamicMediumSql;
import com.almevan.team_common.bean.sql.DynamicSql;
import com.almevan.team_common.bean.sql.DynamicTalkPraiseSql;
import com.almevan.team_common.bean.sql.DynamicUserSql;
import com.almevan.team_common.bean.sql.GroupInfo;
import com.almevan.team_common.bean.sql.GroupMember;
import com.almevan.team_common.bean.sql.MessageConverstion;
import com.almevan.team_common.bean.sql.PictureCountenanceSql;
import com.almevan.team_common.bean.sql.VoiceCountenanceSql;
import com.almevan.team_common.bean.sql.VoiceTextSql;
import com.almevan.team_common.util.LogUtil;

import java.util.List;

import org.litepal.LitePal;

public class LitepalUtils {
    /**
     * Full class name, used as the log tag when group members are deleted.
     */
    private static final String TAG = LitepalUtils.class.getName();

    /**
     * Each ? takes the next argument given to LitePal.where, so arguments must follow the column
     * order written in the clause.
     */
    public static final String FIND_SQL_BY_CONVERSATION_ID_USER_ID = "conversationId = ? and userId = ?";
    public static final String FIND_SQL_BY_FILE_NAME = "fileName = ?";
    /**
     * Private, unlike its neighbours, so outside code reaches dynamicId lookups only through the
     * methods below.
     */
    private static final String FIND_SQL_BY_DYNAMIC_ID = "dynamicId = ?";
    public static final String FIND_SQL_BY_USER_ID = "userId = ?";
    public static final String FIND_SQL_BY_TYPE = "dynamicType = ?";

    /**
     * Arguments go dynamicId, dynamicType, belongGroupId. The next constant drops the dynamicId
     * term to match every item of that type in the group.
     */
    public static final String FIND_SQL_BY_TYPE_AND_GROUP_ID = "dynamicId = ? and dynamicType = ? and belongGroupId = ?";
    public static final String FIND_SQL_GROUP_BY_TYPE_AND_GROUP_ID = "dynamicType = ? and belongGroupId = ?";
    public static final String FIND_SQL_BY_MESSAGE_ID = "messageId = ?";

    //按群id、用户id、成员id查询
    public static final String FIND_SQL_BY_GROUPID_USERID_MEMBERID = "groupId = ? and userId = ? and memberId = ?";
    /**
     * Same as the clause above without the memberId term, so it matches every member row for a
     * group and user.
     */
    public static final String FIND_SQL_BY_GROUPID_USERID = "groupId = ? and userId = ?";

    private LitepalUtils() {

    }

    public static final LitepalUtils getIntance() {
        // The holder class is loaded on the first call, so the instance is built lazily, and class
        // initialization runs only once even with concurrent callers.
        return SendCodeHelper.INSTANCE;
    }

    private static class SendCodeHelper {
        private static LitepalUtils INSTANCE = new LitepalUtils();
    }

    /**
     * 删除相同的数据
     *
     * @param dynamicType
     */
    public void deleteSameDynamicGroupSql(String dynamicType) {
        try {
            // Every DynamicGroupSql row with this dynamicType is fetched, then each is removed by
            // its own delete call.
            List<DynamicGroupSql> sqls = dynamicGroupListSqls(dynamicType);
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    DynamicGroupSql sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除相同的数据
     *
     * @param dynamicId
     */
    public void deleteSameDynamicSql(String dynamicId, String type, String groupId) {
        try {
            List<DynamicSql> sqls = null;
            // A null or empty groupId deletes every row with this dynamicId whatever its type or
            // group; otherwise only rows that also match the type and group are deleted.
            if (TextUtils.isEmpty(groupId)) {
                // dynamicSqls calls toString on the id, so a null dynamicId throws here and is
                // caught and logged below.
                sqls = dynamicSqls(FIND_SQL_BY_DYNAMIC_ID, dynamicId);
            } else {
                sqls = dynamicGroupSql(dynamicId, type, groupId);
            }
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    DynamicSql sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除相同的数据
     *
     * @param dynamicId
     */
    public void deleteSameUserSql(String dynamicId, String type, String groupId) {
        try {
            List<DynamicUserSql> sqls = null;
            // Same choice as deleteSameDynamicSql, applied to user rows.
            if (TextUtils.isEmpty(groupId)) {
                sqls = userSqls(dynamicId);
            } else {
                sqls = groupUserSqls(dynamicId, type, groupId);
            }
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    DynamicUserSql sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除相同的数据
     *
     * @param dynamicId
     */
    public void deleteSameInfoSql(String dynamicId, String type, String groupId) {
        try {
            List<DynamicGroupInfoSql> sqls = null;
            // An empty groupId picks the one-argument groupInfoSqls overload, matching any type
            // and group; otherwise the three-argument overload.
            if (TextUtils.isEmpty(groupId)) {
                sqls = groupInfoSqls(dynamicId);
            } else {
                sqls = groupInfoSqls(dynamicId, type, groupId);
            }
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    DynamicGroupInfoSql sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除相同的数据
     *
     * @param dynamicId
     */
    public void deleteSameMediumSqls(String dynamicId, String type, String groupId) {
        try {
            List<DynamicMediumSql> sqls = null;
            // Same split for media rows: any type and group without a groupId, otherwise the exact
            // id, type and group.
            if (TextUtils.isEmpty(groupId)) {
                sqls = mediumSqls(dynamicId);
            } else {
                sqls = groupMediumSqls(dynamicId, type, groupId);
            }
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    DynamicMediumSql sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除相同的数据
     *
     * @param dynamicId
     */
    public void deleteSameTalkPraiseSqls(String dynamicId, String type, String groupId) {
        try {
            List<DynamicTalkPraiseSql> sqls = null;
            // Same split for talk and praise rows.
            if (TextUtils.isEmpty(groupId)) {
                sqls = talkPraiseSqls(dynamicId);
            } else {
                sqls = groupTalkPraiseSqls(dynamicId, type, groupId);
            }
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    DynamicTalkPraiseSql sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除相同的消息
     *
     * @param messageId
     */
    public void deleteTextSqlByMessageId(String messageId) {
        try {
            // Deletes every voice text row stored for this message id.
            List<VoiceTextSql> sqls = findVoiceText(messageId);
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    VoiceTextSql sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除相同的语音消息
     *
     * @param messageId
     */
    public void deleteCountenanceSqlByMessageId(String messageId) {
        try {
            // Deletes every voice row stored for this message id.
            List<VoiceCountenanceSql> sqls = findVoiceCountenance(messageId);
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    VoiceCountenanceSql sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }


    /**
     * 删除最新会话
     *
     * @param conversationId
     * @param userId
     */
    public void deleteConverstion(String conversationId, String userId) {
        try {
            // Only rows matching both conversation id and user id are removed.
            List<MessageConverstion> sqls = findConverstions(conversationId, userId);
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    MessageConverstion sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除群信息
     *
     * @param groupId
     * @param userId
     */
    public void deleteGroupInfo(String groupId, String userId) {
        try {
            // Removes the group rows stored under this group id for this user id.
            List<GroupInfo> sqls = findGroupInfo(groupId, userId);
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    GroupInfo sql = sqls.get(i);
                    sql.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除群成员
     *
     * @param groupId
     * @param userId
     * @param memberId
     */
    public void deleteGroupMember(String groupId, String userId, String memberId) {
        try {
            List<GroupMember> sqls = findGroupMember(groupId, userId, memberId);
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    GroupMember sql = sqls.get(i);
                    // Java evaluates the argument before LogUtil.d runs, so the row is deleted
                    // whether or not the message is printed; the value delete returns goes into
                    // the log text.
                    LogUtil.d(TAG, "[" + sql.getUserName() + "]从数据库中移除状态：" + sql.delete());
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 删除群成员
     *
     * @param groupId
     * @param userId
     */
    public void deleteGroupMember(String groupId, String userId) {
        try {
            // Without a member id this removes every member row for the group and user.
            List<GroupMember> sqls = findGroupMember(groupId, userId);
            if (null != sqls && sqls.size() > 0) {
                for (int i = 0; i < sqls.size(); i++) {
                    GroupMember sql = sqls.get(i);
                    LogUtil.d(TAG, "[" + sql.getUserName() + "]从数据库中移除状态：" + sql.delete());
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /*-----------------------------分割线 = 下面方法返回的集合  如果不存在数据  返回集合是0-----------------------------*/
    public List<DynamicGroupSql> dynamicGroupListSqls(String dynamicType) {
        // Rows of DynamicGroupSql whose dynamicType equals the argument.
        return LitePal.where(FIND_SQL_BY_TYPE, dynamicType).find(DynamicGroupSql.class);
    }

    /**
     * querySql must have exactly one ? placeholder, filled with findId.toString(); a null findId
     * throws NullPointerException.
     */
    public List<DynamicSql> dynamicSqls(String querySql, Object findId) {
        return LitePal.where(querySql, findId.toString()).find(DynamicSql.class);
    }

    public List<DynamicSql> dynamicGroupSql(String dynamicId, String dynamicType, String groupId) {
        // Arguments must follow the clause order: dynamicId, dynamicType, groupId.
        return LitePal.where(FIND_SQL_BY_TYPE_AND_GROUP_ID, dynamicId, dynamicType, groupId).find(DynamicSql.class);
    }

    public List<DynamicSql> findDynamicSqlById(String dynamicId) {
        return LitePal.where(FIND_SQL_BY_DYNAMIC_ID, dynamicId).find(DynamicSql.class);
    }

    public List<DynamicTalkPraiseSql> findDynamicTalkById(String dynamicId) {
        return LitePal.where(FIND_SQL_BY_DYNAMIC_ID, dynamicId).find(DynamicTalkPraiseSql.class);
    }

    public List<DynamicGroupInfoSql> findDynamicGroupInfoSqlById(String dynamicId) {
        return LitePal.where(FIND_SQL_BY_DYNAMIC_ID, dynamicId).find(DynamicGroupInfoSql.class);
    }

    public List<DynamicMediumSql> findDynamicMediumSqlById(String dynamicId) {
        return LitePal.where(FIND_SQL_BY_DYNAMIC_ID, dynamicId).find(DynamicMediumSql.class);
    }

    /**
     * Two-argument overload: every item of this type in the group, with no dynamicId filter.
     */
    public List<DynamicSql> dynamicGroupSql(String dynamicType, String groupId) {
        return LitePal.where(FIND_SQL_GROUP_BY_TYPE_AND_GROUP_ID, dynamicType, groupId).find(DynamicSql.class);
    }

    /**
     * Object ids are turned into strings for LitePal's string arguments; a null id throws.
     */
    public List<DynamicUserSql> userSqls(Object findId) {
        return LitePal.where(FIND_SQL_BY_DYNAMIC_ID, findId.toString()).find(DynamicUserSql.class);
    }

    /**
     * Looks up by userId instead of dynamicId.
     */
    public List<DynamicUserSql> findUserByUserId(String findId) {
        return LitePal.where(FIND_SQL_BY_USER_ID, findId).find(DynamicUserSql.class);
    }

    public List<DynamicUserSql> groupUserSqls(String dynamicId, String dynamicType, String groupId) {
        return LitePal.where(FIND_SQL_BY_TYPE_AND_GROUP_ID, dynamicId, dynamicType, groupId).find(DynamicUserSql.class);
    }

    /**
     * One-argument overload used when no group is given; matches dynamicId only.
     */
    public List<DynamicGroupInfoSql> groupInfoSqls(Object dynamicId) {
        return LitePal.where(FIND_SQL_BY_DYNAMIC_ID, dynamicId.toString()).find(DynamicGroupInfoSql.class);
    }

    public List<DynamicGroupInfoSql> groupInfoSqls(String dynamicId, String dynamicType, String groupId) {
        return LitePal.where(FIND_SQL_BY_TYPE_AND_GROUP_ID, dynamicId, dynamicType, groupId).find(DynamicGroupInfoSql.class);
    }

    public List<DynamicMediumSql> mediumSqls(Object dynamicId) {
        return LitePal.where(FIND_SQL_BY_DYNAMIC_ID, dynamicId.toString()).find(DynamicMediumSql.class);
    }

    public List<DynamicMediumSql> groupMediumSqls(String dynamicId, String dynamicType, String groupId) {
        return LitePal.where(FIND_SQL_BY_TYPE_AND_GROUP_ID, dynamicId, dynamicType, groupId).find(DynamicMediumSql.class);
    }

    public List<DynamicTalkPraiseSql> talkPraiseSqls(Object dynamicId) {
        return LitePal.where(FIND_SQL_BY_DYNAMIC_ID, dynamicId.toString()).find(DynamicTalkPraiseSql.class);
    }

    public List<DynamicTalkPraiseSql> groupTalkPraiseSqls(String dynamicId, String dynamicType, String groupId) {
        return LitePal.where(FIND_SQL_BY_TYPE_AND_GROUP_ID, dynamicId, dynamicType, groupId).find(DynamicTalkPraiseSql.class);
    }

    /**
     * Matches rows by file name.
     */
    public List<CooperationUrlSql> findCooperationUrlSqls(String findName) {
        return LitePal.where(FIND_SQL_BY_FILE_NAME, findName).find(CooperationUrlSql.class);
    }

    public List<VoiceTextSql> findVoiceText(String messageId) {
        return LitePal.where(FIND_SQL_BY_MESSAGE_ID, messageId).find(VoiceTextSql.class);
    }

    public List<VoiceCountenanceSql> findVoiceCountenance(String messageId) {
        return LitePal.where(FIND_SQL_BY_MESSAGE_ID, messageId).find(VoiceCountenanceSql.class);
    }

    public List<PictureCountenanceSql> findPictureCountenance(String messageId) {
        return LitePal.where(FIND_SQL_BY_MESSAGE_ID, messageId).find(PictureCountenanceSql.class);
    }

    public List<MessageConverstion> findConverstions(String conversationId, String userId) {
        // Narrows to one conversation; the one-argument overload below returns every conversation
        // row of the user.
        return LitePal.where(FIND_SQL_BY_CONVERSATION_ID_USER_ID, conversationId, userId).find(MessageConverstion.class);
    }

    public List<MessageConverstion> findConverstions(String userId) {
        return LitePal.where(FIND_SQL_BY_USER_ID, userId).find(MessageConverstion.class);
    }

    public List<GroupInfo> findGroupInfo(String userId) {
        // All group rows stored for this user id.
        return LitePal.where(FIND_SQL_BY_USER_ID, userId).find(GroupInfo.class);
    }

    public List<GroupInfo> findGroupInfo(String groupId, String userId) {
        return LitePal.where(FIND_SQL_BY_GROUPID_USERID, groupId, userId)
                .find(GroupInfo.class);
    }

    /**
     * 查询指定群成员
     *
     * @param groupId
     * @param userId
     * @param memberId
     * @return
     */
    public List<GroupMember> findGroupMember(String groupId, String userId, String memberId) {
        // Returns every match; findSingleMember keeps only the first.
        return LitePal.where(FIND_SQL_BY_GROUPID_USERID_MEMBERID, groupId, userId, memberId)
                .find(GroupMember.class);
    }

    /**
     * 查询指定群成员
     *
     * @param groupId
     * @param userId
     * @param memberId
     * @return
     */
    public GroupMember findSingleMember(String groupId, String userId, String memberId) {
        List<GroupMember> groupMember = LitePal.where(FIND_SQL_BY_GROUPID_USERID_MEMBERID, groupId, userId, memberId)
                .find(GroupMember.class);
        // An empty result gives null, so callers must check for it; with several matches only the
        // first in returned order is used.
        if (groupMember == null || groupMember.size() <= 0) {
            return null;
        } else {
            return groupMember.get(0);
        }
    }

    /**
     * 查询指定群成员
     *
     * @param groupId
     * @param userId
     * @return
     */
    public List<GroupMember> findGroupMember(String groupId, String userId) {
        // All member rows of the group for this user id.
        return LitePal.where(FIND_SQL_BY_GROUPID_USERID, groupId, userId)
                .find(GroupMember.class);
    }

}
