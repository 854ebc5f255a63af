/*
 * Runs the screen where an overtime request is filled in and submitted. Picker callbacks write the
 * date and times into one shared ApplyOverTimeRequest, and the hours field is refilled from the
 * time difference when a time is picked. On submit, hours and reason are copied from their fields,
 * checkValidation flags every missing value, and only a complete request is posted through the
 * view model. The view model's loading, error and result LiveData drive the progress indicator,
 * error handling and a closing alert. onCreate must inflate the binding before setListeners,
 * because every listener reaches views through it.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.pojo.apply.ApplyOverTimeRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityApplyOverTimeBinding
import com.ixvator.hrms.viewmodels.apply.ApplyOverTimeViewModel
import java.util.Locale

class ApplyOverTimeActivity : BaseActivity(), MaterialPickerOnPositiveButtonClickListener<Long> {

    /**
     * Single request object that the picker callbacks and the submit handler all change; nothing
     * here saves it, so a recreated activity starts with an empty one.
     */
    private var request = ApplyOverTimeRequest()
    private lateinit var binding: ActivityApplyOverTimeBinding
    /**
     * Kept so showDatePicker can tell whether a picker is already on screen.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    /**
     * Created on first access, which happens in setListeners; the factory gets the Retrofit
     * instance and the application from the activity context.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                MyRetrofit.getRetrofit(context),
                (context as BaseActivity?)?.application
            )
        ).get(
            ApplyOverTimeViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyOverTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {}

    override fun init() {}

    override fun setListeners() {
        // Shows or hides the progress indicator for each loading value the view model emits.
        viewModel.isLoading().observe(this) { value ->
            if (value!!) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Null errors are ignored; any other throwable goes to handleError.
        viewModel.getError().observe(this) { value: Throwable? ->
            value?.let {
                handleError(value)
            }
        }

        // Each result shows an alert with the response message, and pressing OK finishes the
        // activity.
        viewModel.overTimeData.observe(this) { newData ->
            CommonUtils.showAlertWithAction(
                context, null, newData.message, { dialog, which -> finish() }, null,
                getString(R.string.ok), null
            )
        }


        // These three clicks go to onClick below, while the two time fields use their own lambdas.
        binding.tiAppliedDate.editText?.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        binding.tiStartTime.editText?.setOnClickListener {
            // The trailing lambda reads the hour and minute from the shared
            // CommonUtils.timePicker, so it depends on setTime having updated that picker.
            CommonUtils.setTime(
                context!!,
                getString(R.string.start_time),
                binding.tiStartTime.editText?.text.toString(),
                "HH:mm"
            ) {
                val fromTime = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )
                binding.tiStartTime.editText?.setText(fromTime)
                // Seconds are appended for the request: hour 9 and minute 5 give the field text
                // 09:05 and the startTime 09:05:00.
                request.startTime = "$fromTime:00"
                // Recalculate the hours only once both times are known
                if (!request.endTimme.isNullOrEmpty()) {
                    var diff = CommonUtils.getTimeDiffInHHMMSS(request.startTime, request.endTimme)
                    binding.tiHours.editText?.setText(diff.toString())
                }
                if (request.startTime != null)
                    binding.tiStartTime.error = null
            }
        }

        binding.tiEndTime.editText?.setOnClickListener {
            CommonUtils.setTime(
                context!!,
                getString(R.string.end_time),
                binding.tiEndTime.editText?.text.toString(),
                "HH:mm"
            ) {
                val toTime = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )
                binding.tiEndTime.editText?.setText(toTime)
                request.endTimme = "$toTime:00"
                // Recalculates the hours right away, with no check here that startTime has been
                // set.
                var diff = CommonUtils.getTimeDiffInHHMMSS(request.startTime, request.endTimme)
                binding.tiHours.editText?.setText(diff.toString())
                if (request.endTimme != null)
                    binding.tiEndTime.error = null
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.tiAppliedDate.editText?.id) {
            showDatePicker()
        } else if (v.id == binding.btnSubmit.id) {
            // Hours and reason are read from their fields only at submit time, while the date and
            // times were already stored by the picker callbacks.
            request.time = binding.tiHours.editText?.text.toString()
            request.remark = binding.tiReason.editText?.text.toString()
            // The request is posted only when every required field is filled, and the answer
            // arrives through overTimeData.
            if (checkValidation()) {
                CommonUtils.Log("DATTAAAAA", request.toString())
                viewModel.postOverTimeRequest(request)
            }
        } else if (v.id == binding.btnCancel.id) {
            finish()
        }
    }

    private fun checkValidation(): Boolean {
        // Every check runs even after one fails, so all missing fields show their error at once.
        var valid = true

        if (request.applyDate.isNullOrEmpty()) {
            binding.tiAppliedDate.error = getString(R.string.please_select_date)
            valid = false
        }

        if (request.startTime.isNullOrEmpty()) {
            binding.tiStartTime.error = getString(R.string.start_time_required)
            valid = false
        }

        if (request.endTimme.isNullOrEmpty()) {
            binding.tiEndTime.error = getString(R.string.end_time_is_required)
            valid = false
        }

        if (request.remark.isNullOrEmpty()) {
            binding.tiReason.error = getString(R.string.please_enter_a_reason)
            valid = false
        }

        return valid
    }

    private fun showDatePicker() {
        // Returns early while the previous picker is still visible, so repeated taps don't stack
        // dialogs.
        if (datePicker != null && datePicker!!.isVisible)
            return
        var selectedDate: Long
        // An empty field opens the picker on today; otherwise the existing yyyy-MM-dd text is
        // turned back into UTC millis so the picker opens on the chosen day.
        if ((binding.tiAppliedDate.editText)?.text.toString().isNullOrEmpty())
            selectedDate = MaterialDatePicker.todayInUtcMilliseconds()
        else {
            selectedDate = CommonUtils.getUTCDateTimeMillisFromString(
                (binding.tiAppliedDate.editText)?.text.toString(),
                "yyyy-MM-dd"
            )
        }
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date_required_astrik))
            .setSelection(selectedDate).build()
        datePicker?.show(supportFragmentManager, TAG)
        // The activity itself receives the confirmed selection in onPositiveButtonClick.
        datePicker?.addOnPositiveButtonClickListener(this)
    }

    override fun onPositiveButtonClick(selection: Long?) {
        // Formats with the same yyyy-MM-dd pattern that showDatePicker parses when the picker is
        // reopened.
        val formattedDate = CommonUtils.getFormattedDateFromTimestamp(selection!!, "yyyy-MM-dd")
        (binding.tiAppliedDate.editText)?.setText(formattedDate)
        request.applyDate = formattedDate
        if (!request.applyDate.isNullOrEmpty()) {
            binding.tiAppliedDate.error = null
        }
    }
}
