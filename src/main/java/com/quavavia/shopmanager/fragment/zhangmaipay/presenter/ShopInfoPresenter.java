/*
 * Drives the merchant-information form: it sends the entered merchant fields to
 * "pingan-check/save-merchant", loads a saved merchant by number from "pingan-check/merchant", and
 * handles photos for the form. Every request goes through the one Api object built in createApi,
 * so createApi must run before setIsProp or any request, because mApi is null until then. A
 * successful save stores the returned merchant number in the static ZMPayInfo.SHOP_NUMBER. Photos
 * go through getImageFileByName for a target file, takePhotos to get permissions and open the
 * camera, then getSpecificSizeBitmap for a scaled preview.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.common.lib.utils.ImageUtils;
import com.common.lib.utils.ScreenSizeUtils;
import com.common.lib.utils.ToastUtils;
import com.google.gson.Gson;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.ShopInfoContract;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ShopInfoBean;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.UploadShopInfoResult;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;
import com.quavavia.shopmanager.permission.EasyPermissions;
import com.quavavia.shopmanager.permission.RequestSubscriber;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 商户信息
 */
public class ShopInfoPresenter extends BaseQuavaviaPresenter<ShopInfoContract.View, ShopInfoContract.Model> {
    /**
     * Weak so the presenter does not keep the activity alive; it is handed to Api as well.
     */
    protected WeakReference<Activity> mActivity;
    private Api mApi;
    protected boolean mIsProp = true;

    public ShopInfoPresenter(ShopInfoContract.View view, ShopInfoContract.Model model) {
        super(view, model);
    }

    public void setIsProp(boolean prop) {
        mIsProp = prop;
        mApi.setIsProp(mIsProp);
    }

    public void createApi(Activity activity) {
        mActivity = new WeakReference<>(activity);
        // Each call builds a fresh Api, replacing any earlier one, and pushes the current flag
        // into it at once.
        mApi = new Api(mActivity, activity.getClass().getSimpleName());
        mApi.setIsProp(mIsProp);
    }

    /**
     * 上传商户信息
     *
     * @param map 参数集合
     */
    public void uploadShopInfo(final Map<String, String> map) {
        // Every key and value of the caller's map becomes a data parameter; an empty map sends the
        // request with no data fields.
        ParamsBuilder builder = new ParamsBuilder();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String vaule = entry.getValue();
            builder.putDataParams(key, vaule);
        }
        //保存商户信息
        mApi.setURL("pingan-check/save-merchant");
        mApi.accessNetWork(builder.create(), new IOnFinishedListner() {
            @Override
            public void onExcuteResponseHandle(int responseType, JSONObject result) {
                // Only SUCCESS parses the reply; FAIL and ERROR show a toast, and any other
                // response type does nothing.
                if (responseType == SUCCESS) {

                    ToastUtils.shortShow("商户信息上传成功");
                    JSONObject jsonObject = result.optJSONObject("data");
                    UploadShopInfoResult shopInfoResult = new Gson().fromJson(jsonObject.toString(), UploadShopInfoResult.class);
                    // Static, so the merchant number stays available after this presenter is gone;
                    // it is set before the view is told of success.
                    ZMPayInfo.SHOP_NUMBER = shopInfoResult.mct_no;
                    mView.uploadShopInfoSuccess();
                } else if (responseType == FAIL || responseType == ERROR) {
                    ToastUtils.shortShow("商户信息上传失败");
                }
            }
        });
    }

    /**
     * 根据商户编号加载商户信息
     *
     * @param shopNo 商户编号
     */
    public void loadShopInfo(String shopNo) {
        ParamsBuilder params = new ParamsBuilder();
        params.putDataParams("mct_no", shopNo);
        mApi.setURL("pingan-check/merchant");
        mApi.accessNetWork(params.create(), new IOnFinishedListner() {
            @Override
            public void onExcuteResponseHandle(int responseType, JSONObject result) {
                if (responseType == SUCCESS) {
                    JSONObject jsonObject = result.optJSONObject("data");
                    ShopInfoBean shopInfoBean = new Gson().fromJson(jsonObject.toString(), ShopInfoBean.class);
                    // The reply's "data" object is mapped by Gson field names onto ShopInfoBean
                    // before the view redraws.
                    mView.refreshUi(shopInfoBean);
                } else if (responseType == FAIL || responseType == ERROR) {
                    ToastUtils.shortShow("商户信息请求失败");
                }
            }
        });
    }


    /**
     * 根据名字获取外部存储储存路径中的文件
     *
     * @param mImageName 图片名
     * @return 图片文件
     */
    public File getImageFileByName(String mImageName) {
        // Only builds a path in the app's external pictures directory; nothing is created on disk,
        // and if that directory is unavailable the parent is null and the path is just the name.
        return new File(mApplication.getExternalFilesDir(Environment.DIRECTORY_PICTURES), mImageName);
    }

    /**
     * 访问摄像头
     *
     * @param imageFile        文件路径
     * @param photoRequestCode 拍照请求码
     */
    public void takePhotos(final Fragment fragment, final File imageFile, final int photoRequestCode) {
        // Returns silently when there is no fragment, no target file, or the fragment is detached
        // from its activity.
        if (fragment == null || imageFile == null || fragment.getActivity() == null)
            return;

        EasyPermissions easyPermissions = new EasyPermissions(fragment.getActivity());
        // Both permissions are asked in one request, and the camera opens only if the combined
        // result is granted.
        String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        easyPermissions.request(needPermissions).subscribe(new RequestSubscriber<Boolean>() {

            @Override
            public void onPermissionsRequestResult(Boolean granted) {
                if (granted) { //已授予权限
                    //需要跳转系统相机的Action
                    Intent mIntent = getSystemPhotoIntent(imageFile);
                    // Started from the fragment so the result comes back to that fragment's
                    // onActivityResult with photoRequestCode; the photo itself lands in imageFile.
                    fragment.startActivityForResult(mIntent, photoRequestCode);
                } else {
                    ToastUtils.shortShow("无读取外部存储和摄像头权限，请前往设置手动授予");
                }
            }
        });

    }

    /**
     * 获取一定尺寸图片
     *
     * @param imageFile 图片文件
     * @return bitmap对象
     */
    public Bitmap getSpecificSizeBitmap(File imageFile) {
        Bitmap mBitmap = null;
        if (imageFile == null || !imageFile.exists())
            return mBitmap;


        //得到屏幕的高和宽
        int winWidth = ScreenSizeUtils.getMetrics(mApplication).widthPixels;
        int winHeight = ScreenSizeUtils.getMetrics(mApplication).heightPixels;
        //ImageView在这个矩形中显示,等比例缩放，尺寸如下
        int showWith = winWidth * 400 / 1080;
        int showHeight = winHeight * 400 / 1920;
        //等比例压缩
        mBitmap = ImageUtils.getOptionBitmap(imageFile, showWith, showHeight);
        return mBitmap;
    }

    /**
     * 检查文件是否存在
     *
     * @param path 文件路径
     * @return true代表存在
     */
    public boolean hasFileByPath(String path) {
        boolean result = false;
        if (TextUtils.isEmpty(path))
            return result;
        try {
            File file = new File(path);
            if (file.exists()) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 创建跳转系统相机的Intent
     *
     * @param imageFile 给拍的照片命名的文件
     * @return 创建好的Intent
     */
    private Intent getSystemPhotoIntent(File imageFile) {
        Intent mIntent = new Intent();
        //设置Action
        mIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置类型
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri mUri;
        // 适配Android 7.0文件权限
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(mApplication, "com.quavavia.shopmanager.provider", imageFile);
        } else {
            mUri = Uri.fromFile(imageFile);
        }
        //把刚才新建文件的路径传给Intent
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        return mIntent;
    }

}
