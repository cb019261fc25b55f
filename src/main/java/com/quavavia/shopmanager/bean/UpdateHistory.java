/*
 * Holds one app release entry: its time, version, download link, introduction and update log text.
 */
package com.quavavia.shopmanager.bean;

import java.io.Serializable;

public class UpdateHistory implements Serializable {
    public String add_time;
    public String app_update_logs;
    public String app_version;
    public String app_download_url;
    public String app_introduce;
}
