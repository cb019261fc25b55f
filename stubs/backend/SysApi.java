/*
 * Part of the replacement backend: a stand-in for the app's own server, which can't be had. Written from the
 * app's calls alone. Sessions and the account side: login, common, public, basic, shop, user (staff, roles,
 * shifts), address, payment (other income and expenses), wallet, message and pingan-check (pay onboarding).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Store.n;
import static backend.Store.o;
import static backend.Store.same;

final class SysApi {

    private final Server srv;
    private final Store st;
    /** SMS codes sent, per user id (the stand-in has no SMS gateway; codes are printed to the server's log). */
    private final Map<Object, String> codes = new HashMap<>();
    private final Random random = new Random();

    SysApi(Server srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void routes(Map<String, Server.Api> m) {
        m.put("login/login", this::login);
        m.put("login/logout", r -> {
            srv.drop(r.token);
            return new Req.Raw(o("code", 200, "message", "退出成功", "received_msg", "退出成功"));
        });
        m.put("login/send-code", this::sendCode);
        m.put("login/sure-code", r -> {
            JSONObject u = st.find("user", 0, "account", r.need("account"));
            if (u == null || !same(codes.get(u.get("user_id")), r.s("code"))) throw Req.fail(400, "验证码错误");
            return null;
        });
        m.put("login/modify-pwd", r -> {
            JSONObject u = st.find("user", 0, "account", r.need("account"));
            if (u == null || !same(codes.remove(u.get("user_id")), r.s("code"))) throw Req.fail(400, "验证码错误");
            u.put("password", r.need("password").toLowerCase());
            return null;
        });
        m.put("common/get-push-payload", r -> o("push_payload", push(r.user, r.shop)));
        m.put("common/auth-list", this::authList);
        m.put("common/appset", r -> appset(r));
        m.put("common/modify-appset", r -> {
            JSONObject a = appset(r);
            if (r.has("allow_multi_device")) a.put("allow_multi_device", r.i("allow_multi_device", 1));
            if (r.has("sound_name")) a.put("sound_name", r.s("sound_name"));
            return null;
        });
        m.put("common/feedback", r -> {
            st.add("feedback", 0, o("feedback", r.need("feedback"), "app_version", r.s("app_version"), "os_type", r.s("os_type"),
                    "user_id", r.user.get("user_id"), "shop_id", r.shop, "create_time", r.now()));
            r.msg = "感谢您的反馈";
            return null;
        });
        m.put("common/uploadpic", r -> {
            Req.Upload up = upload(r);
            int type = r.i("type", 1);
            String img = srv.save(type == 2 ? "logo" : type == 3 ? "avatar" : "goods", up);
            return o("img", img, "pic", r.url(img));
        });
        m.put("public/region-list", r -> o("list", st.ref.get("region"), "city_version", st.ref.get("region_version")));
        m.put("basic/version-check", r -> {
            JSONObject last = st.ref.getJSONArray("version").getJSONObject(0);
            return o("version", st.ref.getIntValue("version_code"), "explains", last.get("app_update_logs"), "update_url",
                    last.get("app_download_url"), "pub_date", last.get("add_time"), "forced_update", 0, "os_type", r.i("os_type", 4));
        });
        m.put("basic/version-history", r -> r.page(st.ref.getJSONArray("version")));
        m.put("basic/hotfix-check", r -> new Req.Raw(o("code", 1, "message", "没有可用的补丁")));

        // ------------------------------------------------------------ shop
        m.put("shop/count", this::shopCount);
        m.put("shop/list", r -> Req.whole(views(r, userShops(r.user, true))));
        m.put("shop/list-all", r -> {
            // 1 the user's single shops, 2 the shops of the user's chain, 4 all of the user's shops: here
            // every single shop is of the one chain, so these are the user's single shops in use; 3 lists
            // the head shops of the user's chains.
            if (r.i("type", 1) == 3) return Req.whole(views(r, headShops(r.user)));
            return Req.whole(views(r, userShops(r.user, false)));
        });
        m.put("shop/detail", r -> withQrcode(r, month(shopView(r, shopOf(r)))));
        m.put("shop/online-shop-detail", r -> withQrcode(r, shopView(r, shopOf(r))));
        m.put("shop/modify", r -> {
            JSONObject s = shopOf(r);
            copyParams(r, s, "shop_name", "address", "manager_name", "manager_mobile", "province_id", "city_id", "area_id", "latitude",
                    "longitude", "shop_logo_path", "is_online", "online_delivery_price", "online_delivery_range", "online_start_time",
                    "online_end_time", "online_phone", "online_notice");
            regionNames(s);
            return null;
        });
        m.put("shop/open-online", r -> {
            JSONObject s = shopOf(r);
            copyParams(r, s, "online_delivery_price", "online_delivery_range", "online_start_time", "online_end_time", "online_phone",
                    "online_notice", "online_delivery_distance");
            s.put("is_online", 1);
            s.put("online_status", 1);
            return null;
        });
        m.put("shop/switch-business", r -> {
            // the shop list shows the same state as online_status
            JSONObject s = shopOf(r);
            s.put("is_online_business", r.i("is_online_business", 0));
            s.put("online_status", r.i("is_online_business", 0));
            return null;
        });
        m.put("shop/switch-alipay", r -> {
            shopOf(r).put("is_alipay", r.i("status", 0));
            return null;
        });
        m.put("shop/switch-wxpay", r -> {
            shopOf(r).put("is_wxpay", r.i("status", 0));
            return null;
        });
        m.put("shop/remove", r -> {
            JSONObject s = shopOf(r);
            if (s.getIntValue("shop_id") == r.shop) throw Req.fail(400, "不能删除当前登录的店铺");
            s.put("is_delete", 1);
            return null;
        });
        m.put("shop/recover", r -> {
            shopOf(r).put("is_delete", 0);
            return null;
        });
        m.put("shop/switch-shop", r -> {
            // without a shop id the user enters the head shop; the login opens the last single shop
            Integer id = r.in("shop_id");
            if (id == null) {
                List<JSONObject> heads = headShops(r.user);
                if (heads.isEmpty()) throw Req.fail(400, "没有可切换的总店");
                id = heads.get(0).getIntValue("shop_id");
            }
            JSONObject s = st.get("shop", 0, id);
            if (s == null || !mine(r.user, id) || s.getIntValue("is_delete") == 1) throw Req.fail(400, "店铺不存在");
            if (!isHead(s)) r.user.put("last_shop_id", id);
            return o("token", srv.issue(r.user.getIntValue("user_id"), id));
        });
        m.put("shop/shop-score", this::shopScore);
        m.put("shop/comment-lists", r -> {
            List<JSONObject> l = st.list("comment", shopOf(r).getIntValue("shop_id"));
            l.sort((a, b) -> Long.compare(Store.t(b, "comment_time"), Store.t(a, "comment_time")));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : l) {
                JSONObject v = Store.copy(c, "shop_id");
                v.put("online_score", Store.r2((n(c, "goods_score") + n(c, "service_score") + n(c, "speed_score")) / 3));
                out.add(v);
            }
            return r.page(out);
        });
        m.put("shop/admin", r -> {
            JSONObject a = r.user;
            for (JSONObject u : st.list("user", 0)) if ("0".equals(u.getString("role_id")) && mine(u, r.shop)) a = u;
            return o("user_id", a.get("user_id"), "account", a.get("account"), "user_name", a.get("user_name"),
                    "mobile", a.get("mobile"), "sms_check", a.getIntValue("sms_check"));
        });
        m.put("shop/captcha-sms", this::sendCode);
        m.put("shop/sms-check", r -> {
            if (!same(codes.get(r.user.get("user_id")), r.s("sms_code"))) throw Req.fail(400, "验证码错误");
            return null;
        });
        m.put("shop/pingan-save", r -> {
            JSONObject s = shopOf(r);
            s.put("open_id", r.need("open_id"));
            s.put("open_key", r.need("open_key"));
            s.put("is_zmaipay", 1);
            s.put("is_zmaipay_enable", 1);
            return null;
        });

        // ------------------------------------------------------------ staff, roles, shifts
        m.put("user/user-lists", r -> {
            // at the head shop, the staff of every shop of the chain
            List<Integer> shops = scope(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : st.list("user", 0)) if (shops.stream().anyMatch(s -> mine(u, s))) out.add(staffView(r, u));
            return r.page(out);
        });
        m.put("user/modify-user", r -> {
            JSONObject u = st.get("user", 0, r.need("user_id"));
            if (u == null) throw Req.fail(400, "员工不存在");
            if (r.has("role_id")) {
                if (!"0".equals(r.s("role_id")) && st.get("role", 0, r.s("role_id")) == null) throw Req.fail(400, "角色不存在");
                u.put("role_id", r.s("role_id"));
            }
            if (r.has("user_name")) u.put("user_name", r.s("user_name"));
            if (r.has("user_mobile")) u.put("user_mobile", r.s("user_mobile"));
            if (r.has("user_avatar_img")) u.put("user_avatar_img", r.s("user_avatar_img"));
            if (r.has("shop_ids")) {
                JSONArray ids = new JSONArray();
                for (Object id : r.arr("shop_ids")) ids.add(Integer.valueOf(id.toString()));
                u.put("shop_ids", ids);
            }
            return null;
        });
        m.put("user/delete-user", r -> {
            JSONObject u = st.get("user", 0, r.need("user_id"));
            if (u == null) throw Req.fail(400, "员工不存在");
            if (same(u.get("user_id"), r.user.get("user_id"))) throw Req.fail(400, "不能删除自己");
            JSONArray ids = u.getJSONArray("shop_ids");
            // the head shop removes the staff member from the chain; a shop removes them from itself
            if (atHead(r)) ids.clear();
            else ids.removeIf(id -> same(id, r.shop));
            if (ids.isEmpty()) st.remove("user", 0, u.get("user_id"));
            return null;
        });
        m.put("user/onduty-info", r -> {
            Object uid = r.s("user_id") == null ? r.user.get("user_id") : r.s("user_id");
            long from = 0;
            for (int shop : scope(r)) {
                for (JSONObject s : st.list("shift", shop)) if (same(s.get("user_id"), uid)) from = Math.max(from, Store.t(s, "end_time"));
            }
            double money = 0;
            int count = 0;
            for (int shop : scope(r)) for (JSONObject s : st.list("sale", shop)) {
                if (same(s.get("user_id"), uid) && Store.t(s, "create_time") > from) {
                    money += n(s, "amount");
                    count++;
                }
            }
            return o("total_cash_money", Store.r2(money), "total_order_number", count, "last_time", from);
        });
        m.put("user/roles", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject role : st.list("role", 0)) out.add(o("role_id", role.get("role_id"), "role_name", role.get("role_name")));
            return Req.whole(out);
        });
        m.put("user/shift-lists", r -> {
            Integer type = r.filter("cash_type");
            String uid = r.s("user_id"), name = r.s("keywords");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : st.list("shift", r.shop)) {
                if (type != null && !same(type, s.get("cash_type"))) continue;
                if (uid != null && !same(uid, s.get("user_id"))) continue;
                if (!Store.kw(s, name, "user_name") || !r.dated(Store.t(s, "start_time"))) continue;
                out.add(Store.copy(s, "shop_id"));
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "start_time"), Store.t(a, "start_time")));
            return r.page(out);
        });
        m.put("user/shift-detail", r -> {
            JSONObject s = st.get("shift", r.shop, r.need("record_id"));
            if (s == null) throw Req.fail(400, "交班记录不存在");
            return Store.copy(s, "shop_id");
        });

        // ------------------------------------------------------------ addresses
        m.put("address/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            // the app reads the default flag as "default"
            for (JSONObject a : st.list("address", r.shop)) out.add(Store.copy(a, "shop_id").fluentPut("default", a.get("is_default")));
            out.sort((a, b) -> Integer.compare(b.getIntValue("is_default"), a.getIntValue("is_default")));
            return Req.whole(out);
        });
        m.put("address/create", r -> saveAddress(r, null));
        m.put("address/modify", r -> saveAddress(r, r.in("address_id")));
        m.put("purchase/shipping-address-edit", r -> {
            JSONObject a = r.filter("address_id") == null ? st.add("address", r.shop, o())
                    : st.get("address", r.shop, r.s("address_id"));
            if (a == null) throw Req.fail(400, "地址不存在");
            copyParams(r, a, "province_id", "city_id", "area_id", "shipping_address", "shipping_mobile", "shipping_name",
                    "shipping_shop_name", "is_default");
            regionNames(a);
            a.put("contact_name", a.get("shipping_name"));
            a.put("contact_phone", a.get("shipping_mobile"));
            a.put("address", a.get("shipping_address"));
            defaultAddress(r, a);
            return o("address_id", a.get("address_id"));
        });
        m.put("purchase/shipping-address-del", r -> {
            if (st.remove("address", r.shop, r.need("address_id")) == null) throw Req.fail(400, "地址不存在");
            return null;
        });

        // ------------------------------------------------------------ other income and expenses
        m.put("payment/category-lists", r -> {
            Integer type = r.filter("type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : st.list("pay_category", r.shop)) {
                if (type == null || same(type, c.get("type"))) out.add(Store.copy(c, "shop_id"));
            }
            return Req.whole(out);
        });
        m.put("payment/create-category", r -> {
            String name = r.need("category_name");
            int type = r.i("type", 2);
            for (JSONObject c : st.list("pay_category", r.shop)) {
                if (name.equals(c.getString("category_name")) && same(type, c.get("type"))) throw Req.fail(400, "分类已存在");
            }
            return Store.copy(st.add("pay_category", r.shop, o("category_name", name, "type", type)), "shop_id");
        });
        m.put("payment/payment-lists", r -> {
            Integer type = r.filter("type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : st.list("payment", r.shop)) {
                if ((type == null || same(type, p.get("type"))) && r.dated(Store.t(p, "operate_time"))) out.add(Store.copy(p, "shop_id"));
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "operate_time"), Store.t(a, "operate_time")));
            return r.page(out);
        });
        m.put("payment/create-payment", r -> {
            JSONObject c = st.get("pay_category", r.shop, r.need("category_id"));
            if (c == null) throw Req.fail(400, "分类不存在");
            double amount = r.d("amount", 0);
            if (amount <= 0) throw Req.fail(400, "金额必须大于0");
            st.add("payment", r.shop, o("type", r.i("type", c.getIntValue("type")), "category_id", c.get("category_id"),
                    "category_name", c.get("category_name"), "amount", amount, "remark", r.s("remark"),
                    "user_name", r.userName(), "operate_time", r.now()));
            return null;
        });
        m.put("payment/delete-payment", r -> {
            if (st.remove("payment", r.shop, r.need("payment_id")) == null) throw Req.fail(400, "记录不存在");
            return null;
        });

        // ------------------------------------------------------------ wallet
        m.put("wallet/detail", r -> {
            JSONObject w = wallet(r.shop);
            return o("total_amount", w.get("total_amount"), "amount", w.get("amount"), "lock_amount", w.get("lock_amount"));
        });
        m.put("wallet/count", r -> {
            int shop = r.i("from_shop_id", r.shop);
            long today = dayStart(r.now());
            double total = 0, todayAmount = 0;
            for (JSONObject f : st.list("funds", shop)) {
                if (same(f.get("type"), 2) || same(f.get("type"), 4)) continue; // withdrawals and transfers out
                total += n(f, "inc_amount");
                if (Store.t(f, "create_time") >= today) todayAmount += n(f, "inc_amount");
            }
            return o("total_amount", Store.r2(total), "today_amount", Store.r2(todayAmount), "true_amount", wallet(shop).get("amount"));
        });
        m.put("wallet/shop-ratio", r -> {
            List<JSONObject> shops = userShops(r.user, false);
            double all = 0;
            for (JSONObject s : shops) all += n(wallet(s.getIntValue("shop_id")), "total_amount");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : shops) {
                JSONObject v = shopView(r, s);
                double a = n(wallet(s.getIntValue("shop_id")), "total_amount");
                v.put("amount", a);
                v.put("manager_phone", s.get("manager_mobile"));
                v.put("amount_percent", Store.num(all == 0 ? 0 : a * 100 / all) + "%");
                out.add(v);
            }
            return Req.whole(out);
        });
        m.put("wallet/cashing-list", r -> {
            Integer status = r.in("status");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : st.list("withdraw", r.shop)) {
                if ((status == null || status < 0 || same(status, w.get("status"))) && r.dated(Store.t(w, "create_time"))) {
                    out.add(Store.copy(w, "shop_id"));
                }
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
            return r.page(out);
        });
        m.put("wallet/change-list", r -> {
            Integer type = r.in("type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : st.list("funds", r.i("from_shop_id", r.shop))) {
                if ((type == null || type < 0 || same(type, f.get("type"))) && r.dated(Store.t(f, "create_time"))) {
                    JSONObject v = Store.copy(f, "shop_id");
                    JSONObject s = st.get("shop", 0, f.get("from_shop_id"));
                    if (s != null) v.put("from_shop_name", s.get("shop_name"));
                    out.add(v);
                }
            }
            out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
            return r.page(out);
        });
        m.put("wallet/cash", r -> {
            double amount = r.d("amount", 0);
            JSONObject w = wallet(r.shop), card = st.get("bank_card", r.shop, r.shop);
            if (card == null) throw Req.fail(400, "请先绑定银行卡");
            if (amount <= 0 || amount > n(w, "amount")) throw Req.fail(400, "可提现金额不足");
            double before = n(w, "amount");
            w.put("amount", Store.r2(before - amount));
            w.put("lock_amount", Store.r2(n(w, "lock_amount") + amount));
            String code = "TX" + r.now();
            st.add("withdraw", r.shop, o("amount", amount, "bank_name", card.get("bank_name"), "bank_account", card.get("bank_account"),
                    "account_holder", card.get("account_holder"), "order_code", code, "remark", "", "status", 0, "create_time", r.now()));
            st.add("funds", r.shop, o("order_code", code, "from_shop_id", r.shop, "type", 2, "ori_amount", before, "amount", w.get("amount"),
                    "inc_amount", amount, "remark", "提现", "create_time", r.now(), "start_time", r.now()));
            return null;
        });
        m.put("wallet/bank-card", r -> {
            JSONObject c = st.get("bank_card", r.shop, r.shop);
            // a shop without a card gets an unbound one (empty data would read as no card, which the card screens need)
            return c == null ? o("card_status", 0) : Store.copy(c, "shop_id");
        });
        m.put("wallet/save-card", r -> {
            String[] need = {"account_holder", "bank_account", "bank_name"};
            for (String k : need) r.need(k);
            JSONObject c = st.get("bank_card", r.shop, r.shop);
            if (c == null) c = st.add("bank_card", r.shop, o("shop_id", r.shop));
            for (String k : need) c.put(k, r.s(k));
            c.put("bank_detail", r.s("bank_detail"));
            c.put("card_status", 1);
            return null;
        });

        // ------------------------------------------------------------ messages
        Server.Api notices = r -> {
            Integer type = r.filter("msg_type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject msg : st.list("notice", r.shop)) if (type == null || same(type, msg.get("msg_type"))) out.add(Store.copy(msg));
            out.sort((a, b) -> Long.compare(Store.t(b, "create_time"), Store.t(a, "create_time")));
            return r.page(out);
        };
        m.put("message/notice-list", notices);
        m.put("message/shop-message", notices);

        // ------------------------------------------------------------ pay onboarding (pingan-check)
        m.put("pingan-check/region-list", r -> o("list", st.ref.get("region")));
        m.put("pingan-check/shop-list", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject s : st.list("pingan_shop", 0)) if (same(s.get("mct_no"), r.need("mct_no"))) out.add(onboardView(r, s));
            return out;
        });
        m.put("pingan-check/merchant", r -> {
            JSONObject mct = st.get("pingan_merchant", 0, r.need("mct_no"));
            if (mct == null) throw Req.fail(400, "商户不存在");
            return onboardView(r, mct);
        });
        m.put("pingan-check/shop", r -> {
            JSONObject s = st.get("pingan_shop", 0, r.need("shop_no"));
            if (s == null) throw Req.fail(400, "门店不存在");
            return onboardView(r, s);
        });
        m.put("pingan-check/save-merchant", r -> {
            JSONObject mct = r.has("mct_no") ? st.get("pingan_merchant", 0, r.s("mct_no")) : null;
            if (mct == null) mct = st.add("pingan_merchant", 0, o("mct_no", "M" + (100000 + st.next("pingan_merchant")),
                    "shop_id", r.shop, "status", "0", "remark", "审核中"));
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                if (!e.getKey().equals("token") && !e.getKey().equals("api_version") && !e.getKey().equals("mct_no")) mct.put(e.getKey(), e.getValue());
            }
            mct.put("upd_time", String.valueOf(r.now()));
            return o("mct_no", mct.get("mct_no"));
        });
        m.put("pingan-check/save-shop", r -> {
            if (st.get("pingan_merchant", 0, r.need("mct_no")) == null) throw Req.fail(400, "商户不存在");
            JSONObject s = r.has("shop_no") ? st.get("pingan_shop", 0, r.s("shop_no")) : null;
            if (s == null) s = st.add("pingan_shop", 0, o("shop_no", "S" + (100000 + st.next("pingan_shop")), "status", "0", "remark", "审核中"));
            for (String k : new String[]{"shop_full_name", "cityid", "address", "tel", "pic1", "pic2", "pic3", "mct_no"}) {
                if (r.has(k)) s.put(k, r.s(k));
            }
            s.put("shop_name", s.get("shop_full_name"));
            s.put("upd_time", String.valueOf(r.now()));
            return o("shop_no", s.get("shop_no"));
        });
        m.put("pingan-check/upload-image", r -> {
            Req.Upload up = upload(r);
            String path = srv.save("pingan", up);
            return o("local_file", o("file_name", path.substring(path.lastIndexOf('/') + 1), "save_path", path,
                    "file_size", up.data.length, "read_url", r.url(path)));
        });
    }

    // ---------------------------------------------------------------- sessions and accounts

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object login(Req r) {
        JSONObject u = st.find("user", 0, "account", r.need("account"));
        if (u == null || !u.getString("password").equalsIgnoreCase(r.need("password"))) throw Req.fail(400, "账号或密码错误");
        List<JSONObject> shops = userShops(u, false);
        if (shops.isEmpty()) throw Req.fail(400, "该账号没有可用的店铺");
        JSONObject shop = shops.get(0);
        for (JSONObject s : shops) if (same(s.get("shop_id"), u.get("last_shop_id"))) shop = s;
        String token = srv.issue(u.getIntValue("user_id"), shop.getIntValue("shop_id"));
        JSONObject data = shopView(r, shop);
        data.put("token", token);
        for (String k : new String[]{"account", "password", "user_id", "role_id", "user_name", "mobile", "sms_check"}) data.put(k, u.get(k));
        JSONObject role = st.get("role", 0, u.get("role_id"));
        data.put("role_name", role == null ? "超级管理员" : role.get("role_name"));
        data.put("push_payload", push(u, shop.getIntValue("shop_id")));
        data.put("is_new", 0);
        r.msg = "登录成功";
        return data;
    }

    private Object sendCode(Req r) {
        JSONObject u = r.user != null ? r.user : st.find("user", 0, "account", r.need("account"));
        if (u == null) throw Req.fail(400, "账号不存在");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(u.get("user_id"), code);
        System.out.println("backend: SMS code for " + u.getString("mobile") + " is " + code);
        r.msg = "验证码已发送";
        return null;
    }

    String code(String account) {
        JSONObject u = st.find("user", 0, "account", account);
        return u == null ? null : codes.get(u.get("user_id"));
    }

    private static JSONObject push(JSONObject u, int shop) {
        JSONArray target = new JSONArray();
        target.add("shop_" + shop);
        return o("alias", "user_" + u.get("user_id"), "target", target);
    }

    /** The permission tree, checked as the user's role allows (the super admin, role "0", has every one). */
    private Object authList(Req r) {
        String roleId = r.user.getString("role_id");
        JSONObject role = st.get("role", 0, roleId);
        List<?> allowed = role == null ? null : role.getJSONArray("auths");
        boolean all = "0".equals(roleId) || role == null;
        JSONArray out = new JSONArray();
        for (Object o : st.ref.getJSONArray("auth")) {
            JSONObject mod = Store.copy((JSONObject) o);
            mod.put("checked", all || allowed.contains(mod.getString("name")));
            JSONArray kids = new JSONArray();
            for (Object c : mod.getJSONArray("childList")) {
                JSONObject k = Store.copy((JSONObject) c);
                k.put("checked", all || allowed.contains(k.getString("name")));
                kids.add(k);
            }
            mod.put("childList", kids);
            out.add(mod);
        }
        return out;
    }

    private JSONObject appset(Req r) {
        JSONObject a = st.get("appset", r.shop, r.shop);
        // sound_name is the label the app shows and sends (its music_label array), not the file name
        return a != null ? a : st.add("appset", r.shop, o("shop_id", r.shop, "sound_name", "默认提示音", "allow_multi_device", 1));
    }

    private static Req.Upload upload(Req r) {
        Req.Upload up = r.files.get("image");
        if (up == null && !r.files.isEmpty()) up = r.files.values().iterator().next();
        if (up == null || up.data.length == 0) throw Req.fail(400, "请选择图片");
        return up;
    }

    // ---------------------------------------------------------------- shops

    /** The shops on the user's account, with or without the deleted ones. */
    /** The user's single shops (in use, or with the deleted ones too). */
    List<JSONObject> userShops(JSONObject u, boolean withDeleted) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : st.list("shop", 0)) {
            if (mine(u, s.getIntValue("shop_id")) && !isHead(s) && (withDeleted || s.getIntValue("is_delete") == 0)) out.add(s);
        }
        return out;
    }

    /** The head shops of the user's chains. */
    List<JSONObject> headShops(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : st.list("shop", 0)) if (mine(u, s.getIntValue("shop_id")) && isHead(s)) out.add(s);
        return out;
    }

    static boolean isHead(JSONObject shop) {
        return shop.getIntValue("is_head_shop") == 1 || shop.getIntValue("shop_type") == 3;
    }

    /** True when the request is made at a head shop: it then answers for the whole chain. */
    boolean atHead(Req r) {
        JSONObject s = st.get("shop", 0, r.shop);
        return s != null && isHead(s);
    }

    /** The shops a request answers for: at a head shop the chain's single shops in use, else its own shop. */
    List<Integer> scope(Req r) {
        List<Integer> out = new ArrayList<>();
        if (atHead(r)) for (JSONObject s : userShops(r.user, false)) out.add(s.getIntValue("shop_id"));
        else out.add(r.shop);
        return out;
    }

    /** The record of the kind and id in one of the shops the request answers for (its shop_id names that shop), or null. */
    JSONObject held(Req r, String kind, Object id) {
        for (int shop : scope(r)) {
            JSONObject rec = st.get(kind, shop, id);
            if (rec != null) return rec;
        }
        return null;
    }

    static boolean mine(JSONObject u, Object shopId) {
        JSONArray ids = u.getJSONArray("shop_ids");
        if (ids != null) for (Object id : ids) if (same(id, shopId)) return true;
        return false;
    }

    /** The shop named by shop_id (one of the user's), else the session's shop. */
    private JSONObject shopOf(Req r) {
        Object id = r.has("shop_id") ? r.s("shop_id") : r.shop;
        JSONObject s = st.get("shop", 0, id);
        if (s == null || !mine(r.user, id)) throw Req.fail(400, "店铺不存在");
        return s;
    }

    String shopName(int shop) {
        JSONObject s = st.get("shop", 0, shop);
        return s == null ? null : s.getString("shop_name");
    }

    static JSONObject shopView(Req r, JSONObject s) {
        JSONObject v = Store.copy(s, "open_id", "open_key");
        String logo = s.getString("shop_logo_path");
        // a shop without a logo has an empty address (the shop lists read it as text)
        v.put("shop_logo", logo == null ? "" : r.url(logo));
        v.put("logo", r.url(logo));
        return v;
    }

    /** A shop with a web shop gets its QR code: an image of the web shop's address, made once and kept with the uploads. */
    private JSONObject withQrcode(Req r, JSONObject v) throws Exception {
        if (v.getIntValue("is_online") != 1) return v;
        String rel = "qrcode/" + v.get("shop_id") + ".png";
        java.nio.file.Path f = srv.uploads.resolve(rel);
        if (!java.nio.file.Files.exists(f)) {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    r.base + "/online/shop/" + v.get("shop_id"), com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
            java.nio.file.Files.createDirectories(f.getParent());
            javax.imageio.ImageIO.write(img, "png", f.toFile());
        }
        v.put("online_qrcode", r.url(rel));
        return v;
    }

    private List<JSONObject> views(Req r, List<JSONObject> shops) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : shops) {
            JSONObject v = month(shopView(r, s));
            v.put("sku", st.list("goods", s.getIntValue("shop_id")).size());
            out.add(v);
        }
        return out;
    }

    /** Adds the shop's sales and profit since the first of the month, as the reports count them. */
    private JSONObject month(JSONObject v) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = dayStart(c.getTimeInMillis() / 1000);
        List<JSONObject> sales = new ArrayList<>();
        for (JSONObject x : st.list("sale", v.getIntValue("shop_id"))) if (Store.t(x, "create_time") >= month) sales.add(x);
        double[] t = ReportApi.sums(sales);
        v.put("total_amount", Store.r2(t[0]));
        v.put("profit_amount", Store.r2(t[2]));
        return v;
    }

    private Object shopCount(Req r) {
        int inUse = 0, deleted = 0, trial = 0, free = 0, added = 0;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = dayStart(c.getTimeInMillis() / 1000);
        for (JSONObject s : userShops(r.user, true)) {
            if (s.getIntValue("is_delete") == 1) deleted++;
            else if (s.getIntValue("is_on_trial") == 1) trial++;
            else if (s.getIntValue("shop_type") == 2) free++;
            else inUse++;
            if (Store.t(s, "create_time") >= month) added++;
        }
        return o("shop_num", inUse + trial + free, "shop_num_deleted", deleted, "shop_num_standard", inUse,
                "shop_num_standard_trial", trial, "shop_num_free", free, "increase_num", added);
    }

    private Object shopScore(Req r) {
        List<JSONObject> cs = st.list("comment", shopOf(r).getIntValue("shop_id"));
        double total = 0;
        int[] goods = new int[3], speed = new int[3], service = new int[3];
        for (JSONObject c : cs) {
            total += (n(c, "goods_score") + n(c, "service_score") + n(c, "speed_score")) / 3;
            goods[grade(n(c, "goods_score"))]++;
            speed[grade(n(c, "speed_score"))]++;
            service[grade(n(c, "service_score"))]++;
        }
        return o("online_score", cs.isEmpty() ? 5 : Store.r2(total / cs.size()), "goods_score", percents(goods, cs.size()),
                "speed_score", percents(speed, cs.size()), "service_score", percents(service, cs.size()));
    }

    private static int grade(double score) {
        return score >= 4 ? 0 : score >= 3 ? 1 : 2;
    }

    private static JSONArray percents(int[] counts, int total) {
        JSONArray a = new JSONArray();
        for (int c : counts) a.add(total == 0 ? 0 : Store.r2(c * 100.0 / total));
        return a;
    }

    private JSONObject staffView(Req r, JSONObject u) {
        JSONObject role = st.get("role", 0, u.get("role_id"));
        double money = 0;
        int orders = 0;
        long last = 0;
        for (int shop : scope(r)) for (JSONObject s : st.list("sale", shop)) {
            if (!same(s.get("user_id"), u.get("user_id"))) continue;
            money += n(s, "amount");
            orders++;
            last = Math.max(last, Store.t(s, "create_time"));
        }
        JSONArray group = new JSONArray();
        for (JSONObject s : userShops(u, false)) group.add(shopView(r, s));
        return o("user_id", u.get("user_id"), "account", u.get("account"), "user_name", u.get("user_name"),
                "user_mobile", u.get("user_mobile"), "user_avatar", r.url(u.getString("user_avatar_img")), "role_id", u.get("role_id"),
                "role_name", role == null ? "超级管理员" : role.get("role_name"), "last_time", last,
                "total_cash_money", Store.r2(money), "total_order_number", orders, "shop_group", group);
    }

    // ---------------------------------------------------------------- addresses, wallet, onboarding

    private Object saveAddress(Req r, Integer id) {
        String[] need = {"contact_name", "contact_phone", "address"};
        for (String k : need) r.need(k);
        JSONObject a = id == null || id == 0 ? st.add("address", r.shop, o()) : st.get("address", r.shop, id);
        if (a == null) throw Req.fail(400, "地址不存在");
        for (String k : need) a.put(k, r.s(k));
        copyParams(r, a, "province", "city", "area");
        JSONObject shop = st.get("shop", 0, r.shop);
        a.put("shipping_name", a.get("contact_name"));
        a.put("shipping_mobile", a.get("contact_phone"));
        a.put("shipping_address", a.get("address"));
        a.put("shipping_shop_name", shop.get("shop_name"));
        defaultAddress(r, a);
        return Store.copy(a, "shop_id");
    }

    /** The first address, or one saved as default, becomes the only default. */
    private void defaultAddress(Req r, JSONObject a) {
        List<JSONObject> all = st.list("address", r.shop);
        if (a.getIntValue("is_default") == 1 || all.size() == 1) {
            for (JSONObject o : all) o.put("is_default", o == a ? 1 : 0);
        } else if (!a.containsKey("is_default")) {
            a.put("is_default", 0);
        }
    }

    /** Fills province, city and area names from their ids. */
    private void regionNames(JSONObject rec) {
        for (Object p : st.ref.getJSONArray("region")) {
            JSONObject prov = (JSONObject) p;
            if (!same(prov.get("province_id"), rec.get("province_id"))) continue;
            rec.put("province", prov.get("province"));
            for (Object c : prov.getJSONArray("sub")) {
                JSONObject city = (JSONObject) c;
                if (!same(city.get("city_id"), rec.get("city_id"))) continue;
                rec.put("city", city.get("city"));
                for (Object a : city.getJSONArray("sub")) {
                    if (same(((JSONObject) a).get("area_id"), rec.get("area_id"))) rec.put("area", ((JSONObject) a).get("area"));
                }
            }
        }
    }

    JSONObject wallet(int shop) {
        JSONObject w = st.get("wallet", shop, shop);
        return w != null ? w : st.add("wallet", shop, o("shop_id", shop, "amount", 0, "lock_amount", 0, "total_amount", 0));
    }

    private static JSONObject onboardView(Req r, JSONObject rec) {
        JSONObject v = Store.copy(rec);
        for (String k : new String[]{"bl_pic", "boss_positive", "boss_back", "pic1", "pic2", "pic3"}) {
            if (rec.getString(k) != null) v.put(k + "_full", r.url(rec.getString(k)));
        }
        return v;
    }

    /** Copies form fields into a record: ids and amounts as numbers, everything else (codes, phones...) as text. */
    static void copyParams(Req r, JSONObject into, String... keys) {
        for (String k : keys) {
            if (!r.p.containsKey(k)) continue;
            String v = r.s(k);
            Object val = v;
            if (v != null && k.endsWith("_id") && v.matches("[1-9]\\d{0,9}")) val = Long.valueOf(v);
            else if (v != null && v.matches("-?\\d+(\\.\\d+)?") && k.matches("is_.*|.*price|.*cost|.*score|inventory.*|.*amount|activity_type"
                    + "|sex|.*_life|.*_distance|allow_multi_device")) val = Store.num(Double.parseDouble(v));
            into.put(k, val);
        }
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }
}
