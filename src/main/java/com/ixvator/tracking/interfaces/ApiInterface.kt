/*
 * Retrofit endpoints that post trip start and stop request bodies and return RxJava Observables
 * wrapping the server response.
 */
package com.ixvator.tracking.interfaces

import com.ixvator.tracking.pojo.BaseResponse
import com.ixvator.tracking.pojo.EndTripRequest
import com.ixvator.tracking.pojo.StartTripRequest
import com.ixvator.tracking.pojo.StartTripResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterface {

    /**
     * The leading slash makes each path resolve from the root of the base URL's host.
     */
    @POST("/apiv2/trip/tripStart")
    fun startTrip(@Body requestPojo: StartTripRequest): Observable<BaseResponse<StartTripResponse>?>?

    @POST("/apiv2/trip/tripStop")
    fun endTrip(@Body requestPojo: EndTripRequest): Observable<BaseResponse<Any>>?

}
