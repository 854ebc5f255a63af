/*
 * Runs the screen where an employee submits a resignation request, optionally with an attached
 * letter. onCreate inflates the binding, then init fills the header and requests profile and
 * employee details, setListeners wires clicks and the view model's LiveData observers, and
 * setAdapter builds the reason dropdown and requests the reasons. On submit the form is validated,
 * and then the request is posted either directly or after the chosen file is Base64-encoded and
 * uploaded, in which case the upload observer posts the request with the uploaded file's name. The
 * chosen file, the shared request object, the notice period and the notice-based last working date
 * are held in fields that these steps read and write.
 */
package com.ixvator.hrms.activities.apply

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.Constants
import com.ixvator.base.pojo.apply.ApplyResignationRequest
import com.ixvator.base.pojo.apply.ResignationReasonItem
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.ApplyResignationReasonArrayAdapter
import com.ixvator.hrms.databinding.ActivityApplyResignationBinding
import com.ixvator.hrms.viewmodels.apply.ApplyResignationViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class ApplyResignationActivity : BaseActivity(), MaterialPickerOnPositiveButtonClickListener<Long> {

  private lateinit var binding: ActivityApplyResignationBinding

  private var datePicker: MaterialDatePicker<Long>? = null
  private var lastworkingDate: String? = null
  private val allReason: MutableList<ResignationReasonItem> = mutableListOf()
  private var reasonAdapter: ApplyResignationReasonArrayAdapter? = null
  /**
   * Display format used for every date on this screen: two-digit day, short English month name,
   * four-digit year. The fixed locale keeps month names parseable by the CommonUtils.toDate calls
   * that use the same pattern.
   */
  val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
  private val REQUEST_CODE = 1000
  /**
   * One request object for the whole screen. The reason dropdown writes REASONFORSEPARATION as
   * soon as an item is picked, and postResignation fills the rest at submit time.
   */
  private val selectionBody = ApplyResignationRequest()
  /**
   * Set from the employee details response, preferring the employee's own notice period and
   * falling back to the organisation setting; it stays null until that response arrives.
   */
  private var noticePeriod:Int?=null
  /**
   * Read lazily from shared preferences and checked against Constants.mandatoryRegLetterList to
   * decide whether a resignation letter is required.
   */
  private val orgId: Int by lazy { MySharedPrefrences.getIntegerKey(getContext()!!, "org_id") }

  private val viewModel: ApplyResignationViewModel by lazy {
    ViewModelProvider(
      viewModelStore,
      ViewModelFactory(MyRetrofit.getRetrofit(getContext()), application)
    )[ApplyResignationViewModel::class.java]
  }

  /**
   * The binding must be inflated and set before init, setListeners and setAdapter, since each of
   * them touches its views. Observers registered after init has started the loads still get the
   * latest value, because LiveData delivers it to an observer when it becomes active.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityApplyResignationBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setToolBar()
    init()
    setListeners()
    setAdapter()
  }

  /**
   * Header and detail loading only happen when an employee name is stored; otherwise the screen
   * stays without name, image, date or prefilled fields.
   */
  override fun init() {
    if (
      MySharedPrefrences.getStringKey(
        binding.root.context,
        "emp_name"
      ) != null
    ) {
      val empName =
        MySharedPrefrences.getStringKey(getContext()!!, "emp_name")
      val empId =
        MySharedPrefrences.getIntegerKey(getContext()!!, "user_emp_id")
      val drawable = CommonUtils.getDrawableFromText(getContext()!!, empName, empId)
      val currentDate = CommonUtils.currentDate
      val date = simpleDateFormat.format(currentDate)
      binding.tvName.text = empName
      CommonUtils.load(
        binding.ivMyLogo, MySharedPrefrences.getStringKey(
          getContext()!!, "user_img"
        ), drawable, drawable
      )
      binding.tvResignationDate.text = date

      getProfileDetails()
      getEmployeeDetails()
    }
  }

  /**
   * The toolbar home button goes back, and the superclass result is still returned.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home)
      onBackPressed()

    return super.onOptionsItemSelected(item)
  }

  override fun setToolBar() {

  }

  override fun setListeners() {
    binding.btnAddProof.setOnClickListener(this)
    // Removing the attachment clears the stored file, so a later submit takes the no-file path or
    // fails the mandatory-letter check.
    binding.ivClose.setOnClickListener {
      binding.tvFilename.text = null
      file = null
      binding.rlFileView.visibility = View.GONE
      binding.btnAddProof.visibility = View.VISIBLE
    }
    // The label's required marker uses the same org check that checkValidationPopUp enforces.
    CommonUtils.setRequired(binding.tvFileUploadLabel, Constants.mandatoryRegLetterList.contains(orgId))
    binding.etDesiredLastWorkingDate.setOnClickListener(this)
    ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)
    binding.btnCancel.setOnClickListener(this)
    viewModel.error.observe(this, {
      if (it != null) {
        handleError(it)
        // Any error, including a failed proof upload, shows the submit button again.
        binding.btnSubmit.visibility = View.VISIBLE
      }
    })
    viewModel.isLoading.observe(this, {
      if (it)
        showProgress()
      else
        hideProgress()
    })
    viewModel.profileData.observe(this) {
      it.data?.let { profileData ->
        binding.tvDesignation.text = profileData.designationName
        binding.tvDepartment.text = profileData.departmentName
      }
    }
    viewModel.postResignationData.observe(this) { response ->
      CommonUtils.showAlertWithFinish(
        getContext()!!,
        getContext()!!.getString(R.string.request_status),
        response?.message,
      )
    }
    // The uploaded file's path is split on slashes and only the last segment is sent; a path of
    // employee/documents/letter.pdf becomes letter.pdf. If the response carries no data or file
    // path, postResignation is not called.
    viewModel.postResignationProof.observe(this) {
      val documentData = it?.data?.filePath?.split("/")
      documentData?.let { it1 -> postResignation(it1.last()) }
    }

    // The list is changed in place because the adapter was built on this same list object, so
    // notifyDataSetChanged is enough to show the new reasons.
    viewModel.resignationReasons.observe(this) {
      allReason.clear()
      allReason.addAll(it!!)
      reasonAdapter?.notifyDataSetChanged()
    }
    viewModel.employeeDetails.observe(this) {
      it.data?.let { employeeData ->
        employeeData.kmEmployeeePersonalDetails?.let { personalData ->
          binding.etPhoneNumber.setText(personalData.MOBILEPHONE)
          binding.tiCurrentAddress.editText?.setText(personalData.ADDRESS)
        }
      }
      // The notice period gives the earliest regular last working day, counted from today through
      // CommonUtils.getCalculatedDate. That value is stored in lastworkingDate and later compared
      // with the date the user picks.
      it.data?.let { employeeData ->
        noticePeriod = if (employeeData.EMPLOYEENOTICEPERIOD != null) employeeData.EMPLOYEENOTICEPERIOD else employeeData.kmOrgSettings?.NOTICEPERIOD
        binding.tvNoticePeriod.text = noticePeriod.toString()
        var date = CommonUtils.getCurrentDateTime("dd MMM yyyy")
        lastworkingDate = noticePeriod?.let { np -> CommonUtils.getCalculatedDate(date, "dd MMM yyyy", np) }
        binding.tvLastWorkingDate.text = lastworkingDate.toString()
        binding.etPersonalMail.setText(employeeData.EMPLOYEEPERSONALEMAIL)
      }
    }

  }

  fun getProfileDetails() {
    viewModel.loadProfileData()
  }

  /**
   * Submitting hides the button at once so it can't be pressed again while a request is running.
   * Each path that ends without a network call shows it again here, and the error observer shows
   * it again after a failed call.
   */
  override fun onClick(v: View) {
    super.onClick(v)
    when (v.id) {
      binding.btnAddProof.id -> {
        extraMimeTypes = arrayOf("*/*")
        showFileChooser(extraMimeTypes)
      }
      binding.etDesiredLastWorkingDate.id -> {
        showDatePicker();
      }
      binding.btnSubmit.id -> {
        binding.btnSubmit.visibility = View.INVISIBLE
        if (checkValidationPopUp()) {
          CommonUtils.Log(TAG, "Data Submitted Successfully")
          if (file == null) {
            postResignation(null);
          } else {
            // The MIME type of the cached copy is mapped to a file extension for the upload; the
            // extension may be null when the type has no known mapping.
            val mime = CommonUtils.getMimeType(getContext()!!, Uri.fromFile(file))
            val mimeTypeMap = MimeTypeMap.getSingleton() // Get the MIME type map
            val ext = mimeTypeMap.getExtensionFromMimeType(mime) // Get the extension
            CommonUtils.Log(TAG, "Ext: $ext")
            val encoded = getStringFile(file!!)
            if (encoded.isEmpty()) {
              showToast(getString(R.string.file_open_error))
              binding.btnSubmit.visibility = View.VISIBLE
            } else {
              postResignationProof(encoded, ext)
            }
          }
        } else {
          binding.btnSubmit.visibility = View.VISIBLE
        }
      }
      binding.btnCancel.id -> {
        onBackPressed()
      }
      else -> {}
    }
  }


  /**
   * Field values are read at call time, so this can run from the submit click or later from the
   * upload observer. The desired last working date is converted from the display pattern to
   * yyyy-MM-dd HH:mm:ss, and stays null if the field has no parsable text.
   */
  private fun postResignation(fileName: String?) {
    selectionBody.EMPLOYEENOTICEPERIOD = noticePeriod?.toString()
    selectionBody.REASONFOREARLYRELIEVING = binding.tiReasonForEarlyRelieving.editText?.text.toString()
    selectionBody.PERSONALEMAILID = binding.tiPersonalMail.editText?.text.toString()
    val date =
      binding.tiDesiredLastWorkingDate.editText?.text?.toString()?.let {
        CommonUtils.toDate(it, "dd MMM yyyy")
      }
    selectionBody.EMPLOYEELASTWORKINGDATE =
      date?.let { CommonUtils.toString(it, "yyyy-MM-dd HH:mm:ss") }
    selectionBody.PERSONALCONTACTNUMBER = binding.tiPhoneNumber.editText?.text.toString()
    selectionBody.CURRENTADDRESS = binding.tiCurrentAddress.editText?.text.toString()
    selectionBody.EMPLOYEECOMMENTS = binding.tiSpecifyReasonForResignation.editText?.text.toString()
    selectionBody.EMPLOYEEREMARKS = binding.tiRemarks.editText?.text.toString()
    // selectionBody is reused across submits, so DOCUMENTS is always overwritten here.
    selectionBody.DOCUMENTS = fileName

    viewModel.postResignation(selectionBody)
  }

  /**
   * Builds the upload request from the Base64 content, the fixed employee documents folder and the
   * extension; the response is handled by the postResignationProof observer.
   */
  private fun postResignationProof(documnets: String, ext: String?) {
    val selectionBody = UploadS3FileRequest(documnets, "/employee/documents/", ext)
    viewModel.postResignationProof(selectionBody)
  }

  /**
   * The adapter and the click handler share allReason, so the clicked position indexes the same
   * list the dropdown shows. The reasons are requested right after the adapter exists and fill it
   * through the resignationReasons observer.
   */
  private fun setResignationReasonAdapter() {
    reasonAdapter =
      ApplyResignationReasonArrayAdapter(
        binding.root.context,
        android.R.layout.simple_list_item_1, 0,
        allReason
      )
    getAllReasonsList()
    (binding.tiReasonForSeparation.editText as AutoCompleteTextView).setAdapter(reasonAdapter)
    (binding.tiReasonForSeparation.editText as AutoCompleteTextView).onItemClickListener =
      object : AdapterView.OnItemClickListener {
        override fun onItemClick(p0: AdapterView<*>?, view: View?, position: Int, p3: Long) {
          val reason = allReason[position]
          selectionBody.REASONFORSEPARATION = reason.id?.toString()
          // A reason named other or others, in any letter case, reveals the specify-reason field,
          // and checkValidationPopUp then requires it to be filled.
          if (reason.name.equals("other", true) || reason.name.equals("others", true)) {
            binding.tiSpecifyReasonForResignation.visibility = View.VISIBLE
          } else {
            binding.tiSpecifyReasonForResignation.visibility = View.GONE
          }

        }
      }

  }

  fun setAdapter() {
    setResignationReasonAdapter()
  }

  fun getAllReasonsList() {
    viewModel.getAllReasonList()
  }

  fun getEmployeeDetails() {
    viewModel.loadEmployeeDetails()
  }

  /**
   * Every field check runs even after a failure, so all missing fields show their errors together.
   * For example, an empty reason and an empty date both get error text and the result is false.
   * The mandatory-letter check returns false right away, after the field errors are already set.
   */
  private fun checkValidationPopUp(): Boolean {
    var isAllAreFilled = true
    if (binding.tiReasonForSeparation.editText?.text.isNullOrEmpty()) {
      isAllAreFilled = false
      binding.tiReasonForSeparation.error = getString(R.string.separation_reason_warning)
    }

    if (binding.tiDesiredLastWorkingDate.editText?.text.isNullOrEmpty()) {
      isAllAreFilled = false
      binding.tiDesiredLastWorkingDate.error =
        getString(R.string.desired_last_date_warning)
    }

    if (binding.tiSpecifyReasonForResignation.visibility == View.VISIBLE) {
      if (binding.tiSpecifyReasonForResignation.editText?.text.isNullOrEmpty()) {
        isAllAreFilled = false
        binding.tiSpecifyReasonForResignation.showError()
      }
    }

    if (Constants.mandatoryRegLetterList.contains(orgId) && file == null) {
      showToast(getString(R.string.please_select_dynamic, getString(R.string.resignation_letter)))
      return false
    }

    return isAllAreFilled
  }

  private var file: File? = null

  private lateinit var extraMimeTypes: Array<String>

  /**
   * With file permission, a document picker is opened that is limited to images and PDFs through
   * EXTRA_MIME_TYPES, since the main type is the wildcard. Without it, permission is requested
   * with code 2, and onPermissionGranted reopens the picker for that code.
   */
  private fun showFileChooser(extraMimeTypes: Array<String>) {

    if (PermissionUtil.checkFilePermission(getContext())) {
      val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
      intent.addCategory(Intent.CATEGORY_OPENABLE)
      intent.type = "*/*"
      intent.putExtra(
        Intent.EXTRA_MIME_TYPES,
        arrayOf("image/*", "application/pdf")
      )
      try {
        binding.tvFileErrorMessage.visibility = View.GONE
        val chooserIntent =
          Intent.createChooser(intent, getString(R.string.please_select_a_file))
        fileChooserLauncher.launch(chooserIntent)
      } catch (ex: ActivityNotFoundException) {
        showToast(getString(R.string.file_manager_not_found_error))
      }
    } else
      requestPermission(PermissionUtil.getFilePermission(), 2)
  }

  /**
   * The picked document's display name is read from the content resolver and a copy is written
   * into cacheDir under that name. Taking File(name).name drops any directory parts, and the
   * canonical parent check throws for a name that would still resolve outside cacheDir. Any
   * exception clears file, shows the open error and restores the add button.
   */
  private val fileChooserLauncher =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
      if (result.resultCode == Activity.RESULT_OK) {
        val uri = result.data!!.data
        try {
          var imageFileName: String? = null
          if ("$uri".startsWith("content://")) {
            var cursor: Cursor? = null
            try {
              cursor = contentResolver.query(uri!!, null, null, null, null)
              if (cursor != null && cursor.moveToFirst()) {
                imageFileName =
                  cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
              }
            } finally {
              cursor!!.close()
            }
          }
          file = File(cacheDir, File("$imageFileName").name)
          if (file!!.canonicalFile.parentFile != cacheDir.canonicalFile) {
            throw IOException("Invalid file name")
          }
          binding.tvFilename.text = imageFileName
          binding.btnAddProof.visibility = View.GONE
          binding.tvResignationLetterError.visibility = View.GONE
          val inputStream: InputStream? = contentResolver.openInputStream(uri!!)
          copyInputStreamToFile(inputStream!!, file!!)
          if (file != null) {
            // A file over 2 MiB is rejected.
            if (file!!.length() > 2L * 1024 * 1024) {
              binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
              binding.tvFileErrorMessage.visibility = View.VISIBLE
              binding.btnAddProof.visibility = View.VISIBLE
              file = null
            } else {
              binding.rlFileView.visibility = View.VISIBLE
            }
          }
        } catch (e: Exception) {
          file = null
          binding.tvFileErrorMessage.text = getString(R.string.file_open_error)
          binding.tvFileErrorMessage.visibility = View.VISIBLE
          binding.btnAddProof.visibility = View.VISIBLE
          e.printStackTrace()
        }
      }
    }

  /**
   * Copies in 1 KiB chunks until read returns zero or -1. Both streams are closed in the finally
   * block whether or not the copy succeeds.
   */
  private fun copyInputStreamToFile(`in`: InputStream, file: File) {
    var out: OutputStream? = null
    try {
      out = FileOutputStream(file)
      val buf = ByteArray(1024)
      var len: Int
      // Copy errors are rethrown, so the caller discards a partially written file.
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

  /**
   * on permission granted
   *
   * @param requestCode
   */
  override fun onPermissionGranted(requestCode: Int) {
    // Code 2 is the file permission request from showFileChooser; granting it reopens the picker
    // with the MIME types stored before the request.
    super.onPermissionGranted(requestCode)
    if (requestCode == 2)
      showFileChooser(extraMimeTypes)
  }

  /**
   * Refusing file permission offers a dialog to cancel or to open the app settings.
   */
  override fun onPermissionRejected(requestCode: Int) {
    super.onPermissionRejected(requestCode)
    if (requestCode == 2)
      CommonUtils.showAlertWithAction(
        getContext()!!,
        null,
        getString(R.string.file_permisson_denied),
        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> dialog.dismiss() },
        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
          dialog.dismiss()
          CommonUtils.openSettings(
            getContext()
          )
        },
        getString(R.string.cancel), getString(R.string.settings)
      )
  }

  /**
   * Reads the file in 10 KiB chunks through an Android Base64OutputStream with DEFAULT flags,
   * which encodes as it writes and breaks the output into lines.
   */
  private fun getStringFile(f: File): String {
    var inputStream: InputStream? = null
    // A missing or unreadable file returns an empty string instead of throwing, and the caller
    // then stops the submit.
    var encodedFile = ""
    val lastVal: String
    try {
      inputStream = FileInputStream(f.absolutePath)
      val buffer = ByteArray(10240)
      var bytesRead: Int
      val output = ByteArrayOutputStream()
      val output64 = Base64OutputStream(output, Base64.DEFAULT)
      while (inputStream.read(buffer).also { bytesRead = it } != -1) {
        output64.write(buffer, 0, bytesRead)
      }
      // Closing the Base64 stream flushes its last partial block and padding; reading output
      // before this would give a shortened encoding.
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


  /**
   * An open picker is not opened twice. The selection starts at the date already in the field, or
   * at today in UTC, and DateValidatorPointForward.now() disables earlier days.
   */
  private fun showDatePicker() {
    if (datePicker != null && datePicker?.isVisible == true)
      return

    val millis: Long = if ("${binding.tiDesiredLastWorkingDate.editText?.text}".isNotEmpty())
      CommonUtils.getUTCDateTimeMillisFromString(
        "${binding.tiDesiredLastWorkingDate.editText?.text}",
        "dd MMM yyyy"
      )
    else
      MaterialDatePicker.todayInUtcMilliseconds()
    val constraintsBuilderRange =
      CalendarConstraints.Builder().setValidator(DateValidatorPointForward.now()).build()
    datePicker =
      MaterialDatePicker.Builder.datePicker()
        .setTitleText(getString(R.string.select_date_required_astrik))
        .setSelection(millis)
        .setCalendarConstraints(constraintsBuilderRange).build()
    datePicker?.show(supportFragmentManager, TAG)
    datePicker?.addOnPositiveButtonClickListener(this)
  }

  /**
   * The picked UTC timestamp is written into the field in display format and compared with the
   * notice-based last working date. For example, if the notice period ends in 30 days and the user
   * picks a day 10 days away, the date is earlier, so the early-relieving reason field is shown.
   * With no notice-based date the field stays hidden.
   */
  override fun onPositiveButtonClick(selection: Long?) {
    val date = CommonUtils.getFormattedDateFromTimestamp(selection!!, "dd MMM yyyy")
    binding.tiDesiredLastWorkingDate.editText?.setText(date)
    val date1 = date?.let { it1 -> CommonUtils.toDate(it1, "dd MMM yyyy") }
    val date2 = lastworkingDate?.let { it1 -> CommonUtils.toDate(it1, "dd MMM yyyy") }
    if(date2 != null && date1!!.before(date2))
      binding.tiReasonForEarlyRelieving.visibility = View.VISIBLE
    else
      binding.tiReasonForEarlyRelieving.visibility = View.GONE
  }

}
