/*
 * Binds the activity_report_sale_more layout to typed fields. The root is a nested scroll view,
 * and the fields cover 26 further views: one linear layout, five relative layouts, 19 text views
 * and one recycler view. bind checks an existing view tree and inflate creates one; both end in
 * the constructor, which pulls every view out of a single slot array built by mapBindings. The
 * layout declares no variables or observables. The single dirty bit only marks that a pass is
 * pending, and executeBindings clears it without writing to any view, so callers set texts and
 * adapters through the public fields.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.quavavia.shopmanager.R;

public class ActivityReportSaleMoreBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that there are no included layouts to turn into nested bindings here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds 26 id-to-slot pairs, one per non-root field. It is filled once in the static block at
     * the end of the class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llvMore;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewMore;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlvAverageProfit;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlvProfit;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlvProfitRatio;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlvVipAmount;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlvVipNum;
    /**
     * This is the root view. It is read from slot 0 without an id lookup, and unlike the other
     * files' roots it is exposed publicly.
     */
    @android.support.annotation.NonNull
    public final android.support.v4.widget.NestedScrollView scrollview;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAvergeProfit;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCustomerPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDisccountAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvProfit;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvProfitRatio;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReturnAmout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReturnNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRowOneColOneTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRowOneColTwoTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRowThreeColOneTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRowThreeColTwoTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRowTwoColOneTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRowTwoColTwoTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRowVipColOneTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRowVipColTwoTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSalesAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSalesNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVipAmout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVipNum;

    public ActivityReportSaleMoreBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 27 slots are built: slot 0 for the root plus the 26 ids registered in the static map.
        // Adding a view to this binding needs a new map entry, a larger count here and a cast
        // below, all kept in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Each index pairs with a map entry: put(R.id.llv_more, 1) feeds llvMore from bindings[1].
        // A cast that disagrees with the layout's view type throws ClassCastException.
        this.llvMore = (android.widget.LinearLayout) bindings[1];
        this.recyclerViewMore = (android.support.v7.widget.RecyclerView) bindings[26];
        this.rlvAverageProfit = (android.widget.RelativeLayout) bindings[22];
        this.rlvProfit = (android.widget.RelativeLayout) bindings[2];
        this.rlvProfitRatio = (android.widget.RelativeLayout) bindings[5];
        this.rlvVipAmount = (android.widget.RelativeLayout) bindings[16];
        this.rlvVipNum = (android.widget.RelativeLayout) bindings[19];
        this.scrollview = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the root's layout marker tag, so calling bind again on this same view fails the
        // tag check.
        this.scrollview.setTag(null);
        this.tvAvergeProfit = (android.widget.TextView) bindings[23];
        this.tvCustomerPrice = (android.widget.TextView) bindings[25];
        this.tvDisccountAmount = (android.widget.TextView) bindings[24];
        // Slot 4 comes from put(R.id.tv_profit, 4). The value texts and their title texts sit at
        // different, interleaved slots, such as 3 and 4 here.
        this.tvProfit = (android.widget.TextView) bindings[4];
        this.tvProfitRatio = (android.widget.TextView) bindings[7];
        this.tvReturnAmout = (android.widget.TextView) bindings[13];
        this.tvReturnNum = (android.widget.TextView) bindings[15];
        this.tvRowOneColOneTitle = (android.widget.TextView) bindings[8];
        this.tvRowOneColTwoTitle = (android.widget.TextView) bindings[10];
        this.tvRowThreeColOneTitle = (android.widget.TextView) bindings[3];
        this.tvRowThreeColTwoTitle = (android.widget.TextView) bindings[6];
        this.tvRowTwoColOneTitle = (android.widget.TextView) bindings[12];
        this.tvRowTwoColTwoTitle = (android.widget.TextView) bindings[14];
        this.tvRowVipColOneTitle = (android.widget.TextView) bindings[17];
        this.tvRowVipColTwoTitle = (android.widget.TextView) bindings[20];
        this.tvSalesAmount = (android.widget.TextView) bindings[9];
        this.tvSalesNum = (android.widget.TextView) bindings[11];
        this.tvVipAmout = (android.widget.TextView) bindings[18];
        // Slot 21 is the last text view. Only recyclerViewMore at slot 26 reaches the top index.
        this.tvVipNum = (android.widget.TextView) bindings[21];
        // Stores this binding on the root view. invalidateAll then marks the first pass as pending
        // and schedules it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit in this class's flag
                // mapping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set and is zeroed only in executeBindings, so this
            // returns true until a pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variables are declared, so every id is reported as accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observables, so nothing can call this with a field
        // to track.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a bit set during a pass survives for the
        // next one. No view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityReportSaleMoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component for callers that do not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityReportSaleMoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag, and the resulting root
        // goes through the same tag check before the constructor.
        return android.databinding.DataBindingUtil.<ActivityReportSaleMoreBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_report_sale_more, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityReportSaleMoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityReportSaleMoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the root gets no layout params from a
        // container. bind then checks the tag.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_report_sale_more, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityReportSaleMoreBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityReportSaleMoreBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout. For example, a root whose tag belongs to
        // another layout throws, and the message carries that tag.
        if (!"layout/activity_report_sale_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportSaleMoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        // Slots run from 1 to 26 in the order they are put here, and the constructor reads the
        // same numbers. For example, rlv_profit is 2, tv_row_three_col_one_title is 3 and
        // tv_profit is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llv_more, 1);
        sViewsWithIds.put(R.id.rlv_profit, 2);
        sViewsWithIds.put(R.id.tv_row_three_col_one_title, 3);
        sViewsWithIds.put(R.id.tv_profit, 4);
        sViewsWithIds.put(R.id.rlv_profit_ratio, 5);
        sViewsWithIds.put(R.id.tv_row_three_col_two_title, 6);
        sViewsWithIds.put(R.id.tv_profit_ratio, 7);
        sViewsWithIds.put(R.id.tv_row_one_col_one_title, 8);
        sViewsWithIds.put(R.id.tv_sales_amount, 9);
        sViewsWithIds.put(R.id.tv_row_one_col_two_title, 10);
        sViewsWithIds.put(R.id.tv_sales_num, 11);
        sViewsWithIds.put(R.id.tv_row_two_col_one_title, 12);
        sViewsWithIds.put(R.id.tv_return_amout, 13);
        sViewsWithIds.put(R.id.tv_row_two_col_two_title, 14);
        sViewsWithIds.put(R.id.tv_return_num, 15);
        sViewsWithIds.put(R.id.rlv_vip_amount, 16);
        sViewsWithIds.put(R.id.tv_row_vip_col_one_title, 17);
        sViewsWithIds.put(R.id.tv_vip_amout, 18);
        sViewsWithIds.put(R.id.rlv_vip_num, 19);
        sViewsWithIds.put(R.id.tv_row_vip_col_two_title, 20);
        sViewsWithIds.put(R.id.tv_vip_num, 21);
        sViewsWithIds.put(R.id.rlv_average_profit, 22);
        sViewsWithIds.put(R.id.tv_averge_profit, 23);
        sViewsWithIds.put(R.id.tv_disccount_amount, 24);
        sViewsWithIds.put(R.id.tv_customer_price, 25);
        // 26 is the highest slot, one below the count of 27 passed to mapBindings.
        sViewsWithIds.put(R.id.recycler_view_more, 26);
    }
}
