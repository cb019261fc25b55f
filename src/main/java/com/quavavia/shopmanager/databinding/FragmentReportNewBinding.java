/*
 * Binds the report fragment layout to its views and shows or hides the amount unit by the user's
 * report permission. The constructor maps the inflated view tree into a 24-slot array, keeps
 * references to its widgets and five included sub-bindings, then marks everything dirty. Setting
 * the user model, or a whole-object change on it, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object's lock, sets the week label
 * and the unit's visibility, then runs each included binding. The handler and sales info are only
 * stored here and are not written to any view.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.fragment.ReportFragmentNew;
import com.quavavia.shopmanager.model.StatisticsSalesInfo;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

public class FragmentReportNewBinding extends ViewDataBinding {

    /**
     * Built in the static block; tells mapBindings which array slots hold included layouts rather
     * than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 23, for views that have an id but no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final KeyValueView chuzhi;
    @NonNull
    public final KeyValueView chuzhiCost;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final TextView profit;
    @NonNull
    public final LRefreshLayout refreshLayout;
    @Nullable
    public final ViewRowTitleBinding report;
    @NonNull
    public final RecyclerView reportList;
    @NonNull
    public final NestedScrollView scrollview;
    @Nullable
    public final ViewRowTitleBinding statisticsLayout;
    @NonNull
    public final RecyclerView statisticsList;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final KeyValueView totalCost;
    @NonNull
    public final KeyValueView totalValue;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountUnit;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout valueLayout;
    /**
     * Bitmask of pending work: 0x1 statisticsLayout, 0x2 user model, 0x4 report, 0x8 sales info,
     * 0x20 full rebind. Outside the constructor it is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private ReportFragmentNew.Handler mHandler;
    @Nullable
    private StatisticsSalesInfo mSalesInfo;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final ViewMainBottomDividerBinding mboundView11;
    @NonNull
    private final LinearLayout mboundView4;
    @Nullable
    private final ViewMainDividerBinding mboundView41;
    @Nullable
    private final ViewMainDividerBinding mboundView42;
    @Nullable
    private UserModel mUserModel;

    @NonNull
    public static FragmentReportNewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FragmentReportNewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 4 is the number of observable local fields this binding can register, ids 0 to 3,
        // which onFieldChange routes.
        super(bindingComponent, root, 4);
        // All bits stay set until invalidateAll below narrows the mask to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // mapBindings walks root and fills 24 slots from the include table and the id table; the
        // indices cast below match the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, FragmentReportNewBinding.sIncludes, FragmentReportNewBinding.sViewsWithIds);
        this.chuzhi = (KeyValueView) bindings[17];
        this.chuzhiCost = (KeyValueView) bindings[18];
        this.ll = (LinearLayout) bindings[11];
        this.llv = (LinearLayout) bindings[13];
        (this.mboundView1 = (LinearLayout) bindings[1]).setTag((Object) null);
        this.mboundView11 = (ViewMainBottomDividerBinding) bindings[9];
        // Each include is registered as contained, and invalidateAll, hasPendingBindings and
        // executeBindings also forward to it.
        this.setContainedBinding((ViewDataBinding) this.mboundView11);
        (this.mboundView4 = (LinearLayout) bindings[4]).setTag((Object) null);
        this.mboundView41 = (ViewMainDividerBinding) bindings[5];
        this.setContainedBinding((ViewDataBinding) this.mboundView41);
        this.mboundView42 = (ViewMainDividerBinding) bindings[7];
        this.setContainedBinding((ViewDataBinding) this.mboundView42);
        this.profit = (TextView) bindings[16];
        (this.refreshLayout = (LRefreshLayout) bindings[0]).setTag((Object) null);
        this.report = (ViewRowTitleBinding) bindings[6];
        this.setContainedBinding((ViewDataBinding) this.report);
        this.reportList = (RecyclerView) bindings[22];
        this.scrollview = (NestedScrollView) bindings[10];
        this.statisticsLayout = (ViewRowTitleBinding) bindings[8];
        this.setContainedBinding((ViewDataBinding) this.statisticsLayout);
        this.statisticsList = (RecyclerView) bindings[23];
        (this.textView2 = (TextView) bindings[2]).setTag((Object) null);
        this.totalCost = (KeyValueView) bindings[20];
        this.totalValue = (KeyValueView) bindings[21];
        this.tvAmount = (TextView) bindings[14];
        (this.tvAmountUnit = (TextView) bindings[3]).setTag((Object) null);
        this.tvNum = (TextView) bindings[15];
        this.tvTitle = (TextView) bindings[12];
        this.valueLayout = (LinearLayout) bindings[19];
        // Stores this binding on root so it can be looked up from the view.
        this.setRootTag(root);
        // Schedules the first pass, which sets the week label and the unit's visibility.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-rebind bit, which executeBindings treats as both the label and
            // the visibility being dirty.
            this.mDirtyFlags = 32L;
        }
        // Includes are invalidated too, so their own first pass runs when this binding executes.
        this.mboundView41.invalidateAll();
        this.report.invalidateAll();
        this.mboundView42.invalidateAll();
        this.statisticsLayout.invalidateAll();
        this.mboundView11.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or any of the five includes still has dirty state.
        return this.mboundView41.hasPendingBindings() || this.report.hasPendingBindings() || this.mboundView42.hasPendingBindings() || this.statisticsLayout.hasPendingBindings() || this.mboundView11.hasPendingBindings();
    }

    /**
     * Ids 18, 51 and 38 route to the three setters, and any other id returns false so the caller
     * knows the variable is not used by this layout. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            this.setHandler((ReportFragmentNew.Handler) variable);
        } else if (51 == variableId) {
            this.setUserModel((UserModel) variable);
        } else if (38 == variableId) {
            this.setSalesInfo((StatisticsSalesInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the handler; it sets no dirty bit and requests no rebind.
     */
    public void setHandler(@Nullable final ReportFragmentNew.Handler Handler) {
        this.mHandler = Handler;
    }

    @Nullable
    public ReportFragmentNew.Handler getHandler() {
        return this.mHandler;
    }

    public void setUserModel(@Nullable final UserModel UserModel) {
        // Registers the model under local field 1, so its change notifications reach
        // onChangeUserModel through onFieldChange.
        this.updateRegistration(1, UserModel);
        this.mUserModel = UserModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings recompute the permission-based visibility.
            this.mDirtyFlags |= 2L;
        }
        // Tells observers of this binding itself that the user model property changed.
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public UserModel getUserModel() {
        return this.mUserModel;
    }

    public void setSalesInfo(@Nullable final StatisticsSalesInfo salesInfo) {
        // Only stores the value; with no registration or dirty bit, setting it alone triggers no
        // view update.
        this.mSalesInfo = salesInfo;
    }

    @Nullable
    public StatisticsSalesInfo getSalesInfo() {
        return this.mSalesInfo;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean localFieldChanged = false;
        switch (localFieldId) {
            case 0: {
                localFieldChanged = this.onChangeStatisticsLayout((ViewRowTitleBinding) object, fieldId);
                break;
            }
            case 1: {
                localFieldChanged = this.onChangeUserModel((UserModel) object, fieldId);
                break;
            }
            case 2: {
                localFieldChanged = this.onChangeReport((ViewRowTitleBinding) object, fieldId);
                break;
            }
            case 3: {
                localFieldChanged = this.onChangeSalesInfo((StatisticsSalesInfo) object, fieldId);
                break;
            }
        }
        return localFieldChanged;
    }

    private boolean onChangeStatisticsLayout(final ViewRowTitleBinding statisticsLayout, final int fieldId) {
        // fieldId 0 means the whole object changed rather than one property, and only that case
        // marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserModel(final UserModel userModel, final int fieldId) {
        // Sets 0x2, the same bit setUserModel sets, so a whole-model change also recomputes the
        // unit's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReport(final ViewRowTitleBinding report, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSalesInfo(final StatisticsSalesInfo salesInfo, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int userModelIsHasAuthStatisticsSalesInfoReportAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserModel userModel = this.mUserModel;
        // 0x22 is the user-model bit or the full-rebind bit. For example, after only setUserModel,
        // dirtyFlags is 0x2, so visibility is recomputed but the week label under 0x20 is left as
        // it is.
        if ((dirtyFlags & 0x22L) != 0x0L) {
            final boolean userModelIsHasAuth = UserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SUMMARY_REPORT, userModel);
            if ((dirtyFlags & 0x22L) != 0x0L) {
                // 0x80 and 0x40 record the branch taken on the local copy only; nothing later in
                // this method reads them.
                if (userModelIsHasAuth) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (userModelIsHasAuth) {
                // 0 is View.VISIBLE and 8 is View.GONE, so without the permission the unit takes
                // no layout space.
                userModelIsHasAuthStatisticsSalesInfoReportAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
            } else {
                userModelIsHasAuthStatisticsSalesInfoReportAndroidViewViewVISIBLEAndroidViewViewGONE = 8;
            }
        }
        if ((0x20L & dirtyFlags) != 0x0L) {
            // Runs only under the full-rebind bit, on the first pass and after invalidateAll, not
            // on user changes. The string resource is a format pattern filled with the text from
            // DateTools.getNearlyAWeek.
            TextViewBindingAdapter.setText(this.textView2, String.format(this.textView2.getResources().getString(R.string.nearly_a_week_lable), DateTools.getNearlyAWeek()));
        }
        if ((dirtyFlags & 0x22L) != 0x0L) {
            this.tvAmountUnit.setVisibility(userModelIsHasAuthStatisticsSalesInfoReportAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Each include's pass runs after this binding's own views are set.
        this.executeBindingsOn(this.mboundView41);
        this.executeBindingsOn(this.report);
        this.executeBindingsOn(this.mboundView42);
        this.executeBindingsOn(this.statisticsLayout);
        this.executeBindingsOn(this.mboundView11);
    }

    @NonNull
    public static FragmentReportNewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout, attaches it to root if asked, and returns the
        // binding it builds.
        return (FragmentReportNewBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_report_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReportNewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReportNewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not resolved against a
        // parent, then binds the result.
        return bind(inflater.inflate(R.layout.fragment_report_new, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentReportNewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReportNewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view fails, including a root this
        // class has already bound, because the constructor cleared that tag.
        if ("layout/fragment_report_new_0".equals(view.getTag())) {
            return new FragmentReportNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(24)).setIncludes(1, new String[]{"view_main_bottom_divider"}, new int[]{9}, new int[]{R.layout.view_main_bottom_divider});
        // Slot 4's layout hosts four includes at slots 5 to 8, alternating divider and row title.
        // With slot 1's include at slot 9, these are the five contained bindings.
        FragmentReportNewBinding.sIncludes.setIncludes(4, new String[]{"view_main_divider", "view_row_title", "view_main_divider", "view_row_title"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.view_main_divider, R.layout.view_row_title, R.layout.view_main_divider, R.layout.view_row_title});
        // Views with an id but no tag take slots 10 to 23, after the tagged views and includes,
        // which fills the 24-slot array the constructor reads.
        sViewsWithIds = new SparseIntArray();
        FragmentReportNewBinding.sViewsWithIds.put(R.id.scrollview, 10);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.ll, 11);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.tv_title, 12);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.llv, 13);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.tv_amount, 14);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.tv_num, 15);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.profit, 16);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.chuzhi, 17);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.chuzhi_cost, 18);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.value_layout, 19);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.total_cost, 20);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.total_value, 21);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.report_list, 22);
        FragmentReportNewBinding.sViewsWithIds.put(R.id.statistics_list, 23);
    }
}
