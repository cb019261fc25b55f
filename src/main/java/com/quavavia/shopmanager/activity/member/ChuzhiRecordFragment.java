/*
 * Shows a member's stored-value history as a paged list. onCreateView builds request parameters
 * from the Member in the fragment arguments. loadData then fetches one page from
 * member/money-logs, using the page number kept by RecordListFragment. Each response's data.list
 * is parsed with Gson into Money records, which replace the adapter's data on refresh or are
 * appended otherwise. The adapter renders each record's type, time, change in balance, remaining
 * balance, order code and operator.
 */
package com.quavavia.shopmanager.activity.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.DateTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BindingViewHolder;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.ItemRecordScoreBinding;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 会员储值流水
 */
public class ChuzhiRecordFragment extends RecordListFragment {

    private MyAdapter mAdapter;

    private ParamsBuilder mParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry a Member under the key member. The page size of 10 set here
        // must match the size check in loadData.
        Member member = (Member) getArguments().getSerializable("member");
        mParams = new ParamsBuilder().putDataParams("member_id", member.member_id)
                .putDataParams("limit", 10);
        //Create basic layout
        View viewGroup = super.onCreateView(inflater, container, savedInstanceState);
        // mBinding is created by the parent's onCreateView, so the adapter can only be attached
        // after that call.
        mAdapter = new MyAdapter();
        mBinding.list.setAdapter(mAdapter);
        return viewGroup;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // The same ParamsBuilder is reused for every request, so only the page changes between
        // calls.
        mParams.putDataParams("page", mPage);
        ResponseOperator response = new ResponseOperator(getActivity()) {
            @Override
            protected void onSuccess(JSONObject response) {
                String list = response.optJSONObject("data").optString("list");
                Gson gson = new Gson();
                // Gson fills each Money by matching JSON keys to field names.
                List<Money> moneys = gson.fromJson(list, new TypeToken<ArrayList<Money>>() {
                }.getType());
                // A null parse result leaves the adapter as it was.
                if (moneys != null) {
                    if (isRefresh) {
                        mAdapter.setDataList(moneys);
                    } else {
                        mAdapter.addAll(moneys);
                    }
                }
                // A null page, or one shorter than the limit of 10, marks the end, so the list
                // stops asking for more.
                if (moneys == null || moneys.size() < 10) {
                    mBinding.list.setNoMore(true);
                }
                mBinding.list.updateUI();
            }
        };
        RequestBuilder builder = new RequestBuilder(getActivity(), "member/money-logs", mParams.create(), TAG , response);
        // The refresh flag goes to the request as well as to onSuccess, which uses it to choose
        // between replacing and appending.
        builder.setIsRefresh(isRefresh);
        builder.requestNet(1);
    }

    class MyAdapter extends BaseAdapter<Money> {

        private LayoutInflater mLayoutInflater;

        public MyAdapter() {
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemRecordScoreBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_record_score, parent, false);
            return new BindingViewHolder<>(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            Money record = mDataList.get(position);
            if (record != null) {
                ItemRecordScoreBinding binding = (ItemRecordScoreBinding) holder.getBinding();
                binding.title.setText(record.type_name);
                binding.time.setText(DateTools.getStrTimeYMDHM(String.valueOf(record.create_time)));
                String modifyStr;
                // The change always shows its sign. Positive amounts get a plus, and negative ones
                // keep their own minus. For example, 100.0 with 20.0 given reads +100.0(送20.0),
                // and -50.0 reads -50.0.
                if(record.inc_money>0){
                    modifyStr="+"+record.inc_money;
                }else {
                    modifyStr=""+record.inc_money;
                }
                if(record.give_money>0){
                    modifyStr=modifyStr+"("+"送"+record.give_money+")";
                }
                binding.modify.setText(modifyStr);// 修改值
                binding.surplus.setText(""+record.current_money); // 剩余余额
                // The originating shop is shown only for a head-shop user. Otherwise both its
                // label and its value are removed from the layout.
                if(AppApplication.getInstance().mUserModel.isHeaderShop()){
                    binding.shopName.setText(record.from_shop_name);
                    binding.shopName.setVisibility(View.VISIBLE);
                }else {
                    binding.labelShopName.setVisibility(View.GONE);
                    binding.shopName.setVisibility(View.GONE);
                }
                binding.no.setText(record.order_code);//单号
                binding.operator.setText(record.user_name);//操作人
            }
        }
    }

    /**
     * Field names must stay equal to the server's JSON keys, since the default Gson used in
     * loadData maps them by name.
     */
    class Money extends Base {
        long create_time;
        int from_shop_id;
        double inc_money;
        double give_money;
        int log_id;
        String order_code;
        double origin_money;
        String from_shop_name;
        int shop_user_id;
        String type_name;// 类型
        String user_name;//操作人
        double current_money;
    }

}
