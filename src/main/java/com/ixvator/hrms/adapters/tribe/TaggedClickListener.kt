/*
 * Opens a small details popup for a person tagged in a chat message when their name is tapped. The
 * tapped text is matched case-insensitively against the message's tagged users. The match's
 * employeeId picks the full record from Constants.EMPLOYEES_HASH, and that record fills a freshly
 * inflated layout with photo, name, department and designation. The view and PopupWindow are
 * stored on the ViewHolder, and the popup drops down below the message text.
 */
package com.ixvator.hrms.adapters.tribe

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
import com.ixvator.base.utils.CommonUtils.load
import com.ixvator.hrms.R
import java.util.Locale

class TaggedClickListener(
    private val taggedUsers: MutableList<TribeTaggedUsersListItem>,
    private val adapter: ChatAdapter,
    private val holder: ChatAdapter.ViewHolder
) :
    OnSuggestionClick {
    override fun onClick(data: String?, view: View?) {
        CommonUtils.Log("HASHTAG", data ?: "")
        var item = taggedUsers.find { it.employeeName.equals(data, true) }
        val employee = Constants.EMPLOYEES_HASH[item?.employeeId]
        CommonUtils.Log("HASHTAG", "Name=${employee?.eMPLOYEENAME}, Department=${employee?.dEPARTMENTNAME}")
        val inflater =
            adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the popup's size comes from the PopupWindow width and height
        // set below.
        holder.popupView = inflater.inflate(R.layout.dialog_tagging_details, null, false)
        val ivPhoto = holder.popupView?.findViewById<ImageView>(R.id.iv_user)
        // A drawable built from the name and ID is passed to load along with the profile image
        // URL.
        val drawable =
            CommonUtils.getDrawableFromText(
                adapter.context,
                employee?.eMPLOYEENAME,
                employee?.eMPLOYEEID
            )
        ivPhoto?.load(employee?.uSERIMAGEPROFILE, drawable)
        holder.popupView?.findViewById<TextView>(R.id.tvUsername)?.text = employee?.eMPLOYEENAME
        // The department is wrapped in spaced parentheses, so "Sales" shows as "( Sales )"; no
        // department gives empty text.
        holder.popupView?.findViewById<TextView>(R.id.tvDepartment)?.text = String.format(Locale.getDefault(), "%s", employee?.dEPARTMENTNAME?.let { "( $it )" } ?: "")
        holder.popupView?.findViewById<TextView>(R.id.tvDesignation)?.text = employee?.dESIGNATIONNAME

        holder.mentionPopup = PopupWindow(holder.popupView, adapter.context.resources.getDimensionPixelSize(R.dimen._250sdp), adapter.context.resources.getDimensionPixelSize(R.dimen._100sdp), false)
        holder.mentionPopup?.isOutsideTouchable = true
        holder.mentionPopup?.update()
        holder.mentionPopup?.showAsDropDown(holder.binding.tvMessage)
    }
}
