/*
 * Lists the messages already pushed, page by page, through PMessageListPresenter, and sends new
 * text from the content box through PMessagePresenter. The list callbacks use mPage and isRefresh
 * to replace or append, and keep the has_more flag of the last response for load-more. Before each
 * send, the text and time are stored in mPMessage. sendPMessageSuccessUpdateUI then appends a copy
 * of that message to the list and hides the empty view.
 */
package com.quavavia.shopmanager.activity.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.member.IView.IPMessagView;
import com.quavavia.shopmanager.activity.member.IView.IPMessageListView;
import com.quavavia.shopmanager.activity.member.presenter.PMessageListPresenter;
import com.quavavia.shopmanager.activity.member.presenter.PMessagePresenter;
import com.quavavia.shopmanager.adapter.PushMessageAdapter;
import com.quavavia.shopmanager.bean.PMessage;
import com.quavavia.shopmanager.databinding.ActivityPushMessageBinding;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.json.JSONObject;

/**
 * @description 推送消息
 */
public class PushMessageActivity extends CommonActivity implements IPMessageListView, IPMessagView {

    // 界面绑定
    private ActivityPushMessageBinding mBinding;

    private PMessageListPresenter mPMessageListPresenter;
    private PMessagePresenter mPMessagePresenter;
    private PushMessageAdapter mPushMessageAdapter;
    /**
     * The text and time of the latest send attempt. It is created on the first send and
     * overwritten by later ones.
     */
    private PMessage mPMessage;
    // 初始记录页下标为1
    private int mPage = 1;
    private boolean isRefresh = true;
    /**
     * has_more from the last successful list response. It starts false, so load-more only marks
     * the end until a response reports more pages.
     */
    private boolean hasMore = false;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_push_message, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        mBaseView.setCenterText(getString(R.string.push_message_title));
    }

    private void init() {
        mPMessageListPresenter = new PMessageListPresenter(this, this, TAG);
        mPMessagePresenter = new PMessagePresenter(this, this, TAG);

        mPushMessageAdapter = new PushMessageAdapter(this);
        mBinding.list.setAdapter(mPushMessageAdapter, false);
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh and the list's own empty view are turned off. The separate empty view
        // from the layout is shown and hidden by the callbacks instead.
        mBinding.list.setPullRefreshEnabled(false);
        mBinding.list.setEmptyEnable(false);
        //下拉刷新
        mBinding.list.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                mPMessageListPresenter.load(mPage, isRefresh);
            }
        });

        //加载更多基本操作
        mBinding.list.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                if (hasMore) {
                    mPage++;
                    mPMessageListPresenter.load(mPage, isRefresh);
                } else {
                    mBinding.list.setNoMore(true);
                }
            }
        });

        //请求网络
        mPMessageListPresenter.load(mPage, isRefresh);
        //发送消息
        mBinding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = mBinding.content.getText().toString();
                if (!StringUtils.isEmpty(message)) {

                    if (mPMessage == null) {
                        mPMessage = new PMessage();
                        // add_time is in seconds since the epoch: the current time in milliseconds
                        // divided by 1000.
                        mPMessage.add_time = System.currentTimeMillis() / 1000;
                        mPMessage.content = message;

                    } else {
                        mPMessage.add_time = System.currentTimeMillis() / 1000;
                        mPMessage.content = message;
                    }
                    // Only the text is sent. mPMessage is what the success callback shows in the
                    // list.
                    mPMessagePresenter.send(message);
                }
                // Runs whether or not anything was sent, and also empties the box. The text was
                // already read above.
                hideSoftInput();
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mBinding.content.setText("");
        imm.hideSoftInputFromWindow(mBinding.content.getWindowToken(), 0);
    }

    @Override
    public void loadNetData() {
        if (mPMessageListPresenter != null) {
            isRefresh = true;
            mPage = 1;
            mPMessageListPresenter.load(mPage, isRefresh);
        }
    }

    @Override
    public void loadPMessageListSuccessUpdateUI() {
        mBinding.list.refreshComplete();
        if (mPMessageListPresenter.mIModel.getData() != null) {
            hasMore = mPMessageListPresenter.mIModel.getData().has_more;
        }
        // A response with items replaces the list on refresh and is appended on load-more. An
        // empty response clears the list only on refresh.
        if(mPMessageListPresenter.mIModel.getData() != null && mPMessageListPresenter.mIModel.getData().list != null && mPMessageListPresenter.mIModel.getData().list.size() > 0) {

            if (isRefresh) {
                mPushMessageAdapter.setDataList(mPMessageListPresenter.mIModel.getData().list);
            } else {
                mPushMessageAdapter.addAll(mPMessageListPresenter.mIModel.getData().list);
            }
        } else {
            if (isRefresh) {
                mPushMessageAdapter.clear();
            }
        }
        // The empty view follows what the adapter holds after the update, not just this response.
        if (mPushMessageAdapter.getDataList() != null && mPushMessageAdapter.getDataList().size() > 0) {
            mBinding.empty.setVisibility(View.GONE);
        } else {
            mBinding.empty.setVisibility(View.VISIBLE);
        }
        mBinding.list.updateUI();
    }

    @Override
    public void loadPMessageListFailUpdateUI() {
        // Undoes the page increment of a failed load-more. The mPage > 1 check keeps the page from
        // dropping below 1.
        if (!isRefresh && mPage > 1) {
            mPage--;
        }
        mBinding.list.refreshComplete();
        mBinding.list.updateUI();
    }

    @Override
    public void sendPMessageSuccessUpdateUI(JSONObject json) {
        if (mPMessage != null) {
            // Adds a new object, so the list entry does not change when the next send overwrites
            // mPMessage.
            PMessage message = new PMessage();
            message.content = mPMessage.content;
            message.add_time = mPMessage.add_time;
            mPushMessageAdapter.add(message);
            mPushMessageAdapter.notifyDataSetChanged();

            mBinding.empty.setVisibility(View.GONE);

            ToastUtils.show(json.optString("message"));
        }
    }

    @Override
    public void sendPMessageFailUpdateUI(JSONObject json) {
        if (json != null) {
            ToastUtils.show(json.optString("message"));
        }


        // Re-evaluates the empty view from the adapter's contents, because a failed send adds
        // nothing.
        if (mPushMessageAdapter.getDataList() != null && mPushMessageAdapter.getDataList().size() > 0) {
            mBinding.empty.setVisibility(View.GONE);
        } else {
            mBinding.empty.setVisibility(View.VISIBLE);
        }
    }
}
