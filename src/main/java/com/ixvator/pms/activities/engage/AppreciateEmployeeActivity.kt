/*
 * Lets the user pick an employee, choose one badge, write remarks and submit an appreciation
 * through AppreciationsViewModel. init reads the employee id from the intent. If there is none, it
 * shows an autocomplete search with a one-second delay, and picking a suggestion sets employeeID.
 * setListeners observes the badge list, search results, loading, errors and the submit result.
 * Tapping a badge stores its index in checkedPosition, prefills the remarks and swaps the badge
 * list for a single chip. Submit runs checkValidation and then postAppreciationRequest, and the
 * result observer shows an alert that finishes the screen.
 */
package com.ixvator.pms.activities.engage

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.ixvator.base.Constants
import com.ixvator.base.adapter.RmSuggestAdapter
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.PostAppreciationRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.engage.AppreciateEmployeeBadgesAdapter
import com.ixvator.pms.databinding.ActivityAppreciateEmployeeBinding
import com.ixvator.pms.pojo.engage.BadgesMasterItem
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.AppreciationsViewModel

/**
 * Appreciate employee screen.
 */
class AppreciateEmployeeActivity : BaseActivity() {

    private lateinit var binding: ActivityAppreciateEmployeeBinding
    /**
     * Null means no employee is selected, and checkValidation then blocks submission.
     */
    private var employeeID: Int? = null
    private var remarksData: Array<String>? = null
    /**
     * Index into badges of the chosen badge, where -1 means no badge is chosen.
     */
    private var checkedPosition:Int? = -1
    /**
     * Created on first access, which happens in init when it calls getBadgesMaster.
     */
    private val viewModel: AppreciationsViewModel by lazy {
        ViewModelProvider(
            this.viewModelStore,
            ViewModelFactory(PMSRetrofit.getEngageInstance(this) as ApiInterface, applicationContext as Application, com.ixvator.pms.interfaces.ApiInterface::class.java)
        ).get(AppreciationsViewModel::class.java)
    }
    private lateinit var rmAdapter: RmSuggestAdapter
    private var adapter: AppreciateEmployeeBadgesAdapter? = null
    /**
     * The adapter holds this same list, so the observer refills it in place rather than replacing
     * it.
     */
    private val badges = mutableListOf<BadgesMasterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppreciateEmployeeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }


    override fun init() {
        // getIntExtra returns -1 when the extra is absent, and that -1 selects the search mode
        // below.
        employeeID = intent.getIntExtra("user_emp_id", -1)
        remarksData = context?.resources?.getStringArray(R.array.appreciation_remarks)

        if (employeeID != -1) {
            // An employee was passed in, so show their card
            val employeeData = Constants.EMPLOYEES_HASH[employeeID] as? TribeEmployeesItem?
            employeeData?.let {
                // Shows the name followed by the code in brackets, for example "Name (E012)".
                binding.commonEmployeeLayout.tvEmployeeName.apply {
                    text = SpannableStringBuilder().apply {
                        append(employeeData.EMPLOYEENAME ?: "")
                        append(" (" + employeeData.EMPLOYEECODE + ")")
                    }.let { spanBuilder -> SpannedString(spanBuilder) }
                }
                binding.commonEmployeeLayout.tvDesignation.text = employeeData.DEPARTMENTNAME
                val drawable = CommonUtils.getDrawableFromText(binding.root.context, employeeData.EMPLOYEENAME)
                // A drawable built from the name serves as both the placeholder and the error
                // image.
                CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, employeeData.USERIMAGEPROFILE, drawable, drawable)
            }
        } else {
            // No employee passed in, so hide the employee card and let the user search for one
            employeeID = null
            binding.llEmployeeDetails.visibility = View.GONE
            binding.tiEmployeeSearch.visibility = View.VISIBLE
            setRMAdapter()
        }
        // Runs in both modes so the badge adapter exists before the badge list arrives.
        setAdapter()
        viewModel.getBadgesMaster()
    }


    fun setRMAdapter() {
        // Calling API via delay
        val handler = Handler(Looper.getMainLooper()) {
            if (it.what == TRIGGER_AUTO_COMPLETE) {
                // Empty text sends no search request.
                if (!TextUtils.isEmpty(binding.acEmployee.text)) {
                    val text = binding.acEmployee.text?.toString() ?: ""

                    getAllEmployees(text)
                }
            }
            false
        }
        rmAdapter = RmSuggestAdapter(this, android.R.layout.simple_dropdown_item_1line)
        // The threshold only decides when the dropdown filters, because the delayed search fires
        // for any non-empty text.
        binding.acEmployee.threshold = 3//will start working from 3 characters
        binding.acEmployee.setAdapter(rmAdapter)
        // Only a picked suggestion sets employeeID, so free text alone never counts as a
        // selection.
        binding.acEmployee.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            employeeID = rmAdapter.getEMployee(i).EMPLOYEEID
        }
        binding.acEmployee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text set by picking a suggestion is skipped so the chosen ID survives. Typing
                // clears the ID and restarts the timer, so typing "ram" quickly sends a single
                // request 1000 ms after the last key.
                if (!binding.acEmployee.isPerformingCompletion) {
                    employeeID = null
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)

                }
            }
        })
        binding.tiEmployeeSearch.visibility = View.VISIBLE
    }

    /**
     * Message code and delay in milliseconds used by the search debounce.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    private val AUTO_COMPLETE_DELAY = 1000L

    /**
     * This get all employee.
     * @param search -> input text of the field for employee search.
     */
    private fun getAllEmployees(search: String) {
        viewModel.getAllEmployees(search)
    }
    /**
     * This method set up badges adapter.
     */
    private fun setAdapter() {
        // The adapter reports -1 for a deselected badge, which clears the remarks.
        adapter = AppreciateEmployeeBadgesAdapter(binding.root.context, badges, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                checkedPosition = pos
                if (pos != -1){
                    // Prefills the remarks with the badge's default text, which the user can still
                    // edit.
                    binding.etDescription.editText?.setText(badges[pos].APPERICATIONREMARKS)
                    // A chip is added only when the badge has a title, and otherwise the list
                    // stays visible with the position still stored.
                    badges[pos].TITLE?.let { processChip(it, pos) }
                } else{
                    binding.etDescription.editText?.setText(null)
                }
                CommonUtils.Log("CheckedPosition", "$checkedPosition")
            }
        })
        binding.rvBadges.adapter = adapter
        // Adds a top spacing of 20 to each item, and it is added once because init runs once per
        // onCreate.
        binding.rvBadges.addItemDecoration(SpacesItemDecoration(0, 20, 0, 0, SpacesItemDecoration.Companion.OrientationType.TOP))
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // A submit result shows the message in an alert that finishes the activity.
        viewModel.appreciateData.observe(this) {
            CommonUtils.showAlertWithFinish(binding.root.context, baseContext?.getString(R.string.request_status), it?.message, -1)
        }
        viewModel.badgesMasterListData.observe(this) {
            // Replaces the contents in place so the shared list the adapter holds is updated.
            badges.clear()
            badges.addAll(it.orEmpty().filterNotNull())
            adapter?.notifyDataSetChanged()
        }
        viewModel.employeeListData.observe(this) {
            // Feeds search results to the autocomplete adapter that setRMAdapter created.
            rmAdapter.setData(it.data)
            rmAdapter.notifyDataSetChanged()
        }
        // Shows or hides the progress indicator to match the ViewModel's loading flag.
        viewModel.isLoading.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.error.observe(this) {
            it?.let { it1 -> handleError(it1) }
        }
    }

    /**
     * Method to add chip.
     * @param key -> Title shown on the chip.
     * @param pos -> Position of checked item.
     */
    fun processChip(key: String, pos:Int) {
        // Inflated without a parent because addView attaches it to the chip group below.
        val chip = layoutInflater.inflate(R.layout.chip_item, null) as Chip
        chip.text = key
        chip.tag = pos
        // Closing the chip undoes the selection by showing the list again, hiding the group,
        // clearing checkedPosition and emptying the remarks.
        chip.setOnCloseIconClickListener { view ->
            binding.rvBadges.visibility = View.VISIBLE
            binding.chipGroup.visibility = View.GONE
            binding.chipGroup.removeView(view)
            checkedPosition = -1
            binding.etDescription.editText?.setText(null)
        }
        chip.id = View.generateViewId()
        binding.chipGroup.addView(chip)
        // Marks the new chip as checked within the group.
        binding.chipGroup.check(chip.id)
        binding.chipGroup.visibility = View.VISIBLE
        // Hiding the list while a chip is shown means only one badge can be chosen at a time.
        binding.rvBadges.visibility = View.GONE
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnCancel.id -> onBackPressed()
            // The request is sent only when every validation check passes.
            binding.btnSubmit.id -> {
                if (checkValidation()){
                    postAppreciationRequest()
                }
            }
        }
    }
    /**
     * Method to check validation before hitting api.
     * @return true -> will hit api
     */
    fun checkValidation(): Boolean{
        // Failed checks accumulate so the employee and badge errors both show in one tap, while
        // empty remarks returns false right after them.
        var isValid = true
        if (employeeID == null) {
            binding.tiEmployeeSearch.showError()
            isValid = false
        }
        if (checkedPosition == null || checkedPosition == -1) {
            showToast("Please select at least one badge")
            isValid = false
        }
        if (binding.etDescription.editText?.text.toString().length == 0) {
            binding.etDescription.error = "Please enter appreciation remarks"
            return false
        }
        return isValid
    }

    /**
     * Method to call appreciate employee api.
     */
    private fun postAppreciationRequest() {
        // checkValidation has already rejected a null or -1 checkedPosition before this runs, and
        // the remarks text is sent as typed.
        val requestData = PostAppreciationRequest(employeeID, badges[checkedPosition!!].ID, binding.etDescription.editText?.text.toString(), 1)
        viewModel.postAppreciateEmployeeRequest(requestData)
    }

}
