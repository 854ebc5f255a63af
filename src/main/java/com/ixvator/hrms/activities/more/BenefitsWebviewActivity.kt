/*
 * Shows the web page named by the launching intent in a WebView under a toolbar title, and loads
 * it only once camera permission is granted. The WebViewClient shows progress, clears history
 * after the first load, and on a "/my_benefits" page scrolls to the element whose id is the app
 * id. The WebChromeClient answers page file inputs with a chooser that offers a gallery pick plus
 * a camera capture. The chosen file returns through selectPictureLauncher to the single pending
 * mFilePathCallback. Downloads open in other apps through openExternal, and the back key walks
 * WebView history before leaving.
 */
package com.ixvator.hrms.activities.more

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.ixvator.base.databinding.ActivityCommonWebviewBinding
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.hrms.R
import com.ixvator.trip.utils.Utils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * init() must only run after camera permission is granted, either straight from onCreate or from
 * cameraPermissionLauncher, because it configures and loads the WebView.
 */
class BenefitsWebviewActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra keys read in onCreate; the app id is read under the literal "app_id" key
         * instead.
         */
        const val URL = "url"
        const val TITLE = "title"
    }
    private lateinit var binding: ActivityCommonWebviewBinding

    private var title: String? = null
    private var url: String? = null
    /**
     * Holds -1 when the "app_id" extra is absent, which keeps onPageFinished from scheduling the
     * scroll script.
     */
    private var appId: Int? = null

    private val INPUT_FILE_REQUEST_CODE = 1
    /**
     * The page's one pending file-input callback; showCustomFileChooser sets it after answering
     * any older one with null, and selectPictureLauncher answers and clears it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * String form of capturedImageUri, returned as the chosen file when the camera app sends back
     * no data.
     */
    private var mCameraPhotoPath: String? = null

    private val REQUEST_CODE = 200
    /**
     * filePath and fileChooserParams keep the last onShowFileChooser request so it can be retried
     * after permission request code 4 is granted, or cancelled if it is rejected.
     */
    private var filePath: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null

    /**
     * Counts finished page loads; only the first one clears history, so the first loaded page
     * becomes the bottom of the back stack.
     */
    private var counter = 0

    /**
     * Output location handed to the camera; the result handler deletes it when it is a MediaStore
     * row that was not returned as a result.
     */
    private var capturedImageUri: Uri? = null
    private var fileChooserValueCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Extras are read before setToolBar and init, which use title and url.
        if (intent != null) {
            title = intent.getStringExtra(TITLE)
            url = intent.getStringExtra(URL)
            appId = intent.getIntExtra("app_id",-1)
        }

        setToolBar()
        if (hasCameraPermission()) {
            init()
        } else {
            // The first action (OK) requests the permission, which leads to init through
            // cameraPermissionLauncher; the second (Cancel) closes the activity.
            CommonUtils.showAlertWithAction(context, null,
                getString(R.string.camera_permission),
                { _, _ ->
                    requestCameraPermission()
                }, { _, _ ->
                    finish()
                },
                getString(R.string.ok),
                getString(R.string.cancel)
            )
        }
        setListeners()
    }

    /**
     * Configures the WebView, installs both clients and starts the load, so it must run after
     * binding is inflated and url is read in onCreate.
     */
    override fun init() {
        binding.wvMaps.settings.displayZoomControls = false
        binding.wvMaps.settings.javaScriptEnabled = true
        binding.wvMaps.settings.loadsImagesAutomatically = true
        binding.wvMaps.settings.builtInZoomControls = false
        binding.wvMaps.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvMaps.settings.allowUniversalAccessFromFileURLs = false
        binding.wvMaps.settings.domStorageEnabled = true
        binding.wvMaps.settings
            .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        binding.wvMaps.settings.domStorageEnabled = true
        binding.wvMaps.settings.allowContentAccess = true
        binding.wvMaps.settings.allowFileAccess = true
        binding.wvMaps.settings.mediaPlaybackRequiresUserGesture = false
        binding.wvMaps.setLayerType(View.LAYER_TYPE_NONE, null)
        // Downloads are not saved by the WebView; each download URL is handed to openExternal to
        // be opened by another app.
        binding.wvMaps.setDownloadListener { url1: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
            openExternal(url1)
        }
        binding.wvMaps.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                showProgress()
                super.onPageStarted(view, this@BenefitsWebviewActivity.url, favicon)
                CommonUtils.Log(    TAG, "URL: ${this@BenefitsWebviewActivity.url}")
            }

            override fun onPageFinished(view: WebView, url: String) {
                hideProgress()
                // Example: on the first finish counter is 0, so history is cleared and counter
                // becomes 1; later loads keep their history.
                if (counter == 0) binding.wvMaps.clearHistory()
                counter++
                CommonUtils.Log(    TAG, "URL: $url")
                val containsUrl = url.contains("/my_benefits")
                CommonUtils.Log(    TAG, "URL: $containsUrl")
                // Example: with appId 12 on a URL containing "/my_benefits", after 1000 ms the
                // script runs getElementById('12')?.scrollIntoView(true); the optional chaining
                // makes a missing element do nothing.
                if (CommonUtils.isGreaterThanOrEqual(appId, 0) == true && url.contains("/my_benefits")) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        binding.wvMaps.loadUrl("javascript:document.getElementById('${appId.toString()}')?.scrollIntoView(true);")
                    }, 1000)
                }
                super.onPageFinished(view, url)
            }
        }
        binding.wvMaps.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Saved so onPermissionGranted and onPermissionRejected can resume or cancel this
                // request if showCustomFileChooser has to ask for permissions first.
                this@BenefitsWebviewActivity.filePath = filePathCallback
                this@BenefitsWebviewActivity.fileChooserParams = fileChooserParams
                showCustomFileChooser(webView, filePathCallback, fileChooserParams)
                // Returning true tells the WebView that this code will answer filePathCallback.
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                val pageUri = this@BenefitsWebviewActivity.url?.toUri()
                // Only requests whose origin has the same scheme and host as the intent url are
                // handled here; all others, and any request when url is null, go to the default
                // handling.
                if (pageUri == null || request.origin.scheme != pageUri.scheme || request.origin.host != pageUri.host) {
                    super.onPermissionRequest(request)
                    return
                }
                // Only the first requested resource is examined and granted; for example, a
                // request listing audio then video grants audio alone.
                when (request.resources[0]) {
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                        Toast.makeText(
                            this@BenefitsWebviewActivity.baseContext,
                            "Audio Permission",
                            Toast.LENGTH_SHORT
                        ).show()
                        request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    }

                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                        Toast.makeText(
                            this@BenefitsWebviewActivity.baseContext,
                            "Video Permission",
                            Toast.LENGTH_SHORT
                        ).show()
                        request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    }

                    PermissionRequest.RESOURCE_MIDI_SYSEX -> {
                        Toast.makeText(
                            this@BenefitsWebviewActivity.baseContext,
                            "MIDI Permission",
                            Toast.LENGTH_SHORT
                        ).show()
                        request.grant(arrayOf(PermissionRequest.RESOURCE_MIDI_SYSEX))
                    }

                    PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> {
                        Toast.makeText(
                            this@BenefitsWebviewActivity.baseContext,
                            "Encrypted media permission",
                            Toast.LENGTH_SHORT
                        ).show()
                        request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
                    }

                    else -> super.onPermissionRequest(request)
                }
            }
        }

        // Without a network connection the page is never loaded; the activity finishes and shows
        // the no-network toast instead.
        if (Utils.isNetworkConnected(context!!)) {
            Utils.log("Listener",url)
            binding.wvMaps.loadUrl(url!!)
            showProgress()
        } else {
            finish()
            showToast(getString(R.string.no_network))
        }

    }

    /**
     * Registered as a property so it exists before the activity starts; it receives the chooser
     * result launched by showCustomFileChooser.
     */
    var selectPictureLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (mFilePathCallback != null) {
                var results: Array<Uri>? = null

                // Check that the response is a good one
                if (result.resultCode == RESULT_OK) {
                    // On RESULT_OK a returned data string (a gallery pick) is preferred, and the
                    // camera path is the fallback when there is no data or no data string; any
                    // other result code leaves results null, meaning no file was chosen.
                    if (result.data == null) {
                        // If there is not data, then we may have taken a photo
                        if (mCameraPhotoPath != null) {
                            results = arrayOf(Uri.parse(mCameraPhotoPath))
                        }
                    } else {
                        val dataString = result.data?.dataString
                        if (dataString != null) {
                            results =
                                arrayOf(dataString.toUri())
                        } else {
                            if (mCameraPhotoPath != null) {
                                results = arrayOf(Uri.parse(mCameraPhotoPath))
                            }
                        }
                    }
                }

                // Example: if the user picks a gallery file, the MediaStore row inserted for the
                // camera is not in results and is deleted; a file-scheme cache URI is never
                // deleted here.
                val pendingUri = capturedImageUri
                if (pendingUri != null && "content" == pendingUri.scheme && results?.contains(pendingUri) != true) {
                    contentResolver.delete(pendingUri, null, null)
                }
                capturedImageUri = null

                // The callback is answered even with null so the page's file request is closed,
                // then cleared so a later chooser cannot answer it twice.
                mFilePathCallback!!.onReceiveValue(results)
                mFilePathCallback = null
            }
        }

    private var fileChooserResultLauncher: ActivityResultLauncher<Intent> =
        createFileChooserResultLauncher()

    private fun createFileChooserResultLauncher(): ActivityResultLauncher<Intent> {
        val activity = this
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                activity.fileChooserValueCallback?.onReceiveValue(
                    arrayOf(
                        Uri.parse(it.data?.dataString)
                    )
                )
            } else {
                activity.fileChooserValueCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * The title comes from the intent extra, and the up button is routed through
     * onOptionsItemSelected.
     */
    override fun setToolBar() {
        binding.tvHeading.text = title
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {}
    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * Checked in onCreate to decide between calling init directly and asking the user first.
     */
    private fun hasCameraPermission(
    ): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The user's answer arrives in cameraPermissionLauncher.
     */
    private fun requestCameraPermission(
    ) {
        // Permission request logic
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * The up button is turned into a back key press so it follows the same WebView history rules
     * as onKeyDown.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Goes back inside the WebView only while currentIndex is above 1. Example: history [A, B, C]
     * at index 2 goes back to B, while at index 1 the activity's back handling runs instead. Other
     * keys fall through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val webBackForwardList: WebBackForwardList = binding.wvMaps.copyBackForwardList()
            if (binding.wvMaps.canGoBack() && webBackForwardList.currentIndex > 1) {
                binding.wvMaps.goBack()
                return true
            } else {
                onBackPressed()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A grant starts init; a refusal shows the camera permission message through
     * showDialogWithFinish.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        if (granted) {
            init()
        } else {
            showDialogWithFinish(getString(R.string.camera_permission))
        }
    }

    /**
     * Builds an ACTION_VIEW intent; file URIs also get an explicit MIME type so a viewer can match
     * them. Any RuntimeException, including a null link or no activity to handle it, is swallowed
     * and nothing opens.
     */
    fun openExternal(strLinkExternal: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val url = strLinkExternal!!.toUri()
            if ("file" == url.scheme) {
                intent.setDataAndType(url, url?.let { getMimeType(it) })
            } else {
                intent.data = url
            }
            // Sets the browser application id extra to this app's package name.
            intent.putExtra("com.android.browser.application_id", context!!.packageName)
            openExternalExcludeCurrentApp(intent)
        } catch (ignored: RuntimeException) {
        }
    }

    /**
     * Content URIs ask the content resolver; other URIs map their lowercased extension, so
     * "report.PDF" becomes "pdf" and then "application/pdf". An unknown extension gives null.
     */
    private fun getMimeType(uri: Uri): String? {
        return if ("content" == uri.scheme) {
            context!!.contentResolver.getType(uri)
        } else MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(
                Locale.ENGLISH
            )
        )
    }

    /**
     * Needs both camera and file permissions; without them it requests them with code 4 and
     * returns false, and onPermissionGranted calls it again with the saved request. The boolean
     * result is not used by onShowFileChooser.
     */
    fun showCustomFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return if (PermissionUtil.checkCameraPermission(context) && PermissionUtil.checkFilePermission(context)) {
            // Answers any earlier pending request with null so that only one callback is open at a
            // time.
            if (mFilePathCallback != null) {
                mFilePathCallback?.onReceiveValue(null)
            }
            mFilePathCallback = filePathCallback
            var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent!!.resolveActivity(packageManager) != null) {
                // Create a MediaStore content value for the image file
                val imageContentValues = ContentValues()
                // The camera's output is a new MediaStore image row; when the insert returns null,
                // a fixed "temp.jpeg" in the external cache directory is used instead, so each
                // capture reuses that name.
                imageContentValues.put(MediaStore.Images.Media.TITLE, "temp.jpg")
                capturedImageUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageContentValues
                )

                // Create a path to save the image file in the cache directory
                if (capturedImageUri == null) {
                    val storageDir = externalCacheDir
                    val imageFile = File(storageDir, "temp.jpeg")
                    capturedImageUri = Uri.fromFile(imageFile)
                }

                if (capturedImageUri != null) {
                    mCameraPhotoPath = if (capturedImageUri != null) {
                        capturedImageUri.toString()
                    } else {
                        null
                    }
                    // EXTRA_OUTPUT tells the camera where to write, and the flags give it read and
                    // write access to that URI.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                    takePictureIntent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                } else {
                    takePictureIntent = null
                }
            }

            // Create an Intent to pick an image from gallery
            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            // Accepts any MIME type, limited to content that can be opened as a stream.
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
            galleryIntent.type = "*/*"

            // Combine the intents and launch the chooser
            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            // The gallery intent is the chooser's main target, and the camera intent, when
            // present, is added as an extra initial option.
            chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.open_file))
            val intentArray: Array<Parcelable> = if (takePictureIntent!=null) arrayOf(takePictureIntent) else arrayOf()
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            // The result arrives in selectPictureLauncher.
            selectPictureLauncher.launch(chooserIntent)
            true
        } else {
            requestPermission(PermissionUtil.getFileAndCameraPermission(),4)
            false
        }
    }

    /**
     * Keeps the link out of this app when other apps can handle it. Example: handlers [this app,
     * X, Y] give targets [X, Y]; Y becomes the chooser's main intent and X an extra option. If
     * this app is not among the handlers, or no other handler exists, the intent is started
     * unchanged.
     */
    private fun openExternalExcludeCurrentApp(intentExternal: Intent) {
        val currentPackage = context!!.packageName
        val pm = context!!.packageManager
        val possibleActivitiesList = pm.queryIntentActivities(intentExternal, 0)
        var found = false
        val targetIntents = ArrayList<Intent>()
        for (possibleActivityInfo in possibleActivitiesList) {
            if (currentPackage != possibleActivityInfo.activityInfo.packageName) {
                val targetIntent =
                    intentExternal.clone() as Intent
                targetIntent.setPackage(possibleActivityInfo.activityInfo.packageName)
                targetIntents.add(targetIntent)
            } else {
                found = true
            }
        }
        if (found && targetIntents.size != 0) {
            if (targetIntents.size == 1) {
                context!!.startActivity(targetIntents[0])
            } else {
                val chooserIntent = Intent.createChooser(
                    targetIntents.removeAt(targetIntents.size - 1),
                    null
                )
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    targetIntents.toArray(arrayOfNulls<Parcelable>(0))
                )
                context!!.startActivity(chooserIntent)
            }
        } else {
            context!!.startActivity(intentExternal)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Request code 4 is the one used by showCustomFileChooser; a grant reopens the chooser for the
     * saved page request.
     */
    override fun onPermissionGranted(REQ_CODE: Int) {
        super.onPermissionGranted(REQ_CODE)
        if (REQ_CODE == 4) {
            if (filePath != null) {
                showCustomFileChooser(binding.wvMaps, filePath!!, fileChooserParams)
            }
        }
    }

    override fun onPermissionRejected(REQ_CODE: Int) {
        super.onPermissionRejected(REQ_CODE)
        if (REQ_CODE == 4) {
            // Answers the saved request with null so the page's file input is not left waiting,
            // then clears it.
            filePath?.onReceiveValue(null)
            filePath = null
            // The first action (Cancel) only dismisses the dialog; the second (Settings) also
            // opens the settings screen through CommonUtils.openSettings.
            CommonUtils.showAlertWithAction(
                context!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialog,_ ->
                    dialog.dismiss()
                },
                { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == INPUT_FILE_REQUEST_CODE) {
            if (mFilePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, intent)
                return
            }

            var results: Array<Uri>? = null

            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                if (intent == null || intent.dataString == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        results = arrayOf(Uri.parse(mCameraPhotoPath))
                    }
                } else {
                    val dataString = intent.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    } else {
                        if (mCameraPhotoPath != null) {
                            results = arrayOf(Uri.parse(mCameraPhotoPath))
                        }
                    }
                }
            }

            mFilePathCallback!!.onReceiveValue(results)
            mFilePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }
}
