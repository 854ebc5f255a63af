/*
 * Shows the KRAs held in an activity-scoped StructureSharedViewModel as a KPI selection list and
 * builds a JSON structure from the selected KPIs whenever the view model asks for validation. Each
 * emission of selectedKraKpiList replaces the adapter contents. Each validationRequest emission
 * runs validateInputs, builds the JSON string with getDataFromSelectedKpi, stores it in
 * createRequestData.savestarcture and reports the outcome through setValidationResult with index
 * 2. kpiAdapter exists only once setRecyclerAdapter has run, so adapter calls use safe calls.
 */
package com.ixvator.pms.fragments.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.pms.R
import com.ixvator.pms.adapters.review.StructureKpiSelectionAdapter
import com.ixvator.pms.databinding.FragmentCreateStructureKpiBinding
import com.ixvator.pms.pojo.review.KraKpiResponse
import com.ixvator.pms.viewmodels.review.StructureSharedViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class CreateStructureKpiFragment : BaseFragment() {
    private val viewModel: StructureSharedViewModel by activityViewModels()
    private var binding: FragmentCreateStructureKpiBinding? = null
    private var kpiAdapter: StructureKpiSelectionAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): CreateStructureKpiFragment {
            return CreateStructureKpiFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the existing binding, so a recreated view keeps its list instead of inflating a
        // fresh layout.
        if (binding != null) return binding!!.root
        binding = FragmentCreateStructureKpiBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun init() {
        // Without a network the adapter is never created, so later list updates do nothing and
        // validation finds no selected KPI.
        if (CommonUtils.isNetworkConnected(binding!!.root.context)) {
            val messageKRA = String.format(getString(R.string.data_not_found_dynamic), "KRA")
            binding!!.llPlaceholder.text = messageKRA
            binding!!.rvData.layoutManager = LinearLayoutManager(context)

            setRecyclerAdapter()
        } else {
            binding!!.rvData.visibility = View.GONE
            binding!!.llPlaceholder.visibility = View.VISIBLE
            binding!!.llPlaceholder.text = getString(R.string.no_network)
        }
    }


    private fun setRecyclerAdapter() {
        val listener = object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {

            }
        }
        kpiAdapter =
            StructureKpiSelectionAdapter(binding!!.root.context, ArrayList(), listener)
        binding!!.rvData.adapter = kpiAdapter
        // Clears existing decorations first so repeated setup does not stack several dividers.
        if (binding!!.rvData.itemDecorationCount > 0) {
            CommonUtils.removeItemDecorations(binding!!.rvData)
        }
        binding!!.rvData.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding!!.root.context, R.drawable.recycler_divider
                )
            )
        )
    }


    override fun setListener() {
        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
        }
        viewModel.isLoadingDialog.observe(this) {
            if (it) showDialogProgress() else hideDialogProgress()
        }
        viewModel.error.observe(this) {
            it?.let { error ->
                handleError(error)
            }
        }


        viewModel.selectedKraKpiList.observe(this) {
            // The list is replaced on every emission, and checkPlaceHolder then shows the
            // placeholder when nothing was added.
            kpiAdapter?.clear()
            if (it.isNotEmpty())
                kpiAdapter?.addItems(it)
            checkPlaceHolder()
        }

        // Collected in lifecycleScope, so collection ends when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            viewModel.validationRequest.collect {
                // Validation always runs, but the toast appears only when selectedFragment is 2.
                val inputsValid = validateInputs(viewModel.selectedFragment == 2)
                // JSON is built only for valid input, and a missing adapter yields null, which is
                // then reported as invalid.
                val structureString =
                    if (inputsValid) kpiAdapter?.data?.let { getDataFromSelectedKpi(it) } else null
                viewModel.createRequestData.savestarcture = structureString
                viewModel.setValidationResult(
                    2,
                    inputsValid && !structureString.isNullOrEmpty()
                )
            }
        }
    }

    /**
     * Example: KRA id 5, name Sales, weightage 40 at position 0 with selected KPI id 9 gives
     * {"5":{"sectiondetails":{"name":"Sales||40","order":0},"sectionattr":{"9":{"attrname":…,"attrweightage":…,"shorting":…}}}}.
     * Sections are keyed by KRA id, so a repeated id overwrites the earlier section.
     */
    private fun getDataFromSelectedKpi(input: List<KraKpiResponse>): String {
        val map = mutableMapOf<String, Any>()

        input.forEachIndexed { index, kra ->
            val sectionId = kra.id
            val sectionName = kra.name
            val sectionWeight = kra.weightage
            val sectionKPIs = kra.kpis

            // Name and weightage are joined with "||" into one string, and order is the KRA's
            // position in the adapter list.
            val sectionDetails = mapOf(
                "name" to "$sectionName||$sectionWeight",
                "order" to index
            )

            val sectionAttrMap = mutableMapOf<String, Any>()
            // Only the selected KPIs of the section are written.
            sectionKPIs.filter { it.selected }.forEach { kpi ->
                sectionAttrMap["${kpi.id}"] = mapOf(
                    "attrname" to kpi.name,
                    "attrweightage" to kpi.weightage,
                    "shorting" to kpi.shortingOrder
                )
            }

            val sectionObj = mapOf(
                "sectiondetails" to sectionDetails,
                "sectionattr" to sectionAttrMap
            )

            map["$sectionId"] = sectionObj
        }

        // JSONObject turns the nested Kotlin maps into nested JSON objects.
        val jsonObject = JSONObject(map)

        // Logs an indented copy, while the compact form is what gets returned and stored.
        CommonUtils.Log("JSON_DATA", jsonObject.toString(2))
        return jsonObject.toString()
    }


    private fun validateInputs(showError: Boolean): Boolean {
        // Only selected KPIs with a non-null id are counted, so a selection made up entirely of
        // id-less KPIs fails validation.
        val kpiList = mutableListOf<Int>()
        kpiAdapter?.data?.forEach { kra ->
            kra.kpis.forEach { kpi ->
                if (kpi.selected) {
                    kpi.id?.let {
                        kpiList.add(it)
                    }
                }
            }
        }

        if (kpiList.isEmpty() && showError) {
            showToast("Please select at least one KPI")
        }
        return kpiList.isNotEmpty()
    }

    private fun checkPlaceHolder() {
        // A null adapter makes itemCount null, and since only a true result hides the placeholder,
        // it stays visible.
        if (CommonUtils.isGreaterThan(kpiAdapter?.itemCount, 0) == true) {
            CommonUtils.toggleView(binding!!.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding!!.llPlaceholder, true)
        }
    }
}
