/*
 * Base screen for editing a goods item: it inflates a shared layout, reads the GoodsModel from the
 * launching intent, and lets subclasses add their own rows and text views around it.
 * createContentView runs init, which calls initData, then the subclass's initMore, then initView.
 * So initMore can already use mGoodsModel and layoutInflater, but not the styling that initView
 * applies. Category loading is opt-in: a subclass calls initGoodsTypeData, and the presenter
 * reports back through loadTypeSuccessUpdateUI, which stores the list in mGoodsCate before calling
 * updateGoodsCate. The add*TextView helpers build text rows through createViewText and attach them
 * either to the right column or to the vertical info list.
 */
package com.quavavia.shopmanager.activity.base;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityBaseEditGoodsBusinessBinding;
import com.quavavia.shopmanager.databinding.ViewRowEditBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.List;

/**
 * 自定义为类似 编辑商品的 可以编辑的基类
 */
public abstract class BaseEditGoodsBusinessActivity extends CommonActivity implements IGoodsTypeView {

    /*DataBingding*/
    protected ActivityBaseEditGoodsBusinessBinding mBinding;

    /**
     * 解析goods的model
     */
    protected GoodsModel mGoodsModel;

    /**
     * Set in initData; createViewText inflates with it, so the text-view helpers depend on
     * initData having run.
     */
    protected LayoutInflater layoutInflater;

    /**
     * Stays null until a category load succeeds with non-null data; subclasses read it inside
     * updateGoodsCate.
     */
    protected List<GoodsCate> mGoodsCate;
    //更多控制器（库存，商品分类，图片。。。)
    protected ViewRowEditBinding[] mViewRowEditBindings;

    /**
     * Created only by initGoodsTypeData; loadTypeSuccessUpdateUI dereferences it, so that callback
     * relies on initGoodsTypeData having been called.
     */
    protected GoodsTypePresenter mGoodsTypePresenter;

    @Override
    protected View createContentView() {

        // Inflated without a parent; init runs before the root is returned, so every init step can
        // already reach the binding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_edit_goods_business, null, false);
        init();
        return mBinding.getRoot();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    /**
     * @description 初始化标题
     */
    protected abstract void initTitleBar();

    /**
     * @description 更新商品分类
     */
    protected abstract void updateGoodsCate();

    protected abstract void initMore();

    private void init() {
        initData();
        initMore();
        initView();
    }

    @Override
    public void loadNetData() {

    }


    /**
     * @description 获取传递进来的商品对象
     */
    protected void initData() {
        // Read as a Serializable extra under the key "goods_model"; if the extra is absent this is
        // null, and initView binds that null as is.
        mGoodsModel = (GoodsModel) getIntent().getSerializableExtra("goods_model");
        layoutInflater = LayoutInflater.from(this);
    }

    private void initView() {
        mBinding.llvInfo.setVisibility(View.VISIBLE);
        // The disabled and editable header blocks get the same treatment: margins zeroed, text
        // centered and content bold. The margins change by mutating the existing LayoutParams
        // object in place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.layoutDisableEdit.llvText.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mBinding.layoutDisableEdit.llvText.setGravity(Gravity.CENTER);
        mBinding.layoutDisableEdit.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        params = (LinearLayout.LayoutParams) mBinding.layoutEdit.llvText.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mBinding.layoutEdit.llvText.setGravity(Gravity.CENTER);
        mBinding.layoutEdit.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBinding.layout.llv.setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));
        // Hands the model to the included layout's data binding, so its fields are filled from
        // mGoodsModel.
        mBinding.layout.setGoods(mGoodsModel);

    }

    protected void initGoodsTypeData() {
        // This activity is passed twice; because it implements IGoodsTypeView, it receives the
        // load result through loadTypeSuccessUpdateUI or loadTypeFailUpdateUI.
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);
        mGoodsTypePresenter.loadGoodsCateList(1);
    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        // A success that carries null data leaves mGoodsCate and the UI untouched.
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mGoodsCate = mGoodsTypePresenter.mIModel.getData();
            updateGoodsCate();
        }
    }

    @Override
    public void loadTypeFailUpdateUI() {

    }


    /**
     * Appends a styled text view to the right-hand column of the goods header and returns its
     * binding so the caller can fill in the text.
     */
    protected ViewTextBinding addRightTextView() {
        ViewTextBinding bindingRight = createViewText();
        mBinding.layout.llvRight.addView(bindingRight.getRoot());
        return bindingRight;
    }

    /**
     * Adds a full-width white row to the info list. Its text gets the row_height height, vertical
     * centering and a largest_size left padding. That padding call also sets the top to 0,
     * replacing the mini_size top padding from createViewText.
     */
    protected ViewTextBinding addVerticalTextView() {
        ViewTextBinding bindingRight = createViewText();
        bindingRight.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindingRight.getRoot().setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));
        mBinding.llvInfo.addView(bindingRight.getRoot());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bindingRight.tvText.getLayoutParams();
        params.height = (int) ResourceUtils.getDimensAsId(R.dimen.row_height);
        bindingRight.tvText.setGravity(Gravity.CENTER_VERTICAL);
        bindingRight.tvText.setPadding((int) ResourceUtils.getDimensAsId(R.dimen.largest_size), 0, 0, 0);
        bindingRight.tvText.setLayoutParams(params);
        return bindingRight;
    }

    protected ViewTextBinding createViewText() {
        // Shared builder: black text at text_size_normal, a mini_size top padding and wrap-content
        // LinearLayout params. The view comes back unattached, and the caller picks its parent.
        ViewTextBinding bindingRight = DataBindingUtil.inflate(layoutInflater, R.layout.view_text, null, false);
        bindingRight.tvText.setTextColor(ResourceUtils.getColorAsId(R.color.black));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        bindingRight.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimension(R.dimen.text_size_normal));
        bindingRight.tvText.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.mini_size), 0, 0);
        bindingRight.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bindingRight;
    }
}
