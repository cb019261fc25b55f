/*
 * Wraps one row of an order list that is either a date group header or an order, tagged by
 * ItemTypeEnum; GroupBean renders its timestamp through DateTools.
 */
package com.quavavia.shopmanager.model;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.bean.Base;

/**
 * @Description: 订单列表
 */
public class OrderListModel extends Base {
    public ItemTypeEnum mIEnum;

    public GroupBean groupBean;
    public OrderModel order;

    /**
     * 类型管理
     */
    public enum ItemTypeEnum implements IEnum {
        GROUP("组", 1),
        ITEM("item", 2);

        public String name;
        public int value;

        ItemTypeEnum(String name, int value) {
            this.name = name;
            this.value = value;
        }


        @Override
        public String getKey() {
            return name;
        }

        @Override
        public String getValue() {
            // Returns the numeric code as a string, e.g. "2" for ITEM.
            return value + "";
        }


    }

    public static class GroupBean {
        public long time;

        public static String getContent(GroupBean bean){
            // A null bean gives an empty string instead of a formatted default time.
            String content="";
            if(bean!=null){
                content= DateTools.getFormatStr(bean.time);
            }
            return content;
        }
    }
}
