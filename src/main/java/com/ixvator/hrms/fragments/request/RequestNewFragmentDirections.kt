package com.ixvator.hrms.fragments.request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvator.hrms.R

/** Directions of requestNewFragment in the request_navigation graph. */
class RequestNewFragmentDirections private constructor() {
    companion object {
        fun actionRequestNewFragmentToApprovalsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_requestNewFragment_to_approvalsFragment)
    }
}
