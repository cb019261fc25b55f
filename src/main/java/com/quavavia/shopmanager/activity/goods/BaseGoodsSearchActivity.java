/*
 * Runs a goods search screen whose history list, suggestion list and result list are switched by
 * visibility. Typing schedules a suggestion load through the shared QuavaviaHandler under
 * AUTO_SEARCH, and onDestroy removes any that is still pending. The editor action or a history row
 * clears the results, resets both page counters to 1 and calls loadSearchResult. Clearing the box,
 * or a keyboard opening over an empty box, shows the history again and reloads it. onCreate binds
 * the Handler click target, then init runs initView, initMore and the first loadRecordsList in
 * that order.
 */
package com.quavavia.shopmanager.activity.goods;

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
import android.widget.Button;
import android.widget.TextView;

import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.utils.StringUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.adapter.AutoGoodsSearchAdapter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.NormalGoodsSearchAdapter;
import com.quavavia.shopmanager.adapter.SearchRecordAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.databinding.ActivityBaseGoodsSearchBinding;
import com.quavavia.shopmanager.db.SearchRecordSqliteHelper;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

/**
 * Goods search screen with three lists: search history, delayed suggestions while typing, and the
 * paged results (mRecyclerView). The result list, its adapters and the history are set up before
 * initMore, where subclasses create their presenters and load-more listener; subclasses supply the
 * account and the loading.
 */
public abstract class BaseGoodsSearchActivity extends BaseActivity implements View.OnLayoutChangeListener {
    public ActivityBaseGoodsSearchBinding mBinding;
    /**
     * Set from mBinding.root; this activity registers itself on it as the layout-change listener
     * at the end of initView.
     */
    protected View activityRootView;
    /**
     * Suggestion list (mBinding.autoList), backed by mAutoGoodsSearchAdapter with paging and pull
     * refresh turned off.
     */
    public ZMRecyclerView mAutoRecyclerView = null;
    /**
     * 结果列表，即 mBinding.goodsList
     */
    public LRecyclerView mRecyclerView;
    /**
     * Wraps mNormalGoodsSearchAdapter; result clicks go through this wrapper's listener, and its
     * positions index the inner adapter.
     */
    public LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * 搜索结果为空时的添加商品按钮，由子类从空视图中取得
     */
    protected Button mAddGoodsBtn;
    /**
     * Trimmed text of the search box. The delayed suggestion handler reads it when it fires.
     */
    protected String mCurWord = "";
    /**
     * When false, typing schedules no suggestion load and the clear button is not shown, though
     * mCurWord still follows the text; nothing in this class sets it.
     */
    protected boolean isCanAutoSearch = true;
    /**
     * Page of the result search; every new search, typed or from history, sets it back to 1 before
     * loadSearchResult.
     */
    protected int mCurrentPage = 1;
    /**
     * Page counter for loadYunGoodsResult, reset to 1 together with mCurrentPage on each new
     * search.
     */
    public int mYunPage = 1;
    public boolean hasMore = false;
    public boolean hasYunMore = false;
    protected int screenHeight = 0;// 屏幕高度
    protected int keyHeight = 0;// 软件盘弹起后所占高度阀值
    /**
     * Set by both the suggestion and the result click handlers, so it holds the position from
     * whichever list was clicked last.
     */
    protected int mSelectedPosition = -1;// 点击position

    /**
     * Account that keys the search history: saveRecord, loadRecordsList and the delete handler all
     * use it.
     */
    protected abstract String getRecordAccount();

    /**
     * Runs after initView, so the lists, the adapters and mRecyclerView already exist.
     */
    protected abstract void initMore();

    protected abstract void autoSearchGoodsOnItemClick(int position, Goods goods);

    protected abstract void searchResultGoodsOnItemClick(int position, Goods goods);

    /**
     * Called from mHandler once the delay passes, with the trimmed, non-empty word current at that
     * time.
     */
    protected abstract void loadAutoSearchResult(String cur_word);

    /**
     * Called here only for a new search, with page 1 and isShowDialog true, right after
     * searchResultClear.
     */
    protected abstract void loadSearchResult(String key_words, int page, boolean isShowDialog);

    protected abstract void loadYunGoodsResult(String key_words, int page);

    protected abstract void loadYunGoodsResult(String key_words, int page, boolean isShowDialog);

    /**
     * Called at start, when the box is emptied, and when the keyboard opens over an empty box.
     */
    protected abstract void loadRecordsList(String account);

    /**
     * Declared as BaseAdapter so an overriding initSearchResultAdapter can install another
     * adapter; the default click handler casts its items to Goods.
     */
    public BaseAdapter mNormalGoodsSearchAdapter;
    public AutoGoodsSearchAdapter mAutoGoodsSearchAdapter;

    public SearchRecordAdapter mSearchRecordAdapter;

    /**
     * Message id under which the delayed suggestion is sent and removed; removing it drops a
     * pending suggestion before it fires.
     */
    public final int AUTO_SEARCH = 2100;// 自动搜索提示

    /**
     * This is the nested click-handler class below, not android.os.Handler.
     */
    private Handler mEventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached; setContentView below attaches the root after
        // the click target is bound.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_goods_search, null, false);
        mEventHandler = new Handler();
        mBinding.setHandler(mEventHandler);
        setContentView(mBinding.getRoot());
        init();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so a suggestion scheduled in the last 1200 ms does not
        // reach loadAutoSearchResult after teardown.
        QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
        super.onDestroy();
    }

    private void init() {
        // The views and adapters exist before initMore, which adds listeners to them.
        initView();
        initMore();
        // First history load, so the history list is filled before anything is typed.
        loadRecordsList(getRecordAccount());
    }

    private void initView() {
        activityRootView = mBinding.root;
        // With a 1920-pixel-high display, keyHeight is 640; onLayoutChange treats a shrink of more
        // than 640 pixels as the keyboard opening.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();// 获取屏幕高度
        keyHeight = screenHeight / 3;// 阀值设置为屏幕高度的1/3
        // 搜索列表
        mRecyclerView = mBinding.goodsList;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setPullRefreshEnabled(false);
        initSearchResultAdapter();
        // 搜索框监听
        mBinding.searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the hardware Enter key. Returning false keeps the default editor
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Drops a pending suggestion so it cannot show up after an explicit search.
                    QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
                    // Trimmed, so "  tea " is saved and searched as "tea", and a box holding only
                    // spaces counts as blank.
                    String recordName = v.getText().toString().trim();
                    // Blank input is neither saved nor searched.
                    if (!recordName.equals("")) {
                        saveRecord(recordName);
                        // 开始搜索：两种来源的页码都从第一页开始
                        mCurWord = recordName;
                        // The old rows and the no-result view go before page 1 of the new word
                        // loads, so rows of the previous search are not shown under it.
                        searchResultClear();
                        mCurrentPage = 1;
                        mYunPage = 1;
                        loadSearchResult(recordName, mCurrentPage, true);
                    }
                }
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
                // Updated on every edit, whatever isCanAutoSearch is, because the delayed handler
                // reads the text current when it fires.
                mCurWord = word.toString().trim();
                // Suggestions load only after 1200 ms without typing.
                if (!TextUtils.isEmpty(mCurWord)) {
                    if (isCanAutoSearch) {
                        // Removing before sending restarts the delay on each keystroke: edits at 0
                        // ms and 500 ms leave one message, firing at 1700 ms with the second text.
                        QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
                        // 自动提示
                        QuavaviaHandler.getInstance().sendEmptyMessageDelayed(AUTO_SEARCH, 1200, mHandler);
                        mBinding.deleteSearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Empty text hides suggestions and results, and their empty pages, and shows history again, reloaded.
                    mBinding.deleteSearch.setVisibility(View.GONE);
                    mBinding.autoList.setVisibility(View.GONE);
                    // Stale suggestions are dropped along with hiding their list.
                    mAutoGoodsSearchAdapter.clear();
                    mBinding.autoList.getEmptyView().setVisibility(View.GONE);
                    mBinding.goodsList.setVisibility(View.GONE);
                    mBinding.emptyView.setVisibility(View.GONE);
                    mBinding.historyLayout.setVisibility(View.VISIBLE);
                    loadRecordsList(getRecordAccount());
                }
            }
        });
        mBinding.deleteSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged with an empty word, which hides the
                // lists and reloads the history.
                mBinding.searchView.setText("");
                mBinding.deleteSearch.setVisibility(View.GONE);
            }
        });
        mAutoGoodsSearchAdapter = new AutoGoodsSearchAdapter(this);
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
                    Goods goods = mAutoGoodsSearchAdapter.getItem(position);
                    autoSearchGoodsOnItemClick(position, goods);
                }
            }
        });
        // 历史纪录
        mSearchRecordAdapter = new SearchRecordAdapter(this);
        // Clicks are registered on this wrapper, and its positions index mSearchRecordAdapter
        // directly.
        LRecyclerViewAdapter historyAdapter = new LRecyclerViewAdapter(mSearchRecordAdapter);
        mBinding.historyList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.historyList.setAdapter(historyAdapter);
        mBinding.historyList.setPullRefreshEnabled(false);
        mBinding.historyList.setLoadMoreEnabled(false);
        mBinding.historyList.addItemDecoration(new MyDecoration(this, 1));
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A history search neither saves the keyword again nor writes it into the search
                // box, so mCurWord can differ from the box text until the next edit.
                if (position >= 0) {
                    SearchRecord item = mSearchRecordAdapter.getItem(position);
                    if (item != null) {
                        mCurrentPage = 1;
                        mYunPage = 1;
                        mCurWord = item.record_name;
                        searchResultClear();
                        loadSearchResult(item.record_name, mCurrentPage, true);
                    }
                }
            }
        });
        // 层布局监听
        activityRootView.addOnLayoutChangeListener(this);
    }

    /**
     * Overridable; both new-search paths call it before loadSearchResult.
     */
    protected void searchResultClear() {
        mNormalGoodsSearchAdapter.clear();
        // a new search has found nothing yet: the last search's no-result page goes
        mBinding.emptyView.setVisibility(View.GONE);
    }

    /**
     * Sets the result adapter on mRecyclerView, wrapped in mLRecyclerViewAdapter. Subclasses that
     * show other rows override this, or replace both in initMore.
     */
    protected void initSearchResultAdapter() {
        // Default result rows; the click handler below casts each item to Goods, so a replacement
        // adapter must hold Goods unless the handler is replaced too.
        mNormalGoodsSearchAdapter = new NormalGoodsSearchAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mNormalGoodsSearchAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0) {
                    mSelectedPosition = position;
                    Goods item = (Goods) mNormalGoodsSearchAdapter.getItem(position);
                    searchResultGoodsOnItemClick(position, item);
                }
            }
        });
    }

    /**
     * Opens and closes its own helper on each call; the keyword is stored under getRecordAccount()
     * as its account.
     */
    protected void saveRecord(String recordName) {
        SearchRecord record = new SearchRecord();
        record.record_name = recordName;
        record.account = getRecordAccount();

        SearchRecordSqliteHelper helper = new SearchRecordSqliteHelper(this);
        // Saves the same keyword only once per account.
        if (!helper.isExist(record)) {
            helper.saveRecord(record);
        }
        helper.close();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight) && StringUtils.isEmpty(mBinding.searchView.getText().toString())) {
            // Zero bottoms are skipped, as before the first layout. Example: oldBottom 1920 and
            // bottom 1100 shrink by 820, more than keyHeight 640, so with an empty box the history
            // is shown and reloaded.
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

    /**
     * Click target bound through data binding. cancle closes the keyboard before finishing.
     */
    public class Handler {
        public void cancle(View view) {
            AppApplication.getInstance().closeKeyboard(BaseGoodsSearchActivity.this, view);
            finish();
        }

        /**
         * Deletes every saved keyword of getRecordAccount(); the helper is closed whether or not
         * the delete succeeded.
         */
        public void delete(View view) {
            SearchRecordSqliteHelper helper = new SearchRecordSqliteHelper(BaseGoodsSearchActivity.this);
            boolean isDeleted = helper.deleteAllRecord(getRecordAccount());
            // The history list is cleared only if the delete reports success.
            if (isDeleted) {
                mSearchRecordAdapter.clear();
            }
            helper.close();
        }
    }

    /**
     * A field initializer, so it exists before onCreate and before the text watcher can schedule
     * AUTO_SEARCH with it as target.
     */
    private MessageHandler mHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            // Uses the text current at firing time. Nothing loads if the box was emptied
            // meanwhile.
            if (!StringUtils.isEmpty(mCurWord)) {
                loadAutoSearchResult(mCurWord);
            }
        }
    };
}
