package com.ixvator.hrms.trip

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import android.os.SystemClock
import android.view.View
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Field
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.ixvator.trip.services.PositionIntervalService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * The trip hub from the dashboard's More menu ("Trips"): a trip that was stopped is listed in the
 * history with its distance, and a trip scheduled for a place is listed under the schedules.
 */
@RunWith(StartRunner::class)
@Config(sdk = [35])
class TripHubJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val ARJUN = "arjun.mehta@acme.example"
        const val ARJUN_PASSWORD = "Arjun@2024"
        const val ARJUN_USER = 102
        const val MEERA = "meera.nair@acme.example"
        const val MEERA_PASSWORD = "Meera@2024"
    }

    private val store get() = Start.server.store()

    /** A call to the server as the signed-in app makes it. */
    private fun post(path: String, token: String, body: String): String {
        val c = java.net.URL(Start.server.url() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("token", token)
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /** Arjun's trip hub, opened from the More menu. */
    private fun hub(login: String, token: String): Activity {
        Start.policyAcknowledgedBy(login)
        Start.prepareDevice(token)
        android.provider.Settings.Global.putInt(Start.app.contentResolver, android.provider.Settings.Global.AUTO_TIME_ZONE, 1)
        // Every device has an id (Robolectric's has none).
        android.provider.Settings.Secure.putString(Start.app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val dashboard = Start.next(Start.launch())
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        Start.more(dashboard)
        check(Start.waitUntil(20_000) { "Trips" in Start.texts(dashboard) }) { "More shows ${Start.texts(dashboard)}" }
        Start.tap(dashboard, "Trips")
        val hub = Start.next(dashboard)
        assertEquals("TripSummaryActivity", hub.javaClass.simpleName)
        return hub
    }

    /** A trip the tracking service recorded: started (from [schedule] if given), one point ten seconds on, and (if [stop]) stopped about 670 m north. */
    private fun trip(token: String, stop: Boolean = true, schedule: Int? = null): Int {
        val started = post("/apiv2/trip/tripStart", token, """{${schedule?.let { "\"scheduled_id\":$it," } ?: ""}"user_lat":"18.5204","user_lng":"73.8567","user_location":"Pune HQ"}""")
        val id = Regex("\"trip_id\"\\s*:\\s*(\\d+)").find(started)!!.groupValues[1].toInt()
        post("/apiv2/trip/multipleLocationUpdate", token, """[{"trip_id":$id,"lat":18.5234,"lng":73.8567,"dateTime":"${java.time.LocalDateTime.now().plusSeconds(10).withNano(0).toString().replace('T', ' ')}"}]""")
        if (stop) post("/apiv2/trip/tripStop", token, """{"trip_id":"$id","user_lat":"18.5264","user_lng":"73.8567","user_location":"Client site"}""")
        return id
    }

    @Test
    fun stoppedTripIsListedInTheHistoryWithItsDistance() {
        val token = Start.sessionFor(ARJUN, ARJUN_PASSWORD)
        val id = trip(token)
        val km = store.first("trips") { it.get("TRIP_ID").asInt == id }!!.get("DISTANCE").asDouble

        val screen = hub(ARJUN, token)
        Start.tap(screen, "History")
        Apply.awaitText(screen, "$km km")
        // Its filter opens on the types, with no Search box over them (search is for the traveller list).
        Start.pass(1100)
        Start.tap(screen, "Last 7 days")
        check(Start.waitUntil { Start.texts(screen).containsAll(listOf("All", "Planned", "Unplanned")) }) { "the filter shows ${Start.texts(screen)}" }
        assertFalse(Start.sheetView<View>(Apply.id("etSearch")).isShown)
    }

    @Test
    fun aManagerSchedulesATripForHerReportee() {
        // Three trips of her own planned for today are listed on the overview, and its buttons stay in reach below them.
        val token = Start.sessionFor(MEERA, MEERA_PASSWORD)
        post("/apiv2/trip/createschedule", token, """{"DATE":"${LocalDate.now()}","START_TIME":"18:00","LOCATION_NAME":["Client site, Baner","Client site, Wakad","Client site, Hadapsar"],"REMARKS":"Demos"}""")
        val hub = hub(MEERA, token)
        val planned = Apply.view<androidx.recyclerview.widget.RecyclerView>(hub, "rvTrips")
        check(Start.waitUntil { planned.adapter?.itemCount == 3 }) { "planned: ${planned.adapter?.itemCount}; server: ${Apply.trace()}" }
        check(Start.reachable(Apply.view(hub, "btn_start"))) { "Start trip is out of reach" }
        // Each reload of the overview (her team's, then her own) keeps each tile's unit: hours, km, none for the trip counts.
        val tiles = Apply.view<androidx.recyclerview.widget.RecyclerView>(hub, "rvOverview")
        val units = { (0..3).map { tiles.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<android.widget.TextView>(Apply.id("tvSubcontent"))?.text?.toString() } }
        for (chip in listOf("Team Overview", "My Overview", "Team Overview")) {
            val loads = Start.server.log().count { it.startsWith("GET /apiv2/trip/trip-summary") }
            Start.pass(1100)
            Start.tap(hub, chip)
            check(Start.waitUntil { Start.server.log().count { it.startsWith("GET /apiv2/trip/trip-summary") } > loads }) { "no reload; server: ${Apply.trace()}" }
            Start.pass(1000)
            assertEquals(listOf("hrs", "km", "", ""), units())
        }
        Apply.click(hub, "btn_sceduled")
        val form = Start.next(hub)
        assertEquals("CreateScheduledTripActivity", form.javaClass.simpleName)
        assertFalse(Apply.view<View>(form, "tabs").isShown)
        // One tap on the Date opens its picker; the date then shows below its label, in a field as high as To location.
        val date = Apply.view<com.google.android.material.textfield.TextInputLayout>(form, "ti_date")
        Field.tap(date.editText!!)
        Apply.confirmDatePicker(form)
        assertTrue(Field.labelAboveValue(date))
        assertEquals(Apply.view<View>(form, "et_toLocation").height.toFloat(), date.editText!!.height.toFloat(), 2f)
        Field.tap(Apply.view(form, "sp_employee_2"))
        val names = listView(ShadowDialog.getLatestDialog().window!!.decorView)!!
        check(Start.waitUntil { (0 until names.count).any { names.adapter.getItem(it).toString() == "Arjun" } }) { "the list shows ${Start.texts(form)}" }
        val arjun = (0 until names.count).first { names.adapter.getItem(it).toString() == "Arjun" }
        names.performItemClick(null, arjun, arjun.toLong())
        // The employee picked reads under its label.
        Start.pass(300)
        val employee = Apply.view<View>(form, "fl_employee")
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val label = Start.find(employee, "Employee")!!
        assertTrue(y(label) + label.height <= y(Start.find(employee, "Arjun")!!))
        Apply.view<android.widget.EditText>(form, "et_toLocation").setText("Client site, Aundh")
        Field.tap(Apply.view<com.google.android.material.textfield.TextInputLayout>(form, "tiExpectedTimeToStart").editText!!)
        Apply.confirmTimePicker(form, 10, 30)
        Apply.click(form, "btn_submit")
        Apply.awaitText(form, "Trip scheduled")
        val made = store.first("trip_schedules") { it.get("LOCATION_NAME").asString == "Client site, Aundh" }
        assertEquals(ARJUN_USER, made!!.get("user_id").asInt)
        assertEquals(LocalDate.now().toString(), made.get("SCHEDULE_DATE").asString)
    }

    @Test
    fun aManagerSeesHerTeamsTripsAndWhoIsOnATrip() {
        val arjun = Start.sessionFor(ARJUN, ARJUN_PASSWORD)
        val ended = trip(arjun)
        val ongoing = trip(arjun, stop = false)
        val hub = hub(MEERA, Start.sessionFor(MEERA, MEERA_PASSWORD))
        Start.tap(hub, "History")
        Start.pass(1500)
        Start.tap(hub, "Team Trips")
        Apply.awaitText(hub, "Arjun Mehta")
        Apply.awaitText(hub, "${store.first("trips") { it.get("TRIP_ID").asInt == ended }!!.get("DISTANCE").asDouble} km")
        // Overview's "Ongoing Trips": the map pins each reportee on a trip at the last point sent.
        Start.tap(hub, "Overview")
        Start.pass(300)
        Start.tap(hub, "Ongoing Trips")
        check(Start.waitUntil { mapView(hub.window.decorView) != null }) { "no map shows" }
        @Suppress("UNCHECKED_CAST")
        val markers = { field(field(mapView(hub.window.decorView)!!, "map"), "markers") as List<com.google.android.gms.maps.model.Marker> }
        assertTrue("markers: ${markers().map { it.title }}", Start.waitUntil { markers().any { it.title == "Arjun Mehta" && it.position.latitude == 18.5234 } })
        post("/apiv2/trip/tripStop", arjun, """{"trip_id":"$ongoing","user_lat":"18.5264","user_lng":"73.8567","user_location":"Client site"}""")
    }

    private fun mapView(v: View): com.google.android.gms.maps.MapView? = v as? com.google.android.gms.maps.MapView
        ?: (v as? android.view.ViewGroup)?.takeIf { it.isShown }?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }

    /** What the map stand-in holds (it draws markers without tiles). */
    private fun field(o: Any, name: String): Any = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    private fun listView(v: View): android.widget.ListView? = v as? android.widget.ListView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listView(g.getChildAt(it)) } }

    /** A schedule of Arjun's for [day] (tomorrow), listed on the hub's Schedule tab. */
    private fun scheduled(day: LocalDate = LocalDate.now().plusDays(1)): Activity {
        val token = Start.sessionFor(ARJUN, ARJUN_PASSWORD)
        post("/apiv2/trip/createschedule", token, """{"DATE":"$day","START_TIME":"10:30","LOCATION_NAME":["Client site, Baner"],"REMARKS":"Demo for the buyer"}""")
        val screen = hub(ARJUN, token)
        Start.tap(screen, "Schedule")
        Apply.awaitText(screen, "Client site, Baner")
        return screen
    }

    @Test
    fun scheduledTripOpensWithItsPlaceAndRemarks() {
        val screen = scheduled()
        // A plan of his for today that he went on and ended is not listed under Pending.
        val token = com.ixvator.base.Constants.TOKEN
        post("/apiv2/trip/createschedule", token, """{"DATE":"${LocalDate.now()}","START_TIME":"09:00","LOCATION_NAME":["Client site, Kharadi"],"REMARKS":"Done"}""")
        trip(token, schedule = store.all("trip_schedules").last().get("SCHEDULE_ID").asInt)
        val loads = { Start.server.log().count { it.startsWith("GET /apiv2/trip/schedulelist") } }
        val before = loads()
        Start.tap(screen, "All status")
        Start.pass(500)
        Start.tap(screen, "Pending")
        check(Start.waitUntil { loads() > before }) { Apply.trace().toString() }
        Start.pass(1000)
        Apply.awaitText(screen, "Client site, Baner")
        assertFalse(Start.texts(screen).toString(), "Client site, Kharadi" in Start.texts(screen))
        Start.tap(screen, "Client site, Baner")
        val detail = Start.next(screen)
        assertEquals("TripScheduleDetailActivity", detail.javaClass.simpleName)
        Apply.awaitText(detail, "Demo for the buyer")
    }

    @Test
    fun scheduledTripForTodayStartsFromItsRow() {
        // Arjun allowed the trip's notification and location at all times, and let the app run unrestricted.
        shadowOf(Start.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(Start.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(Start.app.packageName, true)
        val screen = scheduled(LocalDate.now())
        val schedule = store.all("trip_schedules").last { it.get("user_id").asInt == ARJUN_USER }.get("SCHEDULE_ID").asInt
        // Play shows on the rows of today's schedules that were not started.
        val list = Apply.view<androidx.recyclerview.widget.RecyclerView>(screen, "rvScheduledTrips")
        val row = (0 until list.adapter!!.itemCount).first { list.findViewHolderForAdapterPosition(it)?.itemView?.let { v ->
            v.findViewById<View>(Apply.id("ivPlay")).isShown && v.findViewById<android.widget.TextView>(Apply.id("tv_content")).text.toString() == "Client site, Baner" } == true }
        // Play stands beside its own place name, and several rows fit in the list.
        val item = list.findViewHolderForAdapterPosition(row)!!.itemView
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val play = item.findViewById<View>(Apply.id("ivPlay"))
        val place = item.findViewById<View>(Apply.id("tv_content"))
        assertTrue(y(play) < y(place) + place.height && y(place) < y(play) + play.height)
        assertTrue("a row is ${item.height} px high on a screen of ${item.rootView.height}", 5 * item.height < item.rootView.height)
        Apply.tapInRow(list, row, "ivPlay")
        // The organisation asks for the trip's remarks as it starts.
        Start.sheetView<com.google.android.material.textfield.TextInputLayout>(Apply.id("et_remarks")).editText!!.setText("Demo at the client")
        Start.tap(screen, "Submit")
        val map = Start.next(screen)
        assertEquals("TripMapActivity", map.javaClass.simpleName)
        startTracking(map)
        val started = { store.first("trips") { it.get("SCHEDULE_ID")?.takeIf { s -> !s.isJsonNull }?.asInt == schedule } }
        assertTrue("server: ${Apply.trace()}", Start.waitUntil(15_000) { started() != null })
        // He ends the trip (the next tests find no trip of his running).
        post("/apiv2/trip/tripStop", com.ixvator.base.Constants.TOKEN, """{"trip_id":"${started()!!.get("TRIP_ID").asInt}","user_lat":"18.5204","user_lng":"73.8567","user_location":"Client site"}""")
        // Its replay shows the plan it was started from.
        val replay = Start.open(Intent(Start.app, com.ixvator.trip.activities.PathTestMapsActivity::class.java).putExtra("tripId", started()!!.get("TRIP_ID").asInt).putExtra("is_processed", 1))
        check(Start.waitUntil { listOf("Client site, Baner", "Demo for the buyer").all { p -> Start.texts(replay).any { it.contains(p) } } }) {
            "the replay shows ${Start.texts(replay)}" }
        // They stand in the box the replay hides for a trip without a plan, reachable below the map.
        val plan = replay.findViewById<View>(com.ixvator.trip.R.id.rv_schedule_data)
        assertTrue(generateSequence(plan.parent as? View) { it.parent as? View }.any { it.id == com.ixvator.trip.R.id.ll_schedule_details } && Start.reachable(plan))
    }

    /**
     * Taps Start tracking on the trip map. The tracking service, as Android starts it from the app's
     * intent, takes the trip's first fix, and the map binds to it, as Android hands it the service's binder.
     */
    private fun startTracking(map: Activity) {
        Start.click(map.findViewById(com.ixvator.trip.R.id.request_location_updates_button))
        var intent: Intent? = null
        check(Start.waitUntil(10_000) { intent = shadowOf(Start.app).nextStartedService; intent != null }) { "no service was started" }
        val service = Robolectric.buildService(PositionIntervalService::class.java, intent).create().get()
        shadowOf(Start.app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(Start.app, PositionIntervalService::class.java), service.onBind(intent!!))
        service.onStartCommand(intent, 0, 1)
        Thread.sleep(1000)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        shadowOf(Start.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 18.5204; longitude = 73.8567; accuracy = 5f; speed = 8f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    @Test
    fun tripEndedWithItsRemarksStillAsksForTheEndFile() {
        // The organisation asks for remarks and a file as a trip ends.
        val settings = store.first("organisations") { it.get("org_id").asInt == 1 }!!.getAsJsonObject("settings")
        settings.addProperty("trip_end_file_upload", 1)
        var tripId: Int? = null
        try {
            shadowOf(Start.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            shadowOf(Start.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(Start.app.packageName, true)
            val screen = hub(ARJUN, Start.sessionFor(ARJUN, ARJUN_PASSWORD))
            check(Start.waitUntil { screen.findViewById<View>(Apply.id("btn_start"))?.isShown == true }) { "the hub shows ${Start.texts(screen)}" }
            Start.click(screen.findViewById(Apply.id("btn_start")))
            Start.pass(300)
            Start.sheetView<com.google.android.material.textfield.TextInputLayout>(Apply.id("et_remarks")).editText!!.setText("Visit to the client")
            Start.tap(screen, "Submit")
            val map = Start.next(screen)
            // He skips the battery guidance the map shows once, and starts tracking.
            Start.tap(map, "Skip")
            startTracking(map)
            val trip = { store.first("trips") { it.get("user_id").asInt == ARJUN_USER && it.get("STATUS").asInt == 1 } }
            assertTrue("server: ${Apply.trace()}", Start.waitUntil(15_000) { trip() != null && com.ixvator.trip.utils.Utils.getTripId(Start.app) == trip()!!.get("TRIP_ID").asInt })
            tripId = trip()!!.get("TRIP_ID").asInt
            Start.pass(500)
            // He stops tracking and gives his remarks: the trip is kept running until the file is given.
            Start.click(map.findViewById(com.ixvator.trip.R.id.remove_location_updates_button))
            Start.pass(300)
            Start.sheetView<com.google.android.material.textfield.TextInputLayout>(Apply.id("et_remarks")).editText!!.setText("Met the buyer")
            Start.tap(map, "Submit")
            val ended = store.first("trips") { it.get("TRIP_ID").asInt == tripId }!!
            check(Start.waitUntil { ended.get("TRIP_REMARK")?.asString == "Met the buyer" }) { "server: ${Apply.trace()}" }
            assertTrue("the map shows ${Start.texts(map)}", Start.waitUntil { Start.app.getString(com.ixvator.base.R.string.upload_file) in Start.texts(map) })
            assertEquals(1, ended.get("STATUS").asInt)
        } finally {
            settings.addProperty("trip_end_file_upload", 0)
            tripId?.let { id -> if (store.first("trips") { it.get("TRIP_ID").asInt == id }!!.get("STATUS").asInt == 1)
                post("/apiv2/trip/tripStop", com.ixvator.base.Constants.TOKEN, """{"trip_id":"$id","user_lat":"18.5204","user_lng":"73.8567","user_location":"Client site"}""") }
        }
    }

    @Test
    fun deletedScheduleIsRemovedOnTheServer() {
        val screen = scheduled()
        val mine = { store.all("trip_schedules").count { it.get("user_id").asInt == ARJUN_USER } }
        val before = mine()
        val list = Apply.view<androidx.recyclerview.widget.RecyclerView>(screen, "rvScheduledTrips")
        Apply.tapInRow(list, 0, "iv_delete")
        Start.tap(screen, "Yes")
        assertTrue("server: ${Apply.trace()}", Start.waitUntil { mine() == before - 1 })
    }

    @Test
    fun aReporteeWhoseTripHasNoPointYetKeepsNoOneElseOffTheMap() {
        // Kavya's trip has begun but none of its points has come in yet; Arjun's has sent one.
        val kavya = store.insert("trips", "TRIP_ID", com.google.gson.JsonObject().apply {
            addProperty("user_id", 103); addProperty("emp_id", 5003); addProperty("org_id", 1); addProperty("STATUS", 1)
            addProperty("DATE", LocalDate.now().toString())
        }).get("TRIP_ID").asInt
        val arjun = Start.sessionFor(ARJUN, ARJUN_PASSWORD)
        val ongoing = trip(arjun, stop = false)
        try {
            val hub = hub(MEERA, Start.sessionFor(MEERA, MEERA_PASSWORD))
            check(Start.waitUntil { "Ongoing Trips" in Start.texts(hub) }) { "the hub shows ${Start.texts(hub)}" }
            Start.tap(hub, "Ongoing Trips")
            check(Start.waitUntil { mapView(hub.window.decorView) != null }) { "no map shows" }
            @Suppress("UNCHECKED_CAST")
            val markers = { field(field(mapView(hub.window.decorView)!!, "map"), "markers") as List<com.google.android.gms.maps.model.Marker> }
            assertTrue("markers: ${markers().map { it.title }}; server: ${Apply.trace()}", Start.waitUntil { markers().any { it.title == "Arjun Mehta" } })
        } finally {
            store.remove("trips") { it.get("TRIP_ID").asInt == kavya }
            post("/apiv2/trip/tripStop", arjun, """{"trip_id":"$ongoing","user_lat":"18.5264","user_lng":"73.8567","user_location":"Client site"}""")
        }
    }

    @Test
    fun filterClosedWithoutSubmitKeepsTheSubmittedDates() {
        val token = Start.sessionFor(ARJUN, ARJUN_PASSWORD)
        val id = trip(token)
        try {
            val km = store.first("trips") { it.get("TRIP_ID").asInt == id }!!.get("DISTANCE").asDouble
            val screen = hub(ARJUN, token)
            Start.tap(screen, "History")
            Apply.awaitText(screen, "$km km")
            // Last 7 days is submitted; Last month is then picked, but the sheet is closed without Submit.
            for (pick in listOf("Last 7 days", "Last month")) {
                Start.pass(1100)
                Start.tap(screen, "Last 7 days")
                check(Start.waitUntil { "Date" in Start.texts(screen) }) { "the filter shows ${Start.texts(screen)}" }
                Start.tap(screen, "Date")
                check(Start.waitUntil { pick in Start.texts(screen) }) { "the filter shows ${Start.texts(screen)}" }
                Start.tap(screen, pick)
                if (pick == "Last 7 days") Start.tap(screen, "Submit") else Start.click(Start.sheetView(Apply.id("btnClose")))
                Start.pass(500)
            }
            // The list reloaded (its My Trips chip) still shows the submitted dates' trip.
            val loads = { Start.server.log().count { it.startsWith("POST /apiv2/trip/travelHistory ") } }
            val before = loads()
            Start.pass(1100)
            Start.tap(screen, "My Trips")
            check(Start.waitUntil { loads() > before }) { "no reload; server: ${Apply.trace()}" }
            Start.pass(1000)
            Apply.awaitText(screen, "$km km")
        } finally {
            store.remove("trip_points") { com.ixvator.stubs.server.Json.integer(it, "trip_id", -1) == id }
            store.remove("trips") { it.get("TRIP_ID").asInt == id }
        }
    }

    /** Meera's filter of her team's trips, opened on its Traveler list of her reportees. */
    private fun travelers(hub: Activity): androidx.recyclerview.widget.RecyclerView {
        Start.pass(1100)
        Start.tap(hub, "Last 7 days")
        check(Start.waitUntil { "Traveler" in Start.texts(hub) }) { "the filter shows ${Start.texts(hub)}" }
        Start.tap(hub, "Traveler")
        val list = Start.sheetView<androidx.recyclerview.widget.RecyclerView>(Apply.id("rvEntities"))
        check(Start.waitUntil { Start.texts(hub).containsAll(listOf("Arjun Mehta (ACM002)", "Kavya Iyer (ACM003)")) }) { "the filter shows ${Start.texts(hub)}" }
        return list
    }

    @Test
    fun travelerPickedButNotSubmittedIsNotKeptInTheFilter() {
        val hub = hub(MEERA, Start.sessionFor(MEERA, MEERA_PASSWORD))
        Start.tap(hub, "History")
        Start.pass(1500)
        Start.tap(hub, "Team Trips")
        // Arjun is submitted as the traveller.
        travelers(hub)
        Start.tap(hub, "Arjun Mehta (ACM002)")
        Start.pass(300)
        Start.tap(hub, "Submit")
        Start.pass(500)
        // She picks Kavya as well, but closes the sheet without Submit: the filter still holds Arjun alone.
        travelers(hub)
        Start.tap(hub, "Kavya Iyer (ACM003)")
        Start.pass(300)
        Start.click(Start.sheetView(Apply.id("btnClose")))
        Start.pass(500)
        val list = travelers(hub)
        val checked = { name: String -> (Start.find(list, name) as android.widget.CheckBox).isChecked }
        assertTrue(checked("Arjun Mehta (ACM002)"))
        assertFalse(checked("Kavya Iyer (ACM003)"))
    }

    @Test
    fun olderTrackerWithNoTripIsLeftWithBack() {
        // The older tracker (com.ixvator.tracking) opened while no trip is held, on a validated network.
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val cm = Start.app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        com.ixvator.tracking.utils.Utils.setTripId(Start.app, -1)
        val intent = Intent(Start.app, com.ixvator.tracking.activities.MainActivity::class.java).putExtra("param4", "Trip")
            .putExtra("param2", "https://employee.prod.example/googlemap?token=t").putExtra("token", "t").putExtra("buildType", 0)
        val screen = Robolectric.buildActivity(com.ixvator.tracking.activities.MainActivity::class.java, intent).create().get()
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue("back leaves the screen", screen.isFinishing)
    }

    @Test
    fun tripStoppedBeforeAnyFixIsToldWhy() {
        Start.prepareDevice(Start.sessionFor(ARJUN, ARJUN_PASSWORD))
        System.setProperty("ixvator.speed_test_url", Start.server.url() + "/__down?bytes=10000")
        com.ixvator.trip.utils.Utils.setRequestingLocationUpdates(Start.app, false)
        // Every device has an id (Robolectric's has none).
        android.provider.Settings.Secure.putString(Start.app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // No fix was ever taken: the device knows no location.
        val locations = Start.app.getSystemService(LocationManager::class.java)
        locations.allProviders.forEach { shadowOf(locations).setLastKnownLocation(it, null) }
        val codes = mutableListOf<Int>()
        val receiver = object : android.content.BroadcastReceiver() {
            override fun onReceive(c: android.content.Context, i: Intent) { codes += i.getIntExtra(PositionIntervalService.EXTRA_RESPONSE_CODE, 0) }
        }
        val broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Start.app)
        broadcasts.registerReceiver(receiver, android.content.IntentFilter(PositionIntervalService.ACTION_TRIP_STOPPED_BROADCAST))
        val service = Robolectric.buildService(PositionIntervalService::class.java).create().get()
        try {
            // The user stops the trip at once, before the service has any fix.
            service.onStartCommand(Intent(Start.app, PositionIntervalService::class.java).setAction(com.ixvator.base.Constants.ACTION_STOP_TRIP), 0, 1)
            assertTrue("no answer to the stop", Start.waitUntil(15_000) { codes.isNotEmpty() })
            assertEquals(500, codes[0])
        } finally {
            broadcasts.unregisterReceiver(receiver)
        }
    }
}
