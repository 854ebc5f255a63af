/*
 * Wraps the benefit ads list under the "apps" JSON key, and Parcelize generates the Parcel code.
 */
package com.ixvator.base.pojo.more

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitsProductsBaseResponse(
    @field:SerializedName("apps")
    val apps: List<BenefitsAdsResponse?>? = null
) :Parcelable
