package com.ixvator.hrms.fragments.request

/** Result codes posted through [NewRequestVM.onCompletion]. */
class RequestNewVM {
    companion object {
        const val NEW_REQUEST_BUTTON_STATUS = 1
        const val LEAVE_REJECTED_SUCCESSFULLY = 2
    }
}
