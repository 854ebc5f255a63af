/*
 * Holds a record whose properties Gson fills from the JSON keys named in each SerializedName, and
 * lets that record travel between Android components as a Parcelable. writeToParcel flattens every
 * property in declaration order, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The two must therefore be edited together: adding, removing
 * or reordering a field in only one of them shifts every later read. Nullable Ints, both lists and
 * the nested Partner carry a leading 0/1 presence flag, while Strings rely on Parcel's own null
 * handling.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a record can be built with any subset of
 * values. As a data class, equals, hashCode and copy cover all properties, both lists included.
 */
data class BenefitsAdsResponse(

        @field:SerializedName("DISPLAY_TEXT")
        val dISPLAYTEXT: String? = null,

        @field:SerializedName("APP_STATUS")
        val aPPSTATUS: Int? = null,

        @field:SerializedName("APP_NAME")
        val aPPNAME: String? = null,

        @field:SerializedName("APP_ICON")
        val aPPICON: String? = null,

        @field:SerializedName("APP_DESCRIPTION")
        val aPPDESCRIPTION: String? = null,

        @field:SerializedName("M_AD_TAGLINE")
        val appNameMobile: String? = null,

        @field:SerializedName("M_AD_BANNER")
        val appBannerMobile: String? = null,

        @field:SerializedName("M_AD_DESCRIPTION")
        val appDescripionMobile: String? = null,

        @field:SerializedName("EMPLOYEE_CONSENT_NEEDED")
        val eMPLOYEECONSENTNEEDED: Int? = null,

        @field:SerializedName("PRODUCT_INFO")
        val pRODUCTINFO: String? = null,

        @field:SerializedName("SUB_CAT_ID")
        val sUBCATID: Int? = null,

        @field:SerializedName("SEQUENCE")
        val sEQUENCE: Int? = null,

        @field:SerializedName("PARTNER_ID")
        val pARTNERID: Int? = null,

        @field:SerializedName("IS_PAYABLE")
        val iSPAYABLE: Int? = null,

        @field:SerializedName("APP_LIVE_STATUS")
        val aPPLIVESTATUS: Int? = null,

        @field:SerializedName("APP_ID")
        val aPPID: Int? = null,

        @field:SerializedName("org_consents")
        val orgConsents: List<OrgConsentsItem?>? = null,

        @field:SerializedName("PAYMNET_TERM")
        val pAYMNETTERM: Int? = null,

        @field:SerializedName("APP_FOR")
        val aPPFOR: Int? = null,

        @field:SerializedName("APP_CATEGORY")
        val aPPCATEGORY: Int? = null,

        @field:SerializedName("SSO_URL")
        val sSOURL: String? = null,

        @field:SerializedName("PRODUCT_PRICE")
        val pRODUCTPRICE: Int? = null,

        @field:SerializedName("VISIBILITY")
        val vISIBILITY: Int? = null,

        @field:SerializedName("SHORT_DESCRIPTION")
        val sHORTDESCRIPTION: List<SHORTDESCRIPTIONItem?>? = null,

        @field:SerializedName("partner")
        val partner: Partner? = null,

        @field:SerializedName("PRICING_TYPE")
        val pRICINGTYPE: Int? = null,

        @field:SerializedName("PRICE_MATRIX")
        val pRICEMATRIX: Int? = null,

        @field:SerializedName("APP_TYPE")
        val aPPTYPE: Int? = null
) : Parcelable {
        // Nullable values are preceded by a 0/1 presence flag, matching writeToParcel
        private constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<OrgConsentsItem?>().also { list ->
                        val size = parcel.readInt()
                        // Reads exactly size element slots, each being a flag and, when it is 1,
                        // the element's own parceled fields. A list written as [a, null] therefore
                        // comes back as two entries with the second one null.
                        for (i in 0 until size) {
                                list.add(if (parcel.readInt() == 0) null else OrgConsentsItem.CREATOR.createFromParcel(parcel))
                        }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<SHORTDESCRIPTIONItem?>().also { list ->
                        val size = parcel.readInt()
                        // Uses the same element layout as orgConsents: a size followed by one
                        // flagged slot per entry.
                        for (i in 0 until size) {
                                list.add(if (parcel.readInt() == 0) null else SHORTDESCRIPTIONItem.CREATOR.createFromParcel(parcel))
                        }
                },
                if (parcel.readInt() == 0) null else Partner.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        // The flags argument is passed unchanged into each nested writeToParcel. The write order
        // here is the wire format that the private constructor reads.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dISPLAYTEXT)
                // For example, aPPSTATUS = 5 writes 1 then 5, while null writes only 0. On reading
                // a 0, the constructor skips the value read, so the next int goes to the next
                // field.
                aPPSTATUS?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                // Strings go out with no presence flag because writeString and readString carry
                // null themselves.
                parcel.writeString(aPPNAME)
                parcel.writeString(aPPICON)
                parcel.writeString(aPPDESCRIPTION)
                parcel.writeString(appNameMobile)
                parcel.writeString(appBannerMobile)
                parcel.writeString(appDescripionMobile)
                eMPLOYEECONSENTNEEDED?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                parcel.writeString(pRODUCTINFO)
                sUBCATID?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                sEQUENCE?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                pARTNERID?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                iSPAYABLE?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                aPPLIVESTATUS?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                aPPID?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                // A null list writes a single 0, while an empty list writes 1 and then a size of
                // 0. Null and empty therefore survive the round trip as distinct values.
                if (orgConsents == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(orgConsents!!.size)
                        orgConsents!!.forEach {
                                // A null element gets a 0 placeholder instead of being dropped,
                                // which keeps the positions consistent with the size written
                                // above.
                                if (it == null) {
                                        parcel.writeInt(0)
                                } else {
                                        parcel.writeInt(1)
                                        it.writeToParcel(parcel, flags)
                                }
                        }
                }
                pAYMNETTERM?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                aPPFOR?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                aPPCATEGORY?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                parcel.writeString(sSOURL)
                pRODUCTPRICE?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                vISIBILITY?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                // This list uses the same layout as orgConsents. It must stay after the three
                // flagged Ints, the SSO string and the two further Ints written above it, to match
                // the reader.
                if (sHORTDESCRIPTION == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(sHORTDESCRIPTION!!.size)
                        sHORTDESCRIPTION!!.forEach {
                                if (it == null) {
                                        parcel.writeInt(0)
                                } else {
                                        parcel.writeInt(1)
                                        it.writeToParcel(parcel, flags)
                                }
                        }
                }
                // Partner is flagged like the lists. On a 1, the reader hands the parcel to
                // Partner.CREATOR, which has to consume exactly what Partner.writeToParcel writes
                // here.
                if (partner == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        partner.writeToParcel(parcel, flags)
                }
                pRICINGTYPE?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                pRICEMATRIX?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                // This is the last value written. Any field appended after it needs a matching
                // read appended at the end of the constructor's argument list.
                aPPTYPE?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
        }

        // Returns 0, declaring no file descriptors among the parceled contents.
        override fun describeContents(): Int {
                return 0
        }

        // createFromParcel only forwards to the private constructor, which this nested class can
        // reach from inside BenefitsAdsResponse.
        class Creator : Parcelable.Creator<BenefitsAdsResponse> {
                override fun createFromParcel(parcel: Parcel): BenefitsAdsResponse {
                        return BenefitsAdsResponse(parcel)
                }

                /**
                 * Supplies the array Android asks for when unparceling arrays of this type; every
                 * slot starts null.
                 */
                override fun newArray(size: Int): Array<BenefitsAdsResponse?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BenefitsAdsResponse> = Creator()
        }
}
