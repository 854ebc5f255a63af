/*
 * Shows petty cash counts in a list and runs the flow for raising a petty cash request. The
 * Request button either opens a Self/Employee picker (for managers) or goes straight to the
 * signed-in employee, and the chosen id and name are kept in selectedItem and
 * selectedEmployeeName. When the view model delivers details, the bottom sheet opens and asks for
 * master values, which fill the entity and cost center dropdowns. Picking from those dropdowns
 * writes ids into the shared request, and Submit validates it and posts it. The post result shows
 * an alert whose OK button dismisses the sheet.
 */
package com.ixvator.hrms.fragments.pettycash

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.widget.addTextChangedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.ixvator.base.adapter.CommonIdNameArrayAdapter
import com.ixvator.base.adapter.RmSuggestAdapter
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.pettycash.RaisePettyCashRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.pettycash.PettyCashOverviewAdapter
import com.ixvator.hrms.databinding.DialogPettyCashEmployeeBinding
import com.ixvator.hrms.databinding.FragmentPettyCashBinding
import com.ixvator.hrms.databinding.RaisePettyCashRequestBottomsheetBinding
import com.ixvator.hrms.viewmodels.PettyCashViewModel
import com.ixvator.trip.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PettyCashFragment : BaseFragment() {

    private lateinit var binding: FragmentPettyCashBinding
    private var raisePettyCashtBottomSheet: BottomSheetDialog? = null
    private var raisePettyCashBottomSheetBinding: RaisePettyCashRequestBottomsheetBinding? = null
    private var rmAdapter: RmSuggestAdapter? = null
    /**
     * Three zero-count rows are shown until pettyCashList delivers data. The adapter is given this
     * same list object, so it is changed in place rather than replaced.
     */
    private val items: MutableList<CountNameResponse> = mutableListOf(
        CountNameResponse("Approved", 0.0),
        CountNameResponse("Pending", 0.0),
        CountNameResponse("Rejected", 0.0)
    )
    private lateinit var adapter: PettyCashOverviewAdapter
    /**
     * Replaced with a fresh object each time the sheet opens, so entity and cost center ids from
     * an earlier sheet never carry over.
     */
    private var request: RaisePettyCashRequest = RaisePettyCashRequest()
    /**
     * Id of the employee the request is for. It is null while Employee is chosen but no suggestion
     * has been picked, and the Positive button refuses to continue in that state.
     */
    var selectedItem: Int? = null
    private var selectedEmployeeName: String? = null

    /**
     * Lazy, so the activity is read when the view model is first used (in setListener) rather than
     * at construction.
     */
    private val viewModel: PettyCashViewModel by lazy {
        PettyCashViewModel(MyRetrofit.getRetrofit(activity as Context?), activity?.application)
    }

    /**
     * Read once from preferences on first access; the !! throws if the fragment is not attached to
     * an activity by then.
     */
    private val isReportingManager by lazy {
        MySharedPrefrences.getBooleanKey(activity?.applicationContext!!, "is_manager")
    }

    companion object {
        @JvmStatic
        fun newInstance(): PettyCashFragment {
            return PettyCashFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPettyCashBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun init() {
        // The adapter must exist before the pettyCashList observer below fires, because that
        // observer uses the lateinit adapter.
        setAdapter()
    }

    private fun setAdapter() {
        adapter = PettyCashOverviewAdapter(binding.root.context, items)
        binding.rvOverview.adapter = adapter
        // Item decorations accumulate, so calling this again would add a second decoration to the
        // same list.
        binding.rvOverview.addItemDecoration(SpacesItemDecoration(0, 25, 0, 0, SpacesItemDecoration.Companion.OrientationType.TOP))
    }


    override fun setListener() {

        ViewUtils.setOnClickListener(binding.btnRequest, { showRequestDialog() }, 1000L)

        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
        }

        viewModel.isLoadingDialog.observe(this) {
            if (it) showDialogProgress() else hideDialogProgress()
        }

        // While the sheet is showing, the error is given the sheet's decor view so it is reported
        // over the sheet; otherwise the fragment's default handling is used.
        viewModel.getError().observe(this) {
            if (it != null) {
                if (raisePettyCashtBottomSheet?.isShowing == true) {
                    raisePettyCashtBottomSheet?.window?.decorView?.let { decorView ->
                        CommonUtils.Log("EROORRRR222", "Error shown")
                        handleError(it, decorView)
                    }
                } else {
                    handleError(it)
                }
            }
        }

        viewModel.pettyCashList.observe(this) {
            // Removal is notified before clearing and insertion after adding, so the adapter's
            // count matches the list at each call. For example, 3 placeholder rows are removed and
            // then it.size new rows are inserted.
            adapter.notifyItemRangeRemoved(0, adapter.itemCount)
            items.clear()
            items.addAll(it)
            adapter.notifyItemRangeInserted(0, it.size)
        }

        viewModel.pettyCashDetailsData.observe(this) {
            // Each emission opens the sheet, which does nothing if it is already open. Only the
            // first row fills limit and balance; an empty list leaves those fields as inflated.
            showRaisePettyCashPopup()
            if (CommonUtils.isGreaterThan(it.size, 0) == true) {
                val data = it[0]
                raisePettyCashBottomSheetBinding?.tvLimit?.text = data?.lIMIT.toString()
                raisePettyCashBottomSheetBinding?.tvAvailableBalance?.text = data?.aVAILABLEBALANCE.toString()
            }
        }

        viewModel.pettyCashMasterValues.observe(this) {
            // The list under key "12" fills the entity dropdown and the list under "11" fills the
            // cost center dropdown. A missing key leaves that dropdown without an adapter, and the
            // !! on the sheet context throws if the sheet was never created.
            val listEntity = it["12"]?.toMutableList()
            if (listEntity != null) {
                // set Adapter
                val adapter = CommonIdNameArrayAdapter(raisePettyCashBottomSheetBinding?.root?.context!!, android.R.layout.simple_dropdown_item_1line, 0, listEntity)
                raisePettyCashBottomSheetBinding?.spEntity?.setAdapter(adapter)
                raisePettyCashBottomSheetBinding?.spEntity?.setOnItemClickListener { adapterView, view, i, l ->
                    request.entity = listEntity.get(i).id?.toInt()
                    raisePettyCashBottomSheetBinding?.tiEntity?.editText?.setText(listEntity.get(i).name)
                    raisePettyCashBottomSheetBinding?.tiEntity?.error = null
                }
            }

            val listCostCenter = it["11"]?.toMutableList()
            if (listCostCenter != null) {
                // set Adapter
                val adapter = CommonIdNameArrayAdapter(raisePettyCashBottomSheetBinding?.root?.context!!, android.R.layout.simple_dropdown_item_1line, 0, listCostCenter)
                raisePettyCashBottomSheetBinding?.spCostCenter?.setAdapter(adapter)
                raisePettyCashBottomSheetBinding?.spCostCenter?.setOnItemClickListener { adapterView, view, i, l ->
                    request.costCenter = listCostCenter.get(i).id?.toInt()
                    raisePettyCashBottomSheetBinding?.tiCostCenter?.editText?.setText(listCostCenter.get(i).name)
                    raisePettyCashBottomSheetBinding?.tiCostCenter?.error = null
                }
            }
        }

        viewModel.postPettyCashData.observe(this) {
            // Pressing OK dismisses the sheet; both !! assume the sheet was created by an earlier
            // details emission.
            CommonUtils.showAlertWithAction(raisePettyCashBottomSheetBinding!!.root.context, null, it.message, { d, i ->
                raisePettyCashtBottomSheet!!.dismiss()
            }, null, getString(R.string.ok), null)
        }

        // Starts the overview load; its result arrives through the pettyCashList observer above.
        viewModel.getPettyCashData()
    }

    private fun showRequestDialog() {
        // Only managers get the picker; others request details for their own id and name from
        // preferences.
        if (isReportingManager)
            showDialog()
        else {
            selectedItem = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
            selectedEmployeeName = MySharedPrefrences.getStringKey(binding.root.context, "emp_name")
            viewModel.getPettyCashDetails(selectedItem!!)
        }
    }

    private fun showDialog() {
        // List of items
        val items = mutableListOf("Self", "Employee")
        // Index into rmAdapter of the last picked suggestion. It is kept so switching back to
        // Employee can reuse the pick, and it is cleared whenever the user types.
        var selectedPosition: Int? = null

        // Create a dialog
        val dialog = Dialog(binding.root.context)
        val dialogBinding = DialogPettyCashEmployeeBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(dialogBinding.root)

        // 1-second delay handler
        val handler =
            Handler(Looper.getMainLooper()) { msg: Message ->
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Searches only when the text is non-empty. The handler returns false for
                    // every message, including TRIGGER_AUTO_COMPLETE.
                    if (!TextUtils.isEmpty(dialogBinding.acReportingManger.text)) {
                        getAllEmployees((if (dialogBinding.acReportingManger.text == null) "" else dialogBinding.acReportingManger.text).toString())
                    }
                }
                false
            }

        // Set up AutoCompleteTextView
        rmAdapter = RmSuggestAdapter(binding.root.context, android.R.layout.simple_dropdown_item_1line)
        // Suggestions appear only after 3 characters have been typed.
        dialogBinding.acReportingManger.threshold = 3
        dialogBinding.acReportingManger.setAdapter(rmAdapter)

        dialogBinding.acReportingManger.setOnItemClickListener { adapterView: AdapterView<*>?, view1: View?, i: Int, l: Long ->
            selectedItem = rmAdapter?.getEMployee(i)?.EMPLOYEEID
            selectedEmployeeName = rmAdapter?.getEMployee(i)?.EMPLOYEENAME
            selectedPosition = i
        }

        // isPerformingCompletion is true while the field is filled from a picked suggestion, so
        // that change keeps the selection. Each typed change cancels the pending search and
        // reschedules it, so the search runs AUTO_COMPLETE_DELAY ms after the last keystroke.
        dialogBinding.acReportingManger.addTextChangedListener(afterTextChanged = {
            if (!dialogBinding.acReportingManger.isPerformingCompletion) {
                // The user typed: clear the selection and debounce the employee search
                selectedItem = null
                selectedPosition = null
                handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
            }
        })
        // Hidden until Employee is chosen in the list below.
        dialogBinding.tiRm.visibility = View.GONE

        // Set up ListView items
        val adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_single_choice, items)
        dialogBinding.listView.adapter = adapter
        dialogBinding.listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Self is pre-checked, and selectedItem is set to the user's own id so the checked row and
        // the state agree.
        dialogBinding.listView.setItemChecked(0, true)
        selectedItem = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
        dialogBinding.listView.setOnItemClickListener { parent, view1, pos, id ->
            if (pos == 0) {
                selectedItem = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
                selectedEmployeeName = MySharedPrefrences.getStringKey(binding.root.context, "emp_name")
            } else {
                // Switching to Employee reuses an earlier suggestion pick if there is one.
                // Otherwise it clears the id, so Positive shows a toast until a suggestion is
                // picked.
                selectedItem = if (selectedPosition == null) {
                    null
                } else {
                    rmAdapter?.getEMployee(selectedPosition!!)?.EMPLOYEEID
                }
                selectedEmployeeName = if (selectedPosition == null) {
                    null
                } else {
                    rmAdapter?.getEMployee(selectedPosition!!)?.EMPLOYEENAME
                }
            }

            dialogBinding.tiRm.visibility = if (pos != 0) View.VISIBLE else View.GONE
            dialogBinding.listView.setItemChecked(pos, true)
        }

        dialogBinding.btnPositive.setOnClickListener {
            // The dialog is dismissed before details are requested; the sheet is then opened by
            // the pettyCashDetailsData observer, not here.
            if (selectedItem == null) {
                showToast("Please select an item.")
            } else {
                dialog.dismiss()
                viewModel.getPettyCashDetails(selectedItem!!)
            }
        }

        dialogBinding.btnNegative.setOnClickListener {
            dialog.dismiss()
        }

        // Set up dialog
        dialog.setTitle("Select an Item")
        // The dialog can be closed only through its two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showRaisePettyCashPopup() {
        // Guards against a second sheet if details emit again while one is open. A closed sheet is
        // rebuilt from a new binding every time.
        if (raisePettyCashtBottomSheet?.isShowing == true) return
        raisePettyCashtBottomSheet = BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)
        raisePettyCashBottomSheetBinding = RaisePettyCashRequestBottomsheetBinding.inflate(layoutInflater)
        raisePettyCashtBottomSheet!!.setContentView(raisePettyCashBottomSheetBinding!!.root)

        // Once shown, the sheet is stretched to full height, expanded and made non-draggable so it
        // cannot be swiped away.
        raisePettyCashtBottomSheet!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                CommonUtils.setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }
        }
        raisePettyCashtBottomSheet?.show()
        val user_emp_id = MySharedPrefrences.getIntegerKey(raisePettyCashBottomSheetBinding!!.root.context, "user_emp_id")
        // The employee name is shown only when the request is for someone else. For example,
        // selectedItem 42 with user_emp_id 7 shows the name, while 7 and 7 hides and clears it.
        if (selectedItem == null || selectedItem != user_emp_id) {
            raisePettyCashBottomSheetBinding!!.etEmployeeName.visibility = View.VISIBLE
            raisePettyCashBottomSheetBinding!!.etEmployeeName.editText?.setText(selectedEmployeeName)
        } else {
            raisePettyCashBottomSheetBinding!!.etEmployeeName.visibility = View.GONE
            raisePettyCashBottomSheetBinding!!.etEmployeeName.editText?.setText(null)
        }

        request = RaisePettyCashRequest()
        request.employeeID = selectedItem
        // Master values are fetched for every new sheet because its dropdowns belong to the
        // freshly inflated binding.
        viewModel.getPettyCashMasterValues()
        raisePettyCashBottomSheetBinding!!.btnCancel.setOnClickListener {
            raisePettyCashtBottomSheet!!.dismiss()
        }

        raisePettyCashBottomSheetBinding!!.btnSubmit.setOnClickListener {
            // The amount is copied on every Submit so validation sees the current text; the reason
            // is read only after validation passes.
            request.amount = raisePettyCashBottomSheetBinding!!.etRequestAmount.editText?.text.toString()
            if (checkValidation()) {
                postPettyCashRequest()
            }
        }
    }

    private fun postPettyCashRequest() {
        request.reason = raisePettyCashBottomSheetBinding!!.etReason.editText?.text.toString()
        viewModel.postPettyCashRequest(request)
    }

    /**
     * Every check runs, so all missing fields are marked at once rather than stopping at the first
     * failure.
     */
    private fun checkValidation(): Boolean {
        var isValid: Boolean = true

        if (request.entity == null) {
            raisePettyCashBottomSheetBinding!!.tiEntity.error = "Entity is required"
            isValid = false
        }
        if (request.amount.isNullOrEmpty()) {
            raisePettyCashBottomSheetBinding!!.etRequestAmount.error = "Amount is required"
            isValid = false
        }
        return isValid
    }


    // AutoCompleteTextView
    val TRIGGER_AUTO_COMPLETE: Int = 100
    /**
     * Delay in ms used by the search debounce; TRIGGER_AUTO_COMPLETE is the Handler message code
     * for it.
     */
    val AUTO_COMPLETE_DELAY: Long = 1000

    /**
     * Sends {"emp": search} and replaces the suggestion data on the main thread. The subscription
     * is added to compositeDisposable, and failures go to handleError without the sheet's view.
     */
    private fun getAllEmployees(search: String) {
        val obj = JsonObject()
        obj.addProperty("emp", search)

        MyRetrofit.getRetrofit(context)!!.getPettyCashEmployeeList(obj)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    rmAdapter?.setData(result.data)
                    rmAdapter?.notifyDataSetChanged()
                },
                { error ->
                    handleError(error)
                })
            .addTo(compositeDisposable)
    }
}
