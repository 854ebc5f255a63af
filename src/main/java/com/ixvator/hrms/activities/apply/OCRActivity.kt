package com.ixvator.hrms.activities.apply

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.system.ErrnoException
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.theartofdev.edmodo.cropper.CropImage
import com.ixvator.base.pojo.ocr.ReceiptData
import com.ixvator.base.pojo.ocr.ReceiptItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityOcrBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.regex.Pattern
import kotlin.math.abs

class OCRActivity : BaseActivity() {
    private lateinit var binding: ActivityOcrBinding
    /**
     * The recognizer client is created on first use, at the first OCR run.
     */
    val recognizer: TextRecognizer by lazy {
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }
    private var capturedImageUriOCR: Uri? = null

    private lateinit var fileChooserLauncherOCR: ActivityResultLauncher<Intent>
    private lateinit var captureActivityResultLauncherOCR: ActivityResultLauncher<Intent>
    private lateinit var cropperActivityResultLauncherOCR: ActivityResultLauncher<Intent>

    /**
     * The launchers are registered during construction, because registerForActivityResult must run
     * before the activity reaches STARTED.
     */
    init {
        fileChooserLauncherOCR =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val dataUri = result.data!!.data
                    if (dataUri != null) {
                        if (isUriRequiresPermissions(dataUri)) {
                            showToast(getString(R.string.some_error_occered_file_opening))
                            return@registerForActivityResult
                        }
                        CropImage.activity(dataUri)
                            .getIntent(getContext()!!)
                            .apply {
                                // Passes read access on the picked uri to the cropper activity.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                cropperActivityResultLauncherOCR.launch(this)
                            }
                    } else {
                        showToast(getString(R.string.error_getting_image))
                    }
                }
            }
        captureActivityResultLauncherOCR =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                // On Redmi devices the captured photo is read as a bitmap from the result extras
                val phoneModel: String = Build.MODEL
                if (phoneModel.contains("Redmi")) {
                    if (result.resultCode == RESULT_OK) {
                        // takePictureOCR sets no EXTRA_OUTPUT, so the camera returns only a small
                        // bitmap in the "data" extra. That is why the Redmi path shows a
                        // resolution warning first.
                        val imageBitmap = result.data?.extras?.get("data") as Bitmap
                        try {
                            // Writes a PNG copy of the thumbnail into the cache dir, named by the
                            // current time in millis.
                            getFileFromBitmap("${CommonUtils.getCurrentDateTimeMillis()}.jpg", imageBitmap)
                        } catch (e: IOException) {
                            handleError(e)
                        }
                    } else {
                        showToast(getString(R.string.error_getting_image))
                    }
                } else {
                    if (result.resultCode == RESULT_OK) {
                        // The camera writes the full-size image to the EXTRA_OUTPUT uri set in
                        // dispatchTakePictureIntentOCR and returns no data. The field must be set
                        // before launch, and it is null again if the activity is recreated.
                        val dataUri = capturedImageUriOCR
                        if (dataUri != null) {
                            if (isUriRequiresPermissions(dataUri)) {
                                showToast(getString(R.string.some_error_occered_file_opening))
                                return@registerForActivityResult
                            }
                            showDialogProgress()
                            try {
                                val bitMap = MediaStore.Images.Media.getBitmap(contentResolver,dataUri)
                                sendToFireBase(bitMap)
                            } catch (e: IOException) {
                                hideDialogProgress()
                                showToast(getString(R.string.error_getting_image))
                            }
                        }
                    }
                }
            }

        cropperActivityResultLauncherOCR =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
                if (res.resultCode == RESULT_OK) {
                    val result = CropImage.getActivityResult(res.data)
                    try {
                        val bitMap = MediaStore.Images.Media.getBitmap(contentResolver,result.getUri())
                        sendToFireBase(bitMap)
                    } catch (e: IOException) {
                        showToast(getString(R.string.error_getting_image))
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOcrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {}

    override fun setToolBar() {}

    override fun setListeners() {
        binding.btnSelectImage.setOnClickListener { selectPictureOCR() }
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000)
        ViewUtils.setOnClickListener(binding.ivBack, this, 1000)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.btnSubmit.id) {
            // Submit only hides itself here.
            binding.btnSubmit.visibility = View.INVISIBLE
        } else if (v.id == binding.ivBack.id) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, which ends the loop. If the copy fails, the
            // exception is printed and whatever was written stays in the file.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Both streams are closed here whether or not the copy succeeded.
            try {
                out?.close()
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    private fun selectPictureOCR() {
        val colors: Array<CharSequence> = arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.choose_gallery), getString(R.string.cancel))
        val builder = AlertDialog.Builder(this)
        builder.setItems(colors) { dialog, item ->
            if (colors[item] == getString(R.string.take_photo)) {
                val isFilePermissionPresent: Boolean = PermissionUtil.checkFilePermission(getContext())
                val isCameraPermissionPresent: Boolean = PermissionUtil.checkCameraPermission(getContext())
                if (isFilePermissionPresent && isCameraPermissionPresent) {
                    val phoneModel: String = Build.MODEL
                    if (phoneModel.contains("Redmi")) {
                        CommonUtils.showAlertWithAction(getContext(), null,
                            getString(R.string.redmi_camera_resolution_warning), { di: DialogInterface, _: Int -> takePictureOCR() }, null, "Ok", "Cancel")
                    } else {
                        dispatchTakePictureIntentOCR()
                    }
                } else if (!isFilePermissionPresent && !isCameraPermissionPresent) {
                    // Request code 4 means camera and code 2 means file access.
                    // onPermissionGranted and onPermissionRejected branch on the same numbers.
                    requestPermission(PermissionUtil.fileAndCameraPermission, 4)
                } else if (!isFilePermissionPresent) {
                    requestPermission(PermissionUtil.getFilePermission(), 4)
                } else {
                    // Here only the camera permission is missing, yet both are requested under
                    // code 4.
                    requestPermission(PermissionUtil.fileAndCameraPermission, 4)
                }
            } else if (colors[item] == getString(R.string.choose_gallery)) {
                val isFilePermissionPresent = PermissionUtil.checkFilePermission(getContext())
                if (!isFilePermissionPresent) {
                    requestPermission(PermissionUtil.getFilePermission(), 2)
                } else {
                    showFileChooserOCR()
                }
            }
        }
        builder.show()
    }

    private fun takePictureOCR() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncherOCR.launch(takePictureIntent)
    }

    private fun getFileFromBitmap(fileName: String, bitmap: Bitmap?): File {
        val f = File(getContext()?.getCacheDir(), fileName)
        f.createNewFile()
        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        // Encoded as JPEG to match the .jpg file names given by the callers.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        val fos = FileOutputStream(f)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        return f
    }

    private fun dispatchTakePictureIntentOCR() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val f: File
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        // The MediaStore insert gives a content uri the camera app can write to. If the insert
        // returns null, a file uri in the external cache is used instead.
        capturedImageUriOCR = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (capturedImageUriOCR == null) {
            f = File(getExternalCacheDir(), "face.jpeg")
            capturedImageUriOCR = Uri.fromFile(f)
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUriOCR)
        // Lets the camera app write to the uri and read it back.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        captureActivityResultLauncherOCR.launch(takePictureIntent)
    }

    /**
     * Opens and closes the stream only to probe whether it can be read. It returns true only when
     * a FileNotFoundException is caused by an ErrnoException. Every other failure returns false
     * and the flow continues.
     */
    private fun isUriRequiresPermissions(uri: Uri): Boolean {
        return try {
            val resolver = getContext()!!.contentResolver
            val stream = resolver.openInputStream(uri)
            stream!!.close()
            false
        } catch (e: FileNotFoundException) {
            if (e.cause is ErrnoException) {
                return true
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            2 -> {showFileChooserOCR() }
            4 -> {
                val phoneModel: String = Build.MODEL
                if (phoneModel.contains("Redmi")) {
                    CommonUtils.showAlertWithAction(getContext(), null, getString(R.string.redmi_camera_resolution_warning), { dialog: DialogInterface, which: Int -> takePictureOCR() }, null, "Ok", "Cancel")
                } else {
                    dispatchTakePictureIntentOCR()
                }
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            2 -> CommonUtils.showAlertWithAction(binding.root.context, null, getString(R.string.file_permisson_denied), { dialog, which ->
                dialog.dismiss()
            }, { dialog, _ ->
                dialog.dismiss()
                CommonUtils.openSettings(getContext())
            }, getString(R.string.cancel), getString(R.string.settings))
            4 -> CommonUtils.showAlertWithAction(binding.root.context, null, getString(R.string.camera_permission), { dialog, which ->
                dialog.dismiss()
            }, { dialog, _ ->
                dialog.dismiss()
                CommonUtils.openSettings(getContext())
            }, getString(R.string.cancel), getString(R.string.settings))
        }
    }

    private fun showFileChooserOCR() {
        // Checked again because this is also reached through onPermissionGranted(2).
        val isFilePermissionPresent = PermissionUtil.checkFilePermission(getContext())
        if (!isFilePermissionPresent) {
            requestPermission(PermissionUtil.getFilePermission(), 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        val mimeTypes = arrayOf("image/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        try {
            fileChooserLauncherOCR.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    private fun sendToFireBase(bitmap: Bitmap?){
        if (bitmap == null) {
            hideDialogProgress()
            return
        }
        // Rotation 0 treats the bitmap as already upright.
        val image  = InputImage.fromBitmap(bitmap, 0)
        recognizer.process(image)
            .addOnSuccessListener { visionText ->
                hideDialogProgress()
                CommonUtils.Log(TAG,visionText.text)
                CommonUtils.Log(TAG,"\n\n\n\n")
                parseReceiptText(visionText.text)
                val groupedTexts  = mutableMapOf<Int, MutableList<String>>()
                for (block in visionText.textBlocks) {
                    for (line in block.lines) {
                        line.boundingBox?.let { rect ->
                            // Check if lines fall into the same row by comparing their vertical position
                            val top = rect.top
                            var currentRow:MutableList<String>? = null

                            for ((y, row) in groupedTexts) {
                                // Each row keeps the top of the first line that opened it, so the
                                // key never drifts. With key 100, a line at top 104 joins that
                                // row, while one at 106 opens a new row keyed 106.
                                if (abs(y - top) <= 5) { // Threshold for grouping in the same row
                                    currentRow = row
                                    break
                                }
                            }

                            if (currentRow == null) {
                                currentRow = mutableListOf()
                                groupedTexts[top] = currentRow
                            }

                            currentRow.add(line.text)
                        }
                    }
                }

                val resultTextBuilder = StringBuilder()
                // This two-argument forEach is Map.forEach(BiConsumer), which needs API 24. Below
                // N, only the raw-text parse above runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    groupedTexts.forEach { _, columns ->
                        resultTextBuilder.append(columns.joinToString("  ")) // Use spaces to separate columns
                        resultTextBuilder.append("\n")
                        CommonUtils.Log(TAG,"$columns")
                    }
                    parseReceiptText(resultTextBuilder.toString())
                }

                Log.d("ReceiptParser", "Actual Text: $${visionText.text}")
            }
            .addOnFailureListener { e ->
                e.printStackTrace()
                hideDialogProgress()
                showToast(getString(R.string.error_getting_image))
            }
    }


    private fun processTextBlock(result: Text) {
        val stringBuilder = StringBuilder()
        for (block in result.textBlocks) {
            for (line in block.lines) {
                // Lines are joined one per row, in block order, with no grouping by position.
                stringBuilder.append(line.text).append("\n") // Adds each line of text
            }

        }
        val receiptData = parseReceiptText(stringBuilder.toString())
        Log.d("ReceiptParser", Gson().toJson(receiptData))
    }


    private fun parseReceiptText(text: String): ReceiptData {
        val receiptData = ReceiptData()

        // Only trailing empty lines are removed. Blank lines in the middle match no branch.
        val lines = text.split("\n").dropLastWhile { it.isEmpty() }
        for (line in lines) {
            // Branch order decides what a line is: a line holding both "SUBTOTAL" and "TAX" counts
            // only as subtotal. All these matches are case-sensitive.
            when {
                line.contains("Dine In") -> receiptData.dineIn = true
                line.contains("SUBTOTAL") -> receiptData.subtotal = parseAmount(line)
                line.contains("TAX") -> receiptData.tax = parseAmount(line)
                line.contains("TOTAL DUE") -> receiptData.totalDue = parseAmount(line)
                line.matches(Regex("^\\S+ [0-9]+ [0-9]+\\.[0-9]{2}$")) -> {
                    val item = parseItem(line)
                    receiptData.items.add(item)
                }
            }
        }

        return receiptData
    }


    private fun parseAmount(line: String): Double? {
        // Every character except digits and dots is removed. "SUBTOTAL: $12.50" gives 12.5, while
        // "1.2.3" gives null.
        return line.replace(Regex("[^0-9.]"), "").toDoubleOrNull()
    }

    private fun parseItem(line: String): ReceiptItem {
        val parts = line.split(" ").dropLastWhile { it.isEmpty() }
        val itemName = parts[0]
        val quantity = parts[1].toInt()
        val price = parts[2].toDouble()
        return ReceiptItem(itemName, price, quantity)
    }



    val MIN_TOLERANCE = 10  // Minimum row tolerance
    val MAX_TOLERANCE = 30  // Maximum row tolerance
    var currentTolerance = 20  // Starting tolerance

    val MAX_RETRIES = 3  // Number of retries

    // Function to parse receipt text to extract items, subtotal, tax, and total amounts
    fun parseReceiptText(result: Text) {
        var itemList = mutableListOf<ReceiptItem>()
        var subtotal = 0.0
        var tax = 0.0
        var total = 0.0
        var itemsTotal = 0.0

        val excludedKeywords = listOf("Tax", "Tip", "Total", "Gratuity", "Service Fee","SubTotal") // Excluded text

        for (attemptCount in 1..MAX_RETRIES) {
            // Group text blocks by rows based on tolerance
            val rows = groupLinesWithTolerance(result, currentTolerance)

            val tolerantItem = mutableListOf<ReceiptItem>()
            itemsTotal = 0.0

            for (row in rows) {
                // The lazy group takes everything before the first two-decimal number as the name.
                // "Burger 2 5.99" gives name "Burger 2" and price 5.99, so any quantity stays
                // inside the name.
                val pattern = Pattern.compile("(.*?)(\\d+\\.\\d{2})") // Match item name and price
                val matcher = pattern.matcher(row)

                if (matcher.find()) {
                    val itemName = matcher.group(1).trim()
                    val price = matcher.group(2).toDouble()

                    // Skip excluded keywords like Tax, Tip, Total, etc.
                    if (excludedKeywords.none { itemName.contains(it, ignoreCase = true) }) {
                        tolerantItem.add(ReceiptItem(itemName, price))
                        itemsTotal += price
                    }
                }

                // Extract subtotal, tax, and total when available
                if (row.contains("sub total", ignoreCase = true) || row.contains("subtotal", ignoreCase = true)) {
                    subtotal = extractPriceFromLine(row)
                } else if (row.contains("tax", ignoreCase = true)) {
                    tax = extractPriceFromLine(row)
                } else if (row.contains("total", ignoreCase = true)) {
                    total = extractPriceFromLine(row)
                }
            }

            itemList = tolerantItem
            // Items come from the first attempt that finds any. subtotal, tax and total may still
            // hold values from earlier attempts.
            if (tolerantItem.isNotEmpty()) {
                break
            }

            // Adjust tolerance for the next retry
            currentTolerance = adjustToleranceForRetry(attemptCount)
        }

        // Use calculated total if subtotal exists, or sum of items as fallback
        if (subtotal == 0.0) {
            subtotal = itemsTotal
        }
        if (total == 0.0) {
            total = subtotal + tax
        }

        logReceiptDetails(itemList, subtotal, tax, total)
    }

    /**
     * Groups text blocks into rows based on bounding box proximity and tolerance.
     */
    private fun groupLinesWithTolerance(result: Text, tolerance: Int): List<String> {
        val groupedLines = HashMap<Int, MutableList<String>>()

        // Collect all lines in the result
        for (block in result.textBlocks) {
            for (line in block.lines) {
                // A line with no bounding box has no key and is dropped from every row.
                val top = line.boundingBox?.centerY()

                // Group lines by rows based on the vertical center with tolerance
                val groupKey = top?.div(tolerance)?.times(tolerance)
                if (groupKey != null) {
                    if (!groupedLines.containsKey(groupKey)) {
                        groupedLines[groupKey] = mutableListOf()
                    }
                    groupedLines[groupKey]!!.add(line.text.trim())
                }
            }
        }

        // Merge grouped blocks into lines
        val mergedRows = mutableListOf<String>()
        // Rows come out in HashMap order, not top to bottom. The per-row matching in
        // parseReceiptText(Text) does not depend on row order.
        groupedLines.values.forEach { rows ->
            mergedRows.add(rows.joinToString(" "))  // Combine elements on the same row
        }

        return mergedRows
    }

    /**
     * currentTolerance is a field, so each value set here carries into later calls. Starting from
     * 20 with no items found, the attempts use 20, then 10, then 10 + 5 = 15, and the field is
     * left at 30 for the next call.
     */
    private fun adjustToleranceForRetry(attemptCount: Int): Int {
        // Adjust tolerance strategy: Expand/narrow the tolerance after each attempt
        return when (attemptCount) {
            1 -> MIN_TOLERANCE  // Narrow down for precision
            2 -> currentTolerance + 5  // Slight increase
            3 -> MAX_TOLERANCE  // Full tolerance
            else -> currentTolerance
        }
    }
    /**
     * Extracts a price from a line of text.
     */
    private fun extractPriceFromLine(lineText: String): Double {
        val pricePattern = Pattern.compile("(\\d+\\.\\d{2})")
        val priceMatcher = pricePattern.matcher(lineText)

        if (priceMatcher.find()) {
            // Only the first two-decimal number counts. "8.25% 1.20" yields 8.25.
            return priceMatcher.group(1).toDouble()
        }
        return 0.0
    }

    /**
     * Logs the detailed processing results.
     */
    private fun logReceiptDetails(itemList: List<ReceiptItem>, subtotal: Double, tax: Double, total: Double) {
        Log.d("ReceiptParser", "Parsed Items:")

        // Log items
        itemList.forEach {
            Log.d("ReceiptItem", "${it.component1()}: $${it.component2()}")
        }

        // Log totals
        Log.d("ReceiptParser", "Subtotal: $$subtotal")
        Log.d("ReceiptParser", "Tax: $$tax")
        Log.d("ReceiptParser", "Total: $$total")
    }

}
