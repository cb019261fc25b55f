/*
 * Detail screen for one supplier goods item that lets the user set its purchase quantity in the
 * shared cart. It registers as a CartObserver for its whole lifetime (added in onCreate, removed
 * in onDestroy). Local quantity changes write to AppApplication's cart and are broadcast through
 * CartResolver. Incoming notifications update the quantity widget whenever they concern this same
 * goods_id. A cart view docked at the bottom shows the supplier's cart.
 */
package com.quavavia.shopmanager.activity.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.observer.CartObserver;
import com.quavavia.shopmanager.observer.CartResolver;
import com.quavavia.shopmanager.widget.CartView;
import com.quavavia.shopmanager.widget.NumModifyView;

public class SGoodsDetailActivity extends BaseSGoodsDetailActivity implements CartObserver {
    private CartView mCartView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before init so that cart notifications reach this screen while it
        // exists. onDestroy removes it so that the resolver stops calling a destroyed activity.
        CartResolver.addCartObserver(this);
        init();
    }

    @Override
    protected void onDestroy() {
        CartResolver.removeCartObserver(this);
        super.onDestroy();
    }

    private void init() {
        // The widget's minimum is the goods' min_sales, and the listener below uses the same
        // threshold to decide between removing and adding.
        mBinding.buyNum.setMinValue(mGoods.min_sales);
        mBinding.buyNum.setNumberChangedListener(new NumModifyView.OnNumberChangedListener() {
            @Override
            public void onNumberChanged(View v, int num) {
                mGoods.sale_number = num;
                // Quantities under the minimum delete the item from the cart. For example, with
                // min_sales 3, a value of 2 removes it while 3 adds or updates it. Each branch
                // then notifies the other observers.
                if (num < mGoods.min_sales) {
                    AppApplication.getInstance().mCart.deleteGoodsBySupplier(mSupplier, mGoods);
                    CartResolver.removeGoodsNotifyChange(mGoods);
                } else {
                    AppApplication.getInstance().mCart.addOrModifySupplyGoods(mSupplier, mGoods);
                    CartResolver.editNotifyGoodsChange(mGoods);
                }
            }
        });
    }

    @Override
    public void initMore() {
        // Without a supplier the cart cannot be keyed, so the screen closes before building the
        // cart view.
        mSupplier = (OSupplier) getIntent().getSerializableExtra("osupplier");
        if (mSupplier == null) {
            finish();
            return;
        }

        mCartView = new CartView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mCartView.setLayoutParams(params);
        mBinding.root.addView(mCartView);
        mCartView.setOSupplier(mSupplier);
        mCartView.bindActivity(this);
        mCartView.loadBuyData();
    }

    @Override
    public void removeNotifyChange(SGoods sGoods) {
        // Only removals of the same goods_id reset the widget to 0. Other items are ignored.
        if (sGoods != null && sGoods.goods_id.equals(mGoods.goods_id)) {
            mBinding.buyNum.setNum(0);
        }
    }

    @Override
    public void editNotifyChange(SGoods sGoods) {
        if (sGoods != null && sGoods.goods_id.equals(mGoods.goods_id)) {
            mGoods.sale_number = sGoods.sale_number;
            // The new quantity is always stored, but it is pushed to the widget only when it meets
            // min_sales.
            if (mGoods.sale_number >= mGoods.min_sales) {
                mBinding.buyNum.setNum(mGoods.sale_number);
            }
        }
    }

    @Override
    public void notifyChange() {
        // A general cart change, carrying no goods, resets the quantity to 0 whatever its previous
        // value.
        mBinding.buyNum.setNum(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constant.REQUEST_EXIT_COMMEND:
                // RESULT_OK from a child screen is passed on to whichever screen opened this one,
                // continuing the chained exit.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
