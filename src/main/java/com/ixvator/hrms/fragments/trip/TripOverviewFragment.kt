/*
 * Shows a two-column trip overview grid and a list of scheduled trips, with buttons to start a
 * trip or plan one. getData asks TripViewModel for the overview and PlannedTripViewModel for the
 * scheduled list, and the observers registered in setListener push their results into the two
 * adapters and swap shimmer and placeholder views. setAdapter must run before setListener, because
 * getData uses the lateinit plannedTripAdapter. Row taps either hand a schedule to
 * TripSummaryActivity and flag a reload for onResume, or confirm and delete the trip over
 * Retrofit. onResume also reads the local analytics database to choose the start button's label.
 */
package com.ixvator.hrms.fragments.trip

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvator.base.pojo.trip.DeleteScheduledTripRequest
import com.ixvator.base.pojo.trip.ScheduledTripsRowsItem
import com.ixvator.base.pojo.trip.TripOverviewResult
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.trip.CreateScheduledTripActivity
import com.ixvator.hrms.activities.trip.TripSummaryActivity
import com.ixvator.hrms.adapters.trip.ScheduledTripListAdapter
import com.ixvator.hrms.adapters.trip.TripOverviewAdapter
import com.ixvator.hrms.databinding.FragmentTripOverviewBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.viewmodels.trip.PlannedTripViewModel
import com.ixvator.hrms.viewmodels.trip.TripViewModel
import com.ixvator.trip.database.AppDatabase
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.utils.Utils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TripOverviewFragment : BaseFragment() {

    /**
     * Set when a row of type 1 is handed to the activity; onResume reloads the list only while it
     * is true, and either result of the scheduled-list request clears it.
     */
    private var isRefresh = false
    private lateinit var binding: FragmentTripOverviewBinding
    /**
     * The overview adapter is built with this value, but later results reach it through the
     * adapter's data property.
     */
    private var overviewData: TripOverviewResult? = null
    private lateinit var adapter: TripOverviewAdapter
    /**
     * 0 means the user's own trips and any other value means reportees, as getData's branches
     * show; onResume reloads with the last value.
     */
    private var currentSection: Int? = 0

    /**
     * Built on first use with the host activity's Retrofit instance and application, so it must
     * not be touched before the fragment is attached.
     */
    private val viewModel by lazy {
        TripViewModel(
            MyRetrofit.getRetrofit(activity),
            activity?.application
        )
    }

    private val scheduledTripViewModel by lazy {
        PlannedTripViewModel(
            MyRetrofit.getRetrofit(activity),
            activity?.application
        )
    }

    private lateinit var plannedTripAdapter: ScheduledTripListAdapter
    /**
     * The scheduled-list observer clears and refills this list in place rather than replacing it.
     */
    private val plannedTrips: MutableList<ScheduledTripsRowsItem?> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance(): TripOverviewFragment {
            return TripOverviewFragment()
        }
    }

    override fun init() {
        setAdapter()
    }

    private fun setAdapter() {
        binding.rvOverview.layoutManager = GridLayoutManager(context, 2)
        adapter = TripOverviewAdapter(binding.root.context, overviewData)
        binding.rvOverview.adapter = adapter

        val rowSelectionListener = object : RowSelectionListener {
            override fun onRowSelected(pos: Int, type: Int, text: String?, scheduleId: Int) {
                // Type 1 casts the host to TripSummaryActivity, so this fragment must be hosted by
                // that activity; the flag makes onResume fetch the list again on return.
                when (type) {
                    1 -> {
                        (activity as TripSummaryActivity).scheduldeTrip(scheduleId!!)
                        isRefresh=true
                    }

                    2 -> {
                        // Type 2 deletes only after the user picks yes; no just closes the dialog.
                        CommonUtils.showAlertWithAction(
                            context,
                            getString(R.string.trip),
                            getString(R.string.are_you_sure_you_want_to_remove_this_trip),
                            { dialog: DialogInterface?, which: Int ->
                                dialog?.dismiss()
                                deleteTrip(scheduleId!!, pos)
                            },
                            { dialog: DialogInterface?, which: Int ->
                                dialog?.dismiss()
                            },
                            getString(R.string.yes), getString(R.string.no)
                        )
                    }
                }
            }

        }
        // currentSection is still 0 here; getData later updates the adapter through setIndex.
        plannedTripAdapter = ScheduledTripListAdapter(
            requireContext(),
            plannedTrips,
            rowSelectionListener,
            currentSection!!
        )
        binding.rvTrips.adapter = plannedTripAdapter

        binding.rvTrips.addItemDecoration(
            SpacesItemDecoration(
                0,
                15,
                0,
                15,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
    }

    override fun setListener() {
        // Both buttons route to onClick below, with 1000L passed to ViewUtils for repeated taps.
        ViewUtils.setOnClickListener(binding.btnStart, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnSceduled, this, 1000L)

        viewModel.isLoading().observe(this) {
            binding.overviewShimmerViewContainer.visibility = if (it) View.VISIBLE else View.GONE
            binding.rvOverview.visibility = if (it) View.GONE else View.VISIBLE
        }

        // After a failed overview load the shimmer stays visible in place of the grid.
        viewModel.getError().observe(this) {
            if (it != null) {
                handleError(it)
                binding.overviewShimmerViewContainer.visibility = View.VISIBLE
                binding.rvOverview.visibility = View.GONE
            }
        }

        // Every loading change empties the list and shows the placeholder while not loading;
        // checkPlaceholder hides it again once rows arrive.
        scheduledTripViewModel.isLoading().observe(this) {
            binding.listShimmerViewContainer.visibility = if (it) View.VISIBLE else View.GONE
            binding.llPlaceholder.visibility = if (it) View.GONE else View.VISIBLE
            plannedTripAdapter.clear()
        }

        // The flag is reset on every emission, even a null error.
        scheduledTripViewModel.getError().observe(this) {
            isRefresh=false
            if (it != null) {
                handleError(it)
                binding.listShimmerViewContainer.visibility = View.GONE
            }
        }

        viewModel.data.observe(this) {
            // The old rows are reported removed first, then a fixed range of four positions is
            // reported inserted, whatever the new data holds.
            adapter.notifyItemRangeRemoved(0, adapter.itemCount)
            adapter.data = it
            adapter.notifyItemRangeInserted(0, 4)
        }

        scheduledTripViewModel.data.observe(this) { data ->
            isRefresh=false
            // Removal is reported with the old count before the list is cleared, then the new rows
            // are reported inserted at 0.
            plannedTripAdapter.notifyItemRangeRemoved(0, plannedTripAdapter.itemCount)
            plannedTrips.clear()
            plannedTrips.addAll(data)
            plannedTripAdapter.notifyItemRangeInserted(0, data.size)

            checkPlaceholder()
        }

        // Initial load for the user's own trips.
        getData(0)
    }

    private fun checkPlaceholder() {
        // The placeholder text always names today.
        binding.llPlaceholder.text =
            getString(R.string.no_planned_trips_for_dynamic, getString(R.string.today))
        // The comparison result is checked with == true, so a null result counts as no rows and
        // shows the placeholder.
        if (CommonUtils.isGreaterThan(
                plannedTripAdapter.itemCount,
                0
            ) == true
        ) {
            binding.llPlaceholder.visibility = View.GONE
        } else
            binding.llPlaceholder.visibility = View.VISIBLE
    }


    private fun deleteTrip(id: Int, pos: Int) {
        val observable = MyRetrofit.getRetrofit(context)?.deleteTrip(DeleteScheduledTripRequest(id))
        showProgress()
        observable
            ?.subscribeOn(
                Schedulers.io()
            )!!
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({
                hideProgress()
                // Removes by the position captured when the row was tapped, then rechecks whether
                // the list is now empty.
                plannedTripAdapter.removeData(pos)
                checkPlaceholder()
            }, {
                // On failure the list is left unchanged; the error goes to handleError.
                checkPlaceholder()
                handleError(it)
            }).addTo(
                compositeDisposable
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTripOverviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.btnStart.id) {
            (activity as TripSummaryActivity).checkTripRequirement(null)
        } else if (v.id == binding.btnSceduled.id) {
            goToCreateTrip()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads the last section with no filter after returning from scheduling.
        if (isRefresh) {
            plannedTripAdapter.clear()
            currentSection?.let { getData(it) }
        }


        // Restore the start button state from the last stored trip
        Single.just(AppDatabase.getAnalyticsDatabase(binding.root.context))
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Reads the rows of the most recent trip stored locally.
                val id = it.analyticsDao().getLastTripId()
                val filteredList = it.analyticsDao().getAllTripData(id)
                val currentUserId =
                    MySharedPrefrences.getIntegerKey(binding.root.context, "user_id")
                val tripId: Int = Utils.getTripId(binding.root.context)
                val lastItem = filteredList.lastOrNull()
                val lastItemUserId: Int? = lastItem?.userId

                // Restores only when no trip id is stored (-1) or it matches the database's last
                // trip, rows exist, and the last row belongs to the signed-in user; for example
                // stored -1, last trip 7, last row user 12 and current user 12 restore the trip.
                if ((tripId == -1 || tripId == id) && filteredList.isNotEmpty() && lastItemUserId != null && currentUserId == lastItemUserId) {
                    val lastElement = filteredList.last()
                    val firstElement = filteredList.first()

                    // Set trip ID and start time if available
                    lastElement.tripId?.let {
                        // Adopts the stored trip's id when the row has one.
                        Utils.setTripId(binding.root.context, it)
                    }

                    val startTime = MySharedPrefrences.getStringKey(
                        binding.root.context,
                        "trip_start_time"
                    )
                    // The start time is seeded from the first row only when none is saved, so an
                    // existing start time is kept.
                    if (startTime.isNullOrEmpty() == true) {
                        MySharedPrefrences.setKey(
                            binding.root.context,
                            "trip_start_time",
                            firstElement.dateTime
                        )
                        Utils.setStartTime(binding.root.context, firstElement.dateTime)
                    }

                    // Calculate time difference
                    val providedDateTimeMillis = CommonUtils.getDateTimeMillisFromString(
                        lastElement.dateTime, "yyyy-MM-dd HH:mm:ss"
                    )
                    val currentDateTimeMillis = CommonUtils.getCurrentDateTimeMillis()
                    // Milliseconds since the last recorded position.
                    val timeDiffMillis = currentDateTimeMillis - providedDateTimeMillis

                    // A recent last row means the trip is still live: the label is view trip when
                    // PositionIntervalService is running and resume trip when it is not; older
                    // trips fall back to start trip.
                    if (timeDiffMillis < TripSummaryActivity.TIME_DIFF && !lastElement.dateTime.isNullOrEmpty()) {
                        // If time difference is below TIME_DIFF, update button text based on service status

                        if (CommonUtils.isMyServiceRunning(
                                binding.root.context,
                                PositionIntervalService::class.java
                            )
                        ) {
                            activity?.runOnUiThread {
                                binding.btnStart.text = getString(R.string.view_trip)
                            }
                        } else {
                            activity?.runOnUiThread {
                                binding.btnStart.text = getString(R.string.resume_trip)
                            }
                        }
                    } else {
                        // Otherwise, ensure button text is "Start Trip"
                        activity?.runOnUiThread {
                            binding.btnStart.text = getString(R.string.start_trip)
                        }
                    }
                } else {
                    // If the last row has no user or another user's id, all local trip rows are
                    // deleted and the trip id is reset to -1.
                    if (filteredList.isNotEmpty()) {
                        val id = filteredList.last().userId
                        if ((id == null || currentUserId != id)) {
                            it.analyticsDao().deleteAll()
                            Utils.setTripId(
                                binding.root.context,
                                -1
                            )
                            activity?.runOnUiThread {
                                binding.btnStart.text = getString(R.string.start_trip)
                            }
                            // Ends early so the shared start trip label below is not posted twice.
                            return@subscribe
                        }
                    }
                    // Reached when there are no rows, or when the same user's rows belong to a
                    // different trip id than the one stored.
                    activity?.runOnUiThread {
                        binding.btnStart.text = getString(R.string.start_trip)
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    private fun goToCreateTrip() {
        val intent = Intent(context, CreateScheduledTripActivity::class.java)
        // Reuses an existing CreateScheduledTripActivity at the top of the stack and clears
        // activities above an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * The overview is requested with a reportee flag that is true only for section 1, and the
     * selected filter is passed to the list request as given.
     */
    fun getData(section: Int, selectedFilter: Int? = null) {
        viewModel.getOverview(section == 1)
        currentSection = section
        plannedTripAdapter.setIndex(section)
        // Own trips are filtered by the stored user_emp_id sent as a string; otherwise no employee
        // id is sent.
        if (section == 0) { //Mine
            scheduledTripViewModel.getScheduledList(
                binding.root.context,
                selectedFilter,
                MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
                    .toString(), null
            )
        } else { //My Reportee
            scheduledTripViewModel.getScheduledList(
                binding.root.context,
                selectedFilter,
                null, null
            )
        }
    }


}
