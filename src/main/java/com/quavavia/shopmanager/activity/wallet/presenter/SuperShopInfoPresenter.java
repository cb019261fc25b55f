/*
 * Loads a User record from shop/admin and passes the result to an ISuperShopInfoView. load sends
 * an empty map with this presenter as the callback; onResponseFinished parses a SUCCESS reply into
 * a BaseModel seeded with a new User, keeps it in mIModel, and calls loadSuperShopInfoSuccess or,
 * on FAIL or ERROR, loadSuperShopInfoFailed, each only while isLive() holds.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.ISuperShopInfoView;
import com.quavavia.shopmanager.bean.User;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @see ISuperShopInfoView
 */

public class SuperShopInfoPresenter extends BasePresenter
{
    protected ISuperShopInfoView mView;

    /**
     * getIModel returns null if no SUCCESS reply has arrived yet; a failure keeps the previous
     * value.
     */
    protected IModel<User>        mIModel;

    public SuperShopInfoPresenter(ISuperShopInfoView view, Activity mActivity, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void load()
    {
        Map<String, Object> map = new ParamsBuilder().create();
        // No setIsProp or setmFailPromp call precedes this request, unlike the bank card and code
        // presenters.
        mApi.setURL("shop/admin");
        mApi.accessNetWork(map, this);
    }

    public IModel<User> getIModel()
    {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int interactId, JSONObject result)
    {
        if (interactId == SUCCESS)
        {
            mIModel = new BaseModel<>(new User());
            mIModel = mIModel.parseObject(result);
            if (isLive())
            {
                mView.loadSuperShopInfoSuccess();
            }
        }
        else if (interactId == FAIL || interactId == ERROR)
        {
            if (isLive())
            {
                mView.loadSuperShopInfoFailed();
            }
        }
    }
}
