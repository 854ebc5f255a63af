/*
 * Declares Retrofit endpoints for starting and stopping a trip, uploading batched locations, and
 * fetching trip detail and route history, each returned as an RxJava Observable of a response
 * envelope. Because it extends the base ApiInterface, one Retrofit proxy serves both sets of
 * calls.
 */
package com.ixvator.trip.interfaces

import com.ixvator.base.pojo.trip.LatLngResponse
import com.ixvator.trip.pojo.BaseResponse
import com.ixvator.trip.pojo.EndTripRequest
import com.ixvator.trip.pojo.MapsOsrmResponse
import com.ixvator.trip.pojo.StartTripRequest
import com.ixvator.trip.pojo.StartTripResponse
import com.ixvator.trip.pojo.TripDetailBaseResponse
import com.ixvator.trip.pojo.TripMapLatLngResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface : com.ixvator.base.interfaces.ApiInterface {
    @POST("/apiv2/trip/tripStart")
    fun startTrip(@Body requestPojo: StartTripRequest): Observable<BaseResponse<StartTripResponse>>

    @POST("/apiv2/trip/tripStop")
    fun endTrip(@Body requestPojo: EndTripRequest): Observable<BaseResponse<Any>>

    /**
     * Sends the whole list as a single JSON array body, so a batch of points costs one request.
     */
    @POST("/apiv2/trip/multipleLocationUpdate")
    fun postLocation(@Body requestPojo: List<LatLngResponse>): Observable<BaseResponse<Any>>

    /**
     * Uses the base module's BaseResponse rather than this package's; a null tripId leaves the
     * query parameter out.
     */
    @GET("/apiv2/trip/trip-detail")
    fun getTripDetail(@Query("TRIP_ID") tripId: Int?): Observable<com.ixvator.base.pojo.BaseResponse<TripDetailBaseResponse>>

    @GET("/apiv2/tripbasedonid")
    fun getTripHistory(@Query("tripid") tripId: Int?):Observable<BaseResponse<List<TripMapLatLngResponse>>>

    @GET("/apiv2/tripbasedonidv2")
    fun getTripHistoryV2(@Query("tripid") tripId: Int?):Observable<BaseResponse<MapsOsrmResponse>>
}
