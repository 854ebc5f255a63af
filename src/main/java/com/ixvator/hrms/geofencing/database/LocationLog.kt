/*
 * Defines a Room table row for one captured location sample, holding device, position and
 * upload-tracking columns, and turns a row into either of two upload payloads. Device model and OS
 * default from android.os.Build, and createdAt defaults to the wall-clock time in milliseconds
 * when the object is constructed. The upload columns (uploadStatus, retryCount, lastRetry) are
 * left out of both payloads and are used by the LocationLogDao queries to pick, retry and purge
 * rows, which the uploadStatus and createdAt indices back.
 */
package com.ixvator.hrms.geofencing.database

import android.os.Build
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.ixvator.base.pojo.logs.DeviceDetails
import com.ixvator.base.pojo.logs.LocationRequestItem

/**
 * Location log entry stored locally until it is uploaded
 */
@Entity(
    tableName = "location_logs",
    indices = [Index(value = ["uploadStatus"]), Index(value = ["createdAt"])]
)
/**
 * With autoGenerate, an id of 0 lets Room assign a fresh key on insert. Location values are kept
 * as strings and sent unchanged, so an unset speed goes out as "0.0" and an unset battery level as
 * "0%".
 */
data class LocationLog(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    
    // Device Details
    var deviceModel: String = Build.MANUFACTURER + "_" + Build.MODEL,
    var deviceOS: String = Build.VERSION.SDK_INT.toString(),
    
    // Location Details
    var gpsStatus: String = "enabled",
    var latitude: String = "",
    var longitude: String = "",
    var accuracy: String = "",
    var timestamp: String = "",
    var speed: String = "0.0",
    var batteryLevel: String = "0%",
    var currentInside: Boolean = false,
    var errorMessage: String? = null,
    
    // Upload Management
    var uploadStatus: String = "pending",
    var retryCount: Int = 0,
    var createdAt: Long = System.currentTimeMillis(),
    var lastRetry: Long = 0
) {
    /**
     * Convert to a JSON-style map for API upload
     */
    fun toJsonMap(): Map<String, Any?> {
        // Keys differ from the field names (latitude becomes "lat", speed becomes "velocity",
        // timestamp becomes "captured_on"), while batteryLevel and currentInside keep their
        // camelCase names; remarks may be null, hence the Any? value type.
        return mapOf(
            "device_details" to mapOf(
                "model" to deviceModel,
                "os" to deviceOS
            ),
            "gps_status" to gpsStatus,
            "lat" to latitude,
            "lng" to longitude,
            "accuracy" to accuracy,
            "captured_on" to timestamp,
            "velocity" to speed,
            "batteryLevel" to batteryLevel,
            "currentInside" to currentInside,
            "remarks" to errorMessage
        )
    }

    /**
     * Convert to a LocationRequestItem for API upload
     */
    fun toLocationUploadRequest(): LocationRequestItem {
        // Carries the same values as toJsonMap except currentInside, which this request type is
        // not given.
        return LocationRequestItem(
            lng = longitude,
            gpsStatus = gpsStatus,
            accuracy = accuracy,
            deviceDetails = DeviceDetails(
                model = deviceModel,
                os = deviceOS
            ),
            batteryLevel = batteryLevel,
            capturedOn = timestamp,
            lat = latitude,
            velocity = speed,
            remarks = errorMessage
        )
    }
}
