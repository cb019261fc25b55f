/*
 * Shows a member's purchase records as a paged list and opens a bottom popup with the goods of a
 * tapped record. The refresh and load-more handlers set isRefresh and mPage, then ask
 * BuyRecordPresenter for that page. The IBuyRecordView callbacks read the presenter's model data
 * and either replace or extend the adapter's rows, chosen by the same isRefresh flag. hasMore,
 * updated on each successful response, decides whether load-more fetches another page or marks the
 * list finished.
 */
package com.quavavia.shopmanager.activity.member.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.lib.utils.PopupWindowUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.member.IView.IBuyRecordView;
import com.quavavia.shopmanager.activity.member.presenter.BuyRecordPresenter;
import com.quavavia.shopmanager.adapter.MemberBuyRecordAdapter;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.FragmentConsumptionRecordBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.ButtomGoodsView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.List;

public class ConsumptionRecordFragment extends BaseV4Fragment implements IBuyRecordView,
        ButtomGoodsView.onClickListener,MemberBuyRecordAdapter.OnItemClickLinster{

    private FragmentConsumptionRecordBinding mBinding;
    private BuyRecordPresenter mBuyRecordPresenter;
    private PopupWindow mPop;// popWindow 弹窗
    /**
     * 下方商品详情视图
     */
    private ButtomGoodsView mBottomKeyView;

    private MemberBuyRecordAdapter mMemberBuyRecordAdapter;

    /**
     * Page being requested; the first load and each refresh use 1.
     */
    private int mPage = 1;
    /**
     * Set by the handlers before each request and read by the callbacks, so it must match the
     * request in flight.
     */
    private boolean isRefresh = true;
    /**
     * False until a response says more pages exist, so load-more does nothing before the first
     * success.
     */
    private boolean hasMore = false;
    /**
     * Comes from the "member" argument; while null, no request is ever made.
     */
    private Member member;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated with no parent; the root is returned to the fragment manager for attaching.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_consumption_record, null, false);
        init();
        return mBinding.getRoot();
    }

    /**
     * description:初始化view
     */
    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            member = (Member) bundle.getSerializable("member");
        }
        // The presenter is given this fragment as its view, so results arrive through the
        // IBuyRecordView methods below.
        mBuyRecordPresenter = new BuyRecordPresenter(this, getActivity(), TAG);
        mMemberBuyRecordAdapter = new MemberBuyRecordAdapter(getActivity(), this);

        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.list.setAdapter(mMemberBuyRecordAdapter);
        final DividerDecoration divider =
                new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.card_default_divider_height)
                        .setPadding(0.0f).setColorResource(R.color.bg_main).build();
        mBinding.list.addItemDecoration(divider);
        //下拉刷新
        mBinding.list.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override public void onRefresh() {
                // Set before the request so the success callback replaces rows rather than
                // appending.
                isRefresh = true;
                mPage = 1;
                if (member != null){
                    mBuyRecordPresenter.loadBuyRecord(member.member_id, mPage, isRefresh);
                }
            }
        });
        //上拉加载更多
        mBinding.list.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override public void onLoadMore() {
                // When hasMore is false, no request is sent and the list only shows its no-more
                // state.
                isRefresh = false;
                if(hasMore){
                    // Raised before the request; a failure steps it back down.
                    mPage++;
                    if(member != null){
                        mBuyRecordPresenter.loadBuyRecord(member.member_id, mPage, isRefresh);
                    }
                }else{
                    mBinding.list.setNoMore(true);
                }
            }
        });
        mBinding.list.getEmptyText().setText(R.string.no_buy_record_lable);

        if(member != null){
            // The field isRefresh already starts true, so the first result replaces rows like a
            // refresh.
            mBuyRecordPresenter.loadBuyRecord(member.member_id, mPage, true);
        }
    }

    /**
     * Builds the goods popup the first time a record is tapped; later taps only reset its data.
     * The popup covers the full screen and slides from the bottom.
     */
    private void initPopu(List<Goods> goodsList) {
        mBottomKeyView = new ButtomGoodsView(getActivity());
        // The close callback can only come from this view, and mPop is assigned just after, so
        // onClose always finds a popup.
        mBottomKeyView.setOnClickListener(this);
        mBottomKeyView.setData(ResourceUtils.getStringAsId(R.string.buy_record_detail), goodsList, false);
        mPop = PopupWindowUtils.createPopupWindow(getActivity(), mBottomKeyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.popwin_anim_bottom_style);
    }

    /**
     * Ends the refresh indicator before applying data. hasMore is kept from the last response that
     * carried data.
     */
    @Override public void loadBuyRecordListSuccessUpdateUI() {
        mBinding.list.refreshComplete();
        if( mBuyRecordPresenter.mIModel.getData() != null){
            hasMore = mBuyRecordPresenter.mIModel.getData().has_more;
        }
        // A non-empty page replaces rows on refresh and is appended on load-more. An empty or
        // missing page clears the list only on refresh, so an empty later page leaves the earlier
        // rows.
        if(mBuyRecordPresenter.mIModel.getData() != null && mBuyRecordPresenter.mIModel.getData().list != null && mBuyRecordPresenter.mIModel.getData().list.size() >0){
            if(isRefresh){
                mMemberBuyRecordAdapter.setDataList(mBuyRecordPresenter.mIModel.getData().list);
            }else{
                mMemberBuyRecordAdapter.addAll(mBuyRecordPresenter.mIModel.getData().list);
            }
        }else{
            if(isRefresh){
                mMemberBuyRecordAdapter.clear();
            }
        }
        // Lets the list update its empty or content state after the adapter changed.
        mBinding.list.updateUI();
    }

    @Override public void loadBuyRecordListFailUpdateUI() {
        // Stops the indicators; a failed load-more steps mPage back so a retry asks for the same page.
        if(!isRefresh){
            mPage--;
        }
        mBinding.list.refreshComplete();
        mBinding.list.updateUI();
    }

    /**
     * Taps on single goods in the popup are ignored.
     */
    @Override public void onItemClick(Goods iKeyModel) {
    }

    @Override public void onClose() {
        mPop.dismiss();
    }

    @Override
    public void OnRecordItemClick(List<Goods> goodsList) {
        // The first tap creates the popup with these goods; later taps put the new goods into the
        // existing view.
        if(mPop == null){
            initPopu(goodsList);
        }else{
            mBottomKeyView.setData(ResourceUtils.getStringAsId(R.string.buy_record_detail), goodsList, false);
        }
        // Toggles the popup: a tap while it is showing closes it, and otherwise it opens anchored
        // to topLine at the bottom.
        if(mPop.isShowing()){
            mPop.dismiss();
        }else{
            mPop.showAtLocation(mBinding.topLine, Gravity.BOTTOM, 0, 0);
        }
    }
}
