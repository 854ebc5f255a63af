/*
 * Collects and submits a leave request: a leave type, a date range, a half-day choice, a reason
 * and an optional proof file (image or PDF), sent together as one multipart form. At start it
 * loads leave types, then leave counts only after the types arrive, and merges the counts into the
 * same type list. It loads members on leave separately for the insights sheet. The chosen range is
 * kept only as text in etDate, and getSelection parses it back whenever a check needs it. A picked
 * proof is copied into the cache directory and is dropped above 2 MB; Done runs checkValidation
 * and then postLeaveRequest.
 */
package com.ixvator.hrms.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import android.util.Base64OutputStream
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.util.Pair
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.gson.GsonBuilder
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.HalfDayArrayAdapter
import com.ixvator.hrms.adapters.LeaveTypeArrayAdapter
import com.ixvator.hrms.adapters.MembersOnLeaveAdapter
import com.ixvator.hrms.databinding.ActivityApplyLeaveBinding
import com.ixvator.hrms.databinding.InsightsBottomsheetBinding
import com.ixvator.hrms.pojo.BaseResponse
import com.ixvator.hrms.pojo.EmployeesOnLeaveBaseResponse
import com.ixvator.hrms.pojo.LeaveResponse
import com.ixvator.hrms.pojo.MemberOnLeaveDataItem
import com.ixvator.hrms.utils.BaseActivity
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.MyRetrofit
import com.ixvator.hrms.utils.PermissionUtil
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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Implements the date picker's positive-button listener, so each confirmed range arrives in
 * onPositiveButtonClick.
 */
class ApplyLeaveActivity : BaseActivity(), MaterialPickerOnPositiveButtonClickListener<Pair<Long,Long>> {
    /**
     * Built once in setAdapter over listleave, so adding to or removing from that list and then
     * notifying is enough to refresh the leave-type dropdown.
     */
    private var leaveTypeAdapter: LeaveTypeArrayAdapter? = null
    /**
     * Half-day adapter backed by the fullday list; callers refill fullday in place and then notify
     * this adapter.
     */
    var adapter: ArrayAdapter<*>? = null
    /**
     * The most recently built range picker; openDatePicker dismisses it before building a new one.
     */
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private lateinit var binding: ActivityApplyLeaveBinding
    /**
     * Cached copy of the chosen proof. It is null when nothing is chosen, after the close icon,
     * after a copy error, or when the file is over the size limit; postLeaveRequest attaches it
     * only when non-null.
     */
    private var file: File? = null
    /**
     * Spinner options, refilled in place with either the half-day or the full-day string array,
     * depending on the range and the selected type.
     */
    private lateinit var fullday :MutableList<String>
    private var insightsSheet: BottomSheetDialog? = null
    /**
     * Filled by getMembersOnLeave; the insights sheet reads it when it opens, so it shows whatever
     * has arrived by then.
     */
    private val listMemberOnLeave: MutableList<MemberOnLeaveDataItem> = ArrayList()
    /**
     * Leave types, first filled from the leave-type response and then updated or pruned by
     * completed.
     */
    private val listleave: MutableList<LeaveResponse> = ArrayList()
    /**
     * Set only by a click in the leave-type dropdown; stays null until the user makes a choice.
     */
    private var selectedLeaveType: LeaveResponse? = null
    private var onHalfdayTypeListner: AdapterView.OnItemSelectedListener? = null
    /**
     * Ties the permission request in showFileChooser to its handling in
     * onRequestPermissionsResult.
     */
    private val REQUEST_CODE = 1000

    /**
     * Handles the document picker result: it reads the display name, copies the content into the
     * cache, then applies the 2 MB limit. Any exception along the way clears file and shows the
     * open-error text.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                val uploadfileuri = data!!.data
                try {
                    var displayName: String? = null
                    // Only content URIs are queried for a name. For other schemes displayName
                    // stays null, so cacheFileFor builds the name from the text "null".
                    if (uploadfileuri.toString().startsWith("content://")) {
                        var mycursor: Cursor? = null
                        try {
                            mycursor = contentResolver.query(uploadfileuri!!, null, null, null, null)
                            if (mycursor != null && mycursor.moveToFirst()) {
                              displayName = mycursor.getString(mycursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            mycursor!!.close()
                        }
                    }

                    // cacheFileFor throws IOException for a name that would leave cacheDir, which
                    // ends up in the catch below.
                    file = cacheFileFor(displayName)
                    binding.apply {
                        tvFilename.text = displayName
                        val inStream: InputStream? = contentResolver.openInputStream(uploadfileuri!!)
                        copyInputStreamToFile(inStream!!, file!!)
                        // Reads the whole copy back and logs it Base64-encoded.
                        CommonUtils.Log("FILE:  ", getStringFile(file!!))
                        file?.let {
                            val filesize: Long = it.length()
                            // The limit is 2 × 1024 × 1024 = 2,097,152 bytes. A 2,097,153-byte
                            // file is rejected and file is reset to null; a file of exactly
                            // 2,097,152 bytes is accepted.
                            if (filesize > 2L * 1024 * 1024) {
                                tvFileErrorMessage.text = getString(R.string.file_too_large)
                                tvFileErrorMessage.visibility = View.VISIBLE
                                file = null
                            } else {
                                llChooseFile.visibility = View.VISIBLE
                            }
                        }

                    }


                } catch (e: Exception) {
                    file = null
                    binding.tvFileErrorMessage.text = getString(R.string.file_open_error)
                    binding.tvFileErrorMessage.visibility = View.VISIBLE
                    e.printStackTrace()
                }
            }
        }

    /**
     * The binding must be inflated and set before setToolBar, init and setListeners, because all
     * three use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyLeaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    /**
     * fullday must be loaded before setAdapter, because the half-day adapter wraps that same list.
     */
    override fun init() {
        fullday = resources.getStringArray(R.array.spinner_full_day).toMutableList()
        startDate = intent.getStringExtra(START_DATE)
        endDate = intent.getStringExtra(END_DATE)
        if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
             String.format(Locale.getDefault(),"%s - %s", startDate, endDate)?.let {

            }
        }

        // setAdapter runs before getLeaveType so that leaveTypeAdapter already exists when the
        // leave-type response calls notifyDataSetChanged on it.
        setAdapter()
        getLeaveType()
        getMembersOnLeave()

    }

    /**
     * Appends members on leave to listMemberOnLeave; failures go to handleError.
     */
    private fun getMembersOnLeave() {
       MyRetrofit.getRetrofit(context)!!.membersOnLeave!!.subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe({ response: BaseResponse<EmployeesOnLeaveBaseResponse>? ->
               listMemberOnLeave.addAll(response?.data?.data!!)
           }) { t: Throwable -> handleError(t) }.addTo(compositeDisposable)
    }

    /**
     * Runs two requests in sequence. The leave-type response is added to listleave on the main
     * thread, and only then is leaveCount subscribed on io. The count response therefore reaches
     * completed after the types are present, which lets completed merge the counts by LEAVEID.
     */
    private fun getLeaveType() {
        val leaveCount = MyRetrofit.getRetrofit(context)!!.leaveCount
        val leaveType = MyRetrofit.getRetrofit(context)!!.leaveType
        showProgress()
        leaveType!!
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                listleave.addAll(it.data as MutableList<LeaveResponse>)
                leaveTypeAdapter?.notifyDataSetChanged()
                it
            }
            .observeOn(Schedulers.io())
            .flatMap {
           // The leave-type response is discarded here, and the counts request replaces it in the
           // stream.
           return@flatMap leaveCount
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse<*>? ->
                hideProgress()
                // Count data that is not a list is skipped without a merge, but the progress
                // indicator is still hidden.
                if(response?.data is List<*>)
                    completed(response.data as List<*>)

            }) { t: Throwable -> handleError(t) }.addTo(compositeDisposable)
    }


    /**
     * Creates the half-day adapter each time it is called, but creates the leave-type adapter and
     * its click handler only once.
     */
    private fun setAdapter() {
        adapter = HalfDayArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, 0, fullday)
        binding.spHalfDay.adapter = adapter

        if (leaveTypeAdapter==null) {
            leaveTypeAdapter = LeaveTypeArrayAdapter(context!!, android.R.layout.simple_list_item_1, 0, listleave)
            binding.spLeaveType.adapter = leaveTypeAdapter
            // On each leave-type pick it records the type, shows the insights button, updates the
            // proof label and rebuilds the half-day options for the current range.
            binding.spLeaveType.setOnItemClickListener(OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                selectedLeaveType = listleave[position]
                binding.btnInsigits.visibility = View.VISIBLE
                selectedLeaveType?.let {leaveType ->
                    if(leaveType.ISANYPROOFREQURIED==1 &&leaveType.PROOF_REQ_DAYS!!>0){
                        binding.tvFileUploadLabel.text = TextUtils.concat(getString(R.string.upload_proof),CommonUtils.fromHtml(getString(R.string.required_asterisk)))

                    }else{
                        binding.tvFileUploadLabel.text = getString(R.string.upload_proof)
                    }
                }
                // If the range starts and ends on the same day and the type has HALFDAYALLOWED
                // equal to 1, the half-day array is used. A longer range, no range, or a type
                // without half days gets the full-day array.
                val selection = getSelection()
                fullday.clear()
                if(selection!=null) {
                    val startDate = CommonUtils.getFormattedDateFromTimestamp(selection.first, "dd/MM/yyyy")
                    val endDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "dd/MM/yyyy")
                    if (CommonUtils.isSameDate(startDate, endDate, "dd/MM/yyyy") && selectedLeaveType?.HALFDAYALLOWED == 1) {
                        fullday.addAll(resources.getStringArray(R.array.spinner_half_day))
                    }else
                        fullday.addAll(resources.getStringArray(R.array.spinner_full_day))
                }else
                    fullday.addAll(resources.getStringArray(R.array.spinner_full_day))
                adapter?.notifyDataSetChanged()

                binding.spHalfDay.adapter = adapter
                // The not-assigned error is set here, but nothing in this handler clears it.
                if (selectedLeaveType != null && selectedLeaveType?.isAssigned == false) {
                    binding.tiLeaveType.error = getString(R.string.leave_not_assigned)
                }


            })
        }
    }

    /**
     * Merges leave counts into listleave. An empty count list only triggers a refresh. If no types
     * are loaded yet, the counts themselves become the list.
     */
    private fun completed(list: List<*>) {
        if(list.isEmpty()){
            leaveTypeAdapter?.notifyDataSetChanged()
            return
        }

        if(listleave.isEmpty()) {
            listleave.addAll(list as List<LeaveResponse>)
        } else {
            // Each type is compared with every count item. With 5 types and 4 counts that makes 20
            // Gson conversions, and a type whose LEAVEID matches is marked assigned and takes that
            // count's balances.
            val iterator = listleave.iterator()
            while (iterator.hasNext()){
                val leaveResponse= iterator.next()
                for (o in list) {
                    // Elements arrive through BaseResponse<*> with no known runtime type, so each
                    // one is serialised to JSON and read back as a LeaveResponse.
                    val gson = GsonBuilder().create()
                    val asJsonObject = gson.toJson(o)
                    val lr = gson.fromJson(asJsonObject, LeaveResponse::class.java)
                    if (leaveResponse.LEAVEID == lr.LEAVEID) {
                        leaveResponse.isAssigned = true
                        leaveResponse.nETREMAININGBALANCE = lr.NETREMAININGBALANCE
                        leaveResponse.tOTALREMAINING = lr.TOTALREMAINING
                    }
                }
                // Types whose ISLEAVEVISIBLE is not 1 are removed through the iterator, which
                // allows removal while iterating. This pruning only happens when types were
                // already loaded.
                if(leaveResponse.ISLEAVEVISIBLE!=1)
                    iterator.remove()
            }
        }
        leaveTypeAdapter?.setObjects(listleave)
        leaveTypeAdapter?.notifyDataSetChanged()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * All five views share one listener, and onClick tells them apart by id.
     */
    override fun setListeners() {
        binding.etDate.setOnClickListener(this)
        binding.btnInsigits.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.btnAddProof.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            binding.etDate.id ->openDatePicker(getSelection())
            binding.btnInsigits.id ->showInsightsPopup()
            // Discards the chosen proof and hides both the file row and any file error.
            binding.ivClose.id ->{
                file = null
                binding.llChooseFile.visibility=View.GONE
                binding.tvFileErrorMessage.visibility=View.GONE
            }
            binding.btnAddProof.id ->showFileChooser()
            // The request is posted only when every validation check passes.
            binding.btnDone.id ->{
                    if(checkValidation()){
                        postLeaveRequest()
                        return
                    }
                }
        }
    }

    /**
     * Returns null when etDate is blank. Otherwise it splits the text on "-". The only writer of
     * that text here is onPositiveButtonClick, using "%s - %s" with dd/MM/yyyy parts that contain
     * no hyphen, so the split yields exactly two parts.
     */
    private fun getSelection(): Pair<Long, Long>? {
        val dateStr = binding.etDate.text.trim()
        var selection: Pair<Long, Long>? = null
        if (!TextUtils.isEmpty(dateStr)) {
            val dates = dateStr.split("-")
             selection =
                Pair.create(
                    CommonUtils.getDateTimeMillisFromString(
                        dates[0],
                        "dd/MM/yyyy"
                    ), CommonUtils.getDateTimeMillisFromString(dates[1], "dd/MM/yyyy")
                )
        }
        return selection
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home ->onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each call builds a new picker preselected with the current range, after dismissing any
     * earlier one.
     */
    private fun openDatePicker(selection: Pair<Long, Long>?) {
        if (dateRangePicker != null)
            dateRangePicker!!.dismiss()

        dateRangePicker =MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(R.string.select_date_required_astrik))
            .setSelection(selection)
            .build()


        // A freshly built fragment is not yet added, so isVisible is false and show runs.
        if (dateRangePicker?.isVisible == false)

            dateRangePicker?.show(supportFragmentManager, TAG)


        dateRangePicker?.addOnPositiveButtonClickListener(this)
    }

    /**
     * Writes the confirmed range into etDate as "start - end", which is the form getSelection
     * parses. It then applies the same half-day rule as the leave-type click, so either order of
     * choosing gives the same options, and it clears any date error.
     */
    override fun onPositiveButtonClick(selection: Pair<Long, Long>?) {
        val startDateStr = CommonUtils.getFormattedDateFromTimestamp(selection!!.first, "dd/MM/yyyy")
        val endDateStr = CommonUtils.getFormattedDateFromTimestamp(selection.second, "dd/MM/yyyy")
        val leaveType: LeaveResponse? =selectedLeaveType

                binding.etDate.setText(
                    String.format(
                        Locale.getDefault(),
                        "%s - %s",
                        startDateStr,
                        endDateStr
                    )
                )

                fullday.clear()
                if (CommonUtils.isSameDate(startDateStr, endDateStr, "dd/MM/yyyy") && leaveType!=null) {
                    if(leaveType.HALFDAYALLOWED==1)
                        fullday.addAll(resources.getStringArray(R.array.spinner_half_day))
                    else
                    fullday.addAll(resources.getStringArray(R.array.spinner_full_day))

                }else
                    fullday.addAll(resources.getStringArray(R.array.spinner_full_day))
                adapter?.notifyDataSetChanged()

                binding.spHalfDay.adapter = adapter
                binding.etDate.error = null
            }


    /**
     * Builds a new sheet on every open unless one is already showing, and expands it fully once
     * shown.
     */
    private fun showInsightsPopup() {
        if (insightsSheet?.isShowing==true) return

        insightsSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)

        // This local binding shadows the activity's binding inside this method.
        val binding = InsightsBottomsheetBinding.inflate(layoutInflater)
        insightsSheet?.setContentView(binding.root)
        insightsSheet?.setOnShowListener(DialogInterface.OnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as View
            BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
        })

        // For an assigned type, the balance is shown only when ISVISIBLE is 1; otherwise the
        // visibility-disabled text appears. An unassigned or missing type hides the count and
        // shows a red message instead.
        val isAssigned = selectedLeaveType != null && selectedLeaveType?.isAssigned==true
        if(isAssigned){
            binding.llLeaveCount.tvLabel.setTextColor(ContextCompat.getColor(context!!,R.color.textColor))
            binding.llLeaveCount.tvLabel.text=selectedLeaveType?.LEAVETYPENAME
            binding.llLeaveCount.tvCount.text=if(selectedLeaveType!=null && selectedLeaveType?.ISVISIBLE ==1){
                Constants.formatter.format(selectedLeaveType?.NETREMAININGBALANCE)
            }else
                getString(R.string.visiblity_disabled)
            binding.llLeaveCount.tvCount.visibility=View.VISIBLE
        }else{
            binding.llLeaveCount.tvCount.visibility=View.GONE
            binding.llLeaveCount.tvLabel.setTextColor(ContextCompat.getColor(context!!,R.color.clockin_red))
            if(selectedLeaveType==null)
                binding.llLeaveCount.tvLabel.text=getString(R.string.please_select_leave_type)
            else
                binding.llLeaveCount.tvLabel.text=getString(R.string.leave_not_assigned)
        }
        binding.llMembers.tvLabel.text=getString(R.string.members_on_leave)
        binding.llMembers.tvCount.text=listMemberOnLeave.size.toString()
        binding.rvMembers.adapter=MembersOnLeaveAdapter(context!!,listMemberOnLeave)
        binding.rvMembers.visibility=if(listMemberOnLeave.size>0)View.VISIBLE else View.GONE
        // The placeholder is shown only when no members are on leave.
        binding.llPlaceholder.visibility=if(listMemberOnLeave.size>0)View.GONE else View.VISIBLE

        binding.ivClose.setOnClickListener(View.OnClickListener { insightsSheet?.dismiss() })
        insightsSheet?.let {
            if(it.isShowing==false) {
                it.show()
            }
        }

    }

    /**
     * Runs the type, date and reason checks one after another without stopping, so every failing
     * field shows its own error before the result is returned.
     */
    private fun checkValidation(): Boolean {
        var valid = true
        if (selectedLeaveType == null) {
            binding.tiLeaveType.error = getString(R.string.please_select_leave_type)
            valid = false
        }else if(!selectedLeaveType?.isAssigned!!){
            binding.tiLeaveType.error = getString(R.string.leave_not_assigned)
            valid = false
        }
        if(getSelection()==null){
            val errorIcon= AppCompatResources.getDrawable(context!!, R.drawable.mtrl_ic_error)!!
            DrawableCompat.setTint(errorIcon, ContextCompat.getColor(context!!,R.color.design_error))
            errorIcon.setBounds(0, 0, errorIcon.intrinsicWidth, errorIcon.intrinsicHeight)
            binding.etDate.setError(getString(R.string.please_select_date),errorIcon)
            valid = false
        }
        if(binding.etReason.editText?.text?.trim()?.isEmpty()==true){
            binding.etReason.error=getString(R.string.please_enter_reason)
            valid = false
        }


        // Without a date the method returns false here, because the proof rule needs a day count.
        val selection = getSelection() ?: return false
        val startDate = CommonUtils.getFormattedDateFromTimestamp(selection.first, "yyyy-MM-dd")
        val endDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "yyyy-MM-dd")
        val dateDiff = CommonUtils.getDateDiff(
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH),
            startDate,
            endDate
        )
        val leaveDays = dateDiff.toInt()


        if(selectedLeaveType!=null){
            // A file is required when proof is flagged, PROOF_REQ_DAYS is above zero and leaveDays
            // is at least that value. With PROOF_REQ_DAYS of 3, a day difference of 3 requires a
            // file and 2 does not.
            if(selectedLeaveType!!.ISANYPROOFREQURIED==1 ){
                val prBodyDays = (selectedLeaveType)!!.PROOF_REQ_DAYS!!
                 if(prBodyDays>0 && leaveDays>=prBodyDays) {
                     if (file == null) {
                         binding.tvFileErrorMessage.text = getString(R.string.please_select_a_file)
                         binding.tvFileErrorMessage.visibility = View.VISIBLE
                         valid = false
                     }
                 }
            }
        }
        file?.let {
            // Same 2 MB limit as in the chooser result. A larger file fails at once, without the
            // remaining checks.
            if (it.length() > 2L * 1024 * 1024) {
                binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                return@checkValidation false
            }
        }

        return valid
    }
    /**
     * Opens a document picker limited to images and PDFs when either permission check passes.
     * Otherwise it requests all three permissions, and the result handler calls this method again.
     */
    private fun showFileChooser() {
            if (PermissionUtil.checkCameraPermission(context) || PermissionUtil.checkFilePermission(
                    context
                )
            ) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
                try {
                    binding.tvFileErrorMessage.visibility = View.GONE
                    fileChooserLauncher.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
                } catch (ex: ActivityNotFoundException) {
                    showToast(getString(R.string.file_manager_not_found_error))
                }
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    REQUEST_CODE
                )
            }

}
    /**
     * Keeps only the last path component of the name and resolves it inside the canonical
     * cacheDir. "../x.pdf" becomes cacheDir/x.pdf. The name ".." resolves to cacheDir's parent,
     * whose own parent is not cacheDir, so an IOException is thrown.
     */
    private fun cacheFileFor(displayName: String?): File {
        val base = cacheDir.canonicalFile
        val target = File(base, File(displayName.toString()).name).canonicalFile
        if (target.parentFile != base) {
            throw IOException("Invalid file name")
        }
        return target
    }
    /**
     * Copies until read() stops returning positive counts. A failure is logged and rethrown,
     * so the caller drops the file. This method also closes the caller's input stream.
     */
    private fun copyInputStreamToFile(inStream: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            // FileOutputStream truncates an existing file, so picking another document with the
            // same name overwrites the earlier copy.
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            while (inStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                out?.close()
                inStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * An empty grantResults array also counts as granted, because none() is true on an empty
     * array, and the chooser reopens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE -> if (grantResults.none { p: Int -> p == PackageManager.PERMISSION_DENIED }) {
                showFileChooser()
            } else {
                CommonUtils.showAlertWithFinish(
                    context!!,
                    null,
                    getString(R.string.file_permisson_denied)
                )
            }
        }
    }

    /**
     * Relies on checkValidation having passed, since getSelection must be non-null. The dates are
     * sent as yyyy-MM-dd.
     */
    private fun postLeaveRequest() {
        val selection = getSelection()!!
        val startDate = CommonUtils.getFormattedDateFromTimestamp(selection.first, "yyyy-MM-dd")
        val endDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "yyyy-MM-dd")
        val updatedData: MultipartBody.Builder = MultipartBody.Builder().setType(
            MultipartBody.FORM
        )
        updatedData.addFormDataPart("from_date", startDate!!)
        updatedData.addFormDataPart("to_date", endDate!!)
        // Sends the spinner position, so the value's meaning depends on the order of whichever
        // string array fullday currently holds.
        updatedData.addFormDataPart("is_half_day", binding.spHalfDay.selectedItemPosition.toString())
        updatedData.addFormDataPart("leave_type", selectedLeaveType?.LEAVEID.toString())
        updatedData.addFormDataPart("reasons", binding.etReason.editText?.text.toString().trim())
        file?.let {
            updatedData.addFormDataPart(
                "documents_required", it.name,
                 it.asRequestBody("image/*".toMediaTypeOrNull()))
        }

        val applyLeaveObservable = MyRetrofit.getRetrofit(context)!!.applyLeave(updatedData.build())
        showProgress()
        applyLeaveObservable!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({it: BaseResponse<*>?-> hideProgress()
                // On success, the server's message is shown in an alert built with
                // showAlertWithFinish.
                CommonUtils.showAlertWithFinish(context!!,
                    context!!.getString(R.string.request_staus),it?.message)
            }) { t: Throwable -> handleError(t) }.addTo(compositeDisposable)
    }
    /**
     * Clears the half-day listener and dismisses an open insights sheet, so the sheet does not
     * stay up across the stop.
     */
    override fun onStop() {
        super.onStop()
        binding.spHalfDay.onItemSelectedListener=null
        onHalfdayTypeListner=null
        if(insightsSheet?.isShowing==true)
            insightsSheet?.dismiss()
    }
    /**
     * Reads the whole file into memory and returns it Base64-encoded with DEFAULT flags, which
     * wrap lines. It returns an empty string if opening or reading fails.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)
            var read: Int
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { read = it } != -1) {
                output64.write(buffer, 0, read)
            }
            // Closing the Base64 stream writes the final block and its padding, so this must
            // happen before the output is read.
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
        return encodedFile
    }
    /**
     * Intent extra keys that init reads the preset start and end dates from.
     */
    companion object {
        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
    }
}
