package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.util.Base64
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.assets.DynamicFormDataBaseResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.pojo.request.VendorRequestItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.JsonUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyAssetsBinding
import com.ixvator.hrms.databinding.RowMyVendorBinding
import com.ixvator.hrms.databinding.RowNewOdRequestBinding
import com.ixvator.hrms.viewmodels.VendorViewholderViewModel
import org.json.JSONObject
import retrofit2.HttpException
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

// This file holds part of the RequestDetailAdapter class: the view holders for
// my-assets, my-vendor and on-duty rows, plus the helpers that save and open files.
// Members used here, declared in other parts:
//   fun getIndex(): Int
class RequestDetailAdapter(private val context: Context, private val data: List<RequestDetailBaseResponse>?, private var lifecycleOwner: LifecycleOwner?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = RequestDetailAdapter::class.java.simpleName

    // Holder classes of different types
    inner class MyAssetsViewHolder(private val binding: RowMyAssetsBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {

        /**
         * Bind details of Asset request item
         * @param response
         * @param adapter
         * @param holder
         * @param formData data for fixed header of the response
         */
        private fun bindAssetDetails(
            response: RequestDetailBaseResponse,
            adapter: RequestDetailAdapter,
            holder: MyAssetsViewHolder,
            formData: DynamicFormDataBaseResponse
        ) {
            val dataList: ArrayList<SectionItem> = ArrayList()
            // One row is added for every pair of header key and headerValue entry, so 3 headers
            // and 2 entries give 6 rows.
            formData.header.keys.forEach { rowIndex ->
                formData.headerValue?.keys?.forEach { colIndex ->
                    val element = (formData.headerValue?.get(colIndex)?.get("ALL_DETAILS")).toString()
                    // Each entry's ALL_DETAILS must hold JSON object text. It is parsed even when
                    // the direct value below is present.
                    val jsonObject = JSONObject(element)
                    val dynamicValue = formData.headerValue?.get(colIndex)?.get(rowIndex)
                    CommonUtils.Log(TAG, dynamicValue.toString())
                    val value: SectionItem = dynamicValue?.let {
                        // A whole number that arrives as a Double is shown without a fraction: 3.0
                        // becomes "3". The toInt() call truncates, so 3.7 also becomes "3".
                        if (dynamicValue is Double)
                            SectionItem(formData.header[rowIndex], dynamicValue.toInt().toString())
                        else SectionItem(formData.header[rowIndex], dynamicValue.toString())
                    } ?: kotlin.run {
                        // When the entry has no direct value, the key is looked up in ALL_DETAILS.
                        // If it is missing there too, the row shows "-".
                        val jsonValue = JsonUtils.getOrNull(jsonObject, rowIndex)
                        CommonUtils.Log(TAG, jsonObject.toString())
                        if (jsonValue is Double)
                            SectionItem(formData.header[rowIndex], jsonValue.toInt().toString())
                        else SectionItem(formData.header[rowIndex], jsonValue?.toString() ?: "-")
                    }
                    dataList.add(value)
                }
            }
            if (response.requestDetails?.REQUESTSTATUS == 1)
                SectionItem(adapter.context.getString(R.string.approved_on), CommonUtils.convertDateString(response.requestDetails?.UPDATEON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy"))
            else if (response.requestDetails?.REQUESTSTATUS == 2)
                SectionItem(adapter.context.getString(R.string.rejected_on), CommonUtils.convertDateString(response.requestDetails?.UPDATEON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy"))
            holder.binding.rvDynamicData.adapter = MakerAndCheckerAdapter(adapter.context, dataList, 1)
            // The asset picker appears only on the item at index 0, and only when its request is
            // still pending (status 0).
            if (adapter.index == 0 && response.requestDetails != null && response.requestDetails?.REQUESTSTATUS == 0) {
                val itemLabelArrayAdapter = AvailableAssetArrayAdapter(holder.binding.root.context, android.R.layout.simple_list_item_1, 0, SharedMemory.availableAssetList)
                (holder.binding.tiAsset.editText as AutoCompleteTextView).setAdapter(itemLabelArrayAdapter)
                (holder.binding.tiAsset.editText as AutoCompleteTextView).onItemClickListener = AssetItemClickListener(adapter)
                holder.binding.tiAsset.visibility = View.VISIBLE
            } else holder.binding.tiAsset.visibility = View.GONE
        }

        /**
         * Handle if any exception found while calling API.
         * @param t throwable
         */
        internal fun handleError(t: Throwable) {
            if (t is HttpException) {
                val body = t.response()?.errorBody()
                binding.itemError.llPlaceholder.text = CommonUtils.getErrorMessage(context, body)
            } else if (t is IOException) {
                // An IOException while the device is online is reported as a server error, not a
                // network error.
                if (!CommonUtils.isNetworkConnected(context))
                    binding.itemError.llPlaceholder.text = context.getString(R.string.no_network)
                else
                    binding.itemError.llPlaceholder.text = context.getString(R.string.server_error)
            } else
                binding.itemError.llPlaceholder.text = context.getString(R.string.server_error)
        }
    }


    inner class MyVendorViewHolder(val binding: RowMyVendorBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            binding.lifecycleOwner = lifecycleOwner

            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            // CREATEDON must be present, because the !! operator throws on null. The ISO form with
            // milliseconds and a literal Z is rewritten as "MMM dd, yyyy".
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                    response?.requestDetails?.CREATEDON!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "MMM dd, yyyy"
            )

            if (response?.requestDetails?.lastAppovedBy != null) {
                // An approver entry matches when its APPROVALBY equals lastAppovedBy. If nothing
                // in the matrix matches, the admin-approval block is shown instead of the approver
                // list.
                val list = response?.requestDetails?.newApprovalMatrix?.filter { it?.APPROVALBY != null && it?.APPROVALBY == response?.requestDetails?.lastAppovedBy }
                if (CommonUtils.isGreaterThan(list?.size, 0) == true) {
                    binding.clAdminApproval.visibility = View.GONE
                    binding.rvApprover.visibility = View.VISIBLE
                    binding.rvApprover.adapter = MultiApproverAdapter(context, response?.requestDetails?.newApprovalMatrix)
                } else {
                    binding.clAdminApproval.visibility = View.VISIBLE
                    binding.rvApprover.visibility = View.GONE
                }
            } else {
                binding.clAdminApproval.visibility = View.GONE
                binding.rvApprover.visibility = View.VISIBLE
                binding.rvApprover.adapter = MultiApproverAdapter(context, response?.requestDetails?.newApprovalMatrix)
            }

            // The provider is keyed on this holder's own store, so each holder gets its own
            // VendorViewholderViewModel, and rebinding the same holder reuses that model.
            val model: VendorViewholderViewModel = ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application)).get(VendorViewholderViewModel::class.java)
            response?.requestDetails?.apply { model.setRequestDetail(this) }
            // Only the first vendor entry is passed to the model; an empty list leaves the model's
            // data unset.
            if (response?.vendorData != null && response?.vendorData?.size != 0) {
                response?.vendorData?.get(0)?.apply { model.setData(this) }
            }

            binding.model = model
            binding.executePendingBindings()

            /****************************** View model callback setup - start ********************************************/
            binding.lifecycleOwner?.apply {
                model.isLoadingDialog.observe(this) {
                    // The LiveData value is cast to Boolean, and the context must be a
                    // BaseActivity.
                    if (it as Boolean) (context as BaseActivity).showDialogProgress()
                    else (context as BaseActivity).hideDialogProgress()
                }

                model.error.observe(this) {
                    if (it != null) (context as BaseActivity).handleError(it, binding.root)
                }

                // The payload is Base64 text. The saved file takes its name from INVOICEPROFF of
                // the vendor item current at the time it arrives.
                model.claimSheetData.observe(this) {
                    val data: VendorRequestItem? = model.data.value
                    saveForm(it, data?.INVOICEPROFF)
                }
            }
            /****************************** View model callback setup - end   ********************************************/
        }

        private fun saveForm(data: String?, fileName: String?) {
            val file = saveFile(context, data, fileName)
            showFileOpenAlert(file)
        }

        private fun showFileOpenAlert(file: File?) {
            CommonUtils.showAlertWithAction(
                context, null, context.getString(R.string.file_downloaded),
                { _, _ -> CommonUtils.openFile(context, file?.path) },
                { dialog, _ ->
                    dialog.dismiss()
                }, context.getString(R.string.yes),
                context.getString(R.string.no)
            )
        }

        private fun saveFile(context: Context?, imageData: String?, fName: String?): File? {
            // SAVE FILE - START
            val result: ByteArray = Base64.decode(imageData, Base64.DEFAULT) //Converting Image/Pdf to bytes

            val fileName: String = let {
                // The match ignores case and can be anywhere in the name, so "invoice" becomes
                // "invoice.pdf", while "scan.PDF" and "a.pdf.txt" stay unchanged.
                if (fName?.contains(".pdf", true) == false)
                    "$fName.pdf"
                else fName!!
            }

            val file = File(context?.cacheDir, fileName)
            // This check runs before the stream is opened, so a rejected name never creates or
            // truncates a file.
            if (!isInsideDir(file, context?.cacheDir)) return null

            val fileOutputStream: FileOutputStream = try {
                FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            }

            val buffer = BufferedOutputStream(fileOutputStream)
            try {
                buffer.write(result)
            } catch (e: IOException) {
                e.printStackTrace()
                // The finally block below still runs on this early return, so the stream is closed
                // before null is returned.
                return null
            } finally {
                try {
                    // Closing the buffer flushes the buffered bytes and also closes the underlying
                    // FileOutputStream.
                    buffer.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return file
            // SAVE FILE - END
        }

        private fun isInsideDir(file: File, dir: File?): Boolean {
            // With no directory given, the check is made against the absolute working directory.
            val base = dir ?: File("").absoluteFile
            return try {
                // The separator is appended so that a sibling such as "cacheX" does not pass as
                // inside "cache", and the directory itself does not count. Canonical paths resolve
                // ".." and links, so a name like "../x" that leaves the cache directory is
                // rejected.
                file.canonicalPath.startsWith(base.canonicalPath + File.separator)
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }
    }

    inner class OnDutyViewHolder(val binding: RowNewOdRequestBinding) : RecyclerView.ViewHolder(binding.root)
}
