/*
 * Keeps the sheet's policy-name label in step with the pager. On each page selection it shows the
 * name of the policy at that position, so data needs an entry for every page.
 */
package com.ixvator.hrms.activities

import androidx.viewpager2.widget.ViewPager2

import com.ixvator.base.pojo.policies.PolicyAckResultItem
import com.ixvator.hrms.databinding.PoliciesAckBottomSheetBinding

internal class DashboardActivityPolicyPageChangeCallback(
    private val sheetViewBinding: PoliciesAckBottomSheetBinding,
    private val data:List<PolicyAckResultItem>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        sheetViewBinding.tvPolicyName.text = data[position].pOLICIESNAME
    }
}
