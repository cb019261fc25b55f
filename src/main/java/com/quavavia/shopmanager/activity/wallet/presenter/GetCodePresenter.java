/*
 * Requests a code from shop/captcha-sms and tells an IGetCodeView whether the request succeeded.
 * load sends an empty parameter map with setIsProp and setmFailPromp cleared and this presenter as
 * the callback; onResponseFinished keeps a SUCCESS reply in mIModel and calls getCodeSuccess, or
 * getCodeFailed on FAIL or ERROR.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.IGetCodeView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class GetCodePresenter extends BasePresenter
{
    protected IGetCodeView mView;

    protected IModel       mIModel;

    public GetCodePresenter(IGetCodeView view, Activity mActivity, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void load()
    {
        // The map is empty, so the call takes no input from the caller.
        Map<String, Object> map = new ParamsBuilder().create();
        setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("shop/captcha-sms");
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
                mView.getCodeSuccess();
            }
        }
        else if (interactId == FAIL || interactId == ERROR)
        {
            // Unlike CheckCodePresenter, the failure path passes no message, so the view gets no
            // server text.
            if (isLive())
            {
                mView.getCodeFailed();
            }
        }
    }
}
