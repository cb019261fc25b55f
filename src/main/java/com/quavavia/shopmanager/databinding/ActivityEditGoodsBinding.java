/*
 * Binds the goods-editing screen layout to one Goods object and one EditGoodsActivity.Handler. The
 * constructor resolves 78 views once, and executeBindings copies Goods fields into the text inputs
 * and image and routes taps on the clickable views to Handler methods. setGoods and setHandler
 * store their variable, set a dirty bit (0x1 for goods, 0x2 for handler) and request a rebind,
 * while invalidateAll sets 0x4, which counts for both groups. executeBindings takes and clears
 * those bits under the object's lock and then refreshes only the groups whose bits were set. The
 * Goods object is observed as local field 0, so a change notification from it with field id 0
 * marks the goods group dirty again.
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
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.ZmEditText;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.EditGoodsActivity;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.widget.EditTextEllipsize;

/**
 * Holds every view of the layout plus the two bound variables, and keeps one reusable click
 * listener per Handler action so rebinding swaps the handler inside existing listeners instead of
 * allocating new ones.
 */
public class ActivityEditGoodsBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts; passed to mapBindings as such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that carry no binding tag to their slot in the bindings array (27
     * to 77); filled in the static block at the end of the class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views the binding code itself never touches are exposed only so callers can reach them;
     * their slot in the bindings array comes from sViewsWithIds, not from a tag.
     */
    @NonNull
    public final CheckedTextView baozhuang;
    @NonNull
    public final TextView baseInfo;
    @NonNull
    public final TextView bind;
    @NonNull
    public final Button btn;
    @NonNull
    public final TextView caigouInfo;
    @NonNull
    public final TextView cashType;
    @NonNull
    public final CheckedTextView chengzhong;
    @NonNull
    public final TextView constPrice;
    @NonNull
    public final ZmEditText constPriceEt;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView distanceLable;
    @NonNull
    public final RelativeLayout distanceLayout;
    @NonNull
    public final TextView goodsBarCode;
    @NonNull
    public final ZmEditText goodsBarCodeEt;
    @NonNull
    public final Button goodsConnect;
    @NonNull
    public final ZmEditText goodsInventoryEt;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final EditTextEllipsize goodsNameEt;
    @NonNull
    public final TextView goodsPoint;
    @NonNull
    public final ZmEditText goodsPointEt;
    @NonNull
    public final TextView goodsPrice;
    @NonNull
    public final ZmEditText goodsPriceEt;
    @NonNull
    public final TextView goodsProfit;
    @NonNull
    public final TextView goodsRule;
    @NonNull
    public final ZmEditText goodsRuleEt;
    @NonNull
    public final ZmEditText goodsShelfLifeEt;
    @NonNull
    public final LinearLayout goodsShelfLifeLayout;
    @NonNull
    public final TextView goodsShelfLifeTips;
    @NonNull
    public final TextView goodsType;
    @NonNull
    public final ZmEditText goodsTypeParentEt;
    @NonNull
    public final ZmEditText goodsTypeSonEt;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView inventoryDown;
    @NonNull
    public final ZmEditText inventoryDownEt;
    @NonNull
    public final LinearLayout inventoryDownLayout;
    @NonNull
    public final TextView inventoryLable;
    @NonNull
    public final LinearLayout inventoryLayout;
    @NonNull
    public final ImageView inventoryTips;
    @NonNull
    public final TextView inventoryUp;
    @NonNull
    public final ZmEditText inventoryUpEt;
    @NonNull
    public final LinearLayout inventoryUpLayout;
    @NonNull
    public final CheckedTextView isDiscountClose;
    @NonNull
    public final TextView isDiscountLabel;
    @NonNull
    public final CheckedTextView isDiscountOpen;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivMoreClose;
    @NonNull
    public final View lineDiv;
    @NonNull
    public final LinearLayout llvConstPrice;
    @NonNull
    public final LinearLayout llvGoodsPrice;
    @NonNull
    public final LinearLayout llvVipPrice;
    /**
     * Kept private because this class only needs it for the root tag reset in the constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Private because the binding only attaches the supplier click listener to it, together with
     * supplierEt and supplierLayout.
     */
    @NonNull
    private final ImageView supplierIcon;
    /**
     * Private because the binding only attaches the related-barcode click listener to it; nothing
     * else in the class reads it.
     */
    @NonNull
    private final TextView relatedBarcodeLabel;
    @NonNull
    public final LinearLayout moreCloseLayout;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final TextView othersInfo;
    @NonNull
    public final TextView pLable;
    @NonNull
    public final RelativeLayout pLayout;
    @NonNull
    public final ListView parentGoodsList;
    @NonNull
    public final LinearLayout pointLayout;
    @NonNull
    public final GridLayout relatedBarcode;
    @NonNull
    public final LinearLayout ruleLayout;
    @NonNull
    public final ImageView ruleTips;
    @NonNull
    public final TextView sLable;
    @NonNull
    public final RelativeLayout sLayout;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final SwitchButton scoreSwitch;
    @NonNull
    public final ZmEditText scoreYuan;
    @NonNull
    public final ListView shops;
    @NonNull
    public final ListView sonGoodsList;
    @NonNull
    public final ZmEditText supplierEt;
    @NonNull
    public final LinearLayout supplierLayout;
    @NonNull
    public final LinearLayout syncLayout;
    @NonNull
    public final LinearLayout typeLayout;
    @NonNull
    public final ImageView typeTips;
    @NonNull
    public final TextView vipInfo;
    @NonNull
    public final TextView vipPrice;
    @NonNull
    public final ZmEditText vipPriceEt;
    
    /**
     * Source of every text value and the image path; may be null, in which case executeBindings
     * leaves the goods strings null and the shelf life at 0.
     */
    @Nullable
    private Goods mGoods;
    /**
     * Receiver of every click action; when null, executeBindings clears all click listeners
     * instead of installing any.
     */
    @Nullable
    private EditGoodsActivity.Handler mHandler;
    /**
     * Pending-work bits: 0x1 goods changed, 0x2 handler changed, 0x4 full refresh. Read and
     * written only inside synchronized blocks because setters may run on a different thread than
     * executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Cached listener instances, created lazily on the first bind with a non-null handler and
     * reused afterwards; mMoreListener is the one whose class has no numeric suffix.
     */
    private OnClickListenerImpl9 mAddInventoryListener;
    private OnClickListenerImpl4 mAddSonGoodsListener;
    private OnClickListenerImpl3 mChoosePointListener;
    private OnClickListenerImpl8 mGoodsTypeListener;
    private OnClickListenerImpl mMoreListener;
    private OnClickListenerImpl7 mMoreCloseListener;
    private OnClickListenerImpl1 mPicSelectListener;
    private OnClickListenerImpl5 mRelatedBarcodeListener;
    private OnClickListenerImpl6 mSaveListener;
    private OnClickListenerImpl2 mSupplierListener;
    
    /**
     * Resolves all views from root once, clears the lookup tags, registers this binding on root,
     * and schedules the first full bind.
     */
    public ActivityEditGoodsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The last argument reserves one observable slot, which setGoods uses as local field id 0
        // and onFieldChange reads back.
        super(bindingComponent, root, 1);
        // Marks everything dirty at once; invalidateAll at the end of the constructor then
        // replaces this with 0x4, which still selects both the goods and the handler work in
        // executeBindings.
        this.mDirtyFlags = -1L;
        // Fills an array of 78 views: slots 0 to 26 are views found through the layout's binding
        // tags, slots 27 to 77 are the ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 78, ActivityEditGoodsBinding.sIncludes, ActivityEditGoodsBinding.sViewsWithIds);
        this.baozhuang = (CheckedTextView)bindings[38];
        this.baseInfo = (TextView)bindings[36];
        this.bind = (TextView)bindings[24];
        // Each view at slots 0 to 26 gets its lookup tag cleared right after it is assigned; views
        // at 27 and above were found by id and keep their tags.
        this.bind.setTag(null);
        this.btn = (Button)bindings[26];
        this.btn.setTag(null);
        this.caigouInfo = (TextView)bindings[50];
        this.cashType = (TextView)bindings[37];
        this.chengzhong = (CheckedTextView)bindings[39];
        this.constPrice = (TextView)bindings[30];
        this.constPriceEt = (ZmEditText)bindings[5];
        this.constPriceEt.setTag(null);
        this.detailLayout = (LinearLayout)bindings[35];
        this.distanceLable = (TextView)bindings[63];
        this.distanceLayout = (RelativeLayout)bindings[62];
        this.goodsBarCode = (TextView)bindings[27];
        this.goodsBarCodeEt = (ZmEditText)bindings[3];
        this.goodsBarCodeEt.setTag(null);
        this.goodsConnect = (Button)bindings[2];
        this.goodsConnect.setTag(null);
        this.goodsInventoryEt = (ZmEditText)bindings[16];
        this.goodsInventoryEt.setTag(null);
        this.goodsName = (TextView)bindings[28];
        this.goodsNameEt = (EditTextEllipsize)bindings[4];
        this.goodsNameEt.setTag(null);
        this.goodsPoint = (TextView)bindings[45];
        this.goodsPointEt = (ZmEditText)bindings[13];
        this.goodsPointEt.setTag(null);
        this.goodsPrice = (TextView)bindings[32];
        this.goodsPriceEt = (ZmEditText)bindings[6];
        this.goodsPriceEt.setTag(null);
        this.goodsProfit = (TextView)bindings[33];
        this.goodsRule = (TextView)bindings[48];
        this.goodsRuleEt = (ZmEditText)bindings[14];
        this.goodsRuleEt.setTag(null);
        this.goodsShelfLifeEt = (ZmEditText)bindings[21];
        this.goodsShelfLifeEt.setTag(null);
        this.goodsShelfLifeLayout = (LinearLayout)bindings[57];
        this.goodsShelfLifeTips = (TextView)bindings[58];
        this.goodsType = (TextView)bindings[9];
        this.goodsType.setTag(null);
        this.goodsTypeParentEt = (ZmEditText)bindings[10];
        this.goodsTypeParentEt.setTag(null);
        this.goodsTypeSonEt = (ZmEditText)bindings[43];
        this.image = (ImageView)bindings[1];
        this.image.setTag(null);
        this.inventoryDown = (TextView)bindings[55];
        this.inventoryDownEt = (ZmEditText)bindings[56];
        this.inventoryDownLayout = (LinearLayout)bindings[54];
        this.inventoryLable = (TextView)bindings[49];
        this.inventoryLayout = (LinearLayout)bindings[15];
        this.inventoryLayout.setTag(null);
        this.inventoryTips = (ImageView)bindings[17];
        this.inventoryTips.setTag(null);
        this.inventoryUp = (TextView)bindings[52];
        this.inventoryUpEt = (ZmEditText)bindings[53];
        this.inventoryUpLayout = (LinearLayout)bindings[51];
        this.isDiscountClose = (CheckedTextView)bindings[42];
        this.isDiscountLabel = (TextView)bindings[40];
        this.isDiscountOpen = (CheckedTextView)bindings[41];
        this.ivMore = (ImageView)bindings[7];
        this.ivMore.setTag(null);
        this.ivMoreClose = (ImageView)bindings[25];
        this.ivMoreClose.setTag(null);
        this.lineDiv = (View)bindings[11];
        this.lineDiv.setTag(null);
        this.llvConstPrice = (LinearLayout)bindings[29];
        this.llvGoodsPrice = (LinearLayout)bindings[31];
        this.llvVipPrice = (LinearLayout)bindings[60];
        // Slot 0 is the layout's root view, whose tag is cleared just like the other tagged views
        // before setRootTag ties the binding to it.
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.supplierIcon = (ImageView)bindings[20];
        this.supplierIcon.setTag(null);
        this.relatedBarcodeLabel = (TextView)bindings[23];
        this.relatedBarcodeLabel.setTag(null);
        this.moreCloseLayout = (LinearLayout)bindings[77];
        this.moreLayout = (LinearLayout)bindings[34];
        this.othersInfo = (TextView)bindings[68];
        this.pLable = (TextView)bindings[70];
        this.pLayout = (RelativeLayout)bindings[69];
        this.parentGoodsList = (ListView)bindings[71];
        this.pointLayout = (LinearLayout)bindings[12];
        this.pointLayout.setTag(null);
        this.relatedBarcode = (GridLayout)bindings[67];
        this.ruleLayout = (LinearLayout)bindings[47];
        this.ruleTips = (ImageView)bindings[46];
        this.sLable = (TextView)bindings[73];
        this.sLayout = (RelativeLayout)bindings[72];
        this.scoreLayout = (LinearLayout)bindings[64];
        this.scoreSwitch = (SwitchButton)bindings[66];
        this.scoreYuan = (ZmEditText)bindings[65];
        this.shops = (ListView)bindings[76];
        this.sonGoodsList = (ListView)bindings[74];
        this.supplierEt = (ZmEditText)bindings[19];
        this.supplierEt.setTag(null);
        this.supplierLayout = (LinearLayout)bindings[18];
        this.supplierLayout.setTag(null);
        this.syncLayout = (LinearLayout)bindings[75];
        this.typeLayout = (LinearLayout)bindings[8];
        this.typeLayout.setTag(null);
        this.typeTips = (ImageView)bindings[44];
        this.vipInfo = (TextView)bindings[59];
        this.vipPrice = (TextView)bindings[61];
        this.vipPriceEt = (ZmEditText)bindings[22];
        this.vipPriceEt.setTag(null);
        // Links this binding to root so it can later be retrieved from the view, for example by
        // DataBindingUtil.getBinding.
        this.setRootTag(root);
        // Must come last so the first bind sees every field already assigned.
        this.invalidateAll();
    }
    
    /**
     * Forces a complete refresh: 0x4 is inside both masks used by executeBindings (0x5 and 0x6),
     * so text, image and listeners are all redone on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 already covers the work of the goods and
            // handler bits.
            this.mDirtyFlags = 4L;
        }
        // Called outside the lock so the rebind request does not hold this object's monitor.
        this.requestRebind();
    }
    
    /**
     * True while any dirty bit is still set, meaning executeBindings has not yet consumed the
     * latest changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Generic setter used by the data binding framework; the two ids accepted are the same ids
     * setGoods and setHandler pass to notifyPropertyChanged.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // The cast throws ClassCastException if a non-Goods, non-null object is passed for this
        // id.
        if (15 == variableId) {
            this.setGoods((Goods)variable);
        }
        else if (18 == variableId) {
            this.setHandler((EditGoodsActivity.Handler)variable);
        }
        else {
            // Unknown ids leave all state untouched and report false so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Replaces the bound goods and schedules a refresh of the text fields and image; passing null
     * clears registration and leaves the goods strings null on the next bind.
     */
    public void setGoods(@Nullable final Goods Goods) {
        // Runs before the field is assigned so the observer moves from the old Goods object to the
        // new one; afterwards change notifications from the new object reach onFieldChange with
        // local id 0.
        this.updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized (this) {
            // Bit 0x1 selects only the goods branch (mask 0x5) in executeBindings; listeners are
            // left as they are.
            this.mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its goods property changed.
        this.notifyPropertyChanged(15);
        // Schedules executeBindings instead of running it immediately, so several setters in a row
        // collapse into one pass.
        super.requestRebind();
    }
    
    @Nullable
    public Goods getGoods() {
        return this.mGoods;
    }
    
    /**
     * Replaces the click handler; the new handler reaches the views on the next bind, where every
     * cached listener is retargeted to it.
     */
    public void setHandler(@Nullable final EditGoodsActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x2 selects only the listener branch (mask 0x6). Example: calling setHandler
            // alone leaves flags at 0x2, so 0x2 & 0x5 is 0 and no text is rewritten.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Nullable
    public EditGoodsActivity.Handler getHandler() {
        return this.mHandler;
    }
    
    /**
     * Called by the framework when an observed object reports a change; only local field 0, the
     * Goods registered in setGoods, is handled.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeGoods((Goods)object, fieldId);
            }
            default: {
                // Any other slot is not observed by this binding, so the change is not acted on.
                return false;
            }
        }
    }
    
    /**
     * Only a notification with field id 0 marks goods dirty and returns true; a notification for
     * any other single property id returns false and causes no rebind.
     */
    private boolean onChangeGoods(final Goods Goods, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Runs the pending work in two independent groups: goods data (bits 0x1 or 0x4) and click
     * listeners (bits 0x2 or 0x4); each group is computed into locals first and then written to
     * the views.
     */
    protected void executeBindings() {
        final long dirtyFlags;
        // Taking a snapshot and clearing the bits under the lock means a setter that runs during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every local starts as null or 0 so that a missing goods or handler writes null text or
        // removes listeners rather than leaving stale values on the views.
        String constPriceEtAndroidTextString = null;
        OnClickListenerImpl moreListener = null;
        String goodsBarCodeEtAndroidTextString = null;
        String supplierEtAndroidTextString = null;
        String goodsShelfLifeEtAndroidTextStringAndroidStringNumInt = null;
        String goodsPointEtAndroidTextString = null;
        OnClickListenerImpl1 picSelectListener = null;
        String goodsPriceEtAndroidTextString = null;
        OnClickListenerImpl2 supplierListener = null;
        String goodsNameEtAndroidTextString = null;
        OnClickListenerImpl3 choosePointListener = null;
        String vipPriceEtAndroidTextString = null;
        OnClickListenerImpl4 addSonGoodsListener = null;
        OnClickListenerImpl5 relatedBarcodeListener = null;
        // Read once into a local so the whole pass uses one consistent handler even if setHandler
        // runs concurrently.
        EditGoodsActivity.Handler handler = this.mHandler;
        String goodsRuleEtAndroidTextString = null;
        String goodsGoodsPic = null;
        int goodsGoodsShelfLife = 0;
        OnClickListenerImpl6 saveListener = null;
        OnClickListenerImpl7 moreCloseListener = null;
        OnClickListenerImpl8 goodsTypeListener = null;
        OnClickListenerImpl9 addInventoryListener = null;
        String goodsInventoryEtAndroidTextString = null;
        final Goods goods = this.mGoods;
        // 0x5 covers goods-changed and full-refresh. Example: flags 0x1 gives 0x1, flags 0x4 gives
        // 0x4, both nonzero; flags 0x2 gives 0, so a handler-only change skips this block.
        if ((0x5L & dirtyFlags) != 0x0L) {
            // With a null goods the plain field values stay null and shelf life stays 0, while the
            // four static helpers below still receive the null goods.
            if (goods != null) {
                goodsRuleEtAndroidTextString = goods.goods_rule;
                goodsBarCodeEtAndroidTextString = goods.bar_code;
                supplierEtAndroidTextString = goods.supplier_name;
                goodsPointEtAndroidTextString = goods.goods_unit;
                goodsNameEtAndroidTextString = goods.goods_name;
                goodsGoodsPic = goods.goods_pic;
                goodsGoodsShelfLife = goods.goods_shelf_life;
            }
            // Prices and inventory come through static Goods helpers that take the object itself,
            // so they are called even when goods is null.
            goodsPriceEtAndroidTextString = Goods.getPriceSell(goods);
            vipPriceEtAndroidTextString = Goods.getPriceVip(goods);
            constPriceEtAndroidTextString = Goods.getPriceCost(goods);
            goodsInventoryEtAndroidTextString = Goods.getInventory(goods);
            // The shelf life integer is formatted with the num_int string resource from the
            // shelf-life field's own resources; when goods is null the value formatted is 0.
            goodsShelfLifeEtAndroidTextStringAndroidStringNumInt = String.format(this.goodsShelfLifeEt.getResources().getString(R.string.num_int), new Object[] { goodsGoodsShelfLife });
        }
        // Listeners are only prepared when a handler exists; if handler is null all listener
        // locals stay null and the block at the next condition detaches every click listener.
        if ((0x6L & dirtyFlags) != 0x0L && handler != null) {
            // Each listener is created on first use and cached in its field, so later rebinds only
            // retarget the existing instance.
            if (this.mMoreListener == null) {
                moreListener = new OnClickListenerImpl();
                this.mMoreListener = moreListener;
            }
            else {
                moreListener = this.mMoreListener;
            }
            // setValue stores the handler and returns the listener itself because handler is known
            // non-null here.
            moreListener = moreListener.setValue(handler);
            if (this.mPicSelectListener == null) {
                picSelectListener = new OnClickListenerImpl1();
                this.mPicSelectListener = picSelectListener;
            }
            else {
                picSelectListener = this.mPicSelectListener;
            }
            picSelectListener = picSelectListener.setValue(handler);
            if (this.mSupplierListener == null) {
                supplierListener = new OnClickListenerImpl2();
                this.mSupplierListener = supplierListener;
            }
            else {
                supplierListener = this.mSupplierListener;
            }
            supplierListener = supplierListener.setValue(handler);
            if (this.mChoosePointListener == null) {
                choosePointListener = new OnClickListenerImpl3();
                this.mChoosePointListener = choosePointListener;
            }
            else {
                choosePointListener = this.mChoosePointListener;
            }
            choosePointListener = choosePointListener.setValue(handler);
            if (this.mAddSonGoodsListener == null) {
                addSonGoodsListener = new OnClickListenerImpl4();
                this.mAddSonGoodsListener = addSonGoodsListener;
            }
            else {
                addSonGoodsListener = this.mAddSonGoodsListener;
            }
            addSonGoodsListener = addSonGoodsListener.setValue(handler);
            if (this.mRelatedBarcodeListener == null) {
                relatedBarcodeListener = new OnClickListenerImpl5();
                this.mRelatedBarcodeListener = relatedBarcodeListener;
            }
            else {
                relatedBarcodeListener = this.mRelatedBarcodeListener;
            }
            relatedBarcodeListener = relatedBarcodeListener.setValue(handler);
            if (this.mSaveListener == null) {
                saveListener = new OnClickListenerImpl6();
                this.mSaveListener = saveListener;
            }
            else {
                saveListener = this.mSaveListener;
            }
            saveListener = saveListener.setValue(handler);
            if (this.mMoreCloseListener == null) {
                moreCloseListener = new OnClickListenerImpl7();
                this.mMoreCloseListener = moreCloseListener;
            }
            else {
                moreCloseListener = this.mMoreCloseListener;
            }
            moreCloseListener = moreCloseListener.setValue(handler);
            if (this.mGoodsTypeListener == null) {
                goodsTypeListener = new OnClickListenerImpl8();
                this.mGoodsTypeListener = goodsTypeListener;
            }
            else {
                goodsTypeListener = this.mGoodsTypeListener;
            }
            goodsTypeListener = goodsTypeListener.setValue(handler);
            if (this.mAddInventoryListener == null) {
                addInventoryListener = new OnClickListenerImpl9();
                this.mAddInventoryListener = addInventoryListener;
            }
            else {
                addInventoryListener = this.mAddInventoryListener;
            }
            addInventoryListener = addInventoryListener.setValue(handler);
        }
        // Runs whenever the handler or a full refresh is pending, regardless of whether a handler
        // exists, which is how a null handler removes listeners.
        if ((0x6L & dirtyFlags) != 0x0L) {
            // Shares one add-sub-goods listener with goodsConnect, so both views call the same
            // Handler method.
            this.bind.setOnClickListener(addSonGoodsListener);
            this.btn.setOnClickListener(saveListener);
            this.goodsConnect.setOnClickListener(addSonGoodsListener);
            this.goodsInventoryEt.setOnClickListener(addInventoryListener);
            this.goodsPointEt.setOnClickListener(choosePointListener);
            // The goods-type listener is attached to four views (goodsType, goodsTypeParentEt,
            // lineDiv, typeLayout) so a tap anywhere on that row opens the same action.
            this.goodsType.setOnClickListener(goodsTypeListener);
            this.goodsTypeParentEt.setOnClickListener(goodsTypeListener);
            // Tapping the image calls the Handler's picture-select method.
            this.image.setOnClickListener(picSelectListener);
            this.inventoryLayout.setOnClickListener(addInventoryListener);
            this.inventoryTips.setOnClickListener(addInventoryListener);
            this.ivMore.setOnClickListener(moreListener);
            this.ivMoreClose.setOnClickListener(moreCloseListener);
            this.lineDiv.setOnClickListener(goodsTypeListener);
            // The supplier listener is shared by the icon, the supplier field and its layout.
            this.supplierIcon.setOnClickListener(supplierListener);
            this.relatedBarcodeLabel.setOnClickListener(relatedBarcodeListener);
            this.pointLayout.setOnClickListener(choosePointListener);
            this.supplierEt.setOnClickListener(supplierListener);
            this.supplierLayout.setOnClickListener(supplierListener);
            this.typeLayout.setOnClickListener(goodsTypeListener);
        }
        // Writes the values computed in the first block; the same 0x5 mask is used so text is only
        // touched when goods data or a full refresh is pending.
        if ((0x5L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.constPriceEt, constPriceEtAndroidTextString);
            TextViewBindingAdapter.setText(this.goodsBarCodeEt, goodsBarCodeEtAndroidTextString);
            TextViewBindingAdapter.setText(this.goodsInventoryEt, goodsInventoryEtAndroidTextString);
            TextViewBindingAdapter.setText(this.goodsNameEt, goodsNameEtAndroidTextString);
            TextViewBindingAdapter.setText(this.goodsPointEt, goodsPointEtAndroidTextString);
            TextViewBindingAdapter.setText(this.goodsPriceEt, goodsPriceEtAndroidTextString);
            TextViewBindingAdapter.setText(this.goodsRuleEt, goodsRuleEtAndroidTextString);
            TextViewBindingAdapter.setText(this.goodsShelfLifeEt, goodsShelfLifeEtAndroidTextStringAndroidStringNumInt);
            // The image path goes through the project's binding helper rather than a plain setter;
            // null is passed when goods is null.
            BindingAdapterUtils.loadGoodsImage(this.image, goodsGoodsPic);
            TextViewBindingAdapter.setText(this.supplierEt, supplierEtAndroidTextString);
            TextViewBindingAdapter.setText(this.vipPriceEt, vipPriceEtAndroidTextString);
        }
    }
    
    /**
     * Inflates the layout with the default binding component and returns its binding.
     */
    @NonNull
    public static ActivityEditGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflation goes through DataBindingUtil so the binding is built by the framework; the cast
     * assumes activity_edit_goods maps to this class.
     */
    @NonNull
    public static ActivityEditGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityEditGoodsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_goods, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static ActivityEditGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityEditGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, which checks the root tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.activity_edit_goods, null, false), bindingComponent);
    }
    
    /**
     * Wraps an already inflated view using the default binding component.
     */
    @NonNull
    public static ActivityEditGoodsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Creates a binding over an existing view only if its root carries the tag for this layout.
     */
    @NonNull
    public static ActivityEditGoodsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root tag identifies which layout the view came from; any other tag, including null,
        // is rejected so a view from a different layout is never bound here.
        if (!"layout/activity_edit_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor does the view lookup and schedules the first bind.
        return new ActivityEditGoodsBinding(bindingComponent, view);
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.goods_bar_code, 27);
        // Each put pairs a view id with its slot; slots 27 to 77 follow on directly after the 27
        // tagged views at 0 to 26, giving the 78 entries the constructor asks mapBindings for.
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.goods_name, 28);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.llv_const_price, 29);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.const_price, 30);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.llv_goods_price, 31);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.goods_price, 32);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.goods_profit, 33);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.more_layout, 34);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.detail_layout, 35);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.base_info, 36);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.cash_type, 37);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.baozhuang, 38);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.chengzhong, 39);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.is_discount_label, 40);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.is_discount_open, 41);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.is_discount_close, 42);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.goods_type_son_et, 43);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.type_tips, 44);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.goods_point, 45);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.rule_tips, 46);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.rule_layout, 47);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.goods_rule, 48);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.inventory_lable, 49);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.caigou_info, 50);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.inventory_up_layout, 51);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.inventory_up, 52);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.inventory_up_et, 53);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.inventory_down_layout, 54);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.inventory_down, 55);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.inventory_down_et, 56);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.goods_shelf_life_layout, 57);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.goods_shelf_life_tips, 58);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.vip_info, 59);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.llv_vip_price, 60);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.vip_price, 61);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.distance_layout, 62);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.distance_lable, 63);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.score_layout, 64);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.score_yuan, 65);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.score_switch, 66);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.related_barcode, 67);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.others_info, 68);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.p_layout, 69);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.p_lable, 70);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.parent_goods_list, 71);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.s_layout, 72);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.s_lable, 73);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.son_goods_list, 74);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.sync_layout, 75);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.shops, 76);
        ActivityEditGoodsBinding.sViewsWithIds.put(R.id.more_close_layout, 77);
    }
    
    /**
     * Routes clicks on ivMore to the Handler's more method; an instance is cached in mMoreListener
     * and retargeted on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        /**
         * Returning null for a null handler lets the caller install no listener at all instead of
         * one that would dereference a null value.
         */
        public OnClickListenerImpl setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        /**
         * Assumes value was set to a non-null handler, which holds for every instance
         * executeBindings attaches.
         */
        @Override
        public void onClick(final View arg0) {
            this.value.more(arg0);
        }
    }
    
    /**
     * Routes clicks on the goods image to the Handler's picture-select method.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        /**
         * Same contract as the other setValue methods: stores the handler and returns null only
         * when it is null.
         */
        public OnClickListenerImpl1 setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View arg0) {
            this.value.picSelect(arg0);
        }
    }
    
    /**
     * Routes clicks on the supplier icon, field and layout to the Handler's supplier method.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        public OnClickListenerImpl2 setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View arg0) {
            this.value.supplier(arg0);
        }
    }
    
    /**
     * Routes clicks on goodsPointEt and pointLayout to the Handler's choosePoint method.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        public OnClickListenerImpl3 setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View arg0) {
            this.value.choosePoint(arg0);
        }
    }
    
    /**
     * Routes clicks on bind and goodsConnect to the Handler's addSonGoods method.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        public OnClickListenerImpl4 setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View arg0) {
            this.value.addSonGoods(arg0);
        }
    }
    
    /**
     * Routes clicks on relatedBarcodeLabel to the Handler's relatedBarcode method.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        public OnClickListenerImpl5 setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View arg0) {
            this.value.relatedBarcode(arg0);
        }
    }
    
    /**
     * Routes clicks on the btn button to the Handler's save method.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        public OnClickListenerImpl6 setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View arg0) {
            this.value.save(arg0);
        }
    }
    
    /**
     * Routes clicks on ivMoreClose to the Handler's moreClose method.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        public OnClickListenerImpl7 setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View arg0) {
            this.value.moreClose(arg0);
        }
    }
    
    /**
     * Routes clicks on goodsType, goodsTypeParentEt, lineDiv and typeLayout to the Handler's
     * goodsType method.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        public OnClickListenerImpl8 setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View arg0) {
            this.value.goodsType(arg0);
        }
    }
    
    /**
     * Routes clicks on goodsInventoryEt, inventoryLayout and inventoryTips to the Handler's
     * addInventory method.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener
    {
        private EditGoodsActivity.Handler value;
        
        public OnClickListenerImpl9 setValue(final EditGoodsActivity.Handler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        /**
         * The clicked view is passed through unchanged, so the Handler method can tell which of
         * the three inventory views was tapped.
         */
        @Override
        public void onClick(final View arg0) {
            this.value.addInventory(arg0);
        }
    }
}
