package com.ixvator.hrms.fragments.request

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.pojo.expense.CategoriesItem
import com.ixvator.base.pojo.expense.SavedData
import com.ixvator.base.pojo.pettycash.PettyCashExpenseItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.formatNumeric
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.isLessThan
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.FragmentRequestNewBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.databinding.SubExpenseBottomSheetBinding
import com.ixvator.hrms.interfaces.RequestSelection
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Locale
import okio.BufferedSink
import okio.buffer
import okio.sink
import okhttp3.ResponseBody
import retrofit2.Response
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RequestNewFragment : BaseFragment() {

    private var binding: FragmentRequestNewBinding? = null

    class RequestChildFragment : BaseFragment(), RequestSelection,
        SwipeRefreshLayout.OnRefreshListener {

        lateinit var adapter: NewRequestsAdapter

        private var subExpenseRequestBottomSheet: BottomSheetDialog? = null
        private var subExpenseSheetBinding: SubExpenseBottomSheetBinding? = null
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding

        companion object {

            /**
             * The page position is stored under the "page" argument key.
             */
            fun newInstance(position: Int): RequestChildFragment {

                val myFragment = RequestChildFragment()
                val args = Bundle()
                args.putInt("page", position)

                myFragment.arguments = args
                return myFragment
            }
        }

        private fun markExpense(actionType: Int, item: CategoriesItem, pos: Int) {

            // The item is only marked and the sheet only closed when the amount and remarks pass
            // validation; otherwise the sheet stays open showing the field errors.
            if (checkValidationExpenseItem(item)) {

                // The approved amount is stored after formatNumeric, and the remarks are stored
                // trimmed.
                item.saved = actionType
                item.savedData = SavedData().apply {
                    amount = subExpenseSheetBinding?.etApprovedAmount?.editText?.text?.toString()
                        ?.formatNumeric()?.toDouble()
                    itemId = item.itemId
                    categoryId = item.catId
                    remarks = subExpenseSheetBinding?.etRemarks?.editText?.text?.toString()?.trim()
                }
                // Redraws the request sheet's list so the item's new saved state shows before this
                // sheet closes.
                requestSheetBinding.rvContainer.adapter?.notifyDataSetChanged()
                subExpenseRequestBottomSheet?.dismiss()
            }
        }

        private fun checkValidationExpenseItem(item: CategoriesItem): Boolean {

            val amountCheck = when {
                // The empty check comes first so that an empty field never reaches the numeric
                // parse; a negative amount gets the same "please enter" message as an empty one.
                subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString().isEmpty() ||
                        (subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString()
                            .formatNumeric().toDouble()
                                isLessThan 0.0) == true -> {
                    subExpenseSheetBinding?.etApprovedAmount?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_dynamic, getString(R.string.amount))
                    )
                    false
                }

                (subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString()
                    .formatNumeric().toDouble() isGreaterThan item.amount) == true -> {
                    subExpenseSheetBinding?.etApprovedAmount?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_valid_dynamic, getString(R.string.amount))
                    )
                    false
                }

                else -> {
                    true
                }
            }
            val remarksCheck = when {

                subExpenseSheetBinding?.etRemarks?.editText?.text.toString()
                    .trim().isEmpty() -> {
                    subExpenseSheetBinding?.etRemarks?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_dynamic, getString(R.string.remarks))
                    )
                    false
                }

                else -> true
            }
            // Both checks run before being combined, so the amount and remarks fields can each
            // show their error in the same pass.
            return amountCheck && remarksCheck
        }

        /**
         * Same rules as the expense check, but petty cash amounts are parsed and compared as whole
         * numbers (toInt) rather than doubles.
         */
        private fun checkValidationPettyExpenseItem(item: PettyCashExpenseItem): Boolean {

            val amountCheck = when {
                subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString().isEmpty() ||
                        (subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString()
                            .formatNumeric().toInt()
                                isLessThan 0) == true -> {
                    subExpenseSheetBinding?.etApprovedAmount?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_dynamic, getString(R.string.amount))
                    )
                    false
                }

                (subExpenseSheetBinding?.etApprovedAmount?.editText?.text.toString()
                    .formatNumeric().toInt() isGreaterThan item.AMOUNT) == true -> {
                    subExpenseSheetBinding?.etApprovedAmount?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_valid_dynamic, getString(R.string.amount))
                    )
                    false
                }

                else -> {
                    true
                }
            }
            val remarksCheck = when {

                subExpenseSheetBinding?.etRemarks?.editText?.text.toString()
                    .trim().isEmpty() -> {
                    subExpenseSheetBinding?.etRemarks?.error = String.format(
                        Locale.getDefault(),
                        getString(R.string.please_enter_dynamic, getString(R.string.remarks))
                    )
                    false
                }

                else -> true
            }
            return amountCheck && remarksCheck
        }

        /**
         * The body is saved to a file on the io scheduler, then opened on the main thread. The
         * progress shown here is hidden in the completion callback.
         */
        private fun download(url: String, fileName: String) {
            showDialogProgress()
            val retrofit =
                MyRetrofit.getRetrofit(context)
            retrofit?.downloadFile(url)
                ?.flatMap { response -> saveFileFromUrl(response, fileName) }
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    CommonUtils.openFile(context, response?.path)
                }, { throwable ->
                    if (subExpenseSheetBinding?.root != null) {
                        handleError(throwable, subExpenseSheetBinding?.root!!)
                    } else {
                        handleError(throwable)
                    }
                }, {
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }

        private fun saveFileFromUrl(
            response: Response<ResponseBody?>,
            fileName: String
        ): Observable<File> {

            // Emits exactly one File and then completes; an IOException is passed on as onError.
            return Observable.create { subscriber: ObservableEmitter<File> ->
                try {

                    // Files go into the cache directory under the given name, so a later download
                    // with the same name replaces the earlier file.
                    val file = File(context?.cacheDir, fileName)
                    val sink: BufferedSink = file.sink().buffer()
                    // Streams the whole response body into the file before the sink is closed.
                    sink.writeAll(response.body()?.source()!!)
                    sink.close()
                    subscriber.onNext(file)
                    subscriber.onComplete()
                } catch (e: IOException) {
                    e.printStackTrace()
                    subscriber.onError(e)
                }
            }
        }

    }

}
