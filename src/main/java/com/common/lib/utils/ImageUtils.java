package com.common.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Decodes the file scaled down by a power of two until it is no larger than about
     * width x height.
     */
    public static Bitmap getOptionBitmap(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        while (width > 0 && height > 0 && (options.outWidth / (sampleSize * 2) >= width
                || options.outHeight / (sampleSize * 2) >= height)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    public static void createZoomImage(Context context, String srcPath, String destPath, int maxWidth, int quality) {
        createZoomImage(srcPath, destPath, maxWidth, quality);
    }

    /**
     * Writes a JPEG copy of the image at srcPath to destPath, scaled so its width is at most
     * maxWidth, at the given quality (0-100). Nothing is written when the source cannot be read.
     */
    public static void createZoomImage(String srcPath, String destPath, int maxWidth, int quality) {
        Bitmap bitmap = getOptionBitmap(new File(srcPath), maxWidth, Integer.MAX_VALUE);
        if (bitmap == null) {
            return;
        }
        if (bitmap.getWidth() > maxWidth) {
            int height = bitmap.getHeight() * maxWidth / bitmap.getWidth();
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(height, 1), true);
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
