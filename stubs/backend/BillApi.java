/*
 * Part of the replacement backend: a stand-in for the app's own server, which can't be had. Written from the
 * app's calls alone. Bills with goods lines (purchase, refund, damage, allocate), online purchasing (buy and
 * the market of wholesale suppliers), the shop's own suppliers and the web-shop orders.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.n;
import static backend.Store.num;
import static backend.Store.o;
import static backend.Store.r2;
import static backend.Store.same;

final class BillApi {

    /** Purchase statuses: self-defined bills 1 not stocked in / 2 stocked in; online and proxy bills 4 to confirm,
     *  5 waiting for shipping, 3 on the way, 2 done, 6 cancelled, 7 refused. */
    private static final int DONE = 2, ON_WAY = 3, TO_CONFIRM = 4, WAITING = 5, CANCELLED = 6, REFUSED = 7;

    private final Server srv;
    private final Store st;

    BillApi(Server srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void routes(Map<String, Server.Api> m) {
        for (String kind : new String[]{"purchase", "refund", "damage", "allocate"}) {
            String list = kind.equals("damage") ? "damage/order-list" : kind + "/order-lists";
            m.put(list, r -> list(r, kind));
            m.put(kind + "/order-detail", r -> orderView(r, kind, bill(r, kind, true)));
            m.put(kind + (kind.equals("damage") ? "/goods-list" : "/goods-lists"), r -> {
                JSONObject b = bill(r, kind, true);
                // is_sale_price (purchase, before stocking in): only the goods the shop doesn't have yet, whose sale
                // price the user must set; none gives no data, and the app then stocks in at once
                boolean newOnly = r.d("is_sale_price", 0) > 0;
                List<JSONObject> out = new ArrayList<>();
                for (Object o : b.getJSONArray("lines")) {
                    JSONObject v = lineView(r, kind, b, (JSONObject) o);
                    if (newOnly && srv.goods.byCode(r.shop, v.getString("bar_code")) != null) continue;
                    if (GoodsApi.matches(v, r.s("keyword"))) out.add(v);
                }
                if (newOnly && out.isEmpty()) return null;
                return r.page(out);
            });
            m.put(kind + "/create-order", r -> {
                JSONObject head = o("supplier_id", r.in("supplier_id"), "remark", r.s("remark"));
                if (kind.equals("allocate")) allocateShops(r, head);
                JSONObject b = newBill(r, kind, r.shop, head);
                try {
                    for (Object o : r.arr("goods")) b.getJSONArray("lines").add(line(r, kind, b, (JSONObject) o));
                    if (b.getJSONArray("lines").isEmpty()) throw Req.fail(400, "请添加商品");
                    if (kind.equals("purchase") || kind.equals("refund")) checkSupplier(r, b);
                } catch (RuntimeException e) {
                    st.remove(kind, kind.equals("allocate") ? 0 : r.shop, b.get("order_id"));
                    throw e;
                }
                r.msg = "单据已保存";
                return o("order_id", b.get("order_id"), "order_code", b.get("order_code"));
            });
            m.put(kind + "/modify-order", r -> modify(r, kind));
            m.put(kind + "/delete-order", r -> {
                JSONObject b = bill(r, kind);
                int s = b.getIntValue("order_status");
                if (kind.equals("purchase") ? s == DONE || s == ON_WAY || s == WAITING : kind.equals("allocate") ? s == 2 || s == 3 : s == 2) {
                    throw Req.fail(400, "该单据已生效，不能删除");
                }
                st.remove(kind, kind.equals("allocate") ? 0 : r.shop, b.get("order_id"));
                r.msg = "删除成功";
                return null;
            });
        }
        m.put("purchase/sure-order", r -> move(r, "purchase", TO_CONFIRM, WAITING, "已确认订单"));
        m.put("purchase/refuse-order", r -> move(r, "purchase", TO_CONFIRM, REFUSED, "已拒绝订单"));
        m.put("purchase/cancel-order", r -> {
            JSONObject b = bill(r, "purchase");
            int s = b.getIntValue("order_status");
            if (s != TO_CONFIRM && s != WAITING) throw Req.fail(400, "当前状态不能取消");
            b.put("order_status", CANCELLED);
            b.put("end_time", r.now());
            r.msg = "已取消订单";
            return null;
        });
        m.put("purchase/complete-order", r -> {
            JSONObject b = bill(r, "purchase");
            int s = b.getIntValue("order_status");
            if (b.getIntValue("order_type") == 3 ? s != 1 : s != ON_WAY) throw Req.fail(400, "当前状态不能入库");
            double qty = 0, amount = 0;
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                double got = l.getBooleanValue("is_check") ? n(l, "check_num") : n(l, "sale_number") + n(l, "give_number");
                JSONObject g = srv.goods.ensure(r, r.shop, l);
                l.put("goods_id", g.get("goods_id"));
                l.put("received", num(got));
                double oldCost = n(g, "cost_price");
                if (n(l, "cost_price") > 0 && n(l, "cost_price") != oldCost) {
                    g.put("cost_price", n(l, "cost_price"));
                    srv.goods.costChanged(r, r.shop, g, oldCost);
                }
                if (n(l, "sale_price") > 0) g.put("sale_price", n(l, "sale_price"));
                if (b.get("supplier_id") != null && st.get("supplier", r.shop, b.get("supplier_id")) != null) g.put("supplier_id", b.get("supplier_id"));
                srv.goods.change(r, r.shop, g, got, GoodsApi.PURCHASE_IN, "进货入库 " + b.getString("order_code"));
                qty += got;
                amount += got * n(l, "cost_price");
            }
            b.put("order_status", DONE);
            b.put("input_user", r.userName());
            b.put("end_time", r.now());
            b.put("un_total_num", num(qty));
            b.put("un_amount", r2(amount));
            r.msg = "入库成功";
            return null;
        });
        m.put("purchase/reset-sale-price", r -> {
            JSONObject b = bill(r, "purchase");
            for (Object o : r.arr("goods")) {
                JSONObject in = (JSONObject) o;
                JSONObject l = lineOf(b, in.get("detail_id"));
                if (l == null) throw Req.fail(400, "商品明细不存在");
                l.put("sale_price", n(in, "sale_price"));
            }
            return null;
        });
        m.put("purchase/check_goods_info", r -> {
            // goods_check_type is the app's PurchaseCheckTypeEnum: 0 not checked, 1 checked, none for all. A keyword
            // search (the scanner) comes without order_id: it looks in the bills on the way, newest first.
            Integer type = r.in("goods_check_type");
            List<JSONObject> bills = new ArrayList<>();
            if (r.has("order_id") || !r.has("keyword")) bills.add(bill(r, "purchase", true));
            else for (JSONObject b : st.list("purchase", r.shop)) if (b.getIntValue("order_status") == ON_WAY) bills.add(0, b);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : bills) {
                for (Object o : b.getJSONArray("lines")) {
                    JSONObject l = (JSONObject) o;
                    if (type != null && (type == 1) != l.getBooleanValue("is_check")) continue;
                    JSONObject v = lineView(r, "purchase", b, l);
                    if (!GoodsApi.matches(v, r.s("keyword"))) continue;
                    if (r.filter("category_id") != null && !srv.goods.catPath(b.getIntValue("shop_id"), l.get("category_id")).contains(r.in("category_id"))) continue;
                    out.add(v);
                }
            }
            return r.page(out);
        });
        m.put("purchase/check-goods", r -> {
            JSONObject b = bill(r, "purchase");
            List<JSONObject> checks = new ArrayList<>();
            for (Object o : r.arr("goods")) checks.add((JSONObject) o);
            if (r.has("bar_code")) checks.add(o("bar_code", r.s("bar_code"), "check_num", r.d("check_num", 0), "sale_price", r.dn("sale_price")));
            Object last = null;
            for (JSONObject c : checks) {
                JSONObject l = null;
                for (Object o : b.getJSONArray("lines")) if (same(((JSONObject) o).get("bar_code"), c.get("bar_code"))) l = (JSONObject) o;
                if (l == null) throw Req.fail(400, "该商品不在本单中");
                last = l.get("check_num");
                l.put("last_check_num", last);
                l.put("check_num", num(n(c, "check_num")));
                l.put("is_check", true);
                if (c.get("sale_price") != null) l.put("sale_price", n(c, "sale_price"));
                b.put("check_person", r.userName());
                b.put("check_time", r.now());
            }
            r.msg = checks.isEmpty() ? "没有要验货的商品" : "验货成功";
            return o("last_check_num", last);
        });
        m.put("purchase/check_result", r -> {
            JSONObject b = bill(r, "purchase", true);
            int sku = 0, skuCheck = 0;
            double num = 0, checkNum = 0, cost = 0, checkCost = 0;
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                sku++;
                num += n(l, "sale_number") + n(l, "give_number");
                cost += n(l, "sale_number") * n(l, "cost_price");
                if (l.getBooleanValue("is_check")) {
                    skuCheck++;
                    checkNum += n(l, "check_num");
                    checkCost += n(l, "check_num") * n(l, "cost_price");
                }
            }
            return o("sku_original", sku, "sku_check", skuCheck, "total_original_num", num(num), "total_check_num", num(checkNum),
                    "amount_original_cost", r2(cost), "amount_check_cost", r2(checkCost), "check_person", b.get("check_person"),
                    "end_time", b.get("check_time"));
        });
        m.put("refund/sure-order", r -> {
            JSONObject b = bill(r, "refund");
            if (b.getIntValue("order_status") != 1) throw Req.fail(400, "该退货单已确认");
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                srv.goods.change(r, r.shop, goodsOf(r.shop, l), -n(l, "refund_number"), GoodsApi.REFUND_OUT, "退货出库 " + b.getString("order_code"));
            }
            finish(r, b, 2, "退货成功");
            return null;
        });
        m.put("damage/complete-order", r -> {
            JSONObject b = bill(r, "damage");
            if (b.getIntValue("order_status") != 1) throw Req.fail(400, "该报损单已确认");
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                srv.goods.change(r, r.shop, goodsOf(r.shop, l), -n(l, "goods_number"), GoodsApi.DAMAGE, "商品报损 " + b.getString("order_code"));
            }
            finish(r, b, 2, "报损成功");
            return null;
        });
        m.put("allocate/sure-order", r -> {
            JSONObject b = bill(r, "allocate");
            if (b.getIntValue("order_status") != 1) throw Req.fail(400, "该调拨单已处理");
            int from = b.getIntValue("from_shop_id");
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                srv.goods.change(r, from, goodsOf(from, l), -n(l, "allocate_number"), GoodsApi.ALLOCATE_OUT, "店铺调出 " + b.getString("order_code"));
            }
            b.put("order_status", 3);
            b.put("sure_user", r.userName());
            b.put("sure_time", r.now());
            r.msg = "已确认调出";
            return null;
        });
        // The receiving shop refuses a transfer on its way in (the app offers it only then): the stock goes back.
        m.put("allocate/refuse-order", r -> {
            JSONObject b = bill(r, "allocate");
            if (b.getIntValue("order_status") != 3 || b.getIntValue("to_shop_id") != r.shop) throw Req.fail(400, "当前状态不能执行该操作");
            int from = b.getIntValue("from_shop_id");
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                srv.goods.change(r, from, goodsOf(from, l), n(l, "allocate_number"), GoodsApi.ALLOCATE_IN, "调拨退回 " + b.getString("order_code"));
            }
            finish(r, b, 4, "已拒绝调拨");
            return null;
        });
        m.put("allocate/complete-order", r -> {
            JSONObject b = bill(r, "allocate");
            if (b.getIntValue("order_status") != 3) throw Req.fail(400, "该调拨单尚未调出");
            int from = b.getIntValue("from_shop_id"), to = b.getIntValue("to_shop_id");
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                JSONObject src = st.get("goods", from, l.get("goods_id"));
                JSONObject g = srv.goods.ensure(r, to, src != null ? src : l);
                srv.goods.change(r, to, g, n(l, "allocate_number"), GoodsApi.ALLOCATE_IN, "店铺调入 " + b.getString("order_code"));
            }
            b.put("input_user", r.userName());
            finish(r, b, 2, "已确认调入");
            return null;
        });

        // ------------------------------------------------------------ online purchasing
        m.put("market/supplier-list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : st.list("market_supplier", 0)) {
                if (Store.kw(s, r.s("keyword"), "supplier_name", "business_category", "management_scope")) out.add(marketView(r, s));
            }
            if (r.has("sort")) out.sort((a, b) -> Integer.compare(a.getIntValue("sort"), b.getIntValue("sort")));
            return r.page(out);
        });
        m.put("market/supplier-detail", r -> marketView(r, market(r)));
        m.put("market/supplier-category", r -> {
            JSONObject s = market(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : st.list("market_category", 0)) if (same(c.get("supplier_id"), s.get("supplier_id"))) out.add(Store.copy(c));
            return Req.whole(out);
        });
        m.put("market/goods-list", r -> {
            JSONObject s = market(r);
            Integer cat = r.filter("category_id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.list("market_goods", 0)) {
                if (!same(g.get("supplier_id"), s.get("supplier_id")) || (cat != null && !same(cat, g.get("category_id")))) continue;
                if (GoodsApi.matches(g, r.s("keyword"))) out.add(sgoodsView(r, g, s, null));
            }
            return r.page(out);
        });
        m.put("market/goods-detail", r -> {
            JSONObject s = market(r), g = st.get("market_goods", 0, r.need("goods_id"));
            if (g == null || !same(g.get("supplier_id"), s.get("supplier_id"))) throw Req.fail(400, "商品不存在");
            return sgoodsView(r, g, s, null);
        });
        m.put("buy/order-save", this::buySave);
        m.put("buy/order-list", r -> {
            Integer type = r.filter("order_type"), status = r.filter("order_status");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : st.list("buy", r.shop)) {
                if ((type == null || same(type, b.get("order_type"))) && (status == null || same(status, b.get("order_status")))) {
                    out.add(buyView(r, b));
                }
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
            return r.page(out);
        });
        m.put("buy/order-detail", r -> buyView(r, bill(r, "buy")));
        m.put("buy/goods-list", r -> {
            JSONObject b = bill(r, "buy");
            JSONObject s = st.get("market_supplier", 0, b.get("supplier_id"));
            List<JSONObject> out = new ArrayList<>();
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                JSONObject v = sgoodsView(r, l, s, b);
                v.put("detail_id", num(n(l, "detail_id")));
                out.add(v);
            }
            return r.page(out);
        });
        m.put("buy/goods-search", r -> {
            JSONObject b = bill(r, "buy");
            JSONObject s = st.get("market_supplier", 0, r.has("supplier_id") ? r.s("supplier_id") : b.getString("supplier_id"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.list("market_goods", 0)) {
                if (s != null && same(g.get("supplier_id"), s.get("supplier_id")) && GoodsApi.matches(g, r.s("keyword"))) {
                    out.add(sgoodsView(r, g, s, b));
                }
            }
            if (out.isEmpty()) r.msg = "没有找到相关商品";
            return r.page(out);
        });
        m.put("buy/goods-delete", r -> {
            JSONObject b = bill(r, "buy");
            if (!b.getJSONArray("lines").removeIf(o -> same(((JSONObject) o).get("goods_id"), r.need("goods_id")))) {
                throw Req.fail(400, "商品不在订单中");
            }
            return null;
        });
        m.put("buy/order-cancel", r -> {
            JSONObject b = bill(r, "buy");
            int s = b.getIntValue("order_status");
            if (s != 1 && s != 3) throw Req.fail(400, "当前状态不能取消");
            finish(r, b, 6, "订单已取消");
            return null;
        });
        m.put("buy/order-sure", r -> move(r, "buy", 1, 3, "订单已确认"));
        m.put("buy/order-complete", r -> {
            JSONObject b = bill(r, "buy");
            if (b.getIntValue("order_status") != 5) throw Req.fail(400, "订单尚未配送");
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                JSONObject src = Store.copy(l);
                src.put("cost_price", l.get("sale_price"));
                src.put("sale_price", null);
                JSONObject g = srv.goods.ensure(r, r.shop, src);
                double oldCost = n(g, "cost_price");
                if (n(l, "sale_price") != oldCost) {
                    g.put("cost_price", n(l, "sale_price"));
                    srv.goods.costChanged(r, r.shop, g, oldCost);
                }
                srv.goods.change(r, r.shop, g, n(l, "sale_number"), GoodsApi.PURCHASE_IN, "在线进货 " + b.getString("order_code"));
            }
            b.put("input_user", r.userName());
            finish(r, b, 2, "已确认收货");
            return null;
        });

        // ------------------------------------------------------------ own suppliers
        m.put("supplier/supplier-lists", r -> {
            Integer status = r.filter("status"), cat = r.filter("category_id"), type = r.in("supplier_type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : suppliers(r)) {
                if (!Store.kw(s, r.s("keyword"), "supplier_name", "linkman", "mobile")) continue;
                if ((status != null && !same(status, s.get("status"))) || (cat != null && !same(cat, s.get("category_id")))
                        || (type != null && type >= 0 && !same(type, s.get("supplier_type")))) continue;
                out.add(supplierView(s));
            }
            return r.page(out);
        });
        m.put("supplier/list-all", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : suppliers(r)) out.add(supplierView(s));
            return Req.whole(out);
        });
        m.put("supplier/create-supplier", r -> saveSupplier(r, null));
        m.put("supplier/modify-supplier", r -> saveSupplier(r, supplier(r)));
        m.put("supplier/delete-supplier", r -> {
            JSONObject s = supplier(r);
            for (JSONObject b : st.list("purchase", r.shop)) {
                int status = b.getIntValue("order_status");
                if (same(b.get("supplier_id"), s.get("supplier_id")) && status != DONE && status != CANCELLED && status != REFUSED) {
                    throw Req.fail(400, "该供应商还有未完成的进货单");
                }
            }
            st.remove("supplier", r.shop, s.get("supplier_id"));
            r.msg = "删除成功";
            return null;
        });
        m.put("supplier/supplier-detail", r -> supplierView(supplier(r, true)));
        m.put("supplier/supplier-trade", r -> {
            Object sid = r.s("supplier_id");
            // the bills of the supplier's own shop
            JSONObject sup = sid == null ? null : srv.sys.held(r, "supplier", sid);
            int shop = sup == null ? r.shop : sup.getIntValue("shop_id");
            int type = r.i("order_type", 0), search = r.i("search_order_type", 0);
            List<JSONObject> out = new ArrayList<>();
            for (String kind : new String[]{"purchase", "refund"}) {
                boolean refund = kind.equals("refund");
                if (r.has("keyword") ? search == 1 && refund || search == 2 && !refund : type == 4 ? !refund : type > 0 && refund) continue;
                for (JSONObject b : st.list(kind, shop)) {
                    if (sid != null && !same(sid, b.get("supplier_id"))) continue;
                    if (!refund && type > 0 && type < 4 && b.getIntValue("order_type") != type) continue;
                    JSONObject v = orderView(r, kind, b);
                    if (r.has("keyword") ? !Store.kw(v, r.s("keyword"), "order_code", "supplier_name") : !r.dated(Store.t(b, "create_time"))) continue;
                    v.put("order_type", refund ? 4 : b.get("order_type"));
                    out.add(v);
                }
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
            return r.page(out);
        });
        m.put("supplier/relate-save", r -> {
            JSONObject ms = st.find("market_supplier", 0, "unique_code", r.need("unique_code"));
            if (ms == null) throw Req.fail(400, "供应商编码不存在");
            JSONObject s = st.find("supplier", r.shop, "unique_code", ms.get("unique_code"));
            if (s == null) s = st.add("supplier", r.shop, o("status", 1, "create_time", r.now(), "supplier_type", 0));
            s.put("supplier_name", ms.get("supplier_name"));
            s.put("unique_code", ms.get("unique_code"));
            s.put("linkman", r.s("contact_person") == null ? ms.get("manager_name") : r.s("contact_person"));
            s.put("mobile", r.s("contact_phone") == null ? ms.get("manager_mobile") : r.s("contact_phone"));
            s.put("address", r.s("address") == null ? ms.get("address") : r.s("address"));
            s.put("market_supplier_id", ms.get("supplier_id"));
            r.msg = "已关联供应商";
            return null;
        });

        // ------------------------------------------------------------ web-shop orders
        m.put("online/order-unfinish", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : srv.sys.userShops(r.user, false)) {
                int waiting = 0, sending = 0;
                for (JSONObject b : st.list("online", s.getIntValue("shop_id"))) {
                    if (b.getIntValue("order_status") == 0) waiting++;
                    if (b.getIntValue("order_status") == 1) sending++;
                }
                // only the shops that have orders to handle
                if (waiting + sending > 0) {
                    out.add(o("shop_id", s.get("shop_id"), "shop_name", s.get("shop_name"), "waiting_order", waiting, "sending_order", sending));
                }
            }
            return Req.whole(out);
        });
        m.put("online/order-index", r -> {
            int[] counts = new int[5];
            double amount = 0;
            for (JSONObject b : st.list("online", r.shop)) {
                if (!r.dated(Store.t(b, "create_time"))) continue;
                counts[Math.max(0, Math.min(4, b.getIntValue("order_status")))]++;
                if (b.getIntValue("order_status") == 2) amount += r2(sums("online", b)[0]);
            }
            return o("waiting_order", counts[0], "sending_order", counts[1], "completed_order", counts[2], "cancelled_order", counts[3],
                    "rejected_order", counts[4], "amount", r2(amount));
        });
        m.put("online/order-list", r -> {
            Integer status = r.in("order_status");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : st.list("online", r.shop)) {
                JSONObject v = orderView(r, "online", b);
                if (r.has("keyword")) {
                    if (!Store.kw(v, r.s("keyword"), "order_code", "shipping_name", "shipping_phone")) continue;
                } else if ((status != null && status >= 0 && !same(status, b.get("order_status"))) || !r.dated(Store.t(b, "create_time"))) continue;
                out.add(v);
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
            return r.page(out);
        });
        m.put("online/order-detail", r -> orderView(r, "online", bill(r, "online")));
        m.put("online/order-goods", r -> {
            JSONObject b = bill(r, "online");
            List<JSONObject> out = new ArrayList<>();
            for (Object o : b.getJSONArray("lines")) out.add(lineView(r, "online", b, (JSONObject) o));
            return r.page(out);
        });
        m.put("online/order-send", r -> {
            JSONObject b = bill(r, "online");
            if (b.getIntValue("order_status") != 0) throw Req.fail(400, "订单不是待配送状态");
            for (Object o : b.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                JSONObject g = st.get("goods", r.shop, l.get("goods_id"));
                if (g != null) srv.goods.change(r, r.shop, g, -n(l, "goods_num"), GoodsApi.SALE, "网店订单 " + b.getString("order_code"));
            }
            b.put("order_status", 1);
            b.put("delivery_time", r.now());
            b.put("shop_remark", r.s("shop_remark"));
            r.msg = "订单已配送";
            return null;
        });
        m.put("online/order-finish", r -> {
            JSONObject b = bill(r, "online");
            if (b.getIntValue("order_status") != 1) throw Req.fail(400, "订单不是配送中状态");
            double amount = r2(sums("online", b)[0]);
            JSONObject w = srv.sys.wallet(r.shop);
            double before = n(w, "amount");
            w.put("amount", r2(before + amount));
            w.put("total_amount", r2(n(w, "total_amount") + amount));
            st.add("funds", r.shop, o("order_code", b.get("order_code"), "from_shop_id", r.shop, "type", 3, "ori_amount", before,
                    "amount", w.get("amount"), "inc_amount", amount, "remark", "网店订单收入", "create_time", r.now(), "start_time", r.now()));
            b.put("shop_remark", r.s("shop_remark") == null ? b.get("shop_remark") : r.s("shop_remark"));
            finish(r, b, 2, "订单已完成");
            return null;
        });
        m.put("online/order-refuse", r -> {
            JSONObject b = bill(r, "online");
            if (b.getIntValue("order_status") != 0) throw Req.fail(400, "订单不是待配送状态");
            b.put("shop_remark", r.s("shop_remark"));
            finish(r, b, 4, "已拒绝订单");
            return null;
        });
    }

    // ---------------------------------------------------------------- bills

    private static final Map<String, String> PREFIX = Map.of("purchase", "CG", "refund", "TH", "damage", "BS", "allocate", "DB", "buy", "ZX");
    static final Map<String, String> QTY = Map.of("purchase", "sale_number", "refund", "refund_number", "damage", "goods_number",
            "allocate", "allocate_number", "buy", "sale_number", "online", "goods_num");
    static final Map<String, String> PRICE = Map.of("purchase", "cost_price", "refund", "refund_price", "damage", "price",
            "allocate", "allocate_price", "buy", "sale_price", "online", "price");

    /** A new bill of a kind (status 1, or as the head says) with the given lines. */
    JSONObject newBill(Req r, String kind, int shop, JSONObject head, JSONObject... lines) {
        JSONObject b = o("order_status", 1, "order_type", kind.equals("purchase") ? 3 : 1, "create_user", r.userName(),
                "user_id", r.user.get("user_id"), "create_time", r.now(), "order_time", r.now());
        b.putAll(head);
        b.put("lines", new JSONArray());
        st.add(kind, shop, b);
        if (kind.equals("allocate")) b.put("shop_id", r.shop);
        b.put("order_code", PREFIX.get(kind) + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date())
                + String.format("%04d", b.getLongValue("order_id")));
        for (JSONObject l : lines) {
            l.put("detail_id", String.valueOf(st.next("bill_line")));
            b.getJSONArray("lines").add(l);
        }
        return b;
    }

    private JSONObject bill(Req r, String kind) {
        return bill(r, kind, false);
    }

    /** The bill the request names, in its shop; to view it, in any shop the request answers for (at a head shop, the chain's). */
    private JSONObject bill(Req r, String kind, boolean view) {
        boolean shared = kind.equals("allocate");
        List<Integer> shops = view ? srv.sys.scope(r) : List.of(r.shop);
        JSONObject b = view ? srv.sys.held(r, kind, r.need("order_id")) : st.get(kind, shared ? 0 : r.shop, r.need("order_id"));
        if (b == null || shared && !shops.contains(b.getIntValue("from_shop_id")) && !shops.contains(b.getIntValue("to_shop_id"))) {
            throw Req.fail(400, "单据不存在");
        }
        return b;
    }

    private Object move(Req r, String kind, int from, int to, String msg) {
        JSONObject b = bill(r, kind);
        if (b.getIntValue("order_status") != from) throw Req.fail(400, "当前状态不能执行该操作");
        b.put("order_status", to);
        b.put("sure_user", r.userName());
        b.put("sure_time", r.now());
        r.msg = msg;
        return null;
    }

    private static void finish(Req r, JSONObject b, int status, String msg) {
        b.put("order_status", status);
        if (b.get("sure_user") == null) b.put("sure_user", r.userName());
        if (b.get("sure_time") == null) b.put("sure_time", r.now());
        b.put("end_time", r.now());
        r.msg = msg;
    }

    private void allocateShops(Req r, JSONObject head) {
        int from = r.i("from_shop_id", r.shop), to = r.i("to_shop_id", 0);
        if (from == to || st.get("shop", 0, to) == null || !SysApi.mine(r.user, from) || !SysApi.mine(r.user, to)) {
            throw Req.fail(400, "请选择调出和调入店铺");
        }
        head.put("from_shop_id", from);
        head.put("to_shop_id", to);
    }

    private void checkSupplier(Req r, JSONObject b) {
        if (b.get("supplier_id") != null && st.get("supplier", r.shop, b.get("supplier_id")) == null) throw Req.fail(400, "供应商不存在");
    }

    private JSONObject goodsOf(int shop, JSONObject l) {
        JSONObject g = srv.goods.byItem(shop, l);
        if (g == null) throw Req.fail(400, "商品" + l.getString("goods_name") + "不存在");
        return g;
    }

    /** A bill line from the app's goods item; goods other than a purchase's must exist in the shop that sends them. */
    private JSONObject line(Req r, String kind, JSONObject b, JSONObject in) {
        JSONObject l = Store.copy(in);
        l.remove("detail_id");
        int shop = kind.equals("allocate") ? b.getIntValue("from_shop_id") : r.shop;
        JSONObject g = srv.goods.byItem(shop, in);
        if (g == null && !kind.equals("purchase")) throw Req.fail(400, "商品" + in.getString("bar_code") + "不存在");
        if (g != null) {
            for (String k : new String[]{"goods_id", "bar_code", "goods_name", "goods_rule", "goods_unit", "category_id"}) {
                if (l.get(k) == null || k.equals("goods_id") || k.equals("category_id") && !kind.equals("purchase")) l.put(k, g.get(k));
            }
            if (l.get("goods_img") == null) l.put("goods_img", g.get("goods_img"));
        }
        if (l.getString("goods_name") == null) throw Req.fail(400, "请输入商品名称");
        if (n(l, QTY.get(kind)) <= 0) throw Req.fail(400, l.getString("goods_name") + "的数量必须大于0");
        l.put("detail_id", String.valueOf(st.next("bill_line")));
        return l;
    }

    private static JSONObject lineOf(JSONObject b, Object detailId) {
        for (Object o : b.getJSONArray("lines")) if (same(((JSONObject) o).get("detail_id"), detailId)) return (JSONObject) o;
        return null;
    }

    private Object modify(Req r, String kind) {
        JSONObject b = bill(r, kind);
        if (b.getIntValue("order_status") != 1) throw Req.fail(400, "该单据已生效，不能修改");
        // Changes are made on a copy and kept only when the whole request is valid.
        JSONObject draft = Store.copy(b);
        JSONArray lines = new JSONArray(new ArrayList<>(b.getJSONArray("lines")));
        draft.put("lines", lines);
        if (r.has("supplier_id")) draft.put("supplier_id", r.in("supplier_id"));
        if (r.has("remark")) draft.put("remark", r.s("remark"));
        if (kind.equals("allocate") && r.has("to_shop_id")) allocateShops(r, draft);
        for (Object o : r.arr("delete_goods")) {
            JSONObject d = (JSONObject) o;
            lines.removeIf(x -> same(((JSONObject) x).get("detail_id"), d.get("detail_id"))
                    || d.get("detail_id") == null && same(((JSONObject) x).get("goods_id"), d.get("goods_id")));
        }
        List<Object> changed = new ArrayList<>(r.arr("modify_goods"));
        changed.addAll(r.arr("new_goods"));
        if (kind.equals("damage")) changed.addAll(r.arr("goods"));
        for (Object o : changed) {
            JSONObject in = (JSONObject) o;
            JSONObject l = line(r, kind, draft, in);
            JSONObject old = lineOf(draft, in.get("detail_id"));
            if (old == null) {
                for (Object x : lines) if (same(((JSONObject) x).get("bar_code"), l.get("bar_code"))) old = (JSONObject) x;
            }
            if (old != null) {
                l.put("detail_id", old.get("detail_id"));
                lines.set(lines.indexOf(old), l);
            } else {
                lines.add(l);
            }
        }
        if (lines.isEmpty()) throw Req.fail(400, "请添加商品");
        checkSupplier(r, draft);
        b.putAll(draft);
        r.msg = "单据已修改";
        return o("order_id", b.get("order_id"));
    }

    private Object list(Req r, String kind) {
        Integer status = r.filter("order_status"), type = r.filter("order_type"), sup = r.filter("supplier_id");
        Integer user = r.filter("user_id"), from = r.filter("from_shop_id"), to = r.filter("to_shop_id");
        // at the head shop, the bills of every shop of the chain
        List<Integer> shops = srv.sys.scope(r);
        List<JSONObject> src = new ArrayList<>();
        for (int shop : kind.equals("allocate") ? List.of(0) : shops) src.addAll(st.list(kind, shop));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : src) {
            if (kind.equals("allocate") && !shops.contains(b.getIntValue("from_shop_id"))
                    && !shops.contains(b.getIntValue("to_shop_id"))) continue;
            JSONObject v = orderView(r, kind, b);
            if (r.has("keyword")) {
                if (!Store.kw(v, r.s("keyword"), "order_code", "supplier_name", "from_shop_name", "to_shop_name", "create_user")
                        && !hasGoods(b, r.s("keyword"))) continue;
            } else {
                if (!r.dated(Store.t(b, "create_time"))) continue;
                if (status != null && !same(status, b.get("order_status"))) continue;
                if (type != null && kind.equals("purchase") && !same(type, b.get("order_type"))) continue;
                if (sup != null && !same(sup, b.get("supplier_id"))) continue;
                if (user != null && !same(user, b.get("user_id"))) continue;
                if (from != null && !same(from, b.get("from_shop_id")) || to != null && !same(to, b.get("to_shop_id"))) continue;
            }
            out.add(v);
        }
        out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
        return r.page(out);
    }

    private static boolean hasGoods(JSONObject b, String kw) {
        for (Object o : b.getJSONArray("lines")) if (GoodsApi.matches((JSONObject) o, kw)) return true;
        return false;
    }

    /** A bill as the app reads it (OrderModel), with its totals computed from the lines. */
    JSONObject orderView(Req r, String kind, JSONObject b) {
        JSONObject v = Store.copy(b, "lines");
        double[] t = sums(kind, b);
        double amount = t[0], qty = t[1], give = 0;
        JSONArray lines = b.getJSONArray("lines");
        for (Object o : lines) give += n((JSONObject) o, "give_number");
        v.put("amount", r2(amount));
        v.put("total_money", r2(amount));
        v.put("total_amount", r2(amount));
        v.put("should_total_money", r2(amount));
        v.put("total_num", num(qty));
        v.put("total_number", num(qty));
        v.put("goods_number", num(qty));
        v.put("total_give_num", num(give));
        v.put("sku", lines.size());
        boolean checked = false;
        for (Object o : lines) checked |= ((JSONObject) o).getBooleanValue("is_check");
        v.put("is_check", checked);
        JSONObject sup = st.get("supplier", b.getIntValue("shop_id"), b.get("supplier_id"));
        if (sup != null) {
            v.put("supplier_name", sup.get("supplier_name"));
            v.put("supplier", Store.copy(sup, "shop_id"));
        }
        for (String side : new String[]{"from_shop", "to_shop"}) {
            JSONObject s = st.get("shop", 0, b.get(side + "_id"));
            if (s != null) v.put(side + "_name", s.get("shop_name"));
        }
        JSONArray detail = new JSONArray();
        for (Object o : lines) detail.add(lineView(r, kind, b, (JSONObject) o));
        v.put("goods_detail_list", detail);
        return v;
    }

    /** {amount, quantity} of a bill's lines, with the quantity and price under the names of its kind. */
    static double[] sums(String kind, JSONObject b) {
        double[] t = new double[2];
        for (Object o : b.getJSONArray("lines")) {
            JSONObject l = (JSONObject) o;
            t[0] += n(l, QTY.get(kind)) * n(l, PRICE.get(kind));
            t[1] += n(l, QTY.get(kind));
        }
        return t;
    }

    /** A bill line as the app reads it (GoodsModel), with the quantity under the name each bill screen reads. */
    private JSONObject lineView(Req r, String kind, JSONObject b, JSONObject l) {
        JSONObject v = Store.copy(l);
        int shop = kind.equals("allocate") ? b.getIntValue("from_shop_id") : b.getIntValue("shop_id");
        JSONObject g = srv.goods.byItem(shop, l);
        if (g != null) {
            v.put("goods_id", g.get("goods_id"));
            v.put("inventory", g.get("inventory"));
            v.put("origin_cost_price", g.get("cost_price"));
            v.put("origin_sale_price", g.get("sale_price"));
            if (v.get("cost_price") == null) v.put("cost_price", g.get("cost_price"));
            if (v.get("sale_price") == null) v.put("sale_price", g.get("sale_price"));
            if (v.get("goods_img") == null) v.put("goods_img", g.get("goods_img"));
        }
        v.put("goods_pic", java.util.Objects.toString(r.url(v.getString("goods_img")), ""));
        v.put("category_ids", srv.goods.catPath(shop, l.get("category_id")));
        double qty = n(l, QTY.get(kind)), price = n(l, PRICE.get(kind));
        v.put("goods_num", num(qty));
        v.put("total_price", r2(qty * price));
        v.put("goods_price_total", r2(qty * price));
        if (kind.equals("refund") || kind.equals("allocate")) v.put("cost_price", price);
        if (kind.equals("online")) v.put("number", num(qty));
        if (kind.equals("damage")) {
            v.put("bad_number", num(qty));
            v.put("bad_price", price);
        }
        return v;
    }

    // ---------------------------------------------------------------- online purchasing

    private JSONObject market(Req r) {
        JSONObject s = st.get("market_supplier", 0, r.need("supplier_id"));
        if (s == null) throw Req.fail(400, "供应商不存在");
        return s;
    }

    private JSONObject marketView(Req r, JSONObject s) {
        JSONObject v = Store.copy(s);
        v.put("is_related", st.find("supplier", r.shop, "unique_code", s.get("unique_code")) != null ? 1 : 0);
        int sku = 0;
        for (JSONObject g : st.list("market_goods", 0)) if (same(g.get("supplier_id"), s.get("supplier_id"))) sku++;
        v.put("total_sku", sku);
        return v;
    }

    /** A wholesale goods (SGoods); with an order, also its quantity in that order. */
    private JSONObject sgoodsView(Req r, JSONObject g, JSONObject supplier, JSONObject order) {
        JSONObject v = Store.copy(g);
        JSONObject cur = st.get("market_goods", 0, g.get("goods_id"));
        if (cur != null) v.put("sale_status", cur.get("sale_status"));
        v.put("goods_pic", r.url(g.getString("goods_img")));
        if (supplier != null) v.put("supplier", marketView(r, supplier));
        if (order != null) {
            // goods already in the order come with their line (detail_id) and its quantity as sale_number
            double inOrder = 0;
            for (Object o : order.getJSONArray("lines")) {
                JSONObject l = (JSONObject) o;
                if (!same(l.get("goods_id"), g.get("goods_id"))) continue;
                inOrder += n(l, "sale_number");
                v.put("detail_id", num(n(l, "detail_id")));
            }
            if (v.get("detail_id") != null) v.put("sale_number", num(inOrder));
            v.put("sale_number_in_order", num(inOrder));
            v.put("order_id", order.get("order_id"));
        }
        return v;
    }

    private Object buySave(Req r) {
        JSONObject ms = market(r);
        JSONObject b = null;
        if (r.has("order_id")) {
            b = bill(r, "buy");
            if (b.getIntValue("order_status") != 1 && b.getIntValue("order_status") != 3) throw Req.fail(400, "订单已发货，不能修改");
        }
        JSONArray lines = new JSONArray();
        for (Object o : r.arr("goods")) {
            JSONObject in = (JSONObject) o;
            JSONObject g = st.get("market_goods", 0, in.get("goods_id"));
            if (g == null || !same(g.get("supplier_id"), ms.get("supplier_id"))) throw Req.fail(400, "商品" + in.getString("goods_name") + "不存在");
            if (g.getIntValue("sale_status") != 1) throw Req.fail(400, g.getString("goods_name") + "已下架");
            if (n(in, "sale_number") < Math.max(1, n(g, "min_sales"))) throw Req.fail(400, g.getString("goods_name") + "的数量不足起订量");
            JSONObject l = Store.copy(g, "supplier_id", "goods_introduce", "brand_name", "min_sales");
            l.put("sale_number", num(n(in, "sale_number")));
            if (in.get("img_path") != null) l.put("goods_img", in.get("img_path"));
            l.put("detail_id", st.next("bill_line"));
            lines.add(l);
        }
        if (lines.isEmpty()) throw Req.fail(400, "请选择商品");
        if (b == null) b = newBill(r, "buy", r.shop, o("order_type", 1, "order_status", 3, "supplier_id", ms.get("supplier_id")));
        SysApi.copyParams(r, b, "shipping_name", "shipping_address", "shipping_phone", "shipping_expect_date", "remark");
        b.put("lines", lines);
        r.msg = "订单已提交";
        return o("order_id", b.get("order_id"));
    }

    private JSONObject buyView(Req r, JSONObject b) {
        JSONObject v = orderView(r, "buy", b);
        JSONObject s = st.get("market_supplier", 0, b.get("supplier_id"));
        if (s != null) {
            v.put("supplier_name", s.get("supplier_name"));
            v.put("logo_url", s.get("logo_url"));
            v.put("delivery_phone", s.get("manager_mobile"));
            v.put("supplier", o("supplier_id", s.get("supplier_id"), "supplier_name", s.get("supplier_name"), "mobile", s.get("manager_mobile"),
                    "linkman", s.get("manager_name"), "address", s.get("address"), "unique_code", s.get("unique_code"), "supplier_type", 0));
        }
        return v;
    }

    // ---------------------------------------------------------------- own suppliers

    /** The suppliers a request answers for: at the head shop, those of every shop of the chain. */
    private List<JSONObject> suppliers(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (int shop : srv.sys.scope(r)) out.addAll(st.list("supplier", shop));
        return out;
    }

    private JSONObject supplier(Req r) {
        return supplier(r, false);
    }

    /** The supplier the request names, in its shop; to view it, in any shop the request answers for. */
    private JSONObject supplier(Req r, boolean view) {
        JSONObject s = view ? srv.sys.held(r, "supplier", r.need("supplier_id")) : st.get("supplier", r.shop, r.need("supplier_id"));
        if (s == null) throw Req.fail(400, "供应商不存在");
        return s;
    }

    private Object saveSupplier(Req r, JSONObject s) {
        String name = r.need("supplier_name");
        for (JSONObject o : st.list("supplier", r.shop)) {
            if (o != s && name.equals(o.getString("supplier_name"))) throw Req.fail(400, "供应商名称已存在");
        }
        if (s == null) s = st.add("supplier", r.shop, o("status", 1, "create_time", r.now()));
        SysApi.copyParams(r, s, "supplier_name", "linkman", "mobile", "address", "category_id", "bank_name", "bank_account", "bank_owner",
                "unique_code", "remark", "online_supplier_account");
        boolean online = r.has("is_help_ordering") || r.has("is_look_inventory") || r.has("is_look_sales");
        if (online) {
            for (String k : new String[]{"is_help_ordering", "is_look_inventory", "is_look_sales"}) s.put(k, r.d(k, 0) > 0);
        }
        s.put("supplier_type", online || s.getString("unique_code") != null && !s.getString("unique_code").isEmpty() ? 0 : 1);
        r.msg = "保存成功";
        return o("supplier_id", s.get("supplier_id"));
    }

    private JSONObject supplierView(JSONObject s) {
        int shop = s.getIntValue("shop_id");
        JSONObject v = Store.copy(s, "shop_id");
        double pNum = 0, pAmt = 0, rNum = 0, rAmt = 0;
        int orders = 0, refunds = 0;
        for (JSONObject b : st.list("purchase", shop)) {
            if (!same(b.get("supplier_id"), s.get("supplier_id"))) continue;
            if (b.getLongValue("create_time") >= v.getLongValue("last_purchase_time")) {
                v.put("last_purchase_time", b.get("create_time"));
                v.put("last_purchase_code", b.get("order_code"));
            }
            if (b.getIntValue("order_status") != DONE) continue;
            double[] t = sums("purchase", b);
            orders++;
            pNum += r2(t[1]);
            pAmt += r2(t[0]);
        }
        for (JSONObject b : st.list("refund", shop)) {
            if (!same(b.get("supplier_id"), s.get("supplier_id"))) continue;
            if (b.getLongValue("create_time") >= v.getLongValue("last_refund_time")) {
                v.put("last_refund_time", b.get("create_time"));
                v.put("last_refund_code", b.get("order_code"));
            }
            if (b.getIntValue("order_status") != 2) continue;
            double[] t = sums("refund", b);
            refunds++;
            rNum += r2(t[1]);
            rAmt += r2(t[0]);
        }
        JSONObject cat = s.get("category_id") == null ? null : st.get("category", shop, s.get("category_id"));
        v.put("category_name", cat == null ? null : cat.get("category_name"));
        v.put("category_ids", srv.goods.catPath(shop, s.get("category_id")));
        v.put("purchase_number", num(pNum));
        v.put("purchase_amount", r2(pAmt));
        v.put("refund_number", num(rNum));
        v.put("refund_amount", r2(rAmt));
        // the list shows it as the number of trades: the supplier's stocked-in purchase and confirmed return bills
        v.put("total_number", orders + refunds);
        v.put("total_money", r2(pAmt - rAmt));
        v.put("amount", r2(pAmt - rAmt));
        v.put("trade_amount", r2(pAmt + rAmt));
        v.put("order_num", orders);
        v.put("manager_name", s.get("linkman"));
        v.put("manager_mobile", s.get("mobile"));
        return v;
    }
}
