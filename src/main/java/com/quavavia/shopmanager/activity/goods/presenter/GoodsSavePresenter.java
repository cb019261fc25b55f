/*
 * Builds save requests for a goods item and posts each one to goods/save through mApi, with this
 * presenter as the callback. All four entry points follow one pattern: copy selected Goods fields
 * into a fresh ParamsBuilder, encode promotion data and child goods as org.json structures, set
 * the prompt flags, then send. They differ in which fields they include. saveGoods always marks
 * is_multicode, addGoods marks it only when codes exist and falls back to goods_pic, and the Zong
 * variants omit the multicode data. onResponseFinished hands the raw reply JSON to the view for
 * success or failure.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.google.gson.Gson;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsSaveView;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSavePresenter extends BasePresenter {
	/**
	 * This is the only state besides the base class. Each save call builds its own ParamsBuilder,
	 * so separate calls never share parameters.
	 */
	private IGoodsSaveView mView;
	
	public GoodsSavePresenter(IGoodsSaveView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
	}
	
	/**
	 * 保存商品
	 * 
	 * @param goods
	 */
	public void saveGoods(Goods goods, double inventory, boolean isProp, boolean isZuHe) {
		// inventory is passed separately from goods. A negative value such as -1 leaves the
		// inventory key out, while 0 or more is sent as the string from
		// StringUtils.formatDoubleOrIntString.
		ParamsBuilder builder = new ParamsBuilder();
		// When StringUtils.isEmpty reports goods_id empty, the key is left out entirely rather
		// than sent blank.
		if (!StringUtils.isEmpty(goods.goods_id)) {
			builder.putDataParams("goods_id", goods.goods_id);
		}
		builder.putDataParams("bar_code", goods.bar_code);
		// is_multicode is sent as 1 on every call here, even with no codes. The code list itself
		// is added only when non-empty, serialized by Gson into one JSON string.
		builder.putDataParams("is_multicode", 1);
		if (goods.multicode != null && goods.multicode.size() > 0) {
			builder.putDataParams("multicode", new Gson().toJson(goods.multicode));
		}
		builder.putDataParams("activity_type", goods.activity_type);
		if(inventory >= 0){
			builder.putDataParams("inventory", StringUtils.formatDoubleOrIntString(inventory));
		}
		builder.putDataParams("goods_shelf_life", goods.goods_shelf_life);
		builder.putDataParams("is_open_discount", goods.is_open_discount);
		builder.putDataParams("goods_name", goods.goods_name);
		if (!StringUtils.isEmpty(goods.goods_rule)) {
			builder.putDataParams("goods_rule", goods.goods_rule);
		}
		if (!StringUtils.isEmpty(goods.goods_img)) {
			builder.putDataParams("goods_img", goods.goods_img);
		}
		if (!StringUtils.isEmpty(goods.goods_unit)) {
			builder.putDataParams("goods_unit", goods.goods_unit);
		}
		builder.putDataParams("category_id", goods.category_id);
		builder.putDataParams("cost_price", goods.cost_price);
		// activity_type chooses the promotion payload. ACT_TE sends a price and a start/end
		// window, ACT_HUI adds buy_number and a gift list, and any other value sends no
		// activity_data. In both branches goods.activity_data must be non-null, or the field
		// access throws.
		if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
			JSONObject actObj = new JSONObject();
			// A JSONException from put is only printed. actObj is still sent, carrying whatever
			// keys were added before the failure.
			try {
				actObj.put("activity_price", goods.activity_data.activity_price);
				actObj.put("start_time", goods.activity_data.start_time);
				actObj.put("end_time", goods.activity_data.end_time);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			builder.putDataParams("activity_data", actObj);
		} else if(goods.activity_type == ActivityTypeEnum.ACT_HUI.value) {
			JSONObject actObj = new JSONObject();
			try {
				actObj.put("activity_price", goods.activity_data.activity_price);
				actObj.put("start_time", goods.activity_data.start_time);
				actObj.put("end_time", goods.activity_data.end_time);
				actObj.put("buy_number", goods.activity_data.buy_number);
				JSONArray goodsJa = new JSONArray();
				// Under ACT_HUI, gift_goods must be non-null for this loop. Each gift contributes
				// only bar_code, goods_name and gift_number.
				for(Goods gs : goods.activity_data.gift_goods) {
					JSONObject obj = new JSONObject();
					obj.put("bar_code", gs.bar_code);
					obj.put("goods_name", gs.goods_name);
					obj.put("gift_number", gs.gift_number);
					goodsJa.put(obj);
				}
				actObj.put("gift_goods", goodsJa);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			builder.putDataParams("activity_data", actObj);
		}
		
		// A null or empty child list sends no child_goods key. Each child carries only ratio,
		// bar_code and inventory and is encoded in its own try, so a child whose put fails is
		// dropped while the others are still sent.
		if(goods.child_goods != null && goods.child_goods.size() > 0) {
			JSONArray containsJa = new JSONArray();
			for(Goods son : goods.child_goods) {
				try {
					JSONObject obj = new JSONObject();
					obj.put("ratio", son.ratio);
					obj.put("bar_code", son.bar_code);
					obj.put("inventory", son.inventory);
					containsJa.put(obj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			builder.putDataParams("child_goods", containsJa);
		}
		
		builder.putDataParams("sale_price", goods.sale_price);
		// A vip_price of zero or less is left out, so this method never sends a zero VIP price.
		if (goods.vip_price > 0) {
			builder.putDataParams("vip_price", goods.vip_price);
		}
		if (!StringUtils.isEmpty(goods.yun_goods_id)) {
			builder.putDataParams("yun_goods_id", goods.yun_goods_id);
		}
		// is_weight and reward_score are always sent here and in both add methods, but never by
		// saveZongGoods.
		builder.putDataParams("is_weight", goods.is_weight);
		
		builder.putDataParams("reward_score", goods.reward_score);

		// inventory_max, inventory_min and supplier_id are boxed. Only null omits the key, so a
		// value of 0 is still sent.
		if (goods.inventory_max != null) {
			builder.putDataParams("inventory_max", goods.inventory_max);
		}
		if (goods.inventory_min != null) {
			builder.putDataParams("inventory_min", goods.inventory_min);
		}
		if (goods.supplier_id != null) {
			builder.putDataParams("supplier_id", goods.supplier_id);
		}
		Map<String, Object> params = builder.create();
		// isProp sets both prompt flags on mApi before the request goes out.
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("goods/save");
		mApi.accessNetWork(params, this);
	}
	
	
	public void saveZongGoods(Goods goods, boolean isProp) {
		// Sends the base, promotion, child and price fields of saveGoods, but no inventory,
		// multicode, shelf life, weight, reward score, stock limits or supplier.
		ParamsBuilder builder = new ParamsBuilder();
		if (!StringUtils.isEmpty(goods.goods_id)) {
			builder.putDataParams("goods_id", goods.goods_id);
		}
		builder.putDataParams("bar_code", goods.bar_code);
		builder.putDataParams("activity_type", goods.activity_type);
		builder.putDataParams("goods_name", goods.goods_name);
		if (!StringUtils.isEmpty(goods.goods_rule)) {
			builder.putDataParams("goods_rule", goods.goods_rule);
		}
		if (!StringUtils.isEmpty(goods.goods_img)) {
			builder.putDataParams("goods_img", goods.goods_img);
		}
		if (!StringUtils.isEmpty(goods.goods_unit)) {
			builder.putDataParams("goods_unit", goods.goods_unit);
		}
		builder.putDataParams("category_id", goods.category_id);
		builder.putDataParams("cost_price", goods.cost_price);
		builder.putDataParams("is_open_discount", goods.is_open_discount);
		if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
			JSONObject actObj = new JSONObject();
			try {
				actObj.put("activity_price", goods.activity_data.activity_price);
				actObj.put("start_time", goods.activity_data.start_time);
				actObj.put("end_time", goods.activity_data.end_time);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			builder.putDataParams("activity_data", actObj);
		} else if(goods.activity_type == ActivityTypeEnum.ACT_HUI.value) {
			JSONObject actObj = new JSONObject();
			try {
				actObj.put("activity_price", goods.activity_data.activity_price);
				actObj.put("start_time", goods.activity_data.start_time);
				actObj.put("end_time", goods.activity_data.end_time);
				actObj.put("buy_number", goods.activity_data.buy_number);
				JSONArray goodsJa = new JSONArray();
				for(Goods gs : goods.activity_data.gift_goods) {
					JSONObject obj = new JSONObject();
					obj.put("bar_code", gs.bar_code);
					obj.put("goods_name", gs.goods_name);
					obj.put("gift_number", gs.gift_number);
					goodsJa.put(obj);
				}
				actObj.put("gift_goods", goodsJa);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			builder.putDataParams("activity_data", actObj);
		}
		
		if(goods.child_goods != null && goods.child_goods.size() > 0) {
			JSONArray containsJa = new JSONArray();
			for(Goods son : goods.child_goods) {
				try {
					JSONObject obj = new JSONObject();
					obj.put("ratio", son.ratio);
					obj.put("bar_code", son.bar_code);
					obj.put("inventory", son.inventory);
					containsJa.put(obj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			builder.putDataParams("child_goods", containsJa);
		}
		
		builder.putDataParams("sale_price", goods.sale_price);
		if (goods.vip_price > 0) {
			builder.putDataParams("vip_price", goods.vip_price);
		}
		if (!StringUtils.isEmpty(goods.yun_goods_id)) {
			builder.putDataParams("yun_goods_id", goods.yun_goods_id);
		}
		
		Map<String, Object> params = builder.create();
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("goods/save");
		mApi.accessNetWork(params, this);
	}
	
	/**
	 * 添加商品(和保存功能合二为一)
	 * 
	 * @param goods
	 */
	public void addGoods(Goods goods, double inventory, boolean isProp) {
		// Applies the same negative-means-omitted rule to the inventory argument as saveGoods,
		// e.g. -1 sends nothing and 0 sends the formatted zero.
		ParamsBuilder builder = new ParamsBuilder();
		if (!StringUtils.isEmpty(goods.goods_id)) {
			builder.putDataParams("goods_id", goods.goods_id);
		}
		builder.putDataParams("bar_code", goods.bar_code);
		// Unlike saveGoods, is_multicode is sent only together with a non-empty multicode list.
		if (goods.multicode != null && goods.multicode.size() > 0) {
			builder.putDataParams("is_multicode", 1);
			builder.putDataParams("multicode", new Gson().toJson(goods.multicode));
		}
		builder.putDataParams("activity_type", goods.activity_type);
		if(inventory >= 0){
			builder.putDataParams("inventory", StringUtils.formatDoubleOrIntString(inventory));
		}
		builder.putDataParams("goods_shelf_life", goods.goods_shelf_life);
		builder.putDataParams("is_open_discount", goods.is_open_discount);
		builder.putDataParams("goods_name", goods.goods_name);
		if (!StringUtils.isEmpty(goods.goods_rule)) {
			builder.putDataParams("goods_rule", goods.goods_rule);
		}
		// goods_pic is sent only when goods_img is empty, so at most one of the two image keys
		// goes out.
		if (!StringUtils.isEmpty(goods.goods_img)) {
			builder.putDataParams("goods_img", goods.goods_img);
		} else if(!StringUtils.isEmpty(goods.goods_pic)) {
			builder.putDataParams("goods_pic", goods.goods_pic);
		}
		if (!StringUtils.isEmpty(goods.goods_unit)) {
			builder.putDataParams("goods_unit", goods.goods_unit);
		}
		builder.putDataParams("category_id", goods.category_id);
		builder.putDataParams("cost_price", goods.cost_price);
		if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
			JSONObject actObj = new JSONObject();
			try {
				actObj.put("activity_price", goods.activity_data.activity_price);
				actObj.put("start_time", goods.activity_data.start_time);
				actObj.put("end_time", goods.activity_data.end_time);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			builder.putDataParams("activity_data", actObj);
		} else if(goods.activity_type == ActivityTypeEnum.ACT_HUI.value) {
			JSONObject actObj = new JSONObject();
			try {
				actObj.put("activity_price", goods.activity_data.activity_price);
				actObj.put("start_time", goods.activity_data.start_time);
				actObj.put("end_time", goods.activity_data.end_time);
				actObj.put("buy_number", goods.activity_data.buy_number);
				JSONArray goodsJa = new JSONArray();
				for(Goods gs : goods.activity_data.gift_goods) {
					JSONObject obj = new JSONObject();
					obj.put("bar_code", gs.bar_code);
					obj.put("goods_name", gs.goods_name);
					obj.put("gift_number", gs.gift_number);
					goodsJa.put(obj);
				}
				actObj.put("gift_goods", goodsJa);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			builder.putDataParams("activity_data", actObj);
		}
		
		if(goods.child_goods != null && goods.child_goods.size() > 0) {
			JSONArray containsJa = new JSONArray();
			for(Goods son : goods.child_goods) {
				try {
					JSONObject obj = new JSONObject();
					obj.put("ratio", son.ratio);
					obj.put("bar_code", son.bar_code);
					obj.put("inventory", son.inventory);
					containsJa.put(obj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			builder.putDataParams("child_goods", containsJa);
		}
		
		builder.putDataParams("sale_price", goods.sale_price);
		if (goods.vip_price > 0) {
			builder.putDataParams("vip_price", goods.vip_price);
		}
		if (!StringUtils.isEmpty(goods.yun_goods_id)) {
			builder.putDataParams("yun_goods_id", goods.yun_goods_id);
		}
		
		builder.putDataParams("is_weight", goods.is_weight);
		
		builder.putDataParams("reward_score", goods.reward_score);

		if (goods.inventory_max != null) {
			builder.putDataParams("inventory_max", goods.inventory_max);
		}
		if (goods.inventory_min != null) {
			builder.putDataParams("inventory_min", goods.inventory_min);
		}
		if (goods.supplier_id != null) {
			builder.putDataParams("supplier_id", goods.supplier_id);
		}
		Map<String, Object> params = builder.create();
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("goods/save");
		mApi.accessNetWork(params, this);
	}
	
	
	/**
	 * 添加商品(和保存功能合二为一)
	 * 
	 * @param goods
	 */
	public void addZongGoods(Goods goods, boolean isProp) {
		// Sends the same fields as addGoods except the multicode pair. Inventory comes from
		// goods.inventory rather than a separate argument.
		ParamsBuilder builder = new ParamsBuilder();
		if (!StringUtils.isEmpty(goods.goods_id)) {
			builder.putDataParams("goods_id", goods.goods_id);
		}
		builder.putDataParams("bar_code", goods.bar_code);
		builder.putDataParams("activity_type", goods.activity_type);
		
		// A negative goods.inventory omits the key, and a value of 0 or more is passed as is,
		// without the string formatting the other methods apply.
		if(goods.inventory >= 0) {
			builder.putDataParams("inventory", goods.inventory);
		}
		if (goods.inventory_max != null) {
			builder.putDataParams("inventory_max", goods.inventory_max);
		}
		if (goods.inventory_min != null) {
			builder.putDataParams("inventory_min", goods.inventory_min);
		}
		
		builder.putDataParams("goods_name", goods.goods_name);
		if (!StringUtils.isEmpty(goods.goods_rule)) {
			builder.putDataParams("goods_rule", goods.goods_rule);
		}
		// Uses the same image rule as addGoods: goods_pic is sent only as a fallback when
		// goods_img is empty.
		if (!StringUtils.isEmpty(goods.goods_img)) {
			builder.putDataParams("goods_img", goods.goods_img);
		} else if(!StringUtils.isEmpty(goods.goods_pic)) {
			builder.putDataParams("goods_pic", goods.goods_pic);
		}
		if (!StringUtils.isEmpty(goods.goods_unit)) {
			builder.putDataParams("goods_unit", goods.goods_unit);
		}
		builder.putDataParams("category_id", goods.category_id);
		
		builder.putDataParams("is_weight", goods.is_weight);
		
		builder.putDataParams("reward_score", goods.reward_score);
		builder.putDataParams("cost_price", goods.cost_price);
		if (goods.supplier_id != null) {
			builder.putDataParams("supplier_id", goods.supplier_id);
		}
		
		builder.putDataParams("goods_shelf_life", goods.goods_shelf_life);
		builder.putDataParams("is_open_discount", goods.is_open_discount);
		
		// Builds the same ACT_TE and ACT_HUI payloads as the other methods, with the same non-null
		// requirements on activity_data and gift_goods.
		if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
			JSONObject actObj = new JSONObject();
			try {
				actObj.put("activity_price", goods.activity_data.activity_price);
				actObj.put("start_time", goods.activity_data.start_time);
				actObj.put("end_time", goods.activity_data.end_time);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			builder.putDataParams("activity_data", actObj);
		} else if(goods.activity_type == ActivityTypeEnum.ACT_HUI.value) {
			JSONObject actObj = new JSONObject();
			try {
				actObj.put("activity_price", goods.activity_data.activity_price);
				actObj.put("start_time", goods.activity_data.start_time);
				actObj.put("end_time", goods.activity_data.end_time);
				actObj.put("buy_number", goods.activity_data.buy_number);
				JSONArray goodsJa = new JSONArray();
				for(Goods gs : goods.activity_data.gift_goods) {
					JSONObject obj = new JSONObject();
					obj.put("bar_code", gs.bar_code);
					obj.put("goods_name", gs.goods_name);
					obj.put("gift_number", gs.gift_number);
					goodsJa.put(obj);
				}
				actObj.put("gift_goods", goodsJa);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			builder.putDataParams("activity_data", actObj);
		}
		
		if(goods.child_goods != null && goods.child_goods.size() > 0) {
			JSONArray containsJa = new JSONArray();
			for(Goods son : goods.child_goods) {
				try {
					JSONObject obj = new JSONObject();
					obj.put("ratio", son.ratio);
					obj.put("bar_code", son.bar_code);
					obj.put("inventory", son.inventory);
					containsJa.put(obj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			builder.putDataParams("child_goods", containsJa);
		}
		
		builder.putDataParams("sale_price", goods.sale_price);
		if (goods.vip_price > 0) {
			builder.putDataParams("vip_price", goods.vip_price);
		}
		if (!StringUtils.isEmpty(goods.yun_goods_id)) {
			builder.putDataParams("yun_goods_id", goods.yun_goods_id);
		}
		Map<String, Object> params = builder.create();
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("goods/save");
		mApi.accessNetWork(params, this);
	}
	
	@Override
	public void onResponseFinished(int type, JSONObject json) {
		// The reply JSON is passed through unparsed, so the view does its own reading of success
		// and failure bodies. Callbacks happen only while isLive() is true, and other response
		// types get none.
		if (type == SUCCESS) {
			if(isLive()) {
				mView.saveSuccessUpdateUI(json);
			}
		} else if (type == FAIL || type == ERROR) {
			if(isLive()) {
				mView.saveFailUpdateUI(json);
			}
		}
	}

}
