/*
 * Collects one short-leave request (a date, a time slot chosen from tabs and a reason) and submits
 * it through ApplyShortLeaveViewModel. onCreate reads the leave type, amount and unit from the
 * arguments. init builds the heading, the reason dropdown and the filtered tabs, and it asks the
 * view model for reasons. setListener wires the clicks and observes the view model's error,
 * loading, reasons and result data. Both need the binding that onCreateView creates. On submit,
 * the fields are validated, the date is reformatted and the request is posted; success shows an
 * alert and records a recent action.
 */
package com.ixvator.hrms.fragments.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixvator.base.BaseApplication
import com.ixvator.base.pojo.ConfigurationItem
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.apply.ApplyShortLeaveRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.FragmentApplyShortLeaveBinding
import com.ixvator.hrms.viewmodels.apply.ApplyShortLeaveViewModel

class ApplyShortLeaveFragment : BaseFragment(),
    MaterialPickerOnPositiveButtonClickListener<Long?> {

    private lateinit var binding: FragmentApplyShortLeaveBinding
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Set only from the arguments. Bundle.getInt returns 0 for a missing key, so this stays null
     * only when no arguments bundle was passed.
     */
    private var shortLeaveId: Int? = null
    private var numberOfHours: String? = null
    /**
     * A value of 2 labels the heading in minutes; any other value labels it in hours.
     */
    private var shortLeaveUnit: Int? = 1
    private var shortLeaveConfig: List<ConfigurationItem>? = null
    /**
     * The 1-based tag of the selected tab, sent as the request's time slot.
     */
    private var leaveTime: Int? = null
    private lateinit var reasonsAdapter: ArrayAdapter<String>
    /**
     * Backing list shared with reasonsAdapter. Its last entry is treated as the free-text option.
     */
    private val reasons: MutableList<String> = mutableListOf()

    /**
     * Scoped to this fragment's viewModelStore and built on first access, which reads context, so
     * it must not be touched before the fragment is attached.
     */
    private val viewModel: ApplyShortLeaveViewModel by lazy {
        val retrofit = MyRetrofit.getRetrofit(context)
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(retrofit, activity?.application)
        )[ApplyShortLeaveViewModel::class.java]
    }

    override fun init() {
        setAdapter()
        getLeaveReasons()
        // For example, numberOfHours "30" with unit 2 gives "30 minutes", and "2" with unit 1
        // gives "2 hours".
        val unitText = if (shortLeaveUnit != null && shortLeaveUnit == 2) {
            "${numberOfHours} ${context?.getString(R.string.minutes)}"
        } else {
            "${numberOfHours} ${context?.getString(R.string.hours)}"
        }
        binding.tvHeading.text = context?.getString(R.string.short_leave_for, unitText)
        // Defaults the date to today. It uses the same pattern that the picker and
        // postLeaveRequest later parse.
        val time = CommonUtils.getCurrentDateTimeGMT("dd MMM yy, EEE")
        binding.selectDateLayout.tvStartDate.text = time
    }

    private fun setAdapter() {
        // The adapter wraps the live reasons list, so later additions show once
        // notifyDataSetChanged is called.
        reasonsAdapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            0,
            reasons
        )
        (binding.tiReason.editText as AutoCompleteTextView).setAdapter(reasonsAdapter)
        // etReason holds the text that is submitted. Picking the last entry shows it empty for
        // typing, and any other entry copies that reason into it while keeping it hidden.
        binding.spReason.setOnItemClickListener { _, _, position, _ ->
            if (position == reasons.lastIndex) {
                binding.etReason.visibility = View.VISIBLE
                binding.etReason.editText?.setText(null)
            } else {
                binding.etReason.visibility = View.GONE
                binding.etReason.editText?.setText(reasons[position])
            }
        }
        val data =
            MySharedPrefrences.getStringKey(binding.root.context, "short_leave_setting")
        // The setting is a comma-separated list of 1-based tab numbers, such as "1,3".
        val filterTabs: List<String> = if (data.isNullOrEmpty()) mutableListOf() else data.split(",")
        val tabTagMap = mutableMapOf<TabLayout.Tab, Int>()
        val tabsToRemove = mutableListOf<TabLayout.Tab>()
        // Tabs are tagged 1-based; those missing from the setting are removed
        repeat(binding.selectDateLayout.tabLayout.tabCount) {
            binding.selectDateLayout.tabLayout.getTabAt(it)?.let { tab ->
                val tagName = it + 1
                tabTagMap[tab] = tagName
                if (!filterTabs.contains(tagName.toString())) {
                    tabsToRemove.add(tab)
                }
            }
        }
        if (filterTabs.isNotEmpty()) {
            tabsToRemove.reversed().forEach {
                binding.selectDateLayout.tabLayout.removeTab(it)
            }
        }
        binding.selectDateLayout.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The map keeps each tab's original tag after removals, so in the "1,3" case the
                // second visible tab still yields 3. Position + 1 is only the fallback for
                // unmapped tabs.
                leaveTime = tabTagMap[tab] ?: (binding.selectDateLayout.tabLayout.selectedTabPosition + 1)
                CommonUtils.Log("LeaveTime", "Selected leave time: $leaveTime")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselection also sets leaveTime, because the select call below hits an already
            // selected first tab and reaches this branch instead of onTabSelected.
            override fun onTabReselected(tab: TabLayout.Tab) {
                leaveTime = tabTagMap[tab] ?: (binding.selectDateLayout.tabLayout.selectedTabPosition + 1)
            }
        })
        // Ensures leaveTime is set for the first visible tab before any submit.
        binding.selectDateLayout.tabLayout.getTabAt(0)?.select()
    }

    override fun setListener() {
        binding.selectDateLayout.tvStartDate.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)

        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
                // errorType picks the recovery: a reasons failure falls back to typing a reason,
                // and a post failure brings back the submit button.
                when (viewModel.errorType) {
                    ApplyShortLeaveViewModel.ErrorType.REASONS -> {
                        binding.tiReason.visibility = View.GONE
                        binding.etReason.visibility = View.VISIBLE
                    }

                    ApplyShortLeaveViewModel.ErrorType.POST_SHORT_LEAVE -> {
                        binding.btnSubmit.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        }
        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
        }

        viewModel.shortLeaveReasons.observe(this) {
            // Removes newline runs from each reason, so "Doctor\nvisit" becomes "Doctorvisit". A
            // null REASON becomes an empty string, and null data gives an empty list.
            val reasons = it.data?.map { it.REASON.orEmpty().replace("\\n+".toRegex(), "") }
                ?: listOf()
            // Appends to the list the adapter shows. If no reasons arrive, only the free-text
            // field is offered.
            this.reasons.addAll(reasons)
            reasonsAdapter.notifyDataSetChanged()
            if (this.reasons.isEmpty()) {
                binding.tiReason.visibility = View.GONE
                binding.etReason.visibility = View.VISIBLE
            }
        }
        viewModel.postShortLeaveData.observe(this) {
            CommonUtils.showAlertWithFinish(
                binding.root.context,
                binding.root.context.getString(R.string.request_status),
                it?.message
            )
            (context?.applicationContext as BaseApplication).addRecentAction(
                RecentActionsItem(
                    getString(R.string.short_leave),
                    "short_leave"
                )
            )
        }
    }

    private fun showDatePicker() {
        // Stops a second picker from opening while one is showing.
        if (datePicker?.isVisible == true) return
        // Preselects the date currently shown, parsed as UTC millis. It falls back to today only
        // while the placeholder text is displayed.
        val selection =
            if (binding.selectDateLayout.tvStartDate.text.toString() != getString(R.string.select_date)) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.selectDateLayout.tvStartDate.text.toString(),
                    "dd MMM yy, EEE"
                )
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }
        datePicker = MaterialDatePicker.Builder
            .datePicker()
            .setTitleText(getString(R.string.select_date_required_astrik))
            .setSelection(selection)
            .build()
        datePicker?.show((context as FragmentActivity).supportFragmentManager, ZMApplication.TAG)
        // This fragment receives the chosen UTC millis in onPositiveButtonClick.
        datePicker?.addOnPositiveButtonClickListener(this)
    }

    override fun onPositiveButtonClick(selection: Long?) {
        // Formats the pick back into the display pattern and clears any earlier date error.
        val formattedDate = CommonUtils.getFormattedDateFromTimestamp(selection!!, "dd MMM yy, EEE")
        binding.selectDateLayout.tvStartDate.text = formattedDate
        binding.selectDateLayout.tvErrorMessage.visibility = View.GONE
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.selectDateLayout.tvStartDate.id -> showDatePicker()
            binding.btnCancel.id -> activity?.onBackPressed()
            binding.btnSubmit.id -> {
                if (checkValidation()) {
                    postLeaveRequest()
                } else {
                    // Keeps the submit button visible, so the user can retry after fixing the
                    // fields.
                    binding.btnSubmit.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun postLeaveRequest() {
        CommonUtils.hideKeyBoard(context)
        // The date goes from the display pattern to yyyy-MM-dd. The reason is taken from etReason,
        // whichever way it was filled.
        val postData = ApplyShortLeaveRequest(
            leaveDate = CommonUtils.convertDateString(
                binding.selectDateLayout.tvStartDate.text.toString(),
                "dd MMM yy, EEE",
                "yyyy-MM-dd"
            ),
            leaveType = shortLeaveId,
            leaveTime = leaveTime,
            reason = binding.etReason.editText?.text.toString()
        )
        CommonUtils.Log("LEAVEAPPLIED", Gson().toJson(postData))
        viewModel.postShortLeaveRequest(postData)
    }

    /**
     * Checks every field rather than stopping at the first failure, so all errors show at once. It
     * returns true only if every check passes.
     */
    private fun checkValidation(): Boolean {
        var valid = true
        binding.selectDateLayout.tvErrorMessage.error = null
        binding.selectDateLayout.tvErrorMessage.visibility = View.GONE
        if (binding.selectDateLayout.tvStartDate.text == getString(R.string.select_date)) {
            binding.selectDateLayout.tvErrorMessage.text = getString(R.string.please_select_date)
            binding.selectDateLayout.tvErrorMessage.visibility = View.VISIBLE
            valid = false
        }
        if (shortLeaveId == null) {
            valid = false
            showToast("Please select Short Leave Type")
        }

        // The error is shown on whichever reason field is visible: the free-text field or the
        // dropdown.
        if (binding.etReason.editText?.text.isNullOrEmpty()) {
            valid = false
            (if (binding.etReason.visibility == View.VISIBLE) binding.etReason else binding.tiReason).error = getString(R.string.please_enter_reason)
        }
        return valid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shortLeaveId = it.getInt("shortLeaveId")
            numberOfHours = it.getString("numberOfHours")
            // A missing unit defaults to 1, which means hours.
            shortLeaveUnit = it.getInt("shortLeaveUnit", 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding, so the entered values and tab state survive when the view is
        // recreated.
        if (!::binding.isInitialized) {
            binding = FragmentApplyShortLeaveBinding.inflate(
                LayoutInflater.from(context), container, false
            )
        }
        return binding.root
    }

    private fun getLeaveReasons() {
        viewModel.loadShortLeaveReasons()
    }
}
