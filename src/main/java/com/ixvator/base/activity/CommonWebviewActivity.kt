/*
 * Hosts one WebView that loads the URL passed in the launching intent, with a toolbar title,
 * optional wiping of cookies and web storage, and a back key that walks page history before
 * leaving. onCreate reads the extras, then setToolBar and init configure and load the page; when
 * the type extra is 1, the WebViewClient returns a token from a matching host to the caller as the
 * activity result. A file input on the page reaches onShowFileChooser, which stores the page's
 * callback and either opens a camera-plus-picker chooser or first asks for camera and file
 * permissions, retrying from onPermissionGranted. The picked or captured Uri comes back through
 * chooseFileLauncher and is passed to mFilePathCallback, which is then cleared. Downloads are
 * either base64 PDF data written to the cache directory or URLs handed to another app through
 * openExternal.
 */
package com.ixvator.base.activity

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.Browser
import android.provider.MediaStore
import android.util.Base64
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixvator.base.Constants
import com.ixvator.base.R
import com.ixvator.base.databinding.ActivityCommonWebviewBinding
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CommonWebviewActivity : BaseActivity() {

    private lateinit var binding: ActivityCommonWebviewBinding
    /**
     * Shown as the toolbar heading and used to build TAG.
     */
    private var title: String? = null
    private var url: String? = null
    /**
     * Only the value 1 turns on token handling in shouldOverrideUrlLoading; a missing extra reads
     * as 0.
     */
    private var type: Int? = null
    /**
     * Path, with a "file:" prefix, of the photo file given to the camera; used as the result when
     * the returned intent carries no data string.
     */
    private var mCameraPhotoPath: String? = null
    private var clearDB: Boolean = true
    /**
     * When false, the back key ignores WebView history and leaves the screen directly.
     */
    private var canGoBack: Boolean = true
    private val INPUT_FILE_REQUEST_CODE: Int = 1
    private val REQUEST_CODE: Int = 200
    /**
     * Callback of the chooser that is currently open; a previous one is completed with null before
     * being replaced, so the page is not left waiting.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Kept with fileChooserParams so the chooser can be reopened once permissions are granted.
     */
    private var filePath: ValueCallback<Array<Uri>>? = null

    override fun setListeners() {}

    /**
     * The extras must be read before setToolBar (which needs title) and init (which needs url,
     * type and clearDB).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            title = intent.getStringExtra(TITLE)
            url = intent.getStringExtra(URL)
            type = intent.getIntExtra(TYPE, 0)
            // For example, title "Help" gives "Help CommonWebviewActivity"; a null title gives
            // "null CommonWebviewActivity" through Kotlin string concatenation.
            TAG = title + " " + javaClass.simpleName
            clearDB = intent.getBooleanExtra("clear_db", true)
            canGoBack = intent.getBooleanExtra(CAN_GO_BACK, true)
        }

        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // Before loading, removes the two WebView database files, all cookies (asynchronously,
        // with an empty completion callback) and all WebStorage data.
        if (clearDB) {
            context?.deleteDatabase("webview.db")
            context?.deleteDatabase("webviewCache.db");
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies {}
            WebStorage.getInstance().deleteAllData()
        }

        val wvMapsSettings: WebSettings = binding.wvMaps.settings
        wvMapsSettings.displayZoomControls = false
        wvMapsSettings.javaScriptEnabled = true
        wvMapsSettings.loadsImagesAutomatically = true
        wvMapsSettings.builtInZoomControls = false
        wvMapsSettings.setSupportMultipleWindows(false)
        wvMapsSettings.allowContentAccess = true
        wvMapsSettings.allowFileAccess = true
        wvMapsSettings.domStorageEnabled = true
        wvMapsSettings.useWideViewPort = true
        // Together with clearCache and the no-cache headers sent in loadUrl, every load goes to
        // the network.
        wvMapsSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        wvMapsSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
        binding.wvMaps.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        binding.wvMaps.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, webUrl: String, favIcon: Bitmap?) {
                super.onPageStarted(view, webUrl, favIcon)
            }

            // Returns false on every path, so the WebView always loads the URL itself; only with
            // type 1 can it end the activity first.
            override fun shouldOverrideUrlLoading(view: WebView, webUrl: String): Boolean {
                when (type) {
                    1 -> {
                        val uri = Uri.parse(webUrl)
                        val queryParams = uri.queryParameterNames
                        val domain = if (Constants.buildType == Constants.BuildTypeEnum.DEV) {
                            "ixvator.com"
                        } else {
                            "ixvator.work"
                        }
                        val host = uri.host
                        // The host must equal the domain or end with "." plus the domain, ignoring
                        // case: "api.<domain>" matches, while "x<domain>" does not, because the
                        // suffix includes the dot.
                        if (host != null && (host.equals(domain, ignoreCase = true) ||
                                    host.endsWith(".$domain", ignoreCase = true))
                        ) {
                            // A token parameter ends the screen with RESULT_OK and the token as
                            // the "token" extra.
                            if (queryParams.contains("token")) {
                                val token = uri.getQueryParameter("token")
                                val returnIntent = Intent()
                                returnIntent.putExtra("token", token)
                                setResult(RESULT_OK, returnIntent)
                                finish()
                                return false
                            } else if (queryParams.contains("app_callback_url")) {
                                // Finishes without calling setResult, so the caller receives the
                                // default cancelled result.
                                finish()
                            }
                        }
                    }
                }
                return false
            }

            override fun onPageFinished(view: WebView, webUrl: String) {
                hideProgress()
                super.onPageFinished(view, webUrl)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only main-frame failures hide the progress indicator; failed subresources leave
                // it for onPageFinished.
                if (request.isForMainFrame) hideProgress()
                // The server error alert is shown only for main-frame failures whose code is
                // anything other than -1.
                if (request.isForMainFrame && error.errorCode != -1) {
                    CommonUtils.showAlertWithoutFinish(context!!, null, getString(R.string.server_error))
                }
                super.onReceivedError(view, request, error)
            }
        }
        binding.wvMaps.webChromeClient = webChromeClient
        // A data URL with the base64 PDF prefix has that prefix removed, and the rest is decoded
        // into "file.pdf"; any other URL goes to openExternal.
        binding.wvMaps.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (url.startsWith("data:application/pdf;base64,")) {
                saveBase64Data(url.replace("data:application/pdf;base64,",""),"file.pdf")
            }
            else {
                openExternal(url)
            }
        }
        // Offline, the page is never loaded: the activity finishes and shows a toast.
        if (CommonUtils.isNetworkConnected(context!!)) {
            CommonUtils.Log("Listener", url)
            // Clearing history here means back navigation starts from this load.
            binding.wvMaps.clearCache(true)
            binding.wvMaps.clearHistory()
            val extraHeaders: MutableMap<String, String> = HashMap(2)
            extraHeaders["Pragma"] = "no-cache"
            extraHeaders["Cache-Control"] = "no-cache"
            // Requires the URL extra; a null url throws at this point.
            binding.wvMaps.loadUrl(url!!, extraHeaders)
            showProgress()
        } else {
            finish()
            showToast(getString(R.string.no_network))
        }
    }

    /**
     * Decodes the base64 text, writes it into the app cache directory and returns that file, or
     * null when the file cannot be opened or written. Invalid base64 makes Base64.decode throw,
     * and a null fileName throws at the !! below.
     */
    private fun saveFile(context: Context, imageData: String, fileName: String?): File? {
        val byteArray: ByteArray = Base64.decode(imageData, Base64.DEFAULT)
        var fileName: String? = fileName
        // The check uses contains, not endsWith: "report" becomes "report.pdf", while "file.PDF"
        // and "a.pdf.txt" stay unchanged.
        if (fileName != null && !fileName.contains(".pdf", true)) fileName += ".pdf"
        val sdCardDir = context.cacheDir
        val imageFile = File(sdCardDir, fileName!!)
        val fileOutputStream: FileOutputStream
        fileOutputStream = try {
            FileOutputStream(imageFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        val bos = BufferedOutputStream(fileOutputStream)
        try {
            bos.write(byteArray)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return imageFile
    }

    private fun saveBase64Data(data: String?, fileName: String) {
        val fileToOpen: File? = saveFile(binding.root.context, data!!, fileName)
        // The file may be null when saving failed; it is passed on to the alert as it is.
        CommonUtils.showFileOpenAlert(binding.root.context, fileToOpen);
    }

    override fun setToolBar() {
        binding.tvHeading.text = title
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends a synthetic back key-down, so the toolbar up arrow follows the same history
            // rules as onKeyDown.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed only when the WebView has history and canGoBack is true;
            // otherwise onBackPressed runs and the event still goes to super.
            if (binding.wvMaps.canGoBack() && canGoBack) {
                binding.wvMaps.goBack()
                return true
            }
            onBackPressed()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * file: URIs get an explicit MIME type so a viewer can match them, while other schemes carry
     * only the data Uri. Any RuntimeException, including a missing handler activity, is logged and
     * ignored.
     */
    fun openExternal(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri: Uri = Uri.parse(url)
            if ("file".equals(uri.scheme)) {
                intent.setDataAndType(uri, getMimeType(uri))
            } else {
                intent.data = uri
            }
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context!!.packageName)
            openExternalExcludeCurrentApp(intent)
        } catch (e: RuntimeException) {
            CommonUtils.Log(TAG, "CommonWebview: Error loading url $url:$e")
        }
    }

    /**
     * content: URIs ask the ContentResolver. Others take the extension from the URL text and
     * lowercase it with an English locale, so "Doc.PDF" maps through "pdf" to "application/pdf".
     */
    private fun getMimeType(uri: Uri): String? {
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context!!.contentResolver.getType(uri)
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ENGLISH))
        }

    }

    /**
     * Always returns true, which tells the WebView the callback will be completed later, either
     * after the chooser returns or after the permission outcome.
     */
    fun showCustomFileChooser(
        view: WebView?,
        filePath: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        if (PermissionUtil.checkCameraPermission(context) && PermissionUtil.checkFilePermission(
                context
            )
        ) {
            if (mFilePathCallback != null) {
                mFilePathCallback!!.onReceiveValue(null)
            }
            mFilePathCallback = filePath
            var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If the photo file cannot be created, takePictureIntent becomes null and the camera
            // entry is left out of the chooser.
            if (takePictureIntent!!.resolveActivity(packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                    takePictureIntent.putExtra("PhotoPath", "file:" + photoFile.absolutePath)
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }
                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.absolutePath
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile)
                    )
                } else {
                    takePictureIntent = null
                }
            }
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "image/*"
            contentSelectionIntent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/jpeg", "image/png", "application/pdf")
            )
            // Holds zero or one camera intent, which the chooser lists next to the picker.
            val intentArray: Array<Intent?> =
                takePictureIntent?.let { arrayOf(it) } ?: arrayOf()
            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.open_file))
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            chooseFileLauncher.launch(chooserIntent)
            return true
        }
        // Request code 4 is the code that onPermissionGranted and onPermissionRejected handle.
        requestPermission(PermissionUtil.fileAndCameraPermission, 4)
        return true
    }

    /**
     * Limits the intent to other apps only when this app is itself among the handlers and at least
     * one other handler exists. With handlers {this app, A, B}, a chooser opens with B as the
     * target and A as an initial intent; with a single other handler, that handler starts
     * directly. With handlers {A, B}, the original intent starts unchanged.
     */
    private fun openExternalExcludeCurrentApp(intent: Intent) {
        val thisPackageName = context!!.packageName
        val pm = context!!.packageManager
        // Query for all the possible apps which will support this url intent
        val resInfos = pm.queryIntentActivities(intent, 0)

        // Loop through the results and create an intent for each non-current app that we replace the chooser with.
        var shouldContinue = false
        val intents = ArrayList<Intent>()
        for (resInfo in resInfos) {
            if (thisPackageName != resInfo.activityInfo.packageName) {
                val clonedIntent = intent.clone() as Intent
                clonedIntent.setPackage(resInfo.activityInfo.packageName)
                intents.add(clonedIntent)
            } else {
                shouldContinue = true
            }
        }

        if (shouldContinue && !intents.isEmpty()) {
            if (intents.size == 1) {
                context!!.startActivity(intents[0])
                return
            }

            // If there are multiple intents left, fire the chooser
            val chooserIntent = Intent.createChooser(intents.removeAt(intents.size - 1), null)
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                intents.toTypedArray<Parcelable>()
            )
            context!!.startActivity(chooserIntent)
            return
        }

        // Otherwise just start the original intent
        context!!.startActivity(intent)
    }

    /**
     * Creates an empty file named "JPEG_<yyyyMMdd_HHmmss>_" plus generated digits and ".jpg" in
     * the public Pictures directory; an IOException is caught by showCustomFileChooser.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    companion object {
        const val TITLE = "title"
        const val URL = "url"
        const val CAN_GO_BACK = "can_go_back"
        const val TYPE = "type"
    }

    /**
     * Initialized when the activity is constructed, so it exists before init assigns it. The
     * callback and params are stored before delegating, so onPermissionGranted can reopen the
     * chooser with them.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            filePath = filePathCallback
            this@CommonWebviewActivity.fileChooserParams = fileChooserParams
            return showCustomFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    /**
     * Retries the chooser with the stored callback after the request made in showCustomFileChooser
     * is granted.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            4 -> {
                if (filePath != null)
                    showCustomFileChooser(binding.wvMaps, filePath!!, fileChooserParams)
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            4 -> {
                // Completes the pending page callback with null so the file input does not stay
                // waiting, then offers Cancel or a shortcut to app settings.
                filePath?.onReceiveValue(null)
                filePath = null
                val mLocationMessage = getString(R.string.file_permisson_denied)
                CommonUtils.showAlertWithAction(
                    context!!, null,
                    mLocationMessage,
                    { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() },
                    { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel), getString(R.string.settings)
                )
            }
        }
    }

    /**
     * Registered as a property initializer, which runs before the activity starts, as
     * registerForActivityResult requires.
     */
    val chooseFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            var results: Array<Uri>? = null

            // A result that arrives with no pending callback is dropped.
            if (mFilePathCallback == null) return@registerForActivityResult
            if (result.resultCode == Activity.RESULT_OK) { // Check that the response is a good one
                // A successful result with no data string is treated as a camera capture and
                // answered with mCameraPhotoPath; a picked document is answered with its own Uri.
                if (data == null || data.dataString == null) {
                    // If there is not data, then we may have taken a photo
                    // Create an array to pass to mFilePathCallback
                    if (mCameraPhotoPath != null) {
                        results = arrayOf(Uri.parse(mCameraPhotoPath))
                    }
                } else {
                    val dataString = data.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    } else {
                        // If there is not data, then we may have taken a photo
                        // Create an array to pass to mFilePathCallback
                        if (mCameraPhotoPath != null) {
                            results = arrayOf(Uri.parse(mCameraPhotoPath))
                        }
                    }
                }
            }

            // A cancelled or empty result sends null, and the callback is cleared so the next
            // chooser starts fresh.
            mFilePathCallback!!.onReceiveValue(results)
            mFilePathCallback = null
        }

    /**
     * Maps results for INPUT_FILE_REQUEST_CODE the same way as chooseFileLauncher; any other
     * request code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) { // Check that the response is a good one
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) { // Check that the response is a good one
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    results = if (mCameraPhotoPath != null) {
                        arrayOf(Uri.parse(mCameraPhotoPath))
                    } else {
                        null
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
        } else super.onActivityResult(requestCode, resultCode, intent)
    }
}
