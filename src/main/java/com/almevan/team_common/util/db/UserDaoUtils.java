/*
 * Stores one user's profile in the local LitePal database as three record kinds, UserInfoSql,
 * UserCollegeSql and UserLocationSql, all keyed by the user id as a string, and pushes nickname,
 * avatar and gender to the Tencent IM SDK. insertUserInfo is the main entry point. It clears and
 * rewrites the college and location records, sends the IM profile, then clears and saves the user
 * record. The find and get methods read records back by user id, and the delete methods remove
 * every record that matches a user id. Callers reach the shared instance through getIntance.
 */
package com.almevan.team_common.util.db;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.almevan.team_common.bean.CollegeVoBean;
import com.almevan.team_common.bean.LocationVoBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.sql.UserCollegeSql;
import com.almevan.team_common.bean.sql.UserInfoSql;
import com.almevan.team_common.bean.sql.UserLocationSql;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;

import java.util.List;

import org.litepal.LitePal;

public class UserDaoUtils {

    private static final String TAG = UserDaoUtils.class.getName();

    /**
     * Where clause for LitePal queries. Its single placeholder is bound to the user id string
     * passed with it.
     */
    public static final String FIND_SQL_BY_USER_ID = "userId = ?";

    /**
     * Two placeholders, bound in order to the user id and then the college id.
     */
    public static final String FIND_SQL_BY_USER_ID_AND_COLLEGE_ID = "userId = ? and collegeId = ?";

    /**
     * Two placeholders, bound in order to the user id and then the location id.
     */
    public static final String FIND_SQL_BY_USER_ID_AND_LOCATION_ID = "userId = ? and locationId = ?";

    /**
     * Private, so the holder's instance is the only one.
     */
    private UserDaoUtils() { }

    /**
     * Holder class. INSTANCE is created when the JVM first initializes this class, which happens
     * on the first getIntance call. Creation is therefore lazy, and the JVM's class-initialization
     * locking makes it happen once.
     */
    private static class SendCodeHelper {
        private static UserDaoUtils INSTANCE = new UserDaoUtils();
    }

    public static final UserDaoUtils getIntance() {
        return SendCodeHelper.INSTANCE;
    }

    //插入或者更新用户信息
    public boolean insertUserInfo(LoginBean loginBean) {
        // Replaces any stored profile for this user rather than updating it in place. The id
        // becomes the string key, e.g. id 42 gives "42". Only the user-record save result is
        // returned; the college and location save results are logged but not passed back.
        String userId = String.valueOf(loginBean.getId());
        UserInfoSql userInfoSql = new UserInfoSql();
        userInfoSql.setUserId(userId);
        userInfoSql.setAvatar(loginBean.getAvatar());
        userInfoSql.setBirthday(loginBean.getBirthday());
        userInfoSql.setCreateTime(loginBean.getCreateTime());
        userInfoSql.setGender(loginBean.getGender());
        userInfoSql.setImageUrl(loginBean.getImageUrl());
        userInfoSql.setIntro(loginBean.getIntro());
        userInfoSql.setIsFriend(loginBean.isFriend());
        userInfoSql.setLoginName(loginBean.getLoginName());
        userInfoSql.setNickname(loginBean.getNickname());
        userInfoSql.setPrettyAccount(loginBean.getPrettyAccount());
        userInfoSql.setState(loginBean.getState());
        userInfoSql.setUpdateTime(loginBean.getUpdateTime());
        userInfoSql.setRecommendState(loginBean.getRecommendState());

        // Old college rows are always cleared. When the bean carries no college, a placeholder
        // row with empty strings, degree 0 and collegeId 0 is inserted instead.
        if(loginBean.getCollege() != null) {
            deleteCollegeSql(userId);
            insertUserCollege(userId, loginBean.getCollege());
        } else {
            deleteCollegeSql(userId);
            CollegeVoBean collegeVoBean = new CollegeVoBean();
            collegeVoBean.setCollegeName("");
            collegeVoBean.setCreateTime("");
            collegeVoBean.setDegree(0);
            collegeVoBean.setEnterTime("");
            collegeVoBean.setFaculty("");
            collegeVoBean.setUpdateTime("");
            collegeVoBean.setId(0L);
            insertUserCollege(userId, collegeVoBean);
        }

        // Old location rows are always cleared. When the bean carries no location, a placeholder
        // row with empty strings is inserted.
        if(loginBean.getLocation() != null) {
            deleteLocationSql(userId);
            insertUserLocation(userId, loginBean.getLocation());
        } else {
            deleteLocationSql(userId);
            LocationVoBean locationVoBean = new LocationVoBean();
            locationVoBean.setCity("");
            locationVoBean.setCreateTime("");
            locationVoBean.setDistrict("");
            locationVoBean.setProvince("");
            locationVoBean.setUpdateTime("");
            insertUserLocation(userId, locationVoBean);
        }

        //更新IM用户信息
        final V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setNickname(loginBean.getNickname());
        v2TIMUserFullInfo.setFaceUrl(TeamCommonUtil.getFullImageUrl(loginBean.getAvatar()));
        // Gender code 1 maps to male and 2 to female. Any other value, e.g. 0, maps to unknown.
        if(loginBean.getGender() == 1) {
            v2TIMUserFullInfo.setGender(V2TIMUserFullInfo.V2TIM_GENDER_MALE);
        } else if(loginBean.getGender() == 2) {
            v2TIMUserFullInfo.setGender(V2TIMUserFullInfo.V2TIM_GENDER_FEMALE);
        } else {
            v2TIMUserFullInfo.setGender(V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN);
        }

        // setSelfInfo reports back through the callback, which only logs. An IM failure therefore
        // neither stops the local save below nor changes the returned flag.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback(){
            @Override
            public void onSuccess() {
                LogUtil.d(TAG,"更新IM用户信息数据成功-------");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.d(TAG,"更新IM用户信息数据失败 i：" + i + "," + "s" + s);
            }
        });
        // Existing user rows are removed first, so that when deletion succeeds the save below
        // leaves one row for this id for getUserInfo to return.
        deleteUserInfo(String.valueOf(loginBean.getId()));
        boolean flag = userInfoSql.save();
        LogUtil.d(TAG, "用户信息数据保存：" + (flag ? "成功" : "失败"));
        return flag;
    }

    //插入学校信息
    public boolean insertUserCollege(String userId, CollegeVoBean collegeInfo) {
        // Always inserts a new row and never removes earlier ones. Callers that want one college
        // per user must delete first, as insertUserInfo does.
        UserCollegeSql collegeSql = new UserCollegeSql();
        collegeSql.setUserId(userId);
        collegeSql.setCollegeId(collegeInfo.getId());
        collegeSql.setCollegeName(collegeInfo.getCollegeName());
        collegeSql.setCreateTime(collegeInfo.getCreateTime());
        collegeSql.setDegree(collegeInfo.getDegree());
        collegeSql.setEnterTime(collegeInfo.getEnterTime());
        collegeSql.setFaculty(collegeInfo.getFaculty());
        collegeSql.setUpdateTime(collegeInfo.getUpdateTime());
        boolean flag = collegeSql.save();
        LogUtil.d(TAG, "学校信息数据保存：" + (flag ? "成功" : "失败"));
        return flag;
    }

    public boolean insertUserLocation(String userId, LocationVoBean locationInfo) {
        // Plain insert, as in insertUserCollege, with no de-duplication by userId or locationId.
        UserLocationSql userLocationSql = new UserLocationSql();
        userLocationSql.setUserId(userId);
        userLocationSql.setCreateTime(locationInfo.getCreateTime());
        userLocationSql.setDistrict(locationInfo.getDistrict());
        userLocationSql.setLocationId(locationInfo.getId());
        userLocationSql.setProvince(locationInfo.getProvince());
        userLocationSql.setUpdateTime(locationInfo.getUpdateTime());
        userLocationSql.setCity(locationInfo.getCity());
        boolean flag = userLocationSql.save();
        LogUtil.d(TAG, "地址信息数据保存：" + (flag ? "成功" : "失败"));
        return flag;
    }

    public List<UserCollegeSql> findUserCollege(String userId) {
        return LitePal.where(FIND_SQL_BY_USER_ID, userId).find(UserCollegeSql.class);
    }

    public List<UserLocationSql> findUserLocation(String userId) {
        return LitePal.where(FIND_SQL_BY_USER_ID, userId).find(UserLocationSql.class);
    }

    public List<UserInfoSql> findUserInfo(String userId) {
        return LitePal.where(FIND_SQL_BY_USER_ID, userId).find(UserInfoSql.class);
    }

    /**
     * Returns the first matching row, or null when the query result is null or empty.
     */
    public UserInfoSql getUserInfo(String userId) {
        List<UserInfoSql> list = LitePal.where(FIND_SQL_BY_USER_ID, userId).find(UserInfoSql.class);
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    public UserCollegeSql getCollege(String userId) {
        // Same first-or-null rule as getUserInfo, applied to college rows.
        List<UserCollegeSql> list = LitePal.where(FIND_SQL_BY_USER_ID, userId).find(UserCollegeSql.class);
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    public UserLocationSql getLocation(String userId) {
        // Same first-or-null rule as getUserInfo, applied to location rows.
        List<UserLocationSql> list = LitePal.where(FIND_SQL_BY_USER_ID, userId).find(UserLocationSql.class);
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    public void deleteUserInfo(String userId) {
        // Loads all rows for the user and deletes them one at a time. Any exception is caught and
        // only its message is logged, so rows after a failing one may remain and the caller is not
        // told.
        try {
            List<UserInfoSql> list = findUserInfo(userId);
            if(list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    public void deleteCollegeSql(String userId) {
        // Same load-then-delete loop and exception handling as deleteUserInfo.
        try {
            List<UserCollegeSql> list = findUserCollege(userId);
            if(list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    public void deleteLocationSql(String userId) {
        // Same load-then-delete loop and exception handling as deleteUserInfo.
        try {
            List<UserLocationSql> list = findUserLocation(userId);
            if(list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }
}
