/*
 * Shows one sales order: a header with the amount, the profit for non-return orders and the order
 * summary, followed by a paged list of the order's goods. The order comes from the "order" intent
 * extra, and without it the screen finishes and builds no views. Refresh and load-more both call
 * loadNetData, which asks the presenter for the page the recycler view is tracking. The success
 * callback then either replaces or appends the goods, depending on whether that page is the first
 * one.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.report.IView.IReportSalesDetailView;
import com.quavavia.shopmanager.activity.report.presenter.ReportSalesDetailPresenter;
import com.quavavia.shopmanager.adapter.ReportGoodsAdapter;
import com.quavavia.shopmanager.databinding.ViewRowsColumnsBinding;
import com.quavavia.shopmanager.databinding.ViewSalesOrderDetailBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.TitleContentView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ReportSalesOrderDetailActivity extends CommonActivity implements IReportSalesDetailView, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener {

	private ViewZmrecyclerViewBinding mBinding;
	private ViewRowsColumnsBinding mHeaderBinding;
	private ReportSalesDetailPresenter mPresenter;
	private ReportGoodsAdapter mAdapter;
	/** 订单详情 */
	private OrderModel mOrder;

	@Override
	protected View createContentView() {
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(ReportSalesOrderDetailActivity.this), R.layout.view_zmrecycler_view, null, false);
		init();
		return mBinding.getRoot();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is set only when an order was supplied, matching the guard in init.
		setTitleBar();
	}

	private void init() {
		initData();
		// 没有订单时页面已关闭，不再初始化视图
		if (mOrder != null) {
			initView();
		}
	}

	private void initData() {
		mOrder = (OrderModel) getIntent().getSerializableExtra("order");
		if (mOrder == null) {
			finish();
		} else {
			mPresenter = new ReportSalesDetailPresenter(ReportSalesOrderDetailActivity.this, this, TAG);
		}
	}

	private void initView() {
		mAdapter = new ReportGoodsAdapter(ReportSalesOrderDetailActivity.this);
		mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(ReportSalesOrderDetailActivity.this), R.layout.view_rows_columns, null, false);
		// The horizontal row holds TitleContentView children that are reached by index: child 0 is
		// always the amount, and child 1 (the profit) exists only for non-return orders.
		LinearLayout llv = mHeaderBinding.llv.llvHorizontal;
		// Return orders get one column; other orders get two columns, and the second one is styled
		// here for the profit.
		if (OrderModel.isReturn(mOrder)) {
			TitleContentView.initViews(this, llv, 1);// 退货不显示利润信息
		} else {
			TitleContentView.initViews(this, llv, 2);
			((TitleContentView) llv.getChildAt(1)).getTitle().setTextColor(ResourceUtils.getColorAsId(R.color.silver));
			((TitleContentView) llv.getChildAt(1)).getTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.text_size_medium));
			((TitleContentView) llv.getChildAt(1)).getContent().setTextColor(ResourceUtils.getColorAsId(R.color.black));
			((TitleContentView) llv.getChildAt(1)).getContent().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.text_size_x_medium_large));
		}
		((TitleContentView) llv.getChildAt(0)).getTitle().setTextColor(ResourceUtils.getColorAsId(R.color.silver));
		((TitleContentView) llv.getChildAt(0)).getTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.text_size_medium));
		((TitleContentView) llv.getChildAt(0)).getContent().setTextColor(ResourceUtils.getColorAsId(R.color.danger));
		((TitleContentView) llv.getChildAt(0)).getContent().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.text_size_x_medium_large));
		// Must run after initViews, because it fills the children by index and child 1 is only
		// present when two were created.
		updateHeaderUI(mOrder);
		// The order summary binds to the same OrderModel and is appended under the amount row
		// inside the same header.
		ViewSalesOrderDetailBinding goodsReceiptBinding = DataBindingUtil.inflate(LayoutInflater.from(ReportSalesOrderDetailActivity.this), R.layout.view_sales_order_detail, null, false);
		goodsReceiptBinding.setOrderModel(mOrder);
		goodsReceiptBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		((LinearLayout) mHeaderBinding.getRoot()).addView(goodsReceiptBinding.getRoot());
		goodsReceiptBinding.layoutGoodsTitle.tvContent.setText(R.string.goods_detail_title2);
		mHeaderBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Added as a recycler header so the order details scroll together with the goods list.
		mBinding.recyclerView.addHeaderView(mHeaderBinding.getRoot());
		mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(ReportSalesOrderDetailActivity.this));
		mBinding.recyclerView.addItemDecoration(new MyDecoration(ReportSalesOrderDetailActivity.this, 1));
		mBinding.recyclerView.setAdapter(mAdapter);
		mBinding.recyclerView.setOnRefreshListener(this);
		mBinding.recyclerView.setOnLoadMoreListener(this);
	}

	/**
	 * 更新头部信息UI
	 * 
	 * @param order
	 *            订单详情
	 */
	private void updateHeaderUI(OrderModel order) {
		LinearLayout llv = mHeaderBinding.llv.llvHorizontal;
		// For example, a return order whose total_money is 12.5 gets the return_amout4 title and
		// the price string built from the formatted amount. A non-return order additionally fills
		// column 1 from profit.
		if (OrderModel.isReturn(mOrder)) {
			((TitleContentView) llv.getChildAt(0)).setData(ResourceUtils.getStringAsId(R.string.return_amout4), ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(order.total_money)));
		} else {
			((TitleContentView) llv.getChildAt(0)).setData(ResourceUtils.getStringAsId(R.string.receive_amount), ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(order.total_money)));
			((TitleContentView) llv.getChildAt(1)).getContent().setTextColor(ContextCompat.getColor(this, R.color.black));
			((TitleContentView) llv.getChildAt(1)).setData(ResourceUtils.getStringAsId(R.string.profit), ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(order.profit)));
		}
	}

	private void setTitleBar() {
		if (mOrder != null) {
			mBaseView.setCenterText(mOrder.order_code);
		}
	}

	@Override
	public void onRefresh() {
		loadNetData();
	}

	@Override
	public void onLoadMore() {
		// Asks for another page only while the last response reported has_more; otherwise it tells
		// the list that there is nothing further.
		if (mBinding.recyclerView.hasMore()) {
			loadNetData();
		} else {
			mBinding.recyclerView.setNoMore(true);
		}
	}

	@Override
	public void loadNetData() {
		// The presenter's prompt setting follows the recycler view's isPrompt, and the page
		// requested is the recycler view's current mPage.
		mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
		mPresenter.load(mOrder.order_id, mBinding.recyclerView.mPage);
	}

	@Override
	public void loadReportSalesDetailSuccessUpdateUI() {
		// The presenter's data is cast to a raw ListModel. A null model is reported to the list as
		// having no more pages.
		ListModel<GoodsModel> model = (ListModel) mPresenter.getIModel().getData();
		mBinding.recyclerView.refreshComplete(model == null ? false : model.has_more);
		if (model != null) {
			// The first page replaces the adapter contents so a refresh drops old rows, and later
			// pages are appended.
			if (mBinding.recyclerView.isFirstPage()) {
				mAdapter.setDataList(model.list);
			} else {
				mAdapter.addAll(model.list);
			}
		}
	}

	@Override
	public void loadReportSalesDetailFailUpdateUI() {
		// Ends the list's refresh or load-more state without touching the rows already shown.
		mBinding.recyclerView.failRefreshComplete();
	}
}
