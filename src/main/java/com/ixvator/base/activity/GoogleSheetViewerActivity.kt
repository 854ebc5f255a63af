/*
 * Shows the web page whose address arrives as an intent extra in a WebView, after wiping cookies,
 * web storage, history and WebView databases. Page file inputs can be answered with an image from
 * storage or from the camera. onCreate reads the extras, then runs setToolBar, init and
 * setListeners in that order. A file request goes from onShowFileChooser to showCustomFileChooser,
 * which either starts a chooser and answers in onActivityResult, or asks for permissions and
 * resumes in onPermissionGranted or onPermissionRejected. Downloads are handed to openExternal,
 * which prefers apps other than this one.
 */
package com.ixvator.base.activity

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.Browser
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixvator.base.R
import com.ixvator.base.databinding.ActivityCommonWebviewBinding
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fields carry the intent extras, the reload flag and the pending file-chooser callbacks that
 * WebView callbacks, permission results and activity results share.
 */
class GoogleSheetViewerActivity : BaseActivity() {

    /**
     * onActivityResult matches this code to tell the image chooser's result apart from other
     * results.
     */
    private val INPUT_FILE_REQUEST_CODE = 1
    private var title: String? = null
    private var url: String? = null
    private var fileName: String?=null
    private var type: Int? = null
    /**
     * filePath and fileChooserParams hold a request that is waiting for permissions, while
     * mFilePathCallback holds one waiting for an activity result. The WebView needs each callback
     * answered before it opens another chooser.
     */
    private var filePath: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds the "file:"-prefixed path the camera was told to write to. It is reported when the
     * result has no data string.
     */
    private var mCameraPhotoPath: String? = null
    /**
     * Allows only one automatic reload after a main-frame error for the life of this activity,
     * because nothing resets it.
     */
    private var errorReloaded = false
    private lateinit var binding: ActivityCommonWebviewBinding
    private val REQUEST_CODE = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            title = intent.getStringExtra(TITLE)
            url = intent.getStringExtra(URL)
            fileName = url?.split("/")?.last() ?: ""
            // Defaults to 0 when the extra is absent.
            type = intent.getIntExtra(TYPE,0)
            // A null title still concatenates, giving "null GoogleSheetViewerActivity".
            TAG = title+" "+GoogleSheetViewerActivity::class.java.simpleName
        }
        setToolBar()
        // Must run after the extras are read because it loads url, and it may finish the activity
        // when offline.
        init()
        setListeners()
    }

    override fun init() {

        // Clears history, stored databases, cookies (asynchronously, result ignored) and web
        // storage so each opening starts with no earlier session state.
        binding.wvMaps.clearHistory()
        context?.deleteDatabase("webview.db")
        context?.deleteDatabase("webviewCache.db")
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies { aBoolean -> }
        WebStorage.getInstance().deleteAllData()
        val webSettings = binding.wvMaps.settings
        webSettings.displayZoomControls = true
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.builtInZoomControls = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = false
        // Every load goes to the network and never to the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // file: pages cannot script other file: URLs or other origins, even though file access
        // itself is allowed above.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptEnabled = true
        binding.wvMaps.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.wvMaps.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.wvMaps.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, webUrl: String, favicon: Bitmap?) {
                super.onPageStarted(view, webUrl, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Zero content height means nothing rendered yet. The page reloads and the
                // progress indicator stays, repeating on each empty finish until content appears.
                if (view.contentHeight == 0) {
                    view.reload()
                } else {
                    // Remove the viewer's toolbar elements from the rendered page
                    view.evaluateJavascript(
                        "javascript:" +
                                "(function() { " +
                                "var elements = document.getElementsByClassName('ndfHFb-c4YZDc-Wrql6b ndfHFb-c4YZDc-Wrql6b-Hyc8Sd');" +
                                "while(elements.length > 0) {" +
                                "    elements[0].parentNode.removeChild(elements[0]);" +
                                "}" +
                                "})();", null)
                    // Progress is hidden only once a load has produced content.
                    hideProgress()
                }

                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only main-frame failures trigger the single reload. Subresource failures never
                // reload.
                if (request.isForMainFrame && !errorReloaded) {
                    errorReloaded = true
                    view.reload()
                }
                // Any error other than ERROR_UNKNOWN shows an alert, subresource errors included,
                // so one load can raise several alerts.
                if (error.errorCode != WebViewClient.ERROR_UNKNOWN)
                    CommonUtils.showAlertWithoutFinish(
                        context!!,
                        null,
                        getString(R.string.server_error)
                    )
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                webUrl: String
            ): Boolean {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false
            }
        }
        binding.wvMaps.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView,
                filePath: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams

            ): Boolean {

                // Returning true tells the WebView the request is taken and the callback will be
                // answered later.
                return showCustomFileChooser(
                    view,
                    filePath,
                    fileChooserParams
                )
            }
        }
        // Only the download URL is used. The user agent, content disposition, MIME type and length
        // are ignored.
        binding.wvMaps.setDownloadListener { url, _, _, _, _ -> openExternal(url) }
        if (CommonUtils.isNetworkConnected(context!!)) {
            CommonUtils.Log("Listener", url)
            // Requires the URL extra, because a null url throws here.
            binding.wvMaps.loadUrl(url!!)
            showProgress()
        } else {
            finish()
            showToast(getString(R.string.no_network))
        }
    }

    override fun setListeners() {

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
            // A synthetic back key-down sends the Up button through onKeyDown, so WebView history
            // is walked first.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through WebView history before leaving the activity.
            if (binding.wvMaps.canGoBack()) {
                binding.wvMaps.goBack()
                return true
            } else {
                onBackPressed()
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * file: URIs get an explicit MIME type from getMimeType, while other schemes carry only the
     * data URI. RuntimeException, including ActivityNotFoundException when nothing handles the
     * intent, is swallowed.
     */
    fun openExternal(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url)
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                intent.setDataAndType(uri, getMimeType(uri))
            } else {
                intent.data = uri
            }
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context!!.packageName)
            openExternalExcludeCurrentApp(intent)
        } catch (e: RuntimeException) {
        }
    }

    /**
     * Content URIs ask the resolver. Others use the URL extension lowercased, e.g.
     * ".../Report.PDF" gives "pdf" and then "application/pdf". Called from openExternal, only
     * file: URIs reach here.
     */
    private fun getMimeType(uri: Uri): String? {
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context!!.contentResolver.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.ENGLISH))
        }
    }

    fun showCustomFileChooser(
        view: WebView?,
        filePath: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        if (PermissionUtil.checkCameraPermission(context) &&
            PermissionUtil.checkFilePermission(context)
        ) {
            if (mFilePathCallback != null) {
                // Answers any earlier pending request with null before replacing it, so the
                // WebView is not left waiting.
                mFilePathCallback!!.onReceiveValue(null)
            }
            mFilePathCallback = filePath
            var takePictureIntent: Intent? =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent!!.resolveActivity(packageManager) != null) {
                var photoFile: File? = null
                try {
                    // On IOException photoFile stays null and the camera option is dropped below.
                    photoFile = createImageFile()
                    takePictureIntent.putExtra("PhotoPath", "file:" + photoFile.absolutePath)
                } catch (ex: IOException) {

                    // Error occurred while creating the File

                }
                if (photoFile != null) {
                    // Saved so onActivityResult can report the camera file when the result carries
                    // no data string.
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath()
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile)
                    )
                } else {
                    takePictureIntent = null
                }
            }
            val contentSelectionIntent =
                Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "image/*"
            var intentArray: Array<Parcelable?>
            // The camera intent is offered as an extra option next to the image picker.
            intentArray = if (takePictureIntent != null) {
                arrayOf(takePictureIntent)
            } else {
                arrayOf()
            }
            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.open_file))
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE)
            return true
        } else {
            // Saved for onPermissionGranted to retry. Request code 4 links this call to both
            // permission callbacks.
            this.filePath = filePath
            this.fileChooserParams = fileChooserParams
            requestPermission(PermissionUtil.fileAndCameraPermission, 4)
        }
        return true
    }

    /**
     * Example with handlers A, this app and B: the list is [A, B], B becomes the chooser target
     * and A an initial option. One other handler is launched directly. When this app was not among
     * the handlers, or no other app handles the intent, the original intent is started as is.
     */
    private fun openExternalExcludeCurrentApp(intent: Intent) {
        val currentPackage = context!!.packageName
        val pm = context!!.packageManager
        val launchables = pm.queryIntentActivities(intent, 0)
        val specificIntents = ArrayList<Intent>()
        var foundCurrentPackage = false
        for (resInfo in launchables) {
            val packageName = resInfo.activityInfo.packageName
            if (currentPackage != packageName) {
                val clone: Intent = intent.clone() as Intent
                clone.setPackage(packageName)
                specificIntents.add(clone)
            } else {
                foundCurrentPackage = true
            }
        }
        if (!foundCurrentPackage || specificIntents.size == 0) {
            context!!.startActivity(intent)
        } else if (specificIntents.size == 1) {
            context!!.startActivity(specificIntents[0])
        } else {
            val firstIntent = specificIntents.removeAt(specificIntents.size - 1)

            val chooser = Intent.createChooser(firstIntent, null)

            chooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                specificIntents.toTypedArray<Parcelable>()
            )
            context!!.startActivity(chooser)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The prefix is "JPEG_", a timestamp in pattern yyyyMMdd_HHmmss and "_". createTempFile
        // adds a unique part before ".jpg".
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // The file goes in the shared public Pictures directory.
        val storageDir: File =
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    companion object {
        /**
         * Intent extra keys. TYPE is read as an Int defaulting to 0.
         */
        const val URL = "url"
        const val TITLE = "title"
        const val TYPE = "type"

    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        if (requestCode == 4) {
            // Re-enters the chooser with the saved callback. From there mFilePathCallback takes
            // over the answer.
            if (filePath != null)
                showCustomFileChooser(binding.wvMaps, filePath!!, fileChooserParams)
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 4) {
            // Answers the stored request with null so the page is not left waiting, then offers
            // Cancel or Settings.
            filePath?.onReceiveValue(null)
            filePath = null
            CommonUtils.showAlertWithAction(
                context!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialog, which ->
                    dialog.dismiss()


                }, { dialog, which ->
                dialog.dismiss()
                CommonUtils.openSettings(context)
            }, getString(R.string.cancel), getString(R.string.settings)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, or a result with no pending callback, go to the default handling.
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        var results: Array<Uri>? = null

        //Check if response is positive
        if (resultCode == RESULT_OK) {
            // With RESULT_OK, a data string is a picked content URI. No data, or data without a
            // string, means the camera wrote to mCameraPhotoPath. Any other result code leaves
            // results null.
            if (data != null) {
                if (data.dataString != null) {
                    val dataString = data.dataString

                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                } else {
                    if (mCameraPhotoPath != null) {
                        results = arrayOf(Uri.parse(mCameraPhotoPath))
                    }
                }
            } else {
                if (mCameraPhotoPath != null) {
                    results = arrayOf(Uri.parse(mCameraPhotoPath))
                }
            }
        }
        // The callback is always answered, with null on cancel, and then cleared so the next
        // request is not cancelled by showCustomFileChooser.
        mFilePathCallback!!.onReceiveValue(results)
        mFilePathCallback = null
    }
}
