package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.ixvator.base.pojo.myTeam.PipSubUserListItem

/**
 * Drop-down of the HRs a PIP can notify. Rows show "Name (CODE)", as the task assignee list, so the
 * notify box clears a pick once it becomes a chip; the screen reads the picked
 * user back by position. The server sends every user, so filtering keeps the rows whose name or code
 * holds the typed text.
 */
class PipHrAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource), Filterable {
    private val users = mutableListOf<PipSubUserListItem>()
    private var typed = ""
    private var shown = listOf<PipSubUserListItem>()

    fun setData(list: List<PipSubUserListItem>) {
        users.clear()
        users.addAll(list)
        shown = matching(typed)
    }

    private fun matching(text: String) = users.filter {
        it.eMPLOYEENAME?.contains(text, ignoreCase = true) == true || it.empDetails?.eMPLOYEECODE?.contains(text, ignoreCase = true) == true
    }

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): String? = shown[position].let { "${it.eMPLOYEENAME} (${it.empDetails?.eMPLOYEECODE})" }

    fun getEMployee(position: Int): PipSubUserListItem = shown[position]

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (constraint != null) {
                val matched = matching(constraint.toString())
                results.values = matched
                results.count = matched.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            typed = constraint?.toString() ?: ""
            shown = matching(typed)
            if (results != null && results.count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }
}
