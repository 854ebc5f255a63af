package com.ixvator.hrms.fragments.request

/** The screens of the requests flow, as a fragment names itself. */
enum class Screen {
    REQUEST_NEW
}
