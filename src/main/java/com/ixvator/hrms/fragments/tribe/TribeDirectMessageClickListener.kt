/*
 * Opens the direct-message detail screen for the tapped conversation. It copies the adapter item's
 * name, employee id, image and room id into intent extras. It also adds the online state from the
 * fragment and a participant count.
 */
package com.ixvator.hrms.fragments.tribe

import android.content.Intent
import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.hrms.activities.tribe.TribeDirectMessageDetailActivity
import java.util.Locale

class TribeDirectMessageClickListener(private val fragment: TribeFragment) : OnItemClick {
    override fun onClick(view: View?, pos: Int, data: Any?) {
        val model = fragment.directMessageAdapter.getItem(pos)
        val intent = Intent(fragment.context, TribeDirectMessageDetailActivity::class.java)
        // A missing name part becomes an empty string. For example, first name "Ann" with a null
        // last name gives the title "Ann " with a trailing space.
        intent.putExtra(
                "title",
                java.lang.String.format(
                        Locale.getDefault(),
                        "%s %s",
                        model?.EMPLOYEENAME ?: "",
                        model?.EMPLOYEELASTNAME ?: ""
                )
        )
        intent.putExtra(
                "user_emp_id",
                model?.EMPLOYEEID
        )
        intent.putExtra(
                "user_img",
                model?.USERIMAGEPROFILE
        )
        intent.putExtra(
                "room_id",
                fragment.directMessageAdapter.getItem(pos)?.ROOMID
        )
        // The user counts as online only if their EMPLOYEEID is in the fragment's onlineUsers.
        intent.putExtra(
                "is_online",
                fragment.onlineUsers.contains(model?.EMPLOYEEID)
        )
        // The count is 2 only when isSeprated is exactly 0. A null model, a null flag or any other
        // value gives 1.
        intent.putExtra(
                "participant_count",
                if (model != null && model.isSeprated != null && model.isSeprated == 0) 2

                else 1
        )
        fragment.startActivity(intent)
    }
}
