// Stand-in for the app's backend: the in-memory store (records, business rules, and the staff-only steps a test calls).
package standin.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

public class Store {

    /** A business error: answered with code 400 and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) { super(msg); }
    }

    /** A missing or unknown accesstoken: answered with code 10. */
    public static class AuthFail extends RuntimeException {
        public AuthFail() { super("登录已失效，请重新登录"); }
    }

    // ---- records ----

    public static class User {
        public long id; public String uid, mobile, username, headimg; public int gender = 1, status = 1;
        public long cash, coins; // cents: surplus_price (withdrawable money) and surplus_currency (book coins, in yuan)
        public String alipayAccount = "", alipayName = ""; public long createdAt;
    }
    public static class Category { public long id, parentId; public String name; }
    public static class Book {
        public long id, typeId, ownerId, price, recoveryPrice, createdAt; public int searchCount;
        public String isbn = "", name, author = "", publisher = "", pubdate = "", image = "", intro = "";
    }
    public static class Variant {
        public long id, bookId, discountPrice, bookCurrency, pinPrice; public int typeId, num; public String topName, sonName;
    }
    public static class Special {
        public long id, contentBookId, pushedAt; public String name, title, image, introduce, type, contentText = "";
        public List<Long> bookIds = new ArrayList<>();
    }
    public static class Activity {
        public long id; public int status = 1; public String name, img, suspendImg, start, end, discount, recoveryNum;
        public List<String> entr = new ArrayList<>();
    }
    public static class Faq { public String type, title, content; }
    public static class Region { public long id, parentId; public String name; }
    public static class CartItem { public long id, userId, variantId; public int num; }
    public static class OrderLine {
        public long variantId, bookId, discountPrice, bookCurrency; public int num; public String name, author, image, top, son;
    }
    public static class Order {
        public long id, userId, pinId, bookPrice, freight, price, currency, createdAt, paidAt, sendAt;
        public String number, addressee, mobile, region, detailAddress, message = "", currencyType = "2", express = "";
        public int payType, payStatus = 1, orderStatus = 0; public boolean pin, deleted;
        public List<OrderLine> lines = new ArrayList<>();
    }
    public static class Pin {
        public long id, variantId, bookId, initiatorId, joinerId, initiatorOrder, joinerOrder, createdAt, doneAt;
        public int status = 1; // 1 open, 2 succeeded, 3 failed (24 hours without a partner)
    }
    public static class Address {
        public long id, userId; public String addressee, mobile, province, city, area, street, detail, type = "0";
    }
    public static class RecoveryLine {
        public long bookId, price, currency; public String activityId = "", name, image, author, isbn, remark = "";
        public int type; // 0 not reviewed, 1 passed, 4 rejected
    }
    public static class Recovery {
        public long id, userId, estimatePrice, estimateIncome, actualPrice, actualIncome, createdAt, sendAt, finishAt, sendBackFee;
        public String number, senderName = "", mobile = "", province = "", city = "", area = "", street = "", detail = "",
                date = "", timeSlot = "", express = "", message = "", cashback = "1", backExpress = "";
        public int recoveryType, status = 1, type = 0; // type: send-back state 0 none, 1 can apply, 2 paid and waiting, 3 sent back
        public boolean deleted; public List<RecoveryLine> lines = new ArrayList<>();
    }
    public static class Txn { public long id, userId, price, currency, createdAt; public int type, status; public String remarks; }
    public static class Withdrawal { public long id, userId, amount, createdAt; public int status = 1; public String remarks = ""; }
    public static class Note { public long id, userId, bookId, createdAt; public String idea = "", digest = "", digestPic = "", pageNumber = ""; }
    public static class Event { public String title, remark; public long time; }
    public static class Upload { public byte[] bytes; public String type; }

    // ---- configuration (seeded constants) ----
    public long freeShipping = 6900, postage = 800; public double currencyRatio = 0.1;
    public int sendBasic = 5, sendNum = 1; public double sendCharge = 2.0;
    public String warehouseName = "书匣回收仓", warehouseMobile = "02088886666", warehouseAddress = "广东省广州市天河区珠江新城书匣仓库 1 号";
    public String banBuy = "新疆维吾尔自治区,西藏自治区", banRecovery = "新疆维吾尔自治区,西藏自治区,青海省";
    public String refuseKeywords = "盗版、复印、答案、试卷";
    public List<String> causes = new ArrayList<>();
    public String versionName = "1.0.0"; public int versionCode = 1;

    // ---- tables ----
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> sessions = new HashMap<>();
    public final Map<String, String[]> captchas = new HashMap<>(); // mobile -> {code, expiry}
    public final Map<String, String> lastCaptcha = new HashMap<>();
    public final Map<String, String> oneKeyTokens = new HashMap<>();
    public final Set<String> oneKeyVerified = new HashSet<>();
    public final Map<Long, Category> categories = new LinkedHashMap<>();
    public final Map<Long, Book> books = new LinkedHashMap<>();
    public final Map<Long, Variant> variants = new LinkedHashMap<>();
    public final Map<Long, Special> specials = new LinkedHashMap<>();
    public final Map<Long, Activity> activities = new LinkedHashMap<>();
    public final List<Faq> faqs = new ArrayList<>();
    public final Map<Long, Region> regions = new LinkedHashMap<>();
    public final Map<String, Integer> hotWords = new LinkedHashMap<>();
    public final Map<Long, CartItem> cart = new LinkedHashMap<>();
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    public final Map<Long, Pin> pins = new LinkedHashMap<>();
    public final Map<Long, Address> addresses = new LinkedHashMap<>();
    public final Map<Long, Recovery> recoveries = new LinkedHashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    public final Map<Long, Withdrawal> withdrawals = new LinkedHashMap<>();
    public final Map<Long, Set<Long>> collections = new HashMap<>();
    public final Map<Long, Set<Long>> subscriptions = new HashMap<>();
    public final Map<Long, Map<Long, Long>> racks = new HashMap<>(); // user -> book -> added at
    public final Map<Long, Note> notes = new LinkedHashMap<>();
    public final Map<String, List<Event>> logistics = new HashMap<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    public final List<String[]> refuseApplications = new ArrayList<>(); // {user id, isbn, remark}
    public final Set<String> ocrTokens = new HashSet<>();

    private long nextId = 1;
    private final SecureRandom random = new SecureRandom();

    public synchronized long id() { return nextId++; }

    // ---- helpers ----

    public static String money(long cents) {
        String sign = cents < 0 ? "-" : ""; long a = Math.abs(cents);
        return sign + (a / 100) + "." + (a % 100 < 10 ? "0" : "") + (a % 100);
    }

    /** "12", "12.5", "12.50" to cents; empty gives 0. */
    public static long cents(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        return new java.math.BigDecimal(s.trim()).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).longValue();
    }

    public static String date(long ms) {
        return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String randomHex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append("0123456789abcdef".charAt(random.nextInt(16)));
        return b.toString();
    }

    // ---- users, captcha, sessions ----

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        Long id = token == null ? null : sessions.get(token);
        User u = id == null ? null : users.get(id);
        if (u == null || u.status != 1) throw new AuthFail();
        return u;
    }

    public synchronized User createUser(String mobile) {
        User u = new User();
        u.id = id(); u.mobile = mobile; u.uid = "u" + (100000 + u.id);
        u.username = "书友" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.headimg = "covers/avatar.png"; u.createdAt = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    public synchronized String issueCaptcha(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = randomDigits(6);
        captchas.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        lastCaptcha.put(mobile, code);
        return code;
    }

    /** The captcha the server last issued for this mobile (what the SMS would have carried). */
    public synchronized String lastCaptcha(String mobile) { return lastCaptcha.get(mobile); }

    synchronized void checkCaptcha(String mobile, String code) {
        String[] c = captchas.get(mobile);
        if (c == null || code == null || !c[0].equals(code.trim())) throw new Fail("验证码错误");
        if (Long.parseLong(c[1]) < System.currentTimeMillis()) throw new Fail("验证码已过期");
        captchas.remove(mobile);
    }

    public synchronized String newSession(User u) {
        String token = randomHex(32);
        sessions.put(token, u.id);
        return token;
    }

    /** SMS login: checks the captcha, creates the user on first login, refuses a cancelled account. */
    public synchronized Object[] loginBySms(String mobile, String captcha) {
        User u = userByMobile(mobile);
        if (u != null && u.status != 1) throw new Fail("该账号已注销，请先恢复账号");
        checkCaptcha(mobile, captcha);
        if (u == null) u = createUser(mobile);
        return new Object[]{u, newSession(u)};
    }

    /** One-key login: only for a mobile that onekey/get/mobile resolved before. */
    public synchronized Object[] loginOneKey(String mobile) {
        if (mobile == null || !oneKeyVerified.remove(mobile)) throw new Fail("本机号码校验失败，请使用验证码登录");
        User u = userByMobile(mobile);
        if (u != null && u.status != 1) throw new Fail("该账号已注销，请先恢复账号");
        if (u == null) u = createUser(mobile);
        return new Object[]{u, newSession(u)};
    }

    /** A one-key token as the Umeng SDK would hand it to the app, bound to this mobile (for tests). */
    public synchronized String issueOneKeyToken(String mobile) {
        String t = randomHex(24);
        oneKeyTokens.put(t, mobile);
        return t;
    }

    public synchronized String resolveOneKeyToken(String token) {
        String mobile = token == null ? null : oneKeyTokens.remove(token);
        if (mobile == null) throw new Fail("本机号码校验失败，请使用验证码登录");
        oneKeyVerified.add(mobile);
        return mobile;
    }

    public synchronized void cancelAccount(User u, String captcha) {
        checkCaptcha(u.mobile, captcha);
        u.status = 0;
        sessions.values().removeIf(id -> id == u.id);
    }

    public synchronized void recoverAccount(String mobile) {
        User u = userByMobile(mobile);
        if (u == null) throw new Fail("该手机号未注册");
        u.status = 1;
    }

    /** A session token for this mobile's user (for tests that skip the login screen). */
    public synchronized String tokenFor(String mobile) {
        User u = userByMobile(mobile);
        if (u == null) u = createUser(mobile);
        return newSession(u);
    }

    public synchronized void setBalance(String mobile, String price, String currency) {
        User u = userByMobile(mobile);
        if (u == null) u = createUser(mobile);
        u.cash = cents(price); u.coins = cents(currency);
    }

    synchronized void txn(long userId, int type, int status, long price, long currency, String remarks) {
        Txn t = new Txn(); t.id = id(); t.userId = userId; t.type = type; t.status = status;
        t.price = price; t.currency = currency; t.remarks = remarks; t.createdAt = System.currentTimeMillis();
        txns.add(t);
    }

    // ---- catalogue ----

    public synchronized Book book(long id) {
        Book b = books.get(id);
        if (b == null) throw new Fail("书籍不存在");
        return b;
    }

    public synchronized Variant variant(long id) {
        Variant v = variants.get(id);
        if (v == null) throw new Fail("商品不存在");
        return v;
    }

    public synchronized List<Variant> variantsOf(long bookId) {
        List<Variant> l = new ArrayList<>();
        for (Variant v : variants.values()) if (v.bookId == bookId) l.add(v);
        return l;
    }

    /** The variant in stock the detail screen preselects (良好, else 全新, else 一般), or the first one. */
    public synchronized Variant mainVariant(long bookId) {
        Variant best = null; List<String> rank = Arrays.asList("一般", "全新", "良好");
        for (Variant v : variantsOf(bookId)) {
            if (best == null || (v.num > 0 && (best.num <= 0 || rank.indexOf(v.topName) > rank.indexOf(best.topName)))) best = v;
        }
        return best;
    }

    public synchronized int stock(long variantId) { return variant(variantId).num; }

    public synchronized boolean inCategory(Book b, long typeId) {
        if (typeId == 0) return true;
        for (long c = b.typeId; c != 0; ) {
            if (c == typeId) return true;
            Category cat = categories.get(c);
            c = cat == null ? 0 : cat.parentId;
        }
        return false;
    }

    public synchronized Book bookByIsbn(String isbn) {
        for (Book b : books.values()) if (b.ownerId == 0 && b.isbn.equals(isbn)) return b;
        return null;
    }

    /** Books whose title, author, publisher or ISBN match; a counted search also feeds the hot-search words. */
    public synchronized List<Book> search(String q, long userId, boolean catalogueOnly, boolean count) {
        String s = q == null ? "" : q.trim().toLowerCase();
        if (count && !s.isEmpty()) hotWords.merge(q.trim(), 1, Integer::sum);
        List<Book> l = new ArrayList<>();
        for (Book b : books.values()) {
            if (b.ownerId != 0 && (catalogueOnly || b.ownerId != userId)) continue;
            if (s.isEmpty() || b.name.toLowerCase().contains(s) || b.author.toLowerCase().contains(s)
                    || b.isbn.equals(s) || b.publisher.toLowerCase().contains(s)) {
                l.add(b);
                if (count && !s.isEmpty()) b.searchCount++;
            }
        }
        return l;
    }

    public synchronized Set<Long> collectionOf(long userId) { return collections.computeIfAbsent(userId, k -> new LinkedHashSet<>()); }
    public synchronized Set<Long> subscriptionsOf(long userId) { return subscriptions.computeIfAbsent(userId, k -> new LinkedHashSet<>()); }

    // ---- cart ----

    public synchronized List<CartItem> cartOf(long userId) {
        List<CartItem> l = new ArrayList<>();
        for (CartItem c : cart.values()) if (c.userId == userId) l.add(c);
        return l;
    }

    public synchronized CartItem addToCart(long userId, long variantId, int num) {
        Variant v = variant(variantId);
        for (CartItem c : cartOf(userId)) if (c.variantId == v.id) { c.num += num; return c; }
        CartItem c = new CartItem(); c.id = id(); c.userId = userId; c.variantId = v.id; c.num = num;
        cart.put(c.id, c);
        return c;
    }

    public synchronized CartItem cartItem(long userId, long id) {
        CartItem c = cart.get(id);
        if (c == null || c.userId != userId) throw new Fail("购物车商品不存在");
        return c;
    }

    // ---- orders and payment ----

    long freightFor(long goodsCents) { return goodsCents >= freeShipping ? 0 : postage; }

    void checkRegion(String region, String banned) {
        for (String p : banned.split(",")) if (!p.isEmpty() && region != null && region.contains(p)) throw new Fail("该地区暂不支持");
    }

    /** Places an order for the given (variant, number) lines; pinned orders use the pin price, ship free and take the coins the screen sends (it deducts them only when the balance exceeds them). */
    public synchronized Order placeOrder(User u, List<long[]> lines, boolean pin, Map<String, String> p, List<Long> cartIds) {
        if (lines.isEmpty()) throw new Fail("请选择商品");
        checkRegion(p.get("region"), banBuy);
        Order o = new Order(); o.userId = u.id; o.pin = pin;
        for (long[] l : lines) {
            Variant v = variant(l[0]); int n = (int) l[1];
            Book b = book(v.bookId);
            if (n <= 0) throw new Fail("购买数量有误");
            if (v.num < n) throw new Fail("《" + b.name + "》库存不足");
            if (pin && v.pinPrice <= 0) throw new Fail("该书暂不支持拼团");
            OrderLine ol = new OrderLine(); ol.variantId = v.id; ol.bookId = b.id; ol.num = n;
            ol.discountPrice = pin ? v.pinPrice : v.discountPrice; ol.bookCurrency = v.bookCurrency;
            ol.name = b.name; ol.author = b.author; ol.image = b.image; ol.top = v.topName; ol.son = v.sonName;
            o.lines.add(ol); o.bookPrice += ol.discountPrice * n;
        }
        o.freight = pin ? 0 : freightFor(o.bookPrice);
        o.currencyType = "1".equals(p.get("currency_type")) ? "1" : "2";
        if (o.currencyType.equals("1")) o.currency = pin ? (u.coins > cents(p.get("total_currency")) ? cents(p.get("total_currency")) : 0) : Math.min(u.coins, Math.round((o.bookPrice + o.freight) * currencyRatio));
        o.price = o.bookPrice + o.freight - o.currency;
        o.addressee = p.getOrDefault("addressee", ""); o.mobile = p.getOrDefault("mobile", "");
        o.region = p.getOrDefault("region", ""); o.detailAddress = p.getOrDefault("detail_address", "");
        o.message = p.getOrDefault("message", "");
        int payType = parsePayType(p.get("pay_type"));
        if (payType == 0) checkFunds(u, o.price, o.currency);
        o.id = id(); o.number = "SK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.createdAt = System.currentTimeMillis(); o.payType = payType;
        for (OrderLine ol : o.lines) variants.get(ol.variantId).num -= ol.num;
        if (cartIds != null) for (Long id : cartIds) cart.remove(id);
        orders.put(o.id, o);
        if (payType == 0) settle(o, 0);
        return o;
    }

    static int parsePayType(String s) {
        int t = s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        if (t < 0 || t > 2) throw new Fail("不支持的支付方式");
        return t;
    }

    void checkFunds(User u, long price, long currency) {
        if (u.cash < price) throw new Fail("余额不足");
        if (u.coins < currency) throw new Fail("书币不足");
    }

    public synchronized Order order(long userId, long id) {
        Order o = orders.get(id);
        if (o == null || o.userId != userId || o.deleted) throw new Fail("订单不存在");
        return o;
    }

    /** Pays an unpaid order; pay type 0 takes money and coins from the wallet, 1 and 2 only start a prepay. */
    public synchronized Order pay(User u, long orderId, int payType) {
        Order o = order(u.id, orderId);
        if (o.payStatus == 2) throw new Fail("订单已支付");
        if (o.orderStatus == 4) throw new Fail("订单已取消");
        o.payType = payType;
        if (payType == 0) { checkFunds(u, o.price, o.currency); settle(o, 0); }
        return o;
    }

    synchronized void settle(Order o, int payType) {
        User u = users.get(o.userId);
        if (payType == 0) { u.cash -= o.price; u.coins -= o.currency; }
        else if (u.coins >= o.currency) u.coins -= o.currency;
        o.payStatus = 2; o.orderStatus = 1; o.paidAt = System.currentTimeMillis(); o.payType = payType;
        txn(u.id, 1, 2, o.price, o.currency, "订单" + o.number);
    }

    /** Marks an order paid as if WeChat (1) or Alipay (2) had confirmed it (for tests). */
    public synchronized void markOrderPaid(long orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new Fail("订单不存在");
        if (o.payStatus != 2) settle(o, o.payType == 0 ? 1 : o.payType);
    }

    public synchronized void cancelOrder(User u, long orderId) {
        Order o = order(u.id, orderId);
        if (o.orderStatus > 1) throw new Fail("订单已发货，无法取消");
        cancel(o, "订单取消退款");
    }

    synchronized void cancel(Order o, String remark) {
        if (o.orderStatus == 4) return;
        for (OrderLine ol : o.lines) { Variant v = variants.get(ol.variantId); if (v != null) v.num += ol.num; }
        if (o.payStatus == 2) {
            User u = users.get(o.userId);
            u.cash += o.price; u.coins += o.currency;
            txn(u.id, 1, 1, o.price, o.currency, remark);
            o.payStatus = 3;
        }
        o.orderStatus = 4;
    }

    public synchronized void removeOrder(User u, long orderId) {
        Order o = order(u.id, orderId);
        if (o.orderStatus != 3 && o.orderStatus != 4) throw new Fail("订单进行中，无法删除");
        o.deleted = true;
    }

    public synchronized void confirmReceiving(User u, long orderId) {
        Order o = order(u.id, orderId);
        if (o.orderStatus != 2) throw new Fail("订单未发货");
        o.orderStatus = 3;
        addLogistics(o.express, "已签收", "您的快件已签收，感谢使用书匣");
    }

    public synchronized void repeatOrder(User u, long orderId) {
        Order o = order(u.id, orderId);
        for (OrderLine ol : o.lines) if (variants.containsKey(ol.variantId)) addToCart(u.id, ol.variantId, ol.num);
    }

    /** Staff step: ships a paid order with this express number. */
    public synchronized void shipOrder(long orderId, String expressNumber) {
        Order o = orders.get(orderId);
        if (o == null) throw new Fail("订单不存在");
        if (o.orderStatus != 1) throw new Fail("订单不是待发货状态");
        o.orderStatus = 2; o.express = expressNumber; o.sendAt = System.currentTimeMillis();
        addLogistics(expressNumber, "已发货", "您的订单已由书匣仓库发出，快递单号 " + expressNumber);
    }

    public synchronized void addLogistics(String express, String title, String remark) {
        if (express == null || express.isEmpty()) return;
        Event e = new Event(); e.title = title; e.remark = remark; e.time = System.currentTimeMillis();
        logistics.computeIfAbsent(express, k -> new ArrayList<>()).add(e);
    }

    // ---- group buying ----

    /** Fails open groups older than 24 hours: the initiator's order is cancelled and refunded. */
    public synchronized void sweepPins() {
        long now = System.currentTimeMillis();
        for (Pin p : pins.values()) {
            if (p.status == 1 && p.createdAt + 24 * 3600_000L < now) {
                p.status = 3;
                Order o = orders.get(p.initiatorOrder);
                if (o != null) cancel(o, "拼团失败退款");
            }
        }
    }

    public synchronized Pin pinLog(User u, int type, long variantId, long pinId, long orderId) {
        Order o = order(u.id, orderId);
        if (o.payStatus != 2) throw new Fail("订单未支付");
        if (!o.pin) throw new Fail("该订单不是拼团订单");
        if (o.pinId != 0) return pins.get(o.pinId);
        Pin p;
        if (type == 1) {
            p = new Pin(); p.id = id(); p.variantId = o.lines.get(0).variantId; p.bookId = o.lines.get(0).bookId;
            p.initiatorId = u.id; p.initiatorOrder = o.id; p.createdAt = System.currentTimeMillis();
            pins.put(p.id, p);
        } else {
            p = pins.get(pinId);
            if (p == null) throw new Fail("拼团不存在");
            if (p.status != 1) throw new Fail("该拼团已结束");
            if (p.initiatorId == u.id) throw new Fail("不能参加自己发起的拼团");
            if (p.variantId != o.lines.get(0).variantId) throw new Fail("订单与拼团商品不符");
            p.joinerId = u.id; p.joinerOrder = o.id; p.status = 2; p.doneAt = System.currentTimeMillis();
        }
        o.pinId = p.id;
        return p;
    }

    // ---- addresses ----

    public synchronized Address address(long userId, long id) {
        Address a = addresses.get(id);
        if (a == null || a.userId != userId) throw new Fail("地址不存在");
        return a;
    }

    public synchronized Address saveAddress(User u, Address a, Map<String, String> p) {
        if (a == null) { a = new Address(); a.id = id(); a.userId = u.id; }
        a.addressee = req(p, "addressee", "请填写收货人"); a.mobile = req(p, "mobile", "请填写手机号");
        a.province = p.getOrDefault("province", ""); a.city = p.getOrDefault("city", "");
        a.area = p.getOrDefault("area", ""); a.street = p.getOrDefault("street", "");
        a.detail = req(p, "detail_address", "请填写详细地址"); a.type = p.getOrDefault("type", "0");
        if ("1".equals(a.type)) for (Address o : addresses.values()) if (o.userId == u.id && o != a) o.type = "0";
        addresses.put(a.id, a);
        return a;
    }

    static String req(Map<String, String> p, String k, String msg) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(msg);
        return v.trim();
    }

    // ---- recovery ----

    public synchronized Activity activeActivity(String activityId) {
        if (activityId == null || activityId.isEmpty()) return null;
        Activity a;
        try { a = activities.get((long) Double.parseDouble(activityId)); } catch (NumberFormatException e) { return null; }
        return a != null && a.status == 1 ? a : null;
    }

    /** {price, coins} this book is bought back for, with the activity's rate when one applies. */
    public synchronized long[] recoveryPrice(Book b, String activityId) {
        if (b.recoveryPrice <= 0) throw new Fail("《" + b.name + "》暂不回收");
        long price = b.recoveryPrice;
        Activity a = activeActivity(activityId);
        if (a != null) price = Math.round(price * Double.parseDouble(a.discount));
        return new long[]{price, Math.round(price * 1.2)};
    }

    public synchronized Recovery placeRecovery(User u, List<String[]> bookRefs, Map<String, String> p) {
        if (bookRefs.isEmpty()) throw new Fail("请添加回收书籍");
        Recovery r = new Recovery(); r.userId = u.id;
        for (String[] ref : bookRefs) {
            Book b = book((long) Double.parseDouble(ref[0]));
            long[] pr = recoveryPrice(b, ref[1]);
            RecoveryLine l = new RecoveryLine(); l.bookId = b.id; l.activityId = ref[1] == null ? "" : ref[1];
            l.name = b.name; l.image = b.image; l.author = b.author; l.isbn = b.isbn; l.price = pr[0]; l.currency = pr[1];
            r.lines.add(l); r.estimatePrice += pr[0]; r.estimateIncome += pr[1];
        }
        r.recoveryType = "1".equals(p.get("type")) ? 1 : 2;
        r.cashback = "2".equals(p.get("cashback")) ? "2" : "1";
        r.message = p.getOrDefault("message", "");
        if (r.recoveryType == 1) {
            r.senderName = req(p, "sender_name", "请填写联系人"); r.mobile = req(p, "mobile", "请填写手机号");
            r.province = p.getOrDefault("province", ""); r.city = p.getOrDefault("city", "");
            r.area = p.getOrDefault("area", ""); r.street = p.getOrDefault("street", "");
            r.detail = req(p, "detail_address", "请填写详细地址");
            r.date = req(p, "date", "请选择上门日期"); r.timeSlot = req(p, "time_slot", "请选择上门时间");
            checkRegion(r.province, banRecovery);
        } else {
            r.express = p.getOrDefault("express_number", "").trim();
        }
        r.id = id(); r.number = "HS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (1000 + r.id);
        r.createdAt = System.currentTimeMillis();
        recoveries.put(r.id, r);
        if (!r.express.isEmpty()) sent(r);
        return r;
    }

    void sent(Recovery r) {
        r.status = 2; r.sendAt = System.currentTimeMillis();
        addLogistics(r.express, "已寄出", "用户已寄出回收书籍 " + r.lines.size() + " 本");
    }

    public synchronized Recovery recovery(long userId, long id) {
        Recovery r = recoveries.get(id);
        if (r == null || r.userId != userId || r.deleted) throw new Fail("回收订单不存在");
        return r;
    }

    public synchronized void editRecoveryExpress(User u, long id, String express, String message) {
        Recovery r = recovery(u.id, id);
        if (r.status != 1) throw new Fail("订单当前状态不能填写物流");
        if (express == null || express.trim().isEmpty()) throw new Fail("请填写快递单号");
        r.express = express.trim();
        if (message != null && !message.isEmpty()) r.message = message;
        sent(r);
    }

    public synchronized void removeRecovery(User u, long id) {
        Recovery r = recovery(u.id, id);
        if (r.status == 1) r.status = 6;
        else if (r.status == 3 || r.status == 6) r.deleted = true;
        else throw new Fail("订单处理中，无法删除");
    }

    long rejectedCount(Recovery r) { return r.lines.stream().filter(l -> l.type == 4).count(); }

    /** Postage for sending the rejected books back: basic, plus charge per book above num. */
    public synchronized long sendBackFee(Recovery r) {
        long n = rejectedCount(r);
        return sendBasic * 100L + Math.max(0, n - sendNum) * Math.round(sendCharge * 100);
    }

    public synchronized long quoteSendBack(User u, long id) {
        Recovery r = recovery(u.id, id);
        if (r.status != 3 || r.type != 1) throw new Fail("该订单无需寄回");
        r.sendBackFee = sendBackFee(r);
        return r.sendBackFee;
    }

    public synchronized Recovery paySendBack(User u, long id, int payType, Map<String, String> p) {
        Recovery r = recovery(u.id, id);
        if (r.status != 3 || r.type != 1) throw new Fail("该订单无需寄回");
        r.sendBackFee = sendBackFee(r);
        r.senderName = p.getOrDefault("addressee", r.senderName); r.mobile = p.getOrDefault("mobile", r.mobile);
        r.detail = (p.getOrDefault("region", "") + " " + p.getOrDefault("detail_address", "")).trim();
        if (payType == 0) {
            if (u.cash < r.sendBackFee) throw new Fail("余额不足");
            u.cash -= r.sendBackFee; r.type = 2;
            txn(u.id, 2, 2, r.sendBackFee, 0, "寄回书籍运费");
        }
        return r;
    }

    /** Marks the send-back postage paid as if WeChat or Alipay had confirmed it (for tests). */
    public synchronized void markSendBackPaid(long recoveryId) {
        Recovery r = recoveries.get(recoveryId);
        if (r == null || r.type != 1) throw new Fail("该订单无需寄回");
        r.sendBackFee = sendBackFee(r); r.type = 2;
        txn(r.userId, 2, 2, r.sendBackFee, 0, "寄回书籍运费");
    }

    /** Staff step: the warehouse has the books (status 4). */
    public synchronized void receiveRecovery(long id) {
        Recovery r = recoveries.get(id);
        if (r == null || (r.status != 1 && r.status != 2)) throw new Fail("回收订单状态不对");
        r.status = 4;
        addLogistics(r.express, "已签收", "书匣仓库已签收");
    }

    /** Staff step: review started (status 5). */
    public synchronized void startReview(long id) {
        Recovery r = recoveries.get(id);
        if (r == null || r.status != 4) throw new Fail("回收订单状态不对");
        r.status = 5;
    }

    /** Staff step: review done; the named books are rejected, the rest are paid to the user as coins or money. */
    public synchronized void reviewRecovery(long id, Collection<Long> rejectedBookIds, String remark) {
        Recovery r = recoveries.get(id);
        if (r == null || (r.status != 4 && r.status != 5)) throw new Fail("回收订单状态不对");
        r.actualPrice = 0; r.actualIncome = 0;
        for (RecoveryLine l : r.lines) {
            if (rejectedBookIds.contains(l.bookId)) { l.type = 4; l.remark = remark == null ? "" : remark; }
            else { l.type = 1; r.actualPrice += l.price; r.actualIncome += l.currency; }
        }
        r.status = 3; r.finishAt = System.currentTimeMillis(); r.type = rejectedCount(r) > 0 ? 1 : 0;
        User u = users.get(r.userId);
        if (r.cashback.equals("1")) { u.coins += r.actualIncome; txn(u.id, 2, 1, 0, r.actualIncome, "书籍回收" + r.number); }
        else { u.cash += r.actualPrice; txn(u.id, 2, 1, r.actualPrice, 0, "书籍回收" + r.number); }
    }

    /** Staff step: the rejected books went back to the user (send-back type 3). */
    public synchronized void sendBackRecovery(long id, String expressNumber) {
        Recovery r = recoveries.get(id);
        if (r == null || r.type != 2) throw new Fail("寄回运费未支付");
        r.type = 3; r.backExpress = expressNumber;
        addLogistics(expressNumber, "已寄回", "未通过审核的书籍已寄回");
    }

    /** Staff step: cancels a recovery order (status 6). */
    public synchronized void cancelRecovery(long id) {
        Recovery r = recoveries.get(id);
        if (r == null || r.status == 3) throw new Fail("回收订单状态不对");
        r.status = 6;
    }

    // ---- wallet ----

    public synchronized Withdrawal withdraw(User u, String price) {
        long amount = cents(price);
        if (u.alipayAccount.isEmpty()) throw new Fail("请先绑定支付宝账号");
        if (amount <= 0) throw new Fail("请输入提现金额");
        if (amount > u.cash) throw new Fail("可提现余额不足");
        for (Withdrawal w : withdrawals.values()) if (w.userId == u.id && w.status == 1) throw new Fail("已有提现正在处理中");
        Withdrawal w = new Withdrawal(); w.id = id(); w.userId = u.id; w.amount = amount; w.createdAt = System.currentTimeMillis();
        withdrawals.put(w.id, w);
        u.cash -= amount;
        txn(u.id, 6, 2, amount, 0, "提现到支付宝 " + u.alipayAccount);
        return w;
    }

    public synchronized Withdrawal lastWithdrawal(long userId) {
        Withdrawal last = null;
        for (Withdrawal w : withdrawals.values()) if (w.userId == userId) last = w;
        return last;
    }

    /** Staff step: the withdrawal was paid out (take_status "2"). */
    public synchronized void approveWithdrawal(long id) {
        Withdrawal w = withdrawals.get(id);
        if (w == null || w.status != 1) throw new Fail("提现状态不对");
        w.status = 2;
    }

    /** Staff step: the withdrawal was refused (take_status "3"); the money goes back to the wallet. */
    public synchronized void refuseWithdrawal(long id, String remarks) {
        Withdrawal w = withdrawals.get(id);
        if (w == null || w.status != 1) throw new Fail("提现状态不对");
        w.status = 3; w.remarks = remarks == null ? "" : remarks;
        users.get(w.userId).cash += w.amount;
        txn(w.userId, 6, 1, w.amount, 0, "提现失败退回");
    }

    // ---- notes ----

    public synchronized Map<Long, Long> rackOf(long userId) { return racks.computeIfAbsent(userId, k -> new LinkedHashMap<>()); }

    public synchronized void addToRack(long userId, long bookId) {
        Book b = book(bookId);
        if (b.ownerId != 0 && b.ownerId != userId) throw new Fail("书籍不存在");
        rackOf(userId).putIfAbsent(bookId, System.currentTimeMillis());
    }

    public synchronized void removeFromRack(long userId, long bookId) {
        rackOf(userId).remove(bookId);
        notes.values().removeIf(n -> n.userId == userId && n.bookId == bookId);
    }

    public synchronized List<Note> notesOf(long userId, long bookId) {
        List<Note> l = new ArrayList<>();
        for (Note n : notes.values()) if (n.userId == userId && n.bookId == bookId) l.add(n);
        l.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return l;
    }

    public synchronized Note note(long userId, long id) {
        Note n = notes.get(id);
        if (n == null || n.userId != userId) throw new Fail("笔记不存在");
        return n;
    }

    public synchronized String saveUpload(byte[] bytes, String type, String ext) {
        String name = randomHex(16) + ext;
        Upload up = new Upload(); up.bytes = bytes; up.type = type;
        uploads.put(name, up);
        return "uploads/" + name;
    }

    // ---- reads for tests ----

    public synchronized List<Order> ordersOf(String mobile) {
        User u = userByMobile(mobile); List<Order> l = new ArrayList<>();
        if (u != null) for (Order o : orders.values()) if (o.userId == u.id) l.add(o);
        return l;
    }

    public synchronized List<Recovery> recoveriesOf(String mobile) {
        User u = userByMobile(mobile); List<Recovery> l = new ArrayList<>();
        if (u != null) for (Recovery r : recoveries.values()) if (r.userId == u.id) l.add(r);
        return l;
    }

    public synchronized List<Withdrawal> withdrawalsOf(String mobile) {
        User u = userByMobile(mobile); List<Withdrawal> l = new ArrayList<>();
        if (u != null) for (Withdrawal w : withdrawals.values()) if (w.userId == u.id) l.add(w);
        return l;
    }
}
