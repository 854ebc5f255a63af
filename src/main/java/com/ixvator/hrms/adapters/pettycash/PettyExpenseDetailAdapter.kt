/*
 * Shows request detail entries as a RecyclerView list and picks, for the whole list, either a
 * petty cash expense row or a generic title-and-date row from the first entry's REQUESTFOR value.
 * The expense row fills in claim fields and shows a download button only for approved requests. It
 * also nests an approver list and an expense-item list, whose item clicks are passed on to the
 * adapter's own listner. The download fetches the claim sheet over Retrofit with RxJava, decodes
 * the returned Base64 text into a PDF in the cache directory, and then offers to open it.
 */
package com.ixvator.hrms.adapters.pettycash

import android.content.Context
import android.content.DialogInterface
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.MultiApproverAdapter
import com.ixvator.hrms.databinding.RowMyGenericBinding
import com.ixvator.hrms.databinding.RowPettyCashExpenseBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PettyExpenseDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?,
    val listner: OnItemClick,
    val index: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var orgId = MySharedPrefrences.getIntegerKey(context, "org_id")

    /**
     * getItemViewType ignores its argument, so passing viewType here still yields the first
     * entry's REQUESTFOR, the same value onBindViewHolder checks.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 25 is the petty cash expense request
        return if (getItemViewType(viewType) == 25) {
            val binding = RowPettyCashExpenseBinding.inflate(
                LayoutInflater.from(context),
                viewGroup, false
            )
            MyExpenseViewHolder(
                binding
            )
        } else {
            val binding = RowMyGenericBinding
                .inflate(LayoutInflater.from(context), viewGroup, false)
            MyGenericViewHolder(
                binding
            )
        }
    }

    /**
     * The casts below line up with onCreateViewHolder because both branch on the same
     * getItemViewType value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (getItemViewType(pos) == 25) {
            val viewHolder = holder as MyExpenseViewHolder
            viewHolder.onBind(pos)
        } else {
            val viewHolder = holder as MyGenericViewHolder
            viewHolder.onBind(pos)
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so neither the view type nor onBind is ever asked for.
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reads entry 0, so all rows share one layout; the !! requires the first
        // entry, its requestDetails and REQUESTFOR to be non-null, or a NullPointerException is
        // thrown.
        return data?.get(0)?.requestDetails?.REQUESTFOR!!
    }


    inner class MyGenericViewHolder(val binding: RowMyGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val data = data?.get(pos)

            binding.tvRequestType.text = data?.expenseData?.title
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                data?.expenseData?.raisedDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )
        }
    }

    inner class MyExpenseViewHolder(val binding: RowPettyCashExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var isExpanded = false

        fun onBind(pos: Int) {
            val dat = data?.get(pos)

            val expdata = dat?.pettyCashExpense

            binding.tvName.text = expdata?.EMPLOYEENAME
            binding.tvDepartment.text = expdata?.DEPARTMENTNAME
            binding.tvEntity.text = expdata?.ORGNAME
            binding.tvClaimNumber.text = expdata?.CLAIMNUMBER
            // Each missing end is replaced separately, so a missing DATETO gives "<from> - N/A".
            binding.tvDateRange.text = (expdata?.DATEFROM
                ?: "N/A") + " - " + (expdata?.DATETO ?: "N/A")
            binding.tvRequestedAmount.text = expdata?.TOTALAMOUNTS.toString()



            // the claim sheet can only be downloaded once the request is approved
            if (dat?.requestDetails?.REQUESTSTATUS == 1) {
                binding.tvClaimSheetInfo.visibility = View.GONE
                binding.btnDownload.visibility = View.VISIBLE
            } else {
                binding.tvClaimSheetInfo.visibility = View.VISIBLE
                binding.btnDownload.visibility = View.GONE
            }

            // With no request ID the click does nothing.
            binding.btnDownload.setOnClickListener {
                val id = dat?.requestDetails?.ID
                id?.let { requestId -> downloadClaimSheet(requestId, binding.root) }
            }

            binding.rvApprovers.adapter = MultiApproverAdapter(binding.root.context, dat?.requestDetails?.newApprovalMatrix)

            // Item clicks in the nested list reach the outer listner unchanged, with the nested
            // position and extra; index is passed straight through.
            binding.rvExpense.adapter = PettyExpenseSubDetailAdapter(
                binding.root.context,
                dat?.pettCashExpenseItem,
                object : OnItemClick {
                    override fun onClick(view: View?, position: Int, extra: Any?) {
                        listner.onClick(view, position, extra)
                    }
                },
                index
            )
        }

        /**
         * Sends {"id": iD} and shows the progress dialog before subscribing; the dialog is hidden
         * on error or on completion, not in the success callback. The context must be a
         * BaseActivity for these casts, and the subscription is added to that activity's
         * compositeDisposable.
         */
        private fun downloadClaimSheet(iD: Int, root: View) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("id", iD)
            val observable =
                MyRetrofit.getRetrofit(context)?.downloadPettyExpenseClaimSheet(jsonObject)

            (context as BaseActivity).showDialogProgress()
            val disposable = observable!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { res -> saveForm(res.data as String) },
                    { t: Throwable ->
                        (context as BaseActivity).hideDialogProgress()
                        (context as BaseActivity).handleError(
                            t,
                            root
                        )
                    },
                    { (context as BaseActivity).hideDialogProgress() })
            disposable.addTo((context as BaseActivity).compositeDisposable)
        }

        /**
         * The open prompt appears only when the file was written; a null result shows nothing.
         */
        private fun saveForm(path: String?) {
            val file = saveFile(context, path, context.getString(R.string.claimsheet_filename))
            if (file != null) {
                showFileOpenAlert(file)
            }
        }

        /**
         * The positive button opens the saved file by its path, and the negative one only
         * dismisses the dialog.
         */
        private fun showFileOpenAlert(file: File?) {
            CommonUtils.showAlertWithAction(context, null,
                context.getString(R.string.file_downloaded),
                { _: DialogInterface, _: Int ->
                    CommonUtils.openFile(context, file?.path)
                }, { dialog: DialogInterface, which: Int -> dialog.dismiss() },
                context.getString(R.string.yes),
                context.getString(R.string.no)
            )
        }

        /**
         * Decodes Base64 into bytes and writes them to cacheDir under the given name, so a file of
         * the same name is replaced. Returns null if opening, writing or closing fails.
         */
        private fun saveFile(context: Context, imageData: String?, fileName: String?): File? {
            val pictureByte =
                Base64.decode(imageData, Base64.DEFAULT)
            var name = fileName
            // The match ignores case, so "claim" becomes "claim.pdf" while "Claim.PDF" is kept as
            // is.
            if (name != null && !name.contains(".pdf", true)) {
                name = "$name.pdf"
            }
            // The name must be non-null here; the only caller passes a string resource.
            val dest = File(context.cacheDir, name!!)
            val fos: FileOutputStream
            fos = try {
                FileOutputStream(dest)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            }
            val bos = BufferedOutputStream(fos)
            try {
                bos.write(pictureByte)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                try {
                    // Closing flushes the buffered bytes. A failure here is logged and null is
                    // returned.
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                }
            }
            return dest
        }
    }
}
