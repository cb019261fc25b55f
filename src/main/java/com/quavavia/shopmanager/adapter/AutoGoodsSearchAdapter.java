/*
 * Search suggestion list that mixes local goods, a label row and cloud goods in one RecyclerView.
 * getItemViewType classifies each Goods by which of its two ids are empty, and onCreateViewHolder
 * inflates the matching layout for that type. onBindViewHolder then fills in the goods name or the
 * fixed label text. For goods rows it also wires click and long click to one optional listener,
 * passing the row's current layout position. Item ids are simply positions.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewAutoSearchItemBinding;
import com.quavavia.shopmanager.databinding.ViewAutoYunSearchItemBinding;
import com.quavavia.shopmanager.databinding.ViewSearchYunLableBinding;

public class AutoGoodsSearchAdapter extends BaseAdapter<Goods> {
    private LayoutInflater mLayoutInflater;

    public AutoGoodsSearchAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    // 1.普通商品 2. 云商品lable 3.云商品 (云库新增商品加 lable)
    final int TYPE_1 = 0, TYPE_2 = 1, TYPE_3 = 2;

    @Override
    public Goods getItem(int position) {
        // A null list yields null, but a position outside the list still throws.
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default case would return a null holder, but getItemViewType only produces 0, 1 or
        // 2, so it is not reached from this adapter's own types.
        BindingViewHolder bindingViewHolder = null;
        switch (viewType) {
            case TYPE_1:
                ViewAutoSearchItemBinding bindingLocal = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_auto_search_item, parent, false);
                bindingViewHolder = new BindingViewHolder(bindingLocal);
                break;
            case TYPE_2:
                ViewSearchYunLableBinding bindingLable = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_search_yun_lable, parent, false);
                bindingViewHolder = new BindingViewHolder(bindingLable);

                break;
            case TYPE_3:
                ViewAutoYunSearchItemBinding bindingYun = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_auto_yun_search_item, parent, false);
                bindingViewHolder = new BindingViewHolder(bindingYun);
                break;
            default:

                break;
        }
        return bindingViewHolder;
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        Goods goods = mDataList.get(position);
        // A null entry keeps whatever the holder showed from its last binding.
        if (goods == null) {
            return;
        }
        // The type is recomputed from the same item, so each cast below matches the layout
        // inflated for this view type.
        int cType = getItemViewType(position);
        switch (cType) {
            case TYPE_1:
                ViewAutoSearchItemBinding binding = (ViewAutoSearchItemBinding) holder.getBinding();
                binding.goodsName.setText(goods.goods_name);
                // Listeners are attached only if a listener is set at bind time; rows bound
                // earlier do not respond until they are bound again.
                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, so it reflects the current
                            // layout rather than the position at bind time.
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLitener.onItemClick(holder.itemView, pos);
                        }
                    });

                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                            // Returning false leaves the long press unconsumed, so the framework
                            // can still deliver a click on release and both callbacks may fire.
                            return false;
                        }
                    });
                }
                break;
            case TYPE_2:
                ViewSearchYunLableBinding bindingLable = (ViewSearchYunLableBinding) holder.getBinding();
                // The label row shows fixed resource text and gets no click listeners.
                bindingLable.lable.setText(R.string.yun_goods_lable);
                break;
            case TYPE_3:
                ViewAutoYunSearchItemBinding bindingYun = (ViewAutoYunSearchItemBinding) holder.getBinding();
                bindingYun.goodsName.setText(goods.goods_name);
                // Cloud rows are wired exactly like local rows, and the same listener tells them
                // apart by position.
                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLitener.onItemClick(holder.itemView, pos);
                        }
                    });

                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                            return false;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Entries must be non-null here, since fields are read without a check.
        Goods goods = mDataList.get(position);
        int type = -1;
        // Both ids empty gives the label row; an empty goods_id alone gives a cloud row; a present
        // goods_id gives a local row whatever yun_goods_id holds. For example, goods_id "" with
        // yun_goods_id "88" gives TYPE_3.
        if (StringUtils.isEmpty(goods.goods_id) && StringUtils.isEmpty(goods.yun_goods_id)) {
            // 类别header
            type = TYPE_2;
        } else if (StringUtils.isEmpty(goods.goods_id)) {
            // 云商品
            type = TYPE_3;
        } else {
            // 本地商品
            type = TYPE_1;
        }
        return type;
    }

    @Override
    public long getItemId(int id) {
        // The id is the position, so ids change whenever items shift.
        return id;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
