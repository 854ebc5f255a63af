package com.ixvator.hrms.adapters.tasks

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.ixvator.base.pojo.task2.Task2EmployeesItem

/**
 * The employees a new task can be assigned to, as the assignee step's dropdown suggests them: each
 * row shows the employee's name. The list is the server's answer to the typed text, so the filter
 * keeps every entry.
 */
class TaskEmployeeAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource) {

    private val employees: MutableList<Task2EmployeesItem> = ArrayList()

    /** Replaces the suggestions. */
    fun setData(list: List<Task2EmployeesItem>) {
        employees.clear()
        employees.addAll(list)
    }

    override fun getCount(): Int = employees.size

    override fun getItem(position: Int): String? = employees[position].EMPLOYEENAME

    fun getEMployee(position: Int): Task2EmployeesItem? = employees.getOrNull(position)

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
            if (constraint != null) {
                values = employees
                count = employees.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null && results.count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }
}
