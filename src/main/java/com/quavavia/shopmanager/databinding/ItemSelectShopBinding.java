/*
 * Binds one row of a shop selection list: it holds the five views of the item_select_shop layout
 * and fills them from a Shop's name, selected state, address and boss name. setShop stores the
 * shop, registers it for change notifications under local id 0, sets dirty bit 0x1 and asks for a
 * rebind. onFieldChange turns notifications into bit 0x1 (field 0) or bit 0x2 (field 8), and
 * invalidateAll sets bit 0x4. executeBindings later takes and clears the bits under the lock, then
 * updates only the views whose mask overlaps them. The static inflate and bind methods create the
 * binding for a new view or an existing one.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;

public class ItemSelectShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView manager;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CheckedTextView shopCheck;
    @NonNull
    public final TextView shopName;
    @Nullable
    private Shop mShop;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation until the
     * constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectShopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setShop uses as local field id 0.
        super(bindingComponent, root, 1);
        // Collects five views into an array by binding index, with index 0 being the root
        // RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[4];
        this.address.setTag(null);
        this.manager = (TextView) bindings[3];
        this.manager.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopCheck = (CheckedTextView) bindings[1];
        this.shopCheck.setTag(null);
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside both the 0x5 and 0x7 masks, so the next executeBindings fills
            // every view, including the first pass started by the constructor.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 39, the same id setShop passes to notifyPropertyChanged; any other
     * id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            setShop((Shop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShop(@Nullable Shop Shop) {
        // Moves the observer from any previous shop to the new one, so field changes on the old
        // shop no longer mark this binding dirty.
        updateRegistration(0, Shop);
        this.mShop = Shop;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public Shop getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShop((Shop) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShop(Shop Shop, int fieldId) {
        // Field 0 counts as replacing the whole shop, so bit 0x1 refreshes every view. Field 8
        // sets bit 0x2, which only the manager mask 0x7 includes. Any other field returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during the view
        // updates sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Shop shop = mShop;
        String addressString = null;
        boolean checked = false;
        String bossNametextViewAndroidStringStringStringShopManagerLable0 = null;
        String shopNamestring = null;
        boolean shopIsSelected = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 means a new shop (0x1) or a full invalidation (0x4). A null shop leaves the
            // name null and isSelected false, so the box is unchecked.
            if ((dirtyFlags & 0x5L) != 0) {
                if (shop != null) {
                    shopIsSelected = shop.isSelected;
                    shopNamestring = shop.shop_name;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (shopIsSelected) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                addressString = Shop.getAddress(shop);

                checked = shopIsSelected;
                // The shop_address_lable resource is used as a format pattern, with the address as
                // its argument.
                addressString = String.format(address.getResources().getString(R.string.shop_address_lable), addressString);
            }
        }
        // Mask 0x7 adds bit 0x2, so a field-8 change rebuilds only the manager line. For flags
        // 0x2, 0x2 & 0x5 is 0, so the address, check and name stay as they were, while 0x2 & 0x7
        // is 2, so the manager text is set.
        if ((dirtyFlags & 0x7L) != 0) {
            String shopBossName = null;
            if (shop != null) {
                shopBossName = shop.getBoss_name();
            }

            bossNametextViewAndroidStringStringStringShopManagerLable0 = String.format(manager.getResources().getString(R.string.shop_manager_lable), shopBossName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.address, addressString);

            this.shopCheck.setChecked(checked);
            TextViewBindingAdapter.setText(this.shopName, shopNamestring);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.manager, bossNametextViewAndroidStringStringStringShopManagerLable0);
        }
    }

    @NonNull
    public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSelectShopBinding) DataBindingUtil.<ItemSelectShopBinding>inflate(inflater, R.layout.item_select_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root gets no layout params from a container
        // before it is bound.
        return bind(inflater.inflate(R.layout.item_select_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectShopBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not the item_select_shop layout marker, throwing a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_select_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectShopBinding(bindingComponent, view);
    }
}
