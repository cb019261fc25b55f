/*
 * Requests a page of supply records from supplier/supplier-trade and parses the reply into a list
 * of OrderModel for the view. load sends one of two parameter sets: without a keyword, the date
 * range, supplier and document type; with a keyword, the search document type and the keyword.
 * onResponseFinished stores the parsed model for the view to read through getIModel after the
 * success callback. View callbacks fire only while isLive() holds.
 */
package com.quavavia.shopmanager.activity.supplier.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierBillsRecordView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * Description <供货记录P层>
 */
public class SupplierBillsRecordPresenter extends BasePresenter {

    protected IModel mIModel;
    protected ISupplierBillsRecordView mView;

    public SupplierBillsRecordPresenter(ISupplierBillsRecordView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * 加载
     */
    public void load(String keyword, int page, IEnum iOrderEnum, IEnum iEnum, Integer supplier_id, Date start_time, Date end_time) {
        // The page is always sent. The empty-keyword branch calls iEnum.getValue() and the keyword
        // branch calls iOrderEnum.getValue(), so only the enum used by the taken branch must be
        // non-null. start_date is computed from both start_time and end_time, while end_date uses
        // only end_time.
        ParamsBuilder paramsBuilder = new ParamsBuilder()
                .putDataParams("page", page);
        if (StringUtils.isEmpty(keyword)) {
            paramsBuilder.putDataParams("start_date", DateTools.getTimeStamp(start_time, end_time))
                    .putDataParams("end_date", DateTools.getTimeStamp(end_time))
                    .putDataParams("supplier_id", supplier_id)
                    .putDataParams("order_type", iEnum.getValue());  //单据类型
        } else {
            paramsBuilder.putDataParams("search_order_type", iOrderEnum.getValue());  //搜索相关的参数
            paramsBuilder.putDataParams("keyword", keyword);
        }

        // The URL is set on the shared mApi just before the request goes out.
        mApi.setURL("supplier/supplier-trade");
        mApi.accessNetWork(paramsBuilder.create(), this);
    }

    public IModel<ListModel<OrderModel>> getIModel(){
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {
            // The reply is parsed twice: first into a BaseModel, then, if that has data, the data
            // is replaced by a ListModel of OrderModel parsed from the same json. FAIL and ERROR
            // both lead to the fail callback; any other type leads to no callback.
            mIModel = new BaseModel<ListModel<OrderModel>>();

            mIModel = mIModel.parseObject(json);
            if (mIModel.getData() != null) {
                ListModel<OrderModel> listModels = new ListModel<>();
                mIModel.setData(listModels.parseObject(json, OrderModel.class));
            }

            if (isLive())
                mView.loadSupplierBillsRecordSuccessUpdateUI();
        } else if (type == FAIL || type == ERROR) {
            if (isLive())
                mView.loadSupplierBillsRecordFailUpdateUI();
        }
    }

}
