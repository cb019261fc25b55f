/*
 * Shortcut entries, each with a label and an int code equal to its declaration position, 0 to 11.
 * init builds the default list of codes, and getArrayList turns a stored code list back into
 * constants through getTypeEnum, keeping the input order.
 */
package com.quavavia.shopmanager.activity.main.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

import java.util.ArrayList;

/**
 * 快捷方式对象
 */

public enum ShortCutEnum  implements IEnum {
    //手机收银  新增商品   新建盘点  新建进货   新建退货  盘点历史  收支记录 在线进货 一键补货  新增供应商  网店订单 添加应用
    MOBILECASHIER("手机收银", 0),
    ADD_GOODS("新增商品", 1),
    ADD_STOCK("新建盘点", 2),
    
    ADD_PURCHASE("新建进货", 3),
    ADD_RETURN("新建退货", 4),
    STOCK_HISTORY("盘点历史", 5),
    
    REVENUE_RECORD("收支记录", 6),
    ONLINE_PURCHASE("在线进货", 7),
    ONEKEY_PURCHASE("一键补货", 8),
    
    ADD_SUPPLIER("新增供应商", 9),
    ONLINE_ORDER("网店订单", 10),
    ADDAPP("添加应用", 11);
    public String name;
    public int value;

    private ShortCutEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey(){
        return name;
    }
    @Override
    public String getValue(){
        return value+"";
    }

    /**
     * 获取快捷方式类型，未匹配时返回null
     */
    public static ShortCutEnum getTypeEnum(int position){
        // Null when the position is outside 0 to 11.
        ShortCutEnum shortCutEnum=null;
        ShortCutEnum[] typeEnums= values();
        for(int i=0;i<typeEnums.length;i++){
            if(position==typeEnums[i].value){
                shortCutEnum=typeEnums[i];
                break;
            }
        }
        return shortCutEnum;
    }

    /**
     * 获取快捷方式列表
     */
    public static ArrayList<IEnum> getArrayList(ArrayList<Integer> positionMarkList){
        ArrayList<IEnum> list=new ArrayList<>();
        // A null list yields an empty result rather than an exception.
        if(positionMarkList!=null) {
            int size = positionMarkList.size();
            for (int i = 0; i < size; i++) {
                // Auto-unboxing throws NullPointerException if an element of the list is null.
                int position = positionMarkList.get(i);
                ShortCutEnum shortCutEnum = getTypeEnum(position);
                // Unmatched codes are added as null entries, so for a non-null input the result
                // always has the same size, e.g. [0, 99] gives [MOBILECASHIER, null].
                list.add(shortCutEnum);
            }
        }
        return list;
    }

    public static ArrayList<Integer> init(){
        // The default selection holds seven codes, 0, 1, 2, 3, 5, 9 and 11, and ends with ADDAPP;
        // codes 4, 6, 7, 8 and 10 start unselected.
        ArrayList<Integer> markList=new ArrayList<>();
        markList.add(MOBILECASHIER.value);
        markList.add(ADD_GOODS.value);
        markList.add(ADD_STOCK.value);
        markList.add(ADD_PURCHASE.value);
        markList.add(STOCK_HISTORY.value);
        markList.add(ADD_SUPPLIER.value);
        markList.add(ADDAPP.value);
        return markList;
    }

}
