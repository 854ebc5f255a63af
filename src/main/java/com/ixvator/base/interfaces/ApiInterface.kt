/*
 * Declares the app's HTTP endpoints as a single Retrofit service interface. Each method's
 * annotations give the HTTP verb, path, query, path and header parameters, and request body. Most
 * methods return an RxJava Observable that emits one parsed response per subscription. The suspend
 * methods instead return a Retrofit Response, so callers inside coroutines must check the status
 * themselves. Several endpoints are declared twice with different body types or call styles, and
 * the caller picks one by argument type or by calling context.
 */
package com.ixvator.base.interfaces

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvator.base.Constants
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ClockInRequestModel
import com.ixvator.base.pojo.ClockinAttendanceResponse
import com.ixvator.base.pojo.ClockinBaseResponse
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.CommonIdName
import com.ixvator.base.pojo.CreateTripRequest
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.FormBaseResponse
import com.ixvator.base.pojo.LocationListResponse
import com.ixvator.base.pojo.MyPolicyDetailItem
import com.ixvator.base.pojo.NotificationCountBaseResponse
import com.ixvator.base.pojo.NotificationsBaseResponse
import com.ixvator.base.pojo.PoliciesBaseResponse
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.pojo.SalaryBreakupBaseResponse
import com.ixvator.base.pojo.SalarySlipBaseResponse
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.UserDetailPojo
import com.ixvator.base.pojo.apply.ApplyResignationForReporteeRequest
import com.ixvator.base.pojo.apply.ApplyResignationRequest
import com.ixvator.base.pojo.apply.ApplyResignationRequestPojo
import com.ixvator.base.pojo.apply.ResignationReasonItem
import com.ixvator.base.pojo.apply.TriggersData
import com.ixvator.base.pojo.assets.AssetsBaseResponse
import com.ixvator.base.pojo.assets.DynamicFormDataBaseResponse
import com.ixvator.base.pojo.assets.FormsRequest
import com.ixvator.base.pojo.ats.IJPBaseResponse
import com.ixvator.base.pojo.ats.InterviewListBaseResponse
import com.ixvator.base.pojo.ats.InterviewListRequest
import com.ixvator.base.pojo.common.BaseConfigResponse
import com.ixvator.base.pojo.common.BulkActionRequest
import com.ixvator.base.pojo.common.MenuBaseResponse
import com.ixvator.base.pojo.common.OrgSettingsBaseResponse
import com.ixvator.base.pojo.common.UpdateResponse
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.pojo.common.UploadSelfieRequest
import com.ixvator.base.pojo.dashboard.CustomDashboardBaseResponse
import com.ixvator.base.pojo.dashboard.LMSAuthResponse
import com.ixvator.base.pojo.dashboard.LMSResponse
import com.ixvator.base.pojo.dashboard.LocationsBaseResponse
import com.ixvator.base.pojo.documents.DocumentDetailRequest
import com.ixvator.base.pojo.documents.DocumentsBaseResponse
import com.ixvator.base.pojo.documents.DocumentsDetailBaseResponse
import com.ixvator.base.pojo.documents.MyDocsDetailItem
import com.ixvator.base.pojo.fcm.UpdateFCMRequest
import com.ixvator.base.pojo.feed.OrgFilterBaseResponse
import com.ixvator.base.pojo.feed.OrgFilterRequest
import com.ixvator.base.pojo.login.ForgotPasswordResponse
import com.ixvator.base.pojo.login.LoginDataResponse
import com.ixvator.base.pojo.login.LoginRequestPojo
import com.ixvator.base.pojo.login.VerifyPasswordRequest
import com.ixvator.base.pojo.logs.LocationUploadRequest
import com.ixvator.base.pojo.more.AddDocumentRequestItem
import com.ixvator.base.pojo.more.BenefitsProductsBaseResponse
import com.ixvator.base.pojo.more.DocumentRequest
import com.ixvator.base.pojo.more.SsologinBaseResponseItem
import com.ixvator.base.pojo.ocr.OcrBaseResponse
import com.ixvator.base.pojo.policies.PolicyAckRequest
import com.ixvator.base.pojo.policies.PolicyAckResponse
import com.ixvator.base.pojo.profile.Profile2BaseResponse
import com.ixvator.base.pojo.request.DocumentApprovalRequest
import com.ixvator.base.pojo.request.DocumentTemplateResponse
import com.ixvator.base.pojo.request.DownloadDocumentRequest
import com.ixvator.base.pojo.request.DownloadDocumentResponse
import com.ixvator.base.pojo.request.PendingResignationResponse
import com.ixvator.base.pojo.request.RequestBaseResponse
import com.ixvator.base.pojo.request.RequestCountBaseResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.VendorRequest
import com.ixvator.base.pojo.request.WithdrawResignationRequest
import com.ixvator.base.pojo.timesheet.AddLogFormBaseResponse
import com.ixvator.base.pojo.timesheet.MyTimelogRequest
import com.ixvator.base.pojo.timesheet.TimeLogBaseResponse
import com.ixvator.base.pojo.timesheet.TimesheetMasterValuesRequest
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.pojo.trip.ActiveTripBaseResponse
import com.ixvator.base.pojo.trip.ActiveTripRequest
import com.ixvator.base.pojo.trip.DeleteScheduledTripRequest
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.pojo.trip.ScheduledTripResponse
import com.ixvator.base.pojo.trip.TripOverviewBaseResponse
import com.ixvator.base.pojo.trip.TripRemarkRequest
import com.ixvator.hrms.pojo.TripSummaryResponse
import com.ixvator.hrms.pojo.request.DeleteRequestPojo
import com.ixvator.hrms.pojo.request.DeleteWFHRequest

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Extends the listed feature interfaces, so one Retrofit-created instance of this type serves
 * their endpoints as well as the ones declared here.
 */
interface ApiInterface : TribeApiInterface, ExpenseApiInterface, LeaveApiInterface,
    ProfileApiInterface, TaskApiInterface, TravelDeskApiInterface, MyTeamApiInterface,
    HelpDeskApiInterface, SurveyApiInterface {

    /**
     * Posts the clock event and waits for the attendance result on subscription. A non-2xx status
     * reaches subscribers as an error rather than as a value.
     */
    @POST("/apiv2/auth/hrms/mobile-clock-in-out")
    fun clockin(@Body request: ClockInRequestModel): Observable<BaseResponse<ClockinAttendanceResponse>>

    /**
     * Same endpoint as uploadOfflineFrontend, but written as a suspend call for coroutine callers.
     * A non-2xx status does not throw here; callers read isSuccessful and body() from the
     * Response, and only transport failures surface as exceptions.
     */
    @POST("/apiv2/auth/hrms/mobile-clock-in-out-offlinemode")
    suspend fun uploadOffline(@Body request: ClockInRequestModel): Response<BaseResponse<Any>>

    /**
     * Rx twin of uploadOffline for callers outside coroutines; the path and body are identical,
     * only the calling style differs.
     */
    @POST("/apiv2/auth/hrms/mobile-clock-in-out-offlinemode")
    fun uploadOfflineFrontend(@Body request: ClockInRequestModel): Observable<BaseResponse<Any>>

    /**
     * verifyPasswordPost and forgotPasswordPost take the same VerifyPasswordRequest body and
     * return the same response type; only the path decides which server action runs.
     */
    @POST("/user/verify-password")
    fun verifyPasswordPost(@Body loginRequestModel: VerifyPasswordRequest): Observable<BaseResponse<ForgotPasswordResponse>>

    @POST("/user/forgot-password")
    fun forgotPasswordPost(@Body loginRequestModel: VerifyPasswordRequest): Observable<BaseResponse<ForgotPasswordResponse>>

    @POST("/user/login")
    fun userLogin(@Body loginRequestModel: LoginRequestPojo): Observable<BaseResponse<LoginDataResponse>>

    @POST("/apiv2/verifyoktamobile")
    fun loginWithOkta(@Body loginRequestModel: LoginRequestPojo): Observable<BaseResponse<LoginDataResponse>>

    /**
     * Both this call and getAuth take no arguments and rely on whatever authentication the HTTP
     * client attaches to every request. They differ in path and in the shape of the parsed result.
     */
    @GET("/user")
    fun authenticateToken(): Observable<BaseResponse<UserDetailPojo>>

    @GET("/apiv1/user")
    fun getAuth(): Observable<BaseResponse<Profile2BaseResponse>>

    /**
     * The query key is sent exactly as written, reques_id, so the server must expect that
     * spelling.
     */
    @GET("/apiv2/auth/hrms/separation-resignation-get")
    fun getPendingResignationDetails(@Query("reques_id") ID: Int): Observable<BaseResponse<PendingResignationResponse>>

    /**
     * The id is substituted into the path as its decimal string. isLink defaults to null, and
     * Retrofit then leaves it out of the query entirely; true adds isLink=true.
     */
    @GET("/apiv2/auth/hrms/request-detail-by-id/{request_id}")
    fun getRequestDetail(
        @Path("request_id") ID: Int,
        @Query("isLink") isLink: Boolean? = null
    ): Observable<BaseResponse<RequestDetailBaseResponse>>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String?): Observable<Response<ResponseBody>>

    @POST("/apiv2/auth/hrms/check-clock-in-out-status")
    fun getClockinDetails(@Body Request: ClockinRequestPojo): Observable<BaseResponse<ClockinBaseResponse>>

    /**
     * deleteRequest and deleteRequestSingleApprover share the DeleteRequestPojo body and differ
     * only in path. deleteWFHRequest uses its own body type.
     */
    @POST("/apiv2/auth/hrms/deleterequest")
    fun deleteRequest(@Body body: DeleteRequestPojo): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/deletewfhrequest")
    fun deleteWFHRequest(@Body body: DeleteWFHRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/deleterequest_single_approver")
    fun deleteRequestSingleApprover(@Body body: DeleteRequestPojo): Observable<BaseResponse<Any>>

    /**
     * The default empty map sends no query parameters. Each entry in a supplied map becomes one
     * key=value pair, and Retrofit rejects null keys or values.
     */
    @GET("/ats/ats/jobs/joblistHrms")
    fun getIJP(@QueryMap query: HashMap<String, String> = hashMapOf()): Observable<BaseResponse<IJPBaseResponse>>

    /**
     * The organisation's employees matching the request (search, active only...); a null
     * reporting value drops the reporting_filter parameter.
     */
    @POST("/apiv2/auth/get-all-employees")
    fun getEmployeeList(@Query(value = "reporting_filter") reporting: Int?,
                        @Body request: AllEmployeesRequest): Observable<BaseResponse<EmployeeListResponse>>

    /**
     * The JsonObject is serialised as the request body exactly as the caller built it, so its
     * field names are not checked here.
     */
    @POST("/apiv2/auth/hrms/ocr/parse-text")
    fun sendTextForFormatting(@Body body: JsonObject): Observable<BaseResponse<OcrBaseResponse>>

    /**
     * The caller supplies a ready-made RequestBody, for example a multipart body, and its own
     * content type is sent unchanged.
     */
    @POST("/uploadNew")
    fun uploadExpense(@Body body: RequestBody): Observable<BaseResponse<OcrBaseResponse>>

    /**
     * Same endpoint as updateFormsRequest: this overload sends the typed UpdatePendingRequest, and
     * the other sends a caller-built JsonObject for form-driven updates.
     */
    @POST("/apiv2/auth/workflow/updaterequest")
    fun updatePendingRequest(@Body Request: UpdatePendingRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/workflow/updaterequest")
    fun updateFormsRequest(@Body Request: JsonObject): Observable<BaseResponse<Any>>

    /**
     * Sends many request actions in one call. The BulkActionRequest body carries whatever set of
     * items the caller assembled.
     */
    @POST("/apiv2/auth/workflow/bulk_requeststatus_rm")
    fun updatePendingRequestBulk(@Body Request: BulkActionRequest): Observable<BaseResponse<Any>>

    /**
     * Three methods are named sendTemplete, and Kotlin picks one by the argument's type. This
     * overload and the DocumentApprovalRequest one post to sendTemplates, while the JsonObject
     * overload posts to sendDocRequest.
     */
    @POST("/apiv2/auth/docs/sendTemplates")
    fun sendTemplete(@Body Request: com.ixvator.base.pojo.request.DocumentRequest): Observable<BaseResponse<Any>>

    /** The document generated for an approved document request, as a link to download. */
    @POST("/apiv2/auth/docs/downloadTemplate")
    fun downloadDocumentApproval(@Body Request: DownloadDocumentRequest): Observable<BaseResponse<DownloadDocumentResponse>>

    @POST("/apiv2/auth/docs/sendTemplates")
    fun sendTemplete(@Body Request: DocumentApprovalRequest): Observable<BaseResponse<Any>>

    /**
     * Despite sharing the name, this overload targets a different path from the other two
     * sendTemplete methods.
     */
    @POST("/apiv2/auth/docs/sendDocRequest")
    fun sendTemplete(@Body Request: JsonObject): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/docs/getDocumentTemplates")
    fun getDocumentTemplates(@Body Request: JsonObject): Observable<BaseResponse<DocumentTemplateResponse>>

    @POST("/apiv2/auth/docs/updateDocuments")
    fun editDocument(@Body request: List<AddDocumentRequestItem>?): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/docs/createDocuments")
    fun uploadDocument(@Body request: List<AddDocumentRequestItem>?): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/docs/deleteDocuments")
    fun deleteDocument(@Body request: MyDocsDetailItem): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/updateFCMToken")
    fun updateFcmToken(@Body Request: UpdateFCMRequest): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/workflow/triggerlist")
    fun getWorkFlowTrigger(): Observable<BaseResponse<List<RequestTypeTriggerResponse>>>

    @GET("/apiv2/auth/hrms/allreasonlist")
    fun getAllReasonList(): Observable<BaseResponse<List<ResignationReasonItem>>>

    @GET("/apiv2/auth/hrms/get_employee_notice_period")
    fun getEmpDetails(): Observable<BaseResponse<ApplyResignationRequestPojo>>

    @GET("/apiv2/auth/workflow/activeOrgTrigger")
    fun getActiveTrigger(): Observable<BaseResponse<List<TriggersData>>>

    @GET("/apiv2/onbording/getformfield/")
    fun getAddTimeLogForm(@Query("form_id") ID: Int): Observable<BaseResponse<AddLogFormBaseResponse>>

    /**
     * The menu set is fixed by the literal path segment, so no parameter can change it.
     */
    @GET("/user/myMenu/10")
    fun getMenus(): Observable<BaseResponse<MenuBaseResponse>>

    @POST("/apiv2/auth/docs/getCategoryList")
    fun getMyDocuments(@Body Request: DocumentRequest): Observable<BaseResponse<DocumentsBaseResponse>>

    @POST("/apiv2/auth/docs/getDocumentLists")
    fun getMyDocumentsDetail(@Body Request: DocumentDetailRequest): Observable<BaseResponse<DocumentsDetailBaseResponse>>

    @POST("/apiv1/api/v2/timesheet/reportdatatasklog")
    fun getMyTimeLogs(@Body Request: MyTimelogRequest): Observable<BaseResponse<TimeLogBaseResponse>>

    @POST("/apiv2/trip/active-trip-detail")
    fun getActiveTrip(@Body Request: ActiveTripRequest): Observable<BaseResponse<ActiveTripBaseResponse>>

    @GET("/apiv2/auth/hrms/dashboards/getOrganisationDashboardList")
    fun getCustomDashboard(@Query("is_all") Type: Boolean): Observable<BaseResponse<CustomDashboardBaseResponse>>

    /**
     * The id is substituted into the path as its decimal string.
     */
    @GET("/apiv2/auth/list-all-org-login-location/{id}")
    fun getLocationDetails(@Path("id") ID: Int): Observable<BaseResponse<LocationsBaseResponse>>

    /**
     * The result maps each key chosen by the server to a raw JsonArray, leaving the parsing of
     * each array to the caller.
     */
    @POST("/apiv2/auth/hrms/forms/getFormMasterValues")
    fun getMasterValuesTimesheets(@Body Request: TimesheetMasterValuesRequest): Observable<BaseResponse<HashMap<String, JsonArray>>>

    /**
     * Same path as getOrgFilters, but this variant sends only the location query parameter and no
     * body.
     */
    @POST("/apiv1/hrms/reports/org_get_filters")
    fun getLocations(@Query("location") Filter: Int): Observable<BaseResponse<LocationListResponse>>

    /**
     * Nullable dates and page are dropped from the query when null. schedule, is_processed and
     * EMP_USER_ID also default to null, so a call that passes only the first three arguments sends
     * at most those three parameters.
     */
    @POST("/apiv2/trip/travelHistoryOfReportee")
    fun getTeamTrips(
        @Query(value = "start_date") startDate: String?,
        @Query(value = "end_date") endDate: String?,
        @Query("page") pageNo: Int?,
        @Query("schedule") schedule: String? = null,
        @Query("is_processed") isProcessed: String? = null,
        @Query(value = "EMP_USER_ID") emp_user_id: String? = null
    ): Observable<BaseResponse<List<MyTeamTripRowsItem>>>

    /**
     * Every parameter defaults to null, so calling with no arguments posts to the path with an
     * empty query string.
     */
    @POST("/apiv2/trip/travelHistory")
    fun getTripList(
        @Query(value = "start_date") startDate: String? = null,
        @Query(value = "end_date") endDate: String? = null,
        @Query("schedule") schedule: String? = null,
        @Query("is_processed") isProcessed: String? = null
    ): Observable<BaseResponse<TripSummaryResponse>>

    @GET("/apiv2/trip/trip-summary")
    fun getTripOverviewMetrics(
        @Query(value = "view") view: String?
    ): Observable<BaseResponse<TripOverviewBaseResponse>>

    /**
     * empId and the dates must be passed, though null is allowed and is then omitted. view and
     * status default to null and are left out unless supplied.
     */
    @GET("/apiv2/trip/schedulelist")
    fun getScheduledList(
        @Query(value = "EMP_ID") empId: String?,
        @Query(value = "start_date") startDate: String?,
        @Query(value = "end_date") endDate: String?,
        @Query("view") view: String? = null,
        @Query("status") status: String? = null
    ): Observable<BaseResponse<ScheduledTripResponse>>

    @POST("/apiv2/trip/createschedule")
    fun createTrips(@Body request: CreateTripRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/trip/tripRemark")
    fun postTripRemark(@Body request: TripRemarkRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/trip/deleteSchedule")
    fun deleteTrip(@Body request: DeleteScheduledTripRequest): Observable<BaseResponse<Any>>

    @POST("/api/forms_api/requisitionlist")
    fun getRequistionDetail(@Body Request: FormsRequest): Observable<BaseResponse<DynamicFormDataBaseResponse>>

    @POST("/apiv2/auth/hrms/list-all-requests")
    fun getRequests(@Body Request: RequestFilterPojo): Observable<BaseResponse<RequestBaseResponse>>

    @POST("/apiv2/auth/hrms/list-all-requests-count")
    fun getRequestsCount(@Body Request: RequestFilterPojo): Observable<BaseResponse<RequestCountBaseResponse>>

    @POST("/apiv1/api/forms_api/assestrequestlist")
    fun getAssetsRequest(@Body Request: FormsRequest): Observable<BaseResponse<DynamicFormDataBaseResponse>>

    @POST("/apiv2/assets/assetslist")
    fun getAssetsList(@Body Request: FormsRequest): Observable<BaseResponse<AssetsBaseResponse>>

    /**
     * The data field is parsed as a plain String rather than an object.
     */
    @POST("/api/vendor/employee/downlaodClaimSheet")
    fun getClaimSheet(@Body Request: CommonIdName): Observable<BaseResponse<String>>

    @POST("/api/vendor/employee/actionCalimRequest")
    fun updateVendorRequest(@Body updateRequest: VendorRequest): Observable<BaseResponse<Any>>

    /**
     * Paths without a leading slash, like the ones below, resolve relative to the base URL's own
     * path. Paths starting with a slash replace that base path and keep only the scheme and host.
     */
    @GET("whitelist_api/get_compensation_breakups")
    fun getSalaryBreakup(): Observable<BaseResponse<SalaryBreakupBaseResponse>>

    @GET("whitelist_api/benefits_products")
    fun getBenefitsProducts(): Observable<BaseResponse<BenefitsProductsBaseResponse>>

    /**
     * The year goes into the path as given; getForm12 takes it as an Int, while getSalarySlips and
     * getForm16 take a String.
     */
    @GET("whitelist_api/get_payslips_new/{year}")
    fun getSalarySlips(@Path("year") ID: String): Observable<BaseResponse<SalarySlipBaseResponse>>

    @GET("whitelist_api/form_12/{year}")
    fun getForm12(@Path("year") ID: Int): Observable<BaseResponse<FormBaseResponse>>

    @GET("whitelist_api/form_sixteen/{year}")
    fun getForm16(@Path("year") ID: String): Observable<BaseResponse<FormBaseResponse>>

    /**
     * The platform segment is fixed in the path and has no parameter.
     */
    @GET("/api/app_ver/ANDROID2")
    fun getUpdate(): Observable<BaseResponse<UpdateResponse>>

    /**
     * Without an argument, isMobile=1 is always sent.
     */
    @GET("/apiv2/onbording/integrataion/lms/list")
    fun getLMSEnabled(@Query("isMobile") isMobile: Int=1): Observable<BaseResponse<LMSResponse>>

    @GET("/apiv2/auth/hrms/bell-notification-insight")
    fun getNotificationsCount(): Observable<BaseResponse<NotificationCountBaseResponse>>

    /**
     * Only the page number is sent, and the page size comes from the server.
     */
    @POST("/apiv2/auth/hrms/fetch-bell-notifications")
    fun getNotificationsList(@Query("page") page: Int): Observable<BaseResponse<NotificationsBaseResponse>>

    @POST("/apiv2/auth/hrms/separation-resignation")
    fun postResignation(@Body body: ApplyResignationRequest): Observable<BaseResponse<Any>>

    @POST("/apiv1/hrms/sepration/exitemployeeseparation")
    fun postResignationForEmployee(@Body body: ApplyResignationForReporteeRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/resignation_withdrawal")
    fun postWithdrawResignation(@Body body: WithdrawResignationRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/policy/emp_ack_policies")
    fun postPolicyAck(@Body body: PolicyAckRequest): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/policy/myplolicy")
    fun getPolicies(): Observable<BaseResponse<PoliciesBaseResponse>>

    @GET("/apiv2/auth/policy/employee-cat-ack-policies")
    fun getPoliciesAcknowledgementList(): Observable<BaseResponse<PolicyAckResponse>>

    /**
     * The request body describes the upload, and the response reports where the file was stored.
     */
    @POST("/api/v2/upload_file_at_path")
    fun uploadFileWithPath(@Body body: UploadS3FileRequest): Observable<BaseResponse<UploadS3FileResponse>>

    @GET("/apiv2/auth/policy/allfiles_employee")
    fun getPolicyById(@Query("PCID") ID: Int): Observable<BaseResponse<List<MyPolicyDetailItem>>>

    /**
     * Rx and suspend forms of the same selfie upload. The suspend form, uploadCapturedSelfie,
     * returns the raw Response, so an HTTP error comes back as a value instead of an error
     * emission.
     */
    @POST("/apiv2/auth/hrms/raw-selfieUpload")
    fun uploadSelfie(@Body body: UploadSelfieRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/raw-selfieUpload")
    suspend fun uploadCapturedSelfie(@Body body: UploadSelfieRequest): Response<BaseResponse<Any>>

    @GET
    fun getSSOLogin(
        @Url url: String,
        @Query("email") email: String
    ): Observable<BaseResponse<List<SsologinBaseResponseItem>>>

    /**
     * Headers and query come from the caller's maps and are added on top of those the client
     * already attaches. A null key or value in either map makes Retrofit throw when the call is
     * built.
     */
    @GET
    fun getLMSDynamicData(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap query: HashMap<String, String> = hashMapOf()
    ): Observable<BaseResponse<LMSAuthResponse>>

    /**
     * The body is declared as Any, so the converter serialises whatever runtime object is passed.
     * The headers and query behave as in getLMSDynamicData.
     */
    @POST
    fun postLMSDynamicData(
        @Url url: String,
        @Body body: Any,
        @HeaderMap headers: Map<String, String>,
        @QueryMap query: HashMap<String, String> = hashMapOf()
    ): Observable<BaseResponse<LMSAuthResponse>>

    /**
     * The token is sent in the query string; it is non-null, so the parameter is always present.
     */
    @GET("/apiv2/auth/logout")
    fun logout(
        @Query("type") type: Int,
        @Query("fcm_token") fcmToken: String
    ): Observable<BaseResponse<Any>>

    /**
     * Suspend call returning the raw Response; callers check isSuccessful rather than catching
     * HTTP errors.
     */
    @POST("/apiv2/auth/hrms/mobile-location/store")
    suspend fun uploadGefenceLogs(@Body body: LocationUploadRequest): Response<BaseResponse<Any>>

    /**
     * The result is returned as a bare JsonObject, not wrapped in BaseResponse, because the target
     * address is external and comes from the caller. location_type and key default as shown, so
     * only url and latlng are required.
     */
    @GET
    fun getAddressGoogle(
        @Url url: String,
        @Query("latlng") latlng: String,
        @Query("location_type") locationType: String = "ROOFTOP",
        @Query("key") key: String = Constants.MAP_API_KEY_JAVASCRIPT
    ): Observable<JsonObject>

    /**
     * Only url, lat and lon are required; format=json and zoom=15 are added unless overridden. The
     * reply is a bare JsonObject.
     */
    @GET
    fun getAddressOpenSource(
        @Url url: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("format") format: String = "json",
        @Query("zoom") zoom: Int = 15
    ): Observable<JsonObject>

    /**
     * Not wrapped in BaseResponse, so the body is parsed straight into BaseConfigResponse. Each
     * distinct time value yields a distinct URL, so a URL-keyed HTTP cache cannot return an
     * earlier reply for a new value.
     */
    @GET
    fun getBaseConfig(
        @Url url: String,
        @Query("time") time: Long
    ): Observable<BaseConfigResponse>

    /**
     * A POST with no body or parameters.
     */
    @POST("/apiv2/auth/orgdetails")
    fun getOrgSettings(): Observable<BaseResponse<OrgSettingsBaseResponse>>

    /**
     * Shares its path with getLocations, but sends an OrgFilterRequest body instead of the
     * location query parameter.
     */
    @POST("/apiv1/hrms/reports/org_get_filters")
    fun getOrgFilters(@Body body: OrgFilterRequest): Observable<BaseResponse<OrgFilterBaseResponse>>

}
