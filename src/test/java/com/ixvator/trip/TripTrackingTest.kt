package com.ixvator.trip

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import androidx.work.WorkManager
import com.ixvator.base.Constants
import com.ixvator.hrms.start.Start
import com.ixvator.trip.activities.TripMapActivity
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A trip tracked by the background service on locations the test feeds: started from the trip
 * map's start button (through the worker and receiver it schedules), recorded point by point, and
 * stopped, for a signed-in user.
 */
@RunWith(com.ixvator.hrms.start.StartRunner::class)
@Config(sdk = [35])
class TripTrackingTest {

    private val store get() = Start.server.store()
    private val app: Context get() = Start.app
    private val locations get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun signIn() {
        val token = Start.sessionFor("arjun.mehta@acme.example", "Arjun@2024")
        Start.prepareDevice(token)
        check(Start.waitUntil { Constants.PROD_BASE_URL.startsWith(Start.server.url()) }) { "the app never applied its Remote Config" }
        System.setProperty("ixvator.speed_test_url", Start.server.url() + "/__down?bytes=10000")
        app.getSharedPreferences("ZMApp", 0).edit().putInt("org_id", 1).putInt("user_id", 102).putInt("user_emp_id", 5002).commit()
        Start.online()
        // Every device has an id (Robolectric's has none).
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // What the manifest's startup provider does on a device.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, androidx.work.Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build())
    }

    /**
     * A GPS fix at this place, ten seconds after the previous one (the device's clock moves on too; the wall
     * clock, which stamps the points to the second, a second).
     */
    private fun feed(lat: Double, lng: Double) {
        Thread.sleep(1000)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        clock += 10_000
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 5f
            speed = 8f
            time = clock
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        Start.pass(1500)
    }

    private var clock = System.currentTimeMillis()

    /** The service as Android starts it from the intent the app sent. */
    private fun startedService(): PositionIntervalService {
        var intent: Intent? = null
        check(Start.waitUntil(10_000) { intent = shadowOf(app as Application).nextStartedService; intent != null }) { "no service was started" }
        assertEquals(PositionIntervalService::class.java.name, intent!!.component!!.className)
        val service = Robolectric.buildService(PositionIntervalService::class.java, intent).create().startCommand(0, 1).get()
        // The screen binds to the running service, as Android hands it the service's binder.
        shadowOf(app as Application).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, PositionIntervalService::class.java), service.onBind(intent!!))
        return service
    }

    @Test
    fun startedTripRecordsTheFedPointsAndStoppedTripHasItsDistance() {
        signIn()
        val map = Start.open(Intent(app, TripMapActivity::class.java))
        Start.click(map.findViewById<View>(R.id.request_location_updates_button))
        val service = startedService()

        feed(12.9716, 77.5946)
        check(Start.waitUntil { store.all("trips").any { it["user_id"].asInt == 102 && it["STATUS"].asInt == 1 } }) { "no trip was started" }
        val trip = store.all("trips").last { it["user_id"].asInt == 102 }
        val id = trip["TRIP_ID"].asInt
        assertTrue(Start.waitUntil { Utils.getTripId(app) == id })

        // The points carry the wall clock's time to the second; the trip moves on after its start second.
        Thread.sleep(1100)
        for (i in 1..4) feed(12.9716 + i * 0.001, 77.5946)

        // stopped a second after the last fix (the server stamps the end to the second), as the map stops it with the file uploaded at the end
        Thread.sleep(1000)
        service.onStartCommand(Intent(app, PositionIntervalService::class.java).setAction(Constants.ACTION_STOP_TRIP)
            .putExtra(PositionIntervalService.FILE_PATH, "1/trip/odometer.jpg"), 0, 2)
        check(Start.waitUntil(15_000) { trip["STATUS"].asInt == 2 }) { "the trip was not stopped" }
        val points = store.all("trip_points").filter { it["trip_id"].asInt == id }
        assertTrue("points: ${points.size}", points.size >= 5)
        // each fix is kept once, though the periodic and the one-time upload both send it
        assertEquals(points.toString(), points.size, points.map { it["CAPTURED_ON_MOBILE"].asString }.toSet().size)
        // Four steps of 0.001 degree of latitude north: about 445 m.
        assertEquals(0.44, trip["DISTANCE"].asDouble, 0.02)
        assertEquals("1/trip/odometer.jpg", trip["END_FILE"].asString)
        assertTrue("the app still holds the trip", Start.waitUntil { Utils.getTripId(app) == -1 })

        // Its replay (no address was found for its start or end) shows its details.
        val replay = Start.open(Intent(app, com.ixvator.trip.activities.PathTestMapsActivity::class.java).putExtra("tripId", id).putExtra("is_processed", 1))
        check(Start.waitUntil { Start.texts(replay).contains("${trip["DISTANCE"].asDouble} km") }) { "the replay shows ${Start.texts(replay)}" }
    }

    /**
     * A trip's replay when its server cannot be reached (nothing answers at its address): online, the
     * alert tells of a server error; offline, of no network.
     */
    @Test
    fun replayThatCannotReachTheServerSaysWhy() {
        signIn()
        val base = Constants.PROD_BASE_URL
        // The app's trip client, built once for the process, is built again for the address.
        val client = com.ixvator.trip.utils.MyRetrofit::class.java.getDeclaredField("apiInterface").apply { isAccessible = true }
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        val alert = {
            val before = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            Start.open(Intent(app, com.ixvator.trip.activities.PathTestMapsActivity::class.java).putExtra("tripId", 1).putExtra("is_processed", 1))
            check(Start.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }) { "no alert" }
            Start.pass(1500)
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString()
        }
        try {
            Constants.PROD_BASE_URL = "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort } + "/"
            client.set(null, null)
            assertEquals(app.getString(R.string.server_error), alert())
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
            assertEquals(app.getString(R.string.no_network), alert())
        } finally {
            Constants.PROD_BASE_URL = base
            client.set(null, null)
            Start.online()
        }
    }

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

    @Test
    fun replayShowsTheTripAndItsRoute() {
        signIn()
        // A trip of Arjun's recorded earlier: started, two points, stopped 1 km north.
        val started = post("/apiv2/trip/tripStart", Constants.TOKEN, """{"user_lat":"12.9000","user_lng":"77.6000","user_location":"Office"}""")
        val id = Regex("\"trip_id\"\\s*:\\s*(\\d+)").find(started)!!.groupValues[1].toInt()
        val at = { s: Long -> java.time.LocalDateTime.now().plusSeconds(s).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) }
        post("/apiv2/trip/multipleLocationUpdate", Constants.TOKEN,
            """[{"trip_id":$id,"lat":12.9030,"lng":77.6000,"dateTime":"${at(10)}"},{"trip_id":$id,"lat":12.9060,"lng":77.6000,"dateTime":"${at(20)}"}]""")
        post("/apiv2/trip/tripStop", Constants.TOKEN, """{"trip_id":"$id","user_lat":"12.9090","user_lng":"77.6000","user_location":"Client site"}""")

        // As the trip history opens it for an ended trip.
        val replay = Start.open(Intent(app, com.ixvator.trip.activities.PathTestMapsActivity::class.java).putExtra("tripId", id).putExtra("is_processed", 1))
        check(Start.waitUntil { Start.texts(replay).any { it.endsWith("Client site") } }) { "the replay shows ${Start.texts(replay)}" }
        assertTrue(Start.texts(replay).any { it.endsWith("Office") })
        assertTrue(Start.texts(replay).contains("1.0 km"))
        assertTrue(Start.waitUntil { Start.server.log().any { it.startsWith("GET /apiv2/tripbasedonidv2") && it.contains(" 200") } })
    }

    /**
     * The older tracker (com.ixvator.tracking), opened as the legacy scheduled-trips list opens it,
     * with the address of its socket: the trip it holds is followed and each fed fix is streamed to
     * the socket, which keeps it as a point of the trip.
     */
    @Test
    fun olderTrackerStreamsTheFedPointsOfItsTrip() {
        signIn()
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val socket = com.ixvator.stubs.server.TrackerSocketServer.start(Start.server)
        // The tracker opened this trip on its first fix (its start goes to its own fixed host) and keeps its id.
        val started = post("/apiv2/trip/tripStart", Constants.TOKEN, """{"user_lat":"12.9000","user_lng":"77.6000","user_location":"Office"}""")
        val id = Regex("\"trip_id\"\\s*:\\s*(\\d+)").find(started)!!.groupValues[1].toInt()
        com.ixvator.tracking.utils.Utils.setTripId(app, id)
        val intent = Intent(app, com.ixvator.tracking.activities.MainActivity::class.java).putExtra("param4", "Trip")
            .putExtra("param2", "https://employee.prod.example/googlemap?token=${Constants.TOKEN}")
            .putExtra("token", Constants.TOKEN).putExtra("buildType", 0).putExtra("param5", socket.url())
        val screen = Robolectric.buildActivity(com.ixvator.tracking.activities.MainActivity::class.java, intent).create()
        // The screen binds to the service as Android hands it the service's binder.
        val tracker = com.ixvator.tracking.services.LocationUpdatesService::class.java
        val service = Robolectric.buildService(tracker).create().get()
        shadowOf(app as Application).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, tracker), service.onBind(Intent(app, tracker)))
        screen.start().postCreate(null).resume().visible()
        try {
            check(Start.waitUntil { service.isRequestingLocation }) { "the tracker never asked for locations" }
            for (i in 1..3) feed(12.9000 + i * 0.001, 77.6000)
            val points = { store.all("trip_points").filter { it["trip_id"].asInt == id } }
            assertTrue("points: ${points()}", Start.waitUntil { points().size == 4 })
            assertEquals(12.903, points().last()["lat"].asDouble, 1e-6)
        } finally {
            // Tracking stops (as from its notification): WorkManager keeps this test's app for the next tests.
            service.removeLocationUpdates()
            socket.stop()
            post("/apiv2/trip/tripStop", Constants.TOKEN, """{"trip_id":"$id","user_lat":"12.9030","user_lng":"77.6000","user_location":"Client site"}""")
        }
    }
}
