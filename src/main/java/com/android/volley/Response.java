package com.android.volley;

/**
 * The callbacks of a request. A success also hands back the request's url and params.
 */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response, String url, Object params);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
