package com.ixvator.hrms.activities.apply

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.expense.OptionsValueItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.ActivityAddExpenseNewBinding
import com.ixvator.hrms.databinding.ExpenseDetailsNewBottomsheetBinding
import java.io.File
import java.util.HashMap
import java.util.Locale

class AddExpenseNewActivity : BaseActivity() {

    // region ********************************** Fields / Constants ***************************************************

    private lateinit var binding: ActivityAddExpenseNewBinding
    private var sheetViewBinding: ExpenseDetailsNewBottomsheetBinding? = null

    private lateinit var categories: MutableList<ExpenseCategoryFieldItem>

    /**
     * Index into categories for the attachment field being filled.
     */
    private var filePosition: Int? = null
    private var isTripEnabled: Boolean = false
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null

    private var categoryItem: CategoriesRequestItem? = null

    private var currentItemPos: Int? = null
    /**
     * Files picked per field and item, keyed as "<fieldId or name>_<item position>".
     */
    val hasmap_file = HashMap<String, MutableList<MultiFileItem>>()

    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>

    // for OCR
    private var selectionType = 0
    private lateinit var captureActivityResultLauncherOCR: ActivityResultLauncher<Intent>
    private lateinit var fileChooserLauncherOCR: ActivityResultLauncher<Intent>
    private var capturedImageUriOCR: Uri? = null

    // endregion

    // region ********************************** Permission Interface *************************************************

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            // Code 2 is the file-permission request. selectionType was set before the request, so
            // it picks which flow resumes: 1 for the OCR image picker, 0 for an attachment.
            2 -> {
                if (selectionType == 1) {
                    showFileChooserOCR()
                } else {
                    val filePosition = this.filePosition
                    if (filePosition != null) {
                        // An attachment field holds at most 3 files. The limit is checked again
                        // here because the grant reopens the chooser without going through the
                        // original caller.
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
            // Code 4 covers camera capture whether file, camera or both permissions were asked
            // for, so only selectionType picks the OCR or attachment capture.
            4 -> {
                if (selectionType == 1) {
                    // On Redmi models the user sees a resolution warning first. Confirming uses
                    // the capture path without EXTRA_OUTPUT, so only the camera's small result
                    // bitmap comes back.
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
        when (categoriesItem?.type) {
            "select" -> {
                // Any value other than an OptionsValueItem or null throws ClassCastException. Null
                // clears both the selection and its label.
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
                val key = if (categoriesItem.fieldId == null && categoriesItem.name != null) {
                    categoriesItem.name.toString()
                } else {
                    categoriesItem.fieldId?.toString()
                }
                // The key is the field's fieldId, or its name when fieldId is null, plus "_" and
                // currentItemPos. The same field in different expense items therefore keeps
                // separate file lists. A missing entry gives a fresh empty list that is not stored
                // back in hasmap_file.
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
        // This is set before any permission request so onPermissionGranted reopens the attachment
        // chooser, not the OCR one.
        selectionType = 0
        if (!PermissionUtil.checkFilePermission(getContext())) {
            requestPermission(PermissionUtil.filePermission, 2)
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf", "application/msword"))
            try {
                fileChooserLauncher.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
            } catch (ex: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    private fun showFileChooserOCR() {
        // Setting 1 makes a file-permission grant reopen the OCR image picker.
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
        val dateTIL = sheetViewBinding?.tiDate?.editText?.text?.trim()
        return if (!dateTIL.isNullOrEmpty()) {
            // This expects the "start - end" text written by the picker's positive-button
            // listener. The pieces are parsed back with the same display pattern.
            val result = dateTIL.split("-")
            Pair.create(CommonUtils.getUTCDateTimeMillisFromString(result[0], "dd MMM yy, EEE"), CommonUtils.getUTCDateTimeMillisFromString(result[1], "dd MMM yy, EEE"))
        } else null
    }

    private fun openDatePicker(selection: Pair<Long, Long>?, isAutoCalculation: Boolean = false) {
        // This stops a second range picker from opening while one is already showing.
        if (dateRangePicker?.isVisible == true) {
            return
        }

        val constraintsBuilderRange = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now() as CalendarConstraints.DateValidator)

        val builder = MaterialDatePicker.Builder.dateRangePicker()
        val datePicker = builder.setTitleText(R.string.select_date_required_astrik)
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            .setCalendarConstraints(constraintsBuilderRange.build())
            .setSelection(selection)
            .build()

        dateRangePicker = datePicker
        // A freshly built picker is not yet shown, so this always shows it.
        if (dateRangePicker?.isVisible == false)
            dateRangePicker?.show(supportFragmentManager, ZMApplication.TAG)

        dateRangePicker?.apply {
            addOnPositiveButtonClickListener {
                val startText = CommonUtils.getFormattedDateFromTimestamp(it.first, "dd MMM yy, EEE")
                val endText = CommonUtils.getFormattedDateFromTimestamp(it.second, "dd MMM yy, EEE")

                val startDate = CommonUtils.getFormattedDateFromTimestamp(it.first, "yyyy-MM-dd")
                val endDate = CommonUtils.getFormattedDateFromTimestamp(it.second, "yyyy-MM-dd")
                // The list is replaced on every confirmation, so it holds exactly two entries:
                // start then end, in yyyy-MM-dd.
                categoryItem?.expenseDateRange = mutableListOf()
                categoryItem?.expenseDateRange?.add(startDate)
                categoryItem?.expenseDateRange?.add(endDate)

                // If either end fails to format, the date field is cleared rather than showing
                // half a range.
                val finalText = if (startText.isNullOrEmpty() || endText.isNullOrEmpty()) {
                    ""
                } else {
                    String.format(Locale.getDefault(), "%s - %s", startText, endText)
                }

                // Trip data is fetched only when trips are enabled and the caller asked for auto
                // calculation.
                if (isTripEnabled && isAutoCalculation) {
                    getTripData(startDate, endDate)
                }

                sheetViewBinding?.tiDate?.editText?.setText(finalText)
            }
        }
    }

    // region ******************************* OCR ****************************************

    private fun selectPictureOCR() {
        selectionType = 1
        val options = arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.choose_gallery),
            getString(R.string.cancel))
        val builder = AlertDialog.Builder(this)
        // Options are matched by their label text. Cancel matches no branch and just closes the
        // list.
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
                        // Camera capture needs file and camera permission. Both requests share
                        // code 4, so the grant callback opens the camera.
                        !isFilePermGranted && !isCamPermGranted -> {
                            requestPermission(PermissionUtil.fileAndCameraPermission, 4)
                        }
                        !isFilePermGranted -> {
                            requestPermission(PermissionUtil.filePermission, 4)
                        }
                        else -> {
                            // Only the camera is missing here, yet both permissions are requested
                            // together.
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

    /**
     * With no EXTRA_OUTPUT, the camera returns only a small bitmap in the result instead of
     * writing a full image.
     */
    private fun takePictureOCR() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncherOCR.launch(takePictureIntent)
    }

    private fun dispatchTakePictureIntentOCR() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        // The camera writes the full image to this MediaStore entry. insert returns null on
        // failure, which triggers the cache-file fallback below.
        capturedImageUriOCR = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        if (capturedImageUriOCR == null) {
            capturedImageUriOCR = Uri.fromFile(File(externalCacheDir, "face.jpeg"))
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUriOCR)
        // These grants let the camera app write to, and read from, the content Uri it was handed.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        captureActivityResultLauncherOCR.launch(takePictureIntent)
    }

    // endregion


    // endregion


}
