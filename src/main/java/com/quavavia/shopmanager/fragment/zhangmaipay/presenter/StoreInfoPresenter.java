/*
 * Drives the store form and its merchant step: it saves store fields to "pingan-check/save-shop",
 * can first save merchant fields to "pingan-check/save-merchant" and feed the returned merchant
 * number into the store upload, loads a store from "pingan-check/shop", and handles the camera and
 * previews. One Api object built in createApi serves every endpoint, with its URL reset before
 * each request, so createApi must come first. Numbers from the server are kept in the static
 * ZMPayInfo fields, and the modify path reads the earlier store number back from there.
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

import com.common.lib.utils.ImageUtils;
import com.common.lib.utils.ScreenSizeUtils;
import com.common.lib.utils.ToastUtils;
import com.google.gson.Gson;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.StoreInfoContract;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.StoreInfoBean;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.UploadShopInfoResult;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.UploadStoreInfoResult;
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
 * 门店信息
 */
public class StoreInfoPresenter extends BaseQuavaviaPresenter<StoreInfoContract.View, StoreInfoContract.Model> {
    protected WeakReference<Activity> mActivity;
    private Api mApi;
    protected boolean mIsProp = true;

    public StoreInfoPresenter(StoreInfoContract.View view, StoreInfoContract.Model model) {
        super(view, model);
    }

    public void createApi(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mApi = new Api(mActivity, activity.getClass().getSimpleName());
        mApi.setIsProp(mIsProp);
    }

    public void setIsProp(boolean prop) {
        mIsProp = prop;
        // mApi is only assigned in createApi, so this throws NullPointerException if called first.
        mApi.setIsProp(mIsProp);
    }


    /**
     * 上传门店信息
     *
     * @param map 上传map集合
     */
    public void uploadStoreInfo(final Map<String, String> map) {
        // Each key and value becomes a data parameter; the map is read again on success for
        // "mct_no", so if that key is absent SHOP_NUMBER becomes null.
        ParamsBuilder builder = new ParamsBuilder();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String vaule = entry.getValue();
            builder.putDataParams(key, vaule);
        }
        //保存门店信息
        mApi.setURL("pingan-check/save-shop");
        mApi.accessNetWork(builder.create(), new IOnFinishedListner() {
            @Override
            public void onExcuteResponseHandle(int responseType, JSONObject result) {
                if (responseType == SUCCESS) {
                    ToastUtils.shortShow("上传成功");

                    JSONObject jsonObject = result.optJSONObject("data");
                    UploadStoreInfoResult storeInfoResult = new Gson().fromJson(jsonObject.toString(), UploadStoreInfoResult.class);
                    // Both static numbers are updated together: the store number from the reply
                    // and the merchant number from the request map, which in the chained upload is
                    // the one the merchant save just returned.
                    ZMPayInfo.STORE_NUMBER = storeInfoResult.shop_no;
                    ZMPayInfo.SHOP_NUMBER = map.get("mct_no");
                    mView.uploadInfoSuccess();
                } else if (responseType == FAIL || responseType == ERROR) {
                    // Any response type other than SUCCESS, FAIL or ERROR leaves state untouched
                    // and shows nothing.
                    ToastUtils.shortShow("上传门店失败，请重试");
                }
            }
        });
    }

    /**
     * 上传商户、门店信息
     *
     * @param shopMap    商户上传参数
     * @param mStoreMap  门店上传参数
     * @param isModefied 是否为修改，点击修改，就指定门店编号为之前的，而商户编号为本次返回；如果不是点击修改，两者都是此次返回
     */
    public void uploadShopAndStoreInfo(Map<String, String> shopMap, final Map<String, String> mStoreMap, final boolean isModefied) {
        // Two-step save: the merchant map is sent first, and only after its success is the store
        // map sent, so a merchant failure stops the chain with one toast and no store request.
        ParamsBuilder builder = new ParamsBuilder();
        Set<Map.Entry<String, String>> entries = shopMap.entrySet();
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
                // Unlike uploadShopInfo, this success shows no toast and does not set
                // ZMPayInfo.SHOP_NUMBER itself; uploadStoreInfo does both after the store save.
                if (responseType == SUCCESS) {
                    JSONObject jsonObject = result.optJSONObject("data");
                    UploadShopInfoResult shopInfoResult = new Gson().fromJson(jsonObject.toString(), UploadShopInfoResult.class);
                    String mct_no = shopInfoResult.mct_no;
                    // The caller's store map is changed in place; the new merchant number
                    // overwrites any "mct_no" already in it.
                    mStoreMap.put("mct_no", mct_no);
                    // When isModefied is true the earlier store number from ZMPayInfo.STORE_NUMBER
                    // replaces any "shop_no" in the map; when false the map is sent as the caller
                    // built it.
                    if (isModefied)
                        mStoreMap.put("shop_no", ZMPayInfo.STORE_NUMBER);
                    uploadStoreInfo(mStoreMap);
                } else if (responseType == FAIL || responseType == ERROR) {
                    ToastUtils.shortShow("上传失败，请重试");
                }
            }
        });


    }


    /**
     * 根据门店编号加载门店信息
     *
     * @param shopNo 门店编号
     */
    public void loadStoreInfo(String shopNo) {
        ParamsBuilder params = new ParamsBuilder();
        params.putDataParams("shop_no", shopNo);
        mApi.setURL("pingan-check/shop");
        mApi.accessNetWork(params.create(), new IOnFinishedListner() {
            @Override
            public void onExcuteResponseHandle(int responseType, JSONObject result) {
                // Only SUCCESS maps the "data" object onto StoreInfoBean for the view; FAIL and
                // ERROR share a generic toast.
                if (responseType == SUCCESS) {
                    JSONObject jsonObject = result.optJSONObject("data");
                    StoreInfoBean storeInfoBean = new Gson().fromJson(jsonObject.toString(), StoreInfoBean.class);
                    mView.refreshUi(storeInfoBean);
                } else if (responseType == FAIL || responseType == ERROR) {
                    ToastUtils.shortShow("请求失败或异常");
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
        // Builds a path in the app's external pictures directory without creating anything; if
        // that directory is unavailable the parent is null and the path is just the name.
        return new File(mApplication.getExternalFilesDir(Environment.DIRECTORY_PICTURES), mImageName);
    }

    /**
     * 访问摄像头
     *
     * @param imageFile        文件路径
     * @param photoRequestCode 拍照请求码
     */
    public void takePhotos(final Fragment fragment, final File imageFile, final int photoRequestCode) {
        // Returns quietly with no fragment, no target file, or a fragment not attached to an
        // activity.
        if (fragment == null || imageFile == null || fragment.getActivity() == null)
            return;

        EasyPermissions easyPermissions = new EasyPermissions(fragment.getActivity());
        String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        easyPermissions.request(needPermissions).subscribe(new RequestSubscriber<Boolean>() {

            @Override
            public void onPermissionsRequestResult(Boolean granted) {
                if (granted) { //已授予权限
                    //需要跳转系统相机的Action
                    Intent mIntent = getSystemPhotoIntent(imageFile);
                    // Launched from the fragment so its onActivityResult receives
                    // photoRequestCode; the photo is written to imageFile.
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
