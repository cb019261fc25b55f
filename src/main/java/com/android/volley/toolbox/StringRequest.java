/*
 * Decodes an answer body as text, using the charset named in its Content-Type header.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A request whose answer is the body as text, decoded with the charset the server names (UTF-8
 * when it names none).
 */
public class StringRequest extends Request<String> {

    public StringRequest(String url, Map<String, Object> params, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(url, params, listener, errorListener);
    }

    @Override
    protected String parseResponse(NetworkResponse response) {
        String charset = "UTF-8";
        // If several keys match Content-Type case-insensitively, the last one read sets the
        // charset.
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                int index = header.getValue().toLowerCase().indexOf("charset=");
                if (index >= 0) {
                    // Takes the text after "charset=" up to the next ';'. Example: "text/html;
                    // charset=GBK; x=y" gives "GBK". An unsupported name falls back to the
                    // platform default charset.
                    charset = header.getValue().substring(index + 8).split(";")[0].trim();
                }
            }
        }
        try {
            return new String(response.data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(response.data);
        }
    }
}
