/*
 * Shows a paged, pull-to-refresh list of shop messages for the message type passed in the fragment
 * arguments, and opens an order detail screen when an online-order message is tapped. onCreateView
 * inflates the recycler layout, reads the type, builds the presenter, wires the adapter and
 * listeners, and requests the first page. Refresh and load-more both go through loadNetData, which
 * sends the recycler's current page to the presenter. The presenter then calls the success or fail
 * method, and success replaces the list on the first page and appends it on later pages.
 */
package com.quavavia.shopmanager.activity.message.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.message.enums.MessageTypeEnum;
import com.quavavia.shopmanager.activity.message.iView.ShopMessageListView;
import com.quavavia.shopmanager.activity.message.presenter.ShopMessageListPresenter;
import com.quavavia.shopmanager.activity.shop.ShopOnlinOrderDetailActivity;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.MessageAdapter;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.MessageModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.ZmDividerDecoration;

public class BaseMessageListFragment extends BaseV4Fragment implements ShopMessageListView, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, BaseAdapter.OnItemClickListener {
    protected MessageAdapter mAdapter;
    protected ShopMessageListPresenter mPresenter;
    protected IEnum mSelectedEnum;
    protected ViewZmrecyclerViewBinding mBinding;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the returned root is left for the
        // fragment system to attach.
        mBinding=DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_zmrecycler_view, null, false);
        // The order matters: initView and loadNetData both need the binding, and loadNetData also
        // needs mPresenter and mSelectedEnum set by initData.
        init();
        return mBinding.getRoot();
    }

    private void init(){
        initData();
        initView();
        loadNetData();
    }

    private void initData(){
        // The fragment must be created with arguments holding an IEnum under "enum_key"; otherwise
        // this line throws before any view is wired.
        mSelectedEnum= (IEnum) getArguments().getSerializable("enum_key");
        mPresenter = new ShopMessageListPresenter(this, mActivity, TAG);
    }

    protected void initView() {
        mAdapter = new MessageAdapter(mActivity);
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.addItemDecoration(ZmDividerDecoration.getDividerDecoration(mActivity));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        MessageModel model=mAdapter.getItem(position);
        Intent intent=new Intent();
        OrderModel orderModel;
        // Only online-order messages lead anywhere, and a tap on any other type does nothing; the
        // message's item_id is used as the order id.
        if (MessageTypeEnum.ONLINE_ORDER.equals(mSelectedEnum)){
            orderModel=new OrderModel();
            orderModel.order_id=model.item_id;
            intent.putExtra("order",orderModel);
            intent.setClass(mActivity,ShopOnlinOrderDetailActivity.class);
            startActivity(intent);
        }
    }

    public void forceOnRefresh() {
        mBinding.recyclerView.onRefresh(true);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // When the recycler reports no further pages, no request is sent and the recycler is
        // marked as having no more.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    /**
     * The recycler owns the paging state: the page number comes from its mPage field, and its
     * prompt flag is copied to the presenter before each request.
     */
    protected void loadNetData(){
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mPresenter.load(mBinding.recyclerView.mPage,mSelectedEnum);
    }


    @Override
    public void loadShopMessageListSuccessUpdateUI() {
        // The presenter sets its model before calling this method, so getIModel is non-null here,
        // but the parsed list inside it may be null.
        ListModel<MessageModel> listModel=mPresenter.getIModel().getData();
        // A null list model counts as no more pages.
        mBinding.recyclerView.refreshComplete(listModel==null?false:listModel.has_more);
        if (listModel!=null){
            // The first page replaces the adapter's data so a refresh drops old rows, and later
            // pages are appended.
            if (mBinding.recyclerView.isFirstPage()){
                mAdapter.setDataList(listModel.list);
            }else{
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadShopMessageListFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }
}
