/*
 * Shows members as a paged list loaded through MemberListPresenter, sorted by the key picked in a
 * spinner, with a search mode that filters the same list by keyword. Spinner selection,
 * pull-to-refresh, load-more and search each set mPage, isRefresh, mKeyWords or mSortTypeIndex and
 * then ask the presenter to load. The presenter answers through loadMemberListSuccessUpdateUI or
 * loadMemberListFailUpdateUI, which read the same fields to decide whether to replace or append.
 * Typed keywords are debounced through QuavaviaHandler, and each new keyword is kept in a set that
 * is saved to shared preferences on destroy and rebuilt as clickable history views in init.
 * enterSearch and exitSearch work as a pair, because exitSearch restores the page number that
 * enterSearch stored.
 */
package com.quavavia.shopmanager.activity.member;

import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.utils.StringUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.member.IView.IMemberListView;
import com.quavavia.shopmanager.activity.member.presenter.MemberListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.MemberListAdapter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.ActivityMemberManagementBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 会员管理
 * @ClassName: MemberManagementActivity
 */
public class MemberManagementActivity extends CommonActivity implements IMemberListView, SearchView.onClickListener {

    private ActivityMemberManagementBinding mBinding;
    /**
     * Holds the members on screen. The load callbacks replace or extend its list, and
     * onActivityResult edits it in place.
     */
    private MemberListAdapter mMemmberListAdapter;


    // 搜索记录
    private static final String KEY_MEMBER_SEARCH_HISTORY = "member_search_history";
    /**
     * Keywords searched so far. Because it is a set, a repeated keyword adds no second history
     * view. It is filled from preferences in init and written back in onDestroy.
     */
    private Set<String> mSearchHistorySet;
    private SearchView mSearchView;


    //下拉列表
    private static final String[] CHOICE_LIST = new String[]{"按累计消费", "按剩余积分", "按储值余额", "按上次到店时间"};
    /**
     * Sort keys matched by index to CHOICE_LIST, so both arrays must keep the same order and
     * length. The spinner position picks the entry.
     */
    private static final String[] SORT_KEYS = {"total_money:desc", "score:desc", "money:desc", "last_buytime:desc"};
    /**
     * Stays -1 until the spinner reports a selection, and loadNetData does nothing while it is
     * negative.
     */
    private int mSortTypeIndex = -1;

    // 存储在内存中的搜索关键字，用于分页
    private String mKeyWords;


    private MemberListPresenter mMemberListPresenter;
    /**
     * The 1-based page asked of the presenter. Load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int mPage = 1;
    /**
     * True when the next response should replace the list, false when it should be appended. Both
     * load callbacks read it.
     */
    private boolean isRefresh = true;

    /**
     * 搜索延迟
     */
    private static final int AUTO_SEARCH = 1000;
    /**
     * Searches for mWord as it stands when the delayed message arrives, not as it was when the
     * message was scheduled.
     */
    private MessageHandler mMessageHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            search(mWord);
        }
    };

    /**
     * The trimmed text of the search box, updated on every edit and on an editor action.
     */
    private String mWord;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_member_management, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before addListener, because the listeners use the adapter and presenter
        // that init creates.
        init();
        addListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending debounced search so it cannot run after the activity is destroyed.
        QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
        // Nothing is written when the set is empty, so an earlier saved value stays in place.
        // clearHistory removes the key itself.
        if (mSearchHistorySet.size() > 0) {
            //保存搜索记录
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = mSearchHistorySet.iterator();
            while (it.hasNext()) {
                sb.append(it.next());
                sb.append(",");
            }
            // Drops the trailing comma: entries a and b first build "a,b," and are saved as "a,b".
            // The saved order follows the HashSet's iteration order, not the order of searching.
            int length = sb.length();
            sb.delete(length - 1, length);
            SharedPreferenceUtils.saveString(KEY_MEMBER_SEARCH_HISTORY, sb.toString());
        }
    }

    private void init() {
        mMemmberListAdapter = new MemberListAdapter(this);
        mMemberListPresenter = new MemberListPresenter(this, this, TAG);
        mBinding.memberList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.memberList.setAdapter(mMemmberListAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0f)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.memberList.addItemDecoration(divider);

        //头部
        mBaseView.getHeaderView().getRightTitle().setVisibility(View.GONE);
        mBaseView.getHeaderView().getRightTitle().setText(R.string.push_message_lable);
        mBaseView.getHeaderView().getRightIcon().setVisibility(View.VISIBLE);
        mBaseView.getHeaderView().getRightIcon().setImageResource(R.mipmap.tab_icon_search);
        mBaseView.setCenterText(R.string.vip_management);


        //下拉
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, CHOICE_LIST);
        mBinding.spinner.setAdapter(adapter);
        // Selects the first sort entry. mSortTypeIndex becomes non-negative only when the spinner
        // reports a selection to the listener set in addListener.
        mBinding.spinner.setSelection(0);

        //历史搜索记录
        mSearchHistorySet = new HashSet<>();
        // The stored value is the comma-joined string written in onDestroy. Each part becomes both
        // a set entry and a history view.
        String setString = SharedPreferenceUtils.getString(KEY_MEMBER_SEARCH_HISTORY);
        if (!StringUtils.isEmpty(setString)) {
            String[] array = setString.split(",");
            int padding = getResources().getDimensionPixelOffset(R.dimen.small_size);
            for (String s : array) {
                mSearchHistorySet.add(s);
                addAHistory(s, padding);
            }
        }
    }

    private void addListener() {
        /**下拉刷新基本操作**/
        mBinding.memberList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with the current keyword and sort key, so
                // the success callback replaces the list.
                isRefresh = true;
                mPage = 1;
                mMemberListPresenter.load(mPage, mKeyWords, SORT_KEYS[mSortTypeIndex], false);
            }
        });

        /**加载更多基本操作**/
        mBinding.memberList.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                if (mBinding.memberList.hasMore()) {
                    // The page is advanced before the request, and loadMemberListFailUpdateUI
                    // steps it back if the request fails.
                    mPage++;
                    mMemberListPresenter.load(mPage, mKeyWords, SORT_KEYS[mSortTypeIndex], isRefresh);
                } else {
                    mBinding.memberList.setNoMore(true);
                }
            }
        });


        mMemmberListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A tap on a null item is ignored. The detail screen's result comes back in
                // onActivityResult under REQUEST_MEMBER_EDIT.
                Member member = mMemmberListAdapter.getItem(position);
                if (member != null) {
                    Intent intent = new Intent(MemberManagementActivity.this, MemberDetailActivity.class);
                    intent.putExtra("member", member);
                    startActivityForResult(intent, Constant.REQUEST_MEMBER_EDIT);
                }
            }
        });

        mBaseView.getHeaderView().getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //搜索
        mBaseView.getHeaderView().getRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSearch(null);
            }
        });

        //推送消息
        mBaseView.getHeaderView().getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MemberManagementActivity.this, PushMessageActivity.class);
                startActivity(intent);
            }
        });


        // 搜索
        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the trimmed text is not empty.
                mWord = s.toString().trim();
                if (!TextUtils.isEmpty(mWord)) {
                    mBinding.clearType.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearType.setVisibility(View.INVISIBLE);
                }
                // Debounce: every keystroke cancels the pending message, and text that is not
                // empty schedules a new one. The search therefore runs 1200 ms after the last
                // keystroke, using whatever mWord holds at that moment. AUTO_SEARCH is the message
                // id, not the delay.
                QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
                //输入框内容不为空时延迟更新
                if (!StringUtils.isEmpty(mWord)) {
                    QuavaviaHandler.getInstance().sendEmptyMessageDelayed(AUTO_SEARCH, 1200, mMessageHandler);
                }
            }
        });

        //键盘搜索设置
        mBinding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Go, Next and the plain enter key (IME_NULL) are all handled the same way.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    //防止因延迟请求
                    QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
                    // Reads the text again from the view. The pending delayed search was cancelled
                    // just above, so the same keyword is not searched twice.
                    mWord = v.getText().toString().trim();
                    if (!StringUtils.isEmpty(mWord)) {
                        search(mWord);
                    }
                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });

        /**下拉列表设置*/
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the sort reloads from page 1 with the current keyword. The list is
                // cleared first, so the result lands in an empty list whether isRefresh makes it
                // replace or append.
                mSortTypeIndex = position;
                mPage = 1;
                mMemmberListAdapter.clear();
                loadNetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //添加一个历史搜索记录
    private void addAHistory(String keyWords, int padding) {
        // Each history entry is a plain TextView appended to historyLayout. Tapping it puts the
        // keyword into the search box, and the TextWatcher then schedules the debounced search.
        final TextView tv = new TextView(this);
        tv.setText(keyWords);
        tv.setPadding(padding, padding, padding, padding);

        mBinding.historyLayout.addView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyWord = tv.getText().toString();
                mBinding.editText.setText(keyWord);
            }
        });
    }


    @Override
    public void loadNetData() {
        // Skips the load until the presenter exists and a sort index has been chosen, because
        // SORT_KEYS cannot be indexed with -1.
        if (mMemberListPresenter != null && mSortTypeIndex >= 0) {
            mMemberListPresenter.load(mPage, mKeyWords, SORT_KEYS[mSortTypeIndex], true);
        }
    }

    @Override
    public void loadMemberListSuccessUpdateUI() {
        ListModel listModel = (ListModel) mMemberListPresenter.getIModel().getData();
        // Tells the list whether another page exists. A null model counts as no further pages.
        mBinding.memberList.refreshComplete(listModel == null ? false : listModel.has_more);

        // A response with items replaces the list on refresh and is appended on load-more. An
        // empty or missing list clears the adapter only on refresh, so a load-more past the end
        // leaves the shown items as they are.
        if (mMemberListPresenter.mIModel.getData() != null && mMemberListPresenter.mIModel.getData().list != null && mMemberListPresenter.mIModel.getData().list.size() > 0) {
            if (isRefresh) {
                mMemmberListAdapter.setDataList(mMemberListPresenter.mIModel.getData().list);
            } else {
                mMemmberListAdapter.addAll(mMemberListPresenter.mIModel.getData().list);
            }

        } else {
            if (isRefresh) {
                mMemmberListAdapter.clear();
            }
        }
        mBinding.memberList.updateUI();
    }

    @Override
    public void loadMemberListFailUpdateUI() {
        // Steps back the page that a failed load-more advanced, so the next load-more asks for the
        // same page. For example, if page 3 fails, mPage returns to 2 and the retry requests 3.
        if (!isRefresh) {
            mPage--;
        }
        mBinding.memberList.refreshComplete();
        mBinding.memberList.updateUI();
    }

    @Override
    public void search(String keyword) {
        mKeyWords = keyword;
        // the results replace the list, even after an earlier load-more
        isRefresh = true;
        mPage = 1;
        // Comparing the set size before and after add detects a new keyword. With three entries,
        // adding an existing one leaves three and adds no view; adding a new one makes four and
        // adds a view.
        int size = mSearchHistorySet.size();
        mSearchHistorySet.add(keyword);
        if (size != mSearchHistorySet.size()){
            int padding = getResources().getDimensionPixelOffset(R.dimen.small_size);
            addAHistory(keyword, padding);
        }
        loadNetData();
        // Hides the history panel once a search runs. clearEditText and exitSearch show it again.
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void cancel() {
        mKeyWords = null;
        mMemmberListAdapter.resetData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case Constant.REQUEST_MEMBER_EDIT://会员信息更改
                if (resultCode == Constant.RESULT_MEMBER_EDIT) {
                    Member member = (Member) intent.getSerializableExtra("member");
                    if (member != null) {
                        List<Member> memberList = mMemmberListAdapter.getDataList();
                        if (memberList != null && memberList.size() > 0) {
                            for (int i = 0; i < memberList.size(); i++) {
                                Member old = memberList.get(i);
                                // Finds the edited member by member_id and swaps it in at the same
                                // index, so it keeps its position. If the member is not among the
                                // loaded pages, the list is only redrawn.
                                if (old.member_id == member.member_id) {
                                    memberList.remove(i);
                                    memberList.add(i, member);
                                    break;
                                }
                            }
                        }
                        mMemmberListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // For this request, any other result code goes to the base class.
                    super.onActivityResult(requestCode, resultCode, intent);
                }
                break;

        }
    }

    /**
     * 清除搜索部分
     *
     * @param view
     */
    public void clearEditText(View view) {
        // Cancels the pending search first. The setText below then runs the TextWatcher with empty
        // text, which schedules nothing.
        QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
        mBinding.historyLayout.setVisibility(View.VISIBLE);
        mBinding.editText.setText("");
    }


    public void enterSearch(View view) {
        mBinding.searchLayout.setVisibility(View.VISIBLE);
        mBinding.selectorLayout.setVisibility(View.GONE);
        // A hidden header marks search mode. onBackPressed checks its visibility to choose between
        // leaving search and leaving the screen.
        mBaseView.mHeaderView.setVisibility(View.GONE);
        mBinding.editText.setFocusable(true);
        mBinding.editText.requestFocus();

        //输入法
        InputMethodManager imm = (InputMethodManager) mBinding.editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Saves the adapter's current list and the page reached, so exitSearch can restore the
        // unfiltered list. Search then starts again at page 1.
        mMemmberListAdapter.setSaveTempData();
        mTempPage = mPage;
        mPage = 1;
    }

    /**
     * The page the unfiltered list had reached when search mode began. It is only meaningful after
     * enterSearch.
     */
    private int mTempPage;

    public void exitSearch(View view) {
        mBinding.searchLayout.setVisibility(View.GONE);
        mBinding.selectorLayout.setVisibility(View.VISIBLE);
        mBaseView.mHeaderView.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.searchView.getWindowToken(), 0);
        // Clearing the text fires the TextWatcher, which cancels any pending search. The explicit
        // removal below cancels it again.
        mBinding.editText.setText("");
        QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
        mKeyWords = null;
        mMemmberListAdapter.resetData();
        // Restores the page saved by enterSearch, so load-more continues the unfiltered list from
        // where it was.
        mPage = mTempPage;
    }


    /**
     * 清除历史
     *
     * @param view
     */
    public void clearHistory(View view) {
        // The first child of historyLayout is always kept and re-added after removeAllViews, and
        // keyword views follow it. More than one child therefore means at least one entry exists.
        // The set and the stored key are both cleared, so nothing comes back on the next launch.
        if (mBinding.historyLayout.getChildCount() > 1) {

            mSearchHistorySet.clear();
            SharedPreferenceUtils.remove(KEY_MEMBER_SEARCH_HISTORY);
            View firstView = mBinding.historyLayout.getChildAt(0);
            mBinding.historyLayout.removeAllViews();
            mBinding.historyLayout.addView(firstView);
        }

    }


    @Override
    public void onBackPressed() {
        if (mBaseView.mHeaderView.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            exitSearch(null);
        }
    }
}
