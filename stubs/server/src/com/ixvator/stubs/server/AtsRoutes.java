package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The recruitment part (the ATS base URL): internal job postings, the interviews in
 * which the caller sits on the panel, a candidate's details and timeline, the statuses, review
 * card and rating scale of the feedback form, the feedback itself and rescheduling. Data starts
 * from stubs/server/ats-seed.json (kinds not already in the store) and grows with what the app
 * posts: a status or a rating given to an interview is kept on the interview and written to the
 * candidate's timeline.
 */
final class AtsRoutes implements StubServer.Area {
    /** Interview statuses after which no more feedback is taken (as the app's candidate screen). */
    static final List<Integer> CLOSED = Arrays.asList(0, 2, 4, 5, 99);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    static final DateTimeFormatter LIST_DAY = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /** The server itself: the public job pages it links to are under its address. */
    private StubServer server;

    @Override
    public void register(Router r, StubServer server) {
        seed(server.store(), server.seedFile("ats-seed.json"));
        this.server = server;
        r.get("/ats/ats/jobs/joblistHrms", this::jobList);
        r.get("/ats/ats/jobs/jobDetails", AtsRoutes::jobDetails);
        r.open("GET", "/careers/view_jobdetails", AtsRoutes::jobPage);
        r.post("/ats/ats/interview/getInterviewListHrms", AtsRoutes::interviewList);
        r.post("/ats/ats/interview/getCandidateInterviewDetails", AtsRoutes::candidateDetail);
        r.get("/ats/ats/hiring/getHiringWorkflowStatus", AtsRoutes::workflowStatuses);
        r.post("/ats/ats/api/getreviewcard", c -> {
            int job = Json.integer(c.body(), "JOB_ID", -1);
            return Reply.ok(Json.arr(c.store.where("ats_review_cards", x -> Json.integer(x, "JOB_ID", -2) == job)));
        });
        r.post("/ats/ats/jobs/getOrgRatingScaleForMobile", c -> {
            int org = Json.integer(c.body(), "org_id", c.orgId());
            JsonObject scale = c.store.first("ats_rating_scales", x -> Json.integer(x, "org_id", -1) == org);
            return scale == null ? Reply.fail(404, "No rating scale for this organisation") : Reply.ok(scale);
        });
        r.post("/ats/ats/hiring/updateStatusInterview", AtsRoutes::updateStatus);
        r.post("/ats/ats/jobs/jobaction", AtsRoutes::feedback);
        r.post("/ats/ats/interview/createInterview", AtsRoutes::reschedule);
        // The general upload (base ApiInterface.uploadFileWithPath); the interview proof uses it.
        r.post("/api/v2/upload_file_at_path", AtsRoutes::upload);
    }

    /** Adds the kinds of ats-seed.json that the store lacks, with its relative dates filled in. */
    static void seed(Store store, Path file) {
        if (!Files.exists(file)) return;
        try (Reader rd = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(rd).getAsJsonObject();
            LocalDate today = LocalDate.now();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getValue().isJsonArray() || !store.all(e.getKey()).isEmpty()) continue;
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    JsonObject o = item.getAsJsonObject().deepCopy();
                    if (o.has("day_offset")) o.addProperty("DATE", today.plusDays(o.get("day_offset").getAsLong()).format(DAY));
                    if (o.has("open_till_offset")) o.addProperty("OPEN_TILL_DATE", today.plusDays(o.get("open_till_offset").getAsLong()).format(DAY));
                    if (o.has("created_offset")) {
                        String time = o.has("created_time") ? o.get("created_time").getAsString() : "10:00:00";
                        String day = today.plusDays(o.get("created_offset").getAsLong()).format(DAY) + " " + time;
                        o.addProperty(o.has("ACTION_TYPE") ? "CREATED_AT" : "CREATED_ON", day);
                    }
                    store.all(e.getKey()).add(o);
                }
            }
        } catch (IOException ex) {
            throw new IllegalStateException("cannot read " + file, ex);
        }
        // The "More" menu of the organisation offers the interviews screen to the panel.
        if (store.first("menus", m -> "interview".equals(Json.str(m, "action"))) == null
                && store.first("menus", m -> Json.integer(m, "id", -1) == 20) != null) {
            store.insert("menus", Json.obj("org_id", 1, "parent_id", 20, "name", "Interviews", "action", "interview",
                    "icon_class", "ic_interview", "sort", 10));
        }
    }

    // ---------------------------------------------------------------- jobs

    /**
     * The organisation's postings whose JOB_STATUS is in job_status[] and IJP flag in IJP[], with
     * search_text matched against the title; pages of "limit" from page 0. "page" in the answer is
     * the number of pages.
     */
    private Reply jobList(Call c) {
        List<String> statuses = c.queryAll().getOrDefault("job_status[]", List.of());
        List<String> ijp = c.queryAll().getOrDefault("IJP[]", List.of());
        String search = c.query("search_text");
        int limit = Math.max(1, c.queryInt("limit", 20));
        int page = Math.max(0, c.queryInt("page", 0));
        List<JsonObject> rows = c.store.where("ats_jobs", j -> Json.integer(j, "org_id", -1) == c.orgId()
                && (statuses.isEmpty() || statuses.contains(Json.str(j, "JOB_STATUS")))
                && (ijp.isEmpty() || ijp.contains(Json.str(j, "IJP")))
                && (search == null || search.isEmpty()
                || Json.str(j, "JOB_TITLE").toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))));
        JsonArray result = new JsonArray();
        for (int i = page * limit; i < Math.min(rows.size(), (page + 1) * limit); i++) result.add(posting(c.store, rows.get(i)));
        int pages = (rows.size() + limit - 1) / limit;
        return Reply.ok(Json.obj("result", result, "page", Math.max(1, pages), "totalCount", rows.size()));
    }

    private JsonObject posting(Store store, JsonObject j) {
        String id = Base64.getEncoder().encodeToString(Json.str(j, "JOB_ID").getBytes(StandardCharsets.UTF_8));
        return Json.obj("ID", j.get("JOB_ID"), "JOB_ID", j.get("JOB_ID"), "JOB_TITLE", Json.str(j, "JOB_TITLE"),
                "FUNCTIONALNAME", name(store, "departments", j, "department_id"),
                "DESIGNATION_NAME", name(store, "designations", j, "designation_id"),
                "NO_OF_POSITION", j.get("NO_OF_POSITION"), "OPEN_TILL_DATE", Json.str(j, "OPEN_TILL_DATE"),
                "TOTALEXPERIENCE", Json.str(j, "TOTALEXPERIENCE"),
                "VIEW_JOB_DETAILS", server.url() + "/careers/view_jobdetails?id=" + id);
    }

    private static Reply jobDetails(Call c) {
        JsonObject j = c.store.first("ats_jobs", x -> Json.str(x, "JOB_ID").equals(c.query("jobId"))
                && Json.integer(x, "org_id", -1) == c.orgId());
        if (j == null) return Reply.fail(404, "Job not found");
        JsonObject org = c.store.byId("organisations", "org_id", c.orgId());
        return Reply.ok(Json.obj("JOB_TITLE", Json.str(j, "JOB_TITLE"), "ORG_NAME", Json.str(org, "org_name"),
                "ORG_LOGO", Json.str(org, "org_logo"), "STREET_ADDRESS", Json.str(j, "STREET_ADDRESS"),
                "CREATED_ON", Json.str(j, "CREATED_ON"), "EMPLOYEMENT", Json.str(j, "EMPLOYEMENT"),
                "JOB_DESCRIPTION", Json.str(j, "JOB_DESCRIPTION"), "COMPANY_DESCRIPTION", Json.str(j, "COMPANY_DESCRIPTION"),
                "DEPARTMENT_NAME", name(c.store, "departments", j, "department_id"),
                "DESIGNATION_NAME", name(c.store, "designations", j, "designation_id"),
                "NO_OF_POSITION", j.get("NO_OF_POSITION"), "OPEN_TILL_DATE", Json.str(j, "OPEN_TILL_DATE"),
                "LOCATION", name(c.store, "locations", j, "location_id")));
    }

    /** The public page of a posting that VIEW_JOB_DETAILS links to (id: its JOB_ID in Base64): its title, organisation, place and descriptions. */
    private static Reply jobPage(Call c) {
        String id;
        try {
            id = new String(Base64.getDecoder().decode(String.valueOf(c.query("id"))), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return Reply.fail(404, "Job not found");
        }
        JsonObject j = c.store.first("ats_jobs", x -> id.equals(Json.str(x, "JOB_ID")));
        if (j == null) return Reply.fail(404, "Job not found");
        JsonObject org = c.store.byId("organisations", "org_id", Json.str(j, "org_id"));
        String html = "<html><head><title>" + Json.str(j, "JOB_TITLE") + "</title></head><body><h1>" + Json.str(j, "JOB_TITLE") + "</h1><p>"
                + Json.str(org, "org_name") + ", " + name(c.store, "locations", j, "location_id") + "</p>"
                + java.util.Objects.toString(Json.str(j, "JOB_DESCRIPTION"), "") + java.util.Objects.toString(Json.str(j, "COMPANY_DESCRIPTION"), "") + "</body></html>";
        return Reply.bytes(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // ---------------------------------------------------------------- interviews

    /** The hiring-team ids of the caller (one per job whose team they are on). */
    private static List<String> panelIds(Call c) {
        return c.store.where("ats_hiring_team", h -> Json.integer(h, "USER_ID", -1) == c.userId())
                .stream().map(h -> Json.str(h, "HIR_ID")).collect(Collectors.toList());
    }

    private static boolean onPanel(List<String> mine, JsonObject interview) {
        String ids = Json.str(interview, "INTERVIEWER");
        if (ids == null) return false;
        for (String id : ids.split(",")) if (mine.contains(id.trim())) return true;
        return false;
    }

    /**
     * {org_id, page (from 0), per_page, status "pending" | "completed", searchText}: the interviews
     * of the organisation with the caller on the panel; pending ones still take feedback.
     */
    private static Reply interviewList(Call c) {
        JsonObject b = c.body();
        boolean completed = "completed".equals(Json.str(b, "status"));
        String search = Json.str(b, "searchText");
        int perPage = Math.max(1, Json.integer(b, "per_page", 20));
        int page = Math.max(0, Json.integer(b, "page", 0));
        List<String> mine = panelIds(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : c.store.where("ats_interviews", i -> Json.integer(i, "org_id", -1) == c.orgId() && onPanel(mine, i)
                && CLOSED.contains(Json.integer(i, "INTERVIEW_STATUS", 1)) == completed)) {
            JsonObject row = listRow(c.store, i);
            if (search == null || search.isEmpty() || Json.str(row, "candidate_name").toLowerCase(Locale.ROOT)
                    .contains(search.toLowerCase(Locale.ROOT))) rows.add(row);
        }
        rows.sort((x, y) -> Json.str(x, "sort_key").compareTo(Json.str(y, "sort_key")));
        JsonArray out = new JsonArray();
        for (int k = page * perPage; k < Math.min(rows.size(), (page + 1) * perPage); k++) {
            rows.get(k).remove("sort_key");
            out.add(rows.get(k));
        }
        return Reply.ok(Json.obj("channellist", out, "numPages", Math.max(1, (rows.size() + perPage - 1) / perPage),
                "total_rows", rows.size()));
    }

    private static JsonObject listRow(Store store, JsonObject i) {
        JsonObject cand = store.byId("ats_candidates", "CID", Json.str(i, "CID"));
        JsonObject job = store.byId("ats_jobs", "JOB_ID", Json.str(i, "JOB_ID"));
        String day = LocalDate.parse(Json.str(i, "DATE"), DAY).format(LIST_DAY);
        return Json.obj("interview_id", i.get("INTERVIEW_ID"), "candidateId", i.get("CID"),
                "candidate_name", fullName(cand), "CANDIDATEEMAIL", Json.str(cand, "EMAIL"),
                "JOB_ID", i.get("JOB_ID"), "JOB_TITLE", Json.str(job, "JOB_TITLE"), "UNIQUEJOBID", Json.str(job, "UNIQUEJOBID"),
                "STEPID", i.get("STEP"), "STEPNAME", Json.str(i, "STEP_NAME"), "DATE", day, "INTERVIEWDATE", day,
                "TIME_FROM", Json.str(i, "TIME_FROM"), "TIME_TO", Json.str(i, "TIME_TO"),
                "INTERVIEWSTATUS", i.get("INTERVIEW_STATUS"), "INTERVIEWS_TYPES", i.get("INTERVIEWS_TYPES"),
                "INTERVIEW_TYPE", Json.str(i, "INTERVIEW_TYPE"), "ADDRESS", Json.str(i, "ADDRESS"),
                "DESIGNATION_NAME", name(store, "designations", job, "designation_id"),
                "DEPARTMENT_NAME", name(store, "departments", job, "department_id"),
                "sort_key", Json.str(i, "DATE") + " " + Json.str(i, "TIME_FROM"));
    }

    /** {jobId, candidateId}: profile, the candidate's interviews for the job, timeline and hiring team. */
    private static Reply candidateDetail(Call c) {
        JsonObject b = c.body();
        int job = Json.integer(b, "jobId", -1);
        int cid = Json.integer(b, "candidateId", -1);
        JsonObject cand = c.store.first("ats_candidates", x -> Json.integer(x, "CID", -2) == cid && Json.integer(x, "org_id", -1) == c.orgId());
        JsonObject jobRow = c.store.byId("ats_jobs", "JOB_ID", job);
        if (cand == null || jobRow == null) return Reply.fail(404, "Candidate not found");
        JsonArray interviews = new JsonArray();
        for (JsonObject i : c.store.where("ats_interviews", i -> Json.integer(i, "CID", -1) == cid && Json.integer(i, "JOB_ID", -1) == job)) {
            JsonObject by = c.store.byId("employees", "user_id", Json.str(i, "scheduled_by"));
            interviews.add(Json.obj("INTERVIEW_ID", i.get("INTERVIEW_ID"), "ORG_ID", i.get("org_id"), "JOB_ID", i.get("JOB_ID"),
                    "JOB_TITLE", Json.str(jobRow, "JOB_TITLE"), "CID", i.get("CID"), "FIRST_NAME", Json.str(cand, "FIRST_NAME"),
                    "LAST_NAME", Json.str(cand, "LAST_NAME"), "CANDIDATE_EMAIL", Json.str(cand, "EMAIL"), "STEP", i.get("STEP"),
                    "PROCESS_NAME", Json.str(i, "STEP_NAME"), "TITLE", Json.str(i, "TITLE"), "DATE", Json.str(i, "DATE"),
                    "INTERVIEW_DATE", LocalDate.parse(Json.str(i, "DATE"), DAY).format(LIST_DAY),
                    "TIME_FROM", Json.str(i, "TIME_FROM"), "TIME_TO", Json.str(i, "TIME_TO"),
                    "INTERVIEW_TYPE", i.get("INTERVIEW_TYPE"), "INTERVIEWS_TYPES", i.get("INTERVIEWS_TYPES"),
                    "INTERVIEW_STATUS", i.get("INTERVIEW_STATUS"), "INTERVIEWER", Json.str(i, "INTERVIEWER"),
                    "ADDRESS", Json.str(i, "ADDRESS"), "SHFIRSTNAME", Json.str(by, "first_name"),
                    "CREATEDBYEMAIL", Json.str(by, "email")));
        }
        JsonArray timeline = new JsonArray();
        for (JsonObject t : c.store.where("ats_timeline", t -> Json.integer(t, "CID", -1) == cid && Json.integer(t, "JOB_ID", -1) == job)) {
            JsonObject by = c.store.byId("employees", "user_id", Json.str(t, "by"));
            timeline.add(Json.obj("ID", t.get("ID"), "ACTION_TYPE", t.get("ACTION_TYPE"), "CREATED_AT", Json.str(t, "CREATED_AT"),
                    "creatername", Json.str(by, "emp_name"), "candidatename", fullName(cand), "JOB_TITLE", Json.str(jobRow, "JOB_TITLE"),
                    "REMARKS", Json.str(t, "REMARKS"), "SECOND_REMARK", Json.str(t, "SECOND_REMARK"), "RATING", Json.str(t, "RATING")));
        }
        JsonArray team = new JsonArray();
        for (JsonObject h : c.store.where("ats_hiring_team", h -> Json.integer(h, "JOB_ID", -1) == job)) {
            JsonObject e = c.store.byId("employees", "user_id", Json.str(h, "USER_ID"));
            team.add(Json.obj("HIR_ID", h.get("HIR_ID"), "USER_ID", h.get("USER_ID"), "ROLE", h.get("ROLE"),
                    "hiring_name", Json.str(e, "emp_name"), "HIRING_NAME", Json.str(e, "emp_name"), "EMAIL", Json.str(e, "email")));
        }
        return Reply.ok(Json.obj("candidateRawData", Json.obj("education", cand.get("education"), "experience", cand.get("experience")),
                "interviewDetails", interviews, "candidateTimeline", timeline, "hiringTeam", team));
    }

    private static Reply workflowStatuses(Call c) {
        int step = c.queryInt("step_id", -1);
        return Reply.ok(Json.arr(c.store.where("ats_workflow_statuses",
                s -> Json.integer(s, "org_id", -1) == c.orgId() && Json.integer(s, "STEP", -2) == step)));
    }

    // ---------------------------------------------------------------- feedback and status

    /** The interview the request names, if the caller is on its panel and it still takes feedback. */
    private static Object openInterview(Call c, String idField) {
        JsonObject i = c.store.byId("ats_interviews", "INTERVIEW_ID", Json.str(c.body(), idField));
        if (i == null || Json.integer(i, "org_id", -1) != c.orgId()) return Reply.fail(404, "Interview not found");
        if (!onPanel(panelIds(c), i)) return Reply.fail(403, "You are not on the panel of this interview");
        if (CLOSED.contains(Json.integer(i, "INTERVIEW_STATUS", 1))) return Reply.fail(409, "This interview is closed");
        return i;
    }

    /**
     * Step 1 of the feedback form: the status the interviewer chose (step_status, one of the step's
     * workflow statuses) with the remarks (CONTENT) and an optional attachment. The interview takes
     * the status and the candidate's timeline gets the move.
     */
    private static Reply updateStatus(Call c) {
        Object found = openInterview(c, "interview_id");
        if (found instanceof Reply) return (Reply) found;
        JsonObject i = (JsonObject) found;
        JsonObject b = c.body();
        JsonObject status = c.store.first("ats_workflow_statuses", s -> Json.integer(s, "org_id", -1) == c.orgId()
                && Json.integer(s, "STEP", -2) == Json.integer(i, "STEP", -3)
                && Json.str(s, "STATUS_ID").equals(Json.str(b, "step_status")));
        if (status == null) return Reply.fail(422, "Choose a status of this step");
        String remarks = Json.str(b, "CONTENT");
        if (remarks == null || remarks.trim().isEmpty()) return Reply.fail(422, "Remarks are required");
        i.addProperty("pending_status", status.get("STATUS_ID").getAsInt());
        i.addProperty("REMARKS", remarks);
        if (Json.str(b, "attachment") != null) i.addProperty("ATTACHMENT", Json.str(b, "attachment"));
        return Reply.ok(null, "Status saved");
    }

    /**
     * Step 2: the ratings. rating is the overall rating (1..RATING_SCALE), ratingfeild the review
     * card ids with their ratings in ratingcard and written answers in reviewmessa, reviewmessage
     * the feedback. Mandatory cards need an answer. The feedback is kept, the interview closes
     * with the status of step 1 and the timeline shows the rating and the move.
     */
    private static Reply feedback(Call c) {
        Object found = openInterview(c, "interview_id");
        if (found instanceof Reply) return (Reply) found;
        JsonObject i = (JsonObject) found;
        JsonObject b = c.body();
        if (!i.has("pending_status")) return Reply.fail(409, "Save the interview status first");
        JsonObject scale = c.store.first("ats_rating_scales", x -> Json.integer(x, "org_id", -1) == c.orgId());
        int max = Json.integer(scale, "RATING_SCALE", 5);
        int rating = Json.integer(b, "rating", 0);
        if (rating < 1 || rating > max) return Reply.fail(422, "Rating must be from 1 to " + max);
        List<String> ids = strings(b, "ratingfeild"), ratings = strings(b, "ratingcard"), answers = strings(b, "reviewmessa");
        JsonArray cards = new JsonArray();
        for (JsonObject card : c.store.where("ats_review_cards", x -> Json.integer(x, "JOB_ID", -1) == Json.integer(i, "JOB_ID", -2))) {
            int k = ids.indexOf(Json.str(card, "ID"));
            String answer = k < 0 || k >= answers.size() ? "" : answers.get(k);
            if (Json.integer(card, "MANDATORY", 0) == 1 && answer.trim().isEmpty()) {
                return Reply.fail(422, Json.str(card, "FIELD_NAME") + " is required");
            }
            cards.add(Json.obj("ID", card.get("ID"), "FIELD_NAME", Json.str(card, "FIELD_NAME"), "INPUT", answer,
                    "RATING", k < 0 || k >= ratings.size() ? null : ratings.get(k)));
        }
        int status = i.get("pending_status").getAsInt();
        String now = LocalDateTime.now().format(STAMP);
        c.store.insert("ats_feedback", "ID", Json.obj("INTERVIEW_ID", i.get("INTERVIEW_ID"), "CID", i.get("CID"),
                "JOB_ID", i.get("JOB_ID"), "USER_ID", c.userId(), "RATING", rating, "FEEDBACK", Json.str(b, "reviewmessage"),
                "STATUS_ID", status, "REMARKS", Json.str(i, "REMARKS"), "CARDS", cards, "CREATED_AT", now));
        i.addProperty("INTERVIEW_STATUS", status);
        i.remove("pending_status");
        JsonObject st = c.store.first("ats_workflow_statuses", s -> Json.integer(s, "STATUS_ID", -1) == status);
        timeline(c, i, 9, now, Json.obj("RATING", String.valueOf(rating)));
        timeline(c, i, 22, now, Json.obj("REMARKS", Json.str(st, "STATUS_NAME")));
        return Reply.ok(null, "Feedback submitted successfully");
    }

    /**
     * Rescheduling (flag "re", interview_id): the new DATE (yyyy-MM-dd), TIME_FROM and TIME_TO
     * ("HH:mm", first entries) move the interview; a closed interview is not moved.
     */
    private static Reply reschedule(Call c) {
        JsonObject b = c.body();
        if (!"re".equals(Json.str(b, "flag"))) return Reply.fail(422, "Only rescheduling is offered here");
        Object found = openInterview(c, "interview_id");
        if (found instanceof Reply) return (Reply) found;
        JsonObject i = (JsonObject) found;
        String day = Json.str(b, "DATE");
        List<String> from = strings(b, "TIME_FROM"), to = strings(b, "TIME_TO");
        LocalDate date;
        try {
            date = LocalDate.parse(day, DAY);
        } catch (RuntimeException e) {
            return Reply.fail(422, "Choose the date");
        }
        if (from.isEmpty() || to.isEmpty() || !from.get(0).matches("\\d{2}:\\d{2}") || !to.get(0).matches("\\d{2}:\\d{2}")) {
            return Reply.fail(422, "Choose the time and the duration");
        }
        if (date.isBefore(LocalDate.now())) return Reply.fail(422, "Choose a day from today on");
        i.addProperty("DATE", date.format(DAY));
        i.addProperty("TIME_FROM", from.get(0));
        i.addProperty("TIME_TO", to.get(0));
        List<String> names = strings(b, "interviewer_name");
        timeline(c, i, 14, LocalDateTime.now().format(STAMP), Json.obj("REMARKS", String.join(", ", names)));
        return Reply.ok(null, "Interview rescheduled");
    }

    /**
     * {user_img: the file in Base64, path: the folder ("/1/ats/documents/"), ext, file_name?}:
     * keeps the file (kind "uploads") and answers where it lies, {filePath, fileName, type}.
     */
    private static Reply upload(Call c) {
        JsonObject b = c.body();
        String ext = Json.str(b, "ext");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(String.valueOf(Json.str(b, "user_img")));
        } catch (IllegalArgumentException e) {
            return Reply.fail(422, "The file is not valid Base64");
        }
        if (bytes.length == 0 || ext == null || ext.isEmpty()) return Reply.fail(422, "No file to upload");
        String folder = String.valueOf(Json.str(b, "path")).replaceAll("^/+", "");
        if (!folder.isEmpty() && !folder.endsWith("/")) folder += "/";
        String name = java.util.UUID.randomUUID() + "." + ext;
        c.store.insert("uploads", Json.obj("user_id", c.userId(), "path", folder + name, "original_name", Json.str(b, "file_name"),
                "size", bytes.length, "data", Base64.getEncoder().encodeToString(bytes)));
        return Reply.ok(Json.obj("filePath", folder + name, "fileName", name, "type", ext));
    }

    private static void timeline(Call c, JsonObject interview, int action, String at, JsonObject extra) {
        JsonObject t = Json.obj("CID", interview.get("CID"), "JOB_ID", interview.get("JOB_ID"), "ACTION_TYPE", action,
                "CREATED_AT", at, "by", c.userId());
        extra.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        c.store.insert("ats_timeline", "ID", t);
    }

    // ---------------------------------------------------------------- helpers

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.isJsonNull() ? "" : e.getAsString());
        }
        return out;
    }

    private static String fullName(JsonObject cand) {
        return cand == null ? null : Json.str(cand, "FIRST_NAME") + " " + Json.str(cand, "LAST_NAME");
    }

    private static String name(Store store, String kind, JsonObject row, String idField) {
        JsonObject o = row == null ? null : store.byId(kind, Json.str(row, idField));
        return Json.str(o, "name");
    }
}
