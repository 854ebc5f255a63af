package com.ixvator.hrms.activities.apply

import android.view.View
import android.widget.AutoCompleteTextView
import com.ixvator.base.BaseApplication
import com.ixvator.base.pojo.ProjectListItem
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.expense.CurrencyItem
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.ExpenseNewBaseResponse
import com.ixvator.base.pojo.expense.ListItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.ProjectListArrayAdapter
import com.ixvator.hrms.adapters.expense.TraveListArrayAdapter
import com.ixvator.hrms.databinding.ActivityAddExpenseNewBinding
import com.ixvator.hrms.viewmodels.apply.ApplyExpenseViewModel

class AddExpenseNewActivity : BaseActivity() {
    lateinit var binding: ActivityAddExpenseNewBinding
    private var expenseBaseData: ExpenseNewBaseResponse? = null

    private val currencies: MutableList<CurrencyItem> = mutableListOf()
    private var categories: List<ExpenseCategoryFieldItem>? = null
    private lateinit var projectList: MutableList<ProjectListItem>
    private var proejctListAdapter: ProjectListArrayAdapter? = null
    private var draftData: RequestDetailBaseResponse? = null
    private var travelDeskID: Int? = null
    private lateinit var travelList: MutableList<ListItem>

    // Wires the click handlers and the live-data observers of the screen.
    override fun setListeners() {
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000)
        ViewUtils.setOnClickListener(binding.ivBack, this, 1000)
        ViewUtils.setOnClickListener(binding.btnSaveAsDraft, this, 1000)
        ViewUtils.setOnClickListener(binding.btnAddExpense, this, 1000)
        ViewUtils.setOnClickListener(binding.btnOcr, this, 1000)
        binding.switchAssociation.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tiTraveldesk.visibility = View.VISIBLE
            } else {
                binding.tiTraveldesk.visibility = View.GONE
                // Turning the switch off clears both the chosen travel desk id and its text, so no
                // earlier choice remains.
                travelDeskID = null
                binding.tiTraveldesk.editText?.setText(null)
            }

        }

        viewmodel.isLoading.observe(this) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }
        viewmodel.error.observe(this) {
            it?.let { error ->
                when (viewmodel.errorType) {
                    ApplyExpenseViewModel.ErrorType.CATEGORIES -> {
                        binding.btnOcr.visibility = View.GONE
                    }

                    // The same three currency fields are hidden as when CurrencyId is null.
                    ApplyExpenseViewModel.ErrorType.CURRENCY -> {
                        binding.tiCurrencyList.visibility = View.GONE
                        binding.etBaseCurrency.visibility = View.GONE
                        binding.etExchangeRate.visibility = View.GONE
                    }

                    else -> {}
                }
                handleError(error, binding.root)
                // After any error, submit and save-as-draft are shown again.
                binding.btnSubmit.visibility = View.VISIBLE
                binding.btnSaveAsDraft.visibility = View.VISIBLE
            }
        }

        viewmodel.postAction.observe(this) {
            it?.let { status ->
                CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), status)
                (applicationContext as BaseApplication).addRecentAction(RecentActionsItem(getString(R.string.expense), "expense"))
            }
        }

        viewmodel.categories.observe(this) {
            expenseBaseData = it
            // The OCR button stays visible only when at least one category has the type "Flat
            // Calculation", matched ignoring case. If the data or its categories are null, the
            // result is null and the button is hidden.
            val isAutoFetch = it?.categories?.values?.filter { category -> category?.type.equals("Flat Calculation", true) }
            if (isAutoFetch.isNullOrEmpty()) {
                binding.btnOcr.visibility = View.GONE
            }
            // The list is cleared before refilling so a repeated emission does not duplicate
            // projects.
            projectList.clear()
            it?.project?.let { p -> projectList.addAll(p) }

            // The currency id is stored on the request before currencies are fetched, because the
            // currencies observer uses it to find the base currency.
            viewmodel.expenseRequest.currency = it?.CurrencyId
            if (it?.CurrencyId != null) {
                viewmodel.getCurrencies()
            } else {
                binding.tiCurrencyList.visibility = View.GONE
                binding.etBaseCurrency.visibility = View.GONE
                binding.etExchangeRate.visibility = View.GONE
            }
            binding.tiProjectList.visibility = if (projectList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tiProjectList.setRequired(projectList.isNotEmpty())
            proejctListAdapter?.notifyDataSetChanged()
            // The draft is applied only after the projects and currency above are set, and again
            // on every later categories emission while draftData is non-null.
            if (draftData != null) {
                setDraftData()
            }
        }

        viewmodel.currencies.observe(this) {
            currencies.clear()
            currencies.addAll(it)
            // If no currency's mainid matches, item is null and index is -1, so both currency
            // fields get empty text and the selection gets "" with -1.
            val item = currencies.find { list -> list.mainid == viewmodel.expenseRequest.currency }
            val index = currencies.indexOfFirst { list -> list.mainid == viewmodel.expenseRequest.currency }
            binding.etBaseCurrency.editText?.setText(item?.CURRENCYNAME)
            binding.etExchangeRate.editText?.setText(item?.EXCHANGERATE?.toString())
            setCurrencies()
            com.ixvator.timesheet.utils.Utils.selectItem(binding.tiCurrencyList.editText as AutoCompleteTextView, item?.CURRENCYNAME ?: "", index)
        }
        viewmodel.getExpenseCategory()

        viewmodel.traveListData.observe(this) {
            // Each emission replaces the list and sets a new adapter.
            travelList.clear()
            travelList.addAll(it.list)
            binding.spTraveldesk.setAdapter(
                TraveListArrayAdapter(
                    binding.root.context,
                    android.R.layout.simple_list_item_1,
                    0,
                    travelList)
            )
        }
    }
}
