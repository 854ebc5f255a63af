/*
 * Base fragment that caches the context and the host activity in `onAttach`. In `onViewCreated` it
 * sets the shared `TAG`, then calls `init` and `setListener`, in that order. Its progress helpers
 * cast the host to `BaseActivity` and delegate to it.
 */
package com.ixvator.trip.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

abstract class BaseFragment : Fragment(), View.OnClickListener, LifecycleObserver {
    private var contextLocal: Context? = null
    private var activity: Activity? = null

    abstract fun init()

    abstract fun setListener()

// region progress bar
    fun showProgress() {
        // Checks the cached field, while `hideProgress` checks `getActivity()`. The dialog helpers
        // below check neither. A host that is not a `BaseActivity` makes the cast throw.
        if (activity != null) {
            (activity as BaseActivity?)!!.showProgress()
        }
    }

    fun hideProgress() {
        if (getActivity() != null) {
            (activity as BaseActivity?)!!.hideProgress()
        }
    }

    fun showDialogProgress() {
        (activity as BaseActivity?)!!.showDialogProgress()
    }

    fun hideDialogProgress() {
        (activity as BaseActivity?)!!.hideDialogProgress()
    }

// endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contextLocal = context
        activity = getActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TAG = this.javaClass.simpleName
        init()
        setListener()
    }
    companion object {
        /**
         * Companion field, so a single value is shared by all fragments; it holds the simple name
         * of the fragment whose view was created most recently.
         */
        var TAG: String? = "BaseFragment"
    }
}
