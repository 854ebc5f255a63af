package com.ixvator.base.pojo.myTeam

import com.google.gson.annotations.SerializedName

//Params
data class AllCompanyEmployeesRequest(
    @SerializedName("freshrequest")
    val freshRequest: Int? = null,
    @SerializedName("getLandline")
    val getLandLine: Int? = null,
    @SerializedName("getMobilePhone")
    val getMobilePhone: Int? = null,
    @SerializedName("getRMdetails")
    val getRmDetails: Int? = null,
    @SerializedName("missingData")
    val missingData: String? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("per_page")
    val perPage: Int? = null,
    @SerializedName("search")
    val search: String? = null,
    @SerializedName("sortBy")
    val sortBy: String? = null,
    @SerializedName("totalcount")
    val totalCount: Int? = null,
    @SerializedName("entity")
    var entity: List<Int>? = null,
    @SerializedName("dept")
    var department: List<Int>? = null,
    @SerializedName("loc")
    var location: List<Int>? = null,
    @SerializedName("business_unit")
    var branch: List<Int>? = null
)
