/*
 * Holds typed references to the views of the add-goods layout and routes clicks on 24 of them to a
 * BaseAddGoodsActivity.Handler. The constructor calls mapBindings to fill a 101-slot array, stores
 * each slot in a final field, and marks everything dirty. setHandler stores the handler and raises
 * a dirty bit. The next executeBindings takes and clears the dirty bits under the object's lock,
 * then attaches cached listener objects to the views. Each listener holds the current handler and
 * forwards its click to one handler method, and several views share one listener instance. Callers
 * start through the static inflate and bind methods, and bind accepts only a view whose tag names
 * this layout.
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
import com.quavavia.shopmanager.activity.goods.BaseAddGoodsActivity;
import com.quavavia.shopmanager.widget.EditTextEllipsize;

/**
 * Extends ViewDataBinding, which runs executeBindings after requestRebind. This subclass supplies
 * the slot table, the view fields and the click wiring.
 */
public class ActivityBaseAddGoodsBinding extends ViewDataBinding {
    /**
     * Set to null in the static block, so mapBindings receives no table of included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 25 through 100 of the bindings array. Slots 0 through 24 have no
     * entry here, and they are exactly the views whose tag the constructor resets to null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView actLable;
    /**
     * Slot 19. Its clicks go to the handler's actChoose through the cached OnClickListenerImpl8.
     */
    @NonNull
    public final LinearLayout actLayout;
    @NonNull
    public final LinearLayout actTeLayout;
    @NonNull
    public final TextView actTimeLable;
    /**
     * Slot 21. Its clicks go to actTime.
     */
    @NonNull
    public final LinearLayout actTimeLayout;
    @NonNull
    public final ImageView actTimeTips;
    @NonNull
    public final ImageView actTips;
    @NonNull
    public final LinearLayout actZengLayout;
    /**
     * Slot 20. Its clicks go to addZengGoods.
     */
    @NonNull
    public final ImageView addZeng;
    @NonNull
    public final CheckedTextView baozhuang;
    /**
     * Slot 3. Its clicks go to barCodeScan.
     */
    @NonNull
    public final ImageView barCodeTips;
    @NonNull
    public final TextView baseInfo;
    /**
     * Slot 18. It shares the single addSonGoods listener instance with goodsConnect, so both views
     * call the same handler method.
     */
    @NonNull
    public final TextView bind;
    /**
     * Slot 23. It is wired to addSave, a different handler method from the one btnSave uses.
     */
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final LinearLayout btnOpt;
    /**
     * Slot 24. Its clicks go to save.
     */
    @NonNull
    public final Button btnSave;
    @NonNull
    public final CheckedTextView btnZengOthers;
    @NonNull
    public final ZmEditText buyNum;
    @NonNull
    public final TextView buyNumLable;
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
    public final TextView goodsAct;
    @NonNull
    public final TextView goodsActTime;
    @NonNull
    public final TextView goodsBarCode;
    @NonNull
    public final ZmEditText goodsBarCodeEt;
    /**
     * Slot 2. It is wired to the same addSonGoods listener object as bind.
     */
    @NonNull
    public final Button goodsConnect;
    /**
     * Slot 12. It is one of three views that all call addInventory; inventoryLayout and
     * inventoryTips are the other two.
     */
    @NonNull
    public final ZmEditText goodsInventoryEt;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final EditTextEllipsize goodsNameEt;
    @NonNull
    public final TextView goodsPoint;
    /**
     * Slot 10. It shares the choosePoint listener with pointLayout.
     */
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
    /**
     * Slot 6. It is one of four views on the goodsType listener; goodsTypeParentEt, lineDiv and
     * typeLayout are the others.
     */
    @NonNull
    public final TextView goodsType;
    /**
     * Slot 7. Its clicks also go to goodsType.
     */
    @NonNull
    public final ZmEditText goodsTypeParentEt;
    @NonNull
    public final ZmEditText goodsTypeSonEt;
    /**
     * Slot 1. Its clicks go to picSelect.
     */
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
    /**
     * Slot 11. Its clicks go to addInventory.
     */
    @NonNull
    public final LinearLayout inventoryLayout;
    /**
     * Slot 13. Its clicks go to addInventory.
     */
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
    public final RelativeLayout isDiscountLayout;
    @NonNull
    public final CheckedTextView isDiscountOpen;
    /**
     * Slot 4. Its clicks go to more.
     */
    @NonNull
    public final ImageView ivMore;
    /**
     * Slot 22. Its clicks go to moreClose, the counterpart of ivMore's listener.
     */
    @NonNull
    public final ImageView ivMoreClose;
    /**
     * Slot 8. This is a plain View, yet it is clickable and routes to goodsType like the type row
     * around it.
     */
    @NonNull
    public final View lineDiv;
    @NonNull
    public final LinearLayout llvBuyNum;
    @NonNull
    public final LinearLayout llvConstPrice;
    @NonNull
    public final LinearLayout llvGoodsPrice;
    @NonNull
    public final LinearLayout llvTePrice;
    @NonNull
    public final LinearLayout llvVipPrice;
    @NonNull
    public final LinearLayout llvZengNum;
    /**
     * The handler that every listener forwards to. It stays null until setHandler runs, and while
     * it is null executeBindings attaches null listeners to all 24 views.
     */
    @Nullable
    private BaseAddGoodsActivity.Handler mHandler;
    /**
     * Each cached listener is created on the first bind that has a non-null handler and is reused
     * afterwards. Later binds only swap the handler inside it through setValue, so no new objects
     * are allocated per rebind.
     */
    private OnClickListenerImpl8 mHandlerActChooseAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerActTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mHandlerAddInventoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mHandlerAddSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mHandlerAddSonGoodsAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlerAddZengGoodsAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerBarCodeScanAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlerChoosePointAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mHandlerGoodsTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlerMoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mHandlerMoreCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerPicSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mHandlerRelatedBarcodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mHandlerSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerSupplierAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full invalidation, and executeBindings
     * acts when either is set. Every access outside the constructor happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Slot 0, the root view. It is the only slot from 0 to 24 that gets no click listener.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 16. This view has no id entry, so it is kept private and reached only from here. It is
     * one of three views that call supplier.
     */
    @NonNull
    private final ImageView mboundView16;
    /**
     * Slot 17. This private view, not the public relatedBarcode grid, is the view that carries the
     * relatedBarcode click listener.
     */
    @NonNull
    private final TextView mboundView17;
    @NonNull
    public final LinearLayout moreCloseLayout;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final TextView othersInfo;
    /**
     * Slot 9. Its clicks go to choosePoint.
     */
    @NonNull
    public final LinearLayout pointLayout;
    /**
     * Slot 73, taken through sViewsWithIds. Despite the shared name, no listener is attached to
     * this grid by this class.
     */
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
    /**
     * Slot 15. Its clicks go to supplier.
     */
    @NonNull
    public final ZmEditText supplierEt;
    /**
     * Slot 14. Its clicks go to supplier.
     */
    @NonNull
    public final LinearLayout supplierLayout;
    @NonNull
    public final LinearLayout syncLayout;
    @NonNull
    public final TextView tePrice;
    @NonNull
    public final ZmEditText tePriceEt;
    /**
     * Slot 5. Its clicks go to goodsType.
     */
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
    @NonNull
    public final ListView zengGoods;
    @NonNull
    public final ZmEditText zengNum;
    @NonNull
    public final TextView zengNumLable;

    static {
        sIncludes = null;
        // Each put ties a resource id to a fixed slot, and the constructor reads the same slot
        // numbers with a cast. If one side changes without the other, the field receives the wrong
        // view, or the cast throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_bar_code, 25);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_bar_code_et, 26);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_name, 27);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_name_et, 28);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.llv_const_price, 29);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.const_price, 30);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.const_price_et, 31);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.llv_goods_price, 32);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_price, 33);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_price_et, 34);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_profit, 35);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.more_layout, 36);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.detail_layout, 37);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.base_info, 38);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.cash_type, 39);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.baozhuang, 40);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.chengzhong, 41);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.is_discount_layout, 42);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.is_discount_label, 43);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.is_discount_open, 44);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.is_discount_close, 45);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_type_son_et, 46);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.type_tips, 47);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_point, 48);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.rule_tips, 49);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.rule_layout, 50);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_rule, 51);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_rule_et, 52);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.inventory_lable, 53);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.caigou_info, 54);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.inventory_up_layout, 55);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.inventory_up, 56);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.inventory_up_et, 57);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.inventory_down_layout, 58);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.inventory_down, 59);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.inventory_down_et, 60);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_shelf_life_layout, 61);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_shelf_life_et, 62);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_shelf_life_tips, 63);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.vip_info, 64);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.llv_vip_price, 65);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.vip_price, 66);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.vip_price_et, 67);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.distance_layout, 68);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.distance_lable, 69);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.score_layout, 70);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.score_yuan, 71);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.score_switch, 72);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.related_barcode, 73);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.others_info, 74);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.s_layout, 75);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.s_lable, 76);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.son_goods_list, 77);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.act_lable, 78);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_act, 79);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.act_tips, 80);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.act_zeng_layout, 81);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.llv_buy_num, 82);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.buy_num_lable, 83);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.buy_num, 84);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.llv_zeng_num, 85);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.zeng_num_lable, 86);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.zeng_num, 87);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.btn_zeng_others, 88);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.zeng_goods, 89);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.act_te_layout, 90);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.llv_te_price, 91);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.te_price, 92);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.te_price_et, 93);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.act_time_lable, 94);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.goods_act_time, 95);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.act_time_tips, 96);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.sync_layout, 97);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.shops, 98);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.more_close_layout, 99);
        ActivityBaseAddGoodsBinding.sViewsWithIds.put(R.id.btn_opt, 100);
    }
    
    /**
     * The third super argument, 0, declares no observed fields, which is why onFieldChange has
     * nothing to handle.
     */
    public ActivityBaseAddGoodsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Setting -1 marks every bit as dirty. The invalidateAll call at the end of the
        // constructor then overwrites the flags with 2, which still counts as pending work.
        this.mDirtyFlags = -1L;
        // The count 101 covers slots 0 through 100, the highest slot used below. A new slot beyond
        // 100 would also need this count raised.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 101, ActivityBaseAddGoodsBinding.sIncludes, ActivityBaseAddGoodsBinding.sViewsWithIds);
        // Views assigned from slots 0 to 24 also get setTag(null) as they are stored. The
        // remaining fields are plain casts from id-mapped slots.
        this.actLable = (TextView) bindings[78];
        (this.actLayout = (LinearLayout) bindings[19]).setTag((Object)null);
        this.actTeLayout = (LinearLayout) bindings[90];
        this.actTimeLable = (TextView) bindings[94];
        (this.actTimeLayout = (LinearLayout) bindings[21]).setTag((Object)null);
        this.actTimeTips = (ImageView) bindings[96];
        this.actTips = (ImageView) bindings[80];
        this.actZengLayout = (LinearLayout) bindings[81];
        (this.addZeng = (ImageView) bindings[20]).setTag((Object)null);
        this.baozhuang = (CheckedTextView) bindings[40];
        (this.barCodeTips = (ImageView) bindings[3]).setTag((Object)null);
        this.baseInfo = (TextView) bindings[38];
        (this.bind = (TextView) bindings[18]).setTag((Object)null);
        (this.btnAdd = (Button) bindings[23]).setTag((Object)null);
        this.btnOpt = (LinearLayout) bindings[100];
        (this.btnSave = (Button) bindings[24]).setTag((Object)null);
        this.btnZengOthers = (CheckedTextView) bindings[88];
        this.buyNum = (ZmEditText) bindings[84];
        this.buyNumLable = (TextView) bindings[83];
        this.caigouInfo = (TextView) bindings[54];
        this.cashType = (TextView) bindings[39];
        this.chengzhong = (CheckedTextView) bindings[41];
        this.constPrice = (TextView) bindings[30];
        this.constPriceEt = (ZmEditText) bindings[31];
        this.detailLayout = (LinearLayout) bindings[37];
        this.distanceLable = (TextView) bindings[69];
        this.distanceLayout = (RelativeLayout) bindings[68];
        this.goodsAct = (TextView) bindings[79];
        this.goodsActTime = (TextView) bindings[95];
        this.goodsBarCode = (TextView) bindings[25];
        this.goodsBarCodeEt = (ZmEditText) bindings[26];
        (this.goodsConnect = (Button) bindings[2]).setTag((Object)null);
        (this.goodsInventoryEt = (ZmEditText) bindings[12]).setTag((Object)null);
        this.goodsName = (TextView) bindings[27];
        this.goodsNameEt = (EditTextEllipsize) bindings[28];
        this.goodsPoint = (TextView) bindings[48];
        (this.goodsPointEt = (ZmEditText) bindings[10]).setTag((Object)null);
        this.goodsPrice = (TextView) bindings[33];
        this.goodsPriceEt = (ZmEditText) bindings[34];
        this.goodsProfit = (TextView) bindings[35];
        this.goodsRule = (TextView) bindings[51];
        this.goodsRuleEt = (ZmEditText) bindings[52];
        this.goodsShelfLifeEt = (ZmEditText) bindings[62];
        this.goodsShelfLifeLayout = (LinearLayout) bindings[61];
        this.goodsShelfLifeTips = (TextView) bindings[63];
        (this.goodsType = (TextView) bindings[6]).setTag((Object)null);
        (this.goodsTypeParentEt = (ZmEditText) bindings[7]).setTag((Object)null);
        this.goodsTypeSonEt = (ZmEditText) bindings[46];
        (this.image = (ImageView) bindings[1]).setTag((Object)null);
        this.inventoryDown = (TextView) bindings[59];
        this.inventoryDownEt = (ZmEditText) bindings[60];
        this.inventoryDownLayout = (LinearLayout) bindings[58];
        this.inventoryLable = (TextView) bindings[53];
        (this.inventoryLayout = (LinearLayout) bindings[11]).setTag((Object)null);
        (this.inventoryTips = (ImageView) bindings[13]).setTag((Object)null);
        this.inventoryUp = (TextView) bindings[56];
        this.inventoryUpEt = (ZmEditText) bindings[57];
        this.inventoryUpLayout = (LinearLayout) bindings[55];
        this.isDiscountClose = (CheckedTextView) bindings[45];
        this.isDiscountLabel = (TextView) bindings[43];
        this.isDiscountLayout = (RelativeLayout) bindings[42];
        this.isDiscountOpen = (CheckedTextView) bindings[44];
        (this.ivMore = (ImageView) bindings[4]).setTag((Object)null);
        (this.ivMoreClose = (ImageView) bindings[22]).setTag((Object)null);
        (this.lineDiv = (View) bindings[8]).setTag((Object)null);
        this.llvBuyNum = (LinearLayout) bindings[82];
        this.llvConstPrice = (LinearLayout) bindings[29];
        this.llvGoodsPrice = (LinearLayout) bindings[32];
        this.llvTePrice = (LinearLayout) bindings[91];
        this.llvVipPrice = (LinearLayout) bindings[65];
        this.llvZengNum = (LinearLayout) bindings[85];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object)null);
        (this.mboundView16 = (ImageView) bindings[16]).setTag((Object)null);
        (this.mboundView17 = (TextView) bindings[17]).setTag((Object)null);
        this.moreCloseLayout = (LinearLayout) bindings[99];
        this.moreLayout = (LinearLayout) bindings[36];
        this.othersInfo = (TextView) bindings[74];
        (this.pointLayout = (LinearLayout) bindings[9]).setTag((Object)null);
        this.relatedBarcode = (GridLayout) bindings[73];
        this.ruleLayout = (LinearLayout) bindings[50];
        this.ruleTips = (ImageView) bindings[49];
        this.sLable = (TextView) bindings[76];
        this.sLayout = (RelativeLayout) bindings[75];
        this.scoreLayout = (LinearLayout) bindings[70];
        this.scoreSwitch = (SwitchButton) bindings[72];
        this.scoreYuan = (ZmEditText) bindings[71];
        this.shops = (ListView) bindings[98];
        this.sonGoodsList = (ListView) bindings[77];
        (this.supplierEt = (ZmEditText) bindings[15]).setTag((Object)null);
        (this.supplierLayout = (LinearLayout) bindings[14]).setTag((Object)null);
        this.syncLayout = (LinearLayout) bindings[97];
        this.tePrice = (TextView) bindings[92];
        this.tePriceEt = (ZmEditText) bindings[93];
        (this.typeLayout = (LinearLayout) bindings[5]).setTag((Object)null);
        this.typeTips = (ImageView) bindings[47];
        this.vipInfo = (TextView) bindings[64];
        this.vipPrice = (TextView) bindings[66];
        this.vipPriceEt = (ZmEditText) bindings[67];
        this.zengGoods = (ListView) bindings[89];
        this.zengNum = (ZmEditText) bindings[87];
        this.zengNumLable = (TextView) bindings[86];
        // Tags the root with this binding so that DataBindingUtil can later find the binding from
        // the root view.
        this.setRootTag(root);
        // Requests the first pass. With no handler set yet, that pass attaches null listeners.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The flags are overwritten rather than ORed, so a pending 0x1 is dropped. That loses
        // nothing, because 0x2 alone passes the same 0x3 test in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings clears the flags, and
        // again after each setHandler or invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 18 is accepted, the same id that setHandler reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing. An object under
        // id 18 that is not a Handler fails the cast with ClassCastException.
        if (18 == variableId) {
            this.setHandler((BaseAddGoodsActivity.Handler)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * A null handler is allowed; the next bind then removes all 24 click listeners.
     */
    public void setHandler(@Nullable final BaseAddGoodsActivity.Handler handler) {
        this.mHandler = handler;
        // The handler is written before this bit is set under the lock. executeBindings reads the
        // handler only after taking the flags under the same lock, so it sees this write.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        // This schedules a later executeBindings rather than running it now, so the views keep
        // their old listeners until that pass.
        super.requestRebind();
    }
    
    @Nullable
    public BaseAddGoodsActivity.Handler getHandler() {
        return this.mHandler;
    }
    
    /**
     * No observable fields are registered, so every change report is declined with false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * It reads the dirty bits, builds or refreshes one listener per handler method, and then
     * assigns those listeners to the 24 click targets.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a setHandler that arrives during
        // this pass sets a fresh bit and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each local defaults to null. When the handler is null the next block is skipped, and the
        // attachment block hands null to setOnClickListener, which clears the click.
        View.OnClickListener handlerMoreAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerBarCodeScanAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerActTimeAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerPicSelectAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerSupplierAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerChoosePointAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerAddZengGoodsAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerAddSonGoodsAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerActChooseAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerAddSaveAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerRelatedBarcodeAndroidViewViewOnClickListener = null;
        final BaseAddGoodsActivity.Handler handler = this.mHandler;
        View.OnClickListener handlerSaveAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerMoreCloseAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerGoodsTypeAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerAddInventoryAndroidViewViewOnClickListener = null;
        // Example: after setHandler(h) the flags are 0x1 and 0x1 & 0x3 is 1, so this block runs.
        // With flags 0x2 from invalidateAll, 0x2 & 0x3 is 2 and it runs as well.
        if ((dirtyFlags & 0x3L) != 0x0L && handler != null) {
            if (this.mHandlerMoreAndroidViewViewOnClickListener == null) {
                this.mHandlerMoreAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null handler. Because the same object
            // is reused, views that already hold it start calling the new handler as soon as it is
            // set.
            handlerMoreAndroidViewViewOnClickListener = this.mHandlerMoreAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerBarCodeScanAndroidViewViewOnClickListener == null) {
                this.mHandlerBarCodeScanAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            handlerBarCodeScanAndroidViewViewOnClickListener = this.mHandlerBarCodeScanAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerActTimeAndroidViewViewOnClickListener == null) {
                this.mHandlerActTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            handlerActTimeAndroidViewViewOnClickListener = this.mHandlerActTimeAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerPicSelectAndroidViewViewOnClickListener == null) {
                this.mHandlerPicSelectAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            handlerPicSelectAndroidViewViewOnClickListener = this.mHandlerPicSelectAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerSupplierAndroidViewViewOnClickListener == null) {
                this.mHandlerSupplierAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            handlerSupplierAndroidViewViewOnClickListener = this.mHandlerSupplierAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerChoosePointAndroidViewViewOnClickListener == null) {
                this.mHandlerChoosePointAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            handlerChoosePointAndroidViewViewOnClickListener = this.mHandlerChoosePointAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerAddZengGoodsAndroidViewViewOnClickListener == null) {
                this.mHandlerAddZengGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            handlerAddZengGoodsAndroidViewViewOnClickListener = this.mHandlerAddZengGoodsAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerAddSonGoodsAndroidViewViewOnClickListener == null) {
                this.mHandlerAddSonGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl7();
            }
            handlerAddSonGoodsAndroidViewViewOnClickListener = this.mHandlerAddSonGoodsAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerActChooseAndroidViewViewOnClickListener == null) {
                this.mHandlerActChooseAndroidViewViewOnClickListener = new OnClickListenerImpl8();
            }
            handlerActChooseAndroidViewViewOnClickListener = this.mHandlerActChooseAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerAddSaveAndroidViewViewOnClickListener == null) {
                this.mHandlerAddSaveAndroidViewViewOnClickListener = new OnClickListenerImpl9();
            }
            handlerAddSaveAndroidViewViewOnClickListener = this.mHandlerAddSaveAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerRelatedBarcodeAndroidViewViewOnClickListener == null) {
                this.mHandlerRelatedBarcodeAndroidViewViewOnClickListener = new OnClickListenerImpl10();
            }
            handlerRelatedBarcodeAndroidViewViewOnClickListener = this.mHandlerRelatedBarcodeAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerSaveAndroidViewViewOnClickListener == null) {
                this.mHandlerSaveAndroidViewViewOnClickListener = new OnClickListenerImpl11();
            }
            handlerSaveAndroidViewViewOnClickListener = this.mHandlerSaveAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerMoreCloseAndroidViewViewOnClickListener == null) {
                this.mHandlerMoreCloseAndroidViewViewOnClickListener = new OnClickListenerImpl12();
            }
            handlerMoreCloseAndroidViewViewOnClickListener = this.mHandlerMoreCloseAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerGoodsTypeAndroidViewViewOnClickListener == null) {
                this.mHandlerGoodsTypeAndroidViewViewOnClickListener = new OnClickListenerImpl13();
            }
            handlerGoodsTypeAndroidViewViewOnClickListener = this.mHandlerGoodsTypeAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerAddInventoryAndroidViewViewOnClickListener == null) {
                this.mHandlerAddInventoryAndroidViewViewOnClickListener = new OnClickListenerImpl14();
            }
            handlerAddInventoryAndroidViewViewOnClickListener = this.mHandlerAddInventoryAndroidViewViewOnClickListener.setValue(handler);
        }
        // This runs whenever the flags are dirty, even with a null handler, so a handler reset to
        // null detaches the old listeners here.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.actLayout.setOnClickListener(handlerActChooseAndroidViewViewOnClickListener);
            this.actTimeLayout.setOnClickListener(handlerActTimeAndroidViewViewOnClickListener);
            this.addZeng.setOnClickListener(handlerAddZengGoodsAndroidViewViewOnClickListener);
            this.barCodeTips.setOnClickListener(handlerBarCodeScanAndroidViewViewOnClickListener);
            // The same listener object goes to bind and goodsConnect, which are slots 18 and 2.
            this.bind.setOnClickListener(handlerAddSonGoodsAndroidViewViewOnClickListener);
            this.btnAdd.setOnClickListener(handlerAddSaveAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(handlerSaveAndroidViewViewOnClickListener);
            this.goodsConnect.setOnClickListener(handlerAddSonGoodsAndroidViewViewOnClickListener);
            // goodsInventoryEt, inventoryLayout and inventoryTips all receive one addInventory
            // listener.
            this.goodsInventoryEt.setOnClickListener(handlerAddInventoryAndroidViewViewOnClickListener);
            this.goodsPointEt.setOnClickListener(handlerChoosePointAndroidViewViewOnClickListener);
            // goodsType, goodsTypeParentEt, lineDiv and typeLayout form the four-view goodsType
            // group.
            this.goodsType.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            this.goodsTypeParentEt.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            this.image.setOnClickListener(handlerPicSelectAndroidViewViewOnClickListener);
            this.inventoryLayout.setOnClickListener(handlerAddInventoryAndroidViewViewOnClickListener);
            this.inventoryTips.setOnClickListener(handlerAddInventoryAndroidViewViewOnClickListener);
            this.ivMore.setOnClickListener(handlerMoreAndroidViewViewOnClickListener);
            this.ivMoreClose.setOnClickListener(handlerMoreCloseAndroidViewViewOnClickListener);
            this.lineDiv.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            // The unnamed slot 16 view joins supplierEt and supplierLayout on the supplier
            // listener.
            this.mboundView16.setOnClickListener(handlerSupplierAndroidViewViewOnClickListener);
            // The relatedBarcode handler method is reached only through this private text view.
            this.mboundView17.setOnClickListener(handlerRelatedBarcodeAndroidViewViewOnClickListener);
            this.pointLayout.setOnClickListener(handlerChoosePointAndroidViewViewOnClickListener);
            this.supplierEt.setOnClickListener(handlerSupplierAndroidViewViewOnClickListener);
            this.supplierLayout.setOnClickListener(handlerSupplierAndroidViewViewOnClickListener);
            this.typeLayout.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
        }
    }
    
    /**
     * Uses the default component from DataBindingUtil when the caller gives none.
     */
    @NonNull
    public static ActivityBaseAddGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityBaseAddGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and returns the binding built for it. The cast relies on this layout mapping to this
        // class.
        return (ActivityBaseAddGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base_add_goods, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityBaseAddGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses the default component when the caller gives none.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityBaseAddGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and without attaching, so its root layout
        // parameters are not resolved against a container. bind then checks the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_base_add_goods, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityBaseAddGoodsBinding bind(@NonNull final View view) {
        // Supplies the default component, then applies the same tag check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityBaseAddGoodsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/activity_base_add_goods_0" is accepted. A view
        // inflated from any other layout, or whose tag was changed, is rejected.
        if ("layout/activity_base_add_goods_0".equals(view.getTag())) {
            return new ActivityBaseAddGoodsBinding(bindingComponent, view);
        }
        // The exception message carries the tag that was found, which makes a wrong layout easy to
        // spot.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    /**
     * Forwards clicks to the handler's more. Only ivMore uses it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        /**
         * Stores the handler and returns this, or returns null for a null handler, so the caller
         * receives a listener only when a handler exists.
         */
        public OnClickListenerImpl setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl onClickListenerImpl;
            if (value == null) {
                onClickListenerImpl = null;
            }
            else {
                onClickListenerImpl = this;
            }
            return onClickListenerImpl;
        }
        
        @Override
        public void onClick(final View view) {
            // The handler is read at click time, not at bind time, so a later setValue redirects
            // clicks without reattaching.
            this.value.more(view);
        }
    }
    
    /**
     * Forwards clicks to barCodeScan. Only barCodeTips uses it.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        /**
         * Same contract as the other setValue methods: this for a handler, null for none.
         */
        public OnClickListenerImpl1 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl1 onClickListenerImpl1;
            if (value == null) {
                onClickListenerImpl1 = null;
            }
            else {
                onClickListenerImpl1 = this;
            }
            return onClickListenerImpl1;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.barCodeScan(view);
        }
    }
    
    /**
     * Forwards clicks to relatedBarcode. Only the private slot 17 text view uses it.
     */
    public static class OnClickListenerImpl10 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl10 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl10 onClickListenerImpl10;
            if (value == null) {
                onClickListenerImpl10 = null;
            }
            else {
                onClickListenerImpl10 = this;
            }
            return onClickListenerImpl10;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.relatedBarcode(view);
        }
    }
    
    /**
     * Forwards clicks to save. Only btnSave uses it.
     */
    public static class OnClickListenerImpl11 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl11 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl11 onClickListenerImpl11;
            if (value == null) {
                onClickListenerImpl11 = null;
            }
            else {
                onClickListenerImpl11 = this;
            }
            return onClickListenerImpl11;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.save(view);
        }
    }
    
    /**
     * Forwards clicks to moreClose. Only ivMoreClose uses it.
     */
    public static class OnClickListenerImpl12 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl12 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl12 onClickListenerImpl12;
            if (value == null) {
                onClickListenerImpl12 = null;
            }
            else {
                onClickListenerImpl12 = this;
            }
            return onClickListenerImpl12;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.moreClose(view);
        }
    }
    
    /**
     * Forwards clicks to goodsType. This one instance serves goodsType, goodsTypeParentEt, lineDiv
     * and typeLayout.
     */
    public static class OnClickListenerImpl13 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl13 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl13 onClickListenerImpl13;
            if (value == null) {
                onClickListenerImpl13 = null;
            }
            else {
                onClickListenerImpl13 = this;
            }
            return onClickListenerImpl13;
        }
        
        @Override
        public void onClick(final View view) {
            // The clicked view is passed through, so the handler can tell which of the four views
            // was tapped.
            this.value.goodsType(view);
        }
    }
    
    /**
     * Forwards clicks to addInventory. It serves goodsInventoryEt, inventoryLayout and
     * inventoryTips.
     */
    public static class OnClickListenerImpl14 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl14 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl14 onClickListenerImpl14;
            if (value == null) {
                onClickListenerImpl14 = null;
            }
            else {
                onClickListenerImpl14 = this;
            }
            return onClickListenerImpl14;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.addInventory(view);
        }
    }
    
    /**
     * Forwards clicks to actTime. Only actTimeLayout uses it.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl2 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl2 onClickListenerImpl2;
            if (value == null) {
                onClickListenerImpl2 = null;
            }
            else {
                onClickListenerImpl2 = this;
            }
            return onClickListenerImpl2;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.actTime(view);
        }
    }
    
    /**
     * Forwards clicks to picSelect. Only image uses it.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl3 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl3 onClickListenerImpl3;
            if (value == null) {
                onClickListenerImpl3 = null;
            }
            else {
                onClickListenerImpl3 = this;
            }
            return onClickListenerImpl3;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.picSelect(view);
        }
    }
    
    /**
     * Forwards clicks to supplier. It serves supplierEt, supplierLayout and the private slot 16
     * image.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl4 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl4 onClickListenerImpl4;
            if (value == null) {
                onClickListenerImpl4 = null;
            }
            else {
                onClickListenerImpl4 = this;
            }
            return onClickListenerImpl4;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.supplier(view);
        }
    }
    
    /**
     * Forwards clicks to choosePoint. It serves goodsPointEt and pointLayout.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl5 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl5 onClickListenerImpl5;
            if (value == null) {
                onClickListenerImpl5 = null;
            }
            else {
                onClickListenerImpl5 = this;
            }
            return onClickListenerImpl5;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.choosePoint(view);
        }
    }
    
    /**
     * Forwards clicks to addZengGoods. Only addZeng uses it.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl6 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl6 onClickListenerImpl6;
            if (value == null) {
                onClickListenerImpl6 = null;
            }
            else {
                onClickListenerImpl6 = this;
            }
            return onClickListenerImpl6;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.addZengGoods(view);
        }
    }
    
    /**
     * Forwards clicks to addSonGoods. It serves bind and goodsConnect.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl7 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl7 onClickListenerImpl7;
            if (value == null) {
                onClickListenerImpl7 = null;
            }
            else {
                onClickListenerImpl7 = this;
            }
            return onClickListenerImpl7;
        }
        
        @Override
        public void onClick(final View view) {
            // The view argument separates a tap on bind from a tap on goodsConnect.
            this.value.addSonGoods(view);
        }
    }
    
    /**
     * Forwards clicks to actChoose. Only actLayout uses it.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl8 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl8 onClickListenerImpl8;
            if (value == null) {
                onClickListenerImpl8 = null;
            }
            else {
                onClickListenerImpl8 = this;
            }
            return onClickListenerImpl8;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.actChoose(view);
        }
    }
    
    /**
     * Forwards clicks to addSave. Only btnAdd uses it, which keeps that button apart from
     * btnSave's save route.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener
    {
        private BaseAddGoodsActivity.Handler value;
        
        public OnClickListenerImpl9 setValue(final BaseAddGoodsActivity.Handler value) {
            this.value = value;
            OnClickListenerImpl9 onClickListenerImpl9;
            if (value == null) {
                onClickListenerImpl9 = null;
            }
            else {
                onClickListenerImpl9 = this;
            }
            return onClickListenerImpl9;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.addSave(view);
        }
    }
}
