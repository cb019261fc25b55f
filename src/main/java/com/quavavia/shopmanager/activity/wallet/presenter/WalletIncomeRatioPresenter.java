/*
 * Loads a list of WalletShopModel entries from wallet/shop-ratio for an optional date range and
 * reports to an IWalletShopIncomeRatioView. load adds only the dates that are non-null, clears
 * setIsProp and setmFailPromp, and passes this presenter as the callback; onResponseFinished first
 * parses the reply into an untyped BaseModel, then replaces its data with a ListModel built from
 * the same reply, and getIModel hands that back typed as a ListModel of WalletShopModel.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.IWalletShopIncomeRatioView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.WalletShopModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * @see IWalletShopIncomeRatioView
 */

public class WalletIncomeRatioPresenter extends BasePresenter
{
    protected IWalletShopIncomeRatioView mView;

    /**
     * Declared without a type argument so it can hold the untyped BaseModel from parseObject;
     * getIModel returns it under the list type.
     */
    protected IModel                    mIModel;

    public WalletIncomeRatioPresenter(IWalletShopIncomeRatioView view, Activity mActivity, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void load(Date start_time, Date end_time)
    {
        ParamsBuilder params = new ParamsBuilder();
        // The Date objects are put directly, not turned into timestamps with
        // DateTools.getTimeStamp as the list presenters do; a null bound is left out rather than
        // sent as null.
        if (start_time != null)
        {
            params.putDataParams("start_time", start_time);
        }
        if (end_time != null)
        {
            params.putDataParams("end_time", end_time);
        }
        setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("wallet/shop-ratio");
        mApi.accessNetWork(params.create(), this);
    }

    public IModel<ListModel<WalletShopModel>> getIModel()
    {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int interactId, JSONObject result)
    {
        if (interactId == SUCCESS)
        {
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(result);
            // The list is built only when parseObject produced data; ListModel.parseObject reads
            // the whole reply with WalletShopModel as the element class.
            if (mIModel.getData() != null)
            {
                ListModel<WalletShopModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(result, WalletShopModel.class));
            }

            if (isLive())
            {
                mView.loadWalletShopIncomeRatioSuccessUpdateUI();
            }
        }
        else if (interactId == FAIL || interactId == ERROR)
        {
            if (isLive())
            {
                mView.loadWalletShopIncomeRatioFailUpdateUI();
            }
        }
    }
}
