/*
 * Six banks a card can belong to, each with a display name and an integer code. The name serves as
 * the key and the code, as a string, as the value. getKeyModels and getList build new lists in
 * declaration order, holding either the constants as key models or just their names.
 */
package com.quavavia.shopmanager.activity.wallet.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.model.IKeyModel;

import java.util.ArrayList;

/**
 * 银行卡类型
 */

public enum BankTypeEnum implements IEnum,IKeyModel {

    CHINA_GONGSHANG_BANK("中国工商银行", 0), CHINA_JIANHANG_BANK("中国建设银行", 1),
    CHINA_LONGHANG_BANK("中国农业银行", 2), CHINA_YOUZHENG_BANK("中国邮政储蓄银行", 3),
    CHINA_JIAOTONG_BANK("中国交通银行", 4), CHINA_PINGAN_BANK("中国平安银行", 5);

    public String name;
    public int value;

    BankTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Codes run 0 to 5 in declaration order; e.g. CHINA_YOUZHENG_BANK gives "3".
        return "" + value;
    }

    /**
     * The constants are listed explicitly here and in getList, so a new bank must be added to both
     * methods.
     */
    public static ArrayList<IKeyModel> getKeyModels() {
        ArrayList<IKeyModel> iKeyModels = new ArrayList<>();
        iKeyModels.add(CHINA_GONGSHANG_BANK);
        iKeyModels.add(CHINA_JIANHANG_BANK);
        iKeyModels.add(CHINA_LONGHANG_BANK);
        iKeyModels.add(CHINA_YOUZHENG_BANK);
        iKeyModels.add(CHINA_JIAOTONG_BANK);
        iKeyModels.add(CHINA_PINGAN_BANK);
        return iKeyModels;
    }

    public static ArrayList<String> getList() {
        ArrayList<String> iKeyModels = new ArrayList<>();
        iKeyModels.add(CHINA_GONGSHANG_BANK.getKey());
        iKeyModels.add(CHINA_JIANHANG_BANK.getKey());
        iKeyModels.add(CHINA_LONGHANG_BANK.getKey());
        iKeyModels.add(CHINA_YOUZHENG_BANK.getKey());
        iKeyModels.add(CHINA_JIAOTONG_BANK.getKey());
        iKeyModels.add(CHINA_PINGAN_BANK.getKey());
        return iKeyModels;
    }

}
