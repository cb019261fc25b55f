/*
 * Performs one blocking HTTP exchange and returns its status, body and first header values. A null
 * params map leaves the connection a GET; otherwise the body is built as multipart or as a
 * url-encoded form, and the form is sealed by the helper when one is given. The body is then
 * written with a fixed length, and the answer is read from the input stream or, for status 400 and
 * up, the error stream. For a sealed form a 2xx answer body is decrypted with the same key before
 * it is returned. The connection is disconnected in every case.
 */
package com.android.volley.toolbox;

import com.android.volley.EncryptDecryptHelperInterface;
import com.android.volley.NetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP over HttpURLConnection (HttpsURLConnection for https urls). Params go as a url-encoded
 * form POST, or as multipart/form-data when a value is a File (or the request asks for it); other
 * values are sent by toString(), which gives JSON text for JSONArray and JSONObject. A request
 * without params is a GET.
 */
public class HurlStack {
    private static final int CONNECT_TIMEOUT_MS = 15 * 1000;
    private static final String CHARSET = "UTF-8";

    public static NetworkResponse performRequest(String url, Map<String, Object> params, boolean multipart,
                                                 EncryptDecryptHelperInterface helper, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        // The connect timeout is fixed at 15 s, while the read timeout comes from the request (20
        // s by default).
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Stays null unless the form branch encrypts; it is the signal that the answer must be
        // decrypted.
        String md5Key = null;
        try {
            // An empty but non-null map still makes a POST, with an empty form body.
            if (params != null) {
                byte[] body;
                if (multipart || hasFile(params)) {
                    // The boundary uses the current time so that it is unlikely to occur inside
                    // the part data.
                    String boundary = "----VolleyBoundary" + System.currentTimeMillis();
                    body = multipartBody(params, boundary);
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                } else {
                    String form = formBody(params);
                    if (helper != null) {
                        // The form goes encrypted as "data" with the random value beside it; the
                        // answer is decrypted with the same key.
                        md5Key = helper.getMd5();
                        String rand = helper.getRand();
                        Map<String, Object> sealed = new HashMap<String, Object>();
                        sealed.put("data", helper.encrypt(form, md5Key, rand));
                        sealed.put("rand", rand);
                        form = formBody(sealed);
                    }
                    body = form.getBytes(CHARSET);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // The body length is known in advance, so it is sent with a Content-Length instead
                // of chunked.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            // The error stream can be null, for example when the body is empty; readFully then
            // returns an empty array.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = readFully(in);
            // Only successful answers are decrypted; error bodies are returned as received, so
            // VolleyError can read their JSON message.
            if (md5Key != null && status >= 200 && status < 300) {
                data = helper.decrypt(new String(data, CHARSET), md5Key).getBytes(CHARSET);
            }
            return new NetworkResponse(status, data, headers(connection));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads the whole body of a GET (used for images).
     */
    public static NetworkResponse get(String url, int timeoutMs) throws IOException {
        return performRequest(url, null, false, null, timeoutMs);
    }

    private static boolean hasFile(Map<String, Object> params) {
        for (Object value : params.values()) {
            if (value instanceof File) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entries with null values are dropped and keys and values are url-encoded. Example: {a=1,
     * b=null, c="x y"} gives "a=1&c=x+y", in the map's iteration order.
     */
    private static String formBody(Map<String, Object> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
                    .append(URLEncoder.encode(valueText(entry.getValue()), CHARSET));
        }
        return sb.toString();
    }

    private static String valueText(Object value) {
        return String.valueOf(value);
    }

    private static byte[] multipartBody(Map<String, Object> params, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            // Each part opens with "--boundary", then a Content-Disposition line naming the field;
            // the name is not escaped.
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
            if (value instanceof File) {
                File file = (File) value;
                String type = ContentTypeUtils.getContentType(file.getName());
                // When no type is known for the file name, a generic binary type is sent instead.
                if (type == null || type.length() == 0) {
                    type = "application/octet-stream";
                }
                head.append("; filename=\"").append(file.getName()).append("\"\r\nContent-Type: ").append(type);
                out.write(head.append("\r\n\r\n").toString().getBytes(CHARSET));
                // The whole file is read into memory, and readFully closes the stream.
                out.write(readFully(new FileInputStream(file)));
            } else {
                out.write(head.append("\r\n\r\n").toString().getBytes(CHARSET));
                out.write(valueText(value).getBytes(CHARSET));
            }
            out.write("\r\n".getBytes(CHARSET));
        }
        // The closing delimiter "--boundary--" ends the body after the last part.
        out.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
        return out.toByteArray();
    }

    private static byte[] readFully(InputStream in) throws IOException {
        // A null stream reads as an empty body instead of failing.
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static Map<String, String> headers(HttpURLConnection connection) {
        Map<String, String> headers = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection reports the status line under a null key, which is skipped; a
            // repeated header keeps only its first value.
            if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                headers.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        return headers;
    }
}
