// Stand-in for the store's server (REST API, Firebase values, web pages and files), which can't be had here.
package com.misania.emetwafar.backend;

import static com.misania.emetwafar.backend.Store.*;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * A small working replacement of the store's server, started in-process by tests and the start example.
 * State lives in memory, seeded from {@code store-seed.json} beside this class; no account and no paid plan is seeded.
 *
 * <pre>
 * StoreServer server = StoreServer.start();   // 127.0.0.1, free port
 * server.baseUrl();   // "http://127.0.0.1:PORT/api/"  (the app's Retrofit base URL)
 * server.rootUrl();   // "http://127.0.0.1:PORT/"
 * server.stop();
 * </pre>
 * Settings: {@link #setTrialMode}, {@link #setMaintenance}, {@link #setLatestVersion}. Tester views and admin
 * actions: {@link #lastOtp}, {@link #mails}, {@link #setSubscriptionExpiry}, {@link #subscriptions}, {@link #reviewCompany},
 * {@link #orders}, {@link #updateOrder}, {@link #setStock}, {@link #stock}.
 *
 * <p>REST: the paths of docs/api.md §7 under {@code baseUrl()}. Bodies may be form-urlencoded, JSON or multipart;
 * repeated keys and {@code key[]} are both read. {@code Authorization} carries the raw token from login (no "Bearer").
 * Replies: {@code {"status":bool,"text":..,"data":..}}; errors are non-2xx {@code {"status":false,"text":..}}.
 *
 * <p>Firebase stand-ins read (contract):
 * <ul><li>{@code GET {root}firebase/db/<path>.json} – the JSON value at that path of the Realtime Database tree
 * {@code {"e_metwafer":{"maintenance_mode":"0"|"1","version_urls":{"<key>":"<url>"}}}} ({@code null} if absent; any
 * {@code e_metwafer/version_urls/<key>} not set explicitly answers this server's {@code baseUrl()});
 * {@code PUT} of the same URL with a JSON body stores a value there.</li>
 * <li>{@code GET {root}firebase/remote-config.json} – {@code {"latest_app_version":"1.0","force_update":false,"title":..,"message":..}}.</li></ul>
 *
 * <p>Pages and files (under {@code baseUrl()}): {@code faq}, {@code wallet?id=<user_id>}, {@code pages/return|pickup|tracking|inspection/<order_id>}
 * (POST to the return page requests a return), {@code invoice/<order_id>.pdf}, {@code datasheet/<product_id>.pdf},
 * {@code files/<uploaded name>}, {@code images/<name>.png}.
 */
public final class StoreServer {
    private final HttpServer http;
    private final Store st = new Store();
    private final StoreApi api = new StoreApi(st);
    private final JsonObject tree = new JsonObject();

    private StoreServer() throws java.io.IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "store-server"); t.setDaemon(true); return t; }));
        st.base = baseUrl();
        JsonObject node = new JsonObject();
        node.addProperty("maintenance_mode", st.settings.maintenance_mode ? "1" : "0");
        node.add("version_urls", new JsonObject());
        tree.add("e_metwafer", node);
    }

    public static StoreServer start() {
        try { StoreServer s = new StoreServer(); s.http.start(); return s; }
        catch (java.io.IOException e) { throw new IllegalStateException("cannot start the store server", e); }
    }
    public String rootUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public String baseUrl() { return rootUrl() + "api/"; }
    public void stop() { http.stop(0); }

    // ---------------- settings ----------------
    public synchronized void setTrialMode(boolean on, int days) { st.settings.android_trial_mode = on; st.settings.trial_days = days; }
    public synchronized void setMaintenance(boolean on) {
        st.settings.maintenance_mode = on; tree.getAsJsonObject("e_metwafer").addProperty("maintenance_mode", on ? "1" : "0");
    }
    public synchronized void setLatestVersion(String version, boolean force) { st.settings.latest_app_version = version; st.settings.force_update = force; }

    // ---------------- tester views / admin actions ----------------
    /** The last OTP "mailed" to this address, or null. */
    public synchronized String lastOtp(String email) {
        return st.otps.values().stream().filter(o -> o.email.equalsIgnoreCase(email)).map(o -> o.otp).reduce((a, b) -> b).orElse(null);
    }
    /** Every mail sent to this address ("subject\nbody"), oldest first. */
    public synchronized List<String> mails(String email) { return new ArrayList<>(st.outbox.getOrDefault(email.toLowerCase(Locale.ROOT), List.of())); }
    /** Moves the end date of the company's latest activated subscription (trial or paid), e.g. to yesterday to expire it. */
    public synchronized void setSubscriptionExpiry(String email, LocalDate expiry) {
        Sub s = st.latest(user(email));
        if (s == null) throw new IllegalStateException("no activated subscription for " + email);
        s.expiry = expiry; if (s.start.isAfter(expiry)) s.start = expiry;
    }
    /** All subscriptions of the company (pending ones included) in the history shape. */
    public synchronized List<JsonObject> subscriptions(String email) {
        User u = user(email);
        return st.subsOf(u).stream().map(s -> { JsonObject j = st.subJson(s, true); j.addProperty("status", st.subStatus(s)); return j; }).collect(Collectors.toList());
    }
    /** The admin's review of the company's documents: approved sets verify_status "1", otherwise the registration is rejected (verify_status "2", as the login screen reads it). */
    public synchronized void reviewCompany(String email, boolean approved) {
        User u = user(email); u.verify = approved ? "1" : "2"; u.regStatus = approved ? "approved" : "rejected";
        st.notify(u, "message", "Registration " + u.regStatus, "Your company registration has been " + u.regStatus + ".");
    }
    /** The company's orders as the app receives them, newest first. */
    public synchronized List<JsonObject> orders(String email) {
        User u = user(email);
        List<JsonObject> l = st.orders.values().stream().filter(o -> o.userId.equals(u.id)).map(st::order).collect(Collectors.toList());
        Collections.reverse(l); return l;
    }
    /** The seller/shipping side: sets any of order, shipping and return status (null = unchanged), with timeline entries. */
    public synchronized void updateOrder(String orderId, String orderStatus, String shippingStatus, String returnStatus) {
        Order o = st.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (shippingStatus != null) { o.ship = shippingStatus; o.timeline.add("Shipping status: " + shippingStatus);
            if (shippingStatus.equals("SHIPPED")) { o.shipped = LocalDate.now(); o.awb = "AWB" + o.no; } }
        if (orderStatus != null) { o.status = orderStatus; o.timeline.add("Order status: " + orderStatus);
            if (orderStatus.equals("DELIVERED")) { o.delivered = LocalDate.now(); o.ship = "DELIVERED"; if (o.payType.equals("cashondelivery")) o.pay = "PAID"; } }
        if (returnStatus != null) { o.ret = returnStatus; o.timeline.add("Return status: " + returnStatus); }
        st.notify(st.users.get(o.userId), "order", "Order update", "Order #" + o.no + ": " + o.status + " / " + o.ship);
    }
    public synchronized void setStock(String productId, int qty) { st.prod(productId).stock = qty; }
    public synchronized int stock(String productId) { return st.prod(productId).stock; }
    private User user(String email) { User u = st.byEmail(email); if (u == null) throw new IllegalArgumentException("no account " + email); return u; }

    // ---------------- transport ----------------
    /** One parsed request: method, path below "/api/" (no trailing slash), parameters of query and body, files, token. */
    static final class Req {
        String method, path, auth, raw = ""; final Map<String, List<String>> p = new LinkedHashMap<>(); final Map<String, Upload> files = new HashMap<>();
        private List<String> args = List.of();
        void put(String k, String v) { if (k.endsWith("[]")) k = k.substring(0, k.length() - 2); p.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
        String get(String k) { List<String> l = p.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        List<String> all(String k) { return p.getOrDefault(k, List.of()).stream().filter(v -> !blank(v)).collect(Collectors.toList()); }
        Upload file(String k) { return files.get(k); }
        String arg(int i) { return args.get(i); }
        /** Matches "VERB a/b/*": '*' stands for one path segment, captured as arg(i). */
        boolean is(String pattern) {
            String[] vp = pattern.split(" ", 2);
            if (!vp[0].equals(method)) return false;
            String[] want = vp[1].split("/", -1), got = path.split("/", -1);
            if (vp[1].endsWith("/") != path.endsWith("/") || want.length != got.length) return false;
            List<String> a = new ArrayList<>();
            for (int i = 0; i < want.length; i++) {
                if (want[i].equals("*")) a.add(dec(got[i])); else if (!want[i].equals(got[i])) return false;
            }
            args = a; return true;
        }
    }
    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void serve(HttpExchange ex) {
        try (ex) {
            Req r = parse(ex);
            String full = ex.getRequestURI().getRawPath();
            Object out;
            synchronized (this) {
                try {
                    if (full.startsWith("/firebase/")) out = firebase(r, full.substring("/firebase/".length()));
                    else if (!full.startsWith("/api/")) throw new Fail(404, "Not found");
                    else { out = page(r); if (out == null) out = api.handle(r); }
                } catch (Fail f) {
                    send(ex, f.code, "application/json", no(f.getMessage()).toString().getBytes(StandardCharsets.UTF_8)); return;
                }
            }
            if (out instanceof Object[]) { Object[] b = (Object[]) out; send(ex, 200, (String) b[0], (byte[]) b[1]); }
            else send(ex, 200, "application/json; charset=utf-8", new Gson().toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "application/json", no("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }
    private static void send(HttpExchange ex, int code, String type, byte[] body) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private Req parse(HttpExchange ex) throws java.io.IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        r.path = path.startsWith("/api/") ? path.substring(5) : path;
        if (r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        if (r.auth != null && r.auth.isBlank()) r.auth = null;
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        if (body.length == 0) return r;
        r.raw = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) multipart(r, body, ex.getRequestHeaders().getFirst("Content-Type"));
        else if (type.contains("json") || (type.isEmpty() && body[0] == '{')) {
            JsonElement j = JsonParser.parseString(r.raw);
            if (j.isJsonObject()) for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(v -> r.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString()));
                else if (!e.getValue().isJsonNull()) r.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else form(r, r.raw);
        return r;
    }
    private static void form(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            r.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }
    private static void multipart(Req r, byte[] body, String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) if (part.trim().toLowerCase(Locale.ROOT).startsWith("boundary="))
            boundary = part.trim().substring(9).replace("\"", "");
        if (boundary == null) throw new Fail(400, "multipart body without boundary");
        String all = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + boundary;
        for (String part : all.split(java.util.regex.Pattern.quote(delim))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), filename = attr(head, "filename"), ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) ctype = line.substring(13).trim();
            if (name == null) continue;
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) r.files.put(name.replace("[]", ""), new Upload(filename, ctype, data));
            else r.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }
    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------- Firebase stand-in values ----------------
    private Object firebase(Req r, String rest) {
        if (rest.equals("remote-config.json") && r.method.equals("GET"))
            return o("latest_app_version", st.settings.latest_app_version, "force_update", st.settings.force_update,
                    "title", st.settings.update_title, "message", st.settings.update_message);
        if (!rest.startsWith("db/") || !rest.endsWith(".json")) throw new Fail(404, "Not found");
        List<String> keys = Arrays.stream(rest.substring(3, rest.length() - 5).split("/")).filter(k -> !k.isEmpty()).map(StoreServer::dec).collect(Collectors.toList());
        if (r.method.equals("PUT")) {
            // PUT to the database root is refused here with a 400 reply. The Firebase Realtime
            // Database REST API instead accepts a PUT to the root .json URL, subject to its
            // security rules.
            if (keys.isEmpty()) throw new Fail(400, "cannot replace the root");
            JsonObject node = tree;
            for (String k : keys.subList(0, keys.size() - 1)) {
                if (!node.has(k) || !node.get(k).isJsonObject()) node.add(k, new JsonObject());
                node = node.getAsJsonObject(k);
            }
            JsonElement v = JsonParser.parseString(r.raw.isEmpty() ? "null" : r.raw);
            node.add(keys.get(keys.size() - 1), v);
            if (keys.equals(List.of("e_metwafer", "maintenance_mode"))) st.settings.maintenance_mode = "1".equals(v.isJsonPrimitive() ? v.getAsString() : "");
            return v;
        }
        JsonElement node = tree;
        for (String k : keys) node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(k) : null;
        // An unset e_metwafer/version_urls/<key> is answered here with this server's baseUrl().
        // The Firebase Realtime Database answers null for any path that holds no value.
        if (node == null && keys.size() == 3 && keys.get(0).equals("e_metwafer") && keys.get(1).equals("version_urls")) node = new com.google.gson.JsonPrimitive(baseUrl());
        return node == null ? com.google.gson.JsonNull.INSTANCE : node;
    }

    // ---------------- pages and files ----------------
    private Object[] page(Req r) {
        if (r.is("GET faq")) return html("FAQ", st.seed.faq.stream().map(q -> "<h3>" + esc(q.get(0)) + "</h3><p>" + esc(q.get(1)) + "</p>").collect(Collectors.joining()));
        if (r.is("GET wallet")) return wallet(st.users.get(s(r.get("id"))));
        if (r.is("GET files/*")) { Upload f = st.uploads.get(r.arg(0)); if (f == null) throw new Fail(404, "No such file"); return new Object[]{f.type, f.data}; }
        if (r.is("GET images/*")) return new Object[]{"image/png", png(r.arg(0))};
        if (r.is("GET datasheet/*")) {
            Prod p = st.prod(r.arg(0).replace(".pdf", ""));
            if (!p.data_sheet) throw new Fail(404, "No data sheet");
            List<String> l = new ArrayList<>(List.of("Code: " + p.product_code, "Category: " + st.catName(p.category_id), "Supplier: " + p.supplier, "Weight: " + p.weight, "Warranty: " + p.warranty));
            p.specs.forEach(x -> l.add(x.get(0) + ": " + x.get(1)));
            return new Object[]{"application/pdf", pdf("Data sheet - " + p.product_name, l)};
        }
        if (r.is("GET invoice/*")) {
            Order o = order(r.arg(0).replace(".pdf", ""));
            return new Object[]{"application/pdf", pdf("Invoice INV-" + o.no, List.of("Order #" + o.no + " of " + o.date.toLocalDate(),
                    "Billed to: " + o.billing.get("company").getAsString() + ", " + o.billing.get("city").getAsString(),
                    o.item.get("product_name").getAsString() + " x " + o.qty, "Subtotal: " + m(o.sub) + " SAR", "Discount: " + m(o.discount) + " SAR",
                    "Shipping: " + m(o.shipCost) + " SAR", "Service charge: " + m(o.service) + " SAR", "Inspection: " + m(o.verifyCost) + " SAR",
                    "Warranty: " + m(o.warranty) + " SAR", "VAT (" + o.vatPct + "%): " + m(o.vat) + " SAR", "Total: " + m(o.total) + " SAR", "Payment: " + o.pay))};
        }
        if (r.is("GET pages/*/*") || r.is("POST pages/return/*") || r.is("GET pages/return/*/*")) return orderPage(r);
        return null;
    }
    private Order order(String id) { Order o = st.orders.get(id); if (o == null) throw new Fail(404, "Order not found"); return o; }
    private Object[] orderPage(Req r) {
        String[] g = r.path.split("/");
        Order o = order(dec(g[2]));
        String kind = g.length == 4 ? g[3] : g[1];
        String head = "<p>Order #" + o.no + " - " + esc(o.item.get("product_name").getAsString()) + " x " + o.qty + "</p><p>Status: " + o.status + " / " + o.ship + "</p>";
        switch (kind) {
            case "return":
                if (r.method.equals("POST")) {
                    if (!o.status.equals("DELIVERED") || o.delivered == null || LocalDate.now().isAfter(st.returnDue(o)))
                        return html("Return", head + "<p>A return can't be requested for this order.</p>");
                    o.status = "RETURN REQUESTED"; o.ret = "RETURN REQUESTED"; o.retRef = "RET-" + o.no;
                    o.timeline.add("Return requested: " + s(r.get("reason")));
                    return html("Return requested", head + "<p>Your return reference is " + o.retRef + ".</p>");
                }
                String form = o.status.equals("DELIVERED") && o.delivered != null && !LocalDate.now().isAfter(st.returnDue(o))
                        ? "<form method='post'><p>Reason: <input name='reason'></p><button type='submit'>Request return</button></form>" : "";
                return html("Return", head + "<p>Return status: " + o.ret + (o.retRef.isEmpty() ? "" : " (" + o.retRef + ")") + "</p>" + form);
            case "done": return html("Return", head + "<p>Your return request was received.</p>");
            case "failed": return html("Return", head + "<p>Your return request could not be completed.</p>");
            case "pickup": return html("Pickup", head + "<p>Return status: " + o.ret + "</p><p>" + (o.ret.equals("RETURN ACCEPTED") || o.ret.equals("PICKUP")
                    ? "Our courier will collect the goods from your delivery address." : "No pickup scheduled.") + "</p>");
            case "tracking": return html("Tracking", head + "<p>AWB: " + o.awb + "</p><ul>" + o.timeline.stream().map(t -> "<li>" + esc(t) + "</li>").collect(Collectors.joining()) + "</ul>");
            case "inspection": return html("Physical inspection", head + "<p>Inspection: " + (o.verify ? "requested, fee " + m(o.verifyCost) + " SAR" : "not requested") + "</p>"
                    + o.tickets.stream().map(t -> "<p>" + esc(t) + "</p>").collect(Collectors.joining()));
            default: throw new Fail(404, "Not found");
        }
    }
    private Object[] wallet(User u) {
        if (u == null) return html("Wallet & reports", "<p>Unknown account.</p>");
        List<Order> l = st.orders.values().stream().filter(o -> o.userId.equals(u.id)).collect(Collectors.toList());
        double paid = l.stream().filter(o -> o.pay.equals("PAID")).mapToDouble(o -> o.total).sum();
        return html("Wallet & reports", "<p>" + esc(u.company) + "</p><p>Orders: " + l.size() + "</p><p>Paid: " + m(paid) + " SAR</p><table>"
                + l.stream().map(o -> "<tr><td>#" + o.no + "</td><td>" + o.status + "</td><td>" + o.pay + "</td><td>" + m(o.total) + "</td></tr>").collect(Collectors.joining()) + "</table>");
    }
    private static Object[] html(String title, String body) {
        return new Object[]{"text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta name='viewport' content='width=device-width'><title>" + esc(title)
                + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8)};
    }
    private static String esc(String s) { return s(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int c = name.hashCode() & 0x7f7f7f | 0x404040;
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, (x - 48) * (x - 48) + (y - 48) * (y - 48) < 1600 ? c : 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }
    /** A one-page PDF with a title and text lines (Helvetica). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td 22 TL (" + pdfEsc(title) + ") Tj /F1 11 Tf 16 TL T*");
        for (String l : lines) text.append(" (").append(pdfEsc(l)).append(") '");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"); List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { offsets.add(pdf.length()); pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
    private static String pdfEsc(String s) { return s(s).replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"); }
}
