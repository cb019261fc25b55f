/*
 * Shows the current shop's rating breakdown: for goods, speed and service it fills three bar
 * widgets and three percentage labels from the score response. The bars get their colour before
 * ShopScorePresenter.loadScore is called, and the presenter reports back through
 * loadScoreSuccessUpdateUI with the raw JSON. The online_score from the same response goes to an
 * optional OnLineScoreCallBack, which must be set before the response arrives to receive it. A
 * failed load changes nothing on screen.
 */
package com.quavavia.shopmanager.activity.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.IView.IShopScoreView;
import com.quavavia.shopmanager.activity.shop.presenter.ShopScorePresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.FragmentShopScoreDetailBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 二级页面  显示得分详情
 **/
public class ShopScoreDetailFragment extends BaseV4Fragment implements IShopScoreView {
    private ShopScorePresenter mShopScorePresenter;
    private FragmentShopScoreDetailBinding mBinding;
    /**
     * Optional receiver of the overall online score; when it is null, nobody is notified.
     */
    private OnLineScoreCallBack mOnLineScoreCallBack;

    public interface OnLineScoreCallBack {
        void onScoreCallBack(double onScore);
    }

    public void setOnLineScoreCallBack(OnLineScoreCallBack mOnLineScoreCallBack) {
        this.mOnLineScoreCallBack = mOnLineScoreCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_shop_score_detail, null, false);
        init();
        return mBinding.getRoot();
    }

    private void init() {
        // Colours are set before the request is made, so the bars are ready when data comes back.
        initView();
        mShopScorePresenter = new ShopScorePresenter(this, getActivity(), TAG);
        Shop shop = AppApplication.getInstance().mUserModel.mShop;
        // No request is made when the user model holds no shop, and the widgets keep their initial
        // state.
        if (shop != null) {
            mShopScorePresenter.loadScore(shop, true);
        }
    }

    private void initView() {
        // All nine bars use the same warning colour.
        mBinding.speedNormalBgp.setShowColor(ContextCompat.getColor(getContext(), R.color.warning));
        mBinding.speedBadBgp.setShowColor(ContextCompat.getColor(getContext(), R.color.warning));
        mBinding.speedGoodBgp.setShowColor(ContextCompat.getColor(getContext(), R.color.warning));
        mBinding.serviceBadBgp.setShowColor(ContextCompat.getColor(getContext(), R.color.warning));
        mBinding.serviceGoodBgp.setShowColor(ContextCompat.getColor(getContext(), R.color.warning));
        mBinding.serviceNormalBgp.setShowColor(ContextCompat.getColor(getContext(), R.color.warning));
        mBinding.goodsGoodBgp.setShowColor(ContextCompat.getColor(getContext(), R.color.warning));
        mBinding.goodsBadBgp.setShowColor(ContextCompat.getColor(getContext(), R.color.warning));
        mBinding.goodsNormalBgp.setShowColor(ContextCompat.getColor(getContext(), R.color.warning));
    }

    @Override
    public void loadScoreSuccessUpdateUI(JSONObject responseObj) {
        JSONObject dataObj;
        if (responseObj != null) {
            // A response without a data object changes nothing, and the callback is not called
            // either.
            dataObj = responseObj.optJSONObject("data");
            if (dataObj == null) {
                return;
            }
            // optDouble returns NaN when online_score is missing or not a number, and that NaN is
            // still passed to the callback.
            double score = dataObj.optDouble("online_score");
            if (mOnLineScoreCallBack != null) {
                mOnLineScoreCallBack.onScoreCallBack(score);
            }
            // Each score array is read by position as good, normal and bad at indexes 0, 1 and 2;
            // a missing array is replaced by an empty one, so every lookup falls back to NaN
            // instead of failing.
            JSONArray jaGoods = dataObj.optJSONArray("goods_score");
            if (jaGoods == null) {
                jaGoods = new JSONArray();
            }
            // Each bar gets 100 together with the percentage. Example: goods_score [80, 15, 5]
            // gives the good bar 80 and the label "80.0%", because a double is joined to the text;
            // a missing entry shows as "NaN%".
            mBinding.goodsGoodBgp.setText(100f, (float) jaGoods.optDouble(0));
            mBinding.goodsGoodValue.setText(jaGoods.optDouble(0) + "%");
            mBinding.goodsNormalBgp.setText(100f, (float) jaGoods.optDouble(1));
            mBinding.goodsNormalValue.setText(jaGoods.optDouble(1) + "%");
            mBinding.goodsBadBgp.setText(100f, (float) jaGoods.optDouble(2));
            mBinding.goodsBadValue.setText(jaGoods.optDouble(2) + "%");

            // Same positional layout as goods_score: good, normal, bad.
            JSONArray jaSpeed = dataObj.optJSONArray("speed_score");
            if (jaSpeed == null) {
                jaSpeed = new JSONArray();
            }
            mBinding.speedGoodBgp.setText(100f, (float) jaSpeed.optDouble(0));
            mBinding.speedGoodValue.setText(jaSpeed.optDouble(0) + "%");
            mBinding.speedNormalBgp.setText(100f, (float) jaSpeed.optDouble(1));
            mBinding.speedNormalValue.setText(jaSpeed.optDouble(1) + "%");
            mBinding.speedBadBgp.setText(100f, (float) jaSpeed.optDouble(2));
            mBinding.speedBadValue.setText(jaSpeed.optDouble(2) + "%");

            // Same positional layout again, for the service bars and labels.
            JSONArray jaServer = dataObj.optJSONArray("service_score");
            if (jaServer == null) {
                jaServer = new JSONArray();
            }
            mBinding.serviceGoodBgp.setText(100f, (float) jaServer.optDouble(0));
            mBinding.serviceGoodValue.setText(jaServer.optDouble(0) + "%");
            mBinding.serviceNormalBgp.setText(100f, (float) jaServer.optDouble(1));
            mBinding.serviceNormalValue.setText(jaServer.optDouble(1) + "%");
            mBinding.serviceBadBgp.setText(100f, (float) jaServer.optDouble(2));
            mBinding.serviceBadValue.setText(jaServer.optDouble(2) + "%");
        }
    }

    /**
     * Nothing is reset, so values from an earlier successful load stay on screen.
     */
    @Override
    public void loadScoreFailUpdateUI() {

    }
}
