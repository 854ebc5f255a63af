package com.ixvator.hrms.attendance

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvator.base.Constants
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.geofencing.GeofencingService
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import com.ixvator.stubs.server.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Attendance as an employee does it from the dashboard's clock-in card: punching in, a punch far
 * from the office, a break taken and ended; the year's leave left, holidays and an attended day in the calendar. The places are the test's
 * own: the office of the seed (Pune HQ, 18.5204, 73.8567, radius 200 m) and a place in Mumbai.
 */
@RunWith(StartRunner::class)
@Config(sdk = [35])
class AttendanceJobsTest {

    companion object {
        /** The server runs before the app is created: ZMApplication reads its address at start. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val ARJUN = "arjun.mehta@acme.example"
        const val ARJUN_PASSWORD = "Arjun@2024"
        const val ARJUN_USER = 102
        const val OFFICE_LAT = 18.5205
        const val OFFICE_LNG = 73.8568
        const val MUMBAI_LAT = 19.0760
        const val MUMBAI_LNG = 72.8777
    }

    private val store get() = Start.server.store()

    /** Each test starts Arjun's day unpunched (the server lives as long as the test JVM). */
    @org.junit.Before
    fun freshDay() {
        store.remove("attendance") { it.get("user_id").asString == ARJUN_USER.toString() }
    }

    /** A GPS fix here, now. */
    private fun feed(lat: Double, lng: Double) {
        val locations = Start.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 8f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    private fun network(on: Boolean) {
        val cm = Start.app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Those listening for the network (WorkManager's constraints) hear of the change.
        for (callback in shadowOf(cm).networkCallbacks) {
            if (on) callback.onAvailable(cm.activeNetwork!!) else callback.onLost(cm.activeNetwork!!)
            callback.onCapabilitiesChanged(cm.activeNetwork!!, caps)
        }
    }

    /** Arjun's device with his saved session, at this place. */
    private fun device(lat: Double, lng: Double, online: Boolean = true) {
        Start.policyAcknowledgedBy(ARJUN)
        Start.prepareDevice(Start.sessionFor(ARJUN, ARJUN_PASSWORD))
        Settings.Global.putInt(Start.app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
        Settings.Secure.putString(Start.app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // The clock-in card's address lookup goes to the stand-in server.
        System.setProperty("ixvator.geocoder_url", Start.server.url() + "/reverse")
        network(online)
        feed(lat, lng)
    }

    /** The dashboard with its clock-in card loaded. */
    private fun dashboard(lat: Double, lng: Double): Activity {
        device(lat, lng)
        val dashboard = Start.next(Start.launch())
        check(dashboard.javaClass.simpleName == "DashboardActivity") { "the launcher opened ${dashboard.javaClass.simpleName}" }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        Apply.awaitText(dashboard, "Clock in")
        return dashboard
    }

    /** Taps the card's button and keeps the place coming until [done]. */
    private fun tapAt(screen: Activity, label: String, lat: Double, lng: Double, done: () -> Boolean): Boolean {
        Start.pass(1100)
        Start.tap(screen, label)
        return Start.waitUntil(10_000) { feed(lat, lng); done() }
    }

    private fun button(screen: Activity, id: String) =
        Apply.view<android.view.View>(screen, "widgetClockin").findViewById<android.widget.TextView>(Apply.id(id)).text.toString()

    /** The clock-in card's shown texts as a user reads them: line by line from the top, each line from the left. */
    private fun cardLines(screen: Activity): List<String> {
        val shown = ArrayList<android.widget.TextView>()
        fun walk(v: android.view.View) {
            if (!v.isShown) return
            if (v is android.widget.TextView && v.text.isNotBlank()) shown += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(Apply.view(screen, "widgetClockin"))
        val at = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) } }
        val lines = ArrayList<MutableList<android.widget.TextView>>()
        for (v in shown.sortedBy { at(it)[1] }) {
            // A view that overlaps the line above in height stands on it.
            if (lines.isNotEmpty() && at(v)[1] < lines.last().maxOf { at(it)[1] + it.height }) lines.last() += v else lines += mutableListOf(v)
        }
        return lines.map { line -> line.sortedBy { at(it)[0] }.joinToString(" ") { it.text.toString().trim() } }
    }

    private fun today(): JsonObject? = store.first("attendance") {
        it.get("user_id").asString == ARJUN_USER.toString() && it.get("date").asString == LocalDate.now().toString()
    }

    @Test
    fun punchInAtTheOfficeShowsPunchedInAndIsKept() {
        val screen = dashboard(OFFICE_LAT, OFFICE_LNG)
        assertTrue("the card shows: ${Start.texts(screen)}; server: ${Apply.trace()}",
            tapAt(screen, "Clock in", OFFICE_LAT, OFFICE_LNG) { button(screen, "bt_clock_out") == "Clock out" })
        assertEquals("in", today()!!.get("IN_OUT_STATUS").asString)
        val punch = today()!!.getAsJsonArray("punches")[0].asJsonObject
        assertEquals(OFFICE_LAT, punch.get("LAT").asString.toDouble(), 1e-6)
        // The card reads the time worked on one line with its unit, and each punch time under its label.
        val card = cardLines(screen)
        assertTrue(card.toString(), card.any { Regex("\\d\\d : \\d\\d hrs").matches(it) })
        val inAt = java.time.LocalDateTime.parse(today()!!.get("PUNCH_IN_TIME").asString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        assertEquals(card.toString(), listOf("In time", inAt.format(DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH)), "Out time", "Time"),
            card.dropWhile { it != "In time" }.take(4))
    }

    @Test
    fun punchFarFromTheOfficeIsRefusedWithTheServersMessage() {
        val screen = dashboard(MUMBAI_LAT, MUMBAI_LNG)
        assertTrue("the screen shows: ${Start.texts(screen)}; server: ${Apply.trace()}",
            tapAt(screen, "Clock in", MUMBAI_LAT, MUMBAI_LNG) { Start.texts(screen).any { "not within the permitted location" in it } })
        assertNull(today())
    }

    @Test
    fun breakIsTakenAndEnded() {
        val screen = dashboard(OFFICE_LAT, OFFICE_LNG)
        check(tapAt(screen, "Clock in", OFFICE_LAT, OFFICE_LNG) { button(screen, "btn_break") == "Take break" }) { "no break button: ${Start.texts(screen)}" }
        // Take break reads plainly on its button's fill (a material button tints its shape).
        val take = Apply.view<android.view.View>(screen, "widgetClockin").findViewById<android.widget.TextView>(Apply.id("btn_break"))
        var fill: android.graphics.drawable.Drawable? = take.background
        while (fill !is android.graphics.drawable.ColorDrawable && fill !is com.google.android.material.shape.MaterialShapeDrawable)   // the top layer, a ripple's mask aside
            fill = (fill as? android.graphics.drawable.LayerDrawable)?.let { l -> l.getDrawable((0 until l.numberOfLayers).last { l.getId(it) != android.R.id.mask }) }
                ?: (fill as android.graphics.drawable.DrawableWrapper).drawable
        val colour = (fill as? android.graphics.drawable.ColorDrawable)?.color ?: (fill as com.google.android.material.shape.MaterialShapeDrawable).tintList!!.defaultColor
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(take.currentTextColor, colour) >= 4.5)
        assertTrue(tapAt(screen, "Take break", OFFICE_LAT, OFFICE_LNG) { button(screen, "btn_break") == "End break" })
        val breaks = today()!!.getAsJsonArray("breaks")
        assertEquals(1, breaks.size())
        assertTrue(breaks[0].asJsonObject.get("end").isJsonNull)
        assertTrue(tapAt(screen, "End break", OFFICE_LAT, OFFICE_LNG) { button(screen, "btn_break") == "Take break" })
        assertTrue(!today()!!.getAsJsonArray("breaks")[0].asJsonObject.get("end").isJsonNull)
    }

    @Test
    fun offlinePunchIsKeptAndSentWhenTheNetworkReturns() {
        shadowOf(Start.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        device(OFFICE_LAT, OFFICE_LNG, online = false)
        val screen = Start.next(Start.launch())
        check(screen.javaClass.simpleName == "OfflineActivity") { "the launcher opened ${screen.javaClass.simpleName}" }
        assertTrue(tapAt(screen, "Mark punch", OFFICE_LAT, OFFICE_LNG) { "Punch marked successfully" in Start.texts(screen) })
        assertNull(today())
        network(true)
        assertTrue("server: ${Apply.trace()}", Start.waitUntil(20_000) { today() != null })
        val punch = today()!!.getAsJsonArray("punches")[0].asJsonObject
        assertTrue(punch.get("offline").asBoolean)
        assertEquals("in", today()!!.get("IN_OUT_STATUS").asString)
        // Offline again later: the app sends this punch as the first, and the server takes it as the day's punch out.
        Start.tap(screen, "OK")
        network(false)
        val again = Start.next(Start.launch())
        assertTrue(tapAt(again, "Mark punch", OFFICE_LAT, OFFICE_LNG) { "Punch marked successfully" in Start.texts(again) })
        network(true)
        assertTrue("server: ${Apply.trace()}", Start.waitUntil(20_000) { today()!!.get("IN_OUT_STATUS").asString == "out" })
        assertEquals(listOf("in", "out"), today()!!.getAsJsonArray("punches").map { it.asJsonObject.get("type").asString })
    }

    @Test
    fun punchInReminderComesBeforeTheShiftStarts() {
        val org = store.first("organisations") { it.get("org_id").asInt == 1 }!!
        val start = org.get("shift_start").asString
        org.addProperty("shift_start", LocalTime.now().plusMinutes(10).format(DateTimeFormatter.ofPattern("HH:mm")))
        try {
            ShadowAlarmManager.setAutoSchedule(true)
            shadowOf(Start.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            dashboard(OFFICE_LAT, OFFICE_LNG)
            val notifications = shadowOf(Start.app.getSystemService(NotificationManager::class.java))
            val reminded = { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Punch in reminder" } }
            assertTrue(!reminded())
            // The reminder alarm comes every 15 minutes (of the device's clock); the shift starts within them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
            assertTrue(Start.waitUntil(5_000, reminded))
        } finally {
            org.addProperty("shift_start", start)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun selfiePunchRecognisesTheFaceAndPunchesIn() {
        val photo = java.io.File.createTempFile("arjun", ".png")
        face(0).compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        val arjun = store.first("employees") { it.get("user_id").asInt == ARJUN_USER }!!
        val seeded = arjun.get("user_img")
        arjun.addProperty("user_img", photo.absolutePath)
        try {
            shadowOf(Start.app).grantPermissions(android.Manifest.permission.CAMERA)
            val screen = dashboard(OFFICE_LAT, OFFICE_LNG)
            Start.pass(1100)
            Start.click(Apply.view(screen, "iv_selfie"))
            val detector = Start.next(screen, 15_000)
            val camera = shadowOf(detector)
            var shot: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            check(Start.waitUntil {
                shot = generateSequence { camera.nextStartedActivityForResult }.firstOrNull { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
                shot != null
            }) { "no camera: ${Start.texts(detector)}" }
            // The camera stand-in: the same face, a little to the side.
            camera.receiveResult(shot!!.intent, Activity.RESULT_OK, Intent().putExtra("data", face(6)))
            assertTrue("${Start.texts(detector)}; server: ${Apply.trace()}", Start.waitUntil(15_000) { today() != null; detector.isFinishing })
            val punch = today()!!.getAsJsonArray("punches")[0].asJsonObject
            assertTrue(punch.get("isSelfie").asBoolean)
            assertEquals("in", today()!!.get("IN_OUT_STATUS").asString)
            // The picture follows (the upload worker): the server keeps it against the punch.
            assertTrue("server: ${Apply.trace()}", Start.waitUntil(15_000) {
                store.all("selfies").any { it.get("row_id").asInt == punch.get("id").asInt && it.get("bytes").asInt > 0 }
            })
        } finally {
            arjun.add("user_img", seeded)
        }
    }

    /** A face drawn on a plain background, [dx] pixels to the right. */
    private fun face(dx: Int): Bitmap {
        val b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        c.drawColor(Color.WHITE)
        val p = Paint()
        p.color = Color.rgb(200, 160, 130); c.drawOval(RectF(30f + dx, 20f, 90f + dx, 100f), p)
        p.color = Color.BLACK; c.drawCircle(48f + dx, 50f, 5f, p); c.drawCircle(72f + dx, 50f, 5f, p)
        p.color = Color.RED; c.drawRect(48f + dx, 78f, 72f + dx, 84f, p)
        return b
    }

    @Test
    fun selfieTileInMoreOpensTheFaceScreen() {
        shadowOf(Start.app).grantPermissions(android.Manifest.permission.CAMERA)
        val screen = dashboard(OFFICE_LAT, OFFICE_LNG)
        Start.more(screen)
        Apply.awaitText(screen, "Selfie Attendance")
        Start.tap(screen, "Selfie Attendance")
        assertEquals("DetectorActivity", Start.next(screen).javaClass.simpleName)
    }

    @Test
    fun arrivingAtTheOfficePunchesInByItself() {
        shadowOf(Start.app).grantPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        dashboard(MUMBAI_LAT, MUMBAI_LNG)
        // The user unlocks the phone: the boot receiver brings geofencing up.
        Start.app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT).setPackage(Start.app.packageName))
        var start: Intent? = null
        check(Start.waitUntil {
            start = generateSequence { shadowOf(Start.app).nextStartedService }.firstOrNull { it.component?.className == GeofencingService::class.java.name }
            start != null
        }) { "geofencing was not started" }
        Robolectric.buildService(GeofencingService::class.java, start).create().startCommand(0, 1)
        check(Start.waitUntil { Constants.BAY_AREA_LANDMARKS.isNotEmpty() }) { "no geofences; server: ${Apply.trace()}" }
        // At the office: the crossing is taken when the next fix (half a minute on) confirms it.
        assertTrue("server: ${Apply.trace()}", Start.waitUntil(70_000) { feed(OFFICE_LAT, OFFICE_LNG); today() != null })
        assertEquals("in", today()!!.get("IN_OUT_STATUS").asString)
        // He leaves again. The punch cooldown (a minute) runs on the wall clock, which passes slower than the fixes' clock
        // here: his leaving, confirmed two fixes on, comes within the minute and is refused; it is taken once the minute is over.
        assertTrue("server: ${Apply.trace()}", Start.waitUntil(600_000) { feed(MUMBAI_LAT, MUMBAI_LNG); today()!!.get("IN_OUT_STATUS").asString == "out" })
    }

    @Test
    fun leaveDetailsShowWhatIsLeftOfTheYearsLeave() {
        // An admin gives him Leave Without Pay too, a type the seed keeps out of the total.
        val apart = store.all("leave_types").filter { Json.bool(it, "excluded_from_total_balance") }.map { it.get("id").asInt }
        store.insert("leave_balances", "leave_type_id", Json.obj("user_id", ARJUN_USER, "leave_type_id", apart[0], "year", LocalDate.now().year, "opening", 4, "taken", 0))
        // He has also applied for a day of casual leave.
        val applied = store.insert("leave_requests", Json.obj("user_id", ARJUN_USER.toString(), "leave_type_id", 1, "from_date", "${LocalDate.now()}",
            "to_date", "${LocalDate.now()}", "is_half_day", false, "days", 1, "status", 0))
        val screen = dashboard(OFFICE_LAT, OFFICE_LNG)
        val arjun = { o: JsonObject -> o.get("user_id").asString == ARJUN_USER.toString() && Json.integer(o, "leave_type_id", -1) !in apart }
        val left = store.all("leave_balances").filter { arjun(it) && it.get("year").asInt == LocalDate.now().year }.sumOf { it.get("opening").asDouble - it.get("taken").asDouble } -
            store.all("leave_requests").filter { arjun(it) && it.get("status").asInt <= 1 }.sumOf { it.get("days").asDouble }
        // The home's leave card counts what is left of the types that count towards the total, and so do the Details.
        val card = { Apply.view<android.widget.TextView>(screen, "tvLeaveCountMain").text.toString() }
        check(Start.waitUntil { card() == Constants.formatter.format(left) }) { "card ${card()}; server: ${Apply.trace()}" }
        // Each card's count reads under its own label.
        for ((count, label) in listOf("tvCountMain" to "Present", "tvLeaveCountMain" to "Leave balance")) {
            val v = Apply.view<android.view.View>(screen, count)
            assertTrue(label, Start.find(v.parent as android.view.View, label)!!.bottom <= v.top)
        }
        // The dashboard's leave card opens the leave calendar, whose Details show the balances.
        Apply.click(screen, "crdLeave")
        val calendar = Start.next(screen)
        // Its page reads the same balance as the card.
        val balance = "Leave balance: " + Constants.formatter.format(left)
        check(Start.waitUntil { balance in Start.texts(calendar) }) { "${Start.texts(calendar)}; server: ${Apply.trace()}" }
        Apply.click(calendar, "btn_details")
        val details = Start.next(calendar)
        val total = { Apply.view<android.view.View>(details, "llTotal").findViewById<android.widget.TextView>(Apply.id("tv_count")).text.toString() }
        assertTrue("total ${total()}; server: ${Apply.trace()}", Start.waitUntil { total() == Constants.formatter.format(left) })
        Apply.awaitText(details, "Casual Leave")
        // The total reads under its label "Balance", and so does each figure of an opened row.
        val underLabel = { v: android.view.View -> v.findViewById<android.view.View>(Apply.id("tv_label")).bottom <= v.findViewById<android.view.View>(Apply.id("tv_count")).top }
        assertTrue(underLabel(Apply.view(details, "llTotal")) && Start.find(Apply.view(details, "llTotal"), "Balance") != null)
        // Each leave type's name and balance head its row; its figures show below them once the row is opened.
        val row = Apply.view<android.view.View>(details, "tv_name").parent as android.view.View
        val rows = row.parent as androidx.recyclerview.widget.RecyclerView
        val part = { r: android.view.View, name: String -> r.findViewById<android.view.View>(Apply.id(name)) }
        assertTrue(!part(row, "ll_detail").isShown)
        Start.click(row)
        val opened = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { part(it, "ll_detail").isShown } }
        check(Start.waitUntil { opened() != null }) { Start.texts(details).toString() }
        val open = opened()!!
        assertTrue(part(open, "tv_name").bottom <= part(open, "tv_balance").top && part(open, "tv_balance").bottom <= part(open, "ll_detail").top)
        assertTrue(underLabel(part(open, "llUtilised")))
        store.remove("leave_balances") { it.get("user_id").asString == ARJUN_USER.toString() && it.get("leave_type_id").asInt in apart }
        store.remove("leave_requests") { it === applied }
    }

    @Test
    // The day's details take their dates' style from font resources (legacy graphics report a font's weight as its style).
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun attendedDayOfTheCalendarShowsItsPunchTimes() {
        // The day he attended: today, or on a week off (which has no shift) the month's nearest working day before it.
        val day = LocalDate.now().let { t -> (t.dayOfMonth downTo 1).map { t.withDayOfMonth(it) }.firstOrNull { it.dayOfWeek.value < 6 } ?: t }
        store.insert("attendance", "ID", Json.obj("user_id", ARJUN_USER.toString(), "date", day.toString(), "IN_OUT_STATUS", "out",
            "PUNCH_IN_TIME", "$day 09:47:00", "PUNCH_OUT_TIME", "$day 18:52:00", "worked_ms", 32_700_000, "punches", JsonArray(), "breaks", JsonArray()))
        // A holiday the organisation adds on another working day of the month (before today where there is one).
        val free = (1..day.lengthOfMonth()).map { day.withDayOfMonth(it) }.filter { it != day && it.dayOfWeek.value < 6 && store.all("holidays").none { h -> h.get("date").asString == "$it" } }
        val holidayDay = free.lastOrNull { it < day } ?: free.first()
        val holiday = store.insert("holidays", Json.obj("org_id", 1, "name", "Founders' Day", "date", "$holidayDay", "restricted", false))
        // An approved and a pending casual leave of his on two other working days.
        val (approvedDay, pendingDay) = free.filter { it != holidayDay }.take(2)
        val leaves = listOf(approvedDay to 1, pendingDay to 0).map { (d, status) -> store.insert("leave_requests", Json.obj("user_id", ARJUN_USER.toString(),
            "leave_type_id", 1, "from_date", "$d", "to_date", "$d", "is_half_day", false, "days", 1, "status", status)) }
        val screen = dashboard(OFFICE_LAT, OFFICE_LNG)
        // The dashboard's attendance card opens the own attendance calendar; a tap on the day opens its details.
        Start.click(Apply.view(screen, "crd_attendence"))
        val calendar = Start.next(screen)
        check(Start.waitUntil { Apply.view<com.ixvator.base.utils.CalendarView>(calendar, "cv_attandance").getEvents()?.isNotEmpty() == true }) { Apply.trace().toString() }
        val grid = Apply.view<androidx.recyclerview.widget.RecyclerView>(calendar, "calendar_grid")
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        check(Start.waitUntil { grid.findViewHolderForAdapterPosition(cell) != null })
        Start.click(grid.findViewHolderForAdapterPosition(cell)!!.itemView)
        // in after the organisation's 09:30 shift began: late
        Apply.awaitText(calendar, "Late (in at 09:47)")
        Apply.awaitText(calendar, "18:52")
        Apply.awaitText(calendar, "09:05 hrs")
        Apply.awaitText(calendar, "Shift 09:30:00 AM - 06:30:00 PM")
        // Whose calendar it is shows above the month.
        assertTrue(Apply.view<android.view.View>(calendar, "tvName").bottom <= Apply.view<android.view.View>(calendar, "cv_attandance").top)
        // Each day is filled with its colour in the calendar's legend: the late day, the holiday; the holiday shows its name.
        val at = { d: LocalDate -> grid.findViewHolderForAdapterPosition(d.withDayOfMonth(1).dayOfWeek.value % 7 + d.dayOfMonth - 1)!!.itemView }
        val fill = { d: LocalDate -> (at(d).findViewById<android.widget.TextView>(Apply.id("tvDay")).background?.colorFilter as? android.graphics.BlendModeColorFilter)?.color }
        val legend = { type: String -> Constants.calengerLegends.first { it.type == type }.let { com.ixvator.base.utils.CommonUtils.lighter(Color.parseColor(it.color), it.opacity) } }
        assertEquals(listOf(legend("Late Coming"), legend("Holiday")), listOf(fill(day), fill(holidayDay)))
        // The ⓘ opens the legend: each type's colour shows as a swatch beside its name.
        Start.click(Apply.view(calendar, "calendar_legends"))
        val key = { shadowOf(Start.app).latestPopupWindow?.contentView?.findViewById<androidx.recyclerview.widget.RecyclerView>(Apply.id("rvColorDetail")) }
        check(Start.waitUntil { (key()?.childCount ?: 0) > 0 && key()!!.isLaidOut })
        for (row in (0 until key()!!.childCount).map { key()!!.getChildAt(it) }) {
            val (swatch, name) = listOf("vw_color", "tv_color_detail").map { row.findViewById<android.view.View>(Apply.id(it)) }
            assertTrue(swatch.width > 0 && swatch.height > 0 && swatch.right <= name.left && swatch.top < name.bottom && name.top < swatch.bottom)
        }
        shadowOf(Start.app).latestPopupWindow.dismiss()
        Start.click(at(holidayDay))
        Apply.awaitText(calendar, "Founders' Day")
        // The weekday names head the month's grid; a tapped day's ring lies around its number; the leave mark shows on
        // leave days alone (not on the next month's days that close the grid).
        val header = Apply.view<android.view.View>(calendar, "calendar_header")
        assertTrue(header.height > 0 && header.bottom <= grid.top)
        val number = at(holidayDay).findViewById<android.view.View>(Apply.id("tvDay"))
        val ring = at(holidayDay).findViewById<android.view.View>(Apply.id("tvOverlay"))
        assertTrue(ring.top <= number.top && ring.bottom >= number.bottom && ring.left <= number.left && ring.right >= number.right)
        check(Start.waitUntil { grid.findViewHolderForAdapterPosition(41) != null })
        assertTrue(grid.findViewHolderForAdapterPosition(41)!!.itemView.findViewById<android.view.View>(Apply.id("vw_leave")).visibility != android.view.View.VISIBLE)
        // A leave day names the leave's type in its status's colour; the approved one bears the leave mark.
        fun shown(v: android.view.View, text: String): android.widget.TextView? = (v as? android.widget.TextView)?.takeIf { it.isShown && it.text.toString() == text }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }
        for ((d, colour) in listOf(approvedDay to "#53BA88", pendingDay to "#FFAE09")) {
            Start.click(at(d))
            check(Start.waitUntil { shown(calendar.window.decorView, "Leave - Casual Leave")?.currentTextColor == Color.parseColor(colour) }) { "$d: ${Start.texts(calendar)}" }
        }
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.INVISIBLE), listOf(approvedDay, pendingDay).map { at(it).findViewById<android.view.View>(Apply.id("vw_leave")).visibility })
        // View list shows the month's days as a list in place of the grid; the worked day's bar fills with the time worked.
        Start.click(Apply.view(calendar, "ll_calender_type"))
        val list = Apply.view<androidx.recyclerview.widget.RecyclerView>(calendar, "calendar_vertical")
        assertTrue(list.isShown && !grid.isShown && !header.isShown)
        val bar = { (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<android.widget.ProgressBar>(Apply.id("pbClockin"))?.takeIf { b -> b.isShown } } }
        check(Start.waitUntil { list.scrollToPosition(day.dayOfMonth - 1); bar() != null }) { Start.texts(calendar).toString() }
        assertTrue(!bar()!!.isIndeterminate && bar()!!.progress > 0)
        // The attendance page of the calendar screen scrolls as one: its day is in reach below the summary and insights.
        calendar.startActivity(Intent().setClassName(calendar, "com.ixvator.hrms.activities.more.CalendarActivity").putExtra("type", 0))
        val own = Start.next(calendar)
        val days = Apply.view<androidx.recyclerview.widget.RecyclerView>(own, "calendar_grid")
        check(Start.waitUntil { Apply.view<com.ixvator.base.utils.CalendarView>(own, "cv_attandance").getEvents()?.isNotEmpty() == true && days.findViewHolderForAdapterPosition(cell) != null }) { Apply.trace().toString() }
        Start.click(days.findViewHolderForAdapterPosition(cell)!!.itemView)
        Apply.awaitText(own, "09:47")
        // Its summary counts the month's week offs and holidays (on working days) up to today.
        val month = LocalDate.now().let { t -> (1..t.dayOfMonth).map { t.withDayOfMonth(it) } }
        val holidays = month.count { d -> d.dayOfWeek.value < 6 && store.all("holidays").any { it.get("date").asString == "$d" && !it.get("restricted").asBoolean } }
        val count = { label: String -> Start.texts(own).let { it.getOrNull(it.indexOf(label) + 1) } }
        check(Start.waitUntil { count("Week off") == Constants.formatter.format(month.count { it.dayOfWeek.value > 5 }) && count("Holidays") == Constants.formatter.format(holidays) }) { Start.texts(own).toString() }
        store.remove("holidays") { it === holiday }
        store.remove("leave_requests") { it in leaves }
    }

    @Test
    fun workingHoursChartGivesEachWeekdayItsOwnBar() {
        val screen = dashboard(OFFICE_LAT, OFFICE_LNG)
        screen.startActivity(Intent().setClassName(screen, "com.ixvator.hrms.activities.more.CalendarActivity").putExtra("type", 0))
        val calendar = Start.next(screen)
        val chart = Apply.view<com.github.mikephil.charting.charts.BarChart>(calendar, "working_hourchart")
        check(Start.waitUntil { chart.data != null }) { Start.texts(calendar).toString() }
        // Under each weekday's name stands its bar: the nine-hour shift Monday to Friday, nothing at the weekend.
        val bars = chart.data.dataSets[0].let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) } }
            .associate { chart.xAxis.valueFormatter.getFormattedValue(it.x) to it.y }
        assertEquals(mapOf("Sun" to 0f, "Mon" to 9f, "Tue" to 9f, "Wed" to 9f, "Thu" to 9f, "Fri" to 9f, "Sat" to 0f), bars)
    }

    @Test
    fun calendarListsTheYearsHolidays() {
        val screen = dashboard(OFFICE_LAT, OFFICE_LNG)
        screen.startActivity(Intent().setClassName(screen, "com.ixvator.hrms.activities.more.CalendarActivity").putExtra("type", 2))
        val calendar = Start.next(screen)
        val year = LocalDate.now().year.toString()
        val holidays = store.all("holidays").filter { it.get("date").asString.startsWith(year) }.map { it.get("name").asString }
        assertTrue("the seed has no holidays this year", holidays.isNotEmpty())
        for (name in holidays.take(3)) Apply.awaitText(calendar, name)
        // The kind filter stands above the year's list, and each month's name above its holidays.
        val top = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val months = Apply.view<androidx.recyclerview.widget.RecyclerView>(calendar, "rvHolidays")
        assertTrue(top(Apply.view(calendar, "spHolidayType")) < top(months))
        val first = months.getChildAt(0)
        assertTrue(top(first.findViewById(Apply.id("tv_heading"))) < top(first.findViewById(Apply.id("rv_summary"))))
        // The kind filter: restricted holidays alone.
        val restricted = store.all("holidays").filter { it.get("date").asString.startsWith(year) && it.get("restricted").asBoolean }.map { it.get("name").asString }
        val kinds = Apply.view<android.widget.Spinner>(calendar, "spHolidayType")
        check(Start.waitUntil { kinds.adapter.count > 2 }) { Apply.trace().toString() }
        kinds.setSelection(2)
        check(Start.waitUntil { Start.texts(calendar).let { shown -> shown.containsAll(restricted) && holidays.take(3).none { it in shown } } }) { Start.texts(calendar).toString() }
    }
}
