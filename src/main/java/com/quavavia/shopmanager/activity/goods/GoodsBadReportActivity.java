/*
 * Lets the user record a loss quantity for one goods item passed in the intent under "goods",
 * showing its inventory and any child goods, then posts the loss to "goods/loss-goods". As the
 * quantity field changes, mNumWatch multiplies it by the goods' cost_price and writes the result
 * into the money field. badReport later reads that field back as the "amount" parameter, so the
 * amount sent is whatever the watcher last computed. Handler.report, bound through data binding,
 * accepts only a quantity above 0 before calling badReport; on success the server's message is
 * shown and the screen closes.
 */
package com.quavavia.shopmanager.activity.goods;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.VolleyError;
import com.common.lib.net.ErrorOperator;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.CommonLog;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.adapter.SonGoodsAdapter;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ActivityGoodsBadReportBinding;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商品报损
 */
public class GoodsBadReportActivity extends CommonActivity {

    private ActivityGoodsBadReportBinding mBinding;

    private Goods mGoods;
    private SonGoodsAdapter mSonGoodsAdapter;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_bad_report, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a "goods" extra the activity finishes before init runs, so init, the watcher and
        // the handler can rely on mGoods being non-null.
        if (getIntent() != null) {
            mGoods = (Goods) getIntent().getSerializableExtra("goods");
            if (mGoods == null) {
                finish();
            } else {
                mBaseView.setCenterText(getString(R.string.goods_bad_titlle));
                init();
            }
        } else {
            finish();
        }
    }

    private void init() {
        mBinding.setGoods(mGoods);
        mBinding.setHandler(new Handler());
        mBinding.inventory.setText(getString(R.string.goods_inventory_lable, Goods.getInventory(mGoods)));
        // Attached after the goods is bound, so the money field is recomputed on each edit of the
        // quantity field.
        mBinding.num.addTextChangedListener(mNumWatch);

        //子商品
        mSonGoodsAdapter = new SonGoodsAdapter(this, mBinding.sonGoodsList, null);
        mBinding.sonGoodsList.setAdapter(mSonGoodsAdapter);

        // The child goods section is shown only when child_goods is non-null and non-empty;
        // otherwise it is hidden.
        if (mGoods.child_goods != null && mGoods.child_goods.size() > 0) {
            mBinding.sonGoodsLayout.setVisibility(View.VISIBLE);
            mSonGoodsAdapter.setDataAndUpdateUI(mGoods.child_goods);
        } else {
            mBinding.sonGoodsLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadNetData() {
    }

    private TextWatcher mNumWatch = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable word) {
            String price = word.toString().trim();
            double num;
            // A lone ".", "-" or "-." is what the field holds partway through typing a number. Treating
            // it, or an empty field, as 0 keeps parseDouble from being called on it.
            if (price.equals(".") || price.equals("-") || price.equals("-.") || price.equals("")) {
                num = 0;
            } else {
                num = Double.parseDouble(price);
            }

            // Example: quantity 3 with cost_price 2.5 gives 7.5, which formatDoubleOrIntString
            // formats before it is shown.
            double money = (num * mGoods.cost_price);
            mBinding.money.setText(StringUtils.formatDoubleOrIntString(money));
        }
    };

    /**
     * 报损
     */
    private void badReport(double num) {
        ParamsBuilder builder = new ParamsBuilder().putDataParams("goods_id", mGoods.goods_id)
                .putDataParams("number", num);
        // amount is read back from the money text that mNumWatch filled in, and it is left out of
        // the request when that text is empty.
        String money = mBinding.money.getText().toString().trim();
        if (!StringUtils.isEmpty(money)) {
            builder = builder.putDataParams("amount", money);
        }
        // The remark is sent untrimmed, exactly as typed, and is left out only when empty.
        String remark = mBinding.remark.getText().toString();
        if (!StringUtils.isEmpty(remark)) {
            builder = builder.putDataParams("remark", remark);
        }
        Map<String, Object> params = builder.create();

        RequestBuilder requestBuilder = new RequestBuilder(this,
                "goods/loss-goods",
                params,
                TAG,
                new ResponseOperator(this) {
                    // Success shows the response's "message" field and closes the screen; failures
                    // go to the base ResponseOperator and ErrorOperator handling and leave the
                    // screen open.
                    @Override
                    protected void onSuccess(JSONObject root) {
                        CommonLog.i(TAG, root);
                        String message = root.optString("message");
                        ToastUtils.show(message);
                        finish();
                    }

                    @Override
                    protected void onFail(JSONObject root) {
                        super.onFail(root);
                    }
                }
        ).setErrorListener(new ErrorOperator(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        }).setIsRefresh();
        requestBuilder.requestNet();
    }

    public class Handler {
        public void report(View view) {
            String numStr = mBinding.num.getText().toString().trim();
            double num;
            // Empty, "." or "-" count as 0, which the next check rejects with an error toast; any
            // quantity above 0, such as 0.5, is submitted.
            if (numStr.equals(".") || numStr.equals("-") || numStr.equals("")) {
                num = 0;
            } else {
                num = Double.parseDouble(numStr);
            }
            if (num <= 0) {
                ToastUtils.show(R.string.input_goods_num_error);
            } else {
                badReport(num);
            }
        }
    }
}
