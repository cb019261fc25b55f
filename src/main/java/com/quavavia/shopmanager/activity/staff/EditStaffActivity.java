/*
 * Edits the staff member passed in the "staff" intent extra: name, phone, a role chosen from a
 * bottom popup, an avatar picked through TakePictureActivity and uploaded, and the shops the staff
 * belongs to. On start, roles and the shop list are requested through presenters. Their callbacks
 * fill the role picker data and mark the staff's current shops as selected. Save validates the
 * form, builds the shop id array and hands everything to ModifyStaffPresenter, whose success
 * callback returns the updated Staff as the activity result. Every edit sets hasChanged, so the
 * back key and the header's left icon ask for confirmation before leaving unsaved work.
 */
package com.quavavia.shopmanager.activity.staff;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.lib.activity.TakePictureActivity;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.IView.IUpLoadPicView;
import com.quavavia.shopmanager.activity.main.presenter.PicUpLoadPresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopUnionListView;
import com.quavavia.shopmanager.activity.shop.enums.ShopUnionTypeEnum;
import com.quavavia.shopmanager.activity.shop.presenter.ShopUnionListPresenter;
import com.quavavia.shopmanager.activity.staff.IView.IModifyStaffView;
import com.quavavia.shopmanager.activity.staff.IView.IRolesView;
import com.quavavia.shopmanager.activity.staff.presenter.ModifyStaffPresenter;
import com.quavavia.shopmanager.activity.staff.presenter.RolesPresenter;
import com.quavavia.shopmanager.adapter.SimpleShopListAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Role;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.databinding.ActivityEditStaffBinding;
import com.quavavia.shopmanager.model.IKeyModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.ButtomKeyView;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditStaffActivity extends CommonActivity implements ButtomKeyView.onClickListener, IRolesView, IUpLoadPicView, IModifyStaffView, IShopUnionListView {

    /**
     * Request code for TakePictureActivity, matched again in onActivityResult.
     */
    private static final int SELECT_PHOTE_REQUEST_CODE = 1015;

    private ActivityEditStaffBinding mBinding;
    private PicUpLoadPresenter mPicUpLoadPresenter;
    private RolesPresenter mRolesPresenter;
    private ModifyStaffPresenter mModifyStaffPresenter;
    private ShopUnionListPresenter mShopAllPresenter;
    private Staff mStaff;
    private List<Role> mRoleList = new ArrayList<>();
    private ButtomKeyView mBottomKeyView;
    private PopupWindow mPop;
    /**
     * Picker data shared by every showing of the role popup, filled from the roles reply.
     */
    private ArrayList<IKeyModel> iKeyModels = new ArrayList<>();
    /**
     * Server "img" value from the last avatar upload, sent with save; it stays null if no picture
     * was uploaded.
     */
    private String mLogoImagePath;
    /**
     * Stays null until a role is picked, in which case save keeps the staff's existing role_id.
     */
    private Role mRole;
    public SimpleShopListAdapter mSimpleShopListAdapter;
    private int[] mShopIds;

    /**
     * Set by text edits, shop clicks and avatar uploads, and read by both exit paths to decide
     * whether to confirm.
     */
    private boolean hasChanged = false;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_edit_staff, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mStaff = (Staff) getIntent().getSerializableExtra("staff");
            // Without a staff object there is nothing to edit, so the screen closes before init
            // runs.
            if (mStaff == null) {
                finish();
            } else {
                init();
                mBaseView.setCenterText(getString(R.string.edit_staff_info_title));
                // Header back icon follows the same confirm-or-finish logic as onBackPressed.
                mBaseView.getHeaderView().getLeftIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasChanged) {
                            if (mCommonDialog == null)
                                initDialog();
                            mCommonDialog.getTextView().setText(R.string.confirm_exit_with_out_save);
                            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    mCommonDialog.dismiss();
                                    finish();
                                }
                            });
                            mCommonDialog.show();
                        } else {
                            finish();
                        }
                    }
                });
            }
        } else {
            finish();
        }
    }

    private void init() {
        mPicUpLoadPresenter = new PicUpLoadPresenter(this, this, TAG);
        mRolesPresenter = new RolesPresenter(this, this, TAG);
        mModifyStaffPresenter = new ModifyStaffPresenter(this, this, TAG);
        mShopAllPresenter = new ShopUnionListPresenter(this, this, TAG);
        mRolesPresenter.load();
        mShopAllPresenter.loadShopList(true, ShopUnionTypeEnum.HEADER);
        initView();
    }

    private void initView() {
        mBinding.staffEdit.nameLable.setText(StringUtils.addStarRedForString(getString(R.string.staff_name_lable)));
        mBinding.staffEdit.roleLable.setText(StringUtils.addStarRedForString(getString(R.string.staff_role_lable)));
        mSimpleShopListAdapter = new SimpleShopListAdapter(this, mBinding.staffEdit.shops);
        mBinding.staffEdit.shops.setAdapter(mSimpleShopListAdapter);

        mBinding.staffEdit.shops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSimpleShopListAdapter.selectedItem(position);
                hasChanged = true;
            }
        });

        // Fields are filled before the watchers are attached, so loading the existing values does
        // not mark the form as changed.
        mBinding.setStaff(mStaff);
        mBinding.staffEdit.name.setText(mStaff.user_name);
        mBinding.staffEdit.role.setText(mStaff.role_name);
        mBinding.staffEdit.phone.setText(mStaff.user_mobile);
        mBinding.setHandler(new Handler());

        mBinding.staffEdit.name.addTextChangedListener(mTextChangeWatcher);
        mBinding.staffEdit.phone.addTextChangedListener(mTextChangeWatcher);
        mBinding.staffEdit.role.addTextChangedListener(mTextChangeWatcher);
    }

    @Override
    public void loadNetData() {

    }

    public class Handler {
        public void picSelect(View view) {
            Intent intent = new Intent(EditStaffActivity.this, TakePictureActivity.class);
            // The chosen picture comes back to onActivityResult under SELECT_PHOTE_REQUEST_CODE.
            startActivityForResult(intent, SELECT_PHOTE_REQUEST_CODE);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        public void selecteRole(View view) {
            enterRole();
        }

        /**
         * Checks run in this order: name, role, at least one shop, then phone format. Each earlier
         * check writes into mStaff before the next one runs, so a failed save can leave mStaff
         * partly updated.
         */
        public void save(View view) {
            String user_name = mBinding.staffEdit.name.getText().toString();
            if (StringUtils.isEmpty(user_name)) {
                ToastUtils.show(R.string.user_name_error_tips);
            } else {
                mStaff.user_name = user_name;
                String user_role = mBinding.staffEdit.role.getText().toString();
                if (StringUtils.isEmpty(user_role)) {
                    ToastUtils.show(R.string.user_role_error_tips);
                } else {
                    mStaff.role_name = user_role;
                    // role_id is only overwritten when the user picked a role in this session.
                    if (mRole != null) {
                        mStaff.role_id = String.valueOf(mRole.role_id);
                    }
                    mStaff.user_mobile = mBinding.staffEdit.phone.getText().toString();
                    List<Shop> selected = mSimpleShopListAdapter.getSelectedShops();
                    if (selected != null && selected.size() > 0) {
                        // Copies the selected shops' ids in list order; for example, selected
                        // shops with ids 4 and 9 give [4, 9].
                        mShopIds = new int[selected.size()];
                        for (int i = 0; i < selected.size(); i++) {
                            Shop shop = selected.get(i);
                            mShopIds[i] = shop.shop_id;
                        }
                        // An empty phone number is accepted. A non-empty one must pass
                        // StringUtils.isMobile.
                        if (StringUtils.isEmpty(mStaff.user_mobile) || (!StringUtils.isEmpty(mStaff.user_mobile) && StringUtils.isMobile(mStaff.user_mobile))) {
                            mModifyStaffPresenter.saveStaffInfo(mStaff, mShopIds, mLogoImagePath, true);
                        } else {
                            ToastUtils.show(getString(R.string.type_mobile_error));
                        }
                    } else {
                        ToastUtils.show(getString(R.string.choose_shop_tips));
                    }
                }
            }
        }
    }

    /**
     * Any change to name, phone or role sets hasChanged, including the role text set by the picker
     * in onItemClick.
     */
    private TextWatcher mTextChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasChanged = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Builds the popup once around the current iKeyModels. enterRole reuses it after that.
     */
    private void initAddPopu() {
        mBottomKeyView = new ButtomKeyView(this);
        mBottomKeyView.setOnClickListener(this);
        mBottomKeyView.setPirkerData(ResourceUtils.getStringAsId(R.string.staff_role_lable), iKeyModels, false);
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, mBottomKeyView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.popwin_anim_bottom_style);
    }

    public void enterRole() {
        if (mPop == null) {
            initAddPopu();
        } else {
            // Reloads the picker data on each reuse, so roles that arrive after the first showing
            // still appear.
            mBottomKeyView.setPirkerData(ResourceUtils.getStringAsId(R.string.staff_role_lable), iKeyModels, false);
        }
        // Tapping the role field while the popup is open closes it. Otherwise the window is dimmed
        // to half alpha and the popup opens at the bottom.
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBinding.staffEdit.topLine, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onItemClick(IKeyModel iKeyModel) {
        // The cast holds because loadRoleListSuccessUpdateUI only puts Role objects into
        // iKeyModels.
        Role iModel = (Role) iKeyModel;
        if (iModel != null) {
            // Setting the text fires mTextChangeWatcher, so choosing a role counts as a change.
            mBinding.staffEdit.role.setText(iModel.role_name);
            mRole = iModel;
        }
        mPop.dismiss();
    }

    @Override
    public void onClose() {
        mPop.dismiss();
    }

    @Override
    public void loadRoleListSuccessUpdateUI() {
        // Both lists are cleared before refilling, so a repeated load replaces the roles instead
        // of appending duplicates.
        if (((ListModel) mRolesPresenter.getIModel().getData()).list != null) {
            mRoleList.clear();
            iKeyModels.clear();
            mRoleList.addAll(((ListModel) mRolesPresenter.getIModel().getData()).list);
            if (mRoleList != null && mRoleList.size() > 0) {
                for (Role role : mRoleList) {
                    iKeyModels.add(role);
                }
            }
        }

    }

    @Override
    public void loadRoleListFailUpdateUI() {

    }

    public static final String BITMAP_URI_PARAM = "dataUri";
    public static final String BITMAP_LOCALPATH_PARAM = "path";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SELECT_PHOTE_REQUEST_CODE:
                String bitmapuri = null;
                // Result code 2 carries a URI string and result code 1 a local path. Any other
                // result leaves bitmapuri null, so nothing is uploaded.
                if (resultCode == 2) {
                    bitmapuri = data.getStringExtra(BITMAP_URI_PARAM);
                } else if (resultCode == 1) {
                    bitmapuri = data.getStringExtra(BITMAP_LOCALPATH_PARAM);
                }
                if (!StringUtils.isEmpty(bitmapuri)) {
                    try {
                        mPicUpLoadPresenter.uploadPic(3, bitmapuri, true, this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.modify_failed_tips));
                    }
                }
                break;

            default:
                break;
        }
        // super runs for every request code, after the upload has been started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void upLoadPicSuccess(JSONObject data) {
        // The reply's "img" is kept for the save request. Its "pic" becomes the staff avatar and
        // is shown at once.
        if (data != null) {
            JSONObject data1 = data.optJSONObject("data");
            if (data1 != null) {
                mLogoImagePath = data1.optString("img");
                String pic = data1.optString("pic");
                mStaff.user_avatar = pic;
                BindingAdapterUtils.loadImage(mBinding.staffEdit.userAvatar, pic, R.mipmap.chaoshi_icon_image);
            }
        }
        // Marked as changed even when the reply carried no data.
        hasChanged = true;
    }

    @Override
    public void upLoadPicFailed(JSONObject data) {
        if (data != null) {
            ToastUtils.show(data.optString("message"));
        }
    }

    @Override
    public void modifySuccessUpdateUI() {
        // The selected shops replace the staff's shop_group only when at least one is selected.
        // The same intent that started the screen carries the updated staff back with RESULT_OK.
        ToastUtils.show(getString(R.string.modify_success_tips));
        Intent intent = getIntent();
        List<Shop> shopList = mSimpleShopListAdapter.getSelectedShops();
        if (shopList != null && shopList.size() > 0) {
            mStaff.shop_group.clear();
            mStaff.shop_group.addAll(shopList);
        }
        intent.putExtra("staff", mStaff);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void modifyFailUpdateUI(JSONObject data) {
        if (data != null) {
            ToastUtils.show(data.optString("message"));
        } else
            ToastUtils.show(getString(R.string.modify_failed_tips));
    }

    @Override
    public void loadShopListSuccessUpdateUI(IEnum requestType) {
        if (mShopAllPresenter.getIModel().getData() != null) {
            List<Shop> list = ((ListModel) mShopAllPresenter.getIModel().getData()).list;
            if (list != null && list.size() > 0) {
                // Marks each listed shop whose id appears in the staff's shop_group. For example,
                // list ids 1, 2, 3 with a group holding id 2 leave only shop 2 selected before the
                // adapter is filled.
                if (mStaff.shop_group != null && mStaff.shop_group.size() > 0 && list.size() > 0) {
                    for (Shop shop : list) {
                        for (Shop shop1 : mStaff.shop_group) {
                            if (shop1.shop_id == shop.shop_id) {
                                shop.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                mSimpleShopListAdapter.setDataAndUpdateUI(list);
            }
        }
    }

    @Override
    public void loadShopListFailUpdateUI(IEnum requestType) {
    }

    private CommonDialog mCommonDialog;

    /**
     * Created lazily on the first exit that needs confirming and reused after that. Both callers
     * reset the message and the primary listener before each showing.
     */
    private void initDialog() {
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }

    @Override
    public void onBackPressed() {
        // super is not called: the activity either finishes directly or waits for the dialog's
        // confirm button.
        if (hasChanged) {
            if (mCommonDialog == null)
                initDialog();
            mCommonDialog.getTextView().setText(R.string.confirm_exit_with_out_save);
            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mCommonDialog.dismiss();
                    finish();
                }
            });
            mCommonDialog.show();
        } else {
            finish();
        }
    }
}
