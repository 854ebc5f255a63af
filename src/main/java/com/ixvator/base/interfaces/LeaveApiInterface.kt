/*
 * Declares the leave, attendance, on-duty, holiday, celebration and dashboard endpoints as a
 * Retrofit service consumed through RxJava. Each method returns an Observable that performs its
 * request on subscription and emits once. JSON results arrive wrapped in BaseResponse, while
 * downloadLeaveReportFile returns the raw HTTP response so that a file body can be read as a
 * stream. Requests take one of three forms: typed request classes serialized by the configured
 * converter, prebuilt RequestBody objects sent as they are, and path, query or query-map
 * parameters. The Kotlin default arguments on several methods apply only to Kotlin callers.
 */
package com.ixvator.base.interfaces

import com.ixvator.base.pojo.ApplyCompoffLeaveRequest
import com.ixvator.base.pojo.ApplyCompoffRequest
import com.ixvator.base.pojo.AttendanceData
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.BirthdaysBaseResponse
import com.ixvator.base.pojo.BreakRequest
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.EmployeesOnLeaveBaseResponse
import com.ixvator.base.pojo.GraceTimeRequest
import com.ixvator.base.pojo.GraceTimeResponse
import com.ixvator.base.pojo.HolidayBaseResponse
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.pojo.MarraigeAniversaryBaseResponse
import com.ixvator.base.pojo.MembersOnLeaveWithinDatesRequest
import com.ixvator.base.pojo.RegularizationBaseResponse
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.ShortLeaveBaseResponse
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.pojo.WorkAniversaryBaseResponse
import com.ixvator.base.pojo.apply.ApplyOverTimeRequest
import com.ixvator.base.pojo.apply.ApplyRestrictedHolidayRequest
import com.ixvator.base.pojo.apply.ApplyShortLeaveRequest
import com.ixvator.base.pojo.apply.GetShiftToDateResponse
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.pojo.calendar.HolidayTypeResponse
import com.ixvator.base.pojo.calendar.LeaveSummaryBaseResponse
import com.ixvator.base.pojo.calendar.LeaveSummaryRequest
import com.ixvator.base.pojo.common.LeaveReportRequest
import com.ixvator.base.pojo.common.MoodsBaseResponse
import com.ixvator.base.pojo.common.MoodsRequest
import com.ixvator.base.pojo.dashboard.DashboardConfigBaseResponse
import com.ixvator.base.pojo.myTeam.UserLeaveSummaryRequest
import com.ixvator.base.pojo.rejoiningRequest.Data
import com.ixvator.base.pojo.rejoiningRequest.GetLeaveRejoiningRequest
import com.ixvator.base.pojo.rejoiningRequest.RejoiningSubmitRequest
import com.ixvator.base.pojo.request.RequestBaseResponse

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface LeaveApiInterface {

    /**
     * The Int goes into the path as decimal text, so id 3 requests /reason-lists/3 and returns the
     * ReasonsResponseItems for that id.
     */
    @GET("/apiv2/auth/hrms/reason-lists/{request}")
    fun getReasons(
        @Path(value = "request") id: Int
    ): Observable<BaseResponse<List<ReasonsResponseItems>>>

    @GET("/apiv2/auth/hrms/get-short-leave-configuration")
    fun getShortLeaveConfig(): Observable<BaseResponse<ShortLeaveBaseResponse>>

    @POST("/apiv2/auth/hrms/apply-compoff")
    fun postCompOff(
        @Body requestPojo: ApplyCompoffRequest
    ): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/apply-short-leave")
    fun postShortLeave(
        @Body requestPojo: ApplyShortLeaveRequest
    ): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/apply-restricted-holiday")
    fun postRestrictedHoliday(
        @Body requestPojo: ApplyRestrictedHolidayRequest
    ): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/apply-overtime?")
    fun postOverTime(@Body request: ApplyOverTimeRequest): Observable<BaseResponse<Any>>

    /**
     * Takes a prebuilt RequestBody that is sent without conversion, so the caller decides its
     * format and content type, as in postWorkFromHome and the on-duty calls below.
     */
    @POST("/apiv2/auth/hrms/apply-attendance-regularization")
    fun postAttendanceRegularize(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/list-attendance-regularization")
    fun getRegularizationList(): Observable<BaseResponse<RegularizationBaseResponse>>

    @POST("/apiv2/auth/hrms/apply-wfh")
    fun postWorkFromHome(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/leave/thismonth")
    fun getMembersOnLeave(): Observable<BaseResponse<EmployeesOnLeaveBaseResponse>>

    /**
     * Filtered form of getMembersOnLeave: the date range travels in the body, and the response
     * type is the same EmployeesOnLeaveBaseResponse.
     */
    @POST("/apiv2/auth/hrms/leave/thismonthwithindates")
    fun getMembersOnLeaveWitihinDates(@Body dates: MembersOnLeaveWithinDatesRequest): Observable<BaseResponse<EmployeesOnLeaveBaseResponse>>

    @GET("/apiv2/auth/hrms/upcomming-marrage-anavarsary")
    fun getMarriageAniversary(): Observable<BaseResponse<MarraigeAniversaryBaseResponse>>

    @POST("/apiv2/auth/hrms/list-approved-requests-for-mobile")
    fun getRequestThisMonth(@Body request: RequestFilterPojo): Observable<BaseResponse<RequestBaseResponse>>

    @GET("/apiv2/auth/hrms/upcomming-work-anniversary")
    fun getWorkAniversary(): Observable<BaseResponse<WorkAniversaryBaseResponse>>

    @GET("/apiv2/auth/hrms/upcomming-employee-DateOfBirth")
    fun getBithDays(): Observable<BaseResponse<BirthdaysBaseResponse>>

    /**
     * Retrofit omits a null query value, so the default call sends only view, and HOLIDAY_DATE
     * appears only when a date string is passed.
     */
    @GET("/apiv2/auth/hrms/employeeholiday")
    fun getUpcomingHolidays(
        @Query("view") viewType: String,
        @Query("HOLIDAY_DATE") holidayDate: String? = null
    ): Observable<BaseResponse<HolidayBaseResponse>>

    @GET("/apiv2/auth/hrms/leave/user_leave_type_balance_summary")
    @JvmSuppressWildcards
    fun getLeaveCount(
        @QueryMap query:
        HashMap<String, Int> = HashMap()
    ): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/today-mood")
    fun getMoods(): Observable<BaseResponse<MoodsBaseResponse>>

    @POST("/apiv2/auth/hrms/add-moods")
    fun updateMoods(@Body request: MoodsRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/startbreak")
    fun takeBreak(@Body request: BreakRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/endbreak")
    fun endBreak(@Body request: BreakRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/dashboard-employee-attendance-data")
    fun getAttendanceSummary(@Body requestPojo: CalenderRequestPojo): Observable<BaseResponse<AttendanceData>>

    @POST("/apiv2/auth//hrms/holiday-type")
    @JvmSuppressWildcards
    fun getHolidayType(@Body request: JSONObject): Observable<BaseResponse<List<HolidayTypeResponse>>>

    /**
     * These five on-duty and WFH submissions share one signature, a prebuilt RequestBody, and
     * differ only by endpoint, so each path receives whatever body format the caller assembles.
     */
    @POST("/apiv2/auth/hrms/applyondutyadmin")
    fun postTeamODRequest(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/apply-wfh-admin")
    fun postTeamWFH(@Body request: RequestBody): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/applyondut_bulk")
    fun postOndutyBulk(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/apply-onduty")
    fun postOnduty(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/applyondutymultiple")
    fun postOnDutyRange(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * GraceTimeRequest is also the body of getCompOffShift, so one request shape serves both the
     * grace balance and the shift-on-date lookup.
     */
    @POST("/apiv2/auth/hrms/employee-grace-balance")
    fun getGraceTime(@Body request: GraceTimeRequest): Observable<BaseResponse<GraceTimeResponse>>

    @POST("/apiv2/auth/hrms/leavesReport/leaveBalanceReports")
    fun getLeaveSummary(@Body request: LeaveSummaryRequest): Observable<BaseResponse<LeaveSummaryBaseResponse>>

    @POST("/apiv2/auth/hrms/leavesReport/downloadmyprofileleaveBalanceReports")
    @Streaming
    fun downloadLeaveReportFile(
        @Body request: LeaveReportRequest
    ): Observable<Response<ResponseBody>>

    @POST("/apiv2/auth/hrms/leave/apply-compoff-leave")
    fun postCompOffLeave(@Body request: ApplyCompoffLeaveRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/get-shift-on-date")
    fun getCompOffShift(@Body request: GraceTimeRequest): Observable<BaseResponse<GetShiftToDateResponse>>

    @POST("/apiv2/auth/hrms/get-employee-calendar-details")
    fun getPresentEmployeeList(@Body request: CalenderRequestPojo): Observable<BaseResponse<TeamAttendanceBaseResponse>>

    @GET("/apiv2/auth/dashboardconfig")
    fun getDashboardConfigs(): Observable<BaseResponse<DashboardConfigBaseResponse>>

    /**
     * The default builds a fresh UserLeaveSummaryRequest using that class's own defaults, so
     * Kotlin callers may call getLeaveType() with no argument.
     */
    @POST("/apiv2/auth/hrms/leave/user_leave_summary")
    fun getLeaveType(@Body params:UserLeaveSummaryRequest = UserLeaveSummaryRequest()): Observable<BaseResponse<List<LeaveResponse>>>

    @POST("/apiv2/auth/hrms/leave/applyleave")
    fun applyLeave(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * Data here is the class from the rejoiningRequest package, and the list arrives as a mutable
     * ArrayList.
     */
    @POST("/apiv2/auth/rejoining/get-leave-requests-by-date-range")
    fun getLeaveRequestByDateRange(@Body request: GetLeaveRejoiningRequest): Observable<BaseResponse<ArrayList<Data>>>

    @POST("/apiv2/auth/rejoining/raise-rejoining-notification")
    fun raiseRejoiningNotification(@Body request: RejoiningSubmitRequest): Observable<BaseResponse<Any>>
}
