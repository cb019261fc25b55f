/*
 * A tap target that shows the key of the current selection; tapping it opens a full-screen popup
 * holding a KeyView list of choices, and picking an item closes the popup and shows the new key.
 * One of the three data setters (supplier, shop or staff) must run first: each converts its list
 * to IKeyModel, stores the selection, title and load flag, and creates or refreshes the KeyView.
 * setView supplies the anchor view whose window the popup is shown over. The popup is created on
 * the first tap that has data, and later taps refresh the KeyView and toggle the popup.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.ToastUtils;
import com.common.lib.widget.MyPopuwindow;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.databinding.ViewFilterCbBinding;
import com.quavavia.shopmanager.model.IKeyModel;
import com.quavavia.shopmanager.model.SupplierModel;

import java.util.ArrayList;

public class BottomPickerView extends LinearLayout implements KeyView.onClickListener {

    private Activity mActivity;

    private LayoutInflater mLayoutInflater;

    private ViewFilterCbBinding mBinding;
    private KeyView mKeyView;

    private ArrayList<IKeyModel> mIkeyModels;

    /**
     * 当前选择item
     */
    private IKeyModel mIkeyModel;

    /**
     * key标题
     */
    private String mKeyTitle;
    private boolean mIsLoadEnable;
    private MyPopuwindow mPop;
    private View mView;

    public void setView(View view) {
        mView = view;
    }

    public BottomPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
        initView();
    }

    public BottomPickerView(Context context) {
        super(context);
        mActivity = (Activity) context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams wrapparams = new LinearLayout
                .LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The binding is inflated with no parent and attached with addView below, so its size
        // comes from wrapparams, which is match_parent in both directions.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_filter_cb, null, false);
        mBinding.cbDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceItem();
            }
        });
        addView(mBinding.getRoot(), wrapparams);
    }

    public void setSupplierData(IKeyModel ikeyModel,
                                ArrayList<SupplierModel> models,
                                String keyTitle, boolean isLoadEnable) {
        // A null list stays null instead of becoming empty, so choiceItem later shows the no-data
        // toast. Each element is added as it is, through SupplierModel's IKeyModel type.
        ArrayList<IKeyModel> ikeyModels = null;
        if (models != null) {
            ikeyModels = new ArrayList<>();
            for (SupplierModel supplierModel : models) {
                ikeyModels.add(supplierModel);
            }
        }
        updateData(ikeyModel, keyTitle, isLoadEnable, ikeyModels);

    }

    public void setShopData(IKeyModel ikeyModel,
                            ArrayList<Shop> shops,
                            String keyTitle, boolean isLoadEnable) {
        ArrayList<IKeyModel> ikeyModels = null;
        if (shops != null) {
            ikeyModels = new ArrayList<>();
            for (Shop shop : shops) {
                ikeyModels.add(shop);
            }
        }
        updateData(ikeyModel, keyTitle, isLoadEnable, ikeyModels);
    }

    /**
     * 选择员工
     *
     * @param ikeyModel
     * @param staffs
     * @param keyTitle
     * @param isLoadEnable
     */
    public void setData(IKeyModel ikeyModel,
                        ArrayList<Staff> staffs,
                        String keyTitle, boolean isLoadEnable) {
        ArrayList<IKeyModel> ikeyModels = null;
        if (staffs != null) {
            ikeyModels = new ArrayList<>();
            for (Staff shop : staffs) {
                ikeyModels.add(shop);
            }
        }
        updateData(ikeyModel, keyTitle, isLoadEnable, ikeyModels);

    }

    private void updateData(IKeyModel ikeyModel, String keyTitle, boolean isLoadEnable, ArrayList<IKeyModel> ikeyModels) {
        mIkeyModel = ikeyModel;
        mIkeyModels = ikeyModels;
        mIsLoadEnable = isLoadEnable;
        // ikeyModel must be non-null, because its key becomes the button text right away.
        mBinding.cbDate.setText(ikeyModel.getKey());
        mKeyTitle = keyTitle;
        // This runs after every field is stored, because setBottomPickerView reads the title, the
        // list and the load flag.
        initBottomKeyview();
    }

    private void choiceItem() {
        // A null or empty list only shows a toast and opens no popup; setShopData with null shops,
        // for example, ends here.
        if (mIkeyModels == null || mIkeyModels.isEmpty()) {
            ToastUtils.show(R.string.moment_no_data);
            return;
        }
        // The first tap creates the popup around the KeyView that updateData already filled; on
        // later taps the KeyView data is pushed again instead.
        if (mPop == null) {
            initPopu();
        } else {
            setBottomPickerView();
        }
        // A tap while the popup is showing closes it, so the button toggles the popup.
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            // Gravity.TOP with offsets 0,0 places the match_parent popup at the top of mView's
            // window.
            mPop.showAtLocation(mView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * 设置分类的内容
     */
    private void setBottomPickerView() {
        mKeyView.setPirkerData(mKeyTitle, mIkeyModels, mIsLoadEnable);
    }

    /**
     * 初始化分类的popupwindow
     */
    private void initPopu() {
        // mKeyView exists by this point, because mIkeyModels only becomes non-empty through
        // updateData, which creates the KeyView.
        mPop = PopupWindowUtils.createPopupWindow(mActivity, mKeyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
        // 0x0000000 is a fully transparent color, so the popup adds no visible background of its
        // own.
        mPop.setBackgroundDrawable(new ColorDrawable(0x0000000));
        //设置弹框消失监听器
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    private void initBottomKeyview() {
        if (mKeyView == null) {
            mKeyView = new KeyView(mActivity);
            // The KeyView reports picks, outside touches and cancel back through this view's
            // onItemClick, onTouchOutside and onCancel.
            mKeyView.setOnClickListener(BottomPickerView.this);
            setBottomPickerView();
        } else {
            setBottomPickerView();
        }
    }

    @Override
    public void onItemClick(IKeyModel ikeyModel) {
        mPop.dismiss();
        // The pick replaces the selection returned by getmIkeyModel; no outside listener is told
        // about it.
        mIkeyModel = ikeyModel;
        mBinding.cbDate.setText(mIkeyModel.getKey());
    }

    @Override
    public void onTouchOutside() {
        mPop.dismiss();
        // Only outside touches reach the external listener; picks and cancel are handled entirely
        // here.
        if (mOnClickListener != null) {
            mOnClickListener.onTouchOutside();
        }
    }

    @Override
    public void onCancel() {
        mPop.dismiss();
    }

    public IKeyModel getmIkeyModel() {
        return mIkeyModel;
    }

    /**
     * Null until one of the data setters has run.
     */
    public KeyView getmKeyView() {
        return mKeyView;
    }

    private onClickListener mOnClickListener;

    public onClickListener getmOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Overloads View.setOnClickListener with this class's own interface, so a View.OnClickListener
     * passed in still goes to the inherited method.
     */
    public void setOnClickListener(onClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }


    public interface onClickListener {
        void onTouchOutside();
    }
}
