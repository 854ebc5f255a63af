package com.ixvator.hrms.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The surveys (SurveysNewActivity, as the engage home's and the dashboard's survey links open it):
 * answering a survey and seeing its results.
 */
@RunWith(FeedRunner::class)
@Config(sdk = [35])
class SurveyJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val ARJUN = "arjun.mehta@acme.example"
        const val ARJUN_PASSWORD = "Arjun@2024"
    }

    private fun find(v: View, text: String): View? =
        if (v is android.widget.TextView && v.text.toString().trim() == text) v
        else (0 until ((v as? android.view.ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((v as android.view.ViewGroup).getChildAt(it), text) }

    @Test
    fun aSurveyAnsweredShowsInItsResults() {
        // A second question with five options.
        Feed.store.insert("survey_questions", "QUES_ID", com.google.gson.JsonObject().apply {
            addProperty("QUES_ID", 12); addProperty("SID", 1); addProperty("ORG_ID", 1); addProperty("QUES_NAME", "How often do you work from home?")
            addProperty("QUES_OPTION", "1_Never||2_Rarely||3_Sometimes||4_Often||5_Always"); addProperty("QUES_TYPE", 3)
            addProperty("QUES_REQUIRED", 1); addProperty("SURVEY_VIEW", 0); addProperty("DELETE_STATUS", 0)
        })
        val from = Feed.signIn(ARJUN, ARJUN_PASSWORD)
        val surveys = Feed.open(from, Feed.SURVEYS)
        Feed.awaitText(surveys, "Take survey")
        // Its row reads the survey's name first, the way to take it last.
        val pulse = Feed.texts(Feed.row(surveys, Feed.view<RecyclerView>(surveys, "rvSurveyNames"), "Workplace pulse"))
        assertTrue(pulse.toString(), pulse.first() == "Workplace pulse" && pulse.last() == "Take survey")
        Start.click(Feed.row(surveys, Feed.view<RecyclerView>(surveys, "rvSurveyNames"), "Workplace pulse"))

        val survey = Start.next(surveys)
        Feed.awaitText(survey, "Two minutes on how work feels this month.")
        Feed.click(survey, "btnGetStarted")
        Feed.awaitText(survey, "Do you feel supported by your team?")
        Start.tap(survey, "Yes")
        Feed.click(survey, "btnNext")
        // The question above its options, every option in reach, and the questions fill the screen down to Next.
        Feed.awaitText(survey, "How often do you work from home?")
        Start.pass(500)
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val pager = Feed.view<View>(survey, "view_pager")
        val page = (Feed.view<androidx.viewpager2.widget.ViewPager2>(survey, "view_pager").getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        val label = page.findViewById<View>(Feed.id("tvSurveyLabel"))
        val options = listOf("Never", "Rarely", "Sometimes", "Often", "Always").map { text ->
            find(page, text) ?: error("no option $text")
        }
        assertTrue(options.all { top(label) < top(it) && Start.reachable(it) })
        assertTrue(top(Feed.view(survey, "btnNext")) - (top(pager) + pager.height) in 0..20)
        Start.tap(survey, "Always")
        Feed.click(survey, "btnNext")

        assertTrue(Start.texts(survey).toString(), Start.waitUntil { Start.texts(survey).contains("Thank you for taking the survey") })
        val attempt = Feed.store.all("survey_attempts").single { it.get("EMPLOYEE_ID").asInt == Feed.employee(ARJUN).get("user_emp_id").asInt }
        assertEquals("1", attempt.getAsJsonObject("ANSWERS").get("11").asString)
        assertEquals("5", attempt.getAsJsonObject("ANSWERS").get("12").asString)
        ShadowDialog.getLatestDialog()?.dismiss()

        // The survey now counts as responded; its row opens the results.
        val again = Feed.open(from, Feed.SURVEYS)
        // The filter box shows the chosen filter; a tap on it offers the others.
        Start.pass(1100)
        Start.tap(again, "Needs response")
        Start.pass(300)
        Start.tap(again, "Responded")
        Feed.awaitText(again, "View results")
        Start.click(Feed.row(again, Feed.view<RecyclerView>(again, "rvSurveyNames"), "Workplace pulse"))
        val results = Start.next(again)
        Feed.awaitText(results, "Do you feel supported by your team?")
        Feed.awaitText(results, "100.00%")
        // The survey's name right under the toolbar, above its questions, and each question above its options.
        val toolbar = Feed.view<View>(results, "toolbar")
        val name = Feed.view<android.widget.TextView>(results, "tvSurveyName")
        val questions = Feed.view<RecyclerView>(results, "rvSurveyQuestions")
        assertEquals("Workplace pulse", name.text.toString())
        assertTrue(top(name) - (top(toolbar) + toolbar.height) in 0..20 && top(name) + name.height <= top(questions))
        val row = Feed.row(results, questions, "Do you feel supported by your team?")
        val question = row.findViewById<View>(Feed.id("tvQuestion"))
        assertTrue(top(question) + question.height <= top(row.findViewById(Feed.id("rvSurveyComponents"))))
    }

    @Test
    fun aManagersTeamTabListsTheSurveyForEachReport() {
        val from = Feed.signIn("meera.nair@acme.example", "Meera@2024")
        val surveys = Feed.open(from, Feed.SURVEYS)
        Feed.view<com.google.android.material.tabs.TabLayout>(surveys, "tabs").getTabAt(1)!!.select()
        check(Start.waitUntil { surveys.findViewById<RecyclerView>(Feed.id("rvTeamSurveyNames")) != null }) { "the team tab never opened" }
        val team = Feed.view<RecyclerView>(surveys, "rvTeamSurveyNames")
        for (report in listOf("Arjun Mehta", "Kavya Iyer", "Rohan Das")) {
            assertTrue(Feed.texts(Feed.row(surveys, team, report)).contains("Workplace pulse"))
        }
    }
}
