/*
 * Base fragment for screens hosted by a BaseActivity. It forwards progress, toast and error calls
 * to that activity, logs screen opens and clicks through CommonUtils analytics, and wraps two
 * activity-result launchers. launchFileChooser checks file permission, then opens a document
 * picker; the picked file is copied into the cache directory and handed to an OnFileSelected
 * callback. Subclasses supply init and setListener, which onViewCreated runs once per instance,
 * and receive permission outcomes through onPermissionGranted and onPermissionRejected.
 */
package com.ixvator.base.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FileUtils
import com.ixvator.base.R
import com.ixvator.base.interfaces.OnFileSelected
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.Date
import okhttp3.ResponseBody

@Suppress("DEPRECATION")
abstract class BaseFragment : Fragment(), OnClickListener, LifecycleObserver {
    /**
     * Disposed in onDestroy; under RxJava, anything added to it after that is disposed at once
     * instead of being kept.
     */
    val compositeDisposable = CompositeDisposable()
    var mContext: Context? = null
    /**
     * Set to true on the first onViewCreated, so init and setListener do not run again when the
     * view is recreated for the same fragment instance.
     */
    var hasInitializedRootView: Boolean = false
    private var parentActivity: Activity? = null
    private var onResultCallback: OnFileSelected? = null

    private var touchListner: OnTouchListener? = null

    companion object {
        /**
         * Overwritten in onViewCreated with the running subclass name; because it lives in the
         * companion, one value is shared by every fragment.
         */
        var TAG = BaseFragment::class.java.simpleName
    }


    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * result API requires. Only RESULT_OK is handled, so a cancelled pick never calls the
     * callback.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val fileUri = data!!.data
                try {
                    // Stays null for non-content URIs or when the query returns no row.
                    var filePath: String? = null

                    // Read the display name of content URIs to name the cached copy
                    if (fileUri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = context?.contentResolver?.query(
                                fileUri!!, null, null, null, null
                            )
                            if (cursor != null && cursor.moveToFirst()) {
                                filePath = cursor.getString(
                                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                )

                            }
                        } finally {
                            cursor!!.close()
                        }
                    }
                    val file =
                        File("${context?.cacheDir}${File.separator}$filePath")
                    val cacheBase = File("${context?.cacheDir}").canonicalFile
                    // The canonical path must lie inside the cache directory, so a display name
                    // such as "../x" that resolves outside it is rejected and reported as an
                    // error.
                    if (!file.canonicalFile.path.startsWith(cacheBase.path + File.separator)) {
                        throw IllegalArgumentException("Invalid file name")
                    }
                    val inputStream = context?.contentResolver?.openInputStream(fileUri!!)
                    FileUtils.copyInputStreamToFile(inputStream!!, file)
                    // On success the callback gets the cached copy and the display name, with a
                    // null error.
                    onResultCallback?.onFileSelected(file, filePath, null)
                } catch (e: Exception) {
                    // Any failure in the query, the path check or the copy reports a null file and
                    // path with a localized error.
                    onResultCallback?.onFileSelected(
                        null,
                        null,
                        Throwable(getString(R.string.file_open_error))
                    )
                    e.printStackTrace()
                }
            }
        }
    /**
     * Holds the code of the latest requestPermission call, so the permission result always reports
     * whichever code was stored last.
     */
    var requestCode: Int = -1

    fun launchFileChooser(mime: String = "*/*", callback: OnFileSelected? = null) {
        // Stored before the permission check, so the callback is kept even when this call only
        // requests permission.
        onResultCallback = callback
        if (!PermissionUtil.checkFilePermission(context)) {
            // Without file permission the picker is not opened; the subclass learns the outcome
            // through onPermissionGranted or onPermissionRejected with code 2, and can call this
            // again.
            requestPermission(PermissionUtil.filePermission, 2)
            return
        }
        // Use ACTION_OPEN_DOCUMENT
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mime // Set the MIME type of files to be selected
            // The extra MIME list limits pickers that honour it to images and PDFs, alongside the
            // single type given in mime.
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "image/*", "application/pdf"
                )
            )
        }
        try {
            // Launch the file chooser
            fileChooserLauncher.launch(
                Intent.createChooser(
                    intent, getString(R.string.please_select_a_file)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            // Handle case where no file manager is available
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            var isGranted = true
            // Permission counts as granted only when every requested permission is granted; an
            // empty result map also counts as granted.
            permissions.forEach { entry ->
                if (!entry.value)
                    isGranted = false
            }
            if (isGranted) {
                onPermissionGranted(requestCode)
            } else {
                onPermissionRejected(requestCode)
            }
        }

    open fun onPermissionGranted(requestCode: Int) {}
    open fun onPermissionRejected(requestCode: Int) {}

    fun requestPermission(array: Array<String>, requestCode: Int) {
        this.requestCode = requestCode
        permissionLauncher.launch(array)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TAG = javaClass.simpleName
        if (hasInitializedRootView)
            return
        hasInitializedRootView = true

        // Logs the screen open once per instance; casting context requires the host to be a
        // BaseActivity, otherwise this throws.
        CommonUtils.saveAnlytics(
            context as BaseActivity, (context as BaseActivity).javaClass.simpleName, TAG, Date(
            ).time, ""
        )

        init()
        setListener()
    }


    fun showProgress() {
        // Delegates to the host. parentActivity is set in onAttach, and the forwarders below cast
        // it directly, so they need the fragment attached to a BaseActivity host.
        if (parentActivity != null) (parentActivity as BaseActivity?)?.showProgress()
    }

    fun hideProgress() {
        if (activity != null) (parentActivity as BaseActivity).hideProgress()
    }

    fun handleError(t: Throwable) {
        if (activity != null) (parentActivity as BaseActivity).handleError(t)
    }

    fun handleError(t: Throwable, view: View) {
        if (activity != null) (parentActivity as BaseActivity).handleError(t, view)
    }

    fun handleErrorDialog(t: Throwable) {
        if (activity != null) (parentActivity as BaseActivity).handleErrorDialog(t)

    }

    fun showDialogProgress() {
        (parentActivity as BaseActivity).showDialogProgress()

    }

    fun hideDialogProgress() {
        (parentActivity as BaseActivity).hideDialogProgress()

    }

    abstract fun init()

    abstract fun setListener()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        parentActivity = activity
    }

    override fun onResume() {

        // Hides the keyboard before the superclass resume, each time the fragment resumes.
        CommonUtils.hideKeyBoard(mContext)
        super.onResume()
    }

    fun showToast(message: String?) {
        (parentActivity as BaseActivity).showToast(message)
    }

    fun showToast(message: String?, view: View) {
        (parentActivity as BaseActivity).showToast(message, view)
    }


    fun showError(response: ResponseBody?) {
        (parentActivity as BaseActivity).showError(response)
    }

    fun showErrorDialog(response: ResponseBody?) {
        (parentActivity as BaseActivity).showErrorDialog(response)

    }

    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.Log(javaClass.simpleName, "onDestroy")
        // The host's freeMemory runs first, then every subscription this fragment added is
        // disposed.
        freeMemory()
        compositeDisposable.dispose()

    }

    fun freeMemory() {
        (parentActivity as BaseActivity).freeMemory()

    }

    val supportActionBar: ActionBar?
        get() = if (activity is AppCompatActivity) (activity as AppCompatActivity).supportActionBar else null

    override fun onClick(v: View) {

        context?.let {
            // Logs the click with the view id from CommonUtils.getId, with the package-name part
            // removed; a subclass that overrides onClick must call super.onClick to keep this
            // logging.
            CommonUtils.saveAnlytics(
                it, parentActivity?.javaClass?.simpleName ?: "", javaClass.simpleName, Date().time, CommonUtils.getId(v)?.replace(it.packageName, "")
            )
        }
    }

}
