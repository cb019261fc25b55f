/*
 * Submits an incremental count for a SKU and its related SKUs to "stock/stock-goods-by-increment".
 * inventory builds a JSON array of goods_id and stock_number entries, main goods first and then
 * related goods in list order, and sends it with stock_id. onResponseFinished parses the reply
 * into mIModel as a GoodsModel before calling the view.
 */
package com.quavavia.shopmanager.activity.inventory.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IIventoryGoodsIncrementView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：盘点单-商品搜索选择-SKU-增量盘点
 */
public class InventoryGoodsIncrementPresenter extends BasePresenter {

    protected IIventoryGoodsIncrementView mView;
    protected IModel mIModel;

    public InventoryGoodsIncrementPresenter(IIventoryGoodsIncrementView view,
                                            Activity activity,
                                            String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * 功能描述：盘点单-商品搜索选择-SKU-增量盘点 网络请求
     */
    public void inventory(Integer stockId,
                          GoodsModel goodsModel,
                          List<GoodsModel> relationGoodsModels) {
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("stock_id", stockId);
        JSONArray jsonArrays = new JSONArray();
        // goodsModel must be non-null, since addInventoryGoods reads its fields directly.
        // relationGoodsModels may be null or empty.
        addInventoryGoods(goodsModel, jsonArrays);
        if (relationGoodsModels != null && !relationGoodsModels.isEmpty()) {
            for (GoodsModel goods : relationGoodsModels) {
                addInventoryGoods(goods, jsonArrays);
            }
        }
        // The array can be empty when no goods has last_goods_inventory set; it is still sent.
        builder.putDataParams("stock_info_list", jsonArrays);
        mApi.setURL("stock/stock-goods-by-increment");
        mApi.accessNetWork(builder.create(), this);
    }

    /**
     * Appends one entry per goods whose last_goods_inventory is non-null and skips the rest. For
     * example, a main goods with 5 and related goods with null and 3 give two entries, for the
     * main goods and the second related one.
     */
    private void addInventoryGoods(GoodsModel goodsModel,
                                   JSONArray jsonArrays) {
        if (goodsModel.last_goods_inventory != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("goods_id", goodsModel.goods_id);
                json.put("stock_number", FormatUtils.getFormat(goodsModel.last_goods_inventory));//应盘库存
                jsonArrays.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public IModel<GoodsModel> getIModel() {
        return mIModel;
    }

    // what：1 成功，2 失败，3 异常
    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            // The parsed model is stored even when isLive() is false. FAIL and ERROR leave the
            // previous model in place.
            mIModel = new BaseModel<>(new GoodsModel());
            mIModel = mIModel.parseObject(jo);
            if (isLive()) {
                mView.inventoryGoodsIncrementSuccessUpdateUI();
            }
        } else if (what == FAIL ||
                what == ERROR) {
            if (isLive()) {
                mView.inventoryGoodsIncrementFailUpdateUI();
            }
        }
    }
}
