package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Log in (password, with the OTP step for users whose record asks for it), forgot password,
 * Okta and SSO look-up, the token check (GET /user), push-token registration and log out
 * (base/interfaces/ApiInterface.kt).
 * <p>
 * The app sends the session token in the "token" header (base/utils/retrofit/MyRetrofit.kt), so
 * a session is a record {token, user_id, ...} in the "sessions" kind, made here at log-in.
 */
final class SessionRoutes implements StubServer.Area {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** An OTP is good for this long. */
    static final long OTP_TTL_MS = 10 * 60 * 1000L;

    @Override
    public void register(Router r, StubServer server) {
        r.open("POST", "/user/login", SessionRoutes::login);
        r.open("POST", "/user/forgot-password", SessionRoutes::forgotPassword);
        r.open("POST", "/user/verify-password", SessionRoutes::verifyPassword);
        r.open("POST", "/apiv2/verifyoktamobile", SessionRoutes::okta);
        r.open("GET", "/sso/login", c -> ssoProviders(c, server));
        r.get("/user", c -> Reply.ok(userDetail(c.store, c.user())));
        r.get("/apiv1/user", SessionRoutes::profile);
        r.post("/apiv2/auth/updateFCMToken", SessionRoutes::updateFcmToken);
        r.get("/apiv2/auth/logout", SessionRoutes::logout);
    }

    /** The session and employee behind a token, or null. */
    static StubServer.JsonSession session(Store store, String token) {
        if (token == null || token.isEmpty()) return null;
        JsonObject s = store.first("sessions", o -> token.equals(Json.str(o, "token")));
        if (s == null) return null;
        JsonObject user = store.byId("employees", "user_id", Json.str(s, "user_id"));
        if (user == null || Json.integer(user, "user_status", 1) != 1) return null;
        return new StubServer.JsonSession(s, user);
    }

    // ---- log in ----

    private static Reply login(Call c) {
        JsonObject b = c.body();
        String name = first(Json.str(b, "username"), Json.str(b, "EMAIL"), Json.str(b, "email"));
        JsonObject user = findUser(c.store, name, Json.str(b, "customer_id"));
        if (user == null) return Reply.fail(401, "Invalid username or password");
        if (Json.integer(user, "user_status", 1) != 1) return Reply.fail(403, "Your account is not active");

        String otp = Json.str(b, "otp");
        if (otp != null && !otp.isEmpty()) {
            if (!takeOtp(c.store, user, "login", otp)) return Reply.fail(401, "Invalid or expired OTP");
            return Reply.ok(startSession(c.store, user, b, "password"), "Login successful");
        }
        if (Json.bool(b, "resend_otp")) {
            if (c.store.first("otps", o -> sameUser(o, user) && "login".equals(Json.str(o, "purpose"))) == null) {
                return Reply.fail(400, "No OTP to resend; log in again");
            }
            return otpRequired(c.store, user);
        }
        String password = Json.str(b, "password");
        if (password == null) {
            // EMAIL alone (LoginRequestPojo(username)): a one-time password instead of a password.
            return otpRequired(c.store, user);
        }
        if (!password.equals(Json.str(user, "password"))) return Reply.fail(401, "Invalid username or password");
        if (Json.bool(user, "login_otp")) return otpRequired(c.store, user);
        return Reply.ok(startSession(c.store, user, b, "password"), "Login successful");
    }

    private static Reply otpRequired(Store store, JsonObject user) {
        String to = maskPhone(Json.str(user, "mobile_no"));
        newOtp(store, user, "login");
        JsonObject data = Json.obj("token", null, "auth", null, "show_otp_input", true,
                "info", "An OTP has been sent to " + to);
        return Reply.ok(data, "OTP sent");
    }

    /** Okta: the app has already signed in with Okta; the account is found by its e-mail. */
    private static Reply okta(Call c) {
        JsonObject b = c.body();
        String email = first(Json.str(b, "email"), Json.str(b, "EMAIL"), Json.str(b, "username"));
        String oktaToken = Json.str(b, "token");
        JsonObject user = findUser(c.store, email, null);
        if (user == null || oktaToken == null || oktaToken.isEmpty()) {
            return Reply.fail(401, "Okta sign-in failed");
        }
        JsonObject org = org(c.store, user);
        if (!Json.bool(org, "okta_enabled")) return Reply.fail(403, "Okta sign-in is not enabled for your organisation");
        return Reply.ok(startSession(c.store, user, b, "okta"), "Login successful");
    }

    /**
     * SSO_URL?email=: the identity providers of the organisation the e-mail belongs to; a LOGIN_URL
     * kept as a path is on this server (the app opens it in the browser).
     */
    private static Reply ssoProviders(Call c, StubServer server) {
        JsonObject user = findUser(c.store, c.query("email"), null);
        JsonArray out = new JsonArray();
        if (user != null) {
            String orgId = Json.str(user, "org_id");
            for (JsonObject p : c.store.where("sso_providers", o -> orgId.equals(Json.str(o, "org_id")))) {
                JsonObject provider = Json.without(p, "org_id");
                String login = Json.str(provider, "LOGIN_URL");
                if (login != null && login.startsWith("/")) provider.addProperty("LOGIN_URL", server.url() + login);
                out.add(provider);
            }
        }
        return Reply.ok(out);
    }

    private static JsonObject startSession(Store store, JsonObject user, JsonObject request, String via) {
        String token = newToken();
        store.insert("sessions", Json.obj(
                "token", token,
                "user_id", user.get("user_id"),
                "via", via,
                "model", Json.str(request, "model"),
                "device_manufacturer", Json.str(request, "device_manufacturer"),
                "build_number", Json.str(request, "build_number"),
                "created_at", System.currentTimeMillis()));
        return Json.obj("token", token, "auth", userDetail(store, user), "show_otp_input", false,
                "info", "Welcome " + Json.str(user, "first_name"));
    }

    /** GET /apiv1/user: the user record with the reporting manager and the session's start. */
    private static Reply profile(Call c) {
        JsonObject d = userDetail(c.store, c.user());
        JsonArray managers = new JsonArray();
        String rm = Json.str(c.user(), "reporting_emp_id");
        JsonObject m = rm == null ? null : c.store.byId("employees", "user_emp_id", rm);
        if (m != null) {
            managers.add(Json.obj("EMPLOYEE_ID", m.get("user_emp_id"), "RM_NAME", Json.str(m, "emp_name"),
                    "EMPLOYEE_CODE", Json.str(m, "emp_id"), "USER_IMAGE_PROFILE", Json.str(m, "user_img")));
        }
        d.add("reporting_manager_details", managers);
        d.addProperty("loggedin", Json.str(c.session(), "created_at"));
        d.addProperty("IS_ACTIVE", Json.integer(c.user(), "user_status", 1));
        return Reply.ok(d);
    }

    // ---- forgot password ----

    /** {username[, resend_otp]}: sends an OTP for a new password. */
    private static Reply forgotPassword(Call c) {
        JsonObject user = findUser(c.store, Json.str(c.body(), "username"), null);
        if (user == null) return Reply.fail(404, "No account found for this username");
        newOtp(c.store, user, "reset");
        return Reply.ok(Json.obj("otp_msg", "An OTP has been sent to " + maskPhone(Json.str(user, "mobile_no"))),
                "OTP sent");
    }

    /** {username, otp, password, confirm_password}: sets the new password. */
    private static Reply verifyPassword(Call c) {
        JsonObject b = c.body();
        JsonObject user = findUser(c.store, Json.str(b, "username"), null);
        if (user == null) return Reply.fail(404, "No account found for this username");
        if (Json.bool(b, "resend_otp")) return forgotPassword(c);
        String password = Json.str(b, "password");
        if (password == null || password.length() < 6) return Reply.fail(400, "The password needs at least 6 characters");
        if (!password.equals(Json.str(b, "confirm_password"))) return Reply.fail(400, "The passwords do not match");
        if (!takeOtp(c.store, user, "reset", Json.str(b, "otp"))) return Reply.fail(401, "Invalid or expired OTP");
        user.addProperty("password", password);
        // A new password ends the sessions made with the old one.
        c.store.remove("sessions", o -> sameUser(o, user));
        return Reply.ok(Json.obj("otp_msg", "Your password has been changed"), "Password changed");
    }

    // ---- session upkeep ----

    private static Reply updateFcmToken(Call c) {
        JsonObject b = c.body();
        String device = Json.str(b, "deviceId");
        c.store.remove("fcm_tokens", o -> sameUser(o, c.user()) && String.valueOf(device).equals(Json.str(o, "deviceId")));
        c.store.insert("fcm_tokens", Json.obj(
                "user_id", c.user().get("user_id"),
                "session_token", Json.str(c.session(), "token"),
                "google_api_key", Json.str(b, "google_api_key"),
                "deviceId", device,
                "deviceName", Json.str(b, "deviceName"),
                "type", Json.integer(b, "type", 0)));
        return Reply.ok(null, "Token updated");
    }

    /** Ends this session and drops the push token it registered (fcm_token query). */
    private static Reply logout(Call c) {
        String token = Json.str(c.session(), "token");
        String fcm = c.query("fcm_token");
        c.store.remove("sessions", o -> token.equals(Json.str(o, "token")));
        c.store.remove("fcm_tokens", o -> token.equals(Json.str(o, "session_token"))
                || (fcm != null && sameUser(o, c.user()) && fcm.equals(Json.str(o, "google_api_key"))));
        return Reply.ok(null, "Logged out");
    }

    // ---- helpers shared with other areas ----

    /**
     * An employee by e-mail, login name, mobile number or employee code (case ignored). With an
     * organisation code (customer_id other than the app's "email_address" placeholder) only that
     * organisation's employees count.
     */
    static JsonObject findUser(Store store, String name, String orgCode) {
        if (name == null || name.trim().isEmpty()) return null;
        String n = name.trim().toLowerCase(Locale.ROOT);
        Integer orgId = null;
        if (orgCode != null && !orgCode.isEmpty() && !orgCode.equals("email_address")) {
            JsonObject org = store.first("organisations", o -> orgCode.equalsIgnoreCase(Json.str(o, "org_code")));
            if (org == null) return null;
            orgId = Json.integer(org, "org_id", -1);
        }
        final Integer want = orgId;
        return store.first("employees", e -> (want == null || want == Json.integer(e, "org_id", -2))
                && (n.equalsIgnoreCase(Json.str(e, "email")) || n.equalsIgnoreCase(Json.str(e, "loginname"))
                || n.equals(Json.str(e, "mobile_no")) || n.equalsIgnoreCase(Json.str(e, "emp_id"))));
    }

    static JsonObject org(Store store, JsonObject user) {
        return store.byId("organisations", "org_id", Json.str(user, "org_id"));
    }

    /**
     * The user record the app reads (UserDetailPojo): the employee joined with its organisation (with its
     * settings, which the app stores under their names),
     * department, designation and location; is_team_lead is true when someone reports to them.
     */
    static JsonObject userDetail(Store store, JsonObject user) {
        JsonObject d = Json.without(user, "password", "login_otp");
        d.add("id", user.get("user_id"));
        JsonObject org = org(store, user);
        if (org != null) {
            for (String k : new String[]{"org_name", "org_logo", "zone_name", "date_str", "time_str",
                    "ng_date_str", "ng_time_str", "PRODUCT_THEME_COLOR", "active_country_id", "settings"}) {
                if (org.has(k) && !d.has(k)) d.add(k, org.get(k));
            }
        }
        JsonObject dep = store.byId("departments", Json.str(user, "department"));
        if (dep != null) d.addProperty("department_name", Json.str(dep, "name"));
        JsonObject des = store.byId("designations", Json.str(user, "designation"));
        if (des != null) d.addProperty("designation_name", Json.str(des, "name"));
        JsonObject loc = store.byId("locations", Json.str(user, "location"));
        if (loc != null) d.addProperty("location_name", Json.str(loc, "name"));
        String empId = Json.str(user, "user_emp_id");
        d.addProperty("is_team_lead", store.first("employees",
                e -> empId != null && empId.equals(Json.str(e, "reporting_emp_id"))) != null);
        JsonArray roles = new JsonArray();
        if (user.has("role_ids") && user.get("role_ids").isJsonArray()) {
            for (com.google.gson.JsonElement id : user.getAsJsonArray("role_ids")) {
                JsonObject role = store.byId("roles", id.getAsString());
                if (role != null) roles.add(role.deepCopy());
            }
        }
        d.add("roles", roles);
        return d;
    }

    static boolean sameUser(JsonObject o, JsonObject user) {
        String id = Json.str(user, "user_id");
        return id != null && id.equals(Json.str(o, "user_id"));
    }

    /** Makes a new OTP for user and purpose (replacing an earlier one) and returns it. */
    static String newOtp(Store store, JsonObject user, String purpose) {
        store.remove("otps", o -> sameUser(o, user) && purpose.equals(Json.str(o, "purpose")));
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.insert("otps", Json.obj("user_id", user.get("user_id"), "purpose", purpose, "code", code,
                "sent_to", Json.str(user, "mobile_no"), "expires_at", System.currentTimeMillis() + OTP_TTL_MS));
        return code;
    }

    /** True (and the OTP used up) when code is the user's live OTP for purpose. */
    static boolean takeOtp(Store store, JsonObject user, String purpose, String code) {
        if (code == null) return false;
        long now = System.currentTimeMillis();
        return store.remove("otps", o -> sameUser(o, user) && purpose.equals(Json.str(o, "purpose"))
                && code.trim().equals(Json.str(o, "code"))
                && Long.parseLong(Json.str(o, "expires_at")) >= now) > 0;
    }

    private static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String maskPhone(String phone) {
        if (phone == null || phone.length() < 4) return "your registered mobile number";
        return "******" + phone.substring(phone.length() - 4);
    }

    private static String first(String... v) {
        for (String s : v) if (s != null && !s.trim().isEmpty()) return s;
        return null;
    }
}
