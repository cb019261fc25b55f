/*
 * Runs a cashier barcode-scanning screen. On creation it draws the window edge to edge, builds the
 * shared cash cart and, once camera permission is granted, places a CapturePreciseFragment into
 * the content container. A non-empty scan pauses the fragment and asks a goods presenter to look
 * up the barcode: a hit opens GoodsCashDetailActivity, while a miss or failed lookup resumes
 * scanning. A member can be attached to the cart's order through a code-entry dialog backed by a
 * member presenter, and the member label is refreshed from the order on every resume. The cart
 * built during creation is closed in onDestroy, and the back key asks for confirmation before
 * leaving.
 */
package com.quavavia.shopmanager.activity.pos;

import android.Manifest;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.google.zxing.client.android.CapturePreciseFragment;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.member.IView.IMemberView;
import com.quavavia.shopmanager.activity.member.presenter.MemberDetailPresenter;
import com.quavavia.shopmanager.activity.pos.presenter.GoodsMDetailsPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.ActivityCashCaptureBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.util.ArrayList;

/**
 * 条码专用界面
 */
public class CashCaptureActivity extends FragmentActivity implements CapturePreciseFragment.CaputrePreciseListener, IMemberView,IGoodsDetailsView  {

    /**
     * Created in onCreate before init and initScanView run, since both read views and layout
     * params through it.
     */
    private ActivityCashCaptureBinding mBinding;

    /**
     * Created lazily on the first non-empty code confirmed in the dialog, then reused; the success
     * callback reads the found member from its model.
     */
    private MemberDetailPresenter mMemberDetailPresenter;//会员详情
    /**
     * Replaced with a new dialog each time vipModel runs; the member success callback dismisses
     * whichever one is current.
     */
    private AlertDialog mVipModeDialog;//添加会员对话框
    /**
     * Warning label of the most recent member dialog; it stays null until vipModel first runs, and
     * both member callbacks show it.
     */
    private TextView mWaringTv;

    /**
     * Created lazily on the first scan or lookup; both goods callbacks read its mIModel to decide
     * what to show.
     */
    private GoodsMDetailsPresenter mGoodsDetailsPresenter;//商品信息请求

    /**
     * Created once in cashScan and reused afterwards; it is paused while a barcode lookup runs and
     * resumed when that lookup fails.
     */
    private CapturePreciseFragment mCapturePreciseFragment;
    /**
     * Built on the first back press by initDialog and reused for later presses.
     */
    private CommonDialog mCommonDialog;
    /**
     * Helper text lines passed to the scanner fragment under the "text_list" argument key.
     */
    private ArrayList<String> mTextList;
    /**
     * Request code for the camera permission, matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_TROUCH = 11;

    /**
     * Torch state, starting off; flipped by Handler.trouch and passed on to the fragment's camera
     * manager.
     */
    private boolean isTrochOn = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting the window feature has to happen before setContentView, which is called a few
        // lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above the layout extends behind transparent status and navigation bars
        // instead of translucent ones.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Window win = getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
            win.setNavigationBarColor(Color.TRANSPARENT);
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_cash_capture, null, false);
        setContentView(mBinding.getRoot());
        init();
        initScanView();
    }

    /**
     * Places the torch button and the manual barcode button around a centred frame that is three
     * quarters of the screen, clamped to the min/max dimension resources. For example, a
     * 1080-pixel width clamped into a range of 240 to 900 gives 810, so each side offset is (1080
     * - 810) / 2 = 135.
     */
    private void initScanView(){
        int MIN_FRAME_WIDTH = getResources().getDimensionPixelSize(R.dimen.min_width);
        int MIN_FRAME_HEIGHT = getResources().getDimensionPixelSize(R.dimen.min_height);
        int MAX_FRAME_WIDTH = getResources().getDimensionPixelSize(R.dimen.max_width);
        int MAX_FRAME_HEIGHT = getResources().getDimensionPixelSize(R.dimen.max_height);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Point screenResolution = new Point(dm.widthPixels, dm.heightPixels);
        int width = findDesiredDimensionInRange(screenResolution.x, MIN_FRAME_WIDTH, MAX_FRAME_WIDTH);
        int height = findDesiredDimensionInRange(screenResolution.y, MIN_FRAME_HEIGHT, MAX_FRAME_HEIGHT);
        int leftOffset = (screenResolution.x - width) / 2;
        int topOffset = (screenResolution.y - height) / 2;
        RelativeLayout.LayoutParams param=(RelativeLayout.LayoutParams) mBinding.trouch.getLayoutParams();
        // The torch gets the frame's left offset as its left margin; its bottom margin is the
        // frame's top offset less 80dp.
        param.setMargins(leftOffset,0,0,topOffset-DensityUtils.dip2px(this,80));
        mBinding.trouch.setLayoutParams(param);
        RelativeLayout.LayoutParams scanParam=(RelativeLayout.LayoutParams) mBinding.barCodeInput.getLayoutParams();
        // The barcode button mirrors the torch: right margin equal to the left offset, same bottom
        // margin.
        scanParam.setMargins(0,0,leftOffset,topOffset-DensityUtils.dip2px(this,80));
        mBinding.barCodeInput.setLayoutParams(scanParam);
    }
    private void init() {
        // The cart is built before anything reads its order (onResume, the callbacks), and
        // onDestroy closes it.
        AppApplication.getInstance().mCashCart.build();
        mBinding.setHandler(new Handler());
        // Without the camera permission, the scanner fragment is added only after the grant
        // arrives in onRequestPermissionsResult; otherwise it is added right away.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_TROUCH);
        } else {
            cashScan();
        }
    }

    private static int findDesiredDimensionInRange(int resolution, int hardMin, int hardMax) {
        // Multiplying before dividing keeps integer precision: a resolution of 1001 gives 3003 / 4
        // = 750. The result is then clamped to [hardMin, hardMax].
        int dim = 3 * resolution / 4; // Target 3/4 of screen
        if (dim < hardMin) {
            return hardMin;
        }
        if (dim > hardMax) {
            return hardMax;
        }
        return dim;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is rebuilt from the order's member each time the screen returns. It shows the
        // mobile number, or the member code when the mobile is empty; with no member it shows the
        // off label.
        Member member  =AppApplication.getInstance().mCashCart.mCashOrder.getMember();
        if(member!=null) {//查询会员
            mBinding.vipOnLayout.setVisibility(View.VISIBLE);
            mBinding.vipOff.setVisibility(View.GONE);
            if(!StringUtils.isEmpty(member.mobile))
                mBinding.vipOn.setText(getString(R.string.vip_mode_on_lable,member.mobile));
            else
                mBinding.vipOn.setText(getString(R.string.vip_mode_on_lable,member.member_code));
        } else {
            mBinding.vipOnLayout.setVisibility(View.GONE);
            mBinding.vipOff.setVisibility(View.VISIBLE);
            mBinding.vipOff.setText(R.string.vip_mode_off_lable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the build call in init, so the cart lives exactly as long as this activity.
        AppApplication.getInstance().mCashCart.close();
    }

    /**
     * Builds and shows a fresh member-code dialog on each call. The dialog stays open after a
     * lookup starts and is only dismissed by the success callback or the cancel button.
     */
    public void vipModel() {
        LinearLayout vipModeLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.vip_mode_layout, null);
        final EditText addStockNumEt = (EditText) vipModeLayout.findViewById(R.id.edit_text);
        Button firmBtn = (Button) vipModeLayout.findViewById(R.id.btn_dialog_firm);//确认
        Button cancleBtn = (Button) vipModeLayout.findViewById(R.id.btn_dialog_give_up);//取消
        mVipModeDialog = new AlertDialog.Builder(this).create();
        mWaringTv = (TextView) vipModeLayout.findViewById(R.id.waring_tips);
        mWaringTv.setVisibility(View.INVISIBLE);
        mVipModeDialog.setView(vipModeLayout);
        mVipModeDialog.setCancelable(true);
        firmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code only reveals the warning and keeps the dialog open. Any other code
                // starts a lookup whose result arrives in loadMemberDetailSuccessUpdateUI or
                // loadMemberDetailFailUpdateUI.
                String code = addStockNumEt.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    mWaringTv.setVisibility(View.VISIBLE);
                } else {
                    //按会员卡号查询会员
                    if (mMemberDetailPresenter == null) {
                        mMemberDetailPresenter = new MemberDetailPresenter(CashCaptureActivity.this, CashCaptureActivity.this, getPackageName());
                        mMemberDetailPresenter.loadByCode(code, true);
                    } else {
                        mMemberDetailPresenter.loadByCode(code, true);
                    }
                    // Hides the soft keyboard once the lookup has been sent.
                    AppApplication.getInstance().setInputMethodManager(false, addStockNumEt);
                }
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppApplication.getInstance().setInputMethodManager(false, addStockNumEt);
                mVipModeDialog.dismiss();
            }
        });
        mVipModeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                // Opens the soft keyboard for the code field once the dialog is showing, posted
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppApplication.getInstance().setInputMethodManager(true, addStockNumEt);
                    }
                });
            }

        });
        mVipModeDialog.show();
    }


    /**
     * The fragment is created only on the first call, so its "text_list" arguments are set once;
     * later calls just re-add the same instance.
     */
    private void cashScan() {
        mTextList = new ArrayList<>();
        mTextList.add(getString(R.string.cash_scan_helper_lable));
        FragmentTransaction ft=getFragmentManager().beginTransaction();
        if(mCapturePreciseFragment==null){
            mCapturePreciseFragment=new CapturePreciseFragment();
            Bundle bundle=new Bundle();
            bundle.putSerializable("text_list",mTextList);
            mCapturePreciseFragment.setArguments(bundle);
        }
        ft.replace(R.id.content_fragment,mCapturePreciseFragment);
        // This lets the transaction commit even after the activity's state has been saved,
        // accepting that it may not be restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_TROUCH: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cashScan();
                } else {
                    ToastUtils.show(R.string.camera_permission_refuse);
                    finish();
                }
            }
        }
    }

    /**
     * 处理扫码结果
     *
     * @param result
     */
    @Override
    public void preciseScanResult(String result) {
        scanResultDeal(result);
    }
    /**
     * An empty result shows a toast and restarts the preview after one second. Otherwise the
     * fragment is paused so no new results come in while the barcode lookup is running.
     */
    private void scanResultDeal(String resultString) {
        if (TextUtils.isEmpty(resultString)) {
            Toast.makeText(CashCaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
            restartPreview();
        } else {
            //查询对应商品
            mCapturePreciseFragment.onPause();
            loadBarCodeSearch(resultString);
        }
    }
    /**
     * 查询
     *
     * @param barcode 条码号
     */
    private void loadBarCodeSearch(String barcode) {
        // Both branches make the same lookup call; only the first call creates the presenter.
        if (mGoodsDetailsPresenter == null) {
            mGoodsDetailsPresenter = new GoodsMDetailsPresenter(this, this, getPackageName());
            mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(barcode, true);
        } else {
            mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(barcode, true);
        }
    }
    //会员查找成功加载
    @Override
    public void loadMemberDetailSuccessUpdateUI() {
        //查询完成关闭对话框
        if(mMemberDetailPresenter.getIModel().getData()!=null) {
            // The member is stored on the cart's order, where onResume and vipSwitch read it. When
            // the model holds no member, the dialog stays open and shows its warning instead.
            Member member=mMemberDetailPresenter.getIModel().getData();
            AppApplication.getInstance().mCashCart.mCashOrder.setMember(member);
            if(member!=null) {//查询会员
                mBinding.vipOnLayout.setVisibility(View.VISIBLE);
                mBinding.vipOff.setVisibility(View.GONE);
                if(!StringUtils.isEmpty(member.mobile))
                    mBinding.vipOn.setText(getString(R.string.vip_mode_on_lable,member.mobile));
                else
                    mBinding.vipOn.setText(getString(R.string.vip_mode_on_lable,member.member_code));
            } else {
                mBinding.vipOnLayout.setVisibility(View.GONE);
                mBinding.vipOff.setVisibility(View.VISIBLE);
                mBinding.vipOff.setText(R.string.vip_mode_off_lable);
            }
            // The null check covers the case where this callback runs without a dialog having been
            // created.
            if (mVipModeDialog != null) {
                mVipModeDialog.dismiss();
            }
        }else{
            mWaringTv.setVisibility(View.VISIBLE);
        }
    }

    //会员查找失败加载
    @Override
    public void loadMemberDetailFailUpdateUI() {
        // The dialog stays open with its warning, so the user can correct the code and try again.
        mWaringTv.setVisibility(View.VISIBLE);
    }


    //商品详情成功加载
    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        // A found item opens the detail screen with isAdd set to true, and the scanner stays
        // paused until this activity resumes. When no item is found, a toast is shown and scanning
        // resumes.
        if(mGoodsDetailsPresenter.mIModel.getData()!=null) {
            GoodsModel goods = mGoodsDetailsPresenter.mIModel.getData();
            Intent intent = new Intent(CashCaptureActivity.this, GoodsCashDetailActivity.class);
            intent.putExtra("goods", goods);
            intent.putExtra("isAdd", true);
            startActivity(intent);
        }else{
            ToastUtils.show(getString(R.string.cash_goods_not_exist_tips));
            mCapturePreciseFragment.onResume();
        }
    }

    //商品详情失败加载
    @Override
    public void loadGoodsDetailFailUpdateUI() {
        // A mark of 400 is reported as "goods not found" and any other failure as a failed barcode
        // check. Either way scanning resumes.
        if(mGoodsDetailsPresenter.mIModel!=null&&mGoodsDetailsPresenter.mIModel.getMark()==400){
            ToastUtils.show(getString(R.string.cash_goods_not_exist_tips));
        }else{
            ToastUtils.show(getString(R.string.check_barcode_failed));
        }
        mCapturePreciseFragment.onResume();
    }
    /**
     * 重启预览
     */
    private void restartPreview() {
        // Waits 1000 ms before the fragment previews and decodes again.
        mCapturePreciseFragment.restartPreviewAfterDelay(1000);
    }
    @Override
    public void onBackPressed() {
        // The dialog is built only once, but its text and primary listener are set on every press.
        // Confirming dismisses the dialog and finishes the activity.
        if(mCommonDialog==null) {
            initDialog();
        }
        mCommonDialog.getTextView().setText(R.string.confirm_exit_cash_lable);
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommonDialog.dismiss();
                finish();
            }
        });
        mCommonDialog.show();
    }

    private void initDialog() {
        // The empty message is overwritten in onBackPressed before the dialog is shown.
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When CashListActivity returns RESULT_CASH_ORDER, this screen finishes too, which also
        // closes the cart in onDestroy.
        if(requestCode==Constant.REQUEST_CASH_ORDER&&resultCode==Constant.RESULT_CASH_ORDER){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Click handlers bound to the layout through setHandler in init; each method receives the
     * clicked view.
     */
    public class Handler{
        public void back(View view){
            finish();
        }

        /**
         * Started for a result so that onActivityResult can close this screen when the order is
         * done.
         */
        public void cashList(View view){
            UmengManager.getInstance().onEvent(CashCaptureActivity.this,UmengManager.EventEnum.DD_CASHIER_SHEET);
            Intent intent=new Intent(CashCaptureActivity.this,CashListActivity.class);
            startActivityForResult(intent,Constant.REQUEST_CASH_ORDER);
        }
        public void vipSwitch(View view){
            // Works as a toggle. With no member it opens the code dialog. With a member it
            // detaches it, clears the cart and shows the off label.
            Member member  =AppApplication.getInstance().mCashCart.mCashOrder.getMember();
            if(member==null) {//查询会员
                UmengManager.getInstance().onEvent(CashCaptureActivity.this,UmengManager.EventEnum.DD_CASHIER_TURN_ON_MEMBER);
                vipModel();
            } else {
                mBinding.vipOnLayout.setVisibility(View.GONE);
                mBinding.vipOff.setVisibility(View.VISIBLE);
                AppApplication.getInstance().mCashCart.mCashOrder.setMember(null);
                AppApplication.getInstance().mCashCart.clear();
                UmengManager.getInstance().onEvent(CashCaptureActivity.this,UmengManager.EventEnum.DD_CASHIER_TURN_OFF_MEMBER);
            }
        }

        /**
         * Opens manual barcode search; no result is expected back.
         */
        public void barcodeInput(View view){
            UmengManager.getInstance().onEvent(CashCaptureActivity.this,UmengManager.EventEnum.DD_INPUT_BARCOE);
            Intent intent=new Intent(CashCaptureActivity.this,CashBarCodeSearchActivity.class);
            startActivity(intent);
        }

        public void trouch(View view){
            // Flips the stored state first, then updates the icon and switches the camera torch to
            // match it.
            isTrochOn=!isTrochOn;
            if(isTrochOn) {
                UmengManager.getInstance().onEvent(CashCaptureActivity.this,UmengManager.EventEnum.DD_SCAN_LIGHT);
                mBinding.trouch.setImageResource(R.drawable.selector_light_on);
            } else{
                mBinding.trouch.setImageResource(R.drawable.selector_light);
            }
            mCapturePreciseFragment.getCameraManager().openTorch(isTrochOn);
        }
    }
}
