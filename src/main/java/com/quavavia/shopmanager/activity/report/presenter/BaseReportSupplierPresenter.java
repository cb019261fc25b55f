/*
 * Loads a supplier statistics list for a date range, either paged or filtered by keyword, and
 * passes it to an IReportSupllierView. Each load builds its own ParamsBuilder, then setParams lets
 * the subclass add keys and setURI lets it pick the endpoint. The request then goes out with this
 * presenter as the callback. On success the envelope is parsed with fastjson; when it has data,
 * that data is replaced with a ListModel of SupplierModel read from the whole response.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IReportSupllierView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * 供应商统计 列表
 */
public abstract class BaseReportSupplierPresenter extends BasePresenter {


    private int mAnalysisype;
    protected IReportSupllierView mView;
    protected IModel mIModel;

    public BaseReportSupplierPresenter(IReportSupllierView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * 加载数据
     */
    public void load(int page, Date start_date, Date end_date, String keyword, String sortIndex) {
        ParamsBuilder params = new ParamsBuilder();

        // An empty keyword means browsing, so dates, sort_index and page are sent. A keyword
        // search sends only the keyword and dates, with no page or sort order.
        if (StringUtils.isEmpty(keyword)) {

            params.putDataParams("start_date", DateTools.getTimeStamp(start_date, end_date))
                    .putDataParams("end_date", DateTools.getTimeStamp(end_date))
                    .putDataParams("sort_index", sortIndex)
                    .putDataParams("page", page);
        } else {
            params.putDataParams("keyword", keyword)
                    .putDataParams("start_date", DateTools.getTimeStamp(start_date, end_date))
                    .putDataParams("end_date", DateTools.getTimeStamp(end_date));
        }
        // Called after the base keys, so a subclass adds to whichever variant was built. setURI
        // must run before accessNetWork so mApi has the right URL.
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

            mIModel = new BaseModel<SupplierModel>();
            mIModel = JSON.parseObject(response.toString(), BaseModel.class);

            // A null data part leaves the model as parsed; otherwise the list is rebuilt with
            // SupplierModel items.
            if (mIModel.getData() != null) {
                ListModel<SupplierModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(response, SupplierModel.class));

            }

            // isLive() gates the callback, so the view is only touched while it reports true.
            if (isLive()) {
                mView.loadSupplierSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadSupplierFailUpdateUI();
            }
        }
    }
}
