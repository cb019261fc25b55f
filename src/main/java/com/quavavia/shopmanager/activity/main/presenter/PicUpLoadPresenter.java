/*
 * Makes a scaled copy of a local picture, uploads that copy to "common/uploadpic", and deletes the
 * copy when the response arrives. The copy's File is kept in upLoadFile so that onResponseFinished
 * can remove it. The server's JSON is handed unchanged to IUpLoadPicView.
 */
package com.quavavia.shopmanager.activity.main.presenter;

import android.app.Activity;
import android.content.Context;

import com.common.lib.utils.FileUtils;
import com.common.lib.utils.ImageUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.main.IView.IUpLoadPicView;
import com.quavavia.shopmanager.app.AppConfig;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * 图片上传 P层
 *
 * @see IUpLoadPicView
 */

public class PicUpLoadPresenter extends BasePresenter {

    private IUpLoadPicView mView;
    /**
     * Shared between uploadPic and onResponseFinished; each call replaces it with the newest copy.
     */
    private File upLoadFile;

    public PicUpLoadPresenter(IUpLoadPicView mView,
                              Activity mActivity, String mTag) {
        super(mActivity, mTag);
        this.mView = mView;
    }

    /**
     * 图片上传
     * @param type 请求类型
     * @param path 文件路径
     * @param showFailToast 是否错误提示
     */
    public void uploadPic(int type, String path, boolean showFailToast, Context context) throws IOException {
        File mFile;
        //图片压缩【temp sub path】
        mFile = new File(path);
        Date date = new Date();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String time = sDateFormat.format(date);
        // The name has one-second resolution ("zm" + yyyyMMdd_HHmmss + ".jpg"), so two uploads in
        // the same second write to the same path.
        String fileName = "zm" + time + ".jpg";

        String newPath = FileUtils.getSDRoot() + AppConfig.FILE_PHOTO_SAVE_PATH + fileName;
        // An IOException from here leaves the method before any request is sent; the file at path
        // is not changed.
        ImageUtils.createZoomImage(context, mFile.getAbsolutePath(),newPath,640,50);
        upLoadFile = new File(newPath);

        ParamsBuilder builder = new ParamsBuilder();
        builder.putDataParams("type", type);
        // The uploaded file is the scaled copy, not the file at path.
        builder.putDataParams("image", upLoadFile);
        Map<String, Object> mParams = builder.create();
        // The same showFailToast flag is passed to both setIsProp and setmFailPromp.
        mApi.setIsProp(showFailToast);
        mApi.setmFailPromp(showFailToast);
        mApi.setmRequestType(3);
        mApi.setURL("common/uploadpic");
        mApi.accessNetWork(mParams, this);
    }

    @Override
    public void onResponseFinished(int type, JSONObject joMessage) {
        switch (type) {
            case SUCCESS:
                if (isLive()) {
                    //返回
                    mView.upLoadPicSuccess(joMessage);
                }
                /*删除缓存文件*/
                if (upLoadFile != null)
                    upLoadFile.delete();
                break;
            // The copy is deleted on SUCCESS, FAIL and ERROR alike; any other type leaves it on
            // disk.
            case FAIL:
            case ERROR:
                //出错提示框
                if (isLive())
                    mView.upLoadPicFailed(joMessage);
                if (upLoadFile != null)
                    upLoadFile.delete();
                break;
        }
    }
}
