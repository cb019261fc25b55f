/*
 * Shows a goods item's inventory change records as an expandable list. Header rows show the
 * current inventory, reason, time and operator. Child rows show the original inventory next to a
 * result or change amount, in a layout chosen by the kind of change. onCreateViewHolder picks a
 * layout from the view type. onBindViewHolder reads the record at the same position and casts the
 * holder's binding to the layout that matches record.change_from, so the view type and the change
 * code must agree. The lists visibleItems, sonItems and allItems and the constant TYPE_HEADER come
 * from ExpandableRecyclerAdapter.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.GoodsRecord;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordDetailItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendBackItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendBadItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendDataInputItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendDiaoboInItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendDiaoboOutItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendImportItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendLingyongItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendModifyInventoryItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendPandianItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendSaleBackItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendSaleItemBinding;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class RecordExpandAdapter extends ExpandableRecyclerAdapter<GoodsRecord> {
	/**
	 * View type for change code 1, following the same pattern of one thousand plus the code as the
	 * literal view types 1002 to 1011 for codes 2 to 11.
	 */
	public static final int TYPE_PERSON = 1001;

	public int mType = 0;

	public void setType(int type) {
		mType = type;
	}

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * Handed to every header holder built in onCreateViewHolder.
	 */
	private ZMRecyclerView recyclerView;

	public RecordExpandAdapter(Context context, ZMRecyclerView recyclerView) {
		super(context);
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
		this.recyclerView = recyclerView;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		ViewHolder holder = null;
		// Java tries every explicit case label before default, wherever default sits, so 1002 to
		// 1011 still get their own layouts. Only view types with no label of their own share the
		// modify-inventory layout with TYPE_PERSON.
		switch (viewType) {
		case TYPE_HEADER:// 父类型
			// Header rows get CommentViewHolder, which takes its expand checkbox from this layout.
			ViewGoodsRecordDetailItemBinding headerView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_detail_item, parent, false);
			holder = new CommentViewHolder(headerView, recyclerView);
			break;
		case TYPE_PERSON:
		default:
			ViewGoodsRecordExpendModifyInventoryItemBinding personView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_modify_inventory_item, parent, false);
			holder = new CommentChildViewHolder(personView);
			break;
		case 1002:// 手工输入校准库存
			ViewGoodsRecordExpendDataInputItemBinding dataInputView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_data_input_item, parent, false);
			holder = new CommentChildViewHolder(dataInputView);
			break;
		case 1003://盘点
			ViewGoodsRecordExpendPandianItemBinding pandianView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_pandian_item, parent, false);
			holder = new CommentChildViewHolder(pandianView);
			break;
		case 1004://进货
			ViewGoodsRecordExpendImportItemBinding importView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_import_item, parent, false);
			holder = new CommentChildViewHolder(importView);
			break;
		case 1005://采购退货
			ViewGoodsRecordExpendBackItemBinding backView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_back_item, parent, false);
			holder = new CommentChildViewHolder(backView);
			break;
		case 1006://销售
			ViewGoodsRecordExpendSaleItemBinding saleView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_sale_item, parent, false);
			holder = new CommentChildViewHolder(saleView);
			break;
		case 1007://销售退货
			ViewGoodsRecordExpendSaleBackItemBinding saleBackView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_sale_back_item, parent, false);
			holder = new CommentChildViewHolder(saleBackView);
			break;
		case 1008://调拨出库
			ViewGoodsRecordExpendDiaoboOutItemBinding diaoOutView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_diaobo_out_item, parent, false);
			holder = new CommentChildViewHolder(diaoOutView);
			break;
		case 1009://调拨入库
			ViewGoodsRecordExpendDiaoboInItemBinding diaoInView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_diaobo_in_item, parent, false);
			holder = new CommentChildViewHolder(diaoInView);
			break;
		case 1010://报损
			ViewGoodsRecordExpendBadItemBinding badView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_bad_item, parent, false);
			holder = new CommentChildViewHolder(badView);
			break;
		case 1011://领用出库
			ViewGoodsRecordExpendLingyongItemBinding lingyongView = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_record_expend_lingyong_item, parent, false);
			holder = new CommentChildViewHolder(lingyongView);
			break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		GoodsRecord record;
		switch (getItemViewType(position)) {
		case TYPE_HEADER:// 父类型
			// Header records are read from visibleItems at the adapter position itself.
			record = visibleItems.get(position);
			// A null record updates no fields, so a recycled view keeps its old content, and bind
			// is not called.
			if (record != null) {
				ViewGoodsRecordDetailItemBinding binding = (ViewGoodsRecordDetailItemBinding) holder.getBinding();
				binding.goodsNum.setValue(record.getCurInventory());
				binding.reason.setText(mContext.getString(R.string.inventory_change_reason, record.reason));
				// create_time is turned into a String before it is formatted as year, month, day,
				// hour and minute.
				binding.time.setText(DateTools.getStrTimeYMDHM(String.valueOf(record.create_time)));
				binding.userName.setText(mContext.getString(R.string.opt_yuser_name_lable, record.operate_user));
				((CommentViewHolder) holder).bind(position);
			}
			break;
		default:// 子类型
		{
			// Child records are read from sonItems one slot behind the adapter position, so a
			// child at position 3 reads sonItems index 2.
			int index = position - 1;
			record = sonItems.get(index);
			if (record != null) {
				// Each cast below succeeds only if the holder was created for view type 1000 plus
				// change_from, for example code 4 with view type 1004; a mismatch throws
				// ClassCastException. A code outside 1 to 11 sets no fields but still reaches
				// bind.
				switch (record.change_from) {
				case 1:
					ViewGoodsRecordExpendModifyInventoryItemBinding personBinding = (ViewGoodsRecordExpendModifyInventoryItemBinding) holder.getBinding();
					personBinding.originInventory.setValue(record.getOriginInventory());
					//数字、小数点正确显示为：2.55显示2.55；1.00显示1；0.00显示0；0.10显示0.1
					personBinding.modifyInventory.setValue(StringUtils.formatDoubleOrIntString(record.current_inventory));
					break;
				case 2:
					ViewGoodsRecordExpendDataInputItemBinding dataInputBinding = (ViewGoodsRecordExpendDataInputItemBinding) holder.getBinding();
					dataInputBinding.originInventory.setValue(record.getOriginInventory());
					// Manual input and every code after it show the change amount from
					// getChangeInventory next to the original inventory.
					dataInputBinding.dataInputInventory.setValue(record.getChangeInventory());
					break;
				case 3:
					ViewGoodsRecordExpendPandianItemBinding pandianBinding = (ViewGoodsRecordExpendPandianItemBinding) holder.getBinding();
					pandianBinding.originInventory.setValue(record.getOriginInventory());
					// Like code 1, a stock count shows the resulting current_inventory rather than
					// the change amount.
					pandianBinding.inputInventory.setValue(StringUtils.formatDoubleOrIntString(record.current_inventory));
					break;
				case 4:
					ViewGoodsRecordExpendImportItemBinding importBinding = (ViewGoodsRecordExpendImportItemBinding) holder.getBinding();
					importBinding.originInventory.setValue(record.getOriginInventory());
					importBinding.inputInventory.setValue(record.getChangeInventory());
					break;
				case 5:
					ViewGoodsRecordExpendBackItemBinding backBinding = (ViewGoodsRecordExpendBackItemBinding) holder.getBinding();
					backBinding.originInventory.setValue(record.getOriginInventory());
					backBinding.outputInventory.setValue(record.getChangeInventory());
					break;
				case 6:
					ViewGoodsRecordExpendSaleItemBinding saleBinding = (ViewGoodsRecordExpendSaleItemBinding) holder.getBinding();
					saleBinding.originInventory.setValue(record.getOriginInventory());
					saleBinding.outputInventory.setValue(record.getChangeInventory());
					break;
				case 7:
					ViewGoodsRecordExpendSaleBackItemBinding saleBackBinding = (ViewGoodsRecordExpendSaleBackItemBinding) holder.getBinding();
					saleBackBinding.originInventory.setValue(record.getOriginInventory());
					saleBackBinding.inputInventory.setValue(record.getChangeInventory());
					break;
				case 8:
					ViewGoodsRecordExpendDiaoboOutItemBinding diaoOutBinding = (ViewGoodsRecordExpendDiaoboOutItemBinding) holder.getBinding();
					diaoOutBinding.originInventory.setValue(record.getOriginInventory());
					diaoOutBinding.outputInventory.setValue(record.getChangeInventory());
					break;
				case 9:
					ViewGoodsRecordExpendDiaoboInItemBinding diaoInBinding = (ViewGoodsRecordExpendDiaoboInItemBinding) holder.getBinding();
					diaoInBinding.originInventory.setValue(record.getOriginInventory());
					diaoInBinding.inputInventory.setValue(record.getChangeInventory());
					break;
				case 10:
					ViewGoodsRecordExpendBadItemBinding badBinding = (ViewGoodsRecordExpendBadItemBinding) holder.getBinding();
					badBinding.originInventory.setValue(record.getOriginInventory());
					badBinding.outputInventory.setValue(record.getChangeInventory());
					break;
				case 11:
					ViewGoodsRecordExpendLingyongItemBinding lingyongBinding = (ViewGoodsRecordExpendLingyongItemBinding) holder.getBinding();
					lingyongBinding.originInventory.setValue(record.getOriginInventory());
					lingyongBinding.lingyongNum.setValue(record.getChangeInventory());
					break;
				}
				((CommentChildViewHolder) holder).bind(position);
			}
		}
		break;
		}//end switch
	}

	/**
	 * Returns the change code of the record at this position in allItems, which is the full list
	 * and not visibleItems or sonItems.
	 */
	public int getSonType(int position) {
		GoodsRecord goodsRecord = allItems.get(position);
		return goodsRecord.change_from;
	}

	/**
	 * The header holder passes its expand checkbox and recyclerView to HeaderViewHolder and routes
	 * checkbox clicks to the inherited handleClick.
	 */
	public class CommentViewHolder extends HeaderViewHolder {
		public CommentViewHolder(ViewDataBinding binding, ZMRecyclerView recyclerView) {
			// The cast needs a ViewGoodsRecordDetailItemBinding, which onCreateViewHolder supplies
			// only for TYPE_HEADER.
			super(binding, ((ViewGoodsRecordDetailItemBinding) binding).expandCheckBox, recyclerView);
			ViewGoodsRecordDetailItemBinding bindingview = (ViewGoodsRecordDetailItemBinding) binding;
			bindingview.expandCheckBox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					handleClick();
				}
			});
		}

		@Override
		public void bind(int position) {
			super.bind(position);
		}
	}

	/**
	 * The child holder has no behaviour of its own: bind is empty, and onBindViewHolder sets every
	 * child field before calling it.
	 */
	public class CommentChildViewHolder extends ViewHolder {
		public CommentChildViewHolder(ViewDataBinding binding) {
			super(binding);
		}

		public void bind(int position) {
		}
	}
}
