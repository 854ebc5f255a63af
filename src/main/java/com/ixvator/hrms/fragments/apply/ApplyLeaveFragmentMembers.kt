/*
 * Fills the members-on-leave section of ApplyLeaveFragment from a nullable member list. It keeps
 * the non-null members in listMembersData, shows the container only for a non-empty list, and
 * writes a comma-joined name summary. It then loads up to three avatars with Glide, each falling
 * back to a drawable built from the member's name and ID.
 */
package com.ixvator.hrms.fragments.apply

import android.view.View
import com.bumptech.glide.Glide
import com.ixvator.base.pojo.MemberOnLeaveDataItem
import com.ixvator.base.utils.CommonUtils

internal fun ApplyLeaveFragment.applyMembers(listMembers: MutableList<MemberOnLeaveDataItem?>?) {
    // Nulls are dropped here, but the name count and the avatar slots below use the raw list, so
    // null entries still count.
    listMembersData = listMembers?.filterNotNull()
    if (!listMembers.isNullOrEmpty()) {
        binding.llMembers.visibility = View.VISIBLE
    } else {
        binding.llMembers.visibility = View.GONE
    }
    // A null entry becomes an empty name, so it still joins and counts toward the "+N" total.
    val nameList = listMembers?.map {
        it?.EMPLOYEENAME ?: ""
    } ?: arrayListOf()
    // With limit 2, the suffix appears only when there are more than two names: A,B,C,D gives "A,B
    // +2", while A,B gives "A,B".
    binding.tvMembersOnLeave.text = nameList.joinToString(",", "", "", 2, " +${nameList.size - 2}")
    val listData = listMembers ?: arrayListOf()
    if (listData.isNotEmpty()) {
        // The same drawable serves as placeholder and error image, so the slot shows text initials
        // while loading or when the image URL fails.
        val drawable = CommonUtils.getDrawableFromText(
            requireContext(),
            listData[0]?.EMPLOYEENAME,
            listData[0]?.EMPLOYEEID
        )
        Glide.with(binding.ivUserImage).asBitmap()
            .placeholder(drawable)
            .error(drawable)
            .load(listData[0]?.employeeImage).into(binding.ivUserImage).waitForLayout()
        // Only a true result shows the second avatar; any other result hides it.
        if (CommonUtils.isGreaterThanOrEqual(listMembers?.size, 2) == true) {
            binding.ivUserImage2.visibility = View.VISIBLE
            val drawable2 = CommonUtils.getDrawableFromText(
                requireContext(),
                listData[1]?.EMPLOYEENAME,
                listData[1]?.EMPLOYEEID
            )
            Glide.with(binding.ivUserImage2).asBitmap()
                .placeholder(drawable2)
                .error(drawable2)
                .load(listData[1]?.employeeImage).into(binding.ivUserImage2).waitForLayout()
        } else {
            binding.ivUserImage2.visibility = View.GONE
        }
        // The third slot follows the same rule with a threshold of three entries.
        if (CommonUtils.isGreaterThanOrEqual(listMembers?.size, 3) == true) {
            binding.ivUserImage3.visibility = View.VISIBLE
            val drawable3 = CommonUtils.getDrawableFromText(
                requireContext(),
                listData[2]?.EMPLOYEENAME,
                listData[2]?.EMPLOYEEID
            )
            Glide.with(binding.ivUserImage3).asBitmap()
                .placeholder(drawable3)
                .error(drawable3)
                .load(listData[2]?.employeeImage).into(binding.ivUserImage3).waitForLayout()
        } else {
            binding.ivUserImage3.visibility = View.GONE
        }
    }
}
