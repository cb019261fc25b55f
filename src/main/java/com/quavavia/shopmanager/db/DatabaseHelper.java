/*
 * Opens shopmanager.db at Constant.VERSION and, when the database is first created, creates the
 * search-record table and the area-tree table used by both helpers above.
 */
package com.quavavia.shopmanager.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavavia.shopmanager.app.Constant;

/**
 * 数据库管理（搜索记录表与区域表）
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "shopmanager.db", null, Constant.VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS t_record(id integer primary key,record_name varchar,account varchar)");
        // ID is the local row key that PARENT_ID refers to. area_id holds the id supplied with the
        // saved tree.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS area(ID integer primary key,NAME varchar,LEVEL_TYPE integer,area_id integer,PARENT_ID integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
