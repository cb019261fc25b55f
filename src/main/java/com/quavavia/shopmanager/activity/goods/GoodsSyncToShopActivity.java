/*
 * Lets the user pick shops from the signed-in user's shop list and sends the chosen shop ids for
 * one goods item to the sync presenter. init reads the goods id, SKU count and a display flag from
 * the launching intent. It clears every shop's selection flag and keeps the selected-count label
 * and the sync button's enabled state in step with the adapter's selection. The bound Handler
 * builds the request payload, opens a non-cancelable rotating progress dialog and calls the
 * presenter. The presenter answers through synSuccessUpdateUI or synFailUpdateUI, which both
 * dismiss that dialog; only success also closes the screen.
 */
package com.quavavia.shopmanager.activity.goods;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsSynView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsSyncPresenter;
import com.quavavia.shopmanager.adapter.DetailShopListAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityGoodsSyncToShopBinding;
import com.quavavia.shopmanager.widget.ProgressDialog;

import java.util.List;

public class GoodsSyncToShopActivity extends CommonActivity implements IGoodsSynView {

    /**
     * Passed to the layout binding in init, so the layout can route a view event to goodsSync.
     */
    public class Handler {
        public void goodsSync(View view) {
            List<Shop> shopList = mDetailShopListAdapter.getSelectedShops();
            // A null or empty selection sends nothing and shows no dialog; two selected shops
            // produce an array of two objects, each holding only that shop's "shop_id".
            if (shopList != null && shopList.size() > 0) {
                JSONArray array = new JSONArray();
                for (Shop shop : shopList) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("shop_id", shop.shop_id);
                        array.add(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is created before the request so that mProgressDialog is already set
                // when either presenter callback dismisses it.
                ShowProgressDialog();
                mGoodsSyncPresenter.synGoods(mGoodsId, array.toJSONString(), false);
            }

        }
    }

    private ActivityGoodsSyncToShopBinding    mBinding;
    private Handler                           mHandler;
    private DetailShopListAdapter             mDetailShopListAdapter;
    /**
     * Mirrors the adapter's selected-shop count; it is refreshed after every item tap and shown in
     * the shopNum label.
     */
    private int                               mShopCount     = 0;
    private GoodsSyncPresenter                mGoodsSyncPresenter;
    private ProgressDialog                    mProgressDialog;
    private Animation                         mProgressAnim;
    private ImageView                         mProgressDialogImg;
    /**
     * Filled from the "show_type" extra; it decides whether the goods-type row with the SKU count
     * is shown.
     */
    private boolean                           isShowGoodsType= false;
    private String                            mGoodsId;
    private int                               mSkuNum;
    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_sync_to_shop, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        mBaseView.setCenterText(getString(R.string.goods_sync_shop_title));
    }

    private void init(){
        // Missing extras fall back to false, null and 0 respectively.
        isShowGoodsType = getIntent().getBooleanExtra("show_type",false);
        mGoodsId = getIntent().getStringExtra("goods_id");
        mSkuNum = getIntent().getIntExtra("sku",0);
        mHandler  = new Handler();
        mBinding.setHandler(mHandler);
        mDetailShopListAdapter = new DetailShopListAdapter(this, mBinding.shopList);
        mBinding.shopList.setAdapter(mDetailShopListAdapter);
        // The shop objects belong to the app-wide user model, so their selection flags are reset
        // here; otherwise choices made on an earlier visit would still show as selected.
        if (AppApplication.getInstance().mUserModel.mShops != null) {
            for (Shop shop : AppApplication.getInstance().mUserModel.mShops) {
                shop.isSelected = false;
            }
            mDetailShopListAdapter.setDataAndUpdateUI(AppApplication.getInstance().mUserModel.mShops);
        }
        mBinding.shopNum.setText(mShopCount + "");
        mBinding.shopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter toggles or records the tapped row, and the count and button state
                // are then re-read from it rather than tracked here.
                mDetailShopListAdapter.selectedItem(i);
                mShopCount = mDetailShopListAdapter.getSelectedShopCount();
                mBinding.shopNum.setText(mShopCount + "");
                if(mShopCount >0){
                    mBinding.syncBtn.setEnabled(true);
                }else{
                    mBinding.syncBtn.setEnabled(false);
                }
            }
        });
        mGoodsSyncPresenter = new GoodsSyncPresenter(this,this,TAG);
        mProgressAnim = AnimationUtils.loadAnimation(this, R.anim.public_rotate_anim);
        if(isShowGoodsType){
            mBinding.goodsTypeLayout.setVisibility(View.VISIBLE);
            mBinding.typeCount.setText(getString(R.string.goods_cate_num,mSkuNum));
        }else{
            mBinding.goodsTypeLayout.setVisibility(View.GONE);
        }
        // Counted from the adapter instead of assumed zero, so the button starts disabled unless
        // the adapter reports a selected shop.
        mShopCount = mDetailShopListAdapter.getSelectedShopCount();
        mBinding.shopNum.setText(mShopCount + "");
        if(mShopCount >0){
            mBinding.syncBtn.setEnabled(true);
        }else{
            mBinding.syncBtn.setEnabled(false);
        }

    }


    @Override
    public void loadNetData() {

    }

    @Override
    public void synSuccessUpdateUI(String msg) {
        ToastUtils.show(msg);
        // Relies on ShowProgressDialog having run first, as goodsSync does before calling the
        // presenter.
        mProgressDialog.dismiss();
        finish();
    }

    @Override
    public void synFailUpdateUI(String msg) {
        ToastUtils.show(msg);
        mProgressDialog.dismiss();
    }
    /**
     * Builds a success dialog from its own layout that closes when the user touches outside it.
     */
    private void showSyncSuccessDialog(){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_sync_success, null);
        ProgressDialog progressDialog = new ProgressDialog(this, layout, R.style.DialogTheme);
        progressDialog.show();
        progressDialog.getWindow().setContentView(layout);
        progressDialog.setCanceledOnTouchOutside(true);
    }

    private void ShowProgressDialog(){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_sync_progress, null);
        mProgressDialogImg = (ImageView) layout.findViewById(R.id.progress_image);
        if(mProgressDialogImg != null){
            mProgressDialogImg.clearAnimation();
            // Clearing first restarts the shared rotate animation from the beginning on the
            // freshly inflated image.
            mProgressDialogImg.startAnimation(mProgressAnim);
        }
        mProgressDialog = new ProgressDialog(this, layout, R.style.DialogTheme);
        // Not cancelable, so only the presenter callbacks can close it while the request runs.
        mProgressDialog.setCancelable(false);
        mProgressDialog.getWindow().setContentView(layout);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Resetting and cancelling the shared animation on dismiss stops it from running
                // on an image that is no longer shown.
                mProgressAnim.reset();
                mProgressAnim.cancel();
                if(mProgressDialogImg != null){
                    mProgressDialogImg.clearAnimation();
                }

            }
        });
        mProgressDialog.show();
    }
}
