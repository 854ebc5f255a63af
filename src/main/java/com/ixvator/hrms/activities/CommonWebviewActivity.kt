/*
 * Hosts a WebView that loads a URL passed in through intent extras, with the toolbar title, a mode
 * flag, a data-wipe flag and a back-navigation flag read in onCreate before init runs. In mode 1
 * it watches navigations to a build-dependent domain and hands a "token" query parameter back to
 * the caller as the activity result. File-input requests from the page are checked against camera
 * and file permissions. The page's callback is stored so it can be replayed after the permission
 * prompt. A chooser combining gallery pick and camera capture is then launched, and
 * onActivityResult answers the stored callback. Base64 PDF downloads are written to the cache
 * directory and offered for opening; other downloads are handed to an external app other than this
 * one.
 */
package com.ixvator.hrms.activities

import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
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
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri

import com.ixvator.base.Constants
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityCommonWebviewBinding
import com.ixvator.trip.utils.Utils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CommonWebviewActivity : BaseActivity() {
    private var url: String? = null
    private var title: String? = null
    /**
     * Read with a default of 0 when the extra is absent; only the value 1 turns on the token
     * interception in shouldOverrideUrlLoading.
     */
    private var type: Int? = null
    /**
     * Taken from the "clear_db" extra, defaulting to true, so web data is wiped unless the caller
     * opts out.
     */
    private var clearDB: Boolean = true
    /**
     * When false, the back key skips WebView history and leaves the screen directly.
     */
    private var canGoBack: Boolean = true
    private lateinit var binding: ActivityCommonWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent != null) {
            title = intent.getStringExtra(TITLE)
            url = intent.getStringExtra(URL)
            type = intent.getIntExtra(TYPE, 0)
            // A missing title still produces a tag, because Kotlin's string template renders null
            // as the text "null".
            TAG = "$title ${this::class.java.simpleName}"
            clearDB = intent.getBooleanExtra("clear_db",true)
            canGoBack = intent.getBooleanExtra(CAN_GO_BACK,true)
        }
        setToolBar()

        // init must run after the extras are read, since it depends on clearDB and on url being
        // set.
        init()
        setListeners()
    }

    override fun init() {
        // Wiping the WebView databases, cookies and web storage before loading keeps a previous
        // session's state out of this page; cookie removal is asynchronous and its result is
        // ignored.
        if (clearDB) {
            context?.deleteDatabase("webview.db")
            context?.deleteDatabase("webviewCache.db")
            CookieManager.getInstance().removeAllCookies { }
            WebStorage.getInstance().deleteAllData()
        }

        val webSettings = binding.wvMaps.settings
        webSettings.displayZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.builtInZoomControls = false
        webSettings.setSupportMultipleWindows(false)
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        // Combined with the no-cache headers passed to loadUrl below, every load goes to the
        // network instead of a stored copy.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.wvMaps.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

        binding.wvMaps.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Returns false on every path, so the WebView always performs the navigation itself;
            // in mode 1 a matching host either returns the token or just closes the screen.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (type != null && type == 1) {
                    var uri = Uri.parse(url)
                    val keys = uri.queryParameterNames
                    val domain = if (Constants.buildType == Constants.BuildTypeEnum.DEV)  "ixvator.com" else "ixvator.work"
                    val host = uri.host
                    // The host must equal the domain or end with "." plus the domain: for a
                    // non-DEV build "app.ixvator.work" matches, while "otherixvator.work" does
                    // not.
                    if (host != null && (host.equals(domain, true) || host.endsWith(".$domain", true))) {
                        if (keys.contains("token")) {
                            val token = uri.getQueryParameter("token")
                            val intent = Intent().apply {
                                putExtra("token", token)
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                            return false
                        } else if (keys.contains("app_callback_url")) {
                            finish()
                        }
                    }
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                hideProgress()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only main-frame failures stop the spinner; failures of images or scripts inside
                // the page leave it untouched.
                if (request.isForMainFrame) hideProgress()
                // On API 23 and later, a main-frame error raises the server-error alert unless its
                // code is ERROR_UNKNOWN.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame &&
                    error.errorCode != ERROR_UNKNOWN
                ) {
                    // Handle the error
                    CommonUtils.showAlertWithoutFinish(
                        context!!,
                        null,
                        getString(R.string.server_error)
                    )
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    CommonUtils.showAlertWithoutFinish(
                        context!!,
                        null,
                        getString(R.string.server_error)
                    )
                }
                super.onReceivedError(view, request, error)
            }
        }

        binding.wvMaps.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView,
                filePath: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Kept in fields so onPermissionGranted can replay the same request after the
                // permission dialog returns.
                this@CommonWebviewActivity.filePath = filePath
                this@CommonWebviewActivity.fileChooserParams = fileChooserParams
                return showCustomFileChooser(view, filePath, fileChooserParams)
            }
        }

        // Only URLs starting with that exact base64 PDF data prefix are decoded in-app; every
        // other download URL goes to openExternal.
        binding.wvMaps.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (url.startsWith("data:application/pdf;base64,")) {
                // Handle the data URI
                val base64Data = url.replace("data:application/pdf;base64,", "")
                saveBase64Data(base64Data, "file.pdf")
            } else {
                openExternal(url)
            }
        }

        // url!! throws if the URL extra was not supplied, so callers must always pass it; without
        // a network the screen closes and shows a toast.
        if (Utils.isNetworkConnected(context!!)) {
            Utils.log("Listener", url)
            binding.wvMaps.clearCache(true)
            binding.wvMaps.clearHistory()
            val mHeader: MutableMap<String, String> = HashMap(2)
            mHeader["Pragma"] = "no-cache"
            mHeader["Cache-Control"] = "no-cache"
            binding.wvMaps.loadUrl(url!!, mHeader)
            showProgress()
        } else {
            finish()
            showToast(getString(R.string.no_network))
        }
    }

    /**
     * Decodes base64 text into a PDF in the app cache directory, replacing any file of the same
     * name, and returns null when the file cannot be opened or written.
     */
    private fun saveFile(context: Context, imageData: String, fileName: String): File? {
        val decodedBytes: ByteArray = Base64.decode(imageData, Base64.DEFAULT)
        var mFileName = fileName

        // The check is case-insensitive and looks anywhere in the name: "report" becomes
        // "report.pdf", while "a.PDF" is kept as is.
        if (!fileName.contains(".pdf", true)) {
            mFileName += ".pdf"
        }

        val dir = context.cacheDir
        val file = File(dir, mFileName)
        val fos: FileOutputStream = try {
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        val bos = BufferedOutputStream(fos)
        try {
            bos.write(decodedBytes)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // A failure on close is only logged, so the file is still returned.
            try {
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }

    private fun saveBase64Data(data: String, fileName: String) {
        // A null file from a failed save is passed straight to the open-file alert.
        val pdfFile = saveFile(binding.root.context, data, fileName)
        CommonUtils.showFileOpenAlert(binding.root.context, pdfFile)
    }

    override fun setToolBar() {
        binding.tvHeading.text = title
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * The toolbar home button is turned into a back key press so it goes through the same
     * WebView-history handling as the hardware back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back steps through the WebView history when history exists and canGoBack allows it;
     * otherwise it leaves through onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.wvMaps.canGoBack() && canGoBack) {
                binding.wvMaps.goBack()
                return true
            } else {
                onBackPressed()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * File URIs get an explicit MIME type so the receiving app can choose a viewer; a
     * RuntimeException, such as no app handling the intent, is only logged.
     */
    fun openExternal(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = url.toUri()
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                intent.setDataAndType(uri, getMimeType(uri))
            } else {
                intent.data = uri
            }
            // Tags the intent with this package name so a browser can group requests coming from
            // this app.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context!!.packageName)
            openExternalExcludeCurrentApp(intent)
        } catch (e: RuntimeException) {
            CommonUtils.Log(TAG, "CommonWebview: Error loading url $url:$e")
        }
    }

    private fun getMimeType(uri: Uri): String? {
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context!!.contentResolver.getType(uri)
        } else {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(
                    uri.toString()
                ).lowercase()
            )
        }
    }

    private var filePath: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null

    /**
     * Returns true on every path, telling the WebView that the callback will be answered later.
     * That answer comes from onActivityResult, or from onPermissionRejected when access is
     * refused.
     */
    fun showCustomFileChooser(
        view: WebView?,
        filePath: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        if (!PermissionUtil.checkCameraPermission(context) || !PermissionUtil.checkFilePermission(
                context
            )
        ) {
            // Request code 4 must match the checks in onPermissionGranted and
            // onPermissionRejected, which replay or cancel the stored request.
            requestPermission(PermissionUtil.getFileAndCameraPermission(), 4)
            return true
        }

        // Double check that we don't have any existing callbacks
        if (mFilePathCallback != null) {
            // Answering any earlier pending callback with null keeps the page from waiting on a
            // chooser that never answers.
            mFilePathCallback!!.onReceiveValue(null)
        }
        mFilePathCallback = filePath
        var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
                takePictureIntent.putExtra("PhotoPath", "file:" + photoFile.absolutePath)
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored so onActivityResult can return the captured photo, since a capture with
                // EXTRA_OUTPUT may come back with no data URI.
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath()
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(photoFile)
                )
            } else {
                // If the temp file could not be created, the capture option is dropped and the
                // chooser offers only the gallery.
                takePictureIntent = null
            }
        }

        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.setType("image/*")

        // Create an array of intents for the chooser
        val intentArray: Array<Intent> =
            takePictureIntent?.let { arrayOf(it) } ?: arrayOf()

        // Create the chooser intent
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.open_file))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

        startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE)

        return true
    }

    /**
     * Builds one copy of the intent per handler package other than this app. When this app is not
     * a handler, or no other handler exists, the original intent is started unchanged. With
     * exactly one other handler, that handler is started directly. With handlers A, B and this
     * app, B becomes the chooser's base and A is added as an initial option.
     */
    private fun openExternalExcludeCurrentApp(intent: Intent) {
        val currentPackage = context!!.packageName
        val pm = context!!.packageManager
        val activities = pm.queryIntentActivities(intent, 0)
        var hasCurrentPackage = false
        val cleanIntents: MutableList<Intent> = ArrayList()
        for (info in activities) {
            if (currentPackage != info.activityInfo.packageName) {
                val cleanIntent = intent.clone() as Intent
                cleanIntent.setPackage(info.activityInfo.packageName)
                cleanIntents.add(cleanIntent)
            } else {
                hasCurrentPackage = true
            }
        }
        if (!hasCurrentPackage || cleanIntents.size == 0) {
            context!!.startActivity(intent)
            return
        }
        if (cleanIntents.size == 1) {
            context!!.startActivity(cleanIntents[0])
            return
        }
        val chooser = Intent.createChooser(
            cleanIntents.removeAt(
                cleanIntents.size - 1
            ), null
        )
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cleanIntents.toTypedArray())
        context!!.startActivity(chooser)
    }

    /**
     * The name is "JPEG_" plus the current time, formatted with an English locale so the digits
     * stay ASCII. A random suffix and ".jpg" are added by createTempFile in the public Pictures
     * folder, which throws IOException if the file cannot be made.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(
            Date()
        )
        val imageFileName =
            "JPEG_" + timeStamp + "_"
        return File.createTempFile(
            imageFileName,
            ".jpg",
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        )
    }

    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // Replays the stored file-chooser request now that both permissions are granted.
        if (requestCode == 4) {
            filePath?.let { showCustomFileChooser(binding.wvMaps, it, fileChooserParams) }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 4) {
            // The WebView callback gets null so the page can try again. It is then cleared so it
            // cannot be replayed, and the dialog offers to cancel or to open the app settings.
            filePath?.onReceiveValue(null)
            filePath = null
            CommonUtils.showAlertWithAction(
                context!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                },
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }

    /**
     * Identifies results from the chooser launched in showCustomFileChooser.
     */
    private val INPUT_FILE_REQUEST_CODE = 1
    private val REQUEST_CODE = 200

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Results for other request codes, or arriving with no pending callback, go to the base
        // class untouched.
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        var results: Array<Uri>? = null
        // A non-OK result leaves results null, which tells the page the selection was cancelled.
        // Otherwise a returned data URI wins, and the camera photo path is used when none comes
        // back.
        if (resultCode == RESULT_OK) {
            if (data?.getDataString() != null) {
                val dataString = data.dataString
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                } else {
                    results = mCameraPhotoPath?.let {
                        arrayOf(Uri.parse(it))
                    }
                }
            } else {
                results = mCameraPhotoPath?.let {
                    arrayOf(Uri.parse(it))
                }
            }
        }
        // The callback is answered once and then cleared, so a later chooser starts with no
        // pending request.
        mFilePathCallback!!.onReceiveValue(results)
        mFilePathCallback = null
        return
    }

    /**
     * Holds the "file:" path of the latest capture target and is replaced each time the chooser is
     * opened with a camera option.
     */
    private var mCameraPhotoPath: String? = null

    /**
     * Extra keys callers use for the title, URL, mode and back-navigation flag; the data-wipe flag
     * is read under the literal key "clear_db".
     */
    companion object {
        const val TITLE = "title"
        const val URL = "url"
        const val TYPE = "type"
        const val CAN_GO_BACK = "can_go_back"
    }
}
