/*
 * Presents a picture source chooser and returns the chosen image as a local file path. Tapping
 * camera checks or requests the CAMERA permission, then starts the camera app writing into a new
 * file exposed through a FileProvider. Tapping gallery starts a picker, and the picked content is
 * copied into the cache directory. onActivityResult sets the matching result code and extra, then
 * finishes; any other tap finishes without a result. mPhotoFile links takePhoto to the later
 * result and is kept across recreation.
 */
package com.common.lib.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.common.lib.R;
import com.common.lib.utils.AppUtils;
import com.common.lib.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a picture with the camera app or pick one from the gallery, and hands the
 * picture back as a file path: result code 1 with "path" for a photo taken, result code 2 with
 * "dataUri" for a picked picture (copied into the cache so it is a plain file too). Cancelling
 * gives RESULT_CANCELED.
 */
public class TakePictureActivity extends Activity implements View.OnClickListener {
    public static final int RESULT_CAMERA = 1;
    public static final int RESULT_PICK = 2;
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_DATA_URI = "dataUri";

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICK = 2;
    private static final int PERMISSION_CAMERA = 3;
    private static final String KEY_PHOTO = "photo";

    /**
     * Target file of the running camera request; it is saved in the instance state because the
     * activity may be recreated while the camera app is in front.
     */
    private File mPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture);
        if (savedInstanceState != null && savedInstanceState.getString(KEY_PHOTO) != null) {
            mPhotoFile = new File(savedInstanceState.getString(KEY_PHOTO));
        }
        findViewById(R.id.take_photo).setOnClickListener(this);
        findViewById(R.id.pick_photo).setOnClickListener(this);
        findViewById(R.id.cancel_picture).setOnClickListener(this);
        // The root view is also a target, so a tap outside the buttons closes the screen like
        // cancel.
        findViewById(R.id.take_picture_root).setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhotoFile != null) {
            outState.putString(KEY_PHOTO, mPhotoFile.getAbsolutePath());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.take_photo) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            }
        } else if (id == R.id.pick_photo) {
            pickPhoto();
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ToastUtils.show(R.string.camera_permission_refuse);
            }
        }
    }

    private void takePhoto() {
        // The app's own external pictures directory is preferred, with the internal cache as a
        // fallback when external storage is unavailable.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        dir.mkdirs();
        mPhotoFile = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared as packageName + ".provider", or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mPhotoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        start(intent, REQUEST_PICK);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可用的应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera or picker leaves this activity open so the user can choose
        // again.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The length check rejects an empty file, for example when a camera app reported success
        // but wrote nothing.
        if (requestCode == REQUEST_CAMERA && mPhotoFile != null && mPhotoFile.length() > 0) {
            setResult(RESULT_CAMERA, new Intent().putExtra(EXTRA_PATH, mPhotoFile.getAbsolutePath()));
            finish();
        } else if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            // A failed copy has already shown a toast, and the activity stays open.
            File file = copyToCache(data.getData());
            if (file != null) {
                setResult(RESULT_PICK, new Intent().putExtra(EXTRA_DATA_URI, file.getAbsolutePath()));
                finish();
            }
        }
    }

    private File copyToCache(Uri uri) {
        // The file name uses the current time and always ends in .jpg, whatever the picked
        // content's real type.
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            ToastUtils.show("图片读取失败");
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        AppUtils.bottomExitAnim(this);
    }
}
