/*
 * Part of the replacement backend: a stand-in for the app's own server, which can't be had. Written from the
 * app's calls alone. Goods (with categories, units, sub goods and the stock ledger), the cashier sale, the
 * stock take and members.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Store.n;
import static backend.Store.num;
import static backend.Store.o;
import static backend.Store.r2;
import static backend.Store.same;

final class GoodsApi {

    /** Ledger kinds (the app's InventoryOptEnum values; its record rows show 8 as a transfer out, 9 as one in). */
    static final int EDIT = 1, TAKE = 3, PURCHASE_IN = 4, REFUND_OUT = 5, SALE = 6, ALLOCATE_OUT = 8, ALLOCATE_IN = 9, DAMAGE = 10;

    private final Server srv;
    private final Store st;

    GoodsApi(Server srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void routes(Map<String, Server.Api> m) {
        m.put("goods/goods-lists", this::list);
        m.put("goods/search-goods", r -> {
            List<JSONObject> out = new ArrayList<>(), goods = goods(r);
            for (JSONObject g : goods) {
                if (matches(g, r.s("keyword")) && out.size() < 20) out.add(view(r, g));
            }
            // then cloud goods the shop doesn't have yet (type 0: the app offers to add them)
            for (JSONObject y : st.list("yun_goods", 0)) {
                if (Store.kw(y, r.s("keyword"), "goods_name", "bar_code") && byCode(goods, y.getString("bar_code")) == null && out.size() < 20) {
                    JSONObject v = yun(y);
                    v.put("type", 0);
                    out.add(v);
                }
            }
            return Req.whole(out);
        });
        m.put("goods/goods-detail", r -> {
            int shop = r.has("shop_id") && SysApi.mine(r.user, r.s("shop_id")) ? r.i("shop_id", r.shop) : r.shop;
            JSONObject g = r.has("goods_id") ? st.get("goods", shop, r.s("goods_id")) : byCode(shop, r.s("bar_code"));
            // at a head shop, the chain's goods of that id or bar code
            if (shop == r.shop && srv.sys.atHead(r)) g = byCode(goods(r), r.has("goods_id") ? named(r).get(0).getString("bar_code") : r.s("bar_code"));
            if (g == null) throw Req.fail(400, "商品不存在");
            return view(r, g);
        });
        m.put("goods/save", this::save);
        m.put("goods/delete-goods", r -> {
            if (st.remove("goods", r.shop, r.need("goods_id")) == null) throw Req.fail(400, "商品不存在");
            r.msg = "删除成功";
            return null;
        });
        m.put("goods/switch-sale-status", r -> {
            int s = r.i("sale_status", 1);
            need(r, r.shop).put("sale_status", s);
            r.msg = s == 1 ? "商品已上架" : "商品已下架";
            return null;
        });
        m.put("goods/modify-sale-price", r -> {
            List<JSONObject> goods = named(r);
            if (r.d("sale_price", -1) < 0) throw Req.fail(400, "请输入正确的售价");
            for (JSONObject g : goods) g.put("sale_price", r.d("sale_price", 0));
            return null;
        });
        m.put("goods/print-price-tag", r -> {
            JSONArray codes = r.arr("bar_code_list");
            if (codes.isEmpty()) throw Req.fail(400, "请选择商品");
            for (Object c : codes) if (byCode(r.shop, c.toString()) == null) throw Req.fail(400, "商品" + c + "不存在");
            st.add("print_tag", r.shop, o("bar_code_list", codes, "user_id", r.user.get("user_id"), "create_time", r.now()));
            r.msg = "已发送" + codes.size() + "个价签到打印机";
            return null;
        });
        m.put("goods/goods-category", r -> o("list", tree(r, catShop(r), null)));
        m.put("goods/goods-unites", r -> {
            JSONArray diy = new JSONArray();
            for (JSONObject u : st.list("unit", r.shop)) diy.add(u.get("unit"));
            return o("sys_unites", st.ref.get("units"), "diy_unites", diy);
        });
        m.put("goods/create-goods-unit", r -> {
            String u = r.need("unit");
            if (st.ref.getJSONArray("units").contains(u) || st.get("unit", r.shop, u) != null) throw Req.fail(400, "单位已存在");
            st.add("unit", r.shop, o("unit", u));
            return null;
        });
        m.put("goods/delete-goods-unit", r -> {
            if (st.remove("unit", r.shop, r.need("unit")) == null) throw Req.fail(400, "单位不存在");
            return null;
        });
        m.put("goods/loss-goods", r -> {
            JSONObject g = need(r, r.shop);
            double number = r.d("number", 0);
            if (number <= 0) throw Req.fail(400, "请输入报损数量");
            double price = r.has("amount") ? r.d("amount", 0) / number : n(g, "cost_price");
            JSONObject line = o("goods_id", g.get("goods_id"), "bar_code", g.get("bar_code"), "goods_name", g.get("goods_name"),
                    "goods_number", number, "price", r2(price));
            JSONObject bill = srv.bills.newBill(r, "damage", r.shop, o("remark", r.s("remark"), "order_status", 2), line);
            change(r, r.shop, g, -number, DAMAGE, "商品报损 " + bill.getString("order_code"));
            bill.put("sure_user", r.userName());
            bill.put("end_time", r.now());
            r.msg = "报损成功";
            return null;
        });
        m.put("goods/sync-goods", r -> {
            List<JSONObject> source = r.has("goods_id") ? named(r).subList(0, 1) : goods(r);
            int count = 0;
            for (Object to : r.arr("sync_shops")) {
                // the app sends [{"shop_id": n}, ...]
                int shop = Integer.parseInt(to instanceof JSONObject ? ((JSONObject) to).getString("shop_id") : to.toString());
                if (shop == r.shop) continue;
                if (!SysApi.mine(r.user, shop)) throw Req.fail(400, "店铺不存在");
                for (JSONObject g : source) {
                    copyTo(shop, g);
                    count++;
                }
            }
            r.msg = "已同步" + count + "个商品";
            return null;
        });
        m.put("goods/yun-goods-lists", r -> {
            List<JSONObject> out = new ArrayList<>(), goods = goods(r);
            for (JSONObject g : st.list("yun_goods", 0)) {
                // the shop's own goods are listed by the local search before these
                if (Store.kw(g, r.s("keyword"), "goods_name", "bar_code") && byCode(goods, g.getString("bar_code")) == null) out.add(yun(g));
            }
            return r.page(out);
        });
        m.put("goods/yun-goods-detail", r -> {
            // by bar code, or by a local goods id (the cloud goods of its bar code)
            JSONObject local = r.has("goods_id") ? st.get("goods", r.shop, r.s("goods_id")) : null;
            JSONObject g = st.find("yun_goods", 0, "bar_code", local != null ? local.getString("bar_code") : r.s("bar_code"));
            if (g == null) throw Req.fail(400, "云库中没有该商品");
            return yun(g);
        });
        m.put("goods/goods-inventory-change", r -> {
            Integer from = r.filter("change_from");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : named(r)) for (JSONObject rec : st.list("goods_record", g.getIntValue("shop_id"))) {
                if (!same(rec.get("goods_id"), g.get("goods_id")) || !r.dated(Store.t(rec, "create_time"))) continue;
                if (from == null || same(from, rec.get("change_from"))) out.add(Store.copy(rec, "shop_id", "goods_id"));
            }
            out.sort((a, b) -> Long.compare(b.getLongValue("record_id"), a.getLongValue("record_id")));
            return r.page(out);
        });
        m.put("goods/cost-price-change", r -> {
            String kw = r.s("keyword");
            List<JSONObject> out = new ArrayList<>();
            for (int shop : srv.sys.scope(r)) for (JSONObject c : st.list("cost_change", shop)) {
                JSONObject g = st.get("goods", shop, c.get("goods_id"));
                if (g == null || !r.dated(Store.t(c, "create_time"))) continue;
                if (kw != null && !same(kw, g.get("goods_id")) && !matches(g, kw)) continue;
                JSONObject v = view(r, g);
                v.put("prev_cost_price", c.get("prev_cost_price"));
                v.put("cost_price", c.get("cost_price"));
                v.put("create_time", c.get("create_time"));
                out.add(v);
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
            return r.page(out);
        });
        m.put("goods/warehouse", r -> {
            double[] t = totals(records(r), g -> inCat(r, g, r.in("category_id")));
            return o("amount", r2(t[0]), "total_price_cost", r2(t[1]), "total_goods_inventory", num(t[2]));
        });
        m.put("analysis/goods-analysis", r -> {
            double[] t = totals(r.shop, r.in("category_id"));
            return o("amount", r2(t[0]), "total_cost_price", r2(t[1]), "total_inventory", num(t[2]));
        });
        m.put("order/cashier", this::cashier);

        // ------------------------------------------------------------ stock take
        m.put("stock/create-stock", r -> {
            for (JSONObject c : st.list("stock", r.shop)) if (c.getIntValue("stock_status") == 1) return cardView(r, c, 1, null);
            JSONObject c = st.add("stock", r.shop, o("stock_type", 1, "stock_status", 1, "create_user", r.userName(),
                    "create_time", r.now(), "stock_time", r.now()));
            c.put("stock_code", "PD" + String.format("%08d", c.getLongValue("stock_id")));
            r.msg = "盘点单已创建";
            return cardView(r, c, 1, null);
        });
        m.put("stock/stop-stock", r -> {
            JSONObject c = card(r, true);
            c.put("paused", 1);
            r.msg = "盘点已暂停";
            return cardView(r, c, 1, null);
        });
        m.put("stock/complete-stock", r -> {
            JSONObject c = card(r, true);
            for (JSONObject line : lines(r.shop, c)) {
                JSONObject g = st.get("goods", r.shop, line.get("goods_id"));
                if (g == null) continue;
                line.put("book", g.get("inventory"));
                line.put("cost", g.get("cost_price"));
                line.put("avg_cost", avgCost(r.shop, g));
                double diff = n(line, "count") - n(g, "inventory");
                if (diff != 0) change(r, r.shop, g, diff, TAKE, "盘点单 " + c.getString("stock_code"));
            }
            c.put("stock_status", 2);
            c.put("end_time", r.now());
            c.put("stock_user", r.userName());
            r.msg = "盘点已完成，库存已更新";
            return cardView(r, c, 1, null);
        });
        m.put("stock/stock-lists", r -> {
            Integer status = r.filter("stock_status"), type = r.filter("stock_type");
            List<JSONObject> out = new ArrayList<>();
            for (int shop : srv.sys.scope(r)) for (JSONObject c : st.list("stock", shop)) {
                if (r.has("keyword")) {
                    if (!Store.kw(c, r.s("keyword"), "stock_code", "create_user")) continue;
                } else if ((status != null && !same(status, c.get("stock_status"))) || (type != null && !same(type, c.get("stock_type")))
                        || !r.dated(Store.t(c, "create_time"))) continue;
                out.add(cardView(r, c, 1, null));
            }
            // newest first (ids follow creation, so cards of the same second keep their order)
            out.sort((a, b) -> Long.compare(b.getLongValue("stock_id"), a.getLongValue("stock_id")));
            return r.page(out);
        });
        m.put("stock/stock-detail", r -> cardView(r, card(r, false), r.i("statistics_type", 1), null));
        m.put("stock/goods-sku", r -> {
            // the app shows this sku as the goods of the category that were counted
            JSONObject v = cardView(r, card(r, false), 1, r.in("category_id"));
            v.put("sku", v.get("stocked_number"));
            return v;
        });
        m.put("stock/category-list", r -> {
            JSONObject c = card(r, false);
            return o("list", tree(r, c.getIntValue("shop_id"), c));
        });
        m.put("stock/search-goods", r -> {
            JSONObject c = card(r, false);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.list("goods", r.shop)) if (matches(g, r.s("keyword"))) out.add(lineView(r, c, g));
            if (out.isEmpty()) throw Req.fail(491, "没有找到相关商品");
            return r.page(out);
        });
        m.put("stock/search-goods-barcode", r -> {
            JSONObject c = card(r, false);
            JSONObject g = byCode(r.shop, r.need("bar_code"));
            if (g == null) throw Req.fail(491, "没有找到该条码的商品");
            JSONArray rel = new JSONArray();
            for (JSONObject k : relations(r.shop, g)) {
                // the app sends a relation's last_goods_inventory back as the number newly counted
                // on this screen, so none is filled in yet
                JSONObject v = lineView(r, c, k);
                v.remove("last_goods_inventory");
                rel.add(v);
            }
            return o("goods_info", lineView(r, c, g), "relation_list", rel);
        });
        m.put("stock/stock-goods", r -> {
            JSONObject c = card(r, true);
            JSONObject g = need(r, r.shop);
            double number = r.d("stock_number", 0);
            JSONObject line = line(r.shop, c, g);
            // The count the app saw (the stock when the goods was not counted yet) must still hold; else it asks
            // to overwrite and sends again without it.
            if (r.has("last_goods_inventory")) {
                double seen = line == null ? n(g, "inventory") : n(line, "count");
                if (Math.abs(seen - r.d("last_goods_inventory", 0)) > 1e-9) {
                    throw Req.fail(400, (line == null ? "该商品当前库存为" : "该商品已被盘点为") + num(seen) + "，是否覆盖为" + num(number) + "？");
                }
            }
            count(r, c, g, number);
            r.msg = "盘点成功";
            return lineView(r, c, g);
        });
        m.put("stock/stock-goods-by-increment", r -> {
            JSONObject c = card(r, true);
            JSONObject first = null;
            for (Object o : r.arr("stock_info_list")) {
                JSONObject item = (JSONObject) o;
                JSONObject g = st.get("goods", r.shop, item.get("goods_id"));
                if (g == null) throw Req.fail(400, "商品不存在");
                JSONObject line = line(r.shop, c, g);
                count(r, c, g, (line == null ? 0 : n(line, "count")) + n(item, "stock_number"));
                if (first == null) first = g;
            }
            if (first == null) throw Req.fail(400, "请输入盘点数量");
            r.msg = "盘点成功";
            return lineView(r, c, first);
        });
        m.put("stock/stocked-goods-lists", r -> {
            JSONObject c = card(r, false);
            int shop = c.getIntValue("shop_id");
            Integer status = r.in("stock_status");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.list("goods", shop)) {
                if (!inCat(shop, g, r.in("category_id")) || !matches(g, r.s("keyword"))) continue;
                JSONObject v = lineView(r, c, g);
                boolean counted = v.getBooleanValue("is_stocking");
                if (status != null && status == 3 ? counted : !counted) continue;
                if (status != null && status >= 0 && status < 3 && !same(status, v.get("stock_status"))) continue;
                out.add(v);
            }
            return r.page(out);
        });
        m.put("stock/unstock-goods-lists", r -> {
            JSONObject c = card(r, false);
            int shop = c.getIntValue("shop_id");
            boolean wantCounted = r.i("stock_type", 0) == 1;
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.list("goods", shop)) {
                if (!inCat(shop, g, r.in("category_id")) || !matches(g, r.s("keyword"))) continue;
                JSONObject v = lineView(r, c, g);
                if (v.getBooleanValue("is_stocking") == wantCounted) out.add(v);
            }
            return r.page(out);
        });
        m.put("stock/stock-record", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject h : st.list("stock_count", card(r, false).getIntValue("shop_id"))) {
                if (same(h.get("detail_id"), r.need("detail_id"))) {
                    out.add(o("stock_number", h.get("stock_number"), "stock_user", h.get("stock_user"), "stock_time", h.get("stock_time")));
                }
            }
            java.util.Collections.reverse(out);
            return r.page(out);
        });

        // ------------------------------------------------------------ members
        m.put("member/member-lists", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (int shop : srv.sys.scope(r)) for (JSONObject mem : st.list("member", shop)) {
                if (Store.kw(mem, r.s("keyword"), "truename", "mobile", "member_code")) out.add(memberView(mem));
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "jion_date"), Store.t(a, "jion_date")));
            Store.sort(out, r.s("sort_index"));
            return r.page(out);
        });
        m.put("member/member-detail", r -> memberView(member(r, true)));
        m.put("member/modify-member", r -> {
            JSONObject mem = member(r);
            if (r.has("mobile")) {
                for (JSONObject o : st.list("member", r.shop)) {
                    if (o != mem && same(o.get("mobile"), r.s("mobile"))) throw Req.fail(400, "手机号已被其他会员使用");
                }
            }
            SysApi.copyParams(r, mem, "sex", "member_code", "mobile", "truename", "birthday");
            if (r.has("score") && r.d("score", 0) != n(mem, "score")) {
                double before = n(mem, "score");
                setScore(r, mem, r.d("score", 0) - before, "", "手动修改");
            }
            return null;
        });
        m.put("member/score-logs", r -> memberLogs(r, "score_log"));
        m.put("member/money-logs", r -> {
            if (r.has("member_id")) return memberLogs(r, "money_log");
            Integer type = r.filter("type");
            int shop = r.i("from_shop_id", r.shop);
            List<JSONObject> out = new ArrayList<>();
            double in = 0, give = 0, cost = 0;
            for (JSONObject l : st.list("money_log", shop)) {
                if (!r.dated(Store.t(l, "create_time")) || (type != null && !same(type, l.get("type")))) continue;
                out.add(moneyView(l));
                if (n(l, "inc_money") > 0) in += n(l, "inc_money");
                else cost -= n(l, "inc_money");
                give += n(l, "give_money");
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
            JSONObject page = r.page(out);
            page.put("total_money", r2(in));
            page.put("total_give", r2(give));
            page.put("total_cost", r2(cost));
            return page;
        });
        m.put("member/buy-record", r -> {
            JSONObject mem = member(r, true);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : sales(mem)) {
                out.add(o("shop_name", srv.sys.shopName(s.getIntValue("shop_id")), "order_code", s.get("order_code"), "order_id", s.get("order_id"),
                        "order_amount", s.get("amount"), "get_score", s.get("gain_score"), "order_time", s.get("order_time"),
                        "goods_detail_list", s.get("goods_detail_list")));
            }
            return r.page(out);
        });
        m.put("member/exchange-record", r -> {
            JSONObject mem = member(r, true);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : sales(mem)) {
                JSONArray lines = new JSONArray();
                double score = 0;
                for (Object o : s.getJSONArray("goods_detail_list")) {
                    JSONObject l = (JSONObject) o;
                    if (l.getIntValue("is_exchange") == 1) {
                        lines.add(l);
                        score += n(l, "use_score");
                    }
                }
                if (!lines.isEmpty()) {
                    out.add(o("shop_name", srv.sys.shopName(s.getIntValue("shop_id")), "记录id", s.get("order_id"), "use_score", num(score),
                            "order_time", s.get("order_time"), "goods_detail_list", lines));
                }
            }
            return r.page(out);
        });
        m.put("member/message-lists", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : st.list("pmessage", r.shop)) out.add(o("msg_id", p.get("msg_id"), "content", p.get("content"), "add_time", p.get("add_time")));
            java.util.Collections.reverse(out);
            return r.page(out);
        });
        m.put("member/send-message", r -> {
            st.add("pmessage", r.shop, o("content", r.need("message"), "add_time", r.now(), "user_id", r.user.get("user_id"),
                    "member_num", st.list("member", r.shop).size()));
            r.msg = "消息已推送给" + st.list("member", r.shop).size() + "位会员";
            return null;
        });
    }

    // ---------------------------------------------------------------- goods

    /** The goods an item or bill line names: by its goods_id, else by its bar code. */
    JSONObject byItem(int shop, JSONObject item) {
        JSONObject g = st.get("goods", shop, item.get("goods_id"));
        return g != null ? g : byCode(shop, item.getString("bar_code"));
    }

    JSONObject byCode(int shop, String code) {
        return byCode(st.list("goods", shop), code);
    }

    static JSONObject byCode(List<JSONObject> goods, String code) {
        if (code == null) return null;
        for (JSONObject g : goods) {
            if (code.equals(g.getString("bar_code"))) return g;
            JSONArray multi = g.getJSONArray("multicode");
            if (multi != null && multi.contains(code)) return g;
        }
        return null;
    }

    /** A cloud goods as the app reads it: its id is yun_goods_id; it has no (local) goods_id. */
    private static JSONObject yun(JSONObject y) {
        JSONObject v = Store.copy(y, "goods_id");
        // no picture: an empty goods_pic, as the app sets it as an image tag
        if (v.get("goods_pic") == null) v.put("goods_pic", "");
        return v;
    }

    private JSONObject need(Req r, int shop) {
        JSONObject g = st.get("goods", shop, r.need("goods_id"));
        if (g == null) throw Req.fail(400, "商品不存在");
        return g;
    }

    /** Every goods record of the shops a request answers for (at a head shop, the chain's shops). */
    private List<JSONObject> records(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (int shop : srv.sys.scope(r)) out.addAll(st.list("goods", shop));
        return out;
    }

    /** The goods a request answers for, one per bar code: at a head shop, the first shop's with the chain's stock. */
    private List<JSONObject> goods(Req r) {
        Map<String, JSONObject> one = new LinkedHashMap<>();
        for (JSONObject g : records(r)) {
            one.merge(g.getString("bar_code"), g, (a, b) -> Store.copy(a).fluentPut("inventory", num(n(a, "inventory") + n(b, "inventory"))));
        }
        return new ArrayList<>(one.values());
    }

    /** The records of the goods the request's goods_id names: at a head shop, that goods in each of the chain's shops. */
    private List<JSONObject> named(Req r) {
        List<JSONObject> all = records(r), out = new ArrayList<>();
        for (JSONObject g : all) if (same(g.get("goods_id"), r.need("goods_id"))) out.add(g);
        if (out.isEmpty()) throw Req.fail(400, "商品不存在");
        for (JSONObject g : all) if (g != out.get(0) && same(g.get("bar_code"), out.get(0).get("bar_code"))) out.add(g);
        return out;
    }

    /** The shop whose categories a request uses: at a head shop the chain's first shop (the others' go by name). */
    private int catShop(Req r) {
        List<Integer> shops = srv.sys.scope(r);
        return shops.isEmpty() ? r.shop : shops.get(0);
    }

    static boolean matches(JSONObject g, String kw) {
        if (Store.kw(g, kw, "goods_name", "bar_code", "goods_id")) return true;
        JSONArray multi = g.getJSONArray("multicode");
        return multi != null && multi.contains(kw);
    }

    /** The category path of a category: [top, sub] or [top]. */
    List<Integer> catPath(int shop, Object catId) {
        List<Integer> path = new ArrayList<>();
        JSONObject c = st.get("category", shop, catId);
        while (c != null && path.size() < 5) {
            path.add(0, c.getIntValue("category_id"));
            c = c.getIntValue("parent_id") == 0 ? null : st.get("category", shop, c.get("parent_id"));
        }
        return path;
    }

    boolean inCat(int shop, JSONObject g, Integer catId) {
        return catId == null || catId <= 0 || catPath(shop, g.get("category_id")).contains(catId);
    }

    /** The same for a goods of the request's shops: in another shop than catShop, the category of the same name. */
    private boolean inCat(Req r, JSONObject g, Integer catId) {
        int shop = g.getIntValue("shop_id"), base = catShop(r);
        if (catId == null || catId <= 0 || shop == base) return inCat(shop, g, catId);
        JSONObject c = st.get("category", base, catId);
        JSONObject same = c == null ? null : st.find("category", shop, "category_name", c.get("category_name"));
        return same != null && inCat(shop, g, same.getInteger("category_id"));
    }

    /** Goods as the app reads them (Goods / GoodsModel fields). */
    JSONObject view(Req r, JSONObject g) {
        int shop = g.getIntValue("shop_id");
        JSONObject v = Store.copy(g);
        JSONObject cat = st.get("category", shop, g.get("category_id"));
        v.put("category_name", cat == null ? null : cat.get("category_name"));
        v.put("category_ids", catPath(shop, g.get("category_id")));
        JSONObject sup = st.get("supplier", shop, g.get("supplier_id"));
        v.put("supplier_name", sup == null ? null : sup.get("supplier_name"));
        // a goods without a picture has an empty goods_pic, as the app sets it as an image tag
        v.put("goods_pic", java.util.Objects.toString(r.url(g.getString("goods_img")), ""));
        // the price in force: a running special price, else the sale price
        JSONObject act = g.getJSONObject("activity_data");
        if (act != null && act.get("activity_cycle") == null) {
            // no repeat cycle: the activity runs the whole time from start to end
            act = Store.copy(act);
            act.put("activity_cycle", 0);
            v.put("activity_data", act);
        }
        v.put("discount_price", g.getIntValue("activity_type") == 1 && g.getIntValue("activity_status") == 1 && act != null
                ? act.get("activity_price") : g.get("sale_price"));
        v.put("month_sales", num(monthSales(shop, g)));
        v.put("inventory_status", inventoryStatus(g));
        JSONArray kids = new JSONArray();
        JSONArray links = g.getJSONArray("child_goods");
        if (links != null) {
            for (Object o : links) {
                JSONObject k = byCode(shop, ((JSONObject) o).getString("bar_code"));
                if (k != null) kids.add(brief(r, k, ((JSONObject) o).get("ratio")));
            }
        }
        v.put("child_goods", kids);
        JSONArray parents = new JSONArray();
        for (JSONObject p : st.list("goods", shop)) {
            JSONArray pl = p.getJSONArray("child_goods");
            if (pl == null) continue;
            for (Object o : pl) if (same(((JSONObject) o).get("bar_code"), g.get("bar_code"))) parents.add(brief(r, p, ((JSONObject) o).get("ratio")));
        }
        v.put("parent_goods", parents);
        return v;
    }

    private static JSONObject brief(Req r, JSONObject g, Object ratio) {
        return o("goods_id", g.get("goods_id"), "bar_code", g.get("bar_code"), "goods_name", g.get("goods_name"), "goods_rule", g.get("goods_rule"),
                "goods_unit", g.get("goods_unit"), "inventory", g.get("inventory"), "cost_price", g.get("cost_price"),
                "sale_price", g.get("sale_price"), "goods_pic", r.url(g.getString("goods_img")), "ratio", ratio);
    }

    /** The child and parent goods of a goods (the app's relation list). */
    private List<JSONObject> relations(int shop, JSONObject g) {
        Set<JSONObject> out = new LinkedHashSet<>();
        JSONArray links = g.getJSONArray("child_goods");
        if (links != null) for (Object o : links) {
            JSONObject k = byCode(shop, ((JSONObject) o).getString("bar_code"));
            if (k != null) out.add(k);
        }
        for (JSONObject p : st.list("goods", shop)) {
            JSONArray pl = p.getJSONArray("child_goods");
            if (pl != null) for (Object o : pl) if (same(((JSONObject) o).get("bar_code"), g.get("bar_code"))) out.add(p);
        }
        return new ArrayList<>(out);
    }

    /** 1 normal, 2 short (under the minimum), 3 excess (over the maximum), 4 abnormal (negative). */
    static int inventoryStatus(JSONObject g) {
        double inv = n(g, "inventory");
        if (inv < 0) return 4;
        if (g.get("inventory_min") != null && inv < n(g, "inventory_min")) return 2;
        if (g.get("inventory_max") != null && n(g, "inventory_max") > 0 && inv > n(g, "inventory_max")) return 3;
        return 1;
    }

    private double monthSales(int shop, JSONObject g) {
        long from = System.currentTimeMillis() / 1000 - 30 * 86400L;
        double s = 0;
        for (JSONObject sale : st.list("sale", shop)) {
            if (Store.t(sale, "create_time") < from) continue;
            for (Object o : sale.getJSONArray("goods_detail_list")) {
                if (same(((JSONObject) o).get("goods_id"), g.get("goods_id"))) s += n((JSONObject) o, "goods_num");
            }
        }
        return s;
    }

    /** The weighted cost of a goods over the purchases stocked in, or its cost price when there are none. */
    double avgCost(int shop, JSONObject g) {
        double qty = 0, amount = 0;
        for (JSONObject b : st.list("purchase", shop)) {
            if (b.getIntValue("order_status") != 2) continue;
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                if (!same(l.get("bar_code"), g.get("bar_code"))) continue;
                double q = n(l, "received");
                qty += q;
                amount += q * n(l, "cost_price");
            }
        }
        return qty > 0 ? r2(amount / qty) : n(g, "cost_price");
    }

    private Object list(Req r) {
        Integer act = r.filter("activity_type"), type = r.filter("goods_type"), cat = r.in("category_id"), sale = r.filter("sale_status");
        Integer invStatus = r.filter("inventory_status"), weight = r.in("is_weight"), sup = r.filter("shop_supplier_id");
        int status = r.i("goods_status", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : goods(r)) {
            if (!matches(g, r.s("keyword")) || !inCat(r, g, cat)) continue;
            int ga = g.getIntValue("activity_type");
            if (act != null && (act == 3 ? ga != 0 && ga != 3 : ga != act)) continue;
            if (type != null && g.getIntValue("goods_type") != type) continue;
            if (weight != null && weight >= 0 && g.getIntValue("is_weight") != weight) continue;
            if (sup != null && !same(sup, g.get("supplier_id"))) continue;
            if (sale != null && g.getIntValue("sale_status") != sale) continue;
            if (status == 3 && n(g, "inventory") >= 0) continue;
            if (status == 4 && !(g.get("inventory_min") != null && n(g, "inventory") < n(g, "inventory_min"))) continue;
            if (invStatus != null && inventoryStatus(g) != invStatus) continue;
            out.add(view(r, g));
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("goods_id"), a.getLongValue("goods_id")));
        Store.sort(out, r.s("sort_index"));
        return r.page(out);
    }

    private Object save(Req r) {
        boolean create = !r.has("goods_id");
        // at a head shop, the shop whose categories the picker offers (catShop): the head shop's tab lists its goods
        int shop = catShop(r);
        JSONObject g = create ? o() : need(r, shop);
        String code = r.need("bar_code");
        JSONObject other = byCode(shop, code);
        if (other != null && other != g) throw Req.fail(400, "条码" + code + "已存在");
        if (st.get("category", shop, r.need("category_id")) == null) throw Req.fail(400, "请选择商品分类");
        r.need("goods_name");
        JSONArray multi = null, links = null;
        if (r.has("multicode")) {
            multi = new JSONArray();
            for (Object c : r.arr("multicode")) {
                JSONObject o = byCode(shop, c.toString());
                if (o != null && o != g) throw Req.fail(400, "条码" + c + "已存在");
                if (!c.toString().isEmpty() && !c.toString().equals(code)) multi.add(c.toString());
            }
        }
        // the form sends the whole goods: no child_goods means it has none (a plain goods)
        links = new JSONArray();
        if (r.p.containsKey("child_goods")) {
            for (Object o : r.arr("child_goods")) {
                JSONObject c = (JSONObject) o;
                if (byCode(shop, c.getString("bar_code")) == null) throw Req.fail(400, "子商品" + c.getString("bar_code") + "不存在");
                links.add(o("bar_code", c.getString("bar_code"), "ratio", c.get("ratio")));
            }
        }
        Double inventory = r.dn("inventory");
        double oldCost = n(g, "cost_price");
        SysApi.copyParams(r, g, "bar_code", "goods_name", "goods_rule", "goods_unit", "category_id", "cost_price", "sale_price", "vip_price",
                "goods_shelf_life", "is_open_discount", "activity_type", "is_weight", "reward_score", "inventory_max", "inventory_min",
                "supplier_id", "yun_goods_id");
        if (r.has("goods_img")) g.put("goods_img", r.s("goods_img"));
        else if (r.has("goods_pic") && r.s("goods_pic").contains("/upload/")) g.put("goods_img", r.s("goods_pic").replaceFirst("^.*?/upload/", ""));
        if (multi != null) g.put("multicode", multi);
        g.put("child_goods", links);
        g.put("goods_type", links.isEmpty() ? 1 : 2);
        JSONObject act = r.obj("activity_data");
        g.put("activity_data", act);
        g.put("activity_status", act != null && n(act, "end_time") * (n(act, "end_time") > 1e11 ? 0.001 : 1) > r.now() ? 1 : 0);
        if (create) {
            g.put("inventory", 0);
            g.put("sale_status", 1);
            g.put("goods_status", 1);
            g.put("prev_cost_price", g.get("cost_price"));
            g.put("create_time", r.now());
            st.add("goods", shop, g);
        } else if (n(g, "cost_price") != oldCost) {
            costChanged(r, shop, g, oldCost);
        }
        if (inventory != null && inventory != n(g, "inventory")) {
            change(r, shop, g, inventory - n(g, "inventory"), EDIT, create ? "新增商品" : "编辑库存");
        }
        r.msg = create ? "商品添加成功" : "商品修改成功";
        return o("goods_id", g.get("goods_id"), "goods_pic", r.url(g.getString("goods_img")));
    }

    void costChanged(Req r, int shop, JSONObject g, double oldCost) {
        g.put("prev_cost_price", oldCost);
        st.add("cost_change", shop, o("goods_id", g.get("goods_id"), "prev_cost_price", oldCost, "cost_price", g.get("cost_price"),
                "create_time", r.now(), "operate_user", r.userName()));
    }

    /** Changes a goods' stock by delta and logs it in the ledger. */
    void change(Req r, int shop, JSONObject g, double delta, int from, String reason) {
        double before = n(g, "inventory");
        g.put("inventory", num(before + delta));
        st.add("goods_record", shop, o("goods_id", g.get("goods_id"), "origin_inventory", num(before), "current_inventory", g.get("inventory"),
                "operate_user", r.userName(), "reason", reason, "change_from", from, "create_time", r.now()));
    }

    /** The goods of a shop with this bar code, created from the given fields when the shop has none. */
    JSONObject ensure(Req r, int shop, JSONObject src) {
        JSONObject g = byCode(shop, src.getString("bar_code"));
        if (g != null) return g;
        g = o("bar_code", src.get("bar_code"), "goods_name", src.get("goods_name"), "goods_rule", src.get("goods_rule"),
                "goods_unit", src.get("goods_unit"), "goods_img", src.get("goods_img"), "cost_price", n(src, "cost_price"),
                "prev_cost_price", n(src, "cost_price"), "sale_price", n(src, "sale_price"), "inventory", 0, "sale_status", 1,
                "goods_type", 1, "goods_status", 1, "activity_type", 0, "is_open_discount", 1, "is_weight", 0, "create_time", r.now());
        Object cat = src.get("category_id");
        if (cat == null || st.get("category", shop, cat) == null) {
            JSONObject from = src.get("shop_id") == null ? null : st.get("category", src.getIntValue("shop_id"), cat);
            JSONObject same = from == null ? null : st.find("category", shop, "category_name", from.get("category_name"));
            List<JSONObject> cats = st.list("category", shop);
            cat = same != null ? same.get("category_id") : cats.isEmpty() ? 0 : cats.get(0).get("category_id");
        }
        g.put("category_id", cat);
        return st.add("goods", shop, g);
    }

    /** Copies a goods into another shop (matched by bar code), leaving that shop's stock as it is. */
    private void copyTo(int shop, JSONObject g) {
        JSONObject t = byCode(shop, g.getString("bar_code"));
        if (t == null) {
            t = Store.copy(g, "goods_id", "shop_id");
            t.put("inventory", 0);
            JSONObject cat = st.get("category", g.getIntValue("shop_id"), g.get("category_id"));
            JSONObject same = cat == null ? null : st.find("category", shop, "category_name", cat.get("category_name"));
            t.put("category_id", same == null ? 0 : same.get("category_id"));
            if (st.get("supplier", shop, g.get("supplier_id")) == null) t.remove("supplier_id");
            st.add("goods", shop, t);
            return;
        }
        for (String k : new String[]{"goods_name", "goods_rule", "goods_unit", "goods_img", "cost_price", "sale_price", "vip_price",
                "reward_score", "is_open_discount", "activity_type", "activity_data", "activity_status", "multicode"}) {
            t.put(k, g.get(k));
        }
    }

    /** {value at sale price, value at cost, quantity} of a shop's stock in a category. */
    double[] totals(int shop, Integer cat) {
        return totals(st.list("goods", shop), g -> inCat(shop, g, cat));
    }

    /** The same of the goods that pass. */
    private static double[] totals(List<JSONObject> goods, Predicate<JSONObject> in) {
        double[] t = new double[3];
        for (JSONObject g : goods) {
            if (!in.test(g)) continue;
            t[0] += n(g, "inventory") * n(g, "sale_price");
            t[1] += n(g, "inventory") * n(g, "cost_price");
            t[2] += n(g, "inventory");
        }
        return t;
    }

    /**
     * The two-level category tree with goods counts (sku); with a stock-take card, also the counted goods
     * (sku_stocked). A top category counts the goods of its sub categories.
     */
    JSONArray tree(Req r, int shop, JSONObject card) {
        JSONArray out = new JSONArray();
        List<JSONObject> cats = st.list("category", shop);
        // without a card, the goods the list and 同步 take: at a head shop the chain's, one per bar code
        List<JSONObject> goods = card == null ? goods(r) : st.list("goods", shop);
        for (JSONObject top : cats) {
            if (top.getIntValue("parent_id") != 0) continue;
            JSONObject t = catNode(r, shop, goods, top, card);
            JSONArray sons = new JSONArray();
            for (JSONObject son : cats) if (same(son.get("parent_id"), top.get("category_id"))) sons.add(catNode(r, shop, goods, son, card));
            t.put("soncates", sons);
            out.add(t);
        }
        return out;
    }

    private JSONObject catNode(Req r, int shop, List<JSONObject> goods, JSONObject c, JSONObject card) {
        int sku = 0, stocked = 0;
        for (JSONObject g : goods) {
            if (card == null ? !inCat(r, g, c.getIntValue("category_id")) : !inCat(shop, g, c.getIntValue("category_id"))) continue;
            sku++;
            if (card != null && line(shop, card, g) != null) stocked++;
        }
        return o("category_id", c.get("category_id"), "category_name", c.get("category_name"), "parent_id", c.get("parent_id"),
                "sku", sku, "goods_number", sku, "sku_stocked", stocked);
    }

    // ---------------------------------------------------------------- cashier

    private Object cashier(Req r) {
        String guid = r.need("order_guid");
        if (st.find("sale", r.shop, "order_guid", guid) != null) {
            r.msg = "收银成功";
            return null;
        }
        JSONArray info = r.arr("goods_info");
        if (info.isEmpty()) throw Req.fail(400, "请添加商品");
        JSONObject mem = r.has("member_id") ? st.get("member", r.shop, r.s("member_id")) : null;
        if (r.has("member_id") && mem == null) throw Req.fail(400, "会员不存在");
        JSONArray lines = new JSONArray();
        double addScore = 0, useScore = 0, cost = 0, num = 0;
        List<Object[]> moves = new ArrayList<>();
        for (Object o : info) {
            JSONObject in = (JSONObject) o;
            JSONObject g = byItem(r.shop, in);
            // an item without a bar code (the till codes it as zeros) is no goods of the shop: no stock moves
            boolean noCode = g == null && String.valueOf(in.getString("bar_code")).matches("0{3,}");
            if (g == null && !noCode) throw Req.fail(400, "商品" + in.getString("goods_name") + "不存在");
            double qty = n(in, "goods_num");
            JSONObject line = Store.copy(in, "discount_bar_code");
            if (g != null) {
                line.put("goods_id", g.get("goods_id"));
                line.put("category_id", g.get("category_id"));
                line.put("goods_unit", g.get("goods_unit"));
                line.put("goods_rule", g.get("goods_rule"));
            }
            line.put("sale_num", qty);
            line.put("sale_price", in.get("origin_sale_price"));
            line.put("total_price", in.get("goods_price_total"));
            line.put("profit", r2(n(in, "goods_price_total") - n(in, "cost_price") * qty));
            lines.add(line);
            if (g != null) moves.add(new Object[]{g, qty});
            addScore += n(in, "add_score");
            useScore += n(in, "use_score");
            cost += n(in, "cost_price") * qty;
            num += qty;
            String gifts = in.getString("discount_bar_code");
            if (gifts != null && gifts.startsWith("[")) {
                for (Object go : JSON.parseArray(gifts)) {
                    JSONObject gift = (JSONObject) go;
                    JSONObject gg = byItem(r.shop, gift);
                    if (gg == null) throw Req.fail(400, "赠品" + gift.getString("goods_name") + "不存在");
                    double gq = n(gift, "goods_num");
                    JSONObject gl = Store.copy(gift);
                    gl.put("goods_id", gg.get("goods_id"));
                    gl.put("category_id", gg.get("category_id"));
                    gl.put("sale_num", gq);
                    gl.put("price", 0);
                    gl.put("total_price", 0);
                    gl.put("goods_price_total", 0);
                    gl.put("is_gift", 1);
                    gl.put("profit", r2(-n(gift, "cost_price") * gq));
                    lines.add(gl);
                    moves.add(new Object[]{gg, gq});
                    cost += n(gift, "cost_price") * gq;
                }
            }
        }
        if (mem != null && useScore > n(mem, "score") + 1e-9) throw Req.fail(400, "会员积分不足");
        double amount = r.d("price_total", 0), original = r.d("original_price_total", amount);
        if (r.has("cost_price_total")) cost = r.d("cost_price_total", cost);
        int payWay = r.i("pay_way", 0);
        JSONObject sale = st.add("sale", r.shop, o("order_code", r.s("order_code"), "order_guid", guid, "order_type", r.i("type", 0) == 2 ? 2 : 1, "order_status", 1,
                "type", r.i("type", 0), "pay_way", payWay, "pay_name", payName(payWay), "pay_status", 1, "amount", amount, "total_amount", original,
                "total_money", original, "should_total_money", original, "discount_money", r2(original - amount),
                "price_discount", original == 0 ? 1 : r2(amount / original), "total_cost", r2(cost), "profit", r2(amount - cost),
                "sku", r.i("num", lines.size()), "total_num", num(num), "total_number", num(num), "cashier", r.userName(),
                "create_user", r.userName(), "user_id", r.user.get("user_id"), "member_id", mem == null ? null : mem.get("member_id"),
                "member_code", mem == null ? "" : mem.get("member_code"), "member_mobile", mem == null ? "" : mem.get("mobile"),
                "members_order", mem == null ? 1 : 0, "sale_order_type", mem != null ? 1 : original > amount ? 2 : 0, "cashier_way", 2,
                "hand_movement", 0, "gain_score", num(addScore), "use_score", num(useScore), "order_time", r.now(), "create_time", r.now(),
                "goods_detail_list", lines));
        if (sale.getString("order_code") == null) sale.put("order_code", "XS" + sale.get("order_id"));
        for (Object[] mv : moves) change(r, r.shop, (JSONObject) mv[0], -(double) mv[1], SALE, "销售单 " + sale.getString("order_code"));
        if (mem != null) {
            mem.put("total_money", r2(n(mem, "total_money") + amount));
            mem.put("total_order", mem.getIntValue("total_order") + 1);
            mem.put("last_buytime", r.now());
            if (addScore - useScore != 0) setScore(r, mem, addScore - useScore, sale.getString("order_code"), useScore > 0 ? "积分兑换" : "消费积分");
        }
        r.msg = "收银成功";
        return null;
    }

    static String payName(int payWay) {
        switch (payWay) {
            case 0: return "现金";
            case 1: return "支付宝";
            case 2: return "微信";
            case 4: return "会员卡";
            case 5: return "组合支付";
            default: return "其他";
        }
    }

    // ---------------------------------------------------------------- members

    private JSONObject member(Req r) {
        return member(r, false);
    }

    /** The member the request names, in its shop; to view it, by its id in any shop the request answers for. */
    private JSONObject member(Req r, boolean view) {
        JSONObject m = !r.has("member_id") ? null : view ? srv.sys.held(r, "member", r.s("member_id")) : st.get("member", r.shop, r.s("member_id"));
        if (m == null && r.has("member_code")) {
            m = st.find("member", r.shop, "member_code", r.s("member_code"));
            if (m == null) m = st.find("member", r.shop, "mobile", r.s("member_code"));
        }
        if (m == null) throw Req.fail(400, "会员不存在");
        return m;
    }

    private JSONObject memberView(JSONObject m) {
        JSONObject v = Store.copy(m);
        v.put("from_shop_name", srv.sys.shopName(m.getIntValue("shop_id")));
        return v;
    }

    private List<JSONObject> sales(JSONObject mem) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : st.list("sale", mem.getIntValue("shop_id"))) if (same(s.get("member_id"), mem.get("member_id"))) out.add(s);
        java.util.Collections.reverse(out);
        return out;
    }

    private void setScore(Req r, JSONObject mem, double inc, String orderCode, String typeName) {
        double before = n(mem, "score");
        mem.put("score", num(before + inc));
        if (inc > 0) mem.put("total_score", num(n(mem, "total_score") + inc));
        st.add("score_log", mem.getIntValue("shop_id"), o("member_id", mem.get("member_id"), "origin_score", num(before), "inc_score", num(inc),
                "current_score", mem.get("score"), "order_code", orderCode, "user_name", r.userName(), "shop_user_id", r.user.get("user_id"),
                "type_name", typeName, "type", inc >= 0 ? 1 : 2, "from_shop_id", mem.get("shop_id"), "create_time", r.now()));
    }

    private Object memberLogs(Req r, String kind) {
        JSONObject mem = member(r, true);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : st.list(kind, mem.getIntValue("shop_id"))) {
            if (same(l.get("member_id"), mem.get("member_id"))) out.add(moneyView(l));
        }
        out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
        return r.page(out);
    }

    private JSONObject moneyView(JSONObject l) {
        JSONObject v = Store.copy(l, "shop_id");
        v.put("from_shop_name", srv.sys.shopName(l.getIntValue("from_shop_id")));
        return v;
    }

    // ---------------------------------------------------------------- stock take

    /** The stock take the request names: to change it (open), in its shop; to view it, in any shop the request answers for. */
    private JSONObject card(Req r, boolean open) {
        JSONObject c = open ? st.get("stock", r.shop, r.need("stock_id")) : srv.sys.held(r, "stock", r.need("stock_id"));
        if (c == null) throw Req.fail(400, "盘点单不存在");
        if (open && c.getIntValue("stock_status") != 1) throw Req.fail(400, "盘点单已结束");
        return c;
    }

    private List<JSONObject> lines(int shop, JSONObject card) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : st.list("stock_line", shop)) if (same(l.get("stock_id"), card.get("stock_id"))) out.add(l);
        return out;
    }

    private JSONObject line(int shop, JSONObject card, JSONObject g) {
        for (JSONObject l : st.list("stock_line", shop)) {
            if (same(l.get("stock_id"), card.get("stock_id")) && same(l.get("goods_id"), g.get("goods_id"))) return l;
        }
        return null;
    }

    private void count(Req r, JSONObject card, JSONObject g, double number) {
        JSONObject l = line(r.shop, card, g);
        if (l == null) l = st.add("stock_line", r.shop, o("stock_id", card.get("stock_id"), "goods_id", g.get("goods_id")));
        l.put("count", num(number));
        l.put("stock_user", r.userName());
        l.put("stock_time", r.now());
        st.add("stock_count", r.shop, o("detail_id", l.get("detail_id"), "stock_id", card.get("stock_id"), "stock_number", num(number),
                "stock_user", r.userName(), "stock_time", r.now()));
        card.put("stock_user", r.userName());
        card.put("stock_time", r.now());
        card.remove("paused");
    }

    /** A goods in a stock take (GoodsModel): last_goods_inventory is the count (null when not counted). */
    private JSONObject lineView(Req r, JSONObject card, JSONObject g) {
        JSONObject v = view(r, g);
        JSONObject l = line(card.getIntValue("shop_id"), card, g);
        boolean done = card.getIntValue("stock_status") == 2;
        double book = done && l != null ? n(l, "book") : n(g, "inventory");
        // the system stock of the count, and the win or loss against it (quantity and amount at cost)
        double diff = l == null ? 0 : Math.abs(n(l, "count") - book);
        v.put("inventory", num(book));
        v.put("stock_number", num(diff));
        v.put("stock_amount", r2(diff * (done && l != null ? n(l, "cost") : n(g, "cost_price"))));
        v.put("is_stocking", l != null);
        v.put("last_goods_inventory", l == null ? null : l.get("count"));
        v.put("stock_status", l == null ? 3 : n(l, "count") > book ? 1 : n(l, "count") < book ? 2 : 0);
        if (l != null) {
            v.put("detail_id", l.getString("detail_id"));
            v.put("total_number", l.get("count"));
            v.put("total_cost", r2(n(l, "count") * n(g, "cost_price")));
            v.put("total_worth", r2(n(l, "count") * n(g, "sale_price")));
        }
        return v;
    }

    /** A stock-take card (StockOrderModel) with its counts and win/loss, optionally for one category. */
    private JSONObject cardView(Req r, JSONObject card, int statType, Integer cat) {
        JSONObject v = Store.copy(card, "shop_id", "paused");
        int shop = card.getIntValue("shop_id");
        boolean done = card.getIntValue("stock_status") == 2;
        // the people who counted, as the JSON array text the app splits
        List<JSONObject> lines = lines(shop, card);
        Set<String> users = new LinkedHashSet<>();
        for (JSONObject l : lines) if (l.getString("stock_user") != null) users.add(l.getString("stock_user"));
        v.put("stock_user", JSON.toJSONString(users));
        int sku = 0;
        for (JSONObject g : st.list("goods", shop)) if (inCat(shop, g, cat)) sku++;
        int stocked = 0, winSku = 0, lossSku = 0;
        double winNum = 0, lossNum = 0, winAmt = 0, lossAmt = 0;
        for (JSONObject l : lines) {
            JSONObject g = st.get("goods", shop, l.get("goods_id"));
            if (g == null || !inCat(shop, g, cat)) continue;
            stocked++;
            double book = done ? n(l, "book") : n(g, "inventory");
            double cost = statType == 2 ? (done ? n(l, "avg_cost") : avgCost(shop, g)) : (done ? n(l, "cost") : n(g, "cost_price"));
            double diff = n(l, "count") - book;
            if (diff > 0) {
                winSku++;
                winNum += diff;
                winAmt += diff * cost;
            } else if (diff < 0) {
                lossSku++;
                lossNum -= diff;
                lossAmt -= diff * cost;
            }
        }
        v.put("sku", sku);
        v.put("stocked_number", stocked);
        v.put("win_sku", winSku);
        v.put("win_number", num(winNum));
        v.put("win_amount", r2(winAmt));
        v.put("loss_sku", lossSku);
        v.put("loss_number", num(lossNum));
        v.put("loss_amount", r2(lossAmt));
        return v;
    }
}
