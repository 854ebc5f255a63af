/*
 * Shows one month of AttendanceViewResponse entries, either as a seven-column grid of day cells
 * (Small) or as a vertical list with one row per day (Large). The Large list is filtered by a
 * CalenderViewOnly mode. Construction inflates the layout into this view, reads the styled
 * attributes, builds the legend popup, wires the header clicks and draws the month held in
 * currentDate. Callers move the month with setDate or the arrow buttons and supply data through
 * updateCalendar(events). Each redraw builds a fresh adapter from currentDate and the stored
 * events. The inner adapters read and write the outer selection state (selectedPosition,
 * selectedDates, maxDate, isMultiple) directly and report what happens through eventHandler.
 */
package com.ixvator.base.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.ixvator.base.Constants
import com.ixvator.base.R
import com.ixvator.base.adapter.CalenderColorAdapter
import com.ixvator.base.adapter.LargeCalenderAttendanceViewAdapter
import com.ixvator.base.databinding.ControlCalendarBinding
import com.ixvator.base.databinding.RowCalenderLargeBinding
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.utils.common.TimeToSeconds

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.math.roundToInt

import org.joda.time.Instant

class CalendarView : LinearLayout {
    companion object {
        private const val LOGTAG = "Calendar View"
        private const val DATE_FORMAT = "MMM yyyy"
        /**
         * Keys are matched as exact strings against an event's color, and the value is the amount
         * passed to CommonUtils.lighter for the cell fill. A color that is missing from the map,
         * or written in a different letter case, gets 0f. For example "#ED3833" gets 0.4f but
         * "#ed3833" gets 0f.
         */
        val colorOpacityHash: HashMap<String, Float> = hashMapOf(
            "#36B37E" to 0.6f,
            "#CD8A93" to 0.6f,
            "#ED3833" to 0.4f,
            "#979797" to 0.6f,
            "#F3AF00" to 0.6f,
            "#5B4DBE" to 0.6f
        )
        /**
         * Six weeks of seven columns. The longest lead-in is six days, when the 1st falls on a
         * Saturday, so a 31-day month needs at most 6 + 31 = 37 cells and always fits.
         */
        private const val DAYS_COUNT = 42
    }

    // region constructors
    constructor(context: Context) : super(context) {
        // Every constructor ends in initControl. This one passes null attributes, so each styled
        // attribute falls back to its default value.
        initControl(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initControl(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initControl(context, attrs)
    }

    // endregion
    /**
     * Load control xml layout
     */
    private fun initControl(context: Context, attrs: AttributeSet?) {
        // The layout is attached to this LinearLayout (attachToRoot true), so its views become
        // children of this view. It must run first, because every later step reads binding.
        binding = ControlCalendarBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

        // The attributes are read before the UI is assigned because changeable decides whether the
        // view toggle is shown. They are also read before the first draw because calenderType,
        // viewOnly and dateFormat shape it.
        loadDateFormat(attrs)
        assignUiElements()
        assignClickHandlers()
        updateCalendar()
    }

    /**
     * Load attributes
     *
     * @param attrs AttributeSet
     */
    private fun loadDateFormat(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        try {
            dateFormat = ta.getString(R.styleable.CalendarView_dateFormat)
            // The attribute integer indexes the enum by ordinal: 0 is Small and 1 is Large. A
            // value outside that range makes the values() lookup throw.
            calenderType =
                CalenderViewType.values()[ta.getInt(R.styleable.CalendarView_calenderType, 0)]
            // The integer maps by ordinal from 0 (ALL) to 5 (ATTENDANCE_AND_LEAVE).
            viewOnly =
                CalenderViewOnly.values()[ta.getInt(R.styleable.CalendarView_viewOnly, 0)]
            changeable = ta.getBoolean(R.styleable.CalendarView_changeable, true)
            actionAble = ta.getBoolean(R.styleable.CalendarView_actionable, false)
            // With no dateFormat attribute, the header shows the abbreviated month and four-digit
            // year.
            if (dateFormat == null) dateFormat = DATE_FORMAT
        } finally {
            // Recycled in finally so the TypedArray is released even when one of the enum lookups
            // throws.
            ta.recycle()
        }
    }

    /**
     * Assign UI Elements
     */
    private fun assignUiElements() {
        // When changeable is false, the Small/Large toggle is hidden and the view stays in the
        // type chosen by the attribute.
        if (!changeable) {
            binding.llCalenderType.visibility = GONE
        }
        // The legend popup is built once, and its lifecycle owner is set only when the view is
        // hosted in an AppCompatActivity.
        balloon = Balloon.Builder(context)
            .setLayout(R.layout.layout_color_info)
            .setArrowSize(5)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
            .setArrowPosition(0.57f)
            .setWidthRatio(0.55f)
            .setHeight(Int.MIN_VALUE)
            .setCornerRadius(4f)
            .setAlpha(1.0f)
            .setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(if (context is AppCompatActivity) context as BaseActivity else null)
            .build()

        // The legend list lives inside the popup's own content view, not in binding. It is filled
        // once here from Constants.calengerLegends.
        rvColorDetail = balloon.getContentView().findViewById(R.id.rvColorDetail)
        rvColorDetail?.adapter = CalenderColorAdapter(context, Constants.calengerLegends)

    }

    /*
     * Assign click handlers
     */
    private fun assignClickHandlers() {

        // add one month and refresh UI
        binding.calendarNextButton.setOnClickListener {
            // currentDate is changed in place before the handler is called, so onNextMonth
            // receives the new month. Calendar.add keeps the day within range, so the 31st plus
            // one month becomes the last day of a shorter month.
            currentDate.add(Calendar.MONTH, 1)
            eventHandler?.onNextMonth(currentDate.time)
            // The old index would point at an unrelated cell in the new month. Resetting it to -1
            // lets the today marker claim the selection again.
            selectedPosition = -1
            // The no-argument updateCalendar stores null events, so the new month draws without
            // data until the caller passes events, typically from onNextMonth.
            updateCalendar()
        }

        // subtract one month and refresh UI
        binding.calendarPrevButton.setOnClickListener {
            // Same steps as the next button, one month back, reported through onPrevMonth.
            currentDate.add(Calendar.MONTH, -1)
            eventHandler?.onPrevMonth(currentDate.time)
            selectedPosition = -1
            updateCalendar()
        }
        // The toggle redraws from the stored events instead of clearing them, so switching types
        // keeps the data. Only the newly shown list gets a new adapter.
        binding.llCalenderType.setOnClickListener {
            if (calenderType == CalenderViewType.Small) {
                calenderType = CalenderViewType.Large
                binding.llPlaceholder.visibility = GONE
                // The placeholder is hidden first, but updateLargeCalendar shows it again when the
                // current filter leaves no events.
                updateLargeCalendar(events)
                binding.calendarType.setImageResource(R.drawable.ic_calender_3)
                binding.tvCalendarType.text = binding.root.context.getString(R.string.view_full_caledar)
                binding.calendarLegends.visibility = GONE
                binding.calendarVertical.visibility = VISIBLE
                binding.llCalenderView.visibility = GONE

            } else {
                calenderType = CalenderViewType.Small
                binding.llPlaceholder.visibility = GONE
                updateSmallCalendar(events)
                binding.calendarLegends.visibility = VISIBLE
                binding.calendarType.setImageResource(R.drawable.ic_calendar_type_2)
                binding.tvCalendarType.text = binding.root.context.getString(R.string.view_list)
                binding.calendarVertical.visibility = GONE
                binding.llCalenderView.visibility = VISIBLE

            }
            // Called after the switch, so the handler receives the type now on screen.
            eventHandler?.onViewTypeChage(calenderType)
        }
        binding.calendarLegends.setOnClickListener {
            // The legend popup is anchored below the tapped legend view.
            balloon.showAlignBottom(it)
        }

    }

    /**
     * month is 1-based here (1 is January), while Calendar months start at 0. The calendar is
     * lenient, so an overflowing day rolls forward: setDate(31, 4, year) ends up on 1 May.
     */
    fun setDate(date: Int, month: Int, year: Int) {
        currentDate[Calendar.YEAR] = year
        currentDate[Calendar.MONTH] = month - 1
        currentDate[Calendar.DAY_OF_MONTH] = date
        // eventHandler must be assigned before any setDate call, or the !! throws. onPrevMonth is
        // called for every jump, whichever direction it goes.
        eventHandler!!.onPrevMonth(currentDate.time)
        selectedPosition = -1
        updateCalendar()
    }

    /**
     * The date is formatted as day/month/year and split into three parts. If CommonUtils.toString
     * gives null, the whole block is skipped and currentDate stays unchanged.
     */
    fun setDate(date: Date) {
        val dateArr =
            CommonUtils.toString(date, "dd/MM/yyyy")?.split("/")?.toTypedArray()
        dateArr?.let {
            currentDate[Calendar.YEAR] = it[2].toInt()
            currentDate[Calendar.MONTH] = it[1].toInt() - 1
            currentDate[Calendar.DAY_OF_MONTH] = it[0].toInt()
            eventHandler!!.onPrevMonth(currentDate.time)
            selectedPosition = -1
            updateCalendar()
        }
    }

    /**
     * The caller's string is reformatted from format to day/month/year and then handled like the
     * Date overload. A null conversion result leaves the month unchanged.
     */
    fun setDate(date: String, format: String) {
        val dateArr =
            CommonUtils.convertDateString(
                date,
                format,
                "dd/MM/yyyy"
            )?.split("/")?.toTypedArray()
        dateArr?.let {
            currentDate[Calendar.YEAR] = it[2].toInt()
            currentDate[Calendar.MONTH] = it[1].toInt() - 1
            currentDate[Calendar.DAY_OF_MONTH] = it[0].toInt()
            eventHandler!!.onPrevMonth(currentDate.time)
            selectedPosition = -1
            updateCalendar()
        }
    }

    /**
     * Affects only the grid: each cell whose yyyy-MM-dd text is in selectedDates is filled with
     * the primary color.
     */
    fun setMultiple(isMultiple: Boolean) {
        this.isMultiple = isMultiple
    }

    /**
     * When set, clicked days report onClick(null) and leave selectedDates alone unless the event
     * date compares strictly before maxDate.
     */
    fun setMaxDate(maxDate: Calendar?) {
        this.maxDate = maxDate
    }

    fun setMinDate(date: Date) {
    }

    /**
     * Replaces the whole set. The grid compares entries with yyyy-MM-dd text, and clicks toggle
     * event.start values, so entries only match when they use that form.
     */
    fun setSelectedDates(dates: List<String>) {
        selectedDates.clear()
        selectedDates.addAll(dates)
    }

    /**
     * Does not redraw. The new mode applies at the next updateCalendar call or view toggle.
     */
    fun setViewOnly(viewOnly: CalenderViewOnly) {
        this.viewOnly = viewOnly
    }

    /*
     * Refresh calendar UI with new events (if any)
     * @param events
     */
    fun updateCalendar(events: List<AttendanceViewResponse>?) {
        // Stored so the view toggle and getEvents can reuse the list. Passing null clears it.
        this.events = events
        // Built per call with the default locale, from the attribute format or the "MMM yyyy"
        // fallback.
        val sdf = SimpleDateFormat(dateFormat)
        binding.calendarDateDisplay.text = sdf.format(currentDate.time)
        if (calenderType == CalenderViewType.Small) {
            // Only the list on screen keeps an adapter; the hidden list is emptied.
            binding.calendarVertical.adapter = null
            updateSmallCalendar(events)
            binding.calendarVertical.visibility = GONE
            binding.llPlaceholder.visibility = GONE
            binding.llCalenderView.visibility = VISIBLE
            binding.calendarLegends.visibility = VISIBLE
            binding.calendarType.setImageResource(R.drawable.ic_calendar_type_2)
            binding.tvCalendarType.text = binding.root.context.getString(R.string.view_list)
        } else {
            // Mirror of the Small branch. The grid adapter is dropped while the list is shown.
            binding.calendarGrid.adapter = null
            updateLargeCalendar(events)
            binding.calendarVertical.visibility = VISIBLE
            binding.llCalenderView.visibility = GONE
            binding.calendarType.setImageResource(R.drawable.ic_calender_3)
            binding.tvCalendarType.text = binding.root.context.getString(R.string.view_full_caledar)
            binding.calendarLegends.visibility = GONE

        }


    }

    fun updateCalendar() {
        updateCalendar(null)
    }

    /**
     * Returns null when no events are stored, otherwise whatever CommonUtils.copyOf returns for
     * the stored list.
     */
    fun getEvents(): List<AttendanceViewResponse>? {

        return events?.let { CommonUtils.copyOf(it) }
    }


    /**
     * The clone keeps currentDate unchanged. DAY_OF_WEEK runs from 1 for Sunday, so the grid
     * always starts on a Sunday. Example: if the 1st is a Wednesday (4), monthBeginningCell is 3
     * and the grid starts three days earlier. Cells 3 onward hold the month, and the remaining
     * cells hold the neighbouring days drawn in grey.
     */
    private fun updateSmallCalendar(events: List<AttendanceViewResponse>?) {
        val cells: ArrayList<Date> = ArrayList()
        val calendar = currentDate.clone() as Calendar
        calendar[Calendar.DAY_OF_MONTH] = 1
        val monthBeginningCell = calendar[Calendar.DAY_OF_WEEK] - 1
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell)
        while (cells.size < DAYS_COUNT) {
            cells.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // The grid receives the events unfiltered; viewOnly shapes only the Large list.
        val calendarAdapter = CalendarAdapter(context, cells, events)
        binding.calendarGrid.adapter = calendarAdapter
        // Seven columns, one per weekday, to match the Sunday-first cell order.
        binding.calendarGrid.layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
        binding.calendarGrid.setHasFixedSize(true)
    }

    private fun updateLargeCalendar(events: List<AttendanceViewResponse>?) {
        val cells: ArrayList<Date> = ArrayList()
        val shownCells: ArrayList<Date> = ArrayList()
        val calendar = currentDate.clone() as Calendar
        val monthDay = currentDate.clone() as Calendar
        calendar[Calendar.DAY_OF_MONTH] = 1
        monthDay[Calendar.DAY_OF_MONTH] = 1
        val monthBeginningCell = calendar[Calendar.DAY_OF_WEEK] - 1
        // Used as the number of days in the month, so cells gets exactly one Date per day.
        val monthDayCount: Int = CommonUtils.getLastDayOfTheMonth(monthDay.time)
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell)
        // monthDay starts on the 1st and advances one day per cell, so cells holds each day of
        // the displayed month exactly once. A 30-day month gives 30 cells.
        while (cells.size < monthDayCount) {
            cells.add(monthDay.time!!)
            monthDay.add(Calendar.DAY_OF_MONTH, 1)
        }
        val shownEvents: MutableList<AttendanceViewResponse?> = ArrayList()

        // Only ALL lists every day of the month, including days with no event. The adapter hides
        // rows that have no matching event or an empty dataList.
        if (viewOnly == CalenderViewOnly.ALL) {
            events?.let { shownEvents.addAll(it) }
            shownCells.addAll(cells)
        } else if (viewOnly == CalenderViewOnly.ATTEDANCE) {
            val instance = Calendar.getInstance()
            // Keeps a day that has any attendance-type record (including half-day work from home
            // or short leave). It also keeps an absent day dated today or earlier that has no
            // leave, comp off or restricted holiday. An absent day in the future is dropped.
            val toReturn = events?.filter {
                (it?.attendance != null || it?.attendance_regularisation != null
                        || it?.on_duty != null || it?.wfh != null
                        || it?.first_half_wfh != null || it?.second_half_wfh != null
                        || it?.short_leave != null) || (it?.comp_off == null && it?.restricted_holiday == null
                        && it?.leave == null && it?.first_half_leave == null
                        && it?.second_half_leave == null && (it != null && it.isAbsent == true
                        && it.date != null && CommonUtils.isLessThanOrEqual(it.date, instance.time) == true))
            }
            toReturn?.let { shownEvents.addAll(it) }
            toReturn?.map {
                // One row per kept event, so two events with the same date give two rows for that
                // day. Every kept event must carry a date, or the !! throws.
                shownCells.add(it?.date!!)
            }

        } else if (viewOnly == CalenderViewOnly.LEAVE) {
            // Keeps a day with a full-day leave, a half-day leave or a comp off.
            val toReturn = events?.filter {
                (it?.first_half_leave != null || it?.second_half_leave != null
                        || it?.leave != null || it?.comp_off != null)
            }
            toReturn?.let { shownEvents.addAll(it) }
            toReturn?.map {
                shownCells.add(it?.date!!)
            }

        } else if (viewOnly == CalenderViewOnly.DISIPLINE) {
            val instance = Calendar.getInstance()
            val toReturn = events?.filter {
                // Each time string is joined to the event's start day. Shift times are parsed with
                // seconds and punch times without. Example: a shift starting at 09:30:00 and a
                // punch-in at 09:42 count as late, so the day is kept. Comparison results are
                // checked with == true, so an unparsable pair counts as not late.
                val shiftTimeFrom =
                    CommonUtils.toDate("${it?.start} ${it?.attendance?.SHIFTTIMEFROM}", "yyyy-MM-dd HH:mm:ss")
                val punchInTime =
                    CommonUtils.toDate("${it?.start} ${it?.attendance?.PUNCHINTIME}", "yyyy-MM-dd HH:mm")
                val shiftTimeTo = CommonUtils.toDate("${it?.start} ${it?.attendance?.SHIFTTIMETO}", "yyyy-MM-dd HH:mm:ss")
                val punchOutTime = CommonUtils.toDate("${it?.start} ${it?.attendance?.PUNCHOUTTIME}", "yyyy-MM-dd HH:mm")

                (it?.attendance != null && (CommonUtils.isGreaterThan(punchInTime, shiftTimeFrom) == true || CommonUtils.isLessThan(punchOutTime, shiftTimeTo) == true)) || (it?.comp_off == null && it?.restricted_holiday == null
                        && it?.leave == null && it?.attendance == null
                        && it?.attendance_regularisation == null && it?.on_duty == null
                        && it?.wfh == null && it?.first_half_wfh == null
                        && it?.second_half_wfh == null && it?.first_half_leave == null &&
                        it?.second_half_leave == null && (it != null && it.isAbsent == true
                        && it.date != null && CommonUtils.isLessThanOrEqual(it.date, instance.time) == true))

            }
            toReturn?.let { shownEvents.addAll(it) }
            toReturn?.map {
                shownCells.add(it?.date!!)
            }

        } else if (viewOnly == CalenderViewOnly.WORKING_HOUR) {
            // Keeps a day with attendance, regularisation, on duty, full-day work from home or
            // short leave. Half-day work from home is not included here.
            val toReturn = events?.filter {
                (it?.attendance != null || it?.attendance_regularisation != null
                        || it?.on_duty != null || it?.wfh != null
                        || it?.short_leave != null)
            }
            toReturn?.let { shownEvents.addAll(it) }
            toReturn?.map {
                shownCells.add(it?.date!!)
            }

        } else if (viewOnly == CalenderViewOnly.ATTENDANCE_AND_LEAVE) {
            val instance = Calendar.getInstance()
            // The union of the ATTEDANCE and LEAVE conditions above.
            val toReturn = events?.filter {
                (it?.attendance != null || it?.attendance_regularisation != null
                        || it?.on_duty != null || it?.wfh != null
                        || it?.first_half_wfh != null || it?.second_half_wfh != null
                        || it?.short_leave != null) || (it?.comp_off == null && it?.restricted_holiday == null
                        && it?.leave == null && it?.first_half_leave == null
                        && it?.second_half_leave == null && (it != null && it.isAbsent == true
                        && it.date != null && CommonUtils.isLessThanOrEqual(it.date, instance.time) == true))
                        || (it?.first_half_leave != null || it?.second_half_leave != null
                        || it?.leave != null || it?.comp_off != null)

            }
            toReturn?.let { shownEvents.addAll(it) }
            toReturn?.map {
                shownCells.add(it?.date!!)
            }

        }

        // Rows are shown in date order whatever order the events arrive in. shownEvents stays unsorted
        // because each row looks up its own event by day, month and year.
        shownCells.sort()
        // Only the mode-specific branches set the text. ATTENDANCE_AND_LEAVE has no branch, so the
        // placeholder keeps whatever text it last had. In ALL mode the list is empty only when no
        // events were supplied at all.
        if (shownEvents.isEmpty()) {
            if (viewOnly == CalenderViewOnly.ALL) {
                binding.llPlaceholder.setText(binding.root.context.getString(R.string.server_error))
            } else if (viewOnly == CalenderViewOnly.ATTEDANCE) {
                binding.llPlaceholder.setText(binding.root.context.getString(R.string.no_attendance_found))
            } else if (viewOnly == CalenderViewOnly.LEAVE) {
                binding.llPlaceholder.setText(binding.root.context.getString(R.string.no_leaves_found))
            } else if (viewOnly == CalenderViewOnly.DISIPLINE) {
                binding.llPlaceholder.setText(binding.root.context.getString(R.string.no_late_early_incidents))
            } else if (viewOnly == CalenderViewOnly.WORKING_HOUR) {
                binding.llPlaceholder.setText(binding.root.context.getString(R.string.no_work_history_found))
            }
            binding.llPlaceholder.visibility = VISIBLE
        } else {
            binding.llPlaceholder.visibility = GONE
        }
        // The adapter gets its own copy of the sorted dates plus the unfiltered-by-day event list,
        // which each row searches for its own date.
        val calendarAdapter = LargeCalendarAdapter(context, ArrayList(shownCells), shownEvents)
        binding.calendarVertical.adapter = calendarAdapter
        // The layout manager is replaced on every redraw, together with the adapter.
        binding.calendarVertical.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.calendarVertical.setHasFixedSize(true)
    }



    // region inner classes
    private inner class CalendarAdapter(
        context: Context,
        days: ArrayList<Date>,
        eventDays: List<AttendanceViewResponse>?
    ) : RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {
        /**
         * Set in the init block at the end of the class. days holds the 42 grid cells and
         * eventDays holds the raw events passed to the redraw.
         */
        private val inflater: LayoutInflater
        private val days: ArrayList<Date>
        private val eventDays: List<AttendanceViewResponse>?
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view: View = inflater.inflate(R.layout.control_calendar_day, parent, false)
            return ViewHolder(view)
        }

        /**
         * The deprecated Date getters give the day of month, a 0-based month and the year minus
         * 1900. Both sides of each comparison use the same getters, so the offsets cancel. Holders
         * are recycled, so the styling is reset before anything is drawn.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val date = days[position]
            val day = date.date
            val month = date.month
            val year = date.year
            val today = Date()

            // clear styling
            holder.tvDate!!.setTypeface(null, Typeface.NORMAL)
            holder.tvDate!!.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            holder.tvDate!!.background = null

            // check has events
            eventDays?.let {
                // Linear scan over all events for each cell. The first event on the same day wins,
                // because of the break below.
                for (event in it) {
                    val eventDate = event.date
                    if (eventDate!!.date == day && eventDate.month == month && eventDate.year == year) {
                        try {
                            event.let {
                                // Only events with a color are styled. A day after
                                // CommonUtils.currentDate is styled only when it carries one of
                                // the listed records or a holiday, weekend or suspend flag.
                                // Earlier days are always styled.
                                it.color?.let { cl ->
                                    if (it.date?.after(CommonUtils.currentDate) == true) {
                                        if (it.attendance != null || it.restricted_holiday != null ||
                                            it.attendance_regularisation != null || it.wfh != null ||
                                            it.comp_off != null || it.leave != null ||
                                            it.first_half_leave != null || it.second_half_leave != null ||
                                            it.short_leave != null || it.on_duty != null ||
                                            (it.isHoliday == true && it.holidayType != 2) ||
                                            it.holidayType == 2 || it.isWeekend == true || it.isSuspend == true
                                        ) {
                                            val drawableToReturn = AppCompatResources.getDrawable(
                                                context,
                                                R.drawable.oval_grey_filled_50
                                            )
                                            // The oval is tinted with the event color lightened by
                                            // its colorOpacityHash amount. Color.parseColor throws
                                            // on a malformed color, and the surrounding catch then
                                            // leaves the cell partly styled.
                                            drawableToReturn?.colorFilter =
                                                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                    CommonUtils.lighter(
                                                        Color.parseColor(cl),
                                                        colorOpacityHash[cl] ?: 0f
                                                    ), BlendModeCompat.SRC_ATOP
                                                )
                                            // A white color, in any letter case, gets no fill;
                                            // only the text color and the outline use it.
                                            holder.tvDate!!.background = if (cl.equals("#ffffff", ignoreCase = true)) {
                                                null
                                            } else drawableToReturn


                                            var outlineDrawable = AppCompatResources.getDrawable(
                                                context,
                                                R.drawable.outline_grey_circle_3dp
                                            )
                                            outlineDrawable?.colorFilter =
                                                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                    Color.parseColor(cl), BlendModeCompat.SRC_ATOP
                                                )
                                            holder.tvOverlay?.background = outlineDrawable

                                            holder.tvDate!!.setTextColor(Color.parseColor(cl))
                                            // The leave marker is shown when any of the four leave
                                            // records is approved, ignoring case. A missing record
                                            // compares as not equal, so it never counts.
                                            if (it.leave?.APPROVALSTATUS.equals(
                                                    "Approved",
                                                    ignoreCase = true
                                                ) ||
                                                it.first_half_leave?.APPROVALSTATUS.equals(
                                                    "Approved",
                                                    ignoreCase = true
                                                ) ||
                                                it.second_half_leave?.APPROVALSTATUS.equals(
                                                    "Approved",
                                                    ignoreCase = true
                                                ) ||
                                                it.short_leave?.APPROVALSTATUS.equals(
                                                    "Approved",
                                                    ignoreCase = true
                                                )
                                            ) {
                                                holder.vwLeave?.visibility = VISIBLE
                                            } else {
                                                holder.vwLeave?.visibility = INVISIBLE
                                            }
                                        }

                                    } else {
                                        // Days up to CommonUtils.currentDate get the same fill,
                                        // text color, outline and leave marker without the record
                                        // check.
                                        val drawableToReturn = AppCompatResources.getDrawable(
                                            context,
                                            R.drawable.oval_grey_filled_50
                                        )
                                        drawableToReturn?.colorFilter =
                                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                CommonUtils.lighter(
                                                    Color.parseColor(cl),
                                                    colorOpacityHash[cl] ?: 0f
                                                ), BlendModeCompat.SRC_ATOP
                                            )
                                        holder.tvDate!!.background = if (cl.equals("#ffffff", ignoreCase = true)) {
                                            null
                                        } else drawableToReturn

                                        holder.tvDate!!.setTextColor(Color.parseColor(cl))

                                        var outlineDrawable = AppCompatResources.getDrawable(
                                            context,
                                            R.drawable.outline_grey_circle_3dp
                                        )
                                        outlineDrawable?.colorFilter =
                                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                Color.parseColor(cl), BlendModeCompat.SRC_ATOP
                                            )
                                        holder.tvOverlay?.background = outlineDrawable


                                        if (it.leave?.APPROVALSTATUS.equals(
                                                "Approved",
                                                ignoreCase = true
                                            ) ||
                                            it.first_half_leave?.APPROVALSTATUS.equals(
                                                "Approved",
                                                ignoreCase = true
                                            ) ||
                                            it.second_half_leave?.APPROVALSTATUS.equals(
                                                "Approved",
                                                ignoreCase = true
                                            ) ||
                                            it.short_leave?.APPROVALSTATUS.equals(
                                                "Approved",
                                                ignoreCase = true
                                            )
                                        ) {
                                            holder.vwLeave?.visibility = VISIBLE
                                        } else {
                                            holder.vwLeave?.visibility = INVISIBLE
                                        }


                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                        // Stops at the first event of the day, even when that event had no color
                        // and drew nothing.
                        break
                    }
                }
            }

            // Runs after event styling, so a multi-selected day's primary fill and
            // background-colored text replace the event look.
            if (isMultiple && selectedDates.contains(CommonUtils.toString(date, "yyyy-MM-dd"))) {

                val drawableToReturn = AppCompatResources.getDrawable(
                    context,
                    R.drawable.oval_grey_filled_50
                )
                drawableToReturn?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        BlendModeCompat.SRC_ATOP
                    )
                holder.tvDate!!.background = drawableToReturn
                holder.tvDate!!.setTextColor(ContextCompat.getColor(context, R.color.bgColor))
            }

            // selectedPosition indexes the 42 cells of the current grid. The ring always
            // overwrites the overlay set by event styling, either with the plain outline or with
            // nothing.
            if (selectedPosition == position) {
                var drawableToReturn = AppCompatResources.getDrawable(
                    context,
                    R.drawable.outline_grey_circle_3dp
                )
                holder.tvOverlay?.background = drawableToReturn
            } else {
                holder.tvOverlay?.background = null
            }

            // Days outside the displayed month are greyed, and only days in that month can receive
            // the today marker.
            if (month == Date(currentDate.timeInMillis).month && year == Date(currentDate.timeInMillis).year) {
                // if this is today set today marker
                if (month == today.month && day == today.date && year == today.year) {
                    holder.tvDate!!.setTypeface(null, Typeface.BOLD)
                    holder.tvDate!!.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    // Claims the selection during binding when none exists. Because this runs
                    // after the overlay step, today's ring appears only when the cell is bound
                    // again, for example after notifyDataSetChanged.
                    if (selectedPosition == -1)
                        selectedPosition = position

                }
            } else {
                holder.tvDate!!.setTextColor(ContextCompat.getColor(context, R.color.grey_400))
            }

            holder.tvDate!!.text = days[position].date.toString()


            // register onClick handler

            holder.itemView.setOnLongClickListener {
                // Inside run, the return consumes the long press only when a handler exists.
                // Otherwise the listener returns false and the press is not consumed.
                eventHandler?.run {
                    onDayLongPress(date)
                    return@setOnLongClickListener true
                }
                false
            }
            holder.itemView.setOnClickListener {

                // Recorded before any check, so even a tap on a neighbour-month day moves the ring
                // there.
                selectedPosition = position
                var wasSelectedDate = false
                // There is no break in this loop, so several events on the same day each toggle
                // selection and each fire onClick.
                if (eventDays != null && month == Date(currentDate.timeInMillis).month && year == Date(currentDate.timeInMillis).year) {
                    for (event in eventDays) {
                        val eventDate = event?.date
                        if (eventDate!!.date == day && eventDate.month == month && eventDate.year == year
                        ) {
                            wasSelectedDate = true
                            if (maxDate != null) {
                                // Only a strictly earlier event date toggles the selection and
                                // reports the event. An event at or after maxDate reports
                                // onClick(null).
                                val compare = event.date?.compareTo(maxDate?.time)
                                if (CommonUtils.isLessThan(compare, 0) == true) {
                                    // The toggle works on event.start, so selectedDates holds
                                    // start strings and a second tap removes the entry again.
                                    if (selectedDates.contains(event.start)) {
                                        selectedDates.remove(event.start)
                                    } else {
                                        event.start?.let { it1 -> selectedDates.add(it1) }
                                    }

                                    eventHandler?.onClick(event)
                                } else {


                                    eventHandler?.onClick(null)

                                }
                            } else {

                                if (selectedDates.contains(event.start)) {
                                    selectedDates.remove(event.start)
                                } else {
                                    event.start?.let { it1 -> selectedDates.add(it1) }
                                }
                                eventHandler?.onClick(event)
                            }
                        }
                    }
                    // A day with no event gets a new AttendanceViewResponse that has only start
                    // filled in, so the handler still receives a date.
                    if (!wasSelectedDate) {
                        // Starts from the current moment and replaces only the year, month and
                        // day, so the current time of day is kept.
                        val calendar = Date()
                        calendar.year = year
                        calendar.month = month
                        calendar.date = day
                        val event = AttendanceViewResponse()

                        // java.time.Instant needs API 26 (O), so older devices format through
                        // Joda's Instant. Both print the moment in UTC, so the local offset is
                        // added first and start is the local date of that moment.
                        val localTime = calendar.time + TimeZone.getDefault().getOffset(calendar.time)
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            event.start = CommonUtils.convertDateString(
                                Instant.ofEpochMilli(localTime)
                                    .toString(),
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                "yyyy-MM-dd"
                            )
                        } else {
                            event.start = CommonUtils.convertDateString(
                                java.time.Instant.ofEpochMilli(localTime)
                                    .toString(),
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                "yyyy-MM-dd"
                            )
                        }
                        // Same maxDate rule as for real events, applied to the built response.
                        if (maxDate != null) {
                            val compare = event.date?.compareTo(maxDate?.time)
                            if (CommonUtils.isLessThan(compare, 0) == true) {
                                if (selectedDates.contains(event.start)) {
                                    selectedDates.remove(event.start)
                                } else {
                                    event.start?.let { it1 -> selectedDates.add(it1) }
                                }

                                eventHandler?.onClick(event)

                            } else {


                                eventHandler?.onClick(null)

                            }
                        } else {

                            if (selectedDates.contains(event.start)) {
                                selectedDates.remove(event.start)
                            } else {
                                event.start?.let { it1 -> selectedDates.add(it1) }
                            }
                            eventHandler?.onClick(event)
                        }
                    }
                } else if (eventDays == null && month == Date(currentDate.timeInMillis).month && year == Date(currentDate.timeInMillis).year) {
                    val calendar = Date()

                    calendar.year = year
                    calendar.month = month
                    calendar.date = day
                    val event = AttendanceViewResponse()
                    val localTime = calendar.time + TimeZone.getDefault().getOffset(calendar.time)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        event.start = CommonUtils.convertDateString(
                            Instant.ofEpochMilli(localTime)
                                .toString(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "yyyy-MM-dd"
                        )
                    } else {
                        event.start = CommonUtils.convertDateString(
                            java.time.Instant.ofEpochMilli(localTime)
                                .toString(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "yyyy-MM-dd"
                        )

                    }
                    if (maxDate != null) {
                        val compare = event.date?.compareTo(maxDate?.time)
                        if (CommonUtils.isLessThan(compare, 0) == true) {

                            if (selectedDates.contains(event.start)) {
                                selectedDates.remove(event.start)
                            } else {
                                event.start?.let { it1 -> selectedDates.add(it1) }
                            }

                            eventHandler?.onClick(event)
                        } else {



                            eventHandler?.onClick(null)

                        }
                    } else {

                        if (selectedDates.contains(event.start)) {
                            selectedDates.remove(event.start)
                        } else {
                            event.start?.let { it1 -> selectedDates.add(it1) }
                        }
                        eventHandler?.onClick(event)
                    }

                } else {
                    // Neighbour-month days report null and leave selectedDates unchanged.
                    eventHandler?.onClick(null)

                }

                // Redraws every cell so the ring, multi-select fills and today marker reflect the
                // new selection.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return days.size
        }

        /**
         * The views are looked up once per holder. They are nullable because findViewById returns
         * null when the inflated row lacks an id.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvDate: TextView? = null
            var tvOverlay: TextView? = null
            var vwLeave: View? = null
            private fun findId(itemView: View) {
                tvDate = itemView.findViewById<TextView>(R.id.tvDay)
                tvOverlay = itemView.findViewById<TextView>(R.id.tvOverlay)
                vwLeave = itemView.findViewById<View>(R.id.vw_leave)
            }

            init {
                findId(itemView)
            }
        }

        /**
         * The fields are read-only and assigned here from the constructor arguments.
         */
        init {
            inflater = LayoutInflater.from(context)
            this.days = days
            this.eventDays = eventDays
        }
    }

    /**
     * Each row is one entry of days. The row searches the full event list for its own date and
     * hands that event's dataList to a nested list.
     */
    inner class LargeCalendarAdapter(
        context: Context,
        days: ArrayList<Date>,
        eventDays: List<AttendanceViewResponse?>?
    ) : RecyclerView.Adapter<LargeCalendarAdapter.ViewHolder>() {
        private val typeName: HashMap<String, String> = hashMapOf(
            "leave" to "Leave",
            "first_half_leave" to "First Half Leave",
            "second_half_leave" to "Second Half Leave",
            "comp_off" to "Comp Off",
            "short_leave" to "Short Leave",
            "attendance" to "Attendance",
            "attendance_regularisation" to "Attendance Regularization",
            "on_duty" to "On Duty",
            "wfh" to "Work From Home",
            "first_half_wfh" to "Work From Home (First Half)",
            "second_half_wfh" to "Work From Home (Second Half)",
            "holiday" to "Holiday",
            "weekoff" to "Weekoff",
            "absent" to "Absent",
            "leaves" to "Leaves",
            "missPunch" to "MissPunch",
            "present" to "Present",
            "weekend" to "Weekoff",
            "penalty" to "Penalty"
        )
        private val inflater: LayoutInflater
        private val days: ArrayList<Date>
        private val eventDays: List<AttendanceViewResponse?>?

        inner class ViewHolder(val binding: RowCalenderLargeBinding) : RecyclerView.ViewHolder(binding.root) {
            // Bind work is split into two parts. The date label and the today marker are drawn
            // right away, while the event lookup and row content are posted to run later.
            fun onBind(position: Int) {
                val date = days[position]
                val day = date.date
                val month = date.month
                val year = date.year
                val today = Date()
                binding.tvDate.setTypeface(null, Typeface.NORMAL)
                binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                binding.tvDate.background = null

                // Posting to the current looper, normally the main one during binding, runs the
                // event lookup after this bind returns. The shimmer stays visible until then.
                val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

                showProgress()
                handler.post {
                    // Every event matching the row's day is collected, but only the first one is
                    // used below.
                    val eventThisDay =
                        eventDays?.filter {
                            it?.date?.date == day && it?.date?.month == month && it?.date?.year == year
                        }


                    if (!eventThisDay.isNullOrEmpty()) {

                        // Same color rules as the grid, using a rounded rectangle as the
                        // background and without text color, outline or leave marker.
                        if (eventThisDay[0]?.color != null) {
                            try {
                                if (eventThisDay[0]?.date?.after(CommonUtils.currentDate) == true) {
                                    if (eventThisDay[0]?.attendance != null || eventThisDay[0]?.restricted_holiday != null ||
                                        eventThisDay[0]?.attendance_regularisation != null || eventThisDay[0]?.wfh != null ||
                                        eventThisDay[0]?.comp_off != null || eventThisDay[0]?.leave != null ||
                                        eventThisDay[0]?.first_half_leave != null ||
                                        eventThisDay[0]?.second_half_leave != null || eventThisDay[0]?.short_leave != null || eventThisDay[0]?.on_duty != null ||
                                        (eventThisDay[0]?.isHoliday == true && eventThisDay[0]?.holidayType != 2) ||
                                        eventThisDay[0]?.holidayType == 2 || eventThisDay[0]?.isWeekend == true || eventThisDay[0]?.isSuspend == true
                                    ) {
                                        val drawableToReturn = AppCompatResources.getDrawable(
                                            context,
                                            R.drawable.filled_grey_rounded_5
                                        )
                                        drawableToReturn?.colorFilter =
                                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                CommonUtils.lighter(
                                                    Color.parseColor(eventThisDay[0]?.color),
                                                    colorOpacityHash[eventThisDay[0]?.color] ?: 0f
                                                ), BlendModeCompat.SRC_ATOP
                                            )
                                        binding.tvDate.background = drawableToReturn
                                    }
                                } else {
                                    val drawableToReturn = AppCompatResources.getDrawable(
                                        context,
                                        R.drawable.filled_grey_rounded_5
                                    )
                                    drawableToReturn?.colorFilter =
                                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                            CommonUtils.lighter(
                                                Color.parseColor(eventThisDay[0]?.color),
                                                colorOpacityHash[eventThisDay[0]?.color] ?: 0f
                                            ), BlendModeCompat.SRC_ATOP
                                        )
                                    binding.tvDate.background = drawableToReturn
                                }

                            } catch (ignored: Exception) {
                            }
                        }

                        // An event with an empty dataList hides the whole row view, while its slot
                        // stays in the adapter.
                        if (!eventThisDay[0]?.dataList.isNullOrEmpty()) {
                            binding.root.visibility = VISIBLE
                        } else {
                            binding.root.visibility = GONE
                        }
                        // The action icon is shown only when actionAble is true and some item
                        // falls short. An item falls short when its MINHOURSFULLDAY parses to more
                        // seconds than its TOTALPUNCHTIME, or when it is an absent day without
                        // other records dated no later than the displayed currentDate. The date
                        // check uses currentDate, not the clock.
                        if (eventThisDay[0]?.dataList?.filter {
                                ((it?.attendance != null && TimeToSeconds.parseTimeStringToSeconds(it.attendance!!.MINHOURSFULLDAY) > TimeToSeconds.parseTimeStringToSeconds(it.attendance!!.TOTALPUNCHTIME))
                                        || (it?.attendance == null && it?.attendance_regularisation == null
                                        && it?.on_duty == null && it?.wfh == null
                                        && it?.comp_off == null && it?.restricted_holiday == null
                                        && it?.leave == null && it?.first_half_leave == null
                                        && it?.second_half_leave == null && (it != null && it.isAbsent == true
                                        && it.date != null && CommonUtils.isLessThanOrEqual(it.date, currentDate.time) == true)))
                            }.isNullOrEmpty().not().and(actionAble)

                        ) {
                            binding.ivMore.visibility = VISIBLE
                        } else {
                            binding.ivMore.visibility = GONE
                        }

                        // Set on every bind, the listener passes the first event's date and the
                        // icon itself as the anchor view.
                        binding.ivMore.setOnClickListener {

                            eventHandler?.onActionClick(eventThisDay[0]?.date, it)

                        }
                        // lateArrivalTime is copied from the outer view at bind time, so a change
                        // takes effect only after the rows are bound again.
                        val calenderAdapter =
                            LargeCalenderAttendanceViewAdapter(context, eventThisDay[0]?.dataList)
                        calenderAdapter.lateArrivalTime = lateArrivalTime
                        binding.rvData.adapter = calenderAdapter

                        hideProgress()
                    } else {
                        // Clearing the nested adapter keeps a recycled holder from showing another
                        // day's items.
                        binding.root.visibility = GONE
                        binding.ivMore.visibility = GONE
                        binding.rvData.adapter = null
                        hideProgress()
                    }
                }

                // if this is today set today marker
                if (month == today.month && day == today.date && year == today.year) {

                    binding.tvDate.setTypeface(null, Typeface.BOLD)
                    binding.tvDate.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    // Large rows share the same selectedPosition rule as the grid, so today claims
                    // the selection when none exists.
                    if (selectedPosition == -1)
                        selectedPosition = position

                }
                binding.tvDate.let {
                    // The two-line pattern yields the day number and the month abbreviation, and
                    // the split gives them as [day, month].
                    val dayAndMonth = CommonUtils.toString(
                        date, "dd\nMMM"
                    )?.split("\n")
                    if (dayAndMonth != null) {
                        val s =
                            SpannableStringBuilder()
                                .apply {
                                    // day number: semi bold, 1.5x size
                                    val dayStyle = StyleSpan(
                                        (ResourcesCompat.getFont(context, R.font.poppins_semi_bold)
                                            ?: Typeface.DEFAULT).style
                                    )
                                    // StyleSpan receives only the loaded font's style flags, such
                                    // as normal or bold. The TextView keeps its own font family.
                                    val dayStyleStart = length
                                    val daySize = RelativeSizeSpan(1.5f)
                                    val daySizeStart = length
                                    append(dayAndMonth[0])
                                    // The size span covers only the day digits, while the style
                                    // span below also covers the newline.
                                    setSpan(daySize, daySizeStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    append("\n")
                                    setSpan(dayStyle, dayStyleStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                                }.apply {
                                    // month name: medium, 1.2x size
                                    val monthStyle = StyleSpan(
                                        (ResourcesCompat.getFont(context, R.font.roboto_medium)
                                            ?: Typeface.DEFAULT).style
                                    )
                                    // The month spans start after the newline, so they cover only
                                    // the month text.
                                    val monthStyleStart = length
                                    val monthSize = RelativeSizeSpan(1.2f)
                                    val monthSizeStart = length
                                    append(dayAndMonth[1])
                                    setSpan(monthSize, monthSizeStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    setSpan(monthStyle, monthStyleStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                                }
                        // The finished builder is stored as an immutable SpannedString.
                        it.text = SpannedString(s)
                    }
                }


            }

            // Shown at the start of each bind and hidden in both branches of the posted block.
            fun showProgress() {
                binding.shimmerViewContainer.startShimmer()
                binding.shimmerViewContainer.visibility = VISIBLE
            }

            fun hideProgress() {
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = GONE
            }

            // Runs once per holder. Existing decorations are removed first so the nested list
            // carries only this top spacing between items.
            init {
                CommonUtils.removeItemDecorations(binding.rvData)
                binding.rvData.addItemDecoration(
                    SpacesItemDecoration(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen._10sdp),
                        SpacesItemDecoration.Companion.OrientationType.TOP
                    )
                )
            }
        }

        init {
            inflater = LayoutInflater.from(context)
            this.days = days
            this.eventDays = eventDays
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {

            val binding: RowCalenderLargeBinding =
                RowCalenderLargeBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // All row work lives in the holder because it needs that row's binding and helpers.
            holder.onBind(position)
        }

        override fun getItemCount(): Int {
            return days.size
        }
    }

    // endregion
    // region Interfaces
    interface EventHandler {
        /**
         * Fired from a long press on a grid cell, with that cell's date.
         */
        fun onDayLongPress(date: Date?)
        /**
         * Also fired by every setDate overload, whichever direction the jump goes.
         */
        fun onPrevMonth(date: Date?)
        fun onNextMonth(date: Date?)
        /**
         * Receives the type that is now shown.
         */
        fun onViewTypeChage(viewType: CalenderViewType)
        /**
         * Receives a real event, a response built with only start filled in, or null when the tap
         * is rejected or outside the month.
         */
        fun onClick(date: AttendanceViewResponse?)
        /**
         * Fired from a Large row's action icon, with the day's date and the icon view as the
         * anchor.
         */
        fun onActionClick(date: Date?, view: View? = null)
    }
    // endregion
    /**
     * Assign event handler to be passed needed events
     */
    var eventHandler: EventHandler? = null
    /**
     * Passed to every nested attendance adapter when a Large row binds.
     */
    var lateArrivalTime = 0
    private var calenderType: CalenderViewType = CalenderViewType.Small
    private var viewOnly : CalenderViewOnly = CalenderViewOnly.ALL
    /**
     * The shown month. It is changed in place by the arrows and setDate, and cloned whenever cells
     * are built.
     */
    private var currentDate: Calendar
    private var events: List<AttendanceViewResponse>? = null
    private var dateFormat: String? = null

    private var changeable:Boolean = true
    private var actionAble:Boolean = false
    /**
     * Assigned in initControl, which every constructor calls before anything reads it.
     */
    private lateinit var binding: ControlCalendarBinding
    private lateinit var balloon: Balloon
    private var rvColorDetail:RecyclerView?=null
    private var isMultiple : Boolean = false
    /**
     * Holds yyyy-MM-dd style strings. Clicks toggle event.start values, and the grid compares
     * entries with formatted cell dates.
     */
    private val selectedDates : ArrayList<String> = arrayListOf()
    /**
     * -1 means no selection; any other value is an index into the current adapter's cells.
     */
    private var selectedPosition  = -1
    /**
     * null disables the date limit on clicks.
     */
    private var maxDate : Calendar?=null

    /*
   * Init calendar
   */
    init {
        // Property initializers and init blocks run before the secondary constructor bodies. So
        // currentDate and the defaults above are set before initControl reads or overwrites them.
        currentDate = Calendar.getInstance()
    }

    /**
     * The order must match the calenderType attribute values, because the attribute is read by
     * ordinal.
     */
    enum class CalenderViewType{
        Small,
        Large
    }
    /**
     * The order must match the viewOnly attribute values, from 0 for ALL to 5 for
     * ATTENDANCE_AND_LEAVE.
     */
    enum class CalenderViewOnly{
        ALL,
        ATTEDANCE,
        LEAVE,
        DISIPLINE,
        WORKING_HOUR,
        ATTENDANCE_AND_LEAVE
    }
}
