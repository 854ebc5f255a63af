/*
 * Lets the user pick one of six appreciation badges for an employee, write remarks, and submit
 * them. The employee id comes from the launching intent and is looked up in
 * Constants.EMPLOYEES_HASH to fill the header with name, code, department and photo. Tapping a
 * badge stores its one-based number in checkedPosition and prefills the remarks with the matching
 * entry of the appreciation_remarks array. Submit runs checkValidation, then
 * postAppreciationRequest, and the view model's appreciation LiveData shows an alert that closes
 * the screen.
 */
package com.ixvator.hrms.activities.myteam

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.AppreciateBadgesPojo
import com.ixvator.base.pojo.myTeam.ScheduleOnetoOneRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.myTeam.AppreciateEmployeeBadgesAdapter
import com.ixvator.hrms.databinding.ActivityAppreciateEmployeeBinding
import com.ixvator.hrms.viewmodels.ScheduleOnetoOneViewModel

class AppreciateEmployeeActivity : BaseActivity() {

    private lateinit var binding: ActivityAppreciateEmployeeBinding
    /**
     * Stays -1 when the intent has no "user_emp_id" extra, and then the header is left unfilled.
     */
    private var employeeID = -1
    /**
     * Created lazily on first use in setListeners, with a factory given the Retrofit instance and
     * the application.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                MyRetrofit.getRetrofit(context),
                (context as BaseActivity?)?.application
            )
        )[ScheduleOnetoOneViewModel::class.java]
    }
    private var adapter: AppreciateEmployeeBadgesAdapter? = null
    /**
     * Read by zero-based badge position, so its entries must follow the badge list order in
     * setAdapter.
     */
    private var remarksData: Array<String>? = null

    /**
     * -1 until a badge is tapped, then the tapped position plus one, so the first badge is 1; this
     * is the value sent as star.
     */
    private var checkedPosition: Int? = -1
    /**
     * binding must be inflated before setToolBar, init and setListeners, because all three read
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppreciateEmployeeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        employeeID = intent.getIntExtra("user_emp_id", -1)
        remarksData = getContext()?.resources?.getStringArray(R.array.appreciation_remarks)

        if (employeeID != -1) {
            // An id missing from the cache leaves the header empty, but the badge list is still
            // built below.
            val item = Constants.EMPLOYEES_HASH[employeeID]
            if (item != null) {
                // For name "Asha" and code 12 the text is "Asha (12)"; a null name adds nothing
                // before the code.
                binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                    append(item.EMPLOYEENAME ?: "")
                    append(" (${item.EMPLOYEECODE})")
                }
                binding.commonEmployeeLayout.tvDesignation.text = item.DEPARTMENTNAME
                // One drawable built from the name serves both as the placeholder and as the
                // fallback when the profile image fails.
                val drawable = CommonUtils.getDrawableFromText(
                    binding.root.context,
                    item.EMPLOYEENAME
                )
                CommonUtils.load(
                    binding.commonEmployeeLayout.ivEmployeeImage,
                    item.USERIMAGEPROFILE,
                    drawable,
                    drawable
                )
            }
        }
        setAdapter()
    }

    private fun setAdapter() {

        // List order fixes both the remark index and the star number: the first badge is star 1,
        // the last is star 6.
        val list = mutableListOf(
            AppreciateBadgesPojo(
                drawable = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.winner_badge
                ),
                title = getString(R.string.champion),
                about = getString(R.string.champion_badge_about)
            ),
            AppreciateBadgesPojo(
                drawable = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.going_above_badge
                ),
                title = getString(R.string.going_above_beyond),
                about = getString(R.string.going_above_badge_about)
            ),
            AppreciateBadgesPojo(
                drawable = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.team_player_badge
                ),
                title = getString(R.string.team_player),
                about = getString(R.string.team_player_badge_about)
            ),
            AppreciateBadgesPojo(
                drawable = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.making_impact_badge
                ),
                title = getString(R.string.making_an_impact),
                about = getString(R.string.making_impact_badge_about)
            ),
            AppreciateBadgesPojo(
                drawable = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.inspirational_leader_badge
                ), title = getString(R.string.inspirational_leader),
                about = getString(R.string.inspirational_leader_badge_about)
            ),
            AppreciateBadgesPojo(
                drawable = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.thank_you_badge
                ), title = getString(R.string.thank_you),
                about = getString(R.string.thank_you_badge_about)
            )
        )

        adapter = AppreciateEmployeeBadgesAdapter(
            context = binding.root.context,
            badges = list,
            checkedPosition = checkedPosition,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, item: Any?) {
                    // Tapping the third badge gives pos 2, so checkedPosition becomes 3 and the
                    // text becomes remarksData[2]; pos -1 gives 0 and clears the text.
                    checkedPosition = pos + 1
                    if (pos != -1) binding.etDescription.editText?.setText(remarksData?.get(pos))
                    else binding.etDescription.editText?.setText(null)
                    CommonUtils.Log("CheckedPosition", checkedPosition.toString())
                }
            }
        )
        binding.rvBadges.adapter = adapter
        // Adds 20 of spacing above each badge item.
        binding.rvBadges.addItemDecoration(
            SpacesItemDecoration(
                0,
                20,
                0,
                0,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like back, and the item is still passed on to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // The observer is tied to this activity's lifecycle; each emitted response shows its
        // message in an alert that finishes the activity.
        viewModel.getAppreciateData().observe(this) {
            CommonUtils.showAlertWithFinish(
                context = binding.root.context,
                title = context?.getString(R.string.request_status),
                message = it?.message,
                from = -1,
            )
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnCancel.id -> onBackPressed()
            binding.btnSubmit.id -> {
                if (checkValidation())
                    postAppreciationRequest()
            }
        }
    }

    /**
     * Both checks always run, so an empty remarks field is flagged even when no badge is chosen;
     * -1 and 0 both mean no badge.
     */
    fun checkValidation(): Boolean {

        var isValid = false
        if (checkedPosition == -1)
            showToast("Please select at least one badge")
        else if (checkedPosition == 0)
            showToast("Please select at least one badge")
        else isValid = true

        if (binding.etDescription.editText?.text.toString().isEmpty()) {
            binding.etDescription.error = "Please enter appreciation remarks"
            isValid = false
        }
        return isValid
    }

    /**
     * Reuses the one-to-one request type: levelID carries the employee id and star carries the
     * one-based badge number.
     */
    private fun postAppreciationRequest() {
        viewModel.postAppreciateEmployeeRequest(
            ScheduleOnetoOneRequest(
                levelID = employeeID,
                star = checkedPosition,
                remarks = binding.etDescription.editText?.text.toString()
            )
        )
    }
}
