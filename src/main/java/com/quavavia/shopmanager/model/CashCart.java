/*
 * Keeps a cashier cart with one CashOrder per shop and recomputes the current order after every
 * change to its rows. build picks or creates the order for the logged-in shop and must run before
 * any edit, because every edit reads mCashOrder. Each public edit goes through handleGoods, which
 * changes the row list, folds split rows back together and zeroes totals in resetTradeGoods,
 * spreads buy-send gifts over rows in modifyFirmBuySendGoods, then rebuilds prices, scores,
 * settlement copies and split rows in caculateTradeGoods before notifying CashCartResolver. The
 * split map, from buy row index to gift row index, is written by caculateTradeGoods and read by
 * the next edit before it is cleared.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.activity.cashier.enums.CashSpitTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsSalesTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.observer.CashCartResolver;
import com.quavavia.shopmanager.utils.GoodsActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 收银购物车
 */
public class CashCart implements Serializable {

    /**
     * Passed to modifyNum when the gift is the same row as the buyer; the gift count then comes
     * from caculateSendNum over the row's combined count.
     */
    private static final int BUY_A_SEND_A = 1;
    /**
     * Passed to modifyNum when the gift sits on another row; the gift count is whole buy groups
     * times the gift unit.
     */
    private static final int BUY_A_SEND_B = 2;
    private static final long serialVersionUID = 1L;
    /**
     * 多店铺情况下，挂单
     */
    private List<CashOrder> mCashOrders = new ArrayList<>();
    /**
     * 当前店铺的订单信息
     */
    public CashOrder mCashOrder;

    /**
     * 构建订单
     */
    public void build() {
        // The first order whose shop id matches the logged-in user's shop becomes current, so that
        // shop's earlier order is resumed with its rows intact; with no match, or no orders at
        // all, a new empty order is made.
        if (!mCashOrders.isEmpty()) {
            boolean isExsit = false;
            for (CashOrder cashOrder : mCashOrders) {
                if (cashOrder.getShop().shop_id == AppApplication.getInstance().mUserModel.mShop.shop_id) {
                    mCashOrder = cashOrder;
                    isExsit = true;
                    break;
                }
            }
            if (!isExsit) {
                createCashOrder();
            }
        } else {
            createCashOrder();
        }
    }

    /**
     * The new order is kept in mCashOrders as well as made current, so a later build for the same
     * shop finds it again.
     */
    private void createCashOrder() {
        mCashOrder = new CashOrder();
        mCashOrders.add(mCashOrder);
    }

    /**
     * 加入换购商品
     */
    public void addExitMemberBilles() {
        // Type 4 changes no row and never reads the goods argument, so null is accepted; it only
        // reruns the reset, gift spreading and totals over the current rows.
        handleGoods(null, -1, 4);
    }

    /**
     * 添加商品
     *
     * @param tradeGoods
     */
    public void add(GoodsModel tradeGoods) {
        // Type 1 resets before adding, so split rows are merged back first and the new goods are
        // matched against whole rows.
        handleGoods(tradeGoods, -1, 1);
    }

    /**
     * 删除商品,分为两种操作：直接删除本条，间接删除馈赠条目
     *
     * @param tradeGoods
     * @param position
     */
    public void remove(GoodsModel tradeGoods, int position) {
        // position indexes the current row list, which includes the split buy and gift rows made
        // by the last recompute.
        handleGoods(tradeGoods, position, 3);
    }

    /**
     * 修改数量
     *
     * @param tradeGoods
     * @param position
     */
    public void modify(GoodsModel tradeGoods, int position) {
        // position indexes the current row list, split rows included, exactly as for remove.
        handleGoods(tradeGoods, position, 2);

    }

    /**
     * 商品添加或者删除操作后,数据变更
     *
     * @param tradeGoods
     * @param position
     * @param type       1：添加 2：修改 3：删除 4：加入换购
     */
    private void handleGoods(GoodsModel tradeGoods, int position, int type) {
        // Add resets first so split pairs merge before matching, while modify and remove act first
        // because their position indexes the split list and the split map still describes it; the
        // reset afterwards merges what remains.
        switch (type) {
            case 1:
                resetTradeGoods();
                addGoods(tradeGoods);
                break;
            case 2:
                modifyGoods(tradeGoods, position);
                resetTradeGoods();
                break;
            case 3:
                removeGoods(tradeGoods, position);
                resetTradeGoods();
                break;
            case 4:
                resetTradeGoods();
                break;
        }
        // These three steps run for every type, in this order: gift counts must sit in sended_num
        // and unchange_num before caculateTradeGoods prices and splits the rows.
        modifyFirmBuySendGoods();
        caculateTradeGoods();
        // Listeners receive the operation type: 1 to 4 from here, 5 from clear.
        CashCartResolver.notifyDataChange(type);
    }

    /**
     * 修改数据
     *
     * @param tradeGoods
     * @param position
     */
    private void modifyGoods(GoodsModel tradeGoods, int position) {
        // For a normal row outside buy-send, or a hand-gift row, an edit that makes it equal to
        // another row with the same cash_type merges it into that row and drops the edited row;
        // otherwise the row at position is overwritten.
        List<GoodsModel> list = mCashOrder.getTradeGoods();
        if (tradeGoods.isNormalGoods() && !tradeGoods.isBuySendGoods() || tradeGoods.isHandSendGoods()) {
            int index = 0;
            for (GoodsModel tGoods : list) {
                //数量的修改，首先判断当前项是否已存在
                if (tGoods.equals(tradeGoods) && tGoods.cash_type.equals(tradeGoods.cash_type) && index != position) {
                    // A match that is the edited row's own gift partner in the split map is passed
                    // over, so a buy row is never merged into its own gift row.
                    Integer value = mCashOrder.getSplitMap().get(position);
                    //在买送的情况下，如果是买赠更改至相同商品则跳过
                    if (value != null && value == index) {
                        continue;
                    } else {
                        // The matching row takes the edited count; the edited row, and its gift
                        // partner when it is a buy row, are then removed.
                        tGoods.num += tradeGoods.num;
                        Iterator<Map.Entry<Integer, Integer>> iterator = mCashOrder.getSplitMap().entrySet().iterator();
                        LinkedHashMap<Integer, Integer> splitMap = new LinkedHashMap<>();
                        boolean isDelete = false;
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, Integer> entry = iterator.next();
                            //说明买和赠在一起
                            if (!isDelete && position == entry.getKey()) {
                                //当前为买
                                isDelete = true;
                                // The gift row goes first because its index is larger; removing
                                // the buy row first would shift it, e.g. for pair 3→4 remove 4,
                                // then 3.
                                list.remove((int) entry.getValue());
                                list.remove((int) entry.getKey());
                                iterator.remove();
                            } else {
                                // Pairs after the removed pair move down by two, e.g. 5→6 becomes
                                // 3→4.
                                if (isDelete) {//其后的索引前移两位
                                    splitMap.put(entry.getKey() - 2, entry.getValue() - 2);
                                } else {
                                    splitMap.put(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                        // The rebuilt map is copied back in ascending order, which resetTradeGoods
                        // relies on when it walks the pairs.
                        mCashOrder.getSplitMap().clear();
                        mCashOrder.getSplitMap().putAll(splitMap);
                        //只有买
                        if (!isDelete) {
                            // A row with no gift partner is removed alone and later pairs shift
                            // down by one.
                            list.remove(position);
                            shiftSplitMap(position);
                        }
                        return;
                    }
                }
                index++;
            }
        }
        //普通商品更改,买赠需要区分哪一个父对象
        if (list.size() > position) {
            GoodsModel tGoods = list.get(position);
            if (tradeGoods.isNormalGoods()) {
                // For a normal row sended_num is taken off before copying, e.g. num 5 with 2
                // gifted stores 3.
                tradeGoods.num -= tradeGoods.sended_num;
            }
            tGoods.copy(tradeGoods);
            //买赠直接通过type不能直接修改本体,同时也要修改赠送
            if (!tradeGoods.isNormalGoods()) {
                // For other rows, if the split partner of position is the same goods under another
                // cash_type, it is zeroed and given the new cash_type, so the reset that follows
                // can fold it into this row without adding to its count.
                Integer value = mCashOrder.getSplitMap().get(position);
                if (value != null && list.size() > value) {
                    GoodsModel sendGoods = list.get(value);
                    if (sendGoods.equals(tradeGoods) && !sendGoods.cash_type.equals(tradeGoods.cash_type)) {
                        sendGoods.num = 0;
                        sendGoods.cash_type = tradeGoods.cash_type;
                    }
                }
            }
        }
    }

    /**
     * 删除商品
     *
     * @param tradeGoods
     * @param position
     */
    private void removeGoods(GoodsModel tradeGoods, int position) {
        // A row in a split pair is zeroed instead of removed, keeping indices in line with the
        // split map; the following reset folds the pair into one row when both still match.
        List<GoodsModel> list = mCashOrder.getTradeGoods();
        //当前商品为买送时,需要删除两条
        boolean isDelete = false;
        if (list.size() > position) {
            Iterator<Map.Entry<Integer, Integer>> iterator = mCashOrder.getSplitMap().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> entry = iterator.next();
                if (position == entry.getKey() || position == entry.getValue()) {
                    list.get(position).num = 0;
                    isDelete = true;
                    break;
                }
            }
        }

        //删除买
        if (!isDelete) {
            // An unpaired row is removed and later pairs shift by one; buy-send goods also leave
            // the buy-send list, so modifyFirmBuySendGoods stops giving gifts for them.
            list.remove(position);
            shiftSplitMap(position);
            if (tradeGoods.isNormalGoods() && tradeGoods.isBuySendGoods()) {
                mCashOrder.getBuySendTradeGoods().remove(tradeGoods);
            }
        }

    }

    /**
     * Moves split map entries after a removed single row up by one.
     */
    private void shiftSplitMap(int position) {
        // Only pairs whose buy index is after position move, both indices down by one, e.g. with
        // position 1 the pair 3→4 becomes 2→3.
        LinkedHashMap<Integer, Integer> splitMap = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> entry : mCashOrder.getSplitMap().entrySet()) {
            if (entry.getKey() > position) {
                splitMap.put(entry.getKey() - 1, entry.getValue() - 1);
            } else {
                splitMap.put(entry.getKey(), entry.getValue());
            }
        }
        mCashOrder.getSplitMap().clear();
        mCashOrder.getSplitMap().putAll(splitMap);
    }

    /**
     * 添加数据
     *
     * @param tradeGoods
     */
    private void addGoods(GoodsModel tradeGoods) {
        // New buy-send goods are added as the same object to both the buy-send list and the row
        // list, so a later count merge through the buy-send list also shows on the row.
        boolean isExistsed = false;
        //添加唯一性判断
        if (tradeGoods.isNormalGoods()) {
            if (tradeGoods.isBuySendGoods()) {
                //存储处理情况的买送列表
                if (!checkExists(tradeGoods, mCashOrder.getBuySendTradeGoods())) {
                    mCashOrder.getTradeGoods().add(tradeGoods);
                }
            } else {
                //买
                checkExists(tradeGoods, mCashOrder.getTradeGoods());
            }
        } else if (tradeGoods.isHandSendGoods()) {
            //手工赠送唯一性判断
            checkExists(tradeGoods, mCashOrder.getTradeGoods());
        } else {
            // Any other kind of goods is appended as a new row with no match check.
            if (!isExistsed) {
                mCashOrder.getTradeGoods().add(tradeGoods);
            }
        }
    }

    /**
     * A match needs equal goods and the same cash_type; the first match gets the sum of both
     * cash-buy counts, e.g. 2 plus 3 makes 5, and nothing is appended. Without a match the goods
     * are appended. Returns whether a match was found.
     */
    private boolean checkExists(GoodsModel tradeGoods, List<GoodsModel> tGoods) {
        boolean isExistsed = false;
        for (GoodsModel traGoods : tGoods) {
            if (traGoods.equals(tradeGoods) && traGoods.cash_type.equals(tradeGoods.cash_type)) {
                isExistsed = true;
                traGoods.num = traGoods.getCashBuyNum() + tradeGoods.getCashBuyNum();
                break;
            }
        }
        if (!isExistsed) {
            tGoods.add(tradeGoods);
        }
        return isExistsed;
    }

    /**
     * 商品操作后重置购物车
     */
    private void resetTradeGoods() {
        // Walks split pairs in insertion order, which splitGoods makes ascending; when a buy row
        // and its gift row still match, the gift count is folded into the buy row and the gift row
        // removed.
        Iterator<Map.Entry<Integer, Integer>> iterator = mCashOrder.getSplitMap().entrySet().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            // index counts removed rows so later pairs are read at their shifted positions, e.g.
            // pairs 0→1 and 2→3 read the second at 1 and 2 after the first merge.
            GoodsModel buyGoods = mCashOrder.getTradeGoods().get(entry.getKey() - index);
            GoodsModel sendGoods = mCashOrder.getTradeGoods().get(entry.getValue() - index);
            if (buyGoods.equals(sendGoods) && buyGoods.cash_type.equals(sendGoods.cash_type)) {
                buyGoods.num = buyGoods.getCashBuyNum() + sendGoods.getCashBuyNum();
                mCashOrder.getTradeGoods().remove(entry.getValue() - index);
                index++;
            }
        }
        // Every row loses its gift bookkeeping and discount barcode list, so gift spreading starts
        // from zero each time.
        for (GoodsModel tradeGoods : mCashOrder.getTradeGoods()) {
            tradeGoods.sended_num = 0;
            tradeGoods.unchange_num = 0;
            tradeGoods.split_type = CashSpitTypeEnum.NO_SPLIT;
            tradeGoods.mDiscountBarCodeList.clear();
        }
        // Totals, the gift map and the split map are emptied last, after the split map has been
        // read above.
        resetBasiceInfo();
    }

    /**
     * 清空订单信息
     */
    private void clearOrderInfo() {
        // All three lists are replaced with new empty ones rather than cleared in place.
        resetBasiceInfo();
        mCashOrder.setSettleTradeGoods(new ArrayList<GoodsModel>());
        mCashOrder.setTradeGoods(new ArrayList<GoodsModel>());
        mCashOrder.setBuySendTradeGoods(new ArrayList<GoodsModel>());
    }

    /**
     * 重置交易基础信息
     */
    private void resetBasiceInfo() {
        // caculateTradeGoods only adds to these totals, so they must be zeroed here before each
        // recompute.
        mCashOrder.setOriginalPriceTotal(0);
        mCashOrder.setCostPriceTotal(0);
        mCashOrder.setTotalPrice(0);
        mCashOrder.setDiscountPrice(0);
        mCashOrder.setNum(0);
        mCashOrder.setSku(0);
        mCashOrder.setPlusScore(0);
        mCashOrder.setReduceScore(0);
        mCashOrder.setMap(new LinkedHashMap<GoodsModel, List<GoodsModel>>());
        mCashOrder.setSplitMap(new LinkedHashMap<Integer, Integer>());
    }

    /**
     * 买送活动处理，保证钱财正确, 目前只改变确定买送商品当前数量，然后重置订单，计算订单信息
     * 被赠商品的唯一性由购买商品添加过来的
     */
    private void modifyFirmBuySendGoods() {
        // Only buy-send goods with a nonzero buy_number and at least one gift goods are handled. A
        // gift equal to the buyer's own goods, found by sendGoods, goes first as BUY_A_SEND_A;
        // every other gift goods goes as BUY_A_SEND_B to its row, found by bar code.
        if (!mCashOrder.getBuySendTradeGoods().isEmpty()) {
            for (GoodsModel goodsModel : mCashOrder.getBuySendTradeGoods()) {
                if (goodsModel.activity_data.buy_number != null && goodsModel.activity_data.buy_number.doubleValue() != 0.0 && goodsModel.activity_data.gift_goods != null && !goodsModel.activity_data.gift_goods.isEmpty()) {
                    double useNum = 0;
                    boolean isEnd = false;
                    List<Goods> goodList = goodsModel.activity_data.gift_goods;
                    //获取已赠送的商品
                    Goods good = goodsModel.sendGoods();
                    //找到被赠送商品
                    if (good != null) {
                        // isEnd marks the last gift handled for this buyer; when the own-goods
                        // gift is the only one, that first call is already the last.
                        if (goodList.size() == 1) {
                            isEnd = true;
                        }
                        //被赠送项
                        useNum = modifyNum(goodsModel, goodsModel, good, BUY_A_SEND_A, useNum, isEnd);
                    }
                    // useNum carries over from call to call, so the buyer's used count is the
                    // largest any gift needed.
                    int length = goodList.size();
                    for (int index = 0; index < length; index++) {
                        if (index == length - 1) {
                            isEnd = true;
                        }
                        Goods goods = goodList.get(index);
                        // The own-goods gift was handled above and is not counted twice.
                        if (good != null && good.equals(goods)) {
                            continue;
                        }
                        //判断被赠送项中是否包含赠送
                        if (mCashOrder.getBuySendTradeGoods().contains(goods)) {
                            for (GoodsModel tradeSendGoods : mCashOrder.getBuySendTradeGoods()) {
                                if (goods.bar_code.equals(tradeSendGoods.bar_code)) {
                                    useNum = modifyNum(goodsModel, tradeSendGoods, goods, BUY_A_SEND_B, useNum, isEnd);
                                    break;
                                }
                            }
                        } else {
                            // Otherwise the gift goes to the first normal non-buy-send row with
                            // the same bar code; with no such row this gift is passed over.
                            for (GoodsModel tradeGoods : mCashOrder.getTradeGoods()) {
                                if (tradeGoods.isNormalGoods() && !tradeGoods.isBuySendGoods()) {
                                    if (goods.bar_code.equals(tradeGoods.bar_code)) {
                                        useNum = modifyNum(goodsModel, tradeGoods, goods, BUY_A_SEND_B, useNum, isEnd);
                                        break;
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * @return the largest count used by the buy row so far: useNum, raised by this gift
     */
    private double modifyNum(GoodsModel tradeGoods, GoodsModel tradeGoods2, Goods good, int type, double useNum, boolean isEnd) {
        // tradeGoods is the buying row and tradeGoods2 the row receiving the gift, the same row
        // for BUY_A_SEND_A. E.g. BUY_A_SEND_A, buy 2 get 1, 7 counted: caculateSendNum gives 2.
        // BUY_A_SEND_B, buy 2, gift unit 1, 5 counted: floor(5/2)*1 = 2.
        double sendNum = 0.0;
        if (tradeGoods.sale_type == GoodsSalesTypeEnum.NORMAL.value) {
            //买商品更改
            if (type == BUY_A_SEND_A) {
                //修改买  N = A(nA + mB)/L
                sendNum = caculateSendNum(tradeGoods.getSendBuyNum(), good.getSendUnionNum(), tradeGoods.getChangeBuyNum());
            } else if (type == BUY_A_SEND_B) {
                //修改赠  N = [S/A] * L 未更改数量
                sendNum = Math.floor(tradeGoods.getChangeBuyNum() / tradeGoods.getSendBuyNum()) * good.getSendUnionNum();
            }
        } else {
            // A buying row whose sale_type is not NORMAL gets no gift: its whole count is marked
            // unchanged and sendNum stays 0, so nothing below runs.
            tradeGoods.unchange_num = tradeGoods.num;
        }
        if (sendNum > 0) {
            //实际赠送数量
            double shouldSendNum;
            // The gift is capped by the receiving row's count, e.g. 2 due but 1 on the row gives
            // 1.
            if (tradeGoods2.getChangeBuyNum() >= sendNum) {
                shouldSendNum = sendNum;
            } else {
                shouldSendNum = tradeGoods2.getChangeBuyNum();
            }
            //本项赠送数量增加times * sendBuyNum
            tradeGoods2.sended_num += shouldSendNum;
            //需要乘以充送倍数，因为在打印过程中本项需要使用两次
            if (type == BUY_A_SEND_A) {
                //被赠送商品减少数量shouldSendNum *(1 + sendGoods.getSendBuyNum()/sendGoods.num)
                double currentUseNum = (tradeGoods.getSendBuyNum() + good.getSendUnionNum()) * (shouldSendNum / good.getSendUnionNum());
                //本项未更改数量可以更改但是不赠送剩余的部分
                if(isEnd) {
                    //不需要减掉本项送的部分，因为不赠送所以下述桥梁转移到赠送
                    tradeGoods2.unchange_num += currentUseNum;
                } else {
                    //被赠送商品减少已送的部分
                    tradeGoods2.unchange_num += shouldSendNum;
                    //本项剩余部分减少的部分 留于桥梁转移到赠送
                    double remainNum = currentUseNum - shouldSendNum;
                }
            } else {

                //本项未更改数量增加shouldSendNum * sendBuyNum/sendUnionNum 本项赠送精度没有修改问题
                tradeGoods2.unchange_num += shouldSendNum;
                //赠送商品减少数量 并取最大值为随时可以计算的值
                double currentUseNum = tradeGoods.getSendBuyNum() * (shouldSendNum / good.getSendUnionNum());
                // useNum keeps the largest bought count any gift used, e.g. 2 × (2 gifts / 1) = 4;
                // on the last gift that maximum is added to the buying row's unchanged count.
                if (currentUseNum > useNum) {
                    useNum = currentUseNum;
                }
                //赠送项还剩余未改变的部分
                if (isEnd) {
                    tradeGoods.unchange_num += useNum;
                }
            }
            // A copy of the receiving row with goods_num set to the gift count is appended to the
            // buying row's list in the order map; splitGoods later attaches that list as the
            // discount barcode list.
            try {
                GoodsModel currentSendGoods = (GoodsModel) tradeGoods2.clone();
                currentSendGoods.goods_num = shouldSendNum;
                List<GoodsModel> tList = mCashOrder.getMap().get(tradeGoods);
                if (tList == null || tList.isEmpty()) {
                    List<GoodsModel> tList1 = new LinkedList<>();
                    tList1.add(currentSendGoods);
                    mCashOrder.getMap().put(tradeGoods, tList1);
                } else {
                    tList.add(currentSendGoods);
                }
            } catch (CloneNotSupportedException e) {
                // If cloning fails the counts above stay applied, but no gift copy is recorded.
                e.printStackTrace();
            }
        }
        return useNum;
    }

    //计算订单中商品的价格、数量、sku和积分
    private void caculateTradeGoods() {
        // New row and settlement lists are built and replace the old ones at the end. Each
        // settlement copy is cloned before its row is split, then its count, unit price and total
        // are set at the bottom.
        List<GoodsModel> list = new ArrayList<>();
        List<GoodsModel> settleList = new ArrayList<>();
        List<GoodsModel> goodsModelList = new ArrayList<>();
        for (GoodsModel tradeGoods : mCashOrder.getTradeGoods()) {
            try {
                GoodsModel settleGoods = (GoodsModel) tradeGoods.clone();
                //计算数量
                caculateGoodsNum(tradeGoods);
                //计算sku
                caculateGoodsSku(goodsModelList, tradeGoods);
                double singlePrice = 0;
                double price = 0;
                double discountPrice = 0;
                double costPrice = 0;
                //普通商品(有条形码商品以及无条形码自定义商品)
                if (tradeGoods.isNormalGoods()) {
                    //赠品活动
                    if (tradeGoods.isBuySendGoods()) {
                        double truthHuiPrice = 0;
                        //活动商品是否更改过
                        if (tradeGoods.unchange_num == 0) {
                            //如果是促销活动，按照特价算，否则按照会员区分算
                            if (tradeGoods.discount_price != tradeGoods.sale_price) {
                                singlePrice = (tradeGoods.discount_price);
                            } else if (mCashOrder.getMember() != null && mCashOrder.getMember().member_id != 0) {
                                singlePrice = (tradeGoods.getVipPrice());
                                //普通商品的实际价格总和
                                truthHuiPrice = tradeGoods.getMemberTruthPrice();
                            } else {
                                singlePrice = (tradeGoods.getTruePrice());
                            }
                        } else {
                            //商品被更改
                            singlePrice = tradeGoods.getTruePrice();
                        }
                        //应付价格使用了多少件
                        price = singlePrice * tradeGoods.getTruthCashBuyNum();
                        costPrice = tradeGoods.getCostPrice() * tradeGoods.getTruthCashBuyNum();
                        //普通商品的优惠加上活动商品中非会员价格的优惠差价
                        discountPrice = tradeGoods.getTruthCashBuyNum() * truthHuiPrice + tradeGoods.getHuiBaseTruePrice() * tradeGoods.sended_num;
                        splitGoods(list, settleList, tradeGoods, settleGoods);
                    } else if (tradeGoods.isHuiGoods() || tradeGoods.isGroupGoods() && GoodsActivityUtils.isValid(tradeGoods.activity_data)) {
                        //单品会员买赠活动和团购活动
                        singlePrice = tradeGoods.getDisPrice();
                        price = singlePrice * tradeGoods.getTruthCashBuyNum();
                        costPrice = tradeGoods.getCostPrice() * tradeGoods.getTruthCashBuyNum();
                        discountPrice = tradeGoods.getUnMemberTruthPrice() * tradeGoods.getTruthCashBuyNum() + tradeGoods.getHuiBaseTruePrice() * tradeGoods.sended_num;
                        splitGoods(list, settleList, tradeGoods, settleGoods);
                    } else if (tradeGoods.discount_price != tradeGoods.sale_price) {
                        // 特价商品
                        singlePrice = (tradeGoods.discount_price);
                        price = singlePrice * tradeGoods.getTruthCashBuyNum();
                        costPrice = tradeGoods.getCostPrice() * tradeGoods.getTruthCashBuyNum();
                        // The discount is list total minus paid, e.g. sale 10, special 8, 3 items:
                        // 30 − 24 = 6.
                        discountPrice = tradeGoods.sale_price * tradeGoods.getTruthCashBuyNum() - price;
                        splitGoods(list, settleList, tradeGoods, settleGoods);
                    } else {
                        //普通商品
                        double truthHuiPrice = 0;
                        if (mCashOrder.getMember() != null && mCashOrder.getMember().member_id != 0) {
                            singlePrice = (tradeGoods.getVipPrice());
                            truthHuiPrice = tradeGoods.getMemberTruthPrice();
                        } else {
                            singlePrice = (tradeGoods.getTruePrice());
                        }
                        price = singlePrice * tradeGoods.getTruthCashBuyNum();
                        costPrice = tradeGoods.getCostPrice() * tradeGoods.getTruthCashBuyNum();
                        discountPrice = tradeGoods.getTruthCashBuyNum() * truthHuiPrice + tradeGoods.getHuiBaseTruePrice() * tradeGoods.sended_num;
                        splitGoods(list, settleList, tradeGoods, settleGoods);
                    }
                } else {
                    //无条形码商品
                    if (tradeGoods.isNoBarCodeGoods()) {
                        double truthHuiPrice = 0;
                        if (tradeGoods.isHuiGoods()) {
                            singlePrice = (tradeGoods.getDisPrice());
                            truthHuiPrice = tradeGoods.getUnMemberTruthPrice();
                        } else {
                            singlePrice = (tradeGoods.getTruePrice());
                        }
                        price = singlePrice * tradeGoods.getTruthCashBuyNum();
                        discountPrice = tradeGoods.getTruthCashBuyNum() * truthHuiPrice + tradeGoods.getHuiBaseTruePrice() * tradeGoods.sended_num;
                        list.add(tradeGoods);
                        // No-bar-code rows are never split and their settlement copy gets a fixed
                        // goods_id.
                        settleGoods.goods_id = "no_bar_code";
                        settleList.add(settleGoods);
                    } else {
                        //手工赠送
                        if (tradeGoods.isHandSendGoods()) {
                            //赠送的商品只收取成本和积分
                            costPrice = tradeGoods.getCostPrice() * tradeGoods.getCashBuyNum();
                            discountPrice = tradeGoods.getHuiBaseTruePrice() * tradeGoods.getCashBuyNum();
                        } else if (tradeGoods.isHandHuiGoods()) {
                            //后台活动赠送
                            singlePrice = tradeGoods.cash_true_price;
                            price = singlePrice * tradeGoods.getCashBuyNum();
                            costPrice = tradeGoods.getCostPrice() * tradeGoods.getCashBuyNum();
                            discountPrice = tradeGoods.getCashTruthPrice() * tradeGoods.getCashBuyNum();
                        } else {
                            //手动积分兑换商品
                            costPrice = tradeGoods.getCostPrice() * tradeGoods.getCashBuyNum();
                            // Exchanged items subtract their score cost from the order's reduce
                            // score and are flagged as exchanged on the settlement copy.
                            double userScore = tradeGoods.getCostScore();
                            mCashOrder.setReduceScore(mCashOrder.getReduceScore() - userScore);
                            settleGoods.use_score = userScore;
                            settleGoods.is_exchange = 1;
                        }
                        list.add(tradeGoods);
                        settleList.add(settleGoods);
                    }
                }
                mCashOrder.setCostPriceTotal(mCashOrder.getCostPriceTotal() + costPrice);
                mCashOrder.setTotalPrice(mCashOrder.getTotalPrice() + price);
                mCashOrder.setDiscountPrice(mCashOrder.getDiscountPrice() + discountPrice);
                //正常的积分计算
                double rateScore = tradeGoods.getRateScore();
                if (rateScore > 0 ) {
                    double addScore = price / rateScore;
                    //考虑0.5积分的情况
                    mCashOrder.setPlusScore(mCashOrder.getPlusScore() + addScore);
                    settleGoods.add_score = addScore;
                }
                settleGoods.goods_num = tradeGoods.num;
                settleGoods.price = singlePrice;
                settleGoods.goods_price_total = price;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        // The original total is what is paid plus all discounts.
        mCashOrder.setOriginalPriceTotal(mCashOrder.getTotalPrice() + mCashOrder.getDiscountPrice());
        // The new list holds the split rows, and the split map filled by splitGoods indexes into
        // it.
        mCashOrder.setTradeGoods(list);
        mCashOrder.setSettleTradeGoods(settleList);
    }

    /**
     * 拆分商品
     *
     * @param list
     * @param settleList
     * @param tradeGoods
     * @param settleGoods
     */
    private void splitGoods(List<GoodsModel> list, List<GoodsModel> settleList, GoodsModel tradeGoods, GoodsModel settleGoods) {
        //买送活动特殊处理
        if (tradeGoods.sended_num > 0) {
            // A partly gifted row becomes a buy row with the paid count plus a cloned gift row
            // with the gifted count; they sit next to each other and the map records the last two
            // indices, e.g. rows 3 and 4 give 3→4. Only the buy row gets a settlement entry.
            try {
                if (tradeGoods.sended_num != tradeGoods.getCashBuyNum()) {
                    GoodsModel tGoods = (GoodsModel) tradeGoods.clone();
                    tradeGoods.split_type = CashSpitTypeEnum.SPLIT_BUY;
                    tradeGoods.num = tradeGoods.getTruthCashBuyNum();
                    list.add(tradeGoods);
                    tGoods.split_type = CashSpitTypeEnum.SPLIT_SEND;
                    tGoods.num = tradeGoods.sended_num;
                    tGoods.sended_num = 0;
                    list.add(tGoods);
                    List<GoodsModel> tList = mCashOrder.getMap().get(tradeGoods);
                    if (tList != null) {
                        settleGoods.mDiscountBarCodeList = tList;
                        tradeGoods.mDiscountBarCodeList = tList;
                    }
                    settleList.add(settleGoods);
                    mCashOrder.getSplitMap().put(list.size() - 2, list.size() - 1);
                } else {
                    // A row whose whole count is gifted stays one gift row, gets no settlement
                    // entry and no split map pair.
                    tradeGoods.split_type = CashSpitTypeEnum.SPLIT_SEND;
                    tradeGoods.sended_num = 0;
                    list.add(tradeGoods);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else {
            // A row with no gifts of its own still receives any gift copies recorded with it as
            // buyer.
            list.add(tradeGoods);
            List<GoodsModel> tList = mCashOrder.getMap().get(tradeGoods);
            if (tList != null) {
                settleGoods.mDiscountBarCodeList = tList;
                tradeGoods.mDiscountBarCodeList = tList;
            }
            settleList.add(settleGoods);
        }
    }

    /**
     * 计算商品的总数量
     *
     * @param tradeGoods
     */
    private void caculateGoodsNum(GoodsModel tradeGoods) {
        mCashOrder.setNum(mCashOrder.getNum() + tradeGoods.getCashBuyNum());
    }

    /**
     * 计算商品的sku
     *
     * @param tradeGoods
     */
    private void caculateGoodsSku(List<GoodsModel> goodsModelList, GoodsModel tradeGoods) {
        // No-bar-code normal rows count as one SKU each; other rows count once per distinct goods
        // by equals, with goodsModelList caching the goods already counted in this recompute.
        if (tradeGoods.isNormalGoods()) {
            if (tradeGoods.isNoBarCodeGoods()) {
                setSkuAndCache(goodsModelList, tradeGoods);
            } else {
                if (!goodsModelList.contains(tradeGoods)) {
                    setSkuAndCache(goodsModelList, tradeGoods);
                }
            }
        } else {
            if (!goodsModelList.contains(tradeGoods)) {
                setSkuAndCache(goodsModelList, tradeGoods);
            }
        }
    }

    private void setSkuAndCache(List<GoodsModel> goodsModelList, GoodsModel tradeGoods) {
        mCashOrder.setSku(mCashOrder.getSku() + 1);
        goodsModelList.add(tradeGoods);
    }

    /**
     * Returns the free items within one row for buy buyNum get sendNum when totalNum are counted.
     * Below one full group the paid count is the smaller of buyNum and totalNum, e.g. buy 2 get 2
     * with 3 counted pays 2 and frees 1. Otherwise full groups and the remainder decide.
     */
    public double caculateSendNum(double buyNum, double sendNum, double totalNum) {
        double payNum = 0.0;
        //买送总数
        double total = buyNum + sendNum;
        //正常计算结果
        if (totalNum < total) {
            //只取哪一个较小值
            if (buyNum > totalNum) {
                payNum = totalNum;
            } else {
                payNum = buyNum;
            }
        } else {//非正常计算
            // buy 2 get 1 with 7: 2 groups, remainder 1 not above 2, pays 1 + 2×2 = 5 and frees 2.
            if (buyNum > sendNum) {
                if (fmod(totalNum, total) > buyNum) {
                    payNum = buyNum + fdivider(totalNum, total) * buyNum;
                } else {
                    payNum = fmod(totalNum, total) +   fdivider(totalNum, total) * buyNum;
                }
            } else if (buyNum == sendNum) {
                // 1-for-1 with 5: 2 groups and remainder 1 pay 3, freeing 2; with 4 it pays 2 and
                // frees 2.
                if (buyNum == 1) {
                    //1买1送：多出偶数，则买送最大值，多出奇数，则最大值加1
                    if(fmod(totalNum, total) > 0) {
                        payNum = 1 + fdivider(totalNum, total);
                    } else {
                        payNum = fdivider(totalNum, total);
                    }
                } else {
                    // buy 2 get 2 with 9: pays min(1, 2) + 2×2 = 5 and frees 4.
                    payNum = Math.min(fmod(totalNum, total), buyNum) + fdivider(totalNum, total) * buyNum;
                }
            } else {
                // buy 1 get 2 with 7: pays min(1, 1) + 2×1 = 3 and frees 4.
                if (fmod(totalNum, total) > 0) {
                    payNum = Math.min(fmod(totalNum, total), buyNum) + fdivider(totalNum, total) * buyNum;
                } else {
                    payNum = fdivider(totalNum, total) * buyNum;
                }
            }
        }
        return totalNum - payNum;
    }

    /**
     * 取余（商截断为整数），除数为0时返回0
     *
     * @param dividend
     * @param divisor
     * @return dividend mod divisor
     */
    private double fmod(double dividend, double divisor) {
        // The cast truncates toward zero, e.g. fmod(7.5, 3) = 1.5 and fmod(-7, 3) = -1.
        double result = 0;
        if (divisor != 0) {
            result = dividend - (int) (dividend / divisor) * divisor;
        }
        return result;
    }

    /**
     * 整除（商截断为整数），除数为0时返回0
     *
     * @param dividend
     * @param divisor
     * @return dividend divider divisor
     */
    private double fdivider(double dividend, double divisor) {
        // e.g. fdivider(7.5, 3) = 2 and fdivider(-7, 3) = -2.
        double result = 0;
        if (divisor != 0) {
            result = (int) (dividend / divisor);
        }
        return result;
    }

    /**
     * 清空购物车
     */
    public void clear() {
        // Only the current shop's order is emptied; orders of other shops stay in mCashOrders.
        clearOrderInfo();
        CashCartResolver.notifyDataChange(5);
    }

    /**
     * 回收
     */
    public void close() {
        // After this mCashOrder is null, so build must run again before any edit.
        mCashOrders.clear();
        mCashOrder = null;
    }

    /**
     * Returns null before the first build and after close.
     */
    public CashOrder getCashOrder() {
        return mCashOrder;
    }
}
