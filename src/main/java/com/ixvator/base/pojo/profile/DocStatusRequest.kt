/*
 * Carries a document-status request, with optional flags, a popup type, nested field maps and a
 * list of upload items, which Gson maps by the annotated names and Android moves between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the five
 * properties in the same order and the same layout. Each nullable property is stored as a presence
 * int (0 for null, 1 otherwise) followed by its value only when present, and the files list hands
 * each element to DocumentUploadItems' own parceling.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocStatusRequest(
    @SerializedName("shouldEnforce") val shouldEnforce: Boolean? = null,
    @SerializedName("popuptype") val popuptype: Int? = null,
    @SerializedName("fields") val fields: HashMap<String, HashMap<String, Any?>>? = null,
    @SerializedName("files") val files: MutableList<DocumentUploadItems>? = null,
    @SerializedName("cancelable") val cancelable: Boolean? = true
) : Parcelable {
    /**
     * Reads back in the exact order writeToParcel wrote. For example, popuptype = 3 was written as
     * 1 then 3 and reads back as 3, while null was written as a single 0 and reads back as null
     * without consuming a value int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            if (it == 0) null
            else HashMap<String, HashMap<String, Any?>>().apply {
                // The outer entry count comes first, and then each entry holds its key, the inner
                // map size and that many key/value pairs, mirroring the nested forEach in
                // writeToParcel.
                val size = parcel.readInt()
                repeat(size) {
                    val key = parcel.readString()!!
                    val innerSize = parcel.readInt()
                    val innerMap = HashMap<String, Any?>().apply {
                        repeat(innerSize) {
                            val innerKey = parcel.readString()!!
                            // Inner values are untyped, so Parcel.readValue uses this class's
                            // class loader to rebuild whatever type writeValue recorded.
                            val value = parcel.readValue(DocStatusRequest::class.java.classLoader)
                            put(innerKey, value)
                        }
                    }
                    put(key, innerMap)
                }
            }
        },
        parcel.readInt().let {
            // The element count comes first, and then each item is read with
            // DocumentUploadItems.createFromParcel, which must consume exactly what that item's
            // writeToParcel wrote.
            if (it == 0) null else mutableListOf<DocumentUploadItems>().apply {
                repeat(parcel.readInt()) {
                    add(DocumentUploadItems.createFromParcel(parcel))
                }
            }},
        parcel.readInt().let { if (it !=0 ) parcel.readInt() != 0 else null}
    )

    /**
     * Booleans are stored as ints (1 for true, 0 for false) after their presence flag, and maps
     * and lists are prefixed by their sizes, so the reading constructor can tell how many entries
     * to consume.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(shouldEnforce.let { if (it == null) 0 else 1 })
            shouldEnforce?.let {
                writeInt(if (shouldEnforce) 1 else 0)
            }
            writeInt(popuptype.let { if (it == null) 0 else 1 })
            popuptype?.let {
                writeInt(popuptype)
            }
            writeInt(fields.let { if (it == null) 0 else 1 })
            fields?.let {
                writeInt(fields.size)
                fields.forEach { (key, innerMap) ->
                    writeString(key)
                    writeInt(innerMap.size)
                    innerMap.forEach { (innerKey, value) ->
                        writeString(innerKey)
                        writeValue(value)
                    }
                }
            }
            writeInt(files.let { if (it == null) 0 else 1 })
            files?.let {
                writeInt(files.size)
                // The same parcel and flags are passed on, so the items are written inline right
                // after the list size.
                files.forEach { it.writeToParcel(this, flags) }
            }
            writeInt(cancelable.let { if (it == null) 0 else 1 })
            cancelable?.let {
                writeInt(if (cancelable) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocStatusRequest> {
        override fun createFromParcel(parcel: Parcel): DocStatusRequest = DocStatusRequest(parcel)

        override fun newArray(size: Int): Array<DocStatusRequest?> = arrayOfNulls(size)
    }
}
