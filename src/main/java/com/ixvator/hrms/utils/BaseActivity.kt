/*
 * Base class for screens: subclasses get shared progress indicators, toast and dialog helpers, Rx
 * subscription cleanup and error handling for network calls. onCreate builds the progress widgets
 * and installs a touch listener on leaf views. That listener turns each tap into a click on the
 * nearest view that has a click listener, and logs the tap. onCreate also watches connectivity and
 * shows a snackbar when it changes. On each resume, except on the splash screen, the device clock
 * is checked against the last verified time, an SNTP reading or the automatic-time settings.
 * TimeErrorDialog is shown when the check fails, and Constants.currentDate holds the last verified
 * time across screens.
 */
package com.ixvator.hrms.utils

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.SplashActivity
import io.reactivex.disposables.CompositeDisposable
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Subclasses must implement init, setListeners and setToolBar; nothing in this class calls them,
 * so the subclass decides their order.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    var context: Context? = null
    /**
     * Overwritten in onCreate with the runtime subclass name, so log lines tagged with it name the
     * concrete screen.
     */
    internal var TAG: String = BaseActivity::class.java.simpleName
    /**
     * Set on ACTION_DOWN and cleared on any ACTION_MOVE, so a tap counts as a click only if no
     * move event arrived between down and up.
     */
    private var shouldClick: Boolean = false
    private var progressDialog: ProgressDialog? = null
    /**
     * Created on the first failed time check and reused by later checks.
     */
    private var timeErrorDialog: TimeErrorDialog? = null

    private var progressBarHandler: ProgressBarHandler? = null
    /**
     * Disposed in onDestroy, so subscriptions that subclasses add here end with the screen.
     */
    val compositeDisposable = CompositeDisposable()
    private var mCurrentLocale: Locale? = null
    private var touchListner: View.OnTouchListener? = null

    companion object {
        /**
         * Returns true only when automatic time and automatic time zone are both on; a missing
         * setting reads as 0, which counts as off. A null context throws.
         */
        fun isTimeAutomatic(c: Context?): Boolean {
            return (Settings.Global.getInt(c!!.contentResolver, Settings.Global.AUTO_TIME, 0) == 1
                    && Settings.Global.getInt(c.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 1)
        }

        /**
         * Checks only the time-zone flag; checkDateAndSettings uses it to decide whether an SNTP
         * lookup is tried.
         */
        fun isTimeZoneAutomatic(c: Context?): Boolean {
            return Settings.Global.getInt(c!!.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TAG = javaClass.simpleName
        context = this
        progressBarHandler = ProgressBarHandler(this)
        // Not cancelable by the user; it closes through hideDialogProgress, which onStop and the
        // error handlers call.
        progressDialog = ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        progressDialog!!.setMessage("Please wait...")
        progressDialog!!.setCancelable(false)
        super.onCreate(savedInstanceState)
        // ViewGroups and views without an id pass through (false). On a leaf view, returning true
        // for ACTION_DOWN and ACTION_UP keeps the view's own click handling from running, so the
        // click is delivered by clickIfClickAble on ACTION_UP instead.
        touchListner = View.OnTouchListener { v, event ->
            if (v is ViewGroup) {
                return@OnTouchListener false
            } else {
                if (v.getId() != View.NO_ID) {
                    val action = event.action and MotionEvent.ACTION_MASK
                    if (action == MotionEvent.ACTION_DOWN) {
                        shouldClick = true
                        return@OnTouchListener true
                    } else if (action == MotionEvent.ACTION_UP) {
                        if (shouldClick) clickIfClickAble(v)
                        return@OnTouchListener true
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        shouldClick = false
                        return@OnTouchListener false
                    }
                }
            }
            return@OnTouchListener false
        }
        // Paired with the "Page Closed" entry in onDestroy; both log the concrete class name and
        // the current epoch millis.
        CommonUtils.saveAnlytics(
            context as BaseActivity,
            (context as BaseActivity).javaClass.simpleName,
            "",
            Date().time,
            "Page Entered"
        )
        // Attaches the touch listener only to the view hierarchy that exists at this point.
        getAllChildren((context as AppCompatActivity).window.peekDecorView())
        val liveData = ConnectionLiveData(context as AppCompatActivity)
        // Starts as true, so a first emission of true shows nothing. A snackbar appears on every
        // false and on the first true after a false; for example, the sequence true, false, true
        // shows no-network and then restored.
        var isConnected = true
        liveData.observe(this, Observer {
            it?.let {
                if (!it) {
                    showInternetSnakbar(it)
                } else if (it && !isConnected) {
                    showInternetSnakbar(it)
                }
                isConnected = it
            }
        })

    }

    abstract fun init()

    abstract fun setListeners()

    abstract fun setToolBar()

    /**
     * The inline indicator and the modal dialog are separate; the error handlers hide both.
     */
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

    override fun onResume() {
        super.onResume()
        CommonUtils.hideKeyBoard(context)
        // The clock check runs on every return to a screen except the splash screen.
        if (context !is SplashActivity) {
            checkDateAndSettings()
        }
    }

    override fun onStop() {
        // Closes both indicators and any time dialog when the screen leaves the foreground; the
        // progress dialog is dismissed only if it is showing.
        hideProgress()
        if (timeErrorDialog != null) {
            timeErrorDialog!!.hideDialog()
        }
        if (progressDialog != null)
            if (progressDialog!!.isShowing) {
                hideDialogProgress()
            }
        super.onStop()
    }

    fun showToast(message: String?) {
        // message!! throws on null, as do the other wrappers below that pass message on.
        CommonUtils.showToast(context, message!!)
    }

    fun showToast(message: String?, length: Int) {
        CommonUtils.showToast(context, message!!, length)
    }

    fun showToast(message: String?, view: View) {
        CommonUtils.showToast(context, message!!, view)
    }

    fun showDialog(message: String?) {
        CommonUtils.showAlertWithoutFinish(context!!, null, message!!)
    }

    fun showError(response: ResponseBody?) {
        CommonUtils.showErrorMessage(context!!, response)
    }

    fun showError(response: ResponseBody?, view: View) {
        CommonUtils.showErrorMessage(context!!, response, view)
    }

    fun showErrorDialog(response: ResponseBody?) {
        CommonUtils.showErrorDialog(context!!, response)
    }

    fun showErrorDialogWithFinish(response: ResponseBody?) {
        CommonUtils.showErrorDialogWithFinish(context!!, response)
    }

    private fun checkDateAndSettings() {
        // If the stored time and now differ by more than 5, as measured by getTimeDifference, the
        // clock is verified again; otherwise the stored value is moved to now. When no time is
        // stored yet, verification always runs.
        if (Constants.currentDate != null) {
            if (abs(
                    CommonUtils.getTimeDifference(
                        Constants.currentDate!!.time,
                        CommonUtils.getCurrentDateTimeMillis()
                    )
                ) > 5
            ) {
                // SNTP is tried only with a network connection and automatic time zone; otherwise
                // the device settings decide.
                if (CommonUtils.isNetworkConnected(context!!) && isTimeZoneAutomatic(context!!)) {
                    getTimeFromServer()
                } else {
                    checkMannualTimeSettings()
                }
            } else {
                Constants.currentDate = Date()
            }
        } else {
            if (CommonUtils.isNetworkConnected(context!!) && isTimeZoneAutomatic(context)) {
                getTimeFromServer()
            } else {
                checkMannualTimeSettings()
            }
        }
    }

    private fun checkMannualTimeSettings() {
        // Automatic time and time zone both on counts as verified. Otherwise the dialog is shown
        // on the UI thread with its last flag true, unlike the false used after an SNTP mismatch.
        if (!isTimeAutomatic(context)) {
            if (timeErrorDialog == null)
                timeErrorDialog = TimeErrorDialog()
            runOnUiThread {
                timeErrorDialog!!.show(
                    context!!,
                    getString(R.string.time_settings_error),
                    getString(R.string.time_setting_hint),
                    true
                )
            }
        } else {
            Constants.currentDate = Date()
        }
    }

    private fun getTimeFromServer() {
        // The server time arrives in callbacks and is parsed with the pattern
        // yyyy-MM-dd'T'HH:mm:ssZ. It is then compared with the local clock using the same
        // threshold of 5.
        SNTPClient.getDate(Calendar.getInstance().timeZone, object : SNTPClient.Listener {
            override fun onTimeReceived(rawDate: String) {
                val tags = "SntpClient"
                CommonUtils.Log(tags, rawDate)
                val time = CommonUtils.getDateTimeMillisFromString(rawDate, "yyyy-MM-dd'T'HH:mm:ssZ")
                // Within the threshold the clock is recorded as verified in Constants.currentDate.
                if (abs(CommonUtils.getTimeDifference(time, CommonUtils.getCurrentDateTimeMillis())) > 5) {
                    // A mismatch while automatic settings are on shows nothing and leaves
                    // currentDate unchanged, so the next resume checks again.
                    if (!isTimeAutomatic(context)) {
                        if (timeErrorDialog == null)
                            timeErrorDialog = TimeErrorDialog()
                        runOnUiThread {
                            // The hint ends with the device's current local time, in dd-MMM-yyyy
                            // HH:mm form, so the user can compare it.
                            timeErrorDialog!!.show(
                                context!!,
                                getString(R.string.time_main_error),
                                String.format(
                                    "%s %s",
                                    getString(R.string.time_sub_hint),
                                    CommonUtils.getCurrentDateTime("dd-MMM-yyyy HH:mm")
                                ),
                                false
                            )
                        }
                    }
                } else {
                    Constants.currentDate = Date()
                }
            }

            override fun onError(ex: Exception?) {
                CommonUtils.Log(
                    "SntpClient",
                    ex?.message
                )
                // Any SNTP failure falls back to the device-settings check.
                checkMannualTimeSettings()
            }


        })
    }


    /**
     * Both indicators are hidden first. HTTP errors show the server's error body. I/O errors show
     * no-network or server-error, depending on connectivity at this moment, and anything else gets
     * the server-error text.
     */
    internal fun handleError(t: Throwable) {
        hideDialogProgress()
        hideProgress()
        if (t is HttpException) {
            showError(t.response()?.errorBody())
        } else if (t is IOException) {
            if (!CommonUtils.isNetworkConnected(context!!)) {
                showToast(context!!.getString(R.string.no_network))
            } else {
                showToast(context!!.getString(R.string.server_error))
            }
        } else {
            showToast(context!!.getString(R.string.server_error))
        }
    }

    /**
     * As in handleError(t), throwables that are neither HTTP nor I/O get the generic server message.
     */
    internal fun handleError(t: Throwable, view: View) {
        hideDialogProgress()
        hideProgress()
        if (t is HttpException) {
            // Same branching as handleError(t), but every message is anchored to the given view.
            showError(t.response()?.errorBody(), view)
        } else if (t is IOException) {
            if (!CommonUtils.isNetworkConnected(context!!)) {
                showToast(context!!.getString(R.string.no_network), view)
            } else {
                showToast(context!!.getString(R.string.server_error), view)
            }
        } else {
            showToast(context!!.getString(R.string.server_error), view)
        }
    }

    /**
     * Unlike handleError, any Exception other than HttpException is treated like an I/O error. A
     * Throwable that is not an Exception only hides the indicators and shows no message.
     */
    internal fun handleErrorDialog(t: Throwable) {
        hideDialogProgress()
        hideProgress()
        if (t is HttpException) {
            showErrorDialog(t.response()?.errorBody())
        } else if (t is Exception) {
            if (!CommonUtils.isNetworkConnected(context!!)) {
                showDialog(context!!.getString(R.string.no_network))
            } else {
                showDialog(context!!.getString(R.string.server_error))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.saveAnlytics(context!!, context!!.javaClass.simpleName, "", Date().time, "Page Closed")
        // Ends all subscriptions collected by subclasses; a CompositeDisposable disposes anything
        // added to it after this point.
        compositeDisposable.dispose()
    }

    // Attaches the touch listener to every leaf view below v (switches excluded)
    private fun getAllChildren(v: View): ArrayList<View> {
        showProgress()
        if (v !is ViewGroup) {
            val viewArrayList = ArrayList<View>()
            viewArrayList.add(v)
            return viewArrayList
        }
        val result = ArrayList<View>()
        for (i in 0 until v.childCount) {
            val child = v.getChildAt(i)
            // ViewGroups and Switch widgets get no listener, which leaves Switch toggling to its
            // own touch handling; the recursion below still descends into ViewGroups.
            if (child is ViewGroup || child is Switch) {
            } else {
                child.setOnTouchListener(touchListner)
            }
            // For each child, the parent v is added once, followed by the list returned for that
            // child's subtree.
            val viewArrayList = ArrayList<View>()
            viewArrayList.add(v)
            val tempArrayList = getAllChildren(child)
            viewArrayList.addAll(tempArrayList)
            result.addAll(viewArrayList)
        }
        hideProgress()
        return result
    }

    /**
     * Walks up the parents until it finds a view with a click listener, clicks it and logs its id
     * with the package name removed. For example, tapping a TextView inside a clickable container
     * clicks the container; if no ancestor has a listener, the tap does nothing.
     */
    private fun clickIfClickAble(view: View) {
        if (view.hasOnClickListeners()) {
            view.performClick()
            CommonUtils.saveAnlytics(
                context!!,
                context!!.javaClass.simpleName,
                "",
                Date().time,
                CommonUtils.getId(view)?.replace(context!!.packageName, "")
            )
        } else if (view.parent != null && view.parent is ViewGroup) {
            val viewGroup = view.parent as ViewGroup
            clickIfClickAble(viewGroup)
        }
    }

    private fun showInternetSnakbar(isConnected: Boolean) {
        val snackbar =
            Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
        // The default snackbar text is hidden, and a custom layout with an icon and a message is
        // inserted at index 0, before the existing children.
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val textView = snackbarLayout.findViewById<View>(R.id.snackbar_text)
        textView.visibility = View.INVISIBLE

        val snackviewBinding = layoutInflater.inflate(R.layout.connectivity_snackbar, null)
        val tv = snackviewBinding.findViewById<TextView>(R.id.snackbar_text)
        tv.text = if (!isConnected) getString(R.string.no_network) else getString(R.string.connection_restored)
        val img = snackviewBinding.findViewById<ImageView>(R.id.snackbar_image)
        img.setImageResource(if (!isConnected) R.drawable.ic_wifi_off else R.drawable.ic_wifi_on)
        snackbarLayout.addView(snackviewBinding, 0)
        snackbar.show()
    }

}
