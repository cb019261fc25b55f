package com.android.volley;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.LinkedList;

/**
 * Keeps up to CACHE_ITEM_COUNT_LIMIT bitmaps in memory as soft references, with all images on disk
 * through DiskLruCache.
 */
public class DiskLruImageCache implements ImageLoader.ImageCache {

    /**
     * In bytes
     */
    private static int IO_BUFFER_SIZE = 2 * 1024;

    /**
     * In bytes
     */
    private static int DISK_CACHE_SIZE = 1024 * 1024 * 20;

    private static int CACHE_ITEM_COUNT_LIMIT = 20;

    private static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    /**
     * PNG is lossless, so Bitmap.compress ignores this quality value.
     */
    private static final int COMPRESS_QUALITY = 70;
    private static final int APP_VERSION = 1;
    private static final int VALUE_COUNT = 1;

    private DiskLruCache mDiskCache;
    /**
     * To limit memory space, store only a few items in memory.
     */
    private LinkedList<CacheItem> mCacheItemList;

    /**
     * @param cacheFolder The folder to keep the files. Must have READ/WRITE permission.
     */
    public DiskLruImageCache(File cacheFolder) {
        try {
            // If open throws, the disk cache stays null: lookups miss and puts do nothing.
            mCacheItemList = new LinkedList<CacheItem>();
            mDiskCache = DiskLruCache.open(cacheFolder, APP_VERSION, VALUE_COUNT, DISK_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the compress result. The stream is closed even if compress throws.
     */
    private boolean writeBitmapToFile(Bitmap bitmap, DiskLruCache.Editor editor) throws IOException,
            FileNotFoundException {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(editor.newOutputStream(0), IO_BUFFER_SIZE);
            return bitmap.compress(COMPRESS_FORMAT, COMPRESS_QUALITY, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    @Override
    public synchronized void putBitmap(String url, Bitmap bitmap) {
        String key = getFilenameForKey(url);
        DiskLruCache.Editor editor = null;
        try {
            // edit returns null while another edit of this key is open, and there is no editor
            // without a disk cache. The bitmap is then neither written nor added to memory.
            editor = mDiskCache == null ? null : mDiskCache.edit(key);
            if (editor != null) {
                if (writeBitmapToFile(bitmap, editor)) {
                    mDiskCache.flush();
                    editor.commit();
                    VolleyLog.v("put image on disk cache  %s -> KEY:%s", url, key);
                    addToMemCache(new CacheItem(key, bitmap));
                } else {
                    // Abort discards the partly written file.
                    editor.abort();
                    VolleyLog.v("ERROR on: put image on disk cache " + url);
                }
            }
        } catch (IOException e) {
            VolleyLog.v("ERROR on: put image on disk cache " + url);
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public synchronized Bitmap getBitmap(String url) {
        String key = getFilenameForKey(url);
        Bitmap ret = null;
        // Only the key is set; equals compares keys alone, so this finds the stored item.
        CacheItem cacheItem = new CacheItem(key);
        int existIdx = mCacheItemList.indexOf(cacheItem);
        if (existIdx >= 0) {
            // * Found in memory cache; move it to the front if its bitmap is still referenced.
            cacheItem = mCacheItemList.get(existIdx);
            ret = cacheItem.bitmapSr.get();
            if (ret != null) {
                mCacheItemList.remove(cacheItem);
                mCacheItemList.addFirst(cacheItem);
                return ret;
            } else {
                // The soft reference was cleared, so drop the item and reload from disk.
                mCacheItemList.remove(cacheItem);
            }
        }
        // * Find it in disk cache
        DiskLruCache.Snapshot snapshot = null;
        try {
            // * The key identifies the bitmap; the snapshot points to the data and must be closed finally.
            snapshot = mDiskCache == null ? null : mDiskCache.get(key);
            if (snapshot == null) {
                return null;
            }
            // * The single value of an entry is at index 0
            final InputStream in = snapshot.getInputStream(0);
            if (in != null) {
                final BufferedInputStream buffIn = new BufferedInputStream(in, IO_BUFFER_SIZE);
                ret = BitmapFactory.decodeStream(buffIn);
                // * Found on disk, put into memory
                addToMemCache(new CacheItem(key, ret));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        // Null when the key is not on disk or reading failed.
        return ret;
    }

    private void addToMemCache(CacheItem cacheItem) {
        // * Optimize list
        int existIdx = mCacheItemList.indexOf(cacheItem);
        // Index 0 means it is already first. That item is kept, so its bitmap reference is not
        // replaced.
        if (existIdx != 0) {
            // * Not exist or not at 1st, we need to move item to 1st
            if (existIdx > 0) {
                mCacheItemList.remove(cacheItem);
            }
            mCacheItemList.addFirst(cacheItem);
            // With a limit of 20, a list that grows to 21 loses its last item.
            int removeCnt = mCacheItemList.size() - CACHE_ITEM_COUNT_LIMIT;
            if (removeCnt > 0) {
                for (int i = 0; i < removeCnt; i++) {
                    // * Drop the oldest items from the list
                    mCacheItemList.removeLast();
                }

            }
        }
    }

    /**
     * Checks only the disk cache, not the memory list.
     */
    public boolean containsKey(String url) {
        String key = getFilenameForKey(url);
        boolean contained = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = mDiskCache == null ? null : mDiskCache.get(key);
            contained = (snapshot != null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return contained;
    }

    public synchronized void clearCache() {
        VolleyLog.d("disk cache CLEARED");
        // Without a disk cache there is nothing on disk to clear.
        if (mDiskCache == null) {
            return;
        }
        try {
            // DiskLruCache.delete closes the cache and removes its files. The memory list is left
            // as it is.
            File cacheFolder = mDiskCache.getDirectory();
            mDiskCache.delete();
            mDiskCache = DiskLruCache.open(cacheFolder, APP_VERSION, VALUE_COUNT, DISK_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getCacheFolder() {
        return mDiskCache.getDirectory();
    }

    /**
     * Use the combination of the hash codes of the url's first and second half.
     * 
     * @param url
     * @return return valid filename
     */
    private String getFilenameForKey(String url) {
        // For an odd length the second half is longer: "abc" gives "a" and "bc". A negative hash
        // adds a minus sign to the name.
        int firstHalfLength = url.length() / 2;
        String localFilename = String.valueOf(url.substring(0, firstHalfLength).hashCode());
        localFilename += String.valueOf(url.substring(firstHalfLength).hashCode());
        return localFilename;
    }

    /**
     * This is an internal class for saving bitmap and key.
     */
    class CacheItem {
        String key;
        SoftReference<Bitmap> bitmapSr;

        public CacheItem(String key) {
            this.key = key;
        }

        public CacheItem(String key, Bitmap bitmap) {
            this.key = key;
            this.bitmapSr = new SoftReference<Bitmap>(bitmap);
        }

        /**
         * Compares keys only; LinkedList.indexOf and remove depend on this.
         */
        @Override
        public boolean equals(Object o) {
            boolean ret = false;
            if ((o != null) && (o instanceof CacheItem)) {
                CacheItem cacheItem = (CacheItem) o;
                ret = key.equals(cacheItem.key);
            }
            return ret;
        }
    }

}
