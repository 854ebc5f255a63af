/*
 * Runs the basic step of task creation as a dynamic form whose fields come from the activity-wide
 * CreateTaskViewModel. init asks for categories and builds the adapter over a field list that the
 * fieldsData observer refills in place. Attachment taps go through a permission check to a file
 * chooser, whose listener uploads the file and writes the outcome into the row saved in
 * filePosition. While resumed, a coroutine answers validation requests for this fragment's id by
 * checking the form, rebuilding viewModel.request from non-empty values and publishing the result.
 */
package com.ixvator.hrms.fragments.tasks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.ixvator.base.adapter.DynamicFormFieldAdapter
import com.ixvator.base.interfaces.OnFileSelected
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.SignedUploadManager
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.task.CreateTaskNewActivity
import com.ixvator.hrms.databinding.FragmentCreateTaskBasicBinding
import com.ixvator.hrms.viewmodels.task2.CreateTaskViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateTaskBasicFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives view recreation: it is inflated only once, so coming back to this
        // fragment reuses the same view hierarchy and the adapter already attached to it.
        if (!::binding.isInitialized) {
            binding = FragmentCreateTaskBasicBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    private lateinit var binding: FragmentCreateTaskBasicBinding
    internal val viewModel: CreateTaskViewModel by activityViewModels {
        (requireActivity() as CreateTaskNewActivity).factory
    }
    internal var adapter: DynamicFormFieldAdapter? = null
    private var validationJob: Job? = null
    /**
     * The adapter holds this same list, so it is changed in place rather than reassigned, or the
     * adapter would keep showing the old list.
     */
    private val fields: MutableList<FormFieldItem> = ArrayList()
    /**
     * Set to the row that last tapped add-proof, and read later by the chooser and upload
     * callbacks. A second tap before an upload ends sends that upload's result to the newer row.
     */
    private var filePosition: Int? = -1

    override fun init() {
        viewModel.getFormCategory()
        setAdapter()
    }

    private fun setAdapter() {
        val context: Context = binding.root.context
        adapter = DynamicFormFieldAdapter(
            context,
            fields,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, `object`: Any?) {
                    when {

                        // When checkFilePermission returns true, permissions are requested with
                        // code 2 and the chooser opens only from onPermissionGranted; otherwise it
                        // opens at once.
                        view?.getId() == R.id.btn_add_proof -> {
                            filePosition = pos
                            if (PermissionUtil.checkFilePermission(this@CreateTaskBasicFragment.context)) {
                                requestPermission(
                                    PermissionUtil.getFilePermission(),
                                    2
                                )
                            } else {
                                launchFileChooser(callback = fileChooserListener)
                            }
                        }

                        // Removing an attachment clears its local name, uploaded URL and error,
                        // then redraws only that row.
                        view?.getId() == R.id.iv_delete -> {
                            pos.let { it1 ->
                                adapter?.getItem(it1)?.localFileName = ""
                                adapter?.getItem(it1)?.serverFileName = ""
                                adapter?.getItem(it1)?.fileError = ""
                                adapter?.notifyItemChanged(it1)
                            }
                        }
                    }

                }
            })
        binding.rvContainer.adapter = adapter
    }

    /**
     * A chooser error clears the saved row and shows file_open_error. Otherwise the file is
     * uploaded under "taskFiles" behind a progress indicator, and results are observed on the main
     * thread so adapter changes happen on the UI thread.
     */
    private val fileChooserListener = OnFileSelected { file, fileName, e ->
        if (e != null) {
            filePosition?.let {
                adapter?.getItem(it)?.localFileName = ""
                adapter?.getItem(it)?.serverFileName = ""
                adapter?.getItem(it)?.fileError = getString(R.string.file_open_error)
                adapter?.notifyItemChanged(it)
            }
        } else {
            // upload document
            val realFile = file

            showProgress()
            SignedUploadManager.getInstance().uploadFile(
                context,
                MyRetrofit.getRetrofit(context),
                realFile,
                "taskFiles"
            )?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ uploadModel ->
                    CommonUtils.Log("UPLOAD", "File URL: " + uploadModel?.publicUrl)

                    // On success the row keeps the file's name for display and the returned
                    // publicUrl as its server value, with the error cleared.
                    filePosition?.let { it1 ->
                        adapter?.getItem(it1)?.localFileName =
                            realFile?.name ?: ""
                        adapter?.getItem(it1)?.serverFileName =
                            uploadModel?.publicUrl
                        adapter?.getItem(it1)?.fileError =
                            ""
                        adapter?.notifyItemChanged(it1)
                    }
                    hideProgress()
                }, { throwable ->
                    CommonUtils.Log(
                        "UPLOAD",
                        throwable.message ?: "Upload failed"
                    )
                    // On failure the row's file data is cleared and the throwable's message
                    // becomes the row error, which may be null.
                    filePosition?.let { it1 ->
                        adapter?.getItem(it1)?.localFileName = ""
                        adapter?.getItem(it1)?.serverFileName = ""
                        adapter?.getItem(it1)?.fileError =
                            throwable.message
                        adapter?.notifyItemChanged(it1)
                    }
                    hideProgress()
                })?.addTo(compositeDisposable)
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            // Code 2 is the one used for the file permission request, so only that grant opens the
            // chooser.
            2 -> launchFileChooser(callback = fileChooserListener)
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            // A refusal shows an alert whose cancel button just dismisses it and whose settings
            // button opens the settings screen through CommonUtils.openSettings.
            2 -> CommonUtils.showAlertWithAction(
                binding.root.context, null, getString(
                    R.string.file_permisson_denied
                ),
                // Negative action click handler.
                { dialogInterface, i -> dialogInterface.dismiss() },
                // Positive action click handler.
                { dialogInterface, i ->
                    dialogInterface.dismiss()
                    CommonUtils.openSettings(context)
                }, getString(R.string.cancel), getString(
                    R.string.settings
                )
            )
        }
    }

    /**
     * Copies the stream in 1024-byte chunks; the loop ends on a read of 0 as well as -1. Both
     * streams are closed in finally, and errors are printed, not thrown.
     */
    private fun copyInputStreamToFile(iStream: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            while (iStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            try {
                iStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun setListener() {
        viewModel.categoryMasterValues.observe(this, {
            // Each new set of category values first drops ATTACHMENTS and
            // dynamic_form_data.CATEGORY from the current request, then hands the values to the
            // adapter.
            viewModel.request.remove("ATTACHMENTS")
            viewModel.request["dynamic_form_data"]?.asJsonObject?.remove("CATEGORY")
            adapter?.setMasterValue(it)

        })
        viewModel.fieldsData.observe(this, {
            // Replaces the list contents and redraws every row, since the field set can change
            // entirely.
            fields.clear()
            fields.addAll(it)
            adapter?.notifyDataSetChanged()
        })
    }

    internal fun validateUI(): Boolean {
        // Reports invalid while the adapter has not been created yet.
        return adapter?.checkValidation() ?: false
    }

    companion object {
        @JvmStatic
        fun newInstance(): CreateTaskBasicFragment {
            return CreateTaskBasicFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Collection starts on resume and is cancelled on pause, so only the visible fragment
        // answers; ids other than createTaskBasicFragment are ignored.
        validationJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.validateRequest.collect { id ->
                CommonUtils.Log("FLOW", "collected requestValidation")
                when (id) {
                    R.id.createTaskBasicFragment -> {
                        val validate = validateUI()
                        if (validate) {
                            // The request is rebuilt from scratch, dropping any earlier keys. A
                            // field with slug TITLE and value "Fix" gives
                            // {"dynamic_form_data":{"TITLE":"Fix"},"FROM_ESS":1,"TITLE":"Fix"},
                            // and fields with null or empty values are left out.
                            val newRequest = JsonObject()
                            newRequest.add("dynamic_form_data", JsonObject())
                            newRequest.addProperty("FROM_ESS", 1)
                            adapter?.items?.forEachIndexed { index, formFieldItem ->
                                val value =
                                    if (adapter?.getValueAtPosition(index).isNullOrEmpty()) null else adapter?.getValueAtPosition(
                                        index
                                    )
                                if (value != null) {
                                    newRequest.addProperty(formFieldItem.fieldslug, value)
                                    newRequest["dynamic_form_data"].asJsonObject?.addProperty(
                                        formFieldItem.fieldslug,
                                        value
                                    )
                                }
                            }
                            viewModel.request = newRequest
                        }
                        // The result is published even when validation fails, while the request is
                        // only replaced after it passes.
                        viewModel.publishResult(R.id.createTaskBasicFragment, validate)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the collector so a paused fragment neither validates nor publishes.
        validationJob?.cancel()
        validationJob = null
    }
}
