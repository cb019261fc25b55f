/*
 * Shows the stock change records of one goods item, passed in as the "goods" extra, and lets the
 * user narrow them by change type and date range. onCreate checks the extra and calls init, which
 * builds the list and the filter popup before the first load through GoodRecordDetailPresenter.
 * Every load passes goods id, change type, start date, end date and page, and the presenter
 * answers through the IGoodsRecordView callbacks. Pull-to-refresh, filter confirm or reset, and a
 * new date range all set isRefresh and page 1 so the next success replaces the list, while
 * load-more raises the page and appends.
 */
package com.quavavia.shopmanager.activity.warehouse;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.PopupWindowUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsRecordView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodRecordDetailPresenter;
import com.quavavia.shopmanager.activity.main.BottomDatePickerActivity;
import com.quavavia.shopmanager.activity.warehouse.enums.InventoryOptEnum;
import com.quavavia.shopmanager.adapter.GoodsStatusAdapter;
import com.quavavia.shopmanager.adapter.RecordExpandAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsRecord;
import com.quavavia.shopmanager.databinding.ActivityGoodsInventoryDetailBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryChangeStatusBinding;
import com.quavavia.shopmanager.widget.PopuView;
import com.quavavia.shopmanager.widget.ZMGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 进销存详情
 */

public class GoodsInventoryDetailActivity extends CommonActivity implements PopuView.PopuItemListener, IGoodsRecordView {
    private ActivityGoodsInventoryDetailBinding mBinding;
    private Goods mGoods;
    private PopupWindow mPopupWindow;
    private ViewInventoryChangeStatusBinding mViewInventoryChangeStatusBinding;
    private ZMGridView mGoodsStatusGridView;
    private GoodsStatusAdapter mGoodsStatusAdapter;
    private TextView mResetTv;
    private TextView mConfirmTv;
    /**
     * Set in initView to the first entry of whichever change-type list applies, and used as the
     * popup's initial selection.
     */
    private IEnum mInventoryStatusEnum;
    private IEnum[] mInventoryStatusIEnumList;
    private GoodRecordDetailPresenter mGoodRecordDetailPresenter;

    /**
     * One-based page of the last request; load-more raises it and a failed load-more steps it
     * back.
     */
    private int mPage = 1;
    /**
     * Grid index of the last confirmed filter, restored when the popup is closed by tapping its
     * background.
     */
    private int mStatusIndex;

    /**
     * Change type sent with every load; it stays 0 until a filter is confirmed or reset.
     */
    private int mChangeFrom = 0;

    private RecordExpandAdapter mDataAdapter = null;
    private Date mStartDate;
    private Date mEndDate;

    // 是否有更多数据
    private boolean hasMore = false;

    // 分页列表
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Tells the success callback whether to replace the list or append to it.
     */
    private boolean isRefresh = true; // 判断刷新
    /**
     * Read from the "from_detail" extra; when true, initView swaps in a different empty-list
     * message.
     */
    private boolean isComeFromDetail = false;  // 判断是否是从详情界面进来，默认为false

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_inventory_detail,
                null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an intent or a goods extra the screen closes at once, so init and every later
        // load can rely on mGoods.
        if (getIntent() != null) {
            mGoods = (Goods) getIntent().getSerializableExtra("goods");
            isComeFromDetail = getIntent().getBooleanExtra("from_detail",false);
            if (mGoods == null) {
                finish();
            } else {
                mBaseView.setCenterText(mGoods.goods_name);
                mBaseView.setRightTitle(R.string.type_filter);
                mBaseView.registerRightAreaListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the window alpha to 0.5 while the filter popup is shown;
                        // mPopupWindow exists by then because init runs right after this listener
                        // is registered.
                        AppApplication.getInstance().setWindowAlpha(GoodsInventoryDetailActivity.this, 0.5f);
                        mPopupWindow.showAsDropDown(mBinding.headerLine, Gravity.TOP, 0, 0);
                    }
                });
                init();
            }
        } else {
            finish();
        }

    }

    @Override
    public void loadNetData() {

    }

    private void init() {
        // initView must run first, since it creates the adapter and popup that the load and its
        // callback use.
        initView();
        // The default range runs from DateTools.getFirstMonday() to now, and the label set below
        // shows the same two dates.
        mStartDate = DateTools.getFirstMonday();
        mEndDate = new Date();
        mGoodRecordDetailPresenter = new GoodRecordDetailPresenter(this, this, TAG);
        // The first load uses change type 0, page 1 and no progress dialog.
        mGoodRecordDetailPresenter.load(mGoods.goods_id, mChangeFrom, mStartDate, mEndDate, mPage, false);//加载数据
        mBinding.cbDate.setText(getString(R.string.time_range, DateTools.DateToYMDStrOthers(mStartDate), DateTools
                .DateToYMDStrOthers(mEndDate)));
    }

    private void initView() {

        mDataAdapter = new RecordExpandAdapter(this, mBinding.list);
        mDataAdapter.setMode(1);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mBinding.list.setAdapter(mLRecyclerViewAdapter);

        //初始化分割线
        final DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen
                .ware_record_divider_height).setPadding(0).setColorResource(R.color.bg_main).build();
        mBinding.list.addItemDecoration(divider);
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        mBinding.list.setRefreshProgressStyle(22);
        mBinding.list.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // 下拉刷新
        mBinding.list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh returns to page 1 and keeps the current change type and dates.
                isRefresh = true;
                mPage = 1;
                mGoodRecordDetailPresenter.load(mGoods.goods_id, mChangeFrom, mStartDate, mEndDate, mPage, false);
            }
        });
        mBinding.list.setLoadMoreEnabled(true);
        // 上拉加载
        mBinding.list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore reflects the last page that came back; once it is false, pulling up only
                // shows the no-more footer.
                if (hasMore) {
                    isRefresh = false;
                    mPage++;

                    mGoodRecordDetailPresenter.load(mGoods.goods_id, mChangeFrom, mStartDate, mEndDate, mPage, false);
                } else {
                    mBinding.list.setNoMore(true);
                }
            }
        });

        // 选择流水类型
        mViewInventoryChangeStatusBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_inventory_change_status, null, false);
        View popupWindowView = mViewInventoryChangeStatusBinding.getRoot();
        // Head shops and branch shops get different lists of change types to filter by.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()){ //总店
            mInventoryStatusIEnumList = InventoryOptEnum.getStockChangeEnums();

        }else{ //分店
            mInventoryStatusIEnumList = InventoryOptEnum.getShopStockChangeEnums();

        }
        mInventoryStatusEnum = mInventoryStatusIEnumList[0];
        mGoodsStatusGridView = (ZMGridView) popupWindowView.findViewById(R.id.inventory_status_view);
        mGoodsStatusAdapter = new GoodsStatusAdapter(this, mInventoryStatusIEnumList, mInventoryStatusEnum);
        mGoodsStatusGridView.setAdapter(mGoodsStatusAdapter);
        mGoodsStatusGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a cell only moves the highlight; nothing loads until confirm or reset.
                mGoodsStatusAdapter.setIEnumIndex(position);
            }
        });
        TextView tvBg = (TextView) popupWindowView.findViewById(R.id.bg);
        tvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the panel discards the pending choice by restoring the last
                // confirmed index.
                mGoodsStatusAdapter.setIEnumIndex(mStatusIndex);
                mPopupWindow.dismiss();
            }
        });
        mResetTv = (TextView) popupWindowView.findViewById(R.id.reset);
        mResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoodsStatusAdapter.setIEnumIndex(0);
                mStatusIndex = mGoodsStatusAdapter.getSelectedIndex();

                // The chosen enum's value must be an integer string, or Integer.parseInt throws a
                // NumberFormatException here.
                mChangeFrom = Integer.parseInt(mGoodsStatusAdapter.mIEnum.getValue());
                isRefresh = true;
                mPage = 1;
                // Filter changes load with a progress dialog, unlike refresh and load-more.
                mGoodRecordDetailPresenter.load(mGoods.goods_id, mChangeFrom, mStartDate, mEndDate, mPage, true);
                mPopupWindow.dismiss();
            }
        });
        mConfirmTv = (TextView) popupWindowView.findViewById(R.id.commit);
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusIndex = mGoodsStatusAdapter.getSelectedIndex();

                mChangeFrom = Integer.parseInt(mGoodsStatusAdapter.mIEnum.getValue());
                isRefresh = true;
                mPage = 1;
                mGoodRecordDetailPresenter.load(mGoods.goods_id, mChangeFrom, mStartDate, mEndDate, mPage, true);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = PopupWindowUtils.createPopupWindowNoBg(this, popupWindowView, LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 触摸事件
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's own handling.
                return false;
            }
        });
        mPopupWindow.setAnimationStyle(R.style.popup_window_style);
        // The data-bound layout calls Handler.dateSelect from the date control.
        mBinding.setHandler(new Handler());

        // 从详情界面进来时设置不同的空数据提示文字
        if (isComeFromDetail) {
            mBinding.emptyTips.setText(R.string.no_jinxiaocun_record_lable);
        }
    }

    @Override
    public void onItemClcik(IEnum data) {

    }

    @Override
    public void loadGoodsRecordSuccessUpdateUI() {
        // Ends the pull-to-refresh indicator before the result is applied.
        mBinding.list.refreshComplete();
        if (mGoodRecordDetailPresenter.mIModel.getData() != null && mGoodRecordDetailPresenter.mIModel.getData().list != null && mGoodRecordDetailPresenter.mIModel.getData()
                .list.size() > 0) {
            mBinding.empty.setVisibility(View.GONE);


            // hasMore is taken from a page that has rows. An empty page clears it below.
            hasMore = mGoodRecordDetailPresenter.mIModel.getData().has_more;
            List<GoodsRecord> goodsRecordList = new ArrayList<GoodsRecord>();
            goodsRecordList.addAll(mGoodRecordDetailPresenter.mIModel.getData().list);

            List<GoodsRecord> result = new ArrayList<GoodsRecord>();
            // Each record becomes two rows, the record itself followed by a child row, so a page
            // of 10 records yields 20 adapter rows.
            for (GoodsRecord record : goodsRecordList){



                result.add(record);

                GoodsRecord childGoodRecord = new GoodsRecord();
                // 因为已经赋值了所以需要手动更改getItemViewType,以判断是哪个类型
                childGoodRecord.ItemType = record.change_from + record.ItemType;
                // The child carries only the change type and the inventory before and after the
                // change.
                childGoodRecord.change_from = record.change_from;
                childGoodRecord.origin_inventory = record.origin_inventory;
                childGoodRecord.current_inventory = record.current_inventory;
                result.add(childGoodRecord);


            }
            if (isRefresh) {
                mDataAdapter.setDataList(result);
            } else {
                mDataAdapter.addDataList(result);
            }

        } else {

            hasMore = false;
            // An empty first page clears the list and shows the empty view; an empty later page
            // keeps the rows already shown.
            if (isRefresh) {
                mDataAdapter.setDataList(new ArrayList<GoodsRecord>());
                mBinding.empty.setVisibility(View.VISIBLE);
            } else {
                mBinding.empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadGoodsRecordFailUpdateUI() {
        mBinding.list.refreshComplete();
        // Undoes the page raised by a failed load-more: if page 3 fails, mPage returns to 2 and
        // the next pull asks for 3 again; a failed refresh stays on page 1.
        if (!isRefresh && mPage > 1) {
            mPage--;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Matches the request code used in Handler.dateSelect.
            case 0x3f2:
                if (resultCode == RESULT_OK) {
                    // Dates come back as "yyyy/MM/dd" strings; if one fails to parse, the earlier
                    // date stays in use while the label below still shows the returned text.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    String start = data.getExtras().getString("start");
                    String end = data.getExtras().getString("end");
                    try {
                        mStartDate = sdf.parse(start);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        mEndDate = sdf.parse(end);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    mBinding.cbDate.setText(getString(R.string.time_range, start, end));

                    // A new range restarts from page 1 with a progress dialog and keeps the
                    // current change type.
                    isRefresh = true;
                    mPage = 1;
                    mGoodRecordDetailPresenter.load(mGoods.goods_id, mChangeFrom, mStartDate, mEndDate, mPage, true);

                }
                break;

        }
    }

    /**
     * Click handler bound into the layout through setHandler in initView.
     */
    public class Handler {
        public void dateSelect(View view) {
            Intent intent = new Intent(GoodsInventoryDetailActivity.this, BottomDatePickerActivity.class);
            intent.putExtra("start", DateTools.DateToYMDStr(mStartDate));
            intent.putExtra("end", DateTools.DateToYMDStr(mEndDate));
            // Besides the current range, the picker receives today's date under the "mMaxDate"
            // key.
            intent.putExtra("mMaxDate", DateTools.DateToYMDStr(new Date()));
            startActivityForResult(intent, 0x3f2);
            // The chosen range comes back in onActivityResult under the same request code.
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }
    }

}
