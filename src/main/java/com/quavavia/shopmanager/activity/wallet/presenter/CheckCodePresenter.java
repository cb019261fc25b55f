/*
 * Sends a code to shop/sms-check and reports to an ICheckCodeView whether the server accepted it.
 * load puts the code under sms_code, clears setIsProp and setmFailPromp, and passes this presenter
 * as the callback; onResponseFinished stores a SUCCESS reply in mIModel and, on FAIL or ERROR,
 * forwards the reply's message text to the view.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.ICheckCodeView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class CheckCodePresenter extends BasePresenter
{
    protected ICheckCodeView mView;

    protected IModel         mIModel;

    public CheckCodePresenter(ICheckCodeView view, Activity mActivity, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void load(String sms_code)
    {
        // sms_code is sent as given; null or empty input is not checked here.
        Map<String, Object> map = new ParamsBuilder().putDataParams("sms_code", sms_code).create();
        setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("shop/sms-check");
        mApi.accessNetWork(map, this);
    }

    public IModel getIModel()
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
            if (isLive())
            {
                mView.checkCodeSuccess();
            }
        }
        else if (interactId == FAIL || interactId == ERROR)
        {
            if (isLive())
            {
                // optString does not throw when message is absent, so a reply without that key
                // still reaches checkCodeFailed.
                mView.checkCodeFailed(result.optString("message"));
            }
        }
    }
}
