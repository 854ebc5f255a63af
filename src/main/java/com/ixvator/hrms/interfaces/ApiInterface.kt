/*
 * Declares the app's HTTP endpoints as a Retrofit service: Retrofit builds the implementation, and
 * each method's annotations set its HTTP method, path and parameters. Every method returns an
 * RxJava Observable that makes its request only when subscribed and emits the reply deserialized
 * into the declared type. Except for downloadFile, every reply is wrapped in BaseResponse, with
 * Any used where the payload has no dedicated type. Paths that begin with a slash replace any path
 * on the base URL, so only its scheme and host apply. The interface holds no state of its own.
 */
package com.ixvator.hrms.interfaces

import com.ixvator.hrms.pojo.AddExpenseDetails
import com.ixvator.hrms.pojo.AddExpenseRequest
import com.ixvator.hrms.pojo.ApplyCompoffRequest
import com.ixvator.hrms.pojo.ApplyOndutyRequestPojo
import com.ixvator.hrms.pojo.ApplyWfhRequestPojo
import com.ixvator.hrms.pojo.AttendanceData
import com.ixvator.hrms.pojo.AttendanceRegularizationRequest
import com.ixvator.hrms.pojo.BaseResponse
import com.ixvator.hrms.pojo.BirthdaysBaseResponse
import com.ixvator.hrms.pojo.BreakRequest
import com.ixvator.hrms.pojo.CalenderRequestPojo
import com.ixvator.hrms.pojo.ClockInRequestModel
import com.ixvator.hrms.pojo.ClockinBaseResponse
import com.ixvator.hrms.pojo.ClockinRequestPojo
import com.ixvator.hrms.pojo.CreateTripRequest
import com.ixvator.hrms.pojo.EmployeeListResponse
import com.ixvator.hrms.pojo.EmployeesOnLeaveBaseResponse
import com.ixvator.hrms.pojo.ExpenseApprovalRequest
import com.ixvator.hrms.pojo.ExpenseBaseResponse
import com.ixvator.hrms.pojo.ExpenseCategoryResponse
import com.ixvator.hrms.pojo.ExpensePolicyResponse
import com.ixvator.hrms.pojo.FormBaseResponse
import com.ixvator.hrms.pojo.HolidayBaseResponse
import com.ixvator.hrms.pojo.LeaveResponse
import com.ixvator.hrms.pojo.LocationListResponse
import com.ixvator.hrms.pojo.LoginDataResponse
import com.ixvator.hrms.pojo.MarraigeAniversaryBaseResponse
import com.ixvator.hrms.pojo.ProfileBaseResponse
import com.ixvator.hrms.pojo.RegularizationBaseResponse
import com.ixvator.hrms.pojo.RequestBaseResponse
import com.ixvator.hrms.pojo.RequestDetailBaseResponse
import com.ixvator.hrms.pojo.RequestFilterPojo
import com.ixvator.hrms.pojo.RequestTypeTriggerResponse
import com.ixvator.hrms.pojo.SalaryBreakupBaseResponse
import com.ixvator.hrms.pojo.SalarySlipBaseResponse
import com.ixvator.hrms.pojo.ScheduledTripResponse
import com.ixvator.hrms.pojo.TeamAttendanceBaseResponse
import com.ixvator.hrms.pojo.TripSummaryResponse
import com.ixvator.hrms.pojo.UpdatePendingRequest
import com.ixvator.hrms.pojo.WorkAniversaryBaseResponse
import com.ixvator.hrms.pojo.common.OrgSettingsBaseResponse
import com.ixvator.hrms.pojo.fcm.UpdateFCMRequest
import com.ixvator.hrms.pojo.feed.CommentResponse
import com.ixvator.hrms.pojo.feed.CommentsRequest
import com.ixvator.hrms.pojo.feed.DeleteCommentRequest
import com.ixvator.hrms.pojo.feed.FeedTypeRequest
import com.ixvator.hrms.pojo.feed.FeedTypeResponse
import com.ixvator.hrms.pojo.feed.LikeCountResponse
import com.ixvator.hrms.pojo.feed.OrgFilterBaseResponse
import com.ixvator.hrms.pojo.feed.OrgFilterRequest
import com.ixvator.hrms.pojo.feed.PostCommentBaseResponse
import com.ixvator.hrms.pojo.feed.SavePollRequestPojo
import com.ixvator.hrms.pojo.profile.DynamicResponse
import com.ixvator.hrms.pojo.tribe.AddGroupBaseResponse
import com.ixvator.hrms.pojo.tribe.AddgroupRequestPojo
import com.ixvator.hrms.pojo.tribe.AllEmployeesRequest
import com.ixvator.hrms.pojo.tribe.TribeDirectRoomBaseResponse
import com.ixvator.hrms.pojo.tribe.TribeFileResponse
import com.ixvator.hrms.pojo.tribe.TribeGroupListBaseResponse
import com.ixvator.hrms.pojo.tribe.TribeGroupMessageBaseResponse
import com.ixvator.hrms.pojo.tribe.TribeParticipantsListBaseResponse
import com.ixvator.hrms.pojos.LoginRequestPojo
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The annotations alone define each request, so renaming a path segment, query key or path
 * placeholder here changes what the server receives.
 */
interface ApiInterface {

    /**
     * userLogin, loginWithOkta and forgotPasswordPost all send the same LoginRequestPojo body type
     * and differ only in endpoint and reply type.
     */
    @POST("/apiv2/login_api")
    fun userLogin(@Body loginRequestModel: LoginRequestPojo): Observable<BaseResponse<LoginDataResponse>>

    @POST("/apiv2/verifyoktamobile")
    fun loginWithOkta(@Body loginRequestModel: LoginRequestPojo): Observable<BaseResponse<LoginDataResponse>>

    /**
     * The type argument is sent as the type query parameter, for example 2 gives ?type=2.
     */
    @GET("/apiv2/auth/logout")
    fun logout(@Query("type") type: Int): Observable<BaseResponse<Any>>

    @POST("/apiv2/forgot-password")
    fun forgotPasswordPost(@Body loginRequestModel: LoginRequestPojo): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/authenticate-token")
    fun authenticateToken(): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/orgdetails")
    fun getOrgSettings(): Observable<BaseResponse<OrgSettingsBaseResponse>>

    @POST("/apiv2/auth/hrms/mobile-clock-in-out")
    fun clockin(@Body request: ClockInRequestModel): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/tribe/group/list")
    fun getAllGroupsList(): Observable<BaseResponse<TribeGroupListBaseResponse>>

    @GET("/apiv2/auth/hrms/tribe/directRoom/list")
    fun getAllPrivateChats(): Observable<BaseResponse<TribeDirectRoomBaseResponse>>

    /**
     * The id fills the {groupId} placeholder, so 42 gives .../channelParticipantsDetails/42;
     * Retrofit URL-encodes path values.
     */
    @GET("/apiv2/auth/hrms/tribe/channelParticipantsDetails/{groupId}")
    fun getAllParticipants(@Path("groupId") id: Int): Observable<BaseResponse<TribeParticipantsListBaseResponse>>

    /**
     * The payload is a plain string-to-string map rather than a dedicated type.
     */
    @GET("/api/expense/employee/getRequestType")
    fun getRequestTypes(): Observable<BaseResponse<HashMap<String, String>>>

    @POST("/api/expense/employee/getMyCatogry")
    fun getDynamicExpenseCategory(@Body requestPojo: AddExpenseDetails): Observable<BaseResponse<ExpenseCategoryResponse>>

    @POST("/api/expense/employee/raiseExpenseRequest")
    fun raiseExpense(@Body requestPojo: AddExpenseRequest): Observable<BaseResponse<Any>>

    @GET("/api/expense/employee/myExpenseDetail/{request_id}")
    fun getExpenseRequestDetail(@Path("request_id") id: Int): Observable<BaseResponse<ExpenseBaseResponse>>

    @GET("/apiv2/auth/hrms/current-year-holiday-list")
    fun getHolidays(): Observable<BaseResponse<HolidayBaseResponse>>

    @POST("/apiv2/auth/hrms/check-clock-in-out-status")
    fun getClockinDetails(@Body request: ClockinRequestPojo): Observable<BaseResponse<ClockinBaseResponse>>

    @GET("/apiv2/auth/hrms/leave/user_leave_type_balance_summary")
    fun getLeaveCount(): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/dashboard-employee-attendance-data")
    fun getAttendanceSummary(@Body requestPojo: CalenderRequestPojo): Observable<BaseResponse<AttendanceData>>

    /**
     * A null reporting value drops reporting_filter from the URL entirely, while 1 adds
     * ?reporting_filter=1; the AllEmployeesRequest goes in the body either way.
     */
    @POST("/apiv2/auth/get-all-employees")
    fun getEmployeeList(@Query(value = "reporting_filter") reporting: Int?,
                        @Body request: AllEmployeesRequest): Observable<BaseResponse<EmployeeListResponse>>

    /**
     * The query string is fixed inside the path, so every call sends the same parameters and the
     * method takes none.
     */
    @POST("/api/forms_api/getform_master_values/?formid=12&only_active=1&checkaccess=1&allvalues=1")
    fun getDynamicParameter(): Observable<BaseResponse<HashMap<Any, List<DynamicResponse>>>>

    /**
     * The MultipartBody is sent as the whole request body with its own content type and boundary,
     * so callers must build every part, files included, before calling.
     */
    @POST("/apiv2/auth/hrms/surveyCreateData2")
    fun createPost(@Body map: MultipartBody): Observable<BaseResponse<Any>>

    @POST("/apiv2/trip/createschedule")
    fun createTrips(@Body request: CreateTripRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/updateFCMToken")
    fun updateFcmToken(@Body request: UpdateFCMRequest): Observable<BaseResponse<Any>>

    /**
     * Both values go out as the EMP_ID and for_date query parameters exactly as passed, so the
     * format of the date string is up to the caller.
     */
    @GET("/apiv2/trip/schedulelist")
    fun getScheduledList(@Query(value = "EMP_ID") empId: String, @Query(value = "for_date") forName: String): Observable<BaseResponse<ScheduledTripResponse>>

    @POST("/apiv2/trip/travelHistory")
    fun getTripList(): Observable<BaseResponse<TripSummaryResponse>>

    /**
     * Each map entry becomes an extra query parameter alongside the JSON body; Retrofit throws if
     * the map holds a null key or value.
     */
    @POST("/apiv2/auth/hrms/feed_data")
    fun getFeeds(@Body request: FeedTypeRequest, @QueryMap query: HashMap<String, String>): Observable<BaseResponse<List<FeedTypeResponse>>>

    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Observable<Response<ResponseBody>>

    @GET("/api/expense/employee/getmypolicies")
    fun getExpensePolicies(): Observable<BaseResponse<List<ExpensePolicyResponse>>>

    @POST("/apiv2/auth/hrms/get-employee-calendar-details")
    fun getPresentEmployeeList(@Body request: CalenderRequestPojo): Observable<BaseResponse<TeamAttendanceBaseResponse>>

    /**
     * getComments and postComment share CommentsRequest, and getLikes below also returns
     * CommentResponse items.
     */
    @POST("/apiv2/auth/hrms/commentlist")
    fun getComments(@Body request: CommentsRequest): Observable<BaseResponse<List<CommentResponse>>>

    /**
     * postLikeResponse, savePollResponse and getLikes reuse SavePollRequestPojo for three
     * different actions, differing only in endpoint and reply type.
     */
    @POST("/apiv2/auth/hrms/savefedlike")
    fun postLikeResponse(@Body request: SavePollRequestPojo): Observable<BaseResponse<LikeCountResponse>>

    /**
     * The payload is a bare Int.
     */
    @POST("/apiv2/auth/hrms/savepollanswer")
    fun savePollResponse(@Body request: SavePollRequestPojo): Observable<BaseResponse<Int>>

    @POST("/apiv2/auth/hrms/likelist")
    fun getLikes(@Body request: SavePollRequestPojo): Observable<BaseResponse<List<CommentResponse>>>

    @POST("/apiv2/auth/hrms/savefeedcomment")
    fun postComment(@Body request: CommentsRequest): Observable<BaseResponse<PostCommentBaseResponse>>

    /**
     * As in getFeeds, the map adds query parameters; here they go onto a GET, with the group id
     * placed in the path.
     */
    @GET("/apiv2/auth/hrms/tribe/messages/{groupId}")
    fun getTribeGroupChats(@Path("groupId") id: Int, @QueryMap query: HashMap<String, String>): Observable<BaseResponse<TribeGroupMessageBaseResponse>>

    /**
     * Same multipart pattern as createPost; the caller assembles the parts, and the reply carries
     * a TribeFileResponse.
     */
    @POST("/apiv2/auth/hrms/tribe/message/file")
    fun uploadTribeFile(@Body map: MultipartBody): Observable<BaseResponse<TribeFileResponse>>

    @POST("/apiv2/auth/hrms/apply-attendance-regularization")
    fun postAttendanceRegularize(@Body requestPojo: AttendanceRegularizationRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/apply-onduty")
    fun postOnduty(@Body requestPojo: ApplyOndutyRequestPojo): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/apply-wfh")
    fun postWorkFromHome(@Body requestPojo: ApplyWfhRequestPojo): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/apply-compoff")
    fun postCompOff(@Body requestPojo: ApplyCompoffRequest): Observable<BaseResponse<Any>>

    /**
     * getOrgFilters and getLocations hit the same URL, but getLocations posts no body, sends only
     * a location query value and reads the reply as LocationListResponse.
     */
    @POST("/apiv1/hrms/reports/org_get_filters")
    fun getOrgFilters(@Body request: OrgFilterRequest): Observable<BaseResponse<OrgFilterBaseResponse>>

    @POST("/apiv1/hrms/reports/org_get_filters")
    fun getLocations(@Query(value = "location") filter: Int): Observable<BaseResponse<LocationListResponse>>

    @POST("/api/expense/admin/requestActionExpense")
    fun updateExpenseRequest(@Body requestPojo: ExpenseApprovalRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/tribe/group/add")
    fun addGroup(@Body request: AddgroupRequestPojo): Observable<BaseResponse<AddGroupBaseResponse>>

    @GET("/apiv2/auth/hrms/list-attendance-regularization")
    fun getRegularizationList(): Observable<BaseResponse<RegularizationBaseResponse>>

    /**
     * Takes a raw RequestBody, so the caller chooses the content type and encoding rather than the
     * converter.
     */
    @POST("/apiv2/auth/hrms/leave/applyleave")
    fun applyLeave(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/leave/thismonth")
    fun getMembersOnLeave(): Observable<BaseResponse<EmployeesOnLeaveBaseResponse>>

    @POST("/apiv2/auth/hrms/leave/user_leave_summary")
    fun getLeaveType(): Observable<BaseResponse<List<LeaveResponse>>>

    @GET("/apiv2/auth/hrms/upcomming-employee-DateOfBirth")
    fun getBithDays(): Observable<BaseResponse<BirthdaysBaseResponse>>

    @GET("/apiv2/auth/hrms/upcomming-work-anniversary")
    fun getWorkAniversary(): Observable<BaseResponse<WorkAniversaryBaseResponse>>

    @GET("/apiv2/auth/hrms/upcomming-marrage-anavarsary")
    fun getMarriageAniversary(): Observable<BaseResponse<MarraigeAniversaryBaseResponse>>

    @GET("/apiv2/auth/workflow/triggerlist")
    fun getWorkFlowTrigger(): Observable<BaseResponse<List<RequestTypeTriggerResponse>>>

    /**
     * POST with emp_id as a query value and no body.
     */
    @POST("/api/forms_api/employee_details/")
    fun getProfile(@Query("emp_id") id: Int): Observable<BaseResponse<ProfileBaseResponse>>

    /**
     * The year is an Int here and in getForm16 but a String in getSalarySlips; each is placed into
     * the path as text, so 7 gives /whitelist_api/form_12/7.
     */
    @GET("/whitelist_api/form_12/{year}")
    fun getForm12(@Path("year") id: Int): Observable<BaseResponse<FormBaseResponse>>

    @GET("/whitelist_api/form_sixteen/{year}")
    fun getForm16(@Path("year") id: Int): Observable<BaseResponse<FormBaseResponse>>

    /**
     * viewType is sent as the view query parameter, and the reply shares HolidayBaseResponse with
     * getHolidays.
     */
    @GET("/apiv2/auth/hrms/employeeholiday")
    fun getUpcomingHolidays(@Query("view") viewType: String): Observable<BaseResponse<HolidayBaseResponse>>

    @POST("/apiv2/auth/workflow/updaterequest")
    fun updatePendingRequest(@Body request: UpdatePendingRequest): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/request-detail-by-id/{request_id}")
    fun getRequestDetail(@Path("request_id") id: Int): Observable<BaseResponse<RequestDetailBaseResponse>>

    @POST("/apiv2/auth/hrms/list-all-requests")
    fun getRequests(@Body request: RequestFilterPojo): Observable<BaseResponse<RequestBaseResponse>>

    /**
     * endBreak and takeBreak send the same BreakRequest type to different endpoints.
     */
    @POST("/apiv2/auth/hrms/endbreak")
    fun endBreak(@Body request: BreakRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/startbreak")
    fun takeBreak(@Body request: BreakRequest): Observable<BaseResponse<Any>>

    @GET("/whitelist_api/get_payslips_new/{year}")
    fun getSalarySlips(@Path("year") id: String): Observable<BaseResponse<SalarySlipBaseResponse>>

    @GET("/whitelist_api/get_compensation_breakups")
    fun getSalaryBreakup(): Observable<BaseResponse<SalaryBreakupBaseResponse>>

    @POST("/apiv2/auth/hrms/deletecomment")
    fun deleteComment(@Body request: DeleteCommentRequest): Observable<BaseResponse<PostCommentBaseResponse>>

    /**
     * Returns the same TribeGroupMessageBaseResponse shape as getTribeGroupChats, for the replies
     * under one parent message id.
     */
    @GET("/apiv2/auth/hrms/tribe/message/{parentMessageId}")
    fun getReplies(@Path("parentMessageId") id: Int): Observable<BaseResponse<TribeGroupMessageBaseResponse>>
}
