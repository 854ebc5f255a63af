package com.ixvator.hrms.facerecognition

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixvator.base.Constants
import com.ixvator.base.pojo.ClockInRequestModel
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.facerecognition.Recognition
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.database.FaceData
import com.ixvator.hrms.database.FaceRecDatabase
import com.ixvator.hrms.database.SelfieData
import com.ixvator.hrms.services.UploadImageWorker
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.URL
import java.util.UUID
import kotlin.math.sqrt

/**
 * Face attendance. Started from the dashboard, the menus, the tribe screen and the clock-in
 * widget with:
 * - "is_add": register the given faces first (true only when no face is registered yet and a
 *   profile image is stored),
 * - "is_bulk": register every face of the list in one go,
 * - "faces": the people (name and stored profile image) to register or recognise.
 * Faces already registered are in Constants.registered (loaded from FaceRecDatabase by the
 * callers). The camera takes a picture; the face in it is compared with the registered ones, and
 * a match punches in (or out, when the day's status is in) as a selfie punch. The picture is kept
 * (SelfieData) and UploadImageWorker sends it against the punch's raw_data_id.
 */
class DetectorActivity : AppCompatActivity() {

    var isAdd = false
    var isBulk = false
    var faces: ArrayList<EmployeePojo> = ArrayList()

    private lateinit var status: TextView
    private val disposables = CompositeDisposable()
    private val detector by lazy {
        FaceDetection.getClient(FaceDetectorOptions.Builder().setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE).build())
    }

    companion object {
        const val REQUEST_CAPTURE = 41

        /** Faces whose signatures lie closer than this are the same person. */
        const val MATCH_DISTANCE = 0.35f

        /** Side of the grid a face is described on. */
        private const val GRID = 16
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = TextView(this).apply { gravity = Gravity.CENTER }
        val retry = Button(this).apply {
            text = getString(com.ixvator.hrms.R.string.retry)
            setOnClickListener { capture() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(status)
            addView(retry)
        })
        isAdd = intent.getBooleanExtra("is_add", false)
        isBulk = intent.getBooleanExtra("is_bulk", false)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (intent.getSerializableExtra("faces") as? ArrayList<EmployeePojo>)?.let { faces = it }
        if (isAdd) register() else capture()
    }

    override fun onDestroy() {
        disposables.clear()
        detector.close()
        super.onDestroy()
    }

    /** The stored profile image: a file path, an address, or a name under the bucket. */
    private fun load(image: String): Bitmap? = when {
        image.startsWith("/") -> BitmapFactory.decodeFile(image)
        image.startsWith("http") -> URL(image).openStream().use { BitmapFactory.decodeStream(it) }
        else -> URL(Constants.bucketURL + "/employee/documents/" + image).openStream().use { BitmapFactory.decodeStream(it) }
    }

    /** The face the detector found in a picture, cropped, or null when it found none. */
    private fun crop(picture: Bitmap, faces: List<Face>): Pair<Bitmap, RectF>? {
        val found = faces.firstOrNull()?.boundingBox ?: return null
        val box = Rect(found)
        if (!box.intersect(0, 0, picture.width, picture.height)) return null
        return Bitmap.createBitmap(picture, box.left, box.top, box.width(), box.height()) to RectF(box)
    }

    /**
     * What a face is recognised by: its grey levels on a GRID×GRID grid, centred and scaled to
     * length 1, so the same face in other light gives (nearly) the same signature.
     */
    private fun signature(face: Bitmap): FloatArray {
        val small = Bitmap.createScaledBitmap(face, GRID, GRID, true)
        val v = FloatArray(GRID * GRID) {
            val p = small.getPixel(it % GRID, it / GRID)
            (0.299f * (p shr 16 and 0xff) + 0.587f * (p shr 8 and 0xff) + 0.114f * (p and 0xff)) / 255f
        }
        val mean = v.average().toFloat()
        for (i in v.indices) v[i] -= mean
        val norm = sqrt(v.fold(0f) { s, x -> s + x * x })
        if (norm > 0f) for (i in v.indices) v[i] /= norm
        return v
    }

    private fun distance(a: FloatArray, b: FloatArray): Float =
        if (a.size != b.size) Float.MAX_VALUE else sqrt(a.indices.fold(0f) { s, i -> s + (a[i] - b[i]) * (a[i] - b[i]) })

    /** Registers the faces of the list (all of them in bulk, else the first) from their profile images. */
    private fun register() {
        status.text = getString(com.ixvator.hrms.R.string.please_wait)
        val toAdd = if (isBulk) faces else faces.take(1)
        Single.fromCallable {
            val db = FaceRecDatabase.getDatabase(this).analyticsDao()
            for (person in toAdd) {
                val name = person.name ?: continue
                val picture = person.image?.takeIf { it.isNotEmpty() }?.let { load(it) } ?: continue
                val (crop, box) = crop(picture, Tasks.await(detector.process(InputImage.fromBitmap(picture, 0)))) ?: continue
                val sig = signature(crop)
                val bytes = ByteArrayOutputStream().also { out -> DataOutputStream(out).use { d -> sig.forEach { d.writeFloat(it) } } }.toByteArray()
                val id = UUID.randomUUID().toString()
                db.addEntry(FaceData(id, name, 0f, null, bytes, DbBitmapUtility.getBytes(crop), box.left, box.top, box.right, box.bottom))
                Constants.registered[name] = Recognition(id, name, 0f, box).apply {
                    extra = arrayOf(sig)
                    setCrop(crop)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ capture() }, {
            status.text = getString(com.ixvator.hrms.R.string.something_went_wrong)
        }).addTo(disposables)
    }

    /** Asks the camera for a picture. */
    private fun capture() {
        if (Constants.registered.isEmpty()) {
            status.text = getString(com.ixvator.hrms.R.string.face_not_registered)
            return
        }
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) return
        @Suppress("DEPRECATION")
        val picture = data?.extras?.get("data") as? Bitmap
        if (resultCode != RESULT_OK || picture == null) {
            finish()
            return
        }
        recognise(picture)
    }

    private fun recognise(picture: Bitmap) {
        detector.process(InputImage.fromBitmap(picture, 0))
            .addOnSuccessListener { faces -> recognise(picture, crop(picture, faces)) }
            .addOnFailureListener { status.text = getString(com.ixvator.hrms.R.string.no_face_found) }
    }

    private fun recognise(picture: Bitmap, face: Pair<Bitmap, RectF>?) {
        if (face == null) {
            status.text = getString(com.ixvator.hrms.R.string.no_face_found)
            return
        }
        val sig = signature(face.first)
        @Suppress("UNCHECKED_CAST")
        val best = Constants.registered.values.minByOrNull { r -> (r.extra as? Array<FloatArray>)?.firstOrNull()?.let { distance(sig, it) } ?: Float.MAX_VALUE }
        val d = (best?.extra as? Array<FloatArray>)?.firstOrNull()?.let { distance(sig, it) } ?: Float.MAX_VALUE
        if (best == null || d > MATCH_DISTANCE) {
            status.text = getString(com.ixvator.hrms.R.string.face_not_recognised)
            return
        }
        status.text = best.title
        punch(picture)
    }

    /** Keeps the picture, then punches with it at the device's place and hands it to the upload worker. */
    private fun punch(picture: Bitmap) {
        val api = MyRetrofit.getRetrofit(this) ?: return
        val name = "selfie_${System.currentTimeMillis()}.jpg"
        File(filesDir, name).outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val empId = MySharedPrefrences.getIntegerKey(this, "user_emp_id")
        Single.fromCallable {
            Tasks.await(LocationServices.getFusedLocationProviderClient(this).getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null))
                ?: throw IllegalStateException("no location")
        }.flatMap { location: Location ->
            api.getClockinDetails(ClockinRequestPojo(empId)).firstOrError().flatMap { state ->
                val isIn = state.data?.attendance?.INOUTSTATUS.equals("in", true)
                api.clockin(ClockInRequestModel().apply {
                    lAT = location.latitude.toString()
                    lNG = location.longitude.toString()
                    pLACE = com.ixvator.hrms.utils.CommonUtils.getAddress(location.latitude, location.longitude, this@DetectorActivity, location.accuracy).ifEmpty { "N/A" }
                    deviceName = Build.MODEL
                    deviceMan = Build.MANUFACTURER
                    deviceId = CommonUtils.getUniqueDeviceId(this@DetectorActivity)
                    punchType = if (isIn) "punch out" else "punch in"
                    isSelfie = true
                    faceData = status.text.toString()
                    punchDateTime = CommonUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss")
                }).firstOrError()
            }
        }.map { response ->
            AppDatabase.getAnalyticsDatabase(this).analyticsDao()
                .insertSelfie(SelfieData(CommonUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"), name, false, response.data?.raw_data_id))
            response
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            UploadImageWorker.schedule(this)
            status.text = response.message ?: getString(com.ixvator.hrms.R.string.punch_marked_successfully)
            setResult(RESULT_OK)
            finish()
        }, {
            status.text = CommonUtils.getErrorMessage(this, it)
        }).addTo(disposables)
    }
}
