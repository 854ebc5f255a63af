package com.ixvator.trip.utils

import android.content.Context
import android.location.Location
import android.util.Log
import com.ixvator.trip.services.TripTrackingContext
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Persists a timestamped audit trail of every critical tracking event to
 * per-trip CSV files at:
 *   [Context.getExternalFilesDir]/TripAuditLogs/ixvator_audit_trip_<tripId>.csv
 *
 * All writes run on a background IO dispatcher — the service lifecycle is never blocked.
 *
 * Usage:
 *   TripAuditLogger.init(context)   // call once before logging
 *   TripAuditLogger.log(tripId, Event.LOCATION_ACCEPTED, location)
 */
internal object TripAuditLogger {

    enum class Event {
        SERVICE_STARTED, SERVICE_RESTARTED, SERVICE_STOPPED,
        WATCHDOG_FIRED,  WORKER_FIRED,
        TRIP_STARTED,    TRIP_ENDED,
        LOCATION_RECEIVED, LOCATION_ACCEPTED, LOCATION_REJECTED,
        TIMER_FALLBACK,
        GPS_TURNED_OFF,  GPS_TURNED_ON,  GPS_SIGNAL_LOST,
        MODE_CHANGED,
        GAP_DIAGNOSED,
        POST_TRANSIT_ENTERED, RECOVERY_ENTERED,
        UPLOAD_TRIGGERED, UPLOAD_SUCCESS, UPLOAD_FAILED,
        // Thread-death diagnostics:
        LOCATION_THREAD_DIED, LOCATION_THREAD_RESTARTED,
        DOZE_MODE_ENTERED,    WAKELOCK_REACQUIRED,
    }

    private const val CSV_HEADER =
        "Timestamp,Event,TripId,Lat,Lng,AccuracyM,SpeedKmh,Mode,Detail\n"

    /**
     * SupervisorJob keeps one failed write from cancelling the scope, so later writes still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * SimpleDateFormat is not thread-safe, so each IO thread gets its own instance.
     */
    private val ts = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()) }

    // Audit files live at Context.getExternalFilesDir(null)/TripAuditLogs/.
    // String.intern() per canonical path gives us a stable monitor per file so
    // appends are serialised without a shared class-wide lock.
    @Volatile private var auditDir: File? = null

    fun init(context: Context) {
        val dir = File(context.getExternalFilesDir(null), "TripAuditLogs")
        dir.mkdirs()
        auditDir = dir
    }

    fun log(
        tripId: Int?,
        event: Event,
        loc: Location? = null,
        detail: String? = null,
    ) {
        // The line is built on the caller's thread, so the timestamp reflects the call. Writes run
        // in separate coroutines, so file order may differ from call order.
        val line = buildLine(tripId, event, loc, detail)
        scope.launch { writeToFile(tripId, line) }
    }

    private fun buildLine(tripId: Int?, event: Event, loc: Location?, detail: String?): String {
        val timestamp = ts.get()!!.format(Date())
        // Locale.US keeps '.' as decimal separator so numbers never add CSV columns
        val lat   = if (loc != null) "%.6f".format(Locale.US, loc.latitude)  else ""
        val lng   = if (loc != null) "%.6f".format(Locale.US, loc.longitude) else ""
        val acc   = if (loc != null) "%.1f".format(Locale.US, loc.accuracy)  else ""
        // Converts m/s to km/h. For example, 10 m/s is written as 36.0.
        val speed = if (loc != null) "%.1f".format(Locale.US, loc.speed * 3.6f) else ""
        val mode  = TripTrackingContext.describe(loc)
        val det   = detail?.replace(",", ";") ?: "" // escape commas in free-text

        return "$timestamp,${event.name},${tripId ?: ""},$lat,$lng,$acc,$speed,$mode,$det\n"
    }

    private fun writeToFile(tripId: Int?, line: String) {
        try {
            val file = auditFile(tripId) ?: run {
                Log.w("TripAuditLogger", "init() not called — skipping write")
                return
            }
            // Lock on the interned canonical path: different trips never contend.
            synchronized(file.canonicalPath.intern()) {
                // The check runs inside the lock, so only one writer adds the header to a missing
                // or empty file.
                val needHeader = !file.exists() || file.length() == 0L
                FileWriter(file, true).use { fw ->
                    if (needHeader) fw.write(CSV_HEADER)
                    fw.write(line)
                }
            }
        } catch (e: Exception) {
            // A failed line is logged and dropped, with no retry.
            Log.e("TripAuditLogger", "Write failed: ${e.message}")
        }
    }

    private fun auditFile(tripId: Int?): File? {
        val dir = auditDir ?: return null
        // All events with a null tripId share one "unknown" file.
        return File(dir, "ixvator_audit_trip_${tripId ?: "unknown"}.csv")
    }

    /** All audit files, newest first. */
    fun getAllFiles(): List<File> {
        // Returns an empty list before init() or when the directory cannot be listed.
        return auditDir
            ?.listFiles { file -> file.name.startsWith("ixvator_audit_trip_") && file.name.endsWith(".csv") }
            ?.sortedByDescending { it.lastModified() }
            ?: emptyList()
    }

    fun getFileForTrip(tripId: Int): File? {
        return auditFile(tripId)
    }

    /** Delete the audit file for [tripId]. */
    fun deleteFileForTrip(tripId: Int) {
        // Deletion is asynchronous, so the file may still exist when this returns.
        scope.launch { auditFile(tripId)?.delete() }
    }

}
