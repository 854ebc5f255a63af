/*
 * Declares the Retrofit endpoints for travel-desk work: listing and raising requests, categories,
 * help, notes, workflow updates, unlinking expenses, the expenses tied to one travel, and a
 * currency list. Each method returns an RxJava Observable of BaseResponse wrapping a typed
 * payload, or Any where the payload is not read into a type. Every path starts with a slash, so
 * Retrofit resolves it against the host root rather than under the base URL's path.
 */
package com.ixvator.base.interfaces

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.traveldesk.AssociatedExpenseBaseResponse
import com.ixvator.base.pojo.traveldesk.RaiseTraveldeskRequest
import com.ixvator.base.pojo.traveldesk.TravelDeskCountryResponse
import com.ixvator.base.pojo.traveldesk.TravelDeskHelpRequest
import com.ixvator.base.pojo.traveldesk.TraveldeskCategoryBaseResponse
import com.ixvator.base.pojo.traveldesk.TraveldeskListBaseResponse
import com.ixvator.base.pojo.traveldesk.TraveldeskListRequest
import com.ixvator.base.pojo.traveldesk.TraveldeskNoteRequest
import com.ixvator.base.pojo.traveldesk.UnlinkTravelRequest
import com.ixvator.base.pojo.traveldesk.UpdateTraveldeskRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface TravelDeskApiInterface {

    /**
     * Listing uses POST, so the TraveldeskListRequest filters travel in the request body rather
     * than as query parameters.
     */
    @POST("/apiv2/auth/hrms/list-all-requests")
    fun getTravelDeskList(@Body request: TraveldeskListRequest): Observable<BaseResponse<TraveldeskListBaseResponse>>

    @POST("/apiv2/auth/hrms/traveldesk/request")
    fun postTravelDeskRequest(@Body request: RaiseTraveldeskRequest): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/traveldesk/category")
    fun getTraveldeskCategory(): Observable<BaseResponse<TraveldeskCategoryBaseResponse>>

    @POST("/apiv2/auth/hrms/traveldesk/request/raise-help")
    fun postHelp(@Body request: TravelDeskHelpRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/traveldesk/request/update-travel-desk-request")
    fun postTraveldeskNote(@Body request: TraveldeskNoteRequest): Observable<BaseResponse<Any>>

    /**
     * This path sits under workflow, not under the traveldesk prefix that the other write calls
     * use.
     */
    @POST("/apiv2/auth/workflow/updaterequest")
    fun updateTraveldeskRequest(@Body request: UpdateTraveldeskRequest): Observable<BaseResponse<Any>>

    @PATCH("/apiv2/auth/hrms/traveldesk/request/unlink-expense-travel")
    fun unLinkExpenseFromTravel(@Body request: UnlinkTravelRequest): Observable<BaseResponse<Any>>

    /**
     * The ID goes in the query string, so a travelId of 7 adds ?TRAVEL_ID=7 to the request.
     */
    @GET("/apiv2/auth/hrms/traveldesk/request/expense-travel-list")
    fun getTravelExpenseList(@Query("TRAVEL_ID") travelId: Int): Observable<BaseResponse<AssociatedExpenseBaseResponse>>

    @GET("/apiv2/auth/dropdown/get-all-currency")
    fun getCountryCurrency(): Observable<BaseResponse<TravelDeskCountryResponse>>
}
