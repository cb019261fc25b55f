/*
 * Drives the "add goods" screen: it reads the form into `mGoods`, which is shared with
 * `BaseAddGoodsActivity` along with `mBinding` and the presenters, checks it, and hands it to a
 * save presenter. Barcode lookups return through `loadGoodsDetailSuccessUpdateUI`, and
 * `mGoodsDetailType` decides what a hit means: 0 rejects a duplicate barcode or falls back to a
 * cloud lookup that prefills the form, 1 opens the link screen for a child goods, and 2 opens it
 * for a gift goods. Adapter callbacks keep the child and gift lists in `mGoods` and the visible
 * sections in step. After a successful save, the screen either resets for another entry or returns
 * the goods to its caller. `initMore` builds the adapters, shop picker and gift toggle, and starts
 * the supplier load that fills `mSuppliers` and `mSupplierMap`.
 */
package com.quavavia.shopmanager.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsSynView;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsSyncPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsYunDetailsPresenter;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierListPresenter;
import com.quavavia.shopmanager.adapter.GoodsSonAdapter;
import com.quavavia.shopmanager.adapter.SimpleShopListAdapter;
import com.quavavia.shopmanager.adapter.SonGoodsAdapter;
import com.quavavia.shopmanager.adapter.ZengGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.ActivityData;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 新增商品
 */
public class AddGoodsActivity extends BaseAddGoodsActivity implements SonGoodsAdapter.SonGoodsCallInterface, IGoodsSynView, ZengGoodsAdapter.ZengGoodsCallInterface {
    /**
     * Confirm-exit dialog, created on the first back press and reused on later ones.
     */
    private CommonDialog mCommonDialog;
    @Override
    protected View createContentView() {
        return super.createContentView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(getString(R.string.add_goods_title));
    }

    @Override
    public void updateSon() {
        // Runs only when the child list exists and is now empty; a null list leaves the layout as
        // it is. Hiding the child section and showing the bind button lets the user bind a new
        // child goods.
        if(mGoods.child_goods !=null && mGoods.child_goods.size()<=0){
            mBinding.sLayout.setVisibility(View.GONE);
            mBinding.bind.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDeleteGoods(Goods goods) {
        // The contains check guards the removal. When the last child goods is removed, the
        // inventory field, its label, tips and layout become editable again with black text.
        if(mGoods.child_goods!=null && mGoods.child_goods.contains(goods)==true){
            mGoods.child_goods.remove(goods);
            if(mGoods.child_goods.size()<=0){
                mBinding.sLayout.setVisibility(View.GONE);
                mBinding.bind.setVisibility(View.VISIBLE);
                mBinding.goodsInventoryEt.setTextColor(ContextCompat.getColor(this,R.color.black));
                mBinding.inventoryLable.setTextColor(ContextCompat.getColor(this,R.color.black));
                mBinding.goodsConnect.setBackgroundColor(ResourceUtils.getColorAsId(R.color.goods_nav_end));
                mBinding.goodsInventoryEt.setEnabled(true);
                mBinding.inventoryLayout.setEnabled(true);
                mBinding.inventoryTips.setEnabled(true);
            }
        }
    }

    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        // A non-null result means the barcode exists among the shop's goods; `mGoodsDetailType`
        // decides what that means.
        if(mGoodsDetailsPresenter.mIModel.getData()!=null){
            Goods goods = mGoodsDetailsPresenter.mIModel.getData();
            Intent intent = null;
            switch (mGoodsDetailType) {
                case 0:
                    ToastUtils.show(getString(R.string.goods_exist_tips));
                    // Type 0 means the barcode being added already exists, so the field is cleared
                    // after the warning.
                    mBinding.goodsBarCodeEt.setText("");
                    break;
                case 1:
                    //检查是否为商品关联状态
                    goods.ratio = 1.0;
                    // A fresh child starts with ratio 1.0. If its barcode is already in the child
                    // list, that existing entry is passed instead, so the link screen shows its
                    // stored ratio.
                    if(mGoods.child_goods !=null && mGoods.child_goods.size()>0){
                            for (Goods gs: mGoods.child_goods){
                                if(gs.bar_code.equals(goods.bar_code)){
                                    goods = gs;
                                    break;
                                }
                            }
                    }
                    intent = new Intent(this,GoodsLinkActivity.class);
                    intent.putExtra("goods",goods);
                    startActivityForResult(intent,Constant.REQUEST_ADD_SON);
                    break;
                case 2:
                    //检查是否为商品关联状态
                    if(goods.bar_code.equals(mGoods.bar_code)){
                        ToastUtils.show(getString(R.string.zeng_goods_not_allowed));
                        return;
                    }
                    // A fresh gift starts with count 1.0. If its barcode is already a gift, that
                    // existing entry with its current count is sent instead.
                    goods.gift_number = 1.0;
                    if(mGoods.activity_data !=null && mGoods.activity_data.gift_goods!=null && mGoods.activity_data.gift_goods.size()>0){
                        for (Goods gs: mGoods.activity_data.gift_goods){
                            if(gs.bar_code.equals(goods.bar_code)){
                                goods = gs;
                                break;
                            }
                        }
                    }
                    intent = new Intent(this,GoodsLinkActivity.class);
                    intent.putExtra("goods",goods);
                    // Only the gift path sends `isaddson` (as false); the child path leaves it
                    // unset.
                    intent.putExtra("isaddson",false);
                    startActivityForResult(intent,Constant.REQUEST_ADD_ZENG);
                    break;
            }
        }else{
            // The barcode is not in the shop's goods. For type 0 this is the expected case, so the
            // cloud catalogue is queried to prefill the form; types 1 and 2 need an existing goods
            // and only show a toast.
            switch (mGoodsDetailType) {
                case 0:
                    mGoodsYunDetailsPresenter.loadYunGoodsDetailsByBarCode(mKeyWords,false);
                    break;
                case 1:
                    ToastUtils.show(getString(R.string.goods_not_exist_tips));
                    break;
                case 2:
                    ToastUtils.show(getString(R.string.goods_not_exist_tips));
                    break;
            }

        }
    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {
        // On failure only type 0 falls through to the cloud lookup; for other types nothing
        // happens.
        switch (mGoodsDetailType){
            case 0:
                mGoodsYunDetailsPresenter.loadYunGoodsDetailsByBarCode(mKeyWords,false);
                break;
        }
    }

    @Override
    public void updateZeng() {
        // Hides the gift list once its last entry has been deleted.
        if(mGoods.activity_data.gift_goods!=null && mGoods.activity_data.gift_goods.size()<=0){
            mBinding.zengGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteZengGoods(Goods goods) {
        // Called by the gift adapter; the entry is removed from the same list that `saveGoods`
        // later checks for being non-empty.
        mGoods.activity_data.gift_goods.remove(goods);
    }

    @Override
    public void saveSuccessUpdateUI(JSONObject json) {
        // The server's message is shown, and the new `goods_id` and `goods_pic` are written into
        // `mGoods`, so the goods returned to the caller carries them.
        ToastUtils.show(json.optString("message"));
        JSONObject dataObj = json.optJSONObject("data");
        mGoods.goods_id = dataObj.optString("goods_id");
        mGoods.goods_pic = dataObj.optString("goods_pic");
        // In add-more mode the screen stays open: the more-layout is shown, the detail section is
        // hidden, and the form is cleared for the next entry.
        if(isAddMore){
            mBinding.moreLayout.setVisibility(View.VISIBLE);
            mBinding.detailLayout.setVisibility(View.GONE);
            resetGoods();
        }else{
            // Hands the saved goods back on the launching intent with `RESULT_OK`.
            Intent intent = getIntent();
            intent.putExtra("goods", mGoods);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * 重置视图
     */
    private void resetGoods(){
        // A new `Goods` drops any child, gift and activity data from the previous entry. The child
        // adapter's list is cleared separately below so the view matches.
        mGoods = new Goods();
        mBinding.goodsBarCodeEt.setText("");
        // The barcode field is made focusable again and focused, so the next barcode goes straight
        // into it.
        mBinding.goodsBarCodeEt.setFocusableInTouchMode(true);
        //获取焦点
        mBinding.goodsBarCodeEt.requestFocus();
        mBinding.goodsNameEt.setText("");
        mBinding.goodsNameEt.resetString();
        mBinding.goodsPriceEt.setText("");
        mBinding.constPriceEt.setText("");
        // Restores the radio defaults: packaged (not weighed) and discount enabled.
        mBinding.baozhuang.setChecked(true);
        mBinding.chengzhong.setChecked(false);
        mBinding.isDiscountOpen.setChecked(true);
        mBinding.isDiscountClose.setChecked(false);
        mBinding.goodsTypeParentEt.setText("");
        mBinding.goodsRuleEt.setText("");
        mBinding.goodsInventoryEt.setText("");
        mBinding.inventoryDownEt.setText("");
        mBinding.inventoryUpEt.setText("");
        mBinding.goodsShelfLifeEt.setText("");
        mBinding.vipPriceEt.setText("");
        mBinding.supplierEt.setText("");
        mBinding.scoreSwitch.setChecked(false);
        mBinding.image.setImageResource(R.mipmap.shangpin_icon_image_add);
        mBinding.goodsPointEt.setText("");
        mSonGoodsAdapter.clearGoodsList();
        mSonGoodsAdapter.updateUI();
    }

    @Override
    public void saveFailUpdateUI(JSONObject json) {

    }
    /** 以下同步子店铺 **/
    @Override
    public void synSuccessUpdateUI(String msg) {
        // A successful sync ends the screen the same way a plain save does: it returns `mGoods`
        // with `RESULT_OK`.
        ToastUtils.show(msg);
        Intent intent = getIntent();
        intent.putExtra("goods", mGoods);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void synFailUpdateUI(String msg) {

    }

    @Override
    public void loadYunGoodsDetailSuccessUpdateUI() {
        // The cloud result prefills name, sale price, unit, rule, category and image. Cost price
        // is filled only when it is above 0, so a zero cost leaves the field blank and the user
        // must enter it before saving.
        if(mGoodsYunDetailsPresenter.mIModel.getData()!=null){
            Goods goods = mGoodsYunDetailsPresenter.mIModel.getData();
            if(goods!=null){
                mBinding.goodsNameEt.setInitText(goods.goods_name);
                mBinding.goodsPriceEt.setText(Goods.getPriceSell(goods));
                if(goods.cost_price>0){
                    mBinding.constPriceEt.setText(Goods.getPriceCost(goods));
                }
                mBinding.goodsPointEt.setText(goods.goods_unit);

                mBinding.goodsRuleEt.setText(goods.goods_rule);
                mBinding.goodsTypeParentEt.setText(getGoodsCate(goods));

                loadLogoImage(goods.goods_pic, this, mBinding.image);
                // `mGoods` is replaced by the cloud goods, so fields not shown in the form travel
                // with it into `saveGoods`.
                mGoods = goods;
            }
        }
    }


    /**
     * 加载云端商品图片
     *
     * @param context    上下文
     * @param imageView  图片显示控件
     */
    private void loadLogoImage(String url, Context context, ImageView imageView) {
        // The same default background is used while the image loads and when loading fails.
        ImageLoader imageLoader = Volley.getImageLoader(context);
        imageLoader.get(url, ImageLoader.getImageListener(imageView,
                R.drawable.default_img_bkg, R.drawable.default_img_bkg));
    }


    /** 分类转换**/
    private String getGoodsCate(Goods goods) {
        // Turns the goods' category ids into display names using the app-wide category list.
        return GoodsCate
                .getCateNames(AppApplication.getInstance().mGoodsCates,
                        goods.category_ids);
    }
    @Override
    public void loadYunGoodsDetailFailUpdateUI() {

    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        // On success the app-wide category cache is replaced wholesale. On failure the form is
        // still initialised from whatever the cache already holds.
        if (mGoodsTypePresenter.mIModel.getData() == null) {
            return;
        }
        AppApplication.getInstance().mGoodsCates.clear();
        AppApplication.getInstance().mGoodsCates.addAll(mGoodsTypePresenter.mGoodsCates);
        initGoodsCate();
    }

    @Override
    public void loadTypeFailUpdateUI() {
        ToastUtils.show(getString(R.string.load_goods_cate_failed));
        initGoodsCate();
    }

    @Override
    protected void initMore() {
        // Wires the child-goods list and the gift list, each with this activity as the adapter
        // callback.
        mSonListView = mBinding.sonGoodsList;
        mSonGoodsAdapter = new GoodsSonAdapter(this,mSonListView,this);
        mSonGoodsAdapter.setType(1);
        mSonListView.setAdapter(mSonGoodsAdapter);

        //赠品
        mZengListView = mBinding.zengGoods;
        mZengGoodsAdapter = new ZengGoodsAdapter(this,mZengListView,this);
        mZengListView.setAdapter(mZengGoodsAdapter);
        // 隐藏子商品
        mBinding.sLayout.setVisibility(View.GONE);
        mGoodsYunDetailsPresenter = new GoodsYunDetailsPresenter(this,this,TAG);
        //设置店铺选择
        mSimpleShopListAdapter = new SimpleShopListAdapter(this,mBinding.shops);
        mBinding.shops.setAdapter(mSimpleShopListAdapter);
        //设置默认为没有店铺选择
        Iterator<Shop> mShopIterator = AppApplication.getInstance().mUserModel.mShops.iterator();
        while (mShopIterator.hasNext()){
            mShopIterator.next().isSelected = false;
        }
        mSimpleShopListAdapter.setDataAndUpdateUI(AppApplication.getInstance().mUserModel.mShops);
        mBinding.shops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSimpleShopListAdapter.selectedItem(position);
            }
        });
        mGoodsSyncPresenter = new GoodsSyncPresenter(this,this,TAG);
        //如果是总店
        if(AppApplication.getInstance().mUserModel.isHeaderShop()==true){
            mBinding.syncLayout.setVisibility(View.GONE);
            mBinding.isDiscountLayout.setVisibility(View.GONE);
        }else{
            mBinding.syncLayout.setVisibility(View.GONE);
            //免费版
            if(AppApplication.getInstance().mUserModel.isFree()==true){
                mBinding.actLayout.setVisibility(View.GONE);
                mBinding.llvVipPrice.setVisibility(View.GONE);
                mBinding.btnZengOthers.setVisibility(View.GONE);
            }
        }
        mBinding.btnZengOthers.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = 23)
            @Override
            public void onClick(View v) {
                // The click flips the checked state by hand. With gift-others off, the gift count
                // is editable on white and the gift list is hidden. With it on, the count is
                // greyed and unfocusable, and the add button and gift list are shown.
                // `isZengOthers` drives the gift check in `saveGoods`.
                if(mBinding.btnZengOthers.isChecked()){
                    mBinding.btnZengOthers.setChecked(false);
                    isZengOthers = false;
                    mBinding.llvZengNum.setBackgroundColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.white));
                    mBinding.zengNum.setBackgroundColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.white));
                    mBinding.zengNum.setFocusableInTouchMode(true);
                    mBinding.zengNum.requestFocus();
                    mBinding.addZeng.setVisibility(View.INVISIBLE);
                    mBinding.zengGoods.setVisibility(View.GONE);
                }else{
                    mBinding.btnZengOthers.setChecked(true);
                    isZengOthers = true;
                    mBinding.llvZengNum.setBackgroundColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.gray_light));
                    mBinding.zengNum.setBackgroundColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.gray_light));
                    mBinding.zengNum.setFocusableInTouchMode(false);
                    mBinding.zengNum.setFocusable(false);
                    mBinding.addZeng.setVisibility(View.VISIBLE);
                    mBinding.zengGoods.setVisibility(View.VISIBLE);
                }
            }
        });
        // The supplier list loads asynchronously; results arrive in
        // `loadSupplierListSuccessUpdateUI`.
        mSupplierPresenter = new SupplierListPresenter(this,this,TAG);
        mSuppliers = new ArrayList<>();
        loadSupplier();
    }

    @Override
    protected void saveGoods(){
        // Checks run in order, and each failure shows a toast and returns. Fields copied before
        // the failure stay set on `mGoods`.
        mGoods.bar_code = mBinding.goodsBarCodeEt.getText().toString();
        if(TextUtils.isEmpty(mGoods.bar_code)){
            ToastUtils.show(R.string.goods_barcode_empty);
            return;
        }
        // Barcodes need at least three characters; for example, "12" is rejected.
        if(mGoods.bar_code.length()<3){
            ToastUtils.show(R.string.goods_barcode_invalidate);
            return;
        }

        //检查商品名称
        mGoods.goods_name = mBinding.goodsNameEt.getStoreString();
        if(StringUtils.isEmpty(mGoods.goods_name)){
            ToastUtils.show(R.string.goods_name_empty);
            return;
        }
        mGoods.goods_unit = mBinding.goodsPointEt.getText().toString();
        mGoods.goods_rule = mBinding.goodsRuleEt.getText().toString();
        String costPriceText = mBinding.constPriceEt.getText().toString();
        // A lone "." passes as non-empty text but is no number, so it is rejected before
        // `Double.valueOf`.
        if(costPriceText.equals(".")||StringUtils.isEmpty(costPriceText)){
            ToastUtils.show(getString(R.string.goods_price_cost_error));
            return;
        }
        mGoods.cost_price = Double.valueOf(costPriceText);
        String priceText = mBinding.goodsPriceEt.getText().toString();
        if(priceText.equals(".")||StringUtils.isEmpty(priceText)){
            ToastUtils.show(getString(R.string.goods_price_sell_error));
            return;
        }
        mGoods.sale_price = Double.valueOf(priceText);
        String vipPriceText = mBinding.vipPriceEt.getText().toString();
        // VIP price and shelf life are optional and default to 0 when blank.
        if(!StringUtils.isEmpty(vipPriceText)){
            mGoods.vip_price = Double.valueOf(vipPriceText);
        }else{
            mGoods.vip_price = (double)0;
        }
        String shelfLifeText = mBinding.goodsShelfLifeEt.getText().toString();
        if(!StringUtils.isEmpty(shelfLifeText)){
            mGoods.goods_shelf_life = Integer.parseInt(shelfLifeText);
        }else{
            mGoods.goods_shelf_life = 0;
        }

        // A special-price activity needs a price; a lone "-" is rejected along with ".".
        if(mGoods.activity_type == ActivityTypeEnum.ACT_TE.value){
            String teText = mBinding.tePriceEt.getText().toString();
            if(teText.equals(".")||teText.equals("-")||StringUtils.isEmpty(teText)){
                ToastUtils.show(getString(R.string.te_price_error_lable));
                return;
            }
            mGoods.activity_data.activity_price = Double.parseDouble(teText);
        }else if(mGoods.activity_type == ActivityTypeEnum.ACT_HUI.value){
            String buyText = mBinding.buyNum.getText().toString();
            if(buyText.equals(".")||buyText.equals("-")||StringUtils.isEmpty(buyText)){
                ToastUtils.show(getString(R.string.goods_buy_num_error));
                return;
            }
            mGoods.activity_data.buy_number = Double.parseDouble(buyText);// 购买x件
            // The buy count must be positive; "0" parses but is rejected here.
            if(mGoods.activity_data.buy_number<=0){
                ToastUtils.show(getString(R.string.goods_buy_num_error));
                return;
            }
            String zengText = mBinding.zengNum.getText().toString();//赠送多少件

            // When gifting the same goods, a positive gift count makes `mGoods` the only gift
            // entry. For example, gift count "2" sets `gift_number` to 2.0 and the gift list to
            // [`mGoods`].
            if(isZengOthers==false && !StringUtils.isEmpty(zengText) && Integer.parseInt(zengText)>0){
                mGoods.gift_number = Double.parseDouble(zengText);
                if(mGoods.activity_data == null){
                    mGoods.activity_data = new ActivityData();
                }
                mGoods.activity_data.gift_goods.clear();
                mGoods.activity_data.gift_goods.add(mGoods);
            }
            // Whether the gift is the goods itself or others chosen through the link screen, at
            // least one gift must be present.
            if(mGoods.activity_data == null || mGoods.activity_data.gift_goods.size()<=0){
                ToastUtils.show(getString(R.string.zeng_goods_error));
                return;
            }
        }else{
            // With no activity chosen, the activity data is dropped so none is saved.
            mGoods.activity_data = null;
        }
        // Inventory bounds are set only when entered; otherwise `mGoods` keeps its current values.
        if(!StringUtils.isEmpty(mBinding.inventoryUpEt.getText().toString())) {
            mGoods.inventory_max = Double.parseDouble(mBinding.inventoryUpEt.getText().toString());
        }
        if(!StringUtils.isEmpty(mBinding.inventoryDownEt.getText().toString())) {
            mGoods.inventory_min = Double.parseDouble(mBinding.inventoryDownEt.getText().toString());
        }
        if(mBinding.baozhuang.isChecked()){
            mGoods.is_weight = 0;
        }else{
            mGoods.is_weight = 1;
            // Weighed goods need an all-digit barcode: "2001" passes, "A12" fails.
            String pattern = "^[0-9]\\d*$";
            if(Pattern.matches(pattern,mGoods.bar_code)==false){
                ToastUtils.show(getString(R.string.goods_barcode_error));
                return;
            }
        }
        if(mBinding.isDiscountOpen.isChecked()){
            mGoods.is_open_discount = 1;
        }else{
            mGoods.is_open_discount = 0;
        }
        if(!StringUtils.isEmpty(mBinding.scoreYuan.getText().toString())){
            mGoods.reward_score = Double.parseDouble(mBinding.scoreYuan.getText().toString());
        }else{
            mGoods.reward_score = (double)0;
        }
        // A negative opening inventory is clamped to 0.
        if(mAddInventory<0){
            mAddInventory  = 0;
        }
        //如果有下级店铺
        if(AppApplication.getInstance().mUserModel.isHeaderShop()==true){
            mGoods.inventory = mAddInventory;
            mGoodsSavePresenter.addZongGoods(mGoods,true);
        }else{
            if(mGoods.child_goods !=null && mGoods.child_goods.size()>0){
                Goods goodsSon = mGoods.child_goods.get(0);
                // With a bound child, the child's inventory plus the added inventory times its
                // ratio must not go below 0. For example, child inventory -10, ratio 2 and 3 added
                // gives -4, so the save is refused.
                if((double)goodsSon.inventory + mAddInventory * goodsSon.ratio<0){
                    ToastUtils.show(getString(R.string.goods_bind_inventory_error));
                    return;
                }
            }
            mGoodsSavePresenter.addGoods(mGoods,mAddInventory,true);
        }
    }


    @Override
    public void loadSupplierListSuccessUpdateUI() {
        ListModel<SupplierModel> mSupplierModel = mSupplierPresenter.getIModel().getData();
        // The list is replaced only when the server returns at least one supplier. `mSupplierMap`
        // holds the names in the same order, so index i matches `mSuppliers.get(i)`.
        if(mSupplierModel!=null && mSupplierModel.list!=null && mSupplierModel.list.size()>0){
            mSuppliers.clear();
            mSuppliers.addAll(mSupplierModel.list);
            mSupplierMap = new String[mSupplierModel.list.size()];
            for(int i=0;i<mSupplierMap.length;i++){
                mSupplierMap[i] = mSuppliers.get(i).supplier_name;
            }
        }
    }

    @Override
    public void loadSupplierListFailUpdateUI() {

    }


    private void initDialog() {
        // The dialog is built with empty text; `onBackPressed` sets the message each time.
        mCommonDialog = CommonDialog.show(this,"");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }
    @Override
    public void onBackPressed() {
        // `super.onBackPressed` is never called, so the screen closes only through the dialog's
        // confirm button. The first press builds the dialog through `CommonDialog.show`; later
        // presses show it again.
        if(mCommonDialog == null){
            initDialog();
        }else{
            mCommonDialog.show();
        }
        mCommonDialog.getTextView().setText("你确定要退出吗？");
        // The confirm listener is attached again on every press; it dismisses the dialog and
        // finishes the activity.
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                AddGoodsActivity.this.finish();
            }
        });
    }
}
