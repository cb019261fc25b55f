package com.quavavia.shopmanager.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods linked to a goods (the parts of a combination goods, its parents, its gifts) in a ListView
 * that sits inside a scroll view, so the list is sized to show every row. Rows show name, barcode
 * and the linked quantity; a delete button is shown when a callback is given.
 */
public class SonGoodsAdapter extends android.widget.BaseAdapter {

    /** 组合商品的子商品 */
    public static final int TYPE_SON = 1;
    /** 包含本商品的父商品 */
    public static final int TYPE_PARENT = 2;
    /** 解绑提示里的商品 */
    public static final int TYPE_UNBIND = 3;

    protected Activity mActivity;
    protected ListView mListView;
    protected LayoutInflater mLayoutInflater;
    protected List<Goods> mGoodsList = new ArrayList<>();
    protected int mType = TYPE_SON;
    protected boolean mShowDelete;
    private SonGoodsCallInterface mSonGoodsCallInterface;

    public SonGoodsAdapter(Activity activity, ListView listView, SonGoodsCallInterface sonGoodsCallInterface) {
        mActivity = activity;
        mListView = listView;
        mLayoutInflater = LayoutInflater.from(activity);
        mSonGoodsCallInterface = sonGoodsCallInterface;
        mShowDelete = sonGoodsCallInterface != null;
    }

    /**
     * The list is kept, not copied, so callers may change it and call updateUI.
     */
    public void setDataAndUpdateUI(List<Goods> goodsList) {
        mGoodsList = goodsList == null ? new ArrayList<Goods>() : goodsList;
        updateUI();
    }

    public void setType(int type) {
        mType = type;
    }

    public void setShowDelete(boolean showDelete) {
        mShowDelete = showDelete;
        updateUI();
    }

    public List<Goods> getGoodsList() {
        return mGoodsList;
    }

    public void clearGoodsList() {
        mGoodsList.clear();
    }

    public void updateUI() {
        notifyDataSetChanged();
        setListViewHeight(mListView);
    }

    @Override
    public int getCount() {
        return mGoodsList.size();
    }

    @Override
    public Goods getItem(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_son_goods, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.son_goods_name);
            holder.barcode = (TextView) convertView.findViewById(R.id.son_goods_barcode);
            holder.num = (TextView) convertView.findViewById(R.id.son_goods_num);
            holder.delete = (ImageView) convertView.findViewById(R.id.son_goods_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Goods goods = mGoodsList.get(position);
        holder.name.setText(Goods.getTitle(goods));
        holder.barcode.setText(ResourceUtils.getStringAsId(R.string.goods_details_barcode, goods.bar_code));
        String num = getNumText(goods);
        holder.num.setVisibility(num == null ? View.GONE : View.VISIBLE);
        holder.num.setText(num);
        if (mShowDelete && mType == TYPE_SON) {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDelete(goods);
                }
            });
        } else {
            holder.delete.setVisibility(View.GONE);
            holder.delete.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * The linked quantity of a row, or null to show none: a part's or parent's ratio.
     */
    protected String getNumText(Goods goods) {
        if (mType == TYPE_UNBIND || goods.ratio == null) {
            return null;
        }
        return ResourceUtils.getStringAsId(R.string.num_label, StringUtils.formatDoubleOrIntString(goods.ratio));
    }

    /**
     * The screen decides whether and how the goods is unlinked (it may ask first), and updates this
     * list through getGoodsList and updateUI.
     */
    protected void onDelete(Goods goods) {
        if (mSonGoodsCallInterface != null) {
            mSonGoodsCallInterface.onDeleteGoods(goods);
            mSonGoodsCallInterface.updateSon();
        }
    }

    /**
     * Sets the ListView to the height of all its rows plus dividers.
     */
    public static void setListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    static class ViewHolder {
        TextView name;
        TextView barcode;
        TextView num;
        ImageView delete;
    }

    public interface SonGoodsCallInterface {
        void updateSon();

        void onDeleteGoods(Goods goods);
    }
}
