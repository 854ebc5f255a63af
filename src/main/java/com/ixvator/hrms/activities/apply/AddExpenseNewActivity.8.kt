package com.ixvator.hrms.activities.apply

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.system.ErrnoException
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.androidbuts.multispinnerfilter.MultiSpinnerListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.pojo.trip.TripNewExpenseRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.DynamicNewExpenseAdapter
import com.ixvator.hrms.databinding.ExpenseDetailsNewBottomsheetBinding
import com.ixvator.hrms.pojo.TripSummaryResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen for adding an expense. It attaches a photo from the camera or gallery and, for trip-based
 * categories, fills km/hour fields and the amount from selected trips.
 */
class AddExpenseNewActivity : BaseActivity() {

    private val tripKeyPair: MutableList<KeyPairBoolData> = mutableListOf()
    private val tripList: MutableList<MyTeamTripRowsItem> = mutableListOf()
    private var selectionType: Int = 0
    private var sheetViewBinding: ExpenseDetailsNewBottomsheetBinding? = null
    private var formsAdapter: DynamicNewExpenseAdapter? = null
    private var categoryItem: CategoriesRequestItem? = null
    private lateinit var captureActivityResultLauncher: ActivityResultLauncher<Intent>
    private var capturedImageUri: Uri? = null
    internal var file: MultiFileItem? = null
    private var rate: Double? = null
    private var isTripEnabled: Boolean = false

    private fun selectPicture() {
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
                val isFilePermission = PermissionUtil.checkFilePermission(getContext())
                val isCameraPermission = PermissionUtil.checkCameraPermission(getContext())
                if (isFilePermission && isCameraPermission) {
                    // The model match is case-sensitive. On matching devices the user is warned
                    // first, then takePicture is used, which does not ask for a full-size output
                    // file.
                    if (Build.MODEL.contains("Redmi", ignoreCase = false))
                        CommonUtils.showAlertWithAction(
                            getContext(), null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { dialog, which -> takePicture() },
                            null, "Ok", "Cancel"
                        )
                    else dispatchTakePictureIntent()
                } else if (!isFilePermission && !isCameraPermission)
                    // The camera path uses request code 4 and the gallery path uses 2, so results
                    // can be told apart.
                    requestPermission(PermissionUtil.getFileAndCameraPermission(), 4)
                else if (!isFilePermission)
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
        // No EXTRA_OUTPUT is set, so the camera app returns only a small bitmap in the result's
        // extras.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncher.launch(cameraIntent)
    }

    private fun getFileFromBitmap(filename: String, bitmap: Bitmap?): File {
        val file = File(getContext()?.cacheDir, filename)
        // createNewFile leaves an existing file as is, and FileOutputStream then truncates it. A
        // null bitmap produces an empty file.
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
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
        // Saves the image into the shared gallery and returns its content path as a string.
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Returns true only when opening fails with a FileNotFoundException caused by an
     * ErrnoException. A readable URI, any other failure, or a null URI gives false.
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
        // The camera app writes the full-size photo to this MediaStore entry. If the insert fails,
        // a file URI in the external cache is used instead.
        capturedImageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (capturedImageUri == null) {
            val storageDir = externalCacheDir
            capturedImageUri = Uri.fromFile(File(storageDir, "face.jpeg"))
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        // Lets the camera app read and write the output URI.
        takePictureIntent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        captureActivityResultLauncher.launch(takePictureIntent)
    }

    private fun setTripView(tripIds: MutableList<TripNewExpenseRequest>?) {
        sheetViewBinding?.spTrip?.setSearchEnabled(true)
        sheetViewBinding?.spTrip?.setSearchHint(getString(R.string.please_select_trip))
        sheetViewBinding?.spTrip?.setEmptyTitle(getString(R.string.data_not_found))
        tripList.forEach { tripRows ->
            val date = CommonUtils.convertDateString(
                tripRows.DATE,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd-MM-yyyy"
            )
            // Label reads as "dd-MM-yyyy - 12 KM". A missing distance shows as 0.
            val keyName = "$date - ${tripRows.DISTANCE ?: 0} KM"
            // A trip is preselected only if its DID is already among the request's trip ids.
            val isSelected = tripIds?.find { it.tripId == tripRows.DID } != null
            val keyPairBoolData = KeyPairBoolData(keyName, isSelected)
            keyPairBoolData.setId((tripRows.DID ?: 0).toLong())
            tripKeyPair.add(keyPairBoolData)
        }
        // Writes into tripIds in place, so selections go straight into the list passed in
        // (categoryItem's trip_data). When tripIds is null, totals are still computed but no
        // selection is kept.
        sheetViewBinding?.spTrip?.setItems(tripKeyPair,
            MultiSpinnerListener { list ->
                tripIds?.clear()
                var totalHour = 0.0
                var totalKm = 0.0
                for (i in list.indices) {
                    if (list[i].isSelected) {
                        val id: Int = list[i].id.toInt()
                        // A trip with no DID was given id 0, and no trip matches that here, so it
                        // adds zero distance.
                        var tripRows: MyTeamTripRowsItem? = tripList.find { it.DID == id }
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
                        totalHour += hour
                        totalKm += (tripRows?.DISTANCE ?: 0).toDouble()
                        tripIds?.add(tripId)
                    }
                }
                if (isTripEnabled) {
                    val itemKmTravelled = formsAdapter?.getItemByFeildName("km_travelled", null)
                    val itemHrTravelled = formsAdapter?.getItemByFeildName("hr_travelled", null)

                    if (itemKmTravelled != null) {
                        itemKmTravelled.setInput(totalKm.toString())
                        // Locks the field while any trip is selected, so the total cannot be
                        // edited by hand. If tripIds is null, this becomes null rather than false.
                        itemKmTravelled.disabled = tripIds?.isNotEmpty()

                        formsAdapter?.notifyAtKey("km_travelled", null)

                        rate?.let {
                            // Example: 12.5 km at rate 8.0 gives 100.0 in the amount field.
                            val amount = CommonUtils.roundTo(totalKm * it.toDouble(), 2)
                            sheetViewBinding?.tiAmount?.editText?.setText("$amount")
                        }
                    }

                    // When both fields exist, this hour-based amount is written after the km-based
                    // one and is the value left in the amount field.
                    if (itemHrTravelled != null) {
                        itemHrTravelled.setInput(totalHour.toString())
                        itemHrTravelled.disabled = tripIds?.isNotEmpty()

                        formsAdapter?.notifyAtKey("hr_travelled", null)

                        rate?.let {
                            val amount = CommonUtils.roundTo(totalHour * it.toDouble(), 2)
                            sheetViewBinding?.tiAmount?.editText?.setText("$amount")
                        }
                    }
                }
            }
        )
        // Resets the spinner's selection when nothing was preselected or there are no trips to
        // show.
        if (tripIds?.isEmpty() == true || tripKeyPair.isEmpty()) {
            sheetViewBinding?.spTrip?.clear()
        }
    }

    private fun getTripData(startDate: String, endDate: String) {
        tripList.clear()
        tripKeyPair.clear()
        val apiInterface = MyRetrofit.getRetrofit(getContext())
        val disposable = apiInterface?.getTripList(startDate, endDate, null, "1")
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse? ->
                tripList.clear()
                // setTripView appends to tripKeyPair, so both lists must be empty first. Otherwise
                // repeated loads would duplicate trips.
                tripKeyPair.clear()
                if (response != null) {
                    val dto: TripSummaryResponse? = response.getData()
                    dto?.myTravelHistory?.let { tripList.addAll(it) }
                }
                setTripView(categoryItem?.trip_data)
            }, { throwable: Throwable? ->
                tripList.clear()
                handleError(throwable!!)
            })

        // Added to the activity's composite disposable so the subscription is released along with
        // it.
        disposable.addTo(getCompositeDisposable())
    }
}
