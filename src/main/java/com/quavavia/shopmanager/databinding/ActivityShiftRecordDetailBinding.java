/*
 * Binds one ShiftRecord to the shift record detail layout, turning its money strings and counts
 * into text on TextViews and KeyValueViews. The constructor finds every view once, and setRecord
 * stores the record and observes it. A dirty bit mask records what changed, and executeBindings
 * later reads and clears that mask under the object lock and pushes fresh values into the views.
 * Bit 0x1 marks a record change and bit 0x2 a full invalidation, and either bit causes every bound
 * view to be rewritten in one pass. The static inflate and bind methods are the ways instances get
 * created.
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

import com.quavavia.shopmanager.R;

public class ActivityShiftRecordDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are found by resource id and placed in fixed slots
     * 15, 16 and 17 of the bindings array, after slots 0 to 14 used by the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_buttom_line, 15);
        sViewsWithIds.put(R.id.lable, 16);
        sViewsWithIds.put(R.id.total_layout, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final com.common.lib.widget.KeyValueView backNum;
    @NonNull
    public final com.common.lib.widget.KeyValueView cuxiaoNum;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.view.View headerButtomLine;
    @NonNull
    public final android.widget.TextView lable;
    /**
     * The unnamed TextViews in slots 4 to 7 receive the values of getCashPayMoney, getAliPayMoney,
     * getWxPayMoney and getOtherPayMoney, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView saleMoney;
    @NonNull
    public final com.common.lib.widget.KeyValueView saleNum;
    @NonNull
    public final com.common.lib.widget.KeyValueView totalBackPrice;
    @NonNull
    public final com.common.lib.widget.KeyValueView totalCuxiaoPrice;
    @NonNull
    public final android.widget.LinearLayout totalLayout;
    @NonNull
    public final com.common.lib.widget.KeyValueView totalVipDiscountPrice;
    @NonNull
    public final com.common.lib.widget.KeyValueView totalVipExchangePrice;
    // variables
    @Nullable
    private com.quavavia.shopmanager.bean.ShiftRecord mRecord;
    // runtime fields
    private long mDirtyFlags = -1L;

    /**
     * Passes 1 to the base class as the count of observed objects, matching the single local field
     * id 0 that setRecord registers.
     */
    public ActivityShiftRecordDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills an 18-slot array, one slot per view, using the layout's binding tags
        // for slots 0 to 14 and sViewsWithIds for the rest; every cast below depends on these slot
        // numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.backNum = (com.common.lib.widget.KeyValueView) bindings[12];
        // Clearing the tag on each tagged view removes the marker mapBindings used to find it; the
        // views found by id in slots 15 to 17 are left alone.
        this.backNum.setTag(null);
        this.cuxiaoNum = (com.common.lib.widget.KeyValueView) bindings[10];
        this.cuxiaoNum.setTag(null);
        this.date = (android.widget.TextView) bindings[2];
        this.date.setTag(null);
        this.headerButtomLine = (android.view.View) bindings[15];
        this.lable = (android.widget.TextView) bindings[16];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        this.saleMoney = (android.widget.TextView) bindings[3];
        this.saleMoney.setTag(null);
        this.saleNum = (com.common.lib.widget.KeyValueView) bindings[8];
        this.saleNum.setTag(null);
        this.totalBackPrice = (com.common.lib.widget.KeyValueView) bindings[11];
        this.totalBackPrice.setTag(null);
        this.totalCuxiaoPrice = (com.common.lib.widget.KeyValueView) bindings[9];
        this.totalCuxiaoPrice.setTag(null);
        this.totalLayout = (android.widget.LinearLayout) bindings[17];
        this.totalVipDiscountPrice = (com.common.lib.widget.KeyValueView) bindings[13];
        this.totalVipDiscountPrice.setTag(null);
        this.totalVipExchangePrice = (com.common.lib.widget.KeyValueView) bindings[14];
        this.totalVipExchangePrice.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views are filled once even before any record is set, going
        // through the null-record path of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs bit 0x2, replacing the all-ones starting value; dropping a
                // pending 0x1 loses nothing because 0x2 alone already makes executeBindings
                // rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1, 0x2 or both, means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false so the caller can tell the
        // value was not taken, and a value for id 34 that is not a ShiftRecord fails the cast.
        if (34 == variableId) {
            setRecord((com.quavavia.shopmanager.bean.ShiftRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(@Nullable com.quavavia.shopmanager.bean.ShiftRecord Record) {
        // Registers a listener on the new record under local field id 0, in place of any
        // registration on the previous record, so later changes reach onFieldChange; passing null
        // only drops the old one.
        updateRegistration(0, Record);
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 34 changed; requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.bean.ShiftRecord getRecord() {
        return mRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the only one registered, so every other id falls through to
                // false.
                return onChangeRecord((com.quavavia.shopmanager.bean.ShiftRecord) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecord(com.quavavia.shopmanager.bean.ShiftRecord Record, int fieldId) {
        // Only field id 0 marks the record dirty; a change reported with any other field id
        // returns false and triggers no rebind.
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
            // Copies and clears the mask inside the lock, so a setRecord that runs while the views
            // are being written sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalBackPriceText = null;
        java.lang.String dateText = null;
        java.lang.String recordAliPayMoney = null;
        java.lang.String totalVipExchangePriceText = null;
        int recordPromotionalNumber = 0;
        java.lang.String cuxiaoNumText = null;
        java.lang.String recordOtherPayMoney = null;
        java.lang.String recordWxPayMoney = null;
        java.lang.String recordSalePayMoney = null;
        // Reads mRecord once into a local so every view in this pass comes from the same record
        // even if setRecord replaces it meanwhile.
        com.quavavia.shopmanager.bean.ShiftRecord record = mRecord;
        java.lang.String recordCashPayMoney = null;
        java.lang.String saleNumText = null;
        int recordRefundNumber = 0;
        java.lang.String totalVipDiscountPriceText = null;
        int recordVipExchangeNumber = 0;
        java.lang.String backNumText = null;
        java.lang.String recordUserName = null;
        java.lang.String totalCuxiaoPriceText = null;
        int recordOrderNumber = 0;

        // 0x3 covers both bits: setRecord right after construction leaves the mask at 0x2 | 0x1 =
        // 0x3, a later change on that record leaves only 0x1, and in either case all values are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // the static getters accept a null record
                java.lang.String recordRecordTime = com.quavavia.shopmanager.bean.ShiftRecord.getRecordTime(record);
                recordAliPayMoney = com.quavavia.shopmanager.bean.ShiftRecord.getAliPayMoney(record);
                recordOtherPayMoney = com.quavavia.shopmanager.bean.ShiftRecord.getOtherPayMoney(record);
                recordWxPayMoney = com.quavavia.shopmanager.bean.ShiftRecord.getWxPayMoney(record);
                recordSalePayMoney = com.quavavia.shopmanager.bean.ShiftRecord.getSalePayMoney(record);
                java.lang.String recordVipDiscountMoney = com.quavavia.shopmanager.bean.ShiftRecord.getVipDiscountMoney(record);
                recordCashPayMoney = com.quavavia.shopmanager.bean.ShiftRecord.getCashPayMoney(record);
                java.lang.String recordCuXiaoMoney = com.quavavia.shopmanager.bean.ShiftRecord.getCuXiaoMoney(record);
                java.lang.String recordBackMoney = com.quavavia.shopmanager.bean.ShiftRecord.getBackMoney(record);

                // With a null record these five fields keep their defaults, counts 0 and user name
                // null, so the count views show the num_int format filled with 0.
                if (record != null) {
                    recordPromotionalNumber = record.promotional_number;
                    recordRefundNumber = record.refund_number;
                    recordVipExchangeNumber = record.vip_exchange_number;
                    recordUserName = record.user_name;
                    recordOrderNumber = record.order_number;
                }

                // Each format string comes from the resources of the view it will fill; the
                // sale_price strings take the String money values, while num_int takes int counts,
                // including the VIP exchange number shown in totalVipExchangePrice.
                dateText = java.lang.String.format(date.getResources().getString(R.string.time_lable1), recordRecordTime);
                totalVipDiscountPriceText = java.lang.String.format(totalVipDiscountPrice.getResources().getString(R.string.sale_price), recordVipDiscountMoney);
                totalCuxiaoPriceText = java.lang.String.format(totalCuxiaoPrice.getResources().getString(R.string.sale_price), recordCuXiaoMoney);
                totalBackPriceText = java.lang.String.format(totalBackPrice.getResources().getString(R.string.sale_price), recordBackMoney);
                cuxiaoNumText = java.lang.String.format(cuxiaoNum.getResources().getString(R.string.num_int), recordPromotionalNumber);
                backNumText = java.lang.String.format(backNum.getResources().getString(R.string.num_int), recordRefundNumber);
                totalVipExchangePriceText = java.lang.String.format(totalVipExchangePrice.getResources().getString(R.string.num_int), recordVipExchangeNumber);
                saleNumText = java.lang.String.format(saleNum.getResources().getString(R.string.num_int), recordOrderNumber);
        }
        // Repeats the mask test so views are written only in passes where the values were
        // computed; plain TextViews go through TextViewBindingAdapter.setText, while KeyValueViews
        // take their formatted text through setValue.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backNum.setValue(backNumText);
            this.cuxiaoNum.setValue(cuxiaoNumText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, recordCashPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, recordAliPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, recordWxPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, recordOtherPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, recordUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.saleMoney, recordSalePayMoney);
            this.saleNum.setValue(saleNumText);
            this.totalBackPrice.setValue(totalBackPriceText);
            this.totalCuxiaoPrice.setValue(totalCuxiaoPriceText);
            this.totalVipDiscountPrice.setValue(totalVipDiscountPriceText);
            this.totalVipExchangePrice.setValue(totalVipExchangePriceText);
        }
    }

    @NonNull
    public static ActivityShiftRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShiftRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding itself and adds the root to the parent only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityShiftRecordDetailBinding>inflate(inflater, R.layout.activity_shift_record_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShiftRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShiftRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_shift_record_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShiftRecordDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShiftRecordDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for activity_shift_record_detail; a view from any other
        // layout, or one with no tag, fails here with its actual tag in the message before any
        // slot cast runs.
        if (!"layout/activity_shift_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShiftRecordDetailBinding(bindingComponent, view);
    }
}
