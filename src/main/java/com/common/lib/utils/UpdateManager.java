/*
 * A single shared instance runs the flow in order. checkAppUpdate sends the request and parses the
 * reply, and a newer version opens a dialog. Confirming stores the upgrade, then either downloads
 * at once or asks for storage permission; the hosting activity must pass that answer to
 * onRequestPermissionResult to resume. The download runs on its own thread, writing the file while
 * posting percent updates through the main-thread handler, then hands the file to the installer
 * through a FileProvider. The static sIsClose flag is the only link from the UI to the download
 * loop.
 */
package com.common.lib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.common.lib.R;
import com.common.lib.model.UpgradeFileBean;
import com.common.lib.widget.CommonDialog;
import com.common.lib.widget.ProgressHud;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * App update: posts the device facts of an UpgradeFileBean to its checkUrl; when the answer's
 * data names a version above the installed version code, asks the user, downloads update_url
 * into <external storage>/<last package segment>/Update/ and opens the installer. A forced update
 * cannot be dismissed; giving it up closes the screen. setIsClose(true) stops a running download.
 */
public class UpdateManager {
    /**
     * The hosting activity passes this back through onRequestPermissionResult, so it must not
     * clash with the activity's other request codes.
     */
    public static final int PERMISSION_REQUEST_CODE = 1001;
    private static final int SUCCESS_CODE = 200;

    /**
     * Created lazily by getUpdateManager and kept for the life of the process, together with the
     * last activity it was given.
     */
    private static UpdateManager sInstance;
    /**
     * Volatile because the UI thread writes it while the download thread reads it after every
     * chunk.
     */
    private static volatile boolean sIsClose;

    /**
     * Bound to the main looper, so progress text and the final result reach the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    private UpgradeFileBean mUpgrade;

    public static synchronized UpdateManager getUpdateManager() {
        if (sInstance == null) {
            sInstance = new UpdateManager();
        }
        return sInstance;
    }

    /**
     * Passing true makes a running download stop at its next chunk without a failure toast;
     * download resets the flag to false when it starts.
     */
    public static void setIsClose(boolean isClose) {
        sIsClose = isClose;
    }

    /**
     * @param isAuto          an automatic check says nothing when the app is up to date
     * @param fileBean        the check url and the device facts sent with it
     * @param showProgress    show a progress dialog while checking
     * @param noUpdateTip     toasted on a manual check when the app is up to date
     * @param currentVersion  the installed version name, sent as app_version
     */
    public void checkAppUpdate(final Activity activity, final boolean isAuto, UpgradeFileBean fileBean,
                               boolean showProgress, final String noUpdateTip, String currentVersion) {
        // Remembered for onRequestPermissionResult, which receives no activity of its own.
        mActivity = activity;
        Map<String, Object> params = new HashMap<String, Object>();
        // Null or empty values are left out of the request rather than sent blank.
        putIfSet(params, "os", fileBean.os);
        putIfSet(params, "os_type", fileBean.os_type);
        putIfSet(params, "os_version", fileBean.os_version);
        putIfSet(params, "token", fileBean.token);
        putIfSet(params, "imei", fileBean.imei);
        putIfSet(params, "network", fileBean.network);
        putIfSet(params, "city", fileBean.city);
        putIfSet(params, "app_version", currentVersion);
        // This check dialog is separate from the download dialog, and both callbacks close it.
        final ProgressHud progressHud = showProgress ? ProgressHud.show(activity, "") : null;
        StringRequest request = new StringRequest(fileBean.checkUrl, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response, String url, Object param) {
                dismiss(progressHud);
                UpgradeFileBean upgrade = parse(response);
                // The reply's version is an integer compared with versionCode, not with the
                // version name sent as app_version; e.g. version 42 against installed code 41
                // opens the dialog.
                if (upgrade != null && upgrade.version > installedVersionCode(activity)) {
                    showUpdateDialog(activity, upgrade);
                } else if (!isAuto && !TextUtils.isEmpty(noUpdateTip)) {
                    ToastUtils.show(noUpdateTip);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss(progressHud);
                // Network errors are silent for automatic checks as well.
                if (!isAuto) {
                    ToastUtils.show(ErrorHelper.getMessage(error, activity));
                }
            }
        });
        // Tagged with the activity's class name so that the screen can cancel it through
        // cancelAll.
        request.setTag(activity.getClass().getSimpleName());
        Volley.getRequestQueue(activity).add(request);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes, or a result that arrives with no pending upgrade, are ignored.
        if (requestCode != PERMISSION_REQUEST_CODE || mActivity == null || mUpgrade == null) {
            return;
        }
        // Only the first result is checked, since only one permission is requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            download(mActivity, mUpgrade);
        } else {
            ToastUtils.show(R.string.permission_write_denied);
        }
    }

    private static void putIfSet(Map<String, Object> params, String key, Object value) {
        // A value counts as set when its text is non-empty, so numbers always go.
        if (value != null && value.toString().length() > 0) {
            params.put(key, value);
        }
    }

    private static UpgradeFileBean parse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject("data");
            // Anything but code 200 with a data object counts as no update; fields missing from
            // data fall back to 0 or "" through the opt getters.
            if (json.optInt("code") != SUCCESS_CODE || data == null) {
                return null;
            }
            UpgradeFileBean upgrade = new UpgradeFileBean();
            upgrade.version = data.optInt("version");
            upgrade.explains = data.optString("explains");
            upgrade.update_url = data.optString("update_url");
            upgrade.pub_date = data.optString("pub_date");
            upgrade.forced_update = data.optInt("forced_update");
            return upgrade;
        } catch (Exception e) {
            return null;
        }
    }

    private static int installedVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, MAX_VALUE makes every offered version look
            // older, so no dialog appears.
            return Integer.MAX_VALUE;
        }
    }

    private void showUpdateDialog(final Activity activity, final UpgradeFileBean upgrade) {
        // No dialog appears for a finishing screen or for an offer without a download url.
        if (activity.isFinishing() || TextUtils.isEmpty(upgrade.update_url)) {
            return;
        }
        // Only forced_update == 1 counts as forced; any other value makes the update optional.
        final boolean forced = upgrade.forced_update == 1;
        String message = TextUtils.isEmpty(upgrade.explains) ? "发现新版本，是否更新？" : upgrade.explains;
        final CommonDialog dialog = CommonDialog.show(activity, message, !forced);
        dialog.getFirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stored before the permission request so that onRequestPermissionResult can
                // resume with the same upgrade.
                mUpgrade = upgrade;
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    download(activity, upgrade);
                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                }
            }
        });
        // The give-up handler is replaced only for a forced update; an optional one keeps the
        // dialog's own behaviour.
        if (forced) {
            dialog.getGiveUpButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Refusing a forced update closes the screen.
                    activity.finish();
                }
            });
        }
    }

    private void download(final Activity activity, final UpgradeFileBean upgrade) {
        // The last segment of the package name names both the folder and the file; e.g. package
        // a.b.app with version 42 gives <storage root>app/Update/app_42.apk.
        String[] names = activity.getPackageName().split("\\.");
        final File apk = new File(FileUtils.getSDRoot() + names[names.length - 1] + "/Update/"
                + names[names.length - 1] + "_" + upgrade.version + ".apk");
        // The dialog starts at 0%, and save rewrites its text as bytes arrive.
        final ProgressHud progressHud = ProgressHud.show(activity, "正在下载 0%", false, null);
        // Cleared so that an earlier stop does not abort this download at once.
        sIsClose = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking network and file I/O, which is why it runs on a separate thread.
                final boolean done = save(upgrade.update_url, apk, progressHud);
                // The result goes back through the main handler because dialogs, toasts and
                // startActivity belong on the UI thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(progressHud);
                        if (done) {
                            install(activity, apk);
                        } else if (!sIsClose) {
                            ToastUtils.show("下载失败");
                        }
                    }
                });
            }
        }, "app-update").start();
    }

    private boolean save(String url, File apk, final ProgressHud progressHud) {
        HttpURLConnection connection = null;
        try {
            // Creates the Update folder without checking the result; if the folder is missing,
            // opening the file throws an IOException, which counts as failure.
            apk.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(30 * 1000);
            // Any status outside 200-299 fails before a file is created; e.g. 404 / 100 is 4.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            // The length is -1 when the server sends none, and the percent then stays 0.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                long read = 0;
                int count;
                int shown = 0;
                while ((count = in.read(buffer)) != -1) {
                    // Checked after every read, so a stop takes effect within one chunk; the
                    // partial file stays on disk.
                    if (sIsClose) {
                        return false;
                    }
                    out.write(buffer, 0, count);
                    read += count;
                    // Computed in long so that large files do not overflow; e.g. 3 MB read out of
                    // 12 MB gives 25.
                    final int percent = total > 0 ? (int) (read * 100 / total) : 0;
                    // Posts only when the whole percent changes, so the UI gets about 100 updates
                    // at most, whatever the file size.
                    if (percent != shown) {
                        shown = percent;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressHud.setMessage("正在下载 " + percent + "%");
                            }
                        });
                    }
                }
            } finally {
                // Both streams are closed on every exit, including the early return on a stop.
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                // The connection is released on every path.
                connection.disconnect();
            }
        }
    }

    private static void install(Activity activity, File apk) {
        // The authority is the package name plus ".provider"; the manifest has to declare a
        // FileProvider with that authority covering this folder, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri, and NEW_TASK starts it outside
        // the current task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private static void dismiss(ProgressHud progressHud) {
        // Accepts null and a dialog that is already closed.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }
}
