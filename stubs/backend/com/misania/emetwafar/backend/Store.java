// Stand-in for the store's server: the state and business rules behind StoreServer's REST API.
// Everything lives in memory, seeded from store-seed.json; each answer is computed from it.
package com.misania.emetwafar.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Store {

    /** A failure sent as a non-2xx reply {"status":false,"text":...}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String text) { super(text); this.code = code; }
    }

    // ---- seed shapes (read by Gson from store-seed.json) ----
    static final class Seed { Settings settings; List<Cat> categories; List<Country> countries; List<St> states;
        List<Ship> shipping_options; List<Plan> plans; List<CouponSeed> coupons; Agreement agreement;
        List<List<String>> faq; List<Prod> products; }
    static final class Settings { boolean android_trial_mode, maintenance_mode, force_update; int trial_days, otp_minutes;
        String latest_app_version, update_title, update_message, vat_percent, return_days; }
    static final class Cat { String category_id, category_name; }
    static final class Country { String id, country, country_code, is_show; }
    static final class St { String id, state; List<City> city = new ArrayList<>(); }
    static final class City { String id, name; City() { } City(String id, String name) { this.id = id; this.name = name; } }
    static final class Ship { String id, shipping_service, shipping_service_desc, shipping_service_type, shipping_cost; }
    static final class Plan { String plan_id, plan_name, plan_period, charge, discount; List<String> features; }
    static final class CouponSeed { String coupon_code, discount_percent; int valid_days; }
    static final class Agreement { String title, button_text, message; }
    static final class Prod { String product_id, category_id, product_code, product_name, supplier, city_id, product_price,
        offer_price = "", added, weight = "", product_unit = "", warranty = "NO WARRANTY AVAILABLE", service_charge = "0",
        verify_cost = "0"; int stock, popularity, physicalcheck_is_mandatory; int is_available = 1; boolean data_sheet;
        List<List<String>> warranties = new ArrayList<>(), specs = new ArrayList<>(); List<String> shipping = new ArrayList<>(), offers = new ArrayList<>(); }

    // ---- runtime state ----
    static final class User { String id, email, hash, salt, company, address = "", address2 = "", stateId = "", cityId = "",
        countryId = "191", zipcode = "", mobile = "", phone = "", fax = "", countryCode = "", category = "", regNo = "",
        verify = "0", regStatus = "pending", regDate, profileImg = "", pushToken = "", deviceId = "";
        boolean agreed; List<String> docs = new ArrayList<>(); Addr bill; }
    static final class Addr { String id, userId, name = "", address1 = "", address2 = "", landmark = "", stateId = "",
        cityId = "", countryId = "191", zipcode = "", mobile = "", alt = "", email = ""; }
    static final class Sub { String id, userId, planId, planName, period, charge, vat, grand, orderRef, status, txn = "";
        LocalDate start, expiry; }
    static final class Coupon { String id, userId, code, pct; LocalDate expiry; boolean removed, used; }
    static final class Line { String pid, warrantyId = "", addressId = "", shipId = "", verify = "0"; int qty; }
    static final class Cart { String id, userId, checkoutId = "", couponId = ""; boolean buyNow, closed;
        LinkedHashMap<String, Line> lines = new LinkedHashMap<>(); }
    static final class Order { String id, no, userId, ref, payType, txn, status = "CONFIRMED", ship = "NOT SHIPPED",
        pay, ret = "NOT REQUESTED", retRef = "", refundRef = "", awb = "", pickup = "", vatPct, couponCode = "";
        LocalDateTime date; LocalDate shipped, delivered; JsonObject item, billing; boolean verify;
        double sub, discount, shipCost, service, verifyCost, warranty, vat, total; int qty;
        List<String> timeline = new ArrayList<>(); List<String> tickets = new ArrayList<>(); }
    static final class Note { String id, userId, title, msg, type, date; boolean read; }
    static final class Otp { String token, email, otp; long expires; boolean verified; }
    static final class Upload { final String name, type; final byte[] data;
        Upload(String name, String type, byte[] data) { this.name = name; this.type = type; this.data = data; } }

    final Seed seed;
    final Settings settings;
    final Map<String, Prod> products = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, List<String>> outbox = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Addr> addresses = new LinkedHashMap<>();
    final Map<String, Sub> subs = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Note> notes = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<String, String>> wishes = new HashMap<>(); // user -> product -> wish id
    final Map<String, String> payRefs = new HashMap<>(); // order_ref -> cart id
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;
    String base = ""; // this server's base URL ("http://127.0.0.1:PORT/api/")

    Store() {
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("store-seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("store-seed.json missing beside Store.class", e);
        }
        settings = seed.settings;
        for (Prod p : seed.products) products.put(p.product_id, p);
    }

    String next(String prefix) { return prefix + (++seq); }
    String token() { byte[] b = new byte[20]; random.nextBytes(b); StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }
    static LocalDate today() { return LocalDate.now(); }
    static String m(double v) { return String.format(Locale.ROOT, "%.2f", v); }
    static double d(String s) { try { return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; } }
    static String s(Object o) { return o == null ? "" : String.valueOf(o); }
    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    /** Builds a JSON object from key/value pairs; null values become "" (the app dereferences strings). */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(s(v)));
        }
        return j;
    }
    static JsonArray arr(Collection<? extends JsonElement> c) { JsonArray a = new JsonArray(); c.forEach(a::add); return a; }
    static JsonObject ok(String text, JsonElement data) { JsonObject j = o("status", true, "text", text); if (data != null) j.add("data", data); return j; }
    static JsonObject no(String text) { return o("status", false, "text", text); }
    static String req(StoreServer.Req r, String k, String label) { String v = r.get(k); if (blank(v)) throw new Fail(400, label + " is required"); return v.trim(); }

    void mail(String email, String subject, String body) {
        outbox.computeIfAbsent(email.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(subject + "\n" + body);
        System.out.println("[store-server] mail to " + email + ": " + subject + " / " + body);
    }

    void notify(User u, String type, String title, String msg) {
        Note n = new Note(); n.id = next(""); n.userId = u.id; n.type = type; n.title = title; n.msg = msg;
        n.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); notes.put(n.id, n);
    }

    // ---- passwords ----
    String hash(String password, String salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 4096, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    void setPassword(User u, String pw) { u.salt = token(); u.hash = hash(pw, u.salt); }

    // ---- look-ups ----
    User byEmail(String email) {
        return email == null ? null : users.values().stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }
    /** The caller, from the raw Authorization header; 401 when missing or unknown. */
    User auth(StoreServer.Req r) {
        User u = r.auth == null ? null : users.get(tokens.get(r.auth.trim()));
        if (u == null) throw new Fail(401, "Session expired. Please login again.");
        return u;
    }
    User optUser(StoreServer.Req r) { return r.auth == null ? null : users.get(tokens.get(r.auth.trim())); }
    St state(String id) { return seed.states.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null); }
    String stateName(String id) { St s = state(id); return s == null ? "" : s.state; }
    String cityName(String id) {
        for (St s : seed.states) for (City c : s.city) if (c.id.equals(id)) return c.name;
        return "";
    }
    String countryName(String id) { return seed.countries.stream().filter(c -> c.id.equals(id)).map(c -> c.country).findFirst().orElse(""); }
    String catName(String id) { return seed.categories.stream().filter(c -> c.category_id.equals(id)).map(c -> c.category_name).findFirst().orElse(""); }
    Prod prod(String id) { Prod p = id == null ? null : products.get(id); if (p == null) throw new Fail(404, "Product not found"); return p; }
    Ship ship(String id) { return seed.shipping_options.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null); }

    /** Resolves the state/city fields of a form; city "other" adds new_city to the state. Returns {stateId, cityId}. */
    String[] place(StoreServer.Req r) {
        String stateId = req(r, "state", "State"), cityId = req(r, "city", "City");
        St st = state(stateId);
        if (st == null) throw new Fail(400, "Unknown state");
        if (cityId.equalsIgnoreCase("other")) {
            String name = req(r, "new_city", "City name");
            City c = st.city.stream().filter(x -> x.name.equalsIgnoreCase(name)).findFirst().orElse(null);
            if (c == null) {
                int max = seed.states.stream().flatMap(s -> s.city.stream()).mapToInt(x -> Integer.parseInt(x.id)).max().orElse(0);
                st.city.add(c = new City(String.valueOf(max + 1), name));
            }
            cityId = c.id;
        } else if (st.city.stream().noneMatch(c -> c.id.equals(r.get("city")))) throw new Fail(400, "Unknown city");
        return new String[]{stateId, cityId};
    }

    // ---- subscriptions ----
    boolean activated(Sub s) { return s.start != null && !"pending".equals(s.status); }
    List<Sub> subsOf(User u) { return subs.values().stream().filter(s -> s.userId.equals(u.id)).collect(Collectors.toList()); }
    /** The activated subscription that ends last, or null. */
    Sub latest(User u) { return subsOf(u).stream().filter(this::activated).max(Comparator.comparing(s -> s.expiry)).orElse(null); }
    Sub current(User u) {
        LocalDate t = today();
        return subsOf(u).stream().filter(this::activated).filter(s -> !s.start.isAfter(t) && !s.expiry.isBefore(t)).findFirst().orElse(latest(u));
    }
    int isSubscribed(User u) { return latest(u) != null ? 1 : 0; }
    /** As the app reads it (SplashActivity, HomeActivity): 0 means the plan has expired, 1 means it is still valid. */
    int isExpiredFlag(User u) { Sub s = latest(u); return s != null && !s.expiry.isBefore(today()) ? 1 : 0; }
    long balance(Sub s) { LocalDate t = today(); if (!activated(s) || s.expiry.isBefore(t)) return 0;
        return ChronoUnit.DAYS.between(s.start.isAfter(t) ? s.start : t, s.expiry) + 1; }
    String subStatus(Sub s) { if (!activated(s)) return s.status; LocalDate t = today();
        return s.expiry.isBefore(t) ? "expired" : s.start.isAfter(t) ? "upcoming" : "active"; }
    Plan plan(String id) { return seed.plans.stream().filter(p -> p.plan_id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "Plan not found")); }
    double planVat(Plan p) { return (d(p.charge) - d(p.discount)) * d(settings.vat_percent) / 100; }
    Sub newSub(User u, Plan p, String status, String orderRef) {
        Sub s = new Sub(); s.id = next("S"); s.userId = u.id; s.planId = p.plan_id; s.planName = p.plan_name; s.period = p.plan_period;
        s.charge = m(d(p.charge) - d(p.discount)); s.vat = m(planVat(p)); s.grand = m(d(s.charge) + d(s.vat)); s.status = status;
        s.orderRef = "SUB-" + s.id + (blank(orderRef) ? "" : "-" + orderRef.replaceAll("[^A-Za-z0-9]", ""));
        subs.put(s.id, s); return s;
    }
    Sub trial(User u) {
        Sub s = new Sub(); s.id = next("S"); s.userId = u.id; s.planId = "trial"; s.planName = "Free Trial";
        s.period = String.valueOf(settings.trial_days); s.charge = s.vat = s.grand = "0.00"; s.status = "trial"; s.orderRef = "TRIAL-" + s.id;
        s.start = today(); s.expiry = s.start.plusDays(settings.trial_days - 1); subs.put(s.id, s); return s;
    }
    JsonObject subJson(Sub s, boolean history) {
        JsonObject j = o("subscription_id", s.id, "plan_id", s.planId, "plan_name", s.planName, "plan_period", s.period,
                "plan_charge", s.charge, "vat", s.vat, "grand_total", s.grand, "start_date", s.start, "expiry_date", s.expiry);
        if (history) { j.addProperty("vat_percent", settings.vat_percent); j.addProperty("status", subStatus(s)); j.addProperty("balance_days", balance(s)); }
        else j.addProperty("balance_days", String.valueOf(balance(s)));
        return j;
    }

    // ---- carts ----
    Cart openCart(User u) {
        return carts.values().stream().filter(c -> c.userId.equals(u.id) && !c.closed && !c.buyNow).findFirst().orElseGet(() -> {
            Cart c = new Cart(); c.id = next("C"); c.userId = u.id; carts.put(c.id, c); return c; });
    }
    Cart cart(User u, String id) {
        if (blank(id)) return openCart(u);
        Cart c = carts.get(id);
        if (c == null || !c.userId.equals(u.id) || c.closed) throw new Fail(404, "Cart not found");
        return c;
    }
    int wishTotal(User u) { return wishes.getOrDefault(u.id, new LinkedHashMap<>()).size(); }
    int unread(User u) { return (int) notes.values().stream().filter(n -> n.userId.equals(u.id) && !n.read).count(); }
    double price(Prod p) { return !blank(p.offer_price) && d(p.offer_price) > 0 ? d(p.offer_price) : d(p.product_price); }
    String discount(Prod p) { return price(p) < d(p.product_price) ? String.valueOf(Math.round((d(p.product_price) - price(p)) * 100 / d(p.product_price))) : "0"; }
    String location(Prod p) { return cityName(p.city_id) + ", Saudi Arabia"; }
    String pickup(Prod p) { return p.supplier + " warehouse, " + cityName(p.city_id); }
    int outOfStock(Prod p) { return p.stock <= 0 ? 1 : 0; }
    List<String> warrantyOf(Prod p, String id) {
        for (int i = 0; i < p.warranties.size(); i++) if ((p.product_id + "-" + (i + 1)).equals(id)) return p.warranties.get(i);
        return null;
    }
    JsonObject product(Prod p, User u) {
        return o("product_id", p.product_id, "category_id", p.category_id, "category_name", catName(p.category_id), "product_code", p.product_code,
                "product_name", p.product_name, "image_url", base + "images/product-" + p.product_id + "-1.png", "product_price", p.product_price,
                "offer_price", p.offer_price, "product_offer", discount(p).equals("0") ? "" : discount(p) + "% off", "discount", discount(p),
                "supplier", p.supplier, "country", location(p), "available_quantity", Math.max(p.stock, 0), "is_available", p.is_available,
                "is_outofstock", outOfStock(p), "is_wishlist", u != null && wishes.getOrDefault(u.id, new LinkedHashMap<>()).containsKey(p.product_id) ? 1 : 0);
    }
    /** The amounts of one line: {subtotal, shipping, service fee, inspection, warranty}. */
    double[] amounts(Line l) {
        Prod p = products.get(l.pid); Ship sh = ship(l.shipId);
        double shipCost = sh == null ? 0 : d(sh.shipping_cost);
        List<String> w = warrantyOf(p, l.warrantyId);
        return new double[]{price(p) * l.qty, shipCost, shipCost > 0 ? d(p.service_charge) : 0, "1".equals(l.verify) ? d(p.verify_cost) : 0,
                w == null ? 0 : d(w.get(1)) * l.qty};
    }
    JsonObject cartItem(Line l, User u) {
        Prod p = products.get(l.pid); JsonObject j = product(p, u); Ship sh = ship(l.shipId); double[] a = amounts(l);
        j.addProperty("quantity", String.valueOf(l.qty)); j.addProperty("product_total", m(a[0]));
        j.addProperty("available_quantity", String.valueOf(Math.max(p.stock, 0))); j.addProperty("service_charge", p.service_charge);
        j.addProperty("verify_cost", p.verify_cost); j.addProperty("physicalcheck_is_mandatory", p.physicalcheck_is_mandatory);
        j.addProperty("show_physicalcheck", d(p.verify_cost) > 0 ? 1 : 0);
        j.add("shipping", o("shipping_opt_id", l.shipId, "shipping_service", sh == null ? "" : sh.shipping_service,
                "shipping_service_type", sh == null ? "" : sh.shipping_service_type, "shipping_cost", sh == null ? "" : sh.shipping_cost,
                "pickup_location", sh != null && d(sh.shipping_cost) == 0 ? pickup(p) : "", "verify_request", l.verify));
        Addr ad = addresses.get(l.addressId);
        if (ad != null) j.add("delivery_address", addr(ad));
        return j;
    }
    JsonObject addr(Addr a) {
        return o("address_id", a.id, "name", a.name, "address1", a.address1, "address2", a.address2, "landmark", a.landmark,
                "city", cityName(a.cityId), "state", stateName(a.stateId), "country", countryName(a.countryId), "zipcode", a.zipcode,
                "mobile", a.mobile, "alternate_phone", a.alt);
    }
    JsonObject bill(Addr a) {
        return o("bill_id", a.id, "company", a.name, "address", a.address1, "address2", a.address2, "city", cityName(a.cityId),
                "state", stateName(a.stateId), "country", countryName(a.countryId), "zipcode", a.zipcode, "email", a.email, "mobile", a.mobile);
    }
    /** Percent of the coupon applied to a cart, 0 when none or expired. */
    double couponPct(Cart c) { Coupon cp = coupons.get(c.couponId); return cp == null || cp.expiry.isBefore(today()) ? 0 : d(cp.pct); }
    JsonObject checkoutData(Cart c, User u) {
        double[] t = new double[5]; int vq = 0; List<JsonObject> items = new ArrayList<>();
        for (Line l : c.lines.values()) { double[] a = amounts(l); for (int i = 0; i < 5; i++) t[i] += a[i]; if ("1".equals(l.verify)) vq++; items.add(cartItem(l, u)); }
        Coupon cp = coupons.get(c.couponId); double pct = couponPct(c), disc = t[0] * pct / 100;
        double taxable = t[0] - disc + t[1] + t[2] + t[3] + t[4], vat = taxable * d(settings.vat_percent) / 100;
        JsonObject j = o("checkout_id", c.checkoutId, "cart_id", c.id, "coupon_code", cp == null ? "Not Applied any Coupon" : cp.code,
                "subtotal", m(t[0]), "discount", disc == 0 ? "0" : m(disc), "discount_percent", pct == 0 ? "0" : s(cp.pct),
                "service_fee_total", m(t[2]), "verify_cost_total", m(t[3]), "verify_qty", String.valueOf(vq), "warranty_total", m(t[4]),
                "shipping_total", m(t[1]), "vat", m(vat), "vat_percent", settings.vat_percent, "grand_total", m(taxable + vat), "billing_address", bill(u.bill));
        j.add("items", arr(items));
        return j;
    }
    Cart startCheckout(Cart c) {
        if (c.lines.isEmpty()) throw new Fail(409, "Your cart is empty");
        if (blank(c.checkoutId)) c.checkoutId = next("CK");
        for (Line l : c.lines.values()) if (products.get(l.pid).physicalcheck_is_mandatory == 1) l.verify = "1";
        return c;
    }
    Line line(Prod p, String qtyText, String warrantyId) {
        int q; try { q = Integer.parseInt(s(qtyText).trim()); } catch (NumberFormatException e) { q = 1; }
        if (p.is_available != 1) throw new Fail(409, p.product_name + " is not available");
        if (p.stock <= 0) throw new Fail(409, p.product_name + " is out of stock");
        if (q < 1 || q > p.stock) throw new Fail(409, "Only " + p.stock + " left in stock");
        if (!blank(warrantyId) && warrantyOf(p, warrantyId) == null) throw new Fail(400, "Unknown warranty");
        Line l = new Line(); l.pid = p.product_id; l.qty = q; l.warrantyId = s(warrantyId); return l;
    }
    String stockProblem(Cart c) {
        for (Line l : c.lines.values()) { Prod p = products.get(l.pid);
            if (p.is_available != 1 || p.stock < l.qty) return p.product_name + (p.stock <= 0 ? " is out of stock" : " has only " + p.stock + " left in stock"); }
        return null;
    }

    // ---- orders ----
    JsonObject order(Order o) {
        String u = base + "pages/";
        JsonArray msgs = new JsonArray(); o.timeline.forEach(t -> msgs.add(o("message", t)));
        JsonObject tracking = o("status", o.status.equals("DELIVERED") ? 3 : o.ship.equals("SHIPPED") ? 2 : o.ship.equals("PACKED") ? 1 : 0);
        tracking.add("messages", msgs);
        JsonObject j = o("order_id", o.id, "order_no", o.no, "order_date", o.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "order_quantity", String.valueOf(o.qty), "order_status", o.status, "shipping_status", o.ship, "payment_status", o.pay,
                "order_total", m(o.total), "subtotal", m(o.sub), "discount_applied", m(o.discount), "shipping_cost", m(o.shipCost),
                "service_charge", m(o.service), "verify_cost", m(o.verifyCost), "vat", m(o.vat), "vat_percent", o.vatPct,
                "is_show_cancel", o.status.equals("CONFIRMED") && o.ship.equals("NOT SHIPPED") ? 1 : 0,
                "is_show_return", o.status.equals("DELIVERED") && o.delivered != null && !today().isAfter(returnDue(o)) ? "1" : "0",
                "is_show_pickup", o.ret.equals("RETURN ACCEPTED") || o.ret.equals("PICKUP") ? "1" : "0",
                "exp_deliverydate", o.date.toLocalDate().plusDays(o.pickup.isEmpty() ? 5 : 2), "shipping_date", s(o.shipped),
                "delivery_date", s(o.delivered), "return_days", settings.return_days, "return_due_date", o.delivered == null ? "" : returnDue(o),
                "return_status", o.ret, "return_ref_no", o.retRef, "return_url", u + "return/" + o.id, "pickup_url", u + "pickup/" + o.id,
                "return_success_url", u + "return/" + o.id + "/done", "return_fail_url", u + "return/" + o.id + "/failed",
                "pickup_location", o.pickup, "refund_tranef", o.refundRef, "transaction_no", o.txn, "awb_no", o.awb,
                "tracking_url", o.awb.isEmpty() ? "" : u + "tracking/" + o.id, "product_verify_status", o.verify ? "REQUESTED" : "",
                "product_verify_comment", o.verify ? "Inspection requested" : "", "verification_url", o.verify ? u + "inspection/" + o.id : "",
                "comment_count", "0");
        j.add("invoice", o("invoice_no", "INV-" + o.no, "invoice_date", o.date.toLocalDate(), "invoice_url", base + "invoice/" + o.id + ".pdf"));
        j.add("products", arr(List.of(o.item)));
        j.add("billing_address", o.billing);
        j.add("tracking", tracking);
        return j;
    }
    LocalDate returnDue(Order o) { return o.delivered.plusDays((long) d(settings.return_days)); }
    Order ownOrder(User u, String id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null || !o.userId.equals(u.id)) throw new Fail(404, "Order not found");
        return o;
    }

    // ---- profile ----
    JsonObject profile(User u) {
        JsonObject j = o("user_id", u.id, "company_id", "CO" + u.id, "name", u.company, "company", u.company, "email", u.email,
                "address", u.address, "address2", u.address2, "city", cityName(u.cityId), "state", stateName(u.stateId),
                "country", countryName(u.countryId), "zipcode", u.zipcode, "phone", u.phone, "mobile", u.mobile, "fax", u.fax,
                "country_code", u.countryCode, "reg_no", u.regNo, "verify_status", u.verify, "reg_status", u.regStatus,
                "business_category", u.category, "profileimg", u.profileImg, "android_trial_mode", settings.android_trial_mode ? "1" : "0",
                "tokenId", tokens.entrySet().stream().filter(e -> e.getValue().equals(u.id)).map(Map.Entry::getKey).findFirst().orElse(""),
                "reg_date", u.regDate, "role", "1", "status", "1", "logged_status", "1", "is_admin", "1", "twofa", "0");
        Sub s = current(u);
        if (s != null) j.add("subscription", subJson(s, false));
        return j;
    }
    JsonObject userData(User u, String token) {
        Sub s = latest(u);
        return o("user_id", u.id, "company_id", "CO" + u.id, "logged_status", "1", "company", u.company, "email", u.email,
                "payment_status", s == null ? "" : s.status, "reg_date", u.regDate, "token_id", token, "profileurl", u.profileImg,
                "verify_status", u.verify, "cart_total", openCart(u).lines.size(), "wish_total", wishTotal(u),
                "is_subscribed", isSubscribed(u), "is_expired", isExpiredFlag(u));
    }
}
