/*
 * Lists shops as checked text rows for picking several at once. The selection is stored in each
 * Shop's isSelected flag, so it stays with the objects the caller passed in and survives a redraw.
 * selectedItem flips one flag and getSelectedShops collects the flagged shops in list order. After
 * new data the ListView is resized through SonGoodsAdapter.setListViewHeight so every row shows.
 */
package com.quavavia.shopmanager.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewCheckedtextBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select list of shops by name in a ListView inside a scroll view. The selection is kept on
 * each Shop's isSelected; selectedItem toggles one shop.
 */
public class SimpleShopListAdapter extends android.widget.BaseAdapter {

    protected Activity mActivity;
    protected ListView mListView;
    protected LayoutInflater mLayoutInflater;
    protected List<Shop> mShopList = new ArrayList<>();

    public SimpleShopListAdapter(Activity activity, ListView listView) {
        mActivity = activity;
        mListView = listView;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public void setDataAndUpdateUI(List<Shop> shopList) {
        // A null list becomes an empty one; a non-null list is kept, not copied.
        mShopList = shopList == null ? new ArrayList<Shop>() : shopList;
        notifyDataSetChanged();
        // The height is set after notifyDataSetChanged so it measures the rows of the new list.
        SonGoodsAdapter.setListViewHeight(mListView);
    }

    public void selectedItem(int position) {
        // Out-of-range positions, such as -1, are ignored.
        if (position >= 0 && position < mShopList.size()) {
            Shop shop = mShopList.get(position);
            shop.isSelected = !shop.isSelected;
            notifyDataSetChanged();
        }
    }

    public List<Shop> getSelectedShops() {
        // Returns a new list on each call; an empty data list gives an empty result.
        List<Shop> selected = new ArrayList<>();
        for (Shop shop : mShopList) {
            if (shop.isSelected) {
                selected.add(shop);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return mShopList.size();
    }

    @Override
    public Shop getItem(int position) {
        return mShopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a shop when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewCheckedtextBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_checkedtext, parent, false);
        } else {
            // Reuses the binding already attached to a recycled row instead of inflating again.
            binding = DataBindingUtil.getBinding(convertView);
        }
        Shop shop = mShopList.get(position);
        binding.ctv.setText(shop.shop_name);
        binding.ctv.setChecked(shop.isSelected);
        // The ListView's item click does the toggling, so the check box itself takes no taps.
        binding.ctv.setClickable(false);
        binding.ctv.setFocusable(false);
        return binding.getRoot();
    }
}
