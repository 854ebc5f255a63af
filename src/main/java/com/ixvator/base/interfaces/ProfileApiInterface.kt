/*
 * Describes the HTTP calls for employee profiles and forms: dynamic form fields and master values,
 * document uploads and their status, candidate CTC and details, exit interview and probation
 * forms, and the employee timeline. Retrofit turns each method into a request returned as an
 * RxJava Observable. getProfile and getExitInterviewForm return nested string-keyed maps of
 * FormFieldItem, and most submissions post caller-built Gson JsonObject bodies.
 */
package com.ixvator.base.interfaces

import com.google.gson.JsonObject
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.EmployeeDetailBaseResponse
import com.ixvator.base.pojo.candidate.CandidateDetailResponse
import com.ixvator.base.pojo.candidate.CtcDetailResponse
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.profile.DocStatusRequest
import com.ixvator.base.pojo.profile.DynamicProfileRequest
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.profile.NewProfileResponse
import com.ixvator.base.pojo.profile.ProfileBaseResponse
import com.ixvator.base.pojo.profile.TimelineItem
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.request.ProbationFeedbackResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApiInterface {

    /**
     * form_id and org_id fill the path; entityId and multiCountry default to null, and a null
     * query value is left out of the URL.
     */
    @POST("/apiv2/auth/hrms/forms/getFormFields/{form_id}/{org_id}")
    fun getProfile(
        @Path("form_id") formId: Int,
        @Path("org_id") orgId: Int,
        @Body request: DynamicProfileRequest,
        @Query("entity_id") entityId: String? = null,
        @Query("multiCountry") multiCountry: String? = null
    ): Observable<BaseResponse<HashMap<String, HashMap<String, FormFieldItem>>>>

    @PUT("/apiv2/auth/hrms/employee/form-files")
    fun postDocData(@Body request: JsonObject): Observable<BaseResponse<Any>>

    @POST("/api/v2/upload_user_profile")
    fun uploadProfileImage(@Body data: UploadS3FileRequest): Observable<BaseResponse<Any>>

    /**
     * candidateId fills a path segment, so it must be non-null when called, because Retrofit
     * rejects a null path value.
     */
    @GET("/apiv2/auth/onboarding/computeData/{candidate_id}")
    fun getCTCDetail(@Path("candidate_id") candidateId: Int?): Observable<BaseResponse<CtcDetailResponse>>

    /**
     * Here the id is a query parameter instead, so a null simply drops it from the URL.
     */
    @GET("/apiv2/onbording/candidatedetails/")
    fun getCandidateDetail(@Query("candidate_id") candidateId: Int?): Observable<BaseResponse<CandidateDetailResponse>>

    @POST("/apiv2/auth/hrms/employee/upload-missing-documents")
    fun postFilesDocData(@Body request: JsonObject): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/employee/my-upload-status")
    fun getDocStatus(): Observable<BaseResponse<DocStatusRequest>>

    @GET("/apiv2/auth/user/details")
    fun getProfile2(): Observable<BaseResponse<NewProfileResponse>>

    @GET("/apiv2/auth/hrms/exit-intervire-form")
    fun getExitInterviewForm(@Query("SEPID") sepId: Int?): Observable<BaseResponse<HashMap<String, HashMap<String, FormFieldItem>>>>

    @POST("/apiv2/auth/hrms/saveform")
    fun postExitInterviewFeedback(@Body request: JsonObject): Observable<BaseResponse<Any>>

    @GET("/apiv2/onbording/getformfield/")
    fun getOnboardingForm(
        @Query("form_id") formId: Int,
        @Query("section_id") sectionId: String? = null
    ): Observable<BaseResponse<ProbationFeedbackResponse>>

    @POST("/apiv2/auth/workflow/saveworkflowform")
    fun postProbationFeedback(@Body request: JsonObject): Observable<BaseResponse<Any>>

    /**
     * Shares the user/details path with getProfile2; Retrofit repeats emp_ids once per list
     * element, skips null elements, and sends no emp_ids at all when the list is empty.
     */
    @GET("/apiv2/auth/user/details")
    fun getEmployeeDetails(@Query("emp_ids") emp_ids: List<Int?>): Observable<BaseResponse<List<EmployeeDetailBaseResponse>>>

    @GET("/apiv2/auth/employee_timeline")
    fun getTimeline(
        @Query("employee_id") empId: Int?
    ): Observable<BaseResponse<List<TimelineItem>>>

    /**
     * Only query parameters are sent, each with a default, so a bare call sends all four default
     * values; the response map's keys are typed Any.
     */
    @POST("/apiv2/auth/hrms/forms/getform_master_values/")
    fun getMasterValues(
        @Query("formid") formId: Int = 12,
        @Query("only_active") onlyActive: Int = 1,
        @Query("checkaccess") checkaccess: Int = 1,
        @Query("allvalues") allvalues: Int = 1
    ): Observable<BaseResponse<HashMap<Any, List<DynamicResponse>>>>

    @POST("/api/forms_api/employee_details/")
    fun getUserValues(
        @Query("emp_id") id: Int,
    ): Observable<BaseResponse<ProfileBaseResponse>>

    /**
     * Same request as getUserValues, but the reply is parsed as a raw JsonObject with no
     * BaseResponse wrapper, so callers read fields from the JSON tree directly.
     */
    @POST("/api/forms_api/employee_details/")
    fun getUserValuesAsJSON(
        @Query("emp_id") id: Int,
    ): Observable<JsonObject>

}
