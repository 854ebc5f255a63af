package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * What the dashboard asks first: the server-driven menus, the custom
 * dashboards, policies to acknowledge, the bell notifications, the LMS module and the update
 * check.
 */
final class DashboardRoutes implements StubServer.Area {
    static final int NOTIFICATIONS_PER_PAGE = 10;

    @Override
    public void register(Router r, StubServer server) {
        r.get("/user/myMenu/{app_id}", DashboardRoutes::menus);
        r.get("/apiv2/auth/hrms/dashboards/getOrganisationDashboardList", DashboardRoutes::customDashboards);
        r.get("/apiv2/auth/policy/employee-cat-ack-policies", DashboardRoutes::policiesToAcknowledge);
        r.post("/apiv2/auth/policy/emp_ack_policies", DashboardRoutes::acknowledgePolicy);
        r.get("/apiv2/auth/hrms/bell-notification-insight", DashboardRoutes::notificationCount);
        r.post("/apiv2/auth/hrms/fetch-bell-notifications", DashboardRoutes::notifications);
        r.get("/apiv2/onbording/integrataion/lms/list", c -> lms(c, server));
        r.open("GET", "/lms/{page}", DashboardRoutes::lmsPage);
        r.open("GET", "/api/app_ver/{platform}", DashboardRoutes::appVersion);
        r.get("/apiv2/auth/hrms/check-nps-config", DashboardRoutes::npsConfig);
        r.get("/whitelist_api/benefits_products", DashboardRoutes::benefits);
        r.open("GET", "/web/benefits/my_benefits/login", DashboardRoutes::benefitsPage);
        r.get("/apiv2/auth/hrms/upcomming-employee-DateOfBirth", c -> celebrations(c, "date_of_birth", "DATE_OF_BIRTH", 0));
        r.get("/apiv2/auth/hrms/upcomming-marrage-anavarsary", c -> celebrations(c, "anniversary_date", "ANNIVERSARY_DATE", 1));
        r.get("/apiv2/auth/hrms/upcomming-work-anniversary", c -> celebrations(c, "joining_date", "JOINING_DATE", 2));
        r.post("/apiv2/auth/hrms/add-product-nps", c -> npsLog(c, true));
        r.post("/apiv2/auth/hrms/product-nps-add-log", c -> npsLog(c, false));
    }

    /** A rating is asked for again this many days after the last one, a skipped prompt after NPS_SKIP_DAYS. */
    static final int NPS_RATED_DAYS = 90, NPS_SKIP_DAYS = 7;

    /** show_nps_dailog: no rating in the last 90 days and no skipped prompt in the last 7 (per app_id). */
    private static Reply npsConfig(Call c) {
        String app = String.valueOf(c.queryInt("app_id", 1));
        long now = System.currentTimeMillis(), day = 24L * 60 * 60 * 1000;
        boolean recent = false;
        for (JsonObject l : c.store.where("nps_logs", l -> SessionRoutes.sameUser(l, c.user()) && app.equals(Json.str(l, "app_id")))) {
            long age = now - Long.parseLong(Json.str(l, "at"));
            recent |= Json.bool(l, "rated") ? age < NPS_RATED_DAYS * day : age < NPS_SKIP_DAYS * day;
        }
        return Reply.ok(Json.obj("show_nps_dailog", !recent));
    }

    /** {RATING 0-10, FEEDBACK, DEVICE_TYPE}: a rating (rated) or a skipped prompt. */
    private static Reply npsLog(Call c, boolean rated) {
        JsonObject b = c.body();
        int rating = Json.integer(b, "RATING", -1);
        if (rated && (rating < 0 || rating > 10)) return Reply.fail(400, "Please choose a rating from 0 to 10");
        c.store.insert("nps_logs", Json.obj("user_id", c.userId(), "app_id", String.valueOf(c.queryInt("app_id", 1)),
                "rated", rated, "RATING", rated ? rating : null, "FEEDBACK", Json.str(b, "FEEDBACK"),
                "DEVICE_TYPE", Json.integer(b, "DEVICE_TYPE", 1), "at", System.currentTimeMillis()));
        return Reply.ok(null, rated ? "Thank you for your feedback" : "Noted");
    }

    /**
     * The organisation's menu tree: top-level menus ("apply", "more") with their children (and
     * theirs) in "sort" order. Items marked managers_only show only to someone with reportees, admins_only
     * only to role 8 (admin).
     */
    private static Reply menus(Call c) {
        JsonObject me = SessionRoutes.userDetail(c.store, c.user());
        boolean manager = me.get("is_team_lead").getAsBoolean();
        boolean admin = hasRole(c.user(), 8);
        List<JsonObject> mine = c.store.where("menus", m -> Json.integer(m, "org_id", -1) == c.orgId()
                && (!Json.bool(m, "managers_only") || manager) && (!Json.bool(m, "admins_only") || admin));
        mine.sort(Comparator.comparingInt(m -> Json.integer(m, "sort", 0)));
        return Reply.ok(Json.obj("base_url", "grid", "menu", children(mine, null)));
    }

    /** The menus under parent (null: the top level), each with its own children, at any depth. */
    private static JsonArray children(List<JsonObject> mine, String parent) {
        JsonArray items = new JsonArray();
        for (JsonObject m : mine) {
            if (!java.util.Objects.equals(parent, Json.str(m, "parent_id"))) continue;
            JsonObject item = Json.without(m, "org_id", "sort", "managers_only", "admins_only");
            item.add("children", children(mine, Json.str(m, "id")));
            items.add(item);
        }
        return items;
    }

    /** Dashboards assigned to the caller (is_all=true: every dashboard of the organisation). */
    private static Reply customDashboards(Call c) {
        boolean all = "true".equalsIgnoreCase(c.query("is_all"));
        String me = String.valueOf(c.userId());
        JsonArray rows = new JsonArray();
        for (JsonObject d : c.store.where("custom_dashboards", d -> Json.integer(d, "org_id", -1) == c.orgId())) {
            JsonArray users = d.has("user_ids") ? d.getAsJsonArray("user_ids") : new JsonArray();
            if (!all && !Json.inArray(d, "user_ids", me)) continue;
            JsonObject row = Json.without(d, "org_id", "user_ids");
            row.addProperty("TOTAL_ASSIGNED_USER", users.size());
            rows.add(row);
        }
        return Reply.ok(Json.obj("count", rows.size(), "rows", rows));
    }

    /** Policies of the organisation that need acknowledging and that the caller has not acknowledged. */
    private static Reply policiesToAcknowledge(Call c) {
        JsonArray result = new JsonArray();
        for (JsonObject p : c.store.where("policies", p -> Json.integer(p, "org_id", -1) == c.orgId()
                && Json.integer(p, "IS_ACKNOWLEDGE_MANDATORY", 0) == 1)) {
            String id = Json.str(p, "ID");
            boolean done = c.store.first("policy_acks", a -> SessionRoutes.sameUser(a, c.user())
                    && id.equals(Json.str(a, "POLICY_ID")) && Json.integer(a, "IS_ACKNOWLEDGED", 0) == 1) != null;
            if (!done) result.add(Json.without(p, "org_id"));
        }
        return Reply.ok(Json.obj("result", result));
    }

    /** {POLICY_ID, IS_VIEWED, IS_ACKNOWLEDGED}: records the caller's acknowledgement. */
    private static Reply acknowledgePolicy(Call c) {
        JsonObject b = c.body();
        String id = Json.str(b, "POLICY_ID");
        JsonObject policy = id == null ? null : c.store.first("policies",
                p -> id.equals(Json.str(p, "ID")) && Json.integer(p, "org_id", -1) == c.orgId());
        if (policy == null) return Reply.fail(404, "No such policy");
        c.store.remove("policy_acks", a -> SessionRoutes.sameUser(a, c.user()) && id.equals(Json.str(a, "POLICY_ID")));
        c.store.insert("policy_acks", Json.obj("user_id", c.user().get("user_id"), "POLICY_ID", policy.get("ID"),
                "IS_VIEWED", Json.integer(b, "IS_VIEWED", 1), "IS_ACKNOWLEDGED", Json.integer(b, "IS_ACKNOWLEDGED", 1),
                "CREATED_ON", now()));
        return Reply.ok(null, "Policy acknowledged");
    }

    private static List<JsonObject> myNotifications(Call c) {
        List<JsonObject> mine = c.store.where("notifications", n -> Json.integer(n, "USER_ID", -1) == c.userId());
        // newest first
        mine.sort(Comparator.comparingInt((JsonObject n) -> Json.integer(n, "NOTIFY_ID", 0)).reversed());
        return mine;
    }

    private static JsonObject seenRecord(Call c, JsonObject n) {
        String id = Json.str(n, "NOTIFY_ID");
        return c.store.first("notification_seen", s -> id.equals(Json.str(s, "NOTIFY_ID"))
                && String.valueOf(c.userId()).equals(Json.str(s, "EMP_USER_ID")));
    }

    private static Reply notificationCount(Call c) {
        int unseen = 0, seen = 0;
        for (JsonObject n : myNotifications(c)) {
            if (seenRecord(c, n) == null) unseen++;
            else seen++;
        }
        return Reply.ok(Json.obj("UNSEEN_COUNT", String.valueOf(unseen), "SEEN_COUNT", String.valueOf(seen)));
    }

    /**
     * ?page=N (from 1): one page of the caller's notifications, each with the seen record it had
     * before this call (null when new); the page's new ones are marked seen.
     */
    private static Reply notifications(Call c) {
        List<JsonObject> mine = myNotifications(c);
        int page = Math.max(1, c.queryInt("page", 1));
        int pages = (mine.size() + NOTIFICATIONS_PER_PAGE - 1) / NOTIFICATIONS_PER_PAGE;
        int from = Math.min(mine.size(), (page - 1) * NOTIFICATIONS_PER_PAGE);
        List<JsonObject> slice = new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + NOTIFICATIONS_PER_PAGE)));
        JsonArray out = new JsonArray();
        for (JsonObject n : slice) {
            JsonObject item = n.deepCopy();
            JsonObject seen = seenRecord(c, n);
            item.add("bell_notification_seen", seen == null ? null : seen.deepCopy());
            out.add(item);
            if (seen == null) {
                c.store.insert("notification_seen", "ID", Json.obj("NOTIFY_ID", n.get("NOTIFY_ID"),
                        "EMP_USER_ID", c.userId(), "CREATED_ON", now()));
            }
        }
        return Reply.ok(Json.obj("data", Json.obj("pages", pages, "data", out)));
    }

    /** The organisation's active learning module; a POST_AUTH_LINK kept as a path is on this server. */
    private static Reply lms(Call c, StubServer server) {
        JsonObject m = c.store.first("lms_modules", l -> Json.integer(l, "ORG_ID", -1) == c.orgId()
                && Json.integer(l, "STATUS", 0) == 1);
        JsonObject out = m == null ? null : m.deepCopy();
        JsonObject auth = out == null ? null : lmsAuth(out);
        String link = auth == null ? null : Json.str(auth, "POST_AUTH_LINK");
        if (link != null && link.startsWith("/")) auth.addProperty("POST_AUTH_LINK", server.url() + link);
        return Reply.ok(Json.obj("lms", out));
    }

    private static JsonObject lmsAuth(JsonObject module) {
        JsonObject sub = module.has("subcategory") && module.get("subcategory").isJsonObject() ? module.getAsJsonObject("subcategory") : null;
        return sub != null && sub.has("vendorAuth") && sub.get("vendorAuth").isJsonObject() ? sub.getAsJsonObject("vendorAuth") : null;
    }

    /** The page a learning module's POST_AUTH_LINK names: the module's name and description. */
    private static Reply lmsPage(Call c) {
        String path = "/lms/" + c.param("page");
        JsonObject m = c.store.first("lms_modules", l -> lmsAuth(l) != null && path.equals(Json.str(lmsAuth(l), "POST_AUTH_LINK")));
        if (m == null) return Reply.fail(404, "No such page");
        JsonObject sub = m.getAsJsonObject("subcategory");
        String html = "<html><head><title>" + Json.str(sub, "NAME") + "</title></head><body><h1>" + Json.str(sub, "NAME")
                + "</h1><p>" + Json.str(sub, "DESCRIPTION") + "</p></body></html>";
        return Reply.bytes(200, html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The newest release for the platform ("ANDROID2"), with its minimum supported version. */
    private static Reply appVersion(Call c) {
        JsonObject v = null;
        for (JsonObject a : c.store.where("app_versions", a -> c.param("platform").equals(Json.str(a, "platform")))) {
            if (v == null || Json.integer(a, "ver_no", 0) > Json.integer(v, "ver_no", 0)) v = a;
        }
        if (v == null) return Reply.fail(404, "Unknown platform " + c.param("platform"));
        return Reply.ok(Json.without(v, "platform"));
    }

    /** Celebrations within this many days from today are "upcoming". */
    static final int CELEBRATION_DAYS = 30;

    /**
     * Active colleagues of the caller's organisation whose date field (yyyy-MM-dd) comes round
     * within the next CELEBRATION_DAYS days, soonest first (work anniversaries from the first
     * full year), with the feed posts about them (kind "timeline", TIMELINE_TYPE = type).
     */
    private static Reply celebrations(Call c, String field, String outField, int type) {
        java.time.LocalDate today = java.time.LocalDate.now();
        List<JsonObject> due = new ArrayList<>();
        java.util.Map<JsonObject, Long> inDays = new java.util.HashMap<>();
        for (JsonObject e : c.store.where("employees", e -> Json.integer(e, "org_id", -1) == c.orgId()
                && Json.integer(e, "user_status", 1) == 1 && Json.str(e, field) != null)) {
            java.time.LocalDate d;
            try {
                d = java.time.LocalDate.parse(Json.str(e, field));
            } catch (RuntimeException bad) {
                continue;
            }
            java.time.LocalDate next = d.withYear(today.getYear());
            if (next.isBefore(today)) next = next.plusYears(1);
            long days = java.time.temporal.ChronoUnit.DAYS.between(today, next);
            if (days > CELEBRATION_DAYS || (type == 2 && next.getYear() <= d.getYear())) continue;
            inDays.put(e, days);
            due.add(e);
        }
        due.sort(Comparator.comparingLong(inDays::get));
        JsonArray data = new JsonArray(), timeline = new JsonArray();
        for (JsonObject e : due) {
            data.add(Json.obj("EMPLOYEE_ID", e.get("user_emp_id"), "EMPLOYEE_NAME", Json.str(e, "emp_name"),
                    "USER_IMAGE_PROFILE", Json.str(e, "user_img"),
                    "km_employeee_personal_details", Json.obj(outField, Json.str(e, field))));
            String empId = Json.str(e, "user_emp_id");
            for (JsonObject t : c.store.where("timeline", t -> empId.equals(Json.str(t, "EMPLOYEE_ID"))
                    && Json.integer(t, "TIMELINE_TYPE", -1) == type)) {
                timeline.add(t.deepCopy());
            }
        }
        return Reply.ok(Json.obj("data", data, "timelineInfo", timeline));
    }

    /** The benefit apps live and visible for the caller's organisation, in SEQUENCE order. */
    private static Reply benefits(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject a : benefitApps(c.store, c.orgId())) out.add(Json.without(a, "org_ids"));
        return Reply.ok(Json.obj("apps", out));
    }

    private static List<JsonObject> benefitApps(Store store, int org) {
        List<JsonObject> apps = store.where("benefit_apps", a -> Json.integer(a, "APP_LIVE_STATUS", 0) == 1
                && Json.integer(a, "VISIBILITY", 0) == 1 && Json.inArray(a, "org_ids", org));
        apps.sort(Comparator.comparingInt(a -> Json.integer(a, "SEQUENCE", 0)));
        return apps;
    }

    /**
     * The benefits page the More menu opens (?redirect=home&token=): the benefit apps of the token's organisation, each
     * under its APP_ID as the element id (the page scrolls to the app it is opened for); without a valid token, a log-in note.
     */
    private static Reply benefitsPage(Call c) {
        StubServer.JsonSession s = SessionRoutes.session(c.store, c.query("token"));
        StringBuilder html = new StringBuilder("<html><head><title>My benefits</title></head><body><h1>My benefits</h1>");
        if (s == null) html.append("<p>Please log in again.</p>");
        else for (JsonObject a : benefitApps(c.store, Json.integer(s.user, "org_id", -1)))
            html.append("<div id=\"").append(Json.str(a, "APP_ID")).append("\"><h2>").append(Json.str(a, "APP_NAME")).append("</h2><p>")
                    .append(java.util.Objects.toString(Json.str(a, "M_AD_TAGLINE"), "")).append("</p><p>").append(java.util.Objects.toString(Json.str(a, "M_AD_DESCRIPTION"), "")).append("</p></div>");
        return Reply.bytes(s == null ? 401 : 200, html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    static boolean hasRole(JsonObject user, int role) {
        if (user == null || !user.has("role_ids") || !user.get("role_ids").isJsonArray()) return false;
        for (com.google.gson.JsonElement e : user.getAsJsonArray("role_ids")) if (e.getAsInt() == role) return true;
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
