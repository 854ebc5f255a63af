/*
 * Carries one expense form entry with Gson names on each field and makes it Parcelable for passing
 * between Android components. writeToParcel and the Parcel constructor share one fixed order: five
 * strings, the fileds list, checkbox, billNo, expenseId, radio, textField, the two Any limits, the
 * file list, then tripId. Nullable Boolean, Int and list values are preceded by a 0/1 presence
 * flag, and lists by their size, so both sides must change together.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.trip.TripExpenseRequest
import kotlinx.parcelize.parcelableCreator

data class FormDataPojo(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("input")
    val input: String? = null,
    @SerializedName("catList")
    var catList: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("select")
    val select: String? = null,
    @SerializedName("fileds")
    val fileds: MutableList<DynamicFormPojo> = arrayListOf(),
    @SerializedName("checkbox")
    val checkbox: Boolean? = null,
    @SerializedName("bill_no")
    var billNo: String? = null,
    @SerializedName("expense_id")
    var expenseId: Int? = null,
    @SerializedName("radio")
    val radio: String? = null,
    @SerializedName("textField")
    val textField: String? = null,
    @SerializedName("LIMIT_AV")
    var lIMIT_AV: Any? = null,
    @SerializedName("MAX_LIMIT")
    var mAX_LIMIT: Any? = null,
    @SerializedName("file")
    var file: MutableList<Base64Files> = arrayListOf(),
    @SerializedName("tripids")
    var tripId: List<TripExpenseRequest?>? = null,
) : Parcelable {
    /**
     * Arguments are evaluated in order, and each read takes the next slot. For checkbox, a flag of
     * 0 gives null; otherwise a second int follows, where nonzero means true, so the pair 1,0
     * gives false. expenseId uses the same flag followed by the int itself.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        arrayListOf<DynamicFormPojo>().apply {
            // readInt runs once to fix the range, so it takes the count written at 162 before any
            // element is read.
            for (i in 0 until parcel.readInt()) {
                add(parcelableCreator<DynamicFormPojo>().createFromParcel(parcel))
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(FormDataPojo::class.java.classLoader),
        parcel.readValue(FormDataPojo::class.java.classLoader),
        arrayListOf<Base64Files>().apply {
            // Same count-then-elements layout as fileds, matching the size written at 183.
            for (i in 0 until parcel.readInt()) {
                add(Base64Files.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else arrayListOf<TripExpenseRequest?>().apply {
            for (i in 0 until parcel.readInt()) {
                // Each element carries its own flag, so null entries keep their place in the list.
                add(
                    if (parcel.readInt() == 0) {
                        null
                    } else TripExpenseRequest.CREATOR.createFromParcel(parcel)
                )
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(input)
        parcel.writeString(catList)
        parcel.writeString(amount)
        parcel.writeString(select)
        parcel.writeInt(fileds.size)
        fileds.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (checkbox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (checkbox == true) 1 else 0)
        }
        parcel.writeString(billNo)
        if (expenseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Elvis default never applies, since the null case took the branch above; it is
            // needed only because expenseId is a var and cannot be smart-cast.
            parcel.writeInt(expenseId ?: 0)
        }
        parcel.writeString(radio)
        parcel.writeString(textField)
        // writeValue tags each value with its type so readValue can rebuild it, and it throws for
        // types Parcel does not support.
        parcel.writeValue(lIMIT_AV)
        parcel.writeValue(mAX_LIMIT)
        parcel.writeInt(file.size)
        file.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (tripId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tripId!!.size)
            tripId!!.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormDataPojo> {
        override fun createFromParcel(parcel: Parcel): FormDataPojo {
            return FormDataPojo(parcel)
        }

        override fun newArray(size: Int): Array<FormDataPojo?> {
            return arrayOfNulls(size)
        }
    }
}
