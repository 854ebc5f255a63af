/*
 * Lists requests page by page, filtered by a status spinner, and opens request details in bottom
 * sheets from which attached files can be downloaded and opened. Paging state (currentPage,
 * totalPage, isLoading, isLastPage) is shared by getData, reload, refreshCurrent and the
 * PaginationListener attached in init. Selecting a spinner entry calls reload, which resets that
 * state and loads page 1. logs is handed to the adapter and is also indexed by getDetail to choose
 * a detail view. The generic and expense detail sheets share requestBottomSheet, so only one of
 * them is open at a time, while the sub-expense sheet has its own dialog field.
 */
package com.ixvator.hrms.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.ixvator.base.Constants
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.pojo.expense.CategoriesItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MinMaxDoubleFilter
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.apply.AddExpenseNewActivity
import com.ixvator.hrms.activities.more.ExpenseActivity
import com.ixvator.hrms.adapters.expense.ExpenseDetailAdapter
import com.ixvator.hrms.adapters.expense.ExpenseRequestsAdapter
import com.ixvator.hrms.adapters.requests.ExpenseMultiApproverAdapter
import com.ixvator.hrms.adapters.requests.RequestDetailAdapter
import com.ixvator.hrms.databinding.FragmentExpenseRequestBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.databinding.SubExpenseBottomSheetBinding
import com.ixvator.hrms.interfaces.RowSelectionListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.ResponseBody

import okio.buffer
import okio.sink

import org.json.JSONObject

import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ExpenseRequestFragment : BaseFragment(), OnFilterChange, RowSelectionListener {

    lateinit var binding: FragmentExpenseRequestBinding

    private var adapter: ExpenseRequestsAdapter? = null

    private var requestFilter: RequestFilterPojo? = null

    /**
     * currentPage is the next page to request; totalPage starts at 2 only so that the first
     * request passes the bound check in getData, and the server's page count then replaces it.
     */
    private var currentPage = 1
    private val logs: MutableList<RequestsResponsePojo> = mutableListOf()
    private var totalPage: Int = 2

    /**
     * isLoading is read by the PaginationListener and by refreshCurrent; it is also set while the
     * search field has focus, which pauses paging.
     */
    var isLoading = false
    var isLastPage = false

    /**
     * Status ID sent with each page request; it is null for the all-requests spinner entry.
     */
    var requestStatus: Int? = 0

    private val statusesList: MutableList<RequestTypeTriggerResponse> = mutableListOf()

    private val ARG_SECTION_NUMBER = "page"
    private var requestBottomSheet: BottomSheetDialog? = null
    private var requestSheetBinding: RequestNewBottomsheetBinding? = null
    private var empUserId: Int? = null

    /**
     * Created on first search focus and kept so it can be unregistered when focus leaves.
     */
    private var observer: RecyclerView.AdapterDataObserver? = null

    /**
     * The page request in flight, kept so reload can cancel it before starting over.
     */
    private var pageRequest: Disposable? = null

    private var subExpenseRequestBottomSheet: BottomSheetDialog? = null
    private var subExpenseSheetBinding: SubExpenseBottomSheetBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = ExpenseRequestFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing the existing binding keeps the adapter, the loaded pages and the paging state
        // when the view is recreated.
        if (::binding.isInitialized)
            return binding.root

        binding = FragmentExpenseRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Fills the spinner with an all-requests entry (null ID) and status IDs 0 to 4, in the same
     * order as statusesList, so a spinner position maps straight to an ID.
     */
    private fun initRequestStatusSpinner() {
        statusesList.clear()

        statusesList.add(RequestTypeTriggerResponse(null, getString(R.string.all_request_text)))
        statusesList.add(RequestTypeTriggerResponse(0, getString(R.string.pending)))
        statusesList.add(RequestTypeTriggerResponse(1, getString(R.string.approved)))
        statusesList.add(RequestTypeTriggerResponse(2, getString(R.string.rejected)))
        statusesList.add(RequestTypeTriggerResponse(3, getString(R.string.deleted)))
        statusesList.add(RequestTypeTriggerResponse(4, getString(R.string.draft)))

        binding.spRequestStatus.adapter =
            ArrayAdapter(
                binding.root.context,
                android.R.layout.simple_dropdown_item_1line,
                0,
                statusesList.map { it.TRIGGERNAME!! }.toTypedArray()
            )

        // With a filter present, the approved entry at index 2 is preselected; without one, the
        // pending entry at index 1 is selected after the listener is in place.
        if (requestFilter != null) {
            binding.spRequestStatus.setSelection(2)
        }
        binding.spRequestStatus.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Any selection restarts paging from page 1 for the chosen status.
                    requestStatus = statusesList[position].ID
                    reload()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        if (requestFilter == null) {
            binding.spRequestStatus.setSelection(1)
        }
    }


    /**
     * Disposing the request in flight stops a response for the previous status from being appended
     * after the list is cleared.
     */
    private fun reload() {

        pageRequest?.dispose()
        currentPage = 1
        totalPage = 2
        isLastPage = false

        adapter?.clear()
        getData()
    }

    /**
     * The spinner is set up first. The layout manager and pagination listener are attached only
     * when a network connection exists at init; otherwise the list is hidden until refreshCurrent
     * shows it again.
     */
    override fun init() {
        logs.clear()

        initRequestStatusSpinner()

        currentPage = 1
        totalPage = 2
        setRecyclerAdapter()

        if (CommonUtils.isNetworkConnected(binding.root.context)) {

            currentPage = 1
            isLastPage = false
            isLoading = false

            // PaginationListener is handed this same layout manager instance, so it tracks the
            // list that is actually laid out.
            val linearLayoutManager = LinearLayoutManager(context)
            binding.rvApprovals.layoutManager = linearLayoutManager
            binding.rvApprovals.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    // isLoading is set before getData, so repeated scroll events do not queue
                    // extra pages while one is loading.
                    this@ExpenseRequestFragment.isLoading = true
                    getData()
                }

                override fun isLastPage(): Boolean
                    = this@ExpenseRequestFragment.isLastPage
                override fun isLoading(): Boolean
                    = this@ExpenseRequestFragment.isLoading
            })
        } else {
            binding.rvApprovals.visibility = View.GONE
        }
    }

    private fun setRecyclerAdapter() {
        adapter =
            ExpenseRequestsAdapter(binding.root.context, logs, this, 0)
        binding.rvApprovals.adapter = adapter
        binding.rvApprovals.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context, R.drawable.recycler_divider
                )
            )
        )
        // Full data-set changes re-evaluate the empty-state placeholder.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                checkPlaceHolder()
                super.onChanged()
            }
        })
    }

    /**
     * Shows the placeholder only when the adapter has no items; the !! requires setRecyclerAdapter
     * to have run first.
     */
    fun checkPlaceHolder() {
        if (adapter!!.itemCount > 0) binding.llPlaceholder.visibility =
            View.GONE else binding.llPlaceholder.visibility = View.VISIBLE
    }


    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun setListener() {
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }

    override fun onResume() {
        super.onResume()
        // The options menu, with its search and add actions, is requested only if the fragment is
        // visible when it resumes.
        setHasOptionsMenu(isVisible)
    }

    /**
     * Requests currentPage, then advances it before the response arrives, so the next call asks
     * for the following page. For example, with totalPage 2 and currentPage 1, page 1 is requested
     * and currentPage moves to 2. If the server then reports 3 pages, pages 2 and 3 follow; at
     * currentPage 4 the bound check fails and isLastPage is set.
     */
    fun getData() {
        // The pojo captures currentPage before the increment below; requestStatus may be null,
        // which stands for all statuses.
        val pojo = RequestFilterPojo(false, 13, "my_request", currentPage, requestStatus)

        if (currentPage <= totalPage) {
            // A loading row is shown in the adapter while the request runs.
            adapter?.addLoading()
            isLoading = true
            currentPage++

            pageRequest = MyRetrofit.getRetrofit(context)!!.getRequests(pojo)!!.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!.subscribe(
                    {
                        isLoading = false

                        // currentPage has already been advanced at this point, so this compares
                        // the next page number with PaginationListener.PAGE_START.
                        if (currentPage != PaginationListener.PAGE_START) adapter!!.removeLoading()

                        totalPage = it?.data?.requests?.pages!!
                        adapter?.addItems(it.data?.requests?.docs)

                        checkPlaceHolder()
                    },
                    {
                        if (currentPage != PaginationListener.PAGE_START) adapter?.removeLoading()

                        // Stepping currentPage back lets the next getData call retry the page that
                        // failed.
                        currentPage--
                        isLoading = false

                        checkPlaceHolder()
                        handleError(it)
                    }
                )!!.addTo(compositeDisposable)
        } else {
            // Past the last page nothing is requested, and isLastPage stops the PaginationListener
            // from asking again.
            isLastPage = true
            isLoading = false
            hideProgress()
        }
    }

    override fun refreshCurrent() {
        // Runs only when the fragment is added, visible and not loading, which also excludes the
        // time the search field has focus. It clears both the adapter and logs, shows the list
        // again and reloads from page 1.
        if (isAdded && isVisible && !isLoading) {
            adapter?.clear()
            logs.clear()
            binding.rvApprovals.visibility = View.VISIBLE

            currentPage = 1
            totalPage = 2
            isLastPage = false
            getData()
        }
    }

    override fun onRowSelected(pos: Int, status: Int, requestType: String?, leave_id: Int) {
        CommonUtils.Log(
            TAG,
            "Position: ${pos}, Status: ${status}, Request Type: ${requestType}, Request Id: ${leave_id}"
        )

        // Status 4 matches the draft entry in the spinner and opens the detail as a draft, -1
        // opens it as a non-draft, and other statuses do nothing.
        when (status) {
            -1 -> getDetail(leave_id, pos, false)
            4 -> getDetail(leave_id, pos, true)
            else -> {
            }
        }
    }

    /**
     * Fetches the request detail, then picks the view from logs[pos]. Trigger type ID 13 with a
     * draft opens AddExpenseNewActivity with the detail as the Parcelable "data" extra. ID 13
     * without a draft shows the expense sheet, and any other type shows the generic detail sheet.
     */
    private fun getDetail(id: Int, pos: Int, isDraft: Boolean) {
        val requestDetail = MyRetrofit.getRetrofit(binding.root.context)?.getRequestDetail(id)
        showProgress()
        requestDetail!!.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())!!.subscribe(
            {
                if (logs[pos].kmWorkflowTriggerType?.ID == 13 && isDraft) {
                    val intent =
                        Intent(binding.root.context, AddExpenseNewActivity::class.java)
                    intent.putExtra("data", it?.data as Parcelable)
                    startActivity(intent)
                } else {
                    if (logs[pos].kmWorkflowTriggerType?.ID == 13 && !isDraft) {
                        showExpenseDetailPopup(it?.data, pos)
                    } else {
                        showDetailPopup(it?.data, pos)
                    }
                }
            },
            {
                handleError(it)
            },
            {
                // Progress is hidden on completion; the error path hands the error to handleError.
                hideProgress()
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Builds the generic detail sheet with one RequestDetailAdapter row and the approve buttons
     * hidden.
     */
    private fun showDetailPopup(
        requestsResponsePojo: RequestDetailBaseResponse?,
        pos: Int
    ) {
        // Returning while a sheet is showing keeps a second tap from opening another sheet on top.
        if (requestBottomSheet != null && requestBottomSheet?.isShowing!!) {
            return
        }

        requestBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)

        // Passing the root view as parent with attach set to false gives the inflated layout its
        // layout params without adding it to that parent.
        requestSheetBinding = RequestNewBottomsheetBinding.inflate(layoutInflater, view?.rootView as ViewGroup?, false)
        requestBottomSheet?.setContentView(requestSheetBinding!!.root)

        // When the dialog is shown, its design_bottom_sheet container is stretched to full height
        // by the local setupFullHeight.
        requestBottomSheet?.setOnShowListener { di ->
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                setupFullHeight(it)
            }
        }

        requestSheetBinding!!.tvHeading.text =
            requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
        requestSheetBinding!!.llApproveButton.visibility = View.GONE

        requestSheetBinding!!.rvContainer.adapter = RequestDetailAdapter(
            binding.root.context,
            mutableListOf(requestsResponsePojo!!),
            0,
            this
        ) { _, _, _ -> }

        if (!requestBottomSheet!!.isShowing) {
            requestBottomSheet!!.show()
        }
    }

    /**
     * Expense version of the detail sheet: it shares requestBottomSheet and its early return with
     * the generic sheet, opens expanded at full height, and sends ExpenseDetailAdapter taps either
     * to a file download or to the sub-expense sheet.
     */
    private fun showExpenseDetailPopup(
        requestsResponsePojo: RequestDetailBaseResponse?,
        pos: Int
    ) {
        if (requestBottomSheet != null && requestBottomSheet?.isShowing!!) {
            return
        }

        requestBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)

        requestSheetBinding = RequestNewBottomsheetBinding.inflate(layoutInflater, view?.rootView as ViewGroup?, false)
        requestBottomSheet?.setContentView(requestSheetBinding!!.root)


        requestBottomSheet?.setOnShowListener { di ->
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)



            bottomSheet?.let {
                CommonUtils.setupFullHeight(it)
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // The toolbar's navigation icon dismisses the sheet.
        requestSheetBinding!!.toolbar.setNavigationOnClickListener {
            requestBottomSheet?.dismiss()
        }

        requestSheetBinding!!.tvHeading.text =
            requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

        requestsResponsePojo?.requestDetails?.newApprovalMatrix?.forEach {
            if (
                it.approvalPendingOn?.EMPLOYEEID == empUserId
                && it.APPROVALSTATUS == 0
            ) {
            }

        }
        requestSheetBinding!!.llApproveButton.visibility = View.GONE

        requestSheetBinding!!.rvContainer.adapter = ExpenseDetailAdapter(
            binding.root.context,
            mutableListOf(requestsResponsePojo!!),
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    // extra == 1 marks a tap on an attached file
                    if (extra is Int && extra == 1) {
                        requestsResponsePojo.fileData?.get(pos)?.fileName?.let {
                            // Files are fetched from Constants.bucketURL under /expense/, then the
                            // request's EMPLOYEEID, then the file name, and saved under that same
                            // name.
                            download(Constants.bucketURL + "/expense/" + requestsResponsePojo.requestDetails?.EMPLOYEEID + "/" + it, it)
                        }

                        return
                    }

                    // Any other tap opens the category at the same position with isApprovalFlow
                    // false, so approval controls stay hidden.
                    showSubDetailPopup(
                        requestsResponsePojo.expenseData?.categories?.get(pos),
                        false,
                        pos,
                        requestsResponsePojo
                    )
                }
            },
            0
        )

        if (!requestBottomSheet!!.isShowing) {
            requestBottomSheet!!.show()
        }
    }

    /**
     * Shows one expense category: remarks, amount, a date row, the dynamic fields expanded into
     * labelled rows, and its approvers. It returns early while the sub-expense sheet is already
     * showing, and shows approval controls only when isApprovalFlow is true.
     */
    fun showSubDetailPopup(
        item: CategoriesItem?,
        isApprovalFlow: Boolean?,
        pos: Int,
        expenseData: RequestDetailBaseResponse?
    ) {
        if (subExpenseRequestBottomSheet != null && subExpenseRequestBottomSheet?.isShowing!!) {
            return
        }

        subExpenseRequestBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)

        subExpenseSheetBinding = SubExpenseBottomSheetBinding.inflate(layoutInflater)

        subExpenseRequestBottomSheet?.setContentView(subExpenseSheetBinding!!.root)

        subExpenseRequestBottomSheet?.setOnShowListener { di ->
            val dialog = di as BottomSheetDialog
            val behavior =
                (dialog).behavior
            // The sheet opens fully expanded and cannot be dragged; ivClose below dismisses it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false

            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                CommonUtils.setupFullHeight(bottomSheet)
            }
        }

        subExpenseSheetBinding?.tvHeading?.text = CommonUtils.capitalize(item?.name)

        // Saved data takes priority over the item's own values for remarks and amount; a saved
        // amount goes through Constants.formatter, while the item's raw amount is shown with
        // toString.
        subExpenseSheetBinding?.etRemarks?.editText?.setText(if (item?.savedData != null) item.savedData?.remarks else "")

        subExpenseSheetBinding?.etApprovedAmount?.editText?.setText(
            if (item?.savedData != null) Constants.formatter.format(item.savedData?.amount ?: 0.0) else item?.amount?.toString(
                )
        )

        val tempList = mutableListOf<SectionItem?>()

        item?.dynamicData?.let {
            for (i in it) {
                // Type 5 values are parsed as JSON and their "label" is shown, left blank when
                // parsing fails; a null value makes the let return null, so that field is skipped.
                // Type 7 becomes a row labelled with the file string that carries the raw value as
                // its fourth argument. Other types show the value with double quotes removed.
                val temp = when (i?.FIELDTYPE) {
                    5 -> {
                        i.FIELDVALUE?.let {
                            var tempValue = ""
                            try {
                                tempValue = JSONObject(i.FIELDVALUE!!).getString("label")
                            } catch (ignored: Exception) {
                            }

                            SectionItem(i.FIELDNAME, tempValue)
                        }
                    }

                    7 -> {
                        SectionItem(i.FIELDNAME, getString(R.string.file), null, i.FIELDVALUE)
                    }

                    else -> {
                        SectionItem(i?.FIELDNAME, i?.FIELDVALUE?.replace("\"", ""))
                    }
                }

                temp?.let {

                    // Rows whose value equals the file string are expanded from a JSON array of
                    // paths; JSON that cannot be parsed leaves an empty list, which is shown as a
                    // dash row.
                    if (it.newValue != null && it.newValue == getString(R.string.file)) {
                        var list: MutableList<String>? = ArrayList()
                        try {
                            val gson = Gson()
                            val type = object : TypeToken<MutableList<String?>?>() {}.type
                            list = gson.fromJson<MutableList<String>?>(i?.FIELDVALUE, type) ?: ArrayList()
                        } catch (ignored: java.lang.Exception) {
                        }

                        // When CommonUtils.isGreaterThan(size, 1) holds, rows are numbered "File
                        // 1", "File 2" and so on, and only the first keeps the field name. Entries
                        // not containing "http" get UrlBuilder.getUrl() prepended; for example,
                        // ["a.jpg", "b.jpg"] gives File 1 and File 2, each with the base URL
                        // before its name.
                        if (list!!.isNotEmpty() && CommonUtils.isGreaterThan(list.size, 1) == true) {
                            tempList.add(
                                SectionItem(
                                    temp.name,
                                    getString(R.string.file) + " " + 1,
                                    null,
                                    if (list[0]?.contains("http") == true) list[0] else if (list[0]
                                            ?.contains("https") == true
                                    ) list[0] else UrlBuilder.getUrl()
                                        .append(list[0]).toString()
                                )
                            )
                            for (j in 1 until list.size) {
                                var file = list[j]

                                if (!file.contains("http") && !file.contains("https")) {
                                    file = UrlBuilder.getUrl().append(file).toString()
                                }
                                tempList.add(
                                    SectionItem(
                                        "", getString(R.string.file) + " " + (j + 1), null, file
                                    )
                                )
                            }
                        } else {
                            // A single entry becomes one unnumbered file row.
                            if (list.isNotEmpty()) {
                                tempList.add(
                                    SectionItem(
                                        temp.name,
                                        getString(R.string.file),
                                        null,
                                        if (list[0]?.contains("http") == true) list[0] else if (list[0]
                                                ?.contains("https") == true
                                        ) list[0] else UrlBuilder.getUrl()
                                            .append(list[0]).toString()
                                    )
                                )
                            } else {
                                tempList.add(SectionItem(temp.name, getString(R.string.dash)))
                            }
                        }
                    } else {
                        tempList.add(temp)
                    }
                }
            }
        }
        // The bill date range is inserted at index 0 after the loop, so it comes first, with dates
        // converted from yyyy-MM-dd to dd MMM yyyy.
        tempList.add(
            0,
            SectionItem(
                getString(R.string.date),
                CommonUtils.convertDateRange(
                    item?.billDateFrom,
                    item?.billDateTo, "yyyy-MM-dd", "dd MMM yyyy"
                )
            )
        )

        // Null rows from skipped fields are dropped before they reach the adapter.
        subExpenseSheetBinding?.rvDynamicData?.adapter =
            MakerAndCheckerAdapter(binding.root.context, tempList.filterNotNull(), 1)

        subExpenseSheetBinding?.rvApprover?.adapter = ExpenseMultiApproverAdapter(
            binding.root.context,
            item?.approver,
            true
        )

        if (isApprovalFlow == true) {
            subExpenseSheetBinding?.grpAprroval?.visibility = View.VISIBLE
            subExpenseSheetBinding?.llApproveButton?.visibility = View.VISIBLE
            subExpenseSheetBinding?.vwApproval?.visibility = View.VISIBLE

            // Only when there is no saved data is the amount prefilled, with approvedAmount
            // falling back to amount. Input then goes through a MinMaxDoubleFilter built from 0.0
            // and the claimed amount; a claim of 500.0 gives a filter over 0.0 to 500.0.
            if (item?.savedData == null) {

                subExpenseSheetBinding?.etApprovedAmount?.editText?.setText(
                    Constants.formatter.format(
                        if (item?.approvedAmount != null) item.approvedAmount ?: 0.0 else item?.amount
                            ?: 0.0
                    )
                )

                if (item?.amount != null) {
                    subExpenseSheetBinding?.etApprovedAmount?.editText?.filters =
                        arrayOf(MinMaxDoubleFilter(0.0, item.amount!!))
                }
            }

        } else {
            subExpenseSheetBinding?.grpAprroval?.visibility = View.GONE
            subExpenseSheetBinding?.llApproveButton?.visibility = View.GONE
            subExpenseSheetBinding?.vwApproval?.visibility = View.GONE
        }

        subExpenseSheetBinding?.ivClose?.setOnClickListener {
            subExpenseRequestBottomSheet?.dismiss()
        }

        if (subExpenseRequestBottomSheet != null && !subExpenseRequestBottomSheet!!.isShowing) subExpenseRequestBottomSheet!!.show()
    }

    /**
     * Sets the sheet view's height to MATCH_PARENT; only the generic detail sheet uses this, while
     * the other sheets call CommonUtils.setupFullHeight.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_expense_request, menu)

        val searchView: SearchView = menu.findItem(R.id.nav_search)!!.actionView as SearchView
        val searchButton = searchView.findViewById<View>(R.id.search_button) as ImageView
        val searchClose = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        val searchIcon = searchView.findViewById<View>(R.id.search_mag_icon) as ImageView
        searchIcon.visibility = View.GONE
        searchButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_search_rounded
            )
        )
        searchClose.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.close_button
            )
        )

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return false
            }
        })

        // Focus sets isLoading, which pauses pagination and refreshCurrent while searching. An
        // observer created on first focus updates the placeholder for filter results and is
        // unregistered when focus leaves.
        searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            isLoading = hasFocus
            if (hasFocus) {
                if (observer == null) {
                    observer = object : RecyclerView.AdapterDataObserver() {
                        override fun onChanged() {
                            super.onChanged()
                            checkPlaceHolder()
                        }
                    }
                }
                adapter?.registerAdapterDataObserver(observer!!)
            } else {
                if (adapter != null) adapter?.unregisterAdapterDataObserver(observer!!)
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.nav_add -> {
                // The add action opens the add-expense screen; the item is still passed on to
                // super.
                ExpenseActivity.showAddExpense(binding.root.context)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Downloads a file, saves it to the cache directory on an IO thread and opens it straight
     * away. Errors are shown against the sub-expense sheet's root if that binding exists,
     * otherwise against the request sheet's root, otherwise through plain handleError.
     */
    fun download(url: String, fileName: String?) {
        showDialogProgress()
        MyRetrofit.getRetrofit(context)?.downloadFile(url)?.flatMap { t ->
            saveFileFromUrl(t, fileName)
        }?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe(
            {

                CommonUtils.openFile(context, it?.path)
            },
            {
                hideDialogProgress()
                val root = subExpenseSheetBinding?.root ?: requestSheetBinding?.root
                if (root != null) handleError(it, root) else handleError(it)

            },
            {
                hideDialogProgress()
            },
        ).addTo(compositeDisposable)
    }

    /**
     * Writes the response body to cacheDir/fileName and emits the File; a name whose canonical
     * path leaves the cache directory, such as "../x", fails with an IOException, and the check is
     * skipped when there is no context.
     */
    private fun saveFileFromUrl(response: Response<ResponseBody>, fileName: String?): Observable<File> {
        return Observable.create { e ->
            try {
                val baseDir = context?.cacheDir
                val target = File(baseDir, fileName!!)
                // The appended separator keeps a sibling directory whose name starts with the
                // cache directory's name from passing the check.
                if (baseDir != null && !target.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $fileName")
                }
                target.run {
                    val sink = sink().buffer()
                    // use closes the sink after writing, and the file is emitted only after the
                    // write has finished.
                    sink.use { it.writeAll(response.body()!!.source()) }
                    e.onNext(this)
                    e.onComplete()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
                e.onError(exception)
            }
        }
    }

}
