/*
 * Room entity for one registered face: its id, title, match distance, color, two byte blobs, and a
 * bounding box given by left, top, right and bottom. Private constants fix each column name, so
 * renaming a property does not change the stored schema.
 */
package com.ixvator.hrms.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

private const val ID = "id"

private const val TITLE = "title"

private const val DISTANCE = "distance"

private const val COLOR = "color"

private const val EXTRA = "extra"

private const val CROP = "crop"

private const val LEFT = "left"

private const val TOP = "top"

private const val RIGHT = "right"

private const val BOTTOM = "bottom"

private const val SID = "sid"

/**
 * Kept in ixvator_hrms_selfie_db through FaceRecDatabase, not in AppDatabase. Data class equality
 * compares extra and crop by array reference, not content.
 */
@Entity(tableName = "ixvator_faceregDB")
data class FaceData(
    @ColumnInfo(name = ID)val id: String?,
    @ColumnInfo(name = TITLE)val title: String?,
    @ColumnInfo(name = DISTANCE)val distance: Float?,
    @ColumnInfo(name = COLOR)val color: Int?,
    @ColumnInfo(name = EXTRA)val extra: ByteArray?,
    @ColumnInfo(name = CROP)val crop: ByteArray?,
    @ColumnInfo(name = LEFT)val left: Float,
    @ColumnInfo(name = TOP)val top: Float,
    @ColumnInfo(name = RIGHT)val right: Float,
    @ColumnInfo(name = BOTTOM)val bottom: Float,
){
    /**
     * sId lives outside the constructor, so it is not part of equals, hashCode or copy. A copy()
     * gets sId 0, which Room treats as "generate a new key" on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var sId = 0
}
