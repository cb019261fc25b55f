/*
 * Deletes a supplier by id through supplier/delete-supplier and reports success or failure to the
 * view. The parsed reply is kept in mIModel, which getIModel returns after the callback.
 */
package com.quavavia.shopmanager.activity.supplier.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierDeleteView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Description <供应商货品删除P层>
 */
public class SupplierDeletePresenter extends BasePresenter {
    protected ISupplierDeleteView mView;
    protected IModel mIModel;

    public SupplierDeletePresenter(ISupplierDeleteView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    public void delete(int supplierId){
        Map<String, Object> params = new ParamsBuilder()
                .putDataParams("supplier_id", supplierId)
                .create();

        mApi.setURL("supplier/delete-supplier");
        mApi.accessNetWork(params, this);
    }

    @Override
    public void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {
            // BaseModel is given no data type here, so only the reply envelope is parsed.
            // Callbacks are skipped once isLive() is false, and types other than SUCCESS, FAIL or
            // ERROR produce no callback.
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(json);

            if(isLive()) {
                mView.deleteSupplierSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if(isLive()) {
                mView.deleteSupplierFailUpdateUI();
            }
        }
    }

    public IModel getIModel(){
        return mIModel;
    }
}
