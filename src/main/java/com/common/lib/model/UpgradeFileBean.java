/*
 * Serializable data carrier for an upgrade package: version, description, download and check URLs,
 * publish date and forced-update flag, plus device and network details. It also holds a key-name
 * constant and integer os_type constants.
 */
package com.common.lib.model;

import java.io.Serializable;

public class UpgradeFileBean implements Serializable {


    public static final String UPGRADE_FILE_BEAN = "upgradeFileBean";

    public int version; /*  版本号 */
    /**
     * Defaults to 0, which matches none of the constants declared below (1, 3, 4).
     */
    public int os_type = 0; /* 软件来源 */
    public String explains; /* 升级包说明 */
    public String update_url; /*升级包下载地址 */
    public String checkUrl;
    public String pub_date; /* 发布升级包时间 */
    public int forced_update; /* 是否强制更新 */
    public String city = ""; /* 城市名*/
    public String token;
    public String imei;
    public String os;
    public String os_version;
    public String network;


    public static final int SHOPCLIENT=1;
    //供给订货的大超商
    public static final int YUN_SUPPLY=3;
    //全新的商家版
    public static final int SURPERMARKET_NEW=4;
}
