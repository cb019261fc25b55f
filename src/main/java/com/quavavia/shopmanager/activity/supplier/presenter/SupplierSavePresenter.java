/*
 * Saves a supplier by sending its fields to supplier/create-supplier when the model is new, or to
 * supplier/modify-supplier otherwise. The online or offline supplier type decides which extra
 * fields are sent. The reply is parsed into mIModel, and the view is told of success or failure
 * while isLive() holds.
 */
package com.quavavia.shopmanager.activity.supplier.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.enums.TrueFalseEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierSaveView;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierTypeEnum;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * Description <供应商信息保存(添加，修改)p层>
 */
public class SupplierSavePresenter extends BasePresenter {

    protected IModel mIModel;
    protected ISupplierSaveView mView;

    public SupplierSavePresenter(ISupplierSaveView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * 供应商信息保存(添加，修改)
     *
     * @param supplierModel
     */
    public void save(SupplierModel supplierModel) {
        // supplier_id is null for a new model and otherwise Integer.valueOf of the model's id. An
        // ONLINE supplier adds the three permission flags, converted through
        // TrueFalseEnum.getValue; any other type sends online_supplier_account instead.
        ParamsBuilder paramsBuilder = new ParamsBuilder()
                .putDataParams("supplier_id", supplierModel.isEmpty() ? null : Integer.valueOf(supplierModel.supplier_id))
                .putDataParams("supplier_name", supplierModel.supplier_name)
                .putDataParams("linkman", supplierModel.linkman)
                .putDataParams("mobile", supplierModel.mobile)
                .putDataParams("address", supplierModel.address)
                .putDataParams("category_id", supplierModel.category_id)
                .putDataParams("bank_name", supplierModel.bank_name)
                .putDataParams("bank_account", supplierModel.bank_account)
                .putDataParams("bank_owner", supplierModel.bank_owner)
                .putDataParams("unique_code", supplierModel.unique_code)
                .putDataParams("remark", supplierModel.remark);

        //在线供应商有如下参数，离线不需要
        if(SupplierTypeEnum.ONLINE.value == supplierModel.supplier_type)
            paramsBuilder.putDataParams("is_help_ordering", TrueFalseEnum.getValue(supplierModel.is_help_ordering))
                    .putDataParams("is_look_inventory", TrueFalseEnum.getValue(supplierModel.is_look_inventory))
                    .putDataParams("is_look_sales", TrueFalseEnum.getValue(supplierModel.is_look_sales));

        else
            paramsBuilder.putDataParams("online_supplier_account", supplierModel.online_supplier_account);


        //判断是否为新增供应商
        if(SupplierModel.isEmpty(supplierModel))
            mApi.setURL("supplier/create-supplier");
        else
            mApi.setURL("supplier/modify-supplier");

        // The URL was chosen just above with SupplierModel.isEmpty, and the same parameter set
        // goes to both endpoints.
        mApi.accessNetWork(paramsBuilder.create(), this);
    }

    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {
            // Only the reply envelope is parsed. FAIL and ERROR both lead to
            // supplierSaveFailUpdateUI, and no callback fires once isLive() is false.
            mIModel = new BaseModel<>();

            mIModel = mIModel.parseObject(json);
            if(isLive()) {
                mView.supplierSaveSuccessUpdateUI();
            }

        } else if (type == FAIL || type == ERROR) {
            if(isLive()) {
                mView.supplierSaveFailUpdateUI();
            }
        }
    }

}
