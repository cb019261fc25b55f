/*
 * Loads a goods list for a date range, either paged or filtered by keyword, and passes it to an
 * ISupplierGoodsView. Each load builds a fresh ParamsBuilder and lets the subclass add its own
 * keys through setParams and choose the endpoint through setURI. It then sends the request with
 * this presenter as the callback. onResponseFinished parses the envelope with fastjson and
 * rebuilds its data as a ListModel of GoodsModel before telling the view.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.ISupplierGoodsView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * 统计 商品列表P层
 */
public abstract class BaseReportGoodsPresenter extends BasePresenter {


    protected IModel mIModel;
    protected ISupplierGoodsView mView;

    public BaseReportGoodsPresenter(ISupplierGoodsView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * 加载数据
     */
    public void load(Date start_date, Date end_date, String keyword, String sortType, int page) {
        ParamsBuilder params = new ParamsBuilder();

        // With no keyword the request is a browsing page and carries dates, sort order and page
        // number. With a keyword only the keyword and dates are sent, so search results have no
        // page or sort_index.
        if (StringUtils.isEmpty(keyword)) {
            params.putDataParams("start_date", DateTools.getTimeStamp(start_date, end_date))
                    .putDataParams("end_date", DateTools.getTimeStamp(end_date))
                    .putDataParams("sort_index", sortType)
                    .putDataParams("page", page);
        } else {
            params.putDataParams("keyword", keyword);
            params.putDataParams("start_date", DateTools.getTimeStamp(start_date, end_date))
                    .putDataParams("end_date", DateTools.getTimeStamp(end_date));
        }

        // Runs after the base keys are in, so a subclass can add keys to either variant; setURI
        // must also run before accessNetWork.
        setParams(params);
        setURI();
        mApi.accessNetWork(params.create(), this);
    }

    /**
     * 设置url
     */
    protected abstract void setURI();

    /**
     * 设置额外的参数
     */
    protected abstract void setParams(ParamsBuilder paramsBuilder);

    public IModel<ListModel> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response) {
        if (type == SUCCESS) {

            mIModel = new BaseModel<GoodsModel>();
            mIModel = JSON.parseObject(response.toString(), BaseModel.class);

            // The generically parsed data only shows whether the response has a data part. When it
            // does, the data is replaced by a ListModel built from the whole response with
            // GoodsModel items.
            if (mIModel.getData() != null) {
                ListModel<GoodsModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(response, GoodsModel.class));
            }

            // The view is called back only while isLive() reports true.
            if (isLive()) {
                mView.loadSupplierGoodsSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadSupplierGoodsFailUpdateUI();
            }
        }
    }

}
