package com.ixvator.hrms.activities

import android.view.View

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.policies.PolicyAckResultItem
import com.ixvator.hrms.databinding.PoliciesAckBottomSheetBinding

/**
 * pos is the pager page, used as an index into data.
 */
internal class DashboardActivityPolicyPopupClickListener(private val data:List<PolicyAckResultItem>, private val activity: DashboardActivity, private val sheetViewBinding: PoliciesAckBottomSheetBinding,) : OnItemClick{
    override fun onClick(view: View?, pos: Int, `object`: Any?) {
        val ID = data[pos].iD
        activity.updatePolicyAck(ID, object :
            OnItemClick {
            override fun onClick(view: View?, ackResult: Int, `object`: Any?) {
                // Only ackResult == 1 advances the flow. Any other value leaves the sheet on the
                // current page.
                if (ackResult == 1) {
                    // Last policy acknowledged: close the sheet, otherwise move to the next page
                    if (pos == data.size - 1) {
                        activity.moreBottomSheet?.dismiss()
                        activity.checkUserFlow(1)
                    } else {
                        // Moves one page forward with animation, on the assumption that the pager
                        // is still showing page pos.
                        sheetViewBinding.vpSalaryDetail.setCurrentItem(sheetViewBinding.vpSalaryDetail.currentItem + 1, true)
                    }
                }
            }
        })
    }
}
