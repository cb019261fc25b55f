/*
 * Connects the goods screen layout to its views and routes five click actions to a
 * GoodsFragment.Handler. The constructor maps the inflated view tree into 23 slots, using the
 * static include and id tables, keeps the views it needs and marks every binding dirty. setHandler
 * stores the handler, sets dirty bit 0x1 and asks for a rebind. executeBindings then takes the
 * flags under the lock, points one reusable listener per action at the current handler, attaches
 * the listeners to the clickable views and finally runs the included divider's bindings. The
 * static inflate and bind methods are the entry points, and bind rejects any view whose tag is not
 * the one this layout expects.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.fragment.GoodsFragment;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

/**
 * Holds every view reference for the fragment_goods layout. Slots 0 to 8 are views found through
 * binding tags, slot 9 is the included divider, and slots 10 to 22 are views found by id.
 */
public class FragmentGoodsBinding extends ViewDataBinding {
    /**
     * Describes the single include: view_main_divider sits inside the view in slot 1
     * (headerLayout), and its binding is stored in slot 9 under R.layout.view_main_divider.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 10 to 22 for views that carry no binding expression but are still
     * exposed as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backTop;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final RelativeLayout context;
    @NonNull
    public final ZMRecyclerView goodsList;
    @NonNull
    public final TextView goodsNum;
    @NonNull
    public final CheckedTextView goodsTypeLabel;
    @NonNull
    public final TextView inventoryLable;
    /**
     * The handler that receives the click actions. While it is null, executeBindings attaches null
     * listeners, so those views have no click action.
     */
    @Nullable
    private GoodsFragment.Handler mHandler;
    /**
     * Listener objects created on the first bind with a non-null handler and reused afterwards.
     * Later binds only retarget them through setValue.
     */
    private OnClickListenerImpl mHandlerBarCodeScanAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerChooseStatusAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerGoodsTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerPrintAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerSearchAndroidViewViewOnClickListener;
    /**
     * Pending-work bits, always read and written under synchronized(this): 0x1 means the handler
     * changed and 0x2 means invalidateAll was called. A value of 0 means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout headerLayout;
    /**
     * Binding of the included divider layout. invalidateAll, hasPendingBindings and
     * executeBindings all forward to it, so it rebinds together with this binding.
     */
    @Nullable
    private final ViewMainDividerBinding mainDivider;
    @NonNull
    private final TextView goodsTypeText;
    @NonNull
    private final RelativeLayout searchLayout;
    @NonNull
    private final ImageView barCodeScanIcon;
    @NonNull
    private final TextView chooseStatusText;
    @NonNull
    public final ImageView print;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final LRefreshLayout refresh;
    @NonNull
    public final TextView totalInventory;
    @NonNull
    public final RelativeLayout totalLayout;
    @NonNull
    public final KeyValueView totalPurchasePrice;
    @NonNull
    public final KeyValueView totalValue;
    @NonNull
    public final LinearLayout type;

    static {
        // 23 must match the count passed to mapBindings in the constructor, because it sizes the
        // slot array that every index below refers to.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[]{"view_main_divider"}, new int[]{9}, new int[]{R.layout.view_main_divider});
        (sViewsWithIds = new SparseIntArray()).put(R.id.context, 10);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.content_layout, 11);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.app_bar, 12);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.collapsing_toolbar, 13);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.total_layout, 14);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.inventory_lable, 15);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.total_inventory, 16);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.total_purchase_price, 17);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.total_value, 18);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.type, 19);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.goods_num, 20);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.goods_list, 21);
        FragmentGoodsBinding.sViewsWithIds.put(R.id.back_top, 22);
    }

    /**
     * Builds the binding over an already inflated root and then asks for the first bind through
     * invalidateAll.
     */
    public FragmentGoodsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Marks every bit dirty before any binding runs; invalidateAll at the end of the
        // constructor then sets the value to 2.
        this.mDirtyFlags = -1L;
        // Walks the tree under root and puts each tagged view, id-mapped view and included binding
        // into its slot in the returned array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, FragmentGoodsBinding.sIncludes, FragmentGoodsBinding.sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[12];
        this.backTop = (ImageView) bindings[22];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[13];
        this.contentLayout = (CoordinatorLayout) bindings[11];
        this.context = (RelativeLayout) bindings[10];
        this.goodsList = (ZMRecyclerView) bindings[21];
        this.goodsNum = (TextView) bindings[20];
        (this.goodsTypeLabel = (CheckedTextView) bindings[7]).setTag(null);
        this.inventoryLable = (TextView) bindings[15];
        (this.headerLayout = (LinearLayout) bindings[1]).setTag(null);
        // Registers the divider as a child binding of this one.
        this.setContainedBinding(this.mainDivider = (ViewMainDividerBinding) bindings[9]);
        (this.goodsTypeText = (TextView) bindings[2]).setTag(null);
        (this.searchLayout = (RelativeLayout) bindings[3]).setTag(null);
        (this.barCodeScanIcon = (ImageView) bindings[5]).setTag(null);
        (this.chooseStatusText = (TextView) bindings[6]).setTag(null);
        (this.print = (ImageView) bindings[8]).setTag(null);
        (this.prompt = (TextView) bindings[4]).setTag(null);
        (this.refresh = (LRefreshLayout) bindings[0]).setTag(null);
        this.totalInventory = (TextView) bindings[16];
        this.totalLayout = (RelativeLayout) bindings[14];
        this.totalPurchasePrice = (KeyValueView) bindings[17];
        this.totalValue = (KeyValueView) bindings[18];
        this.type = (LinearLayout) bindings[19];
        // Records this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation reapplies
        // the listeners even if no handler was ever set.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.mainDivider.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mainDivider.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if(18 == variableId) {
            this.setHandler((GoodsFragment.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Handlers are not compared, so setting the same handler again still causes a full rebind of
     * the listeners.
     */
    public void setHandler(@Nullable final GoodsFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 18 changed.
        this.notifyPropertyChanged(18);
        // Schedules executeBindings instead of running it now, so several setHandler calls in a
        // row can merge into one bind.
        super.requestRebind();
    }

    @Nullable
    public GoodsFragment.Handler getHandler() {
        return this.mHandler;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl handlerBarCodeScanAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerPrintAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerSearchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlerGoodsTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlerChooseStatusAndroidViewViewOnClickListener = null;
        // Reading and clearing the flags together means a setHandler call during this bind sets a
        // fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GoodsFragment.Handler handler = this.mHandler;
        // Listeners are prepared only when bit 0x1 or 0x2 is set and a handler exists. For
        // example, right after construction the flags are 2, and 2 & 3 = 2, so the listener step
        // runs; with no handler the locals stay null.
        if ((dirtyFlags & 0x3L) != 0x0L && handler != null) {
            OnClickListenerImpl handlerBarCodeScanAndroidViewViewOnClickListener2;
            // Each listener is created once and then reused, so rebinding only changes the handler
            // it forwards to.
            if (this.mHandlerBarCodeScanAndroidViewViewOnClickListener == null) {
                handlerBarCodeScanAndroidViewViewOnClickListener2 = new OnClickListenerImpl();
                this.mHandlerBarCodeScanAndroidViewViewOnClickListener = handlerBarCodeScanAndroidViewViewOnClickListener2;
            } else {
                handlerBarCodeScanAndroidViewViewOnClickListener2 = this.mHandlerBarCodeScanAndroidViewViewOnClickListener;
            }
            // setValue returns the listener itself here because the handler is non-null.
            handlerBarCodeScanAndroidViewViewOnClickListener = handlerBarCodeScanAndroidViewViewOnClickListener2.setValue(handler);
            OnClickListenerImpl1 handlerPrintAndroidViewViewOnClickListener2;
            if (this.mHandlerPrintAndroidViewViewOnClickListener == null) {
                handlerPrintAndroidViewViewOnClickListener2 = new OnClickListenerImpl1();
                this.mHandlerPrintAndroidViewViewOnClickListener = handlerPrintAndroidViewViewOnClickListener2;
            } else {
                handlerPrintAndroidViewViewOnClickListener2 = this.mHandlerPrintAndroidViewViewOnClickListener;
            }
            handlerPrintAndroidViewViewOnClickListener = handlerPrintAndroidViewViewOnClickListener2.setValue(handler);
            OnClickListenerImpl2 handlerSearchAndroidViewViewOnClickListener2;
            if (this.mHandlerSearchAndroidViewViewOnClickListener == null) {
                handlerSearchAndroidViewViewOnClickListener2 = new OnClickListenerImpl2();
                this.mHandlerSearchAndroidViewViewOnClickListener = handlerSearchAndroidViewViewOnClickListener2;
            } else {
                handlerSearchAndroidViewViewOnClickListener2 = this.mHandlerSearchAndroidViewViewOnClickListener;
            }
            handlerSearchAndroidViewViewOnClickListener = handlerSearchAndroidViewViewOnClickListener2.setValue(handler);
            OnClickListenerImpl3 handlerGoodsTypeAndroidViewViewOnClickListener2;
            if (this.mHandlerGoodsTypeAndroidViewViewOnClickListener == null) {
                handlerGoodsTypeAndroidViewViewOnClickListener2 = new OnClickListenerImpl3();
                this.mHandlerGoodsTypeAndroidViewViewOnClickListener = handlerGoodsTypeAndroidViewViewOnClickListener2;
            } else {
                handlerGoodsTypeAndroidViewViewOnClickListener2 = this.mHandlerGoodsTypeAndroidViewViewOnClickListener;
            }
            handlerGoodsTypeAndroidViewViewOnClickListener = handlerGoodsTypeAndroidViewViewOnClickListener2.setValue(handler);
            OnClickListenerImpl4 handlerChooseStatusAndroidViewViewOnClickListener2;
            if (this.mHandlerChooseStatusAndroidViewViewOnClickListener == null) {
                handlerChooseStatusAndroidViewViewOnClickListener2 = new OnClickListenerImpl4();
                this.mHandlerChooseStatusAndroidViewViewOnClickListener = handlerChooseStatusAndroidViewViewOnClickListener2;
            } else {
                handlerChooseStatusAndroidViewViewOnClickListener2 = this.mHandlerChooseStatusAndroidViewViewOnClickListener;
            }
            handlerChooseStatusAndroidViewViewOnClickListener = handlerChooseStatusAndroidViewViewOnClickListener2.setValue(handler);
        }
        // This runs even when the handler is null, so the views receive null listeners and lose
        // their click actions.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // goodsTypeLabel and goodsTypeText share the goodsType listener. searchLayout and
            // prompt share the search listener.
            this.goodsTypeLabel.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            this.goodsTypeText.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            this.searchLayout.setOnClickListener(handlerSearchAndroidViewViewOnClickListener);
            this.barCodeScanIcon.setOnClickListener(handlerBarCodeScanAndroidViewViewOnClickListener);
            this.chooseStatusText.setOnClickListener(handlerChooseStatusAndroidViewViewOnClickListener);
            this.print.setOnClickListener(handlerPrintAndroidViewViewOnClickListener);
            this.prompt.setOnClickListener(handlerSearchAndroidViewViewOnClickListener);
        }
        // The divider's pending bindings run only after this binding's own assignments are done.
        executeBindingsOn(this.mainDivider);
    }

    @NonNull
    public static FragmentGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot,
                                               @Nullable final DataBindingComponent bindingComponent) {
        // Inflates fragment_goods, optionally into root, and returns the binding that
        // DataBindingUtil creates for it.
        return DataBindingUtil.<FragmentGoodsBinding>inflate(inflater, R.layout.fragment_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the root tag.
        return bind(inflater.inflate(R.layout.fragment_goods, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGoodsBinding bind(@NonNull final View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoodsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root of fragment_goods carries this tag. A view from any other layout, or with no
        // tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/fragment_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to handler.barCodeScan. It is attached to barCodeScanIcon.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GoodsFragment.Handler value;

        public OnClickListenerImpl setValue(final GoodsFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which then removes the listener. The other four listener classes
            // follow the same rule.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            // value is always set before the listener is attached, because executeBindings calls
            // setValue first.
            this.value.barCodeScan(view);
        }
    }

    /**
     * Forwards clicks to handler.print. It is attached to the print icon.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private GoodsFragment.Handler value;

        public OnClickListenerImpl1 setValue(final GoodsFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.value.print(view);
        }
    }

    /**
     * Forwards clicks to handler.search. It is attached to both searchLayout and prompt.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private GoodsFragment.Handler value;

        public OnClickListenerImpl2 setValue(final GoodsFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.value.search(view);
        }
    }

    /**
     * Forwards clicks to handler.goodsType. It is attached to goodsTypeLabel and goodsTypeText.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private GoodsFragment.Handler value;

        public OnClickListenerImpl3 setValue(final GoodsFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.value.goodsType(view);
        }
    }

    /**
     * Forwards clicks to handler.chooseStatus. It is attached to chooseStatusText.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private GoodsFragment.Handler value;

        public OnClickListenerImpl4 setValue(final GoodsFragment.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.value.chooseStatus(view);
        }
    }
}
