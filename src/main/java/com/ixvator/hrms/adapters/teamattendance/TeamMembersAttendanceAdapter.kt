/*
 * Shows a RecyclerView of team members, each row with a photo, name, designation and a status chip
 * for today's attendance record, and filters the rows by name or employee code. Rows come from
 * filteredEmployees, which starts as the very list passed in (a cast, not a copy), so addItems,
 * addLoading, removeLoading and clear change that list until a filter result replaces it. For
 * paging, addLoading appends an empty item and sets isLoaderVisible, so getItemViewType gives the
 * last position the loading layout; removeLoading undoes both.
 */
package com.ixvator.hrms.adapters.teamattendance

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.TeamAttendanceEmployeeResponse
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SerialUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTeamMembersAttendanceDetailsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TeamMembersAttendanceAdapter(private val context: Context, private val employees: List<TeamAttendanceEmployeeResponse>, private val listner: OnItemClick) : RecyclerView.Adapter<BaseViewHolder>(),
    Filterable {

    private var filteredEmployees: MutableList<TeamAttendanceEmployeeResponse>? = employees as MutableList<TeamAttendanceEmployeeResponse>?

    private var isLoaderVisible = false
    private var createdBy: Int? = null
    /**
     * Keys serve both as type codes turned into chip labels and as AttendanceViewResponse field
     * names that getCalenderEventByDate checks by reflection; both half-day leave keys share the
     * plain leave label.
     */
    private val typeName: MutableMap<String, String> = HashMap()
    private val dayTypeName: MutableMap<String, String> = HashMap()
    private val approvalColorType: MutableMap<String, String> = HashMap()

    init {
        typeName["leave"] = context.getString(R.string.leave)
        typeName["first_half_leave"] = context.getString(R.string.leave)
        typeName["second_half_leave"] = context.getString(R.string.leave)
        typeName["comp_off"] = context.getString(R.string.comp_off)
        typeName["short_leave"] = context.getString(R.string.short_leave)
        typeName["attendance"] = context.getString(R.string.attendance)
        typeName["attendance_regularisation"] = context.getString(R.string.attd_reg)
        typeName["on_duty"] = context.getString(R.string.on_duty)
        typeName["wfh"] = context.getString(R.string.wfh_short)
        typeName["first_half_wfh"] = context.getString(R.string.wfh_first_half_short)
        typeName["second_half_wfh"] = context.getString(R.string.wfh_second_half_short)
        typeName["restricted_holiday"] = context.getString(R.string.rest_holiday_short)
        typeName["holiday"] = context.getString(R.string.holiday)
        typeName["weekoff"] = context.getString(R.string.week_off)
        typeName["absent"] = context.getString(R.string.absent)
        dayTypeName["leave"] = context.getString(R.string.full_day)
        dayTypeName["first_half_leave"] = context.getString(R.string.first_half)
        dayTypeName["second_half_leave"] = context.getString(R.string.second_half)
        approvalColorType["Pending"] = "#FFAE09"
        approvalColorType["Approved"] = "#53BA88"
        approvalColorType["Rejected"] = "#ED3833"
    }

    inner class ViewHolder(val binding: RowTeamMembersAttendanceDetailsBinding) : BaseViewHolder(binding.root) {

        /**
         * Captured from the freshly inflated row, so a recycled row whose event color cannot be
         * used is reset rather than keeping the previous row's tint.
         */
        private val defaultStatusTextColors = binding.tvStatus.textColors
        private val defaultStatusBackground = binding.tvStatus.background

        override fun onBind(position: Int) {
            super.onBind(position)

            // The drawable built from the employee name is both placeholder and error image, so
            // the avatar is filled while loading and when the image load fails.
            val drawable = CommonUtils.getDrawableFromText(context, filteredEmployees?.get(position)?.EMPLOYEENAME)
            GlideApp.with(binding.ivProfile)
                .asBitmap()
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + filteredEmployees?.get(position)?.USERIMAGEPROFILE)
                .into(binding.ivProfile)
            binding.tvHeading.text = CommonUtils.capitalize(filteredEmployees!![position].EMPLOYEENAME)
            binding.tvContent.text = filteredEmployees!![position].DESIGNATIONNAME

            // The click reports the position captured at bind time, with tvHeading as the view.
            itemView.setOnClickListener {
                listner.onClick(binding.tvHeading, position, null)
            }

            val backgroundShape = AppCompatResources.getDrawable(context, R.drawable.filled_grey_rounded_5)
            // Any failure to find today's record yields null, and the chip then shows a dash. One
            // such failure is a calendar_data map with no entry for today's key, which makes the
            // cast throw.
            val eventByDate = try { getCalenderEventByDate(position) } catch (e: Exception) { null }
            try {
                // Priority is a resolved type, then a restricted holiday (holidayType 2 with
                // restricted_holiday set), then a weekend, else "-". A type with no typeName entry
                // gives a null, so empty, label.
                binding.tvStatus.text =
                    if (eventByDate?.type != null) typeName[eventByDate.type]
                    else if (eventByDate?.holidayType != null && eventByDate.holidayType!! == 2 && eventByDate.restricted_holiday != null) typeName["restricted_holiday"]
                    else if (eventByDate != null && eventByDate.isWeekend == true) typeName["weekoff"] else "-"
                // Text takes the event color and the rounded background a tint from
                // CommonUtils.lighter at 0.85. If parsing the color throws, the catch restores the
                // captured defaults.
                binding.tvStatus.setTextColor(Color.parseColor(eventByDate?.color))
                backgroundShape?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(CommonUtils.lighter(Color.parseColor(eventByDate?.color), 0.85f), BlendModeCompat.SRC_ATOP)
                binding.tvStatus.background = backgroundShape
            } catch (e: Exception) {
                binding.tvStatus.setTextColor(defaultStatusTextColors)
                binding.tvStatus.background = defaultStatusBackground
            }
        }

        override fun clear() {
        }
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // VIEW_TYPE_NORMAL inflates the data-bound employee row; any other type gets the plain
        // loading layout.
        return if (viewType == VIEW_TYPE_NORMAL) {
            val viewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_team_members_attendance_details, parent, false
            ) as RowTeamMembersAttendanceDetailsBinding
            ViewHolder(viewBinding)
        } else {
            ProgressHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // The spinner appears only at the last position while isLoaderVisible is set. For
            // example, 10 employees plus the empty item give size 11, so position 10 is the
            // loader.
            if (position == filteredEmployees!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        return if (filteredEmployees != null) filteredEmployees!!.size else 0
    }

    fun setCreatedBy(userId: Int?) {
        createdBy = userId
    }

    fun addItems(postItems: List<TeamAttendanceEmployeeResponse>?) {
        // Appends to the list currently shown. After a search, that is the filtered list and not
        // the original employees list.
        filteredEmployees!!.addAll(postItems!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // An empty response object takes the last slot so getItemViewType can render the loading
        // row there.
        filteredEmployees!!.add(TeamAttendanceEmployeeResponse())
        notifyItemInserted(filteredEmployees!!.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // With an empty list, position is -1, getItem returns null and nothing is removed.
        // Otherwise the last item is removed whatever it is, so this call belongs after
        // addLoading.
        val position = filteredEmployees!!.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredEmployees!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        filteredEmployees!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Negative positions return null; a position at or past the size throws.
     */
    fun getItem(position: Int): TeamAttendanceEmployeeResponse? {
        return if (position >= 0) {
            filteredEmployees!![position]
        } else null
    }

    /**
     * Resolves the single event for today for the employee at pos. Today is formatted as
     * yyyy-MM-dd in the English locale to match the calendar_data keys.
     */
    private fun getCalenderEventByDate(pos: Int): AttendanceViewResponse {
        val formatInput = "yyyy-MM-dd"
        val dateFormat = SimpleDateFormat(formatInput, Locale.ENGLISH)
        val dateString = dateFormat.format(Date())

        val attendanceResponse = filteredEmployees!![pos].calendar_data[dateString] as AttendanceViewResponse
        attendanceResponse.start = dateString
        // The parsed date is what the absent rule below compares against CommonUtils.currentDate.
        attendanceResponse.date = CommonUtils.parseDate(attendanceResponse.start, "yyyy-MM-dd")
        val typeList: MutableList<AttendanceViewResponse> = ArrayList()
        val declaredFields = attendanceResponse.javaClass.declaredFields

        // One typed copy of today's record for every set field that has a display name
        for (field in declaredFields) {
            // Lets reflection read the fields even when they are private.
            field.isAccessible = true
            try {
                if (field.get(attendanceResponse) != null && typeName.containsKey(field.name)) {
                    // The listed names become the type unchanged. The remaining typeName keys
                    // (restricted_holiday, holiday, weekoff, absent) give "absent" only for an
                    // absent day that is not a holiday or weekend and not after the current date;
                    // otherwise they give null. For example, a record with both leave and
                    // attendance set yields two candidates, typed leave and attendance.
                    val type: String? = when (field.name) {
                        "leave" -> "leave"
                        "wfh" -> "wfh"
                        "first_half_leave" -> "first_half_leave"
                        "second_half_leave" -> "second_half_leave"
                        "first_half_wfh" -> "first_half_wfh"
                        "second_half_wfh" -> "second_half_wfh"
                        "on_duty" -> "on_duty"
                        "comp_off" -> "comp_off"
                        "short_leave" -> "short_leave"
                        "attendance" -> "attendance"
                        "attendance_regularisation" -> "attendance_regularisation"
                        else -> if (attendanceResponse.isAbsent == true) if (attendanceResponse.isHoliday == true || attendanceResponse.isWeekend == true) null else {
                            if ((attendanceResponse.date?.after(CommonUtils.currentDate)!!.not())) "absent" else null
                        } else if (attendanceResponse.isWeekend == true) null else null
                    }
                    // The type goes on the object returned by SerialUtils.cloneObject, one per
                    // matching field, rather than on attendanceResponse.
                    val clone = SerialUtils.cloneObject(attendanceResponse) as AttendanceViewResponse
                    clone.type = type
                    typeList.add(clone)
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        // With no matching field, the record itself becomes the only candidate, typed "absent"
        // under the same rule or left null.
        if (typeList.size <= 0) {
            val type: String? = if (attendanceResponse.isAbsent == true) {
                if (attendanceResponse.isHoliday == true || attendanceResponse.isWeekend == true) null else {
                    if (attendanceResponse.date?.after(CommonUtils.currentDate)!!.not()) "absent" else null
                }
            } else if (attendanceResponse.isHoliday == true) {
                null
            } else if (attendanceResponse.isWeekend == true) {
                null
            } else null
            attendanceResponse.type = type
            typeList.add(attendanceResponse)
        }
        // Sorting uses AttendanceViewResponse's natural ordering, which decides which of several
        // candidates is returned as the first.
        typeList.sort()
        return typeList[0]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this off the main thread. Each entry of the original employees list
             * matches when the query is a case-insensitive substring, using Locale.ROOT, of its
             * name or employee code. For example, "mp1" matches the code "EMP12".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()

                val filteredResult = if (query.isEmpty()) {
                    // An empty query returns the original list object itself, so the shown list
                    // again shares storage with employees.
                    employees as MutableList<TeamAttendanceEmployeeResponse>
                } else {
                    val filteredList: MutableList<TeamAttendanceEmployeeResponse> = ArrayList()
                    for (employee in employees) {
                        val nameMatches = employee.EMPLOYEENAME?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) == true
                        val idMatches = employee.EMPLOYEECODE?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) == true

                        if (nameMatches || idMatches) {
                            filteredList.add(employee)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the main thread, swaps in the result and redraws all rows.
                filteredEmployees = filterResults.values as ArrayList<TeamAttendanceEmployeeResponse>
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * The loading row uses 0 and employee rows use 1; getItemViewType and onCreateViewHolder
         * must agree on these values.
         */
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
