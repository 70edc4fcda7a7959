/*
 * SQLite helper that opens the recent-city database at version 1 and creates its single table on
 * first open.
 */
package com.fenremex.broker.rong.function.business.common.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 最近访问的城市：表 recentcity(id, name, date)，第 1 列为名称
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "recent_city.db";
    private static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists recentcity(id integer primary key autoincrement, name varchar(40), date integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it, so stored recent cities are lost on
        // upgrade.
        db.execSQL("drop table if exists recentcity");
        onCreate(db);
    }
}
