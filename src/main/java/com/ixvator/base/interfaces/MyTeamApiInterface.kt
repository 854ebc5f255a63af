/*
 * Describes the HTTP calls behind the team features: dashboard analytics, directory members and
 * profiles, PIP creation, editing and feedback, team leave and regularization posts, and report
 * lists and downloads. Retrofit turns each declared method into a request and returns it as an
 * RxJava Observable, so nothing is sent until that Observable is subscribed. Most calls unwrap
 * into BaseResponse, while the streamed report download returns the raw Response.
 */
package com.ixvator.base.interfaces

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.myTeam.AllCompanyEmployeesRequest
import com.ixvator.base.pojo.myTeam.CompanyFilterResponse
import com.ixvator.base.pojo.myTeam.DirectoryMembersBaseResponse
import com.ixvator.base.pojo.myTeam.DirectoryTabsPojoItem
import com.ixvator.base.pojo.myTeam.FeedbackSettingsResponse
import com.ixvator.base.pojo.myTeam.MemberDetailOverviewBaseResponse
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.pojo.myTeam.MyTeamDashboardBaseResponse
import com.ixvator.base.pojo.myTeam.MyTeamReportsBaseResponse
import com.ixvator.base.pojo.myTeam.MyTeamReportsRequest
import com.ixvator.base.pojo.myTeam.PipActionRequest
import com.ixvator.base.pojo.myTeam.PipDetailResponse
import com.ixvator.base.pojo.myTeam.PipRequest
import com.ixvator.base.pojo.myTeam.PipSubUserListItem
import com.ixvator.base.pojo.myTeam.TrendsChartsBaseResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MyTeamApiInterface {

    @GET("/apiv2/auth/hrms/analytics/overview")
    fun getDashboardData(
        @Query("dirTabFilter") dirTabFilter: Int,
        @Query("selectedRange") selectedRange: Int
    ): Observable<BaseResponse<MyTeamDashboardBaseResponse>>

    /**
     * A null search is left out; an empty string is still sent as "search=".
     */
    @GET("/apiv2/auth/hrms/directory/member")
    fun getDirectoryMembers(
        @Query("page") page: Int,
        @Query("dirTabFilter") dirTabFilter: Int,
        @Query("search") search: String?,
        @Query("view") view: String
    ): Observable<BaseResponse<DirectoryMembersBaseResponse>>

    /**
     * Takes no parameters, and the payload is a list of flat string-to-string maps rather than a
     * typed model, so callers read each value by key.
     */
    @GET("/apiv2/auth/hrms/directory/teamcount")
    fun getTeamCount(): Observable<BaseResponse<List<HashMap<String, String>>>>

    @GET("/apiv2/auth/hrms/directory/leaves")
    fun getDirectoryTabs(
        @Query("dirTabFilter") dirTabFilter: Int
    ): Observable<BaseResponse<List<DirectoryTabsPojoItem>>>

    @GET("/apiv2/auth/feedback/feedbackSettings")
    fun getFeedbackSettings(): Observable<BaseResponse<FeedbackSettingsResponse>>

    @GET("/apiv2/auth/hrms/directory/profile/chartTrends")
    fun getChartData(@Query("yearmonth") yearmonth: String, @Query("employee_id") employee_id: Int, @Query("dirTabFilter") dirTabFilter: Int?):
            Observable<BaseResponse<TrendsChartsBaseResponse>>

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's own path instead
     * of the host root; a null dirTabFilter is left out of the URL.
     */
    @GET("apiv2/auth/hrms/directory/profile/overview")
    fun getMemberDetailOverviewData(
        @Query("yearmonth") yearmonth: String,
        @Query("employee_id") employee_id: Int,
        @Query("dirTabFilter") dirTabFilter: Int?
    ):
            Observable<BaseResponse<MemberDetailOverviewBaseResponse>>

    @GET("apiv2/auth/hrms/directory/profile")
    fun getMemberProfile(@Query("employee_id") employee_id: Int):
            Observable<BaseResponse<MemberProfileResponse>>

    /**
     * Shares the EditPipEmployee endpoint with postExtendPip; the two differ only in body type,
     * PipActionRequest here and PipRequest there.
     */
    @POST("/apiv2/auth/hrms/EditPipEmployee")
    fun postPipAction(@Body request: PipActionRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/EditPipEmployee")
    fun postExtendPip(@Body request: PipRequest): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/get-emp-details")
    fun getExtendPipDetails(@Query("ID") id: Int): Observable<BaseResponse<PipDetailResponse>>

    @GET("/apiv2/auth/getSubuserlistForOnboarding")
    fun getSubUsersList(): Observable<BaseResponse<List<PipSubUserListItem>>>

    @POST("/apiv2/auth/hrms/pipemployee")
    fun postInitiatePipRequest(@Body request: PipRequest): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/pip-detail")
    fun getPipDetails(@Query("ID") id: Int): Observable<BaseResponse<PipDetailResponse>>

    @POST("/apiv2/auth/hrms/pip-feedback")
    fun postPipFeedback(
        @Header("Content-Type") contentType: String,
        @Body request: MultipartBody
    ): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/leave/applyteamleave")
    fun postTeamAttendance(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/apply-team-regularization")
    fun postTeamRegularization(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * Defaults to an empty map, so a call without arguments still posts a body, which a JSON
     * converter writes as an empty object.
     */
    @POST("/apiv2/auth/hrms/reports/org_get_filters")
    fun getCompanyFilters(@Body query: HashMap<String, Int> = hashMapOf()): Observable<BaseResponse<CompanyFilterResponse>>

    @POST("/apiv2/auth/hrms/reports/getAllReportList")
    fun getAllReportsList(@Body body: MyTeamReportsRequest): Observable<BaseResponse<MyTeamReportsBaseResponse>>

    @POST
    @Streaming
    fun downloadTeamReports(
        @Url fileUrl: String,
        @Query("download") download: Boolean,
        @Body body: Any
    ): Observable<Response<ResponseBody>>

    /**
     * Posts to the same get-all-employees endpoint as TaskApiInterface.getAllTaskEmployees, with a
     * different request type but the same EmployeeListResponse.
     */
    @POST("/apiv2/auth/get-all-employees")
    fun getAllCompanyEmployees(@Body body: AllCompanyEmployeesRequest): Observable<BaseResponse<EmployeeListResponse>>
}
