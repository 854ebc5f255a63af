/*
 * Routes a confirmed remarks dialog to one of three fragment update calls, chosen by the request's
 * workflow trigger type id. Ids 8, 11, 12, 18 and 23 build fresh payloads: a pending-request
 * update, a JSON form body or a vendor request. Any other id falls back to the prebuilt request
 * passed in, with the remarks set on it.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.VendorRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.fragments.request.RequestNewFragment.RequestChildFragment
import com.ixvator.hrms.interfaces.OnRejectClick

class TriggerTypeUpdateClick(
    private val requestsResponsePojo: RequestDetailBaseResponse?,
    private val requestStatus: Int,
    private val fragment: RequestChildFragment,
    private val pos: Int,
    private val request: UpdatePendingRequest
) : OnRejectClick {
    override fun onClick(view: View, remarks: String) {
        // Id 8 also carries the details' hireable status and last working date alongside the
        // status and remarks.
        if ((requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType)?.id == 8) {
            val requestTemp = UpdatePendingRequest(requestsResponsePojo?.requestDetails?.id, requestStatus, null, null, remarks
                , requestsResponsePojo?.requestDetails?.hireablestatus, requestsResponsePojo?.requestDetails?.lastworkingdate)
            CommonUtils.Log(BaseFragment.TAG, requestTemp.toString())
            fragment.updateRequest(requestTemp, pos,8)

        } else if ((requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType)?.id == 11) {
            val profilerequest = requestsResponsePojo?.profilerequest
            // Multi-section profile requests start from an empty payload instead of the stored details
            val detailsDataObj: JsonObject =
                if (profilerequest?.isMultiSection == 1) {
                    JsonObject()
                } else {
                    // A null details string parses as an empty object. A string that is not a JSON
                    // object makes asJsonObject throw.
                    JsonParser.parseString(profilerequest?.detailsdata ?: "{}").asJsonObject
                }

            detailsDataObj.let {
                // Status and id are added on top of the parsed fields, replacing any existing keys
                // of the same name.
                it.addProperty("request_status", requestStatus)
                it.addProperty("request_id", requestsResponsePojo?.requestDetails?.id)

            fragment.updateFormsRequest(it, pos, 11)
            }
        } else if ((requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType)?.id == 12) {
            val obj = JsonObject()
            obj.addProperty("request_status", requestStatus)
            obj.addProperty("request_id", requestsResponsePojo?.requestDetails?.id)
            // asset_id is added only when the adapter exists and has a selection, so the body may
            // lack it.
            fragment.requestDetailAdapter?.selectedId?.let {
                obj.addProperty("asset_id", it)
            }
            fragment.updateFormsRequest(obj, pos, 12)
        } else if ((requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType)?.id == 23) {
            // The vendor call takes the status as text, so a status of 3 is sent as "3".
            val requestTemp = VendorRequest(requestsResponsePojo?.requestDetails?.id,requestStatus.toString(),remarks)

            fragment.updateVendorRequest(requestTemp, pos)
        } else if ((requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType)?.id == 18) {
            // Builds the same body as the id 12 branch but sends it under 18.
            val obj = JsonObject()
            obj.addProperty("request_status", requestStatus)
            obj.addProperty("request_id", requestsResponsePojo?.requestDetails?.id)
            fragment.requestDetailAdapter?.selectedId?.let {
                obj.addProperty("asset_id", it)
            }
            fragment.updateFormsRequest(obj, pos, 18)
        } else {
            // This mutates the caller's request object, so the caller's copy carries these remarks
            // afterwards.
            request.remarks = remarks
            CommonUtils.Log(BaseFragment.TAG, request.toString())
            // If the trigger type is missing, nothing is sent. If its id is null, the method
            // returns early.
            if (null != (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType))
                fragment.updateRequest(
                    request, pos,
                    (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType)?.id
                        ?: return
                )
        }
    }
}
