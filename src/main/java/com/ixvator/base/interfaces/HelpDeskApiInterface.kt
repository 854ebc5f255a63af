/*
 * Declares the helpdesk endpoints as a Retrofit service: category and owner dropdowns, FAQ
 * listing, ticket lists and details, reassignment, raising tickets and posting replies. Each
 * method returns an Observable of BaseResponse that sends its request on subscription. The
 * dropdown and detail calls take Int ids as path segments, written as decimal text.
 */
package com.ixvator.base.interfaces

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.more.AddTicketResponse
import com.ixvator.base.pojo.more.AssignedToMeBaseResponse
import com.ixvator.base.pojo.more.AssignedToMeRequest
import com.ixvator.base.pojo.more.Data
import com.ixvator.base.pojo.more.FaqListBaseResponse
import com.ixvator.base.pojo.more.HelpdeskCategoryBaseResponse
import com.ixvator.base.pojo.more.HelpdeskConversationFileResponse
import com.ixvator.base.pojo.more.HelpdeskDepartmentBaseResponse
import com.ixvator.base.pojo.more.HelpdeskMyTicketsRequest
import com.ixvator.base.pojo.more.HelpdeskReAssignBaseResponse
import com.ixvator.base.pojo.more.HelpdeskReAssignRequest
import com.ixvator.base.pojo.more.SubCategoryOwnerBaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface HelpDeskApiInterface {

    /**
     * Uses the same path as getCategoryList but fixes faq=true in the query string, so the two
     * calls differ only by that flag.
     */
    @GET("/apiv2/auth/dropdown/get-ticket-category-list?faq=true")
    fun getDepartmentList(): Observable<BaseResponse<HelpdeskDepartmentBaseResponse>>


    @GET("/apiv2/auth/dropdown/get-ticket-category-list")
    fun getCategoryList(): Observable<BaseResponse<HelpdeskCategoryBaseResponse>>


    @GET("/apiv2/auth/dropdown/get-ticket-subcategory-list/{ticket}")
    fun getSubCategory(@Path(value = "ticket") ticketID: Int): Observable<BaseResponse<Data>>


    @GET("/apiv2/auth/dropdown/get-ticket-subcategory-owner-list/{iD}")
    fun getSubCategoryOwner(@Path(value = "iD") subCategoryId: Int): Observable<BaseResponse<SubCategoryOwnerBaseResponse>>


    @POST("/apiv2/auth/hrms/helpdesk/faq/list")
    fun getFaqList(@Body request: AssignedToMeRequest): Observable<BaseResponse<FaqListBaseResponse>>

    @GET("/apiv2/auth/hrms/helpdesk/ticket/{ticket_id}")
    fun getTicketDetails(@Path(value = "ticket_id") ticketID: Int): Observable<BaseResponse<HelpdeskConversationFileResponse>>

    /**
     * Shares AssignedToMeBaseResponse with getMyTickets, so one response type covers both lists;
     * only the request type and path differ.
     */
    @POST("/apiv2/auth/hrms/helpdesk/ticket/list/assigned-to-me")
    fun getAssignedToMeTickets(@Body request: AssignedToMeRequest): Observable<BaseResponse<AssignedToMeBaseResponse>>

    @POST("/apiv2/auth/hrms/helpdesk/ticket/list/myTickets")
    fun getMyTickets(@Body request: HelpdeskMyTicketsRequest): Observable<BaseResponse<AssignedToMeBaseResponse>>

    @POST("/apiv2/auth/hrms/helpdesk/ticket/assign")
    fun postReAssignTicket(@Body request: HelpdeskReAssignRequest): Observable<BaseResponse<HelpdeskReAssignBaseResponse>>

    /**
     * Takes a prebuilt RequestBody, which Retrofit sends unchanged without a converter, so the
     * caller sets the content type and parts, for example a multipart form with attachments;
     * postMessage works the same way.
     */
    @POST("/apiv2/auth/hrms/helpdesk/ticket/raise")
    fun postNewTickets(@Body body: RequestBody): Observable<BaseResponse<AddTicketResponse>>

    @POST("/apiv2/auth/hrms/helpdesk/ticket/respond")
    fun postMessage(@Body body: RequestBody): Observable<BaseResponse<Any>>

}
