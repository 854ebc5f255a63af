/*
 * Gathers the last step of a rejoining request and submits it through RejoiningViewModel. The
 * request holds a rejoining date from a Material date picker, a typed reason, an optional proof
 * file, and the leave period read from the fragment arguments. A picked document is copied into
 * the app cache under its display name and checked against a size limit. It is kept in `file` only
 * if every step succeeds. File permission is requested with code 2, and onPermissionGranted or
 * onPermissionRejected continues the flow.
 */
package com.ixvator.hrms.fragments.rejoining

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.FragmentRejoiningStepThreeBinding
import com.ixvator.hrms.viewmodels.rejoining.RejoiningViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class StepThreeFragment : BaseFragment(), MaterialPickerOnPositiveButtonClickListener<Long?> {
    private lateinit var binding: FragmentRejoiningStepThreeBinding
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Filled in init from the "leaveData" argument; it becomes an empty list when that argument is
     * absent.
     */
    private var leaveList: java.util.ArrayList<com.ixvator.base.pojo.rejoiningRequest.Data> =
        java.util.ArrayList()
    /**
     * fromDate and toDate come from the arguments, default to empty strings, and are passed
     * unchanged to submitRejoiningRequest.
     */
    private var fromDate: String = ""
    private var toDate: String = ""

    /**
     * Lazy, so the context and host activity are only read on first use. The view model is scoped
     * to this fragment's own viewModelStore and built with a Retrofit instance for the current
     * context.
     */
    private val viewModel: RejoiningViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.getApplication())
        ).get(RejoiningViewModel::class.java)
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started. A result other than RESULT_OK, such as a cancelled chooser,
     * leaves the current selection untouched.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedFileUri = result.data?.data
            try {
                var displayName: String? = null
                // Only content URIs are queried for OpenableColumns.DISPLAY_NAME. The cursor is
                // closed by use once the first row is read.
                if (selectedFileUri.toString().startsWith("content://")) {
                    requireContext().contentResolver.query(selectedFileUri!!, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        }
                    }
                }
                val cacheDir = requireContext().cacheDir
                // File(displayName).name keeps only the last path segment, so "docs/a.pdf" becomes
                // "a.pdf". The canonical-parent check then rejects any name that still resolves
                // outside cacheDir, and the catch below handles that rejection.
                val newFile = File(cacheDir, File(displayName.toString()).name)
                if (newFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
                    throw IOException("Invalid file name")
                }
                // The selection and label are set before copying. The size branch and the catch
                // block reset file to null if the pick is rejected.
                file = newFile
                binding.tvFilename.text = displayName
                binding.btnAddProof.visibility = View.GONE
                binding.tvFileErrorMessage.visibility = View.GONE
                val inputStream = requireContext().contentResolver.openInputStream(selectedFileUri!!)
                copyInputStreamToFile(inputStream!!, newFile)
                file?.let {
                    // Integer division by 1048576 truncates to whole MiB. A 5.9 MiB file gives 5
                    // and is kept, while a 6.0 MiB file gives 6 and is rejected.
                    if ((it.length() / 1048576) > 5) {
                        binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
                        binding.tvFileErrorMessage.visibility = View.VISIBLE
                        binding.btnAddProof.visibility = View.VISIBLE
                        file = null
                    } else {
                        binding.llChooseFile.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Any failure lands here and clears the selection, including the query, the name
                // check, a null stream or a copy error. It also restores the add button so the
                // user can pick again.
                file = null
                binding.tvFileErrorMessage.text = getString(R.string.file_open_error)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                binding.btnAddProof.visibility = View.VISIBLE
                e.printStackTrace()
            }
        }
    }

    /**
     * The proof file to upload. Null means nothing was picked or the last pick was rejected; it is
     * passed as is to submitRejoiningRequest.
     */
    private var file: File? = null
    private var extraMimeTypes: Array<String> = arrayOf("image/*", "application/pdf")

    /**
     * Copy errors are logged and rethrown, so the caller drops a partly written file.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        try {
            // Copies in 1024-byte chunks until read returns 0 or less, which includes -1 at end of
            // stream. use closes the output stream on success and on failure.
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(1024)
                var len: Int
                while ((`in`.read(buffer).also { len = it }) > 0) {
                    out.write(buffer, 0, len)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // The input is closed whatever the outcome. A failed close is only logged, so it
            // cannot replace the copy result.
            try {
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding survives view recreation and is inflated only once. Returning to this step
        // reuses the same views and the text already typed.
        if (!::binding.isInitialized) {
            binding = FragmentRejoiningStepThreeBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun init() {
        leaveList = arguments?.getParcelableArrayList("leaveData") ?: arrayListOf()
        fromDate = arguments?.getString("fromDate") ?: ""
        toDate = arguments?.getString("toDate") ?: ""

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                handleError(error)
            }
        }
        // Reset to null after the dialog is shown, so a later re-observation does not show it
        // twice. Pressing OK finishes the hosting activity.
        viewModel.submitSuccess.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                CommonUtils.showAlertWithAction(context, null, message, { dialog, which -> activity?.finish() }, null, getString(R.string.ok), null)
                viewModel.submitSuccess.value = null
            }
        }
    }

    override fun setListener() {
        binding.tiRejoiningDate.editText?.setOnClickListener { showDatePicker() }

        binding.btnAddProof.setOnClickListener {
            // The types are reassigned before each launch, so a later permission callback reuses
            // these values.
            extraMimeTypes = arrayOf("image/*", "application/pdf")
            showFileChooser(extraMimeTypes)
        }

        // Clears the chosen proof and returns the UI to its no-file state.
        binding.ivClose.setOnClickListener {
            file = null
            binding.tvFilename.text = ""
            binding.llChooseFile.visibility = View.GONE
            binding.btnAddProof.visibility = View.VISIBLE
        }

        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        binding.btnSubmit.setOnClickListener {
            CommonUtils.hideKeyBoard(context)
            // A request is sent only when both the date and the reason are present.
            if (checkValidation()) {
                val rejoiningDate = binding.etRejoiningDate.text.toString()
                val reason = binding.etReason.text.toString()
                viewModel.submitRejoiningRequest(context, fromDate, toDate, rejoiningDate, reason, file)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // No clicks handled here
    }

    private fun showFileChooser(extraMimeTypes: Array<String>) {
        // Without file permission, the chooser is not opened yet. The request uses code 2, which
        // onPermissionGranted and onPermissionRejected check.
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.getFilePermission(), 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
        try {
            binding.tvFileErrorMessage.visibility = View.GONE
            fileChooserLauncher.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    private fun showDatePicker() {
        // Returns early while a picker is still visible, so repeated taps do not stack dialogs.
        if (datePicker != null && datePicker!!.isVisible) return
        // An existing "yyyy-MM-dd" value is parsed back into UTC millis to preselect it, because
        // MaterialDatePicker works in UTC. An empty field falls back to today.
        val timestamp = if (binding.etRejoiningDate.text.toString().isNotEmpty())
            CommonUtils.getUTCDateTimeMillisFromString(binding.etRejoiningDate.text.toString(), "yyyy-MM-dd")
        else MaterialDatePicker.todayInUtcMilliseconds()

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Rejoining Date")
            .setSelection(timestamp)
            .build()

        datePicker?.addOnPositiveButtonClickListener(this)
        datePicker?.show(parentFragmentManager, "REJOINING_DATE")
    }

    /**
     * The UTC selection is written in the same "yyyy-MM-dd" pattern that showDatePicker parses.
     * Any error set by checkValidation is then cleared.
     */
    override fun onPositiveButtonClick(selection: Long?) {
        selection?.let {
            binding.etRejoiningDate.setText(CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd"))
            binding.tiRejoiningDate.error = null
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        if (requestCode == 2) {
            // This is reached only after a request made from btnAddProof. extraMimeTypes starts
            // with the same types, so a recreated fragment can still open the chooser.
            showFileChooser(extraMimeTypes)
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 2) {
            // Cancel only dismisses the dialog. Settings dismisses it and opens the settings
            // screen so the user can grant the permission there.
            CommonUtils.showAlertWithAction(context, null, getString(R.string.file_permisson_denied),
                { dialog, _ -> dialog.dismiss() },
                { dialog, _ -> dialog.dismiss(); CommonUtils.openSettings(context) },
                getString(R.string.cancel), getString(R.string.settings))
        }
    }

    /**
     * The date is checked before the reason, and the check stops at the first empty field, so only
     * that field shows an error.
     */
    private fun checkValidation(): Boolean {
        if (binding.etRejoiningDate.text.isNullOrEmpty()) {
            binding.tiRejoiningDate.error = "Please select rejoining date"
            return false
        }
        if (binding.etReason.text.isNullOrEmpty()) {
            binding.tiReason.error = "Please enter a reason"
            return false
        }
        return true
    }
}
