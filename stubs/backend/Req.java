/*
 * Part of the replacement backend: a stand-in for the app's own server, which can't be had. Written from the
 * app's calls alone. One request: its form fields, uploaded files and session, with the shared readers for
 * parameters, dates and paging.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class Req {

    /** An uploaded file part. */
    static final class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /** An app-level failure: the reply is {code, message} with this code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Replies sent as they are, without the {code, message, data} wrapping. */
    static final class Raw {
        final JSONObject body;

        Raw(JSONObject body) {
            this.body = body;
        }
    }

    static final int DEFAULT_LIMIT = 10;

    final String path;
    final Map<String, String> p;
    final Map<String, Upload> files;
    /** "https://host[:port]" as the app addressed this server; image URLs are built on it. */
    final String base;
    String token;
    JSONObject user;
    int shop;
    /** The message of a successful reply. */
    String msg = "操作成功";

    Req(String path, Map<String, String> p, Map<String, Upload> files, String base) {
        this.path = path;
        this.p = p;
        this.files = files;
        this.base = base;
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    String s(String k) {
        String v = p.get(k);
        return v == null || v.trim().isEmpty() || "null".equals(v) ? null : v.trim();
    }

    String need(String k) {
        String v = s(k);
        if (v == null) throw fail(400, "缺少参数" + k);
        return v;
    }

    boolean has(String k) {
        return s(k) != null;
    }

    Double dn(String k) {
        String v = s(k);
        if (v == null) return null;
        if ("true".equalsIgnoreCase(v)) return 1.0;
        if ("false".equalsIgnoreCase(v)) return 0.0;
        try {
            return Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw fail(400, "参数" + k + "格式错误");
        }
    }

    Integer in(String k) {
        Double d = dn(k);
        return d == null ? null : d.intValue();
    }

    int i(String k, int def) {
        Integer v = in(k);
        return v == null ? def : v;
    }

    double d(String k, double def) {
        Double v = dn(k);
        return v == null ? def : v;
    }

    long l(String k, long def) {
        Double v = dn(k);
        return v == null ? def : v.longValue();
    }

    /** A parameter holding JSON text of an array (an object alone counts as a one-element array). */
    JSONArray arr(String k) {
        String v = s(k);
        if (v == null) return new JSONArray();
        Object o = JSON.parse(v);
        if (o instanceof JSONArray) return (JSONArray) o;
        JSONArray a = new JSONArray();
        if (o instanceof JSONObject) a.add(o);
        else if (o != null) a.add(o.toString());
        return a;
    }

    JSONObject obj(String k) {
        String v = s(k);
        if (v == null) return null;
        Object o = JSON.parse(v);
        return o instanceof JSONObject ? (JSONObject) o : null;
    }

    /** An int filter where 0 or a negative value means "all" (the app's enums use 0 or -1 for that). */
    Integer filter(String k) {
        Integer v = in(k);
        return v == null || v <= 0 ? null : v;
    }

    long start() {
        return l("start_date", l("start_time", 0));
    }

    /** The end of the period; a stamp at a local midnight stands for that whole day. */
    long end() {
        long e = l("end_date", l("end_time", Long.MAX_VALUE / 2));
        if (e < Long.MAX_VALUE / 2) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(e * 1000);
            if (c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0 && c.get(Calendar.SECOND) == 0) e += 86399;
        }
        return e;
    }

    boolean dated(long t) {
        return t >= start() && t <= end();
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    int limit() {
        return Math.max(1, i("limit", DEFAULT_LIMIT));
    }

    /** One page of a list: {has_more, total_num, list}. */
    JSONObject page(List<?> all) {
        int from = (page() - 1) * limit();
        int to = Math.min(all.size(), from + limit());
        JSONArray list = new JSONArray();
        if (from < to) list.addAll(all.subList(from, to));
        return Store.o("has_more", to < all.size(), "total_num", all.size(), "list", list);
    }

    /** A whole list in the list shape, unpaged. */
    static JSONObject whole(List<?> all) {
        JSONArray list = new JSONArray();
        list.addAll(all);
        return Store.o("has_more", false, "total_num", all.size(), "list", list);
    }

    /** An absolute URL for a stored upload path (paths are kept relative to /upload/). */
    String url(String stored) {
        if (stored == null || stored.isEmpty()) return null;
        if (stored.startsWith("http://") || stored.startsWith("https://")) return stored;
        String rel = stored.startsWith("/") ? stored.substring(1) : stored;
        if (rel.startsWith("upload/")) rel = rel.substring(7);
        return base + "/upload/" + rel;
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    String userName() {
        return user == null ? "" : user.getString("user_name");
    }
}
