package com.ixvator.ats

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RatingBar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvator.hrms.start.Field
import com.ixvator.hrms.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.ixvator.hrms.start.StartRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * The recruitment jobs of a panel member (Arjun, on the hiring team of "Backend Engineer"), each
 * from the dashboard's More menu or workbox through the real screens to the stand-in server
 * (stubs/server AtsRoutes, seed stubs/server/ats-seed.json). A tall screen keeps the long forms
 * laid out. They run in AtsJobsTest.
 */
abstract class AtsJobs {

    private val server get() = Start.server

    private fun interviews() = Ats.interviews()

    private fun postings() = Ats.postings()

    @Test
    fun openPostingsAreListedAndShareTheReferralLink() {
        val postings = postings()
        Start.waitUntil { Start.texts(postings).contains("Backend Engineer") }
        assertTrue(Start.texts(postings).containsAll(listOf("Backend Engineer", "HR Generalist")))
        assertFalse(Start.texts(postings).contains("Data Analyst")) // closed posting
        Start.click(Ats.row(postings, R.id.rv_data, 0).findViewById<View>(R.id.btn_share))
        // The posting's public page with Arjun's employee id (5002) as the referral.
        val link = Ats.shared(postings)
        assertEquals(server.url() + "/careers/view_jobdetails?id=MQ==&referral=NTAwMg==", link)
        // The link opens the posting's page.
        assertTrue(java.net.URL(link).readText().contains("<h1>Backend Engineer</h1>"))
    }

    @Test
    fun panelSeesItsOwnInterviewsUnderTheChips() {
        val list = interviews()
        assertTrue(Start.texts(list).contains("Priya Sharma")) // upcoming
        assertFalse(Start.texts(list).contains("Sneha Kulkarni")) // another panel's interview
        Start.tap(list, "Pending for Feedback")
        Start.waitUntil { Start.texts(list).contains("Rahul Verma") }
        assertTrue(Start.texts(list).contains("Rahul Verma")) // held two days ago
        assertFalse(Start.texts(list).contains("Priya Sharma"))
    }

    @Test
    fun searchedInterviewIsListedOnce() {
        val list = interviews()
        val search = list.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.nav_search)
        search.expandActionView()
        val asked = { server.log().count { it.startsWith("POST /ats/ats/interview/getInterviewListHrms") } }
        val before = asked()
        (search.actionView as androidx.appcompat.widget.SearchView).setQuery("Priya", false)
        Start.pass(1500) // typing settles
        Start.waitUntil { asked() > before && Start.texts(list).contains("Priya Sharma") }
        // Any second request or answer for the same search would land by now.
        Start.waitUntil(2000) { asked() > before + 1 || Start.texts(list).count { it == "Priya Sharma" } > 1 }
        assertEquals(before + 1, asked())
        assertEquals(1, Start.texts(list).count { it == "Priya Sharma" })
    }

    @Test
    fun candidateDetailShowsProfileTimelineAndInterviews() {
        val list = interviews()
        Start.tap(list, "Priya Sharma")
        val detail = Start.next(list)
        Start.waitUntil { Start.texts(detail).any { it.contains("College of Engineering, Pune") } }
        assertTrue(Start.texts(detail).toString(), Start.texts(detail).contains("Northwind Labs"))
        val timeline = Ats.tab(detail, 1, "schedule an interview")
        assertTrue(timeline.toString(), timeline.any { it.contains("schedule an interview with Arjun Mehta and Priya Sharma for Backend Engineer") })
        assertTrue(Ats.tab(detail, 2, "Scheduled Interview:").contains("Technical Interview"))
    }

    @Test
    fun feedbackIsSentAndShowsOnTheCandidatesTimeline() {
        server.store().insert("ats_candidates", "CID", JsonObject().apply {
            addProperty("CID", 10); addProperty("org_id", 1); addProperty("FIRST_NAME", "Neha"); addProperty("LAST_NAME", "Joshi")
            addProperty("EMAIL", "neha.joshi@mail.example"); add("education", JsonArray()); add("experience", JsonArray())
        })
        server.store().insert("ats_interviews", "INTERVIEW_ID", JsonObject().apply {
            addProperty("INTERVIEW_ID", 10); addProperty("org_id", 1); addProperty("CID", 10); addProperty("JOB_ID", 1)
            addProperty("STEP", 3); addProperty("STEP_NAME", "Technical Interview"); addProperty("DATE", LocalDate.now().minusDays(3).toString())
            addProperty("TIME_FROM", "09:00"); addProperty("TIME_TO", "10:00"); addProperty("INTERVIEWER", "1")
            addProperty("INTERVIEW_TYPE", 1); addProperty("INTERVIEWS_TYPES", 1); addProperty("ADDRESS", "Pune HQ")
            addProperty("INTERVIEW_STATUS", 1); addProperty("scheduled_by", 101)
        })
        val list = interviews()
        Start.tap(list, "Pending for Feedback")
        Start.waitUntil { Start.texts(list).contains("Neha Joshi") }
        Start.tap(list, "Neha Joshi")
        val detail = Start.next(list)
        Start.waitUntil { detail.findViewById<View>(R.id.btn_submit).visibility == View.VISIBLE && server.log().any { it.contains("getCandidateInterviewDetails") } }
        // The tabs' pages fill the screen down to Submit at its bottom.
        assertEquals(detail.findViewById<View>(R.id.btn_submit).top, detail.findViewById<View>(R.id.view_pager).bottom)
        assertEquals(detail.findViewById<View>(R.id.btn_submit).bottom, (detail.findViewById<View>(R.id.btn_submit).parent as View).let { it.height - it.paddingBottom })
        detail.findViewById<View>(R.id.btn_submit).performClick()
        val form = Start.next(detail)
        Start.waitUntil { Start.texts(form).contains("Problem solving") }
        // The candidate's name stands below the toolbar, not under it.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(top(form.findViewById(R.id.tvMemberName)) >= top(form.findViewById(R.id.toolbar)) + form.findViewById<View>(R.id.toolbar).height)

        val status = form.findViewById<TextInputLayout>(R.id.ti_status).editText as AutoCompleteTextView
        Field.choose(status, "Shortlisted")
        assertTrue("the status's label sits above its value", Field.labelAboveValue(form.findViewById(R.id.ti_status)))
        Ats.rate(form.findViewById(R.id.ratingBar), 4)
        // Rated by stars and no e-mail to send: neither a rating list nor the e-mail's fields show.
        assertFalse(form.findViewById<View>(R.id.spRating).isShown || form.findViewById<View>(R.id.ti_subject).isShown)
        assertEquals("CC", form.findViewById<View>(R.id.ti_cc).findViewById<TextInputLayout>(com.ixvator.base.R.id.i_input_v).hint.toString())
        form.findViewById<TextInputLayout>(R.id.ti_feedback).editText!!.setText("Clear reasoning about trade-offs")
        form.findViewById<TextInputLayout>(R.id.tiRemarks).editText!!.setText("Take her to the final round")
        for (i in 0..1) {
            val card = Ats.row(form, R.id.rv_review, i)
            card.findViewById<EditText>(R.id.etFeedback).setText(if (i == 0) "Solved both problems" else "Explains well")
            assertFalse(card.findViewById<View>(R.id.spRating).isShown) // rated by stars
            Ats.rate(card.findViewById<RatingBar>(R.id.ratingBar), 3 + i)
        }
        // The interview notes as proof, picked in the system's file picker.
        shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        org.robolectric.Robolectric.setupContentProvider(ProofProvider::class.java, ProofProvider.AUTHORITY)
        val notes = android.net.Uri.parse("content://${ProofProvider.AUTHORITY}/notes.pdf")
        shadowOf(Start.app.contentResolver).registerInputStream(notes, java.io.ByteArrayInputStream(ProofProvider.BYTES))
        form.findViewById<View>(R.id.btn_add_proof).performClick()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(notes))
        assertTrue(Start.texts(form).contains("notes.pdf"))
        form.findViewById<View>(R.id.btn_submit).performClick()
        Start.waitUntil { Start.texts(form).contains("Feedback submitted successfully") }
        Start.tap(form, "OK")
        Ats.returnResult(form, detail)

        val saved = server.store().all("ats_feedback").single { it.get("INTERVIEW_ID").asInt == 10 }
        assertEquals(4, saved.get("RATING").asInt)
        val proof = server.store().byId("ats_interviews", "INTERVIEW_ID", 10).get("ATTACHMENT").asString
        assertTrue(proof, proof.endsWith(".pdf"))
        val kept = server.store().all("uploads").single { it.get("path").asString.endsWith(proof) }
        assertEquals("1/ats/documents/$proof", kept.get("path").asString)
        assertEquals(ProofProvider.BYTES.size, kept.get("size").asInt)
        assertEquals(listOf("3", "4"), saved.getAsJsonArray("CARDS").map { it.asJsonObject.get("RATING").asString })
        // Newest first: the move to "Shortlisted", then the rating.
        val timeline = Ats.tab(detail, 1, "rated").filter { it.contains("Updated By") }
        assertTrue(timeline[0], timeline[0].contains("Arjun Mehta moved the Neha Joshi to Shortlisted"))
        assertTrue(timeline[1], timeline[1].contains("Interviewer rated Neha Joshi with 4 rating"))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_submit).visibility) // the interview is closed
    }

    @Test
    fun feedbackWithoutStatusRatingOrRemarksIsNotSent() {
        val list = interviews()
        Start.tap(list, "Priya Sharma")
        val detail = Start.next(list)
        Start.waitUntil { server.log().any { it.contains("getCandidateInterviewDetails") } }
        // The tabs' pages fill the screen down to Submit at its bottom.
        assertEquals(detail.findViewById<View>(R.id.btn_submit).top, detail.findViewById<View>(R.id.view_pager).bottom)
        assertEquals(detail.findViewById<View>(R.id.btn_submit).bottom, (detail.findViewById<View>(R.id.btn_submit).parent as View).let { it.height - it.paddingBottom })
        detail.findViewById<View>(R.id.btn_submit).performClick()
        val form = Start.next(detail)
        Start.waitUntil { Start.texts(form).contains("Problem solving") }
        // The candidate's name stands below the toolbar, not under it.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(top(form.findViewById(R.id.tvMemberName)) >= top(form.findViewById(R.id.toolbar)) + form.findViewById<View>(R.id.toolbar).height)
        val sent = server.log().size
        form.findViewById<View>(R.id.btn_submit).performClick()
        Start.pass(500)
        assertTrue(form.findViewById<TextInputLayout>(R.id.ti_status).error != null)
        assertTrue(form.findViewById<TextInputLayout>(R.id.ti_feedback).error != null)
        assertTrue(form.findViewById<TextInputLayout>(R.id.tiRemarks).error != null)
        assertEquals(sent, server.log().size)
        assertFalse(form.isFinishing)
    }

    @Test
    fun cardRatingPickedFromTheListStaysWhenTheFormIsChecked() {
        // The organisation rates cards from a list of 1 to 5.
        val scale = server.store().first("ats_rating_scales") { it.get("org_id").asInt == 1 }
        scale.addProperty("RATING_TYPE", 1)
        try {
            val list = interviews()
            Start.tap(list, "Priya Sharma")
            val detail = Start.next(list)
            Start.waitUntil { server.log().any { it.contains("getCandidateInterviewDetails") } }
            detail.findViewById<View>(R.id.btn_submit).performClick()
            val form = Start.next(detail)
            Start.waitUntil { Start.texts(form).contains("Problem solving") }
            val spinner = { Ats.row(form, R.id.rv_review, 0).findViewById<android.widget.Spinner>(R.id.spRating) }
            spinner().setSelection(3)
            Start.pass(500)
            // Submit without a status: the form is refused and every card drawn again.
            form.findViewById<View>(R.id.btn_submit).performClick()
            Start.pass(500)
            assertTrue(form.findViewById<TextInputLayout>(R.id.ti_status).error != null)
            assertEquals(4, spinner().selectedItem)
            val cards = form.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_review).adapter as com.ixvator.ats.adapters.CustomRatingAdapter
            assertEquals(4, cards.data!![0].getRatingId())
        } finally {
            scale.addProperty("RATING_TYPE", 0)
        }
    }

    @Test
    fun jobDescriptionIsShownAndItsLinkShared() {
        val list = interviews()
        Ats.row(list, R.id.rv_data, 0).findViewById<View>(R.id.btn_cancel).performClick()
        val job = Start.next(list)
        Start.waitUntil { Start.texts(job).contains("Backend Engineer") }
        assertTrue(Start.texts(job).containsAll(listOf("Acme Tools Pvt Ltd", "Engineering", "Pune HQ")))
        // Each heading stands above its own text: the job's, then the company's.
        val tops = listOf(R.id.tvJobTitle, R.id.tvJobDescriptionLabel, R.id.tvJobDescription, R.id.tvCompanyDescriptionLabel, R.id.tvCompanyDescription)
            .map { IntArray(2).also { xy -> job.findViewById<View>(it).getLocationInWindow(xy) }[1] }
        assertEquals(tops.sorted(), tops)
        shadowOf(job).clickMenuItem(R.id.action_share)
        assertEquals("https://ats.example/view_jobdetails&id=MQ==&referral=NTAwMg==", Ats.shared(job))
    }

    @Test
    fun interviewIsRescheduledFromTheCandidatesInterviews() {
        val list = interviews()
        Start.tap(list, "Priya Sharma")
        val detail = Start.next(list)
        Ats.tab(detail, 2, "Scheduled Interview:")
        // A finger on the middle of the card, over its details, opens it.
        val card = Ats.page(detail, 2).findViewHolderForAdapterPosition(0)!!.itemView
        val xy = IntArray(2).also { card.getLocationInWindow(it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            detail.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action,
                xy[0] + card.width / 2f, xy[1] + card.height / 2f, 0))
        }
        val reschedule = Start.next(detail)
        Start.waitUntil { Start.texts(reschedule).any { it.contains("60") } } // the interview's hour, loaded
        val day = LocalDate.now().plusDays(5)
        // What the date picker writes into the field.
        reschedule.findViewById<TextInputLayout>(R.id.ti_date).editText!!
            .setText("%02d/%02d/%d".format(day.dayOfMonth, day.monthValue, day.year))
        Field.choose(reschedule.findViewById<TextInputLayout>(R.id.ti_duration).editText as AutoCompleteTextView, "90 mins")
        reschedule.findViewById<View>(R.id.btn_submit).performClick()
        Start.waitUntil { Start.texts(reschedule).contains("Interview rescheduled") }
        val moved = server.store().byId("ats_interviews", "INTERVIEW_ID", 1)
        assertEquals(day.toString(), moved.get("DATE").asString)
        assertEquals("10:30", moved.get("TIME_FROM").asString)
        assertEquals("12:00", moved.get("TIME_TO").asString)
    }
}

@RunWith(StartRunner::class)
@Config(sdk = [35])
class AtsJobsTest : AtsJobs()
