/*
 * Holds two lists of unit names, system and custom, each starting empty rather than null.
 */
package com.quavavia.shopmanager.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单位数据
 */

public class UnitMode implements Serializable {
    public List<String> sys_unites = new ArrayList<>();//系统单位
    public List<String> diy_unites = new ArrayList<>();//自定义单位

}
