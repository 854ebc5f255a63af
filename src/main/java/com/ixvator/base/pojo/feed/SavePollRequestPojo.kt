/*
 * Carries a user's chosen answer to a feed poll, with each field written by Gson under its
 * snake_case key.
 */
package com.ixvator.base.pojo.feed

import com.google.gson.annotations.SerializedName

class SavePollRequestPojo(feedId: Int?, pollId: Int?, answerId: Int?){

    @SerializedName("feed_id")
    var feedId: Int? = feedId

    @SerializedName("poll_id")
    var pollId: Int? = pollId

    @SerializedName("answer_id")
    var answerId: Int? = answerId

}
