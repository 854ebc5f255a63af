/*
 * Binds request detail rows into a RecyclerView. The index given at construction picks the view: 0
 * shows the requester's own view, and any other value shows an approver's view. The workflow
 * trigger type ID then sends types 1, 3, 4 and 5 to a leave row, type 2 to a regularisation row
 * and every other ID to a generic row. onCreateViewHolder and onBindViewHolder must use the same
 * mapping, because binding casts the holder to the class that creation chose. The two
 * regularisation holders also nest an attendance list, and a tap on it opens a bottom sheet kept
 * in fields shared by the whole adapter.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RequestRegularisationDetailBottomsheetBinding
import com.ixvator.hrms.databinding.RowApproverGenericBinding
import com.ixvator.hrms.databinding.RowApproverLeaveBinding
import com.ixvator.hrms.databinding.RowApproverRegularisationBinding
import com.ixvator.hrms.databinding.RowMyGenericBinding
import com.ixvator.hrms.databinding.RowMyLeaveBinding
import com.ixvator.hrms.databinding.RowMyRegularizationBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.AttendanceDetailsItem
import com.ixvator.hrms.pojo.RequestDetailBaseResponse
import com.ixvator.hrms.utils.CommonUtils
import java.util.Locale

/**
 * Keeps the nullable response list and the mode index. Every inner holder reads data at its
 * position through the outer instance, which is why the holders are inner classes.
 */
class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?,
    val index: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Inflates one of six row bindings. The mode index picks the own or approver family, and the
     * view type picks leave, regularisation or generic; for example, index 1 with type 4 gives
     * RowApproverLeaveBinding wrapped in an ApproverViewHolder. getItemViewType ignores its
     * argument, so the value of i passed to it does not change the result.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        return if (index == 0)
        //MY request
        {
            when (this.getItemViewType(i)) {
                // Types 1, 3, 4 and 5 share the leave layout, which shows a date or a date range;
                // only type 1 also gets the leave type name in onBind.
                1, 3, 4, 5 -> {
                    val binding = RowMyLeaveBinding.inflate(
                        LayoutInflater.from(context), viewGroup, false
                    )
                    MyLeaveViewHolder(binding)
                }
                2 -> {
                    val binding = RowMyRegularizationBinding.inflate(
                        LayoutInflater.from(context), viewGroup, false
                    )
                    MyRegularizationViewHolder(binding)
                }
                else -> {
                    val binding = RowMyGenericBinding.inflate(
                        LayoutInflater.from(context), viewGroup, false
                    )
                    MyGenericViewHolder(binding)
                }
            }
        } else
        //APPROVER request
        {
            when (this.getItemViewType(i)) {
                1, 3, 4, 5 -> {
                    val binding = RowApproverLeaveBinding.inflate(
                        LayoutInflater.from(context), viewGroup, false
                    )
                    ApproverViewHolder(binding)
                }
                2 -> {
                    val binding = RowApproverRegularisationBinding.inflate(
                        LayoutInflater.from(context), viewGroup, false
                    )
                    ApproverRegularizationViewHolder(binding)
                }
                else -> {
                    val binding = RowApproverGenericBinding.inflate(
                        LayoutInflater.from(context), viewGroup, false
                    )
                    ApproverGenericViewHolder(binding)
                }
            }
        }
    }

    /**
     * Repeats the creation mapping so that each cast matches the holder built for that type; if
     * the two when blocks ever differed, the cast would throw ClassCastException. The adapter
     * position is passed on, so the holder reads data at the same index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (index == 0)
        //MY request
        {
            when (this.getItemViewType(pos)) {
                1, 3, 4, 5 -> (holder as MyLeaveViewHolder).onBind(
                    pos
                )
                2 -> (holder as MyRegularizationViewHolder).onBind(
                    pos
                )
                else -> (holder as MyGenericViewHolder).onBind(pos)
            }
        } else
        //APPROVER request
        {
            when (this.getItemViewType(pos)) {
                1, 3, 4, 5 -> (holder as ApproverViewHolder).onBind(
                    pos
                )
                2 -> (holder as ApproverRegularizationViewHolder).onBind(
                    pos
                )
                else -> (holder as ApproverGenericViewHolder).onBind(pos)
            }
        }
    }

    /**
     * A null list gives zero rows, so in that case RecyclerView never asks for view types or binds
     * any holder.
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Every position reports the trigger type ID of the first element, so all rows use the layout
     * of data[0] whatever their own type is. The !! throws NullPointerException if the list, the
     * first request details, the trigger type or its ID is null.
     */
    override fun getItemViewType(position: Int): Int {
        return data?.get(0)?.requestDetails?.kmWorkflowTriggerType?.ID!!
    }

    /**
     * Log tag used by the attendance click callbacks in both regularisation holders.
     */
    val TAG = "ATTENDANCE_REGULARISATION"

    internal inner class MyLeaveViewHolder(val binding: RowMyLeaveBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val response = data!![pos]
            // Only trigger type 1 replaces the label with the leave type string and shows the
            // organisation's leave type name. Types 3, 4 and 5 keep the label as inflated and show
            // the trigger name instead.
            if (response.requestDetails?.kmWorkflowTriggerType?.ID == 1) {
                binding.tvTypeLabel.text = context.getString(R.string.leave_type)
                binding.tvType.text = response.requestDetails?.kmOrgLeaveType?.leaveTypeName
            } else {
                binding.tvType.text = response.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            }
            // The creation timestamp is parsed as ISO text with milliseconds and a literal Z, then
            // shown as month, day and year. The !! throws if CREATEDON is null.
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                response.requestDetails?.CREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )
            val newAttendance = response.requestDetails?.newAttendance
            // More than one attendance entry is shown as a range from the first entry's date to
            // the last one's, using list order rather than searching for the earliest and latest
            // dates. A null list throws here, and an empty list throws at the [0] read in the else
            // branch.
            if (newAttendance!!.size > 1) {
                // from - to date
                binding.tvDate.text = SpannedString(SpannableStringBuilder().apply {
                    append(
                        CommonUtils.convertDateString(
                            newAttendance[0]?.DATE!!,
                            "yyyy-MM-dd",
                            "MMM dd, yyyy"
                        )
                    )
                    val colorSpan =
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_200))
                    // The span covers only the separator. If the first formatted date is 12
                    // characters long, start is 12 and the length after the append is 15, so
                    // characters 12 to 14 turn grey. With INCLUSIVE_EXCLUSIVE, the second date
                    // appended after the span does not take the colour.
                    val start = this.length
                    append(" - ")
                    setSpan(
                        colorSpan,
                        start,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(
                        CommonUtils.convertDateString(
                            newAttendance[newAttendance.size - 1]?.DATE!!,
                            "yyyy-MM-dd",
                            "MMM dd, yyyy"
                        )
                    )
                })
            } else {
                // single date FullDay or half day
                binding.tvDate.text = SpannedString(SpannableStringBuilder().apply {
                    append(
                        CommonUtils.convertDateString(
                            newAttendance[0]?.DATE!!,
                            "yyyy-MM-dd",
                            "MMM dd, yyyy"
                        )
                    )
                    // The half-day marker is appended with no space before it. REQUESTTYPE 8 and 9
                    // mark the first and second halves, and any other value, including null, reads
                    // as a full day.
                    append(
                        when (newAttendance[0]?.REQUESTTYPE) {
                            8 -> "(First Half)"
                            9 -> "(Second Half)"
                            else -> "(Full Day)"
                        }
                    )
                })
            }
            binding.tvReason.text = response.requestDetails?.REASON
            // A new MultiApproverAdapter is attached on every bind, so a recycled row never keeps
            // the approver list of the request it showed before.
            binding.rvApprover.adapter = MultiApproverAdapter(
                context,
                response.requestDetails?.newApprovalMatrix
            )
        }
    }

    internal inner class MyRegularizationViewHolder(val binding: RowMyRegularizationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds an own regularisation row: the raise date, the approver chain and a nested
         * attendance list whose taps open the detail sheet.
         */
        fun onBind(pos: Int) {
            val response = data!![pos]
            CommonUtils.getDrawableFromText(
                this@RequestDetailAdapter.context,
                response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                response.requestDetails?.EMPLOYEEID!!
            )
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                response.requestDetails?.CREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )
            binding.rvApprover.adapter = MultiApproverAdapter(
                context,
                response.requestDetails?.newApprovalMatrix
            )
            // attendance data
            binding.rvRegularisation.adapter =
                MyRequestRegularizationListAdapter(
                    context,
                    response.attendanceDetails!!,
                    object :
                        OnItemClick {
                        // This pos is the position inside the attendance list and shadows the row
                        // position, so the popup shows the attendance entry that was tapped.
                        override fun onClick(view: View, pos: Int) {
                            CommonUtils.Log(
                                TAG,
                                "Postiton: $pos, Status: ${response.attendanceDetails!![pos]?.APPROVALSTATUS}"
                            )
                            showDetailPopup(response.attendanceDetails!![pos], index)
                        }
                    },
                    index,
                    response.requestDetails?.newApprovalMatrix
                )
        }

        /**
         * Builds a new bottom sheet and a new binding on every tap and stores both in the
         * adapter-level fields, which this holder shares with ApproverRegularizationViewHolder.
         * The lateinit binding is assigned here before any read. Each !! below throws if the date,
         * punch-in time, punch-out time or total time is null, and the throw happens before the
         * sheet is shown.
         */
        fun showDetailPopup(attendanceData: AttendanceDetailsItem?, index: Int) {
            regBottomSheet =
                BottomSheetDialog(context, R.style.DialogSlideAnim)
            regSheetBinding =
                RequestRegularisationDetailBottomsheetBinding.inflate(LayoutInflater.from(context))
            regBottomSheet!!.setContentView(regSheetBinding.root)

            // The heading shows day, month and full weekday name, built from a plain date with no
            // time part.
            regSheetBinding.tvHeading.text =
                CommonUtils.convertDateString(
                    attendanceData?.DATE!!,
                    "yyyy-MM-dd",
                    "dd MMM, EEEE"
                )
            // Punch times are parsed from the same timestamp format as CREATEDON and shown on a
            // 12-hour clock with an AM/PM marker.
            regSheetBinding.tvInTime.text =
                CommonUtils.convertDateString(
                    attendanceData?.PUNCHINTIME!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa"
                )
            regSheetBinding.tvOutTime.text =
                CommonUtils.convertDateString(
                    attendanceData?.PUNCHOUTTIME!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa"
                )
            // The total punch time is printed as it arrives, followed by a space and the localized
            // hours string; a value of 8.5 gives "8.5" and then that word.
            regSheetBinding.tvHrs.text = String.format(
                Locale.getDefault(),
                "%s %s",
                attendanceData?.TOTALPUNCHTIME!!,
                context.getString(R.string.hrs)
            )
            regSheetBinding.tvReason.text = attendanceData?.REASON
            if (!regBottomSheet?.isShowing!!)
                regBottomSheet?.show()
        }
    }

    internal inner class MyGenericViewHolder(val binding: RowMyGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Generic own rows show only the trigger name, the raise date and the approver chain; no
         * attendance or reason is read.
         */
        fun onBind(pos: Int) {
            val response = data!![pos]
            binding.tvRequestType.text =
                response.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                response.requestDetails?.CREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )
            binding.rvApprover.adapter = MultiApproverAdapter(
                context,
                response.requestDetails?.newApprovalMatrix
            )
        }
    }

    internal inner class ApproverViewHolder(val binding: RowApproverLeaveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val response = data!![pos]
            // The drawable is built from the requester's name and employee ID. It is used both
            // while the profile image loads and if the load fails, so the row always shows an
            // avatar of some kind.
            var backgroundResource = CommonUtils.getDrawableFromText(
                this@RequestDetailAdapter.context,
                response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                response.requestDetails?.EMPLOYEEID!!
            )
            if (response.requestDetails?.kmWorkflowTriggerType?.ID == 1) {
                binding.tvTypeLabel.text = context.getString(R.string.leave_type)
                binding.tvType.text = response.requestDetails?.kmOrgLeaveType?.leaveTypeName
            } else {
                binding.tvType.text = response.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            }
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                response.requestDetails?.CREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )
            // Approver rows also show who raised the request, which own rows leave out.
            binding.tvRaisedBy.text = response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME
            val newAttendance = response.requestDetails?.newAttendance
            if (newAttendance!!.size > 1) {
                // from - to date
                binding.tvDate.text = SpannedString(SpannableStringBuilder().apply {
                    append(
                        CommonUtils.convertDateString(
                            newAttendance[0]?.DATE!!,
                            "yyyy-MM-dd",
                            "MMM dd, yyyy"
                        )
                    )
                    // The approver row colours the separator with grey_400 where the own row uses
                    // grey_200; otherwise the date text is built in the same way, including the
                    // span covering only " - ".
                    val colorSpan =
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_400))
                    val start = this.length
                    append(" - ")
                    setSpan(
                        colorSpan,
                        start,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(
                        CommonUtils.convertDateString(
                            newAttendance[newAttendance.size - 1]?.DATE!!,
                            "yyyy-MM-dd",
                            "MMM dd, yyyy"
                        )
                    )
                })
            } else {
                // single date FullDay or half day
                binding.tvDate.text = SpannedString(SpannableStringBuilder().apply {
                    append(
                        CommonUtils.convertDateString(
                            newAttendance[0]?.DATE!!,
                            "yyyy-MM-dd",
                            "MMM dd, yyyy"
                        )
                    )
                    append(
                        when (newAttendance[0]?.REQUESTTYPE) {
                            8 -> "(First Half)"
                            9 -> "(Second Half)"
                            else -> "(Full Day)"
                        }
                    )
                })
            }
            binding.tvReason.text = response.requestDetails?.REASON
            binding.rvApprover.adapter = MultiApproverAdapter(
                context,
                response.requestDetails?.newApprovalMatrix
            )
            // The URL joins the bucket base, the employee documents path and the profile file
            // name; if USERIMAGEPROFILE is null, the string ends in the text "null".
            // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk.
            // waitForLayout makes the target wait until the image view is laid out before sizing
            // the request.
            Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(backgroundResource)
                .error(backgroundResource)
                .load(
                    "${Constants.bucketURL}/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE
                )
                .into(binding.ivRaisedBy).waitForLayout()
        }
    }

    internal inner class ApproverRegularizationViewHolder(val binding: RowApproverRegularisationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds an approver regularisation row: requester name and avatar, raise date, approver
         * chain and the nested attendance list.
         */
        fun onBind(pos: Int) {
            val response = data!![pos]
            val backgroundResource = CommonUtils.getDrawableFromText(
                this@RequestDetailAdapter.context,
                response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                response.requestDetails?.EMPLOYEEID!!
            )
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                response.requestDetails?.CREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )
            binding.tvRaisedBy.text = response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME
            binding.rvApprover.adapter = MultiApproverAdapter(
                context,
                response.requestDetails?.newApprovalMatrix
            )
            Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(backgroundResource)
                .error(backgroundResource)
                .load(
                    "${Constants.bucketURL}/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE
                )
                .into(binding.ivRaisedBy).waitForLayout()

            // attendance data
            (response.attendanceDetails!!).forEach {
                // Clears isSelected on every attendance item before the list goes to a new inner
                // adapter. The same item objects stay in data between binds, so each bind starts
                // from an unselected state.
                it?.isSelected = false
            }
            binding.rvRegularisation.adapter =
                MyRequestRegularizationListAdapter(
                    context,
                    response.attendanceDetails,
                    object :
                        OnItemClick {
                        // This pos is the index inside the attendance list, not the outer row
                        // position, so the log line and the popup both refer to the tapped entry.
                        override fun onClick(view: View, pos: Int) {
                            CommonUtils.Log(
                                TAG,
                                "Postiton: $pos, Status: ${response.attendanceDetails!![pos]?.APPROVALSTATUS}"
                            )
                            showDetailPopup(response.attendanceDetails!![pos], index)
                        }
                    },
                    index,
                    response.requestDetails?.newApprovalMatrix
                )
        }

        /**
         * Builds the sheet in the same way as the own-request holder. Both holders write the same
         * adapter-level fields, so those fields always point at the popup opened most recently.
         */
        fun showDetailPopup(attendanceData: AttendanceDetailsItem?, index: Int) {
            regBottomSheet =
                BottomSheetDialog(context, R.style.DialogSlideAnim)
            regSheetBinding =
                RequestRegularisationDetailBottomsheetBinding.inflate(LayoutInflater.from(context))
            regBottomSheet!!.setContentView(regSheetBinding.root)

            regSheetBinding.tvHeading.text =
                CommonUtils.convertDateString(
                    attendanceData?.DATE!!,
                    "yyyy-MM-dd",
                    "dd MMM, EEEE"
                )
            regSheetBinding.tvInTime.text =
                CommonUtils.convertDateString(
                    attendanceData?.PUNCHINTIME!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa"
                )
            regSheetBinding.tvOutTime.text =
                CommonUtils.convertDateString(
                    attendanceData?.PUNCHOUTTIME!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa"
                )
            regSheetBinding.tvHrs.text = String.format(
                Locale.getDefault(),
                "%s %s",
                attendanceData?.TOTALPUNCHTIME!!,
                context.getString(R.string.hrs)
            )
            regSheetBinding.tvReason.text = attendanceData?.REASON
            if (!regBottomSheet?.isShowing!!)
                regBottomSheet?.show()
        }
    }

    internal inner class ApproverGenericViewHolder(val binding: RowApproverGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Generic approver rows add the requester's name and avatar to what the generic own row
         * shows.
         */
        fun onBind(pos: Int) {
            val response = data!![pos]
            binding.tvRequestType.text =
                response.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            // This placeholder is made in the same way as in the other approver holders, from name
            // and employee ID, and serves as both the loading and the error image.
            var backgroundResource = CommonUtils.getDrawableFromText(
                this@RequestDetailAdapter.context,
                response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                response.requestDetails?.EMPLOYEEID!!
            )
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                response.requestDetails?.CREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )
            binding.tvRaisedBy.text = response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME
            binding.rvApprover.adapter = MultiApproverAdapter(
                context,
                response.requestDetails?.newApprovalMatrix
            )
            // Uses the same avatar request as the other approver holders, so a row with no profile
            // file still shows the generated drawable.
            Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(backgroundResource)
                .error(backgroundResource)
                .load(
                    "${Constants.bucketURL}/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE
                )
                .into(binding.ivRaisedBy).waitForLayout()
        }
    }

    /**
     * Shared by both regularisation holders' showDetailPopup and replaced on each popup, so it
     * only ever refers to the latest sheet.
     */
    private var regBottomSheet: BottomSheetDialog? = null
    /**
     * Assigned in showDetailPopup just before use. Reading it before any popup has been opened
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var regSheetBinding: RequestRegularisationDetailBottomsheetBinding

}
