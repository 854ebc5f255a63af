/*
 * Gives every activity that extends it shared behaviour: progress indicators, error reporting for
 * Retrofit and network exceptions, runtime and all-files permission requests, locale and layout
 * direction, edge-to-edge insets, connectivity snackbars, and page and click analytics. onCreate
 * builds the progress helpers, puts a touch listener on every leaf view so taps are re-dispatched
 * as clicks and logged, and starts watching connectivity. onResume hides the keyboard, checks the
 * device clock and runs a reflective clone check. The clock check treats Constants.currentDate as
 * the last accepted time and, when that is missing or out of tolerance, asks an SNTP server or the
 * auto-time settings before showing TimeErrorDialog. onStop closes any open dialogs, and onDestroy
 * disposes compositeDisposable and logs the page as closed.
 */
package com.ixvator.base.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.snackbar.Snackbar
import com.ixvator.base.Constants
import com.ixvator.base.R
import com.ixvator.base.utils.retrofit.ConnectionLiveData

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import okhttp3.ResponseBody

import retrofit2.HttpException

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Overwritten in onCreate with the runtime subclass's simple name, so subclasses get their own
     * tag without overriding it.
     */
    open var TAG: String = "BaseActivity"

    /**
     * Set to this activity in onCreate and null before that, so every helper below that unwraps it
     * with !! must run after onCreate.
     */
    var context: Context? = null
    @JvmName("contextOf") fun getContext(): Context? = context

    private var progressBarHandler: ProgressBarHandler? = null
    private var progressDialog: ProgressDialog? = null

    val compositeDisposable = CompositeDisposable()
    private var timeErrorDialog: TimeErrorDialog? = null
    private var touchListner: View.OnTouchListener? = null
    /**
     * Set on ACTION_DOWN and cleared by any ACTION_MOVE, so only a press that never moves becomes
     * a synthetic click on ACTION_UP.
     */
    private var shouldClick = false
    private var mCurrentLocale: Locale? = null

    /**
     * Holds the code of the latest requestPermission call, and both launcher callbacks report this
     * value. Because there is only one field, a second request made before the first result
     * arrives causes both results to be reported with the second code.
     */
    var requestCode: Int = -1

    /**
     * When false, onResume skips the clock verification entirely; a subclass must set it before
     * onResume runs.
     */
    var checkDateTime = true
    @JvmName("assignCheckDateTime") fun setCheckDateTime(check: Boolean) { checkDateTime = check }
    /**
     * Registered as a field initializer, so the registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        var allPermissionsGranted = true
        // An empty result map leaves allPermissionsGranted true, so requesting an empty array
        // reports onPermissionGranted.
        for (entry in result.keys) {
            if (result[entry] == false) allPermissionsGranted = false
        }

        if (allPermissionsGranted) this.onPermissionGranted(this.requestCode)
        else this.onPermissionRejected(this.requestCode)
    }

    /**
     * The returned ActivityResult is ignored. The outcome is read from
     * Environment.isExternalStorageManager() after the settings screen closes. When
     * VersionUtils.isAfter30 is false, neither callback fires.
     */
    val scopedStorageLauncher =
        registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (VersionUtils.isAfter30) {
                if (Environment.isExternalStorageManager()) this.onPermissionGranted(this.requestCode)
                else this.onPermissionRejected(this.requestCode)
            }
        }

    /**
     * Fields are filled before super.onCreate so that anything running during super.onCreate
     * already finds context and the progress helpers. The progress dialog cannot be cancelled, so
     * only hideDialogProgress or onStop closes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TAG = this.javaClass.getSimpleName()
        context = this
        progressBarHandler = ProgressBarHandler(this)
        progressDialog =
            ProgressDialog(context, com.ixvator.base.R.style.AppCompatAlertDialogStyle)
        progressDialog!!.setMessage("Please wait...")
        progressDialog!!.setCancelable(false)

        super.onCreate(savedInstanceState)

        // Insets are applied to the root of the content view only when VersionUtils.isAfter35() is
        // true. Otherwise the window keeps its default fitting.
        if (VersionUtils.isAfter35()) {
            val rootView = findViewById<View>(android.R.id.content).rootView
            applyWindowInset(rootView)
        }

        // ViewGroups and views without an id return false, so their touches go through normal
        // dispatch. For the other views, ACTION_DOWN is consumed, so the view's own onTouchEvent
        // never sees the gesture, and the click is re-created by clickIfClickAble on ACTION_UP.
        touchListner = View.OnTouchListener { v: View?, event: MotionEvent ->
            if (v is ViewGroup || v!!.getId() == View.NO_ID) return@OnTouchListener false
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    shouldClick = true
                    return@OnTouchListener true
                }

                MotionEvent.ACTION_UP -> {
                    if (shouldClick) clickIfClickAble(v)
                    return@OnTouchListener true
                }

                MotionEvent.ACTION_MOVE -> {
                    shouldClick = false
                }
            }
            false
        }
        // Logged with an empty second argument and the current epoch millis. onDestroy logs the
        // matching "Page Closed" event.
        CommonUtils.saveAnlytics(
            this,
            this.javaClass.getSimpleName(),
            "",
            Date().getTime(), "Page Entered"
        )

        // window receives touches
        val view = getWindow().peekDecorView()

        // if view is instance of ViewGroup
        getAllChildren(view)
        val connectionLiveData = ConnectionLiveData(this)
        // last known connection state, used to show the "restored" message only after a loss
        var connected = true
        // connected starts true, so an initial true emission shows nothing. For example, the
        // sequence true, false, true shows "no network" on the false and "connection restored" on
        // the second true. Repeated false values each show the offline snackbar again. Null
        // emissions are ignored and leave connected unchanged.
        connectionLiveData.observe(this) { isConnected: Boolean? ->
            if (isConnected != null) {
                if (!isConnected) {
                    showInternetSnakbar(isConnected)
                } else if (isConnected) {
                    if (!connected) {
                        showInternetSnakbar(isConnected)
                    }
                }
                connected = isConnected
            }
        }

        // required for setting the RTL configuration
        window.getDecorView()
            .setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(getLocale(context)))
    }

    /**
     * Both pairs of show and hide methods unwrap fields created in onCreate, so calling them
     * earlier throws.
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

    /**
     * Records the locale the resources are currently using. onRestart runs before the next
     * onStart, so it compares against the value captured here the last time the activity was
     * visible.
     */
    override fun onStart() {
        super.onStart()

        // get current locale
        mCurrentLocale = resources.configuration.locale
    }

    /**
     * If the language stored by LocaleHelper changed while the activity was stopped, recreate()
     * rebuilds it so that attachBaseContext applies the new locale.
     */
    override fun onRestart() {
        super.onRestart()
        val locale = getLocale(this)
        if (locale != mCurrentLocale) {
            // update locale
            mCurrentLocale = locale
            // redraw UI
            recreate()
        }
    }

    /**
     * Builds a language-only Locale from LocaleHelper's stored language. onCreate uses it for
     * layout direction, so a right-to-left language mirrors the decor view.
     */
    open fun getLocale(context: Context?): Locale {
        val language = LocaleHelper.getLanguage(context!!)
        return Locale(language)
    }

    abstract fun init()

    abstract fun setListeners()

    abstract fun setToolBar()

    /**
     * Runs on every return to the foreground, so the clock check and the clone check repeat each
     * time and not just once per activity.
     */
    override fun onResume() {
        super.onResume()
        CommonUtils.hideKeyBoard(context)

        if (checkDateTime) checkDateAndSettings()
        checkForClone()
    }

    /**
     * The detector class is looked up by name through reflection, and its INSTANCE field is used
     * as the receiver. If the class or the method cannot be found, the exception is swallowed and
     * nothing happens. A true result shows a dialog that cannot be cancelled, and its OK button
     * closes every activity in the task.
     */
    private fun checkForClone() {
        try {
            val clazz = Class.forName("com.ixvator.hrms.utils.CloneDetector");
            val isClonedMethod = clazz.getMethod("isCloned", Context::class.java);
            val instance = clazz.getField("INSTANCE").get(null);
            val isCloned = isClonedMethod.invoke(instance, this);

            if (isCloned is Boolean && isCloned) {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.cloned_app_detected))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, id ->
                        finishAffinity()
                    }
                    .show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the inline progress and any open time or progress dialog before the activity becomes
     * invisible, so no dialog stays attached to a stopped window.
     */
    override fun onStop() {
        hideProgress()
        if (timeErrorDialog != null) timeErrorDialog!!.hideDialog()
        if (progressDialog != null && progressDialog!!.isShowing) hideDialogProgress()
        super.onStop()
    }

    /**
     * Turns off decor fitting, enables edge-to-edge drawing, and then pads the given view by the
     * system-bar insets. The bottom padding is the keyboard height while the IME is visible and
     * the navigation bar height otherwise. For example, with systemBars.bottom 48 and IME bottom
     * 900, the bottom padding is 900; with the keyboard closed, it is 48. Returning CONSUMED stops
     * the insets from reaching child views.
     */
    fun applyWindowInset(view: View) {
        // Ask the system to let your app draw behind bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Enable edge-to-edge
        edgeToEdge()

        // Add padding to the view's dimensions to inset it from the status and navigation bars
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat? ->
            val systemBars =
                insets!!.getInsets(WindowInsetsCompat.Type.systemBars())

            // Get keyboard (IME) height
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // Add padding to handle the area above the keyboard if it's visible
            val bottomPadding = if (imeHeight > 0) imeHeight else systemBars.bottom

            // You can update the padding using systemBars values
            v.setPadding(
                systemBars.left,
                systemBars.top, systemBars.right, bottomPadding
            )

            // Log to verify insets values, if desired
            CommonUtils.Log(
                "Insets",
                "Keyboard height: " + insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            )

            // Return insets to signal to the system that they are consumed
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Uses splash_background as both the light and the dark scrim of SystemBarStyle.auto.
     * Subclasses can override it to change the bar colours.
     */
    open fun edgeToEdge() {
        enableEdgeToEdge(
            SystemBarStyle.auto(
                ContextCompat.getColor(
                    this,
                    com.ixvator.base.R.color.splash_background
                ),
                ContextCompat.getColor(
                    this,
                    com.ixvator.base.R.color.splash_background
                )
            )
        )
    }

    /**
     * A null message is silently ignored here, while the other overloads pass null straight to
     * CommonUtils.
     */
    fun showToast(message: String?) {
        if (message != null) CommonUtils.showToast(context, message)
    }

    fun showToast(message: String?, length: Int) {
        CommonUtils.showToast(context, message, length)
    }

    fun showToast(message: String?, view: View) {
        CommonUtils.showToast(context, message, view)
    }

    /**
     * The message is unwrapped with !!, so a null message throws instead of showing an empty
     * dialog. The same applies to showDialogWithFinish.
     */
    fun showDialog(message: String?) {
        CommonUtils.showAlertWithoutFinish(context!!, null, message!!)
    }

    fun showDialogWithFinish(message: String?) {
        CommonUtils.showAlertWithFinish(context!!, null, message!!)
    }

    fun showError(res: ResponseBody?) {
        CommonUtils.showErrorMessage(context!!, res)
    }

    fun showError(res: ResponseBody?, view: View) {
        CommonUtils.showErrorMessage(context!!, res, view)
    }

    fun showErrorDialog(res: ResponseBody?) {
        CommonUtils.showErrorDialog(context!!, res)
    }

    fun showErrorDialogWithFinish(res: ResponseBody?) {
        CommonUtils.showErrorDialogWithFinish(context!!, res)
    }

    /**
     * When a previously accepted time exists and the device's current time is within 5 of it (in
     * the units returned by getTimeDifference), the accepted time is simply refreshed to now. When
     * that time is missing or out of tolerance, the server is consulted only if a network is
     * available and the time zone is automatic. Otherwise the decision falls to the system
     * auto-time settings.
     */
    private fun checkDateAndSettings() {
        if (Constants.currentDate != null) {
            val localDateMillis: Long = Constants.currentDate!!.getTime()
            val currendDateMillis = CommonUtils.currentDateTimeMillis

            val diff = CommonUtils.getTimeDifference(localDateMillis, currendDateMillis)

            if (abs(diff) > 5) {
                if (CommonUtils.isNetworkConnected(context!!) && isTimeZoneAutomatic(context)) {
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

    /**
     * Accepts the clock only when both automatic time and automatic time zone are on. Otherwise it
     * shows the settings error dialog on the UI thread, reusing a single TimeErrorDialog instance.
     */
    private fun checkMannualTimeSettings() {
        if (!BaseActivity.Companion.isTimeAutomatic(context)) {
            if (timeErrorDialog == null) timeErrorDialog = TimeErrorDialog()
            runOnUiThread { timeErrorDialog!!.show(context!!, getString(R.string.time_settings_error), getString(R.string.time_setting_hint), true) }
        } else {
            Constants.currentDate = Date()
        }
    }

    /**
     * The SNTP response string is parsed with an ISO-style pattern that includes the zone offset
     * and compared with the device clock. A mismatch shows the error dialog, including the
     * device's current time, only when the settings are not fully automatic. A mismatch with
     * automatic settings records nothing and shows nothing. Any SNTP error falls back to the
     * settings-only check.
     */
    private fun getTimeFromServer() {
        SNTPClient.getDate(
            Calendar.getInstance().getTimeZone(), object : SNTPClient.Listener {
                public override fun onTimeReceived(rawDate: String?) {
                    CommonUtils.Log("SntpClient", rawDate)
                    val currentTimeMillis = CommonUtils.getDateTimeMillisFromString(rawDate, "yyyy-MM-dd'T'HH:mm:ssZ")
                    val currentTimeMillisDevice = CommonUtils.currentDateTimeMillis

                    val diff = CommonUtils.getTimeDifference(currentTimeMillis, currentTimeMillisDevice)

                    // Within the tolerance the clock is recorded as verified in Constants.currentDate.
                    if (abs(diff) > 5) {
                        if (!BaseActivity.Companion.isTimeAutomatic(context)) {
                            if (timeErrorDialog == null) timeErrorDialog = TimeErrorDialog()
                            // runOnUiThread posts the dialog to the main thread, so it works on
                            // whichever thread the listener is called.
                            runOnUiThread { timeErrorDialog!!.show(context!!, getString(R.string.time_main_error), String.format("%s %s", getString(R.string.time_sub_hint), CommonUtils.getCurrentDateTime("dd-MMM-yyyy HH:mm")), false) }
                        }
                    } else {
                        Constants.currentDate = Date()
                    }
                }

                public override fun onError(ex: Exception?) {
                    CommonUtils.Log("SntpClient", ex?.message)
                    checkMannualTimeSettings()
                }
            })
    }

    /**
     * Always hides both progress indicators first. An HttpException shows its error body. A
     * timeout or an unknown host shows a message that depends on whether the device is online.
     * Other IOExceptions are logged and handled the same way. Any other Throwable shows the
     * generic server error.
     */
    open fun handleError(t: Throwable) {
        hideDialogProgress()
        hideProgress()
        if (t is HttpException) {
            showError(t.response()?.errorBody())
        } else if (t is SocketTimeoutException || t is UnknownHostException) {
            if (!CommonUtils.isNetworkConnected(context!!)) {
                showToast(context!!.getString(R.string.unable_to_connect_network))
            } else {
                showToast(context!!.getString(R.string.server_error))
            }
        } else if (t is IOException) {
            CommonUtils.Log("ERROR_URL", t.toString())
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
     * Same mapping as handleError, but messages are anchored to the given view. The exception is a
     * timeout or an unknown host, which always shows the unable-to-connect toast without the view,
     * whatever the network state.
     */
    open fun handleError(t: Throwable, view: View) {
        hideDialogProgress()
        hideProgress()
        if (t is HttpException) {
            showError(t.response()?.errorBody(), view)
        } else if (t is SocketTimeoutException || t is UnknownHostException) {
            showToast(context!!.getString(R.string.unable_to_connect_network))
        } else if (t is IOException) {
            CommonUtils.Log("ERROR_URL", t.toString())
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
     * Throwables that are not Exceptions, such as Errors, only hide the progress indicators and
     * show nothing.
     */
    open fun handleErrorDialog(t: Throwable) {
        hideDialogProgress()
        hideProgress()
        if (t is HttpException) {
            showErrorDialog(t.response()?.errorBody())
        } else if (t is SocketTimeoutException || t is UnknownHostException) {
            showDialog(context!!.getString(R.string.unable_to_connect_network))
        } else if (t is Exception) {
            if (!CommonUtils.isNetworkConnected(context!!)) {
                showDialog(context!!.getString(R.string.no_network))
            } else {
                showDialog(context!!.getString(R.string.server_error))
            }
        }
    }

    /**
     * Same branches as handleErrorDialog, but each dialog uses CommonUtils' "with finish" variant.
     * A non-Exception Throwable again only hides progress.
     */
    open fun handleErrorDialogWithFinish(t: Throwable) {
        hideDialogProgress()
        hideProgress()
        if (t is HttpException) {
            showErrorDialogWithFinish(t.response()?.errorBody())
        } else if (t is SocketTimeoutException || t is UnknownHostException) {
            showDialogWithFinish(context!!.getString(R.string.unable_to_connect_network))
        } else if (t is Exception) {
            if (!CommonUtils.isNetworkConnected(context!!)) {
                showDialogWithFinish(context!!.getString(R.string.no_network))
            } else {
                showDialogWithFinish(context!!.getString(R.string.server_error))
            }
        }
    }

    /**
     * Disposing compositeDisposable ends every subscription that subclasses added to it. Under
     * RxJava's rules, anything added after this point is disposed immediately.
     */
    override fun onDestroy() {
        super.onDestroy()
        freeMemory()
        CommonUtils.saveAnlytics(
            context!!,
            context!!::class.java.getSimpleName(),
            "",
            Date().getTime(), "Page Closed"
        )
        compositeDisposable.dispose()
    }

    /**
     * Only asks the runtime to run finalizers and collect garbage; the JVM may ignore both
     * requests.
     */
    fun freeMemory() {
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }

    /**
     * Walks the view tree depth-first and attaches touchListner to every descendant that is
     * neither a ViewGroup nor a Switch, so Switches keep their own touch handling. onCreate
     * ignores the returned list, and the progress indicator is hidden only when the walk returns
     * from a ViewGroup.
     */
    private fun getAllChildren(v: View): ArrayList<View> {
        showProgress()
        var view: View? = null
        if (v !is ViewGroup) {
            val viewArrayList = ArrayList<View>()
            viewArrayList.add(v)
            return viewArrayList
        } else {
            val result = ArrayList<View>()

            val viewGroup = v as ViewGroup

            for (i in 0..<viewGroup.childCount) {
                view = viewGroup.getChildAt(i)

                if (view !is ViewGroup && view !is Switch) {
                    view.setOnTouchListener(touchListner)
                }

                val viewArrayList = ArrayList<View>()
                viewArrayList.add(v)
                viewArrayList.addAll(getAllChildren(view))
                result.addAll(viewArrayList)
            }
            hideProgress()
            return result
        }
    }

    /**
     * Climbs from the touched view through its ViewGroup parents until one has click listeners,
     * then performs that view's click and logs the view's id string with the package name removed.
     * If no ancestor has a listener, nothing happens.
     */
    private fun clickIfClickAble(v: View) {
        if (v.hasOnClickListeners()) {
            v.performClick()
            val viewId = CommonUtils.getId(v)
            CommonUtils.saveAnlytics(
                context!!,
                context!!::class.java.getSimpleName(),
                "",
                Date().getTime(),
                if (viewId != null) viewId.replace(context!!.getPackageName(), "") else null
            )
            return
        }
        if (v.getParent() != null && v.getParent() is ViewGroup) {
            clickIfClickAble(v.getParent() as ViewGroup)
        }
    }

    /**
     * Hides the Snackbar's built-in text and inserts the connectivity_snackbar layout at index 0
     * of the Snackbar's layout. The message and the Wi-Fi icon switch on isConnected.
     */
    private fun showInternetSnakbar(isConnected: Boolean) {
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content),
            "", Snackbar.LENGTH_LONG
        )
        val snackbarLayout = snackbar.getView() as Snackbar.SnackbarLayout
        val textViewTop =
            snackbarLayout.findViewById<View?>(com.google.android.material.R.id.snackbar_text)
        textViewTop.setVisibility(View.INVISIBLE)
        val snackView = layoutInflater.inflate(R.layout.connectivity_snackbar, null)
        val textViewMain = snackView.findViewById<View?>(R.id.snackbar_text) as TextView
        textViewMain.setText(if (!isConnected) getString(R.string.no_network) else getString(R.string.connection_restored))
        val textViewImage = snackView.findViewById<View?>(R.id.snackbar_image) as ImageView
        textViewImage.setImageResource(if (!isConnected) R.drawable.ic_wifi_off else R.drawable.ic_wifi_on)
        snackbarLayout.addView(snackView, 0)
        snackbar.show()
    }

    /**
     * Only on API 26 and above is the base context wrapped by LocaleHelper.onAttach, so the stored
     * language applies to resources there. Older versions attach the context unchanged.
     */
    override fun attachBaseContext(base: Context?) {
        if (Build.VERSION.SDK_INT >= 26) {
            super.attachBaseContext(if (base != null) LocaleHelper.onAttach(base) else null)
        } else {
            super.attachBaseContext(base)
        }
    }

    /**
     * Prefers the SIM's two-letter ISO country, lowercased. When that is missing, the network
     * country is tried, but only on phones that are not CDMA. Returns null when neither yields two
     * letters or when the telephony call throws.
     */
    open fun getUserCountry(context: Context): String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.getSimCountryIso()
            if (simCountry != null && simCountry.length == 2) {
                // SIM country code is available
                return simCountry.lowercase(Locale.US)
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                // Device is not a CDMA phone
                val networkCountry = tm.getNetworkCountryIso()
                if (networkCountry != null && networkCountry.length == 2) {
                    // Network country code is available
                    return networkCountry.lowercase(Locale.US)
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Only logs the click to analytics. A subclass that overrides onClick drops this logging
     * unless it calls super.
     */
    public override fun onClick(v: View) {
        val viewId = CommonUtils.getId(v)
        CommonUtils.saveAnlytics(
            context!!,
            context!!::class.java.getSimpleName(),
            "",
            Date().getTime(),
            if (viewId != null) viewId.replace(context!!.getPackageName(), "") else null
        )
    }

    /**
     * Empty hooks called from the two launcher callbacks with the stored requestCode. Subclasses
     * override them to react.
     */
    open fun onPermissionGranted(requestCode: Int) {

    }

    open fun onPermissionRejected(requestCode: Int) {

    }

    /**
     * Stores requestCode before launching, because the launcher callbacks read it back from the
     * field.
     */
    fun requestPermission(array: Array<String>, requestCode: Int) {
        this.requestCode = requestCode
        // request code 5 asks for all-files (scoped storage) access instead of runtime permissions
        if (this.requestCode != 5) permissionLauncher.launch(array)
        else this.requestScopedStorage()
    }

    /**
     * First opens the per-app all-files access screen for this package. If that launch throws, it
     * opens the general all-files access list. Nothing is launched unless VersionUtils.isAfter30
     * is true.
     */
    fun requestScopedStorage() {
        if (VersionUtils.isAfter30) {
            try {
                val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setData(Uri.parse(String.format("package:%s", applicationContext.packageName)))
                scopedStorageLauncher.launch(intent)
            } catch (e: Exception) {
                val intent = Intent()
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                scopedStorageLauncher.launch(intent)
            }
        }
    }

    companion object {
        /**
         * Check if Time Settings is automatic
         * @param c Context
         * @return true if both Time and Time zone is Automatic, false otherwise
         */
        fun isTimeAutomatic(c: Context?): Boolean {
            (c!!.contentResolver).let {
                // Missing settings default to 0. For example, automatic time on with the time zone
                // off returns false, and the clock checks then show the settings error dialog.
                return (android.provider.Settings.Global.getInt(it, Settings.Global.AUTO_TIME, 0) == 1
                        && android.provider.Settings.Global.getInt(it, Settings.Global.AUTO_TIME_ZONE, 0) == 1)
            }
        }

        /**
         * Check if Time Zone Settings is automatic
         * @param c Context
         * @return true if Time zone is Automatic, false otherwise
         */
        fun isTimeZoneAutomatic(c: Context?): Boolean {
            (c!!.getContentResolver()).let {
                // Reads only AUTO_TIME_ZONE, defaulting to 0. checkDateAndSettings requires this
                // together with a network connection before it asks the SNTP server.
                return Settings.Global.getInt(
                    it,
                    Settings.Global.AUTO_TIME_ZONE,
                    0
                ) == 1
            }
        }
    }
}
