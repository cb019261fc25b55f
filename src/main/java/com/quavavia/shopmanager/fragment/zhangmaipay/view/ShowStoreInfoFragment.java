/*
 * Shows one store's name, address, phone, city and photos of its storefront, cash desk and
 * interior. initData asks the presenter to load the record only when ZMPayInfo.STORE_NUMBER is
 * non-empty. The returned StoreInfoBean reaches refreshUi, which fills the views bound in initView
 * and starts the Volley image loads. There is no cached record to fall back on, so without a store
 * number the screen stays as laid out.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaFragment;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.ShowStoreInfoContract;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.ShowStoreInfoModel;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.StoreInfoBean;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;
import com.quavavia.shopmanager.fragment.zhangmaipay.presenter.ShowStoreInfoPresenter;

import java.util.Map;

/**
 * 展示门店信息
 */
public class ShowStoreInfoFragment extends BaseQuavaviaFragment<ShowStoreInfoPresenter> implements ShowStoreInfoContract.View {

	private Map<String, String> shopInfoMap;
	private TextView tvName;//门店名称
	private TextView tvAddress;//门店地址
	private TextView tvPhone;//门店联系电话
	private TextView tvLocation;//所在地
	private ImageView ivStoreFace;
	private ImageView ivCashDest;
	private ImageView ivStoreEnvironment;
	/**
	 * Holds the city id of the last refreshed store, next to the city name shown in tvLocation.
	 */
	private String cityId;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The Api is created with the activity before the base class inflates the view, so
		// mPresenter must already be set by then.
		mPresenter.createApi(getActivity());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	protected int resLayout() {
		return R.layout.fragment_show_store_info;
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		// Only binds views; no text is set here, and refreshUi needs these fields to be non-null.
		tvName = (TextView) rootView.findViewById(R.id.tv_store_name_fragment_show_store_info);
		tvAddress = (TextView) rootView.findViewById(R.id.tv_store_address_fragment_show_store_info);
		tvLocation = (TextView) rootView.findViewById(R.id.tv_store_location_fragment_show_store_info);
		tvPhone = (TextView) rootView.findViewById(R.id.tv_store_phone_fragment_show_store_info);
		ivStoreFace = (ImageView) rootView.findViewById(R.id.iv_store_face_fragment_show_store_info);
		ivCashDest = (ImageView) rootView.findViewById(R.id.iv_cash_dest_fragment_show_store_info);
		ivStoreEnvironment = (ImageView) rootView.findViewById(R.id.iv_store_environment_fragment_show_store_info);

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// TextUtils.isEmpty is true for both null and "", so either value skips the request.
		if (!TextUtils.isEmpty(ZMPayInfo.STORE_NUMBER)) {
			mPresenter.loadStoreInfo(ZMPayInfo.STORE_NUMBER);
		}
	}

	@Override
	protected ShowStoreInfoPresenter createPresenter() {
		return new ShowStoreInfoPresenter(this, new ShowStoreInfoModel());
	}

	/**
	 * Renders one StoreInfoBean; pic1_full, pic2_full and pic3_full go to the storefront, cash
	 * desk and interior views in that order.
	 */
	@Override
	public void refreshUi(StoreInfoBean storeInfoBean) {

		tvName.setText(storeInfoBean.shop_full_name);
		tvAddress.setText(storeInfoBean.address);
		tvPhone.setText(storeInfoBean.tel);//门店联系电话
		tvLocation.setText(storeInfoBean.cityname);
		cityId = storeInfoBean.cityid;

		//门头照
		loadImage(storeInfoBean.pic1_full, ivStoreFace);

		//收银台
		loadImage(storeInfoBean.pic2_full, ivCashDest);

		//店内环境
		loadImage(storeInfoBean.pic3_full, ivStoreEnvironment);
	}

	/**
	 * default_img shows until the bitmap arrives and also on failure. The fetch is asynchronous,
	 * so a photo may appear after the text is already set.
	 */
	private void loadImage(String url, ImageView iv) {
		ImageLoader imageLoader = Volley.getImageLoader(AppApplication.getInstance());
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv, R.mipmap.default_img, R.mipmap.default_img);
		imageLoader.get(url, listener);
	}
}
