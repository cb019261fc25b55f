/*
 * Loads the damaged-goods list for an IReportBadListView, building the request itself without
 * subclass hooks. A browsing request carries dates, page, sort order and category; a keyword
 * search carries only the keyword and dates. load then sets the damage-report/goods-list URL and
 * sends. On success the envelope is parsed into a BaseModel; when it has data, that data is
 * replaced with a ListModel of GoodsModel read from the whole response.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IReportBadListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * 统计页 报损商品列表
 */
public class ReportBadListPresenter extends BasePresenter {


    protected IReportBadListView mView;
    protected IModel mIModel;

    public ReportBadListPresenter(IReportBadListView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * 加载数据
     */
    public void load(Date startTime, Date endTime, String keyword, Integer goodsTypeId, int page, IEnum iEnum) {
        ParamsBuilder params = new ParamsBuilder();
        // In this branch keyword is empty but is still sent. iEnum must not be null, because
        // getValue is called on it. goodsTypeId is passed as given, null included.
        if (StringUtils.isEmpty(keyword)) {

            params.putDataParams("start_date", DateTools.getTimeStamp(startTime, endTime))
                    .putDataParams("end_date", DateTools.getTimeStamp(endTime))
                    .putDataParams("keyword", keyword)
                    .putDataParams("page", page)
                    .putDataParams("sort_index", iEnum.getValue())
                    .putDataParams("category_id", goodsTypeId);
        } else {
            // A keyword search sends only the keyword and the date range, with no page,
            // sort_index or category_id.
            params.putDataParams("keyword", keyword);
            params.putDataParams("start_date", DateTools.getTimeStamp(startTime, endTime))
                    .putDataParams("end_date", DateTools.getTimeStamp(endTime));
        }

        // The URL is set here on each call rather than in a setURI hook, so it must stay ahead of
        // accessNetWork.
        mApi.setURL("damage-report/goods-list");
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

            // When data is null the parsed envelope is kept as is; otherwise its data becomes the
            // typed goods list.
            if (mIModel.getData() != null) {
                ListModel<GoodsModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(response, GoodsModel.class));
            }

            // The view is called back only while isLive() reports true.
            if (isLive()) {
                mView.loadReportBadListSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadReportBadListFailUpdateUI();
            }
        }
    }
}
