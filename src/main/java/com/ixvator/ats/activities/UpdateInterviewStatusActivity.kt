/*
 * Runs the screen on which a user records the outcome of one interview step: a status, an overall
 * rating, per-criterion reviews, remarks and an optional image or PDF proof of at most 2 MB.
 * onCreate binds the InterviewlistItem passed in the intent and fills the status list, then
 * setListeners wires the buttons and view-model observers and asks for the review card and the
 * statuses for the step. On submit, checkvalidation gates the flow. With a proof attached,
 * uploadFile sends it Base64-encoded and the uploadFileData observer passes the returned name to
 * postRequest. Without one, postRequest runs directly and sends both request parts through
 * updateStatus1. The fields rating, selectedStatus, ratingType, ratingAdapter and file carry the
 * user's choices between these callbacks.
 */
package com.ixvator.ats.activities

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Base64OutputStream
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvator.ats.R
import com.ixvator.ats.adapters.CustomRatingAdapter
import com.ixvator.ats.adapters.CustomRatingArrayAdapter
import com.ixvator.ats.adapters.InterviewStatusArrayAdapter
import com.ixvator.ats.adapters.NumberArrayAdapter
import com.ixvator.ats.adapters.RmSuggestAdapter
import com.ixvator.ats.databinding.ActivityUpdateInterviewStatusBinding
import com.ixvator.ats.pojo.InterviewStatusItem
import com.ixvator.ats.pojo.MergeRatingReviewItem
import com.ixvator.ats.pojo.STAGENAME
import com.ixvator.ats.pojo.STATUS
import com.ixvator.ats.pojo.UpdateStatusRequestStep1
import com.ixvator.ats.pojo.UpdateStatusRequestStep2
import com.ixvator.ats.utils.AtsRetrofit
import com.ixvator.ats.viewmodels.StatusUpdateViewModel
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.ats.InterviewlistItem
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateInterviewStatusActivity : BaseActivity() {
    private lateinit var binding: ActivityUpdateInterviewStatusBinding
    /**
     * Overall rating chosen by the user. It is written by the rating bar and, for rating types 1
     * and 2, by the spinner, and it stays null until the user picks a value.
     */
    private var rating: Int? = null
    private var ratingAdapter: CustomRatingAdapter? = null
    private var statusAdapter: InterviewStatusArrayAdapter? = null
    /**
     * Status id taken from the picked InterviewStatusItem. Null means no status is chosen, which
     * checkvalidation rejects.
     */
    private var selectedStatus: Int? = null
    /**
     * Copy of the chosen proof inside the app cache directory. Null means no proof is attached,
     * and onClick then skips the upload step.
     */
    private var file: File? = null
    /**
     * Rating type reported by the review card. It selects the spinner content in setRatingScale
     * and, in postRequest, whether review ratings are sent as ids or as numbers.
     */
    private var ratingType: Int? = null

    private var sendEmailNotification: Boolean = false
    private var response: InterviewlistItem? = null
    /**
     * This list is the same instance that the status adapter holds, so the statuses observer
     * refills it in place instead of replacing it.
     */
    private val stauses: MutableList<InterviewStatusItem> = mutableListOf()
    /**
     * Message code for the debounce Handler in setCCAdapter. The employee search runs
     * AUTO_COMPLETE_DELAY milliseconds (1000 ms) after the last keystroke.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    private val AUTO_COMPLETE_DELAY: Long = 1000
    /**
     * Pending delayed search started after an auto-complete selection. It is cancelled before a
     * new one starts, so at most one such search is waiting.
     */
    private var queryTextChangedJob: Job? = null
    private var assigneeArrayAdapter: RmSuggestAdapter? = null
    private val ccEmployee: MutableList<TribeEmployeesItem> = mutableListOf()


    /**
     * The view model is created on first access, in setListeners. It is scoped to this activity's
     * viewModelStore, and the factory receives both API interface types that it needs.
     */
    private val viewModel by lazy {
        val factory = ViewModelFactory(
            AtsRetrofit.getInstance(this) as ApiInterface,
            applicationContext as Application,
            com.ixvator.ats.interfaces.ApiInterface::class.java
        )
        ViewModelProvider(
            viewModelStore,
            factory
        ).get(StatusUpdateViewModel::class.java)
    }

    /**
     * Overwritten on every postRequest call, so it only ever holds the latest submitted first-part
     * request.
     */
    private var updateStatus: UpdateStatusRequestStep1 = UpdateStatusRequestStep1()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUpdateInterviewStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // The typed getParcelableExtra overload exists only from API 33. Older devices use the
        // untyped call. Response stays null if the "data" extra is missing, and later code reads
        // it through safe calls.
        response =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("data", InterviewlistItem::class.java)
            else
                intent.getParcelableExtra("data")
        binding.response = response

        // Nothing in this class changes sendEmailNotification, so the layout always receives false
        // here.
        binding.sendEmail = sendEmailNotification

        binding.executePendingBindings()
        // The adapter must exist before setListeners registers the statuses observer, because that
        // observer notifies it.
        setStatusAdapter()
    }

    /**
     * The adapter wraps stauses itself. A picked row's position therefore indexes stauses directly
     * to read its STATUS id.
     */
    private fun setStatusAdapter() {
        //Adapter set up
        statusAdapter = InterviewStatusArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            0,
            stauses
        )
        (binding.tiStatus.editText as AutoCompleteTextView).setAdapter(statusAdapter)
        // A tap opens the list of statuses
        binding.tiStatus.editText?.setOnClickListener { (it as AutoCompleteTextView).showDropDown() }
        //Adapter Listener
        (binding.tiStatus.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position, id ->
            selectedStatus = stauses[position].sTATUSID
        }
    }

    /**
     * Sets up the CC field as an employee search with chips. Typing restarts a 1000 ms timer on a
     * main-looper Handler, so a search runs only after a pause. Picking a suggestion adds a chip
     * and reloads the unfiltered list.
     */
    fun setCCAdapter() {

        val handler = Handler(
            Looper.getMainLooper()
        ) { msg ->
            if (msg!!.what == TRIGGER_AUTO_COMPLETE) {

                if (!TextUtils.isEmpty((binding.tiCc.editText as AutoCompleteTextView).text)) getAllEmployees(
                    (binding.tiCc.editText as AutoCompleteTextView).text?.toString() ?: ""
                )
            }
            // Returning false lets the Handler's own handleMessage run as well. The Handler does
            // nothing further with this message.
            false
        }

        assigneeArrayAdapter = RmSuggestAdapter(this, android.R.layout.simple_dropdown_item_1line)
        //Adapter set up and Listener
        (binding.tiCc.editText as AutoCompleteTextView).setAdapter(assigneeArrayAdapter)
        // Loads the unfiltered employee list so suggestions exist before the user types.
        getAllEmployees(null)
        (binding.tiCc.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position, id ->
            assigneeArrayAdapter?.getEMployee(position)?.let {

                // Both the name and the id must be present on the employee; otherwise the !!
                // throws.
                binding.tiCc.addNewChip(it.eMPLOYEENAME!!, it.eMPLOYEEID!!)
                // Drops any pending delayed search so it cannot overwrite the unfiltered list
                // loaded next.
                queryTextChangedJob?.cancel()
                getAllEmployees(null)
            }
        }
        (binding.tiCc.editText!! as TextView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // user typed: start the timer

                if (!(binding.tiCc.editText as AutoCompleteTextView).isPerformingCompletion) {
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                } else {
                    queryTextChangedJob?.cancel()
                    // Runs on the main dispatcher tied to the activity lifecycle, so the delayed
                    // search is dropped if the activity is destroyed.
                    queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                        println("async work started...")
                        delay(1000)
                        getAllEmployees(s.toString())
                        println("async work done!")
                    }
                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        })


    }

    /**
     * Requests employees whose search text matches, or all of them when search is null. The
     * network call runs on the io scheduler and the result lands on the main thread. If
     * getCacheRetrofit returns null, the !! throws before subscribing.
     */
    fun getAllEmployees(search: String?) {
        val allEmployeesRequest =
            AllEmployeesRequest(null, "active", true, 1, null, search, null)

        MyRetrofit.getCacheRetrofit(context)?.getEmployeeList(null, allEmployeesRequest)
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                assigneeArrayAdapter?.let {
                    // A null data payload passes null to setData.
                    it.setData((response.data as EmployeeListResponse?)?.employees)
                }
                assigneeArrayAdapter?.notifyDataSetChanged()
            }, this::handleError).addTo(compositeDisposable)
    }


    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clearing the title leaves the toolbar showing only the up arrow set below.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves like the system back action. super still runs for every item.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnAddProof.setOnClickListener(this)
        //to close file view
        binding.ivClose.setOnClickListener {
            binding.tvFilename.text = null
            file = null
            binding.rlFileView.visibility = View.GONE
            binding.btnAddProof.visibility = View.VISIBLE
        }


        // Fires when the upload finishes. The uploaded file's name becomes the fileName for
        // postRequest, which continues the submit started in onClick.
        viewModel.uploadFileData.observe(this) {
            postRequest(it)
        }
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                this.rating = rating.toInt()
            }
        }

        viewModel.ratingReview.observe(this) {
            setRatingScale(it)
        }

        // Success of updateStatus1: RESULT_OK is set before the dialog so the caller sees success
        // once the activity closes.
        viewModel.action.observe(this) {
            setResult(RESULT_OK)
            showDialogWithFinish(it.message)
        }

        viewModel.statuses.observe(this) {
            // The list is cleared and refilled rather than reassigned, because statusAdapter keeps
            // a reference to this exact list.
            stauses.clear()
            stauses.addAll(it)
            statusAdapter?.notifyDataSetChanged()
        }

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }
        viewModel.error.observe(this) { throwable -> throwable?.let { handleError(it) } }

        val orgId =
            MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")
        val userId =
            MySharedPrefrences.getIntegerKey(binding.root.context, "user_id")


        // Both requests start after every observer above is registered. With a missing response,
        // the ids are passed as null.
        viewModel.getReviewCard(
            orgId, response?.jOBID, response?.cANDIDATEID
        )

        viewModel.getStatuses(response?.sTEPID, userId)
    }

    /**
     * Precondition: file is non-null, which onClick checks. The extension comes from the MIME
     * type, so application/pdf gives pdf. The server's reply arrives later through uploadFileData.
     */
    fun uploadFile() {

        val mime = CommonUtils.getMimeType(this.context!!, Uri.fromFile(file))
        val type = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)

        val OrgId = MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")


        CommonUtils.Log("MIME:  ", mime)

        val fileString = getStringFile(file!!)
        // getStringFile returns an empty string when reading fails, and also for a zero-byte file.
        // Progress is hidden here because onClick showed it before calling this method.
        if (fileString.isEmpty()) {
            hideProgress()
            binding.tvFileErrorMessage.text =
                getString(com.ixvator.base.R.string.file_open_error)
            binding.tvFileErrorMessage.visibility = View.VISIBLE
            return
        }

        CommonUtils.Log("FILE:  ", fileString)

        viewModel.uploadDocument(
            fileString,
            type, OrgId
        )
    }

    /**
     * Every check runs even after an earlier one fails, so all field errors show at once. The
     * starting value comes from the per-criterion adapter. While the review card has not arrived,
     * ratingAdapter is null and validation always fails.
     */
    private fun checkvalidation(): Boolean {
        var isValid = ratingAdapter?.checkValidation() ?: false

        //Status validation
        if (selectedStatus == null) {
            isValid = false
            binding.tiStatus.error = String.format(
                Locale.getDefault(),
                getString(R.string.please_select_dynamic),
                getString(com.ixvator.base.R.string.status)
            )
        }

        //Rating validation
        if (rating == null || rating == 0) {
            isValid = false
            binding.tiFeedback.error = String.format(
                Locale.getDefault(),
                getString(R.string.please_select_dynamic),
                "Rating"
            )
        } else binding.tiFeedback.error = null

        //remarks validation
        if (binding.tiRemarks.editText?.text.isNullOrEmpty()) {
            isValid = false
            binding.tiRemarks.error = String.format(
                Locale.getDefault(),
                getString(R.string.please_enter_dynamic),
                getString(com.ixvator.base.R.string.remarks)
            )
        }
        return isValid
    }

    override fun onClick(v: View) {
        // The base activity's click handling runs first for every view.
        super.onClick(v)
        when (v.id) {
            binding.btnAddProof.id -> showFileChooser()

            binding.btnSubmit.id -> {
                if (checkvalidation()) {

                    //uploading file
                    if (file != null) {
                        showProgress()
                        uploadFile()
                    } else postRequest()
                }
            }
            binding.btnCancel.id -> onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Builds both parts of the status update from the bound response, the form fields and the
     * stored choices, then sends them together. fileName is null when no proof was attached. It
     * comes from the upload result when this method is called through the uploadFileData observer.
     */
    private fun postRequest(fileName: String? = null) {
        val OrgId = MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")
        val userId =
            MySharedPrefrences.getIntegerKey(binding.root.context, "user_id")
        val remarks = binding.tiRemarks.editText?.text?.toString()

        updateStatus = UpdateStatusRequestStep1(
            selectedStatus?.toString(),
            rating?.toString(),
            response?.sTEPID?.toString(),
            "NO",
            null,
            response?.sTEPNAME,
            binding.tiStatus.editText?.text?.toString(),
            fileName,
            OrgId.toString(),
            response?.jOBID?.toString(),
            response?.iNTERVIEWID?.toString(),
            remarks,
            response?.cANDIDATEID?.toString(),
            response?.sTEPID?.toString()
        )
        // Calling toString on a possibly null value turns a missing value into the text null. The
        // same applies to jOBID, sTEPID and selectedStatus in the second request, unlike the
        // safe-called fields.
        val remarksStr = binding.tiFeedback.editText?.text.toString()
        val reviewList = mutableListOf<String>()
        val ratingList = mutableListOf<String>()
        val inputList = mutableListOf<String>()
        // Builds three index-aligned lists with one entry per review item: review id, rating, and
        // free-text input. An empty input is sent as an empty string.
        ratingAdapter?.data?.forEach {
            reviewList.add(it.iD.toString())
            ratingList.add(
                if (ratingType == null || ratingType != 0) {
                    it.getRatingId().toString()
                } else {
                    (it.getRating().toInt()).toString()
                }
            )
            inputList.add(it.getInput() ?: "")
        }
        val statusData = UpdateStatusRequestStep2(
            remarksStr,
            reviewList,
            STAGENAME("STAGE_NAME", response?.sTEPNAME),
            ratingList,
            "review_candidate",
            rating?.toString(),
            "interview",
            response?.jOBID.toString(),
            STATUS("STATUS", binding.tiStatus.editText?.text?.toString()),
            "",
            OrgId.toString(),
            response?.iNTERVIEWID?.toString(),
            "1",
            selectedStatus.toString(),
            response?.cANDIDATEID?.toString(),
            inputList,
            response?.sTEPID.toString(),
            remarks
        )

        // Both request parts go in one view-model call. Its outcome arrives through the action,
        // isLoading and error observers.
        viewModel.updateStatus1(updateStatus, statusData)


    }


    /**
     * Called each time the review card arrives. It replaces the per-criterion adapter and
     * configures the overall-rating spinner by rating type. Type 1 lists the numbers 1 through the
     * scale, and type 2 lists the configured options. Any other type sets no spinner adapter, so
     * only the rating bar sets rating.
     */
    private fun setRatingScale(
        ratingItem: MergeRatingReviewItem
    ) {
        ratingAdapter = CustomRatingAdapter(binding.root.context, ratingItem.reviews?.toMutableList(), ratingItem.rating)
        binding.rvReview.adapter = ratingAdapter
        ratingType = ratingItem.rating?.rATINGTYPE
        // ratingType can only equal 1 or 2 when ratingItem.rating is non-null, so the !! below
        // cannot fail in these branches.
        if (ratingType == 1) {
            val adapter = NumberArrayAdapter(
                binding.root.context,
                android.R.layout.simple_spinner_dropdown_item,
                0,
                (1..(ratingItem.rating!!.rATINGSCALE)).toList()
            )

            binding.spRating.adapter = adapter
            binding.spRating.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    itemPos: Int,
                    id: Long,
                ) {
                    rating = adapter.getItem(itemPos)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    rating = null
                }
            }
        } else if (ratingType == 2) {
            val adapter = CustomRatingArrayAdapter(
                binding.root.context,
                android.R.layout.simple_spinner_dropdown_item,
                0,
                ratingItem.rating!!.rATINGOPTIONS ?: mutableListOf()
            )
            binding.spRating.adapter = adapter
            binding.spRating.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    itemPos: Int,
                    id: Long,
                ) {
                    // The rating is the picked option's rate converted to Int, not its position.
                    rating = ratingItem.rating!!.rATINGOPTIONS?.get(itemPos)?.rate?.toInt()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    rating = null
                }
            }


        }
        // The layout receives the rating configuration only after the adapters and listeners are
        // in place.
        binding.rating = ratingItem.rating
        binding.executePendingBindings()
    }


    private fun showFileChooser() {
        // Without file permission, this only requests it with code 2, and the user must tap the
        // button again to open the chooser.
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.getFilePermission(), 2)
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            }
            try {
                fileChooserLauncher.launch(
                    Intent.createChooser(
                        intent,
                        getString(com.ixvator.base.R.string.please_select_a_file)
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                showToast(getString(com.ixvator.base.R.string.file_manager_not_found_error))
            }
        }

    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. It copies the picked document into the cache directory,
     * rejects copies over 2 MB, and updates the proof views. Any failure resets file and shows the
     * open-error message.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedFileUri = result.data!!.data
                var filePath: String? = null
                try {
                    // For content URIs, the shown name comes from the provider's DISPLAY_NAME
                    // column, not from the URI path.
                    if (selectedFileUri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor =
                                context?.contentResolver?.query(
                                    selectedFileUri!!,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            if (cursor != null && cursor.moveToFirst()) {
                                filePath =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }

                    val cacheDir = File(context?.cacheDir.toString())
                    // Taking File(name).name drops any directory part of the display name. The
                    // canonical-path check then rejects names that still leave the cache, such as
                    // "..", whose target resolves to the cache's parent. The IOException falls to
                    // the catch below.
                    val target = File(cacheDir, File(filePath.toString()).name)
                    if (!target.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name")
                    }
                    file = target

                    binding.tvFilename.text = filePath
                    binding.btnAddProof.visibility = View.GONE
                    binding.tvFileErrorMessage.visibility = View.GONE
                    val context = this@UpdateInterviewStatusActivity.context
                    val selectedFileInputStream =
                        context!!.contentResolver.openInputStream(selectedFileUri!!)
                    // Copy errors are rethrown by copyInputStreamToFile, so they reach the catch
                    // below.
                    copyInputStreamToFile(selectedFileInputStream!!, file!!)
                    if (file != null) {
                        // The limit is 2 × 1024 × 1024 = 2,097,152 bytes, checked on the copied
                        // file. A larger file is dropped and the add-proof button returns.
                        if (file!!.length() > 2L * 1024 * 1024) {
                            binding.tvFileErrorMessage.text =
                                getString(com.ixvator.base.R.string.file_too_large)
                            binding.tvFileErrorMessage.visibility = View.VISIBLE
                            file = null
                            binding.btnAddProof.visibility = View.VISIBLE
                            return@registerForActivityResult
                        } else {
                            binding.rlFileView.visibility = View.VISIBLE
                            binding.tvFileErrorMessage.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while resolving, copying or checking the document leaves no
                    // proof attached, so a submit proceeds without upload.
                    file = null
                    binding.btnAddProof.visibility = View.VISIBLE
                    binding.tvFileErrorMessage.text =
                        getString(com.ixvator.base.R.string.file_open_error)
                    binding.tvFileErrorMessage.visibility = View.VISIBLE
                    e.printStackTrace()
                }


            }
        }

    /**
     * Copies the stream into the file in 1 KB chunks, replacing any existing content. Failures are
     * logged and rethrown to the caller. Both streams are closed in every case, and errors while
     * closing are only logged.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, which ends the loop. A non-empty buffer never gets
            // 0.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                out?.close()
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // Reads the file and returns its content as a Base64 string
    private fun getStringFile(f: File): String {
        // Reads 10 KB at a time. Any FileNotFoundException or IOException is logged and leaves the
        // result as an empty string, which uploadFile treats as failure.
        var inputStream: InputStream? = null
        var encodedFile = ""
        val lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240) //specify the size to allow
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            // Base64.DEFAULT pads the output and breaks it into lines. Every 3 input bytes become
            // 4 characters, so a 3-byte file encodes to 4 characters plus a line break.
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // Closing flushes the final partial group and its padding. The output must be closed
            // before it is read as text.
            output64.close()
            encodedFile = output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        lastVal = encodedFile
        return lastVal
    }
}
