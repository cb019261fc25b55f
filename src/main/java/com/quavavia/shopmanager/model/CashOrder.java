/*
 * Cash-register order that holds totals, counts, the member, operator and shop, and several goods
 * lists, with plain getters and setters for most of it. The constructor stamps order_code with the
 * current time to the millisecond. It then builds order_guid from that code plus the logged-in
 * user's id, taking the user and shop from the application's global user model. No method
 * recomputes totals; callers set every amount and count themselves.
 */
package com.quavavia.shopmanager.model;

import android.annotation.SuppressLint;

import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.bean.Shop;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 收银单
 */
public class CashOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 总价（含优惠后、含积分抵用等优惠活动）
     */
    private double mTotalPrice;

    /**
     * 优惠总价
     */
    private double mDiscountPrice;

    /**
     * 商品数量
     */
    private double num;

    /**
     * 种类数量
     */
    private double sku;

    /**
     * 订单号（时间）
     */
    private String order_code;

    /**
     * guid（order_code + user_id）
     */
    private String order_guid;

    /**
     * 会员账号
     */
    private Member mMember;

    /**
     * 操作用户
     */
    private UserModel mUser;

    /**
     * 门店
     */
    private Shop mShop;

    /**
     * 结算商品
     */
    private List<GoodsModel> mSettleTradeGoods = new ArrayList<GoodsModel>();

    /**
     * 交易商品
     */
    private List<GoodsModel> mTradeGoods = new ArrayList<GoodsModel>();

    /**
     * 买赠商品
     */
    private List<GoodsModel> mBuySendTradeGoods = new ArrayList<GoodsModel>();

    /**
     * Maps a GoodsModel to a list of GoodsModel. LinkedHashMap keeps keys in insertion order when
     * iterated.
     */
    private LinkedHashMap<GoodsModel, List<GoodsModel>> map = new LinkedHashMap<GoodsModel, List<GoodsModel>>();

    /**
     * 是否自定义支付
     * 0 不是 1 是
     */
    private int custom_pay = 0;
    /**
     * 是否退货单
     * 0 否 1 是
     */
    private int is_refund = 0;
    /**
     * 支付方式
     */
    private int pay_way = 0;
    /**
     * 成本总价
     */
    private double mCostPriceTotal;
    /**
     * 原总价
     */
    private double mOriginalPriceTotal;

    /**
     * 加积分
     */
    private double mPlusScore;
    /**
     * 减积分
     */
    private double mReduceScore;

    /**
     * 拆单标记
     */
    @SuppressLint("UseSparseArrays")
    private LinkedHashMap<Integer, Integer> mSplitMap = new LinkedHashMap<Integer, Integer>();

    @SuppressLint("SimpleDateFormat")
    public CashOrder() {
        super();
        Calendar cdate = Calendar.getInstance();
        cdate.setTime(new Date());
        // The pattern gives a 17-digit code running from year to millisecond, so two orders
        // created in the same millisecond get the same code.
        order_code = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // Requires a logged-in user: if the global user model is null, reading mShop on the next
        // line throws a NullPointerException.
        mUser = AppApplication.getInstance().mUserModel;
        mShop = mUser.mShop;
        // The guid is the order code with the user id appended as text, for example the 17-digit
        // code followed by "42" for user id 42.
        order_guid = order_code + mUser.mUser.user_id;
    }

    public String getOrder_guid() {
        return order_guid;
    }

    public String getOrderCode() {
        return order_code;
    }

    public void setOrderCode(String order_code) {
        // Changing the code here does not update order_guid, which keeps the code set by the
        // constructor.
        this.order_code = order_code;
    }

    public double getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        mTotalPrice = totalPrice;
    }

    public double getDiscountPrice() {
        return mDiscountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        mDiscountPrice = discountPrice;
    }

    public double getNum() {
        return num;
    }

    /**
     * Item and kind counts are stored as doubles, so fractional quantities can be held.
     */
    public void setNum(double num) {
        this.num = num;
    }

    public double getSku() {
        return sku;
    }

    public void setSku(double sku) {
        this.sku = sku;
    }

    public Member getMember() {
        return mMember;
    }

    public void setMember(Member member) {
        mMember = member;
    }

    public UserModel getUser() {
        return mUser;
    }

    public Shop getShop() {
        return mShop;
    }

    public void setTradeGoods(List<GoodsModel> tradeGoods) {
        // Stores the caller's list reference, not a copy, so later changes made through either
        // reference are shared.
        this.mTradeGoods = tradeGoods;
    }

    public List<GoodsModel> getTradeGoods() {
        return mTradeGoods;
    }

    public double getPlusScore() {
        return mPlusScore;
    }

    public void setPlusScore(double plusScore) {
        this.mPlusScore = plusScore;
    }

    public double getReduceScore() {
        return mReduceScore;
    }

    public void setReduceScore(double reduceScore) {
        this.mReduceScore = reduceScore;
    }

    public void setBuySendTradeGoods(List<GoodsModel> mBuySendTradeGoods) {
        this.mBuySendTradeGoods = mBuySendTradeGoods;
    }

    public List<GoodsModel> getBuySendTradeGoods() {
        return mBuySendTradeGoods;
    }

    public Map<GoodsModel, List<GoodsModel>> getMap() {
        // Returns the live map, typed as Map, while the setter requires a LinkedHashMap so that
        // insertion order is kept.
        return map;
    }

    public void setMap(LinkedHashMap<GoodsModel, List<GoodsModel>> map) {
        this.map = map;
    }

    public LinkedHashMap<Integer, Integer> getSplitMap() {
        // Returns the live map, so callers can change it in place without calling the setter.
        return mSplitMap;
    }

    public void setSplitMap(LinkedHashMap<Integer, Integer> splitMap) {
        this.mSplitMap = splitMap;
    }

    public double getCostPriceTotal() {
        return mCostPriceTotal;
    }

    public void setCostPriceTotal(double costPriceTotal) {
        this.mCostPriceTotal = costPriceTotal;
    }

    public double getOriginalPriceTotal() {
        return mOriginalPriceTotal;
    }

    public void setOriginalPriceTotal(double originalPriceTotal) {
        this.mOriginalPriceTotal = originalPriceTotal;
    }

    public int getCustom_pay() {
        return custom_pay;
    }

    public void setCustom_pay(int custom_pay) {
        this.custom_pay = custom_pay;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public int getPay_way() {
        return pay_way;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    public List<GoodsModel> getSettleTradeGoods() {
        return mSettleTradeGoods;
    }

    public void setSettleTradeGoods(List<GoodsModel> settleTradeGoods) {
        // Like the other list setters, this replaces the field with the given reference, and a
        // null is stored as is.
        this.mSettleTradeGoods = settleTradeGoods;
    }
}
