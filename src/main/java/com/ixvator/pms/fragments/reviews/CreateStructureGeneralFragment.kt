/*
 * Collects the general fields for a new review structure (name, year, cycle and tenure) and stores
 * the chosen ids in `createRequestData` of the activity-shared `StructureSharedViewModel`. Year
 * options come from `SharedMemoryPMS.formData`, which is fetched through a fragment-scoped
 * `PmsReviewCommonViewModel` when it is absent. The dropdowns form a cascade: picking a year
 * requests cycles, and picking a cycle requests tenures. Each list arrives through a LiveData
 * observer that rebuilds the next dropdown's adapter. Validation runs only when the shared view
 * model emits on `validationRequest`, and its outcome is reported back under key 0.
 */
package com.ixvator.pms.fragments.reviews

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvator.base.adapter.CommonIdNameArrayAdapter
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils.isLessThan
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.review.CycleListArrayAdapter
import com.ixvator.pms.databinding.FragmentCreateStructureGeneralBinding
import com.ixvator.pms.pojo.review.ReviewCycleListItem
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.utils.SharedMemoryPMS
import com.ixvator.pms.viewmodels.review.PmsReviewCommonViewModel
import com.ixvator.pms.viewmodels.review.StructureSharedViewModel
import kotlinx.coroutines.launch

class CreateStructureGeneralFragment : BaseFragment() {
    private lateinit var binding: FragmentCreateStructureGeneralBinding
    /**
     * Scoped to the host activity, so other fragments of the structure flow see the same
     * `createRequestData`, cycle and tenure lists.
     */
    private val viewModel: com.ixvator.pms.viewmodels.review.StructureSharedViewModel by activityViewModels()

    /**
     * Scoped to this fragment's own `viewModelStore`, so it is not shared. It is created on first
     * access with a factory that receives the Retrofit instance and the application context.
     */
    private val reviewCommonModel: com.ixvator.pms.viewmodels.review.PmsReviewCommonViewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelFactory(
            PMSRetrofit.getInstance(context) as ApiInterface,
            context?.applicationContext as Application?,
            com.ixvator.pms.interfaces.ApiInterface::class.java
        )).get(com.ixvator.pms.viewmodels.review.PmsReviewCommonViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CreateStructureGeneralFragment {
            return CreateStructureGeneralFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses an existing binding when the view is recreated, for example on return from the
        // back stack, so entered text and attached adapters are kept.
        if(!this::binding.isInitialized) {
            binding = FragmentCreateStructureGeneralBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    /**
     * Form master data is fetched only when the shared holder is empty; the result is handled by
     * the `formData` observer in `setListener`.
     */
    override fun init() {
        if (SharedMemoryPMS.formData == null) {
            reviewCommonModel.getFormMaster()
        } else {
            setYearAdapter()
        }
    }

    override fun setListener() {
        // Caches the fetched form data in `SharedMemoryPMS` so later instances skip the request,
        // then fills the year dropdown.
        reviewCommonModel.formData.observe(this) { formData ->
            SharedMemoryPMS.formData = formData
            setYearAdapter()
        }

        lifecycleScope.launch {
            // Each emission re-runs the full check on this page, which also shows field errors as
            // a side effect.
            viewModel.validationRequest.collect {
                viewModel.setValidationResult(0, validateInputs())
            }
        }

        viewModel.isLoading.observe(this) {
            if (it) showProgress()
            else hideProgress()
        }

        // Drives a dialog-style progress indicator, separate from the inline one toggled by
        // `isLoading`.
        viewModel.isLoadingDialog.observe(this) {
            if (it) showDialogProgress()
            else hideDialogProgress()
        }

        viewModel.error.observe(this) {
            it?.let { handleError(it) }
        }

        viewModel.cycleList.observe(this) {
            setCycleAdapter(it!!)
        }

        viewModel.tenureList.observe(this){
            setTenureAdapter(it!!)
        }
    }

    private fun setYearAdapter() {
           // The `cycleyear` entry supplies the id/name items shown as years; if it is missing, no
           // adapter is set.
           val years = SharedMemoryPMS.formData?.get("cycleyear")?.toList()

           years?.let {
               val adapter = CommonIdNameArrayAdapter(
                   binding.root.context, android.R.layout.simple_dropdown_item_1line, 0, it.toMutableList()
               )
               (binding.tiYear.editText as AutoCompleteTextView?)?.setAdapter(adapter)

               (binding.tiYear.editText as AutoCompleteTextView?)?.setOnItemClickListener { parent, view, position, id ->
                   if (binding.tiYear.editText?.text != null) {
                       (binding.tiYear.editText as AutoCompleteTextView?)?.setText(
                           it[position].name,
                           false
                       )
                       // The string id is parsed to Int; a non-numeric id becomes null, which
                       // `validateInputs` treats as no year chosen.
                       viewModel.createRequestData.STRUCTUREYEAR = it[position].id?.toIntOrNull()
                   } else {
                       (binding.tiYear.editText as AutoCompleteTextView?)?.setText(null, false)
                       viewModel.createRequestData.STRUCTUREYEAR = null
                   }
                   // A new year invalidates any earlier cycle and tenure, so both stored ids and
                   // their visible texts are cleared before new cycles are requested.
                   viewModel.createRequestData.STRCYCLEID = null
                   viewModel.createRequestData.STRQUARTER = null
                   (binding.tiCycle.editText as AutoCompleteTextView?)?.setText(null, false)
                   (binding.tiTenure.editText as AutoCompleteTextView?)?.setText(null, false)
                   // The result comes back through the `cycleList` observer, which calls
                   // `setCycleAdapter`.
                   getCycle(it[position].id?.toIntOrNull())
               }
           }
    }

    private fun setCycleAdapter(cycleList: List<ReviewCycleListItem>) {
        val adapter = CycleListArrayAdapter(
            binding.root.context, android.R.layout.simple_dropdown_item_1line, 0, cycleList
        )
        (binding.tiCycle.editText as AutoCompleteTextView?)?.setAdapter(adapter)

        (binding.tiCycle.editText as AutoCompleteTextView?)?.setOnItemClickListener { parent, view, position, id ->
            if (binding.tiCycle.editText?.text != null) {
                (binding.tiCycle.editText as AutoCompleteTextView?)?.setText(
                    cycleList[position].cYCLENAME,
                    false
                )
                // Cycle ids are already Int and are stored without parsing.
                viewModel.createRequestData.STRCYCLEID = cycleList[position].cID
            } else {
                (binding.tiCycle.editText as AutoCompleteTextView?)?.setText(null, false)
                viewModel.createRequestData.STRCYCLEID = null
            }
            // The result comes back through the `tenureList` observer, which calls
            // `setTenureAdapter`.
            getTenure(cycleList[position].cID)
        }
    }

    private fun setTenureAdapter(tenureList: List<DynamicResponse>){
        val adapter = CommonIdNameArrayAdapter(
            binding.root.context, android.R.layout.simple_dropdown_item_1line, 0, tenureList.toMutableList()
        )
        (binding.tiTenure.editText as AutoCompleteTextView?)?.setAdapter(adapter)

        (binding.tiTenure.editText as AutoCompleteTextView?)?.setOnItemClickListener { parent, view, position, id ->
            if (binding.tiTenure.editText?.text != null) {
                (binding.tiTenure.editText as AutoCompleteTextView?)?.setText(
                    tenureList[position].name,
                    false
                )
                // Stored as the quarter field of the request; a non-numeric id becomes null and
                // fails validation.
                viewModel.createRequestData.STRQUARTER = tenureList[position].id?.toIntOrNull()
            } else {
                (binding.tiTenure.editText as AutoCompleteTextView?)?.setText(null, false)
                viewModel.createRequestData.STRQUARTER = null
            }
        }
    }

    private fun getTenure(cID: Int?){
        viewModel.getTenure(cID!!)
    }

    private fun getCycle( year: Int?){
        viewModel.getCycle(year!!)
    }


    /**
     * Checks every field instead of stopping at the first failure, so all errors show at once. The
     * name needs at least 3 characters: an empty name gets the default error, while "ab" (length
     * 2) gets the "please enter valid" message built from the field hint. Year, cycle and tenure
     * are judged by their stored ids, not by the visible text.
     */
    private fun validateInputs(): Boolean {
        var isValid = true
        if (binding.tiStructureName.editText?.text.isNullOrEmpty()) {
            isValid = false
            binding.tiStructureName.showError()
        } else if (binding.tiStructureName.editText?.text?.toString()?.length
                ?.isLessThan(3) == true
        ) {
            isValid = false
            binding.tiStructureName.showError(
                getString(
                    R.string.please_enter_valid_dynamic, binding.tiStructureName.hint
                )
            )
        }

        // Relies on the selection listeners being the only writers of these ids, so typed text
        // that was never picked from a list still counts as missing.
        if (viewModel.createRequestData.STRUCTUREYEAR == null) {
            isValid = false
            binding.tiYear.showError()
        }

        if (viewModel.createRequestData.STRCYCLEID == null) {
            isValid = false
            binding.tiCycle.showError()
        }

        if (viewModel.createRequestData.STRQUARTER == null) {
            isValid = false
            binding.tiTenure.showError()
        }


        return isValid
    }
}
