/*
 * Gives every screen that extends it a shared setup: onCreate records the subclass name as TAG,
 * keeps the activity as its own context, and builds both an inline progress handler and a
 * non-cancelable "Please wait..." dialog before calling the superclass. Subclasses show and hide
 * either indicator through the paired methods, and onStop clears both so neither outlives the
 * visible screen.
 */
package com.ixvator.tracking.utils

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/*
This is the base activity which is the parent for all to access it's basic properties
 */
abstract class BaseActivity : AppCompatActivity(),View.OnClickListener {
    internal var TAG = BaseActivity::class.java.simpleName
    private var progressBarHandler: ProgressBarHandler? = null
    private var progressDialog: ProgressDialog? = null

    private var shouldClick:Boolean = false
    private var touchListner:View.OnTouchListener? = null
    var context: Context? = null
    @JvmName("contextOf") fun getContext(): Context? = context
    private var mCurrentLocale: Locale? = null



    abstract fun setToolBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        // TAG is reset here so log lines carry the concrete subclass name rather than
        // BaseActivity.
        TAG = this::class.java.simpleName
        context = this
        // The progress methods below depend on these two objects, so calling them before onCreate
        // throws at their !! checks.
        progressBarHandler = ProgressBarHandler(context!!)
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage("Please wait...")
        progressDialog!!.setCancelable(false)
        super.onCreate(savedInstanceState)
    }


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

    override fun onStop() {
        hideProgress()
        // The isShowing check means dismiss runs only on a dialog that is currently displayed.
        if (progressDialog != null && progressDialog!!.isShowing) hideDialogProgress()
        super.onStop()
    }

    fun showToast(message:String?){
        // A null message throws at the !! before Utils is reached, in all three overloads.
        Utils.showToast(context,message!!)
    }

    fun showToast(message:String?, view: View){
        Utils.showToast(context,message!!,view)
    }

    fun showToast(message:String?, length:Int){
        Utils.showToast(context,message!!, length)
    }

    abstract fun init()

    abstract fun setListeners()
}
