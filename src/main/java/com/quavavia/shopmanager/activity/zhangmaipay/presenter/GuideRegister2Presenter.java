/*
 * Shows the merchant's payment accounts as a single-choice list and moves the user on to the next
 * step. requestRecyclerView builds the adapter. Tapping a row's radio button records that shop in
 * the static ZMPayInfo fields and marks it checked, while tapping the row itself opens
 * AccountDetailActivity for it. gotoGuideRegister1Activity moves on only after a radio button has
 * been tapped at least once, so the radio click must come before it.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.GuideRegister2Contract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.ShopListInfo;
import com.quavavia.shopmanager.activity.zhangmaipay.view.AccountDetailActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.view.GuideRegister1Activity;
import com.quavavia.shopmanager.adapter.common.CommonRecyclerViewAdapter;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class GuideRegister2Presenter extends BaseQuavaviaPresenter<GuideRegister2Contract.View, GuideRegister2Contract.Model> {

    protected WeakReference<Activity> mActivity;
    private Api mApi;
    protected boolean mIsProp = true;

    private CommonRecyclerViewAdapter<ShopListInfo.ShopInfo> adapter;
    /**
     * Index of the checked row; -1 means none, so no radio button is checked on first bind.
     */
    private int rbCheckedPosition = -1;
    /**
     * Set by any radio click and never cleared, so it gates gotoGuideRegister1Activity for the
     * rest of this presenter's life.
     */
    private boolean hasCheck;

    public GuideRegister2Presenter(GuideRegister2Contract.View view, GuideRegister2Contract.Model model) {
        super(view, model);
        // The view is cast to Activity, so only an Activity can be passed; the Api is tagged with
        // that Activity's simple class name.
        mActivity = new WeakReference<Activity>((Activity) view);
        mApi = new Api(mActivity, ((Activity) view).getClass().getSimpleName());
        mApi.setIsProp(mIsProp);
    }

    public void setIsProp(boolean isProp) {
        mIsProp = isProp;
        mApi.setIsProp(isProp);
    }

    public void requestRecyclerView(final List<ShopListInfo.ShopInfo> shopInfoList) {
        if (shopInfoList != null) {
            SparseArray<int[]> res = new SparseArray<>();
            res.put(R.layout.item_pay_account, new int[]{R.id.rb_rv_pay_account, R.id.tv_pay_account_name, R.id.tv_pay_account});

            adapter = new CommonRecyclerViewAdapter<ShopListInfo.ShopInfo>(mApplication, shopInfoList, res) {
                @Override
                public int getItemReslaytouType(int position) {
                    return R.layout.item_pay_account;
                }

                @Override
                public void bindDataToItem(MyViewHolder holder, final ShopListInfo.ShopInfo data, final int position) {
                    RadioButton rb = (RadioButton) holder.mViews.get(R.id.rb_rv_pay_account);
                    TextView accountName = (TextView) holder.mViews.get(R.id.tv_pay_account_name);
                    TextView account = (TextView) holder.mViews.get(R.id.tv_pay_account);

                    account.setText(data.account_no);
                    accountName.setText(data.mct_name);
                    // Each bind recomputes the check from rbCheckedPosition, so a recycled holder
                    // never keeps a stale check.
                    rb.setChecked(rbCheckedPosition == position);
                    rb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasCheck = true;
                            ZMPayInfo.SHOPINFO = data;
                            ZMPayInfo.SHOP_NUMBER = data.mct_no;
                            // Example: with row 1 checked, tapping row 2 sets the index to 2 and
                            // rebinds every row, which unchecks row 1. Tapping row 2 again skips
                            // the refresh but still rewrites ZMPayInfo.
                            if (position != rbCheckedPosition) {
                                rbCheckedPosition = position;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Activity activity = mActivity.get();
                    // Sets ZMPayInfo.SHOPINFO but not SHOP_NUMBER or hasCheck, so opening the
                    // details alone does not allow moving on.
                    ZMPayInfo.SHOPINFO = shopInfoList.get(position);
                    if (activity != null) {
                        Intent intent = new Intent(activity, AccountDetailActivity.class);
                        intent.putExtra(AccountDetailActivity.INTENT_SHOPINFO, (Serializable) shopInfoList.get(position));
                        activity.startActivity(intent);
                    }
                }
            });
            mView.showRecyclerView(adapter);
        }
    }

    public void gotoGuideRegister1Activity(Activity activity) {
        // If no radio button was ever tapped, the call does nothing and shows no message.
        if (hasCheck) {
            Intent intent = new Intent(activity, GuideRegister1Activity.class);
            intent.putExtra(GuideRegister1Activity.INTENT_EXTRA_HIDE_SHOP, true);
            activity.startActivity(intent);
        }
    }
}
