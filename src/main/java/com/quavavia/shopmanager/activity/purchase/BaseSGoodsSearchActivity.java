/*
 * Base screen for searching SGoods, with three lists in one layout: history records,
 * auto-suggestions while typing, and full search results. Typing schedules a delayed suggestion
 * request through the shared QuavaviaHandler. Submitting from the keyboard or tapping a history
 * record resets paging, clears results and calls loadSearchResult. Subclasses supply the record
 * account, the loaders and item-click behaviour, and initMore runs before the views are built. A
 * root layout listener treats a large drop in height as the keyboard opening and then brings back
 * the history list.
 */
package com.quavavia.shopmanager.activity.purchase;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.utils.StringUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.adapter.AutoSGoodsAdapter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SearchRecordAdapter;
import com.quavavia.shopmanager.adapter.SupplierGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.databinding.ActivityBaseSgoodsSearchBinding;
import com.quavavia.shopmanager.db.SearchRecordSqliteHelper;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public abstract class BaseSGoodsSearchActivity extends BaseActivity implements View.OnLayoutChangeListener {
	public ActivityBaseSgoodsSearchBinding mBinding;
	protected View activityRootView;
	public ZMRecyclerView mAutoRecyclerView = null;
	/**
	 * Last trimmed search text; the delayed suggestion request reads it when the message fires,
	 * not when it was scheduled.
	 */
	protected String mCurWord = "";
	/**
	 * When false, typing neither schedules suggestions nor shows the clear button.
	 */
	protected boolean isCanAutoSearch = true;
	protected int mCurrentPage = 1;
	public int mYunPage = 1;
	public boolean hasMore = false;
	public boolean hasYunMore = false;
	protected int screenHeight = 0;// 屏幕高度
	protected int keyHeight = 0;// 软件盘弹起后所占高度阀值
	/**
	 * Row last clicked in the suggestion or result list, -1 until one is clicked.
	 */
	protected int mSelectedPosition = -1;// 点击position

	protected abstract String getRecordAccount();

	protected abstract void initMore();

	protected abstract void autoSearchGoodsOnItemClick(int position, SGoods goods);

	protected abstract void searchResultGoodsOnItemClick(int position, SGoods goods);

	protected abstract void loadAutoSearchResult(String cur_word);

	protected abstract void loadSearchResult(String key_words, int page, boolean isYun);

	protected abstract void loadRecordsList(String account);

	public BaseAdapter mNormalGoodsSearchAdapter;
	public AutoSGoodsAdapter mAutoGoodsSearchAdapter;

	public SearchRecordAdapter mSearchRecordAdapter;

	/**
	 * Message code of the delayed suggestion request; every schedule and cancel in this class uses
	 * it.
	 */
	public final int AUTO_SEARCH = 2100;// 自动搜索提示

	private Handler mEventHandler;

	public OSupplier mSupplier;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_sgoods_search, null, false);
		mEventHandler = new Handler();
		// The binding receives this activity's inner Handler class, whose cancle and delete
		// methods serve as click targets, not android.os.Handler.
		mBinding.setHandler(mEventHandler);
		setContentView(mBinding.getRoot());
		init();
	}

	@Override
	protected void onDestroy() {
		// Drops a pending suggestion so loadAutoSearchResult cannot run after the screen is
		// destroyed.
		QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
		super.onDestroy();
	}

	private void init() {
		// Runs before initView, so fields a subclass sets here, such as mSupplier, are in place
		// when initSearchResultAdapter builds the result adapter.
		initMore();
		initView();
	}

	private void initView() {
		activityRootView = mBinding.root;
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();// 获取屏幕高度
		// Example: on a 1920-pixel screen the keyboard threshold is 640 pixels.
		keyHeight = screenHeight / 3;// 阀值设置为屏幕高度的1/3
		// 搜索列表
		initSearchResultAdapter();
		mBinding.goodsList.setAdapter(mNormalGoodsSearchAdapter);
		mBinding.goodsList.setLayoutManager(new LinearLayoutManager(this));
		mBinding.goodsList.setRefreshProgressStyle(22);
		mBinding.goodsList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
		mBinding.goodsList.setPullRefreshEnabled(false);
		// 搜索框监听
		mBinding.searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The Enter key on a hardware keyboard reports IME_NULL, so it submits too.
				if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_NEXT || actionId==EditorInfo.IME_NULL) {
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
					// Cancels a pending suggestion so it does not fire after the real search has
					// started.
					QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
					String recordName = v.getText().toString().trim();
					// Blank input only hides the keyboard; nothing is saved or searched.
					if (!recordName.equals("")) {
						saveRecord(recordName);
						// 开始搜索
						mCurWord = recordName;
						searchResultClear();
						mBinding.goodsList.mPage = 1;
						mYunPage = 1;
						// Each submitted search starts again from page 1, with the result list
						// cleared and both page counters reset.
						loadSearchResult(recordName, mBinding.goodsList.mPage, true);
					}
				}
				// Returning false leaves the editor's default handling of the action in place.
				return false;
			}
		});
		mBinding.searchView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable word) {
				mCurWord = word.toString().trim();
				if (!TextUtils.isEmpty(mCurWord)) {
					// Each change cancels the queued suggestion and queues a new one 1200 ms
					// later. Typing "a", "ab", "abc" quickly sends one request, for "abc", after
					// the last keystroke.
					if (isCanAutoSearch) {
						QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
						// 自动提示
						QuavaviaHandler.getInstance().sendEmptyMessageDelayed(AUTO_SEARCH, 1200, mHandler);
						mBinding.deleteSearch.setVisibility(View.VISIBLE);
					}
				} else {
					// Emptying the box hides the clear button and the suggestions and shows the
					// history again.
					mBinding.deleteSearch.setVisibility(View.GONE);
					mBinding.autoList.setVisibility(View.GONE);
					mAutoGoodsSearchAdapter.clear();
					mBinding.historyLayout.setVisibility(View.VISIBLE);
				}
			}
		});
		mBinding.deleteSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mBinding.searchView.setText("");
				mBinding.deleteSearch.setVisibility(View.GONE);
			}
		});
		mAutoGoodsSearchAdapter = new AutoSGoodsAdapter(this);
		mAutoRecyclerView = mBinding.autoList;
		mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAutoRecyclerView.setAdapter(mAutoGoodsSearchAdapter, false);
		mAutoRecyclerView.setLoadMoreEnabled(false);
		mAutoRecyclerView.setPullRefreshEnabled(false);
		DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.record_divider_height).setPadding(0f)
				.setColorResource(R.color.bg_main).build();
		mAutoRecyclerView.addItemDecoration(divider);
		// 自动提示的点击事件
		mAutoGoodsSearchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(int position, View v) {
				if (position >= 0) {
					mSelectedPosition = position;
					SGoods goods = mAutoGoodsSearchAdapter.getItem(position);
					autoSearchGoodsOnItemClick(position, goods);
				}
			}
		});
		// 历史纪录
		mSearchRecordAdapter = new SearchRecordAdapter(this);
		mBinding.historyList.setLayoutManager(new LinearLayoutManager(this));
		mBinding.historyList.setAdapter(mSearchRecordAdapter, false);
		mBinding.historyList.setPullRefreshEnabled(false);
		mBinding.historyList.setLoadMoreEnabled(false);
		mBinding.historyList.addItemDecoration(new MyDecoration(this, 1));
		mSearchRecordAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(int position, View v) {
				if (position >= 0) {
					SearchRecord item = mSearchRecordAdapter.getItem(position);
					if (item != null) {
						mCurrentPage = 1;
						searchResultClear();
						mBinding.goodsList.mPage = 1;
						mYunPage = 1;
						mCurWord = item.record_name;
						loadSearchResult(item.record_name, mCurrentPage, true);
					}
				}
			}
		});
		// 层布局监听
		activityRootView.addOnLayoutChangeListener(this);
		// History is loaded once here, and again whenever onLayoutChange sees the keyboard open on
		// an empty box.
		loadRecordsList(getRecordAccount());
	}

	protected void searchResultClear() {
		mNormalGoodsSearchAdapter.clear();
	}

	protected void initSearchResultAdapter() {
		mNormalGoodsSearchAdapter = new SupplierGoodsAdapter(this, mSupplier);
		mNormalGoodsSearchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(int position, View v) {
				if (position >= 0) {
					mSelectedPosition = position;
					SGoods item = (SGoods) mNormalGoodsSearchAdapter.getItem(position);
					searchResultGoodsOnItemClick(position, item);
				}
			}
		});
	}

	protected void saveRecord(String recordName) {
		SearchRecord record = new SearchRecord();
		record.record_name = recordName;
		record.account = getRecordAccount();

		SearchRecordSqliteHelper helper = new SearchRecordSqliteHelper(this);
		// An identical record is not saved twice, and the helper is closed either way.
		if (!helper.isExist(record)) {
			helper.saveRecord(record);
		}
		helper.close();
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// 现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
		if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight) && StringUtils.isEmpty(mBinding.searchView.getText().toString())) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mBinding.historyLayout.setVisibility(View.VISIBLE);
					mBinding.autoList.setVisibility(View.GONE);
					mBinding.goodsList.setVisibility(View.GONE);
					loadRecordsList(getRecordAccount());
				}
			});
		}
	}

	public class Handler {
		public void cancle(View view) {
			AppApplication.getInstance().closeKeyboard(BaseSGoodsSearchActivity.this, view);
			finish();
		}

		public void delete(View view) {
			SearchRecordSqliteHelper helper = new SearchRecordSqliteHelper(BaseSGoodsSearchActivity.this);
			// The list is cleared only when the database reports a deletion, so the screen keeps
			// matching the stored records.
			boolean isDeleted = helper.deleteAllRecord(getRecordAccount());
			if (isDeleted) {
				mSearchRecordAdapter.clear();
			}
			helper.close();
		}
	}

	private MessageHandler mHandler = new MessageHandler() {
		@Override
		public void handleMessage(Message msg) {
			// If the text was emptied before the 1200 ms delay ran out, no request is made.
			if (!StringUtils.isEmpty(mCurWord)) {
				loadAutoSearchResult(mCurWord);
			}
		}
	};
}
