/*
 * Binds the goods-sync-to-shop screen's views to a GoodsSyncToShopActivity.Handler, whose
 * goodsSync method receives taps on syncBtn. The constructor finds seven views through
 * mapBindings, keeps the root RelativeLayout in a private field and the others in public ones, and
 * calls invalidateAll to queue a first pass. setHandler, or setVariable with the matching id,
 * records the handler, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when either bit is set, re-points one cached
 * OnClickListenerImpl at the handler and attaches it to the button. Instances come from the static
 * inflate and bind methods.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.GoodsSyncToShopActivity;

public class ActivityGoodsSyncToShopBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static
  {
    sViewsWithIds.put(R.id.goods_type_layout, 2);
    sViewsWithIds.put(R.id.type_count, 3);
    sViewsWithIds.put(R.id.lable, 4);
    sViewsWithIds.put(R.id.shop_list, 5);
    sViewsWithIds.put(R.id.shop_num, 6);
  }
  
  @NonNull
  public final LinearLayout goodsTypeLayout;
  @NonNull
  public final TextView lable;
  /**
   * A single listener instance is reused; each binding pass only replaces the handler it forwards
   * to.
   */
  private OnClickListenerImpl mHandlerGoodsSyncAndroidViewViewOnClickListener;
  /**
   * The -1 start value never reaches a binding pass, because the constructor's invalidateAll
   * replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout mboundView0;
  @Nullable private GoodsSyncToShopActivity.Handler mHandler;
  @NonNull
  public final ListView shopList;
  @NonNull
  public final TextView shopNum;
  @NonNull
  public final Button syncBtn;
  @NonNull
  public final TextView typeCount;
  public ActivityGoodsSyncToShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Seven slots: the root at 0, the button at 1 and the five ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.goodsTypeLayout = (LinearLayout)bindings[2];
    this.lable = (TextView)bindings[4];
    this.mboundView0 = (RelativeLayout)bindings[0];
    // The root stays private; its binding tag is cleared once it is held.
    this.mboundView0.setTag(null);
    this.shopList = (ListView)bindings[5];
    this.shopNum = (TextView)bindings[6];
    this.syncBtn = (Button)bindings[1];
    // Clears the button's binding tag after lookup, as for the root.
    this.syncBtn.setTag(null);
    this.typeCount = (TextView)bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      // Overwrites any pending bits with 0x2, which is still caught by the 0x3 mask in
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      // Reports pending work while any bit is set, from either setHandler or invalidateAll.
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
    // Any other id leaves the handler as it was and returns false, meaning nothing was set.
    if (18 == variableId)
    {
      setHandler((GoodsSyncToShopActivity.Handler) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }
  public void setHandler(@Nullable GoodsSyncToShopActivity.Handler Handler)
  {
    this.mHandler = Handler;
    synchronized(this)
    {
      // ORed under the lock so a concurrent reset or binding pass does not lose the bit.
      mDirtyFlags |= 0x1L;
    }
    // Observers hear of the change first; the button is updated only in the queued binding pass.
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Nullable
  public GoodsSyncToShopActivity.Handler getHandler()
  {
    return mHandler;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // With 0 observed fields passed to the super constructor, no field change can arise here.
    return false;
  }
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this)
    {
      // Taking and zeroing the flags together means a handler set during this pass triggers
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoodsSyncToShopActivity.Handler handler = mHandler;
    OnClickListenerImpl handlerGoodsSyncAndroidViewViewOnClickListener = null;

    // Example: with only setHandler called since the last pass the flags are 0x1, and 0x1 & 0x3 =
    // 1, so the listener is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null handler leaves the local null, which detaches any listener from the button.
        if (handler != null) {
            // read handlerGoodsSyncAndroidViewViewOnClickListener
            if (mHandlerGoodsSyncAndroidViewViewOnClickListener == null) {
                handlerGoodsSyncAndroidViewViewOnClickListener = mHandlerGoodsSyncAndroidViewViewOnClickListener = new OnClickListenerImpl();
            } else {
                handlerGoodsSyncAndroidViewViewOnClickListener = mHandlerGoodsSyncAndroidViewViewOnClickListener;
            }
            // setValue returns the same listener for a non-null handler, so the button's listener
            // always has a handler to call.
            handlerGoodsSyncAndroidViewViewOnClickListener = handlerGoodsSyncAndroidViewViewOnClickListener.setValue(handler);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs with null as well, clearing a listener left from an earlier pass.
        this.syncBtn.setOnClickListener(handlerGoodsSyncAndroidViewViewOnClickListener);
    }
  }
  @NonNull
  public static ActivityGoodsSyncToShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGoodsSyncToShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates into the optional parent through DataBindingUtil and casts the result back to this
    // type.
    return (ActivityGoodsSyncToShopBinding)DataBindingUtil.<ActivityGoodsSyncToShopBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_goods_sync_to_shop, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityGoodsSyncToShopBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGoodsSyncToShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // No parent and no attachment; bind then checks the root's tag before building the binding.
    return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_goods_sync_to_shop, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityGoodsSyncToShopBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGoodsSyncToShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The root of this layout carries this tag; any other view makes this throw, naming the tag it
    // had.
    if (!"layout/activity_goods_sync_to_shop_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityGoodsSyncToShopBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private GoodsSyncToShopActivity.Handler value;
    /**
     * A null handler gives back null, so the caller can pass the result straight to
     * setOnClickListener.
     */
    public OnClickListenerImpl setValue(GoodsSyncToShopActivity.Handler value)
    {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0)
    {
      // Hands the tapped view to the handler from the latest executeBindings pass.
      value.goodsSync(arg0);
    }
  }
}
