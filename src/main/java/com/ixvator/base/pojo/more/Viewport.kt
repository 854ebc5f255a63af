/*
 * Pairs optional southwest and northeast corners into one Parcelable, each corner nested in the
 * same parcel after a 0/1 presence flag. Each corner's own writeToParcel and CREATOR do the inner
 * encoding, so their formats must stay in step with this class.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

data class Viewport(
        val southwest: Southwest? = null,
        val northeast: Northeast? = null
) : Parcelable {
        /**
         * Both checks read the flag first; the second test is written inverted but means the same,
         * a nonzero flag meaning a corner follows.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else Southwest.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Northeast.CREATOR.createFromParcel(parcel) else null
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (southwest == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        southwest.writeToParcel(parcel, flags)
                }
                if (northeast == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        northeast.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Viewport> {
                override fun createFromParcel(parcel: Parcel): Viewport {
                        return Viewport(parcel)
                }

                override fun newArray(size: Int): Array<Viewport?> {
                        return arrayOfNulls(size)
                }
        }
}
