/*
 * Turns a latitude and longitude into one address string through the platform Geocoder, either
 * blocking, on a new thread that posts the result to a Handler, or in a coroutine that hands it to
 * a listener. Lookup failures are reported through saveAnlytics, and "N/A" or null comes back
 * instead of an exception. It also builds a bottom-sheet list of request screens from the entries
 * in Constants.applyMenus. The singleton keeps one dialog and one menu list across calls, so only
 * one sheet is shown at a time and the list is rebuilt each time. Small helpers cover scrolling,
 * opening the app's settings page, memory-mapping an asset and checking the current process name.
 */
package com.ixvator.hrms.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.base.utils.CommonUtils.Log
import com.ixvator.base.utils.CommonUtils.isNetworkConnected
import com.ixvator.base.utils.CommonUtils.saveAnlytics
import com.ixvator.base.utils.CommonUtils.setTopMargin
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.apply.AddExpenseNewActivity
import com.ixvator.hrms.activities.apply.ApplyCompOffActivity
import com.ixvator.hrms.activities.apply.ApplyLeaveNewActivity
import com.ixvator.hrms.activities.apply.ApplyOnDutyBulkActivity
import com.ixvator.hrms.activities.apply.ApplyOnDutyRangeActivity
import com.ixvator.hrms.activities.apply.ApplyOndutyActivity
import com.ixvator.hrms.activities.apply.ApplyOverTimeActivity
import com.ixvator.hrms.activities.apply.ApplyRegularisationNewActivity
import com.ixvator.hrms.activities.apply.ApplyRejoiningRequestActivity
import com.ixvator.hrms.activities.apply.ApplyResignationActivity
import com.ixvator.hrms.activities.apply.ApplyRestrictedHolidayActivity
import com.ixvator.hrms.activities.apply.ApplyShortLeaveNewActivity
import com.ixvator.hrms.activities.apply.ApplyWorkFromHomeNewActivity
import com.ixvator.hrms.activities.apply.DocumentRequestActivity
import com.ixvator.hrms.adapters.apply.IntentGridAdapter
import com.ixvator.hrms.databinding.MoreBottomSheetBinding
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CommonUtils {

    /**
     * The one sheet kept between calls. showApplyNewDialog reads it to refuse a second sheet while
     * this one is showing, and replaces it otherwise.
     */
    private var applyBottomSheet: BottomSheetDialog? = null
    /**
     * Backs the grid adapter and is read by position in the click handler, so it has to hold
     * exactly the rows the adapter shows. It is cleared and refilled on every showApplyNewDialog
     * call.
     */
    private val listApplyMenu = mutableListOf<IntentGridPojo>()

    /**
     * Blocking lookup, because Geocoder.getFromLocation does network I/O, so it must run off the
     * main thread as getAddressFromLocation does. It returns "N/A" when offline, when no Geocoder
     * is present, or when every attempt finds nothing. It uses the shared ZMApplication.geocoder
     * when that is non-null.
     */
    fun getAddress(lat: Double, lng: Double, context: Context, accuracy: Float): String {
        var strAdd = "N/A"
        if (isNetworkConnected(context) && Geocoder.isPresent()) {
            try {
                val geocoder = ZMApplication.geocoder ?: Geocoder(context, Locale.getDefault())
                var addresses: MutableList<Address>? = ArrayList()
                // The post-decrement test passes for count 3, 2 and 1, so the loop makes at most
                // three attempts. It stops early once addresses is non-empty. A failed attempt
                // leaves addresses empty or null, which makes the loop try again.
                var count = 3
                while (addresses.isNullOrEmpty() && count-- > 0) {
                    // Retry up to 3 times while the Geocoder returns no result
                    var exception: IOException? = null
                    try {
                        addresses = geocoder.getFromLocation(lat, lng, 10)
                        if (addresses?.isNotEmpty() == true) {
                            var isAddressFound = false
                            for (address in addresses) {
                                // Takes the first result whose featureName has no "+" in it.
                                // Results with a null featureName are also skipped here.
                                if (address.featureName != null && address.featureName.contains("+", true).not()) {
                                    val addrStr = StringBuilder()
                                    // The address lines are joined with no separator. Android
                                    // reports maxAddressLineIndex as -1 when there are no lines,
                                    // so the range is empty and the string is "".
                                    for (i in 0..address.maxAddressLineIndex) {
                                        addrStr.append(address.getAddressLine(i))
                                    }
                                    strAdd = addrStr.toString()
                                    isAddressFound = true
                                    break
                                }
                            }
                            // When every result was skipped above, falls back to the first result
                            // so a non-empty list still produces a string.
                            if (isAddressFound.not()) {
                                val address = addresses[0]
                                val addrStr = StringBuilder()
                                for (i in 0..address.maxAddressLineIndex) {
                                    addrStr.append(address.getAddressLine(i))
                                }
                                strAdd = addrStr.toString()

                            }
                        }
                    } catch (e: IOException) {
                        exception = e
                    }
                    // Logs once per failed attempt, so a single call can record up to three
                    // GeoCoder events.
                    if (context != null && exception != null) {
                        saveAnlytics(context, "GeoCoder", exception.message.toString(), Date().time, "GeoCoder Error")
                    }
                }
                Log("GEOCODER_ADDRESS", strAdd)
            } catch (e: Exception) {
                e.printStackTrace()
                if (context != null) {
                    saveAnlytics(context, "GeoCoder", e.message.toString(), Date().time, "GeoCoder Error")
                }
            }
        } else {
            // Offline or no Geocoder: records the not-ready event and returns "N/A" without trying
            // a lookup.
            saveAnlytics(context, "GeoCoder", "Geocoder Not Ready", Date().time, "GeoCoder Error")
        }
        return strAdd
    }

    /**
     * Non-blocking version. The listener always gets the address as its first argument and null as
     * the second. When offline it is called at once on the caller's thread. Otherwise it is called
     * on the main dispatcher after the lookup finishes.
     */
    fun getAddress(lat: Double, lng: Double, context: Context, accuracy: Float, listner: OnSuggestionClick) {
        var strAdd = "N/A"
        if (isNetworkConnected(context) && Geocoder.isPresent()) {
            GlobalScope.launch(Dispatchers.Main) {
                // By its argument types this call resolves to the listener-taking String overload
                // below. That overload makes a single attempt with a new Geocoder and has no
                // retries and no analytics.
                strAdd = withContext(Dispatchers.IO) {
                    getAddress(lat, lng, context, listner)
                }
                listner.onClick(strAdd, null)
            }
        } else {
            listner.onClick(strAdd, null)
        }
    }

    /**
     * Makes one attempt, takes only the first result, and returns "N/A" on any failure without
     * reporting it. It does not check Geocoder.isPresent and never calls listner.
     */
    fun getAddress(lat: Double, lng: Double, context: Context,
                   listner: OnSuggestionClick): String {
        val strAdd = "N/A"
        if (isNetworkConnected(context)) {
            try {
                val geocoder = Geocoder(context, Locale.getDefault())
                try {
                    val list = geocoder.getFromLocation(lat, lng, 10)
                    if (list != null && list.isNotEmpty()) {
                        val address = list[0]
                        val addrStr = StringBuilder()
                        for (i in 0..address.maxAddressLineIndex) {
                            addrStr.append(address.getAddressLine(i))
                        }
                        return addrStr.toString()
                    }
                } catch (e: IOException) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return strAdd
    }

    /**
     * Returns at once. The new thread runs the retrying lookup and sends its String, "N/A" on
     * failure, as Message.obj to the handler's thread. With a null handler the result is dropped.
     */
    fun getAddressFromLocation(location: Location, context: Context, handler: Handler?) {
        val thread = object : Thread() {
            override fun run() {
                val result = getAddress(location.latitude, location.longitude, context, location.accuracy)
                handler?.sendMessage(Message.obtain().apply { obj = result })
            }
        }
        thread.start()
    }

    /**
     * Unlike getAddressFromLocation, it asks for a single result, skips the network check, and
     * sends null as obj when nothing is found or an IOException occurs. The finally block sends
     * the message in every outcome, even when some other exception then goes on up the thread.
     */
    fun getAddressFromLocationNative(location: Location, context: Context, handler: Handler?) {
        val thread = object : Thread() {
            override fun run() {
                var result: String? = null
                try {
                    val list = Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.latitude, location.longitude, 1)
                    if (!list.isNullOrEmpty()) {
                        val address = list[0]
                        val addrStr = StringBuilder()
                        for (i in 0..address.maxAddressLineIndex) {
                            addrStr.append(address.getAddressLine(i))
                        }
                        result = addrStr.toString()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    handler?.sendMessage(Message.obtain().apply { obj = result })
                }
            }
        }
        thread.start()
    }

    /**
     * Returns null and builds nothing while the previous sheet is still showing, which keeps
     * repeated taps from stacking sheets. Otherwise it builds a new dialog and a new list and
     * returns the shown sheet.
     */
    fun showApplyNewDialog(context: Context): BottomSheetDialog? {
        if (applyBottomSheet?.isShowing == true) {
            return null
        }
        applyBottomSheet = BottomSheetDialog(context, R.style.DialogSlideAnim)
        val bottomSheetBinding = DataBindingUtil.inflate<MoreBottomSheetBinding>(
                LayoutInflater.from(context),
                R.layout.more_bottom_sheet,
                null, false)
        applyBottomSheet!!.setContentView(bottomSheetBinding.root)
        // Forces the sheet fully open when it appears so the whole grid is visible without
        // dragging. The !! depends on the Material container id design_bottom_sheet being in the
        // dialog.
        applyBottomSheet!!.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val sheet: View = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Needed because the list outlives each dialog. Without it, every opening would add the
        // same menu rows again.
        listApplyMenu.clear()
        bottomSheetBinding.tvHeading.visibility = View.VISIBLE
        setTopMargin(bottomSheetBinding.rvMoreGrid, R.dimen._10sdp)
        // Rows follow the order of children. Actions are matched ignoring case, and only the first
        // matching branch runs. Unknown actions and null children add nothing, and a repeated
        // action adds a repeated row.
        val applyMenus = Constants.applyMenus
        applyMenus?.children?.forEach {
            it?.let { it ->
                when {
                    it.action?.equals("leave", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(context.getString(R.string.leave),
                                getDrawable(context, R.drawable.ic_leaves), Intent(context,
                                ApplyLeaveNewActivity::class.java), false))
                    }
                    it.action?.equals("regularization", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(context.getString(R.string.regularisation),
                                getDrawable(context, R.drawable.ic_regularization), Intent(context,
                                ApplyRegularisationNewActivity::class.java), false))
                    }
                    it.action?.equals("wfh", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(context.getString(R.string.work_from_home),
                                getDrawable(context, R.drawable.ic_work_from_home), Intent(context,
                                ApplyWorkFromHomeNewActivity::class.java), false))
                    }
                    it.action?.equals("on_duty", true) == true -> {
                        // The on-duty screen depends on two integer preferences, and the
                        // multiple-OD flag wins. Both equal to 1 opens the bulk screen. Only the
                        // range flag equal to 1 opens the range screen. Any other values open the
                        // single-day screen.
                        val isApplyMultipleOD: Int = MySharedPrefrences.getIntegerKey(context,
                                "apply_multiple_od")
                        val isApplyOnDutyRangeEnabled: Int = MySharedPrefrences.getIntegerKey(context,
                                "is_on_duty_range_enable")
                        if (isApplyMultipleOD == 1) {
                            listApplyMenu.add(IntentGridPojo(context.getString(R.string.on_duty),
                                    getDrawable(context, R.drawable.ic_onduty), Intent(context,
                                    ApplyOnDutyBulkActivity::class.java), false))
                        } else if (isApplyOnDutyRangeEnabled == 1) {
                            listApplyMenu.add(IntentGridPojo(context.getString(R.string.on_duty),
                                    getDrawable(context, R.drawable.ic_onduty), Intent(context,
                                    ApplyOnDutyRangeActivity::class.java), false))
                        } else {
                            listApplyMenu.add(IntentGridPojo(context.getString(R.string.on_duty),
                                    getDrawable(context, R.drawable.ic_onduty), Intent(context,
                                    ApplyOndutyActivity::class.java), false))
                        }
                    }
                    it.action?.equals("comp_off", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(context.getString(R.string.comp_off),
                                getDrawable(context, R.drawable.ic_comp_off), Intent(context,
                                ApplyCompOffActivity::class.java), false))
                    }
                    it.action?.equals("short_leave", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(context.getString(R.string.short_leave),
                                getDrawable(context, R.drawable.ic_short_leave),
                                Intent(context, ApplyShortLeaveNewActivity::class.java), false))
                    }
                    it.action?.equals("restricted_holiday", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(context.getString(R.string.restricted_holiday),
                                getDrawable(context, R.drawable.ic_restricted_holiday),
                                Intent(context, ApplyRestrictedHolidayActivity::class.java), false))
                    }
                    it.action?.equals("resignation", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(context.getString(R.string.resignation),
                                getDrawable(context, R.drawable.ic_resignation),
                                Intent(context, ApplyResignationActivity::class.java), false))
                    }
                    it.action?.equals("expense", true) == true -> {
                        // The server-given name is used only when the default locale equals
                        // Locale.ENGLISH, which is "en" with no country. A default of en_US is not
                        // equal, so it gets the string resource instead.
                        listApplyMenu.add(IntentGridPojo(if (Locale.getDefault() == Locale.ENGLISH && it.name != null) {
                            it.name!!
                        } else {
                            context.getString(R.string.expense)
                        },
                                getDrawable(context, R.drawable.ic_expense), Intent(context,
                                AddExpenseNewActivity::class.java), false))
                    }
                    it.action?.equals("overtime", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(if (Locale.getDefault() == Locale.ENGLISH && it.name != null) {
                            it.name!!
                        } else {
                            context.getString(R.string.over_time)
                        },
                                getDrawable(context, R.drawable.ic_overtime), Intent(context,
                                ApplyOverTimeActivity::class.java), false))
                    }
                    it.action?.equals("document_request", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(if (Locale.getDefault() == Locale.ENGLISH && it.name != null) {
                            it.name!!
                        } else {
                            context.getString(R.string.document_request)
                        },
                                getDrawable(context, R.drawable.ic_document_request), Intent(context,
                                DocumentRequestActivity::class.java), false))
                    }
                    it.action?.equals("rejoining", true) == true -> {
                        listApplyMenu.add(IntentGridPojo(if (Locale.getDefault() == Locale.ENGLISH && it.name != null) {
                            it.name!!
                        } else {
                            context.getString(R.string.rejoining_request)
                        },
                                getDrawable(context, R.drawable.ic_rejoining), Intent(context,
                                ApplyRejoiningRequestActivity::class.java), false))
                    }
                }
            }
        }
        bottomSheetBinding.rvMoreGrid.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A click opens the intent stored at that position, then closes the sheet.
        bottomSheetBinding.rvMoreGrid.adapter = IntentGridAdapter(context,
                listApplyMenu, object : OnItemClick {
            override fun onClick(view: View?, position: Int, data: Any?) {
                context.startActivity(listApplyMenu[position].intent)
                applyBottomSheet?.dismiss()
            }
        }, 1)
        bottomSheetBinding.rvMoreGrid.addItemDecoration(DividerItemDecorator(getDrawable(context, R.drawable.recycler_divider)))
        if (applyBottomSheet?.isShowing != true) {
            applyBottomSheet?.show()
        }
        return applyBottomSheet
    }

    /**
     * position is an index among the RecyclerView's attached children, not an adapter position. If
     * no child is attached there, getChildAt gives null and this throws. The child's y inside the
     * RecyclerView is used unchanged as the scroll view's target offset.
     */
    fun RecyclerView.nestedScrollTo(position: Int, nestedScrollView: NestedScrollView) {
        val y = this.getChildAt(position).y
        // Stops any fling in progress so it cannot override the smooth scroll that follows.
        nestedScrollView.fling(0)
        nestedScrollView.smoothScrollTo(0, y.toInt())
    }

    /**
     * Opens the system app-details page for this app's own package.
     */
    fun Context.openAppSystemSettings() {
        startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        })
    }

    /**
     * On the JVM both this and the extension above become static openAppSystemSettings(Context) in
     * the object, so one must be renamed to avoid a signature clash.
     */
    @JvmName("openAppSystemSettingsOf")
    fun openAppSystemSettings(context: Context) = context.openAppSystemSettings()

    /**
     * True when any entry occurs in the receiver. An empty list gives false, and an empty string
     * in the list matches any receiver.
     */
    fun CharSequence.containsAny(array: List<String>, ignoreCase: Boolean = false): Boolean = array.any { this.contains(it, ignoreCase) }

    /**
     * Memory-maps only the slice of the APK that holds the asset, from startOffset for
     * declaredLength bytes. openFd throws for an asset stored compressed, so the file has to be
     * packaged uncompressed. The mapping stays valid after use closes the stream and the
     * descriptor.
     */
    @Throws(IOException::class)
    fun loadModelFile(assetManager: AssetManager, modelPath: String): MappedByteBuffer {
        return assetManager.openFd(modelPath).use { fileDescriptor ->
            FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                val fileChannel = inputStream.channel
                val startOffset = fileDescriptor.startOffset
                val declaredLength = fileDescriptor.declaredLength
                fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
            }
        }
    }

    /**
     * True only when the process name is exactly "<packageName>:watchdog_process". On Android P
     * and later the name comes from Application.getProcessName. Before that it comes from matching
     * this process's pid in runningAppProcesses, and a missing entry yields null and therefore
     * false.
     */
    @SuppressLint("PrivateApi")
    fun Context.isWatchdogProcess(): Boolean {
        val processName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val pid = Process.myPid()
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.runningAppProcesses?.firstOrNull { processInfo ->
                processInfo.pid == pid
            }?.processName
        }
        return processName == "${packageName}:watchdog_process"
    }
}
