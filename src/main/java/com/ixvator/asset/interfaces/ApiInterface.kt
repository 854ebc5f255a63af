/*
 * Declares the asset HTTP endpoints for Retrofit and extends the base API interface, so one
 * generated client carries both sets of calls. Every call returns an RxJava Observable of
 * BaseResponse, whose payload type is that endpoint's result.
 */
package com.ixvator.asset.interfaces

import com.google.gson.JsonObject
import com.ixvator.asset.pojo.AcknowlegeRequest
import com.ixvator.asset.pojo.AssetCategoryTypeItem
import com.ixvator.asset.pojo.AssetListDynamicResponse
import com.ixvator.asset.pojo.AssetListRequest
import com.ixvator.asset.pojo.AssetListResponse
import com.ixvator.base.pojo.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.ixvator.base.interfaces.ApiInterface as BaseApiInterface

interface ApiInterface : BaseApiInterface {

    @POST("/apiv2/assets/assetslist")
    fun getAssetsList(@Body request : AssetListRequest) : Observable<BaseResponse<AssetListDynamicResponse>>

    /**
     * Retrofit leaves out any query parameter whose value is null, so with the defaults only
     * form_id is sent.
     */
    @GET("/apiv2/onbording/getformfield/")
    fun getOnboardingForm(
            @Query("form_id") formId: Int,
            @Query("section_id") sectionId: String? =  null,
            @Query("activeFlag") activeFlag: Int? = null
    ): Observable<BaseResponse<AssetListResponse>>

    @GET("/apiv1/hrms/assets/category/type/{id}")
    fun getCategoryType(@Path("id") id:Int) : Observable<BaseResponse<List<AssetCategoryTypeItem>>>

    /**
     * The body is an untyped JsonObject that the caller builds, and the reply payload is read as
     * Any.
     */
    @POST("/apiv2/assets/saveassestrequest")
    fun postAssetRequest(@Body jsonObject: JsonObject) : Observable<BaseResponse<Any>>

    @POST("/apiv2/assets/assetsAcknowledge")
    fun acknowlegeAsset(@Body request: AcknowlegeRequest) : Observable<BaseResponse<Any>>


}
