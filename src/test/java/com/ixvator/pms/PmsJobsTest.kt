package com.ixvator.pms

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Field
import com.ixvator.hrms.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The performance jobs (objectives and key results, reviews, appreciations, feedback, 1:1
 * meetings), each from the screen the app opens through the real screens to the stand-in server.
 */
@RunWith(PmsRunner::class)
@Config(sdk = [35])
open class PmsJobsTest {

    companion object {
        /** The server runs before the app is created: ZMApplication reads its address at start. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val ARJUN = "arjun.mehta@acme.example"
        const val MEERA = "meera.nair@acme.example"
    }

    /** The launcher with a saved session of this user, to the dashboard. */
    protected open fun signIn(login: String, password: String): Activity? = Pms.signIn(login, password)

    /** The dashboard's More menu entry (Objectives, Reviews) of this user. */
    protected open fun fromMore(login: String, password: String, entry: String): Activity =
        Pms.fromMore(signIn(login, password)!!, entry)

    /** An engage screen as the engage home or the team directory opens it. */
    protected open fun open(screen: String, extras: Intent.() -> Unit = {}): Activity = Pms.open(screen, extras)

    /** The objective list (self tab) with the objective at row [row] opened (tapped). */
    private fun objectivesWithRowOpened(login: String, password: String, row: Int = 0): Activity {
        val list = fromMore(login, password, "Objectives")
        assertEquals("ObjectiveListActivity", list.javaClass.simpleName)
        val members = Pms.view<RecyclerView>(list, "rvMembers")
        check(Start.waitUntil { members.findViewHolderForAdapterPosition(row) != null }) {
            "no objectives; the screen shows: ${Start.texts(list)}"
        }
        Start.click(members.findViewHolderForAdapterPosition(row)!!.itemView)
        Start.pass(300)
        return list
    }

    /** The objective list with the key results of the first objective shown. */
    private fun objectivesWithKeyResultsOf(keyResult: String, login: String = ARJUN, password: String = "Arjun@2024"): Activity =
        objectivesWithRowOpened(login, password).also { Pms.awaitText(it, keyResult) }

    /** Opens the menu of the first key result row and chooses an entry, as the row's "more" icon does. */
    private fun keyResultMenu(list: Activity, entry: String): Activity {
        Pms.click(list, "ivMore")
        val popup = ShadowPopupMenu.getLatestPopupMenu() ?: error("no key result menu")
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id(entry)))
        return Start.next(list)
    }

    private fun id(name: String) = Start.app.resources.getIdentifier(name, "id", Start.app.packageName)

    /** The date picker a tap opened on [screen], once shown. */
    private fun datePicker(screen: Activity): MaterialDatePicker<*>? = (screen as FragmentActivity).supportFragmentManager.let { fm ->
        Start.waitUntil { fm.fragments.any { it is MaterialDatePicker<*> } }
        fm.fragments.firstOrNull { it is MaterialDatePicker<*> } as MaterialDatePicker<*>?
    }

    @Test
    fun selfObjectivesListTheirKeyResultsWithProgress() {
        Pms.needs(Pms.OBJECTIVES)
        val list = objectivesWithKeyResultsOf("Close release blockers")
        // the objective's row names the objective and its owner
        assertTrue(Start.texts(list).toString(), Start.texts(list).contains("Ship the mobile release on time"))
        assertTrue(Start.texts(list).contains("Arjun Mehta"))
        assertTrue(Start.texts(list).any { it.endsWith("%") })
        // The list fills the screen below its tabs.
        val pager = Pms.view<View>(list, "view_pager")
        assertEquals((pager.parent as View).let { it.height - it.paddingBottom }, pager.bottom)
    }

    @Test
    fun checkInRaisesItsKeyResultProgress() {
        Pms.needs(Pms.OBJECTIVES, Pms.CHECK_IN)
        val list = objectivesWithKeyResultsOf("Close release blockers")
        val checkIn = keyResultMenu(list, "nav_checkIn")
        assertEquals("CreateCheckInActivity", checkIn.javaClass.simpleName)
        Pms.awaitText(checkIn, "Close release blockers")
        Pms.type(checkIn, "tiCheckInValue", "15")
        Pms.type(checkIn, "tiRemarks", "Fifteen blockers closed")
        val progress = Pms.view<TextInputLayout>(checkIn, "tiProgress").editText as android.widget.AutoCompleteTextView
        Field.choose(progress, "At risk")
        assertEquals("At risk", progress.text.toString())
        Pms.click(checkIn, "btnSubmit")
        Pms.confirm(checkIn)
        Pms.returnResult(list, checkIn)
        // 0 to 20 with 15 reached: the key result row (and its objective) show 75%
        Pms.awaitText(list, "75.0%")
        val saved = Pms.store.all("pms_checkins").last()
        assertEquals("15", saved.get("checkin_value").asString)
        assertEquals("Fifteen blockers closed", saved.get("REMARKS").asString)
        assertEquals("at_risk", saved.get("progress").asString)
    }

    @Test
    fun checkInWithoutAValueIsNotSent() {
        Pms.needs(Pms.OBJECTIVES, Pms.CHECK_IN)
        // the admin makes the key result a date for this test
        val kr = Pms.store.byId("pms_key_results", "kr_id", 1).apply { addProperty("kr_type", 4) }
        try {
            val list = objectivesWithKeyResultsOf("Close release blockers")
            val checkIn = keyResultMenu(list, "nav_checkIn")
            Pms.awaitText(checkIn, "Close release blockers")
            val before = Pms.store.all("pms_checkins").size
            Pms.type(checkIn, "tiRemarks", "No number yet")
            Pms.click(checkIn, "btnSubmit")
            Start.pass(1000)
            assertEquals(before, Pms.store.all("pms_checkins").size)
            assertTrue(!checkIn.isFinishing)
            assertTrue(Pms.view<com.google.android.material.textfield.TextInputLayout>(checkIn, "tiCheckInValue").error != null)
            // one finger tap on the dated value opens its date picker
            Field.tap(Pms.view<TextInputLayout>(checkIn, "tiCheckInValue").editText!!)
            assertTrue(datePicker(checkIn) != null)
        } finally { kr.addProperty("kr_type", 1) }
    }

    @Test
    fun keyResultDetailsShowItsCheckIns() {
        Pms.needs(Pms.OBJECTIVES, Pms.VIEW_KRA)
        val token = Start.sessionFor(ARJUN, "Arjun@2024")
        val list = objectivesWithKeyResultsOf("Close release blockers")
        Pms.checkInAs(token, 1, "12")
        val details = keyResultMenu(list, "nav_view_kr_details")
        assertEquals("ViewKraActivity", details.javaClass.simpleName)
        Pms.awaitText(details, "Close release blockers")
        Pms.awaitText(details, "12")
    }

    @Test
    fun managerApprovesAPendingCheckIn() {
        Pms.needs(Pms.APPROVE_CHECK_INS)
        val kr = Pms.objectiveWithKeyResult(5002, 3, "Improve crash-free sessions", "Crash-free sessions", 90, 100)
        Pms.checkInAs(Start.sessionFor(ARJUN, "Arjun@2024"), kr, "96")
        signIn(MEERA, "Meera@2024")
        // the key result's menu opens the approvals with the key result's id
        val approvals = open(Pms.APPROVE_CHECK_INS) { putExtra("id", kr) }
        Pms.awaitText(approvals, "by Arjun Mehta")
        Pms.click(approvals, "btnApprove")
        assertTrue(Start.waitUntil { Pms.store.all("pms_checkins").last().get("is_approved").asInt == 1 })
        Start.tap(approvals, "Approved")
        Pms.awaitText(approvals, "Approved by: Meera Nair")
    }

    @Test
    fun keyResultsAddedToAnObjectiveAreListedUnderIt() {
        Pms.needs(Pms.OBJECTIVES, Pms.ADD_KEY_RESULTS, Pms.CHECK_IN)
        val list = objectivesWithRowOpened(MEERA, "Meera@2024")
        Pms.click(list, "btnAddKeyResults")
        val add = Start.next(list)
        assertEquals("AddKeyResultsActivity", add.javaClass.simpleName)
        val rows = Pms.view<RecyclerView>(add, "rvData")
        check(Start.waitUntil { rows.childCount > 0 }) { "no key result form" }
        // a milestone in dates: a finger tap on From, then on To, opens its date picker
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        first.findViewById<TextInputLayout>(id("ti_kr")).editText!!.setText("Run two design reviews")
        pick(first, "ti_measurement", "Milestone")
        pick(first, "ti_unit_type", "Date")
        val month = java.time.LocalDate.now().withDayOfMonth(1)
        for ((field, day) in listOf("tiFrom" to month, "tiTo" to month.withDayOfMonth(20))) {
            Field.tap(first.findViewById<TextInputLayout>(id(field)).editText!!)
            Apply.tapInDatePicker(add, day)
            Apply.confirmDatePicker(add)
        }
        // a second key result in the same go: the last row's Add gives a new row
        Start.click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id("btn_add")))
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(1) != null }) { "no second key result row" }
        keyResult(rows, 1, "Mentor one new hire", "1")
        Pms.click(add, "btnSubmit")
        Pms.confirm(add)
        val saved = Pms.store.all("pms_key_results").takeLast(2)
        assertEquals(listOf("Run two design reviews", "Mentor one new hire"), saved.map { it.get("KR_NAME").asString })
        assertEquals(listOf(2, 2), saved.map { it.get("obj_id").asInt })
        assertEquals(listOf(4, 32), saved.map { it.get("kr_input_type").asInt })
        assertEquals(listOf("$month", "${month.withDayOfMonth(20)}"), listOf("start_target", "end_target").map { saved[0].get(it).asString })
        // the objective, opened again, lists it; the dated one is checked in with a picked date
        val again = objectivesWithKeyResultsOf("Run two design reviews", MEERA, "Meera@2024")
        val checkIn = keyResultMenu(again, "nav_checkIn")
        Pms.awaitText(checkIn, "Run two design reviews")
        Field.tap(Pms.view<TextInputLayout>(checkIn, "tiCheckInValue").editText!!)
        Apply.confirmDatePicker(checkIn)
        val date = Pms.view<TextInputLayout>(checkIn, "tiCheckInValue").editText!!.text.toString()
        Pms.click(checkIn, "btnSubmit")
        Pms.confirm(checkIn)
        Pms.returnResult(again, checkIn)
        // the field shows the day first; the server gets it year first, as the key result's own dates
        val sent = java.time.LocalDate.parse(date, java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")).toString()
        assertEquals(sent, Pms.store.all("pms_checkins").last().get("checkin_value").asString)
        Pms.awaitText(again, "Current - ($sent)")
    }

    /** Chooses [text] in a row's dropdown [name] by a finger tap. */
    private fun pick(fields: View, name: String, text: String) =
        Field.choose(fields.findViewById<TextInputLayout>(id(name)).editText as android.widget.AutoCompleteTextView, text)

    /** Fills row [row] of the key result form: its name, controlled in between (a number) 0 and [to]. */
    private fun keyResult(rows: RecyclerView, row: Int, name: String, to: String) {
        val fields = rows.findViewHolderForAdapterPosition(row)!!.itemView
        fun field(name: String) = fields.findViewById<com.google.android.material.textfield.TextInputLayout>(id(name))
        field("ti_kr").editText!!.setText(name)
        pick(fields, "ti_measurement", "Controlled")
        pick(fields, "ti_operator", "In between")
        pick(fields, "ti_unit_type", "Number")
        field("tiFrom").editText!!.setText("0")
        field("tiTo").editText!!.setText(to)
    }

    @Test
    fun teamReviewOpensItsDetail() {
        Pms.needs(Pms.REVIEWS, "com.ixvator.pms.activities.review.ReviewDetailsActivity")
        // Reviews is in the More menu of administrators; Meera also manages Arjun
        val reviews = fromMore(MEERA, "Meera@2024", "Reviews")
        assertEquals("ReviewsActivity", reviews.javaClass.simpleName)
        // the list's filters (cycle, year, structure, status) open from the screen's Filters
        Pms.awaitText(reviews, "Filters")
        // The filters stand above the list, which fills the screen below them.
        val list = Pms.view<View>(reviews, "view_pager")
        assertTrue(Pms.view<View>(reviews, "cl_filters").bottom <= list.top)
        assertEquals((list.parent as View).let { it.height - it.paddingBottom }, list.bottom)
        Start.tap(reviews, "Filters")
        Pms.awaitText(reviews, "Cycle List")
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        Pms.awaitText(reviews, "Team")
        Start.tap(reviews, "Team")
        Pms.awaitText(reviews, "Initiate")
        Start.tap(reviews, "Initiate")
        val detail = Start.next(reviews)
        assertEquals("ReviewDetailsActivity", detail.javaClass.simpleName)
        Pms.awaitText(detail, "Meera Nair")      // reporting manager and approver
        Pms.awaitText(detail, "Self assessment") // the current step
        // the Review tab lists the review's sections (its KRAs); Feedback offers the feedback screens
        Pms.awaitText(detail, "Delivery")
        Start.tap(detail, "Feedback")
        Pms.awaitText(detail, Start.app.getString(Start.app.resources.getIdentifier("appreciations", "string", Start.app.packageName)))
    }

    @Test
    fun reviewSettingsListTheKraAndKpiLibrary() {
        Pms.needs(Pms.REVIEWS, "com.ixvator.pms.activities.review.SettingsActivity")
        val reviews = fromMore(MEERA, "Meera@2024", "Reviews")
        // the settings entry shows once the menus (with CONFIGURATION, for administrators) are in
        check(Start.waitUntil { Start.texts(reviews).contains("Team") }) { "no review tabs: ${Start.texts(reviews)}" }
        shadowOf(reviews).clickMenuItem(id("nav_settings"))
        val settings = Start.next(reviews)
        assertEquals("SettingsActivity", settings.javaClass.simpleName)
        Pms.awaitText(settings, "Delivery")
        Pms.awaitText(settings, "Quality")
        Start.tap(settings, "KPIs")
        Pms.awaitText(settings, "Releases on schedule")
        Start.tap(settings, "Evaluation structures")
        Pms.awaitText(settings, "Engineering 2026")
    }

    @Test
    fun appreciationGivenIsListedForItsReceiver() {
        Pms.needs(Pms.APPRECIATIONS, "com.ixvator.pms.activities.engage.AppreciateEmployeeActivity")
        signIn(ARJUN, "Arjun@2024")
        val list = open(Pms.APPRECIATIONS)
        Pms.click(list, "btnSubmit")
        val give = Start.next(list)
        assertEquals("AppreciateEmployeeActivity", give.javaClass.simpleName)
        Pms.pickEmployee(give, "acEmployee", "Meera")
        check(Start.waitUntil { give.findViewById<RecyclerView>(id("rvBadges"))?.findViewHolderForAdapterPosition(0) != null }) { "no badges" }
        Pms.click(give, "clBadge")
        Pms.type(give, "etDescription", "Thanks for unblocking the release")
        Pms.click(give, "btnSubmit")
        Pms.confirm(give)

        signIn(MEERA, "Meera@2024")
        val received = open(Pms.APPRECIATIONS)
        Pms.awaitText(received, "Thanks for unblocking the release")
        // The list fills the screen down to the button that gives one.
        assertEquals(Pms.view<View>(received, "btn_submit").top, Pms.view<View>(received, "view_pager").bottom)
        Pms.awaitText(received, "Arjun Mehta")
    }

    @Test
    fun appreciationWithoutABadgeIsNotSent() {
        Pms.needs(Pms.APPRECIATIONS, "com.ixvator.pms.activities.engage.AppreciateEmployeeActivity")
        signIn(ARJUN, "Arjun@2024")
        val list = open(Pms.APPRECIATIONS)
        Pms.click(list, "btnSubmit")
        val give = Start.next(list)
        Pms.pickEmployee(give, "acEmployee", "Meera")
        Pms.type(give, "etDescription", "Thanks")
        val before = Pms.store.all("pms_appreciations").size
        Pms.click(give, "btnSubmit")
        Start.pass(1000)
        assertEquals(before, Pms.store.all("pms_appreciations").size)
        assertTrue(!give.isFinishing)
    }

    @Test
    fun feedbackGivenIsListedForItsReceiver() {
        Pms.needs(Pms.FEEDBACK_LIST, "com.ixvator.pms.activities.engage.EmployeeFeedbackActivity")
        signIn(ARJUN, "Arjun@2024")
        val list = open(Pms.FEEDBACK_LIST)
        Pms.click(list, "btnSubmit")
        val give = Start.next(list)
        assertEquals("EmployeeFeedbackActivity", give.javaClass.simpleName)
        Pms.pickEmployee(give, "acEmployee", "Meera")
        Pms.type(give, "etFeedbackTitle", "Release planning")
        Pms.type(give, "etFeedbackContent", "The weekly plan made priorities clear")
        Pms.click(give, "rateSkillSwitch")
        Field.choose(Pms.view<TextInputLayout>(give, "tiSelectSkill").editText as android.widget.AutoCompleteTextView, "Ownership")
        Pms.click(give, "tvAddSkill")
        Pms.click(give, "btnSubmit")
        Pms.confirm(give)
        val saved = Pms.store.all("pms_feedback").last()
        assertEquals("The weekly plan made priorities clear", saved.get("FEEDBACK_CONTENT").asString)
        assertEquals("Ownership", saved.getAsJsonArray("FEEDBACK_RATINGS")[0].asJsonObject.get("NAME").asString)

        signIn(MEERA, "Meera@2024")
        val received = open(Pms.FEEDBACK_LIST)
        Pms.awaitText(received, "The weekly plan made priorities clear")
    }

    /** Tomorrow, or today on the last day of the month: the 1:1 list shows this month's meetings. */
    private fun dayLaterThisMonth() = java.time.LocalDate.now().let { if (it.plusDays(1).monthValue == it.monthValue) it.plusDays(1) else it }

    /** A 1:1 that Meera set up with Arjun on [day]; gives its id. */
    private fun meetingWithArjun(title: String, description: String, location: String, day: java.time.LocalDate) =
        Pms.store.insert("pms_meetings", "ID", Pms.json("TITLE" to title, "MEETING_TITLE" to title,
            "DESCRIPTION" to description, "DATE" to "$day", "START_TIME" to "23:30:00", "DURATION" to "00:30:00",
            "MEDIUM_ID" to 1, "MEDIUM" to "Face To Face", "LOCATION" to location, "SCHEDULE_WITH_ID" to 5002, "SCHEDULE_WITH" to "Arjun Mehta",
            "SCHEDULE_BY_ID" to 5001, "SCHEDULE_BY" to "Meera Nair", "MEETING_STATUS" to 0, "DISPLAY_MEETING_STATUS" to "Scheduled")).get("ID").asInt

    /** Meera's reschedule screen of the 1:1 titled [title], opened from her list and its details. */
    private fun rescheduleOf(title: String): Activity {
        signIn(MEERA, "Meera@2024")
        Pms.directoryLoaded()
        val list = open(Pms.ONE_TO_ONE_LIST)
        Pms.awaitText(list, title)
        Start.tap(list, title)
        val details = Start.next(list)
        Pms.click(details, "btnReschedule")
        return Start.next(details)
    }

    @Test
    fun oneToOneIsRescheduledByItsOrganiser() {
        Pms.needs(Pms.ONE_TO_ONE_LIST, "com.ixvator.pms.activities.engage.MeetingDetailsActivity",
            "com.ixvator.pms.activities.engage.RescheduleOneToOneActivity")
        // a meeting Meera set up with Arjun later this month (the list shows this month's)
        val day = dayLaterThisMonth()
        val id = meetingWithArjun("Design review prep", "Prepare the review", "Room 2", day)
        val reschedule = rescheduleOf("Design review prep")
        assertEquals("RescheduleOneToOneActivity", reschedule.javaClass.simpleName)
        Pms.awaitText(reschedule, "Room 2")
        Pms.type(reschedule, "etLocation", "Room 7")
        Pms.click(reschedule, "btnSubmit")
        Pms.confirm(reschedule)
        val meeting = Pms.store.all("pms_meetings").first { it.get("ID").asInt == id }
        assertEquals("Room 7", meeting.get("LOCATION").asString)
        assertEquals("Rescheduled", meeting.get("DISPLAY_MEETING_STATUS").asString)
    }

    @Test
    fun oneToOneScheduledIsListedAndTakesRemarks() {
        Pms.needs(Pms.ONE_TO_ONE_LIST, "com.ixvator.pms.activities.engage.ScheduleOneToOneActivity", "com.ixvator.pms.activities.engage.MeetingDetailsActivity")
        signIn(MEERA, "Meera@2024")
        val list = open(Pms.ONE_TO_ONE_LIST)
        Pms.click(list, "btnSubmit")
        val schedule = Start.next(list)
        assertEquals("ScheduleOneToOneActivity", schedule.javaClass.simpleName)
        Pms.pickEmployee(schedule, "acEmployee", "Arjun")
        Pms.type(schedule, "etMeetingTitle", "Quarterly goals")
        Pms.type(schedule, "etDurationInMinutes", "30")
        Field.choose(Pms.view<TextInputLayout>(schedule, "tiMedium").editText as android.widget.AutoCompleteTextView, "Phone Call")
        Pms.type(schedule, "etLocation", "Room 4")
        Pms.click(schedule, "btnSubmit")
        Pms.confirm(schedule)
        val meeting = Pms.store.all("pms_meetings").last()
        assertEquals("Quarterly goals", meeting.get("TITLE").asString)
        assertEquals(3, meeting.get("MEDIUM_ID").asInt)

        val given = open(Pms.ONE_TO_ONE_LIST)
        Pms.awaitText(given, "Quarterly goals")
        Start.tap(given, "Quarterly goals")
        val details = Start.next(given)
        assertEquals("MeetingDetailsActivity", details.javaClass.simpleName)
        Pms.type(details, "etRemarks", "Agreed on three goals")
        Pms.click(details, "btnSend")
        Pms.awaitText(details, "Agreed on three goals")
    }

    @Test
    fun keyResultAddedToAnObjectiveWithNoneShowsOnReturn() {
        Pms.needs(Pms.OBJECTIVES, Pms.ADD_KEY_RESULTS)
        // an objective of Meera's in the current quarter that has no key result yet
        val obj = Pms.store.insert("pms_objectives", "ID", Pms.json("OBJ_NAME" to "Document the on-call rota", "owner_emp_id" to 5001,
            "CID" to 1, "QUARTER" to 4, "OBJ_END_DATE" to "2026-12-31", "objective_for" to "Self", "parent_id" to null)).get("ID").asInt
        try {
            val list = fromMore(MEERA, "Meera@2024", "Objectives")
            Pms.awaitText(list, "Document the on-call rota")
            Start.tap(list, "Document the on-call rota")
            Start.pass(300)
            val members = Pms.view<RecyclerView>(list, "rvMembers")
            val row = (0 until members.childCount).map { members.getChildAt(it) }.first { Start.find(it, "Document the on-call rota") != null }
            Start.click(row.findViewById<View>(id("btnAddKeyResults")))
            val add = Start.next(list)
            val rows = Pms.view<RecyclerView>(add, "rvData")
            check(Start.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }) { "no key result form" }
            keyResult(rows, 0, "Publish the rota page", "1")
            Pms.click(add, "btnSubmit")
            Pms.confirm(add)
            // back on the list, the objective lists its new key result
            Pms.returnResult(list, add)
            Pms.awaitText(list, "Publish the rota page")
        } finally {
            Pms.store.remove("pms_key_results") { it.get("obj_id").asInt == obj }
        }
    }

    @Test
    fun secondApprovalTappedBeforeTheFirstAnswerLeavesTheRightRow() {
        Pms.needs(Pms.APPROVE_CHECK_INS)
        val kr = Pms.objectiveWithKeyResult(5002, 3, "Cut cold start time", "Cold start seconds", 4, 2)
        val obj = Pms.store.byId("pms_key_results", "kr_id", kr).get("obj_id").asInt
        try {
            val token = Start.sessionFor(ARJUN, "Arjun@2024")
            Pms.checkInAs(token, kr, "3")
            Pms.checkInAs(token, kr, "2")
            signIn(MEERA, "Meera@2024")
            val approvals = open(Pms.APPROVE_CHECK_INS) { putExtra("id", kr) }
            val rows = Pms.view<RecyclerView>(approvals, "rvPending")
            check(Start.waitUntil { rows.findViewHolderForAdapterPosition(1) != null }) { "no two pending rows: ${Start.texts(approvals)}" }
            // the manager taps Approve on the first row, then on the second before the first answer is in
            for (row in 0..1) Start.click(rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id("btn_approve")))
            Pms.confirm(approvals)
            // the rows left are the check-ins still pending on the server
            val pending = Pms.store.all("pms_checkins").filter { it.get("kr_id").asInt == kr && it.get("is_approved").asInt == 0 }
                .map { "Checked-in " + it.get("checkin_value").asString }
            fun shown() = Start.texts(approvals).filter { it.startsWith("Checked-in ") }.map { it.substringBefore(" at ") }
            Start.waitUntil(2000) { shown() == pending }
            assertEquals(pending, shown())
        } finally {
            Pms.store.remove("pms_checkins") { it.get("kr_id").asInt == kr }
            Pms.store.remove("pms_key_results") { it.get("kr_id").asInt == kr }
            Pms.store.remove("pms_objectives") { it.get("ID").asInt == obj }
        }
    }

    @Test
    fun breadcrumbBackAmongSeveralObjectivesShowsTheChildrenSeen() {
        Pms.needs(Pms.OBJECTIVES)
        // Meera has a second objective this quarter, and "Grow team capability" a child objective that has one of its own
        fun objective(name: String, parent: Int?) = Pms.store.insert("pms_objectives", "ID", Pms.json("OBJ_NAME" to name, "owner_emp_id" to 5001,
            "CID" to 1, "QUARTER" to 4, "OBJ_END_DATE" to "2026-12-31", "objective_for" to "Self", "parent_id" to parent)).get("ID").asInt
        val added = mutableListOf<Int>()
        try {
            added += objective("Hire two engineers", null)
            added += objective("Run the mentoring programme", 2)
            added += objective("Pair each new hire with a mentor", added.last())
            val list = fromMore(MEERA, "Meera@2024", "Objectives")
            Pms.awaitText(list, "Hire two engineers")
            Start.tap(list, "Grow team capability")
            Pms.awaitText(list, "Run the mentoring programme")
            Start.tap(list, "Run the mentoring programme")
            Pms.awaitText(list, "Pair each new hire with a mentor")
            // the breadcrumb's second level is "Grow team capability": its child objective shows again
            val levels = Pms.view<RecyclerView>(list, "rvLevels")
            check(Start.waitUntil { levels.findViewHolderForAdapterPosition(1) != null }) { "no second breadcrumb level" }
            Start.click(levels.findViewHolderForAdapterPosition(1)!!.itemView)
            Pms.awaitText(list, "Run the mentoring programme")
        } finally {
            Pms.store.remove("pms_objectives") { it.get("ID").asInt in added }
        }
    }

    @Test
    fun keyResultRowsDeletedOneAfterAnotherLeaveTheRowKept() {
        Pms.needs(Pms.OBJECTIVES, Pms.ADD_KEY_RESULTS)
        val list = objectivesWithRowOpened(MEERA, "Meera@2024")
        Pms.click(list, "btnAddKeyResults")
        val add = Start.next(list)
        val rows = Pms.view<RecyclerView>(add, "rvData")
        check(Start.waitUntil { rows.childCount > 0 }) { "no key result form" }
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView
        fun name(i: Int) = row(i).findViewById<TextInputLayout>(id("ti_kr")).editText!!
        for (i in 1..2) {
            Start.click(row(i - 1).findViewById<View>(id("btn_add")))
            check(Start.waitUntil { rows.findViewHolderForAdapterPosition(i) != null }) { "no row ${i + 1}" }
        }
        Start.pass(1000)
        listOf("Cut build time", "Halve flaky tests", "Automate releases").forEachIndexed { i, n -> name(i).setText(n) }
        // the first row is deleted, then the row that moved up into its place
        for (gone in listOf("Cut build time", "Halve flaky tests")) {
            assertEquals(gone, name(0).text.toString())
            Start.click(row(0).findViewById<View>(id("btn_delete")))
            Start.pass(1000)
        }
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals("Automate releases", name(0).text.toString())
    }

    @Test
    fun oneToOneRescheduledWestOfUtcKeepsThePickedDay() {
        Pms.needs(Pms.ONE_TO_ONE_LIST, "com.ixvator.pms.activities.engage.MeetingDetailsActivity",
            "com.ixvator.pms.activities.engage.RescheduleOneToOneActivity")
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        var id = -1
        try {
            val day = dayLaterThisMonth()
            id = meetingWithArjun("Budget sync", "Quarter budget", "Room 3", day)
            val reschedule = rescheduleOf("Budget sync")
            Pms.awaitText(reschedule, "Room 3")
            Field.tap(Pms.view<TextInputLayout>(reschedule, "tiDate").editText!!)
            Apply.tapInDatePicker(reschedule, day)
            Apply.confirmDatePicker(reschedule)
            Pms.click(reschedule, "btnSubmit")
            Pms.confirm(reschedule)
            assertEquals("$day", Pms.store.all("pms_meetings").first { it.get("ID").asInt == id }.get("DATE").asString)
        } finally {
            java.util.TimeZone.setDefault(zone)
            Pms.store.remove("pms_meetings") { it.get("ID").asInt == id }
        }
    }

    @Test
    fun oneToOneStatusFilterKeepsTheSearch() {
        Pms.needs(Pms.ONE_TO_ONE_LIST)
        val day = dayLaterThisMonth()
        val added = listOf("Roadmap sync", "Budget check").map { title ->
            Pms.store.insert("pms_meetings", "ID", Pms.json("TITLE" to title, "MEETING_TITLE" to title, "DATE" to "$day",
                "START_TIME" to "10:00:00", "DURATION" to "00:30:00", "MEDIUM_ID" to 1, "MEDIUM" to "Face To Face", "LOCATION" to "Room 3",
                "SCHEDULE_WITH_ID" to 5001, "SCHEDULE_WITH" to "Meera Nair", "SCHEDULE_BY_ID" to 5002, "SCHEDULE_BY" to "Arjun Mehta",
                "MEETING_STATUS" to 0, "DISPLAY_MEETING_STATUS" to "Scheduled"))
        }
        try {
            signIn(MEERA, "Meera@2024")
            Pms.directoryLoaded()
            val list = open(Pms.ONE_TO_ONE_LIST)
            Pms.awaitText(list, "Budget check")
            fun toolbars(v: View): List<androidx.appcompat.widget.Toolbar> = (if (v is androidx.appcompat.widget.Toolbar) listOf(v) else emptyList()) +
                ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } } ?: emptyList())
            val search = toolbars(list.window.decorView).firstNotNullOf { it.menu.findItem(id("nav_search")) }
            search.expandActionView()
            (search.actionView as androidx.appcompat.widget.SearchView).setQuery("Roadmap", true)
            check(Start.waitUntil { !Start.texts(list).contains("Budget check") }) { "the search left: ${Start.texts(list)}" }
            Pms.awaitText(list, "Roadmap sync")
            // a status chosen while the search is on (on the page shown, Received)
            val page = (list as FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.simpleName == "OneToOneFragment" && it.isResumed }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Start.click(page.requireView().findViewById(id("spRequestStatus")))
            Start.pass(300)
            Start.tap(list, Start.app.getString(Start.app.resources.getIdentifier("upcoming", "string", Start.app.packageName)))
            Start.pass(1500)
            Pms.awaitText(list, "Roadmap sync")
            assertTrue(Start.texts(list).toString(), !Start.texts(list).contains("Budget check"))
        } finally {
            Pms.store.remove("pms_meetings") { it in added }
        }
    }

    @Test
    fun checkInOnADatedKeyResultWestOfUtcKeepsThePickedDay() {
        Pms.needs(Pms.OBJECTIVES, Pms.CHECK_IN)
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        // the admin makes the key result a date for this test
        val kr = Pms.store.byId("pms_key_results", "kr_id", 1).apply { addProperty("kr_type", 4) }
        val current = kr.get("current_value")
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(10)
        try {
            val list = objectivesWithKeyResultsOf("Close release blockers")
            val checkIn = keyResultMenu(list, "nav_checkIn")
            Pms.awaitText(checkIn, "Close release blockers")
            val value = Pms.view<TextInputLayout>(checkIn, "tiCheckInValue").editText!!
            Field.tap(value)
            Apply.tapInDatePicker(checkIn, day)
            Apply.confirmDatePicker(checkIn)
            assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")), value.text.toString())
            Pms.click(checkIn, "btnSubmit")
            Pms.confirm(checkIn)
            assertEquals("$day", Pms.store.all("pms_checkins").last().get("checkin_value").asString)
        } finally {
            java.util.TimeZone.setDefault(zone)
            kr.addProperty("kr_type", 1)
            if (current == null) kr.remove("current_value") else kr.add("current_value", current)
            Pms.store.remove("pms_checkins") { it.get("kr_id").asInt == 1 && it.get("checkin_value").asString == "$day" }
        }
    }

    /** A 1:1 Meera scheduled from the list screen [list] with Arjun, titled [title], in Room 6 by phone, sent. */
    private fun scheduleWithArjun(list: Activity, title: String, pick: (Activity) -> Unit = {}) {
        Pms.click(list, "btnSubmit")
        val schedule = Start.next(list)
        Pms.pickEmployee(schedule, "acEmployee", "Arjun")
        Pms.type(schedule, "etMeetingTitle", title)
        Pms.type(schedule, "etDurationInMinutes", "30")
        Field.choose(Pms.view<TextInputLayout>(schedule, "tiMedium").editText as android.widget.AutoCompleteTextView, "Phone Call")
        Pms.type(schedule, "etLocation", "Room 6")
        pick(schedule)
        Pms.click(schedule, "btnSubmit")
        Pms.confirm(schedule)
        Pms.returnResult(list, schedule)
    }

    private fun titled(meeting: com.google.gson.JsonObject, title: String) = meeting.get("TITLE")?.takeIf { !it.isJsonNull }?.asString == title

    @Test
    fun oneToOneScheduledAfterTheListIsRecreatedShowsOnReturn() {
        Pms.needs(Pms.ONE_TO_ONE_LIST, "com.ixvator.pms.activities.engage.ScheduleOneToOneActivity")
        try {
            signIn(MEERA, "Meera@2024")
            // the list, turned (recreated) before a 1:1 is scheduled from it
            @Suppress("UNCHECKED_CAST")
            val screen = org.robolectric.Robolectric.buildActivity(Class.forName(Pms.ONE_TO_ONE_LIST) as Class<Activity>,
                Intent().setClassName(Start.app, Pms.ONE_TO_ONE_LIST)).setup()
            Start.pass(1000)
            screen.recreate()
            Start.pass(1000)
            scheduleWithArjun(screen.get(), "Hiring plan review")
            Pms.awaitText(screen.get(), "Hiring plan review")
        } finally {
            Pms.store.remove("pms_meetings") { titled(it, "Hiring plan review") }
        }
    }

    @Test
    fun oneToOneScheduledTodayAtALaterHourIsSent() {
        Pms.needs(Pms.ONE_TO_ONE_LIST, "com.ixvator.pms.activities.engage.ScheduleOneToOneActivity")
        val zone = java.util.TimeZone.getDefault()
        // a zone behind UTC (where the picker's UTC-midnight day is the day before) in which it is
        // not yet one in the afternoon, so eleven at night is later today
        val utcHour = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).hour
        val behind = when { utcHour >= 12 -> 11 - utcHour; utcHour >= 1 -> -1; else -> -12 }
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format(java.util.Locale.ROOT, "GMT%+03d:00", behind)))
        try {
            signIn(MEERA, "Meera@2024")
            val list = open(Pms.ONE_TO_ONE_LIST)
            val today = java.time.LocalDate.now()
            // today, tapped in the date picker, then 23:00
            scheduleWithArjun(list, "Team offsite plan") { schedule ->
                Field.tap(Pms.view<TextInputLayout>(schedule, "tiDate").editText!!)
                Apply.tapInDatePicker(schedule, today)
                Apply.confirmDatePicker(schedule)
                Field.tap(Pms.view<TextInputLayout>(schedule, "tiStartTime").editText!!)
                Apply.confirmTimePicker(schedule, 23, 0)
            }
            val meeting = Pms.store.all("pms_meetings").last()
            assertEquals(listOf("Team offsite plan", "$today", "23:00:00"),
                listOf("TITLE", "DATE", "START_TIME").map { meeting.get(it).asString })
        } finally {
            java.util.TimeZone.setDefault(zone)
            Pms.store.remove("pms_meetings") { titled(it, "Team offsite plan") }
        }
    }

    @Test
    fun oneToOneWhoseMeetLinkFailedAsksForTheMediumAgain() {
        Pms.needs(Pms.ONE_TO_ONE_LIST, "com.ixvator.pms.activities.engage.ScheduleOneToOneActivity")
        try {
            signIn(MEERA, "Meera@2024")
            val list = open(Pms.ONE_TO_ONE_LIST)
            Pms.click(list, "btnSubmit")
            val schedule = Start.next(list)
            Pms.type(schedule, "etMeetingTitle", "Mentoring check")
            Pms.type(schedule, "etDurationInMinutes", "30")
            val medium = Pms.view<TextInputLayout>(schedule, "tiMedium").editText as android.widget.AutoCompleteTextView
            // Google Meet chosen before whom to meet: the server makes no link, and the medium is emptied
            Field.choose(medium, "Google Meet")
            Start.pass(1000)
            assertEquals("", medium.text.toString())
            Pms.pickEmployee(schedule, "acEmployee", "Arjun")
            Pms.type(schedule, "etLocation", "Room 5")
            Pms.click(schedule, "btnSubmit")
            Start.pass(1000)
            // nothing is sent until a medium is chosen again
            assertEquals(emptyList<com.google.gson.JsonObject>(), Pms.store.all("pms_meetings").filter { titled(it, "Mentoring check") })
            Field.choose(medium, "Face to Face")
            Pms.type(schedule, "etLocation", "Room 5")
            Pms.click(schedule, "btnSubmit")
            Pms.confirm(schedule)
            assertEquals(1, Pms.store.all("pms_meetings").last { titled(it, "Mentoring check") }.get("MEDIUM_ID").asInt)
        } finally {
            Pms.store.remove("pms_meetings") { titled(it, "Mentoring check") }
        }
    }

    @Test
    fun checkInWithAFileOfNoKnownTypeIsStillSent() {
        Pms.needs(Pms.OBJECTIVES, Pms.CHECK_IN)
        val kr = Pms.store.byId("pms_key_results", "kr_id", 1)
        val current = kr.get("current_value")
        fun remarks(c: com.google.gson.JsonObject) = c.get("REMARKS")?.takeIf { !it.isJsonNull }?.asString
        try {
            val list = objectivesWithKeyResultsOf("Close release blockers")
            val checkIn = keyResultMenu(list, "nav_checkIn")
            Pms.awaitText(checkIn, "Close release blockers")
            Pms.type(checkIn, "tiCheckInValue", "12")
            Pms.type(checkIn, "tiRemarks", "Notes of the blockers attached")
            // a file without an extension, picked in the system's file picker
            shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
            org.robolectric.Robolectric.setupContentProvider(com.ixvator.hrms.tribe.Chat.PickedFile::class.java, com.ixvator.hrms.tribe.Chat.PickedFile.AUTHORITY)
            val notes = android.net.Uri.parse("content://${com.ixvator.hrms.tribe.Chat.PickedFile.AUTHORITY}/blocker-notes")
            shadowOf(Start.app.contentResolver).registerInputStream(notes, java.io.ByteArrayInputStream("Twelve blockers closed\n".toByteArray()))
            Pms.click(checkIn, "btnAddProof")
            val chooser = checkNotNull(shadowOf(checkIn).nextStartedActivityForResult) { "no file chooser opened" }
            shadowOf(checkIn).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(notes))
            Pms.awaitText(checkIn, "blocker-notes")
            Pms.click(checkIn, "btnSubmit")
            Pms.confirm(checkIn)
            assertEquals("12", Pms.store.all("pms_checkins").last { remarks(it) == "Notes of the blockers attached" }.get("checkin_value").asString)
        } finally {
            if (current == null) kr.remove("current_value") else kr.add("current_value", current)
            Pms.store.remove("pms_checkins") { remarks(it) == "Notes of the blockers attached" }
        }
    }

    @Test
    // the avatars' initials are drawn as on the phone
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun appreciationReceivedShowsTheGiversAvatar() {
        Pms.needs(Pms.APPRECIATIONS)
        // Arjun appreciated Meera today
        val given = Pms.store.insert("pms_appreciations", "ID", Pms.json("by_emp_id" to 5002, "to_emp_id" to 5001, "BADGE_ID" to 1,
            "REMARKS" to "Thanks for the clear release notes", "SEND_EMAIL" to 0,
            "CREATED_ON" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(java.util.Date()))).get("ID").asInt
        try {
            signIn(MEERA, "Meera@2024")
            val received = open(Pms.APPRECIATIONS)
            Pms.awaitText(received, "Thanks for the clear release notes")
            val row = Start.find(received.window.decorView, "Thanks for the clear release notes")!!.parent as View
            val giver = com.ixvator.base.utils.CommonUtils.getDrawableFromText(received, "Arjun Mehta", given) as android.graphics.drawable.BitmapDrawable
            val shown = row.findViewById<android.widget.ImageView>(id("ivCreatedBy")).drawable as android.graphics.drawable.BitmapDrawable
            assertTrue(shown.bitmap.sameAs(giver.bitmap))
        } finally {
            Pms.store.remove("pms_appreciations") { it.get("ID").asInt == given }
        }
    }
}
