/*
 * Shows a team's trips in a scrolling list driven by MyTeamTripViewModel, which onCreate builds
 * with the shared Retrofit client. init creates the adapter and mirrors the view model's loading,
 * last-page and error LiveData into local fields and progress or error UI. setListener appends
 * each new batch of rows to both allData and the adapter, updates the empty placeholder, and fills
 * the date filter dropdown. Tapping a row opens PathTestMapsActivity for that trip.
 */
package com.ixvator.hrms.fragments.trip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.trip.MyTeamTripAdapter
import com.ixvator.hrms.databinding.FragmentReportesTripBinding
import com.ixvator.hrms.viewmodels.MyTeamTripViewModel
import com.ixvator.trip.activities.PathTestMapsActivity

class MyTeamTripFragment : BaseFragment() {
    private lateinit var binding: FragmentReportesTripBinding
    private var selectedFilter = 0
    private var startDate: String? = null
    private var endDate: String? = null


    companion object {
        @JvmStatic
        fun newInstance(): MyTeamTripFragment {
            return MyTeamTripFragment()
        }
    }

    private var adapter: MyTeamTripAdapter? = null
    private lateinit var pageViewModel: MyTeamTripViewModel
    private var isLastPage = false
    private var isLoading = false
    /**
     * Holds every row received so far and outlives the view, so setAdapter can rebuild the list
     * from it when the view is recreated.
     */
    private val allData: MutableList<MyTeamTripRowsItem> = ArrayList()
    /**
     * Reference to the last batch applied, compared by identity rather than by contents.
     */
    private var lastBatch: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pageViewModel = ViewModelProvider(
                this,
                ViewModelFactory(
                        MyRetrofit.getRetrofit(context),
                        activity?.application
                )
        )[MyTeamTripViewModel::class.java]

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportesTripBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun init() {
        setAdapter()
        // Copied into a field because PaginationListener reads isLoading and isLastPage
        // synchronously during scrolling.
        pageViewModel.isLoading.observe(viewLifecycleOwner) {
            isLoading = it
            if (it) showProgress() else hideProgress()
        }

        pageViewModel.isLastPage.observe(viewLifecycleOwner) {
            isLastPage = it
        }


        pageViewModel.error.observe(viewLifecycleOwner) {
            // Null errors are ignored, so clearing the error LiveData shows nothing.
            it?.let {
                handleError(it, binding.root)
            }
        }

    }

    override fun setListener() {
        pageViewModel.newData.observe(viewLifecycleOwner) {
            CommonUtils.Log(TAG, "NEW DATA")
            // LiveData hands its current value to each new observer, for example after the view is
            // recreated. Without this check that batch would be appended again: ten rows already
            // in allData would become twenty.
            if (it !== lastBatch) {
                lastBatch = it
                allData.addAll(it)
                adapter?.addItems(it)
            }

            // Runs even for a skipped batch, so the placeholder always matches the adapter's
            // current count.
            checkPlaceHolder()
        }

        with(binding) {
            val tripHistoryFilters = resources.getStringArray(R.array.trip_history_filters)
            spDateFilter.setAdapter(ArrayAdapter(
                root.context,
                android.R.layout.simple_list_item_1,
                tripHistoryFilters
            ))
            // Throws if the text field is not an AutoCompleteTextView; passing false to setText
            // stops the first filter label from filtering or opening the dropdown.
            val tvFilter = tiDateFilter.editText as AutoCompleteTextView
            tvFilter.setText(tripHistoryFilters[0], false)

        }

    }

    fun setAdapter() {
        val manager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        // The adapter gets its own copy of allData, so later batches must be added to both lists,
        // as setListener does.
        adapter = MyTeamTripAdapter(binding.root.context, java.util.ArrayList(allData),
                OnItemClick { _, pos, _ ->
                    adapter?.getItem(pos)?.let { showWebView(it) }
                })

        binding.rvTrips.adapter = adapter
        binding.rvTrips.layoutManager = manager
        binding.rvTrips.addOnScrollListener(object : PaginationListener(manager) {
            override fun loadMoreItems() {

            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    private fun checkPlaceHolder() {
        with(binding) {
            // Requires setAdapter to have run first; otherwise the !! throws.
            if (adapter!!.itemCount > 0) {
                llPlaceholder.visibility = View.GONE
            } else {
                llPlaceholder.visibility = View.VISIBLE
            }
        }
    }

    fun showWebView(mapResponsePojo: MyTeamTripRowsItem) {
        // These extras carry the trip id and its processed flag to the map screen.
        val intent = Intent(context, PathTestMapsActivity::class.java)
        intent.putExtra("param4", getString(R.string.trip))
        intent.putExtra("tripId", mapResponsePojo.DID)
        intent.putExtra("is_processed", mapResponsePojo.ISPROCESSED)
        startActivity(intent)
    }
}
