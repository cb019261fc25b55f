/*
 * Read-only view of one store: it fetches a store by its number from "pingan-check/shop", hands
 * the parsed StoreInfoBean to the view, and loads scaled bitmaps of image files. All requests use
 * the Api built in createApi, so that must run before setIsProp or loadStoreInfo.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.presenter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.common.lib.utils.ImageUtils;
import com.common.lib.utils.ScreenSizeUtils;
import com.common.lib.utils.ToastUtils;
import com.google.gson.Gson;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.ShowStoreInfoContract;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.StoreInfoBean;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 展示门店信息
 */
public class ShowStoreInfoPresenter extends BaseQuavaviaPresenter<ShowStoreInfoContract.View, ShowStoreInfoContract.Model> {

    /**
     * Kept weak so this presenter does not hold the activity alive.
     */
    protected WeakReference<Activity> mActivity;
    private Api mApi;
    protected boolean mIsProp = true;

    public ShowStoreInfoPresenter(ShowStoreInfoContract.View view, ShowStoreInfoContract.Model model) {
        super(view, model);
    }

    public void setIsProp(boolean prop) {
        mIsProp = prop;
        // Needs mApi, so calling this before createApi throws NullPointerException.
        mApi.setIsProp(mIsProp);
    }

    public void createApi(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mApi = new Api(mActivity, activity.getClass().getSimpleName());
        mApi.setIsProp(mIsProp);
    }


    /**
     * 根据门店编号加载门店信息
     *
     * @param shopNo 门店编号
     */
    public void loadStoreInfo(String shopNo) {
        ParamsBuilder params = new ParamsBuilder();
        // The store number is sent under "shop_no", the same key the store save reply uses for it.
        params.putDataParams("shop_no", shopNo);
        mApi.setURL("pingan-check/shop");
        mApi.accessNetWork(params.create(), new IOnFinishedListner() {
            @Override
            public void onExcuteResponseHandle(int responseType, JSONObject result) {
                // Only SUCCESS parses the reply's "data" object; FAIL and ERROR share one toast,
                // and any other response type is ignored.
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
     * 获取一定尺寸图片
     *
     * @param imageFile 图片文件
     * @return bitmap对象
     */
    public Bitmap getSpecificSizeBitmap(File imageFile) {
        Bitmap mBitmap = null;
        // A null or missing file yields null without decoding anything.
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
}
