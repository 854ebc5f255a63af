package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.databinding.RejectRequestBottomsheetBinding
import com.ixvator.base.pojo.request.PendingResignationResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyResignationBinding
import com.ixvator.hrms.databinding.RowRestrictedHolidayBinding
import com.ixvator.hrms.viewmodels.ResignationViewholderViewModel
import java.util.Calendar
import java.util.TimeZone

class RequestDetailAdapter(
    private val context: Context,
    private val TAG: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var datePicker: MaterialDatePicker<Long>? = null

    inner class RestrictedHolidayViewHolder(val binding: RowRestrictedHolidayBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ResignationViewHolder(private val binding: RowMyResignationBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {

        private var rejectBottomSheet: BottomSheetDialog? = null
        private var requestID: Int? = null
        private var noticePeriod: Int? = null

        var response: RequestDetailBaseResponse? = null

        private fun attachmentClick(
            adapter: RequestDetailAdapter,
            response: PendingResignationResponse?,
            v: View
        ) {
            // Requires a non-null response; a null one throws here.
            adapter.openAttachment(response!!)
        }

        private fun withdrawClick(
            binding: RejectRequestBottomsheetBinding,
            model: ResignationViewholderViewModel,
            holder: ResignationViewHolder,
            adapter: RequestDetailAdapter,
            view: View
        ) {
            val comment = binding.etRemarks.editText?.text.toString()

            model.postWithdrawResignation(
                holder.requestID,
                comment,
                adapter.context as BaseActivity
            )

            // rejectBottomSheet must already be set; the sheet is closed right after the
            // withdrawal is posted.
            holder.rejectBottomSheet!!.dismiss()
        }

        private fun showDatePicker() {
            // Returns early while a picker is still showing, so repeated taps do not stack a
            // second dialog.
            if (datePicker != null && datePicker?.isVisible == true) {
                return
            }

            // The picker expects UTC milliseconds, so an existing yyyy-MM-dd value is parsed as
            // UTC; with an empty field the selection falls back to today in UTC.
            val defaultDate = if (binding.tiLastWorkingDate.editText?.text.toString().isNotEmpty())
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiLastWorkingDate.editText?.text.toString(),
                    pattern = "yyyy-MM-dd"
                ) else MaterialDatePicker.todayInUtcMilliseconds()

            val startDate = response?.requestDetails?.cREATEDON
            val startDateLong =
                CommonUtils.getDateTimeMillisFromString(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val startCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            startCal.timeInMillis = startDateLong
            // Truncating the creation timestamp to UTC midnight keeps the creation day itself
            // selectable, because a day's UTC midnight would otherwise fall before a creation time
            // later that day.
            startCal[Calendar.HOUR_OF_DAY] = 0
            startCal[Calendar.MINUTE] = 0
            startCal[Calendar.SECOND] = 0
            startCal[Calendar.MILLISECOND] = 0

            // Selectable dates start at the request's creation day and, with a notice period, end before it runs out
            val constraint: CalendarConstraints

            if (noticePeriod == null) {
                constraint = CalendarConstraints.Builder()
                    .setValidator(
                        DateValidatorPointForward.from(
                            startCal.timeInMillis
                        )
                    ).build()
            } else {
                // Cloned so that adding the notice period leaves startCal's lower bound untouched.
                val endCal = startCal.clone() as Calendar
                // Counts calendar days from the creation day; a notice period of 30 puts the upper
                // bound 30 days after it.
                endCal.add(Calendar.DAY_OF_YEAR, noticePeriod!!)

                constraint = CalendarConstraints.Builder()
                    .setValidator(
                        CompositeDateValidator.allOf(
                            listOf(
                                DateValidatorPointForward.from(
                                    startCal.timeInMillis
                                ),
                                DateValidatorPointBackward.before(endCal.timeInMillis)
                            )
                        )
                    ).build()
            }

            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setCalendarConstraints(constraint)
                .setSelection(defaultDate)
                .build()

            datePicker?.show((context as AppCompatActivity).supportFragmentManager, TAG)
            // Stores the date in both the field and the response in the same yyyy-MM-dd form, so a
            // later picker opens on it.
            datePicker?.addOnPositiveButtonClickListener { timeInMillis: Long ->
                binding.tiLastWorkingDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
                response?.requestDetails?.lASTWORKINGDATE =
                    CommonUtils.getFormattedDateFromTimestamp(timeInMillis, "yyyy-MM-dd")
            }
        }

    }

}
