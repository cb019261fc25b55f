/*
 * Loads the Wallet record from wallet/detail and reports to an IWalletView. load sends an empty
 * map with this presenter as the callback; onResponseFinished parses a SUCCESS reply into a
 * BaseModel seeded with a new Wallet, keeps it in mIModel for getIModel, and calls
 * loadWalletSuccessUpdateUI or, on FAIL or ERROR, loadWalletFailUpdateUI when isLive() holds.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.IWalletView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.Wallet;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @see IWalletView
 */

public class WalletPresenter extends BasePresenter
{
    protected IWalletView mView;

    /**
     * Null until the first SUCCESS; a later failure leaves the previous wallet in place.
     */
    protected IModel<Wallet>      mIModel;

    public WalletPresenter(IWalletView view, Activity mActivity, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void load()
    {
        Map<String, Object> map = new ParamsBuilder().create();
        mApi.setURL("wallet/detail");
        mApi.accessNetWork(map, this);
    }

    public IModel<Wallet> getIModel()
    {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int interactId, JSONObject result)
    {
        if (interactId == SUCCESS)
        {
            mIModel = new BaseModel<>(new Wallet());
            mIModel = mIModel.parseObject(result);
            if (isLive())
            {
                mView.loadWalletSuccessUpdateUI();
            }
        }
        else if (interactId == FAIL || interactId == ERROR)
        {
            if (isLive())
            {
                mView.loadWalletFailUpdateUI();
            }
        }
    }
}
