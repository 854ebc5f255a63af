package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.pojo.request.PendingResignationResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.VendorRequestItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowApproverResignationBinding
import com.ixvator.hrms.databinding.RowMyVendorBinding
import com.ixvator.hrms.viewmodels.VendorViewholderViewModel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Rows are bound from data by position, and a null list gives rows no data.
 */
class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?,
    private var lifecycleOwner: LifecycleOwner?,
    private val TAG: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var datePicker: MaterialDatePicker<Long>? = null

    inner class ApproverResignationViewHolder(private val binding: RowApproverResignationBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), ViewModelStoreOwner {
        private var response: RequestDetailBaseResponse? = null

        override val viewModelStore: ViewModelStore =
            ViewModelStore()

        private fun onBindAttachmentClick(
            adapter: RequestDetailAdapter,
            response: PendingResignationResponse?,
            view: View,
        ) {
            adapter.openAttachment(response!!)
        }

        //show date picker method
        private fun showDatePicker() {
            //check date picker is visible or not
            if ((datePicker != null) && datePicker?.isVisible!!) {
                return
            }
            // An existing field value is read back as yyyy-MM-dd, so reopening the picker starts
            // on the chosen date. An empty field starts on today. The picker selection is UTC
            // milliseconds.
            val date: Long = if (binding.tiLastWorkingDate.editText?.text.toString().isNotEmpty()) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiLastWorkingDate.editText?.text.toString(), "yyyy-MM-dd"
                )
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }

            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setSelection(date).build()
            datePicker?.show((context as AppCompatActivity).supportFragmentManager, TAG)
            datePicker?.addOnPositiveButtonClickListener {

                binding.tiLastWorkingDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        it, "yyyy-MM-dd"
                    )
                )
                // Stores the date in the same yyyy-MM-dd form as the text field, so both hold an
                // identical value.
                response?.requestDetails?.LASTWORKINGDATE =
                    CommonUtils.getFormattedDateFromTimestamp(
                        it, "yyyy-MM-dd"
                    )
            }
        }
    }


    inner class ApproverVendorViewHolder(val binding: RowMyVendorBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), ViewModelStoreOwner {

        /**
         * Each holder owns its own store, so its ViewModel is kept apart from other rows and from
         * the activity.
         */
        override val viewModelStore: ViewModelStore =
            ViewModelStore()

        //method for bind data with ui
        fun onBind(pos: Int) {
            val response: RequestDetailBaseResponse? = data?.get(pos)
            binding.lifecycleOwner = lifecycleOwner
            binding.tvRequestType.text =
                response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            binding.tvRaisedOn.text =
                CommonUtils.convertDateString(
                    response?.requestDetails?.CREATEDON!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "MMM dd, yyyy"
                )

            // With no last approver, the approver list is shown. With a last approver who matches
            // at least one matrix entry, the list is shown too. A last approver found in no entry
            // shows the admin approval panel instead.
            if (response.requestDetails?.lastAppovedBy != null) {
                if (CommonUtils.isGreaterThan(
                        response.requestDetails?.newApprovalMatrix
                            ?.filter { it.APPROVALBY == response.requestDetails?.lastAppovedBy }
                            ?.size, 0
                    ) == true
                ) {
                    binding.clAdminApproval.visibility = View.GONE
                    binding.rvApprover.visibility = View.VISIBLE
                    binding.rvApprover.adapter =
                        MultiApproverAdapter(context, response.requestDetails?.newApprovalMatrix)
                } else {
                    binding.clAdminApproval.visibility = View.VISIBLE
                    binding.rvApprover.visibility = View.GONE
                }
            } else {
                binding.clAdminApproval.visibility = View.GONE
                binding.rvApprover.visibility = View.VISIBLE
                binding.rvApprover.adapter =
                    MultiApproverAdapter(context, response.requestDetails?.newApprovalMatrix)
            }

            /**
             * Viewholder viewmodel
             */
            val viewModel = ViewModelProvider(
                viewModelStore, ViewModelFactory(
                    MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application
                )
            )[VendorViewholderViewModel::class.java]
            response.requestDetails?.let { viewModel.setRequestDetail(it) }
            // Only the first vendor entry is passed to the ViewModel. A null or empty list leaves
            // its data unset.
            if (!response.vendorData.isNullOrEmpty()) {
                response.vendorData?.get(0)?.let { viewModel.setData(it) }
            }
            binding.model = viewModel
            binding.executePendingBindings()
            // Observers are attached only when a lifecycle owner was supplied. Without one,
            // loading, errors and downloads get no UI response.
            binding.lifecycleOwner?.let {
                viewModel.isLoadingDialog.observe(it) { isResult ->
                    if (isResult) {
                        (context as BaseActivity).showDialogProgress()
                    } else {
                        (context as BaseActivity).hideDialogProgress()
                    }
                }
                viewModel.error.observe(it) { error ->
                    if (error != null) {
                        (context as BaseActivity).handleError(error, binding.root)
                    }
                }
                // The decoded sheet is written under the current vendor item's INVOICEPROFF name.
                viewModel.claimSheetData.observe(it) { base64 ->
                    val invoiceFileName =
                        ((viewModel.data).value as VendorRequestItem?)?.INVOICEPROFF
                    saveForm(base64, invoiceFileName)
                }
            }

        }


        //method for save form into pdf format
        private fun saveForm(data: String?, invoiceProFull: String?) {
            val file = saveFile(context, data, invoiceProFull)
            showFileOpenAlert(file)
        }

        //method for show an option to open downloaded file
        private fun showFileOpenAlert(file: File?) {
            CommonUtils.showAlertWithAction(context,
                null,
                context.getString(R.string.file_downloaded),
                { _, _ ->
                    CommonUtils.openFile(context, file?.path)
                },
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                },
                context.getString(R.string.yes),
                context.getString(R.string.no)
            )
        }

        //method for decode base64 data and save it as a pdf file in the cache dir
        private fun saveFile(
            context: Context?,
            imageData: String?,
            invoiceProFull: String?,
        ): File? {
            // Decodes the whole base64 payload into memory before writing it.
            val byteArray = Base64.decode(imageData, Base64.DEFAULT)
            var fileName: String? = invoiceProFull
            // Adds ".pdf" only when the name has no ".pdf" anywhere, ignoring case. For example,
            // "invoice" becomes "invoice.pdf", while "INV.PDF" is left as it is.
            if (fileName != null && !fileName.contains(".pdf", ignoreCase = true)) {
                fileName = "$fileName.pdf"
            }
            val baseDir = context?.cacheDir
            val file = File(baseDir, fileName!!)
            try {
                // Resolving both paths canonically keeps the written file inside the cache
                // directory. A name whose ".." or symlink parts lead outside it gets null, so
                // nothing is written.
                if (!file.canonicalFile.startsWith((baseDir ?: File("")).canonicalFile)) {
                    return null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            val fos: OutputStream
            try {
                fos = FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            }
            val bos = BufferedOutputStream(fos)
            try {
                bos.write(byteArray)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                // Closing in finally releases the stream even after a failed write, and closing
                // also flushes the buffered bytes. A close failure is only logged and the file is
                // still returned.
                try {
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return file
        }
    }

}
