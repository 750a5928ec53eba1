/*
 * Part of the backend stand-in (stubs/backend): restaurants and menus (discover, detail, status, the
 * cart check), favourites (saved restaurants and go-to dishes, with their limits) and orders: create
 * (menus, options and quantities checked, total computed) -> place (DinnCash or card) -> pending ->
 * accepted -> ready -> collected, cancel with refund, extension and cwopc answers, lists and flags.
 * The restaurant's side (accept, ready, ...) comes through advance(), the admin call or test hook.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.*;
import java.util.*;

import static stubs.backend.BackendServer.m;

/**
 * Registers HTTP handlers on the server for restaurant and menu lookups, favourites and orders,
 * all of which read and change the shared Store and its Catalog stock counts. An order is built
 * and validated by check, limits and openForOrders with prices computed before GST, then placed,
 * which charges DinnCash or card, takes stock and sets it pending. advance and autoAdvance then
 * move it through accepted, ready, extension, cwopc, collection or refund. refund gives back cash,
 * the fee waiver and stock only while the order is charged, and summary and detail render orders
 * as maps for replies.
 */
final class Orders {
    static final int FAV_LIMIT = 13, MAX_ITEMS = 8, MAX_ONGOING = 3, MAX_DAILY = 10, EXTENSION_MINUTES = 5;
    private Orders() { }

    static void register(BackendServer s) {
        Store st = s.store;
        Catalog cat = st.catalog;
        s.on("GET", "v3/customers/restaurant/discover", r -> {
            Double lat = r.lat(), lng = r.lng();
            List<JsonObject> all = new ArrayList<>(cat.restaurants.values());
            all.sort(Comparator.comparingDouble(x -> cat.kmTo(x, lat, lng)));
            List<Object> views = new ArrayList<>();
            for (JsonObject x : all) views.add(restaurant(st, r.customerOrNull(), x, lat, lng, false));
            return Store.page(views, r.page(), r.limit(10));
        });
        s.on("GET", "v3/customers/restaurant/get/{id}", r -> restaurant(st, r.customerOrNull(), cat.restaurant(r.p(0)), r.lat(), r.lng(), false));
        s.on("GET", "v3/customers/restaurant/get/{id}/status", r -> restaurantStatus(cat, cat.restaurant(r.p(0))));
        s.on("GET", "v3/customers/menu/get/{id}", r -> cat.menuView(cat.menu(Integer.parseInt(r.p(0))), liked(r.customerOrNull())));
        s.on("GET", "v3/customers/menu/get/{id}/status", r -> {
            JsonObject mo = cat.menu(Integer.parseInt(r.p(0)));
            return m("restaurant", restaurantStatus(cat, cat.restaurantOfMenu.get(Catalog.id(mo))),
                    "menu", m("is_enable", cat.menuLeft().getOrDefault(Catalog.id(mo), 0) > 0, "is_live", 1));
        });
        s.on("GET", "v3/restaurant-categories/get/{id}", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement c : cat.restaurant(r.p(0)).getAsJsonArray("categories")) out.add(m("id", Catalog.id(c), "title", Catalog.s(c.getAsJsonObject(), "name")));
            return out;
        });
        s.on("GET", "v3/restaurant-menus/get/{id}", r -> {
            JsonObject c = cat.categories.get(Integer.parseInt(r.p(0)));
            if (c == null) throw new BackendServer.ApiError(404, 404, "Category not found.");
            List<Object> out = new ArrayList<>();
            for (JsonElement mo : c.getAsJsonArray("menus")) out.add(cat.menuView(mo.getAsJsonObject(), liked(r.customerOrNull())));
            return out;
        });
        s.on("POST", "v3/customers/menu/get/multiple-type-by-ids", r -> {
            JsonObject b = r.json().getAsJsonObject();
            List<Object> menus = new ArrayList<>(), items = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("menu_ids")) if (cat.menus.containsKey(e.getAsInt())) menus.add(cat.menuView(cat.menus.get(e.getAsInt()), liked(r.customerOrNull())));
            for (JsonElement e : b.getAsJsonArray("menu_option_ids")) if (cat.items.containsKey(e.getAsInt())) items.add(cat.itemView(cat.items.get(e.getAsInt())));
            return m("menus", menus, "menu_option_items", items);
        });

        // favourites: saved restaurants, and go-to dishes grouped by restaurant
        s.on("GET", "v3/customers/favorites/restaurants", r -> {
            Store.Customer c = r.customer();
            List<Object> out = new ArrayList<>();
            for (int id : c.saved) out.add(restaurant(st, c, cat.restaurants.get(id), r.lat(), r.lng(), false));
            return Store.page(out, r.page(), r.limit(20));
        });
        s.on("GET", "v3/customers/favorites", r -> {
            Store.Customer c = r.customer();
            List<Object> out = new ArrayList<>();
            for (int id : c.liked.keySet()) out.add(restaurant(st, c, cat.restaurants.get(id), r.lat(), r.lng(), true));
            return Store.page(out, r.page(), r.limit(100));
        });
        s.on("GET", "v3/customers/favorites/details", r -> restaurant(st, r.customer(), cat.restaurant(r.need("restaurant_id")), r.lat(), r.lng(), true));
        s.on("POST", "v3/customers/favorites", r -> {
            Store.Customer c = r.customer();
            if ("menu".equals(r.need("type"))) {
                JsonObject mo = cat.menu(r.integer("id"));
                int rid = Catalog.id(cat.restaurantOfMenu.get(Catalog.id(mo)));
                Set<Integer> liked = c.liked.get(rid);
                if (liked == null && c.liked.size() >= FAV_LIMIT) throw new BackendServer.ApiError(406, 10092, "Go-to restaurant has a limit of " + FAV_LIMIT + ".");
                if (liked != null && !liked.contains(Catalog.id(mo)) && liked.size() >= FAV_LIMIT) throw new BackendServer.ApiError(406, 10091, "Go-to food item has a limit of " + FAV_LIMIT + ".");
                c.liked.computeIfAbsent(rid, k -> new LinkedHashSet<>()).add(Catalog.id(mo));
            } else {
                int rid = Catalog.id(cat.restaurant(r.need("id")));
                if (!c.saved.contains(rid) && c.saved.size() >= FAV_LIMIT) throw new BackendServer.ApiError(406, 10093, "Saved restaurant has a limit of " + FAV_LIMIT + ".");
                c.saved.add(rid);
            }
            return new BackendServer.Reply("Saved.", List.of());
        });
        s.on("DELETE", "v3/customers/favorites", r -> {
            Store.Customer c = r.customer();
            if ("menu".equals(r.need("type"))) {
                JsonObject mo = cat.menu(r.integer("id"));
                int rid = Catalog.id(cat.restaurantOfMenu.get(Catalog.id(mo)));
                Set<Integer> liked = c.liked.get(rid);
                if (liked != null && liked.remove(Catalog.id(mo)) && liked.isEmpty()) {
                    c.liked.remove(rid);
                    if (r.bool("save_parent") && c.saved.size() < FAV_LIMIT) c.saved.add(rid);
                }
            } else {
                int rid = Catalog.id(cat.restaurant(r.need("id")));
                c.liked.remove(rid);
                if (r.bool("save_restaurant")) { if (c.saved.size() < FAV_LIMIT) c.saved.add(rid); } else c.saved.remove(rid);
            }
            return new BackendServer.Reply("Removed.", List.of());
        });

        // orders
        s.on("GET", "v3/customers/orders/check-create", r -> {
            Store.Customer c = r.customer();
            JsonObject x = cat.restaurant(r.need("restaurant_id"));
            limits(st, c, 0);
            openForOrders(cat, x);
            return List.of();
        });
        s.on("POST", "v3/customers/orders/create", r -> {
            Store.Customer c = r.customer();
            JsonObject b = r.json().getAsJsonObject();
            String key = Catalog.s(b, "order_key");
            for (Store.Order o : st.orders.values()) if (o.customer == c && key != null && key.equals(o.ref)) return m("order_id", o.id);
            Store.Order o = build(st, c, b);
            o.ref = key;
            st.orders.put(o.id, o);
            return new BackendServer.Reply("Order created.", m("order_id", o.id));
        });
        s.on("POST", "v3/customers/orders/{id}/place", r -> {
            Store.Customer c = r.customer();
            Store.Order o = st.order(r.p(0), c);
            if (!o.status.equals("waiting")) return detail(st, o, r.lat(), r.lng());
            check(st, o);
            openForOrders(cat, o.restaurant);
            if (o.paymentType.equals("cash")) {
                if (c.cash + 1e-9 < o.total) throw new BackendServer.ApiError(422, 20004, "Your DinnCash balance is not enough for this order.");
            } else Wallet.charge(c, o.nonce);
            if (o.feeWaived) c.noFee--;
            if (o.paymentType.equals("cash")) st.cash(c, -o.total, "order", "Order #" + o.number, null, o);
            o.charged = true;
            stock(cat, o, -1);
            status(o, "pending");
            return new BackendServer.Reply("Order placed.", detail(st, o, r.lat(), r.lng()));
        });
        s.on("POST", "v3/customers/orders/{id}/cancel", r -> {
            Store.Order o = st.order(r.p(0), r.customer());
            if (!o.status.equals("waiting") && !o.status.equals("pending")) throw new BackendServer.ApiError(400, 20002, "The restaurant has already accepted this order.");
            refund(st, o, "voided");
            return new BackendServer.Reply("Order cancelled.", detail(st, o, null, null));
        });
        s.on("GET", "v3/customers/orders/{id}", r -> detail(st, st.order(r.p(0), r.customer()), r.lat(), r.lng()));
        s.on("POST", "v3/customers/orders/{id}/check-pending-status", r -> detail(st, st.order(r.p(0), r.customer()), null, null));
        s.on("POST", "v3/customers/orders/{id}/check-final-status", r -> detail(st, st.order(r.p(0), r.customer()), null, null));
        s.on("GET", "v3/customers/orders/ongoing", r -> list(st, r, o -> Store.ONGOING.contains(o.status), false));
        s.on("GET", "v3/customers/orders/unread", r -> list(st, r, o -> !o.read, true));
        s.on("GET", "v3/customers/orders/incomplete", r -> Store.page(list(st, r, o -> !Store.ONGOING.contains(o.status) && !Store.COMPLETED.contains(o.status), false), r.page(), r.limit(10)));
        s.on("GET", "v3/customers/orders/completed", r -> Store.page(list(st, r, o -> Store.COMPLETED.contains(o.status), false), r.page(), r.limit(10)));
        s.on("POST", "v3/customers/orders/collect", r -> {
            Store.Order o = st.order(r.need("order_id"), r.customer());
            if (!o.status.equals("ready")) throw new BackendServer.ApiError(400, 20017, "This order is not ready for collection.");
            collected(st, o, "collected");
            return new BackendServer.Reply("Enjoy your meal!", List.of());
        });
        s.on("GET", "v3/customers/orders/{id}/notify-restaurant", r -> {
            Store.Order o = st.order(r.p(0), r.customer());
            if (!o.status.equals("ready")) throw new BackendServer.ApiError(400, 20017, "This order is not ready for collection.");
            o.notified = true;
            return new BackendServer.Reply("The restaurant knows you are here.", List.of());
        });
        s.on("POST", "v3/customers/orders/{id}/extension/approve", r -> { extension(st.order(r.p(0), r.customer()), true); return List.of(); });
        s.on("POST", "v3/customers/orders/{id}/extension/decline", r -> { extension(st.order(r.p(0), r.customer()), false); return List.of(); });
        s.on("POST", "v3/customers/orders/{id}/cwopc-user-action", r -> {
            Store.Order o = st.order(r.p(0), r.customer());
            if (!"request_sent".equals(o.cwopcStatus)) throw new BackendServer.ApiError(400, 20017, "There is no collection to confirm.");
            String a = r.need("approved_status");
            boolean yes = a.equals("1") || a.equalsIgnoreCase("true") || a.equalsIgnoreCase("approve") || a.equalsIgnoreCase("approved") || a.equalsIgnoreCase("yes");
            o.cwopcStatus = yes ? "approved" : "declined";
            if (yes) collected(st, o, "collected_no_pickup_code");
            return detail(st, o, null, null);
        });
        s.on("POST", "v3/customers/orders/read", r -> { st.order(r.need("id"), r.customer()).read = true; return List.of(); });
        s.on("POST", "v3/customers/orders/seen", r -> {
            Store.Customer c = r.customer();
            for (String id : r.all("id[]")) st.order(id, c).seen = true;
            return List.of();
        });
        s.on("POST", "test/timeout/sleep", r -> null);
    }

    private static Set<Integer> liked(Store.Customer c) {
        Set<Integer> out = new HashSet<>();
        if (c != null) c.liked.values().forEach(out::addAll);
        return out;
    }

    private static Map<String, Object> restaurant(Store st, Store.Customer c, JsonObject x, Double lat, Double lng, boolean goTo) {
        int id = Catalog.id(x);
        Set<Integer> liked = c == null ? Set.of() : c.liked.getOrDefault(id, Set.of());
        return st.catalog.restaurantView(x, lat, lng, c != null && c.saved.contains(id), liked, goTo ? liked : null);
    }

    private static Map<String, Object> restaurantStatus(Catalog cat, JsonObject x) {
        // A restaurant of the seed is past its opening date unless it names a later one ("opening_date": "yyyy-MM-dd").
        boolean opened = !x.has("opening_date") || !LocalDate.parse(Catalog.s(x, "opening_date")).isAfter(LocalDate.now(Catalog.SGT));
        return m("open_after_opening_date", opened ? 1 : 0, "active", cat.isOpen(x) ? 1 : 0, "status", "approved");
    }

    /** 20002 when closed, 20005 when too close to closing for the food to be ready. */
    private static void openForOrders(Catalog cat, JsonObject x) {
        if (cat.isOpen(x)) return;
        ZonedDateTime[] slot = cat.forcedOpen.get(Catalog.id(x)) == null ? cat.currentSlot(x) : null;
        if (slot == null) throw new BackendServer.ApiError(400, 20002, Catalog.s(x, "name") + " is closed now.");
        throw new BackendServer.ApiError(400, 20005, Catalog.s(x, "name") + " closes before your order could be ready.",
                m("restaurant", m("closing_time", Store.utc(slot[1]), "pickup_waiting_time", String.valueOf(Catalog.i(x, "pickup_waiting_time")))));
    }

    private static void limits(Store st, Store.Customer c, int items) {
        long ongoing = 0, today = 0;
        LocalDate day = LocalDate.now(Catalog.SGT);
        for (Store.Order o : st.orders.values()) {
            if (o.customer != c || !o.charged) continue;
            if (Store.ONGOING.contains(o.status)) ongoing++;
            if (o.created.atZone(Catalog.SGT).toLocalDate().equals(day)) today++;
        }
        if (ongoing >= MAX_ONGOING) throw new BackendServer.ApiError(400, 20043, "You have reached the limit of ongoing orders.");
        if (today >= MAX_DAILY) throw new BackendServer.ApiError(400, 20041, "You have reached today's order limit.");
        if (items > MAX_ITEMS) throw new BackendServer.ApiError(400, 20042, "An order can have at most " + MAX_ITEMS + " items.");
    }

    /** An order from the app's OrderRequest: lines, chosen options, prices and total. */
    private static Store.Order build(Store st, Store.Customer c, JsonObject b) {
        Catalog cat = st.catalog;
        Store.Order o = new Store.Order();
        o.customer = c;
        o.restaurant = cat.restaurant(Catalog.s(b, "restaurant_id"));
        o.paymentType = "credit_card".equals(Catalog.s(b, "payment_type")) ? "credit_card" : "cash";
        o.nonce = Catalog.s(b, "nonce");
        o.lat = b.has("lat") ? b.get("lat").getAsDouble() : Catalog.d(o.restaurant, "lat");
        o.lng = b.has("lng") ? b.get("lng").getAsDouble() : Catalog.d(o.restaurant, "lng");
        int items = 0;
        for (JsonElement le : b.getAsJsonArray("menus")) {
            JsonObject l = le.getAsJsonObject();
            Store.Line line = new Store.Line();
            line.menuId = l.get("menu_id").getAsInt(); line.qty = l.get("qty").getAsInt(); line.note = Catalog.s(l, "notes");
            if (l.has("menu_options")) for (JsonElement oe : l.getAsJsonArray("menu_options"))
                for (JsonElement ie : oe.getAsJsonObject().getAsJsonArray("menu_option_items"))
                    line.picks.add(new int[]{Catalog.id(oe), Catalog.id(ie), ie.getAsJsonObject().has("qty") ? ie.getAsJsonObject().get("qty").getAsInt() : 1});
            items += line.qty;
            o.lines.add(line);
        }
        if (o.lines.isEmpty()) throw new BackendServer.ApiError(422, 20042, "Your cart is empty.");
        limits(st, c, items);
        check(st, o);
        openForOrders(cat, o.restaurant);
        for (Store.Line line : o.lines) {
            // charged at the before-GST prices the app shows and sums (each rounded as the menus give it)
            line.unit = Catalog.round2(Catalog.d(cat.menus.get(line.menuId), "price") / (1 + cat.gst));
            for (int[] p : line.picks) line.unit += Catalog.round2(Catalog.d(cat.items.get(p[1]), "price") / (1 + cat.gst)) * p[2];
            o.subTotal += line.unit * line.qty;
        }
        o.subTotal = Catalog.round2(o.subTotal);
        o.feeWaived = o.paymentType.equals("credit_card") && c.noFee > 0;
        o.fees = o.paymentType.equals("credit_card") && !o.feeWaived ? cat.seed.get("card_fee").getAsDouble() : 0;
        o.total = Catalog.round2(o.subTotal + o.fees);
        o.id = UUID.randomUUID().toString();
        o.number = st.nextOrder++;
        o.status = "waiting";
        o.read = true;
        return o;
    }

    /** 20007 with the menus concerned when a menu, option or quantity no longer fits. */
    private static void check(Store st, Store.Order o) {
        Catalog cat = st.catalog;
        Set<Integer> bad = new LinkedHashSet<>();
        Map<Integer, Integer> menuQty = new HashMap<>(), ingQty = new HashMap<>();
        for (Store.Line l : o.lines) {
            JsonObject mo = cat.menus.get(l.menuId);
            if (mo == null || cat.restaurantOfMenu.get(l.menuId) != o.restaurant || l.qty < 1) { bad.add(l.menuId); continue; }
            menuQty.merge(l.menuId, l.qty, Integer::sum);
            Map<Integer, Integer> chosen = new HashMap<>();
            for (int[] p : l.picks) {
                JsonObject it = cat.items.get(p[1]), opt = cat.optionOfItem.get(p[1]);
                if (it == null || Catalog.id(opt) != p[0] || !Integer.valueOf(l.menuId).equals(cat.menuOfOption.get(p[0])) || p[2] < 1) { bad.add(l.menuId); continue; }
                chosen.merge(p[0], p[2], Integer::sum);
                if (it.has("ingredient")) ingQty.merge(Catalog.i(it, "ingredient"), p[2] * l.qty, Integer::sum);
            }
            for (JsonElement oe : mo.getAsJsonArray("options")) {
                JsonObject opt = oe.getAsJsonObject();
                int n = chosen.getOrDefault(Catalog.id(opt), 0), v = Catalog.i(opt, "value");
                boolean ok = "exactly".equals(Catalog.s(opt, "type")) ? n == v : n >= v && (opt.get("max").isJsonNull() || n <= Catalog.i(opt, "max"));
                if (!ok) bad.add(l.menuId);
            }
        }
        menuQty.forEach((id, n) -> { if (cat.menuLeft().getOrDefault(id, 0) < n) bad.add(id); });
        for (Store.Line l : o.lines) for (int[] p : l.picks) {
            JsonObject it = cat.items.get(p[1]);
            if (it != null && it.has("ingredient") && cat.ingredientLeft().getOrDefault(Catalog.i(it, "ingredient"), 0) < ingQty.getOrDefault(Catalog.i(it, "ingredient"), 0)) bad.add(l.menuId);
        }
        if (bad.isEmpty()) return;
        List<Object> menus = new ArrayList<>();
        for (int id : bad) if (cat.menus.containsKey(id)) menus.add(cat.menuView(cat.menus.get(id), null));
        throw new BackendServer.ApiError(400, 20007, "Information of item/s has changed.", m("menus", menus));
    }

    /** Takes (sign -1) or gives back (sign 1) today's quantities of an order. */
    private static void stock(Catalog cat, Store.Order o, int sign) {
        for (Store.Line l : o.lines) {
            cat.menuLeft().merge(l.menuId, sign * l.qty, Integer::sum);
            for (int[] p : l.picks) {
                JsonObject it = cat.items.get(p[1]);
                if (it.has("ingredient")) cat.ingredientLeft().merge(Catalog.i(it, "ingredient"), sign * p[2] * l.qty, Integer::sum);
            }
        }
    }

    private static void status(Store.Order o, String status) {
        o.status = status; o.updated = Instant.now(); o.read = false;
    }

    private static void refund(Store st, Store.Order o, String status) {
        if (o.charged) {
            if (o.paymentType.equals("cash")) st.cash(o.customer, o.total, "refund", "Refund of order #" + o.number, null, o);
            if (o.feeWaived) o.customer.noFee++;
            stock(st.catalog, o, 1);
            o.charged = false;
        }
        status(o, status);
        if (!status.equals("voided")) st.notify(o.customer, "customer_order_" + status, "Order #" + o.number, "Your order was " + status.replace('_', ' ') + ". Any payment was refunded.");
    }

    private static void collected(Store st, Store.Order o, String status) {
        status(o, status);
        o.read = true;
        o.points = (int) Math.floor(o.total * st.catalog.seed.get("points_per_dollar").getAsDouble());
        st.points(o.customer, o.points, "order", "Order #" + o.number, null, o);
        st.notify(o.customer, "customer_order_collected", "Order #" + o.number, "Collected. You earned " + o.points + " DinnPoints.");
        Wallet.progress(st, o.customer);
    }

    private static void extension(Store.Order o, boolean approve) {
        if (!o.status.equals("extension_auto_requested")) throw new BackendServer.ApiError(400, 20017, "There is no extension request for this order.");
        if (approve) o.readyBy = o.readyBy.plus(Duration.ofMinutes(o.extensionMinutes));
        status(o, approve ? "extension_user_approved" : "extension_user_declined");
        o.read = true;
        o.extensionExpires = null;
    }

    /** The restaurant's side of an order, for runs and tests. */
    static void advance(Store st, String id, String action) {
        Store.Order o = st.order(id, null);
        Catalog cat = st.catalog;
        String s = o.status;
        boolean accepted = s.equals("accepted") || s.startsWith("extension_");
        switch (action) {
            case "accept" -> {
                need(s.equals("pending"), o, action);
                status(o, "accepted");
                o.accepted = Instant.now();
                int minutes = 0;
                for (Store.Line l : o.lines) minutes = Math.max(minutes, Integer.parseInt(Catalog.s(cat.menus.get(l.menuId), "time")));
                o.readyBy = o.accepted.plus(Duration.ofMinutes(minutes));
                st.notify(o.customer, "customer_order_accepted", "Order #" + o.number, "Accepted. Ready in about " + minutes + " minutes.");
            }
            case "ready" -> {
                need(accepted, o, action);
                status(o, "ready");
                o.readyAt = Instant.now();
                o.pickupCode = String.format("%04d", new Random().nextInt(10000));
                o.pickupExpires = o.readyAt.plus(Duration.ofMinutes(Catalog.i(o.restaurant, "pickup_waiting_time")));
                st.notify(o.customer, "customer_order_ready", "Order #" + o.number, "Ready for pickup. Your pickup code is " + o.pickupCode + ".");
            }
            case "extension" -> {
                need(s.equals("accepted"), o, action);
                status(o, "extension_auto_requested");
                o.extensionMinutes = EXTENSION_MINUTES;
                o.extensionExpires = Instant.now().plus(Duration.ofMinutes(2));
            }
            case "cwopc" -> {
                need(s.equals("ready"), o, action);
                o.cwopcStatus = "request_sent"; o.read = false;
                o.cwopcTimeout = Instant.now().plus(Duration.ofMinutes(5));
            }
            case "reject" -> { need(s.equals("pending") || accepted, o, action); refund(st, o, s.equals("pending") ? "rejected" : "cant_fulfill_accepted"); }
            case "abort" -> { need(s.equals("pending"), o, action); refund(st, o, "aborted"); }
            case "soldout" -> { need(s.equals("pending"), o, action); refund(st, o, "soldout"); }
            case "noshow" -> { need(s.equals("ready"), o, action); status(o, "noshow"); }
            default -> throw new BackendServer.ApiError(404, 404, "Unknown action " + action + ".");
        }
    }

    /** The timer setting backend.autoAdvanceSeconds: accepts pending orders and readies accepted ones after that many seconds. */
    static void autoAdvance(Store st, long seconds) {
        Instant due = Instant.now().minusSeconds(seconds);
        for (Store.Order o : st.orders.values()) {
            if (o.updated.isAfter(due)) continue;
            if (o.status.equals("pending")) advance(st, o.id, "accept");
            else if (o.status.equals("accepted") || o.status.equals("extension_user_approved") || o.status.equals("extension_user_declined")) advance(st, o.id, "ready");
        }
    }

    private static void need(boolean ok, Store.Order o, String action) {
        if (!ok) throw new BackendServer.ApiError(409, 409, "Can't " + action + " an order that is " + o.status + ".");
    }

    private static List<Object> list(Store st, BackendServer.Req r, java.util.function.Predicate<Store.Order> which, boolean details) {
        Store.Customer c = r.customer();
        List<Object> out = new ArrayList<>();
        List<Store.Order> mine = new ArrayList<>(st.orders.values());
        Collections.reverse(mine);
        for (Store.Order o : mine)
            if (o.customer == c && !o.status.equals("waiting") && which.test(o)) out.add(details ? detail(st, o, r.lat(), r.lng()) : summary(st, o, r.lat(), r.lng()));
        return out;
    }

    private static int left(Instant t) { return t == null ? 0 : (int) Math.max(0, Duration.between(Instant.now(), t).getSeconds()); }

    /** An order in the app's Order model (lists). */
    static Map<String, Object> summary(Store st, Store.Order o, Double lat, Double lng) {
        Catalog cat = st.catalog;
        JsonObject x = o.restaurant;
        double km = cat.kmTo(x, lat, lng);
        Map<String, Object> rest = m("id", String.valueOf(Catalog.id(x)), "name", Catalog.s(x, "name"), "address", Catalog.s(x, "address"),
                "building_name", Catalog.s(x, "building_name"), "latitude", Catalog.d(x, "lat"), "longitude", Catalog.d(x, "lng"),
                "pickup_waiting_time", Catalog.i(x, "pickup_waiting_time"), "pickup_holding_time", Catalog.i(x, "pickup_holding_time"), "phone", Catalog.s(x, "phone"),
                "mrt", cat.mrtOf(x), "closing_time", Store.utc(cat.closing(x)), "postal_code", Catalog.s(x, "postal_code"), "is_too_busy", false, "distance", Catalog.round2(km),
                "country", cat.country(), "status", "approved", "is_saved", o.customer.saved.contains(Catalog.id(x)) ? 1 : 0,
                "has_goto", o.customer.liked.containsKey(Catalog.id(x)) ? 1 : 0, "pickup_code_required", true);
        rest.putAll(Catalog.walk(km));
        boolean byCard = o.paymentType.equals("credit_card");
        String[] card = byCard ? Wallet.card(o.customer, o.nonce) : null;
        Map<String, Object> cardInfo = byCard ? m("card_number", "**** " + card[1], "card_type_image", "", "card_type", card[0], "card_expiration", null) : null;
        int minutes = 0;
        for (Store.Line l : o.lines) minutes = Math.max(minutes, Integer.parseInt(Catalog.s(cat.menus.get(l.menuId), "time")));
        Instant holding = o.pickupExpires == null ? null : o.pickupExpires.plus(Duration.ofMinutes(Catalog.i(x, "pickup_holding_time")));
        return m("id", o.id, "order_number", o.number, "order_reference_number", "R" + o.number, "restaurant", rest, "order_status", o.status,
                "pickup_code", o.pickupCode, "sub_total", o.subTotal, "fees", o.fees, "total", o.total, "order_updated_at", Store.utc(o.updated),
                "order_accepted_at", Store.utc(o.accepted != null ? o.accepted : o.created), "order_date", Store.utc(o.created), "order_date_human", Store.human(o.created),
                "total_estimate_time", String.valueOf(minutes), "lat", o.lat, "lng", o.lng, "payment_type", o.paymentType,
                "ready_waiting_time_left", o.readyAt == null ? left(o.readyBy) : 0, "pickup_waiting_time_left", left(o.pickupExpires), "pickup_holding_time_left", left(holding),
                "read", o.read, "points", o.points, "unfulfilled_message", o.unfulfilled, "compensation_value", null, "acknowledged", o.notified,
                "late", o.readyAt != null && o.readyBy != null && o.readyAt.isAfter(o.readyBy), "pickup_waiting_expires_at", Store.utc(o.pickupExpires), "compensated", 0,
                "payment", m("id", o.number, "type", o.paymentType, "amount", o.total, "display_meta", m("payment_type", byCard ? "Credit Card" : "DinnCash",
                        "card_number", byCard ? "**** " + card[1] : null, "card_type_image", byCard ? "" : null, "message", null), "credit_card_info", cardInfo));
    }

    /** An order in the app's OrderDetail model. */
    static Map<String, Object> detail(Store st, Store.Order o, Double lat, Double lng) {
        Catalog cat = st.catalog;
        Map<String, Object> v = summary(st, o, lat, lng);
        List<Object> menus = new ArrayList<>();
        double gst = cat.gst;
        for (Store.Line l : o.lines) {
            JsonObject mo = cat.menus.get(l.menuId);
            List<Object> opts = new ArrayList<>();
            for (JsonElement oe : mo.getAsJsonArray("options")) {
                JsonObject opt = oe.getAsJsonObject();
                List<Object> its = new ArrayList<>();
                for (int[] p : l.picks) {
                    if (p[0] != Catalog.id(opt)) continue;
                    Map<String, Object> iv = cat.itemView(cat.items.get(p[1]));
                    iv.remove("has_qty"); iv.remove("has_number"); iv.remove("image");
                    iv.put("qty", p[2]); iv.put("total_qty", p[2] * l.qty); iv.put("is_none", false);
                    its.add(iv);
                }
                opts.add(m("id", Catalog.id(opt), "name", Catalog.s(opt, "name"), "restriction_type", Catalog.s(opt, "type"), "restriction_value", Catalog.i(opt, "value"),
                        "maximum_restriction_value", opt.get("max").isJsonNull() ? null : Catalog.i(opt, "max"), "menu_option_items", its));
            }
            int leftToday = cat.menuLeft().getOrDefault(l.menuId, 0);
            menus.add(m("id", l.menuId, "name", Catalog.s(mo, "name"), "code", "M" + l.menuId, "estimate_time", Catalog.s(mo, "time"), "total", Catalog.round2(l.unit * l.qty),
                    "quantity", l.qty, "note", l.note, "order_status", o.status.equals("soldout") && leftToday < l.qty ? "soldout" : o.status, "is_enable", true,
                    "description", Catalog.s(mo, "desc"), "menu_type", 1, "before_gst", l.unit, "gst", Catalog.round2(l.unit * gst),
                    "after_gst", Catalog.round2(l.unit * (1 + gst)), "menu_options", opts, "daily_qty_left", leftToday));
        }
        v.putAll(m("total_before_gst", o.subTotal, "extension_request_time_left", left(o.extensionExpires),
                "extension_request_expires_at", Store.utc(o.extensionExpires), "extension_request_time", o.extensionMinutes, "menus", menus,
                "walk_away", ((Map<?, ?>) v.get("restaurant")).get("walk_away"), "time_sort", ((Map<?, ?>) v.get("restaurant")).get("time_sort"),
                "distance_in_km", ((Map<?, ?>) v.get("restaurant")).get("distance_in_km"), "distance_label", ((Map<?, ?>) v.get("restaurant")).get("distance_label"),
                "is_failed", o.status.equals("payment_failed") ? 1 : null, "can_get_points", true, "cash_balance", o.customer.cash,
                "already_requested_for_cwopc", o.cwopcStatus != null, "cwopc_status", o.cwopcStatus, "cwopc_timeout", Store.utc(o.cwopcTimeout), "seen_by_user", o.seen));
        return v;
    }
}
