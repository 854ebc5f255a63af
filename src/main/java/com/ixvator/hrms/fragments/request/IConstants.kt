package com.ixvator.hrms.fragments.request

object IConstants {
    /** Request status code of a rejection. */
    const val REJECTED = 2
}
