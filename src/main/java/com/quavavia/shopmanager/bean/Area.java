/*
 * Row model for an "area" table. The constants give the table and column names, and the fields
 * hold one row's id, name, parent id and level.
 */
package com.quavavia.shopmanager.bean;

public class Area {
    public static final String TABLE_NAME = "area";
    public static final String ID = "ID";
    public static final String CODE = "CODE";
    public static final String NAME = "NAME";
    public static final String PARENT_ID = "PARENT_ID";
    public static final String LEVEL_TYPE = "LEVEL_TYPE";
    public static final String AREA_ID = "area_id";

    public int id;
    public String name;
    public int parentId;
    public int levelType;
}
