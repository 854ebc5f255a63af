package com.ixvator.base.pojo.request

/**
 * The kinds of request rows of the request details list. 0 is left for the generic row that a
 * response of any other kind falls back to.
 */
class RegularisationAllBaseResponse {
    companion object {
        const val LEAVE = 1
        const val PENDING_REGULARIZATION = 2
        const val OFFSET = 3
        const val SHORT_LEAVE = 4
        const val PETTY_CASH = 5
        const val PETTY_CASH_EXPENSE = 6
        const val ATTENDANCE_APPROVAL = 7
        const val GENERIC_MODULE = 8
        const val OVERTIME = 9
        const val ASSET = 10
        const val RH = 11
        const val APPROVER_VENDOR = 12
        const val DOCUMENT_REQUEST = 13
        const val AUTHOR = 14
        const val REQUISITION = 15
        const val DOCUMENT_APPROVAL = 16
        const val CTC_APPROVAL = 17
        const val PROBATION = 18
        const val TRANSFER = 19
        const val CHANGE_CATEGORY = 20
        const val PERQUISITE = 21
    }
}
