/*
 * Gives each image url a Bitmap through a three-step lookup: an in-process LruCache checked on the
 * calling thread, then the ImageCache and the network on a queue worker. A miss in memory first
 * reports a null bitmap as immediate, then the worker fetches, decodes and stores the image in the
 * ImageCache. It posts the result back to the main thread, which also puts it into the memory
 * cache. Failures at any step reach the listener's onErrorResponse instead.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import java.io.IOException;

/**
 * Loads images by url: from a small memory cache at once, else on a worker thread from the
 * ImageCache (memory + disk) or the network, decoded with BitmapFactory. Listeners are called on
 * the main thread.
 */
public class ImageLoader {
    private static final int IMAGE_TIMEOUT_MS = 20 * 1000;

    private final RequestQueue mRequestQueue;
    private final ImageCache mCache;
    private final LruCache<String, Bitmap> mMemoryCache;

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    /**
     * onResponse is first called at once with a null bitmap when the image is not in memory, then
     * again with the loaded bitmap; onErrorResponse when it cannot be had.
     */
    public interface ImageListener extends Response.ErrorListener {
        void onResponse(Bitmap bitmap, boolean isImmediate);
    }

    public ImageLoader(RequestQueue queue, ImageCache cache) {
        mRequestQueue = queue;
        mCache = cache;
        // The budget is a sixteenth of the maximum heap, counted in bytes. Example: with a 256 MB
        // heap the cache holds 16 MB, about four 1000×1000 ARGB_8888 bitmaps (4000 row bytes ×
        // 1000 rows = 4,000,000 bytes each).
        mMemoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Size in bytes, matching the byte-based budget passed to the constructor.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * Shows defaultImageResId while loading and errorImageResId on failure (0 leaves the view as
     * it is).
     */
    public static ImageListener getImageListener(final ImageView view, final int defaultImageResId,
                                                 final int errorImageResId) {
        return new ImageListener() {
            @Override
            public void onResponse(Bitmap bitmap, boolean isImmediate) {
                // isImmediate is ignored: a null bitmap shows the placeholder, if one was given,
                // and any bitmap replaces it.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
            }
        };
    }

    public void get(final String url, final ImageListener listener) {
        // The error is reported synchronously on the calling thread, not posted.
        if (TextUtils.isEmpty(url)) {
            listener.onErrorResponse(new VolleyError("empty image url"));
            return;
        }
        Bitmap cached = mMemoryCache.get(url);
        if (cached != null) {
            listener.onResponse(cached, true);
            return;
        }
        // The placeholder call comes before the worker is queued, so it always precedes the final
        // result.
        listener.onResponse(null, true);
        mRequestQueue.execute(new Runnable() {
            @Override
            public void run() {
                // Failures of the persistent cache come back as null, so the image is then fetched
                // from the network.
                Bitmap bitmap = fromCache(url);
                VolleyError error = null;
                if (bitmap == null) {
                    try {
                        NetworkResponse response = HurlStack.get(url, IMAGE_TIMEOUT_MS);
                        // A 2xx body that BitmapFactory cannot decode becomes an error, and only
                        // decoded bitmaps are written to the ImageCache.
                        if (response.statusCode >= 200 && response.statusCode < 300) {
                            bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length);
                            if (bitmap == null) {
                                error = new VolleyError("cannot decode image " + url);
                            } else {
                                toCache(url, bitmap);
                            }
                        } else {
                            error = new ServerError(response);
                        }
                    } catch (IOException e) {
                        error = RequestQueue.toError(e);
                    }
                }
                // Final copies so the main-thread runnable can read them; exactly one of the two
                // is non-null.
                final Bitmap result = bitmap;
                final VolleyError failure = error;
                mRequestQueue.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            // The memory cache is only written on the main thread, after a
                            // successful load.
                            mMemoryCache.put(url, result);
                            listener.onResponse(result, false);
                        } else {
                            listener.onErrorResponse(failure);
                        }
                    }
                });
            }
        });
    }

    /**
     * The disk cache may have failed to open; it is then skipped.
     */
    private Bitmap fromCache(String url) {
        try {
            // Only RuntimeException is swallowed; anything else would escape from the worker task.
            return mCache.getBitmap(url);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void toCache(String url, Bitmap bitmap) {
        try {
            mCache.putBitmap(url, bitmap);
        } catch (RuntimeException ignored) {
        }
    }
}
