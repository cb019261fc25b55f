/*
 * Binds an OrderModel to the sales order detail layout. It fills one container and eight text
 * views with formatted member, cashier, payment, amount and SKU labels, and shows or hides views
 * for member and return orders. The static inflate and bind methods create the object; the
 * constructor maps a twelve-slot view array, attaches two included layouts and schedules a full
 * refresh. setOrderModel, or a change reported for the model, sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears the flags under the instance lock, rebuilds the
 * labels when bit 1 or 2 is set, and then rebinds both included layouts.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.pos.enums.CashOrderTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.CashierTypeEnum;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ViewSalesOrderDetailBinding extends ViewDataBinding {

    /**
     * Declares two includes inside the root view at index 0: the divider and filter-text layouts.
     * They fill binding slots 10 and 11 of the twelve-slot array that the constructor reads.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"view_main_divider", "view_filter_text"}, new int[] {10, 11},
                new int[] {R.layout.view_main_divider, R.layout.view_filter_text});
        // A null id table means no extra views are collected by id alone, so slots 0 to 9 must
        // come from the layout's bound views.
        sViewsWithIds = null;
    }

    /**
     * Comes from slot 11. onFieldChange treats local field 0 as this binding.
     */
    @Nullable
    public final ViewFilterTextBinding layoutGoodsTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Comes from slot 10. It is only invalidated, checked and rebound together with this binding
     * and carries no data of its own.
     */
    @Nullable
    private final ViewMainDividerBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * May be null. executeBindings then keeps its defaults: null text arguments and zero numbers.
     */
    @Nullable
    private OrderModel mOrderModel;
    // bit 0: layoutGoodsTitle, bit 1: orderModel, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Takes the views from the array filled by mapBindings, with slot numbers fixed by the layout.
     * The includes are registered as contained bindings. The constructor ends by invalidating
     * everything, so the first executeBindings fills every view.
     */
    public ViewSalesOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of local observable fields, which matches ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.layoutGoodsTitle = (ViewFilterTextBinding) bindings[11];
        setContainedBinding(this.layoutGoodsTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, so only the root keeps a tag, set by
        // setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView01 = (ViewMainDividerBinding) bindings[10];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets bit 2, which passes the 0x6 test in executeBindings even before any model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits instead of adding to them. Bit 2 alone is
            // enough to force every label to be rebuilt.
            mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own dirty state, so they have to be invalidated
        // separately.
        mboundView01.invalidateAll();
        layoutGoodsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's own flags under the same lock that the writers use. If they are
        // clear, it goes on to ask both included bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (layoutGoodsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 30 is accepted, the same id that setOrderModel reports through
        // notifyPropertyChanged. Other ids return false. A non-null value of another type under id
        // 30 fails the cast.
        boolean variableSet = true;
        if (30 == variableId) {
            setOrderModel((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderModel(@Nullable OrderModel OrderModel) {
        // Moves local field 1's observation to the new model, so that model's later notifications
        // reach onFieldChange case 1. This happens before the field is assigned.
        updateRegistration(1, OrderModel);
        this.mOrderModel = OrderModel;
        synchronized (this) {
            // Bit 1 passes the 0x6 test, so the next executeBindings reformats every label from
            // the new model. Null is accepted and yields default values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public OrderModel getOrderModel() {
        return mOrderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a change set a dirty bit. Unknown local field ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutGoodsTitle((ViewFilterTextBinding) object, fieldId);
            case 1:
                return onChangeOrderModel((OrderModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutGoodsTitle(ViewFilterTextBinding object, int fieldId) {
        // Only fieldId 0 marks the filter-text include dirty. Any other field id returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderModel(OrderModel object, int fieldId) {
        // Only fieldId 0 marks the model dirty, setting the same bit 1 that setOrderModel uses.
        // Other field ids leave the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and resets them in one locked step. Changes that arrive during
            // binding then set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gainScoreText = null;
        String payName = null;
        String cashierWayKey = null;
        int sku = 0;
        int returnVisibility = 0;
        String shouldPayText = null;
        String memberMobile = null;
        String skuText = null;
        int memberOrderVisibility = 0;
        int cashierWay = 0;
        String discountText = null;
        double shouldTotalMoney = 0.0;
        String payWaysText = null;
        double gainScore = 0.0;
        String cashierText = null;
        String cashierWayText = null;
        String cashier = null;
        OrderModel orderModel = mOrderModel;
        String memberCodeText = null;
        int membersOrder = 0;
        double discountMoney = 0.0;

        // Example: after setOrderModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so everything
        // below runs. A flags value of only 0x1 from the include skips this whole block.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model, every field keeps its default. isReturn and isMemberOrder are
            // still called, getTypeEnum is called with 0, and the labels are formatted with those
            // defaults.
            if (orderModel != null) {
                // read orderModel.pay_name
                payName = orderModel.pay_name;
                // read orderModel.sku
                sku = orderModel.sku;
                // read orderModel.member_mobile
                memberMobile = orderModel.member_mobile;
                // read orderModel.cashier_way
                cashierWay = orderModel.cashier_way;
                // read orderModel.should_total_money
                shouldTotalMoney = orderModel.should_total_money;
                // read orderModel.gain_score
                gainScore = orderModel.gain_score;
                // read orderModel.cashier
                cashier = orderModel.cashier;
                // read orderModel.members_order
                membersOrder = orderModel.members_order;
                // read orderModel.discount_money
                discountMoney = orderModel.discount_money;
            }

            // read OrderModel.isReturn(orderModel)
            boolean isReturn = OrderModel.isReturn(orderModel);
            if ((dirtyFlags & 0x6L) != 0) {
                if (isReturn) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read String.format(@string/pay_ways_lable, orderModel.pay_name)
            payWaysText = String.format(mboundView5.getResources().getString(R.string.pay_ways_lable), payName);
            // read FormatUtils.getFormat(orderModel.sku)
            String formattedSku = FormatUtils.getFormat(sku);
            // read String.format(@string/member_code_label, orderModel.member_mobile)
            memberCodeText = String.format(mboundView2.getResources().getString(R.string.member_code_label), memberMobile);
            // read CashierTypeEnum.getTypeEnum(orderModel.cashier_way)
            CashierTypeEnum cashierTypeEnum = CashierTypeEnum.getTypeEnum(cashierWay);
            // read FormatUtils.getFormat(orderModel.should_total_money)
            String formattedShouldTotalMoney = FormatUtils.getFormat(shouldTotalMoney);
            // read FormatUtils.getFormat(orderModel.gain_score)
            String formattedGainScore = FormatUtils.getFormat(gainScore);
            // read String.format(@string/cashier_label, orderModel.cashier)
            cashierText = String.format(mboundView4.getResources().getString(R.string.cashier_label), cashier);
            // read CashOrderTypeEnum.isMemberOrder(orderModel.members_order)
            boolean isMemberOrder = CashOrderTypeEnum.isMemberOrder(membersOrder);
            // read FormatUtils.getFormat(orderModel.discount_money)
            String formattedDiscountMoney = FormatUtils.getFormat(discountMoney);
            // read OrderModel.isReturn(orderModel) ? View.GONE : View.VISIBLE
            returnVisibility = (isReturn) ? (8) : (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (isMemberOrder) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read String.format(@string/sku_label, FormatUtils.getFormat(orderModel.sku))
            skuText = String.format(mboundView9.getResources().getString(R.string.sku_label), formattedSku);
            // read String.format(@string/price, FormatUtils.getFormat(orderModel.should_total_money))
            String shouldTotalMoneyPrice = String.format(mboundView7.getResources().getString(R.string.price), formattedShouldTotalMoney);
            // read String.format(@string/member_gain_score, FormatUtils.getFormat(orderModel.gain_score))
            gainScoreText = String.format(mboundView3.getResources().getString(R.string.member_gain_score), formattedGainScore);
            // read CashOrderTypeEnum.isMemberOrder(orderModel.members_order) ? View.VISIBLE : View.GONE
            memberOrderVisibility = (isMemberOrder) ? (0) : (8);
            // read String.format(@string/price, FormatUtils.getFormat(orderModel.discount_money))
            String discountMoneyPrice = String.format(mboundView8.getResources().getString(R.string.price), formattedDiscountMoney);

            // If no CashierTypeEnum matches cashierWay, cashierWayKey stays null and is still
            // passed to the cashier-way format.
            if (cashierTypeEnum != null) {
                // read CashierTypeEnum.getTypeEnum(orderModel.cashier_way).getKey()
                cashierWayKey = cashierTypeEnum.getKey();
            }

            // read String.format(@string/should_pay_lable, String.format(@string/price, FormatUtils.getFormat(orderModel.should_total_money)))
            shouldPayText = String.format(mboundView7.getResources().getString(R.string.should_pay_lable), shouldTotalMoneyPrice);
            // read String.format(@string/discount_lable, String.format(@string/price, FormatUtils.getFormat(orderModel.discount_money)))
            discountText = String.format(mboundView8.getResources().getString(R.string.discount_lable), discountMoneyPrice);
            // read String.format(@string/order_cashier_way_label, CashierTypeEnum.getTypeEnum(orderModel.cashier_way).getKey())
            cashierWayText = String.format(mboundView6.getResources().getString(R.string.order_cashier_way_label), cashierWayKey);
        }
        // Views are written only when bit 1 or 2 was set. Each text view gets its label, and three
        // views also get a visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            // The member-code and gain-score row container is shown only for member orders.
            // Otherwise it is set to GONE.
            this.mboundView1.setVisibility(memberOrderVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, memberCodeText);
            TextViewBindingAdapter.setText(this.mboundView3, gainScoreText);
            // For return orders the gain-score and should-pay views are set to GONE, while their
            // text is still updated.
            this.mboundView3.setVisibility(returnVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, cashierText);
            TextViewBindingAdapter.setText(this.mboundView5, payWaysText);
            TextViewBindingAdapter.setText(this.mboundView6, cashierWayText);
            TextViewBindingAdapter.setText(this.mboundView7, shouldPayText);
            this.mboundView7.setVisibility(returnVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, discountText);
            TextViewBindingAdapter.setText(this.mboundView9, skuText);
        }
        // The included bindings are run on every pass, whatever this binding's own flags were.
        // This is how a bit-0 change reaches the filter-text view.
        executeBindingsOn(mboundView01);
        executeBindingsOn(layoutGoodsTitle);
    }

    @NonNull
    public static ViewSalesOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and otherwise matches the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSalesOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_sales_order_detail into the optional parent, attaches it
        // if asked, and returns this binding type.
        return (ViewSalesOrderDetailBinding) DataBindingUtil.<ViewSalesOrderDetailBinding>inflate(inflater, R.layout.view_sales_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSalesOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSalesOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.view_sales_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ViewSalesOrderDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSalesOrderDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views whose tag is "layout/view_sales_order_detail_0" are accepted. Any other tag,
        // null included, throws a RuntimeException before the constructor maps the view.
        if (!"layout/view_sales_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSalesOrderDetailBinding(bindingComponent, view);
    }
}
