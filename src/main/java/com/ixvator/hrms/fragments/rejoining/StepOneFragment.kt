/*
 * Runs the first step of a rejoining flow: the user picks from and to dates with Material date
 * pickers, and the button sends them through the view model to fetch leave records. init observes
 * the view model's loading, error, no-leave and leave-data LiveData, and setListener wires up the
 * two date fields and the button. A leave list that comes back is passed, with the chosen dates,
 * in a bundle to the step-two destination. isPickingFromDate is shared by showDatePicker and
 * onPositiveButtonClick to decide which field a picked date fills.
 */
package com.ixvator.hrms.fragments.rejoining

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.pojo.rejoiningRequest.Data
import com.ixvator.base.pojo.rejoiningRequest.GetLeaveRejoiningRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.FragmentRejoiningStepOneBinding
import com.ixvator.hrms.viewmodels.rejoining.RejoiningViewModel

class StepOneFragment : BaseFragment(), MaterialPickerOnPositiveButtonClickListener<Long> {

    private lateinit var binding: FragmentRejoiningStepOneBinding
    /**
     * Built lazily on first use from a Retrofit repository and the hosting activity's application,
     * and scoped to this fragment's viewModelStore.
     */
    private val viewModel: RejoiningViewModel by lazy {
        val repository = MyRetrofit.getRetrofit(context)
        val factory: ViewModelProvider.Factory =
            ViewModelFactory(repository, context?.let { (context as BaseActivity?)?.application })
        ViewModelProvider(this.viewModelStore, factory).get(RejoiningViewModel::class.java)
    }

    private var fromDatePicker: MaterialDatePicker<Long>? = null
    private var toDatePicker: MaterialDatePicker<Long>? = null
    /**
     * One request object is reused across searches; its dates are overwritten on each valid button
     * press and read again when navigating.
     */
    private var request: GetLeaveRejoiningRequest = GetLeaveRejoiningRequest()
    private var isPickingFromDate = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the view is recreated, the existing binding and its view hierarchy are returned
        // instead of inflating a new one.
        if (::binding.isInitialized) return binding.root
        binding = FragmentRejoiningStepOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }

        viewModel.error.observe(viewLifecycleOwner) { error -> error?.let { handleError(it) } }

        viewModel.noLeaveFound.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                // The value is reset to null after the toast so a re-attached observer does not
                // show the same message again.
                viewModel.noLeaveFound.value = null
            }
        }

        viewModel.leaveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                navigateToStepTwo(it)
                // The value is cleared after navigating so the stored list cannot trigger a second
                // navigation when observers re-attach.
                viewModel.leaveData.value = null
            }
        }
    }

    override fun setListener() {
        binding.tiFromDate.editText?.setOnClickListener {
            isPickingFromDate = true
            showDatePicker(binding.etFromDate.text.toString(), "Select From Date")
        }

        binding.tiToDate.editText?.setOnClickListener {
            isPickingFromDate = false
            showDatePicker(binding.etToDate.text.toString(), "Select To Date")
        }

        binding.btnFindLeaveRecords.setOnClickListener {
            if (checkValidation()) {
                request.fromDate = binding.etFromDate.text.toString()
                request.toDate = binding.etToDate.text.toString()
                viewModel.getLeaveRecords(request)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    private fun navigateToStepTwo(dataList: ArrayList<Data>) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("leaveData", dataList)
        bundle.putString("fromDate", request.fromDate)
        bundle.putString("toDate", request.toDate)
        findNavController().navigate(R.id.action_stepOne_to_stepTwo, bundle)
    }

    private fun showDatePicker(currentValue: String, title: String) {
        // Returns early if the picker for the current field is already showing, which stops a
        // repeated tap from opening a second dialog.
        val picker = if (isPickingFromDate) fromDatePicker else toDatePicker
        if (picker?.isVisible == true) return

        // An empty field opens the picker on today in UTC; otherwise the field's yyyy-MM-dd text
        // is converted to UTC millis so the picker opens on that date.
        val selectionInMillis = if (currentValue.isNotEmpty()) {
            CommonUtils.getUTCDateTimeMillisFromString(currentValue, "yyyy-MM-dd")
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }

        val newPicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(title)
            .setSelection(selectionInMillis)
            .build()

        // The fragment itself is the listener for both pickers, so onPositiveButtonClick relies on
        // isPickingFromDate to know which field to fill.
        newPicker.addOnPositiveButtonClickListener(this)

        if (isPickingFromDate) fromDatePicker = newPicker else toDatePicker = newPicker
        newPicker.show(parentFragmentManager, if (isPickingFromDate) "FROM_DATE" else "TO_DATE")
    }

    override fun onPositiveButtonClick(selection: Long?) {
        // A null selection leaves both fields unchanged; otherwise the millis are formatted with
        // the same yyyy-MM-dd pattern that showDatePicker parses, and the matching field's error
        // is cleared.
        selection?.let {
            val dateStr = CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd")
            if (isPickingFromDate) {
                binding.etFromDate.setText(dateStr)
                binding.tiFromDate.error = null
            } else {
                binding.etToDate.setText(dateStr)
                binding.tiToDate.error = null
            }
        }
    }

    /**
     * Both fields are checked without stopping at the first failure, so each empty field shows its
     * own error. It returns true only when both are filled and does not compare the two dates.
     */
    private fun checkValidation(): Boolean {
        var isValid = true
        if (binding.etFromDate.text.isNullOrEmpty()) {
            binding.tiFromDate.error = "Please select from date"
            isValid = false
        }
        if (binding.etToDate.text.isNullOrEmpty()) {
            binding.tiToDate.error = "Please select to date"
            isValid = false
        }
        return isValid
    }
}
