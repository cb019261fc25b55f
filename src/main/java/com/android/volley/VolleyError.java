package com.android.volley;

import org.json.JSONObject;

/**
 * Base of every error a request can end with. For an HTTP error the response is kept in
 * networkResponse and the message is the "message" field of a JSON body, else "HTTP <code>".
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super(messageOf(response));
        networkResponse = response;
    }

    private static String messageOf(NetworkResponse response) {
        if (response == null) {
            return null;
        }
        try {
            String message = new JSONObject(new String(response.data, "UTF-8")).optString("message");
            if (message.length() > 0) {
                return message;
            }
        } catch (Exception ignored) {
        }
        return "HTTP " + response.statusCode;
    }
}
