/*
 * Loads one product's inventory change records page by page and reports the outcome to an
 * IGoodsRecordView. load builds the request parameters and sends them to
 * "goods/goods-inventory-change". The network layer then calls onResponseFinished, which parses
 * the reply with fastjson into mIModel before it signals the view. mIModel is public and is set
 * before the success callback, so a view can read it there. Failure and error both go to the same
 * fail callback, and no callback fires once isLive reports false.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsRecordView;
import com.quavavia.shopmanager.bean.GoodsRecord;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品进销存记录数据加载事件类
 */
public class GoodRecordDetailPresenter extends BasePresenter {

    /**
     * Null until the first successful response, and replaced on each one after that.
     */
    public IModel<ListModel<GoodsRecord>> mIModel;
    private IGoodsRecordView mView;

    /**
     * 商品进销存数据加载方法
     *
     * @param act : 要使用此类的UI实例
     */
    public GoodRecordDetailPresenter(Activity act, IGoodsRecordView view, String TAG) {
        super(act, TAG);
        mView = view;
    }

    @Override
    public void onResponseFinished(int requestCode, JSONObject responseDic) {
        if (requestCode == SUCCESS) {
            mIModel = new BaseModel<ListModel<GoodsRecord>>(new ListModel<GoodsRecord>());
            //基础数据模型转化
            mIModel = JSON.parseObject(responseDic.toString(), BaseModel.class);
            if (mIModel != null) {
                //data 数据模型
                JSONObject dataJson = responseDic.optJSONObject("data");
                ListModel<GoodsRecord> mQueryModel = JSON.parseObject(dataJson.toString(), ListModel.class);
                // optString returns an empty string when "list" is absent, and the check below
                // then skips the typed parse, leaving the list as the ListModel parse produced it.
                String listStr = dataJson.optString("list");

                if (!StringUtils.isEmpty(listStr)) {
                    //list 数据模型
                    List<GoodsRecord> mDatas = JSON.parseArray(listStr, GoodsRecord.class);
                    mQueryModel.list = mDatas;
                }
                mIModel.setData(mQueryModel);
            }
            // The success callback fires even when the envelope parse yields null.
            if (isLive()) {
                mView.loadGoodsRecordSuccessUpdateUI();
            }
        } else if (requestCode == FAIL) {
            if (isLive()) {//界面在生命周期内
                mView.loadGoodsRecordFailUpdateUI();
            }

        } else if (requestCode == ERROR) {
            if (isLive()) {//界面在生命周期内
                mView.loadGoodsRecordFailUpdateUI();
            }
        }
    }

    /**
     * pageIndex is sent as "page". Both dates are converted with DateTools.getTimeStamp, and the
     * start conversion is given both dates. isProp is passed to mApi before the request goes out.
     */
    public void load(String goods_id, int change_from, Date start_date, Date end_date, int pageIndex, boolean isProp) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putDataParams("goods_id", goods_id).putDataParams("change_from", change_from).putDataParams("page", pageIndex);
        builder.putDataParams("start_date",DateTools.getTimeStamp(start_date,end_date)).putDataParams("end_date",DateTools.getTimeStamp(end_date));
        Map<String, Object> params = builder.create();
        mApi.setIsProp(isProp);
        mApi.setURL("goods/goods-inventory-change");
        mApi.accessNetWork(params, this);
    }
}
