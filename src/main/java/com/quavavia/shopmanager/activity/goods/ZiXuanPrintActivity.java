/*
 * Builds a list of goods to print price tags for. Each scanned barcode is looked up through the
 * details presenter, and the goods is added at the top unless one with the same goods_id is
 * already listed. The print button and collapsing-toolbar scroll flags follow whether the list is
 * empty, and deleting a row removes it by bar code. Printing sends the whole list after a
 * confirmation dialog. One lazily created dialog serves both print confirmation and leaving with
 * queued goods, and its primary listener is reassigned before each show.
 */
package com.quavavia.shopmanager.activity.goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.IView.IPrintPriceTagView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.PrintPriceTagPresenter;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.adapter.GoodsPrintAdapter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ActivityZiXuanPrintBinding;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ZiXuanPrintActivity extends CommonActivity implements IGoodsDetailsView, GoodsPrintAdapter.OnGoodsDeleteLinster, IPrintPriceTagView {
    private ActivityZiXuanPrintBinding mBinding;
    /**
     * Goods queued for printing, newest first; it is handed to the adapter after each addition.
     */
    private List<Goods> mGoodsList = new ArrayList<>();
    private GoodsPrintAdapter mGoodsPrintAdapter;
    private GoodsDetailsPresenter mGoodsDetailsPresenter;
    /**
     * Shared confirmation dialog, created on first use by initDialog.
     */
    private CommonDialog mCommonDialog;
    private PrintPriceTagPresenter mPrintPriceTagPresenter;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_zi_xuan_print, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(getString(R.string.zixuan_print_title));
        init();
    }

    private void init() {
        mPrintPriceTagPresenter = new PrintPriceTagPresenter(this, this, TAG);
        // Gives the layout binding the print and scan actions.
        mBinding.setHandler(new Handler());
        mGoodsPrintAdapter = new GoodsPrintAdapter(this, true, false);
        mGoodsPrintAdapter.setGoodsDeleteLinster(this);
        mBinding.goodsList.setAdapter(mGoodsPrintAdapter, false);
        mBinding.goodsList.setEmptyRefreshEnable(false);
        mBinding.goodsList.getEmptyText().setText(R.string.no_print_goods_lable);
        mBinding.goodsList.getEmptyIcon().setImageResource(R.mipmap.prints_img_empty);
        mBinding.goodsList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.goodsList.setRefreshProgressStyle(22);
        mBinding.goodsList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // Pull-to-refresh is disabled; the list changes only through scans and deletions.
        mBinding.goodsList.setPullRefreshEnabled(false);
        mGoodsDetailsPresenter = new GoodsDetailsPresenter(this, this, TAG);
        // Starts with the empty list, so the empty text and icon set above are shown.
        mGoodsPrintAdapter.setDataList(mGoodsList);
        mBinding.goodsList.refreshComplete();
    }

    @Override
    public void loadNetData() {

    }

    public class Handler {
        public void print(View view) {
            // Does nothing with an empty list. Otherwise the dialog text carries the goods count;
            // for example, 3 queued goods format the confirm string with 3.
            if (mGoodsList != null && mGoodsList.size() > 0) {
                if (mCommonDialog == null) {
                    initDialog();
                }
                int length = mGoodsList.size();
                mCommonDialog.getTextView().setText(getString(R.string.comfirm_print_price_tag, length));
                // The listener is set each time because onBackPressed reuses the same dialog for a
                // different action.
                mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialog.dismiss();
                        // Sends every queued goods in one request; the outcome arrives in
                        // printSuccess or printFailed.
                        mPrintPriceTagPresenter.printTAG(mGoodsList, true);
                    }
                });
                mCommonDialog.show();
            }
        }

        public void scan(View view) {
            Intent intent = new Intent(ZiXuanPrintActivity.this, CaptureNomalActivity.class);
            // The scanned code comes back through onActivityResult under SCAN_BARCODE_CODE.
            startActivityForResult(intent, Constant.SCAN_BARCODE_CODE);
        }
    }

    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        if (mGoodsDetailsPresenter.mIModel.getData() != null) {
            Goods goods = mGoodsDetailsPresenter.mIModel.getData();
            if (goods != null) {
                boolean isFind = false;
                // Duplicate check by goods_id: rescanning the same goods leaves the list unchanged
                // but still refreshes the adapter.
                for (int i = 0; i < mGoodsList.size(); i++) {
                    Goods gs = mGoodsList.get(i);
                    if (gs.goods_id.equals(goods.goods_id)) {
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    // New goods go to index 0, so the latest scan appears at the top.
                    mGoodsList.add(0, goods);
                }
                mGoodsPrintAdapter.setDataList(mGoodsList);
                if (mGoodsList != null && mGoodsList.size() > 0) {
                    mBinding.btn.setEnabled(true);
                    // With goods present, the toolbar scrolls away, collapses and snaps.
                    // onDeleteGoods restores enter-always alone when the list empties.
                    int flag = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP;
                    setCollapsingToolbarLayoutFlag(flag);
                }
            } else {
                ToastUtils.show(R.string.goods_not_exist);
            }
        } else {
            ToastUtils.show(R.string.goods_not_exist);
        }
        mBinding.goodsList.refreshComplete();
        mBinding.goodsList.updateUI();
    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {
        // Mark 400 from the model is treated as an unknown barcode; any other failure shows the
        // generic check-failed message.
        if (mGoodsDetailsPresenter.mIModel != null && mGoodsDetailsPresenter.mIModel.getMark() == 400) {
            ToastUtils.show(R.string.goods_not_exist);
        } else {
            ToastUtils.show(getString(R.string.check_barcode_failed));
        }
    }

    @Override
    public void onDeleteGoods(final Goods goods) {
        if (mGoodsList != null && mGoodsList.size() > 0) {
            Iterator<Goods> iterator = mGoodsList.iterator();
            while (iterator.hasNext()) {
                Goods gs = iterator.next();
                // Matches by bar_code and removes only the first match. Breaking right after
                // list.remove avoids advancing the iterator over a modified list.
                if (gs.bar_code.equals(goods.bar_code)) {
                    mGoodsList.remove(gs);
                    break;
                }
            }
        }
        // Emptying the list disables printing and resets the toolbar scroll flags.
        if (mGoodsList == null || mGoodsList.size() <= 0) {
            mBinding.btn.setEnabled(false);
            int flag = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS;
            setCollapsingToolbarLayoutFlag(flag);
        }
    }

    @Override
    public void printSuccess(JSONObject mRemoteData) {
        // A successful print shows the server message and closes the screen.
        ToastUtils.show(mRemoteData.optString("message"));
        finish();
    }

    @Override
    public void printFailed(JSONObject mRemoteData) {
        // A null response falls back to a local failure message.
        if (mRemoteData != null) {
            ToastUtils.show(mRemoteData.optString("message"));
        } else {
            ToastUtils.show(getString(R.string.print_tag_failed_tips));
        }
    }

    /**
     * 处理扫码后的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK scan with a non-empty result triggers a lookup; the super call runs for every
        // request code.
        switch (requestCode) {
            case Constant.SCAN_BARCODE_CODE:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(result, true);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initDialog() {
        // Buttons are labelled once here; callers set the text and primary action before each
        // show.
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }

    private void setCollapsingToolbarLayoutFlag(int flags) {
        // New scroll flags take effect only once the modified params are set back on the toolbar.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mBinding.collapsingToolbar.getLayoutParams();
        layoutParams.setScrollFlags(flags);
        mBinding.collapsingToolbar.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // With queued goods, leaving asks for confirmation before finishing; an empty list leaves
        // directly.
        if (mGoodsList != null && mGoodsList.size() > 0) {
            if (mCommonDialog == null) {
                initDialog();
            }
            mCommonDialog.getTextView().setText(R.string.print_tag_on_back_tips);
            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonDialog.dismiss();
                    finish();
                }
            });
            mCommonDialog.show();
        } else {
            super.onBackPressed();
        }

    }
}
