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

/**
 * Expense entry screen. Each launcher below feeds picked or captured files into a form row, or,
 * for the OCR variants, into recognition after cropping.
 */
class AddExpenseNewActivity : BaseActivity() {

    lateinit var binding: ActivityAddExpenseNewBinding
    private var travelDeskID: Int? = null
    private val currencies: MutableList<CurrencyItem> = mutableListOf()
    lateinit var file: MultiFileItem
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionMap ->
        var isAllPermissonAllow = true
        // A single denied permission counts as a denial. An empty result map leaves the flag true.
        for (name in permissionMap.keys) {
            if (permissionMap[name] == false) isAllPermissonAllow = false
        }
        if (isAllPermissonAllow) {
            // Redmi devices get a resolution warning first and go through takePicture(). Other
            // devices capture straight away.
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
            // The denial dialog offers to open system settings, because permissions that are
            // denied may not be requestable again from the app.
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
    private var capturedImageUri: Uri? = null
    private var capturedImageUriOCR: Uri? = null
    /**
     * Created on first use, so screens that never use OCR never build a reader.
     */
    private val ocrReader: OCRReader by lazy { OCRReader() }
    private val tripKeyPair: MutableList<KeyPairBoolData> = mutableListOf()
    private var currentItemPos: Int? = null
    private var currentSubItemPos: Int? = null
    private var selectionType: Int = 0
    private var proejctListAdapter:ProjectListArrayAdapter? = null
    private var fileUploadJob: Job? = null
    private var categoryItem: CategoriesRequestItem? = null
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    private var expenseBaseData: ExpenseNewBaseResponse? = null
    private var draftData: RequestDetailBaseResponse? = null
    private var rate: Double? = 0.0
    private var formsAdapter: DynamicNewExpenseAdapter? = null
    private var adapter: SubExpenseNewAdapter? = null
    private var categories: List<ExpenseCategoryFieldItem>? = mutableListOf()
    private val items: MutableList<ExpenseCategoryItem>  = mutableListOf()
    private var projectList: List<ProjectListItem>? = mutableListOf()
    private val viewmodel: ApplyExpenseViewModel by lazy{
        ApplyExpenseViewModel(MyRetrofit.getRetrofit(this),application)
    }
    private var projectSelectionListner: AdapterView.OnItemClickListener? = null
    private var detailBottomSheet: BottomSheetDialog? = null
    private var sheetViewBinding: ExpenseDetailsNewBottomsheetBinding? = null
    private var selectedOCRCategory: ExpenseCategoryItem? = null
    private var isTripEnabled = false
    private var filePosition: Int? = -1
    private val tripList: MutableList<MyTeamTripRowsItem> = mutableListOf()
    private var travelList: List<ListItem>? = mutableListOf()
    private var ocrFileUploadJob: Job? = null
    private var fileChooserLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data!!
                    val filePath = data.data
                    try {
                        // Stays null for non-content URIs or an empty cursor. The cache file is
                        // then named "null" and the attached item has a null name.
                        var fileName: String? = null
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
                                if (cursor != null && cursor.moveToFirst()) {
                                    fileName =
                                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                }
                            } finally {
                                // If the query returned null, this throws, and the outer catch
                                // reports it as a file error on the current row.
                                cursor!!.close()
                            }
                        }
                        // Copy the picked content into the cache directory under its display name
                        val cachePath = this.context?.cacheDir.toString() + File.separator + fileName
                        val file = File(cachePath)
                        // The display name comes from the content provider, so it may contain
                        // separators or "..". Resolving both paths canonically keeps the copy
                        // inside the cache directory. Otherwise the IOException lands in the catch
                        // below and marks the row with file_open_error.
                        val cacheRoot = File(this.context?.cacheDir.toString()).canonicalPath + File.separator
                        if (!file.canonicalPath.startsWith(cacheRoot)) {
                            throw IOException("Invalid file name")
                        }
                        val iStream = this.context?.contentResolver?.openInputStream(filePath!!)
                        copyInputStreamToFile(iStream!!, file)
                        val type = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                        CommonUtils.Log("MIME:  ", type)
                        CommonUtils.Log("MIME:  ", ext)
                        // Integer division truncates at each step. For example, 2,500,000 bytes
                        // gives 2441 KB and then 2 MB, and anything under 1 MB logs as 0.
                        val fileSizeInKB = file.length() / 1024
                        val fileSizeInMB = fileSizeInKB / 1024

                        CommonUtils.Log("MIME", fileSizeInMB.toString())

                        // The file is already copied to cache at this point. Without a row
                        // position it is left there and nothing is attached.
                        if (filePosition == null) {
                            return@registerForActivityResult
                        }
                        val item = MultiFileItem(fileName, file)

                        // Attaching clears any earlier error on the same row, and the notify
                        // redraws only that row.
                        formsAdapter?.getItem(filePosition!!)?.files?.add(item)
                        formsAdapter?.getItem(filePosition!!)?.fileError = null
                        formsAdapter?.notifyItemChanged(filePosition!!)


                    } catch (e: Exception) {
                        // Errors are shown on the row that started the pick. With no position, the
                        // failure is only printed.
                        if (filePosition != null) {
                            formsAdapter?.getItem(filePosition!!)?.fileError =
                                getString(R.string.file_open_error)
                            formsAdapter?.notifyItemChanged(filePosition!!)
                        }
                        e.printStackTrace()
                    }
                }
            }

    val hasmap_file: HashMap<String, MutableList<MultiFileItem>> = HashMap()

    private var captureActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // On Redmi devices the captured image comes back as a bitmap in the result extras
            if(Build.MODEL.contains("Redmi")){
                // This branch always returns, so capturedImageUri is never read on Redmi devices.
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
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
                val imageUri = capturedImageUri
                if (imageUri != null) {
                    // URIs that fail this check are rejected before any decoding is attempted.
                    if (isUriRequiresPermissions(imageUri)) {
                        showToast(getString(R.string.some_error_occered_file_opening))
                        return@registerForActivityResult
                    }
                    showDialogProgress()
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                    val fileName = "${CommonUtils.getCurrentDateTimeMillis()}.jpg"
                    val file = getFileFromBitmap(fileName, bitmap)
                    // Cancelling first means only the latest capture reaches checkFileData. The
                    // decode and file write above have already run on the calling thread. The
                    // coroutine only hops back to Main to hide the progress and hand over the
                    // file.
                    fileUploadJob?.cancel()
                    fileUploadJob = lifecycleScope.launch (Dispatchers.IO){
                        withContext(Dispatchers.Main) {
                            hideDialogProgress()
                            checkFileData(fileName, file)
                        }
                    }

                }
            }
        }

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
                        // The crop activity reads the picked URI itself, so it needs the read
                        // grant passed along with the intent.
                        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        cropperActivityResultLauncherOCR.launch(cropIntent)
                        // On success the chooser hands off to the cropper, and recognition happens
                        // only after cropping.
                        return@registerForActivityResult
                    }
                    // Reached when the chooser returns OK but carries no URI.
                    showToast(getString(R.string.error_getting_image))
                }

            }

    /**
     * The OCR capture has two paths. On Redmi devices the returned bitmap goes straight to
     * recognition without cropping. Elsewhere the saved URI is routed through the cropper first.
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
                // If no capture URI was prepared, the result is dropped silently.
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

    private var cropperActivityResultLauncherOCR: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { res ->
            if (res.resultCode == RESULT_OK) {
                // The cropper returns its own output URI, which is read here instead of the
                // original pick or capture.
                val result = CropImage.getActivityResult(res.data)
                var bitmap: Bitmap? = null
                try {
                    bitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, result.uri)
                    showProgress()
                    // Cancelling the previous job ensures only the most recent crop is sent for
                    // recognition.
                    ocrFileUploadJob?.cancel()
                    ocrFileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            hideProgress()
                            sendForRecognition(bitmap!!)
                        }

                    }

                } catch (e: IOException) {
                    showToast(getString(R.string.error_getting_image))
                }

                return@registerForActivityResult
            }
        }
}
