/*
 * Compresses a chosen photo into a new JPEG and uploads that copy, together with an image-type
 * code, through one shared Api instance, then reports the parsed result to a caller callback.
 * upLoadImage builds the request and gives Api an anonymous listener. When the response arrives,
 * that listener stores the upload's callback in the shared field and forwards to
 * onExcuteResponseHandle. The handler turns a success into an UploadImgResult and passes a FAIL or
 * ERROR on as raw JSON.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.presenter;

import android.app.Activity;

import com.common.lib.utils.FileUtils;
import com.common.lib.utils.ImageUtils;
import com.google.gson.Gson;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;
import com.quavavia.shopmanager.app.AppConfig;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.UploadImgResult;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class UploadImagePresenter implements IOnFinishedListner{
	
	//图片类型
	public static final int FILE_TYPE_LICENSE= 1;//营业执照
	public static final int FILE_TYPE_STORE = 2;//店面照
	public static final int FILE_TYPE_ID = 3;//法人身份证

	/**
	 * One Api is reused for every upload, so the request type and URL on it always come from the
	 * latest upLoadImage call.
	 */
	private Api api;
	/**
	 * Filled only when a response arrives, never when an upload starts; it is null until the first
	 * response, so the handler checks it before use.
	 */
	private UploadImageCallback callback;
	private File imageFile;

	/**
	 * The activity reaches Api only inside a WeakReference, so Api holds it weakly; the tag is
	 * this class's simple name.
	 */
	public UploadImagePresenter(Activity activity){
		WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
		api = new Api(activityWeakReference,UploadImagePresenter.class.getSimpleName());
		api.setIsProp(true);
	}

    /**
     * 上传照片的回调
     */
    public interface UploadImageCallback{
        /**
         * 上传成功后回调
         * @param uploadImgResult 上传结果
         */
        void onUploadSuccess(UploadImgResult uploadImgResult);

        /***
         * 上传失败后回调
         * @param errorInfo 返回的错误信息
         */
        void onUploadFail(JSONObject errorInfo);
    }

	/**
	 * 上传图片
	 * @param file 只传原图
	 * @param callback
	 */
	public void upLoadImage(int type, File file, final UploadImageCallback callback){
            // The name is "zm" + yyyyMMdd_HHmmss + "_" + a random UUID + ".jpg", so each upload
            // writes to its own path.
            Date date = new Date();
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String time = sDateFormat.format(date);
            String fileName = "zm"+time + "_" + UUID.randomUUID() + ".jpg";//文件名
            // The parts are joined with no separator, so any slash between the SD root, the folder
            // and the name must come from the two path values themselves.
            String newPath = FileUtils.getSDRoot() + AppConfig.FILE_PHOTO_SAVE_PATH + fileName;
            // The source file is only read; the compressed copy at newPath is what gets uploaded,
            // so callers pass the original image.
            ImageUtils.createZoomImage(file.getAbsolutePath(),newPath, 640, 70);//压缩
            File upLoadFile = new File(newPath);//获取压缩后的图片

            ParamsBuilder builder = new ParamsBuilder();
            // Values are boxed because the builder holds Objects; type is forwarded unchanged,
            // e.g. FILE_TYPE_STORE sends 2.
            builder.putDataParams("type", Integer.valueOf(type));
            builder.putDataParams("image", upLoadFile);
            builder.putDataParams("storage", Integer.valueOf(0));
            Map<String, Object> params = builder.create();
            // Request type and URL belong to the Api instance, not to the params, so they must be
            // set right before accessNetWork.
            api.setmRequestType(3);
            api.setURL("pingan-check/upload-image");
            // Each upload's response goes to the callback of that upload, even while another is out.
            api.accessNetWork(params, new IOnFinishedListner() {
                @Override
                public void onExcuteResponseHandle(int result, JSONObject response) {
                    // Storing the callback before delegating lets onExcuteResponseHandle, which
                    // only receives result and response, reach this upload's callback.
                    UploadImagePresenter.this.callback = callback;
                    UploadImagePresenter.this.onExcuteResponseHandle(result, response);
                }
            });
	}

	@Override
	public void onExcuteResponseHandle(int result, JSONObject response) {
		// SUCCESS, FAIL and ERROR are the result codes inherited from IOnFinishedListner; any
		// other code produces no callback.
		if (result == SUCCESS) {
			if (callback != null) {             //图片上传成功后，解析返回的data
                Gson gson = new Gson();
                // Gson maps only the "data" object into UploadImgResult; the other response fields
                // are dropped.
                JSONObject data = response.optJSONObject("data");
                UploadImgResult uploadImgResult = gson.fromJson(data.toString(),UploadImgResult.class);
				callback.onUploadSuccess(uploadImgResult);
			}
		}else if(result == FAIL || result == ERROR){
            if(callback != null){
                // The whole response is passed on unparsed, so the caller reads the error fields
                // itself.
                callback.onUploadFail(response);
            }
        }
	}

}
