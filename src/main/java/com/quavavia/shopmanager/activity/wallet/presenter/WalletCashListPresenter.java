/*
 * Loads one page of cash withdrawal records from wallet/cashing-list, filtered by status and date
 * range, for an ICashListView. loadCashList builds the parameters and passes this presenter as the
 * callback; onResponseFinished parses the reply, re-reads the data object so its list holds
 * Withdraw beans, stores it in mIModel and notifies the view.
 */
package com.quavavia.shopmanager.activity.wallet.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.wallet.IView.ICashListView;
import com.quavavia.shopmanager.activity.wallet.enums.CashStatusEnum;
import com.quavavia.shopmanager.bean.Withdraw;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

public class WalletCashListPresenter extends BasePresenter
{
    /**
     * Replaced on every SUCCESS reply; null until the first one.
     */
    protected IModel<ListModel<Withdraw>> mIModel;

    public IModel<ListModel<Withdraw>> getIModel()
    {
        return mIModel;
    }

    private ICashListView mView;

    public WalletCashListPresenter(Activity mActivity, ICashListView view, String mTag)
    {
        super(mActivity, mTag);
        mView = view;
    }

    public void loadCashList(IEnum type, int page, Date start_time, Date end_time)
    {
        ParamsBuilder params = new ParamsBuilder();

        // A null type omits status; a type whose value equals CashStatusEnum.ALL's value sends
        // status as null; any other type sends its own value. So passing ALL yields a null status
        // entry rather than an absent key.
        if (type != null)
        {
            params.putDataParams("status", CashStatusEnum.ALL.getValue().equals(type.getValue()) ? null : type.getValue());
        }
        params.putDataParams("page", page);
        // This endpoint uses start_date and end_date where the funds list uses start_time and
        // end_time; the start value again comes from the two-argument getTimeStamp with end_time.
        params.putDataParams("start_date", DateTools.getTimeStamp(start_time, end_time));
        params.putDataParams("end_date", DateTools.getTimeStamp(end_time));
        mApi.setURL("wallet/cashing-list");
        mApi.accessNetWork(params.create(), this);

    }

    @Override
    protected void onResponseFinished(int what, JSONObject result)
    {
        if (what == SUCCESS)
        {
            mIModel = new BaseModel<>(new ListModel<Withdraw>());
            mIModel = mIModel.parseObject(result);
            if (mIModel.getData() != null)
            {
                JSONObject data = result.optJSONObject("data");
                // ListModel.class gives fastjson no element type, so list is parsed a second time
                // with Withdraw.class to get typed entries.
                ListModel<Withdraw> model = JSON.parseObject(data.toString(), ListModel.class);
                // When list is missing or empty the re-parsed model is discarded and the
                // parseObject result is kept.
                if (!StringUtils.isEmpty(data.optString("list")))
                {
                    model.list = JSON.parseArray(data.optString("list"), Withdraw.class);
                    mIModel.setData(model);
                }
            }
            if (isLive())
            {
                mView.loadCashListSuccess();
            }
        }
        else if (what == FAIL || what == ERROR)
        {
            if (isLive())
            {
                mView.loadCashListFailed();
            }
        }
    }
}
