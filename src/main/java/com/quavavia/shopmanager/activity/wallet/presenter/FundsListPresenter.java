/*
 * Loads one page of wallet change records from wallet/change-list, filtered by shop, type and date
 * range, for an IFundsListView. loadFundsList builds the parameters and passes this presenter as
 * the callback; onResponseFinished parses the reply, re-reads the data object so the list holds
 * Funds beans, stores it in mIModel and notifies the view. getIModel returns whatever the last
 * SUCCESS reply produced.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.IFundsListView;
import com.quavavia.shopmanager.bean.Funds;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * @see IFundsListView
 */

public class FundsListPresenter extends BasePresenter
{
    protected IModel<ListModel<Funds>> mIModel;

    public IModel<ListModel<Funds>> getIModel()
    {
        return mIModel;
    }

    private IFundsListView mView;

    public FundsListPresenter(Activity mActivity, IFundsListView view, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void loadFundsList(int shop_id, IEnum type, int page, Date start_time, Date end_time)
    {
        ParamsBuilder params = new ParamsBuilder();
        // A shop_id of 0 omits from_shop_id, e.g. loadFundsList(0, ...) sends no shop filter while
        // loadFundsList(12, ...) sends from_shop_id=12.
        if (shop_id != 0)
        {
            params.putDataParams("from_shop_id", shop_id);
        }
        params.putDataParams("page", page);
        // A null type is still sent under the type key with a null value rather than being left
        // out.
        params.putDataParams("type", type == null ? null : type.getValue());
        // start_time comes from the two-argument getTimeStamp overload together with end_time,
        // while end_time uses the one-argument form.
        params.putDataParams("start_time", DateTools.getTimeStamp(start_time, end_time));
        params.putDataParams("end_time", DateTools.getTimeStamp(end_time));
        mApi.setIsProp(false);
        mApi.setURL("wallet/change-list");
        mApi.accessNetWork(params.create(), this);

    }

    @Override
    protected void onResponseFinished(int what, JSONObject result)
    {
        if (what == SUCCESS)
        {
            mIModel = new BaseModel<>(new ListModel<Funds>());
            mIModel = mIModel.parseObject(result);
            if (mIModel.getData() != null)
            {
                JSONObject data = result.optJSONObject("data");
                // The data object is parsed again with fastjson because ListModel.class carries no
                // element type, so list entries would not come back as Funds; the list is then
                // parsed on its own with Funds.class.
                ListModel<Funds> model = JSON.parseObject(data.toString(), ListModel.class);
                // If list is missing or empty, the re-parsed model is dropped and the data from
                // parseObject stays in mIModel.
                if (!StringUtils.isEmpty(data.optString("list")))
                {
                    model.list = JSON.parseArray(data.optString("list"), Funds.class);
                    mIModel.setData(model);
                }
            }
            if (isLive())
            {
                mView.loadFundsListSuccess();
            }
        }
        else if (what == FAIL || what == ERROR)
        {
            if (isLive())
            {
                mView.loadFundsListFailed();
            }
        }
    }
}
