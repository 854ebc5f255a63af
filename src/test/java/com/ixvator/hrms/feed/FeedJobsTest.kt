package com.ixvator.hrms.feed

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Field
import com.ixvator.hrms.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The company feed (dashboard's feed tab, FeedFragment): comments under a post and poll answers,
 * through the real screens to the stand-in server and back.
 */
@RunWith(FeedRunner::class)
@Config(sdk = [35])
class FeedJobsTest {

    companion object {
        /** The server runs before the app is created: ZMApplication reads its address at start. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val ARJUN = "arjun.mehta@acme.example"
        const val ARJUN_PASSWORD = "Arjun@2024"
    }

    /** The feed tab's list, once it shows the post titled [title]. */
    private fun feedRow(dashboard: Activity, title: String): View {
        val feed = Feed.tab(dashboard, "navigation_feed")
        val list = feed.requireView().findViewById<RecyclerView>(Feed.id("rvFeed"))
        return Feed.row(dashboard, list, title)
    }

    @Test
    fun aCommentIsListedUnderItsPostAndItsWriterDeletesIt() {
        // The post carries a picture, as one posted with a photo does.
        val post = Feed.store.first("feeds") { it.get("FEED_ID").asInt == 1 }!!
        if (post.getAsJsonArray("feed_images").size() == 0) post.getAsJsonArray("feed_images").add(com.google.gson.JsonObject().apply {
            addProperty("ID", 1); addProperty("FEED_ID", 1); addProperty("ORG_ID", 1); addProperty("FILE_NAME", "1_stage.jpg")
            addProperty("ORIGINAL_NAME", "stage.jpg"); addProperty("IMAGE_TYPE", "image/jpeg")
        })
        val from = Feed.signIn(ARJUN, ARJUN_PASSWORD)
        val screen = if (Feed.started) {
            Start.click(feedRow(from as Activity, "Quarterly town hall").findViewById<View>(Feed.id("btn_comment")))
            Start.next(from)
        } else {
            // Without the dashboard: the post opened by its id, as a notification about it opens it.
            Feed.open(from, Feed.COMMENTS) { putExtra("id", 1) }
        }
        Feed.awaitText(screen, "Quarterly town hall")
        Feed.awaitText(screen, "Questions welcome in advance.")

        Feed.view<EditText>(screen, "etMessage").setText("  Count me in ")
        Feed.click(screen, "btn_send")

        Feed.awaitText(screen, "Count me in")
        // The post at the top, its picture filling its page, its comments under it and the composer below them at the bottom.
        val top = { name: String -> IntArray(2).also { Feed.view<View>(screen, name).getLocationInWindow(it) }[1] }
        val comment = Feed.row(screen, Feed.view(screen, "rvComment"), "Count me in")
        val commentTop = IntArray(2).also { comment.getLocationInWindow(it) }[1]
        assertTrue(top("tv_name") < top("tv_feed_description") && top("tv_feed_description") < top("pager") && top("pager") < commentTop)
        assertTrue(commentTop < top("etMessage") && Start.reachable(comment) && Start.reachable(Feed.view(screen, "btn_send")))
        // Who wrote it first: the picture with name, department and time beside it and the menu at its end, then the comment.
        val at = { name: String -> comment.findViewById<View>(Feed.id(name)).let { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } } }
        assertTrue(at("ivImage").right <= at("tv_name").left && at("tv_name").bottom <= at("tv_designation").top && at("tv_designation").bottom <= at("tv_time").top)
        assertTrue(at("tv_name").right <= at("ivEdit").left && at("ivEdit").bottom <= at("tvComment").top && maxOf(at("ivImage").bottom, at("tv_time").bottom) <= at("tvComment").top)
        val picture = Feed.view<View>(screen, "image_first_visit")
        assertTrue(picture.width > Feed.view<View>(screen, "pager").width / 2 && picture.height > Feed.view<View>(screen, "pager").height / 2)
        val kept = Feed.store.where("feed_comments") { it.get("FEED_ID").asInt == 1 }.last()
        assertEquals("Count me in", kept.get("DESCRIPTION").asString)
        assertEquals(Feed.employee(ARJUN).get("user_id").asInt, kept.get("COMMENT_BY").asInt)

        for (text in listOf("Bravo", "Charlie")) {
            Feed.view<EditText>(screen, "etMessage").setText(text)
            Feed.click(screen, "btn_send")
            Feed.awaitText(screen, text)
        }
        // His own comments have a menu, whose Delete takes away the one tapped, one after another.
        for (text in listOf("Count me in", "Bravo", "Charlie")) {
            val row = Feed.row(screen, Feed.view(screen, "rvComment"), text)
            Start.click(row.findViewById(Feed.id("ivEdit")))
            assertEquals(listOf("Delete"), ShadowPopupMenu.getLatestPopupMenu().menu.let { m -> (0 until m.size()).map { m.getItem(it).title.toString() } })
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(Feed.id("nav_delete"), 0)
            // The confirmation is drawn before a finger can tap it.
            Start.pass(300)
            Start.tap(screen, "Yes")
            check(Start.waitUntil { Feed.store.where("feed_comments") { it.get("DESCRIPTION").asString == text }.isEmpty() }) { "$text never deleted; server: ${Start.server.log().takeLast(6)}" }
            check(Start.waitUntil { text !in Start.texts(screen) }) { "still listed: ${Start.texts(screen)}" }
        }
    }

    @Test
    fun aBlankCommentIsNotSent() {
        val from = Feed.signIn(ARJUN, ARJUN_PASSWORD)
        val screen = Feed.open(from, Feed.COMMENTS) { putExtra("id", 1) }
        Feed.awaitText(screen, "Questions welcome in advance.")
        val before = Feed.store.all("feed_comments").size
        Feed.view<EditText>(screen, "etMessage").setText("   ")
        Feed.click(screen, "btn_send")
        Start.pass(500)
        assertEquals(before, Feed.store.all("feed_comments").size)
    }

    @Test
    fun aPostOpeningWithAMentionShowsItsComments() {
        // A post whose text begins with the name of the colleague it tags.
        val post = postTaggingMeera("Welcome aboard", "Meera Nair joins the design team today.")
        val from = Feed.signIn(ARJUN, ARJUN_PASSWORD)
        val screen = Feed.open(from, Feed.COMMENTS) { putExtra("id", post.get("FEED_ID").asInt) }
        Feed.awaitText(screen, "Welcome aboard")
        Feed.awaitText(screen, "Meera Nair joins the design team today.")
        Feed.store.remove("feeds") { it === post }
    }

    @Test
    fun aPostWithAMentionAfterABlankLineIsListedWithTheNameInBold() {
        Feed.needsDashboard()
        // Typed in two paragraphs, the colleague it tags named at the end of the second.
        val post = postTaggingMeera("New in design", "A warm welcome!\n\nSay hello to Meera Nair")
        try {
            val dashboard = Feed.signIn(ARJUN, ARJUN_PASSWORD) as Activity
            val text = feedRow(dashboard, "New in design").findViewById<android.widget.TextView>(Feed.id("tv_feed_description")).text as android.text.Spanned
            val bold = text.getSpans(0, text.length, android.text.style.StyleSpan::class.java).single()
            assertEquals("Meera Nair", text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)).trim())
        } finally {
            Feed.store.remove("feeds") { it === post }
        }
    }

    /** A published post, by employee 5002, that tags Meera Nair. */
    private fun postTaggingMeera(title: String, description: String) =
        Feed.store.insert("feeds", "FEED_ID", com.google.gson.JsonObject().apply {
            addProperty("ORG_ID", 1); addProperty("FEED_TYPE", 1); addProperty("FEED_TITLE", title)
            addProperty("FEED_DESCRIPTION", description); addProperty("FEED_APPLICABLE", 2)
            addProperty("FEED_APPLICABLE_TO", ""); addProperty("FEED_STATUS", 1); addProperty("CREATED_BY", 5002)
            addProperty("CREATED_ON", "2026-12-11T09:00:00.000Z"); addProperty("TAGGED_USERS", "[{\"employeeId\":5001,\"employeeName\":\"Meera Nair\"}]")
            add("feed_images", com.google.gson.JsonArray())
        })

    @Test
    // An option's label wraps by the width of its text, measured with its font: native graphics.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPollAnswerIsKeptAndCounted() {
        Feed.needsDashboard()
        val dashboard = Feed.signIn(ARJUN, ARJUN_PASSWORD) as Activity
        val poll = feedRow(dashboard, "Team outing")
        Feed.awaitText(dashboard, "Hills")
        Start.tap(dashboard, "Hills")
        check(Start.waitUntil { Feed.store.where("poll_answers") { it.get("FEED_ID").asInt == 2 }.isNotEmpty() }) { "the answer never reached the server" }

        val answer = Feed.store.where("poll_answers") { it.get("FEED_ID").asInt == 2 }.single()
        assertEquals(2, answer.get("OPTID").asInt)
        assertEquals(Feed.employee(ARJUN).get("user_emp_id").asInt, answer.get("EMPLOYEE_ID").asInt)
        // The option's share is shown on the poll: the only answer is all of them.
        assertTrue(Feed.texts(poll).toString(), Start.waitUntil { Feed.texts(poll).any { it.startsWith("100") } })
        // Each option reads on one line across the poll, its share a bar under it (Beach none, Hills all).
        val options = poll.findViewById<RecyclerView>(Feed.id("rvSurvey")).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.onEach { assertEquals(list.width, it.width) } }
        assertEquals(listOf(1, 1), options.map { it.findViewById<android.widget.TextView>(Feed.id("cb_survey_option")).lineCount })
        options.map { it.findViewById<android.widget.ProgressBar>(Feed.id("pbProgress")) }.let { bars ->
            assertEquals(listOf(0, 100), bars.map { it.progress })
            assertTrue(bars.all { it.width > 4 * it.height })
        }
    }

    @Test
    fun anAnnouncementIsListedWithItsTitle() {
        Feed.needsDashboard()
        // Meera is an admin, who may post announcements.
        val dashboard = Feed.signIn("meera.nair@acme.example", "Meera@2024") as Activity
        val feed = Feed.tab(dashboard, "navigation_feed")
        Start.click(feed.requireView().findViewById<View>(Feed.id("etSearch")))
        val form = Start.next(dashboard)
        Feed.click(form, "btn_announcement")
        val title = Feed.view<EditText>(form, "etPostTitle")
        check(title.isShown) { "no title field for the announcement" }
        title.setText("Office closed on Monday")
        Feed.view<EditText>(form, "etPostDescription").setText("The power supply is being upgraded.")
        Feed.click(form, "btn_submit")

        check(Start.waitUntil { form.isFinishing }) { "the form stayed open: ${Start.texts(form)}; server: ${Start.server.log().takeLast(6)}" }
        val kept = Feed.store.all("feeds").last()
        assertEquals(3, kept.get("FEED_TYPE").asInt)
        assertEquals("Office closed on Monday", kept.get("FEED_TITLE").asString)
        // The engage tab's Announcements list it with its title.
        Feed.tab(dashboard, "navigation_tribe")
        Start.pass(1500)
        Start.tap(dashboard, "Announcements")
        Feed.awaitText(dashboard, "Office closed on Monday")
    }

    /** Arjun's create post form, opened from the feed tab's box. */
    private fun postForm(): Activity {
        Feed.needsDashboard()
        val dashboard = Feed.signIn(ARJUN, ARJUN_PASSWORD) as Activity
        Start.click(Feed.tab(dashboard, "navigation_feed").requireView().findViewById<View>(Feed.id("etSearch")))
        return Start.next(dashboard)
    }

    @Test
    fun aNewPollKeepsItsChoicesAsTyped() {
        val form = postForm()
        Feed.click(form, "btn_survey")
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(Feed.id("etRowTitle"))?.isShown == true }) { "no poll sheet" }
        val rows = Start.sheetView<RecyclerView>(Feed.id("rv_options"))
        val choice = { row: Int -> rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<com.google.android.material.textfield.TextInputLayout>(Feed.id("et_row")) }
        val add = { Start.click(Start.sheetView(Feed.id("btn_add_new_option"))); Start.pass(300) }
        choice(0).editText!!.setText("Rooftop cafe"); add()
        choice(1).editText!!.setText("Dosa corner"); add()
        // Add with the third choice still empty is refused, under that choice
        add()
        assertEquals("Please enter Option", choice(2).error.toString())
        choice(2).editText!!.setText("Pizza place near gate 2"); add()
        choice(3).editText!!.setText("Salad bar"); add()
        choice(4).editText!!.setText("Biryani hut")
        // A choice removed: the rows after it move up, and each still writes to its own choice
        Start.click(rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(Feed.id("ivClose"))); Start.pass(300)
        choice(3).editText!!.setText("Biryani house")
        Field.tap(Start.sheetView<com.google.android.material.textfield.TextInputLayout>(Feed.id("ti_end_date")).editText!!)
        Apply.confirmDatePicker(form)
        Start.click(Start.sheetView(Feed.id("btn_submit")))
        Start.pass(300)
        Feed.view<EditText>(form, "etPostTitle").setText("Lunch on Friday")
        Feed.click(form, "btn_submit")
        check(Start.waitUntil { form.isFinishing }) { "the form stayed open: ${Start.texts(form)}; server: ${Start.server.log().takeLast(6)}" }
        val options = Feed.store.all("feeds").last().getAsJsonObject("poll_list").getAsJsonArray("feed_options")
        assertEquals(listOf("Rooftop cafe", "Pizza place near gate 2", "Salad bar", "Biryani house"), options.map { it.asJsonObject.get("QUES_OPTION").asString })
    }

    @Test
    fun aNewPostIsKeptAndListedInTheFeed() {
        Feed.needsDashboard()
        val dashboard = Feed.signIn(ARJUN, ARJUN_PASSWORD) as Activity
        val feed = Feed.tab(dashboard, "navigation_feed")
        Start.click(feed.requireView().findViewById<View>(Feed.id("etSearch")))
        val form = Start.next(dashboard)
        // It opens on Post: the heading says so, and the Post button stands apart from the other types.
        assertEquals("Create post", Feed.view<android.widget.TextView>(form, "tvHeading").text.toString())
        val shade = { b: String -> Feed.view<com.google.android.material.button.MaterialButton>(form, b).let { it.backgroundTintList!!.getColorForState(it.drawableState, 0) } }
        assertTrue(shade("btn_post") != shade("btn_survey") && shade("btn_survey") == shade("btn_announcement"))
        // The title box waits for its tick; mentions are typed in the description, so no box of their own.
        val title = Feed.view<EditText>(form, "etPostTitle")
        assertTrue(!title.isShown && !Feed.view<View>(form, "multi").isShown)
        // The poll sheet, opened and cancelled: "Choice 1" above its field, the remove icon at the field's end.
        Feed.click(form, "btn_survey")
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(Feed.id("etRowTitle"))?.isShown == true }) { "no poll sheet" }
        val at = { name: String -> Start.sheetView<View>(Feed.id(name)).let { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } } }
        assertEquals("Choice 1", Start.sheetView<android.widget.TextView>(Feed.id("etRowTitle")).text.toString())
        assertTrue(at("etRowTitle").bottom <= at("et_row").top && at("et_row").right <= at("ivClose").left && at("ivClose").centerY() in at("et_row").top..at("et_row").bottom)
        // Options past the screen's height scroll in the form; the last one and the buttons stay in reach.
        val rows = Start.sheetView<RecyclerView>(Feed.id("rv_options"))
        repeat(8) { i ->
            rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<com.google.android.material.textfield.TextInputLayout>(Feed.id("et_row")).editText!!.setText("Option ${i + 1}")
            Start.click(Start.sheetView(Feed.id("btn_add_new_option")))
            Start.pass(300)
        }
        assertTrue(Start.reachable(rows.findViewHolderForAdapterPosition(8)!!.itemView) && Start.reachable(Start.sheetView(Feed.id("btn_submit"))))
        Start.click(Start.sheetView(Feed.id("btn_cancel")))
        Feed.view<EditText>(form, "etPostDescription").setText("Badminton on Friday, who is in?")
        Feed.click(form, "tb_title")
        check(title.isShown && Feed.view<View>(form, "tb_title").bottom <= title.top) { "no title box under its tick once ticked" }
        // The form reads who posts to whom, then the title, then the description.
        val tops = listOf("iv_user", "spPublishLevel", "tb_title", "etPostTitle", "etPostDescription").map { IntArray(2).also(Feed.view<View>(form, it)::getLocationInWindow)[1] }
        assertTrue("tops $tops", tops.zipWithNext().all { (a, b) -> a < b })
        title.setText("Sports club")
        Feed.click(form, "btn_submit")

        check(Start.waitUntil { form.isFinishing }) { "the form stayed open: ${Start.texts(form)}; server: ${Start.server.log().takeLast(6)}" }
        val kept = Feed.store.all("feeds").last()
        assertEquals("Badminton on Friday, who is in?", kept.get("FEED_DESCRIPTION").asString)
        assertEquals("Sports club", kept.get("FEED_TITLE").asString)
        assertEquals(1, kept.get("FEED_TYPE").asInt)
        assertEquals(Feed.employee(ARJUN).get("user_emp_id").asInt, kept.get("CREATED_BY").asInt)
        // The form's result reloads the feed, which lists the new post.
        org.robolectric.Shadows.shadowOf(dashboard).receiveResult(form.intent, Activity.RESULT_OK, null)
        val post = Feed.row(dashboard, feed.requireView().findViewById(Feed.id("rvFeed")), "Badminton on Friday")
        // His own post's menu deletes it: it leaves the server, and the reloaded feed no longer lists it.
        Start.click(post.findViewById(Feed.id("ivEdit")))
        Start.pass(300)
        val menu = generateSequence(listOf(org.robolectric.Shadows.shadowOf(Start.app).latestPopupWindow.contentView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.widget.ListView>().first()
        assertEquals("Delete", menu.adapter.getItem(0).toString())
        menu.performItemClick(menu.getChildAt(0), 0, menu.adapter.getItemId(0))
        Start.pass(300)
        val seen = Start.server.log().size
        Start.tap(dashboard, "Yes")
        check(Start.waitUntil { Feed.store.all("feeds").none { it === kept } }) { "never deleted; server: ${Start.server.log().takeLast(6)}" }
        check(Start.waitUntil { Start.server.log().drop(seen).any { it.startsWith("POST /apiv2/auth/hrms/feed_data 200") } && (feed.requireView().findViewById<RecyclerView>(Feed.id("rvFeed")).adapter?.itemCount ?: 0) > 0
            && Start.texts(dashboard).none { it.contains("Badminton on Friday") } }) { "still listed: ${Start.texts(dashboard)}" }
    }

    @Test
    fun anAudienceWithNoneTickedIsToldOverItsSheet() {
        val form = postForm()
        check(Start.waitUntil { Start.server.log().any { it.startsWith("POST /apiv1/hrms/reports/org_get_filters 200") } }) { "no audiences" }
        // The picker reads as one line: its icon, then "Public" beside it.
        val picked = Feed.view<android.widget.Spinner>(form, "spPublishLevel").selectedView
        val (icon, level) = picked.findViewById<View>(Feed.id("ivImage")) to picked.findViewById<android.widget.TextView>(Feed.id("tv_name"))
        assertTrue("\"${level.text}\" sits beside its icon", level.text == "Public" && level.left >= icon.right && level.top < icon.bottom)
        // The audience Entity, whose sheet lists the entities (type 3), submitted with none ticked.
        Feed.view<android.widget.Spinner>(form, "spPublishLevel").run { setSelection(1); assertEquals("Entity", selectedItem) }
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(Feed.id("rv_container"))?.isShown == true }) { "no entity sheet" }
        val row = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(Feed.id("rv_container")).getChildAt(0)
        val (box, name) = row.findViewById<View>(Feed.id("cb_user")) to row.findViewById<View>(Feed.id("tv_name"))
        assertTrue("the entity's name sits beside its box", name.left >= box.right && name.top < box.bottom)
        // Its drag bar is the sheet's topmost view: every other view it shows lies below the bar.
        val notch = Start.sheetView<View>(Feed.id("iv_notch"))
        val y = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        val holders = generateSequence(notch) { it.parent as? View }.toSet()
        val others = generateSequence(listOf(Start.sheetView<View>(com.google.android.material.R.id.design_bottom_sheet))) { vs ->
            vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().filter { it.isShown && it !in holders }.toList()
        assertTrue("above the drag bar: ${others.filter { y(it) < y(notch) + notch.height }}", notch.isShown && others.isNotEmpty() && others.all { y(it) >= y(notch) + notch.height })
        Start.click(Start.sheetView(Feed.id("btn_submit")))
        Start.seenOverTheSheet(form.getString(com.ixvator.hrms.R.string.please_select_entity))
    }
}
