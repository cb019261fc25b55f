/*
 * Shows a tip built from the current shop's name, then asks ShopUnionListPresenter for all shops.
 * The load callback sorts them into valid and overdue lists by empowe_end_date and builds
 * two-column rows for each list. If a shop with shop_type 3 is met first, only the head-shop
 * button is revealed instead. Tapping a valid shop, or that button, hands the Shop to a new
 * SwitchShopPresenter; its success callback returns RESULT_OK and closes the screen. The list
 * fields are filled by the callback before updateBottom and the row builders read them.
 */
package com.quavavia.shopmanager.activity.main.presenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.lib.utils.CommonLog;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.shop.IView.IShopUnionListView;
import com.quavavia.shopmanager.activity.shop.IView.ISwitchShopView;
import com.quavavia.shopmanager.activity.shop.enums.ShopUnionTypeEnum;
import com.quavavia.shopmanager.activity.shop.presenter.ShopUnionListPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.SwitchShopPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivitySelectShop2Binding;
import com.quavavia.shopmanager.model.ListModel;

import java.util.ArrayList;
import java.util.List;

public class SelectShopActivity extends CommonActivity implements IShopUnionListView, ISwitchShopView {

    /**
     * Created in loadNetData. The load callback reads the fetched list back from this presenter's
     * model.
     */
    private ShopUnionListPresenter mShopAllPresenter;

    /**
     * Set when the fetched list contains a shop with shop_type 3. When it is non-null,
     * updateBottom shows the head-shop button rather than the two lists.
     */
    private Shop mHeadShop;
    /**
     * Shops whose authorisation end is still in the future. It is created lazily, so it stays null
     * when there are none, and updateBottom uses that null to keep the section hidden. Row views
     * store indexes into this list as tags.
     */
    private List<Shop> mValidShopList;
    /**
     * Same lazy creation as mValidShopList, for shops whose end time has passed. A null list keeps
     * the overdue section hidden.
     */
    private List<Shop> mOverdueShopList;

    private ActivitySelectShop2Binding mDataBinding;

    /**
     * Shared by every clickable name in the valid rows. Each name's tag holds its index into
     * mValidShopList, set in loadValidShops, and is parsed back to an int to pick the Shop to
     * switch to. For example, the right name of the second row has tag 3.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            new SwitchShopPresenter(SelectShopActivity.this, SelectShopActivity.this, TAG).switchShop(mValidShopList.get
                    (position));
        }
    };

    @Override
    protected View createContentView() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                .activity_select_shop2, null, false);

        // The overdue tip is formatted with the current shop's name from the application's user
        // model and rendered as HTML, so markup in the string resource shows as styling.
        String tip = getString(R.string.overdue_content, AppApplication.getInstance().mUserModel
                .mShop.shop_name);
        mDataBinding.tip.setText(StringUtils.fromHtml(tip));

        return mDataBinding.getRoot();
    }

    @Override
    public void loadNetData() {
        // The presenter must exist before its callback runs, since loadShopListSuccessUpdateUI
        // reads the result from it.
        mShopAllPresenter = new ShopUnionListPresenter(this, this, TAG);
        // 加载所有店铺
        mShopAllPresenter.loadShopList(true, ShopUnionTypeEnum.SHOP);
    }

    @Override
    public void loadShopListSuccessUpdateUI(IEnum status) {
        // With no data nothing is built, and every section stays as the layout defines it.
        if (mShopAllPresenter.getIModel().getData() == null) {
            return;
        }
        ListModel<Shop> shopAllModel = (ListModel<Shop>) mShopAllPresenter.getIModel().getData();
        List<Shop> shops = shopAllModel.list;

        // An empty or null list skips updateBottom entirely.
        if (shops != null && shops.size() > 0) {
            for (Shop shop : shops) {
                // A shop with shop_type 3 ends the scan. Shops after it go into neither list, and
                // updateBottom then reveals just the head-shop button.
                if (shop.shop_type == 3) {
                    mHeadShop = shop;
                    break;
                }
                // empowe_end_date is compared with the current time in whole seconds, so it is
                // read as an epoch-seconds value. An end equal to now counts as overdue.
                if (shop.empowe_end_date > System.currentTimeMillis() / 1000) {
                    if (mValidShopList == null) {
                        mValidShopList = new ArrayList<>(5);
                    }
                    mValidShopList.add(shop);
                } else {
                    if (mOverdueShopList == null) {
                        mOverdueShopList = new ArrayList<>(5);
                    }
                    mOverdueShopList.add(shop);
                }
            }
            updateBottom();
        }
    }

    @Override
    public void loadShopListFailUpdateUI(IEnum status) {

    }

    @Override
    public void switchShopSuccessUpdateUI() {
        // Setting RESULT_OK before finish lets the calling screen know that a switch happened.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void switchShopFailUpdateUI() {
        ToastUtils.show(R.string.switch_shop_fail);
    }

    public void callAdviser(View view) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:010-55500100"));
        // ACTION_CALL dials directly and needs CALL_PHONE. Without a granted permission the user
        // only gets a toast, and no permission request is made. The View parameter is unused.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else {
            ToastUtils.show(R.string.permission_call_phone_denied);
        }
    }

    public void callHotline(View view) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4005550100"));
        // Same permission check as callAdviser, for the hotline number.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else {
            ToastUtils.show(R.string.permission_call_phone_denied);
        }
    }

    public void enterHeadShop(View view) {
        // Switches to the shop found by the load callback. updateBottom reveals the button for
        // this only when mHeadShop was set.
        new SwitchShopPresenter(this, this, TAG).switchShop(mHeadShop);
    }

    private void updateBottom() {
        if (mHeadShop != null) {
            mDataBinding.enterHeadShop.setVisibility(View.VISIBLE);
        } else {
            if (mValidShopList != null) {
                mDataBinding.validListTitle.setVisibility(View.VISIBLE);
                mDataBinding.validList.setVisibility(View.VISIBLE);
                loadValidShops();
            }
            if (mOverdueShopList != null) {
                mDataBinding.overdueListTitle.setVisibility(View.VISIBLE);
                mDataBinding.overdueList.setVisibility(View.VISIBLE);
                loadOverdueShops();
            }
        }
    }

    private void loadValidShops() {
        // Names are laid out two per row, so the row count rounds up using float division. For
        // example, 5 shops give ceil(2.5) = 3 rows, and the last row holds only a left name.
        int index = (int) Math.ceil(mValidShopList.size() / 2f);
        View itemView;
        TextView leftName;
        TextView rightName;
        Shop left;
        Shop right;
        int leftPos;
        int rightPos;
        int maxSize = mValidShopList.size();

        for (int i = 0; i < index; i++) {
            right = null;
            leftPos = i * 2;
            rightPos = leftPos + 1;
            left = mValidShopList.get(leftPos);

            if (rightPos < maxSize) {
                right = mValidShopList.get(rightPos);
            }

            itemView = getLayoutInflater().inflate(R.layout.item_valid_shop, mDataBinding
                    .validList, false);
            leftName = (TextView) itemView.findViewById(R.id.shop_name_left);
            rightName = (TextView) itemView.findViewById(R.id.shop_name_right);

            // These tags are the positions in mValidShopList that mOnClickListener parses back.
            leftName.setTag(leftPos);
            rightName.setTag(rightPos);

            leftName.setText(left.shop_name);
            leftName.setOnClickListener(mOnClickListener);
            if (right != null) {
                rightName.setText(right.shop_name);
                rightName.setOnClickListener(mOnClickListener);
            } else {
                // With an odd count, the last right slot has no shop. It gets no click listener,
                // so its out-of-range tag is never read. INVISIBLE keeps its space, so the left
                // name stays in its column.
                rightName.setVisibility(View.INVISIBLE);
            }
            mDataBinding.validList.addView(itemView);
        }
    }

    private void loadOverdueShops() {
        // Same pairing as loadValidShops, but overdue rows get no tags or click listeners, so
        // these shops cannot be chosen here.
        int index = (int) Math.ceil(mOverdueShopList.size() / 2f);
        CommonLog.e("list %d, index %f", mOverdueShopList.size() / 2, Math.ceil(mOverdueShopList
                .size() / 2));
        View itemView;
        TextView leftName;
        TextView rightName;
        Shop left;
        Shop right;
        int leftPos;
        int rightPos;
        int maxSize = mOverdueShopList.size();

        for (int i = 0; i < index; i++) {
            right = null;
            leftPos = i * 2;
            rightPos = leftPos + 1;
            left = mOverdueShopList.get(leftPos);
            if (rightPos < maxSize) {
                right = mOverdueShopList.get(rightPos);
            }

            CommonLog.e("mOverdueShopList size: %d", mOverdueShopList.size());

            itemView = getLayoutInflater().inflate(R.layout.item_overdue_shop, mDataBinding
                    .overdueList, false);
            leftName = (TextView) itemView.findViewById(R.id.shop_name_left);
            rightName = (TextView) itemView.findViewById(R.id.shop_name_right);
            leftName.setText(left.shop_name);
            if (right != null) {
                rightName.setText(right.shop_name);
            } else {
                // When the row has only one shop, the whole right half is hidden, not just the
                // name.
                itemView.findViewById(R.id.right_layout).setVisibility(View.INVISIBLE);
            }
            mDataBinding.overdueList.addView(itemView);
            CommonLog.e("overdueList.addView");
        }

    }

}
