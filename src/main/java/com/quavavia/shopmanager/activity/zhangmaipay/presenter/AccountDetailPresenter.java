/*
 * Loads the stores under one merchant number from the server and shows them as rows of name and
 * address. loadStoreListInfo sends the request through the shared Api object. On success it parses
 * the reply into StoreListInfo and hands it to requestRecyclerView, which builds an adapter and
 * passes it to the inherited view. Failures only show a toast, so the view gets no adapter.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import com.common.lib.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.AccountDetailContract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.StoreListInfo;
import com.quavavia.shopmanager.adapter.common.CommonRecyclerViewAdapter;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccountDetailPresenter extends BaseQuavaviaPresenter<AccountDetailContract.View, AccountDetailContract.Model> {

    /**
     * Held weakly so a pending request does not keep a finished Activity alive; the constructor
     * casts the view, so the view must be an Activity.
     */
    protected WeakReference<Activity> mActivity;
    protected boolean mIsProp = true;
    private Api mApi;

    public AccountDetailPresenter(AccountDetailContract.View view, AccountDetailContract.Model model) {
        super(view, model);
        mActivity = new WeakReference<Activity>((Activity) view);
        mApi = new Api(mActivity, ((Activity) view).getClass().getSimpleName());
        // Keeps the Api in step with mIsProp's default of true; setIsProp always changes both
        // together.
        mApi.setIsProp(mIsProp);
    }

    public void setIsProp(boolean isProp) {
        mIsProp = isProp;
        mApi.setIsProp(isProp);
    }

    public void loadStoreListInfo(String mct_no) {
        // A null or empty merchant number sends nothing and leaves the view unchanged.
        if (!TextUtils.isEmpty(mct_no)) {
            ParamsBuilder params = new ParamsBuilder()
                    .putDataParams("mct_no", mct_no);

            // The URL is stored on the shared Api object, so it is set right before each request.
            mApi.setURL("pingan-check/shop-list");

            mApi.accessNetWork(params.create(), new IOnFinishedListner() {
                @Override
                public void onExcuteResponseHandle(int result, JSONObject response) {
                    if (result == SUCCESS) {
                        // optString yields an empty string when data is missing, and Gson parses
                        // that to null, so requestRecyclerView then returns early.
                        String data = response.optString("data");
                        StoreListInfo storeListInfo = new StoreListInfo();
                        // The anonymous TypeToken subclass keeps the generic element type that
                        // erasure would drop, so Gson builds StoreInfo objects instead of maps.
                        Type type = new TypeToken<ArrayList<StoreListInfo.StoreInfo>>() {
                        }.getType();
                        storeListInfo.storeList = new Gson().fromJson(data, type);
                        requestRecyclerView(storeListInfo);

                    } else if (result == FAIL) {
                        ToastUtils.shortShow("商户信息请求失败");
                    } else if (result == ERROR) {
                        ToastUtils.shortShow("商户信息请求失败");
                    }
                }
            });
        }
    }

    private void requestRecyclerView(StoreListInfo storeListInfo) {
        if (storeListInfo == null || storeListInfo.storeList == null) {
            return;
        }
        List<StoreListInfo.StoreInfo> dataList = storeListInfo.storeList;
        // Maps the single row layout to the view ids the adapter looks up in each holder's mViews;
        // getItemReslaytouType always returns this layout.
        SparseArray<int[]> res = new SparseArray<>();
        res.put(R.layout.item_shop_info, new int[]{R.id.tv_shop_name, R.id.tv_shop_address});

        final CommonRecyclerViewAdapter<StoreListInfo.StoreInfo> adapter =
                new CommonRecyclerViewAdapter<StoreListInfo.StoreInfo>(mApplication, dataList, res) {

                    @Override
                    public int getItemReslaytouType(int position) {
                        return R.layout.item_shop_info;
                    }

                    @Override
                    public void bindDataToItem(MyViewHolder holder, StoreListInfo.StoreInfo data, final int position) {
                        TextView shopName = (TextView) holder.mViews.get(R.id.tv_shop_name);
                        TextView shopeAddress = (TextView) holder.mViews.get(R.id.tv_shop_address);
                        shopName.setText(data.shop_full_name);
                        shopeAddress.setText(data.address);
                    }
                };
        mView.showRecyclerView(adapter);
    }
}
