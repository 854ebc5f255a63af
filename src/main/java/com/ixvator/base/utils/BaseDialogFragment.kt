/*
 * Base for dialog fragments that hand errors, progress, toasts, analytics and memory cleanup to
 * the host BaseActivity. onAttach stores the context and activity, and onViewCreated runs init and
 * then setListener once per instance, after logging an analytics entry for the screen. Clicks are
 * logged the same way, and onDestroy frees memory and then disposes subscriptions. Most helpers
 * cast the stored activity to BaseActivity, so the host must be one and the fragment must be
 * attached.
 */
package com.ixvator.base.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver

import io.reactivex.disposables.CompositeDisposable

import java.util.Date

import okhttp3.ResponseBody

abstract class BaseDialogFragment : DialogFragment(), View.OnClickListener, LifecycleObserver {

    /**
     * Subscriptions added here are disposed in onDestroy. After that, anything added to the
     * disposed container is disposed at once.
     */
    val compositeDisposable = CompositeDisposable()
    private var touchListner: View.OnTouchListener? = null
    var hasInitializedRootView = false

    /**
     * Set in onAttach and cast by the helpers below. Its name hides the inherited accessor, so the
     * code calls getActivity() explicitly where it means the live value.
     */
    private var activity: Activity? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TAG lives in the companion, so every subclass shares it and the last onViewCreated
        // overwrites it.
        TAG = javaClass.simpleName
        // When the view is rebuilt for the same instance, this returns early so that init and
        // setListener do not run twice.
        if (hasInitializedRootView) {
            return
        }
        hasInitializedRootView = true

        CommonUtils.saveAnlytics(
            context as BaseActivity,
            (context as BaseActivity).javaClass.simpleName,
            TAG,
            Date().time,
            ""
        )

        // init runs before setListener, so listeners can use whatever init prepared.
        init()
        setListener()

    }

    abstract fun init()

    abstract fun setListener()

    fun handleError(t: Throwable, view: View) {
        // Checks the live activity but casts the stored field.
        if (getActivity() != null) (activity as BaseActivity).handleError(t, view)
    }

    fun handleErrorDialog(t: Throwable) {
        if (getActivity() != null) (activity as BaseActivity).handleErrorDialog(t)
    }

    fun handleErrorDialog(t: Throwable, onErrorReceived: (String) -> Unit) {
        if (getActivity() != null) {
            // An error body can be read only once, so its message is read here, shown, and handed
            // to the caller.
            val message = CommonUtils.getErrorMessage(activity as BaseActivity, t)
            (activity as BaseActivity).hideDialogProgress()
            (activity as BaseActivity).hideProgress()
            (activity as BaseActivity).showDialog(message)
            onErrorReceived(message)
        }
    }

    fun showDialogProgress() {
        (activity as BaseActivity).showDialogProgress()
    }

    fun hideDialogProgress() {
        (activity as BaseActivity).hideDialogProgress()
    }


    var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        activity = getActivity()
    }

    override fun onResume() {
        CommonUtils.hideKeyBoard(mContext)
        super.onResume()

    }

    fun showToast(
        message: String?,
        view: View
    ) {
        (activity as BaseActivity).showToast(message, view)
    }

    fun showErrorDialog(response: ResponseBody?) {
        (activity as BaseActivity).showErrorDialog(response)
    }


    /**
     * Stored because the launcher callback gets no code of its own. A second request made before
     * the first result arrives overwrites it.
     */
    var requestCode = -1

    fun requestPermission(array: Array<String>, requestCode: Int) {
        this.requestCode = requestCode
        // The launcher is registered when the fragment is constructed, which is early enough for
        // registerForActivityResult.
        permissionLauncher.launch(array)
    }

    // Granted only when no requested permission was denied
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.isNotEmpty() && permissions.values.all {
                it
            }) {
            onPermissionGranted(requestCode)
        } else {
            // An empty result map also lands here.
            onPermissionRejected(requestCode)
        }
    }


    /**
     * No-op by default, so subclasses override only what they need.
     */
    open fun onPermissionGranted(requestCode: Int) {

    }

    open fun onPermissionRejected(requestCode: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.Log(javaClass.simpleName, "onDestroy")
        // Runs while the stored activity is still set, before the subscriptions are disposed.
        freeMemory()
        compositeDisposable.dispose()
    }

    fun freeMemory() {
        (activity as BaseActivity).freeMemory()
    }

    /**
     * Returns null when the host is not an AppCompatActivity or the fragment is detached.
     */
    val supportActionBar: ActionBar?
        get() {
            val activity: FragmentActivity? = getActivity()
            return if (activity is AppCompatActivity) {
                activity.supportActionBar
            } else {
                null
            }
        }

    override fun onClick(v: View) {
        val context = context

        if (context != null) {
            // Falls back to an empty name when the fragment has no stored activity.
            val activityName = if (this.activity != null) this.activity!!.javaClass.simpleName else ""
            // The package name is stripped from the view's id string before logging.
            CommonUtils.saveAnlytics(
                context,
                activityName,
                javaClass.simpleName,
                Date().time,
                CommonUtils.getId(v)?.replace(context.packageName, "")
            )
        }
    }

    companion object {
        var TAG: String = "BaseDialogFragment"
    }
}
