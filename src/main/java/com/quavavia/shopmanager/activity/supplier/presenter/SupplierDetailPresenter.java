/*
 * Loads one supplier's details by id from supplier/supplier-detail. The view reads the parsed
 * SupplierModel through getIModel after the success callback, and a failed or erroneous request
 * triggers the fail callback instead.
 */
package com.quavavia.shopmanager.activity.supplier.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierDetailView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Description <供应商信息详情P层>
 */
public class SupplierDetailPresenter extends BasePresenter {
    protected ISupplierDetailView mView;
    protected IModel<SupplierModel> mIModel;

    public SupplierDetailPresenter(ISupplierDetailView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    public void load(int supplierId){
        Map<String, Object> params = new ParamsBuilder()
                .putDataParams("supplier_id", supplierId)
                .create();

        mApi.setURL("supplier/supplier-detail");
        mApi.accessNetWork(params, this);
    }

    @Override
    public void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {
            // The BaseModel is seeded with an empty SupplierModel before parsing. The field then
            // holds parseObject's return value, which is what getIModel later hands out.
            mIModel = new BaseModel<>(new
                    SupplierModel());

            mIModel = mIModel.parseObject(json);

            if(isLive()) {
                mView.loadSupplierDetailSuccessUpdateUI();
            }
        }else if (type == FAIL || type == ERROR) {
            if(isLive()) {
                mView.loadSupplierDetailFailUpdateUI();
            }
        }
    }

    public IModel<SupplierModel> getIModel(){
        return mIModel;
    }
}
