/*
 * Declares the expense, claim-sheet, petty-cash and file-upload HTTP endpoints as a Retrofit
 * service, so each call becomes one request. Every method returns an RxJava Observable that sends
 * nothing until subscribed and then emits once. All but the last wrap the payload in BaseResponse,
 * whose type argument fixes the type the data part is parsed into. Paths resolve against the
 * Retrofit base URL, except in putFileOnSignedUrl, which takes its whole URL from the caller.
 */
package com.ixvator.base.interfaces

import com.google.gson.JsonObject
import com.ixvator.base.pojo.AddExpenseDetails
import com.ixvator.base.pojo.AddExpenseRequest
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ExpenseApprovalRequest
import com.ixvator.base.pojo.ExpenseBaseResponse
import com.ixvator.base.pojo.ExpenseCategoryResponse
import com.ixvator.base.pojo.ExpensePolicyResponse
import com.ixvator.base.pojo.ExpenseProjectListStatusItem
import com.ixvator.base.pojo.common.BulkApprovalRequestExpense
import com.ixvator.base.pojo.common.SignedUrlRequest
import com.ixvator.base.pojo.common.SignedUrlResponse
import com.ixvator.base.pojo.expense.CurrencyItem
import com.ixvator.base.pojo.expense.ExpenseClaimsheetRequest
import com.ixvator.base.pojo.expense.ExpenseConfigRequest
import com.ixvator.base.pojo.expense.ExpenseNewBaseResponse
import com.ixvator.base.pojo.expense.ExpenseNewRequest
import com.ixvator.base.pojo.expense.TravelListBaseResponse
import com.ixvator.base.pojo.pettycash.PettyCashActionRequest
import com.ixvator.base.pojo.pettycash.PettyCashDataItem
import com.ixvator.base.pojo.pettycash.PettyCashOverviewResponse
import com.ixvator.base.pojo.pettycash.PettyExpenseApproveRequest
import com.ixvator.base.pojo.pettycash.PettyExpenseTypeBaseResponse
import com.ixvator.base.pojo.pettycash.RaisePettyCashRequest
import com.ixvator.base.pojo.pettycash.RaisePettyExpenseRequest
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.tribe.TribeEmployeesItem

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ExpenseApiInterface {


    @GET("/api/expense/employee/getmypolicies")
    fun getExpensePolicies(
    ): Observable<BaseResponse<List<ExpensePolicyResponse>>>

    @GET("/api/expense/employee/getRequestType")
    fun getRequestTypes(
    ): Observable<BaseResponse<HashMap<String, String>>>

    /**
     * The server answers with a flat string-to-string map, so any key the caller needs has to be
     * looked up by name and may be absent.
     */
    @POST("/api/expense/employee/expenseConfDetails")
    fun getExpenseConfig(
        @Body requestPojo: ExpenseConfigRequest
    ): Observable<BaseResponse<HashMap<String, String>>>

    @POST("/api/expense/employee/getMyCatogry")
    fun getDynamicExpenseCategory(
        @Body requestPojo: AddExpenseDetails
    ): Observable<BaseResponse<ExpenseCategoryResponse>>

    /**
     * Two endpoints raise an expense: this one posts ExpenseNewRequest to the /apiv2/auth path,
     * while raiseExpense below posts AddExpenseRequest to an /api path, so the caller picks the
     * method that matches the request object it built.
     */
    @POST("/apiv2/auth/expense/raiseExpenseEmployeeRequest")
    fun raiseExpenseNew(
        @Body requestPojo: ExpenseNewRequest
    ): Observable<BaseResponse<Any>>

    @POST("/api/expense/employee/raiseExpenseRequest")
    fun raiseExpense(
        @Body requestPojo: AddExpenseRequest
    ): Observable<BaseResponse<Any>>

    @POST("/api/expense/admin/requestActionExpensev2")
    fun updateExpenseRequest(
        @Body requestPojo: ExpenseApprovalRequest
    ): Observable<BaseResponse<Any>>


    @GET("/api/expense/admin/projectListStatus")
    fun getProjectListStatus(
    ): Observable<BaseResponse<List<ExpenseProjectListStatusItem>>>

    /**
     * Sends every item of a BulkApprovalRequestExpense in one request, where updateExpenseRequest
     * sends a single ExpenseApprovalRequest.
     */
    @POST("/api/expense/admin/requestActionExpenseBulk")
    fun updatePendingRequestBulkExpense(
        @Body request: BulkApprovalRequestExpense
    ): Observable<BaseResponse<Any>>

    /**
     * Retrofit writes the Int into the path as decimal text, so id 57 requests
     * /downloadClaimSheet/57; the result is a String payload rather than a streamed file.
     */
    @GET("/api/expense/admin/downloadClaimSheet/{request_id}")
    fun getExpenseClaimSheet(
        @Path("request_id") id: Int
    ): Observable<BaseResponse<String>>

    /**
     * Gives the same String result as getExpenseClaimSheet, but the selection travels in the
     * ExpenseClaimsheetRequest body instead of a path id.
     */
    @POST("api/expense/finance/expense/genrate-expense-with-attachments")
    fun getExpenseClaimSheetNew(
        @Body request: ExpenseClaimsheetRequest
    ): Observable<BaseResponse<String>>

    @GET("/api/expense/employee/myExpenseDetail/{request_id}")
    fun getExpenseRequestDetail(
        @Path("request_id") id: Int
    ): Observable<BaseResponse<ExpenseBaseResponse>>

    @GET("/apiv2/auth/hrms/traveldesk/request/travel-list")
    fun getTravelList(): Observable<BaseResponse<TravelListBaseResponse>>


    @GET("/api/expense/employee/employee-categories")
    fun getExpenseCategory(): Observable<BaseResponse<ExpenseNewBaseResponse>>

    /**
     * Posts with no body, so the list returned depends only on the type id placed in the path.
     */
    @POST("/apiv2/auth/hrms/forms/getListing/{type}")
    fun getCurrencies(@Path("type") id: Int): Observable<BaseResponse<List<CurrencyItem>>>

    /**
     * The query values are Kotlin defaults, so a Kotlin caller that omits them still sends
     * formid=12, only_active=1 and checkaccess=1; the response maps keys of unspecified type to
     * lists of DynamicResponse.
     */
    @POST("/api/forms_api/getform_master_values/")
    fun getPettyCashMasterValues(
        @Query("formid") formId: Int = 12,
        @Query("only_active") onlyActive: Int = 1,
        @Query("checkaccess") checkaccess: Int = 1
    ): Observable<BaseResponse<HashMap<Any, List<DynamicResponse>>>>

    @GET("/api/pettycash/employee/employeePettyCashRequestData/{employeeId}")
    fun getPettyCashData(@Path(value = "employeeId") employeeId: Int): Observable<BaseResponse<List<PettyCashDataItem>>>

    @POST("/api/pettycash/employee/raisePettyCashRequest")
    fun postPettyCashRequest(@Body request: RaisePettyCashRequest): Observable<BaseResponse<Any>>

    @GET("/api/pettycash/employee/totalPettyCashAmount")
    fun getPettyCashOverview(): Observable<BaseResponse<PettyCashOverviewResponse>>

    @GET("/api/pettycash/employee/totalPettyExpenseAmount")
    fun getPettyExpenseOverview(): Observable<BaseResponse<PettyCashOverviewResponse>>

    @POST("/api/pettycash/employee/actionPettyCashRequest")
    fun postPettyCashAction(@Body request: PettyCashActionRequest): Observable<BaseResponse<Any>>

    /**
     * The body is a raw Gson JsonObject, so the caller sets its fields and no type fixes their
     * shape; downloadPettyExpenseClaimSheet works the same way.
     */
    @POST("/api/pettycash/admin/employeeList")
    fun getPettyCashEmployeeList(@Body request: JsonObject): Observable<BaseResponse<List<TribeEmployeesItem>>>

    /**
     * Takes the employee id in the path, while getPettyExpenseTypeList below sends no id at all.
     */
    @GET("/api/pettycash/employee/getExpenseTypeListAdmin/{employeeId}")
    fun getEmployeeExpenseTypeList(@Path(value = "employeeId") employeeID: Int): Observable<BaseResponse<PettyExpenseTypeBaseResponse>>

    @GET("/api/pettycash/employee/getExpenseTypeListEmployee")
    fun getPettyExpenseTypeList(): Observable<BaseResponse<PettyExpenseTypeBaseResponse>>

    @POST("/api/pettycash/employee/raisePettyExpenseRequest")
    fun postPettyExpenseRequest(@Body request: RaisePettyExpenseRequest): Observable<BaseResponse<Any>>

    @POST("/api/pettycash/employee/actionPettyExpenseRequestAction")
    fun postPettyExpenseAction(@Body request: PettyExpenseApproveRequest): Observable<BaseResponse<Any>>

    @POST("/api/pettycash/employee/downlaodClaimSheetsPettyExpense")
    fun downloadPettyExpenseClaimSheet(@Body request: JsonObject): Observable<BaseResponse<String>>

    @POST("/api/expense/upload-file/generate-signed-url")
    fun getSignedUrl(@Body proof: SignedUrlRequest): Observable<BaseResponse<SignedUrlResponse>>

    @PUT
    fun putFileOnSignedUrl(@Url url:String,@Body body: RequestBody): Observable<Response<ResponseBody>>

}
