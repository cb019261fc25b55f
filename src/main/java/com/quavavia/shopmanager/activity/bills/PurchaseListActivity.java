/*
 * Lists purchase orders with a filter panel that offers a bill type grid, a status grid and a
 * supplier picker. The choices in the status grid depend on the selected bill type. The current
 * filter is held in mOrderTypeEnum, mStatusEnum and mSupplier. setFirmData copies the panel's
 * selections into those fields, and setPresenterParams passes the type and supplier id to the list
 * presenter. Suppliers are loaded page by page into the bottom picker, with a placeholder entry
 * for "all" kept first. Tapping an order opens one of three detail screens, chosen by its
 * order_type.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AllEnum;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseDefineStatusEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGenerationStautsEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseListPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierListView;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierListPresenter;
import com.quavavia.shopmanager.adapter.PurchaseListAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.BottomPickerView;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.FilterView;

import java.util.ArrayList;

/**
 * 采购-订单列表(包含筛选)<br>
 */
public class PurchaseListActivity extends BaseBillsListActivity implements ISupplierListView ,CustomGridView.onClickItemListener,BottomPickerView.onClickListener {

	/**
	 * mBottomPickerView 底部选择view
	 */
	private BottomPickerView mBottomPickerView;
	/**
	 * mOrderTypeEnum 账单类型
	 */
	private IEnum mOrderTypeEnum;
	/**
	 * mSupplier 供应商
	 */
	private SupplierModel mSupplier;
	/**
	 * mSupplierPresenter 供应商
	 */
	private SupplierListPresenter mSupplierPresenter;
	private ArrayList<SupplierModel> mSuppliers;
	/**
	 * mTypeGridView 账单类型布局
	 */
	private CustomGridView mTypeGridView;

	@Override
	protected void setTitle() {
		mBaseView.setCenterText(R.string.purchase_manager);
		// The picker must exist before loadSupplier runs, because the load callbacks write into
		// mBottomPickerView.
		setAuth();
		initSupplierView();
		loadSupplier();//加载供应商
	}

	/**
	 * 角色权限switch 控制
	 */
	private void setAuth(){
		// A head shop account is gated with no module or permission, while other accounts need
		// ADD_PURCHASE under PURCHASE_MODULE. The result is applied to the title bar's right view,
		// the add button.
		if(AppApplication.getInstance().mUserModel.isHeaderShop()){//总店的添加
			AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT,mBaseView.getRightView());
		}else{//普通账号
			AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ADD_PURCHASE, AuthOperaEnum.PROMPT,mBaseView.getRightView());
		}
	}

	@Override
	protected void add() {
		startActivity(new Intent(this, PurchaseSaveActivity.class));
		event();
	}

	/**
	 * 统计
	 */
	private void event(){
		// The create-purchase analytics event is only sent for accounts that are not the head
		// shop.
		if(!AppApplication.getInstance().mUserModel.isHeaderShop()){//非总店的添加
			UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_BUSINESS_CREATE_PURCHASE);
		}
	}

	@Override
	protected void initMoreParams() {
		// The defaults are all types and all statuses, plus a placeholder supplier named "all"
		// whose id is never set here. The same object later becomes the first entry of the
		// supplier list.
		mStatusEnum = AllEnum.ALL;
		mOrderTypeEnum=PurchaseTypeEnum.ALL;
		mSupplier=new SupplierModel();
		mSupplier.supplier_name=ResourceUtils.getStringAsId(R.string.all);
	}
	@Override
	public void initMore() {
		//加载供应商
		mSupplierPresenter = new SupplierListPresenter(this, this, TAG);
		//采购列表
		mPresenter = new PurchaseListPresenter(this, this, TAG);
		//adpater
		mAdapter = new PurchaseListAdapter(this);
		//emptyText
		mBinding.recyclerView.getEmptyText().setText(R.string.no_data_purchase);
		// Runs after mPresenter is created, because setPresenterParams calls into it.
		setPresenterParams();
	}
	/**
	 * 设置请求参数
	 */
	@Override
	protected void setPresenterParams(){
		mPresenter.setOrderType(mOrderTypeEnum);//账单类型
		mPresenter.setTargetId(mSupplier.supplier_id);//供应商			
	}
	@Override
	protected void setFilterView(FilterView filterView) {
		// A null filterView means the panel already exists, so the grids and the picker are only
		// reset to the stored selections. Otherwise the panel is built once: the bill type title
		// and grid are inserted at positions 1 and 2, and the supplier title and the picker are
		// appended at the end.
		if(filterView==null){
			//账单类型
			mTypeGridView.setDate(PurchaseTypeEnum.values(),mOrderTypeEnum);//账单类型
			// The stored status is passed in so that it survives the reset; a null status would
			// fall back to ALL.
			setStatusGirdView(mOrderTypeEnum,mStatusEnum);
			setSupplierData();
		}else{
			//账单类型
			ViewFilterTextBinding binding=DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
			binding.tvContent.setText(R.string.bill_type);
			filterView.addView(binding.getRoot(),1);
			mTypeGridView=new CustomGridView(this);
			mTypeGridView.setOnClickItemListener(this);
			mTypeGridView.setGridViewMargin(R.dimen.small_size);
			mTypeGridView.setDate(PurchaseTypeEnum.values(),mOrderTypeEnum);//账单类型
			filterView.addView(mTypeGridView,2);

			//状态
			mStatusGridView.setDate(AllEnum.values(),mStatusEnum);
			//供应商
			ViewFilterTextBinding statffBinding=DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
			statffBinding.tvContent.setText(R.string.supplier);
			filterView.addView(statffBinding.getRoot());

			filterView.addView(mBottomPickerView);
		}

	}
	@Override
	public void onClickCall(IEnum iEnum) {
		// Choosing a bill type swaps the status choices and resets the selection to that set's
		// ALL, since no status is passed.
		setStatusGirdView(iEnum,null);
	}
	/**
	 * 状态view
	 * @param iEnum
	 */
	private void setStatusGirdView(IEnum iEnum,IEnum stats){
		// ALL uses AllEnum, ONLINE and GENERATION share one status set, and DEFINE has its own.
		// Any other type leaves the status grid and mStatusEnum unchanged.
		if(PurchaseTypeEnum.ALL.equals(iEnum)){//全部
			mStatusEnum=stats==null?AllEnum.ALL:stats;
			mStatusGridView.setDate(AllEnum.values(),mStatusEnum);
		}else if(PurchaseTypeEnum.ONLINE.equals(iEnum)){
			mStatusEnum=stats==null?PurchaseOnlineGenerationStautsEnum.ALL:stats;
			mStatusGridView.setDate(PurchaseOnlineGenerationStautsEnum.values(),mStatusEnum);
		}else if(PurchaseTypeEnum.GENERATION.equals(iEnum)){//发起非在线
			mStatusEnum=stats==null?PurchaseOnlineGenerationStautsEnum.ALL:stats;
			mStatusGridView.setDate(PurchaseOnlineGenerationStautsEnum.values(),mStatusEnum);
		}else if(PurchaseTypeEnum.DEFINE.equals(iEnum)){//自定义(定义采购)
			mStatusEnum=stats==null?PurchaseDefineStatusEnum.ALL:stats;
			mStatusGridView.setDate(PurchaseDefineStatusEnum.values(),mStatusEnum);
		}
	}
	/**
	 * 供应商
	 */
	private void initSupplierView() {
		mBottomPickerView=new BottomPickerView(this);
		mBottomPickerView.setOnClickListener(this);
		mBottomPickerView.setView(mBaseView.getCenterView());
		setSupplierData();
		mBottomPickerView.getmKeyView().getRecyclerView().setOnLoadMoreListener(this);
	}
	@Override
	public void onTouchOutside() {
		// Touching outside the picker closes the whole filter popup.
		mPop.dismiss();
	}
	private void setSupplierData(){
		//设置逻辑
		mBottomPickerView.setSupplierData(mSupplier,mSuppliers,ResourceUtils.getStringAsId(R.string.supplier),true);
	}
	@Override
	protected String setSearchHint() {
		return ResourceUtils.getStringAsId(R.string.purchase_list_hint);
	}
	/**
	 * 进入详情
	 */
	@Override
	protected void setRedirectIntent(Intent intent) {
		// The destination is chosen by order_type. If there is no order or the type matches none
		// of the three, the intent's target class is left as it was.
		OrderModel orderModel=(OrderModel) intent.getSerializableExtra("order");
		if(orderModel!=null){
			if(PurchaseTypeEnum.ONLINE.value == orderModel.order_type){//(在线采购)
				intent.setClass(this, PurchaseOnlineDetailActivity.class);
			}else if(PurchaseTypeEnum.GENERATION.value == orderModel.order_type){//(发起非在线采购)
				intent.setClass(this, PurchaseGenerationDetailActivity.class);
			}else if(PurchaseTypeEnum.DEFINE.value == orderModel.order_type){//(定义采购)
				intent.setClass(this, PurchaseDefineDetailActivity.class);
			}
		}
	}
	/**
	 * finishCall 筛选完成
	 * 实体类筛选项
	 */
	@Override
	protected void setFirmData() {
		//账单类型
		mOrderTypeEnum=mTypeGridView.getSelectDateIEnum();
		//供应商
		mSupplier=(SupplierModel) mBottomPickerView.getmIkeyModel();
	}

	/**
	 * loadSupplier 加载供应商
	 */
	private void loadSupplier() {
		mSupplierPresenter.loadAll();
	}
	@Override
	public void loadSupplierListSuccessUpdateUI() {
		// The refresh state is ended before the data is checked, so the picker stops loading even
		// when the list is null.
		mBottomPickerView.getmKeyView().getRecyclerView().refreshComplete();
		ListModel<SupplierModel> listModel=mSupplierPresenter.getIModel().getData();
		if(listModel!=null&&listModel.list!=null){
			// On the first page the list is replaced and the "all" placeholder is put at index 0.
			// Later pages are appended behind it, so the placeholder stays first.
			if(mBottomPickerView.getmKeyView().getRecyclerView().isFirstPage()){
				mSuppliers=(ArrayList<SupplierModel>) listModel.list;
				mSuppliers.add(0, mSupplier);//全部
			}else{
				mSuppliers.addAll(listModel.list);
			}	
			setSupplierData();
			// When has_more is false, load-more is turned off so no further page is requested.
			if(!listModel.has_more){//没有更多数据
				mBottomPickerView.getmKeyView().getRecyclerView().setLoadMoreEnabled(false);
			}else{
				mBottomPickerView.getmKeyView().getRecyclerView().setNoMore(true);
			}
		}		
	}
	@Override
	public void loadSupplierListFailUpdateUI() {
		// A failed load only ends the picker's refresh state, and any suppliers already loaded
		// stay in place.
		mBottomPickerView.getmKeyView().getRecyclerView().failRefreshComplete();
	}
}
