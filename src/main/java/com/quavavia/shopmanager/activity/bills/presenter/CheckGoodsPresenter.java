/*
 * Loads goods for a purchase check screen into an IGoodsOpearaListView, either as one page
 * filtered by order, check type and category, or as a search by bar code. Both modes post to
 * purchase/check_goods_info. A success response is parsed into a ListModel of GoodsModel and kept
 * in mIModel for getIModel.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.IView.IGoodsOpearaListView;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class CheckGoodsPresenter extends BasePresenter {
    protected IGoodsOpearaListView mView;
    protected IModel mIModel;

    public CheckGoodsPresenter(IGoodsOpearaListView view, Activity activity, String mTag) {
        super(activity, mTag);
        this.mView = view;
    }

    /**
     * orderId and type are Integer and may be null; a null checkTypeEnum sends a null
     * goods_check_type.
     */
    public void load(int currentPage, Integer orderId, IEnum checkTypeEnum, Integer type, String barCode) {
        ParamsBuilder builder = new ParamsBuilder();
        // When StringUtils.isEmpty reports the bar code empty, filter mode is used; otherwise the
        // bar code alone is sent as keyword, with no page, so the filters and paging do not apply.
        if (StringUtils.isEmpty(barCode)) {
            builder.putDataParams("page", currentPage)
                    .putDataParams("order_id", orderId)
                    .putDataParams("goods_check_type", checkTypeEnum == null ? null : checkTypeEnum.getValue())
                    .putDataParams("category_id", type);
        } else {
            builder.putDataParams("keyword", barCode);
        }
        mApi.setURL("purchase/check_goods_info");
        Map<String, Object> params = builder.create();
        mApi.accessNetWork(params, this);
    }

    public IModel<ListModel<GoodsModel>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int tag, JSONObject response) {
        switch (tag) {
            case SUCCESS:
                mIModel = new BaseModel<ListModel<GoodsModel>>();
                mIModel = mIModel.parseObject(response);
                if (mIModel.getData() != null) {// 防止data说null 解析不了
                    ListModel<GoodsModel> list = new ListModel<GoodsModel>();
                    list = list.parseObject(response, GoodsModel.class);
                    mIModel.setData(list);
                }
                if (isLive()) {
                    mView.loadGoodsOpearaListSuccessUpdateUI();
                }
                break;
            // Fail and error reach the same view callback, and mIModel keeps its previous value.
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.loadGoodsOpearaListFailUpdateUI();
                }
                break;
        }
    }

}
