/*
 * Gives typed access to the views of a sale-goods list row without binding any data. Every
 * id-bearing view is located once in the constructor and exposed through a public final field, and
 * callers fill these views themselves. With no variables and no observed objects, the dirty-flag
 * cycle only clears its single invalidate bit, and executeBindings pushes nothing to the views.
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

public class ItemSaleGoodsBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Nineteen ids map to slots 1 to 19; the root takes slot 0, which is why mapBindings is asked
    // for 20 slots.
    sViewsWithIds.put(R.id.loacl_goods_lable, 1);
    sViewsWithIds.put(R.id.goods_pic, 2);
    sViewsWithIds.put(R.id.off_mark, 3);
    sViewsWithIds.put(R.id.act_pic, 4);
    sViewsWithIds.put(R.id.act_other, 5);
    sViewsWithIds.put(R.id.goods_name, 6);
    sViewsWithIds.put(R.id.bar_code, 7);
    sViewsWithIds.put(R.id.goods_spec, 8);
    sViewsWithIds.put(R.id.goods_point, 9);
    sViewsWithIds.put(R.id.layout_point, 10);
    sViewsWithIds.put(R.id.price_average_cost, 11);
    sViewsWithIds.put(R.id.price_average_sale, 12);
    sViewsWithIds.put(R.id.llv_horizontal, 13);
    sViewsWithIds.put(R.id.sale_num_lable, 14);
    sViewsWithIds.put(R.id.sale_num, 15);
    sViewsWithIds.put(R.id.sale_money_lable, 16);
    sViewsWithIds.put(R.id.sale_money, 17);
    sViewsWithIds.put(R.id.tv_title, 18);
    sViewsWithIds.put(R.id.sale_profit, 19);
  }
  // views
  @NonNull
  public final android.widget.ImageView actOther;
  @NonNull
  public final android.widget.ImageView actPic;
  @NonNull
  public final android.widget.TextView barCode;
  @NonNull
  public final android.widget.TextView goodsName;
  @NonNull
  public final android.widget.ImageView goodsPic;
  @NonNull
  public final android.widget.TextView goodsPoint;
  @NonNull
  public final android.widget.TextView goodsSpec;
  @NonNull
  public final android.widget.LinearLayout layoutPoint;
  @NonNull
  public final android.widget.LinearLayout llvAll;
  @NonNull
  public final android.widget.LinearLayout llvHorizontal;
  @NonNull
  public final android.widget.RelativeLayout loaclGoodsLable;
  @NonNull
  public final android.widget.TextView offMark;
  @NonNull
  public final android.widget.TextView priceAverageCost;
  @NonNull
  public final android.widget.TextView priceAverageSale;
  @NonNull
  public final android.widget.TextView saleMoney;
  @NonNull
  public final android.widget.TextView saleMoneyLable;
  @NonNull
  public final android.widget.TextView saleNum;
  @NonNull
  public final android.widget.TextView saleNumLable;
  @NonNull
  public final android.widget.TextView saleProfit;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Only bit 0x1 is ever used, by invalidateAll; the initial -1 marks everything dirty until the
   * constructor replaces it.
   */
  private long mDirtyFlags = -1L;

  public ItemSaleGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means no observable local fields, so no listener is ever registered and onFieldChange
    // has nothing to receive.
    super(bindingComponent, root, 0);
    // inflate views
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);

    actOther = (android.widget.ImageView) bindings[5];
    actPic = (android.widget.ImageView) bindings[4];
    barCode = (android.widget.TextView) bindings[7];
    goodsName = (android.widget.TextView) bindings[6];
    goodsPic = (android.widget.ImageView) bindings[2];
    goodsPoint = (android.widget.TextView) bindings[9];
    goodsSpec = (android.widget.TextView) bindings[8];
    layoutPoint = (android.widget.LinearLayout) bindings[10];
    llvAll = (android.widget.LinearLayout) bindings[0];
    // Only the root clears its tag; the other views are found through the id map above, so they
    // carry no tag from mapBindings.
    llvAll.setTag(null);
    llvHorizontal = (android.widget.LinearLayout) bindings[13];
    loaclGoodsLable = (android.widget.RelativeLayout) bindings[1];
    offMark = (android.widget.TextView) bindings[3];
    priceAverageCost = (android.widget.TextView) bindings[11];
    priceAverageSale = (android.widget.TextView) bindings[12];
    saleMoney = (android.widget.TextView) bindings[17];
    saleMoneyLable = (android.widget.TextView) bindings[16];
    saleNum = (android.widget.TextView) bindings[15];
    saleNumLable = (android.widget.TextView) bindings[14];
    saleProfit = (android.widget.TextView) bindings[19];
    tvTitle = (android.widget.TextView) bindings[18];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules one pass, whose only effect is to zero mDirtyFlags so hasPendingBindings reports
    // false afterwards.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered fields, no local id matches, so every notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // No expressions follow: the snapshot is taken only to reset the flags, and the views keep
      // whatever values callers set.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemSaleGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSaleGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil maps this layout id to this class, so the cast matches what its lookup
    // returns.
    return (ItemSaleGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.item_sale_goods, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSaleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSaleGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then binds through the tag check below.
    return bind(inflater.inflate(R.layout.item_sale_goods, null, false), bindingComponent);
  }

  @NonNull
  public static ItemSaleGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSaleGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag does not name this layout, throwing before the constructor reads
    // its children.
    if (!"layout/item_sale_goods_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSaleGoodsBinding(bindingComponent, view);
  }
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
