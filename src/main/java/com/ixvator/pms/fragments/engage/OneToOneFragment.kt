/*
 * Lists one-to-one meetings and lets the user search them, filter them by date and status, open
 * one, or cancel it. The fragment keeps the query criteria in fields: the page index from its
 * arguments, a date id, a status id and the search text. Every reload passes the current values of
 * all four to getData, which hands them to OneToOneViewModel. The view model's LiveData observers
 * then refill the adapter, remove a cancelled row, toggle progress, and show the placeholder when
 * the list is empty. Search input is debounced on the main looper, and filters are picked from
 * bottom sheets.
 */
package com.ixvator.pms.fragments.engage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.adapter.RequestTypeAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.common.ViewUtils.setOnClickListener
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.activities.engage.MeetingDetailsActivity
import com.ixvator.pms.adapters.engage.OneToOneAdapter
import com.ixvator.pms.databinding.FragmentOneToOneBinding
import com.ixvator.pms.pojo.engage.OneToOneItems
import com.ixvator.pms.pojo.engage.UpdateMeetingRequest
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.OneToOneViewModel

/**
 * Filter and search state lives in fields, so every reload path sends the same combination of
 * criteria. The view is also kept across view recreation.
 */
class OneToOneFragment : BaseFragment() {
    private var index: Int? = null
    private lateinit var binding: FragmentOneToOneBinding
    private val meetings: MutableList<OneToOneItems> = ArrayList()
    private var filterBottomSheet: BottomSheetDialog? = null
    /**
     * Starts at 0, which is the id of the "this month" entry in dateFilterList, not null ("all").
     * The first fetch is therefore date-filtered, and 0 is the id RequestTypeAdapter receives as
     * the current date choice.
     */
    private var currentDate: Int? = 0
    /**
     * Null stands for the "all" entry of statusesList, so no status is sent.
     */
    private var currentStatus: Int? = null
    /**
     * Holds the last query that actually ran a search. It is reset to null when the typed text
     * drops below three characters.
     */
    private var searchText: String? = null
    /**
     * The handler and runnable are replaced together on each debounced keystroke. The runnable is
     * kept so the pending search can be cancelled.
     */
    private var searchHandler: Handler? = null
    private var searchRunnable: Runnable? = null
    private var adapter: OneToOneAdapter? = null
    /**
     * The lazy list resolves its strings on first use, when the fragment has a context. Each
     * entry's id is the value sent as the status, and the first entry has a null id.
     */
    private val statusesList: MutableList<RequestTypeTriggerResponse> by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(null, getString(R.string.all)),
            RequestTypeTriggerResponse(0, getString(R.string.upcoming)),
            RequestTypeTriggerResponse(1, getString(R.string.completed)),
            RequestTypeTriggerResponse(2, getString(R.string.overdue))
        )
    }
    /**
     * Entries pair the id sent as the date filter (null, then 0 to 5) with the label shown on
     * spRequestDate.
     */
    private val dateFilterList: MutableList<RequestTypeTriggerResponse> by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(null, getString(R.string.all)),
            RequestTypeTriggerResponse(0, getString(R.string.this_month)),
            RequestTypeTriggerResponse(1, getString(R.string.last_month)),
            RequestTypeTriggerResponse(2, getString(R.string.this_quarter)),
            RequestTypeTriggerResponse(3, getString(R.string.last_quarter)),
            RequestTypeTriggerResponse(4, getString(R.string.this_year)),
            RequestTypeTriggerResponse(5, getString(R.string.last_year))
        )
    }
    /**
     * The view model is created on first use and scoped to this fragment's viewModelStore, so the
     * same instance and its LiveData outlive view recreation.
     */
    private val viewModel: OneToOneViewModel  by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                PMSRetrofit.getEngageInstance(context) as ApiInterface,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[OneToOneViewModel::class.java]
    }
    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created. A RESULT_OK return reloads with the current criteria.
     */
    private var createDataLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
               refreshPage()
            }
        }


    /**
     * newInstance stores the page position under ARG_SECTION_NUMBER, and onCreate reads it back
     * into index.
     */
    companion object {
        /**
         * The fragment argument representing the section number for the
         * fragment.
         */
        val ARG_SECTION_NUMBER = "page"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(pos: Int): OneToOneFragment {
            val fragment = OneToOneFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, pos)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, index stays null, and getData passes that null on as is.
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
     if (::binding.isInitialized){
         // Returns the view inflated earlier, so the list, the adapter and the filter labels held
         // by this binding survive when the view is requested again.
         return binding.root
     }
        binding= FragmentOneToOneBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun init() {
        // The menu is tied to viewLifecycleOwner at RESUMED, so the search item appears only while
        // the fragment is resumed and is removed with its view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_search, menu)

                // Find the "nav_search" menu item
                val searchItem = menu.findItem(R.id.nav_search)

                // Get the SearchView from the menu item
                val searchView = searchItem.actionView as SearchView
                // The casts rely on the internal ids and ImageView types of the appcompat
                // SearchView layout.
                val searchButton = searchView.findViewById<View>(R.id.search_button) as ImageView
                val searchClose = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
                (searchView.findViewById<View>(R.id.search_mag_icon) as ImageView).visibility = View.GONE
                searchButton.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search_rounded)
                )
                searchClose.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.close_button)
                )
                searchView.queryHint = "Search here..."
// Setting the search view listener
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Submitting bypasses both the debounce and the three-character minimum and
                    // searches at once.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        query?.let {
                            performSearch(query)
                        }
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText?.let {
                            // For example, typing "ab" clears the list locally without a request,
                            // while "abc" schedules a search for one second later.
                            if (newText.length >= 3) {
                                // Start debouncing
                                debounceSearch(newText)
                            } else {
                                // Clear the search results if the text is less than 3 characters
                                searchRunnable?.let { searchHandler?.removeCallbacks(it) }
                                searchText = null
                                // The list is emptied locally and no request is made.
                                adapter?.clear()
                            }
                        }

                        return true
                    }
                })
                searchClose.setOnClickListener {
                    // Clear the search text
                    searchView.onActionViewCollapsed()
                    // Clearing the query reaches onQueryTextChange with empty text, which sets
                    // searchText to null, so the reload below fetches without a search term.
                    searchView.setQuery("", false)
                    // Fetch all data without search text
                    getData(index, currentDate, currentStatus, searchText)
                }

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Selecting the search item is consumed here; any other item is left to other
                    // providers.
                    R.id.nav_search -> true
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // The adapter is attached before the first request, so the list observer has an adapter to
        // fill.
        setAdapter()
        getData(index, currentDate, currentStatus, searchText)

    }
    /**
     * Each call cancels the pending search and posts a new one 1000 ms later, so only text left
     * unchanged for a second is searched. For example, "abc" at 0 s and "abcd" at 0.4 s give one
     * search for "abcd" at 1.4 s. On the first call the handler is null, so the safe call skips
     * the whole expression, including the !! on the runnable.
     */
    private fun debounceSearch(query: String) {
        // Remove any existing callbacks
        searchHandler?.removeCallbacks(searchRunnable!!)

        // Create a new runnable to perform the search after a delay
        searchRunnable = Runnable {
            performSearch(query)
        }

        // Create a new handler on the main looper
        searchHandler = Handler(Looper.getMainLooper())

        // Post the runnable with a delay of 1 second
        searchHandler?.postDelayed(searchRunnable!!, 1000)
    }

    /**
     * Storing the query makes later filter changes and refreshPage keep the same search.
     */
    private fun performSearch(query: String) {
        println("Searching for: $query")
        searchText = query
        getData(index, currentDate, currentStatus, query)
    }
    private fun setAdapter() {
        // The adapter shares the meetings list, and clicks are told apart by the clicked view's
        // id.
        adapter = OneToOneAdapter(binding.root.context, meetings, object : OnItemClick {
            override fun onClick(v: View?, pos: Int, data: Any?) {
                val meeting = data as OneToOneItems
                // The cancel button sends an update. Any other click opens MeetingDetailsActivity
                // with the meeting passed as the Parcelable extra "meeting".
                if(v?.id==R.id.btn_cancel)
                {
                    updateMeeting(meeting,pos)
                }else
                {
                    val intent = Intent(
                        binding.root.context, MeetingDetailsActivity::class.java
                    )
                    intent.putExtra("meeting", meeting as Parcelable)
                    startActivity(intent)
                }

            }

        })
        binding.rvTrips.adapter = adapter
    }

    private fun updateMeeting(meeting: OneToOneItems?, pos: Int) {
// Sends the meeting's ID with status value 2. pos is handed to the view model so the matching row
// can be removed when the result arrives.
val request = UpdateMeetingRequest(meeting?.ID, 2)
        viewModel.updateMeeting(request,pos)
    }

    override fun setListener() {
        binding.spRequestStatus.setOnClickListener(this, 1000)
        binding.spRequestDate.setOnClickListener(this, 1000)
        // Each list result replaces the adapter contents rather than appending to them.
        viewModel.oneToOneListData.observe(this) {
            adapter?.clear()
            adapter?.addData(it)
            checkPlaceHolder()
        }
        viewModel.updateMeeting.observe(this) {
            // The row position is read from the view model's pos field, not from the emitted
            // value, so it is the pos given to the last updateMeeting call.
            val pos = viewModel.pos
            if (pos != null) {
                adapter?.removeItemAtPos(pos)
            }
            checkPlaceHolder()
        }
        viewModel.isLoading.observe(this) {
            // Progress is only toggled while the fragment is visible, so a hidden page does not
            // show or hide the shared progress display.
            if (isVisible) {
                if (it) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }
        viewModel.error.observe(this) {
            it?.let {
                handleError(it)
            }
        }
    }
    private fun checkPlaceHolder() {
        // A null adapter counts as empty, so the placeholder is shown.
        val hasItems = adapter?.let { CommonUtils.isGreaterThan(it.itemCount, 0) == true } ?: false
        if (hasItems) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The status picker opens filter type 1 and the date picker opens type 0.
        when (v.id) {
            binding.spRequestStatus.id -> {
                showFilter(1)
            }

            binding.spRequestDate.id -> {
                showFilter(0)
            }

        }
    }

    private fun showFilter(type: Int) {
        // Returns early while a sheet is showing, so repeated taps do not stack dialogs. Otherwise
        // a new dialog is built each time.
        if (filterBottomSheet != null && filterBottomSheet!!.isShowing) return
        CommonUtils.hideKeyBoard(context)
        filterBottomSheet = BottomSheetDialog(
            binding.root.context, R.style.DialogSlideAnim
        )
        val sheetBinding: CommonBottomsheetWithoutBackBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.common_bottomsheet_without_back, null,
                false
            )
        filterBottomSheet!!.setContentView(sheetBinding.root)

        val bottomSheet =
            filterBottomSheet?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            CommonUtils.setupFullHeight(bottomSheet)
            val bottomSheetHeight: Int =
                resources.getDimension(R.dimen._300sdp).toInt()
            val behavior: BottomSheetBehavior<View> =
                BottomSheetBehavior.from(bottomSheet)
            // Peek height and max height are both set to the same 300sdp dimension, so the sheet
            // opens at that fixed height.
            behavior.setPeekHeight(bottomSheetHeight)
            BottomSheetBehavior.from(bottomSheet)
                .setMaxHeight(bottomSheetHeight)
        }

        val adapter: RecyclerView.Adapter<*>
        // Type 0 builds the date list; any other value builds the status list. The current id is
        // passed so the adapter receives the active choice.
        if (type == 0) {
            adapter = RequestTypeAdapter(
                binding.root.context,
                dateFilterList,
                object : OnItemClick {
                    override fun onClick(v: View?, pos: Int, data: Any?) {
                        binding.spRequestDate.text =
                            dateFilterList[pos].tRIGGERNAME
                        // For example, picking "last month" sets currentDate to 1 and reloads with
                        // the status and search text unchanged. Picking "all" stores null.
                        currentDate = dateFilterList[pos].iD
                        filterBottomSheet?.dismiss()
                        getData(index, currentDate, currentStatus, searchText)
                    }
                },
                currentDate
            )
        } else {
            adapter = RequestTypeAdapter(
                binding.root.context,
                statusesList,
                object : OnItemClick {
                    override fun onClick(v: View?, pos: Int, data: Any?) {
                        binding.spRequestStatus.text = statusesList[pos].tRIGGERNAME
                        // The status id replaces the old one. The sheet closes and the list
                        // reloads with the other criteria kept.
                        currentStatus = statusesList[pos].iD

                        filterBottomSheet?.dismiss()
                        getData(index, currentDate, currentStatus, searchText)
                    }


                },
                currentStatus
            )

        }
        sheetBinding.rvContainer.adapter = adapter
        val dp15: Int = resources.getDimension(R.dimen._15sdp).toInt()
        sheetBinding.rvContainer
            .setPadding(dp15, 0, dp15, dp15)
        sheetBinding.rvContainer
            .addItemDecoration(
                DividerItemDecorator(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.recycler_divider
                    )
                )
            )
        if (!filterBottomSheet!!.isShowing) filterBottomSheet!!.show()
    }

    /**
     * The parameters shadow the fields of the same names. Every caller passes all four, so the
     * defaults never apply and nulls reach the view model as they are.
     */
    private fun getData(index: Int? = 0, currentDate: Int? = 0, currentStatus: Int? = null, searchText: String? = null) {
        viewModel.getOneToOne(
            index,
            currentDate,
            currentStatus,
            searchText
        )
    }
    /**
     * Reloads with the stored criteria. The activity-result callback uses it after a RESULT_OK
     * return.
     */
    fun refreshPage() {
        getData(index, currentDate, currentStatus, searchText)
    }

}
