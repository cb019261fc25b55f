/*
 * Holds the process-wide RequestQueue and ImageLoader, created lazily under the class lock, plus
 * the connection flag that RequestQueue.add checks.
 */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.DiskLruImageCache;
import com.android.volley.RequestQueue;

import java.io.File;

/**
 * App-wide request queue and image loader, plus the connection state the app reports.
 */
public class Volley {
    private static final String IMAGE_CACHE_DIR = "volley_images";

    private static RequestQueue sRequestQueue;
    private static ImageLoader sImageLoader;
    /**
     * Starts as true, so requests go out until the app reports a lost connection.
     */
    private static volatile boolean sConnected = true;

    /**
     * The context is not used for the queue itself, only passed through by getImageLoader.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = new RequestQueue();
        }
        return sRequestQueue;
    }

    public static synchronized ImageLoader getImageLoader(Context context) {
        if (sImageLoader == null) {
            // Images are persisted in a subdirectory of the app's cache directory, and the loader
            // shares the singleton queue.
            File cacheDir = new File(context.getCacheDir(), IMAGE_CACHE_DIR);
            sImageLoader = new ImageLoader(getRequestQueue(context), new DiskLruImageCache(cacheDir));
        }
        return sImageLoader;
    }

    /**
     * While disconnected, requests fail at once with NoConnectionError.
     */
    public static void setConnectStatus(boolean connected) {
        sConnected = connected;
    }

    public static boolean isConnected() {
        return sConnected;
    }
}
