/*
 * Loads the full shop list from shop/list-all for a type given by an IEnum and reports to an
 * IShopUnionListView. load and loadShopList send the same request, and both remember the IEnum in
 * mIEnum. onResponseFinished passes that IEnum back to the view, so the view can tell which list a
 * reply belongs to. The reply is parsed by fastjson into a BaseModel whose data is replaced with a
 * ListModel of Shop.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopUnionListView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopUnionListPresenter extends BasePresenter {
    protected IModel<ListModel<Shop>> mIModel;
    protected IShopUnionListView mView;
    /**
     * Holds only the latest IEnum. If a second load starts before the first reply, both replies
     * are reported with the second type.
     */
    private IEnum mIEnum;

    public ShopUnionListPresenter(IShopUnionListView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * iEnum must be non-null, since its getValue() becomes the type parameter. isProp sets both
     * the prompt and fail-prompt flags.
     */
    public void load(boolean isProp, IEnum iEnum) {
        mIEnum = iEnum;
        Map<String, Object> params = new ParamsBuilder().putDataParams("type",iEnum.getValue()
        ).create();

        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("shop/list-all");
        mApi.accessNetWork(params, this);
    }

    public void loadShopList(boolean isProp, IEnum iEnum) {
        mIEnum = iEnum;
        Map<String, Object> params = new ParamsBuilder().putDataParams("type", iEnum.getValue()).create();
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("shop/list-all");
        mApi.accessNetWork(params, this);
    }

    public IModel<ListModel<Shop>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==SUCCESS) {
            mIModel = new BaseModel(new ListModel());
            // When fastjson yields a model, its data is overwritten with the Shop list parsed from
            // the same JSON.
            mIModel = JSON.parseObject(jsonObject.toString(), BaseModel.class);
            if (mIModel != null) {
                ListModel<Shop> listModel = new ListModel();
                mIModel.setData(listModel.parseObject(jsonObject, Shop.class));
            }
            if (isLive()) mView.loadShopListSuccessUpdateUI(mIEnum);
        } else if (successCode==FAIL || successCode==ERROR) {
            if (isLive()) mView.loadShopListFailUpdateUI(mIEnum);
        }
    }
}
