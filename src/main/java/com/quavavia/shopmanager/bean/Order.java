/*
 * Carries an order's header, payment and shipping fields along with its goods list. Static helpers
 * turn payment codes into Chinese labels, returning "" for a null order or an unmapped code.
 */
package com.quavavia.shopmanager.bean;

import java.util.Date;
import java.util.List;

/**
 * 订单实体类
 */

public class Order extends Base {
    public int order_id;// 订单ID
    public String order_code;
    public String no;
    public Date createDate;
    public int order_type;// 订单类型
    public int order_status;// 订单状态 -2:取消 0:待审核 1:待出库 2:待配送 3:待收货 4:已完成
    public double total_money;// 商品总金额
    public double discount_money;// 优惠金额
    public String remark;// 备注
    public double amount;// 订单总价
    public double total_num;// 总数量(斤)
    public double total_give_num;
    public double total_amount;// 累计
    public long order_time;
    private String create_use;// 只用于排序
    public long create_time;
    public Double price_discount;// 折扣
    public int pay_status; //支付状态:1:已支付 0:未支付
    public int pay_type; //支付方式
    public int pay_way;
    public int hand_movement;
    public int sku;
    public String pay_name;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * 获取支付方式
     */
    public static String getPayWay(Order order) {
        String payWay = "";
        if (order != null) {
            // Only pay_type 0 has a label, 货到付款; every other type yields an empty string.
            switch (order.pay_type) {
                case 0:
                    payWay = "货到付款";
                    break;
                default:
                    break;
            }
        }
        return payWay;
    }

    /**
     * 获取支付状态
     */
    public static String getPayStatus(Order order) {
        String payWay = "";
        if (order != null) {
            // Codes 0 and 1 map to 未支付 and 已支付; any other code gives an empty string.
            switch (order.pay_status) {
                case 0:
                    payWay = "未支付";
                    break;
                case 1:
                    payWay = "已支付";
                    break;
                default:
                    break;
            }
        }
        return payWay;
    }

    public boolean isNotEmpty() {
        // An id of 0 means the order was not loaded or is blank, so this returns false.
        return order_id != 0;
    }

    public List<Goods> goods_detail_list;

    public String time_lable;// 时间标签（1:本月、2:季度、3:年）
    public String shipping_address;
    public double profit;// 利润
    public String shipping_name;
    public String shipping_phone;
}
