package com.ixvator.hrms.fragments.request

import androidx.fragment.app.Fragment

class LeavePendingRequestsFragment : Fragment() {
    companion object {
        /** Argument key of the leave request id. */
        const val LEAVE_ID = "leave_id"
    }
}
