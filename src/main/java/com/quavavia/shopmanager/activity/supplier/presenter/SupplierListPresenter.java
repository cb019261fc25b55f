/*
 * Requests supplier lists for the view, either one filtered page from supplier/supplier-lists or
 * every supplier from supplier/list-all. Both requests share onResponseFinished, so either one
 * leads to the same success or fail callback. The parsed ListModel of SupplierModel is stored in
 * mIModel, and the view reads it through getIModel.
 */
package com.quavavia.shopmanager.activity.supplier.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * Description <供应商列表 P层>
 */
public class SupplierListPresenter extends BasePresenter {

    protected IModel mIModel;
    protected ISupplierListView mView;

    public SupplierListPresenter(ISupplierListView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * With an empty keyword, the status, category id and supplier type are sent, and a null enum
     * is sent as null. With a keyword, only page and keyword are sent; for example, keyword "abc"
     * on page 2 sends just those two values.
     */
    public void load(String keyword, IEnum status, int page, IEnum supplierType, Integer categoryId) {

        ParamsBuilder paramsBuilder =  new ParamsBuilder()
                .putDataParams("page", page);
        if(StringUtils.isEmpty(keyword)){
            paramsBuilder.putDataParams("status",status == null ? null : status.getValue())
                    .putDataParams("category_id", categoryId)
                    .putDataParams("supplier_type", supplierType != null ? supplierType.getValue() : null);
        }else{
            paramsBuilder.putDataParams("keyword", keyword);
        }


        //供应商目录
        mApi.setURL("supplier/supplier-lists");
        mApi.accessNetWork(paramsBuilder.create(), this);
    }

    /**
     * 获取全部供应商
     */
    public void loadAll() {


        ParamsBuilder paramsBuilder =  new ParamsBuilder();

        // Turns off the progress indicator on the shared mApi for this request; no page or filter
        // parameters are sent.
        mApi.setIsProp(false);  //取消进度条
        mApi.setURL("supplier/list-all");
        mApi.accessNetWork(paramsBuilder.create(), this);
    }

    public IModel<ListModel<SupplierModel>> getIModel(){
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {
            // The reply is parsed into a BaseModel first. When it carries data, that data is
            // replaced by a ListModel of SupplierModel parsed from the same json.
            mIModel = new BaseModel<ListModel<SupplierModel>>();

            mIModel = mIModel.parseObject(json);
            if (mIModel.getData() != null) {
                ListModel<SupplierModel> listModels = new ListModel<>();
                mIModel.setData(listModels.parseObject(json, SupplierModel.class));
            }

            if(isLive()) {
                mView.loadSupplierListSuccessUpdateUI();
            }
        }else if (type == FAIL || type == ERROR) {
            if(isLive()) {
                mView.loadSupplierListFailUpdateUI();
            }
        }
    }
}
