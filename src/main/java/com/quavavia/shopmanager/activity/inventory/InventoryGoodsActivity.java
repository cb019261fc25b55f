/*
 * Shows the inventory-count detail screen for one goods item and sends the entered count through
 * one of two presenters. The main button sends an increment count. The modify dialog sends a set
 * count along with the previous count. initMore first reads the order, the earlier count and an
 * optional list of related goods from the intent. It then builds the content view, adds a list of
 * the related goods when there are any, and runs a two-step newbie guide. Both success callbacks
 * merge the returned goods into mGoodsModel, notify observers, return it as the activity result
 * and finish. A set failure with mark 400 opens a yes/no prompt that can resend the request.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseEditGoodsBusinessActivity;
import com.quavavia.shopmanager.activity.base.CalculatorActivity;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryGoodsSetView;
import com.quavavia.shopmanager.activity.inventory.IView.IIventoryGoodsIncrementView;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryGoodsIncrementPresenter;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryGoodsSetPresenter;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.adapter.InventoryRelationGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewButtonBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryGoodsContentBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryGoodsContentSetBinding;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.observer.GoodsChangeResolver;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.guide.Controller;
import com.quavavia.shopmanager.widget.guide.HighLight;
import com.quavavia.shopmanager.widget.guide.NewbieGuide;
import com.quavavia.shopmanager.widget.guide.OnGuideChangedListener;

import java.util.List;

/**
 * 这是盘点详情页
 */
public class InventoryGoodsActivity extends BaseEditGoodsBusinessActivity implements IIventoryGoodsIncrementView, IInventoryGoodsSetView {
    /**
     * Presenter for the increment count sent by the main button; it is created in initMoreData, so
     * it is null until initMore has run.
     */
    private InventoryGoodsIncrementPresenter mPresenter;
    /**
     * Binding of the inventory content view, inflated in initView and later read by save, both
     * guide flows and the calculator result.
     */
    private ViewInventoryGoodsContentBinding mInventoryGoodsContentBinding;
    /**
     * Modify-count dialog, created on the first tap of the modify link and reused on later taps.
     */
    private CommonDialog mCommonDialog;
    /**
     * Yes/no prompt created on the first set failure with mark 400 and reused afterwards; its
     * message is only read when it is created.
     */
    private CommonDialog mPromtCommonDialog;//提示弹框
    /**
     * Count recorded before this visit, copied in initMoreData. It stays fixed while
     * mGoodsModel.last_goods_inventory is overwritten with new input, so the set request and the
     * dialog label still see the old value.
     */
    private Double mLastInventoryNum;
    /**
     * Presenter for the set count, used by the modify dialog's confirm button and by the prompt's
     * yes button.
     */
    private InventoryGoodsSetPresenter mSetPresenter;

    /**
     * Order from the "order" extra; its stock_id goes with every inventory request, and the whole
     * object is passed to the record screen.
     */
    private StockOrderModel mOrder;
    /**
     * Two text rows added on the right of the goods header: index 0 holds the spec point label and
     * index 1 holds the bold barcode.
     */
    protected ViewTextBinding[] mViewTextBindings;

    /**
     * 组合商品盘点详情
     */
    private List<GoodsModel> mRelationGoodsModels;


    @Override
    protected void initTitleBar() {
        mBaseView.setCenterText(R.string.goods_detail_title);
        //商品是不是已盘点
        if (mGoodsModel.is_stocking) {
            // The record link only appears when is_stocking is true; it opens
            // InventoryGoodsRecordActivity with the order and the goods.
            mBaseView.setRightTitle(R.string.record);
            mBaseView.registerRightAreaListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InventoryGoodsActivity.this, InventoryGoodsRecordActivity.class);
                    intent.putExtra("order", mOrder);
                    intent.putExtra("goods_model", mGoodsModel);
                    startActivity(intent);
                }
            });
        }
        //设置盘点详情信息
        initInventoryInfo();
    }

    /**
     * 隐藏盘点详情信息
     */
    private void initInventoryInfo() {
        // Hides both info blocks of the base layout; this screen shows its own fields through the
        // content view added in initView.
        mBinding.llvInfo.setVisibility(View.GONE);
        mBinding.llv.setVisibility(View.GONE);
    }

    /**
     * Empty override, so a category update requested by the base class does nothing on this
     * screen.
     */
    @Override
    protected void updateGoodsCate() {
    }

    @Override
    protected void initMore() {
        // Data must be loaded first, because initView and addRelationGoodsView read the
        // presenters, mOrder and mRelationGoodsModels set here.
        initMoreData();

        initView();
    }

    private void initMoreData() {
        mPresenter = new InventoryGoodsIncrementPresenter(this, this, this.TAG);
        mSetPresenter = new InventoryGoodsSetPresenter(this, this, this.TAG);
        mOrder = (StockOrderModel) getIntent().getSerializableExtra("order");
        mLastInventoryNum = mGoodsModel.last_goods_inventory;
        // The related list is optional. When the extra is absent the field stays null, and
        // addRelationGoodsView and event both treat that case as a single item.
        if (getIntent().getSerializableExtra("RELATION_GOODS_MODEL_KEY") != null) {
            mRelationGoodsModels = (List<GoodsModel>) getIntent().getSerializableExtra("RELATION_GOODS_MODEL_KEY");
        }
    }

    protected void initView() {
        // Inflated without a parent and then added to llvSecodary, below whatever the base layout
        // already holds there.
        mInventoryGoodsContentBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_inventory_goods_content, null, false);
        mBinding.llvAll.setBackgroundResource(R.color.white);
        mBinding.llvSecodary.addView(mInventoryGoodsContentBinding.getRoot());

        // For combination goods the counted label and the modify link are hidden, so the set-count
        // dialog cannot be opened from this screen.
        if (mGoodsModel.isUnion()) {
            mInventoryGoodsContentBinding.tvInventoriedNum.setVisibility(View.GONE);
            mInventoryGoodsContentBinding.tvModifyInventoryNum.setVisibility(View.GONE);
        }
        mInventoryGoodsContentBinding.tvModifyInventoryNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInventoryNum();
            }
        });
        mInventoryGoodsContentBinding.tvCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InventoryGoodsActivity.this, CalculatorActivity.class);
                // The calculator's answer comes back in onActivityResult under REQUEST_CALCULATOR
                // and is written into the count field there.
                startActivityForResult(intent, Constant.REQUEST_CALCULATOR);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }
        });
        // Sized for the two header rows filled below, which are added in this order.
        mViewTextBindings = new ViewTextBinding[2];
        mViewTextBindings[0] = addRightTextView();
        mBinding.layout.llvRuleUnit.setVisibility(View.GONE);
        mViewTextBindings[0].tvText.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.mini_size), 0, 0);
        mViewTextBindings[0].tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.small_size));
        mViewTextBindings[0].tvText.setTextColor(ResourceUtils.getColorAsId(R.color.light_silver));
        // The spec point text takes the place of the rule unit row hidden just above.
        mViewTextBindings[0].tvText.setText(ResourceUtils.getStringAsId(R.string.goods_spec_point_lable, Goods.getRulePoint(mGoodsModel)));
        mBinding.layout.tvBarcode.setVisibility(View.GONE);
        mViewTextBindings[1] = addRightTextView();
        mViewTextBindings[1].tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.text_size_medium));
        mViewTextBindings[1].tvText.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.small_size), 0, 0);
        mViewTextBindings[1].tvText.getPaint().setFakeBoldText(true);
        // The barcode appears here instead of in the tvBarcode view hidden above.
        mViewTextBindings[1].tvText.setText(Goods.getBarcode(mGoodsModel));
        // Shows the last count formatted when the item is already counted; otherwise it shows the
        // "none" string.
        mInventoryGoodsContentBinding.tvInventoriedNum.setText(ResourceUtils.getStringAsId(R.string.inventoried_num_label, mGoodsModel.is_stocking ? FormatUtils.getFormat(mGoodsModel.last_goods_inventory) : ResourceUtils.getStringAsId(R.string.none)));
        mInventoryGoodsContentBinding.tvName.setText(StringUtils.addStarRedForStringNoSpace(ResourceUtils.getStringAsId(R.string.invnetory_num)));
        // Limits the count field to decimal input; the dialog field gets the same filter.
        DecimalInputFilter.filter(mInventoryGoodsContentBinding.etInventoryNum);

        // Runs after the content binding is ready, because both guide flows highlight its views.
        addRelationGoodsView();

        ViewButtonBinding viewButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_button, null, false);
        viewButtonBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main button always takes the increment path, using the current text of the
                // count field.
                save(mInventoryGoodsContentBinding.etInventoryNum);

            }
        });

        // The button goes into llvAll, the outer container, not into llvSecodary with the content.
        mBinding.llvAll.addView(viewButtonBinding.getRoot());

    }

    //添加组合商品详情
    private void addRelationGoodsView() {
        //没有组合商品时只显示单品引导
        if (null == mRelationGoodsModels || mRelationGoodsModels.isEmpty()) {
            //新手引导
            Controller controller = NewbieGuide.with(this)
                    .setLabel(HomeActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion() + "signle")
                    .addHighLight(mInventoryGoodsContentBinding.llvNum, HighLight.Type.RECTANGLE)
                    .setEveryWhereCancelable(false)
                    .setLayoutRes(R.layout.view_guide_signle_num, R.id.btn)
                    .alwaysShow(false)
                    .setBackgroundColor(ResourceUtils.getColorAsId(R.color.guide_half_transparent))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                            // The count field cannot take focus while the first guide step shows;
                            // only the closing of the second step restores it.
                            mInventoryGoodsContentBinding.etInventoryNum.setFocusableInTouchMode(false);
                            mInventoryGoodsContentBinding.etInventoryNum.setFocusable(false);
                            ResourceUtils.setWindowStatusBarColor(InventoryGoodsActivity.this, R.color.deep_black);
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            // Closing the first step restores the status bar colour and chains the
                            // second step, which highlights the modify link; the second step
                            // therefore only appears after the first one is removed.
                            ResourceUtils.setWindowStatusBarColor(InventoryGoodsActivity.this, R.color.title_nav_start);
                            NewbieGuide.with(InventoryGoodsActivity.this)
                                    .setLabel(HomeActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion())
                                    .addHighLight(mInventoryGoodsContentBinding.tvModifyInventoryNum, HighLight.Type.RECTANGLE)
                                    .setEveryWhereCancelable(false)
                                    .setLayoutRes(R.layout.view_guide_signle_modify, R.id.btn)
                                    .alwaysShow(true)
                                    .setBackgroundColor(ResourceUtils.getColorAsId(R.color.guide_half_transparent))
                                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                                        @Override
                                        public void onShowed(Controller controller) {
                                        }

                                        @Override
                                        public void onRemoved(Controller controller) {
                                            // Focus and an always-visible, resizing keyboard are
                                            // restored only once the last guide step is removed.
                                            mInventoryGoodsContentBinding.etInventoryNum.setFocusableInTouchMode(true);
                                            mInventoryGoodsContentBinding.etInventoryNum.setFocusable(true);
                                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                        }
                                    })
                                    .show();
                        }
                    }).build();
            // When show() returns -1, the keyboard mode is applied at once; it is the same mode
            // the last guide step sets when removed.
            int state = controller.show();
            if (state == -1) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            // This return leaves the calculator visible and adds no list for a single item.
            return;
        }
        // For combination goods, a title row and a list of the related goods are built and placed
        // under the content view.
        ViewZmrecyclerViewBinding mRecyclerViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        ViewRowTitleBinding mViewRowTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_row_title, null, false);
        mViewRowTitleBinding.tvPrimaryTitle.setText(R.string.inventory_relation_primary_title);
        mViewRowTitleBinding.tvSecondaryTitle.setText(R.string.inventory_relation_secondary_title);
        // The title goes in at index 0, so it sits above the recycler view inside llv.
        mRecyclerViewBinding.llv.addView(mViewRowTitleBinding.getRoot(), 0);

        mRecyclerViewBinding.llv.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.card_default_divider_height), 0, 0);

        InventoryRelationGoodsAdapter mAdapter = new InventoryRelationGoodsAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerViewBinding.recyclerView.addItemDecoration(new MyDecoration(this, 1));
        mRecyclerViewBinding.recyclerView.setAdapter(mAdapter, false);
        // Pull-to-refresh and load-more are switched off because the whole list comes from the
        // intent extra.
        mRecyclerViewBinding.recyclerView.setPullRefreshEnabled(false);
        mRecyclerViewBinding.recyclerView.setLoadMoreEnabled(false);

        // The adapter receives the scanned goods before its data list is set.
        mAdapter.setScanGoodsModel(mGoodsModel);
        mAdapter.setDataList(mRelationGoodsModels);

        mRecyclerViewBinding.recyclerView.refreshComplete();//刷新列表
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same params are set on the root and passed to addView, so the list fills the width
        // and wraps its height.
        mRecyclerViewBinding.getRoot().setLayoutParams(layoutParams);
        mBinding.llvSecodary.addView(mRecyclerViewBinding.getRoot(), layoutParams);
        // The calculator is hidden when related goods are listed.
        mInventoryGoodsContentBinding.tvCalculator.setVisibility(View.GONE);

        //新手引导
        Controller controller = NewbieGuide.with(this)
                .setLabel(HomeActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion() + "zuhe")
                .addHighLight(mInventoryGoodsContentBinding.llvNum, HighLight.Type.RECTANGLE)
                .setEveryWhereCancelable(false)
                .setLayoutRes(R.layout.view_guide_zuhe_num, R.id.btn)
                .alwaysShow(false)
                .setBackgroundColor(ResourceUtils.getColorAsId(R.color.guide_half_transparent))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        ResourceUtils.setWindowStatusBarColor(InventoryGoodsActivity.this, R.color.deep_black);
                        mInventoryGoodsContentBinding.etInventoryNum.setFocusable(false);
                        mInventoryGoodsContentBinding.etInventoryNum.setFocusableInTouchMode(false);
                        // Besides blocking the count field, the guide makes the content container
                        // llv focusable while it shows.
                        mInventoryGoodsContentBinding.llv.setFocusable(true);
                        mInventoryGoodsContentBinding.llv.setFocusableInTouchMode(true);
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        ResourceUtils.setWindowStatusBarColor(InventoryGoodsActivity.this, R.color.title_nav_start);
                        // The second step highlights the recycler view's first child, which is
                        // looked up only when the first step is removed.
                        View view = mRecyclerViewBinding.recyclerView.getChildAt(0);
                        NewbieGuide.with(InventoryGoodsActivity.this)
                                .setLabel(HomeActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion())
                                .addHighLight(view, HighLight.Type.RECTANGLE)
                                .setEveryWhereCancelable(false)
                                .setLayoutRes(R.layout.view_guide_zuhe_son, R.id.btn)
                                .alwaysShow(true)
                                .setBackgroundColor(ResourceUtils.getColorAsId(R.color.guide_half_transparent))
                                .setOnGuideChangedListener(new OnGuideChangedListener() {
                                    @Override
                                    public void onShowed(Controller controller) {
                                    }

                                    @Override
                                    public void onRemoved(Controller controller) {
                                        mInventoryGoodsContentBinding.etInventoryNum.setFocusableInTouchMode(true);
                                        mInventoryGoodsContentBinding.etInventoryNum.setFocusable(true);
                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    }
                                })
                                .show();
                    }
                }).build();
        int state = controller.show();
        if (state == -1) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * 去修改盘点数量
     */
    private void setInventoryNum() {
        // The dialog and its listeners are built once; later taps only show it again, and its
        // label keeps showing mLastInventoryNum.
        if (mCommonDialog == null) {
            mCommonDialog = CommonDialog.show(this, ResourceUtils.getStringAsId(R.string.modify_inventory_num), false, R.layout.view_inventory_goods_content_set);
            final ViewInventoryGoodsContentSetBinding viewBinding = (ViewInventoryGoodsContentSetBinding) mCommonDialog.getViewBinding();
            viewBinding.tvInventoriedNum.setText(ResourceUtils.getStringAsId(R.string.inventoried_num_label, mGoodsModel.is_stocking ? FormatUtils.getFormat(mLastInventoryNum) : ResourceUtils.getStringAsId(R.string.none)));
            DecimalInputFilter.filter(viewBinding.etInventoryNum);
            viewBinding.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonDialog.dismiss();
                }
            });
            viewBinding.firm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm reads the dialog's own input field, not the main count field.
                    modifyInventoryNum(viewBinding.etInventoryNum);
                }
            });
        }
        mCommonDialog.show();

    }

    /**
     * 修改盘点数量
     */
    private void modifyInventoryNum(ZmEditText etInventoryNum) {
        String temp = etInventoryNum.getText().toString();
        // Empty input shows a toast and sends nothing. Otherwise the typed value is written into
        // the goods and sent along with the old count.
        if (StringUtils.isEmpty(temp)) {
            ToastUtils.show(R.string.input_modify_inventory_num);
        } else {
            mGoodsModel.last_goods_inventory = Double.valueOf(temp);
            // Example: an earlier count of 5 and a typed 8 send goods with last_goods_inventory 8
            // and 5 as the third argument.
            mSetPresenter.inventory(mOrder.stock_id, mGoodsModel, mLastInventoryNum);
            // The analytics event fires right after the request is sent, before any result comes
            // back.
            event();
        }
    }

    private void save(EditText etInventoryNum) {
        String temp = etInventoryNum.getText().toString();
        // Same empty check as the dialog but with the goods_num_error toast; a valid value goes
        // with the related list to the increment presenter.
        if (StringUtils.isEmpty(temp)) {
            ToastUtils.show(getString(R.string.goods_num_error));
        } else {
            mGoodsModel.last_goods_inventory = Double.valueOf(temp);
            mPresenter.inventory(mOrder.stock_id, mGoodsModel, mRelationGoodsModels);
            event();
        }
    }

    private void event() {
        // The event is only sent for a user whose shop is not a header shop. It is the combination
        // event when the related list has entries, and the plain stock event otherwise.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            UmengManager.getInstance().onEvent(InventoryGoodsActivity.this, (mRelationGoodsModels != null && !mRelationGoodsModels.isEmpty()) ? UmengManager.EventEnum.DD_BUSINESS_STOCK_ZUHE : UmengManager.EventEnum.DD_BUSINESS_STOCK);
        }
    }


    /**
     * 增量盘点成功
     */
    @Override
    public void inventoryGoodsIncrementSuccessUpdateUI() {
        // After success, the presenter's model holds the server message and the returned goods.
        ToastUtils.show(mPresenter.getIModel().getMsg());
        GoodsModel model = mPresenter.getIModel().getData();
        inventorySuccessSetData(model);
    }

    private void inventorySuccessSetData(GoodsModel model) {
        // If the returned goods are not equal to the scanned one and a related list exists, the
        // count belonged to a related item. In that case mGoodsModel is repointed to the matching
        // list entry, so the fields below update that entry.
        if (!mGoodsModel.equals(model) && null != mRelationGoodsModels && !mRelationGoodsModels.isEmpty()) {
            //构成组合商品状态，盘点的可能是子商品
            for (GoodsModel item : mRelationGoodsModels) {
                if (item.equals(model)) {//如果两个相等，则表明是相同的商品，但是两个的所有信息是不完全一样的。
                    mGoodsModel = item;
                    break;
                }
            }
        }
        // Only the count, stock and detail fields are copied from the response; every other field
        // of the local object is kept.
        mGoodsModel.last_goods_inventory = model.last_goods_inventory;
        mGoodsModel.stock_amount = model.stock_amount;
        mGoodsModel.stock_number = model.stock_number;
        mGoodsModel.stock_status = model.stock_status;
        mGoodsModel.detail_id = model.detail_id;
        // Marked as counted, so a later visit shows the record link and the last count.
        mGoodsModel.is_stocking = true;
        //通知商品改变  盘点 编辑了该商品。同时更新商品状态
        GoodsChangeResolver.editNotifyGoodsChange(mGoodsModel);
        // The updated goods replace "goods_model" in the starting intent, which is returned as
        // RESULT_OK before the screen closes.
        Intent intent = getIntent();
        intent.putExtra("goods_model", mGoodsModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 增量盘点失败
     */
    @Override
    public void inventoryGoodsIncrementFailUpdateUI() {


    }

    /**
     * 绝对盘点成功
     */
    @Override
    public void inventoryGoodsSetSuccessUpdateUI() {
        ToastUtils.show(mSetPresenter.getIModel().getMsg());
        GoodsModel model = mSetPresenter.getIModel().getData();
        // Both success callbacks share inventorySuccessSetData, so set and increment counts finish
        // the same way.
        inventorySuccessSetData(model);
    }

    /**
     * 绝对盘点失败
     */
    @Override
    public void inventoryGoodsSetFailUpdateUI() {
        // Mark 400 closes the modify dialog and opens the yes/no prompt. Any other failure shows a
        // toast with the model's message, or a generic error when the model is null.
        if (mSetPresenter.getIModel() != null && mSetPresenter.getIModel().getMark() == 400) {
            closeDialog();
            openPromptDialog();
        } else {
            ToastUtils.show(mSetPresenter.getIModel() == null ? ResourceUtils.getStringAsId(R.string.generic_error) : mSetPresenter.getIModel().getMsg());
        }
    }

    /**
     * 提示 是否
     */
    private void openPromptDialog() {
        if (mPromtCommonDialog == null) {
            mPromtCommonDialog = CommonDialog.show(this, mSetPresenter.getIModel().getMsg());
            mPromtCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);

            mPromtCommonDialog.getPrimaryButton().setText(R.string.yes);
            mPromtCommonDialog.getPrimaryButton().setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
            mPromtCommonDialog.getPrimaryButton().setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));

            mPromtCommonDialog.getSecondaryButton().setText(R.string.no);
            mPromtCommonDialog.setButtonDivider(true);
            mPromtCommonDialog.getSecondaryButton().setTextColor(ResourceUtils.getColorAsId(R.color.black));
            mPromtCommonDialog.getSecondaryButton().setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));

            // Only the primary button gets a listener here. Yes closes the prompt and resends the
            // set request with null where the old count went.
            mPromtCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePromtDialog();
                    mSetPresenter.inventory(mOrder.stock_id, mGoodsModel, null);
                }
            });
        }
        mPromtCommonDialog.show();
        // Each opening schedules message 2023 to close the prompt after five seconds;
        // closePromtDialog removes that same id, so a prompt already closed leaves no pending
        // close.
        QuavaviaHandler.getInstance().sendEmptyMessageDelayed(2023, 5000L, new MessageHandler() {
            @Override
            public void handleMessage(Message msg) {
                closePromtDialog();
            }
        });
    }

    /**
     * 关闭提示弹框
     */
    private void closePromtDialog() {
        // Acts only while the prompt is showing; it cancels the pending timed close before
        // dismissing.
        if (mPromtCommonDialog != null && mPromtCommonDialog.isShowing()) {
            QuavaviaHandler.getInstance().removeMessage(2023);
            mPromtCommonDialog.dismiss();
        }
    }

    /**
     * 关闭弹框
     */
    private void closeDialog() {
        // Dismisses the modify dialog if it was ever created, then closes the prompt as well.
        if (mCommonDialog != null) {
            mCommonDialog.dismiss();
        }
        closePromtDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Constant.REQUEST_CALCULATOR == requestCode) {
            if (resultCode == RESULT_OK) {
                // A missing result defaults to 0, and 0 is ignored so the field keeps its text; a
                // result of 12.5 is written formatted.
                double number = data.getDoubleExtra("calculator_result_key", 0);
                if (number != 0) {
                    mInventoryGoodsContentBinding.etInventoryNum.setText(FormatUtils.getFormat(number));
                }
            }
            // Called for every calculator return, including a cancel, and targets the count field.
            AppApplication.getInstance().setInputMethodManager(true, mInventoryGoodsContentBinding.etInventoryNum);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
