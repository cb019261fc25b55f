/*
 * Fetches the saved bank card from wallet/bank-card and hands the outcome to an IBankCardView.
 * load sends an empty parameter map with this presenter as the callback; onResponseFinished parses
 * a SUCCESS reply into a BaseModel seeded with a new BankCard, keeps it in mIModel for getIModel,
 * then calls the matching view method.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.IBankCardView;
import com.quavavia.shopmanager.model.BankCard;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @see IBankCardView
 */

public class BankCardPresenter extends BasePresenter
{
    protected IBankCardView           mView;

    /**
     * Holds the last successful reply; null before the first one and unchanged by failures.
     */
    protected IModel<BankCard> mIModel;

    public BankCardPresenter(IBankCardView view, Activity mActivity, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void load()
    {
        Map<String, Object> map = new ParamsBuilder().create();
        // setIsProp(false) and setmFailPromp(false) are applied before the URL is set and the call
        // is made, so they are in place for this request.
        setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("wallet/bank-card");
        mApi.accessNetWork(map, this);
    }

    public IModel<BankCard> getIModel()
    {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int interactId, JSONObject result)
    {
        if (interactId == SUCCESS)
        {
            // Seeded with a new BankCard, matching the IModel<BankCard> type of the field.
            mIModel = new BaseModel<>(new BankCard());
            mIModel = mIModel.parseObject(result);
            if (isLive())
            {
                mView.loadBankCardSuccess();
            }
        }
        else if (interactId == FAIL || interactId == ERROR)
        {
            if (isLive())
            {
                mView.loadBankCardFailed();
            }
        }
    }
}
