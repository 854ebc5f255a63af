/*
 * Declares Retrofit endpoints for candidates, jobs, interviews and reviews on top of the base
 * service interface, so one proxy built from this type serves both sets of calls. Each method
 * turns its @Body object or @Query arguments into an HTTP request and yields an RxJava Observable
 * of the decoded BaseResponse envelope. The paths start with a slash, so Retrofit resolves them
 * against the host of the base URL and drops any path the base URL has. With Retrofit's RxJava
 * adapter, a request is sent only when its Observable is subscribed.
 */
package com.ixvator.ats.interfaces

import com.ixvator.ats.pojo.CandidateDetailBaseResponse
import com.ixvator.ats.pojo.CandidateDetailRequest
import com.ixvator.ats.pojo.GetRatingScaleRequest
import com.ixvator.ats.pojo.GetReviewCardRequest
import com.ixvator.ats.pojo.InterviewStatusItem
import com.ixvator.ats.pojo.RatingScaleBaseResponse
import com.ixvator.ats.pojo.RescheduleInterviewRequest
import com.ixvator.ats.pojo.ReviewCardItem
import com.ixvator.ats.pojo.UpdateStatusRequestStep1
import com.ixvator.ats.pojo.UpdateStatusRequestStep2
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ats.InterviewListBaseResponse
import com.ixvator.base.pojo.ats.InterviewListRequest
import com.ixvator.base.pojo.ats.JobDetailBaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The parent is named in full because it shares the simple name ApiInterface, and its declarations
 * are inherited unchanged.
 */
interface ApiInterface : com.ixvator.base.interfaces.ApiInterface {

    /**
     * @section Candidate
     */
    @POST("/ats/ats/interview/getCandidateInterviewDetails")
    fun getCandidateDetails(@Body request: CandidateDetailRequest): Observable<BaseResponse<CandidateDetailBaseResponse>>

    /**
     * The reply payload is typed Any, so no model class is bound to its data and callers can rely
     * only on the envelope.
     */
    @POST("/ats/ats/hiring/updateStatusInterview")
    fun updateStatus(@Body param: UpdateStatusRequestStep1): Observable<BaseResponse<Any>>

    /**
     * The interviews of the organisation in which the user sits on the panel, a page at a time;
     * status "pending" or "completed".
     */
    @POST("/ats/ats/interview/getInterviewListHrms")
    fun getInterviewList(@Body request: InterviewListRequest): Observable<BaseResponse<InterviewListBaseResponse>>

    /**@section job */
    @GET("/ats/ats/jobs/jobDetails")
    fun getJobDescription(@Query("jobId") job_id: Int): Observable<BaseResponse<JobDetailBaseResponse>>

    /**@section Interview */

    @GET("/ats/ats/hiring/getHiringWorkflowStatus")
    fun getInterviewStatuses(
        @Query("step_id") stepId: Int?,
        @Query("user_id") userId: Int?
    ): Observable<BaseResponse<List<InterviewStatusItem>>>

    /**
     * This returns the same untyped envelope as updateStatus, but posts the second request type to
     * the jobaction path.
     */
    @POST("/ats/ats/jobs/jobaction")
    fun updateStatus2(@Body param: UpdateStatusRequestStep2): Observable<BaseResponse<Any>>

    /**
     * @section Reviews, Ratings & feedback
     */
    @POST("/ats/ats/api/getreviewcard")
    fun getReviewCardItems(@Body param: GetReviewCardRequest): Observable<BaseResponse<List<ReviewCardItem>>>

    @POST("/ats/ats/jobs/getOrgRatingScaleForMobile")
    fun getRatingType(@Body request: GetRatingScaleRequest): Observable<BaseResponse<RatingScaleBaseResponse>>

    /**
     * Rescheduling posts to the createInterview path.
     */
    @POST("/ats/ats/interview/createInterview")
    fun rescheduleInterview(@Body request: RescheduleInterviewRequest): Observable<BaseResponse<Any>>
}
