package com.ixvator.hrms.attendance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.provider.Settings
import com.google.gson.JsonObject
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Attendance as an employee does it from the dashboard's clock-in card: punching in, a punch far
 * from the office, a break taken and ended; and the year's holidays in the calendar. The places are the test's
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
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Those listening for the network (WorkManager's constraints) hear of the change.
        for (callback in shadowOf(cm).networkCallbacks) {
            if (on) callback.onAvailable(cm.activeNetwork!!) else callback.onLost(cm.activeNetwork!!)
            callback.onCapabilitiesChanged(cm.activeNetwork!!, caps)
        }
    }

    /** Arjun's device with his saved session, at this place. */
    private fun device(lat: Double, lng: Double, online: Boolean = true) {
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
        assertTrue(tapAt(screen, "Take break", OFFICE_LAT, OFFICE_LNG) { button(screen, "btn_break") == "End break" })
        val breaks = today()!!.getAsJsonArray("breaks")
        assertEquals(1, breaks.size())
        assertTrue(breaks[0].asJsonObject.get("end").isJsonNull)
        assertTrue(tapAt(screen, "End break", OFFICE_LAT, OFFICE_LNG) { button(screen, "btn_break") == "Take break" })
        assertTrue(!today()!!.getAsJsonArray("breaks")[0].asJsonObject.get("end").isJsonNull)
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
    }
}
