/*
 * Runs each request through a fixed pool of worker threads and posts its outcome to the main
 * thread. add registers the request, then answers at once with an error when offline or with a
 * fresh cached answer; otherwise perform sends it through HurlStack and sorts the status into a
 * response or an error. Every outcome goes through deliverResponse or deliverError, which remove
 * the request from mCurrentRequests and then call its listener unless it was canceled. cancelAll
 * and those deliveries share mCurrentRequests under its own lock, and the answer cache is guarded
 * the same way.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs requests on a small pool of worker threads and delivers answers and errors on the main
 * thread. When an EncryptDecryptHelperInterface is installed, form requests go out encrypted and
 * their answers are decrypted; by default none is installed and everything is plain.
 */
public class RequestQueue {
    private static final int THREAD_POOL_SIZE = 4;

    /**
     * Four threads named "volley-worker"; as daemon threads they never keep the process's JVM
     * alive on their own.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(THREAD_POOL_SIZE, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "volley-worker");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Requests added and not yet finished; cancelAll scans it. Callers add to it while finish
     * removes on the main thread, so each access locks it.
     */
    private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();
    /**
     * Successful answers keyed by getCacheKey (url plus params text); a later success with the
     * same key overwrites the entry.
     */
    private final Map<String, CacheEntry> mCache = new HashMap<String, CacheEntry>();
    /**
     * Volatile so a helper installed on one thread is seen by the worker that reads it in perform.
     */
    private volatile EncryptDecryptHelperInterface mEncryptDecryptHelper;

    public void setEncryptDecryptHelperInterface(EncryptDecryptHelperInterface helper) {
        mEncryptDecryptHelper = helper;
    }

    public <T> Request<T> add(final Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        // The request is already registered, so the posted error's finish removes it again.
        if (!Volley.isConnected()) {
            deliverError(request, new NoConnectionError(null));
            return request;
        }
        if (request.shouldCache() && !request.isRefresh()) {
            CacheEntry entry;
            synchronized (mCache) {
                entry = mCache.get(request.getCacheKey());
            }
            // Elapsed time uses the boot clock, so changing the wall clock does not affect it.
            // Example: an entry stored 30000 ms ago with a cache time of 60000 is served; with the
            // default cache time of 0 nothing is ever served, since the elapsed time is never
            // below 0.
            if (entry != null && SystemClock.elapsedRealtime() - entry.time < request.getCacheTime()) {
                // The cached body is parsed on the calling thread, but the listener still runs
                // later on the main thread.
                deliverResponse(request, request.parseResponse(entry.response));
                return request;
            }
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    /**
     * Cancels every request whose tag equals the given one; none of their callbacks run after this.
     */
    public void cancelAll(Object tag) {
        // A request whose tag was never set (null) cannot be canceled through this method.
        if (tag == null) {
            return;
        }
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * Runs a task on the worker threads (used by the image loader).
     */
    public void execute(Runnable task) {
        mExecutor.execute(task);
    }

    public void postToMain(Runnable task) {
        mMainHandler.post(task);
    }

    private <T> void perform(Request<T> request) {
        // Canceled before it reached a worker: it is unregistered without any network call or
        // callback.
        if (request.isCanceled()) {
            finish(request);
            return;
        }
        NetworkResponse response;
        try {
            response = HurlStack.performRequest(request.getUrl(), request.getParams(),
                    request.isMultipart(), mEncryptDecryptHelper, request.getTimeoutMs());
        } catch (IOException e) {
            VolleyLog.d("request failed %s: %s", request.getUrl(), e);
            deliverError(request, toError(e));
            return;
        }
        // Only 2xx answers are cached and parsed; 401 and 403 become AuthFailureError, and any
        // other status becomes ServerError.
        if (response.statusCode >= 200 && response.statusCode < 300) {
            if (request.shouldCache()) {
                synchronized (mCache) {
                    mCache.put(request.getCacheKey(), new CacheEntry(response, SystemClock.elapsedRealtime()));
                }
            }
            deliverResponse(request, request.parseResponse(response));
        } else if (response.statusCode == 401 || response.statusCode == 403) {
            deliverError(request, new AuthFailureError(response));
        } else {
            deliverError(request, new ServerError(response));
        }
    }

    /**
     * Maps I/O failures to error types: timeouts to TimeoutError, unknown host, refused connection
     * or no route to NoConnectionError, anything else to NetworkError. ImageLoader uses it too.
     */
    public static VolleyError toError(IOException e) {
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e);
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof NoRouteToHostException) {
            return new NoConnectionError(e);
        }
        return new NetworkError(e);
    }

    private <T> void deliverResponse(final Request<T> request, final T response) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The request is unregistered before the cancel check, so a canceled request is
                // still removed; a cancel made on the main thread before this runs suppresses the
                // listener.
                finish(request);
                if (!request.isCanceled()) {
                    request.deliverResponse(response);
                }
            }
        });
    }

    private void deliverError(final Request<?> request, final VolleyError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                finish(request);
                if (!request.isCanceled()) {
                    request.deliverError(error);
                }
            }
        });
    }

    private void finish(Request<?> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }

    private static class CacheEntry {
        final NetworkResponse response;
        final long time;

        CacheEntry(NetworkResponse response, long time) {
            this.response = response;
            this.time = time;
        }
    }
}
