/*
 * Binds the home screen layout to a click handler, a selected day value, a user model and an
 * income ratio model, and keeps nine included sub-bindings in step. Each setter stores its object,
 * sets one bit in mDirtyFlags, notifies the property change and requests a rebind. executeBindings
 * later takes a snapshot of those bits and recomputes only the view properties whose inputs
 * changed. Observed models report their changes through onFieldChange, which marks the same bits
 * as their setters, so both paths lead to the same rebind. Clicks on six views are forwarded to
 * the handler through small reusable listener objects, and the static inflate and bind methods
 * build instances from the fragment_home layout.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.XViewPager;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.bean.Message;
import com.quavavia.shopmanager.fragment.HomeFragment;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.model.StatisticsSalesInfo;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.widget.DiyDateView;
import com.quavavia.shopmanager.widget.MyLineChart;
import com.quavavia.shopmanager.widget.PieChartView;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

/**
 * Holds direct references to the layout's views and included bindings. Public fields are for
 * callers; within this class the private ones are only read and written by the constructor and the
 * binding methods.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Describes which slots in the bindings array hold included layouts, keyed by the slot of the
     * parent view that contains them. The size 41 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 34 to 40, for views found by id rather than by a binding tag.
     * That is why those views get no setTag(null) call in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MyLineChart chart;
    @NonNull
    public final DiyDateView dateview;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    public final RelativeLayout fltChart;
    @NonNull
    public final ImageView ivSaleRatio;
    @Nullable
    private final ViewMainBottomDividerBinding bottomDivider;
    @NonNull
    private final ImageView beforeDayIcon;
    @Nullable
    public final ViewRowTitleBinding layoutIncomeTrend;
    @Nullable
    public final ViewRowTitleBinding layoutSaleTrend;
    @Nullable
    public final ViewPromtTvBinding linePrompt;
    @Nullable
    private final ViewMainDividerBinding incomeTrendDivider;
    @NonNull
    public final LinearLayout llvIncomeShortView;
    @NonNull
    public final LinearLayout llvIncomeTrend;
    @NonNull
    public final PieChartView llvPie;
    @NonNull
    public final LinearLayout llvSaleTrend;
    @Nullable
    private final ViewMainDividerBinding saleTrendDivider;
    @NonNull
    private final ImageView afterDayIcon;
    @NonNull
    private final TextView yesYesterdayDot;
    @NonNull
    private final TextView yesterdayDot;
    @NonNull
    private final TextView todayDot;
    @NonNull
    private final LinearLayout freeUserLayout;
    @Nullable
    private final ViewPromtTvBinding freeUserPrompt;
    @NonNull
    private final LinearLayout paidUserLayout;
    @Nullable
    private final ViewMainDividerBinding incomeShortDivider;
    @Nullable
    public final ViewPromtTvBinding piePrompt;
    @NonNull
    public final LRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlvCompare;
    @NonNull
    public final FrameLayout rlvSaleTrend;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final TextView tvAddGoods;
    @NonNull
    public final TextView tvAddPurchase;
    @NonNull
    public final TextView tvAddStock;
    @NonNull
    public final TextView tvAlipayValue;
    @NonNull
    public final TextView tvCardValue;
    @NonNull
    public final TextView tvCashValue;
    @NonNull
    public final TextView tvMobileCash;
    @NonNull
    public final TextView tvOtherValue;
    @NonNull
    public final TextView tvWxValue;
    @NonNull
    public final TextView tvZmValue;
    @NonNull
    public final XViewPager viewPager;
    @NonNull
    private final FrameLayout pieContainer;
    // Bit set of bindings that still need to be re-evaluated
    private long mDirtyFlags;
    @Nullable
    private Message mMessage;
    /**
     * Target of all six click listeners. Changing it sets dirty bit 0x80.
     */
    @Nullable
    private HomeFragment.Handler mHandler;
    /**
     * Day value fed to the StatisticsSalesInfo checks. Changing it sets dirty bit 0x100, and a
     * null value is unboxed to 0 during binding.
     */
    @Nullable
    private Integer mValue;
    /**
     * Observed through local field id 3, with dirty bit 0x8. It drives the report permission and
     * the header-shop and free-user layout switches.
     */
    @Nullable
    private UserModel mUserModel;
    /**
     * Observed through local field id 5, with dirty bit 0x20. It supplies the six payment amounts
     * shown as texts.
     */
    @Nullable
    private IncomeRatioModel mIncomeRatioModel;
    /**
     * Listener holders are created lazily on the first rebind that has a non-null handler and are
     * then reused. A later handler change only swaps the target inside each object.
     */
    private OnClickListenerImpl mBeforeDayListener;
    private OnClickListenerImpl1 mMobileCashListener;
    private OnClickListenerImpl2 mAddGoodsListener;
    private OnClickListenerImpl3 mAddStockListener;
    private OnClickListenerImpl4 mAfterDayListener;
    private OnClickListenerImpl5 mAddPurchaseListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Slot 20 (llvIncomeTrend) contains the divider bound into slot 27 and the row title bound
        // into slot 28. The other entries follow the same pattern of parent slot, layout names,
        // child slots and layout ids.
        sIncludes.setIncludes(20, new String[]{"view_main_divider", "view_row_title"}, new int[]{27, 28}, new int[]{R.layout.view_main_divider, R.layout.view_row_title});
        sIncludes.setIncludes(22, new String[]{"view_main_divider", "view_row_title"}, new int[]{30, 31}, new int[]{R.layout.view_main_divider, R.layout.view_row_title});
        sIncludes.setIncludes(7, new String[]{"view_promt_tv"}, new int[]{25}, new int[]{R.layout.view_promt_tv});
        sIncludes.setIncludes(21, new String[]{"view_promt_tv"}, new int[]{29}, new int[]{R.layout.view_promt_tv});
        sIncludes.setIncludes(23, new String[]{"view_promt_tv"}, new int[]{32}, new int[]{R.layout.view_promt_tv});
        // Slot 1 (topLayout) holds the bottom divider, bound into slot 33.
        sIncludes.setIncludes(1, new String[]{"view_main_bottom_divider"}, new int[]{33}, new int[]{R.layout.view_main_bottom_divider});
        sIncludes.setIncludes(9, new String[]{"view_main_divider"}, new int[]{26}, new int[]{R.layout.view_main_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 34);
        sViewsWithIds.put(R.id.view_pager, 35);
        sViewsWithIds.put(R.id.llv_pie, 36);
        sViewsWithIds.put(R.id.rlv_compare, 37);
        sViewsWithIds.put(R.id.dateview, 38);
        sViewsWithIds.put(R.id.flt_chart, 39);
        sViewsWithIds.put(R.id.chart, 40);
    }

    /**
     * Resolves all 41 slots from the view tree in one pass, casts each slot to its field, clears
     * the tags on tagged views and registers the included bindings as children. It then marks
     * everything dirty. The 6 passed to super is the number of local field ids that onFieldChange
     * handles (0 to 5).
     */
    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        // -1 sets every bit. invalidateAll at the end of the constructor replaces this with the
        // single full-rebind bit 0x200.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 41, FragmentHomeBinding.sIncludes, FragmentHomeBinding.sViewsWithIds);
        this.chart = (MyLineChart) bindings[40];
        this.dateview = (DiyDateView) bindings[38];
        this.fltChart = (RelativeLayout) bindings[39];
        this.ivSaleRatio = (ImageView) bindings[24];
        // Clears the tag that mapBindings used to find this view. The same is done for every
        // tagged view below.
        this.ivSaleRatio.setTag(null);
        this.layoutIncomeTrend = (ViewRowTitleBinding) bindings[28];
        // Making the included binding a child ties its rebinds to this binding. Every include
        // below gets the same call.
        this.setContainedBinding(this.layoutIncomeTrend);
        this.layoutSaleTrend = (ViewRowTitleBinding) bindings[31];
        this.setContainedBinding(this.layoutSaleTrend);
        this.linePrompt = (ViewPromtTvBinding) bindings[32];
        this.setContainedBinding(this.linePrompt);
        this.llvIncomeShortView = (LinearLayout) bindings[9];
        this.llvIncomeShortView.setTag(null);
        this.llvIncomeTrend = (LinearLayout) bindings[20];
        this.llvIncomeTrend.setTag(null);
        this.llvPie = (PieChartView) bindings[36];
        this.llvSaleTrend = (LinearLayout) bindings[22];
        this.llvSaleTrend.setTag(null);
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        this.bottomDivider = (ViewMainBottomDividerBinding) bindings[33];
        this.setContainedBinding(this.bottomDivider);
        this.beforeDayIcon = (ImageView) bindings[2];
        this.beforeDayIcon.setTag(null);
        this.incomeTrendDivider = (ViewMainDividerBinding) bindings[27];
        this.setContainedBinding(this.incomeTrendDivider);
        this.pieContainer = (FrameLayout) bindings[21];
        this.pieContainer.setTag(null);
        this.saleTrendDivider = (ViewMainDividerBinding) bindings[30];
        this.setContainedBinding(this.saleTrendDivider);
        this.afterDayIcon = (ImageView) bindings[3];
        this.afterDayIcon.setTag(null);
        this.yesYesterdayDot = (TextView) bindings[4];
        this.yesYesterdayDot.setTag(null);
        this.yesterdayDot = (TextView) bindings[5];
        this.yesterdayDot.setTag(null);
        this.todayDot = (TextView) bindings[6];
        this.todayDot.setTag(null);
        this.freeUserLayout = (LinearLayout) bindings[7];
        this.freeUserLayout.setTag(null);
        this.freeUserPrompt = (ViewPromtTvBinding) bindings[25];
        this.setContainedBinding(this.freeUserPrompt);
        this.paidUserLayout = (LinearLayout) bindings[8];
        this.paidUserLayout.setTag(null);
        this.incomeShortDivider = (ViewMainDividerBinding) bindings[26];
        this.setContainedBinding(this.incomeShortDivider);
        this.piePrompt = (ViewPromtTvBinding) bindings[29];
        this.setContainedBinding(this.piePrompt);
        this.refreshLayout = (LRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.rlvCompare = (RelativeLayout) bindings[37];
        this.rlvSaleTrend = (FrameLayout) bindings[23];
        this.rlvSaleTrend.setTag(null);
        this.scrollview = (NestedScrollView) bindings[34];
        this.tvAddGoods = (TextView) bindings[17];
        this.tvAddGoods.setTag(null);
        this.tvAddPurchase = (TextView) bindings[18];
        this.tvAddPurchase.setTag(null);
        this.tvAddStock = (TextView) bindings[19];
        this.tvAddStock.setTag(null);
        this.tvAlipayValue = (TextView) bindings[13];
        this.tvAlipayValue.setTag(null);
        this.tvCardValue = (TextView) bindings[11];
        this.tvCardValue.setTag(null);
        this.tvCashValue = (TextView) bindings[10];
        this.tvCashValue.setTag(null);
        this.tvMobileCash = (TextView) bindings[16];
        this.tvMobileCash.setTag(null);
        this.tvOtherValue = (TextView) bindings[14];
        this.tvOtherValue.setTag(null);
        this.tvWxValue = (TextView) bindings[12];
        this.tvWxValue.setTag(null);
        this.tvZmValue = (TextView) bindings[15];
        this.tvZmValue.setTag(null);
        this.viewPager = (XViewPager) bindings[35];
        // Stores this binding on the root view so a later lookup from the root finds it.
        this.setRootTag(root);
        // Forces a first full pass. Without it nothing would be written to the views until a
        // setter ran.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200 alone is enough because every group mask in
            // executeBindings contains it, so each group runs.
            this.mDirtyFlags = 512L;
        }
        this.freeUserPrompt.invalidateAll();
        this.incomeShortDivider.invalidateAll();
        this.incomeTrendDivider.invalidateAll();
        this.layoutIncomeTrend.invalidateAll();
        this.piePrompt.invalidateAll();
        this.saleTrendDivider.invalidateAll();
        this.layoutSaleTrend.invalidateAll();
        this.linePrompt.invalidateAll();
        this.bottomDivider.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.freeUserPrompt.hasPendingBindings()) {
            return true;
        }
        if (this.incomeShortDivider.hasPendingBindings()) {
            return true;
        }
        if (this.incomeTrendDivider.hasPendingBindings()) {
            return true;
        }
        if (this.layoutIncomeTrend.hasPendingBindings()) {
            return true;
        }
        if (this.piePrompt.hasPendingBindings()) {
            return true;
        }
        if (this.saleTrendDivider.hasPendingBindings()) {
            return true;
        }
        if (this.layoutSaleTrend.hasPendingBindings()) {
            return true;
        }
        if (this.linePrompt.hasPendingBindings()) {
            return true;
        }
        if (this.bottomDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            this.setMessage((Message) variable);
        } else if (18 == variableId) {
            this.setHandler((HomeFragment.Handler) variable);
        } else if (52 == variableId) {
            this.setValue((Integer) variable);
        } else if (51 == variableId) {
            this.setUserModel((UserModel) variable);
        } else if (19 == variableId) {
            this.setIncomeRatioModel((IncomeRatioModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable Message message) {
        this.mMessage = message;
    }

    @Nullable
    public Message getMessage() {
        return this.mMessage;
    }

    /**
     * Sets bit 0x80, which executeBindings tests through the 0x280 mask to rebuild the click
     * listeners.
     */
    public void setHandler(@Nullable HomeFragment.Handler handler) {
        this.mHandler = handler;
        // The lock pairs with executeBindings reading and clearing mDirtyFlags, so a bit set here
        // is not lost between the read and the clear.
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public HomeFragment.Handler getHandler() {
        return this.mHandler;
    }

    /**
     * Bit 0x100 drives the 0x300 group in executeBindings: the visibility of both arrow icons and
     * the backgrounds of the three dots.
     */
    public void setValue(@Nullable Integer value) {
        this.mValue = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Nullable
    public Integer getValue() {
        return this.mValue;
    }

    /**
     * updateRegistration switches the observed object for local field id 3 before the field is
     * stored. Later changes inside the model arrive at onFieldChange case 3 and set the same bit
     * 0x8 as this setter.
     */
    public void setUserModel(@Nullable UserModel userModel) {
        this.updateRegistration(3, userModel);
        this.mUserModel = userModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public UserModel getUserModel() {
        return this.mUserModel;
    }

    /**
     * Registers the model under local field id 5. Its bit 0x20 appears only in the 0x228 mask, so
     * a new income model rewrites the six amount texts but no visibilities.
     */
    public void setIncomeRatioModel(@Nullable IncomeRatioModel incomeRatioModel) {
        this.updateRegistration(5, incomeRatioModel);
        this.mIncomeRatioModel = incomeRatioModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public IncomeRatioModel getIncomeRatioModel() {
        return this.mIncomeRatioModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangePiePrompt((ViewPromtTvBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeLayoutIncomeTrend((ViewRowTitleBinding) object, fieldId);
            }
            case 2: {
                return this.onChangeLinePrompt((ViewPromtTvBinding) object, fieldId);
            }
            case 3: {
                return this.onChangeUserModel((UserModel) object, fieldId);
            }
            case 4: {
                return this.onChangeLayoutSaleTrend((ViewRowTitleBinding) object, fieldId);
            }
            case 5: {
                return this.onChangeIncomeRatioModel((IncomeRatioModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePiePrompt(ViewPromtTvBinding piePrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutIncomeTrend(ViewRowTitleBinding layoutIncomeTrend, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLinePrompt(ViewPromtTvBinding linePrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * A model-wide change (fieldId 0) sets the same bit as setUserModel, so the permission check
     * and the layout switches are recomputed. Other field ids are ignored.
     */
    private boolean onChangeUserModel(UserModel userModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutSaleTrend(ViewRowTitleBinding layoutSaleTrend, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as for the user model. A model-wide change re-marks bit 0x20 so the amount texts
     * are rebuilt from the model's fields.
     */
    private boolean onChangeIncomeRatioModel(IncomeRatioModel incomeRatioModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets its
        // bit again and schedules another pass, instead of having its bit wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int freeVisibility = 0;
        OnClickListener beforeDayListener = null;
        OnClickListenerImpl beforeDayImpl = null;
        String otherMoneyText = null;
        int freeInverseVisibility = 0;
        String wxValueText = null;
        String otherValueText = null;
        double lianTuoFuAmount = 0.0;
        String lianTuoFuText = null;
        String cashMoneyText = null;
        boolean hasReportAuth = false;
        String cashValueText = null;
        String alMoneyText = null;
        Drawable yesYesterdayDotDrawable = null;
        String alipayValueText = null;
        double memberAmount = 0.0;
        OnClickListener mobileCashListener = null;
        OnClickListenerImpl1 mobileCashImpl = null;
        OnClickListener addGoodsListener = null;
        OnClickListenerImpl2 addGoodsImpl = null;
        OnClickListener addStockListener = null;
        OnClickListenerImpl3 addStockImpl = null;
        double otherMoney = 0.0;
        String cardValueText = null;
        // Fields are read once into locals, so the whole pass uses one consistent set of inputs
        // even if a setter runs meanwhile.
        HomeFragment.Handler handler = this.mHandler;
        int leftVisibility = 0;
        Integer value = this.mValue;
        OnClickListener afterDayListener = null;
        OnClickListenerImpl4 afterDayImpl = null;
        UserModel userModel = this.mUserModel;
        double wxMoney = 0.0;
        int headerShopInverseVisibility = 0;
        String memberAmountText = null;
        int headerShopVisibility = 0;
        double cashMoney = 0.0;
        Drawable yesterdayDotDrawable = null;
        Drawable todayDotDrawable = null;
        String zmValueText = null;
        int rightVisibility = 0;
        IncomeRatioModel incomeRatioModel = this.mIncomeRatioModel;
        String wxMoneyText = null;
        OnClickListener addPurchaseListener = null;
        OnClickListenerImpl5 addPurchaseImpl = null;
        double alMoney = 0.0;
        // Listeners are built only when the handler is non-null. With a null handler all six
        // locals stay null, and the write step below removes the views' click listeners.
        if ((dirtyFlags & 0x280L) != 0x0L && handler != null) {
            if (this.mBeforeDayListener == null) {
                this.mBeforeDayListener = new OnClickListenerImpl();
            }
            beforeDayImpl = this.mBeforeDayListener;
            // For a non-null handler, setValue returns the holder itself. The same object is then
            // reused across rebinds with the new target.
            beforeDayListener = beforeDayImpl.setValue(handler);
            if (this.mMobileCashListener == null) {
                this.mMobileCashListener = new OnClickListenerImpl1();
            }
            mobileCashImpl = this.mMobileCashListener;
            mobileCashListener = mobileCashImpl.setValue(handler);
            if (this.mAddGoodsListener == null) {
                this.mAddGoodsListener = new OnClickListenerImpl2();
            }
            addGoodsImpl = this.mAddGoodsListener;
            addGoodsListener = addGoodsImpl.setValue(handler);
            if (this.mAddStockListener == null) {
                this.mAddStockListener = new OnClickListenerImpl3();
            }
            addStockImpl = this.mAddStockListener;
            addStockListener = addStockImpl.setValue(handler);
            if (this.mAfterDayListener == null) {
                this.mAfterDayListener = new OnClickListenerImpl4();
            }
            afterDayImpl = this.mAfterDayListener;
            afterDayListener = afterDayImpl.setValue(handler);
            if (this.mAddPurchaseListener == null) {
                this.mAddPurchaseListener = new OnClickListenerImpl5();
            }
            addPurchaseImpl = this.mAddPurchaseListener;
            addPurchaseListener = addPurchaseImpl.setValue(handler);
        }
        if ((dirtyFlags & 0x300L) != 0x0L) {
            // safeUnbox turns a null value into 0, so a missing value still picks a state for
            // every dot and arrow.
            int dynamicValue = DynamicUtil.safeUnbox(value);
            boolean isRightVisibility = StatisticsSalesInfo.isRightVisibility(dynamicValue);
            boolean isYesYesterday = StatisticsSalesInfo.isYesYesterday(dynamicValue);
            boolean isYesterday = StatisticsSalesInfo.isYesterday(dynamicValue);
            boolean isToday = StatisticsSalesInfo.isToday(dynamicValue);
            boolean isLeftVisibility = StatisticsSalesInfo.isLeftVisibility(dynamicValue);
            // These bits only record in the local copy which branch each check took. They are
            // never stored back into mDirtyFlags.
            if ((dirtyFlags & 0x300L) != 0x0L) {
                if (isRightVisibility) {
                    dirtyFlags |= 0x8000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0x0L) {
                if (isYesYesterday) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0x0L) {
                if (isYesterday) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0x0L) {
                if (isToday) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0x0L) {
                if (isLeftVisibility) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, isRightVisibility false hides
            // afterDayIcon without keeping its space.
            rightVisibility = (isRightVisibility ? 0 : 8);
            // Each dot gets either the selected or the default shape. Which dot is selected
            // depends only on the three StatisticsSalesInfo checks.
            if (isYesYesterday) {
                yesYesterdayDotDrawable = getDrawableFromResource(this.yesYesterdayDot, R.drawable.shape_dot_selected);
            }
            else {
                yesYesterdayDotDrawable = getDrawableFromResource(this.yesYesterdayDot, R.drawable.shape_dot_default);
            }
            if (isYesterday) {
                yesterdayDotDrawable = getDrawableFromResource(this.yesterdayDot, R.drawable.shape_dot_selected);
            }
            else {
                yesterdayDotDrawable = getDrawableFromResource(this.yesterdayDot, R.drawable.shape_dot_default);
            }
            if (isToday) {
                todayDotDrawable = getDrawableFromResource(this.todayDot, R.drawable.shape_dot_selected);
            }
            else {
                todayDotDrawable = getDrawableFromResource(this.todayDot, R.drawable.shape_dot_default);
            }
            leftVisibility = (isLeftVisibility ? 0 : 8);
        }
        if ((dirtyFlags & 0x228L) != 0x0L) {
            // The permission is checked with REPORT_MODULE and SALE_LIST_REPORT against the user
            // model. It is recomputed when either the user model or the income ratio model
            // changes, because both share the 0x228 mask.
            hasReportAuth = UserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SALE_LIST_REPORT, userModel);
            if ((dirtyFlags & 0x228L) != 0x0L) {
                if (hasReportAuth) {
                    // With permission, each of these six local bits requests one formatted amount
                    // below: 0x8000 wx_money, 0x20000 other_money, 0x80000 cash_money, 0x800000
                    // al_money, 0x2000000 member_amount and 0x2000000000 lian_tuo_fu_amount.
                    // Without permission the paired lower bits are set instead, and no amount is
                    // formatted.
                    dirtyFlags |= (0x8000L | 0x20000L | 0x80000L | 0x800000L | 0x2000000L | 0x2000000000L);
                }
                else {
                    dirtyFlags |= (0x4000L | 0x10000L | 0x40000L | 0x400000L | 0x1000000L | 0x1000000000L);
                }
            }
            // Shop type and free status depend only on the user model. A change to the income
            // ratio model alone (0x20) skips this block, and the matching write below is skipped
            // too, so the visibilities keep their earlier values.
            if ((dirtyFlags & 0x208L) != 0x0L) {
                boolean isHeaderShop = UserModel.isHeaderShop(userModel);
                boolean isFree = UserModel.isFree(userModel);
                if ((dirtyFlags & 0x208L) != 0x0L) {
                    if (isHeaderShop) {
                        dirtyFlags |= (0x20000000L | 0x80000000L);
                    }
                    else {
                        dirtyFlags |= (0x10000000L | 0x40000000L);
                    }
                }
                if ((dirtyFlags & 0x208L) != 0x0L) {
                    if (isFree) {
                        dirtyFlags |= (0x800L | 0x2000L);
                    }
                    else {
                        dirtyFlags |= (0x400L | 0x1000L);
                    }
                }
                // For example, a header shop gets headerShopVisibility 0 and
                // headerShopInverseVisibility 8, so ivSaleRatio and llvIncomeTrend show and
                // llvIncomeShortView is gone. A non-header shop gets the reverse.
                headerShopInverseVisibility = (isHeaderShop ? 8 : 0);
                headerShopVisibility = (isHeaderShop ? 0 : 8);
                // The free and paid layouts exclude each other: a free user sees freeUserLayout,
                // and any other user sees paidUserLayout.
                freeVisibility = (isFree ? 0 : 8);
                freeInverseVisibility = (isFree ? 8 : 0);
            }
        }
        // Amounts are only formatted when the user may see them
        if ((dirtyFlags & 0x20028a8000L) != 0x0L) {
            if ((dirtyFlags & 0x2000000000L) != 0x0L) {
                // A null income ratio model leaves the amount at 0.0, and that zero is still
                // passed to FormatUtils with two decimals. The same holds for the five amounts
                // below.
                if (incomeRatioModel != null) {
                    lianTuoFuAmount = incomeRatioModel.lian_tuo_fu_amount;
                }
                lianTuoFuText = FormatUtils.getFormat(lianTuoFuAmount, FormatUtils.DecimalBitEnum.TWO);
            }
            if ((dirtyFlags & 0x2000000L) != 0x0L) {
                if (incomeRatioModel != null) {
                    memberAmount = incomeRatioModel.member_amount;
                }
                memberAmountText = FormatUtils.getFormat(memberAmount, FormatUtils.DecimalBitEnum.TWO);
            }
            if ((dirtyFlags & 0x20000L) != 0x0L) {
                if (incomeRatioModel != null) {
                    otherMoney = incomeRatioModel.other_money;
                }
                otherMoneyText = FormatUtils.getFormat(otherMoney, FormatUtils.DecimalBitEnum.TWO);
            }
            if ((dirtyFlags & 0x8000L) != 0x0L) {
                if (incomeRatioModel != null) {
                    wxMoney = incomeRatioModel.wx_money;
                }
                wxMoneyText = FormatUtils.getFormat(wxMoney, FormatUtils.DecimalBitEnum.TWO);
            }
            if ((dirtyFlags & 0x80000L) != 0x0L) {
                if (incomeRatioModel != null) {
                    cashMoney = incomeRatioModel.cash_money;
                }
                cashMoneyText = FormatUtils.getFormat(cashMoney, FormatUtils.DecimalBitEnum.TWO);
            }
            if ((dirtyFlags & 0x800000L) != 0x0L) {
                if (incomeRatioModel != null) {
                    alMoney = incomeRatioModel.al_money;
                }
                alMoneyText = FormatUtils.getFormat(alMoney, FormatUtils.DecimalBitEnum.TWO);
            }
        }
        // Chooses, per view, between the formatted amount and the permission_denied string. The
        // string is read from each TextView's own resources.
        if ((dirtyFlags & 0x228L) != 0x0L) {
            if (hasReportAuth) {
                wxValueText = wxMoneyText;
            }
            else {
                wxValueText = this.tvWxValue.getResources().getString(R.string.permission_denied);
            }
            if (hasReportAuth) {
                otherValueText = otherMoneyText;
            }
            else {
                otherValueText = this.tvOtherValue.getResources().getString(R.string.permission_denied);
            }
            if (hasReportAuth) {
                cashValueText = cashMoneyText;
            }
            else {
                cashValueText = this.tvCashValue.getResources().getString(R.string.permission_denied);
            }
            if (hasReportAuth) {
                alipayValueText = alMoneyText;
            }
            else {
                alipayValueText = this.tvAlipayValue.getResources().getString(R.string.permission_denied);
            }
            // tvCardValue shows member_amount, and tvZmValue shows lian_tuo_fu_amount.
            if (hasReportAuth) {
                cardValueText = memberAmountText;
            }
            else {
                cardValueText = this.tvCardValue.getResources().getString(R.string.permission_denied);
            }
            if (hasReportAuth) {
                zmValueText = lianTuoFuText;
            }
            else {
                zmValueText = this.tvZmValue.getResources().getString(R.string.permission_denied);
            }
        }
        // Writes the shop and free-user visibilities only when the user model changed or a full
        // rebind is due.
        if ((dirtyFlags & 0x208L) != 0x0L) {
            this.ivSaleRatio.setVisibility(headerShopVisibility);
            this.llvIncomeShortView.setVisibility(headerShopInverseVisibility);
            this.llvIncomeTrend.setVisibility(headerShopVisibility);
            this.freeUserLayout.setVisibility(freeVisibility);
            this.paidUserLayout.setVisibility(freeInverseVisibility);
        }
        // Also runs with a null handler, and in that case it clears the listeners on all six
        // views.
        if ((dirtyFlags & 0x280L) != 0x0L) {
            this.beforeDayIcon.setOnClickListener(beforeDayListener);
            this.afterDayIcon.setOnClickListener(afterDayListener);
            this.tvAddGoods.setOnClickListener(addGoodsListener);
            this.tvAddPurchase.setOnClickListener(addPurchaseListener);
            this.tvAddStock.setOnClickListener(addStockListener);
            this.tvMobileCash.setOnClickListener(mobileCashListener);
        }
        // Writes the arrow visibilities and dot backgrounds computed from the day value.
        if ((dirtyFlags & 0x300L) != 0x0L) {
            this.beforeDayIcon.setVisibility(leftVisibility);
            this.afterDayIcon.setVisibility(rightVisibility);
            ViewBindingAdapter.setBackground(this.yesYesterdayDot, yesYesterdayDotDrawable);
            ViewBindingAdapter.setBackground(this.yesterdayDot, yesterdayDotDrawable);
            ViewBindingAdapter.setBackground(this.todayDot, todayDotDrawable);
        }
        // Texts are rewritten whenever the user or income model changes, even when the permission
        // result stayed the same.
        if ((dirtyFlags & 0x228L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvAlipayValue, alipayValueText);
            TextViewBindingAdapter.setText(this.tvCardValue, cardValueText);
            TextViewBindingAdapter.setText(this.tvCashValue, cashValueText);
            TextViewBindingAdapter.setText(this.tvOtherValue, otherValueText);
            TextViewBindingAdapter.setText(this.tvWxValue, wxValueText);
            TextViewBindingAdapter.setText(this.tvZmValue, zmValueText);
        }
        // Included bindings are executed after this binding's own views, in the same order that
        // invalidateAll touches them.
        this.executeBindingsOn(this.freeUserPrompt);
        this.executeBindingsOn(this.incomeShortDivider);
        this.executeBindingsOn(this.incomeTrendDivider);
        this.executeBindingsOn(this.layoutIncomeTrend);
        this.executeBindingsOn(this.piePrompt);
        this.executeBindingsOn(this.saleTrendDivider);
        this.executeBindingsOn(this.layoutSaleTrend);
        this.executeBindingsOn(this.linePrompt);
        this.executeBindingsOn(this.bottomDivider);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks on beforeDayIcon to the handler's beforeDay. The handler stays in the holder
     * until setValue replaces it.
     */
    public static class OnClickListenerImpl implements OnClickListener {
        private HomeFragment.Handler value;

        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener to remove the listener. The five holders below follow the same rule.
         */
        public OnClickListenerImpl setValue(HomeFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.beforeDay(arg0);
        }
    }

    /**
     * Forwards clicks on afterDayIcon to the handler's afterDay.
     */
    public static class OnClickListenerImpl4 implements OnClickListener {
        private HomeFragment.Handler value;

        public OnClickListenerImpl4 setValue(HomeFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.afterDay(arg0);
        }
    }

    /**
     * Forwards clicks on tvAddPurchase to the handler's addPurchase.
     */
    public static class OnClickListenerImpl5 implements OnClickListener {
        private HomeFragment.Handler value;

        public OnClickListenerImpl5 setValue(HomeFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.addPurchase(arg0);
        }
    }

    /**
     * Forwards clicks on tvAddGoods to the handler's addGoods.
     */
    public static class OnClickListenerImpl2 implements OnClickListener {
        private HomeFragment.Handler value;

        public OnClickListenerImpl2 setValue(HomeFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.addGoods(arg0);
        }
    }

    /**
     * Forwards clicks on tvAddStock to the handler's addStock.
     */
    public static class OnClickListenerImpl3 implements OnClickListener {
        private HomeFragment.Handler value;

        public OnClickListenerImpl3 setValue(HomeFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.addStock(arg0);
        }
    }

    /**
     * Forwards clicks on tvMobileCash to the handler's mobileCash.
     */
    public static class OnClickListenerImpl1 implements OnClickListener {
        private HomeFragment.Handler value;

        public OnClickListenerImpl1 setValue(HomeFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.mobileCash(arg0);
        }
    }
}
