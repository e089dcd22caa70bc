// Stand-in for the app's backend: the route table. Each path of the app's API interfaces (LoginApi, UserInfoApi,
// RecoveryApi, SlipcaseHomeApi, ShoppingCartApi, MyBuyApi, GroupInfoApi, NoteApi and Baidu OCR) with its handler.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import standin.server.StandInServer.Raw;
import standin.server.StandInServer.Req;
import standin.server.Store.*;

final class Api {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final Store s;
    private final Map<String, Handler> routes = new HashMap<>();
    private String ocrLangs;

    Api(Store s) {
        this.s = s;
        login(); user(); recovery(); home(); cart(); orders(); group(); notes(); ocr();
    }

    Handler route(String path) { return routes.get(path); }

    private void on(String path, Handler h) { routes.put(path, h); }

    // ---- JSON helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String money(long cents) { return Store.money(cents); }

    static String date(long ms) { return Store.date(ms); }

    /** The paging object the screens read (Laravel shape). */
    static <T> Map<String, Object> pager(Req r, List<T> all, Function<T, Object> f) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("page_size", 10));
        int total = all.size(), last = Math.max(1, (total + size - 1) / size);
        int from = Math.min(total, (page - 1) * size), to = Math.min(total, from + size);
        List<Object> data = new ArrayList<>();
        for (int i = from; i < to; i++) data.add(f.apply(all.get(i)));
        return m("current_page", page, "per_page", String.valueOf(size), "last_page", last,
                "from", data.isEmpty() ? 0 : from + 1, "to", data.isEmpty() ? total : to, "total", total, "data", data);
    }

    static String much(long disc, long price) {
        if (price <= 0) return "10";
        return BigDecimal.valueOf(disc * 10).divide(BigDecimal.valueOf(price), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static JsonArray jsonArray(String text) {
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonArray()) throw new Fail("参数有误");
        return e.getAsJsonArray();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    String upload(StandInServer.FilePart f) {
        String type = f.type;
        if (f.bytes.length > 3 && (f.bytes[0] & 0xff) == 0x89 && f.bytes[1] == 'P') type = "image/png";
        else if (f.bytes.length > 2 && (f.bytes[0] & 0xff) == 0xFF && (f.bytes[1] & 0xff) == 0xD8) type = "image/jpeg";
        else if (type == null || type.startsWith("multipart")) type = "application/octet-stream";
        String ext = type.equals("image/png") ? ".png" : type.equals("image/jpeg") ? ".jpg" : "";
        return s.saveUpload(f.bytes, type, ext);
    }

    // ---- views of records ----

    Map<String, Object> loginBean(Req r, User u, String token) {
        return m("uid", u.uid, "user_id", u.id, "username", u.username, "mobile", u.mobile, "headimgurl", r.url(u.headimg),
                "gender", u.gender, "status", u.status, "user_access_token", token,
                "user_access_token_expire", (int) (System.currentTimeMillis() / 1000 + 30 * 86400));
    }

    Map<String, Object> bookInfo(Req r, Book b) {
        Variant v = s.mainVariant(b.id);
        long disc = v == null ? b.price : v.discountPrice;
        return m("id", b.id, "book_id", b.id, "book_name", b.name, "author_name", b.author, "image", r.url(b.image),
                "book_pic", r.url(b.image), "intro", b.intro, "price", money(b.price), "discount_price", money(disc),
                "book_currency", money(v == null ? 0 : v.bookCurrency), "much_discount", much(disc, b.price),
                "publisher", b.publisher, "press", b.publisher, "pubdate", b.pubdate, "publish_year", b.pubdate, "isbn", b.isbn,
                "recovery_price", money(b.recoveryPrice), "recovery_currency", money(Math.round(b.recoveryPrice * 1.2)),
                "stock_num_id", v == null ? 0 : v.id, "total", notesCount(r, b.id), "recommend", "");
    }

    int notesCount(Req r, long bookId) {
        User u = r.userOpt();
        return u == null ? 0 : s.notesOf(u.id, bookId).size();
    }

    List<Book> catalogue(long typeId) {
        List<Book> l = new ArrayList<>();
        for (Book b : s.books.values()) if (b.ownerId == 0 && s.inCategory(b, typeId)) l.add(b);
        return l;
    }

    Map<String, Object> bookDetail(Req r, Book b, long variantId) {
        User u = r.userOpt();
        Map<String, Object> m = bookInfo(r, b);
        List<Variant> vs = s.variantsOf(b.id);
        Variant v = vs.stream().filter(x -> x.id == variantId).findFirst().orElse(s.mainVariant(b.id));
        Variant pinV = vs.stream().filter(x -> x.pinPrice > 0).findFirst().orElse(null);
        if (v != null) {
            m.put("stock_num_id", v.id); m.put("discount_price", money(v.discountPrice));
            m.put("book_currency", money(v.bookCurrency)); m.put("much_discount", much(v.discountPrice, b.price));
        }
        m.put("pin_price", money(pinV == null ? 0 : pinV.pinPrice));
        m.put("pin_stock_num_id", pinV == null ? 0 : pinV.id);
        m.put("status", vs.stream().anyMatch(x -> x.num > 0) ? 1 : 2);
        m.put("collect", u != null && s.collectionOf(u.id).contains(b.id) ? 1 : 0);
        m.put("subscribe", u != null && s.subscriptionsOf(u.id).contains(b.id) ? 1 : 0);
        long cartId = 0;
        if (u != null) for (CartItem c : s.cartOf(u.id)) if (s.variants.get(c.variantId).bookId == b.id) cartId = c.id;
        m.put("shop_cart_id", cartId);
        List<Object> open = new ArrayList<>(), history = new ArrayList<>();
        for (Pin p : s.pins.values()) {
            if (p.bookId != b.id) continue;
            User i = s.users.get(p.initiatorId);
            if (p.status == 1) {
                open.add(m("logs_id", p.id, "pin_logs_id", p.id, "stock_num_id", p.variantId, "username", i.username,
                        "headimgurl", r.url(i.headimg), "created_at", date(p.createdAt)));
            } else if (p.status == 2) {
                User j = s.users.get(p.joinerId);
                history.add(m("username", j.username, "headimgurl", r.url(j.headimg),
                        "minute", (int) ((System.currentTimeMillis() - p.doneAt) / 60_000)));
            }
        }
        m.put("pin_logs", open); m.put("history_logs", history);
        return m;
    }

    Map<String, Object> choiceGoods(Req r, Variant v) {
        Book b = s.book(v.bookId);
        double ratio = b.price <= 0 ? 1 : Math.round(v.discountPrice * 100.0 / b.price) / 100.0;
        return m("id", String.valueOf(b.id), "stock_num_id", v.id, "stock_num_type_id", v.typeId, "book_name", b.name,
                "author_name", b.author, "image", r.url(b.image), "price", money(b.price), "discount_price", money(v.discountPrice),
                "book_currency", money(v.bookCurrency), "discount_price_ratio", ratio, "currency_ratio", s.currencyRatio,
                "top_type_name", v.topName, "son_type_name", v.sonName, "stock_num_status", v.num > 0 ? 1 : 0, "num", v.num,
                "pin_price", money(v.pinPrice));
    }

    Map<String, Object> cartJson(Req r, CartItem c) {
        Variant v = s.variants.get(c.variantId); Book b = s.book(v.bookId);
        return m("shop_cart_id", c.id, "book_id", String.valueOf(b.id), "book_name", b.name, "author_name", b.author,
                "image", r.url(b.image), "price", money(b.price), "discount_price", money(v.discountPrice),
                "book_currency", money(v.bookCurrency), "shop_num", c.num, "top_type_name", v.topName, "son_type_name", v.sonName,
                "stock_num_type_id", v.typeId, "stock_num_id", v.id, "stock_status", v.num > 0 && v.num >= c.num ? 1 : 0);
    }

    Map<String, Object> pinJson(Req r, Pin p) {
        User i = s.users.get(p.initiatorId), j = p.joinerId == 0 ? null : s.users.get(p.joinerId);
        return m("pin_logs_id", p.id, "logs_id", p.id, "stock_num_id", p.variantId, "created_at", date(p.createdAt),
                "status", p.status, "i_username", i.username, "i_headimgurl", r.url(i.headimg),
                "j_username", j == null ? "" : j.username, "j_headimgurl", j == null ? "" : r.url(j.headimg));
    }

    Map<String, Object> orderJson(Req r, Order o) {
        List<Object> goods = new ArrayList<>();
        for (OrderLine l : o.lines) {
            goods.add(m("book_id", l.bookId, "stock_num_id", l.variantId, "book_name", l.name, "author_name", l.author,
                    "image", r.url(l.image), "discount_price", money(l.discountPrice), "book_currency", money(l.bookCurrency),
                    "buy_number", l.num, "top_type_name", l.top, "son_type_name", l.son));
        }
        Pin p = o.pinId == 0 ? null : s.pins.get(o.pinId);
        Map<String, Object> m = m("id", o.id, "order_number", o.number, "order_status", o.orderStatus, "pay_status", o.payStatus,
                "pay_type", o.payType, "price", money(o.price), "currency", money(o.currency), "book_price", money(o.bookPrice),
                "freight_price", money(o.freight), "addressee", o.addressee, "mobile", o.mobile, "region", o.region,
                "detail_address", o.detailAddress, "message", o.message, "express_number", o.express,
                "created_at", date(o.createdAt), "pay_time", date(o.paidAt), "send_time", date(o.sendAt),
                "is_pin", o.pin ? 1 : 0, "pin_logs_id", o.pinId,
                "pin_logs_create_time", p != null && p.status == 1 ? date(p.createdAt) : "", "goods", goods);
        if (p != null) m.put("pin_logs", pinJson(r, p));
        return m;
    }

    Map<String, Object> recoveryJson(Req r, Recovery x) {
        List<Object> books = new ArrayList<>();
        for (RecoveryLine l : x.lines) {
            books.add(m("book_id", l.bookId, "book_name", l.name, "image", r.url(l.image), "author_name", l.author, "isbn", l.isbn,
                    "recovery_price", money(l.price), "recovery_currency", money(l.currency), "activity_id", l.activityId,
                    "type", l.type, "remark", l.remark));
        }
        return m("id", x.id, "recovery_number", x.number, "status", x.status, "recovery_type", x.recoveryType, "type", x.type,
                "cashback", x.cashback, "message", x.message, "express_number", x.express, "created_at", date(x.createdAt),
                "send_time", date(x.sendAt), "finish_time", date(x.finishAt), "estimate_price", money(x.estimatePrice),
                "estimate_income", money(x.estimateIncome), "actual_price", money(x.actualPrice), "actual_income", money(x.actualIncome),
                "sender_name", x.senderName, "mobile", x.mobile, "province", x.province, "city", x.city, "area", x.area,
                "street", x.street, "detail_address", x.detail, "date", x.date, "time_slot", x.timeSlot,
                "send_back_price", money(x.sendBackFee), "back_express_number", x.backExpress, "book", books);
    }

    static Map<String, Object> addressJson(Address a) {
        return m("id", a.id, "addressee", a.addressee, "mobile", a.mobile, "province", a.province, "city", a.city, "area", a.area,
                "street", a.street, "detail_address", a.detail, "type", a.type);
    }

    /** What the pay screen reads: order_id always, then nothing (balance), WeChat's PayReq fields, or Alipay's order string. */
    Map<String, Object> payObject(String key, long id, int payType, String number, long amount) {
        Map<String, Object> m = m(key, id, "pay_type", payType);
        if (payType == 0) {
            m.put("pay_status", 2);
        } else if (payType == 1) {
            // These are a fixed appid and partnerid with a random prepayid and sign, not an order
            // created through WeChat Pay, so the WeChat SDK cannot finish a payment with them.
            // With WeChat Pay itself, prepayid comes from WeChat's unified order call and every
            // field is signed with the merchant key.
            m.put("appid", "wxstandin00000000"); m.put("partnerid", "1900000000"); m.put("prepayid", "wx" + s.randomHex(28));
            m.put("noncestr", s.randomHex(32)); m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("package", "Sign=WXPay"); m.put("sign", s.randomHex(32).toUpperCase());
        } else {
            // The app_id is fixed and the sign is random, so Alipay rejects this order string.
            // Alipay accepts only an order string signed with the merchant's private key, which it
            // checks before paying.
            m.put("pay", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + number + "&total_amount=" + money(amount)
                    + "&subject=%E4%B9%A6%E5%8C%A3%E8%AE%A2%E5%8D%95&sign=" + s.randomHex(32));
        }
        return m;
    }

    // ---- LoginApi ----

    private void login() {
        on("/api/get/captcha", r -> {
            String mobile = r.need("mobile");
            String code = s.issueCaptcha(mobile);
            // The code is only printed on the server console and no text message is sent, whereas
            // a backend serving the app texts it to the phone; read it from the console output.
            System.out.println("[stand-in server] SMS captcha for " + mobile + ": " + code);
            return m();
        });
        on("/api/user/login", r -> {
            Object[] ut = s.loginBySms(r.need("mobile"), r.s("captcha"));
            return loginBean(r, (User) ut[0], (String) ut[1]);
        });
        on("/api/user/onekey/get/mobile", r -> {
            String mobile = s.resolveOneKeyToken(r.s("token"));
            return m("data", m("mobile", mobile), "mobile", mobile);
        });
        on("/api/user/onekey/login", r -> {
            Object[] ut = s.loginOneKey(r.need("mobile"));
            return loginBean(r, (User) ut[0], (String) ut[1]);
        });
        on("/api/user/account/check", r -> {
            User u = s.userByMobile(r.need("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            return u.status == 1 ? "1" : "0";
        });
        on("/api/user/account/recovery", r -> { s.recoverAccount(r.need("mobile")); return m(); });
    }

    // ---- UserInfoApi ----

    private void user() {
        on("/api/user/wallet", r -> {
            User u = r.user();
            long cashIn = 0, cashOut = 0, coinIn = 0, coinOut = 0;
            List<Txn> mine = new ArrayList<>();
            for (Txn t : s.txns) {
                if (t.userId != u.id) continue;
                mine.add(0, t);
                if (t.status == 1) { cashIn += t.price; coinIn += t.currency; } else { cashOut += t.price; coinOut += t.currency; }
            }
            Withdrawal w = s.lastWithdrawal(u.id);
            return m("surplus_currency", money(u.coins), "surplus_price", money(u.cash), "total_income", money(coinIn),
                    "total_income_price", money(cashIn), "total_expend", money(coinOut), "total_expend_price", money(cashOut),
                    "take_status", w == null ? "" : String.valueOf(w.status), "take_remarks", w == null ? "" : w.remarks,
                    "take_type", w != null && w.status == 3 ? "1" : "0", "alipay_account", u.alipayAccount,
                    "info", pager(r, mine, t -> m("id", t.id, "type", t.type, "status", t.status, "price", money(t.price),
                            "currency", money(t.currency), "remarks", t.remarks, "created_at", date(t.createdAt))));
        });
        Handler surplus = r -> { User u = r.user(); return m("surplus_currency", money(u.coins), "surplus_price", money(u.cash)); };
        on("/api/user/surplus/currency", surplus);
        on("/api/book/guess/like", r -> {
            User u = r.userOpt();
            Set<Long> skip = new HashSet<>();
            if (u != null) {
                skip.addAll(s.collectionOf(u.id));
                for (CartItem c : s.cartOf(u.id)) skip.add(s.variants.get(c.variantId).bookId);
            }
            List<Book> l = new ArrayList<>();
            for (Book b : catalogue(0)) if (!skip.contains(b.id) && s.variantsOf(b.id).stream().anyMatch(v -> v.num > 0)) l.add(b);
            l.sort((a, b) -> a.searchCount != b.searchCount ? b.searchCount - a.searchCount : Long.compare(a.id, b.id));
            return pager(r, l, b -> bookInfo(r, b));
        });
        on("/api/library/special/recommend/detail", r -> {
            Special sp = s.specials.get(r.id("id"));
            if (sp == null) throw new Fail("专题不存在");
            List<Book> l = new ArrayList<>();
            for (long id : sp.bookIds) l.add(s.book(id));
            Book c = s.book(sp.contentBookId != 0 ? sp.contentBookId : sp.bookIds.get(0));
            return m("info", m("id", sp.id, "title", sp.title, "image", r.url(sp.image), "introduce", sp.introduce, "recommend_name", sp.name),
                    "book", pager(r, l, b -> bookInfo(r, b)),
                    "content", m("book_id", String.valueOf(c.id), "book_name", c.name, "author_name", c.author, "image", r.url(c.image),
                            "price", money(c.price), "content", sp.contentText));
        });
        on("/api/user/take/surplus/price", r -> {
            Withdrawal w = s.withdraw(r.user(), r.need("price"));
            return m("id", w.id, "price", money(w.amount), "take_status", String.valueOf(w.status));
        });
        on("/api/past/push", r -> {
            List<Special> l = new ArrayList<>(s.specials.values());
            l.sort((a, b) -> Long.compare(b.pushedAt, a.pushedAt));
            return pager(r, l, sp -> m("special_recommend_id", sp.id, "id", sp.id, "recommend_name", sp.name, "title", sp.title,
                    "image", r.url(sp.image), "introduce", sp.introduce, "type", sp.type, "created_at", date(sp.pushedAt)));
        });
        on("/api/user/info/edit", r -> {
            User u = r.user();
            StandInServer.FilePart f = r.file("img");
            if (f != null && f.bytes.length > 0) u.headimg = upload(f);
            else if (!r.s("img").isEmpty()) u.headimg = r.s("img");
            if (!r.s("username").isEmpty()) u.username = r.s("username");
            if (!r.s("gender").isEmpty()) u.gender = r.i("gender", u.gender);
            return m("headimgurl", r.url(u.headimg), "username", u.username, "gender", u.gender, "mobile", u.mobile, "uid", u.uid);
        });
        on("/api/user/alipay/account/info", r -> { User u = r.user(); return m("alipay_account", u.alipayAccount, "alipay_name", u.alipayName); });
        on("/api/user/alipay/account/add", r -> {
            User u = r.user();
            u.alipayAccount = r.need("account"); u.alipayName = r.need("username");
            return m("alipay_account", u.alipayAccount, "alipay_name", u.alipayName);
        });
        on("/api/user/alipay/account/remove", r -> { User u = r.user(); u.alipayAccount = ""; u.alipayName = ""; return m(); });
        on("/api/user/book/collect/list", r -> {
            User u = r.user();
            List<Long> ids = new ArrayList<>(s.collectionOf(u.id));
            Collections.reverse(ids);
            return pager(r, ids, id -> bookInfo(r, s.book(id)));
        });
        on("/api/user/book/collect/add", r -> {
            User u = r.user();
            for (long id : r.ids("ids")) { s.book(id); s.collectionOf(u.id).add(id); }
            return m();
        });
        on("/api/user/book/collect/remove", r -> {
            User u = r.user();
            s.collectionOf(u.id).removeAll(r.ids("book_ids"));
            return m();
        });
        on("/api/user/account/cancel", r -> { s.cancelAccount(r.user(), r.need("captcha")); return m(); });
        on("/api/user/book/subscribe/add", r -> { User u = r.user(); s.subscriptionsOf(u.id).add(s.book(r.id("id")).id); return m(); });
        on("/api/user/book/subscribe/remove", r -> { User u = r.user(); s.subscriptionsOf(u.id).remove(r.id("id")); return m(); });
        on("/api/recovery/subscribe/add", r -> { User u = r.user(); s.subscriptionsOf(u.id).add(s.book(r.id("id")).id); return m(); });
    }

    // ---- RecoveryApi ----

    private void recovery() {
        on("/api/recovery/search/book", r -> {
            Book b = s.bookByIsbn(r.need("isbn"));
            if (b == null) throw new Fail("未找到该书籍，暂不回收");
            long[] pr = s.recoveryPrice(b, r.s("activity_id"));
            return m("book_id", String.valueOf(b.id), "book_name", b.name, "isbn", b.isbn, "image", r.url(b.image),
                    "author_name", b.author, "price", money(b.price), "recovery_price", money(pr[0]),
                    "recovery_currency", money(pr[1]), "activity_id", r.s("activity_id"));
        });
        on("/api/user/receive/address/list", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Address a : s.addresses.values()) if (a.userId == u.id) l.add("1".equals(a.type) ? 0 : l.size(), addressJson(a));
            return l;
        });
        on("/api/user/receive/address/create", r -> m("id", s.saveAddress(r.user(), null, r.p).id));
        on("/api/user/receive/address/detail", r -> addressJson(s.address(r.user().id, r.id("id"))));
        on("/api/user/receive/address/edit", r -> {
            User u = r.user();
            return addressJson(s.saveAddress(u, s.address(u.id, r.id("id")), r.p));
        });
        on("/api/user/receive/address/del", r -> { User u = r.user(); s.addresses.remove(s.address(u.id, r.id("id")).id); return m(); });
        on("/api/city", r -> {
            long parent = r.s("assId").isEmpty() ? 0 : r.id("assId");
            List<Object> l = new ArrayList<>();
            for (Region g : s.regions.values()) if (g.parentId == parent) l.add(m("assId", String.valueOf(g.id), "assDis", g.name));
            return l;
        });
        on("/api/logistics/info", r -> {
            List<Event> events = new ArrayList<>(s.logistics.getOrDefault(r.s("express_number"), Collections.emptyList()));
            Collections.reverse(events);
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < events.size(); i++) {
                Event e = events.get(i);
                l.add(m("opeName", "书匣物流", "waybillCode", r.s("express_number"), "opeTitle", e.title, "opeRemark", e.remark, "opeTime", date(e.time), "isFirst", i == 0, "isLast", i == events.size() - 1));
            }
            return l;
        });
        on("/api/recovery/cause/list", r -> new ArrayList<>(s.causes));
        on("/api/recovery/place/order/list", r -> {
            User u = r.user();
            List<Recovery> l = new ArrayList<>();
            for (Recovery x : s.recoveries.values()) if (x.userId == u.id && !x.deleted) l.add(0, x);
            return pager(r, l, x -> recoveryJson(r, x));
        });
        on("/api/recovery/order/detail", r -> recoveryJson(r, s.recovery(r.user().id, r.id("recovery_id"))));
        on("/api/recovery/order/edit/express/number", r -> {
            s.editRecoveryExpress(r.user(), r.id("recovery_id"), r.s("express_number"), r.s("message"));
            return m();
        });
        on("/api/recovery/order/remove", r -> { s.removeRecovery(r.user(), r.id("recovery_id")); return m(); });
        on("/api/recovery/book/send/money", r -> m("basic", s.sendBasic, "num", s.sendNum, "charge", s.sendCharge));
        on("/api/recovery/book/send/back", r -> s.quoteSendBack(r.user(), r.id("recovery_id")) / 100.0);
        on("/api/recovery/logistics/address", r -> m("customer", s.warehouseName, "mobile", s.warehouseMobile, "back_address", s.warehouseAddress));
        on("/api/recovery/compute/profit", r -> {
            long price = 0, coins = 0;
            for (String[] ref : bookRefs(r)) {
                long[] pr = s.recoveryPrice(s.book((long) Double.parseDouble(ref[0])), ref[1]);
                price += pr[0]; coins += pr[1];
            }
            return m("recovery_price", money(price), "recovery_currency", money(coins));
        });
        on("/api/recovery/refuse/keyword", r -> {
            if (r.s("isbn").isEmpty()) return s.refuseKeywords;
            User u = r.userOpt();
            s.refuseApplications.add(new String[]{u == null ? "" : String.valueOf(u.id), r.s("isbn"), r.s("remark")});
            return "提交成功";
        });
        on("/api/faq/list", r -> {
            List<Object> l = new ArrayList<>();
            for (Faq f : s.faqs) if (r.s("type").isEmpty() || f.type.equals(r.s("type"))) l.add(m("type", f.type, "title", f.title, "content", f.content));
            return l;
        });
        on("/api/recovery/place/order", r -> String.valueOf(s.placeRecovery(r.user(), bookRefs(r), r.p).id));
        on("/api/reserve/time", r -> {
            List<Object> l = new ArrayList<>();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            for (int d = 1; d <= 3; d++) {
                List<Object> items = new ArrayList<>();
                for (String t : new String[]{"09:00-11:00", "11:00-13:00", "14:00-16:00", "16:00-18:00"}) items.add(m("time_str", t));
                l.add(m("time", f.format(new Date(System.currentTimeMillis() + d * 86400_000L)), "items", items));
            }
            return l;
        });
    }

    /** books=[{"book_id":"7","activity_id":""}] (or the old app's ids=7,8). */
    static List<String[]> bookRefs(Req r) {
        List<String[]> l = new ArrayList<>();
        if (!r.s("books").isEmpty()) {
            for (JsonElement e : jsonArray(r.s("books"))) {
                JsonObject o = e.getAsJsonObject();
                l.add(new String[]{str(o, "book_id"), str(o, "activity_id")});
            }
        } else {
            for (long id : r.ids("ids")) l.add(new String[]{String.valueOf(id), ""});
        }
        return l;
    }

    // ---- SlipcaseHomeApi ----

    private void home() {
        on("/api/search/book", r -> {
            Book b = s.bookByIsbn(r.need("isbn"));
            if (b == null) throw new Fail("未找到该书籍");
            return bookInfo(r, b);
        });
        on("/api/library/special/recommend", r -> {
            List<Object> l = new ArrayList<>();
            for (Special sp : s.specials.values()) l.add(m("id", String.valueOf(sp.id), "recommend_name", sp.name, "image", r.url(sp.image), "type", sp.type));
            return l;
        });
        on("/api/library/book/hot/search", r -> {
            List<Map.Entry<String, Integer>> l = new ArrayList<>(s.hotWords.entrySet());
            l.sort((a, b) -> b.getValue() - a.getValue());
            return pager(r, l, e -> m("search_name", e.getKey()));
        });
        on("/api/recovery/activity/list", r -> {
            List<Object> l = new ArrayList<>();
            for (Activity a : s.activities.values()) {
                l.add(m("id", a.id, "activity_name", a.name, "activity_img", r.url(a.img), "start_date", a.start, "end_date", a.end,
                        "recovery_discount", a.discount, "recovery_num", a.recoveryNum, "activity_status", a.status,
                        "suspend_img", r.url(a.suspendImg), "activity_entr", a.entr));
            }
            return l;
        });
        on("/api/library/book/list", r -> {
            List<Object> types = new ArrayList<>();
            for (Category c : s.categories.values()) if (c.parentId == 0) types.add(m("book_type_id", c.id, "type_name", c.name));
            long type = r.s("book_type_id").isEmpty() ? 0 : r.id("book_type_id");
            // a category below the top level is the category list (SlipcaseNovelBookAdapter), which reads
            // price as the selling price and discount_price as the original one; the home tabs read the reverse
            Category c = s.categories.get(type);
            boolean sub = c != null && c.parentId != 0;
            return m("type", types, "book", pager(r, catalogue(type), b -> {
                Map<String, Object> m = bookInfo(r, b);
                if (sub) m.put("price", m.put("discount_price", m.get("price")));
                return m;
            }));
        });
        on("/api/version", r -> m("type", r.s("type"), "version_name", s.versionName, "version_code", s.versionCode, "url", "", "content", "", "is_force", 0));
        on("/api/library/book/type", r -> tree(0, 3));
        on("/api/library/book/detail", r -> bookDetail(r, s.book(r.id("id")), r.i("stock_num_id", 0)));
        on("/api/choice/goods", r -> {
            List<Object> l = new ArrayList<>();
            for (Variant v : s.variantsOf(s.book(r.id("id")).id)) l.add(choiceGoods(r, v));
            return l;
        });
        on("/api/add/shop/cart", r -> {
            User u = r.user();
            Variant v = s.variant(r.id("stock_num_id"));
            if (v.num <= 0) throw new Fail("该品相暂无库存");
            return m("shop_cart_id", s.addToCart(u.id, v.id, 1).id);
        });
        on("/api/library/book/search", r -> pager(r, s.search(r.s("search_name"), 0, true, true), b -> bookInfo(r, b)));
    }

    List<Object> tree(long parent, int depth) {
        List<Object> l = new ArrayList<>();
        for (Category c : s.categories.values()) {
            if (c.parentId != parent) continue;
            Map<String, Object> m = m("id", c.id, "type_name", c.name);
            if (depth > 1) m.put("son", tree(c.id, depth - 1));
            l.add(m);
        }
        return l;
    }

    // ---- ShoppingCartApi ----

    private void cart() {
        on("/api/shop/cart/list", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (CartItem c : s.cartOf(u.id)) l.add(cartJson(r, c));
            return l;
        });
        on("/api/shop/cart/choice/goods", r -> {
            User u = r.user();
            CartItem c = s.cartItem(u.id, r.id("shop_cart_id"));
            Variant to = s.variant(r.id("stock_num_id"));
            if (to.bookId != s.variants.get(c.variantId).bookId) throw new Fail("商品不匹配");
            for (CartItem o : s.cartOf(u.id)) if (o != c && o.variantId == to.id) { o.num += c.num; s.cart.remove(c.id); return m(); }
            c.variantId = to.id;
            return m();
        });
        on("/api/shop/cart/del", r -> {
            User u = r.user();
            for (long id : r.ids("ids")) s.cart.remove(s.cartItem(u.id, id).id);
            return m();
        });
        on("/api/shop/freight/money", r -> {
            long goods = 0;
            if (!r.s("goods").isEmpty()) {
                User u = r.user();
                for (long[] g : cartLines(r, u, null)) goods += s.variant(g[0]).discountPrice * g[1];
            } else if (!r.s("stock_num_id").isEmpty()) {
                Variant v = s.variant(r.id("stock_num_id"));
                goods = v.pinPrice > 0 ? v.pinPrice : v.discountPrice;
            }
            return m("free", money(s.freeShipping), "postage", money(s.freightFor(goods)), "currency_ratio", s.currencyRatio);
        });
        on("/api/ban/city", r -> m("buy", s.banBuy, "recovery", s.banRecovery));
        on("/api/shop/place/order", r -> {
            User u = r.user();
            List<Long> cartIds = new ArrayList<>();
            Order o = s.placeOrder(u, cartLines(r, u, cartIds), false, r.p, cartIds);
            return payObject("order_id", o.id, o.payType, o.number, o.price);
        });
        on("/api/pin/shop/place/order", r -> {
            User u = r.user();
            Order o = s.placeOrder(u, Collections.singletonList(new long[]{r.id("stock_num_id"), 1}), true, r.p, null);
            return payObject("order_id", o.id, o.payType, o.number, o.price);
        });
        on("/api/order/pay", r -> {
            int payType = Store.parsePayType(r.s("pay_type"));
            Order o = s.pay(r.user(), r.id("order_id"), payType);
            return payObject("order_id", o.id, payType, o.number, o.price);
        });
        on("/api/recovery/book/send/back/pay", r -> {
            int payType = Store.parsePayType(r.s("pay_type"));
            Recovery x = s.paySendBack(r.user(), r.id("recovery_id"), payType, r.p);
            return payObject("recovery_id", x.id, payType, x.number, x.sendBackFee);
        });
        on("/api/add/pin/logs", r -> {
            Pin p = s.pinLog(r.user(), r.i("type", 1), r.i("stock_num_id", 0), r.i("pin_logs_id", 0), r.id("order_id"));
            return m("date", date(p.createdAt), "pin_logs_id", p.id, "status", p.status);
        });
    }

    /** goods=[{"shop_cart_id":1,"number":2}] as (variant, number) lines of this user's cart. */
    List<long[]> cartLines(Req r, User u, List<Long> cartIds) {
        List<long[]> l = new ArrayList<>();
        for (JsonElement e : jsonArray(r.need("goods"))) {
            JsonObject o = e.getAsJsonObject();
            CartItem c = s.cartItem(u.id, (long) Double.parseDouble(str(o, "shop_cart_id")));
            String n = str(o, "number");
            l.add(new long[]{c.variantId, n.isEmpty() ? c.num : (long) Double.parseDouble(n)});
            if (cartIds != null) cartIds.add(c.id);
        }
        return l;
    }

    // ---- MyBuyApi ----

    private void orders() {
        on("/api/order/list", r -> {
            User u = r.user();
            List<Order> l = new ArrayList<>();
            for (Order o : s.orders.values()) if (o.userId == u.id && !o.deleted) l.add(0, o);
            return pager(r, l, o -> orderJson(r, o));
        });
        on("/api/order/detail", r -> orderJson(r, s.order(r.user().id, r.id("order_id"))));
        on("/api/order/manage/list/detail", r -> orderJson(r, s.order(r.user().id, r.id("order_id"))));
        on("/api/order/cancel", r -> { s.cancelOrder(r.user(), r.id("order_id")); return m(); });
        on("/api/order/remove", r -> { s.removeOrder(r.user(), r.id("order_id")); return m(); });
        on("/api/order/confirm/receiving", r -> { s.confirmReceiving(r.user(), r.id("order_id")); return m(); });
        on("/api/order/repeat", r -> { s.repeatOrder(r.user(), r.id("order_id")); return m(); });
    }

    // ---- GroupInfoApi ----

    private void group() {
        on("/api/pin/book/list", r -> {
            List<Variant> l = new ArrayList<>();
            for (Variant v : s.variants.values()) if (v.pinPrice > 0 && v.num > 0 && s.book(v.bookId).ownerId == 0) l.add(v);
            return pager(r, l, v -> {
                Book b = s.book(v.bookId);
                long open = s.pins.values().stream().filter(p -> p.variantId == v.id && p.status == 1).count();
                return m("book_id", b.id, "stock_num_id", v.id, "book_name", b.name, "author_name", b.author, "image", r.url(b.image),
                        "intro", b.intro, "price", money(b.price), "discount_price", money(v.pinPrice), "pin_price", money(v.pinPrice),
                        "num", v.num, "pin_num", open);
            });
        });
        on("/api/pin/book/detail", r -> bookDetail(r, s.book(r.id("id")), r.i("stock_num_id", 0)));
    }

    // ---- NoteApi (note domain) ----

    Map<String, Object> rackBook(Req r, Book b, long userId) {
        return m("id", b.id, "book_id", b.id, "book_name", b.name, "author_name", b.author, "press", b.publisher,
                "publish_year", b.pubdate, "book_pic", r.url(b.image), "image", r.url(b.image), "isbn", b.isbn,
                "total", userId == 0 ? 0 : s.notesOf(userId, b.id).size());
    }

    Map<String, Object> noteJson(Req r, Note n) {
        return m("id", n.id, "note_id", n.id, "book_id", n.bookId, "idea", n.idea, "digest", n.digest,
                "digest_pic", n.digestPic.isEmpty() ? "" : r.url(n.digestPic), "page_number", n.pageNumber, "created_at", date(n.createdAt));
    }

    private void notes() {
        on("/api/book/search/relation", r -> {
            List<Object> l = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Book b : s.search(r.s("search_name"), 0, true, false)) if (seen.add(b.name) && l.size() < 10) l.add(m("book_name", b.name));
            return l;
        });
        on("/api/book/search", r -> {
            User u = r.userOpt();
            long uid = u == null ? 0 : u.id;
            return pager(r, s.search(r.s("search_name"), uid, false, true), b -> rackBook(r, b, uid));
        });
        on("/api/book/create", r -> {
            User u = r.user();
            Book b = new Book(); b.id = s.id(); b.ownerId = u.id; b.name = r.need("book_name");
            b.author = r.s("author_name"); b.publisher = r.s("press"); b.pubdate = r.s("publish_year");
            b.createdAt = System.currentTimeMillis();
            StandInServer.FilePart f = r.file("book_pic");
            b.image = f != null && f.bytes.length > 0 ? upload(f) : "covers/book-" + b.id + ".png";
            s.books.put(b.id, b);
            s.addToRack(u.id, b.id);
            return m("book_id", b.id);
        });
        on("/api/book/rack/create", r -> { s.addToRack(r.user().id, r.id("book_id")); return m(); });
        on("/api/book/rack", r -> {
            User u = r.user();
            List<Map.Entry<Long, Long>> l = new ArrayList<>(s.rackOf(u.id).entrySet());
            l.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, Long> e : l) out.add(rackBook(r, s.book(e.getKey()), u.id));
            return out;
        });
        on("/api/remove/rack", r -> {
            User u = r.user();
            for (long id : r.ids("ids")) s.removeFromRack(u.id, id);
            return m();
        });
        on("/api/book/rack/info", r -> {
            User u = r.user();
            Book b = s.book(r.id("book_id"));
            return m("book", m("book_id", b.id, "book_name", b.name, "author_name", b.author, "press", b.publisher,
                            "publish_year", b.pubdate, "book_pic", r.url(b.image)),
                    "note", pager(r, s.notesOf(u.id, b.id), n -> noteJson(r, n)));
        });
        on("/api/create/note", r -> {
            User u = r.user();
            Note n = new Note(); n.userId = u.id; n.bookId = s.book(r.id("book_id")).id;
            fillNote(r, n);
            if (n.idea.isEmpty() && n.digest.isEmpty() && n.digestPic.isEmpty()) throw new Fail("请填写笔记内容");
            n.id = s.id(); n.createdAt = System.currentTimeMillis();
            s.notes.put(n.id, n);
            s.addToRack(u.id, n.bookId);
            return m("id", n.id);
        });
        on("/api/book/note/edit", r -> {
            Note n = s.note(r.user().id, r.id("id"));
            fillNote(r, n);
            return noteJson(r, n);
        });
        on("/api/remove/note", r -> { s.notes.remove(s.note(r.user().id, r.id("id")).id); return m(); });
    }

    void fillNote(Req r, Note n) {
        if (r.p.containsKey("idea")) n.idea = r.s("idea");
        if (r.p.containsKey("digest")) n.digest = r.s("digest");
        if (r.p.containsKey("page_number")) n.pageNumber = r.s("page_number");
        StandInServer.FilePart f = r.file("digest_pic");
        if (f != null && f.bytes.length > 0) n.digestPic = upload(f);
    }

    // ---- Baidu OCR (baidu domain; raw answers, no envelope) ----

    private void ocr() {
        on("/oauth/2.0/token", r -> {
            if (!"client_credentials".equals(r.s("grant_type"))) {
                return Raw.json(m("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported"));
            }
            // Any client_id and client_secret are accepted, or none at all, whereas Baidu's token
            // endpoint checks them against a registered application and refuses unknown keys.
            String token = "24." + s.randomHex(32) + ".2592000." + System.currentTimeMillis() / 1000;
            s.ocrTokens.add(token);
            return Raw.json(m("access_token", token, "expires_in", 2592000, "refresh_token", "25." + s.randomHex(32),
                    "scope", "public brain_all_scope vis-ocr_ocr", "session_key", s.randomHex(32), "session_secret", s.randomHex(32)));
        });
        on("/rest/2.0/ocr/v1/accurate_basic", r -> {
            long logId = System.nanoTime() & 0xffffffffffL;
            boolean known;
            // Tokens issued here never expire. A token from Baidu stops working once the
            // expires_in of 30 days given with it has passed.
            synchronized (s) { known = s.ocrTokens.contains(r.s("access_token")); }
            if (!known) return Raw.json(m("log_id", logId, "error_code", 110, "error_msg", "Access token invalid or no longer valid"));
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(r.s("image").replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) return Raw.json(m("log_id", logId, "error_code", 216201, "error_msg", "image format error"));
            // The text comes from a local tesseract run, not from Baidu's recognizer, so the lines
            // found and their wording can differ from what Baidu returns for the same image.
            List<String> lines = tesseract(img);
            if (lines == null) return Raw.json(m("log_id", logId, "error_code", 216201, "error_msg", "image format error"));
            List<Object> words = new ArrayList<>(), paragraphs = new ArrayList<>();
            List<Integer> current = new ArrayList<>();
            for (String line : lines) {
                // Paragraphs break at the blank lines tesseract prints between blocks, not where
                // Baidu's layout analysis places them, so the groups in paragraphs_result can
                // differ from Baidu's.
                if (line.trim().isEmpty()) {
                    if (!current.isEmpty()) { paragraphs.add(m("words_result_idx", current)); current = new ArrayList<>(); }
                    continue;
                }
                current.add(words.size());
                words.add(m("words", line.trim()));
            }
            if (!current.isEmpty()) paragraphs.add(m("words_result_idx", current));
            // Options such as detect_direction and probability are ignored, so this answer never
            // has the direction or probability fields that Baidu adds when they are requested.
            Map<String, Object> out = m("log_id", logId, "words_result_num", words.size(), "words_result", words);
            if ("true".equals(r.s("paragraph"))) { out.put("paragraphs_result_num", paragraphs.size()); out.put("paragraphs_result", paragraphs); }
            return Raw.json(out);
        });
    }

    /** Runs Debian's tesseract on the image; the text lines it printed, or null when it could not read the image. */
    List<String> tesseract(byte[] img) throws Exception {
        if (ocrLangs == null) {
            Process p = new ProcessBuilder("tesseract", "--list-langs").redirectErrorStream(true).start();
            String langs = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
            ocrLangs = langs.contains("chi_sim") ? "chi_sim+eng" : "eng";
        }
        File f = File.createTempFile("standin-ocr", ".img");
        try {
            Files.write(f.toPath(), img);
            Process p = new ProcessBuilder("tesseract", f.getAbsolutePath(), "stdout", "-l", ocrLangs).start();
            byte[] out = p.getInputStream().readAllBytes();
            p.getErrorStream().readAllBytes();
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) return null;
            return Arrays.asList(new String(out, StandardCharsets.UTF_8).replace("\f", "").split("\r?\n", -1));
        } finally {
            f.delete();
        }
    }
}
