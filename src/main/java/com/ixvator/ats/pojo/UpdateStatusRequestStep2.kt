/*
 * Holds the fields of a status-update request as one immutable value that Gson can turn into JSON
 * and that Android can carry in a Parcel. Each property's @SerializedName sets its JSON key, so a
 * property can be renamed without changing the JSON, but editing a key string does change it.
 * Every property is nullable and defaults to null, so callers set only the fields they need, and a
 * default Gson instance leaves null properties out of the JSON.
 */
package com.ixvator.ats.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateStatusRequestStep2(@SerializedName("reviewmessage")
                                    val reviewmessage: String? = null,
                                    @SerializedName("ratingfeild")
                                    val ratingfeild: List<String>? = null,
                                    @SerializedName("STAGE_NAME")
                                    val sTAGENAME: STAGENAME? = null,
                                    @SerializedName("ratingcard")
                                    val ratingcard: List<String>? = null,
                                    @SerializedName("updefor")
                                    val updefor: String? = null,
                                    @SerializedName("rating")
                                    val rating: String? = null,
                                    @SerializedName("url")
                                    val url: String? = null,
                                    @SerializedName("jobid")
                                    val jobid: String? = null,
                                    @SerializedName("STATUS")
                                    val sTATUS: STATUS? = null,
                                    @SerializedName("attachment")
                                    val attachment: String? = null,
                                    @SerializedName("org_id")
                                    val orgId: String? = null,
                                    @SerializedName("interview_id")
                                    val interviewId: String? = null,
                                    @SerializedName("showcard")
                                    val showcard: String? = null,
                                    @SerializedName("STATUS_ID")
                                    val sTATUSID: String? = null,
                                    @SerializedName("candidateid")
                                    val candidateid: String? = null,
                                    @SerializedName("reviewmessa")
                                    val reviewmessa: List<String>? = null,
                                    @SerializedName("STAGE_ID")
                                    val sTAGEID: String? = null,
                                    @SerializedName("remarks")
                                    val remarks: String? = null) : Parcelable
