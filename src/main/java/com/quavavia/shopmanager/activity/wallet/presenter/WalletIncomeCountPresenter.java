/*
 * Fetches a WalletIncome record from wallet/count, optionally for one shop, and reports to an
 * IWalletIncomeCountView. load builds the parameters, clears setIsProp and setmFailPromp, and
 * passes this presenter as the callback; onResponseFinished parses a SUCCESS reply into a
 * BaseModel seeded with a new WalletIncome, keeps it in mIModel, then calls the view's success or
 * failure method.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.IWalletIncomeCountView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.WalletIncome;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * @see IWalletIncomeCountView
 */

public class WalletIncomeCountPresenter extends BasePresenter
{
    protected IWalletIncomeCountView mView;

    protected IModel<WalletIncome>   mIModel;

    public WalletIncomeCountPresenter(IWalletIncomeCountView view, Activity mActivity, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void load(int shop_id)
    {
        ParamsBuilder params = new ParamsBuilder();
        // shop_id 0 sends no from_shop_id, so the request carries no shop filter; any other value,
        // e.g. 7, is sent as from_shop_id=7.
        if (shop_id != 0)
        {
            params.putDataParams("from_shop_id", shop_id);
        }
        setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("wallet/count");
        mApi.accessNetWork(params.create(), this);
    }

    public IModel<WalletIncome> getIModel()
    {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int interactId, JSONObject result)
    {
        if (interactId == SUCCESS)
        {
            // Stored before isLive() is checked, so getIModel holds the parsed reply even if the
            // view is not called.
            mIModel = new BaseModel<>(new WalletIncome());
            mIModel = mIModel.parseObject(result);
            if (isLive())
            {
                mView.loadWalletIncomeCountSuccessUpdateUI();
            }
        }
        else if (interactId == FAIL || interactId == ERROR)
        {
            if (isLive())
            {
                mView.loadWalletIncomeCountFailUpdateUI();
            }
        }
    }
}
