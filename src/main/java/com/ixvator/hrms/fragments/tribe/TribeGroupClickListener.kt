/*
 * Opens the group chat screen for the tapped group. It passes the room name, room id, creator id
 * and privacy flag as extras. If the adapter has no item at that position, the first three extras
 * are null.
 */
package com.ixvator.hrms.fragments.tribe

import android.content.Intent
import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.tribe.TribeGroupResultItem
import com.ixvator.hrms.activities.tribe.TribeGroupChatDetailActivity

class TribeGroupClickListener(private val fragment: TribeFragment) : OnItemClick {
    override fun onClick(view: View?, pos: Int, data: Any?) {
        val intent = Intent(fragment.context, TribeGroupChatDetailActivity::class.java)
        intent.putExtra(
                "title",
                fragment.tribeGroupAdapter.getItem(pos)?.ROOMNAME
        )
        intent.putExtra(
                "room_id",
                fragment.tribeGroupAdapter.getItem(pos)?.ROOMID
        )
        intent.putExtra(
                "user_id",
                fragment.tribeGroupAdapter.getItem(pos)?.CREATEDBY
        )
        // This flag reads fragment.groups rather than the adapter, so both lists must hold the
        // same group at each position. Each element must be a TribeGroupResultItem for the cast to
        // succeed.
        intent.putExtra(
                "is_private",
                (fragment.groups[pos] as TribeGroupResultItem).ISPRIVATE
        )
        fragment.startActivity(intent)
    }
}
