/*
 * Shows an expense request's details in a RecyclerView, using either a full expense row or a
 * generic row depending on the REQUESTFOR value of the first item. The expense row fills in the
 * title, date, cost center, employee, department and amounts, and sets up nested adapters for
 * approvers and expense categories. When the request status is 1, a download button fetches the
 * claim sheet through Retrofit on an IO thread. Back on the main thread, the Base64 response is
 * decoded into a PDF in the cache directory, and a dialog offers to open it. Progress dialogs,
 * error handling and the disposable container all come from the context cast to BaseActivity, so
 * the context must be one.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.ExpenseClaimsheetRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.ExpenseMultiApproverAdapter
import com.ixvator.hrms.databinding.RequestRegularisationDetailBottomsheetBinding
import com.ixvator.hrms.databinding.RowMyExpenseBinding
import com.ixvator.hrms.databinding.RowMyGenericBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ExpenseDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?,
    private val listner: OnItemClick,
    val index: Int
) :
    RecyclerView.Adapter<ViewHolder>() {
    private val TAG = "ATTENDANCE_REGULARISATION"
    private var regBottomSheet: BottomSheetDialog? = null
    private var regSheetBinding: RequestRegularisationDetailBottomsheetBinding? = null


    private var orgId: Int? = null

    init {
        // Read once at construction, so a later change to the stored org id has no effect on this
        // adapter until it is rebuilt.
        orgId = MySharedPrefrences.getIntegerKey(context, "org_id")
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // The value 13 selects the expense row layout; any other value selects the generic row.
        return if (getItemViewType(viewType) == 13) {
            val binding =
                RowMyExpenseBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            MyExpenseViewHolder(binding)

        } else {
            val binding =
                RowMyGenericBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            MyGenericViewHolder(binding)

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // The cast works because onCreateViewHolder built the holder for the same type value.
        if (getItemViewType(pos) == 13) {
            (holder as MyExpenseViewHolder).onBind(pos)

        } else {
            (holder as MyGenericViewHolder).onBind(pos)

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, taken from the first item. The list must be non-empty
        // and that item must carry a REQUESTFOR value, otherwise this line throws.
        return data?.get(0)?.requestDetails?.REQUESTFOR!!
    }

    inner class MyExpenseViewHolder(val binding: RowMyExpenseBinding) :
        ViewHolder(binding.root) {

        var isExpanded = false


        fun onBind(pos: Int) {
            val response = data?.get(pos)

            // Orgs listed in Constants.hideExpenseTitleList hide both the title and its label; for
            // other orgs, both are shown only when expenseData is present.
            if (Constants.hideExpenseTitleList.contains(orgId)) {
                binding.tvExpenseTitle.visibility = View.GONE
                binding.tvExpenseTitleLabel.visibility = View.GONE

            } else {
                response?.expenseData?.apply {
                    binding.tvExpenseTitle.text = CommonUtils.capitalize(title)

                    binding.tvExpenseTitle.visibility = View.VISIBLE
                    binding.tvExpenseTitleLabel.visibility = View.VISIBLE
                }

            }

            // Turns the server's UTC timestamp into month-abbreviation, day and year form. A
            // missing or empty date shows the n_a string instead.
            binding.tvDate.text = response?.expenseData?.raisedDate?.let {
                if (it.isNotEmpty()) {
                    CommonUtils.convertDateString(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "MMM dd, yyyy"
                    )
                } else {
                    context.getString(R.string.n_a)
                }
            } ?: context.getString(R.string.n_a)
            binding.tvCostCenter.text = response?.expenseData?.costCenter ?: context.getString(R.string.dash)
            // The employee code is appended after the name and a space, and the span starts after
            // that space so only the code turns grey. For example, a 4-character name makes start
            // 5, and a 3-character code ends the span at 8.
            binding.tvEmployeeName.text =SpannedString(SpannableStringBuilder().apply {
                append(response?.expenseData?.employee ?: context.getString(R.string.dash))
                append(" ")
                response?.expenseData?.let {
                    if (it.empCode != null) {
                        val colorPrimary = ContextCompat.getColor(context, R.color.grey_400)
                        val start = this.length
                        append(it.empCode ?: context.getString(R.string.dash))
                        setSpan(
                            ForegroundColorSpan(colorPrimary), start, this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            })
            binding.tvDepartment.text =
                response?.expenseData?.department ?: context.getString(R.string.dash)

            // A missing requested amount leaves the text null, so the field shows nothing.
            binding.tvRequestedAmount.text =
                response?.expenseData?.requestedAmount?.let { Constants.formatter.format(it) }

            // Approved totals apply only once an approver acted and the claim was not changed
            val totalAmount = if (response?.requestDetails?.lastAppovedBy != null && response.expenseData?.isChanged == false) {
                // Null category entries or null approved amounts count as 0.0. For example, 100.0,
                // null and 50.0 add up to 150.0.
                response.expenseData?.categories?.sumOf { it?.approvedAmount ?: 0.0 }
            } else {
                // Otherwise the total is built from each category's saved amount, with null
                // entries or amounts adding 0.0.
                var total = 0.0
                response?.expenseData?.categories?.forEach {
                    total = total.plus(it?.savedData?.amount ?: 0.0)
                }
                total
            }

            // Status 1 shows the download button and hides the info text; every other status does
            // the reverse.
            if (response?.requestDetails?.REQUESTSTATUS == 1) {
                binding.tvClaimSheetInfo.visibility = View.GONE
                binding.btnDownload.visibility = View.VISIBLE
            } else {
                binding.tvClaimSheetInfo.visibility = View.VISIBLE
                binding.btnDownload.visibility = View.GONE
            }
            // The listener is replaced on each bind. If there is no request ID, the click does
            // nothing.
            binding.btnDownload.setOnClickListener {
                response?.requestDetails?.ID?.let {
                    downloadClaimSheetNew(it, binding.root)
                }
            }

            binding.tvTotalApproved.text = Constants.formatter.format(totalAmount)

            // Both nested adapters are created fresh on every bind. The category adapter receives
            // this adapter's listener and index.
            binding.rvApprovers.adapter = ExpenseMultiApproverAdapter(
                binding.root.context,
                response?.expenseData?.approver
            )

            binding.rvExpense.adapter =
                SubExpenseAdapter(
                    context,
                    response?.expenseData?.categories,
                    listner,
                    index
                )


        }

    }

    inner class MyGenericViewHolder(val binding: RowMyGenericBinding) :
        ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val response = data?.get(pos)

            binding.tvRequestType.text = response?.expenseData?.title
            // Unlike the expense row, the raw raised date goes straight to the converter with no
            // empty or null fallback.
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                response?.expenseData?.raisedDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )

        }

    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return data?.size ?: 0
    }

    /**
     * Sends the network call on an IO thread and handles results on the main thread. A success
     * saves the Base64 payload, while an error hides the progress dialog and passes the throwable
     * and root view to handleError. Completion also hides the progress dialog. The subscription
     * joins the activity's compositeDisposable so it is disposed together with it.
     */
    private fun downloadClaimSheet(id: Int, root: View) {

        val api = MyRetrofit.getRetrofit(context)?.getExpenseClaimSheet(id)

        (context as BaseActivity).showDialogProgress()
        api!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                saveForm(response.data)

            }, { t ->
                context.hideDialogProgress()
                context.handleError(t, root)

            }, {
                context.hideDialogProgress()
            }).addTo(context.compositeDisposable)

    }

    private fun downloadClaimSheetNew(id: Int, root: View) {

        // Follows the same pipeline as downloadClaimSheet, but the ID travels inside an
        // ExpenseClaimsheetRequest body instead of as a bare argument.
        val request = ExpenseClaimsheetRequest(id, false)
        val api = MyRetrofit.getRetrofit(context)?.getExpenseClaimSheetNew(request)

        (context as BaseActivity).showDialogProgress()
        api!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                saveForm(response.data)

            }, { t ->
                context.hideDialogProgress()
                context.handleError(t, root)

            }, {
                context.hideDialogProgress()
            }).addTo(context.compositeDisposable)

    }


    private fun saveForm(data: String?) {
        // The file name comes from a string resource. When saveFile returns null because a write
        // step failed, no alert is shown.
        val file = saveFile(context, data, context.getString(R.string.claimsheet_filename))
        if (file != null) {
            showFileOpenAlert(file)
        }

    }

    private fun showFileOpenAlert(file: File?) {
        // Choosing yes opens the saved file's path through CommonUtils.openFile, and choosing no
        // just dismisses the dialog.
        CommonUtils.showAlertWithAction(context, null,
            context.getString(R.string.file_downloaded),
            { _, _ ->
                CommonUtils.openFile(context, file?.path)
            }, { dialog, _ -> dialog.dismiss() }, context.getString(R.string.yes),
            context.getString(R.string.no)
        )
    }

    private fun saveFile(context: Context, imageData: String?, fileName: String): File? {

        // Decodes the whole payload in memory before anything is written. Android's Base64.decode
        // throws IllegalArgumentException on malformed input, and that exception is not caught
        // here.
        val bytes = Base64.decode(imageData, Base64.DEFAULT)

        // The check is case-insensitive. For example, "claimsheet" becomes "claimsheet.pdf", while
        // "Sheet.PDF" is kept as it is.
        val filename = if (!fileName.contains(".pdf", true)) {
            "$fileName.pdf"
        } else {
            fileName
        }

        // The same cache path is reused on every download, and FileOutputStream truncates any
        // earlier copy.
        val file = File(context.cacheDir, filename)
        val fos: FileOutputStream = try {
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        // The buffered stream wraps fos, so closing bos also closes the underlying file stream.
        val bos = BufferedOutputStream(fos)
        try {
            bos.write(bytes)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // Closing flushes the buffered bytes to disk. A close failure returns null even when
            // the write itself succeeded.
            try {
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
        // Only reached when opening, writing and closing the file all succeeded.
        return file
    }


}
