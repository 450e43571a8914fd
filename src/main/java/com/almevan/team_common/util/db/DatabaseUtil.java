/*
 * Opens the local SQLite database TeamAll.db at schema version 1 through SQLiteOpenHelper, which
 * calls onCreate only when the file does not yet exist; onCreate builds the user, college and
 * location tables, and onUpgrade leaves existing tables as they are.
 */
package com.almevan.team_common.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseUtil extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "TeamAll.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, not onCreate, on devices that already
     * have the database.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseUtil(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Each key column is declared long rather than INTEGER, so in SQLite it is not an alias for
     * the rowid.
     */
    private void createTable(SQLiteDatabase db) {
        //用户信息表
        db.execSQL("create table IF NOT EXISTS UserInfo(" +
                "id long primary key," +
                "avatar text," +
                "birthday text," +
                "gender integer," +
                "imageUrl text," +
                "intro text," +
                "loginName text," +
                "nickname text," +
                "token text," +
                "updateTime text," +
                "createTime text)");
        //大学信息表
        db.execSQL("create table collegeInfo(" +
                "collegeId long primary key," +
                "collegeName text," +
                "degree integer," +
                "enterTime text," +
                "faculty text," +
                "updateTime text," +
                "createTime text)");
        //地址表
        db.execSQL("create table locationInfo(" +
                "locationId long primary key," +
                "city text," +
                "createTime text," +
                "district text," +
                "province text," +
                "updateTime text)");
    }
}
