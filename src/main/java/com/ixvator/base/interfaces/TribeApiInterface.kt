/*
 * Declares the Retrofit endpoints for chat rooms, direct chats, group messages, threads, pinned
 * messages, group creation, file upload and muting. It also covers feed posts, likes, poll answers
 * and comments. Every method returns an RxJava Observable of BaseResponse around its payload.
 * Paths that begin with a slash resolve against the host root. The two paths without one resolve
 * relative to the Retrofit base URL, so changing that base URL moves only those two.
 */
package com.ixvator.base.interfaces

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.feed.CommentResponse
import com.ixvator.base.pojo.feed.CommentsRequest
import com.ixvator.base.pojo.feed.DeleteCommentRequest
import com.ixvator.base.pojo.feed.FeedTypeRequest
import com.ixvator.base.pojo.feed.FeedTypeResponse
import com.ixvator.base.pojo.feed.LikeCountResponse
import com.ixvator.base.pojo.feed.PostCommentBaseResponse
import com.ixvator.base.pojo.feed.SavePollRequestPojo
import com.ixvator.base.pojo.tribe.AddGroupBaseResponse
import com.ixvator.base.pojo.tribe.AddgroupRequestPojo
import com.ixvator.base.pojo.tribe.MutePojo
import com.ixvator.base.pojo.tribe.TribeDirectRoomBaseResponse
import com.ixvator.base.pojo.tribe.TribeFileResponse
import com.ixvator.base.pojo.tribe.TribeGroupMessageBaseResponse
import com.ixvator.base.pojo.tribe.TribeGroupResultItem
import com.ixvator.base.pojo.tribe.TribeParticipantsListBaseResponse
import com.ixvator.base.pojo.tribe.TribePersonResponse
import com.ixvator.base.pojo.tribe.TribePinnedMessagesBaseResponse
import com.ixvator.base.pojo.tribe.TribeThreadBaseResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TribeApiInterface {

    /**
     * Kotlin callers that omit arguments send archived=0, all=1 and status=1. The path has no
     * leading slash, so it is appended to the base URL.
     */
    @GET("v2/chat/room")
    fun getAllGroupsList(
        @Query("archived") archived: Int = 0,
        @Query("all") all: Int = 1,
        @Query("status") status: Int = 1
    ): Observable<BaseResponse<List<TribeGroupResultItem>>>

    /**
     * The Boolean is sent as the text true or false. This call yields a wrapper object, whereas
     * getAllPrivateChatsNew yields a plain list of TribePersonResponse.
     */
    @GET("/apiv2/auth/hrms/tribe/directRoom/list")
    fun getAllPrivateChats(
        @Query("showSeparated") showSeparated: Boolean
    ): Observable<BaseResponse<TribeDirectRoomBaseResponse>>

    @GET("tribe/directRoom/interaction-list")
    fun getAllPrivateChatsNew(
        @Query("showSeparated") showSeparated: Boolean
    ): Observable<BaseResponse<List<TribePersonResponse>>>

    /**
     * The multipart body is sent as given, so the caller must build every part, including any
     * files.
     */
    @POST("/apiv2/auth/hrms/surveyCreateData2")
    fun createPost(@Body map: MultipartBody): Observable<BaseResponse<Any>>

    /**
     * Filters travel in the body, while each map entry is added as its own query parameter.
     */
    @POST("/apiv2/auth/hrms/feed_data")
    fun getFeeds(
        @Body request: FeedTypeRequest,
        @QueryMap query: HashMap<String, String>
    ): Observable<BaseResponse<List<FeedTypeResponse>>>

    @GET("/apiv2/auth/hrms/feed/data/{id}")
    fun getFeedData(
        @Path("id") id: Int
    ): Observable<BaseResponse<FeedTypeResponse>>


    /**
     * The group ID fills the path, and each map entry is appended as a query parameter. getReplies
     * returns the same response type for one parent message.
     */
    @GET("/apiv2/auth/hrms/tribe/messages/{groupId}")
    fun getTribeGroupChats(
        @Path("groupId") id: Int,
        @QueryMap query: HashMap<String, String>
    ): Observable<BaseResponse<TribeGroupMessageBaseResponse>>

    @GET("/apiv2/auth/hrms/tribe/pinnedMessages/{groupId}")
    fun getPinnedMessagesList(
        @Path("groupId") ID: Int
    ): Observable<BaseResponse<TribePinnedMessagesBaseResponse>>

    @GET("/apiv2/auth/hrms/tribe/channelParticipantsDetails/{groupId}")
    fun getAllParticipants(
        @Path("groupId") id: Int
    ): Observable<BaseResponse<TribeParticipantsListBaseResponse>>

    @POST("/apiv2/auth/hrms/tribe/group/add")
    fun addGroup(
        @Body obj: AddgroupRequestPojo
    ): Observable<BaseResponse<AddGroupBaseResponse>>

    /**
     * The same SavePollRequestPojo body is used to list likes, save a like and save a poll answer.
     * Only the endpoint and the response type differ.
     */
    @POST("/apiv2/auth/hrms/likelist")
    fun getLikes(@Body obj : SavePollRequestPojo) : Observable<BaseResponse<List<CommentResponse>>>

    @POST("/apiv2/auth/hrms/savefedlike")
    fun postLikeResponse(@Body obj: SavePollRequestPojo) : Observable<BaseResponse<LikeCountResponse>>

    @POST("/apiv2/auth/hrms/savepollanswer")
    fun savePollResponse(@Body obj: SavePollRequestPojo): Observable<BaseResponse<Int>>

    @POST("/apiv2/auth/hrms/commentlist")
    fun getComments(@Body obj: CommentsRequest): Observable<BaseResponse<List<CommentResponse>>>

    /**
     * Listing and posting comments share CommentsRequest, and posting and deleting both answer
     * with PostCommentBaseResponse.
     */
    @POST("/apiv2/auth/hrms/savefeedcomment")
    fun postComment(@Body obj: CommentsRequest): Observable<BaseResponse<PostCommentBaseResponse>>

    @POST("/apiv2/auth/hrms/deletecomment")
    fun deleteComment(@Body obj: DeleteCommentRequest): Observable<BaseResponse<PostCommentBaseResponse>>

    @GET("/apiv2/auth/hrms/tribe/message/{parentMessageId}")
    fun getReplies(
        @Path("parentMessageId") id: Int
    ): Observable<BaseResponse<TribeGroupMessageBaseResponse>>

    @GET("/apiv2/auth/hrms/tribe/thread/messages")
    fun getThreads(
        @QueryMap query: HashMap<String, String>
    ): Observable<BaseResponse<TribeThreadBaseResponse>>

    @POST("/apiv2/auth/hrms/tribe/message/file")
    fun uploadTribeFile(@Body map: MultipartBody): Observable<BaseResponse<TribeFileResponse>>

    /**
     * MutePojo is both the body sent and the payload returned.
     */
    @POST("/apiv2/auth/hrms/tribe/group/muteUnmute")
    fun updateMute(@Body obj: MutePojo): Observable<BaseResponse<MutePojo>>
}
