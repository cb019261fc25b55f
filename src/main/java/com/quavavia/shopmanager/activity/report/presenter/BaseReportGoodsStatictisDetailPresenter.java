/*
 * Loads a goods list for a statistics detail screen and passes it to an
 * IReportInventorySalesDetailView. The date and goods type fields are filled through their setters
 * and held for subclasses; load itself reads none of them. load sends only keyword, sort or page
 * keys plus whatever setParams adds, after setURI picks the endpoint. The response is parsed into
 * a BaseModel wrapping a ListReportModel, and its list is then re-read as GoodsModel items.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IReportInventorySalesDetailView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListReportModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * Description: 统计详情商品列表
 */
public abstract class BaseReportGoodsStatictisDetailPresenter extends BasePresenter {


    protected IReportInventorySalesDetailView mView;
    protected IModel<ListReportModel<GoodsModel>> mIModel;
    protected Date mStartDate;
    protected Date mEndDate;
    /**
     * These four values are never sent by load directly; a subclass has to put them into the
     * request in setParams if its endpoint needs them.
     */
    protected String mGoodType;
    protected Integer mGoodTypeId;

    public void setStartDate(Date startDate) {
        this.mStartDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.mEndDate = endDate;
    }

    public void setGoodType(String mGoodType) {
        this.mGoodType = mGoodType;
    }

    public void setGoodTypeId(Integer mGoodTypeId) {
        this.mGoodTypeId = mGoodTypeId;
    }

    public BaseReportGoodsStatictisDetailPresenter(IReportInventorySalesDetailView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * 加载数据
     */
    public void load(String keyword, String sort_type, int page) {
        ParamsBuilder params = new ParamsBuilder();

        // Without a keyword the request is paged and sorted by sort_type; with a keyword, only the
        // keyword is sent. Unlike the other list presenters, the sort key here is sort_type rather
        // than sort_index.
        if (StringUtils.isEmpty(keyword)) {
            params.putDataParams("sort_type", sort_type)
                    .putDataParams("page", page);
        } else {
            params.putDataParams("keyword", keyword);
        }

        setParams(params);
        setURI();
        mApi.accessNetWork(params.create(), this);
    }

    /**
     * 设置url
     */
    public abstract void setURI();

    /**
     * 设置额外的参数
     */
    public abstract void setParams(ParamsBuilder paramsBuilder);

    public IModel<ListReportModel<GoodsModel>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response) {
        if (type == SUCCESS) {

            // The empty ListReportModel gives parseObject a container to fill.
            mIModel = new BaseModel<>(new ListReportModel<GoodsModel>());
            mIModel = mIModel.parseObject(response);


            // The list field is parsed again from the raw data.list text with fastjson so that it
            // holds GoodsModel objects. If either data or list came back null, the list stays as
            // parseObject produced it.
            if (mIModel.getData() != null && mIModel.getData().list != null) {
                String list = response.optJSONObject("data").optString("list");
                mIModel.getData().list = com.alibaba.fastjson.JSON.parseArray(list, GoodsModel.class);
            }

            if (isLive()) {
                mView.loadReportInventorySalesSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadReportInventorySalesFailUpdateUI();
            }
        }
    }

}
