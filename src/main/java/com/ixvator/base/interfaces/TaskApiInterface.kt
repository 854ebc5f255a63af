/*
 * Describes the HTTP calls for tasks, mostly under apiv2/auth/hrms for pending lists, details,
 * files, comments, edits, deletes and categories, plus a separate apiv2/task group for scheduled
 * lists, status changes and creation. Retrofit turns each method into a request returned as an
 * RxJava Observable. Filters for list, detail and status calls arrive as maps and travel in the
 * query string.
 */
package com.ixvator.base.interfaces

import com.google.gson.JsonObject
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.task.CreateTaskCategoryRequest
import com.ixvator.base.pojo.task.DeleteTaskRequest
import com.ixvator.base.pojo.task.EditTaskRequest
import com.ixvator.base.pojo.task.GetAllTaskEmployeesRequest
import com.ixvator.base.pojo.task.TaskCategoryList
import com.ixvator.base.pojo.task.TaskDetailBaseResponse
import com.ixvator.base.pojo.task.TasksListBaseResponse
import com.ixvator.base.pojo.task2.CategoryBaseResponse
import com.ixvator.base.pojo.task2.Task2EmployeeListBaseResponse
import com.ixvator.base.pojo.task2.TaskCommentBaseResponse
import com.ixvator.base.pojo.task2.TaskFileBaseResponse
import com.ixvator.base.pojo.task2.TaskList2BaseResponse
import com.ixvator.base.pojo.task2.TaskStatusUpdateRequest
import com.ixvator.base.pojo.task2.UploadCommentRequest
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TaskApiInterface {

    /**
     * The default empty map adds no query parameters; each entry becomes key=value through
     * toString, and a null key or value makes Retrofit throw.
     */
    @GET("/apiv2/auth/hrms/task-list-pending")
    fun getTasksList(@QueryMap query: HashMap<String, Any> = hashMapOf()): Observable<BaseResponse<TasksListBaseResponse>>

    @GET("/apiv2/task/schedule-task")
    fun getTasksList2(@QueryMap query: HashMap<String, Any> = hashMapOf()): Observable<BaseResponse<TaskList2BaseResponse>>

    @GET("/apiv2/auth/hrms/task-details")
    fun getTaskDetails(@QueryMap query: HashMap<String, Any> = hashMapOf()): Observable<BaseResponse<TaskDetailBaseResponse>>

    @POST("/apiv2/auth/hrms/tasks/employeeTaskStatus")
    fun updateTaskStatus(@QueryMap query: HashMap<String, Any> = hashMapOf()): Observable<BaseResponse<Any>>

    @POST("/apiv2/task/change-task-status")
    fun updateTask2Status(@Body request: TaskStatusUpdateRequest): Observable<BaseResponse<Any>>

    /**
     * Either id may be null, in which case that parameter is dropped; getTaskComments takes the
     * same pair.
     */
    @GET("/apiv2/auth/hrms/task/file")
    fun getTaskFiles(
        @Query("ASSIGN_ID") assignId: Int?,
        @Query("TASK_ID") taskId: Int?
    ): Observable<BaseResponse<TaskFileBaseResponse>>

    /**
     * Takes a prebuilt RequestBody, so the caller sets the encoding and media type; createTaskV2
     * instead posts a JsonObject to the apiv2/task path.
     */
    @POST("/apiv2/auth/hrms/create-task")
    fun postCreateTask(@Body request: RequestBody): Observable<BaseResponse<Any>>

    @GET("/apiv2/auth/hrms/task/comment")
    fun getTaskComments(
        @Query("ASSIGN_ID") assignId: Int?,
        @Query("TASK_ID") taskId: Int?
    ): Observable<BaseResponse<TaskCommentBaseResponse>>

    @POST("/apiv2/auth/hrms/task/comment")
    fun uploadComment(
        @Body request: UploadCommentRequest
    ): Observable<BaseResponse<Any>>

    @POST("/apiv2/task/create-task")
    fun createTaskV2(
        @Body request: JsonObject
    ): Observable<BaseResponse<Any>>

    /**
     * Shares the getformfield path with ProfileApiInterface.getOnboardingForm but parses the reply
     * as CategoryBaseResponse and sends no section_id.
     */
    @GET("/apiv2/onbording/getformfield/")
    fun getTaskCategory(
        @Query("form_id") id: Int
    ): Observable<BaseResponse<CategoryBaseResponse>>

    @POST("/apiv2/auth/getUserList")
    fun getTaskEmployee(@Body request: JsonObject): Observable<BaseResponse<Task2EmployeeListBaseResponse>>

    @GET("/apiv2/auth/hrms/category-list")
    fun getTaskCategoryList(): Observable<BaseResponse<TaskCategoryList>>

    @POST("/apiv2/auth/hrms/edit-task-details")
    fun editTaskDetails(@Body request: EditTaskRequest): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/delete-task")
    fun deleteTask(@Body request: DeleteTaskRequest): Observable<BaseResponse<Any>>

    /**
     * Same endpoint as MyTeamApiInterface.getAllCompanyEmployees, posted with a
     * GetAllTaskEmployeesRequest body instead.
     */
    @POST("/apiv2/auth/get-all-employees")
    fun getAllTaskEmployees(@Body request: GetAllTaskEmployeesRequest): Observable<BaseResponse<EmployeeListResponse>>

    @POST("/apiv2/auth/hrms/add-category-task")
    fun postNewCategory(@Body body: CreateTaskCategoryRequest): Observable<BaseResponse<Any>>
}
