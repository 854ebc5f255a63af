/*
 * Holds the login reply, the user detail and the token, which Gson fills and other code can only
 * read.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class LoginDataResponse {
    @SerializedName("auth_user_detail")
    var authUserDetail: UserDetailPojo? = null
        private set
    @SerializedName("token")
    var token: String? = null
        private set

    override fun toString(): String {
        return "Data{" +
                "auth_user_detail = '" + authUserDetail + '\'' +
                ",token = '" + token + '\'' +
                "}"
    }
}
