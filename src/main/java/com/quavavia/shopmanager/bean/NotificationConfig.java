/*
 * Holds the user's message-alert settings, with the string constants naming the flags.
 * Show-message and voice default to on, while vibration and do-not-disturb default to off with
 * mode 0.
 */
package com.quavavia.shopmanager.bean;

import java.io.Serializable;

/**
 * 消息提示设置
 */
public class NotificationConfig implements Serializable {

    public static final String IS_ENABLE_VOICE = "isEnableVoice";
    public static final String IS_ENABLE_SHOCK = "isEnable_shock";
    public static final String UN_DISTURB_MODE = "unDisturbMode";
    public static final String SHOW_MSG_KEY = "isShowMsg";

    public boolean mIsShowMsg = true; // 推送消息
    public boolean mIsEnaleVoice = true; // 声音提示是否可用(新订单提示音)
    public boolean mIsEnaleShock; // 震动提示是否可用(新消息震动)
    public boolean mIsEnable; // 勿扰模式提示可用
    public int mUnDisturbMode; // 勿扰模式
}
