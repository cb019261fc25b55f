/*
 * Launch screen that shows a two-page guide the first time each app version runs, or a plain
 * welcome view otherwise, then sends the user to login or home. Each onStart while online runs a
 * permission chain: storage, then phone state, then on Android 6.0+ the overlay permission. Each
 * asynchronous step resumes in onRequestPermissionsResult or onActivityResult. The chain ends in
 * setAnimation, which fades the view and picks the next screen from the stored user token, the
 * shop's authorization end date and a per-version keep-login flag. The patch callback stores a
 * file path and name, then posts a message whose handler applies them.
 */
package com.quavavia.shopmanager.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Toast;

import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.GuidePageAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.utils.GuidePageManager;
import com.quavavia.shopmanager.utils.PatchUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class WelcomeActivity extends Activity implements PatchUtils.AndfixInterface {
    /**
     * Request codes that tell the permission and settings results apart when they come back in
     * onRequestPermissionsResult and onActivityResult.
     */
    private static final int STORAGE_REQUEST_CODE = 9001;
    private static final int PHONESTATE = 9002;
    private static final int SPECIAL_REQUEST_CODE = 2014;

    private PatchUtils mPatchUtils;
    private CommonDialog mCommonDialog;
    /**
     * Set only after the overlay settings screen starts, so that onStart on returning from it does
     * not run the permission chain again.
     */
    private boolean mIsCheckPermission;
    private boolean mIsCheckArea;
    /**
     * Written by fix and read later by mHandler when the posted message runs.
     */
    private String mApkFilePath;
    private String mApkName;
    /**
     * The inflated content view; setAnimation fades this same view.
     */
    private View mView;
    private Button mEnterBtn;

    /**
     * Both values come from the launching intent's extras and are passed on to HomeActivity only
     * when both are present.
     */
    private OrderModel mOrder;    // 订单信息
    private Shop mShop;       // 店铺信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        //第一次启动时显示引导页，否则跳转到登录页
        //将activity名+版本号作为key值保存
        if (GuidePageManager.hasNotShowed(this,getLocalClassName()
                + AppApplication.getInstance().getAppVersion())) {
            //显示引导页
            mView = View.inflate(this, R.layout.activity_welcome_guide, null);
            // The guide key is the local class name followed by the app version string, so each
            // new version shows the guide again until its enter button is pressed.
            loadGuideView(mView);
        } else {
            //显示进入App
            mView = View.inflate(this, R.layout.activity_welcome, null);
        }

        setContentView(mView);

        // Either extra may be missing; the fields then stay null and are not forwarded.
        if (getIntent().getSerializableExtra("shop_key") != null) {
            mShop = (Shop) getIntent().getSerializableExtra("shop_key");
        }
        if (getIntent().getSerializableExtra("order") != null) {
            mOrder = (OrderModel) getIntent().getSerializableExtra("order");
        }
    }

    /**
     * 启动时的引导页 guidepage
     * @param view
     */
    private void loadGuideView(View view) {
        ViewPager viewpager = (ViewPager) view
                .findViewById(R.id.viewpager);
        List<View> guideViews = new ArrayList<View>();

        //第一页
        View view_one = View.inflate(this, R.layout.view_guide_page_first, null);
        guideViews.add(view_one);

        //第二页
        View view_two = View.inflate(this, R.layout.view_guide_page_second, null);
        // The enter button on the last guide page is the only way forward while the guide is
        // pending, because setAnimation does nothing until the guide is marked as shown.
        mEnterBtn = (Button) view_two.findViewById(R.id.enter);
        //立即体验按钮点击事件
        mEnterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserModel userModel = AppApplication.getInstance().mUserModel;
                //更新，不再显示引导页
                GuidePageManager.setHasShowedGuidePage(WelcomeActivity.this,getLocalClassName()
                        + AppApplication.getInstance().getAppVersion(), true);
                // The guide is marked as shown before the next screen is picked, so later launches
                // and setAnimation take the welcome path.
                Intent intent;
                // Home is reachable only with a non-empty token and an authorization end date, in
                // seconds, later than now. For example, an end date of 1000 against a current time
                // of 999000 ms (999 s) passes. Even then, the per-version keep-login flag must be
                // true; otherwise login opens.
                if (userModel.mUser != null && !TextUtils.isEmpty(userModel.mUser.token)
                        && userModel.mShop.empowe_end_date > System.currentTimeMillis() / 1000) {
                    //读取当前版本是否保持登录的标记
                    boolean boo = SharedPreferenceUtils.getBoolean(AppApplication.getInstance().getAppVersion());
                    if (!boo) {
                        intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    } else {
                        intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                        if (mShop != null && mOrder != null) {
                            intent.putExtra("shop_key", mShop);
                            intent.putExtra("order", mOrder);
                        }
                    }
                }else{
                    intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                }
                // Finishing removes the welcome screen, so going back from the next screen does
                // not return to it.
                startActivity(intent);
                finish();
            }
        });
        guideViews.add(view_two);

        // The adapter holds both guide pages in order: the first page, then the page with the
        // enter button.
        GuidePageAdapter guidePageAdapter = new GuidePageAdapter();
        guidePageAdapter.setViewContainter(guideViews);
        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.indicator);

        viewpager.setAdapter(guidePageAdapter);
        indicator.setViewPager(viewpager);

        viewpager.setCurrentItem(0);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // While offline the chain, and with it the fade and routing, does not start from here.
        if (AppApplication.getInstance().mIsNetworkConnected && !mIsCheckPermission) {
            verifyStoragePermissions();
        }
    }

    /**
     * First step of the chain. When storage is already granted, it moves straight on to phone
     * state and the overlay check.
     */
    public void verifyStoragePermissions() {
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The request is asynchronous; the chain continues in the STORAGE_REQUEST_CODE case of
        // onRequestPermissionsResult.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    Constant.PERMISSIONS_STORAGE,
                    STORAGE_REQUEST_CODE
            );
        } else {
            checkPatch();
            // Phone state is asked for next. Its result handler always goes on to the overlay
            // check, whether or not the permission is granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATE);
            } else {
                setSpecialPermission();
            }
        }
    }

    private void setSpecialPermission() {
        // The overlay permission is checked at runtime only from Android 6.0 (API 23). Older
        // versions go straight to the fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                // The dialog is built once and reused each time the overlay permission is still
                // missing.
                if (mCommonDialog == null) initDialog();
                mCommonDialog.show();
            } else {
                setAnimation();
            }
        } else {
            setAnimation();
        }
    }

    /**
     * Builds the overlay-permission dialog. The primary button opens the system overlay settings
     * and expects a result. The secondary button dismisses the dialog and continues to the fade
     * without the permission.
     */
    private void initDialog() {
        mCommonDialog = CommonDialog.show(this,
                ResourceUtils.getStringAsId(R.string.allow_overlay_permission), false);
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getPrimaryButton().setText(R.string.go_authorization);
        mCommonDialog.getSecondaryButton().setText(R.string.refuse);
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // The "package:" URI opens the overlay setting for this app only, not the full
                    // list of apps.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    // The result returns in onActivityResult under SPECIAL_REQUEST_CODE, which
                    // resumes the chain.
                    startActivityForResult(intent, SPECIAL_REQUEST_CODE);
                    // The flag is set only after the settings screen has started. If starting it
                    // throws, a prompt is shown and the fade still runs.
                    mIsCheckPermission = true;
                } catch (Exception e) {
                    ToastUtils.show(R.string.overlay_set_prompt);
                    setAnimation();
                }
            }
        });
        mCommonDialog.getSecondaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommonDialog.dismiss();
                setAnimation();
            }
        });
    }

    // 设置透明动画
    private void setAnimation() {
        //引导页已显示过时才播放渐变动画并跳转
        if (!GuidePageManager.hasNotShowed(WelcomeActivity.this,getLocalClassName()
                + AppApplication.getInstance().getAppVersion())) {
            // The fade runs from 30% to full opacity over 500 ms; routing happens only when it
            // ends.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1f);
            alphaAnimation.setDuration(500);
            mView.startAnimation(alphaAnimation);

            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    final UserModel userModel = AppApplication.getInstance().mUserModel;
                    Intent intent;
                    if (userModel.mUser != null && !TextUtils.isEmpty(userModel.mUser.token)
                            && userModel.mShop.empowe_end_date > System.currentTimeMillis() / 1000) {
                        //读取当前版本是否保持登录的标记
                        boolean boo = SharedPreferenceUtils.getBoolean(AppApplication.getInstance().getAppVersion());

                        if (!boo) {
                            intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        } else {
                            intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                            if (mShop != null && mOrder != null) {
                                intent.putExtra("shop_key", mShop);
                                intent.putExtra("order", mOrder);
                            }
                        }
                    }else{
                        intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private void checkPatch() {
    }

    /**
     * Runs when the message posted by fix is handled. It applies the patch using the path and name
     * that fix stored. An IOException is only printed and does not stop the launch flow.
     */
    private MessageHandler mHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                mPatchUtils.addPatch(mApkFilePath, mApkName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each case moves the chain forward whether or not the permission was granted; a denial only
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPatch();
                } else {
                    Toast.makeText(this, R.string.permission_write_denied, Toast.LENGTH_LONG).show();
                }
                // Phone state is checked only after the storage result, so the two system prompts
                // appear one after the other.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATE);
                } else {
                    setSpecialPermission();
                }
                break;
            case PHONESTATE:
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, R.string.permission_read_phone_denied, Toast.LENGTH_LONG).show();
                }
                // The overlay step follows the phone-state result in both cases, granted or
                // denied.
                setSpecialPermission();
                break;
        }
    }

    /**
     * Patch callback. It does nothing once the activity is finishing; otherwise it stores the
     * values before posting message 0, so that mHandler reads them when the message runs.
     */
    @Override
    public void fix(String apkFilePath, String apkName) {
        if (this != null && !isFinishing()) {
            mApkFilePath = apkFilePath;
            mApkName = apkName;
            QuavaviaHandler.getInstance().sendEmptyMessage(0, mHandler);
        }
    }

    /**
     * Returning from the overlay settings goes on to the fade whatever the result code, so a
     * refused overlay permission does not block the launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SPECIAL_REQUEST_CODE:
                setAnimation();
                break;
        }
    }
}
