/*
 * Shows the user's travel history as a list of trips and opens each trip's map page in a web view.
 * `init` clears the shared `logs` list and attaches the adapter. Each `onResume` fetches the trip
 * list over Retrofit with RxJava and replaces the adapter's rows, then toggles the empty
 * placeholder. A row tap reads `logs` by position and starts `CommonWebviewActivity` with a map
 * URL for that trip. A bottom-sheet variant can load the same URL in an embedded `WebView`.
 */
package com.ixvator.hrms.fragments

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.CommonWebviewActivity
import com.ixvator.hrms.adapters.TripSummaryAdapter
import com.ixvator.hrms.databinding.FragmentTripSummaryBinding
import com.ixvator.hrms.databinding.TripMapBottomsheetBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.pojo.BaseResponse
import com.ixvator.hrms.pojo.MyTravelHistoryItem
import com.ixvator.hrms.pojo.TripSummaryResponse
import com.ixvator.hrms.utils.BaseFragment
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.DividerItemDecorator
import com.ixvator.hrms.utils.MyRetrofit
import com.ixvator.tracking.utils.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * A simple [Fragment] subclass.
 * Use the [TripSummaryFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TripSummaryFragment : BaseFragment(), RowSelectionListener {
    var requestStatus: Int? = 0

    /**
     * Kept between calls so `showExpenseDetailPopup` can ignore a request while a sheet is already
     * showing.
     */
    private var requestBottomSheet: BottomSheetDialog? = null
    private lateinit var binding: FragmentTripSummaryBinding
    private var adapter: TripSummaryAdapter? = null
    /**
     * Handed to the adapter and indexed by `onRowSelected`, so it must hold the rows the adapter
     * displays.
     */
    private val logs: MutableList<MyTravelHistoryItem> = mutableListOf()
    private lateinit var requestSheetBinding: TripMapBottomsheetBinding

    companion object {
        @JvmStatic
        fun newInstance() = TripSummaryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTripSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // Emptied first so a rebuilt view does not begin with rows from an earlier fetch.
        logs.clear()
        setRecyclerAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume means coming back from the trip web view reloads the list.
        getData()
    }

    override fun setListener() {
    }

    private fun setRecyclerAdapter() {
        adapter = TripSummaryAdapter(requireContext(), logs, this, 0)
        binding.rvApprovals.adapter = adapter
        binding.rvApprovals.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.recycler_divider
                )
            )
        )
    }

    private fun checkPlaceHolder() {
        // The `!!` needs `setRecyclerAdapter` to have run; with a null adapter this throws instead
        // of showing the placeholder.
        if (adapter?.itemCount!! > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun getData() {
        // When `getRetrofit` yields null this is null, and the `!!` in the chain below then
        // throws.
        val tripSummaryObservable: Observable<BaseResponse<TripSummaryResponse>>? =
            MyRetrofit.getRetrofit(context)?.tripList

        // Both result callbacks call `removeLoading`, so this loading row is cleared whether the
        // fetch succeeds or fails.
        adapter?.addLoading()

        // Network work runs on the IO scheduler and callbacks on the main thread, so adapter
        // changes happen on the UI thread; `addTo` ties the subscription to the fragment's
        // `compositeDisposable`.
        tripSummaryObservable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ myTicketResponse ->
                adapter?.removeLoading()
                // Clearing before adding makes each fetch replace the rows rather than append to
                // them.
                adapter?.clear()

                // If `data` or `myTravelHistory` is null, the `!!` throws inside `onNext`;
                // RxJava's lambda observer then disposes and passes that exception to the error
                // callback below.
                adapter?.addItems(myTicketResponse?.data?.myTravelHistory!!)

                checkPlaceHolder()

                adapter?.notifyItemRangeChanged(0, logs.size)

            }, { t: Throwable ->
                checkPlaceHolder()
                adapter?.removeLoading()
                handleError(t)
                adapter?.notifyItemRangeChanged(0, logs.size)
            }).addTo(compositeDisposable)
    }

    /**
     * Only `pos` is used; for example, `pos` 2 opens the map for `logs[2]`, and the other
     * arguments are only logged.
     */
    override fun onRowSelected(pos: Int, status: Int, requestType: String?, leave_id: Int) {
        CommonUtils.Log(TAG, "Position: $pos, Status: $status, Request Type: $requestType, Request Id: $leave_id")
        showWebView(logs[pos])
    }

    private fun showExpenseDetailPopup(
        mapResponsePojo: MyTravelHistoryItem,
        pos: Int,
    ) {
        // A second tap while the sheet is visible returns here without building another dialog.
        if (requestBottomSheet != null && requestBottomSheet!!.isShowing) return
        requestBottomSheet = BottomSheetDialog(requireContext(), R.style.DialogSlideAnim)
        // The root view is passed only for layout parameters; `attachToRoot` is false because the
        // dialog takes the view through `setContentView`.
        requestSheetBinding = TripMapBottomsheetBinding.inflate(
            layoutInflater, view?.rootView as ViewGroup?, false
        )
        requestBottomSheet!!.setContentView(requestSheetBinding.root)
        // `design_bottom_sheet` is the Material sheet container, which can only be found once the
        // dialog is shown, so its height is set here.
        requestBottomSheet!!.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            // Expand the sheet to full height once it is shown
            val bottomSheet: View? = d.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
            }
        }

        requestSheetBinding.ivBack.setOnClickListener { requestBottomSheet?.dismiss() }
        requestSheetBinding.tvHeading.text = getString(R.string.trip)
        val settings: WebSettings = requestSheetBinding.wvMaps.settings
        settings.displayZoomControls = false
        // JavaScript is on for the map page, and `LOAD_NO_CACHE` makes each opening fetch the page
        // again.
        settings.javaScriptEnabled = true
        settings.loadsImagesAutomatically = true
        settings.builtInZoomControls = false // disable zoom controls
        settings.supportMultipleWindows = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        requestSheetBinding.wvMaps.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        requestSheetBinding.wvMaps.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // The progress shown after `loadUrl` is hidden both here and on error, so a failed
                // load does not leave it spinning.
                hideProgress()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                hideProgress()
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false keeps link navigation inside this `WebView` rather than handing
                // it to another app.
                return false
            }
        }
        requestSheetBinding.wvMaps.webChromeClient = WebChromeClient()
        val url: String
        // The build type picks the host, and the trip's `DID` becomes the `tripId` query value.
        url = if (Constants.buildType == Constants.BuildTypeEnum.DEV) {
            "https://hrms-dev.example/screenshot-googlemap?tripId=${mapResponsePojo.DID}"
        } else("https://employee.example/screenshot-googlemap?tripId=${mapResponsePojo.DID}")
        // Without a network the page is not loaded and a toast is shown, but the sheet is still
        // displayed below.
        if (Utils.isNetworkConnected(requireContext())) {
            Utils.log("Listener", url)
            requestSheetBinding.wvMaps.loadUrl(url)
            showProgress()
        } else showToast(
            getString(R.string.no_network), requestSheetBinding.root
        )
        if (!requestBottomSheet!!.isShowing) requestBottomSheet!!.show()
    }

    /**
     * Builds the same build-type-dependent URL as the bottom sheet and passes it with a title as
     * the "url" and "title" extras.
     */
    fun showWebView(mapResponsePojo: MyTravelHistoryItem) {
        val url: String
        url = if (Constants.buildType == Constants.BuildTypeEnum.DEV) {
            "https://hrms-dev.example/screenshot-googlemap?tripId=${mapResponsePojo.DID}"
        } else("https://employee.example/screenshot-googlemap?tripId=${mapResponsePojo.DID}")

        val intent = Intent(context, CommonWebviewActivity::class.java)
        intent.putExtra("title", getString(R.string.trip))
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // `MATCH_PARENT` makes the sheet fill the screen height instead of its default peek
        // height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onClick(v: View) {

    }
}
