/*
 * Shows a goods title in a TextView inside a LinearLayout root, driven by one Goods variable.
 * setGoods, or setVariable with id 15, stores the object, observes it and sets dirty bit 0x1. A
 * change event reporting field 0 sets the same bit through onFieldChange and onChangeGoods.
 * executeBindings then clears the bits. If bit 0x1 or the invalidate-all bit 0x2 was set, it
 * computes the title with Goods.getTitle and writes it to tvTitle through TextViewBindingAdapter.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;

public class ViewGoodsTitleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There is no id table. Both views are found through their binding tags, which is why each tag
    // is cleared in the constructor.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final LinearLayout llv;
  @NonNull
  public final TextView tvTitle;
  // variables
  @Nullable
  private Goods mGoods;

  public ViewGoodsTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observed-object slot, index 0, which setGoods fills through
    // updateRegistration.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.llv = (LinearLayout) bindings[0];
    this.llv.setTag(null);
    this.tvTitle = (TextView) bindings[1];
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full refresh. executeBindings treats it like a goods change because it tests
        // both bits with the 0x3 mask.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
      // 15 is the binding id of the "goods" variable
      if (15 == variableId) {
        // A variable that is not a Goods instance fails this cast with a ClassCastException.
        setGoods((Goods) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setGoods(@Nullable Goods Goods) {
    // Moves the slot 0 change listener to the new object, so its later events reach onFieldChange
    // with localFieldId 0.
    updateRegistration(0, Goods);
    this.mGoods = Goods;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Reports property 15 to listeners of this binding, then schedules a pass that applies the new
    // title.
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
            // Slot 0 is the only registered slot, so any other localFieldId falls through and
            // returns false.
            return onChangeGoods((Goods) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change, field id 0, marks the title dirty and returns true. A change
   * reported for a single property returns false and leaves the flags alone, so the title is not
   * recomputed for it.
   */
  private boolean onChangeGoods(Goods Goods, int fieldId) {
    // 0 means all properties changed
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
        // Taking the bits and zeroing them under the lock means a setGoods call during this pass
        // sets 0x1 again for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0x0L;
    }
    // The field is read once, so both blocks below use the same object even if setGoods runs
    // meanwhile. It is null until a goods value is set.
    Goods goods = mGoods;
    SpannableStringBuilder goodsGetTitleGoods = null;

    // Example: after setGoods only 0x1 is set, and 0x1 & 0x3 is 1, so the title is recomputed.
    // After invalidateAll, 0x2 & 0x3 is 2, with the same result. With no pending bits both blocks
    // are skipped.
    if ((dirtyFlags & 0x3L) != 0) {
            // read Goods.getTitle(goods)
        goodsGetTitleGoods = Goods.getTitle(goods);
    }
    // Runs under the same mask as the read above, so the text is written exactly when a new title
    // was computed.
    if ((dirtyFlags & 0x3L) != 0) {
            // read textViewText(tvTitle, Goods.getTitle(goods))
        TextViewBindingAdapter.setText(this.tvTitle, goodsGetTitleGoods);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): goods
      flag 1 (0x2L): null
    flag mapping end*/

  @NonNull
  public static ViewGoodsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewGoodsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates view_goods_title under the given parent, and DataBindingUtil returns the binding it
    // created for that tree.
    return (ViewGoodsTitleBinding)DataBindingUtil.<ViewGoodsTitleBinding>inflate(inflater, R.layout.view_goods_title, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewGoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewGoodsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and passes the detached view to bind, which checks its tag before
    // wrapping it.
    return bind(inflater.inflate(R.layout.view_goods_title, null, false), bindingComponent);
  }
  @NonNull
  public static ViewGoodsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewGoodsTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged layout/view_goods_title_0 passes. Any other tag, or a null one, throws
    // and reports the tag found.
    if (!"layout/view_goods_title_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewGoodsTitleBinding(bindingComponent, view);
  }
}
