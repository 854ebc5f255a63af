/*
 * Lists trip history loaded from the server, reloading whenever the screen resumes or the date
 * filter changes. The date window ends at the stored "api_date" and starts 30 days earlier for
 * filter option 1, or 7 days earlier for any other option. getData clears the adapter and shows a
 * loading row, then on the main thread replaces the rows with the response's travel history and
 * toggles the empty placeholder. Row taps come back through onRowSelected: status 1 opens a
 * remarks sheet whose text is posted and then triggers a reload, and status 2 opens the map screen
 * for that row. Each subscription is added to compositeDisposable.
 */
package com.ixvator.hrms.fragments.trip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.content.res.AppCompatResources
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.pojo.trip.TripRemarkRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.components.PopupUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.trip.TripSummaryAdapter
import com.ixvator.hrms.databinding.FragmentTripSummaryBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.pojo.TripSummaryResponse
import com.ixvator.trip.activities.PathTestMapsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TripSummaryFragment : BaseFragment(), RowSelectionListener {

    private lateinit var binding: FragmentTripSummaryBinding
    private var adapter: TripSummaryAdapter? = null
    /**
     * This list is handed to the adapter when it is built. onRowSelected reads rows from it by
     * position, and the refresh notifications use its size.
     */
    private val logs: MutableList<MyTeamTripRowsItem> = ArrayList()
    /**
     * This is the index of the chosen dropdown option. A value of 1 selects the 30-day window, and
     * any other value, including the initial 0, selects 7 days.
     */
    private var selectedFilter = 0

    private var startDate: String? = null
    private var endDate: String? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            TripSummaryFragment().apply {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTripSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears rows left from an earlier view before a new adapter is built over the same list.
     */
    override fun init() {
        logs.clear()
        setRecyclerAdapter()
    }

    override fun onResume() {
        super.onResume()
        //fetch api data
        getData()
    }

    private fun setRecyclerAdapter() {
        //set adapter to recyclerview
        adapter = TripSummaryAdapter(binding.root.context, logs, this, 0)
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

    private fun checkPlaceHolder() {

        // The adapter is dereferenced with !!, so setRecyclerAdapter must have run first. The
        // placeholder is shown only when the adapter reports no items.
        if (adapter!!.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        val dropdownOptions = resources.getStringArray(R.array.trip_history_filters)
        val arrayAdapter =
            ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, 0, dropdownOptions)
        binding.spDateFilter.setAdapter(arrayAdapter)
        // Picking an option stores its position and reloads the list straight away.
        binding.spDateFilter.setOnItemClickListener { parent, v, position, id ->
            selectedFilter = position
            getData()
        }
        (binding.tiDateFilter.editText as AutoCompleteTextView).setText(
            dropdownOptions[0],
            false
        )

    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    private fun getData() {
        val currentSelectedDate =
            MySharedPrefrences.getStringKey(binding.root.context, "api_date")

        // For example, filter 1 requests the span from api_date minus 30 days up to api_date, and
        // any other filter uses minus 7 days. If api_date is missing, both bounds are null.
        if (selectedFilter==1){
            startDate =
                if (currentSelectedDate != null) CommonUtils.getCalculatedDate(
                    currentSelectedDate,
                    "yyyy-MM-dd",
                    -30
                ) else null

            endDate = currentSelectedDate

        }else{
            startDate =
                if (currentSelectedDate != null) CommonUtils.getCalculatedDate(
                    currentSelectedDate,
                    "yyyy-MM-dd",
                    -7
                ) else null

            endDate = currentSelectedDate
        }

        adapter?.clear()

        val request =
            MyRetrofit.getRetrofit(context)?.getTripList(startDate,endDate)

        // The list was cleared just above, so only the loading row is visible while the request
        // runs.
        adapter?.addLoading()

        request!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                adapter?.removeLoading()
                // Clearing again after removing the loading row leaves only the fresh rows. The
                // placeholder is then checked against the new count.
                adapter?.clear()
                adapter?.addItems((response?.data as TripSummaryResponse?)?.myTravelHistory!!)
                checkPlaceHolder()
                adapter?.notifyItemRangeChanged(0, logs.size)

            }, { e ->
                checkPlaceHolder()
                adapter?.removeLoading()
                // Failures go to the base class's handleError, and the list keeps no rows from
                // before the request.
                handleError(e)
                adapter?.notifyItemRangeChanged(0, logs.size)
            }).addTo(compositeDisposable)

    }
    override fun onRowSelected(pos: Int, status: Int, requestType: String?, leave_id: Int) {

        CommonUtils.Log(
            TAG,
            "Position: " + pos + ", Status: " + status + ", Request Type: " + requestType + ", Request Id: " + leave_id
        )

        // Rows with an id of -1 ignore taps.
        if (leave_id!=-1){

            if (status==1) {
                PopupUtils.getInstance()
                    .showRemarksPopup(binding.root.context) { _ ->
                        if (PopupUtils.getInstance().remarksSheetBinding.etRemarks.editText?.text.isNullOrEmpty()) {
                            PopupUtils.getInstance().remarksSheetBinding.etRemarks.editText?.error =
                                context?.getString(R.string.please_enter_remarks)
                        } else {
                            postRemarks(
                                PopupUtils.getInstance().remarksSheetBinding.root.context,
                                leave_id,
                                PopupUtils.getInstance().remarksSheetBinding.etRemarks.editText?.text.toString()
                            )
                            PopupUtils.getInstance().hideRemarksBottomsheet()
                        }
                    }
            }else if (status==2){
                // Status 2 opens the map for the row at pos in logs.
                showWebView(logs.get(pos))
            }
        }


    }

    /**
     * Posts the remark text with the trip id while a progress indicator is shown. On success, an
     * alert shows the server message, and its OK action hides the remarks sheet, dismisses the
     * dialog and reloads the list.
     */
    private fun postRemarks(context: Context, tripID: Int, text: String) {
        val request = TripRemarkRequest(text, tripID)

        val call = MyRetrofit.getRetrofit(context)?.postTripRemark(request)
        showProgress()
        call!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s ->
                hideProgress()

                CommonUtils.showAlertWithAction(
                    context,
                    null,
                    s.message,
                    { dialog, which ->
                        PopupUtils.getInstance().hideRemarksBottomsheet()
                        if (dialog != null) dialog.dismiss()
                        getData()
                    },
                    null,
                    getString(R.string.ok),
                    null
                )
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * Starts PathTestMapsActivity, passing the trip label string as "param4" and the row's did as
     * "tripId".
     */
    fun showWebView(mapResponsePojo:MyTeamTripRowsItem) {
         val intent= Intent(context, PathTestMapsActivity::class.java)
         intent.putExtra("param4",getString(R.string.trip))
         intent.putExtra("tripId",mapResponsePojo.did)
        startActivity(intent)
    }
}
