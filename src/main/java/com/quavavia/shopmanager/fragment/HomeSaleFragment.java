/*
 * Shows one retail sales summary card on the home screen for the date choice passed in as the
 * enum_key argument. onAttach reads that enum, and init turns it into a start and end date, titles
 * the card and hooks up its four click areas. The click areas open order or sales reports for that
 * date range. A caller supplies figures through loadSalesInfoSuccessUpdateUI, which applies report
 * permission before filling the bound data. A shop-switch notice with code 1001 clears the
 * figures. The fragment stays registered with the switch-shop resolver from onCreateView until
 * onDestroy.
 */
package com.quavavia.shopmanager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.HomeDateTypeEnum;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.report.ReportSaleOrderActivity;
import com.quavavia.shopmanager.activity.report.ReportSalesActivity;
import com.quavavia.shopmanager.activity.report.ReportSalesHeaderActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewStaticsHeaderSalesBinding;
import com.quavavia.shopmanager.model.StatisticsSalesInfo;
import com.quavavia.shopmanager.observer.SwitchShopResultObserver;
import com.quavavia.shopmanager.observer.SwitchShopResultResolver;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.Date;

/**
 * 首页零售数据
 */
public class HomeSaleFragment extends BaseV4Fragment implements SwitchShopResultObserver,
		View.OnClickListener {
	ViewStaticsHeaderSalesBinding mBinding;
	/**
	 * Date choice from the arguments. When none is given it stays null, which leaves both dates
	 * null and the title prefix empty.
	 */
	private IEnum mIEnum;
	/**
	 * Range sent to the report screens. For every handled choice both ends fall on the same day.
	 */
	private Date mStartDate;
	private Date mEndDate;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Read here so that mIEnum is set before onCreateView calls init.
		Bundle data = getArguments();
		if (data != null) {
			if (data.getSerializable("enum_key") != null) {
				mIEnum = (IEnum) data.getSerializable("enum_key");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflate, ViewGroup group, Bundle data) {
		mBinding = DataBindingUtil.inflate(inflate, R.layout.view_statics_header_sales, group, false);
		mBinding.setUserModel(AppApplication.getInstance().mUserModel);
		AppApplication.getInstance().mSwitchShopResolver.addObserver(this);
		init();
		return mBinding.getRoot();
	}

	private void init() {
		// Example: YESTERDAY gives start = end = DateTools.getDateBefor(2), and
		// YESTERDAY_YESTERDAY uses getDateBefor(3). Any other value leaves both dates null, and
		// they are still put into the report intents.
		if(HomeDateTypeEnum.NOW_TODAY.equals(mIEnum)) {
			mStartDate = new Date();
			mEndDate = new Date();
		}else if(HomeDateTypeEnum.YESTERDAY.equals(mIEnum)) {
			mStartDate = DateTools.getDateBefor(2);
			mEndDate = mStartDate;
		}else if(HomeDateTypeEnum.YESTERDAY_YESTERDAY.equals(mIEnum)) {
			mStartDate = DateTools.getDateBefor(3);
			mEndDate = mStartDate;
		}
		// Title is the enum key followed by the sales-money label. A null enum gives the label
		// alone.
		mBinding.tvTitle.setText((mIEnum == null ? "" : mIEnum.getKey()) + ResourceUtils.getStringAsId(R.string.home_sales_money));
		// Shows a customer price of 0 with two decimals until real data arrives.
		setCustomerPrice(null);
		registerListener(); // 注册监听
	}

	/**
	 * setOnClickListener also makes each view clickable. setContentAuth may later turn
	 * clickability off, so it has to run after this.
	 */
	private void registerListener() {
		mBinding.llvSale.setOnClickListener(this);
		mBinding.llvOne.setOnClickListener(this);
		mBinding.llvTwo.setOnClickListener(this);
		mBinding.llvThree.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch(v.getId()) {
			case R.id.llv_one:
				intent = new Intent(mActivity, ReportSaleOrderActivity.class);
				intent.putExtra("start_date_key", mStartDate);
				intent.putExtra("end_date_key", mEndDate);
				startActivity(intent);
				break;
			// The other three areas open the header-shop sales report or the single-shop one,
			// chosen by isHeaderShop at click time, with the same date range.
			case R.id.llv_two:
			case R.id.llv_three:
			case R.id.llv_sale:
				intent = new Intent();
				if(AppApplication.getInstance().mUserModel.isHeaderShop()) {
					intent.setClass(mActivity, ReportSalesHeaderActivity.class);
				}else {
					intent.setClass(mActivity, ReportSalesActivity.class);
				}
				intent.putExtra("start_date_key", mStartDate);
				intent.putExtra("end_date_key", mEndDate);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Permission styling is applied even when salesInfo is null, so a failed load still shows the
	 * access state. Figures change only for non-null data.
	 */
	public void loadSalesInfoSuccessUpdateUI(StatisticsSalesInfo salesInfo) {
		setContentAuth();
		if(salesInfo != null) {
			setTextData(salesInfo);
		}
	}

	/**
	 * A header shop hides the first and third areas, leaving only the sales area and the second
	 * one.
	 */
	private void setTextData(StatisticsSalesInfo salesInfo) {
		setCustomerPrice(salesInfo);
		mBinding.setUserModel(AppApplication.getInstance().mUserModel);
		mBinding.setSalesInfo(salesInfo);
		if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
			mBinding.llvOne.setVisibility(View.GONE);
			mBinding.llvThree.setVisibility(View.GONE);
		} else {
			mBinding.llvOne.setVisibility(View.VISIBLE);
			mBinding.llvThree.setVisibility(View.VISIBLE);
		}
	}
	
	
	private void setCustomerPrice(StatisticsSalesInfo salesInfo) {
		mBinding.tvThreeKey.setText(R.string.customer_price);
		// Example: amount_average 12.5 is formatted with two decimals and inserted into the price
		// string. Null input formats 0 instead.
		mBinding.tvThreeValue.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat((salesInfo == null ? 0d : salesInfo.amount_average), FormatUtils.DecimalBitEnum.TWO)));
	}

	private void setContentAuth() {
		boolean isHasReportFunction;
		// These four value views are passed to authController with MARK.
		View[] views = new View[] {mBinding.tvAmount, mBinding.tvNum, mBinding.tvProfit, mBinding.tvThreeValue };
		// Header shops check the headquarters report right and other shops check the sale-list
		// report right. The returned flag picks the styling below.
		if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
			isHasReportFunction = AppApplication.getInstance().authController(
					RoleAuthEnum.HEADQUARTERS_MODULE, RoleAuthEnum.HEADQUARTERS_REPORT,
					AuthOperaEnum.MARK, views);
		} else {
			isHasReportFunction = AppApplication.getInstance().authController(
					RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SALE_LIST_REPORT,
					AuthOperaEnum.MARK, views);
		}
		// With access, values are full size and white, and all four areas take clicks. Without it,
		// the row gains top padding, the unit is hidden, the amount uses
		// text_size_permission_enough, values use the fourty_percent_alpha_white color, and the
		// areas stop taking clicks.
		if (isHasReportFunction) {
			mBinding.llv.setPadding(0, 0, 0, 0);
			mBinding.tvAmountUnit.setVisibility(View.VISIBLE);
			mBinding.tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.text_size_xx_large));
			mBinding.tvAmount.setTextColor(ResourceUtils.getColorAsId(R.color.white));
			mBinding.tvProfit.setTextColor(ResourceUtils.getColorAsId(R.color.white));
			mBinding.tvNum.setTextColor(ResourceUtils.getColorAsId(R.color.white));
			mBinding.tvThreeValue.setTextColor(ResourceUtils.getColorAsId(R.color.white));
			mBinding.llvOne.setClickable(true);
			mBinding.llvTwo.setClickable(true);
			mBinding.llvThree.setClickable(true);
			mBinding.llvSale.setClickable(true);
		} else {
			mBinding.llv.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.mini_size), 0, 0);
			mBinding.tvAmountUnit.setVisibility(View.GONE);
			mBinding.tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.text_size_permission_enough));
			mBinding.tvAmount.setTextColor(ResourceUtils.getColorAsId(R.color.fourty_percent_alpha_white));
			mBinding.tvProfit.setTextColor(ResourceUtils.getColorAsId(R.color.fourty_percent_alpha_white));
			mBinding.tvNum.setTextColor(ResourceUtils.getColorAsId(R.color.fourty_percent_alpha_white));
			mBinding.tvThreeValue.setTextColor(ResourceUtils.getColorAsId(R.color.fourty_percent_alpha_white));
			mBinding.llvOne.setClickable(false);
			mBinding.llvTwo.setClickable(false);
			mBinding.llvThree.setClickable(false);
			mBinding.llvSale.setClickable(false);
		}
	}

	@Override
	public void notifyChanged(int obj) {
		// Only code 1001 is handled. Figures are reset to a fresh StatisticsSalesInfo, which also
		// resets the first and third areas' visibility for the current shop. Permission styling is
		// then reapplied.
		if(obj == 1001) {
			setTextData(new StatisticsSalesInfo());
			setContentAuth();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the addObserver call in onCreateView.
		AppApplication.getInstance().mSwitchShopResolver.removeObserver(this);
	}
}
