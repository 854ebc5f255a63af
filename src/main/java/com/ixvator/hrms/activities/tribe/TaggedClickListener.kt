/*
 * Shows a small card with a mentioned person's photo, name, department and designation when a tag
 * in a message is tapped. The tapped text is matched case-insensitively against the tagged users
 * passed in, and the match's employee id is the key for the shared Constants.EMPLOYEES_HASH
 * lookup. The inflated view and the PopupWindow are stored on the activity, so the activity holds
 * them and each new tap overwrites both fields. The card is anchored below the reply sheet's
 * parent message text.
 */
package com.ixvator.hrms.activities.tribe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

import java.util.Locale

class TaggedClickListener(
    private val taggedUsers: List<TribeTaggedUsersListItem>,
    private val activity: TribeGroupChatDetailActivity
) : OnSuggestionClick {
    override fun onClick(data: String?, view: View?) {
        CommonUtils.Log("HASHTAG", data.orEmpty())
        // firstOrNull yields null when no tagged user has that name or data is null; the card is
        // still built, with every employee field read through ?.
        val taggedUser = taggedUsers.firstOrNull { it.employeeName.equals(data, ignoreCase = true) }
        val employeeItem: TribeEmployeesItem? = Constants.EMPLOYEES_HASH[taggedUser?.employeeId]
        CommonUtils.Log(
            "HASHTAG",
            "Name=" + employeeItem?.eMPLOYEENAME + ", Department=" + employeeItem?.dEPARTMENTNAME
        )
        val layoutInflater =
            activity.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        activity.popupView =
            layoutInflater.inflate(R.layout.dialog_tagging_details, null, false)
        val userImage = activity.popupView?.findViewById<ImageView>(R.id.iv_user)
        // The placeholder drawable is built from the employee's name and id and passed to
        // CommonUtils.load along with the profile image address.
        val placeholder = CommonUtils.getDrawableFromText(
            activity.context!!,
            employeeItem?.eMPLOYEENAME,
            employeeItem?.eMPLOYEEID
        )
        userImage?.let {
            CommonUtils.load(
                it,
                employeeItem?.uSERIMAGEPROFILE,
                placeholder, null
            )
        }
        activity.popupView?.findViewById<TextView>(R.id.tvUsername)?.text =
            employeeItem?.eMPLOYEENAME
        // orEmpty keeps a missing department from printing as "null"; for example, a null
        // department name formats to an empty string.
        activity.popupView?.findViewById<TextView>(R.id.tvDepartment)?.text =
            String.format(Locale.getDefault(), "%s", employeeItem?.dEPARTMENTNAME.orEmpty())
        activity.popupView?.findViewById<TextView>(R.id.tvDesignation)?.text =
            employeeItem?.dESIGNATIONNAME
        // The size comes from the 200sdp and 100sdp dimension resources, and the final false is
        // the focusable flag, so the popup does not take focus.
        activity.mentionPopup = PopupWindow(
            activity.popupView, activity.context!!.resources.getDimensionPixelSize(
                R.dimen
                    ._200sdp
            ),
            activity.context!!.resources.getDimensionPixelSize(R.dimen._100sdp), false
        )
        activity.mentionPopup?.isOutsideTouchable = true
        activity.mentionPopup?.update()
        // The card drops down under the parent message's text view in the activity's reply sheet.
        activity.mentionPopup?.showAsDropDown(
            activity.replySheetBinding?.parentMessage?.tvMessage
        )
    }
}
