/*
 * Shows one supplier's goods for a purchase order: the supplier comes from the "osupplier" intent
 * extra, and three presenters load its detail, its category tree and a paged goods list, with
 * results coming back through the view callbacks below. The category callback picks the first
 * category and starts the first goods load. Category picks, searches and network recovery reset
 * the page to 1 and reload. Each goods page takes its sale_number values from the application
 * cart's entries for this supplier, and the cart observer callbacks keep the shown quantities in
 * step. Phone calls go through a number chooser, then a CALL_PHONE permission check, before
 * dialing.
 */
package com.quavavia.shopmanager.activity.purchase;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.common.lib.utils.StringUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.main.BottomChoosePopActivity;
import com.quavavia.shopmanager.activity.purchase.IView.ISupplierDetailView;
import com.quavavia.shopmanager.activity.purchase.IView.ISupplierGoodsView;
import com.quavavia.shopmanager.activity.purchase.presenter.SupplierCategroyPresenter;
import com.quavavia.shopmanager.activity.purchase.presenter.SupplierDetailPresenter;
import com.quavavia.shopmanager.activity.purchase.presenter.SupplierGoodsListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SupplierCateGoryAdapter;
import com.quavavia.shopmanager.adapter.SupplierGoodsAdapter;
import com.quavavia.shopmanager.adapter.TelNumAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.databinding.ActivitySupplierGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewShopGoodsEmptyBinding;
import com.quavavia.shopmanager.listener.OnCategroySelectedLinster;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.observer.CartObserver;
import com.quavavia.shopmanager.observer.CartResolver;
import com.quavavia.shopmanager.observer.NetStateObserver;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 进货单供应商商品
 */
public class SupplierGoodsActivity extends BaseActivity implements ISupplierGoodsView , SearchView.onClickListener, ISupplierDetailView,IGoodsTypeView ,CartObserver, OnCategroySelectedLinster,NetStateObserver{
   private ActivitySupplierGoodsBinding mBinding;
   private SupplierGoodsListPresenter mSupplierGoodsListPresenter;
   private SupplierGoodsAdapter mSupplierGoodsAdapter;
   /**
    * Search keyword; null until search is called, and passed unchanged to every goods load.
    */
   private String mKeyWords;
   /**
    * Starts as the intent's supplier and is replaced by the detail response, so later loads and
    * screens opened from here get the refreshed object.
    */
   private OSupplier mSupplier;
   private SupplierDetailPresenter mSupplierDetailPresenter;
   private TelNumAdapter mTelNumAdapter;
   private boolean isShowDetail = false;  //默认收缩供应商详情
   /*分类相关*/
   private List<GoodsCate> mCategroyList = new ArrayList<>();
   /**
    * Category id used to filter goods; null until the category list loads or a category is picked,
    * and passed as-is to every load.
    */
   private Integer mGoodsTypeId = null;
   private SupplierCategroyPresenter mSupplierCategroyPresenter;
   private SupplierCateGoryAdapter mCategroyItemAdapter;
   /**
    * Scratch list refilled from the cart on each page load and in notifyChange; only used for
    * matching quantities.
    */
   private List<SGoods> mBuyGoodsList = new ArrayList<>();
   /**
    * Built by initPhone and handed to the number chooser; being created as an ArrayList is what
    * lets Handler.call cast it.
    */
   private List<String> mPhoneNum = new ArrayList<>();
   /**
    * Number picked in the chooser; kept in a field so openPhone can still dial it after the
    * permission request round-trip.
    */
   public String mCurPhoneNum;

   /**
    * The cart observer is registered before the intent is checked, so it is registered even when
    * the screen finishes at once; onDestroy removes it. Without a supplier, init never runs and no
    * presenter exists.
    */
   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_supplier_goods,null,false);
      setContentView(mBinding.getRoot());
      ResourceUtils.setWindowStatusBarColor(this,R.color.black);
      CartResolver.addCartObserver(this);
      if (getIntent()!=null){
         mSupplier = (OSupplier)getIntent().getSerializableExtra("osupplier");
         if (mSupplier==null){
            finish();
         }else{
            init();
         }
      }else{
         finish();
      }
   }

   /**
    * Wires the goods list first, then starts the detail and category loads; the goods list is not
    * loaded here but from loadTypeSuccessUpdateUI once the categories arrive.
    */
   private void init() {
      mSupplierGoodsListPresenter = new SupplierGoodsListPresenter(this, this,TAG);
      mSupplierGoodsAdapter = new SupplierGoodsAdapter(this,mSupplier);
      DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.ware_record_divider_height).setPadding(0).setColorResource(R.color.bg_main).build();
      mBinding.list.addItemDecoration(divider);
      mBinding.list.setLayoutManager(new LinearLayoutManager(this));
      mBinding.list.setAdapter(mSupplierGoodsAdapter);
      mBinding.list.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
         @Override public void onRefresh() {
            // Uses whatever page number the list currently holds, with the current category and
            // keyword.
            mSupplierGoodsListPresenter.load(mGoodsTypeId, mKeyWords, mBinding.list.mPage,mSupplier.supplier_id,false);
         }
      });
      mBinding.list.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
         @Override public void onLoadMore() {
            // Asks the presenter for another page only while the list reports more; otherwise
            // marks the end so the footer stops loading.
            if (mBinding.list.hasMore() == true) {
               mSupplierGoodsListPresenter.load(mGoodsTypeId, mKeyWords, mBinding.list.mPage,mSupplier.supplier_id,false);
            } else {
               mBinding.list.setNoMore(true);
            }
         }
      });
      // The empty view is added as a sibling inside the list's parent, filling it, and then handed
      // to the list.
      ViewShopGoodsEmptyBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
          R.layout.view_shop_goods_empty, null, false);
      emptyBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      ((ViewGroup) mBinding.list.getParent()).addView(emptyBinding.getRoot());
      mBinding.list.setEmptyEnable(false);
      mBinding.list.setEmptyView(emptyBinding.getRoot());
      // Opens the goods detail with this supplier; a RESULT_OK from it closes this screen too (see
      // onActivityResult).
      mSupplierGoodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
         @Override public void onItemClick(int position, View view) {
            SGoods goods = mSupplierGoodsAdapter.getItem(position);
            if (goods!=null){
               Intent intent = new Intent(SupplierGoodsActivity.this,SGoodsDetailActivity.class);
               // The extra key is used as spelled; the detail screen must read the same key.
               intent.putExtra("googds_key",goods);
               intent.putExtra("osupplier",mSupplier);
               startActivityForResult(intent,Constant.REQUEST_EXIT_COMMEND);
            }
         }
      });

      //供应商电话列表初始化
      mTelNumAdapter = new TelNumAdapter(this);
      mBinding.phoneNumList.setLayoutManager(new LinearLayoutManager(this));
      // The phone list is a fixed list, so refresh, load more and the empty state are all turned
      // off.
      mBinding.phoneNumList.setAdapter(mTelNumAdapter,false);
      mBinding.phoneNumList.setEmptyRefreshEnable(false);
      mBinding.phoneNumList.setPullRefreshEnabled(false);
      mBinding.phoneNumList.setLoadMoreEnabled(false);
      mBinding.phoneNumList.setEmptyEnable(false);
      mBinding.setSupplier(mSupplier);
      // Area, manager and name come from the intent's supplier and are shown before the detail
      // response arrives.
      mBinding.area.setValue(OSupplier.getAreaWithLine(mSupplier));
      mBinding.manager.setValue(mSupplier.manager_name);

      initPhone();

      mBinding.supplierName.setValue(mSupplier.supplier_name);
      /*供应商详情查询*/
      mSupplierDetailPresenter = new SupplierDetailPresenter(this,this,TAG);
      // The result arrives through loadSupplierDetailSuccessUpdateUI or
      // loadSupplierDetailFailUpdateUI.
      mSupplierDetailPresenter.load(mSupplier.supplier_id);

      /*供应商分类初始化*/
      mCategroyItemAdapter = new SupplierCateGoryAdapter(this);
      mCategroyItemAdapter.setOnOnCategroySelectedLinster(this);
      mBinding.typeList.setLayoutManager(new LinearLayoutManager(this));
      mBinding.typeList.setAdapter(mCategroyItemAdapter,false);
      mBinding.typeList.setPullRefreshEnabled(false);
      mBinding.typeList.setEmptyRefreshEnable(false);
      mBinding.typeList.setLoadMoreEnabled(false);
      DividerDecoration dividertype = new DividerDecoration.Builder(this).setHeight(R.dimen.divider).setPadding(0).setColorResource(R.color.gray).build();
      mBinding.typeList.addItemDecoration(dividertype);
     mSupplierCategroyPresenter = new SupplierCategroyPresenter(this,this,TAG);
     // Its success callback selects the first category and starts the first goods load.
     mSupplierCategroyPresenter.loadGoodsCateList(mSupplier.supplier_id);
     mBinding.setHandler(new Handler());
     // The cart panel gets the supplier before loadBuyData, and is bound to this activity last.
     mBinding.cartLayout.setOSupplier(mSupplier);

     mBinding.cartLayout.loadBuyData();

     mBinding.cartLayout.bindActivity(this);
   }

   /**
    * Order is manager_tel first, then each manager_phone entry; an empty manager_tel is skipped
    * and duplicates are kept.
    */
   private void initPhone() {
      if (!StringUtils.isEmpty(mSupplier.manager_tel)) {
         mPhoneNum.add(mSupplier.manager_tel);
      }
      if (mSupplier.manager_phone != null && mSupplier.manager_phone.size() > 0) {
         mPhoneNum.addAll(mSupplier.manager_phone);
      }
      mTelNumAdapter.setDataList(mPhoneNum);
   }

   @Override protected void onResume() {
      super.onResume();
   }

   @Override protected void onPause() {
      super.onPause();
   }

   @Override protected void onDestroy() {
      // Removed before super so cart changes no longer reach a destroyed screen.
      CartResolver.removeCartObserver(this);
      super.onDestroy();
   }

   /**
    * Sets the header count from total_num and ends the refresh with has_more, which is false when
    * no model came back. Then each item on the page gets this supplier and the cart quantity for
    * its goods_id, or 0. Example: page holds goods A and B, the cart holds A with 3 for this
    * supplier, giving A=3 and B=0.
    */
   @Override public void loadGoodsListSuccessUpdateUI() {
      ListModel<SGoods> listModel = mSupplierGoodsListPresenter.getIModel().getData();
      if (listModel != null) {
         mBinding.goodsNum.setText(getString(R.string.supplier_goods_num_lable,listModel.total_num));
      }
      mBinding.list.refreshComplete(listModel == null ? false : listModel.has_more);
      if (mSupplierGoodsListPresenter.mIModel.getData() != null && mSupplierGoodsListPresenter.mIModel.getData().list != null && mSupplierGoodsListPresenter.mIModel.getData().list.size() > 0) {
         List<SGoods> goodsList = new ArrayList<>();
         goodsList.addAll(mSupplierGoodsListPresenter.mIModel.getData().list);
         //从购物车中获取从此供货商购买的商品，将购买的商品数量设置给分页加载的集合
         mBuyGoodsList.clear();
         //如果购物车不为空
         if (AppApplication.getInstance().mCart.mMap != null && AppApplication.getInstance().mCart.mMap.size() > 0) {
            //获取此供应商下的所有购物车商品
            mBuyGoodsList.addAll(AppApplication.getInstance().mCart.getGoodsBySupplier(mSupplier));
            //遍历集合，如果数量集合有数据，判断是否存在与当期分页加载的集合内，如果存在则把购买数量保存进入分页加载的集合
            for (SGoods goods : goodsList) {
               // Reset first so an item only shows a quantity when a cart entry matches.
               goods.sale_number = 0;
               goods.supplier = mSupplier;
               for (SGoods buy : mBuyGoodsList) {
                  // The first cart entry with an equal goods_id wins; later duplicates are
                  // ignored.
                  if (buy.goods_id.equals(goods.goods_id)) {
                     goods.sale_number = buy.sale_number;
                     break;
                  }
               }
            }
         } else {
            //如果购物车为空，则所有购物车商品状态全部未购买
            for (SGoods goods : goodsList) {
               goods.supplier = mSupplier;
               goods.sale_number = 0;
            }
         }
         //重置成最新的集合
         if (mBinding.list.isFirstPage() == true) {
            mSupplierGoodsAdapter.setDataList(goodsList);
         } else {
            mSupplierGoodsAdapter.addAll(goodsList);
         }
      } else {
         // An empty first page clears the list; an empty later page keeps the pages already shown.
         if (mBinding.list.isFirstPage() == true) {
            mSupplierGoodsAdapter.clear();
         }
         mBinding.list.updateUI();
      }
   }

   @Override public void loadAutoGoodsListSuccessUpdateUI() {
      mBinding.list.refreshComplete();
      mBinding.list.updateUI();
   }

   @Override public void loadGoodsListFailUpdateUI() {
      // Rolls the page counter back on a failed later page so the next load more asks for the same
      // page again; mPage 3 becomes 2, while page 1 is left as it is.
      if (!mBinding.list.isFirstPage()) {
         mBinding.list.mPage--;
      }
      mBinding.list.refreshComplete();
      mBinding.list.updateUI();
   }

   @Override public void loadAutoGoodsFailUpdateUI() {
      mBinding.list.refreshComplete();
      mBinding.list.updateUI();
   }

   /**
    * New keyword, page back to 1; the current category stays as the filter.
    */
   @Override public void search(String keyword) {
      mKeyWords = keyword;
      mBinding.list.mPage = 1;
      mSupplierGoodsListPresenter.load(mGoodsTypeId, mKeyWords, mBinding.list.mPage,mSupplier.supplier_id,false);
   }

   @Override public void cancel() {
   }

   @Override public void loadSupplierDetailSuccessUpdateUI() {
      // With no data, the intent's supplier stays in use and the unique code row is left unset.
      if (mSupplierDetailPresenter.getIModel().getData()!=null){
         mSupplier = mSupplierDetailPresenter.getIModel().getData();
         mBinding.setSupplier(mSupplier);
         mBinding.unicode.setValue(mSupplier.unique_code);
      }

   }

   @Override public void loadSupplierDetailFailUpdateUI() {

   }

   /**
    * Marks the first category and its first child selected, but the filter id is the parent's
    * category_id. The header shows the category's goods_number until a goods load success
    * overwrites it with total_num. This load uses the list's current page, not a reset one. With
    * no categories, the category column is hidden and the goods list's refresh is ended, since no
    * goods load starts.
    */
   @Override public void loadTypeSuccessUpdateUI() {
      if (mSupplierCategroyPresenter.mIModel.getData() != null && mSupplierCategroyPresenter.mIModel.getData().list != null && mSupplierCategroyPresenter.mIModel.getData().list.size() > 0) {
         mCategroyList.clear();
         mCategroyList.addAll(mSupplierCategroyPresenter.mIModel.getData().list);

         GoodsCate categroy = mCategroyList.get(0);
         categroy.isSelected = true;

         mGoodsTypeId = categroy.category_id;
         mSupplierGoodsListPresenter.load(mGoodsTypeId, mKeyWords, mBinding.list.mPage,mSupplier.supplier_id,false);
         mBinding.goodsNum.setText(getString(R.string.supplier_goods_num_lable,categroy.goods_number));

         if (categroy.children != null && !categroy.children.isEmpty()) {

            GoodsCate children = categroy.children.get(0);
            children.isSelected = true;

         }
         // The adapter is given mCategroyList itself, refilled above.
         mCategroyItemAdapter.setDataList(mCategroyList);
      } else {
         mBinding.typeList.setVisibility(View.GONE);
         mBinding.list.refreshComplete();
         mBinding.list.updateUI();
      }
      mBinding.typeList.updateUI();

   }

   /**
    * No goods load is started on failure, so both lists are just closed out.
    */
   @Override public void loadTypeFailUpdateUI() {
      mBinding.typeList.updateUI();
      mBinding.list.refreshComplete();
      mBinding.list.updateUI();
   }

   /**
    * Cart callback for removed goods: the first shown item with the same goods_id drops to 0, then
    * the whole list redraws.
    */
   @Override public void removeNotifyChange(SGoods goods) {
      //将集合中对应的商品数量设置为0
      List<SGoods> goodsList = mSupplierGoodsAdapter.getDataList();
      if (goodsList != null && goodsList.size() > 0) {
         for (SGoods gs : goodsList) {
            if (gs.goods_id.equals(goods.goods_id)) {
               gs.sale_number = 0;
               break;
            }
         }
      }
      //更新数据集合
      mSupplierGoodsAdapter.notifyDataSetChanged();
   }

   /**
    * Cart callback for an edited quantity: copies the new sale_number onto the first shown item
    * with the same goods_id.
    */
   @Override public void editNotifyChange(SGoods goods) {
      //将集合中对应的商品数量设置为传入的数量
      List<SGoods> goodsList = mSupplierGoodsAdapter.getDataList();
      if (goodsList != null && goodsList.size() > 0) {
         for (SGoods gs : goodsList) {
            if (gs.goods_id.equals(goods.goods_id)) {
               gs.sale_number = goods.sale_number;
               break;
            }
         }
      }
      //更新数据集合
      mSupplierGoodsAdapter.notifyDataSetChanged();
   }

   /**
    * Full resync of every item the adapter holds against the cart, with the same matching as
    * loadGoodsListSuccessUpdateUI but over all loaded pages, not just the latest.
    */
   @Override public void notifyChange() {
      //将集合中对应的购买的商品数量设置为购物车中的数量，否则设置为0
      //从购物车中获取从此供货商购买的商品，将购买的商品数量设置给分页加载的集合
      mBuyGoodsList.clear();
      //当前显示的列表
      List<SGoods> goodsList = mSupplierGoodsAdapter.getDataList();
      //如果购物车不为空
      if (AppApplication.getInstance().mCart.mMap != null && AppApplication.getInstance().mCart.mMap.size() > 0) {
         //获取此供应商下的所有购物车商品
         mBuyGoodsList.addAll(AppApplication.getInstance().mCart.getGoodsBySupplier(mSupplier));
         //遍历集合，如果数量集合有数据，判断是否存在与当期分页加载的集合内，如果存在则把购买数量保存进入分页加载的集合
         for (SGoods goods : goodsList) {
            goods.sale_number = 0;
            goods.supplier = mSupplier;
            for (SGoods buy : mBuyGoodsList) {
               if (buy.goods_id.equals(goods.goods_id)) {
                  goods.sale_number = buy.sale_number;
                  break;
               }
            }
         }
      } else {
         //如果购物车为空，则所有购物车商品状态全部未购买
         for (SGoods goods : goodsList) {
            goods.supplier = mSupplier;
            goods.sale_number = 0;
         }
      }
      //更新数据集合
      mSupplierGoodsAdapter.notifyDataSetChanged();
   }

   /**
    * Set on the binding in init; each method takes the clicked View and works on the enclosing
    * activity's state.
    */
   public class Handler {

      public void exit(View view) {
         finish();
      }

      /**
       * Each call flips the detail panel between shown and gone; it starts hidden.
       */
      public void detail(View view) {
         //显示或隐藏详情
         isShowDetail = !isShowDetail;
         if (isShowDetail) {
            //显示详情
            mBinding.detailLayout.setVisibility(View.VISIBLE);
         } else {
            //隐藏详情
            mBinding.detailLayout.setVisibility(View.GONE);
         }
      }

      public void call(View view) {
         // The chooser only opens when there is at least one number; its pick comes back under
         // REQUEST_PHONE_CALL.
         if (mPhoneNum != null && mPhoneNum.size() > 0) {
            Intent intent = new Intent(SupplierGoodsActivity.this, BottomChoosePopActivity.class);
            intent.putStringArrayListExtra("list", (ArrayList<String>) mPhoneNum);
            startActivityForResult(intent, Constant.REQUEST_PHONE_CALL);
            // Uses the push_bottom_in enter animation with no exit animation.
            overridePendingTransition(R.anim.push_bottom_in, 0);
         }
      }

      public void goodsType(View view) {

      }

      public void search(View view) {
         // The search screen gets the current supplier; a RESULT_OK from it closes this screen
         // too.
         Intent intent = new Intent(SupplierGoodsActivity.this,PurchaseSearchActivity.class);
         intent.putExtra("osupplier",mSupplier);
         startActivityForResult(intent,Constant.REQUEST_EXIT_COMMEND);
      }
   }

   /**
    * Scrolls the category list to the picked parent, then loads its first child, or the parent
    * itself when it has no children; position is passed on unchanged.
    */
   @Override public void onFatherCategroySelected(GoodsCate categroy, int position) {
      //父级分类切换
      mBinding.typeList.scrollToPosition(position);
      if (categroy.children != null && !categroy.children.isEmpty()) {
         onCategroySelected(categroy.children.get(0), position);
      } else {
         onCategroySelected(categroy, position);
      }
   }

   @Override
   public void onCategroySelected(GoodsCate categroy, int position) {
      // A null category is ignored. Otherwise the page goes back to 1, and this load passes true
      // where the other loads pass false.
      if (categroy != null) {
         mGoodsTypeId = categroy.category_id;
         mBinding.list.mPage = 1;
         mSupplierGoodsListPresenter.load(mGoodsTypeId, mKeyWords, mBinding.list.mPage,mSupplier.supplier_id,true);
      }
   }

   /**
    * Only a restored connection (status true) reloads, starting again at page 1; the null checks
    * cover a screen where init never ran.
    */
   @Override public void notifyNetStateChanged(int networkType, boolean status) {
      if (status==true){
         mBinding.list.mPage = 1;
         if (mSupplierGoodsListPresenter!=null){
            mSupplierGoodsListPresenter.load(mGoodsTypeId, mKeyWords, mBinding.list.mPage,mSupplier.supplier_id,false);
         }
         if (mSupplierCategroyPresenter!=null){
            mSupplierCategroyPresenter.loadGoodsCateList(mSupplier.supplier_id);
         }
      }
   }

   @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
      switch (requestCode) {
         case Constant.REQUEST_PHONE_CALL:
            if (resultCode == RESULT_OK) {
               // The chooser returns its pick in the "data" extra; the intent is only read on
               // RESULT_OK, and an empty pick is ignored.
               String phone = intent.getStringExtra("data");
               if (!StringUtils.isEmpty(phone)) {
                  mCurPhoneNum = phone;
                  callNum();
               }
            }
            break;

         // Shared by the goods detail and the search screen: RESULT_OK from either closes this
         // screen.
         case Constant.REQUEST_EXIT_COMMEND:
            if (resultCode == RESULT_OK){
               finish();
            }
            break;
      }
      super.onActivityResult(requestCode, resultCode, intent);
   }

   //  拨打电话
   public void callNum() {
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
          PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE }, Constant.REQUEST_CALL_PHONE);
      } else {
         Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCurPhoneNum));
         startActivity(intent);
         finish();
      }
   }

   /**
    * Called after the permission result; rechecks the permission and does nothing if it is still
    * missing.
    */
   private void openPhone() {
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
          PackageManager.PERMISSION_GRANTED) {
         Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCurPhoneNum));
         startActivity(intent);
         finish();
      }
   }

   @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      switch (requestCode) {
         case Constant.REQUEST_CALL_PHONE:
            // One permission is requested, so only the first result is checked; a denial shows a
            // long toast and nothing is dialed.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
               openPhone();
            } else {
               Toast.makeText(this, R.string.permission_call_phone_denied, Toast.LENGTH_LONG).show();
            }
            break;
      }
   }
}
