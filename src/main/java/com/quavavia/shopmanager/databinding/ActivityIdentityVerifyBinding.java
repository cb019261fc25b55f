/*
 * Holds typed references to the identity verification screen's views: a root LinearLayout plus
 * registerLayout, kvRegitsterPhone, code, getValidateCode and next. No binding variables exist, so
 * a binding pass only clears mDirtyFlags and never changes a view; all view setup is left to
 * whoever holds the public fields. Instances come from the static inflate and bind methods, and
 * bind rejects a view whose tag does not match this layout.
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
import android.widget.TextView;

import com.common.lib.widget.EditTextWithLabel;
import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;

public class ActivityIdentityVerifyBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static
  {
    // Slots 1 to 5 all come from ids; only slot 0, the root, is not listed here and is found
    // through its binding tag.
    sViewsWithIds.put(R.id.register_layout, 1);
    sViewsWithIds.put(R.id.kv_regitster_phone, 2);
    sViewsWithIds.put(R.id.code, 3);
    sViewsWithIds.put(R.id.get_validate_code, 4);
    sViewsWithIds.put(R.id.next, 5);
  }
  
  @NonNull
  public final EditTextWithLabel code;
  @NonNull
  public final TextView getValidateCode;
  @NonNull
  public final KeyValueView kvRegitsterPhone;
  /**
   * The constructor's invalidateAll replaces this -1 start value with 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final Button next;
  @NonNull
  public final LinearLayout registerLayout;
  public ActivityIdentityVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Six slots: the root at 0 plus the five ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.code = (EditTextWithLabel)bindings[3];
    this.getValidateCode = (TextView)bindings[4];
    this.kvRegitsterPhone = (KeyValueView)bindings[2];
    this.mboundView0 = (LinearLayout)bindings[0];
    // Clears the root's binding tag once the field holds it.
    this.mboundView0.setTag(null);
    this.next = (Button)bindings[5];
    this.registerLayout = (LinearLayout)bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      // Bit 0 is the only flag; with nothing to bind, a set bit only makes hasPendingBindings
      // report true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      // True from construction until the first binding pass clears the flag.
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
      // Returns true for every id and stores nothing, since this binding has no variable fields.
      return variableSet;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The super constructor was given 0 observed fields, so this always reports no change.
    return false;
  }
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this)
    {
      // Clearing the flags is the whole pass; there are no expressions to evaluate and no views to
      // update.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates into the optional parent through DataBindingUtil and casts the result to this type.
    return (ActivityIdentityVerifyBinding)DataBindingUtil.<ActivityIdentityVerifyBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_identity_verify, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates detached from any parent and sends the view through bind so the tag check applies.
    return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_identity_verify, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityIdentityVerifyBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityIdentityVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // Throws, naming the actual tag, when the view did not come from this layout.
    if (!"layout/activity_identity_verify_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityIdentityVerifyBinding(bindingComponent, view);
  }
}
