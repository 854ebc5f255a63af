package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the signed-in home asks for besides the menus and prompts of DashboardRoutes: which
 * dashboard widgets the organisation turned on (NewDashboardFragment), the request counts of the
 * workbox widget (WorkboxViewModel) and the upcoming holidays of the holiday widget.
 * <p>
 * Requests are records of the kind "requests" that the request screens' routes keep: {ID,
 * user_id (who asked), approver_user_id (whose turn it is), request_type (e.g. "leave"),
 * REQUEST_STATUS (0 pending, 1 approved, 2 rejected, 3 withdrawn), CREATED_ON}.
 */
final class StartRoutes implements StubServer.Area {

    /** The widgets of the home screen (slug, name); SETTING_FOR 2 is the mobile dashboard. */
    static final String[][] WIDGETS = {
            {"ATTENDENCE", "Attendance summary"}, {"LeaveSummary", "Leave summary"},
            {"WORK_BOX", "Workbox"}, {"ON_LEAVE", "Insights"}, {"CELEBRATION", "Celebrations"},
            {"UPCOMING_HOLIDAY", "Upcoming holidays"}};

    @Override
    public void register(Router r, StubServer server) {
        r.get("/apiv2/auth/dashboardconfig", StartRoutes::dashboardConfig);
        r.post("/apiv2/auth/hrms/list-all-requests-count", StartRoutes::requestCounts);
        r.get("/apiv2/auth/hrms/employeeholiday", StartRoutes::holidays);
        // The clock check every screen makes at resume asks the network time server.
        TimeServer.startOnce();
    }

    /**
     * The organisation's widget settings (kind "dashboard_widgets"); an organisation without any
     * gets every widget turned on, stored so that an admin's change (STATUS 0) sticks.
     */
    private static Reply dashboardConfig(Call c) {
        int org = c.orgId();
        List<JsonObject> rows = c.store.where("dashboard_widgets", w -> Json.integer(w, "ORG_ID", -1) == org);
        if (rows.isEmpty()) {
            for (String[] w : WIDGETS) {
                c.store.insert("dashboard_widgets", "ID", Json.obj("ORG_ID", org, "SLUG_NAME", w[0], "NAME", w[1],
                        "STATUS", 1, "SETTING_FOR", 2, "VERSION", 2, "CREATED_BY", c.userId()));
            }
            rows = c.store.where("dashboard_widgets", w -> Json.integer(w, "ORG_ID", -1) == org);
        }
        JsonArray graph = new JsonArray();
        rows.forEach(graph::add);
        return Reply.ok(Json.obj("graph_data", graph));
    }

    /**
     * {request_type: "my_request" | "pending_on_me", REQUEST_STATUS?}: how many requests the caller
     * made (or waits on), one entry per kind of request with its count.
     */
    private static Reply requestCounts(Call c) {
        JsonObject b = c.body();
        String scope = Json.str(b, "request_type");
        String me = String.valueOf(c.userId());
        boolean pendingOnMe = "pending_on_me".equals(scope);
        Integer status = pendingOnMe ? Integer.valueOf(0) : null;
        if (b.has("REQUEST_STATUS") && !b.get("REQUEST_STATUS").isJsonNull()) status = b.get("REQUEST_STATUS").getAsInt();
        final Integer wanted = status;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject q : c.store.where("requests", q -> me.equals(Json.str(q, pendingOnMe ? "approver_user_id" : "user_id"))
                && (wanted == null || Json.integer(q, "REQUEST_STATUS", -1) == wanted))) {
            counts.merge(String.valueOf(Json.str(q, "request_type")), 1, Integer::sum);
        }
        JsonArray requests = new JsonArray();
        counts.forEach((type, n) -> requests.add(Json.obj("TITLE", type, "count", n, "REQUEST_COUNT", n)));
        return Reply.ok(Json.obj("requests", requests));
    }

    /**
     * view=dashboard: the organisation's holidays from HOLIDAY_DATE (yyyy-MM-dd..., default today)
     * on, nearest first; any other view: the whole year of that date.
     */
    private static Reply holidays(Call c) {
        String from = c.query("HOLIDAY_DATE");
        LocalDate day = from == null || from.length() < 10 ? LocalDate.now() : LocalDate.parse(from.substring(0, 10));
        boolean upcoming = "dashboard".equals(c.query("view"));
        int org = c.orgId();
        List<JsonObject> rows = c.store.where("holidays", h -> Json.integer(h, "org_id", -1) == org
                && (upcoming ? !LocalDate.parse(Json.str(h, "date")).isBefore(day)
                : LocalDate.parse(Json.str(h, "date")).getYear() == day.getYear()));
        rows.sort((a, b2) -> Json.str(a, "date").compareTo(Json.str(b2, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject h : rows) {
            out.add(Json.obj("ID", h.get("id"), "NAME", Json.str(h, "name"), "HOLIDAY_DATE", Json.str(h, "date"),
                    "TYPE_ID", Json.bool(h, "restricted") ? 2 : 1));
        }
        return Reply.ok(Json.obj("holidays", out));
    }
}
