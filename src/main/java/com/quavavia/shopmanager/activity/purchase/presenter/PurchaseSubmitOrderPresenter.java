/*
 * Turns a supplier, a delivery address and a cart into a purchase-order request and reports the
 * outcome to an ISubmitOrderView. submitOrder puts the shipping fields and the cart's goods for
 * that one supplier into request params and posts them to buy/order-save. The network layer then
 * calls onResponseFinished on this presenter. That method stores the parsed response in mIModel,
 * and on success stores the new order id in mOrderId, before it notifies the view. Callers should
 * read mOrderId and getIModel only after a callback arrives.
 */
package com.quavavia.shopmanager.activity.purchase.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.purchase.IView.ISubmitOrderView;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.Cart;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 提交采购订单的Presenter
 */
public class PurchaseSubmitOrderPresenter extends BasePresenter {

    protected ISubmitOrderView mView;
    protected IModel mIModel;
    /**
     * Order id from the last successful submit; optInt yields 0 when the response data lacks
     * order_id.
     */
    public int mOrderId;

    public PurchaseSubmitOrderPresenter(ISubmitOrderView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * loadProp drives both the loading prompt and the failure prompt of mApi.
     */
    public void submitOrder(OSupplier oSupplier, SAddress address, Cart cart, String remark, String date, boolean loadProp) {

        final ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("shipping_name", address.contact_name)
                .putDataParams("shipping_address", SAddress.getAddress(address))
                .putDataParams("shipping_phone", address.contact_phone)
                .putDataParams("supplier_id", oSupplier.supplier_id)
                .putDataParams("shipping_expect_date", date);

        // An empty remark is left out of the request rather than sent as a blank field.
        if (!StringUtils.isEmpty(remark)) {
            builder.putDataParams("remark", remark);
        }
        JSONArray goodsJsonArray;
        List<SGoods> goodsList = cart.getGoodsBySupplier(oSupplier);
        // When the cart holds no goods for this supplier, the goods key is left out of the request
        // entirely.
        if (goodsList != null && goodsList.size() > 0) {
            goodsJsonArray = new JSONArray();

            for (SGoods goods : goodsList) {
                JSONObject json = new JSONObject();
                try {
                    json.put("goods_id", goods.goods_id);
                    json.put("origin_sale_price", goods.origin_sale_price);
                    json.put("sale_number", goods.sale_number);
                    json.put("sale_price", goods.sale_price);
                    json.put("bar_code", goods.bar_code);
                    json.put("category_id", goods.category_id);
                    json.put("goods_name", goods.goods_name);
                    json.put("goods_rule", goods.goods_rule);
                    json.put("goods_unit", goods.goods_unit);
                    json.put("img_path", goods.goods_img);
                    json.put("whole_ratio", goods.whole_ratio);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                goodsJsonArray.put(json);
            }
            builder.putDataParams("goods", goodsJsonArray);
        }

        final Map<String, Object> goodsMap = builder.create();
        mApi.setIsProp(loadProp);
        mApi.setmFailPromp(loadProp);
        mApi.setURL("buy/order-save");
        mApi.accessNetWork(goodsMap, this);
    }

    /**
     * Returns null until a response has been handled.
     */
    public IModel<Shop> getIModel() {
        return mIModel;
    }

    // type 1: success, 2/3: failure or error
    @Override
    public void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(json);
            mOrderId = json.optJSONObject("data").optInt("order_id");
            if (isLive())
                mView.submitOrderSuccessUpdateUI(json);
        } else if (type == FAIL || type == ERROR) {
            // A failure without a body keeps whatever mIModel held before.
            if (json != null) {
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(json);
            }
            // The view gets the raw json, which may be null on this path.
            if (isLive())
                mView.submitOrderFailUpdateUI(json);
        }
    }
}
