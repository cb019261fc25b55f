/*
 * Keeps search history in t_record, read and written through the connection opened in the
 * constructor. saveRecord and deleteAllRecord synchronize on a lock shared by all instances, while
 * removeRecord, isExist and getAllRecordList do not lock. A null account widens deleteAllRecord
 * and getAllRecordList to every account, but isExist treats null as matching only rows whose
 * account is null. Errors are caught and turned into -1, false or an empty list.
 */
package com.quavavia.shopmanager.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavavia.shopmanager.bean.SearchRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史数据库
 */
public class SearchRecordSqliteHelper {
    private DatabaseHelper localSqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Static, so writes from separate instances on the same database are serialized.
     */
    private static final Object lock = new Object();
    private boolean isClosed;

    public SearchRecordSqliteHelper(Context context) {
        localSqLiteHelper = new DatabaseHelper(context);
        try {
            sqLiteDatabase = localSqLiteHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (!isClosed) {
            try {
                if (null != localSqLiteHelper) {
                    localSqLiteHelper.close();
                }
                if (null != sqLiteDatabase) {
                    sqLiteDatabase.close();
                }
                isClosed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否已经关闭
     */
    public boolean isClosed() {
        return isClosed;
    }


    /**
     * 添加一条搜索记录
     *
     * @param mSearchRecord 记录数据
     */
    public long saveRecord(SearchRecord mSearchRecord) {
        synchronized (lock) {
            long flag = -1;
            if (mSearchRecord != null) {
                ContentValues values = new ContentValues();
                values.put("account", mSearchRecord.account);
                values.put("record_name", mSearchRecord.record_name);
                try {
                    // insert gives the new row id, or -1 when the row is not written.
                    flag = sqLiteDatabase.insert("t_record", null, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return flag;
        }
    }

    /**
     * 删除一个搜索记录
     *
     * @param record_id 数据id
     * @param account   user
     */
    public boolean removeRecord(long record_id, Integer account) {
        boolean isSuccess = false;
        // -1 is treated as "no record", so the method returns false without touching the database.
        if (record_id != -1) {
            long rows = -1;
            try {
                String whereClause = "id = ?";
                String whereArgs[] = new String[]{String.valueOf(record_id)};
                // With an account, the row must also belong to it. The Integer is compared in its
                // decimal string form.
                if (account != null) {
                    whereClause = whereClause + " and account = ? ";
                    whereArgs = new String[]{String.valueOf(record_id), String.valueOf(account)};
                }
                rows = sqLiteDatabase.delete("t_record", whereClause, whereArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isSuccess = rows > 0;
        }
        return isSuccess;
    }

    /**
     * 删除所有的记录
     *
     * @param account user
     */
    public boolean deleteAllRecord(String account) {
        synchronized (lock) {
            long rows = -1;
            try {
                String whereClause = null;
                String[] whereArgs = null;

                // With a null account the where clause stays null, so records of every account are
                // deleted.
                if (account != null) {
                    whereClause = "account = ?";
                    whereArgs = new String[]{String.valueOf(account)};
                }
                rows = sqLiteDatabase.delete("t_record", whereClause, whereArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rows > 0;
        }
    }

    /**
     * 是否已经存在相同记录
     *
     * @param searchRecord 搜索记录
     */
    public boolean isExist(SearchRecord searchRecord) {
        // searchRecord must not be null, because its fields are read outside the try block.
        String sql = "select count(*) from t_record";
        String[] selectionArgs = null;
        // A null field matches rows whose column is null.
        sql += " where " + (searchRecord.account == null ? "account is null" : "account = ?")
                + " and " + (searchRecord.record_name == null ? "record_name is null" : "record_name= ?");
        // Arguments are added in the same order as their placeholders, and a null field adds none,
        // so the two counts always match. Example: account "a" with a null record_name gives
        // "account = ? and record_name is null" with args ["a"].
        List<String> args = new ArrayList<>();
        if (searchRecord.account != null) {
            args.add(String.valueOf(searchRecord.account));
        }
        if (searchRecord.record_name != null) {
            args.add(String.valueOf(searchRecord.record_name));
        }
        selectionArgs = args.toArray(new String[0]);
        Cursor cursor = null;
        // Stays 0 if the query fails, so a failure reports that no matching record exists.
        long flag = 0;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, selectionArgs); //执行SQL语句获取数据库结果集
            cursor.moveToFirst();
            flag = cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return flag > 0;
    }
    /**
     * 得到所有的数据信息
     */
    public List<SearchRecord> getAllRecordList(String account) {
        List<SearchRecord> searchRecordList = new ArrayList<>();
        String sql = "select * from t_record";
        String[] selectionArgs = null;
        if (account != null) {
            sql = sql + " where account = ?";
            selectionArgs = new String[]{account};
        }
        // Rows come back highest id first.
        sql += " order by id desc";
        Cursor cursor = null;
        try {
            //SQL语句查询全部的数据
            cursor = sqLiteDatabase.rawQuery(sql, selectionArgs); //执行SQL语句获取数据库结果集

            while (cursor.moveToNext()) { //遍历结果集
                long record_id = cursor.getLong(cursor.getColumnIndex("id"));
                String record_name = cursor.getString(cursor.getColumnIndex("record_name"));
                SearchRecord searchRecord = new SearchRecord();
                // The account is taken from the row.
                searchRecord.account = cursor.getString(cursor.getColumnIndex("account"));
                searchRecord.record_id = record_id;
                searchRecord.record_name = record_name;
                searchRecordList.add(searchRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return searchRecordList;
    }
}
