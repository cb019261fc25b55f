/*
 * Lists the configurable shortcuts in a draggable list with an on/off switch on each row, and
 * saves both which shortcuts are on and their display order in shared preferences. The caller
 * passes the enabled marks as the "list" extra. initData merges that extra with the stored order,
 * and initView binds the adapter. Each toggle or finished drag rewrites the stored lists and
 * returns the marks as a RESULT_OK result. The activity and its inner adapter share mMarkList,
 * mPositionMarkList and mIEnums. On the first visit for each app version, a guide overlay previews
 * the row at index 1.
 */
package com.quavavia.shopmanager.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.main.enums.ShortCutEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BindingViewHolder;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivityShortCutBinding;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.databinding.ItemShortCutBinding;
import com.quavavia.shopmanager.utils.GuidePageManager;
import com.quavavia.shopmanager.utils.GuidePageUtils;
import com.quavavia.shopmanager.utils.IconUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.MyDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷操作设置页面：开关与拖动排序
 */
public class ShortCutActivity extends BaseActivity implements LoadNetData, BaseAdapter.OnDragListener {

    private ActivityShortCutBinding mBinding;
    private HeaderCommonBinding mHeaderCommonBinding;
    private ShortCutAdapter mShortCutAdapter;
    /**
     * Shortcut entries in display order, built from mPositionMarkList; the adapter binds each row
     * by indexing this list directly.
     */
    private ArrayList<IEnum> mIEnums;
    /**
     * Integer values, parsed from getValue, of the shortcuts whose switch is on; saved under the
     * mark key and returned to the caller as the "list" extra.
     */
    private ArrayList<Integer> mMarkList;
    /**
     * Display order of the shortcuts, saved under the position key as a list string such as "[0,
     * 1, 2]".
     */
    private ArrayList<Integer> mPositionMarkList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
        // 显示新手引导页面
        if (GuidePageManager.hasNotShowed(this, ShortCutActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion())) {
            ResourceUtils.setWindowStatusBarColor(this, R.color.deep_black);
            new GuidePageUtils
                    .Builder(this)
                    .setLayoutId(R.layout.view_shortcut_guide_view)
                    .setKnowViewId(R.id.know)
                    .setPageTag(ShortCutActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion())
                    .builder()
                    .apply();
            // The guide layout copies one list row and is filled from the entry at index 1 with
            // its icon, its label and its current switch state. The null checks skip this when the
            // content callback has not yet built the adapter or the mark list.
            View contentView = GuidePageUtils.getInstance().getLayoutView();
            if (null != contentView && null != mShortCutAdapter && null != mMarkList) {
                List<IEnum> iEnumList = mShortCutAdapter.getDataList();
                ImageView img = (ImageView) contentView.findViewById(R.id.iv_icon);
                TextView textView = (TextView) contentView.findViewById(R.id.tv_content);
                SwitchButton switchButton = (SwitchButton) contentView.findViewById(R.id.switchView);
                if (null != iEnumList && iEnumList.size() > 1) {
                    IEnum iEnum = mIEnums.get(1);
                    // getValue is parsed as an integer and used as the index into
                    // SHORT_CUT_APP_ICONS, so each value must be a valid array index.
                    img.setImageResource(IconUtils.SHORT_CUT_APP_ICONS[Integer.valueOf(iEnum.getValue())]);
                    textView.setText(iEnum.getKey());
                    Integer mark = Integer.valueOf(iEnum.getValue());
                    if (mMarkList.contains(mark)) {
                        switchButton.setChecked(true);
                    } else {
                        switchButton.setChecked(false);
                    }
                }
            }
            // Confirming the guide restores full window alpha and swaps the deep black status bar
            // set above back to the title bar colour.
            GuidePageUtils.getInstance().setOnConfirmClickLinster(new GuidePageUtils.OnConfirmClickLinster() {
                @Override
                public void onConfirmClick() {
                    AppApplication.getInstance().setWindowAlpha(ShortCutActivity.this, 1.0f);
                    ResourceUtils.setWindowStatusBarColor(ShortCutActivity.this, R.color.title_nav_start);
                }
            });
        }
    }

    /**
     * BaseView calls createContentView, which runs init, so mBinding, the data lists and the
     * adapter exist only after BaseView has asked for its content.
     */
    private View createView() {
        return new BaseView(this, this, 5) {
            @Override
            public View createHeaderView() {
                mHeaderCommonBinding = DataBindingUtil.inflate(LayoutInflater.from(ShortCutActivity.this), R.layout.header_common, null, false);
                mHeaderCommonBinding.titlebarLeftIv.setPadding(DensityUtils.dip2px(ShortCutActivity.this, 6), 0, DensityUtils.dip2px(ShortCutActivity.this, 6), 0);
                mHeaderCommonBinding.setHandler(new Handler());
                mHeaderCommonBinding.titlebarCenterTv.setText(R.string.add_app_opt);
                return mHeaderCommonBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup container) {
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(ShortCutActivity.this), R.layout.activity_short_cut, null, false);
                init();
                return mBinding.getRoot();
            }
        };
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // The extra is cast unchecked, so the caller must put an ArrayList<Integer>; without the
        // extra, no shortcut starts switched on.
        if (getIntent().getSerializableExtra("list") != null) {
            mMarkList = (ArrayList<Integer>) getIntent().getSerializableExtra("list");
        } else
            mMarkList = new ArrayList<>();
        String shortCutValue = SharedPreferenceUtils.getString(getShortCutPositionKey());
        // A stored order wins; otherwise a default order is built and saved once, so later visits
        // and drags reuse the saved order.
        if (!StringUtils.isEmpty(shortCutValue)) {
            mPositionMarkList = (ArrayList<Integer>) JSONArray.parseArray(shortCutValue, Integer.class);
        } else {
            mPositionMarkList = new ArrayList<Integer>();
            int lenght = ShortCutEnum.values().length;
            for (int index = 0; index < lenght; index++) {
                IEnum iEnum = ShortCutEnum.values()[index];
                // These three entries are left out of the default order. For example, if they were
                // the last three of six constants, the default list would be [0, 1, 2].
                if (ShortCutEnum.ONLINE_PURCHASE.equals(iEnum) || ShortCutEnum.ONEKEY_PURCHASE.equals(iEnum) || ShortCutEnum.ONLINE_ORDER.equals(iEnum)) {
                } else {
                    mPositionMarkList.add(index);
                }
            }
            // List.toString gives text like "[0, 1, 2]", which is also a valid JSON array, so
            // parseArray can read it back on the next visit.
            SharedPreferenceUtils.saveString(getShortCutPositionKey(), mPositionMarkList.toString());
        }
        mIEnums = ShortCutEnum.getArrayList(mPositionMarkList);
    }

    private String getShortCutPositionKey() {
        // Appending the common key keeps a separate stored order for each value that key returns.
        return "short_cut_postion_key" + AppApplication.getInstance().getCommonKey();
    }

    private void initView() {
        mShortCutAdapter = new ShortCutAdapter(this);
        mShortCutAdapter.setDataList(mIEnums);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mShortCutAdapter);
        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setLoadMoreEnabled(false);
        mBinding.recyclerView.addItemDecoration(new MyDecoration(this, 1));
        // Turns on drag reordering on the recycler view and registers this activity to be told
        // when a drag ends.
        mShortCutAdapter.setDrag(mBinding.recyclerView);
        mShortCutAdapter.setIsControlRecycleView(false);
        mShortCutAdapter.setmDragListener(this);
    }

    @Override
    public void onDragComlete(int from, int to) {
        // Rebuilds the saved order from the adapter's list after the move, using each entry's
        // parsed value.
        List<IEnum> iEnumList = mShortCutAdapter.getDataList();
        mPositionMarkList.clear();
        for (IEnum iEnum : iEnumList) {
            mPositionMarkList.add(Integer.valueOf(iEnum.getValue()));
        }
        SharedPreferenceUtils.saveString(getShortCutPositionKey(), mPositionMarkList.toString());
        // Reorders the enabled marks to follow the new display order. Marks not in that order are
        // dropped. For example, order [4, 1, 2] with marks [1, 4] gives [4, 1]. The break adds
        // each order entry at most once, even if a mark is repeated.
        ArrayList<Integer> list = new ArrayList<>();
        for (int postionMark : mPositionMarkList) {
            for (int mark : mMarkList) {
                if (postionMark == mark) {
                    list.add(postionMark);
                    break;
                }
            }
        }
        mMarkList = list;
        SharedPreferenceUtils.saveString(getShortCutMarkKey(), mMarkList.toString());
        // Updating the result here means the caller sees the new order even if the user leaves
        // with the back arrow.
        Intent intent = getIntent();
        intent.putExtra("list", mMarkList);
        setResult(RESULT_OK, intent);
    }

    private String getShortCutMarkKey() {
        return "short_cut_mark_key" + AppApplication.getInstance().getCommonKey();
    }

    public class Handler extends TitleHandler {
        @Override
        public void onClickLeftIv(View view) {
            // The result set by the last toggle or drag stays in force. If nothing changed, the
            // activity's default result (RESULT_CANCELED) applies.
            finish();
        }
    }

    @Override
    public void loadNetData() {

    }

    public class ShortCutAdapter extends BaseAdapter<IEnum> {
        private final LayoutInflater mLayoutInflater;

        public ShortCutAdapter(Context context) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public BindingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            final ItemShortCutBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_short_cut, parent, false);
            return new BindingViewHolder<>(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            // Reads the activity's mIEnums, not getDataList, so the two must hold the same entries
            // in the same order.
            final IEnum iEnum = mIEnums.get(position);
            final ItemShortCutBinding itemShortCutBinding = (ItemShortCutBinding) holder.getBinding();
            itemShortCutBinding.ivIcon.setImageResource(IconUtils.SHORT_CUT_APP_ICONS[Integer.valueOf(iEnum.getValue())]);
            itemShortCutBinding.tvContent.setText(iEnum.getKey());
            setAuth(iEnum, itemShortCutBinding);
            final Integer mark = Integer.valueOf(iEnum.getValue());
            // 去掉添加应用的栏项
            if (mark.intValue() == ShortCutEnum.ADDAPP.value) {
                itemShortCutBinding.getRoot().setVisibility(View.GONE);
            } else {
                itemShortCutBinding.getRoot().setVisibility(View.VISIBLE);
            }

            // 复用的视图可能仍带着上一项的监听器，先移除再设置开关状态
            itemShortCutBinding.switchView.setOnCheckedChangeListener(null);
            if (mMarkList.contains(mark)) {
                itemShortCutBinding.switchView.setChecked(true);
            } else {
                itemShortCutBinding.switchView.setChecked(false);
            }
            // Only the switch on the row at position 0 is handed to the adapter's item touch
            // helper.
            if (position == 0) {
                mShortCutAdapter.mItemTouchHelper.setView(itemShortCutBinding.switchView);
            }
            itemShortCutBinding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a switch inserts its mark before the first larger mark, keeping an
                    // ascending list ascending. For example, with [1, 3, 5], mark 4 finds index 2
                    // and gives [1, 3, 4, 5]. Mark 6 finds no larger value and is appended.
                    if (isChecked) {
                        if (!mMarkList.isEmpty()) {
                            int index = 0;
                            int truePosition = -1;
                            for (Integer positionMark : mMarkList) {
                                if (positionMark.intValue() > mark.intValue()) {
                                    truePosition = index;
                                    break;
                                }
                                index++;
                            }
                            if (truePosition == -1) {
                                mMarkList.add(mark);
                            } else {
                                mMarkList.add(index, mark);
                            }
                        } else {
                            mMarkList.add(mark);
                        }
                    } else {
                        // mark is an Integer, so remove(Object) deletes that value rather than the
                        // element at that index.
                        mMarkList.remove(mark);
                    }
                    // Every toggle persists the marks and resets the activity result at once, so
                    // closing the screen needs no extra save step.
                    SharedPreferenceUtils.saveString(getShortCutMarkKey(), mMarkList.toString());
                    Intent intent = getIntent();
                    intent.putExtra("list", mMarkList);
                    setResult(RESULT_OK, intent);
                }
            });
        }
    }

    /**
     * Binds each shortcut's switch to its module and permission through authController, using the
     * PROMPT operation. ADD_GOODS uses the array form, authsController. Shortcuts not listed here
     * get no permission call.
     */
    private void setAuth(IEnum iEnum, ItemShortCutBinding itemShortCutBinding) {
        if (ShortCutEnum.ADD_STOCK.equals(iEnum)) {
            AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.ADD_STOCK, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.MOBILECASHIER.equals(iEnum)) {
            AppApplication.getInstance().authController(RoleAuthEnum.MOBILE_MODULE, RoleAuthEnum.CASHIER, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.ADD_PURCHASE.equals(iEnum)) {
            AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ADD_PURCHASE, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.ADD_GOODS.equals(iEnum)) {
            RoleAuthEnum[] authp = {RoleAuthEnum.GOODS_MODULE};
            RoleAuthEnum[] auth = {RoleAuthEnum.ADD_GOODS};
            AppApplication.getInstance().authsController(authp, auth, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.STOCK_HISTORY.equals(iEnum)) {
            // STOCK_HISTORY passes no module or permission, only the PROMPT operation and the
            // switch.
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.ADD_RETURN.equals(iEnum)) {
            AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ADD_REFUND, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.REVENUE_RECORD.equals(iEnum)) {
            AppApplication.getInstance().authController(RoleAuthEnum.SHOP_MODULE, RoleAuthEnum.OTHER_REVENUE, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.ONLINE_PURCHASE.equals(iEnum)) {
            AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ONLINE_PURCHASE, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.ONEKEY_PURCHASE.equals(iEnum)) {
            AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, null, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.ADD_SUPPLIER.equals(iEnum)) {
            AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.MY_SUPPLIER, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        } else if (ShortCutEnum.ONLINE_ORDER.equals(iEnum)) {
            AppApplication.getInstance().authController(RoleAuthEnum.ORDER_MODULE, null, AuthOperaEnum.PROMPT, itemShortCutBinding.switchView);
        }
    }

}
