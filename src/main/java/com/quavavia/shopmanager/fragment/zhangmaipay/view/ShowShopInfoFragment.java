/*
 * Shows a merchant's registration record: names, address, licence, legal person, payout account
 * and three document photos. initData picks the source. When the review status is
 * REVIEW_STATUS_NO_PAY, it shows the cached ShopListInfo.ShopInfo from ZMPayInfo at once through
 * showShopInfo. Otherwise it asks the presenter to load the record by SHOP_NUMBER, and the
 * resulting ShopInfoBean is rendered in refreshUi. Both render paths fill the same views bound in
 * initView and turn the numeric type and account-type codes into labels. Photos load
 * asynchronously through Volley with a placeholder image.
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
import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.ShopListInfo;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.ShowShopInfoContract;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.ShowShopInfoModel;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ShopInfoBean;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;
import com.quavavia.shopmanager.fragment.zhangmaipay.presenter.ShowShopInfoPresenter;

/**
 * 展示店铺信息
 */
public class ShowShopInfoFragment extends BaseQuavaviaFragment<ShowShopInfoPresenter> implements ShowShopInfoContract.View {

	private TextView tvShopType;//业态
	private TextView tvSignboard;//招牌名称
	private TextView tvShopAddress;//营业地址
	private TextView tvShopName;//商户全称
	private TextView tvShopPhone;//商户电话
	private TextView tvLocation;//所在地

	private TextView tvRegisterNumber;//工商注册号
	private TextView tvLicenseValidterm;//执照有效期

	private TextView tvCorporationName; //法定代表人姓名
	private TextView tvCorporationId; //法定代表人证件号码
	private TextView tvCorporationPhone; //法定代表人电话
	private TextView tvCorporationValidterm; //法定代表人证件有效期

	private TextView tvAccountName;//收款账户户名
	private TextView tvAccountType;//收款账户类型
	private TextView tvReceiveAccount;//收款账号
	private TextView tvBank;//开户行
	private ImageView ivLicense;//营业执照
	private ImageView ivCorporationFront;//法人身份证正面
	private ImageView ivCorporationBack;//法人身份证反面
	/**
	 * Indexed by type minus 2, so type "2" shows 个体户 and "3" shows 企事业; the type must be 2 or 3 to
	 * stay inside the array.
	 */
	private String[] dataShopType = {"个体户", "企事业"};
	/**
	 * Holds the city id of the last rendered record, taken alongside the city name shown in
	 * tvLocation.
	 */
	private String cityId;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// createApi runs before the base class inflates the view, so mPresenter must already exist
		// when onCreateView is called.
		mPresenter.createApi(getActivity());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected int resLayout() {
		return R.layout.fragment_show_shop_info;
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		tvShopType = (TextView) rootView.findViewById(R.id.tv_shop_type_fragment_show_shop_info);//业态
		tvSignboard = (TextView) rootView.findViewById(R.id.tv_signboard_fragment_show_shop_info);//招牌名称
		tvShopAddress = (TextView) rootView.findViewById(R.id.tv_shop_address_fragment_show_shop_info);//营业地址
		tvShopName = (TextView) rootView.findViewById(R.id.tv_shop_name_fragment_show_shop_info);//门店全称
		tvShopPhone = (TextView) rootView.findViewById(R.id.tv_shop_phone_fragment_show_shop_info);//门店电话
		tvLocation = (TextView) rootView.findViewById(R.id.tv_shop_location_fragment_show_shop_info);//所在地

		tvRegisterNumber = (TextView) rootView.findViewById(R.id.tv_register_number_fragment_show_shop_info);//工商注册号
		tvLicenseValidterm = (TextView) rootView.findViewById(R.id.tv_license_validterm_fragment_show_shop_info);//执照有效期

		tvCorporationName = (TextView) rootView.findViewById(R.id.tv_legalperson_name_fragment_show_shop_info);//法人姓名
		tvCorporationId = (TextView) rootView.findViewById(R.id.tv_legalperson_id_fragment_show_shop_info);//法人身份证号
		tvCorporationPhone = (TextView) rootView.findViewById(R.id.tv_legalperson_phone_fragment_show_shop_info);//法人手机号
		tvCorporationValidterm = (TextView) rootView.findViewById(R.id.tv_legalperson_validterm_fragment_show_shop_info);//法人证件有效期

		tvAccountType = (TextView) rootView.findViewById(R.id.tv_account_type_fragment_show_shop_info);//账户类型
		tvAccountName = (TextView) rootView.findViewById(R.id.tv_account_name_fragment_show_shop_info);//账户名称
		tvReceiveAccount = (TextView) rootView.findViewById(R.id.tv_receive_account_fragment_show_shop_info);//收款账户
		tvBank = (TextView) rootView.findViewById(R.id.tv_bank_fragment_show_shop_info);//开户行

		ivLicense = (ImageView) rootView.findViewById(R.id.iv_license_fragment_show_shop_info);//营业执照照片
		ivCorporationFront = (ImageView) rootView.findViewById(R.id.iv_front_legalperson_identify_fragment_shop_info);
		ivCorporationBack = (ImageView) rootView.findViewById(R.id.iv_back_legalperson_identify_fragment_shop_info);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The cached record is used only for the NO_PAY status and only when it is non-null. Any
		// other case falls through to loading by shop number. With neither a record nor a number,
		// the views stay as laid out.
		if (ZMPayInfo.REVIEW_STATUS == ZMPayInfo.REVIEW_STATUS_NO_PAY && ZMPayInfo.SHOPINFO != null) {
			showShopInfo(ZMPayInfo.SHOPINFO);
		} else if (!TextUtils.isEmpty(ZMPayInfo.SHOP_NUMBER)) {
			// Returns nothing here; the loaded ShopInfoBean comes back through refreshUi.
			mPresenter.loadShopInfo(ZMPayInfo.SHOP_NUMBER);
		}
	}

	@Override
	protected ShowShopInfoPresenter createPresenter() {
		return new ShowShopInfoPresenter(this, new ShowShopInfoModel());
	}

	/**
	 * Renders a loaded ShopInfoBean. The type view first receives the raw code, and the label
	 * lookup further down replaces it when type is non-null.
	 */
	@Override
	public void refreshUi(ShopInfoBean shopInfoBean) {
		//注意外部样式要和后台返回的数据对应才能set到view上

		tvShopType.setText(shopInfoBean.type);
		tvSignboard.setText(shopInfoBean.brand_name);//招牌名称
		tvShopAddress.setText(shopInfoBean.address);
		tvShopName.setText(shopInfoBean.mct_name);//门店全称
		tvShopPhone.setText(shopInfoBean.tel);//门店电话
		tvRegisterNumber.setText(shopInfoBean.bl_no);
		tvLicenseValidterm.setText(shopInfoBean.bl_sdate + " - " + shopInfoBean.bl_edate);

		tvCorporationName.setText(shopInfoBean.boss_name);//法人姓名
		tvCorporationId.setText(shopInfoBean.boss_id_no);//法人身份证号
		tvCorporationPhone.setText(shopInfoBean.boss_tel);//法人手机号
		tvCorporationValidterm.setText(shopInfoBean.boss_sdate + " - " + shopInfoBean.boss_edate); //法定代表人证件有效期

		tvAccountName.setText(shopInfoBean.account_name);
		tvReceiveAccount.setText(shopInfoBean.account_no);
		tvBank.setText(shopInfoBean.bank_name);

		if (shopInfoBean.type != null) {
			// Worked example: type "3" gives index 3 - 2 = 1, which shows 企事业.
			String shopType = dataShopType[Integer.valueOf(shopInfoBean.type) - 2];
			tvShopType.setText(shopType);
		}
		// Code 1 shows 对公 and 2 shows 对私; any other code leaves tvAccountType unchanged, so a
		// reused view keeps the previous record's label.
		if (Integer.valueOf(shopInfoBean.account_type) == 1) {  //1-对公 2-对私
			tvAccountType.setText("对公");
		} else if (Integer.valueOf(shopInfoBean.account_type) == 2) {
			tvAccountType.setText("对私");
		}


		cityId = shopInfoBean.cityid;
		tvLocation.setText(shopInfoBean.cityname);

		//图片展示
		//法人身份证反面
		loadImage(shopInfoBean.boss_back_full, ivCorporationBack);

		//法人身份证正面
		loadImage(shopInfoBean.boss_positive_full, ivCorporationFront);

		//营业执照
		loadImage(shopInfoBean.bl_pic_full, ivLicense);
	}

	/**
	 * Renders a cached list entry with the same field mapping as refreshUi, except that the type
	 * view never gets the raw code, so with a null type it keeps what it showed before. It writes
	 * to the views bound in initView, so it must run only after them.
	 */
	public void showShopInfo(ShopListInfo.ShopInfo shopInfo) {
		tvSignboard.setText(shopInfo.brand_name);//招牌名称
		tvShopAddress.setText(shopInfo.address);
		tvShopName.setText(shopInfo.mct_name);//门店全称
		tvShopPhone.setText(shopInfo.tel);//门店电话
		tvRegisterNumber.setText(shopInfo.bl_no);
		tvLicenseValidterm.setText(shopInfo.bl_sdate + " - " + shopInfo.bl_edate);
		tvCorporationName.setText(shopInfo.boss_name);//法人姓名
		tvCorporationId.setText(shopInfo.boss_id_no);//法人身份证号
		tvCorporationPhone.setText(shopInfo.boss_tel);//法人手机号
		tvCorporationValidterm.setText(shopInfo.boss_sdate + " - " + shopInfo.boss_edate); //法定代表人证件有效期
		tvAccountName.setText(shopInfo.account_name);
		tvReceiveAccount.setText(shopInfo.account_no);
		tvBank.setText(shopInfo.bank_name);
		if (shopInfo.type != null) {
			String shopType = dataShopType[Integer.valueOf(shopInfo.type) - 2];
			tvShopType.setText(shopType);
		}
		if (Integer.valueOf(shopInfo.account_type) == 1) {  //1-对公 2-对私
			tvAccountType.setText("对公");
		} else if (Integer.valueOf(shopInfo.account_type) == 2) {
			tvAccountType.setText("对私");
		}


		cityId = shopInfo.cityid;
		tvLocation.setText(shopInfo.cityname);

		//图片展示
		//法人身份证反面
		loadImage(shopInfo.boss_back_full, ivCorporationBack);

		//法人身份证正面
		loadImage(shopInfo.boss_positive_full, ivCorporationFront);

		//营业执照
		loadImage(shopInfo.bl_pic_full, ivLicense);
	}

	/**
	 * 设置网络图片
	 *
	 * @param url
	 * @param iv
	 */
	private void loadImage(String url, ImageView iv) {
		// getImageListener shows default_img while the bitmap is missing and again on failure,
		// since the same resource is passed for both. get then fetches url asynchronously, and the
		// listener sets the bitmap on iv.
		ImageLoader imageLoader = Volley.getImageLoader(AppApplication.getInstance());
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv, R.mipmap.default_img, R.mipmap.default_img);
		imageLoader.get(url, listener);
	}
}
