/*
 * Lets fragments reuse their host BaseActivity's progress indicators. onAttach stores the context
 * and the host activity, onViewCreated renames TAG and then runs init followed by setListener, and
 * the progress methods forward to the stored host cast to BaseActivity.
 */
package com.ixvator.tracking.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

abstract class BaseFragment : Fragment(),View.OnClickListener,LifecycleObserver {
    companion object {
        /**
         * TAG sits in the companion, so every subclass shares it and it holds the name of
         * whichever fragment last created its view.
         */
        var TAG = BaseFragment::class.java.simpleName
    }

    private var contextLocal : Context? = null
    private var attachedActivity : Activity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TAG = this::class.java.simpleName
        // init runs before setListener, so views bound in init are ready when listeners are
        // attached.
        init()
        setListener()
    }

    fun showProgress(){
        if (attachedActivity != null) {
            (attachedActivity as BaseActivity).showProgress()
        }
    }
    fun hideProgress(){
        if (activity != null) {
            (attachedActivity as BaseActivity).hideProgress()
        }
    }
    /**
     * The host must be attached and be a BaseActivity, or the cast throws.
     */
    fun showDialogProgress(){
        (attachedActivity as BaseActivity).showDialogProgress()
    }
    fun hideDialogProgress(){
        (attachedActivity as BaseActivity).hideDialogProgress()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contextLocal = context
        this.attachedActivity = activity
    }



    abstract fun init()

    abstract fun setListener()
}
