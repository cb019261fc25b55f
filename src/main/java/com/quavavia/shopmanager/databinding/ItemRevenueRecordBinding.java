/*
 * Binds one revenue record to a swipeable list-row layout, filling five text views with its type,
 * amount, amount colour, operation time, person and remark. A record handed to setRevenueRecord,
 * or a whole-object change notification from it, sets a dirty bit and asks for a rebind.
 * executeBindings later snapshots and clears the dirty bits, reads the record once and pushes
 * every derived string to its view. The static inflate and bind methods build an instance either
 * from a fresh inflation or from an existing view whose tag names this layout.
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

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.RevenueRecordModel;

public class ItemRevenueRecordBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Holds views that have an id but no bound expression, keyed by id, with their slot in the
   * bindings array; slots 6 and 7 come after the six bound views at 0 to 5, which is why
   * mapBindings is asked for 8 slots.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.swipe_content, 6);
    sViewsWithIds.put(R.id.btnDelete, 7);
  }
  // views
  @NonNull
  public final android.widget.Button btnDelete;
  @NonNull
  private final com.quavavia.shopmanager.widget.SwipeMenuView swipeMenuView;
  @NonNull
  private final android.widget.TextView typeText;
  @NonNull
  private final android.widget.TextView amountText;
  @NonNull
  private final android.widget.TextView operateTimeText;
  @NonNull
  private final android.widget.TextView personText;
  @NonNull
  private final android.widget.TextView remarkText;
  @NonNull
  public final android.widget.LinearLayout swipeContent;
  // variables
  @Nullable
  private com.quavavia.shopmanager.model.RevenueRecordModel mRevenueRecord;
  /**
   * Bit 0x1 marks a changed record and bit 0x2 marks invalidateAll. The value starts at -1 so
   * every bit reads dirty until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemRevenueRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observable local fields; the record is the only one, registered under
    // local id 0.
    super(bindingComponent, root, 1);
    // inflate views
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

    btnDelete = (android.widget.Button) bindings[7];
    swipeMenuView = (com.quavavia.shopmanager.widget.SwipeMenuView) bindings[0];
    // Clearing the tag each bound view carried for mapBindings leaves the tag free for other code
    // that uses it.
    swipeMenuView.setTag(null);
    typeText = (android.widget.TextView) bindings[1];
    typeText.setTag(null);
    amountText = (android.widget.TextView) bindings[2];
    amountText.setTag(null);
    operateTimeText = (android.widget.TextView) bindings[3];
    operateTimeText.setTag(null);
    personText = (android.widget.TextView) bindings[4];
    personText.setTag(null);
    remarkText = (android.widget.TextView) bindings[5];
    remarkText.setTag(null);
    swipeContent = (android.widget.LinearLayout) bindings[6];
    setRootTag(root);
    // Queues the first pass, so the views are filled even if no record is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns 0x2 instead of OR-ing it in, because 0x2 alone already passes the 0x3 test in
      // executeBindings and refreshes every view.
      mDirtyFlags = 0x2L;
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
    // Only id 36 is routed to the record setter; any other id returns false, so the caller learns
    // the variable is not part of this layout.
    if (36 == variableId) {
      setRevenueRecord((com.quavavia.shopmanager.model.RevenueRecordModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRevenueRecord(@Nullable com.quavavia.shopmanager.model.RevenueRecordModel revenueRecord) {
    // Runs before the field is stored: it moves the change listener from the previous record to
    // the new one, so later notifications from the new record reach onFieldChange under local id
    // 0.
    updateRegistration(0, revenueRecord);
    this.mRevenueRecord = revenueRecord;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Nullable
  public com.quavavia.shopmanager.model.RevenueRecordModel getRevenueRecord() {
    return mRevenueRecord;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRevenueRecord((com.quavavia.shopmanager.model.RevenueRecordModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRevenueRecord(com.quavavia.shopmanager.model.RevenueRecordModel RevenueRecord, int fieldId) {
    // Only field id 0, the whole-object notification, marks the row dirty; a change reported for
    // one named property returns false and does not cause a rebind here.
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
      // Taking and zeroing the bits under the lock means a change that arrives while views are
      // being set leaves a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int revenueRecordAmountTextColor = 0;
    java.lang.String revenueRecordAmount = null;
    int revenueRecordType = 0;
    java.lang.String operateTimeTextInt = null;
    com.quavavia.shopmanager.model.RevenueRecordModel revenueRecord = mRevenueRecord;
    int revenueRecordOperate_time = 0;
    java.lang.String revenueRecordRemark = null;
    com.quavavia.shopmanager.activity.revenue.enums.RevenueTypeEnum revenueRecordTypeEnum = null;
    java.lang.String revenueRecordTypeKey = null;
    java.lang.String personTextGetResourcesGetStringRecordP = null;
    java.lang.String revenueRecordUser_name = null;
    java.lang.String remarkTextGetResourcesGetStringRemarkL = null;

    // Either bit selects the whole block: after construction 0x2 & 0x3 = 0x2, and after
    // setRevenueRecord 0x1 & 0x3 = 0x1, so both cases recompute all values.
    if ((dirtyFlags & 0x3L) != 0) {
        // read com.quavavia.shopmanager.model.RevenueRecordModel.getAmountTextColor(revenueRecord)
        revenueRecordAmountTextColor = RevenueRecordModel.getAmountTextColor(revenueRecord);
        // read com.quavavia.shopmanager.model.RevenueRecordModel.getAmount(revenueRecord)
        revenueRecordAmount = RevenueRecordModel.getAmount(revenueRecord);
                // With a null record the four fields keep their defaults (type 0, time 0, remark
                // and user name null), while getAmountTextColor and getAmount are handed the null
                // record itself.
                if (revenueRecord != null) {
                    // read revenueRecord.type
                    revenueRecordType = revenueRecord.type;
                    // read revenueRecord.operate_time
                    revenueRecordOperate_time = revenueRecord.operate_time;
                    // read revenueRecord.remark
                    revenueRecordRemark = revenueRecord.remark;
                    // read revenueRecord.user_name
                    revenueRecordUser_name = revenueRecord.user_name;
                }
        // read com.quavavia.shopmanager.activity.revenue.enums.RevenueTypeEnum.getTypeEnum(revenueRecord.type)
        revenueRecordTypeEnum = com.quavavia.shopmanager.activity.revenue.enums.RevenueTypeEnum.getTypeEnum(revenueRecordType);
        // read DateTools.getStrTime_ymd_hm(revenueRecord.operate_time)
        operateTimeTextInt = DateTools.getStrTime_ymd_hm(revenueRecordOperate_time);
        // read String.format(remarkText.getResources().getString(R.string.remark_label), revenueRecord.remark)
        remarkTextGetResourcesGetStringRemarkL = String.format(remarkText.getResources().getString(R.string.remark_label), revenueRecordRemark);
        // read String.format(personText.getResources().getString(R.string.record_person_label), revenueRecord.user_name)
        personTextGetResourcesGetStringRecordP = String.format(personText.getResources().getString(R.string.record_person_label), revenueRecordUser_name);
        // If no enum matches the type, the key stays null and typeText is set to null.
        if(revenueRecordTypeEnum != null) {
            // read com.quavavia.shopmanager.activity.revenue.enums.RevenueTypeEnum.getTypeEnum(revenueRecord.type).getKey()
            revenueRecordTypeKey = revenueRecordTypeEnum.getKey();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, revenueRecordTypeKey);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, revenueRecordAmount);
            // The colour is applied directly on the view instead of through a binding adapter.
            this.amountText.setTextColor(revenueRecordAmountTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.operateTimeText, operateTimeTextInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personText, personTextGetResourcesGetStringRecordP);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, remarkTextGetResourcesGetStringRemarkL);
    }
  }

  @NonNull
  public static ItemRevenueRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRevenueRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil, which maps the layout id to this class, so the cast matches
    // whatever the lookup returns for this layout.
    return (ItemRevenueRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_revenue_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRevenueRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRevenueRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then passes the view to bind so the same
    // tag check applies.
    return bind(inflater.inflate(R.layout.item_revenue_record, null, false), bindingComponent);
  }

  @NonNull
  public static ItemRevenueRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRevenueRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from this layout has a different tag and is rejected here with a
    // RuntimeException before any cast or field mapping happens.
    if (!"layout/item_revenue_record_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemRevenueRecordBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): revenueRecord
      flag 1 (0x2L): null
    flag mapping end*/
}
