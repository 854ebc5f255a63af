/*
 * Shows a list of scheduled trips that can be narrowed by a date range and a trip status, each
 * picked from a bottom sheet. init builds the list adapter and makes the first request through
 * PlannedTripViewModel. setListener observes the view model's loading, error and data streams to
 * fill the adapter and switch between the shimmer and the placeholder. Row actions open a detail
 * screen, pass the trip id to the hosting TripSummaryActivity, or confirm and then delete the trip
 * through the API. The chosen filters sit in companion fields, so all instances share them and
 * they outlive any one fragment, and each new choice reloads the current section.
 */
package com.ixvator.hrms.fragments.trip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.adapter.RequestTypeAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.pojo.trip.DeleteScheduledTripRequest
import com.ixvator.base.pojo.trip.ScheduledTripsRowsItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.trip.TripScheduleDetailActivity
import com.ixvator.hrms.activities.trip.TripSummaryActivity
import com.ixvator.hrms.adapters.trip.ScheduledTripListAdapter
import com.ixvator.hrms.databinding.FragmentTripScheduleNewBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.viewmodels.trip.PlannedTripViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TripScheduleNewFragment : BaseFragment() {

    private lateinit var binding: FragmentTripScheduleNewBinding
    private lateinit var adapter: ScheduledTripListAdapter
    private var filterBottomSheet: BottomSheetDialog? = null
    /**
     * Section 0 filters the request by the logged-in user's employee id, and any other value sends
     * null for it. The value is also pushed into the adapter through setIndex.
     */
    private var currentSection = 0
    /**
     * Handed to the adapter when it is built and read by row position on detail clicks, so it must
     * keep the same order as the rows on screen.
     */
    private val scheduledTrips: MutableList<ScheduledTripsRowsItem?> = ArrayList()
    /**
     * Set when a trip is handed to the activity and cleared when data or an error comes back, so
     * onResume reloads only once after that action.
     */
    private var isRefresh = false

    /**
     * A null id stands for "all statuses": picking that entry sets statusType to null, and the
     * request then carries no status filter.
     */
    private val statusesList by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(null, getString(R.string.all_status)),
            RequestTypeTriggerResponse(0, getString(R.string.pending)),
            RequestTypeTriggerResponse(2, getString(R.string.abrupt)),
            RequestTypeTriggerResponse(1, getString(R.string.completed))
        )
    }

    /**
     * Ids 0 to 3 are the same values checkPlaceholder switches on to name the empty-list range.
     */
    private val dateFilterList by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(0, getString(R.string.next_7_days)),
            RequestTypeTriggerResponse(1, getString(R.string.last_7_days)),
            RequestTypeTriggerResponse(2, getString(R.string.next_month)),
            RequestTypeTriggerResponse(3, getString(R.string.last_month))
        )
    }

    /**
     * Built on first use, in setListener or getData, from the fragment's activity, so the fragment
     * must be attached by then.
     */
    private val scheduledTripViewModel by lazy {
        PlannedTripViewModel(
            MyRetrofit.getRetrofit(activity),
            activity?.application
        )
    }

    companion object {
        /**
         * Companion fields are shared by every instance of this fragment. They keep the last
         * chosen filters even after a new instance is created.
         */
        var dateFilterType: Int = 0
        var statusType: Int? = null

        @JvmStatic
        fun newInstance(): TripScheduleNewFragment {
            return TripScheduleNewFragment()
        }
    }


    /**
     * setAdapter must run before getData, because getData calls setIndex and clear on the adapter.
     * The first load always uses section 0.
     */
    override fun init() {
        setAdapter()
        getData(0, dateFilterType, statusType)
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            adapter.clear()
            getData(currentSection, dateFilterType, statusType)
        }
    }

    private fun setAdapter() {
        adapter = ScheduledTripListAdapter(
            requireContext(),
            scheduledTrips,
            RowSelectionListener { pos, type, isChecked, id ->
                when (type) {
                    // Row action codes: 3 opens the detail screen with the whole row, 1 hands the
                    // schedule id to the host activity, and 2 asks for confirmation and then
                    // deletes the trip.
                    3 -> {
                        val intent =
                            Intent(context, TripScheduleDetailActivity::class.java).also {
                                it.putExtra(
                                    "param4",
                                    getString(R.string.trip)
                                )
                                it.putExtra("trip_data", scheduledTrips[pos])
                            }
                        startActivity(intent)
                    }

                    // Casts the host to TripSummaryActivity, so this action works only when the
                    // fragment sits in that activity. isRefresh makes the next onResume reload the
                    // list.
                    1 -> {
                        (activity as TripSummaryActivity).scheduldeTrip(id)
                        isRefresh = true
                    }

                    2 -> {
                        // The trip is deleted only when the user picks "yes". That passes the
                        // row's id and its position at click time to deleteTrip.
                        CommonUtils.showAlertWithAction(
                            context,
                            getString(R.string.trip),
                            getString(R.string.are_you_sure_you_want_to_remove_this_trip),
                            { dialog, _ ->
                                dialog.dismiss()
                                deleteTrip(id, pos)
                            },
                            { dialog, _ ->
                                dialog.dismiss()
                            },
                            getString(R.string.yes),
                            getString(R.string.no)
                        )
                    }
                }
            },
            currentSection
        )
        binding.rvScheduledTrips.adapter = adapter
        // The spacing decoration is added each time setAdapter runs, and only init calls it.
        binding.rvScheduledTrips.addItemDecoration(
            SpacesItemDecoration(0, 15, 0, 15, SpacesItemDecoration.Companion.OrientationType.TOP)
        )
    }

    private fun deleteTrip(scheduleId: Int, pos: Int) {
        val request = DeleteScheduledTripRequest(scheduleId)
        // Calls the delete endpoint directly instead of going through the view model, and runs the
        // result on the main thread.
        val observable = MyRetrofit.getRetrofit(context)?.deleteTrip(request)
        showProgress()
        observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // On success only the one row is removed locally, with no reload. checkPlaceholder
                // then shows the empty message if that was the last row.
                adapter.removeData(pos)
                checkPlaceholder()
            }, {
                // On failure the list stays as it is; the placeholder is checked again and the
                // error is handed to handleError.
                checkPlaceholder()
                handleError(it)
            }).addTo(compositeDisposable)
    }

    override fun setListener() {
        // Both filter chips send clicks to this fragment's onClick, which maps each one to a
        // showFilter type.
        ViewUtils.setOnClickListener(binding.spRequestStatus, this, 1000L)
        ViewUtils.setOnClickListener(binding.spRequestType, this, 1000L)

        // While loading, the shimmer shows and the placeholder hides. When loading ends the
        // placeholder shows, and checkPlaceholder later hides it again if the adapter has rows.
        scheduledTripViewModel.isLoading().observe(this) {
            binding!!.listShimmerViewContainer.visibility =
                if (it) View.VISIBLE else View.GONE
            binding!!.llPlaceholder.visibility =
                if (it) View.GONE else View.VISIBLE
        }

        scheduledTripViewModel.getError().observe(this) {
            isRefresh = false;
            if (it != null) {
                handleError(it)
                binding!!.listShimmerViewContainer.visibility = View.GONE
            }
        }
        // getData clears the adapter before each request, so the inserted range starts at position
        // 0 and covers the new items.
        scheduledTripViewModel.data.observe(this) {
            isRefresh = false;
            adapter!!.addItems(it)
            adapter!!.notifyItemRangeInserted(0, it.size)
            checkPlaceholder()
        }
    }

    /**
     * Clears the list and starts a new request; the results arrive later through the data observer
     * set up in setListener.
     */
    fun getData(section: Int, selectedFilter: Int = dateFilterType, statusType: Int?) {
        currentSection = section
        adapter.setIndex(currentSection)
        adapter.clear()
        // Section 0 sends the employee id read from shared preferences as a string, and other
        // sections send null.
        if (section == 0) {
            scheduledTripViewModel.getScheduledList(
                binding.root.context,
                selectedFilter,
                MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
                    .toString(),
                statusType
            )
        } else {
            scheduledTripViewModel.getScheduledList(
                binding.root.context,
                selectedFilter,
                null,
                statusType
            )
        }


    }


    private fun showFilter(type: Int) {
        // Stops a second sheet from stacking on top of one that is already open.
        if (filterBottomSheet != null && filterBottomSheet!!.isShowing) return
        CommonUtils.hideKeyBoard(context)
        filterBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val sheetBinding = DataBindingUtil.inflate<CommonBottomsheetWithoutBackBinding>(
            LayoutInflater.from(context),
            R.layout.common_bottomsheet_without_back,
            null,
            false
        )
        filterBottomSheet!!.setContentView(sheetBinding.root)
        // design_bottom_sheet is the Material container inside the dialog. Setting both peek and
        // max height to _300sdp makes the sheet open at that fixed height.
        val bottomSheet = filterBottomSheet?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            CommonUtils.setupFullHeight(it)
            val dimens =
                resources.getDimension(R.dimen._300sdp)
            val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.peekHeight = dimens.toInt()
            BottomSheetBehavior.from(bottomSheet).maxHeight =
                dimens.toInt()
        }
        val recyclerView = sheetBinding.rvContainer
        // Type 0 lists the date ranges, and any other type lists the statuses. The current filter
        // value is passed so the adapter can mark the selected entry.
        val adapter = if (type == 0) {
            RequestTypeAdapter(
                binding.root.context, dateFilterList,
                object : OnItemClick {
                    override fun onClick(view: View?, pos: Int, extra: Any?) {
                        binding.spRequestType.text = dateFilterList[pos].getTRIGGERNAME()
                        // Every date entry has a non-null id, so in practice let always assigns
                        // the new range.
                        dateFilterList[pos].getID()?.let { dateFilterType = it }
                        filterBottomSheet?.dismiss()
                        getData(currentSection, dateFilterType, statusType)
                    }
                }, dateFilterType
            )
        } else {
            RequestTypeAdapter(
                binding.root.context, statusesList,
                object : OnItemClick {
                    override fun onClick(view: View?, pos: Int, extra: Any?) {
                        binding.spRequestStatus.text = statusesList[pos].getTRIGGERNAME()
                        // Assigned even when null, which is how "all statuses" clears the status
                        // filter.
                        statusType = statusesList[pos].getID()
                        filterBottomSheet?.dismiss()
                        getData(currentSection, dateFilterType, statusType)
                    }
                }, statusType
            )
        }
        recyclerView.adapter = adapter
        val padding = resources.getDimension(R.dimen._15sdp).toInt()
        sheetBinding.rvContainer.setPadding(padding, 0, padding, padding)
        sheetBinding.rvContainer.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)
            )
        )
        if (!filterBottomSheet!!.isShowing) {
            filterBottomSheet!!.show()
        }
    }

    /**
     * The status chip opens the status sheet (type 1), and the date chip opens the date sheet
     * (type 0).
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            binding.spRequestStatus.id -> {
                showFilter(1)
            }

            binding.spRequestType.id -> {
                showFilter(0)
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTripScheduleNewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun checkPlaceholder() {
        // Both when blocks build the same pair. The first part is always the
        // no_planned_trips_for_dynamic format, and the second part is the range label put into it.
        // For example, dateFilterType 1 fills in the last_7_days text, and any value outside 0 to
        // 3 uses today.
        binding!!.llPlaceholder.text =
            getString(
                when (dateFilterType) {
                    0 -> R.string.no_planned_trips_for_dynamic to getString(R.string.next_7_days)
                    1 -> R.string.no_planned_trips_for_dynamic to getString(R.string.last_7_days)
                    2 -> R.string.no_planned_trips_for_dynamic to getString(R.string.next_month)
                    3 -> R.string.no_planned_trips_for_dynamic to getString(R.string.last_month)
                    else -> R.string.no_planned_trips_for_dynamic to getString(R.string.today)
                }.first, when (dateFilterType) {
                    0 -> R.string.no_planned_trips_for_dynamic to getString(R.string.next_7_days)
                    1 -> R.string.no_planned_trips_for_dynamic to getString(R.string.last_7_days)
                    2 -> R.string.no_planned_trips_for_dynamic to getString(R.string.next_month)
                    3 -> R.string.no_planned_trips_for_dynamic to getString(R.string.last_month)
                    else -> R.string.no_planned_trips_for_dynamic to getString(R.string.today)
                }.second
            )
        // The result is compared with true, so a null from isGreaterThan leaves the placeholder
        // showing.
        if (CommonUtils.isGreaterThan(adapter.itemCount, 0) == true) {
            binding!!.llPlaceholder.visibility = View.GONE
        } else {
            binding!!.llPlaceholder.visibility = View.VISIBLE
        }
    }


}
