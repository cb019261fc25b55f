/*
 * Settings bean holding the prompt sound file name and a multi-device login flag, stored as int 1
 * or 0 behind boolean accessors.
 */
package com.quavavia.shopmanager.bean;

public class AppSetConfig extends Base {

    public String sound_name; //app声音的文件名 alarm.wav 提示音, human_voice 人声提示,car_whistle汽车提示音

    public void setAllowMultiDevice(boolean allow_multi_device) {
        this.allow_multi_device = allow_multi_device ? 1 : 0;
    }

    public boolean getAllowMultiDevice() {
        // Only a stored 1 reads as true.
        return this.allow_multi_device == 1;
    }

    private int allow_multi_device; //是否开启允许多台设备同时登录
}
