package com.ixvator.hrms.fragments.request

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvator.base.Constants
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.expense.CategoriesItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MinMaxDoubleFilter
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.ExpenseMultiApproverAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.SubExpenseBottomSheetBinding
import com.ixvator.hrms.interfaces.RequestSelection
import org.json.JSONObject

class RequestNewFragment : BaseFragment() {

    class RequestChildFragment() : BaseFragment(), RequestSelection, SwipeRefreshLayout.OnRefreshListener {

        lateinit var bindingChildFragment: FragmentRequestChildBinding

        private var subExpenseRequestBottomSheet: BottomSheetDialog? = null
        private var subExpenseSheetBinding: SubExpenseBottomSheetBinding? = null

        // Shows a sub-expense's details in a bottom sheet, with approve controls in the approval flow
        private fun showSubDetailPopup(item: CategoriesItem?, isApprovalFlow: Boolean?, pos: Int, expenseData: RequestDetailBaseResponse?) {
            // Prevents a second sheet from being built over one already on screen, such as on a
            // double tap.
            if (subExpenseRequestBottomSheet?.isShowing == true) return

            subExpenseRequestBottomSheet = BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            subExpenseSheetBinding = SubExpenseBottomSheetBinding.inflate(layoutInflater)
            subExpenseSheetBinding?.root?.let { subExpenseRequestBottomSheet?.setContentView(it) }
            subExpenseRequestBottomSheet?.setOnShowListener {
                val dialog = it as BottomSheetDialog
                // Opened fully expanded and not draggable, so a swipe cannot half-close or dismiss
                // it; only the close icon does.
                dialog.behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = false

                }
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { CommonUtils.setupFullHeight(it) }
            }
            subExpenseSheetBinding?.tvHeading?.text = CommonUtils.capitalize(item?.name)

            subExpenseSheetBinding?.etRemarks?.editText?.setText(if (item?.savedData != null) item.savedData?.remarks else "")

            subExpenseSheetBinding?.etApprovedAmount?.editText?.setText(if (item?.savedData != null) Constants.formatter.format(item.savedData?.amount ?: 0.0) else item?.amount?.toString())

            val listSection = mutableListOf<SectionItem>()
            item?.dynamicData?.forEach {
               val formItem = when (it?.FIELDTYPE) {
                    // Type 5 stores a JSON object and only its "label" is shown.
                    5 -> it.FIELDVALUE?.let { json ->
                        var newValue = ""
                        try {
                            val value = JSONObject(json)
                            newValue = value.getString("label")

                        } catch (e: Exception) {
                            // label stays empty when the value is not valid JSON
                        }
                        SectionItem(it.FIELDNAME, newValue)
                    }
                    7 -> SectionItem(it.FIELDNAME, getString(R.string.file), imageUrl = it.FIELDVALUE)
                    else -> SectionItem(it?.FIELDNAME, it?.FIELDVALUE?.replace("\"", ""))
                }
                // File rows are recognised by the display text set for field type 7, and their raw
                // value is then read as a JSON list of URL strings.
                if(formItem?.newValue == getString(R.string.file)){
                    val urlList = try {
                        Gson().fromJson<List<String>>(
                            it?.FIELDVALUE,
                            object : TypeToken<List<String>>() {}.type
                        )
                    }catch (e:Exception){
                        // Unparseable value falls back to an empty list, which ends up as a single
                        // dash row.
                        mutableListOf<String>()
                    }
                    // With more than one URL, only the first row carries the field name and the
                    // others get a blank name, so they read as one group numbered from 1; three
                    // URLs give "File 1", "File 2", "File 3".
                    if(urlList.isNotEmpty() && CommonUtils.isGreaterThan(urlList.size, 1) == true){
                        // Values without an http prefix are treated as relative paths and joined
                        // onto UrlBuilder.url.
                        val newUrl = if (!urlList[0].contains("http") && !urlList[0].contains("https")) UrlBuilder.url.append(urlList[0]).toString() else urlList[0]
                        listSection.add(
                            SectionItem(
                                formItem.name,
                                "${getString(R.string.file)} 1",
                                imageUrl = newUrl
                            )
                        )
                        for (i in 1 until urlList.size){
                            val newUrl = if (!urlList[i].contains("http") && !urlList[i].contains("https")) UrlBuilder.url.append(urlList[i]).toString() else urlList[i]
                            listSection.add(
                                SectionItem(
                                    "",
                                    "${getString(R.string.file)} ${i + 1}",
                                    imageUrl = newUrl
                                )
                            )
                        }
                    }else{
                        if(urlList.isNotEmpty()){
                            val newUrl = if (!urlList[0].contains("http") && !urlList[0].contains("https")) UrlBuilder.url.append(urlList[0]).toString() else urlList[0]
                            listSection.add(
                                SectionItem(
                                    formItem.name,
                                    getString(R.string.file),
                                    imageUrl = newUrl
                                )
                            )
                        }else{
                            listSection.add(
                                SectionItem(
                                    formItem.name,
                                    getString(R.string.dash)
                                )
                            )
                        }
                    }
                }else{
                    formItem?.let { listSection.add(it) }
                }
            }
            val sectionItem = SectionItem(
                getString(R.string.date), CommonUtils.convertDateRange(
                    item?.billDateFrom, item?.billDateTo, "yyyy-MM-dd", "dd MMM yyyy"
                )
            )
            // The date row is inserted at index 0 so it always comes before the dynamic fields.
            listSection.add(0, sectionItem)
            subExpenseSheetBinding?.rvDynamicData?.adapter =
                MakerAndCheckerAdapter(bindingChildFragment.root.context, listSection, 1)

            subExpenseSheetBinding?.rvApprover?.adapter = ExpenseMultiApproverAdapter(
                bindingChildFragment.root.context, item?.approver, true
            )
            if (isApprovalFlow == true) {
                subExpenseSheetBinding?.grpAprroval?.visibility = View.VISIBLE
                subExpenseSheetBinding?.llApproveButton?.visibility = View.VISIBLE
                subExpenseSheetBinding?.vwApproval?.visibility = View.VISIBLE
                // Prefill only when nothing was saved before: approved amount, else original
                // amount, else 0. Saved data keeps the amount set earlier and gets no range
                // filter.
                if(item?.savedData == null) {
                    val approveAmt = item?.approvedAmount ?: item?.amount ?: 0.0
                    subExpenseSheetBinding?.etApprovedAmount?.editText?.setText(Constants.formatter.format(approveAmt))
                    if(item?.amount != null){
                        // Input is capped between 0 and the original claimed amount.
                        subExpenseSheetBinding?.etApprovedAmount?.editText?.filters =
                            arrayOf(
                                MinMaxDoubleFilter(0.0, item.amount!!)
                            )
                    }
                }
            } else {
                subExpenseSheetBinding?.grpAprroval?.visibility = View.GONE
                subExpenseSheetBinding?.llApproveButton?.visibility = View.GONE
                subExpenseSheetBinding?.vwApproval?.visibility = View.GONE
            }

            subExpenseSheetBinding?.btnApprove?.setOnClickListener {
                item?.let {
                    if (checkValidationExpenseItem(item)) {
                        val amount = "${
                            subExpenseSheetBinding?.etApprovedAmount?.editText?.text?.replace(Regex("[^\\d.]|\\.(?!\\d)"), "")
                        }".toDouble()
                        // An approved amount of zero or less is marked with 2, and any positive
                        // amount with 1.
                        if (CommonUtils.isLessThanOrEqual(amount, 0.0) == true) markExpense(2, item, pos)
                        else markExpense(1, item, pos)
                        // Flags the parent expense as edited once any item is marked.
                        expenseData?.expenseData?.isChanged = true
                    }
                }
            }
            subExpenseSheetBinding?.ivClose?.setOnClickListener { subExpenseRequestBottomSheet?.dismiss() }
            // Shows the sheet only if it is not already visible.
            if (subExpenseRequestBottomSheet?.isShowing == false) subExpenseRequestBottomSheet?.show()
        }

    }
}
