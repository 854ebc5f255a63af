package com.ixvator.hrms.feed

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

    @Test
    fun aSurveyAnsweredShowsInItsResults() {
        val from = Feed.signIn(ARJUN, ARJUN_PASSWORD)
        val surveys = Feed.open(from, Feed.SURVEYS)
        Feed.awaitText(surveys, "Take survey")
        Start.click(Feed.row(surveys, Feed.view<RecyclerView>(surveys, "rvSurveyNames"), "Workplace pulse"))

        val survey = Start.next(surveys)
        Feed.awaitText(survey, "Two minutes on how work feels this month.")
        Feed.click(survey, "btnGetStarted")
        Feed.awaitText(survey, "Do you feel supported by your team?")
        Start.tap(survey, "Yes")
        Feed.click(survey, "btnNext")

        assertTrue(Start.texts(survey).toString(), Start.waitUntil { Start.texts(survey).contains("Thank you for taking the survey") })
        val attempt = Feed.store.all("survey_attempts").single { it.get("EMPLOYEE_ID").asInt == Feed.employee(ARJUN).get("user_emp_id").asInt }
        assertEquals("1", attempt.getAsJsonObject("ANSWERS").get("11").asString)
        ShadowDialog.getLatestDialog()?.dismiss()

        // The survey now counts as responded; its row opens the results.
        val again = Feed.open(from, Feed.SURVEYS)
        Feed.click(again, "spRequestType")
        Start.tap(again, "Responded")
        Feed.awaitText(again, "View results")
        Start.click(Feed.row(again, Feed.view<RecyclerView>(again, "rvSurveyNames"), "Workplace pulse"))
        val results = Start.next(again)
        Feed.awaitText(results, "Do you feel supported by your team?")
        Feed.awaitText(results, "100.00%")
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
