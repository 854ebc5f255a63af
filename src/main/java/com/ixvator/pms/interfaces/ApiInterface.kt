/*
 * Declares the Retrofit endpoints for the app's menus, feedback and appreciation, one-to-one
 * meetings, OKR objectives and key results, review cycles and structures, and KRA and KPI
 * definitions. Each method maps an HTTP verb and relative path to a call whose arguments become
 * query parameters, path segments or a request body. Each call returns an RxJava Observable that
 * emits a BaseResponse wrapping the typed payload. Kotlin default arguments fill in the fixed
 * filter values, so callers pass only what varies. Several methods share one path with different
 * parameters or payload types, so changing a path can affect more than one method.
 */
package com.ixvator.pms.interfaces

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.common.MenuBaseResponse
import com.ixvator.base.pojo.myTeam.PostAppreciationRequest
import com.ixvator.base.pojo.myTeam.ScheduleOnetoOneRequest
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.pms.pojo.CreateKrRequest
import com.ixvator.pms.pojo.CycleListBaseResponseItem
import com.ixvator.pms.pojo.CycleQuarterBaseResponse
import com.ixvator.pms.pojo.CycleQuarterRequest
import com.ixvator.pms.pojo.DeleteKraRequest
import com.ixvator.pms.pojo.FormRequest
import com.ixvator.pms.pojo.KrProgressLevelItem
import com.ixvator.pms.pojo.ObjectiveInputBaseResponse
import com.ixvator.pms.pojo.ObjectiveListBaseResponse
import com.ixvator.pms.pojo.ObjectiveListRequest
import com.ixvator.pms.pojo.OkrHistoryItem
import com.ixvator.pms.pojo.OkrHistoryRequest
import com.ixvator.pms.pojo.UpdateCheckinRequest
import com.ixvator.pms.pojo.ViewKRBaseResponse
import com.ixvator.pms.pojo.engage.AppreciationsBaseResponse
import com.ixvator.pms.pojo.engage.BadgeMasterBaseResponse
import com.ixvator.pms.pojo.engage.EmployeeFeedbackItems
import com.ixvator.pms.pojo.engage.GoogleMeetResponse
import com.ixvator.pms.pojo.engage.MeetingDetailsResponse
import com.ixvator.pms.pojo.engage.OneToOneItems
import com.ixvator.pms.pojo.engage.OneToOneRequest
import com.ixvator.pms.pojo.engage.SkillsBaseResponse
import com.ixvator.pms.pojo.engage.UpdateMeetingRequest
import com.ixvator.pms.pojo.review.CompleteTargetResponse
import com.ixvator.pms.pojo.review.CreateKRARequest
import com.ixvator.pms.pojo.review.CreateKpiRequest
import com.ixvator.pms.pojo.review.CreateStructureRequest
import com.ixvator.pms.pojo.review.DeleteKpiRequest
import com.ixvator.pms.pojo.review.EditKpiRequest
import com.ixvator.pms.pojo.review.KPIListResponse
import com.ixvator.pms.pojo.review.KRAListResponse
import com.ixvator.pms.pojo.review.KraKpiResponse
import com.ixvator.pms.pojo.review.ReviewCycleListItem
import com.ixvator.pms.pojo.review.ReviewDetailsBaseResponse
import com.ixvator.pms.pojo.review.ReviewSelfBaseResponse
import com.ixvator.pms.pojo.review.StructureListResponse

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * All api urls and methods declared here.
 */
interface ApiInterface : com.ixvator.base.interfaces.ApiInterface {

    @GET("admin/user/getMenus")
    fun getPmsMenus(@Query("app_id") appId: Int? = null, @Query("role_id") roleId: Int? = null): Observable<BaseResponse<MenuBaseResponse>>

    @GET("admin/org-rating-skill/list")
    fun getEmpSkills(): Observable<BaseResponse<SkillsBaseResponse>>

    /**
     * FEEDBACK_TYPE defaults to "received" and CONCERN to "self". MONTH_FILTER and SEARCH are
     * dropped from the URL when null, so a null filterType sends no month filter at all.
     */
    @GET("admin/feedback/list")
    fun getEmployeeFeedbacks(
        @Query("MONTH_FILTER") filterType: Int?,
        @Query("FEEDBACK_TYPE") appreciationType: String = "received", @Query("SEARCH") search: String? = null,
        @Query("CONCERN") concern: String = "self"
    ): Observable<BaseResponse<List<EmployeeFeedbackItems>>>

    /**
     * Unlike getEmployeeFeedbacks, search is non-null here and is always sent, even when empty.
     * FILTER_TYPE, MONTH_FILTER and BADGE_ID are omitted when null.
     */
    @GET("admin/appreciation/list")
    fun getAppreciations(
        @Query("FILTER_TYPE") filterType: Int?,
        @Query("APPRECIATION_TYPE") appreciationType: String = "received", @Query("MONTH_FILTER") currentDate: Int?,
        @Query("SEARCH") search: String,
        @Query("BADGE_ID") badgeId: Int?
    ): Observable<BaseResponse<AppreciationsBaseResponse>>

    /**
     * isAll has no default, and Retrofit writes the Boolean as the text "true" or "false".
     */
    @GET("admin/badge-master/list")
    fun getBadgeMaster(
        @Query("isAll") isAll: Boolean
    ): Observable<BaseResponse<BadgeMasterBaseResponse>>

    /**
     * With both arguments null the request goes out with no query string.
     */
    @GET("admin/employee/search")
    fun getEmployeeList(@Query("search_for") searchFor: String? = null, @Query("search") search: String? = null):
            Observable<BaseResponse<List<TribeEmployeesItem>>>

    /**
     * Combines four query flags with a JSON FormRequest body: formid defaults to 12, and
     * only_active, checkaccess and allvalues each default to 1. The payload is a map with Any
     * keys, each holding a list of DynamicResponse.
     */
    @POST("common/hrms/get-form-master")
    fun getFormMaster(@Query("formid") formID: Int=12,@Query("only_active")onlyActive: Int=1,
                      @Query("checkaccess")checkAccess:Int=1,@Query("allvalues")allValues:Int=1, @Body request: FormRequest):
            Observable<BaseResponse<HashMap<Any, List<DynamicResponse>>>>

    /**
     * Same body and result type as getFormMaster, but on the common/get-form-master path with no
     * query flags.
     */
    @POST("common/get-form-master")
    fun getFormMaster2(@Body request: FormRequest):
            Observable<BaseResponse<HashMap<Any, List<DynamicResponse>>>>


    /**
     * Retrofit substitutes cid into the {cid} segment and rejects a null path value with an
     * IllegalArgumentException, so despite the Int? type a caller must pass a non-null id.
     */
    @GET("performance/appraisal/getCycleQuarters/{cid}")
    fun getTenure(@Path("cid") cid: Int?): Observable<BaseResponse<List<DynamicResponse>>>

    /**
     * The RequestBody is sent exactly as the caller built it, bypassing the converter, so its
     * content type and encoding are set by the caller.
     */
    @POST("admin/feedback/create")
    fun postEmployeeFeedback(@Body request: RequestBody): Observable<BaseResponse<Any>>

    @POST("admin/appreciation/create")
    fun postAppreciation(@Body request: PostAppreciationRequest):Observable<BaseResponse<Any>>

    /**
     * Same request type as rescheduleOnetoOneFeedback and createGoogleMeeting; only the path
     * decides which meeting action the server performs.
     */
    @POST("admin/meeting/create")
    fun postOnetoOneFeedback(@Body request: ScheduleOnetoOneRequest): Observable<BaseResponse<Any>>

    @POST("admin/objective-key-result-delete")
    fun postDeleteKra(@Body request:DeleteKraRequest): Observable<BaseResponse<Any>>

    @POST("admin/meeting/reschedule")
    fun rescheduleOnetoOneFeedback(@Body request: ScheduleOnetoOneRequest): Observable<BaseResponse<Any>>

    /**
     * meetingId fills {meetingId} and must be non-null for the same reason as in getTenure.
     * WITH_REMARK defaults to true.
     */
    @GET("admin/meeting/{meetingId}")
    fun getMeetingDetails(@Path("meetingId") meetingId: Int?, @Query("WITH_REMARK") remarks: Boolean = true):
            Observable<BaseResponse<MeetingDetailsResponse>>

    /**
     * Nullable filters are left out of the URL when null. review_stage is always sent and defaults
     * to 6, the same default getReviewList uses.
     */
    @GET("admin/complete-target-setting")
    fun getCompleteTargetSetting(
        @Query("employee_id") employeeId: Int?, @Query("cycle_id") cycleId: Int?,
        @Query("str_id") strId: Int?, @Query("quarter") quarter: Int?,
        @Query("status") status: Int?, @Query("review_stage") reviewStage: Int = 6
    ): Observable<BaseResponse<CompleteTargetResponse>>

    @GET("common/okr/get-kr-progress-levels")
    fun getKrLevels(): Observable<BaseResponse<List<KrProgressLevelItem>>>

    @POST("common/okr/get-objective-list")
    fun getObjectiveList(@Body request: ObjectiveListRequest): Observable<BaseResponse<ObjectiveListBaseResponse>>

    /**
     * The fully qualified name selects the CreateKRARequest in com.ixvator.pms.pojo, not the
     * imported one from the review package that addKRA uses.
     */
    @POST("common/okr/create-kr")
    fun createKra(@Body request: com.ixvator.pms.pojo.CreateKRARequest): Observable<BaseResponse<Any>>

    /**
     * krId is a non-null Int, so kr_id is always present in the URL.
     */
    @GET("common/okr/get-kr-details")
    fun getKrDetails(@Query("kr_id") krId:Int): Observable<BaseResponse<ViewKRBaseResponse>>

    @POST("admin/objective/okr/history")
    fun getCheckinHistory(@Body request: OkrHistoryRequest): Observable<BaseResponse<List<OkrHistoryItem>>>

    @POST("performance/keyresult/update")
    fun updateKeyResult(@Body request: CreateKrRequest): Observable<BaseResponse<Any>>

    @POST("performance/objective/updateApprovalRequest")
    fun updateCheckinApproval(@Body request: UpdateCheckinRequest): Observable<BaseResponse<Any>>

    /**
     * Same path, body type and result type as getCycleQuarter, so a change to this endpoint must
     * be made in both declarations.
     */
    @POST("admin/org_config/getobjcyclequarter")
    fun getObjCycleQuarter(@Body request: CycleQuarterRequest): Observable<BaseResponse<CycleQuarterBaseResponse>>

    /**
     * Shares the getCycleList path but always sends cycle_year and create_structure, defaulting
     * the latter to true, and parses the items as ReviewCycleListItem.
     */
    @GET("admin/cycle/getCycleList")
    fun getCycle(
        @Query("cycle_year") year: Int,
        @Query("create_structure") createStruc: Boolean = true
    ): Observable<BaseResponse<List<ReviewCycleListItem>>>

    @GET("admin/cycle/getCycleList")
    fun getCycleList(@QueryMap requestMap: HashMap<String, Int?>): Observable<BaseResponse<List<CycleListBaseResponseItem>>>

    @POST("admin/org_config/getobjcyclequarter")
    fun getCycleQuarter(@Body request: CycleQuarterRequest): Observable<BaseResponse<CycleQuarterBaseResponse>>


    @GET("performance/objective/get-obj-input-types")
    fun getObjectives():Observable<BaseResponse<ObjectiveInputBaseResponse>>

    /**
     * Same body type as postOnetoOneFeedback, but the payload is parsed into GoogleMeetResponse
     * instead of Any.
     */
    @POST("admin/meeting/create/google-meet")
    fun createGoogleMeeting(@Body body: ScheduleOnetoOneRequest):Observable<BaseResponse<GoogleMeetResponse>>

    @POST("admin/meeting/update")
    fun updateMeeting(@Body body: UpdateMeetingRequest):Observable<BaseResponse<Any>>

    /**
     * Like postEmployeeFeedback, the raw RequestBody is sent without going through the converter.
     */
    @POST("admin/meeting/remark/create")
    fun postRemarks(@Body body:RequestBody):Observable<BaseResponse<Any>>

    @POST("admin/meeting/list")
    fun getOneToOne(@Body request: OneToOneRequest):Observable<BaseResponse<List<OneToOneItems>>>

    /**
     * kraIds is one String sent as a single kras parameter, so several ids must be joined into
     * that string by the caller.
     */
    @GET("admin/section/section-attributes")
    fun getKPIWithKRA(@Query("kras")kraIds: String):Observable<BaseResponse<List<KraKpiResponse>>>

    @POST("admin/structure/createStructure")
    fun createStructure(@Body request: CreateStructureRequest):Observable<BaseResponse<Any>>

    /**
     * Only org_id, APPROVAL_BY and employee_id lack defaults, and a null for either nullable one
     * is omitted from the URL. With the defaults, the call asks for the first page (page 0, limit
     * 20) of "pending-on-me" self reviews at review_stage 6. str_id[] is repeated once per list
     * element: listOf(3, 5) yields str_id[]=3&str_id[]=5, and a null list adds nothing.
     */
    @GET("employee/reviewList")
    fun getReviewList(
        @Query("org_id")orgId:Int, @Query("page") page: Int = 0,
        @Query("search")search:String="",@Query("APPROVAL_BY")approvalBy:Int?,
        @Query("employee_id")employeeId:Int?, @Query("status") status: Int = 2,
        @Query("approval_status") approvalStatus: Int = 0,@Query("expired") expired: Int = 0,
        @Query("completed") completed: Int = 0,@Query("page_type") pageType: String = "pending-on-me",
        @Query("IS_ADMIN") isAdmin: Int = 0,@Query("draw") draw:Int=0, @Query("pages_key") pagesKey: String = "self",
        @Query("isSelf") isSelf: Int = 1, @Query("isOrganization") isOrganization:Int?=null,
        @Query("review_stage") reviewStage: Int = 6,
        @Query("adminView") adminView: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("cycle_year") cycle_year: Int? = null,
        @Query("cycle_id") cycle_id: Int? = null,
        @Query("str_id[]") str_ids: List<Int>? = null
    ): Observable<BaseResponse<ReviewSelfBaseResponse>>

    /**
     * Every filter except type is nullable and dropped when null. type defaults to "pending_on_me"
     * with underscores, while getReviewList's page_type uses "pending-on-me" with hyphens.
     */
    @GET("admin/employeeReviewDetails")
    fun getReviewDetail(
        @Query("employee_id") employee_id: Int?,
        @Query("cycle_id") cycle_id: Int?,
        @Query("str_id") str_id: Int?,
        @Query("quarter") quarter: Int?,
        @Query("review_stage") review_stage: Int?,
        @Query("employeeApprovalStatus") employeeApprovalStatus: Int?,
        @Query("status") status: Int?,
        @Query("type") type: String = "pending_on_me"
    ): Observable<BaseResponse<ReviewDetailsBaseResponse>>


    /**
     * search has no default and is always sent, even as an empty string. The Kotlin argument
     * withoutlimit is sent under the showWithApID key and defaults to 1.
     */
    @GET("admin/structure/getStructureList")
    fun getStructureList(@Query("user_id")userId:Int,@Query("start")start:Int=0,
                         @Query("search")search:String, @Query("limit")limit:Int=20,
                         @Query("showWithApID")withoutlimit:Int=1,
                         @Query("filterType")filterType:String="ALL"):
            Observable<BaseResponse<StructureListResponse>>

    /**
     * Same getSection path as both getAllKraList overloads. This one pages with page and per_page
     * and sends type "Performance".
     */
    @GET("admin/section/getSection")
    fun getKraList(@Query("org_id")orgId:Int, @Query("page") page: Int = 0,
                   @Query("per_page")per_page:Int=20, @Query("search")search:String,
                   @Query("withoutlimit")withoutlimit:Int=0,@Query("order_by")orderBy:String="id",
                   @Query("type") type:String="Performance"):Observable<BaseResponse<KRAListResponse>>

    /**
     * Takes the same paging parameters as getKraList, but search comes before per_page, which
     * matters for callers that pass arguments by position.
     */
    @GET("admin/attribute/attributeList")
    fun getKpiList(@Query("org_id")orgId:Int, @Query("page") page: Int = 0,
                   @Query("search")search:String,                    @Query("per_page")per_page:Int=20,
                   @Query("withoutlimit")withoutlimit:Int=0,
                   @Query("order_by")orderBy:String="id",
                   @Query("type") type:String="Performance"):Observable<BaseResponse<KPIListResponse>>

    /**
     * Adds page_type "create_structure" and library 1 to the getKraList parameters on the same
     * getSection path.
     */
    @GET("admin/section/getSection")
    fun getAllKraList( @Query("org_id")orgId:Int,
                       @Query("page") page: Int = 0,
                       @Query("per_page")per_page:Int=20,
                       @Query("search")search:String,
                       @Query("withoutlimit")withoutlimit:Int=0,
                       @Query("order_by")orderBy:String="id",
                       @Query("page_type") page_type: String = "create_structure",
                        @Query("type") type:String="Performance",@Query("library") library: Int = 1):Observable<BaseResponse<KRAListResponse>>

    /**
     * Sends only type, which defaults to lowercase "performance" where the other getSection calls
     * default to "Performance". The other overload needs orgId and search, so a call with no
     * arguments, or with only type, resolves to this one.
     */
    @GET("admin/section/getSection")
    fun getAllKraList(@Query("type") type:String="performance"):Observable<BaseResponse<KRAListResponse>>

    /**
     * The query key here is form_id, not formid as in getFormMaster, and it defaults to 71. The
     * payload is a two-level map from String keys to FormFieldItem.
     */
    @GET("common/get-form-field")
    fun getOnboardingForm(@Query("form_id")formID: Int=71):Observable<BaseResponse<HashMap<String,HashMap<String,FormFieldItem>>>>

    /**
     * Uses the imported review-package CreateKRARequest; editKRA posts the same type to
     * editSection.
     */
    @POST("admin/section/addSection")
    fun addKRA(@Body request: CreateKRARequest):Observable<BaseResponse<Any>>

    @POST("admin/section/editSection")
    fun editKRA(@Body request: CreateKRARequest):Observable<BaseResponse<Any>>

    @POST("admin/attribute/addAttributes")
    fun addKPI(@Body request: CreateKpiRequest):Observable<BaseResponse<Any>>

    @POST("admin/attribute/updateAttribute")
    fun editKPI(@Body request: EditKpiRequest):Observable<BaseResponse<Any>>

    /**
     * The delete path sits under performance/, while addKPI and editKPI post under admin/.
     */
    @POST("performance/attribute/deleteAttribute")
    fun deleteKPI(@Body request: DeleteKpiRequest):Observable<BaseResponse<Any>>

}
