/*
 * Shows one member's score log as a paged list inside the RecordListFragment base. onCreateView
 * reads the member from the fragment arguments, fixes member_id and a page size of 10 in request
 * params kept for the fragment's lifetime, lets the base inflate its layout, then attaches
 * MyAdapter. loadData adds the base's current mPage, requests "member/score-logs", and on success
 * parses data.list into Score rows with Gson, replacing the rows on refresh and appending them
 * otherwise. A page shorter than 10 rows marks the list as having no more.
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
 * 积分记录
 */
public class JifenRecordFragment extends RecordListFragment {
    private MyAdapter mAdapter;
    private ParamsBuilder mParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Requires arguments holding a Member under "member".
        Member member = (Member) getArguments().getSerializable("member");
        // Built once and reused by every loadData call; only "page" is put again per request.
        mParams = new ParamsBuilder().putDataParams("member_id", member.member_id).putDataParams("limit", 10);

        // mParams is ready before the base call and mAdapter is created after it, once the base
        // has set mBinding.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        mAdapter = new MyAdapter();
        mBinding.list.setAdapter(mAdapter);

        return v;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        mParams.putDataParams("page", mPage);
        ResponseOperator operator = new ResponseOperator(getActivity()) {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                String jsonArray = jsonObject.optJSONObject("data").optString("list");
                // A missing "list" gives an empty string, for which Gson returns null; that is
                // then handled as an empty last page.
                List<Score> scores = new Gson().fromJson(jsonArray, new TypeToken<ArrayList<Score>>() {
                }.getType());

                if (scores != null) {
                    if (isRefresh) {
                        mAdapter.setDataList(scores);
                    } else {
                        mAdapter.addAll(scores);
                    }
                }

                // 10 must match the "limit" put in mParams: a page of 7 rows ends paging, while
                // exactly 10 leaves it open for another request.
                if (scores == null || scores.size() < 10) {
                    mBinding.list.setNoMore(true);
                }

                mBinding.list.updateUI();
            }
        };
        RequestBuilder builder = new RequestBuilder(getActivity(), "member/score-logs", mParams.create(), TAG, operator);
        builder.setIsRefresh(isRefresh);
        builder.requestNet(1);
    }

    /**
     * Gson fills these fields by name from the JSON keys, so renaming one stops it being read.
     */
    class Score extends Base {
        long create_time;
        double current_score;
        double inc_score;
        String order_code;
        String user_name;
        String type_name;
        double origin_score;

        int from_shop_id;
        String from_shop_name;
        int shop_user_id;
        int log_id;
        int type;
    }

    class MyAdapter extends BaseAdapter<Score> {
        private LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemRecordScoreBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_record_score, parent, false);
            return new BindingViewHolder<>(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            Score record = mDataList.get(position);
            if (record != null) {
                ItemRecordScoreBinding binding = (ItemRecordScoreBinding) holder.getBinding();

                binding.title.setText(record.type_name);
                binding.time.setText(DateTools.getStrTimeYMDHM(String.valueOf(record.create_time)));
                // For example 5.0 shows "+5.0", -3.0 shows "-3.0" and 0.0 shows "0.0" with no
                // sign.
                if (record.inc_score > 0) {
                    binding.modify.setText("+" + record.inc_score);
                } else {
                    binding.modify.setText(record.inc_score + "");
                }
                binding.surplus.setText(record.current_score + "");

                // The shop name shows only for a header shop; otherwise both the label and the
                // value are hidden.
                if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                    binding.shopName.setText(record.from_shop_name);
                    binding.shopName.setVisibility(View.VISIBLE);
                } else {
                    binding.labelShopName.setVisibility(View.GONE);
                    binding.shopName.setVisibility(View.GONE);
                }
                binding.no.setText(record.order_code);
                binding.operator.setText(record.user_name);
            }
        }
    }
}
