/*
 * Base fragment that runs the subclass hooks after its view is created and sends progress, toast
 * and error display on to the host activity, cast to BaseActivity. The host is cached in onAttach.
 * Helpers guarded by a getActivity() null check do nothing while detached; the others cast
 * straight away and assume a BaseActivity host.
 */
package com.ixvator.hrms.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import io.reactivex.disposables.CompositeDisposable
import okhttp3.ResponseBody

abstract class BaseFragment : Fragment(), View.OnClickListener,LifecycleObserver {

    private var activity: Activity? = null
    private lateinit var contextLocal: Context
    private var touchListner: View.OnTouchListener? = null
    companion object {
        /**
         * Shared by all fragments; onViewCreated overwrites it with the simple class name of the
         * fragment whose view was created most recently.
         */
        var TAG = "BaseFragment"
    }


    abstract fun init()
    abstract fun setListener()
    val compositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseFragment.TAG = javaClass.simpleName
        // init runs before setListener, so listeners can rely on views prepared in init.
        init()
        setListener()
    }

    fun showProgress() {
        // Uses the activity cached in onAttach and does nothing while it is null.
        activity?.let { (it as BaseActivity).showProgress() }
    }

    fun hideProgress() {
        if (getActivity() != null) {
            (activity as BaseActivity).hideProgress()
        }
    }

    fun handleError(t: Throwable) {
        if (getActivity() != null) {
            (activity as BaseActivity).handleError(t)
        }
    }

    fun handleError(
        t: Throwable,
        view: View
    ) {
        if (getActivity() != null) {
            (activity as BaseActivity).handleError(t, view)
        }
    }

    fun handleErrorDialog(t: Throwable) {
        if (getActivity() != null) {
            (activity as BaseActivity).handleErrorDialog(t)
        }
    }

    fun showDialogProgress() {
        (activity as BaseActivity).showDialogProgress()
    }

    fun hideDialogProgress() {
        (activity as BaseActivity).hideDialogProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contextLocal = context
        activity = getActivity()
    }

    override fun onResume() {
        // Safe to read the lateinit here because onAttach always runs before onResume.
        CommonUtils.hideKeyBoard(contextLocal)
        super.onResume()
    }

    fun showToast(message: String?) {
        (activity as BaseActivity).showToast(message = message)
    }

    fun showToast(
        message: String?,
        view: View
    ) {
        (activity as BaseActivity).showToast(message, view)
    }

    fun showError(response: ResponseBody?) {
        (activity as BaseActivity).showError(response)
    }

    fun showErrorDialog(response: ResponseBody?) {
        (activity as BaseActivity).showErrorDialog(response)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription added to the composite; anything added after this is
        // disposed at once.
        compositeDisposable.dispose()
    }

    fun getSupportActionBar(): ActionBar? {
        var appCompatActivity: ActionBar? = null
        // Returns null when the host is not an AppCompatActivity.
        if (getActivity() is AppCompatActivity) {
            appCompatActivity = (getActivity() as AppCompatActivity).getSupportActionBar()
        }
        return appCompatActivity
    }
}
