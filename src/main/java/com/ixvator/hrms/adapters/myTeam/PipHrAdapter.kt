package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.ixvator.base.pojo.myTeam.PipSubUserListItem

/**
 * Drop-down of the HRs a PIP can notify. Rows show "Name (CODE)", as the task assignee list, so the
 * notify box clears a pick once it becomes a chip; the screen reads the picked
 * user back by position. The server already matches the typed text, so filtering only refreshes
 * the rows with the latest list.
 */
class PipHrAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource), Filterable {
    private val users = mutableListOf<PipSubUserListItem>()

    fun setData(list: List<PipSubUserListItem>) {
        users.clear()
        users.addAll(list)
    }

    override fun getCount(): Int = users.size

    override fun getItem(position: Int): String? = users[position].let { "${it.eMPLOYEENAME} (${it.empDetails?.eMPLOYEECODE})" }

    fun getEMployee(position: Int): PipSubUserListItem = users[position]

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (constraint != null) {
                results.values = users
                results.count = users.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null && results.count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }
}
