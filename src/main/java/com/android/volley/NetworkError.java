package com.android.volley;

/**
 * The request could not be carried over the network.
 */
public class NetworkError extends VolleyError {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
