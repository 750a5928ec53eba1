/*
 * Part of the backend stand-in (stubs/backend): sign-in by phone and SMS code (with expiry, attempts
 * and lockout), the 6-digit passcode, account recovery, the profile and its e-mail and phone changes,
 * settings, notifications, feedback, zones, app versions and events.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.*;

import static stubs.backend.BackendServer.m;

final class Accounts {
    static final int CODE_SECONDS = 300, RESEND_SECONDS = 30, MAX_SENDS = 5, MAX_WRONG = 5, LOCK_MINUTES = 30;
    private Accounts() { }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET", "app-versions", r -> st.newerThan(r.q("version")));
        s.on("GET", "customers/google-merchant-id", r -> m("google_merchant_id", ""));
        s.on("POST", "customers/auth/register", r -> register(st, r));
        s.on("POST", "customers/auth/facebook", r -> {
            if (r.f("phone") == null) throw new BackendServer.ApiError(404, 404, "No account is linked to this Facebook login.");
            return register(st, r);
        });
        s.on("GET", "customers/mobile/check-phone-number", r -> {
            if (!st.byPhone.containsKey(Store.normPhone(r.need("phone")))) throw new BackendServer.ApiError(404, 404, "Customer not found.");
            return List.of();
        });
        s.on("GET", "customers/mobile/verify", r -> sendOtp(st, r.need("phone")));
        s.on("GET", "customers/mobile/check_otp", r -> {
            Store.Otp o = st.otps.get(Store.normPhone(r.need("phone")));
            if (o == null || o.lastSent == null) throw new BackendServer.ApiError(404, 404, "No code was sent to this phone.");
            return m("count", o.sends, "last_sent", Store.utc(o.lastSent));
        });
        s.on("POST", "customers/mobile/verify", r -> {
            String phone = Store.normPhone(r.need("phone"));
            checkOtp(st, phone, r.need("verify_uuid"), r.need("2fa_code"));
            Store.Customer c = st.byPhone.get(phone);
            if (c == null) c = newCustomer(st, phone);
            else c.firstLogin = false;
            st.signIn(c, r.f("device_token"));
            r.signedIn = c;
            return new BackendServer.Reply("Verified.", st.profile(c));
        });
        s.on("GET", "customers/{id}/check-deactivation-status", r -> {
            Store.Customer c = r.self();
            long ongoing = st.orders.values().stream().filter(o -> o.customer == c && Store.ONGOING.contains(o.status) && !o.status.equals("waiting")).count();
            return m("total_ongoing_orders", (int) ongoing, "dinncash", c.cash, "active_profile_by", Store.utc(Instant.now().plus(Duration.ofDays(30))));
        });
        s.on("POST", "customers/{id}/deactivate-account", r -> {
            Store.Customer c = r.self();
            if (st.orders.values().stream().anyMatch(o -> o.customer == c && Store.ONGOING.contains(o.status) && !o.status.equals("waiting")))
                throw new BackendServer.ApiError(400, 20029, "Please collect your ongoing orders before deleting your account.");
            c.status = "deactivated";
            st.signOut(c);
            return List.of();
        });
        s.on("POST", "customers/login/reactivate-account", r -> { Store.Customer c = r.customer(); c.status = "active"; return st.profile(c); });
        s.on("POST", "customers/login/verify-password", r -> passwordCode(st, r.customer(), r.need("password")));
        s.on("POST", "customers/{id}/verify-password", r -> passwordCode(st, r.self(), r.need("password")));
        s.on("POST", "customers/login/verify", r -> {
            Store.Customer c = r.customer();
            if (c.passwordCode == null || !c.passwordCode.equals(r.need("password_code"))) throw new BackendServer.ApiError(422, 20030, "Please enter your passcode again.");
            c.deviceToken = r.f("device_token");
            return m("customer", st.profile(c), "attempt", null, "password_code", c.passwordCode);
        });
        s.on("POST", "customers/login/no-password-verify", r -> m("customer", st.profile(r.customer()), "attempt", null, "password_code", null));
        s.on("POST", "customers/set_device_token", r -> { Store.Customer c = r.customer(); c.deviceToken = r.need("device_token"); return st.profile(c); });
        s.on("GET", "customers/logout", r -> { st.signOut(r.customer()); return List.of(); });

        // recovery after losing the phone: e-mail and passcode prove the account, a code to the new phone moves it
        s.on("POST", "customers/mobile/recovery", r -> {
            String email = r.need("email").trim().toLowerCase(Locale.ROOT), phone = Store.normPhone(r.need("phone"));
            Store.Customer c = st.byPhone.values().stream().filter(x -> email.equals(x.email) && x.emailVerified).findFirst().orElse(null);
            if (c == null || !r.need("password").equals(c.passcode)) throw new BackendServer.ApiError(422, 30006, "The details you entered don't match an account.");
            if (phone.equals(c.phone)) throw new BackendServer.ApiError(422, 30015, "This phone number is already on the account.");
            if (st.byPhone.containsKey(phone)) throw new BackendServer.ApiError(422, 30010, "This phone number belongs to another account.");
            c.recoveryCode = UUID.randomUUID().toString();
            c.pendingPhone = phone;
            sent(st, phone);
            return m("code", c.recoveryCode);
        });
        s.on("POST", "customers/mobile/recovery/update-phone", r -> {
            Store.Customer c = recovering(st, r.need("recovery_code"));
            c.pendingPhone = Store.normPhone(r.need("phone"));
            return m("attempt", attempt(sent(st, c.pendingPhone)));
        });
        s.on("POST", "customers/mobile/recovery/resend-phone-verification", r -> {
            Store.Customer c = recovering(st, r.need("recovery_code"));
            return m("attempt", attempt(sent(st, c.pendingPhone)));
        });
        s.on("POST", "customers/mobile/recovery/verify-phone", r -> {
            Store.Customer c = recovering(st, r.need("recovery_code"));
            pin(st, c.pendingPhone, r.need("pin_code"));
            st.byPhone.remove(c.phone);
            c.phone = c.pendingPhone; c.pendingPhone = null; c.recoveryCode = null;
            st.byPhone.put(c.phone, c);
            st.signIn(c, r.f("device_token"));
            r.signedIn = c;
            return st.profile(c);
        });

        // forgotten passcode: a code to the verified e-mail address
        s.on("POST", "customers/login/reset-password/email-verification", r -> resetMail(st, r.customer()));
        s.on("POST", "customers/login/reset-password/resend-email-verification", r -> resetMail(st, r.customer()));
        s.on("POST", "customers/{id}/reset-password/email-verification", r -> resetMail(st, r.self()));
        s.on("POST", "customers/{id}/reset-password/resend-email-verification", r -> resetMail(st, r.self()));
        s.on("POST", "customers/login/reset-password", r -> {
            Store.Customer c = r.customer();
            resetPasscode(st, c, r);
            return m("customer", st.profile(c), "attempt", null, "password_code", c.passwordCode);
        });
        s.on("POST", "customers/{id}/reset-password", r -> { Store.Customer c = r.self(); resetPasscode(st, c, r); return st.profile(c); });

        // profile
        s.on("GET", "customers/{id}", r -> st.profile(r.self()));
        s.on("POST", "customers/{id}", r -> {
            Store.Customer c = r.self();
            c.fullName = r.need("full_name");
            if (r.f("birthdate") != null) c.birthdate = r.f("birthdate");
            if (r.f("gender") != null) c.gender = r.f("gender");
            if (r.bool("profile_img_remove")) c.img = null;
            image(s, c, r);
            return new BackendServer.Reply("Profile updated.", st.profile(c));
        });
        s.on("POST", "customers/{id}/image", r -> { Store.Customer c = r.self(); image(s, c, r); return st.profile(c); });
        s.on("POST", "customers/{id}/complete", r -> {
            Store.Customer c = r.self();
            String email = r.need("email").trim().toLowerCase(Locale.ROOT);
            checkEmail(st, c, email, 230000);
            if (!email.equalsIgnoreCase(r.need("email_confirmation").trim())) throw new BackendServer.ApiError(422, 230000, "The email confirmation does not match.");
            String pass = r.need("password");
            if (!pass.matches("\\d{6}")) throw new BackendServer.ApiError(422, 422, "The passcode must be 6 digits.");
            if (!pass.equals(r.need("password_confirmation"))) throw new BackendServer.ApiError(422, 422, "The passcode confirmation does not match.");
            c.fullName = r.need("full_name");
            c.birthdate = r.f("birthdate"); c.gender = r.f("gender");
            c.passcode = pass; c.complete = true;
            if (!email.equals(c.email)) { c.email = email; c.emailVerified = false; sent(st, email); }
            image(s, c, r);
            Wallet.progress(st, c);
            return new BackendServer.Reply("Profile completed. Please verify your email.", st.profile(c));
        });
        s.on("POST", "customers/{id}/update-email", r -> {
            Store.Customer c = r.self();
            passwordCodeOk(c, r.f("password_code"));
            String email = r.need("email").trim().toLowerCase(Locale.ROOT);
            checkEmail(st, c, email, 30008);
            c.pendingEmail = email;
            return m("customer", st.profile(c), "attempt", attempt(sent(st, email)));
        });
        s.on("POST", "customers/{id}/resend-email-verification", r -> {
            Store.Customer c = r.self();
            String to = c.pendingEmail != null ? c.pendingEmail : c.email;
            if (to == null) throw new BackendServer.ApiError(422, 30008, "Please enter your email first.");
            return m("customer", st.profile(c), "attempt", attempt(sent(st, to)));
        });
        s.on("POST", "customers/{id}/verify-email", r -> {
            Store.Customer c = r.self();
            String to = c.pendingEmail != null ? c.pendingEmail : c.email;
            if (to == null) throw new BackendServer.ApiError(422, 30008, "Please enter your email first.");
            pin(st, to, r.need("pin_code"));
            c.email = to; c.pendingEmail = null; c.emailVerified = true;
            Wallet.progress(st, c);
            return new BackendServer.Reply("Email verified.", st.profile(c));
        });
        s.on("POST", "customers/{id}/update-phone", r -> {
            Store.Customer c = r.self();
            passwordCodeOk(c, r.f("password_code"));
            String phone = Store.normPhone(r.need("phone"));
            if (st.byPhone.containsKey(phone)) throw new BackendServer.ApiError(422, 30010, "This phone number belongs to another account.");
            c.pendingPhone = phone;
            return m("customer", st.profile(c), "attempt", attempt(sent(st, phone)));
        });
        s.on("POST", "customers/{id}/resend-phone-verification", r -> {
            Store.Customer c = r.self();
            if (c.pendingPhone == null) throw new BackendServer.ApiError(422, 30010, "Please enter the new phone number first.");
            return m("customer", st.profile(c), "attempt", attempt(sent(st, c.pendingPhone)));
        });
        s.on("POST", "customers/{id}/verify-phone", r -> {
            Store.Customer c = r.self();
            if (c.pendingPhone == null) throw new BackendServer.ApiError(422, 30010, "Please enter the new phone number first.");
            pin(st, c.pendingPhone, r.need("pin_code"));
            st.byPhone.remove(c.phone);
            c.phone = c.pendingPhone; c.pendingPhone = null;
            st.byPhone.put(c.phone, c);
            return new BackendServer.Reply("Phone number changed.", st.profile(c));
        });
        s.on("POST", "customers/{id}/mark-preview-menu-option-image", r -> { r.self().previewImage = true; return List.of(); });
        s.on("POST", "customers/feedback/app", r -> {
            Store.Customer c = r.customer();
            JsonObject b = r.json().getAsJsonObject();
            if (Catalog.s(b, "comment") == null || Catalog.s(b, "comment").isBlank()) throw new BackendServer.ApiError(422, 422, "The comment field is required.");
            st.feedback.add(m("customer", c.id, "type", "app", "comment", Catalog.s(b, "comment")));
            return new BackendServer.Reply("Thank you for your feedback.", List.of());
        });

        // settings
        s.on("GET", "customers/settings/page", r -> {
            Store.Customer c = r.customer();
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.catalog.seed.getAsJsonArray("page_settings")) {
                JsonObject d = e.getAsJsonObject();
                String v = c.pageSettings.get(Catalog.s(d, "name"));
                out.add(m("id", v == null ? null : Catalog.id(d), "value", v, "setting", m("id", Catalog.id(d), "name", Catalog.s(d, "name"),
                        "label", Catalog.s(d, "label"), "editable", true, "option_type", "boolean", "options", null)));
            }
            return out;
        });
        s.on("POST", "customers/settings/page", r -> {
            Store.Customer c = r.customer();
            String name = r.need("name");
            if (!settingNames(st, "page_settings").contains(name)) throw new BackendServer.ApiError(422, 422, "Unknown setting " + name + ".");
            String v = r.bool("value") ? "true" : "false";
            c.pageSettings.put(name, v);
            return m("value", v);
        });
        s.on("GET", "customers/settings/profile", r -> profileSettings(st, r.customer()));
        s.on("GET", "customers/payment/check", r -> profileSettings(st, r.customer()));
        s.on("POST", "customers/settings/profile", r -> {
            Store.Customer c = r.customer();
            String name = r.need("name"), value = r.need("value");
            if (!settingNames(st, "profile_settings").contains(name)) throw new BackendServer.ApiError(422, 422, "Unknown setting " + name + ".");
            if (name.equals("payment_default") && value.equals("credit_card") && !"true".equals(c.profileSettings.get("payment_credit_card")))
                throw new BackendServer.ApiError(422, 422, "Please add a credit card first.");
            c.profileSettings.put(name, value);
            return profileSettings(st, c).stream().filter(x -> name.equals(((Map<?, ?>) ((Map<?, ?>) x).get("setting")).get("name"))).findFirst().orElse(null);
        });
        s.on("POST", "customers/settings/payment", r -> {
            Store.Customer c = r.customer();
            String nonce = r.need("nonce");
            if ("true".equals(c.profileSettings.get("payment_credit_card")) && !r.bool("override"))
                throw new BackendServer.ApiError(422, 422, "A credit card is already saved.");
            Wallet.saveCard(c, nonce);
            return profileSettings(st, c);
        });

        // notifications
        s.on("GET", "customers/notifications", r -> {
            List<Object> all = new ArrayList<>();
            for (Store.Notif n : r.customer().notifications) all.add(notification(n));
            return Store.page(all, r.page(), r.limit(15));
        });
        s.on("PATCH", "customers/notifications/read", r -> {
            List<String> ids = r.all("id[]");
            List<Object> out = new ArrayList<>();
            for (Store.Notif n : r.customer().notifications) if (ids.contains(n.id)) { n.read = true; out.add(notification(n)); }
            return out;
        });

        // feedback, zones, events
        s.on("GET", "customers/feedback/restaurant/option-types", r -> Catalog.plain(st.catalog.seed.get("feedback_restaurant")));
        s.on("POST", "customers/feedback/restaurant", r -> {
            Store.Customer c = r.customer();
            st.catalog.restaurant(r.need("restaurant_id"));
            st.feedback.add(m("customer", c.id, "type", "restaurant", "restaurant_id", r.f("restaurant_id"), "option_type_id", r.f("option_type_id"), "comment", r.f("comment")));
            return new BackendServer.Reply("Thank you for your feedback.", List.of());
        });
        s.on("GET", "customers/feedback/order/option-types", r -> { st.order(r.need("order_id"), r.customer()); return Catalog.plain(st.catalog.seed.get("feedback_order")); });
        s.on("POST", "customers/feedback/order", r -> {
            Store.Customer c = r.customer();
            JsonObject b = r.json().getAsJsonObject();
            st.order(Catalog.s(b, "order_id"), c);
            st.feedback.add(m("customer", c.id, "type", "order", "body", Catalog.plain(b)));
            return new BackendServer.Reply("Thank you for your feedback.", List.of());
        });
        s.on("GET", "locations", r -> st.catalog.locationsNear(Double.parseDouble(r.need("latitude")), Double.parseDouble(r.need("longitude"))));
        s.on("GET", "locations/{id}/restaurants", r -> {
            List<Object> out = new ArrayList<>();
            Catalog cat = st.catalog;
            for (JsonObject x : cat.restaurants.values()) {
                if (!String.valueOf(Catalog.i(x, "location")).equals(r.p(0))) continue;
                double km = cat.kmTo(x, r.dbl("latitude"), r.dbl("longitude"));
                Map<String, Object> v = m("id", Catalog.id(x), "name", Catalog.s(x, "name"), "phone", Catalog.s(x, "phone"), "address", Catalog.s(x, "address"),
                        "postal_code", Catalog.s(x, "postal_code"), "building_name", Catalog.s(x, "building_name"), "distance", Catalog.round2(km), "country", cat.country());
                v.putAll(Catalog.walk(km));
                out.add(v);
            }
            return out;
        });
        s.on("POST", "events/bulk", r -> {
            Store.Customer c = r.customerOrNull();
            for (JsonElement e : r.json().getAsJsonObject().getAsJsonArray("payload"))
                st.events.add(m("customer", c == null ? null : c.id, "event", Catalog.plain(e)));
            return List.of();
        });
    }

    private static Object register(Store st, BackendServer.Req r) {
        String phone = Store.normPhone(r.need("phone"));
        if (st.byPhone.containsKey(phone)) throw new BackendServer.ApiError(422, 422, "The phone has already been taken.", m("phone", List.of("The phone has already been taken.")));
        Store.Customer c = newCustomer(st, phone);
        c.fullName = r.need("full_name");
        c.pendingEmail = r.f("email"); c.gender = r.f("gender");
        st.signIn(c, null);
        return st.profile(c);
    }

    private static Store.Customer newCustomer(Store st, String phone) {
        Store.Customer c = st.create(phone);
        Wallet.joinReferral(st, c);
        return c;
    }

    /** Sends a new sign-in code unless one was sent a moment ago, or the phone is locked out. */
    static Object sendOtp(Store st, String rawPhone) {
        String phone = Store.normPhone(rawPhone);
        if (phone.length() < 9) throw new BackendServer.ApiError(422, 422, "The phone format is invalid.", m("phone", List.of("The phone format is invalid.")));
        Store.Otp o = st.otps.computeIfAbsent(phone, k -> new Store.Otp());
        Instant now = Instant.now();
        locked(o);
        if (o.code != null && o.lastSent.plusSeconds(RESEND_SECONDS).isAfter(now) && o.expires.isAfter(now))
            throw new BackendServer.ApiError(429, 30009, "A code was sent a moment ago. Please wait before asking for a new one.",
                    m("details", m("verify_uuid", o.uuid, "seconds_to_expire", (int) Duration.between(now, o.expires).getSeconds()), "attempt", attempt(o)));
        if (o.sends >= MAX_SENDS) {
            o.lockUntil = now.plus(Duration.ofMinutes(LOCK_MINUTES)); o.sends = 0; o.code = null;
            locked(o);
        }
        o.uuid = UUID.randomUUID().toString();
        o.code = st.sendCode(phone);
        o.lastSent = now; o.expires = now.plusSeconds(CODE_SECONDS); o.sends++; o.wrong = 0;
        return new BackendServer.Reply("Verification code sent.", m("details", m("verify_uuid", o.uuid, "seconds_to_expire", CODE_SECONDS), "attempt", attempt(o)));
    }

    private static void locked(Store.Otp o) {
        if (o.lockUntil != null && o.lockUntil.isAfter(Instant.now()))
            throw new BackendServer.ApiError(429, 120008, "The maximum number of attempts is reached.", m("attempt", attempt(o), "lockout_expires_at", Store.utc(o.lockUntil)));
    }

    private static void checkOtp(Store st, String phone, String uuid, String code) {
        Store.Otp o = st.otps.get(phone);
        if (o == null) throw new BackendServer.ApiError(422, 120004, "Please request a verification code first.");
        locked(o);
        if (o.code == null || !uuid.equals(o.uuid) || o.expires.isBefore(Instant.now()))
            throw new BackendServer.ApiError(422, 120004, "The verification code has expired. Please request a new one.", m("attempt", attempt(o)));
        if (!o.code.equals(code.trim())) {
            if (++o.wrong >= MAX_WRONG) { o.lockUntil = Instant.now().plus(Duration.ofMinutes(LOCK_MINUTES)); o.code = null; locked(o); }
            throw new BackendServer.ApiError(422, 120002, "The verification code is incorrect.", m("attempt", attempt(o)));
        }
        o.code = null; o.sends = 0; o.wrong = 0;
    }

    static Map<String, Object> attempt(Store.Otp o) {
        Instant now = Instant.now();
        long left = o.expires == null ? 0 : Math.max(0, Duration.between(now, o.expires).getSeconds());
        return m("last_sent", Store.utc(o.lastSent), "lockout_time", LOCK_MINUTES, "expiry_date", Store.utc(o.expires), "expiry_seconds", (int) left,
                "expiry_human", left >= 60 ? (left / 60) + " minutes" : left + " seconds");
    }

    /** A verification code to a phone or e-mail address (the sign-in code rules, keyed by the address). */
    private static Store.Otp sent(Store st, String to) {
        Store.Otp o = st.otps.computeIfAbsent(Store.normPhone(to), k -> new Store.Otp());
        locked(o);
        o.code = st.sendCode(to); o.uuid = UUID.randomUUID().toString();
        o.lastSent = Instant.now(); o.expires = o.lastSent.plusSeconds(CODE_SECONDS); o.sends++; o.wrong = 0;
        return o;
    }

    /** Checks a code sent to a phone or e-mail address: 100002 wrong, 100003 expired, 100005 too many tries. */
    private static void pin(Store st, String to, String code) {
        Store.Otp o = st.otps.get(Store.normPhone(to));
        if (o == null || o.code == null) throw new BackendServer.ApiError(422, 100003, "The code has expired. Please request a new one.");
        if (o.expires.isBefore(Instant.now())) throw new BackendServer.ApiError(422, 100003, "The code has expired. Please request a new one.");
        if (!o.code.equals(code.trim())) {
            if (++o.wrong >= MAX_WRONG) { o.code = null; throw new BackendServer.ApiError(422, 100005, "Too many wrong codes. Please request a new one."); }
            throw new BackendServer.ApiError(422, 100002, "The code is incorrect.");
        }
        st.otps.remove(Store.normPhone(to));
    }

    private static Store.Customer recovering(Store st, String code) {
        return st.byPhone.values().stream().filter(c -> code.equals(c.recoveryCode)).findFirst()
                .orElseThrow(() -> new BackendServer.ApiError(422, 30011, "The recovery session has expired. Please start again."));
    }

    private static Object passwordCode(Store st, Store.Customer c, String password) {
        if (c.passcode == null) throw new BackendServer.ApiError(422, 20030, "No passcode is set yet. Please complete your profile.");
        if (!c.passcode.equals(password)) throw new BackendServer.ApiError(422, 20030, "The passcode is incorrect.");
        c.passwordCode = UUID.randomUUID().toString();
        return m("customer", st.profile(c), "password_code", c.passwordCode);
    }

    private static void passwordCodeOk(Store.Customer c, String code) {
        if (c.passcode != null && (code == null || !code.equals(c.passwordCode))) throw new BackendServer.ApiError(422, 20030, "Please enter your passcode again.");
    }

    private static Object resetMail(Store st, Store.Customer c) {
        if (c.email == null || !c.emailVerified) throw new BackendServer.ApiError(422, 30008, "Your account has no verified email.");
        return m("customer", st.profile(c), "attempt", attempt(sent(st, c.email)), "password_code", null);
    }

    private static void resetPasscode(Store st, Store.Customer c, BackendServer.Req r) {
        String pass = r.need("password");
        if (!pass.matches("\\d{6}")) throw new BackendServer.ApiError(422, 422, "The passcode must be 6 digits.");
        if (!pass.equals(r.need("password_confirmation"))) throw new BackendServer.ApiError(422, 422, "The passcode confirmation does not match.");
        if (c.email == null) throw new BackendServer.ApiError(422, 30008, "Your account has no verified email.");
        pin(st, c.email, r.need("pin_code"));
        c.passcode = pass;
        c.passwordCode = UUID.randomUUID().toString();
    }

    private static void checkEmail(Store st, Store.Customer c, String email, int code) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BackendServer.ApiError(422, code, "The email must be a valid email address.");
        if (st.byPhone.values().stream().anyMatch(x -> x != c && email.equals(x.email))) throw new BackendServer.ApiError(422, code, "The email has already been taken.");
    }

    private static void image(BackendServer s, Store.Customer c, BackendServer.Req r) {
        byte[] f = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (f == null || f.length == 0) return;
        String name = "customer-" + c.id + "-" + s.store.next() + ".jpg";
        s.store.files.put(name, f);
        c.img = "http://127.0.0.1:" + s.port + "/files/" + name;
    }

    private static Set<String> settingNames(Store st, String group) {
        Set<String> out = new HashSet<>();
        st.catalog.seed.getAsJsonArray(group).forEach(e -> out.add(Catalog.s(e.getAsJsonObject(), "name")));
        return out;
    }

    static List<Object> profileSettings(Store st, Store.Customer c) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : st.catalog.seed.getAsJsonArray("profile_settings")) {
            JsonObject d = e.getAsJsonObject();
            String v = c.profileSettings.get(Catalog.s(d, "name"));
            out.add(m("id", v == null ? null : Catalog.id(d), "value", v, "setting", m("id", Catalog.id(d), "name", Catalog.s(d, "name"), "label", Catalog.s(d, "label"),
                    "editable", d.get("editable").getAsBoolean(), "option_type", Catalog.s(d, "option_type"), "options", d.has("options") ? Catalog.plain(d.get("options")) : null)));
        }
        return out;
    }

    static Map<String, Object> notification(Store.Notif n) {
        return m("id", n.id, "type", n.type, "data", m("title", n.title, "message", n.message, "clipboard_message", n.message, "reward_id", null,
                "reward_user_type", null, "reward_type", null, "type", n.type), "read", n.read, "created_at", Store.utc(n.at));
    }
}
