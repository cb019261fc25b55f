/*
 * Bean for one customer review: contact, nickname, text, goods, service, delivery and online
 * scores, review time and id.
 */
package com.quavavia.shopmanager.bean;

public class Comment extends Base {
    
    public String mobile;
    public String nick_name; //匿名
    public String comment; //评论
    public Integer goods_score; //商品评分
    public Double service_score;//服务质量
    public Double speed_score;//物流速度
    public Long comment_time; //评论时间
    public int comment_id;
    public double online_score;

}
