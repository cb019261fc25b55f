/*
 * Checks the server for a hot-fix patch, downloads it to external storage and passes a verified
 * file to a callback. checkPatch sends the stored script version and publish time along with the
 * app version. A success reply is parsed into the static mPatchBean, and loadPatchFile starts a
 * thread running mdownApkRunnable. That thread writes a temp file, renames it to <version>.apatch
 * and compares its MD5 with script_hash. On a match it calls AndfixInterface.fix and saves the
 * version and publish time for the next check; addPatch registers a file with the application's
 * PatchManager.
 */
package com.quavavia.shopmanager.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.euler.andfix.patch.PatchManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.common.lib.model.PatchBean;
import com.common.lib.utils.FileUtils;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PatchUtils {

    /**
     * Reads mPatchBean without a null check, so it must run only after a check has stored a bean.
     * It runs on its own thread, and I/O failures are printed and swallowed rather than reported.
     */
    private Runnable mdownApkRunnable = new Runnable() {

        @Override
        public void run() {
            URL url;
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            File tmpFile = null;

            try {
                String mApkFilePath = null;
                String mTmpFilePath = null;
                String apkName = getPatchName(mPatchBean.script_version);
                String tmpApk = mPatchBean.script_version + ".temp";
                // 判断sdcard是否挂载
                String storageState = Environment
                        .getExternalStorageState();
                // Without mounted external storage both paths stay null, and the check below
                // returns before any file is opened.
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    String mSavePath = getSavePath();

                    File file = new File(mSavePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    mApkFilePath = mSavePath + apkName;
                    mTmpFilePath = mSavePath + tmpApk;
                    // script_version comes from the server and forms both file names, so a value
                    // whose canonical path lands outside the save directory, such as one
                    // containing "../", stops the download before anything is written.
                    if (!isInsideDir(mSavePath, mApkFilePath) || !isInsideDir(mSavePath, mTmpFilePath)) {
                        return;
                    }
                }

                if (mApkFilePath == null || mApkFilePath == "") {
                    return;
                }

                File ApkFile = new File(mApkFilePath);

                if (ApkFile.exists()) {
                }
                tmpFile = new File(mTmpFilePath);
                fos = new FileOutputStream(tmpFile);

                url = new URL(mPatchBean.script_download_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int length = conn.getContentLength();
                is = conn.getInputStream();

                int count = 0;
                byte buf[] = new byte[1024];
                boolean isStop = false;
                do {
                    int numread = is.read(buf);
                    count += numread;
                    // read returns -1 at end of stream; this branch is the loop's only exit.
                    if (numread <= 0) {
                        // If the rename fails, nothing is verified or saved, and the finally block
                        // deletes the temp file. A renamed file whose MD5 differs stays on disk
                        // under its final name, and the stored version is left unchanged.
                        if (tmpFile.renameTo(ApkFile)) {
                            // 校验文件md5
                            String md5 = FileUtils.getMd5ByFile(ApkFile);
                            if(!StringUtils.isEmpty(md5) && md5.equals(mPatchBean.script_hash)) {
                                // fix runs on this download thread, and the preferences below are
                                // written even when no callback was supplied.
                                if (mAndfixInterface != null) {
                                    mAndfixInterface.fix(mApkFilePath, apkName);
                                }
                                // 保存发布时间和版本号
                                SharedPreferenceUtils.saveString("script_publish_time", mPatchBean.script_publish_time);
                                SharedPreferenceUtils.saveString("script_version", mPatchBean.script_version);
                            }
                        }
                        break;
                    }

                    fos.write(buf, 0, numread);

                } while (!isStop);

                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
                // After a successful rename the temp file is gone, so this removes only partial or
                // unrenamed downloads.
                if (tmpFile != null && tmpFile.exists()) {
                    tmpFile.delete();
                }
            }

        }
    };
    private long mStartTime;
    private static final String TAG = "patch";

    /**
     * Static and overwritten by each constructor, so all instances use the most recently passed
     * context for Volley, the save path and addPatch.
     */
    private static Context mContext;
    private static final String DIR = "apatch";
    public static PatchManager mPatchManager;
    /**
     * Set only by the two-argument constructor; with the other one the patch is still downloaded
     * and recorded, but no callback runs.
     */
    private AndfixInterface mAndfixInterface;
    /**
     * Static and shared with the download thread, which reads it at several steps rather than
     * once.
     */
    private static PatchBean mPatchBean;

    public PatchUtils(Context context, AndfixInterface andfixInterface) {
        mContext = context;
        mAndfixInterface = andfixInterface;
    }

    public PatchUtils(Context context) {
        mContext = context;
    }

    public void checkPatch() {
        String ver = SharedPreferenceUtils.getString("app_version");

        String appVersion = AppApplication.getInstance().getAppVersion();

        // A missing stored app version, or one that differs when compared case-insensitively,
        // clears the recorded patch, so after an upgrade the server is asked as if no patch were
        // installed.
        if(ver == null || !ver.equalsIgnoreCase(appVersion)) {
            SharedPreferenceUtils.remove("script_publish_time");
            SharedPreferenceUtils.remove("script_version");
        }

        SharedPreferenceUtils.saveString("app_version", appVersion);

        // putDataParams drops null or empty values, so after that reset the two script keys are
        // omitted entirely; os_type is sent as 1 and os_version as the SDK level.
        Map<String,Object> params = new ParamsBuilder().putDataParams("script_publish_time", SharedPreferenceUtils.getString("script_publish_time"))
                    .putDataParams("script_version", SharedPreferenceUtils.getString("script_version"))
                    .putDataParams("app_version", AppApplication.getInstance().getAppVersion())
                    .putDataParams("os_type", 1)
                    .putDataParams("os_version", android.os.Build.VERSION.SDK_INT).create();

        String baseUrl = String.format("https://%s/server/shop/web/app/", AppConfig.IP);
        StringRequest stringRequest = new StringRequest(baseUrl + "basic/hotfix-check", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response, String url, Object param) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Only code 1 with a data string that is neither empty nor "[]" starts a
                    // download; other replies end the check, and JSON errors are only printed.
                    if(code == 1){
                        //拿到数据
                        String dataStr = jsonObject.optString("data");
                        if (!StringUtils.isEmpty(dataStr) && !"[]".equals(dataStr)) {
                            PatchBean patchBean = JSON.parseObject(dataStr, PatchBean.class);
                            if (patchBean != null) {
                                mPatchBean = patchBean;
                                loadPatchFile();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null && !StringUtils.isEmpty(volleyError.getMessage())) {
                    Log.d(TAG, volleyError.getMessage());
                }
            }
        });
        mStartTime = System.currentTimeMillis();
        Volley.getRequestQueue(mContext).add(stringRequest);
    }

    public void loadPatchFile() {
        Thread mDownLoadThread = new Thread(mdownApkRunnable);
        mDownLoadThread.start();
    }

    /**
     * Both paths are canonicalised, so "." and ".." are resolved before comparing. The added
     * separator stops a sibling such as ".../patchX/f" from matching a base of ".../patch".
     * getCanonicalPath may throw IOException, which the runnable's catch handles.
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath() + File.separator;
        return new File(path).getCanonicalPath().startsWith(base);
    }

    /**
     * 获取patch文件名
     *
     * @return
     */
    public String getPatchName(String version) {
        return version + ".apatch";
    }

    /**
     * Builds <external root>/<last package segment>/patch/ with a trailing slash, so file names
     * can be appended directly.
     */
    public String getSavePath() {
        String sdDir = null;
        sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        return sdDir + "/" + getProjectName() + "/patch/";
    }

    /**
     * 添加到 patch 管理器
     *
     * @param mApkFilePath
     * @param apkName
     * @throws IOException
     */
    public void addPatch(String mApkFilePath, String apkName) throws IOException {
        // The external file is deleted only when a same-named file exists under the app's files
        // directory in apatch; otherwise it is kept.
        AppApplication.getInstance().getPatchManager().addPatch(mApkFilePath);
        File f = new File(mContext.getFilesDir(), DIR + File.separator + apkName);
        if (f.exists()) {
            boolean result = new File(mApkFilePath).delete();
            if (!result) {
                Log.e(TAG, mApkFilePath + " delete fail");
            }
        }
    }

    /**
     * Splits the package name on dots and takes the last segment: "x.y.shop" gives "shop", and a
     * name without dots is returned whole.
     */
    protected String getProjectName() {
        String packName = mContext.getPackageName();
        String[] name = packName.split("\\."); // 最后一个就是项目名
        return name[name.length - 1];

    }

    /**
     * Called from the download thread with the full path and the file name of a patch whose MD5
     * matched.
     */
    public interface AndfixInterface {
        void fix(String patchPath, String patchName);
    }
}
