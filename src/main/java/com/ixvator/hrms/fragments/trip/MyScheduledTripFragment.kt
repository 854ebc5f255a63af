/*
 * Shows the signed-in employee's scheduled trips for a chosen date window and lets the user edit
 * or delete them. A dropdown stores a filter index, and getTripsList turns that index and the
 * stored api_date into a start and end date, calls the scheduled-list endpoint and fills
 * ScheduledTripListAdapter on the main thread. Row taps arrive through onRowSelected: edits go to
 * the host TripSummaryActivity, and deletes call the delete endpoint after the user confirms. Both
 * requests are added to compositeDisposable. The adapter must exist before any loading or
 * placeholder update.
 */
package com.ixvator.hrms.fragments.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.content.res.AppCompatResources
import com.ixvator.base.pojo.trip.DeleteScheduledTripRequest
import com.ixvator.base.pojo.trip.ScheduledTripResponse
import com.ixvator.base.pojo.trip.ScheduledTripsRowsItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.trip.TripSummaryActivity
import com.ixvator.hrms.adapters.trip.ScheduledTripListAdapter
import com.ixvator.hrms.databinding.FragmentTripSummaryBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Silences the unchecked-cast warning for the cast of response data to ScheduledTripResponse in
 * getTripsList.
 */
@Suppress("UNCHECKED_CAST")
class MyScheduledTripFragment : BaseFragment(), RowSelectionListener {

    /**
     * This list is given to the adapter when it is built, and it is emptied in init and on each
     * successful load.
     */
    private val logs: MutableList<ScheduledTripsRowsItem?> = ArrayList()
    private lateinit var binding: FragmentTripSummaryBinding
    private var adapter: ScheduledTripListAdapter? = null

    /**
     * Index into the trip_filters array. It starts at 0, matching the first entry that setListener
     * shows in the dropdown.
     */
    private var selectedFilter = 0
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Holds the newest list request so that the next call to getTripsList can remove it from
     * compositeDisposable.
     */
    private var tripsDisposable: Disposable? = null

    companion object {
        @JvmStatic
        fun newInstance(): MyScheduledTripFragment {
            return MyScheduledTripFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the adapter; until this runs, every adapter?. call in getTripsList does nothing.
     */
    override fun init() {
        logs.clear()
        setRecyclerAdapter()
    }

    /**
     * Refetches the list on every resume, using the filter that is currently selected.
     */
    override fun onResume() {
        super.onResume()
        getTripsList()
    }

    /**
     * set adapter
     */
    private fun setRecyclerAdapter() {
        // If the fragment has no context or is not added, adapter stays null.
        if (mContext != null && isAdded) {
            adapter = ScheduledTripListAdapter(mContext!!, logs, this, 1)
            binding.rvApprovals.adapter = adapter
            binding.rvApprovals.addItemDecoration(
                DividerItemDecorator(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.recycler_divider
                    )
                )
            )
        }
    }

    /**
     * Uses the adapter's item count, so it must run after removeLoading for the placeholder to
     * show whether any trips are left.
     */
    private fun checkPlaceHolder() {
        adapter!!.itemCount.apply {
            if (this > 0) {
                binding.llPlaceholder.visibility = View.GONE
            } else {
                binding.llPlaceholder.visibility = View.VISIBLE
            }
        }
    }

    override fun setListener() {
        // The order of this array must match the indexes handled in getTripsList's when.
        val dateFilter = resources.getStringArray(R.array.trip_filters)
        val adapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0,
            dateFilter
        )
        binding.spDateFilter.setAdapter(adapter)
        // Choosing an entry stores its index and reloads at once with the new window.
        binding.spDateFilter.setOnItemClickListener { _, _, position, _ ->
            selectedFilter = position
            getTripsList()
        }
        (binding.tiDateFilter.editText as AutoCompleteTextView).setText(dateFilter[0], false)
    }

    override fun onClick(v: View) {
        super.onClick(v)

    }


    /**
     * Get scheduled trips
     */
    private fun getTripsList() {

        // If api_date is not stored, both startDate and endDate become null and are sent that way.
        val todaysDate =
            MySharedPrefrences.getStringKey(binding.root.context, "api_date")

        // Index 0 and any unknown index use today as the start and an offset of 7 as the end.
        // Index 1 uses an offset of -7 up to today, index 2 runs from today to an offset of 30,
        // and index 3 uses an offset of -30 up to today.
        when (selectedFilter) {
            0 -> {
                startDate = todaysDate
                endDate = todaysDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", 7) }
            }
            1 -> {
                startDate = todaysDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", -7) }
                endDate = todaysDate
            }
            2 -> {
                startDate = todaysDate
                endDate = todaysDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", 30) }
            }
            3 -> {
                startDate = todaysDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", -30) }
                endDate = todaysDate
            }
            else -> {
                startDate = todaysDate
                endDate = todaysDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", 7) }
            }
        }

        // Old rows are dropped before the request so they don't show under the new filter while
        // loading. The request of the previous filter, if still running, is cancelled.
        tripsDisposable?.let { compositeDisposable.remove(it) }
        adapter?.clear()

        // The employee id is sent to the endpoint as a string.
        val userId =
            MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")

        val call = MyRetrofit.getRetrofit(context)?.getScheduledList(
            userId.toString(),
            startDate,
            endDate
        )
        // Added after the clear, so the loading row is the only item while the request runs.
        adapter?.addLoading()

        // Results are observed on the main thread because the handlers change the adapter and the
        // views.
        tripsDisposable = call?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                adapter?.removeLoading()
                // The list is cleared again on success so that only the rows from this response
                // are shown.
                adapter?.clear()
                logs.clear()
                if (adapter != null)
                    // If data is not a ScheduledTripResponse the cast throws, while null data or
                    // null rows pass null to addItems.
                    adapter?.addItems((response?.data as ScheduledTripResponse?)?.rows)
                checkPlaceHolder()

            }, { t: Throwable ->
                adapter?.removeLoading()
                checkPlaceHolder()
                // On failure the list stays empty, apart from the placeholder.
                handleError(t)
            }).addTo(compositeDisposable)
    }

    /**
     * Get selection for delete and edit option on item
     * @param pos: position of clicked item on recycler view
     * @param status: 1: edit
        2: delete
     */
    override fun onRowSelected(pos: Int, status: Int, requestType: String?, scheduleId: Int) {

        CommonUtils.Log(TAG, "Position: $pos, Status: $status, Request Type: $requestType, Request Id: $scheduleId")
        // A status of 1 means edit and 2 means delete; any other value is ignored.
        when (status) {
            // The host must be a TripSummaryActivity, otherwise the cast throws
            // ClassCastException.
            1 -> { //edit trip
                (activity as TripSummaryActivity).scheduldeTrip(scheduleId)
            }

            2 -> {
                // The trip is deleted only after the user taps yes; no only closes the dialog.
                CommonUtils.showAlertWithAction(context,
                    getString(R.string.trip),
                    getString(R.string.are_you_sure_you_want_to_remove_this_trip),
                    { dialog, _ ->
                        dialog.dismiss()
                        deleteTrip(scheduleId, pos)
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    }, getString(R.string.yes), getString(R.string.no))
            }
        }
    }

    /**
     * Delete scheduled trip
     */
    private fun deleteTrip(scheduledId: Int, pos: Int) {

        val request = DeleteScheduledTripRequest(scheduledId)
        val call = MyRetrofit.getRetrofit(context)?.deleteTrip(request)
        // The progress indicator is shown before the request is subscribed and hidden in the
        // success handler.
        showProgress()
        call?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // Removes the row locally at the position captured when it was tapped, without
                // reloading the list.
                adapter?.removeData(pos)
                checkPlaceHolder()

            }, { t: Throwable ->
                checkPlaceHolder()
                handleError(t)
            }).addTo(compositeDisposable)
    }
}
