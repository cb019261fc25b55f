/*
 * Shows a paged supplier list that can be filtered by keyword, supplier type and goods category,
 * using one presenter for the list and one for the category tree. init sets up the presenters and
 * adapter, builds the two type views and starts the category load. The returned category tree
 * becomes picker data, which redirectType passes to BottomPickerActivity. Every list request goes
 * through loadNetData, which reads the current keyword, page, type and category id; the presenter
 * then calls the success or fail handler, which replaces or appends adapter rows. Results from the
 * picker and from the detail screen return through onActivityResult and trigger a refresh.
 */
package com.quavavia.shopmanager.activity.supplier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.fragment.BaseSupplierListFragment;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierListView;
import com.quavavia.shopmanager.activity.supplier.SupplierDetailActivtiy;
import com.quavavia.shopmanager.activity.supplier.SupplierListActivity;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierStatusEnum;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierTypeEnum;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierListPresenter;
import com.quavavia.shopmanager.adapter.SupplierListDataAdapter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.TypeView;

import java.util.LinkedList;
import java.util.List;

/**
 * 供应商列表Fragment
 */
public class SupplierListFragment extends BaseSupplierListFragment implements ISupplierListView, IGoodsTypeView {
    /**
     * Category id sent with each list request; it is null until the picker returns an entry with
     * an id, and null again when neither the chosen child nor its parent has one, in which case
     * the label shows the "all" string.
     */
    protected Integer mGoodsTypeId;
    //商品分类数据
    private List<GoodsCate> mGoodsCate;
    /**
     * Stays null until init runs, which is why setUserVisibleHint checks it before loading.
     */
    protected SupplierListPresenter mPresenter;
    //商品分类
    protected GoodsTypePresenter mGoodsTypePresenter;

    /**
     * 分类视图
     */
    protected TypeView mTypeView;

    /**
     * If this is called before init, mPresenter is null and nothing loads here. After init it
     * loads only while mIsFirst is still set, because loadNetData clears that flag, so later
     * visibility changes do not reload.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (mPresenter != null) {
            //是否真正显示给用户
            if(mIsVisibleToUser && mIsFirst) {
                loadNetData();
            }
        }
    }

    @Override
    protected void init() {
        // initData runs before the base setup so the selected type, presenter and adapter already
        // exist; initView runs last because it fills mTypeEnumView and the recycler's empty state.
        initData();
        super.init();
        initView();
    }

    private void initData() {
        // The list starts with no supplier-type filter.
        mSelectedEnum = SupplierTypeEnum.ALL;
        mPresenter = new SupplierListPresenter(this, mActivity, TAG);
        mAdapter = new SupplierListDataAdapter(mActivity);
    }

    @Override
    protected void initTypeView() {
        // The category trigger and the supplier-type selector get equal weight, so they share the
        // row evenly. The row is inserted at index 1 of mBinding.llv, just after its first child.
        mTypeView = new TypeView(mActivity);
        mTypeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        mTypeView.getBinding().tvType.setText(R.string.supplier_type);
        mTypeView.getBinding().tvArrow.setBackgroundResource(R.mipmap.function_icon_open);
        // Tapping the category area opens the bottom picker through redirectType.
        mTypeView.getBinding().llvContentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectType();
            }
        });

        mTypeEnumView = new TypeView(mActivity);
        mTypeEnumView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        LinearLayout layout = new LinearLayout(mActivity);
        layout.setDividerDrawable(ResourceUtils.getDrawableAsId(R.drawable.divider_line_vertical));
        // The divider appears only between the two type views.
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(params);
        layout.addView(mTypeView);
        layout.addView(mTypeEnumView);
        mBinding.llv.addView(layout, 1);
    }

    @Override
    protected void initSearchView(String hintText) {
        // Both type views are registered as union views of the search view; what that does happens
        // inside the search view.
        super.initSearchView(hintText);
        //联合视图
        View[] views = {mTypeView, mTypeEnumView};
        mSearchView.setUnionViews(views);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Casts mActivity to SupplierListActivity, so this fragment must be hosted by that
        // activity; the activity's header view is passed along with the type values and the
        // current selection.
        mTypeEnumView.setData(SupplierTypeEnum.values(), mSelectedEnum, ((SupplierListActivity) mActivity).mBaseView.getHeaderView());
        mBinding.recyclerView.getEmptyIcon().setImageResource(R.mipmap.default_page_img_person);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_supplier);

        initGoodsTypeData();
    }

    /**
     * 初始化商品类型
     */
    private void initGoodsTypeData() {
        // The category list arrives later in loadTypeSuccessUpdateUI, and mData stays null until
        // then. The picker selection starts at the first parent and its first child, {0, 0}.
        mGoodsTypePresenter = new GoodsTypePresenter(this, mActivity, TAG);
        //加载商品类型
        mGoodsTypePresenter.loadGoodsCateList(1);
        mIndexs = new int[2];
        mIndexs[0] = 0;
        mIndexs[1] = 0;

    }

    /**
     * Picker rows built from mGoodsCate and sent as the "data" extra.
     */
    private LinkedList<PickerMode> mData;
    /**
     * Selected [parent, child] positions within mGoodsCate. They are sent to the picker as "index"
     * and replaced by the picker's result.
     */
    private int mIndexs[];

    /**
     * 重定向到商品分类列表Activity
     */
    private void redirectType() {
        // Request code 10003 is matched in onActivityResult. The picker receives the current
        // selection.
        Intent intent = new Intent(mActivity, BottomPickerActivity.class);
        intent.putExtra("data", mData);
        intent.putExtra("index", mIndexs);
        startActivityForResult(intent, 10003);
        mActivity.overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    //加载商品类型成功
    @Override
    public void loadTypeSuccessUpdateUI() {
        // If the response carries no data, the previous categories and picker rows are kept.
        if(mGoodsTypePresenter.mIModel.getData() != null) {
            mGoodsCate = mGoodsTypePresenter.mIModel.getData();
            mData = GoodsCate.assembleData(mGoodsCate);
        }
    }

    //加载商品类型失败
    @Override
    public void loadTypeFailUpdateUI() {

    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same path as every other load, using whatever page the
        // recycler view currently holds.
        loadNetData();
    }

    @Override
    protected void loadNetData() {
        // Clearing mIsFirst stops setUserVisibleHint from triggering another load. Status is
        // always SupplierStatusEnum.ALL here. With a non-empty mKeyword, the presenter sends only
        // keyword and page, so the type and category are ignored.
        mIsFirst = false;
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mPresenter.load(mKeyword, SupplierStatusEnum.ALL, mBinding.recyclerView.mPage, mSelectedEnum, mGoodsTypeId);
    }

    @Override
    public void onLoadMore() {
        // When the recycler reports no further pages, it is marked as finished and no request is
        // made.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    /**
     * 列表条目点击事件
     */
    @Override
    public void onItemClick(int position, View view) {
        // Opens the detail screen for the tapped row. Its Constant.REQUEST_SUPPLIER result comes
        // back through onActivityResult and refreshes the list.
        SupplierModel supplierModel = (SupplierModel) mAdapter.getItem(position);
        Intent intent = new Intent(mActivity, SupplierDetailActivtiy.class);
        intent.putExtra("supplier_model", supplierModel);      //供应商对象
        startActivityForResult(intent, Constant.REQUEST_SUPPLIER);
    }

    @Override
    public void onItemClickListener(IEnum item) {
        // Stores the chosen supplier type, passes it to the adapter, then refreshes so the next
        // request carries the new type.
        mSelectedEnum = item;
        mAdapter.setIEnum(mSelectedEnum);
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void loadSupplierListSuccessUpdateUI() {
        // A missing data body counts as no more pages and leaves the rows as they are. The first
        // page replaces the rows and later pages append; for example, page 1 with 20 suppliers
        // followed by page 2 with 20 gives 40 rows.
        ListModel<SupplierModel> listModels = mPresenter.getIModel().getData();
        boolean hasMore = listModels == null ? false : listModels.has_more;
        mBinding.recyclerView.refreshComplete(hasMore);
        if (listModels != null) {
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModels.list);
            } else {
                mAdapter.addAll(listModels.list);
            }
        }
    }

    @Override
    public void loadSupplierListFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    /**
     * 设置分类Label
     */
    private void setTypelable() {
        // Builds the label from the parent and child names at mIndexs; for example, {2, 0} uses
        // the third parent and that parent's first child.
        mTypeView.setData(ResourceUtils.getStringAsId(R.string.type_choice_label,
                mGoodsCate.get(mIndexs[0]).category_name,
                mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_name));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A result from the detail screen refreshes with
        // onRefresh(false), whose effect depends on the recycler view.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_SUPPLIER:
                    mBinding.recyclerView.onRefresh(false);
                    break;
                //分类选择界面返回
                case 10003:
                    // The picker returns its choice under "position". Only a two-element array is
                    // accepted; any other length leaves both the selection and the list unchanged.
                    int[] indexs = data.getIntArrayExtra("position");
                    if (indexs.length == 2) {
                        mIndexs = indexs;
                        // The child's id is used first, and the parent's id if the child has none.
                        // For example, a child id of null with a parent id of 5 filters by 5 and
                        // shows both names; if both are null, the label shows "all".
                        mGoodsTypeId = mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_id;
                        if(mGoodsTypeId == null) {
                            mGoodsTypeId = mGoodsCate.get(mIndexs[0]).category_id;
                            if(mGoodsTypeId == null) {
                                mTypeView.setData(ResourceUtils.getStringAsId(R.string.all));
                            }else {
                                setTypelable();
                            }
                        }
                        else {
                            setTypelable();
                        }
                        // Reloads the list using the new category id.
                        mBinding.recyclerView.onRefresh();
                    }
                    break;

                default:
                    break;
            }


        }
    }
}
