package com.ixvator.pms

import android.app.Activity
import android.content.Intent
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import org.junit.Assume
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the performance (pms) jobs under Robolectric with the manifest's Application. Until the
 * start chain is part of the build, the tests are reported as ignored; a test whose screens are
 * not in the build yet is skipped (Pms.needs).
 */
class PmsRunner(klass: Class<*>) : com.ixvator.testsupport.AppTestRunner(klass) {
    override fun run(notifier: RunNotifier) {
        if (StartRunner.START_CLASSES.all { Pms.present(it) }) super.run(notifier)
        else notifier.fireTestIgnored(description)
    }
}

/** The pms screens as a signed-in user reaches them, against the stand-in server. */
object Pms {
    const val OBJECTIVES = "com.ixvator.pms.activities.objectives.ObjectiveListActivity"
    const val CHECK_IN = "com.ixvator.pms.activities.objectives.CreateCheckInActivity"
    const val APPROVE_CHECK_INS = "com.ixvator.pms.activities.objectives.ApproveCheckinsActivity"
    const val VIEW_KRA = "com.ixvator.pms.activities.objectives.ViewKraActivity"
    const val ADD_KEY_RESULTS = "com.ixvator.pms.activities.objectives.AddKeyResultsActivity"
    const val REVIEWS = "com.ixvator.pms.activities.review.ReviewsActivity"
    const val APPRECIATIONS = "com.ixvator.pms.activities.engage.AppreciationsActivity"
    const val FEEDBACK_LIST = "com.ixvator.pms.activities.engage.EmployeeFeedbackListActivity"
    const val ONE_TO_ONE_LIST = "com.ixvator.pms.activities.engage.OneToOneListActivity"

    val store get() = Start.server.store()

    fun present(name: String) = try {
        Class.forName(name, false, Pms::class.java.classLoader); true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** Skips the test while one of the screens it goes through is not part of the build yet. */
    fun needs(vararg screens: String) {
        val all = screens.toList() + "com.ixvator.pms.DataBinderMapperImpl"   // the screens' bindings
        Assume.assumeTrue("not in the build yet: ${all.filterNot { present(it) }}", all.all { present(it) })
    }

    /** The device is online, as the review lists check before they load. */
    fun online() = Start.online()

    /** Network time zone on as well (the app's screens ask for both automatic time settings). */
    fun autoTimeZone() = android.provider.Settings.Global.putInt(Start.app.contentResolver, android.provider.Settings.Global.AUTO_TIME_ZONE, 1)

    /** The launcher with a saved session of this user: splash checks it and opens the dashboard. */
    fun signIn(login: String, password: String): Activity {
        online()
        Start.prepareDevice(Start.sessionFor(login, password))
        Start.policyAcknowledgedBy(login)
        autoTimeZone()
        val dashboard = Start.next(Start.launch())
        check(dashboard.javaClass.simpleName == "DashboardActivity") { "the launcher opened ${dashboard.javaClass.simpleName}" }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        return dashboard
    }

    /** The dashboard's More tab and its entry with this name (Objectives, Reviews). */
    fun fromMore(dashboard: Activity, entry: String): Activity {
        Start.more(dashboard)
        check(Start.waitUntil { Start.texts(dashboard).contains(entry) }) { "More shows no \"$entry\": ${Start.texts(dashboard)}" }
        Start.tap(dashboard, entry)
        return Start.next(dashboard)
    }

    /** A pms screen opened the way the engage home and the team directory open it (a plain intent). */
    fun open(screen: String, extras: Intent.() -> Unit = {}): Activity =
        Start.open(Intent().setClassName(Start.app, screen).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP).apply(extras))

    fun shows(activity: Activity, text: String, timeoutMs: Long = 8000) =
        Start.waitUntil(timeoutMs) { Start.texts(activity).any { it.contains(text) } }

    fun awaitText(activity: Activity, text: String) =
        check(shows(activity, text)) { "\"$text\" never showed; the screen shows: ${Start.texts(activity)}" }

    /** A view by the name of its id (as the binding names it, camelCase, or its snake_case form). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(activity: Activity, name: String): T {
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
        for (id in ids(name)) for (root in roots) {
            find(root, id)?.let { return it as T }
        }
        error("no view \"$name\" is shown; the screen shows: ${Start.texts(activity)}")
    }

    private fun ids(name: String): List<Int> {
        val snake = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        return listOf(name, snake).distinct().map { Start.app.resources.getIdentifier(it, "id", Start.app.packageName) }.filter { it != 0 }
    }

    private fun find(v: View, id: Int): View? {
        if (!v.isShown) return null
        if (v.id == id) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), id)?.let { return it }
        return null
    }

    /** Types into a text field (a TextInputLayout's edit text or a plain text view). */
    fun type(activity: Activity, name: String, text: String) {
        when (val v = view<View>(activity, name)) {
            is TextInputLayout -> v.editText!!.setText(text)
            is TextView -> v.setText(text)
            else -> error("\"$name\" is a ${v.javaClass.simpleName}, not a text field")
        }
    }

    /** Types a name into an employee search field and picks the first suggestion the server gives. */
    fun pickEmployee(activity: Activity, name: String, search: String) {
        val v = view<View>(activity, name)
        val ac = (if (v is TextInputLayout) v.editText else v) as AutoCompleteTextView
        ac.setText(search)
        check(Start.waitUntil { ac.adapter != null && ac.adapter.count > 0 }) { "no employee suggestions for \"$search\"" }
        ac.onItemClickListener.onItemClick(null as AdapterView<*>?, ac, 0, 0)
    }

    /** Taps a view; a second passes first, as the app's click throttle (1 s) expects between taps. */
    fun click(activity: Activity, name: String) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Start.click(view<View>(activity, name))
        Start.pass(300)
    }

    /** Confirms the app's request-status alert with its OK button. */
    fun confirm(activity: Activity) {
        val ok = Start.app.getString(android.R.string.ok)
        fun button() = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d ->
            (d as? android.app.AlertDialog)?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                ?: (d as? androidx.appcompat.app.AlertDialog)?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        }?.takeIf { it.text.toString() == ok }
        check(Start.waitUntil { button() != null }) { "no OK alert; the screen shows: ${Start.texts(activity)}; server: ${Start.server.log().takeLast(4)}" }
        button()!!.performClick()
        Start.pass(300)
    }

    /** Hands a finished screen's result back to the screen that opened it for a result. */
    fun returnResult(opener: Activity, finished: Activity) {
        check(finished.isFinishing) { "${finished.javaClass.simpleName} did not close" }
        shadowOf(opener).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        Start.pass(300)
    }

    /**
     * The employee directory as the engage home (TribeFragment) leaves it in Constants.EMPLOYEES_HASH,
     * which the 1:1 screens read, loaded from the server for the signed-in user.
     */
    fun directoryLoaded() {
        val c = java.net.URL(Start.server.url() + "/engage/admin/employee/search?search_for=appreciation&search=").openConnection()
        c.setRequestProperty("token", com.ixvator.base.Constants.TOKEN)
        val rows = com.google.gson.JsonParser.parseString(c.getInputStream().bufferedReader().readText()).asJsonObject.getAsJsonArray("data")
        for (row in rows) {
            val item = com.google.gson.Gson().fromJson(row, com.ixvator.base.pojo.tribe.TribeEmployeesItem::class.java)
            item.EMPLOYEEID?.let { com.ixvator.base.Constants.EMPLOYEES_HASH[it] = item }
        }
    }

    /** A check-in made through the server's own route, as the owner of the key result would. */
    fun checkInAs(token: String, krId: Int, value: String) {
        val c = java.net.URL(Start.server.url() + "/pms/performance/keyresult/update").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("token", token)
        c.outputStream.use { it.write("""{"kr_ID":$krId,"checkin_value":"$value","REMARKS":"weekly update","attachments":[]}""".toByteArray()) }
        check(c.responseCode == 200) { "check-in answered ${c.responseCode}" }
    }

    /** An objective of this employee with one key result (start to end), in the given quarter of cycle 1. */
    fun objectiveWithKeyResult(ownerEmpId: Int, quarter: Int, objective: String, keyResult: String, start: Int, end: Int): Int {
        val obj = store.insert("pms_objectives", "ID", json("OBJ_NAME" to objective, "owner_emp_id" to ownerEmpId, "CID" to 1,
            "QUARTER" to quarter, "OBJ_END_DATE" to "2026-12-31", "objective_for" to "Self"))
        val kr = store.insert("pms_key_results", "kr_id", json("obj_id" to obj.get("ID").asInt, "KR_NAME" to keyResult,
            "kr_input_type" to 1, "kr_type" to 1, "start_target" to "$start", "end_target" to "$end", "current_value" to "$start"))
        return kr.get("kr_id").asInt
    }

    fun json(vararg kv: Pair<String, Any?>): JsonObject = JsonObject().apply {
        for ((k, v) in kv) when (v) {
            null -> add(k, com.google.gson.JsonNull.INSTANCE)
            is Number -> addProperty(k, v)
            is Boolean -> addProperty(k, v)
            else -> addProperty(k, v.toString())
        }
    }
}
