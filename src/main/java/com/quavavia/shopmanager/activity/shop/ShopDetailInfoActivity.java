/*
 * Shows one shop's details together with an online-business switch and Alipay and WeChat payment
 * switches. The shop comes from the intent extra "shop", or from the user model when that extra is
 * absent. Every switch change goes through one listener: the online switch posts to
 * "shop/switch-business" and resets itself if the request fails, while the payment switches are
 * handled by their presenters. Pull-to-refresh, loadNetData and a confirmed edit all reload the
 * shop through ShopDetailPresenter. Its success callback rebinds the shop and then realigns the
 * online switch, with the listener detached so that no new request is sent.
 */
package com.quavavia.shopmanager.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import com.android.volley.VolleyError;
import com.common.lib.net.ErrorOperator;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.shop.IView.IShopDetailView;
import com.quavavia.shopmanager.activity.shop.IView.IShopOnlineDetailView;
import com.quavavia.shopmanager.activity.shop.IView.ISwitchAliPayView;
import com.quavavia.shopmanager.activity.shop.IView.ISwitchWeixinPayView;
import com.quavavia.shopmanager.activity.shop.presenter.AliPaySwitchPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.ShopDetailPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.WXPaySwitchPresenter;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityShopDetailInfoBinding;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

import java.util.Map;

import org.json.JSONObject;

/**
 * 门店详情
 */
public class ShopDetailInfoActivity extends BaseActivity implements LoadNetData, IShopDetailView, IShopOnlineDetailView,
        ISwitchAliPayView, ISwitchWeixinPayView {
    private ActivityShopDetailInfoBinding mBinding;
    /**
     * Click handler shared by the header binding and the content binding. It is created in
     * onCreate before createView so that both bindings receive the same instance.
     */
    private Handler mHandler;
    private HeaderCommonBinding mHeaderCommonBinding;
    /**
     * The shop being shown. It is replaced by every successful detail load, and it stays null only
     * when neither the intent nor the user model supplies a shop.
     */
    private Shop mShop;
    private ShopDetailPresenter mShopDetailPresenter;
    private AliPaySwitchPresenter mAliPaySwitchPresenter;
    private WXPaySwitchPresenter mWXPaySwitchPresenter;

    /**
     * One listener serves all switches, told apart by view id. A checked switch sends status 1 and
     * an unchecked switch sends 0. For the online switch, the switch itself is passed along so
     * that a failed request can reset it.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            switch (compoundButton.getId()) {
                case R.id.online_status:
                    if (isChecked) {
                        switchOnlineBs(mShop.shop_id, 1, mBinding.onlineStatus);
                    } else {
                        switchOnlineBs(mShop.shop_id, 0, mBinding.onlineStatus);
                    }
                    break;
                case R.id.alipay_switch:
                    if (isChecked) {
                        mAliPaySwitchPresenter.switchAlipay(mShop, 1);
                    } else {
                        mAliPaySwitchPresenter.switchAlipay(mShop, 0);
                    }
                    break;
                case R.id.weixin_switch:
                    if (isChecked) {
                        mWXPaySwitchPresenter.switchWXpay(mShop, 1);
                    } else {
                        mWXPaySwitchPresenter.switchWXpay(mShop, 0);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        setContentView(createView());
    }

    public View createView() {
        // display state flags for the base view
        BaseView mBaseView = new BaseView(this, this, 7) {

            @Override
            public View createHeaderView() {
                mHeaderCommonBinding = DataBindingUtil.inflate(LayoutInflater.from(ShopDetailInfoActivity.this), R.layout.header_common, null, false);
                mHeaderCommonBinding.titlebarCenterTv.setText(R.string.menu_shop_info);
                mHeaderCommonBinding.titlebarRightCtv.setText(R.string.modify);
                // authController receives the modify button together with the SYSTEM_MODULE and
                // SYSTEM_MODIFY_SHOP rights and the SHOW_HIDE_VIEW operation, and uses them to
                // decide how the button is displayed for the current role.
                AppApplication.getInstance().authController(RoleAuthEnum.SYSTEM_MODULE, RoleAuthEnum.SYSTEM_MODIFY_SHOP, AuthOperaEnum.SHOW_HIDE_VIEW, mHeaderCommonBinding.titlebarRightCtv);
                mHeaderCommonBinding.setHandler(mHandler);
                return mHeaderCommonBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup parent) {
                mBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(ShopDetailInfoActivity.this), R.layout.activity_shop_detail_info, null,
                                false);
                mBinding.setHandler(mHandler);
                // init runs here because it needs mBinding, which exists only from this point on.
                init();
                return mBinding.getRoot();
            }
        };
        return mBaseView;
    }

    private void init() {
        initData();
        regitsterListener();
    }

    private void initData() {
        mShopDetailPresenter = new ShopDetailPresenter(this, this, TAG);
        mAliPaySwitchPresenter = new AliPaySwitchPresenter(this, this, TAG);
        mWXPaySwitchPresenter = new WXPaySwitchPresenter(this, this, TAG);
        // The intent extra takes priority. When it is absent, the shop held by the application's
        // user model is used instead.
        mShop = (Shop) getIntent().getSerializableExtra("shop");
        if (mShop == null) {
            mShop = AppApplication.getInstance().mUserModel.mShop;
        }
        mBinding.setShop(mShop);
        mBinding.lable.tvPrimaryTitle.setText(R.string.shop_basic_info);
        mBinding.lable1.tvPrimaryTitle.setText(R.string.shop_online_info);

        // The starting state is set before the listener is attached at the end of this block, so
        // showing the stored value does not send a switch request.
        if (mShop != null) {
            if (mShop.is_online_business == 1) {
                mBinding.onlineStatus.setChecked(true);
            } else {
                mBinding.onlineStatus.setChecked(false);
            }
        }
        mBinding.onlineStatus.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // The online-shop section appears only when is_online is 1. Otherwise, including when
        // there is no shop, the "shop not exist" placeholder is shown, and its handler offers
        // enableOnlineShop.
        if (mShop != null && mShop.is_online == 1) {
            mBinding.onlineShop.setVisibility(View.VISIBLE);
            mBinding.shopNotExist.setVisibility(View.GONE);
        } else {
            mBinding.onlineShop.setVisibility(View.GONE);
            mBinding.shopNotExist.setVisibility(View.VISIBLE);
        }
    }

    private void regitsterListener() {
        mBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the scroll view is at the very top, so
                // that pulling down in the middle of the content scrolls it instead of reloading.
                mBinding.refreshLayout.setEnabled(mBinding.scrollView.getScrollY() == 0);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void loadNetData() {
         loadData();
    }

    private void loadData() {
        // Without a shop there is no id to request, so nothing is loaded.
        if (mShop != null) {
            mShopDetailPresenter.load(mShop.shop_id);
        }
    }

    @Override
    public void loadShopDetailSuccessUpdateUI() {
        // The refresh spinner is stopped first, whether or not the response carries data.
        mBinding.refreshLayout.setRefreshing(false);
        // If the response has no shop, the shop already shown is kept.
        if (null != mShopDetailPresenter.getIModel().getData()) {
            mShop = mShopDetailPresenter.getIModel().getData();
            if (mShop != null) {
                mBinding.setShop(mShop);
            }
            // The new shop may have a different online state, so the switch is realigned without
            // sending a request.
            loadShop();
        }
    }

    @Override
    public void loadShopDetailFailUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        if (mShopDetailPresenter.getIModel() != null) {
            ToastUtils.show(mShopDetailPresenter.getIModel().getMsg());
        }
    }

    @Override
    public void loadShopOnlineDetailSuccessUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadShopOnlineDetailFailUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        if (mShopDetailPresenter.getIModel() != null) {
            ToastUtils.show(mShopDetailPresenter.getIModel().getMsg());
        }
    }

    @Override
    public void switchAlipaySuccessUpdateUI(JSONObject json) {
        // The server's "message" text is shown as a toast for both success and failure. The same
        // applies to the WeChat callbacks below.
        if (json != null) {
            ToastUtils.show(json.optString("message"));
        }
    }

    @Override
    public void switchAlipayFailUpdateUI(JSONObject json) {
        if (json != null) {
            ToastUtils.show(json.optString("message"));
        }
    }

    @Override
    public void switchWeixinSuccessUpdateUI(JSONObject json) {
        if (json != null) {
            ToastUtils.show(json.optString("message"));
        }
    }

    @Override
    public void switchWeixinFailUpdateUI(JSONObject json) {
        if (json != null) {
            ToastUtils.show(json.optString("message"));
        }
    }

    /**
     * Posts shop_id and is_online_business to "shop/switch-business". On a server failure or a
     * network error, the switch is set back to the opposite of the requested status. For example,
     * if turning it on (status 1) fails, it is unchecked again. The listener is detached during
     * that reset so that the reset is not sent as a new request.
     */
    private void switchOnlineBs(int shopId, final int status, final SwitchButton switchButton) {
        ParamsBuilder builder = new ParamsBuilder().putDataParams("shop_id", shopId)
                .putDataParams("is_online_business", status);
        Map<String, Object> params = builder.create();
        RequestBuilder requestBuilder = new RequestBuilder(this, "shop/switch-business", params, TAG,
                new ResponseOperator(this) {

                    @Override
                    protected void onSuccess(JSONObject item) {
                        ToastUtils.show(item.optString("message"));
                    }

                    @Override
                    protected void onFail(JSONObject item) {
                        super.onFail(item);
                        switchButton.setOnCheckedChangeListener(null);
                        if (status == 1) {
                            switchButton.setChecked(false);
                        } else {
                            switchButton.setChecked(true);
                        }
                        switchButton.setOnCheckedChangeListener(mOnCheckedChangeListener);
                    }
                }).setErrorListener(new ErrorOperator(this) {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        switchButton.setOnCheckedChangeListener(null);
                        if (status == 1) {
                            switchButton.setChecked(false);
                        } else {
                            switchButton.setChecked(true);
                        }
                        switchButton.setOnCheckedChangeListener(mOnCheckedChangeListener);
                    }

                }).setIsRefresh();
        requestBuilder.requestNet();
    }

    public void loadShop() {
        // The listener is detached while the switch is set to Shop.isOnline(mShop), so that
        // matching the server state does not trigger switchOnlineBs.
        mBinding.onlineStatus.setOnCheckedChangeListener(null);
        mBinding.onlineStatus.setChecked(Shop.isOnline(mShop));
        mBinding.onlineStatus.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    public class Handler extends TitleHandler {

        //生成二维码
        public void onQrcode(View view) {
            // The QR code screen is opened only when a shop exists, because it receives that shop.
            if (mShop != null) {
                Intent intent = new Intent(ShopDetailInfoActivity.this, QrcodeActivity.class);
                intent.putExtra("shop", mShop);
                startActivity(intent);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }
        }

        /**
         * 开通便民店
         * @param view view点击
         */
        public void enableOnlineShop(View view) {
            Intent intent = new Intent(ShopDetailInfoActivity.this, ModifyOnLineInfoActivity.class);
            // A new Shop carries only the current shop's id plus starting values: hours from 08:00
            // to 23:59, a delivery price of 30 and a delivery distance of 1000. The "iscreate"
            // extra set to true is passed along with it.
            Shop shop = new Shop();
            shop.shop_id = mShop.shop_id;
            shop.online_end_time = "23:59";
            shop.online_start_time = "08:00";
            shop.online_delivery_price = 30;
            shop.online_delivery_distance = 1000;
            intent.putExtra("shop", shop);
            intent.putExtra("iscreate", true);
            startActivity(intent);
        }

        @Override
        public void onClickLeftIv(View view) {
            super.onClickLeftIv(view);
            finish();
        }

        @Override
        public void onClickRightTv(View view) {
            Intent intent = new Intent(ShopDetailInfoActivity.this, ModifyShopInfoActivity.class);
            intent.putExtra("shop", mShop);
            // The request code lets onActivityResult tell this edit apart from other results.
            startActivityForResult(intent, Constant.REQUEST_SHOP_MODIFY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The shop is reloaded only after a confirmed edit, and a cancelled edit changes nothing.
        if (requestCode == Constant.REQUEST_SHOP_MODIFY && RESULT_OK == resultCode) {
            // The reload goes through the same presenter as pull-to-refresh, so its result arrives
            // in loadShopDetailSuccessUpdateUI.
            mShopDetailPresenter.load(mShop.shop_id);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
