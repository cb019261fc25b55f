/*
 * Gives typed access to the views of the goods record detail item layout, so callers can reach
 * them without lookups. A static inflate or bind call produces an instance. The constructor walks
 * the inflated tree once, stores each view in a field, attaches the binding to the root and marks
 * it dirty. The layout declares no variables, so the dirty flag only records whether a binding
 * pass is still pending. executeBindings clears that flag and writes nothing to the views.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;

public class ViewGoodsRecordDetailItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root, so the ids start at 1, and the highest slot, 5, gives the array size of 6 used in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time, 1);
    sViewsWithIds.put(R.id.reason, 2);
    sViewsWithIds.put(R.id.user_name, 3);
    sViewsWithIds.put(R.id.goods_num, 4);
    sViewsWithIds.put(R.id.expand_check_box, 5);
  }
  // views
  @NonNull
  public final ImageView expandCheckBox;
  @NonNull
  public final KeyValueView goodsNum;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final TextView reason;
  @NonNull
  public final TextView time;
  @NonNull
  public final TextView userName;

  public ViewGoodsRecordDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Walks the tree under root once and returns 6 entries, indexed by the slots in the table
    // above. Each cast below must match the view type in the layout, or a ClassCastException is
    // thrown.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.expandCheckBox = (ImageView) bindings[5];
    this.goodsNum = (KeyValueView) bindings[4];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout tag that bind checked, so the root no longer reads as an unbound layout
    // view.
    this.mboundView0.setTag(null);
    this.reason = (TextView) bindings[2];
    this.time = (TextView) bindings[1];
    this.userName = (TextView) bindings[3];
    // Stores this binding on the root view, so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in this class; setting it keeps hasPendingBindings true until the
        // next executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is reported as set and the value is discarded.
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
        // Reads and resets the flags under the lock that invalidateAll also takes, so a request
        // made during this pass stays set for the next one.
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
  public static ViewGoodsRecordDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewGoodsRecordDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates under the given parent with the caller's attach choice, and lets DataBindingUtil
    // build the binding for the resulting tree.
    return (ViewGoodsRecordDetailItemBinding)DataBindingUtil.<ViewGoodsRecordDetailItemBinding>inflate(inflater, R.layout.view_goods_record_detail_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewGoodsRecordDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewGoodsRecordDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so a container's layout params are not applied, then checks and
    // wraps the view through bind.
    return bind(inflater.inflate(R.layout.view_goods_record_detail_item, null, false), bindingComponent);
  }
  @NonNull
  public static ViewGoodsRecordDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewGoodsRecordDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // An inflated root carries the layout tag ending in _0. Any other view, including one whose
    // tag is null, fails this equals check and throws.
    if (!"layout/view_goods_record_detail_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewGoodsRecordDetailItemBinding(bindingComponent, view);
  }
}
