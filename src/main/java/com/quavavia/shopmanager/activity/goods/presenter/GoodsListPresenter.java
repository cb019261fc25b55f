/*
 * Loads goods list pages: each load method clears the shared ParamsBuilder, fills it with one set
 * of filters plus the page number, and posts it to goods/goods-lists through mApi, with this
 * presenter as the callback. The reply arrives in onResponseFinished. It rebuilds mIModel from the
 * JSON, parses the data.list array into Goods objects, and then tells the view to refresh or to
 * show a failure. mParams and mIModel are single shared fields. A second request started before
 * the first reply returns replaces the parameters, and each reply overwrites the previous model.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsListView;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class GoodsListPresenter extends BasePresenter {

    protected IGoodsListView mView;

    /**
     * Public so the view can read the parsed page after loadGoodsSuccessUpdateUI. It holds a fresh
     * ListModel wrapper from construction, so it is not null before the first response.
     */
    public IModel<ListModel<Goods>> mIModel;
    private ParamsBuilder mParams;
    private boolean hasMore = false;

    public GoodsListPresenter(IGoodsListView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);

        this.mView = view;
        this.mIModel = new BaseModel<>(new ListModel<Goods>());
        this.mParams = new ParamsBuilder();

    }

    /**
     * Returns the same builder that every load method except loadLocalGoodsList clears and
     * refills, so its content reflects only the most recent of those requests.
     */
    public ParamsBuilder getParams() {
        return mParams;
    }

    /**
     * 商品 搜索列表
     *
     * @param keyword
     * @param page
     * @param isProp
     */
    public void loadGoodsList(String keyword, int page, boolean isProp) {
        // Clearing first keeps keys from an earlier overload, such as goods_status or
        // shop_supplier_id, out of this keyword search.
        mParams.clear();
        mParams.putDataParams("keyword", keyword).putDataParams("page", page).create();
        // One isProp flag drives both mApi flags, so a caller cannot turn on one prompt setting
        // without the other.
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("goods/goods-lists");
        mApi.accessNetWork(mParams.create(), this);
    }

    /**
     * 商品 展示列表
     *
     * @param discount_type
     * @param goods_status
     * @param price_type
     * @param page
     * @param isProp
     */
    public void loadGoodsList(int discount_type, int goods_status, int goods_type, Integer price_type, Integer goods_type_id, int page, boolean isProp) {
        mParams.clear();
        // price_type and goods_type_id are boxed Integers, so callers can pass null for them; the
        // int filters always carry a value.
        mParams.putDataParams("activity_type", discount_type).putDataParams("goods_status", goods_status).putDataParams("goods_type", goods_type).putDataParams("category_id", goods_type_id).putDataParams("is_weight", price_type).putDataParams("page", page);
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("goods/goods-lists");
        mApi.accessNetWork(mParams.create(), this);
    }

	/**
	 * Sends the same request as the previous overload, with an extra shop_supplier_id filter.
	 */
	public void loadGoodsList(int discount_type, int goods_status, int goods_type, Integer price_type, Integer goods_type_id, Integer supplier_id, int page, boolean isProp) {
		mParams.clear();
		mParams.putDataParams("activity_type", discount_type).putDataParams("goods_status", goods_status).putDataParams("goods_type", goods_type).putDataParams("is_weight", price_type).putDataParams("category_id", goods_type_id).putDataParams("shop_supplier_id", supplier_id).putDataParams("page", page);
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("goods/goods-lists");
		mApi.accessNetWork(mParams.create(), this);
	}

    /**
     * 商品 展示列表
     *
     * @param sort             排序
     * @param goods_status     上下架状态
     * @param inventory_status 库存状态
     * @param price_type       按重量或按数量
     * @param page
     * @param isProp
     */
    public void loadGoodsList(String sort, String goods_status, String inventory_status, int goods_type, Integer price_type, Integer goods_type_id, int page, boolean isProp) {
        mParams.clear();
        // Here the filters are strings: sort goes out as sort_index and goods_status as
        // sale_status, whereas the int overloads send goods_status under its own name.
        mParams.putDataParams("sort_index", sort).putDataParams("sale_status", goods_status).putDataParams("goods_type", goods_type).putDataParams("inventory_status", inventory_status).putDataParams("category_id", goods_type_id).putDataParams("is_weight", price_type).putDataParams("page", page);
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("goods/goods-lists");
        mApi.accessNetWork(mParams.create(), this);
    }

    public void loadGoodsList(String sort, String goods_status, String inventory_status, int goods_type, Integer price_type, Integer goods_type_id, Integer supplier_id, int page, boolean isProp) {
		mParams.clear();
		mParams.putDataParams("sort_index", sort).putDataParams("sale_status", goods_status).putDataParams("goods_type", goods_type).putDataParams("inventory_status", inventory_status).putDataParams("is_weight", price_type).putDataParams("category_id", goods_type_id).putDataParams("shop_supplier_id", supplier_id).putDataParams("page", page);
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("goods/goods-lists");
		mApi.accessNetWork(mParams.create(), this);
	}

    public void loadLocalGoodsList(String keyword, int page, boolean isProp) {
        mParams.clear();
        // The map comes from a new ParamsBuilder, so mParams is left cleared and empty, and
        // getParams() will not show these keyword and page values.
        Map<String, Object> params = new ParamsBuilder().putDataParams("keyword", keyword).putDataParams("page", page).create();
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("goods/goods-lists");
        mApi.accessNetWork(params, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {

            // Parsing against the raw BaseModel class gives fastjson no element type for the data.
            // For that reason the data object and its list are parsed again below and set
            // explicitly.
            mIModel = JSON.parseObject(json.toString(), BaseModel.class);
            if (mIModel != null) {
                JSONObject dataJson = json.optJSONObject("data");
                // A missing or non-object data field becomes an empty object, so dataModel is
                // still built and the view still receives a model.
                if (dataJson == null) {
                    dataJson = new JSONObject();
                }
                ListModel dataModel = JSON.parseObject(dataJson.toString(), ListModel.class);

                String listStr = dataJson.optString("list");

                // optString returns an empty string when list is absent; in that case
                // dataModel.list keeps whatever the ListModel parse produced.
                if (!StringUtils.isEmpty(listStr)) {
                    dataModel.list = JSON.parseArray(listStr, Goods.class);
                }
                mIModel.setData(dataModel);
            }
            // The view is called only while isLive() is true. A reply that arrives after that is
            // still parsed into mIModel but not shown.
            if (isLive()) {
                mView.loadGoodsSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadGoodsFailUpdateUI();
            }
        }
    }
}
