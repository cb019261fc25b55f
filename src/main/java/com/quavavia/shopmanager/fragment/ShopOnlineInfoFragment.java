/*
 * Shows a shop's online-business settings and lets the user turn online business on or off. The
 * host must call setShop after onCreateView, because setShop writes through mBinding, which is
 * only created there. setShop fills the binding and picks which of two panels is visible from the
 * user model's shop. It also sets the switch from the shop's data with the listener detached. Once
 * the listener is attached again, each user toggle sends a request through switchOnlineBs, which
 * puts the switch back if the request fails or errors. Handler.enableOnlineShop opens the edit
 * screen with a new Shop filled with default values.
 */
package com.quavavia.shopmanager.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.android.volley.VolleyError;
import com.common.lib.net.ErrorOperator;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.ModifyOnLineInfoActivity;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityShopOnlineInfoFragmentBinding;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商家上线信息
 *
 */
public class ShopOnlineInfoFragment extends BaseV4Fragment {

    private ActivityShopOnlineInfoFragmentBinding mBinding;
    /**
     * Null until setShop runs; the switch listener and Handler both read its shop_id.
     */
    private Shop mShop;
    /**
     * 修改营业状态
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Sends 1 for on and 0 for off, the same values setShop compares is_online_business
            // against.
            if (isChecked) {
                switchOnlineBs(mShop.shop_id, 1, mBinding.onlineStatus);
            } else {
                switchOnlineBs(mShop.shop_id, 0, mBinding.onlineStatus);
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the root view is returned so the
        // fragment framework attaches it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.activity_shop_online_info_fragment, null, false);
        init();
        return mBinding.getRoot();
    }


    private void init() {

    }

    /**
     * A null shop leaves the binding's previous shop in place, but it still sets mShop to null and
     * leaves the switch off.
     */
    public void setShop(Shop shop) {
        if (shop != null) {
            mBinding.setShop(shop);
        }

        if (AppApplication.getInstance().mUserModel.mShop != null) {
            mBinding.setBshop(AppApplication.getInstance().mUserModel.mShop);
        }

        // shopExist is shown only when the user model's shop is non-null and isOnline() returns
        // true; in every other case shopNotExist is shown instead.
        if (AppApplication.getInstance().mUserModel.mShop != null && AppApplication.getInstance().mUserModel.mShop.isOnline()) {
            mBinding.shopExist.setVisibility(View.VISIBLE);
            mBinding.shopNotExist.setVisibility(View.GONE);
        } else {
            mBinding.shopExist.setVisibility(View.GONE);
            mBinding.shopNotExist.setVisibility(View.VISIBLE);
        }
        mShop = shop;
        mBinding.setHandler(new Handler());
        // The listener is removed before setChecked so that loading the stored state does not send
        // a switch request; it is attached again once the position is set.
        mBinding.onlineStatus.setOnCheckedChangeListener(null);
        // The switch is checked only for is_online_business == 1; any other value, or a null shop,
        // leaves it off.
        if (shop != null && shop.is_online_business == 1) {
            mBinding.onlineStatus.setChecked(true);
        } else {
            mBinding.onlineStatus.setChecked(false);
        }
        mBinding.onlineStatus.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * 修改线上营业状态，失败时将开关恢复原状态
     */
    private void switchOnlineBs(int shopId, final int status, final SwitchButton switchButton) {
        // status is the value being requested; on failure the switch is set to its opposite, so a
        // failed request for 1 turns the switch back off.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putDataParams("shop_id", shopId);
        paramsBuilder.putDataParams("is_online_business", status);
        Map<String, Object> params = paramsBuilder.create();
        // On success only the server's "message" text is shown; the switch already shows the new
        // state, so it is left as it is.
        RequestBuilder builder = new RequestBuilder(getActivity(), "shop/switch-business", params, TAG, new ResponseOperator(getActivity()) {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                ToastUtils.show(jsonObject.optString("message"));
            }

            @Override
            protected void onFail(JSONObject jsonObject) {
                // Base failure handling runs first, then the switch is reverted with the listener
                // detached so the revert does not send another request.
                super.onFail(jsonObject);
                switchButton.setOnCheckedChangeListener(null);
                if (status == 1) {
                    switchButton.setChecked(false);
                } else {
                    switchButton.setChecked(true);
                }
                switchButton.setOnCheckedChangeListener(mOnCheckedChangeListener);

            }
        }).setErrorListener(new ErrorOperator(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A transport error rolls the switch back the same way a server-side failure does.
                super.onErrorResponse(volleyError);
                switchButton.setOnCheckedChangeListener(null);
                if (status == 1) {
                    switchButton.setChecked(false);
                } else {
                    switchButton.setChecked(true);
                }
                switchButton.setOnCheckedChangeListener(mOnCheckedChangeListener);
            }
        }).setIsRefresh();
        builder.requestNet();

    }

    public class Handler {
        public void enableOnlineShop(View view) {
            // Builds a new Shop that carries only mShop's id plus defaults: hours 08:00 to 23:59,
            // delivery price 30, delivery distance 1000. It is passed with "iscreate" set to true.
            Intent intent = new Intent(getActivity(), ModifyOnLineInfoActivity.class);
            Shop shop = new Shop();
            shop.shop_id = mShop.shop_id;
            shop.online_end_time = "23:59";
            shop.online_start_time = "08:00";
            shop.online_delivery_price = 30;
            shop.online_delivery_distance = 1000;
            intent.putExtra("shop", shop);
            intent.putExtra("iscreate", true);
            ShopOnlineInfoFragment.this.startActivity(intent);
        }
    }

}
