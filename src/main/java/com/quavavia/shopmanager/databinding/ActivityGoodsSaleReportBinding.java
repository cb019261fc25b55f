/*
 * Binds the goods sale report screen's views to a GoodsSaleReportActivity.Handler, whose goodsType
 * method receives clicks on goodsTypeLabel. The constructor finds the six views through
 * mapBindings and then calls invalidateAll, so a first binding pass is queued. setHandler, or
 * setVariable with the matching id, stores the handler, sets bit 0 of mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the object lock and, if either
 * bit is set, points one cached OnClickListenerImpl at the current handler and installs it on the
 * label. The static inflate and bind methods create instances.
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
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.GoodsSaleReportActivity;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ActivityGoodsSaleReportBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static
  {
    sViewsWithIds.put(R.id.rlv, 2);
    sViewsWithIds.put(R.id.type, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }
  
  @NonNull
  public final View divider;
  @NonNull
  public final CheckedTextView goodsTypeLabel;
  @NonNull
  public final LinearLayout llv;
  /**
   * One listener is kept across rebinds; executeBindings only changes the handler it forwards to,
   * so setting a new handler does not create a new listener.
   */
  private OnClickListenerImpl mHandlerGoodsTypeAndroidViewViewOnClickListener;
  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2 before any binding
   * pass reads it.
   */
  private long mDirtyFlags = -1L;
  @Nullable private GoodsSaleReportActivity.Handler mHandler;
  @NonNull
  public final ZMRecyclerView recyclerView;
  @NonNull
  public final RelativeLayout rlv;
  @NonNull
  public final LinearLayout type;
  public ActivityGoodsSaleReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // The count 6 is the size of the returned array, covering slots 0 to 5 read below.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.divider = (View)bindings[4];
    this.goodsTypeLabel = (CheckedTextView)bindings[1];
    // Removes the binding tag once the view is held in a field.
    this.goodsTypeLabel.setTag(null);
    this.llv = (LinearLayout)bindings[0];
    this.llv.setTag(null);
    this.recyclerView = (ZMRecyclerView)bindings[5];
    this.rlv = (RelativeLayout)bindings[2];
    this.type = (LinearLayout)bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      // Assigns rather than ORs, so earlier bits are dropped; 0x2 alone is enough because
      // executeBindings tests the mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      // Any set bit, whether from setHandler or invalidateAll, means executeBindings still has
      // work to do.
      if (mDirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // Only this id is accepted; for any other id the handler is left untouched and false reports
    // that nothing was set.
    if (18 == variableId)
    {
      setHandler((GoodsSaleReportActivity.Handler) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }
  public void setHandler(@Nullable GoodsSaleReportActivity.Handler Handler)
  {
    this.mHandler = Handler;
    synchronized(this)
    {
      // ORed under the lock so a concurrent invalidateAll or executeBindings does not lose the
      // bit.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers, then queues a rebind instead of updating the label right away.
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Nullable
  public GoodsSaleReportActivity.Handler getHandler()
  {
    return mHandler;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The super constructor was given 0 observed fields, so there is never a field change to react
    // to.
    return false;
  }
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this)
    {
      // Copying and zeroing under the lock keeps any flag set during this pass for the next pass
      // instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoodsSaleReportActivity.Handler handler = mHandler;
    OnClickListenerImpl handlerGoodsTypeAndroidViewViewOnClickListener = null;

    // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this branch runs even
    // when no handler has been set yet.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null handler the local stays null, so the label ends up with no click listener.
        if (handler != null) {
            // read handlerGoodsTypeAndroidViewViewOnClickListener
            if (mHandlerGoodsTypeAndroidViewViewOnClickListener == null) {
                handlerGoodsTypeAndroidViewViewOnClickListener = mHandlerGoodsTypeAndroidViewViewOnClickListener = new OnClickListenerImpl();
            } else {
                handlerGoodsTypeAndroidViewViewOnClickListener = mHandlerGoodsTypeAndroidViewViewOnClickListener;
            }
            // For a non-null handler setValue returns the listener itself, so the installed
            // listener always has a value to call.
            handlerGoodsTypeAndroidViewViewOnClickListener = handlerGoodsTypeAndroidViewViewOnClickListener.setValue(handler);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // This also runs with null, which removes any listener installed by an earlier pass.
        this.goodsTypeLabel.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
    }
  }
  @NonNull
  public static ActivityGoodsSaleReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGoodsSaleReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    // DataBindingUtil inflates into the optional parent, and the result is cast back to this type.
    return (ActivityGoodsSaleReportBinding)DataBindingUtil.<ActivityGoodsSaleReportBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_goods_sale_report, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityGoodsSaleReportBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGoodsSaleReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and no attachment, then goes through bind so the tag check still
    // applies.
    return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_goods_sale_report, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityGoodsSaleReportBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGoodsSaleReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // A view inflated from another layout lacks this tag; the exception reports the tag the view
    // actually had.
    if (!"layout/activity_goods_sale_report_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityGoodsSaleReportBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private GoodsSaleReportActivity.Handler value;
    /**
     * Returns null for a null handler so the result can go straight to setOnClickListener and
     * clear the listener.
     */
    public OnClickListenerImpl setValue(GoodsSaleReportActivity.Handler value)
    {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0)
    {
      // Passes the clicked view to the handler set by the latest executeBindings pass.
      value.goodsType(arg0);
    }
  }
}
