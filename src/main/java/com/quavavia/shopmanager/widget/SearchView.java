/*
 * A search bar that inflates its layout by data binding and switches between an idle look and a
 * search state. In the idle look a prompt shows the hint; in the search state the field shows an
 * icon and the hint, plus a cancel button in row style. A focus change on the field enters the
 * search state. Typing schedules a delayed search through the shared QuavaviaHandler and
 * mMessageHandler, while the keyboard's action key searches at once; both report the trimmed word
 * to the onClickListener. An optional range selector lists IEnum choices in a popup and reports
 * the pick, and show and hide animate the bar while toggling the union views opposite to it.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ViewMainDividerBinding;
import com.quavavia.shopmanager.databinding.ViewSearchBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * @describe 搜索框
 */
public class SearchView extends LinearLayout implements PopuView.PopuItemListener {
    /**
     * Message id for the delayed auto search on the shared QuavaviaHandler. Every send removes the
     * pending one first, so at most one auto search is waiting.
     */
    public final int AUTO_SEARCH = 1000;
    /**
     * Trimmed current text, read by the delayed search when it fires; setData resets it to null
     * until the next text change.
     */
    protected String mWord = "";//关键字
    private ViewSearchBinding mBinding;
    private PopupWindow mOptPop;
    private IEnum[] mIEnums;
    private IEnum mIEnum;
    private String mHintText;
    private onClickListener mOnItemClickListener;
    private onChoicClickListener mOnChoicClickListener;
    private Activity mActivity;
    private onSearchRangeListener mOnSearchRangeListener;
    private LayoutInflater mLayoutInflater;
    /**
     * Target for the layout's cancel and choice bindings; this is the inner Handler class, not
     * android.os.Handler.
     */
    private Handler mHandler;
    /**
     * Views kept opposite to this bar: show sets each to GONE and hide sets each to VISIBLE.
     */
    private View[] mUnionViews;
    private RelativeLayout mView;
    private boolean mIsRowStyle = false;//是否是列表样式
    /**
     * True from the first focus change until cancel in row style; it decides whether the field or
     * the prompt carries the hint.
     */
    private boolean mIsSearchState = false;//是否是搜索状态
    private onSearchStateListener mOnSearchStateListener;

    public SearchView(Activity context) {
        super(context);
        mActivity = context;
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity or this cast throws ClassCastException; the Activity
        // supplies the inflater, the animations and the input method service.
        mActivity = (Activity) context;
        initView();
    }

    public void setUnionViews(View... views) {
        mUnionViews = views;
    }

    public Handler getMyHandler() {
        return mHandler;
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LinearLayout.LayoutParams wrapContentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_search, null, false);
        mHandler = new Handler();
        mBinding.setHandler(mHandler);
        addView(mBinding.getRoot(), wrapContentParams);
        // Starts in the idle look, with no hint and no search icon in the field, so the prompt
        // carries the hint.
        mBinding.searchView.setHint("");
        mBinding.searchView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mBinding.searchView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The focus flag b is not checked, so gaining or losing focus both enter the
                // search state, but only once; only cancel in row style sets the flag back to
                // false.
                if (!mIsSearchState) {
                    mIsSearchState = true;
                    searchState(mIsSearchState);
                    if (mOnSearchStateListener != null)
                        mOnSearchStateListener.onSearchState(mIsSearchState);
                }

            }
        });
        mBinding.searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /**判断输入法动作键***/
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    /**隐藏软键盘****/
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The pending auto search is dropped first so the same word is not reported
                    // twice, once now and again 1200 ms later.
                    QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
                    mWord = v.getText().toString().trim();
                    // Empty or whitespace-only text reports nothing, though the keyboard has still
                    // been hidden.
                    if (!StringUtils.isEmpty(mWord) && mOnItemClickListener != null)
                        mOnItemClickListener.search(mWord);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }

        });
        mBinding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input counts as empty. Empty input hides
                // the delete button and drops the pending auto search.
                mWord = s.toString().trim();
                if (!TextUtils.isEmpty(mWord)) {
                    mBinding.deleteSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.deleteSearch.setVisibility(View.GONE);
                }
                QuavaviaHandler.getInstance().removeMessage(AUTO_SEARCH);
                if (!StringUtils.isEmpty(mWord)) {
                    // Each keystroke restarts the 1200 ms timer: typing "a" and then "ab" 500 ms
                    // later sends one search for "ab" about 1700 ms after the first key.
                    QuavaviaHandler.getInstance().sendEmptyMessageDelayed(AUTO_SEARCH, 1200, mMessageHandler);
                }
            }
        });
        mBinding.deleteSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs afterTextChanged with empty text, which drops the pending
                // auto search.
                mBinding.searchView.setText("");
                mBinding.deleteSearch.setVisibility(View.GONE);
            }
        });
    }

    private void setPromtCenter() {
        // The cast requires the prompt to sit in a RelativeLayout; the added rule centers it in
        // that parent.
        android.widget.RelativeLayout.LayoutParams prams = (android.widget.RelativeLayout.LayoutParams) mBinding.prompt.getLayoutParams();
        prams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBinding.prompt.setLayoutParams(prams);
    }

    /**
     * Switches to the list look and records it, so searchState also swaps the background, the
     * cancel and the choice controls. Each call appends another divider view to llvAll.
     */
    public void setRowStyle() {
        mIsRowStyle = true;//修改样式为列表
        mBinding.llvAll.setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));
        mBinding.llv.setBackgroundResource(R.drawable.shape_search_bg);
        mBinding.llvSearch.setFocusable(true);
        mBinding.llvSearch.setFocusableInTouchMode(true);
        mBinding.searchView.setBackground(null);
        mBinding.searchView.setHintTextColor(ResourceUtils.getColorAsId(R.color.silver));
        mBinding.cancel.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
        mBinding.cancel.setVisibility(View.GONE);
        mBinding.choic.setVisibility(View.VISIBLE);
        ViewMainDividerBinding viewDividerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mActivity), R.layout.view_main_divider, null, false);
        viewDividerBinding.llv.setBackgroundColor(ResourceUtils.getColorAsId(R.color.light_gray));
        mBinding.llvAll.addView(viewDividerBinding.getRoot());
    }

    /**
     * true shows the search icon and the stored hint in the field; false restores the idle prompt.
     */
    private void searchState(boolean state) {
        if (state) {
            mBinding.prompt.setVisibility(View.GONE);
            mBinding.searchView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableAsId(R.mipmap.common_icon_search_put_in), null, null, null);
            mBinding.searchView.setHint(mHintText);
            if (mIsRowStyle) {
                mBinding.llv.setBackgroundResource(R.drawable.shape_search_bg_focus);
                mBinding.cancel.setVisibility(View.VISIBLE);
                mBinding.choic.setVisibility(View.GONE);
            }
        } else {
            mBinding.prompt.setVisibility(View.VISIBLE);
            // Clearing the text here also hides the delete button and drops any pending auto
            // search through afterTextChanged.
            mBinding.searchView.setText("");
            mBinding.searchView.setHint("");
            mBinding.searchView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (mIsRowStyle) {
                mBinding.llv.setBackgroundResource(R.drawable.shape_search_bg);
                mBinding.cancel.setVisibility(View.GONE);
                mBinding.choic.setVisibility(View.VISIBLE);
            }
        }
    }

    public TextView getCancel() {
        return mBinding.cancel;
    }

    public ViewSearchBinding getBinding() {
        return mBinding;
    }

    public void setHint(String hint) {
        setHintData(hint);
    }

    public void setSearchText(String txt) {
        mBinding.searchView.setText(txt);
    }

    public void setData(String hint) {
        setData(hint, null);
    }

    /**
     * Stores the hint, resets the word, gives this view match-parent params and, when a layout is
     * passed, adds itself to it. A view that already has a parent cannot be added again, so the
     * layout form suits a single call.
     */
    public void setData(String hint, RelativeLayout layout) {
        setHintData(hint);
        this.mView = layout;
        this.mWord = null;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (this.mView != null)
            this.mView.addView(this);
    }

    private void setHintData(String hintText) {
        mHintText = hintText;
        // Outside the search state the field keeps an empty hint, so only the prompt is updated;
        // searchState(true) later copies mHintText into the field.
        if (mIsSearchState)
            mBinding.searchView.setHint(hintText);
        mBinding.prompt.setHint(mHintText);
    }

    public void setSearchRange(IEnum[] iEnums, IEnum iEnum) {
        mIEnums = iEnums;
        mIEnum = iEnum;
        // A null or empty array leaves the range label hidden and without a listener. With
        // entries, iEnum must not be null, because its key labels the selector.
        if (mIEnums != null && mIEnums.length > 0) {
            mBinding.tvMark.setVisibility(View.VISIBLE);
            setPromtCenter();
            mBinding.tvMark.setText(mIEnum.getKey());
            mBinding.tvMark.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableAsId(R.drawable.selector_search_toggle), null);
            mBinding.tvMark.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setInputMethodManager(false);
                    mBinding.tvMark.setChecked(true);
                    // The popup is built on the first tap from the array held at that moment;
                    // later calls to setSearchRange do not rebuild it.
                    if (null == mOptPop) {
                        initPopuWindow();
                    }
                    // The popup opens 300 ms after the tap, following the request to hide the
                    // keyboard.
                    new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mOptPop.showAsDropDown(mBinding.llv);
                                }
                            }
                            , 300);
                }
            });
        }
    }

    private void initPopuWindow() {
        PopuView popView = new PopuView(this, mActivity, mIEnums);
        mOptPop = PopupWindowUtils.createPopupWindow(mActivity, popView,
                DensityUtils.dip2px(mActivity, 120), LayoutParams.WRAP_CONTENT);
        mOptPop.setBackgroundDrawable(new ColorDrawable(0));
        mOptPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal unchecks the label, undoing the setChecked(true) done when the
                // popup opened.
                mBinding.tvMark.setChecked(false);
            }
        });
    }

    @Override
    public void onItemClcik(IEnum iEnum) {
        mOptPop.dismiss();
        // mIEnum is not changed here, so a later cancel puts the label back to the range given in
        // setSearchRange.
        mBinding.tvMark.setText(iEnum.getKey());
        if (mOnSearchRangeListener != null)
            mOnSearchRangeListener.searchRange(iEnum);
    }

    public void show() {
        // The visibility and the union views change when the enter animation starts, and the
        // keyboard opens only when it ends.
        Animation translateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.scale_dialog_enter);
        startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setUnionViewStatus(View.GONE);
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setInputMethodManager(true);
            }
        });
    }

    private void setUnionViewStatus(int flag) {
        if (mUnionViews != null) {
            int length = mUnionViews.length;
            for (int i = 0; i < length; i++) {
                mUnionViews[i].setVisibility(flag);
            }
        }
    }

    public void hide() {
        Animation translateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.scale_dialog_out);
        startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end of the exit animation this bar goes, the union views return, and then
                // the keyboard is hidden.
                setVisibility(View.GONE);
                setUnionViewStatus(View.VISIBLE);
                setInputMethodManager(false);
            }
        });
    }

    /**
     * 选择搜索范围
     */
    public void setOnSearchRangeListener(onSearchRangeListener onSearchRangeListener) {
        this.mOnSearchRangeListener = onSearchRangeListener;
    }

    /**
     * This listener receives search from both the keyboard action and the delayed auto search, and
     * cancel from the cancel tap.
     */
    public void setOnClickListener(onClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnChoicClickListener(onClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnChoicClickListener(onChoicClickListener onChoicClickListener) {
        this.mOnChoicClickListener = onChoicClickListener;
    }

    public void setOnSearchStateListener(onSearchStateListener onFouchChangeListener) {
        this.mOnSearchStateListener = onFouchChangeListener;
    }

    public void setInputMethodManager(boolean isOpenInput) {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isOpenInput) {
            // SHOW_FORCED opens the keyboard for the search field even without a direct user
            // request.
            inputMethodManager.showSoftInput(mBinding.searchView, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(mBinding.searchView.getWindowToken(), 0);
        }
    }

    /**
     * 搜索与取消回调接口
     */
    public interface onClickListener {
        void search(String name);

        void cancel();
    }

    /**
     * 选择
     */
    public interface onChoicClickListener {
        void onChoic();
    }

    /**
     * 回调搜索范围接口
     */
    public interface onSearchRangeListener {
        void searchRange(IEnum iEnum);
    }

    /**
     * 搜索状态回调接口
     */
    public interface onSearchStateListener {
        void onSearchState(boolean isSearchState);
    }


    /**
     * Each public method takes the tapped View and is reached through the binding object set in
     * initView.
     */
    public class Handler {
        public void cancel(View view) {
            // Restores the range label to the range given in setSearchRange, undoing any choice
            // made in the popup.
            if (null != mIEnum)
                mBinding.tvMark.setText(mIEnum.getKey());
            // Row style stays on screen and returns to the idle look; otherwise the whole bar
            // animates away through hide.
            if (mIsRowStyle) {
                mBinding.searchView.clearFocus();
                setInputMethodManager(false);
                mIsSearchState = false;
                searchState(mIsSearchState);
            } else hide();
            if (null != mOnItemClickListener)
                mOnItemClickListener.cancel();
            // Cleared after the listener's cancel. Empty text drops the pending auto search.
            mBinding.searchView.setText("");
        }

        public void choice(View view) {
            // Forwards the choice tap; nothing happens without a listener.
            if (null != mOnChoicClickListener)
                mOnChoicClickListener.onChoic();
        }

        public void layout(View view) {

        }
    }

    private MessageHandler mMessageHandler = new MessageHandler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs when AUTO_SEARCH fires, 1200 ms after the last non-empty text change, and
            // reports the word current at that moment.
            if (null != mOnItemClickListener)
                mOnItemClickListener.search(mWord);
        }
    };

}
