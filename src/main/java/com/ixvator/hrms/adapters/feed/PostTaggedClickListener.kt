/*
 * Shows a details popup for a user tagged in a regular post when their name is tapped. The tapped
 * text picks the first tagged user whose name matches without regard to case. That user's id
 * fetches the employee record from Constants.EMPLOYEES_HASH, and the record fills a newly inflated
 * details layout shown in a PopupWindow under the post description. The view and popup are kept on
 * the holder, so each tap overwrites the previous references.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import java.util.Locale

class PostTaggedClickListener(
    private var taggedUsers: List<TribeTaggedUsersListItem>,
    private val adapter: EngageFeedsAdapter,
    private val holder: EngageFeedsAdapter.PostViewHolder
) : OnSuggestionClick {
    override fun onClick(data: String?, view: View?) {
        CommonUtils.Log("HASHTAG", data ?: "")
        // If no name matches, every later lookup is null, and the popup opens with null or empty
        // fields.
        val taggedUser = taggedUsers.find { t -> t.employeeName.equals(data, true) }
        val tribeEmployeesItem = Constants.EMPLOYEES_HASH[taggedUser?.employeeId]
        CommonUtils.Log(
            "HASHTAG",
            "Name=${tribeEmployeesItem?.EMPLOYEENAME}, Department=${tribeEmployeesItem?.DEPARTMENTNAME}"
        )
        val inflater =
            adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the PopupWindow below decides the layout's size.
        holder.popupView = inflater.inflate(R.layout.dialog_tagging_details, null, false)
        val popupView = holder.popupView
        val popupImageUser = popupView?.findViewById<ImageView>(R.id.iv_user)
        // Request options made from the employee's name and id go into the profile image load.
        val requestOptions = CommonUtils.getDrawableFromText(
            adapter.context,
            tribeEmployeesItem?.EMPLOYEENAME,
            tribeEmployeesItem?.EMPLOYEEID
        )
        if (popupImageUser != null) {
            CommonUtils.load(
                popupImageUser,
                tribeEmployeesItem?.USERIMAGEPROFILE,
                requestOptions
            )
        }
        val popupTextUser = popupView?.findViewById<TextView>(R.id.tvUsername)
        popupTextUser?.text = tribeEmployeesItem?.EMPLOYEENAME
        val popupTextDepartment = popupView?.findViewById<TextView>(R.id.tvDepartment)
        // Example: department "HR" shows as "( HR )"; a null department shows as empty text, not
        // "null".
        popupTextDepartment?.text = String.format(
            Locale.getDefault(),
            "%s",
            tribeEmployeesItem?.DEPARTMENTNAME?.let { "( $it )" } ?: ""
        )
        val popupTextDesignation = popupView?.findViewById<TextView>(R.id.tvDesignation)
        popupTextDesignation?.text = tribeEmployeesItem?.DESIGNATIONNAME

        // The size comes from dimension resources, and false as the last argument keeps the popup
        // from taking focus.
        holder.mentionPopup = PopupWindow(
            popupView,
            adapter.context.resources.getDimensionPixelSize(R.dimen._250sdp),
            adapter.context.resources.getDimensionPixelSize(R.dimen._100sdp),
            false
        )
        holder.mentionPopup?.isOutsideTouchable = true
        // update() applies the outside-touch flag before the popup is anchored under the
        // description text.
        holder.mentionPopup?.update()
        holder.mentionPopup?.showAsDropDown(holder.binding.tvFeedDescription)
    }
}
