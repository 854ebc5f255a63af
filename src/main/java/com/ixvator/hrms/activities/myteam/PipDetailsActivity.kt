/*
 * Shows one employee's pip record in a two-tab pager and lets the user attach files and submit
 * review feedback as a multipart request. The options menu can extend the pip in
 * InitiatePiPActivity or post a pip action. onCreate inflates the binding, then setToolBar, init
 * and setListeners run in that order. init reads the intent extras, fills the employee header and
 * calls setAdapter, which builds the pager and the attachment list. uploadFilesArray is the shared
 * state: the file chooser callback fills it, row clicks trim it, postFeedback reads it and a
 * feedback success clears it.
 */
package com.ixvator.hrms.activities.myteam

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.common.CommonFileData
import com.ixvator.base.pojo.myTeam.PipActionRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.myTeam.FeedbackFilesAdapter
import com.ixvator.hrms.databinding.ActivityPipDetailsBinding
import com.ixvator.hrms.fragments.myteam.PipBasicDetailsFragment
import com.ixvator.hrms.fragments.myteam.PipTimelineFragment
import com.ixvator.hrms.viewmodels.ScheduleOnetoOneViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

class PipDetailsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setToolBar, init or setListeners run, so no member may touch it
     * earlier.
     */
    private lateinit var binding: ActivityPipDetailsBinding
    private var adapter: PipDetailsPagerAdapter? = null
    /**
     * Indexed by pager position in the tab mediator, so it needs one entry for each of the
     * getItemCount positions.
     */
    private val TAB_TITLES = arrayOf("Basic Details", "Timeline")
    /**
     * Stays -1 when the extra is missing and is then passed unchanged to the fragments,
     * InitiatePiPActivity and PipActionRequest.
     */
    private var employeeID: Int = -1
    private var pipID: Int = -1
    private var extraMimeTypes: Array<String>? = null
    /**
     * filesAdapter holds this same list, so every change here is followed by a notify call on
     * filesAdapter.
     */
    private val uploadFilesArray = ArrayList<CommonFileData>()
    private var filesAdapter: FeedbackFilesAdapter? = null
    /**
     * Filled only by createFragment, keyed by pager position. A new fragment for a position
     * replaces the earlier reference.
     */
    private val fragmentCache = LinkedHashMap<Int, WeakReference<Fragment>>()

    /**
     * Built lazily on first use in setListeners and kept in this activity's viewModelStore.
     */
    private val viewModel: ScheduleOnetoOneViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                MyRetrofit.getRetrofit(context),
                (context as? BaseActivity)?.application
            )
        ).get(ScheduleOnetoOneViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPipDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setAdapter, called from init, creates filesAdapter before setListeners registers the
        // observers that refresh it.
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // -1 marks a missing extra. The header shows only for an employee found in EMPLOYEES_HASH,
        // but the pager is still set up.
        employeeID = intent.getIntExtra("user_emp_id", -1)
        pipID = intent.getIntExtra("pip_id", -1)

        if(employeeID != -1 ){
            Constants.EMPLOYEES_HASH[employeeID]?.let { employee ->
                binding.commonEmployeeLayout.run {
                    root.isVisible = true
                    // Builds "name (code)". For example, name "A" and code "E1" give "A (E1)". A
                    // null name becomes an empty string, giving " (E1)".
                    tvEmployeeName.text = SpannableStringBuilder().run {
                        append(employee.getEMPLOYEENAME()?: "")
                        append(" (${employee.getEMPLOYEECODE()})")
                        SpannedString(this)
                    }
                    tvDesignation.text = employee.getDEPARTMENTNAME()
                    // The letter drawable is passed twice, as the image to show while loading and
                    // as the image to show on failure.
                    val drawable: Drawable? = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        employee.getEMPLOYEENAME()
                    )
                    CommonUtils.load(
                        ivEmployeeImage,
                        employee.getUSERIMAGEPROFILE(),
                        drawable,
                        drawable
                    )
                }
            }

        }

        setAdapter()
    }

    /**
     * Registered in the property initializer, which runs while the activity is being constructed
     * and before it starts. Registration must happen before that point.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only RESULT_OK is handled. Any other result is ignored and nothing is added.
                val data = result.data!!
                try {
                    var fileName: String? = null
                    val uri: Uri = data.data!!
                    // The display name is read only for content URIs. Other schemes leave fileName
                    // null.
                    if (uri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = context?.contentResolver?.query(uri, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor?.close()
                        }
                    }
                    // Keeps only the last path segment of the display name. For example,
                    // "dir/x.pdf" becomes "x.pdf".
                    fileName = fileName?.let { File(it).name }
                    val baseDir = File(context?.cacheDir.toString())
                    val file = File(baseDir.toString() + File.separator + fileName)
                    // Rejects any name whose canonical parent is not the cache directory. The
                    // IOException falls to the catch below, which shows file_open_error.
                    if (file.canonicalFile.parentFile != baseDir.canonicalFile) {
                        throw IOException("Invalid file name")
                    }
                    // Overwrites any cached file that has the same name. A failed copy deletes the
                    // file, so the exists check below skips it.
                    copyInputStreamToFile(context?.contentResolver!!.openInputStream(uri)!!, file)

                    if (file.exists()) {
                        // Set to 1 when at least one attachment is already in the list.
                        var fileListSize = 0
                        if (!uploadFilesArray.isEmpty()) {
                            fileListSize = 1
                        }
                        // Whole megabytes by integer division. A 20.9 MB file gives 20 and passes
                        // the video limit, and a 2.9 MB file gives 2 and passes the other limit.
                        val file_size = file.length() / 1024 / 1024
                        val mimeType = CommonUtils.getMimeType(binding.root.context, Uri.fromFile(file))
                        // The checks run in order. A video is refused whenever an attachment
                        // already exists. A video is then refused above 20 MB, and any other type
                        // above 2 MB.
                        if (fileListSize == 1 && mimeType != null && mimeType.contains(
                                "video",
                                true
                            )
                        ) {
                            showToast(
                                getString(R.string.one_video_at_a_time),
                                binding.root
                            )
                            return@registerForActivityResult
                        } else if (file_size > 20 && mimeType != null && mimeType.contains(
                                "video",
                                true
                            )
                        ) {
                            showToast(getString(R.string.file_too_large), binding.root)
                            return@registerForActivityResult
                        } else if (file_size > 2 && (mimeType == null || !mimeType.contains(
                                "video",
                                true
                            ))
                        ) {
                            showToast(getString(R.string.file_too_large), binding.root)
                            return@registerForActivityResult
                        }
                        // Only files that pass every check are added to the list.
                        val fileData = CommonFileData(fileName, file)
                        uploadFilesArray.add(fileData)
                        filesAdapter?.notifyDataSetChanged()
                    }
                } catch (ex: Exception) {
                    // Any failure in the block ends up here, including a null Intent, a null URI,
                    // a null stream or a rejected name, and the user sees file_open_error.
                    CommonUtils.Log("FILE", ex.message)
                    showToast(getString(R.string.file_open_error), binding.root)
                    ex.printStackTrace()
                }
            }
        }

    /**
     * Inner so that createFragment can read the activity's pipID.
     */
    inner class PipDetailsPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int {
            // Fixed at two pages, matching TAB_TITLES.
            return 2
        }

        /**
         * Always builds a new instance for the position. WeakReference lets a dropped fragment be
         * garbage collected instead of being pinned by the cache.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = when (position) {
                // Position 1 gives the timeline, and every other position gives the basic details
                // page.
                1 -> PipTimelineFragment.newInstance(position, pipID)
                else -> PipBasicDetailsFragment.newInstance(position, pipID)
            }
            fragmentCache[position] = WeakReference(fragment)
            return fragment
        }
    }

    private fun setAdapter() {
        adapter = PipDetailsPagerAdapter(
            supportFragmentManager,
            lifecycle
        )

        binding.viewPager.setAdapter(adapter)
        // Labels each tab from TAB_TITLES at the same position.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position -> tab.text = TAB_TITLES[position] }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // crdAction is shown only while position 0 is selected and is hidden on the
                // timeline tab.
                binding.crdAction.isVisible = tab?.position == 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        })

        // Swiping is off, so pages change only by tapping tabs.
        binding.viewPager.isUserInputEnabled = false

        filesAdapter = FeedbackFilesAdapter(
            binding.root.context,
            uploadFilesArray,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    // Removes the row at pos. notifyItemRangeChanged then rebinds the remaining
                    // rows, because every row after pos has moved down by one.
                    uploadFilesArray.removeAt(pos)
                    filesAdapter?.notifyItemRemoved(pos)
                    filesAdapter?.notifyItemRangeChanged(0, uploadFilesArray.size)
                }
            })
        binding.rvFiles.adapter = filesAdapter
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clears the title so the toolbar shows no title text.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            binding.btnCancel.id -> onBackPressed()

            binding.btnAddProof.id -> {
                extraMimeTypes =
                    arrayOf("*/*")
                showFileChooser(extraMimeTypes!!)
            }

            binding.btnSubmit.id -> {
                if (checkValidation()) {
                    // Hidden so the form can't be sent twice. The feedback-success and error
                    // observers show it again.
                    binding.btnSubmit.visibility = View.INVISIBLE
                    postFeedback()
                }
            }
        }
    }

    override fun setListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnAddProof.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        viewModel.isLoading().observe(this) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }

        // On feedback success this shows the message, clears the text and the attachments, and
        // restores the submit button.
        viewModel.getPipFeedbackData().observe(this) {
            CommonUtils.showAlertWithoutFinish(
                binding.root.context,
                context?.getString(R.string.request_status),
                it?.message
            )
            binding.etReviewFeedback.editText?.setText(null)
            uploadFilesArray.clear()
            filesAdapter?.notifyDataSetChanged()
            binding.btnSubmit.visibility = View.VISIBLE
        }

        // A pip action result shows its message through showAlertWithFinish, which is given
        // Activity.RESULT_OK.
        viewModel.getPipActionData().observe(this) {
            CommonUtils.showAlertWithFinish(
                binding.root.context,
                context?.getString(R.string.request_status),
                it?.message,
                Activity.RESULT_OK
            )
        }

        // Null errors are skipped. Any other error is handled and makes submit visible again.
        viewModel.getError().observe(this) {
            it?.let {
                handleError(it)
                binding.btnSubmit.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pip_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up button is routed through the back dispatcher, the same path as a back press.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()

            R.id.action_extend_pip -> {
                // Passes the same extra keys that init reads, so InitiatePiPActivity receives the
                // current employee and pip.
                startActivity(Intent(binding.root.context, InitiatePiPActivity::class.java).apply {
                    putExtra("user_emp_id", employeeID)
                    putExtra("pip_id", pipID)
                })
            }

            R.id.action_end_pip_and_retain -> {
                // The action code is sent as the string given here. The reply arrives through the
                // getPipActionData or getError observer.
                viewModel.postPipAction(PipActionRequest(employeeID, pipID, "1"))
            }

            R.id.action_notify_hr_to_terminate -> {
                viewModel.postPipAction(PipActionRequest(employeeID, pipID, "3"))
            }

        }
        // The superclass result is returned even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun showFileChooser(types: Array<String>) {
        // Without permission this only makes the request with code 2. The picker does not open, so
        // the user must tap Add proof again.
        if (!PermissionUtil.checkFilePermission(getContext())) {
            requestPermission(PermissionUtil.filePermission, 2)
        } else {
            val fileintent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            fileintent.addCategory(Intent.CATEGORY_OPENABLE)
            fileintent.setType("*/*")
            fileintent.putExtra(Intent.EXTRA_MIME_TYPES, types)
            try {
                // Launched through fileChooserLauncher, so the picked file arrives in its
                // callback. ActivityNotFoundException is caught and shown as a toast.
                val intent = Intent.createChooser(fileintent, getString(R.string.please_select_a_file))
                fileChooserLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    private fun addImagesToRequestBody(builder: MultipartBody.Builder, file: File?): MultipartBody.Builder {
        // The part is sent under "files". A "type" part is added only when the MIME type is known,
        // and a null type gives a body without a content type. A null file throws at the !! below.
        val fileMimeType = CommonUtils.getMimeType(binding.root.context, Uri.fromFile(file))
        val body = file!!.asRequestBody(fileMimeType?.toMediaType())
        builder.addFormDataPart("files", file.name, body)
        if (fileMimeType != null) {
            builder.addFormDataPart("type", fileMimeType)
        }
        return builder
    }

    /**
     * Copies in 1 KB chunks. Copy errors are logged, not rethrown, and the partial file is
     * deleted, so the caller relies on file.exists() afterwards. The input stream is closed
     * whether or not the copy succeeded.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        try {
            FileOutputStream(file).use { outputStream ->
                var read: Int
                val bytes = ByteArray(1024)
                // read returns -1 at end of stream, and the loop writes only the count actually
                // read in each pass.
                while (inputStream.read(bytes).also { read = it } > 0) {
                    outputStream.write(bytes, 0, read)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
        try {
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //region Methods
    private fun checkValidation(): Boolean {
        return when {
            // Only an empty field fails. Text made only of spaces passes.
            binding.etReviewFeedback.editText?.text.isNullOrEmpty() -> {
                showToast("Please enter your review feedback")
                false
            }

            else -> true
        }
    }

    private fun postFeedback() {
        var bodyBuilder = MultipartBody.Builder()
        // ID and MESSAGE are plain form fields, and each attachment follows as a file part.
        bodyBuilder.addFormDataPart("ID", pipID.toString())
        bodyBuilder.addFormDataPart("MESSAGE",binding.etReviewFeedback.editText?.text.toString())

        uploadFilesArray.forEach { data ->
            bodyBuilder.addFormDataPart(
                data.fileName ?: "file",
                data.fileName,
                data.file!!.asRequestBody(
                    CommonUtils.getMimeType(binding.root.context, Uri.fromFile(data.file!!))?.toMediaType()
                )
            )
        }
        // The reply arrives through the getPipFeedbackData or getError observer, and both make the
        // submit button visible again.
        viewModel.postPipFeedback(bodyBuilder.build())
    }
    //endregion
}
