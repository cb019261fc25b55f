/*
 * Binds a Goods object to the item_report_goods layout: its bar code goes into the manager
 * TextView, and the whole Goods is handed to an included title binding. The constructor finds each
 * view once through mapBindings, using the index tables built in the static block. Pending work is
 * kept as bits in mDirtyFlags under this object's lock. setGoods and change notices from the
 * observed Goods set 0x1, and invalidateAll sets 0x2. executeBindings later takes and clears those
 * bits, then writes the views and runs the included binding's own pending work.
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

import com.quavavia.shopmanager.bean.Goods;

public class ItemReportGoodsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six binding slots in all; slot 1, the inner LinearLayout, hosts one include whose binding
    // lands at index 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"view_goods_has_rule_title"},
            new int[] {3},
            new int[] {com.quavavia.shopmanager.R.layout.view_goods_has_rule_title});
    // Views that have ids but no expressions are placed at slots 4 and 5 so the constructor can
    // still expose them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_type, 4);
    sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_content, 5);
  }
  // views
  @NonNull
  public final TextView manager;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @Nullable
  private final ViewGoodsHasRuleTitleBinding mboundView11;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvType;
  // variables
  @Nullable
  private Goods mGoods;
  /**
   * All bits are set at first, so a bind is pending even before invalidateAll narrows the flags to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemReportGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the count of observable slots; only slot 0, used for the Goods, is registered
    // below.
    super(bindingComponent, root, 1);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.manager = (TextView) bindings[2];
    this.manager.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (ViewGoodsHasRuleTitleBinding) bindings[3];
    // Links the included binding to this one so it is rebound and released along with it.
    setContainedBinding(this.mboundView11);
    this.tvContent = (TextView) bindings[5];
    this.tvType = (TextView) bindings[4];
    setRootTag(root);
    // Forces a first full bind once all views are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, not an OR, so other bits are dropped; 0x2 alone still passes
        // the 0x3 mask in executeBindings, so every view is rewritten.
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so it redraws even when it is given the same Goods
    // instance again.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (15 == variableId) {
      setGoods((Goods) variable);
    }
    else {
      // Any variable id other than 15 is refused with false and leaves the state unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  public void setGoods(@Nullable Goods Goods) {
    // Moves the change listener in slot 0 from the old Goods to this one; later notices reach
    // onFieldChange with localFieldId 0.
    updateRegistration(0, Goods);
    this.mGoods = Goods;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    // Schedules executeBindings for later instead of writing the views now.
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
    }
    return false;
  }
  private boolean onChangeGoods(Goods Goods, int fieldId) {
    // Only fieldId 0 marks the Goods dirty; notices for any other field id are ignored and return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change that arrives during this
      // pass sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String goodsBarCode = null;
    com.quavavia.shopmanager.bean.Goods goods = mGoods;

    // Example: after setGoods the flags are 0x1, and after invalidateAll they are 0x2; both pass
    // the 0x3 mask. A null goods leaves goodsBarCode null, so the manager text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {



            if (goods != null) {
                // read goods.bar_code
                goodsBarCode = goods.bar_code;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.manager, goodsBarCode);
        this.mboundView11.setGoods(goods);
    }
    // Runs the included binding's pending work now, in the same pass, whether or not this binding
    // had dirty bits.
    executeBindingsOn(mboundView11);
  }

  @NonNull
  public static ItemReportGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemReportGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemReportGoodsBinding)DataBindingUtil.<ItemReportGoodsBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.item_report_goods, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemReportGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemReportGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.item_report_goods, null, false), bindingComponent);
  }
  @NonNull
  public static ItemReportGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemReportGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this layout's tag; any other view fails fast with a
    // RuntimeException.
    if (!"layout/item_report_goods_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemReportGoodsBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): goods
      flag 1 (0x2L): null
    flag mapping end*/
}
