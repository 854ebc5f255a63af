/*
 * Base activity that, in `onCreate` before calling super, sets `TAG` to the subclass name and
 * creates an inline progress handler and a non-cancelable "Please wait..." dialog. `onStop` hides
 * both progress indicators, and `onDestroy` disposes the shared `CompositeDisposable`. Subclasses
 * supply `init`, `setToolBar` and `setListeners`, which this class never calls itself. The toast
 * helpers forward to `Utils.showToast` with the stored context.
 */
package com.ixvator.trip.utils

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    var context: Context? = null
    private var touchListner: View.OnTouchListener? = null
    private var shouldClick = false
    internal var TAG: String = "BaseActivity"
    private var mCurrentLocale: Locale? = null

    private var progressBarHandler: ProgressBarHandler? = null

    val compositeDisposable = CompositeDisposable()

    private var progressDialog: ProgressDialog? = null

    abstract fun init()

    abstract fun setToolBar()

    abstract fun setListeners()


    /**
     * The progress helpers dereference with `!!`, so they must not be called before this method
     * has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TAG = this.javaClass.simpleName
        context = this
        progressBarHandler = ProgressBarHandler(this)
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Please wait...")
        progressDialog!!.setCancelable(false)
        super.onCreate(savedInstanceState)
    }

    // region progressbar

    fun showProgress() {
        progressBarHandler!!.showProgress()
    }

    fun hideProgress() {
        progressBarHandler!!.hideProgress()
    }

    fun showDialogProgress() {
        progressDialog!!.show()
    }

    fun hideDialogProgress() {
        progressDialog!!.dismiss()
    }
// endregion

    override fun onStop() {
        hideProgress()
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                hideDialogProgress()
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Once disposed, a `CompositeDisposable` disposes any later-added disposable immediately,
        // so subscriptions added after this point never stay active.
        compositeDisposable.dispose()
        super.onDestroy()
    }


    fun showToast(message: String?) {
        // `message!!` throws on a null message; the same holds for the two overloads below.
        Utils.showToast(context, message!!)
    }

    fun showToast(message: String?, length: Int) {
        Utils.showToast(context, message!!, length)
    }

    fun showToast(message: String?, view: View) {
        Utils.showToast(context, message!!, view)
    }
}
