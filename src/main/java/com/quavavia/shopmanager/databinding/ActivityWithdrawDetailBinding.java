/*
 * Binds one Withdraw record onto the text views of the withdrawal-detail layout. The constructor
 * takes the views out of the inflated tree by index. setWithdraw stores the record, listens for
 * its changes and marks it dirty. executeBindings later reads the dirty bits, formats the record's
 * fields and writes them into the views. Setters, change callbacks and the binding pass share one
 * dirty-flag long, guarded by the object's monitor, and instances come from the inflate and bind
 * factories, which check the root view's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Withdraw;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ActivityWithdrawDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bank;
    @NonNull
    public final TextView bankCode;
    @NonNull
    public final TextView code;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final TextView lable;
    @NonNull
    public final TextView lable1;
    @NonNull
    public final ImageView lineFirst;
    @NonNull
    public final ImageView lineSecond;
    @NonNull
    public final TextView man;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView result;
    @NonNull
    public final TextView timeFirst;
    @NonNull
    public final TextView timeSecond;
    @NonNull
    public final TextView timeThird;
    private long mDirtyFlags;
    @Nullable
    private Withdraw mWithdraw;

    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to their slots 10 to 18
        // in the bindings array; slots 0 to 9 belong to the tagged views that get text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lable, 10);
        sViewsWithIds.put(R.id.lable1, 11);
        sViewsWithIds.put(R.id.icon_first, 12);
        sViewsWithIds.put(R.id.line_first, 13);
        sViewsWithIds.put(R.id.icon_second, 14);
        sViewsWithIds.put(R.id.line_second, 15);
        sViewsWithIds.put(R.id.icon_third, 16);
        sViewsWithIds.put(R.id.result, 17);
        sViewsWithIds.put(R.id.time_third, 18);
    }

    public ActivityWithdrawDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed-object slots the base class keeps; this
        // binding uses one, slot 0, filled by setWithdraw.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // mapBindings walks the view tree and fills a 19-entry array: tagged views go to the index
        // taken from their tag, id-only views to the index in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bank = (TextView) bindings[7];
        // Clears the tag that mapBindings used to place this view, so the tag is free again;
        // id-only views such as the icons below keep theirs.
        this.bank.setTag(null);
        this.bankCode = (TextView) bindings[9];
        this.bankCode.setTag(null);
        this.code = (TextView) bindings[5];
        this.code.setTag(null);
        this.createTime = (TextView) bindings[6];
        this.createTime.setTag(null);
        this.iconFirst = (ImageView) bindings[12];
        this.iconSecond = (ImageView) bindings[14];
        this.iconThird = (ImageView) bindings[16];
        this.lable = (TextView) bindings[10];
        this.lable1 = (TextView) bindings[11];
        this.lineFirst = (ImageView) bindings[13];
        this.lineSecond = (ImageView) bindings[15];
        this.man = (TextView) bindings[8];
        this.man.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.money = (TextView) bindings[1];
        this.money.setTag(null);
        this.result = (TextView) bindings[17];
        this.timeFirst = (TextView) bindings[2];
        this.timeFirst.setTag(null);
        this.timeSecond = (TextView) bindings[3];
        this.timeSecond.setTag(null);
        this.timeThird = (TextView) bindings[18];
        // Stores this binding on the root view, so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every text view even before any Withdraw
        // is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // bit 0: withdraw changed, bit 1: full rebind
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 55 is the same id that setWithdraw reports to notifyPropertyChanged; any other id
        // returns false so the caller knows this binding has no such variable.
        if (55 == variableId) {
            setWithdraw((Withdraw) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWithdraw(@Nullable Withdraw Withdraw) {
        // Stops listening to the previous record and starts on the new one in slot 0, so its
        // change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Withdraw);
        this.mWithdraw = Withdraw;
        synchronized (this) {
            // OR keeps a full-rebind bit that may still be pending while adding the record bit.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        // Only schedules executeBindings; the views are not updated inside this call.
        super.requestRebind();
    }

    @Nullable
    public Withdraw getWithdraw() {
        return this.mWithdraw;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the one registered in setWithdraw; no other slot is in use, so others
                // return false and cause no rebind.
                return onChangeWithdraw((Withdraw) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeWithdraw(Withdraw Withdraw, int fieldId) {
        // Only fieldId 0 marks the record dirty and returns true, which makes the base class
        // schedule a pass; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so bits set by a setter during this pass
        // stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long createTimeValue = 0;
        String accountHolder = null;
        Withdraw Withdraw = this.mWithdraw;
        String bankName = null;
        String createTimeYmdHm = null;
        double amount = 0.0d;
        String moneyText = null;
        String bankAccount = null;
        String remark = null;
        String createTimeMdhm = null;
        String orderCode = null;
        // Mask 3 covers bit 0 and bit 1, so a record change and a full rebind both recompute every
        // text.
        if ((dirtyFlags & 3) != 0) {
            // With a null record the locals keep their defaults: time 0 and amount 0.0 are still
            // formatted, while bank, account, holder, remark and order code are set to null.
            if (Withdraw != null) {
                createTimeValue = Withdraw.create_time;
                accountHolder = Withdraw.account_holder;
                bankName = Withdraw.bank_name;
                amount = Withdraw.amount;
                bankAccount = Withdraw.bank_account;
                remark = Withdraw.remark;
                orderCode = Withdraw.order_code;
            }
            createTimeYmdHm = DateTools.getStrTime_ymd_hm(createTimeValue);
            // getStrTime_mdhm takes the timestamp as a string while getStrTime_ymd_hm takes the
            // long; a create_time of 0 becomes "0" here.
            String createTimeString = String.valueOf(createTimeValue);
            String amountText = FormatUtils.getFormat(amount);
            createTimeMdhm = DateTools.getStrTime_mdhm(createTimeString);
            // The sale_price resource is used as a format string whose one argument is the
            // formatted amount.
            moneyText = String.format(this.money.getResources().getString(R.string.sale_price), amountText);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.bank, bankName);
            TextViewBindingAdapter.setText(this.bankCode, bankAccount);
            TextViewBindingAdapter.setText(this.code, orderCode);
            TextViewBindingAdapter.setText(this.createTime, createTimeYmdHm);
            TextViewBindingAdapter.setText(this.man, accountHolder);
            TextViewBindingAdapter.setText(this.mboundView4, remark);
            TextViewBindingAdapter.setText(this.money, moneyText);
            // timeFirst and timeSecond get the same month-day-time text; timeThird and result are
            // not written by this pass.
            TextViewBindingAdapter.setText(this.timeFirst, createTimeMdhm);
            TextViewBindingAdapter.setText(this.timeSecond, createTimeMdhm);
        }
    }

    @NonNull
    public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding class registered for this
        // layout resource.
        return (ActivityWithdrawDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so nothing is attached, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_withdraw_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the layout's root names the layout; a view inflated from any other layout
        // throws here instead of being mis-cast.
        if ("layout/activity_withdraw_detail_0".equals(view.getTag())) {
            return new ActivityWithdrawDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
