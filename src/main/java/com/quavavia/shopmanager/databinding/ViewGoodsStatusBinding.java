/*
 * Gives typed access to the views of the goods status layout: LinearLayout containers, TextViews
 * and five ZMGridView fields. Callers get an instance from a static inflate or bind call. The
 * constructor resolves all 20 id-bearing views plus the root in one walk of the tree, tags the
 * root with the binding and marks it dirty. No layout variables or observed objects exist, so the
 * dirty flag only records whether a binding pass is pending. executeBindings resets the flag
 * without touching any view, which leaves all content to the code that holds this binding.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ZMGridView;

public class ViewGoodsStatusBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each put assigns an id a fixed slot from 1 to 20. Slot 0 is the root, so the array has 21
    // entries. A new id needs a new unused slot, a larger size in mapBindings, and a field
    // assigned from that slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.status_layout, 2);
    sViewsWithIds.put(R.id.goods_status, 3);
    sViewsWithIds.put(R.id.goods_status_view, 4);
    sViewsWithIds.put(R.id.act_layout, 5);
    sViewsWithIds.put(R.id.goods_act, 6);
    sViewsWithIds.put(R.id.goods_act_view, 7);
    sViewsWithIds.put(R.id.price_layout, 8);
    sViewsWithIds.put(R.id.price_type, 9);
    sViewsWithIds.put(R.id.price_type_view, 10);
    sViewsWithIds.put(R.id.type_layout, 11);
    sViewsWithIds.put(R.id.goods_type, 12);
    sViewsWithIds.put(R.id.goods_type_view, 13);
    sViewsWithIds.put(R.id.cate_layout, 14);
    sViewsWithIds.put(R.id.goods_cate, 15);
    sViewsWithIds.put(R.id.goods_cate_view, 16);
    sViewsWithIds.put(R.id.supplier_layout, 17);
    sViewsWithIds.put(R.id.supplier_lable, 18);
    sViewsWithIds.put(R.id.reset, 19);
    sViewsWithIds.put(R.id.commit, 20);
  }
  // views
  @NonNull
  public final LinearLayout actLayout;
  @NonNull
  public final TextView bg;
  @NonNull
  public final LinearLayout cateLayout;
  @NonNull
  public final TextView commit;
  @NonNull
  public final TextView goodsAct;
  @NonNull
  public final ZMGridView goodsActView;
  @NonNull
  public final TextView goodsCate;
  @NonNull
  public final ZMGridView goodsCateView;
  @NonNull
  public final TextView goodsStatus;
  @NonNull
  public final ZMGridView goodsStatusView;
  @NonNull
  public final TextView goodsType;
  @NonNull
  public final ZMGridView goodsTypeView;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final LinearLayout priceLayout;
  @NonNull
  public final TextView priceType;
  @NonNull
  public final ZMGridView priceTypeView;
  @NonNull
  public final TextView reset;
  @NonNull
  public final LinearLayout statusLayout;
  @NonNull
  public final TextView supplierLable;
  @NonNull
  public final LinearLayout supplierLayout;
  @NonNull
  public final LinearLayout typeLayout;

  public ViewGoodsStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Example: the table maps goods_status_view to 4, so bindings[4] holds that view and is cast
    // to ZMGridView below. A layout change that gives an id a different view type breaks the
    // matching cast at construction time.
    final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
    this.actLayout = (LinearLayout) bindings[5];
    this.bg = (TextView) bindings[1];
    this.cateLayout = (LinearLayout) bindings[14];
    this.commit = (TextView) bindings[20];
    this.goodsAct = (TextView) bindings[6];
    this.goodsActView = (ZMGridView) bindings[7];
    this.goodsCate = (TextView) bindings[15];
    this.goodsCateView = (ZMGridView) bindings[16];
    this.goodsStatus = (TextView) bindings[3];
    this.goodsStatusView = (ZMGridView) bindings[4];
    this.goodsType = (TextView) bindings[12];
    this.goodsTypeView = (ZMGridView) bindings[13];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Removes the layout tag from the root after mapBindings has used it, so the root is no longer
    // treated as an unbound layout.
    this.mboundView0.setTag(null);
    this.priceLayout = (LinearLayout) bindings[8];
    this.priceType = (TextView) bindings[9];
    this.priceTypeView = (ZMGridView) bindings[10];
    this.reset = (TextView) bindings[19];
    this.statusLayout = (LinearLayout) bindings[2];
    this.supplierLable = (TextView) bindings[18];
    this.supplierLayout = (LinearLayout) bindings[17];
    this.typeLayout = (LinearLayout) bindings[11];
    // Attaches this binding to the root view for later lookup from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is this class's only flag. Setting it and then requesting a rebind schedules one
        // executeBindings pass, which clears it again.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings, because the constructor's
        // invalidateAll leaves 0x1 set.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no declared variables, any id returns true and the value is not stored.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The swap happens under the lock, so a concurrent invalidateAll either lands before the
        // read or sets the flag again for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @NonNull
  public static ViewGoodsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewGoodsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout into root when attachToRoot is true, and returns the
    // binding created for the new tree.
    return (ViewGoodsStatusBinding)DataBindingUtil.<ViewGoodsStatusBinding>inflate(inflater, R.layout.view_goods_status, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewGoodsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewGoodsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with a null parent and routes the result through bind, so the same tag
    // check applies.
    return bind(inflater.inflate(R.layout.view_goods_status, null, false), bindingComponent);
  }
  @NonNull
  public static ViewGoodsStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewGoodsStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for layout view_goods_status version _0 is accepted. A view from another
    // layout, or one with no tag, throws with the tag it found.
    if (!"layout/view_goods_status_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewGoodsStatusBinding(bindingComponent, view);
  }
}
