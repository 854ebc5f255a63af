/*
 * Holds a single nullable ID, which defaults to null when omitted.
 */
package com.ixvator.pms.pojo

data class DeleteKraRequest(
    val ID: Int? = null
)
