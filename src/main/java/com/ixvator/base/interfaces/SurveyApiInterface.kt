/*
 * Describes the HTTP calls for surveys and NPS: listing the employee's and team's surveys,
 * fetching questions and results, posting answers, recording a skipped popup, and reading NPS
 * settings and posting ratings or not-rated logs. Retrofit builds each request and returns it as
 * an RxJava Observable.
 */
package com.ixvator.base.interfaces

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.more.NpsAddRequest
import com.ixvator.base.pojo.more.NpsConfigBaseResponse
import com.ixvator.base.pojo.survey.SurveyBaseResponse
import com.ixvator.base.pojo.survey.SurveyListBaseResponse
import com.ixvator.base.pojo.survey.SurveyListRequest
import com.ixvator.base.pojo.survey.SurveyListWithQueryBaseResponse
import com.ixvator.base.pojo.survey.SurveyPostRequest
import com.ixvator.base.pojo.survey.SurveyQuestionListItem
import com.ixvator.base.pojo.survey.SurveyQuestionRequest
import com.ixvator.base.pojo.survey.SurveyTotalResultBaseResponse
import com.ixvator.base.pojo.survey.TeamSurveyBaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SurveyApiInterface {

    @GET("/apiv2/auth/hrms/surveys/mySurveys")
    fun getSurveys(
    ): Observable<BaseResponse<SurveyListBaseResponse>>

    @POST("/apiv2/auth/hrms/getempsurveylist")
    fun getSurveyList(@Body request: SurveyListRequest): Observable<BaseResponse<SurveyBaseResponse>>

    @GET("/apiv1/hrms/survey/getMyTeamSurvey")
    fun getTeamSurveysList(): Observable<BaseResponse<List<TeamSurveyBaseResponse>>>

    @POST("/apiv2/auth/hrms/getSurveyQuestionList")
    fun getSurveyQuestions(@Body request: SurveyQuestionRequest): Observable<BaseResponse<List<SurveyQuestionListItem>>>

    /**
     * Takes the survey id as a path segment; getEmployeeSurveyResult follows the same pattern and
     * response type on the employee-result path.
     */
    @GET("/apiv2/auth/hrms/surveys/total-result/{SID}")
    fun getSurveyTotalResult(@Path("SID") surveyId: Int): Observable<BaseResponse<SurveyTotalResultBaseResponse>>

    @GET("/apiv2/auth/hrms/surveys/employee-result/{SID}")
    fun getEmployeeSurveyResult(@Path("SID") surveyId: Int): Observable<BaseResponse<SurveyTotalResultBaseResponse>>

    @POST("/apiv2/auth/hrms/surveyAnsQues")
    fun postSurveyAns(@Body request: SurveyPostRequest): Observable<BaseResponse<Any>>

    /**
     * PATCH request whose body has the same SurveyQuestionRequest type that getSurveyQuestions
     * posts.
     */
    @PATCH("/apiv2/auth/hrms/surveys/update-popup-frequency")
    fun updatePopupSkipped(@Body request: SurveyQuestionRequest): Observable<BaseResponse<Any>>

    /**
     * app_id defaults to 1 here and in both NPS posts, so every NPS call carries it unless the
     * caller passes another value.
     */
    @GET("/apiv2/auth/hrms/check-nps-config")
    fun getNpsConfig(@Query("app_id") appId: Int = 1): Observable<BaseResponse<NpsConfigBaseResponse>>

    @POST("/apiv2/auth/hrms/product-nps-add-log")
    fun postNpsNotRated(@Body request: NpsAddRequest, @Query("app_id") appId: Int = 1): Observable<BaseResponse<Any>>

    @POST("/apiv2/auth/hrms/add-product-nps")
    fun postNpsRating(@Body request: NpsAddRequest, @Query("app_id") appId: Int = 1): Observable<BaseResponse<Any>>

    /**
     * Same mySurveys path as getSurveys, but extra query pairs come from the map and the reply
     * parses as SurveyListWithQueryBaseResponse; Retrofit rejects null keys or values in the map.
     */
    @GET("/apiv2/auth/hrms/surveys/mySurveys")
    fun getMySurveys(@QueryMap query: HashMap<String, Any> = hashMapOf()): Observable<BaseResponse<SurveyListWithQueryBaseResponse>>
}
