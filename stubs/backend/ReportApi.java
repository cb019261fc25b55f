/*
 * Part of the replacement backend: a stand-in for the app's own server, which can't be had. Written from the
 * app's calls alone. Reports and indexes, all computed from the stored sales, bills, goods, ledger and
 * members: index, statistic, analysis, hanalysis, inventory-report, damage-report, purchase-report,
 * refund-report and the member money reports. Ratios are percentages. At a head shop the sales and member
 * figures are those of the chain's shops (SysApi.scope).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.n;
import static backend.Store.num;
import static backend.Store.o;
import static backend.Store.r2;
import static backend.Store.same;

final class ReportApi {

    private final Server srv;
    private final Store st;

    ReportApi(Server srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void routes(Map<String, Server.Api> m) {
        m.put("index/sales-volume", r -> {
            JSONArray list = new JSONArray();
            long today = SysApi.dayStart(r.has("end_date") ? r.l("end_date", r.now()) : r.now());
            JSONObject prev = null;
            for (int d = 2; d >= 0; d--) {
                long from = today - d * 86400L;
                JSONObject info = salesInfo(srv.sys.scope(r), from, from + 86399);
                if (prev != null) info.put("amount_trend_type", Integer.signum(Double.compare(n(info, "amount"), n(prev, "amount"))) + 1);
                list.add(info);
                prev = info;
            }
            return o("list", list);
        });
        m.put("statistic/index", r -> salesInfo(srv.sys.scope(r), r.start(), r.end()));
        m.put("index/sales-ratio", r -> {
            List<Integer> shops = new ArrayList<>();
            for (Object id : r.arr("shop_ids")) if (SysApi.mine(r.user, id)) shops.add(Integer.valueOf(id.toString()));
            if (shops.isEmpty()) shops.addAll(srv.sys.scope(r));
            JSONArray list = new JSONArray();
            for (int shop : shops) {
                JSONArray nodes = new JSONArray();
                for (long[] b : buckets(r, false)) {
                    List<JSONObject> sales = sales(shop, b[0], b[1]);
                    double amount = Store.sum(sales, "amount");
                    nodes.add(o("date_node", label(b[0], false), "order_num", sales.size(), "amount", r2(amount), "value", r2(amount)));
                }
                list.add(o("shop_id", shop, "shop_name", srv.sys.shopName(shop), "type", 1, "sales_ratio", nodes));
            }
            return o("list", list);
        });
        m.put("index/income-ratio", r -> {
            JSONArray list = new JSONArray();
            long today = SysApi.dayStart(r.now());
            for (int d = 2; d >= 0; d--) {
                long from = today - d * 86400L;
                JSONObject inc = income(sales(r.shop, from, from + 86399));
                inc.put("shop_id", r.shop);
                inc.put("shop_name", srv.sys.shopName(r.shop));
                list.add(inc);
            }
            return o("list", list);
        });
        m.put("index/income-ratio-head", r -> {
            JSONArray days = new JSONArray();
            long today = SysApi.dayStart(r.now());
            for (int d = 2; d >= 0; d--) {
                long from = today - d * 86400L;
                List<JSONObject> shops = new ArrayList<>();
                double all = 0;
                for (JSONObject s : srv.sys.userShops(r.user, false)) {
                    JSONObject inc = income(sales(s.getIntValue("shop_id"), from, from + 86399));
                    inc.put("shop_id", s.get("shop_id"));
                    inc.put("shop_name", s.get("shop_name"));
                    all += n(inc, "amount");
                    shops.add(inc);
                }
                for (JSONObject inc : shops) inc.put("amount_ratio", pct(n(inc, "amount"), all));
                days.add(shops);
            }
            return o("list", days);
        });

        // ------------------------------------------------------------ sales analysis
        m.put("analysis/sales-head", r -> {
            List<Integer> ids = srv.sys.scope(r);
            List<JSONObject> sales = sales(ids, r.start(), r.end());
            double[] t = sums(sales);
            JSONArray shops = new JSONArray();
            for (int id : ids) shops.add(shopReport(r, st.get("shop", 0, id), r.start(), r.end()));
            return o("sale_amount", r2(t[0]), "sale_num", num(t[5] - t[7]), "total_profit", r2(t[2]), "discount_amount", r2(t[3]),
                    "average_profit_ratio", pct(t[2], t[0]), "customer_price", sales.isEmpty() ? 0 : r2(t[0] / sales.size()),
                    "return_amount", r2(t[6]), "return_num", num(t[7]), "shops_num", ids.size(),
                    "shops_analysis", shops, "sale_distribution", distribution(sales));
        });
        m.put("analysis/sales-trend", r -> {
            List<JSONObject> sales = sales(r.shop, r.start(), r.end());
            double[] t = sums(sales);
            double vip = 0;
            int vipNum = 0;
            for (JSONObject s : sales) {
                if (s.get("member_id") != null) {
                    vip += n(s, "amount");
                    vipNum++;
                }
            }
            JSONArray nodes = new JSONArray();
            boolean hours = hourly(r);
            for (long[] b : buckets(r, hours)) {
                List<JSONObject> part = sales(r.shop, b[0], b[1]);
                double[] p = sums(part);
                nodes.add(node(b[0], hours, p, part.size(), vipAmount(part)));
            }
            return o("sale_amount", r2(t[0]), "sale_num", num(t[5] - t[7]), "profit", r2(t[2]), "total_profit", r2(t[2]),
                    "total_profit_ratio", pct(t[2], t[0]), "discount_amount", r2(t[3]), "return_amount", r2(t[6]), "return_num", num(t[7]),
                    "vip_num", vipNum, "vip_amount", r2(vip), "customer_price", sales.isEmpty() ? 0 : r2(t[0] / sales.size()),
                    "sale_distribution", distribution(sales), "sale_ratio", ratios(saleGroups(r, sales, null)), "analysis", nodes);
        });
        m.put("analysis/goods-sales-trend", r -> {
            JSONObject g = srv.goods.byCode(r.shop, r.need("bar_code"));
            if (g == null) throw Req.fail(400, "商品不存在");
            JSONObject v = srv.goods.view(r, g);
            JSONArray nodes = new JSONArray();
            boolean hours = hourly(r);
            for (long[] b : buckets(r, hours)) {
                double qty = 0, amount = 0, cost = 0;
                for (JSONObject s : sales(r.shop, b[0], b[1])) {
                    for (JSONObject l : lines(s)) {
                        if (!same(l.get("goods_id"), g.get("goods_id"))) continue;
                        qty += n(l, "goods_num");
                        amount += n(l, "goods_price_total");
                        cost += n(l, "cost_price") * n(l, "goods_num");
                    }
                }
                nodes.add(node(b[0], hours, new double[]{amount, cost, amount - cost, 0, qty}, 0, 0));
            }
            v.put("analysis", nodes);
            return v;
        });
        m.put("analysis/sales-single-list", r -> {
            List<JSONObject> out = new ArrayList<>();
            Integer payWay = r.in("pay_way"), type = r.filter("order_type"), way = r.filter("cashier_way"), attr = r.filter("order_attr");
            Integer status = r.filter("order_status"), hand = r.filter("hand_movement"), user = r.filter("user_id");
            for (JSONObject s : st.list("sale", r.shop)) {
                if (r.has("keywords")) {
                    if (!Store.kw(s, r.s("keywords"), "order_code", "member_code", "member_mobile", "cashier")) continue;
                } else {
                    if (!r.dated(Store.t(s, "create_time"))) continue;
                    if (payWay != null && payWay >= 0 && !same(payWay, s.get("pay_way"))) continue;
                    if (type != null && !same(type, s.get("order_type")) || way != null && !same(way, s.get("cashier_way"))) continue;
                    if (attr != null && !same(attr, s.get("sale_order_type")) || user != null && !same(user, s.get("user_id"))) continue;
                    if (status != null && !same(status, s.get("order_status")) || hand != null && !same(hand, s.get("hand_movement"))) continue;
                }
                out.add(saleView(s));
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
            JSONObject page = r.page(out);
            page.put("sale_amount", r2(Store.sum(out, "amount")));
            page.put("profit_total", r2(Store.sum(out, "profit")));
            page.put("discount_amount", r2(Store.sum(out, "discount_money")));
            page.put("sale_num", out.size());
            return page;
        });
        m.put("analysis/sales-goods-list", r -> {
            JSONObject s = st.get("sale", r.shop, r.need("order_id"));
            if (s == null) throw Req.fail(400, "销售单不存在");
            List<JSONObject> out = new ArrayList<>();
            // the order's goods rows read the quantity as sale_number
            for (JSONObject l : lines(s)) out.add(Store.copy(l).fluentPut("sale_number", l.get("sale_num")));
            return r.page(out);
        });
        m.put("analysis/sales-single-goods", r -> {
            Map<String, JSONObject> per = new LinkedHashMap<>();
            for (JSONObject s : sales(r.shop, r.start(), r.end())) {
                for (JSONObject l : lines(s)) {
                    JSONObject g = st.get("goods", r.shop, l.get("goods_id"));
                    if (g == null || !srv.goods.inCat(r.shop, g, r.in("category_id")) || !GoodsApi.matches(g, r.s("keyword"))) continue;
                    JSONObject a = per.computeIfAbsent(g.getString("goods_id"), k -> srv.goods.view(r, g));
                    a.put("sale_num", num(n(a, "sale_num") + n(l, "goods_num")));
                    a.put("sale_amount", r2(n(a, "sale_amount") + n(l, "goods_price_total")));
                    a.put("total_cost", r2(n(a, "total_cost") + n(l, "cost_price") * n(l, "goods_num")));
                }
            }
            List<JSONObject> out = new ArrayList<>(per.values());
            for (JSONObject a : out) {
                a.put("profit", r2(n(a, "sale_amount") - n(a, "total_cost")));
                a.put("profit_ratio", pct(n(a, "profit"), n(a, "sale_amount")));
                a.put("sale_price_average", n(a, "sale_num") == 0 ? 0 : r2(n(a, "sale_amount") / n(a, "sale_num")));
                a.put("cost_price_average", n(a, "sale_num") == 0 ? 0 : r2(n(a, "total_cost") / n(a, "sale_num")));
            }
            out.sort((a, b) -> Double.compare(n(b, "sale_amount"), n(a, "sale_amount")));
            Store.sort(out, r.s("sort_index"));
            JSONObject page = r.page(out);
            double amount = Store.sum(out, "sale_amount"), profit = Store.sum(out, "profit");
            page.put("sku", out.size());
            page.put("sale_num", num(Store.sum(out, "sale_num")));
            page.put("sale_amount", r2(amount));
            page.put("total_profit", r2(profit));
            page.put("profit_total", r2(profit));
            page.put("total_profit_ratio", pct(profit, amount));
            page.put("total_cost", r2(Store.sum(out, "total_cost")));
            return page;
        });
        m.put("analysis/sales-shop-rank", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : srv.sys.userShops(r.user, false)) {
                if (!Store.kw(s, r.s("keyword"), "shop_name", "address")) continue;
                if (r.has("province") && !same(r.s("province"), s.get("province")) && !same(r.s("province"), s.get("province_id"))) continue;
                if (r.has("city") && !same(r.s("city"), s.get("city")) && !same(r.s("city"), s.get("city_id"))) continue;
                if (r.has("area") && !same(r.s("area"), s.get("area")) && !same(r.s("area"), s.get("area_id"))) continue;
                out.add(shopReport(r, s, r.start(), r.end()));
            }
            out.sort((a, b) -> Double.compare(n(b, "sale_amount"), n(a, "sale_amount")));
            Store.sort(out, r.s("sort_index"));
            return r.page(out);
        });
        m.put("analysis/sales-shop-detail", r -> {
            Object id = r.has("shop_id") ? r.s("shop_id") : r.shop;
            if (!SysApi.mine(r.user, id)) throw Req.fail(400, "店铺不存在");
            return shopReport(r, st.get("shop", 0, id), r.start(), r.end());
        });

        // ------------------------------------------------------------ inventory
        m.put("hanalysis/inventory-shop-ratio", r -> {
            List<JSONObject> list = new ArrayList<>();
            double cost = 0, worth = 0;
            for (JSONObject s : srv.sys.userShops(r.user, false)) {
                int shop = s.getIntValue("shop_id");
                double[] t = srv.goods.totals(shop, null);
                cost += t[1];
                worth += t[0];
                list.add(o("shop_id", shop, "shop_name", s.get("shop_name"), "goods_kinds", st.list("goods", shop).size(),
                        "cost_amount", r2(t[1]), "sale_amount", r2(t[0])));
            }
            for (JSONObject l : list) l.put("cost_ratio", pct(n(l, "cost_amount"), cost));
            return o("base_data", o("shop_number", list.size(), "cost_amount", r2(cost), "sale_amount", r2(worth)), "list", list);
        });
        m.put("inventory-report/summary", r -> {
            Integer cat = r.in("category_id");
            double[] t = srv.goods.totals(r.shop, cat);
            int sku = 0;
            for (JSONObject g : st.list("goods", r.shop)) if (srv.goods.inCat(r.shop, g, cat)) sku++;
            JSONArray nodes = new JSONArray();
            for (long[] b : buckets(r, false)) {
                double worth = 0, cost = 0;
                for (JSONObject g : st.list("goods", r.shop)) {
                    if (!srv.goods.inCat(r.shop, g, cat)) continue;
                    double inv = stockAt(r.shop, g, b[1]);
                    worth += inv * n(g, "sale_price");
                    cost += inv * n(g, "cost_price");
                }
                nodes.add(o("date_node", label(b[0], false), "worth", r2(worth), "cost", r2(cost)));
            }
            return o("total_goods", num(t[2]), "sku", sku, "total_worth", r2(t[0]), "total_cost", r2(t[1]), "analysis", nodes);
        });
        m.put("inventory-report/goods-list", r -> {
            Integer status = r.filter("inventory_status");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.list("goods", r.shop)) {
                if (!GoodsApi.matches(g, r.s("keyword")) || !srv.goods.inCat(r.shop, g, r.in("category_id"))) continue;
                if (status != null && GoodsApi.inventoryStatus(g) != status) continue;
                JSONObject v = srv.goods.view(r, g);
                v.put("total_cost", r2(n(g, "inventory") * n(g, "cost_price")));
                v.put("total_worth", r2(n(g, "inventory") * n(g, "sale_price")));
                v.put("total_number", g.get("inventory"));
                v.put("average_cost", srv.goods.avgCost(r.shop, g));
                v.put("cost_price_average", v.get("average_cost"));
                out.add(v);
            }
            Store.sort(out, r.s("sort_index"));
            return r.page(out);
        });
        m.put("inventory-report/goods-ratio", r -> {
            Map<Object, double[]> groups = new LinkedHashMap<>();
            for (JSONObject g : st.list("goods", r.shop)) {
                if (!srv.goods.inCat(r.shop, g, r.in("category_id"))) continue;
                double inv = n(g, "inventory");
                add(groups, catKey(r, g), inv * n(g, "sale_price"), inv, inv * n(g, "cost_price"), inv * n(g, "sale_price"), 0);
            }
            return o("list", ratios(groups));
        });

        // ------------------------------------------------------------ damage, purchase, refund
        m.put("damage-report/count", r -> {
            List<Object[]> lines = billLines(r, "damage", r.in("category_id"));
            JSONArray nodes = new JSONArray();
            for (long[] b : buckets(r, false)) {
                double times = 0, qty = 0;
                for (JSONObject bill : finished(r, "damage", b[0], b[1])) {
                    times++;
                    for (Object o : bill.getJSONArray("lines")) qty += n((JSONObject) o, "goods_number");
                }
                nodes.add(o("date_node", label(b[0], false), "breakage_times", num(times), "breakage_num", num(qty)));
            }
            double qty = 0, amount = 0;
            for (Object[] bl : lines) {
                qty += n((JSONObject) bl[1], "goods_number");
                amount += n((JSONObject) bl[1], "goods_number") * n((JSONObject) bl[1], "price");
            }
            return o("total_order", finished(r, "damage", r.start(), r.end()).size(), "total_goods", num(qty), "total_amount", r2(amount),
                    "analysis", nodes);
        });
        m.put("damage-report/goods-list", r -> goodsReport(r, "damage"));
        m.put("damage-report/goods-ratio", r -> o("list", ratios(lineGroups(r, "damage", false))));
        for (String kind : new String[]{"purchase", "refund"}) {
            String path = kind + "-report/";
            Server.Api count = r -> {
                List<JSONObject> bills = finished(r, kind, r.start(), r.end());
                double amount = 0, qty = 0, prefer = 0;
                for (JSONObject b : bills) {
                    for (Object o : b.getJSONArray("lines")) {
                        JSONObject l = (JSONObject) o;
                        amount += n(l, BillApi.QTY.get(kind)) * n(l, BillApi.PRICE.get(kind));
                        qty += n(l, BillApi.QTY.get(kind));
                        prefer += n(l, "give_number") * n(l, "cost_price");
                    }
                }
                JSONArray nodes = new JSONArray();
                for (long[] b : buckets(r, false)) {
                    double a = 0;
                    List<JSONObject> part = finished(r, kind, b[0], b[1]);
                    for (JSONObject bill : part) for (Object o : bill.getJSONArray("lines")) {
                        a += n((JSONObject) o, BillApi.QTY.get(kind)) * n((JSONObject) o, BillApi.PRICE.get(kind));
                    }
                    nodes.add(o("date_node", label(b[0], false), "order_num", part.size(), "amount", r2(a), "value", r2(a)));
                }
                return o("total_amount", r2(amount), "total_order", bills.size(), "total_prefer", r2(prefer), "goods_num", num(qty),
                        "shop_num", 1, "list", nodes);
            };
            m.put(path + "count", count);
            m.put(path + "trend-chart", count);
            m.put(path + "goods-list", r -> goodsReport(r, kind));
            m.put(path + "supplier-list", r -> {
                Map<Object, JSONObject> per = new LinkedHashMap<>();
                for (JSONObject b : finished(r, kind, r.start(), r.end())) {
                    JSONObject s = st.get("supplier", r.shop, b.get("supplier_id"));
                    String name = s == null ? "无供应商" : s.getString("supplier_name");
                    if (!Store.kw(o("supplier_name", name), r.s("keyword"), "supplier_name")) continue;
                    JSONObject a = per.computeIfAbsent(String.valueOf(b.get("supplier_id")), k -> o("supplier_id", b.get("supplier_id"),
                            "supplier_name", name, "linkman", s == null ? null : s.get("linkman"), "mobile", s == null ? null : s.get("mobile")));
                    double[] t = BillApi.sums(kind, b);
                    double qty = t[1], amount = t[0];
                    String pre = kind.equals("purchase") ? "purchase_" : "refund_";
                    a.put(pre + "number", num(n(a, pre + "number") + qty));
                    a.put(pre + "amount", r2(n(a, pre + "amount") + amount));
                    a.put("total_number", num(n(a, "total_number") + qty));
                    a.put("total_money", r2(n(a, "total_money") + amount));
                    a.put("amount", a.get("total_money"));
                    a.put("order_num", n(a, "order_num") + 1);
                }
                List<JSONObject> out = new ArrayList<>(per.values());
                out.sort((a, b) -> Double.compare(n(b, "total_money"), n(a, "total_money")));
                Store.sort(out, r.s("sort_index"));
                return r.page(out);
            });
            m.put(path + "goods-ratio", r -> o("ratio_analysis", ratios(lineGroups(r, kind, false))));
            m.put(path + "shop-ratio", r -> o("ratio_analysis", ratios(lineGroups(r, kind, true))));
        }

        // ------------------------------------------------------------ member money
        m.put("member/money-count", r -> {
            List<Integer> shops = memberShops(r);
            double balance = 0;
            for (int shop : shops) for (JSONObject mem : st.list("member", shop)) balance += n(mem, "money");
            double[] t = moneySums(r, shops);
            return o("total_member_money", r2(balance), "total_balance", r2(balance), "total_money", r2(t[0]), "total_give", r2(t[1]),
                    "total_cost", r2(t[2]));
        });
        m.put("member/pay-ratio", r -> {
            // every usual way is listed, with 0 when unused (the app reads an empty list as none at all)
            Map<String, Double> per = new LinkedHashMap<>();
            for (int way = 0; way <= 2; way++) per.put(GoodsApi.payName(way), 0.0);
            double all = 0;
            for (int shop : memberShops(r)) for (JSONObject l : st.list("money_log", shop)) {
                if (!r.dated(Store.t(l, "create_time")) || n(l, "inc_money") <= 0) continue;
                String pay = l.getString("pay_name") == null ? "其他" : l.getString("pay_name");
                per.merge(pay, n(l, "inc_money"), Double::sum);
                all += n(l, "inc_money");
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Double> e : per.entrySet()) {
                list.add(o("pay_name", e.getKey(), "total_money", r2(e.getValue()), "money_percent", pct(e.getValue(), all)));
            }
            return o("list", list);
        });
        m.put("member/money-ratio", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject s : srv.sys.userShops(r.user, false)) {
                double[] t = moneySums(r, List.of(s.getIntValue("shop_id")));
                list.add(o("shop_id", s.get("shop_id"), "shop_name", s.get("shop_name"), "total_money", r2(t[0]), "total_give", r2(t[1]),
                        "total_cost", r2(t[2])));
            }
            return o("list", list);
        });
    }

    // ---------------------------------------------------------------- sales

    private List<JSONObject> sales(int shop, long from, long to) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : st.list("sale", shop)) if (Store.t(s, "create_time") >= from && Store.t(s, "create_time") <= to) out.add(s);
        return out;
    }

    private List<JSONObject> sales(List<Integer> shops, long from, long to) {
        List<JSONObject> out = new ArrayList<>();
        for (int shop : shops) out.addAll(sales(shop, from, to));
        return out;
    }

    private static List<JSONObject> lines(JSONObject sale) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : sale.getJSONArray("goods_detail_list")) out.add((JSONObject) o);
        return out;
    }

    /** {amount, cost, profit, discount, goods quantity, order count, return amount, return count} */
    static double[] sums(List<JSONObject> sales) {
        double[] t = new double[8];
        for (JSONObject s : sales) {
            boolean back = s.getIntValue("type") == 2;
            t[back ? 6 : 0] += n(s, "amount");
            t[1] += n(s, "total_cost");
            t[3] += n(s, "discount_money");
            t[4] += n(s, "total_num");
            t[5]++;
            if (back) t[7]++;
        }
        t[2] = t[0] - t[6] - t[1];
        return t;
    }

    private static double vipAmount(List<JSONObject> sales) {
        double v = 0;
        for (JSONObject s : sales) if (s.get("member_id") != null) v += n(s, "amount");
        return v;
    }

    private JSONObject saleView(JSONObject s) {
        JSONObject v = Store.copy(s);
        v.put("shop_name", srv.sys.shopName(s.getIntValue("shop_id")));
        return v;
    }

    private JSONObject salesInfo(List<Integer> shops, long from, long to) {
        List<JSONObject> sales = sales(shops, from, to);
        double[] t = sums(sales);
        int purchases = 0;
        for (int shop : shops) for (JSONObject b : st.list("purchase", shop)) {
            if (b.getIntValue("order_status") == 2 && Store.t(b, "end_time") >= from && Store.t(b, "end_time") <= to) purchases++;
        }
        return o("amount", r2(t[0]), "total_sale_amount", r2(t[0]), "total_cost_amount", r2(t[1]), "profit_money", r2(t[2]),
                "profit_ratio", pct(t[2], t[0]), "num", sales.size(), "amount_average", sales.isEmpty() ? 0 : r2(t[0] / sales.size()),
                "purchase_order_num", purchases, "amount_trend_type", 1);
    }

    private static JSONObject node(long at, boolean hours, double[] t, int orders, double vip) {
        return o("date_node", label(at, hours), "time_node", label(at, hours), "sale_amount", r2(t[0]), "profit", r2(t[2]),
                "profit_amount", r2(t[2]), "sale_num", orders, "sale_number", num(t[4]), "discount_amount", r2(t[3]),
                "customer_price", orders == 0 ? 0 : r2(t[0] / orders), "vip_amount", r2(vip));
    }

    /** Takings by way of payment (IncomeRatioModel). */
    private static JSONObject income(List<JSONObject> sales) {
        double[] w = byPayWay(sales);
        double all = w[0] + w[1] + w[2] + w[3] + w[4] + w[5];
        return o("amount", r2(all), "amount_ratio", all > 0 ? 100 : 0, "cash_money", r2(w[0]), "cash_ratio", pct(w[0], all),
                "al_money", r2(w[1]), "al_ratio", pct(w[1], all), "wx_money", r2(w[2]), "wx_ratio", pct(w[2], all),
                "other_money", r2(w[3]), "other_ratio", pct(w[3], all), "member_amount", r2(w[4]), "member_amount_ratio", pct(w[4], all),
                "pingan_amount", r2(w[5]), "pingan_amount_ratio", pct(w[5], all), "lian_tuo_fu_amount", 0, "lian_tuo_fu_amount_ratio", 0);
    }

    /** Takings by way of payment (SaleDistributionModel). */
    private static JSONObject distribution(List<JSONObject> sales) {
        double[] w = byPayWay(sales);
        double all = w[0] + w[1] + w[2] + w[3] + w[4] + w[5];
        return o("cash", r2(w[0]), "cash_ratio", pct(w[0], all), "alipay", r2(w[1]), "al_ratio", pct(w[1], all), "wx", r2(w[2]),
                "wx_ratio", pct(w[2], all), "other", r2(w[3]), "other_ratio", pct(w[3], all), "member_amount", r2(w[4]),
                "member_amount_ratio", pct(w[4], all), "pingan_amount", r2(w[5]), "pingan_amount_ratio", pct(w[5], all),
                "lian_tuo_fu_amount", 0, "lian_tuo_fu_amount_ratio", 0);
    }

    /** {cash, alipay, wechat, other (incl. mixed), member card, XJL} */
    private static double[] byPayWay(List<JSONObject> sales) {
        double[] w = new double[6];
        for (JSONObject s : sales) {
            int way = s.getIntValue("pay_way");
            w[way == 0 ? 0 : way == 1 ? 1 : way == 2 ? 2 : way == 4 ? 4 : way == 8 ? 5 : 3] += n(s, "amount");
        }
        return w;
    }

    private JSONObject shopReport(Req r, JSONObject shop, long from, long to) {
        int id = shop.getIntValue("shop_id");
        JSONObject v = SysApi.shopView(r, shop);
        List<JSONObject> sales = sales(id, from, to);
        double[] t = sums(sales);
        double[] inv = srv.goods.totals(id, null);
        v.put("sale_amount", r2(t[0]));
        v.put("sale_num", num(t[5] - t[7]));
        v.put("total_cost", r2(t[1]));
        v.put("profit", r2(t[2]));
        v.put("return_amount", r2(t[6]));
        v.put("return_num", num(t[7]));
        v.put("customer_price", sales.isEmpty() ? 0 : r2(t[0] / sales.size()));
        v.put("goods_inventory", num(inv[2]));
        v.put("total_worth", r2(inv[0]));
        v.put("sale_price", r2(inv[0]));
        v.put("cost_price", r2(inv[1]));
        v.put("average_cost", inv[2] == 0 ? 0 : r2(inv[1] / inv[2]));
        return v;
    }

    /** Sales grouped by top category (or by sub category within the one asked for). */
    private Map<Object, double[]> saleGroups(Req r, List<JSONObject> sales, Integer cat) {
        Map<Object, double[]> groups = new LinkedHashMap<>();
        for (JSONObject s : sales) {
            for (JSONObject l : lines(s)) {
                JSONObject g = st.get("goods", r.shop, l.get("goods_id"));
                if (g == null || !srv.goods.inCat(r.shop, g, cat)) continue;
                double amount = n(l, "goods_price_total"), cost = n(l, "cost_price") * n(l, "goods_num");
                add(groups, catKey(r, g), amount, n(l, "goods_num"), cost, amount, amount - cost);
            }
        }
        return groups;
    }

    // ---------------------------------------------------------------- bills

    /** Bills of a kind that took effect in the period (purchases stocked in, refunds and damage confirmed). */
    private List<JSONObject> finished(Req r, String kind, long from, long to) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : st.list(kind, r.shop)) {
            long t = Store.t(b, "end_time");
            if (b.getIntValue("order_status") == 2 && t >= from && t <= to) out.add(b);
        }
        return out;
    }

    /** {bill, line} pairs of the period's finished bills, for goods in the category. */
    private List<Object[]> billLines(Req r, String kind, Integer cat) {
        List<Object[]> out = new ArrayList<>();
        for (JSONObject b : finished(r, kind, r.start(), r.end())) {
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                if (cat == null || cat <= 0 || srv.goods.catPath(r.shop, l.get("category_id")).contains(cat)) out.add(new Object[]{b, l});
            }
        }
        return out;
    }

    private Map<Object, double[]> lineGroups(Req r, String kind, boolean byShop) {
        Map<Object, double[]> groups = new LinkedHashMap<>();
        for (Object[] bl : billLines(r, kind, r.in("category_id"))) {
            JSONObject l = (JSONObject) bl[1];
            double qty = n(l, BillApi.QTY.get(kind)), amount = qty * n(l, BillApi.PRICE.get(kind));
            JSONObject g = st.get("goods", r.shop, l.get("goods_id"));
            JSONObject key = byShop ? o("shop_id", r.shop, "shop_name", srv.sys.shopName(r.shop))
                    : g == null ? o("category_name", "未分类") : catKey(r, g);
            add(groups, key, amount, qty, amount, amount, 0);
        }
        return groups;
    }

    /** Goods totals over the period's finished bills of a kind (GoodsModel). */
    private Object goodsReport(Req r, String kind) {
        Map<String, JSONObject> per = new LinkedHashMap<>();
        for (Object[] bl : billLines(r, kind, r.in("category_id"))) {
            JSONObject l = (JSONObject) bl[1];
            JSONObject g = srv.goods.byItem(r.shop, l);
            if (g == null || !GoodsApi.matches(g, r.s("keyword"))) continue;
            JSONObject a = per.computeIfAbsent(g.getString("goods_id"), k -> srv.goods.view(r, g));
            double qty = n(l, BillApi.QTY.get(kind)), amount = qty * n(l, BillApi.PRICE.get(kind));
            a.put("total_number", num(n(a, "total_number") + qty));
            a.put("total_amount", r2(n(a, "total_amount") + amount));
            a.put("order_num", n(a, "order_num") + 1);
        }
        List<JSONObject> out = new ArrayList<>(per.values());
        for (JSONObject a : out) {
            double qty = n(a, "total_number"), price = qty == 0 ? 0 : r2(n(a, "total_amount") / qty);
            a.put("price", price);
            a.put("goods_num", a.get("total_number"));
            a.put("goods_price_total", a.get("total_amount"));
            a.put(kind.equals("damage") ? "bad_number" : kind.equals("refund") ? "refund_number" : "sale_number", a.get("total_number"));
            if (kind.equals("damage")) a.put("bad_price", price);
        }
        out.sort((a, b) -> Double.compare(n(b, "total_amount"), n(a, "total_amount")));
        Store.sort(out, r.s("sort_index"));
        return r.page(out);
    }

    // ---------------------------------------------------------------- shared

    /** The group key of a goods: its top category, or its sub category when a category is asked for. */
    private JSONObject catKey(Req r, JSONObject g) {
        List<Integer> path = srv.goods.catPath(r.shop, g.get("category_id"));
        Integer cat = r.filter("category_id");
        Integer id = path.isEmpty() ? null : cat != null && path.indexOf(cat) + 1 < path.size() ? path.get(path.indexOf(cat) + 1)
                : cat != null ? cat : path.get(0);
        JSONObject c = id == null ? null : st.get("category", r.shop, id);
        return o("category_id", id, "category_name", c == null ? "未分类" : c.get("category_name"));
    }

    /** Adds {amount, num, cost, worth, profit} to a group (groups keyed by their JSON text). */
    private static void add(Map<Object, double[]> groups, JSONObject key, double amount, double qty, double cost, double worth, double profit) {
        double[] t = groups.computeIfAbsent(key.toJSONString(), k -> new double[5]);
        t[0] += amount;
        t[1] += qty;
        t[2] += cost;
        t[3] += worth;
        t[4] += profit;
    }

    /** Groups as ReportRatioModel items, each with its share of every total. */
    private static JSONArray ratios(Map<Object, double[]> groups) {
        double[] all = new double[5];
        for (double[] t : groups.values()) for (int i = 0; i < 5; i++) all[i] += t[i];
        JSONArray out = new JSONArray();
        for (Map.Entry<Object, double[]> e : groups.entrySet()) {
            double[] t = e.getValue();
            JSONObject v = JSONObject.parseObject(e.getKey().toString());
            v.put("amount", r2(t[0]));
            v.put("sale_amount", r2(t[0]));
            v.put("amount_ratio", pct(t[0], all[0]));
            v.put("num", num(t[1]));
            v.put("num_ratio", pct(t[1], all[1]));
            v.put("total_cost", r2(t[2]));
            v.put("cost_ratio", pct(t[2], all[2]));
            v.put("total_worth", r2(t[3]));
            v.put("worth_ratio", pct(t[3], all[3]));
            v.put("total_profit", r2(t[4]));
            v.put("profit_ratio", pct(t[4], all[4]));
            out.add(v);
        }
        return out;
    }

    /** A goods' stock at a time, from its current stock and the ledger entries after that time. */
    private double stockAt(int shop, JSONObject g, long t) {
        double inv = n(g, "inventory");
        for (JSONObject rec : st.list("goods_record", shop)) {
            if (same(rec.get("goods_id"), g.get("goods_id")) && Store.t(rec, "create_time") > t) {
                inv -= n(rec, "current_inventory") - n(rec, "origin_inventory");
            }
        }
        return inv;
    }

    private boolean hourly(Req r) {
        return r.has("start_date") && r.end() - r.start() < 86400;
    }

    /** The period cut into days (at most 62, the last week when no start is given) or into the hours of one day. */
    private static List<long[]> buckets(Req r, boolean hours) {
        List<long[]> out = new ArrayList<>();
        long end = Math.min(r.end(), SysApi.dayStart(r.now()) + 86399);
        if (hours) {
            for (long t = SysApi.dayStart(r.start()); t < SysApi.dayStart(r.start()) + 86400; t += 3600) out.add(new long[]{t, t + 3599});
            return out;
        }
        long start = r.has("start_date") ? SysApi.dayStart(r.start()) : SysApi.dayStart(end) - 6 * 86400L;
        start = Math.max(start, SysApi.dayStart(end) - 61 * 86400L);
        for (long t = start; t <= end; t += 86400) out.add(new long[]{t, t + 86399});
        return out;
    }

    private static String label(long t, boolean hour) {
        return new SimpleDateFormat(hour ? "HH:00" : "MM-dd").format(new Date(t * 1000));
    }

    private static double pct(double part, double all) {
        return all == 0 ? 0 : r2(part * 100 / all);
    }

    /** The shops of the member money reports: from_shop_id when it is one of the user's, else the shops the request answers for. */
    private List<Integer> memberShops(Req r) {
        Integer from = r.filter("from_shop_id");
        return from != null && SysApi.mine(r.user, from) ? List.of(from) : srv.sys.scope(r);
    }

    /** {money paid in, money given, money spent} of the shops' member money logs in the period. */
    private double[] moneySums(Req r, List<Integer> shops) {
        double[] t = new double[3];
        for (int shop : shops) for (JSONObject l : st.list("money_log", shop)) {
            if (!r.dated(Store.t(l, "create_time"))) continue;
            if (n(l, "inc_money") > 0) t[0] += n(l, "inc_money");
            else t[2] -= n(l, "inc_money");
            t[1] += n(l, "give_money");
        }
        return t;
    }
}
