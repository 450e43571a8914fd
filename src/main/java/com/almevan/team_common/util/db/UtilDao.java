/*
 * Reads and writes a user's profile through raw SQLite calls on three tables: UserInfo,
 * collegeInfo and locationInfo. The college and location rows are keyed by the user's id, not by a
 * college or location id. The constructor opens one writable database, which every method reuses
 * until getClose closes it. addData writes all three rows, updateData overwrites them, the
 * single-field update methods change one column each, and the query methods rebuild beans from
 * rows. updateAvatar and updateNickname also write to CacheUtil, so the cache and the table
 * receive the same value.
 */
package com.almevan.team_common.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.almevan.team_common.bean.CollegeVoBean;
import com.almevan.team_common.bean.LocationVoBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.util.DateFormatUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.cache.CacheUtil;

import java.util.ArrayList;
import java.util.List;

public class UtilDao {

    private DatabaseUtil du;

    /**
     * Shared writable connection opened in the constructor. Every query and update below goes
     * through it.
     */
    private SQLiteDatabase db;

    public UtilDao(Context context) {
        du = new DatabaseUtil(context);
        db = du.getWritableDatabase();
    }

    /**
     * Writes all three rows with SQLite replace. Replace inserts the row, or, when the row
     * collides with a unique or primary key, removes the old row and inserts the new one. Unlike
     * updateData, this method also stores the token.
     */
    public void addData(LoginBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("avatar", bean.getAvatar());
        try {
            // A non-empty birthday is parsed as a long timestamp and formatted by TimeUtils; an
            // empty or null birthday is stored as it is. If parsing fails, e.g. for "1990-01-01",
            // the exception is caught and no birthday key is put, so the column is left out of the
            // row.
            values.put("birthday", !TextUtils.isEmpty(bean.getBirthday()) ? TimeUtils.timeStamp2DateYMD(Long.valueOf(bean.getBirthday())) : bean.getBirthday());
        } catch (Exception e) {
            e.printStackTrace();
        }
        values.put("gender", bean.getGender());
        values.put("imageUrl", bean.getImageUrl());
        values.put("intro", bean.getIntro());
        values.put("loginName", bean.getLoginName());
        values.put("nickname", bean.getNickname());
        values.put("token", bean.getToken());
        values.put("updateTime", bean.getUpdateTime());
        values.put("createTime", bean.getCreateTime());
        db.replace("UserInfo", bean.getLoginName(), values);

        ContentValues collegevalues = new ContentValues();
        // The college row's key is the user id, not the college's own id. That is why
        // queryCollegeInfoData and the college update methods look rows up by user id.
        collegevalues.put("collegeId", bean.getId());
        // With no college, the row is still written, carrying only collegeId.
        if (bean.getCollege() != null) {
            collegevalues.put("collegeName", bean.getCollege().getCollegeName());
            collegevalues.put("degree", bean.getCollege().getDegree());
            // enterTime goes through DateFormatUtils.transFormatYMDHM only when it is non-empty.
            // Empty or null values become "".
            collegevalues.put("enterTime", !TextUtils.isEmpty(bean.getCollege().getEnterTime()) ? DateFormatUtils.transFormatYMDHM(bean.getCollege().getEnterTime()) : "");
            collegevalues.put("faculty", bean.getCollege().getFaculty());
            collegevalues.put("updateTime", bean.getCollege().getUpdateTime());
            collegevalues.put("createTime", bean.getCollege().getCreateTime());
        }
        db.replace("collegeInfo", "name", collegevalues);


        ContentValues locationvalues = new ContentValues();
        // Same user-id key and null handling as the college row.
        locationvalues.put("locationId", bean.getId());
        if (bean.getLocation() != null) {
            locationvalues.put("city", bean.getLocation().getCity());
            locationvalues.put("createTime", bean.getLocation().getCreateTime());
            locationvalues.put("district", bean.getLocation().getDistrict());
            locationvalues.put("province", bean.getLocation().getProvince());
            locationvalues.put("updateTime", bean.getLocation().getUpdateTime());
        }
        db.replace("locationInfo", "name", locationvalues);
    }

    /**
     * Overwrites existing rows matched by user id. update changes only rows that already exist, so
     * if addData never ran for this id, nothing is written. The token is not included, so a stored
     * token survives this call.
     */
    public void updateData(LoginBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("avatar", bean.getAvatar());
        try {
            // Same birthday handling as in addData. If parsing fails, the birthday key is absent
            // and the stored column keeps its old value.
            values.put("birthday", !TextUtils.isEmpty(bean.getBirthday()) ? TimeUtils.timeStamp2DateYMD(Long.valueOf(bean.getBirthday())) : bean.getBirthday());
        } catch (Exception e) {
            e.printStackTrace();
        }
        values.put("gender", bean.getGender());
        values.put("imageUrl", bean.getImageUrl());
        values.put("intro", bean.getIntro());
        values.put("loginName", bean.getLoginName());
        values.put("nickname", bean.getNickname());
        values.put("updateTime", bean.getUpdateTime());
        values.put("createTime", bean.getCreateTime());

        db.update("UserInfo", values, "id=?", new String[]{String.valueOf(bean.getId())});

        ContentValues collegevalues = new ContentValues();
        collegevalues.put("collegeId", bean.getId());
        // With no college, only collegeId is set. That rewrites the key with its own value and
        // leaves the other columns as they were.
        if (bean.getCollege() != null) {
            collegevalues.put("collegeName", bean.getCollege().getCollegeName());
            collegevalues.put("degree", bean.getCollege().getDegree());
            collegevalues.put("enterTime", !TextUtils.isEmpty(bean.getCollege().getEnterTime()) ? DateFormatUtils.transFormatYMDHM(bean.getCollege().getEnterTime()) : "");
            collegevalues.put("faculty", bean.getCollege().getFaculty());
            collegevalues.put("updateTime", bean.getCollege().getUpdateTime());
            collegevalues.put("createTime", bean.getCollege().getCreateTime());
        }
        db.update("collegeInfo", collegevalues, "collegeId=?", new String[]{String.valueOf(bean.getId())});


        ContentValues locationvalues = new ContentValues();
        locationvalues.put("locationId", bean.getId());
        if (bean.getLocation() != null) {
            locationvalues.put("city", bean.getLocation().getCity());
            locationvalues.put("createTime", bean.getLocation().getCreateTime());
            locationvalues.put("district", bean.getLocation().getDistrict());
            locationvalues.put("province", bean.getLocation().getProvince());
            locationvalues.put("updateTime", bean.getLocation().getUpdateTime());
        }
        db.update("locationInfo", locationvalues, "locationId=?", new String[]{String.valueOf(bean.getId())});
        LogUtil.d("db update loginInfo");
    }

    public void delData(long id) {
        // Removes only the UserInfo row. College and location rows keyed by the same id stay in
        // place.
        db.execSQL("delete from UserInfo where id=? ", new Object[]{id});
    }

    public void updateAvatar(String avatar, long id) {
        // The cache is updated before the table, so the cache holds the new avatar even if the SQL
        // statement throws.
        CacheUtil.getInstance().saveAvatar(avatar);
        db.execSQL("update UserInfo set avatar=? where id=? ", new Object[]{avatar, id});
    }

    public void updateBirthday(String birthday, long id) {
        db.execSQL("update UserInfo set birthday=? where id=? ", new Object[]{birthday, id});
    }

    public void updateGender(int gender, long id) {
        db.execSQL("update UserInfo set gender=? where id=?", new Object[]{gender, id});
    }

    public void updateImage(String imageUrl, long id) {
        db.execSQL("update UserInfo set imageUrl=? where id=?", new Object[]{imageUrl, id});
    }

    public void updateIntro(String intro, long id) {
        db.execSQL("update UserInfo set intro=? where id=?", new Object[]{intro, id});
    }

    public void updateLoginName(String loginName, long id) {
        db.execSQL("update UserInfo set loginName=? where id=?", new Object[]{loginName, id});
    }

    public void updateNickname(String nickname, long id) {
        // Same order as updateAvatar: the cache first, then the table.
        CacheUtil.getInstance().setUserName(nickname);
        db.execSQL("update UserInfo set nickname=? where id=?", new Object[]{nickname, id});
    }

    public void updateCollegeName(String collegeName, long id) {
        // id here is the user id, since collegeInfo rows are keyed by it.
        db.execSQL("update collegeInfo set collegeName=? where collegeId=?", new Object[]{collegeName, id});
    }

    public void updateDegree(int degree, long id) {
        db.execSQL("update collegeInfo set degree=? where collegeId=?", new Object[]{degree, id});
    }

    public void updateEnterTime(String enterTime, long id) {
        db.execSQL("update collegeInfo set enterTime=? where collegeId=?", new Object[]{enterTime, id});
    }

    public void updateFaculty(String faculty, long id) {
        db.execSQL("update collegeInfo set faculty=? where collegeId=?", new Object[]{faculty, id});
    }

    public void updateLocation(String city, String district, String province, long id) {
        // All three columns are set in one statement. Passing null for one of them binds NULL,
        // which clears that column rather than keeping its old value.
        db.execSQL("update locationInfo set city=?,district=?,province=? where locationId=?", new Object[]{city, district, province, id});
    }

    public LoginBean queryUserInfoData(long id) {
        // Returns a new bean even when no row matches, so callers get default field values rather
        // than null. When several rows match, the loop leaves the last row's values. The token and
        // the update and create times are not read back.
        LoginBean bean = new LoginBean();
        Cursor cursor = db.rawQuery("select * from UserInfo where id=?", new String[]{String.valueOf(id)});
        while (cursor.moveToNext()) {
            //getColumnIndex 拿到的是字段的position
            //getString 是传入position  获取value
            bean.setId(cursor.getLong(cursor.getColumnIndex("id")));
            bean.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
            bean.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
            bean.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
            bean.setImageUrl(cursor.getString(cursor.getColumnIndex("imageUrl")));
            bean.setIntro(cursor.getString(cursor.getColumnIndex("intro")));
            bean.setLoginName(cursor.getString(cursor.getColumnIndex("loginName")));
            bean.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
        }
        cursor.close();
        return bean;
    }

    public CollegeVoBean queryCollegeInfoData(long id) {
        // Same empty-bean and last-row-wins rules as queryUserInfoData. Only the name, degree,
        // enter time and faculty are filled.
        CollegeVoBean bean = new CollegeVoBean();
        Cursor cursor = db.rawQuery("select * from collegeInfo where collegeId=?", new String[]{String.valueOf(id)});
        while (cursor.moveToNext()) {
            bean.setCollegeName(cursor.getString(cursor.getColumnIndex("collegeName")));
            bean.setDegree(cursor.getInt(cursor.getColumnIndex("degree")));
            bean.setEnterTime(cursor.getString(cursor.getColumnIndex("enterTime")));
            bean.setFaculty(cursor.getString(cursor.getColumnIndex("faculty")));
        }
        cursor.close();
        return bean;
    }

    public LocationVoBean queryLocationInfoData(long id) {
        // Same empty-bean and last-row-wins rules, filling only city, district and province.
        LocationVoBean bean = new LocationVoBean();
        Cursor cursor = db.rawQuery("select * from locationInfo where locationId=?", new String[]{String.valueOf(id)});
        while (cursor.moveToNext()) {
            bean.setCity(cursor.getString(cursor.getColumnIndex("city")));
            bean.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
            bean.setProvince(cursor.getString(cursor.getColumnIndex("province")));
        }
        cursor.close();
        return bean;
    }

    public List<LoginBean> inquireData() {
        // Builds one bean per UserInfo row, including the token that the single-user query skips.
        // An empty table gives an empty list.
        List<LoginBean> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from UserInfo", null);
        while (cursor.moveToNext()) {
            LoginBean bean = new LoginBean();
            //getColumnIndex 拿到的是字段的position
            //getString 是传入position  获取value
            bean.setId(cursor.getLong(cursor.getColumnIndex("id")));
            bean.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
            bean.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
            bean.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
            bean.setImageUrl(cursor.getString(cursor.getColumnIndex("imageUrl")));
            bean.setIntro(cursor.getString(cursor.getColumnIndex("intro")));
            bean.setLoginName(cursor.getString(cursor.getColumnIndex("loginName")));
            bean.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
            bean.setToken(cursor.getString(cursor.getColumnIndex("token")));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    public void getClose() {
        // Closes the shared connection. After this, the instance cannot run further queries or
        // updates.
        if (db != null) {
            db.close();
        }
    }

}
