/*
 * Stores a three-level province, city and district tree in the area table and reads it back into
 * nested PickerMode lists for a picker. saveAreas links each city and district to its parent
 * through PARENT_ID, set to the row ID returned when the parent was inserted. queryAll follows the
 * same links back, running one query per parent. saveAreas and deleteAll write through the
 * connection opened in the constructor, while queryAll opens and closes its own DatabaseHelper.
 * All three data methods synchronize on a lock shared by every instance.
 */
package com.quavavia.shopmanager.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.common.lib.utils.CommonLog;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Citybean;
import com.quavavia.shopmanager.bean.DistinctBean;
import com.quavavia.shopmanager.bean.ProvinceBean;
import com.quavavia.shopmanager.model.PickerMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域数据操作类
 */
public class AreaDbHelper {
    private DatabaseHelper localSqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Static, so writes and reads from every instance are serialized, not only calls on one
     * instance.
     */
    private static final Object lock = new Object();
    /**
     * Set only after both closes succeed. If either close throws, it stays false and a later close
     * tries again.
     */
    private boolean isClosed;

    public AreaDbHelper(Context context) {
        localSqLiteHelper = new DatabaseHelper(context);
        try {
            // If opening fails, sqLiteDatabase stays null. saveAreas then returns -1 and deleteAll
            // returns false, because each catches the resulting exception.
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
     * 保存区域
     *
     * @return 最后插入的省份行的 ID，失败为 -1
     */
    public long saveAreas(List<ProvinceBean> areas) {
        synchronized (lock) {
            // Ends as the row ID of the last inserted province. It stays -1 for a null or empty
            // list. Example: provinces inserted as rows 5 and 9 give 9.
            long flag = -1;
            if (areas != null) {
                try {
                    for (ProvinceBean area : areas) {
                        ContentValues values = new ContentValues();
                        values.put("NAME", area.province);
                        // A province stores its own province_id as both PARENT_ID and area_id.
                        // Cities and districts instead store the local row ID of their parent.
                        values.put("PARENT_ID", area.province_id);
                        values.put("area_id", area.province_id);
                        values.put("LEVEL_TYPE", Integer.valueOf(1));
                        flag = sqLiteDatabase.insert("area", null, values);

                        List<Citybean> citybeanList = area.sub;
                        if (citybeanList != null) {
                            for (Citybean citybean : citybeanList) {
                                values = new ContentValues();
                                values.put("NAME", citybean.city);
                                // Links the city to the row ID of the province just inserted,
                                // which is the ID column that queryAll matches. If that insert
                                // returned -1, the city is stored under parent -1 and queryAll
                                // never reaches it.
                                values.put("PARENT_ID", Long.valueOf(flag));
                                values.put("area_id", citybean.city_id);
                                values.put("LEVEL_TYPE", Integer.valueOf(2));
                                long parentid = sqLiteDatabase.insert("area", null, values);

                                List<DistinctBean> distinctBeanList = citybean.sub;
                                if (distinctBeanList != null) {
                                    for (DistinctBean distinctBean : distinctBeanList) {
                                        values = new ContentValues();
                                        values.put("NAME", distinctBean.area);
                                        values.put("PARENT_ID", Long.valueOf(parentid));
                                        values.put("area_id", distinctBean.area_id);
                                        values.put("LEVEL_TYPE", Integer.valueOf(3));

                                        sqLiteDatabase.insert("area", null, values);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return flag;
        }
    }

    /**
     * 删除所有的区域数据
     */
    public boolean deleteAll() {
        synchronized (lock) {
            long rows = -1;
            try {
                String whereClause = null;
                String[] whereArgs = null;
                // A null where clause deletes every row. The result is true only if at least one
                // row was removed, so an empty table also gives false.
                rows = sqLiteDatabase.delete("area", whereClause, whereArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rows > 0;
        }
    }

    /**
     * Appends every province to the province list, each holding its cities and their districts in
     * mObject. areaIndex must hold at least three entries: province, city and district names.
     * Returns their positions. Example: areaIndex {"B","Y",""} with provinces A and B, and Y third
     * among B's cities, gives {1,2,0}.
     */
    public int[] queryAll(ArrayList<PickerMode> province, String[] areaIndex) {
        synchronized (lock) {
            CommonLog.i("queryAll-start");
            // Uses a fresh helper instead of the instance connection, and closes it before
            // returning.
            DatabaseHelper helper = createDatabaseHelper();

            Cursor cursor = helper.getReadableDatabase().query("area", null, "LEVEL_TYPE=?", new String[]{"1"}, null, null, null);

            // Positions default to 0, so an unmatched or empty name selects the first entry at
            // that level.
            int findIndex[] = new int[]{0, 0, 0};
            int i = 0;
            while (cursor.moveToNext()) {
                PickerMode pickerMode = new PickerMode();
                pickerMode.mKey = cursor.getString(cursor.getColumnIndex("NAME"));
                pickerMode.mValue = cursor.getString(cursor.getColumnIndex("area_id"));

                boolean provinceMatch = !StringUtils.isEmpty(areaIndex[0]) && areaIndex[0].equals(pickerMode.mKey);
                // If two provinces share a name, the later one's position overwrites the earlier
                // one.
                if (provinceMatch) {
                    findIndex[0] = i;
                }

                // Children are found by this row ID, not by area_id, matching how saveAreas set
                // PARENT_ID.
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                Cursor cursor2 = helper.getReadableDatabase().query("area", null, "PARENT_ID=? and LEVEL_TYPE=?", new String[]{"" + id, "2"}, null, null, null);
                if (cursor2 != null) {
                    List<PickerMode> pickerModes = new ArrayList<>(cursor2.getCount());
                    // The city list is attached before it is filled, so the province carries it
                    // even when it has no cities.
                    pickerMode.mObject = pickerModes;
                    int i2 = 0;
                    while (cursor2.moveToNext()) {
                        PickerMode pickerMode2 = new PickerMode();
                        pickerMode2.mKey = cursor2.getString(cursor2.getColumnIndex("NAME"));
                        pickerMode2.mValue = cursor2.getString(cursor2.getColumnIndex("area_id"));

                        // City and district names are compared only under the matched province
                        // and city, so an index is a position in the matched parent's list.
                        boolean cityMatch = provinceMatch && !StringUtils.isEmpty(areaIndex[1]) && areaIndex[1].equals(pickerMode2.mKey);
                        if (cityMatch) {
                            findIndex[1] = i2;
                        }

                        int cId = cursor2.getInt(cursor2.getColumnIndex("ID"));
                        Cursor cursor3 = helper.getReadableDatabase().query("area", null,
                                "PARENT_ID=? and LEVEL_TYPE=?", new String[]{"" + cId, "3"}, null, null, null);
                        if (cursor3 != null) {
                            List<PickerMode> pickerModes1 = new ArrayList<>(cursor3.getCount());
                            pickerMode2.mObject = pickerModes1;
                            int d = 0;
                            while (cursor3.moveToNext()) {
                                String dname = cursor3.getString(cursor3.getColumnIndex("NAME"));
                                PickerMode pickerMode3 = new PickerMode();
                                pickerMode3.mKey = dname;
                                pickerMode3.mValue = cursor3.getString(cursor3.getColumnIndex("area_id"));
                                pickerModes1.add(pickerMode3);

                                // A district is matched only under the matched city, which itself
                                // lies under the matched province.
                                if (cityMatch && !StringUtils.isEmpty(areaIndex[2]) && areaIndex[2].equals(dname)) {
                                    findIndex[2] = d;
                                }
                                d++;
                            }
                            cursor3.close();
                        }
                        pickerModes.add(pickerMode2);
                        i2++;
                    }
                    cursor2.close();
                }
                province.add(pickerMode);
                i++;
            }
            cursor.close();
            helper.close();
            CommonLog.i("queryAll-end");
            return findIndex;
        }
    }

    public static DatabaseHelper createDatabaseHelper() {
        return new DatabaseHelper(AppApplication.getInstance().getApplicationContext());
    }
}
