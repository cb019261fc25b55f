/*
 * Submits a cash withdrawal amount to wallet/cash and reports success or failure to an
 * IPickUpCashView. commit sends the amount with this presenter as the callback; onResponseFinished
 * keeps a SUCCESS reply in mIModel for getIModel before notifying the view.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.IPickUpCashView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @see IPickUpCashView
 */

public class PickUpCashPresenter extends BasePresenter
{
    protected IPickUpCashView mView;

    protected IModel          mIModel;

    public PickUpCashPresenter(IPickUpCashView view, Activity mActivity, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void commit(double amount)
    {
        // amount is sent as a double exactly as passed; zero or negative values are not rejected
        // here.
        Map<String, Object> map = new ParamsBuilder().putDataParams("amount", amount).create();
        // setIsProp and setmFailPromp are not called, so this request runs with whatever settings
        // BasePresenter and mApi already hold.
        mApi.setURL("wallet/cash");
        mApi.accessNetWork(map, this);
    }

    public IModel getIModel()
    {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int interactId, JSONObject result)
    {
        // Only the three listed codes reach the view, and the model is stored before isLive() is
        // checked.
        if (interactId == SUCCESS)
        {
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(result);
            if (isLive())
            {
                mView.pickUpCashSuccess();
            }
        }
        else if (interactId == FAIL || interactId == ERROR)
        {
            if (isLive())
            {
                mView.pickUpCashFailed();
            }
        }
    }
}
