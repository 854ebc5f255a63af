/*
 * Lets a user pick a leave type for an employee, then forwards that choice to the apply-leave
 * screen. onCreate reads the employee ID, date and profile from the arguments. onCreateView
 * inflates the binding once and reuses it after that. init wires the adapter to the shared
 * listLeave, requests leave types while the list is empty, and shows an employee header for
 * someone other than the stored user. setListener's leaveData observer refills listLeave in place,
 * and tapping a row navigates with a bundle built from the stored fields.
 */
package com.ixvator.hrms.fragments.apply

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.LeaveTypeAdapter
import com.ixvator.hrms.databinding.FragmentSelectLeaveTypeBinding
import com.ixvator.hrms.databinding.InsightsBottomsheetBinding
import com.ixvator.hrms.viewmodels.apply.ApplyLeaveViewModel

class SelectLeaveTypeFragment : BaseFragment() {

    companion object {
        const val EMPLOYEE_ID = "employee_id"
        const val REPORTING_TO = "reporting_to"
    }

    private lateinit var binding: FragmentSelectLeaveTypeBinding
    private var insightsSheet: BottomSheetDialog? = null
    /**
     * Stays -1 only when the fragment has no arguments, because onCreate overwrites it otherwise.
     */
    private var employeeID: Int = -1
    private var selectedLeaveType: LeaveResponse? = null
    private var selectedDate: String? = null
    private var employeeData: MemberProfileResponse? = null
    private lateinit var leaveTypeAdapter: LeaveTypeAdapter
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val listLeave = ArrayList<LeaveResponse>()

    /**
     * Lazy creation defers building the factory until first use, when context and activity are
     * attached; the view model is scoped to this fragment's own store.
     */
    private val viewModel: ApplyLeaveViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), activity?.application)
        ).get(ApplyLeaveViewModel::class.java)
    }

    override fun init() {
        setAdapter()

        // Leave types are requested only while listLeave is empty, so a retained list is shown
        // again without a new request.
        CommonUtils.Log(TAG, "" + employeeID)
        // get Leave Types of Employee
        if (listLeave.isEmpty()) getLeaveType()

        // Show the employee's details only when applying on behalf of someone else
        if (employeeID != MySharedPrefrences.getIntegerKey(
                binding.root.context, "user_emp_id"
            )
        ) {
            // The header uses employeeData from the arguments; a code of E12, for example, is
            // shown as "(E12)".
            binding.llEmployeeDetails.visibility = View.VISIBLE

            // The drawable built from the name and ID serves as both placeholder and error image
            // for the profile photo load.
            val drawable: Drawable? = CommonUtils.getDrawableFromText(
                binding.root.context,
                employeeData?.employeeName,
                employeeData?.EMPLOYEEID
            )
            CommonUtils.load(
                binding.employeeView.ivMemberImage,
                employeeData?.profileSrc,
                drawable, drawable
            )

            binding.employeeView.tvName.text = employeeData?.employeeName
            binding.employeeView.tvEmployeeCode.text = "(" + employeeData?.employeeCode + ")"
            binding.employeeView.tvDesignation.text =
                employeeData?.designation + " | " + employeeData?.department

        } else {
            binding.llEmployeeDetails.visibility = View.GONE
        }
    }

    private fun getLeaveType() {

        // Both the target employee and the signed-in user ID go to the view model; results come
        // back through the leaveData observer, not a return value.
        val user_emp_id = MySharedPrefrences.getIntegerKey(
            binding.root.context, "user_emp_id"
        )
        viewModel.getLeaveType(employeeID, user_emp_id)
    }

    private fun setAdapter() {
        leaveTypeAdapter = LeaveTypeAdapter(binding.root.context,
            listLeave,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, `object`: Any?) {

                    // pos indexes listLeave directly, so adapter positions must match the list
                    // order.
                    selectedLeaveType = listLeave[pos]
                    selectedLeaveType?.let { leave ->

                        val bundle = Bundle()
                        bundle.putParcelable("leave_type", leave)
                        bundle.putString("api_date", selectedDate)
                        // Under "user_emp_id" this passes the target employee's ID, not the
                        // signed-in user's.
                        bundle.putInt("user_emp_id", employeeID)
                        bundle.putParcelable("data", employeeData)
                        findNavController().navigate(
                            R.id.action_choose_leave_type_fragment_to_apply_leave_fragment,
                            bundle
                        )
                    }
                }
            })
        binding.rvLeaveTypes.adapter = leaveTypeAdapter
    }

    override fun setListener() {
        binding.btnCancel.setOnClickListener(this)
        viewModel.isLoading.observe(this) { show ->
            if (show) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.error.observe(this) { error ->
            error?.let {
                handleError(it)
            }
        }
        // Clearing earlier observers first keeps repeated setListener calls from adding duplicate
        // leaveData callbacks.
        viewModel.leaveData.removeObservers(this)
        viewModel.leaveData.observe(this) { leaves ->
            this.listLeave.clear()
            // The observed value is cast to a list of LeaveResponse without checking its element
            // type.
            @Suppress("UNCHECKED_CAST")
            this.listLeave.addAll(leaves as List<LeaveResponse>)
            leaveTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.btnCancel.id) {
            // Cancel goes back through the activity's back handling.
            activity?.onBackPressed()
        }
    }

    private fun showInsightsPopup() {

        // Returning early keeps a second sheet from being built while one is visible.
        if (insightsSheet?.isShowing == true) {
            return
        }
        insightsSheet = BottomSheetDialog(requireContext(), R.style.DialogSlideAnim)
        val binding = InsightsBottomsheetBinding.inflate(layoutInflater)
        insightsSheet?.setContentView(binding.root)
        // Once shown, the sheet's design_bottom_sheet container is stretched to full height.
        insightsSheet?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            parentLayout?.let { parent ->
                CommonUtils.setupFullHeight(parent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Bundle.getInt yields 0 when the key is missing.
            employeeID = it.getInt("user_emp_id")
            selectedDate = it.getString("api_date")
            employeeData = it.getParcelable("data")
            CommonUtils.Log("SELECTEDDATE", selectedDate ?: "n/a")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A binding that already exists is returned as is, so views and adapter state persist when
        // the view is recreated.
        if (::binding.isInitialized) {
            return binding.root
        }

        binding = FragmentSelectLeaveTypeBinding.inflate(inflater, container, false)

        return binding.root
    }
}
