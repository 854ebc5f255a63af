package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.pojo.request.NewAttendanceItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyLeaveBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Binds each RequestDetailBaseResponse in data to a row; data may be null, in which case each
 * row's model is null.
 */
class RequestDetailAdapter(private val context: Context, private val data: List<RequestDetailBaseResponse>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class LeaveViewHolder(private val binding: RowMyLeaveBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun onBind(pos: Int) {
            // With a null model, most fields below fall back to blank or default text through safe
            // calls, but the !! on eMPLOYEEID throws.
            val model = if (data == null) null else data!![pos]
            // Trigger type 1 shows the leave type name; every other trigger type shows its trigger
            // name.
            binding.tvRequestType.setText(
                if (model?.requestDetails?.kmWorkflowTriggerType?.iD == 1
                ) model?.requestDetails?.kmOrgLeaveType
                    ?.leaveTypeName else model?.requestDetails?.kmWorkflowTriggerType
                    ?.tRIGGERNAME
            )
            // Delete is offered only for pending or approved requests, as the organisation settings allow
            if (model?.requestDetails?.rEQUESTSTATUS == 0 || model?.requestDetails
                    ?.rEQUESTSTATUS == 1
            ) {
                // The delete icon needs index == 1, a request not yet deleted, and one of trigger
                // types 3, 1 or 5; any other combination hides it.
                if (index == 1 && model?.requestDetails?.iSDELETED == 0 && model?.requestDetails
                        ?.kmWorkflowTriggerType?.iD == 3
                ) {
                    // For trigger type 3, only the attendanceCancellation preference decides,
                    // whatever the status.
                    if (MySharedPrefrences.getIntegerKey(
                            context,
                            "attendanceCancellation"
                        ) == 1
                    ) binding.ivDelete.setVisibility(View.VISIBLE) else binding.ivDelete.setVisibility(
                        View.GONE
                    )
                } else if (index == 1 && model?.requestDetails?.iSDELETED == 0 && model?.requestDetails
                        ?.kmWorkflowTriggerType?.iD == 1
                ) {
                    // Both dates use the same pattern, so getDateDiff compares like with like.
                    val sdf: SimpleDateFormat = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.ENGLISH
                    )
                    val dateCurrent = CommonUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val startDate: String? = model?.requestDetails?.cREATEDON
                    // Count since the request was raised (cREATEDON), not since the leave dates.
                    val numOfDays: Long = CommonUtils.getDateDiff(sdf, startDate, dateCurrent)
                    val leaveDays: Int = MySharedPrefrences.getIntegerKey(
                        context,
                        "leaveCancellationDays"
                    )
                    // A pending leave can be cancelled at any time while leaveCancellation is 1.
                    if (model?.requestDetails?.rEQUESTSTATUS == 0 && MySharedPrefrences.getIntegerKey(
                            context,
                            "leaveCancellation"
                        ) == 1
                    ) {
                        binding.ivDelete.setVisibility(View.VISIBLE)
                    } else if (model?.requestDetails?.rEQUESTSTATUS == 1 && MySharedPrefrences.getIntegerKey(
                            context,
                            "leaveCancellation"
                        ) == 1 && (leaveDays == 0 || numOfDays < leaveDays)
                    ) {
                        binding.ivDelete.setVisibility(View.VISIBLE)
                    } else {
                        binding.ivDelete.setVisibility(View.GONE)
                    }
                } else if (index == 1 && model?.requestDetails?.iSDELETED == 0 && model?.requestDetails
                        ?.kmWorkflowTriggerType?.iD == 5
                ) {
                    // For trigger type 5, cOMPOFFTYPE 1 always hides delete, whatever the
                    // preferences say.
                    if (model?.requestDetails?.cOMPOFFTYPE == 1) {
                        binding.ivDelete.setVisibility(View.GONE)
                    } else {
                        binding.ivDelete.setVisibility(View.VISIBLE)
                    }
                } else {
                    binding.ivDelete.setVisibility(View.GONE)
                }
            } else {
                binding.ivDelete.setVisibility(View.GONE)
            }
            // The listener is set even when the icon is hidden. It captures pos and model as they
            // were at bind time.
            binding.ivDelete.setOnClickListener { v -> onDeleteClick(this@RequestDetailAdapter, pos, model, v) }
            // A deleted flag takes priority over the status. Statuses other than 0, 1 and 2, or
            // iSDELETED other than 0 or 1, leave tvStatus as it already was.
            if (model?.requestDetails?.iSDELETED == 0) {
                if (model?.requestDetails?.rEQUESTSTATUS == 0) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.getRoot().getContext(),
                        R.drawable.filled_pending_approval_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.getRoot().getContext(),
                            R.color.pending_approval
                        )
                    )
                    binding.tvStatus.setText(context.getString(R.string.pending))
                } else if (model?.requestDetails?.rEQUESTSTATUS == 1) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.getRoot().getContext(),
                        R.drawable.filled_approved_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.getRoot().getContext(),
                            R.color.clockin_green
                        )
                    )
                    binding.tvStatus.setText(context.getString(R.string.approved))
                } else if (model?.requestDetails?.rEQUESTSTATUS == 2) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.getRoot().getContext(),
                        R.drawable.filled_rejected_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.getRoot().getContext(),
                            R.color.clockin_red
                        )
                    )
                    binding.tvStatus.setText(context.getString(R.string.rejected))
                }
            } else if (model?.requestDetails?.iSDELETED == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.getRoot().getContext(),
                    R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(),
                        R.color.clockin_red
                    )
                )
                binding.tvStatus.setText(context.getString(R.string.deleted))
            }
            // cREATEDON is expected in the ISO-style pattern and is shown as day/month/year.
            val dateString = CommonUtils.convertDateString(
                model?.requestDetails?.cREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )
            binding.tvRaisedOn.setText(context.getString(R.string.raised_on_dynamic, dateString))
            // Letter drawable built from the name and employee id, used both as the placeholder
            // and as the error image.
            val letterDrawable = CommonUtils.getDrawableFromText(
                context,
                model?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME,
                model?.requestDetails?.eMPLOYEEID!!
            )
            // DiskCacheStrategy.NONE means Glide neither reads nor writes the disk cache, so the
            // profile image is fetched again on each bind.
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(letterDrawable)
                .error(letterDrawable)
                .load(
                    Constants.bucketURL + "/employee/documents/" + model?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE
                )
                .into(binding.commonEmployeeLayout.ivEmployeeImage)
                .waitForLayout()
            val builderName: SpannableStringBuilder = SpannableStringBuilder()
            val nameColor: Int = ContextCompat.getColor(context, R.color.textColor)
            val nameSpan: ForegroundColorSpan = ForegroundColorSpan(nameColor)
            // spanLength marks where the coloured name starts; the variable is reused below for
            // other spans.
            var spanLength: Int = builderName.length
            builderName.append(model?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME)
            builderName.setSpan(nameSpan, spanLength, builderName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The employee code is appended after the span ends, so it keeps the view's default
            // colour.
            builderName.append(" (" + model?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE + ")")
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(builderName)
            val builderDesig: SpannableStringBuilder = SpannableStringBuilder()
            // Each half falls back to N/A on its own, giving for example "Manager | N/A".
            builderDesig.append(
                model?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME
                    ?: context.getString(R.string.n_a)
            )
            builderDesig.append(" | ")
            builderDesig.append(
                model?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME
                    ?: context.getString(R.string.n_a)
            )
            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(builderDesig)
            binding.rvApprovers.setAdapter(
                NewApproverAdapter(
                    context, model?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
                )
            )
            // Trigger type 22 never fills tvAppliedFor. An empty or null attendance list leaves
            // the view untouched too.
            if (model?.requestDetails?.kmWorkflowTriggerType?.iD != 22) {
                if (!model?.requestDetails?.newAttendance.isNullOrEmpty()) {
                    val builder: SpannableStringBuilder = SpannableStringBuilder()
                    if (model?.requestDetails?.newAttendance != null) {
                        var i: Int = 0
                        // Each item becomes one line: date, then the half or full-day label, then
                        // the reason in brackets when sANDWICHAPPLICABLE is 1.
                        for (newAttendance_item: NewAttendanceItem in model?.requestDetails?.newAttendance.orEmpty()) {
                            if (newAttendance_item.iSDELETED != 1) {
                                // dATE must be present; the !! throws on null. The date goes from
                                // yyyy-MM-dd to a form like "Mar 05, 2021".
                                builder.append(
                                    CommonUtils.convertDateString(
                                        newAttendance_item.dATE!!,
                                        "yyyy-MM-dd",
                                        "MMM dd, yyyy"
                                    )
                                )
                                spanLength = builder.length
                                val myColor2: Int = ContextCompat.getColor(
                                    context,
                                    R.color.grey_400
                                )
                                val foregroundSpan2: ForegroundColorSpan = ForegroundColorSpan(myColor2)
                                builder.append(
                                    when (newAttendance_item.rEQUESTTYPE) {
                                        // Request types 8 and 13 are first half and 9 and 14 are
                                        // second half. Any other value, including null, is
                                        // labelled full day.
                                        8, 13 -> " (" + context.getString(R.string.first_half) + ")"
                                        9, 14 -> " (" + context.getString(R.string.second_half) + ")"
                                        else -> " (" + context.getString(R.string.full_day) + ")"
                                    }
                                )
                                builder.setSpan(
                                    foregroundSpan2,
                                    spanLength,
                                    builder.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spanLength = builder.length
                                if (newAttendance_item.sANDWICHAPPLICABLE == 1) {
                                    val myColor: Int = ContextCompat.getColor(
                                        context,
                                        R.color.grey_400
                                    )
                                    val foregroundSpan: ForegroundColorSpan = ForegroundColorSpan(myColor)
                                    builder.append(" (")
                                    builder.append(newAttendance_item.rEASON)
                                    builder.append(")")
                                    builder.setSpan(
                                        foregroundSpan,
                                        spanLength,
                                        builder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            } else {
                                // A deleted item shows its date and label in red, while its reason
                                // stays grey as on active lines.
                                spanLength = builder.length
                                val myColor: Int = ContextCompat.getColor(
                                    context,
                                    R.color.clockin_red
                                )
                                var foregroundSpan: ForegroundColorSpan = ForegroundColorSpan(myColor)
                                builder.append(
                                    CommonUtils.convertDateString(
                                        newAttendance_item.dATE!!,
                                        "yyyy-MM-dd",
                                        "MMM dd, yyyy"
                                    )
                                )
                                builder.setSpan(
                                    foregroundSpan,
                                    spanLength,
                                    builder.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spanLength = builder.length
                                val myColor2: Int = ContextCompat.getColor(
                                    context,
                                    R.color.clockin_red
                                )
                                foregroundSpan = ForegroundColorSpan(myColor2)
                                builder.append(
                                    when (newAttendance_item.rEQUESTTYPE) {
                                        8, 13 -> " (" + context.getString(R.string.first_half) + ")"
                                        9, 14 -> " (" + context.getString(R.string.second_half) + ")"
                                        else -> " (" + context.getString(R.string.full_day) + ")"
                                    }
                                )
                                builder.setSpan(
                                    foregroundSpan,
                                    spanLength,
                                    builder.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                if (newAttendance_item.sANDWICHAPPLICABLE == 1) {
                                    val myColor3: Int = ContextCompat.getColor(
                                        context,
                                        R.color.grey_400
                                    )
                                    val foregroundSpan2: ForegroundColorSpan = ForegroundColorSpan(
                                        myColor3
                                    )
                                    spanLength = builder.length
                                    builder.append(" (")
                                    builder.append(newAttendance_item.rEASON)
                                    builder.append(")")
                                    builder.setSpan(
                                        foregroundSpan2,
                                        spanLength,
                                        builder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                            // i counts every item, deleted ones too, so no newline follows the
                            // last item. With 3 items, newlines are added after i = 0 and i = 1.
                            if (i != (model?.requestDetails?.newAttendance?.size ?: 0) - 1
                            ) builder.append("\n")
                            i++
                        }
                    }
                    binding.tvAppliedFor.setText(SpannedString(builder))
                }
            }
            binding.tvReason.setText(model?.requestDetails?.rEASON)
            if (!model?.requestDetails?.dOCUMENTSREQUIRED.isNullOrEmpty()) {
                // A value holding "||" is split, and the part after the first "||" is shown as the
                // file name. For example, "a1.pdf||Report.pdf" shows "Report.pdf". Without "||"
                // the whole string is shown.
                val allownacedoc: List<String>? = model?.requestDetails?.dOCUMENTSREQUIRED?.split("||")
                binding.tvMyFilename.setText(if (CommonUtils.isGreaterThan(allownacedoc?.size, 1) == true) allownacedoc?.get(1) else model?.requestDetails?.dOCUMENTSREQUIRED)
                // The icon is chosen from the full unsplit value.
                CommonUtils.loadMimeTypeImage(binding.ivFileType, model?.requestDetails?.dOCUMENTSREQUIRED)
                binding.llFiles.setVisibility(View.VISIBLE)
            } else {
                binding.llFiles.setVisibility(View.GONE)
            }
            // The listener is set even when llFiles is hidden.
            binding.llFiles.setOnClickListener { v ->
                val my_files: String =
                    (UrlBuilder.getUrl().toString() + "uploads/organization/" + model?.requestDetails?.dOCUMENTSREQUIRED)
                var filename: String? = null
                if (model?.requestDetails?.dOCUMENTSREQUIRED != null) {
                    val allownacedoc: List<String>? = model?.requestDetails
                        ?.dOCUMENTSREQUIRED?.split("||")
                    filename = if (CommonUtils.isGreaterThan(allownacedoc?.size, 1) == true) allownacedoc?.get(1) else model?.requestDetails?.dOCUMENTSREQUIRED
                    if (filename != null) {
                        CommonUtils.download(context, my_files, filename)
                    }
                }
            }
        }
    }
}
