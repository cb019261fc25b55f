/*
 * Extends Order with extra order fields (shops, supplier, member, shipping, payment), plus static
 * helpers that turn its codes into display text and colours for list rows. Each static helper
 * accepts null and falls back to a default. The colour helpers pick a colour resource id first and
 * resolve it through ResourceUtils.getColorAsId only at the end, so callers receive a colour
 * value, not an id.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGenerationStatusEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.CashierTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.TransactionTypeEnum;
import com.quavavia.shopmanager.activity.shop.enums.OnlineOrderStatusEnum;
import com.quavavia.shopmanager.bean.Order;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * @desc 销售单实体类
 */
public class OrderModel extends Order {

    public int press_status;//提货状态；1：已提货     0：未提货
    public int from_shop_id;
    public String from_shop_name;
    public int to_shop_id;
    public String to_shop_name;
    public double total_number;
    public double gain_score;
    public String cashier;
    public String supplier_name;
    public int supplier_id;
    public int sale_order_type;
    public String create_user;//创建用户
    public double goods_number;
    public String supplier_remark;
    public String shipping_address;
    public String shipping_phone;
    public String logo_url;
    public String shipping_expect_date;
    public String shipping_name;
    public String delivery_phone;
    public String sure_user;//确认用户
    public String input_user;//输入用户
    public int cashier_way;
    public boolean is_check;//是否有审核权限
    public double should_total_money;//应付金额
    public SupplierModel supplier;
    public String member_code;//会员编号
    public String member_mobile;//会员手机号
    public int members_order;//会员单；0：会员单  1：非会员单
    public long delivery_time;//发货时间，预计或确认
    public long sure_time;//确认时间
    public int pay_status;//支付状态；1：已支付  其他：未支付
    public long end_time;//订货单结束时间
    public double un_total_num;//实收数量
    public double un_amount;//实收金额

    /**
     * 获取支付状态文字
     */
    public String getPayStatusStr() {
        String status = "";
        if (pay_status == 1) {
            status = "已支付";
        } else {
            status = "未支付";
        }
        return status;
    }

    /**
     * 获取优惠金额（总金额减实际金额）
     */
    public static double getHuiPrice(OrderModel bean) {
        double amount = 0.0;
        if (bean != null) {
            // Discount is total minus actual amount, e.g. 100.0 - 85.0 = 15.0; a null bean yields
            // 0.0, and an amount above the total gives a negative value.
            amount = bean.total_amount - bean.amount;
        }
        return amount;
    }

    /**
     * 是否有优惠
     */
    public static boolean hasHui(OrderModel model) {
        // The doubles are compared exactly, so any difference, even a tiny rounding residue,
        // counts as a discount.
        if (model != null && model.total_amount != model.amount) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 得到线上订单状态颜色
     */
    public static int getOnlineOrderStatusColor(OrderModel model) {
        // Silver is the fallback for a null model and for any status other than PENDING, SENDING
        // or COMPLETED.
        int color = R.color.silver;
        if (model != null) {
            // Each comparison matches the enum's value field against the raw int order_status.
            if (model.order_status == OnlineOrderStatusEnum.PENDING.value) {
                color = R.color.red;
            } else if (model.order_status == OnlineOrderStatusEnum.SENDING.value) {
                color = R.color.main_color;
            } else if (model.order_status == OnlineOrderStatusEnum.COMPLETED.value) {
                color = R.color.black;
            }
        }
        return ResourceUtils.getColorAsId(color);
    }

    /**
     * 得到支付方式
     */
    public static String getCashierWay(OrderModel item) {
        String way = "";
        if (item != null) {
            // When getTypeEnum returns null, or the item is null, the result is an empty string.
            CashierTypeEnum typeEnum = CashierTypeEnum.getTypeEnum(item.cashier_way);
            if (typeEnum == null) {
                way = "";
            } else {
                way = typeEnum.getKey();
            }
        } else {
            way = "";
        }
        return way;
    }

    /**
     * 得到金额颜色，退货单与其他单据不同
     */
    public static int getValueColor(OrderModel model) {
        // A null model is not a return, so it gets the danger colour like ordinary orders; only
        // sales returns get main_color.
        boolean is_return = isReturn(model);
        int color = 0;
        if (is_return) {
            color = ResourceUtils.getColorAsId(R.color.main_color);
        } else {
            color = ResourceUtils.getColorAsId(R.color.danger);
        }
        return color;
    }

    /**
     * 是否为退货单
     */
    public static boolean isReturn(OrderModel model) {
        boolean is_return = false;
        if (model != null) {
            // order_type is looked up in TransactionTypeEnum, and only SALES_RETURN_ORDER makes
            // the result true.
            TransactionTypeEnum typeEnum = TransactionTypeEnum.getTypeEnum(model.order_type);
            if (typeEnum != null && typeEnum.equals(TransactionTypeEnum.SALES_RETURN_ORDER)) {
                is_return = true;
            }
        }
        return is_return;
    }

    /**
     * 是否为线上订货单 是 就显示图标  否 不显示
     */
    public static boolean isGeneration(Order order) {
        boolean flag = false;
        // Takes the base Order type, so it works on any order bean; it is true only when
        // order_type equals PurchaseTypeEnum.GENERATION's value.
        if (order != null && PurchaseTypeEnum.GENERATION.value == order.order_type) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 获得状态文字
     */
    public static String getStatusText(Order order) {
        String status = "";
        if (order != null) {
            // Reads the label from the PurchaseOnlineGenerationStatusEnum constant matched to
            // order_status; a null order gives an empty string.
            PurchaseOnlineGenerationStatusEnum typeEnum = PurchaseOnlineGenerationStatusEnum.getEnum(order.order_status);
            status = typeEnum.getKey();
        }
        return status;
    }

    /**
     * 得到状态颜色
     */
    public static int getStatusColor(Order order) {
        // CUSTOMER_WAITING, SUPPLIER_WAITING and DISTRIBUTIONING are red, FINISHED is black,
        // DISTRIBUTION is main_color, and both cancellations are silver; unmatched codes and a
        // null order keep main_color.
        int color = R.color.main_color;
        if (order != null) {
            if (PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.value == order.order_status) {
                color = R.color.red;
            } else if (PurchaseOnlineGenerationStatusEnum.FINISHED.value == order.order_status) {
                color = R.color.black;
            } else if (PurchaseOnlineGenerationStatusEnum.SUPPLIER_WAITING.value == order.order_status) {
                color = R.color.red;
            } else if (PurchaseOnlineGenerationStatusEnum.DISTRIBUTIONING.value == order.order_status) {
                color = R.color.red;
            } else if (PurchaseOnlineGenerationStatusEnum.DISTRIBUTION.value == order.order_status) {
                color = R.color.main_color;
            } else if (PurchaseOnlineGenerationStatusEnum.CUSTOMER_CANCEL.value == order.order_status) {
                color = R.color.silver;
            } else if (PurchaseOnlineGenerationStatusEnum.SUPPLIER_CANCEL.value == order.order_status) {
                color = R.color.silver;
            }
        }
        // Resolved only here, so every branch shares one lookup.
        return ResourceUtils.getColorAsId(color);
    }
}
