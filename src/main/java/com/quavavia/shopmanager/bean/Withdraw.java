/*
 * Holds one withdrawal record: amount, bank account details, order code, status and start and end
 * times.
 */
package com.quavavia.shopmanager.bean;

public class Withdraw extends Base {
    public int cashing_id;
    public double amount;
    public String bank_name;
    public String order_code;
    public String bank_account;
    public String remark;
    public long create_time;
    public int status;
    public String account_holder;
    public long end_time;
}
