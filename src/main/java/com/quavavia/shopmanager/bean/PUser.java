/*
 * An alias paired with an array of target strings.
 */
package com.quavavia.shopmanager.bean;

/**
 * 推送消息中间封装类
 */
public class PUser extends Base {

    public String alias;
    public String[] target;
}
