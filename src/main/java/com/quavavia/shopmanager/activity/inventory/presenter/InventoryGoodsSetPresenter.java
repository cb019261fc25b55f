/*
 * Submits a counted stock value for one SKU to "stock/stock-goods". inventory sends the goods id,
 * its formatted last_goods_inventory as stock_number, and the separately passed
 * lastGoodsInventory. onResponseFinished stores the parsed reply in mIModel before calling the
 * view's success or fail callback.
 */
package com.quavavia.shopmanager.activity.inventory.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryGoodsSetView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 类描述：盘点单-商品搜索选择-SKU-盘点
 */
public class InventoryGoodsSetPresenter extends BasePresenter {

    protected IInventoryGoodsSetView mView;
    protected IModel mIModel;

    public InventoryGoodsSetPresenter(IInventoryGoodsSetView  view,
                                      Activity activity,
                                      String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * 功能描述：盘点单-商品搜索选择-SKU-盘点 网络请求
     * @param stockId stockId  盘点单ID
     * @param goodsModel goodsModel  商品-SKU
     * @param lastGoodsInventory lastGoodsInventory  最终库存
     */
    public void inventory(Integer stockId,
                          GoodsModel goodsModel,
                          Double lastGoodsInventory) {
        // Two quantities go out. stock_number comes from goodsModel.last_goods_inventory through
        // FormatUtils.getFormat, while last_goods_inventory is the lastGoodsInventory argument as
        // given. goodsModel must be non-null.
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("stock_number", FormatUtils.getFormat(goodsModel.last_goods_inventory))
                .putDataParams("goods_id", goodsModel.goods_id)
                .putDataParams("last_goods_inventory", lastGoodsInventory)
                .putDataParams("stock_id", stockId);
        mApi.setmFailPromp(false);
        mApi.setURL("stock/stock-goods");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<GoodsModel> getIModel() {
        return mIModel;
    }

    // what：1 成功，2 失败，其他 异常
    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            // The parsed model is stored even when isLive() is false; the view is notified only
            // when it is true.
            mIModel=new BaseModel<>(new GoodsModel());
            mIModel =mIModel.parseObject(jo);
            if (isLive()) {
                mView.inventoryGoodsSetSuccessUpdateUI();
            }
        } else if (what == FAIL){
            // On FAIL the reply is parsed into a plain BaseModel, but only when isLive() is true,
            // so the fail callback can read it through getIModel.
            if (isLive()) {
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(jo);
                mView.inventoryGoodsSetFailUpdateUI();
            }
        }
        else {
            // Every other code, including ERROR, calls the fail callback without parsing and keeps
            // the old model.
            if (isLive()) {
                mView.inventoryGoodsSetFailUpdateUI();
            }
        }
    }
}
