/*
 * Declares the timesheet module's Retrofit HTTP endpoints and adds them to the base module's
 * interface, so one generated client serves both sets. Each method returns an RxJava Observable
 * that wraps a BaseResponse, and the type parameter gives the expected payload shape. GET methods
 * carry their inputs as query parameters. POST methods send a request object as the body,
 * serialized by the client's converter, except the two time-log calls, which send a RequestBody
 * the caller builds. Every path begins with a slash, so Retrofit resolves it against the host root
 * instead of appending it to any path in the base URL.
 */
package com.ixvator.timesheet.interfaces

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.timesheet.pojo.AddWorklogRequest
import com.ixvator.timesheet.pojo.AllFormsValuesRequest
import com.ixvator.timesheet.pojo.CreateTimesheetRequest
import com.ixvator.timesheet.pojo.DeleteTimelogRequest
import com.ixvator.timesheet.pojo.DynamicFormMasterValuesRequest
import com.ixvator.timesheet.pojo.EditTimesheetTaskRequest
import com.ixvator.timesheet.pojo.FormFeildResponse
import com.ixvator.timesheet.pojo.GetAllTaskEmployeesRequest
import com.ixvator.timesheet.pojo.GetWorklogRequest
import com.ixvator.timesheet.pojo.TimehsheetStatusBaseResponse
import com.ixvator.timesheet.pojo.TimesheetTaskDetailBaseResponse
import com.ixvator.timesheet.pojo.TimesheetTaskListBaseResponse
import com.ixvator.timesheet.pojo.TimesheetWorklogsResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Inheriting the base interface lets callers reach both shared and timesheet endpoints through one
 * instance of this type.
 */
interface ApiInterface : com.ixvator.base.interfaces.ApiInterface {

    /**
     * Fetches one page of tasks. Retrofit leaves out any query parameter whose argument is null,
     * so the defaulted filters are sent only when a value is given. The three date arguments have
     * no default and must be passed explicitly, though null is still allowed and omits them. Query
     * names such as "Task Category" contain a space, which Retrofit encodes in the URL.
     */
    @GET("/apiv2/auth/timesheet/ess/mytasks")
    fun getTimesheetTaskList(
        @Query("view") viewType: String,
        @Query("groupBy") groupBy: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("filterTask") filterTask: String? = null,
        @Query("priority") priority: String? = null,
        @Query("issueType") issueType: String? = null,
        @Query("status") status: String? = null,
        @Query("Projects") projects: String? = null,
        @Query("Task Category") task_cateogry: String? = null,
        @Query("Clients") clients: String? = null,
        @Query("search") search: String? = null,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("dateFilterOn") dateFilterOn: String?,
    ): Observable<BaseResponse<TimesheetTaskListBaseResponse>>

    @GET("/apiv2/onbording/getformfield/")
    fun getOnboardingForm(
        @Query("form_id") formId: Int
    ): Observable<BaseResponse<FormFeildResponse>>

    @POST("/api/v2/timesheet/log_add_dynamic_form")
    fun postTimesheetWorklog(
        @Body request: AddWorklogRequest
    ): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/timesheet/status/list")
    fun getFilterStatus(
        @Query("onlyActive") onlyActive: Int
    ): Observable<BaseResponse<TimehsheetStatusBaseResponse>>

    @POST("/apiv2/auth/get-all-employees")
    fun getAllTaskEmployees(@Body request: GetAllTaskEmployeesRequest): Observable<BaseResponse<EmployeeListResponse>>

    /**
     * Sends both query parameters and a body, and the result maps string keys to lists of option
     * values.
     */
    @POST("/apiv2/auth/hrms/forms/getform_master_values")
    fun getFilterValues(
        @Query("formid") formId: Int,
        @Query("only_active") onlyActive: Int,
        @Query("checkaccess") checkAccess: Int,
        @Body request: AllFormsValuesRequest
    ): Observable<BaseResponse<HashMap<String, List<DynamicResponse>>>>

    @POST("/apiv2/auth/hrms/forms/getFormMasterValues")
    fun getMasterValues(@Body request: DynamicFormMasterValuesRequest): Observable<BaseResponse<HashMap<String, List<DynamicResponse>>>>

    @POST("/apiv2/auth/hrms/timesheet/add_timesheet_dynamic")
    fun postCreateTimesheet(@Body request: CreateTimesheetRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/timesheet/log_delete")
    fun deleteTimelog(@Body request: DeleteTimelogRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/timesheet/reportdatatasklog")
    fun getWorklogDetails(@Body request: GetWorklogRequest): Observable<BaseResponse<HashMap<String, TimesheetWorklogsResponse>>>

    @POST("/apiv2/auth/timesheet/ess/editTask")
    fun editTask(@Body request: EditTimesheetTaskRequest): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/timesheet/ess/log-detail")
    fun getTimesheetTaskDetails(
        @Query("ID") id: Int
    ): Observable<BaseResponse<TimesheetTaskDetailBaseResponse>>

    /**
     * Posts to the same path as editTask but with a raw body, so the caller controls its encoding
     * and content type.
     */
    @POST("/apiv2/auth/timesheet/ess/editTask")
    fun editTimeLog(@Body body: RequestBody): Observable<BaseResponse<Any?>>

    @POST("/apiv2/auth/timesheet/ess/addTask")
    fun addTimeLog(@Body body: RequestBody): Observable<BaseResponse<Any?>>

}
