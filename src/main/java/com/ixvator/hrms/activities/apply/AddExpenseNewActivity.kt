/*
 * Collects one expense request: a title, an optional project, currency and travel-desk link, and a
 * list of expense items, each edited in a bottom sheet whose form rows come from the chosen
 * category in the view model's category data. Items live in viewmodel.expenseRequest.categories
 * and are shown by a SubExpenseNewAdapter. Files attached to item fields are kept apart in
 * hasmap_file under "<field>_<itemIndex>" keys and are uploaded one after another by
 * recursiveFileUpload before postData sends the request. Camera, gallery and crop results come
 * back through activity-result launchers held as fields, and permission answers resume the right
 * flow through request codes 2 and 4 plus selectionType (0 for attachments, 1 for receipt
 * reading). The receipt path crops an image, reads its text, sends the text for formatting, and
 * setOCRData turns the reply into a new item.
 */
package com.ixvator.hrms.activities.apply

import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.theartofdev.edmodo.cropper.CropImage
import com.ixvator.base.pojo.ProjectListItem
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.pojo.expense.CurrencyItem
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.ExpenseCategoryItem
import com.ixvator.base.pojo.expense.ExpenseNewBaseResponse
import com.ixvator.base.pojo.expense.ListItem
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.DynamicNewExpenseAdapter
import com.ixvator.hrms.adapters.expense.ProjectListArrayAdapter
import com.ixvator.hrms.adapters.expense.SubExpenseNewAdapter
import com.ixvator.hrms.databinding.ActivityAddExpenseNewBinding
import com.ixvator.hrms.databinding.ExpenseDetailsNewBottomsheetBinding
import com.ixvator.hrms.utils.common.OCRReader
import com.ixvator.hrms.viewmodels.apply.ApplyExpenseViewModel
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Bundle
import android.util.Base64
import android.util.Base64OutputStream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvator.base.pojo.expense.CategoryOptionsItem
import com.ixvator.base.pojo.expense.OptionsValueItem
import com.ixvator.base.utils.MySharedPrefrences
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import android.view.View
import android.widget.AutoCompleteTextView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.common.SignedUploadManager
import com.ixvator.hrms.adapters.expense.CurrenciesArrayAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.FileOutputStream
import java.io.OutputStream
import com.ixvator.base.BaseApplication
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.adapters.expense.TraveListArrayAdapter
import android.app.Activity
import java.util.Date
import android.os.Handler
import android.os.Looper
import com.ixvator.trip.utils.Utils
import android.text.InputType
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.hrms.adapters.expense.CategoryIdNameArrayAdapter
import java.util.ArrayList
import java.util.Locale
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.system.ErrnoException
import androidx.appcompat.app.AlertDialog
import com.androidbuts.multispinnerfilter.MultiSpinnerListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.trip.TripNewExpenseRequest
import com.ixvator.hrms.pojo.TripSummaryResponse
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import android.content.ActivityNotFoundException
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.ixvator.hrms.ZMApplication
import java.util.HashMap
import android.app.Dialog
import com.google.gson.JsonObject
import com.ixvator.base.pojo.ocr.OcrBaseResponse
import com.ixvator.hrms.adapters.expense.CategoriesArrayAdapter
import com.ixvator.hrms.databinding.DialogExpenseCategorySelectionBinding
import com.ixvator.hrms.utils.CommonUtils.containsAny

/**
 * Overrides BaseActivity's init, setToolBar, setListeners, onClick and permission callbacks.
 * onCreate must call init before setListeners: setListeners starts the category load, and that
 * observer uses the adapters that init builds.
 */
class AddExpenseNewActivity : BaseActivity() {

    /**
     * Inflated in onCreate. The launchers and listeners read it only after that point.
     */
    lateinit var binding: ActivityAddExpenseNewBinding
    /**
     * Set from a picked travel-desk row or from the draft, and cleared when the association switch
     * is turned off. Submit refuses to continue while the switch is on and this is null, and
     * otherwise copies it into expenseRequest.travelRequestID.
     */
    private var travelDeskID: Int? = null
    /**
     * Filled by the currencies observer. The currency spinner's adapter is built over this same
     * list, so a clicked position indexes straight into it.
     */
    private val currencies: MutableList<CurrencyItem> = mutableListOf()
    /**
     * The file that uploadDocument works on. recursiveFileUpload assigns it before each upload, so
     * it has to be set before uploadDocument is called.
     */
    lateinit var file: MultiFileItem
    /**
     * Handles the answer to a camera permission request. The camera opens only when every entry in
     * the result map is true. Otherwise an alert offers to dismiss or open the app settings.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionMap ->
        var isAllPermissonAllow = true
        // A single denied entry marks the whole request as denied.
        for (name in permissionMap.keys) {
            if (permissionMap[name] == false) isAllPermissonAllow = false
        }
        if (isAllPermissonAllow) {
            // On models whose name contains "Redmi", a warning is shown first. Ok then calls
            // takePicture, which returns a small bitmap in the result extras instead of writing to
            // a MediaStore uri.
            if(Build.MODEL.contains("Redmi")){
                CommonUtils.showAlertWithAction(
                    context,
                    null,
                    getString(R.string.redmi_camera_resolution_warning),
                    { _, _ -> takePicture() },
                    null,
                    "Ok", "Cancel"
                )
            }else {
                dispatchTakePictureIntent()
            }
        } else {
            CommonUtils.showAlertWithAction(
                context!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialog: DialogInterface, _: Int -> dialog.dismiss() },
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }

    }
    private val TEMP_FILE = "temp_file_ixvator_app"
    /**
     * The uri that dispatchTakePictureIntent asks the camera to write to.
     * captureActivityResultLauncher reads the photo back from it.
     */
    private var capturedImageUri: Uri? = null
    /**
     * Same role as capturedImageUri, but for the receipt-reading capture read by
     * captureActivityResultLauncherOCR.
     */
    private var capturedImageUriOCR: Uri? = null
    val ocrReader: OCRReader by lazy { OCRReader() }
    /**
     * Rows for the trip multi-select, built from tripList by setTripView. Each row's id is the
     * trip's DID. setTripView only appends, so callers clear this list before rebuilding it.
     */
    private val tripKeyPair: MutableList<KeyPairBoolData> = mutableListOf()
    /**
     * Index of the item open in the sheet, or null when adding a new one. It decides between add
     * and set on save, and it is the index part of hasmap_file keys.
     */
    private var currentItemPos: Int? = null
    private var currentSubItemPos: Int? = null
    /**
     * 0 for attaching files to a form row, 1 for receipt reading. onPermissionGranted reads it to
     * resume the matching flow after a permission prompt.
     */
    private var selectionType: Int = 0
    private var proejctListAdapter:ProjectListArrayAdapter? = null
    /**
     * Cancelled before a new capture is handled, so only the latest capture's handling runs.
     */
    private var fileUploadJob: Job? = null
    /**
     * The item edited in the open sheet. For an existing item this is the same object held in
     * expenseRequest.categories, so edits to it reach the list before save.
     */
    private var categoryItem: CategoriesRequestItem? = null
    /**
     * Kept so openDatePicker can ignore a tap while a picker is already visible.
     */
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    /**
     * Category data from the view model. categoryOptions give labels and values, and categories
     * maps a value string to that category's fields, type and rate.
     */
    private var expenseBaseData: ExpenseNewBaseResponse? = null
    /**
     * Non-null when the screen opens with a "data" extra, which switches it to editing a saved
     * draft.
     */
    private var draftData: RequestDetailBaseResponse? = null
    /**
     * Per-unit rate picked from the category's rate map. It is reset to null whenever a sheet
     * opens and turns hours or kilometres into an amount.
     */
    private var rate: Double? = 0.0
    private var formsAdapter: DynamicNewExpenseAdapter? = null
    private lateinit var adapter: SubExpenseNewAdapter
    /**
     * Form rows of the open sheet. It is shared with formsAdapter and is cleared and refilled
     * whenever a category is picked.
     */
    private var categories: MutableList<ExpenseCategoryFieldItem> = mutableListOf()
    private val items: MutableList<ExpenseCategoryItem>  = mutableListOf()
    private var projectList: MutableList<ProjectListItem> = mutableListOf()
    /**
     * Built on first access from a retrofit instance and the application.
     */
    private val viewmodel: ApplyExpenseViewModel by lazy{
        ApplyExpenseViewModel(MyRetrofit.getRetrofit(this),application)
    }
    /**
     * Returns the same lazy view model. The JvmName gives this function its own JVM method name.
     */
    @JvmName("viewmodelOf") private fun getViewmodel() = viewmodel
    /**
     * Created once and reused every time setProjectList rebinds the project field.
     */
    private var projectSelectionListner: AdapterView.OnItemClickListener? = null
    /**
     * showExpenseDetailDialog returns early while this sheet is showing, so at most one sheet is
     * open at a time.
     */
    private var detailBottomSheet: BottomSheetDialog? = null
    private var sheetViewBinding: ExpenseDetailsNewBottomsheetBinding? = null
    /**
     * Category picked in the receipt dialog. While it is set, closing an item sheet removes that
     * item. setOCRData clears it when no required field is left to fill.
     */
    private var selectedOCRCategory: ExpenseCategoryItem? = null
    /**
     * True only when the stored "is_trip_enabled" value is 1 and no draft is being edited.
     */
    private var isTripEnabled = false
    /**
     * Row of the form field that asked for a file. The file result handlers add the new file to
     * this row.
     */
    private var filePosition: Int? = -1
    private val tripList: MutableList<MyTeamTripRowsItem> = mutableListOf()
    private var travelList: MutableList<ListItem> = mutableListOf()
    private var ocrFileUploadJob: Job? = null
    /**
     * Handles a document chosen for a form row. The document is copied into the cache directory
     * under its display name, and a MultiFileItem for the copy is added to the row at
     * filePosition.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data!!
                    val filePath = data.data
                    try {
                        var fileName: String? = null
                        // Only content uris are queried for a display name. For any other uri,
                        // fileName stays null.
                        if (filePath.toString().startsWith("content://")) {
                            var cursor: Cursor? = null
                            try {
                                cursor = this.context?.contentResolver?.query(
                                    filePath!!,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                // An empty cursor leaves fileName null.
                                if (cursor != null && cursor.moveToFirst()) {
                                    fileName =
                                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                }
                            } finally {
                                cursor!!.close()
                            }
                        }
                        // Copy the picked content into the cache directory under its display name
                        val cachePath = this.context?.cacheDir.toString() + File.separator + fileName
                        val file = File(cachePath)
                        // Comparing canonical paths rejects a display name that resolves outside
                        // the cache directory, such as one starting with "../". The IOException is
                        // caught below and shown as the row's file error.
                        val cacheRoot = File(this.context?.cacheDir.toString()).canonicalPath + File.separator
                        if (!file.canonicalPath.startsWith(cacheRoot)) {
                            throw IOException("Invalid file name")
                        }
                        val iStream = this.context?.contentResolver?.openInputStream(filePath!!)
                        // The copy closes both streams. The size is then read from the copied
                        // file.
                        copyInputStreamToFile(iStream!!, file)
                        val type = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                        CommonUtils.Log("MIME:  ", type)
                        CommonUtils.Log("MIME:  ", ext)
                        // Integer division, so a 1500 KB file gives 1 MB. The value is only
                        // logged.
                        val fileSizeInKB = file.length() / 1024
                        val fileSizeInMB = fileSizeInKB / 1024

                        CommonUtils.Log("MIME", fileSizeInMB.toString())

                        // With no target row, the copied file stays in the cache but is not
                        // attached.
                        if (filePosition == null) {
                            return@registerForActivityResult
                        }
                        val item = MultiFileItem(fileName, file)

                        // Adds the file, clears any earlier error on the row, and redraws just
                        // that row.
                        formsAdapter?.getItem(filePosition!!)?.files?.add(item)
                        formsAdapter?.getItem(filePosition!!)?.fileError = null
                        formsAdapter?.notifyItemChanged(filePosition!!)


                    } catch (e: Exception) {
                        // Any failure here, including a rejected name or an unreadable stream,
                        // shows file_open_error on the target row.
                        if (filePosition != null) {
                            formsAdapter?.getItem(filePosition!!)?.fileError =
                                getString(R.string.file_open_error)
                            formsAdapter?.notifyItemChanged(filePosition!!)
                        }
                        e.printStackTrace()
                    }
                }
            }

    /**
     * Attachments per item field, keyed "<fieldId or name>_<itemIndex>". For example, "12_0" holds
     * field 12's files for the first item. The form adapter receives this same map. Drafts fill it
     * with server file names, and submit uploads every entry through recursiveFileUpload.
     */
    val hasmap_file: HashMap<String, MutableList<MultiFileItem>> = HashMap()

    /**
     * Handles a camera capture for a form row. Both branches save the image as a timestamped .jpg
     * in the cache and pass it to checkFileData.
     */
    private var captureActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // On Redmi devices the captured image comes back as a bitmap in the result extras
            if(Build.MODEL.contains("Redmi")){
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    // The "data" extra is cast to Bitmap. It is present because takePicture sets
                    // no output uri.
                    val bitmap = data?.extras?.get("data") as Bitmap
                    try {
                        val fileName = "${CommonUtils.getCurrentDateTimeMillis()}.jpg"
                        val file: File = getFileFromBitmap(fileName, bitmap)
                        checkFileData(fileName, file)
                    } catch (e: IOException) {
                        handleError(e)
                    }
                    return@registerForActivityResult
                }
                showToast(getString(R.string.error_getting_image))
                return@registerForActivityResult
            }
            if (result.resultCode == RESULT_OK) {
                // The non-Redmi branch reads the full-size photo from the uri given to the camera
                // in dispatchTakePictureIntent.
                val imageUri = capturedImageUri
                if (imageUri != null) {
                    // If opening the uri fails with an errno cause, a toast is shown and nothing
                    // is attached.
                    if (isUriRequiresPermissions(imageUri)) {
                        showToast(getString(R.string.some_error_occered_file_opening))
                        return@registerForActivityResult
                    }
                    showDialogProgress()
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                    val fileName = "${CommonUtils.getCurrentDateTimeMillis()}.jpg"
                    val file = getFileFromBitmap(fileName, bitmap)
                    fileUploadJob?.cancel()
                    // The bitmap is decoded and written before launch, on the calling thread. The
                    // coroutine only switches back to Main to hide the progress and attach the
                    // file.
                    fileUploadJob = lifecycleScope.launch (Dispatchers.IO){
                        withContext(Dispatchers.Main) {
                            hideDialogProgress()
                            checkFileData(fileName, file)
                        }
                    }

                }
            }
        }

    /**
     * Handles an image picked for receipt reading. Instead of going straight to recognition, the
     * image is sent to the cropper.
     */
    private var fileChooserLauncherOCR: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data!!
                    val uri = data.data
                    if( uri != null){
                        if (isUriRequiresPermissions(uri)) {
                            showToast(getString(R.string.some_error_occered_file_opening))
                            return@registerForActivityResult
                        }
                        val cropIntent = CropImage.activity(uri)
                            .getIntent(context!!)
                        // Lets the cropper read the picked uri.
                        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        cropperActivityResultLauncherOCR.launch(cropIntent)
                        return@registerForActivityResult
                    }
                    showToast(getString(R.string.error_getting_image))
                }

            }

    /**
     * Handles a camera capture for receipt reading. The Redmi thumbnail goes straight to
     * recognition, while the full-size photo at capturedImageUriOCR is cropped first.
     */
    private var captureActivityResultLauncherOCR: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if(Build.MODEL.contains("Redmi")){
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    val bitmap = data?.extras?.get("data") as Bitmap
                    try {
                        sendForRecognition(bitmap)
                    } catch (e: IOException) {
                        handleError(e)
                    }
                    return@registerForActivityResult
                }
                showToast(getString(R.string.error_getting_image))
                return@registerForActivityResult
            }
            if (result.resultCode == RESULT_OK) {
                // No capture uri means there is nothing to read, so the result is ignored.
                val imageUriOCR = capturedImageUriOCR ?: return@registerForActivityResult
                if (isUriRequiresPermissions(imageUriOCR)) {
                    showToast(getString(R.string.some_error_occered_file_opening))
                    return@registerForActivityResult
                }
                if (isUriRequiresPermissions(imageUriOCR)) {
                    showToast(getString(R.string.some_error_occered_file_opening))
                    return@registerForActivityResult
                }
                val cropIntent = CropImage.activity(imageUriOCR)
                    .getIntent(context!!)
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                cropperActivityResultLauncherOCR.launch(cropIntent)
            }
        }

    /**
     * Receives the cropped image, decodes it from the cropper's uri, and passes the bitmap to
     * sendForRecognition on the main thread.
     */
    private var cropperActivityResultLauncherOCR: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { res ->
            if (res.resultCode == RESULT_OK) {
                // Pulls the cropper's result, including the uri of the cropped image, out of the
                // returned intent.
                val result = CropImage.getActivityResult(res.data)
                var bitmap: Bitmap? = null
                try {
                    bitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, result.uri)
                    showProgress()
                    ocrFileUploadJob?.cancel()
                    ocrFileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            hideProgress()
                            sendForRecognition(bitmap!!)
                        }

                    }

                } catch (e: IOException) {
                    // A failed decode shows a toast and starts no recognition.
                    showToast(getString(R.string.error_getting_image))
                }

                return@registerForActivityResult
            }
        }

    /**
     * Returns the file's contents encoded as Base64.
     */
    private fun getStringFile(f: File): String? {
        val inputStream: InputStream?
        val encodedFile: String
        val lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)
            // Reads in 10 KB chunks, and each chunk is encoded as it is written.
            val buffer = ByteArray(10240) //specify the size to allow
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)

            bytesRead = inputStream.read(buffer)
            while (bytesRead != -1) {
                output64.write(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer)
            }
            // Closing the Base64 stream writes the last partial group and its padding, so it must
            // happen before output is read. For example, 4 bytes only become 8 characters after
            // close. Base64.DEFAULT also inserts line breaks into long output.
            output64.close()
            encodedFile = output.toString()
            lastVal = encodedFile

        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
            // A missing or unreadable file returns an empty string rather than null.
            return ""
        } catch (e1: IOException) {
            e1.printStackTrace()
            return ""
        }

        return lastVal
    }

    /// attach a picked image file to the form field at filePosition
    internal fun checkFileData(
        fileName:String, file: File?) {
        // A non-image or unknown mime type leaves the row unchanged. No error is shown for it.
        val mimType = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
        mimType?.let {
            if (it.contains("image", true)) {
                // Whole megabytes from integer division, used only for the log.
                val file_size = file!!.length() / 1024 / 1024

                CommonUtils.Log("MIME", file_size.toString())

                val position = filePosition
                position?.let {
                    val item = MultiFileItem(fileName, file)
                    // Both the file add and the error reset happen only if the adapter has a row
                    // at this position.
                    formsAdapter?.getItem(position)?.apply {
                        files?.add(item)
                    }?.run {
                        fileError = null
                    }
                    formsAdapter?.notifyItemChanged(position)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddExpenseNewBinding.inflate(layoutInflater)
        // The binding must be the content view before init and setListeners touch its views.
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // A parcelable "data" extra puts the screen in draft mode. isTripEnabled depends on it, so
        // it is read first.
        draftData = intent.getParcelableExtra("data")
        isTripEnabled = MySharedPrefrences.getIntegerKey(
            this@AddExpenseNewActivity,
            "is_trip_enabled"
        ) == 1 && draftData==null

        // The list adapter and the project adapter must exist before setListeners, because the
        // categories observer uses both.
        setAdapter()
        setProjectList()

        binding.viewModel = viewmodel
        binding.executePendingBindings()

        // Its result fills the travel-desk dropdown through the traveListData observer.
        viewmodel.getTravelList()
    }

    /**
     * Rebuilds the request from a saved draft. Each server category becomes a
     * CategoriesRequestItem with its date range, a dynamic map of field values, and its category.
     * The item is appended in order, and the buttons are renamed so onClick treats the next save
     * as overwrite or publish.
     */
    private fun setDraftData() {
        binding.etExpenseTitle.editText?.setText(draftData?.expenseData?.title)
        viewmodel.expenseRequest.title = draftData?.expenseData?.title
        viewmodel.expenseRequest.requestId = draftData?.requestDetails?.ID
        if(draftData?.travelDesk!=null){
            binding.switchAssociation.isChecked=true
            binding.tiTraveldesk.editText?.setText(draftData?.travelDesk?.tITLE)
            travelDeskID=draftData?.travelDesk?.REQID
        }
        draftData?.expenseData?.categories?.forEachIndexed { index, it ->
            val date = mutableListOf(it?.billDateFrom, it?.billDateTo)
            val data = HashMap<String, Any?>()
            // FIELDTYPE 5 values are parsed as OptionsValueItem JSON. FIELDTYPE 7 values are
            // parsed as a list of stored file paths. Any other value has its double quotes
            // removed, so a stored "\"Lunch\"" becomes Lunch.
            if (CommonUtils.isGreaterThan(it?.dynamicData?.size, 0) == true) {
                it?.dynamicData?.forEach { rec ->
                    if (rec?.FIELDTYPE == 5) {
                        val value = Gson().fromJson<OptionsValueItem>(
                            rec.FIELDVALUE,
                            object : TypeToken<OptionsValueItem>() {}.type
                        )
                        // The key is the field ID as text, else FIELDNAME, else an empty string.
                        // The sheet later reads values back with the same rule.
                        data[rec.ID?.toString()?:rec.FIELDNAME?:""] = value
                    } else if (rec?.FIELDTYPE == 7) {
                        val value = Gson().fromJson<MutableList<String>>(
                            rec.FIELDVALUE,
                            object : TypeToken<MutableList<String>>() {}.type
                        )
                        data[rec.ID?.toString()?:rec.FIELDNAME?:""] = value
                        // Each stored path becomes a MultiFileItem with the last path segment as
                        // its local name and the full path as its server name. For example,
                        // "a/b/receipt.pdf" shows as receipt.pdf, and uploadDocument passes the
                        // server name through instead of uploading it again.
                        val files=value?.map {
                            MultiFileItem(it.split("/").last(),null,it)
                        }?.toMutableList()
                        if (!files.isNullOrEmpty()) {
                            // Keyed by the loop index, which matches the item's position in
                            // expenseRequest.categories when that list starts empty.
                            hasmap_file["${(rec.ID?:rec.FIELDNAME)}_$index"] = files
                        }
                    } else {
                        data[rec?.ID?.toString()?:rec?.FIELDNAME?:""] = rec?.FIELDVALUE?.replace("\"", "")
                    }

                }
            }
            viewmodel.expenseRequest.categories?.add(CategoriesRequestItem(
                date,
                data,
                CategoryOptionsItem(it?.name, it?.catId)
            ))
            // The project comes from the first expense_data row. This runs once per category but
            // sets the same value each time.
            if (projectList.isNotEmpty()) {
                val list=projectList.filter { it.projectId==draftData?.expense_data?.get(0)?.pROJECTID }
                if (list.isNotEmpty()) {
                    binding.tiProjectList.editText?.setText(list[0].projectName)
                    viewmodel.expenseRequest.project= CategoryOptionsItem(list[0].projectName,list[0].projectId)

                }
            }
        }
        // Redraws the list once, after all items are added. The new button labels are what onClick
        // checks to set oldExpenseId and publishDraft.
        adapter.notifyDataSetChanged()
        binding.btnSaveAsDraft.text = (getString(R.string.overwrite_draft))
        binding.btnSubmit.text= (getString(R.string.publish))
    }

    private fun setAdapter() {
        // The adapter shares expenseRequest.categories, so adding or replacing items there and
        // then notifying the adapter updates the list. Tapping a row opens that item's sheet.
        adapter = SubExpenseNewAdapter(binding.root.context, viewmodel.expenseRequest.categories, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, o: Any?) {
                showExpenseDetailDialog(pos)
            }
        })
        binding.rvExpense.adapter = adapter
        val travelDeskField = binding.tiTraveldesk.editText as AutoCompleteTextView

        travelDeskField.onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                (binding.tiTraveldesk.editText as AutoCompleteTextView).setText(travelList[position].tITLE)

                // The clicked position indexes travelList directly to get the request id to store.
                travelDeskID = travelList[position].tRAVELREQID
            }
        }
    }

    /**
     * Copies in 1 KB chunks until read returns 0 or less. A copy error is logged and rethrown so
     * the caller can flag the row. Both streams are closed in finally, whether or not the copy
     * succeeded.
     */
    private fun copyInputStreamToFile(`is`: InputStream, file: File) {
        var os: OutputStream? = null

        try {
            os = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var length: Int
            while (`is`.read(buffer).also { length = it } > 0) {
                os.write(buffer, 0, length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                os?.close()
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    fun uploadDocument(listener: OnSuggestionClick) {
        // A file that already has a server name, such as one from a draft, is passed to the
        // listener without uploading.
        if(file?.serverFileName?.isNotEmpty() == true){
            listener.onClick(file?.serverFileName, null)
            return
        }
        val mime = CommonUtils.getMimeType(context!!, Uri.fromFile(file?.file))

        val file_name = file?.localFileName ?: ""
        val uid = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")

        // The upload goes to a folder named "expense/" plus the stored employee id.
        val filename = "expense/$uid"
        // The text after the last dot, so "receipt.pdf" gives "pdf". A name with no dot yields the
        // whole name, so only an empty name or one ending in a dot is refused below.
        val ext = file_name.split(".").last()

        if(ext.isNotEmpty()){
            file?.file ?: run {
                showToast("Invalid File")
                return
            }

            // On success the listener gets the uploaded file's public URL. On failure handleError
            // runs and the listener is not called, which stops the upload chain started by
            // recursiveFileUpload.
            SignedUploadManager.getInstance()
                .uploadFile(context, MyRetrofit.getRetrofit(context), file?.file!!, filename)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ uploadResult ->
                    CommonUtils.Log("UPLOAD", "File URL: ${uploadResult?.publicUrl}")
                    listener.onClick(uploadResult?.publicUrl, null)
                }, { throwable ->
                    CommonUtils.Log("UPLOAD", throwable.message ?: "Upload failed")
                    handleError(throwable)
                })
                ?.addTo(compositeDisposable)
        }else{
            showToast("Invalid File")
        }
    }

    /**
     * Uploads the files of the hasmap_file entry at mainIndex, taking keys in the map's iteration
     * order. It stores the resulting server names in that item's dynamic map, then moves to the
     * next index. After the last key it calls postData. For example, key "12_1" gives item index 1
     * and field name "12".
     */
    fun recursiveFileUpload(mainIndex: Int){
        val selectedcategories = viewmodel.expenseRequest.categories
        var expenseIndex = mainIndex
        val key = hasmap_file.keys.toList()[expenseIndex]
        // The item index is the text after the last "_", and the field name is the text before the
        // first "_".
        val categoryID = key.split("_").last().toInt()
        val fieldName = key.split("_").first()
        val files = hasmap_file.get(key) ?: ArrayList()
        // An entry with no files is skipped. If it is the last entry, the request is posted
        // directly.
        if(files.isEmpty()){
            if(hasmap_file.size - 1 == expenseIndex){
                postData()
                return
            }
            expenseIndex += 1
            recursiveFileUpload(expenseIndex)
            return
        }
        val uploadedFiles = ArrayList<MultiFileItem>()
        var fileIndex = 0
        file = files[fileIndex]

        // Uploads the files of this key one after another, then moves on to the next key
        uploadDocument(object : OnSuggestionClick {
            override fun onClick(text: String?, position: View?) {
                uploadedFiles.add(MultiFileItem(file?.localFileName, file?.file, text))
                fileIndex += 1
                if (fileIndex < files.size) {
                    file = files[fileIndex]
                    uploadDocument(this)
                    return
                }
                // getOrNull means an index with no matching item writes nothing. The field's value
                // becomes the list of server names, in upload order.
                selectedcategories?.getOrNull(categoryID)
                    ?.dynamic
                    ?.put(fieldName, uploadedFiles.map { it.serverFileName })
                if(hasmap_file.size - 1 == expenseIndex){
                    postData()
                }else {
                    expenseIndex += 1
                    recursiveFileUpload(expenseIndex)
                }
            }
        })
    }

    private fun setProjectList() {
        // The listener is built once. It converts a clicked position into the request's project,
        // or null for a negative position.
        if (projectSelectionListner == null) {
            projectSelectionListner =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    viewmodel.expenseRequest.project = (
                        if (position >= 0) {
                            CategoryOptionsItem(
                                projectList[position].projectName,
                                projectList[position].projectId
                            )
                        } else null
                    )
                }
        }
        // Any earlier project choice is dropped, and the text is cleared to match.
        viewmodel.expenseRequest.project = null
        // The adapter wraps projectList itself. The categories observer later refills that list in
        // place and notifies this adapter.
        proejctListAdapter =
            ProjectListArrayAdapter(context!!, android.R.layout.simple_list_item_1, 0, projectList)
        binding.spProjectList.setAdapter(proejctListAdapter)
        binding.spProjectList.setText(null)
        binding.spProjectList.onItemClickListener = projectSelectionListner
    }

    private fun setCurrencies() {
        // Rebuilt each time currencies arrive, over the shared currencies list.
        binding.spCurrencyList
            .setAdapter(
                CurrenciesArrayAdapter(
                    context!!,
                    android.R.layout.simple_list_item_1,
                    0,
                    currencies
                )
            )
        binding.spCurrencyList.setText(null)
        binding.spCurrencyList.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    currencies[position].let {
                        // Picking a currency makes it the request's currency and fills the exchange
                        // rate field with that currency's rate, or blanks it if none.
                        viewmodel.expenseRequest.currency = it.mainid
                        // A currency with no rate passes null, which clears the field.
                        binding.etExchangeRate.editText?.setText(it.eXCHANGERATE?.toString())
                    }
                }
            }
    }

    override fun setToolBar() {

        // Looks under the first menu entry for a child whose action contains "expense", then for
        // its "add_ocr" child. The receipt button is visible only when that node exists, because
        // run returns true exactly for a non-null node.
        var children = SharedMemory.menuItems?.get(0)?.children?.find { it?.action?.contains("expense") == true }?.children
        var btnNode = children?.find { it?.action == "add_ocr" }
        binding.btnOcr.visibility =  if(btnNode?.run { true } == true) View.VISIBLE else View.GONE
    }

    // Wires the click handlers and the live-data observers of the screen.
    override fun setListeners() {
        // Each of these views ignores repeated taps within 1000 ms and sends clicks to onClick.
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000)
        ViewUtils.setOnClickListener(binding.ivBack, this, 1000)
        ViewUtils.setOnClickListener(binding.btnSaveAsDraft, this, 1000)
        ViewUtils.setOnClickListener(binding.btnAddExpense, this, 1000)
        ViewUtils.setOnClickListener(binding.btnOcr, this, 1000)
        // Turning the switch off hides the field and forgets the chosen travel desk, so a later
        // submit sends no link.
        binding.switchAssociation.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tiTraveldesk.visibility = View.VISIBLE
            } else {
                binding.tiTraveldesk.visibility = View.GONE
                travelDeskID = null
                binding.tiTraveldesk.editText?.setText(null)
            }

        }

        viewmodel.isLoading.observe(this) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }
        // A category load error hides the receipt button, and a currency load error hides the
        // currency fields. In both cases the submit and draft buttons are shown again, since they
        // are hidden while a request is sent.
        viewmodel.error.observe(this) {
            it?.let { error ->
                when (viewmodel.errorType) {
                    ApplyExpenseViewModel.ErrorType.CATEGORIES -> {
                        binding.btnOcr.visibility = View.GONE
                    }

                    ApplyExpenseViewModel.ErrorType.CURRENCY -> {
                        binding.tiCurrencyList.visibility = View.GONE
                        binding.etBaseCurrency.visibility = View.GONE
                        binding.etExchangeRate.visibility = View.GONE
                    }

                    else -> {}
                }
                handleError(error, binding.root)
                binding.btnSubmit.visibility = View.VISIBLE
                binding.btnSaveAsDraft.visibility = View.VISIBLE
            }
        }

        // A non-null status means the post finished. The alert ends the activity, and the expense
        // is recorded as a recent action.
        viewmodel.postAction.observe(this) {
            it?.let { status ->
                CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), status)
                (applicationContext as BaseApplication).addRecentAction(RecentActionsItem(getString(R.string.expense), "expense"))
            }
        }

        // The receipt button stays only if some category's type is "Flat Calculation", ignoring
        // case. Projects are copied into the shared list. Currencies load only when a base
        // currency id is present. A draft is applied here because it needs both projects and
        // category data.
        viewmodel.categories.observe(this) {
            expenseBaseData = it
            val isAutoFetch = it?.categories?.values?.filter { category -> category?.type.equals("Flat Calculation", true) }
            if (isAutoFetch.isNullOrEmpty()) {
                binding.btnOcr.visibility = View.GONE
            }
            projectList.clear()
            it?.project?.let { p -> projectList.addAll(p) }

            viewmodel.expenseRequest.currency = it?.currencyId
            if (it?.currencyId != null) {
                viewmodel.loadCurrencies()
            } else {
                binding.tiCurrencyList.visibility = View.GONE
                binding.etBaseCurrency.visibility = View.GONE
                binding.etExchangeRate.visibility = View.GONE
            }
            binding.tiProjectList.visibility = if (projectList.isNotEmpty()) View.VISIBLE else View.GONE
            // The project field is required only when there are projects to pick from.
            binding.tiProjectList.setRequired(projectList.isNotEmpty())
            proejctListAdapter?.notifyDataSetChanged()
            if (draftData != null) {
                setDraftData()
            }
        }

        viewmodel.currencies.observe(this) {
            currencies.clear()
            currencies.addAll(it)
            // Preselects the request's base currency. indexOfFirst gives -1 when the base currency
            // is not in the list.
            val item = currencies.find { list -> list.mainid == viewmodel.expenseRequest.currency }
            val index = currencies.indexOfFirst { list -> list.mainid == viewmodel.expenseRequest.currency }
            binding.etBaseCurrency.editText?.setText(item?.cURRENCYNAME)
            binding.etExchangeRate.editText?.setText(item?.eXCHANGERATE?.toString())
            setCurrencies()
            com.ixvator.timesheet.utils.Utils.selectItem(binding.tiCurrencyList.editText as AutoCompleteTextView, item?.cURRENCYNAME ?: "", index)
        }
        // Called after the categories and currencies observers are registered, so they handle its
        // result.
        viewmodel.getExpenseCategory()

        viewmodel.traveListData.observe(this) {
            travelList.clear()
            travelList.addAll(it.list)
            binding.spTraveldesk.setAdapter(
                TraveListArrayAdapter(
                    binding.root.context,
                    android.R.layout.simple_list_item_1,
                    0,
                    travelList)
            )
        }
    }

    /**
     * The sheet's save button is checked first, because it also routes clicks here. A valid save
     * rebuilds the item's field map, files file-field values into hasmap_file, applies trip rates,
     * and then adds or replaces the item in the request.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        sheetViewBinding?.btnSave?.let {
            if (id == it.id) {
                (getContext() as Activity).currentFocus?.clearFocus()
                if (checkSubValidation()) {

                    val postData = HashMap<String, Any?>()

                    // Each row's value is keyed by field id, or by name when there is no id.
                    // Non-empty file rows go into hasmap_file instead. For a new item the index
                    // part is the current item count, so adding a third item to two gives
                    // "<key>_2".
                    formsAdapter?.items?.forEachIndexed { index, it ->
                        val key = if (it.fieldId == null && it.name!=null) it.name else it.fieldId?.toString()

                        if ("file".equals(it.type, true) && it.files.isNotEmpty()) {
                            val idx = currentItemPos ?: (getViewmodel().expenseRequest.categories?.size ?: 0)
                            val filesKey = "${key}_$idx"
                            hasmap_file[filesKey] = formsAdapter?.getValueAtPosition(index) as MutableList<MultiFileItem>
                        } else {
                            postData[key ?: ""] = formsAdapter?.getValueAtPosition(index)
                        }
                    }

                    // Apply the rate per hour or per km for auto calculated categories
                    when (val position = expenseBaseData?.categoryOptions?.indexOfFirst { it.value == categoryItem?.category?.value }){
                        null -> {}

                        else -> {
                            when(expenseBaseData?.categories?.get(expenseBaseData?.categoryOptions?.get(position)?.value?.toString())?.type?.equals("Auto Calculation",true)){
                                true -> {
                                    val kMField = formsAdapter?.getItemByFeildName("km_travelled", null)
                                    val hrField = formsAdapter?.getItemByFeildName("hr_travelled", null)

                                    // checkSubValidation has already required a positive number
                                    // here for these categories, so the text parses.
                                    val finalAmount = sheetViewBinding?.tiAmount?.editText?.text?.toString()?.toDouble() ?: 0.0
                                    postData["Amount"] = finalAmount

                                    // Each selected trip gets the current rate and its own amount.
                                    // With an hours field, 2.5 h at a rate of 100 gives 250.0.
                                    // When both fields exist, the kilometre branch runs second and
                                    // its values stay.
                                    categoryItem?.trip_data?.forEach {
                                        if (hrField!=null){
                                            if (rate!=null){
                                                it.ratePerHr = rate
                                                it.ratePerKm = null
                                                it.amount = if (it.hr!=null) CommonUtils.roundTo(it.hr!!*rate!!,2) else null
                                            }
                                        }

                                        if (kMField!=null){
                                            if (rate!=null){
                                                it.ratePerKm = rate
                                                it.ratePerHr = null
                                                it.amount = if (it.km!=null) CommonUtils.roundTo(it.km!!*rate!!,2) else null
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }

                    CommonUtils.Log(TAG, postData.toString())

                    // Replaces the item's whole field map with the one just built.
                    categoryItem?.dynamic = postData

                    //Update Main List
                    if (currentItemPos == null){
                        getViewmodel().expenseRequest.categories?.add(categoryItem)
                    }else{
                        getViewmodel().expenseRequest.categories?.set(currentItemPos!!,categoryItem)
                    }
                    CommonUtils.Log(TAG, Gson().toJson(getViewmodel().expenseRequest))

                    //Update Expense Detail UI
                    detailBottomSheet?.dismiss()
                    // An edit redraws its row. A new item is inserted at the last index.
                    if (currentItemPos != null) adapter.notifyItemChanged(currentItemPos!!) else adapter.notifyItemInserted((getViewmodel().expenseRequest.categories?.size?:1) - 1)
                    // Reset so the next sheet starts as a new item unless a position is passed.
                    currentItemPos = null
                }
                return
            }
        }

        if (id == binding.btnAddExpense.id){
            // Empty options stop the add with a toast. Options that are not loaded yet still let
            // the sheet open.
            if (expenseBaseData?.categoryOptions?.isEmpty() == true) return showToast(getString(R.string.no_expense_category_found))
            showExpenseDetailDialog(position = null)
        }
        else if (id == binding.btnSubmit.id){

            if (binding.switchAssociation.isChecked && travelDeskID==null) return showToast("Please select an associated traveldesk")
            getViewmodel().expenseRequest.travelRequestID = travelDeskID
            // Hidden to block repeat taps. The error observer, or failed validation below, shows
            // it again.
            binding.btnSubmit.visibility = View.INVISIBLE
            // The label is "publish" only after setDraftData, so publishing replaces the draft
            // named by oldExpenseId.
            if (binding.btnSubmit.text.contains(getString(R.string.publish))) {
                getViewmodel().expenseRequest.publishDraft = true
                getViewmodel().expenseRequest.oldExpenseId = draftData?.expenseData?.id
            }
            if (checkDataValidation()){

                var files = 0
                hasmap_file.keys.forEach {
                    files+=hasmap_file[it]?.size?:0
                }
                CommonUtils.saveAnlytics(getContext() as BaseActivity, javaClass.simpleName, "Request Count: ${getViewmodel().expenseRequest.categories?.size ?: 0} ,File count: $files", Date().time, "Expense Submit")

                // With no attachments the request is posted at once. Otherwise the upload chain
                // runs and posts after the last file.
                if (hasmap_file.isEmpty()) postData()
                else {
                    showProgress()
                    recursiveFileUpload(0)
                }
            }else binding.btnSubmit.visibility = View.VISIBLE
        }
        else if (id == binding.ivBack.id) onBackPressedDispatcher.onBackPressed()
        else if(id == binding.btnSaveAsDraft.id) {
            binding.btnSaveAsDraft.visibility = View.INVISIBLE
            // After setDraftData the button reads overwrite_draft, so this save replaces that
            // draft.
            if (binding.btnSaveAsDraft.text.contains(getContext()?.getString(R.string.overwrite_draft).toString())) getViewmodel().expenseRequest.oldExpenseId = draftData?.expenseData?.id
            if (checkDataValidation()){

                var files = 0
                hasmap_file.keys.forEach {
                    files+=hasmap_file[it]?.size?:0
                }
                CommonUtils.saveAnlytics(getContext() as BaseActivity, javaClass.simpleName, "Request Count: ${getViewmodel().expenseRequest.categories?.size ?: 0} ,File count: $files", Date().time, "Expense Save as Draft")

                // Sets requestStatus to 4 on this path before posting. The submit path leaves it
                // unset.
                getViewmodel().expenseRequest.requestStatus = 4
                if (hasmap_file.isEmpty()) postData() else {
                    showProgress()
                    recursiveFileUpload(0)
                }
            }else binding.btnSaveAsDraft.visibility = View.VISIBLE
        }
        else if(id == binding.btnOcr.id){
            val list: MutableList<ExpenseCategoryItem> = expenseBaseData?.categories?.values?.toMutableList() ?: mutableListOf()
            // Exact, case-sensitive match here. The categories observer compares ignoring case.
            val filteredCategories = list.filter { it.type == "Flat Calculation" }.toMutableList()

            if (filteredCategories.isEmpty()) {
                return showDialog("No Expense Categories Available to Map Expense")
            }
            showDialog(filteredCategories)
        }
    }

    fun postData() {
        // Logs the request as JSON, then hands posting to the view model. Results arrive through
        // postAction or error.
        CommonUtils.Log("EXPENSE_REQUEST", Gson().toJson(viewmodel.expenseRequest))
        viewmodel.postData()
    }

    /**
     * Runs every check rather than stopping at the first failure, so all errors are shown
     * together.
     */
    private fun checkDataValidation(): Boolean {
        var isValid = true

        if (viewmodel.expenseRequest.title.isNullOrEmpty()) {
            isValid = false
            binding.etExpenseTitle.showError()
        }

        if (viewmodel.expenseRequest.categories.isNullOrEmpty()) {
            isValid = false
            showToast(getString(R.string.please_add_expense_item))
        }

        // A project is required only when the project list is not empty.
        if (projectList.isNotEmpty() && viewmodel.expenseRequest.project == null) {
            isValid = false
            binding.tiProjectList.showError()
        }

        return isValid
    }

    private fun checkSubValidation(): Boolean {
        // Starts from the form adapter's own validation. It is false when no sheet has been built.
        var isValid: Boolean = formsAdapter?.checkValidation() ?: false
        if (sheetViewBinding?.tiExpenseCategory?.editText?.text.isNullOrEmpty()) {
            isValid = false
            sheetViewBinding?.tiExpenseCategory?.showError()
        }
        if (sheetViewBinding?.tiDate?.editText?.text.isNullOrEmpty()) {
            isValid = false
            sheetViewBinding?.tiDate?.error  = getString(R.string.please_select_date)
        }

        // Besides the form rows, needs a category and a date. "Auto Calculation" categories also
        // need an amount above zero.
        if (categoryItem?.category != null) {
            val selectedCategoryValueIndex = expenseBaseData?.categoryOptions?.indexOfFirst { it.value == categoryItem?.category?.value }
            if (selectedCategoryValueIndex != null) {
                val selectedCategory = expenseBaseData?.categoryOptions?.get(selectedCategoryValueIndex)
                val selectedCategoryItem = expenseBaseData?.categories?.get(selectedCategory?.value?.toString())
                if (selectedCategoryItem?.type.equals("Auto Calculation", true)) {
                    // Auto-calculated categories need a positive amount
                    if (sheetViewBinding?.tiAmount?.editText?.text.isNullOrEmpty() || sheetViewBinding?.tiAmount?.editText?.text?.toString()?.toDoubleOrNull()?.let { CommonUtils.isLessThanOrEqual(it, 0.0) } == true) {
                        isValid = false
                        // The amount error is shown after 500 ms.
                        Handler(Looper.getMainLooper()).postDelayed({
                            sheetViewBinding?.tiAmount?.showError()
                        }, 500)
                    }
                }
            }
        } else {
            isValid = false
            showToast("Please select a category")
        }

        return isValid
    }

    /**
     * Shows the expense detail bottom sheet for the category at [position],
     * or for a new entry when [position] is null.
     */
    private fun showExpenseDetailDialog(position: Int?) {
        // Reset before the guards below, so even a refused open clears the current item, the
        // fields and the rate.
        currentSubItemPos = null
        currentItemPos = position

        categories.clear()
        rate = null
        var selectedCat: String? = ""
        var isAutoCalculation = false
        // Guard against out-of-bounds access when editing an existing entry.
        if (CommonUtils.isGreaterThanOrEqual(position, viewmodel.expenseRequest.categories?.size) == true) {
            return
        }

        // A second tap while a sheet is open does nothing.
        if (detailBottomSheet?.isShowing == true) {
            return
        }

        // A fresh sheet and binding are built on every open, so no listener or state carries over
        // from an earlier sheet.
        detailBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        sheetViewBinding = ExpenseDetailsNewBottomsheetBinding.inflate(LayoutInflater.from(context), null, false)
        detailBottomSheet!!.setContentView(sheetViewBinding?.root!!)

        // An existing item is the same object as in the request list, so the sheet edits it in
        // place.
        categoryItem = if (position == null) {
            CategoriesRequestItem()
        } else {
            viewmodel.expenseRequest.categories?.get(position)
        }

        // The item's current field values. The form adapter reads them as initial input, and the
        // rate callbacks write Amount into this same map.
        val formData: HashMap<String, Any>? = categoryItem?.dynamic as HashMap<String, Any>?

        detailBottomSheet?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                CommonUtils.setupFullHeight(bottomSheet)
                // Full height, expanded, and impossible to drag or swipe away. The sheet closes
                // only through btnClose or a valid save.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isHideable = false
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }

        sheetViewBinding?.run {
            btnClose.setOnClickListener {
                // While a receipt category is pending, closing an existing item's sheet removes
                // that item from the list and from the request.
                selectedOCRCategory?.let { _ ->
                    if (position != null) {
                        adapter.notifyItemRemoved(position)
                        viewmodel.expenseRequest.categories?.removeAt(position)
                    }
                }
                detailBottomSheet?.dismiss()
            }

            // Save clicks go to the activity's onClick, which checks this button's id first.
            ViewUtils.setOnClickListener(btnSave, this@AddExpenseNewActivity, 1000L)

            //handle trip data
            if (isTripEnabled) {
                setTripView(categoryItem?.trip_data)
            }

            tiDate.editText?.let {
                ViewUtils.setOnClickListener(it, View.OnClickListener {
                    // The picker opens on the range currently shown in the date field.
                    openDatePicker(getSelection(), isAutoCalculation)
                }, 1000L)
            }

        }

        // Callbacks from the form rows. The sp_row callback picks a rate from the category's JSON
        // rate map by the chosen key. For example, {"Car":"8"} with "Car" gives 8, and the amount
        // is rate times hours when hours are above zero, otherwise rate times kilometres.
        formsAdapter = DynamicNewExpenseAdapter(binding.root.context, categories, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, obj: Any?) {
                currentSubItemPos = pos
                if (view?.id == R.id.sp_row) { //amount for hr_travelled/km_travelled
                    val rateStr = expenseBaseData?.categories?.get(selectedCat)?.rate
                    val rateMap: HashMap<String, String> = try {
                        Gson().fromJson<HashMap<String, String>>(rateStr, object : TypeToken<HashMap<String, String?>?>() {}.type)!!
                    } catch (e: Exception) {
                        HashMap()
                    }

                    // A missing or unparseable rate map makes the amount field editable.
                    if (rateMap.isEmpty()) {
                        sheetViewBinding?.tiAmount?.isEnabled = true
                        sheetViewBinding?.tiAmount?.editText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                    }

                        // The chosen value may arrive as a number or a string. Both are used as
                        // text keys into the map.
                        rate = when (obj) {
                            is Number -> rateMap[obj.toString()]?.toDouble()
                            is String -> rateMap[obj]?.toDouble()
                            else -> null
                        }

                        rate?.let {
                            val hrTravelled = formsAdapter?.getValueByFeildName("hr_travelled", null) as String?
                            val hr = hrTravelled?.toDoubleOrNull() ?: 0.0

                            val kmTravelled = formsAdapter?.getValueByFeildName("km_travelled", null) as String?
                            val km = kmTravelled?.toDoubleOrNull() ?: 0.0

                            // For example, a rate of 8 with 0 hours and 12.5 km gives 100.0.
                            val amount = if (hr > 0) it.times(hr) else it.times(km)

                            val roundedAmount = CommonUtils.roundTo(amount, 2)
                            formData?.put("Amount", roundedAmount.toString())
                            sheetViewBinding?.tiAmount?.editText?.setText(roundedAmount.toString())
                        }
                } else if (view?.id == R.id.btn_add_proof) {
                    // Remembers the row for the file result handlers. Without file permission it
                    // asks first, and onPermissionGranted resumes from code 2.
                    filePosition = pos
                    if (!PermissionUtil.checkFilePermission(context)) {
                        requestPermission(PermissionUtil.getFilePermission(), 2)
                        return
                    }
                    // A row holds at most 3 files.
                    if (CommonUtils.isGreaterThanOrEqual(categories[pos].files.size, 3) == true) {
                        CommonUtils.showToast(sheetViewBinding?.root?.context, sheetViewBinding?.root?.context?.getString(R.string.max_3_files_only), sheetViewBinding?.root)
                        return
                    }
                    selectPicture()
                } else if (view?.id == R.id.ll_choose_file) {
                    // For this view, obj is the index of the tapped file within the row's file
                    // list.
                    val file = categories[pos].files[obj as Int].file
                    CommonUtils.openFile(
                        getContext(),
                        file?.path
                    )
                } else if (view?.id == R.id.iv_delete) {
                    // The file list's adapter removes the file from the field's list, which is the
                    // list hasmap_file keeps for this item ("<field>_<currentItemPos>"), so nothing
                    // more is removed here.
                } else {
                    // Recalculate the amount from the changed value and the current rate.
                    rate?.let {
                        // Here obj is the changed value, read as kilometres. Hours above zero
                        // still take precedence.
                        val hrTravelled = formsAdapter?.getValueByFeildName("hr_travelled", null) as String?
                        val hr = hrTravelled?.toDoubleOrNull() ?: 0.0

                        val kmTravelled = obj as String?
                        val km = kmTravelled?.toDoubleOrNull() ?: 0.0

                        val amount = if (hr > 0) it.times(hr) else it.times(km)

                        val roundedAmount = CommonUtils.roundTo(amount, 2)
                        formData?.put("Amount", roundedAmount.toString())
                        sheetViewBinding?.tiAmount?.editText?.setText(roundedAmount.toString())
                    }
                }
            }
        },formData,hasmap_file)

        sheetViewBinding?.rvDynamicForm?.adapter = formsAdapter

        // Options come from categoryOptions. An unloaded list gives an empty dropdown.
        val categoryAdapter = CategoryIdNameArrayAdapter(
            context!!, android.R.layout.simple_list_item_1, 0, expenseBaseData?.categoryOptions ?: arrayListOf()
        )

        (sheetViewBinding?.tiExpenseCategory?.editText as AutoCompleteTextView).setAdapter(categoryAdapter)
        (sheetViewBinding?.tiExpenseCategory?.editText as AutoCompleteTextView).setText(null)

        (sheetViewBinding?.tiExpenseCategory?.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position1, id ->

            formsAdapter?.notifyItemRangeRemoved(0, categories.size)
            // Picking a category replaces all form rows. Values typed for the earlier category are
            // dropped from the rows.
            categories.clear()

            var catt = expenseBaseData?.categoryOptions?.get(position1)?.value?.toString()
            selectedCat = catt

            val selectedCategoryItem = expenseBaseData?.categories?.get(catt)
            val fieldList = selectedCategoryItem?.field

            val initialData: MutableList<ExpenseCategoryFieldItem> = ArrayList()
            // Copies each field definition, so input typed into a row does not change the
            // definitions held in expenseBaseData.
            initialData.addAll(fieldList?.map { it.copy() } ?: ArrayList())
            val requestItem = ArrayList<ExpenseCategoryFieldItem>()
            requestItem.addAll(initialData)

            val templist = expenseBaseData?.categories?.get(catt)

            categories.addAll(requestItem)
            formsAdapter?.notifyItemRangeInserted(0, categories.size)

            // The item's category is set as soon as one is picked, which checkSubValidation relies
            // on.
            categoryItem?.category = expenseBaseData?.categoryOptions?.get(position1)

            // The amount cannot be typed only for "Auto Calculation" categories that have a rate.
            // Otherwise it takes signed decimals.
            sheetViewBinding?.tiAmount?.editText?.inputType = if (templist?.type.equals("Auto Calculation", ignoreCase = true) && templist?.rate?.isNotEmpty() == true) InputType.TYPE_NULL else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            sheetViewBinding?.tiAmount?.editText?.isEnabled = !(templist?.type.equals("Auto Calculation",ignoreCase = true) && templist?.rate?.isNotEmpty()== true)
            // The amount field shows only for "Auto Calculation" categories that have form rows.
            sheetViewBinding?.tiAmount?.visibility = if ((templist?.type?.equals("Auto Calculation",ignoreCase = true)==true) && categories.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }


            isAutoCalculation = templist?.type.equals("Auto Calculation",ignoreCase = true)

            tripList.clear()
            tripKeyPair.clear()

            //clear/setup trip view
            setTripView(categoryItem?.trip_data)
            // The trip picker appears only for trip-enabled "Auto Calculation" categories.
            sheetViewBinding?.flTrip?.visibility = if (isTripEnabled && isAutoCalculation) View.VISIBLE else View.GONE


        }

        //set defaults
        if (categoryItem?.category != null) {
            sheetViewBinding?.tiExpenseCategory?.editText?.setText(categoryItem?.category?.label)

                // An existing item's category is looked up by value to rebuild its rows and fill
                // them from formData.
                val index = expenseBaseData?.categoryOptions?.indexOfFirst { it.value == categoryItem?.category?.value }

                index?.let {

                    formsAdapter?.notifyItemRangeRemoved(0, categories.size)
                    categories.clear()

                    var catt = expenseBaseData?.categoryOptions?.get(it)?.value?.toString()
                    selectedCat = catt
                    val selectedCategoryItem = expenseBaseData?.categories?.get(catt)
                    val fieldList = selectedCategoryItem?.field

                    val initialData: MutableList<ExpenseCategoryFieldItem> = ArrayList()
                    initialData.addAll(fieldList?.map { it.copy() } ?: ArrayList())
                    val requestItem = ArrayList<ExpenseCategoryFieldItem>()
                    requestItem.addAll(initialData)

                    val templist = expenseBaseData?.categories?.get(catt)

                    categories.addAll(requestItem)

                    // Each row takes its stored value by field id text, or by name when there is
                    // no id, the same keys that save writes.
                    categories.forEachIndexed { _, item ->
                        if (item.fieldId != null) {
                            setItemData(item, formData?.get(item.fieldId.toString()))
                        } else if (item.name != null) {
                            setItemData(item, formData?.get(item.name))
                        }
                    }
                    formsAdapter?.notifyItemRangeInserted(0, categories.size)

                    categoryItem?.category = expenseBaseData?.categoryOptions?.get(it)
                    sheetViewBinding?.tiAmount?.editText?.inputType = if (templist?.type.equals("Auto Calculation", ignoreCase = true) && templist?.rate?.isNotEmpty() == true) InputType.TYPE_NULL else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                    sheetViewBinding?.tiAmount?.visibility = if (categories.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    sheetViewBinding?.tiAmount?.isEnabled = !(templist?.type.equals("Auto Calculation",ignoreCase = true) && templist?.rate?.isNotEmpty()== true)

                    if (templist?.type.equals("Auto Calculation", ignoreCase = true) && categories.isNotEmpty()) {
                        sheetViewBinding?.tiAmount?.visibility = View.VISIBLE
                    } else {
                        sheetViewBinding?.tiAmount?.visibility = View.GONE
                    }

                    // Only a Double or missing Amount is copied back into the field. A String
                    // Amount, as the rate callbacks and setOCRData store it, is not copied here.
                    val savedAmount = formData?.get("Amount")
                    if (savedAmount == null || savedAmount is Double) {
                        sheetViewBinding?.tiAmount?.editText?.setText(formData?.get("Amount")?.toString())
                    }

                    isAutoCalculation = templist?.type.equals("Auto Calculation",ignoreCase = true)

                    tripList.clear()
                    tripKeyPair.clear()

                    sheetViewBinding?.flTrip?.visibility = if (isTripEnabled && isAutoCalculation) View.VISIBLE else View.GONE

                    // Needs both start and end. The yyyy-MM-dd values are shown as "dd MMM yy, EEE
                    // - dd MMM yy, EEE", or as empty text if either fails to convert.
                    if (CommonUtils.isGreaterThanOrEqual(categoryItem?.expenseDateRange?.size, 2) == true) {
                        var fDate = CommonUtils.convertDateString(categoryItem?.expenseDateRange?.get(0), "yyyy-MM-dd", "dd MMM yy, EEE")
                        var tDate = CommonUtils.convertDateString(categoryItem?.expenseDateRange?.get(1), "yyyy-MM-dd", "dd MMM yy, EEE")

                        var date =
                            if ((!fDate.isNullOrEmpty() && !tDate.isNullOrEmpty())) String.format(
                                Locale.getDefault(),
                                "%s - %s",
                                fDate,
                                tDate
                            ) else ""

                        if (isTripEnabled && isAutoCalculation) {
                            // Reloads trips for the saved range. The km and hr rows are locked
                            // while trips are selected, because their values then come from the
                            // trips.
                            getTripData(categoryItem?.expenseDateRange?.get(0), categoryItem?.expenseDateRange?.get(1))

                            val kmItem = formsAdapter?.getItemByFeildName("km_travelled", null)
                            val hrItem = formsAdapter?.getItemByFeildName("hr_travelled", null)
                            kmItem?.let { field ->
                                field.disabled = categoryItem?.trip_data?.isNotEmpty()
                                formsAdapter?.notifyAtKey("km_travelled", null)
                            }
                            hrItem?.let { field ->
                                field.disabled = categoryItem?.trip_data?.isNotEmpty()
                                formsAdapter?.notifyAtKey("hr_travelled", null)
                            }
                        }

                        sheetViewBinding?.tiDate?.editText?.setText(date)
                    }

                }
        }

        // Shown last, after rows, defaults and listeners are in place.
        if (!detailBottomSheet!!.isShowing) detailBottomSheet!!.show()
    }

    private fun selectPicture() {
        // Marks the attachment flow, so permission results and the camera branches go to the
        // non-receipt launchers.
        selectionType = 0
        val items =
            arrayOf<CharSequence>(
                getString(R.string.take_photo),
                getString(R.string.choose_gallery),
                getString(R.string.cancel)
            )
        val builder = AlertDialog.Builder(this)
        builder.setItems(items) { dialog: DialogInterface?, item: Int ->
            if (items[item] == getString(R.string.take_photo)) {
                // Taking a photo needs both file and camera permission and asks with code 4. The
                // gallery needs file permission and asks with code 2. onPermissionGranted
                // continues the chosen action.
                val isFilePermission = PermissionUtil.checkFilePermission(getContext())
                val isCameraPermission = PermissionUtil.checkCameraPermission(getContext())
                if (isFilePermission && isCameraPermission) {
                    if (Build.MODEL.contains("Redmi", ignoreCase = false))
                        CommonUtils.showAlertWithAction(
                            getContext(), null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { dialog, which -> takePicture() },
                            null, "Ok", "Cancel"
                        )
                    else dispatchTakePictureIntent()
                } else if (!isFilePermission && !isCameraPermission)
                    requestPermission(PermissionUtil.getFileAndCameraPermission(), 4)
                else if (!isFilePermission)
                    // Missing file permission alone asks for file permission. The remaining case,
                    // missing camera permission only, asks for both.
                    requestPermission(PermissionUtil.getFilePermission(), 4)
                else requestPermission(PermissionUtil.getFileAndCameraPermission(), 4)
            } else if (items[item] == getString(R.string.choose_gallery)) {
                if (PermissionUtil.checkFilePermission(getContext())) {
                    showFileChooser()
                } else requestPermission(PermissionUtil.getFilePermission(), 2)
            }
        }
        builder.show()
    }

    private fun takePicture() {
        // No output uri is set, so the camera returns a thumbnail bitmap in the extras, which the
        // Redmi branch of the result handler reads.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncher.launch(cameraIntent)
    }

    private fun getFileFromBitmap(filename: String, bitmap: Bitmap?): File {
        // Writes into the cache directory. createNewFile leaves an existing file in place, and the
        // stream below overwrites it.
        val file = File(getContext()?.cacheDir, filename)
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        // Encoded as JPEG to match the .jpg file names given by the callers.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        // JPEG at quality 100. A null bitmap writes an empty file.
        val bitmapdata = bos.toByteArray()
        val fos = FileOutputStream(file)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        return file
    }

    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Opens and closes the uri to probe access. The result is true only for a
     * FileNotFoundException whose cause is an ErrnoException. Any other failure returns false,
     * leaving the caller's own decode to report it.
     */
    private fun isUriRequiresPermissions(uri: Uri?): Boolean {
        return try {
            val resolver: ContentResolver = getContext()!!.contentResolver
            val stream = resolver.openInputStream(uri!!)
            stream!!.close()
            false
        } catch (e: FileNotFoundException) {
            if (e.cause is ErrnoException) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create the File where the photo should go
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        // The camera writes into a new MediaStore image row. If the insert fails, a file uri named
        // face.jpeg in the external cache is used instead.
        capturedImageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (capturedImageUri == null) {
            val storageDir = externalCacheDir
            capturedImageUri = Uri.fromFile(File(storageDir, "face.jpeg"))
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        // Lets the camera app write to and read the target uri.
        takePictureIntent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        captureActivityResultLauncher.launch(takePictureIntent)
    }

    private fun setTripView(tripIds: MutableList<TripNewExpenseRequest>?) {
        // Rows are built from tripList and labelled "dd-MM-yyyy - <distance> KM". A row starts
        // ticked when its DID is in tripIds.
        sheetViewBinding?.spTrip?.setSearchEnabled(true)
        sheetViewBinding?.spTrip?.setSearchHint(getString(R.string.please_select_trip))
        sheetViewBinding?.spTrip?.setEmptyTitle(getString(R.string.data_not_found))
        tripList.forEach { tripRows ->
            val date = CommonUtils.convertDateString(
                tripRows.DATE,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd-MM-yyyy"
            )
            val keyName = "$date - ${tripRows.DISTANCE ?: 0} KM"
            val isSelected = tripIds?.find { it.tripId == tripRows.DID } != null
            val keyPairBoolData = KeyPairBoolData(keyName, isSelected)
            keyPairBoolData.setId((tripRows.DID ?: 0).toLong())
            tripKeyPair.add(keyPairBoolData)
        }
        sheetViewBinding?.spTrip?.setItems(tripKeyPair,
            MultiSpinnerListener { list ->
                tripIds?.clear()
                var totalHour = 0.0
                var totalKm = 0.0
                for (i in list.indices) {
                    if (list[i].isSelected) {
                        val id: Int = list[i].id.toInt()
                        var tripRows: MyTeamTripRowsItem? = tripList.find { it.DID == id }
                        // Trip hours come from the start and end times. Hours and distances are
                        // summed over the ticked rows.
                        val hour = CommonUtils.getTimeDiffInHour(
                            SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                Locale.ENGLISH
                            ), tripRows?.TIMESTART, tripRows?.TIMEEND
                        )

                        val tripId =
                            TripNewExpenseRequest(
                                tripRows?.DISTANCE,
                                hour,
                                id,
                                tripRows?.STARTLOCATION,
                                tripRows?.ENDLOCATION,
                                tripRows?.DATE
                            )
                        totalHour += hour ?: 0.0
                        totalKm += (tripRows?.DISTANCE ?: 0).toDouble()
                        tripIds?.add(tripId)
                    }
                }
                if (isTripEnabled) {
                    val itemKmTravelled = formsAdapter?.getItemByFeildName("km_travelled", null)
                    val itemHrTravelled = formsAdapter?.getItemByFeildName("hr_travelled", null)

                    if (itemKmTravelled != null) {
                        // The summed distance fills the km row, which is locked while any trip is
                        // ticked. The amount becomes total times rate, so trips of 12 and 8 km at
                        // a rate of 5 give 100.0.
                        itemKmTravelled.input = totalKm.toString()
                        itemKmTravelled.disabled = tripIds?.isNotEmpty()

                        formsAdapter?.notifyAtKey("km_travelled", null)

                        rate?.let {
                            val amount = CommonUtils.roundTo(totalKm * it.toDouble(), 2)
                            sheetViewBinding?.tiAmount?.editText?.setText("$amount")
                        }
                    }

                    if (itemHrTravelled != null) {
                        itemHrTravelled.input = totalHour.toString()
                        itemHrTravelled.disabled = tripIds?.isNotEmpty()

                        formsAdapter?.notifyAtKey("hr_travelled", null)

                        // When both rows exist, the hours amount is written last and is the one
                        // that stays.
                        rate?.let {
                            val amount = CommonUtils.roundTo(totalHour * it.toDouble(), 2)
                            sheetViewBinding?.tiAmount?.editText?.setText("$amount")
                        }
                    }
                }
            }
        )
        // An empty selection or no trip rows resets the picker's display.
        if (tripIds?.isEmpty() == true || tripKeyPair.isEmpty()) {
            sheetViewBinding?.spTrip?.clear()
        }
    }

    /**
     * Fetches trips for a date range and rebuilds the picker. tripKeyPair is cleared before
     * setTripView runs, because setTripView appends rows. On failure the trip list is emptied and
     * the error is shown.
     */
    private fun getTripData(startDate: String?, endDate: String?) {
        tripList.clear()
        tripKeyPair.clear()
        val apiInterface = MyRetrofit.getRetrofit(getContext())
        val disposable = apiInterface?.getTripList(startDate, endDate, null, "1")
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse<TripSummaryResponse>? ->
                tripList.clear()
                tripKeyPair.clear()
                if (response != null) {
                    val dto: TripSummaryResponse? = response.data
                    dto?.myTravelHistory?.let { tripList.addAll(it) }
                }
                setTripView(categoryItem?.trip_data)
            }, { throwable: Throwable? ->
                tripList.clear()
                handleError(throwable!!)
            })

        disposable.addTo(compositeDisposable)
    }

    // region ********************************** Permission Interface *************************************************

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // Code 2 opens a file chooser, for receipts or for the row at filePosition, again checking
        // the 3-file limit. Code 4 starts the camera for the flow named by selectionType.
        when (requestCode) {
            2 -> {
                if (selectionType == 1) {
                    showFileChooserOCR()
                } else {
                    val filePosition = this.filePosition
                    if (filePosition != null) {
                        if (CommonUtils.isGreaterThanOrEqual(categories[filePosition].files.size, 3) == true) {
                            CommonUtils.showToast(
                                sheetViewBinding?.root?.context,
                                sheetViewBinding?.root?.context?.getString(R.string.max_3_files_only),
                                sheetViewBinding?.root
                            )
                            return
                        }
                        showFileChooser()
                    }
                }
            }
            4 -> {
                if (selectionType == 1) {
                    if (Build.MODEL.contains("Redmi")) {
                        CommonUtils.showAlertWithAction(
                            getContext(),
                            null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { _, _ -> takePictureOCR() }, null, "Ok", "Cancel"
                        )
                    } else {
                        dispatchTakePictureIntentOCR()
                    }
                } else {
                    if (Build.MODEL.contains("Redmi")) {
                        CommonUtils.showAlertWithAction(
                            getContext(),
                            null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { _, _ -> takePicture() }, null, "Ok", "Cancel"
                        )
                    } else {
                        dispatchTakePictureIntent()
                    }
                }
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        // For either code, an alert explains the refusal and offers to open the app settings.
        when (requestCode) {
            2 -> {
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    null,
                    getString(R.string.file_permisson_denied),
                    { dialog: DialogInterface, _: Int -> dialog.dismiss() },
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        CommonUtils.openSettings(getContext())
                    }, getString(R.string.cancel), getString(R.string.settings))
            }
            4 -> {
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    null,
                    getString(R.string.camera_permission),
                    { dialog: DialogInterface, _: Int -> dialog.dismiss() },
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        CommonUtils.openSettings(getContext())
                    }, getString(R.string.cancel), getString(R.string.settings))
            }
        }
    }

    // endregion

    // region ********************************** Set Data ************************************

    private fun setItemData(categoriesItem: ExpenseCategoryFieldItem?, value: Any?) {
        // Restores one row from a stored value. A select row expects an OptionsValueItem, file
        // rows read hasmap_file, and the other types expect a String, so a value of another type
        // makes the cast throw.
        when (categoriesItem?.type) {
            "select" -> {
                val quantitySelected = value as OptionsValueItem?
                categoriesItem.select = quantitySelected
                categoriesItem.selectedText = quantitySelected?.label
            }
            "textarea" -> {
                categoriesItem.textField = value as String?
            }
            "calander" -> {
                categoriesItem.date = value as String?
            }
            "radio" -> {
                categoriesItem.radio = value as String?
            }
            "checkbox" -> {
                categoriesItem.checkbox = value as String?
            }
            "file" -> {
                // Same key rule as save. For example, field 12 of item 1 reads "12_1".
                val key = if (categoriesItem.fieldId == null && categoriesItem.name != null) {
                    categoriesItem.name.toString()
                } else {
                    categoriesItem.fieldId?.toString()
                }
                // A missing entry gives a new empty list, which is not put into the map here. Save
                // stores the row's list under the same key.
                categoriesItem.files = hasmap_file[key + "_" + currentItemPos] ?: mutableListOf()
            }
            else -> {
                categoriesItem?.input = value as String?
            }
        }
    }

    // endregion

    // region ********************************** Methods *************************************

    private fun showFileChooser() {
        // Marks the attachment flow before any permission prompt, so code 2 resumes here.
        selectionType = 0
        if (!PermissionUtil.checkFilePermission(getContext())) {
            requestPermission(PermissionUtil.filePermission, 2)
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            // The chooser offers images, PDF and Word documents. If no app can handle it, a toast
            // is shown.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf", "application/msword"))
            try {
                fileChooserLauncher.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
            } catch (ex: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    private fun showFileChooserOCR() {
        // Marks the receipt flow, so code 2 resumes here. Only images are offered.
        selectionType = 1
        if (!PermissionUtil.checkFilePermission(getContext())) {
            requestPermission(PermissionUtil.filePermission, 2)
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
            try {
                fileChooserLauncherOCR.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
            } catch (ex: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    // endregion

    // region ******************************* Date Formatting ****************************************

    private fun getSelection(): Pair<Long, Long>? {
        // Parses the shown "start - end" text back into UTC millis. The display format has no "-",
        // so splitting on "-" leaves exactly the start and end parts.
        val dateTIL = sheetViewBinding?.tiDate?.editText?.text?.trim()
        return if (!dateTIL.isNullOrEmpty()) {
            val result = dateTIL.split("-")
            Pair.create(CommonUtils.getUTCDateTimeMillisFromString(result[0], "dd MMM yy, EEE"), CommonUtils.getUTCDateTimeMillisFromString(result[1], "dd MMM yy, EEE"))
        } else null
    }

    private fun openDatePicker(selection: Pair<Long, Long>?, isAutoCalculation: Boolean = false) {
        // A picker that is already visible blocks a new one.
        if (dateRangePicker?.isVisible == true) {
            return
        }

        // Only today and earlier dates can be picked.
        val constraintsBuilderRange = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now() as CalendarConstraints.DateValidator)

        val builder = MaterialDatePicker.Builder.dateRangePicker()
        val datePicker = builder.setTitleText(R.string.select_date_required_astrik)
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            .setCalendarConstraints(constraintsBuilderRange.build())
            .setSelection(selection)
            .build()

        dateRangePicker = datePicker
        // A freshly built picker is not visible yet, so it is shown here.
        if (dateRangePicker?.isVisible == false)
            dateRangePicker?.show(supportFragmentManager, ZMApplication.TAG)

        dateRangePicker?.apply {
            addOnPositiveButtonClickListener {
                val startText = CommonUtils.getFormattedDateFromTimestamp(it.first, "dd MMM yy, EEE")
                val endText = CommonUtils.getFormattedDateFromTimestamp(it.second, "dd MMM yy, EEE")

                // Stores the range in yyyy-MM-dd form for the request and shows it in the display
                // format. For trip-enabled "Auto Calculation" categories, it also fetches the
                // trips in that range.
                val startDate = CommonUtils.getFormattedDateFromTimestamp(it.first, "yyyy-MM-dd")
                val endDate = CommonUtils.getFormattedDateFromTimestamp(it.second, "yyyy-MM-dd")
                categoryItem?.expenseDateRange = mutableListOf()
                categoryItem?.expenseDateRange?.add(startDate)
                categoryItem?.expenseDateRange?.add(endDate)

                val finalText = if (startText.isNullOrEmpty() || endText.isNullOrEmpty()) {
                    ""
                } else {
                    String.format(Locale.getDefault(), "%s - %s", startText, endText)
                }

                if (isTripEnabled && isAutoCalculation) {
                    getTripData(startDate, endDate)
                }

                sheetViewBinding?.tiDate?.editText?.setText(finalText)
            }
        }
    }

    // region ******************************* OCR ****************************************

    private fun selectPictureOCR() {
        // Marks the receipt flow, so permission results and camera results go to the receipt
        // launchers. The permission branches are the same as in selectPicture.
        selectionType = 1
        val options = arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.choose_gallery),
            getString(R.string.cancel))
        val builder = AlertDialog.Builder(this)
        builder.setItems(options) { dialog, item ->
            when {
                options[item] == getString(R.string.take_photo) -> {
                    val isFilePermGranted = PermissionUtil.checkFilePermission(getContext())
                    val isCamPermGranted = PermissionUtil.checkCameraPermission(getContext())
                    when {
                        isFilePermGranted && isCamPermGranted -> {
                            if (Build.MODEL.contains("Redmi")) {
                                CommonUtils.showAlertWithAction(
                                    getContext(),
                                    null,
                                    getString(R.string.redmi_camera_resolution_warning),
                                    { _, _ -> takePictureOCR() }, null, "Ok", "Cancel"
                                )
                            } else {
                                dispatchTakePictureIntentOCR()
                            }
                        }
                        !isFilePermGranted && !isCamPermGranted -> {
                            requestPermission(PermissionUtil.fileAndCameraPermission, 4)
                        }
                        !isFilePermGranted -> {
                            requestPermission(PermissionUtil.filePermission, 4)
                        }
                        else -> {
                            requestPermission(PermissionUtil.fileAndCameraPermission, 4)
                        }
                    }
                }
                options[item] == getString(R.string.choose_gallery) -> {
                    if (!PermissionUtil.checkFilePermission(getContext())) {
                        requestPermission(PermissionUtil.filePermission, 2)
                    } else {
                        showFileChooserOCR()
                    }
                }
            }
        }
        builder.show()
    }

    private fun takePictureOCR() {
        // Without an output uri, the capture returns a thumbnail in the extras, which the Redmi
        // branch of the receipt handler reads.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncherOCR.launch(takePictureIntent)
    }

    private fun dispatchTakePictureIntentOCR() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        // Same target choice as dispatchTakePictureIntent, stored in capturedImageUriOCR so the
        // receipt handler reads it.
        capturedImageUriOCR = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        if (capturedImageUriOCR == null) {
            capturedImageUriOCR = Uri.fromFile(File(externalCacheDir, "face.jpeg"))
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUriOCR)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        captureActivityResultLauncherOCR.launch(takePictureIntent)
    }

    // endregion


    // endregion


    fun sendForRecognition(bitmap: Bitmap) {
        // Saves the bitmap as a timestamped JPEG. Text is read from it off the main thread, then
        // the text and the same file are passed to sendDataToServer on the UI thread.
        val imgName = "${CommonUtils.getCurrentDateTimeMillis()}.jpg"
        val file = getFileFromBitmap(imgName, bitmap)
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) {
            val ocr = OCR()
            val text = ocr.recognizeInBackground(file, this@AddExpenseNewActivity)
            runOnUiThread {
                hideProgress()
                sendDataToServer(text, file)
            }
        }

    }

    fun sendDataToServer(text: String?, file: File?) {
        // Sends the read text as {"text": ...} for formatting. The reply is applied after 1000 ms
        // through setOCRData, with the category picked in the receipt dialog and the receipt file.
        val jsonObject = JsonObject().apply {
            addProperty("text", text)

        }

        MyRetrofit.getRetrofit(this)?.sendTextForFormatting(jsonObject)!!
            .subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                runOnUiThread {
                    hideProgress()

                    val ocrData = response?.data

                    Handler(Looper.getMainLooper()).postDelayed({
                        setOCRData(ocrData, selectedOCRCategory, file)

                    }, 1000)


                }
            }, { error ->
                runOnUiThread {
                    // A failed formatting call shows the error, and no item is added.
                    handleError(error)
                }


            }).addTo(compositeDisposable)


    }

    private fun setOCRData(data: OcrBaseResponse?, selectedCategory: ExpenseCategoryItem?, file: File?) {
        // Builds a new item for the picked category. It counts required non-file fields other than
        // Amount, and the sheet opens if any remain unfilled.
        var totalMandatoryFields = 0
        categoryItem = CategoriesRequestItem()
        val categoryBase = expenseBaseData?.categoryOptions?.find { it.value == selectedCategory?.id }
        categoryItem?.category = categoryBase
        val fieldData = HashMap<String, Any?>()

        val confFields = selectedCategory?.field
        confFields?.forEach {
            // Fields without an id are keyed by their name
            val id = if (it.fieldId == null && it.name != null) {
                it.name
            } else {
                it.fieldId?.toString()
            }

            if (it.type.equals("file", true)) {
                // The item count before the append below, which is the index the new item will
                // get. The receipt becomes the only file of each file field.
                val pos = getViewmodel().expenseRequest.categories?.size ?: 0
                val multifile = MultiFileItem(localFileName = file?.name, file = file)
                val key = id + "_" + pos
                hasmap_file[key] = mutableListOf(multifile)
            } else if (it.required == 1) {
                if (!id.equals("Amount")) {
                    totalMandatoryFields += 1
                }
            }

            // A textarea whose name contains "Details" or "Description", ignoring case, is filled
            // with one "name - totalPrice" line per read item and no longer counts as unfilled.
            if (it.type.equals("textarea", true) && it.name?.containsAny(
                    listOf("Details", "Description"),
                    true
                ) == true
            ) {
                val details = buildString {
                    data?.itemList?.forEach {
                        append("${it?.name} - ${it?.totalPrice}\n")
                    }
                }
                fieldData[id!!] = details

                if (it.required == 1 && !id.equals("Amount")) {
                    totalMandatoryFields -= 1
                }
            }
        }

        // The receipt date is used as both start and end of the range
        val expenseDate = data?.date
        if (expenseDate != null) {
            categoryItem?.expenseDateRange = ArrayList()
            categoryItem?.expenseDateRange?.add(expenseDate)
            categoryItem?.expenseDateRange?.add(expenseDate)

        }


        val totalAmount = data?.total
        // The total is stored as a String, which the sheet's Double check does not copy back into
        // the amount field.
        fieldData["Amount"] = totalAmount?.toString()


        CommonUtils.Log(TAG, fieldData.toString())
        categoryItem?.dynamic = fieldData

        val size = getViewmodel().expenseRequest.categories?.size ?: 0
        getViewmodel().expenseRequest.categories?.add(categoryItem)
        // Notifies the insert at the index the item was appended to.
        adapter.notifyItemInserted(size)


        if (binding.etExpenseTitle.editText?.text.isNullOrEmpty()) {
            // A blank title becomes "<category> Expense (<date>)" from the reply.
            binding.etExpenseTitle.editText?.setText("${data?.categroy} Expense (${data?.date})")
        }


        // Open the details when mandatory fields are still left to fill
        if (totalMandatoryFields >= 1) {
            // For example, required Amount, Merchant and a Description textarea leave one unfilled
            // field, so the sheet opens. selectedOCRCategory stays set, so closing that sheet
            // removes the item.
            showExpenseDetailDialog(size)
        } else {
            selectedOCRCategory = null
        }

    }

    private fun showDialog(filteredCategories: List<ExpenseCategoryItem>) {

        // Lets the user pick a "Flat Calculation" category before reading a receipt. Any earlier
        // pick is cleared, confirming requires a pick, and the dialog can only be left through its
        // buttons.
        val dialog = Dialog(binding.root.context, R.style.FullWidthDialog).apply {

            selectedOCRCategory = null
            val activityBinding =
                DialogExpenseCategorySelectionBinding.inflate(this@AddExpenseNewActivity.layoutInflater, null, false)
            setContentView(activityBinding.root)

            val adapter = CategoriesArrayAdapter(
                this@AddExpenseNewActivity.getContext()!!, android.R.layout.simple_list_item_1, 0, filteredCategories
            )

            activityBinding.tiExpenseCategory.editText.apply {
                this as AutoCompleteTextView
                setAdapter(adapter)
                setText(null)
                setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                    selectedOCRCategory = filteredCategories?.get(position)
                })
            }


            activityBinding.btnPositive.setOnClickListener {

                if (selectedOCRCategory == null) {
                    activityBinding.tiExpenseCategory.showError()
                    return@setOnClickListener
                }
                dismiss()
                // Confirming goes on to the receipt photo or gallery choice, which sets
                // selectionType to 1.
                selectPictureOCR()
            }
            activityBinding.btnNegative.setOnClickListener {
                dismiss()
            }

            setTitle("Select a Category")
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        dialog.show()
    }
}
