/*
 * Part of the replacement backend: a stand-in for the app's own server, which can't be had. Written from the
 * app's calls alone. This is its generic record store: records of each kind, per shop, in memory.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records are fastjson objects whose keys are the app's bean field names. Each kind keeps one map per shop
 * (shop 0 for the kinds that belong to no shop), keyed by the record's id field.
 */
final class Store {

    /** The id field of each kind; kinds not named here use "id". */
    private static final Map<String, String> ID = new HashMap<>();
    /** Kinds whose records belong to no shop. */
    private static final List<String> GLOBAL = java.util.Arrays.asList("shop", "user", "role", "market_supplier",
            "market_category", "market_goods", "yun_goods", "allocate", "feedback", "pingan_merchant", "pingan_shop");
    /** Kinds whose ids are strings in the app's beans. */
    private static final List<String> STRING_ID = java.util.Arrays.asList("goods", "role", "market_goods", "stock_line");

    static {
        String[] pairs = {"shop", "shop_id", "user", "user_id", "role", "role_id", "category", "category_id", "goods", "goods_id",
                "supplier", "supplier_id", "member", "member_id", "money_log", "log_id", "score_log", "log_id",
                "market_supplier", "supplier_id", "market_category", "category_id", "market_goods", "goods_id",
                "yun_goods", "goods_id", "comment", "comment_id", "shift", "record_id", "notice", "msg_id", "online", "order_id",
                "purchase", "order_id", "refund", "order_id", "damage", "order_id", "allocate", "order_id", "buy", "order_id",
                "sale", "order_id", "pay_category", "category_id", "payment", "payment_id", "address", "address_id",
                "wallet", "shop_id", "funds", "log_id", "withdraw", "cashing_id", "bank_card", "shop_id", "goods_record", "record_id",
                "stock", "stock_id", "stock_line", "detail_id", "stock_count", "record_id", "pmessage", "msg_id", "unit", "unit",
                "appset", "shop_id", "pingan_merchant", "mct_no", "pingan_shop", "shop_no", "cost_change", "record_id"};
        for (int i = 0; i < pairs.length; i += 2) ID.put(pairs[i], pairs[i + 1]);
    }

    private final Map<String, Map<Integer, LinkedHashMap<String, JSONObject>>> kinds = new HashMap<>();
    private final Map<String, Long> seq = new HashMap<>();
    /** Reference data that is not a record: the permission tree, regions, units, versions. */
    JSONObject ref = new JSONObject();

    /** Drops every record and loads the seed text (a JSON object: kind -> array of records, plus "ref"). */
    void load(String seedText) {
        kinds.clear();
        seq.clear();
        JSONObject seed = JSON.parseObject(seedText, Feature.OrderedField);
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            if ("ref".equals(e.getKey())) {
                ref = (JSONObject) e.getValue();
                continue;
            }
            for (Object o : (JSONArray) e.getValue()) {
                JSONObject rec = (JSONObject) o;
                add(e.getKey(), rec.getIntValue("shop_id"), rec);
                JSONArray lines = rec.getJSONArray("lines");
                if (lines != null) for (Object l : lines) seq.merge("bill_line", ((JSONObject) l).getLongValue("detail_id"), Math::max);
            }
        }
    }

    static String idField(String kind) {
        String f = ID.get(kind);
        return f == null ? "id" : f;
    }

    private LinkedHashMap<String, JSONObject> bucket(String kind, int shop) {
        return kinds.computeIfAbsent(kind, k -> new HashMap<>())
                .computeIfAbsent(GLOBAL.contains(kind) ? 0 : shop, k -> new LinkedHashMap<>());
    }

    /** The records of a kind in a shop, oldest first (a copy of the list; the records themselves are live). */
    List<JSONObject> list(String kind, int shop) {
        return new ArrayList<>(bucket(kind, shop).values());
    }

    JSONObject get(String kind, int shop, Object id) {
        return id == null ? null : bucket(kind, shop).get(String.valueOf(id));
    }

    /** The first record of a kind in a shop whose field equals the value (compared as text). */
    JSONObject find(String kind, int shop, String field, Object value) {
        if (value == null) return null;
        for (JSONObject r : bucket(kind, shop).values()) {
            if (value.toString().equals(r.getString(field))) return r;
        }
        return null;
    }

    /** Stores a record, giving it the next id when it has none, and the shop id for shop kinds. */
    JSONObject add(String kind, int shop, JSONObject rec) {
        String f = idField(kind);
        if (!GLOBAL.contains(kind) && !rec.containsKey("shop_id")) rec.put("shop_id", shop);
        Object id = rec.get(f);
        if (id == null || id.toString().isEmpty()) {
            long n = next(kind);
            id = STRING_ID.contains(kind) ? String.valueOf(n) : (Object) n;
            rec.put(f, id);
        } else {
            try {
                seq.merge(kind, Long.parseLong(id.toString()), Math::max);
            } catch (NumberFormatException ignored) {
                // ids like "Y1" or a unit name take no part in numbering
            }
        }
        bucket(kind, shop).put(id.toString(), rec);
        return rec;
    }

    JSONObject remove(String kind, int shop, Object id) {
        return id == null ? null : bucket(kind, shop).remove(String.valueOf(id));
    }

    long next(String kind) {
        return seq.merge(kind, 1L, Long::sum);
    }

    // ---------------------------------------------------------------- small shared helpers

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONObject copy(JSONObject rec, String... drop) {
        JSONObject c = new JSONObject(true);
        c.putAll(rec);
        for (String d : drop) c.remove(d);
        return c;
    }

    static double n(JSONObject r, String k) {
        if (r == null) return 0;
        Object v = r.get(k);
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v == null) return 0;
        try {
            return Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long t(JSONObject r, String k) {
        return (long) n(r, k);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A number without a trailing ".0" when it is whole, so counts read as integers. */
    static Number num(double v) {
        double r = r2(v);
        return r == Math.rint(r) && Math.abs(r) < 1e15 ? (Number) (long) r : (Number) r;
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }

    /** True when the keyword is empty or found in one of the fields. */
    static boolean kw(JSONObject r, String kw, String... fields) {
        if (kw == null || kw.isEmpty()) return true;
        for (String f : fields) {
            String v = r.getString(f);
            if (v != null && v.contains(kw)) return true;
        }
        return false;
    }

    /** Sorts by a "field:asc" / "field:desc" index (numbers compared as numbers). */
    static void sort(List<JSONObject> list, String sortIndex) {
        if (sortIndex == null || sortIndex.isEmpty()) return;
        String[] p = sortIndex.split(":");
        String f = p[0];
        Comparator<JSONObject> c = (a, b) -> {
            Object x = a.get(f), y = b.get(f);
            if (x instanceof Number || y instanceof Number) return Double.compare(n(a, f), n(b, f));
            return String.valueOf(x).compareTo(String.valueOf(y));
        };
        list.sort(p.length > 1 && "desc".equalsIgnoreCase(p[1]) ? c.reversed() : c);
    }

    static double sum(Collection<JSONObject> list, String f) {
        double s = 0;
        for (JSONObject r : list) s += n(r, f);
        return s;
    }
}
