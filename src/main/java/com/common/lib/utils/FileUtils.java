/*
 * File helpers for the storage root, recursive size and deletion, display sizes, and a streamed
 * MD5 whose hex comes from MD5Util.toHex.
 */
package com.common.lib.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class FileUtils {

    /**
     * The external storage root, ending with "/".
     */
    public static String getSDRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * Total size in bytes of the files under dir.
     */
    public static long getDirSize(File dir) {
        // A null or missing file counts as 0 bytes.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles returns null for a directory it cannot read, and such a directory then adds
        // nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * A size for display: "512B", "1.50KB", "2.00MB", "1.00GB".
     */
    public static String getFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // Starts at KB and divides by 1024 per step, stopping at GB; e.g. 1536 gives 1.5, shown as
        // "1.50KB", while 5 * 1024^4 bytes stays "5120.00GB".
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.2f%s", value, units[unit]);
    }

    /**
     * Deletes the directory with everything in it.
     */
    public static boolean deleteDirectory(File dir) {
        // A directory must be empty before its own delete can succeed, so its children go first;
        // failures among them are not reported.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        // The result is true only if dir itself was removed; for a plain file, listFiles is null
        // and the file alone is deleted.
        return dir.delete();
    }

    /**
     * The MD5 of the file's bytes as lower-case hex; null when it cannot be read.
     */
    public static String getMd5ByFile(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 8 KB chunks, so a large file is never held in memory whole.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            return MD5Util.toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing in finally releases the stream on every path.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
