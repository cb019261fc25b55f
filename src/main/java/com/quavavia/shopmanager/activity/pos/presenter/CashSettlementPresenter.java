/*
 * Turns a cart order into the order/cashier request and passes the server's answer to an
 * ICashSettlementView. cash() puts the order totals, pay way and type into a ParamsBuilder, then
 * builds one JSON object per settled goods line, with points earned and discount details, and
 * sends it all through mApi with this presenter as the callback. onResponseFinished then calls
 * cashSuccess or cashFailed, but only while isLive() holds.
 */
package com.quavavia.shopmanager.activity.pos.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.cashier.enums.CashGoodsTypeEnum;
import com.quavavia.shopmanager.activity.pos.IView.ICashSettlementView;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.CashOrder;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;

//结账界面
public class CashSettlementPresenter extends BasePresenter {

	private ICashSettlementView mView;

	public CashSettlementPresenter(ICashSettlementView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
	}

	/**
	 * 结账
	 *
	 * @param order
	 *            当前的购物车
	 * @param payWay
	 *            支付方式
	 * @param type
	 *            结账类别
	 */
	public void cash(CashOrder order, int payWay, int type, boolean isProp) {
		ParamsBuilder builder = new ParamsBuilder();
		builder.putDataParams("cost_price_total", order.getCostPriceTotal());
		builder.putDataParams("num", (int)order.getSku());
		builder.putDataParams("order_code", order.getOrderCode());
		builder.putDataParams("order_guid", order.getOrder_guid());
		builder.putDataParams("original_price_total", order.getOriginalPriceTotal());
		builder.putDataParams("price_total", order.getTotalPrice());
		builder.putDataParams("pay_way", payWay);
		builder.putDataParams("type", type);

		// member_id is sent only for orders that carry a member; otherwise the key is left out.
		if (order.getMember() != null) {
			builder.putDataParams("member_id", order.getMember().member_id);
		}
		JSONArray goodsJa;
		try {
			goodsJa = new JSONArray();
			List<GoodsModel> tradeGoods = order.getSettleTradeGoods();
			// Whether points are earned is decided from the app-wide cart's order member, not from
			// the order passed in.
			boolean isVip = true;//购物车当前是否有会员
			if (AppApplication.getInstance().mCashCart.getCashOrder().getMember() == null) {
				isVip = false;
			}
			// With a null or empty goods list nothing is sent and neither view callback fires.
			if (tradeGoods != null && tradeGoods.size() > 0) {
				int length = tradeGoods.size();
				for (int i = 0; i < length; i++) {
					GoodsModel goods = tradeGoods.get(i);
					JSONObject goodsObj = new JSONObject();
					// Points are computed only for a member cart and a positive reward_score,
					// which also keeps the divisions below off zero; each case takes a line price
					// times goods_num over reward_score, e.g. price 50, goods_num 2, reward_score
					// 10 gives add_score 10.
					if (isVip && goods.reward_score > 0) {
						// Discounted lines earn on cash_true_price; plain lines earn on vip_price
						// when it is above zero, on the activity price for ACT_TE activities,
						// otherwise on sale_price.
						if (goods.cash_type != null && goods.cash_type.getValue().equals(CashGoodsTypeEnum.DISSCOUNT.getValue())) {
							goodsObj.put("add_score", goods.cash_true_price * goods.goods_num / goods.reward_score);
						} else if (goods.cash_type != null && goods.cash_type.getValue().equals(CashGoodsTypeEnum.NORAML.getValue())) {
							if (goods.activity_type == ActivityTypeEnum.ACT_NULL.value) {
								if (goods.vip_price > 0) {
									goodsObj.put("add_score", goods.vip_price * goods.goods_num / goods.reward_score);
								} else {
									goodsObj.put("add_score", goods.sale_price * goods.goods_num / goods.reward_score);
								}
							} else if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
								goodsObj.put("add_score", goods.activity_data.activity_price * goods.goods_num / goods.reward_score);
							} else {
								goodsObj.put("add_score", goods.sale_price * goods.goods_num / goods.reward_score);
							}
						} else if (goods.cash_type != null && (goods.cash_type.getValue().equals(CashGoodsTypeEnum.SEND.getValue()) || goods.cash_type.getValue().equals(CashGoodsTypeEnum.EXCHANGE.getValue()) || goods.cash_type.getValue().equals(CashGoodsTypeEnum.NO_BARCODE.getValue()))) {
							// Gift, exchange and no-barcode lines earn no points.
							goodsObj.put("add_score", 0);
						} else if (goods.activity_type == ActivityTypeEnum.ACT_NULL.value) {
							if (goods.vip_price > 0) {
								goodsObj.put("add_score", goods.vip_price * goods.goods_num / goods.reward_score);
							} else {
								goodsObj.put("add_score", goods.sale_price * goods.goods_num / goods.reward_score);
							}
						} else if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
							goodsObj.put("add_score", goods.activity_data.activity_price * goods.goods_num / goods.reward_score);
						} else {
							goodsObj.put("add_score", goods.sale_price * goods.goods_num / goods.reward_score);
						}
					} else {
						// Non-member carts, and goods whose reward_score is zero or less, earn
						// nothing.
						goodsObj.put("add_score", 0);
					}
					goodsObj.put("bar_code", goods.bar_code);
					goodsObj.put("cost_price", goods.cost_price);
					// discount_type is 2 for gift lines, 1 for discounted lines or ACT_TE activity
					// lines, and 0 for the rest; the gift check comes first, so a gift line is
					// never tagged 1.
					if (goods.cash_type != null && goods.cash_type.getValue().equals(CashGoodsTypeEnum.SEND.getValue())) {
						goodsObj.put("discount_type", 2);
					} else if (goods.cash_type != null && goods.cash_type.getValue().equals(CashGoodsTypeEnum.DISSCOUNT.getValue())) {
						goodsObj.put("discount_type", 1);
					} else if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
						goodsObj.put("discount_type", 1);
					} else {
						goodsObj.put("discount_type", 0);
					}
					goodsObj.put("goods_id", goods.goods_id);
					goodsObj.put("goods_num", goods.goods_num);
					goodsObj.put("goods_name", goods.goods_name);
					goodsObj.put("goods_price_total", goods.goods_price_total);
					goodsObj.put("origin_sale_price", goods.sale_price);
					goodsObj.put("is_exchange", goods.is_exchange);
					goodsObj.put("price", goods.price);
					goodsObj.put("type", goods.type);
					goodsObj.put("use_score", goods.use_score);
					// Barcodes bundled into a line are nested as a JSON array and sent as its
					// string text under discount_bar_code, or as an empty string when there are
					// none.
					List<GoodsModel> disTradeGoods = goods.mDiscountBarCodeList;
					JSONArray disGoodsJa = new JSONArray();
					if (disTradeGoods != null && disTradeGoods.size() > 0) {
						int len = disTradeGoods.size();
						for (int j = 0; j < len; j++) {
							GoodsModel disGoods = disTradeGoods.get(j);
							JSONObject disGoodsObj = new JSONObject();
							disGoodsObj.put("goods_id", disGoods.goods_id);
							disGoodsObj.put("goods_num", disGoods.goods_num);
							disGoodsObj.put("bar_code", disGoods.bar_code);
							disGoodsObj.put("goods_name", disGoods.goods_name);
							disGoodsObj.put("origin_sale_price", disGoods.sale_price);
							disGoodsObj.put("cost_price", disGoods.cost_price);
							disGoodsJa.put(j, disGoodsObj);
						}
						goodsObj.put("discount_bar_code", disGoodsJa.toString());
					} else {
						goodsObj.put("discount_bar_code", "");
					}
					goodsJa.put(i, goodsObj);
				}
				builder.putDataParams("goods_info", goodsJa);
				Map<String, Object> params = builder.create();
				// isProp sets both the request's prompt flag and its failure-prompt flag before
				// the URL is set and the call is made.
				mApi.setIsProp(isProp);
				mApi.setmFailPromp(isProp);
				mApi.setURL("order/cashier");
				mApi.accessNetWork(params, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onResponseFinished(MARK_DATA_NULL, new JSONObject());
		}
	}

	@Override
	public void onResponseFinished(int type, JSONObject json) {
		// Types other than SUCCESS, FAIL and ERROR produce no view callback.
		if (type == SUCCESS) {
			if (isLive()) {
				mView.cashSuccess(json);
			}
		} else if (type == FAIL || type == ERROR) {
			if (isLive()) {
				mView.cashFailed(json);
			}
		}
	}
}
