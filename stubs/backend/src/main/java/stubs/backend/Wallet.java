/*
 * Part of the backend stand-in (stubs/backend): payment settings and the card stand-in's nonces,
 * DinnCash (balance, top-up options, top-up = price + bonus, ledger by year and type, spending),
 * DinnPoints (rewards, redeem, history) and referrals (invite, sign-up, progress, reward, reminders).
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.*;

import static stubs.backend.BackendServer.m;

final class Wallet {
    private Wallet() { }

    static void register(BackendServer s) {
        Store st = s.store;
        JsonObject seed = st.catalog.seed;
        s.on("GET", "customers/payment/client_token", r -> m("client_token", "client-token-" + r.customer().id + "-" + st.next()));
        s.on("GET", "customers/cash/topup_options", r -> {
            Store.Customer c = r.customer();
            List<Object> opts = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("topup_options")) {
                JsonObject o = e.getAsJsonObject();
                opts.add(m("id", Catalog.s(o, "id"), "amount", Catalog.d(o, "price") + Catalog.d(o, "bonus"), "price", Catalog.d(o, "price"),
                        "bonus", Catalog.d(o, "bonus"), "type", "cash", "description", Catalog.s(o, "description")));
            }
            return m("balance", c.cash, "topup_options", opts, "is_history_available", c.cashLog.stream().anyMatch(x -> x.type.equals("topup")));
        });
        s.on("POST", "customers/cash/topup", r -> {
            Store.Customer c = r.customer();
            if (st.level(c) < 1) throw new BackendServer.ApiError(403, 403, "Complete your profile and verify your email to top up.");
            double price, bonus = 0;
            JsonObject opt = null;
            for (JsonElement e : seed.getAsJsonArray("topup_options")) if (Catalog.s(e.getAsJsonObject(), "id").equals(r.q("id"))) opt = e.getAsJsonObject();
            if (opt != null) { price = Catalog.d(opt, "price"); bonus = Catalog.d(opt, "bonus"); }
            else if (r.dbl("price") != null) {
                // a custom amount gets the bonus of the largest option it reaches, as the app shows it
                price = r.dbl("price");
                for (JsonElement e : seed.getAsJsonArray("topup_options")) if (Catalog.d(e.getAsJsonObject(), "price") <= price) bonus = Catalog.d(e.getAsJsonObject(), "bonus");
            }
            else throw new BackendServer.ApiError(422, 422, "Please choose a top-up amount.");
            double min = seed.getAsJsonArray("topup_options").get(0).getAsJsonObject().get("price").getAsDouble();
            if (price < min) throw new BackendServer.ApiError(422, 422, "The minimum top-up is SGD " + Catalog.money(min) + ".");
            if (c.cash + price + bonus > seed.get("max_cash_balance").getAsDouble())
                throw new BackendServer.ApiError(422, 422, "Your DinnCash balance can't exceed SGD " + Catalog.money(seed.get("max_cash_balance").getAsDouble()) + ".");
            charge(c, r.q("nonce"));
            st.cash(c, price + bonus, "topup", "Top up SGD " + Catalog.money(price), m("bonus", bonus, "price", price, "action_type", "topup"), null);
            st.notify(c, "customer_topup", "Top-up successful", "SGD " + Catalog.money(price + bonus) + " was added to your DinnCash.");
            return new BackendServer.Reply("Top-up successful.", st.profile(c));
        });
        s.on("GET", "customers/cash/balance", r -> {
            Store.Customer c = r.customer();
            double ongoing = st.orders.values().stream().filter(o -> o.customer == c && o.charged && Store.ONGOING.contains(o.status) && o.paymentType.equals("cash"))
                    .mapToDouble(o -> o.total).sum();
            return m("cash_balance", c.cash, "ongoing_order_total_amount", Catalog.round2(ongoing));
        });
        s.on("GET", "customers/points/rewards", r -> {
            Store.Customer c = r.customer();
            List<Object> rewards = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("rewards")) rewards.add(reward(e.getAsJsonObject()));
            return m("balance", c.points, "rewards", rewards, "is_history_available", !c.pointLog.isEmpty());
        });
        s.on("POST", "customers/points/redeem", r -> {
            Store.Customer c = r.customer();
            if (st.level(c) < 1) throw new BackendServer.ApiError(403, 403, "Complete your profile and verify your email to redeem points.");
            JsonObject rw = null;
            for (JsonElement e : seed.getAsJsonArray("rewards")) if (Catalog.id(e) == r.integer("id")) rw = e.getAsJsonObject();
            if (rw == null) throw new BackendServer.ApiError(404, 404, "Reward not found.");
            int pts = Catalog.i(rw, "points"), amount = Catalog.i(rw, "reward_amount");
            if (c.points < pts) throw new BackendServer.ApiError(422, 422, "You don't have enough DinnPoints for this reward.");
            if (c.cash + amount > seed.get("max_cash_balance").getAsDouble()) throw new BackendServer.ApiError(422, 422, "Your DinnCash balance can't exceed the maximum.");
            st.points(c, -pts, "redeem", "Redeemed for SGD " + amount + " DinnCash", null, null);
            st.cash(c, amount, "redeem", "Redeemed " + pts + " DinnPoints", m("points", pts, "action_type", "redeem"), null);
            return m("cash_balance", c.cash, "point_balance", (double) c.points, "reward_option", reward(rw));
        });
        s.on("GET", "customers/points", r -> {
            Store.Customer c = r.customer();
            String year = year(r);
            List<Object> entries = new ArrayList<>();
            int accumulated = 0;
            for (Store.Entry e : c.pointLog) {
                if (!Store.year(e.at).equals(year)) continue;
                if (e.amount > 0) accumulated += (int) e.amount;
                entries.add(pointEntry(st, c, e));
            }
            return m("year", year, "total_accumulated", accumulated, "total_balance", c.points, "point_entries", entries);
        });
        s.on("GET", "customers/cash", r -> {
            Store.Customer c = r.customer();
            String year = year(r), type = r.need("type");
            List<Object> entries = new ArrayList<>();
            for (Store.Entry e : c.cashLog) if (e.type.equals(type) && Store.year(e.at).equals(year)) entries.add(cashEntry(e));
            return m("year", year, "type", type, "cash_entries", entries);
        });
        s.on("GET", "customers/cash-spending", r -> {
            Store.Customer c = r.customer();
            String year = Store.year(Instant.now());
            List<Object> entries = new ArrayList<>();
            for (Store.Entry e : c.cashLog) {
                if (e.order == null || !Store.year(e.at).equals(year)) continue;
                Store.Order o = e.order;
                entries.add(m("id", String.valueOf(e.id), "amount", e.amount, "type", e.type, "created_at", Store.utc(e.at), "order", m("id", o.id,
                        "order_date", Store.utc(o.created), "restaurant_name", Catalog.s(o.restaurant, "name"), "order_date_human", Store.human(o.created), "order_number", o.number)));
            }
            return m("year", year, "type", "spend", "cash_entries", entries);
        });

        // referrals
        s.on("GET", "customers/referrals/generate", r -> {
            Store.Customer c = r.customer();
            if (r.q("nickname") == null) return st.profile(c);
            return generate(s, c, r.need("nickname"), Store.normPhone(r.need("phone")), r.integer("order"));
        });
        s.on("POST", "customers/referrals/replace", r -> {
            Store.Customer c = r.customer();
            int slot = r.integer("order");
            Store.Referral old = c.referrals.stream().filter(x -> !x.removed && x.order == slot).findFirst().orElse(null);
            if (old != null) { old.removed = true; if (!old.status.equals("completed")) old.status = "expired"; }
            return generate(s, c, r.need("nickname"), old == null ? null : old.phone, slot);
        });
        s.on("GET", "customers/referrals", r -> {
            Store.Customer c = r.customer();
            JsonObject ref = seed.getAsJsonObject("referral");
            int rewarded = 0, pending = 0, invited = 0;
            List<Object> list = new ArrayList<>();
            for (Store.Referral x : c.referrals) {
                int amount = rewardAmount(st);
                if (x.paid) rewarded += amount; else if (!expired(x) && !x.removed) pending += amount;
                if (x.referee != null) invited++;
                if (!x.removed) list.add(view(s, x));
            }
            // each free invitation slot is listed as "available", for the app's invite rows
            Set<Integer> taken = new HashSet<>();
            c.referrals.stream().filter(x -> !x.removed).forEach(x -> taken.add(x.order));
            for (int k = 1; k <= ref.getAsJsonObject("type").get("max_available_count").getAsInt(); k++)
                if (!taken.contains(k)) list.add(m("id", null, "status", "available", "order", k, "expiry_days_left", 0, "expiry_hours_left", 0, "expiry_minutes_left", 0, "session_minutes_left", 0));
            list.sort(Comparator.comparingInt(v -> (Integer) ((Map<?, ?>) v).get("order")));
            return m("rewarded_points", rewarded, "pending_points", pending, "invited", invited, "referral_type", Catalog.plain(ref.get("type")), "list", list);
        });
        s.on("GET", "customers/referrals/history", r -> {
            List<Object> all = new ArrayList<>();
            for (Store.Referral x : r.customer().referrals) if (x.removed || expired(x)) all.add(view(s, x));
            return Store.page(all, r.page(), 15);
        });
        s.on("GET", "customers/referrals/{id}", r -> view(s, referral(r.customer(), r.p(0))));
        s.on("POST", "customers/referrals/{id}/reward", r -> {
            Store.Customer c = r.customer();
            Store.Referral x = referral(c, r.p(0));
            if (!x.status.equals("completed")) throw new BackendServer.ApiError(422, 140004, "Your friend hasn't completed every step yet.");
            if (x.paid) throw new BackendServer.ApiError(422, 140004, "This reward was already claimed.");
            x.paid = true;
            st.points(c, rewardAmount(st), "reward", "Referral reward for " + x.nickname, m("level", 2), null);
            return generated(s, x);
        });
        s.on("POST", "customers/referrals/{id}/remove", r -> {
            Store.Referral x = referral(r.customer(), r.p(0));
            x.removed = true;
            if (!x.status.equals("completed")) x.status = "removed";
            return generated(s, x);
        });
        s.on("POST", "customers/referrals/scan", r -> {
            Store.Customer c = r.customer();
            String code = r.need("code");
            Store.Referral x = st.byPhone.values().stream().flatMap(o -> o.referrals.stream()).filter(y -> code.equals(y.code)).findFirst()
                    .orElseThrow(() -> new BackendServer.ApiError(404, 140005, "This invitation code is not valid."));
            if (c.referral != null || x.referee != null || x.owner == c || expired(x)) throw new BackendServer.ApiError(422, 140004, "This invitation can't be used.");
            link(st, x, c);
            return st.profile(c);
        });
        s.on("GET", "customers/{id}/referral-reminder-list", r -> {
            Store.Customer c = r.self();
            List<Object> complete = new ArrayList<>(), claim = new ArrayList<>();
            for (Store.Referral x : c.referrals) {
                if (x.removed || c.readReminders.contains(x.id) || x.referee == null) continue;
                if (x.status.equals("redeemed") && !expired(x)) complete.add(m("id", x.id, "type", "complete_referral_reminder", "referral", view(s, x)));
                if (x.status.equals("completed") && !x.paid) claim.add(m("id", x.id, "type", "claim_reward_reminder", "referral", view(s, x)));
            }
            return m("complete_referral_reminder", complete, "claim_reward_reminder", claim);
        });
        s.on("POST", "customers/{id}/read-referral-reminder-list", r -> {
            Store.Customer c = r.self();
            for (String id : r.all("referral_reminder_ids[]")) c.readReminders.add(Integer.parseInt(id));
            return List.of();
        });
    }

    /** Charges a card through the card stand-in's nonce, or the saved card; 20004 when neither is there. */
    static void charge(Store.Customer c, String nonce) {
        // No payment is sent anywhere. The charge fails only when there is neither a nonce nor a
        // saved card, or when the nonce text contains "declined". Any other nonce succeeds without
        // a real card charge.
        if ((nonce == null || nonce.isBlank()) && !"true".equals(c.profileSettings.get("payment_credit_card")))
            throw new BackendServer.ApiError(422, 20004, "Payment failed. Please check your card.");
        if (nonce != null && nonce.contains("declined")) throw new BackendServer.ApiError(422, 20004, "Your card was declined.");
    }

    /** Saves the card behind a nonce as the customer's card: type and last four digits read from the nonce. */
    static void saveCard(Store.Customer c, String nonce) {
        charge(c, nonce);
        String[] card = card(null, nonce);
        c.profileSettings.put("payment_credit_card", "true");
        c.profileSettings.put("payment_credit_card_last_four", card[1]);
        c.profileSettings.put("payment_credit_card_type", card[0]);
        c.profileSettings.put("payment_credit_card_image", "");
    }

    /** Card type and last four digits of a nonce, or of the saved card when there is no nonce. */
    static String[] card(Store.Customer c, String nonce) {
        if ((nonce == null || nonce.isBlank()) && c != null)
            return new String[]{c.profileSettings.get("payment_credit_card_type"), c.profileSettings.get("payment_credit_card_last_four")};
        String n = nonce == null ? "" : nonce.toLowerCase(Locale.ROOT), digits = n.replaceAll("\\D", "");
        // Card type and last four digits are read from the nonce's own text: "master" or "amex"
        // give those types, and anything else gives Visa. The last four digits come from the
        // nonce, or "1111" when it has fewer than four. A real payment nonce is an opaque token
        // that carries no readable card details.
        return new String[]{n.contains("master") ? "MasterCard" : n.contains("amex") ? "American Express" : "Visa", digits.length() >= 4 ? digits.substring(digits.length() - 4) : "1111"};
    }

    private static String year(BackendServer.Req r) { String y = r.q("year"); return y == null ? Store.year(Instant.now()) : y; }

    private static Map<String, Object> reward(JsonObject rw) {
        return m("id", Catalog.id(rw), "uuid", "reward-" + Catalog.id(rw), "points", Catalog.i(rw, "points"), "reward_type", "cash", "reward_amount", Catalog.i(rw, "reward_amount"));
    }

    static Map<String, Object> cashEntry(Store.Entry e) {
        Map<String, Object> meta = m("amount", e.amount, "bonus", null, "amount_type", "cash", "points", null, "price", null, "type", e.type, "action_type", e.type, "transaction_id", e.id);
        if (e.meta != null) e.meta.forEach((k, v) -> { if (!k.equals("amount") && !k.equals("type")) meta.put(k, v); });
        Object bonus = meta.get("bonus");
        return m("id", String.valueOf(e.id), "amount", e.amount, "type", e.type, "has_bonus", bonus instanceof Double b && b > 0, "created_at", Store.utc(e.at),
                "display_meta", meta, "display_description", e.description, "rebate", null);
    }

    private static Map<String, Object> pointEntry(Store st, Store.Customer c, Store.Entry e) {
        Store.Order o = e.order;
        return m("id", String.valueOf(e.id), "amount", e.amount, "type", e.type, "created_at", Store.utc(e.at), "display_meta", m("amount", e.amount, "type", e.type,
                "operation_type", e.amount >= 0 ? 1 : 2, "transaction_id", e.id, "level", st.level(c), "order_id", o == null ? null : o.id, "order_number", o == null ? null : o.number,
                "reference_order_id", null, "reference_order_number", null, "restaurant_name", o == null ? null : Catalog.s(o.restaurant, "name")), "display_description", e.description);
    }

    // ---- referrals ----

    static boolean expired(Store.Referral x) { return !x.status.equals("completed") && x.expires.isBefore(Instant.now()); }

    private static int rewardAmount(Store st) {
        for (JsonElement e : st.catalog.seed.getAsJsonObject("referral").getAsJsonArray("reward_types")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("reward_amount") && !t.get("reward_amount").isJsonNull()) return t.get("reward_amount").getAsInt();
        }
        return 0;
    }

    private static Store.Referral referral(Store.Customer c, String id) {
        return c.referrals.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst()
                .orElseThrow(() -> new BackendServer.ApiError(404, 404, "Referral not found."));
    }

    private static Object generate(BackendServer s, Store.Customer c, String nickname, String phone, Integer slot) {
        Store st = s.store;
        JsonObject ref = st.catalog.seed.getAsJsonObject("referral");
        int max = ref.getAsJsonObject("type").get("max_available_count").getAsInt();
        if (phone != null && st.byPhone.containsKey(phone)) throw new BackendServer.ApiError(422, 140005, "This friend already has an account.");
        if (phone != null && st.byPhone.values().stream().flatMap(o -> o.referrals.stream()).anyMatch(x -> phone.equals(x.phone) && !x.removed && !expired(x)))
            throw new BackendServer.ApiError(422, 140004, "This friend has already been invited.");
        List<Store.Referral> active = c.referrals.stream().filter(x -> !x.removed).toList();
        if (active.size() >= max) throw new BackendServer.ApiError(422, 140004, "You have used all your invitations.");
        Set<Integer> used = new HashSet<>();
        active.forEach(x -> used.add(x.order));
        int free = 1;
        while (used.contains(free)) free++;
        final int o = slot != null ? slot : free;
        if (active.stream().anyMatch(x -> x.order == o)) throw new BackendServer.ApiError(422, 140004, "This invitation slot is taken.");
        Store.Referral x = new Store.Referral();
        x.id = st.next(); x.order = o; x.owner = c; x.nickname = nickname; x.phone = phone;
        x.code = UUID.randomUUID().toString();
        x.expires = Instant.now().plus(Duration.ofDays(ref.get("expiry_days").getAsInt()));
        c.referrals.add(x);
        return generated(s, x);
    }

    private static Map<String, Object> generated(BackendServer s, Store.Referral x) {
        return m("id", x.id, "url", url(s, x), "code", x.code, "expires_at", Store.utc(x.expires), "scan_expires_at", null, "nickname", x.nickname);
    }

    private static String url(BackendServer s, Store.Referral x) { return "http://127.0.0.1:" + s.port + "/api/referral/signup?code=" + x.code; }

    static Map<String, Object> view(BackendServer s, Store.Referral x) {
        List<Object> rewards = new ArrayList<>();
        int k = 0;
        for (JsonElement e : s.store.catalog.seed.getAsJsonObject("referral").getAsJsonArray("reward_types")) {
            boolean last = k == 2;
            rewards.add(m("id", x.id * 10 + k, "status", x.done[k] ? "completed" : "pending", "paid", last && x.paid ? 1 : 0, "reward_type", Catalog.plain(e)));
            k++;
        }
        long left = Math.max(0, Duration.between(Instant.now(), x.expires).getSeconds());
        if (x.status.equals("completed")) left = 0;
        String status = expired(x) && !x.removed ? "expired" : x.paid ? "rewarded" : x.status;
        return m("id", x.id, "url", url(s, x), "code", x.code, "reserve_expires_at", null, "scan_expires_at", null, "expires_at", Store.utc(x.expires),
                "scanned_at", Store.utc(x.scanned), "nickname", x.nickname, "level", x.referee == null ? 0 : s.store.level(x.referee), "phone", x.phone, "status", status,
                "redeemed_at", Store.utc(x.redeemed), "referral_rewards", rewards, "referee", x.referee == null ? null : m("id", x.referee.id, "full_name", x.referee.fullName),
                "order", x.order, "expiry_days_left", (int) (left / 86400), "expiry_hours_left", (int) (left / 3600), "expiry_minutes_left", (int) (left / 60), "session_minutes_left", 0);
    }

    /** A new customer whose phone was invited joins that invitation. */
    static void joinReferral(Store st, Store.Customer c) {
        st.byPhone.values().stream().flatMap(o -> o.referrals.stream()).filter(x -> c.phone.equals(x.phone) && x.referee == null && !x.removed && !expired(x))
                .findFirst().ifPresent(x -> link(st, x, c));
    }

    private static void link(Store st, Store.Referral x, Store.Customer c) {
        x.referee = c; x.scanned = Instant.now(); x.redeemed = x.scanned; x.status = "redeemed";
        c.invitedBy = x.owner; c.referral = x;
        st.notify(x.owner, "referrer_referral_signed_up", "Your friend joined", (x.nickname == null ? "Your friend" : x.nickname) + " signed up with your invitation.");
    }

    /** After a profile, e-mail or order step: the sign-up reward and the inviter's referral steps. */
    static void progress(Store st, Store.Customer c) {
        boolean level1 = c.complete && c.emailVerified, purchase = st.hasFirstPurchase(c);
        int reward = st.catalog.seed.get("signup_reward").getAsInt();
        if (level1 && reward > 0 && c.created.plus(Duration.ofDays(7)).isAfter(Instant.now()) && c.cashLog.stream().noneMatch(e -> e.type.equals("reward") && "Sign-up reward".equals(e.description)))
            st.cash(c, reward, "reward", "Sign-up reward", m("action_type", "signup"), null);
        Store.Referral x = c.referral;
        if (x == null || x.status.equals("completed")) return;
        x.done[0] = level1; x.done[1] = purchase; x.done[2] = level1 && purchase;
        if (x.done[2]) {
            x.status = "completed";
            st.notify(x.owner, "referrer_referral_complete_first_order", "Referral reward ready", "Claim your reward: " + x.nickname + " completed every step.");
        }
    }
}
