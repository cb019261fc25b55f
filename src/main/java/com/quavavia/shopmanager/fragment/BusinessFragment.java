/*
 * Shows the shop's business menu as a three-column grid under a title bar, built inside a BaseView
 * whose callbacks inflate the header and the content. onCreateView sets up the header (shop name,
 * menu icon, message icon), fills the adapter from BusinessManager, registers for push-message and
 * auth-update notices, and may fetch the shop's is_zmaipay_enable flag once. Push notices refresh
 * the message icon, and auth changes reload the menu items and reapply title-bar auth. The two
 * observers added in onCreateView are removed in onDestroy.
 */
package com.quavavia.shopmanager.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.message.MessageListActivity;
import com.quavavia.shopmanager.adapter.BusinessAdapter;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Entrance;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.FragmentBusinessBinding;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.observer.AuthUpdateObserver;
import com.quavavia.shopmanager.observer.AuthUpdateResolver;
import com.quavavia.shopmanager.observer.PushMessageObserver;
import com.quavavia.shopmanager.observer.PushMessageResolver;
import com.quavavia.shopmanager.utils.BusinessManager;
import com.quavavia.shopmanager.utils.DividerGridItemDecoration;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class BusinessFragment extends BaseV4Fragment implements LoadNetData, PushMessageObserver, AuthUpdateObserver {

	private FragmentBusinessBinding mBinding;

	// 标题栏
	protected HeaderCommonBinding mHeaderCommonBinding;

	/**
	 * Grid adapter; created in initView, and redrawn on resume and when the pay flag arrives.
	 */
	private BusinessAdapter mBusinessApdate;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle arg2) {

		// 显示状态
		BaseView mBaseView = new BaseView(mActivity, this, 7) {

			// Builds the title bar from the current user model's shop name, shows the message icon
			// and uses the menu selector on the left. The binding is kept in a field because
			// onResume, pushNotify and auth updates change its right icon later.
			@Override
			public View createHeaderView() {
				mHeaderCommonBinding = DataBindingUtil.inflate(inflater, R.layout.header_common, container, false);
				mHeaderCommonBinding.titlebarCenterTv.setText(AppApplication.getInstance().mUserModel.mShop.shop_name);
				mHeaderCommonBinding.titlebarRightIv1.setVisibility(View.VISIBLE);
				mHeaderCommonBinding.titlebarLeftIv.setImageResource(R.drawable.selector_menu);
				mHeaderCommonBinding.setHandler(new Handler());
				updateTitleBarAuth();
				return mHeaderCommonBinding.getRoot();
			}

			@SuppressLint("InflateParams")
			@Override
			public View createContentView(ViewGroup root) {
				// mBinding must be set before init(), which configures its recycler view and
				// creates the adapter.
				mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_business, container, false);

				init();
				return mBinding.getRoot();
			}
		};

		// 监听推送更新
		AppApplication.getInstance().mPushMessageResolver.addObserver(this);
		// Both registrations last until onDestroy. pushNotify and notifyAuthChanged use the header
		// binding, so they rely on createHeaderView having run.
		AppApplication.getInstance().mAuthUpdateResolver.addObserver(this);

		//是否开通掌麦支付
		requestHasEnabledZMPay();

		return mBaseView;
	}

	/**
	 * Sends the shop/detail request only while the cached flag is still the -1 placeholder, so
	 * later creations reuse the stored value. From the response, the data object is parsed into a
	 * Shop. Only is_zmaipay_enable is copied into the shared user model, and then the grid is
	 * redrawn.
	 */
	private void requestHasEnabledZMPay() {
		//	等于-1说明第一次进来没有值
		if(AppApplication.getInstance().mUserModel.mShop.is_zmaipay_enable == -1) {
			WeakReference<Activity> activity = new WeakReference<Activity>(getActivity());
			Api mApi = new Api(activity, getActivity().getClass().getSimpleName());
			mApi.setIsProp(true);
			ParamsBuilder params = new ParamsBuilder();
			mApi.setURL("shop/detail");
			mApi.accessNetWork(params.create(),new IOnFinishedListner() {
				@Override
				public void onExcuteResponseHandle(int type, JSONObject response) {
					Gson mGson = new Gson();
					Shop shop = mGson.fromJson(response.optJSONObject("data").toString(), Shop.class);
					AppApplication.getInstance().mUserModel.mShop.is_zmaipay_enable = shop.is_zmaipay_enable;
					mBusinessApdate.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Each return to the fragment refreshes the message icon and redraws the grid, so it picks up
	 * changes made to the shared user model. Both fields are only assigned inside the BaseView
	 * callbacks.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 是否有消息
		AppApplication.getInstance().setMessageIcon(mHeaderCommonBinding.titlebarRightIv1);
		mBusinessApdate.notifyDataSetChanged();
	}

	// 标题点击事件
	public class Handler extends TitleHandler {

		/**
		 * Casts the host to SlidingFragmentActivity. Any other host activity makes this click
		 * throw.
		 */
		@Override
		public void onClickLeftIv(View v) {
			((SlidingFragmentActivity) mActivity).toggle();
		}

		@Override
		public void onClickRightIv1(View v) {
			// 跳转
			Intent intent = new Intent(mActivity, MessageListActivity.class);
			startActivity(intent);
		}
	}

	private void init() {
		initView();
	}

	private void initData() {
		new Entrance();
	}

	private void initView() {
		mBusinessApdate = new BusinessAdapter(mActivity);
		// 业务菜单
		setData();
		// Three columns per row, with grid dividers. setData has already filled the adapter before
		// it is attached.
		mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
		mBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mActivity));
		mBinding.recyclerView.setAdapter(mBusinessApdate);
	}

	// 业务菜单
	private void setData() {
		mBusinessApdate.setDataList(BusinessManager.getBusinessItems(mActivity));

	}

	/**
	 * Hands the message icon to authController with PROMPT and no module or function.
	 */
	private void updateTitleBarAuth() {
		if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
			// 总店权限控制
			AppApplication
					.getInstance()
					.authController(null, null, AuthOperaEnum.PROMPT,
							mHeaderCommonBinding.titlebarRightIv1);
		} else {
			AppApplication
					.getInstance()
					.authController(null, null, AuthOperaEnum.PROMPT,
							mHeaderCommonBinding.titlebarRightIv1);
		}
	}

	// 通知change 权限发生改变
	@Override
	public void notifyAuthChanged() {
		// Rebuilds the menu items from BusinessManager first, then reapplies title-bar auth.
		setData();
		authUpdate();

	}

	private void authUpdate() {

		updateTitleBarAuth();
	}

	@Override
	public void loadNetData() {

	}

	@Override
	public void pushNotify() {
		// 是否有消息
		AppApplication.getInstance().setMessageIcon(mHeaderCommonBinding.titlebarRightIv1);
	}

	/**
	 * Unregisters from both resolvers so they stop calling back into a destroyed fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		AppApplication.getInstance().mPushMessageResolver.removeObserver(this);
		AppApplication.getInstance().mAuthUpdateResolver.removeObserver(this);

	}

}
