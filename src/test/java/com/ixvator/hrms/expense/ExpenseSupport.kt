package com.ixvator.hrms.expense

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Start
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog

/** Runs the expense jobs with the manifest's Application; reported as ignored until it is in the build. */
class ExpenseRunner(klass: Class<*>) : com.ixvator.testsupport.AppTestRunner(klass) {
    override fun run(notifier: org.junit.runner.notification.RunNotifier) {
        if (Apply.present(com.ixvator.hrms.start.StartRunner.START_CLASSES[0])) super.run(notifier)
        else notifier.fireTestIgnored(description)
    }
}

/** The expense, petty cash and finance screens as a signed-in employee reaches them. */
object Expense {
    const val FORM = "com.ixvator.hrms.activities.apply.AddExpenseNewActivity"
    const val ARJUN = "arjun.mehta@acme.example"
    const val ARJUN_PASSWORD = "Arjun@2024"
    const val ARJUN_USER = 102

    /** Arjun's (or another user's) dashboard from the launcher, once it has the server's menus. */
    private fun dashboard(login: String = ARJUN, password: String = ARJUN_PASSWORD): Activity {
        Apply.needs(*com.ixvator.hrms.start.StartRunner.START_CLASSES.toTypedArray())
        Start.policyAcknowledgedBy(login)
        Start.prepareDevice(Start.sessionFor(login, password))
        val dashboard = Start.next(Start.launch())
        assertEquals("DashboardActivity", dashboard.javaClass.simpleName)
        Start.waitUntil { Start.server.log().any { it.startsWith("GET /user/myMenu/") && it.endsWith(" 200") } }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        return dashboard
    }

    /** Opens the dashboard's Apply sheet and the form its entry [entry] starts. */
    fun fromApply(entry: String): Activity {
        val dashboard = dashboard()
        dashboard.findViewById<View>(R.id.btn_add).performClick()
        val list = Start.sheetView<androidx.recyclerview.widget.RecyclerView>(R.id.rv_more_grid)
        for (row in 0 until (list.adapter?.itemCount ?: 0)) {
            if (Start.texts(dashboard).contains(entry)) break
            list.scrollToPosition(row)
            Start.pass(100)
        }
        check(Start.texts(dashboard).contains(entry)) { "Apply shows no $entry: ${Start.texts(dashboard)}" }
        Start.tap(dashboard, entry)
        return Start.next(dashboard)
    }

    /** Opens the dashboard's More menu and the screen its tile [tile] starts. */
    fun fromMore(tile: String, login: String = ARJUN, password: String = ARJUN_PASSWORD): Activity {
        val dashboard = dashboard(login, password)
        Start.more(dashboard)
        check(Start.waitUntil { Start.texts(dashboard).contains(tile) }) { "More shows no $tile: ${Start.texts(dashboard)}" }
        Start.tap(dashboard, tile)
        return Start.next(dashboard)
    }

    /** The last dialog still showing (a bottom sheet under a closed date picker), waiting for it. */
    fun sheet(): android.app.Dialog {
        check(Start.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } }) { "no sheet opened; server: ${Apply.trace()}" }
        return ShadowDialog.getShownDialogs().last { it.isShowing }
    }

    fun <T : View> inSheet(name: String): T =
        sheet().findViewById(Apply.id(name)) ?: error("the sheet has no view $name")

    /** In the date range picker on top, taps today as first and last day and confirms. */
    fun pickTodayAsRange(activity: Activity) {
        val fm = (activity as FragmentActivity).supportFragmentManager
        check(Start.waitUntil { fm.fragments.any { it is MaterialDatePicker<*> && it.view != null } }) { "no date picker" }
        val picker = fm.fragments.last { it is MaterialDatePicker<*> } as MaterialDatePicker<*>
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val grid = grids(picker.requireView()).first { g -> (0 until g.adapter.count).any { g.adapter.getItem(it) == today } }
        val day = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == today }
        repeat(2) { grid.performItemClick(null, day, day.toLong()) }
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        Start.pass(300)
    }

    private fun grids(v: View): List<AdapterView<*>> =
        if (v.javaClass.simpleName == "MaterialCalendarGridView") listOf(v as AdapterView<*>)
        else if (v is ViewGroup) (0 until v.childCount).flatMap { grids(v.getChildAt(it)) } else emptyList()
}
