/*
 * A message with its id, content and an add time stored as a boxed Long.
 */
package com.quavavia.shopmanager.bean;

/**
 * 消息实体类
 */
public class PMessage extends Base {
    public String msg_id;
    public String content;
    public Long add_time;
}
