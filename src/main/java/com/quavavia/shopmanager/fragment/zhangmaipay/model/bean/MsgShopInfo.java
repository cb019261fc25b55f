/*
 * Serializable wrapper around a String-to-String map of shop info. The constructor and setter keep
 * the given map reference itself, so later changes to that map show through getShopInfoMap.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

import java.io.Serializable;
import java.util.Map;

public class MsgShopInfo implements Serializable{
    private Map<String, String> shopInfoMap;

    public MsgShopInfo(Map<String, String> shopInfoMap) {
        this.shopInfoMap = shopInfoMap;
    }

    public Map<String, String> getShopInfoMap() {
        return shopInfoMap;
    }

    public void setShopInfoMap(Map<String, String> shopInfoMap) {
        this.shopInfoMap = shopInfoMap;
    }
}
