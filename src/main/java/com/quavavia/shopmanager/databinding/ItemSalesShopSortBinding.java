/*
 * Binds a shop report to a list row, showing the shop name, a formatted address line and a
 * formatted manager line. setShop registers for change notifications from the model, and
 * onChangeShop turns a whole-object change or a boss-name change into separate dirty bits.
 * executeBindings uses those bits to recompute only what changed: a boss-name change reformats
 * just the manager line. The static inflate and bind methods create an instance from a new
 * inflation or from a view tagged with this layout.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ItemSalesShopSortBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_type, 4);
    sViewsWithIds.put(R.id.tv_content, 5);
  }
  // views
  @NonNull
  public final android.widget.TextView address;
  @NonNull
  public final android.widget.TextView manager;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView shopNameText;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvType;
  // variables
  @Nullable
  private com.quavavia.shopmanager.model.ShopReportModel mShop;
  /**
   * Bit 0x1 marks a new or wholly changed shop, 0x2 a boss-name change and 0x4 invalidateAll; -1
   * marks everything dirty until the constructor replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemSalesShopSortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // inflate views
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

    address = (android.widget.TextView) bindings[3];
    address.setTag(null);
    manager = (android.widget.TextView) bindings[2];
    manager.setTag(null);
    rootLayout = (android.widget.LinearLayout) bindings[0];
    rootLayout.setTag(null);
    shopNameText = (android.widget.TextView) bindings[1];
    shopNameText.setTag(null);
    tvContent = (android.widget.TextView) bindings[5];
    tvType = (android.widget.TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone passes both the 0x5 and 0x7 tests in executeBindings, so every view is
      // refreshed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 39 is accepted; any other id returns false.
    if (39 == variableId) {
      setShop((com.quavavia.shopmanager.model.ShopReportModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShop(@Nullable com.quavavia.shopmanager.model.ShopReportModel shop) {
    // Moves the change listener from the old shop to the new one at local id 0 before the field
    // changes, so notifications from the new shop reach onChangeShop.
    updateRegistration(0, shop);
    this.mShop = shop;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Nullable
  public com.quavavia.shopmanager.model.ShopReportModel getShop() {
    return mShop;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeShop((com.quavavia.shopmanager.model.ShopReportModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShop(com.quavavia.shopmanager.model.ShopReportModel Shop, int fieldId) {
    // Field id 0 is the whole-object notification and marks everything; field id 8 is the one
    // recorded as shop.bossName and marks only bit 0x2; any other property change is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock keeps bits set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.quavavia.shopmanager.model.ShopReportModel shop = mShop;
    java.lang.String bossNameGetBossName = null;
    java.lang.String shopShopName = null;
    java.lang.String addressGetResourcesGetStringShopAddr = null;
    java.lang.String stringGetAddress = null;
    java.lang.String managerGetResourcesGetStringShopManag = null;

    // Example: a boss-name change leaves 0x2; 0x2 & 0x5 = 0, so the address and name are skipped,
    // but 0x2 & 0x7 = 0x2, so the manager line is rebuilt.
    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x5L) != 0) {
            // read com.quavavia.shopmanager.model.ShopReportModel.getAddress(shop)
            stringGetAddress = com.quavavia.shopmanager.model.ShopReportModel.getAddress(shop);
            if (shop != null) {
                // read shop.shop_name
                shopShopName = shop.shop_name;
            }
            // read String.format(address.getResources().getString(R.string.shop_address_lable), ShopReportModel.getAddress(shop))
            addressGetResourcesGetStringShopAddr = String.format(address.getResources().getString(R.string.shop_address_lable), stringGetAddress);
        }
        // Each block checks for null on its own, because the boss name is read on passes that skip
        // the 0x5 block.
        if (shop != null) {
            // read shop.getBoss_name()
            bossNameGetBossName = shop.getBoss_name();
        }
        // read String.format(manager.getResources().getString(R.string.shop_manager_lable), shop.getBoss_name())
        managerGetResourcesGetStringShopManag = String.format(manager.getResources().getString(R.string.shop_manager_lable), bossNameGetBossName);
    }
    // These two views depend only on the shop object, so a boss-name-only change leaves them
    // untouched.
    if ((dirtyFlags & 0x5L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressGetResourcesGetStringShopAddr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, shopShopName);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The manager line is the one view refreshed on every dirty bit, including boss-name
        // changes.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.manager, managerGetResourcesGetStringShopManag);
    }
  }

  @NonNull
  public static ItemSalesShopSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSalesShopSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil resolves this layout id to this class, so the cast fits its result.
    return (ItemSalesShopSortBinding) DataBindingUtil.inflate(inflater, R.layout.item_sales_shop_sort, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSalesShopSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSalesShopSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then relies on bind for the tag check.
    return bind(inflater.inflate(R.layout.item_sales_shop_sort, null, false), bindingComponent);
  }

  @NonNull
  public static ItemSalesShopSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSalesShopSortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout has a different tag and throws here before any child lookup.
    if (!"layout/item_sales_shop_sort_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSalesShopSortBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): shop
      flag 1 (0x2L): shop.bossName
      flag 2 (0x4L): null
    flag mapping end*/
}
