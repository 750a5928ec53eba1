/*
 * Part of the backend stand-in (stubs/backend): its in-memory state (customers and their tokens, codes
 * sent, orders, ledgers, favourites, referrals, notifications, settings) and the views of it in the
 * app's models (profile, badges).
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static stubs.backend.BackendServer.m;

/**
 * Keeps all backend state in memory and builds the app's response maps from it, so nothing
 * persists between runs. Customers are indexed three ways: by normalised phone, by numeric id and
 * by current session token. signIn and signOut must be used so that byToken keeps at most one live
 * token per customer. Balances change only through cash and points, which also append a ledger
 * entry; cash amounts are rounded to two places. profile, badges and level are recomputed on each
 * call from the customer's orders, referrals and notifications. The version list is seeded from
 * the catalog and can be extended by release.
 */
final class Store {
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final Set<String> ONGOING = Set.of("waiting", "pending", "accepted", "ready", "extension_auto_requested", "extension_auto_added",
            "extension_manual_added", "extension_user_added", "extension_user_approved", "extension_user_declined", "extension_buffer_loaded");
    static final Set<String> COMPLETED = Set.of("collected", "collected_no_pickup_code");

    static final class Customer {
        int id; String phone, token, deviceToken, fullName, email, gender, birthdate, img, passcode, passwordCode, recoveryCode, pendingPhone, pendingEmail, status = "active";
        boolean emailVerified, complete, previewImage, firstLogin = true, firstTimeInApp = true;
        Integer levelOverride; Customer invitedBy; Referral referral;
        double cash; int points, noFee; Instant created = Instant.now();
        final List<Entry> cashLog = new ArrayList<>(), pointLog = new ArrayList<>();
        final Set<Integer> saved = new LinkedHashSet<>();
        final Map<Integer, Set<Integer>> liked = new LinkedHashMap<>();
        final Map<String, String> pageSettings = new HashMap<>(), profileSettings = new HashMap<>();
        final List<Notif> notifications = new ArrayList<>();
        final List<Referral> referrals = new ArrayList<>();
        final Set<Integer> readReminders = new HashSet<>();
    }

    /** A line of the DinnCash or DinnPoints ledger. */
    static final class Entry {
        final int id; final double amount; final String type, description; final Instant at = Instant.now(); final Map<String, Object> meta; final Order order;
        Entry(int id, double amount, String type, String description, Map<String, Object> meta, Order order) {
            this.id = id; this.amount = amount; this.type = type; this.description = description; this.meta = meta; this.order = order;
        }
    }

    static final class Notif { String id, type, title, message; boolean read; Instant at = Instant.now(); }

    static final class Otp { String uuid, code; Instant expires, lastSent, lockUntil; int sends, wrong; }

    static final class Referral {
        int id, order, level; String code, nickname, phone, status = "pending"; Instant created = Instant.now(), expires, scanned, redeemed;
        Customer owner, referee; boolean paid, removed;
        final boolean[] done = new boolean[3];
    }

    static final class Line { int menuId, qty; String note; double unit; final List<int[]> picks = new ArrayList<>(); }

    static final class Order {
        String id, status, paymentType, nonce, pickupCode, cwopcStatus, unfulfilled, ref; int number, points;
        Customer customer; JsonObject restaurant; final List<Line> lines = new ArrayList<>();
        double subTotal, fees, total, lat, lng; boolean read, seen, acknowledged, charged, notified, feeWaived;
        Instant created = Instant.now(), updated = created, accepted, readyBy, readyAt, pickupExpires, extensionExpires, cwopcTimeout;
        int extensionMinutes;
    }

    final Catalog catalog;
    final Map<String, Customer> byPhone = new LinkedHashMap<>(), byToken = new HashMap<>();
    final Map<Integer, Customer> byId = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, Object>> versions = new ArrayList<>(), events = new ArrayList<>(), feedback = new ArrayList<>();
    int nextId = 1, nextOrder = 1001;

    Store(Catalog catalog) {
        this.catalog = catalog;
        for (JsonElement e : catalog.seed.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            versions.add(m("id", Catalog.id(v), "name", Catalog.s(v, "name"), "label", Catalog.s(v, "label"), "force_update", v.get("force_update").getAsBoolean(),
                    "ignore_logout_apps", v.get("ignore_logout_apps").getAsBoolean()));
        }
        if (Boolean.getBoolean("backend.forceUpdate")) release(true, Boolean.getBoolean("backend.ignoreLogoutApps"));
    }

    static String utc(Instant t) { return t == null ? null : UTC.format(t); }
    static String utc(ZonedDateTime t) { return t == null ? null : UTC.format(t.toInstant()); }
    static String year(Instant t) { return String.valueOf(t.atZone(Catalog.SGT).getYear()); }
    static String human(Instant t) { return DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.ENGLISH).format(t.atZone(Catalog.SGT)); }
    int next() { return nextId++; }

    /** "+65 9123 4567", "6591234567" and "+6591234567" name the same phone; e-mail addresses stay as they are. */
    static String normPhone(String p) {
        if (p == null || p.contains("@")) return p == null ? null : p.trim().toLowerCase(Locale.ROOT);
        String digits = p.replaceAll("[^0-9]", "");
        return "+" + digits;
    }

    Customer find(String phoneOrId) {
        Customer c = byPhone.get(normPhone(phoneOrId));
        if (c == null && phoneOrId.matches("\\d{1,7}")) c = byId.get(Integer.parseInt(phoneOrId));
        if (c == null) throw new BackendServer.ApiError(404, 404, "Customer not found.");
        return c;
    }

    Customer create(String phone) {
        Customer c = new Customer();
        c.id = next(); c.phone = normPhone(phone); c.noFee = catalog.seed.get("no_fee_orders").getAsInt();
        for (JsonElement e : catalog.seed.getAsJsonArray("profile_settings")) {
            String v = Catalog.s(e.getAsJsonObject(), "value");
            if (v != null) c.profileSettings.put(Catalog.s(e.getAsJsonObject(), "name"), v);
        }
        byPhone.put(c.phone, c); byId.put(c.id, c);
        notify(c, "customer_welcome", "Welcome", "Complete your profile within 7 days to get SGD " + catalog.seed.get("signup_reward").getAsInt() + " DinnCash.");
        return c;
    }

    /** A new session token bound to a device. */
    void signIn(Customer c, String deviceToken) {
        if (c.token != null) byToken.remove(c.token);
        c.token = UUID.randomUUID().toString().replace("-", "");
        if (deviceToken != null && !deviceToken.isEmpty()) {
            if (c.deviceToken != null && !c.deviceToken.equals(deviceToken)) notify(c, "customer_login_new_device", "New sign-in", "Your account was signed in on a new device.");
            c.deviceToken = deviceToken;
        }
        byToken.put(c.token, c);
    }

    void signOut(Customer c) { if (c.token != null) byToken.remove(c.token); c.token = null; }

    /** A 6-digit code "sent" to a phone or e-mail: written to the log and kept for the test hook. */
    String sendCode(String to) {
        String code = String.format("%06d", new Random().nextInt(1_000_000));
        sentCodes.put(normPhone(to), code);
        BackendServer.log("code for " + to + ": " + code);
        return code;
    }

    int level(Customer c) {
        if (c.levelOverride != null) return c.levelOverride;
        if (!c.complete || !c.emailVerified) return 0;
        return hasFirstPurchase(c) ? 2 : 1;
    }

    boolean hasFirstPurchase(Customer c) {
        return orders.values().stream().anyMatch(o -> o.customer == c && COMPLETED.contains(o.status));
    }

    Map<String, Object> profile(Customer c) {
        long unread = c.notifications.stream().filter(n -> !n.read).count();
        long activeReferrals = c.referrals.stream().filter(r -> !r.removed).count();
        int maxReferrals = catalog.seed.getAsJsonObject("referral").getAsJsonObject("type").get("max_available_count").getAsInt();
        return m("token", c.token, "id", String.valueOf(c.id), "full_name", c.fullName, "username", "", "email", c.email, "phone", c.phone,
                "gender", c.gender, "facebook_id", null, "profile_img_path", c.img, "device_token", c.deviceToken, "point_balance", (double) c.points,
                "cash_balance", c.cash, "braintree_customer_id", "bt-" + c.id, "birthdate", c.birthdate, "mobile_verified", true, "level", level(c),
                "first_login", c.firstLogin, "invited", c.invitedBy != null, "complete_profile", c.complete, "email_verified", c.emailVerified,
                "unread_notifications", (int) unread, "is_first_time_in_app", c.firstTimeInApp, "remaining_referral_count", (int) Math.max(0, maxReferrals - activeReferrals),
                "complete_profile_by", utc(c.created.plus(Duration.ofDays(7))), "customer_status", c.status, "no_transaction_fee_count", c.noFee,
                "preview_menu_option_image", c.previewImage);
    }

    Map<String, Object> badges(Customer c) {
        int incomplete = 0, complete = 0, ongoing = 0, aborted = 0, extension = 0, ready = 0;
        boolean anyIncomplete = false;
        for (Order o : orders.values()) {
            if (o.customer != c || o.status.equals("waiting")) continue;
            if (ONGOING.contains(o.status)) ongoing++;
            else if (COMPLETED.contains(o.status)) { if (!o.seen) complete++; }
            else { anyIncomplete = true; if (!o.seen) incomplete++; }
            if (o.status.equals("aborted") && !o.read) aborted++;
            if (o.status.equals("extension_auto_requested")) extension++;
            if (o.status.equals("ready")) ready++;
        }
        boolean expired = c.referrals.stream().anyMatch(r -> !r.removed && Wallet.expired(r));
        return m("orders_incomplete", incomplete, "orders_complete", complete, "orders_ongoing", ongoing, "orders_aborted", aborted,
                "orders_extension", extension, "referral_has_expired", expired, "customer_has_first_purchase", hasFirstPurchase(c),
                "customer_has_first_incomplete_purchase", anyIncomplete, "orders_ready", ready);
    }

    Entry cash(Customer c, double amount, String type, String description, Map<String, Object> meta, Order order) {
        c.cash = Catalog.round2(c.cash + amount);
        Entry e = new Entry(next(), Catalog.round2(amount), type, description, meta, order);
        c.cashLog.add(e);
        return e;
    }

    Entry points(Customer c, int amount, String type, String description, Map<String, Object> meta, Order order) {
        c.points += amount;
        Entry e = new Entry(next(), amount, type, description, meta, order);
        c.pointLog.add(e);
        return e;
    }

    void notify(Customer c, String type, String title, String message) {
        Notif n = new Notif();
        n.id = UUID.randomUUID().toString(); n.type = type; n.title = title; n.message = message;
        c.notifications.add(0, n);
    }

    Order order(String id, Customer c) {
        Order o = orders.get(id);
        if (o == null || (c != null && o.customer != c)) throw new BackendServer.ApiError(404, 404, "Order not found.");
        return o;
    }

    /** Test hook: wallet and level of a customer. */
    void adjust(Customer c, Double cash, Integer points, Integer level) {
        if (cash != null) cash(c, cash - c.cash, "reward", "Adjusted by support", m("amount", cash - c.cash, "type", "reward", "action_type", "adjustment"), null);
        if (points != null) points(c, points - c.points, "reward", "Adjusted by support", null, null);
        if (level != null) c.levelOverride = level < 0 ? null : level;
    }

    /** Test hook: a newer app version than any listed, forced or not. */
    void release(boolean force, boolean ignoreLogoutApps) {
        String last = (String) versions.get(versions.size() - 1).get("name");
        String[] p = last.split("\\.");
        p[p.length - 1] = String.valueOf(Integer.parseInt(p[p.length - 1]) + 1);
        versions.add(m("id", versions.size() + 1, "name", String.join(".", p), "label", "Update", "force_update", force, "ignore_logout_apps", ignoreLogoutApps));
    }

    /** The versions newer than the caller's. */
    List<Object> newerThan(String version) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : versions) if (compare((String) v.get("name"), version) > 0) out.add(v);
        return out;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** One page of a list in the app's paging model. */
    static Map<String, Object> page(List<?> all, int page, int limit) {
        int from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
        return m("current_page", page, "data", new ArrayList<>(all.subList(from, to)), "last_page", Math.max(1, (all.size() + limit - 1) / limit),
                "per_page", String.valueOf(limit), "total", all.size());
    }
}
