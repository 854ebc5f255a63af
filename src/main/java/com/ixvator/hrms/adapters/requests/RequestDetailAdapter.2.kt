package com.ixvator.hrms.adapters.requests

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvator.base.Constants
import com.ixvator.base.pojo.request.PendingResignationResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowApproverGenericBinding
import com.ixvator.hrms.databinding.RowApproverResignationBinding
import com.ixvator.hrms.databinding.RowPettyCashExpenseBinding

class RequestDetailAdapter(
    private val context: Context,
    data: List<RequestDetailBaseResponse>?,
    index: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data: List<RequestDetailBaseResponse>?
    private val index: Int

    inner class PettyCashExpenseViewHolder(val binding: RowPettyCashExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
        }
    }

    /**
     * Each cast must match the holder created for the same view type, or it throws
     * ClassCastException. With index 1, type 23 binds MyVendorViewHolder, while the branch below
     * binds ApproverVendorViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (index == 1) {
            when (getItemViewType(pos)) {
                // Types 1, 3 and 5 share one leave layout.
                1, 3, 5 -> {
                    (holder as LeaveViewHolder).onBind(pos)
                }

                2 -> {
                    (holder as RegularizationNewViewHolder).onBind(pos)
                }

                4 -> {
                    (holder as OnDutyViewHolder).onBind(pos)
                }

                8 -> {
                    (holder as ResignationViewHolder).onBind(pos)
                }

                34 -> {
                    (holder as TraveldeskViewHolder).onBind(pos)
                }

                11 -> {
                    (holder as MakerAndCheckerViewHolder).onBind(pos)
                }

                12 -> {
                    (holder as MyAssetsViewHolder).onBind(pos)
                }

                14 -> {
                    (holder as RestrictedHolidayViewHolder).onBind(pos)
                }

                15 -> {
                    (holder as AttendanceApprovalViewHolder).onBind(pos)
                }

                17 -> {
                    (holder as RequisitionViewHolder).onBind(pos)
                }

                18 -> {
                    (holder as CTCApprovalViewHolder).onBind(pos)
                }

                39 -> {
                    (holder as DocumentApprovalViewHolder).onBind(pos)
                }

                40 -> {
                    (holder as DocumentRequestViewHolder).onBind(pos)
                }

                22 -> {
                    (holder as ShortLeaveViewHolder).onBind(pos)
                }

                23 -> {
                    (holder as MyVendorViewHolder).onBind(pos)
                }

                24 -> {
                    (holder as PettyCashViewHolder).onBind(pos)
                }

                25 -> {
                    (holder as PettyCashExpenseViewHolder).onBind(pos)
                }

                26 -> {
                    (holder as OvertimeViewHolder).onBind(pos)
                }

                27 -> {
                    (holder as ProbationConfirmationViewHolder).onBind(pos)
                }

                28 -> {
                    (holder as TransferViewHolder).onBind(pos)
                }
                else -> {
                    (holder as GenericViewHolder).onBind(pos)
                }
            }
            return
        }
        when (getItemViewType(pos)) {
            1, 3, 5 -> {
                (holder as LeaveViewHolder).onBind(pos)
            }

            2 -> {
                (holder as RegularizationNewViewHolder).onBind(pos)
            }

            4 -> {
                (holder as OnDutyViewHolder).onBind(pos)
            }

            8 -> {
                (holder as ResignationViewHolder).onBind(pos)
            }

            34 -> {
                (holder as TraveldeskViewHolder).onBind(pos)
            }

            11 -> {
                (holder as MakerAndCheckerViewHolder).onBind(pos)
            }

            12 -> {
                (holder as MyAssetsViewHolder).onBind(pos)
            }

            14 -> {
                (holder as RestrictedHolidayViewHolder).onBind(pos)
            }

            15 -> {
                (holder as AttendanceApprovalViewHolder).onBind(pos)
            }

            17 -> {
                (holder as RequisitionViewHolder).onBind(pos)
            }

            18 -> {
                (holder as CTCApprovalViewHolder).onBind(pos)
            }

            39 -> {
                (holder as DocumentApprovalViewHolder).onBind(pos)
            }

            40 -> {
                (holder as DocumentRequestViewHolder).onBind(pos)
            }

            22 -> {
                (holder as ShortLeaveViewHolder).onBind(pos)
            }

            23 -> {
                (holder as ApproverVendorViewHolder).onBind(pos)
            }

            24 -> {
                (holder as PettyCashViewHolder).onBind(pos)
            }

            25 -> {
                (holder as PettyCashExpenseViewHolder).onBind(pos)
            }

            26 -> {
                (holder as OvertimeViewHolder).onBind(pos)
            }

            27 -> {
                (holder as ProbationConfirmationViewHolder).onBind(pos)
            }

            28 -> {
                (holder as TransferViewHolder).onBind(pos)
            }
            else -> {
                (holder as GenericViewHolder).onBind(pos)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (data != null) data.size else 0
    }

    /**
     * Every row gets the view type of the first item, so the whole list binds as one request kind.
     * Int.MAX_VALUE, used when the list is null or the trigger ID is missing, matches no case and
     * falls to GenericViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // The view type is the workflow trigger id of the first item
        val requestDetail: RequestDetailBaseResponse = data?.get(0) ?: return Int.MAX_VALUE
        return requestDetail.requestDetails?.kmWorkflowTriggerType?.ID?.toInt()
            ?: Int.MAX_VALUE
    }

    /**
     * A blank value means no limit and gives 23:59. "2:30" gives (2, 30), "5" gives (5, 0), and a
     * part that is not a number becomes 0, so "ab:cd" gives (0, 0).
     */
    private fun parseOverTime(overTime: String?): Pair<Int, Int> {
        val defaultHour = 23
        val defaultMinute = 59
        if (overTime.isNullOrBlank()) return Pair(defaultHour, defaultMinute)
        return try {
            val parts = overTime.trim().split(":")
            val hour = parts.getOrNull(0)?.toIntOrNull() ?: 0
            val min = parts.getOrNull(1)?.toIntOrNull() ?: 0
            Pair(hour, min)
        } catch (e: Exception) {
            Pair(defaultHour, defaultMinute)
        }
    }

    private fun showOvertimePickerDialog(
        maxHours: Int,
        maxMinutes: Int,
        onTimeSelected: (Int, Int) -> Unit
    ) {
        // Create horizontal layout
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // These padding values are in pixels, not dp.
            setPadding(32, 32, 32, 16)
        }

        // Hours Picker
        val hourPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = maxHours
        }

        // Colon Label
        val colonLabel = TextView(context).apply {
            text = " : "
            textSize = 20f
            gravity = Gravity.CENTER
        }

        // Minutes Picker
        val minutePicker = NumberPicker(context).apply {
            minValue = 0
            // The hour picker starts at 0, so when there are no whole hours allowed, the minute
            // cap applies from the start.
            maxValue = if (maxHours == 0) maxMinutes else 59
            setFormatter { value -> String.format("%02d", value) } // Pads with 0 (e.g., 01, 05)
        }

        // Auto-adjust minute range when hours change
        hourPicker.setOnValueChangedListener { _, _, newHour ->
            minutePicker.maxValue = if (newHour >= maxHours) maxMinutes else 59
            // Moving to the top hour can leave the minute above the new cap, so it is pulled back
            // to the limit.
            if (newHour >= maxHours && minutePicker.value > maxMinutes) {
                minutePicker.value = maxMinutes
            }
        }

        container.addView(hourPicker)
        container.addView(colonLabel)
        container.addView(minutePicker)

        // OK passes the picker values to the callback. Cancel closes the dialog without calling
        // it.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.select_hours_minutes))
            .setView(container)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onTimeSelected(hourPicker.value, minutePicker.value)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun openAttachment(response: PendingResignationResponse) {
        val link = Constants.bucketURL + "/employee/documents/" + response.DOCUMENTS
        // The link always has a non-empty prefix, so the real gate is a non-empty file name.
        if (link.isNotEmpty() && !response.DOCUMENTS.isNullOrEmpty()) {
            val uri = Uri.parse(link)
            val mimeType = CommonUtils.getMimeType(context, uri)
            // A name is treated as an image by its ending, or by containing "jpeg" anywhere, or
            // when the MIME lookup returns "image". Anything else is downloaded under its own file
            // name.
            if (response.DOCUMENTS?.endsWith("jpg", true) == true ||
                response.DOCUMENTS?.contains("jpeg", true) == true ||
                response.DOCUMENTS?.endsWith("png", true) == true ||
                response.DOCUMENTS?.endsWith("gif", true) == true ||
                response.DOCUMENTS?.endsWith("svg", true) == true ||
                mimeType == "image"
            ) openImage(link, response) else response.DOCUMENTS?.let {
                CommonUtils.download(
                    context,
                    link,
                    it
                )
            }
        }
    }

    fun openImage(url: String, response: PendingResignationResponse) {
        var dialog: Dialog? = null
        if (dialog != null && dialog.isShowing()) dialog.dismiss()
        dialog = Dialog(context, R.style.ThemeDialogImage)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_image)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val ivMap: ImageView = dialog.findViewById(R.id.iv_map)
        val btnClose: ImageButton = dialog.findViewById(R.id.btnClose)
        btnClose.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        if (response.DOCUMENTS != null) {
            // The image is not written to the disk cache, so each open fetches it again.
            GlideApp.with(context)
                .asBitmap()
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(url).into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    try {
                        // The dialog appears only once the bitmap arrives. A failed load leaves
                        // onLoadFailed empty, so nothing is shown.
                        if (!dialog.isShowing) {
                            ivMap.setImageBitmap(bitmap)
                            dialog.show()
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })
        }
    }

    inner class ApproverGenericViewHolder(val binding: RowApproverGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val response = if (data != null) data.get(pos) else null
            binding.tvRequestType.setText(
                response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            )
            // The avatar drawn from the name and id is both the placeholder and the error image,
            // so a missing profile photo still shows initials.
            val drawable: Drawable? = CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME, response?.requestDetails?.EMPLOYEEID!!
            )
            // A null CREATEDON throws here. The ISO UTC timestamp is shown as month, day and year.
            binding.tvRaisedOn.setText(
                CommonUtils.convertDateString(
                    response.requestDetails?.CREATEDON!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "MMM dd, yyyy"
                )
            )
            binding.tvRaisedBy.setText(response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
            binding.rvApprover.setAdapter(
                MultiApproverAdapter(
                    context,
                    response.requestDetails?.newApprovalMatrix
                )
            )
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.ivRaisedBy)
                .waitForLayout()
        }
    }

    inner class ApproverResignationViewHolder(val binding: RowApproverResignationBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        /**
         * Each holder owns its ViewModelStore, so view models made with it are scoped to this row
         * rather than to the screen.
         */
        override val viewModelStore = ViewModelStore()

        var response: RequestDetailBaseResponse? = null
        var reasonID: String? = null

    }

    init {
        this.data = data
        this.index = index
    }
}
