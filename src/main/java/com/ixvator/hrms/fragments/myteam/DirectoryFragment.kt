/*
 * Lists employees on a directory screen in two modes chosen by chipPosition. Any chip other than 5
 * pages through team members with getMembers and shows overview counts from getDirectoryTabItems.
 * Chip 5 pages through company employees with getCompanyEmployees, narrowed by ids picked in a
 * filter bottom sheet. Both lists share one RecyclerView, whose adapter onChipChange swaps, and
 * one NestedScrollView listener that fetches the next page when the view reaches its bottom. The
 * search action puts the current chip's adapter in search mode, where the adapter keeps its own
 * page count and last-page flag; outside search, the fragment's counters, isLastPage and isLoading
 * drive paging.
 */
package com.ixvator.hrms.fragments.myteam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.pojo.myTeam.AllCompanyEmployeesRequest
import com.ixvator.base.pojo.myTeam.CompanyFilterItem
import com.ixvator.base.pojo.myTeam.DirectoryMembersBaseResponse
import com.ixvator.base.pojo.myTeam.DirectoryTabsPojoItem
import com.ixvator.base.pojo.myTeam.EmployeeDataItem
import com.ixvator.base.pojo.myTeam.FeedbackSettingsResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.myteam.InitiatePiPActivity
import com.ixvator.hrms.activities.myteam.MyTeamMemberDetailActivity
import com.ixvator.hrms.activities.myteam.PipDetailsActivity
import com.ixvator.hrms.adapters.myTeam.CommonActionTypeAdapter
import com.ixvator.hrms.adapters.myTeam.CompanyFilterAdapter
import com.ixvator.hrms.adapters.myTeam.CompanyMembersAdapter
import com.ixvator.hrms.adapters.myTeam.DirectoryMembersAdapter
import com.ixvator.hrms.adapters.myTeam.DirectoryOverviewAdapter
import com.ixvator.hrms.adapters.myTeam.EmployeesAdapter
import com.ixvator.hrms.databinding.BottomsheetWithPlaceholderWithoutBackBinding
import com.ixvator.hrms.databinding.CompanyFilterBottomsheetBinding
import com.ixvator.hrms.databinding.FragmentDirectoryBinding
import com.ixvator.pms.activities.engage.AppreciateEmployeeActivity
import com.ixvator.pms.activities.engage.EmployeeFeedbackActivity
import com.ixvator.pms.activities.engage.ScheduleOneToOneActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DirectoryFragment : BaseFragment() {

    /**
     * Registered as a field initializer, which is early enough for registerForActivityResult.
     * Every action in showOptionsPopup is launched through it. On RESULT_OK the members list is
     * rebuilt from page 1 and the feedback settings are fetched again; any other result changes
     * nothing.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                membersAdapter.clear(false)
                // Both resets must come before getMembers, because it requests currentPage and
                // returns early while isLastPage is true.
                currentPage = 1
                isLastPage = false
                getMembers(null)
                getFeedbackSettings()
                membersAdapter.notifyDataSetChanged()
            }
        }

    private var index: Int = 0
    /**
     * Overview rows filled by getDirectoryTabItems; showDetailPopup reads a row by the position
     * tapped in the overview list.
     */
    private var directoryData: MutableList<DirectoryTabsPojoItem> = ArrayList()
    /**
     * List handed to membersAdapter at creation; showOptionsPopup reads the tapped member from it
     * by adapter position.
     */
    private var membersList: MutableList<EmployeeDataItem> = ArrayList()
    private lateinit var membersAdapter: DirectoryMembersAdapter
    private var overViewAdapter: DirectoryOverviewAdapter? = null
    lateinit var binding: FragmentDirectoryBinding
    /**
     * Set while a page request is in flight so the scroll listener does not start a second one;
     * success and failure both clear it.
     */
    private var isLoading: Boolean = false
    /**
     * Last-page flag for whichever list is paging outside search, members or company; onChipChange
     * resets it on every chip switch.
     */
    private var isLastPage: Boolean = false
    /**
     * 5 selects the company list, any other value the members list; getMembers and
     * getDirectoryTabItems also send it to the server. Starts at 1 until onCreate reads the
     * argument.
     */
    private var chipPosition = 1
    /**
     * Set only by onChipChange for chips other than 5; the member click handler opens the detail
     * screen only when this is non-null and does not contain PEERS.
     */
    private var chipName: String? = null
    private var observer: RecyclerView.AdapterDataObserver? = null
    private var searchQuery: String? = null
    private var detailBottomSheet: BottomSheetDialog? = null
    /**
     * Gates the feedback entries of the options sheet; while null, none of them is offered.
     */
    private var feedbackSettings: FeedbackSettingsResponse? = null
    private lateinit var ticketEditBinding: CommonBottomsheetWithoutBackBinding
    var optionsBottomSheet: BottomSheetDialog? = null
    /**
     * Next members page to request outside search; starts at 1, advances before each request and
     * steps back when it fails.
     */
    private var currentPage: Int = 1
    private var companyAdapter: CompanyMembersAdapter? = null
    /**
     * Next company page to request outside search; starts at 0 and follows the same
     * advance-then-undo rule as currentPage.
     */
    private var employeeSearchPage: Int = 0
    var filtersBottomsheet: BottomSheetDialog? = null
    private var companyFilterAdapter: CompanyFilterAdapter? = null
    /**
     * Options of the filter group the sheet shows, shared with companyFilterAdapter;
     * getEntitiesFilters rebuilds it with an "All" row first.
     */
    private var filtersList: MutableList<CompanyFilterItem> = ArrayList()
    private lateinit var filtersBottomSheetBinding: CompanyFilterBottomsheetBinding
    private var queryTextChangedJob: Job? = null
    // The latest request sent while an adapter is in search mode; the next query or closing the
    // search disposes it.
    private var searchRequest: Disposable? = null
    /**
     * Ids sent with each company request; replaced only when the filter sheet is submitted.
     */
    private var selectedFilterID: MutableList<Int> = ArrayList()
    /**
     * Lowercased label of the tab highlighted in the filter sheet, written by setSelected.
     */
    private var selectedEntityName: String = "entity"
    // The group selectedFilterID was submitted under; selectedEntityName follows the sheet's tabs.
    private var filterEntityName: String = "entity"
    // The sheet's pick in the group it shows; a tab switch empties it and submit stores it.
    private var selectedIds: MutableList<Int> = ArrayList()

    /**
     * setAdapter must run first: it initializes membersAdapter, which the response of
     * getDirectoryTabItems reads for its item count.
     */
    override fun init() {
        setAdapter()
        setListener()
        getDirectoryTabItems()
    }

    override fun setListener() {
        binding.btnFilter.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnFilter.id -> {
                openFilterBottomsheet()
            }
        }
    }

    private fun openFilterBottomsheet() {
        // A second tap while the sheet is open does nothing, so sheets never stack.
        if (filtersBottomsheet?.isShowing == true) return

        // A new dialog and binding are made on each open, so the listeners below and setSelected
        // always work on the sheet now showing.
        filtersBottomsheet = BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)
        filtersBottomSheetBinding = CompanyFilterBottomsheetBinding.inflate(
            layoutInflater, view?.rootView as ViewGroup?, false
        )
        filtersBottomsheet?.setContentView(filtersBottomSheetBinding.root)
        // On show, the sheet is stretched to full height, expanded and locked against dragging.
        filtersBottomsheet?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                CommonUtils.setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }
        }
        filtersBottomsheet?.show()
        // Built over the shared filtersList, so a later getEntitiesFilters response appears
        // through notifyDataSetChanged without a new adapter.
        companyFilterAdapter = CompanyFilterAdapter(filtersBottomSheetBinding.root.context, filtersList,
            object : OnItemClick {
                override fun onClick(v: View?, pos: Int, extra: Any?) {
                    // Keeps the id of the picked filter
                    selectedIds = ArrayList()
                    (extra as? Int)?.let { selectedIds.add(it) }
                }
            })
        // This restores the highlight for the group the sheet last showed, whose list is still
        // loaded, without a network call. An unknown or default name falls back to entity.
        when (selectedEntityName) {
            "location" -> {
                setSelected(2, false, filtersBottomSheetBinding)
            }
            "department" -> {
                setSelected(1, false, filtersBottomSheetBinding)
            }
            "branch" -> {
                setSelected(3, false, filtersBottomSheetBinding)
            }
            else -> {
                setSelected(0, false, filtersBottomSheetBinding)
            }
        }
        // When organisation_chart_type is 2, the entity tab is hidden and department is selected
        // with a fetch. That replaces the group restored above and empties the pending pick.
        if (MySharedPrefrences.getIntegerKey(filtersBottomSheetBinding.root.context,
                "organisation_chart_type") != 2) {
            filtersBottomSheetBinding.tvEntity.visibility = View.VISIBLE
        } else {
            filtersBottomSheetBinding.tvEntity.visibility = View.GONE
            setSelected(1, true, filtersBottomSheetBinding)
        }
        filtersBottomSheetBinding.rvEntities.adapter = companyFilterAdapter
        filtersBottomSheetBinding.tvEntity.setOnClickListener {
            setSelected(0, true, filtersBottomSheetBinding)
        }
        filtersBottomSheetBinding.tvDepartment.setOnClickListener {
            setSelected(1, true, filtersBottomSheetBinding)
        }
        filtersBottomSheetBinding.tvLocation.setOnClickListener {
            setSelected(2, true, filtersBottomSheetBinding)
        }
        filtersBottomSheetBinding.tvBranch.setOnClickListener {
            setSelected(3, true, filtersBottomSheetBinding)
        }

        // Clears the radio mark on every row of the group shown; selectedIds and the submitted
        // filter are left as they are.
        filtersBottomSheetBinding.btnClearFilter.setOnClickListener {
            for (item in filtersList) {
                item.setRadio(null)
            }

            companyFilterAdapter?.notifyDataSetChanged()
        }

        // The page and isLastPage are reset first, or getCompanyEmployees would return early on a
        // list that had reached its end. selectedFilterID and filterEntityName must be set before
        // the fetch because the request reads them.
        filtersBottomSheetBinding.btnSubmit.setOnClickListener {
            employeeSearchPage = 0
            isLastPage = false
            companyAdapter?.clear()
            selectedFilterID = selectedIds
            filterEntityName = selectedEntityName
            getCompanyEmployees(null)
            filtersBottomsheet?.dismiss()

            CommonUtils.Log("FILTER_COMPANY", selectedIds.toString())
            CommonUtils.Log("FILTER_NAME", selectedEntityName)
        }
    }

    /**
     * pos 0 to 3 stands for entity, department, location and branch, and maps to filter type pos +
     * 1. selectedEntityName takes the lowercased label text, which submit hands to
     * getCompanyEmployees to match against "entity", "department", "location" and "branch". A tab
     * switch (isApiCall) empties the sheet's pick; the submitted filter stays until submit.
     */
    private fun setSelected(
        pos: Int,
        isApiCall: Boolean,
        filtersBottomSheetBinding: CompanyFilterBottomsheetBinding) {
        if (isApiCall) selectedIds = ArrayList()

        when (pos) {
            0 -> {
                selectedEntityName = filtersBottomSheetBinding.tvEntity.text.toString().lowercase()
                filtersBottomSheetBinding.tvEntity.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.colorPrimary))
                filtersBottomSheetBinding.tvDepartment.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))
                filtersBottomSheetBinding.tvLocation.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))
                filtersBottomSheetBinding.tvBranch.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))

                // Only a tab tap fetches; the restore in openFilterBottomsheet passes false and
                // keeps the loaded list.
                if (isApiCall) getEntitiesFilters(1,
                    filtersBottomSheetBinding.tvEntity.text.toString())
            }
            1 -> {
                selectedEntityName =
                    filtersBottomSheetBinding.tvDepartment.text.toString().lowercase()
                filtersBottomSheetBinding.tvEntity.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))
                filtersBottomSheetBinding.tvDepartment.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.colorPrimary))
                filtersBottomSheetBinding.tvLocation.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))
                filtersBottomSheetBinding.tvBranch.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))

                if (isApiCall) getEntitiesFilters(2,
                    filtersBottomSheetBinding.tvDepartment.text.toString())
            }
            2 -> {
                selectedEntityName = filtersBottomSheetBinding.tvLocation.text.toString().lowercase()
                filtersBottomSheetBinding.tvEntity.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))
                filtersBottomSheetBinding.tvDepartment.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))
                filtersBottomSheetBinding.tvLocation.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.colorPrimary))
                filtersBottomSheetBinding.tvBranch.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))

                if (isApiCall) getEntitiesFilters(3,
                    filtersBottomSheetBinding.tvLocation.text.toString())
            }
            3 -> {
                selectedEntityName = filtersBottomSheetBinding.tvBranch.text.toString().lowercase()
                filtersBottomSheetBinding.tvEntity.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))
                filtersBottomSheetBinding.tvDepartment.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))
                filtersBottomSheetBinding.tvLocation.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.textColor))
                filtersBottomSheetBinding.tvBranch.setTextColor(ContextCompat.getColor(
                    filtersBottomSheetBinding.root.context,
                    R.color.colorPrimary))

                if (isApiCall) getEntitiesFilters(4,
                    filtersBottomSheetBinding.tvBranch.text.toString())
            }
        }
    }

    /**
     * Sends a one-key map naming the group, e.g. the label "Department" gives {"department": 1}.
     * On success filtersList is rebuilt as "All" followed by the list that type picks: 1 entities,
     * 2 departments, 3 locations, 4 businessUnit. Any other type, or a null list, leaves just
     * "All". On failure the old list stays and the error goes to handleError.
     */
    private fun getEntitiesFilters(type: Int, name: String) {
        val req: HashMap<String, Int> = HashMap()
        req[name.lowercase()] = 1

        MyRetrofit.getRetrofit(context)?.getCompanyFilters(req)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideProgress()
                filtersList.clear()
                filtersList.add(0, CompanyFilterItem(null, getString(R.string.all)))

                when (type) {
                    1 -> it.data?.entities?.let { filtersList.addAll(it) }
                    2 -> it.data?.departments?.let { filtersList.addAll(it) }
                    3 -> it.data?.locations?.let { filtersList.addAll(it) }
                    4 -> it.data?.businessUnit?.let { filtersList.addAll(it) }
                }

                companyFilterAdapter?.notifyDataSetChanged()
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    //region Feedback Settings
    fun getFeedbackSettings() {
        val responseObservable = MyRetrofit.getRetrofit(context)?.getFeedbackSettings()
        showProgress()
        responseObservable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                if (it.data != null) {
                    feedbackSettings = it.data

                    // The feedback actions stay turned off whatever the server returns
                    feedbackSettings?.eNABLEFEEDBACK = 0
                    feedbackSettings?.eNABLEONETOONE = 0
                    feedbackSettings?.eNABLEAPPRECIATION = 0
                }
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the values newInstance stored; with no arguments, index stays 0 and chipPosition
        // stays 1.
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
            chipPosition = it.getInt(CHECKED_CHIP_POSITION)
        }
    }

    override fun onCreateView(
        layoutinflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDirectoryBinding.inflate(layoutinflater, container, false)
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_team_member, menu)
        val searchItem = menu.findItem(R.id.nav_search).actionView as SearchView
        searchItem.setQueryHint("Name,Email,Emp Code (Min 3 Char)")
        val searchBtn = searchItem.findViewById<ImageView>(R.id.search_button)
        val searchClose = searchItem.findViewById<ImageView>(R.id.search_close_btn)
        val searchMagIcon = searchItem.findViewById<ImageView>(R.id.search_mag_icon)
        searchBtn.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
            R.drawable.ic_search_rounded))
        searchClose.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
            R.drawable.close_button))
        searchMagIcon.visibility = View.GONE
        // Each time the menu is built, the stored query is dropped and any adapter left in search
        // mode is reverted, so a new menu never starts inside an old search.
        searchQuery = null

        if (membersAdapter.isSearch)
            membersAdapter.revert()

        if (companyAdapter?.isSearch == true) companyAdapter?.revert()

        searchItem.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the submit to SearchView's default handling; fetching happens
            // on text changes instead.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Each change disposes the earlier query's request, empties the list and cancels the
            // pending job, so only the latest query's rows are listed; the new query's request
            // hides the progress and loading row the disposed one left. Queries are only sent
            // while an adapter is in search mode.
            override fun onQueryTextChange(query: String): Boolean {
                searchQuery = query
                if (membersAdapter.isSearch) {
                    searchRequest?.dispose()
                    membersAdapter.clear(true)
                    queryTextChangedJob?.cancel()
                    // Dispatchers.Main posts the job rather than running it inline, so a faster
                    // next keystroke can cancel it before getMembers runs and that query never
                    // sends a request.
                    queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                        getMembers(query)
                    }
                } else if (companyAdapter?.isSearch == true) {
                    searchRequest?.dispose()
                    companyAdapter?.clear(true)
                    queryTextChangedJob?.cancel()
                    queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                        getCompanyEmployees(query)
                    }
                }
                return false
            }
        })

        searchClose.setOnClickListener {
            CommonUtils.Log(TAG, "Close")
            menu.findItem(R.id.nav_search).collapseActionView()
        }

        menu.findItem(R.id.nav_search)
            .setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    // Search mode goes to the adapter for the current chip, company for 5 and
                    // members otherwise; getMembers and getCompanyEmployees read it to pick their
                    // page counter.
                    if (chipPosition != 5) membersAdapter.isSearch = true
                    else companyAdapter?.isSearch = true
                    binding.tvOverview.visibility = View.GONE
                    binding.rvSelectType.visibility = View.GONE
                    return true
                }

                // Collapsing disposes the search request and hides its progress, drops the query
                // and reverts only the adapter that the current chip searches, which also drops
                // its loading row.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    searchRequest?.dispose()
                    hideProgress()
                    searchQuery = null

                    if (chipPosition != 5) membersAdapter.revert()
                    else companyAdapter?.revert()

                    binding.tvOverview.visibility = View.VISIBLE
                    binding.rvSelectType.visibility = View.VISIBLE
                    return true
                }
            })

        // Gaining focus sets isLoading, which blocks scroll paging while the search is open. Losing
        // it (the search closing) clears the flag, as no request may follow to clear it.
        searchItem.setOnQueryTextFocusChangeListener { _, hasFocus ->
            isLoading = hasFocus
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Switches the screen between the members list (any pos but 5) and the company list (pos 5).
     * chipPosition is set before any fetch because the requests send it. Paging state is reset
     * first, and the matching adapter is put on rvMembers. The members branch fetches page 1 and
     * the overview counts. The company branch fetches page 0 with the last submitted filter and
     * loads the entity options into the filter list.
     */
    fun onChipChange(pos: Int, selectedChipName: String?) {
        if (pos != 5) {
            binding.llOverview.visibility = View.VISIBLE
            binding.clFilter.visibility = View.GONE
            chipPosition = pos
            chipName = selectedChipName
            currentPage = 1
            isLastPage = false
            membersAdapter.clear()
            membersAdapter.setChipPosition(chipPosition)
            binding.rvMembers.adapter = membersAdapter
            getMembers(null)
            getDirectoryTabItems()
        } else {
            binding.llOverview.visibility = View.GONE
            binding.clFilter.visibility = View.VISIBLE
            membersAdapter.clear()
            // Both adapters are cleared so neither list keeps rows from before the switch.
            companyAdapter?.clear()

            employeeSearchPage = 0
            chipPosition = pos
            isLastPage = false
            binding.rvMembers.adapter = companyAdapter
            getCompanyEmployees(null)
            getEntitiesFilters(1, "entity")
        }
        CommonUtils.Log("Checked", "Directory $chipPosition")
    }

    /**
     * Company paging starts at page 0, while member paging starts at 1. Filter ids are sent under
     * the group named by filterEntityName and only when at least one id is present.
     */
    fun getCompanyEmployees(search: String?) {
        // Search uses the adapter's own page count, so a search does not disturb
        // employeeSearchPage for the unfiltered list.
        val user = if (companyAdapter?.isSearch == true) companyAdapter?.pageCount
        else employeeSearchPage

        val req = AllCompanyEmployeesRequest(1, 1, 1, 1, "active", user, 30, search, "new_to_old", 1)

        if (selectedFilterID.isNotEmpty()) {
            when (filterEntityName) {
                "branch" -> req.branch = selectedFilterID
                "entity" -> req.entity = selectedFilterID
                "department" -> req.department = selectedFilterID
                "location" -> req.location = selectedFilterID
            }
        }

        // Built before the last-page checks; on the early returns below it is never subscribed.
        val responseObservable: Observable<BaseResponse<EmployeeListResponse>>? =
            MyRetrofit.getRetrofit(context)?.getAllCompanyEmployees(req)
        showProgress()

        if (companyAdapter?.isSearch == true) {
            // A null adapter also counts as last page here, since null != false.
            if (companyAdapter?.isLastPage != false) {
                hideProgress()
                companyAdapter?.removeLoading()
                return
            }
            showProgress()
            companyAdapter?.addLoading()
        } else {
            if (isLastPage) {
                isLoading = false
                hideProgress()
                companyAdapter?.removeLoading()
                return
            }
            showProgress()
            companyAdapter?.addLoading()
        }

        // Counters advance after the request was built, so it asks for the old value. With
        // employeeSearchPage 0, page 0 is sent and the counter becomes 1. With numPages 3, the
        // check 3 > 1 keeps paging; after page 2 the counter is 3, 3 > 3 is false, and the list is
        // marked last.
        isLoading = true
        if (companyAdapter?.isSearch == true)
            companyAdapter!!.pageCount += 1
        else
            employeeSearchPage++

        responseObservable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                isLoading = false
                hideProgress()
                val responseData: EmployeeListResponse? = it.data
                if (companyAdapter?.isSearch == true) {
                    if (companyAdapter?.pageCount != 0) companyAdapter?.removeLoading()
                    // Last page is set only when the check returns false exactly; any other
                    // result, null included, keeps paging open.
                    companyAdapter?.isLastPage =
                        CommonUtils.isGreaterThan(responseData?.numPages, companyAdapter?.pageCount) == false
                } else {
                    if (currentPage != 0) {
                        companyAdapter?.removeLoading()
                    }
                    isLastPage = CommonUtils.isGreaterThan(responseData?.numPages, employeeSearchPage) == false
                }
                CommonUtils.Log(TAG, it.toString())

                // Search results are added with the search flag; the plain list uses the adapter's
                // default addData.
                responseData?.employees?.let { employees ->
                    if (companyAdapter?.isSearch == true)
                        companyAdapter?.addData(employees, true)
                    else
                        companyAdapter?.addData(employees)
                }
                checkPlaceHolder()
            }, {
                // As for the members list: the failed page is asked for again on the next scroll.
                isLoading = false
                // Removing the loading row here keeps a failed page from leaving a spinner that
                // the next scroll would add again.
                companyAdapter?.removeLoading()
                if (companyAdapter?.isSearch == true)
                    companyAdapter!!.pageCount -= 1
                else
                    employeeSearchPage--
                handleError(it)
            })
            .addTo(compositeDisposable)
            .also { if (companyAdapter?.isSearch == true) searchRequest = it }
    }

    /**
     * Builds both adapters once and installs the scroll paging listener; onChipChange later swaps
     * which adapter rvMembers shows.
     */
    fun setAdapter() {
        membersAdapter = DirectoryMembersAdapter(binding.root.context, membersList,
            object : OnItemClick {
                override fun onClick(v: View?, pos: Int, extra: Any?) {
                    // Opens the member's detail when chipName is set without PEERS and the click
                    // carries an item; is_manager is true for chip 1. A null chipName makes the
                    // check null, not false, so it falls through. A click with no item opens the
                    // options sheet for that position.
                    if (chipName?.contains(PEERS) == false && extra != null) {
                        val intent =
                            Intent(context, MyTeamMemberDetailActivity::class.java)
                        intent.putExtra("user_emp_id",
                            (extra as EmployeeDataItem).employeeid as Serializable)
                        intent.putExtra("is_manager", chipPosition == 1)
                        intent.putExtra("type", chipPosition)
                        startActivity(intent)
                        return
                    }

                    if (extra == null) showOptionsPopup(pos)
                }
            }, chipPosition)
        companyAdapter = CompanyMembersAdapter(binding.root.context, ArrayList(),
            object : OnItemClick {
                override fun onClick(v: View?, pos: Int, extra: Any?) {
                }
            })
        binding.rvMembers.adapter = membersAdapter
        binding.nsvDataView.viewTreeObserver.addOnScrollChangedListener {
            // Distance from the view's bottom edge to the end of its content. With content bottom
            // 2000, height 800 and scrollY 1200, diff is 0, which means the user reached the end
            // and the next page is fetched.
            val diff =
                binding.nsvDataView.getChildAt(binding.nsvDataView.childCount - 1).bottom - (binding.nsvDataView.height
                        + binding.nsvDataView.scrollY)
            if (membersAdapter.isSearch) {
                CommonUtils.Log(TAG,
                    "Loadig: $isLoading , isLastPage: ${membersAdapter.isLastPage}")
                if (diff == 0 && !isLoading && !membersAdapter.isLastPage) {
                    // Set before the call so scroll events that follow, before getMembers sets it
                    // itself, cannot start a duplicate fetch.
                    isLoading = true
                    getMembers(searchQuery)
                }
            } else {
                if (companyAdapter?.isSearch == true) {
                    if (diff == 0 && !isLoading && companyAdapter?.isLastPage == false) {
                        isLoading = true
                        getCompanyEmployees(searchQuery)
                    }
                } else {
                    // Outside search, the fragment's isLastPage and isLoading decide; which list
                    // loads follows chipPosition.
                    if (diff == 0 && !isLoading && !isLastPage) {
                        if (chipPosition != 5) getMembers(null)
                        else getCompanyEmployees(null)
                    }
                }
            }
        }
    }

    /**
     * Builds the action list for the member at position: ids 0 to 2 are feedback actions shown
     * when their flag is 1. Chips 1, 2 and 4 also get id 3 (start a PIP) when the member has no
     * pipID, or id 4 (open that PIP) when it has one. Each choice opens its screen through
     * activityLauncher, passing the member's employeeid, plus pip_id for id 4. The sheet is
     * dismissed after any tap.
     */
    fun showOptionsPopup(position: Int) {
        optionsBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        ticketEditBinding = CommonBottomsheetWithoutBackBinding.inflate(layoutInflater)
        val requestOnBehalf: MutableList<RequestTypeTriggerResponse?> = ArrayList()

        if (feedbackSettings?.eNABLEONETOONE == 1) requestOnBehalf.add(
            RequestTypeTriggerResponse(0, getString(R.string.schedule_one_to_one)))
        if (feedbackSettings?.eNABLEAPPRECIATION == 1) requestOnBehalf.add(
            RequestTypeTriggerResponse(1, getString(R.string.appreciate_employee)))
        if (feedbackSettings?.eNABLEFEEDBACK == 1) requestOnBehalf.add(
            RequestTypeTriggerResponse(2, getString(R.string.employee_feedback)))
        // With no feedback flag set and another chip, the list is empty and the sheet shows with
        // no actions.
        if ((chipPosition in listOf(1, 2, 4))) {
            if (membersList[position].pipID == null) {
                requestOnBehalf.add(
                    RequestTypeTriggerResponse(3, getString(R.string.initiate_pip)))
            } else {
                requestOnBehalf.add(
                    RequestTypeTriggerResponse(4, getString(R.string.take_action_on_pip)))
            }
        }
        ticketEditBinding.rvContainer.adapter =
            CommonActionTypeAdapter(binding.root.context, requestOnBehalf,
                object : OnItemClick {
                    override fun onClick(v: View?, pos: Int, extra: Any?) {
                        when (extra) {
                            0 -> {
                                val scheduleOneToOneIntent = Intent(ticketEditBinding.root.context,
                                    ScheduleOneToOneActivity::class.java)
                                scheduleOneToOneIntent.putExtra("user_emp_id",
                                    (membersList[position].employeeid as Serializable))
                                activityLauncher.launch(scheduleOneToOneIntent)
                            }
                            1 -> {
                                val scheduleOneToOneIntent = Intent(ticketEditBinding.root.context,
                                    AppreciateEmployeeActivity::class.java)
                                scheduleOneToOneIntent.putExtra("user_emp_id",
                                    (membersList[position].employeeid as Serializable))
                                activityLauncher.launch(scheduleOneToOneIntent)
                            }
                            2 -> {
                                val scheduleOneToOneIntent = Intent(ticketEditBinding.root.context,
                                    EmployeeFeedbackActivity::class.java)
                                scheduleOneToOneIntent.putExtra("user_emp_id",
                                    (membersList[position].employeeid as Serializable))
                                activityLauncher.launch(scheduleOneToOneIntent)
                            }
                            3 -> {
                                val initiatePipIntent =
                                    Intent(ticketEditBinding.root.context,
                                        InitiatePiPActivity::class.java)
                                initiatePipIntent.putExtra("user_emp_id",
                                    (membersList[position].employeeid as Serializable))
                                activityLauncher.launch(initiatePipIntent)
                            }
                            4 -> {
                                val initiatePipIntent =
                                    Intent(ticketEditBinding.root.context,
                                        PipDetailsActivity::class.java)
                                initiatePipIntent.putExtra("user_emp_id",
                                    (membersList[position].employeeid as Serializable))
                                initiatePipIntent.putExtra(
                                    "pip_id", (membersList[position].pipID as Serializable))
                                activityLauncher.launch(initiatePipIntent)
                            }
                        }
                        optionsBottomSheet?.dismiss()
                    }
                }, null)
        // Existing decorations are removed first so dividers do not pile up.
        CommonUtils.removeItemDecorations(ticketEditBinding.rvContainer)
        val customDivider =
            ContextCompat.getDrawable(ticketEditBinding.root.context, R.drawable.recycler_divider)
        ticketEditBinding.rvContainer.addItemDecoration(DividerItemDecorator(customDivider))
        optionsBottomSheet?.setContentView(ticketEditBinding.root)
        optionsBottomSheet?.show()
    }

    /**
     * Makes a new overview adapter over directoryData on every call. Old decorations are removed
     * before the spacing is added, so repeated calls do not stack padding.
     */
    fun setOverviewAdapter() {
        overViewAdapter = DirectoryOverviewAdapter(binding.root.context, directoryData,
            object : OnItemClick {
                override fun onClick(v: View?, pos: Int, extra: Any?) {
                    showDetailPopup(pos, extra)
                }
            })
        binding.rvSelectType.adapter = overViewAdapter
        CommonUtils.removeItemDecorations(binding.rvSelectType)
        binding.rvSelectType.addItemDecoration(SpacesItemDecoration(0, 8, 0, 8,
            SpacesItemDecoration.Companion.OrientationType.TOP))
    }

    fun showDetailPopup(position: Int, extra: Any?) {
        // Ignores taps while a detail sheet is open; the keyboard is hidden so it does not cover
        // the sheet.
        if (detailBottomSheet?.isShowing == true) return
        CommonUtils.hideKeyBoard(context)

        detailBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val b: BottomsheetWithPlaceholderWithoutBackBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.bottomsheet_with_placeholder_without_back, null, false)
        detailBottomSheet?.setContentView(b.root)
        val bottomSheet: View? =
            detailBottomSheet?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            CommonUtils.setupFullHeight(bottomSheet)
            // Sheet is full height but opens peeking at _300sdp.
            val space = resources.getDimension(R.dimen._300sdp).toInt()
            BottomSheetBehavior.from(bottomSheet).peekHeight = space
        }
        b.tvHeading.visibility = View.VISIBLE
        b.tvHeading.text = "${extra}"

        // A count that is not above 0 shows a placeholder whose wording follows the row position,
        // 0 to 4. A later position shows the placeholder with the layout's own text.
        if (CommonUtils.isGreaterThan(directoryData[position].count, 0) != true) {
            b.llPlaceholder.visibility = View.VISIBLE
            when (position) {
                0 -> {
                    b.llPlaceholder.text =
                        context?.getString(R.string.no_one_from_your_team, "is on leave")
                }
                1 -> {
                    b.llPlaceholder.text =
                        context?.getString(R.string.no_one_from_your_team, "is on WFH")
                }
                2 -> {
                    b.llPlaceholder.text =
                        context?.getString(R.string.no_one_from_your_team, "is On Duty")
                }
                3 -> {
                    b.llPlaceholder.text =
                        context?.getString(R.string.no_one_from_your_team, "is Absent")
                }
                4 -> {
                    b.llPlaceholder.text =
                        context?.getString(R.string.no_one_from_your_team, "has arrived Late")
                }
            }
        } else {
            b.llPlaceholder.visibility = View.GONE
        }
        // The employees are still bound even when the placeholder shows, with the row position
        // handed to the adapter.
        b.rvContainer.adapter =
            EmployeesAdapter(b.root.context, directoryData[position].employee, position)
        val padding = resources.getDimension(R.dimen._15sdp).toInt()
        b.rvContainer.setPadding(padding, 0, padding, padding)
        val customDivider =
            AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)
        b.rvContainer.addItemDecoration(DividerItemDecorator(customDivider))

        detailBottomSheet?.let {
            if (!it.isShowing) it.show()
        }
    }

    /**
     * Shows a shimmer while the overview counts for the current chip load. The counts are shown
     * only when the members adapter holds at least one row when the response arrives; otherwise
     * the placeholder shows and directoryData keeps its earlier rows. A failure shows the
     * placeholder and hands the error to handleError.
     */
    fun getDirectoryTabItems() {
        binding.overviewShimmerViewContainer.visibility = View.VISIBLE
        binding.rvSelectType.visibility = View.GONE
        binding.llOverViewPlaceholder.visibility = View.GONE

        MyRetrofit.getRetrofit(context)?.getDirectoryTabs(dirTabFilter = chipPosition)
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
                binding.overviewShimmerViewContainer.visibility = View.GONE
                binding.llOverViewPlaceholder.visibility = View.GONE
                binding.rvSelectType.visibility = View.VISIBLE
                CommonUtils.Log("TABITEMS", it.toString())
                if (CommonUtils.isLessThanOrEqual(membersAdapter.itemCount, 0) == true)
                    binding.llOverViewPlaceholder.visibility = View.VISIBLE
                else {
                    directoryData.clear()
                    directoryData.addAll(it.data!!)
                    setOverviewAdapter()
                }
            }, {
                binding.llOverViewPlaceholder.visibility = View.VISIBLE
                binding.overviewShimmerViewContainer.visibility = View.GONE
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Counts rows in the adapter the current chip shows: company for 5, members otherwise. The
     * no-member placeholder shows when that count is not above 0.
     */
    private fun checkPlaceHolder() {
        if ((chipPosition == 5 && CommonUtils.isGreaterThan(companyAdapter?.itemCount, 0) == true)
            || (chipPosition != 5 && membersAdapter.itemCount > 0)) binding.llPlaceholder.visibility = View.GONE
        else {
            binding.llPlaceholder.text = mContext?.getString(R.string.no_member_found)
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Same flow as getCompanyEmployees for the members list. The page comes from the adapter in
     * search mode, else currentPage. A last-page state returns before any request, and the counter
     * advances before subscribing. hasMoreData equal to false marks the last page; null keeps
     * paging open. On failure the counter steps back, so the next scroll asks for the same page
     * again.
     */
    fun getMembers(search: String?) {
        val responseFlowable: Observable<BaseResponse<DirectoryMembersBaseResponse>>? =
            MyRetrofit.getRetrofit(context)?.getDirectoryMembers(
                if (membersAdapter.isSearch)
                    membersAdapter.pageCount
                else
                    currentPage, chipPosition, search, view = "mobile")

        when {
            membersAdapter.isSearch -> {
                if (membersAdapter.isLastPage) {
                    hideProgress()
                    membersAdapter.removeLoading()
                    return
                }

                showProgress()
                membersAdapter.addLoading()
            }
            isLastPage -> {
                isLoading = false
                hideProgress()
                membersAdapter.removeLoading()
                return
            }
            else -> {
                showProgress()
                membersAdapter.addLoading()
            }
        }

        isLoading = true
        if (membersAdapter.isSearch)
            membersAdapter.pageCount = membersAdapter.pageCount + 1
        else
            currentPage++
        responseFlowable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading = false
                hideProgress()
                if (membersAdapter.isSearch) {
                    // When the advanced counter equals PaginationListener.PAGE_START, the loading
                    // row is left in place.
                    if (membersAdapter.pageCount != PaginationListener.PAGE_START) membersAdapter.removeLoading()
                    membersAdapter.isLastPage = it.data?.hasMoreData == false
                } else {
                    if (currentPage != PaginationListener.PAGE_START) membersAdapter.removeLoading()
                    isLastPage = it.data?.hasMoreData == false
                }
                CommonUtils.Log("TABITEMS", it.toString())
                it.data?.employeeData?.let { employeeData ->
                    if (membersAdapter.isSearch) {
                        membersAdapter.addData(employeeData, true)
                        checkPlaceHolder()
                    } else {
                        membersAdapter.addData(employeeData)
                        checkPlaceHolder()
                    }
                }
            }, {
                isLoading = false
                if (membersAdapter.isSearch) {
                    if (membersAdapter.pageCount != PaginationListener.PAGE_START) membersAdapter.removeLoading()
                    membersAdapter.pageCount = membersAdapter.pageCount - 1
                } else {
                    if (currentPage != PaginationListener.PAGE_START) membersAdapter.removeLoading()
                    currentPage--
                }
                handleError(it)
            })
            .addTo(compositeDisposable)
            .also { if (membersAdapter.isSearch) searchRequest = it }
    }

    /**
     * Argument keys read in onCreate and chip names matched against chipName.
     */
    companion object {
        /**
         * The fragment argument representing the section number for the fragment.
         */
        val ARG_SECTION_NUMBER = "page"
        val CHECKED_CHIP_POSITION = "checkedChipPosition"
        val PEERS = "Peers"
        val COMPANY = "Company"
        val DEPARTMENT = "Department"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(value: Int, checkedChipPosition: Int): DirectoryFragment {
            return DirectoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, value)
                    putInt(CHECKED_CHIP_POSITION, checkedChipPosition)
                }
            }
        }
    }
}
