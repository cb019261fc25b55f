package com.android.volley;

/**
 * No connection could be made: the device is offline or the host cannot be reached.
 */
public class NoConnectionError extends NetworkError {
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
