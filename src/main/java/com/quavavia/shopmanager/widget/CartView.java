/*
 * Shows a cart bar for one supplier, with the total price, the unit and SKU counts, a checkout
 * button and a collapsible list of that supplier's goods in the shared application cart. While
 * attached it registers with CartResolver as a CartObserver. Every removal, edit or general change
 * notice re-runs loadBuyData, which rebuilds the totals and the button state from the cart. The
 * inner Handler is bound into the layout, so its methods get the clicks that toggle the list,
 * clear the cart and start checkout. setOSupplier and bindActivity must be called first, because
 * loadBuyData reads the supplier's delivery_price and doBuy launches from the bound activity.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.common.lib.utils.CommonLog;
import com.common.lib.utils.StringUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.purchase.PurchaseConfirmActivity;
import com.quavavia.shopmanager.adapter.CartGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.databinding.ViewCartBinding;
import com.quavavia.shopmanager.databinding.ViewCartEmptyBinding;
import com.quavavia.shopmanager.model.Cart;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.observer.CartObserver;
import com.quavavia.shopmanager.observer.CartResolver;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.List;

public class CartView extends FrameLayout implements CartObserver{
	private ViewCartBinding mBinding;
	private Context mContext;
	/**
	 * 购物车
	 */
	private Cart mCart = AppApplication.getInstance().mCart;
	private CartGoodsAdapter mCartGoodsAdapter;
	/**
	 * Supplier whose goods this bar lists; its delivery_price is the minimum total that
	 * loadBuyData requires before checkout is enabled.
	 */
	private OSupplier mSupplier;
	/**
	 * Activity that starts checkout for a result; set by bindActivity and cleared on detach, so
	 * doBuy needs bindActivity again after a re-attach.
	 */
	private Activity mActivity;

	public void setOSupplier(OSupplier supplier) {
		mSupplier = supplier;
	}

	public CartView(Context context) {
		this(context, null);
	}

	public CartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Inflates view_cart as a child of this FrameLayout; the handler set next receives the
		// layout's click bindings.
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_cart, this, true);
		mBinding.setHandler(new Handler());
		initCartView();
	}

	@Override protected void onAttachedToWindow() {
		CommonLog.i("onAttachedToWindow: " + this);
		// Registering on attach and removing on detach means the resolver only notifies this view
		// while it is on screen.
		CartResolver.addCartObserver(this);
		super.onAttachedToWindow();
	}

	@Override protected void onDetachedFromWindow() {
		CommonLog.i("onDetachedFromWindow: " + this);
		mActivity = null;
		CartResolver.removeCartObserver(this);
		super.onDetachedFromWindow();
	}

	public void bindActivity(Activity activity) {
		mActivity = activity;
	}


	public View getCartView(){
		return null;
	}

	/**
	 * 设置购物车视图内容
	 */
	private void initCartView(){
		mCartGoodsAdapter = new CartGoodsAdapter(mContext);
		DividerDecoration divider = new DividerDecoration.Builder(mContext)
				.setHeight(R.dimen.ware_record_divider_height)
				.setPadding(0.0F)
				.setColorResource(R.color.bg_main)
				.build();
		mBinding.goodsList.addItemDecoration(divider);
		mBinding.goodsList.setLayoutManager(new LinearLayoutManager(mContext));
		mBinding.goodsList.setAdapter(mCartGoodsAdapter, false);
		// The list only shows cart rows, so pull-to-refresh, load-more and empty-state refresh are
		// all switched off.
		mBinding.goodsList.setPullRefreshEnabled(false);
		mBinding.goodsList.setLoadMoreEnabled(false);
		mBinding.goodsList.setEmptyRefreshEnable(false);
		// The empty view is inflated with no parent, given full-width and wrap-height params and
		// added to the list's own parent before it is set as the list's empty view.
		ViewCartEmptyBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_cart_empty, null, false);
		emptyBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		((ViewGroup)mBinding.goodsList.getParent()).addView(emptyBinding.getRoot());
		mBinding.goodsList.setEmptyEnable(false);
		mBinding.goodsList.setEmptyView(emptyBinding.getRoot());
	}

	/**
	 * 显示/隐藏购物车详情
	 */
	private void hideOrShowCartDetail(){
		CommonLog.i("hideOrShowCartDetail");
		// Any state other than VISIBLE, INVISIBLE as well as GONE, counts as hidden and is
		// switched to VISIBLE.
		if(mBinding.detail.getVisibility() == VISIBLE){
			mBinding.detail.setVisibility(GONE);
		}else{
			mBinding.detail.setVisibility(VISIBLE);
		}
	}

	/* 点击事件处理Handler */
	public class Handler{

		// 显示或者隐藏购物车详情
		public void onChartClick(View view){
			hideOrShowCartDetail();
		}

		// 清空购物车
		public void clearChart(View view){
			// Empties the shared map, then resets the list and every label to zero by hand, and
			// notifies CartResolver only after the map is empty so any observer that reloads sees
			// an empty cart.
			mCart.mMap.clear();
			mCartGoodsAdapter.clear();
			mBinding.goodsList.refreshComplete();
			mBinding.money.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(0.0)));
			mBinding.cartGoodsNum.setText("0");
			mBinding.goodsNum.setText("0");
			mBinding.clear.setVisibility(GONE);
			mBinding.buy.setEnabled(false);
			mBinding.tips.setVisibility(GONE);
			CartResolver.notifyGoodsChange();
		}

		// 结算
		public void doBuy(View view){
			// Checks the whole cart map, not only this supplier's goods; the supplier goes along
			// as the osupplier extra and the result returns to the bound activity under
			// REQUEST_EXIT_COMMEND.
			if(mCart.mMap.size() > 0){
				Intent intent = new Intent(mContext, PurchaseConfirmActivity.class);
				intent.putExtra("osupplier", mSupplier);
				mActivity.startActivityForResult(intent, Constant.REQUEST_EXIT_COMMEND);
			}
		}
	}

	/**
	 * @Desc : 删除商品监听
	 */
	@Override
	public void removeNotifyChange(SGoods goods) {
		loadBuyData();
	}

	/**
	 * @Desc : 编辑商品监听
	 */
	@Override
	public void editNotifyChange(SGoods goods) {
		loadBuyData();
	}

	/**
	 * @Desc :  购物车数据改变
	 */
	@Override
	public void notifyChange() {
		loadBuyData();
	}


	/**
	 * Has three cases: an empty cart map, a non-empty map with no goods for this supplier, and
	 * goods for this supplier. The first two show zero totals and a disabled, greyed button.
	 * Example of the last: goods at 3.5 x 2 and 10 x 1 give a total of 17, a unit count of 3 and a
	 * SKU count of 2.
	 */
	public void loadBuyData(){
		if(mCart.mMap.size() > 0){
			double totalMoney = 0;
			Integer num = 0;
			List<SGoods> goodsList = AppApplication.getInstance().mCart.getGoodsBySupplier(mSupplier);
			if(goodsList != null && goodsList.size() > 0){
				for(SGoods gs : goodsList){
					// sale_number is the quantity, so the money adds price times quantity and num
					// adds quantities, while goodsNum shows the number of distinct goods.
					totalMoney += gs.sale_price * gs.sale_number;
					num += gs.sale_number;
				}
				mBinding.clear.setVisibility(VISIBLE);
				mBinding.buy.setText(R.string.go_pay_money_lable);
				mBinding.buy.setBackgroundColor(ContextCompat.getColor(mContext, R.color.danger));
				mBinding.money.setText(mContext.getString(R.string.sale_price,StringUtils.formatDoubleOrIntString(totalMoney)));
				mBinding.cartGoodsNum.setText(""+num);
				mBinding.goodsNum.setText(mContext.getString(R.string.purchase_order_sku_num, goodsList.size()));
				mBinding.dataView.setVisibility(VISIBLE);
				mBinding.remark.setVisibility(GONE);
				mBinding.goodsList.refreshComplete();
				mCartGoodsAdapter.setDataList(AppApplication.getInstance().mCart.getGoodsBySupplier(mSupplier));
				mBinding.buy.setEnabled(true);
				// Below delivery_price the button is disabled again and the tip shows the
				// shortfall, formatted to two decimals; with delivery_price 50 and a total of 17
				// it shows 33. At or above it the tip is hidden and the button stays enabled.
				if(mSupplier.delivery_price > totalMoney){
					mBinding.tips.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.reach_money_of_lable,
							FormatUtils.getFormat(mSupplier.delivery_price - totalMoney, FormatUtils.DecimalBitEnum.TWO))));
					mBinding.tips.setVisibility(VISIBLE);
					mBinding.cartImg.setImageResource(R.mipmap.purchase_icon_disable);
					mBinding.buy.setEnabled(false);
					mBinding.buy.setBackgroundColor(ContextCompat.getColor(mContext, R.color.disable));
				}else{
					mBinding.tips.setVisibility(GONE);
					mBinding.cartImg.setImageResource(R.mipmap.purchase_icon_shopping);
				}
			}else{
				// The map holds goods, but none for this supplier, so the bar shows the same
				// zeroed, disabled state as an empty cart.
				mCartGoodsAdapter.clear();
				mBinding.goodsList.refreshComplete();
				mBinding.money.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(0.0)));
				mBinding.cartGoodsNum.setText("0");
				mBinding.goodsNum.setText(mContext.getString(R.string.purchase_order_sku_num, 0));
				mBinding.buy.setBackgroundColor(ContextCompat.getColor(mContext, R.color.disable));
				mBinding.clear.setVisibility(GONE);
				mBinding.buy.setEnabled(false);
				mBinding.tips.setVisibility(GONE);
				mBinding.cartImg.setImageResource(R.mipmap.purchase_icon_disable);
			}
		}else{
			// Empty cart: same zeroed, disabled state as when no goods belong to this supplier.
			mBinding.money.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(0.0)));
			mBinding.cartGoodsNum.setText("0");
			mBinding.goodsNum.setText(mContext.getString(R.string.purchase_order_sku_num, 0));
			mBinding.buy.setBackgroundColor(ContextCompat.getColor(mContext, R.color.disable));
			mBinding.clear.setVisibility(GONE);
			mCartGoodsAdapter.clear();
			mBinding.goodsList.refreshComplete();
			mBinding.buy.setEnabled(false);
			mBinding.tips.setVisibility(GONE);
			mBinding.cartImg.setImageResource(R.mipmap.purchase_icon_disable);
		}
	}
}
