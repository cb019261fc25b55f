/*
 * Loads goods categories from one of two endpoints and reshapes them for a two-level category
 * picker. Both loaders share the API helper and return through onResponseFinished. On success it
 * parses the response envelope into mIModel and builds a new list. In that list a synthetic entry
 * with the same fixed name is put first at the top level and first inside each category's
 * children, with counts taken or summed from the server data. The view is then told to read
 * mIModel.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品类型
 *
 */
public class GoodsTypePresenter extends BasePresenter {
    protected IGoodsTypeView mView;
    public IModel<List<GoodsCate>> mIModel;
    /**
     * Each successful response with a non-empty list appends to this list, and nothing in this
     * class clears it, so repeated loads add up here.
     */
    public List<GoodsCate> mGoodsCates = new ArrayList<>();

    public GoodsTypePresenter(IGoodsTypeView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
        // Starts with an empty list so the view has data to read before any response arrives.
        mIModel = new BaseModel<List<GoodsCate>>(new ArrayList<GoodsCate>());
    }

    public void loadGoodsCateList(int number_source) {
        Map map = new ParamsBuilder()
                .putDataParams("number_source", number_source)
                .create();
        mApi.setIsProp(false);
        mApi.setURL("goods/goods-category");
        mApi.accessNetWork(map, this);
    }

    /**
     * Handled by the same onResponseFinished as loadGoodsCateList; only the endpoint and the
     * stock_id parameter differ.
     */
    public void loadGoodsCateStockList(int stock_id) {
        Map map = new ParamsBuilder()
                .putDataParams("stock_id", stock_id)
                .create();
        mApi.setIsProp(false);
        mApi.setURL("stock/category-list");
        mApi.accessNetWork(map, this);
    }

    @Override
    public void onResponseFinished(int taskid, JSONObject result) {
        if (taskid == SUCCESS) {
            // The whole response is parsed first for its envelope fields; the model's data is
            // replaced further down by the reshaped list.
            mIModel = JSON.parseObject(result.toString(), BaseModel.class);
            if (mIModel != null) {
                // Holds the parsed categories plus the synthetic entries and becomes the model
                // data.
                List<GoodsCate> mGoodsCatesLst = new ArrayList<>();
                JSONObject dataObj = result.optJSONObject("data");
                List<GoodsCate> list = JSON.parseArray(dataObj.optString("list"), GoodsCate.class);
                if (list != null && list.size() > 0) {
                    mGoodsCatesLst.addAll(list);
                    // The list is parsed a second time so mGoodsCates gets separate objects,
                    // untouched by the child entries inserted below.
                    mGoodsCates.addAll(JSON.parseArray(dataObj.optString("list"), GoodsCate.class));
                }

                int goodsNum = 0; //商品总数
                int stockedGoodsNum = 0; //选货商品总数
                if (mGoodsCatesLst != null && mGoodsCatesLst.size() > 0) {
                    // Each real category gets a child entry with a null id and its own sku counts.
                    // The entry is inserted at index 0 so it shows first among its children, and a
                    // missing child list is created first.
                    for (GoodsCate ca : mGoodsCatesLst) {
                        GoodsCate cate = new GoodsCate();
                        cate.category_id = null;
                        cate.category_name = "\u5168\u90e8";
                        cate.sku = ca.sku;
                        cate.sku_stocked = ca.sku_stocked;
                        cate.parent_id = ca.parent_id;
                        // Example: categories with sku 3 and 5 and sku_stocked 1 and 2 give
                        // goodsNum 8 and stockedGoodsNum 3, the totals shown by the top-level
                        // entry below.
                        goodsNum += ca.sku;
                        stockedGoodsNum += ca.sku_stocked;
                        if (ca.soncates == null) {
                            ca.soncates = new ArrayList<>();
                        }
                        ca.soncates.add(0, cate);
                    }
                }

                // The top-level combined entry has a null id, parent_id 0 and the summed totals;
                // with an empty list it still appears, with zero counts.
                GoodsCate cateAll = new GoodsCate();
                cateAll.category_id = null;
                cateAll.category_name = "\u5168\u90e8";

                cateAll.parent_id = 0;
                cateAll.sku = goodsNum;
                cateAll.sku_stocked = stockedGoodsNum;

                //全部二级类别
                GoodsCate sonCate = new GoodsCate();
                sonCate.category_id = null;
                sonCate.category_name = "\u5168\u90e8";
                sonCate.parent_id = 0;
                sonCate.sku = goodsNum;
                sonCate.sku_stocked = stockedGoodsNum;
                List<GoodsCate> soncates = new ArrayList<>();
                soncates.add(sonCate);
                cateAll.soncates.addAll(soncates);
                // Inserted at index 0 so the combined entry comes before every real category.
                mGoodsCatesLst.add(0, cateAll);

                mIModel.setData(mGoodsCatesLst);
            }
            // The success callback runs whether or not the envelope parse produced a model.
            if (isLive())
                mView.loadTypeSuccessUpdateUI();
        } else if (taskid == FAIL || taskid == ERROR) {
            if (isLive())
                mView.loadTypeFailUpdateUI();
        }
    }

}
