package com.ixvator.hrms.fragments.request

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.AttendanceDetailsItem
import com.ixvator.base.pojo.request.VendorRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.NewDeleteDatesAdapter
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.CommonBottomsheetWithBottomBackBinding
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import com.ixvator.hrms.interfaces.RequestSelection
import com.ixvator.hrms.pojo.request.DeleteWFHRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RequestNewFragment : BaseFragment() {

    class RequestChildFragment : BaseFragment(), RequestSelection,
        SwipeRefreshLayout.OnRefreshListener {
        //region Data
        var index: Int? = null
        lateinit var bindingChildFragment: FragmentRequestChildBinding
        private var requestBottomSheet: BottomSheetDialog? = null
        private var deleteRequestBottomsheet: BottomSheetDialog? = null
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding
        private var deleteRequestBottomSheetBinding: CommonBottomsheetWithBottomBackBinding? =
            null
        val datesList: MutableList<String> = mutableListOf()
        var adapter: NewRequestsAdapter? = null
        //endregion

        companion object {
            /**
             * The page number is stored under the "page" argument key.
             */
            fun newInstance(value: Int): RequestChildFragment {
                val requestChildFragment = RequestChildFragment()
                val bundle = Bundle()
                bundle.putInt("page", value)
                requestChildFragment.arguments = bundle
                return requestChildFragment
            }
        }

        /**
         * Opens a date picker for deleting parts of a request. Each checked date is collected in
         * datesList and sent on confirm.
         */
        fun openDeleteRequestBottomsheet(
            attendanceDetail: List<AttendanceDetailsItem> = listOf(),
            requestID: Int?,
            requestType: Int?
        ) {
            // A new sheet is built only when none is showing, so a second call while one is open
            // does nothing. requestSheetBinding is lateinit and must be set before this runs,
            // since its context is used below.
            if (deleteRequestBottomsheet == null || deleteRequestBottomsheet?.isShowing != true) {
                deleteRequestBottomsheet = BottomSheetDialog(
                    requestSheetBinding.root.context,
                    R.style.DialogWithSoftInput
                )
                deleteRequestBottomSheetBinding = CommonBottomsheetWithBottomBackBinding.inflate(
                    layoutInflater,
                    null,
                    false
                )
                deleteRequestBottomsheet?.setContentView(deleteRequestBottomSheetBinding!!.root)
                deleteRequestBottomsheet?.setOnShowListener {
                    val d = it as BottomSheetDialog
                    val bottomSheet =
                        d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                    // If the fragment has no context, the peek height falls back to 200 pixels
                    // rather than the dimension resource.
                    BottomSheetBehavior.from(bottomSheet).peekHeight =
                        context?.resources?.getDimension(R.dimen._200sdp)?.toInt() ?: 200
                    CommonUtils.setupFullHeight(bottomSheet)
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                    // Dragging is turned off so the fully expanded sheet cannot be swiped away. It
                    // closes through its own buttons or the request callbacks.
                    BottomSheetBehavior.from(bottomSheet).isDraggable = false
                }

                deleteRequestBottomSheetBinding?.btnCancel?.setOnClickListener { deleteRequestBottomsheet!!.dismiss() }
                deleteRequestBottomSheetBinding?.tvHeading?.text =
                    getString(R.string.select_date)
                deleteRequestBottomSheetBinding?.btnSubmit?.text = "Confirm"

                val datesAdapter = NewDeleteDatesAdapter(
                    deleteRequestBottomSheetBinding!!.root.context,
                    attendanceDetail, object : OnRecyclerItemActions {
                        override fun onItemClick(view: View, obj: Any?, index: Int) {
                            // The adapter passes the new checked state as a Boolean: true adds the
                            // row's date and false removes it. A null date is stored and removed
                            // as "", so add and remove stay matched.
                            if (!(obj as Boolean)) {
                                val item = attendanceDetail[index]
                                datesList.remove(item.date ?: "")
                            } else {
                                val item = attendanceDetail[index]
                                datesList.add(item.date ?: "")
                            }
                        }
                    })
                deleteRequestBottomSheetBinding?.rvContainer?.adapter = datesAdapter

                deleteRequestBottomSheetBinding?.btnSubmit?.setOnClickListener {
                    // The confirm alert appears only when at least one date is selected. Otherwise
                    // the user is told to pick one and the sheet stays open.
                    if (CommonUtils.isGreaterThan(datesList.size, 0) == true) {

                        CommonUtils.showAlertWithAction(bindingChildFragment.root.context,
                            null,
                            "Are you sure to delete these requests",
                            { dialog, _ ->
                                dialog.dismiss()
                                // The shared datesList itself is passed, so it holds exactly the
                                // dates checked in the sheet at confirm time.
                                postDeleteWFHRequest(datesList, requestID, requestType)
                                requestBottomSheet?.dismiss()
                            }
                            , { dialog, _ -> dialog.dismiss() },
                            context?.getString(R.string.ok), context?.getString(R.string.cancel)
                        )
                    } else {
                        CommonUtils.showAlertWithoutFinish(
                            bindingChildFragment.root.context,
                            null,
                            "Please select at least one date"
                        )
                    }
                }

                // This repeats the outer check, so show() is never called on a dialog that is
                // already visible.
                if (deleteRequestBottomsheet?.isShowing != true)
                    deleteRequestBottomsheet?.show()
            }
        }

        private fun postDeleteWFHRequest(
            datesList: MutableList<String>,
            requestID: Int?,
            requestType: Int?
        ) {
            CommonUtils.Log("DELETED DATES", datesList.toString())
            // The last flag is true only for the child whose index is 0.
            val deleteWfhRequest =
                DeleteWFHRequest(requestID, requestType, datesList, false, index == 0)
            val observable =
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.deleteWFHRequest(deleteWfhRequest)
            showProgress()
            // The !! makes a null from getRetrofit throw here rather than silently skip the
            // request.
            observable!!.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    // Success closes the date sheet. The list row is not removed here, unlike in
                    // the update methods.
                    deleteRequestBottomsheet?.dismiss()
                }, {
                    handleError(it, this.requestSheetBinding.root)
                }, {
                    hideDialogProgress()
                })
                .addTo(compositeDisposable)
        }

        fun updateFormsRequest(
            requestMaker: JsonObject, pos: Int, type: Int
        ) {
            CommonUtils.Log(TAG, requestMaker.toString())
            val observable =
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.updateFormsRequest(
                        requestMaker
                    )
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showToast(it?.message)
                    adapter?.deleteData(pos, type)
                    // This is set only after a successful update, so a failed call leaves the
                    // workbox flag unchanged.
                    SharedMemory.needWorkboxRefresh = true
                    if (requestBottomSheet?.isShowing == true) requestBottomSheet?.dismiss()
                }, {
                    // In RxJava, onError and onComplete never both fire, so the placeholder check
                    // is repeated in each to run on either outcome.
                    checkPlaceHolder()
                    handleError(it, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                })
                .addTo(compositeDisposable)
        }

        fun updateVendorRequest(
            requestMaker: VendorRequest, pos: Int
        ) {
            CommonUtils.Log(TAG, requestMaker.toString())
            val observable =
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.updateVendorRequest(
                        requestMaker
                    )
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showToast(it?.message)
                    // Vendor requests always remove their row with the fixed type 23, not a
                    // caller-supplied type.
                    adapter?.deleteData(pos, 23)
                    SharedMemory.needWorkboxRefresh = true
                    if (requestBottomSheet?.isShowing == true) requestBottomSheet?.dismiss()
                }, {
                    checkPlaceHolder()
                    handleError(it, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                })
                .addTo(compositeDisposable)
        }

        fun updateRequest(
            request: UpdatePendingRequest, pos: Int, type: Int
        ) {
            CommonUtils.Log(TAG, Gson().toJson(request))
            val observable =
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.updatePendingRequest(
                        request
                    )
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showToast(it?.message)
                    // A pos of -1 means there is no list row to remove. The workbox refresh flag
                    // and sheet dismissal still apply.
                    if (pos != -1)
                        adapter?.deleteData(pos, type)
                    SharedMemory.needWorkboxRefresh = true
                    if (requestBottomSheet?.isShowing == true) requestBottomSheet?.dismiss()
                }, {
                    checkPlaceHolder()
                    handleError(it, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                })
                .addTo(compositeDisposable)
        }
    }
}
