/*
 * Stand-in for the app's own backend, which can't be had here (stubs/backend; the README names it).
 * A small in-memory HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson): the app's API under
 * /api/, the Geocoding API under /maps/api/geocode/json, and a small admin API under /admin/ for runs
 * and tests (read the last code sent, move an order along, set a customer's wallet or level, force an
 * app update). Every answer is computed from the in-memory state and the request; the seed catalogue
 * is src/main/resources/seed.json, the place list src/main/resources/places.json.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A handler answers the data part of the envelope, or throws an ApiError. */
    interface Handler { Object handle(Req r) throws Exception; }

    /** An error answer: HTTP code, the app's error code, message and optional data. */
    static final class ApiError extends RuntimeException {
        final int http, code; final Object data;
        ApiError(int http, int code, String message, Object data) { super(message); this.http = http; this.code = code; this.data = data; }
        ApiError(int http, int code, String message) { this(http, code, message, null); }
    }

    /** A success answer with its own message. */
    static final class Reply {
        final String message; final Object data;
        Reply(String message, Object data) { this.message = message; this.data = data; }
    }

    private record Route(String method, Pattern pattern, int params, Handler handler) {}

    final Store store;
    final Catalog catalog;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private java.util.concurrent.ScheduledExecutorService timer;
    int port;

    private BackendServer() {
        catalog = new Catalog();
        store = new Store(catalog);
        Accounts.register(this);
        Wallet.register(this);
        Orders.register(this);
        admin();
    }

    /** Starts a fresh server with its own state on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't listen on port " + port, e);
        }
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.http.start();
        s.port = s.http.getAddress().getPort();
        long auto = Long.getLong("backend.autoAdvanceSeconds", 0);
        if (auto > 0) {
            s.timer = Executors.newSingleThreadScheduledExecutor();
            s.timer.scheduleAtFixedRate(() -> { synchronized (s.store) { Orders.autoAdvance(s.store, auto); } }, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
        }
        log("listening on http://127.0.0.1:" + s.port + "/api/");
        return s;
    }

    public void stop() {
        if (timer != null) timer.shutdownNow();
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() { return port; }

    public static void main(String[] args) throws Exception {
        int p = Integer.getInteger("backend.port", 8089);
        start(p);
        Thread.currentThread().join();
    }

    static void log(String line) { System.out.println("[backend] " + line); }

    // ---- test hooks (the same as the admin calls below) ----

    /** The last OTP or verification code sent to a phone number or e-mail address, or null. */
    public String lastCode(String phoneOrEmail) { synchronized (store) { return store.sentCodes.get(Store.normPhone(phoneOrEmail)); } }

    /** Moves an order along as the restaurant would: accept, ready, reject, extension, cwopc, abort, soldout, noshow. */
    public void advanceOrder(String orderId, String action) { synchronized (store) { Orders.advance(store, orderId, action); } }

    /** Sets a customer's DinnCash, DinnPoints and level (null leaves a value as it is). */
    public void setCustomer(String phoneOrId, Double cash, Integer points, Integer level) {
        synchronized (store) { store.adjust(store.find(phoneOrId), cash, points, level); }
    }

    /** Publishes a newer app version; forceUpdate makes app-versions ask for an update. */
    public void setForceUpdate(boolean forceUpdate, boolean ignoreLogoutApps) {
        synchronized (store) { store.release(forceUpdate, ignoreLogoutApps); }
    }

    /** Forces a restaurant open (true), closed (false) or back to its opening hours (null). */
    public void setRestaurantOpen(int restaurantId, Boolean open) { synchronized (store) { catalog.forcedOpen.put(restaurantId, open); } }

    /** Sets what is left today of a menu. */
    public void setDailyQty(int menuId, int left) { synchronized (store) { catalog.menuLeft().put(menuId, left); } }

    /** The ids of a customer's orders, oldest first. */
    public List<String> orderIds(String phoneOrId) {
        synchronized (store) {
            Store.Customer c = store.find(phoneOrId);
            List<String> ids = new ArrayList<>();
            for (Store.Order o : store.orders.values()) if (o.customer == c) ids.add(o.id);
            return ids;
        }
    }

    private void admin() {
        on("GET", "admin/code", r -> m("code", lastCode(r.need("to"))));
        on("POST", "admin/orders/{id}/{action}", r -> { Orders.advance(store, r.p(0), r.p(1)); return Orders.detail(store, store.order(r.p(0), null), null, null); });
        on("POST", "admin/customers/{id}", r -> {
            Store.Customer c = store.find(r.p(0));
            store.adjust(c, r.dbl("cash"), r.integer("points"), r.integer("level"));
            return store.profile(c);
        });
        on("POST", "admin/force-update", r -> { store.release(r.bool("force"), r.bool("ignore_logout_apps")); return store.versions; });
        on("POST", "admin/restaurants/{id}", r -> {
            String open = r.q("open");
            catalog.forcedOpen.put(Integer.parseInt(r.p(0)), open == null || open.isEmpty() ? null : r.bool("open"));
            return m("active", catalog.isOpen(catalog.restaurant(r.p(0))) ? 1 : 0);
        });
        on("POST", "admin/menus/{id}", r -> { catalog.menuLeft().put(Integer.parseInt(r.p(0)), r.integer("daily_qty_left")); return m("daily_qty_left", r.integer("daily_qty_left")); });
    }

    // ---- routing ----

    void on(String method, String path, Handler h) {
        String re = path.replaceAll("\\{[^}]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(re), path.split("\\{", -1).length - 1, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int httpCode = 200;
        Object body;
        try {
            Req r = new Req(ex);
            String path = r.path;
            // The geocoding answer reads only latlng and address and never looks at a key
            // parameter, so a request with no API key or any key is answered, unlike the Google
            // Geocoding API, which refuses requests without a valid key.
            if (path.startsWith("/maps/api/geocode/json")) {
                synchronized (store) { body = catalog.geocode(r.q("latlng"), r.q("address")); }
                send(ex, 200, GSON.toJson(body));
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] f;
                synchronized (store) { f = store.files.get(path.substring(7)); }
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
                try (OutputStream os = ex.getResponseBody()) { if (f != null) os.write(f); }
                return;
            }
            if (path.startsWith("/api/")) path = path.substring(5);
            else if (path.startsWith("/")) path = path.substring(1);
            Route best = null; Matcher bm = null;
            boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher mt = rt.pattern.matcher(path);
                if (!mt.matches()) continue;
                pathKnown = true;
                if (!rt.method.equals(r.method)) continue;
                if (best == null || rt.params < best.params) { best = rt; bm = mt; }
            }
            if (best == null) throw new ApiError(pathKnown ? 405 : 404, pathKnown ? 405 : 404, "No route for " + r.method + " " + path);
            for (int i = 1; i <= bm.groupCount(); i++) r.params.add(URLDecoder.decode(bm.group(i), StandardCharsets.UTF_8));
            Object out;
            synchronized (store) {
                out = best.handler.handle(r);
                Map<String, Object> env = new LinkedHashMap<>();
                String msg = out instanceof Reply rep ? rep.message : "Success";
                env.put("status", status(true, msg, 200, 0));
                env.put("data", out instanceof Reply rep ? rep.data : out);
                Store.Customer c = r.customerOrNull();
                if (c != null) env.put("badges", store.badges(c));
                body = env;
            }
        } catch (ApiError e) {
            httpCode = e.http;
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("status", status(false, e.getMessage(), e.http, e.code));
            env.put("data", e.data);
            body = env;
        } catch (Exception e) {
            log("error: " + e);
            httpCode = 400;
            body = m("status", status(false, "Bad request: " + e.getMessage(), 400, 400), "data", null);
        }
        send(ex, httpCode, GSON.toJson(body));
    }

    private static Map<String, Object> status(boolean ok, String message, int statusCode, int errorCode) {
        return m("success", ok, "message", message, "statusCode", statusCode, "errorCode", errorCode);
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** An ordered map from key, value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** One request: query, form (url-encoded or multipart) and JSON body, path values, the caller. */
    final class Req {
        final String method, path, token;
        final Map<String, List<String>> query = new HashMap<>(), form = new HashMap<>();
        final List<String> params = new ArrayList<>();
        final String body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            parse(ex.getRequestURI().getRawQuery(), query);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(bo);
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            body = bo.toString(StandardCharsets.ISO_8859_1);
            if (type.startsWith("application/x-www-form-urlencoded")) parse(bo.toString(StandardCharsets.UTF_8), form);
            else if (type.startsWith("multipart/form-data")) multipart(type.substring(type.indexOf("boundary=") + 9));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String t = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : q("token");
            token = t == null || t.isEmpty() ? null : t;
        }

        private void parse(String raw, Map<String, List<String>> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        /** Text parts go to the form; a file part is kept as bytes under its field name. */
        private void multipart(String boundary) {
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            for (String part : body.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!nm.find()) continue;
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                if (headers.contains("filename=")) files.put(nm.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                else form.computeIfAbsent(nm.group(1), x -> new ArrayList<>()).add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        final Map<String, byte[]> files = new HashMap<>();

        String p(int i) { return params.get(i); }
        String q(String k) { List<String> v = query.get(k); return v == null ? null : v.get(0); }
        /** A form field, or else a query parameter. */
        String f(String k) { List<String> v = form.get(k); return v == null ? q(k) : v.get(0); }
        List<String> all(String k) {
            List<String> v = new ArrayList<>(form.getOrDefault(k, List.of()));
            v.addAll(query.getOrDefault(k, List.of()));
            return v;
        }
        String need(String k) {
            String v = f(k);
            if (v == null || v.isBlank()) throw new ApiError(422, 422, "The " + k.replace('_', ' ') + " field is required.");
            return v;
        }
        Double dbl(String k) { String v = f(k); return v == null || v.isEmpty() ? null : Double.valueOf(v); }
        Integer integer(String k) { String v = f(k); return v == null || v.isEmpty() ? null : Integer.valueOf(v.trim()); }
        boolean bool(String k) { String v = f(k); return v != null && (v.equals("1") || v.equalsIgnoreCase("true")); }
        int page() { Integer p = integer("page"); return p == null || p < 1 ? 1 : p; }
        int limit(int def) { Integer l = integer("limit"); return l == null || l < 1 ? def : l; }
        JsonElement json() { return JsonParser.parseString(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)); }
        /** The request's latitude and longitude under either name pair, or null. */
        Double lat() { Double d = dbl("latitude"); return d != null ? d : dbl("lat"); }
        Double lng() { Double d = dbl("longitude"); return d != null ? d : dbl("lng"); }

        /** Set by a handler that signs a customer in, so the answer carries their badges. */
        Store.Customer signedIn;
        Store.Customer customerOrNull() { return signedIn != null ? signedIn : token == null ? null : store.byToken.get(token); }
        /** The signed-in customer; 401 without a valid token. */
        Store.Customer customer() {
            Store.Customer c = customerOrNull();
            if (c == null) throw new ApiError(401, 401, "Unauthenticated.");
            return c;
        }
        /** The signed-in customer, who must be the one named in the path. */
        Store.Customer self() {
            Store.Customer c = customer();
            if (!String.valueOf(c.id).equals(p(0))) throw new ApiError(403, 403, "This action is unauthorized.");
            return c;
        }
    }
}
