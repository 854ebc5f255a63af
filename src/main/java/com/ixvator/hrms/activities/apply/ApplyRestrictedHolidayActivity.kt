/*
 * Lets the user pick an upcoming holiday and a reason, then sends a restricted holiday request
 * through ApplyRestrictedHolidayViewModel. onCreate inflates the binding, and init asks the view
 * model for leave reasons and upcoming holidays. setListeners then attaches observers that fill
 * the holiday and reason lists and rebuild the dropdown adapters. Submit hides its button,
 * validates the form and posts the request. A post error shows the button again, while success
 * shows a status alert and records a recent action on the application.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ixvator.base.BaseApplication
import com.ixvator.base.pojo.HolidaysDataResponse
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.apply.ApplyRestrictedHolidayRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.HolidayArrayAdapter
import com.ixvator.hrms.databinding.ActivityApplyRestrictedHolidayBinding
import com.ixvator.hrms.viewmodels.apply.ApplyRestrictedHolidayViewModel
import com.ixvator.hrms.viewmodels.apply.ApplyRestrictedHolidayViewModel.ErrorType
import okhttp3.internal.toImmutableList
import java.util.Locale

class ApplyRestrictedHolidayActivity : BaseActivity() {
    private lateinit var binding: ActivityApplyRestrictedHolidayBinding
    /**
     * Replaced with a new list on every holidays result. The item click listener indexes into it,
     * so it must stay in the same order as the copy given to holidayAdapter.
     */
    private var holidays: MutableList<HolidaysDataResponse> = ArrayList()

    /**
     * Stays null until a dropdown item is clicked, and checkValidation rejects the form while it
     * is null.
     */
    private var selectedHoliday: HolidaysDataResponse? = null
    /**
     * Built once and reused each time setAdapter rebuilds the holiday dropdown.
     */
    private var onItemClickListener: AdapterView.OnItemClickListener? = null

    /**
     * reasonsAdapter holds this same list, not a copy. Reasons that arrive before the adapter
     * exists still show up once setAdapter creates it.
     */
    private val reasons: MutableList<String> = ArrayList()
    private var reasonsAdapter: ArrayAdapter<String>? = null
    private lateinit var holidayAdapter: HolidayArrayAdapter
    private val viewModel: ApplyRestrictedHolidayViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                MyRetrofit.getRetrofit(context),
                application
            )
        )[ApplyRestrictedHolidayViewModel::class.java]
    }

    /**
     * binding must be assigned before setToolBar, init and setListeners, because all of them may
     * touch views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyRestrictedHolidayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {/*do nothing*/
    }

    override fun init() {
        getLeaveReasons()
        getHolidays()
    }

    private fun getHolidays() {
        viewModel.getUpcomingHolidays()
    }

    private fun setAdapter() {
        if (onItemClickListener == null) {
            // Maps the clicked position straight to holidays. For example, clicking the third
            // entry selects holidays[2], and a negative position clears the selection.
            onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    selectedHoliday = if (position >= 0) {
                        holidays[position]
                    } else null
                }
        }
        // The adapter gets an immutable snapshot, so it keeps its own items even after holidays is
        // later replaced.
        holidayAdapter = HolidayArrayAdapter(
            context!!,
            android.R.layout.simple_list_item_1,
            0,
            holidays.toImmutableList()
        )
        with(binding.spHoliday) {
            setAdapter(holidayAdapter)
            // Clears any text left from a previous list, since the old entry may not exist in the
            // new one.
            setText(null)
            onItemClickListener = this@ApplyRestrictedHolidayActivity.onItemClickListener
        }

        reasonsAdapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            0,
            reasons
        )
        (binding.tiReason.editText as AutoCompleteTextView).setAdapter(reasonsAdapter)
        // Choosing the last reason shows an empty free-text field. Any other choice hides that
        // field and copies the reason into it, so validation and the request only ever read
        // etReason. With four reasons, position 3 opens the field.
        binding.spReason.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The last reason lets the user type a custom one
                    if (position == reasons.lastIndex) {
                        binding.etReason.visibility = View.VISIBLE
                        binding.etReason.editText?.setText(null)
                    } else {
                        binding.etReason.visibility = View.GONE
                        binding.etReason.editText?.setText(reasons[position])
                    }
                }
            }
    }

    override fun setListeners() {
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)
        binding.btnCancel.setOnClickListener(this)

        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
                when (viewModel.errorType) {
                    // If reasons fail to load, the dropdown is dropped and the reason must be
                    // typed.
                    ErrorType.REASONS -> {
                        binding.tiReason.visibility = View.GONE
                        binding.etReason.visibility = View.VISIBLE
                    }

                    ErrorType.POST_RESTRICTED_HOLIDAY -> {
                        // Restores the submit button that onClick hid before posting.
                        binding.btnSubmit.visibility = View.VISIBLE
                    }

                    else -> {/*do nothing*/
                    }
                }
            }
        }

        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
        }

        viewModel.upcomingHolidaysData.observe(this) {
            holidays.clear()
            // Keeps only holidays whose typeId is 2. A null response at any level gives an empty
            // list, and setAdapter still runs so the dropdown is reset.
            holidays = it?.data?.holidays?.filter { item ->
                item.typeId == 2
            }?.toMutableList() ?: ArrayList()
            setAdapter()
        }

        viewModel.leaveReasonsData.observe(this) {
            // A null REASON becomes an empty entry, and runs of newlines are removed without a
            // space. For example, "Family\n\nevent" becomes "Familyevent".
            val linkedList = it.data?.map {
                val reason = it.REASON
                if (reason == null)
                    ""
                else
                    reason.replace("\\n+".toRegex(), "")
            } ?: ArrayList()
            reasons.addAll(linkedList)
            reasonsAdapter?.notifyDataSetChanged()
            // With no reasons to offer, the typed reason field is used instead of the dropdown.
            if (reasons.isEmpty()) {
                binding.tiReason.visibility = View.GONE
                binding.etReason.visibility = View.VISIBLE
            }
        }

        viewModel.postHolidayData.observe(this) {
            CommonUtils.showAlertWithFinish(
                context!!,
                context!!.getString(R.string.request_status),
                it?.message
            )
            (applicationContext as BaseApplication).addRecentAction(
                RecentActionsItem(
                    getString(R.string.restricted_holiday),
                    "restricted_holiday"
                )
            )
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnSubmit.id -> {
                // Hiding the button stops a second submit while a request is pending. It comes
                // back only on failed validation or a post error.
                binding.btnSubmit.visibility = View.INVISIBLE
                if (checkValidation()) {
                    postHolidayRequest()
                } else {
                    binding.btnSubmit.visibility = View.VISIBLE
                }
            }

            binding.btnCancel.id -> {
                onBackPressed()
            }
        }
    }

    private fun checkValidation(): Boolean {
        var isValid = true
        // Both checks always run, so the holiday and reason errors can appear together.
        if (selectedHoliday == null) {
            binding.tiHoliday.error = java.lang.String.format(
                Locale.getDefault(),
                getString(
                    R.string.please_select_dynamic,
                    getString(R.string.holiday)
                )
            )
            isValid = false
        }
        if (binding.etReason.editText?.text.isNullOrEmpty()) {
            binding.etReason.error = getString(R.string.please_enter_reason)
            isValid = false
        }
        return isValid
    }

    private fun getLeaveReasons() {
        viewModel.getLeaveReasons()
    }

    private fun postHolidayRequest() {
        // Takes the id and date from the selected holiday and the reason from etReason, whether it
        // was typed or copied from the dropdown.
        val request =
            ApplyRestrictedHolidayRequest(
                selectedHoliday?.ID,
                selectedHoliday?.HOLIDAYDATE,
                binding.etReason.editText?.text?.toString()
            )
        CommonUtils.Log(TAG, Gson().toJson(request))
        viewModel.postHoliday(request)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The home item calls onBackPressed and still passes the item on to the superclass.
        return super.onOptionsItemSelected(item)
    }
}
