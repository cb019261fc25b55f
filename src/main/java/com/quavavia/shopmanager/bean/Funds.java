/*
 * Bean for one funds log entry: log id, order code, source shop, type, original, actual and
 * incremental amounts, remark, and start and creation times.
 */
package com.quavavia.shopmanager.bean;

public class Funds extends Base {

    public int log_id;

    public String order_code;
    public int from_shop_id;
    public String from_shop_name;
    public int type;
    public double ori_amount;
    public double amount;
    public String remark;
    public double inc_amount;
    public long start_time; //开始时间,
    public long create_time; //填充时间

}
