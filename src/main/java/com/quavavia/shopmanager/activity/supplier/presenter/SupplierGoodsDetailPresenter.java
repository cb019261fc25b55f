/*
 * Loads one goods item of a supplier from market/goods-detail, keyed by supplier id and goods id,
 * and parses the reply into SGoods. The view reads that result through getIModel after the success
 * callback, and FAIL or ERROR lead to the fail callback.
 */
package com.quavavia.shopmanager.activity.supplier.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierGoodsDetailView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Description <供应商--货品详情-P层>
 */
public class SupplierGoodsDetailPresenter extends BasePresenter {
    protected ISupplierGoodsDetailView mView;
    protected IModel<SGoods> mIModel;

    /**
     * 供应商货品详情P层
     * @param view
     * @param activity
     * @param tag
     */
    public SupplierGoodsDetailPresenter(ISupplierGoodsDetailView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * 加载
     * @param supplierId
     * @param goodsId
     */
    public void load(int supplierId, String goodsId){

        // The supplier id is sent as an int and the goods id as the string given, both inside the
        // data params.
        Map<String, Object> params = new ParamsBuilder()
                .putDataParams("supplier_id", supplierId)
                .putDataParams("goods_id", goodsId)
                .create();
        mApi.setURL("market/goods-detail");
        mApi.accessNetWork(params, this);
    }

    @Override
    public void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {
            // The BaseModel is seeded with an empty SGoods, and the field keeps parseObject's
            // result. No callback fires once isLive() is false.
            mIModel = new BaseModel<>(new
                    SGoods());

            mIModel = mIModel.parseObject(json);

            if(isLive()) {
                mView.loadSupplierGoodsDetailSuccessUpdateUI();
            }
        }else if (type == FAIL || type == ERROR) {
            if(isLive()) {
                mView.loadSupplierGoodsDetailFailUpdateUI();
            }
        }
    }

    public IModel<SGoods> getIModel(){
        return mIModel;
    }
}
