// Stand-in for the store's server: the REST endpoints (paths of docs/api.md §7, relative to ".../api/").
// Each handler checks the request against Store's state, changes it and answers the envelope
// {"status":..,"text":..,"data":..}; business failures the app only shows from an error body are
// thrown as Store.Fail (non-2xx {"status":false,"text":..}).
package com.misania.emetwafar.backend;

import static com.misania.emetwafar.backend.Store.*;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import java.util.stream.Collectors;

/**
 * handle tries each method-and-path pattern in turn and passes the request to its handler. The
 * catalogue, look-up and sign-up routes answer without a login, and the routes after the account
 * lookup work on that User. Sign-up runs emailVerification, then verifyOtp, then register, which
 * refuses an email that has no verified code. A purchase goes from a cart (or buyNow) through
 * checkout and checkout/update, where each line gets an address and a delivery option, then an
 * optional payment/initiate for a card reference, and ends in saveOrder, which makes one Order per
 * line and closes the cart.
 */
final class StoreApi {
    private final Store st;
    StoreApi(Store st) { this.st = st; }

    JsonObject handle(StoreServer.Req r) {
        // registration, login, account
        if (r.is("POST email-verification")) return emailVerification(r);
        if (r.is("POST verify-otp")) return verifyOtp(r);
        if (r.is("POST media-upload")) return mediaUpload(r);
        if (r.is("POST register")) return register(r);
        if (r.is("POST register/update")) return registerUpdate(r);
        if (r.is("POST login")) return login(r);
        if (r.is("POST forgot-password")) return forgotPassword(r);
        if (r.is("GET subscriptions/plans")) return plans();
        if (r.is("GET categories")) return categories();
        if (r.is("GET states-cities")) return statesCities();
        if (r.is("GET products")) return products(r, st.optUser(r));
        if (r.is("GET products/*")) return productDetail(r, st.optUser(r));
        if (r.is("POST subscriptions/status")) return subscriptionStatus(r, st.auth(r));
        User u = st.auth(r); // every call below is an account call
        if (r.is("GET check-expiry")) return ok("Subscription status", o("is_subscribed", st.isSubscribed(u), "is_expired", st.isExpiredFlag(u)));
        if (r.is("POST change-password")) return changePassword(r, u);
        if (r.is("POST logout")) { st.tokens.remove(r.auth.trim()); return ok("User logged out successfully!", null); }
        if (r.is("DELETE account")) return deleteAccount(u);
        if (r.is("POST device-token")) { u.pushToken = s(r.get("device_token") != null ? r.get("device_token") : r.get("token")); u.deviceId = s(r.get("device_id")); return ok("Device token saved", null); }
        if (r.is("GET profile")) return ok("Profile", st.profile(u));
        if (r.is("POST profile") || r.is("POST profile/update")) return updateProfile(r, u);
        if (r.is("POST profile/image")) return profileImage(r);
        if (r.is("GET agreement")) return ok(st.seed.agreement.title, o("is_show", u.agreed ? "0" : "1", "message", st.seed.agreement.message, "button_text", st.seed.agreement.button_text));
        if (r.is("GET notifications")) return notifications(u);
        if (r.is("POST notifications")) return readNotifications(r, u);
        if (r.is("GET wishlist")) return wishList(u);
        if (r.is("POST wishlist")) return toggleWish(r, u);
        if (r.is("DELETE wishlist/*")) return removeWish(r.arg(0), u);
        if (r.is("POST cart/generate")) return generateCart(u);
        if (r.is("POST cart/add")) return addToCart(r, u);
        if (r.is("POST cart/update")) return updateCart(r, u);
        if (r.is("GET cart/*")) return myCart(st.cart(u, r.arg(0)), u);
        if (r.is("DELETE cart/*/*")) return removeFromCart(st.cart(u, r.arg(0)), r.arg(1), u);
        if (r.is("DELETE cart/*")) { Cart c = st.cart(u, r.arg(0)); c.lines.clear(); c.couponId = ""; return ok("Cart cleared", o("cart_total", 0)); }
        if (r.is("POST buy-now")) return buyNow(r, u);
        if (r.is("POST checkout")) return ok("Checkout", st.checkoutData(st.startCheckout(st.cart(u, req(r, "cart_id", "Cart"))), u));
        if (r.is("POST checkout/update")) return updateCheckout(r, u);
        if (r.is("POST checkout/coupon")) return applyCoupon(r, u);
        if (r.is("DELETE checkout/coupon/*")) { Cart c = st.cart(u, r.arg(0)); c.couponId = ""; return ok("Coupon removed", st.checkoutData(c, u)); }
        if (r.is("GET shipping-options/*")) return shippingOptions(st.prod(r.arg(0)));
        if (r.is("POST payment/initiate")) return initiatePayment(r, u);
        if (r.is("POST orders")) return saveOrder(r, u);
        if (r.is("GET orders")) return orders(r, u);
        if (r.is("GET orders/*")) return ok("Order details", st.order(st.ownOrder(u, r.arg(0))));
        if (r.is("POST orders/cancel")) return cancelOrder(r, u);
        if (r.is("POST orders/refund")) return refund(r, u);
        if (r.is("POST orders/help")) return help(r, u);
        if (r.is("GET coupons")) return couponList(u);
        if (r.is("DELETE coupons/*")) return removeCoupon(r.arg(0), u);
        if (r.is("GET addresses")) return ok("Addresses", arr(st.addresses.values().stream().filter(a -> a.userId.equals(u.id)).map(st::addr).collect(Collectors.toList())));
        if (r.is("POST addresses")) return saveAddress(r, u, new Addr());
        if (r.is("POST addresses/edit")) return saveAddress(r, u, ownAddress(u, req(r, "address_id", "Address")));
        if (r.is("DELETE addresses/*")) { ownAddress(u, r.arg(0)); st.addresses.remove(r.arg(0)); return ok("Address removed", null); }
        if (r.is("POST billing-address")) return billing(r, u);
        if (r.is("GET subscriptions/history")) return history(r, u);
        throw new Fail(404, "Unknown endpoint " + r.method + " " + r.path);
    }

    // ---------------- registration & account ----------------
    JsonObject emailVerification(StoreServer.Req r) {
        String email = req(r, "email", "Email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Invalid email address");
        if (st.byEmail(email) != null) throw new Fail(409, "This email is already registered");
        // A resend keeps the token.
        String token = st.otps.values().stream().filter(x -> x.email.equalsIgnoreCase(email) && !x.verified).map(x -> x.token).findFirst().orElseGet(st::token);
        st.otps.values().removeIf(x -> x.email.equalsIgnoreCase(email) && !x.verified);
        Otp x = new Otp(); x.email = email; x.token = token; x.otp = String.format("%04d", new Random().nextInt(10000));
        x.expires = System.currentTimeMillis() + st.settings.otp_minutes * 60_000L; st.otps.put(x.token, x);
        st.mail(email, "Your verification code", "Your OTP is " + x.otp);
        return ok("Please check your email and enter OTP!", o("email", email, "token", x.token));
    }
    JsonObject verifyOtp(StoreServer.Req r) {
        Otp x = st.otps.get(s(r.get("tokenId")));
        if (x == null) return no("Invalid request, please resend the OTP");
        if (System.currentTimeMillis() > x.expires) return no("OTP expired, please resend");
        if (!x.otp.equals(s(r.get("otp")).trim())) return no("Invalid OTP");
        x.verified = true;
        return ok("Email verified", o("email", x.email));
    }
    JsonObject mediaUpload(StoreServer.Req r) {
        Upload f = r.file("verify_doc");
        if (f == null) throw new Fail(400, "Please choose a document");
        String name = st.next("doc") + ext(f.name);
        st.uploads.put(name, new Upload(name, f.type, f.data));
        return ok("Document uploaded", o("verify_doc", name));
    }
    JsonObject profileImage(StoreServer.Req r) {
        Upload f = r.file("media_file");
        if (f == null) throw new Fail(400, "Please choose an image");
        String name = st.next("img") + ext(f.name);
        st.uploads.put(name, new Upload(name, f.type, f.data));
        return ok("Image uploaded", o("media_file", st.base + "files/" + name));
    }
    static String ext(String n) { int i = s(n).lastIndexOf('.'); return i < 0 ? "" : n.substring(i).toLowerCase(Locale.ROOT).replaceAll("[^.a-z0-9]", ""); }
    List<String> docs(StoreServer.Req r) {
        List<String> d = r.all("verify_doc");
        if (d.isEmpty()) throw new Fail(400, "Please upload your commercial registration document");
        for (String x : d) if (!st.uploads.containsKey(x)) throw new Fail(400, "Unknown document " + x);
        return d;
    }
    JsonObject register(StoreServer.Req r) {
        String email = req(r, "email", "Email");
        if (st.otps.values().stream().noneMatch(x -> x.verified && x.email.equalsIgnoreCase(email))) throw new Fail(403, "Please verify your email first");
        if (st.byEmail(email) != null) throw new Fail(409, "This email is already registered");
        String pw = req(r, "password", "Password");
        if (pw.length() < 8) throw new Fail(400, "Password must be at least 8 characters");
        User u = new User(); u.email = email; u.company = req(r, "company", "Company name"); u.regNo = req(r, "reg_no", "Registration number");
        u.mobile = req(r, "mobile", "Mobile"); u.zipcode = req(r, "zipcode", "Zip code"); u.countryId = req(r, "country", "Country");
        u.address = s(r.get("address")); u.phone = s(r.get("phone")); u.fax = s(r.get("fax")); u.countryCode = s(r.get("country_code"));
        u.category = s(r.get("business_category")); String[] pl = st.place(r); u.stateId = pl[0]; u.cityId = pl[1];
        List<String> docs = docs(r);
        Plan plan = null;
        if (!st.settings.android_trial_mode) plan = st.plan(req(r, "plan_id", "Subscription plan"));
        u.id = st.next("U"); u.docs.addAll(docs); u.regDate = LocalDate.now().toString(); st.setPassword(u, pw);
        Addr b = new Addr(); b.id = st.next("B"); b.userId = u.id; b.name = u.company; b.address1 = u.address; b.stateId = u.stateId;
        b.cityId = u.cityId; b.countryId = u.countryId; b.zipcode = u.zipcode; b.email = u.email; b.mobile = u.countryCode + u.mobile; u.bill = b;
        st.users.put(u.id, u);
        for (CouponSeed cs : st.seed.coupons) { Coupon c = new Coupon(); c.id = st.next("CP"); c.userId = u.id; c.code = cs.coupon_code;
            c.pct = cs.discount_percent; c.expiry = LocalDate.now().plusDays(cs.valid_days); st.coupons.put(c.id, c); }
        st.notify(u, "message", "Welcome", "Welcome to the store, " + u.company + ". Your documents are being verified.");
        st.mail(email, "Registration received", "Thank you for registering " + u.company + ".");
        if (plan == null) {
            Sub t = st.trial(u);
            return ok("Registration successful. Your free trial ends on " + t.expiry + ". Please login.", o("user_id", u.id, "subscription_id", t.id, "order_ref", t.orderRef, "token_id", ""));
        }
        Sub s = st.newSub(u, plan, "pending", r.get("order_ref"));
        String token = st.token(); st.tokens.put(token, u.id);
        return ok("Registration successful. Please complete the payment of your plan.", o("user_id", u.id, "subscription_id", s.id, "order_ref", s.orderRef, "token_id", token));
    }
    JsonObject registerUpdate(StoreServer.Req r) {
        User u = st.users.get(s(r.get("user_id")));
        if (u == null) throw new Fail(404, "Account not found");
        if (!"rejected".equals(u.regStatus)) return no("Your registration is not rejected; nothing to resubmit");
        u.regNo = req(r, "reg_no", "Registration number"); if (!blank(r.get("company"))) u.company = r.get("company").trim();
        u.docs = new ArrayList<>(docs(r)); u.regStatus = "pending"; u.verify = "0";
        return ok("Documents resubmitted. We will verify them soon.", o("user_id", u.id));
    }
    JsonObject login(StoreServer.Req r) {
        String email = r.get("email") != null ? r.get("email") : r.get("username");
        User u = st.byEmail(email);
        if (u == null || !st.hash(s(r.get("password")), u.salt).equals(u.hash)) throw new Fail(401, "Invalid email or password");
        String token = st.token(); st.tokens.put(token, u.id);
        return ok("rejected".equals(u.regStatus) ? "Your company documents were rejected. Please resubmit them." : "Login successful", st.userData(u, token));
    }
    JsonObject forgotPassword(StoreServer.Req r) {
        User u = st.byEmail(req(r, "email", "Email"));
        if (u == null) throw new Fail(404, "No account found with this email");
        String pw = "Tmp" + st.token().substring(0, 6) + (1 + new Random().nextInt(9));
        st.setPassword(u, pw);
        st.mail(u.email, "Your new password", "Your new password is " + pw);
        return ok("A new password has been sent to your email", null);
    }
    JsonObject changePassword(StoreServer.Req r, User u) {
        if (!blank(r.get("user_id")) && !u.id.equals(r.get("user_id"))) throw new Fail(403, "Not allowed");
        if (!st.hash(s(r.get("old_pass")), u.salt).equals(u.hash)) return no("Current password is incorrect");
        String pw = s(r.get("new_pass"));
        if (pw.length() < 8) return no("Password must be at least 8 characters");
        st.setPassword(u, pw);
        return ok("Password changed successfully", null);
    }
    JsonObject deleteAccount(User u) {
        st.users.remove(u.id); st.tokens.values().removeIf(id -> id.equals(u.id)); st.wishes.remove(u.id);
        st.carts.values().removeIf(c -> c.userId.equals(u.id)); st.addresses.values().removeIf(a -> a.userId.equals(u.id));
        st.coupons.values().removeIf(c -> c.userId.equals(u.id)); st.notes.values().removeIf(n -> n.userId.equals(u.id));
        return ok("Your account has been deleted", null);
    }
    JsonObject updateProfile(StoreServer.Req r, User u) {
        if ("1".equals(r.get("is_agree"))) u.agreed = true;
        if (!blank(r.get("company"))) u.company = r.get("company").trim();
        if (!blank(r.get("address"))) u.address = r.get("address").trim();
        if (!blank(r.get("state")) && !blank(r.get("city"))) { String[] pl = st.place(r); u.stateId = pl[0]; u.cityId = pl[1]; }
        if (!blank(r.get("country"))) u.countryId = r.get("country");
        if (!blank(r.get("zipcode"))) u.zipcode = r.get("zipcode");
        if (!blank(r.get("phone"))) u.phone = r.get("phone");
        if (!blank(r.get("mobile"))) u.mobile = r.get("mobile");
        if (!blank(r.get("country_code"))) u.countryCode = r.get("country_code");
        if (!blank(r.get("business_category"))) u.category = r.get("business_category");
        if (!blank(r.get("profileimg"))) { String img = r.get("profileimg");
            String name = img.substring(img.lastIndexOf('/') + 1);
            if (!st.uploads.containsKey(name)) throw new Fail(400, "Unknown image"); u.profileImg = st.base + "files/" + name; }
        return ok(r.p.keySet().equals(Set.of("is_agree")) ? "Thank you for accepting the agreement" : "Profile updated successfully", st.profile(u));
    }

    // ---------------- look-ups ----------------
    JsonObject plans() {
        JsonArray a = new JsonArray();
        for (Plan p : st.seed.plans) {
            JsonObject j = o("plan_id", p.plan_id, "plan_name", p.plan_name, "plan_period", p.plan_period, "charge", p.charge, "discount", p.discount,
                    "vat", Math.round(st.planVat(p) * 100) / 100.0, "grand_total", m(d(p.charge) - d(p.discount) + st.planVat(p)));
            JsonArray f = new JsonArray(); for (int i = 0; i < p.features.size(); i++) f.add(o("id", String.valueOf(i + 1), "feature", p.features.get(i)));
            j.add("features", f); a.add(j);
        }
        JsonObject d = o("android_trial_mode", st.settings.android_trial_mode ? "1" : "0"); d.add("plans", a);
        return ok("Subscription plans", d);
    }
    JsonObject categories() {
        return ok("Categories", arr(st.seed.categories.stream().map(c -> o("category_id", c.category_id, "category_name", c.category_name,
                "image_url", st.base + "images/category-" + c.category_id + ".png")).collect(Collectors.toList())));
    }
    JsonObject statesCities() {
        JsonObject d = new JsonObject();
        d.add("state", new com.google.gson.Gson().toJsonTree(st.seed.states)); d.add("country", new com.google.gson.Gson().toJsonTree(st.seed.countries));
        return ok("States and cities", d);
    }
    JsonObject notifications(User u) {
        List<JsonObject> l = st.notes.values().stream().filter(n -> n.userId.equals(u.id)).sorted((a, b) -> b.id.compareTo(a.id))
                .map(n -> o("id", n.id, "notification_id", n.id, "name", n.title, "notification_title", n.title, "notification_date", n.date,
                        "notification_type", n.type, "notification_msg", n.msg, "notification_image", "", "user_id", u.id, "read_status", n.read ? "1" : "0"))
                .collect(Collectors.toList());
        JsonObject d = o("notification_count", st.unread(u)); d.add("notification", arr(l));
        return ok("Notifications", d);
    }
    JsonObject readNotifications(StoreServer.Req r, User u) {
        String id = r.get("notification_id");
        boolean read = !"0".equals(r.get("read_status"));
        for (Note n : st.notes.values()) if (n.userId.equals(u.id) && (blank(id) || "all".equals(id) || n.id.equals(id))) n.read = read;
        return ok("Notifications updated", o("notification_count", st.unread(u)));
    }

    // ---------------- catalogue & wish list ----------------
    JsonObject products(StoreServer.Req r, User u) {
        int count = Math.max(1, num(r.get("count"), 15)), page = Math.max(1, num(r.get("page_no"), 1));
        String kw = s(r.get("keyword")).trim().toLowerCase(Locale.ROOT), cat = s(r.get("category_id"));
        Set<String> cities = Arrays.stream(s(r.get("cities")).split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
        double from = d(r.get("price_from")), to = blank(r.get("price_to")) ? Double.MAX_VALUE : d(r.get("price_to"));
        // discount: the least discount in percent; offers: a JSON array of offer names, any of which a product carries
        int minDiscount = num(r.get("discount"), 0); String[] offers = new Gson().fromJson(s(r.get("offers")), String[].class);
        List<Prod> l = st.products.values().stream().filter(p -> cat.isEmpty() || p.category_id.equals(cat))
                .filter(p -> kw.isEmpty() || (p.product_name + " " + p.product_code + " " + st.catName(p.category_id)).toLowerCase(Locale.ROOT).contains(kw))
                .filter(p -> cities.isEmpty() || cities.contains(p.city_id)).filter(p -> st.price(p) >= from && st.price(p) <= to)
                .filter(p -> Integer.parseInt(st.discount(p)) >= minDiscount).filter(p -> offers == null || offers.length == 0 || Arrays.stream(offers).anyMatch(p.offers::contains))
                .collect(Collectors.toList());
        switch (s(r.get("sort_by"))) {
            case "high_to_low": l.sort(Comparator.comparingDouble(st::price).reversed()); break;
            case "low_to_high": l.sort(Comparator.comparingDouble(st::price)); break;
            case "popularity": l.sort(Comparator.comparingInt((Prod p) -> p.popularity).reversed()); break;
            case "newest_first": l.sort(Comparator.comparing((Prod p) -> p.added).reversed()); break;
            default: if (!kw.isEmpty()) l.sort(Comparator.comparingInt((Prod p) -> p.product_name.toLowerCase(Locale.ROOT).indexOf(kw) < 0 ? 999 : p.product_name.toLowerCase(Locale.ROOT).indexOf(kw)));
        }
        List<JsonObject> pageItems = l.stream().skip((long) (page - 1) * count).limit(count).map(p -> st.product(p, u)).collect(Collectors.toList());
        JsonObject d = o("currentPage", String.valueOf(page), "pageCount", (l.size() + count - 1) / count, "totalCount", l.size());
        d.add("products", arr(pageItems));
        // the lists show an empty result's text only from status false; search shows its own "no result" from status true
        return l.isEmpty() && kw.isEmpty() ? no("No products found") : ok(l.isEmpty() ? "No products found" : "Products", d);
    }
    static int num(String s, int def) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; } }
    JsonObject productDetail(StoreServer.Req r, User u) {
        Prod p = st.prod(r.arg(0));
        Cart c = null;
        if (u != null) { Cart x = st.carts.get(s(r.get("cart_id"))); c = x != null && x.userId.equals(u.id) && !x.closed ? x : st.openCart(u); }
        JsonObject j = st.product(p, u);
        j.remove("is_wishlist");
        j.addProperty("is_in_wishlist", u != null && st.wishes.getOrDefault(u.id, new LinkedHashMap<>()).containsKey(p.product_id) ? 1 : 0);
        j.addProperty("is_in_cart", c != null && c.lines.containsKey(p.product_id) ? 1 : 0);
        j.addProperty("available_quantity", String.valueOf(Math.max(p.stock, 0)));
        j.addProperty("warranty", p.warranty); j.addProperty("weight", p.weight); j.addProperty("product_unit", p.product_unit);
        j.addProperty("commodity", st.catName(p.category_id)); j.addProperty("sub_commodity", ""); j.addProperty("discipline", ""); j.addProperty("age", "");
        j.addProperty("product_desc", p.product_name + ". " + p.specs.stream().map(x -> x.get(0) + ": " + x.get(1)).collect(Collectors.joining(", ")) + ".");
        j.addProperty("tech_spec_url", p.data_sheet ? st.base + "datasheet/" + p.product_id + ".pdf" : "");
        JsonArray imgs = new JsonArray(), specs = new JsonArray(), wars = new JsonArray();
        for (int i = 1; i <= 2; i++) imgs.add(o("image_id", p.product_id + "-" + i, "product_id", p.product_id, "image_url", st.base + "images/product-" + p.product_id + "-" + i + ".png", "is_default", i == 1 ? "1" : "0"));
        for (int i = 0; i < p.specs.size(); i++) specs.add(o("tech_id", p.product_id + "-" + (i + 1), "product_id", p.product_id, "status", "1", "technical_spec_name", p.specs.get(i).get(0), "technical_spec_value", p.specs.get(i).get(1)));
        for (int i = 0; i < p.warranties.size(); i++) wars.add(o("warranty_id", p.product_id + "-" + (i + 1), "product_id", p.product_id, "status", "1", "warranty_period", p.warranties.get(i).get(0), "warranty_price", p.warranties.get(i).get(1)));
        j.add("images", imgs); j.add("tech_specs", specs); j.add("warranty_specs", wars);
        return ok("Product details", j);
    }
    JsonObject wishList(User u) {
        LinkedHashMap<String, String> w = st.wishes.getOrDefault(u.id, new LinkedHashMap<>());
        List<JsonObject> l = new ArrayList<>();
        w.forEach((pid, wid) -> { Prod p = st.products.get(pid); JsonObject j = st.product(p, u);
            for (String k : List.of("is_wishlist", "is_available", "is_outofstock", "available_quantity")) j.remove(k);
            j.addProperty("wish_id", wid); j.addProperty("user_id", u.id); j.addProperty("company_id", "CO" + u.id); l.add(j); });
        return l.isEmpty() ? no("Your wish list is empty") : ok("Wish list", arr(l)); // WishListFragment shows an empty list's text only from status false
    }
    JsonObject toggleWish(StoreServer.Req r, User u) {
        Prod p = st.prod(req(r, "product_id", "Product"));
        LinkedHashMap<String, String> w = st.wishes.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        boolean removed = w.remove(p.product_id) != null;
        if (!removed) w.put(p.product_id, st.next("W"));
        return ok(removed ? "Removed from wish list" : "Added to wish list", wishData(p, u));
    }
    JsonObject wishData(Prod p, User u) { JsonObject d = o("wish_total", st.wishTotal(u)); d.add("product", st.product(p, u)); return d; }
    JsonObject removeWish(String id, User u) {
        LinkedHashMap<String, String> w = st.wishes.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        String pid = w.entrySet().stream().filter(e -> e.getValue().equals(id)).map(Map.Entry::getKey).findFirst().orElse(w.containsKey(id) ? id : null);
        if (pid == null) throw new Fail(404, "Not in your wish list");
        w.remove(pid);
        return ok("Removed from wish list", wishData(st.products.get(pid), u));
    }

    // ---------------- cart & checkout ----------------
    JsonObject generateCart(User u) {
        Cart c = st.openCart(u);
        return ok("Cart", o("cart_id", c.id, "cart_total", c.lines.size(), "wish_total", st.wishTotal(u), "notification_count", st.unread(u),
                "android_trial_mode", st.settings.android_trial_mode ? "1" : "0", "is_subscribed", st.isSubscribed(u), "is_expired", st.isExpiredFlag(u)));
    }
    JsonObject addToCart(StoreServer.Req r, User u) {
        Cart c = st.cart(u, r.get("cart_id"));
        Line l;
        try { l = st.line(st.prod(req(r, "product_id", "Product")), r.get("quantity"), r.get("warranty_id")); }
        catch (Fail f) { if (f.code == 409) return no(f.getMessage()); throw f; }
        Line old = c.lines.get(l.pid);
        if (old != null) { l.addressId = old.addressId; l.shipId = old.shipId; l.verify = old.verify; }
        c.lines.put(l.pid, l);
        return ok("Successfully added to cart", o("cart_id", c.id, "cart_total", c.lines.size()));
    }
    JsonObject updateCart(StoreServer.Req r, User u) {
        Cart c = st.cart(u, req(r, "cart_id", "Cart"));
        Line l = c.lines.get(s(r.get("product_id")));
        if (l == null) throw new Fail(404, "Product is not in the cart");
        Prod p = st.products.get(l.pid); int q = num(r.get("quantity"), -1);
        if (q < 1) return no("Invalid quantity");
        if (q > p.stock) return no("Only " + Math.max(p.stock, 0) + " left in stock");
        l.qty = q;
        return ok("Cart updated", o("cart_id", c.id, "cart_total", c.lines.size()));
    }
    JsonObject myCart(Cart c, User u) {
        double sub = c.lines.values().stream().mapToDouble(l -> st.amounts(l)[0]).sum(), vat = sub * d(st.settings.vat_percent) / 100;
        JsonObject d = o("cart_id", c.id, "subtotal", m(sub), "vat", m(vat), "grand_total", m(sub + vat));
        d.add("items", arr(c.lines.values().stream().map(l -> st.cartItem(l, u)).collect(Collectors.toList())));
        return ok(c.lines.isEmpty() ? "Your cart is empty" : "Cart", d);
    }
    JsonObject removeFromCart(Cart c, String pid, User u) {
        if (c.lines.remove(pid) == null) throw new Fail(404, "Product is not in the cart");
        return ok("Removed from cart", o("cart_id", c.id, "cart_total", c.lines.size()));
    }
    JsonObject buyNow(StoreServer.Req r, User u) {
        Line l = st.line(st.prod(req(r, "product_id", "Product")), r.get("quantity"), r.get("warranty_id"));
        Cart c = new Cart(); c.id = st.next("C"); c.userId = u.id; c.buyNow = true; c.lines.put(l.pid, l); st.carts.put(c.id, c);
        return ok("Checkout", st.checkoutData(st.startCheckout(c), u));
    }
    JsonObject updateCheckout(StoreServer.Req r, User u) {
        Cart c = st.startCheckout(st.cart(u, req(r, "cart_id", "Cart")));
        Line l = c.lines.get(s(r.get("product_id")));
        if (l == null) throw new Fail(404, "Product is not in this checkout");
        Prod p = st.products.get(l.pid);
        if (!blank(r.get("address_id"))) l.addressId = ownAddress(u, r.get("address_id")).id;
        if (!blank(r.get("shipping_opt_id"))) {
            if (!p.shipping.contains(r.get("shipping_opt_id"))) throw new Fail(400, "This delivery option is not available for the product");
            l.shipId = r.get("shipping_opt_id");
        }
        if (r.get("verify_request") != null) l.verify = p.physicalcheck_is_mandatory == 1 ? "1" : d(p.verify_cost) > 0 && "1".equals(r.get("verify_request")) ? "1" : "0";
        return ok("Checkout updated", st.checkoutData(c, u));
    }
    JsonObject applyCoupon(StoreServer.Req r, User u) {
        Cart c = st.startCheckout(st.cart(u, req(r, "cart_id", "Cart")));
        String code = req(r, "coupon_code", "Coupon code");
        Coupon cp = st.coupons.values().stream().filter(x -> x.userId.equals(u.id) && !x.removed && !x.used && x.code.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (cp == null) throw new Fail(404, "Invalid coupon code");
        if (cp.expiry.isBefore(LocalDate.now())) throw new Fail(410, "This coupon has expired");
        c.couponId = cp.id;
        JsonObject all = st.checkoutData(c, u);
        return ok("Coupon applied", o("coupon_code", cp.code, "discount", all.get("discount"), "discount_percent", all.get("discount_percent"), "grand_total", all.get("grand_total")));
    }
    JsonObject shippingOptions(Prod p) {
        JsonArray a = new JsonArray();
        for (String id : p.shipping) { Ship s = st.ship(id);
            a.add(o("id", s.id, "product_id", p.product_id, "shipping_service", s.shipping_service, "shipping_service_desc", s.shipping_service_desc + " (" + s.shipping_cost + " SAR)",
                    "shipping_service_type", s.shipping_service_type, "pickup_location", d(s.shipping_cost) == 0 ? st.pickup(p) : "")); }
        JsonObject d = o("pickup_location", st.pickup(p)); d.add("shippingoptions", a);
        return ok(a.size() == 0 ? "No delivery option available!" : "Shipping options", d);
    }
    Cart readyCart(StoreServer.Req r, User u) {
        Cart c = st.cart(u, req(r, "cart_id", "Cart"));
        if (c.lines.isEmpty()) throw new Fail(409, "Your cart is empty");
        if (!c.checkoutId.equals(s(r.get("checkout_id")))) throw new Fail(409, "Checkout session has changed, please review your order");
        for (Line l : c.lines.values()) {
            if (!st.addresses.containsKey(l.addressId)) throw new Fail(409, "Please add a delivery address for " + st.products.get(l.pid).product_name);
            if (blank(l.shipId)) throw new Fail(409, "Please choose a delivery option for " + st.products.get(l.pid).product_name);
        }
        return c;
    }
    JsonObject initiatePayment(StoreServer.Req r, User u) {
        if (!blank(r.get("plan_id"))) {
            Sub s = st.newSub(u, st.plan(r.get("plan_id")), "pending", r.get("order_ref"));
            return ok("Subscription payment initiated", o("subscription_id", s.id, "order_ref", s.orderRef, "grand_total", s.grand));
        }
        Cart c = readyCart(r, u);
        String problem = st.stockProblem(c);
        if (problem != null) return ok(problem, o("is_outofstock", "1", "order_ref", ""));
        String ref = "ORD-" + c.id + "-" + st.next("");
        st.payRefs.put(ref, c.id);
        return ok("Payment initiated", o("is_outofstock", "0", "order_ref", ref, "grand_total", st.checkoutData(c, u).get("grand_total")));
    }
    JsonObject saveOrder(StoreServer.Req r, User u) {
        Cart c = readyCart(r, u);
        boolean card = "telr".equalsIgnoreCase(r.get("payment_type"));
        if (!card && !"cashondelivery".equalsIgnoreCase(r.get("payment_type"))) throw new Fail(400, "Unknown payment type");
        if (card && (!c.id.equals(st.payRefs.get(s(r.get("order_ref")))) || blank(r.get("transaction_no"))))
            throw new Fail(409, "Payment reference not found for this checkout");
        String problem = st.stockProblem(c);
        if (problem != null) throw new Fail(409, problem);
        double pct = st.couponPct(c), vatPct = d(st.settings.vat_percent);
        Coupon cp = st.coupons.get(c.couponId);
        JsonArray out = new JsonArray();
        for (Line l : c.lines.values()) {
            Prod p = st.products.get(l.pid); double[] a = st.amounts(l);
            Order o = new Order(); o.id = st.next("O"); o.no = "EM" + o.id.substring(1); o.userId = u.id; o.date = LocalDateTime.now();
            o.ref = card ? r.get("order_ref") : "COD-" + o.id; o.payType = card ? "telr" : "cashondelivery"; o.txn = card ? r.get("transaction_no") : "";
            o.pay = card ? "PAID" : "NOT PAID"; o.item = st.cartItem(l, u); o.billing = st.bill(u.bill); o.qty = l.qty; o.vatPct = st.settings.vat_percent;
            o.item.addProperty("product_price", m(st.price(p)));   // the unit price charged, so the order's rows and totals agree
            o.sub = a[0]; o.discount = a[0] * pct / 100; o.shipCost = a[1]; o.service = a[2]; o.verifyCost = a[3]; o.warranty = a[4];
            o.verify = "1".equals(l.verify); o.couponCode = cp == null || pct == 0 ? "" : cp.code;
            double taxable = o.sub - o.discount + o.shipCost + o.service + o.verifyCost + o.warranty;
            o.vat = taxable * vatPct / 100; o.total = taxable + o.vat;
            Ship sh = st.ship(l.shipId); o.pickup = d(sh.shipping_cost) == 0 ? st.pickup(p) : "";
            o.timeline.add("Order placed on " + o.date.toLocalDate() + " (" + (card ? "paid by card" : "cash on delivery") + ")");
            if (o.verify) o.timeline.add("Physical inspection requested");
            p.stock -= l.qty; p.popularity++;
            st.orders.put(o.id, o); out.add(st.order(o));
            st.notify(u, "order", "Order placed", "Your order #" + o.no + " has been confirmed.");
        }
        if (cp != null && pct > 0) cp.used = true;
        c.closed = true;
        st.mail(u.email, "Order confirmation", out.size() + " order(s) placed.");
        return ok("Order placed successfully", out);
    }

    // ---------------- orders ----------------
    JsonObject orders(StoreServer.Req r, User u) {
        int count = Math.max(1, num(r.get("count"), 15)), page = Math.max(1, num(r.get("page_no"), 1));
        List<Order> l = st.orders.values().stream().filter(o -> o.userId.equals(u.id)).collect(Collectors.toList());
        Collections.reverse(l);
        JsonObject d = o("currentPage", String.valueOf(page), "pageCount", (l.size() + count - 1) / count, "totalCount", l.size(), "order_quantity", String.valueOf(l.size()));
        d.add("orders", arr(l.stream().skip((long) (page - 1) * count).limit(count).map(st::order).collect(Collectors.toList())));
        return l.isEmpty() ? no("No orders yet") : ok("Orders", d); // MyOrdersActivity shows an empty list's text only from status false
    }
    JsonObject cancelOrder(StoreServer.Req r, User u) {
        Order o = st.ownOrder(u, r.get("order_id"));
        String reason = req(r, "cancel_reason", "Reason");
        if (!o.status.equals("CONFIRMED") || !o.ship.equals("NOT SHIPPED")) throw new Fail(409, "This order can no longer be cancelled");
        o.status = "CANCELLED"; st.products.get(o.item.get("product_id").getAsString()).stock += o.qty;
        o.timeline.add("Order cancelled: " + reason + (blank(r.get("cancel_comments")) ? "" : " - " + r.get("cancel_comments")));
        if (o.pay.equals("PAID")) { o.pay = "REFUND"; o.refundRef = "RF-" + o.no; o.timeline.add("Refund issued: " + o.refundRef); }
        st.notify(u, "order", "Order cancelled", "Your order #" + o.no + " has been cancelled.");
        return ok("Order cancelled successfully", null);
    }
    JsonObject refund(StoreServer.Req r, User u) {
        Order o = st.ownOrder(u, r.get("order_id"));
        if (!o.status.equals("NOT PLACED") || !o.pay.equals("PAID")) throw new Fail(409, "A refund can't be requested for this order");
        o.pay = "REFUND REQUEST"; o.timeline.add("Refund requested");
        return ok("Refund request submitted", null);
    }
    JsonObject help(StoreServer.Req r, User u) {
        Order o = st.ownOrder(u, r.get("order_id"));
        String subject = req(r, "subject", "Subject"), msg = req(r, "message", "Message");
        o.tickets.add(subject + ": " + msg);
        st.mail(u.email, "Support request for order #" + o.no, subject + "\n" + msg);
        return ok("Your request has been sent. Our team will contact you soon.", null);
    }

    // ---------------- coupons, addresses, billing, subscriptions ----------------
    JsonObject couponList(User u) {
        List<JsonObject> l = st.coupons.values().stream().filter(c -> c.userId.equals(u.id) && !c.removed && !c.used)
                .map(c -> o("id", c.id, "coupon_code", c.code, "expiry_date", c.expiry)).collect(Collectors.toList());
        return ok(l.isEmpty() ? "No coupons available" : "Coupons", arr(l));
    }
    JsonObject removeCoupon(String id, User u) {
        Coupon c = st.coupons.get(id);
        if (c == null || !c.userId.equals(u.id) || c.removed) throw new Fail(404, "Coupon not found");
        c.removed = true;
        return ok("Coupon removed", null);
    }
    Addr ownAddress(User u, String id) {
        Addr a = st.addresses.get(s(id));
        if (a == null || !a.userId.equals(u.id)) throw new Fail(404, "Address not found");
        return a;
    }
    JsonObject saveAddress(StoreServer.Req r, User u, Addr a) {
        String name = req(r, "name", "Name"), line1 = req(r, "address1", "Address"), zip = req(r, "zipcode", "Zip code"), mobile = req(r, "mobile", "Mobile");
        String[] pl = st.place(r);
        a.name = name; a.address1 = line1; a.zipcode = zip; a.mobile = mobile; a.stateId = pl[0]; a.cityId = pl[1];
        a.address2 = s(r.get("address2")); a.landmark = s(r.get("landmark")); a.alt = s(r.get("alternate_phone"));
        if (!blank(r.get("country"))) a.countryId = r.get("country");
        boolean added = a.id == null;
        if (added) { a.id = st.next("A"); a.userId = u.id; st.addresses.put(a.id, a); }
        return ok(added ? "Address saved" : "Address updated", st.addr(a));
    }
    JsonObject billing(StoreServer.Req r, User u) {
        if (!u.bill.id.equals(r.get("bill_id"))) throw new Fail(404, "Billing address not found");
        Addr b = u.bill;
        String company = req(r, "company", "Company"), line1 = req(r, "address1", "Address"), email = req(r, "email", "Email"),
                zip = req(r, "zipcode", "Zip code"), mobile = req(r, "mobile", "Mobile");
        String[] pl = st.place(r);
        b.name = company; b.address1 = line1; b.email = email; b.zipcode = zip; b.mobile = mobile; b.stateId = pl[0]; b.cityId = pl[1];
        if (!blank(r.get("country"))) b.countryId = r.get("country");
        return ok("Billing address updated", st.bill(b));
    }
    JsonObject history(StoreServer.Req r, User u) {
        int count = Math.max(1, num(r.get("count"), 15)), page = Math.max(1, num(r.get("page_no"), 1));
        List<Sub> l = st.subsOf(u).stream().filter(st::activated).sorted(Comparator.comparing((Sub s) -> s.start).reversed()).collect(Collectors.toList());
        return ok(l.isEmpty() ? "No subscriptions yet" : "Subscription history",
                arr(l.stream().skip((long) (page - 1) * count).limit(count).map(s -> st.subJson(s, true)).collect(Collectors.toList())));
    }
    JsonObject subscriptionStatus(StoreServer.Req r, User u) {
        Sub s = st.subs.get(s(r.get("subscription_id")));
        if (s == null || !s.userId.equals(u.id)) throw new Fail(404, "Subscription not found");
        if (!"pending".equals(s.status)) return no("This subscription is already " + st.subStatus(s));
        if (!s.orderRef.equals(r.get("order_ref"))) throw new Fail(409, "Payment reference does not match");
        if (blank(r.get("transaction_no"))) throw new Fail(400, "Transaction reference is required");
        Sub last = st.latest(u);
        s.start = last != null && !last.expiry.isBefore(LocalDate.now()) ? last.expiry.plusDays(1) : LocalDate.now();
        s.expiry = s.start.plusDays((long) d(s.period) - 1); s.status = "paid"; s.txn = r.get("transaction_no");
        st.notify(u, "subscription", "Subscription activated", s.planName + " is active until " + s.expiry + ".");
        st.mail(u.email, "Subscription activated", s.planName + " valid from " + s.start + " to " + s.expiry);
        return ok("Subscription activated until " + s.expiry, st.subJson(s, true));
    }
}
