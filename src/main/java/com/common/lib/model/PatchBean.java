/*
 * Serializable holder for a fix script's version, publish time, download URL and hash. It also
 * carries string constants naming the os, app version, script version and publish-time keys.
 */
package com.common.lib.model;

import java.io.Serializable;

public class PatchBean implements Serializable {

    /**
     * fixpatch相关字段
     */
    public static final String OS = "os";
    public static final String APP_VERSION = "app_version";
    public static final String SCRIPT_VERSION = "script_version";
    public static final String SCRIPT_PUBLISH_TIME = "script_publish_time";

    public String script_version;//脚本版本号、
    public String script_publish_time;//脚本发布时间、
    public String script_download_url;//脚本下载地址
    public String script_hash;//下载脚本后用于对比脚本的hash值;
}
