package com.ixvator.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The company feed and the surveys (hrms/fragments/feeds, hrms/activities/feeds, hrms/activities/survey,
 * hrms/fragments/survey).
 * <p>
 * Feed: posts and polls of the organisation (kind "feeds", FEED_TYPE 1 post, 3 announcement, 4 poll),
 * their comments ("feed_comments", COMMENT_BY the writer's user id, as the comment rows compare it),
 * likes ("feed_likes" {FEED_ID, EMPLOYEE_ID}) and poll answers ("poll_answers" {FEED_ID, POLL_ID,
 * OPTID, EMPLOYEE_ID}). A feed item is answered as the app reads it:
 * the author as emp_details, the counts of likes and comments, feedlikes when the caller liked it, and
 * for a poll the caller's answers (empanswer) and every option's answers (anserlist).
 * <p>
 * Surveys: "surveys" with their "survey_questions" (QUES_OPTION "id_label||id_label"); an answered
 * survey is kept in "survey_attempts" {SID, EMPLOYEE_ID, ANSWERS {QUES_ID: answer}}, and the results
 * are worked out from the attempts (each option's share of the answers to its question).
 */
final class FeedRoutes implements StubServer.Area {

    @Override
    public void register(Router r, StubServer server) {
        try {
            server.store().addSeed(server.seedFile("feed-seed.json"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // feed
        r.post("/apiv2/auth/hrms/feed_data", FeedRoutes::feeds);
        r.get("/apiv2/auth/hrms/feed/data/{id}", c -> {
            JsonObject f = c.store.byId("feeds", "FEED_ID", c.param("id"));
            return f == null ? Reply.fail(404, "This post is no longer available") : Reply.ok(feedItem(c, f));
        });
        r.post("/apiv2/auth/hrms/surveyCreateData2", FeedRoutes::createPost);
        r.post("/apiv2/auth/hrms/savefedlike", FeedRoutes::like);
        r.post("/apiv2/auth/hrms/likelist", FeedRoutes::likes);
        r.post("/apiv2/auth/hrms/savepollanswer", FeedRoutes::pollAnswer);
        r.post("/apiv2/auth/hrms/commentlist", c -> {
            int feedId = Json.integer(c.body(), "feed_id", -1);
            return Reply.ok(comments(c, feedId));
        });
        r.post("/apiv2/auth/hrms/savefeedcomment", FeedRoutes::comment);
        r.post("/apiv2/auth/hrms/deletecomment", FeedRoutes::deleteComment);
        r.post("/apiv1/hrms/reports/org_get_filters", FeedRoutes::orgFilters);
        // surveys
        r.get("/apiv2/auth/hrms/surveys/mySurveys", FeedRoutes::mySurveys);
        r.get("/apiv1/hrms/survey/getMyTeamSurvey", FeedRoutes::teamSurveys);
        r.post("/apiv2/auth/hrms/getSurveyQuestionList", c -> {
            int sid = Json.integer(c.body(), "SID", -1);
            return Reply.ok(Json.arr(questions(c, sid)));
        });
        r.post("/apiv2/auth/hrms/surveyAnsQues", FeedRoutes::answerSurvey);
        r.add("PATCH", "/apiv2/auth/hrms/surveys/update-popup-frequency", c -> {
            c.store.insert("survey_skips", Json.obj("SID", Json.integer(c.body(), "SID", -1), "EMPLOYEE_ID", empId(c), "SKIPPED_ON", Instant.now().toString()));
            return Reply.ok(null, "Survey skipped");
        }, false);
        r.get("/apiv2/auth/hrms/surveys/total-result/{SID}", c -> Reply.ok(totalResult(c, c.intParam("SID"))));
        r.get("/apiv2/auth/hrms/surveys/employee-result/{SID}", c -> Reply.ok(employeeResult(c, c.intParam("SID"))));
    }

    // ---- people -------------------------------------------------------------------------------

    private static int empId(Call c) {
        return Json.integer(c.user(), "user_emp_id", -1);
    }

    private static String departmentName(Call c, JsonObject emp) {
        JsonObject d = emp == null ? null : c.store.byId("departments", "id", Json.str(emp, "department"));
        return d == null ? null : Json.str(d, "name");
    }

    private static String designationName(Call c, JsonObject emp) {
        JsonObject d = emp == null ? null : c.store.byId("designations", "id", Json.str(emp, "designation"));
        return d == null ? null : Json.str(d, "name");
    }

    /** The employee as the comment and like rows show them (CommentResponse). */
    private static JsonObject person(Call c, Object empId) {
        JsonObject e = ApplyRoutes.employee(c, empId);
        return Json.obj("EMPLOYEE_ID", e == null ? null : e.get("user_emp_id"), "EMPLOYEE_NAME", e == null ? null : Json.str(e, "emp_name"),
                "USER_IMAGE_PROFILE", e == null ? null : Json.str(e, "user_img"), "DEPARTMENT_NAME", departmentName(c, e),
                "DESIGNATION_NAME", designationName(c, e));
    }

    // ---- feed ---------------------------------------------------------------------------------

    /** A page of the organisation's feed, newest first; "ID" (the last item shown) asks for the items before it. */
    private static Reply feeds(Call c) {
        int before = c.queryInt("ID", Integer.MAX_VALUE);
        int type = Json.integer(c.body(), "feedtype", 0);
        List<JsonObject> items = c.store.where("feeds", f -> Json.integer(f, "ORG_ID", -1) == c.orgId()
                && Json.integer(f, "FEED_STATUS", 1) == 1 && Json.integer(f, "FEED_ID", 0) < before
                && (type <= 0 || Json.integer(f, "FEED_TYPE", 0) == type));
        items.sort(Comparator.comparingInt((JsonObject f) -> Json.integer(f, "FEED_ID", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject f : items.subList(0, Math.min(10, items.size()))) out.add(feedItem(c, f));
        return Reply.ok(out);
    }

    /** The item as the feed rows read it, for the caller. */
    private static JsonObject feedItem(Call c, JsonObject f) {
        JsonObject o = f.deepCopy();
        if (o.get("feed_images") instanceof JsonArray) for (JsonElement image : o.getAsJsonArray("feed_images")) image.getAsJsonObject().remove("data");
        int feedId = Json.integer(f, "FEED_ID", -1);
        JsonObject author = ApplyRoutes.employee(c, Json.str(f, "CREATED_BY"));
        JsonObject details = Json.obj("EMPLOYEE_NAME", author == null ? null : Json.str(author, "emp_name"),
                "USER_IMAGE_PROFILE", author == null ? null : Json.str(author, "user_img"),
                "DEPARTMENT", author == null ? null : author.get("department"), "ORG_LOGO", null,
                "km_org_department", Json.obj("DEPARTMENT_NAME", departmentName(c, author)));
        o.add("emp_details", details);
        o.addProperty("LIKES_COUNT", c.store.where("feed_likes", l -> Json.integer(l, "FEED_ID", -2) == feedId).size());
        o.addProperty("COMMENTS_COUNT", c.store.where("feed_comments", x -> Json.integer(x, "FEED_ID", -2) == feedId).size());
        JsonObject mine = c.store.first("feed_likes", l -> Json.integer(l, "FEED_ID", -2) == feedId && Json.integer(l, "EMPLOYEE_ID", -2) == empId(c));
        o.add("feedlikes", mine == null ? null : Json.obj("CREATED_AT", mine.get("CREATED_AT")));
        if (o.has("poll_list") && o.get("poll_list").isJsonObject()) {
            JsonObject poll = o.getAsJsonObject("poll_list");
            JsonArray own = new JsonArray();
            for (JsonObject a : c.store.where("poll_answers", a -> Json.integer(a, "FEED_ID", -2) == feedId && Json.integer(a, "EMPLOYEE_ID", -2) == empId(c))) {
                own.add(Json.obj("ANSWER", a.get("OPTID")));
            }
            poll.add("empanswer", own);
            if (poll.has("feed_options")) for (JsonElement e : poll.getAsJsonArray("feed_options")) {
                JsonObject opt = e.getAsJsonObject();
                int optId = Json.integer(opt, "OPTID", -1);
                JsonArray tally = new JsonArray();
                for (JsonObject a : c.store.where("poll_answers", a -> Json.integer(a, "FEED_ID", -2) == feedId && Json.integer(a, "OPTID", -2) == optId)) {
                    tally.add(Json.obj("ANSWER", optId));
                }
                opt.add("anserlist", tally);
            }
        }
        return o;
    }

    /**
     * A new post (feed_type 1), announcement (3) or poll (4) from the app's multipart form: title,
     * description, who it is for, tagged users, the poll's question and options, and files.
     */
    private static Reply createPost(Call c) {
        Map<String, List<String>> form = ApplyRoutes.form(c);
        String description = ApplyRoutes.first(form, "feed_description", "").trim();
        String title = ApplyRoutes.first(form, "feed_title", "").trim();
        int type = parseInt(ApplyRoutes.first(form, "feed_type", "1"), 1);
        String questions = ApplyRoutes.first(form, "questions", null);
        if (description.isEmpty() && title.isEmpty() && questions == null) return Reply.fail(422, "Write something to post");
        JsonObject feed = Json.obj("ORG_ID", c.orgId(), "FEED_TYPE", type, "FEED_TITLE", title, "FEED_DESCRIPTION", description,
                "FEED_APPLICABLE", parseInt(ApplyRoutes.first(form, "applicable", "2"), 2),
                "FEED_APPLICABLE_TO", ApplyRoutes.first(form, "applicable_to", ""), "FEED_STATUS", 1,
                "CREATED_BY", empId(c), "CREATED_ON", Instant.now().toString(),
                "TAGGED_USERS", ApplyRoutes.first(form, "taggedUserJson", "[]"), "feed_images", new JsonArray());
        c.store.insert("feeds", "FEED_ID", feed);
        // Its files, each kept with its bytes under a name of its own, which the app shows from the file host's feed folder.
        for (JsonObject part : ApplyRoutes.files(c)) {
            if (!"files".equals(Json.str(part, "part")) || Json.str(part, "file_name").isEmpty()) continue;
            String name = Json.str(part, "file_name");
            feed.getAsJsonArray("feed_images").add(Json.obj("ID", feed.getAsJsonArray("feed_images").size() + 1, "FEED_ID", feed.get("FEED_ID"),
                    "ORG_ID", c.orgId(), "FILE_NAME", feed.get("FEED_ID").getAsString() + "_" + name, "ORIGINAL_NAME", name,
                    "IMAGE_TYPE", part.get("content_type"), "CREATED_AT", feed.get("CREATED_ON"), "content_type", part.get("content_type"), "data", part.get("data")));
        }
        if (type == 4 && questions != null) {
            JsonObject q = Json.GSON.fromJson(questions, JsonObject.class);
            int pollId = c.store.nextId("polls", "POLL_ID");
            c.store.insert("polls", "POLL_ID", Json.obj("POLL_ID", pollId));
            JsonArray options = new JsonArray();
            int optId = 1 + maxOptionId(c);
            if (q.has("optionlist")) for (JsonElement e : q.getAsJsonArray("optionlist")) {
                if (e.isJsonNull() || e.getAsString().trim().isEmpty()) continue;
                options.add(Json.obj("OPTID", optId++, "QUES_ID", pollId, "ORG_ID", c.orgId(), "DELETE_STATUS", 0, "QUES_OPTION", e.getAsString().trim()));
            }
            feed.add("poll_list", Json.obj("POLL_ID", pollId, "FEED_ID", feed.get("FEED_ID"), "ORG_ID", c.orgId(),
                    "TITLE", Json.str(q, "question_name"), "QUESTION_TYPE", Json.integer(q, "quest_type", 3),
                    "QUES_REQUIRED", Json.integer(q, "required_ques", 1), "POLL_END_DATE", Json.str(q, "end_date"),
                    "STATUS", 1, "DELETE_STATUS", 0, "feed_options", options));
        }
        return Reply.ok(Json.obj("FEED_ID", feed.get("FEED_ID")), "Posted successfully");
    }

    private static int maxOptionId(Call c) {
        int max = 0;
        for (JsonObject f : c.store.all("feeds")) {
            if (!f.has("poll_list") || !f.get("poll_list").isJsonObject()) continue;
            JsonObject poll = f.getAsJsonObject("poll_list");
            if (poll.has("feed_options")) for (JsonElement e : poll.getAsJsonArray("feed_options")) max = Math.max(max, Json.integer(e.getAsJsonObject(), "OPTID", 0));
        }
        return max;
    }

    /** Likes the post, or takes the caller's like back; answers the new count. */
    private static Reply like(Call c) {
        int feedId = Json.integer(c.body(), "feed_id", -1);
        if (c.store.byId("feeds", "FEED_ID", feedId) == null) return Reply.fail(404, "This post is no longer available");
        int removed = c.store.remove("feed_likes", l -> Json.integer(l, "FEED_ID", -2) == feedId && Json.integer(l, "EMPLOYEE_ID", -2) == empId(c));
        if (removed == 0) c.store.insert("feed_likes", Json.obj("FEED_ID", feedId, "EMPLOYEE_ID", empId(c), "CREATED_AT", Instant.now().toString()));
        int count = c.store.where("feed_likes", l -> Json.integer(l, "FEED_ID", -2) == feedId).size();
        return Reply.ok(Json.obj("FEED_ID", feedId, "LIKES_COUNT", count));
    }

    private static Reply likes(Call c) {
        int feedId = Json.integer(c.body(), "feed_id", -1);
        JsonArray out = new JsonArray();
        for (JsonObject l : c.store.where("feed_likes", l -> Json.integer(l, "FEED_ID", -2) == feedId)) {
            JsonObject p = person(c, Json.str(l, "EMPLOYEE_ID"));
            p.add("COMMENT_BY", l.get("EMPLOYEE_ID"));
            p.add("CREATED_AT", l.get("CREATED_AT"));
            out.add(p);
        }
        return Reply.ok(out);
    }

    /**
     * The caller's answer to a poll: a single-choice poll (QUESTION_TYPE 3) keeps one answer per
     * person, a multiple-choice poll one per option; choosing a chosen option again takes it back.
     * Answers the number of answers the poll now has.
     */
    private static Reply pollAnswer(Call c) {
        JsonObject b = c.body();
        int feedId = Json.integer(b, "feed_id", -1);
        int optId = Json.integer(b, "answer_id", -1);
        JsonObject feed = c.store.byId("feeds", "FEED_ID", feedId);
        if (feed == null || !feed.has("poll_list")) return Reply.fail(404, "This poll is no longer available");
        JsonObject poll = feed.getAsJsonObject("poll_list");
        String end = Json.str(poll, "POLL_END_DATE");
        if (end != null && end.length() >= 10 && LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now())) return Reply.fail(422, "This poll has ended");
        boolean known = false;
        for (JsonElement e : poll.getAsJsonArray("feed_options")) known |= Json.integer(e.getAsJsonObject(), "OPTID", -2) == optId;
        if (!known) return Reply.fail(422, "Choose one of the poll's options");
        int me = empId(c);
        boolean had = c.store.remove("poll_answers", a -> Json.integer(a, "FEED_ID", -2) == feedId && Json.integer(a, "EMPLOYEE_ID", -2) == me && Json.integer(a, "OPTID", -2) == optId) > 0;
        if (!had) {
            if (Json.integer(poll, "QUESTION_TYPE", 3) == 3) c.store.remove("poll_answers", a -> Json.integer(a, "FEED_ID", -2) == feedId && Json.integer(a, "EMPLOYEE_ID", -2) == me);
            c.store.insert("poll_answers", Json.obj("FEED_ID", feedId, "POLL_ID", poll.get("POLL_ID"), "OPTID", optId, "EMPLOYEE_ID", me));
        }
        return Reply.ok(Json.el(c.store.where("poll_answers", a -> Json.integer(a, "FEED_ID", -2) == feedId).size()));
    }

    private static JsonArray comments(Call c, int feedId) {
        List<JsonObject> list = c.store.where("feed_comments", x -> Json.integer(x, "FEED_ID", -2) == feedId);
        list.sort(Comparator.comparingInt(x -> Json.integer(x, "COMMENT_ID", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject x : list) {
            JsonObject by = c.store.byId("employees", "user_id", Json.str(x, "COMMENT_BY"));
            JsonObject o = person(c, by == null ? null : Json.str(by, "user_emp_id"));
            for (String k : new String[]{"COMMENT_ID", "COMMENT_BY", "DESCRIPTION", "CREATED_AT"}) o.add(k, x.get(k));
            out.add(o);
        }
        return out;
    }

    private static Reply comment(Call c) {
        JsonObject b = c.body();
        int feedId = Json.integer(b, "feed_id", -1);
        String text = Json.str(b, "comment_text");
        if (c.store.byId("feeds", "FEED_ID", feedId) == null) return Reply.fail(404, "This post is no longer available");
        if (text == null || text.trim().isEmpty()) return Reply.fail(422, "Write a comment");
        c.store.insert("feed_comments", "COMMENT_ID", Json.obj("FEED_ID", feedId, "COMMENT_BY", c.userId(), "DESCRIPTION", text.trim(), "CREATED_AT", Instant.now().toString()));
        return Reply.ok(commentCount(c, feedId), "Comment added");
    }

    /** Only the comment's writer deletes it. */
    private static Reply deleteComment(Call c) {
        JsonObject b = c.body();
        int feedId = Json.integer(b, "FEED_ID", -1);
        if (Json.str(b, "COMMENT_ID") == null) {
            // No comment named: the post itself, which only its author deletes, with its comments.
            JsonObject f = c.store.byId("feeds", "FEED_ID", feedId);
            if (f == null) return Reply.fail(404, "This post is no longer available");
            if (Json.integer(f, "CREATED_BY", -2) != empId(c)) return Reply.fail(403, "You can delete only your own posts");
            c.store.remove("feeds", y -> y == f);
            c.store.remove("feed_comments", y -> Json.integer(y, "FEED_ID", -2) == feedId);
            return Reply.ok(commentCount(c, feedId), "Post deleted");
        }
        JsonObject x = c.store.byId("feed_comments", "COMMENT_ID", Json.str(b, "COMMENT_ID"));
        if (x == null || Json.integer(x, "FEED_ID", -2) != feedId) return Reply.fail(404, "This comment is no longer available");
        if (Json.integer(x, "COMMENT_BY", -2) != c.userId()) return Reply.fail(403, "You can delete only your own comments");
        c.store.remove("feed_comments", y -> y == x);
        return Reply.ok(commentCount(c, feedId), "Comment deleted");
    }

    private static JsonObject commentCount(Call c, int feedId) {
        return Json.obj("FEED_ID", feedId, "COMMENTS_COUNT", c.store.where("feed_comments", x -> Json.integer(x, "FEED_ID", -2) == feedId).size());
    }

    /** Whom a post can be for: the organisation's designations, entities, locations and departments. */
    private static Reply orgFilters(Call c) {
        Map<String, String> kinds = new LinkedHashMap<>();
        kinds.put("designations", "designations");
        kinds.put("entities", "entities");
        kinds.put("locations", "locations");
        kinds.put("departments", "departments");
        JsonObject out = new JsonObject();
        for (Map.Entry<String, String> k : kinds.entrySet()) {
            JsonArray a = new JsonArray();
            for (JsonObject x : c.store.where(k.getValue(), x -> Json.integer(x, "org_id", c.orgId()) == c.orgId())) {
                a.add(Json.obj("id", x.get("id"), "name", x.get("name")));
            }
            out.add(k.getKey(), a);
        }
        return Reply.ok(out);
    }

    // ---- surveys ------------------------------------------------------------------------------

    private static boolean attempted(Call c, int sid) {
        return c.store.first("survey_attempts", a -> Json.integer(a, "SID", -2) == sid && Json.integer(a, "EMPLOYEE_ID", -2) == empId(c)) != null;
    }

    private static String status(JsonObject s) {
        String end = Json.str(s, "SURVEY_END_DATE");
        return end != null && end.length() >= 10 && LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now()) ? "Closed" : "Active";
    }

    /**
     * The caller's surveys in both forms the app reads from this address: the list with the ids
     * answered ("surveys", "attempted", "skipped") and the page of rows ("result", "totalPages"),
     * filtered by name, status (active/closed) and respondType (responded/need_respond).
     */
    private static Reply mySurveys(Call c) {
        List<JsonObject> all = c.store.where("surveys", s -> Json.integer(s, "ORG_ID", -1) == c.orgId());
        JsonArray surveys = new JsonArray();
        List<String> done = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        for (JsonObject s : all) {
            int sid = Json.integer(s, "SID", -1);
            surveys.add(Json.obj("SID", sid, "SURVEY_NAME", s.get("SURVEY_NAME"), "SURVEY_TYPE", s.get("SURVEY_TYPE"),
                    "PREFRENCE_TO", s.get("PREFRENCE_TO"), "SURVEY_IMAGE", s.get("SURVEY_IMAGE")));
            if (attempted(c, sid)) done.add(String.valueOf(sid));
            else if (c.store.first("survey_skips", k -> Json.integer(k, "SID", -2) == sid && Json.integer(k, "EMPLOYEE_ID", -2) == empId(c)) != null) skipped.add(String.valueOf(sid));
        }
        String name = c.query("name");
        String wantStatus = c.query("status");
        String respond = c.query("respondType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : all) {
            int sid = Json.integer(s, "SID", -1);
            String st = status(s);
            boolean answered = attempted(c, sid);
            if (name != null && !Json.str(s, "SURVEY_NAME").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) continue;
            if (wantStatus != null && !st.equalsIgnoreCase(wantStatus)) continue;
            if ("responded".equals(respond) && !answered || "need_respond".equals(respond) && answered) continue;
            JsonObject row = Json.without(s, "ORG_ID", "PREFRENCE_TO", "SURVEY_IMAGE");
            row.addProperty("CURRENT_STATUS", st);
            row.addProperty("HAS_ATTEMPTED", answered ? 1 : 0);
            row.addProperty("TOTAL_QUESTIONS", questions(c, sid).size());
            rows.add(row);
        }
        int limit = Math.max(1, c.queryInt("limit", 10));
        int page = Math.max(1, c.queryInt("page", 1));
        int pages = Math.max(1, (rows.size() + limit - 1) / limit);
        List<JsonObject> slice = rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit));
        return Reply.ok(Json.obj("surveys", surveys, "attempted", String.join(",", done), "skipped", String.join(",", skipped),
                "result", Json.arr(slice), "totalPages", pages, "count", rows.size(), "limit", limit));
    }

    /** The surveys of the caller's team: for each, how many of the reportees answered it. */
    private static Reply teamSurveys(Call c) {
        List<JsonObject> team = c.store.where("employees", e -> String.valueOf(empId(c)).equals(Json.str(e, "reporting_emp_id")));
        JsonArray out = new JsonArray();
        for (JsonObject s : c.store.where("surveys", s -> Json.integer(s, "ORG_ID", -1) == c.orgId())) {
            int sid = Json.integer(s, "SID", -1);
            for (JsonObject member : team) {
                int id = Json.integer(member, "user_emp_id", -1);
                boolean answered = c.store.first("survey_attempts", a -> Json.integer(a, "SID", -2) == sid && Json.integer(a, "EMPLOYEE_ID", -2) == id) != null;
                out.add(Json.obj("SID", sid, "SURVEY_NAME", s.get("SURVEY_NAME"), "SURVEY_TYPE", Json.str(s, "SURVEY_TYPE"),
                        "START_DATE", s.get("SURVEY_START_DATE"), "END_DATE", s.get("SURVEY_END_DATE"),
                        "total", 1, "attempted", answered ? 1 : 0, "STATUS", answered ? "Responded" : status(s),
                        "EMPLOYEE_NAME", member.get("emp_name")));
            }
        }
        return Reply.ok(out);
    }

    private static List<JsonObject> questions(Call c, int sid) {
        List<JsonObject> list = c.store.where("survey_questions", q -> Json.integer(q, "SID", -2) == sid && Json.integer(q, "DELETE_STATUS", 0) == 0);
        list.sort(Comparator.comparingInt(q -> Json.integer(q, "QUES_ID", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : list) out.add(q.deepCopy());
        return out;
    }

    /**
     * Keeps the caller's answers (ANSWER_OPT: the answer of each question by its QUES_ID). Every
     * required question needs an answer, and a survey is answered once.
     */
    private static Reply answerSurvey(Call c) {
        JsonObject b = c.body();
        int sid = Json.integer(b, "surveyId", -1);
        JsonObject survey = c.store.byId("surveys", "SID", sid);
        if (survey == null) return Reply.fail(404, "This survey is no longer available");
        if ("Closed".equals(status(survey))) return Reply.fail(422, "This survey is closed");
        if (attempted(c, sid)) return Reply.fail(422, "You have already answered this survey");
        JsonObject answers = b.has("ANSWER_OPT") && b.get("ANSWER_OPT").isJsonObject() ? b.getAsJsonObject("ANSWER_OPT") : new JsonObject();
        for (JsonObject q : questions(c, sid)) {
            if (Json.integer(q, "QUES_REQUIRED", 0) == 1 && !answers.has(Json.str(q, "QUES_ID"))) return Reply.fail(422, "Answer all mandatory questions");
        }
        c.store.insert("survey_attempts", "ATTEMPT_ID", Json.obj("SID", sid, "EMPLOYEE_ID", empId(c), "ATTEMPT_DATE", Instant.now().toString(),
                "ATTEMPT_PREFRENCE_TO", b.get("ATTEMPT_PREFRENCE_TO"), "ANSWERS", answers));
        return Reply.ok(null, "Thank you for taking the survey");
    }

    /** An answer as text: a list (multiple choice) joins its values with ",". */
    private static List<String> values(JsonElement answer) {
        List<String> out = new ArrayList<>();
        if (answer == null || answer.isJsonNull()) return out;
        if (answer.isJsonArray()) for (JsonElement e : answer.getAsJsonArray()) out.add(e.getAsString());
        else out.add(answer.getAsString());
        return out;
    }

    /**
     * Each question's answers over all attempts: per answer given, how many gave it and its share
     * of the question's answers (PERCENT "66.67"), keyed by QUES_ID.
     */
    private static JsonObject totalResult(Call c, int sid) {
        List<JsonObject> attempts = c.store.where("survey_attempts", a -> Json.integer(a, "SID", -2) == sid);
        JsonObject result = new JsonObject();
        JsonArray totals = new JsonArray();
        for (JsonObject q : questions(c, sid)) {
            String qid = Json.str(q, "QUES_ID");
            Map<String, Integer> counts = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject a : attempts) {
                for (String v : values(a.getAsJsonObject("ANSWERS").get(qid))) {
                    counts.merge(v, 1, Integer::sum);
                    total++;
                }
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                rows.add(Json.obj("QUES_ID", Integer.parseInt(qid), "ANSWER", e.getKey(), "TOTAL_COUNT", e.getValue(),
                        "PERCENT", String.format(Locale.ROOT, "%.2f", e.getValue() * 100.0 / total)));
            }
            result.add(qid, rows);
            totals.add(Json.obj("QUES_ID", Integer.parseInt(qid), "TOTAL_RESPONSE", total));
        }
        return Json.obj("result", result, "totalQuesResponse", totals, "employeeResult", new JsonArray(), "questions", new JsonArray());
    }

    /** The caller's own attempt: its answers as "QUES_ID_answer" joined by "||". */
    private static JsonObject employeeResult(Call c, int sid) {
        JsonArray mine = new JsonArray();
        for (JsonObject a : c.store.where("survey_attempts", a -> Json.integer(a, "SID", -2) == sid && Json.integer(a, "EMPLOYEE_ID", -2) == empId(c))) {
            List<String> parts = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : a.getAsJsonObject("ANSWERS").entrySet()) {
                parts.add(e.getKey() + "_" + String.join(",", values(e.getValue())));
            }
            mine.add(Json.obj("ATTEMPT_ID", a.get("ATTEMPT_ID"), "ATTEMPT_DATE", a.get("ATTEMPT_DATE"), "ANSWER", String.join("||", parts)));
        }
        return Json.obj("result", new JsonObject(), "totalQuesResponse", new JsonArray(), "employeeResult", mine, "questions", new JsonArray());
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
