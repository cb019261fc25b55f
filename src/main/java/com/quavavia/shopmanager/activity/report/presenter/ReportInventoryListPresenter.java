/*
 * Loads the inventory goods list for an IReportInventoryListView, with no date range. load picks
 * browsing keys or a keyword search, sets the inventory-report/goods-list URL and sends. On
 * success the envelope is parsed and its data replaced with a ListModel of GoodsModel read from
 * the whole response.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IReportInventoryListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 统计页 请求库存统计 列表
 */
public class ReportInventoryListPresenter extends BasePresenter {

    protected IReportInventoryListView mView;

    public ReportInventoryListPresenter(IReportInventoryListView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    protected IModel mIModel;

    /**
     * 加载数据
     */
    public void load(String keyword, Integer goods_type_id, int page, IEnum statusEnum, IEnum sortEnum) {
        ParamsBuilder params = new ParamsBuilder();
        // Browsing sends the empty keyword, page, stock status, sort order and category.
        // statusEnum and sortEnum must both be non-null here, because getValue is called on each.
        // A keyword search sends the keyword alone.
        if (StringUtils.isEmpty(keyword)) {

            params.putDataParams("keyword", keyword)
                    .putDataParams("page", page).putDataParams("inventory_status", statusEnum.getValue()).putDataParams("sort_index", sortEnum.getValue());
            params.putDataParams("category_id", goods_type_id);
        } else {
            params.putDataParams("keyword", keyword);
        }
        mApi.setURL("inventory-report/goods-list");
        mApi.accessNetWork(params.create(), this);
    }

    public IModel<ListModel<GoodsModel>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response) {
        if (type == SUCCESS) {

            mIModel = new BaseModel<ListModel<GoodsModel>>();
            mIModel = mIModel.parseObject(response);

            // Null data leaves the parsed envelope unchanged; otherwise its data becomes the typed
            // goods list.
            if (mIModel.getData() != null) {
                ListModel<GoodsModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(response, GoodsModel.class));
            }

            // The view is only called back while isLive() reports true.
            if (isLive()) {
                mView.loadReportInventoryListSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadReportInventoryListFailUpdateUI();
            }
        }
    }
}
