/*
 * Asks the server to print price tags for a list of goods. printTAG collects the barcode of each
 * goods into a JSON array and sends it as bar_code_list with the chosen progress and
 * failure-prompt setting. onResponseFinished passes the whole response object to the view's
 * success or failure callback while the view is live.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IPrintPriceTagView;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印标签
 *
 */
public class PrintPriceTagPresenter extends BasePresenter {
    private IPrintPriceTagView mView;

    public PrintPriceTagPresenter(Activity mActivity, IPrintPriceTagView view, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    public void printTAG(List<Goods> goodsList, boolean isProgress) {
        JSONArray goodsBarCodeJa = new JSONArray();
        // goodsList must not be null; an empty list sends an empty array.
        int len = goodsList.size();
        for (int i = 0; i < len; i++) {
            try {
                // Barcodes keep list order, so item i goes to index i; a JSONException is only
                // logged, and the request is still sent.
                goodsBarCodeJa.put(i, goodsList.get(i).bar_code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Map map = new ParamsBuilder()
                .putDataParams("bar_code_list", goodsBarCodeJa)
                .create();
        mApi.setIsProp(isProgress);
        mApi.setmFailPromp(isProgress);
        mApi.setURL("goods/print-price-tag");
        mApi.accessNetWork(map, this);
    }

    @Override
    protected void onResponseFinished(int taskid, JSONObject result) {
        if (taskid == SUCCESS) {
            if (isLive())
                mView.printSuccess(result);
        } else if (taskid == FAIL || taskid == ERROR) {
            if (isLive())
                mView.printFailed(result);
        }
    }
}
