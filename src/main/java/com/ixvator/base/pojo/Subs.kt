/*
 * Holds subscription details that Gson fills from end_date, force_make_payment and app_ids; with
 * the private setters, Gson's field writes are the only way to set them.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class Subs {
    @SerializedName("end_date")
    var endDate: String? = null
        private set

    @SerializedName("force_make_payment")
    var isForceMakePayment = false
        private set

    @SerializedName("app_ids")
    var appIds: String? = null
        private set
    /**
     * Prints each field under its JSON key, quoted, with nulls shown as null.
     */
    override fun toString(): String {
        return "Subs{" +
                "end_date = '" + endDate + '\'' +
                ",force_make_payment = '" + isForceMakePayment + '\'' +
                ",app_ids = '" + appIds + '\'' +
                "}"
    }
}
