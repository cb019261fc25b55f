/*
 * Renders each shop of mShopList as a detail row and counts the selected shops. The shop list,
 * selection, inflater and activity come from SimpleShopListAdapter.
 */
package com.quavavia.shopmanager.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewDetailShopItemBinding;

/**
 * SimpleShopListAdapter with a fuller row: shop name, address and manager beside the check mark.
 */
public class DetailShopListAdapter extends SimpleShopListAdapter {

    public DetailShopListAdapter(Activity activity, ListView listView) {
        super(activity, listView);
    }

    /**
     * The number of shops that getSelectedShops returns.
     */
    public int getSelectedShopCount() {
        return getSelectedShops().size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDetailShopItemBinding binding;
        // A recycled row reuses the binding attached to it instead of inflating again. A new row
        // is inflated against the parent without being attached.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_detail_shop_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        Shop shop = mShopList.get(position);
        binding.shopName.setText(shop.shop_name);
        // Address and manager are set through format strings; Shop.getAddress builds the address
        // text.
        binding.address.setText(mActivity.getString(R.string.shop_address_lable, Shop.getAddress(shop)));
        binding.manager.setText(mActivity.getString(R.string.shop_manager_lable, shop.manager_name));
        // The check mark mirrors shop.isSelected.
        binding.shopCheck.setChecked(shop.isSelected);
        // Not clickable or focusable, so a tap on the box goes to the ListView row click instead
        // of being taken by the box.
        binding.shopCheck.setClickable(false);
        binding.shopCheck.setFocusable(false);
        return binding.getRoot();
    }
}
