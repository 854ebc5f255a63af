/*
 * Helpers for a trip-tracking app: date arithmetic and reformatting, trip state kept in three
 * stores, on-screen messages, geocoding, network and location checks, dialogs and the trip
 * notification. Each trip setter writes default SharedPreferences, then MySharedPrefrences, then
 * DataBaseHandler. Each trip getter reads the stores in that same order and takes the first one
 * that holds a usable value. The builder and alertDialog fields are shared by every dialog helper,
 * so each call replaces what an earlier call left there. On Android 8 and later, sendNotification
 * goes through prepareChannel and getNotificationBuilder so the channel exists before the
 * notification is posted.
 */
package com.ixvator.trip.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import com.ixvator.trip.R
import com.ixvator.trip.activities.TripMapActivity
import com.ixvator.trip.database.DataBaseHandler
import com.ixvator.trip.pojo.ErrorResponse

import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONArray

/**
 * Declared as an object, so there is one instance per process, and the dialog fields below are
 * shared by every caller.
 */
object Utils {

    const val YYYYMMDD_HHMMSS = "yyyy-MM-dd HH:mm:ss"
    /**
     * The pattern uses 12-hour "hh", so the "aa" marker is what keeps morning and evening times
     * apart; with Locale.ENGLISH it is rendered as AM or PM.
     */
    const val DDMMYYYY_HHMM_AA_FORMAT = "dd-MM-yyyy hh:mm aa"


    /**
     * Returns the current epoch time.
     */
    fun getCurrentDateTimeMillis(): Long {
        // Returns the current instant in epoch milliseconds. The time zone of the Calendar changes
        // only its fields, not this value.
        return Calendar.getInstance().time.time;
    }

    /**
     * Calendar.add handles negative values too, so -60 moves one minute back; for example, 90
     * gives now plus 90,000 ms.
     */
    fun getCurrentDateAddedInMillis(secondsToAdd: Int): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, secondsToAdd)
        return calendar.time.time
    }

    /**
     * Parses with an English-locale parser. SimpleDateFormat.parse throws ParseException when the
     * start of the string does not match, so the nullable return type does not cover that failure.
     */
    fun String.toDate(dateFormat: String): Date? {
        val parser = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        return parser.parse(this)
    }

    /**
     * Reformats time from inputFormat to outputFormat. A null time gives null. If parsing fails,
     * the value after the seconds-stripping below is returned instead of a reformatted one.
     */
    fun convertDateString(
        time: String?, inputFormat: String?, outputFormat: String?
    ): String? {
        if (time == null) {
            return null
        }
        var timeChanged = time
        var inputFormatChanged = inputFormat
        if (inputFormat != null) {
            // Only when the pattern holds an "a" character and "ss" are the seconds removed, from
            // both the pattern and the value, so that the two still line up.
            if (inputFormat.contains("a") && inputFormat.contains("ss")) {
                try {
                    // Removes ":ss" and then trims every character at or below a space from both
                    // ends, the same rule String.trim uses.
                    inputFormat.replace(":ss", "").let {
                        var startIndex = 0
                        var endIndex = it.length - 1
                        var startFound = false

                        // Trims leading and trailing whitespace from the pattern
                        while (startIndex <= endIndex) {
                            // Until the first non-blank character is found, the loop reads from
                            // the front; after that it reads from the back. For example, " hh:mm a
                            // " becomes "hh:mm a". A pattern that is all blanks ends with
                            // startIndex past endIndex and an empty result.
                            val startVal = it[if (!startFound) startIndex else endIndex]
                            val isWhitespace = startVal <= ' '
                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true
                                } else {
                                    startIndex++
                                }
                            } else if (!isWhitespace) {
                                break
                            } else {
                                endIndex--
                            }
                        }

                        // The end index of subSequence is exclusive, which is why 1 is added back
                        // to the last kept index.
                        inputFormatChanged = it.subSequence(startIndex, endIndex + 1).toString()
                    }
                    // Collapses runs of whitespace into one space so that splitting on a single
                    // space yields date, time and marker. For example, "D  10:15:30 PM" becomes
                    // "D", "10:15:30", "PM" and then "D 10:15 PM".
                    timeChanged = time.replace(Regex("\\s{2,}"), " ")
                    // Needs at least three parts, with a colon in the second; any further parts
                    // are dropped. With fewer parts the index exception is caught and printed, and
                    // the collapsed value and stripped pattern are kept as they are.
                    val timeArray =
                        timeChanged.split(Regex(" ")).toTypedArray()
                    val secondSplit =
                        timeArray[1].split(Regex(":")).toTypedArray()
                    timeChanged =
                        timeArray[0] + " " + secondSplit[0] + ":" + secondSplit[1] + " " + timeArray[2]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val inputSdf = SimpleDateFormat(inputFormatChanged, Locale.ENGLISH)
        val outputSdf = SimpleDateFormat(outputFormat, Locale.ENGLISH)
        val date: Date?
        var dateStr = timeChanged
        try {
            // parse either returns a Date or throws, so the !! is only reached with a parsed
            // value. A ParseException leaves dateStr as timeChanged.
            date = inputSdf.parse(timeChanged)
            dateStr = outputSdf.format(date!!)
        } catch (ignored: ParseException) {
        }
        return dateStr
    }

    /**
     * The quoted 'T' and 'Z' are literal text. A formatter built from this pattern writes its own
     * time zone's clock time followed by a plain Z, unless its time zone is set to UTC.
     */
    const val SERVER_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Works like getCurrentDateAddedInMillis but starts from the given epoch millis; for example,
     * 1,000,000 plus 60 seconds gives 1,060,000.
     */
    fun getAddedDateFromTimestamp(timeStamp: Long, secondsToAdd: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        calendar.add(Calendar.SECOND, secondsToAdd)
        return calendar.timeInMillis
    }

    /**
     * Returns true if requesting location updates, otherwise returns false.
     *
     * @param context The [Context].
     */
    @JvmStatic
    fun requestingLocationUpdates(context: Context): Boolean {
        // Checks each store in turn and stops at the first true. The result is false only when no
        // store holds true, so a false written to one store does not hide a true left in another.
        var isRequestingLocationUpdates = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false)
        if (!isRequestingLocationUpdates) {
            val prefRequestingLocationUpdates = MySharedPrefrences.getBooleanKey(context, KEY_REQUESTING_LOCATION_UPDATES)
            if (prefRequestingLocationUpdates) {
                isRequestingLocationUpdates = prefRequestingLocationUpdates
            }
        }
        if (!isRequestingLocationUpdates) {
            val prefRequestingLocationUpdates = DataBaseHandler.getInstance(context).readBooleanData(KEY_REQUESTING_LOCATION_UPDATES, false)
            if (prefRequestingLocationUpdates) {
                isRequestingLocationUpdates = prefRequestingLocationUpdates
            }
        }
        return isRequestingLocationUpdates
    }

    /**
     * Stores the location updates state in SharedPreferences.
     * @param requestingLocationUpdates The location updates state.
     */
    @JvmStatic
    fun setRequestingLocationUpdates(context: Context, requestingLocationUpdates: Boolean) {
        // commit writes synchronously on the calling thread. For the getter to report false, all
        // three stores must hold false.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates)
                .commit()
        MySharedPrefrences.setKey(context, KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates)
        DataBaseHandler.getInstance(context).insertBooleanData(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates)
    }

    /**
     * Returns the title shown while a trip is running.
     * @param context  The [Context].
     */
    @JvmStatic
    fun getLocationTitle(context: Context): String {
        // The same string resource is used as the content title in sendNotification.
        return context.getString(R.string.trip_is_running)
    }


    @JvmStatic
    fun getTripId(context: Context): Int {
        // A value of -1 from any store counts as missing, so a trip id of -1 cannot be told apart
        // from an unset one. The database read also defaults to -1.
        var id = PreferenceManager.getDefaultSharedPreferences(context).getInt(TRIP_ID, -1)
        if (id == -1) {
            val prefId = MySharedPrefrences.getIntegerKey(context, TRIP_ID)
            if (prefId != -1) {
                id = prefId
            }
        }
        if (id == -1) {
            return DataBaseHandler.getInstance(context).readIntData(TRIP_ID, -1)
        }
        return id
    }

    @JvmStatic
    fun setTripId(context: Context, tripId: Int) {
        // Writes the id to all three stores in the order the getter reads them.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(TRIP_ID, tripId)
                .commit()
        MySharedPrefrences.setKey(context, TRIP_ID, tripId)
        DataBaseHandler.getInstance(context).insertIntData(TRIP_ID, tripId)
    }

    @JvmStatic
    fun getStartTime(context: Context): String? {
        // Null and empty both count as missing. The database value is returned unchecked, so it
        // may still be null or empty.
        var startTime = PreferenceManager.getDefaultSharedPreferences(context).getString(TRIP_START_TIME, null)
        if (startTime.isNullOrEmpty()) {
            val prefStartTime = MySharedPrefrences.getStringKey(context, TRIP_START_TIME)
            if (!prefStartTime.isNullOrEmpty()) {
                startTime = prefStartTime
            }
        }
        if (startTime.isNullOrEmpty()) {
            return DataBaseHandler.getInstance(context).readStringData(TRIP_START_TIME)
        }
        return startTime
    }

    @JvmStatic
    fun setStartTime(context: Context, startTime: String?) {
        // Passing null to putString removes the key from SharedPreferences, so a null start time
        // clears the first store.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(TRIP_START_TIME, startTime)
                .commit()
        MySharedPrefrences.setKey(context, TRIP_START_TIME, startTime)
        DataBaseHandler.getInstance(context).insertStringData(TRIP_START_TIME, startTime)
    }

    const val TRIP_ID = "tripId"

    /**
     * Returns the `location` object as a human readable string.
     * @param location  The [Location].
     */
    @JvmStatic
    fun getLocationText(location: Location?): String {
        // Uses Double's default string form; for example, latitude 12.5 and longitude 77.25 give
        // "(12.5, 77.25)".
        return if (location == null) "Unknown location" else "(" + location.latitude + ", " + location.longitude + ")"
    }

    /**
     * These keys are shared by all three stores through the trip getters and setters.
     */
    const val KEY_REQUESTING_LOCATION_UPDATES = "requesting_location_updates"

    const val IS_PROCESSED = "is_processed"

    const val IS_RUNNING = "is_running"

    const val TRIP_START_TIME = "trip_start_time"

    const val DATA = "trip_data"

    const val FCM_TOKEN = "fcm_token"
    const val EMAIL_ID = "email"

    /**
     * ORG_ID and EMPLOYEE_ID are read back as integers in logEvent.
     */
    const val EMPLOYEE_ID = "user_emp_id"
    const val ORG_ID = "org_id"
    const val EMPLOYEE_NAME = "emp_name"
    const val ORG_NAME = "org_name"

    const val API_DATE = "api_date"

    /**
     * Unlike the trip values, this uses default SharedPreferences only, and returns an empty
     * string when nothing has been stored.
     */
    fun getApiDate(context: Context?): String? {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(API_DATE, "")
    }

    fun setApiDate(context: Context?, date: String) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(API_DATE, date)
                .commit()
    }

    /**
     * Formats the instant in the device's default time zone, with English month and day names.
     */
    fun getFormattedDateFromTimestamp(timeStamp: Long, outputFormat: String): String? {
        val date = Date()
        date.time = timeStamp
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat(outputFormat, Locale.ENGLISH)
        return sdf.format(date)
    }

    /**
     * Reads the asset into a buffer sized by available() and decodes it as UTF-8. An IOException
     * is printed and gives null.
     */
    fun getAssetJsonData(context: Context, filename: String?): String? {
        var json: String? = null
        try {
            val inputStream: InputStream = context.assets.open(filename!!)
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * For a BaseActivity, the code runs on the UI thread and shows a Snackbar on the given view
     * unless the view is null or the activity is finishing; otherwise it shows a Toast. A Service
     * gets a Toast posted to the main looper. Any other context shows nothing.
     */
    fun showToast(context: Context?, message: String?, view: View?) {

        if (context is BaseActivity) {
            context.runOnUiThread(Runnable {
                if (view != null && !context.isFinishing) {
                    Snackbar.make(view, message!!, Snackbar.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show()
                }
            })
        } else if (context is Service) {
            Handler(Looper.getMainLooper()).post(Runnable { Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show() })
        }
    }

    /**
     * Unlike the other overloads, this one anchors the Snackbar to android.R.id.content, and any
     * context that is not an activity or service still gets a Toast on the main looper.
     */
    fun showToast(context: Context?, message: String?) {

        if (context is BaseActivity) {
            context.runOnUiThread(Runnable {
                val view: View? = context.findViewById(android.R.id.content);
                // A Snackbar is shown only while the activity is at least RESUMED; a paused or
                // stopped activity gets a Toast instead.
                val atLeastResumed = context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                if (view != null && !context.isFinishing && atLeastResumed) {
                    Snackbar.make(view, message!!, Snackbar.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show()
                }
            })
        } else if (context is Service) {
            Handler(Looper.getMainLooper()).post(Runnable { Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show() })
        } else {
            Handler(Looper.getMainLooper()).post(Runnable { Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show() })
        }
    }

    /**
     * Looks up R.id.content from the app's own resources, which is not android.R.id.content. When
     * that view is absent, a short Toast is shown. The length argument applies only to the
     * Snackbar.
     */
    fun showToast(context: Context?, message: String?, length: Int) {

        if (context is BaseActivity) {
            context.runOnUiThread(Runnable {
                val view: View? = context.findViewById(R.id.content);
                if (view != null && !context.isFinishing) {
                    Snackbar.make(view, message!!, length).show()
                } else {
                    Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show()
                }
            })
        } else if (context is Service) {
            Handler(Looper.getMainLooper()).post(Runnable { Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show() })
        }
    }

    /**
     * No active network gives false. NET_CAPABILITY_INTERNET means the network claims internet
     * access; it is separate from NET_CAPABILITY_VALIDATED.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun getCurrentDateTime(toFormat: String?): String {
        val calendar = Calendar.getInstance()
        @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat(toFormat, Locale.ENGLISH)
        return formatter.format(calendar.time)
    }

    /**
     * ResponseBody.string reads the body once and consumes it. A null body is serialized by Gson
     * to "null", which fromJson turns into null; reading message on it then throws, so the
     * server_error string is returned.
     */
    fun getErrorMessage(context: Context, errorResponse: ResponseBody?): String {
        var msg = ""
        val gson = GsonBuilder().create()
        try {
            var json = errorResponse?.string()
            if (json == null) {
                json = Gson().toJson(errorResponse)
            }
            val parsedError = gson.fromJson(json, ErrorResponse::class.java)
            // message may be a String or a list. A list is joined with each item followed by the
            // line separator, so ["a","b"] becomes "a\nb\n". Any other type, including null, fails
            // the cast and returns server_error.
            return if (parsedError.message is String) {
                parsedError.message as String
            } else {
                val builder = StringBuilder()
                for (item in parsedError.message as List<*>) {
                    builder.append(item)
                            .append(System.getProperty("line.separator"))
                }
                // trimToSize only shrinks the capacity; the trailing separator stays in the
                // result.
                builder.trimToSize()
                builder.toString()
            }
        } catch (ex: Exception) {
            msg = context.resources.getString(R.string.server_error)
        }
        return msg
    }

    fun logEvent(context: Context, eventType: String) {
        val orgId = MySharedPrefrences.getIntegerKey(context, Utils.ORG_ID)
        val empId = MySharedPrefrences.getIntegerKey(context, Utils.EMPLOYEE_ID)
        val deviceMake = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val deviceId = getUniqueDeviceId(context)
        val timestamp = getCurrentDateTime("dd-MM-yyyy hh:mm aa")
    }

    /**
     * Uses the given geocoder or a new one in the default locale, and returns "N/A" when no
     * geocoder backend is present. getFromLocation blocks the calling thread. An IOException
     * becomes null, and a null or empty result then throws at the get(0) line; that is logged and
     * gives "N/A".
     */
    fun getAddress(lat: Double, lng: Double, context: Context, geocoder: Geocoder? = null): String {
        var loc = "N/A"
        try {
            val tempGeocoder = geocoder ?: Geocoder(context, Locale.getDefault())
            if (!Geocoder.isPresent()) {
                return loc
            }
            val addresses = try {

                tempGeocoder.getFromLocation(lat, lng, 1)

            } catch (e: IOException) {
                null
            }
            loc = addresses!!.get(0).getAddressLine(0)

        } catch (e: Exception) {
            logEvent(context, "Address Error: ${e.message}")
        }
        return loc
    }

    /**
     * Follows the same steps as getAddress but returns the first Address itself. It gives null
     * when there is no backend, no result or a failure.
     */
    fun getAddressObject(lat: Double, lng: Double, context: Context, geocoder: Geocoder? = null): Address? {
        var loc: Address? = null
        try {
            val tempGeocoder = geocoder ?: Geocoder(context, Locale.getDefault())
            if (!Geocoder.isPresent()) {
                return loc
            }
            val addresses = try {

                tempGeocoder.getFromLocation(lat, lng, 1)

            } catch (e: IOException) {
                null
            }
            loc = addresses!!.get(0)

        } catch (e: Exception) {
            logEvent(context, "Address Error: ${e.message}")
        }
        return loc
    }

    /**
     * Runs the lookup on a new thread and reports through mHandler. The Message has what 1 and the
     * text under the "address" key, which falls back to "N/A" when offline, when no geocoder is
     * present or when nothing matches.
     */
    fun getAddressFromLocation(location: Location, context: Context, mHandler: Handler?) {

        Thread(Runnable {
            var addresses: MutableList<Address>
            val geocoder = Geocoder(context, Locale.getDefault())
            var errorMessage: String? = "N/A"
            val isConnected = CommonUtils.isNetworkConnected(context)
            val isGeocoderPresent = Geocoder.isPresent()
            if (isConnected && isGeocoderPresent) {
                try {
                    addresses = ArrayList()
                    // Makes up to 3 attempts. The loop repeats only while the result list is
                    // empty; an IOException in one attempt is printed and the next attempt runs. A
                    // non-empty list ends the loop even if no entry passes the filter below,
                    // leaving "N/A".
                    var retryAttempts = 3
                    // Retries the lookup until an address is found or the attempts run out
                    while (addresses.isEmpty() && retryAttempts > 0) {
                        try {
                            retryAttempts--
                            addresses = geocoder.getFromLocation(
                                    location.latitude,
                                    location.longitude,
                                    10)!!
                            for (i in addresses.indices) {
                                val address = addresses[i]
                                CommonUtils.Log("ADDRESS", address.getAddressLine(0) ?: "")
                                if (address.featureName != null && !address.featureName.contains(
                                                "+",
                                                true
                                        )
                                ) {
                                    val stringBuilder = StringBuilder()
                                    for (index in 0..address.maxAddressLineIndex) {
                                        stringBuilder.append(address.getAddressLine(index))
                                    }
                                    errorMessage = stringBuilder.toString()
                                    break
                                }
                            }
                        } catch (ioException: IOException) {
                            ioException.printStackTrace()
                        }
                    }
                } catch (e: IOException) {
                    CommonUtils.Log("GEOCODER", "Unable to connect to Geocoder $e")
                } finally {
                    // The finally block sends a message whether or not an exception escaped.
                    // errorMessage is set only to "N/A" or a built string, so the shown paths send
                    // what 1 with the bundle.
                    val message = Message.obtain()
                    message.target = mHandler
                    if (errorMessage != null) {
                        message.what = 1
                        val bundle = Bundle()
                        bundle.putString("address", errorMessage)
                        message.data = bundle
                    } else {
                        message.what = 0
                    }
                    message.sendToTarget()
                }
            } else {
                // The offline or no-backend path sends the same what and key as the lookup path,
                // so the handler sees one message shape.
                val message = Message.obtain()
                message.target = mHandler
                message.what = 1
                val bundle = Bundle()
                bundle.putString("address", "N/A")
                message.data = bundle
                message.sendToTarget()
            }
        }).start()
    }

    fun isLocationEnabled(context: Context): Boolean {
        // From API 28, LocationManager answers directly. Before that, LOCATION_MODE is read with
        // OFF as the default, and any other mode counts as enabled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isLocationEnabled()
        } else {
            val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Shared by the three dialog helpers. alertDialog holds the last dialog from
     * showAlertWithFinish or showAlertWithoutFinish, so a newer call cancels it.
     * showAlertWithAction only overwrites builder and never stores its dialog.
     */
    private var builder: AlertDialog.Builder? = null
    private var alertDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Show alert with action
     */
    fun showAlertWithAction(context: Context?, title: String?, message: String?,
                            Okbuttonlistner: DialogInterface.OnClickListener?,
                            Cancelbuttonlistner: DialogInterface.OnClickListener?, okText: String?, cancelText: String?) {
        // context must be non-null. The dialog cannot be cancelled by back or outside taps. The
        // negative button is added only when its listener is given. Any exception from show is
        // swallowed, so the dialog may simply not appear.
        builder = AlertDialog.Builder(context!!)
        builder!!.setMessage(message).setCancelable(false).setTitle(title)
        builder!!.setCancelable(false)
        builder!!.setPositiveButton(okText, Okbuttonlistner)
        if (Cancelbuttonlistner != null) {
            builder!!.setNegativeButton(cancelText, Cancelbuttonlistner)
        }
        try {
            builder!!.show()
        } catch (e: Exception) {
        }
    }

    fun showAlertWithFinish(context: Context, title: String?, message: String?) {
        builder = AlertDialog.Builder(context)
        builder!!.setCancelable(false)
        // The OK handler dismisses the dialog and then finishes the context as a BaseActivity, so
        // any other context type fails with a cast error on the click.
        builder!!.setMessage(message).setCancelable(false).setTitle(title)
                .setPositiveButton(context.getString(R.string.ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    (context as BaseActivity).finish()
                }
        try {
            // Cancels a still-showing tracked dialog before showing the new one, so at most one
            // tracked dialog stays visible.
            if (alertDialog != null && alertDialog!!.isShowing) {
                alertDialog!!.cancel()
            }
            alertDialog = builder!!.show()
        } catch (e: Exception) {
        }
    }

    fun showAlertWithoutFinish(context: Context, title: String?, message: String?) {
        builder = AlertDialog.Builder(context)
        builder!!.setCancelable(false)
        // Same flow as showAlertWithFinish, except that OK only dismisses and the screen stays
        // open.
        builder!!.setMessage(message).setCancelable(false).setTitle(title)
                .setPositiveButton(context.getString(R.string.ok)) { dialogInterface, i -> dialogInterface.dismiss() }
        try {
            if (alertDialog != null && alertDialog!!.isShowing) {
                alertDialog!!.cancel()
            }
            alertDialog = builder!!.show()
        } catch (e: Exception) {
        }
    }

    fun JSONArray.toMutableList(): MutableList<Any> {
        // Calls get for each index from 0 to length minus 1. Nested arrays and objects stay JSON
        // types, and JSON nulls come back as JSONObject.NULL; an empty array gives an empty list.
        return (0 until length()).mapTo(mutableListOf(), ::get)
    }

    /**
     * Returns null when either side is null, so callers must tell null from false; for example, 5
     * isGreaterThan 3 gives true and null isGreaterThan 3 gives null.
     */
    infix fun <T : Comparable<T>> T?.isGreaterThan(target: T?): Boolean? {
        if (this != null && target != null) {
            return this.compareTo(target) > 0
        }
        return null
    }

    /**
     * Equal values count here, so 3 isGreaterThanOrEqual 3 gives true where isGreaterThan gives
     * false; nulls still give null.
     */
    infix fun <T : Comparable<T>> T?.isGreaterThanOrEqual(target: T?): Boolean? {
        if (this != null && target != null) {
            return this.compareTo(target) >= 0
        }
        return null
    }

    /**
     * Mirror of isGreaterThan: 2 isLessThan 3 gives true, and either side null gives null.
     */
    infix fun <T : Comparable<T>> T?.isLessThan(target: T?): Boolean? {
        if (this != null && target != null) {
            return this.compareTo(target) < 0
        }
        return null
    }

    /**
     * Equal values give true; for example, 3 isLessThanOrEqual 3 gives true and 4
     * isLessThanOrEqual 3 gives false.
     */
    infix fun <T : Comparable<T>> T?.isLessThanOrEqual(target: T?): Boolean? {
        if (this != null && target != null) {
            return this.compareTo(target) <= 0
        }
        return null
    }

    /**
     * Suspends until the current location is delivered or the request fails.
     * Cancelling the coroutine cancels the location request.
     */
    suspend fun FusedLocationProviderClient.awaitCurrentLocation(priority: Int): Location =
            suspendCancellableCoroutine { continuation ->

                val tokenSource = CancellationTokenSource()
                // Task listeners run on the main thread by default. Either the success or the
                // failure listener resumes the suspended caller.
                getCurrentLocation(priority, tokenSource.token)

                        .addOnSuccessListener { continuation.resume(it) }
                        .addOnFailureListener { continuation.resumeWithException(it) }

                continuation.invokeOnCancellation { tokenSource.cancel() }
            }

    fun getUniqueDeviceId(context: Context): String {
        // Returns the ANDROID_ID setting string; logEvent reads it as the device id.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun Location.isMockLocation(): Boolean {
        // isMock exists only from API 31, so older devices use isFromMockProvider.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) isMock else isFromMockProvider
    }

    /**
     * Matches by fully qualified class name. Since Android 8, getRunningServices lists only the
     * caller's own services. Exceptions go to log and give false.
     */
    fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
        } catch (e: Exception) {
            log("isMyServiceRunning: ", e.toString())
        }
        return false
    }

    fun checkInternetSpeed(context: Context, onResult: (Double) -> Unit) {
        // Launches on a new IO scope that is not tied to any lifecycle, so the callback can fire
        // after the caller is gone. The URL comes from a system property with a built-in fallback.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val testUrl = URL(System.getProperty("ixvator.speed_test_url", "https://speed.cloudflare.com/__down?bytes=10000")) // Small file
                val connection = testUrl.openConnection()
                connection.connectTimeout = 5000
                connection.readTimeout = 5000

                // Start measuring time
                val startTime = System.nanoTime()
                // openConnection does not connect, so the timed span includes connecting and
                // waiting for the response as well as the transfer.
                val inputStream = connection.getInputStream()

                val bytes = inputStream.readBytes()
                inputStream.close()

                // End measuring time
                val endTime = System.nanoTime()
                val durationInSeconds: Double = (endTime - startTime) / 1_000_000_000.0

                // Convert bytes to Mbps
                val downloadSpeedMbps: Double = bytes.size * 8 / (durationInSeconds * 1_000_000)

                withContext(Dispatchers.Main) {
                    onResult(downloadSpeedMbps)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // -1.0 marks any failure, including a timeout, and is delivered on the main
                    // dispatcher like a real result.
                    onResult(-1.0) // Error case
                }
            }
        }
    }

    /**
     * prepareChannel creates the channel only if it is absent. This first call therefore fixes a
     * new channel at IMPORTANCE_MIN, and the later IMPORTANCE_HIGH request in
     * getNotificationBuilder leaves it unchanged.
     */
    fun sendNotification(context: Context, notificationDetails: String, notificationId: Int = 0) {

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating notification channel if Android 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prepareChannel(context, Constants.TRIP_CHANNEL_ID, context.getString(R.string.trip), NotificationManager.IMPORTANCE_MIN)
        }

        val packageManager = context.packageManager
        // SINGLE_TOP with CLEAR_TOP reuses an existing TripMapActivity and clears the screens
        // above it, instead of stacking a new one.
        val notificationIntent = Intent(context, TripMapActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.putExtra("param4",context.getString(R.string.trip))

        var pendingIntent: PendingIntent
        // From API 31, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added.
        // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of an existing matching
        // PendingIntent.
        pendingIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // The first branch adds secret lock-screen visibility and the service category. The other
        // branch marks the notification silent. Both set alert-once, so reposting under the same
        // id does not alert again.
        val notification = if (VersionUtils.isAfter31()) {
            getNotificationBuilder(context, Constants.TRIP_CHANNEL_ID, context.getString(R.string.trip), NotificationManager.IMPORTANCE_HIGH)
                    .setSmallIcon(R.drawable.ic_notification) // takes smallIcon
                    .setContentTitle(context.getString(R.string.trip_is_running)).setContentText(notificationDetails)
                    .setOnlyAlertOnce(true)
                    .setChannelId(Constants.TRIP_CHANNEL_ID).setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_DEFAULT)
                    .build()
        } else {
            getNotificationBuilder(context, Constants.TRIP_CHANNEL_ID, context.getString(R.string.trip), NotificationManager.IMPORTANCE_HIGH)
                    .setSmallIcon(R.drawable.ic_notification) // takes smallIcon
                    .setContentTitle(context.getString(R.string.trip_is_running)).setContentText(notificationDetails)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent)
                    .setChannelId(Constants.TRIP_CHANNEL_ID)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_DEFAULT)
                    .setSilent(true)
                    .build()
        }
        // Posting under an id that is already shown replaces that notification; the default id is
        // 0.
        mNotificationManager.notify(notificationId, notification)
    }

    /**
     * Sets the channel description to the trip-running text. An existing channel keeps the
     * importance it was created with.
     */
    private fun prepareChannel(context: Context, channelId: String, channelName: String, notificationImportance: Int) {
        val contentText = context.getString(R.string.trip_is_running)
        val notificationChannel: NotificationChannel
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {

            notificationChannel = NotificationChannel(channelId, channelName, notificationImportance)
            notificationChannel.description = contentText
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * On Android 8 and later, the channel is ensured and the builder is tied to its id. Older
     * versions use the constructor without a channel, where a later setChannelId has no effect.
     */
    private fun getNotificationBuilder(context: Context, channelId: String, channelName: String, notificationImportance: Int): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prepareChannel(context, channelId, channelName, notificationImportance)
            builder = NotificationCompat.Builder(context, channelId)
            return builder
        }
        return NotificationCompat.Builder(context)
    }

    fun log(tag: String, message: String?) {
    }

}
