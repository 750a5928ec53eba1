/*
 * Part of the backend stand-in (stubs/backend): the seed catalogue (seed.json) of zones, MRT stations,
 * restaurants, categories, menus, options and ingredients, with what is computed from it per request:
 * distances and walking times, open or closed from the opening hours in Singapore time, what is left
 * today, and the Geocoding answers from the place list (places.json).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;

import static stubs.backend.BackendServer.m;

final class Catalog {
    static final ZoneId SGT = ZoneId.of("Asia/Singapore");
    final JsonObject seed = load("seed.json").getAsJsonObject();
    final JsonArray places = load("places.json").getAsJsonArray();
    final Map<Integer, JsonObject> restaurants = new LinkedHashMap<>(), menus = new LinkedHashMap<>(), items = new HashMap<>(),
            options = new HashMap<>(), categories = new LinkedHashMap<>(), ingredients = new HashMap<>(), mrt = new HashMap<>(), locations = new LinkedHashMap<>();
    /** menu id -> restaurant, option item id -> its option, menu id -> category. */
    final Map<Integer, JsonObject> restaurantOfMenu = new HashMap<>(), optionOfItem = new HashMap<>(), categoryOfMenu = new HashMap<>();
    final Map<Integer, Integer> menuOfOption = new HashMap<>();
    final Map<Integer, Boolean> forcedOpen = new HashMap<>();
    private final Map<Integer, Integer> menuLeft = new HashMap<>(), ingredientLeft = new HashMap<>();
    private LocalDate qtyDay;
    final double gst = seed.get("gst").getAsDouble();

    Catalog() {
        for (JsonElement e : seed.getAsJsonArray("mrt")) mrt.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("locations")) locations.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("ingredients")) ingredients.put(id(e), e.getAsJsonObject());
        for (JsonElement re : seed.getAsJsonArray("restaurants")) {
            JsonObject r = re.getAsJsonObject();
            restaurants.put(id(r), r);
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                categories.put(id(ce), ce.getAsJsonObject());
                for (JsonElement me : ce.getAsJsonObject().getAsJsonArray("menus")) {
                    JsonObject mo = me.getAsJsonObject();
                    menus.put(id(mo), mo);
                    restaurantOfMenu.put(id(mo), r);
                    categoryOfMenu.put(id(mo), ce.getAsJsonObject());
                    for (JsonElement oe : mo.getAsJsonArray("options")) {
                        options.put(id(oe), oe.getAsJsonObject());
                        menuOfOption.put(id(oe), id(mo));
                        for (JsonElement ie : oe.getAsJsonObject().getAsJsonArray("items")) {
                            items.put(id(ie), ie.getAsJsonObject());
                            optionOfItem.put(id(ie), oe.getAsJsonObject());
                        }
                    }
                }
            }
        }
    }

    private static JsonElement load(String name) {
        try (var in = new InputStreamReader(Objects.requireNonNull(Catalog.class.getResourceAsStream("/" + name)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        } catch (java.io.IOException e) { throw new IllegalStateException(e); }
    }

    static int id(JsonElement e) { return e.getAsJsonObject().get("id").getAsInt(); }
    static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static double d(JsonObject o, String k) { return o.get(k).getAsDouble(); }
    static int i(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
    static Object plain(JsonElement e) { return e; }
    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    JsonObject restaurant(String id) {
        JsonObject r = null;
        try { r = restaurants.get(Integer.parseInt(id)); } catch (NumberFormatException ignored) { }
        if (r == null) throw new BackendServer.ApiError(404, 404, "Restaurant not found.");
        return r;
    }

    JsonObject menu(int id) {
        JsonObject mo = menus.get(id);
        if (mo == null) throw new BackendServer.ApiError(404, 404, "Menu not found.");
        return mo;
    }

    // ---- daily quantities (reset at midnight, Singapore time) ----

    Map<Integer, Integer> menuLeft() { resetDay(); return menuLeft; }
    Map<Integer, Integer> ingredientLeft() { resetDay(); return ingredientLeft; }

    private void resetDay() {
        LocalDate today = LocalDate.now(SGT);
        if (today.equals(qtyDay)) return;
        qtyDay = today;
        menus.forEach((id, mo) -> menuLeft.put(id, i(mo, "qty")));
        ingredients.forEach((id, g) -> ingredientLeft.put(id, i(g, "daily_qty")));
    }

    // ---- opening hours ----

    /** The slot (start, end) that holds now, or null; slots ending at or before their start run past midnight. */
    ZonedDateTime[] currentSlot(JsonObject r) {
        ZonedDateTime now = ZonedDateTime.now(SGT);
        LocalTime open = LocalTime.parse(s(r, "open")), close = LocalTime.parse(s(r, "close"));
        for (int back = 0; back <= 1; back++) {
            LocalDate day = now.toLocalDate().minusDays(back);
            if (!days(r).contains(day.getDayOfWeek().getValue())) continue;
            ZonedDateTime start = day.atTime(open).atZone(SGT);
            ZonedDateTime end = (close.isAfter(open) ? day : day.plusDays(1)).atTime(close).atZone(SGT);
            if (!now.isBefore(start) && now.isBefore(end)) return new ZonedDateTime[]{start, end};
        }
        return null;
    }

    private static List<Integer> days(JsonObject r) {
        List<Integer> out = new ArrayList<>();
        r.getAsJsonArray("days").forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    /** Taking orders now: within opening hours (or forced by a test hook) and before the last order time. */
    boolean isOpen(JsonObject r) {
        Boolean f = forcedOpen.get(id(r));
        if (f != null) return f;
        ZonedDateTime[] slot = currentSlot(r);
        return slot != null && ZonedDateTime.now(SGT).isBefore(orderEnd(r, slot[1]));
    }

    /** The closing time of the current slot (a day ahead when forced open), or null when closed. */
    ZonedDateTime closing(JsonObject r) {
        Boolean f = forcedOpen.get(id(r));
        if (f != null) return f ? ZonedDateTime.now(SGT).plusHours(12) : null;
        ZonedDateTime[] slot = currentSlot(r);
        return slot == null ? null : slot[1];
    }

    ZonedDateTime orderEnd(JsonObject r, ZonedDateTime closing) { return closing.minusMinutes(i(r, "pickup_waiting_time")); }

    List<Object> hours(JsonObject r) {
        boolean forced = Boolean.TRUE.equals(forcedOpen.get(id(r)));
        List<Object> out = new ArrayList<>();
        String[] names = {"", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (int d = 1; d <= 7; d++) {
            List<Object> time = new ArrayList<>();
            if (forced) time.add(slot("00:00:00", "00:00:00"));
            else if (days(r).contains(d)) time.add(slot(s(r, "open"), s(r, "close")));
            out.add(m("id", d, "name", names[d], "time", time));
        }
        return out;
    }

    private static Map<String, Object> slot(String start, String end) {
        return m("order_start_time", start, "order_end_time", end, "start_time_human", human(start), "end_time_human", human(end));
    }

    private static String human(String t) {
        return LocalTime.parse(t).format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH));
    }

    // ---- distances ----

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Distance from the request's point; without one, from the restaurant's zone centre. */
    double kmTo(JsonObject r, Double lat, Double lng) {
        JsonObject zone = locations.get(i(r, "location"));
        return km(lat != null ? lat : d(zone, "lat"), lng != null ? lng : d(zone, "lng"), d(r, "lat"), d(r, "lng"));
    }

    /** walk_away, time_sort, distance_in_km and distance_label for a distance. */
    static Map<String, Object> walk(double km) {
        long mins = Math.max(1, Math.round(km * 1000 / 80));
        String walk = km < 0.08 ? "less than 1 min walk" : km <= 2 ? mins + " min walk" : String.format(Locale.US, "approx %.1f km", km);
        String label = km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.US, "%.1f km", km);
        return m("walk_away", walk, "time_sort", String.valueOf(mins), "distance_in_km", String.format(Locale.US, "%.2f", km), "distance_label", label);
    }

    Object mrtOf(JsonObject r) { return plain(mrt.get(i(r, "mrt"))); }
    Object country() { return plain(seed.get("country")); }

    // ---- views in the app's models ----

    /** A restaurant in the app's Restaurant model; likedMenus limits its menus (null = all). */
    Map<String, Object> restaurantView(JsonObject r, Double lat, Double lng, boolean saved, Collection<Integer> likedMenus, Collection<Integer> onlyMenus) {
        double km = kmTo(r, lat, lng);
        JsonObject zone = locations.get(i(r, "location"));
        ZonedDateTime closing = closing(r);
        boolean open = isOpen(r);
        List<Object> cats = new ArrayList<>(), flat = new ArrayList<>(), tags = new ArrayList<>();
        for (JsonElement ce : r.getAsJsonArray("categories")) {
            List<Object> ms = new ArrayList<>();
            for (JsonElement me : ce.getAsJsonObject().getAsJsonArray("menus")) {
                if (onlyMenus != null && !onlyMenus.contains(id(me))) continue;
                Map<String, Object> mv = menuView(me.getAsJsonObject(), likedMenus);
                ms.add(mv); flat.add(mv);
            }
            if (!ms.isEmpty()) cats.add(m("id", id(ce), "name", s(ce.getAsJsonObject(), "name"), "menus", ms));
        }
        r.getAsJsonArray("tags").forEach(t -> tags.add(m("name", t.getAsString())));
        Map<String, Object> v = m("id", String.valueOf(id(r)), "name", s(r, "name"), "phone", s(r, "phone"), "address", s(r, "address"),
                "postal_code", s(r, "postal_code"), "building_name", s(r, "building_name"), "latitude", s(r, "lat"), "longitude", s(r, "lng"),
                "nearest_mrt", s(mrt.get(i(r, "mrt")), "name"), "avg_price_from", s(r, "price_from"), "avg_price_to", s(r, "price_to"),
                "IsFavourite", saved ? 1 : 0, "mrt", mrtOf(r), "image", "", "restaurant_category", tags, "category", cats, "menus", flat, "menu_count", flat.size());
        v.putAll(walk(km));
        v.putAll(m("distance_between_zone_and_customer", round2(km(d(zone, "lat"), d(zone, "lng"), lat != null ? lat : d(zone, "lat"), lng != null ? lng : d(zone, "lng"))),
                "active", open ? 1 : 0, "operation_hours", hours(r),
                "late_order_time", closing == null ? null : Store.utc(orderEnd(r, closing).minusMinutes(10)),
                "closing_time", closing == null ? null : Store.utc(closing),
                "order_end_time", closing == null ? null : Store.utc(orderEnd(r, closing)),
                "pickup_waiting_time", String.valueOf(i(r, "pickup_waiting_time")), "is_too_busy", false,
                "distance_between_restaurant_and_customer", round2(km), "country", country(), "status", "approved",
                "is_saved", saved ? 1 : 0, "has_goto", likedMenus != null && !likedMenus.isEmpty() ? 1 : 0));
        return v;
    }

    /** A menu in the app's Menu model, with what is left today. */
    Map<String, Object> menuView(JsonObject mo, Collection<Integer> liked) {
        int id = id(mo);
        double price = d(mo, "price");
        List<Object> opts = new ArrayList<>();
        for (JsonElement oe : mo.getAsJsonArray("options")) {
            JsonObject o = oe.getAsJsonObject();
            List<Object> its = new ArrayList<>();
            for (JsonElement ie : o.getAsJsonArray("items")) its.add(itemView(ie.getAsJsonObject()));
            opts.add(m("id", id(o), "name", s(o, "name"), "is_enable", true, "restriction_type", s(o, "type"), "restriction_value", i(o, "value"),
                    "maximum_restriction_value", o.get("max").isJsonNull() ? null : i(o, "max"), "has_none", o.get("none").getAsBoolean(), "menu_option_items", its));
        }
        JsonObject cat = categoryOfMenu.get(id);
        return m("menu_id", id, "id", id, "uuid", "menu-" + id, "name", s(mo, "name"), "how_it_is_prepared", s(mo, "prep"),
                "main_ingredients", s(mo, "main"), "other_ingredients", s(mo, "other"), "spices_and_sauces", s(mo, "spices"), "allergies", s(mo, "allergies"),
                "before_gst", money(price / (1 + gst)), "gst", money(price - price / (1 + gst)), "after_gst", money(price), "estimate_time", s(mo, "time"),
                "is_enable", true, "is_feature", i(mo, "feature"), "deleted_at", null, "created_at", "2026-01-05 02:00:00", "updated_at", "2026-01-05 02:00:00",
                "code", "M" + id, "image", "", "images", List.of(), "is_live", 1, "IsFavourite", liked != null && liked.contains(id) ? 1 : 0,
                "description", s(mo, "desc"), "menu_options", opts, "daily_qty_left", menuLeft().getOrDefault(id, 0),
                "menu_category", m("id", id(cat), "name", s(cat, "name")), "menu_type", 1, "is_gst_enabled", 1);
    }

    /** An option item in the app's MenuOptionItem model. */
    Map<String, Object> itemView(JsonObject it) {
        double price = d(it, "price");
        Integer ing = it.has("ingredient") ? i(it, "ingredient") : null;
        Map<String, Object> ingView = null;
        if (ing != null) {
            int left = ingredientLeft().getOrDefault(ing, 0);
            JsonObject g = ingredients.get(ing);
            ingView = m("id", ing, "ingredient_id", ing, "display_name", s(g, "name"), "has_qty", 1, "daily_avg_qty", i(g, "daily_qty"), "daily_qty_left", left, "is_enable", left > 0);
        }
        return m("id", id(it), "name", s(it, "name"), "before_gst", round2(price / (1 + gst)), "gst", round2(price - price / (1 + gst)), "after_gst", price,
                "is_enable", ingView == null || (Boolean) ingView.get("is_enable"), "has_qty", ing == null ? 0 : 1,
                "has_number", it.has("number") && it.get("number").getAsBoolean(), "restaurant_ingredient", ingView, "image", "", "deleted_at", null);
    }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    /** The zones with their distance from a point (km). */
    List<Object> locationsNear(double lat, double lng) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject z : locations.values()) {
            double km = km(lat, lng, d(z, "lat"), d(z, "lng")), radius = i(z, "radius") / 1000.0;
            out.add(m("id", id(z), "name", s(z, "name"), "address", s(z, "address"), "radius", String.valueOf(i(z, "radius")), "distance", round2(km),
                    "distance_radius", radius, "in_location", km <= radius, "is_available_at_location", km <= radius, "is_nearby", km <= radius + 5,
                    "mrt", plain(mrt.get(i(z, "mrt"))), "postal_code", s(z, "postal_code"), "country", country(), "latitude", d(z, "lat"), "longitude", d(z, "lng")));
        }
        out.sort(Comparator.comparingDouble(z -> (Double) z.get("distance")));
        return new ArrayList<>(out);
    }

    // ---- Geocoding (the same place list as the Places stand-in) ----

    /** By "lat,lng": the places nearest first; by address: the places whose postal code, name or address holds it. */
    Map<String, Object> geocode(String latlng, String address) {
        List<JsonObject> found = new ArrayList<>();
        places.forEach(p -> found.add(p.getAsJsonObject()));
        if (latlng != null) {
            String[] ll = latlng.split(",");
            double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
            found.sort(Comparator.comparingDouble(p -> km(lat, lng, d(p, "lat"), d(p, "lng"))));
            found.subList(Math.min(3, found.size()), found.size()).clear();
        } else {
            String a = address == null ? "" : address.trim().toLowerCase(Locale.ROOT);
            // An empty or missing address drops every place, so this stub answers ZERO_RESULTS,
            // unlike the Google Geocoding API, which answers a request that has neither an address
            // nor a latlng with INVALID_REQUEST.
            found.removeIf(p -> a.isEmpty() || !(s(p, "postal_code").startsWith(a) || s(p, "name").toLowerCase(Locale.ROOT).contains(a)
                    || s(p, "address").toLowerCase(Locale.ROOT).contains(a)));
        }
        List<Object> results = new ArrayList<>();
        for (JsonObject p : found) {
            String addr = s(p, "address");
            int sp = addr.indexOf(' ');
            boolean numbered = sp > 0 && Character.isDigit(addr.charAt(0));
            List<Object> comps = new ArrayList<>();
            if (numbered) comps.add(comp(addr.substring(0, sp), "street_number"));
            comps.add(comp(numbered ? addr.substring(sp + 1) : addr, "route"));
            comps.add(comp("Singapore", "country"));
            comps.add(comp(s(p, "postal_code"), "postal_code"));
            // Every result here is typed street_address with location_type ROOFTOP and carries
            // only street number, route, country and postal code, unlike Google's reverse
            // geocoding, which also returns coarser results such as postal codes and areas with
            // other location types.
            results.add(m("address_components", comps, "formatted_address", addr + ", Singapore " + s(p, "postal_code"), "place_id", s(p, "id"),
                    "types", List.of("street_address"), "geometry", m("location_type", "ROOFTOP", "location", m("lat", d(p, "lat"), "lng", d(p, "lng")))));
        }
        return m("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    private static Map<String, Object> comp(String name, String type) {
        return m("long_name", name, "short_name", type.equals("country") ? "SG" : name, "name", name, "types", List.of(type));
    }
}
