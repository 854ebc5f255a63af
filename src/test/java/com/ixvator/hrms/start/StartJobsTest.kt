package com.ixvator.hrms.start

import android.app.Activity
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.ixvator.hrms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The start chain's jobs, each from the launcher (ZMApplication and SplashActivity from the
 * manifest) against the stand-in server, as a user does them.
 */
@RunWith(StartRunner::class)
@Config(sdk = [35])
class StartJobsTest {

    companion object {
        /** The server runs before the app is created: ZMApplication reads its address at start. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }
    }

    private val server get() = Start.server

    /** Launcher with a saved session of this user: splash checks it and opens the dashboard. */
    private fun dashboardOf(login: String, password: String): Activity {
        Start.prepareDevice(Start.sessionFor(login, password))
        val dashboard = Start.next(Start.launch())
        assertEquals("the server saw ${server.log().takeLast(6)}", "DashboardActivity", dashboard.javaClass.simpleName)
        Start.waitUntil { Start.texts(dashboard).isNotEmpty() && server.log().any { it.startsWith("GET /user/myMenu/10 200") } }
        return dashboard
    }

    private fun withDrawnFrames(job: () -> Unit) {
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true)
        try { job() } finally { org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(false) }
    }

    private fun dismissPolicies() = ShadowDialog.getShownDialogs()
        .filter { it is com.google.android.material.bottomsheet.BottomSheetDialog && it.isShowing }.forEach { it.dismiss() }

    /** Whether the open sheet's code box has its label "OTP" drawn above it. */
    private fun otpLabelled(): Boolean {
        val box = Start.sheetView<View>(R.id.otpTextView)
        val label = Start.find(box.rootView, "OTP") ?: return false
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        return top(label) + label.height <= top(box)
    }

    @Test
    fun freshStartShowsTheLoginScreen() {
        Start.prepareDevice()
        val next = Start.next(Start.launch())
        assertEquals("LoginActivity", next.javaClass.simpleName)
        assertEquals("", Start.prefs().getString("token", ""))
    }

    @Test
    fun savedSessionIsCheckedAndOpensTheDashboard() {
        dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        // The splash's token check (GET /user) stored the profile the other screens read.
        assertEquals("Arjun Mehta", Start.prefs().getString("emp_name", null))
        assertEquals(102, Start.prefs().getInt("user_id", -1))
    }

    @Test
    fun logInOpensTheDashboardWithTheServersSession() {
        Start.prepareDevice()
        val login = Start.next(Start.launch())
        // The sheet's Login type, a list, draws as its Email field does, its label above its value; one tap opens the list.
        Start.click(login.findViewById(R.id.btn_login))
        Start.pass(300)
        val type = Start.sheetView<TextInputLayout>(R.id.ti_login_type)
        assertTrue(Field.labelAboveValue(type))
        assertEquals(Start.sheetView<TextInputLayout>(R.id.et_email).editText!!.height.toFloat(), type.editText!!.height.toFloat(), 2f)
        Field.tap(type.editText!!)
        val types = ShadowDialog.getLatestDialog()
        assertTrue(types is androidx.appcompat.app.AlertDialog && types.isShowing)
        types.dismiss()
        // The password hides what is typed, as do forgot password's new password and its confirmation, and the Okta token.
        val hidden = { id: Int -> Start.sheetView<android.widget.TextView>(id).transformationMethod is android.text.method.PasswordTransformationMethod }
        assertTrue(hidden(R.id.et_password))
        Start.sheetView<TextInputLayout>(R.id.et_email).editText!!.setText("meera.nair@acme.example")
        Start.click(Start.sheetView(R.id.btn_forgot_password))
        Start.pass(300)
        Start.click(Start.sheetView(R.id.btn_forgot_password))
        check(Start.waitUntil { runCatching { Start.sheetView<View>(R.id.ti_password).isShown }.getOrDefault(false) }) { server.log().takeLast(4).toString() }
        assertTrue(hidden(R.id.et_password) && hidden(R.id.et_confirm_password))
        Start.seenOverTheSheet("An OTP has been sent to ******0101")
        // The second step's button sets the new password with the code, which its label names.
        assertEquals("Submit", Start.sheetView<android.widget.Button>(R.id.btn_forgot_password).text.toString())
        assertTrue(otpLabelled())
        // The OTP sent sets a new password (the same one, which later log-ins use); the log-in sheet comes back with the news.
        val code = server.store().all("otps").first { it.get("user_id").asInt == 101 && it.get("purpose").asString == "reset" }.get("code").asString
        Start.sheetView<`in`.aabhasjindal.otptextview.OtpTextView>(R.id.otpTextView).setOTP(code)
        Start.sheetView<android.widget.EditText>(R.id.et_password).setText("Meera@2024")
        Start.sheetView<android.widget.EditText>(R.id.et_confirm_password).setText("Meera@2024")
        Start.click(Start.sheetView(R.id.btn_forgot_password))
        Start.seenOverTheSheet("Your password has been changed")
        Start.click(Start.sheetView(R.id.iv_close))
        Start.click(login.findViewById(R.id.btnOktaLogin))
        Start.pass(300)
        assertTrue(hidden(R.id.et_password))
        Start.click(Start.sheetView(R.id.iv_close))
        Start.logIn(login, "meera.nair@acme.example", "Meera@2024")
        val dashboard = Start.next(login)
        assertEquals("DashboardActivity", dashboard.javaClass.simpleName)
        val token = Start.prefs().getString("token", "")!!
        assertTrue(server.store().all("sessions").any { it.get("token").asString == token })
    }

    @Test
    fun logInWithTheOtpTheServerSent() {
        Start.prepareDevice()
        val login = Start.next(Start.launch())
        Start.logIn(login, "kavya.iyer@acme.example", "Kavya@2024")
        // The OTP sheet comes once the server has answered (a progress dialog may be on top until then).
        check(Start.waitUntil { runCatching { Start.sheetView<View>(R.id.otpTextView).visibility == View.VISIBLE }.getOrDefault(false) }) { server.log().toString() }
        Start.seenOverTheSheet("An OTP has been sent to ******0103")
        assertTrue(otpLabelled())
        val otp = server.store().all("otps").first { it.get("user_id").asInt == 103 }.get("code").asString
        // A wrong OTP is refused over the sheet, which stays for the right one.
        Start.sheetView<`in`.aabhasjindal.otptextview.OtpTextView>(R.id.otpTextView).setOTP("%06d".format((otp.toInt() + 1) % 1_000_000))
        Start.click(Start.sheetView<View>(R.id.btn_login))
        Start.seenOverTheSheet("Invalid or expired OTP")
        Start.sheetView<`in`.aabhasjindal.otptextview.OtpTextView>(R.id.otpTextView).setOTP(otp)
        Start.click(Start.sheetView<View>(R.id.btn_login))
        assertEquals("DashboardActivity", Start.next(login).javaClass.simpleName)
        assertEquals(103, Start.prefs().getInt("user_id", -1))
    }

    @Test
    fun wrongPasswordIsRefusedAndStaysOnLogin() {
        Start.prepareDevice()
        val login = Start.next(Start.launch())
        Start.logIn(login, "arjun.mehta@acme.example", "not-his-password")
        Start.seenOverTheSheet("Invalid username or password")
        Start.pass(1000)
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).nextStartedActivity?.toString())
        assertEquals("", Start.prefs().getString("token", ""))
        // An account that is no longer active is refused with the reason.
        Start.click(Start.sheetView(R.id.iv_close))
        Start.logIn(login, "rohan.das@acme.example", "Rohan@2024")
        Start.seenOverTheSheet("Your account is not active")
    }

    /** Drawn frame by frame as on a device: a scroll is noticed by the window's next frame (ViewTreeObserver). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dashboardWidgetsAreFilledFromTheServer() = withDrawnFrames {
        val seen = server.log().size
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        dismissPolicies()
        Start.waitUntil { Start.texts(dashboard).contains("Arjun Mehta") }
        assertTrue(Start.texts(dashboard).contains("Arjun Mehta"))
        assertTrue(server.log().any { it.startsWith("GET /apiv2/auth/dashboardconfig 200") })
        // The toolbar's bell, + and profile and the tabs below are on the phone's screen.
        for (id in listOf(R.id.ivNotification, R.id.btn_add, R.id.iv_profile, R.id.nav_view))
            assertTrue(dashboard.resources.getResourceEntryName(id), Start.reachable(dashboard.findViewById(id)))
        // The lower widgets load once the user scrolls them into view: celebrations, holidays, insights.
        val home = dashboard.findViewById<android.widget.ScrollView>(R.id.sv_data_view)
        home.scrollTo(0, home.getChildAt(0).height)
        val loads = listOf("GET /apiv2/auth/hrms/upcomming-employee-DateOfBirth 200", "GET /apiv2/auth/hrms/employeeholiday 200",
            "POST /apiv2/auth/hrms/list-approved-requests-for-mobile 200")
        check(Start.waitUntil { server.log().drop(seen).containsAll(loads) }) { server.log().drop(seen).toString() }
        // Each widget's title heads its rows.
        for (widget in listOf(R.id.celebrationsLayout, R.id.holidayLayout)) {
            val w = dashboard.findViewById<View>(widget)
            assertTrue(w.findViewById<View>(R.id.tvCelebrationsTitle).bottom <= w.findViewById<View>(R.id.rv_celebrations).top)
        }
        // The grace card opens on "Grace used", and each count reads under its label.
        val grace = dashboard.findViewById<View>(R.id.graceLayout)
        check(Start.waitUntil { Start.texts(dashboard).contains(dashboard.getString(R.string.grace_added)) }) { Start.texts(dashboard).toString() }
        Start.pass(100)
        assertEquals(0, grace.findViewById<View>(R.id.tvGraceUsedLabel).top)
        // "Grace used" and its count start where the rows' labels below them start.
        val inset = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] + v.paddingLeft }
        for (used in listOf(R.id.tvGraceUsedLabel, R.id.tvGraceUsedCount))
            assertEquals(inset(grace.findViewById<View>(R.id.llGraceRemaining).findViewById(R.id.tv_label)), inset(grace.findViewById(used)))
        for (row in listOf(R.id.llGraceRemaining, R.id.llGraceAdded))
            grace.findViewById<View>(row).let { assertTrue(it.findViewById<View>(R.id.tv_label).bottom <= it.findViewById<View>(R.id.tv_count).top) }
    }

    @Test
    fun moreMenuFromTheServerOpensTheScreenItNames() {
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        dismissPolicies()
        Start.more(dashboard)
        Start.waitUntil { Start.texts(dashboard).contains("Policies") }
        // Arjun manages nobody, so the managers-only "My Team" entry is not his.
        assertFalse(Start.texts(dashboard).contains("My Team"))
        Start.tap(dashboard, "Policies")
        assertEquals("PoliciesActivity", Start.next(dashboard).javaClass.simpleName)
    }

    @Test
    fun bellShowsTheUnseenCountAndTheList() {
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        dismissPolicies()
        Start.waitUntil { dashboard.findViewById<View>(R.id.badge).visibility == View.VISIBLE }
        assertEquals("1", dashboard.findViewById<android.widget.TextView>(R.id.badge).text.toString())
        Start.click(dashboard.findViewById(R.id.ivNotification))
        val list = Start.next(dashboard)
        Start.waitUntil { Start.texts(list).any { it.contains("Code of Conduct") } }
        assertTrue(Start.texts(list).any { it.contains("Code of Conduct") })
        // The list stands right under the toolbar (the empty list's picture hides with its box) and fills the screen below.
        val rows = list.findViewById<View>(R.id.rvNotifications)
        assertFalse(list.findViewById<View>(R.id.ivPlaceholder).isShown)
        assertTrue(rows.top <= list.findViewById<View>(R.id.appBarLayout).bottom)
        assertEquals((rows.parent as View).height - (rows.parent as View).paddingBottom, rows.bottom)
    }

    @Test
    fun recentActionsShowWhatTheUserDidAndReopenIt() {
        Start.prepareDevice(Start.sessionFor("arjun.mehta@acme.example", "Arjun@2024"))
        // Four actions, as the app records them on sending an on duty, an expense, a work from home and a leave: the home shows all four.
        for ((name, action) in listOf("On duty" to "on_duty", "Expense" to "expense", "Work from home" to "work_from_home", "Leave" to "leave"))
            (Start.app as com.ixvator.base.BaseApplication).addRecentAction(com.ixvator.base.pojo.RecentActionsItem(name, action))
        val dashboard = Start.next(Start.launch())
        dismissPolicies()
        val tiles = { (0 until 4).mapNotNull { dashboard.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRecentActions)?.findViewHolderForAdapterPosition(it)?.itemView } }
        check(Start.waitUntil { tiles().size == 4 && tiles().all { Start.reachable(it) } }) { "tiles ${tiles().map { Start.reachable(it) }}; the home shows ${Start.texts(dashboard)}" }
        Start.tap(dashboard, "Leave")
        assertEquals("ApplyLeaveNewActivity", Start.next(dashboard).javaClass.simpleName)
    }

    @Test
    fun recentActionsReloadOnResumeChangesTheRowsOnTheMainThreadOnly() {
        Start.prepareDevice(Start.sessionFor("arjun.mehta@acme.example", "Arjun@2024"))
        val app = Start.app as com.ixvator.base.BaseApplication
        val dao = com.ixvator.hrms.database.AppDatabase.getAnalyticsDatabase(app).analyticsDao()
        val recorded = { var n = 0; kotlin.concurrent.thread { n = dao.getAllRecentActions().size }.join(); n }
        app.addRecentAction(com.ixvator.base.pojo.RecentActionsItem("On duty", "on_duty"))
        check(Start.waitUntil { recorded() == 1 })
        val splash = Start.launch()
        var next: android.content.Intent? = null
        check(Start.waitUntil { next = org.robolectric.Shadows.shadowOf(splash).nextStartedActivity; next != null })
        @Suppress("UNCHECKED_CAST")
        val screen = org.robolectric.Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup()
        val rows = { screen.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRecentActions) }
        check(Start.waitUntil { rows()?.adapter?.itemCount == 1 })
        // The user sends a work from home request on another screen and comes back to the home.
        screen.pause()
        app.addRecentAction(com.ixvator.base.pojo.RecentActionsItem("Work from home", "work_from_home"))
        check(Start.waitUntil { recorded() == 2 })
        // While the main thread is still busy resuming (the observers after the widget's), the reload reads the
        // database: the rows the list draws from stay as it was told until the main thread takes the result.
        var duringResume = -1
        rows().findViewTreeLifecycleOwner()!!.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && duringResume == -1) {
                val end = System.nanoTime() + 2_000_000_000L
                while (System.nanoTime() < end && rows().adapter!!.itemCount == 1) Thread.sleep(5)
                duringResume = rows().adapter!!.itemCount
            }
        })
        screen.resume()
        assertEquals(1, duringResume)
        check(Start.waitUntil { rows().adapter?.itemCount == 2 && rows().findViewHolderForAdapterPosition(1) != null })
    }

    @Test
    fun documentsDialogTellsItsCallerWhenClosed() {
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024") as androidx.appcompat.app.AppCompatActivity
        dismissPolicies()
        var closed = 0
        com.ixvator.hrms.fragments.dashboard.FullScreenRecyclerViewDialogFragment.show(dashboard, mutableListOf(), true) { closed++ }
        val cancel = { (dashboard.supportFragmentManager.findFragmentByTag("FullScreenRecyclerViewDialogFragment") as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById<View>(R.id.btn_cancel) }
        check(Start.waitUntil { cancel()?.let { Start.reachable(it) } == true })
        Start.click(cancel()!!)
        Start.waitUntil { closed > 0 }
        assertEquals(1, closed)
    }

    @Test
    fun pendingDocumentIsPickedAgainAfterItsUploadFails() {
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024") as androidx.appcompat.app.AppCompatActivity
        dismissPolicies()
        val pending = mutableListOf(com.ixvator.base.pojo.profile.DocumentUploadItems(1, 0, null, null, "Identity", "PAN card", 1),
            com.ixvator.base.pojo.profile.DocumentUploadItems(2, 0, null, null, "Address", "Rent agreement", 2))
        com.ixvator.hrms.fragments.dashboard.FullScreenRecyclerViewDialogFragment.show(dashboard, pending, true) { }
        val dialog = { (dashboard.supportFragmentManager.findFragmentByTag("FullScreenRecyclerViewDialogFragment") as? androidx.fragment.app.DialogFragment)?.dialog }
        val rows = { dialog()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_container) }
        check(Start.waitUntil { rows()?.findViewHolderForAdapterPosition(1) != null })
        fun row(i: Int): View = rows()!!.findViewHolderForAdapterPosition(i)!!.itemView
        fun fileOf(i: Int) = row(i).findViewById<android.widget.TextView>(R.id.tvFilename).text.toString()
        // Past the consent, the user picks a PDF for the second document from a document provider.
        Start.click(dialog()!!.findViewById(R.id.btn_submit))
        org.robolectric.Robolectric.setupContentProvider(com.ixvator.hrms.profile.ProfileJobsTest.PickedFiles::class.java, com.ixvator.hrms.profile.ProfileJobsTest.PickedFiles.AUTHORITY)
        org.robolectric.Shadows.shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
        org.robolectric.Shadows.shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val pick = {
            Start.click(row(1).findViewById(R.id.btn_add_proof))
            Start.pass(300)
            // The dashboard also started its own screens: the chooser is the one to answer.
            val chooser = generateSequence { org.robolectric.Shadows.shadowOf(dashboard).nextStartedActivityForResult }.first { it.intent.action == android.content.Intent.ACTION_CHOOSER }
            org.robolectric.Shadows.shadowOf(dashboard).receiveResult(chooser.intent, Activity.RESULT_OK,
                android.content.Intent().setData(android.net.Uri.parse("content://${com.ixvator.hrms.profile.ProfileJobsTest.PickedFiles.AUTHORITY}/rent.pdf")))
        }
        // The network drops while it uploads: the upload fails.
        val uploads = { server.log().count { it.startsWith("POST /api/v2/upload_file_at_path 200") } }
        val before = uploads()
        val failed = java.util.concurrent.atomic.AtomicInteger()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { work -> Thread { failed.incrementAndGet(); Thread.currentThread().interrupt(); work.run() }.start() } }
        try { pick(); check(Start.waitUntil { failed.get() > 0 }) } finally { RxJavaPlugins.setIoSchedulerHandler(null) }
        Start.pass(1000)
        assertEquals(before, uploads())
        // Submit finds that document missing: its row offers its button again, not the name of a file the server never got.
        Start.click(dialog()!!.findViewById(R.id.btn_submit))
        Start.pass(300)
        assertEquals("", fileOf(1))
        // Picked again, the file reaches the server into that row.
        pick()
        check(Start.waitUntil { uploads() > before && fileOf(1) == "rent.pdf" }) { server.log().takeLast(6).toString() }
        assertEquals("", fileOf(0))
    }

    @Test
    fun workboxTileOpensTheWholeWorkbox() {
        val dashboard = dashboardOf("meera.nair@acme.example", "Meera@2024")
        dismissPolicies()
        Start.waitUntil { dashboard.findViewById<View>(R.id.rvWorkbox) != null }
        val tiles = dashboard.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWorkbox)
        Start.waitUntil { (tiles.adapter?.itemCount ?: 0) > 1 && tiles.findViewHolderForAdapterPosition(tiles.adapter!!.itemCount - 1) != null }
        Start.click(tiles.findViewHolderForAdapterPosition(tiles.adapter!!.itemCount - 1)!!.itemView)
        val workbox = Start.next(dashboard)
        assertEquals("WorkboxActivity", workbox.javaClass.simpleName)
        Start.waitUntil { Start.texts(workbox).contains(workbox.getString(R.string.my_requests)) }
        assertTrue(Start.texts(workbox).contains(workbox.getString(R.string.my_requests)))
    }

    @Test
    fun policyIsAcknowledgedFromTheStartUpSheet() {
        val dashboard = dashboardOf("meera.nair@acme.example", "Meera@2024")
        Start.waitUntil { Start.texts(dashboard).contains("Code of Conduct") }
        // The sheet opens the policy's file, served from the file host the Remote Config names, at its page.
        check(Start.waitUntil { runCatching { Start.sheetView<View>(R.id.group_button).visibility == View.VISIBLE }.getOrDefault(false) }) { server.log().takeLast(8).toString() }
        assertTrue(server.log().any { it.startsWith("GET /files/attachments/1/policies/1/code-of-conduct.pdf 200") })
        // The policy's name, between its previous and next arrows, heads its page.
        assertTrue(Start.sheetView<View>(R.id.cl_category_selector).bottom <= Start.sheetView<View>(R.id.vpSalaryDetail).top)
        check(Start.waitUntil { runCatching { Start.sheetView<View>(R.id.btn_submit).isEnabled }.getOrDefault(false) }) { "Acknowledge stays disabled" }
        Start.tap(dashboard, dashboard.getString(R.string.acknowlege))
        Start.waitUntil { server.store().all("policy_acks").any { it.get("user_id").asInt == 101 } }
        val ack: JsonObject = server.store().all("policy_acks").first { it.get("user_id").asInt == 101 }
        assertEquals(1, ack.get("POLICY_ID").asInt)
    }

    @Test
    fun npsPromptSendsTheRating() {
        Start.app.getSharedPreferences("nps_rater_key", 0).edit()
            .putLong("nps_launch_counter_key", 10)
            .putLong("nps_first_launch_key", System.currentTimeMillis() - 30L * 24 * 3600 * 1000).commit()
        server.store().insert("policy_acks", JsonObject().apply {
            addProperty("user_id", 102); addProperty("POLICY_ID", 1); addProperty("IS_ACKNOWLEDGED", 1)
        })
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        Start.waitUntil { Start.texts(dashboard).contains("9") }
        assertTrue(Start.texts(dashboard).toString(), Start.texts(dashboard).any { it.startsWith("1 = ") })   // the scale's own ends
        Start.tap(dashboard, "9")
        Start.click(Start.sheetView(R.id.btn_submit))
        Start.waitUntil { server.store().all("nps_logs").any { it.get("user_id").asInt == 102 } }
        assertEquals(9, server.store().all("nps_logs").first { it.get("user_id").asInt == 102 }.get("RATING").asInt)
        // The sheet thanks the user in place of the rating.
        check(Start.waitUntil { Start.sheetView<View>(R.id.tvFeedback).isShown }) { Start.texts(dashboard).toString() }
        assertFalse(Start.sheetView<View>(R.id.rvSmiley).isShown)
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToLogin() {
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        dismissPolicies()
        val token = Start.prefs().getString("token", "")!!
        Start.click(dashboard.findViewById(R.id.iv_profile))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        org.robolectric.Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.nav_logout))
        // The confirmation is drawn before a finger can tap it.
        Start.pass(300)
        Start.tap(dashboard, dashboard.getString(R.string.logout))
        assertEquals("LoginActivity", Start.next(dashboard).javaClass.simpleName)
        assertEquals("", Start.prefs().getString("token", ""))
        assertTrue(server.store().all("sessions").none { it.get("token").asString == token })
    }

    @Test
    fun expiredSessionGoesBackToLogin() {
        // A token the server no longer knows: 401 with forceLogin wipes the session at the start.
        Start.prepareDevice("expired-session-token")
        val next = Start.next(Start.launch())
        assertEquals("LoginActivity", next.javaClass.simpleName)
        assertEquals("", Start.prefs().getString("token", ""))
    }

    @Test
    fun serverAboveTheMinimumVersionForcesTheUpdate() {
        val release = server.store().all("app_versions").first()
        release.addProperty("ver_no", "260")
        release.addProperty("min_version", "255")
        // Arjun has a policy to acknowledge, which the forced update keeps out of sight.
        server.store().remove("policy_acks") { it.get("user_id").asInt == 102 }
        // Over a phone's network the update check can answer while the policies are on their way: the dashboard's
        // first calls go out one after another as it asks them, and what their answers ask next waits until then.
        // The update check's answer comes after the menus', then before them.
        try {
            for (updateFirst in listOf(false, true)) {
                val held = java.util.concurrent.LinkedBlockingQueue<Runnable>()
                val holding = java.util.concurrent.atomic.AtomicBoolean(true)
                Start.prepareDevice(Start.sessionFor("arjun.mehta@acme.example", "Arjun@2024"))
                val splash = Start.launch()
                var next: android.content.Intent? = null
                check(Start.waitUntil { next = org.robolectric.Shadows.shadowOf(splash).nextStartedActivity; next != null })
                RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { work -> if (holding.get()) held.add(work) else Thread(work).start() } }
                val dashboard = Start.open(next!!)
                held.toList().also { held.clear() }.let { if (updateFirst) it.reversed() else it }.forEach { it.run() }
                ShadowLooper.idleMainLooper()
                holding.set(false)
                generateSequence { held.poll() }.forEach { Thread(it).start() }
                Start.pass(2000)
                assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.cl_update).visibility)
                assertEquals(View.GONE, dashboard.findViewById<View>(R.id.nav_view).visibility)
                // The toolbar's + that opens the request forms is gone too.
                assertFalse("updateFirst $updateFirst", Start.reachable(dashboard.findViewById(R.id.btn_add)))
                assertTrue(server.log().any { it.startsWith("GET /apiv2/auth/policy/employee-cat-ack-policies 200") })
                assertTrue(ShadowDialog.getShownDialogs().none { it is com.google.android.material.bottomsheet.BottomSheetDialog && it.isShowing })
            }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
            release.addProperty("ver_no", "251")
            release.addProperty("min_version", "240")
        }
    }

    @Test
    fun newerReleaseStartsTheFlexibleUpdate() {
        val release = server.store().all("app_versions").first()
        release.addProperty("ver_no", "260")
        com.google.android.play.core.appupdate.StoreListing.publish(260, 0, 4_000_000)
        try {
            val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
            // The store's update flow opens; once the update is downloaded the app offers the restart.
            val downloaded = dashboard.getString(R.string.update_downloaded)
            check(Start.waitUntil { Start.texts(dashboard).contains(downloaded) }) { Start.texts(dashboard).toString() }
            assertNotNull(org.robolectric.Shadows.shadowOf(dashboard).lastIntentSenderRequest)
            assertEquals(View.GONE, dashboard.findViewById<View>(R.id.cl_update).visibility)
        } finally {
            release.addProperty("ver_no", "251")
            com.google.android.play.core.appupdate.StoreListing.clear()
        }
    }

    @Test
    fun sessionDroppedMidUseGoesBackToLogin() {
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        dismissPolicies()
        // The server drops the session while the app is in use; the bell list is refused with forceLogin.
        val token = Start.prefs().getString("token", "")!!
        server.store().remove("sessions") { it.get("token").asString == token }
        Start.click(dashboard.findViewById(R.id.ivNotification))
        val list = Start.next(dashboard)
        val ok = list.getString(R.string.ok)
        check(Start.waitUntil { Start.texts(list).contains(ok) }) { Start.texts(list).toString() }
        assertEquals("", Start.prefs().getString("token", ""))
        Start.tap(list, ok)
        assertEquals("LoginActivity", Start.next(list).javaClass.simpleName)
    }

    @Test
    fun backLeavesTheExpiredSessionMessageUp() {
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        dismissPolicies()
        val token = Start.prefs().getString("token", "")!!
        server.store().remove("sessions") { it.get("token").asString == token }
        Start.click(dashboard.findViewById(R.id.ivNotification))
        val list = Start.next(dashboard)
        val ok = list.getString(R.string.ok)
        check(Start.waitUntil { Start.texts(list).contains(ok) }) { Start.texts(list).toString() }
        // Back on the message keeps it up: the session is gone, so its OK (to the login) is the way on.
        ShadowDialog.getShownDialogs().last { it.isShowing }.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(Start.texts(list).toString(), Start.texts(list).contains(ok))
        Start.tap(list, ok)
        assertEquals("LoginActivity", Start.next(list).javaClass.simpleName)
    }

    @Test
    fun lmsTileOpensTheLearningPage() {
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        dismissPolicies()
        val lms = dashboard.getString(R.string.lms)
        assertTrue(Start.texts(dashboard).toString(), lms !in Start.texts(dashboard))   // the clock-in card has no LMS button
        Start.more(dashboard)
        check(Start.waitUntil { Start.texts(dashboard).contains(lms) }) { Start.texts(dashboard).toString() }
        Start.tap(dashboard, lms)
        val page = Start.next(dashboard)
        assertEquals("CommonWebviewActivity", page.javaClass.simpleName)
        val web = page.findViewById<android.webkit.WebView>(R.id.wv_maps)
        // The page takes the screen below the toolbar (Robolectric places no WebView, so its measured height tells).
        assertTrue("the page is ${web.measuredHeight} px of ${web.rootView.height}", web.measuredHeight > web.rootView.height * 3 / 4)
        val url = org.robolectric.Shadows.shadowOf(web).lastLoadedUrl
        assertEquals(server.url() + "/lms/academy", url)
        assertTrue(java.net.URL(url).readText().contains("Acme Academy"))
    }

    @Test
    fun myDocumentDownloadsFromTheFileHost() {
        // Arjun's passport, kept by the server with its file as an upload leaves it.
        val pdf = "%PDF-1.4\nPassport of Arjun Mehta\n"
        server.store().insert("employee_documents", "FID", com.ixvator.stubs.server.Json.obj("EMPLOYEE_ID", 5002, "CID", 1, "CAT_ID", 1,
            "DOCUMENT_NAME", "Passport", "kmOrgFileDocument.FILE_NAME", "Passport", "ORIGINAL_NAME", "passport.pdf",
            "UPLOAD_DOCUMENT", "passport.pdf", "kmOrgFileDocument.FILE_DOCUMENT", "passport.pdf",
            "data", java.util.Base64.getEncoder().encodeToString(pdf.toByteArray())))
        val dashboard = dashboardOf("arjun.mehta@acme.example", "Arjun@2024")
        dismissPolicies()
        Start.more(dashboard)
        check(Start.waitUntil { Start.texts(dashboard).contains("Documents") })
        Start.tap(dashboard, "Documents")
        val documents = Start.next(dashboard)
        check(Start.waitUntil { Start.texts(documents).contains("Address proof letter") }) { Start.texts(documents).toString() }
        // The Documents heading stands above the list of categories.
        assertTrue(documents.findViewById<View>(R.id.tvHeading).bottom <= documents.findViewById<View>(R.id.rv_policies).top)
        Start.tap(documents, "Address proof letter")
        check(Start.waitUntil { Start.texts(documents).contains("Passport") }) { Start.texts(documents).toString() }
        val rows = Start.sheetView<androidx.recyclerview.widget.RecyclerView>(R.id.rv_members)
        assertTrue(Start.sheetView<View>(R.id.tv_heading).bottom <= rows.top)
        Start.click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_download))
        check(Start.waitUntil { Start.texts(documents).contains(documents.getString(R.string.download_complete)) }) { server.log().takeLast(6).toString() }
        val saved = java.io.File(documents.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "passport.pdf")
        assertEquals(pdf, saved.readText())
    }
}
