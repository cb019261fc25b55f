/*
 * Bean for one purchase that earned points: shop, order code and id, amount, points granted,
 * purchase time and goods bought. It implements IKeyModel, but both getKey and getValue return
 * null.
 */
package com.quavavia.shopmanager.bean;

import com.quavavia.shopmanager.model.IKeyModel;

import java.util.List;

/**
 * 购买积分记录
 */
public class BuyRecord extends Base implements IKeyModel {
    public String shop_name;//商家名称
    public String order_code;//订单编号
    public Integer order_id;//订单ID
    public Double order_amount;//订单金额
    public Double get_score;//送积分
    public Long order_time; // 购买时间
    public List<Goods> goods_detail_list;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getValue() {
        return null;
    }
}
