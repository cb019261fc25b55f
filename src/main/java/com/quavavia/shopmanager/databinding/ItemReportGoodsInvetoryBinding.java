/*
 * Binds a Goods object to the item_report_goods_invetory layout. Its bar code is shown through a
 * formatted string resource in the manager TextView, and the whole Goods is passed to an included
 * title binding. Three included bindings (divider, title and the llv vertical list) are linked at
 * construction and are invalidated, checked and executed together with this one. The dirty bits
 * are 0x1 for the Goods, 0x2 for a change in the llv binding, and 0x4 for invalidateAll. Because
 * executeBindings writes this binding's own views only under the 0x5 mask, a change that sets only
 * 0x2 reaches just the included bindings' execution.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;

public class ItemReportGoodsInvetoryBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in all. Slot 2 hosts the title include at index 5, slot 1 hosts the llv include
    // at index 6, and the root slot 0 hosts the divider include at index 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(2, 
            new String[] {"view_goods_title"},
            new int[] {5},
            new int[] {com.quavavia.shopmanager.R.layout.view_goods_title});
    sIncludes.setIncludes(1, 
            new String[] {"view_common_llv_vertical"},
            new int[] {6},
            new int[] {com.quavavia.shopmanager.R.layout.view_common_llv_vertical});
    sIncludes.setIncludes(0, 
            new String[] {"view_main_divider"},
            new int[] {4},
            new int[] {com.quavavia.shopmanager.R.layout.view_main_divider});
    // No id-only views exist here; every view comes from a tagged slot or an include.
    sViewsWithIds = null;
  }
  // views
  @Nullable
  public final ViewCommonLlvVerticalBinding llv;
  @NonNull
  public final LinearLayout llvAll;
  @NonNull
  public final TextView manager;
  @Nullable
  private final ViewMainDividerBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;
  @NonNull
  private final LinearLayout mboundView2;
  @Nullable
  private final ViewGoodsTitleBinding mboundView21;
  // variables
  @Nullable
  private Goods mGoods;
  private long mDirtyFlags = -1L;

  public ItemReportGoodsInvetoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observable slots: slot 0 for the Goods and slot 1 for the llv binding, as onFieldChange
    // dispatches them.
    super(bindingComponent, root, 2);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.llv = (ViewCommonLlvVerticalBinding) bindings[6];
    setContainedBinding(this.llv);
    this.llvAll = (LinearLayout) bindings[1];
    this.llvAll.setTag(null);
    this.manager = (TextView) bindings[3];
    this.manager.setTag(null);
    // Despite its name, mboundView0 is the divider include at index 4; the root LinearLayout is
    // mboundView01 at index 0.
    this.mboundView0 = (ViewMainDividerBinding) bindings[4];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (ViewGoodsTitleBinding) bindings[5];
    setContainedBinding(this.mboundView21);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x5 mask, so the next executeBindings rewrites the manager text and
        // the title's Goods.
        mDirtyFlags = 0x4L;
    }
    // All three included bindings are invalidated so the whole row redraws.
    mboundView0.invalidateAll();
    mboundView21.invalidateAll();
    llv.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The first included binding with pending work ends the check; the order is divider, title,
    // then llv.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    if (llv.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 15 is accepted, and it is routed to setGoods; any other id returns false.
    if (15 == variableId) {
      setGoods((Goods) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGoods(@Nullable Goods Goods) {
    // Moves the slot 0 listener from the old Goods to this one.
    updateRegistration(0, Goods);
    this.mGoods = Goods;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Nullable
  public Goods getGoods() {
    return mGoods;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGoods((Goods) object, fieldId);
      case 1 :
        // A notice from slot 1 comes from the llv binding and is handled apart from the Goods.
        return onChangeLlv((ViewCommonLlvVerticalBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGoods(Goods Goods, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLlv(ViewCommonLlvVerticalBinding Llv, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 lies outside the 0x5 mask, so this requests a pass that only runs the included
          // bindings' pending work.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String goodsBarCode = null;
    com.quavavia.shopmanager.bean.Goods goods = mGoods;
    java.lang.String managerAndroidStringGoodsDetailsBarcodeGoodsBarCode = null;

    // Example: flags of 0x2 give 0x2 & 0x5 = 0, so the text is left alone; flags of 0x1 or 0x4 are
    // nonzero under the mask, so the text is rebuilt.
    if ((dirtyFlags & 0x5L) != 0) {



            if (goods != null) {
                // read goods.bar_code
                goodsBarCode = goods.bar_code;
            }
        // read @string/goods_details_barcode
        managerAndroidStringGoodsDetailsBarcodeGoodsBarCode = String.format(this.manager.getResources().getString(R.string.goods_details_barcode), goodsBarCode);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.manager, managerAndroidStringGoodsDetailsBarcodeGoodsBarCode);
        this.mboundView21.setGoods(goods);
    }
    // Included bindings execute on every pass in the order divider, title, llv, after this
    // binding's own views.
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView21);
    executeBindingsOn(llv);
  }

  @NonNull
  public static ItemReportGoodsInvetoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemReportGoodsInvetoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemReportGoodsInvetoryBinding)DataBindingUtil.<ItemReportGoodsInvetoryBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.item_report_goods_invetory, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemReportGoodsInvetoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemReportGoodsInvetoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and validates the root through bind.
    return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.item_report_goods_invetory, null, false), bindingComponent);
  }
  @NonNull
  public static ItemReportGoodsInvetoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemReportGoodsInvetoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must match this layout; any other view throws a RuntimeException before any binding
    // is built.
    if (!"layout/item_report_goods_invetory_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemReportGoodsInvetoryBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): goods
      flag 1 (0x2L): llv
      flag 2 (0x4L): null
    flag mapping end*/
}
