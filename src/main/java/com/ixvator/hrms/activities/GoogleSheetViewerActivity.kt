/*
 * Shows a web page passed in by the launching intent inside a WebView, with a progress indicator,
 * and handles uploads and downloads started by that page. onCreate reads the extras, then
 * setToolBar and init run; init wipes stored web data, configures the WebView, attaches its
 * clients and loads the URL only when a network is available. A file input on the page reaches
 * showCustomFileChooser, which either opens a chooser offering the camera and an image picker or
 * first asks for permissions and retries from onPermissionGranted. The picked file returns through
 * onActivityResult to the stored callback, while downloads go to other apps through openExternal.
 */
package com.ixvator.hrms.activities

import android.app.Activity
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityCommonWebviewBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GoogleSheetViewerActivity : BaseActivity() {

    private lateinit var binding: ActivityCommonWebviewBinding
    /**
     * Shown in the toolbar heading and used in the log tag.
     */
    private var title: String? = null
    private var url: String? = null
    /**
     * Last path segment of url; onPageFinished compares it with the page title to decide when
     * loading is done.
     */
    private var fileName: String? = null

    private var type: Int? = null

    companion object {
        /**
         * Intent extra keys callers use to pass the title, type and URL to this screen.
         */
        const val TITLE = "title"
        const val TYPE = "type"
        const val URL = "url"
    }

    /**
     * Request code for the file chooser; onActivityResult handles only results carrying this code.
     */
    private val INPUT_FILE_REQUEST_CODE = 1
    private val REQUEST_CODE = 200
    /**
     * WebView callback waiting for the chooser result; each one is answered once and then cleared,
     * so a new chooser can replace it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Camera output location with a "file:" prefix, returned when the chooser result carries no
     * data URI.
     */
    private var mCameraPhotoPath: String? = null
    /**
     * Callback and params saved while permissions are requested, so onPermissionGranted can reopen
     * the chooser with them.
     */
    private var filePath: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            title = intent.getStringExtra(TITLE)
            url = intent.getStringExtra(URL)

            fileName = url?.split("/")?.last() ?: ""

            // Defaults to 0 when the extra is absent.
            type = intent.getIntExtra(TYPE, 0)
            // A missing title makes the tag start with "null".
            setTAG(title + " " + javaClass.simpleName)
        }
        // The toolbar reads title, and init reads url, so both must be filled from the intent
        // before these calls.
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {

        // History, web databases, cookies and web storage are wiped so each opening starts with no
        // earlier session; cookie removal runs asynchronously and its completion is ignored.
        binding.wvMaps.clearHistory()
        context?.deleteDatabase("webview.db");
        context?.deleteDatabase("webviewCache.db");
        CookieSyncManager.createInstance(context)
        CookieManager.getInstance().removeAllCookies { }
        WebStorage.getInstance().deleteAllData()

        val webSetting: WebSettings = binding.wvMaps.settings
        webSetting.displayZoomControls = true
        webSetting.javaScriptEnabled = true
        webSetting.loadsImagesAutomatically = true
        webSetting.builtInZoomControls = true
        webSetting.setSupportMultipleWindows(false)
        webSetting.allowContentAccess = true
        webSetting.allowFileAccess = true
        webSetting.domStorageEnabled = true
        webSetting.useWideViewPort = false
        // Cache is bypassed, so every load and reload fetches from the network; JavaScript and DOM
        // storage are on and mixed content is allowed.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE;
        webSetting.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
        binding.wvMaps.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        binding.wvMaps.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

                super.onPageStarted(view, url, favicon);
            }

            // Keeps reloading until the page title matches the requested file name
            override fun onPageFinished(view: WebView, url: String) {
                // The match ignores case, so a title "Report.XLSX" ends loading for fileName
                // "report.xlsx"; a null title counts as no match.
                if (view.title != null && view.title.equals(fileName, true)) {
                    hideProgress()
                } else {
                    view.reload()
                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Errors in subresources such as images or scripts go to default handling with no
                // reload or alert.
                if (!request.isForMainFrame) {
                    super.onReceivedError(view, request, error)
                    return
                }
                // The main frame is reloaded first; an alert is then shown unless the error code
                // is -1, while below Android M the alert is always shown.
                view.reload()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (error.errorCode != -1) {
                        CommonUtils.showAlertWithoutFinish(
                            context!!, null, getString(R.string.server_error)
                        )
                    }
                } else {
                    CommonUtils.showAlertWithoutFinish(
                        context!!, null, getString(R.string.server_error)
                    )
                }
                super.onReceivedError(view, request, error)
            }

            // Returning false lets the WebView load every navigation itself instead of leaving to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }
        binding.wvMaps.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView, filePath: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true from here tells the WebView that the callback will be answered
                // later.
                return showCustomFileChooser(view, filePath, fileChooserParams)
            }
        }
        binding.wvMaps.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                downloadUrl: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long
            ) {
                // Downloads are not saved here; the link is handed to another app.
                openExternal(downloadUrl);
            }

        })

        // Without a network the screen closes with a toast and nothing is loaded.
        if (CommonUtils.isNetworkConnected(context!!)) {
            CommonUtils.Log("Listener", url)
            // These headers go only with this first request; a missing URL extra makes url!! throw
            // here.
            val extraHeaders: MutableMap<String, String> = HashMap()
            extraHeaders["Referer"] = "https://www.sheetportal.example"
            extraHeaders["Host"] = "https://www.sheetportal.example"
            binding.wvMaps.loadUrl(url!!, extraHeaders)
            // The progress indicator stays until onPageFinished sees a matching title.
            showProgress()
        } else {
            finish()
            showToast(getString(R.string.no_network))
        }
    }

    override fun setListeners() {

    }

    override fun setToolBar() {
        // The heading text comes from the title extra, and the home button acts as up navigation.
        binding.tvHeading.text = title
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }


    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home button is turned into a back key press so it follows the same path as the
            // hardware back key in onKeyDown.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first steps through the WebView history; with none left it leaves the screen,
            // then still falls through to the default handling.
            if (binding.wvMaps.canGoBack()) {
                binding.wvMaps.goBack();
                return true;
            } else {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    fun openExternal(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val data = Uri.parse(url)
            // Only "file" URIs get an explicit MIME type from getMimeType; other schemes send the
            // URI alone.
            if ("file" == data.scheme) {
                intent.setDataAndType(data, getMimeType(data))
            } else {
                intent.data = data
            }
            // Tags the intent with this app's package name under the browser's application id key.
            intent.putExtra("com.android.browser.application_id", context!!.packageName)
            // Any RuntimeException, such as no app able to view the URI or a null URL, is
            // swallowed so the page stays open.
            openExternalExcludeCurrentApp(intent)
        } catch (ignored: RuntimeException) {
        }
    }

    /**
     * Content URIs ask the ContentResolver for their type; other URIs map the lowercased URL
     * extension, so "Report.PDF" gives "application/pdf", and an unknown extension gives null.
     */
    private fun getMimeType(uri: Uri): String? {
        val type: String?
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = context!!.contentResolver
            type = cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                uri.toString()
            )
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault())
            )
        }
        return type
    }

    /**
     * Returns true in both paths, so the WebView always waits for the callback to be answered here
     * or after the permission result.
     */
    fun showCustomFileChooser(
        view: WebView?, filePath: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        var openFile: Intent? = null
        if (PermissionUtil.checkCameraPermission(context) && PermissionUtil.checkFilePermission(
                context
            )
        ) {
            // A callback left from an earlier chooser receives null before being replaced, so that
            // earlier request is ended.
            if (mFilePathCallback != null) {
                mFilePathCallback!!.onReceiveValue(null);
            }
            mFilePathCallback = filePath;

            // Set up the intent to take a photo
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With a camera app present, the photo file must be created before capture is offered;
            // if creating it fails, the chooser offers only the picker.
            if (captureIntent.resolveActivity(packageManager) != null) {
                // Create the file where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = this.createImageFile()
                    captureIntent.putExtra("PhotoPath", "file:" + photoFile.absolutePath)
                } catch (ex: IOException) {
                }
                // Continue only if the file was successfully created
                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath()
                    captureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile) as Parcelable?
                    )
                    openFile = captureIntent
                }
            } else {
                // With no camera app found, the capture intent is still added as an extra option.
                openFile = captureIntent
            }

            // Create the select image intent
            val selectIntent = Intent(Intent.ACTION_GET_CONTENT)
            selectIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // The picker is the chooser's main intent and accepts any image type; the camera
            // intent is offered beside it as an initial intent.
            selectIntent.setType("image/*");

            // Set up the intents for the Intent chooser
            val intentArray: Array<Intent?> =
                if (openFile != null) arrayOf<Intent?>(openFile) else arrayOf<Intent?>()
            val fileChooserIntent = Intent(Intent.ACTION_CHOOSER)
            fileChooserIntent.putExtra(Intent.EXTRA_INTENT, selectIntent as Parcelable?)
            fileChooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.open_file))
            fileChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            startActivityForResult(fileChooserIntent, INPUT_FILE_REQUEST_CODE);

            return true
        } else {
            // Without both permissions, the callback and params are kept and permissions are
            // requested with code 4, which the permission handlers below check.
            this.filePath = filePath
            this.fileChooserParams = fileChooserParams
            requestPermission(PermissionUtil.getFileAndCameraPermission(), 4)
            return true
        }
        return false
    }

    /**
     * Starts intent in some other app when this app also handles it; otherwise launches it as is.
     */
    private fun openExternalExcludeCurrentApp(intent: Intent) {
        val thisPackageName: String = context!!.packageName
        val pm: PackageManager = context!!.packageManager
        val browserList: List<ResolveInfo> = pm.queryIntentActivities(intent, 0)
        var containsThisPackage = false
        val intentList: MutableList<Intent?> = ArrayList()
        // Each handler outside this package gets its own copy of the intent pinned to that
        // package.
        for (resInfo in browserList) {
            if (thisPackageName != resInfo.activityInfo.packageName) {
                val newIntent = intent.clone() as Intent
                newIntent.setPackage(resInfo.activityInfo.packageName)
                intentList.add(newIntent)
            } else {
                containsThisPackage = true
            }
        }
        // For handlers [this app, A, B] the list is [A, B]: B becomes the chooser base and A is
        // offered as an extra; with one other handler it starts directly.
        if (containsThisPackage && !intentList.isEmpty()) {
            if (intentList.size == 1) {
                context!!.startActivity(intentList[0]);
            } else {
                val select: Int = intentList.size - 1;
                val finalIntent: Intent = intentList.removeAt(select)!!
                val chooser = Intent.createChooser(finalIntent, null)
                chooser.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toTypedArray<Parcelable?>()
                )
                context!!.startActivity(chooser)
            }
        } else {
            // When this app is not among the handlers, or no other handler exists, the original
            // intent is started unchanged.
            context!!.startActivity(intent)
        }
    }

    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile
        // adds a unique number and ".jpg".
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        // Throws IOException if the file cannot be created; showCustomFileChooser catches it and
        // drops the camera option.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // Code 4 is the file and camera request from showCustomFileChooser; the chooser is
        // reopened with the saved callback and params.
        if (requestCode == 4) {
            val filePath = this.filePath
            if (filePath != null) {
                showCustomFileChooser(binding.wvMaps, filePath, fileChooserParams)
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 4) {
            // The waiting callback gets null so the page's file input is not left pending, then a
            // dialog offers to cancel or open settings.
            filePath?.onReceiveValue(null)
            filePath = null
            CommonUtils.showAlertWithAction(
                context!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialog: DialogInterface, i: Int -> dialog.dismiss() },
                { dialog: DialogInterface, i: Int ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for other request codes, or arriving with no pending callback, go to the base
        // class.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            var results: Array<Uri>? = null

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // A result with no data URI is taken as a camera capture and returns the saved
                // photo path; a cancelled result returns null.
                if (intent == null || intent.dataString == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        results = arrayOf(Uri.parse(mCameraPhotoPath))
                    }
                } else {
                    val dataString = intent.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }
            // The callback gets at most one URI and is then cleared so the next chooser starts
            // fresh.
            mFilePathCallback!!.onReceiveValue(results)
            mFilePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

}
