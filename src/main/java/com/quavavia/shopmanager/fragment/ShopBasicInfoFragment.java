/*
 * Shows a shop's basic details and lets the user turn Alipay and WeChat Pay collection on or off.
 * setShop binds a Shop and shows each payment row only when its enable flag is set. It sets the
 * switches from the shop's current state with listeners detached, after which the shared listener
 * sends 1 or 0 to AliPaySwitchPresenter or WXPaySwitchPresenter. The presenters report back
 * through the ISwitch view callbacks: success shows the server message, while failure shows it
 * when present and flips the switch back without firing the listener. setShop must run after
 * onCreateView, since it writes into the binding.
 */
package com.quavavia.shopmanager.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.IView.ISwitchAliPayView;
import com.quavavia.shopmanager.activity.shop.IView.ISwitchWeixinPayView;
import com.quavavia.shopmanager.activity.shop.presenter.AliPaySwitchPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.WXPaySwitchPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityShopInfoFragmentBinding;

import org.json.JSONObject;

public class ShopBasicInfoFragment extends BaseV4Fragment implements ISwitchAliPayView, ISwitchWeixinPayView {

    private ActivityShopInfoFragmentBinding mBinding;

    /**
     * Null until setShop runs; the switch listener is first attached there, so presenter calls
     * only ever receive a shop that setShop stored.
     */
    private Shop mShop;
    private AliPaySwitchPresenter mAliPaySwitchPresenter;
    private WXPaySwitchPresenter mWXPaySwitchPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and no attach; the returned root becomes the fragment's
        // view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.activity_shop_info_fragment, null, false);
        init();
        return mBinding.getRoot();
    }

    private void init() {
        mAliPaySwitchPresenter = new AliPaySwitchPresenter(this, getActivity(), TAG);
        mWXPaySwitchPresenter = new WXPaySwitchPresenter(this, getActivity(), TAG);
        // Binds the user model's shop if there is one, but row visibility and switch states stay
        // untouched until setShop.
        if (AppApplication.getInstance().mUserModel.mShop != null) {
            mBinding.setShop(AppApplication.getInstance().mUserModel.mShop);
        }
    }


    public void setShop(Shop shop) {
        mBinding.setShop(shop);
        mShop = shop;

        // The cash section hides only when both methods are disabled. Example: Alipay enabled and
        // WeChat disabled keeps the cash section and the Alipay row visible and hides the WeChat
        // row.
        if (!mShop.isAlipayEnable() && !mShop.isWxpayEnable()) {
            mBinding.cashSetLayout.setVisibility(View.GONE);
        } else {
            mBinding.cashSetLayout.setVisibility(View.VISIBLE);
        }

        if (mShop.isAlipayEnable()) {
            mBinding.alipayLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.alipayLayout.setVisibility(View.GONE);
        }

        if (mShop.isWxpayEnable()) {
            mBinding.weixinLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.weixinLayout.setVisibility(View.GONE);
        }

        // Listeners are detached so the setChecked calls below only mirror the shop's state and
        // send no switch request; they are reattached afterwards.
        mBinding.alipaySwitch.setOnCheckedChangeListener(null);
        mBinding.weixinSwitch.setOnCheckedChangeListener(null);

        if (mShop.isAlipay()) {
            mBinding.alipaySwitch.setChecked(true);
        } else {
            mBinding.alipaySwitch.setChecked(false);
        }
        if (mShop.isWxpay()) {
            mBinding.weixinSwitch.setChecked(true);
        } else {
            mBinding.weixinSwitch.setChecked(false);
        }
        mBinding.alipaySwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mBinding.weixinSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * Shared by both switches and dispatched on view id: checked sends 1 and unchecked sends 0,
     * each with the current mShop. Other ids are ignored.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.alipay_switch:
                    if (isChecked) {
                        mAliPaySwitchPresenter.switchAlipay(mShop, 1);
                    } else {
                        mAliPaySwitchPresenter.switchAlipay(mShop, 0);
                    }
                    break;
                case R.id.weixin_switch:
                    if (isChecked) {
                        mWXPaySwitchPresenter.switchWXpay(mShop,  1);
                    } else {
                        mWXPaySwitchPresenter.switchWXpay(mShop, 0);
                    }
                    break;
            }
        }
    };

    /**
     * The switch keeps its new state; only the server's message field is shown.
     */
    @Override
    public void switchAlipaySuccessUpdateUI(JSONObject jsonObject) {
        ToastUtils.show(jsonObject.optString("message"));
    }

    /**
     * The response may be null, in which case no toast is shown. The revert inverts the switch's
     * current state with the listener detached, so undoing the toggle sends no new request.
     */
    @Override
    public void switchAlipayFailUpdateUI(JSONObject jsonObject) {
        if (jsonObject != null){
            ToastUtils.show(jsonObject.optString("message"));
        }
        mBinding.alipaySwitch.setOnCheckedChangeListener(null);
        mBinding.alipaySwitch.setChecked(!mBinding.alipaySwitch.isChecked());
        mBinding.alipaySwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    @Override
    public void switchWeixinSuccessUpdateUI(JSONObject jsonObject) {
        ToastUtils.show(jsonObject.optString("message"));
    }

    /**
     * Same revert as the Alipay failure path, applied to the WeChat switch.
     */
    @Override
    public void switchWeixinFailUpdateUI(JSONObject jsonObject) {
        if (jsonObject !=null) {
            ToastUtils.show(jsonObject.optString("message"));
        }
        mBinding.weixinSwitch.setOnCheckedChangeListener(null);
        mBinding.weixinSwitch.setChecked(!mBinding.weixinSwitch.isChecked());
        mBinding.weixinSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }
}
