package com.ixvator.base.pojo.facerecognition

import android.graphics.Bitmap
import android.graphics.RectF
import java.io.Serializable

/**
 * A single recognition result, with its title, distance and optional location.
 */
class Recognition(
    /**
     * Identifier for what has been recognized.
     */
    val id: String?,
    /**
     * Display name for the recognition.
     */
    var title: String?,
    /**
     * Distance of this recognition, shown as a percentage in [toString].
     */
    val distance: Float?,
    /**
     * Optional location within the source image for the location of the recognized object.
     */
    var location: RectF?
) : Serializable {
    private var crop: Bitmap? = null
    var color: Int? = null

    // Any extra object attached to this recognition.
    var extra: Any? = null

    var sid = 0

    fun setLocation1(location: RectF?) {
        this.location = location
    }

    /**
     * Returns a new RectF copied from location, so changing it never moves this result's own
     * location.
     */
    val location1: RectF
        get() = RectF(location)

    fun setCrop(crop: Bitmap?) {
        this.crop = crop
    }

    fun getCrop(): Bitmap? {
        return crop
    }

    override fun toString(): String {
        var resultString = if (id != null) "[$id] " else ""
        resultString += if (title != null) "$title " else ""

        // distance is scaled by 100 for display, so 0.4237 prints as (42.4%).
        resultString += if (distance != null) String.format("(%.1f%%) ", distance * 100.0f) else ""

        resultString += if (location != null) "${location} " else ""

        // Drops the trailing space left by the last part present. With every field null the result
        // is empty.
        return resultString.trim { it <= ' ' }
    }
}
