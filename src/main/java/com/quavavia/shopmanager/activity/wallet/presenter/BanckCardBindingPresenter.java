/*
 * Submits a bank card's holder, account, bank name and bank detail to wallet/save-card and reports
 * the outcome to an IBankCardBindingView. commit builds the request and passes this presenter as
 * the callback, so the reply arrives in onResponseFinished, which stores the parsed reply in
 * mIModel for getIModel and then notifies the view.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.IBankCardBindingView;
import com.quavavia.shopmanager.model.BankCard;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @see IBankCardBindingView
 */

public class BanckCardBindingPresenter extends BasePresenter
{
    protected IBankCardBindingView mView;

    /**
     * Null until the first SUCCESS reply; replaced on each one and left as it was on FAIL or
     * ERROR.
     */
    protected IModel               mIModel;

    public BanckCardBindingPresenter(IBankCardBindingView view, Activity mActivity, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void commit(BankCard bkCard)
    {
        Map<String, Object> map = new ParamsBuilder()
                .putDataParams("account_holder", bkCard.account_holder)
                .putDataParams("bank_account", bkCard.bank_account)
                .putDataParams("bank_name", bkCard.bank_name).putDataParams("bank_detail", bkCard.bank_detail)
                .create();
        // No other presenter here calls setToastId before its request.
        mApi.setToastId(R.string.commiting);
        mApi.setURL("wallet/save-card");
        mApi.accessNetWork(map, this);
    }

    public IModel getIModel()
    {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int interactId, JSONObject result)
    {
        // Only SUCCESS, FAIL and ERROR are handled; any other interactId leaves mIModel unchanged
        // and calls nothing on the view.
        if (interactId == SUCCESS)
        {
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(result);
            // The model is stored before isLive() is checked, so getIModel reflects the reply even
            // when the view is not called.
            if (isLive())
            {
                mView.bankCardBindingSuccess();
            }
        }
        else if (interactId == FAIL || interactId == ERROR)
        {
            if (isLive())
            {
                mView.bankCardBindingFailed();
            }
        }
    }
}
